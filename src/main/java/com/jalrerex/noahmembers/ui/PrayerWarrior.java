/*
 * Shows one prayer request at a time, fetched from the server into a local table, and makes the
 * member wait out a countdown before they can report it as prayed. onCreate clears the stored
 * request and runs PrayersWarriorsSync.getPrayerWarrior on a background thread. That call reports
 * back through a main-looper Handler, and the code 200 leads to setData. setData reads the request
 * from Database, shows it with its image and starts two clocks: a one-second Timer that counts
 * duration, and a PreciseCountdown that fills progress1 and then reveals the complete button.
 * Completing, flagging as spam or marking urgent posts the request id through ZDBHelper.formSubmit
 * behind a blocking dialog. After a prayed or spam success the stored row is cleared and the next
 * request is fetched. onPause cancels both clocks, and onResume rebuilds them from passedSec and
 * duration.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.BackgroundCrons.PrayersWarriorsSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.PrayerRequestModel;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PrayerWarrior extends AppCompatActivity {

    private static final String TAG = PrayerWarrior.class.getSimpleName();

    private static final String TAG1 = "NEWTAG";

    // Shared Preferences reference
    SharedPreferences sharedPreferences;


    /**
     * Counts seconds into duration while a request is shown. It is created in setData, recreated
     * in onResume and cancelled on pause, on completion and after a prayed or spam success; it is
     * set to null in the two success paths.
     */
    Timer timer;
    /**
     * Seconds of the countdown already shown for the current request. onTick sets it to elapsed
     * whole seconds plus one, and onResume uses it to restart the countdown for only the remaining
     * time. It is reset to 0 when the countdown finishes or the request is cleared.
     */
    int passedSec=0;
    /**
     * Seconds counted by timer and sent to the server as the prayer duration. It is incremented on
     * the Timer's own thread, not the UI thread.
     */
    int duration=0;
    //layout
    ImageView backgroundImage;
    Button prayed,
            checkNewRequests;
    /**
     * Shows the text of the current prayer request.
     */
    TextView content;

    /**
     * Countdown bar whose max is the wait in seconds and whose progress is the number of whole
     * seconds already elapsed.
     */
    RoundCornerProgressBar progress1;
    /**
     * Spinner shown while the first request loads; it is hidden once a request is set or the fetch
     * reports no request.
     */
    ProgressBar mainProgressBar;

    /**
     * Shown with emptyMessage when no request came back or there is no network; it is hidden again
     * by setData.
     */
    RelativeLayout emptyPrayerView;
    Button completeButton;
    TextView emptyMessage;
    CardView cardView;
    /**
     * Card holding the request text; it is visible only while a request is loaded.
     */
    FrameLayout frameLayout;
    ScrollView prayerDetailsContainer;

    public TextView prayerContent;
    public TextView prayerDate;
    public TextView memberName;

    Locale mylocale;
    /**
     * The flag and urgent menu items, captured in onPrepareOptionsMenu and made visible only after
     * a fetch answers with code 200.
     */
    MenuItem menu1,menu2;

    /**
     * Request currently on screen, read from the local table in setData. Its id is the requestId
     * sent by the prayed, spam and urgent posts, and its seconds set the countdown length.
     */
    PrayerRequestModel prayerRequest;
    Gson gson = new Gson();

    /**
     * Countdown driving progress1. It is replaced in onResume and set to null after a prayed or
     * spam success, so onResume does not rebuild it for a cleared request.
     */
    PreciseCountdown countDown;

    // Name of Shared Preferences
    private static final String PREF_NAME = "USER_PREFERENCES";


    private ProgressDialog progressBar;

    private int progressStatus = 0;

    /**
     * Holds whichever blocking progress dialog is open for the current post: prayed, spam or
     * urgent. Every callback path dismisses it.
     */
    private MaterialDialog addLocationDialog;


    // Instantiate database
    ZDBHelper dbHelper = new ZDBHelper();

    /**
     * Sets up the toolbar, colours and views and wires the complete button. It then clears any
     * stored request and starts the first fetch, so setData always reads a request fetched during
     * this screen's life.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_warrior);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_prayers_warrior));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Shared Preferences
        sharedPreferences = getSharedPreferences("USER_PREFERENCES", MODE_PRIVATE);
        // The theme colour comes from the stored M_COLOR preference and falls back to
        // default_color. The same value colours the progress bar, the complete button and the
        // status bar.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        emptyMessage=(TextView) findViewById(R.id.empty_message);

        progress1 = (RoundCornerProgressBar) findViewById(R.id.progress_1);
        progress1.setProgressColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Fixed light grey track behind the themed progress colour.
        progress1.setProgressBackgroundColor(Color.parseColor("#EEEEEE"));

        mainProgressBar    = (ProgressBar) findViewById(R.id.progress_bar);
        backgroundImage    = (ImageView) findViewById(R.id.background_image);
        emptyPrayerView    = (RelativeLayout) findViewById(R.id.empty_prayer_view);
        frameLayout        = (FrameLayout) findViewById(R.id.member_framlayout);
        completeButton     = (Button) findViewById(R.id.add_prayer);
        content            =(TextView) findViewById(R.id.content);
        memberName         =(TextView) findViewById(R.id.member_name);

        completeButton.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Setting Status Color
        try {
            // Kept inside the try so any failure while colouring the status bar is only logged and
            // the screen still loads. setStatusBarColor exists only from Lollipop, hence the
            // version check.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        // Initialize Database
        Database.initiate(this);

        // Reports the current request as prayed. The button is shown only after the countdown
        // finishes. It posts requestId and the counted duration, and on success it clears the
        // stored request and fetches the next one.
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping the timer first freezes duration, so the value posted is the time up to
                // this click.
                timer.cancel();
                JSONObject params = new JSONObject();
                // A JSONException while building params is only logged, so the post still goes out
                // with whatever fields were added.
                try {
                    params.put("requestId",prayerRequest.getId());
                    params.put("duration", duration);

                } catch (Exception e) {
                    e.printStackTrace();
                }


                Log.d(TAG,"PARAMS");
                // Gson serialises the JSONObject itself for the log line.
                Log.d(TAG,gson.toJson(params));


                // Show sending dialog
                MaterialDialog.Builder customBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(PrayerWarrior.this, R.style.AppTheme));
                // A non-cancelable, indeterminate dialog blocks the screen until one of the
                // callbacks below dismisses it.
                customBuilder.content(getString(R.string.content_dialog_on_sending_prayer_request));
                customBuilder.progress(true, 0);
                customBuilder.cancelable(false);
                customBuilder.progressIndeterminateStyle(true);
                // Kept in the addLocationDialog field, so onDestroy can dismiss this dialog.
                addLocationDialog = customBuilder.show();

                try {
                    // enqueue runs the call asynchronously, and OkHttp invokes the callbacks on
                    // its own background thread. That is why every view change below is wrapped in
                    // runOnUiThread.
                    dbHelper.formSubmit(PrayerWarrior.this, "member/prayerRequest/prayed", params, "POST")
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, final IOException e) {
                                    // Error
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A network failure closes the dialog and only shows a
                                            // toast; the request stays on screen and the timer
                                            // stays cancelled.
                                            addLocationDialog.dismiss();
                                            // Alert a toast message
                                            Toast.makeText(PrayerWarrior.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    try {
                                        // The body is read into a string once and kept, because an
                                        // OkHttp body can be consumed only once.
                                        final String responseStr = response.body().string();
                                        response.body().close();


                                        Log.d(TAG,responseStr);


                                        // A body that is not JSON throws here and ends in the
                                        // catch below, which dismisses the dialog.
                                        final JSONObject responseObj = new JSONObject(responseStr);

                                        // matches treats "success" as a whole-string pattern, so
                                        // only a status of exactly success counts; anything else
                                        // goes to the error branch.
                                        if (responseObj.getString("status").matches("success")) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(PrayerWarrior.this, getString(R.string.message_toast_thanku_for_praying), Toast.LENGTH_SHORT).show();
                                                    addLocationDialog.dismiss();
                                                    // Hides the card and bar, then stops both clocks and
                                                    // sets them to null. onResume checks both for null,
                                                    // so nulling them keeps it from restarting clocks
                                                    // for a finished request.
                                                    backgroundImage.setVisibility(View.GONE);
                                                    frameLayout.setVisibility(View.GONE);
                                                    completeButton.setVisibility(View.GONE);
                                                    progress1.setVisibility(View.GONE);
                                                    if (countDown != null) {
                                                        countDown.stop();
                                                        countDown = null;
                                                    }
                                                    if (timer != null) {
                                                        timer.cancel();
                                                        timer = null;
                                                    }
                                                    passedSec=0;

                                                    // The condition 1=1 matches every row, so the whole
                                                    // prayerWarrior table is emptied before the next
                                                    // request is fetched.
                                                    Database.deleteQuery("prayerWarrior", "1=1");
                                                    // This already runs on the UI thread, so the nested
                                                    // runnable executes at once and hides the same views
                                                    // again.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            backgroundImage.setVisibility(View.GONE);
                                                            frameLayout.setVisibility(View.GONE);
                                                            completeButton.setVisibility(View.GONE);
                                                            progress1.setVisibility(View.GONE);

                                                        }
                                                    });
        // Fetches the next request the same way onCreate does. Without a network it shows the
        // empty view with a fixed message.
        final NetworkConnectivity networkConnectivity = new NetworkConnectivity(PrayerWarrior.this);
        if (networkConnectivity.isNetworkAvailable()) {
            final PrayersWarriorsSync sync = new PrayersWarriorsSync(PrayerWarrior.this);
            // The handler is bound to the main looper, so handleMessage can touch views even
            // though getPrayerWarrior runs on a background thread.
            final Handler entryHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message inputMessage) {
                    // Code 200 loads the request into the screen. Any other code, including the 0
                    // sent after an exception, hides the menu items and shows the empty view.
                    if(inputMessage.what == 200){

                        // menu1 and menu2 are assigned in onPrepareOptionsMenu, which has to have
                        // run before a message arrives here.
                        menu1.setVisible(true);
                        menu2.setVisible(true);
                        setData();

                    }else{
                        menu1.setVisible(false);
                        menu2.setVisible(false);
                        mainProgressBar.setVisibility(View.GONE);
                        emptyPrayerView.setVisibility(View.VISIBLE);
                        emptyMessage.setText(getString(R.string.content_dialog_check_new_request));
                    }
                }
            };
            // AsyncTask.execute runs the runnable on AsyncTask's shared serial background
            // executor, which keeps the network work off the UI thread.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {

                    Log.d(TAG+":GO", "STEP 3");
                    //Do the Sync Job
                    try {
                        Log.d(TAG+":GO", "Background Process => afterId -> " );
                        Log.d(TAG+":GO", "STEP 4");
                        // getPrayerWarrior is given the handler and reports its outcome by sending
                        // it a message.
                        sync.getPrayerWarrior(entryHandler);
                    } catch (Exception e) {
                        Log.d(TAG+":GO", "STEP E 1");
                        Log.d(TAG+":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                        // Any exception from the sync is turned into code 0, so the screen still
                        // leaves the loading state.
                        entryHandler.sendEmptyMessage(0);
                    }
                }
            });
        } else {
            emptyPrayerView.setVisibility(View.VISIBLE);
            emptyMessage.setText("No Internet Connection");
        }
                                                }
                                            });


                                        } else {
                                            // A non-success status shows the server's errors text.
                                            // If that key is missing, the JSONException is only
                                            // logged, after the dialog is already closed.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        addLocationDialog.dismiss();
                                                        CommonHelper.showError(PrayerWarrior.this, responseObj.getString("errors"));
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                        // Covers reading, closing and parsing the body, so the
                                        // dialog never stays open after a bad response.
                                        addLocationDialog.dismiss();
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (JSONException e) {
                    // Errors raised while building or enqueuing the call close the dialog, and no
                    // callback follows.
                    addLocationDialog.dismiss();
                    e.printStackTrace();
                } catch (Exception e) {
                    addLocationDialog.dismiss();
                    e.printStackTrace();
                }



            }
        });


        // Clears any request left from an earlier visit and hides its views before fetching, so
        // the old request is never shown while the new one loads.
        Database.deleteQuery("prayerWarrior", "1=1");
        // onCreate runs on the UI thread, so runOnUiThread executes this runnable immediately.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                backgroundImage.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                completeButton.setVisibility(View.GONE);
                progress1.setVisibility(View.GONE);

            }
        });
        final NetworkConnectivity networkConnectivity = new NetworkConnectivity(PrayerWarrior.this);

        // The first fetch starts only with a network; otherwise the empty view explains why
        // nothing loads.
        if (networkConnectivity.isNetworkAvailable()) {

            final PrayersWarriorsSync sync = new PrayersWarriorsSync(PrayerWarrior.this);
            // Main-looper handler for the first fetch. Code 200 shows the menu items and calls
            // setData; any other code shows the empty view with the check-new-request text.
            final Handler entryHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message inputMessage) {
                    if(inputMessage.what == 200){

                        menu1.setVisible(true);
                        menu2.setVisible(true);
                        setData();

                    }else{
                        menu1.setVisible(false);
                        menu2.setVisible(false);
                        mainProgressBar.setVisibility(View.GONE);
                        emptyPrayerView.setVisibility(View.VISIBLE);
                        emptyMessage.setText(getString(R.string.content_dialog_check_new_request));
                    }
                }
            };



            // Runs the sync on AsyncTask's background executor so the network call does not block
            // onCreate.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {

                    Log.d(TAG+":GO", "STEP 3");
                    //Do the Sync Job
                    try {
                        Log.d(TAG+":GO", "Background Process => afterId -> " );
                        Log.d(TAG+":GO", "STEP 4");
                        sync.getPrayerWarrior(entryHandler);
                    } catch (Exception e) {
                        Log.d(TAG+":GO", "STEP E 1");
                        Log.d(TAG+":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                        // An exception is turned into code 0 so the spinner is hidden and the
                        // empty view is shown.
                        entryHandler.sendEmptyMessage(0);
                    }
                }
            });




        } else {

            // Without a network the spinner stays visible beside the empty view, since only the
            // handler hides it.
            emptyPrayerView.setVisibility(View.VISIBLE);
            emptyMessage.setText("No Internet Connection");
        }



    }

    /**
     * Loads the stored request into the screen and starts its clocks. If the table holds no
     * request, no view is changed and no clock starts.
     */
    private void setData() {

        Log.d(TAG1, "setData: called..");
        prayerRequest = Database.getPrayerWarrior();

        if(prayerRequest != null){


            // The spinner is hidden only if it is still showing; on a later fetch it is already
            // gone.
            if(mainProgressBar != null && mainProgressBar.getVisibility() == View.VISIBLE){
                mainProgressBar.setVisibility(View.GONE);
            }
            Log.d(TAG1, "setData: if");
            frameLayout.setVisibility(View.VISIBLE);
            backgroundImage.setVisibility(View.VISIBLE);
            emptyPrayerView.setVisibility(View.GONE);
            content.setText(prayerRequest.getContent());
            memberName.setText(prayerRequest.getMemberName());

            // Load background image


            RequestOptions options = new RequestOptions();


            // An empty image path selects the bundled default picture; any other path is handed to
            // Glide as given.
            Boolean flag = prayerRequest.getBackgroundImagePath().equals("");

            // The placeholder shows while the image loads, and the same drawable is the error
            // image if loading fails. Both branches crop to fill the view.
            options.placeholder(R.drawable.daily_prayers);

            if (!flag) {



                options.apply(RequestOptions.centerCropTransform());
                options.error(R.drawable.daily_prayers);
                // Glide.with(this) ties the load to this activity's lifecycle, so it is dropped
                // when the activity stops.
                Glide.with(this)
                        .setDefaultRequestOptions(options)
                        .load(prayerRequest.getBackgroundImagePath())
                        .into(backgroundImage);

            } else {


                options.apply(RequestOptions.centerCropTransform());
                options.error(R.drawable.daily_prayers);


                Glide.with(this)
                        .setDefaultRequestOptions(options)
                        .load(R.drawable.prayer_wall_default_image)
                        .into(backgroundImage);
            }




            Log.d(TAG, "run: " + prayerRequest.getSeconds());
            // Minimum wait in seconds for this request, as sent by the server.
            long seconds = prayerRequest.getSeconds();



            // A fresh timer is made for each request and duration restarts at 0. The first run
            // comes at once, so duration reads 1 right after the request appears and gains one
            // each second after that.
            timer = new Timer();
            duration=0;
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    try {
                        duration++;
                    } catch (Exception ex) {
                        if (timer != null) {
                            timer.cancel();
                            timer.purge();
                            timer = null;
                        }
                    }
                }
            }, 0, 1000);



            // The wait has a 10-second floor: a request asking for 4 seconds still waits 10, while
            // one asking for 30 waits 30.
            if (seconds < 10) {
                seconds=10;
            }

            Log.d(TAG, "run: seconds::"+seconds);
            final int oneSec = 1000;

            android.os.Handler mHandler= new Handler();
            // Converts the wait to milliseconds, for example 30 seconds to 30000. The product is
            // an int, so it holds for waits up to 2,147,483 seconds.
            final int finalOneSec =oneSec * (int) seconds;

            Log.d(TAG, "setData: onsec:" + finalOneSec);
            progress1.setVisibility(View.VISIBLE);

            progress1.setProgress(0);
            // The max is set to the wait in seconds so that each whole second moves the bar by one
            // step.
            progress1.setMax((int) seconds);

            // Ticks every 1000 ms with no delay. For a 30000 ms wait, onTick gets 30000, 29000 and
            // so on down to 1000, then onFinished runs.
            countDown = new PreciseCountdown(finalOneSec, 1000, 0) {
                @Override
                public void onFinished() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress1.setVisibility(View.GONE);
                            completeButton.setVisibility(View.VISIBLE);
                            passedSec=0;
                        }
                    });
                }

                @Override
                public void onTick(final long millisUntilDone) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Elapsed whole seconds: with 30000 total and 27000 left, prg is 3000
                            // / 1000 = 3. The first tick gives 0 and the last gives 29, so the bar
                            // never reaches its max before it is hidden.
                            int prg = (int) (finalOneSec - millisUntilDone) / oneSec;
                            Log.d(TAG, "run: " + prg);
                            // passedSec counts the tick just shown plus one, so onResume resumes
                            // from the next second; at prg 3 it becomes 4.
                            passedSec = prg + 1;
                            progress1.setProgress(prg);

                        }
                    });
                }
            };
            // start may be called only once per task, because Timer rejects a task that is already
            // scheduled.
            countDown.start();

        }

    }

    private void setEmpty(String message) {
    }


    /**
     * Inflates the flag and urgent items and returns true so the menu is shown. The items stay
     * hidden until a fetch succeeds.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_prayer_warrior, menu);
        return true;
    }

    /**
     * Closes any open progress dialog so its window does not outlive the activity, and cancels the
     * countdown task. A NullPointerException during this cleanup is only logged.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            if (addLocationDialog != null && addLocationDialog.isShowing()) {
                addLocationDialog.dismiss();
            }
            if (countDown != null) {
                countDown.stop();
            }
        }catch (NullPointerException e){
            Log.e(TAG,"Bug");
        }
    }

    /**
     * Handles three items. Flag reports the request as spam and then moves on to the next one.
     * Urgent marks it and keeps it on screen. Home behaves like back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Checks the network before opening the dialog, so without a connection only a toast is
        // shown and nothing is posted.
        if (id == R.id.action_flag) {

            if (!CommonHelper.isNetworkAvailable(PrayerWarrior.this)) {
                Toast.makeText(PrayerWarrior.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
            } else {


            JSONObject params = new JSONObject();
            try {
                params.put("requestId",prayerRequest.getId());
                // The spam field, together with the shared setFlag endpoint, tells the server this
                // is a spam report and not an urgent mark.
                params.put("spam", 1);

            } catch (Exception e) {
                e.printStackTrace();
            }




            // Show flagging dialog
            MaterialDialog.Builder customBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(PrayerWarrior.this, R.style.AppTheme));
            // Same blocking, non-cancelable dialog style as the prayed post, stored in the same
            // field so onDestroy can close it.
            customBuilder.content(getString(R.string.content_dialog_on_making_prayer_request_spam));
            customBuilder.progress(true, 0);
            customBuilder.cancelable(false);
            customBuilder.progressIndeterminateStyle(true);
            addLocationDialog = customBuilder.show();

            try {
                // Posts to the endpoint that urgent marking also uses; only the body field
                // differs.
                dbHelper.formSubmit(PrayerWarrior.this, "member/prayerRequest/setFlag", params, "POST")
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, final IOException e) {
                                // Error
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        // Alert a toast message
                                        Toast.makeText(PrayerWarrior.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                try {
                                    final String responseStr = response.body().string();
                                    response.body().close();


                                    Log.d(TAG,responseStr);


                                    final JSONObject responseObj = new JSONObject(responseStr);

                                    // Only an exact success status clears the request; anything
                                    // else shows the server's errors text.
                                    if (responseObj.getString("status").matches("success")) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // After a spam success both clocks are stopped and
                                                // nulled, passedSec is reset and the table is
                                                // emptied, as after a prayed success. No duration is
                                                // sent on this path.
                                                addLocationDialog.dismiss();
                                                if (countDown != null) {
                                                    countDown.stop();
                                                    countDown = null;
                                                }
                                                if (timer != null) {
                                                    timer.cancel();
                                                    timer = null;
                                                }
                                                passedSec=0;
                                                Database.deleteQuery("prayerWarrior", "1=1");
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        backgroundImage.setVisibility(View.GONE);
                                                        frameLayout.setVisibility(View.GONE);
                                                        completeButton.setVisibility(View.GONE);
                                                        progress1.setVisibility(View.GONE);

                                                    }
                                                });
                                                // Fetches the next request with the same handler
                                                // logic as onCreate: code 200 calls setData, and any
                                                // other code shows the empty view.
                                                final NetworkConnectivity networkConnectivity = new NetworkConnectivity(PrayerWarrior.this);
                                                if (networkConnectivity.isNetworkAvailable()) {

                                                    final PrayersWarriorsSync sync = new PrayersWarriorsSync(PrayerWarrior.this);
                                                    final Handler entryHandler = new Handler(Looper.getMainLooper()) {
                                                        @Override
                                                        public void handleMessage(Message inputMessage) {
                                                            if(inputMessage.what == 200){

                                                                menu1.setVisible(true);
                                                                menu2.setVisible(true);
                                                                setData();

                                                            }else{
                                                                menu1.setVisible(false);
                                                                menu2.setVisible(false);
                                                                mainProgressBar.setVisibility(View.GONE);
                                                                emptyPrayerView.setVisibility(View.VISIBLE);
                                                                emptyMessage.setText(getString(R.string.content_dialog_check_new_request));
                                                            }
                                                        }
                                                    };
                                                    AsyncTask.execute(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            Log.d(TAG+":GO", "STEP 3");
                                                            //Do the Sync Job
                                                            try {
                                                                Log.d(TAG+":GO", "Background Process => afterId -> " );
                                                                Log.d(TAG+":GO", "STEP 4");
                                                                // The handler passed here is the only way the sync
                                                                // reports back to the screen.
                                                                sync.getPrayerWarrior(entryHandler);
                                                            } catch (Exception e) {
                                                                Log.d(TAG+":GO", "STEP E 1");
                                                                Log.d(TAG+":GO", "ERRRRRRRRR");
                                                                e.printStackTrace();
                                                                entryHandler.sendEmptyMessage(0);
                                                            }
                                                        }
                                                    });
                                                } else {

                                                    // This runs inside the UI runnable, so the offline
                                                    // message can be set directly.
                                                    emptyPrayerView.setVisibility(View.VISIBLE);
                                                    emptyMessage.setText("No Internet Connection");
                                                }


                                            }
                                        });


                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    addLocationDialog.dismiss();
                                                    CommonHelper.showError(PrayerWarrior.this, responseObj.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    // Any error reading or parsing the response closes the dialog
                                    // and leaves the current request on screen.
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
        }else if (id == R.id.action_urgent) {
            // Urgent marking has the same network check as flagging.
            if (!CommonHelper.isNetworkAvailable(PrayerWarrior.this)) {
                Toast.makeText(PrayerWarrior.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
            } else {


                JSONObject params = new JSONObject();
                try {
                    params.put("requestId", prayerRequest.getId());
                    // The urgent field marks the request through the shared setFlag endpoint.
                    params.put("urgent", 1);

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Show urgent marking dialog
                MaterialDialog.Builder customBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(PrayerWarrior.this, R.style.AppTheme));
                customBuilder.content(getString(R.string.content_dialog_on_making_prayer_request_urgent));
                customBuilder.progress(true, 0);
                customBuilder.cancelable(false);
                customBuilder.progressIndeterminateStyle(true);
                addLocationDialog = customBuilder.show();

                try {
                    // Unlike the spam path, a success here only closes the dialog. The request
                    // stays on screen and its countdown and timer keep running.
                    dbHelper.formSubmit(PrayerWarrior.this, "member/prayerRequest/setFlag", params, "POST")
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, final IOException e) {
                                    // Error
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addLocationDialog.dismiss();
                                            // Alert a toast message
                                            Toast.makeText(PrayerWarrior.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    try {
                                        final String responseStr = response.body().string();
                                        response.body().close();


                                        Log.d(TAG, responseStr);


                                        final JSONObject responseObj = new JSONObject(responseStr);

                                        if (responseObj.getString("status").matches("success")) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Nothing else changes on success, so the member can
                                                    // still finish praying for this request.
                                                    addLocationDialog.dismiss();
                                                }
                                            });


                                        } else {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        addLocationDialog.dismiss();
                                                        // The server's errors text is shown after the dialog
                                                        // closes. A missing errors key is only logged.
                                                        CommonHelper.showError(PrayerWarrior.this, responseObj.getString("errors"));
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
        }else if(id == android.R.id.home) {

            // The toolbar's up arrow behaves like the back button.
            onBackPressed();


        }

        // Returns the superclass result for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * A daemon Timer that calls onTick every interval with the milliseconds left, then calls
     * onFinished once. Time left is measured from scheduledExecutionTime, not by counting ticks.
     * Example with 10000 total and 1000 interval: onTick receives 10000, 9000 and so on down to
     * 1000, and at the 10000 mark the task cancels itself and calls onFinished.
     */
    public abstract class PreciseCountdown extends Timer {
        /**
         * -1 means no run has happened yet. The first run stores its scheduled time here, and
         * finishing resets it to -1.
         */
        private long startTime = -1;
        private long interval;
        private long totalTime;
        private TimerTask task;
        private long delay;
        /**
         * When set, the next run stores a new start time and reports the full totalTime again, so
         * a running countdown starts over without being rescheduled.
         */
        private boolean restart = false;
        /**
         * Set by stop; restart uses it to tell a cancelled task, which needs replacing, from a
         * running one.
         */
        private boolean wasCancelled = false;
        private boolean wasStarted = false;

        public PreciseCountdown(long totalTime, long interval) {
            this(totalTime, interval, 0);
        }

        public PreciseCountdown(long totalTime, long interval, long delay) {
            // Names the timer thread and makes it a daemon, so it does not keep the process alive
            // on its own.
            super("PreciseCountdown", true);
            this.delay = delay;
            this.interval = interval;
            this.totalTime = totalTime;
            // The task is built once here and scheduled by start; restart builds a new one only
            // after stop.
            task = getTask(totalTime);
        }
        /**
         * Builds the task that does the timing. Each run computes time left as totalTime minus the
         * time since the first scheduled run, which keeps the value tied to the fixed schedule
         * even if a run starts late.
         */
        private TimerTask getTask(final long totalTime) {
            return new TimerTask() {
                @Override
                public void run() {
                    long timeLeft = totalTime;
                    if (startTime >= 0 && !restart) {
                        timeLeft -= (scheduledExecutionTime() - startTime);
                        if (timeLeft <= 0) {
                            // This cancel belongs to the TimerTask, so only this task stops; the
                            // Timer thread remains until dispose.
                            cancel();
                            startTime = -1;
                            onFinished();
                            return;
                        }
                    } else {
                        Log.d(TAG, "run: ");
                        // The first run, or the first run after a restart request, becomes time
                        // zero and reports the full totalTime.
                        startTime = scheduledExecutionTime();
                        restart = false;
                    }
                    onTick(timeLeft);
                }
            };
        }

        /**
         * Has three cases. A running countdown only sets the restart flag, so its next tick starts
         * over. A stopped one gets a new task, because a cancelled TimerTask cannot be scheduled
         * again. A countdown never started is simply started.
         */
        public void restart() {
            if (wasStarted) {
                if (!wasCancelled) {
                    restart = true;
                    return;
                }
                wasCancelled = false;
                task = getTask(totalTime);
            }
            start();
        }

        /**
         * Schedules the task at a fixed rate after delay. Calling this twice on the same task
         * makes Timer throw, so later starts go through restart.
         */
        public void start() {
            wasStarted = true;
            scheduleAtFixedRate(task, delay, interval);
        }


        /**
         * Cancels only the task. The Timer thread stays, and wasCancelled lets restart build a
         * replacement task.
         */
        public void stop() {
            wasCancelled = true;
            task.cancel();
        }

        /**
         * Cancels the whole Timer, ending its thread and dropping scheduled tasks, then purges the
         * cancelled ones; it cannot be started again after this.
         */
        public void dispose() {
            cancel();
            purge();
        }

        /**
         * Called on the timer thread with the milliseconds left, starting at totalTime and falling
         * by interval each run.
         */
        public abstract void onTick(long timeLeft);

        /**
         * Called once on the timer thread when time runs out, after the task has cancelled itself.
         */
        public abstract void onFinished();
    }

    /**
     * Stops both clocks while the screen is hidden but keeps the fields non-null, so onResume can
     * tell that a countdown and timer were running.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // PreciseCountdown is a Timer, so this cancel ends the whole timer thread, not just its
        // task.
        if (countDown != null)
            countDown.cancel();

        if (timer != null) {
            timer.cancel();
        }



    }

    /**
     * Captures the flag and urgent items so the fetch handlers and option handlers can change
     * their visibility later.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        Log.d(TAG1, "onPrepareOptionsMenu: called..");
        menu1 = menu.findItem(R.id.action_flag);
        menu2 = menu.findItem(R.id.action_urgent);
        return super.onPrepareOptionsMenu(menu);

    }
    /**
     * Rebuilds the clocks that onPause cancelled, but only for a countdown in progress. A finished
     * countdown has passedSec at 0, and a cleared one has countDown null, so neither restarts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: "+duration+" "+passedSec);


        if (countDown != null && passedSec>0) {
            // Uses the same 10-second floor as setData so the bar's max matches the first run.
            long seconds = prayerRequest.getSeconds();
            if (seconds < 10) {
                seconds=10;
            }

            Log.d(TAG, "run: seconds::"+seconds);
            final int oneSec = 1000;
            // Remaining wait in milliseconds: with a 30-second wait and passedSec at 12, this is
            // (30 - 12) * 1000 = 18000.
            final int finalOneSec = (int) (seconds - passedSec) * oneSec;

            Log.d(TAG, "onresume: onsec:" + finalOneSec);

            final long finalSeconds = seconds;
            // onResume already runs on the UI thread, so this runnable executes at once and puts
            // the bar back at the seconds already passed.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    progress1.setVisibility(View.VISIBLE);
                    progress1.setProgress(passedSec);
                    progress1.setMax((int) finalSeconds);

                }
            });

            // Replaces the countdown that onPause cancelled. The new one ticks once for each
            // remaining second; in the 12-of-30 example that is 18 ticks, showing progress 12
            // through 29.
            countDown = new PreciseCountdown(finalOneSec, 1000, 0) {
                @Override
                public void onFinished() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress1.setVisibility(View.GONE);
                            completeButton.setVisibility(View.VISIBLE);
                            passedSec=0;
                        }
                    });
                }

                @Override
                public void onTick(final long millisUntilDone) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "run: prg:" + passedSec);
                            // Multiplying by oneSec and dividing by it again gives passedSec
                            // unchanged, so the bar shows the count carried over from before the
                            // pause.
                            int prg = passedSec * oneSec / oneSec;
                            Log.d(TAG, "onresume run: " + prg);
                            progress1.setProgress(prg);

                            // Advancing after display means each tick shows the current second and
                            // prepares the next one, ending one short of the max as in setData.
                            passedSec= passedSec + 1;
                        }
                    });
                }
            };
            countDown.start();

        }

        // Restarts duration counting only if a timer existed and had counted at least once.
        // duration keeps its old value instead of resetting, so paused time is not counted. The
        // first run comes at once, so each resume adds one immediately.
        if (timer != null && duration>0) {
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    try {
                        duration++;
                    } catch (Exception ex) {
                        if (timer != null) {
                            timer.cancel();
                            timer.purge();
                            timer = null;
                        }
                    }
                }
            }, 0, 1000);
        }

    }
}
