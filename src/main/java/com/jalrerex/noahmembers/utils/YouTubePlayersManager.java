/*
 * Two YouTubePlayerTracker listeners record each player's state and current second. togglePlayback
 * and the hand-over read from them instead of from the players. The phone's player arrives later,
 * through onReady, which also tells the init listener; until then localPlayer is null, and every
 * method that uses it skips it. The three connection callbacks drive the hand-over in the order
 * connecting, connected, disconnected. playingOnChromecast chooses which player and tracker are in
 * use.
 */
package com.jalrerex.noahmembers.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.jalrerex.noahmembers.models.Videos;
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.ChromecastYouTubePlayerContext;
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.io.infrastructure.ChromecastConnectionListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Plays the video on the phone, or on a Cast device while one is connected: on connecting, the
 * Cast player starts where the phone was and the phone pauses; on disconnecting, the phone goes
 * on from where the Cast device was.
 */
public class YouTubePlayersManager implements ChromecastConnectionListener {

    /** Told when the phone's player is ready. */
    public interface LocalYouTubePlayerInitListener {
        void onLocalYouTubePlayerInit();
    }

    /**
     * The same video is loaded by both players; its id is passed to loadVideo on each hand-over.
     */
    private final Videos video;
    private final ViewGroup chromecastControlsRoot;
    private final YouTubePlayerTracker localTracker = new YouTubePlayerTracker();
    private final YouTubePlayerTracker chromecastTracker = new YouTubePlayerTracker();
    private YouTubePlayer localPlayer;
    /**
     * This is set only when the Cast player reports ready, not when the connection completes.
     * Between the two, togglePlayback finds null here and does nothing.
     */
    private YouTubePlayer chromecastPlayer;
    private boolean playingOnChromecast = false;

    public YouTubePlayersManager(final LocalYouTubePlayerInitListener initListener, YouTubePlayerView youTubePlayerView,
                                 View chromecastControlsRoot, NotificationManager notificationManager,
                                 Lifecycle lifecycle, Videos video) {
        this.video = video;
        // The cast to ViewGroup throws ClassCastException if a plain View is passed in.
        this.chromecastControlsRoot = (ViewGroup) chromecastControlsRoot;
        youTubePlayerView.addYouTubePlayerListener(localTracker);
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                localPlayer = youTubePlayer;
                initListener.onLocalYouTubePlayerInit();
            }
        });
    }

    /** The Cast controls, where the route button goes while casting. */
    public ViewGroup getChromecastUiController() {
        return chromecastControlsRoot;
    }

    /** Plays or pauses whichever player is in use. */
    public void togglePlayback() {
        YouTubePlayer player = playingOnChromecast ? chromecastPlayer : localPlayer;
        YouTubePlayerTracker tracker = playingOnChromecast ? chromecastTracker : localTracker;
        // A null player covers the phone player before onReady and the gap before the Cast player
        // is ready.
        if (player == null) return;
        // Any state other than PLAYING, such as paused, buffering or ended, leads to play().
        if (tracker.getState() == PlayerConstants.PlayerState.PLAYING) player.pause();
        else player.play();
    }

    @Override
    public void onChromecastConnecting() {
        if (localPlayer != null) localPlayer.pause();
    }

    @Override
    public void onChromecastConnected(@NonNull ChromecastYouTubePlayerContext chromecastYouTubePlayerContext) {
        playingOnChromecast = true;
        // The second is read before the pause. For example, a phone at 42.7 s has the Cast player
        // load the video at 42.7 s.
        final float second = localTracker.getCurrentSecond();
        // The phone is paused here as well as in onChromecastConnecting, so both callbacks leave
        // it paused.
        if (localPlayer != null) localPlayer.pause();
        chromecastYouTubePlayerContext.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                chromecastPlayer = youTubePlayer;
                // The tracker is attached before loadVideo, so it records the Cast player's states
                // from the start of the video.
                youTubePlayer.addListener(chromecastTracker);
                youTubePlayer.loadVideo(video.getVideoId(), second);
            }
        });
    }

    @Override
    public void onChromecastDisconnected() {
        playingOnChromecast = false;
        chromecastPlayer = null;
        // The phone reloads the video at the Cast device's last reported second; for example, a TV
        // at 95.0 s has the phone go on from 95.0 s.
        if (localPlayer != null) localPlayer.loadVideo(video.getVideoId(), chromecastTracker.getCurrentSecond());
    }
}
