/*
 * Full-screen player screen that shows one track from a JSON playlist kept in shared preferences
 * and controls a bound BackgroundAudioService. onCreate parses the stored list and works out which
 * entry to show. It fills in the title, description and artwork, then either binds to a player
 * that is already running or starts the service with the list and position before binding. Once
 * bound, the buttons call straight into the service, and a broadcast that only this app can
 * deliver switches play/pause state and updates track details. A handler task ticks once a second
 * to move the seek bar and elapsed-time label, and the artwork's dominant colour sets the status
 * bar and the tint of icons and text.
 */
package com.jalrerex.noahmembers.ui;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.AnimationUtility;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.services.BackgroundAudioService;

import org.json.JSONArray;
import org.json.JSONException;

public class MusicPlayer extends AppCompatActivity {

    private static final String TAG = MusicPlayer.class.getSimpleName() + ":ZMUSIX";

    RelativeLayout fullScreenLayout;
    ImageView trackArt;
    SeekBar trackSeekBar;
    TextView currentProgressTime, trackTitle, trackDescription;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    //global vars
    private static final int NOTIFICATION_ID = 0;
    public final static String EXTRA_START_FULLSCREEN = "EXTRA_START_FULLSCREEN";
    public final static String EXTRA_CURRENT_MEDIA_DESCRIPTION = "CURRENT_MEDIA_DESCRIPTION";

    public final static String VIEW_NAME_HEADER_IMAGE = "detail:header:image";
    public final static String VIEW_NAME_HEADER_TITLE = "detail:header:title";

    //local user stored vars
    public final static String PREF_NAME = "USER_PREFERENCES";


    /**
     * Service instance taken from the binder in onServiceConnected and set back to null in
     * onServiceDisconnected.
     */
    BackgroundAudioService audioService;
    BroadcastReceiver musicNotificationCallback;
    /**
     * True from onServiceConnected until onServiceDisconnected or onStop resets it.
     */
    boolean mBound = false;
    /**
     * Set in onCreate just before binding. It is true when the player was already playing, so
     * onServiceConnected either syncs the controls or pushes the requested position. It is false
     * after startService, because the start intent already carried the list and position.
     */
    boolean updateData = false;


    ImageView previousButton;
    ImageView pauseButton;
    ImageView playButton;
    ImageView backButton;
    ImageView nextButton;

    /**
     * Playlist parsed from the audio_tracks preference; code reads each entry's id, title and
     * description, plus an optional thumbFile object holding imageUrl.
     */
    JSONArray audioList = new JSONArray();

    Intent activityIntent;

    /**
     * Index into audioList of the track on screen; an incoming value of -1 means fall back to the
     * stored current track.
     */
    int position = 0;


    Thread seekBarThread = null;
    /**
     * Built during field initialisation while the activity is constructed on the main thread, so
     * its posted ticks run on the main looper.
     */
    Handler seekHandler = new Handler();

    /**
     * Set in onPause and cleared in onResume; the tick task checks it so the seek bar stops
     * updating while the screen is not in front.
     */
    boolean isPaused = false;


    /**
     * One-second ticker: reads the player's position in milliseconds and writes it to the seek bar
     * and time label, for example 65000 shows as 1:05.
     */
    private Runnable updateTimeTask = new Runnable() {
        public void run() {
            final MediaPlayer mMediaPlayer = audioService.mMediaPlayer;
            if (mMediaPlayer != null && mMediaPlayer.isPlaying() && !isPaused) {
                try {
                    final int currentPosition = audioService.mMediaPlayer.getCurrentPosition();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            trackSeekBar.setProgress(currentPosition);
                            String time = createTimeLabel(currentPosition);
                            currentProgressTime.setText(time);
                        }
                    });

                    // The repost sits inside the playing-and-not-paused check, so the loop ends as
                    // soon as playback stops or the activity pauses. It only starts again through
                    // updateSeekBarEvents.
                    seekHandler.postDelayed(this, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Receives the service instance once bindService completes; the UI sync happens here because
     * audioService is not set before this callback.
     */
    private ServiceConnection boundServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.d(TAG,"boundServiceConnection onServiceConnected");

            // We've bound to BackgroundAudioService, cast the IBinder and get the service instance
            BackgroundAudioService.ServiceBinder binder = (BackgroundAudioService.ServiceBinder) service;
            audioService = binder.getService();
            mBound = true;

            // Use it to sync the incoming intent
            if (updateData) {
                // A position of -1 means keep whatever the service is already playing; any other
                // value is sent to the service as a playlist update.
                int requestedPosition = activityIntent.getIntExtra("position", 0);
                if(!(requestedPosition == -1)){

                    Bundle bundle = new Bundle();
                    // Passes the intent's raw position extra, not the index onCreate may have
                    // remapped from the stored track id.
                    bundle.putInt("position", activityIntent.getIntExtra("position", 0));
                    audioService.updatePlaylistData(bundle);

                }else {

                    // Matches play/pause visibility and the seek bar to the live player, because
                    // this activity did not start the playback itself.
                    if (audioService.mMediaPlayer.isPlaying()) {
                        playButton.setVisibility(View.GONE);
                        pauseButton.setVisibility(View.VISIBLE);
                    } else {
                        pauseButton.setVisibility(View.GONE);
                        playButton.setVisibility(View.VISIBLE);
                    }


                    int currentPosition = audioService.mMediaPlayer.getCurrentPosition();
                    trackSeekBar.setProgress(currentPosition);
                    String time = createTimeLabel(currentPosition);
                    currentProgressTime.setText(time);

                }
            }
        }



        @Override
        public void onServiceDisconnected(ComponentName className) {
            audioService = null;
            mBound = false;
        }
    };




    /**
     * Takes the most populous swatch from the artwork palette and uses its colour for the status
     * bar and the layout background. CommonHelper.checkColorBrightness decides whether icons and
     * text are tinted white or black. A null palette or an empty swatch list changes nothing.
     */
    private void setUpInfoBackgroundColor(RelativeLayout info, Palette palette) {
        Palette.Swatch swatch = getMostPopulousSwatch(palette);
        if (swatch != null) {

            // Status bar colour used instead of the swatch when the brightness check fails.
            int defaultInfoBackgroundColor = ContextCompat.getColor(info.getContext(),
                    R.color.gray_shade_1);
            int targetBackgroundColor = swatch.getRgb();

            try {

                //Change statusbar color based on Image Palette

                Window window = this.getWindow();
                // setStatusBarColor only takes effect when the window draws system bar backgrounds
                // and translucent status is cleared, so the flags are set first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (CommonHelper.checkColorBrightness(targetBackgroundColor)) {

                        window.setStatusBarColor(targetBackgroundColor);

                    }else {

                        window.setStatusBarColor(defaultInfoBackgroundColor);

                    }
                }

            }catch (Exception e){

                e.printStackTrace();

            }


            // The same brightness test as the status bar chooses the tint: white for every
            // control, label and seek bar track when it passes, black otherwise.
            if (CommonHelper.checkColorBrightness(targetBackgroundColor)) {

                previousButton.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
                nextButton.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
                playButton.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
                pauseButton.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
                backButton.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);

                trackTitle.setTextColor(getResources().getColor(android.R.color.white));
                trackDescription.setTextColor(getResources().getColor(android.R.color.white));

                currentProgressTime.setTextColor(getResources().getColor(android.R.color.white));

                trackSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);

            } else {

                previousButton.setColorFilter(getResources().getColor(android.R.color.black), PorterDuff.Mode.SRC_ATOP);
                nextButton.setColorFilter(getResources().getColor(android.R.color.black), PorterDuff.Mode.SRC_ATOP);
                pauseButton.setColorFilter(getResources().getColor(android.R.color.black), PorterDuff.Mode.SRC_ATOP);
                playButton.setColorFilter(getResources().getColor(android.R.color.black), PorterDuff.Mode.SRC_ATOP);
                backButton.setColorFilter(getResources().getColor(android.R.color.black), PorterDuff.Mode.SRC_ATOP);

                trackTitle.setTextColor(getResources().getColor(android.R.color.black));
                trackDescription.setTextColor(getResources().getColor(android.R.color.black));

                currentProgressTime.setTextColor(getResources().getColor(android.R.color.black));

                trackSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(android.R.color.black), PorterDuff.Mode.SRC_ATOP);

            }


            // Hands the swatch colour to AnimationUtility for the full-screen layout background,
            // only on Lollipop and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AnimationUtility.animateBackgroundColorChange(info, targetBackgroundColor, targetBackgroundColor);
            }
        }
    }


    /**
     * Sets the seek bar range to the track duration in milliseconds, attaches the drag-to-seek
     * listener and restarts the one-second ticker. It is called from updateView, from the PLAY
     * broadcast and from onResume.
     */
    private void updateSeekBarEvents(int duration) {

        Log.d(TAG,"updateSeekBarEvents" );

        // The maximum uses milliseconds, the same unit as getCurrentPosition, so progress values
        // map straight onto player positions.
        trackSeekBar.setMax(duration);


        trackSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {

                        // Only user drags seek. Without this check, the ticker's own setProgress
                        // calls would send seekTo back to the player every second.
                        if (fromUser) {
                            audioService.mMediaPlayer.seekTo(progress);
                            seekBar.setProgress(progress);
                        }
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });


        try {
            // Removes a tick pending under the 0 token before posting again, so repeated calls do
            // not stack a second ticker on the same handler.
            seekHandler.removeCallbacks(updateTimeTask, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posted with token 0 at uptime 1000 ms, a time already past, so the task runs on the
        // handler's next pass.
        seekHandler.postAtTime(updateTimeTask, 0,1000);



    }


    /**
     * Shows one track's text and artwork. The seek bar is set up only for a positive duration, so
     * the not-yet-playing path, which passes 0, leaves its range alone until a later broadcast.
     */
    private void updateView(int duration, String title, String imageUrl, String description) {
        Log.d(TAG,"updateView *** => " + duration);
                if(duration > 0){
                    updateSeekBarEvents(duration);
                }else {
                    Log.d(TAG,"Duration NOT Set ***");
                }

                trackTitle.setText(title);
                trackDescription.setText(description);
                // Both listener methods return false, so Glide still puts the bitmap into
                // trackArt. The palette is built asynchronously only after a successful load, and
                // a failed load leaves the current colours unchanged.
                Glide.with(this).asBitmap()
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                Palette.from(resource).generate(new Palette.PaletteAsyncListener() {
                                    @Override
                                    public void onGenerated(Palette palette) {
                                        if(true){
                                            setUpInfoBackgroundColor(fullScreenLayout, palette);
                                        }


                                    }
                                });
                                return false;
                            }
                        }).load(imageUrl)
                        .into(trackArt);
    }


    /**
     * Formats milliseconds as minutes and zero-padded seconds: 125000 gives min 2 and sec 5, so
     * "2:05". Minutes are not capped, so 3725000 gives "62:05".
     */
    public String createTimeLabel(int duration) {
        String timeLabel = "";
        int min = duration / 1000 / 60;
        int sec = duration / 1000 % 60;

        timeLabel = min + ":";
        if (sec < 10) timeLabel += "0";
        timeLabel += sec;

        return timeLabel;
    }


    /**
     * Linear scan for the swatch with the largest pixel population. On a tie the earlier swatch is
     * kept, and it returns null for a null palette or one with no swatches.
     */
    Palette.Swatch getMostPopulousSwatch(Palette palette) {
        Palette.Swatch mostPopulous = null;
        if (palette != null) {
            for (Palette.Swatch swatch : palette.getSwatches()) {
                if (mostPopulous == null || swatch.getPopulation() > mostPopulous.getPopulation()) {
                    mostPopulous = swatch;
                }
            }
        }
        return mostPopulous;
    }


    /**
     * Builds the screen, resolves which playlist entry to show, registers the broadcast receiver
     * and then either binds to running playback or starts the service. Button listeners are
     * attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String audioImageUrl = "";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_player);

        //local user info saved to shared preferences
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        Log.d(TAG,"onCreate: shared " + sharedPreferences.getString("audio_tracks", "NO_TRACKS"));
        editor = sharedPreferences.edit();

        try {

            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                // Fixed dark status bar shown until the artwork palette supplies a colour.
                window.setStatusBarColor(Color.parseColor("#222222"));

            }

        }catch (Exception e){

            e.printStackTrace();

        }

        try {
            // If the stored list is missing or cannot be parsed, the exception jumps past the
            // position read, so position stays 0 and the -1 fallback never runs.
            audioList = new JSONArray(sharedPreferences.getString("audio_tracks", "NO_TRACKS"));
            position = getIntent().getIntExtra("position", 0);

            if (position == -1){
                position = sharedPreferences.getInt("current_track_position", 0);

            }
        }catch (Exception e){
            e.printStackTrace();
        }


        boolean resetFromNotification = false;

        // An action extra of 2 marks a launch from the notification; the screen then follows the
        // playing-branch even if the player is not currently playing.
        if(getIntent().hasExtra("action")){

            if(getIntent().getIntExtra("action", -1) == 2){

                resetFromNotification = true;

            }

            Log.d(TAG,"TEST *** => " + getIntent().getIntExtra("action", -1));

        }

        fullScreenLayout = findViewById(R.id.full_screen_music_player);
        trackArt = findViewById(R.id.track_art);
        trackSeekBar = findViewById(R.id.track_seekbar);

        currentProgressTime = findViewById(R.id.current_progress_time);
        backButton = findViewById(R.id.back_button);

        trackTitle = findViewById(R.id.track_title);
        trackDescription = findViewById(R.id.track_description);

        pauseButton = findViewById(R.id.pause_button);
        playButton = findViewById(R.id.play_button);
        nextButton = findViewById(R.id.next_track_button);
        previousButton = findViewById(R.id.previous_track_button);

        // Transition names let an incoming shared-element transition match the artwork and title
        // views.
        ViewCompat.setTransitionName(trackArt, VIEW_NAME_HEADER_IMAGE);
        ViewCompat.setTransitionName(trackTitle, VIEW_NAME_HEADER_TITLE);

        // Receives the service's MUSIC_NOTIFICATION_BROADCAST. STATE "ACTION" carries a PLAY or
        // PAUSE toggle, and any other STATE carries full track data for updateView.
        musicNotificationCallback = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d(TAG,"Broadcast Received" );

                if(intent.getStringExtra("STATE").equals("ACTION")){

                    Log.d(TAG,"Broadcast Received Single Action" );

                    if(intent.getStringExtra("ACTION").equals("PLAY")){
                        Log.d(TAG,"Broadcast Received Single Action => " + intent.getStringExtra("ACTION"));
                        playButton.setVisibility(View.GONE);
                        pauseButton.setVisibility(View.VISIBLE);

                        // PLAY restarts the seek bar setup with the player's duration, since the
                        // ticker stops itself whenever playback pauses.
                        updateSeekBarEvents(audioService.mMediaPlayer.getDuration());

                    }else if(intent.getStringExtra("ACTION").equals("PAUSE")){
                        Log.d(TAG,"Broadcast Received Single Action => " + intent.getStringExtra("ACTION"));
                        pauseButton.setVisibility(View.GONE);
                        playButton.setVisibility(View.VISIBLE);

                        // On PAUSE, a positive DURATION extra is written to the seek bar as its
                        // progress; a missing or zero value leaves the bar where it is.
                        if(intent.hasExtra("DURATION") && intent.getIntExtra("DURATION", 0) > 0){

                            trackSeekBar.setProgress(intent.getIntExtra("DURATION", 0));

                        }

                    }

                }else {
                    Log.d(TAG,"Broadcast Received NON ACTION" );
                    // Track-change data comes from the extras; the button switches to pause
                    // because a new track is shown as playing.
                    int duration = intent.getExtras().getInt("AUDIO_DURATION");
                    String title = intent.getExtras().getString("AUDIO_TITLE");
                    String imageUrl = intent.getExtras().getString("AUDIO_IMAGE");
                    String description = intent.getExtras().getString("AUDIO_DESCRIPTION");

                    playButton.setVisibility(View.GONE);
                    pauseButton.setVisibility(View.VISIBLE);

                    // When STATE is PLAYING and the player reports it is playing, its own duration
                    // replaces the broadcast value.
                    if(intent.getExtras().getString("STATE").equals("PLAYING")){

                        if(audioService != null && audioService.mMediaPlayer.isPlaying()){

                            duration = audioService.mMediaPlayer.getDuration();

                        }

                    }

                    Log.d(TAG,"Broadcast Received DATA => Duration" + duration + " || Title => " + title + " || Description => " + description);
                    updateView(duration, title, imageUrl, description);

                }

            }
        };

        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from within this app.
        registerReceiver(musicNotificationCallback, new IntentFilter("MUSIC_NOTIFICATION_BROADCAST"), RECEIVER_NOT_EXPORTED);


        activityIntent = getIntent();

        try {
                // Parses the list a second time with an empty default; if that parse throws, the
                // array from the first parse is kept.
                audioList = new JSONArray(sharedPreferences.getString("audio_tracks", ""));
        }catch (Exception e){
            e.printStackTrace();
        }

        Log.d(TAG,"onCreate: Position:"+position);


        // Splits on whether playback is already running, or the launch came from the notification,
        // versus a fresh start.
        if (audioService.mMediaPlayer != null && (audioService.mMediaPlayer.isPlaying() || resetFromNotification)){

            Log.d(TAG,"HERE 1");

            try {

                // The stored current_track_position is compared against each entry's id field. The
                // last matching entry's index becomes position, and with no match position is
                // unchanged.
                if(sharedPreferences.getInt("current_track_position", 0) >= 0){

                    for(int i = 0; i<audioList.length();i++){

                        if(sharedPreferences.getInt("current_track_position", 0) == audioList.getJSONObject(i).getInt("id")){

                            Log.d(TAG,"onCreate: trace "+ sharedPreferences.getInt("current_track_position", 0));

                            position = i;

                        }

                    }

                }

                // The image URL is read only when thumbFile exists and is not JSON null; otherwise
                // audioImageUrl keeps its empty initial value.
                if(audioList.getJSONObject(position).has("thumbFile") && !audioList.getJSONObject(position).isNull("thumbFile")) {

                    audioImageUrl = audioList.getJSONObject(position).getJSONObject("thumbFile").getString("imageUrl");

                }

                Log.d(TAG,"HERE 1 => " + audioImageUrl);


                // Uses the live player's duration so the seek bar range is set immediately on this
                // path.
                updateView(audioService.mMediaPlayer.getDuration(), audioList.getJSONObject(position).getString("title"), audioImageUrl, audioList.getJSONObject(position).getString("description"));

            } catch (JSONException e) {
                e.printStackTrace();
            }


            Log.d(TAG,"onStart: " + position);
            activityIntent = getIntent();
            Intent playerIntent = new Intent(this, BackgroundAudioService.class);
            playerIntent.putExtra("position", position);
            // Forwards the caller's own audioList extra rather than the list read from
            // preferences.
            playerIntent.putExtra("audioList", activityIntent.getStringExtra("audioList"));
            playerIntent.putExtra("isPlaying", 1);
            // Binds without starting the service, so the running playback is reused and
            // onServiceConnected does the syncing.
            updateData = true;
            bindService(playerIntent, boundServiceConnection, Context.BIND_AUTO_CREATE);



        }else {
            Log.d(TAG,"HERE 2");

            try {

                // Here the stored id is only looked up when the intent asked for the current track
                // with -1; any other incoming position is used as an index as given.
                if(getIntent().getIntExtra("position", 0) == -1 && sharedPreferences.getInt("current_track_position", 0) >= 0){

                    for(int i = 0; i<audioList.length();i++){

                        if(sharedPreferences.getInt("current_track_position", 0) == audioList.getJSONObject(i).getInt("id")){

                            Log.d(TAG,"onCreate: trace "+ sharedPreferences.getInt("current_track_position", 0));

                            position = i;

                        }

                    }

                }

                if(audioList.getJSONObject(position).has("thumbFile") && !audioList.getJSONObject(position).isNull("thumbFile")) {

                    audioImageUrl = audioList.getJSONObject(position).getJSONObject("thumbFile").getString("imageUrl");

                }


                // Passes a duration of 0 so the seek bar is not configured until the service
                // reports real data.
                updateView(0, audioList.getJSONObject(position).getString("title"), audioImageUrl, audioList.getJSONObject(position).getString("description"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Starting the service before binding lets playback continue after onStop unbinds.
            // Binding with updateData false means the connection does not push the position a
            // second time.
            Intent playerIntent = new Intent(this, BackgroundAudioService.class);
            playerIntent.putExtra("position", position);
            playerIntent.putExtra("audioList", String.valueOf(audioList));
            startService(playerIntent);
            updateData = false;
            bindService(playerIntent, boundServiceConnection, Context.BIND_AUTO_CREATE);

        }


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pause only acts while the player is playing, so a tap during a stopped state
                // leaves the buttons as they are.
                if(audioService.mMediaPlayer.isPlaying()){

                    audioService.pause();


                    pauseButton.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);

                }

            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Play does not check player state; the buttons switch to the playing layout right
                // after the call.
                audioService.play();

                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Previous and next only call into the service; the button layout is not changed
                // here.
                audioService.setPrevious();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioService.setNext();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Unregistering is wrapped in a catch because it throws if the receiver is not
            // registered.
            unregisterReceiver(musicNotificationCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the ticker and raises the flag that prevents the task from reposting itself.
        seekHandler.removeCallbacks(updateTimeTask,0);
        isPaused = true;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the pause flag and restarts the ticker only when the service is bound and its
        // player is currently playing.
        isPaused = false;
        if(audioService != null && audioService.mMediaPlayer != null && audioService.mMediaPlayer.isPlaying()){


            updateSeekBarEvents(audioService.mMediaPlayer.getDuration());
        }


    }



    @Override
    protected void onStop() {
        super.onStop();

        try {
            // Cancels the pending tick again, because onStop is followed by the unbind below.
            seekHandler.removeCallbacks(updateTimeTask, 0);
        }catch (Exception e){
            e.printStackTrace();
        }


        try {
            // unbindService throws when no binding exists, so the catch covers a stop that happens
            // before any bind succeeded.
            unbindService(boundServiceConnection);
        }catch (Exception e){
            e.printStackTrace();
        }

        mBound = false;
    }
}
