/*
 * Shows one daily prayer in a WebView loaded from the member API and lets the member mark it as a
 * favorite or clear that mark. onCreate reads the intent extras and stored preferences, colours
 * the toolbar and status bar, and removes any stored notification for the prayer. onResume then
 * builds and loads the page URL and looks the prayer up in the local database: by server id when
 * isFrom is above zero, otherwise by local id. The server-id lookup falls back to a remote sync
 * when it finds nothing. When a record is found, setData copies its favorite flag and
 * incrementCount asks a background process to raise the view count. The favorite menu item flips
 * isFavorite at once, posts the new value to the server, and flips it back on any failure.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.BackgroundCrons.DailyPrayersSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Prayers;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PrayerDetails extends AppCompatActivity {
    private static final String TAG = PrayerDetails.class.getSimpleName();

    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    SharedPreferences devSharedPreferences;
    MaterialDialog progress;


    ImageView prayerImage;
    TextView prayerTitle, prayerContent, prayerCount;

    /**
     * prayerLocalId keys lookups through getPrayersData, while prayerId is the server id used in
     * the page URL, the notification delete, the favorite request and the local row update.
     */
    private int prayerLocalId = 0, prayerId = 0, memberId = 0;
    Prayers prayers;
    Gson gson = new Gson();
    ProgressDialog progressDialog;
    RelativeLayout comment;
    WebView webView;
    /**
     * Any value above zero makes onResume look the prayer up by server id with a sync fallback.
     * Zero, which is also the default when the extra is absent, makes it look the prayer up by
     * local id.
     */
    int isFrom = 0;
    /**
     * 1 means favorited and 0 means not. The value sets the menu title and is the value sent to
     * the server.
     */
    int isFavorite = 0;
    String allOptions;
    private ImageView isFav;
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Rebuilt from scratch on every onResume, so a changed token or developer flag takes effect
     * when the screen comes back.
     */
    String postUrl = "";
    /**
     * Null when the intent carries no keyword. onResume checks for null and blank before appending
     * it.
     */
    String searchKeyword = "";

    /**
     * Does nothing while offline. Otherwise the background process runs on AsyncTask's shared
     * executor and reports back through optHandler. On success the record is reloaded by
     * prayerLocalId, even when it first came in by server id.
     */
    private void incrementCount(final int from, final int id) {
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
        if (networkConnectivity.isNetworkAvailable()) {
            final BackgroundProcessThread prayersSync = new BackgroundProcessThread(this);
            // Bound to the main looper so that handleMessage runs on the UI thread, whichever
            // thread sends the message.
            @SuppressLint("HandlerLeak") final Handler optHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message inputMessage) {
                    // Only code 200 triggers the reload; any other code is ignored.
                    if (inputMessage.what == 200) {
                        prayers = Database.getPrayersData(prayerLocalId);
                        if (prayers != null) {
                            setData();
                        }
                    }
                }
            };

            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG + ":GO", "STEP 3");
                    try {
                        Log.d(TAG + ":GO", "Background Process => afterId -> ");
                        Log.d(TAG + ":GO", "STEP 4");
                        // Exceptions thrown here are logged and swallowed, so a failed count
                        // update never reaches the user.
                        prayersSync.incrementCount(from, id, optHandler);
                    } catch (Exception e) {
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Normalises the stored flag: 1 stays 1 and any other value, such as 0 or 2, becomes 0.
     * Callers check that prayers is non-null first.
     */
    private void setData() {
        if (prayers.getIsFavorite() == 1) {
            isFavorite = 1;
        } else {
            isFavorite = 0;
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed on the previous
        // line.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, Activity.MODE_PRIVATE);

        Intent intent = getIntent();
        // Missing extras default to 0. A prayerId of 0 skips the notification delete below and is
        // placed into the URL as 0.
        prayerLocalId = intent.getIntExtra("localId", 0);
        prayerId = intent.getIntExtra("id", 0);
        isFrom = intent.getIntExtra("isFrom", 0);
        searchKeyword = intent.getStringExtra("searchKeyword");
        Log.d(TAG, "onCreate: SEARCHKEY : " + searchKeyword);
        sharedPreferences = getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        allOptions = sharedPreferences.getString("OPTIONS", "");

        // M_COLOR must hold a string Color.parseColor accepts, such as "#RRGGBB". A value it
        // cannot parse throws here, outside the try block below.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = PrayerDetails.this.getWindow();

// draw the system bar backgrounds and clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
// finally change the color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        try {
            // The guard means a missing id (0) never triggers a delete. Errors are logged so the
            // screen still opens.
            if (prayerId > 0)
                Database.deleteNotification(prayerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the menu is first built and again after each invalidateOptionsMenu call. For
     * example, isFavorite 1 shows the unfavorite title.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Log.d(TAG, "onCreateOptionsMenu: " + isFavorite);
        getMenuInflater().inflate(R.menu.fav_menu, menu);
        MenuItem favItem = menu.findItem(R.id.action_fav);
        favItem.setTitle(isFavorite == 1 ? getString(R.string.frag_title_unfavorite) : getString(R.string.frag_title_favorite));
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    /**
     * Home goes back through onBackPressed. For the favorite item, isFavorite is flipped before
     * the request so the request carries the new state; for example, 0 becomes 1 and 1 is sent.
     * Each failure path flips it back.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        Log.d(TAG, "onOptionsItemSelected: " + isFavorite);
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_fav:
                if (isFavorite == 1) {
                    isFavorite = 0;
                } else {
                    isFavorite = 1;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("dailyPrayerId", prayerId);
                    jsonObject.put("isFavorite", isFavorite);
                    Log.d(TAG, "onOptionsItemSelected: " + isFavorite);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    Log.d(TAG, gson.toJson(jsonObject));
                    // The ContextThemeWrapper gives the dialog the app theme. Making it
                    // non-cancelable keeps the user from starting a second toggle while one is
                    // pending.
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(PrayerDetails.this, R.style.AppTheme));
                    builder.content(getString(R.string.updating)).progress(true, 0).cancelable(false);
                    progress = builder.progressIndeterminateStyle(true).show();
                    // OkHttp runs the request asynchronously and calls back on its own thread, so
                    // every UI or isFavorite change below is posted with runOnUiThread.
                    dbHelper.formSubmit(PrayerDetails.this, "dailyprayers/PrayersFavorites", jsonObject, "POST").enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            PrayerDetails.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progress.dismiss();
                                    // Undoes the early flip so that isFavorite again matches the
                                    // last state the server accepted.
                                    isFavorite = isFavorite == 1 ? 0 : 1;
                                    Toast.makeText(PrayerDetails.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                // string() reads the whole body, which can be read only once, and
                                // the body is then closed.
                                final String myResponse = response.body().string();
                                response.body().close();
                                Log.d(TAG, myResponse);
                                final JSONObject jsonObj = new JSONObject(myResponse);
                                // matches treats "success" as a regex that must cover the whole
                                // status, so "Success" or "success " takes the error branch. A
                                // missing status key throws and is handled by the outer catch.
                                if (jsonObj.getString("status").matches("success")) {
                                    PrayerDetails.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                progress.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            ContentValues dataToInsert = new ContentValues();
                                            String msg;
                                            if (isFavorite == 1) {
                                                dataToInsert.put("isFavorite", 1);
                                                msg = getString(R.string.message_toast_item_favorite);
                                            } else {
                                                dataToInsert.put("isFavorite", 0);
                                                msg = getString(R.string.message_toast_item_unfavorite);
                                            }
                                            Log.d(TAG, "run: " + isFavorite);
                                            // Updates the cached row whose id column equals the
                                            // server id, so later getPrayersData or
                                            // getPrayersDataDigest reads see the new flag.
                                            Database.exeUpdateQuery("prayers", dataToInsert, "id = " + prayerId);
                                            Toast.makeText(PrayerDetails.this, msg, Toast.LENGTH_SHORT).show();
                                            // invalidateOptionsMenu rebuilds the menu through
                                            // onCreateOptionsMenu. Setting the title on the item
                                            // as well updates the visible title straight away.
                                            invalidateOptionsMenu();
                                            item.setTitle(isFavorite == 1 ? getString(R.string.frag_title_unfavorite) : getString(R.string.frag_title_favorite));

                                        }
                                    });
                                } else {

                                    PrayerDetails.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progress.dismiss();
                                            isFavorite = isFavorite == 1 ? 0 : 1;
                                            try {
                                                // Shows the server's errors text. If that key is
                                                // absent, the JSONException is logged and no message
                                                // appears.
                                                CommonHelper.showError(PrayerDetails.this, jsonObj.getString("errors"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                PrayerDetails.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                        isFavorite = isFavorite == 1 ? 0 : 1;
                                    }
                                });
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // The superclass result is returned even for the items handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The whole body is wrapped in a try, so a failure is logged instead of crashing the screen.
     * Database.initiate runs before any Database call in this method.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            Database.initiate(this);
            // IS_DEVELOPER set to 1 points the page at the local API base instead of the
            // production one.
            if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
                // For example, prayerId 42 and token "abc" give the base URL followed by
                // "member/dailyprayers/42?token=abc".
                postUrl = getString(R.string.appAPIUrlLocal) + "member/dailyprayers/" + prayerId + "?token=" + sharedPreferences.getString("TOKEN", "");
            } else {
                postUrl = getString(R.string.appAPIUrl) + "member/dailyprayers/" + prayerId + "?token=" + sharedPreferences.getString("TOKEN", "");
            }
            // Uri.encode keeps special characters from breaking the query. For example, "peace &
            // joy" becomes "peace%20%26%20joy".
            if (searchKeyword != null && !searchKeyword.trim().equals("")) {
                postUrl = postUrl + "&keyword=" + Uri.encode(searchKeyword);
            }
            webView.loadUrl(postUrl);
            // the token is masked so it does not end up in the log
            Log.d(TAG, "onResume: url:" + postUrl.replaceAll("token=[^&]*", "token=***"));
            if (isFrom > 0) {
                try {
                    Log.d(TAG, "onResume: dailyPrayersHandler");
                    Log.d(TAG, "onResume: " + prayerId);
                    // Looks the record up by server id because this entry path supplies only
                    // prayerId reliably.
                    prayers = Database.getPrayersDataDigest(prayerId);
                    Log.d(TAG, "Archived==>" + gson.toJson(prayers));
                    if (prayers != null) {
                        setTitle("");
                        setData();
                        // Runs on every resume, so returning to this screen asks for another count
                        // increment, using the record's server id.
                        incrementCount(1, prayers.getId());
                    } else {
                        // Reached only when no local row matches prayerId; syncData fetches the
                        // prayers and then retries the same lookup.
                        syncData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The local-id path has no remote fallback. If no row is found, isFavorite keeps
                // its previous value and no count is sent.
                prayers = Database.getPrayersData(prayerLocalId);
                Log.d(TAG, "Archived==>" + gson.toJson(prayers));
                if (prayers != null) {
                    setTitle("");
                    setData();
                    incrementCount(1, prayers.getId());
                }
            }

            try {
                Log.d(TAG, "prayers DATA");

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a blocking progress dialog, fetches the daily prayers through DailyPrayersSync on a
     * background thread, and on a 200 result repeats the onResume steps for the server-id path.
     */
    public void syncData() {
        final DailyPrayersSync prayersSync = new DailyPrayersSync(PrayerDetails.this);

        @SuppressLint("HandlerLeak") final Handler dailyPrayersHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(final Message inputMessage) {
                if (inputMessage.what == 200) {
                    // The handler already runs on the main looper, so runOnUiThread runs this
                    // block at once instead of posting it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Log.d(TAG, "run: dailyPrayersHandler");
                                Log.d(TAG, "onResume: " + prayerId);
                                // Reads the row again now that the sync has had a chance to store
                                // it.
                                prayers = Database.getPrayersDataDigest(prayerId);
                                // The dialog is dismissed before the null check, so it closes even
                                // when the prayer is still missing.
                                progressDialog.dismiss();
                                Log.d(TAG, "Archived==>" + gson.toJson(prayers));
                                if (prayers != null) {
                                    setTitle("");
                                    setData();
                                    incrementCount(1, prayers.getId());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        };
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(TAG + ":GO", "Background Process => afterId -> ");
                    Log.d(TAG + ":GO", "STEP 4");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Built on the UI thread because this runnable runs in the background.
                            // It is posted before getPrayers starts, so it exists before the handler runs.
                            progressDialog = new ProgressDialog(PrayerDetails.this);
                            progressDialog.setMessage("Loading...");
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                        }
                    });
                    // getPrayers runs on this background thread and signals completion through
                    // dailyPrayersHandler.
                    prayersSync.getPrayers(dailyPrayersHandler);
                } catch (Exception e) {
                    Log.d(TAG + ":GO", "STEP E 1");
                    Log.d(TAG + ":GO", "ERRRRRRRRR");
                    e.printStackTrace();
                }
            }
        });

    }

}
