/*
 * Routes the Cast notification's two actions to playback. Broadcasts reach onReceive only for the
 * actions it is registered for. The stop action also depends on the Cast connection callbacks:
 * onChromecastConnected stores the context and onChromecastDisconnected clears it, so while
 * nothing is connected, stop does nothing. Toggle runs the given Runnable whatever the connection
 * state.
 */
package com.jalrerex.noahmembers.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.ChromecastYouTubePlayerContext;
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.io.infrastructure.ChromecastConnectionListener;

/**
 * Carries out the Cast notification's buttons: play/pause runs the toggle it is given, stop ends
 * the Cast session that is connected.
 */
public class PlaybackControllerBroadcastReceiver extends BroadcastReceiver implements ChromecastConnectionListener {
    /**
     * These action strings are the contract with the notification's PendingIntents. Both sides
     * read these constants, so a change here carries over to both.
     */
    public static final String TOGGLE_PLAYBACK = "com.jalrerex.noahmembers.TOGGLE_PLAYBACK";
    public static final String STOP_CAST_SESSION = "com.jalrerex.noahmembers.STOP_CAST_SESSION";

    private final Runnable togglePlayback;
    private ChromecastYouTubePlayerContext chromecastContext;

    public PlaybackControllerBroadcastReceiver(Runnable togglePlayback) {
        this.togglePlayback = togglePlayback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant means an intent with a null action falls through both
        // branches instead of throwing.
        if (TOGGLE_PLAYBACK.equals(intent.getAction())) {
            togglePlayback.run();
        } else if (STOP_CAST_SESSION.equals(intent.getAction()) && chromecastContext != null) {
            chromecastContext.endCurrentSession();
        }
    }

    /**
     * Nothing happens while a connection is being made. Only a completed connection or a
     * disconnection changes the stored context.
     */
    @Override
    public void onChromecastConnecting() {
    }

    @Override
    public void onChromecastConnected(@NonNull ChromecastYouTubePlayerContext chromecastYouTubePlayerContext) {
        chromecastContext = chromecastYouTubePlayerContext;
    }

    @Override
    public void onChromecastDisconnected() {
        chromecastContext = null;
    }
}
