/*
 * Collects and sends a praise report for the member whose ID is stored in preferences, after
 * filling name, phone, email and location from the local Database. A report may carry one video,
 * picked from the gallery or recorded, and up to five images picked with Pix; onActivityResult
 * keeps their paths in selectedVideo and selectedImages. Without media the form goes straight to
 * praiseReport/create. With media, uploadSequential uploads the videos, then the images, to S3 one
 * at a time, advanced by Handler messages 200 and 401 from the transfer listeners. Finished
 * uploads add metadata to uploadVideoFiles or uploadFiles, which postUrls sends with the form and
 * then resets.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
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
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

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
import com.bumptech.glide.Glide;
import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nex3z.flowlayout.FlowLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Future;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PraiseReport extends AppCompatActivity {
    /**
     * Request code passed to Pix.start by both image-picking paths and matched in
     * onActivityResult, where the result must also be RESULT_OK before the returned paths are
     * read.
     */
    private static final int IMAGES_MULTI_SELECT = 10222;
    /**
     * Request code given to CheckPermission in showPictureDialog; onRequestPermissionsResult
     * matches it to reopen the video source dialog once the first permission is granted.
     */
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;
    private static final String TAG = PraiseReport.class.getSimpleName();
    /**
     * Preferences file read here for the theme colour M_COLOR, the member ID MEM_ID, the language
     * settings CONTENT_LANGUAGE and lang, and MID, which becomes a folder in every upload key.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    public static final int REQUEST_TAKE_VIDEO = 1;
    public static final int REQUEST_PICK_VIDEO = 3;
    /**
     * getOutputMediaFileUri creates a file for MEDIA_TYPE_VIDEO alone; this image type, like any
     * other value, makes it return null.
     */
    public static final int MEDIA_TYPE_IMAGE = 4;
    public static final int MEDIA_TYPE_VIDEO = 5;
    /**
     * Returns the text after the last dot, or the whole name when there is no dot, because
     * lastIndexOf gives -1 and the start becomes 0. Example: "clip.final.mp4" gives "mp4", "clip"
     * gives "clip", and "clip." gives an empty string.
     */
    public static String getFileExt(String fileName) {
        return fileName.substring((fileName.lastIndexOf(".") + 1), fileName.length());
    }
    /**
     * Set by takeVideo to the file URI from getOutputMediaFileUri, or to null when external
     * storage is not mounted.
     */
    private Uri mediaUri;
    private Future<Void> mFuture;
    /**
     * Name shown from the database. Both payloads read this text and the EditText contents at send
     * time, so any edits made to the editable fields are what gets sent.
     */
    TextView memberName;
    EditText memberNumber, memberEmail, memberLocation;
    EditText feedbackContent;
    Button sendFeedback;
    SharedPreferences sharedPreferences;
    TextView selected_video;
    LinearLayout video_container;
    VideoView recordVideo;
    ImageButton playButton;
    String realPath;
    File file = null;
    /**
     * Counts taps on the video area; the value is only written to the log.
     */
    int cnt = 0;
    private long maxFileSize = -1;
    /**
     * Converts density-independent pixels to pixels using the screen metrics; at a density of 2.0,
     * 5 dp gives 10.0 px. Callers cast the result to int, which drops any fraction.
     */
    private float dpToPx(float valueInDp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }
    /**
     * Image cap used by the picker paths. The photos click asks Pix for remainingCount minus the
     * images already chosen, so with 2 chosen Pix allows 3 more.
     */
    int remainingCount = 5;
    /**
     * Holds one thumbnail per selected image; onActivityResult removes all of them and rebuilds
     * them from the full list after each pick.
     */
    FlowLayout imagesContainer;
    LinearLayout photosContainer;
    TextView selectedPhotos;
    /**
     * Shown once at least one image is selected. Tapping it empties the image list and the
     * thumbnails, then hides itself.
     */
    TextView clearPhotos;
    /*       Member data       */
    int memberId = 0;
    Members member = new Members();
    /**
     * Builds the OkHttp Call for praiseReport/create in both send paths; the callers enqueue it
     * themselves.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    Gson gson = new Gson();
    /*        GALLERY       */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * Reapplies the locale from the string preference lang on an orientation change, so the chosen
     * language survives the resource refresh. Both branches run the same mapping; orientation
     * values other than portrait and landscape leave the locale as it is.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: {
                // With no stored label, the default empty string matches nothing and falls through
                // to English. Hindi and Marathi labels must match exactly, while the Telugu and
                // Malayalam checks use contains, so a label with extra text around the native name
                // still matches.
                String lang = sharedPreferences.getString("lang", "");
                // Telugu and Malayalam refresh the activity resources a second time instead of the base context's
                boolean updateBaseContext = true;
                if(lang.equals("हिंदी"))
                {
                    mylocale = new Locale("hi");
                }
                else if(lang.equals("मराठी"))
                {
                    mylocale = new Locale("mr");
                }
                else if(lang.contains("తెలుగు"))
                {
                    mylocale = new Locale("te");
                    updateBaseContext = false;
                }
                else if(lang.contains("മലയാളം"))
                {
                    mylocale = new Locale("ml");
                    updateBaseContext = false;
                }
                else {
                    mylocale = new Locale("en");
                }
                // Locale.setDefault changes the process-wide default, and the configuration update
                // makes later getString calls on these resources return the strings for mylocale.
                Locale.setDefault(mylocale);
                Configuration configuration = getResources().getConfiguration();
                configuration.locale = mylocale;
                getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
                if (updateBaseContext) {
                    getBaseContext().getResources().updateConfiguration(configuration,
                            getBaseContext().getResources().getDisplayMetrics());
                } else {
                    getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
                }
                break;
            }
            // Same steps as the portrait branch. A change to one branch without the other would
            // make the language depend on how the device is held.
            case Configuration.ORIENTATION_LANDSCAPE: {
                String lang = sharedPreferences.getString("lang", "");
                // Telugu and Malayalam refresh the activity resources a second time instead of the base context's
                boolean updateBaseContext = true;
                if(lang.equals("हिंदी"))
                {
                    mylocale = new Locale("hi");
                }
                else if(lang.equals("मराठी"))
                {
                    mylocale = new Locale("mr");
                }
                else if(lang.contains("తెలుగు"))
                {
                    mylocale = new Locale("te");
                    updateBaseContext = false;
                }
                else if(lang.contains("മലയാളം"))
                {
                    mylocale = new Locale("ml");
                    updateBaseContext = false;
                }
                else {
                    mylocale = new Locale("en");
                }
                Locale.setDefault(mylocale);
                Configuration configuration1 = getResources().getConfiguration();
                configuration1.locale = mylocale;
                getResources().updateConfiguration(configuration1, getResources().getDisplayMetrics());
                if (updateBaseContext) {
                    getBaseContext().getResources().updateConfiguration(configuration1,
                            getBaseContext().getResources().getDisplayMetrics());
                } else {
                    getResources().updateConfiguration(configuration1, getResources().getDisplayMetrics());
                }
                break;
            }
        }
    }
    /**
     * Most recently chosen locale, written by onCreate from CONTENT_LANGUAGE and by
     * onConfigurationChanged from lang.
     */
    Locale mylocale;
    /**
     * Builds the form: sets the layout and colours, applies the language, loads the member and
     * registers the click listeners. Database.initiate must run before Database.getMembersData.
     * The locale must be applied before setTitle and any getString call, so that they read
     * translated text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise_report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        // M_COLOR holds a colour string for Color.parseColor, and the default_color resource is
        // used when it is absent. The same value colours the send button and the status bar below.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Defaults to 0 when MEM_ID is absent. The value selects the Members record below and is
        // sent as memberId in both payloads.
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        // Must run before Database.getMembersData further down, which reads the member record for
        // memberId.
        Database.initiate(this);
        // CONTENT_LANGUAGE is an integer, unlike the lang label read in onConfigurationChanged: 1
        // is English, 2 Hindi, 3 Marathi, 4 Telugu, 5 Malayalam, and any other value English.
        // Example: 4 gives Locale("te"), while 0 or 7 give English.
        int language = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);
        if(language == 1)
        {
            mylocale = new Locale("en");
        }
        else if(language == 2)
        {
            mylocale = new Locale("hi");
        }
        else if(language == 3)
        {
            mylocale = new Locale("mr");
        }
        else if(language == 4)
        {
            mylocale = new Locale("te");
        }
        else if(language == 5)
        {
            mylocale = new Locale("ml");
        }
        else
        {
            mylocale = new Locale("en");
        }
        Locale.setDefault(mylocale);
        Configuration configuration1 = getResources().getConfiguration();
        configuration1.locale = mylocale;
        getResources().updateConfiguration(configuration1, getResources().getDisplayMetrics());
        // Here both the activity and the base context resources are updated unconditionally,
        // unlike the Telugu and Malayalam case in onConfigurationChanged.
        getBaseContext().getResources().updateConfiguration(configuration1, getBaseContext().getResources().getDisplayMetrics());
        setTitle(getString(R.string.title_activity_testimonials));
        memberName = (TextView) findViewById(R.id.member_name);
        memberNumber = (EditText) findViewById(R.id.member_phone_number);
        memberEmail = (EditText) findViewById(R.id.member_email);
        feedbackContent = (EditText) findViewById(R.id.feedback_content);
        sendFeedback = (Button) findViewById(R.id.send_feedback);
        video_container = (LinearLayout) findViewById(R.id.video_container);
        selected_video = (TextView) findViewById(R.id.selected_video);
        recordVideo = (VideoView) findViewById(R.id.record_video);
        playButton = (ImageButton) findViewById(R.id.play_button);
        photosContainer = (LinearLayout) findViewById(R.id.photos_container);
        imagesContainer = (FlowLayout) findViewById(R.id.images_container);
        selectedPhotos = (TextView) findViewById(R.id.selected_photos);
        clearPhotos = (TextView) findViewById(R.id.clear_photos);
        memberLocation = (EditText) findViewById(R.id.member_location);
        sendFeedback.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Window flag and status bar changes are wrapped, so a failure only prints a stack trace
        // and the form still loads. setStatusBarColor exists from Lollipop on, so older devices
        // keep their status bar colour.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Loads the stored member record for memberId; the name assembly below reads it directly.
        member = Database.getMembersData(memberId);
        // Joins the first, optional middle and last names with single spaces. Example: Ann, null,
        // Lee gives "Ann Lee", and Ann, "B", Lee gives "Ann B Lee"; an empty middle name is
        // skipped like null.
        String name = member.getFirstName();
        if (member.getMiddleName()!=null && !member.getMiddleName().equals("")) {
            name = name + " " + member.getMiddleName();
        }
        name = name + " " + member.getLastName();
        memberName.setText(name);
        // The phone number is shown through CommonHelper.formatPhoneNumber with the member's
        // country code, and this formatted text is what gets sent as phoneNumber.
        memberNumber.setText(CommonHelper.formatPhoneNumber(member.getMemberMobileNumber(),member.getCountryCode()));
        // An error while reading the email only prints a stack trace and leaves the field empty,
        // for validate to flag.
        try {
            memberEmail.setText(member.getMemberEmail());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The location info is parsed into an org.json JSONObject first. When that has no entries,
        // the same string is parsed as a Gson JsonObject and formatted by the other formatLocation
        // overload. A null string makes Gson return null, the length call throws, and the catch
        // leaves the field unfilled.
        try {
            JSONObject jsonObject = gson.fromJson(member.getLocationInfo(), JSONObject.class);
            Log.d(TAG, "Location Info");
            Log.d(TAG, gson.toJson(jsonObject));
            Log.d(TAG, jsonObject.length() + "");
            if (jsonObject.length() > 0) {
                memberLocation.setText(CommonHelper.formatLocation(jsonObject));
            } else {
                JsonObject jsonObject1 = gson.fromJson(member.getLocationInfo(), JsonObject.class);
                memberLocation.setText(CommonHelper.formatLocation(jsonObject1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The identity pool ID and bucketName switch together when checkIfDeveloper returns true,
        // so the credentials and the upload bucket come from the same set.
        String cognitoPoolID = "us-east-1:YOUR_IDENTITY_POOL_ID";
        if (CommonHelper.checkIfDeveloper(this)) {
            Log.d(TAG, "CommonHelper.checkIfDeveloper");
            bucketName = "example-bucket-local";
            cognitoPoolID = "us-east-1:YOUR_DEV_IDENTITY_POOL_ID";
        }
        // Built once and shared by every S3 client that uploadFileToS3 and uploadVideoFileToS3
        // create, so it must exist before any upload starts.
        credentialsProvider = CommonHelper.cognitoCredentials(getApplicationContext(), cognitoPoolID, Regions.US_EAST_1);
        // Tapping the video area counts the tap and opens the source dialog, which first goes
        // through the permission check in showPictureDialog.
        video_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cnt++;
                Log.d(TAG, "fileUrl==>cnt" + cnt);
                showPictureDialog();
            }
        });
        // Opens Pix only while fewer than five images are chosen, asking for the remaining slots.
        // Example: with 3 chosen it calls setCount(2); with 5 chosen it shows a toast instead.
        photosContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedImages.size() < 5) {
                    Options options = Options.init();
                    options.setRequestCode(IMAGES_MULTI_SELECT);
                    options.setCount(remainingCount - selectedImages.size());
                    options.setFrontfacing(true);
                    options.setScreenOrientation(1);
                    Pix.start(PraiseReport.this,options);
                }else{
                    Toast.makeText(PraiseReport.this, "Can't select more than 5 images", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Tapping the selected-photos label runs the container's click, so it obeys the same
        // five-image limit.
        selectedPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photosContainer.performClick();
            }
        });
        // Clearing replaces the list with a new empty one and drops the thumbnails; the selected
        // video and its preview stay.
        clearPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedImages = new ArrayList<>();
                imagesContainer.removeAllViews();
                clearPhotos.setVisibility(View.GONE);
            }
        });
        // Send runs validate first; when validation fails, the dialog shown by validate is the
        // only effect.
        sendFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    // Media selected: upload the files first, then post the report
                    if(selectedImages.size()>0 || selectedVideo.size()>0){
                        Log.d(TAG, "onClick: SelectedImageSize==>" + selectedImages.size());
                        Log.d(TAG, "onClick: SelectedImageSize==>" + selectedVideo.size());
                        uploadSequential();
                    }
                    else {
                        // When isNetworkAvailable returns false, the click ends here without a
                        // message or dialog.
                        if (CommonHelper.isNetworkAvailable(PraiseReport.this)) {
                            // The payload fields match those of postUrls, except that no file
                            // lists are included. A JSONException while filling is printed, and
                            // the partly filled object is still sent.
                            JSONObject object = new JSONObject();
                            try {
                                object.put("memberId", memberId);
                                object.put("memberName", memberName.getText().toString());
                                object.put("phoneNumber", memberNumber.getText().toString());
                                object.put("email", memberEmail.getText().toString());
                                object.put("text", feedbackContent.getText().toString());
                                object.put("location", memberLocation.getText().toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.d(TAG, gson.toJson(object) + "");
                            // Non-cancelable indeterminate dialog, dismissed on network failure,
                            // on an error status and on success.
                            final MaterialDialog.Builder builder4 = new MaterialDialog.Builder(new ContextThemeWrapper(PraiseReport.this, R.style.AppTheme));
                            String message1 = getString(R.string.sending_praise_report);
                            builder4.content((CharSequence) message1);
                            builder4.progress(true, 0);
                            builder4.cancelable(false);
                            builder4.progressIndeterminateStyle(true);
                            MaterialDialog addLocationDialog = builder4.show();
                            try {
                                // OkHttp runs these callbacks on a background thread, which is why
                                // each UI change is posted with runOnUiThread.
                                Call call = dbHelper.formSubmit(PraiseReport.this, "praiseReport/create", object, "POST");
                                call.enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        PraiseReport.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                addLocationDialog.dismiss();
                                                Toast.makeText(PraiseReport.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                    @Override
                                    public void onResponse(Call call, Response response) {
                                        try {
                                            // The body can be read only once, so it is read into a
                                            // string, closed, and then parsed.
                                            String data = response.body().string();
                                            response.body().close();
                                            Log.d(TAG, "DATA" + data);
                                            JSONObject jsonObject = new JSONObject(data);
                                            // String.matches needs the whole status to match the
                                            // pattern, and "success" has no special characters, so
                                            // only an exact "success" counts.
                                            if (jsonObject.getString("status").matches("success")) {
                                                PraiseReport.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Toast.makeText(PraiseReport.this, getString(R.string.message_toast_testimonials_sent_successfully), Toast.LENGTH_SHORT).show();
                                                        addLocationDialog.dismiss();
                                                        // On success the screen is closed through
                                                        // onBackPressed after the toast.
                                                        PraiseReport.this.onBackPressed();
                                                    }
                                                });
                                            } else {
                                                PraiseReport.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            addLocationDialog.dismiss();
                                                            // Shows the server's errors text. If that key is
                                                            // absent, getString throws and the JSONException is
                                                            // only printed, after the dialog is already gone.
                                                            CommonHelper.showError(PraiseReport.this, jsonObject.getString("errors"));
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            addLocationDialog.dismiss();
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                addLocationDialog.dismiss();
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The toolbar's up arrow closes the screen; every item is then passed on to the superclass
     * handler as well.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks in order: email present, email well formed, content present. Only the first failing
     * check shows its dialog and returns false. Example: a blank email with blank content shows
     * only the email message. Name, phone and location are not checked.
     */
    private boolean validate() {
        if (memberEmail.getText().toString().trim().equals("")) {
            new AlertDialog.Builder(this).setTitle(Html.fromHtml("<font color='#C22338'>Error</font>"))
                    .setMessage(getString(R.string.message_donation_enter_email))
                    .setPositiveButton(Html.fromHtml("<font color='#C22338'>Close</font>"), null)
                    .show();
            return false;
        } else if (!CommonHelper.isValidEmail(memberEmail.getText().toString().trim())) {
            new AlertDialog.Builder(this).setTitle(Html.fromHtml("<font color='#C22338'>Error</font>"))
                    .setMessage(getString(R.string.message_donation_enter_valid_email))
                    .setPositiveButton(Html.fromHtml("<font color='#C22338'>Close</font>"), null)
                    .show();
            return false;
        } else if (feedbackContent.getText().toString().trim().equals("")) {
            new AlertDialog.Builder(this).setTitle(Html.fromHtml("<font color='#C22338'>Error</font>"))
                    .setMessage(getString(R.string.enter_content_label))
                    .setPositiveButton(Html.fromHtml("<font color='#C22338'>Close</font>"), null)
                    .show();
            return false;
        }
        return true;
    }

    /**
     * Handles two request codes and reads only the first entry of grantResults. Code 9921 opens
     * Pix, and MULTIPLE_PERMISSIONS_PHOTO reopens the same gallery-or-camera dialog that
     * showPictureDialog would have shown. Any other code, or a denied first permission, does
     * nothing here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 9921 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "onRequestPermissionsResult: Image_multi_select granted ");
            Options options = Options.init();
            options.setRequestCode(IMAGES_MULTI_SELECT);
            // Here the count is remainingCount itself, not reduced by selectedImages.size() as in
            // the photos click listener.
            options.setCount(remainingCount);
            options.setFrontfacing(true);
            options.setScreenOrientation(1);
            Pix.start(PraiseReport.this,options);
        } else if (requestCode == MULTIPLE_PERMISSIONS_PHOTO && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder pictureDialog = new AlertDialog.Builder(this);
            pictureDialog.setTitle(getString(R.string.dialog_title_select_action_testimonials));
            // Item 0 picks a stored video and item 1 records a new one; the switch maps the tapped
            // index to those two methods.
            String[] pictureDialogItems = {getString(R.string.content_dialog_select_video_from_gallery), getString(R.string.content_dialog_capture_video_from_camera)};
            pictureDialog.setItems(pictureDialogItems,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    choosePhotoFromGallary();
                                    break;
                                case 1:
                                    takeVideo();
                                    break;
                            }
                        }
                    });
            pictureDialog.show();
        }
    }
    /**
     * Creates an empty .mp4 file in the app's external Pictures folder and returns its file URI.
     * The name is VID_ plus a yyyyMMdd_HHmmss timestamp, with a random part added by
     * createTempFile before the suffix. Returns null when storage is not mounted, when the type is
     * not MEDIA_TYPE_VIDEO, or when the file cannot be created.
     */
    private Uri getOutputMediaFileUri(int mediaType) {
        if (isExternalStorageAvailable()) {
            File mediaStorageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            if (mediaType == MEDIA_TYPE_VIDEO) {
                try {
                    File file = File.createTempFile(
                            "VID_" + timeStamp,  /* prefix */
                            ".mp4",         /* suffix */
                            mediaStorageDir      /* directory */
                    );
                    Log.i(TAG,"File:"+Uri.fromFile(file));
                    return Uri.fromFile(file);
                } catch (IOException e) {
                    Log.e(TAG, "Error createing file" + mediaStorageDir.getAbsolutePath()
                            + "VID_" + timeStamp + ".mp4");
                }
            } else {
                return null;
            }
            return null;
        }
        return null;
    }
    /**
     * True only when the primary external storage state is MEDIA_MOUNTED, so a read-only mount
     * counts as unavailable.
     */
    private boolean isExternalStorageAvailable() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }
        return false;
    }
    /**
     * Asks CheckPermission to process the camera and storage permissions, then shows the source
     * dialog at once if both are already held. Otherwise, on API 23 and up when isDNDOn reports
     * true, it offers the app settings page. A grant result for this request code is handled in
     * onRequestPermissionsResult, which opens the same dialog.
     */
    private void showPictureDialog() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        CheckPermission checkPermission = new CheckPermission(this, MULTIPLE_PERMISSIONS_PHOTO);
        checkPermission.multiProcess(permissions);
        if (checkPermission.hasPermissions(this, permissions)) {
            AlertDialog.Builder pictureDialog = new AlertDialog.Builder(this);
            pictureDialog.setTitle(getString(R.string.dialog_title_select_action_testimonials));
            String[] pictureDialogItems = {getString(R.string.content_dialog_select_video_from_gallery), getString(R.string.content_dialog_capture_video_from_camera)};
            pictureDialog.setItems(pictureDialogItems,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    choosePhotoFromGallary();
                                    break;
                                case 1:
                                    takeVideo();
                                    break;
                            }
                        }
                    });
            pictureDialog.show();
        } else if (checkPermission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.grantAccessCameraAndStorage))
                    .setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CommonHelper.openAppSettingsPage(PraiseReport.this);
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .create()
                    .show();
        }
    }
    /**
     * Needs a storage path first. The temp file URI from getOutputMediaFileUri is resolved to a
     * path, and a null path shows the storage toast and starts nothing. The capture intent limits
     * recording to 120 seconds and asks for low quality (0), and the result returns under the
     * CAMERA code.
     */
    public void takeVideo() {
        mediaUri = getOutputMediaFileUri(MEDIA_TYPE_VIDEO);
        fileUrl = CommonHelper.getPath(PraiseReport.this,mediaUri);
        if (fileUrl == null) {
            Toast.makeText(this, "There was a problem accessing your device's external storage",
                    Toast.LENGTH_LONG).show();
        } else {
            Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 120);
            videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            startActivityForResult(videoIntent, CAMERA);
        }
    }
    /**
     * Opens the system picker over external video media; the chosen item returns to
     * onActivityResult under the GALLERY code.
     */
    public void choosePhotoFromGallary(){
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, GALLERY );
    }
    /**
     * Upload state: all videos are uploaded first, then all images.
     * */
    int index = 0;
    /**
     * Target for the 200 and 401 messages from the transfer listeners. uploadSequential replaces
     * it for each phase, and each listener keeps the handler that was passed when its upload
     * began.
     */
    Handler uploadHandler = null;
    /**
     * Metadata objects for the images uploaded in the current send, serialized into filesStr by
     * postUrls. Each entry carries a key photoN taken from index, which starts at photo1 and is
     * reset to 0 by postUrls on failure and after any parsed response.
     */
    List<JsonObject> uploadFiles = new ArrayList<>();
    /**
     * Default bucket; onCreate replaces it in developer mode before any upload reads it.
     */
    String bucketName = "example-bucket-live";
    CognitoCachingCredentialsProvider credentialsProvider;
    /**
     * Local file paths returned by Pix, kept free of duplicates. The upload phases replace it with
     * a new empty list when they finish or stop.
     */
    ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Holds at most one path, because each new video result clears the list before adding.
     */
    ArrayList<String> selectedVideo = new ArrayList<>();
    /**
     * Path of the last chosen video, set to an empty string when a pick or a capture is cancelled.
     */
    String fileUrl="";
    /**
     * Index into the list being uploaded. Each handler message increments it before checking
     * whether the phase is finished, and the chained image phase resets it to 0.
     */
    int currentUploadingPosition = 0;
    int currentVideouploadingPostion = 0;
    /**
     * Uploads the selected media one file at a time, videos first, then images, and finally calls
     * postUrls. The setup runs on the UI thread: it checks the network, inflates one progress view
     * used by every dialog in the run, and builds a main-looper Handler for the current list. It
     * then starts the first upload on a background executor. Each later upload is started from the
     * handler when the previous one reports 200.
     */
    private void uploadSequential(){
        currentUploadingPosition = 0;
        currentVideouploadingPostion = 0;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NetworkConnectivity networkConnectivity = new NetworkConnectivity(PraiseReport.this);
                // Without a network, the run ends before any dialog opens.
                if (!networkConnectivity.isNetworkAvailable())
                    return;
                View view = getLayoutInflater().inflate(R.layout.file_upload_progress_layout, null);
                TextView filesIndicator = (TextView) view.findViewById(R.id.uploads_header);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(PraiseReport.this, R.style.AppTheme));
                builder.customView(view, true);
                builder.cancelable(false);
                MaterialDialog uploadProgressDialog = builder.build();
                uploadProgressDialog.show();
                Runnable runnable;
                // Video phase handler. Trace with one video: the first upload runs at position 0,
                // and its 200 raises the position to 1. That equals the list size, so the video
                // phase ends and the image phase starts.
                if(selectedVideo.size() > 0) {
                    Log.d(TAG, "SelectedVideo: Video");
                    uploadHandler = new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            currentUploadingPosition++;
                            Log.d(TAG + "MULTI", "POSITION => " + currentUploadingPosition);
                            // The list is replaced so that the finished video is not uploaded
                            // again by a later send.
                            if (selectedVideo.size() == currentUploadingPosition) {
                                selectedVideo = new ArrayList<>();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        uploadProgressDialog.dismiss();
                                        // Videos done, continue with the images in the same progress view
                                        MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(PraiseReport.this, R.style.AppTheme));
                                        builder.customView(view, true);
                                        builder.cancelable(false);
                                        MaterialDialog finalUploadProgressDialog = builder.build();
                                        Log.d(TAG, "Calling postUrls: ");
                                        // The image phase reuses the same counter, so it restarts
                                        // at 0 before the first image is read.
                                        currentUploadingPosition = 0;
                                        if (selectedImages.size() > 0) {
                                            finalUploadProgressDialog.show();
                                            Log.d(TAG, "runPraise: inside  selectedImage ");
                                            uploadHandler = new Handler(Looper.getMainLooper()) {
                                                @Override
                                                public void handleMessage(Message msg) {
                                                    currentUploadingPosition++;
                                                    Log.d(TAG + "MULTI", "POSITION => " + currentUploadingPosition);
                                                    // Trace with three images: the uploads start at
                                                    // position 0. The first two messages raise the
                                                    // position to 1 and then 2, and each starts the next
                                                    // file. The third message makes it 3, equal to the
                                                    // size, and postUrls runs.
                                                    if (selectedImages.size() == currentUploadingPosition) {
                                                        selectedImages = new ArrayList<>();
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                finalUploadProgressDialog.dismiss();
                                                                Log.d(TAG, "Calling postUrls Images: ");
                                                                postUrls();
                                                            }
                                                        });
                                                    } else {
                                                        // A 200 means the previous file finished, so the
                                                        // file at the new position is uploaded. A 400 or 401
                                                        // stops the phase: the list is emptied, and the
                                                        // report is posted if any image or video was
                                                        // uploaded; otherwise the screen closes. Because the
                                                        // counter rises before this check, a failure on the
                                                        // last file reaches the completion branch instead.
                                                        switch (msg.what) {
                                                            case 200:
                                                                try {
                                                                    runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + selectedImages.size() + " file(s)...");
                                                                        }
                                                                    });
                                                                    if (selectedImages.get(currentUploadingPosition) != null) {
                                                                        File file = new File(selectedImages.get(currentUploadingPosition));
                                                                        Log.d(TAG, "handleMessage: ===>" + file.getAbsolutePath());
                                                                        uploadFileToS3(file.getAbsolutePath(), uploadHandler, finalUploadProgressDialog, file.getName(), view);
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                break;
                                                            case 400:
                                                            case 401:
                                                                selectedImages = new ArrayList<>();
                                                                runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        finalUploadProgressDialog.dismiss();
                                                                        if (uploadFiles.size() > 0 || uploadVideoFiles.size() > 0) {
                                                                            Log.d(TAG, "UploadSize==>: " + uploadFiles.size());
                                                                            postUrls();
                                                                        } else {
                                                                            PraiseReport.this.onBackPressed();
                                                                        }
                                                                    }
                                                                });
                                                                break;
                                                        }
                                                    }
                                                }
                                            };
                                            // The first image upload runs on the AsyncTask
                                            // executor. An exception there, such as a missing list
                                            // entry, shows an error popup and closes the dialog.
                                            AsyncTask.execute(() -> {
                                                Log.d(TAG + ":MULTI", "STEP 3");
                                                try {
                                                    Log.d(TAG + ":MULTI", "STEP 4 => " + currentUploadingPosition);
                                                    File file1 = new File(selectedImages.get(currentUploadingPosition));
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + selectedImages.size() + " file(s)...");
                                                        }
                                                    });
                                                    uploadFileToS3(file1.getAbsolutePath(), uploadHandler, finalUploadProgressDialog, file1.getName(), view);
                                                } catch (Exception e) {
                                                    Log.d(TAG + ":MULTI", "STEP E 1");
                                                    Log.d(TAG + ":MULTI", "ERRRRRRRRR");
                                                    e.printStackTrace();
                                                    PraiseReport.this.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            CommonHelper.showErrorPopup(PraiseReport.this, "Something went wrong! Please try again");
                                                            finalUploadProgressDialog.dismiss();
                                                        }
                                                    });
                                                }
                                            });
                                        } else {
                                            postUrls();
                                        }
                                    }
                                });
                            } else {
                                // Same message rules as the image handler: a 200 uploads the next
                                // video, and a 400 or 401 stops the video phase.
                                switch (msg.what) {
                                    case 200:
                                        try {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Log.d(TAG, "SelectedVideo: VideoSize===>" + uploadVideoFiles.size());
                                                    filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + selectedVideo.size() + " file(s)...");
                                                }
                                            });
                                            if (selectedVideo.get(currentUploadingPosition) != null) {
                                                File file = new File(selectedVideo.get(currentUploadingPosition));
                                                Log.d(TAG, "handleMessage: ===>" + file.getAbsolutePath());
                                                uploadVideoFileToS3(file.getAbsolutePath(), uploadHandler, uploadProgressDialog, file.getName(), view);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 400:
                                    case 401:
                                        selectedVideo = new ArrayList<>();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                uploadProgressDialog.dismiss();
                                                // A failed video phase posts only if some video
                                                // finished; the selected images are not uploaded on
                                                // this path.
                                                if (uploadVideoFiles.size() > 0) {
                                                    Log.d(TAG, "UploadSize==>: " + uploadVideoFiles.size());
                                                    postUrls();
                                                } else {
                                                    PraiseReport.this.onBackPressed();
                                                }
                                            }
                                        });
                                        break;
                                }
                            }
                        }
                    };
                    // Starts the first video upload; it runs once, off the UI thread, through
                    // AsyncTask.execute below.
                    runnable = () -> {
                        Log.d(TAG + ":MULTI", "STEP 3");
                        try {
                            Log.d(TAG + ":MULTI", "STEP 4 => " + currentUploadingPosition);
                            File file1 = new File(selectedVideo.get(currentUploadingPosition));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + selectedVideo.size() + " file(s)...");
                                }
                            });
                            uploadVideoFileToS3(file1.getAbsolutePath(), uploadHandler, uploadProgressDialog, file1.getName(), view);
                        } catch (Exception e) {
                            Log.d(TAG + ":MULTI", "STEP E 1");
                            Log.d(TAG + ":MULTI", "ERRRRRRRRR");
                            e.printStackTrace();
                            PraiseReport.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonHelper.showErrorPopup(PraiseReport.this, "Something went wrong! Please try again");
                                    uploadProgressDialog.dismiss();
                                }
                            });
                        }
                    };
                } else {
                    // sendFeedback calls this only when one of the lists has entries, so with no
                    // video this path uploads the images alone.
                    if (selectedImages.size() <= 0) {
                        return;
                    }
                    Log.d(TAG, "runPraise: inside  selectedImage ");
                    // Image-only handler, with the same counting and 200/401 rules as the chained
                    // image phase, but using the first dialog.
                    uploadHandler = new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            currentUploadingPosition++;
                            Log.d(TAG + "MULTI", "POSITION => " + currentUploadingPosition);
                            if (selectedImages.size() == currentUploadingPosition) {
                                selectedImages = new ArrayList<>();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        uploadProgressDialog.dismiss();
                                        Log.d(TAG, "Calling postUrls Images: ");
                                        postUrls();
                                    }
                                });
                            } else {
                                switch (msg.what) {
                                    case 200:
                                        try {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + selectedImages.size() + " file(s)...");
                                                }
                                            });
                                            if (selectedImages.get(currentUploadingPosition) != null) {
                                                File file = new File(selectedImages.get(currentUploadingPosition));
                                                Log.d(TAG, "handleMessage: ===>" + file.getAbsolutePath());
                                                uploadFileToS3(file.getAbsolutePath(), uploadHandler, uploadProgressDialog, file.getName(), view);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 400:
                                    case 401:
                                        selectedImages = new ArrayList<>();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                uploadProgressDialog.dismiss();
                                                if (uploadFiles.size() > 0) {
                                                    Log.d(TAG, "UploadSize==>: " + uploadFiles.size());
                                                    postUrls();
                                                } else {
                                                    PraiseReport.this.onBackPressed();
                                                }
                                            }
                                        });
                                        break;
                                }
                            }
                        }
                    };
                    runnable = () -> {
                        Log.d(TAG + ":MULTI", "STEP 3");
                        try {
                            Log.d(TAG + ":MULTI", "STEP 4 => " + currentUploadingPosition);
                            File file1 = new File(selectedImages.get(currentUploadingPosition));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    filesIndicator.setText("Uploading " + (currentUploadingPosition + 1) + " out of " + selectedImages.size() + " file(s)...");
                                }
                            });
                            uploadFileToS3(file1.getAbsolutePath(), uploadHandler, uploadProgressDialog, file1.getName(), view);
                        } catch (Exception e) {
                            Log.d(TAG + ":MULTI", "STEP E 1");
                            Log.d(TAG + ":MULTI", "ERRRRRRRRR");
                            e.printStackTrace();
                            PraiseReport.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonHelper.showErrorPopup(PraiseReport.this, "Something went wrong! Please try again");
                                    uploadProgressDialog.dismiss();
                                }
                            });
                        }
                    };
                }
                // Starts whichever first upload was chosen above on AsyncTask's background
                // executor.
                AsyncTask.execute(runnable);
            }
        });
    }
    /**
     * Uploads one image file to S3 and reports back through handler: 200 after it completes, 401
     * when it fails or errors. The key is PraiseReport/<MID>/<md5 of the current time in
     * milliseconds>/<fileName>, so files with the same name land in different folders when started
     * at different milliseconds. The progress widgets in view are reset first, then updated by the
     * listener.
     */
    public void uploadFileToS3(final String url, Handler handler, MaterialDialog uploadFileDialog, String fileName, View view) {
        final String absolutePath = "PraiseReport/" + sharedPreferences.getInt("MID", 0) + "/" + CommonHelper.md5(new Date().getTime() + "") + "/" + fileName;
        TextView filesIndicator = view.findViewById(R.id.uploads_indicator);
        TextView progressIndicator = view.findViewById(R.id.progress_values);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        TextView percentageIndicator = view.findViewById(R.id.process_percent);
        runOnUiThread(() -> {
            progressBar.setProgress(0);
            percentageIndicator.setText("");
            progressIndicator.setText("Initializing upload...");
            filesIndicator.setText("Uploading " + fileName);
        });
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setMaxErrorRetry(3);
        // Both timeouts are 501000 ms, about 8.4 minutes, and failed requests are retried up to 3
        // times.
        clientConfiguration.setConnectionTimeout(501000);
        clientConfiguration.setSocketTimeout(501000);
        clientConfiguration.setProtocol(Protocol.HTTPS);
        Log.d(TAG + "S3UP", absolutePath);
        Log.d(TAG + "S3UP", bucketName);
        AmazonS3Client s3Client = new AmazonS3Client(credentialsProvider, Region.getRegion(Regions.fromName("us-east-1")), clientConfiguration);
        s3Client.setRegion(Region.getRegion(Regions.fromName("us-east-1")));
        // Transfer acceleration is switched on in the client options before the client is handed
        // to CommonHelper.useS3Endpoint.
        S3ClientOptions options = S3ClientOptions.builder().setAccelerateModeEnabled(true).build();
        s3Client.setS3ClientOptions(options);
        CommonHelper.useS3Endpoint(this, s3Client);
        // TransferUtility runs the upload itself; the observer it returns carries the listener
        // below.
        TransferUtility transferUtility = new TransferUtility(s3Client, getApplicationContext());
        TransferObserver observer = transferUtility.upload(bucketName, absolutePath, new File(url));
        // Getting the TransferNetworkLossHandler instance lets TransferUtility pause and resume
        // its transfers when connectivity drops.
        TransferNetworkLossHandler.getInstance(PraiseReport.this);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                Message msg;
                // Only COMPLETED and FAILED send messages; other states such as IN_PROGRESS are
                // ignored. On completion, the object records the S3 key, file name, extension,
                // size in bytes and a key photoN, with N one above index: the third completed
                // image gets photo3.
                if (state.equals(TransferState.COMPLETED)) {
                    Log.d(TAG + "S3UP", "UPLOADED SUCCESSFULLY");
                    JsonObject image = new JsonObject();
                    File file = new File(url);
                    image.addProperty("path", absolutePath);
                    image.addProperty("name", file.getName());
                    image.addProperty("extension", CommonHelper.getExtensionFromName(fileName));
                    image.addProperty("size", file.length());
                    image.addProperty("key", "photo" + (index + 1));
                    index = index + 1;
                    Log.d(TAG, "onStateChanged: File extension===>" + CommonHelper.getExtensionFromName(fileName));
                    uploadFiles.add(image);
                    msg = handler.obtainMessage();
                    msg.what = 200;
                    msg.sendToTarget();
                } else if (state.equals(TransferState.FAILED)) {
                    msg = handler.obtainMessage();
                    msg.what = 401;
                    msg.sendToTarget();
                }
            }
            // Errors report 401, which ends the current upload phase in the handler.
            @Override
            public void onError(int id, Exception ex) {
                Log.d(TAG + "S3UP", "ERROR 1");
                Log.d(TAG + "S3UP", ex.getMessage());
                ex.printStackTrace();
                Message msg = handler.obtainMessage();
                msg.what = 401;
                msg.sendToTarget();
            }
            // The percentage is bytesCurrent over bytesTotal times 100, rounded but kept as a
            // float. Example: 512 KB of 2048 KB gives 25.0, which is shown as "25.0%" and set on
            // the bar as 25.
            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Log.d(TAG + "S3UP", "ID => " + id + " |||| bytesCurrent => " + bytesCurrent + " |||| bytesTotal => " + bytesTotal);
                float progressPercentage = ((float) bytesCurrent / (float) bytesTotal) * (float) 100;
                // This log divides the longs before casting, so it prints 0.0 until bytesCurrent
                // reaches bytesTotal.
                Log.d(TAG + "S3UP", "DIVISION => " + (float) (bytesCurrent / bytesTotal));
                Log.d(TAG + "S3UP", "onProgressChanged => " + progressPercentage);
                progressPercentage = Math.round(progressPercentage);
                progressIndicator.setText(CommonHelper.humanReadableByteCount(bytesCurrent, true) + "/" + CommonHelper.humanReadableByteCount(bytesTotal, true));
                progressBar.setProgress((int) progressPercentage);
                percentageIndicator.setText(progressPercentage + "%");
            }
        });
    }
    /**
     * Metadata objects for the videos uploaded in the current send, serialized into filesVideoStr
     * by postUrls.
     */
    List<JsonObject> uploadVideoFiles = new ArrayList<>();
    /**
     * Same upload and progress steps as uploadFileToS3, but each completed video is added to
     * uploadVideoFiles without a photoN key and leaves index unchanged.
     */
    public void uploadVideoFileToS3(final String url, Handler handler, MaterialDialog uploadFileDialog, String fileName, View view) {
        final String absolutePath = "PraiseReport/" + sharedPreferences.getInt("MID", 0) + "/" + CommonHelper.md5(new Date().getTime() + "") + "/" + fileName;
        TextView filesIndicator = view.findViewById(R.id.uploads_indicator);
        TextView progressIndicator = view.findViewById(R.id.progress_values);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        TextView percentageIndicator = view.findViewById(R.id.process_percent);
        runOnUiThread(() -> {
            progressBar.setProgress(0);
            percentageIndicator.setText("");
            progressIndicator.setText("Initializing upload...");
            filesIndicator.setText("Uploading " + fileName);
        });
        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setMaxErrorRetry(3);
        clientConfiguration.setConnectionTimeout(501000);
        clientConfiguration.setSocketTimeout(501000);
        clientConfiguration.setProtocol(Protocol.HTTPS);
        Log.d(TAG + "S3UP", absolutePath);
        Log.d(TAG + "S3UP", bucketName);
        AmazonS3Client s3Client = new AmazonS3Client(credentialsProvider, Region.getRegion(Regions.fromName("us-east-1")), clientConfiguration);
        s3Client.setRegion(Region.getRegion(Regions.fromName("us-east-1")));
        S3ClientOptions options = S3ClientOptions.builder().setAccelerateModeEnabled(true).build();
        s3Client.setS3ClientOptions(options);
        CommonHelper.useS3Endpoint(this, s3Client);
        TransferUtility transferUtility = new TransferUtility(s3Client, getApplicationContext());
        TransferObserver observer = transferUtility.upload(bucketName, absolutePath, new File(url));
        TransferNetworkLossHandler.getInstance(PraiseReport.this);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                Message msg;
                if (state.equals(TransferState.COMPLETED)) {
                    Log.d(TAG + "S3UP", "UPLOADED SUCCESSFULLY");
                    JsonObject image = new JsonObject();
                    File file = new File(url);
                    image.addProperty("path", absolutePath);
                    image.addProperty("name", file.getName());
                    image.addProperty("extension", CommonHelper.getExtensionFromName(fileName));
                    image.addProperty("size", file.length());
                    Log.d(TAG, "onStateChanged: File extension===>" + CommonHelper.getExtensionFromName(fileName));
                    uploadVideoFiles.add(image);
                    msg = handler.obtainMessage();
                    msg.what = 200;
                    msg.sendToTarget();
                } else if (state.equals(TransferState.FAILED)) {
                    msg = handler.obtainMessage();
                    msg.what = 401;
                    msg.sendToTarget();
                }
            }
            @Override
            public void onError(int id, Exception ex) {
                Log.d(TAG + "S3UP", "ERROR 1");
                Log.d(TAG + "S3UP", ex.getMessage());
                ex.printStackTrace();
                Message msg = handler.obtainMessage();
                msg.what = 401;
                msg.sendToTarget();
            }
            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Log.d(TAG + "S3UP", "ID => " + id + " |||| bytesCurrent => " + bytesCurrent + " |||| bytesTotal => " + bytesTotal);
                float progressPercentage = ((float) bytesCurrent / (float) bytesTotal) * (float) 100;
                Log.d(TAG + "S3UP", "DIVISION => " + (float) (bytesCurrent / bytesTotal));
                Log.d(TAG + "S3UP", "onProgressChanged => " + progressPercentage);
                progressPercentage = Math.round(progressPercentage);
                progressIndicator.setText(CommonHelper.humanReadableByteCount(bytesCurrent, true) + "/" + CommonHelper.humanReadableByteCount(bytesTotal, true));
                progressBar.setProgress((int) progressPercentage);
                percentageIndicator.setText(progressPercentage + "%");
            }
        });
    }
    /**
     * Handles three results: a picked video (GALLERY, request code 1), a recorded video (CAMERA,
     * 2) and Pix images (IMAGES_MULTI_SELECT). Each video result replaces the single entry in
     * selectedVideo and shows a preview, while image results are merged into selectedImages.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GALLERY) {
            // Any result code other than RESULT_CANCELED, not only RESULT_OK, counts as a
            // picked video. The image branch below requires RESULT_OK exactly.
            if (resultCode != RESULT_CANCELED) {
                if (data != null) {
                    // The resolved path only names the temporary file below. The content URI is
                    // then opened read-only to confirm it can be read, and a FileNotFoundException
                    // shows a toast and returns with the earlier selection untouched.
                    realPath = CommonHelper.getPath(PraiseReport.this,data.getData());
                    File realPathFile = new File(realPath);
                    Log.d(TAG, "realPath:"+realPathFile.getAbsolutePath());
                    String fileNameWithoutExt = CommonHelper.getOnlyName(realPathFile.getName());
                    File folder  = CommonHelper.getTempFolder();
                    ContentResolver cr = getContentResolver();
                    ParcelFileDescriptor pfd = null;
                    try {
                        Log.d(TAG, gson.toJson(data.getData()));
                        pfd = cr.openFileDescriptor(data.getData(), "r");
                        Log.d(TAG, pfd.getFileDescriptor().toString());
                    } catch (FileNotFoundException e) {
                        //Handle error
                        Log.w("Could not open '" + data.getDataString() + "'", e);
                        Toast.makeText(this, "File not found.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    try {
                        file  = File.createTempFile(
                                fileNameWithoutExt,  /* prefix */
                                ".mp4",         /* suffix */
                                folder      /* directory */
                        );
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    pfd.getFileDescriptor();
                    try {
                        pfd.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    SystemClock.uptimeMillis();
                    Uri uri = data.getData();
                    // The path sent for upload is resolved again from the returned URI, and it
                    // replaces any earlier video.
                    fileUrl = CommonHelper.getPath(PraiseReport.this,uri);
                    Log.d(TAG, "coming in GALLERY success " + fileUrl);
                    if (selectedVideo.size() > 0) {
                        selectedVideo.clear();
                    }
                    selectedVideo.add(fileUrl);
                    recordVideo.setVisibility(View.VISIBLE);
                    // The preview loads the same path and seeks to 100 ms, so a frame shows
                    // instead of a blank view.
                    recordVideo.setVideoPath(fileUrl);
                    recordVideo.requestFocus();
                    recordVideo.seekTo(100);
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.setDataAndType(uri, "video/*");
                            startActivity(intent);
                        }
                    });
                }
            } else {
                // A cancelled pick clears fileUrl only; a video chosen earlier stays in
                // selectedVideo and is still uploaded.
                fileUrl = "";
            }
        } else if (requestCode == CAMERA) {
            if (resultCode != RESULT_CANCELED) {
                // Same steps as the gallery branch, applied to the URI returned in data by the
                // camera app.
                realPath = CommonHelper.getPath(PraiseReport.this,data.getData());
                File realPathFile = new File(realPath);
                String fileNameWithoutExt = CommonHelper.getOnlyName(realPathFile.getName());
                File folder  = CommonHelper.getTempFolder();
                ContentResolver cr = getContentResolver();
                ParcelFileDescriptor pfd = null;
                try {
                    Log.d(TAG, gson.toJson(data.getData()));
                    pfd = cr.openFileDescriptor(data.getData(), "r");
                    Log.d(TAG, pfd.getFileDescriptor().toString());
                } catch (FileNotFoundException e) {
                    //Handle error
                    Log.w("Could not open '" + data.getDataString() + "'", e);
                    Toast.makeText(this, "File not found.", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    file  = File.createTempFile(
                            fileNameWithoutExt,  /* prefix */
                            ".mp4",         /* suffix */
                            folder      /* directory */
                    );
                } catch (IOException e) {
                    e.printStackTrace();
                }
                pfd.getFileDescriptor();
                try {
                    pfd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SystemClock.uptimeMillis();
                Uri uri = data.getData();
                fileUrl = CommonHelper.getPath(PraiseReport.this,uri);
                if (selectedVideo.size() > 0) {
                    selectedVideo.clear();
                }
                selectedVideo.add(fileUrl);
                Log.d(TAG, "coming in Camera " + fileUrl);
                recordVideo.setVisibility(View.VISIBLE);
                recordVideo.setVideoPath(fileUrl);
                recordVideo.requestFocus();
                recordVideo.seekTo(100);
                playButton.setVisibility(View.VISIBLE);
                playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        intent.setDataAndType(uri,"video/*");
                        startActivity((intent));
                    }
                });
            } else {
                fileUrl = "";
            }
        } else if (resultCode == RESULT_OK && requestCode == IMAGES_MULTI_SELECT) {
            ArrayList<String> returnValue =
                    data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            Log.d(TAG, "returnValue");
            Log.d(TAG, gson.toJson(returnValue));
            imagesContainer.removeAllViews();
            if (returnValue.size() > 0) {
                for (int i = 0; i < returnValue.size(); i++) {
                    if (!selectedImages.contains(returnValue.get(i))) {
                        selectedImages.add(returnValue.get(i));
                    }
                }
                if (selectedImages.size() > 0) {
                    for (int i = 0; i < selectedImages.size(); i++) {
                        ImageView imageView = new ImageView(PraiseReport.this);
                        // Thumbnails are 300 by 300 raw pixels, while the margin and padding go
                        // through dpToPx: 5 dp and 8 dp become 10 and 16 px at density 2.0.
                        int width = 300;
                        int height = 300;
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                        int dpInPX = 5;
                        layoutParams.setMargins((int) dpToPx(dpInPX), (int) dpToPx(dpInPX), (int) dpToPx(dpInPX), (int) dpToPx(dpInPX));
                        int paddingDpInPX = 8;
                        imageView.setPadding((int) dpToPx(paddingDpInPX), (int) dpToPx(paddingDpInPX), (int) dpToPx(paddingDpInPX), (int) dpToPx(paddingDpInPX));
                        imageView.setLayoutParams(layoutParams);
                        File f = new File(selectedImages.get(i));
                        // Glide loads each file into its ImageView by path, off the caller's
                        // thread.
                        Glide.with(PraiseReport.this).load(f).into(imageView);
                        imagesContainer.addView(imageView);
                    }
                }
            }
            // Shows the clear link whenever the merged list has entries.
            if (selectedImages.size() > 0) {
                clearPhotos.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posts the praise report together with the uploaded image and video file lists.
     */
    private void postUrls() {
        // Shows a sending dialog, builds the same fields as the direct send plus filesStr and
        // filesVideoStr, then enqueues the request. On failure, and after any response that parses
        // as JSON, both metadata lists are emptied and index returns to 0, so the next send
        // numbers photos from photo1.
        Log.d(TAG + "S3UP", "FILES");
        Log.d(TAG + "S3UP", gson.toJson(uploadFiles));
        Log.d(TAG, "postUrls: videoFILE==>" + gson.toJson(uploadVideoFiles));
        JSONObject jsonObject = new JSONObject();
        try {
            final MaterialDialog.Builder builder4 = new MaterialDialog.Builder(new ContextThemeWrapper(PraiseReport.this, R.style.AppTheme));
            String message1 = getString(R.string.sending_praise_report);
            builder4.content((CharSequence) message1);
            builder4.progress(true, 0);
            builder4.cancelable(false);
            builder4.progressIndeterminateStyle(true);
            MaterialDialog addLocationDialog = builder4.show();
            jsonObject.put("memberId", memberId);
            jsonObject.put("memberName", memberName.getText().toString());
            jsonObject.put("phoneNumber", memberNumber.getText().toString());
            jsonObject.put("email", memberEmail.getText().toString());
            jsonObject.put("text", feedbackContent.getText().toString());
            jsonObject.put("location", memberLocation.getText().toString());
            // filesStr holds the Gson text of the list, such as [{"path":"…","key":"photo1"}], as
            // one string value rather than as a nested array; filesVideoStr below is built the
            // same way.
            jsonObject.put("filesStr", gson.toJson(uploadFiles));
            String modifiedUrl = fileUrl.replace("file://","");
            Log.d(TAG, "postUrls: UpdatedUrl===>"+modifiedUrl);
            jsonObject.put("filesVideoStr", gson.toJson(uploadVideoFiles));
            Call call = dbHelper.formSubmit(PraiseReport.this, "praiseReport/create", jsonObject, "POST");
            Log.d(TAG,"addPraiseReport: "+gson.toJson(jsonObject));
            if (call != null) {
                Log.d(TAG, "call: " + gson.toJson(jsonObject));
                call.enqueue(new Callback() {
                    // A network failure cancels the call and resets the collected metadata; no
                    // message is shown.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(TAG, "onFailure");
                        addLocationDialog.dismiss();
                        call.cancel();
                        uploadFiles = new ArrayList<>();
                        uploadVideoFiles = new ArrayList<>();
                        index = 0;
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String data = null;
                        try {
                            data = response.body().string();
                            Log.d(TAG + "POSTURLDATA", data);
                            response.body().close();
                            JSONObject jsonObject1 = new JSONObject(data);
                            // The lists are reset only after the body parses. If parsing throws,
                            // the catch dismisses the dialog and the lists are kept.
                            uploadFiles = new ArrayList<>();
                            uploadVideoFiles = new ArrayList<>();
                            index = 0;
                            // Success closes the screen after a toast; any other status just
                            // dismisses the dialog without a message.
                            if (jsonObject1.getString("status").matches("success")) {
                                Log.d(TAG,"onResponse: Success.....");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        Toast.makeText(PraiseReport.this, getString(R.string.message_toast_testimonials_sent_successfully), Toast.LENGTH_SHORT).show();
                                        PraiseReport.this.onBackPressed();
                                    }
                                });
                            } else {
                                addLocationDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            addLocationDialog.dismiss();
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
}
