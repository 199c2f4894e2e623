/*
 * Shows the details of one praise report handed over in the launching intent: its text fields, an
 * optional location and video link, and up to five photos loaded with Glide. Tapping a shown photo
 * checks storage permissions and then starts a background download that saves the image under
 * external storage and asks the media scanner to index it. The tap handler and the download task
 * share two fields, the URL and the file name, which the task reads once when it is created. The
 * order of calls matters: onCreate finds the views, onResume fills them through setData, and a
 * finished download calls onResume again to rebind everything.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.PraiseReportModel;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Screen for one praise report; all display state comes from the praiseReport object, and the only
 * other mutable state is the pair of download fields and the progress dialog shared with
 * DownloadingTask.
 */
public class TestimonialDetails extends AppCompatActivity {
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = TestimonialDetails.class.getSimpleName();

    ImageView photo1, photo2, photo3, photo4, photo5;
    TextView memberName, phoneNumber, email, text, location, videoLink;
    ImageView copyImage;
    LinearLayout videoLinkLayout;
    PraiseReportModel praiseReport;
    Gson gson = new Gson();
    private int praiseReportId = 0;
    SharedPreferences sharedPreferences;
    String allOptions;
    /**
     * Request code handed to CheckPermission on every photo tap; the shown code does not read it
     * anywhere else.
     */
    public int PICKFILE_REQUEST_CODE = 2;

    /**
     * Both flags start at 0, and setData sets each one to 1 when the matching report value is 0;
     * nothing in this class sets them back, so once raised they stay at 1.
     */
    int featuredFlag = 0;
    int closeFlag = 0;

    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Written by a photo tap handler just before a DownloadingTask is created. The task reads them
     * only in its field initializers, so a later tap never changes a download that is already
     * running.
     */
    private String downloadUrl = "", downloadFileName = "";
    /**
     * One dialog built in onCreate and reused by every download: shown in onPreExecute, updated in
     * onProgressUpdate, dismissed in onPostExecute.
     */
    ProgressDialog progressBar;

    private TextView locationLable;


    /**
     * Asks the system media scanner to index a saved file so that other apps can list it; the
     * completion callback only writes a log line.
     */
    private void scanFile(String path) {

        MediaScannerConnection.scanFile(TestimonialDetails.this,
                new String[] {path}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("TAG", "Finished scanning " + path);
                    }
                }
        );

    }

    /**
     * Binds praiseReport to the views and registers a download handler on each photo. It runs on
     * every onResume, so it must stay safe to repeat: each run sets the same texts and
     * visibilities again and replaces the click listeners. An empty string means a field is
     * absent, so any getter used with equals here must not return null.
     */
    private void setData() {
        Log.d(TAG, "Photo::1" + praiseReport.getPhoto1());
        Log.d(TAG, "Photo::2" + praiseReport.getPhoto2());
        Log.d(TAG, "Photo::3" + praiseReport.getPhoto3());
        Log.d(TAG, "Photo::4" + praiseReport.getPhoto4());
        Log.d(TAG, "Photo::5" + praiseReport.getPhoto5());
        // Prefix built from the report's ministry id; tap handlers strip it from a photo URL to
        // get the relative name of the download.
        String link = "https://media.example/praiseReport/"+praiseReport.getMinistryId()+"/";


        if (praiseReport.getIsFeatured() == 0) {
            featuredFlag = 1;
        }

        if (praiseReport.getIsClosed() == 0) {
            closeFlag = 1;
        }
        memberName.setText(praiseReport.getMemberName());
        phoneNumber.setText(praiseReport.getPhoneNumber());
        email.setText(praiseReport.getEmail());
        text.setText(praiseReport.getText());

        // An empty location hides both the label and the value, so no bare label is shown.
        if(!praiseReport.getLocation().equals("")){
            locationLable.setVisibility(View.VISIBLE);
            location.setVisibility(View.VISIBLE);
            location.setText(praiseReport.getLocation());
        }else {
            locationLable.setVisibility(View.GONE);
            location.setVisibility(View.GONE);
            locationLable.setVisibility(View.GONE);
        }

        // Only the else branch changes visibility, so a non-empty link relies on the layout's own
        // default visibility for videoLinkLayout.
        if (!praiseReport.getVideoLink().equals("")) {
            videoLink.setText(praiseReport.getVideoLink());
        } else {
            videoLinkLayout.setVisibility(View.GONE);
        }

        // Each photo slot follows the same rule: a non-empty URL makes the ImageView visible and
        // loads it, and an empty one hides the slot. For example, a report with only photo1 and
        // photo3 set shows two images and hides three.
        if (!praiseReport.getPhoto1().equals("")) {
            photo1.setVisibility(View.VISIBLE);


            // The same drawable serves as placeholder while loading and as error image when the
            // URL fails to load, so a broken link looks like a photo still loading.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.daily_prayers);
            requestOptions.apply(RequestOptions.noTransformation());
            requestOptions.error(R.drawable.daily_prayers);
            Glide.with(this)
                    .setDefaultRequestOptions(requestOptions)
                    .load(praiseReport.getPhoto1()).into(photo1);


        } else {
            photo1.setVisibility(View.GONE);
        }
        if (!praiseReport.getPhoto2().equals("")) {
            photo2.setVisibility(View.VISIBLE);

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.daily_prayers);
            requestOptions.apply(RequestOptions.noTransformation());
            requestOptions.error(R.drawable.daily_prayers);
            Glide.with(this)
                    .setDefaultRequestOptions(requestOptions)
                    .load(praiseReport.getPhoto2()).into(photo2);
        } else {
            photo2.setVisibility(View.GONE);
        }
        if (!praiseReport.getPhoto3().equals("")) {
            photo3.setVisibility(View.VISIBLE);

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.daily_prayers);
            requestOptions.apply(RequestOptions.noTransformation());
            requestOptions.error(R.drawable.daily_prayers);
            Glide.with(this)
                    .setDefaultRequestOptions(requestOptions)
                    .load(praiseReport.getPhoto3()).into(photo3);
        } else {
            photo3.setVisibility(View.GONE);
        }
        if (!praiseReport.getPhoto4().equals("")) {
            photo4.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.daily_prayers);
            requestOptions.apply(RequestOptions.noTransformation());
            requestOptions.error(R.drawable.daily_prayers);
            Glide.with(this)
                    .setDefaultRequestOptions(requestOptions)
                    .load(praiseReport.getPhoto4()).into(photo4);

        } else {
            photo4.setVisibility(View.GONE);
        }
        if (!praiseReport.getPhoto5().equals("")) {
            photo5.setVisibility(View.VISIBLE);

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.daily_prayers);
            requestOptions.apply(RequestOptions.noTransformation());
            requestOptions.error(R.drawable.daily_prayers);
            Glide.with(this)
                    .setDefaultRequestOptions(requestOptions)
                    .load(praiseReport.getPhoto5()).into(photo5);
        } else {
            photo5.setVisibility(View.GONE);
        }
        // Listeners are attached only to photos with a URL, which matches the visibility set
        // above, so a hidden slot never starts a download.
        if (!praiseReport.getPhoto1().equals("")) {

            photo1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // These two fields are the only input the download task gets. They must be set
                    // before the task is created, which copies them.
                    downloadUrl = praiseReport.getPhoto1();
                    Log.d(TAG, "downloadUrl::1" + downloadUrl);

                    // Example: a URL made of the prefix plus "abc/pic.jpg" yields "abc/pic.jpg",
                    // and doInBackground keeps only "pic.jpg". A URL without the prefix is left
                    // whole, and doInBackground still keeps only the part after its last slash.
                    downloadFileName = downloadUrl.replace(link, "");

                    // Both storage permissions are required, because the task writes under the
                    // external storage root.
                    String[] requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

                    // A new checker is made on every tap and bound to this activity and the
                    // request code.
                    final CheckPermission checkPermission = new CheckPermission(TestimonialDetails.this, PICKFILE_REQUEST_CODE);

                    // multiProcess runs before the check, so the hasPermissions call below sees
                    // the state that exists after it.
                    checkPermission.multiProcess(requiredPermissions);
                    // The task is created only when hasPermissions reports both permissions as
                    // held. Otherwise the tap either shows the settings dialog below or does
                    // nothing more in this handler.
                    if (checkPermission.hasPermissions(TestimonialDetails.this, requiredPermissions)) {

                        // Creating the task is what copies downloadUrl and downloadFileName, so
                        // the assignments above must come before this line.
                        new DownloadingTask().execute();
                    }
                    else if(checkPermission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        // The dialog is built only when isDNDOn() returns true and the device runs
                        // API 23 or later; every other refusal ends silently here.
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only BUTTON_POSITIVE does any work. The Cancel button is
                                // registered with a null listener, so this listener is called only
                                // for the positive button.
                                switch (which){
                                    case DialogInterface.BUTTON_POSITIVE:
                                        CommonHelper.openAppSettingsPage(TestimonialDetails.this);
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        break;
                                }
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(TestimonialDetails.this);
                        // Pressing "Go to Settings" opens the app's settings page through
                        // CommonHelper, so the user can grant the permissions there and tap the
                        // photo again.
                        builder.setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton("Go to Settings", dialogClickListener).setNegativeButton("Cancel", null).create().show();
                    }
                }
            });

        }
        // Photos 2 to 5 repeat the photo 1 flow step by step, changing only which getter provides
        // the URL; any change to the download flow has to be made in all five handlers.
        if (!praiseReport.getPhoto2().equals("")) {
            photo2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse(praiseReport.getPhoto2());
                    downloadUrl = praiseReport.getPhoto2();
                    Log.d(TAG, "downloadUrl::2" + downloadUrl);

                    downloadFileName = downloadUrl.replace(link, "");
                    String[] requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

                    final CheckPermission checkPermission = new CheckPermission(TestimonialDetails.this, PICKFILE_REQUEST_CODE);

                    checkPermission.multiProcess(requiredPermissions);
                    if (checkPermission.hasPermissions(TestimonialDetails.this, requiredPermissions)) {

                        new DownloadingTask().execute();
                    }
                    else if(checkPermission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which){
                                    case DialogInterface.BUTTON_POSITIVE:
                                        CommonHelper.openAppSettingsPage(TestimonialDetails.this);
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        break;
                                }
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(TestimonialDetails.this);
                        builder.setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton("Go to Settings", dialogClickListener).setNegativeButton("Cancel", null).create().show();
                    }
                }
            });
        }
        if (!praiseReport.getPhoto3().equals("")) {
            photo3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                Uri uri = Uri.parse(praiseReport.getPhoto3());
                downloadUrl = praiseReport.getPhoto3();
                Log.d(TAG, "downloadUrl::3" + downloadUrl);

                downloadFileName = downloadUrl.replace(link, "");
                String[] requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

                final CheckPermission checkPermission = new CheckPermission(TestimonialDetails.this, PICKFILE_REQUEST_CODE);

                checkPermission.multiProcess(requiredPermissions);
                if (checkPermission.hasPermissions(TestimonialDetails.this, requiredPermissions)) {

                    new DownloadingTask().execute();
                }
                else if(checkPermission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which){
                                case DialogInterface.BUTTON_POSITIVE:
                                    CommonHelper.openAppSettingsPage(TestimonialDetails.this);
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    break;
                            }
                        }
                    };

                    AlertDialog.Builder builder = new AlertDialog.Builder(TestimonialDetails.this);
                    builder.setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton("Go to Settings", dialogClickListener).setNegativeButton("Cancel", null).create().show();
                }
            }
        });
        }
        if (!praiseReport.getPhoto4().equals("")) {
            photo4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse(praiseReport.getPhoto4());
                    downloadUrl = praiseReport.getPhoto4();
                    Log.d(TAG, "downloadUrl::4" + downloadUrl);

                    downloadFileName = downloadUrl.replace(link, "");
                    String[] requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

                    final CheckPermission checkPermission = new CheckPermission(TestimonialDetails.this, PICKFILE_REQUEST_CODE);

                    checkPermission.multiProcess(requiredPermissions);
                    if (checkPermission.hasPermissions(TestimonialDetails.this, requiredPermissions)) {

                        new DownloadingTask().execute();
                    }
                    else if(checkPermission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which){
                                    case DialogInterface.BUTTON_POSITIVE:
                                        CommonHelper.openAppSettingsPage(TestimonialDetails.this);
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        break;
                                }
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(TestimonialDetails.this);
                        builder.setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton("Go to Settings", dialogClickListener).setNegativeButton("Cancel", null).create().show();
                    }
                }
            });
        }
        if (!praiseReport.getPhoto5().equals("")) {
            photo5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse(praiseReport.getPhoto5());
                    downloadUrl = praiseReport.getPhoto5();
                    Log.d(TAG, "downloadUrl::5" + downloadUrl);

                    downloadFileName = downloadUrl.replace(link, "");
                    String[] requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

                    final CheckPermission checkPermission = new CheckPermission(TestimonialDetails.this, PICKFILE_REQUEST_CODE);

                    checkPermission.multiProcess(requiredPermissions);
                    if (checkPermission.hasPermissions(TestimonialDetails.this, requiredPermissions)) {

                        new DownloadingTask().execute();
                    }
                    else if(checkPermission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which){
                                    case DialogInterface.BUTTON_POSITIVE:
                                        CommonHelper.openAppSettingsPage(TestimonialDetails.this);
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        break;
                                }
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(TestimonialDetails.this);
                        builder.setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton("Go to Settings", dialogClickListener).setNegativeButton("Cancel", null).create().show();
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or they would all return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise_report_details);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Database is initiated with this activity as context before any other setup.
        Database.initiate(this);

        // Depends on setSupportActionBar above; without it getSupportActionBar would return null.
        // The up arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // setData reads this object directly, so the launching intent must carry a serializable
        // PraiseReportModel under "featuredTestimonial".
        praiseReport = (PraiseReportModel) getIntent().getSerializableExtra("featuredTestimonial");


        memberName = (TextView)findViewById(R.id.praise_report_details_memberName);
        phoneNumber = (TextView)findViewById(R.id.praise_report_details_phoneNumber);
        email = (TextView)findViewById(R.id.praise_report_details_email);
        text = (TextView)findViewById(R.id.praise_report_details_content);
        location = (TextView)findViewById(R.id.location);
        locationLable = findViewById(R.id.locationLable);
        videoLink = (TextView) findViewById(R.id.praise_report_video_link_details);

        photo1 = (ImageView)findViewById(R.id.praise_report_photo1);
        photo2 = (ImageView)findViewById(R.id.praise_report_photo2);
        photo3 = (ImageView)findViewById(R.id.praise_report_photo3);
        photo4 = (ImageView)findViewById(R.id.praise_report_photo4);
        photo5 = (ImageView)findViewById(R.id.praise_report_photo5);
        copyImage = (ImageView)findViewById(R.id.copy_content_image);
        videoLinkLayout = (LinearLayout) findViewById(R.id.praise_report_videoLayout);

        // retrieve pref
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Read from the same private preferences file that provides the theme colour below.
        allOptions = sharedPreferences.getString("OPTIONS", "");

        // set toolbar colour to SharedPreference
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Colours the status bar with the same preference colour as the toolbar. Any exception
        // from these window calls or from parsing the colour is only printed, so the screen still
        // opens with the default status bar.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // title
        setTitle(getString(R.string.title_activity_testimonial_details));

        // progress bar
        progressBar = new ProgressDialog(this);
        // Starts indeterminate because the size of a download is unknown until onProgressUpdate
        // first sets a maximum.
        progressBar.setIndeterminate(true);
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The user can dismiss the dialog with back, but that does not cancel the running task,
        // and onPostExecute still calls dismiss.
        progressBar.setCancelable(true);

        // Copies the report's text fields, not the photos, to the clipboard as labelled blocks
        // separated by blank lines.
        copyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)
                        getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads praiseReport at click time, so the text always matches the report
                // currently on screen.
                clipboard.setText("Name: " + praiseReport.getMemberName()+"\n\n"+"Mobile: "+praiseReport.getPhoneNumber()+"\n\n"+"Email: "+praiseReport.getEmail()+"\n\n"+"Content: " +praiseReport.getText()+"\n\n"+"Location: " +praiseReport.getLocation());

                Toast.makeText(TestimonialDetails.this, getString(R.string.content_copied_toast_message), Toast.LENGTH_SHORT).show();
            }
        });

        // Whole seconds since the epoch, used here only for the log line; downloads compute their
        // own value the same way.
        Long ts = System.currentTimeMillis() / 1000;
        String timeStamp = ts.toString();
        Log.d(TAG,"ts::"+timeStamp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled: it acts like back, and the item still goes on to the
        // superclass.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setData runs on each resume rather than in onCreate, so views are refreshed after
        // returning from settings and after every download.
        setData();
    }


    /**
     * Downloads one photo on a background thread to external storage/Noah/<seconds>/<name>. The UI
     * callbacks drive the shared progress dialog and report the result with a toast.
     */
    private class DownloadingTask extends AsyncTask<Void, Integer, Void> {

        /**
         * Kept as fields so the catch block can delete a partly written outputFile.
         */
        File apkStorage = null;
        File outputFile = null;
        // copied when the task is created, so later taps do not change a running download
        private final String taskUrl = downloadUrl;
        private final String taskFileName = downloadFileName;
        /**
         * Written only by the catch in doInBackground. AsyncTask makes that write visible to
         * onPostExecute, which runs after doInBackground returns.
         */
        private boolean failed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before doInBackground, so the dialog is already up when the
            // first progress update arrives.
            progressBar.setMessage("Downloading... ");
            progressBar.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Any exception in doInBackground leads to the failure toast; a download that ends
            // normally leads to the success toast.
            if (!failed) {
                Toast.makeText(TestimonialDetails.this, getString(R.string.file_downloaded_toast_message), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(TestimonialDetails.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
            // onPostExecute already runs on the UI thread, so the Runnable runs right away.
            // onResume then calls setData again, which rebinds every view and photo listener.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    onResume();
                }

            });
            // The dismiss comes after the rebind, so the dialog stays up until setData has
            // finished.
            progressBar.dismiss();

        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // The first update switches the dialog to a determinate bar; updates only arrive when
            // the server sent a content length.
            progressBar.setIndeterminate(false);
            progressBar.setMax(100);
            progressBar.setProgress(progress[0]);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Declared outside the try so that the finally block can close and disconnect them on
            // every path.
            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                Log.d(TAG, "downloadUrl::" + taskUrl);

                // Uses the URL copied when the task was created, not the shared field, which a
                // later tap may already have replaced.
                URL url = new URL(taskUrl);
                c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();
                // getContentLength returns -1 when the server sends no length; the copy loop below
                // then skips progress updates.
                int lenghtOfFile = c.getContentLength();

                // A non-OK status is logged and ends the download before any output file is
                // created.
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // The status is checked before any file or folder is touched, so on failure
                    // outputFile is still null and the catch has nothing to delete.
                    Log.e(TAG, "Server returned HTTP " + c.getResponseCode()
                            + " " + c.getResponseMessage());
                    throw new IOException("Server returned HTTP " + c.getResponseCode());
                }
                // The base folder is external storage/Noah. mkdir creates only this one level, and
                // the timestamp subfolder is added later with mkdirs.
                apkStorage = new File(String.valueOf(Environment.getExternalStorageDirectory() + "/Noah"));
                Log.d(TAG, "doInBackground: " + apkStorage.getAbsolutePath());

                if (!apkStorage.exists()) {
                    apkStorage.mkdir();
                    Log.e(TAG, "Directory Created.");
                }
                Log.d(TAG, "downloadFile::" + taskFileName);

                // Downloads in different seconds get separate folders. Two taps within the same
                // second on photos with the same name share one path, and the second download
                // overwrites the first.
                Long ts = System.currentTimeMillis() / 1000;
                String timeStamp = ts.toString();
                // Keeps only the last path segment. For example, "abc/pic.jpg" gives "pic.jpg",
                // and a name with no slash is kept whole because lastIndexOf returns -1 and +1
                // makes it 0.
                String isFile = taskFileName.substring(taskFileName.lastIndexOf("/") + 1);
                Log.d(TAG, "isFile::" + isFile);

                // each download goes into its own timestamp subfolder
                outputFile = new File(apkStorage, timeStamp+"/"+isFile);
                Log.d(TAG, "doInBackground:OF" + outputFile.getAbsolutePath());


                // mkdirs creates the timestamp folder first; without it createNewFile and the
                // stream would fail because the parent does not exist.
                if (!outputFile.exists()) {
                    outputFile.getParentFile().mkdirs();
                    outputFile.createNewFile();
                    Log.e(TAG, "File Created");
                }
                Log.d(TAG, "path::" + outputFile.getAbsolutePath());
                // FileOutputStream opens the file for writing from the start and truncates an
                // existing file at the same path.
                fos = new FileOutputStream(outputFile);

                is = c.getInputStream();
                // The copy streams in 1024-byte chunks, so memory use stays the same whatever the
                // file size.
                byte[] buffer = new byte[1024];
                int len = 0;
                long total = 0;
                // read returns -1 at end of stream and otherwise the number of bytes read, which
                // may be fewer than 1024; only those len bytes are written.
                while ((len = is.read(buffer)) != -1) {
                    total += len;
                    if (lenghtOfFile > 0) {
                        // total is a long, so the multiply cannot overflow. For example, 1,500,000
                        // of 3,000,000 bytes gives 150,000,000 / 3,000,000 = 50 percent.
                        publishProgress((int) (total * 100 / lenghtOfFile));
                    }
                    fos.write(buffer, 0, len);
                }


                // Streams are closed before the scan so that the scanner sees the complete file.
                fos.close();
                is.close();
                // Registers the finished file with the media scanner; the scan is only requested
                // here and completes later through its callback.
                scanFile(outputFile.getAbsolutePath());


            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "Download Error Exception " + e.getMessage());
                // Marks the run as failed for onPostExecute, for errors from the connection, file
                // creation, copying or the status check alike.
                failed = true;
                // Deletes only a partly written file. The timestamp folder created for it stays
                // behind, and outputFile is null when the failure happened before a path was
                // chosen.
                if (outputFile != null) {
                    outputFile.delete();
                }
            } finally {
                // Closes the streams and disconnects again on every path, which covers an
                // exception thrown before the closes in the try. Errors while closing are ignored,
                // so they cannot change the failed flag or the result.
                try { if (fos != null) fos.close(); } catch (Exception ignored) { }
                try { if (is != null) is.close(); } catch (Exception ignored) { }
                if (c != null) c.disconnect();
            }
            // The result is carried by the failed field, so the Void return is always null.
            return null;
        }
    }
}
