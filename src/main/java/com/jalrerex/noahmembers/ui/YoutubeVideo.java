/*
 * Plays one YouTube video full screen through the YouTube Android Player library: onCreate stores
 * the VIDEO_ID intent extra and initializes the player view with this activity as the listener,
 * which the library then calls back with success or failure. A failure only shows a toast.
 */
package com.jalrerex.noahmembers.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.jalrerex.noahmembers.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubeVideo extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener {

    public static final String API_KEY = "YOUR_API_KEY";
    /**
     * Static, so it is shared across instances and holds the id from the most recent onCreate.
     */
    public static String VIDEO_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_view);
        VIDEO_ID =  getIntent().getStringExtra("VIDEO_ID");
        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_player_view);
        youTubePlayerView.initialize(API_KEY, this);

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        Toast.makeText(this, "Failed to initialize.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {
        if (null == player) return;

        // A restored player keeps its earlier state, so the video is queued, made full screen and
        // loaded only on a fresh initialization.
        if (!wasRestored) {
            player.cueVideo(VIDEO_ID);
            player.setFullscreen(true);
            player.loadVideo(VIDEO_ID);
        }

    }


}
