/*
 * Runs a two-step email-sharing screen for a drive file as a dot-style stepper: the first step
 * hands over recipient addresses through sendEmailId, and the second step, an editor, hands over
 * HTML through setContent, which immediately POSTs everything to "drive/download". The editor also
 * drives image picking and colour choice through this activity. It sets photoFlag to decide
 * whether a picked image is cropped, and cropped or raw paths come back to it via updatePhoto.
 * Colour picks are routed back to it through setColors. Because setContent sends at once,
 * sendEmailId must have been called before it.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import com.github.fcannizzaro.materialstepper.AbstractStep;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.libs.Cropper.CropImage;
import com.jalrerex.noahmembers.libs.Cropper.CropImageView;
import com.github.fcannizzaro.materialstepper.style.DotStepper;
import com.google.gson.Gson;
import com.kizitonwose.colorpreference.ColorDialog;
import com.kizitonwose.colorpreference.ColorShape;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback target for both steps and for the colour dialog, so the recipients, the
 * content and the photo mode passed in by the steps are kept in fields here until sendEmail reads
 * them.
 */
public class NoahDriveEmailShare extends DotStepper implements  NoahDriveSendEmailStep1.OnCallback, NoahDriveEmailEditor.OnCallback, ColorDialog.OnColorSelectedListener {
    private static final String TAG = NoahDriveEmailShare.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME_FOR_DONATION = "USER_PREFERENCES1";

    Toolbar toolbar;
    /**
     * Read in onActivityResult: 1 sends the picked image to the editor uncropped, and the default
     * 0 routes it through the cropper.
     */
    int photoFlag = 0;
    /**
     * Incremented once per createFragment call, so the first step added gets position 0 and the
     * second gets position 1.
     */
    private int fragmentPosition = 0;

    SharedPreferences.Editor editor;
    NoahDriveSendEmailStep1 noahDriveSendEmailStep1;
    NoahDriveEmailEditor editorImage;
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Recipient JSON from step one, which stays null until sendEmailId runs and is sent under
     * "emails".
     */
    private JSONObject element;
    private String content;
    /**
     * Both values come from intent extras in onCreate and default to 0 when the extra is absent.
     */
    private int selectedFileId = 0;
    private int isEmbed=0;

    /**
     * Stores the current counter as the "position" argument before incrementing it
     * (post-increment), so the call order decides each step's position.
     */
    private AbstractStep createFragment(AbstractStep f){
        Bundle args  = new Bundle();
        args.putInt("position", fragmentPosition++);
        f.setArguments(args);
        return  f;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, so a cancelled pick or crop does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                try {
                    // Request code 200 is handled as an image pick, with the URI resolved from the
                    // returned intent by CropImage.getPickImageResultUri.
                    Uri imageUri = CropImage.getPickImageResultUri(this, data);
                    String filePath = "";
                    try {
                        // Path lookup tries getPath first and treats an exception the same as an
                        // empty result, so getAbsoluteFilePath is the fallback for both.
                        filePath = CommonHelper.getPath(this, imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                        filePath = "";
                    }

                    if (filePath == null || filePath.equals(""))
                        filePath = CommonHelper.getAbsoluteFilePath(this, imageUri);
                    Log.d(TAG, filePath);

                    File imageFile = new File(filePath);
                    // With photoFlag 1 the picked image goes to the editor uncropped. Any other
                    // value sends it through the cropper, whose result comes back here.
                    if (photoFlag == 1) {
                        editorImage.updatePhoto(imageFile.toString());
                    } else {
                        // The crop is fixed at a 16:10 rectangle with a minimum result of 400x225,
                        // and its result returns to this method under
                        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                        CropImage.activity(imageUri)
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setMinCropResultSize(400, 225)
                                .setCropShape(CropImageView.CropShape.RECTANGLE)
                                .setAutoZoomEnabled(false).setScaleType(CropImageView.ScaleType.FIT_CENTER)
                                .setAspectRatio(16, 10).setFixAspectRatio(true)
                                .start(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The cropped image URI is read from the returned intent and resolved to a file
                // path with the same two-stage fallback as the pick branch.
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                if (resultCode != CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Uri uri = result.getUri();
                    String filePath = "";
                    try {
                        filePath = CommonHelper.getPath(this, uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                        filePath = "";
                    }
                    if (filePath == null || filePath.equals(""))
                        filePath = CommonHelper.getAbsoluteFilePath(this, uri);
                    File file = new File(filePath);
                    editorImage.updatePhoto(file.toString());
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    result.getError();
                }
            }
        }
    }

    @Override
    public void onColorSelected(int dialogId, String colorHex) {
        // Guards the forward so a colour result arriving without an editor instance is ignored.
        if(editorImage!=null){
            editorImage.setColors(dialogId,colorHex);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitle("Send via Email");
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        Intent it = getIntent();
        this.selectedFileId = it.getIntExtra("selectedFile",0);
        this.isEmbed = it.getIntExtra("isEmbed",0);
        Log.d(TAG, "onCreate: isembed : "+isEmbed+" "+selectedFileId);
        editor = sharedPreferences.edit();

        new JSONObject();

        // The order of the addStep calls fixes the step order: recipients first, editor second,
        // matching positions 0 and 1.
        noahDriveSendEmailStep1 = new NoahDriveSendEmailStep1();
        editorImage = new NoahDriveEmailEditor();
        addStep(createFragment(noahDriveSendEmailStep1));
        addStep(createFragment(editorImage));
        super.onCreate(savedInstanceState);
        // Tints the back arrow white so it stays visible on the coloured toolbar.
        Drawable back = AppCompatResources.getDrawable(this, R.drawable.ic_arrow_back_black_24dp);
        back.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar colour comes from the stored "M_COLOR" hex string, falling back to the
        // default_color resource when that preference is unset.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        setSubTitle("Content");
        // Status-bar colouring sits in a try block so any failure is only logged, and
        // setStatusBarColor runs only on API 21 and above.
        try{
            android.view.Window window = getWindow();
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home taps are treated like the back button, and the superclass result is still returned.
        if (id == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void openColourPicker(String dialogId) {
        // Shows circular swatches from R.array.color_choices with green preselected. The activity
        // is the dialog's listener, so a pick lands in onColorSelected.
        ColorDialog.Builder builder = new ColorDialog.Builder(this);
        builder.setColorShape(ColorShape.CIRCLE);
        builder.setColorChoices(R.array.color_choices);
        builder.setSelectedColor(Color.GREEN);
        builder.setTag(dialogId);
        builder.show();
    }

    @Override
    public void setSubTitle(String title){
        // Relies on toolbar having been assigned in onCreate.
        toolbar.setSubtitle(title);
    }

    /**
     * Builds the request body, shows a cancelable progress dialog, and enqueues an asynchronous
     * POST. OkHttp callbacks run off the main thread, so each dialog dismissal and toast is posted
     * through runOnUiThread.
     */
    public void sendEmail() {
        Log.d(TAG, "sendEmailTo: Emails"+element+"  "+selectedFileId);
        try {
            JSONObject params = new JSONObject();

                // A failed put is only logged, and the request is still sent with whatever keys
                // were added before the failure.
                try {
                    params.put("driveId", selectedFileId);
                    params.put("emails", element);
                    params.put("content", content);
                    // The "embed" key is added only when the isEmbed extra was exactly 1, and it
                    // carries the same recipients object.
                    if(isEmbed==1) {
                        params.put("embed", element);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            final ProgressDialog addLocationDialog = new ProgressDialog(this);
            addLocationDialog.setMessage("Sending..");
            addLocationDialog.setIndeterminate(true);
            // Cancelable means the user can dismiss the dialog, while the enqueued call still runs
            // and its callback still fires.
            addLocationDialog.setCancelable(true);
            addLocationDialog.show();
            Log.d(TAG, "sendEmail: Params : "+gson.toJson(params));
            try {
                dbHelper.formSubmit(this, "drive/download", params, "POST").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        NoahDriveEmailShare.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addLocationDialog.dismiss();
                                Toast.makeText(NoahDriveEmailShare.this, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            // The body is read fully into a string before closing, so parsing
                            // works on the buffered text.
                            String res = response.body().string();
                            response.body().close();
                            Log.d(TAG, "EMAILRES : " + res);

                            final JSONObject jsonObj = new JSONObject(res);
                            // String.matches is a full regex match, so "success" passes but
                            // "successful" or "Success" fall to the error branch.
                            if (jsonObj.getString("status").matches("success")) {
                                NoahDriveEmailShare.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        Toast.makeText(NoahDriveEmailShare.this, "Sent SuccessFully", Toast.LENGTH_LONG).show();
                                        // After a successful send, the activity calls
                                        // onBackPressed to leave the screen.
                                        NoahDriveEmailShare.this.onBackPressed();
                                    }
                                });
                            } else {
                                NoahDriveEmailShare.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            addLocationDialog.dismiss();
                                            // Shows the server's "errors" string. If that key is
                                            // missing, the JSONException is only logged, and the
                                            // dialog has already been dismissed.
                                            CommonHelper.showError(NoahDriveEmailShare.this, jsonObj.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                        } catch (Exception e) {
                            NoahDriveEmailShare.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addLocationDialog.dismiss();
                                    Toast.makeText(NoahDriveEmailShare.this, "Could not send, Please try after some time", Toast.LENGTH_SHORT).show();
                                }
                            });
                            e.printStackTrace();
                        }

                    }
                });
            } catch (JSONException e) {
                // If formSubmit itself throws, the dialog is dismissed here so it is not left
                // spinning.
                addLocationDialog.dismiss();
                e.printStackTrace();
            } catch (Exception e) {
                addLocationDialog.dismiss();
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendEmailId(JSONObject emails) {
        Log.d(TAG, "sendEmailId: EMails :"+emails);
        this.element = emails;
    }

    @Override
    public void setContent(String html) {
        Log.d(TAG, "setContent: html : "+html);
        this.content =html;
        sendEmail();
    }

    @Override
    public void setPhoto(String photo) {

    }

    @Override
    public void setPhotoFlag(int photoFlag) {
        this.photoFlag = photoFlag;
    }

}
