/*
 * Runs a one-step DotStepper screen that creates or updates a folder icon record. An "id" extra of
 * zero means create mode; any other value switches to update mode, where getData loads the stored
 * icon and shows it in the step. When the step calls setImage with a local path, uploadSequential
 * and uploadFileToS3 upload it to S3 and chain through a main-looper Handler. Each upload that
 * completes adds its metadata to uploadFiles, and postUrls then sends that list to the create or
 * update endpoint. Picked and cropped images arrive through onActivityResult and go to the step
 * through updatePhoto.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.libs.Cropper.CropImage;
import com.jalrerex.noahmembers.libs.Cropper.CropImageView;
import com.jalrerex.noahmembers.models.FolderSettings;
import com.github.fcannizzaro.materialstepper.style.DotStepper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.fcannizzaro.materialstepper.AbstractStep;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FolderSettingsAdd extends DotStepper implements
        FolderSettingStep1.OnCallback, FolderSettingStep1.OnFragmentInteractionListener {
    /**
     * Request code checked in onRequestPermissionsResult; when it matches, the image chooser is
     * started.
     */
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;
    /**
     * Preferences file opened in onCreate; the "M_COLOR" toolbar colour and the "MID" value used
     * in S3 keys are read from it.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = FolderSettingsAdd.class.getSimpleName();
    String FileUrl;
    CognitoCachingCredentialsProvider credentialsProvider;
    SharedPreferences.Editor editor;
    FolderSettingStep1 folderSettingStep1;
    FolderSettings folderSettings;
    SharedPreferences sharedPreferences;
    Toolbar toolbar;
    /**
     * Local path resolved from the latest chooser or crop result, overwritten on each result
     * before it is handed to the step.
     */
    private String chequeFileUrl = "";
    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();
    List<FolderSettings> list = new ArrayList<>();
    /**
     * Record id from the launching intent; 0 selects create mode, and a value above 0 makes
     * postUrls call the update endpoint with this id.
     */
    int id = 0;
    /**
     * Next step position; createFragment reads it and then increments it, so the first step gets
     * position 1.
     */
    int i = 1;
    /**
     * Local file paths queued for upload; setImage rebuilds it with at most one entry, and the
     * handler empties it when a sequence ends.
     */
    List<String> imgUrls = new ArrayList<>();


    /**
     * Rebuilt for each upload sequence; uploadFileToS3's listener sends it what=200 after a
     * completed upload and what=401 after a failure or error.
     */
    Handler uploadHandler = null;
    /**
     * Metadata of every upload in the current sequence that reached COMPLETED. postUrls sends it
     * as "filesStr".
     */
    List<JsonObject> uploadFiles = new ArrayList<>();
    /**
     * S3 bucket chosen in onCreate, with the developer value replacing the live one when
     * CommonHelper.checkIfDeveloper is true.
     */
    String bucketName;
    /**
     * Index in imgUrls of the file being uploaded; uploadSequential resets it to 0 and every
     * handler message advances it by one.
     */
    int currentUploadingPosition = 0;
    /**
     * Path stored by setImageUri; when result code 20214 arrives, this file is sent to the
     * cropper.
     */
    private String mUploadImagePath = "";

    /**
     * Stores the current counter as the "position" argument before incrementing it, so the first
     * step added by onCreate receives 1.
     */
    private AbstractStep createFragment(AbstractStep fragment) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", i++);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Loads the record for id with a GET to member/driveIcon/{id} and an empty JSON body; the
     * loading dialog is shown only when formSubmit returns a call. On a "success" status it
     * rebuilds folderSettings from "data" and passes fullPath to the step's setImage. A
     * non-success status or unparsable body shows the no-connection toast, while a transport
     * failure only dismisses the dialog.
     */
    private void getData() {
        try {
            JSONObject data = new JSONObject();
            Call call = dbHelper.formSubmit(this, "member/driveIcon/" + id, data, "GET");
            if (call != null) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.title(getString(R.string.loading));
                builder.content("Please wait...");
                builder.progress(true, 0);
                builder.progressIndeterminateStyle(true);
                final MaterialDialog progress = builder.show();
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        Log.d(TAG + ":GET", "ERRRRRORR");
                        e.printStackTrace();
                        Log.d(TAG + ":GET", call.toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // The body is read on OkHttp's callback thread, so every dialog and view
                        // change below is posted with runOnUiThread.
                        String res = response.body().string();
                        response.body().close();
                        Log.d(TAG, res);
                        try {
                            final JSONObject jsonObj = new JSONObject(res);
                            // matches with a pattern containing no special characters needs the
                            // whole status to be exactly "success".
                            if (jsonObj.getString("status").matches("success")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();

                                        try {
                                            JSONObject data = jsonObj.getJSONObject("data");
                                            folderSettings = new FolderSettings();
                                            folderSettings.setId(data.getInt("id"));
                                            // path and fullPath are set only when the key is
                                            // present, not JSON null and not empty; otherwise the
                                            // new FolderSettings keeps its default.
                                            if (data.has("path") && !data.isNull("path") && !data.getString("path").equals("") && data.getString("path") != null) {
                                                folderSettings.setPath(data.getString("path"));
                                            }
                                            if (data.has("fullPath") && !data.isNull("fullPath") && !data.getString("fullPath").equals("") && data.getString("fullPath") != null) {
                                                folderSettings.setFullPath(data.getString("fullPath"));
                                            }
                                            // Already on the UI thread; this post runs the step
                                            // update after the current runnable returns.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (folderSettingStep1 != null) {
                                                        folderSettingStep1.setImage(folderSettings.getFullPath());
                                                    }
                                                }
                                            });

                                        } catch (Exception e3) {
                                            e3.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(FolderSettingsAdd.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                        progress.dismiss();
                                    }
                                });
                            }
                        } catch (Exception e2) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(FolderSettingsAdd.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    progress.dismiss();
                                }
                            });
                            e2.printStackTrace();
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the upload results to the server and returns without any action when CommonHelper
     * reports no network. For id 5 it posts {"id":5} to member/driveIcon/update, and for id 0 it
     * posts to member/driveIcon/create with no id. "filesStr" is added only when uploadFiles is
     * non-empty, as a Gson JSON array string.
     */
    private void postUrls() {
        if (CommonHelper.isNetworkAvailable(FolderSettingsAdd.this)) {
            try {
                String loadingMsg = "";
                String api = "";

                JSONObject params = new JSONObject();
                if (id > 0) {
                    loadingMsg = "Updating...";
                    api = "member/driveIcon/update";
                    params.put("id", id);
                } else {
                    loadingMsg = "Creating...";
                    api = "member/driveIcon/create";

                }
                if (uploadFiles.size() > 0) {
                    params.put("filesStr", gson.toJson(uploadFiles));
                }
                // The dialog cannot be cancelled, so it stays up until one of the callbacks
                // dismisses it.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(FolderSettingsAdd.this, R.style.AppTheme));
                builder.content(loadingMsg);
                builder.progress(true, 0);
                builder.cancelable(false);
                builder.progressIndeterminateStyle(true);

                final MaterialDialog dialog = builder.show();
                Log.d(TAG, "CaptionImage: params " + params);
                try {
                    dbHelper.formSubmit(this, api, params, "POST").enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            call.cancel();
                            FolderSettingsAdd.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    dialog.dismiss();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String res = response.body().string();
                            response.close();
                            try {
                                final JSONObject dataObj = new JSONObject(res);
                                // On success the screen is closed through onBackPressed; otherwise
                                // the server's "errors" string is shown as a long toast.
                                if (dataObj.getString("status").equals("success")) {
                                    FolderSettingsAdd.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                            FolderSettingsAdd.this.onBackPressed();
                                        }
                                    });

                                } else {
                                    FolderSettingsAdd.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                dialog.dismiss();
                                                Toast.makeText(FolderSettingsAdd.this, dataObj.getString("errors"), Toast.LENGTH_LONG).show();
                                            } catch (JSONException e3) {
                                                e3.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (JSONException e2) {
                                FolderSettingsAdd.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                        Toast.makeText(FolderSettingsAdd.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                });
                                e2.printStackTrace();
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads imgUrls one file at a time. It first resets the position and clears uploadFiles, so
     * metadata from an earlier sequence is not posted again. All work is posted to the UI thread
     * because it inflates the progress view and shows a dialog; nothing happens without a network.
     */
    private void uploadSequential() {
        currentUploadingPosition = 0;
        uploadFiles = new ArrayList<>();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final NetworkConnectivity networkConnectivity = new NetworkConnectivity(FolderSettingsAdd.this);
                if (networkConnectivity.isNetworkAvailable()) {
                    LayoutInflater li = getLayoutInflater();
                    //Inflating the Layout
                    final View fileUploadProgressView = li.inflate(R.layout.file_upload_progress_layout, null);
                    final TextView filesIndicator = (TextView) fileUploadProgressView.findViewById(R.id.uploads_header);
                    // A single progress view is shared by every file in the sequence;
                    // uploadFileToS3 resets its bar and labels for each new file.
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(FolderSettingsAdd.this, R.style.AppTheme));
                    builder.customView(fileUploadProgressView, true);
                    builder.cancelable(false);
                    final MaterialDialog uploadingFileDialog = builder.build();
                    uploadingFileDialog.show();

                    if (imgUrls.size() > 0) {
                        // Bound to the main looper, so handleMessage runs on the UI thread even
                        // though the transfer listener signals it from the S3 transfer code.
                        uploadHandler = new Handler(Looper.getMainLooper()) {
                            public void handleMessage(Message inputMessage) {
                                currentUploadingPosition++;
                                Log.d(TAG + "MULTI", "POSITION => " + currentUploadingPosition);
                                // With 2 files, the first COMPLETED moves the position to 1 and
                                // uploads entry 1. The second moves it to 2, which equals the
                                // size, so postUrls runs. Because this check comes first, a
                                // failure on the last file ends in postUrls only if an upload
                                // completed.
                                if (imgUrls.size() == currentUploadingPosition) {
                                    imgUrls = new ArrayList<>();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadingFileDialog.dismiss();
                                            if (uploadFiles.size() > 0) {
                                                Log.d(TAG, "Calling postUrls: ");
                                                postUrls();
                                            }
                                        }
                                    });


                                } else {
                                    // what=200 starts the upload at the new position. what=400 or
                                    // 401 abandons the remaining files and still posts whatever
                                    // completed before the failure.
                                    switch (inputMessage.what) {
                                        case 200:
                                            try {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + imgUrls.size() + " file(s)...");
                                                    }
                                                });
                                                if (!(imgUrls.get(currentUploadingPosition) == null)) {
                                                    File file = new File(imgUrls.get(currentUploadingPosition));
                                                    Log.d(TAG, "handleMessage: ===>" + file.getAbsolutePath());
                                                    uploadFileToS3(file.getAbsolutePath(), uploadHandler, uploadingFileDialog, file.getName(), fileUploadProgressView);

                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();

                                            }
                                            break;
                                        case 400:
                                        case 401:
                                            imgUrls = new ArrayList<>();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    //Dismiss Progress Dialog
                                                    uploadingFileDialog.dismiss();
                                                    if (uploadFiles.size() > 0) {
                                                        Log.d(TAG, "UploadSize==>: " + uploadFiles.size());
                                                        postUrls();
                                                    }
                                                }
                                            });
                                            break;
                                    }
                                }
                            }
                        };

                        // The first upload starts on an AsyncTask background thread. Later uploads
                        // start from handleMessage on the main thread.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG + ":MULTI", "STEP 3");
                                try {
                                    Log.d(TAG + ":MULTI", "STEP 4 => " + currentUploadingPosition);
                                    Log.d(TAG, "MULTI: imgurlsize===>" + imgUrls.size());
                                    Log.d(TAG, "MULTI: imgurlsize===>" + imgUrls.get(0));
                                    // currentUploadingPosition was reset to 0 above, so the first
                                    // entry of imgUrls is used.
                                    File file = new File(imgUrls.get(currentUploadingPosition));

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + imgUrls.size() + " file(s)...");
                                        }


                                    });

                                    uploadFileToS3(file.getAbsolutePath(), uploadHandler, uploadingFileDialog, file.getName(), fileUploadProgressView);
                                } catch (Exception e) {
                                    Log.d(TAG + ":MULTI", "STEP E 1");
                                    Log.d(TAG + ":MULTI", "ERRRRRRRRR");
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CommonHelper.showErrorPopup(FolderSettingsAdd.this, "Something went wrong! Please try again");
                                            uploadingFileDialog.dismiss();
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        // handle result of CropImageActivity
        super.onActivityResult(requestCode, resultCode, resultIntent);

        if (resultCode == Activity.RESULT_OK) {
            // image picked from the chooser: start cropping it
            if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
                try {
                    Uri imageUri = CropImage.getPickImageResultUri(this, resultIntent);
                    // Every crop launched here uses the same options: guidelines on, rectangular
                    // shape, auto zoom off and FIT_CENTER scaling.
                    CropImage.activity(imageUri)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .setAutoZoomEnabled(false)
                            .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                            .start(FolderSettingsAdd.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            switch (requestCode) {
                case 20214:
                    if (resultCode == RESULT_OK) {
                        Log.d(TAG, "onActivityResult: CASE 0 :");
                        try {
                            Log.d(TAG, "onActivityResult: mImgeURI : " + mUploadImagePath);
                            File mFile = new File(mUploadImagePath);
                            Log.d(TAG, "onActivityResult: size :" + mFile.length());
                            CropImage.activity(Uri.parse("file://" + mFile.getAbsolutePath()))
                                    .setGuidelines(CropImageView.Guidelines.ON)
                                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                                    .setAutoZoomEnabled(false)
                                    .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                                    .start(FolderSettingsAdd.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        Log.d(TAG + ":UPLOAD", "CASE 0.9");
                    }
                    break;
                case 20215:
                    // This branch hands the picked image to
                    // the step without cropping it.
                    if (resultCode == RESULT_OK) {
                        try {
                            Uri imageUri = CropImage.getPickImageResultUri(this, resultIntent);
                            Log.d(TAG, "image!!! PRAYER :" + imageUri);
                            try {
                                // getPath is tried first; if it throws, or returns null or an
                                // empty string, getAbsoluteFilePath resolves the URI instead.
                                chequeFileUrl = CommonHelper.getPath(FolderSettingsAdd.this, imageUri);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (chequeFileUrl == null || chequeFileUrl.equals("")) {
                                chequeFileUrl = CommonHelper.getAbsoluteFilePath(FolderSettingsAdd.this, imageUri);
                            }
                            Log.d(TAG, "file:" + chequeFileUrl);
                            File f = new File(chequeFileUrl);

                            folderSettingStep1.updatePhoto(f.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // For a crop the image is read through CropImage.getActivityResult and resolved
                    // with the same getPath and fallback order as above.
                    CropImage.ActivityResult result = CropImage.getActivityResult(resultIntent);
                    Uri imageUri = result.getUri();
                    Log.d(TAG, "image!!! PRAYER :" + imageUri);
                    try {
                        chequeFileUrl = CommonHelper.getPath(FolderSettingsAdd.this, imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (chequeFileUrl == null || chequeFileUrl.equals("")) {
                        chequeFileUrl = CommonHelper.getAbsoluteFilePath(FolderSettingsAdd.this, imageUri);
                    }
                    Log.d(TAG, "file:" + chequeFileUrl);
                    File f = new File(chequeFileUrl);

                    folderSettingStep1.updatePhoto(f.toString());
                    break;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitle("Folder Settings Icon");
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();
        Database.initiate(this);
        id = getIntent().getIntExtra("id", 0);

        folderSettings = new FolderSettings();

        if (folderSettings == null) {
            folderSettings = new FolderSettings();
        }

        Database.initiate(this);
        folderSettingStep1 = new FolderSettingStep1(folderSettings);
        addStep(createFragment(folderSettingStep1));
        super.onCreate(savedInstanceState);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The "M_COLOR" preference falls back to the default_color string; the same value also
        // colours the status bar below.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // Status bar colouring runs inside a try block, so an exception from these window calls is
        // only logged.
        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The identity pool and bucket start with the live values and switch to the developer
        // values together, so credentials and bucket always come from the same environment.
        String identityPoolId = "YOUR_LIVE_IDENTITY_POOL_ID";
        bucketName = "example-live";
        if (CommonHelper.checkIfDeveloper(this)) {
            Log.d(TAG, "CommonHelper.checkIfDeveloper");
            identityPoolId = "YOUR_DEV_IDENTITY_POOL_ID";
            bucketName = "example-local";

        }
        // The provider stored here is what uploadFileToS3 gives to each AmazonS3Client, so uploads
        // need onCreate to have run first.
        credentialsProvider = CommonHelper.cognitoCredentials(
                this,
                identityPoolId, // Identity Pool ID
                Regions.US_EAST_1 // Region
        );
        if (id != 0) {
            if (folderSettings != null) {
                setTitle("Update Folder Icon");
                getData();
            }
        } else {
            setTitle("Add Folder Icon");
        }


    }


    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult: ANdroid " + requestCode);
        Gson gson = new Gson();
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS_PHOTO: {
                Log.d(TAG, "onRequestPermissionsResult");
                Log.d(TAG, gson.toJson(permissions));
                Log.d(TAG, gson.toJson(grantResults));
                CropImage.startPickImageActivity(this);
            }
            break;
        }
    }


    @Override
    public void setImage(String imagePath) {
        folderSettings.setPath(imagePath);
        Log.d(TAG, "PortraitImage: url===>" + imagePath);
        imgUrls = new ArrayList<>();
        if (!folderSettings.getPath().equals("")) {
            imgUrls.add(folderSettings.getPath());
            uploadSequential();
        } else {
            postUrls();
        }
    }

    @Override
    public void setImageUri(String mImageURI) {
        mUploadImagePath = mImageURI;
    }

    @Override
    public void setSubTitle(String title) {
        toolbar.setSubtitle(title);
    }

    /**
     * Uploads one file and reports the outcome to newHandler. Each call builds a new S3 client and
     * TransferUtility.
     */
    public void uploadFileToS3(final String finalNewPhotoUrl, final Handler newHandler, final MaterialDialog uploadingDialog, final String finalName, final View fileUploadProgressView) {
        long time = (new Date().getTime());
        double value = Math.random();
        // The key joins the "MID" preference, the current milliseconds and a random double, so
        // uploads with the same name do not collide; MID 42, time 1000, random 0.25 and "a.jpg"
        // give "folderIcon/42/1000_0.25/a.jpg".
        final String filePath = "folderIcon/" + sharedPreferences.getInt("MID", 0) + "/" + time + "_" + value + "/" + finalName;
        Log.d(TAG, "uploadFileToS3: " + sharedPreferences.getInt("MID", 0));
        final TextView uploadsIndicator = (TextView) fileUploadProgressView.findViewById(R.id.uploads_indicator);
        final TextView progressValue = (TextView) fileUploadProgressView.findViewById(R.id.progress_values);
        final ProgressBar progressBar = (ProgressBar) fileUploadProgressView.findViewById(R.id.progress_bar);
        final TextView processPercent = (TextView) fileUploadProgressView.findViewById(R.id.process_percent);

        // Posted to the UI thread because the first call comes from an AsyncTask thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(0);
                processPercent.setText("");
                progressValue.setText("Initializing upload...");
                uploadsIndicator.setText("Uploading " + finalName);
            }
        });
        // HTTPS with up to 3 retries and connection and socket timeouts of 501000 ms; accelerate
        // mode is enabled, and the client is then passed to CommonHelper.useS3Endpoint.
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setMaxErrorRetry(3);
        configuration.setConnectionTimeout(501000);
        configuration.setSocketTimeout(501000);
        configuration.setProtocol(Protocol.HTTPS);
        Log.d(TAG + "S3UP", filePath);
        Log.d(TAG + "S3UP", bucketName);
        AmazonS3Client amazonS3Client = new AmazonS3Client(credentialsProvider, Region.getRegion(Regions.fromName("us-east-1")), configuration);
        amazonS3Client.setRegion(Region.getRegion(Regions.fromName("us-east-1")));
        S3ClientOptions clientOptions = S3ClientOptions.builder().setAccelerateModeEnabled(true).build();
        amazonS3Client.setS3ClientOptions(clientOptions);
        CommonHelper.useS3Endpoint(this, amazonS3Client);
        TransferUtility transferUtility = new TransferUtility(amazonS3Client, FolderSettingsAdd.this);
        TransferObserver uploadObserver =
                transferUtility.upload(bucketName, filePath,
                        new File(finalNewPhotoUrl));
        // Gets the AWS SDK's network-loss handler for this context, which TransferUtility uses to
        // react to connectivity changes during transfers.
        TransferNetworkLossHandler.getInstance(this);
        uploadObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // On completion the file's metadata is recorded: the S3 key as "path", plus the
                // name, extension and byte size. Width and height are added only for image MIME
                // types, read with inJustDecodeBounds so only the header is decoded. The object is
                // added to uploadFiles before what=200 is sent, so postUrls sees it.
                if (state.equals(TransferState.COMPLETED)) {
                    Log.d(TAG + "S3UP", "UPLOADED SUCCESSFULLY");
                    JsonObject centerFile = new JsonObject();
                    File file = new File(finalNewPhotoUrl);
                    centerFile.addProperty("path", filePath);
                    centerFile.addProperty("name", file.getName());
                    centerFile.addProperty("extension", CommonHelper.getExtensionFromName(finalName));
                    centerFile.addProperty("size", file.length());

                    if (CommonHelper.getMimeType(file).contains("image/")) {
                        BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
                        bmpOptions.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getAbsolutePath(), bmpOptions);
                        int height = bmpOptions.outHeight;
                        int width = bmpOptions.outWidth;
                        centerFile.addProperty("imgWidth", width);
                        centerFile.addProperty("imgHeight", height);
                    }
                    uploadFiles.add(centerFile);
                    Message completeMessage =
                            newHandler.obtainMessage();
                    completeMessage.what = 200;
                    completeMessage.sendToTarget();

                } else if (state.equals(TransferState.FAILED)) {
                    Message completeMessage =
                            newHandler.obtainMessage();
                    completeMessage.what = 401;
                    completeMessage.sendToTarget();

                }
            }

            @Override
            public void onError(int id, Exception ex) {
                Log.d(TAG + "S3UP", "ERROR 1");
                Log.d(TAG + "S3UP", ex.getMessage());
                ex.printStackTrace();
                Message completeMessage =
                        newHandler.obtainMessage();
                completeMessage.what = 401;
                completeMessage.sendToTarget();

            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Log.d(TAG + "S3UP", "ID => " + id + " |||| bytesCurrent => " + bytesCurrent + " |||| bytesTotal => " + bytesTotal);


                // 512 of 2048 bytes gives 0.25 * 100 = 25.0, shown as 25 on the bar and "25.0%"
                // because the rounded value is kept as a float; with a bytesTotal of 0, 0/0 gives
                // NaN, which Math.round turns into 0.
                float percentage = (float) bytesCurrent / bytesTotal * 100;
                Log.d(TAG + "S3UP", "DIVISION => " + ((float) bytesCurrent / bytesTotal));
                Log.d(TAG + "S3UP", "onProgressChanged => " + percentage);
                float percentageValue = Math.round(percentage);
                progressValue.setText(CommonHelper.humanReadableByteCount(bytesCurrent, true) + "/" + CommonHelper.humanReadableByteCount(bytesTotal, true));
                progressBar.setProgress((int) percentageValue);
                processPercent.setText(percentageValue + "%");
            }
        });
    }

}
