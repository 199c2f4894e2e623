/*
 * Shows one daily manna item. It reads the item's ids from the launching intent, applies the
 * stored language to the resources and sizes the header to a 16:10 box. On each resume it loads
 * the item from the local database, or syncs it from the server when a digest row is missing, and
 * then loads the item's server page into a WebView. The like button toggles the like through a
 * POST and writes the new count back to the local dailyManna row, and the comment button opens the
 * shared comments screen. The share menu downloads the item's PDF to external storage and offers
 * it through a chooser, which works only after setData has set urlString and dailyManna.
 */
package com.jalrerex.noahmembers.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.BackgroundCrons.DailyMannaSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.DailyManna;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

public class DailyMannaDetails extends AppCompatActivity {

    /**
     * Used as the log tag; background steps log under this tag with ":GO" appended.
     */
    private static final String TAG = DailyMannaDetailsNew.class.getSimpleName();
    ImageView categoryImage;
    SharedPreferences sharedPreferences, devSharedPreferences;
    ZDBHelper dBHelper = new ZDBHelper();
    WebView myWebView;
    TextView commentsCountText, likesCountText, titleTextView;
    Toolbar toolbar;
    /**
     * dailyId is the local row id, used only when isFrom is 0. id is the server id, used by digest
     * lookups, likes, comments, the notification cleanup and the page URL. isLikedByMe is 1 when
     * liked and 0 otherwise.
     */
    private int dailyId = 0, memberId = 0,id = 0, isLikedByMe = 0;
    Gson gson = new Gson();
    LinearLayout like, comment;
    DailyManna dailyManna;
    RelativeLayout.LayoutParams params;
    RelativeLayout relativeLayoutCollaps, titleTextViewContainer;
    View noInternet;
    String dailyMannaTitle;
    CollapsingToolbarLayout collapsingToolbarLayout;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout.LayoutParams collapsParam;
    /**
     * Local copy of the like count, changed by one on each successful like toggle and never taken
     * below 0.
     */
    int likesCount = 0;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME="DEV_PREFERENCES";

    /**
     * Request code handed to CheckPermission when asking for the storage permissions needed to
     * save the shared PDF.
     */
    private static final int MULTIPLE_PERMISSIONS_DOWNLOAD = 10231;

    /**
     * Stays true until the first reply reaches incrementCount's handler, so the count request can
     * go out again on later resumes until one answer arrives.
     */
    boolean calledOnce = true;
    Locale mylocale;
    /**
     * Empty until setData picks the API base from the developer flag; the share action builds its
     * PDF path from it.
     */
    String urlString = "";
    /**
     * isFrom above 0 selects the digest lookup by server id instead of the local row id. A
     * non-zero featureId names a feature record that onResume deletes.
     */
    int isFrom = 0, featureId = 0;
    ProgressDialog progressDialog;

    /**
     * These two names are set on the header image and title in onCreate so a shared-element
     * transition can match those views.
     */
    public static final String VIEW_NAME_HEADER_IMAGE = "detail:header:image";
    public static final String VIEW_NAME_HEADER_TITLE = "detail:header:title";
    String headerImage = "", titleText = "", title = "";
    /**
     * Holds the title container's measured height once the first layout pass finishes; it stays 0
     * until then.
     */
    int paddingOnTop = 0;
    /**
     * Kept in a field so the listener can remove itself from inside its own callback.
     */
    ViewTreeObserver.OnGlobalLayoutListener victim;

    /**
     * Indeterminate dialog shown by loadImage and dismissed in DownloadPDFTask.onPostExecute.
     */
    MaterialDialog pdfDialog;

    /**
     * Builds the screen and reads state but loads no item data; onResume does that, so the item
     * reloads every time the screen comes back.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_manna_details2);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        Intent intent = getIntent();
        // Missing extras default to 0, and an id of 0 skips the notification cleanup below.
        dailyId = intent.getIntExtra("localId", 0);
        id = intent.getIntExtra("id", 0);
        isFrom = intent.getIntExtra("isFrom", 0);
        featureId = intent.getIntExtra("featureId", 0);

        comment = findViewById(R.id.comment);
        commentsCountText = findViewById(R.id.comments_count);

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);
        // MEM_ID defaults to 0 when no member is stored, and that value is passed on to the
        // comments screen.
        memberId = sharedPreferences.getInt("MEM_ID", 0);

        like = findViewById(R.id.like);
        likesCountText = findViewById(R.id.likes_count);

        noInternet = findViewById(R.id.no_internet);
        noInternet.setVisibility(View.GONE);

        relativeLayoutCollaps = findViewById(R.id.relative_collaps);
        categoryImage = findViewById(R.id.category_image);
        titleTextViewContainer = findViewById(R.id.title_text_view_container);
        titleTextView = findViewById(R.id.title_text_view);

        // The Hindi and Marathi labels must match exactly, while the Telugu and Malayalam labels
        // only need to be contained in the stored string. Any other value, including a missing
        // one, falls back to English.
        String language = sharedPreferences.getString("lang","");
        if (language.equals("हिंदी")) {
            mylocale = new Locale("hi");
        } else if (language.equals("मराठी")) {
            mylocale = new Locale("mr");
        }else if (language.contains("తెలుగు")) {
            mylocale = new Locale("te");
        }else if (language.contains("മലയാളം")) {
            mylocale = new Locale("ml");
        }else {
            mylocale = new Locale("en");
        }
        // The default locale and both the activity's and the base context's resources are updated,
        // so later getString calls resolve in the chosen language. Text the layout inflated in
        // setContentView above is not resolved again.
        Locale.setDefault(mylocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = mylocale;
        res.updateConfiguration(conf, dm);

        getBaseContext().getResources().updateConfiguration(conf,
                getBaseContext().getResources().getDisplayMetrics());

        // Color.parseColor throws on a malformed M_COLOR value; the catch keeps the default status
        // bar instead of crashing onCreate.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            if(getIntent().hasExtra("HEADER_IMAGE")){
                headerImage = getIntent().getStringExtra("HEADER_IMAGE");
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            if(getIntent().hasExtra("TITLE_TEXT")){
                titleText = getIntent().getStringExtra("TITLE_TEXT");
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // A blank or missing TITLE_TEXT leaves the title view with whatever text the layout gave
        // it.
        if (!titleText.trim().equals("")){
            titleTextView.setText(titleText);
        }

        // Remember the title container's height once, after the first layout pass
        titleTextViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                victim = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Log.d(TAG, ":Height: " + titleTextViewContainer.getHeight());
                        paddingOnTop = titleTextViewContainer.getHeight();
                        // The assignment to victim is evaluated before addOnGlobalLayoutListener
                        // runs, so victim is already set when the first layout callback fires and
                        // the listener removes itself after one measurement.
                        if (victim != null) {
                            titleTextViewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(victim);
                        }
                    }
                });

        appBarLayout = findViewById(R.id.app_bar);
        collapsingToolbarLayout =  findViewById(R.id.toolbar_layout);
        collapsingToolbarLayout.setBackgroundColor(Color.WHITE);
        collapsingToolbarLayout.setTitleEnabled(true);
        // A single space keeps the collapsing title enabled while showing no visible text over the
        // header.
        collapsingToolbarLayout.setTitle(" ");

        final Window window = getWindow();

        ActionBar actionBar = getSupportActionBar();
        // The toolbar was installed as the support action bar at the top of onCreate, which is why
        // getSupportActionBar is not null here.
        actionBar.setDisplayHomeAsUpEnabled(true);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // The height is a 16:10 ratio plus 6 pixels, with integer division truncating first. For
        // example, a width of 1080 gives 1080 / 16 = 67, then 67 * 10 + 6 = 676.
        int height = ((width / 16) * 10) + 6;
        params = new RelativeLayout.LayoutParams(width, height);
        // The collapsing container and the image get the same size, so the header image fills the
        // collapsing area exactly.
        collapsParam = new CollapsingToolbarLayout.LayoutParams(width, height);

        ViewCompat.setTransitionName(categoryImage, VIEW_NAME_HEADER_IMAGE);
        ViewCompat.setTransitionName(titleTextView, VIEW_NAME_HEADER_TITLE);

        relativeLayoutCollaps.setLayoutParams(collapsParam);
        categoryImage.setLayoutParams(params);

        // The comments screen receives component 7 and the server id, the same pair that
        // markAsLike posts.
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent commentsIntent = new Intent(DailyMannaDetails.this, GlobalComments.class);
                commentsIntent.putExtra("title",dailyMannaTitle);
                commentsIntent.putExtra("memberId",memberId);
                commentsIntent.putExtra("component",7);
                commentsIntent.putExtra("componentId",id);
                startActivity(commentsIntent);

            }
        });


        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unliking needs a confirmation dialog first, while liking posts at once.
                // markAsLike decides the direction from isLikedByMe when its reply arrives.
                if(isLikedByMe == 1){
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(DailyMannaDetails.this);
                    builder.title(getString(R.string.dialog_title_unlike_daily_manna))
                            .content(getString(R.string.content_dialog_daily_manna_unlike))
                            .positiveText(getString(R.string.dialog_option_unlike))
                            .negativeText(getString(R.string.dialog_option_close))
                            .cancelable(true)
                            .positiveColor(getResources().getColor(android.R.color.holo_red_dark))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                    markAsLike();
                                }
                            })
                             .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                    dialog.dismiss();
                                }
                            });
                    builder.build().show();

                } else{
                    markAsLike();
                }
            }
        });

        myWebView = (WebView) findViewById(R.id.webView);
        // JavaScript is turned on for the server page that setData loads into this view.
        myWebView.getSettings().setJavaScriptEnabled(true);

        try {
            // Clears any stored notification for this item; a failure is only logged and the
            // screen still opens.
            if (id > 0) {
                Database.deleteNotification(id);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.daily_manna_details_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The home arrow goes back, and the share item checks the storage permissions before
     * downloading the PDF. Every item then falls through to the super call's result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if(id == R.id.action_share) {
            String[] PERMISSIONS = {
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
            CheckPermission permission = new CheckPermission(DailyMannaDetails.this, MULTIPLE_PERMISSIONS_DOWNLOAD);
            // multiProcess asks for any missing permissions, and hasPermissions then checks the
            // current state to decide whether to download now.
            permission.multiProcess(PERMISSIONS);
            if (permission.hasPermissions(this,PERMISSIONS)) {
                // urlString and dailyManna are only set once onResume has loaded an item and
                // called setData. Until then sharing does nothing.
                if (dailyManna != null) {
                    // The PDF is fetched from urlString + "/dailymanapdf/" + the loaded row's id +
                    // "/pdf".
                    loadImage(urlString + "/dailymanapdf/"+dailyManna.getId() + "/pdf");
                }
            } else {
                // When the permissions are not granted and isDNDOn reports true, devices on
                // Android M or later get a dialog that can open the app's settings page.
                if (permission.isDNDOn()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CommonHelper.openAppSettingsPage(DailyMannaDetails.this);
                            }
                        };
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DailyMannaDetails.this);
                        alertDialogBuilder.setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton(getString(R.string.go_to_settings), listener);
                        alertDialogBuilder.setNegativeButton(getString(R.string.dialog_option_cancel),null);
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Database.initiate runs before any query on every resume. Both branches set likesCount and
     * isLikedByMe from the row before setData, so the like handlers start from stored values.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            Database.initiate(this);
            int mannaId;
            // The digest branch looks up by server id and removes the feature record. When no row
            // exists yet it starts syncData and returns, so the count increment is left to
            // syncData's handler.
            if (isFrom > 0) {
                Log.d(TAG, "run: dailyManna");
                Log.d(TAG, "onResume: ifrom " + isFrom);
                dailyManna = Database.getDailyMannaDataDigest(id);
                if (featureId != 0) {
                    CommonHelper.deleteFeatureRecord(DailyMannaDetails.this, featureId);
                }
                if (dailyManna == null) {
                    syncData();
                    return;
                }
                isLikedByMe = dailyManna.getLikedByMe();
                likesCount = dailyManna.getLikes();
                setTitle("");
                setData();
                mannaId = dailyManna.getId();
            } else {
                Log.d(TAG, "onResume: ifrom " + isFrom);
                // The local branch looks up by dailyId instead of the server id.
                dailyManna = Database.getDailyMannaData(dailyId);
                isLikedByMe = dailyManna.getLikedByMe();
                likesCount = dailyManna.getLikes();
                Log.d(TAG, "prayers DATA");
                Log.d(TAG, gson.toJson(dailyManna));
                if (dailyManna == null) {
                    return;
                }
                setTitle("");
                setData();
                mannaId = dailyManna.getId();
            }
            // The loaded row's own id goes to incrementCount together with the value 2, which is
            // passed through to BackgroundProcessThread.
            incrementCount(2, mannaId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches daily manna in the background. When the handler gets code 200, the digest row is
     * reloaded by server id; the progress dialog is dismissed for any code. The dialog itself is
     * posted to the UI thread before getDailyManna starts.
     */
    public void syncData() {
        DailyMannaSync mannaSync = new DailyMannaSync(this);
        // The handler is bound to the main looper, so runOnUiThread inside it runs its Runnable at
        // once on that same thread.
        Handler dailyMannaHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 200) {
                    DailyMannaDetails.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Log.d(TAG, "run: dailyManna");
                                Log.d(TAG, "onResume: ifrom " + isFrom);
                                dailyManna = Database.getDailyMannaDataDigest(id);
                                if (dailyManna != null) {
                                    Log.d(TAG, "onResume: isFrom " + dailyManna.getId());
                                    isLikedByMe = dailyManna.getLikedByMe();
                                    likesCount = dailyManna.getLikes();
                                    Log.d(TAG, "prayers DATA");
                                    Log.d(TAG, gson.toJson(dailyManna));
                                    setTitle("");
                                    setData();
                                    incrementCount(2, dailyManna.getId());
                                }
                                // The dialog closes whether or not the digest row was found after
                                // the sync; when it is still missing the screen stays empty.
                                progressDialog.dismiss();
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    progressDialog.dismiss();
                }
            }
        };
        AsyncTask.execute(new Runnable() {
            public void run() {
                try {
                    Log.d(TAG + ":GO", "Background Process => afterId -> ");
                    Log.d(TAG + ":GO", "STEP 4");
                    // The dialog is created on the main thread while getDailyManna starts right
                    // away without waiting for it. Handler messages go through the same main queue
                    // after this Runnable, so progressDialog is already set when they are handled.
                    DailyMannaDetails.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog = new ProgressDialog(DailyMannaDetails.this);
                            progressDialog.setMessage(getString(R.string.loading_message));
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                        }
                    });
                    mannaSync.getDailyManna(dailyMannaHandler);
                } catch (Exception e) {
                    Log.d(TAG + ":GO", "STEP E 1");
                    Log.d(TAG + ":GO", "ERRRRRRRRR");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the count request only when the network is up and calledOnce is still true. Any reply
     * clears calledOnce, and a 200 reply reloads the row and refreshes the screen. The id
     * parameter hides the field, so the digest reload uses the row id passed in by the caller.
     */
    private void incrementCount(final int from, final int id){
        if (new NetworkConnectivity(this).isNetworkAvailable()) {
            if (calledOnce) {
                Log.d(TAG, "incrementCount: ");
                final BackgroundProcessThread startSync = new BackgroundProcessThread(this);
                final Handler optHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message message) {
                        calledOnce = false;
                        if (message.what == 200) {
                            if (isFrom > 0) {
                                Log.d(TAG, "onResume: ifrom " + isFrom);
                                // This uses the row id passed to incrementCount, the same value
                                // onResume got from the digest row.
                                dailyManna = Database.getDailyMannaDataDigest(id);
                                Log.d(TAG, "onResume: isFrom " + dailyManna.getId()+" comments:"+dailyManna.getComments()+" likes:"+dailyManna.getLikes());
                            } else {
                                Log.d(TAG, "onResume: ifrom " + isFrom);
                                dailyManna = Database.getDailyMannaData(dailyId);
                            }
                            if (dailyManna != null) {
                                setData();
                            }
                        }
                    }
                };
                // The request runs on a background thread; only the handler above touches the
                // views, and it does so on the main looper.
                AsyncTask.execute(new Runnable() {
                    public void run() {
                        Log.d(TAG + ":GO", "STEP 3");
                        try {
                            Log.d(TAG + ":GO", "Background Process => afterId -> ");
                            Log.d(TAG + ":GO", "STEP 4");
                            startSync.incrementCount(from, id, optHandler);
                        } catch (Exception e) {
                            Log.d(TAG + ":GO", "STEP E 1");
                            Log.d(TAG + ":GO", "ERRRRRRRRR");
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Creates Noah and then Noah/Files under external storage, one level at a time, so the parent
     * exists before the child. The file is named by the item's row id, so sharing the same item
     * again reuses the same file.
     */
    private File createPdfFile() {
        String dateTime = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "NOAH_" + dateTime;
        File myDir = new File(Environment.getExternalStorageDirectory() + "/Noah");
        if (!myDir.exists()) {
            myDir.mkdir();
        }
        File myDir2 = new File(Environment.getExternalStorageDirectory() + "/Noah/Files");
        if (!myDir2.exists()) {
            myDir2.mkdir();
        }
        File sharingFile = new File(myDir2, "Daily_Manna_" + dailyManna.getId() + ".pdf");
        try {
            // createNewFile returns false when the file already exists, and an IOException is only
            // logged. Either way the File is returned and the download writes over it.
            sharingFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sharingFile;
    }

    /**
     * Streams the response body into the file from createPdfFile in 1024-byte chunks until read
     * returns no more bytes. It returns the file on success and null after any IOException. The
     * finally block closes both streams and disconnects on every path, and a second close of fOut
     * after success is caught and ignored.
     */
    private File getLoadedImage(String sourceUrl) {
        FileOutputStream fOut = null;
        HttpURLConnection c = null;
        InputStream is = null;
        try {
            File file = createPdfFile();
            fOut = new FileOutputStream(file.getAbsolutePath());
            URL url = new URL(sourceUrl);
            c = (HttpURLConnection) url.openConnection();
            c.setDoInput(true);
            c.connect();
            is = c.getInputStream();

            byte[] buffer = new byte[1024];
            int len1 = 0;
            while ((len1 = is.read(buffer)) > 0) {
                fOut.write(buffer, 0, len1);
            }

            fOut.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try { if (fOut != null) fOut.close(); } catch (Exception ignored) { }
            try { if (is != null) is.close(); } catch (Exception ignored) { }
            if (c != null) c.disconnect();
        }
        return null;
    }

    /**
     * Runs the download off the main thread, then shares the result from onPostExecute on the main
     * thread.
     */
    private class DownloadPDFTask extends AsyncTask<String, Integer, File> {
        @Override
        protected File doInBackground(String... params) {
            File file = getLoadedImage(params[0]);
            return file;
        }

        @Override
        protected void onPostExecute(File file) {
            try{
                // The dismiss is guarded so that a missing or already closed dialog does not stop
                // the share step.
                pdfDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
            // A null file means the download failed, so the dialog closes and nothing is shared.
            if (file == null) {
                return;
            }
            // Sends the file's URI with the PDF type through a chooser, so the user picks the
            // receiving app.
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            shareIntent.setType("application/pdf");
            startActivity(Intent.createChooser(shareIntent,"Share PDF..."));
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * With no network it only shows a toast. Otherwise it shows a cancelable progress dialog and
     * starts the download; cancelling the dialog closes it while the task keeps running.
     */
    private void loadImage(String options) {
        if (new NetworkConnectivity(DailyMannaDetails.this).isNetworkAvailable()) {
            Context wrapper = new ContextThemeWrapper(DailyMannaDetails.this, R.style.AppTheme);
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(wrapper);
            builder.content(getString(R.string.generating_pdf_label))
                    .progress(true, 0)
                    .cancelable(true)
                    .progressIndeterminateStyle(true);
            pdfDialog = builder.show();
            new DownloadPDFTask().execute(options);
        } else {
            Toast.makeText(DailyMannaDetails.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The same request goes out for both like and unlike, and the direction is decided only when a
     * success reply arrives. Nothing happens when the network is down or formSubmit returns no
     * call.
     */
    private void markAsLike() {
        if (new NetworkConnectivity(DailyMannaDetails.this).isNetworkAvailable()) {
            try {
                JSONObject jObj = new JSONObject();
                jObj.put("component",7);
                jObj.put("componentId",id);
                Log.d(TAG, gson.toJson(jObj));
                Call call = dBHelper.formSubmit(DailyMannaDetails.this,"like/create",jObj,"POST");
                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            DailyMannaDetails.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(DailyMannaDetails.this,getString(R.string.message_toast_no_internet_connection),Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                // The body is read once and then closed, and it is parsed on the
                                // callback thread before the views are updated on the main thread.
                                final String responseData = response.body().string();
                                response.body().close();
                                Log.d(TAG, responseData);
                                final JSONObject jsonObj = new JSONObject(responseData);
                                DailyMannaDetails.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // matches is a whole-string regex match here, so only
                                            // a status of exactly "success" counts as success.
                                            if(jsonObj.getString("status").matches("success")){
                                                if (isLikedByMe == 1) {
                                                    isLikedByMe = 0;
                                                    // The count never goes below zero. For example,
                                                    // unliking with likesCount at 0 flips the flag but
                                                    // leaves the count and its text unchanged.
                                                    if (likesCount > 0) {
                                                        likesCount--;
                                                        likesCountText.setText("" + likesCount);
                                                    }
                                                } else {
                                                    isLikedByMe = 1;
                                                    likesCount++;
                                                    likesCountText.setText("" + likesCount);
                                                }
                                                ContentValues values = new ContentValues();
                                                values.put("likes", likesCount);
                                                values.put("likedByMe", isLikedByMe);
                                                // The dailyManna row is matched by the server id,
                                                // and the new count and flag are saved there so the
                                                // next resume shows them.
                                                Database.exeUpdateQuery("dailyManna", values, "id = " + id);
                                                invalidateOptionsMenu();
                                            } else {
                                                try {
                                                    // A failure reply shows the text under "errors"; if
                                                    // that key is missing the JSONException is only
                                                    // logged.
                                                    String message = jsonObj.getString("errors");
                                                    CommonHelper.showError(DailyMannaDetails.this,message);
                                                } catch (JSONException e){
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs dailyManna to be non-null. The comments text is updated only for a positive count, so
     * a zero count keeps the previous text.
     */
    private void setData() {
        dailyMannaTitle = dailyManna.getTitle();
        likesCountText.setText(""+dailyManna.getLikes());
        if (dailyManna.getComments() > 0) {
            commentsCountText.setText("" + dailyManna.getComments());
        }
        // An IS_DEVELOPER value of 1 switches both the page URL and the share URL to the local API
        // base.
        if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
            urlString = getString(R.string.appAPIUrlLocal);
        } else {
            urlString = getString(R.string.appAPIUrl);
        }

        // The page path is built from the server id field, not from the loaded row's id, and the
        // stored TOKEN is added as a query parameter.
        String urlWebsocket = urlString+"dailymana/"+id+ "?token=" + sharedPreferences.getString("TOKEN", "");
        Log.d(TAG, "url==>"+urlString+"dailymana/"+id);

        myWebView.loadUrl(urlWebsocket);
        myWebView.setVisibility(View.VISIBLE);
        // The client is set after loadUrl is called. Returning true from shouldOverrideUrlLoading
        // keeps the WebView from following links tapped inside the page.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
    }

}
