/*
 * Shows one drive email record, fetched by the integer id in the launch intent, with its sender,
 * time, file name, breadcrumbs, recipients and HTML body. onCreate binds the views and keeps the
 * detail layout hidden. It tints the toolbar and status bar from a stored colour and calls getData
 * only for a positive id. getData checks connectivity, shows a blocking progress dialog and sends
 * a GET through ZDBHelper.formSubmit. On a success status it copies selected fields into a new
 * JSONObject and passes it to setData on the UI thread.
 */
package com.jalrerex.noahmembers.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;

import jp.wasabeef.richeditor.RichEditor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoahDriveEmailDetails extends AppCompatActivity {
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = NoahDriveEmailDetails.class.getSimpleName();
    SharedPreferences sharedPreferences;
    Gson gson = new Gson();
    TextView fileName, senderName, created_date, reciverNames, breadCrumb, contentLabel;
    RichEditor mEditorContent;
    View noInternet;
    /**
     * Builds the network call that getData enqueues; the call is created per request, not kept.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    LinearLayout detailLayout;
    /**
     * Record id from the intent extra "id"; it stays 0 when the extra is absent, and then no
     * request is made.
     */
    private int id = 0;

    /**
     * Without a connection this shows the no_internet view, hides the details and sends nothing;
     * otherwise the result arrives asynchronously through the callbacks below.
     */
    private void getData() {
        NetworkConnectivity connectivity = new NetworkConnectivity(this);
        boolean internet = connectivity.isNetworkAvailable();
        if (internet) {
            // cancelable(false) holds the user on the spinner until one of the callbacks below
            // dismisses it.
            MaterialDialog.Builder addLocation = new MaterialDialog.Builder(new ContextThemeWrapper(NoahDriveEmailDetails.this, R.style.AppTheme));
            addLocation.content("Loading please wait...");
            addLocation.progress(true, 0);
            addLocation.cancelable(false);
            addLocation.progressIndeterminateStyle(true);
            MaterialDialog addLocationDialog = addLocation.show();

            // The request body is empty because the id travels in the path, so id 42 requests
            // "member/drive/emailStatistics/42".
            JSONObject lModel = new JSONObject();
            try {
                Log.d(TAG, "getData: PARAMS : " + gson.toJson(lModel));

                Call call = dbHelper.formSubmit(NoahDriveEmailDetails.this, "member/drive/emailStatistics/" + id, lModel, "GET");
                // When formSubmit returns null, no request is enqueued.
                if (call != null) {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        call.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addLocationDialog.dismiss();
                                Toast.makeText(NoahDriveEmailDetails.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // A response body can be read only once, so its text is kept in myResponse
                        // before the body is closed.
                        final String myResponse = response.body().string();
                        Log.d(TAG, "RESPONSE DATA" + myResponse);
                        response.body().close();
                        try {
                            final JSONObject jsonObj = new JSONObject(myResponse);
                            // matches treats "success" as a regex over the whole string, so
                            // "Success" or "success " fall to the error branch.
                            if (jsonObj.getString("status").matches("success")) {
                                JSONObject dataObj = jsonObj.getJSONObject("data");
                                Log.d(TAG, "onResponse: LocObj " + gson.toJson(dataObj));

                                // Only fields that are present and non-null are copied, and string
                                // fields must also be non-empty. For example
                                // {"id":"7","ISTTime":""} yields an object holding only id.
                                // Numeric fields go through getInt, so a non-numeric value throws
                                // JSONException into the catch below.
                                JSONObject emailObject = new JSONObject();
                                if (dataObj.has("id") && !dataObj.isNull("id") && !dataObj.getString("id").equals("") && dataObj.getString("id") != null) {
                                    emailObject.put("id", dataObj.getString("id"));
                                }
                                if (dataObj.has("ministryId") && !dataObj.isNull("ministryId")) {
                                    emailObject.put("ministryId", dataObj.getInt("ministryId"));
                                }
                                if (dataObj.has("fileId") && !dataObj.isNull("fileId")) {
                                    emailObject.put("fileId", dataObj.getInt("fileId"));
                                }
                                if (dataObj.has("userId") && !dataObj.isNull("userId")) {
                                    emailObject.put("userId", dataObj.getInt("userId"));
                                }
                                if (dataObj.has("isArchived") && !dataObj.isNull("isArchived")) {
                                    emailObject.put("isArchived", dataObj.getInt("isArchived"));
                                }
                                if (dataObj.has("created_on") && !dataObj.isNull("created_on") && !dataObj.getString("created_on").equals("") && dataObj.getString("created_on") != null) {
                                    emailObject.put("created_on", dataObj.getString("created_on"));
                                }
                                if (dataObj.has("params") && !dataObj.isNull("params") && !dataObj.getString("params").equals("") && dataObj.getString("params") != null) {
                                    emailObject.put("params", dataObj.getString("params"));
                                }
                                if (dataObj.has("response") && !dataObj.isNull("response") && !dataObj.getString("response").equals("") && dataObj.getString("response") != null) {
                                    emailObject.put("response", dataObj.getString("response"));
                                }
                                if (dataObj.has("senderName") && !dataObj.isNull("senderName") && !dataObj.getString("senderName").equals("") && dataObj.getString("senderName") != null) {
                                    emailObject.put("senderName", dataObj.getString("senderName"));
                                }
                                if (dataObj.has("ISTTime") && !dataObj.isNull("ISTTime") && !dataObj.getString("ISTTime").equals("") && dataObj.getString("ISTTime") != null) {
                                    emailObject.put("ISTTime", dataObj.getString("ISTTime"));
                                }
                                // "file" and "emails" are copied whole. If "file" is not an object
                                // or "emails" is not an array, the getter throws and the generic
                                // error path runs.
                                if (dataObj.has("file") && !dataObj.isNull("file")) {
                                    emailObject.put("file", dataObj.getJSONObject("file"));
                                }
                                if (dataObj.has("emails") && !dataObj.isNull("emails")) {
                                    emailObject.put("emails", dataObj.getJSONArray("emails"));
                                }
                                Log.d(TAG, "onResponse: EMAIL OBJ : " + gson.toJson(emailObject));
                                // The layout is made visible before setData fills it, so views
                                // that setData fails to set keep their layout defaults.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        detailLayout.setVisibility(View.VISIBLE);
                                        addLocationDialog.dismiss();
                                        setData(emailObject);
                                    }
                                });
                            } else {
                                // A non-success status shows the server's "error" text; if that
                                // key is missing, getString throws, the exception is only printed
                                // and no message appears.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        try {
                                            detailLayout.setVisibility(View.GONE);
                                            CommonHelper.showError(NoahDriveEmailDetails.this, jsonObj.getString("error"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON, or a field of the wrong type, ends
                            // here with a generic message and hidden details.
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addLocationDialog.dismiss();
                                    detailLayout.setVisibility(View.GONE);
                                    CommonHelper.showError(NoahDriveEmailDetails.this, "Unable to load email details");
                                }
                            });
                        }
                    }
                });
                }
            } catch (Exception e) {
                // Exceptions raised while building or enqueueing the call are only printed.
                e.printStackTrace();
            }

        } else {
            noInternet.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.GONE);
            Toast.makeText(NoahDriveEmailDetails.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads fields with throwing getters, and getData has dropped null or empty values. One
     * missing key stops the method at that point, and views not yet set stay unchanged; a missing
     * ISTTime leaves even the sender unset, because its setText comes later.
     */
    private void setData(JSONObject emailDetails) {
        Log.d(TAG, "setData: EM : " + emailDetails);
        try {
            String sender = emailDetails.getString("senderName");
            String date = emailDetails.getString("ISTTime");
            String params = emailDetails.getString("params");
            // "params" holds JSON encoded as a string, so it is parsed again to reach the HTML
            // "content".
            JSONObject paramsObj = new JSONObject(params);
            Log.d(TAG, "setData: Content : " + paramsObj);
            if (paramsObj.has("content") && !paramsObj.isNull("content")) {
                mEditorContent.setHtml(paramsObj.getString("content"));
            } else {
                // Without content, both the label and the editor are hidden rather than left
                // blank.
                contentLabel.setVisibility(View.GONE);
                mEditorContent.setVisibility(View.GONE);
            }
            senderName.setText(sender);
            created_date.setText(date);

            JSONObject fileObj = emailDetails.getJSONObject("file");
            // A non-empty name requires "breadcrumbs" too, since getString throws if it is absent.
            if (fileObj.has("name") && !fileObj.getString("name").equals("")) {
                String filName = fileObj.getString("name");
                String breadcrumb = fileObj.getString("breadcrumbs");
                breadCrumb.setText(breadcrumb);
                fileName.setText(filName);
            }

            // Stays empty when there is no "emails" key, which leaves the recipient view
            // untouched.
            String emailIds = "";
            ArrayList<String> emails = new ArrayList<String>();
            if (emailDetails.has("emails")) {
                JSONArray arrayEmails = emailDetails.getJSONArray("emails");
                // Two or more addresses are joined with " , ", so ["a@x","b@y"] becomes "a@x ,
                // b@y". A single entry is used as is. An empty array makes get(0) throw into the
                // catch, leaving recipients unset.
                if (arrayEmails.length() > 1) {
                    for (int k = 0; k < arrayEmails.length(); k++) {
                        emails.add(arrayEmails.get(k).toString());
                    }
                    emailIds = TextUtils.join(" , ", emails);
                } else {
                    emailIds = arrayEmails.get(0).toString();
                }
            }

            if (!emailIds.equals("")) {
                reciverNames.setText(emailIds);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "setData: ERROR : " + e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noah_drive_email_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Email Details");
        // Defaults to 0 so that a missing extra skips the fetch below.
        id = getIntent().getIntExtra("id", 0);

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        fileName = (TextView) findViewById(R.id.file_name);
        senderName = (TextView) findViewById(R.id.sender_name);
        reciverNames = (TextView) findViewById(R.id.email_ids);
        breadCrumb = (TextView) findViewById(R.id.breadcrumb_email);
        created_date = (TextView) findViewById(R.id.email_created_date);
        mEditorContent = (RichEditor) findViewById(R.id.content_editor);
        contentLabel = (TextView) findViewById(R.id.content_label);

        detailLayout = (LinearLayout) findViewById(R.id.email_detail_layout);
        // Stays hidden until a successful response makes it visible.
        detailLayout.setVisibility(View.GONE);

        noInternet = findViewById(R.id.no_internet);

        // The editor is used only to render the email HTML, so input is turned off.
        mEditorContent.setInputEnabled(false);

        noInternet.setVisibility(View.GONE);
        // Zero or negative ids leave the screen with hidden details and no request.
        if (id > 0) {
            getData();
        }

        // Uses the stored "M_COLOR" string if present, else the default colour resource, parsed by
        // Color.parseColor.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // Tint the status bar with the same colour as the toolbar
        try {
            Window window = NoahDriveEmailDetails.this.getWindow();
            // The window must draw system bar backgrounds with translucent status cleared for
            // setStatusBarColor to take effect. That call exists only from Lollipop, hence the
            // version check.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
