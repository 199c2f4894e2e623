/*
 * Shows a Bible school plan as a horizontal row of days fetched from the server for the plan id in
 * the launching intent, and lists the sub-steps of whichever day is open. getData loads the plan
 * and its steps into calendarList, then setData and setDays draw them on the UI thread and open
 * today's step. Opening a day goes through openDetail(BibleCalendar, ...), which shows the
 * sub-steps cached in subStepsMap or fetches them with getSubSteps, and getSubSteps then reopens
 * the day without fetching again. The fields globalOpenCalendar, currentStepPosition and
 * bibleStepId hold the open day and are read by onResume, getSubSteps and markThisStepComplete.
 * Tapping a sub-step posts its completion and starts a detail screen.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.BibleCalendarAdapter;
import com.jalrerex.noahmembers.adapters.BibleSchoolSubStepAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.BibleCalendar;
import com.jalrerex.noahmembers.models.BibleSchool;
import com.jalrerex.noahmembers.models.BibleSchoolSubStep;
import com.jalrerex.noahmembers.models.BibleSubStep;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

/**
 * Both adapter callbacks are named openDetail and are told apart by their parameters: one opens a
 * day from the day list, the other opens a sub-step from the sub-step list.
 */
public class BibleStudyCalendar extends AppCompatActivity implements BibleCalendarAdapter.OnCallBack, BibleSchoolSubStepAdapter.OnCallBack {
    private static final String TAG = BibleStudyCalendar.class.getSimpleName();
    /**
     * Preference file that supplies the member id and the toolbar and status bar colour.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";

    SharedPreferences sharedPreferences;
    /**
     * Read from the "MEM_ID" preference in onCreate, 0 when that key is absent.
     */
    private int memberId = 0;
    /**
     * Taken from the intent extra "id" (0 if missing), used in the plan request path, in the
     * completion payload and as the "id" extra for BibleSchoolSubStepDetails.
     */
    private int bibleSchoolPlanId = 0;
    /**
     * Id of the day last opened by openDetail; sent as biblePlanStepId when a sub-step is marked
     * complete and passed on to the sub-step detail screen.
     */
    int bibleStepId = 0;
    /**
     * Day last opened by openDetail. onResume refetches its sub-steps only when its id is
     * non-zero, so nothing is fetched on resume until openDetail has stored a step with a real id.
     */
    BibleCalendar globalOpenCalendar = new BibleCalendar();
    /**
     * Index in calendarList of the open day; getSubSteps updates the entry at this index and
     * passes it back to openDetail.
     */
    int currentStepPosition = 0;

    ImageView bibleSchoolPlanImage;
    TextView currentProgress;
    RecyclerView daysList;
    BibleCalendarAdapter calendarAdapter;
    RecyclerView subSteps;
    BibleSchoolSubStepAdapter bibleSchoolSubStepsAdapter;

    Gson gson = new Gson();
    BibleSchool planDetails = new BibleSchool();
    /**
     * Replaced in getData by the step whose start date string equals the current GMT date; setDays
     * opens it only when its id is non-zero.
     */
    BibleCalendar todaysStep = new BibleCalendar();

    /**
     * Holds only steps that have a non-null subSteps array, so a list index can differ from the
     * server index. Example: if server steps 0 and 2 have sub-steps and step 1 does not, this list
     * has two entries whose counts are 1 and 3.
     */
    ArrayList<BibleCalendar> calendarList = new ArrayList<>();
    ArrayList<BibleSubStep> calendarSubStep = new ArrayList<>();

    /**
     * Sub-step lists keyed by step id, filled only by getSubSteps; openDetail reads it to decide
     * whether to show a list or fetch one.
     */
    HashMap<Integer, List<BibleSchoolSubStep>> subStepsMap = new HashMap<>();

    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Each fetch stores the dialog it shows here, and every dismissal path goes through this
     * field, so only the most recently shown dialog is reachable.
     */
    MaterialDialog progress = null;

    /**
     * Sets up the toolbar and colours, reads the member and plan ids, starts the plan request and
     * binds the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_study_calendar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setTitle(getString(R.string.title_activity_bible_school_plan));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        // Falls back to 0 when no member id has been stored.
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        bibleSchoolPlanId = getIntent().getIntExtra("id", 0);

        //set activity colors
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // The status bar uses the same preference colour; any exception thrown here, for example
        // Color.parseColor rejecting the stored string, is printed and the default status bar is
        // kept.
        try {
            Window window = this.getWindow();
            // Drawing system bar backgrounds and clearing translucent status are both needed for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The request starts before the views are looked up. Its callback reaches setData only
        // through runOnUiThread, which posts the work from the OkHttp thread, so it runs after
        // onCreate has bound the views.
        getData();

        bibleSchoolPlanImage = findViewById(R.id.bible_study_plan_image);
        currentProgress = findViewById(R.id.current_progress);
        daysList = findViewById(R.id.days_list);
        subSteps = findViewById(R.id.sub_steps);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow behaves like Back; the item is still handed to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a loading dialog, fetches the plan, fills planDetails, calendarList and todaysStep on
     * the network thread, then dismisses the dialog and calls setData on the UI thread. Every
     * failure path only dismisses the dialog or shows an offline toast.
     */
    private void getData() {
        //Show progress dialog
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(this.getString(R.string.loading));
        builder.progress(true, 0);
        builder.progressIndeterminateStyle(true);
        progress = builder.show();

        NetworkConnectivity network = new NetworkConnectivity(this);
        if (network.isNetworkAvailable()) {
            // The GET request carries an empty JSON object as its body argument.
            JSONObject postdata = new JSONObject();
            try {
                // formSubmit returns a Call or null; a null Call only dismisses the dialog.
                Call call = dbHelper.formSubmit(this, "member/bibleSchool/" + bibleSchoolPlanId, postdata, "GET");
                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            // Network failure cancels the call and dismisses the dialog without
                            // telling the user.
                            call.cancel();
                            dismissProgress();
                        }

                        @Override
                        public void onResponse(Call call, final Response response) throws IOException {
                            // ResponseBody.string() consumes the body, so it is read once into res
                            // and reused below.
                            final String res = response.body().string();
                            Log.d(TAG, "RESPONSE DATA" + res);
                            response.body().close();
                            //Try to get response body
                            try {
                                JSONObject jsonObj = new JSONObject(res);

                                // String.matches needs the whole string to match the regex, so
                                // only a status of exactly "success" passes.
                                if (jsonObj.getString("status").matches("success")) {
                                    JSONObject successObj = jsonObj.getJSONObject("data");

                                    // id and name are required: getInt or getString throws
                                    // JSONException when either is missing, which skips setData
                                    // and only dismisses the dialog.
                                    planDetails.setId(successObj.getInt("id"));
                                    planDetails.setName(successObj.getString("name"));

                                    // Optional fields keep the model's defaults when they are
                                    // absent or null.
                                    if (successObj.has("photo") && !successObj.isNull("photo")) {
                                        planDetails.setImageUrl(successObj.getString("photo"));
                                    }

                                    if (successObj.has("maxStepsPerDay") && !successObj.isNull("maxStepsPerDay")) {
                                        planDetails.setMaxStepsPerDay(successObj.getInt("maxStepsPerDay"));
                                    }

                                    // Without a steps array, the step count stays unset and the
                                    // day list stays empty.
                                    if (successObj.has("steps")) {
                                        JSONArray stepsArray = successObj.getJSONArray("steps");

                                        // Counts every server step, including those skipped below,
                                        // so the "DAY n OF m" text uses the server total.
                                        planDetails.setStepsCount(stepsArray.length());

                                        for (int x = 0; x < stepsArray.length(); x++) {
                                            if (stepsArray.getJSONObject(x) != null) {
                                                BibleCalendar calendar = new BibleCalendar();
                                                JSONObject stepData = stepsArray.getJSONObject(x);

                                                Log.d(TAG, gson.toJson(stepData));

                                                // Steps without a non-null subSteps array are left
                                                // out of calendarList entirely.
                                                if (stepData.has("subSteps") && !stepData.isNull("subSteps")) {

                                                    // 1-based position in the server array, shown as the
                                                    // day number, not the position in calendarList.
                                                    calendar.setCount(x + 1);
                                                    calendar.setId(stepData.getInt("id"));
                                                    calendar.setName(stepData.getString("name"));
                                                    calendar.setRawDate(stepData.getString("planStartDateTime"));
                                                    // The raw server string is kept alongside the
                                                    // formatted display date.
                                                    calendar.setDate(CommonHelper.formatDateMonth(stepData.getString("planStartDateTime")));

                                                    if (stepData.has("isCompleted") && !stepData.isNull("isCompleted")) {
                                                        calendar.setIsComplete(stepData.getInt("isCompleted"));
                                                    }

                                                    // Every day is readable by default; only plans
                                                    // limited to one step per day lock future days.
                                                    calendar.setCanRead(1);

                                                    // Example: in a one-step-per-day plan, a step whose
                                                    // start timestamp is later than the current GMT
                                                    // timestamp gets canRead 0, so tapping its sub-steps
                                                    // shows the "check back tomorrow" notice.
                                                    if (planDetails.getMaxStepsPerDay() == 1) {
                                                        long currentDate = CommonHelper.getTimestampForBibleSchool(CommonHelper.getCurrentDateInGMT());
                                                        long selectedDate = CommonHelper.getTimestampForBibleSchool(stepData.getString("planStartDateTime"));

                                                        if (currentDate >= selectedDate) {
                                                            calendar.setCanRead(1);
                                                        } else {
                                                            calendar.setCanRead(0);
                                                        }
                                                    }

                                                    Log.d(TAG + "::DATE", "APP: " + CommonHelper.getCurrentDateInGMT());
                                                    Log.d(TAG + "::DATE", "SERVER: " + stepData.getString("planStartDateTime"));

                                                    // Today's step is found by exact string equality,
                                                    // not by timestamp, so any format difference between
                                                    // the two strings leaves no step selected. If
                                                    // several steps match, the last one wins.
                                                    if (CommonHelper.getCurrentDateInGMT().equals(stepData.getString("planStartDateTime"))) {
                                                        Log.d(TAG + "::DATE", "SERVER: HERERERE" + stepData.getString("planStartDateTime"));

                                                        todaysStep = calendar;
                                                        // This is the index this step gets in calendarList.
                                                        // getSubSteps and openDetail later use
                                                        // currentStepPosition as an index into calendarList.
                                                        currentStepPosition = calendarList.size();
                                                        // Only today's step is flagged selected; every other
                                                        // step gets 0.
                                                        calendar.setSelected(1);
                                                    } else {
                                                        calendar.setSelected(0);
                                                    }

                                                    calendarList.add(calendar);


                                                    JSONArray substepsList = stepData.getJSONArray("subSteps");
                                                    List<BibleSchoolSubStep> subSteps = new ArrayList<>();

                                                    // Each sub-step needs an id and a name; a missing
                                                    // one throws JSONException and abandons the whole
                                                    // response.
                                                    for (int k = 0; k < substepsList.length(); k++) {
                                                        BibleSchoolSubStep subStep = new BibleSchoolSubStep();
                                                        JSONObject substepInfo = substepsList.getJSONObject(k);

                                                        subStep.setId(substepInfo.getInt("id"));
                                                        subStep.setName(substepInfo.getString("name"));

                                                        // component and componentId keep their defaults when
                                                        // absent or null; openDetail(BibleSchoolSubStep)
                                                        // routes on whether they are 0.
                                                        if (substepInfo.has("component") && !substepInfo.isNull("component")) {
                                                            subStep.setComponent(substepInfo.getInt("component"));
                                                        }

                                                        if (substepInfo.has("componentId") && !substepInfo.isNull("componentId")) {
                                                            subStep.setComponentId(substepInfo.getInt("componentId"));
                                                        }

                                                        if (substepInfo.has("isCompleted") && !substepInfo.isNull("isCompleted")) {
                                                            subStep.setIsComplete(substepInfo.getInt("isCompleted"));
                                                        }

                                                        subSteps.add(subStep);
                                                    }
                                                }
                                            }
                                        }


                                    }

                                    // Parsing and model updates run on the OkHttp thread; dialog
                                    // and view work is posted to the UI thread.
                                    BibleStudyCalendar.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //Dismiss Dialog
                                            try {
                                                progress.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            setData();
                                        }
                                    });

                                } else {
                                    // A non-success status only dismisses the dialog, with no
                                    // message.
                                    dismissProgress();
                                }

                            } catch (JSONException e) {
                                dismissProgress();
                                e.printStackTrace();
                            }

                        }
                    });
                } else {
                    //Dismiss dialog
                    dismissProgress();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            //Dismiss Dialog
            try {
                progress.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Toast.makeText(this, "Please check internet connection.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches one day's detail from connect/<step id>. It refreshes that day's completion flag
     * when the day is still at currentStepPosition, caches its sub-steps in subStepsMap, and then
     * reopens the day through openDetail with mode 0.
     */
    private void getSubSteps(BibleCalendar selectedDate) {
        NetworkConnectivity network = new NetworkConnectivity(this);
        // The dialog is shown only when online; offline, the dismiss below acts on whatever dialog
        // the field last held.
        if (network.isNetworkAvailable()) {
            //Show progress dialog
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title(this.getString(R.string.loading));
            builder.progress(true, 0);
            builder.progressIndeterminateStyle(true);
            progress = builder.show();

            JSONObject postdata = new JSONObject();
            try {
                Call call = dbHelper.formSubmit(this, "member/bibleSchool/connect/" + selectedDate.getId(), postdata, "GET");
                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            call.cancel();
                            try {
                                progress.dismiss();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onResponse(Call call, final Response response) throws IOException {
                            final String res = response.body().string();
                            Log.d(TAG, "RESPONSE DATA" + res);
                            response.body().close();
                            //Try to get response body
                            try {
                                JSONObject jsonObj = new JSONObject(res);

                                if (jsonObj.getString("status").matches("success")) {

                                    JSONObject successObj = jsonObj.getJSONObject("data");
                                    // Records whether the day list must be redrawn after the
                                    // completion flag changes.
                                    boolean updateStepList = false;
                                    try {
                                        // Updates only when the entry at currentStepPosition is
                                        // this same step. An empty list or an out-of-range
                                        // position throws here, is printed, and leaves
                                        // updateStepList false.
                                        if (calendarList.get(currentStepPosition).getId() == successObj.getInt("id")) {
                                            BibleCalendar prev = calendarList.get(currentStepPosition);

                                            // Reset to 0 first, so an absent or null isCompleted
                                            // counts as incomplete.
                                            prev.setIsComplete(0);
                                            if (successObj.has("isCompleted") && !successObj.isNull("isCompleted")) {
                                                prev.setIsComplete(successObj.getInt("isCompleted"));

                                            }

                                            updateStepList = true;
                                            calendarList.set(currentStepPosition, prev);

                                            Log.d(TAG + ":EPIC", "RESPONSE DATA" + res);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Without a subSteps array the cache is untouched. Because the
                                    // reopen below uses mode 0, openDetail then shows the earlier
                                    // cached list, or nothing if there was none.
                                    if (successObj.has("subSteps") && !successObj.isNull("subSteps")) {
                                        JSONArray substepsList = successObj.getJSONArray("subSteps");
                                        List<BibleSchoolSubStep> subSteps = new ArrayList<>();

                                        for (int k = 0; k < substepsList.length(); k++) {
                                            BibleSchoolSubStep subStep = new BibleSchoolSubStep();
                                            JSONObject substepInfo = substepsList.getJSONObject(k);

                                            subStep.setId(substepInfo.getInt("id"));
                                            subStep.setName(substepInfo.getString("name"));

                                            if (substepInfo.has("component") && !substepInfo.isNull("component")) {
                                                subStep.setComponent(substepInfo.getInt("component"));
                                            }

                                            if (substepInfo.has("componentId") && !substepInfo.isNull("componentId")) {
                                                subStep.setComponentId(substepInfo.getInt("componentId"));
                                            }

                                            if (substepInfo.has("isCompleted") && !substepInfo.isNull("isCompleted")) {
                                                subStep.setIsComplete(substepInfo.getInt("isCompleted"));
                                            }

                                            subSteps.add(subStep);
                                        }

                                        // Replaces any earlier list for this step id, so a refresh
                                        // on resume picks up new completion flags.
                                        subStepsMap.put(successObj.getInt("id"), subSteps);
                                    }

                                    // Copied into an effectively final local so the anonymous
                                    // Runnable can read it.
                                    boolean finalUpdateStepList = updateStepList;
                                    BibleStudyCalendar.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //Dismiss Dialog
                                            try {
                                                progress.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            if (finalUpdateStepList) {
                                                // Redraws the day list so the changed completion
                                                // flag shows.
                                                updateDays();
                                            }

                                            // Mode 0 keeps openDetail from calling getSubSteps
                                            // again, so an empty or missing list cannot trigger
                                            // another request.
                                            openDetail(selectedDate, 0, currentStepPosition);
                                        }
                                    });

                                } else {
                                    dismissProgress();
                                }

                            } catch (JSONException e) {
                                dismissProgress();
                                e.printStackTrace();
                            }

                        }
                    });
                } else {
                    //Dismiss dialog
                    dismissProgress();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            //Dismiss Dialog
            try {
                progress.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Toast.makeText(this, "Please check internet connection.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts the plan id, the open day's bibleStepId and the sub-step id to mark that sub-step
     * complete. It shows no dialog, and nothing on screen depends on its outcome; the sub-step
     * list is refreshed later by onResume through getSubSteps.
     */
    private void markThisStepComplete(int subStepId) {
        NetworkConnectivity network = new NetworkConnectivity(this);
        // Offline, no request is sent and nothing is shown.
        if (network.isNetworkAvailable()) {
            try {
                JSONObject postdata = new JSONObject();
                postdata.put("biblePlanId", bibleSchoolPlanId);
                // bibleStepId comes from the last openDetail(day) call, so the sub-step is
                // reported under the day currently open.
                postdata.put("biblePlanStepId", bibleStepId);
                postdata.put("subStepId", subStepId);

                Log.d(TAG, gson.toJson(postdata));
                Call call = dbHelper.formSubmit(this, "member/bibleSchool/content/complete", postdata, "POST");
                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            BibleStudyCalendar.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                // A body read or JSON parse error is caught by the outer catch and
                                // only printed.
                                final String myResponse = response.body().string();
                                response.body().close();
                                Log.d(TAG, myResponse);

                                JSONObject jsonObj = new JSONObject(myResponse);

                                BibleStudyCalendar.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            jsonObj.getString("status").matches("success");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Dismisses the progress dialog on the UI thread. */
    private void dismissProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    progress.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the plan image and name, then builds the day list.
     */
    private void setData() {
        Log.d(TAG + "::DATE", "Set DATA");
        // A non-empty photo URL loads with the placeholder shown while loading and on error;
        // otherwise only the placeholder is shown.
        if (!planDetails.getImageUrl().equals("")) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.bible_placeholder);
            requestOptions.apply(RequestOptions.fitCenterTransform());
            requestOptions.error(R.drawable.bible_placeholder);

            // setDefaultRequestOptions applies the placeholder, error image and fit-centre options
            // to this request manager's loads.
            Glide.with(this).setDefaultRequestOptions(requestOptions).load(planDetails.getImageUrl()).into(bibleSchoolPlanImage);
        } else {
            Glide.with(this).load(R.drawable.bible_placeholder).into(bibleSchoolPlanImage);
        }

        // Replaces the generic title set in onCreate with the plan's name.
        setTitle(planDetails.getName());
        setDays();
    }

    /**
     * Builds a new horizontal adapter over calendarList, then opens today's step with mode 1 so
     * its sub-steps are fetched if they are not cached.
     */
    private void setDays() {
        daysList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        calendarAdapter = new BibleCalendarAdapter(this, calendarList);
        daysList.setAdapter(calendarAdapter);

        Log.d(TAG + "::DATE", "SET DAYS");

        // An id of 0 means no step matched today's date, so no day is opened.
        if (todaysStep.getId() != 0) {
            Log.d(TAG + "::DATE", "SET TODAY'S STEP");
            openDetail(todaysStep, 1, currentStepPosition);
        }
    }

    /**
     * Creates the adapter if setDays has not run yet; otherwise hands the list to the existing
     * adapter and redraws it.
     */
    private void updateDays() {
        if (calendarAdapter == null) {
            daysList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            calendarAdapter = new BibleCalendarAdapter(this, calendarList);
            daysList.setAdapter(calendarAdapter);
        } else {
            calendarAdapter.update(calendarList);
            calendarAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs again when returning from a detail screen, refetching the open day's sub-steps so their
     * completion flags are current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (globalOpenCalendar.getId() != 0) {
            getSubSteps(globalOpenCalendar);
        }
    }

    /**
     * Opens a day: called by the day adapter, by setDays and by getSubSteps. Mode 1 fetches when
     * the day has no cached sub-steps or an empty list; mode 0 never fetches. Example: count 3 in
     * a plan of 10 server steps shows "DAY 3 OF 10".
     */
    @Override
    public void openDetail(BibleCalendar selectedStep, int mode, int selectedId) {
        Log.d(TAG, "openDetail");
        Log.d(TAG, "openDetail => " + subStepsMap.size());

        // These three fields record the open day; markThisStepComplete, onResume and getSubSteps
        // read them later.
        bibleStepId = selectedStep.getId();
        globalOpenCalendar = selectedStep;
        currentStepPosition = selectedId;

        currentProgress.setText("DAY " + selectedStep.getCount() + " OF " + planDetails.getStepsCount());

        if (subStepsMap.containsKey(selectedStep.getId())) {
            Log.d(TAG, "subStepsMap.containsKey");
            List<BibleSchoolSubStep> sstepList = subStepsMap.get(selectedStep.getId());
            Log.d(TAG, "subStepsMap.containsKey => " + sstepList.size());
            // An empty cached list is treated like a missing one.
            if (sstepList.size() > 0) {
                bibleSchoolSubStepsAdapter = new BibleSchoolSubStepAdapter(this, sstepList);
                subSteps.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                subSteps.setAdapter(bibleSchoolSubStepsAdapter);
                subSteps.setVisibility(View.VISIBLE);
            } else {
                // With mode 0 and an empty list, the sub-step view is left as it was.
                if (mode == 1) {
                    subSteps.setVisibility(View.GONE);
                    getSubSteps(selectedStep);
                }
            }
        } else {
            if (mode == 1) {
                // The previous day's list is hidden while this day's sub-steps load.
                subSteps.setVisibility(View.GONE);
                getSubSteps(selectedStep);
            }
        }
    }

    /**
     * Routes a tapped sub-step, but only when the open day is readable.
     */
    @Override
    public void openDetail(BibleSchoolSubStep subStep) {
        Log.d(TAG, "openDetail");
        Log.d(TAG, "openDetail => " + gson.toJson(subStep));
        if (globalOpenCalendar.getCanRead() == 1) {
            // When both component values are 0, the sub-step is plain content and opens
            // BibleSchoolSubStepDetails with the plan, step and sub-step ids and the title. No
            // completion is posted from here on this path.
            if (subStep.getComponent() == 0 && subStep.getComponentId() == 0) {
                Intent intent = new Intent(this, BibleSchoolSubStepDetails.class);
                intent.putExtra("id", bibleSchoolPlanId);
                intent.putExtra("bibleStepId", bibleStepId);
                intent.putExtra("bibleSubStepId", subStep.getId());
                intent.putExtra("title", subStep.getName());
                startActivity(intent);
                return;
            }


            // When exactly one of the two values is 0, nothing happens.
            if (subStep.getComponent() == 0 || subStep.getComponentId() == 0) {
                return;
            }

            // Completion is posted for every sub-step that reaches here, including component
            // values the switch below does not handle, which then open nothing.
            markThisStepComplete(subStep.getId());

            Intent intent = null;
            // component chooses the detail screen, and componentId is passed to it as the "id"
            // extra.
            switch (subStep.getComponent()) {
                case 7:
                    intent = new Intent(this, DailyMannaDetailsNew.class);
                    intent.putExtra("id", subStep.getComponentId());
                    intent.putExtra("isFrom", 1);
                    break;
                case 13:
                    intent = new Intent(this, NoahTubeDetailsActivity.class);
                    intent.putExtra("id", subStep.getComponentId());
                    break;

                case 34:
                    intent = new Intent(this, BibleCommentaryDetail.class);
                    intent.putExtra("id", subStep.getComponentId());
                    intent.putExtra("bookName", "");
                    intent.putExtra("TITLE_STR", subStep.getName());
                    break;
            }

            // A component value with no case leaves intent null, so no screen opens.
            if (intent == null) return;
            startActivity(intent);
        } else {
            // A locked day, possible only in one-step-per-day plans, shows this notice instead of
            // opening anything.
            CommonHelper.showPopupNotice(this, "Great!", "You are making great progress! Please check back tomorrow to read the next step. Keep it up.");
        }
    }
}
