/*
 * Shows the daily prayers stored locally for the saved content language, filters them by title as
 * the user types, and checks partner-only prayers against the member's partnership expiry before
 * opening the details screen. Each resume reloads the list from the database and then starts a
 * two-step sync. A background member fetch reports on memberHandler, and on code 200 that starts
 * the daily-prayers fetch, which reports on prayerHandler. On code 200 prayerHandler reloads the
 * list and reapplies the search. A prayer id passed in the launching intent is held in prayerId
 * and opened through getData once the sync finishes.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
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
import android.util.Log;
import android.view.ContextThemeWrapper;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.BackgroundCrons.DailyPrayersSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.PrayersAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.Prayers;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Passes itself to the adapter as its OnCallBack in search, so taps on a row arrive in
 * openPrayerContent.
 */
public class PrayersHome extends AppCompatActivity implements PrayersAdapter.OnCallBack {
    /**
     * Main preferences file; this class reads the lang, CONTENT_LANGUAGE, M_COLOR and MEM_ID keys
     * from it.
     */
    private static final String PREF_NAME="USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME_FOR_DONATION="USER_PREFERENCES1";
    SharedPreferences donationDoneSharedPref;
    boolean donationDone=false;

    private static final String TAG= PrayersHome.class.getSimpleName();
    private EditText searchInput;
    private RecyclerView listsView;
    /**
     * Holds the last non-empty query that maintainSearch reapplied.
     */
    String searchInputStr="";
    /**
     * A value of -1 means no saved scroll offset; maintainSearch scrolls with an offset only when
     * index is not -1.
     */
    int index=-1,top=-1;
    /**
     * Language code from CONTENT_LANGUAGE, 1 to 5 as mapped in onCreate; it selects which prayers
     * Database.getPrayers returns.
     */
    int contentLanguage=1;
    Gson gson=new Gson();
    /**
     * prayers is the full list for contentLanguage and selectedPrayers is the filtered subset
     * given to the adapter; with an empty query both refer to the same list object.
     */
    List<Prayers>prayers=new ArrayList<>();
    List<Prayers>selectedPrayers=new ArrayList<>();
    Locale mylocale;
    /**
     * Null when no local member matches MEM_ID, which makes every partner-only prayer show the
     * donation dialog.
     */
    Members member;
    /**
     * True between onResume and onPause; prayerHandler ignores sync results while it is false.
     */
    boolean isActiveActivity;
    private PrayersAdapter prayersAdapter;
    /**
     * Stays null until setData first shows the loading dialog.
     */
    MaterialDialog progress=null;
    private BackgroundProcessThread startSync;
    private DailyPrayersSync startDailyPrayersSync;
    Handler memberHandler,prayerHandler;
    /**
     * Id from the launching intent; above zero means a prayer is waiting to be opened after sync,
     * and both open paths reset it to 0 so it opens only once.
     */
    int prayerId=0;

    /**
     * Resolves prayerId to its local record, then loads the full record by local id to read
     * visibleTo, and applies the same partner check as openPrayerContent. Any exception, such as a
     * null record, is caught and logged, and prayerId then keeps its value.
     */
    public void getData() {
        try {
            Prayers prayer = Database.getLocalPrayerId(prayerId);
            Log.d(TAG,"getData: prayerId"+gson.toJson(prayer)+" "+prayerId);
            Prayers prayerData = Database.getPrayersData(prayer.getLocalId());
            Log.d(TAG,"getData: prayerId"+gson.toJson(prayerData)+" "+prayerId);
            // Access starts as allowed, and only visibleTo 1 runs the check. Each failing branch
            // denies it: no member, a null or empty expiry, a parse error, or a past expiry.
            boolean donationTrue = true;
            if (prayerData.getVisibleTo() == 1) {
                Log.d(TAG, "Only for Partners");
                Log.d(TAG, "show value==>" + donationTrue);
                if (member != null) {
                    Log.d(TAG, "Step 1");
                    if (member.getPartnershipExpireOn() != null) {
                        Log.d(TAG, "Step 2");
                        Log.d(TAG, "show value==>" + donationTrue);
                        if (!member.getPartnershipExpireOn().equals("")) {
                            Log.d(TAG, "show value==>" + donationTrue);
                            Log.d(TAG, "Step 3");
                            long endTimestamp = 0;
                            String endDate = member.getPartnershipExpireOn();
                            Log.d(TAG, "End Date => " + endDate);
                            try {
                                String starting_time = new AgeCalculation().getCurrentDate();
                                // Both dates become seconds since the epoch at local midnight:
                                // today comes from AgeCalculation as dd:MM:yyyy and the expiry is
                                // stored as yyyy-M-dd. The comparison is therefore by whole days,
                                // and an expiry one day earlier always gives the smaller value.
                                long currentDate = new SimpleDateFormat("dd:MM:yyyy").parse(starting_time).getTime() / 1000;
                                endTimestamp = new SimpleDateFormat("yyyy-M-dd").parse(endDate).getTime() / 1000;
                                Log.d(TAG, "currentDate => " + currentDate);
                                Log.d(TAG, "endTimestamp => " + endTimestamp);

                                // An expiry equal to today gives equal timestamps, so the expiry
                                // day itself still counts as active.
                                if (endTimestamp < currentDate) {
                                    donationTrue = false;
                                } else {
                                    donationTrue = true;
                                }

                            } catch (Exception e1) {
                                // A malformed date string denies access instead of granting it.
                                e1.printStackTrace();
                                donationTrue = false;
                            }

                        } else {
                            donationTrue = false;
                        }
                    } else {
                        donationTrue = false;
                    }
                } else {
                    donationTrue = false;
                }
            }
            // The details screen gets the local id from the looked-up record and the server-side
            // id from prayerId.
            int localId = prayer.getLocalId();
            if (donationTrue) {
                Intent i = new Intent(this, PrayerDetails.class);
                i.putExtra("localId", localId);
                i.putExtra("id", prayerId);
                startActivity(i);
            } else {

                // The donation dialog inflates donate_popup and tints its header with M_COLOR,
                // falling back to the default_color resource.
                LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
                View alertLayout = inflater.inflate(R.layout.donate_popup, null);
                RelativeLayout head = alertLayout.findViewById(R.id.donation_popup_header);
                head.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                TextView info = alertLayout.findViewById(R.id.donation_info);
                sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                info.setText(R.string.content_dialog_become_partner);
                AlertDialog donationDialog = new AlertDialog.Builder(this).setView(alertLayout)
                        .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(PrayersHome.this, AddDonation.class);
                                startActivity(intent);
                                prayerId=0;
                                //Prayer Become a partner and donate
                            }
                        }).setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //Prayer Remind me later
                                dialog.dismiss();
                            }
                        }).setCancelable(true).create();
                // getButton returns the buttons only after the dialog is shown, so the text
                // colours are set in the show listener.
                donationDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        Button pbutton = donationDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        pbutton.setTextColor(Color.parseColor(
                                sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                        Button nbutton = donationDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                        nbutton.setTextColor(getResources().getColor(android.R.color.black));

                    }
                });
                donationDialog.show();
            }
            // show() does not block, so this reset runs right away in both branches; a later sync
            // result will not reopen the same prayer.
            prayerId=0;
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Polled by prayerHandler so results that arrive after onPause are dropped.
     */
    public boolean isViewActive() {
        return isActiveActivity;
    }

    /**
     * setData always resets the list to all prayers with search(""). This method reapplies the
     * typed query after such a reload and then restores the scroll position recorded in onPause.
     * With an empty field only the scroll is restored.
     */
    public void maintainSearch() {
        String searchInput = this.searchInput.getText().toString();
        Log.d(TAG,"returned search"+searchInput);
        if (!searchInput.isEmpty()) {
            this.searchInputStr = searchInput;
            search(searchInput);
            if (index!=-1){
                llm.scrollToPositionWithOffset(index, top);
            }
        }
        // lastFirstVisiblePosition is 0 before the first pause, which scrolls to the top.
        LinearLayoutManager llm = (LinearLayoutManager) listsView.getLayoutManager();
        llm.scrollToPosition(lastFirstVisiblePosition);
    }

    /**
     * Reapplies the locale from the "lang" label string, not from the CONTENT_LANGUAGE number that
     * onCreate uses. Both orientation branches do the same work. The Hindi and Marathi labels must
     * match exactly, while the Telugu and Malayalam labels only need to be contained in the value.
     * Anything else, including the missing-key default "", falls back to English.
     */
    @Override
    public void onConfigurationChanged(Configuration config) {

        super.onConfigurationChanged(config);

        Configuration conf;
        Resources res;
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            String key = sharedPreferences.getString("lang", "");
            Log.d(TAG, "language+coming inLand::" + key);

            if (key.equals("हिंदी")) {
                mylocale = new Locale("hi");
                res = getBaseContext().getResources();
            }else if (key.equals("मराठी")) {
                mylocale = new Locale("mr");
                res = getBaseContext().getResources();
            }else if (key.contains("తెలుగు")) {
                mylocale = new Locale("te");
                res = getResources();
            }else if (key.contains("മലയാളം")) {
                mylocale = new Locale("ml");
                res = getResources();
            }else {
                mylocale = new Locale("en");
                res = getBaseContext().getResources();
            }
            // setDefault changes the locale for the whole process, including the default-locale
            // lowercasing in search.
            Locale.setDefault(mylocale);
            conf = getResources().getConfiguration();
            // Writes the locale into the activity's configuration, then updates both the activity
            // resources and the chosen res so later string lookups use it.
            conf.locale = mylocale;
            getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
            res.updateConfiguration(conf, res.getDisplayMetrics());

        } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            String key = sharedPreferences.getString("lang", "");
            Log.d(TAG, "language+coming in por::" + key);

            if (key.equals("हिंदी")) {
                mylocale = new Locale("hi");
                res = getBaseContext().getResources();
            }else if (key.equals("मराठी")) {
                mylocale = new Locale("mr");
                res = getBaseContext().getResources();
            }else if (key.contains("తెలుగు")) {
                mylocale = new Locale("te");
                res = getResources();
            }else if (key.contains("മലയാളം")) {
                mylocale = new Locale("ml");
                res = getResources();
            }else {
                mylocale = new Locale("en");
                res = getBaseContext().getResources();
            }
            Locale.setDefault(mylocale);
            conf = getResources().getConfiguration();
            conf.locale = mylocale;
            getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
            res.updateConfiguration(conf, res.getDisplayMetrics());

        }
    }

    /**
     * Sets up the toolbar, locale, colours, list and search listener. It loads no prayers; that
     * happens in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayers_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        donationDoneSharedPref = getSharedPreferences(PREF_NAME_FOR_DONATION, MODE_PRIVATE);
        Database.initiate(this);
        // Maps 1 to en, 2 to hi, 3 to mr, 4 to te and 5 to ml, and any other value to en. For
        // example, a stored 3 selects the Marathi locale.
        int lang=sharedPreferences.getInt("CONTENT_LANGUAGE",1);
        Log.d(TAG,":URL onCreate"+lang);
        if(lang==1){
            mylocale = new Locale("en");
        }else if(lang==2) {
            mylocale = new Locale("hi");
        }else if(lang==3) {
            mylocale = new Locale("mr");
        }else if(lang==4) {
            mylocale = new Locale("te");
        }else if(lang==5) {
            mylocale = new Locale("ml");
        }else{
            mylocale = new Locale("en");
        }
        // The locale is applied before setTitle so the title string resolves in the chosen
        // language.
        Locale.setDefault(mylocale);
        Configuration conf = getResources().getConfiguration();
        conf.locale = mylocale;
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
        getBaseContext().getResources().updateConfiguration(conf,
                getBaseContext().getResources().getDisplayMetrics());

        setTitle(getString(R.string.title_activity_daily_prayers));

        Log.d(TAG,"language==>"+getString(R.string.title_activity_daily_prayers));

        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // FLAG_SECURE stops the window content from appearing in screenshots or screen
            // recordings.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);

            // setStatusBarColor exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Database.initiate(this);
        searchInput=findViewById(R.id.search);
        listsView = findViewById(R.id.prayers_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        listsView.setLayoutManager(manager);
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        // Looked up by live id here; setData later replaces it using getMembersData with the same
        // MEM_ID.
        member=Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID",0));
        contentLanguage=sharedPreferences.getInt("CONTENT_LANGUAGE",1);
        // Every text change refilters at once. Until setData runs in onResume, prayers is empty,
        // so text typed earlier matches nothing.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                Log.d(TAG,s.toString());
                search(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Read last; setData in onResume sees it and shows the loading dialog, and prayerHandler
        // opens it after sync.
        prayerId = getIntent().getIntExtra("id",0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    LinearLayoutManager llm;
    int lastFirstVisiblePosition;
    @Override
    protected void onPause() {
        super.onPause();
        isActiveActivity = false;
        // Records the first fully visible row so maintainSearch can restore the scroll on resume;
        // it is -1 when no row is fully visible.
        lastFirstVisiblePosition = ((LinearLayoutManager) listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set first so that sync results arriving from this resume are accepted. Local
        // data is shown before the sync starts, and the typed filter is reapplied to it at once.
        isActiveActivity = true;
        setData();

        syncData();

        maintainSearch();

    }

    /**
     * Adapter callback carrying the tapped row's local id, visibility and server id; it runs the
     * same partner gate as getData but without database lookups.
     */
    @Override
    public void openPrayerContent(int localId, int visibleTo, int id){
        boolean donationTrue=true;
        if(visibleTo==1) {
            Log.d(TAG, "Only for Partners");
            Log.d(TAG, "show value==>" + donationTrue);
            if (member != null) {
                Log.d(TAG,"Step 1");
                if (member.getPartnershipExpireOn() != null) {
                    Log.d(TAG,"Step 2");
                    Log.d(TAG, "show value==>" + donationTrue);
                    if (!member.getPartnershipExpireOn().equals("")) {
                        Log.d(TAG, "show value==>" + donationTrue);
                        Log.d(TAG,"Step 3");
                        long endTimestamp=0;
                        String endDate = member.getPartnershipExpireOn();
                        Log.d(TAG,"End Date => "+endDate);
                        try {
                            String starting_time = new AgeCalculation().getCurrentDate();
                            long currentDate = new SimpleDateFormat("dd:MM:yyyy").parse(starting_time).getTime() / 1000;
                            endTimestamp = new SimpleDateFormat("yyyy-M-dd").parse(endDate).getTime() / 1000;
                            Log.d(TAG,"currentDate => "+currentDate);
                            Log.d(TAG,"endTimestamp => "+endTimestamp);

                            if (endTimestamp < currentDate) {
                                donationTrue = false;
                            } else {
                                donationTrue = true;
                            }

                        } catch (Exception e1) {
                            e1.printStackTrace();
                            donationTrue = false;
                        }

                    }else{
                        donationTrue=false;
                    }
                }else{
                    donationTrue=false;
                }
            }else{
                donationTrue=false;
            }
        }
        if(donationTrue) {
            Intent i = new Intent(this,PrayerDetails.class);
            i.putExtra("localId", localId);
            i.putExtra("id", id);
            startActivity(i);
        }else{

            LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
            View alertLayout = inflater.inflate(R.layout.donate_popup, null);
            RelativeLayout head=alertLayout.findViewById(R.id.donation_popup_header);
            head.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
            TextView info=alertLayout.findViewById(R.id.donation_info);
            sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT","750");
            info.setText(R.string.content_dialog_become_partner);
            AlertDialog donationDialog = new AlertDialog.Builder(this).setView(alertLayout)
                    .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick (DialogInterface dialog,int which) {
                            Intent intent=new Intent(PrayersHome.this,AddDonation.class);
                            startActivity(intent);

                            //Prayer Become a partner and donate
                        }
                    }).setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //Prayer Remind me later
                    dialog.dismiss();
                }
            }).setCancelable(true).create();
            donationDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button pbutton = donationDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    pbutton.setTextColor(Color.parseColor(
                            sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    Button nbutton = donationDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                    nbutton.setTextColor(getResources().getColor(android.R.color.black));

                }
            });
            donationDialog.show();
        }
        // Clears any prayer still pending from the launching intent so prayerHandler does not open
        // it after the user has opened one directly.
        prayerId=0;
    }

    /**
     * Case-insensitive substring match on titles: the title is lowercased with the English locale
     * and the keyword with the default locale. For example, "mor" matches "Morning Prayer". A
     * blank or whitespace-only keyword shows every prayer.
     */
    public void search(String keyword){
        selectedPrayers=new ArrayList<>();
        if (!keyword.trim().equals("")) {
            if (prayers != null && prayers.size() > 0) {
                for (int i = 0; i < prayers.size(); i++) {
                    if (prayers.get(i).getTitle().toLowerCase(Locale.ENGLISH).contains(keyword.toLowerCase())) {
                        selectedPrayers.add(prayers.get(i));
                    }
                }
            }
        }else{
            if (prayers != null) {
                // Shares the same list object as prayers, not a copy.
                selectedPrayers=prayers;
            }
        }
        // The adapter is created on the first call; after that its data is replaced through
        // update() and it is set on the list again.
        if(prayersAdapter==null) {
            Log.d(TAG,gson.toJson(prayers));
            prayersAdapter  = new PrayersAdapter(this, selectedPrayers);
            listsView.setAdapter(prayersAdapter);
        }else{
            prayersAdapter.update(selectedPrayers);

            listsView.setAdapter(prayersAdapter);
        }
    }

    /**
     * Reloads prayers for contentLanguage from the database. It shows a cancelable, indeterminate
     * loading dialog when nothing is stored yet or a prayer id is pending; prayerHandler or the
     * cancel button dismisses it. It then refreshes the member and resets the list to every
     * prayer.
     */
    public void setData(){
        prayers=Database.getPrayers(contentLanguage);
        if(prayers.size()==0||prayerId>0){
            MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            builder.title(getString(R.string.loading));
            builder.content(R.string.loading_daily_prayers);
            builder.progress(true, 0);
            builder.cancelable(true);
            builder.progressIndeterminateStyle(true);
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

        // Re-read because the member sync may have changed the partnership expiry used by the
        // partner gate.
        member=Database.getMembersData(sharedPreferences.getInt("MEM_ID",0));
        search("");
    }

    /**
     * Lets code on a background thread trigger setData, which touches views, by posting it to the
     * UI thread.
     */
    public void setDataFromQueue(){
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setData();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Builds fresh sync helpers and handlers on every resume. Only the member fetch is started
     * here; the prayer fetch runs when memberHandler receives code 200.
     */
    public void syncData(){
        startSync=new BackgroundProcessThread(this);
        startDailyPrayersSync=new DailyPrayersSync(this);
        // Runs on the main looper; the dialog is dismissed first whatever the result, and the try
        // absorbs the case where progress was never created.
        prayerHandler=new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {

                try{
                    if(progress.isShowing()){
                        progress.dismiss();
                    }

                }catch(Exception e){
                    e.printStackTrace();
                }
                if(!isViewActive()){
                    return;
                }
                // Only code 200 reloads the list. On other codes the dialog is still dismissed,
                // but the list keeps its local data.
                if(msg.what==200){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The pending prayer is opened after the sync has stored fresh data,
                            // so its lookup by id can find the record.
                            if(prayerId>0){
                                getData();
                            }
                            setData();
                            if(progress!=null&&progress.isShowing()){
                                progress.dismiss();
                            }
                            maintainSearch();
                        }
                    });
                }
            }
        };
        memberHandler=new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                // Only code 200 continues to the prayer fetch. Any other code ends the chain, and
                // a loading dialog stays open until the user cancels it.
                if (msg.what == 200) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startDailyPrayersSync.getPrayers(prayerHandler);
                        }
                    });
                }
            }
        };
        Log.d(TAG, "onResume: "+prayers.size());
        // AsyncTask.execute runs the member fetch off the main thread on the shared serial
        // executor; its result comes back through memberHandler.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG+":GO","STEP 3");
                try {
                    Log.d(TAG+":GO","Background Process => afterId -> ");
                    Log.d(TAG+":GO","STEP 4");
                    startSync.getMember(memberHandler,0);
                }catch(Exception e){
                    Log.d(TAG+":GO","STEP E 1");
                    Log.d(TAG+":GO","ERRRRRRRRR");
                    e.printStackTrace();
                }
            }
        });
    }
}
