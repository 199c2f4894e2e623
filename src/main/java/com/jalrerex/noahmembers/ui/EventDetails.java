/*
 * Shows one event's details screen, loaded from the local database by the id in the launching
 * intent, and lets the member join its online meeting or reserve passes. onCreate binds the views,
 * applies the stored theme colour and decides whether the staff menu items appear. onResume
 * reloads the event, draws it through setData, and starts background syncs whose main-thread
 * handlers re-read the database and call setData again. Pass booking runs from openPassSelector to
 * bookMyPassFun, which sends halls with a seat design to seat selection and otherwise checks
 * partnership dates before addPass posts the request or an upgrade popup appears. Joining a
 * meeting goes through openFamilyMemberSelector, and for verified-only events showErrorMessage
 * stops unverified members on both paths.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.BackgroundCrons.MembersSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.Events;
import com.jalrerex.noahmembers.models.MemberRelation;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

public class EventDetails extends AppCompatActivity {
    private static final String TAG = EventDetails.class.getSimpleName();
    /**
     * Session preference file read throughout: the language under "lang", the theme colour
     * "M_COLOR", the member id "MEM_ID", the login "TOKEN" and the "OPTIONS" JSON parsed in
     * onCreate.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Separate preference file; only its IS_DEVELOPER flag is read here, and it picks the local or
     * the normal API base URL for the absentee report.
     */
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    SharedPreferences sharedPreferences;
    SharedPreferences devSharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * One Gson instance shared for logging objects as JSON and for parsing the stored JSON
     * strings.
     */
    Gson gson = new Gson();
    /**
     * Event id from the launching intent's "id" extra, 0 when the extra is missing; onCreate
     * deletes the notification only for ids above 0, and the same id is sent when reserving passes
     * and passed to seat selection.
     */
    private int eventId = 0;
    /**
     * Logged-in member id from MEM_ID; it becomes receiptMemberId on pass requests and is the key
     * for looking up relations and already bought passes.
     */
    private int memberId = 0;
    Locale mylocale;
    /**
     * Current event row, replaced in onResume and in each sync handler before setData runs;
     * setData reads it without a null check, so it must hold a row whenever setData is called.
     */
    Events events;
    private ScrollView eventDetailsScrollview;
    private TextView name;
    private TextView eventGroupName;
    private TextView description;
    private TextView descriptionLabel;
    private TextView location;
    private TextView eventDate;
    private TextView eventDay;
    private TextView eventTime;
    private TextView openCalendar;
    TextView eventCount;
    private TextView translation;
    private TextView termsAndCondition;
    private ImageView eventImage;
    private RelativeLayout locationContainer;
    private RelativeLayout translationContainer;
    private RelativeLayout termsHeaderContainer;
    private RelativeLayout addToCalendar;
    private RelativeLayout ticketContainer;
    private ImageView expandTerms;
    RelativeLayout noticeContainer;
    private TextView ticketDescription;
    TextView verifiedNoticeMessage;
    private Button bookMyPass;
    private Button viewMyPass;
    private Button joinMeeting;
    /**
     * The fields from here to selectMemberContainer belong to the pass selector dialog and are
     * rebound on every openPassSelector call; the listeners set after the relation loop refer to
     * these fields, so they act on the logged-in member's own row.
     */
    TextView selectMember;
    /**
     * Set to member when the pass dialog is shown; the Add button refuses to continue while it is
     * null.
     */
    Members selectedMember = null;
    /**
     * Logged-in member's row, loaded in onCreate and reloaded by the sync handler; bookMyPassFun
     * reads its partnership expiry and both action buttons read its verification flag.
     */
    Members member = null;
    LinearLayout familyMemberscontainer;
    CheckBox checkBox;
    TextView memberIdPasses;
    TextView selectedMemberNumber;
    String allOptions;
    TextView selectedMemberLabel;
    TextView selectedMemberInfo;
    LinearLayout selectMemberContainer;
    /**
     * Ids checked in the pass dialog, cleared each time the dialog shows; its size becomes the
     * number of passes and its entries are joined with "|" for the request.
     */
    List<String> allFamilyId = new ArrayList<>();
    /**
     * Relations of the logged-in member, re-read from the database each time the pass dialog
     * shows.
     */
    List<MemberRelation> relatedMembers;
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Settled in onCreate before the options menu is built; leaders, pastors, admins and
     * superadmins turn it true, and it controls both staff menu items together.
     */
    boolean menuVisible = false;

    /**
     * Reapplies the stored app language after an orientation change, so resources keep resolving
     * in the chosen locale rather than the device default; the landscape and portrait branches do
     * identical work.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                // The preference holds the language's native-script name; an empty or unrecognised
                // value falls through to English.
                String language = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+" + language);
                // Telugu and Malayalam refresh the activity resources, the other languages the base context resources
                boolean updateBaseContext = true;
                // Hindi and Marathi need an exact match, while Telugu and Malayalam only need
                // their name to appear somewhere inside the stored value.
                if (language.equals("हिंदी")) {
                    mylocale = new Locale("hi");
                } else if (language.contains("తెలుగు")) {
                    mylocale = new Locale("te");
                    updateBaseContext = false;
                } else if (language.contains("മലയാളം")) {
                    mylocale = new Locale("ml");
                    updateBaseContext = false;
                } else if (language.equals("मराठी")) {
                    mylocale = new Locale("mr");
                } else {
                    mylocale = new Locale("en");
                }
                // Locale.setDefault changes the default for the whole process, so later date and
                // number formatting anywhere in the app follows it too.
                Locale.setDefault(mylocale);
                // The configuration returned by getResources is modified in place and then pushed
                // back with updateConfiguration.
                Configuration confign = getResources().getConfiguration();
                confign.locale = mylocale;
                getResources().updateConfiguration(confign, getResources().getDisplayMetrics());
                if (updateBaseContext) {
                    getBaseContext().getResources().updateConfiguration(confign, getBaseContext().getResources().getDisplayMetrics());
                } else {
                    getResources().updateConfiguration(confign, getResources().getDisplayMetrics());
                }
                break;
            // Same mapping as the landscape branch; a change to the list of languages has to be
            // made in both branches.
            case Configuration.ORIENTATION_PORTRAIT:
                String language_portrait = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+" + language_portrait);
                // Telugu and Malayalam refresh the activity resources, the other languages the base context resources
                boolean updateBaseContextPortrait = true;
                if (language_portrait.equals("हिंदी")) {
                    mylocale = new Locale("hi");
                } else if (language_portrait.contains("తెలుగు")) {
                    mylocale = new Locale("te");
                    updateBaseContextPortrait = false;
                } else if (language_portrait.contains("മലയാളം")) {
                    mylocale = new Locale("ml");
                    updateBaseContextPortrait = false;
                } else if (language_portrait.equals("मराठी")) {
                    mylocale = new Locale("mr");
                } else {
                    mylocale = new Locale("en");
                }
                Locale.setDefault(mylocale);
                Configuration config_port = getResources().getConfiguration();
                config_port.locale = mylocale;
                getResources().updateConfiguration(config_port, getResources().getDisplayMetrics());
                if (updateBaseContextPortrait) {
                    getBaseContext().getResources().updateConfiguration(config_port, getBaseContext().getResources().getDisplayMetrics());
                } else {
                    getResources().updateConfiguration(config_port, getResources().getDisplayMetrics());
                }
                break;
        }
    }

    /**
     * Binds the views, resets the P_P preference, applies the theme colour and works out menu
     * visibility; the event itself is loaded later, in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Database has to be initiated before the lookups further down in this method; onResume
        // initiates it again before its own reads.
        Database.initiate(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        eventId = getIntent().getIntExtra("id", 0);
        eventDetailsScrollview = (ScrollView) findViewById(R.id.event_details_scrollview);
        name = (TextView) findViewById(R.id.name);
        eventGroupName = (TextView) findViewById(R.id.event_group_name);
        description = (TextView) findViewById(R.id.description);
        descriptionLabel = (TextView) findViewById(R.id.description_label);
        eventImage = (ImageView) findViewById(R.id.eventImage);
        location = (TextView) findViewById(R.id.location);
        eventDay = (TextView) findViewById(R.id.eventDay);
        eventDate = (TextView) findViewById(R.id.eventDate);
        eventTime = (TextView) findViewById(R.id.eventTime);
        openCalendar = (TextView) findViewById(R.id.open_calendar);
        eventCount = (TextView) findViewById(R.id.event_count);
        translationContainer = (RelativeLayout) findViewById(R.id.translation_container);
        translation = (TextView) findViewById(R.id.translations);
        termsHeaderContainer = (RelativeLayout) findViewById(R.id.terms_and_condition_header);
        expandTerms = (ImageView) findViewById(R.id.terms_expand);
        termsAndCondition = (TextView) findViewById(R.id.terms_and_condition);
        // The calendar hint starts hidden; setData shows it only for event type "1".
        openCalendar.setVisibility(View.GONE);
        locationContainer = (RelativeLayout) findViewById(R.id.location_container);
        addToCalendar = (RelativeLayout) findViewById(R.id.add_to_calendar);
        ticketContainer = (RelativeLayout) findViewById(R.id.ticket_container);
        ticketDescription = (TextView) findViewById(R.id.ticket_description);
        noticeContainer = (RelativeLayout) findViewById(R.id.notice_container);
        verifiedNoticeMessage = (TextView) findViewById(R.id.verified_message);
        bookMyPass = (Button) findViewById(R.id.book_my_pass);
        viewMyPass = (Button) findViewById(R.id.view_my_pass);
        joinMeeting = (Button) findViewById(R.id.meeting_link);

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Each opening of this screen resets P_P to an empty string, written synchronously with
        // commit.
        editor.putString("P_P", "");
        editor.commit();
        editor.apply();
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);
        // The notice and ticket banners start hidden; onResume and setData make them visible when
        // the event calls for it.
        noticeContainer.setVisibility(View.GONE);
        ticketContainer.setVisibility(View.GONE);
        // OPTIONS is a JSON string; when it is empty the lookups in the try below fail, the
        // exception is caught and menuVisible keeps whatever the leader check set.
        allOptions = sharedPreferences.getString("OPTIONS", "");
        memberId = sharedPreferences.getInt("MEM_ID", 0);

        // M_COLOR must be a colour string that Color.parseColor accepts, such as the #RRGGBB form;
        // these four calls sit outside any try, so an invalid value throws here.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        bookMyPass.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        viewMyPass.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        joinMeeting.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        int mId = sharedPreferences.getInt("MEM_ID", 0);
        // Leader status comes from the member row found by its live id; a member with isLeader 1
        // gets the staff menu items.
        if (mId > 0) {
            Members members_getid = Database.getMembersDataByLiveId(mId);
            Log.d(TAG, "Member Data");
            Log.d(TAG, gson.toJson(members_getid));
            if (members_getid.getIsLeader() == 1) {
                menuVisible = true;
            }
        }
        // Pastor status sits nested as userInfo.employee.isPastor in the OPTIONS JSON; a missing
        // userInfo or a non-object employee throws and is swallowed, leaving the flag as set
        // above.
        try {
            JsonObject jsonObjectmm = gson.fromJson(allOptions, JsonObject.class);
            JsonObject userInfo_options = jsonObjectmm.getAsJsonObject("userInfo");
            if (userInfo_options.has("employee") && !userInfo_options.get("employee").getAsJsonObject().equals(null)) {
                JsonObject employee_opt = userInfo_options.getAsJsonObject("employee");
                if (employee_opt.has("isPastor") && employee_opt.get("isPastor").getAsInt() == 1) {
                    menuVisible = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Admins and superadmins, as reported by CommonHelper, see the staff items regardless of
        // the checks above.
        if (CommonHelper.isAdmin(EventDetails.this) || CommonHelper.isSuperadmin(EventDetails.this)) {
            menuVisible = true;
        }
        try {
            // The status bar takes the theme colour; that needs system bar backgrounds drawn and
            // translucency cleared, and setStatusBarColor exists only from Lollipop on.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // member is looked up with the same MEM_ID value; onResume's sync handler can replace it
        // later.
        member = Database.getMembersData(mId);
        try {
            if (eventId > 0) {
                // Opening the event removes its stored notification, so it does not linger after
                // being read.
                Database.deleteNotification(eventId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.event_menu, menu);
        // Runs after onCreate, so menuVisible is already settled; the attendance and absentee
        // items are shown or hidden together.
        MenuItem itemAttendance = menu.findItem(R.id.action_attendance_by_pastor);
        MenuItem itemReport = menu.findItem(R.id.action_absentee_report);
        itemAttendance.setVisible(menuVisible);
        itemReport.setVisible(menuVisible);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back; the two staff items read ids from events, which onResume loads.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();

        } else if (id == R.id.action_attendance_by_pastor) {

            // EventInfo receives both the local row id and the live id of the event.
            Intent intent = new Intent(EventDetails.this, EventInfo.class);
            intent.putExtra("id", events.getLocalId());
            intent.putExtra("liveId", events.getId());
            startActivity(intent);

        } else if (id == R.id.action_absentee_report) {
            // Only the base URL depends on the developer flag; the rest of the query, holding the
            // session token, the live event id, the fixed offset and sign values and isPastor, is
            // the same either way.
            String url = "";
            if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
                url = getString(R.string.appAPIUrlLocal) + "eventAttendance/absent?token=" + sharedPreferences.getString("TOKEN", "") + "&eventId=" + events.getId() + "&offset=5&sign=plus";
            } else {
                url = getString(R.string.appAPIUrl) + "eventAttendance/absent?token=" + sharedPreferences.getString("TOKEN", "") + "&eventId=" + events.getId() + "&offset=5&sign=plus";
            }
            url += "&isPastor=1";
            // The report opens in the in-app web view with the title shown, and addRefresh 1 asks
            // that screen for a refresh control.
            Intent intent = new Intent(this, GeneralWebView.class);
            intent.putExtra("title", "Absentee Report");
            intent.putExtra("url", url);
            intent.putExtra("addRefresh", 1);
            startActivity(intent);
        }
        // super is called for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the count request, the database reload and both
        // syncs repeat each time; setData is skipped while no event row exists.
        super.onResume();
        Database.initiate(this);
        // incrementCount sends its request in the background and, on a 200 reply, reloads the
        // event and redraws.
        incrementCount(5, eventId);
        events = Database.getEventData(eventId);
        Log.d(TAG, "event DATA");
        Log.d(TAG, "Data==>" + gson.toJson(events));
        if (events != null) {
            Log.d(TAG, "onResume: ");
            setData();
        }
        // Without a network only the cached data drawn above is shown, and no sync runs.
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
        if (networkConnectivity.isNetworkAvailable()) {
            MembersSync membersSync = new MembersSync(EventDetails.this);
            // Each message this handler receives, from either sync call, triggers a reload of the
            // event and member and a redraw; it does not look at msg.what, so a failing sync also
            // causes a redraw from the cached rows.
            Handler optHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // The background hop immediately posts back to the UI thread, so the database
                    // reads and view updates in this callback all happen on the main thread.
                    AsyncTask.execute(new Runnable() {
                        public void run() {
                            String TAGS = TAG + ":GO";
                            Log.d(TAGS, "STEP 3");
                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        events = Database.getEventData(eventId);
                                        member = Database.getMembersData(memberId);
                                        Log.d(TAG, "run: " + member.getProfileVerified());
                                        Log.d(TAG, "run: ");
                                        setData();
                                    }
                                });
                            } catch (Exception ex) {
                                Log.d(TAGS, "STEP E 1");
                                Log.d(TAGS, "ERRRRRRRRR");
                                ex.printStackTrace();
                            }
                        }
                    });
                }
            };
            // Both sync calls run one after the other on a single background task, passes first
            // and then the member profile, and report to the same handler.
            AsyncTask.execute(new Runnable() {
                public void run() {
                    String TAGS = TAG + ":GO";
                    Log.d(TAGS, "STEP 3");
                    try {
                        Log.d(TAGS, "Background Process => afterId -> ");
                        Log.d(TAGS, "STEP 4");
                        membersSync.getPasses(1, optHandler);
                        membersSync.getMember(optHandler);

                    } catch (Exception ex) {
                        Log.d(TAGS, "STEP E 1");
                        Log.d(TAGS, "ERRRRRRRRR");
                        ex.printStackTrace();
                    }
                }
            });
        }

        // Verified-only events (availableFor 2) show the notice banner; onCreate hid it, and
        // nothing in this class hides it again.
        if (events != null && events.getAvailableFor() == 2) {
            noticeContainer.setVisibility(View.VISIBLE);
            verifiedNoticeMessage.setText("For Verified Members Only.");
        }
        if (events != null && events.getAvailableFor() == 2) {
            if (member != null && member.getProfileVerified() == 0) {

                noticeContainer.setVisibility(View.VISIBLE);
                verifiedNoticeMessage.setText("For Verified Members Only.");
            }
        }
    }

    /**
     * Sends a background count request with the given type code and id through
     * BackgroundProcessThread; without a network nothing is sent and no redraw follows. The
     * handler is created on the main looper so setData runs on the UI thread.
     */
    private void incrementCount(int ebs, int id) {
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
        if (networkConnectivity.isNetworkAvailable()) {
            BackgroundProcessThread startForeignWoks = new BackgroundProcessThread(EventDetails.this);
            // Create the Handler object on the main thread
            Handler optHandler = new Handler(Looper.getMainLooper()) {
                // Defines the code to execute when a message is received
                @Override
                public void handleMessage(Message msg) {
                    //success message=200
                    if (msg.what == 200) {
                        // Re-reading the row picks up whatever the count request stored locally,
                        // and setData redraws only if the row still exists.
                        events = Database.getEventData(eventId);
                        if (events != null) {
                            Log.d(TAG, "handleMessage: ");
                            setData();
                        }

                    }

                }
            };
            AsyncTask.execute(new Runnable() {
                public void run() {
                    String TAGS = TAG + ":GO";
                    Log.d(TAGS, "STEP 3");
                    try {

                        Log.d(TAGS, "Background Process => afterId -> ");
                        Log.d(TAGS, "STEP 4");
                        // Only exceptions thrown synchronously by this call are caught here; the
                        // outcome itself arrives later through the handler.
                        startForeignWoks.incrementCount(ebs, id, optHandler);

                    } catch (Exception ex) {
                        Log.d(TAGS, "STEP E 1");
                        Log.d(TAGS, "ERRRRRRRRR");
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Opens MeetingSetup for the event's meeting link, first asking which related family members
     * join when the logged-in member has relations. Checked ids travel as MEMBER_IDS joined with
     * "_", so relations 12 and 15 checked in that order give "12_15".
     */
    private void openFamilyMemberSelector() {
        final View meetingOptionSView = getLayoutInflater().inflate(R.layout.family_members_selector, null);
        final LinearLayout familyMemberContainer = (LinearLayout) meetingOptionSView.findViewById(R.id.select_family_member_container);
        List<MemberRelation> familyMembers = Database.getRelations(memberId);
        final List<String> selectedFamilyMembers = new ArrayList<>();
        // With no relations the dialog is skipped and the meeting opens straight away, without
        // MEMBER_IDS.
        if (familyMembers.size() == 0) {
            Intent intent = new Intent(EventDetails.this, MeetingSetup.class);
            intent.putExtra("EVENT_NAME", events.getName());
            intent.putExtra("EVENT_ID", events.getId());
            intent.putExtra("MEETING_LINK", events.getMeetingLink());
            startActivity(intent);
        } else {
            final LinearLayout memberContainer = (LinearLayout) meetingOptionSView.findViewById(R.id.select_member_container);
            Log.d(TAG + ":FMS", "FAMILY MEMBERS");
            Log.d(TAG + ":FMS", gson.toJson(familyMembers));
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
            dialog.title("Joining Meeting with Family Members?");
            dialog.customView(meetingOptionSView, true);
            dialog.positiveText("Join Meeting");
            dialog.negativeText("Cancel");
            // autoDismiss is off, so each button callback dismisses the dialog itself.
            dialog.autoDismiss(false);
            dialog.negativeColor(getResources().getColor(android.R.color.black));
            dialog.positiveColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Log.d(TAG + ":FMS", "SELECTED MEMBERS");
                            Log.d(TAG + ":FMS", gson.toJson(selectedFamilyMembers));
                            Intent intent = new Intent(EventDetails.this, MeetingSetup.class);
                            intent.putExtra("EVENT_NAME", events.getName());
                            intent.putExtra("EVENT_ID", events.getId());
                            intent.putExtra("MEETING_LINK", events.getMeetingLink());
                            // MEMBER_IDS is left out when nothing is checked, so MeetingSetup then
                            // gets only the event extras.
                            if (selectedFamilyMembers.size() > 0) {
                                intent.putExtra("MEMBER_IDS", TextUtils.join("_", selectedFamilyMembers));
                            }
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }
            );

            dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });

            dialog.showListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Rows are built when the dialog is shown, one per relation, each checkbox
                    // tied to the relation's memberIdB shown in its own row.
                    for (MemberRelation m : familyMembers) {
                        String fullName = "";
                        final View memberCard = getLayoutInflater().inflate(R.layout.family_member_item, null);
                        final CheckBox checkBox = (CheckBox) memberCard.findViewById(R.id.checkbox);
                        final TextView selectedMemberInfo = (TextView) memberCard.findViewById(R.id.selected_member);
                        final TextView memberIdPasses = (TextView) memberCard.findViewById(R.id.memberId);

                        //get member info
                        String memberIdBInfo = m.getMemberIdBInfo();
                        // Relation info is a JSON string with firstName, an optional middleName
                        // and lastName; a failure partway leaves the row showing whatever part of
                        // the name was built before it.
                        JSONObject relationObject = gson.fromJson(memberIdBInfo, JSONObject.class);
                        try {
                            fullName = relationObject.getString("firstName");
                            if (relationObject.has("middleName") && !relationObject.getString("middleName").trim().equals("")) {
                                fullName += " " + relationObject.getString("middleName");
                            }
                            fullName += " " + relationObject.getString("lastName");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The id is stored as the row's text and read back from there by the
                        // checkbox listener.
                        memberIdPasses.setText(m.getMemberIdB() + "");
                        selectedMemberInfo.setText(fullName);
                        familyMemberContainer.addView(memberCard);
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Checking appends the id and unchecking removes one occurrence,
                                // so the list mirrors the checked rows.
                                if (isChecked) {
                                    selectedFamilyMembers.add(memberIdPasses.getText().toString());
                                } else {
                                    selectedFamilyMembers.remove(memberIdPasses.getText().toString());
                                }
                            }
                        });

                        selectedMemberInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the name toggles the checkbox, which in turn fires the
                                // listener above.
                                checkBox.toggle();
                            }
                        });
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Dialog choosing whose passes to reserve: the logged-in member's row plus one checkbox row
     * per relation. The number of checked rows becomes the pass count, so member 7 and relative 12
     * checked in that order give 2 passes with ids "7|12".
     */
    private void openPassSelector() {
        final View meetingOptionSView = getLayoutInflater().inflate(R.layout.members_pass_selector, null);
        // These fields are rebound to the freshly inflated dialog on every call, so nothing from
        // an earlier dialog carries over.
        selectedMemberLabel = (TextView) meetingOptionSView.findViewById(R.id.select_member_label);
        selectedMemberInfo = (TextView) meetingOptionSView.findViewById(R.id.selected_member);
        selectedMemberNumber = (TextView) meetingOptionSView.findViewById(R.id.selected_member_number);
        selectMemberContainer = (LinearLayout) meetingOptionSView.findViewById(R.id.select_member_container);
        selectMember = (TextView) meetingOptionSView.findViewById(R.id.select_member);
        memberIdPasses = (TextView) meetingOptionSView.findViewById(R.id.memberId);
        checkBox = (CheckBox) meetingOptionSView.findViewById(R.id.checkbox);
        familyMemberscontainer = (LinearLayout) meetingOptionSView.findViewById(R.id.familyMemberscontainer);
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
        dialog.title(getString(R.string.dialog_title_pass));
        dialog.customView(meetingOptionSView, true);
        dialog.positiveText(getString(R.string.dialog_option_add));
        dialog.negativeText(getString(R.string.dialog_option_cancel));
        dialog.autoDismiss(false);
        dialog.negativeColor(getResources().getColor(android.R.color.black));
        dialog.positiveColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (selectedMember == null) {
                            Toast.makeText(EventDetails.this, getString(R.string.toast_message_select_member), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // At least one row, the member's own or a relative's, must be checked
                        // before the dialog closes and booking starts.
                        if (allFamilyId.size() == 0) {
                            Toast.makeText(EventDetails.this, getString(R.string.toast_message_select_member), Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();
                            // The order of ids follows the order in which rows were checked.
                            String memberIds = TextUtils.join("|", allFamilyId);
                            bookMyPassFun(allFamilyId.size(), memberIds);

                        }
                    }
                }
        );

        dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });

        dialog.showListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Each show starts with no ids checked and the logged-in member as the selection.
                allFamilyId = new ArrayList<>();
                selectedMember = null;
                selectedMember = member;
                String fullName = selectedMember.getFirstName();
                // middleName is skipped when null, blank or the literal text "null".
                if (selectedMember.getMiddleName() != null && !selectedMember.getMiddleName().trim().equals("") && !selectedMember.getMiddleName().trim().equals("null")) {
                    fullName += " " + selectedMember.getMiddleName();
                }
                fullName += " " + selectedMember.getLastName();
                selectedMemberInfo.setText(fullName);
                // The phone number is formatted together with the member's country code for
                // display.
                String phone = CommonHelper.formatPhoneNumber(selectedMember.getMemberMobileNumber(), selectedMember.getCountryCode());
                selectedMemberNumber.setText(phone);
                // The member's own row carries member.getId(), while the relation rows carry
                // memberIdB.
                memberIdPasses.setText(selectedMember.getId() + "");
                relatedMembers = Database.getRelations(memberId);
                familyMemberscontainer.setVisibility(View.VISIBLE);
                String fullName_family = "";
                for (MemberRelation m : relatedMembers) {
                    final LayoutInflater li;
                    li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View memberCard = li.inflate(R.layout.member_card_checkbox, null);
                    // These locals shadow the dialog fields of the same name, so the listeners
                    // inside the loop act on the relation's own card.
                    final CheckBox checkBox = (CheckBox) memberCard.findViewById(R.id.checkbox);
                    final TextView selectedMemberInfo = (TextView) memberCard.findViewById(R.id.selected_member);
                    final TextView memberIdPasses = (TextView) memberCard.findViewById(R.id.memberId);

                    //get member info
                    String memberIdBInfo = m.getMemberIdBInfo();
                    // Same name building as in the family selector: firstName, an optional
                    // non-blank middleName, then lastName.
                    JSONObject relationObject = gson.fromJson(memberIdBInfo, JSONObject.class);
                    try {
                        fullName_family = relationObject.getString("firstName");
                        if (relationObject.has("middleName") && !relationObject.getString("middleName").trim().equals("")) {
                            fullName_family += " " + relationObject.getString("middleName");
                        }
                        fullName_family += " " + relationObject.getString("lastName");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    memberIdPasses.setText(m.getMemberIdB() + "");
                    selectedMemberInfo.setText(fullName_family);
                    familyMemberscontainer.addView(memberCard);
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                allFamilyId.add(memberIdPasses.getText().toString());
                            } else {
                                allFamilyId.remove(memberIdPasses.getText().toString());
                            }
                        }
                    });

                    selectedMemberInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkBox.toggle();
                        }
                    });
                }
                // After the loop the names refer to the fields again, wiring the checkbox and name
                // of the member's own row.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            allFamilyId.add(memberIdPasses.getText().toString());
                        } else {
                            allFamilyId.remove(memberIdPasses.getText().toString());
                        }
                    }
                });

                selectedMemberInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBox.toggle();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Hands seat choice to SeatSelection with this screen's event id, the pass count and the "|"
     * joined member ids; no pass is reserved here.
     */
    private void openSeatSelector(int eventId, int noOfPasses, String memberIds) {
        Intent intent = new Intent(EventDetails.this, SeatSelection.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("noOfPasses", noOfPasses);
        intent.putExtra("memberIds", memberIds);
        startActivity(intent);
    }

    /**
     * Chooses between seat selection, reserving passes and the partnership upgrade popup. Halls
     * with a seat design skip the partnership check entirely; otherwise show must end true for
     * addPass to run.
     */
    private void bookMyPassFun(int noOfPasses, String memberIds) {
        Log.d(TAG, gson.toJson(events));
        boolean show = false;
        boolean isDesignHall = false;
        try {
            // A hall id above 0 means the hallInfo JSON is consulted, and hallHasDesign must be
            // present, non-null and exactly 1.
            if (events.getHallId() > 0) {

                JSONObject hallObj = gson.fromJson(events.getHallInfo(), JSONObject.class);
                if (hallObj.has("hallHasDesign") && !hallObj.isNull("hallHasDesign") && hallObj.getInt("hallHasDesign") == 1) {
                    isDesignHall = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (isDesignHall) {
            openSeatSelector(eventId, noOfPasses, memberIds);
        } else {

            // Without a member row at all, booking goes ahead.
            if (member != null) {
                Log.d(TAG, "Step 1:");
                if (member.getPartnershipExpireOn() != null) {
                    Log.d(TAG, "Step 2:");
                    Log.d(TAG, "dd::" + member.getPartnershipExpireOn());
                    // A member expiry that is present but empty skips both comparisons and leaves
                    // show false, so the upgrade popup appears.
                    if (!(member.getPartnershipExpireOn().equals(""))) {
                        // When the event sets its own partnership cut-off, the member's expiry
                        // must fall strictly after it, and equal dates fail; a cut-off on the 10th
                        // and an expiry on the 12th of the same month give start below end, so
                        // show becomes true.
                        if (!(events.getPartnershipExpiryDate().equals(""))) {
                            Log.d(TAG, "Step 3:");
                            Log.d(TAG, "PEXDate:" + events.getPartnershipExpiryDate());
                            try {
                                String PEXDate = events.getPartnershipExpiryDate();
                                String EXPDate = member.getPartnershipExpireOn();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd");
                                Date d = sdf.parse(PEXDate);
                                // Dividing by 1000 turns milliseconds into seconds; the comparison
                                // gives the same result either way.
                                long startTimestamp = d.getTime() / 1000;
                                Date dd = sdf.parse(EXPDate);
                                long endTimestamp = dd.getTime() / 1000;

                                Log.d(TAG, "memberEndTimeStamp => " + endTimestamp);
                                Log.d(TAG, "endTimestamp => " + startTimestamp);
                                if (startTimestamp < endTimestamp) {
                                    show = true;
                                    Log.d(TAG, "show1:" + show);
                                } else {
                                    show = false;
                                    Log.d(TAG, "show2:" + show);
                                }
                            } catch (ParseException e) {
                                show = true;
                                e.printStackTrace();
                            }
                        } else {
                            // Without an event cut-off the member's expiry is compared with today:
                            // an expiry before today blocks booking unless the event is open to
                            // all (availableFor 0). An exception here leaves show false.
                            Log.d(TAG, "Step 4:");
                            Log.d(TAG, "dd::" + member.getPartnershipExpireOn());
                            String endDate = member.getPartnershipExpireOn();
                            Log.d(TAG, "End Date => " + endDate);
                            try {
                                AgeCalculation age = new AgeCalculation();
                                String startDate = age.getCurrentDate();
                                // Today's date string arrives in dd:MM:yyyy form, unlike the
                                // yyyy-M-dd expiry value.
                                SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yyyy");
                                Date d = sdf.parse(startDate);
                                long startTimestamp = d.getTime() / 1000;
                                SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-M-dd");
                                Date d_end = sdfs.parse(endDate);
                                long endTimestamp = d_end.getTime() / 1000;
                                Log.d(TAG, "currentDate => " + startTimestamp);
                                Log.d(TAG, "endTimestamp => " + endTimestamp);
                                if (endTimestamp < startTimestamp && events.getAvailableFor() != 0) {

                                    show = false;
                                } else {
                                    show = true;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                        Log.d(TAG, "show3:" + show);
                    } else {
                        Log.d(TAG, "show4:" + show);
                    }

                } else {

                    Log.d(TAG, "show5:" + true);
                    // A member with no expiry value at all may book only events open to all.
                    if (events.getAvailableFor() == 0) {
                        show = true;
                    }


                }
            } else {
                show = true;
            }

            Log.d(TAG, "show6:" + show);

            // A blocked booking shows the partnership popup, with its header in the theme colour,
            // instead of reserving.
            if (!show) {

                final LayoutInflater li;
                li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") final View view_inflate = li.inflate(R.layout.donate_popup, null);
                RelativeLayout popup_header = (RelativeLayout) view_inflate.findViewById(R.id.donation_popup_header);
                popup_header.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                final TextView tv_reqAmount = (TextView) view_inflate.findViewById(R.id.donation_info);
                final String reqAmount = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                tv_reqAmount.setText(getString(R.string.content_dialog_become_partner));
                // Donate opens AddDonation with no extras; Later only dismisses.
                final AlertDialog upgradeDialog = new AlertDialog.Builder(this)
                        .setView(view_inflate)
                        .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent(EventDetails.this, AddDonation.class);
                                startActivity(intent);
                            }
                        })
                        .setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(true)
                        .create();

                // Button colours are set in the show listener because AlertDialog creates its
                // buttons only when shown, and getButton returns null before that.
                upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface arg0) {
                        upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                        upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(android.R.color.black));
                    }
                });
                upgradeDialog.show();
            } else {
                addPass(noOfPasses, memberIds);
            }
        }
    }

    /**
     * Posts the reservation to multiplePass/create and reports the outcome. The call is
     * asynchronous and OkHttp calls back on a background thread, so each UI change is wrapped in
     * runOnUiThread, and every path inside the callback dismisses the progress dialog.
     */
    private void addPass(final int noOfPasses, String memberIds) {
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(EventDetails.this);
        if (networkConnectivity.isNetworkAvailable()) {
            // The indeterminate progress dialog is not cancelable, so the user cannot dismiss it
            // while the request is in flight.
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(new android.view.ContextThemeWrapper(EventDetails.this, R.style.AppTheme));
            builder.content(getString(R.string.reserving_pass_message));
            builder.progress(true, 0);
            builder.cancelable(false);
            builder.progressIndeterminateStyle(true);
            final MaterialDialog dialog = builder.show();
            try {
                JSONObject jsonObject = new JSONObject();
                // receiptMemberId is always the logged-in member, while memberId carries the "|"
                // joined list of everyone the passes are for, which may include that member.
                jsonObject.put("receiptMemberId", memberId);
                jsonObject.put("memberId", memberIds);
                jsonObject.put("eventId", eventId);
                Log.d(TAG, gson.toJson(jsonObject));
                Call call = dbHelper.formSubmit(EventDetails.this, "multiplePass/create", jsonObject, "POST");
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                Toast.makeText(EventDetails.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();

                            }
                        });
                    }


                    @Override
                    public void onResponse(Call call, final Response response) {
                        boolean onDonation = false;
                        String amountInINR = "";
                        String amountInUSD = "";
                        int component = 0;
                        int componentId = 0;
                        int tempEventId = 0;
                        String connectedPassIds = "";
                        try {
                            // The body can be read only once; it is read into a string and closed
                            // before parsing.
                            final String json = response.body().string();
                            response.body().close();
                            Log.d(TAG, json);
                            final JSONObject jsonResponse = new JSONObject(json);
                            // matches treats its argument as a regex over the whole string, so
                            // only an exact "success" passes.
                            if (jsonResponse.getString("status").matches("success")) {
                                JSONObject data = jsonResponse.getJSONObject("data");
                                try {
                                    // Fields are read in order, so a failure partway keeps the
                                    // values read so far; if paymentPending itself is missing,
                                    // onDonation stays false and the plain success toast appears.
                                    if (data.getInt("paymentPending") == 1) {
                                        onDonation = true;
                                        amountInINR = data.getString("amountInINR");
                                        amountInUSD = data.getString("amountInUSD");
                                        component = data.getInt("component");
                                        componentId = data.getInt("componentId");
                                        tempEventId = data.getInt("eventId");
                                        connectedPassIds = data.getString("passes");
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                // Copied into final locals so the UI runnable can capture them.
                                final boolean finalOnDonation = onDonation;
                                final String finalAmountInINR = amountInINR;
                                final String finalAmountInUSD = amountInUSD;
                                final int finalComponent = component;
                                final int finalComponentId = componentId;
                                final int finalTempEventId = tempEventId;
                                final String finalConnectedPassIds = connectedPassIds;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            dialog.dismiss();
                                            // A pending payment sends the member to AddDonation
                                            // with the server's amounts, component details and
                                            // linked pass ids, plus blockAmountUpdate 1.
                                            if (finalOnDonation) {
                                                Intent intent = new Intent(EventDetails.this, AddDonation.class);
                                                intent.putExtra("memberId", memberId);
                                                intent.putExtra("blockAmountUpdate", 1);
                                                intent.putExtra("amountInINR", finalAmountInINR);
                                                intent.putExtra("amountInUSD", finalAmountInUSD);
                                                intent.putExtra("component", finalComponent);
                                                intent.putExtra("componentId", finalComponentId);
                                                intent.putExtra("tempEventId", finalTempEventId);
                                                intent.putExtra("connectedPassIds", finalConnectedPassIds);
                                                startActivity(intent);
                                            } else {
                                                Toast.makeText(EventDetails.this, getString(R.string.toast_message_pass_added_successfully), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            dialog.dismiss();
                                            // The server's errors field is shown as returned; if
                                            // it is missing the JSONException is only logged.
                                            CommonHelper.showError(EventDetails.this, jsonResponse.getString("errors"));

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                        } catch (Exception e) {
                            // Any read or JSON failure, including a missing status field, is
                            // reported as a connectivity problem.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    CommonHelper.showError(EventDetails.this, getString(R.string.message_check_internet_connection));
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });

            } catch (Exception e) {
                // A failure while building or enqueuing the request closes the progress dialog and
                // only logs the exception.
                dialog.dismiss();
                e.printStackTrace();
            }
        } else {
            Toast.makeText(EventDetails.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Draws the current event into the views. Sections reset their views to hidden before deciding
     * and reattach click listeners, so repeated calls after each sync redraw from the latest row.
     */
    private void setData() {
        name.setText(events.getName());
        descriptionLabel.setVisibility(View.GONE);
        description.setVisibility(View.GONE);
        if (events.getDescription() != null && !events.getDescription().trim().equals("")) {
            descriptionLabel.setVisibility(View.VISIBLE);
            description.setVisibility(View.VISIBLE);
            description.setText(events.getDescription());
        }
        // Shows the number followed by a space, for example a count of 3 gives "3 "; zero or less
        // hides the label.
        if (events.getEventCount() > 0) {
            eventCount.setVisibility(View.VISIBLE);
            if (events.getEventCount() == 1) {
                eventCount.setText("1 ");
            } else {
                eventCount.setText(events.getEventCount() + " ");
            }
        } else {
            eventCount.setVisibility(View.GONE);
        }
        // The meeting button stays hidden unless a non-empty link exists; a null link throws, is
        // caught and leaves it hidden.
        joinMeeting.setVisibility(View.GONE);
        try {
            if (!events.getMeetingLink().equals("")) {
                joinMeeting.setVisibility(View.VISIBLE);
                joinMeeting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Verified-only events stop unverified members with the error popup;
                        // everyone else continues to the family selector.
                        if (events.getAvailableFor() == 2 && member.getProfileVerified() == 0) {
                            showErrorMessage();
                        } else {
                            openFamilyMemberSelector();
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Log.d(TAG, "STEP 0");
        // Event type "2" lists weekdays, any other non-empty type shows one formatted date, and an
        // empty or null type leaves both date views as they were.
        if (events.getEventType() != null && !events.getEventType().equals("")) {
            Log.d(TAG, "STEP 1");
            if (events.getEventType().equals("2")) {
                Log.d(TAG, "STEP 2");
                StringBuffer sb = new StringBuffer();
                String[] perDays = events.getEventValue().split("|");
                for (int i = 0; i < perDays.length; i++) {
                    int day = 0;
                    // Codes 1 to 7 map to Sunday through Saturday; an unknown code leaves day at
                    // 0, which matches no case and appends nothing.
                    switch (perDays[i]) {
                        case "1":
                            day = Calendar.SUNDAY;
                            break;
                        case "2":
                            day = Calendar.MONDAY;
                            break;
                        case "3":
                            day = Calendar.TUESDAY;
                            break;
                        case "4":
                            day = Calendar.WEDNESDAY;
                            break;
                        case "5":
                            day = Calendar.THURSDAY;
                            break;
                        case "6":
                            day = Calendar.FRIDAY;
                            break;
                        case "7":
                            day = Calendar.SATURDAY;
                            break;
                    }
                    switch (day) {
                        case Calendar.SUNDAY:
                            sb.append("Sunday");
                            // A comma follows each entry except the one in the last position, so
                            // codes 2 then 4 produce "Monday, Wednesday".
                            if (i < (perDays.length - 1)) {
                                sb.append(", ");
                            }
                            break;
                        case Calendar.MONDAY:
                            sb.append("Monday");
                            if (i < (perDays.length - 1)) {
                                sb.append(", ");
                            }
                            break;
                        case Calendar.TUESDAY:
                            sb.append("Tuesday");
                            if (i < (perDays.length - 1)) {
                                sb.append(", ");
                            }
                            break;
                        case Calendar.WEDNESDAY:
                            sb.append("Wednesday");
                            if (i < (perDays.length - 1)) {
                                sb.append(", ");
                            }
                            break;
                        case Calendar.THURSDAY:
                            sb.append("Thursday");
                            if (i < (perDays.length - 1)) {
                                sb.append(", ");
                            }
                            break;
                        case Calendar.FRIDAY:
                            sb.append("Friday");
                            if (i < (perDays.length - 1)) {
                                sb.append(", ");
                            }
                            break;
                        case Calendar.SATURDAY:
                            sb.append("Saturday");
                            if (i < (perDays.length - 1)) {
                                sb.append(", ");
                            }
                            break;
                    }
                }
                Log.d(TAG, "STEP 4 => " + sb);
                eventDate.setVisibility(View.GONE);
                eventDay.setVisibility(View.VISIBLE);
                eventDay.setText(sb);
            } else {
                eventDay.setVisibility(View.GONE);
                eventDate.setVisibility(View.VISIBLE);
                String abc = events.getEventValue();
                Log.d(TAG, "abc::" + abc);
                try {
                    // If formatting fails the raw stored value is shown instead.
                    abc = CommonHelper.formatDateWithDay(abc);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                eventDate.setText(abc);
            }
        }
        eventGroupName.setVisibility(View.GONE);
        if (events.getEventGroupId() > 0) {
            try {
                // The group name comes from the eventGroupDetails JSON and is shown only when
                // present, non-null and non-empty.
                JSONObject object = gson.fromJson(events.getEventGroupDetails(), JSONObject.class);
                if (object != null && object.has("name") && !object.isNull("name") && !object.getString("name").equals("")) {
                    eventGroupName.setText(object.getString("name"));
                    eventGroupName.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Terms and translation start hidden on every redraw and reappear only when the event has
        // text for them.
        termsHeaderContainer.setVisibility(View.GONE);
        termsAndCondition.setVisibility(View.GONE);
        translationContainer.setVisibility(View.GONE);
        if (events.getTranslation() != null && !events.getTranslation().equals("")) {
            translationContainer.setVisibility(View.VISIBLE);
            translation.setText(events.getTranslation());
        }
        if (events.getTerms() != null && !events.getTerms().equals("")) {
            termsHeaderContainer.setVisibility(View.VISIBLE);
            termsAndCondition.setText(events.getTerms());
            // Terms start collapsed; the header toggles the text and swaps between the plus and
            // minus icons.
            termsHeaderContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (termsAndCondition.getVisibility() == View.VISIBLE) {
                        termsAndCondition.setVisibility(View.GONE);
                        expandTerms.setImageResource(R.drawable.ic_add_black_24dp_1);
                    } else {
                        termsAndCondition.setVisibility(View.VISIBLE);
                        expandTerms.setImageResource(R.drawable.ic_remove_black_24dp);
                    }
                }
            });
        }
        // An empty address or the placeholder "Select Location" hides the address, and the
        // container click is then not wired in this call.
        if (events.getLocationAdress().equals("") || events.getLocationAdress().equals("Select Location")) {
            location.setVisibility(View.GONE);
        } else {
            location.setText(events.getLocationAdress());
            locationContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // geo:0,0 with a q parameter asks the maps app to search for the name and
                        // address text; the intent is limited to that package, and if it is
                        // missing the thrown exception is caught.
                        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(events.getLocationName() + ", " + events.getLocationAdress()));
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                        mapIntent.setPackage("com.google.android.apps.maps");
                        startActivity(mapIntent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
        // Only single-date events (type "1") offer adding to the device calendar.
        if ("1".equals(events.getEventType())) {
            openCalendar.setVisibility(View.VISIBLE);
            addToCalendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = events.getName();
                    String description = events.getDescription();
                    try {
                        String inputPattern = "yyyy-MM-dd";
                        String eventDate_abc = events.getEventValue();
                        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                        Date date = null;
                        try {
                            // A parse failure leaves date null, and setTime then throws into the
                            // outer catch, so the tap does nothing.
                            date = inputFormat.parse(eventDate_abc);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar myCal = Calendar.getInstance();
                        myCal.setTime(date);
                        // Calendar.MONTH is zero-based and Calendar.set expects the same, so the
                        // month passes through unchanged.
                        int mYear = myCal.get(Calendar.YEAR);
                        int mMonth = myCal.get(Calendar.MONTH);
                        int mDay = myCal.get(Calendar.DATE);
                        int sHour = CommonHelper.formatOnlyTime24Hr(events.getEventStartTime());
                        int sMonth = CommonHelper.formatOnlyTime24Min(events.getEventStartTime());
                        int eHour = CommonHelper.formatOnlyTime24Hr(events.getEventEndTime());
                        int eMonth = CommonHelper.formatOnlyTime24Min(events.getEventEndTime());
                        // Both instants fall on the event day; the start and end hours and minutes
                        // come from CommonHelper's 24-hour helpers.
                        Calendar beginTime = Calendar.getInstance();
                        beginTime.set(mYear, mMonth, mDay, sHour, sMonth);
                        Calendar endTime = Calendar.getInstance();
                        endTime.set(mYear, mMonth, mDay, eHour, eMonth);
                        // ACTION_INSERT opens the calendar app's new-event screen with these
                        // values filled in; nothing is saved until the user confirms there.
                        Intent intent = new Intent(Intent.ACTION_INSERT)
                                .setData(CalendarContract.Events.CONTENT_URI)
                                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
                                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
                                .putExtra(CalendarContract.Events.TITLE, title)
                                .putExtra(CalendarContract.Events.EVENT_LOCATION, events.getLocationName() + ", " + events.getLocationAdress())
                                .putExtra(CalendarContract.Events.DESCRIPTION, description);

                        startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }


        String startTime = CommonHelper.formatOnlyTime(events.getEventStartTime());
        String endTime = CommonHelper.formatOnlyTime(events.getEventEndTime());
        // Both times go through the same CommonHelper formatter and are joined with " to ".
        eventTime.setText(startTime + " to " + endTime);
        try {
            String imageURL = "";
            boolean isLocalImage = false;
            if (events.getImageUrl() != null && !events.getImageUrl().equals("")) {
                imageURL = events.getImageUrl();
            }
            if (events.getLocalImageUrl() != null && !events.getLocalImageUrl().equals("")) {
                String newImageUrl = events.getLocalImageUrl().replace("file://", "");
                File file = new File(newImageUrl);
                if (file.exists()) {
                    isLocalImage = true;
                    imageURL = newImageUrl;
                }
            }

            Log.d(TAG + ":PHOTO", imageURL);
            RequestOptions myOptions = new RequestOptions();
            myOptions.placeholder(R.drawable.daily_prayers);
            myOptions.apply(RequestOptions.fitCenterTransform());
            myOptions.error(R.drawable.daily_prayers);
            // The placeholder and error drawables are applied only to the fallback default image.
            if (!imageURL.equals("")) {
                if (isLocalImage) {
                    File file = new File(imageURL);
                    Glide.with(this).load(file).into(eventImage);
                } else {
                    Glide.with(this).load(imageURL).into(eventImage);
                }
            } else {
                Glide.with(this).setDefaultRequestOptions(myOptions).load("https://static.example/assets/dailyPrayers.jpg").into(eventImage);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // The book button is hidden at the start of every redraw; only the pass branch below
            // brings it back.
            bookMyPass.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Log.d(TAG, "event data==>" + events.getAvailableFor());
        String def = "";
        // For example, availableFor 1 with passRequired 1 reads "Partners Only. Pass Required.";
        // any value other than 1 or 2 counts as open to all.
        if (events.getAvailableFor() == 1) {
            def += "Partners Only.";
        } else if (events.getAvailableFor() == 2) {
            def += "Verified Users.";
        } else {
            def += "Open to All.";
        }
        if (events.getPassRequired() == 1) {
            def += " Pass Required.";
        } else {
            def += " Pass Not Required.";
        }
        if (!def.equals("")) {
            ticketContainer.setVisibility(View.VISIBLE);
            ticketDescription.setText(def);
        } else {
            ticketContainer.setVisibility(View.GONE);
        }
        if (events != null) {
            Log.d(TAG + "TEST", gson.toJson(events));
            // Pass buttons appear only for single-date events that require a pass and take place
            // in a hall (hallId above 0).
            if ("1".equals(events.getEventType())) {
                if (events.getPassRequired() == 1) {
                    if (events.getHallId() > 0) {
                        long eventDates = 0;
                        try {
                            // eventDates stays 0 when this conversion fails, and the check below
                            // then leaves the pass buttons untouched.
                            eventDates = CommonHelper.getTimestampForEventsUpdated(events.getEventValue());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        AgeCalculation age = new AgeCalculation();
                        // Today's date with 00:00:00 appended is parsed as midnight today and
                        // turned into seconds, so events dated today or later qualify and past
                        // ones do not.
                        String currentDate = age.getCurrentDate() + " 00:00:00";
                        long timestampDate = 0;
                        try {
                            SimpleDateFormat formatterDate = new SimpleDateFormat("d:M:yyyy h:m:s");
                            if (!currentDate.equals("")) {
                                Date dateDate = formatterDate.parse(currentDate);
                                timestampDate = dateDate.getTime() / 1000;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (timestampDate > 0 && eventDates > 0) {
                            if (eventDates >= timestampDate) {
                                // An already bought pass turns the action into viewing passes;
                                // otherwise booking is offered.
                                if (Database.isPassBought(eventId, memberId)) {
                                    viewMyPass.setVisibility(View.VISIBLE);
                                    bookMyPass.setVisibility(View.GONE);
                                    viewMyPass.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // MyPassesNew opens with activeTab 1.
                                            Intent intent = new Intent(EventDetails.this, MyPassesNew.class);
                                            intent.putExtra("activeTab", 1);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    bookMyPass.setVisibility(View.VISIBLE);
                                    viewMyPass.setVisibility(View.GONE);
                                    bookMyPass.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Same verified-only gate as the meeting button,
                                            // placed before the pass selector opens.
                                            if (events.getAvailableFor() == 2 && member.getProfileVerified() == 0) {
                                                showErrorMessage();
                                            } else {
                                                openPassSelector();
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Popup telling an unverified member that the event is for verified members only; it cannot be
     * cancelled by tapping outside. Apply opens MyInformation with open 4, Close dismisses, and
     * both the meeting button and the book button call it.
     */
    public void showErrorMessage() {
        final LayoutInflater li;
        li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") final View view_inflate = li.inflate(R.layout.profile_verified_error_message_popup, null);
        TextView tv_reqAmount = (TextView) view_inflate.findViewById(R.id.donation_info);
        tv_reqAmount.setText("This Event is only for Verified Members. Please click Apply to upload documents to get your Account Verified.");
        final AlertDialog upgradeDialog = new AlertDialog.Builder(this)
                .setView(view_inflate)
                .setPositiveButton("Apply", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(EventDetails.this, MyInformation.class);
                        intent.putExtra("open", 4);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .create();

        // Button colours are applied once the dialog shows, because its buttons exist only from
        // then on.
        upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface arg0) {
                upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                upgradeDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(android.R.color.black));
            }
        });
        upgradeDialog.show();
    }

}
