/*
 * Shows the user's message threads from the local Database and refreshes them from the network. On
 * each resume it publishes itself in AppClass.threads, shows the stored threads at once, then
 * calls syncData, which runs ThreadsSync.getThreads on a background thread with a Handler on the
 * main looper. A reply with what == 200 reloads the list from Database, and any reply dismisses
 * the progress dialog. setData names each thread after the connected users other than the
 * signed-in one. updateData lets other threads trigger the same reload, and tapping a row opens
 * Conversation with the thread id.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.AppClass;
import com.jalrerex.noahmembers.BackgroundCrons.ThreadsSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ThreadsAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.models.ThreadModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Threads extends AppCompatActivity implements ThreadsAdapter.OnCallBack {

    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = Threads.class.getSimpleName();
    private RecyclerView listsView;
    private ThreadsAdapter threadsAdapter;
    List<ThreadModel> threads = new ArrayList<>();
    /**
     * The single progress dialog, shown only when no threads are stored. The Cancel button, the
     * Handler and the offline branch each dismiss it.
     */
    MaterialDialog progress = null;
    SharedPreferences sharedPreferences;
    LinearLayoutManager linearLayoutManager;
    /**
     * True from onCreate or onResume until onPause. Others read it through isThreadsViewActive.
     */
    private boolean isActiveActivity;
    Locale mylocale;
    /**
     * The signed-in user's id from the "UID" preference, or 0 when it is unset. It keeps the
     * user's own entry from naming a thread.
     */
    int userId = 0;
    Gson gson = new Gson();

    private void setData() {

        // A null result is treated as an empty list, so the loops and the adapter below always get
        // a list.
        threads = Database.getThreadsList();

        if (threads == null)
            threads = new ArrayList<>();

        // The dialog appears only while nothing is stored yet, so it covers the first sync.
        if (threads.size() == 0) {
            Log.d("INSIDE Manna IF", "");
            MaterialDialog.Builder builder = new MaterialDialog.Builder(
                    new ContextThemeWrapper(Threads.this,
                            R.style.AppTheme));
            builder.title(getString(R.string.updating));
            builder.content(R.string.update_TV_information);
            builder.progress(true, 0);
            builder.cancelable(true);
            builder.progressIndeterminateStyle(true);
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // By the time Cancel can be pressed, the field holds the dialog that
                    // builder.show() returned.
                    progress.dismiss();
                }
            });
            builder.negativeText(R.string.dialog_option_cancel);
            builder.negativeColor(Color.RED);
            // Any earlier dialog is dismissed first, so repeated reloads never stack dialogs.
            if (progress != null)
                progress.dismiss();
            progress = builder.show();
        }

        for (int i = 0; i < threads.size(); i++) {
            try {
                Log.d(TAG, "Step 1");
                // Each thread stores its members as a JSON array string. Any exception, such as
                // bad JSON or a member without a userId, stops work on that thread only, and the
                // thread keeps the name and picture it was stored with.
                JsonArray connectedUsers = gson.fromJson(threads.get(i).getConnectedUsers(), JsonArray.class);
                Log.d(TAG, gson.toJson(connectedUsers));
                if (connectedUsers.size() > 0) {
                    Log.d(TAG, "Step 2");
                    for (int j = 0; j < connectedUsers.size(); j++) {
                        Log.d(TAG, "Step 3");
                        Log.d(TAG, connectedUsers.get(j).getAsJsonObject().toString());
                        JsonObject users = connectedUsers.get(j).getAsJsonObject();
                        Log.d(TAG, "USER ID -> " + users.get("userId").getAsInt());
                        // Example: with userId 7 and members
                        // [{userId:7,name:"A"},{userId:9,name:"B",photo:""}], the thread is named
                        // B and its picture is left as stored. When several members qualify, the
                        // last non-empty value wins.
                        if (users.get("userId").getAsInt() != userId) {
                            Log.d(TAG, "Step 4");
                            if (users.has("name") && !users.get("name").getAsString().equals("")) {
                                threads.get(i).setName(users.get("name").getAsString());
                            }

                            if (users.has("photo") && !users.get("photo").getAsString().equals("")) {
                                threads.get(i).setPicture(users.get("photo").getAsString());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A new adapter is built on every reload rather than updating the old one.
        threadsAdapter = new ThreadsAdapter(Threads.this, threads);
        listsView.setAdapter(threadsAdapter);
    }

    private void syncData() {
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(Threads.this);
        if (networkConnectivity.isNetworkAvailable()) {
            final ThreadsSync startMannaSync = new ThreadsSync(Threads.this);
            // The Handler runs on the main looper, so handleMessage is already on the UI thread,
            // and runOnUiThread then calls setData directly.
            Handler dailyMannaHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Only code 200 reloads the list. Any other code just closes the dialog.
                    if (msg.what == 200) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setData();
                            }
                        });
                    }

                    if (progress != null)
                        progress.dismiss();
                }
            };
            // The network call runs off the main thread. Exceptions from getThreads are only
            // logged.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG + ":GO", "STEP 3");
                    try {
                        startMannaSync.getThreads(dailyMannaHandler);
                    } catch (Exception e) {
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // When offline, the dialog opened by setData is closed and a toast explains why.
            if (progress != null)
                progress.dismiss();
            Toast.makeText(Threads.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Lets other code ask whether this screen is in the foreground.
     */
    public boolean isThreadsViewActive() {
        return isActiveActivity;
    }

    /**
     * On a rotation, the UI language is reapplied from the "lang" preference. Hindi and Marathi
     * must match exactly, Telugu and Malayalam need only appear in the value, and anything else
     * falls back to English. Any other orientation value changes nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Resources resources;
        Configuration conf;

        switch (newConfig.orientation) {

            case Configuration.ORIENTATION_PORTRAIT:
                String language_por = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming in por::" + language_por);

                if (language_por.equals("हिंदी")) {
                    mylocale = new Locale("hi");
                } else if (language_por.equals("मराठी")) {
                    mylocale = new Locale("mr");
                } else if (language_por.contains("తెలుగు")) {
                    mylocale = new Locale("te");
                } else if (language_por.contains("മലയാളം")) {
                    mylocale = new Locale("ml");
                } else {
                    mylocale = new Locale("en");
                }

                Locale.setDefault(mylocale);
                resources = getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                conf = resources.getConfiguration();
                conf.locale = mylocale;
                resources.updateConfiguration(conf, dm);
                // Telugu and Malayalam update the activity resources, the rest the base context's
                if (language_por.contains("తెలుగు") || language_por.contains("മലയാളം")) {
                    getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
                }
                break;

            case Configuration.ORIENTATION_LANDSCAPE:

                String language_land = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming inLand::" + language_land);

                if (language_land.equals("हिंदी")) {
                    mylocale = new Locale("hi");
                } else if (language_land.equals("मराठी")) {
                    mylocale = new Locale("mr");
                } else if (language_land.contains("తెలుగు")) {
                    mylocale = new Locale("te");
                } else if (language_land.contains("മലയാളം")) {
                    mylocale = new Locale("ml");
                } else {
                    mylocale = new Locale("en");
                }

                // This branch repeats the portrait branch step for step.
                Locale.setDefault(mylocale);
                resources = getResources();
                dm = resources.getDisplayMetrics();
                conf = resources.getConfiguration();
                conf.locale = mylocale;
                resources.updateConfiguration(conf, dm);
                if (language_land.contains("తెలుగు") || language_land.contains("മലയാളം")) {
                    getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_threads);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Initialised here because setData in onResume reads from Database, and onCreate always
        // runs before onResume.
        Database.initiate(this);

        setTitle(getString(R.string.title_activity_threads));

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_activity_threads));

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        userId = sharedPreferences.getInt("UID", 0);


        // Uses the "M_COLOR" preference, or the default color resource when it is unset. The
        // string must be a form Color.parseColor accepts.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from API 21, so older devices keep their status bar
            // color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        listsView = findViewById(R.id.threads_list);
        linearLayoutManager = new LinearLayoutManager(Threads.this);
        listsView.setLayoutManager(linearLayoutManager);
        isActiveActivity = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActiveActivity = false;
    }

    @Override
    protected void onDestroy() {
        // Clears the shared reference only if it still points to this instance, so a newer Threads
        // that registered itself stays registered.
        if (((AppClass) getApplicationContext()).threads == this)
            ((AppClass) getApplicationContext()).threads = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActiveActivity = true;
        ((AppClass) getApplicationContext()).threads = this;
        // Stored threads are shown first, then the network sync refreshes them.
        setData();
        syncData();
    }

    @Override
    public void openDetail(int threadId) {

        Intent intent = new Intent(Threads.this, Conversation.class);
        intent.putExtra("threadId", threadId);
        startActivity(intent);
    }

    /**
     * Can be called from a background thread, because it posts setData to the UI thread.
     */
    public void updateData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setData();
            }
        });
    }
}
