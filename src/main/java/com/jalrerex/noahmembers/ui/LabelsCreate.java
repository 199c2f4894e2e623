/*
 * Shows a form for creating or editing a task label with a title and a hex color, and sends it to
 * the server through ZDBHelper.formSubmit. The int extra "id" decides the mode. With 0 the form
 * creates a label. A positive id makes onCreate load that label with getData, fill the form
 * through setData, relabel the submit button and show the delete menu item. The color picker
 * writes the chosen hex into colorValue and globalColor, and addLabel posts the title and the
 * colorValue text to the create or update endpoint. Network replies arrive on OkHttp callback
 * threads, so the callbacks post their view changes back with runOnUiThread, and each successful
 * save or delete leaves the screen with onBackPressed.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.azeesoft.lib.colorpicker.ColorPickerDialog;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Label;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The theme color stored under M_COLOR in USER_PREFERENCES tints the toolbar, the status bar, the
 * submit button and the starting label color; Color.parseColor throws on that string if it is not
 * a valid color.
 */
public class LabelsCreate extends AppCompatActivity {

    TextView title, colorValue;
    ColorPickerDialog colorPickerDialog;
    Button submit;
    LinearLayout colorLayout;
    private static final String TAG = LabelsCreate.class.getSimpleName();
    Gson gson = new Gson();
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Label id taken from the launching intent; 0, which is also the default when the extra is
     * absent, means create mode, and any positive value means edit mode.
     */
    int labelId = 0;
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Currently selected color as a hex string. It starts as the theme color, is replaced by the
     * picker or by the loaded label, and seeds the picker's initial color.
     */
    String globalColor = "";
    /**
     * Holds the label fetched by getData; the picker preselects globalColor only while this
     * object's color is non-null.
     */
    Label label = new Label();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labels_create);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // An empty title keeps the activity name off the toolbar, which carries only the back
        // arrow and the menu.
        setTitle("");
        //enable back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The same stored color is parsed again below for the status bar, so both bars match.
        int primaryColor = Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color)));
        toolbar.setBackgroundColor(primaryColor);


        // Status bar coloring sits in its own try, so a failure there is only logged and the
        // screen still opens.
        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Read before any of the checks below, because the submit text, the fetch and the delete
        // menu visibility all depend on it.
        labelId = getIntent().getIntExtra("id", 0);


        // initView must run before the listeners are attached, since it assigns submit, colorValue
        // and colorLayout; attaching them first would hit null fields.
        initView();

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLabel();
            }
        });

        // In create mode the form starts on the theme color. For example, a stored "#3F51B5" is
        // shown as that text on a background of the same color. In edit mode setData overwrites it
        // once the label arrives.
        globalColor = sharedPreferences.getString("M_COLOR", getString(R.string.default_color));
        colorValue.setText(globalColor);
        colorValue.setBackgroundColor(Color.parseColor(globalColor));
        colorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // A new dialog is built on every tap, so its listener and initial color
                        // are set fresh each time.
                        colorPickerDialog = ColorPickerDialog.createColorPickerDialog(LabelsCreate.this);
                        colorPickerDialog.setOnColorPickedListener(new ColorPickerDialog.OnColorPickedListener() {
                            @Override
                            public void onColorPicked(int color, String hexVal) {
                                Log.d(TAG, "COLOR -> " + color);
                                Log.d(TAG, "HEXVAL -> " + hexVal);

                                // highlight color

                                if(hexVal!=null){
                                    colorValue.setBackgroundColor(Color.parseColor(hexVal));
                                }
                                colorValue.setText(hexVal);
                                if(hexVal!=null) {
                                    // Text turns white on dark backgrounds and black on light ones
                                    // so the hex stays readable; see isColorDark.
                                    if (isColorDark(Color.parseColor(hexVal))) {
                                        colorValue.setTextColor(Color.WHITE);
                                    } else {
                                        colorValue.setTextColor(Color.BLACK);
                                    }
                                }
                                // Upper-cases the shown hex, so "#ff5722" becomes "#FF5722", and
                                // stores it in globalColor so both a submit and the next picker
                                // opening use it. The substring spans the whole trimmed text.
                                if(!colorValue.getText().toString().trim().equals("")){
                                    String color1 = colorValue.getText().toString().trim().substring(0,colorValue.getText().toString().trim().length()).toUpperCase();
                                    colorValue.setText(color1);
                                    globalColor = color1;
                                }

                            }
                        });

                        // The preselection depends on the label's color, which is only set from
                        // fetched data, while the value actually used is globalColor.
                        if(label.getColor()!=null){
                            colorPickerDialog.setInitialColor(Color.parseColor(globalColor));
                            colorPickerDialog.setLastColor(Color.parseColor(globalColor));
                        }

                colorPickerDialog.show();

            }
        });

        // Edit mode: relabel the button after initView set the add text, then fetch the existing
        // label.
        if (labelId > 0) {
            submit.setText(getString(R.string.button_update));
            getData();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.labels_menu, menu);
        // The delete action is shown only in edit mode, since the archive request needs an
        // existing id.
        MenuItem itemDel = menu.findItem(R.id.action_delete);
        if (labelId > 0) {
            itemDel.setVisible(true);
        } else {
            itemDel.setVisible(false);
        }

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_delete:
                deleteLabel();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        // super is called for every item, including after delete and home were handled, and its
        // result is what this method returns.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation, then posts {"id": labelId} to the archive endpoint. While the request
     * runs, a non-cancelable progress dialog blocks the screen, and on success the activity
     * closes.
     */
    public void deleteLabel() {
        new com.afollestad.materialdialogs.MaterialDialog.Builder(LabelsCreate.this)
                .title(getString(R.string.button_delete))
                .content(getString(R.string.content_dialog_delete_noahdrive_folder))
                .positiveText(getString(R.string.button_delete))
                .negativeText(getString(R.string.dialog_option_cancel))
                .cancelable(true)
                .positiveColor(getResources().getColor(android.R.color.holo_red_dark))
                .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                        JSONObject order = new JSONObject();
                        String dialogMessage = getString(R.string.deleting_label_message);
                        try {
                            order.put("id",labelId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        final com.afollestad.materialdialogs.MaterialDialog addLocationDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(new ContextThemeWrapper(LabelsCreate.this, R.style.AppTheme))
                                .content(dialogMessage)
                                .progress(true,0)
                                .cancelable(false)
                                .progressIndeterminateStyle(true)
                                .show();

                        try {
                            // The call is enqueued, so onFailure and onResponse run off the main
                            // thread and post their UI work with runOnUiThread.
                            Call call = dbHelper.formSubmit(LabelsCreate.this, "member/taskLabel/archive", order, "POST");
                            call.enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    LabelsCreate.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addLocationDialog.dismiss();
                                            // Any transport failure is reported to the user as a
                                            // missing internet connection.
                                            Toast.makeText(LabelsCreate.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    try {
                                        // The body is read into a string once before parsing,
                                        // since an OkHttp body can be consumed only once.
                                        String fullResponseS = response.body().string();
                                        response.body().close();
                                        Log.d(TAG, fullResponseS);
                                        JSONObject jsonObj = new JSONObject(fullResponseS);
                                        // matches applies a regex to the whole string, so only a
                                        // status of exactly "success" counts; any other status
                                        // shows the server's "errors" text through
                                        // CommonHelper.showError.
                                        if (jsonObj.getString("status").matches("success")) {
                                            LabelsCreate.this.runOnUiThread(new Runnable() {
                                                public void run() {
                                                    addLocationDialog.dismiss();
                                                    onBackPressed();
                                                }
                                            });

                                        } else {
                                            LabelsCreate.this.runOnUiThread(new Runnable() {
                                                public void run() {
                                                    try {
                                                        addLocationDialog.dismiss();
                                                        CommonHelper.showError(LabelsCreate.this, jsonObj.getString("errors"));
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });

                                        }
                                    } catch (Exception e2) {
                                        // A null body, a non-JSON body or a missing "status" key
                                        // ends here; the progress dialog is closed and no message
                                        // is shown.
                                        addLocationDialog.dismiss();
                                        e2.printStackTrace();
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            addLocationDialog.dismiss();
                            e.printStackTrace();
                        } catch (Exception e) {
                            addLocationDialog.dismiss();
                            e.printStackTrace();
                        }

                    }
                })
                .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    /**
     * Looks up the form views and paints the submit button in the theme color; the button keeps
     * the add text unless onCreate switches it for edit mode.
     */
    public void initView() {
        submit = findViewById(R.id.submit_btn);
        title = findViewById(R.id.label_title_value);
        colorLayout = findViewById(R.id.label_color_container);
        colorValue = findViewById(R.id.label_color);

        submit.setText(getString(R.string.dialog_option_add));
        submit.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Fetches the label with a GET on "member/taskLabel/" plus the id, with an empty JSON body;
     * for example, id 7 gives "member/taskLabel/7". This progress dialog is cancelable, unlike the
     * ones used for saving and deleting.
     */
    private void getData() {

        // show progress dialog while loading data from server
        final com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(new ContextThemeWrapper(LabelsCreate.this, R.style.AppTheme))
                .content(getString(R.string.loading_message))
                .progress(true, 0)
                .cancelable(true)
                .progressIndeterminateStyle(true)
                .show();

        try {
            // When the network is unavailable, a toast is shown and no request is made.
            if (CommonHelper.isNetworkAvailable(LabelsCreate.this)) {

                JSONObject order = new JSONObject();
                Call call = dbHelper.formSubmit(LabelsCreate.this, "member/taskLabel/" + labelId, order, "GET");

                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                        LabelsCreate.this.runOnUiThread(new Runnable() {
                            public void run() {

                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // An IOException while reading the body propagates out of onResponse,
                        // which declares it.
                        String fullResponseS = response.body().string();
                        Log.d(TAG, fullResponseS);
                        response.body().close();
                        try {
                            final JSONObject jsonObj = new JSONObject(fullResponseS);
                            if (jsonObj.getString("status").matches("success")) {
                                    JSONObject dataOBJ = jsonObj.getJSONObject("data");
                                    // Builds a fresh Label on the callback thread. Each optional
                                    // string field is copied only when present, non-null and
                                    // non-empty, and each int field only when present and
                                    // non-null, so absent keys keep the Label's own defaults. The
                                    // id is read unconditionally, so a reply without one throws
                                    // into the catch below.
                                    label = new Label();
                                    label.setId(dataOBJ.getInt("id"));
                                    if (dataOBJ.has("title") && !dataOBJ.isNull("title") && !dataOBJ.getString("title").equals("") && dataOBJ.getString("title") != null) {
                                        label.setTitle(dataOBJ.getString("title"));
                                    }
                            if (dataOBJ.has("color") && !dataOBJ.isNull("color") && !dataOBJ.getString("color").equals("") && dataOBJ.getString("color") != null) {
                                label.setColor(dataOBJ.getString("color"));
                            }
                            if (dataOBJ.has("createdOn") && !dataOBJ.isNull("createdOn") && !dataOBJ.getString("createdOn").equals("") && dataOBJ.getString("createdOn") != null) {
                                label.setCreatedOn(dataOBJ.getString("createdOn"));
                            }
                            if (dataOBJ.has("createdBy") && !dataOBJ.isNull("createdBy")) {
                                label.setCreatedBy(dataOBJ.getInt("createdBy"));
                            }
                            if (dataOBJ.has("updatedOn") && !dataOBJ.isNull("updatedOn") && !dataOBJ.getString("updatedOn").equals("") && dataOBJ.getString("updatedOn") != null) {
                                label.setUpdatedOn(dataOBJ.getString("updatedOn"));
                            }
                            if (dataOBJ.has("updatedBy") && !dataOBJ.isNull("updatedBy")) {
                                label.setUpdatedBy(dataOBJ.getInt("updatedBy"));
                            }
                            if (dataOBJ.has("archivedOn") && !dataOBJ.isNull("archivedOn") && !dataOBJ.getString("archivedOn").equals("") && dataOBJ.getString("archivedOn") != null) {
                                label.setArchivedOn(dataOBJ.getString("archivedOn"));
                            }
                            if (dataOBJ.has("archivedBy") && !dataOBJ.isNull("archivedBy")) {
                                label.setArchivedBy(dataOBJ.getInt("archivedBy"));
                            }
                            if (dataOBJ.has("isArchived") && !dataOBJ.isNull("isArchived")) {
                                label.setIsArchived(dataOBJ.getInt("isArchived"));
                            }
                            // setData touches views, so it runs on the main thread; label was
                            // assigned before this post, so setData sees the new object.
                            LabelsCreate.this.runOnUiThread(new Runnable() {
                                public void run() {

                                    dialog.dismiss();
                                    setData();
                                }
                            });

                        } else {
                            LabelsCreate.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    dialog.dismiss();
                                    try {
                                        // Here the server's error text is shown as a long toast
                                        // rather than through CommonHelper.showError.
                                        Toast.makeText(LabelsCreate.this, jsonObj.getString("errors"), Toast.LENGTH_LONG).show();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            });

                        }
                    } catch (Exception e2) {
                        // A parse failure or a missing key only closes the dialog, leaving the
                        // form with whatever it already showed.
                        LabelsCreate.this.runOnUiThread(new Runnable() {
                            public void run() {

                                dialog.dismiss();

                            }

                        });
                        e2.printStackTrace();
                    }
                }
            });
        }else{
            Toast.makeText(LabelsCreate.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
        }
    } catch(
    Exception e) {
        e.printStackTrace();
    }
}

    /**
     * Copies the loaded title and color into the form. globalColor takes the label's color even
     * when that is null, but the background and text colors change only for a non-null color,
     * because Color.parseColor needs one.
     */
    private void setData() {
        title.setText(label.getTitle());
        globalColor = label.getColor();
        if (label.getColor() != null) {
            colorValue.setBackgroundColor(Color.parseColor(globalColor));
        }

        colorValue.setText(globalColor);
        if (label.getColor() != null) {
            if (isColorDark(Color.parseColor(globalColor))) {
                colorValue.setTextColor(Color.WHITE);
            } else {
                colorValue.setTextColor(Color.BLACK);
            }
        }
}

    /**
     * Validates the title, then posts the title and color to the create endpoint, or the same
     * fields plus the id to the update endpoint in edit mode. The color sent is the colorValue
     * text, which holds the theme color, the picked color or the loaded one.
     */
    private void addLabel() {
        if (!validate()) {

        } else {
            String module = "member/taskLabel/create";
            String dialogMessage = getString(R.string.adding_label_message);
            try {

                JSONObject order = new JSONObject();
                try {
                    if(labelId>0){
                        module = "member/taskLabel/update";
                        dialogMessage = getString(R.string.updating_label_message);
                        order.put("id",labelId);
                    }
                    order.put("title", title.getText().toString());
                    order.put("color", colorValue.getText().toString());

                    Log.d(TAG, "order:" + gson.toJson(order));


                    Call call = dbHelper.formSubmit(LabelsCreate.this, module, order, "POST");

                    // When formSubmit returns null, no dialog is shown and no request is sent, so
                    // the tap has no visible effect.
                    if (call != null) {

                        // show progress dialog while posting data to server
                        final com.afollestad.materialdialogs.MaterialDialog addLocationDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(new ContextThemeWrapper(LabelsCreate.this, R.style.AppTheme))
                                .content(dialogMessage)
                                .progress(true, 0)
                                .cancelable(false)
                                .progressIndeterminateStyle(true)
                                .show();


                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {

                                LabelsCreate.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        Toast.makeText(LabelsCreate.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String fullResponseS = response.body().string();
                                response.body().close();
                                // The reply is logged under the tag with "FILE" appended.
                                Log.d(TAG + "FILE", fullResponseS);

                                try {

                                    final JSONObject jsonObj = new JSONObject(fullResponseS);
                                    if (jsonObj.getString("status").matches("success")) {



                                        // A success reply without a "data" object throws here and
                                        // is handled by the outer catch, which shows the generic
                                        // error message.
                                        JSONObject dataOBJ = jsonObj.getJSONObject("data");
                                        Log.d(TAG, gson.toJson(jsonObj));




                                        try {

                                            LabelsCreate.this.runOnUiThread(new Runnable() {
                                                public void run() {

                                                    addLocationDialog.dismiss();
                                                    // After a create or update succeeds, the dialog
                                                    // closes and the activity is left through the normal
                                                    // back path.
                                                    onBackPressed();
                                                }
                                            });
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }


                                    } else {
                                        LabelsCreate.this.runOnUiThread(new Runnable() {
                                            public void run() {
                                                try {
                                                    addLocationDialog.dismiss();
                                                    CommonHelper.showError(LabelsCreate.this, jsonObj.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                        });


                                    }
                                } catch (Exception e2) {
                                    // Unlike getData, a parse failure here shows a generic error
                                    // message on the main thread in addition to closing the
                                    // dialog.
                                    LabelsCreate.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            try {
                                                addLocationDialog.dismiss();
                                                CommonHelper.showError(LabelsCreate.this, getString(R.string.message_exit_app_and_try_again));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    });
                                    e2.printStackTrace();
                                }
                            }
                        });
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rejects a title that is empty after trimming, for example "   ", with a toast; the color is
     * not checked.
     */
    private boolean validate() {
        if (title.getText().toString().trim().equals("")) {
            Toast.makeText(LabelsCreate.this, getString(R.string.message_task_label_enter_title), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }


    public boolean isColorDark(int color) {
        // Computes perceived brightness from 0–255 channels with weights 0.299, 0.587 and 0.114,
        // and counts a darkness of 0.5 or more as dark. White gives 1 − 255/255 = 0, so it is
        // light. Pure red gives 1 − 76.245/255 ≈ 0.70, so it is dark. Mid gray 128 gives ≈ 0.498,
        // so it is light.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        if (darkness < 0.5) {
            return false; // It's a light color
        } else {
            return true; // It's a dark color
        }
    }
}
