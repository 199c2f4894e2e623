/*
 * Shows one stored live video in an embedded YouTube player, with a list below it of the countries
 * its viewers are watching from, a count for each and a running total. onResume loads the stored
 * video through setData, asks the server for viewer statistics through setCountry and syncCountry,
 * and starts a background sync whose main-thread handler calls setData for every message it gets.
 * A runnable posted in onCreate repeats the statistics request every 15 s while the activity is in
 * front. A code-to-name map decoded from a string resource gives the country rows their names. The
 * handler field is shared by that runnable, onBackPressed and onDestroy, and setting it to null
 * ends the refresh chain.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.iwgang.countdownview.CountdownView;

import com.jalrerex.noahmembers.BackgroundCrons.LiveVideosSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.LiveVideoCountryAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.LiveVideoCountry;
import com.jalrerex.noahmembers.models.LiveVideos;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing OnInitializedListener lets setData pass this activity to
 * YouTubePlayerView.initialize, so the player reports success or failure back here. The player
 * view needs a YouTubeBaseActivity as its host.
 */
public class SocialVideoDetails extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    public TextView Title;
    public TextView Description;
    public TextView VideoId;
    private static final String TAG = SocialVideoDetails.class.getSimpleName();
    YouTubePlayerView youtubePlayerView;
    private static final String PREF_NAME = "USER_PREFERENCES";
    ImageView goBack;
    /**
     * True from the end of onResume until onPause; the repeating runnable only refreshes the
     * country list while it is true.
     */
    boolean isActiveActivity;
    SharedPreferences sharedPreferences;
    private YouTubePlayer youTubePlayer;
    CountdownView countdownView;
    long milliseconds;
    long firstCall;
    long diff;
    long startTime;
    LinearLayout youTubeLayout;
    LinearLayout counterLayout;
    RelativeLayout msgLayout;
    public LinearLayout noVideo;
    public LinearLayout liveVideoContainer;
    private LinearLayout peopleWatching;
    TextView header;
    View separator;
    LiveVideos liveVideos;
    /**
     * Id last handed to the player; setData compares against it so that repeated onResume calls or
     * sync messages for the same video do not re-initialize the view.
     */
    private String cuedVideoId;
    private LiveVideoCountryAdapter liveVideoCountryAdapter;
    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Replaced on each setCountry call with the stored country rows; it is only logged.
     */
    List<LiveVideoCountry> liveVideoCountries1 = new ArrayList<>();

    /**
     * Converts density-independent pixels to pixels for the current screen, e.g. 8 dp on a
     * density-2.0 screen gives 16 px; callers cast the float to int, which truncates.
     */
    private float dpToPx(float valueInDp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }
    /**
     * Maps country code to display name; filled once in onCreate and left empty or partial if
     * decoding or parsing fails, in which case rows show the raw code.
     */
    private HashMap<String, String> allCountriesList;
    /**
     * Base64-decodes the countries_code string resource and reads the bytes as UTF-8; onCreate
     * parses the result as a JSON array of objects with name, dial_code and code.
     */
    private static String readEncodedJsonString(Context context)
            throws UnsupportedEncodingException {
        String ret;
        byte[] bytes = Base64.decode(context.getResources().getString(R.string.countries_code), Base64.DEFAULT);
        ret = new String(bytes, "UTF-8");
        return ret;
    }

    /**
     * Does nothing when no network is available, so the screen keeps whatever video is already
     * stored.
     */
    private void sync() {
        // Process that does background syncing when there is an active internet connection
        if (new NetworkConnectivity(this).isNetworkAvailable()) {
            final LiveVideosSync startSync = new LiveVideosSync(this);
            // Bound to the main looper so that setData, which touches the player view, runs on the
            // UI thread even though getLiveVideos is called from a background thread; case 1 falls
            // through into default, so every message value leads to setData.
            final Handler liveVideoHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                        default:
                            setData();
                    }
                }
            };
            // Runs getLiveVideos off the main thread; any exception it throws is logged and
            // dropped, leaving the screen unchanged.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG + ":GO", "STEP 3");
                    try {
                        Log.d(TAG + ":GO","Background Process => afterId -> ");
                        Log.d(TAG + ":GO", "STEP 4");
                        startSync.getLiveVideos(liveVideoHandler);
                    }catch(Exception e){
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // Nulling the handler makes the refresh runnable stop re-posting itself at its next tick,
        // since it checks the field before doing any work.
        super.onBackPressed();
        try{
            this.handler = null;
        }catch (Exception e){
            e.printStackTrace();
        }
        finish();
    }
    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper and
     * the refresh runnable runs on the UI thread.
     */
    Handler handler = new Handler();
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player only exists once initialization has succeeded
        if (youTubePlayer != null) {
            // Turning to landscape puts the player in fullscreen, and turning back to portrait
            // takes it out.
            youTubePlayer.setFullscreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_video_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The database must be initiated before onResume reads the stored video and countries from
        // it.
        Database.initiate(this);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        peopleWatching = findViewById(R.id.people_watching);
        Title = (TextView) findViewById(R.id.title);
        Description = (TextView) findViewById(R.id.description);
        youtubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        goBack = findViewById(R.id.go_back);
        countdownView = findViewById(R.id.countDownTimer);
        youTubeLayout = findViewById(R.id.youTubeLayout);
        counterLayout = findViewById(R.id.counterLayout);
        msgLayout = findViewById(R.id.msg_container);
        noVideo = findViewById(R.id.no_video);
        liveVideoContainer = findViewById(R.id.live_video_container);
        header = (TextView) findViewById(R.id.header);
        separator = findViewById(R.id.separator);
        // The M_COLOR preference, or default_color when it is unset, must be a string
        // Color.parseColor accepts, such as #RRGGBB.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window1 = getWindow();
                window1.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
// Fetch List of Countries
        try {
            // Only code-to-name pairs are kept; a duplicate code keeps the last name, and an entry
            // missing a key ends the loop with the entries read so far.
            allCountriesList = new HashMap<String, String>();
            String countrArray = readEncodedJsonString(this);
            Log.d(TAG, "countrArray");
            Log.d(TAG,countrArray);
            JSONArray array= new JSONArray(countrArray);
            for(int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String name = object.getString("name");
                String dialCode = object.getString("dial_code");
                String code = object.getString("code");
                allCountriesList.put(code,name);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "UYTRUWYETRUWYETRUWYETRUWYERTWUEYRTWUEYRTWUYERT");
        }
        // The country list refreshes every 15000 ms, first 15 s after creation. The runnable
        // re-posts itself only while the handler field is non-null, so nulling the field ends the
        // chain at its next tick. While paused, a tick skips the request.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                //Display and update the arraylist
                try {
                    if(handler != null) {
                        Log.d(TAG, "Calling here");
                        // If setCountry throws, the catch below is reached before postDelayed, so
                        // the refresh chain stops for good.
                        if (isActiveActivity) setCountry();
                        handler.postDelayed(this,15000);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        },15000);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes through onBackPressed, so it also clears the handler just as
                // the system back button does.
                onBackPressed();
            }
        });
    }

    /**
     * A failure is ignored: the player area stays empty, and because cuedVideoId already holds the
     * id, setData will not retry for the same video.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // Kept so that onConfigurationChanged can toggle fullscreen.
        this.youTubePlayer = youTubePlayer;
        // On a restored player the video and position are already set, so cueing is skipped;
        // otherwise cueVideo loads the video without starting it and play starts playback.
        if (!wasRestored) {
            youTubePlayer.cueVideo(liveVideos.getVideoId());
            if(!youTubePlayer.isPlaying()) {
                youTubePlayer.play();
            }
        }
    }
    @Override
    protected void onDestroy() {
        // removeCallbacksAndMessages(null) drops the pending refresh runnable, and nulling the
        // field stops a runnable that is already running from posting itself again.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pausing skips refresh ticks without ending the chain, so the list refreshes again after
        // onResume.
        isActiveActivity = false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");

        // setData runs first so that liveVideos is loaded before syncCountry reads its id; the
        // flag is set last, after the immediate refresh.
        setData();
        setCountry();
        sync();
        isActiveActivity = true;
    }

    /**
     * The statistics request is asynchronous, so the list read from the database right after it
     * shows what was stored before the response arrives.
     */
    public void setCountry(){
        syncCountry();
        liveVideoCountries1 = Database.getLiveVideoCountry();
        Log.d(TAG, "List==>"+gson.toJson(liveVideoCountries1));
        int size = liveVideoCountries1.size();
    }

    /**
     * Reads the stored video; a null video or a null id leaves the player as it is.
     */
    public void setData(){
        liveVideos = Database.getLiveVideos();
        // The player is initialized for each stored video it has not been given yet, as on the live
        // video screen; onInitializationSuccess then cues that video.
        if (liveVideos != null && liveVideos.getVideoId() != null && !liveVideos.getVideoId().equals(cuedVideoId)) {
            cuedVideoId = liveVideos.getVideoId();
            // Initialization is asynchronous; the video is cued in onInitializationSuccess, which
            // uses the liveVideos field as it stands then.
            youtubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    /**
     * Sends the current video's id as a GET request to livevideostats and rebuilds the country
     * rows from the response. If liveVideos is null, getId throws, the outer catch logs it and no
     * request is sent; a null call also sends nothing.
     */
    public void syncCountry(){
        JSONObject object = new JSONObject();
        try{
            object.put("liveVideoId",liveVideos.getId());
            Call call = dbHelper.formSubmit(this, "livevideostats",object,"GET");
            if(call != null){
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On failure the call is cancelled and the rows drawn last stay on screen.
                        call.cancel();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once, so it is read into a string before it is
                        // closed; this callback runs on an OkHttp worker thread, so the view work
                        // is posted with runOnUiThread.
                        String res = response.body().string();
                        Log.d(TAG, res);
                        response.body().close();
                        try{
                            JSONObject object = new JSONObject(res);
                            // matches treats "success" as a regex that must match the whole
                            // string, so only that exact status rebuilds the list.
                            if(object.getString("status").matches("success")){
                                // API CALL EVERYTHING WAS SUCCESSFUL
                                Database.initiate(SocialVideoDetails.this);
                                final JSONArray dataArray = object.getJSONArray("data");
                                // An empty data array leaves the previous rows and header
                                // unchanged.
                                if (dataArray.length() > 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try{
                                                header.setText("People are watching from...");
                                                // Old rows are removed first, so each response
                                                // replaces the list instead of adding to it.
                                                peopleWatching.removeAllViews();
                                                // Sums Count over the entries that have one; the
                                                // header is rewritten after each row, so counts 3
                                                // then 5 show "3 People…" and finally "8 People are
                                                // watching from...".
                                                int totalCount = 0;
                                                for (int i = 0; i < dataArray.length(); i++) {
                                                    Log.d(TAG, "dataArray");
                                                    Log.d(TAG, gson.toJson(dataArray));
                                                    if (dataArray.getJSONObject(i) != null) {
                                                        JSONObject obj = dataArray.getJSONObject(i);
                                                        LiveVideoCountry liveVideoCountry = new LiveVideoCountry();
                                                        // The country name is set only for a present,
                                                        // non-null, non-empty code.
                                                        if (obj.has("countryCode") && !obj.isNull("countryCode") && !obj.getString("countryCode").equals("") && obj.getString("countryCode") != null) {
                                                            liveVideoCountry.setCountryName(obj.getString("countryCode"));
                                                        }
                                                        if (obj.has("Count") && !obj.isNull("Count")) {
                                                            liveVideoCountry.setCount(obj.getInt("Count"));
                                                            totalCount = totalCount + obj.getInt("Count");
                                                        }
                                                        // Country Holder
                                                        LinearLayout countryContainer = new LinearLayout(SocialVideoDetails.this);
                                                        ImageView imageView = new ImageView(SocialVideoDetails.this);
                                                        LinearLayout.LayoutParams categoryImageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                        categoryImageParams.setMargins((int) dpToPx(5), (int) dpToPx(5),(int) dpToPx(5),(int) dpToPx(5));
                                                        imageView.setPadding((int) dpToPx(8), (int) dpToPx(8), (int) dpToPx(8), (int) dpToPx(8));
                                                        // 48 dp converted with rounding: at density 1.5, 48
                                                        // × 1.5 + 0.5 = 72.5, which truncates to 72 px.
                                                        int pixel = 48;
                                                        categoryImageParams.width = (int) (pixel * getResources().getDisplayMetrics().density + 0.5f);
                                                        categoryImageParams.height = (int) (pixel * getResources().getDisplayMetrics().density + 0.5f);
                                                        categoryImageParams.gravity = Gravity.CENTER_VERTICAL;
                                                        imageView.setId(R.id.image);
                                                        imageView.setLayoutParams(categoryImageParams);
                                                        // getString throws when countryCode is missing, and
                                                        // the catch around the whole loop then stops it, so
                                                        // later entries get no rows.
                                                        String countryCode = obj.getString("countryCode").toLowerCase();
                                                        // Resource names must be valid Java identifiers and
                                                        // "do" is a keyword, so that flag is looked up under
                                                        // do_1.
                                                        if (countryCode.equals("do")) {
                                                            countryCode = "do_1";
                                                        }
                                                        try {
                                                            // getIdentifier returns 0 when no drawable has that
                                                            // name, and getDrawable(0) throws; the catch leaves
                                                            // the flag blank and the row is still added.
                                                            Drawable res = getResources().getDrawable(getResources().getIdentifier(countryCode, "drawable", getPackageName()));
                                                            imageView.setImageDrawable(res);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        countryContainer.addView(imageView);
                                                        TextView countryName = new TextView(SocialVideoDetails.this);
                                                        // Weight 2 lets the name take the spare width, which
                                                        // pushes the count to the end of the row.
                                                        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2);
                                                        nameParams.setMargins((int) dpToPx(5), (int) dpToPx(5),(int) dpToPx(5),(int) dpToPx(5));
                                                        nameParams.gravity= Gravity.CENTER_VERTICAL;
                                                        countryName.setPadding((int) dpToPx(8), (int) dpToPx(8), (int) dpToPx(8), (int) dpToPx(8));
                                                        countryName.setLayoutParams(nameParams);
                                                        countryName.setTextSize(16);
                                                        countryName.setTextColor(Color.BLACK);
                                                        // The lookup uses the code as sent, not the
                                                        // lowercased form used for the flag, and falls back
                                                        // to the raw code when no name is mapped.
                                                        String name = (allCountriesList.containsKey(obj.getString("countryCode")))? allCountriesList.get(obj.getString("countryCode")) : obj.getString("countryCode");
                                                        countryName.setText(name);
                                                        countryContainer.addView(countryName);
                                                        LinearLayout.LayoutParams countryContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                        countryContainer.setOrientation(LinearLayout.HORIZONTAL);
                                                        countryContainer.setPadding((int) dpToPx(8), (int) dpToPx(8), (int) dpToPx(8), (int) dpToPx(8));
                                                        countryContainer.setLayoutParams(countryContainerParams);
                                                        TextView count = new TextView(SocialVideoDetails.this);
                                                        LinearLayout.LayoutParams categoryNameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                        categoryNameParams.setMargins((int) dpToPx(5), (int) dpToPx(5),(int) dpToPx(5),(int) dpToPx(5));
                                                        count.setPadding((int) dpToPx(8), (int) dpToPx(8), (int) dpToPx(8), (int) dpToPx(8));
                                                        count.setId(R.id.name);
                                                        categoryNameParams.gravity = Gravity.CENTER_VERTICAL;
                                                        count.setLayoutParams(categoryNameParams);
                                                        count.setTextSize(16);
                                                        count.setTextColor(Color.BLACK);
                                                        // optInt gives 0 when Count is missing or null, so
                                                        // such a row shows 0 while the total skips it.
                                                        String text = obj.optInt("Count") + "";
                                                        count.setText(text);
                                                        countryContainer.addView(count);
                                                        // A bottom border separates each row from the next.
                                                        countryContainer.setBackgroundResource(R.drawable.border_bottom_1_dark);

                                                        peopleWatching.addView(countryContainer);
                                                        String mLike = totalCount + " People are watching from...";
                                                        header.setText(mLike);
                                                    }
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }

                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
