/*
 * Lists daily manna in the member's content language, filters it by an optional category and a
 * live title search, and opens the detail screen, except for partner-only items when the member is
 * not a partner. Each resume first shows what the local Database holds. If the device is online,
 * it then runs DailyMannaSync on a background thread, and a main-looper Handler redraws the list
 * once the sync reports code 200. setData rebuilds the language-and-category list and the current
 * member, and search narrows that list by title into a fresh adapter. setData always ends by
 * calling search, so a refresh keeps the typed text applied.
 */
package com.jalrerex.noahmembers.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.BackgroundCrons.DailyMannaSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.DailyMannaAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.models.DailyManna;
import com.jalrerex.noahmembers.models.DailyMannaCategories;
import com.jalrerex.noahmembers.models.Members;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The daily manna list in the member's content language, newest first, with a title search. The
 * extra "CATEGORY_ID" limits it to one category; "id" (from a notification) opens that manna.
 * Partner-only manna opens only while the member's partnership runs.
 */
public class DailyMannaHome extends AppCompatActivity implements DailyMannaAdapter.OnCallBack {
    private static final String TAG = DailyMannaHome.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * member, contentLanguage and categoryId are shared state: setData reads categoryId and
     * contentLanguage, and isPartner reads the member that setData last loaded.
     */
    SharedPreferences sharedPreferences;
    EditText searchInput;
    RecyclerView listsView;
    TextView filterValues;
    RelativeLayout filterValuesContainer;
    DailyMannaAdapter dailyMannaAdapter;
    /**
     * dailyMannaList holds the items after the category filter only; search derives the displayed
     * list from it and leaves it untouched.
     */
    List<DailyManna> dailyMannaList = new ArrayList<>();
    Members member;
    /**
     * contentLanguage defaults to 1 and is replaced in onCreate. categoryId 0 means no category
     * filter.
     */
    int contentLanguage = 1;
    int categoryId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_manna);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_daily_manna));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // The status bar color is set inside a try, so a failure there, for example from an
        // unparsable M_COLOR value, is logged and onCreate continues.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Database must be initiated before setData runs in onResume, since every list and
        // member lookup goes through it.
        Database.initiate(this);
        // The language is read once, at creation, so a later change to CONTENT_LANGUAGE shows only
        // after the activity is recreated.
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);

        searchInput = findViewById(R.id.search);
        listsView = findViewById(R.id.dailyManna_list);
        listsView.setLayoutManager(new LinearLayoutManager(this));
        filterValues = findViewById(R.id.filter_values);
        filterValuesContainer = findViewById(R.id.filter_values_container);
        // The list is filtered on every keystroke in onTextChanged; the Go button below repeats
        // the same search with the current text.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.go_button).setOnClickListener(v -> search(searchInput.getText().toString()));
        // Clear drops only the category filter. setData then rebuilds the list, and the typed
        // search text is applied again.
        findViewById(R.id.clear_button).setOnClickListener(v -> {
            categoryId = 0;
            setData();
        });

        Intent intent = getIntent();
        // The category is read here, before onResume calls setData, so the very first display is
        // already filtered.
        categoryId = intent.getIntExtra("CATEGORY_ID", 0);
        int mannaId = intent.getIntExtra("id", 0);
        // A positive "id" opens that manna's details at once, with isFrom 1. This list stays
        // underneath, so Back returns to it. The partner check in openDetail is not applied on
        // this path.
        if (mannaId > 0) {
            Intent details = new Intent(this, DailyMannaDetailsNew.class);
            details.putExtra("id", mannaId);
            details.putExtra("isFrom", 1);
            startActivity(details);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Local data is shown first so the list does not wait for the network. Because both steps
        // run on every resume, coming back from a detail screen also refreshes the list and starts
        // a new sync.
        setData();
        syncData();
    }

    private void syncData() {
        // When offline, the list keeps what the local Database holds and only a toast is shown.
        if (!new NetworkConnectivity(this).isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        final DailyMannaSync startSync = new DailyMannaSync(this);
        // The Handler runs on the main looper because setData touches views. Only message code 200
        // triggers a refresh; any other code leaves the list as it is.
        final Handler dailyMannaHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                if (inputMessage.what == 200) {
                    setData();
                }
            }
        };
        // getDailyManna runs on AsyncTask's shared background executor. Its exceptions are only
        // printed, so a failed sync leaves the local list showing.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    startSync.getDailyManna(dailyMannaHandler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setData() {
        // The member is reloaded on every refresh using the MEM_ID preference, with 0 when it is
        // absent. isPartner depends on this lookup.
        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));
        List<DailyManna> all = Database.getDailyManna("", contentLanguage);
        dailyMannaList = new ArrayList<>();
        for (DailyManna manna : all) {
            // Both sides are wrapped in commas so that only whole ids match. For example, with
            // categoryIds "3,12", a categoryId of 12 checks ",3,12," for ",12," and matches, while
            // a categoryId of 2 looks for ",2," and does not. This assumes the ids are separated
            // by commas without spaces.
            if (categoryId == 0 || ("," + manna.getCategoryIds() + ",").contains("," + categoryId + ",")) {
                dailyMannaList.add(manna);
            }
        }
        if (categoryId > 0) {
            DailyMannaCategories category = Database.getDailyMannaCategoryById(categoryId);
            // The filter label shows the category's title, or "" when the category or its title is
            // missing, so the filter bar still appears.
            filterValues.setText(category != null && category.getTitle() != null ? category.getTitle() : "");
            filterValuesContainer.setVisibility(View.VISIBLE);
        } else {
            filterValuesContainer.setVisibility(View.GONE);
        }
        // The current search text is applied again, so a refresh after a sync keeps the user's
        // filter.
        search(searchInput.getText().toString());
    }

    private void search(String query) {
        List<DailyManna> selected = new ArrayList<>();
        for (DailyManna manna : dailyMannaList) {
            // The query is trimmed and lowercased and then matched as a substring of the
            // lowercased title. Items with a null title never show, even when the query is empty,
            // while an empty query shows every other item.
            if (manna.getTitle() != null && manna.getTitle().toLowerCase(Locale.ENGLISH).contains(query.trim().toLowerCase(Locale.ENGLISH))) {
                selected.add(manna);
            }
        }
        // A new adapter is built on every search, and the ads are read from the Database again
        // each time, which means on each keystroke too.
        dailyMannaAdapter = new DailyMannaAdapter(this, selected, 0, Database.getAds());
        listsView.setAdapter(dailyMannaAdapter);
    }

    /** Partner-only manna (visibleTo 1) needs a partnership that ends today or later. */
    private boolean isPartner() {
        // No member, or a null or empty expiry, counts as not a partner.
        if (member == null || member.getPartnershipExpireOn() == null || member.getPartnershipExpireOn().equals("")) {
            return false;
        }
        try {
            // Today is formatted and then parsed back to drop the time of day, so both values fall
            // at midnight. A partnership that ends today compares equal, and !before returns true.
            // An unparsable expiry falls into the catch and counts as not a partner.
            Date end = new SimpleDateFormat("yyyy-M-dd").parse(member.getPartnershipExpireOn());
            Date today = new SimpleDateFormat("yyyy-M-dd").parse(new SimpleDateFormat("yyyy-M-dd").format(new Date()));
            return !end.before(today);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void openDetail(int localID, int onlineID, int visibleTo) {
        Log.d(TAG, "openDetail " + localID + " " + onlineID + " " + visibleTo);
        // Partner-only items (visibleTo 1) open a donate prompt instead of the details when the
        // member is not a partner. Donate starts AddDonation, Later only closes the prompt, and in
        // both cases no detail screen opens.
        if (visibleTo == 1 && !isPartner()) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.donate_popup, null);
            dialogView.findViewById(R.id.donation_popup_header).setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            ((TextView) dialogView.findViewById(R.id.donation_info)).setText(getString(R.string.content_dialog_become_partner));
            new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            startActivity(new Intent(DailyMannaHome.this, AddDonation.class));
                        }
                    })
                    .setNeutralButton(getString(R.string.dialog_option_later), null)
                    .show();
            return;
        }
        // The detail screen receives both the local row id and the online id.
        Intent intent = new Intent(this, DailyMannaDetailsNew.class);
        intent.putExtra("localId", localID);
        intent.putExtra("id", onlineID);
        startActivity(intent);
    }

    @Override
    public void openAd(String adLink) {
        if (!adLink.startsWith("http://") && !adLink.startsWith("https://")) {
            adLink = "http://" + adLink;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adLink)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like Back, returning to whatever screen lies underneath.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
