/*
 * Shows one daily confession. onResume builds a member API URL from the id, token and optional
 * search keyword and loads it in a WebView. It then reads the local record by id, and if there is
 * none it runs a background sync and reads again. Once a record is found, setData copies its
 * favorite flag into isFavorite and rebuilds the menu, and incrementCount sends a count update
 * until its handler gets a reply. The favorite menu item flips isFavorite before posting it, flips
 * it back on every failure path, and writes it to the local table only after a success reply.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.BackgroundCrons.DailyConfessionSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.DailyConfessions;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyConfessionDetails extends AppCompatActivity {
    /**
     * Holds IS_DEVELOPER, which onResume uses to choose between the local and the regular API base
     * URL.
     */
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";


    private static final String TAG = DailyConfessionDetails.class.getSimpleName();
    /**
     * Holds the values read here: lang, M_COLOR and TOKEN.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Comes from the "id" intent extra and defaults to 0. It keys the local record, the API URL,
     * the favorite post and the notification deletion.
     */
    private int id = 0;
    /**
     * Replaced in onCreate by getStringExtra, which returns null when the extra is absent. That is
     * why onResume checks for both null and empty.
     */
    private String searchText = "";
    private TextView title, content, writer, publishedDay, publishedMonth, prayerCount, prayer,prayerLabel;
    String Language = "";
    private ImageView dailyImage, isFav;
    SharedPreferences sharedPreferences, devSharedPreferences;
    ProgressDialog progressDialog;


    int isFrom = 0;
    String postUrl = "";

    WebView webView;
    DailyConfessions dailyConfessions;
    Gson gson = new Gson();

    /**
     * Gate for incrementCount. It becomes false as soon as the handler there receives any message,
     * so later resumes do not send the count again.
     */
    boolean calledOnce = true;

    /**
     * Runs only with a network and while calledOnce is true. It hands from, id and a main-looper
     * handler to BackgroundProcessThread.incrementCount on a background thread. Both callers here
     * pass 3 as from.
     */
    private void incrementCount(final int from, final int id) {
        // check the internet connection
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
        if (networkConnectivity.isNetworkAvailable() && calledOnce) {
            final BackgroundProcessThread startSync = new BackgroundProcessThread(this);
            // Bound to the main looper so that setData and invalidateOptionsMenu run on the UI
            // thread, even though the message is sent from the background thread.
            final Handler optHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {

                    // Cleared before the switch, so any reply code, success or not, stops further
                    // sends.
                    calledOnce = false;
                    switch (msg.what) {
                        // if response is success
                        case (200):
                            // Re-read because the increment may have changed the stored row. Only
                            // code 200 does this; other codes do nothing more.
                            dailyConfessions = Database.getDailyConfessionData(id);
                            if (dailyConfessions != null) {
                                setData();
                            }
                            break;

                    }
                }
            };

            // Runs off the main thread so the network work does not block the UI.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG + ":GO", "STEP 3");
                    try {
                        // we call incrementCount and pass a handler object to it
                        Log.d(TAG + ":GO", "Background Process => afterId -> " + "");
                        Log.d(TAG + ":GO", "STEP 4");
                        // If this throws before the handler gets a message, the error is only
                        // logged and calledOnce stays true, so the next resume tries again.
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

    /**
     * Any stored value other than 1 is treated as 0. invalidateOptionsMenu makes
     * onCreateOptionsMenu run again and pick the title from isFavorite. Needs dailyConfessions to
     * be non-null.
     */
    private void setData() {
        if (dailyConfessions.getIsFavorite() == 1) {
            isFavorite = 1;
        } else {
            isFavorite = 0;
        }
        Log.d(TAG, "setData: " + isFavorite);
        invalidateOptionsMenu();
    }

    /**
     * Called after a successful sync. It repeats the local-record path of onResume without
     * reloading the WebView, so a found record also triggers incrementCount.
     */
    public void getData() {

        dailyConfessions = Database.getDailyConfessionData(id);
        if (dailyConfessions != null) {
            Log.d(TAG, "Daily Confession DATA");
            Log.d(TAG, gson.toJson(dailyConfessions));
            Log.d(TAG, gson.toJson(dailyConfessions.getImageUrl()));
            // An empty title keeps the toolbar free of text.
            setTitle("");
            setData();
            incrementCount(3, dailyConfessions.getId());
        }
    }

    Locale mylocale;

    /**
     * Reapplies the locale from the stored lang preference when the new orientation is landscape
     * or portrait. Any other orientation value leaves the configuration untouched.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        String language;
        // Telugu and Malayalam update the activity resources, the others the base context resources
        boolean useBaseContext;
        //Switch languages onConfigurationChanged
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                language = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming inLand::" + language);
                useBaseContext = true;
                // Hindi and Marathi must match exactly, while Telugu and Malayalam need only
                // appear within the stored value. Anything else, including the empty default,
                // falls back to "en".
                if (language.equals("हिंदी")) {
                    mylocale = new Locale("hi");
                } else if (language.contains("తెలుగు")) {
                    mylocale = new Locale("te");
                    useBaseContext = false;
                } else if (language.contains("മലയാളം")) {
                    mylocale = new Locale("ml");
                    useBaseContext = false;
                } else if (language.equals("मराठी")) {
                    mylocale = new Locale("mr");
                } else {
                    mylocale = new Locale("en");
                }
                // Changes the JVM-wide default locale, so formatting elsewhere in the process
                // follows it too.
                Locale.setDefault(mylocale);
                Resources resources = getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                Configuration conf = resources.getConfiguration();
                // conf is the live Configuration object of these resources. Setting its locale
                // changes it in place before updateConfiguration applies it.
                conf.locale = mylocale;
                resources.updateConfiguration(conf, displayMetrics);
                // For hi, mr and en, the base context resources are updated as well. For te and
                // ml, the activity resources are updated a second time.
                if (useBaseContext) {
                    getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
                } else {
                    getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
                }
                break;
            // Repeats the landscape branch step for step, so a change to one branch must be made
            // in the other too.
            case Configuration.ORIENTATION_PORTRAIT:
                language = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming in por::" + language);
                useBaseContext = true;

                if (language.equals("हिंदी")) {
                    mylocale = new Locale("hi");
                } else if (language.contains("తెలుగు")) {
                    mylocale = new Locale("te");
                    useBaseContext = false;
                } else if (language.contains("മലയാളം")) {
                    mylocale = new Locale("ml");
                    useBaseContext = false;
                } else if (language.equals("मराठी")) {
                    mylocale = new Locale("mr");
                } else {
                    mylocale = new Locale("en");
                }
                Locale.setDefault(mylocale);
                Resources resources1 = getResources();
                DisplayMetrics displayMetrics1 = resources1.getDisplayMetrics();
                Configuration conf1 = resources1.getConfiguration();
                conf1.locale = mylocale;
                resources1.updateConfiguration(conf1, displayMetrics1);
                if (useBaseContext) {
                    getBaseContext().getResources().updateConfiguration(conf1, getBaseContext().getResources().getDisplayMetrics());
                } else {
                    getResources().updateConfiguration(conf1, getResources().getDisplayMetrics());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must supply toolbar and web_view.
        setContentView(R.layout.activity_daily_confession_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        isFrom = intent.getIntExtra("isFrom", 0);
        searchText = intent.getStringExtra("searchKeyword");

        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        // The confession page loaded in onResume needs JavaScript enabled.
        webSettings.setJavaScriptEnabled(true);

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);
        // Uses the stored theme color, or R.string.default_color when M_COLOR is unset.
        // Color.parseColor throws if the string is not a valid color.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // FLAG_SECURE stops screenshots and keeps the window from showing on non-secure
            // displays.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            // setStatusBarColor exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Language = sharedPreferences.getString("lang", "");
        try {
            // Removes the notification entry for this confession. Failures are only logged so the
            // screen still opens.
            Database.deleteNotification(this.id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.fav_menu, menu);
        MenuItem s = menu.findItem(R.id.action_fav);

        // The title names the action a tap will perform, so "unfavorite" shows while the item is
        // already a favorite.
        s.setTitle(getString(isFavorite == 1 ? R.string.frag_title_unfavorite : R.string.frag_title_favorite));
        return true;
    }

    /**
     * Either 0 or 1. setData mirrors it from the record, and the menu flips it before the server
     * confirms.
     */
    int isFavorite = 0;
    ZDBHelper dbHelper = new ZDBHelper();

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // This local id shadows the field, so the confession id is read as this.id below.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_fav: //favorite and unfavorite with api update and local db update
                // Optimistic flip: the new value is what gets posted. For example, 0 becomes 1 and
                // isFavorite 1 is sent; any failure below flips it back to 0.
                if (isFavorite == 1) {
                    isFavorite = 0;
                } else {
                    isFavorite = 1;
                }
                Log.d(TAG, "IsFavorite==>" + isFavorite);
                final JSONObject postData = new JSONObject();
                try {
                    postData.put("dailyConfessionId", this.id);
                    postData.put("isFavorite", isFavorite);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {

                    Log.d(TAG, gson.toJson(postData));
                    // The dialog cannot be cancelled, which blocks a second toggle while the
                    // request is pending. Every outcome below dismisses it.
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
                    builder.content(getString(R.string.updating));
                    builder.progress(true, 0);
                    builder.cancelable(false);
                    builder.progressIndeterminateStyle(true);


                    final MaterialDialog progress = builder.show();

                    Call call = dbHelper.formSubmit(this, "dailyconfession/confessionFavorites", postData, "POST");
                    // Without a network no call is made, so the dialog and the flag are undone here.
                    if (call == null) {
                        progress.dismiss();
                        isFavorite = isFavorite == 1 ? 0 : 1;
                        Toast.makeText(DailyConfessionDetails.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // OkHttp calls these callbacks on a background thread, so every change to the
                    // UI or the flag is posted with runOnUiThread.
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progress.dismiss();
                                    isFavorite = isFavorite == 1 ? 0 : 1;
                                    Toast.makeText(DailyConfessionDetails.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                // The body can be read only once, so it is kept as a string before
                                // parsing.
                                String jsonData = response.body().string();
                                response.body().close();
                                Log.d(TAG, jsonData);
                                final JSONObject jsonObj = new JSONObject(jsonData);

                                // matches treats its argument as a regex over the whole string, so
                                // only a status of exactly "success" passes.
                                if (jsonObj.getString("status").matches("success")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            progress.dismiss();

                                            // The defaults cover the unfavorite case, and both are
                                            // replaced when the new value is 1.
                                            String toastMessage = getString(R.string.message_toast_item_unfavorite);
                                            ContentValues contentValues = new ContentValues();
                                            contentValues.put("isFavorite", 0);
                                            if (isFavorite == 1) {
                                                toastMessage = getString(R.string.message_toast_item_favorite);
                                                contentValues.put("isFavorite", 1);
                                            }
                                            // The local row changes only after the server has
                                            // confirmed, so it never holds a value the server
                                            // rejected.
                                            Database.exeUpdateQuery("dailyConfessions", contentValues, "id = " + DailyConfessionDetails.this.id);
                                            Toast.makeText(DailyConfessionDetails.this, toastMessage, Toast.LENGTH_SHORT).show();

                                            // Rebuilding the menu picks up the new title. The
                                            // direct setTitle also updates the item held by this
                                            // callback.
                                            invalidateOptionsMenu();
                                            item.setTitle(getString(isFavorite == 1 ? R.string.frag_title_unfavorite : R.string.frag_title_favorite));
                                        }
                                    });


                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The server refused, so the flag returns to the value
                                            // the stored row still has. The server's "errors" text
                                            // is then shown.
                                            isFavorite = isFavorite == 1 ? 0 : 1;
                                            try {
                                                progress.dismiss();
                                                CommonHelper.showError(DailyConfessionDetails.this, jsonObj.getString("errors"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Covers a missing body, invalid JSON or a missing status: the
                                // dialog closes and the flag is reverted.
                                runOnUiThread(new Runnable() {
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


        // Both handled cases also reach the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must run before any Database call in this method.
        Database.initiate(this);

        if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
            // Rebuilt on every resume. For example, id 42 with token abc gives base +
            // "member/dailyconfession/42?token=abc".
            postUrl = getString(R.string.appAPIUrlLocal) + "member/" + "dailyconfession/" + id + "?token=" + sharedPreferences.getString("TOKEN", "");
        } else {
            postUrl = getString(R.string.appAPIUrl) + "member/" + "dailyconfession/" + id + "?token=" + sharedPreferences.getString("TOKEN", "");
        }
        if (searchText != null && !searchText.equals("")) {
            // Uri.encode percent-escapes the keyword, so "holy spirit" is appended as
            // "&keyword=holy%20spirit".
            postUrl = postUrl + "&keyword=" + Uri.encode(searchText);
        }

        webView.loadUrl(postUrl);
        Log.d(TAG, "onResume: url: dailyconfession/" + id);

        // The local copy is tried first, and a sync starts only when no row exists for this id.
        dailyConfessions = Database.getDailyConfessionData(id);
        if (dailyConfessions != null) {
            Log.d(TAG, "Daily Confession DATA");
            Log.d(TAG, gson.toJson(dailyConfessions));
            Log.d(TAG, gson.toJson(dailyConfessions.getImageUrl()));
            setTitle("");
            setData();
            incrementCount(3, dailyConfessions.getId());
        } else {
            syncData();
        }

    }


    /**
     * Shows a loading dialog, then runs DailyConfessionSync.getDailyConfessions on a background
     * thread with a main-looper handler. A reply of 200 re-reads the record through getData; any
     * other code just closes the dialog.
     */
    public void syncData() {
        /**
         * Start the background worker thread
         * Then, create a new handler and send a message to it when done.
         */
        final DailyConfessionSync confessionSync = new DailyConfessionSync(this);
        final Handler dailyConfessionsHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // if response is success
                    case (200):
                        // The handler already runs on the main looper, so runOnUiThread executes
                        // this at once rather than queueing it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Log.d(TAG, "run: dailyConfessionsHandler");
                                    // If the synced data still has no row for this id, nothing is
                                    // shown, but the dialog is dismissed anyway.
                                    getData();
                                    progressDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                        break;
                    default:
                        // A failed sync leaves the screen with no local record. The next onResume
                        // tries again because the row is still missing.
                        progressDialog.dismiss();
                        break;
                }
            }
        };

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(TAG + ":GO", "Background Process => afterId -> " + "");
                    Log.d(TAG + ":GO", "STEP 4");
                    // Runs on the AsyncTask worker thread. The loading dialog is posted to the UI
                    // thread before the sync starts.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Created on the UI thread because this runnable is posted from the
                            // worker thread. The sync call below starts without waiting for the
                            // dialog to appear.
                            progressDialog = new ProgressDialog(DailyConfessionDetails.this);
                            progressDialog.setMessage("Loading...");
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                        }
                    });
                    confessionSync.getDailyConfessions(dailyConfessionsHandler);

                } catch (Exception e) {
                    Log.d(TAG + ":GO", "STEP E 1");
                    Log.d(TAG + ":GO", "ERRRRRRRRR");
                    e.printStackTrace();
                }
            }
        });

    }
}
