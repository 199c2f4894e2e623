/*
 * Shows one daily manna record as a server-rendered page in a WebView, with a like button, a
 * comment link and a speed-dial menu for sharing as a PDF or as an image to social apps. onCreate
 * reads the intent extras, applies the stored language and theme colour, and wires the listeners
 * and the JavaScript bridge. onResume reads the record from the local Database, either by local
 * row id or, when isFrom is positive, by server id alongside a sync, and setData then builds the
 * page URL. Likes change on screen at once and are written to the local table only after the
 * server reports success. Shares download the PDF or image into the cache directory in AsyncTask
 * subclasses and pass a FileProvider URI to a send intent.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.MailTo;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.BackgroundCrons.DailyMannaSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.DailyManna;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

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

public class DailyMannaDetailsNew extends AppCompatActivity {

    private static final String TAG = DailyMannaDetailsNew.class.getSimpleName();
    Toolbar toolbar;
    WebView myWebView;
    DailyManna dailyManna;
    LinearLayout comment;
    TextView commentsCountText;
    SpeedDialView speedDialView;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    SharedPreferences sharedPreferences;
    SharedPreferences devSharedPreferences;
    /**
     * Member id read from the "MEM_ID" preference in onCreate, with 0 when absent; it is only
     * passed on to the comments screen.
     */
    private int memberId = 0;
    String dailyMannaTitle;
    /**
     * Local row id from the "localId" extra; onResume and the reply handlers read the record by it
     * only when isFrom is 0.
     */
    private int dailyId = 0;
    /**
     * Set to 1 only through the "forResult" extra; in that case a category tap in the page returns
     * CATEGORY_ID to the caller instead of opening DailyMannaHome.
     */
    private int forResult = 0;
    /**
     * Server id from the "id" extra. It goes into the page URL, the like request, the comments
     * screen, the notification delete and the where clause of the local like update.
     */
    private int id = 0;
    /**
     * 1 means liked, any other value means not liked; markAsLike flips it before the server
     * replies and flips it back if the server refuses.
     */
    private int isLikedByMe = 0;
    int likesCount = 0;
    LinearLayout like;
    Gson gson = new Gson();
    ZDBHelper dBHelper = new ZDBHelper();
    TextView likesCountText;
    /**
     * Starts true and is cleared by the first reply handled in incrementCount, after which further
     * calls send nothing; calls made before that first reply still go out.
     */
    boolean calledOnce = true;
    ProgressDialog progressDialog;
    /**
     * Base API URL chosen in setData from the developer flag; sharePdf builds its URL from it, so
     * it is empty until setData has run.
     */
    String urlString = "";
    Locale mylocale;
    /**
     * Positive when the screen is opened by server id (openDailyMannaItem passes 1), zero when it
     * is opened with a local row id; it picks which Database lookup is used everywhere.
     */
    int isFrom = 0;
    /**
     * When nonzero, onResume on the server-id path deletes this feature record through
     * CommonHelper.
     */
    int featureId = 0;
    /**
     * Comes from the "searchKeyword" extra and is null when that extra is missing; setData appends
     * it to the page URL only when it is non-blank.
     */
    String searchKeyword = "";
    int RESULT_CODE_FOR_DETAILS = 10009;
    View noInternet;
    boolean flag = true;
    ImageView likeImage;
    /**
     * Image URL for DownloadingFile, copied from shareImageStr in shareImage just before the task
     * starts.
     */
    private String downloadUrl = "";
    /**
     * PDF URL for DownloadingTask, set by loadImage just before the task starts.
     */
    private String downloadPDFUrl = "";
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;
    private static final int MULTIPLE_PERMISSIONS_DOWNLOAD = 10231;
    String downloadFileName = "";
    String downloadPDFFileName = "";
    /**
     * Set by DownloadingFile only after a full download.
     */
    File downloadFileUrl = null;
    /**
     * Set by DownloadingTask only after a full download; its onPostExecute shares this file.
     */
    File downloadPDFFileUrl = null;
    MaterialDialog pdfDialog;
    /**
     * Created in shareImage before DownloadingFile is built, because that task's constructor
     * already calls show on it.
     */
    private ProgressDialog imageProgressBar;
    /**
     * Title and image URL that the page hands over through setDailyMannaDetails; both stay empty
     * until the page calls it.
     */
    String shareItemTitle = "";
    String shareImageStr = "";
    /**
     * Target chosen in the speed-dial listener; DownloadingFile.onPostExecute reads it to pick the
     * receiving app.
     */
    String currentShare = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_manna_details_new);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // "localId" and "id" both default to 0; at least one must be set for onResume to find a
        // record.
        dailyId = intent.getIntExtra("localId", 0);
        id = intent.getIntExtra("id", 0);
        isFrom = intent.getIntExtra("isFrom", 0);
        featureId = intent.getIntExtra("featureId", 0);
        searchKeyword = intent.getStringExtra("searchKeyword");

        Log.d(TAG, "onCreate: " + searchKeyword);
        comment = findViewById(R.id.comment);
        commentsCountText = findViewById(R.id.comments_count);
        sharedPreferences = this.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        devSharedPreferences = this.getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        like = findViewById(R.id.like);
        likesCountText = findViewById(R.id.likes_count);
        noInternet = findViewById(R.id.no_internet);
        likeImage = findViewById(R.id.like_image);
        speedDialView = findViewById(R.id.speed_dial);

        // forResult stays 0 unless the extra is present.
        try {
            if (intent.hasExtra("forResult")) {
                forResult = intent.getIntExtra("forResult", 0);
            }
        } catch (Exception es) {
            es.printStackTrace();
        }
        // Removes leftover cache files whose names contain "crop_" before this screen downloads
        // into the same cache directory.
        cleanCache();
        noInternet.setVisibility(View.GONE);

        // The stored "lang" value is compared with two escaped strings: one selects the "hi"
        // locale, the other "mr", and any other value selects "en". The chosen locale is then set
        // as the default and pushed into the activity's and the base context's resources, so the
        // getString calls below and later return text in that language.
        String myLang = sharedPreferences.getString("lang", "");
        if (myLang.equals("\u0939\u093f\u0902\u0926\u0940")) {
            mylocale = new Locale("hi");
        } else if (myLang.equals("\u092e\u0930\u093e\u0920\u0940")) {
            mylocale = new Locale("mr");
        } else {
            mylocale = new Locale("en");
        }
        Locale.setDefault(mylocale);
        Resources res = getResources();

        DisplayMetrics dm = res.getDisplayMetrics();

        android.content.res.Configuration conf = res.getConfiguration();

        conf.locale = mylocale;

        res.updateConfiguration(conf, dm);

        Context con = this.getBaseContext();
        // The base context keeps its own Resources, so it is updated too; otherwise text fetched
        // through it would stay in the old locale.
        con.getResources().updateConfiguration(conf, con.getResources().getDisplayMetrics());

        // The "M_COLOR" preference must be a string Color.parseColor accepts, such as "#RRGGBB";
        // the same value colours the toolbar and the status bar.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from Lollipop on, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the dial is open, the main button shows the white close icon.
        Drawable mDrawable = getDrawable(R.drawable.close_logo_white);
        speedDialView.setMainFabOpenedDrawable(mDrawable);
        speedDialView.setVisibility(View.VISIBLE);

        // Only the PDF action is added here; the social actions are added later by
        // setDailyMannaDetails, once the page has supplied a title and an image.
        Drawable mPdfDrawable = getDrawable(R.drawable.pdf_logo);
        SpeedDialActionItem.Builder pdfItemBuilder = new SpeedDialActionItem.Builder(R.id.share_pdf, mPdfDrawable);
        pdfItemBuilder.setFabBackgroundColor(Color.parseColor("#e24c3f"));
        pdfItemBuilder.setLabel("Generate PDF");
        speedDialView.addActionItem(pdfItemBuilder.create());

        // Listener used until the page calls setDailyMannaDetails, which replaces it. The social
        // ids cannot be chosen before then, because those items do not exist yet. Each branch
        // returns false, which lets the dial close after a choice.
        speedDialView.setOnActionSelectedListener(new SpeedDialView.OnActionSelectedListener() {
            @Override
            public boolean onActionSelected(SpeedDialActionItem actionItem) {
                if (actionItem.getId() == R.id.share_instagram) {
                    currentShare = "instagram";
                    shareImage();
                    return false;
                } else if (actionItem.getId() == R.id.share_whatsapp) {
                    currentShare = "whatsapp";
                    shareImage();
                    return false;
                } else if (actionItem.getId() == R.id.share_facebook) {
                    currentShare = "facebook";
                    shareImage();
                    return false;
                } else if (actionItem.getId() == R.id.share_pdf) {
                    sharePdf();
                    return false;
                }
                return false;
            }
        });

        // Opens the shared comments screen with component 7 and the server id, the same pair that
        // markAsLike posts for likes.
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DailyMannaDetailsNew.this, GlobalComments.class);
                intent.putExtra("title", dailyMannaTitle);
                intent.putExtra("memberId", memberId);
                intent.putExtra("component", 7);
                intent.putExtra("componentId", id);
                startActivity(intent);
            }

        });

        // An unlike first asks for confirmation, while a like goes straight to markAsLike; both
        // paths rely on markAsLike reading isLikedByMe to decide the direction.
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLikedByMe == 1) {
                    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(DailyMannaDetailsNew.this);
                    dialogBuilder.title(getString(R.string.dialog_title_unlike_daily_manna));
                    dialogBuilder.content(getString(R.string.content_dialog_daily_manna_unlike));
                    dialogBuilder.positiveText(getString(R.string.dialog_option_unlike));
                    dialogBuilder.negativeText(getString(R.string.dialog_option_close));
                    dialogBuilder.cancelable(true);
                    dialogBuilder.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
                    dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            markAsLike();
                        }
                    });
                    dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                    MaterialDialog mydialog = dialogBuilder.build();
                    mydialog.show();
                } else {
                    markAsLike();
                }
            }

        });

        // JavaScript must be enabled for the bridge below to be callable from the page; DOM
        // storage is enabled for the page's own scripts.
        myWebView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Bridge exposed to the page's JavaScript as "Android"
        this.myWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void openDailyMannaItem(String gSon) {
                final JsonObject jsonObject1 = gson.fromJson(gSon, JsonObject.class);
                // Bridge methods run on a WebView background thread, so starting activities and
                // touching views is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            int dailyMannaId = jsonObject1.get("id").getAsInt();
                            String title = jsonObject1.get("title").getAsString();
                            Intent intent = new Intent(DailyMannaDetailsNew.this, DailyMannaDetailsNew.class);
                            intent.putExtra("id", dailyMannaId);
                            intent.putExtra("title", title);
                            intent.putExtra("isFrom", 1);
                            startActivity(intent);
                            finish();
                        } catch (Exception es) {
                            es.printStackTrace();
                        }
                    }
                });
            }

            @JavascriptInterface
            public void setDailyMannaDetails(String title, String imageUrl) {
                Log.d(TAG + ":SHARE", title);
                Log.d(TAG + ":SHARE", imageUrl);

                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            shareItemTitle = title;
                            shareImageStr = imageUrl;
                            speedDialView.setVisibility(View.VISIBLE);
                            if (CommonHelper.isInstagramInstalled(DailyMannaDetailsNew.this)) {
                                Drawable mInstaDrawable = getDrawable(R.drawable.instagram_logo_white);
                                SpeedDialActionItem.Builder instaItemBuilder = new SpeedDialActionItem.Builder(R.id.share_instagram, mInstaDrawable);
                                instaItemBuilder.setFabBackgroundColor(Color.parseColor("#C32AA3"));
                                instaItemBuilder.setLabel("Instagram");
                                speedDialView.addActionItem(instaItemBuilder.create());

                            }
                            if (CommonHelper.isWhatsAppInstalled(DailyMannaDetailsNew.this)) {
                                Drawable mWhatsAppDrawable = getDrawable(R.drawable.whatsapp_logo_white);
                                SpeedDialActionItem.Builder whatsAppItemBuilder = new SpeedDialActionItem.Builder(R.id.share_whatsapp, mWhatsAppDrawable);
                                whatsAppItemBuilder.setFabBackgroundColor(Color.parseColor("#4FCE5D"));
                                whatsAppItemBuilder.setLabel("WhatsApp");
                                speedDialView.addActionItem(whatsAppItemBuilder.create());

                            }
                            if (CommonHelper.isFacebookInstalled(DailyMannaDetailsNew.this)) {
                                Drawable mFacebookDrawable = getDrawable(R.drawable.facebook_logo_white);
                                SpeedDialActionItem.Builder facebookItemBuilder = new SpeedDialActionItem.Builder(R.id.share_facebook, mFacebookDrawable);
                                facebookItemBuilder.setFabBackgroundColor(Color.parseColor("#3B5998"));
                                facebookItemBuilder.setLabel("Facebook");
                                speedDialView.addActionItem(facebookItemBuilder.create());

                            }
                            // Replaces the onCreate listener. Instagram first copies the title to
                            // the clipboard so it can be pasted as a caption, Facebook shares the
                            // title as text through shareLink instead of downloading the image,
                            // and WhatsApp shares the image.
                            speedDialView.setOnActionSelectedListener(new SpeedDialView.OnActionSelectedListener() {
                                @Override
                                public boolean onActionSelected(SpeedDialActionItem actionItem) {
                                    if (actionItem.getId() == R.id.share_instagram) {
                                        currentShare = "instagram";
                                        ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        ClipData myClip = ClipData.newPlainText("label", shareItemTitle);
                                        myClipboard.setPrimaryClip(myClip);
                                        shareImage();
                                        return false;
                                    } else if (actionItem.getId() == R.id.share_whatsapp) {
                                        currentShare = "whatsapp";
                                        shareImage();
                                        return false;
                                    } else if (actionItem.getId() == R.id.share_facebook) {
                                        currentShare = "facebook";
                                        shareLink();
                                        return false;
                                    } else if (actionItem.getId() == R.id.share_pdf) {
                                        sharePdf();
                                        return false;
                                    }
                                    return false;
                                }
                            });
                        } catch (Exception es) {
                            es.printStackTrace();
                        }
                    }
                });
            }

            @JavascriptInterface
            public void openDailyMannaCategory(String gSon) {
                final JsonObject jsonObject1 = gson.fromJson(gSon, JsonObject.class);
                Log.d(TAG, gson.toJson(jsonObject1));
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            int categoryId = jsonObject1.get("id").getAsInt();
                            if (forResult == 1) {
                                Intent intent = new Intent();
                                intent.putExtra("CATEGORY_ID", categoryId);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else {
                                Intent intent = new Intent(DailyMannaDetailsNew.this, DailyMannaHome.class);
                                intent.putExtra("CATEGORY_ID", categoryId);
                                startActivity(intent);
                                finish();
                            }

                        } catch (Exception es) {
                            es.printStackTrace();
                        }
                    }
                });
            }

        }, "Android");

        // Removes the stored notification for this record once it is opened; an id of 0 means the
        // screen was opened by local id only, so there is nothing to match.
        try {
            if (id > 0) {
                Database.deleteNotification(id);
            }
        } catch (Exception es) {
            es.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id hides the field of the same name; it holds the menu item id.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_share) {
            sharePdf();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Must run before any Database read below.
            Database.initiate(DailyMannaDetailsNew.this);
            // Server-id path: syncData starts a background fetch behind a blocking dialog, while
            // the cached row is read at once so the screen can fill before the sync replies. If no
            // cached row exists yet, syncData is started again, and its handler fills the screen
            // after a 200 reply.
            if (isFrom > 0) {
                Log.d(TAG, "onResume: ifrom " + isFrom);
                syncData();
                dailyManna = Database.getDailyMannaDataDigest(id);
                if (featureId != 0) {
                    CommonHelper.deleteFeatureRecord(DailyMannaDetailsNew.this, featureId);
                }
                if (dailyManna != null) {
                    Log.d(TAG, "run: dailyManna" + gson.toJson(dailyManna.getId() + "c: " + dailyManna.getComments() + "l: " + dailyManna.getLikes()));
                    Log.d(TAG, "onResume: check:2:" + dailyManna.getLikedByMe() + " " + dailyManna.getComments());
                    isLikedByMe = dailyManna.getLikedByMe();
                    likesCount = dailyManna.getLikes();
                    if (isLikedByMe == 1) {
                        likeImage.setImageResource(R.drawable.vector_heart_red);
                    } else {
                        likeImage.setImageResource(R.drawable.vector_heart_white);
                    }
                    setTitle("");
                    // setData loads the page, then incrementCount reports the view with from = 2
                    // and the record's own id.
                    setData();
                    incrementCount(2, dailyManna.getId());
                } else {
                    syncData();
                }

            } else {
                Log.d(TAG, "onResume: ifrom " + isFrom);
                // Local-id path: the row is read by dailyId, and no sync is started.
                dailyManna = Database.getDailyMannaData(dailyId);
                Log.d(TAG, "onResume: check:" + dailyManna.getLikedByMe() + " " + dailyManna.getLikedByMe());
                isLikedByMe = dailyManna.getLikedByMe();
                likesCount = dailyManna.getLikes();
                if (isLikedByMe == 1) {
                    likeImage.setImageResource(R.drawable.vector_heart_red);
                } else {
                    likeImage.setImageResource(R.drawable.vector_heart_white);
                }
                Log.d(TAG, "prayers DATA");
                Log.d(TAG, gson.toJson(dailyManna));
                if (dailyManna != null) {
                    setTitle("");
                    setData();
                    incrementCount(2, dailyManna.getId());
                }
            }

        } catch (Exception es) {
            es.printStackTrace();
        }

    }

    /**
     * Sends only when the network is available and calledOnce is still true. On a 200 reply it
     * re-reads the record with the same rule as onResume and refreshes the screen, but it does not
     * reload the like state. Inside the handler, id is this method's parameter, which hides the
     * field.
     */
    private void incrementCount(int from, int id) {
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
        if (networkConnectivity.isNetworkAvailable()) {
            if (calledOnce) {
                final BackgroundProcessThread startSync = new BackgroundProcessThread(this);
                // The handler is tied to the main looper, so handleMessage can touch views even
                // though the send runs in the background.
                final Handler optHandler = new Handler(Looper.getMainLooper()) {
                    public void handleMessage(Message message) {
                        // Cleared on any reply, not only on 200, so a failed count is not retried
                        // on a later resume.
                        calledOnce = false;
                        if (message.what == 200) {
                            if (isFrom > 0) {
                                Log.d(TAG, "onResume: ifrom " + isFrom);
                                dailyManna = Database.getDailyMannaDataDigest(id);
                                Log.d(TAG, "onResume: isFrom " + dailyManna.getId() + " comments:" + dailyManna.getComments() + " likes:" + dailyManna.getLikes());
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
                // AsyncTask.execute(Runnable) uses the default serial executor, so this work waits
                // behind any earlier execute call in the process, such as the one in syncData.
                AsyncTask.execute(new Runnable() {
                    public void run() {
                        Log.d(TAG + ":GO", "STEP 3");
                        try {
                            Log.d(TAG + ":GO", "Background Process => afterId -> "
                            );

                            Log.d(TAG + ":GO", "STEP 4");
                            startSync.incrementCount(from, id, optHandler);
                        } catch (Exception ex) {
                            Log.d(TAG + ":GO", "STEP E 1");
                            Log.d(TAG + ":GO", "ERRRRRRRRR");
                            ex.printStackTrace();
                        }
                    }
                });

            }
        }

    }

    /**
     * Shows a non-cancelable progress dialog and runs getDailyManna on a background thread. Any
     * reply dismisses the dialog. On a 200 reply the record is re-read by server id and the view
     * is filled.
     */
    public void syncData() {
        Log.d(TAG, "syncData: ");
        final ProgressDialog syncDialog = new ProgressDialog(DailyMannaDetailsNew.this);
        syncDialog.setMessage(getString(R.string.loading_message));
        syncDialog.setCancelable(false);
        syncDialog.show();
        final DailyMannaSync mannaSync = new DailyMannaSync(DailyMannaDetailsNew.this);
        final Handler dailyMannaHandler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message inputMessage) {
                // Dismissed before the status check, so any reply closes the dialog; a non-200
                // reply leaves the screen unfilled with no message.
                syncDialog.dismiss();
                if (inputMessage.what == 200) {
                    // This handler already runs on the main looper, so runOnUiThread runs the
                    // block immediately.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                Log.d(TAG, "run: dailyManna");
                                Log.d(TAG, "onResume: ifrom " + isFrom);
                                dailyManna = Database.getDailyMannaDataDigest(id);
                                Log.d(TAG, "onResume: isFrom " + dailyManna.getId());

                                isLikedByMe = dailyManna.getLikedByMe();
                                likesCount = dailyManna.getLikes();
                                Log.d(TAG, "prayers DATA");
                                Log.d(TAG, gson.toJson(dailyManna));

                                if (dailyManna != null) {
                                    setTitle("");
                                    setData();
                                    // Chains the view count after the first successful fill;
                                    // calledOnce keeps later calls from sending again.
                                    incrementCount(2, dailyManna.getId());
                                }
                            } catch (Exception es) {
                                es.printStackTrace();
                            }
                        }
                    });

                }
            }
        };
        AsyncTask.execute(new Runnable() {
            public void run() {
                try {
                    Log.d(TAG + ":GO", "Background Process => afterId -> ");
                    Log.d(TAG + ":GO", "STEP 4");
                    mannaSync.getDailyManna(dailyMannaHandler);
                } catch (Exception ex) {
                    Log.d(TAG + ":GO", "STEP E 1");
                    Log.d(TAG + ":GO", "ERRRRRRRRR");
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Flips the like state on screen before contacting the server. For example, not liked with 5
     * likes becomes liked with 6 and a red heart, and liked with 5 becomes not liked with 4. When
     * unliking at 0 the count stays 0 and its text is left unchanged.
     */
    private void markAsLike() {
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(DailyMannaDetailsNew.this);
        Log.d(TAG, "markAsLike: likebyme:" + isLikedByMe);
        if (isLikedByMe == 1) {
            isLikedByMe = 0;
            if (likesCount > 0) {
                likesCount = likesCount - 1;
                likesCountText.setText("" + likesCount);
            }
            likeImage.setImageResource(R.drawable.vector_heart_white);
        } else {
            isLikedByMe = 1;
            likesCount = likesCount + 1;
            likesCountText.setText("" + likesCount);
            likeImage.setImageResource(R.drawable.vector_heart_red);
        }
        Log.d(TAG, "markAsLike: like::1:" + likesCount);
        // With no network, the on-screen toggle stays and nothing is sent or stored.
        if (networkConnectivity.isNetworkAvailable()) {
            try {
                JSONObject postData = new JSONObject();
                // Component 7 and the server id name the record; the same request is sent for a
                // like and an unlike, and the direction only reaches the local row.
                postData.put("component", 7);
                postData.put("componentId", id);
                Log.d(TAG, gson.toJson(postData));

                String operationResource = "like/create";
                Call call = dBHelper.formSubmit(DailyMannaDetailsNew.this, operationResource, postData, "POST");
                // If formSubmit returns null, no request is made and the on-screen toggle stays.
                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(DailyMannaDetailsNew.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                // An OkHttp body can be read only once, so it is read into a
                                // string before the body is closed and the JSON is parsed.
                                String jsonData = response.body().string();
                                response.body().close();
                                Log.d(TAG, jsonData);
                                final JSONObject jsonObj = new JSONObject(jsonData);
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            // matches requires the whole status to equal
                                            // "success", because the pattern has no special
                                            // characters.
                                            if (jsonObj.getString("status").matches("success")) {
                                                Log.d(TAG, "markAsLike: like::3:"
                                                        + likesCount + " " + isLikedByMe);
                                                ContentValues args = new ContentValues();
                                                args.put("likedByMe", isLikedByMe);
                                                args.put("likes", likesCount);
                                                Log.d(TAG, "run: " + gson.toJson(args));
                                                // Saves the new state into the dailyManna row whose
                                                // id is the server id, then reloads the record by
                                                // the same rule as onResume so later refreshes show
                                                // it.
                                                Database.exeUpdateQuery("dailyManna", args, "id = " + id);
                                                dailyManna = isFrom > 0 ? Database.getDailyMannaDataDigest(id) : Database.getDailyMannaData(dailyId);
                                                Log.d(TAG, "markaslike: check:" + dailyManna.getLikedByMe() + " " + dailyManna.getLikedByMe());
                                                invalidateOptionsMenu();
                                            } else {
                                                // Any other status applies the same toggle again to
                                                // undo the on-screen change; for example, 5 to 6 and
                                                // back to 5. The server's "errors" text is then
                                                // shown, and if that key is missing the
                                                // JSONException is caught after the undo has already
                                                // happened.
                                                try {
                                                    if (isLikedByMe == 1) {
                                                        isLikedByMe = 0;
                                                        if (likesCount > 0) {
                                                            likesCount = likesCount - 1;
                                                            likesCountText.setText("" + likesCount);
                                                        }
                                                        likeImage.setImageResource(R.drawable.vector_heart_white);
                                                    } else {
                                                        isLikedByMe = 1;
                                                        likesCount = likesCount + 1;
                                                        likesCountText.setText("" + likesCount);
                                                        likeImage.setImageResource(R.drawable.vector_heart_red);
                                                    }
                                                    CommonHelper.showError(DailyMannaDetailsNew.this, jsonObj.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        } catch (Exception es) {
                                            es.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception es) {
                                es.printStackTrace();
                            }
                        }
                    });
                }
            } catch (Exception es) {
                es.printStackTrace();
            }
        }

    }

    /**
     * Fills the toolbar title and counts from dailyManna, then loads the page. The comment count
     * is written only when it is above 0, so the layout's default text stays for zero.
     */
    private void setData() {
        Log.d(TAG, "setData: " + dailyManna.getLikedByMe() + " " + dailyManna.getComments());
        toolbar.setTitle(dailyManna.getTitle());
        dailyMannaTitle = dailyManna.getTitle();
        likesCountText.setText("" + dailyManna.getLikes());
        if (dailyManna.getComments() > 0) {
            commentsCountText.setText("" + dailyManna.getComments());
        }
        // The "IS_DEVELOPER" flag in the developer preferences switches between the local and the
        // normal API base URL.
        if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
            urlString = getString(R.string.appAPIUrlLocal);
        } else {
            urlString = getString(R.string.appAPIUrl);
        }
        // Example: with base B, id 42 and token T the URL is B + "dailymana/42?token=T". A keyword
        // "grace of god" adds "&keyword=grace%20of%20god", because Uri.encode turns spaces into
        // %20.
        String url = urlString +
                "dailymana/" + id + "?token=" + sharedPreferences.getString("TOKEN", "");
        if (searchKeyword != null && !searchKeyword.trim().equals("")) {
            url += "&keyword=" + Uri.encode(searchKeyword);
        }
        // The log line leaves out the token and keyword.
        Log.d(TAG, "url==>" + urlString + "dailymana/" + id);
        myWebView.loadUrl(url);
        myWebView.setVisibility(View.VISIBLE);
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("mailto:")) {
                    MailTo mt = MailTo.parse(url);
                    Intent i = newEmailIntent(mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "No app to handle email link", e);
                    }
                    view.reload();
                    return true;
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "No app to handle phone link", e);
                    }
                    view.reload();
                    return true;
                }
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "No app to handle link", e);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });

    }

    /**
     * Asks for storage permissions through CheckPermission, then checks whether they are granted.
     * If they are, it builds the PDF URL from urlString and the record id, so setData must already
     * have run and dailyManna must be non-null.
     */
    private void sharePdf() {
        final String[] PERMISSIONS = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        final CheckPermission checkPermission = new CheckPermission(DailyMannaDetailsNew.this, MULTIPLE_PERMISSIONS_PHOTO);
        checkPermission.multiProcess(PERMISSIONS);
        if (checkPermission.hasPermissions(DailyMannaDetailsNew.this, PERMISSIONS)) {
            String pdfURL = urlString + "/dailymanapdf/" + dailyManna.getId() + "/pdf";
            loadImage(pdfURL);
        } else {
            // When permission is not granted, a dialog pointing to the app settings page appears
            // only if CheckPermission.isDNDOn is true and the device runs Marshmallow or later;
            // otherwise nothing is shown.
            if (checkPermission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                final DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        CommonHelper.openAppSettingsPage(DailyMannaDetailsNew.this);
                    }
                };
                AlertDialog alertDialog = new AlertDialog.Builder(DailyMannaDetailsNew.this).setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton(getString(R.string.go_to_settings), okListener)
                        .setNegativeButton(getString(R.string.dialog_option_cancel), null).create();
                alertDialog.show();
            }
        }

    }

    /**
     * Starts the PDF download rather than an image. It stores the URL and a name such as
     * "Daily_Manna_42.pdf" for DownloadingTask; when offline it only shows a toast.
     */
    private void loadImage(String pdfURL) {
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(DailyMannaDetailsNew.this);
        if (networkConnectivity.isNetworkAvailable()) {
            downloadPDFUrl = pdfURL;

            downloadPDFFileName = "Daily_Manna_" + dailyManna.getId() + ".pdf";
            new DownloadingTask().execute();
        } else {
            Toast.makeText(this, getString(R.string.message_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the title as plain text to the Facebook app package; this action is offered only when
     * CommonHelper reports that app as installed.
     */
    private void shareLink() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareItemTitle);
        shareIntent.setPackage("com.facebook.katana");
        startActivity(shareIntent);
    }

    /**
     * Streams the URL into the file from createPdfFile in 1 KB chunks and returns that file, or
     * null on an IOException. The finally block closes both streams and disconnects whichever way
     * the copy ends.
     */
    private File getLoadedImage(String url) {
        FileOutputStream outStream = null;
        HttpURLConnection connection = null;
        InputStream is = null;

        File myFile = createPdfFile();
        try {
            //Open a stream to write to the file
            outStream = new FileOutputStream(myFile.getAbsolutePath());

            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            is = connection.getInputStream();

            byte[] buffer = new byte[1024];
            int len1 = 0;
            while ((len1 = is.read(buffer)) > 0) {
                outStream.write(buffer, 0, len1);
            }
            outStream.close();
        } catch (IOException e) {
            myFile = null;
            e.printStackTrace();
        } finally {
            try { if (outStream != null) outStream.close(); } catch (Exception ignored) { }
            try { if (is != null) is.close(); } catch (Exception ignored) { }
            if (connection != null) connection.disconnect();
        }
        return myFile;
    }

    /**
     * Deletes each cache file whose name contains "crop_"; other cache files, such as the shared
     * PDF and image, are kept.
     */
    private void cleanCache() {
        File dir = getCacheDir();
        if (dir.exists()) {
            for (File f : dir.listFiles()) {
                if (f.getName().contains("crop_")) {
                    if (f.exists()) {
                        Log.d(TAG, "THIS FILE SHOULD GET DELETED");
                        Log.d(TAG, f.getName());
                        f.delete();
                    }
                }

            }
        }
    }

    /**
     * The CC extra is left null when no cc is given; the message/rfc822 type asks for apps that
     * handle email.
     */
    private Intent newEmailIntent(String address, String subject, String body, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, cc != null ? new String[]{cc} : null);
        intent.setType("message/rfc822");
        return intent;
    }

    private class DownloadPDFTask extends AsyncTask<String, Integer, File> {

        @Override
        protected File doInBackground(String... urls) {
            Log.d(TAG + ":PDFFF", urls[0]);
            return getLoadedImage(urls[0]);
        }

        @Override
        protected void onPostExecute(File file) {
            try {
                pdfDialog.dismiss();
            } catch (Exception es) {
                es.printStackTrace();
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            Uri fileUri = Uri.fromFile(file);
            Log.d(TAG + ":PDFFF", "FILE PATH => " + file.getAbsolutePath());
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            intent.setType("application/pdf");
            startActivity(Intent.createChooser(intent, "Share PDF..."));
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Downloads downloadPDFUrl into the cache directory under downloadPDFFileName, shows percent
     * progress in a cancelable dialog, and then offers the file through a share chooser.
     */
    private class DownloadingTask extends AsyncTask<Void, Integer, Void> {

        File apkStorage = null;
        File outputPDFFile = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d(TAG + ":PDFFF", "PRE EXECUTE");
            // Stored in the activity field so that onProgressUpdate and onPostExecute can reach
            // the same dialog.
            progressDialog = new ProgressDialog(DailyMannaDetailsNew.this);
            progressDialog.setCancelable(true);
            progressDialog.setMessage("Downloading... ");
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.d(TAG + ":PDFFF", "onPostExecute: ");
            try {
                pdfDialog.dismiss();
            } catch (Exception es) {
                es.printStackTrace();
            }

            // A null file means doInBackground threw; the dialog is closed and nothing is shared.
            if (outputPDFFile == null) {
                progressDialog.dismiss();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            Uri screenshotUri = null;
            // The authority must match the FileProvider declared for the app, and the cache
            // directory must be among its shared paths, or getUriForFile throws.
            screenshotUri = FileProvider.getUriForFile(DailyMannaDetailsNew.this,
                    "com.jalrerex.noahmembers.fileprovider",
                    downloadPDFFileUrl);
            Log.d(TAG + ":PDFFF", "FILE PATH => " + downloadPDFFileUrl.getAbsolutePath());
            intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            intent.setType("application/pdf");
            startActivity(Intent.createChooser(intent, "Share PDF..."));
            progressDialog.dismiss();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The first progress update switches the dialog from its spinner to a 0 to 100 bar.
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            Log.d(TAG + ":PDFFF", "doInBackground: ");
            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL url = new URL(downloadPDFUrl);//Create Download URl
                c = (HttpURLConnection) url.openConnection();//Open Url Connection
                // Follows HTTP redirects so the final file is downloaded rather than a redirect
                // body.
                c.setInstanceFollowRedirects(true);
                c.setRequestMethod("GET");//Set Request Method to "GET" since we are getting data
                c.connect();//connect the URL Connection
                // getContentLength returns -1 when the server sends no length, and then no
                // progress is published.
                long fileLength = c.getContentLength();
                //If Connection response is not OK then show Logs
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "Server returned HTTP " + c.getResponseCode() + " " + c.getResponseMessage());

                }


                File cacheDir = getBaseContext().getCacheDir();

                apkStorage = new File(cacheDir.getPath());
                Log.d(TAG + ":PDFFF", "doInBackground: " + apkStorage.getAbsolutePath());

                if (!apkStorage.exists()) {
                    apkStorage.mkdir();
                    Log.e(TAG, "Directory Created.");
                }


                // A file that already exists with this name is reused, and FileOutputStream
                // truncates it, so an older copy of the same record is overwritten.
                outputPDFFile = new File(apkStorage, downloadPDFFileName);//Create Output file in Main File
                Log.d(TAG + ":PDFFF", "doInBackground:OF" + outputPDFFile.getAbsolutePath());

                if (!outputPDFFile.exists()) {
                    outputPDFFile.createNewFile();
                    Log.e(TAG, "File Created");
                }

                fos = new FileOutputStream(outputPDFFile);//Get OutputStream for NewFile Location

                is = c.getInputStream();//Get InputStream for connection

                byte[] buffer = new byte[1024];//Set buffer type
                int len1;//init length
                long total = 0;
                while ((len1 = is.read(buffer)) != -1) {
                    total += len1;

                    //Update the progress dialog
                    if (fileLength > 0) {
                        // total is a long, so total * 100 cannot overflow an int; for example,
                        // 50000 of 250000 bytes gives 20.
                        publishProgress((int) (total * 100 / fileLength));
                    }
                    fos.write(buffer, 0, len1);//Write new file
                }

                //Close all connection after doing task
                fos.close();
                is.close();

                // Set only after the full copy; onPostExecute shares this path.
                downloadPDFFileUrl = outputPDFFile.getAbsoluteFile();

            } catch (Exception e) {

                //Read exception if something went wrong
                e.printStackTrace();
                outputPDFFile = null;
                Log.e(TAG + ":PDFFF", "Download Error Exception " + e.getMessage());
            } finally {
                try { if (fos != null) fos.close(); } catch (Exception ignored) { }
                try { if (is != null) is.close(); } catch (Exception ignored) { }
                if (c != null) c.disconnect();
            }


            return null;
        }
    }

    /**
     * Downloads downloadUrl into the cache directory under downloadFileName, then sends it to the
     * app named by currentShare.
     */
    private class DownloadingFile extends AsyncTask<Void, Integer, Void> {

        File apkStorage = null;
        File outputFile = null;
        String fileExtension = "";

        /**
         * Shows imageProgressBar right away, so shareImage must create that dialog before
         * constructing the task.
         */
        public DownloadingFile(String ext) {
            this.fileExtension = ext;
            imageProgressBar.setMessage("Downloading... ");
            imageProgressBar.show();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            imageProgressBar.setMessage("Downloading... ");
            imageProgressBar.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.d(TAG, "onPostExecute: ");
            // If the download failed, outputFile is null and getUriForFile throws; the catch skips
            // the share, and the dialog is still dismissed below.
            try {
                Uri screenshotUri;

                screenshotUri = FileProvider.getUriForFile(DailyMannaDetailsNew.this,
                        "com.jalrerex.noahmembers.fileprovider",
                        outputFile);

                // Instagram and WhatsApp receive the image URI plus the title as text. The
                // Facebook branch sends only the title text, with no image.
                if (currentShare.equals("instagram")) {
                    Toast.makeText(DailyMannaDetailsNew.this, "Post content copied to Clipboard. Please paste it in caption.", Toast.LENGTH_SHORT).show();
                    Intent instagramIntent = new Intent(Intent.ACTION_SEND);
                    instagramIntent.setType("image/*");
                    instagramIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    instagramIntent.putExtra(Intent.EXTRA_TEXT, shareItemTitle);
                    instagramIntent.setPackage("com.instagram.android");
                    startActivity(instagramIntent);
                } else if (currentShare.equals("whatsapp")) {
                    Intent instagramIntent = new Intent(Intent.ACTION_SEND);
                    instagramIntent.setType("image/*");
                    instagramIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    instagramIntent.putExtra(Intent.EXTRA_TEXT, shareItemTitle);
                    instagramIntent.setPackage("com.whatsapp");
                    startActivity(instagramIntent);
                } else if (currentShare.equals("facebook")) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/*");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareItemTitle);
                    sendIntent.putExtra(Intent.EXTRA_TITLE, shareItemTitle);
                    sendIntent.setPackage("com.facebook.katana");
                    startActivity(sendIntent);
                }

            } catch (Exception es) {
                es.printStackTrace();
            }


            imageProgressBar.dismiss();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The first progress update switches the dialog from its spinner to a 0 to 100 bar.
            imageProgressBar.setIndeterminate(false);
            imageProgressBar.setMax(100);
            imageProgressBar.setProgress(values[0]);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL url = new URL(downloadUrl);//Create Download URl
                c = (HttpURLConnection) url.openConnection();//Open Url Connection
                c.setRequestMethod("GET");//Set Request Method to "GET" since we are getting data
                c.connect();//connect the URL Connection
                // getContentLength returns -1 when the server sends no length, and then no
                // progress is published.
                long fileLength = c.getContentLength();
                //If Connection response is not OK then show Logs
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "Server returned HTTP " + c.getResponseCode() + " " + c.getResponseMessage());

                }


                File cacheDir = getBaseContext().getCacheDir();

                apkStorage = new File(cacheDir.getPath());
                Log.d(TAG, "doInBackground: " + apkStorage.getAbsolutePath());

                if (!apkStorage.exists()) {
                    apkStorage.mkdir();
                    Log.e(TAG, "Directory Created.");
                }


                // shareImage always sets the same name, so each image share overwrites one cache
                // file.
                outputFile = new File(apkStorage, downloadFileName);//Create Output file in Main File
                Log.d(TAG, "doInBackground:OF" + outputFile.getAbsolutePath() + " " + outputFile.length());

                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                    Log.e(TAG, "File Created");
                }

                fos = new FileOutputStream(outputFile);//Get OutputStream for NewFile Location

                is = c.getInputStream();//Get InputStream for connection

                byte[] buffer = new byte[1024];//Set buffer type
                int len1;//init length
                long total = 0;
                while ((len1 = is.read(buffer)) != -1) {
                    total += len1;

                    //Update the progress dialog
                    if (fileLength > 0) {
                        // total is a long, so total * 100 cannot overflow an int.
                        publishProgress((int) (total * 100 / fileLength));
                    }
                    fos.write(buffer, 0, len1);//Write new file
                }

                //Close all connection after doing task
                fos.close();
                is.close();

                downloadFileUrl = outputFile.getAbsoluteFile();

            } catch (Exception e) {

                //Read exception if something went wrong
                e.printStackTrace();
                outputFile = null;
                Log.d(TAG, "Download Error Exception " + e.getMessage());
            } finally {
                try { if (fos != null) fos.close(); } catch (Exception ignored) { }
                try { if (is != null) is.close(); } catch (Exception ignored) { }
                if (c != null) c.disconnect();
            }


            return null;
        }
    }

    /**
     * Makes the external Noah folder and then its Files subfolder one level at a time, because
     * mkdir does not create missing parents. It returns a file named after the record id, such as
     * Daily_Manna_42.pdf; createNewFile does nothing when that file already exists.
     */
    private File createPdfFile() {
        String imageFileName = "NOAH_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File noahDir = new File(Environment.getExternalStorageDirectory() + "/Noah");
        if (!noahDir.exists()) {
            noahDir.mkdir();
        }
        File filesDir = new File(Environment.getExternalStorageDirectory() + "/Noah/Files");
        if (!filesDir.exists()) {
            filesDir.mkdir();
        }
        File image = new File(filesDir, "Daily_Manna_" + dailyManna.getId() + ".pdf");
        try {
            image.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Entry point for image shares. It needs shareImageStr from setDailyMannaDetails, which is
     * also what adds the items that call it. It deletes the earlier cached copy, checks the
     * network and storage permissions, then creates the progress dialog and starts
     * DownloadingFile.
     */
    private void shareImage() {
        Uri dAttachmentURI = Uri.parse(shareImageStr);
        Log.d(TAG, dAttachmentURI.getPath());
        String filePath = dAttachmentURI.getPath();
        downloadFileName = "IG_sahre.jpg";

        downloadUrl = shareImageStr;
        Log.d(TAG, "onClick:FILENAMEURL " + downloadUrl.toString());
        File cacheDir = getBaseContext().getCacheDir();
        File outputPdf = new File(cacheDir.getPath(), downloadFileName);
        Log.d(TAG, "onClick:FILENAME " + downloadFileName);
        Log.d(TAG, "onClick:FILENAME " + outputPdf.getAbsolutePath());
        Log.d(TAG, "onClick:FILENAME " + outputPdf.length());

        // Removes the copy from an earlier share so the file is downloaded fresh.
        if (outputPdf.exists())
            outputPdf.delete();

        NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
        if (networkConnectivity.isNetworkAvailable()) {
            final String[] PERMISSIONS = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            final CheckPermission checkPermission = new CheckPermission(this, MULTIPLE_PERMISSIONS_DOWNLOAD);
            checkPermission.multiProcess(PERMISSIONS);
            if (checkPermission.hasPermissions(this, PERMISSIONS)) {
                Log.d(TAG, "onClick:FILENAME " + downloadFileName);
                Log.d(TAG, "onClick:FILENAME " + outputPdf.getAbsolutePath());
                // Must be created before DownloadingFile, whose constructor calls show on it.
                imageProgressBar = ProgressDialog.show(this, "", "Please wait...");
                imageProgressBar.setCancelable(true);
                String ext = CommonHelper.getExtension(downloadFileName);
                new DownloadingFile(ext).execute();
            } else {
                // As in sharePdf, the settings dialog appears only when CheckPermission.isDNDOn is
                // true on Marshmallow or later.
                if (checkPermission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    final DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            CommonHelper.openAppSettingsPage(DailyMannaDetailsNew.this);
                        }
                    };
                    AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton(getString(R.string.go_to_settings), okListener)
                            .setNegativeButton(getString(R.string.dialog_option_cancel), null).create();
                    alertDialog.show();
                }
            }


        } else {
            Toast.makeText(this, getString(R.string.message_check_internet_connection), Toast.LENGTH_SHORT).show();

        }

    }


}
