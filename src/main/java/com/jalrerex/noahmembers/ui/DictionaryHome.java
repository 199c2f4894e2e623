/*
 * Shows the dream dictionary screen: a four-tab pager of featured, favourite, popular and category
 * lists, coloured from a saved theme colour, with a network sync started on every resume. The sync
 * runs as a chain. A background task asks the sync helper for categories, and its reply on one
 * main-thread handler requests the entries. The reply on a second handler dismisses the loading
 * dialog and, on code 200, either opens the entry whose id came in the launching intent or re-runs
 * onResume on each tab fragment so it reloads. Opening partner-only content, from a tab callback
 * or after sync, checks the member's partnership end date and shows a donation prompt when it has
 * passed.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.BackgroundCrons.DreamDictionarySync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.DictionaryAdaptor;
import com.jalrerex.noahmembers.adapters.DictionaryCategoryAdaptor;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.Dictionary;
import com.jalrerex.noahmembers.models.Members;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Receives item taps from the dictionary and category adaptors and events from the category
 * fragment, and turns them into activity launches or the partner prompt.
 */
public class DictionaryHome extends AppCompatActivity implements DictionaryAdaptor.OnCallBack, DictionaryCategoryAdaptor.OnCallBack
        , DictionaryCategoryFrag.OnFragmentInteractionListener {
/**
 * Name of the private preferences file holding the member id, content language, interface language
 * and theme colour read below.
 */
private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = DictionaryHome.class.getSimpleName();
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Loading dialog shown only when no popular entries exist yet for the content language;
     * otherwise it stays null, which is why each dismiss checks it first.
     */
    MaterialDialog progress = null;
    private ViewPager mViewPager;
    int flag = 0;
    Gson gson = new Gson();
    SharedPreferences sharedPreferences;
    TabLayout tabLayout;
    /**
     * Tab fragments, assigned by the pager adapter when it builds each page; they stay null until
     * then, so every use below is null-checked.
     */
    DictionaryPopular dictionaryPopular;
    DictionaryFeatured dictionaryFeatured;
    DictionaryCategoryFrag dictionaryCategoryFrag;
    DictionaryFavourite dictionaryFavourite;
    DictionaryAlphabetical dictionaryAlphabetical;
    Locale mylocale;
    /**
     * Id of an entry to open once sync succeeds, taken from the intent's "id" extra; 0 means none,
     * and it is reset to 0 after the entry opens or the donate button is pressed.
     */
    int dictionaryId = 0;
    Members member;
    /**
     * Content language code from preferences, defaulting to 1; it selects which popular entries
     * are counted for the first-load check.
     */
    int contentLanguage = 1;
    boolean isSuccess;
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Runs for configuration changes the activity handles itself. On landscape or portrait it maps
     * the saved language name to a locale and pushes that locale into the resources. Any other
     * orientation value matches neither case and changes nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        String lang = "";
        switch(newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                lang = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming inLand::" + lang);
                // Hindi and Marathi must match the stored name exactly, while Telugu and Malayalam
                // only need to appear somewhere in it; a missing or unrecognised name falls back
                // to English.
                if (lang.equals("हिंदी")){
                    mylocale = new Locale("hi");
                }else if (lang.equals("मराठी")){
                    mylocale = new Locale("mr");
                }else if(lang.contains("తెలుగు")){
                    mylocale = new Locale("te");
                }else if(lang.contains("മലയാളം")){
                    mylocale = new Locale("ml");
                }else{
                    mylocale = new Locale("en");
                }
                // Also sets the process default locale, so date formats and other locale-sensitive
                // calls follow the same language.
                Locale.setDefault(mylocale);
                Resources resources = getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                Configuration conf = resources.getConfiguration();
                conf.locale = mylocale;
                resources.updateConfiguration(conf, displayMetrics);
                // Telugu and Malayalam update the activity resources, the others the base context ones
                if (mylocale.getLanguage().equals("te") || mylocale.getLanguage().equals("ml")) {
                    getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(conf,
                            getBaseContext().getResources().getDisplayMetrics());
                }
                break;
            // Same mapping and resource update as the landscape branch; the two branches differ
            // only in their log text.
            case Configuration.ORIENTATION_PORTRAIT:
                lang = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming in por::" + lang);
                if (lang.equals("हिंदी")){
                    mylocale = new Locale("hi");
                }else if (lang.equals("मराठी")){
                    mylocale = new Locale("mr");
                }else if(lang.contains("తెలుగు")){
                    mylocale = new Locale("te");
                }else if(lang.contains("മലയാളം")){
                    mylocale = new Locale("ml");
                }else{
                    mylocale = new Locale("en");
                }
                Locale.setDefault(mylocale);
                resources = getResources();
                displayMetrics = resources.getDisplayMetrics();
                conf = resources.getConfiguration();
                conf.locale = mylocale;
                resources.updateConfiguration(conf, displayMetrics);
                // Telugu and Malayalam update the activity resources, the others the base context ones
                if (mylocale.getLanguage().equals("te") || mylocale.getLanguage().equals("ml")) {
                    getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(conf,
                            getBaseContext().getResources().getDisplayMetrics());
                }
                break;
        }
    }
    /**
     * Builds the toolbar, pager and tabs, loads the member and content language from preferences,
     * and shows a loading dialog when nothing is stored for that language. Then it applies the
     * theme colour and finally stores the requested entry id.
     */
    @Override
    @SuppressLint("RestrictedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_dream_dictionary));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // dictionaryId still holds its initial 0 here, because the intent is read only at the end
        // of this method, so no sync starts from this line on a fresh launch; onResume starts it
        // instead.
        if(dictionaryId>0 ){
            syncData();
        }
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Preferences are loaded here, before any read below and before onConfigurationChanged or
        // the sync handlers use them.
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        tabLayout = findViewById(R.id.tabs);
        // Two listeners keep tabs and pager in step: swiping the pager selects the matching tab,
        // and tapping a tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // Member record looked up by the saved live id (0 if none was saved); it may be null, and
        // the partner checks treat null as not a partner.
        member =  Database.getMembersDataByLiveId( sharedPreferences.getInt("MEM_ID",0));
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE",1);
        List<Dictionary> dictionaries = Database.getPopularDreamDictionary(contentLanguage);
        // An empty popular list for this language is taken as a first load, so an indeterminate
        // progress dialog covers the wait for sync; the sync's reply handler or the dialog's
        // cancel button dismisses it.
        if (dictionaries.size()==0){
            Log.d("INSIDE Dictionary IF", "");
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            dialogBuilder.title(getString(R.string.updating));
            dialogBuilder.content(R.string.update_TV_information);
            // true with a maximum of 0 gives an indeterminate spinner rather than a progress bar.
            dialogBuilder.progress(true, 0);
            dialogBuilder.cancelable(true);
            dialogBuilder.canceledOnTouchOutside(true);
            dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Uses the field rather than the dialog parameter; the field is assigned from
                    // show() below, before any click can happen.
                    progress.dismiss();
                }
            });
            dialogBuilder.positiveText(getString(R.string.dialog_option_cancel));
            dialogBuilder.positiveColor(Color.RED);
            progress = dialogBuilder.show();
        }

//      BACKGROUND COLOR
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = getWindow();
            // Drawing the system bar background and clearing translucency are both needed for a
            // status bar colour to show; the colour call itself exists only from Lollipop on.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Unselected tabs get a fixed translucent black text, the selected tab the theme colour.
        tabLayout.setTabTextColors(Color.parseColor("#88000000"), Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // Read last, before onResume runs, so the sync started there sees it; the default 0 means
        // no entry is to be opened.
        dictionaryId = getIntent().getIntExtra("id",0);
    }


    /**
     * Refreshes dictionary data from the network in two ordered steps, categories then entries,
     * and handles the result on the main thread. Without a connection it only dismisses the
     * loading dialog and shows a toast. Since onResume calls it, each return to this screen starts
     * a new sync.
     */
    private void syncData() {
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
        if (networkConnectivity.isNetworkAvailable()) {
            DreamDictionarySync dreamDictionarySync = new DreamDictionarySync(DictionaryHome.this);
            // Final step: receives the reply to the entries request. It dismisses the loading
            // dialog whatever the result, but acts only on message code 200; any other code leaves
            // the screen as it is.
            Handler startSub = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    if (progress != null) {
                        progress.dismiss();
                    }

                    if (message.what == 200)
                        DictionaryHome.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // With a pending entry id, the sync leads straight to that entry;
                                // otherwise each tab built so far re-runs onResume to reload from
                                // the database.
                                if (dictionaryId>0)
                                    getData();
                                else{
                                    // Each fragment refresh has its own try, so an exception in
                                    // one does not stop the rest.
                                    try {
                                        if(dictionaryFeatured!=null)
                                            dictionaryFeatured.onResume();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    try {
                                        if (dictionaryFavourite!=null)
                                            dictionaryFavourite.onResume();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    try {
                                        if (dictionaryPopular!=null)
                                            dictionaryPopular.onResume();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    try {
                                        if (dictionaryCategoryFrag!=null)
                                            dictionaryCategoryFrag.onResume();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                }
            };

            // Middle step: any message on this handler, whatever its code, starts the entries
            // request with startSub as its reply target, so entries are fetched only after
            // categories answer.
            Handler videoSub = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    dreamDictionarySync.getDictionarys(startSub);
                }
            };
            // First step: the categories request starts off the main thread on AsyncTask's shared
            // serial executor; an exception thrown while starting it is only logged.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG + ":GO", "STEP 3");
                    try {
                        Log.d(TAG + ":GO", "Background Process => afterId -> ");
                        Log.d(TAG + ":GO", "STEP 4");
                        dreamDictionarySync.getDictionaryCategory(videoSub);
                    } catch (Exception e) {
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Offline, no handler can report back, so the loading dialog is closed here before the
            // toast.
            if (progress != null) {
                progress.dismiss();
            }
            Toast.makeText(DictionaryHome.this, "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dictionary_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

        /**
         * The up arrow behaves like Back. The search action jumps to the popular tab (page 2) and,
         * if that fragment is already built, runs its setSelection. The super call's result is
         * returned in both cases.
         */
        @Override
        public boolean onOptionsItemSelected (MenuItem item){
            int id = item.getItemId();
            if (id == android.R.id.home) {
                DictionaryHome.this.onBackPressed();
            } else if (id == R.id.action_search) {
                mViewPager.setCurrentItem(2);
                if(dictionaryPopular!=null)
                    dictionaryPopular.setSelection();
            }
            return super.onOptionsItemSelected(item);
        }

        /**
         * Starts a sync on every return to the foreground, including the first one right after
         * onCreate.
         */
        @Override
        protected void onResume () {
            super.onResume();
            syncData();
        }

        /**
         * The position received from the category adaptor is passed on unchanged as the categoryId
         * extra.
         */
        @Override
        public void openDictionaryCategory ( int position){
            Intent intent = new Intent(DictionaryHome.this, DreamDictionaryItems.class);
            intent.putExtra("categoryId", position);
            startActivity(intent);
        }

        /**
         * Type 1 marks partner-only content, which opens only for a member whose partnership end
         * date is set, non-empty, parseable and not earlier than today. Any other type opens
         * directly, and denied content shows the donation prompt instead. The dictionaryId
         * parameter hides the field, so the pending id is not touched here.
         */
        @Override
        public void openDictionaryContent (int contentIsType,int dictionaryId){
            boolean show = true;
            if (contentIsType==1){
                Log.d(TAG, "Only for Partners");
                Log.d(TAG, "show value==>" + show);
                if(member!=null){
                    Log.d(TAG, "Step 1");
                    if(member.getPartnershipExpireOn()!=null){
                        Log.d(TAG, "Step 2");
                        Log.d(TAG, "show value==>" + show);
                        if(!member.getPartnershipExpireOn().equals("")){
                            Log.d(TAG, "show value==>" + show);
                            Log.d(TAG, "Step 3");
                            String endDate = member.getPartnershipExpireOn();
                            Log.d(TAG, "End Date => " + endDate);
                            try {
                                String currentDate = new AgeCalculation().getCurrentDate();
                                // Both dates are parsed to midnight in the default time zone and
                                // divided down to seconds; today is read as day:month:year with
                                // colons, the end date as year-month-day. If the end date is today
                                // the two values are equal and the content is shown; from the next
                                // day on it is hidden.
                                long currentDateTimestamp = new SimpleDateFormat("dd:MM:yyyy").parse(currentDate).getTime() / 1000;
                                long endTimestamp = new SimpleDateFormat("yyyy-M-dd").parse(endDate).getTime() / 1000;
                                Log.d(TAG, "currentDate => " + currentDateTimestamp);
                                Log.d(TAG, "endTimestamp => " + endTimestamp);
                                if(currentDateTimestamp<=endTimestamp){
                                    show = true;
                                }else{
                                    show = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                show = false;
                            }
                        }else{
                            show = false;
                        }
                    }else{
                        show = false;
                    }
                }else{
                    show = false;
                }

            }else{
                show = true;
            }
            if(show){
                Intent intent = new Intent(DictionaryHome.this, DictionaryDetails.class);
                intent.putExtra("id",dictionaryId);
                startActivity(intent);
            }else{
                // Donation prompt: the layout is inflated without a parent because the dialog
                // provides one through setView, and its header takes the theme colour.
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View view = layoutInflater.inflate(R.layout.donate_popup, null);
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.donation_popup_header);
                relativeLayout.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", this.getString(R.string.default_color))));
                TextView informationTV = (TextView) view.findViewById(R.id.donation_info);
                String minAmount = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                informationTV.setText(this.getString(R.string.content_dialog_become_partner));
                final AlertDialog upgradeDialog = new AlertDialog.Builder(this).setView(view)
                        .setPositiveButton(this.getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(DictionaryHome.this, AddDonation.class);
                                DictionaryHome.this.startActivity(intent);
                            }
                        }).setNeutralButton(this.getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(true).create();
                // Button colours are set in onShow because the dialog's buttons are only available
                // once it is shown.
                upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        Button positiveButton = upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        positiveButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", DictionaryHome.this.getString(R.string.default_color))));
                        Button neutralButton = upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                        neutralButton.setTextColor(DictionaryHome.this.getResources().getColor(android.R.color.black));
                    }
                });
                upgradeDialog.show();
            }
        }


        /**
         * Opens the pending entry after a successful sync. It applies the same partner-date check
         * as openDictionaryContent, keyed on the entry's visibleTo value, with an int flag in
         * place of a boolean. Any exception, including one from the database lookup or from a null
         * entry, is printed and nothing opens.
         */
        public void getData () {
            try {
                Dictionary dictionary = Database.getDictionarysData(dictionaryId);
                // The entry is turned into JSON only for the log line below.
                String details = gson.toJson(dictionary);
                Log.d(TAG, "getData: "+details);
                Log.d(TAG, "getData: "+dictionaryId);
                int show = 1;
                if (dictionary.getVisibleTo()==1){
                    Log.d(TAG, "Only for Partners");
                    Log.d(TAG, "show value==>" + (show != 0));
                    if(member!=null){
                        Log.d(TAG, "Step 1");
                        if(member.getPartnershipExpireOn()!=null){
                            Log.d(TAG, "Step 2");
                            Log.d(TAG, "show value==>" + (show != 0));
                            if(!member.getPartnershipExpireOn().equals("")){
                                Log.d(TAG, "show value==>" + (show != 0));
                                Log.d(TAG, "Step 3");
                                String endDate = member.getPartnershipExpireOn();
                                Log.d(TAG, "End Date => " + endDate);
                                try {
                                    String currentDate = new AgeCalculation().getCurrentDate();
                                    long currentDateTimestamp = new SimpleDateFormat("dd:MM:yyyy").parse(currentDate).getTime() / 1000;
                                    long endTimestamp = new SimpleDateFormat("yyyy-M-dd").parse(endDate).getTime() / 1000;
                                    Log.d(TAG, "currentDate => " + currentDateTimestamp);
                                    Log.d(TAG, "endTimestamp => " + endTimestamp);
                                    if(currentDateTimestamp<=endTimestamp){
                                        show = 1;
                                    }else{
                                        show = 0;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    show = 0;
                                }
                            }else{
                                show = 0;
                            }
                        }else{
                            show = 0;
                        }
                    }else{
                        show = 0;
                    }
                }
                if (show!=0) {
                    Intent intent = new Intent(this, DictionaryDetails.class);
                    intent.putExtra("id", dictionaryId);
                    startActivity(intent);
                    // Clearing the id stops later syncs, started on each resume, from opening the
                    // same entry again.
                    dictionaryId = 0;
                }else {
                    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View view = layoutInflater.inflate(R.layout.donate_popup, null);
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.donation_popup_header);
                    relativeLayout.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", this.getString(R.string.default_color))));
                    TextView informationTV = (TextView) view.findViewById(R.id.donation_info);
                    String minAmount = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                    informationTV.setText(this.getString(R.string.content_dialog_become_partner));
                    final AlertDialog upgradeDialog = new AlertDialog.Builder(this).setView(view)
                            .setPositiveButton(this.getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(DictionaryHome.this, AddDonation.class);
                                    DictionaryHome.this.startActivity(intent);
                                    // Going to donate also clears the pending id; choosing later
                                    // keeps it, so the next successful sync runs getData and shows
                                    // this prompt again.
                                    dictionaryId = 0;
                                }
                            }).setNeutralButton(this.getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setCancelable(true).create();
                    upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            Button positiveButton = upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            positiveButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", DictionaryHome.this.getString(R.string.default_color))));
                            Button neutralButton = upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                            neutralButton.setTextColor(DictionaryHome.this.getResources().getColor(android.R.color.black));
                        }
                    });
                    upgradeDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * A placeholder fragment containing a simple view.
         */
        public static class PlaceholderFragment extends Fragment {
            /**
             * The fragment argument representing the section number for a
             * fragment.
             */
            private static final String ARG_SECTION_NUMBER = "section_number";

            public PlaceholderFragment() {
            }

            /**
             * Returns a new instance of this fragment for the given section
             * number.
             */
            public static PlaceholderFragment newInstance(int sectionNumber) {
                PlaceholderFragment fragment = new PlaceholderFragment();
                Bundle args = new Bundle();
                args.putInt(ARG_SECTION_NUMBER, sectionNumber);
                fragment.setArguments(args);
                return fragment;
            }

            /**
             * Expects the argument bundle set by newInstance and shows its section number through
             * the section_format string.
             */
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
                View rootView = inflater.inflate(R.layout.fragment_dictionary_home, container, false);
                TextView textView = (TextView) rootView.findViewById(R.id.section_label);
                textView.setText(getString(R.string.section_format, getArguments().getInt(ARG_SECTION_NUMBER)));
                return rootView;
            }
        }

        /**
         * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
         * one of the sections/tabs/pages.
         */
        public class SectionsPagerAdapter extends FragmentPagerAdapter {

            public SectionsPagerAdapter(FragmentManager fm) {
                super(fm);
            }

            /**
             * Creates a new fragment for the position and stores it in the matching activity
             * field, so the sync handler and the search action can reach it. FragmentPagerAdapter
             * calls this only when the fragment manager does not already hold that page, so a
             * fragment it restores leaves its field unset.
             */
            @Override
            public Fragment getItem(int position) {
                // getItem is called to instantiate the fragment for the given page.
                if (position == 0) {
                    dictionaryFeatured = new DictionaryFeatured();
                    return dictionaryFeatured;
                } else if (position == 1) {
                    dictionaryFavourite = new DictionaryFavourite();
                    return dictionaryFavourite;
                } else if (position == 2) {
                    dictionaryPopular = new DictionaryPopular();
                    return dictionaryPopular;
                } else if (position == 3) {
                    dictionaryCategoryFrag = new DictionaryCategoryFrag();
                    return dictionaryCategoryFrag;
                } else {
                    return PlaceholderFragment.newInstance(position + 1);
                }


            }

            @Override
            public int getCount() {
                // Show 4 total pages.
                return 4;
            }

            /**
             * Titles follow the same order as getItem; any other position returns null.
             */
            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return getString(R.string.frag_title_featured);
                    case 1:
                        return getString(R.string.frag_title_favorite);
                    case 2:
                        return getString(R.string.frag_title_popular);
                    case 3:
                        return getString(R.string.frag_title_categories);
                }
                return null;
            }
        }
    }
