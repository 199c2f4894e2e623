/*
 * Shows one service request as a web page loaded from the app API with the user's token, and lets
 * the user attach a cropped photo or a transcoded video to that service. Menu choices go through
 * runtime permission checks into either the image picker and crop flow or a video source chooser,
 * and both end in onActivityResult, which puts the finished file path into imgUrls and asks for
 * confirmation in addPhotoVideo. On confirmation uploadSequential sends each path in imgUrls to S3
 * through uploadFileToS3, stepping with a main-looper Handler that reacts to 200 and 401 messages.
 * Each finished upload adds a metadata entry to uploadFiles, and postUrls then reports that list
 * to the API. The page script can call back into the activity through the "Android" bridge to
 * delete an attachment or open the meeting setup. Successful uploads and deletions reload the page
 * by calling onResume.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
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
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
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
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.libs.Cropper.CropImage;
import com.jalrerex.noahmembers.libs.Cropper.CropImageView;
import com.jalrerex.noahmembers.libs.ImageResize.ImageResizer;
import com.jalrerex.noahmembers.libs.ImageResize.operations.ResizeMode;
import com.jalrerex.noahmembers.libs.MediaTranscoder;
import com.jalrerex.noahmembers.libs.format.MediaFormatStrategyPresets;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.DialogAction;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Future;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the extras "id", "serviceType" and "MEETING_LINK" from the starting intent; the upload
 * flow keeps its progress in the mutable fields below, so only one selection and upload batch
 * should run at a time.
 */
public class ServiceRequestDetails extends AppCompatActivity {

    /**
     * Media type code passed to getOutputMediaFileUri; it is the only type for which that method
     * creates a file, so any other value yields null.
     */
    public static final int MEDIA_TYPE_VIDEO = 5;
    /**
     * Serialises the uploadFiles metadata into the filesStr request field and formats values for
     * the debug logs.
     */
    Gson gson = new Gson();
    private static final String TAG = ServiceRequestDetails.class.getSimpleName();
    /**
     * USER_PREFERENCES holds TOKEN, M_COLOR, lang, MID and the P_P key cleared on creation;
     * DEV_PREFERENCES holds the IS_DEVELOPER flag read when building the page URL.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";

    /**
     * Service id from the "id" extra, defaulting to 0; it goes into the page URL, the delete and
     * upload request bodies and the meeting setup intent.
     */
    private int serviceId = 0;
    private String meetingLink = "";
    /**
     * Overwritten in onCreate by the "serviceType" extra with a default of 0; values 1 to 8 choose
     * the toolbar title, any other value leaves the title unchanged.
     */
    private int serviceType = 1;
    View noInternet;

    /**
     * URL of the page last loaded by serviceWebView, token included; shouldOverrideUrlLoading
     * takes its host as the app host when deciding where links open.
     */
    String url = "";

    SharedPreferences sharedPreferences, devSharedPreferences;
    SharedPreferences.Editor editor;
    ZDBHelper dbHelper = new ZDBHelper();

    /**
     * Bounding box in pixels for cropped images: an image wider than resizeWidth is scaled down to
     * fit inside resizeWidth by resizeHeight, keeping its aspect ratio.
     */
    int resizeWidth = 1024;
    int resizeHeight = 1024;


    Locale mylocale;
    /**
     * CAMERA is the request code of the video source chooser started in takeVideo, and
     * onActivityResult checks it before any image request code.
     */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * Permission request codes, one for each flow, so onRequestPermissionsResult can resume the
     * flow the user started once access is granted.
     */
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;
    private static final int MULTIPLE_PERMISSIONS_VIDEO = 10232;

    private Button joinMeeting;


    /**
     * Absolute path of the video being handled: set from the capture file in takeVideo, cleared on
     * a cancelled chooser, and finally set to the transcoded or original file queued for upload.
     */
    String fileUrl = "";
    /**
     * Temporary .mp4 target created for each transcoding run in onActivityResult; it stays null if
     * creating the temp file fails.
     */
    File file = null;
    /**
     * Largest video size in bytes allowed on the transcoding-failure path; -1 turns the size check
     * off.
     */
    private long maxFileSize = -1;


    /**
     * Absolute paths queued for the next S3 batch; each new selection replaces the list, and
     * uploadSequential resets it when a batch ends or is aborted.
     */
    List<String> imgUrls = new ArrayList<>();
    /**
     * Handler created for each batch in uploadSequential and passed to uploadFileToS3, which sends
     * it 200 after a completed upload and 401 after a failure.
     */
    Handler uploadHandler = null;
    /**
     * One JSON entry (path, name, extension, size) per file that reached S3; postUrls sends the
     * list and replaces it with an empty one after any response or failure.
     */
    List<JsonObject> uploadFiles = new ArrayList<>();

    // S3 => bucket and credentials
    CognitoCachingCredentialsProvider credentialsProvider;
    /**
     * File system path resolved from the chooser's content URI for the picked or recorded video;
     * it supplies the name for the temp file.
     */
    String realPath;
    /**
     * Target bucket for uploads; onCreate switches it to the local bucket when the developer check
     * passes.
     */
    String bucketName = "sample-live";


    private Uri mediaUri;

    /**
     * Handle of the running transcoding job, so the processing dialog's cancel button can stop it.
     */
    private Future<Void> mFuture;

    /**
     * Static name, fixed when the class is first loaded, so every call to getCaptureImageOutputUri
     * in that process gets the same file name.
     */
    public static String fileName = "sample-" + new Date().getTime() + ".mp4";

    /**
     * Index in imgUrls of the file being uploaded; uploadSequential sets it to 0 and the batch
     * handler increments it once per upload outcome.
     */
    int currentUploadingPosition = 0;
    /**
     * Attachment type chosen when the user confirms an upload (3 for a video, 1 for an image),
     * read later by postUrls.
     */
    int gAttachmentType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_request_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Database.initiate is called with this activity before any request helper runs in this
        // screen.
        Database.initiate(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // A missing "id" extra leaves serviceId at 0, which still goes into the page URL and every
        // request.
        serviceId = intent.getIntExtra("id", 0);
        serviceType = intent.getIntExtra("serviceType", 0);

        joinMeeting = findViewById(R.id.meeting_link);
        // May be null when the extra is absent; it is passed on unchanged to ServiceMeetingSetup.
        meetingLink = intent.getStringExtra("MEETING_LINK");
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, MODE_PRIVATE);
        // Clears the P_P preference each time the activity is created; commit writes
        // synchronously, and apply queues the same already-written change.
        editor = sharedPreferences.edit();
        editor.putString("P_P", "");
        editor.commit();
        editor.apply();

        // M_COLOR must hold a colour string that Color.parseColor accepts, such as "#RRGGBB"; the
        // same colour is applied to the toolbar and the status bar.
        String color = sharedPreferences.getString("M_COLOR", getString(R.string.default_color));
        toolbar.setBackgroundColor(Color.parseColor(color));

        try {
            Window window = ServiceRequestDetails.this.getWindow();

            // Drawing system bar backgrounds and clearing the translucent status flag are both
            // needed for setStatusBarColor to take effect, and that call exists only from Lollipop
            // on.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(color));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The saved label is matched exactly for the first two languages and by substring for the
        // next two; an empty or unknown label falls back to English.
        String lang = sharedPreferences.getString("lang", "");
        switch (lang) {
            case "हिंदी":
                mylocale = new Locale("hi");
                break;
            case "मराठी":
                mylocale = new Locale("mr");
                break;
            default:
                if (lang.contains("తెలుగు")) {
                    mylocale = new Locale("te");
                } else if (lang.contains("മലയാളം")) {
                    mylocale = new Locale("ml");
                } else {
                    mylocale = new Locale("en");
                }
                break;
        }
        // The locale is applied before setTitle below so that the title strings and every later
        // getString come from the chosen language.
        Locale.setDefault(mylocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = mylocale;
        res.updateConfiguration(conf, dm);
        // Telugu and Malayalam update the activity resources, the other languages the base context's
        String language = mylocale.getLanguage();
        if (language.equals("te") || language.equals("ml")) {
            getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
        } else {
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        }

        // Maps service types 1 to 8 onto their detail titles; type 0 (a missing extra) and unknown
        // types keep the layout's default title.
        switch (serviceType) {
            case 1:
                setTitle(getString(R.string.title_activity_funeral_Details));
                break;
            case 2:
                setTitle(getString(R.string.title_activity_baby_dedication_details));
                break;
            case 3:
                setTitle(getString(R.string.title_activity_house_dedication_details));
                break;
            case 4:
                setTitle(getString(R.string.title_activity_baptism_details));
                break;
            case 5:
                setTitle(getString(R.string.title_activity_vehical_dedication_details));
                break;
            case 6:
                setTitle(getString(R.string.title_activity_marraige_details));
                break;
            case 7:
                setTitle(getString(R.string.title_activity_engagement_details));
                break;
            case 8:
                setTitle(getString(R.string.title_activity_counselling_details));
                break;
        }
        // The no-internet view stays hidden until the WebView reports a loading error.
        noInternet = findViewById(R.id.no_internet);
        noInternet.setVisibility(View.GONE);

        // S3 Credentials
        String cognitoId = "YOUR_IDENTITY_POOL_ID";
        // Developer mode changes both the identity pool and the bucket; this has to run before the
        // credentials provider is built, since uploadFileToS3 reads both credentialsProvider and
        // bucketName.
        if (CommonHelper.checkIfDeveloper(this)) {
            Log.d(TAG, "CommonHelper.checkIfDeveloper");
            cognitoId = "YOUR_DEV_IDENTITY_POOL_ID";
            bucketName = "sample-local";
        }
        // One caching credentials provider serves every S3 client that uploadFileToS3 creates
        // during this activity's life.
        credentialsProvider = CommonHelper.cognitoCredentials(
                getApplicationContext(),
                cognitoId, // Identity Pool ID
                Regions.US_EAST_1 // Region
        );

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.service_details_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The pin item opens the photo/video choice, and the toolbar up arrow behaves like the
        // back button.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_pin:
                attachPhotoVideo();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Dialog item 0 starts the photo flow and item 1 the video flow through showPictureDialog;
     * closing the dialog without a choice does nothing.
     */
    private void attachPhotoVideo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.options_label));
        String[] options = {getString(R.string.content_dialog_upload_photo), getString(R.string.content_dialog_upload_video)};
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        uploadPhoto();
                        break;
                    case 1:
                        showPictureDialog();
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * Only the first grant result is checked, which corresponds to CAMERA as the first permission
     * in the requested arrays; on a grant the same step runs that would have run had access
     * already been held.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS_VIDEO:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takeVideo();
                }
                break;
            case MULTIPLE_PERMISSIONS_PHOTO:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CropImage.startPickImageActivity(this);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        serviceWebView();
    }

    /**
     * Builds the page URL, installs the JavaScript bridge and the navigation client, and starts
     * loading; calling it again reloads the page from scratch.
     */
    public void serviceWebView() {

        final WebView myWebView = (WebView) findViewById(R.id.marriage_details_view);
        myWebView.getSettings().setJavaScriptEnabled(true);


        // Developer mode here is read from IS_DEVELOPER in the developer preferences. For example,
        // service 42 with token abc gives appAPIUrl + "service/42?token=abc".
        if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
            url = getString(R.string.appAPIUrlLocal) + "service/" + serviceId + "?token=" + sharedPreferences.getString("TOKEN", "");
        } else {
            url = getString(R.string.appAPIUrl) + "service/" + serviceId + "?token=" + sharedPreferences.getString("TOKEN", "");
        }

        // Object exposed to page scripts as window.Android; only its @JavascriptInterface methods
        // can be called from JavaScript, and they run on a WebView thread, so each one hands its
        // work to the main thread.
        class JsObject {

            @JavascriptInterface
            public void delete(final String mediaId) {
                // mediaId must be a decimal integer string; anything else throws
                // NumberFormatException. The dialog is shown on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        deleteMedia(Integer.parseInt(mediaId));
                    }
                });
            }

            /**
             * Shows the join button and opens ServiceMeetingSetup with the service id and the
             * meeting link taken from the launch intent.
             */
            @JavascriptInterface
            public void openZoomMeeting() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        joinMeeting.setVisibility(View.VISIBLE);
                        Log.d(TAG, "run: openZoomMeeting:");
                        Intent intent = new Intent(ServiceRequestDetails.this, ServiceMeetingSetup.class);
                        intent.putExtra("serviceId", serviceId);
                        intent.putExtra("MEETING_LINK", meetingLink);
                        startActivity(intent);
                    }
                });
            }
        }


        // The bridge is added before loadUrl so scripts on the new page can reach it; each
        // onResume adds a fresh instance under the same name.
        myWebView.addJavascriptInterface(new JsObject(), "Android");

        // The views are switched back to the page here, so a reload after an error hides the
        // no-internet view again.
        myWebView.loadUrl(url);
        myWebView.setVisibility(View.VISIBLE);
        noInternet.setVisibility(View.GONE);

        // The token is left out of the log
        Log.d(TAG, url.substring(0, url.indexOf("?token=")));

        // Navigation rules for links followed inside the page; the client is set on every reload
        // together with the bridge.
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the dialer and links to other hosts open outside the app; the
                // rest keep loading inside the WebView.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // The host is taken from the activity's url field, not from the clicked link. For
                // example, on the API host a link to another host opens in an external app; when
                // the stored URL has no host, every link stays in the WebView.
                String appHost = Uri.parse(ServiceRequestDetails.this.url).getHost();
                if (appHost != null && !appHost.equals(Uri.parse(url).getHost())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            // Any reported loading error, including one for a single resource of the page, hides
            // the page and shows the no-internet view until the next reload.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                myWebView.setVisibility(View.GONE);
                noInternet.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Posts serviceId and attachmentId to services/mediaDelete; when no network is available
     * nothing is sent and no message is shown. The result comes back on an OkHttp thread, so every
     * dialog and toast change goes through runOnUiThread.
     */
    private void deleteMedia(int attachmentId) {


        final String deletingMessage = getString(R.string.deleting_media_message);
        if (new NetworkConnectivity(this).isNetworkAvailable()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("serviceId", serviceId);
                jsonObject.put("attachmentId", attachmentId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Call call;
            try {
                // A null call means the helper built no request, and then no progress dialog is
                // shown.
                call = dbHelper.formSubmit(this, "services/mediaDelete", jsonObject, "POST");
                if (call != null) {
                    // Indeterminate progress dialog that the user may cancel; cancelling only
                    // hides it and leaves the request running.
                    com.afollestad.materialdialogs.MaterialDialog.Builder addLocationDialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
                    addLocationDialogBuilder.content(deletingMessage + "");
                    addLocationDialogBuilder.progress(true, 0);
                    addLocationDialogBuilder.cancelable(true);
                    addLocationDialogBuilder.progressIndeterminateStyle(true);
                    final com.afollestad.materialdialogs.MaterialDialog addLocationDialog = addLocationDialogBuilder.show();

                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        Toast.makeText(ServiceRequestDetails.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The body is read once into a string, since an OkHttp response body
                            // can only be consumed a single time.
                            String data = response.body().string();
                            response.body().close();
                            Log.d(TAG + "FILE", data);
                            try {
                                final JSONObject jsonObj = new JSONObject(data);
                                // matches treats "success" as a regular expression over the whole
                                // value, so only the exact status "success" counts; on success the
                                // page is reloaded to drop the deleted item.
                                if (jsonObj.getString("status").matches("success")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addLocationDialog.dismiss();
                                            onResume(); // Reload service details
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                addLocationDialog.dismiss();
                                                CommonHelper.showError(ServiceRequestDetails.this, jsonObj.getString("errors"));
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
                                            addLocationDialog.dismiss();
                                            CommonHelper.showError(ServiceRequestDetails.this, "Something went wrong! Please restart the app and try again.");
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a single file straight to services/mediaUpload as a multipart request together with
     * the service id, service type and attachment type, using the same dialog and response
     * handling as deleteMedia.
     */
    private void uploadPhotovideo(File file, String filePath, int attachmentType) {
        String uploadingMessage = getString(R.string.adding_image_message);
        // Attachment type 3 marks a video; it changes the progress text and makes the file come
        // from filePath rather than the file argument.
        if (attachmentType == 3) {
            uploadingMessage = getString(R.string.adding_video_message);
        }
        if (new NetworkConnectivity(this).isNetworkAvailable()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("serviceId", serviceId);
                jsonObject.put("serviceType", serviceType);
                jsonObject.put("attachmentType", attachmentType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Videos are uploaded from their path, images from the given file
            File uploadFile = attachmentType == 3 ? new File(filePath) : file;
            Call call;
            try {
                // dbHelper.fileUpload builds the request; a null call skips the dialog and the
                // upload.
                call = dbHelper.fileUpload(this, "services/mediaUpload", jsonObject, uploadFile, "POST");
                if (call != null) {
                    com.afollestad.materialdialogs.MaterialDialog.Builder addLocationDialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
                    addLocationDialogBuilder.content("" + uploadingMessage);
                    addLocationDialogBuilder.progress(true, 0);
                    addLocationDialogBuilder.cancelable(true);
                    addLocationDialogBuilder.progressIndeterminateStyle(true);
                    final com.afollestad.materialdialogs.MaterialDialog addLocationDialog = addLocationDialogBuilder.show();

                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        Toast.makeText(ServiceRequestDetails.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String data = response.body().string();
                            response.body().close();
                            Log.d(TAG + "FILE", data);
                            try {
                                final JSONObject jsonObj = new JSONObject(data);
                                if (jsonObj.getString("status").matches("success")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addLocationDialog.dismiss();
                                            onResume(); // Reload service details
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                addLocationDialog.dismiss();
                                                CommonHelper.showError(ServiceRequestDetails.this, jsonObj.getString("errors"));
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
                                            addLocationDialog.dismiss();
                                            CommonHelper.showError(ServiceRequestDetails.this, "Something went wrong! Please restart the app and try again.");
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the video flow: CheckPermission asks for camera and storage access under the video
     * request code, and the answer arrives in onRequestPermissionsResult. When access is already
     * held the chooser opens at once.
     */
    private void showPictureDialog() {

        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        CheckPermission checkPermission = new CheckPermission(this, MULTIPLE_PERMISSIONS_VIDEO);
        checkPermission.multiProcess(permissions);
        if (checkPermission.hasPermissions(this, permissions)) {
            takeVideo();
        } else if (checkPermission.isDNDOn()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonHelper.openAppSettingsPage(ServiceRequestDetails.this);
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(ServiceRequestDetails.this);
                builder.setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton("Go to Settings", dialogClickListener)
                        .setNegativeButton("Cancel", null).create().show();
            }
        }
    }

    /**
     * Same permission handling as showPictureDialog, but under the photo request code, and it
     * opens the crop library's image picker once access is held.
     */
    private void uploadPhoto() {
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        CheckPermission checkPermission = new CheckPermission(this, MULTIPLE_PERMISSIONS_PHOTO);
        checkPermission.multiProcess(permissions);
        if (checkPermission.hasPermissions(this, permissions)) {
            CropImage.startPickImageActivity(this);
        } else if (checkPermission.isDNDOn()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonHelper.openAppSettingsPage(ServiceRequestDetails.this);
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(ServiceRequestDetails.this);
                builder.setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton("Go to Settings", dialogClickListener)
                        .setNegativeButton("Cancel", null).create().show();
            }
        }
    }

    /**
     * Creates a VID_ temp file and resolves its path; when no path can be resolved, for example
     * because getOutputMediaFileUri returned null, a toast is shown and no chooser opens.
     */
    private void takeVideo() {
        mediaUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO);
        fileUrl = CommonHelper.getPath(this, mediaUri);

        if (fileUrl == null) {
            Toast.makeText(this, "There was a problem accessing your device's external storage", Toast.LENGTH_LONG).show();
        } else {

            // ListManipulations
            List<Intent> intents = new ArrayList<>();
            PackageManager packageManager = getPackageManager();
            intents.addAll(getCameraIntents(this, packageManager));
            List<Intent> galleryIntents = getGalleryIntents(packageManager, Intent.ACTION_GET_CONTENT);
            if (galleryIntents.size() == 0) {
                // if no intents found for get-content try pick intent action
                galleryIntents = getGalleryIntents(packageManager, Intent.ACTION_PICK);
            }
            intents.addAll(galleryIntents);


            Intent target;
            // The last intent becomes the chooser target and the rest are shown as extra entries.
            // For example, [capture, galleryA, galleryB] gives target galleryB and extra entries
            // [capture, galleryA]; an empty list gives a bare Intent.
            if (intents.isEmpty()) {
                target = new Intent();
            } else {
                target = intents.get(intents.size() - 1);
                intents.remove(intents.size() - 1);
            }


            Intent chooserIntent = Intent.createChooser(target, "Select Source");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[]{}));
            // The result returns to onActivityResult under the CAMERA request code.
            startActivityForResult(chooserIntent, CAMERA);
        }

    }

    /**
     * Reports the finished S3 uploads to services/mediaUpload: filesStr holds the uploadFiles
     * array as a JSON string, for example
     * [{"path":"ServiceRequest/7/<hash>/a.mp4","name":"a.mp4","extension":...,"size":1234}], next
     * to attachmentType and serviceId.
     */
    private void postUrls() {
        Log.d(TAG + "S3UP", "FILES");
        Log.d(TAG + "S3UP", gson.toJson(uploadFiles));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("filesStr", gson.toJson(uploadFiles));
            jsonObject.put("attachmentType", gAttachmentType);
            jsonObject.put("serviceId", serviceId);

            Call call = dbHelper.formSubmit(this, "services/mediaUpload", jsonObject, "POST");
            Log.d(TAG, "addDATA: " + gson.toJson(jsonObject));
            if (call != null) {
                Log.d(TAG, "call: " + gson.toJson(jsonObject));
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(TAG, "onFailure");
                        // On a network failure the collected metadata is dropped, so those S3
                        // objects are not reported to the API.
                        call.cancel();
                        uploadFiles = new ArrayList<>();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String data = response.body().string();
                        Log.d(TAG + "POSTURLDATA", data);
                        response.body().close();
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // The list is emptied after any parsed response, whether or not the
                            // status is success; only success reloads the page.
                            uploadFiles = new ArrayList<>();
                            if (jsonObject.getString("status").matches("success")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reload service details
                                        onResume();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs one upload batch over imgUrls on the main thread: with no network nothing happens,
     * otherwise a progress dialog the user cannot cancel is shown while files go to S3 one after
     * another.
     */
    private void uploadSequential() {
        currentUploadingPosition = 0;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (new NetworkConnectivity(ServiceRequestDetails.this).isNetworkAvailable()) {
                    View addPhotoView = getLayoutInflater().inflate(R.layout.file_upload_progress_layout, null);
                    final TextView filesIndicator = (TextView) addPhotoView.findViewById(R.id.uploads_header);
                    com.afollestad.materialdialogs.MaterialDialog.Builder addPhotoDialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(new ContextThemeWrapper(ServiceRequestDetails.this, R.style.AppTheme));
                    addPhotoDialogBuilder.customView(addPhotoView, true);
                    addPhotoDialogBuilder.cancelable(false);
                    final com.afollestad.materialdialogs.MaterialDialog uploadingFileDialog = addPhotoDialogBuilder.build();
                    uploadingFileDialog.show();
                    if (imgUrls.size() > 0) {
                        // Each message reports the outcome of the upload at
                        // currentUploadingPosition, and the position is incremented first. For
                        // example, with two files: the first completes, the position becomes 1,
                        // which is not 2, so code 200 starts imgUrls[1]; the second completes, the
                        // position becomes 2, and postUrls runs.
                        uploadHandler = new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message inputMessage) {
                                currentUploadingPosition++;
                                Log.d(TAG + "MULTI", "POSITION => " + currentUploadingPosition);
                                // The end-of-batch check runs before the message code is read, so
                                // a 401 for the last file also leads to postUrls with whatever
                                // entries uploadFiles holds.
                                if (imgUrls.size() == currentUploadingPosition) {
                                    imgUrls = new ArrayList<>();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadingFileDialog.dismiss();
                                            Log.d(TAG, "Calling postUrls: ");
                                            postUrls();
                                        }
                                    });
                                } else {
                                    switch (inputMessage.what) {
                                        // Code 200 starts the next file; the indicator text is
                                        // 1-based, so position 1 of 3 reads "Uploading 2 out of 3
                                        // file(s)...".
                                        case 200:
                                            try {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + imgUrls.size() + " file(s)...");
                                                    }
                                                });


                                                if (imgUrls.get(currentUploadingPosition) != null) {
                                                    File file = new File(imgUrls.get(currentUploadingPosition));
                                                    Log.d(TAG, "handleMessage: ===>" + file.getAbsolutePath());
                                                    uploadFileToS3(file.getAbsolutePath(), uploadHandler, uploadingFileDialog, file.getName(), addPhotoView);
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        // A failure before the last file ends the batch early: the
                                        // rest of the queue is dropped, any files already uploaded
                                        // are reported through postUrls, and with none the page is
                                        // just reloaded.
                                        case 400:
                                        case 401:
                                            imgUrls = new ArrayList<>();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    uploadingFileDialog.dismiss();
                                                    if (uploadFiles.size() > 0) {
                                                        Log.d(TAG, "UploadSize==>: " + uploadFiles.size());
                                                        postUrls();
                                                    } else {
                                                        onResume(); // Reload service details
                                                    }
                                                }
                                            });
                                            break;
                                    }
                                }

                            }
                        };
                        // The first upload starts on a background thread; all later ones start
                        // from the handler on the main looper after the previous file's outcome
                        // arrives.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG + ":MULTI", "STEP 3");
                                try {
                                    Log.d(TAG + ":MULTI", "STEP 4 => " + currentUploadingPosition);
                                    File file = new File(imgUrls.get(currentUploadingPosition));
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + imgUrls.size() + " file(s)...");
                                        }
                                    });
                                    uploadFileToS3(file.getAbsolutePath(), uploadHandler, uploadingFileDialog, file.getName(), addPhotoView);
                                } catch (Exception e) {
                                    Log.d(TAG + ":MULTI", "STEP E 1");
                                    Log.d(TAG + ":MULTI", "ERRRRRRRRR");
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CommonHelper.showErrorPopup(ServiceRequestDetails.this, "Something went wrong! Please try again");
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
     * Asks the user to confirm the upload. The dialog reads only attachmentType, because the paths
     * to upload are already in imgUrls; confirming stores the type for postUrls and starts the
     * batch.
     */
    public void addPhotoVideo(final File file, final String channelImg, final int attachmentType) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ServiceRequestDetails.this);
        // Attachment type 3 is a video, anything else an image
        if (attachmentType == 3) {
            alertDialog.setTitle(getString(R.string.upload_media) + " " + getString(R.string.video_label));
        } else {
            alertDialog.setTitle(getString(R.string.upload_media) + " " + getString(R.string.image_label));
        }


        alertDialog.setPositiveButton(getString(R.string.upload_label), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                gAttachmentType = attachmentType;
                uploadSequential();
            }
        });
        alertDialog.setNegativeButton(getString(R.string.dialog_option_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.create().show();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult-RESULTCODE: " + resultCode + " " + requestCode);
        if (data != null) {
            Log.d(TAG, "onActivityResult-intendata-" + data.toString() + "-");
        }
        // Handles the video chooser result. Every result code except RESULT_CANCELED is
        // treated as a picked or recorded video, which is transcoded into a temporary .mp4 before
        // upload.
        if (requestCode == CAMERA) {
            // A cancelled chooser clears the pending video path and ends the flow.
            if (resultCode == RESULT_CANCELED) {
                fileUrl = "";
            } else {
                // data must be non-null here, since both the path and the descriptor come from its
                // content URI.
                realPath = CommonHelper.getAbsoluteFilePath(this, data.getData());
                File originalFile = new File(realPath);
                // The original file's base name becomes the temp file prefix, and
                // File.createTempFile needs at least three characters for it.
                String originalName = CommonHelper.getOnlyName(originalFile.getName());
                File tempFolder = CommonHelper.getTempFolder();
                ContentResolver resolver = this.getContentResolver();
                ParcelFileDescriptor parcelFileDescriptor = null;
                try {
                    Log.d(TAG, gson.toJson(data.getData()));
                    // The source is opened read-only; when the content provider cannot open it, a
                    // toast is shown and nothing is transcoded.
                    parcelFileDescriptor = resolver.openFileDescriptor(data.getData(), "r");
                    Log.d(TAG, "" + parcelFileDescriptor.getFileDescriptor());
                } catch (FileNotFoundException e) {
                    Log.w("Could not open '" + data.getDataString() + "'", e);
                    Toast.makeText(this, getString(R.string.file_not_found_message), Toast.LENGTH_LONG).show();
                    return;
                }

                try {
                    // When creating the temp file fails, file keeps its earlier value, which is
                    // null on a first run.
                    file = File.createTempFile(originalName, ".mp4", tempFolder);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                final File finalFile = file;
                final com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this);
                // Determinate progress from 0 to 100 that only the Cancel button can close.
                dialogBuilder.progress(false, 100, true);
                dialogBuilder.canceledOnTouchOutside(false);
                dialogBuilder.cancelable(false);
                dialogBuilder.title(getString(R.string.processing_message));
                dialogBuilder.negativeText(getString(R.string.dialog_option_cancel));
                dialogBuilder.onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                        // mFuture is assigned when transcoding starts, right after the dialog is
                        // shown, so cancelling stops the running job, and its listener then gets
                        // onTranscodeCanceled.
                        mFuture.cancel(true);
                        dialog.dismiss();

                    }
                });

                final com.afollestad.materialdialogs.MaterialDialog dialog = dialogBuilder.build();
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                final ParcelFileDescriptor sourceDescriptor = parcelFileDescriptor;

                // Start time for the duration logged when transcoding completes.
                final long startTime = SystemClock.uptimeMillis();
                Log.d(TAG, "transcoding into " + file);
                Log.d(TAG, "transcoding into " + fileDescriptor.toString());

                MediaTranscoder.Listener listener = new MediaTranscoder.Listener() {
                    @Override
                    public void onTranscodeProgress(double progress) {
                        // Progress arrives as a fraction, so 0.37 becomes 37 on the dialog's 0 to
                        // 100 scale.
                        dialog.setProgress((int) (progress * 100));
                        Log.d(TAG, "====> " + "onTranscodeProgress " + progress);
                    }

                    @Override
                    public void onTranscodeCompleted() {
                        closeDescriptor(sourceDescriptor);
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.d(TAG, "transcoding took " + (SystemClock.uptimeMillis() - startTime) + "ms");
                        Log.d(TAG, "New File size => " + CommonHelper.humanReadableByteCount(finalFile.length(), true));
                        Log.d(TAG, "New File path => " + finalFile.getAbsolutePath());

                        Uri sourceUri = data.getData();
                        fileUrl = finalFile.getAbsolutePath();
                        Log.d(TAG, "coming in Camera " + fileUrl);
                        Log.d(TAG, "fileUrl==> C" + fileUrl);
                        imgUrls = new ArrayList<>();
                        imgUrls.add(fileUrl);
                        Log.d(TAG, "onTranscodeFailed: ImgUrlSize==>" + imgUrls.size());
                        Log.d(TAG, "onTranscodeFailed: ImgUrl ==>" + imgUrls.get(0));
                        addPhotoVideo(new File("", ""), fileUrl, 3);
                    }

                    @Override
                    public void onTranscodeCanceled() {
                        closeDescriptor(sourceDescriptor);
                        dialog.dismiss();
                        try {
                            finalFile.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onTranscodeFailed(Exception exception) {
                        closeDescriptor(sourceDescriptor);
                        dialog.dismiss();
                        Log.d(TAG, "transcoding into " + finalFile);
                        exception.printStackTrace();

                        Uri sourceUri = data.getData();
                        String filepath = sourceUri.toString();
                        File sourcefile = new File(filepath);
                        String absoluteFilePath = CommonHelper.getAbsoluteFilePath(ServiceRequestDetails.this, sourceUri);
                        Log.d(TAG, "File Path => " + absoluteFilePath);
                        File audioVideoFile = new File(absoluteFilePath);
                        Log.d(TAG, "File Size => " + audioVideoFile.length());
                        Uri contentURI = data.getData();
                        fileUrl = CommonHelper.getAbsoluteFilePath(ServiceRequestDetails.this, contentURI);
                        Log.d(TAG, "coming in Camera " + fileUrl);
                        imgUrls = new ArrayList<>();
                        imgUrls.add(fileUrl);
                        Log.d(TAG, "onTranscodeFailed: ImgUrlSize==>" + imgUrls.size());
                        Log.d(TAG, "onTranscodeFailed: ImgUrl ==>" + imgUrls.get(0));
                        addPhotoVideo(new File("", ""), fileUrl, 3);
                        // With maxFileSize at -1 no size toast appears; otherwise a source larger
                        // than the limit adds a toast, shown after the confirmation dialog has
                        // already opened.
                        if (maxFileSize != -1) {
                            if (maxFileSize < audioVideoFile.length()) {
                                Toast.makeText(ServiceRequestDetails.this, "supports file sizes of upto " + CommonHelper.humanReadableByteCount(maxFileSize, true), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                    }
                };

                dialog.show();
                // Transcoding runs asynchronously into the temp file with the 720p preset, and its
                // outcome arrives only through the listener above.
                mFuture = MediaTranscoder.getInstance().transcodeVideo(fileDescriptor, finalFile.getAbsolutePath(),
                        MediaFormatStrategyPresets.createAndroid720pStrategy(2500000, 196000, 1), listener);
            }
        } else if (resultCode == RESULT_OK) {
            // Image results are handled only for RESULT_OK; the picker result starts the crop
            // screen, and the crop result is resized, re-encoded and queued.
            Log.d("INSIDE OK", "");

            // inJustDecodeBounds makes decodeFile fill in only outWidth and outHeight without
            // allocating pixels.
            BitmapFactory.Options dbo = new BitmapFactory.Options();
            dbo.inJustDecodeBounds = true;
            if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
                Log.d("INSIDE PICK_IMAGE_", "CHOOSER_REQUEST_CODE");
                Log.d("REQUESTCODEISTHIS1", ": " + requestCode);
                // The picked image opens in the crop screen with guidelines, a minimum crop of 300
                // by 300, and a 1:1 starting ratio that the user may change.
                Uri imageUri = CropImage.getPickImageResultUri(this, data);
                // start cropping activity for pre-acquired image saved on the device
                CropImage.activity(imageUri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setMinCropResultSize(300, 300)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setAutoZoomEnabled(false)
                        .setScaleType(CropImageView.ScaleType.FIT_CENTER)
                        .setAspectRatio(1, 1)
                        .setFixAspectRatio(false)
                        .start(this);
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                Log.d("INSIDE CROP_IMAGE_", "ACTIVITY_REQUEST_CODE");
                Log.d("REQUESTCODEISTHIS2", ": " + requestCode);
                // The crop result carries the output URI on success and an error otherwise.
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                Uri resultUri;
                if (resultCode != CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Log.d("INSIDE IF CROP_IMAGE_", "ACTIVITY_RESULT_ERROR_CODE");
                    resultUri = result.getUri();
                    File file = new File(resultUri.getPath());
                    // The pixels come from CommonHelper.checkImageRotation, while the size used
                    // for scaling comes from the bounds-only decode of the same file.
                    Bitmap bitmap = CommonHelper.checkImageRotation(this, file.getAbsolutePath());
                    BitmapFactory.decodeFile(file.getAbsolutePath(), dbo);
                    double rWidth = 0;
                    double rHeight = 0;
                    int height = dbo.outHeight;
                    int width = dbo.outWidth;
                    double rRatio;
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Scaling happens only when the width exceeds the limit, by the smaller of the
                    // two ratios. For example, 2048x1536 gives 0.5 and about 0.667, so 0.5 wins
                    // and the result is 1024x768; an 800x2000 image is left as it is.
                    if (width > resizeWidth) {
                        rWidth = (double) resizeWidth / width;

                        rHeight = (double) resizeHeight / height;
                        if (rWidth > rHeight) {
                            rRatio = rHeight;
                        } else {
                            rRatio = rWidth;
                        }
                        bitmap = ImageResizer.resize(bitmap, (int) (width * rRatio), (int) (height * rRatio), ResizeMode.FIT_TO_WIDTH);
                    }
                    // The bitmap is re-encoded as JPEG at quality 90 into memory before any file
                    // is chosen for it.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                    File imgFile = null;
                    try {
                        imgFile = createImageFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // When createImageFile throws, the JPEG is written over the crop output file
                    // itself.
                    File finalImageFile = null;
                    if (imgFile != null) {
                        finalImageFile = imgFile;
                    } else {
                        finalImageFile = file;
                    }


                    try {
                        try (FileOutputStream out = new FileOutputStream(finalImageFile.getAbsolutePath())) {
                            stream.writeTo(out);
                        }
                        file.delete();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Uri nfileUri = Uri.fromFile(finalImageFile);
                    // The saved image becomes the only queued path and is confirmed as attachment
                    // type 1.
                    imgUrls = new ArrayList<>();
                    imgUrls.add(finalImageFile.getAbsolutePath());

                    // Upload Photo
                    addPhotoVideo(finalImageFile, "", 1);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Log.d("INSIDE else CROP_IMAGE_", "ACTIVITY_RESULT_ERROR_CODE");
                    Exception error = result.getError();


                }
            }

        }
    }

    /**
     * Closes the source descriptor on every transcoding outcome; an IOException is only logged.
     */
    private void closeDescriptor(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Create a File for saving an image
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name follows the pattern JODI_yyyyMMdd_HHmmss.jpg in the root of external storage;
        // only the File object is built here, and the file itself appears when the
        // FileOutputStream opens it. Two images saved within the same second get the same name.
        String imageFileName = "JODI_" + timeStamp + ".jpg";
        File image = new File(Environment.getExternalStorageDirectory(), imageFileName);
        Log.d("INSIDE NEW", ": DIR " + image.getAbsolutePath().toString());
        return image;
    }

    /**
     * Returns a file URI for a new temp video file in the app's external Pictures directory, or
     * null when storage is not mounted, when the type is not MEDIA_TYPE_VIDEO, or when creating
     * the file fails.
     */
    private Uri getOutputMediaFileUri(int mediaType) {
        if (isExternalStorageAvailable()) {
            File mediaStorageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            // Create a media file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            if (mediaType == MEDIA_TYPE_VIDEO) {
                String prefixName = "VID_" + timeStamp;
                String postFix = ".mp4";
                try {
                    // createTempFile puts random digits between the VID_timestamp prefix and the
                    // .mp4 suffix, so two calls in the same second still get distinct files.
                    File mFile = File.createTempFile(prefixName, postFix, mediaStorageDir);
                    Log.i(TAG, "File:" + Uri.fromFile(mFile));
                    return Uri.fromFile(mFile);
                } catch (IOException e) {
                    Log.e(TAG, "Error createing file" + mediaStorageDir.getAbsolutePath() + prefixName + postFix);
                    return null;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * True only for the MEDIA_MOUNTED state; read-only and unmounted states count as unavailable.
     */
    private boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Get the intents for capturing a video with the camera.
     *
     * @param packageManager package manager of the device
     */
    public static List<Intent> getCameraIntents(@NonNull Context context, @NonNull PackageManager packageManager) {

        // Returns a list holding just one implicit ACTION_VIDEO_CAPTURE intent, so the chooser
        // lets the system pick the camera app.
        List<Intent> allIntents = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        allIntents.add(captureIntent);
        return allIntents;
    }

    /**
     * Get URI of the video file in the external cache directory.
     *
     * @param context used to access the external cache directory.
     */
    public static Uri getCaptureImageOutputUri(@NonNull Context context) {
        // Returns null when the external cache directory is unavailable; otherwise the URI always
        // names the same static fileName in it.
        Uri outputFileUri = null;
        File getImage = context.getExternalCacheDir();
        if (getImage != null) {
            outputFileUri = Uri.fromFile(new File(getImage.getPath(), fileName));
        }


        return outputFileUri;
    }

    /**
     * Get all Gallery intents for getting a video from one of the apps of the device that handle
     * videos.
     */
    public static List<Intent> getGalleryIntents(@NonNull PackageManager packageManager, String action) {
        List<Intent> intents = new ArrayList<>();
        // The action is compared by reference, so only the Intent.ACTION_GET_CONTENT constant
        // itself, as takeVideo passes it, selects the bare intent; any other action is aimed at
        // the external video content URI.
        Intent galleryIntent = action == Intent.ACTION_GET_CONTENT ?
                new Intent(action) :
                new Intent(action, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("video/*");
        List<ResolveInfo> listGallery = packageManager.queryIntentActivities(galleryIntent, 0);
        // Each matching activity gets its own copy of the intent with an explicit component and
        // package, so the chooser lists every app separately; with no match the list is empty.
        for (ResolveInfo res : listGallery) {
            Intent intent = new Intent(galleryIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            intents.add(intent);
        }

        return intents;
    }


    public void uploadFileToS3(String photoUrl, final Handler newHandler, final com.afollestad.materialdialogs.MaterialDialog dialog, final String name, final View view) {
        // Builds the object key from the member id, an md5 of the current millisecond and the file
        // name. For example, MID 7 and VID.mp4 give "ServiceRequest/7/<md5>/VID.mp4", so files
        // with the same name in later uploads do not overwrite each other.
        final String mUserKey = "ServiceRequest/" + sharedPreferences.getInt("MID", 0) + "/" + CommonHelper.md5(new Date().getTime() + "") + "/" + name;
        final TextView uploadTitle = view.findViewById(R.id.uploads_indicator);
        final TextView progressValues = view.findViewById(R.id.progress_values);
        final ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        final TextView progressPercentage = view.findViewById(R.id.process_percent);
        // Progress views are reset on the main thread, because the first upload of a batch is
        // started from a background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(0);
                progressPercentage.setText("");
                progressValues.setText("Initializing upload...");
                uploadTitle.setText("Uploading " + name);
            }
        });
        // Three retries, 501000 ms connection and socket timeouts, and HTTPS only, for long
        // uploads over slow networks.
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setMaxErrorRetry(3);
        configuration.setConnectionTimeout(501000);
        configuration.setSocketTimeout(501000);
        configuration.setProtocol(Protocol.HTTPS);
        Log.d(TAG + "S3UP", mUserKey);
        Log.d(TAG + "S3UP", bucketName);
        // Region us-east-1 with S3 transfer acceleration switched on, then
        // CommonHelper.useS3Endpoint is applied to the same client.
        AmazonS3Client s3 = new AmazonS3Client(credentialsProvider, Region.getRegion(Regions.fromName("us-east-1")), configuration);
        s3.setRegion(Region.getRegion(Regions.fromName("us-east-1")));
        S3ClientOptions options = S3ClientOptions.builder().setAccelerateModeEnabled(true).build();
        s3.setS3ClientOptions(options);
        CommonHelper.useS3Endpoint(this, s3);
        TransferUtility transferUtility = new TransferUtility(s3, getApplicationContext());
        // Starts the upload of the local file to bucketName under the key built above; progress
        // and the result come only through the listener.
        TransferObserver download = transferUtility.upload(bucketName, mUserKey, new File(photoUrl));
        // Creates the shared network-loss handler that the transfer library uses to pause and
        // resume transfers when connectivity changes.
        TransferNetworkLossHandler.getInstance(this);
        download.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                Message completeMessage;
                // A completed transfer records the file's metadata in uploadFiles before telling
                // the batch handler, so postUrls sees every finished file; intermediate states
                // send nothing.
                if (state.equals(TransferState.COMPLETED)) {
                    Log.d(TAG + "S3UP", "UPLOADED SUCCESSFULLY");
                    JsonObject media = new JsonObject();
                    final File file2read = new File(photoUrl);
                    media.addProperty("path", mUserKey);
                    media.addProperty("name", file2read.getName());
                    media.addProperty("extension", CommonHelper.getExtensionFromName(name));
                    media.addProperty("size", file2read.length());
                    uploadFiles.add(media);
                    completeMessage = newHandler.obtainMessage();
                    completeMessage.what = 200;
                    completeMessage.sendToTarget();
                } else if (state.equals(TransferState.FAILED)) {
                    completeMessage = newHandler.obtainMessage();
                    completeMessage.what = 401;
                    completeMessage.sendToTarget();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Log.d(TAG + "S3UP", "ID => " + id + " |||| bytesCurrent => " + bytesCurrent + " |||| bytesTotal => " + bytesTotal);
                // Float division gives a percentage, so 512000 of 2048000 bytes is 25.0; with
                // bytesTotal 0 the result is NaN, and Math.round turns that into 0.
                float percentage = (float) bytesCurrent / bytesTotal * 100;
                // The value logged here uses integer division, so it reads 0.0 until the transfer
                // is complete.
                Log.d(TAG + "S3UP", "DIVISION => " + (float) (bytesCurrent / bytesTotal));
                Log.d(TAG + "S3UP", "onProgressChanged => " + percentage);

                // Math.round returns a whole number, but storing it in a float makes the label
                // read, for example, "25.0%".
                float roundOffPercentage = Math.round(percentage);
                progressValues.setText(CommonHelper.humanReadableByteCount(bytesCurrent, true) + "/" + CommonHelper.humanReadableByteCount(bytesTotal, true));
                progressBar.setProgress((int) roundOffPercentage);
                progressPercentage.setText(roundOffPercentage + "%");

            }

            @Override
            public void onError(int id, Exception ex) {
                // Handle errors
                Log.d(TAG + "S3UP", "ERROR 1");
                Log.d(TAG + "S3UP", "" + ex.getMessage());
                ex.printStackTrace();
                // An error is reported to the batch handler like a FAILED state, with code 401, so
                // the batch ends as described in uploadSequential.
                Message completeMessage = newHandler.obtainMessage();
                completeMessage.what = 401;
                completeMessage.sendToTarget();
            }

        });
    }
}
