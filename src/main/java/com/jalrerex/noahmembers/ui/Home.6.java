package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import com.crashlytics.android.Crashlytics;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ExpandableListAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramCategoryAdapter;
import com.jalrerex.noahmembers.adapters.NoahTubeCategoriesAdapter;
import com.jalrerex.noahmembers.adapters.SocialDataAdapter;
import com.jalrerex.noahmembers.adapters.VideosAdapter;
import com.jalrerex.noahmembers.adapters.VideosAllAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ExpandableHeightGridView;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.libs.NoticeView;
import com.jalrerex.noahmembers.libs.SwipelessViewPager;
import com.jalrerex.noahmembers.models.EBooks;
import com.jalrerex.noahmembers.models.ThreadMessage;
import com.jalrerex.noahmembers.models.ThreadModel;
import com.jalrerex.noahmembers.utils.NoahgramPollViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import e.a.a.b;
import e.a.a.f_2;

import io.fabric.sdk.android.Fabric;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The main screen. It hosts the tabbed pager, the drawer and the bottom bar, routes notification
 * payloads and web links to detail screens, and receives callbacks from the adapters and fragments
 * it lists.
 */
public class Home extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, TextToSpeech.OnInitListener,
        SocialDataAdapter.OnCallBack, FragmentHome.OnFragmentInteractionListener,
        FragmentNoahGram.OnFragmentInteractionListener, NoahGramAdapter.OnCallBack, ExpandableListAdapter.OnCallBack, VideosAdapter.OnCallBack,
        VideosAllAdapter.OnCallBack, NoahTubeHome.OnFragmentInteractionListener, NoahTubeBrowse.OnFragmentInteractionListener,
        NoahTubeSearch.OnFragmentInteractionListener, NoahTubeCategoriesAdapter.OnCallBack, NoahGramCategoryAdapter.OnCallBack, NoahgramPollViewHolder.OnCallBack
{
    private static final String TAG = Home.class.getSimpleName();
    Locale mylocale;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    View navigationDrawerLayout;
    RelativeLayout headerBackground;
    TextView memberName, versionCode;
    ImageView verifiedBadge, profileImageView;
    ExpandableHeightGridView gridView;
    SwipelessViewPager vpPages;
    TabLayout tblPages;
    BottomNavigationView bottomNavigationView;
    EditText searchBar;
    List<String> backStack = new ArrayList<>();
    SharedPreferences sharedPreferences, devSharedPreferences;
    TextView filterValues, toolbarTitle;
    RelativeLayout filterValuesContainer;
    SharedPreferences.Editor editor;
    String string = null;
    ZDBHelper dbHelper = new ZDBHelper();
    TextView memberNumber;
    String Language = "";
    TextToSpeech tts, ttsAnniversary;
    /**
     * Pending targets read from the launch intent. They are used once by the chain that opens a
     * screen after sign-in is checked.
     */
    int threadId = 0, bookId = 0;
    int componentId = 0, component = 0, noahGramPostId = 0, taskId = 0, prayerId = 0, eventId = 0;
    NoticeView noticeView;
    private MenuItem itemFilter, itemNotificationFilter;
    Gson gson = new Gson();
    boolean isLoggedIn = false;
    @SuppressLint({"ResourceAsColor", "WrongThread"})
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is set up first so that failures in the rest of onCreate are reported.
        Fabric.with(this, new Crashlytics()); // crash report

        sharedPreferences = getSharedPreferences("USER_PREFERENCES", MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences("DEV_PREFERENCES", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        int language = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);
        Database.initiate(Home.this);

        Log.d(TAG, ":URL onCreate"+language);


        // CONTENT_LANGUAGE maps 1 to en, 2 to hi, 3 to mr, 4 to te and 5 to ml, and anything else,
        // including a missing value, to en. Both the activity and base-context resources are
        // updated so strings load in that language.
        if(language == 1){
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            mylocale = locale;
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration conf = resources.getConfiguration();
            conf.locale = mylocale;
            resources.updateConfiguration(conf, dm);
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        } else if(language == 2){
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            mylocale = locale;
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration conf = resources.getConfiguration();
            conf.locale = mylocale;
            resources.updateConfiguration(conf, dm);
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        } else if(language == 3){
            Locale locale = new Locale("mr");
            Locale.setDefault(locale);
            mylocale = locale;
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration conf = resources.getConfiguration();
            conf.locale = mylocale;
            resources.updateConfiguration(conf, dm);
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        }else if(language == 4){
            Locale locale = new Locale("te");
            Locale.setDefault(locale);
            mylocale = locale;
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration conf = resources.getConfiguration();
            conf.locale = mylocale;
            resources.updateConfiguration(conf, dm);
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        }else if(language == 5){
            Locale locale = new Locale("ml");
            Locale.setDefault(locale);
            mylocale = locale;
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration conf = resources.getConfiguration();
            conf.locale = mylocale;
            resources.updateConfiguration(conf, dm);
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        }else{
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            mylocale = locale;
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration conf = resources.getConfiguration();
            conf.locale = mylocale;
            resources.updateConfiguration(conf, dm);
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        }

        // The "lang" string is separate from the CONTENT_LANGUAGE int used above, and here it is
        // only logged.
        Language  = sharedPreferences.getString("lang", "");
        Log.d(TAG, "language==>onCreate:"+Language);

        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_home);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        appBarLayout = findViewById(R.id.appbar);
        toolbar.setTitle("");
        toolbarTitle = findViewById(R.id.toolbar_title);
        noticeView = findViewById(R.id.notice_view);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // searchBar is assigned only when a user is signed in, so the catch covers opening
                // the drawer while it is still null.
                try {
                    searchBar.requestFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        boolean openInbox = false;
        try {
            Log.d(TAG + ":NEWN", "STEP 1");
            Intent intent = getIntent();
            // finish() does not return from onCreate; the rest of this method still runs for this
            // pass before the activity closes.
            if (getIntent().getBooleanExtra("EXIT", false)) {
                finish();
            }
            String str = "";
            // When the launch intent has no extras, getExtras() returns null and this line throws,
            // so the whole notification block is skipped through the outer catch and no pending
            // target is set.
            if (intent.getExtras().containsKey("open")) {
                Log.d(TAG + ":NEWN", "STEP 1.1");
                str = intent.getExtras().getString("open");
            }

            JsonObject oData = new JsonObject();
            if (intent.getExtras().containsKey("notification_data")) {
                Log.d(TAG + ":NEWN", "STEP 1.2");
                Log.d(TAG + ":NEWN", "ODATA"+intent.getExtras().getString("notification_data"));

                try {
                    oData = gson.fromJson(intent.getExtras().getString("notification_data"), JsonObject.class);
                    // A "notification_data" extra wraps the payload under a "data" member. If the
                    // wrapper parses but has no "data" member, the exception leaves oData holding
                    // the outer object, so its top-level keys are read instead.
                    oData = oData.get("data").getAsJsonObject();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (intent.getExtras().containsKey("data")) {
                Log.d(TAG + ":NEWN", "STEP 1.3");
                Log.d(TAG + ":NEWN", "NODATA"+intent.getExtras().getString("data"));

                try {
                    oData = gson.fromJson(intent.getExtras().getString("data"), JsonObject.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            JsonObject object = new JsonObject();
            // id of the clicked notification and the chat payloads it may carry
            int notificationId = 0;
            String messageString = null;
            String threadString = null;
            if (oData.size() > 0) {
                Log.d(TAG + ":NEWN", "STEP 1.4");
                Log.d(TAG + ":NEWN", gson.toJson(oData));

                if(oData.has("open") && !oData.get("open").isJsonNull()) {
                    Log.d(TAG + ":NEWN", oData.get("open").getAsString());

                    try{
                        if(oData.get("open").getAsString().equals("receipts") && oData.has("notification") && !oData.get("notification").isJsonNull()){
                            object = gson.fromJson(oData.get("notification").getAsString(), JsonObject.class);
                            if(object.has("ministryId") && object.has("id")){
                                int ministryId = object.get("ministryId").getAsInt();
                                int receiptId = object.get("id").getAsInt();
                                // The short code is taken from the MD5 of receiptId, ministryId
                                // and "noah" joined with no separator. For receiptId 42 and
                                // ministryId 7 the hashed text is "427noah".
                                String md5 = CommonHelper.md5(receiptId+""+ministryId+"noah");
                                Log.d(TAG + ":NEWN", "ministryId: "+ministryId);
                                Log.d(TAG + ":NEWN", "receiptId: "+receiptId);
                                Log.d(TAG + ":NEWN", "md5: "+md5);

                                // Keeps the last five characters of the hash. The resulting URL
                                // has the shape base + "r/42/7/" + those five characters, and the
                                // base is the local one only when IS_DEVELOPER is 1 in
                                // DEV_PREFERENCES.
                                String shortCode = md5.substring(md5.length() - 5);
                                String url = "";
                                if(devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1){
                                    url = (new StringBuilder()).append(getString(R.string.appWebUrlLocal)).append("r/")
                                            .append(receiptId).append("/").append(ministryId).append("/").append(shortCode).toString();


                                }else{
                                    url = (new StringBuilder()).append(getString(R.string.appWebUrl)).append("r/")
                                            .append(receiptId).append("/").append(ministryId).append("/").append(shortCode).toString();


                                }

                                Log.d(TAG + ":NEWN", "openDonationDetails: URL "+ url);
                                Intent mIntent = new Intent(this, ReceiptDetails.class);
                                mIntent.putExtra("receiptId", receiptId);
                                mIntent.putExtra("url", url);
                                startActivity(mIntent);
                            }
                        }else if(oData.get("open").getAsString().equals("prayerRequest") && oData.has("notification") && !oData.get("notification").isJsonNull() ){
                            JsonObject finalObject = gson.fromJson(oData.get("notification").getAsString(), JsonObject.class);
                            if(finalObject.has("id")){
                                int id = finalObject.get("id").getAsInt();
                                Log.d(TAG, "openNotification: "+id);
                                Intent intent1 = new Intent(this, PrayerRequestForBroadcast.class);
                                intent1.putExtra("id", id);
                                startActivity(intent1);
                            }
                        }else if(oData.get("open").getAsString().equals("interactive")) {
                            if(oData.has("notification") && !oData.get("notification").isJsonNull()){
                                object = gson.fromJson(oData.get("notification").getAsString(), JsonObject.class);
                                // str becomes "interactive" only when both componentId and
                                // component are present. A missing "id" leaves notificationId at
                                // 0, and bookId is optional, keeping its earlier value.
                                if(object.has("componentId") && object.has("component")){
                                    componentId = object.get("componentId").getAsInt();
                                    component = object.get("component").getAsInt();
                                    try {
                                        notificationId = object.get("id").getAsInt();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        notificationId = 0;
                                    }

                                    if(object.has("bookId")){
                                        bookId = object.get("bookId").getAsInt();
                                    }
                                    Log.d(TAG + ":NEWN", "STR => interactive || COMPONENT ID => "+componentId+" || COMPONENT => "+component+" || BOOK ID => "+bookId);

                                    str = "interactive";
                                }
                            }
                        }else if(oData.get("open").getAsString().equals("chat")) {
                            Log.d(TAG, "STEP 1");
                            str = "chat";
                            try {
                                messageString = oData.get("message").getAsString();
                                threadString = oData.get("thread").getAsString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if(oData.get("open").getAsString().equals("broadcast")) {
                            str = "broadcast";
                        }else if(oData.get("open").getAsString().equals("eventPass")) {
                            if(oData.has("notification") && !oData.get("notification").isJsonNull()){
                                object = gson.fromJson(oData.get("notification").getAsString(), JsonObject.class);
                                if(object.has("eventId")){
                                    Intent intent1 = new Intent(this, EventDetails.class);
                                    intent1.putExtra("id", object.get("eventId").getAsInt());
                                    Log.d(TAG, "onCreate: NOAH " + eventId);
                                    startActivity(intent1);

                                }
                            }

                        }



                    } catch (Exception e){
                        e.printStackTrace();
                        // Any failure while reading the payload resets notificationId to 0, but
                        // str and any component fields already set by then are kept.
                        notificationId = 0;
                    }



                }

            }

            // getIntExtra returns the default 0 when "noahGramId" was stored as a string. That
            // case is handled separately by the "noahgram" branch, which parses the string form.
            if (intent.hasExtra("noahGramId")) {
                Log.d(TAG + ":NEWN", "onCreate: noagramID " + intent.getIntExtra("noahGramId", 0));
                noahGramPostId = intent.getIntExtra("noahGramId", 0);
                Log.d(TAG + ":NEWN", "onCreate: NoahGram " + noahGramPostId);
            }

            Log.d(TAG + ":NEWN", "STR -> " + str);
            Log.d(TAG + ":NEWN", "sendNotification: STR -> " + str + " intent::" + intent.getIntExtra("componentId", 0));

            if (str.equals("inbox")) {
                Log.d(TAG, "STEP 2");
                openInbox = true;
            } else if (str.equals("task")) {
                if (intent.hasExtra("taskId")) {
                    taskId = intent.getIntExtra("taskId", 0);
                }
            } else if (str.equals("prayerRequest")) {
                if (intent.hasExtra("prayerId")) {
                    prayerId = intent.getIntExtra("prayerId", 0);
                }
            } else if (str.equals("noahgram")) {
                intent.getStringExtra("noahGramId");
                Log.d(TAG, "onCreate: noagram " + intent.getStringExtra("noahGramId"));
                // A missing or non-numeric string throws here, and the outer catch then skips
                // every later step of this block.
                noahGramPostId = Integer.parseInt(intent.getStringExtra("noahGramId"));

            } else if (str.equals("broadcast")) {
                Intent intent1 = new Intent(this, NotificationHome.class);
                startActivity(intent1);
            } else if(str.equals("chat")) {

                try {
                    // The intent's own "message" and "thread" extras are used only when the
                    // payload supplied neither, and only when both extras are present.
                    if ((messageString == null && threadString == null) && intent.hasExtra("message") && (intent.hasExtra("thread"))) {
                        messageString = intent.getExtras().getString("message");
                        threadString = intent.getExtras().getString("thread");
                    }

                    if (intent.hasExtra("threadId")) {
                        threadId = intent.getIntExtra("threadId", 0);
                    }
                    try {
                    if (messageString != null && !messageString.equals("")) {
                        JsonObject messageObject = gson.fromJson(messageString, JsonObject.class);
                        ThreadMessage threadMessage = new ThreadMessage();
                        threadMessage.setId(messageObject.get("id").getAsInt());
                        threadMessage.setMinistryId(messageObject.get("ministryId").getAsInt());
                        threadMessage.setThreadId(messageObject.get("threadId").getAsInt());
                        if (messageObject.has("appId") && !messageObject.get("appId").isJsonNull()) {
                            threadMessage.setAppId(messageObject.get("appId").getAsInt());
                        }
                        if (messageObject.has("sourceType") && !messageObject.get("sourceType").isJsonNull()) {
                            threadMessage.setSourceType(messageObject.get("sourceType").getAsInt());
                        }
                        if (messageObject.has("message") && !messageObject.get("message").isJsonNull() && !messageObject.get("message").getAsString().equals("")) {
                            threadMessage.setMessage(messageObject.get("message").getAsString());
                        }
                        if (messageObject.has("isFromMinistry") && !messageObject.get("isFromMinistry").isJsonNull()) {
                            threadMessage.setIsFromMinistry(messageObject.get("isFromMinistry").getAsInt());
                        }if (messageObject.has("replyTo") && !messageObject.get("replyTo").isJsonNull()) {
                            threadMessage.setReplyTo(messageObject.get("replyTo").getAsInt());
                        }
                        if (messageObject.has("creator") && !messageObject.get("creator").isJsonNull()) {
                            threadMessage.setCreator(messageObject.get("creator").getAsInt());
                        }
                        if (messageObject.has("created") && !messageObject.get("created").isJsonNull() && !messageObject.get("created").getAsString().equals("")) {
                            threadMessage.setCreated(messageObject.get("created").getAsString());
                        }
                        if (messageObject.has("archived") && !messageObject.get("archived").isJsonNull()) {
                            threadMessage.setArchived(messageObject.get("archived").getAsInt());
                        }
                        if (messageObject.has("archivedOn") && !messageObject.get("archivedOn").isJsonNull() && !messageObject.get("archivedOn").getAsString().equals("")) {
                            threadMessage.setArchivedOn(messageObject.get("archivedOn").getAsString());
                        }
                        if (messageObject.has("sourceTypeText") && !messageObject.get("sourceTypeText").isJsonNull() && !messageObject.get("sourceTypeText").getAsString().equals("")) {
                            threadMessage.setSourceTypeText(messageObject.get("sourceTypeText").getAsString());
                        }

                        threadMessage.setIsInQueue(0);
                        threadMessage.setFailedCount(0);
                        // Messages are matched by server id. A positive local id updates the
                        // stored row, while anything else inserts a new row and keeps the returned
                        // row id, narrowed to int, as the local id.
                        int localId = Database.getLocalMessageId(messageObject.get("id").getAsInt());
                        if (localId > 0) {
                            threadMessage.setLocalId(localId);
                            Database.updateThreadMessage(threadMessage);
                        } else {
                            long temp = Database.addThreadMessage(threadMessage);
                            threadMessage.setLocalId((int) temp);
                        }
                    }
                    if(threadString != null && !threadString.equals("")) {
                        JsonObject object1 = gson.fromJson(threadString, JsonObject.class);
                        ThreadModel thread = new ThreadModel();
                        Log.d(TAG, gson.toJson(object1));
                        thread.setId(object1.get("id").getAsInt());
                        // The thread payload's id replaces any "threadId" extra read above. It is
                        // set before the optional connected-users step, so the conversation still
                        // opens even if that step fails.
                        threadId = object1.get("id").getAsInt();
                        thread.setMinistryId(object1.get("ministryId").getAsInt());
                        thread.setUsers(object1.get("users").getAsString());
                        if (object1.has("lastMessage") && !object1.get("lastMessage").isJsonNull() && !object1.get("lastMessage").getAsString().equals("")) {
                            thread.setLastMessage(object1.get("lastMessage").getAsString());
                        }
                        if (object1.has("lastMessageUserId") && !object1.get("lastMessageUserId").isJsonNull()) {
                            thread.setLastMessageUserId(object1.get("lastMessageUserId").getAsInt());
                        }
                        if (object1.has("creator") && !object1.get("creator").isJsonNull()) {
                            thread.setCreator(object1.get("creator").getAsInt());
                        }
                        if (object1.has("name") && !object1.get("name").isJsonNull() && !object1.get("name").getAsString().equals("")) {
                            thread.setName(object1.get("name").getAsString());
                        }
                        if (object1.has("isOpen") && !object1.get("isOpen").isJsonNull()) {
                            thread.setIsOpen(object1.get("isOpen").getAsInt());
                        }
                        if (object1.has("created") && !object1.get("created").isJsonNull() && !object1.get("created").getAsString().equals("")) {
                            thread.setCreated(object1.get("created").getAsString());
                        }
                        if (object1.has("updated") && !object1.get("updated").isJsonNull() && !object1.get("updated").getAsString().equals("")) {
                            thread.setUpdated(object1.get("updated").getAsString());
                        }
                        if (object1.has("archived") && !object1.get("archived").isJsonNull()) {
                            thread.setArchived(object1.get("archived").getAsInt());
                        }
                        if (object1.has("archivedOn") && !object1.get("archivedOn").isJsonNull() && !object1.get("archivedOn").getAsString().equals("")) {
                            thread.setArchivedOn(object1.get("archivedOn").getAsString());
                        }
                        try {
                            // The thread is stored only when "connectedUserInfo" is a JSON array.
                            // Otherwise the exception skips the save while threadId stays set.
                            JsonArray jsonArray = object1.get("connectedUserInfo").getAsJsonArray();
                            String usersString = gson.toJson(jsonArray, JsonArray.class);
                            Log.d(TAG, "USERS");
                            Log.d(TAG, usersString);


                            thread.setConnectedUsers(usersString);
                            List<ThreadModel> threadsList = new ArrayList<>();
                            threadsList.add(thread);
                            Database.addThreadsList(threadsList);
                            threadId = object1.get("id").getAsInt();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    } catch (Exception e) {
                        // a malformed chat payload is skipped without logging
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (str.equals("eventId")) {
                intent.getStringExtra("eventId");
                Log.d(TAG, "onCreate: noagram " + intent.getStringExtra("eventId"));
                eventId = Integer.parseInt(intent.getStringExtra("eventId"));
            }else if(str.equals("interactive")) {
                try {
                    JSONObject object1;
                    object1 = new JSONObject();
                    try
                    {
                        Log.d(TAG + ":NEWN", "LOCATION PARAMETERS");
                        // The click is reported with notificationId, which is 0 when the payload
                        // carried no usable id.
                        object1.put("id", notificationId);


                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    Log.d(TAG + ":NEWN", gson.toJson(object1));
                    try {
                        // OkHttp runs these callbacks on a background thread, so anything touching
                        // views has to go through runOnUiThread.
                        dbHelper.formSubmit(Home.this, "member/notification/clicked", object1, "POST").enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Home.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                try {
                                    // The body can be read only once, so it is read into a string
                                    // before the stream is closed.
                                    String resStr = response.body().string();
                                    response.body().close();
                                    Log.d(TAG, resStr);
                                    String status = new JSONObject(resStr).getString("status");
                                    if (!status.matches("success")) {
                                        Home.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    Log.d(TAG, "sendNotification: openBox = "+ (new StringBuilder()).append(component).append(" ").append(componentId).append(" ").append(bookId).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            Intent intentMain = getIntent();
            if (intentMain != null) {
                // getData() is null for launches that are not links, so getPath() throws and this
                // whole routing block is skipped by the catch.
                Uri data = intentMain.getData();
                String queryURI = data.getPath(); //Example: /some/random/page/view
                Log.d(TAG + ":URL", queryURI);

                Set<String> parameters = data.getQueryParameterNames();
                Log.d(TAG + ":URL", gson.toJson(parameters));

                // Only the "/en/", "/hi/", "/mr/" and "/te/" segments are removed, and replace()
                // removes every occurrence, not just a leading one. For example,
                // "/en/news/12/good-news" becomes "news/12/good-news".
                if(queryURI.contains("/en/")){
                    queryURI = queryURI.replace("/en/", "");
                }
                if(queryURI.contains("/hi/")){
                    queryURI = queryURI.replace("/hi/", "");
                }
                if(queryURI.contains("/mr/")){
                    queryURI = queryURI.replace("/mr/", "");
                }
                if(queryURI.contains("/te/")){
                    queryURI = queryURI.replace("/te/", "");
                }

                Log.d(TAG + ":URL", "BEFORE: "+queryURI);
                // A path with no language segment still starts with "/": "/news/12" becomes
                // "news/12", so the first element of the split is the section name.
                if (queryURI.startsWith("/")) {
                    queryURI = queryURI.substring(1);
                }

                Log.d(TAG + ":URL", "AFTER: "+queryURI);

                String[] URI =  queryURI.split("/");
                Log.d(TAG + ":URLCheckkkk", gson.toJson(URI));

                // URI[0] picks the screen. URI[1] is the id for most sections, and the optional
                // URI[2] is a title slug whose hyphens become spaces. A missing or non-numeric id
                // throws, so Home simply continues as a normal launch. Each finish() still lets
                // the rest of onCreate run.
                switch(URI[0]) {
                    case "news":
                        Intent mIntent = new Intent(this, SocialDataDetails.class);
                        mIntent.putExtra("id", Integer.parseInt(URI[1]));
                        if(URI.length > 2){
                            mIntent.putExtra("title", URI[2].replace("-"," "));
                        }
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                        finish();
                        break;
                    case "daily-manna":
                        mIntent = new Intent(this, DailyMannaDetailsNew.class);
                        mIntent.putExtra("id", Integer.parseInt(URI[1]));
                        mIntent.putExtra("isFrom", 1);
                        if(URI.length > 2){
                            mIntent.putExtra("title", URI[2].replace("-"," "));
                        }
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                        finish();
                        break;
                    case "daily-prayers":
                        mIntent = new Intent(this, PrayersHome.class);
                        mIntent.putExtra("id", Integer.parseInt(URI[1]));
                        mIntent.putExtra("isFrom", 1);
                        if(URI.length > 2){
                            mIntent.putExtra("title", URI[2].replace("-"," "));
                        }
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                        finish();
                        break;
                    case "daily-confession":
                        mIntent = new Intent(this, DailyConfessionsHome.class);
                        mIntent.putExtra("id", Integer.parseInt(URI[1]));
                        mIntent.putExtra("isFrom", 1);
                        if(URI.length > 2){
                            mIntent.putExtra("title", URI[2].replace("-"," "));
                        }
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                        finish();
                        break;
                    case "dream-dictionary":
                        mIntent = new Intent(this, DictionaryDetails.class);
                        // This section takes the id from the fourth segment, so a path with fewer
                        // than four segments throws and falls back to the normal Home launch.
                        mIntent.putExtra("id", Integer.parseInt(URI[3]));
                        mIntent.putExtra("isFrom", 1);
                        if(URI.length > 2){
                            mIntent.putExtra("title", URI[2].replace("-"," "));
                        }
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                        finish();
                        break;
                    case "videos":
                        // Video links need at least four segments, with the id at index 3 and an
                        // optional title at index 4. Shorter paths open in Chrome instead.
                        if(URI.length > 3) {
                            mIntent = new Intent(this, NoahTubeDetailsActivity.class);
                            mIntent.putExtra("id", Integer.parseInt(URI[3]));
                            if (URI.length > 4) {
                                mIntent.putExtra("title", URI[4].replace("-", " "));
                            }
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(mIntent);
                            finish();
                        } else{
                            Log.d(TAG + ":URL", data.toString());
                            Intent inBrowser = new Intent(Intent.ACTION_VIEW);
                            inBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // setPackage pins the link to Chrome. If Chrome is not installed,
                            // startActivity throws, the catch swallows the error, and Home stays
                            // open.
                            inBrowser.setPackage("com.android.chrome");
                            inBrowser.setData(Uri.parse(data.toString()));
                            startActivity(inBrowser);
                            finish();
                        }
                        break;
                    case "bible-commentary":
                        // Needs at least seven segments. Index 1 is the Bible book id, 3 the entry
                        // id, 5 the start and 6 the end; indexes 2 and 4 are not read. For
                        // example, "bible-commentary/1/a/5/b/2/4" opens id 5 of book 1 for 2 to 4.
                        if(URI.length >= 7) {
                            mIntent = new Intent(this, BibleCommentaryHome.class);
                            mIntent.putExtra("id", Integer.parseInt(URI[3]));
                            mIntent.putExtra("bibleBookId", Integer.parseInt(URI[1]));
                            mIntent.putExtra("bookName", "");
                            mIntent.putExtra("start", Integer.parseInt(URI[5]));
                            mIntent.putExtra("end", Integer.parseInt(URI[6]));
                            mIntent.putExtra("isFrom", 1);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(mIntent);
                            finish();

                        } else{
                            Log.d(TAG + ":URL", data.toString());
                            Intent inBrowser = new Intent(Intent.ACTION_VIEW);
                            inBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            inBrowser.setPackage("com.android.chrome");
                            inBrowser.setData(Uri.parse(data.toString()));
                            startActivity(inBrowser);
                            finish();
                        }
                        break;
                    case "noahGramShare" :
                        Log.d(TAG + ":NGHARE", gson.toJson(URI));
                        Log.d(TAG + ":NGHARE", URI[1]);
                        // Unlike the other sections, the share and obituary links do not call
                        // finish(), so Home stays beneath the opened screen.
                        mIntent = new Intent(this, GramPostActivity.class);
                        mIntent.putExtra("postId", Integer.parseInt(URI[1]));
                        startActivity(mIntent);
                        break;
                    case "obituary" :
                        Log.d(TAG + ":NGHARE", gson.toJson(URI));
                        Log.d(TAG + ":NGHARE", URI[1]);
                        mIntent = new Intent(this, ObituaryDetails.class);
                        mIntent.putExtra("id", Integer.parseInt(URI[1]));
                        startActivity(mIntent);
                        break;
                    case "book" :
                        Log.d(TAG + ":EBKS", gson.toJson(URI));
                        Log.d(TAG + ":EBKS", URI[1]);
                        // A book missing from the local database opens the library with openBookId
                        // instead of the details screen, and the activity finishes either way.
                        EBooks eBooks = Database.getBookData(Integer.parseInt(URI[1]));
                        if(eBooks != null) {
                            eBooks.getMinAmountUSD();
                            String minAmt1 = eBooks.getMinDonationAmt();
                            mIntent = new Intent(this, BookDetails.class);
                            mIntent.putExtra("id", eBooks.getId());
                            mIntent.putExtra("name", eBooks.getName());
                            mIntent.putExtra("type", eBooks.getType());
                            mIntent.putExtra("minAmt", minAmt1);
                            mIntent.putExtra("minAmtusd", "");
                            startActivity(mIntent);
                        } else{
                            mIntent = new Intent(this, EBooksHome.class);
                            mIntent.putExtra("openBookId", Integer.parseInt(URI[1]));
                            startActivity(mIntent);
                        }
                        finish();
                        break;

                    default:
                        Log.d(TAG + ":URL", data.toString());
                        Intent inBrowser = new Intent(Intent.ACTION_VIEW);
                        inBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        inBrowser.setPackage("com.android.chrome");
                        inBrowser.setData(Uri.parse(data.toString()));
                        startActivity(inBrowser);
                        finish();
                        break;
                }

            }
        } catch (Exception e){
            e.printStackTrace();
        }


        NavigationView navigationView = findViewById(R.id.nav_view);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The drawer takes 80% of the screen width in pixels, capped at 1200. For example, 1080 px
        // gives 864 px, and 1600 px gives 1280, which is capped to 1200.
        int width = (size.x * 80) / 100;
        if (width > 1200) {
            width = 1200;
        }
        int vcWidth = width / 3;
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
        params.width = width;
        navigationView.setLayoutParams(params);

        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps each drawer icon's own colors.
        navigationView.setItemIconTintList(null);

        Database.initiate(Home.this);
        String token = sharedPreferences.getString("TOKEN", "");

        // An empty stored TOKEN sends the user to SignIn. CLEAR_TASK leaves no Home behind on the
        // back stack, and pending notification targets are not opened.
        if (token.equals("")) {
            try {
                FirebaseInstanceId.m().a();
                CommonHelper.createNotificationChannel(this);
                CommonHelper.createTaskNotificationChannel(this);
            } catch (IOException e) {
                e.printStackTrace();
            }

            Intent intent = new Intent(Home.this, SignIn.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            isLoggedIn = true;
            try {
                Log.d(TAG, "Coming in 2");
                String refreshedToken = FirebaseInstanceId.m().d();
                Log.d("NoahFirebaseInstanceId", refreshedToken + " ---- YO!!!");
                if (refreshedToken != null && !refreshedToken.equals("")) {
                    // The refreshed push token is sent together with the current content language,
                    // which defaults to 1 like the locale choice above.
                    CommonHelper.sendFCMToken(Home.this, refreshedToken, sharedPreferences.getInt("CONTENT_LANGUAGE", 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent;
            // Only the first matching target below opens, in this order: NoahGram post, event,
            // task, prayer, chat thread, component code, then inbox. A noahGramPostId set from
            // either the int or string extra therefore wins over a chat or component payload that
            // arrived in the same intent.
            if (noahGramPostId > 0) {
                intent = new Intent(Home.this, GramPostActivity.class);
                intent.putExtra("postId", noahGramPostId);
                Log.d(TAG, "onCreate: NOAH " + noahGramPostId);
                startActivity(intent);
            } else if(eventId > 0){
                intent  = new Intent(Home.this, EventDetails.class);
                intent.putExtra("id", eventId);
                Log.d(TAG, "onCreate: NOAH " + eventId);
                startActivity(intent);
            }else if (taskId > 0) {
                intent = new Intent(Home.this, TaskPageDetails.class);
                intent.putExtra("id", taskId);
                intent.putExtra("fromNotifications", 1);
                startActivity(intent);
            } else if (prayerId > 0) {
                intent = new Intent(Home.this, PrayerRequestForBroadcast.class);
                intent.putExtra("id", prayerId);
                startActivity(intent);
            } else if (threadId > 0) {
                intent = new Intent(Home.this, Conversation.class);
                intent.putExtra("threadId", threadId);
                startActivity(intent);
            } else if(component == 13){
                intent  = new Intent(Home.this, VideosHomeNoah.class);
                intent.putExtra("videoId", componentId);
                startActivity(intent);
                // Component fields are cleared once used, so the same target is not opened again
                // from this state.
                componentId = 0;
                component = 0;
            } else if(component == 38 && bookId > 0){
                intent  = new Intent(Home.this, EBookChapterActivity.class);
                intent.putExtra("chapterId", componentId);
                intent.putExtra("bookId", bookId);
                startActivity(intent);
                componentId = 0;
                component = 0;
                bookId = 0;
            } else if(component == 7){
                intent  = new Intent(Home.this, DailyMannaHome.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            }else if(component == 12){
                intent  = new Intent(Home.this, DailyConfessionsHome.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            }  else if(component == 14){
                intent  = new Intent(Home.this, EventsHome.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            }  else if(component == 6){
                intent  = new Intent(Home.this, PrayersHome.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            } else if(component == 34){
                intent  = new Intent(Home.this, BibleCommentaryHome.class);
                intent.putExtra("id", componentId);
                intent.putExtra("bookId", bookId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            } else if(component == 25) {
                intent  = new Intent(Home.this, SocialDataDetails.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            } else if(component == 101) {
                intent  = new Intent(Home.this, PodcastEpisodeActivity.class);
                intent.putExtra("podcastId", componentId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            } else if(component == 22) {
                intent  = new Intent(Home.this, DictionaryHome.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            } else if(component == 18) {
                intent  = new Intent(Home.this, BibleStudyPlans.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            } else if(component == 17) {
                intent  = new Intent(Home.this, LiveVideoHome.class);
                startActivity(intent);
                componentId = 0;
                component = 0;
            } else if(component == 74) {
                intent  = new Intent(Home.this, ObituaryDetails.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            } else if (openInbox) {
                intent = new Intent(Home.this, Inbox.class);
                startActivity(intent);
            }
            try {
                String allOptions = sharedPreferences.getString("OPTIONS", "");
                Log.d(TAG, "allOptions==>"+allOptions);


                //Get the options
                JsonObject oOptions = gson.fromJson(allOptions, JsonObject.class);

                JsonObject userInfo = oOptions.getAsJsonObject("contentLanguage");
                Log.d(TAG,"userInfo==>"+ gson.toJson(userInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }

            navigationDrawerLayout = navigationView.getHeaderView(0);
            // The version is shown in the header text below instead of as a menu item.
            navigationView.getMenu().findItem(R.id.nav_version).setVisible(false);
            headerBackground = navigationDrawerLayout.findViewById(R.id.header_background);
            memberName = navigationDrawerLayout.findViewById(R.id.member_name);
            verifiedBadge = navigationDrawerLayout.findViewById(R.id.verified_badge);
            memberNumber = navigationDrawerLayout.findViewById(R.id.member_number);
            profileImageView = navigationDrawerLayout.findViewById(R.id.profile_image_view);
            versionCode = navigationDrawerLayout.findViewById(R.id.version_code);

            gridView = navigationDrawerLayout.findViewById(R.id.menu_grid_container);
            searchBar = navigationDrawerLayout.findViewById(R.id.search_bar);

            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String version = pInfo.versionName;
                versionCode.setText("v" + version);
            } catch (Exception e) {
                e.printStackTrace();
            }

            memberName.setText(sharedPreferences.getString("NAME", ""));
            memberNumber.setText(sharedPreferences.getString("NUMBER", ""));
            try {
                // When the stored color cannot be parsed, the header falls back to the catch
                // branch.
                headerBackground.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            } catch (Exception e) {
                headerBackground.setBackgroundColor(R.color.colorPrimary);
                e.printStackTrace();
            }

            CommonHelper.checkCrons(Home.this);

            // The greeting block runs only when a date and its alert text are both stored, for
            // either the birthday or the anniversary.
            if ((!sharedPreferences.getString("DOB", "").equals("") && !sharedPreferences.getString("BIRTHDAY_ALERT", "").equals(""))
                    || (!sharedPreferences.getString("DOA", "").equals("") && !sharedPreferences.getString("ANNIVERSARY_ALERT", "").equals(""))) {
                Log.d(TAG + "DD", "STEP 1");
                Date newDate = null;
                Calendar calenderObj = Calendar.getInstance();
                String dob = "";
                // For B'day
                if (!sharedPreferences.getString("DOB", "").equals("") && !sharedPreferences.getString("BIRTHDAY_ALERT", "").equals("")) {
                    Log.d(TAG + "DD", "STEP 1.1");
                    dob = sharedPreferences.getString("DOB", "");
                    try {
                        Log.d(TAG + "DD", "STEP 1.11");
                        // The pattern "yyyy-M-dd" accepts a one- or two-digit month, so
                        // "1990-7-04" and "1990-07-04" both parse. If parsing fails, newDate stays
                        // null, setTime throws, and the catch skips the dialog.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-dd");
                        try {
                            Log.d(TAG + "DD", "STEP 1.12");
                            newDate = format.parse(dob);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar cal1 = Calendar.getInstance();
                        cal1.setTime(newDate);
                        // Only month and day are compared, so the greeting shows every year on
                        // that date regardless of the year stored.
                        if (cal1.get(Calendar.MONTH) == calenderObj.get(Calendar.MONTH)
                                && cal1.get(Calendar.DAY_OF_MONTH) == calenderObj.get(Calendar.DAY_OF_MONTH)) {
                            Log.d(TAG + "DD", "STEP 1.13");
                            String alert = sharedPreferences.getString("BIRTHDAY_ALERT", "");
                            // The ":MEMBER_NAME" placeholder in the stored alert text is replaced
                            // with MEM_NAME, or with an empty string when none is stored.
                            alert = alert.replace(":MEMBER_NAME", sharedPreferences.getString("MEM_NAME", ""));

                            f_2.e_2 builder = new f_2.e_2(Home.this);
                            builder.d("Happy Birthday");
                            builder.g(getResources().getColor(R.color.colorPrimary));
                            builder.a(alert);
                            builder.b(getString(R.string.dialog_option_cancel));
                            builder.b(getResources().getColor(android.R.color.black));
                            builder.a(new f_2.n_2() {
                                @Override
                                public void onClick(@NonNull f_2 dialog, @NonNull b which) {
                                    dialog.dismiss();
                                }
                            });
                            // Speech starts only once the dialog is showing. Each showing creates
                            // a new engine in the tts field.
                            builder.a(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialog) {
                                    Log.d(TAG, "YOYOY");
                                    tts = new TextToSpeech(Home.this, new TextToSpeech.OnInitListener() {
                                        @Override
                                        public void onInit(int status) {
                                            if (status == TextToSpeech.SUCCESS) {
                                                // The greeting is spoken in UK English no matter
                                                // which content language is chosen, and it is
                                                // skipped when that voice data is missing.
                                                int result = tts.setLanguage(Locale.UK);
                                                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                                    Log.e("error", "This Language is not supported");
                                                } else {
                                                    tts.speak("Hey " + sharedPreferences.getString("MEM_NAME", "") + ", here's wishing you a very happy birthday!", TextToSpeech.QUEUE_ADD, null);
                                                }
                                            } else
                                                Log.e("error", "Initilization Failed!");
                                        }
                                    });
                                }
                            });
                            builder.c();
                        }
                    } catch (Exception e) {
                        Log.d(TAG + "DD", "STEP 1.14");
                        e.printStackTrace();
                    }
                }
                // For Anniversary
                if (!sharedPreferences.getString("DOA", "").equals("") && !sharedPreferences.getString("ANNIVERSARY_ALERT", "").equals("")) {
                    Date newDate1 = null;
                    Log.d(TAG + "DD", "STEP 1.2");
                    dob = sharedPreferences.getString("DOA", "");
                    try {
                        Log.d(TAG + "DD", "STEP 1.21");
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-dd");
                        try {
                            Log.d(TAG + "DD", "STEP 1.22");
                            newDate1 = format.parse(dob);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar cal1 = Calendar.getInstance();
                        cal1.setTime(newDate1);
                        if (cal1.get(Calendar.MONTH) == calenderObj.get(Calendar.MONTH)
                                && cal1.get(Calendar.DAY_OF_MONTH) == calenderObj.get(Calendar.DAY_OF_MONTH)) {
                            Log.d(TAG + "DD", "STEP 1.23");
                            String alert = sharedPreferences.getString("ANNIVERSARY_ALERT", "");
                            alert = alert.replace(":MEMBER_NAME", sharedPreferences.getString("MEM_NAME", ""));

                            f_2.e_2 builder = new f_2.e_2(Home.this);
                            builder.d("Happy Anniversary");
                            builder.g(getResources().getColor(R.color.colorPrimary));
                            builder.a(alert);
                            builder.b("Close");
                            builder.b(getResources().getColor(android.R.color.black));
                            builder.a(new f_2.n_2() {
                                @Override
                                public void onClick(@NonNull f_2 dialog, @NonNull b which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.a(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialog) {
                                    ttsAnniversary = new TextToSpeech(Home.this, new TextToSpeech.OnInitListener() {
                                        @Override
                                        public void onInit(int status) {
                                            if (status == TextToSpeech.SUCCESS) {
                                                int result = ttsAnniversary.setLanguage(Locale.UK);
                                                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                                    Log.e("error", "This Language is not supported");
                                                } else {
                                                    ttsAnniversary.speak("Hey " + sharedPreferences.getString("MEM_NAME", "") + ", here's wishing you a very happy Anniversary!", TextToSpeech.QUEUE_ADD, null);
                                                }
                                            } else
                                                Log.e("error", "Initilization Failed!");
                                        }
                                    });
                                }
                            });
                            builder.c();
                        }
                    } catch (Exception e) {
                        Log.d(TAG + "DD", "STEP 1.24");
                        e.printStackTrace();
                    }
                }
            }
        }

        vpPages = findViewById(R.id.container);
        FragmentManager fManager = getSupportFragmentManager();

        FragmentAdapter fragmentAdapter = new FragmentAdapter(fManager);
        vpPages.setAdapter(fragmentAdapter);

        // Keeps up to nine pages on each side alive, so switching tabs does not rebuild the
        // fragments.
        vpPages.setOffscreenPageLimit(9);
        tblPages = findViewById(R.id.tbl_pages);
        // Unlike the drawer header, a stored M_COLOR that Color.parseColor cannot read is not
        // caught here, so the value must be a valid color string such as "#RRGGBB".
        tblPages.setSelectedTabIndicatorColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // "#88000000" is ARGB: black at about half opacity, used for unselected tab text.
        tblPages.setTabTextColors(Color.parseColor("#88000000"), Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        bottomNavigationView = findViewById(R.id.bottom_navigation);
        bottomNavigationView.setBackgroundColor(getResources().getColor(R.color.noah_videos_background_color));
        bottomNavigationView.setItemIconTintList(ColorStateList.valueOf(Color.WHITE));
        final MenuItem home = bottomNavigationView.getMenu().findItem(R.id.home);
        final MenuItem browse = bottomNavigationView.getMenu().findItem(R.id.browse);
        final MenuItem search = bottomNavigationView.getMenu().findItem(R.id.search);
        bottomNavigationView.getMenu().findItem(R.id.account);

        tblPages.setVisibility(View.VISIBLE);
        tblPages.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    vpPages.setCurrentItem(0);
                } else if (tab.getPosition() == 1) {
                    vpPages.setCurrentItem(1);
                } else if (tab.getPosition() == 2) {
                    vpPages.setCurrentItem(2);
                    bottomNavigationView.setSelectedItemId(home.getItemId());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This sets the single listener slot, while the listener added below is kept alongside it,
        // so both run on every page change.
        vpPages.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.d(TAG + ":CHNG2", "POSITION => " + i);
                // Pages from 2 upward all map to the third tab. For example, page 4 selects tab 2.
                tblPages.getTabAt(i < 2 ? i : 2).select();
                if (i == 0) {
                    Log.d(TAG + ":CHNG2", "SHOWING => " + i);
                    if (itemFilter != null) {
                        itemFilter.setVisible(true);
                    }
                    if (itemNotificationFilter != null) {
                        itemNotificationFilter.setVisible(true);
                    }
                } else {
                    Log.d(TAG + ":CHNG2", "HIDING => " + i);
                    if (itemFilter != null) {
                        itemFilter.setVisible(false);
                    }
                    if (itemNotificationFilter != null) {
                        itemNotificationFilter.setVisible(true);
                    }
                }
                // The bottom bar is shown only on pages 2 and above, which are the ones it
                // navigates between.
                if (i >= 2) {
                    bottomNavigationView.setVisibility(View.VISIBLE);
                } else {
                    bottomNavigationView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        Drawable drawable = getResources().getDrawable(R.drawable.home_grey);
        drawable.setColorFilter(getResources().getColor(R.color.noah_videos_navitem_color), PorterDuff.Mode.SRC_ATOP);
        home.setIcon(drawable);
        CharSequence title = home.getTitle();
        SpannableString spanString = new SpannableString(title);
        int white = ContextCompat.getColor(getApplicationContext(), R.color.noah_videos_navitem_color);
        spanString.setSpan(new ForegroundColorSpan(white), 0, spanString.length(), 0);
        home.setTitle(spanString);

        Drawable drawable1 = getResources().getDrawable(R.drawable.playlist);
        drawable1.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        browse.setIcon(drawable1);

        CharSequence title1 = browse.getTitle();
        SpannableString spanString1 = new SpannableString(title1);
        int white1 = ContextCompat.getColor(getApplicationContext(), R.color.white);
        spanString1.setSpan(new ForegroundColorSpan(white1), 0, spanString1.length(), 0);
        browse.setTitle(spanString1);

        Drawable drawable2 = getResources().getDrawable(R.drawable.magnifier_grey);
        drawable2.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        search.setIcon(drawable2);

        CharSequence title2 = search.getTitle();
        SpannableString spanString2 = new SpannableString(title2);
        int white2 = ContextCompat.getColor(getApplicationContext(), R.color.white);
        spanString2.setSpan(new ForegroundColorSpan(white2), 0, spanString2.length(), 0);
        search.setTitle(spanString2);

        // The pager starts on page 0, and onPageSelected is not called for that first page, so the
        // bar is hidden explicitly here.
        bottomNavigationView.setVisibility(View.GONE);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.home:
                        vpPages.setCurrentItem(2);
                        break;
                    case R.id.browse:
                        try {
                            // backStack holds page indexes as strings. Choosing browse or search
                            // resets it to just that page.
                            backStack.clear();
                            backStack.add("3");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        vpPages.setCurrentItem(3);

                        break;
                    case R.id.search:
                        try {
                            backStack.clear();
                            backStack.add("4");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        vpPages.setCurrentItem(4);
                        break;
                }

                updateBottomNavigationIcons(0);

                // The selected item gets the accent color after updateBottomNavigationIcons has
                // run, and returning true keeps the item shown as selected.
                if (home == item) {
                    Drawable drawable = getResources().getDrawable(R.drawable.home_grey);
                    drawable.setColorFilter(getResources().getColor(R.color.noah_videos_navitem_color), PorterDuff.Mode.SRC_ATOP);
                    item.setIcon(drawable);

                    SpannableString spanString = new SpannableString(item.getTitle());
                    int white = ContextCompat.getColor(getApplicationContext(), R.color.noah_videos_navitem_color);
                    spanString.setSpan(new ForegroundColorSpan(white), 0, spanString.length(), 0);
                    item.setTitle(spanString);
                } else if (browse == item) {
                    Drawable drawable = getResources().getDrawable(R.drawable.playlist);
                    drawable.setColorFilter(getResources().getColor(R.color.noah_videos_navitem_color), PorterDuff.Mode.SRC_ATOP);
                    item.setIcon(drawable);

                    SpannableString spanString = new SpannableString(item.getTitle());
                    int white = ContextCompat.getColor(getApplicationContext(), R.color.noah_videos_navitem_color);
                    spanString.setSpan(new ForegroundColorSpan(white), 0, spanString.length(), 0);
                    item.setTitle(spanString);
                } else if (search == item) {
                    Drawable drawable = getResources().getDrawable(R.drawable.magnifier_grey);
                    drawable.setColorFilter(getResources().getColor(R.color.noah_videos_navitem_color), PorterDuff.Mode.SRC_ATOP);
                    item.setIcon(drawable);

                    SpannableString spanString = new SpannableString(item.getTitle());
                    int white = ContextCompat.getColor(getApplicationContext(), R.color.noah_videos_navitem_color);
                    spanString.setSpan(new ForegroundColorSpan(white), 0, spanString.length(), 0);
                    item.setTitle(spanString);
                }
                return true;
            }
        });

        vpPages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.d(TAG + ":CHNG1", "POSITION => " + i);
                // Nothing here runs until the menu has created itemFilter.
                if (itemFilter != null) {
                    if (i == 0) {
                        Log.d(TAG + ":CHNG1", "SHOWING => " + i);
                        itemFilter.setVisible(true);
                    } else {
                        Log.d(TAG + ":CHNG1", "HIDING => " + i);
                        itemFilter.setVisible(false);
                    }
                    itemNotificationFilter.setVisible(true);
                    if (i >= 2) {
                        bottomNavigationView.setVisibility(View.VISIBLE);
                    } else {
                        bottomNavigationView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        filterValuesContainer = findViewById(R.id.filter_values_container);
        filterValues = findViewById(R.id.filter_values);

        // This uses the same code-to-locale mapping as the top of onCreate, and the two must be
        // changed together.
        Locale locale;
        if(language == 2){
            locale = new Locale("hi");
        } else if(language == 3){
            locale = new Locale("mr");
        }else if(language == 4){
            locale = new Locale("te");
        }else if(language == 5){
            locale = new Locale("ml");
        }else{
            locale = new Locale("en");
        }
        Locale.setDefault(locale);
        mylocale = locale;
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = mylocale;
        resources.updateConfiguration(conf, dm);
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());

        getCategoryPostData();
        checkForUpdate();

    }

}
