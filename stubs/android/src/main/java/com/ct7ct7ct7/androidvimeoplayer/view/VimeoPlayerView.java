// Stand-in for Android-VimeoPlayer's VimeoPlayerView (com.ct7ct7ct7, JitPack only, not on Maven
// Central). It plays nothing: it records and logs the video it is given, seeks, plays and full
// screen, and tells the ready listeners, on the main thread, once it has a video.
package com.ct7ct7ct7.androidvimeoplayer.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.ct7ct7ct7.androidvimeoplayer.listeners.VimeoPlayerReadyListener;
import com.ct7ct7ct7.androidvimeoplayer.model.PlayerState;

import java.util.ArrayList;
import java.util.List;

public class VimeoPlayerView extends FrameLayout {
    private static final String TAG = "VimeoPlayerView";
    private final List<VimeoPlayerReadyListener> readyListeners = new ArrayList<>();
    private Integer videoId;
    private float position;
    private PlayerState state;

    public VimeoPlayerView(Context context) {
        super(context);
    }

    public VimeoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(int videoId) {
        Log.i(TAG, "initialize " + videoId);
        this.videoId = videoId;
        state = PlayerState.READY;
        for (VimeoPlayerReadyListener listener : readyListeners) {
            postReady(listener);
        }
    }

    public void addReadyListener(VimeoPlayerReadyListener listener) {
        readyListeners.add(listener);
        if (videoId != null) {
            postReady(listener);
        }
    }

    private void postReady(final VimeoPlayerReadyListener listener) {
        final String title = String.valueOf(videoId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The library reports the loaded video's own title and length; this stub passes
                // the video number as the title and a duration of 0.
                listener.onReady(title, 0f);
            }
        });
    }

    public void seekTo(float seconds) {
        Log.i(TAG, "seekTo " + seconds);
        position = seconds;
    }

    public void play() {
        if (videoId != null) {
            state = PlayerState.PLAYING;
        }
        Log.i(TAG, "play " + videoId + " at " + position + " -> " + state);
    }

    public void setFullscreenVisibility(boolean visible) {
        Log.i(TAG, "setFullscreenVisibility " + visible);
    }
}
