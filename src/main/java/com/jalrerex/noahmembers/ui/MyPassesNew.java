/*
 * Shows the signed-in member's QR pass and a list of passes in two swipeable tabs, and lets the
 * user switch the pass to one of their linked relations from the toolbar menu. onCreate loads the
 * member and the relations whose memberIdBInfo is non-empty, and builds the two fragments that the
 * pager serves. setDataObject, called back from the passes adapter, turns the member into
 * jsonObjectMember and renders it. On every resume, refresh and scan, checkMemberAttended asks the
 * server who is attending the current event, stores per-person event and check-in values in shared
 * preferences, and re-renders whichever person newMemberId or familyId points at. getQRCode is the
 * single rendering path; the selection fields and the parsed lists are only changed on the UI
 * thread.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrerex.noahmembers.AppClass;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.PassesAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Events;
import com.jalrerex.noahmembers.models.MemberRelation;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.StaffAttendance;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for both fragments and for the passes adapter. onCreate publishes this instance on the
 * application object so that scanPass and isQRCodeActive can be reached from outside the activity,
 * and onDestroy withdraws it.
 */
public class MyPassesNew extends AppCompatActivity implements QRCodeFragment.OnFragmentInteractionListener,
        PassesFragment.OnFragmentInteractionListener, PassesAdapter.OnCallBack {
    private static final String TAG = MyPassesNew.class.getSimpleName();
    private static final int MULTIPLE_PERMISSIONS_AUDIO = 10231;
    /**
     * Name of the private preferences file opened in onCreate. It supplies MEM_ID, M_COLOR, lang
     * and LAST_DASHBOARD_GET_CALL, and it receives the staffAttendance_ and passscan_ keys written
     * after each successful server reply.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * A single editor, created in onCreate and reused for every preference write made in the
     * network callback.
     */
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    Gson gson= new Gson();
    /**
     * Staff attendance parsed from the last successful reply. Each reply replaces it with a fresh
     * list, so renders started from the menu pass on what the latest refresh produced, or an empty
     * list before the first refresh.
     */
    List<StaffAttendance> staffAttendanceList = new ArrayList<>();

    /**
     * Signed-in member id, reset to memberId on each menu selection or read from jsonObjectMember.
     * After a refresh, a family-list entry with this id causes the member's own pass to be
     * rendered.
     */
    int newMemberId=0;
    /**
     * Id of the relation picked from the menu. 0 means no relation is selected, and that is also
     * the condition under which onResume re-reads newMemberId.
     */
    int familyId=0;
    /**
     * Rebuilt on every successful reply. Index 0 holds the reply's member object, followed by its
     * familyMembers in response order. getQRCode searches this list for the shown person's event
     * name.
     */
    List<Members> familyMembersList= new ArrayList<Members>();
    int relationId=0;
    String Countrycode;
    String phonenumberr;
    /**
     * Tab to open, taken from the starting intent; only the value 1 selects the passes tab.
     */
    int activeTab = 0;
    TextView userName, userNumber;
    /**
     * Container made visible only when the rendered person's profileVerified is 1.
     */
    FrameLayout verifiedBadge;
    /**
     * Contact values of the person last rendered. getQRCode reads phoneNumber with optString and
     * falls back to the current value, so a JSON without mobileNumber1 keeps the previous number.
     */
    String countryCode = "";
    String phoneNumber = "";
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * All relations stored for memberId; read once in onCreate to build newRelations.
     */
    private List<MemberRelation> relations =  new ArrayList<MemberRelation>();
    /**
     * Relations whose memberIdBInfo string is non-empty. Their order fixes the order of the extra
     * menu items, and their parsed ids become the menu item ids.
     */
    private List<MemberRelation> newRelations;

    /**
     * The {@link PagerAdapter} that will provide
     * fragments for each of the sections. We use a
     * {@link FragmentPagerAdapter} derivative, which will keep every
     * loaded fragment in memory. If this becomes too memory intensive, it
     * may be best to switch to a
     * {@link FragmentStatePagerAdapter}.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;

    /**
     * True from onCreate until onDestroy; returned by isQRCodeActive.
     */
    private boolean isActiveActivity;
    /**
     * Scratch relation JSON reused by the menu builder and by the selection loop; after either
     * loop it holds the last relation that was parsed.
     */
    JSONObject jsonObject = new JSONObject();
    /**
     * Signed-in member's pass data, filled by setDataObject. Until then it has no id, so the reads
     * of "id" in onResume and in the menu handler throw and are caught.
     */
    JSONObject jsonObjectMember = new JSONObject();
    /**
     * Relation JSON matched during a refresh while a relation is selected; it is the object then
     * rendered.
     */
    JSONObject newFamilyJson = new JSONObject();
    boolean isValidPartner = false;
    boolean validPartner = false;

    /* Member object */
    Members member;
    Toolbar toolbar;
    /**
     * Logged-in member id from MEM_ID, or 0 when absent. It is passed to the QR fragment for every
     * person shown and is used to reset the passes list.
     */
    int memberId;
    /**
     * LAST_DASHBOARD_GET_CALL as the decimal text of the stored long, or "0" when it was never
     * stored. It is forwarded unchanged to the QR fragment.
     */
    String lastSyncedTime;
    /**
     * Both fragments are created once in onCreate and handed out by the pager adapter; getQRCode
     * and the menu handlers update them through these fields.
     */
    QRCodeFragment qrCodeFragment;
    PassesFragment passesFragment;
    Handler handler;
    String KEY = "";
    String SECRET = "";
    String CONFIG = "";
    /**
     * Locale last applied by onConfigurationChanged.
     */
    Locale mylocale;
    /**
     * Member parsed from the reply's member object; its id forms the staffAttendance_ preference
     * key.
     */
    Members membersObj;

    /**
     * Reapplies the language stored under lang whenever the new configuration is landscape or
     * portrait. The two branches are identical, and any other orientation value leaves the
     * resources untouched.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        int orientation = newConfiguration.orientation;
        Locale locale;
        // Worked example: lang "मराठी" gives Locale "mr" and leaves useBaseContext true. The
        // activity resources are updated first, then the base context's resources get the same
        // Marathi configuration.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            String lang = sharedPreferences.getString("lang", "");
            Log.d(TAG, "language+coming inLand::" + lang);
            boolean useBaseContext = true;

            // Hindi and Marathi must equal the stored name exactly, while Telugu and Malayalam
            // only need to appear somewhere within it.
            if (lang.equals("हिंदी")) {
                locale = new Locale("hi");
            } else if (lang.equals("मराठी")) {
                locale = new Locale("mr");
            } else if (lang.contains("తెలుగు")) {
                locale = new Locale("te");
                // Clearing the flag makes the second update go to the activity resources again
                // instead of the base context.
                useBaseContext = false;
            } else if (lang.contains("മലയാളം")) {
                locale = new Locale("ml");
                useBaseContext = false;
            } else {
                // Any other value falls back to English, including the empty default when lang was
                // never stored.
                locale = new Locale("en");
            }

            mylocale = locale;
            // here locale is language locale
            Locale.setDefault(locale);
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            // Changes the configuration object held by the resources, then pushes it back with the
            // unchanged display metrics.
            Configuration config = resources.getConfiguration();
            config.locale = mylocale;
            resources.updateConfiguration(config, dm);
            // Telugu and Malayalam update the activity resources, the other languages the base context's
            Resources target = useBaseContext ? getBaseContext().getResources() : getResources();
            target.updateConfiguration(config,
                    target.getDisplayMetrics());
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Same mapping as the landscape branch; a language added to one list has to be added
            // to the other as well.
            String lang = sharedPreferences.getString("lang", "");
            Log.d(TAG, "language+coming in por::" + lang);
            boolean useBaseContext = true;
            if (lang.equals("हिंदी")) {
                locale = new Locale("hi");
            } else if (lang.equals("मराठी")) {
                locale = new Locale("mr");
            } else if (lang.contains("తెలుగు")) {
                locale = new Locale("te");
                useBaseContext = false;
            } else if (lang.contains("മലയാളം")) {
                locale = new Locale("ml");
                useBaseContext = false;
            } else {
                locale = new Locale("en");
            }

            mylocale = locale;
            // here locale is language locale
            Locale.setDefault(mylocale);
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            config.locale = mylocale;
            resources.updateConfiguration(config, dm);
            // Telugu and Malayalam update the activity resources, the other languages the base context's
            Resources target = useBaseContext ? getBaseContext().getResources() : getResources();
            target.updateConfiguration(config,
                    target.getDisplayMetrics());
        }

    }

    /**
     * Sets up the screen in dependency order: preferences before any colour or id lookup,
     * Database.initiate before the member and relation queries, and both fragments before the
     * pager adapter that returns them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_passes_new);
        // FLAG_SECURE marks the window content as secure. The system then blocks screenshots of
        // the pass and keeps it off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_activity_my_pass));

        // Must run before getMembersDataByLiveId and getRelations further down.
        Database.initiate(this);
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();

        qrCodeFragment = new QRCodeFragment();
        passesFragment = new PassesFragment();


        // Marks the activity live and registers it on the application object, where it stays until
        // onDestroy clears it.
        isActiveActivity = true;
        ((AppClass) getApplicationContext()).myPassesNew = this;

        Intent intent = getIntent();
        // A missing extra yields the default 0, so the QR tab opens.
        try {
            activeTab = intent.getIntExtra("activeTab", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        KEY = getString(R.string.chirp_key);
        SECRET = getString(R.string.chirp_secret);
        CONFIG = getString(R.string.chirp_config);

        try {
            Window window = getWindow();
            // Drawing the system bar backgrounds and dropping translucent status are needed for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    // Color.parseColor throws IllegalArgumentException for a malformed M_COLOR;
                    // the catch leaves the status bar in its default colour.
                    window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Same colour source as the status bar; a malformed value leaves the toolbar's own
            // background.
            toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        memberId = sharedPreferences.getInt("MEM_ID", 0);

        // Looked up by the live id. onCreateOptionsMenu and setDataObject read the name and
        // contact fields from this object.
        member = Database.getMembersDataByLiveId(memberId);

        userName = findViewById(R.id.user_name);
        userNumber = findViewById(R.id.user_number);
        verifiedBadge = findViewById(R.id.verified_badge_container);

        lastSyncedTime = String.valueOf(sharedPreferences.getLong("LAST_DASHBOARD_GET_CALL", 0));


        isValidPartner = false;
        Log.d(TAG, "RELATIONS");
        relations = Database.getRelations(memberId);
        newRelations = new ArrayList<MemberRelation>();
        for (int i = 0; i < relations.size(); i++) {

            Log.d(TAG, "member==>" + relations.get(i).getMemberIdBInfo());
            // Only relations with a non-empty memberIdBInfo are kept, since that string is parsed
            // as JSON for the menu titles, item ids and rendering.
            if(!relations.get(i).getMemberIdBInfo().equals("")){
                newRelations.add(relations.get(i));
            }
        }
        Log.d(TAG, "List==>" + gson.toJson(newRelations));
        // Create the adapter that will return a fragment for each of the
        // primary sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);

        // The two listeners keep pager and tabs in step in both directions: swiping selects the
        // tab, and tapping a tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Unselected tabs use a translucent black, while the selected tab and the indicator use
        // the member colour.
        tabLayout.setTabTextColors(Color.parseColor("#88000000"), Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));



        // Any value other than 1 keeps the QR tab.
        if (activeTab == 1) {
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setCurrentItem(0);
        }

    }

    /**
     * Refreshes current-event attendance from the server and re-renders the selected person's
     * pass. It returns without any feedback when no network is available or when formSubmit gives
     * no call.
     */
    public void  checkMemberAttended() {
        boolean isOnline = new NetworkConnectivity(this).isNetworkAvailable();
        if (isOnline) {
            try {
                Log.d(TAG, "coming here::");
                final JSONObject jObj = new JSONObject();




                // The request has an empty JSON body and is sent as a GET; a null call means
                // nothing is sent and no dialog appears.
                final Call scanCall = dbHelper.formSubmit(this, "member/currentEvent/attending", jObj, "GET");
                if (scanCall != null) {
                    // The progress dialog is built and shown on the UI thread before the call is
                    // enqueued, so every callback path has a dialog to dismiss.
                    this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(MyPassesNew.this, R.style.AppTheme));
                            builder.content(getString(R.string.loading_message));
                            builder.progress(true, 0);
                            // Cancelling only closes the dialog; the enqueued call keeps running
                            // and its result is still applied when it arrives.
                            builder.cancelable(true);
                            builder.negativeText(getString(R.string.dialog_option_cancel));

                            builder.canceledOnTouchOutside(true);
                            final MaterialDialog addLocationDialog = builder.build();
                            addLocationDialog.show();


                            // OkHttp runs these callbacks on a background thread, which is why
                            // every change to views and shared fields is posted back with
                            // runOnUiThread.
                            scanCall.enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    MyPassesNew.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addLocationDialog.dismiss();
                                            // Every transport failure is reported with the same
                                            // no-connection message.
                                            Toast.makeText(MyPassesNew.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();

                                        }
                                    });
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    try {
                                        // A response body can be read only once, so it is copied
                                        // into a string before it is closed and parsed.
                                        String data = response.body().string();

                                        response.body().close();
                                        Log.d(TAG, "data:" + data);
                                        // Parsed off the UI thread; a non-JSON body throws here
                                        // and lands in the outer catch, which only dismisses the
                                        // dialog.
                                        final JSONObject jsonObj = new JSONObject(data);

                                        MyPassesNew.this.runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                try {
                                                    // matches requires the whole status to be exactly
                                                    // "success", case included; any other value takes
                                                    // the error branch.
                                                    if (jsonObj.getString("status").matches("success")) {


                                                        JSONObject jObj = jsonObj.getJSONObject("member");



                                                        // Fresh objects on each success, so entries from an
                                                        // earlier reply never linger in the lists.
                                                        membersObj = new Members();
                                                        familyMembersList = new ArrayList<Members>();
                                                        staffAttendanceList=new ArrayList<>();
                                                        if (jObj.has("id") && !jObj.isNull("id")) {
                                                            membersObj.setId(jObj.getInt("id"));
                                                        }
                                                        if (jObj.has("userId") && !jObj.isNull("userId")) {
                                                            membersObj.setUserId(jObj.getInt("userId"));
                                                        }
                                                        // Each text field is copied only when present,
                                                        // non-null and non-empty; otherwise the field keeps
                                                        // whatever Members holds by default.
                                                        if (jObj.has("salutation") && !jObj.isNull("salutation") && !jObj.getString("salutation").equals("") && jObj.getString("salutation") != null) {
                                                            membersObj.setSalutation(jObj.getString("salutation"));
                                                        }
                                                        if (jObj.has("firstName") && !jObj.isNull("firstName") && !jObj.getString("firstName").equals("") && jObj.getString("firstName") != null) {
                                                            membersObj.setFirstName(jObj.getString("firstName"));
                                                        }
                                                        if (jObj.has("lastName") && !jObj.isNull("lastName") && !jObj.getString("lastName").equals("") && jObj.getString("lastName") != null) {
                                                            membersObj.setLastName(jObj.getString("lastName"));
                                                        }
                                                        if (jObj.has("countryCode") && !jObj.isNull("countryCode") && !jObj.getString("countryCode").equals("") && jObj.getString("countryCode") != null) {
                                                            membersObj.setCountryCode(jObj.getString("countryCode"));
                                                        }
                                                        if (jObj.has("mobileNumber1") && !jObj.isNull("mobileNumber1") && !jObj.getString("mobileNumber1").equals("") && jObj.getString("mobileNumber1") != null) {
                                                            membersObj.setMemberMobileNumber(jObj.getString("mobileNumber1"));
                                                        }
                                                        if (jObj.has("photo") && !jObj.isNull("photo") && !jObj.getString("photo").equals("") && jObj.getString("photo") != null) {
                                                            membersObj.setPicture(jObj.getString("photo"));
                                                        }
                                                        if (jObj.has("profileVerified") && !jObj.isNull("profileVerified")) {
                                                            membersObj.setProfileVerified(jObj.getInt("profileVerified"));
                                                        }

                                                        // Inside eventInfo the id is required. A missing id
                                                        // throws JSONException, which abandons the rest of
                                                        // the reply without writing preferences or
                                                        // re-rendering.
                                                        if (jObj.has("eventInfo") && !jObj.isNull("eventInfo")) {
                                                            JSONObject jObjEventInfo = jObj.getJSONObject("eventInfo");

                                                            Events events = new Events();
                                                            events.setId(jObjEventInfo.getInt("id"));
                                                            if (jObjEventInfo.has("name") && !jObjEventInfo.isNull("name") && !jObjEventInfo.getString("name").equals("") && jObjEventInfo.getString("name") != null) {
                                                                events.setName(jObjEventInfo.getString("name"));
                                                            }
                                                            membersObj.setEvents(events);
                                                        }

                                                        // The member goes in ahead of its family, which
                                                        // fixes index 0 for the loops below.
                                                        familyMembersList.add(membersObj);
                                                        // Both familyMembers and staffAttendance must be
                                                        // arrays. If either is missing, a JSONException
                                                        // drops the whole reply via the catch that dismisses
                                                        // the dialog.
                                                        JSONArray familyMembersArray = jsonObj.getJSONArray("familyMembers");
                                                        if (familyMembersArray.length() > 0) {
                                                            for (int i = 0; i < familyMembersArray.length(); i++) {
                                                                // Each non-null array entry becomes a Members
                                                                // appended after the member, with the same field
                                                                // rules as above.
                                                                if (familyMembersArray.getJSONObject(i) != null) {

                                                                    JSONObject data1 = familyMembersArray.getJSONObject(i);
                                                                    Log.d(TAG, "coming here obj ::" + gson.toJson(data1));
                                                                    Members familyObj = new Members();

                                                                    if (data1.has("id") && !data1.isNull("id")) {
                                                                        familyObj.setId(data1.getInt("id"));
                                                                    }
                                                                    if (data1.has("userId") && !data1.isNull("userId")) {
                                                                        familyObj.setUserId(data1.getInt("userId"));
                                                                    }
                                                                    if (data1.has("salutation") && !data1.isNull("salutation") && !data1.getString("salutation").equals("") && data1.getString("salutation") != null) {
                                                                        familyObj.setSalutation(data1.getString("salutation"));
                                                                    }
                                                                    if (data1.has("firstName") && !data1.isNull("firstName") && !data1.getString("firstName").equals("") && data1.getString("firstName") != null) {
                                                                        familyObj.setFirstName(data1.getString("firstName"));
                                                                    }
                                                                    if (data1.has("lastName") && !data1.isNull("lastName") && !data1.getString("lastName").equals("") && data1.getString("lastName") != null) {
                                                                        familyObj.setLastName(data1.getString("lastName"));
                                                                    }
                                                                    if (data1.has("countryCode") && !data1.isNull("countryCode") && !data1.getString("countryCode").equals("") && data1.getString("countryCode") != null) {
                                                                        familyObj.setCountryCode(data1.getString("countryCode"));
                                                                    }
                                                                    if (data1.has("mobileNumber1") && !data1.isNull("mobileNumber1") && !data1.getString("mobileNumber1").equals("") && data1.getString("mobileNumber1") != null) {
                                                                        familyObj.setMemberMobileNumber(data1.getString("mobileNumber1"));
                                                                    }
                                                                    if (data1.has("photo") && !data1.isNull("photo") && !data1.getString("photo").equals("") && data1.getString("photo") != null) {
                                                                        familyObj.setPicture(data1.getString("photo"));
                                                                    }
                                                                    if (data1.has("profileVerified") && !data1.isNull("profileVerified")) {
                                                                        familyObj.setProfileVerified(data1.getInt("profileVerified"));
                                                                    }
                                                                    // An explicit null eventInfo clears the person's
                                                                    // event. An absent key leaves the event as Members
                                                                    // sets it by default.
                                                                    if (data1.has("eventInfo")) {
                                                                        if (data1.isNull("eventInfo")) {
                                                                            familyObj.setEvents(null);
                                                                        } else {
                                                                            JSONObject data2 = data1.getJSONObject("eventInfo");
                                                                            if (data2 != null) {

                                                                                Events events = new Events();
                                                                                events.setId(data2.getInt("id"));
                                                                                if (data2.has("name") && !data2.isNull("name") && !data2.getString("name").equals("") && data2.getString("name") != null) {
                                                                                    events.setName(data2.getString("name"));
                                                                                }
                                                                                familyObj.setEvents(events);
                                                                            }
                                                                        }

                                                                    }
                                                                    familyMembersList.add(familyObj);
                                                                    Log.d(TAG, "data>>>>>" + gson.toJson(familyMembersList.get(i)));
                                                                }

                                                            }

                                                        }

                                                        JSONArray staffAttendanceArray = jsonObj.getJSONArray("staffAttendance");
                                                        if (staffAttendanceArray.length() > 0) {
                                                            for (int i = 0; i < staffAttendanceArray.length(); i++) {
                                                                // Each entry yields a StaffAttendance carrying only
                                                                // its id and actualInTime.
                                                                if (staffAttendanceArray.getJSONObject(i) != null) {

                                                                    JSONObject data1 = staffAttendanceArray.getJSONObject(i);
                                                                    Log.d(TAG, "coming here obj staffAttendanceArray::" + gson.toJson(data1));
                                                                    StaffAttendance staffAttendanceObj = new StaffAttendance();

                                                                    if (data1.has("id") && !data1.isNull("id")) {
                                                                        staffAttendanceObj.setId(data1.getInt("id"));
                                                                    }
                                                                    // actualInTime stays null when absent or empty, and
                                                                    // that null later removes the stored check-in time.
                                                                    if (data1.has("actualInTime") && !data1.isNull("actualInTime") && !data1.getString("actualInTime").equals("") && data1.getString("actualInTime") != null) {
                                                                        staffAttendanceObj.setActualInTime(data1.getString("actualInTime"));
                                                                    }

                                                                    staffAttendanceList.add(staffAttendanceObj);
                                                                    Log.d(TAG, "run: list:::" + gson.toJson(staffAttendanceList));

                                                                }


                                                            }
                                                        }

                                                        // The dialog is dismissed before the preference
                                                        // writes, so any error from here on is only logged.
                                                        try {
                                                            addLocationDialog.dismiss();
                                                            // Every entry writes the same
                                                            // staffAttendance_<member id> key, so the last entry
                                                            // with a non-zero id decides the result. Example:
                                                            // [{id:5, actualInTime:"09:10"}, {id:7}] first
                                                            // stores "09:10" and then removes it, leaving the
                                                            // key absent. Entries with id 0 are skipped.
                                                            if (staffAttendanceList.size() > 0) {
                                                                for (int j = 0; j < staffAttendanceList.size(); j++) {
                                                                    if (staffAttendanceList.get(j).getId() != 0) {

                                                                        if (staffAttendanceList.get(j).getActualInTime() != null) {
                                                                            Log.d(TAG, "run: 1");
                                                                            Log.d(TAG, "coming hereeeeeeeeeeeee" + staffAttendanceList.get(j).getId());

                                                                            editor.putString(String.valueOf("staffAttendance_" + membersObj.getId()), staffAttendanceList.get(j).getActualInTime());
                                                                            editor.apply();
                                                                            editor.commit();
                                                                        } else {
                                                                            Log.d(TAG, "run: 2");
                                                                            editor.remove(String.valueOf("staffAttendance_" + membersObj.getId()));
                                                                            editor.apply();
                                                                            editor.commit();
                                                                        }
                                                                    } else {
                                                                        Log.d(TAG, "run: 3"+staffAttendanceList.get(j).getId());
                                                                    }
                                                                }
                                                            } else {
                                                                // An empty array clears any check-in time left from
                                                                // an earlier reply.
                                                                if (sharedPreferences.contains("staffAttendance_" + membersObj.getId())) {
                                                                    editor.remove(String.valueOf("staffAttendance_" + membersObj.getId()));
                                                                    editor.apply();
                                                                    editor.commit();
                                                                }
                                                            }

                                                            // Stores or clears passscan_<id> for each person
                                                            // with a non-zero id. The event name is stored when
                                                            // an event is attached; otherwise the key is
                                                            // removed. A null event name also ends up removing
                                                            // the key, because SharedPreferences treats a null
                                                            // string that way.
                                                            for (int i = 0; i < familyMembersList.size(); i++) {
                                                                if (familyMembersList.get(i).getId() != 0) {
                                                                    if (familyMembersList.get(i).getEvents() != null) {
                                                                        Log.d(TAG, "coming hereeeeeeeeeeeee" + familyMembersList.get(i).getId());

                                                                        editor.putString(String.valueOf("passscan_" + familyMembersList.get(i).getId()), familyMembersList.get(i).getEvents().getName());
                                                                        editor.apply();
                                                                        editor.commit();
                                                                    } else {
                                                                        editor.remove(String.valueOf("passscan_" + familyMembersList.get(i).getId()));
                                                                        editor.apply();
                                                                        editor.commit();
                                                                    }

                                                                }

                                                            }
                                                            Log.d(TAG, "newJson:jsonObject::" + gson.toJson(newFamilyJson));
                                                            // Decides whom to render after the refresh. An entry
                                                            // matching newMemberId renders the member from
                                                            // jsonObjectMember; one matching familyId renders
                                                            // the relation with that id. Each match calls
                                                            // getQRCode, and family entries follow index 0, so a
                                                            // relation match renders after any member match and
                                                            // stays on screen.
                                                            for(int i=0;i<familyMembersList.size();i++){
                                                                Log.d(TAG, "value:id:" + newMemberId+" "+familyId);
                                                                if(familyMembersList.get(i).getId()==newMemberId){
                                                                    Log.d(TAG, "value:1:" + newMemberId);
                                                                    getQRCode(jsonObjectMember,staffAttendanceList);
                                                                }else if(familyMembersList.get(i).getId()==familyId){
                                                                    for(int j=0;j<newRelations.size();j++){
                                                                        String newJsonObject = newRelations.get(j).getMemberIdBInfo();
                                                                        newFamilyJson = gson.fromJson(newJsonObject, JSONObject.class);
                                                                        // The id is split on a literal dot and only the
                                                                        // integer part is compared, so an id read as "12.0"
                                                                        // still matches familyId 12. A non-numeric part
                                                                        // throws into the catch below.
                                                                        String[] memb=newFamilyJson.getString("id").split("\\.");


                                                                        if(familyId==Integer.parseInt(memb[0])) {
                                                                            getQRCode(newFamilyJson,staffAttendanceList);
                                                                        }

                                                                    }
                                                                }

                                                            }

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    } else {
                                                        // A non-success status shows the server's errors
                                                        // text. If that key is missing, the JSONException is
                                                        // only logged.
                                                        try {
                                                            addLocationDialog.dismiss();
                                                            CommonHelper.showError(MyPassesNew.this, jsonObj.getString("errors"));
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    //Handle exception here
                                                    addLocationDialog.dismiss();
                                                    e.printStackTrace();

                                                }

                                            }
                                        });


                                    } catch (Exception e) {
                                        //Handle exception here
                                        addLocationDialog.dismiss();
                                        e.printStackTrace();

                                    }


                                }
                            });

                        }


                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Renders one person. obj is jsonObjectMember or a relation's memberIdBInfo JSON and must
     * carry id, firstName and lastName; a failing read stops everything after it. The header gets
     * the name, badge and number, and the QR fragment gets obj, the signed-in memberId, the sync
     * time, the event name and the attendance list.
     */
    public void getQRCode(JSONObject obj,List<StaffAttendance> staffAttendanceList){
        String MEM = null;
        try {
            Log.d(TAG, "obj::" + gson.toJson(obj));
            // getString also accepts a numeric id and returns its text; for example, 12 becomes
            // "12".
            MEM = obj.getString("id");

            try {
                // phoneNumber is assigned first, so if countryCode is then missing the new number
                // is kept while countryCode keeps its previous value.
                phoneNumber = obj.optString("mobileNumber1", phoneNumber);
                countryCode = obj.getString("countryCode");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A missing firstName or lastName throws here, which skips the badge, the number and
            // the fragment update for this call.
            String memberName = obj.getString("firstName") + " " + obj.getString("lastName");
            userName.setText(memberName);

            // The badge shows only for profileVerified 1; 0, any other number or an absent key
            // hides it.
            if (obj.has("profileVerified")) {
                if (obj.getInt("profileVerified") == 1) {
                    // Member is verified
                    verifiedBadge.setVisibility(View.VISIBLE);
                } else {
                    // Member not verified
                    verifiedBadge.setVisibility(View.GONE);
                }
            } else {
                verifiedBadge.setVisibility(View.GONE);
            }

            // Without a countryCode key, the raw number is shown unformatted.
            if (obj.has("countryCode")) {
                userNumber.setText(CommonHelper.formatPhoneNumber(phoneNumber, countryCode));
            } else {
                userNumber.setText(phoneNumber);
            }

            String eventName = "";
            try {
                Log.d(TAG, "MEM::" + MEM);
                // Compares the integer part of the id with the ids from the last refresh. If
                // several entries match, the last one with an event wins; an unmatched or
                // unparsable id leaves the event name empty.
                String[] memb=MEM.split("\\.");
                for(int i=0;i<familyMembersList.size();i++){
                    if(familyMembersList.get(i).getId()==Integer.parseInt(memb[0])){
                        if (familyMembersList.get(i).getEvents()!= null) {
                            eventName = familyMembersList.get(i).getEvents().getName();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (qrCodeFragment != null) {
                Log.d(TAG, "getQRCode: staffAtt:"+gson.toJson(staffAttendanceList));

                // memberId is passed rather than obj's id, so a relation's pass also carries the
                // signed-in member's id.
                qrCodeFragment.setData(obj, String.valueOf(memberId), lastSyncedTime, eventName,staffAttendanceList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells whether the activity is between onCreate and onDestroy.
     */
    public boolean isQRCodeActive() {
        return isActiveActivity;
    }

    /**
     * Hands an external scan result to the QR fragment and starts an attendance refresh. The
     * refresh is asynchronous, so the fragment processes the scan before the new server data
     * arrives.
     */
    public void scanPass(JsonObject scanResponse) {
        if (qrCodeFragment != null) {
            checkMemberAttended();
            qrCodeFragment.scanPass(scanResponse, 0);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.select_member, menu);
        // The fixed item is titled with the signed-in member's name, which requires the member to
        // have been found in onCreate.
        menu.findItem(R.id.action_select_member).setTitle(member.getFirstName() + " " + member.getLastName());

        // Adds one item per relation. The relation's id becomes the item id so that
        // onOptionsItemSelected can match a click back to it, and order i+1 places relations after
        // the fixed item in newRelations order.
        for (int i = 0; i < newRelations.size(); i++) {
            jsonObject = gson.fromJson(newRelations.get(i).getMemberIdBInfo(), JSONObject.class);
            MemberRelation relations=newRelations.get(i);
            // A relation whose JSON lacks an integer id, firstName or lastName throws before
            // menu.add and gets no item.
            try {

                // Dynamically add items in the Toolbar
                menu.add(
                        0,  //group
                        (jsonObject.getInt("id")), // item id
                        i+1, //order
                        jsonObject.getString("firstName")
                                + " " + jsonObject.get("lastName")
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        isActiveActivity = false;
        // The application's reference is cleared only while it still points here, so a newer
        // instance that has already registered itself stays reachable.
        if (((AppClass) getApplicationContext()).myPassesNew == this) {
            ((AppClass) getApplicationContext()).myPassesNew = null;
        }
        super.onDestroy();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * On every selection, newMemberId is first reset to the logged-in id. The clicked id is then
     * checked against each relation id before the fixed actions. A relation match records
     * familyId, renders that relation and points the passes list at it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        newMemberId=memberId;
        Log.d(TAG, "HERE IN SELECTION => " + item.getItemId());


        for (int i = 0; i < newRelations.size(); i++) {
            jsonObject = gson.fromJson(newRelations.get(i).getMemberIdBInfo(), JSONObject.class);
            Log.d("TESTER", "MENU"+jsonObject);
            try {
                Members members= new Members();
                members.setId(jsonObject.getInt("id"));
                if(members.getId()==id){
                    familyId=id;
                    Log.d(TAG, "HERE IN SELECTION => "+familyId);
                    Log.d(TAG, "coming here qqqq" + familyId+"  "+gson.toJson(jsonObject));
                    getQRCode(jsonObject,staffAttendanceList);
                    try {
                        passesFragment.updateMemberId(jsonObject.getInt("id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Stops at the first relation whose id equals the clicked id.
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        // Choosing the member clears familyId, so later refreshes and resumes follow the member
        // again. newMemberId stays at memberId if setDataObject has not yet filled
        // jsonObjectMember.
        if(id == R.id.action_select_member){
            try {
                newMemberId=Integer.parseInt(jsonObjectMember.getString("id"));
                familyId=0;
                Log.d(TAG, "HERE IN SELECTION =>2mem:" + newMemberId);
                Log.d(TAG, "HERE IN SELECTION =>2fam:" + familyId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            getQRCode(jsonObjectMember,staffAttendanceList);
            if (passesFragment != null) {
                try {
                    passesFragment.updateMemberId(jsonObjectMember.getInt("id"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else if (id == R.id.action_refresh) {
            // A manual refresh follows the same path as onResume and scanPass.
            checkMemberAttended();
        }else if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }



    /**
     * Every return to the screen refreshes from the server. With no relation selected, newMemberId
     * is first re-read from jsonObjectMember. If setDataObject has not run yet, that read throws
     * and newMemberId keeps its previous value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "resume:jsonObject:"+gson.toJson(jsonObject));
        Log.d(TAG, "resume:jsonObjectMember:"+gson.toJson(jsonObjectMember));
        if(familyId==0){
            try {
                newMemberId=Integer.parseInt(jsonObjectMember.getString("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d(TAG, "resume:memberId:" + newMemberId+" "+familyId);

        checkMemberAttended();
    }

    @Override
    public void openEventContent(int contentId) {
    }

    /**
     * PassesAdapter callback that copies the signed-in member into jsonObjectMember, overwriting
     * earlier values, and renders that member. org.json's put removes a key when given null, so a
     * member without a country code leaves no countryCode key and the number is shown unformatted.
     */
    @Override
    public void setDataObject() {
        try {
            jsonObjectMember.put("firstName", member.getFirstName());
            jsonObjectMember.put("lastName", member.getLastName());
            jsonObjectMember.put("id", member.getId());
            jsonObjectMember.put("countryCode", member.getCountryCode());
            jsonObjectMember.put("mobileNumber1", member.getMemberMobileNumber());
            jsonObjectMember.put("partnershipExpireOn", member.getPartnershipExpireOn());
            jsonObjectMember.put("photo", member.getPicture());
            jsonObjectMember.put("profileVerified", member.getProfileVerified());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getQRCode(jsonObjectMember,staffAttendanceList);
    }

    /**
     * Points the passes list back at the logged-in member's id.
     */
    @Override
    public void setPassesData() {
        if (passesFragment != null) {
            passesFragment.updateMemberId(memberId);
        }
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Fragments need a public no-argument constructor so the system can recreate them; any
         * state goes through the arguments bundle.
         */
        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            // The section number travels in the arguments bundle so that it survives recreation.
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_my_passes_new, container, false);
            TextView textView = (TextView) rootView.findViewById(R.id.section_label);
            // Fills the section_format string resource with the stored section number.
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
            // FragmentPagerAdapter keeps each created page in the fragment manager instead of
            // destroying it when swiped away.
            super(fm);
        }

        /**
         * Returns the instances built in onCreate: position 0 is the QR pass, and any other
         * position is the passes list.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            if (position == 0) {
                return qrCodeFragment;
            } else {
                return passesFragment;
            }
        }

        /**
         * Two pages, matching the two branches of getItem and the activeTab values handled in
         * onCreate.
         */
        @Override
        public int getCount() {
            // Show 2 total pages.
            return 2;
        }
    }
}
