/*
 * Drives a five-step member registration. Each step fragment reports its data through callbacks
 * that fill one Members object. Photos chosen along the way are cropped, shrunk and saved locally,
 * then uploaded one at a time to an S3 bucket. setAadahrPhoto starts submission: it queues the
 * collected photo paths, and uploadSequential chains uploadFileToS3 calls through a main-thread
 * Handler, so each finished upload posts a message that starts the next. When the last upload
 * succeeds, or when there is nothing to upload, registerMember posts every field plus the upload
 * descriptors to the server, while getBasicData supplies reference data to the first two steps at
 * start-up.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.jalrerex.noahmembers.libs.ImageResize.ImageResizer;
import com.jalrerex.noahmembers.libs.ImageResize.operations.ResizeMode;
import com.jalrerex.noahmembers.models.Members;
import com.github.fcannizzaro.materialstepper.AbstractStep;
import com.github.fcannizzaro.materialstepper.style.DotStepper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the stepper and is the callback target of all five steps, so everything they report ends
 * up in fields of this activity: member, photoUrl, imgUrls and uploadFiles.
 */
public class RegistrationActivity extends DotStepper implements RegistrationStep1.OnCallback,RegistrationStep2.OnCallback,RegistrationStep3.OnCallback, RegistrationStep4.OnCallback,RegistrationStep5.OnCallback{
    private static final String TAG = RegistrationActivity.class.getSimpleName();

    /**
     * Kept as fields because getBasicData and onActivityResult call methods on these fragments
     * directly after they were added to the stepper.
     */
    RegistrationStep1 registrationStep1;
    RegistrationStep2 registrationStep2;
    RegistrationStep3 registrationStep3;
    RegistrationStep4 registrationStep4;
    RegistrationStep5 registrationStep5;

    /**
     * Next position handed to a step fragment. It starts at 1 and createFragment increments it
     * once per call, so the five steps get positions 1 to 5 in the order they are added.
     */
    int stepPosition = 1;
    Toolbar toolbar;
    /**
     * sharedPreferences is the user data file whose M_COLOR entry tints the toolbar, status bar
     * and popups. devSharedPreferences is read only for the developer flag in onCreate.
     */
    SharedPreferences sharedPreferences, devSharedPreferences;
    /**
     * Editor for the user preferences. The discard action clears every entry through it, and a
     * cropped photo's path is stored through it under REGISTER_USER_IMAGE.
     */
    SharedPreferences.Editor editor;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    /**
     * Request code for the photo permission request; only a result carrying this code can open the
     * image picker.
     */
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;

    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();


    /**
     * Local paths queued for upload, each ending in the word "profile" or "document" appended by
     * setAadahrPhoto; uploadFileToS3 strips that word again. It is replaced with an empty list
     * after the last upload and on a failure.
     */
    List<String> imgUrls = new ArrayList<>();
    /**
     * Created anew by each uploadSequential run that has files; it receives one message per
     * finished upload and starts the next one.
     */
    Handler uploadHandler = null;

    /**
     * One JSON descriptor per successfully uploaded file, added by the transfer listener and sent
     * as filesStr by registerMember. Cleared when an upload fails, so a retry starts from an empty
     * list.
     */
    List<JsonObject> uploadFiles = new ArrayList<>();

    //AWS_SDK
    CognitoCachingCredentialsProvider credentialsProvider;
    /**
     * onCreate switches this to the local bucket when CommonHelper reports developer mode;
     * uploadFileToS3 reads it for every transfer.
     */
    String bucketName = "noah-live";    // Local -> 'noah-local'
    /**
     * Index into imgUrls of the file being uploaded. uploadSequential sets it to 0, and the
     * handler advances it once per upload result it receives.
     */
    int currentUploadingPosition = 0;

    /**
     * Bounds for the shrink step in onActivityResult; only an image wider than resizeWidth is
     * scaled, with its proportions kept.
     */
    int resizeWidth = 1024;
    int resizeHeight = 1024;

    /**
     * Leading segment of every S3 object key built in uploadFileToS3: 1 by default, 5 when the
     * developer preference IS_DEVELOPER equals 1.
     */
    int ministryId = 1;
    /**
     * Loading dialog shown while getBasicData runs. It is dismissed when that request fails or
     * returns success, or when the user taps Cancel.
     */
    MaterialDialog progress = null;

    /**
     * Which step asked for an image, set through setFlag. A value of 1 sends the cropped path to
     * registrationStep4, 2 sends it to registrationStep3, and any other value sends it to neither.
     */
    int imageFlag = 0;

    /**
     * Accumulates the values reported by the step callbacks; registerMember reads them all in one
     * pass when building the request.
     */
    Members member = new Members();

    /**
     * Photo paths by kind: "profile" from setPhoto and "document" from setAadahrPhoto. A repeat
     * call replaces the earlier path for that kind, and as a HashMap it gives no fixed upload
     * order.
     */
    Map<String, String> photoUrl = new HashMap<>();

    /**
     * Stores the next position under the "position" argument and returns the same fragment, so the
     * call can be passed straight to addStep.
     */
    private AbstractStep createFragment(AbstractStep stepFragment) {
        Bundle args = new Bundle();
        args.putInt("position", stepPosition++);
        stepFragment.setArguments(args);
        return stepFragment;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        setTitle("Registration");
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();

        Database.initiate(this);

        Intent intent = getIntent();

        // The fragments are created and added before super.onCreate runs. The add order 1, 2, 5,
        // 3, 4 sets both the page order and the positions 1 to 5 given by createFragment, so
        // registrationStep5 is the third page.
        registrationStep1 = new RegistrationStep1();
        registrationStep4 = new RegistrationStep4();
        registrationStep2 = new RegistrationStep2();
        registrationStep3 = new RegistrationStep3();
        registrationStep5 = new RegistrationStep5();
        addStep(createFragment(registrationStep1));
        addStep(createFragment(registrationStep2));
        addStep(createFragment(registrationStep5));
        addStep(createFragment(registrationStep3));
        addStep(createFragment(registrationStep4));

        super.onCreate(savedInstanceState);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Falls back to the default_color string when M_COLOR is unset; the status bar below uses
        // the same lookup.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Any failure while restyling the status bar is only printed, so the screen still opens
        // with the system's own bar.
        try {
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception error) {
            error.printStackTrace();
        }
        //code to initialize developer mode
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, MODE_PRIVATE);
        // Developer mode here is read straight from the preference and only changes ministryId.
        // The bucket and identity pool below are chosen through CommonHelper.checkIfDeveloper
        // instead, so the two settings are decided independently.
        int developerFlag = devSharedPreferences.getInt("IS_DEVELOPER", 0);
        if (developerFlag == 1) {
            ministryId = 5;
        }

        // Live identity pool by default; it is replaced by the developer pool together with the
        // bucket when CommonHelper.checkIfDeveloper is true.
        String poolId = "YOUR_LIVE_IDENTITY_POOL_ID";

        /* Developer mode uses the local S3 bucket,
         * else the live S3 bucket
         */
        if (CommonHelper.checkIfDeveloper(this)) {
            Log.d(TAG, "CommonHelper.checkIfDeveloper");
            poolId = "YOUR_DEV_IDENTITY_POOL_ID";
            bucketName = "noah-local";
        }
        //initialize AWS cognito credentialsProvider
        credentialsProvider = CommonHelper.cognitoCredentials(this, poolId, Regions.US_EAST_1);

        Log.d(TAG, "onCreate: MinistryIdCheck" + ministryId);
        // Cancelable dialog shown until getBasicData finishes; Cancel only hides it and does not
        // stop the request.
        progress = new MaterialDialog.Builder(new ContextThemeWrapper(RegistrationActivity.this, R.style.AppTheme))
                .title(getString(R.string.loading))
                .content(R.string.update_TV_information)
                .progress(true, 0)
                .cancelable(true)
                .progressIndeterminateStyle(true)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        progress.dismiss();
                    }
                })
                .negativeText("Cancel")
                .negativeColor(Color.RED)
                .show();
        getBasicData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the discard action that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.registration_menu, menu);
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_discard) {
            MaterialDialog alertDialog = new MaterialDialog.Builder(this)
                    .title("Discard Changes")
                    .titleColor(getResources().getColor(android.R.color.holo_red_dark))
                    .content("Are you sure you want to Discard all the Changes?")
                    .positiveColor(getResources().getColor(android.R.color.holo_red_light))
                    .positiveText("Discard")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Wipes every entry in USER_PREFERENCES, the stored photo path and
                            // colour included. SignIn then opens in a fresh task, which closes
                            // this screen and everything under it.
                            editor.clear();
                            editor.commit();
                            editor.apply();
                            Intent intent = new Intent(RegistrationActivity.this, SignIn.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    })
                    .negativeText("Cancel")
                    .negativeColor(getResources().getColor(android.R.color.black))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

        // Both branches still fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult: ANdroid " + requestCode);
        Gson gson = new Gson();
        // Make sure it's our photo permission request
        if (requestCode == MULTIPLE_PERMISSIONS_PHOTO) {
            // Check Permissions Granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                Log.d(TAG, "onRequestPermissionsResult");
                Log.d(TAG, gson.toJson(permissions));
                Log.d(TAG, gson.toJson(grantResults));
                // Only the first grant result is checked, so when several permissions were
                // requested, the picker opens as long as the first one was granted.
                CropImage.startPickImageActivity(this);
            }

        }
    }


    /**
     * Shows the registration outcome in a custom popup tinted with M_COLOR. Pressing Ok dismisses
     * it and finishes the activity, so both a success and a server error end the flow here.
     */
    public void showMessage(String title, String msg) {
        LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptsView = li.inflate(R.layout.registration_message_popup, null);

        RelativeLayout headerLayout = (RelativeLayout) promptsView.findViewById(R.id.regisration_popup_header);
        headerLayout.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", this.getString(R.string.default_color))));
        TextView popTitle = (TextView) promptsView.findViewById(R.id.registration_popup_header_title);
        TextView popupMessage = (TextView) promptsView.findViewById(R.id.registration_info);
        // Concatenating with "" turns a null title or message into the text "null" instead of
        // throwing.
        popTitle.setText("" + title);
        popupMessage.setText("" + msg);
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(promptsView)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCancelable(true)
                .create();
        // The positive button is only available once the dialog is shown, so its colour is set in
        // the show listener rather than on the builder.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface arg0) {
                Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        });
        alertDialog.show();
    }

    /**
     * Builds a uniquely named JPEG temp file whose name starts with NOAH_ and the current time in
     * yyyyMMdd_HHmmss form, followed by a random part, inside a Noah/Files folder on external
     * storage.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "NOAH_" + timeStamp;

        // mkdir creates a single level, so Noah is made before Noah/Files. If the inner folder
        // still does not exist, createTempFile throws IOException to the caller.
        File newDirectory = new File(Environment.getExternalStorageDirectory() + "/Noah");
        if(!newDirectory.exists()) {
            newDirectory.mkdir();
        }
        newDirectory = new File(Environment.getExternalStorageDirectory() + "/Noah/Files");
        if(!newDirectory.exists()) {
            newDirectory.mkdir();
        }
        File image = File.createTempFile(imageFileName,  /* prefix */".jpeg",         /* suffix */newDirectory      /* directory */);

        return image;
    }




    /**
     * Uploads every queued path in imgUrls, one after another, under a progress dialog, then calls
     * registerMember. A background task starts the first upload; uploadHandler starts each later
     * one when the previous result arrives, so only one transfer runs at a time. When no network
     * is available, no dialog is shown and neither upload nor registration happens.
     */
    private void uploadSequential() {
        currentUploadingPosition = 0;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (new NetworkConnectivity(RegistrationActivity.this).isNetworkAvailable()) {
                    final View progressView = getLayoutInflater().inflate(R.layout.file_upload_progress_layout, null);
                    final TextView filesIndicator = (TextView) progressView.findViewById(R.id.uploads_header);
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(RegistrationActivity.this, R.style.AppTheme));
                    builder.customView(progressView, true);
                    builder.cancelable(false);
                    // Not cancelable, so the user cannot dismiss it while files are in flight; it
                    // closes on the last success or on a failure.
                    final MaterialDialog uploadingFileDialog = builder.build();
                    uploadingFileDialog.show();

                    if (imgUrls.size() > 0) {
                        // Each finished upload posts a message here, which starts the next one
                        uploadHandler = new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                // Advanced before the check for every result, success or failure,
                                // so after a 200 it is the count of finished files and the index
                                // of the next path.
                                currentUploadingPosition++;
                                Log.d(TAG + "MULTI", "POSITION => " + currentUploadingPosition);
                                // Reached once every queued path has uploaded. For example,
                                // with two files, the second 200 brings the position to 2 and
                                // registration is sent with both. A failure, on the last file
                                // too, takes the failure branch below.
                                if (msg.what == 200 && imgUrls.size() == currentUploadingPosition) {
                                    imgUrls = new ArrayList<>();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadingFileDialog.dismiss();
                                            Log.d(TAG, "Calling postUrls: ");
                                            registerMember();

                                        }
                                    });
                                } else {
                                    // For a 200 that is not the last file,
                                    // currentUploadingPosition now indexes the next path, which is
                                    // uploaded with the same handler, dialog and progress view.
                                    switch (msg.what) {
                                        case 200:
                                            try {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Shown one-based: after the first of three files it
                                                        // reads "Uploading 2 out of 3 file(s)...".
                                                        filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + imgUrls.size() + " file(s)...");
                                                    }
                                                });
                                                if (imgUrls.get(currentUploadingPosition) != null) {
                                                    File file = new File(imgUrls.get(currentUploadingPosition));
                                                    Log.d(TAG, "handleMessage: ===>" + file.getAbsolutePath());
                                                    uploadFileToS3(file.getAbsolutePath(), uploadHandler, uploadingFileDialog, file.getName(), progressView);
                                                }

                                            } catch (Exception error) {
                                                error.printStackTrace();
                                            }
                                            break;

                                        // On a failure, the remaining files and the uploads
                                        // before it are dropped, nothing is submitted and an
                                        // error is shown; Done then uploads every file again.
                                        case 400:
                                        case 401:
                                            imgUrls = new ArrayList<>();
                                            uploadFiles.clear();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    uploadingFileDialog.dismiss();
                                                    CommonHelper.showErrorPopup(RegistrationActivity.this, "Something went wrong! Please try again");
                                                }
                                            });
                                            break;
                                    }
                                }
                            }
                        };

                        // The first transfer is set up off the main thread with
                        // currentUploadingPosition at 0. An exception while starting it shows an
                        // error and closes the dialog, and no registration is sent.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG + ":MULTI", "STEP 3");
                                try {
                                    Log.d(TAG + ":MULTI", "STEP 4 => " + currentUploadingPosition);
                                    Log.d(TAG, "MULTI: imgurlsize===>" + imgUrls.size());
                                    Log.d(TAG, "MULTI: imgurlsize===>" + imgUrls.get(0));
                                    File file = new File(imgUrls.get(currentUploadingPosition));

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + imgUrls.size() + " file(s)...");
                                        }
                                    });

                                    uploadFileToS3(file.getAbsolutePath(), uploadHandler, uploadingFileDialog, file.getName(), progressView);
                                } catch (Exception error) {
                                    Log.d(TAG + ":MULTI", "STEP E 1");
                                    Log.d(TAG + ":MULTI", "ERRRRRRRRR");
                                    error.printStackTrace();


                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CommonHelper.showErrorPopup(RegistrationActivity.this, "Something went wrong! Please try again");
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



    /**
     * Handles the two image results: the picker's, which opens the cropper, and the cropper's,
     * which produces the final file. Other request codes and any result other than RESULT_OK are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        Log.d(TAG, "onActivityResult: requestCode"+imageFlag);

        if (resultCode == RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();

            // get only dimensions of the bitmap:
            options.inJustDecodeBounds = true;
            switch (requestCode) {
                // The picked image opens the cropper, locked to a 1:1 square of at least 200x200.
                // The cropped result then comes back here as well.
                case CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE:
                    CropImage.activity(CropImage.getPickImageResultUri(this, result))
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setMinCropResultSize(200, 200)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .setAutoZoomEnabled(false)
                            .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                            .setAspectRatio(1, 1)
                            .setFixAspectRatio(true)
                            .start(this);
                    break;

                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    CropImageView.CropResult activityResult = CropImage.getActivityResult(result);
                    if (resultCode != CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        Uri uri = activityResult.getUri();
                        File finalFile = new File(uri.getPath());
                        Log.d(TAG, "File URl -> " + finalFile.getAbsolutePath());

                        //Write the bitmap to file
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // The rotation-corrected bitmap is what gets compressed. The size check
                        // reads the cropped file's stored dimensions through the bounds-only
                        // decode, which loads no pixels.
                        Bitmap getImage = CommonHelper.checkImageRotation(this, finalFile.getAbsolutePath());
                        BitmapFactory.decodeFile(finalFile.getAbsolutePath(), options);
                        int height = options.outHeight;
                        int width = options.outWidth;
                        Log.d(TAG, "O Width => " + width + " || O Height => " + height);
                        // Scales by the smaller of the two ratios so both sides fit within 1024
                        // and the shape is kept. A 2048 by 2048 crop has both ratios at 0.5 and
                        // becomes 1024 by 1024; a crop 1024 pixels wide or less is left as it is.
                        if (width > resizeWidth) {
                            double ratioX = (double) resizeWidth / width;
                            double ratioY = (double) resizeHeight / height;
                            double ratio = Math.min(ratioX, ratioY);
                            getImage = ImageResizer.resize(
                                    getImage,
                                    (int) (width * ratio),
                                    (int) (height * ratio),
                                    ResizeMode.FIT_TO_WIDTH
                            );
                        }
                        // JPEG at quality 90, held in memory until a target file is known.
                        getImage.compress(Bitmap.CompressFormat.JPEG, 90, bos);

                        File createdFile = null;
                        try {
                            createdFile = CommonHelper.createImageFile(this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // When no new file could be made, the compressed image overwrites the
                        // cropped file itself.
                        if (createdFile == null) {
                            createdFile = finalFile;
                        }


                        try (FileOutputStream fos = new FileOutputStream(createdFile.getAbsolutePath())) {
                            bos.writeTo(fos);
                            // The crop output is deleted only after the new file was written, and
                            // never when it is itself the target.
                            if (!createdFile.equals(finalFile)) {
                                finalFile.delete();
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                        Log.d(TAG, gson.toJson(createdFile));

                        final Uri fileUri = Uri.fromFile(createdFile);

                        // The path is saved in preferences and handed to whichever step asked for
                        // it. A write failure above is only printed, so the path is passed on even
                        // then.
                        editor.putString("REGISTER_USER_IMAGE", fileUri.getPath());
                        editor.commit();
                        editor.apply();
                        if (imageFlag == 1) {
                            registrationStep4.updateAdharPhoto(fileUri.getPath());
                        } else if (imageFlag == 2) {
                            registrationStep3.updatePhoto(fileUri.getPath());
                        }

                    } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        Exception error = activityResult.getError();
                    }
                    break;
            }
        }

    }

    @Override
    public void setFlag(int imageFlag) {
        Log.d(TAG, "setFlag: UploadPhto"+imageFlag);
        this.imageFlag=imageFlag;
    }

    @Override
    public void setSubTitle(String subTitle) {
        Log.d(TAG, "empSetNumber: url" + subTitle);
        // Shows the subtitle text a step reports in the toolbar.
        toolbar.setSubtitle(subTitle);
    }

    @Override
    public void registrationDetails(JSONObject details) {
        Log.d(TAG, "registrationDetails: number" + details.toString());
        try {
            member.setMemberMobileNumber(details.getString("mobileNumber"));
            member.setCountryCode(details.getString("countryCode"));
            member.setSalutation(details.getString("salutation"));
            member.setFirstName(details.getString("firstName"));
            member.setLastName(details.getString("lastName"));
            member.setMemberEmail(details.getString("emailId"));
            member.setGender(details.getString("gender"));
            member.setDateofBirth(details.getString("dateOfbirth"));
            member.setMaritalStatus(details.getString("maritalStatus"));
            member.setAnniversaryDate(details.getString("anniversaryDate"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPhoto(String url) {
        Log.d(TAG, "registrationDetails: url" + url);
        if(!url.equals("")||url.equals(null)){
            member.setPicture(url);
        }
        if(!member.getPicture().equals("")){

            photoUrl.put("profile", member.getPicture());
        }

    }

    @Override
    public void setAadahrPhoto(String url) {

        Log.d(TAG, "registrationDetails:Adhar  url" + url);
        if(!url.equals("")||url.equals(null)){
            member.setAadharImage(url);
        }
        if(!member.getAadharImage().equals("")){

            photoUrl.put("document", member.getAadharImage());
        }
        // Cleared first so a repeated submission does not queue the same paths twice.
        imgUrls.clear();
        if (photoUrl.size() > 0) {
            // The key is appended to the path so uploadFileToS3 can tell the file kind
            for (Map.Entry<String,String> obj : photoUrl.entrySet()) {
                Log.d(TAG, "setStep7: " +obj.getValue()+obj.getKey());
                // For example, a profile path /x/NOAH_1.jpeg is queued as /x/NOAH_1.jpegprofile.
                imgUrls.add(obj.getValue()+obj.getKey());
            }
        }

        if (imgUrls.size() > 0) {
            uploadSequential();
        } else {
            registerMember();
        }


    }

    @Override
    public void locationDetails(JSONObject location) {
        Log.d(TAG, "registrationDetails: AddressDetails" + location.toString());
        try {
            member.setAddress(location.getString("address"));
            member.setLocationInfo(location.getString("location"));
            member.setPincode(location.getString("pincode"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void DocumentIdDetails(JSONObject location) {
        try {
            if( location.has("aadharNumber")&& !location.isNull("aadharNumber")){
                member.setAdharnumber(location.getString("aadharNumber"));
            }
            if(location.has("panNumber")&& !location.isNull("panNumber")) {
                member.setPannumber(location.getString("panNumber"));
            }
            if(location.has("passportNumber")&& !location.isNull("passportNumber")) {
                member.setPassportNumber(location.getString("passportNumber"));
            }
            if(location.has("voterId")&& !location.isNull("voterId")) {
                member.setVoterId(location.getString("voterId"));
            }
            if(location.has("drivingLicense")&& !location.isNull("drivingLicense")) {
                member.setDrivingLicenseNumber(location.getString("drivingLicense"));
            }

 Log.d(TAG, "DocumentIdDetails: collected");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the registration JSON from member and uploadFiles and posts it to member/register. A
     * success status shows the server's message and any other status shows its errors; both popups
     * finish the activity on Ok. A connection failure only shows a toast and leaves the screen
     * open.
     */
    public void registerMember() {
        Log.d(TAG, "registerMember: AdharImageCheck"+member.getAadharImage());
        JSONObject paramss = new JSONObject();
        Database.initiate(this);
        Log.d(TAG, "registerMember: member collected");
        try {
            paramss.put("mobileNumber1",member.getMemberMobileNumber());
            paramss.put("countryCode",member.getCountryCode());
            paramss.put("salutation", member.getSalutation());
            paramss.put("firstName", member.getFirstName());
            paramss.put("lastName", member.getLastName());
            paramss.put("emailId1", member.getMemberEmail());
            paramss.put("dateOfBirth", member.getDateofBirth());
            paramss.put("maritalStatus", member.getMaritalStatus());
            paramss.put("anniversaryDate", member.getAnniversaryDate());
            paramss.put("address", member.getAddress());
            paramss.put("pincode", member.getPincode());
            // parseInt throws on a missing or non-numeric location. The outer catch then reports
            // an error, so no request is sent.
            paramss.put("locationId",Integer.parseInt(member.getLocationInfo()));
            paramss.put("aadharNo", member.getAdharnumber());
            paramss.put("passportNumber", member.getPassportNumber());
            paramss.put("voterId", member.getVoterId());
            paramss.put("drivingLicense", member.getDrivingLicenseNumber());
            paramss.put("panNo", member.getPannumber());
            // Gender is sent as a number: Transgender is 2, Male is 1, and anything else, Female
            // or an unknown label, is 0.
            if (member.getGender().equals("Transgender")) {
                paramss.put("gender", 2);
            } else if (member.getGender().equals("Male")) {
                paramss.put("gender", 1);
            } else {
                paramss.put("gender", 0);
            }


            // Sent as a JSON string rather than a nested array; with no uploads it is "[]".
            paramss.put("filesStr", gson.toJson(uploadFiles));

            Log.d(TAG, "registerMember: PARAMS set");

            // When the helper returns no call, no request is made and no dialog is shown.
            Call s = dbHelper.formSubmit(this, "member/register", paramss, "POST");

            if (s != null) {
                Log.d(TAG, "setPhoto: call!=null");
                MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));

                builder
                        .content("Adding Member...")
                        .progress(true, 0)
                        .cancelable(true)
                        .progressIndeterminateStyle(true);
                // Cancelable, so hiding it does not stop the request, and its callback still runs
                // afterwards.
                final MaterialDialog addMemberDialog = builder.show();
                s.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        Log.d(TAG, "onFailure: ");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addMemberDialog.dismiss();

                                Toast.makeText(RegistrationActivity.this, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        Log.d(TAG, "onResponse: ");
                        // The body is read in full before parsing. A reply that is not JSON, or
                        // has no status field, ends in the generic error below.
                        final String res = response.body().string();
                        response.body().close();
                        Log.d(TAG + "FILE", res);
                        try {
                            final JSONObject jsonObj = new JSONObject(res);

                            // matches requires the whole value to be success, so this acts as an
                            // exact comparison.
                            if (jsonObj.getString("status").matches("success")) {
                                JSONObject data = jsonObj.getJSONObject("data");
                                Log.d(TAG, "onResponse: "+"SuccessData"+data);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            addMemberDialog.dismiss();
                                            showMessage("Successful", jsonObj.getString("message"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            addMemberDialog.dismiss();
                                            showMessage("Error", jsonObj.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }


                        } catch (Exception e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        addMemberDialog.dismiss();
                                        CommonHelper.showError(RegistrationActivity.this, "Something went wrong! Please restart the app and try again.");
                                    } catch (Exception error) {
                                        error.printStackTrace();
                                    }
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            CommonHelper.showError(this, "Something went wrong! Please try again.");
        }

    }



    /**
     * Uploads one queued file and reports to newHandler: message 200 after adding the file's
     * descriptor to uploadFiles, or 401 on a failed state or an error. The photoUrl argument still
     * carries its "profile" or "document" suffix; removing it gives the real file, and which word
     * was found sets the descriptor's key.
     */
    public void uploadFileToS3(String photoUrl, Handler newHandler, MaterialDialog uploadingFileDialog, String fileName, View progressView) {
        Log.d(TAG, "uploadFileToS3: photoUrl===>"+photoUrl);
        boolean isProfile = false;
        // Strip the appended key to get the real local path
        String newPhotoUrl = "";
        // The word is removed wherever it occurs, so .../NOAH_1.jpegprofile becomes
        // .../NOAH_1.jpeg. A path containing neither word leaves newPhotoUrl empty.
        if(photoUrl.contains("profile")){
            newPhotoUrl = photoUrl.replaceAll("profile", "");
            fileName = fileName.replaceAll("profile", "");
            isProfile=true;
        }
        if(photoUrl.contains("document")){
            newPhotoUrl = photoUrl.replaceAll("document", "");
            fileName = fileName.replaceAll("document", "");
        }
        Log.d(TAG, "uploadFileToS3: newPhotoURl==>"+newPhotoUrl);
        // Object key: the ministry, then the current time in milliseconds and a random fraction
        // joined by an underscore, then the file name. With ministry 1 it has the form
        // 1/time_fraction/NOAH_1.jpeg, so each upload gets its own folder.
        String filePath = ministryId + "/" + (new Date().getTime()) + "_" + (Math.random()) + "/" + fileName;
        Log.d(TAG, "uploadFileToS3: " + sharedPreferences.getInt("MID", 0));

        final TextView filesIndicator = (TextView) progressView.findViewById(R.id.uploads_indicator);
        final TextView progressValues = (TextView) progressView.findViewById(R.id.progress_values);
        final ProgressBar progressBar = (ProgressBar) progressView.findViewById(R.id.progress_bar);
        final TextView progressPercent = (TextView) progressView.findViewById(R.id.process_percent);

        final String shownName = fileName;
        // Resets the shared progress widgets on the main thread, since the same view is reused for
        // every file.
        runOnUiThread(() -> {
            progressBar.setProgress(0);
            progressPercent.setText("");
            progressValues.setText("Initializing upload...");

            filesIndicator.setText("Uploading " + shownName);
        });

        ClientConfiguration clientConfig = new ClientConfiguration();
        // Up to three retries and connection and socket timeouts of 501000 ms each, about eight
        // minutes, over HTTPS.
        clientConfig.setMaxErrorRetry(3);
        clientConfig.setConnectionTimeout(501000);
        clientConfig.setSocketTimeout(501000);
        clientConfig.setProtocol(Protocol.HTTPS);
        Log.d(TAG + "S3UP", filePath);
        Log.d(TAG + "S3UP", bucketName);
        AmazonS3Client s3 = new AmazonS3Client(credentialsProvider, Region.getRegion(Regions.fromName("us-east-1")), clientConfig);
        s3.setRegion(Region.getRegion(Regions.fromName("us-east-1")));
        S3ClientOptions options = S3ClientOptions.builder().setAccelerateModeEnabled(true).build();  // This is for faster upload using AWS Acceleration ONLY
        s3.setS3ClientOptions(options);
        CommonHelper.useS3Endpoint(this, s3);
        TransferUtility transferUtility = new TransferUtility(s3,this);
        // The transfer starts here. The listener is attached afterwards and reports through the
        // handler passed in.
        final TransferObserver observer = transferUtility.upload(bucketName, filePath, new File(newPhotoUrl));   // Local bucket -> 'noah-local'


        final TransferNetworkLossHandler transferNetworkLossHandler = TransferNetworkLossHandler.getInstance(this);

        final String finalFileName = fileName;
        final String finalFilePath = filePath;
        final boolean finalIsProfile = isProfile;
        final String finalNewPhotoUrl = newPhotoUrl;
        // Set by the first of COMPLETED, FAILED or onError; later callbacks for the same transfer
        // return early, so the handler advances only once per file.
        final AtomicBoolean reported = new AtomicBoolean(false);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state.equals(TransferState.COMPLETED)) {
                    if (!reported.compareAndSet(false, true)) {
                        return;
                    }
                    Log.d(TAG + "S3UP", "UPLOADED SUCCESSFULLY");
                    Message message = newHandler.obtainMessage();
                    // Descriptor for the server: the object key as path, the local file name and
                    // size, the extension taken from the name, and photo or document as key.
                    JsonObject obj = new JsonObject();
                    File file = new File(finalNewPhotoUrl);
                    obj.addProperty("path", finalFilePath);
                    obj.addProperty("name", file.getName());
                    obj.addProperty("extension", CommonHelper.getExtensionFromName(finalFileName));
                    obj.addProperty("size", file.length());
                    obj.addProperty("key", finalIsProfile ? "photo" : "document");
                    uploadFiles.add(obj);

                    message.what = 200;
                    message.sendToTarget();
                } else if (state.equals(TransferState.FAILED)) {
                    if (!reported.compareAndSet(false, true)) {
                        return;
                    }
                    Message message = newHandler.obtainMessage();
                    message.what = 401;
                    message.sendToTarget();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Log.d(TAG + "S3UP", "ID => " + id + " |||| bytesCurrent => " + bytesCurrent + " |||| bytesTotal => " + bytesTotal);
                // The percentage is rounded to a whole number but kept as a float, so 512 of 2048
                // bytes sets the bar to 25 and shows "25.0%".
                float ratio = (float) bytesCurrent / bytesTotal;
                float ratioWithPercent = ratio * 100;
                Log.d(TAG + "S3UP", "DIVISION => " + (float) (bytesCurrent / bytesTotal));
                Log.d(TAG + "S3UP", "onProgressChanged => " + ratioWithPercent);
                float progressValue = Math.round(ratioWithPercent);
                progressValues.setText(CommonHelper.humanReadableByteCount(bytesCurrent, true)+"/"+CommonHelper.humanReadableByteCount(bytesTotal, true));
                progressBar.setProgress((int) progressValue);
                progressPercent.setText("" + progressValue + "%");
            }

            @Override
            public void onError(int id, Exception ex) {
                // Handle errors
                Log.d(TAG + "S3UP", "ERROR 1");
                Log.d(TAG + "S3UP", ex.getMessage());
                ex.printStackTrace();
                // An error arriving after a completed or failed state is logged but sends no
                // second message.
                if (!reported.compareAndSet(false, true)) {
                    return;
                }
                Message message = newHandler.obtainMessage();
                message.what = 401;
                message.sendToTarget();
            }

        });
    }


    /**
     * Fetches reference data with a GET to login/getBasicData and passes the data object to the
     * first two steps. The loading dialog from onCreate is dismissed on a network failure or on a
     * success status.
     */
    public void getBasicData() {
        if (new NetworkConnectivity(this).isNetworkAvailable()) {
            JSONObject params = new JSONObject();

            try {
                Call service = dbHelper.formSubmit(this, "login/getBasicData", params, "GET");

                service.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response)  {
                        try {
                            final String result = response.body().string();
                            response.body().close();

                            // A reply that is not JSON, or has no status field, throws here and is
                            // only printed.
                            JsonObject res = gson.fromJson(result, JsonObject.class);
                            if (res.get("status").getAsString().equals("success")) {
                                Log.d(TAG, " INSIDE SUCCESSE : " +
                                        "" + res.toString());
                                progress.dismiss();
                                JsonObject responseData = res.getAsJsonObject("data");

                                // Both steps receive the same data object.
                                registrationStep1.getBasicData(responseData);
                                registrationStep2.getBasicData(responseData);
                            } else
                                Log.d("CHECKINGTHERESPONSE", " INSIDE FAIL : " + res.toString());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception error) {
                error.printStackTrace();
            }
        } else {
            // No request is made in this case, so the loading dialog stays up until the user
            // cancels it.
            CommonHelper.showError(this, "Please check your Internet connection");
        }
    }


}
