/*
 * Shows one task and the actions that change it. The task id comes from the launching intent. A
 * tabbed ViewPager hosts two fragment pages, one for details and one for the checklist. Adapter
 * and fragment callbacks arrive here and are passed on to those fragments through fields that the
 * pager adapter keeps current. The details fragment reports the loaded task through updateMenu,
 * and onPrepareOptionsMenu uses that task to decide which menu actions are visible. Archive,
 * complete, approve and reopen are each sent as a POST request while a blocking progress dialog is
 * shown, and the task's activity log is loaded page by page into a bottom sheet.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderListener;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.GlobalDataAdapter;
import com.jalrerex.noahmembers.adapters.GlobalMultiListAdapter;
import com.jalrerex.noahmembers.adapters.SocialCommentsAdapter;
import com.jalrerex.noahmembers.adapters.TaskAttachmentAdapter;
import com.jalrerex.noahmembers.adapters.TaskCheckListAdapter;
import com.jalrerex.noahmembers.adapters.TaskPageActivityAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.TopSnappedStickyLayoutManager;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.SocialComment;
import com.jalrerex.noahmembers.models.TaskAttachments;
import com.jalrerex.noahmembers.models.TaskPage;
import com.jalrerex.noahmembers.models.TaskPageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nex3z.flowlayout.FlowLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskPageDetails extends AppCompatActivity implements GlobalDataAdapter.OnCallBack, TaskAttachmentAdapter.OnCallBack, TaskPageActivityAdapter.OnCallBack, TaskPageDetailsFrag.OnFragmentInteractionListener, TaskCheckListFrag.OnFragmentInteractionListener, TaskCheckListAdapter.OnCallback, GlobalMultiListAdapter.OnCallback {
    /**
     * Tag for every Log call in this activity.
     */
    private static final String TAG = TaskPageDetails.class.getSimpleName();
    /**
     * Name of the SharedPreferences file that holds the language label, theme color (M_COLOR),
     * cached options JSON (OPTIONS), SUPER_ADMIN and TASK_VIEW_TYPE.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Static, so the value is shared by every instance. It is set to 1 or 0 in
     * showBottomSheetDialog each time the sheet opens.
     */
    static int isSuperAdmin = 0;

    /**
     * Serves as both the permission request code and the activity result code for the file picker
     * started in onRequestPermissionsResult.
     */
    public int PICKFILE_REQUEST_CODE = 1;
    Members member;
    SharedPreferences sharedPreferences;
    Gson gson = new Gson();
    private ViewPager mViewPager;
    TabLayout tabLayout;
    int isCompleted = 0;
    int isApproved = 0;
    int approverId = 0;
    List<String> imgUrls = new ArrayList<>();
    String imgUrl = "";
    int currentUploadingPosition = 0;
    RecyclerView attachmentRecyclerView;
    EditText commentContent;
    ImageView commentSend;
    ImageView addAttachmentImage;
    TextView title;
    ScrollView scrollView;
    EditText noOfOccurrrence;
    Handler uploadHandler = null;
    /**
     * Task id from the intent extra "id", or 0 when the extra is missing. It is sent in archive
     * and reopen requests, becomes part of the activity endpoint path, and is passed to both
     * fragments.
     */
    int taskId = 0;
    int totalData = 0;
    int limit = 20;
    int offset = 0;
    int maxCommentId = 0;
    /**
     * Builds the OkHttp Call objects for every request this screen sends, through formSubmit with
     * an endpoint path, JSON params and an HTTP method.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    List<SocialComment> socialList = new ArrayList<>();
    /**
     * Comments keyed by comment id. itemRemoved deletes entries from this map.
     */
    Map<Integer, SocialComment> comments = new HashMap<>();
    Map<Integer, Map<Integer, SocialComment>> replies = new HashMap<>();
    int flag = 0;
    /**
     * Cancelled in onDestroy so no scheduled task outlives the activity.
     */
    Timer longPolling = new Timer();
    JsonObject optionsObject = null;
    /**
     * The "userInfo" object taken from the OPTIONS preference. onCreate reads the employee id from
     * it.
     */
    JsonObject userInfo = null;
    /**
     * Employee id of the current user. It stays 0 when userInfo has no employee object or the id
     * is 0. onPrepareOptionsMenu compares it with the task's approver to decide whether Approve is
     * shown.
     */
    int empId = 0;
    /**
     * Activity entries collected across pages. getData appends to it, its size becomes the next
     * offset, and dismissing the bottom sheet clears it.
     */
    List<TaskPageActivity> taskPageActivityList = new ArrayList<>();
    RecyclerView listsViewActivities;
    TaskPageActivityAdapter mAdapterActivityTask;
    /**
     * Page size for activity requests. It is also passed to TaskPageActivityAdapter when search
     * rebuilds the list.
     */
    int limitActivity = 10;
    /**
     * Offset sent with the next activity request. It is reset to 0 when the sheet is dismissed and
     * set to the number of loaded entries after each non-empty page.
     */
    int offsetActivity = 0;

    LinearLayoutManager llm, llm2;

    TaskAttachmentAdapter adapter;
    List<TaskAttachments> attachmentList;
    LinearLayoutManager attachmentLlm;
    LinearLayout attachmentValueLayout;

    FloatingActionButton fab;
    /**
     * Set by SectionsPagerAdapter when the checklist page is created or restored. The checklist
     * callbacks forward to it, so it must not be null when they fire.
     */
    private TaskCheckListFrag taskCheckListFrag;
    /**
     * Set by SectionsPagerAdapter when the details page is created or restored. Comment, group and
     * attachment callbacks forward to it.
     */
    private TaskPageDetailsFrag taskPageDetailsFrag;
    private RecyclerView listsView;
    private int memberId = 0;
    ProgressBar progressBar, progressBarA, progressBarA2, mainProgressBar;
    RelativeLayout noFolderValue, loadingContainer;
    Typeface fontAwesomeFont;
    ProgressDialog progressDialog;
    TextView errorMessage, taskRecurrenceValue;
    RelativeLayout taskTitleContainer;
    RelativeLayout errorContainer;

    TaskPage taskPage;
    /**
     * Task last reported by the details fragment through updateMenu, and null until then. The
     * complete and approve requests take their id from it, and menu visibility is computed from
     * its state.
     */
    TaskPage taskPageData;
    LinearLayout taskRecurrenceLayout;
    private SocialCommentsAdapter socialCommentsAdapter = null;
    private GlobalDataAdapter socialDataAdapter = null;
    int recurrencePattern = 1;
    List<Integer> taskRecurrenceMonthsList;
    FlowLayout monthsFlowLayout;
    int endOptionsValue = 1;
    int recurrenceEndType = 0;
    String recurrenceEndValue = "";
    int recurrenceMonthValue = 0;
    List<String> weekDaysList;
    List<String> weekDaysValueList;
    TextView end_on_option_date;
    private int mYear, mMonth, mDay, mHour, mMinute;
    private SectionsPagerAdapter mSectionPagerAdapter;

    int fromNotifications = 0;
    /**
     * Created in search each time the activity list is rebuilt. loadMorePosts reads it, so search
     * must have run before any load-more callback.
     */
    StickyLayoutManager layoutManager;
    String layoutTitle;
    /**
     * First visible row of the activity list. It is saved before a further page is requested so
     * that search can scroll back to it after rebuilding the adapter.
     */
    int lastFirstVisiblePosition;
    String downloadFileName = "";
    private String downloadUrl = "";

    /**
     * Reapplies the app language whenever the orientation changes. Both orientation branches do
     * the same work: match the stored "lang" label against fixed labels and map it to "hi", "mr",
     * "te" or "ml", falling back to "en". For example, an empty or unknown label gives English.
     * Orientations other than landscape and portrait leave the locale as it is.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: {
                // "lang" defaults to an empty string, and an empty string goes to the English
                // branch. sharedPreferences is assigned in onCreate, so that must run before any
                // configuration change reaches this method.
                String language = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming inLand::" + language);
                // Two labels are compared for exact equality and two with contains, so the last
                // two also match a longer stored label that includes them.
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
                // Locale.setDefault changes the default locale for the whole process, not only for
                // this activity.
                Locale.setDefault(mylocale);
                Resources res = getResources();
                // Change locale settings in the app.
                DisplayMetrics dm = res.getDisplayMetrics();
                android.content.res.Configuration conf = res.getConfiguration();
                // Writing the locale into the resources' Configuration and calling
                // updateConfiguration makes later resource lookups resolve strings for that
                // language.
                conf.locale = mylocale;
                res.updateConfiguration(conf, dm);
                // For the Telugu and Malayalam labels the update is applied again to the
                // activity's resources. For all other labels it is applied to the base context's
                // resources.
                if (language.contains("తెలుగు") || language.contains("മലയാളം")) {
                    getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
                }
                // Returns so that the landscape case does not fall through into the portrait case.
                return;
            }
            case Configuration.ORIENTATION_PORTRAIT: {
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
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                android.content.res.Configuration conf = res.getConfiguration();
                conf.locale = mylocale;
                res.updateConfiguration(conf, dm);
                if (language.contains("తెలుగు") || language.contains("മലയാളം")) {
                    getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
                }
            }

        }
    }

    Locale mylocale;

    /**
     * Setup order matters here. Preferences are loaded before anything reads colors or options,
     * and taskId is read before the pager adapter is attached, so both fragments receive the real
     * id. The OPTIONS JSON is parsed before the bottom sheet can open.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_page_details);
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        // Initializing the database
        Database.initiate(this);

        Intent i = getIntent();
        // Both extras default to 0. With a taskId of 0 the notification shortcut below is skipped.
        taskId = i.getIntExtra("id", 0);
        fromNotifications = i.getIntExtra("fromNotifications", 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
        // stored M_COLOR falls back to the default_color resource when the key is absent.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and FLAG_TRANSLUCENT_STATUS cleared for
        // setStatusBarColor to take effect. Any exception is printed and the screen keeps its
        // default status bar.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception w) {
            w.printStackTrace();
        }

        // Create the adapter that will return a fragment for each of the two
        // primary sections of the activity.
        mSectionPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionPagerAdapter);
        tabLayout = findViewById(R.id.tabs);
        // The two listeners keep the tabs and the pager in step in both directions: swiping moves
        // the tab indicator, and tapping a tab changes the page.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // The first argument is the color for unselected tabs, a translucent black. The selected
        // tab uses the theme color.
        tabLayout.setTabTextColors(Color.parseColor("#88000000"), Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        fontAwesomeFont = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");

        // Stored option values
        String memberStr = sharedPreferences.getString("OPTIONS", "");
        // The OPTIONS preference must hold a JSON object that contains a "userInfo" object,
        // because the next line dereferences both results.
        optionsObject = gson.fromJson(memberStr, JsonObject.class);
        userInfo = optionsObject.getAsJsonObject("userInfo");

        // empId is set only when "employee" is a JSON object whose "id" is non-zero. Otherwise it
        // keeps its initial 0.
        if (userInfo.has("employee") && userInfo.get("employee").isJsonObject()) {
            JsonObject employee = userInfo.getAsJsonObject("employee");
            if (employee.has("id") && employee.get("id").getAsInt() != 0) {
                Log.d(TAG, "updateMenu: " + employee.get("id").getAsInt());
                empId = employee.get("id").getAsInt();
            }
        }

        // When the screen is opened from a notification for a real task, the activity sheet opens
        // at once without waiting for a menu tap.
        if (fromNotifications == 1 && taskId > 0) {
            showBottomSheetDialog();
        }

        // A limit of 2 keeps both pages in memory, so their fragments and the fields bound to them
        // are not destroyed by swiping.
        mViewPager.setOffscreenPageLimit(2);

        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception w) {
            w.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Dispatches on the menu item id. Each confirming branch shows a dialog first and sends its
     * request only from the positive callback. Every path ends by returning the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.task_action_activity) {
            showBottomSheetDialog();
        } else if (id == R.id.task_action_delete) { // Delete
            Log.d(TAG, "onOptionsItemSelected: Delete item click ");
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);

            dialog.title(getString(R.string.delete));
            dialog.content(getString(R.string.content_dialog_delete_noahdrive_folder));
            dialog.positiveText(getString(R.string.delete));
            dialog.negativeText(getString(R.string.dialog_option_cancel));
            dialog.cancelable(true);
            dialog.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
            dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    JSONObject params = new JSONObject();
                    String message = getString(R.string.please_wait_message);

                    try {
                        params.put("id", taskId);
                        Log.d(TAG, "onClick: params::" + gson.toJson(params));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The progress dialog cannot be cancelled, so it blocks input until a network
                    // callback or a catch block dismisses it.
                    MaterialDialog.Builder addLocationBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(TaskPageDetails.this, R.style.AppTheme));
                    addLocationBuilder.content(message);
                    addLocationBuilder.progress(true, 0);
                    addLocationBuilder.cancelable(false);
                    addLocationBuilder.progressIndeterminateStyle(true);

                    final MaterialDialog addLocationDialog = addLocationBuilder.show();

                    try {
                        Call call = dbHelper.formSubmit(TaskPageDetails.this, "member/task/archive", params, "POST");

                        // OkHttp runs these callbacks on a background thread, so dialog and toast
                        // work is posted with runOnUiThread.
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        Toast.makeText(TaskPageDetails.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                try {
                                    // The body can be read only once. It is read into a string,
                                    // then closed, then parsed.
                                    String responseStr = response.body().string();
                                    response.body().close();
                                    Log.d(TAG, responseStr);
                                    Log.d(TAG, "onResponse: Data==>" + responseStr);
                                    final JSONObject jsonObject = new JSONObject(responseStr);
                                    // String.matches with a pattern that has no regex
                                    // metacharacters is an exact whole-string comparison, so only
                                    // a status of exactly "success" counts. Any other status shows
                                    // the server's "errors" text.
                                    if (jsonObject.getString("status").matches("success")) {
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                addLocationDialog.dismiss();
                                                onBackPressed();
                                                onBackPressed();
                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                try {
                                                    addLocationDialog.dismiss();
                                                    CommonHelper.showError(TaskPageDetails.this, jsonObject.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    addLocationDialog.dismiss();
                                    e.printStackTrace();
                                }


                            }
                        });
                    } catch (JSONException e) {
                        // Reached when building or enqueuing the call throws. The waiting dialog
                        // is closed so the screen is not left blocked.
                        addLocationDialog.dismiss();
                        e.printStackTrace();
                    } catch (Exception e) {
                        addLocationDialog.dismiss();
                        e.printStackTrace();
                    }
                }
            });
            dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
            dialog.build().show();
        } else if (id == R.id.task_action_reopen) {
            reopenTask();

        } else if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.task_action_update) {
            // Opens CreateTaskPage with the same task id so that the task can be edited there.
            Intent intent = new Intent(this, CreateTaskPage.class);
            intent.putExtra("id", taskId);
            Log.d(TAG, "onOptionsItemSelected: " + taskId);
            startActivity(intent);
        } else if (id == R.id.task_action_complete) {
            // Complete: after confirmation, the id of taskPageData is POSTed to
            // member/task/complete. This needs updateMenu to have supplied the task first.
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);

            dialog.title(getString(R.string.task_complete_label));
            dialog.content(getString(R.string.task_complete_message));
            dialog.positiveText(getString(R.string.task_complete_label));
            dialog.negativeText(getString(R.string.dialog_option_cancel));
            dialog.cancelable(true);
            dialog.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
            dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    JSONObject params = new JSONObject();
                    String message = getString(R.string.please_wait_message);

                    try {
                        params.put("id", taskPageData.getId());
                        Log.d(TAG, "onClick: params::" + gson.toJson(params));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MaterialDialog.Builder addLocationBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(TaskPageDetails.this, R.style.AppTheme));
                    addLocationBuilder.content(message);
                    addLocationBuilder.progress(true, 0);
                    addLocationBuilder.cancelable(false);
                    addLocationBuilder.progressIndeterminateStyle(true);

                    final MaterialDialog addLocationDialog = addLocationBuilder.show();


                    try {
                        Call call = dbHelper.formSubmit(TaskPageDetails.this, "member/task/complete", params, "POST");

                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        Toast.makeText(TaskPageDetails.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                try {
                                    String responseStr = response.body().string();
                                    response.body().close();
                                    Log.d(TAG, " OnComplete " + responseStr);
                                    final JSONObject jsonObject = new JSONObject(responseStr);
                                    if (jsonObject.getString("status").matches("success")) {
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                addLocationDialog.dismiss();
                                                onBackPressed();
                                            }
                                        });
                                    } else {
                                        // A failure with code "333" opens the incomplete-checklist
                                        // dialog with the server's errors text. Any other failure
                                        // goes to the generic error display.
                                        if (jsonObject.getString("status").matches("failure") && jsonObject.getString("code").equals("333")) {
                                            Log.d(TAG, "onResponse: ERROR 3333");
                                            addLocationDialog.dismiss();
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    try {
                                                        showUnCompleteListError(jsonObject.getString("errors"));
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        } else {
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    try {
                                                        addLocationDialog.dismiss();
                                                        CommonHelper.showError(TaskPageDetails.this, jsonObject.getString("errors"));
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                } catch (Exception e) {
                                    addLocationDialog.dismiss();
                                    e.printStackTrace();
                                }


                            }
                        });
                    } catch (JSONException e) {
                        addLocationDialog.dismiss();
                        e.printStackTrace();
                    } catch (Exception e) {
                        addLocationDialog.dismiss();
                        e.printStackTrace();
                    }
                }
            });
            dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
            dialog.build().show();

        } else if (id == R.id.task_action_approve) {
            // Approve: after confirmation, the id of taskPageData is POSTed to
            // member/task/approve, with an approving message shown while it waits.
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);

            dialog.title(getString(R.string.approve_label));
            dialog.content(getString(R.string.task_approve_message));
            dialog.positiveText(getString(R.string.approve_label));
            dialog.negativeText(getString(R.string.dialog_option_cancel));
            dialog.cancelable(true);
            dialog.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
            dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    JSONObject params = new JSONObject();
                    String message = getString(R.string.task_approving_message);

                    try {
                        params.put("id", taskPageData.getId());
                        Log.d(TAG, "onClick: params::" + gson.toJson(params));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MaterialDialog.Builder addLocationBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(TaskPageDetails.this, R.style.AppTheme));
                    addLocationBuilder.content(message);
                    addLocationBuilder.progress(true, 0);
                    addLocationBuilder.cancelable(false);
                    addLocationBuilder.progressIndeterminateStyle(true);

                    final MaterialDialog addLocationDialog = addLocationBuilder.show();

                    try {
                        Call call = dbHelper.formSubmit(TaskPageDetails.this, "member/task/approve", params, "POST");

                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        Toast.makeText(TaskPageDetails.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                try {
                                    String responseStr = response.body().string();
                                    response.body().close();
                                    Log.d(TAG, responseStr);
                                    final JSONObject jsonObject = new JSONObject(responseStr);
                                    if (jsonObject.getString("status").matches("success")) {
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                addLocationDialog.dismiss();
                                                onBackPressed();
                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                try {
                                                    addLocationDialog.dismiss();
                                                    CommonHelper.showError(TaskPageDetails.this, jsonObject.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    addLocationDialog.dismiss();
                                    e.printStackTrace();
                                }

                            }
                        });
                    } catch (JSONException e) {
                        addLocationDialog.dismiss();
                        e.printStackTrace();
                    } catch (Exception e) {
                        addLocationDialog.dismiss();
                        e.printStackTrace();
                    }
                }
            });
            dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
            dialog.build().show();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation and then POSTs taskId to member/task/incomplete. On success the screen
     * goes back; otherwise the server's errors text is shown. The dialog title, content and
     * positive label are fixed English strings, not resources.
     */
    private void reopenTask() {

        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);

        dialog.title("Reopen Task");
        dialog.content("Are you sure you want to reopen ?");
        dialog.positiveText("Reopen");
        dialog.negativeText(getString(R.string.dialog_option_cancel));
        dialog.cancelable(true);
        dialog.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                JSONObject params = new JSONObject();
                String message = getString(R.string.please_wait_message);
                try {
                    params.put("id", taskId);
                    Log.d(TAG, "onClick: params::" + gson.toJson(params));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MaterialDialog.Builder addLocationBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(TaskPageDetails.this, R.style.AppTheme));
                addLocationBuilder.content(message);
                addLocationBuilder.progress(true, 0);
                addLocationBuilder.cancelable(false);
                addLocationBuilder.progressIndeterminateStyle(true);

                final MaterialDialog addLocationDialog = addLocationBuilder.show();

                try {
                    // A Call from formSubmit is enqueued here without a null check, unlike in
                    // getData. Any exception thrown while building or enqueuing is caught below,
                    // and those catches close the progress dialog.
                    Call call = dbHelper.formSubmit(TaskPageDetails.this, "member/task/incomplete", params, "POST");

                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    addLocationDialog.dismiss();
                                    Toast.makeText(TaskPageDetails.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                String responseStr = response.body().string();
                                response.body().close();
                                Log.d(TAG, responseStr);
                                Log.d(TAG, "onResponse: Data==> " + responseStr);
                                final JSONObject jsonObject = new JSONObject(responseStr);
                                if (jsonObject.getString("status").matches("success")) {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            addLocationDialog.dismiss();
                                            onBackPressed();
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            try {
                                                addLocationDialog.dismiss();
                                                CommonHelper.showError(TaskPageDetails.this, jsonObject.getString("errors"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                addLocationDialog.dismiss();
                                e.printStackTrace();
                            }

                        }
                    });
                } catch (JSONException e) {
                    addLocationDialog.dismiss();
                    e.printStackTrace();
                } catch (Exception e) {
                    addLocationDialog.dismiss();
                    e.printStackTrace();
                }
            }
        });
        dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        MaterialDialog dailyCount = dialog.build();
        dailyCount.show();
    }

    /**
     * Opens the activity log in a bottom sheet. The sheet's views are stored in fields so that
     * getData's callbacks and search can update them. The first page is requested before the sheet
     * is shown, and its result fills the list when it arrives.
     */
    private void showBottomSheetDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        View bottomSheetView = LayoutInflater.from(this).inflate(R.layout.activity_task, (RelativeLayout) findViewById(R.id.dialog_container));
        listsViewActivities = bottomSheetView.findViewById(R.id.list);
        noFolderValue = bottomSheetView.findViewById(R.id.error_container);
        progressBarA = bottomSheetView.findViewById(R.id.progress_bar);
        progressBarA2 = bottomSheetView.findViewById(R.id.progress_bar_2);

        // The request is sent as a super-admin request only when the helper reports super admin
        // and TASK_VIEW_TYPE is 1. The static field keeps the choice so that loadMorePosts sends
        // the same flag.
        if (CommonHelper.isSuperadmin(this) && sharedPreferences.getInt("TASK_VIEW_TYPE", 0) == 1) {
            isSuperAdmin = 1;
        } else {
            isSuperAdmin = 0;
        }

        // Clearing the list and resetting the offset on dismiss means the next opening starts
        // again from the first page instead of adding to old entries.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                offsetActivity = 0;
                taskPageActivityList.clear();

                dialogInterface.dismiss();
            }
        });
        Log.d(TAG, "showBottomSheetDialog: IssuperAdmin  " + isSuperAdmin);
        // Staff id 0 and an empty filter mean getData adds neither "staffId" nor "labels" to the
        // request.
        getData(isSuperAdmin, 0, "");
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    /**
     * Checklist adapter callback. It is forwarded to the checklist fragment, which therefore must
     * already exist.
     */
    @Override
    public void complete(final int itemId) {
        Log.d(TAG, "complete: TaskPageDetailsOver");
        taskCheckListFrag.complete(itemId);
    }

    /**
     * Shows the checklist error returned for code "333". autoDismiss(false) stops the close button
     * from dismissing the dialog on its own, so its callback dismisses it explicitly. Tapping
     * outside is also disabled. Exceptions while building or showing the dialog are only logged.
     */
    private void showUnCompleteListError(String message) {
        try {
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
            dialog.title("Incomplete Checklist  Found ");
            dialog.titleColor(getResources().getColor(android.R.color.holo_red_light));
            dialog.negativeText(R.string.dialog_option_close);
            dialog.autoDismiss(false);
            dialog.canceledOnTouchOutside(false);
            dialog.content(message);
            dialog.negativeColor(getResources().getColor(android.R.color.black));
            dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });

            MaterialDialog exceptionDialog = dialog.build();

            try {
                exceptionDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "showUnCompleteListError: ERROR : " + e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "showUnCompleteListError: ERROR : " + e.getMessage());
        }
    }

    @Override
    public void addCheckListItem(int checklistId) {
        taskCheckListFrag.addCheckListItem(checklistId);
    }

    /**
     * Opens ChecklistCompleteActivity with the checklist id and title as extras instead of
     * handling the item in the fragment.
     */
    @Override
    public void completedChecklistItem(int checklistId, String title) {
        Intent i = new Intent(TaskPageDetails.this, ChecklistCompleteActivity.class);
        i.putExtra("checklistId", checklistId);
        i.putExtra("title", title);
        startActivity(i);
    }

    @Override
    public void deleteCheckList(int checklistId) {
        taskCheckListFrag.deleteCheckList(checklistId);
    }

    @Override
    public void updateCheckList(int checkListId, String title) {
        taskCheckListFrag.updateCheckList(checkListId, title);
    }

    @Override
    public void onUpdateItem(int checkListItemId, String title) {
        taskCheckListFrag.onUpdateItem(checkListItemId, title);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Called by the details fragment once it has the task. Storing the task and invalidating the
     * menu makes the system call onPrepareOptionsMenu again with the new state.
     */
    @Override
    public void updateMenu(TaskPage taskpage) {
        taskPageData = taskpage;
        invalidateOptionsMenu();
    }

    /**
     * Rebuilds the menu from scratch each time, so visibility always comes from current data.
     * Update and Delete follow the SUPER_ADMIN preference, while Reopen uses
     * CommonHelper.isSuperadmin. Example: completed 1, approved 0, approver 42, empId 42 gives
     * Complete hidden, Approve shown, and Reopen shown for a super admin.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.task_menu, menu);

        MenuItem addMenu = menu.findItem(R.id.task_action_update);
        MenuItem completeMenu = menu.findItem(R.id.task_action_complete);
        MenuItem approveMenu = menu.findItem(R.id.task_action_approve);
        MenuItem deleteMenu = menu.findItem(R.id.task_action_delete);
        MenuItem reopenMenu = menu.findItem(R.id.task_action_reopen);

        // Reopen starts hidden and is shown only through the super-admin check below. That check
        // runs only when taskPageData is non-null.
        reopenMenu.setVisible(false);
        if (sharedPreferences.getInt("SUPER_ADMIN", 0) == 1) {
            Log.d(TAG, "onPrepareOptionsMenu: isSuperAdmin true");
            addMenu.setVisible(true);
            deleteMenu.setVisible(true);
        } else {
            addMenu.setVisible(false);
            deleteMenu.setVisible(false);
        }

        if (taskPageData != null) {
            // Complete is offered only while the task is neither completed nor approved.
            if (taskPageData.getIsCompleted() == 0 && taskPageData.getIsApproved() == 0) {
                completeMenu.setVisible(true);
            } else {
                completeMenu.setVisible(false);
            }

            Log.d(TAG, "onPrepareOptionsMenu: empI:" + taskPageData.getApprovedBy() + " " + empId);
            // Approve is offered only to the assigned approver, and only for a task that is
            // completed but not yet approved. With empId 0 it matches only an approver id of 0.
            if (taskPageData.getIsCompleted() == 1 && taskPageData.getIsApproved() == 0 && taskPageData.getApprovedBy() == empId) {
                approveMenu.setVisible(true);
            } else {
                approveMenu.setVisible(false);
            }

            Log.d(TAG, "onPrepareOptionsMenu: approve : " + taskPageData.getIsApproved() + "  " + taskPageData.getIsCompleted());

            if (CommonHelper.isSuperadmin(this)) {
                // Both alternatives require completion, so this is true for a completed task whose
                // approval flag is 0 or 1.
                if ((taskPageData.getIsCompleted() == 1 && taskPageData.getIsApproved() == 1) || (taskPageData.getIsCompleted() == 1 && taskPageData.getIsApproved() == 0)) {
                    reopenMenu.setVisible(true);
                } else {
                    reopenMenu.setVisible(false);
                }
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void selectedGroup(String folder, String key, int groupId) {
        // Group selection from GlobalDataAdapter is handled by the details fragment.
        taskPageDetailsFrag.selectedGroup(folder, key, groupId);
    }

    @Override
    public void setGroups(Map<String, String> groups) {
        taskPageDetailsFrag.setGroups(groups);
    }

    @Override
    public void openDetail(int id) {
    }

    @Override
    public void onLoadMoreComment() {
        // Comment paging, replies, likes and attachment actions are forwarded to the details
        // fragment, which holds that data.
        taskPageDetailsFrag.onLoadMoreComment();
    }

    @Override
    public void newReply(int id) {
        taskPageDetailsFrag.newReply(id);
    }

    @Override
    public void itemCommentLiked(int commentId, int dataIndex, String value) {
        taskPageDetailsFrag.itemCommentLiked(commentId, dataIndex, value);
    }

    @Override
    public void itemRemoved(int commentId) {
        // Only this activity's own comments map is updated. The fragment is not notified.
        comments.remove(commentId);
    }

    @Override
    public void openImage(TaskAttachments item) {
        taskPageDetailsFrag.openImage(item);
    }

    @Override
    public void removeImage(TaskAttachments item) {
        taskPageDetailsFrag.removeImage(item);
    }

    /**
     * Page 0 is the details fragment and page 1 the checklist fragment. Both receive the task id
     * under "id". The fragment fields used by the callbacks are assigned in instantiateItem, which
     * also covers fragments restored by the fragment manager.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * taskId is already set when the pager first asks for items, so each fragment receives the
         * real id under "id". Positions 0 and 1 also store the new fragment in the field that the
         * callbacks use.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                taskPageDetailsFrag = new TaskPageDetailsFrag();
                Bundle args = new Bundle();
                args.putInt("id", taskId);

                taskPageDetailsFrag.setArguments(args);
                return taskPageDetailsFrag;
            } else if (position == 1) {
                taskCheckListFrag = new TaskCheckListFrag();
                Bundle args = new Bundle();
                args.putInt("id", taskId);

                taskCheckListFrag.setArguments(args);
                return taskCheckListFrag;
            } else {
                // getItem is called to instantiate the fragment for the given page.
                // Return a PlaceholderFragment (defined as a static inner class below).
                return PlaceholderFragment.newInstance(position + 1);
            }
        }

        @Override
        public int getCount() {
            // Fixed at two pages: details and checklist.
            return 2;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The superclass may hand back a fragment that the FragmentManager restored instead of
            // calling getItem. Rebinding here keeps the callback fields pointing at the fragment
            // actually on screen.
            Object fragment = super.instantiateItem(container, position);
            if (position == 0) {
                taskPageDetailsFrag = (TaskPageDetailsFrag) fragment;
            } else if (position == 1) {
                taskCheckListFrag = (TaskCheckListFrag) fragment;
            }
            return fragment;
        }

    }

    public static class PlaceholderFragment extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";

        public static TaskHome.PlaceholderFragment newInstance(int sectionNumber) {
            TaskHome.PlaceholderFragment fragment = new TaskHome.PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_dictionary_home, container, false);
            TextView textView = rootView.findViewById(R.id.section_label);
            textView.setText(getString(R.string.section_format, getArguments().getInt(ARG_SECTION_NUMBER)));
            return rootView;
        }
    }

    /**
     * Fetches one page of the task's activity with a GET to member/task/activity/{taskId}. The
     * page parameters are limitActivity and offsetActivity, and "isSuperAdmin", "staffId" or
     * "labels" are added only when type is 1, staffId is above 0 or filter is non-empty. Parsed
     * entries are appended to taskPageActivityList and the list view is rebuilt through search.
     * For example, pages of 10 and then 4 entries leave the offset at 14.
     */
    public void getData(int type, int staffId, String filter) {
        final JSONObject params = new JSONObject();

        try {
            params.put("limit", limitActivity);
            params.put("offset", offsetActivity);
            if (type == 1) {
                params.put("isSuperAdmin", type);
            }

            if (staffId > 0) {
                params.put("staffId", staffId);
            }

            if (!filter.equals("")) {
                params.put("labels", filter);
            }

            // When formSubmit returns null, no request is sent and the progress bars are left as
            // they are.
            Call call = dbHelper.formSubmit(this, "member/task/activity/" + taskId, params, "GET");

            if (call != null) {
                Log.d(TAG, "getData: call");
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(TAG, "onFailure");
                        // On a network failure both sheet spinners are hidden if they are showing,
                        // and a no-connection toast is shown.
                        call.cancel();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (progressBarA != null && progressBarA.getVisibility() == View.VISIBLE) {
                                    progressBarA.setVisibility(View.GONE);
                                }
                                if (progressBarA2 != null && progressBarA2.getVisibility() == View.VISIBLE) {
                                    progressBarA2.setVisibility(View.GONE);
                                }
                                Toast.makeText(TaskPageDetails.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // Reading the body can throw IOException, which this override declares and
                        // does not catch.
                        final String myResponse = response.body().string();

                        Log.d(TAG, myResponse);
                        response.body().close();

                        try {
                            final JSONObject jsonObject = new JSONObject(myResponse);
                            if (jsonObject.getString("status").matches("success")) {
                                JSONArray DataArray = jsonObject.getJSONArray("data");

                                Log.d(TAG, "DataArray-->" + myResponse.length());
                                Log.d(TAG, "onResponse: coming here");

                                if (DataArray.length() > 0) {
                                    for (int i = 0; i < DataArray.length(); i++) {
                                        if (DataArray.getJSONObject(i) != null) {
                                            JSONObject json = DataArray.getJSONObject(i);
                                            TaskPageActivity taskPageActivity = new TaskPageActivity();
                                            Log.d(TAG + "MEM", json.getInt("taskId") + "");
                                            taskPageActivity.setTaskId(json.getInt("taskId"));

                                            // Optional fields are copied only when present, not
                                            // JSON null and not empty. Otherwise the setter is
                                            // never called and the model keeps its default value.
                                            if (json.has("displayText") && !json.isNull("displayText") && !json.getString("displayText").equals("") && json.getString("displayText") != null) {
                                                taskPageActivity.setDisplayText(json.getString("displayText"));
                                            }

                                            if (json.has("photo") && !json.isNull("photo") && !json.getString("photo").equals("") && json.getString("photo") != null) {
                                                taskPageActivity.setPhoto(json.getString("photo"));
                                            }

                                            if (json.has("operationPerformedDate") && !json.isNull("operationPerformedDate") && !json.getString("operationPerformedDate").equals("") && json.getString("operationPerformedDate") != null) {
                                                taskPageActivity.setOperationPerformedDate(json.getString("operationPerformedDate"));
                                                // The raw value is stored first and then replaced
                                                // with the result of converting it from GMT into a
                                                // display string.
                                                taskPageActivity.setOperationPerformedDate(CommonHelper.getDateTimeFromGMTFormatted(taskPageActivity.getOperationPerformedDate()));
                                            }

                                            // Entries are appended, so successive pages accumulate
                                            // in one list.
                                            taskPageActivityList.add(taskPageActivity);
                                        }
                                    }


                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            if (taskPageActivityList != null) {
                                                // Both spinners are hidden here, including the
                                                // bottom one that loadMorePosts shows.
                                                if (progressBarA2.getVisibility() == View.VISIBLE) {
                                                    progressBarA2.setVisibility(View.GONE);
                                                }

                                                if (progressBarA != null && progressBarA.getVisibility() == View.VISIBLE) {
                                                    progressBarA.setVisibility(View.GONE);
                                                }


                                                if (taskPageActivityList.size() > 0) {
                                                    Log.d(TAG, "run: " + taskPageActivityList.size());
                                                    // The next request starts after everything loaded so
                                                    // far. This is the only place in the shown code that
                                                    // moves offsetActivity forward.
                                                    offsetActivity = taskPageActivityList.size();
                                                    listsViewActivities.setVisibility(View.VISIBLE);
                                                    noFolderValue.setVisibility(View.GONE);
                                                    try {
                                                        String key = "";
                                                        // An empty key makes search show the whole list.
                                                        // Search also rebuilds the adapter and restores the
                                                        // saved scroll position.
                                                        search(key);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } else {
                                                listsViewActivities.setVisibility(View.GONE);
                                                noFolderValue.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            try {
                                                progressBarA.setVisibility(View.GONE);
                                                // An empty page shows the empty state only when
                                                // nothing has been loaded at all. Entries from
                                                // earlier pages stay visible.
                                                if (taskPageActivityList.size() == 0) {
                                                    listsViewActivities.setVisibility(View.GONE);
                                                    noFolderValue.setVisibility(View.VISIBLE);
                                                }

                                                if (progressBarA2.getVisibility() == View.VISIBLE) {
                                                    progressBarA2.setVisibility(View.GONE);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } else {
                                // A non-success status hides the first-page spinner and shows the
                                // server's errors text.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            progressBarA.setVisibility(View.GONE);
                                            CommonHelper.showError(TaskPageDetails.this, jsonObject.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // Malformed JSON, or a missing required key such as "taskId", hides
                            // the first-page spinner and prints the exception. Entries parsed
                            // before the failure remain in the list.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    try {
                                        progressBarA.setVisibility(View.GONE);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Classifies a color as light or dark using perceived brightness sqrt(0.241 R² + 0.691 G² +
     * 0.068 B²) with a threshold of 200. A fully transparent color counts as bright. Examples:
     * yellow (255,255,0) gives about 246, so it is bright; pure red gives about 125, so it is not.
     */
    public boolean isBrightColor(int color) {
        Log.d(TAG, "color isBrightColor: " + color);
        if (Color.alpha(color) == 0) {
            return true;
        }

        boolean rtnValue = false;

        int[] rgb = {Color.red(color), Color.green(color), Color.blue(color)};

        // Get brightness
        int brightness = (int) Math.sqrt(rgb[0] * rgb[0] * .241 + rgb[1]
                * rgb[1] * .691 + rgb[2] * rgb[2] * .068);

        if (brightness < 200) {
            rtnValue = false;
        } else {
            rtnValue = true;
        }
        return rtnValue;
    }

    /**
     * Adapter callback for loading the next page. It requests more only when the layout manager
     * holds fewer child views than there are loaded entries. Before the request it saves the first
     * visible row and shows the bottom spinner. layoutManager must already exist from an earlier
     * search.
     */
    @Override
    public void loadMorePosts() {
        if (layoutManager.getChildCount() < taskPageActivityList.size()) {
            lastFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            progressBarA2.setVisibility(View.VISIBLE);
            Log.d(TAG, "loadmorepost: " + "IssuperAdmin  " + isSuperAdmin);
            // The request reuses the super-admin flag chosen when the sheet opened and the current
            // offsetActivity.
            getData(isSuperAdmin, 0, "");
        }
    }


    /**
     * Rebuilds the activity list for a key. A blank key shows the full list (the same list object,
     * not a copy). Otherwise entries are kept when their lowercased displayText contains the
     * lowercased key. A new adapter and sticky-header layout manager are created on every call,
     * and the list then scrolls back to the saved position.
     */
    public void search(String key) {

        List<TaskPageActivity> filteredValues = new ArrayList<>();

        if (!key.trim().equals("")) {
            if (taskPageActivityList != null && taskPageActivityList.size() > 0) {
                for (int i = 0; i < taskPageActivityList.size(); i++) {
                    // displayText is lowercased with Locale.ENGLISH while the key uses the default
                    // locale. Each entry checked here must have a displayText.
                    if (taskPageActivityList.get(i).getDisplayText().toLowerCase(Locale.ENGLISH).contains(key.toLowerCase())) {
                        filteredValues.add(taskPageActivityList.get(i));
                    }
                }
            }
        } else {
            if (taskPageActivityList != null) {
                filteredValues = taskPageActivityList;
            }
        }
        // TaskManagerGenerator.serviceList1 turns the filtered entries into the adapter's item
        // list, and limitActivity goes to the adapter as well.
        mAdapterActivityTask = new TaskPageActivityAdapter(this, TaskManagerGenerator.serviceList1(filteredValues), limitActivity);
        layoutManager = new TopSnappedStickyLayoutManager(this, mAdapterActivityTask);
        // Sticky headers are drawn raised above the rows that scroll under them.
        layoutManager.elevateHeaders(true);
        listsViewActivities.setLayoutManager(layoutManager);
        listsViewActivities.setAdapter(mAdapterActivityTask);
        listsViewActivities.setNestedScrollingEnabled(true);
        layoutManager.setStickyHeaderListener(new StickyHeaderListener() {

            @Override
            public void headerAttached(View headerView, int adapterPosition) {

            }

            @Override
            public void headerDetached(View headerView, int adapterPosition) {

            }
        });
        //scroll back to last position
        listsViewActivities.scrollToPosition(lastFirstVisiblePosition);
        Log.e("tag", "search: lastFirstVisiblePosition---->" + lastFirstVisiblePosition);

    }

    /**
     * Converts density-independent pixels to pixels for this display. For example, 8dp at density
     * 2.0 gives 16px.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                this.getResources().getDisplayMetrics()
        );
    }


    /**
     * Stores the first completely visible position of listsView when the screen pauses. Any
     * exception, such as a missing view or layout manager, is printed and the previous value is
     * kept.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            Log.d(TAG, "lastFirstVisiblePosition1-> " + lastFirstVisiblePosition);
            //returns complete visible post's position
            lastFirstVisiblePosition = ((LinearLayoutManager) listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so its thread stops along with the
        // activity.
        longPolling.cancel();
        super.onDestroy();
    }

    /**
     * Once the first requested permission is granted for the file-pick request, opens the system
     * picker for any openable file type with multiple selection allowed. If it is denied, or the
     * result array is empty, nothing happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PICKFILE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent_upload = new Intent(Intent.ACTION_GET_CONTENT);

                intent_upload.setType("*/*");
                intent_upload.addCategory(Intent.CATEGORY_OPENABLE);
                intent_upload.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResult(intent_upload, PICKFILE_REQUEST_CODE);
            }
        }
    }
}
