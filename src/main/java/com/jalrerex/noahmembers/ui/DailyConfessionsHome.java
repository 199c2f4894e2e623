/*
 * Shows a searchable list of daily confessions read from the local Database for the saved content
 * language, and refreshes that list from the network each time the screen resumes. onResume first
 * draws cached rows through setData, then syncData runs a chained sync: a member fetch on a
 * background thread whose success handler starts the confession fetch, whose own success handler
 * reloads the list, reapplies any search text and restores the scroll position saved in onPause.
 * search filters dailyConfessionsList into selectedConfessions and gives the result to one adapter
 * that is reused across calls. Tapping a row (openDetail) or arriving with an "id" extra
 * (getNotificationData) opens the detail screen only when the item is open to all, or when the
 * stored member's partnership end date is not before today; otherwise a donation prompt is shown.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.BackgroundCrons.DailyConfessionSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.DailyConfessionsAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.DailyConfessions;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The adapter calls back into openDetail through the OnCallBack interface when a row is tapped.
 */
public class DailyConfessionsHome extends AppCompatActivity implements DailyConfessionsAdapter.OnCallBack {

    private static final String TAG = DailyConfessionsHome.class.getSimpleName();
    /**
     * Preference file read here for M_COLOR, MEM_ID, CONTENT_LANGUAGE, lang and
     * MIN_PARTNERSHIP_AMOUNT; the second file is only opened in onCreate.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String PREF_NAME_FOR_DONATION = "USER_PREFERENCES1";

    /**
     * True between onResume and onPause.
     */
    boolean isActiveActivity;
    boolean donationDone = false;
    Gson gson = new Gson();
    Members member;
    Locale mylocale;
    /**
     * Language key passed to Database.getDailyConfessions; loaded from CONTENT_LANGUAGE in
     * onCreate, with 1 when the key is absent.
     */
    int contentLanguage=1;

    SharedPreferences sharedPreferences;
    SharedPreferences donationDoneSharedPref;

    private EditText searchInput;
    private RecyclerView listsView;
    private DailyConfessionsAdapter dailyConfessionsAdapter;

    /**
     * Full list for the current language, replaced on every setData. selectedConfessions is what
     * the adapter shows; for a blank query it is the same list object, not a copy.
     */
    List<DailyConfessions> dailyConfessionsList = new ArrayList<>();
    List<DailyConfessions> selectedConfessions = new ArrayList<>();
    /**
     * Set in onPause to the first visible adapter position and its pixel offset from the list's
     * top padding. -1 means no pause has happened yet, so the offset restore is skipped.
     */
    private int index1 = -1, top1 = -1;
    /**
     * First fully visible position, restored with a plain scrollToPosition after every reload.
     */
    private int lastFirstVisiblePosition;
    /**
     * Only the latest loading dialog is kept here. It is dismissed by the sync handler, by its own
     * cancel button, by the offline branch, or by setData before it builds a new one.
     */
    MaterialDialog progress = null;
    /**
     * Confession to open after a sync, taken from the intent's "id" extra; 0 means none.
     * getNotificationData sets it back to 0.
     */
    int confessionId=0;
    LinearLayoutManager llm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_confessions_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_daily_confessions));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        donationDoneSharedPref = getSharedPreferences(PREF_NAME_FOR_DONATION, MODE_PRIVATE);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and this
        // call is outside the try below.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            // Drawing system bar backgrounds and clearing translucent status let setStatusBarColor
            // take effect. FLAG_SECURE keeps the window out of screenshots and non-secure
            // displays. Any failure is only logged, so onCreate carries on.
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            // Window.setStatusBarColor exists only from API 21 (Lollipop).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        searchInput = findViewById(R.id.search);
        listsView = findViewById(R.id.dailyManna_list);

        llm=new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);
        // Keeps the soft keyboard closed when the screen opens, even though the search field is
        // present.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        // First member lookup by live id (0 if MEM_ID is missing); setData replaces it with
        // Database.getMembersData for the same stored id.
        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);

        // Every text change refilters the list through search; clearing the field restores the
        // full list.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG, charSequence.toString());
                search(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Defaults to 0 when the screen is not opened for a specific confession.
        confessionId=getIntent().getIntExtra("id",0);
        Log.d(TAG, "onCreate: confessionId::"+confessionId);
    }

    /**
     * Runs only when a network is available. Offline, it dismisses any loading dialog and shows a
     * toast, and the screen keeps whatever setData loaded from the local database.
     */
    private void syncData() {
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(DailyConfessionsHome.this);
        if (networkConnectivity.isNetworkAvailable()) {

            BackgroundProcessThread startSync = new BackgroundProcessThread(DailyConfessionsHome.this);
            DailyConfessionSync startConfessionSync = new DailyConfessionSync(DailyConfessionsHome.this);

            // Last step of the chain. Any message dismisses the loading dialog; only what == 200
            // reloads the list, so any other code leaves the current rows as they are.
            Handler dailyConfessionHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message inputMessage) {
                    if(progress!=null){
                        progress.dismiss();
                    }
                    if (inputMessage.what == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The pending confession is opened before setData.
                                // getNotificationData resets confessionId, so the setData that
                                // follows shows the loading dialog only if the list is still
                                // empty.
                                if(confessionId>0){
                                    getNotificationData();
                                }
                                setData();
                                // Repeats the search and scroll restore that onResume does,
                                // because setData has just reset the adapter to the full list.
                                String s = searchInput.getText().toString();
                                if (!s.isEmpty()) {
                                    search(s);
                                    if (index1 != -1) {
                                        llm.scrollToPositionWithOffset(index1, top1);
                                    }
                                }
                                ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
                            }
                        });
                    }
                }
            };


            // First step of the chain: the confession fetch starts only after the member fetch
            // reports 200. Any other code ends the chain here, and the loading dialog stays until
            // the user cancels it.
            Handler memberHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message inputMessage) {
                    if (inputMessage.what == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startConfessionSync.getDailyConfessions(dailyConfessionHandler);
                            }
                        });
                    }
                }
            };

            // getMember runs off the main thread. Only exceptions thrown synchronously by that
            // call are caught here, and each of them stops the chain.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG + ":GO", "STEP 3");

                    try {
                        Log.d(TAG + ":GO", "Background Process => afterId -> ");
                        Log.d(TAG + ":GO", "STEP 4");
                        startSync.getMember(memberHandler, 0);

                    } catch (Exception e) {
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                    }
                }
            });

        } else {
            if(progress!=null){
                progress.dismiss();
            }
            Toast.makeText(DailyConfessionsHome.this, "Please Check Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActiveActivity = false;
        // Saved so onResume and the sync handler can return to the same spot. Example: item 5 is
        // first visible with its top 30px above the padding, so index1 = 5 and top1 = -30, and
        // scrollToPositionWithOffset(5, -30) later restores it. top1 is 0 when the list has no
        // children.
        index1 = llm.findFirstVisibleItemPosition();
        View v = listsView.getChildAt(0);
        top1 = (v == null) ? 0 : (v.getTop() - listsView.getPaddingTop());
        LinearLayoutManager mLayoutManager =
                (LinearLayoutManager) listsView.getLayoutManager();
        lastFirstVisiblePosition =
                mLayoutManager.findFirstCompletelyVisibleItemPosition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActiveActivity = true;
        // Local rows are shown first, including the loading dialog when the list is empty; the
        // network refresh then runs and replaces them when it succeeds.
        setData();
        syncData();

        String s = searchInput.getText().toString();
        // A search typed before leaving the screen is reapplied, because setData has just shown
        // the unfiltered list.
        if (!s.isEmpty()) {
            search(s);
            if (index1 != -1) {
                llm.scrollToPositionWithOffset(index1, top1);
            }
        }
        ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);


    }

    public void search(String query) {
        // A fresh list is built on each call, so a filtered result never adds rows to
        // dailyConfessionsList.
        selectedConfessions = new ArrayList<>();
        // A blank or whitespace-only query shows the whole list. A null dailyConfessionsList
        // leaves an empty selection.
        if (query.trim().equals("")) {
            if (dailyConfessionsList != null) {
                selectedConfessions = dailyConfessionsList;
            }
        } else {
            if (dailyConfessionsList != null && dailyConfessionsList.size() > 0) {
                for (int i = 0; i < dailyConfessionsList.size(); i++) {
                    // Case-insensitive substring match on the title, keeping the list order. The
                    // title is lowercased with Locale.ENGLISH and the query with the default
                    // locale. Example: the query "Faith" matches the title "Walk of FAITH".
                    if (dailyConfessionsList.get(i).getTitle().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase())) {
                        selectedConfessions.add(dailyConfessionsList.get(i));
                    }
                }
            }
        }
        // The adapter is created once; later calls pass the new selection through update and set
        // the same adapter again.
        if (dailyConfessionsAdapter == null) {
            Log.d(TAG, gson.toJson(dailyConfessionsList));
            dailyConfessionsAdapter = new DailyConfessionsAdapter(this, selectedConfessions);
            listsView.setAdapter(dailyConfessionsAdapter);
        } else {
            dailyConfessionsAdapter.update(selectedConfessions);
            listsView.setAdapter(dailyConfessionsAdapter);
        }
    }

    @SuppressLint("ResourceType")
    public void setData() {
        // Reloads the rows for contentLanguage. The size() call below needs Database to return a
        // list rather than null.
        dailyConfessionsList = Database.getDailyConfessions(contentLanguage);

        // A loading dialog appears when nothing is cached yet or a notification target is pending.
        // The earlier dialog is dismissed first, because only one reference is kept.
        if (dailyConfessionsList.size() == 0 || confessionId>0) {
            if (progress != null) {
                progress.dismiss();
            }
            MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            builder.title(getString(R.string.loading));
            builder.content(R.string.loading_confession);
            builder.progress(true, 0);
            builder.cancelable(true);
            builder.progressIndeterminateStyle(true);
            // Refers to the field, which holds this dialog once show() returns below.
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    progress.dismiss();
                }
            });
            builder.negativeText(getString(R.string.dialog_option_cancel));
            builder.negativeColor(Color.RED);
            progress = builder.show();
        }
        // Reloads the member so partnership checks use data written by the latest member sync.
        member = Database.getMembersData(sharedPreferences.getInt("MEM_ID", 0));


        // An empty query fills the adapter with the full list; callers reapply a non-empty search
        // afterwards.
        search("");
    }

    @Override
    public void openDetail(int confessionId, int visibleTo) {
        int allowSubscriber = 0;
        Log.d(TAG, "openDetail => " + visibleTo);
        if (visibleTo == 1) {
            Log.d(TAG, "Only for Partners");
            if (member != null) {
                Log.d(TAG, "Step 1");
                if (member.getPartnershipExpireOn() != null) {
                    Log.d(TAG, "Step 2");
                    if (!member.getPartnershipExpireOn().equalsIgnoreCase("")) {
                        Log.d(TAG, "Step 3");
                        String endDate = member.getPartnershipExpireOn();
                        Log.d(TAG, "End Date => " + endDate);
                        try {
                            AgeCalculation ageCalculation = new AgeCalculation();
                            String currentDate = ageCalculation.getCurrentDate();
                            // Today's date from AgeCalculation is parsed as dd:MM:yyyy, while the
                            // stored end date is parsed as yyyy-M-dd.
                            long currentTimeStamp = new SimpleDateFormat("dd:MM:yyyy")
                                    .parse(currentDate).getTime() / 1000;
                            long endTimeStamp = new SimpleDateFormat("yyyy-M-dd")
                                    .parse(endDate).getTime() / 1000;
                            Log.d(TAG, "currentDate => " + currentTimeStamp);
                            Log.d(TAG, "endTimestamp => " + endTimeStamp);
                            if (endTimeStamp >= currentTimeStamp) {
                                allowSubscriber = 1;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }else{
            allowSubscriber = 1;
        }
        if (allowSubscriber != 0) {
            Intent intent = new Intent(this, DailyConfessionDetails.class);
            intent.putExtra("id", confessionId);
            startActivity(intent);
        } else {
            // Donation prompt: the header takes the theme colour, Donate opens AddDonation, and
            // Later only dismisses the dialog.
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View dialogView = layoutInflater.inflate(R.layout.donate_popup, null);
            RelativeLayout popupHeader = dialogView.findViewById(R.id.donation_popup_header);
            popupHeader.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            final TextView donationInfo = dialogView.findViewById(R.id.donation_info);

            sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
            donationInfo.setText(getString(R.string.content_dialog_become_partner));

            final AlertDialog upgradeDialog =
                    new AlertDialog.Builder(DailyConfessionsHome.this)
                            .setView(dialogView)
                            .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent donationIntent = new Intent(DailyConfessionsHome.this, AddDonation.class);
                                    startActivity(donationIntent);
                                }
                            }).setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).setCancelable(true).create();


            // onShowListener is to set the text color of buttons according to the app theme
            upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button b = upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    b.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    Button c = upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    c.setTextColor(getResources().getColor(android.R.color.black));
                }
            });
            upgradeDialog.show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            String language = sharedPreferences.getString("lang", "");
            Log.d(TAG, "language+coming inLand::" + language);
            Configuration config;
            if (language.equals("हिंदी")) {
                mylocale = new Locale("hi");
            } else if (language.equals("मराठी")) {
                mylocale = new Locale("mr");
            } else if (language.contains("తెలుగు")) {
                mylocale = new Locale("te");
            } else if (language.contains("മലയാളം")) {
                mylocale = new Locale("ml");
            } else {
                mylocale = new Locale("en");

            }
            Locale.setDefault(mylocale);
            Resources resources = this.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            config = resources.getConfiguration();
            config.locale = mylocale;
            resources.updateConfiguration(config, displayMetrics);
            // Telugu and Malayalam refresh the activity resources, other languages the base context's
            if (mylocale.getLanguage().equals("te") || mylocale.getLanguage().equals("ml")) {
                this.getResources().updateConfiguration(config, this.getResources().getDisplayMetrics());
            } else {
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            String language = sharedPreferences.getString("lang", "");
            Log.d(TAG, "language+coming in por::" + language);

            if (language.equals("हिंदी")) {
                mylocale = new Locale("hi");
            } else if (language.equals("मराठी")) {
                mylocale = new Locale("mr");
            } else if (language.contains("తెలుగు")) {
                mylocale = new Locale("te");
            } else if (language.contains("മലയാളം")) {
                mylocale = new Locale("ml");
            } else {
                mylocale = new Locale("en");

            }
            Locale.setDefault(mylocale);
            Resources resources = this.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            android.content.res.Configuration config = resources.getConfiguration();
            config.locale = mylocale;
            resources.updateConfiguration(config, displayMetrics);

            // Telugu and Malayalam refresh the activity resources, other languages the base context's
            if (mylocale.getLanguage().equals("te") || mylocale.getLanguage().equals("ml")) {
                this.getResources().updateConfiguration(config, this.getResources().getDisplayMetrics());
            } else {
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }
        }
    }
    /**
     * Opens the confession named by confessionId once a sync has finished. It applies the same
     * partner check as openDetail, using the visibleTo of the stored record, and then clears
     * confessionId so it runs once. An exception from the lookup or the dialog is caught and
     * logged; the reset at the end is then skipped, and confessionId keeps its value.
     */
    public void getNotificationData() {
        boolean allowSubscriber = false;
        try {
            DailyConfessions dailyConfessions=Database.getDailyConfessionData(confessionId);

            Log.d(TAG, "getNotificationData: "+gson.toJson(dailyConfessions));

            // The record's visibleTo decides the gate here, unlike openDetail, which receives it
            // from the adapter.
            if (dailyConfessions.getVisibleTo() == 1) {
                Log.d(TAG, "Only for Partners");
                if (member != null) {
                    Log.d(TAG, "Step 1");
                    if (member.getPartnershipExpireOn() != null) {
                        Log.d(TAG, "Step 2");
                        if (!member.getPartnershipExpireOn().equalsIgnoreCase("")) {
                            Log.d(TAG, "Step 3");
                            String endDate = member.getPartnershipExpireOn();
                            Log.d(TAG, "End Date => " + endDate);
                            try {
                                AgeCalculation ageCalculation = new AgeCalculation();
                                String currentDate = ageCalculation.getCurrentDate();
                                long currentTimeStamp = new SimpleDateFormat("dd:MM:yyyy")
                                        .parse(currentDate).getTime() / 1000;
                                long endTimeStamp = new SimpleDateFormat("yyyy-M-dd")
                                        .parse(endDate).getTime() / 1000;
                                Log.d(TAG, "currentDate => " + currentTimeStamp);
                                Log.d(TAG, "endTimestamp => " + endTimeStamp);
                                if (endTimeStamp >= currentTimeStamp) {
                                    allowSubscriber = true;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                allowSubscriber = true;
            }
            if (allowSubscriber) {
                Intent intent = new Intent(DailyConfessionsHome.this, DailyConfessionDetails.class);
                intent.putExtra("id", confessionId);
                startActivity(intent);
                // Cleared before the dialog path as well, through the reset after this if/else, so
                // a later sync success does not open the same confession again.
                confessionId=0;
            } else {

                // Same donation prompt as in openDetail, shown when a partner-only confession is
                // opened from the intent without a current partnership.
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View dialogView = layoutInflater.inflate(R.layout.donate_popup, null);
                RelativeLayout popupHeader = dialogView.findViewById(R.id.donation_popup_header);
                popupHeader.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", DailyConfessionsHome.this.getString(R.string.default_color))));
                final TextView donationInfo = (TextView) dialogView.findViewById(R.id.donation_info);

                sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                donationInfo.setText(getString(R.string.content_dialog_become_partner));

                final AlertDialog upgradeDialog =
                        new AlertDialog.Builder(DailyConfessionsHome.this)
                                .setView(dialogView)
                                .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent donationIntent = new Intent(DailyConfessionsHome.this, AddDonation.class);
                                        DailyConfessionsHome.this.startActivity(donationIntent);
                                    }
                                }).setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        }).setCancelable(true).create();


                // onShowListener is to set the text color of buttons according to the app theme
                upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        Button b = upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        b.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", DailyConfessionsHome.this.getString(R.string.default_color))));
                        Button c = upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                        c.setTextColor(DailyConfessionsHome.this.getResources().getColor(android.R.color.black));
                    }
                });
                upgradeDialog.show();
            }
            confessionId=0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
