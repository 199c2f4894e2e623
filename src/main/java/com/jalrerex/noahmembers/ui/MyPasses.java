/*
 * Shows the member's stored passes in a list and refreshes them from the network each time the
 * screen resumes. onResume starts a background sync for the member id that onCreate read from
 * preferences. The sync answers through a main-thread Handler, and a message code of 200 marks the
 * sync done and rebuilds the list from the local database. setData drops passes whose type-1 event
 * date falls before the start of the day returned by getYesterdayDate, and switches between the
 * list and an empty-state message. The floating button and a tap on any row both open the QR code
 * screen.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.BackgroundCrons.MembersSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.PassesAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.Pass;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MyPasses extends AppCompatActivity implements PassesAdapter.OnCallBack {

    private static final String TAG = MyPasses.class.getSimpleName();
    Gson gson = new Gson();
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private RecyclerView listsView;
    private PassesAdapter passesAdapter;
    RelativeLayout noPassContainer;
    TextView noPassText;
    int memberId = 0;
    /**
     * Loading dialog shared by setData, which can create it, and by the sync handler and the
     * offline branch, which dismiss it. It is null until setData builds one, hence the null checks
     * before each dismiss.
     */
    MaterialDialog progress = null;
    /**
     * Becomes true once a sync has reported code 200 and is never reset while this activity lives.
     * setData uses it to tell a list that is still loading from one that is truly empty.
     */
    private boolean syncFlag = false;


    /**
     * Reads all passes from the local database and sets whether the list or the empty message is
     * visible. It then installs an adapter holding only the passes still current, or removes the
     * adapter when none remain.
     */
    private void setData() {
        List<Pass> passes = Database.getPasses();
        Log.d(TAG, "setData: passes" + passes.size());
        if (passes.size() == 0) {
            noPassContainer.setVisibility(View.VISIBLE);
            listsView.setVisibility(View.GONE);

            noPassText.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } else {
            listsView.setVisibility(View.VISIBLE);
            noPassContainer.setVisibility(View.GONE);
        }

        if (passes.size() == 0 && !syncFlag) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            builder.title(getString(R.string.loading));
            builder.content(R.string.loading_passes);
            builder.progress(true, 0);
            builder.cancelable(true);
            builder.progressIndeterminateStyle(true);
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    progress.dismiss();
                }
            });
            builder.negativeText("Cancel");
            builder.negativeColor(Color.RED);
            progress = builder.show();
        }

        // Settles the empty message's final visibility and overrides the block above. The message
        // shows only when the database is empty after a completed sync, and it is hidden in every
        // other case.
        if (passes.size() == 0 && syncFlag) {
            noPassContainer.setVisibility(View.VISIBLE);

            noPassText.setTextColor(ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color)))));
        } else {
            noPassContainer.setVisibility(View.GONE);
        }

        Log.d(TAG, "ITS FIRST" + gson.toJson(passes));
        AgeCalculation ageCalculation = new AgeCalculation();
        // Cutoff for dated events, as Unix seconds at midnight of the day returned by
        // getYesterdayDate. The parse pattern expects day, month and year separated by colons. If
        // parsing fails the cutoff stays 0, so every dated event is kept.
        String todayDate = ageCalculation.getYesterdayDate() + " 00:00:00";
        long todayTitme;
        todayTitme = 0;
        try {
            SimpleDateFormat set_format = new SimpleDateFormat("d:M:yyyy h:m:s");
            if (!todayDate.equals("")) {
                Date setDate = set_format.parse(todayDate);
                todayTitme = setDate.getTime() / 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (passes.size() > 0) {
            List<Pass> list = new ArrayList<>();
            for (int i = 0; i < passes.size(); i++) {
                try {
                    // Each pass's eventInfo is parsed as JSON. Any exception while reading it or
                    // its fields skips only that pass, and the loop goes on.
                    JSONObject jsonObject = gson.fromJson(passes.get(i).getEventInfo(), JSONObject.class);
                    Log.d(TAG + "TEST23", gson.toJson(jsonObject));
                    // Type 1 events are dated and kept only when eventValue at midnight, converted
                    // by CommonHelper, is at or after the cutoff. A timestamp equal to the cutoff
                    // passes because the test is inclusive. Every other event type is always kept.
                    if (jsonObject.getInt("eventType") == 1) {
                        Log.d(TAG, "setData: event type if");
                        String startTime = jsonObject.getString("eventValue") + " 00:00:00";
                        long videoTime = CommonHelper.getTimestampForEvents(startTime);
                        if (videoTime >= todayTitme) {
                            list.add(passes.get(i));
                        }
                    } else {
                        Log.d(TAG, "setData: event type else");
                        list.add(passes.get(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A fresh adapter is built on each call, so the list mirrors the filtered database
            // contents.
            if (list.size() > 0) {
                Log.d(TAG, "setData: IF");
                passesAdapter = new PassesAdapter(this, list);
                listsView.setAdapter(passesAdapter);
            } else{
                Log.d(TAG, "setData: else");
                listsView.setAdapter(null);
            }
        } else {
            listsView.setAdapter(null);
        }
    }

    /**
     * Starts a pass download when a network is available; otherwise it closes any loading dialog
     * and shows a toast. The download runs off the main thread through AsyncTask.execute, and
     * MembersSync reports to optHandler. That handler is bound to the main looper, so
     * handleMessage can touch views.
     */
    private void syncData() {
        if (new NetworkConnectivity(this).isNetworkAvailable()) {
            final MembersSync startSync = new MembersSync(this);
            final Handler optHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    // The dialog closes on any result code, but only 200 rebuilds the list, so any
                    // other code leaves the current list as it is.
                    if (progress != null) {
                        progress.dismiss();
                    }
                    if (message.what == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                syncFlag = true;
                                setData();
                            }
                        });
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
                        startSync.getPasses(memberId, optHandler);
                    } catch (Exception e) {
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                    }
                }
            });
        } else {
            if (progress != null) {
                progress.dismiss();
            }
            Toast.makeText(this, "Please Check Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_passes);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_my_pass));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Must run before any Database read that setData makes.
        Database.initiate(this);

        listsView = (RecyclerView) findViewById(R.id.passes_list);
        noPassContainer = (RelativeLayout) findViewById(R.id.no_pass_container);
        noPassText = (TextView) findViewById(R.id.no_pass_text);

        Log.d(TAG, "memberId" + memberId);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listsView.setLayoutManager(layoutManager);
        listsView.setHasFixedSize(true);

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();

        noPassContainer = (RelativeLayout) findViewById(R.id.no_pass_container);
        noPassText = (TextView) findViewById(R.id.no_pass_text);

        // Member id used by every sync; it is 0 when nothing is stored under MEM_ID.
        memberId = sharedPreferences.getInt("MEM_ID", 0);

        // The member's colour comes from M_COLOR, with the default_color resource as fallback.
        // Color.parseColor throws IllegalArgumentException on a malformed value.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = this.getWindow();
            // A custom status bar colour needs system bar backgrounds drawn and translucent status
            // cleared. setStatusBarColor itself exists only from Lollipop on.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyPasses.this, QR_Code_Generator.class);
                startActivity(intent);
            }
        });
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color)))));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts as back, and the item is still passed to the superclass
        // afterwards.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first one after onCreate, so the
        // passes are synced again each time.
        syncData();
    }

    @Override
    public void openEventContent(int pos) {
        Intent intent = new Intent(this, QR_Code_Generator.class);
        startActivity(intent);
    }
}
