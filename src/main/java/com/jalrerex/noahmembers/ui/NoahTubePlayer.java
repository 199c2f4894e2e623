/*
 * Plays one video from the local database, chosen by the integer "id" intent extra, in either a
 * YouTube player view or a Vimeo player view depending on the video's source type. onCreate loads
 * the record and shows the matching view. onResume starts YouTube initialization on every call but
 * sets up Vimeo only once, and the YouTube callbacks cue and play only when the source type is 1.
 * Source type 2 takes the Vimeo path. Orientation changes switch YouTube fullscreen on and off,
 * and a returned activity result with a saved position and player state is applied to the Vimeo
 * view.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.Videos;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;

import com.ct7ct7ct7.androidvimeoplayer.listeners.VimeoPlayerReadyListener;

public class NoahTubePlayer extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener,  VimeoPlayerReadyListener {

    YouTubePlayerView youTubePlayerView;
    int videoId;
    Videos video;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private static final String PREF_NAME = "USER_PREFERENCES";
    Members member;

    Gson gson = new Gson();
    /**
     * Request code that onActivityResult requires before it applies a returned play position.
     */
    int REQUEST_CODE = 1234;

    ZDBHelper dbHelper = new ZDBHelper();

    private static final String TAG = NoahTubePlayer.class.getSimpleName();
    private YouTubePlayer youTubePlayer;
    ProgressBar progressBar;
    int width = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noah_tube_player);

        sharedPreferences = getSharedPreferences(PREF_NAME,
                this.MODE_PRIVATE);

        this.editor = sharedPreferences.edit();

        youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        noahPlayer = (RelativeLayout) findViewById(R.id.noah_tube_player);
        vimeoPlayer = (RelativeLayout) findViewById(R.id.vimeo_player_layout);
        vimeoPlayerView = (VimeoPlayerView) findViewById(R.id.vimeoPlayer);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        // A missing extra gives id 0, which is still looked up.
        videoId = getIntent().getIntExtra("id",0);

        // The database is set up with this activity before the lookup below.
        Database.initiate(this);

        video = Database.getVideoData(videoId);

        Log.d(TAG, "onInitializationSuccess onCreate");

        // Source type 1 keeps the spinner up until YouTube reports success or failure. Any other
        // type hides it at once and shows the Vimeo layout in a fullscreen window.
        if (video.getVideoSourceType() == 1){
            youTubePlayerView.setVisibility(View.VISIBLE);
            vimeoPlayer.setVisibility(View.GONE);
        }else {
            progressBar.setVisibility(View.GONE);
            youTubePlayerView.setVisibility(View.GONE);
            vimeoPlayer.setVisibility(View.VISIBLE);


            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The screen width sets the Vimeo view size; if reading it throws, width stays 0.
        try {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int vidWidth = size.x;
            width = vidWidth;
        } catch (Exception e) {
            e.printStackTrace();
        }

        int vidWidth = width;

        try {
            if (vidWidth != 0 && vidWidth > 0) {
                // Height is the width divided by 1.6, a 16:10 box, truncated by the int cast: a
                // 1080-pixel-wide screen gives 675 and 720 gives 450. The layout params are built
                // only when the width is positive.
                int vidHeight = (int) (vidWidth / 1.6);
                params = new RelativeLayout.LayoutParams(vidWidth, vidHeight);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        vimeoPlayerView.setLayoutParams(params);

        vimeoPlayerView.setFullscreenVisibility(true);

    }

    /**
     * Called from every onResume whatever the source type; onInitializationSuccess and
     * onInitializationFailure act only for type 1.
     */
    private void initializeYoutubeVideo() {
        youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this);
    }

    @Override
    public void onInitFailed() {

    }

    /**
     * The activity's own Vimeo ready callback only shows the fullscreen button again.
     */
    @Override
    public void onReady(String videoUrl, float duration) {
        Log.d(TAG, "onReady: ");
        vimeoPlayerView.setFullscreenVisibility(true);
    }

    RelativeLayout noahPlayer;
    RelativeLayout vimeoPlayer;
    VimeoPlayerView vimeoPlayerView;
    RelativeLayout.LayoutParams params;
    private boolean vimeoInitialized = false;

    /**
     * Applies a result only when it is RESULT_OK and carries REQUEST_CODE. It seeks to the
     * returned position, which defaults to 0, and resumes playback only when the returned state
     * string equals the name of PlayerState.PLAYING.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                // Make sure the request was successful
                float resultVideoPlayAt = data.getFloatExtra("RESULT_STATE_VIDEO_PLAY_AT", 0f);
                vimeoPlayerView.seekTo(resultVideoPlayAt);
                String playerState = data.getStringExtra("RESULT_STATE_PLAYER_STATE");
                if (com.ct7ct7ct7.androidvimeoplayer.model.PlayerState.PLAYING.name().equals(playerState)) {
                    vimeoPlayerView.play();
                }
            }
        }
    }

    /**
     * Both wasRestored branches do the same thing: cue the video by its id, go fullscreen and call
     * play. A restored player therefore starts the same way as a new one. The spinner is hidden
     * only after this setup.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer player, boolean wasRestored) {

        if (video.getVideoSourceType() == 1) {

            youTubePlayer = player;

            Log.d(TAG, "onInitializationSuccess");

            Log.d(TAG, " => " + video.getVideoId());

            if (wasRestored) {
                Log.d(TAG, "onInitializationSuccess TRUE");

                player.cueVideo(video.getVideoId());
                player.setFullscreen(true);
                player.play();
            } else {

                Log.d(TAG, "onInitializationSuccess FALSE");
                player.cueVideo(video.getVideoId());
                player.setFullscreen(true);
                player.play();
            }

            progressBar.setVisibility(View.GONE);
            youTubePlayerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.d(TAG + ":VIDEO", "Came Here");
    }

    /**
     * Landscape puts a ready YouTube player into fullscreen, or for Vimeo hides the spinner and
     * shows the fullscreen button. Any other orientation takes YouTube out of fullscreen and
     * leaves Vimeo as it is.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (video.getVideoSourceType() == 1) {
                if (youTubePlayer != null) {
                    youTubePlayer.setFullscreen(true);
                }
            } else {
                progressBar.setVisibility(View.GONE);
                vimeoPlayerView.setFullscreenVisibility(true);
            }
        } else {
            if (video.getVideoSourceType() == 1 && youTubePlayer != null) {
                youTubePlayer.setFullscreen(false);
            }
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Log.d(TAG, "onInitializationFailure");
        // Only a YouTube video waits on this player; a Vimeo one plays in its own view.
        if (video.getVideoSourceType() == 1) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, result.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * vimeoInitialized makes the Vimeo setup and its ready listener happen only once, even though
     * onResume runs each time the activity comes back. YouTube initialization has no such guard.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onInitializationSuccess onResume");

        initializeYoutubeVideo();

        if (video != null) {
            Log.d(TAG, "onResume: " + video.getVideoId());
            Log.d(TAG, "onResume: " + video.getVideoUrl());
            if (video.getVideoSourceType() == 2 && !vimeoInitialized) {
                vimeoInitialized = true;
                // The Vimeo path needs getVideoId to hold decimal integer text; otherwise
                // Integer.parseInt throws NumberFormatException.
                vimeoPlayerView.initialize(Integer.parseInt(video.getVideoId()));
                vimeoPlayerView.setFullscreenVisibility(true);

                // This listener starts playback as soon as the Vimeo player is ready, separately
                // from the activity's own onReady.
                vimeoPlayerView.addReadyListener(new VimeoPlayerReadyListener() {
                    @Override
                    public void onReady(String videoUrl, float duration) {
                        Log.d(TAG + ":YOTB", "addReadyListener");
                        vimeoPlayerView.play();
                    }

                    @Override
                    public void onInitFailed() {

                    }
                });
            }
        }

    }
}
