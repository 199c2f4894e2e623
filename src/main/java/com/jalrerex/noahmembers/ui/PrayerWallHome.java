/*
 * Shows one prayer request at a time from the server over a background image, makes the member
 * wait out a countdown of the request's seconds (at least 10) before the complete button appears,
 * and then posts that the member prayed along with how many seconds they spent. onCreate applies
 * the stored theme color and content language, wires the views and calls getData. getData parses
 * the response on the OkHttp thread and hands view work to runOnUiThread, where it starts a Timer
 * that counts seconds into duration and a PreciseCountdown that fills progress1. onPause cancels
 * both, and onResume rebuilds them from duration and passedSec so waiting continues from where it
 * stopped. The button's click stops the count, posts requestId and duration, and on success hides
 * the card and calls getData again.
 */
package com.jalrerex.noahmembers.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.PrayerWall;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrayerWallHome extends AppCompatActivity {
    /**
     * Name of the SharedPreferences file that supplies the theme color "M_COLOR", the numeric
     * "CONTENT_LANGUAGE" and the language name "lang".
     */
    final static private String PREF_NAME = "USER_PREFERENCES";
    private final static String TAG = PrayerWallHome.class.getSimpleName();
    /**
     * Assigned in onCreate and read again in onConfigurationChanged, so it must be set before any
     * configuration change reaches this activity.
     */
    SharedPreferences sharedPreferences;
    RelativeLayout constraintLayout;
    CardView cardView;
    TextView memberName, content ,addPrayer;
    Button completeButton;
    MaterialDialog progress = null;
    /**
     * Builds the OkHttp calls both for loading the prayer wall and for posting a completed prayer.
     */
    ZDBHelper dbHelper = new ZDBHelper();

    Locale mylocale;
    /**
     * Created while the activity is constructed on the main thread, so runnables that setData's
     * worker thread posts here run on the UI thread.
     */
    Handler handler=new Handler();
    /**
     * Written by setData's worker thread and read by the runnables it posts to handler.
     */
    private int progressStatus = 0;
    ProgressBar progressBar;
    RelativeLayout emptyPrayerView;



    FrameLayout frameLayout;
    ImageView backgroundImage;
    /**
     * Replaced by each successful getData and read later by the countdown callbacks and onResume
     * for its id and seconds, so those callbacks see the most recent load.
     */
    PrayerWall prayerWall;
    /**
     * Rebuilt on each successful load; only its size is used, to choose between the card and the
     * empty view.
     */
    List<PrayerWall> prayerWallList;

    CountDownTimer countdownView;
    /**
     * Kept so a new load can dispose the previous countdown and so onResume can tell whether a
     * countdown was running.
     */
    PreciseCountdown countDown;
    ObjectAnimator objectAnimator;
    RoundCornerProgressBar progress1;
    ProgressBar mainProgressBar;
    /**
     * Set from prayerWall only when a countdown finishes, so the id posted on completion is the
     * request whose wait has just ended.
     */
    int prayerWallId=0;
    /**
     * Seconds counted by timer since the current request was shown, sent as "duration" when the
     * member taps complete; reset to 0 on each load but kept across pause and resume.
     */
    int duration=0;
    Gson gson=new Gson();
/**
 * Ticks duration once a second; cancelled in onPause and in the click handler, replaced on resume
 * and on each load.
 */
Timer timer;
    /**
     * Seconds of the countdown already shown, kept one ahead of the bar so onResume can restart
     * from there; reset to 0 when a countdown finishes. Example: a 30 second wait paused after the
     * tick showing 11 leaves passedSec at 12.
     */
    int passedSec=0;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Hindi and Marathi names must match exactly, while Telugu and Malayalam need only
            // appear inside the stored text; any other value, a missing key included, gives
            // English.
            String lang_name = sharedPreferences.getString("lang", "");
            Log.d(TAG, "language+coming inLand::" + lang_name);
            // Telugu and Malayalam are applied to the activity resources, the others to the base context
            boolean useBaseContext = true;
            if (lang_name.equals("हिंदी"))
            {
                mylocale = new Locale("hi");
            }
            else if (lang_name.equals("मराठी"))
            {
                mylocale = new Locale("mr");

            }else if (lang_name.contains("తెలుగు"))
            {
                mylocale = new Locale("te");
                useBaseContext = false;

            } else if (lang_name.contains("മലയാളം"))
            {
                mylocale = new Locale("ml");
                useBaseContext = false;

            }else
            {

                mylocale = new Locale("en"); //En for english
            }
            // Setting the default changes locale-sensitive formatting for the whole process, not
            // only this screen's strings.
            Locale.setDefault(mylocale);
            Configuration config = getResources().getConfiguration();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // This writes into the activity resources' own Configuration object, which
            // updateConfiguration then applies along with the display metrics.
            config.locale = mylocale;
            getResources().updateConfiguration(config, dm);
            if (useBaseContext) {
                getBaseContext().getResources().updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());
            } else {
                getResources().updateConfiguration(config,
                        getResources().getDisplayMetrics());
            }

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            // Portrait repeats the landscape steps, so both orientations end with the same locale
            // for the same stored name.
            String lang_name = sharedPreferences.getString("lang", "");
            Log.d(TAG, "language+coming in por::" + lang_name);
            // Telugu and Malayalam are applied to the activity resources, the others to the base context
            boolean useBaseContext = true;
            if (lang_name.equals("हिंदी"))
            {
                mylocale = new Locale("hi");

            }
            else if (lang_name.equals("मराठी"))
            {
                mylocale = new Locale("mr");

            }else  if (lang_name.contains("తెలుగు"))
            {
                mylocale = new Locale("te");
                useBaseContext = false;

            } else if (lang_name.contains("മലയാളം"))
            {
                mylocale = new Locale("ml");
                useBaseContext = false;

            }else
            {

                mylocale = new Locale("en"); //En for english
            }
            Locale.setDefault(mylocale);
            Configuration config = getResources().getConfiguration();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            config.locale = mylocale;
            getResources().updateConfiguration(config, dm);

            if (useBaseContext) {
                getBaseContext().getResources().updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());
            } else {
                getResources().updateConfiguration(config,
                        getResources().getDisplayMetrics());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_prayer_wall_home);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // M_COLOR must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // parseColor throws IllegalArgumentException and onCreate fails, as the same call is
        // repeated for the button and progress bar.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
// Codes map 1 to English, 2 to Hindi, 3 to Marathi, 4 to Telugu and 5 to Malayalam; a missing key
// gives 1 and any other number falls back to English.
int app_lang = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);
        if (app_lang == 1) {
            mylocale = new Locale("en"); //En for english
        } else if (app_lang == 2) {
            mylocale = new Locale("hi");
        } else if (app_lang == 3) {
            mylocale = new Locale("mr");
        } else if (app_lang == 4) {
            mylocale = new Locale("te");
        } else if (app_lang == 5) {
            mylocale = new Locale("ml");
        } else {
            mylocale = new Locale("en");
        }
        Locale.setDefault(mylocale);
        Configuration config = getResources().getConfiguration();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        config.locale = mylocale;
        // The locale is applied after setContentView, so text already inflated from the layout
        // keeps the previous locale, while setTitle below reads its string after the update.
        getResources().updateConfiguration(config, dm);
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        setTitle(getString(R.string.title_activity_prayers_wall));

        // The try keeps any failure in styling the window from stopping the rest of setup.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        mainProgressBar = findViewById(R.id.progress_bar);
        emptyPrayerView = findViewById(R.id.empty_prayer_view);
        cardView = findViewById(R.id.card_view);
        frameLayout = findViewById(R.id.member_framlayout);
        // The view with id add_prayer is the complete button; it is made visible by a finished
        // countdown and hidden again after a successful post.
        completeButton = findViewById(R.id.add_prayer);

        content = findViewById(R.id.content);
        memberName = findViewById(R.id.member_name);
        backgroundImage = findViewById(R.id.background_image);
        emptyPrayerView = findViewById(R.id.empty_prayer_view);


        completeButton.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        progress1 = findViewById(R.id.progress_1);
        progress1.setProgressColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Only the fill follows the theme color; the track stays a fixed light grey.
        progress1.setProgressBackgroundColor(Color.parseColor("#EEEEEE"));

        // Loading starts here; the click handler below relies on timer, which getData creates only
        // once a request is shown.
        getData();
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping the count first fixes duration at the time spent until the tap.
                timer.cancel();
                JSONObject jsonParams = new JSONObject();
                try {

                    // prayerWallId was captured when the countdown finished, so this names the
                    // request whose wait just ended.
                    jsonParams.put("requestId", prayerWallId);
                    jsonParams.put("duration", duration);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "PARAMS");
                Log.d(TAG, gson.toJson(jsonParams));
                MaterialDialog.Builder addLocationBuilder;
                // The non-cancelable indeterminate dialog blocks the screen until one of the paths
                // below dismisses it; each failure, error and success path calls dismiss.
                addLocationBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(PrayerWallHome.this, R.style.AppTheme));
                addLocationBuilder.content(getString(R.string.content_dialog_on_sending_prayer_request));
                addLocationBuilder.progress(true, 0);
                addLocationBuilder.cancelable(false);
                addLocationBuilder.progressIndeterminateStyle(true);
                final MaterialDialog addLocationDialog = addLocationBuilder.show();

                try {
                    // The callback runs on an OkHttp thread, so every view change below goes
                    // through runOnUiThread.
                    Call call = dbHelper.formSubmit(PrayerWallHome.this, "member/prayerRequest/prayed", jsonParams, "POST");
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addLocationDialog.dismiss();

                                    Toast.makeText(PrayerWallHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }


                        @Override
                        public void onResponse(Call call, final Response response) {

                            try {
                                // A response body can be read only once, so it is read into a
                                // string and then closed.
                                String jsonData = response.body().string();
                                response.body().close();

                                Log.d(TAG, jsonData);
                                final JSONObject jsonObj = new JSONObject(jsonData);
                                // matches treats "success" as a regular expression over the whole
                                // string, so status must be exactly "success".
                                if (jsonObj.getString("status").matches("success")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            Toast.makeText(PrayerWallHome.this, getString(R.string.message_toast_thanku_for_praying), Toast.LENGTH_SHORT).show();
                                            addLocationDialog.dismiss();
                                            // Hiding the image, card and button leaves the screen
                                            // blank until getData shows the next request.
                                            backgroundImage.setVisibility(View.GONE);
                                            frameLayout.setVisibility(View.GONE);
                                            completeButton.setVisibility(View.GONE);
                                            // Loads the next request, which resets duration and
                                            // starts a fresh timer and countdown.
                                            getData();

                                        }
                                    });

                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                addLocationDialog.dismiss();
                                                // The server's "errors" value is shown as text; if
                                                // it is missing, getString throws and the error is
                                                // only logged, with the dialog already dismissed.
                                                CommonHelper.showError(PrayerWallHome.this, jsonObj.getString("errors"));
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

    }



    /**
     * Animates progress1 from its current value up to time, one step every 100 ms on a new
     * background thread, posting each step to handler so the bar is set on the UI thread. Example:
     * from 0 to 50 takes about five seconds.
     */
    public void setData(final long time){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The starting value is read on the UI thread before the worker begins counting
                // from it.
                progressStatus = (int)progress1.getProgress();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // If time is not above the current progress the loop never runs and the
                        // thread ends at once.
                        while (progressStatus < time) {
                            progressStatus += 1;
                            // Each posted runnable reads progressStatus when it runs, so it may
                            // show a value the worker has already passed.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progress1.setProgress(progressStatus);
                                }
                            });
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();


            }
        });
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate acts as back; the item is still passed to super
        // afterwards.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Fetches the prayer wall with a GET, parses the image block and the request list on the
     * OkHttp thread, then on the UI thread either shows the card and starts the timer and
     * countdown, or shows the empty view. It runs from onCreate and again after each successful
     * completion.
     */
    public void getData() {

        NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
        // With no network nothing is requested and no message is shown, so the screen keeps
        // whatever it was showing.
        if (networkConnectivity.isNetworkAvailable()) {
            JSONObject jsonParams = new JSONObject();
            try {

                jsonParams.put("myRequests", 0);
            } catch (Exception e) {

            }

            try {

                Call call = dbHelper.formSubmit(PrayerWallHome.this, "member/prayerRequestForEveryOne", jsonParams, "GET");

                // When formSubmit returns null no request is made and the screen is left as it is.
                if (call != null) {
                    Log.d(TAG, "CallforUpdate" + call);

                    call.enqueue(new Callback() {
                        public void onFailure(Call call, IOException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The null and visibility checks let this run whatever state
                                    // the main progress bar is in.
                                    if (mainProgressBar != null && mainProgressBar.getVisibility() == View.VISIBLE) {
                                        mainProgressBar.setVisibility(View.GONE);
                                    }
                                    Toast.makeText(PrayerWallHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, final Response response) throws IOException {
                            try {
                                // Parsing stays on the OkHttp thread; only view updates are handed
                                // to runOnUiThread.
                                final String jsonData = response.body().string();
                                response.body().close();
                                final JSONObject jsonObj = new JSONObject(jsonData);

                                if (jsonObj.getString("status").matches("success")) {
                                    // Fresh objects per response are assigned before the UI
                                    // runnable is posted, so the runnable and later callbacks read
                                    // this response's values.
                                    prayerWall = new PrayerWall();
                                    prayerWallList = new ArrayList<>();
                                    // Both "backgroundImage" and "data" are required; if either is
                                    // missing getJSONObject or getJSONArray throws and the catch
                                    // at the end only hides the main progress bar.
                                    final JSONObject imageJson = jsonObj.getJSONObject("backgroundImage");
                                    final JSONArray dataarray = jsonObj.getJSONArray("data");
                                    Log.d(TAG, "onResponse: coming here"+dataarray.length());
                                    // The image id is set first and then overwritten by the
                                    // request's id whenever data holds any entry.
                                    prayerWall.setId(imageJson.getInt("id"));
                                    // Optional strings are copied only when present, non-null and
                                    // non-empty; otherwise the PrayerWall keeps its own default.
                                    if (imageJson.has("content") && !imageJson.isNull("content") && !imageJson.getString("content").equals("") && imageJson.getString("content") != null) {
                                        prayerWall.setBackgroundImageContent(imageJson.getString("content"));
                                    }
                                    if (imageJson.has("photoUrl") && !imageJson.isNull("photoUrl") && !imageJson.getString("photoUrl").equals("") && imageJson.getString("photoUrl") != null) {
                                        prayerWall.setBackgroundImagePath(imageJson.getString("photoUrl"));
                                    }
                                    // "seconds" is required and sets the wait before completion;
                                    // values under 10 are raised to 10 when the countdown starts.
                                    prayerWall.setSeconds(imageJson.getInt("seconds"));
                                    if (dataarray.length() > 0) {
                                        // i starts at the last index, so with three entries the
                                        // body runs once, for i = 2.
                                        for (int i = dataarray.length() - 1; i < dataarray.length(); i++) {
                                            // getJSONObject throws JSONException for an entry that
                                            // is not an object, which ends parsing in the outer
                                            // catch.
                                            if (dataarray.getJSONObject(i) != null) {
                                                JSONObject jsonObject = dataarray.getJSONObject(i);
                                                // Only the last array entry is read into the
                                                // PrayerWall, so it holds that entry's id and
                                                // values. The list only tells whether any entries
                                                // came back.
                                                prayerWall.setId(jsonObject.getInt("id"));
                                                if (jsonObject.has("content") && !jsonObject.isNull("content") && !jsonObject.getString("content").equals("") && jsonObject.getString("content") != null) {
                                                    prayerWall.setContent(jsonObject.getString("content"));
                                                }
                                                // Each integer field is copied only when present and
                                                // not JSON null, so an absent field keeps the
                                                // model's default.
                                                if (jsonObject.has("type") && !jsonObject.isNull("type")) {
                                                    prayerWall.setType(jsonObject.getInt("type"));
                                                }

                                                if (jsonObject.has("isApproved") && !jsonObject.isNull("isApproved")) {
                                                    prayerWall.setIsApproved(jsonObject.getInt("isApproved"));

                                                }
                                                if (jsonObject.has("prayerCount") && !jsonObject.isNull("prayerCount")) {
                                                    prayerWall.setPrayerCount(jsonObject.getInt("prayerCount"));

                                                }
                                                if (jsonObject.has("urgentCount") && !jsonObject.isNull("urgentCount")) {
                                                    prayerWall.setUrgentCount(jsonObject.getInt("urgentCount"));

                                                }

                                                if (jsonObject.has("reportedCount") && !jsonObject.isNull("reportedCount")) {
                                                    prayerWall.setReportedCount(jsonObject.getInt("reportedCount"));

                                                }
                                                if (jsonObject.has("createdBy") && !jsonObject.isNull("createdBy")) {
                                                    prayerWall.setCreatedBy(jsonObject.getInt("createdBy"));

                                                }

                                                if (jsonObject.has("createdOn") && !jsonObject.isNull("createdOn") && !jsonObject.getString("createdOn").equals("") && jsonObject.getString("createdOn") != null) {
                                                    prayerWall.setCreatedOn(jsonObject.getString("createdOn"));
                                                }

                                                if (jsonObject.has("updatedBy") && !jsonObject.isNull("updatedBy")) {
                                                    prayerWall.setUpdatedBy(jsonObject.getInt("updatedBy"));

                                                }

                                                if (jsonObject.has("updatedOn") && !jsonObject.isNull("updatedOn") && !jsonObject.getString("updatedOn").equals("") && jsonObject.getString("updatedOn") != null) {
                                                    prayerWall.setUpdatedOn(jsonObject.getString("updatedOn"));
                                                }

                                                if (jsonObject.has("isArchived") && !jsonObject.isNull("isArchived")) {
                                                    prayerWall.setArchivedBy(jsonObject.getInt("isArchived"));

                                                }
                                                // member_info supplies the name shown on the card;
                                                // without it an empty Members is attached, so
                                                // getMembers never returns null for the card text.
                                                if (jsonObject.has("member_info") && !jsonObject.isNull("member_info")) {
                                                    Members members = new Members();
                                                    JSONObject empJsonObj = jsonObject.getJSONObject("member_info");
                                                    members.setId(empJsonObj.getInt("id"));
                                                    if (empJsonObj.has("firstName") && !empJsonObj.isNull("firstName") && !empJsonObj.getString("firstName").equals("") && empJsonObj.getString("firstName") != null) {
                                                        members.setFirstName(empJsonObj.getString("firstName"));

                                                    }
                                                    // A missing or null lastName becomes empty, while a
                                                    // present but empty one leaves the Members default.
                                                    if (empJsonObj.has("lastName") && !empJsonObj.isNull("lastName")) {
                                                        if (!empJsonObj.getString("lastName").equals("") && empJsonObj.getString("lastName") != null) {
                                                            members.setLastName(empJsonObj.getString("lastName"));
                                                        }
                                                    } else {
                                                        members.setLastName("");
                                                    }

                                                    if (empJsonObj.has("photoUrl") && !empJsonObj.isNull("photoUrl") && !empJsonObj.getString("photoUrl").equals("") && empJsonObj.getString("photoUrl") != null) {
                                                        members.setPicture(empJsonObj.getString("photoUrl"));

                                                    }
                                                    prayerWall.setMembers(members);
                                                } else {
                                                    prayerWall.setMembers(new Members());
                                                }
                                                prayerWallList.add(prayerWall);
                                            }
                                        }
                                        // This runnable is posted only for a non-empty array; an
                                        // empty one takes the else branch below and shows the
                                        // empty view.
                                        runOnUiThread(new Runnable() {
                                            @SuppressLint("ObjectAnimatorBinding")
                                            @Override
                                            public void run() {
                                                Log.d(TAG, "runn:"+prayerWallList.size());
                                                if (prayerWallList!=null) {
                                                    if (prayerWallList.size() > 0) {
                                                        Log.d(TAG, "runn:"+prayerWallList.size());

                                                        if (mainProgressBar != null && mainProgressBar.getVisibility() == View.VISIBLE) {
                                                            mainProgressBar.setVisibility(View.GONE);
                                                        }
                                                        frameLayout.setVisibility(View.VISIBLE);
                                                        backgroundImage.setVisibility(View.VISIBLE);
                                                        emptyPrayerView.setVisibility(View.GONE);
                                                        RequestOptions requestOptions = new RequestOptions();
                                                        RequestBuilder<Drawable> requestBuilder = null;
                                                        // An empty photo path loads the bundled default
                                                        // image instead; in both cases daily_prayers is
                                                        // shown while loading and if loading fails.
                                                        if (prayerWall.getBackgroundImagePath().equals("")) {
                                                            requestOptions.placeholder(R.drawable.daily_prayers);
                                                            requestOptions.apply(RequestOptions.centerCropTransform());
                                                            requestOptions.error(R.drawable.daily_prayers);
                                                            requestBuilder = Glide.with(PrayerWallHome.this)
                                                                    .setDefaultRequestOptions(requestOptions)
                                                                    .load(R.drawable.prayer_wall_default_image);
                                                        } else {
                                                            requestOptions.placeholder(R.drawable.daily_prayers);
                                                            requestOptions.apply(RequestOptions.centerCropTransform());
                                                            requestOptions.error(R.drawable.daily_prayers);
                                                            requestBuilder = Glide.with(PrayerWallHome.this)
                                                                    .setDefaultRequestOptions(requestOptions)
                                                                    .load(prayerWall.getBackgroundImagePath());
                                                        }
                                                        requestBuilder.into(backgroundImage);
                                                        // Only the member's first name is shown on the card.
                                                        memberName.setText(prayerWall.getMembers().getFirstName());
                                                        content.setText(prayerWall.getContent());
                                                        Log.d(TAG, "run: " + prayerWall.getSeconds());

                                                        long seconds = prayerWall.getSeconds();

                                                        // A new Timer is created per load, and with no
                                                        // initial delay the first tick runs at once.
                                                        // Example: tapping complete 25 seconds after the
                                                        // card appears sends a duration of about 26.
                                                        timer = new Timer();
                                                        duration = 0;
                                                        timer.scheduleAtFixedRate(new TimerTask() {
                                                            @Override
                                                            public void run() {
                                                                try {
                                                                    duration++;
                                                                }catch (Exception e){
                                                                    if(timer != null){
                                                                        timer.cancel();
                                                                        timer.purge();
                                                                        timer = null;
                                                                    }
                                                                }
                                                            }
                                                        }, 0, 1000);

                                                        // Waits shorter than 10 seconds are raised to 10, so
                                                        // the shortest wait before the button shows is 10
                                                        // seconds.
                                                        if (seconds<10){
                                                            seconds=10;
                                                        }

                                                        Log.d(TAG, "run: seconds::" + seconds);
                                                        Handler mainHandler = new Handler();
                                                        progress1.setVisibility(View.VISIBLE);
                                                        progress1.setProgress(0);
                                                        // The bar's max is the wait in seconds, so each
                                                        // countdown tick advances it by one step.
                                                        progress1.setMax((int) seconds);

                                                        // Disposing the previous countdown cancels its Timer
                                                        // thread so its ticks stop updating the bar.
                                                        if (countDown != null) {
                                                            countDown.dispose();
                                                        }
                                                        // The wait in milliseconds; 30 seconds gives 30000.
                                                        int  oneSec = (int)seconds*1000;
                                                       countDown= new PreciseCountdown(oneSec, 1000, 0) {
                                                            public void onTick(final long millisUntilFinished) {
                                                                runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        // Elapsed whole seconds since the start. Example:
                                                                        // with oneSec 30000 and 18000 left, prg is 12, the
                                                                        // bar shows 12 and passedSec becomes 13.
                                                                        int prg = (int) (oneSec-millisUntilFinished) / 1000;
                                                                        Log.d(TAG, "run: "+prg);
                                                                        progress1.setProgress(prg);
                                                                        // passedSec stays one ahead of the bar, the point
                                                                        // onResume restarts from.
                                                                        passedSec = prg+1;

                                                                    }
                                                                });
                                                            }

                                                            public void onFinished() {
                                                                runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        // The id to post is captured only here, so the click
                                                                        // can only send a request whose wait has fully run.
                                                                        prayerWallId = prayerWall.getId();
                                                                        progress1.setVisibility(View.GONE);
                                                                        // Completing becomes possible only after the full
                                                                        // wait has elapsed.
                                                                        completeButton.setVisibility(View.VISIBLE);
                                                                        passedSec=0;

                                                                    }
                                                                });

                                                            }
                                                        };
                                                        countDown.start();


                                                    }
                                                }else {
                                                        mainProgressBar.setVisibility(View.GONE);
                                                        progress1.setVisibility(View.GONE);
                                                        emptyPrayerView.setVisibility(View.VISIBLE);


                                                }
                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress1.setVisibility(View.GONE);
                                                mainProgressBar.setVisibility(View.GONE);

                                                emptyPrayerView.setVisibility(View.VISIBLE);
                                            }
                                        });

                                    }
                                } else {
                                    Log.d("CHECKINGTHERESPONSE", " INSIDE FAIL : " + jsonObj.toString());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                mainProgressBar.setVisibility(View.GONE);
                                                CommonHelper.showError(PrayerWallHome.this, jsonObj.getString("errors"));

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            mainProgressBar.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });

                            }

                        }
                    });
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (countDown != null) {
            countDown.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: "+passedSec + " " + duration);
        // Counting restarts only when a timer existed and had counted; on the first resume after
        // onCreate timer is still null, so nothing is created here. duration keeps its value, so a
        // count paused at 40 continues at 41.
        if (timer!=null && duration>0){
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    try {
                        duration++;
                    }catch (Exception e){
                        if(timer != null){
                            timer.cancel();
                            timer.purge();
                            timer = null;
                        }
                    }
                }
            }, 0, 1000);
        }

        // A countdown is rebuilt only when one existed and was part-way; onFinished sets passedSec
        // to 0, so a finished wait is not restarted.
        if (countDown != null && passedSec>0) {

            // The same at-least-10 rule as getData keeps the bar's max equal to the original wait.
            long seconds = prayerWall.getSeconds();

            if (seconds<10){
                seconds=10;
            }
            Log.d(TAG, "run: seconds::" + seconds);
            // Remaining wait in milliseconds. Example: seconds 30 and passedSec 12 give 18000.
            int oneSec = (int) (seconds-passedSec) * 1000;
            Log.d(TAG, "onresume: onsec:"+oneSec);
            final long finalSeconds = seconds;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progress1.setVisibility(View.VISIBLE);
                    // The bar is restored to the seconds already shown before the new countdown's
                    // first tick.
                    progress1.setProgress(passedSec);
                    progress1.setMax((int) finalSeconds);
                }
            });


            countDown = new PreciseCountdown(oneSec, 1000, 0) {
                public void onTick(final long millisUntilFinished) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "run: prg:"+passedSec);
                            // Here the bar follows passedSec, raised by one per tick, rather than
                            // the time left; the first tick runs at once and shows passedSec
                            // itself.
                            int prg = passedSec * 1000 / 1000;
                            Log.d(TAG, "onresume run: "+prg);
                            progress1.setProgress(prg);
                            passedSec = passedSec+1;

                        }
                    });
                }

                public void onFinished() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            progress1.setVisibility(View.GONE);
                            completeButton.setVisibility(View.VISIBLE);
                            // As in getData, the id to post is captured only once the wait has run
                            // out.
                            prayerWallId = prayerWall.getId();
                            passedSec = 0;

                        }
                    });

                }
            };
            countDown.start();

        }

    }












    /**
     * A Timer that runs one TimerTask at a fixed rate and measures time left from the first run's
     * scheduled time, so late ticks do not add drift. Subclasses supply onTick and onFinished,
     * which run on the Timer's daemon thread; that is why the activity wraps both in
     * runOnUiThread.
     */
    public  abstract  class  PreciseCountdown extends Timer{
        private long totalTime;
        private long interval;
        private long delay;

        /**
         * -1 means no run has happened yet; the first run records its scheduled time here.
         */
        private long startTime =-1l;
        /**
         * Set by restart so the next run begins a new measurement from its own scheduled time.
         */
        private boolean restart = false;
        private boolean wasCancelled = false;
        private boolean wasStarted=false;
        private TimerTask task;

        /**
         * The task is built here, so start schedules this same task object; totalTime, interval
         * and delay are in milliseconds, and the Timer thread is a daemon.
         */
        public  PreciseCountdown(long totalTime,long interval,long delay){

            super("PreciseCountdown",true);
            this.delay=delay;
            this.interval=interval;
            this.totalTime=totalTime;
            this.task=getTask(totalTime);

        }

        public  PreciseCountdown(long totalTime,long interval){
            // Two-argument form with no initial delay.
            this(totalTime,interval,0l);
        }
        public  abstract  void onTick(long timeLeft);
        public  abstract  void onFinished();

        private TimerTask getTask(final long totalTime) {


            return  new TimerTask() {
                @Override
                public void run() {
                    long timeLeft;
                    // Example with totalTime 30000 and interval 1000: the first run records
                    // startTime and ticks 30000, the run scheduled 12 seconds later ticks 18000,
                    // and at 30 seconds timeLeft is 0, so onTick sees 30000 down to 1000 and then
                    // onFinished runs.
                    if(startTime>=0 && !restart){

                        // scheduledExecutionTime is the planned time of this run, so a run that
                        // starts late still reports the time left by the schedule.
                        timeLeft = totalTime - (scheduledExecutionTime()-startTime);
                        if (timeLeft<=0){
                            // This cancels only the TimerTask; the Timer's thread stays alive
                            // until cancel or dispose is called on the Timer.
                            cancel();
                            // Resetting startTime means a later task begins a new measurement
                            // instead of reusing the old one.
                            startTime=-1;
                            onFinished();
                            return;
                        }
                    }else{

                        Log.d(TAG, "run: ");
                        startTime= scheduledExecutionTime();
                        timeLeft = totalTime;
                        restart=false;
                    }
                    onTick(timeLeft);
                }
            };
        }


        /**
         * Before any start this just starts; while running it only flags the next run to restart
         * its measurement; after stop it builds a fresh task, since a cancelled TimerTask cannot
         * be scheduled again, and then schedules it.
         */
        public void restart(){
            if (wasStarted) {
                if (wasCancelled) {
                    wasCancelled = false;
                    task = getTask(totalTime);
                } else {
                    restart = true;

                    return;
                }
            }
            start();
        }

        /**
         * A TimerTask can be scheduled only once, so a second start with the same task throws
         * IllegalStateException, as does starting after dispose.
         */
        public  void start(){
            wasStarted=true;
            scheduleAtFixedRate(this.task,delay,interval);
        }

        /**
         * Cancels only the task, leaving the Timer usable so restart can schedule a new one.
         */
        public  void stop(){
            this.wasCancelled=true;
            this.task.cancel();
        }
        /**
         * Cancels the Timer itself and purges cancelled tasks; nothing can be scheduled on this
         * object afterwards.
         */
        public void dispose(){
            cancel();
            purge();
        }

    }


}
