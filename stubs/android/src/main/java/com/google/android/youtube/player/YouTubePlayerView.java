// Stand-in for the YouTube Android Player API's YouTubePlayerView (never published to a registry).
// It plays nothing: initialize() hands the listener, on the main thread, a player that records
// and logs the video it is asked to cue or load, whether it plays, and full screen.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private static final String TAG = "YouTubePlayerView";
    private final Player player = new Player();

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        Log.i(TAG, "initialize");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    private static class Player implements YouTubePlayer {
        private String videoId;
        private boolean playing;

        @Override
        public void cueVideo(String videoId) {
            Log.i(TAG, "cueVideo " + videoId);
            this.videoId = videoId;
            playing = false;
        }

        @Override
        public void loadVideo(String videoId) {
            Log.i(TAG, "loadVideo " + videoId);
            this.videoId = videoId;
            playing = true;
        }

        @Override
        public void play() {
            Log.i(TAG, "play " + videoId);
            playing = videoId != null;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            Log.i(TAG, "setFullscreen " + fullscreen);
        }
    }
}
