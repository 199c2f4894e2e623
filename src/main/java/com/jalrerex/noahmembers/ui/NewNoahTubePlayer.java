/*
 * Plays one stored video full screen in an embedded YouTube player and lets the user cast it to a
 * Chromecast. The video is looked up in the local database by the "id" intent extra and passed
 * both to the local player and to YouTubePlayersManager. After the Play services check succeeds,
 * initChromeCast creates a cast context that reports connects and disconnects back to this
 * activity. The activity then swaps the visible player, moves the media route button between the
 * two control sets and shows or removes a notification, whose actions return through a broadcast
 * receiver. onPause tears all of this down and onResume rebuilds it.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.Videos;
import com.jalrerex.noahmembers.utils.MediaRouteButtonUtils;
import com.jalrerex.noahmembers.utils.NotificationManager;
import com.jalrerex.noahmembers.utils.PlaybackControllerBroadcastReceiver;
import com.jalrerex.noahmembers.utils.YouTubePlayersManager;
import com.google.android.gms.cast.framework.CastContext;
import com.google.gson.Gson;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.ChromecastYouTubePlayerContext;
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.io.infrastructure.ChromecastConnectionListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;

public class NewNoahTubePlayer extends AppCompatActivity implements YouTubePlayersManager.LocalYouTubePlayerInitListener, ChromecastConnectionListener {
    private static final String TAG = NewNoahTubePlayer.class.getSimpleName();
    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youtubeView;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private static final String PREF_NAME = "USER_PREFERENCES";
    Gson gson = new Gson();
    int REQUEST_CODE = 1234;
    ZDBHelper dbHelper = new ZDBHelper();
    int width = 0;
    int videoId;
    Videos video;
    Members member;
    private YouTubePlayersManager youTubePlayersManager;
    private MediaRouteButton mediaRouteButton;
    private NotificationManager notificationManager;
    private View chromeCastControlsRoot;
    private PlaybackControllerBroadcastReceiver playbackControllerBroadcastReceiver;
    ChromecastYouTubePlayerContext context;
    /**
     * Request code given to the Play services check; onActivityResult matches it and repeats the
     * check.
     */
    private int googlePlayServicesAvailabilityRequestCode = 1;
    /**
     * True while a cast session is connected. The connect and disconnect callbacks update it, and
     * destroyConnection resets it.
     */
    private boolean connectedToChromeCast = false;
    /**
     * Set by onPause so that onResume rebuilds the receiver and cast context only after a
     * teardown. The first resume after onCreate skips the rebuild because onCreate has already
     * done that work.
     */
    private boolean connectionDestroyedOnPause = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_new_noah_tube_player);
        ButterKnife.bind(this);

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // The id is 0 when no extra is given. The video must be found, because its title and video
        // id are read right away.
        videoId = getIntent().getIntExtra("id", 0);
        Database.initiate(this);
        video = Database.getVideoData(videoId);
        setTitle(video.getTitle());
        Log.d(TAG, "onInitializationSuccess onCreate");
        // Runs once the player is ready: the video loads from second 0 and plays at once.
        youtubeView.getYouTubePlayerWhenReady(new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback() {
            @Override
            public void onYouTubePlayer(final YouTubePlayer youTubePlayer) {
                Log.d(TAG + ":YOTB", "getYouTubePlayerWhenReady");
                Log.d(TAG + ":YOTB", video.getVideoId());
                youTubePlayer.loadVideo(video.getVideoId(), 0);
                youTubePlayer.play();
            }
        });

        chromeCastControlsRoot = findViewById(R.id.chromecast_controls_root);

        // Lets the player view follow the activity's lifecycle events.
        getLifecycle().addObserver(youtubeView);

        notificationManager = new NotificationManager(this, NewNoahTubePlayer.class);
        youTubePlayersManager = new YouTubePlayersManager(this, youtubeView, chromeCastControlsRoot, notificationManager, getLifecycle(), video);
        mediaRouteButton = MediaRouteButtonUtils.initMediaRouteButton(this);

        registerBroadcastReceiver();
        // initChromeCast runs as the success callback of the Play services check.
        com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.utils.PlayServicesUtils.checkGooglePlayServicesAvailability(this, googlePlayServicesAvailabilityRequestCode, () -> initChromeCast());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == googlePlayServicesAvailabilityRequestCode) {
            com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.utils.PlayServicesUtils.checkGooglePlayServicesAvailability(this, googlePlayServicesAvailabilityRequestCode, () -> initChromeCast());
        }
    }

    /**
     * Releases everything set up for casting: the receiver, the cast UI state, the notification,
     * the cast context and the app-wide cast session. Each step has its own try, so one failure
     * does not skip the steps after it. Examples are a receiver that onPause has already
     * unregistered before onDestroy, or a context that is still null because initChromeCast never
     * ran.
     */
    private void destroyConnection() {
        try {
            this.getApplicationContext().unregisterReceiver(playbackControllerBroadcastReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            connectedToChromeCast = false;
            updateUi(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            notificationManager.dismissNotification();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            context.endCurrentSession();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            context.release();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // Also ends the shared CastContext session, where true asks the receiver device to
            // stop casting.
            CastContext.getSharedInstance(this).getSessionManager().endCurrentSession(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyConnection();
    }

    @Override
    protected void onPause() {
        super.onPause();
        destroyConnection();
        connectionDestroyedOnPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (connectionDestroyedOnPause) {
            connectionDestroyedOnPause = false;
            // The receiver is registered before the Play services check because initChromeCast
            // hands the current receiver field to the new cast context.
            registerBroadcastReceiver();
            com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.utils.PlayServicesUtils.checkGooglePlayServicesAvailability(this, googlePlayServicesAvailabilityRequestCode, () -> initChromeCast());
        }
    }

    @Override
    public void onLocalYouTubePlayerInit() {
        // While casting, the button belongs to the cast controls, so it is not put into the local
        // player UI.
        if (connectedToChromeCast)
            return;

        MediaRouteButtonUtils.addMediaRouteButtonToPlayerUi(mediaRouteButton, android.R.color.white, null, localPlayerUiMediaRouteButtonContainer);
    }

    @Override
    public void onChromecastConnecting() { }

    /**
     * The cast context calls this once a session is up: the local player is hidden, the cast
     * controls are shown and the notification is posted. onChromecastDisconnected reverses all
     * three.
     */
    @Override
    public void onChromecastConnected(@NonNull ChromecastYouTubePlayerContext chromecastYouTubePlayerContext) {
        connectedToChromeCast = true;
        updateUi(true);
        notificationManager.showNotification();
    }

    @Override
    public void onChromecastDisconnected() {
        connectedToChromeCast = false;
        updateUi(false);
        notificationManager.dismissNotification();
    }

    private void initChromeCast() {
        // Built on the shared cast session manager with this activity as connection listener. It
        // captures the receiver and players manager that exist at this moment, so both must be
        // created first.
        context = new ChromecastYouTubePlayerContext(CastContext.getSharedInstance(this).getSessionManager(), this, playbackControllerBroadcastReceiver, youTubePlayersManager);
    }

    /**
     * Receives the notification's play/pause and stop actions. Registered in onCreate, and again
     * on resume after onPause has unregistered it.
     */
    private void registerBroadcastReceiver() {
        // Each call stores a new receiver in the field, so destroyConnection unregisters the
        // latest one. Its play/pause callback is the players manager's togglePlayback.
        playbackControllerBroadcastReceiver = new PlaybackControllerBroadcastReceiver(youTubePlayersManager::togglePlayback);
        IntentFilter intentFilter = new IntentFilter("com.jalrerex.noahmembers.TOGGLE_PLAYBACK");
        intentFilter.addAction("com.jalrerex.noahmembers.STOP_CAST_SESSION");

        // Registered on the application context, so destroyConnection unregisters it there too.
        this.getApplicationContext().registerReceiver(playbackControllerBroadcastReceiver, intentFilter);
    }

    private void updateUi(boolean connectedToChromecast) {
        // Passed in the same order as in onLocalYouTubePlayerInit, where the local container comes
        // last. When connected, the cast controls' container takes that last slot and the button
        // is black. Otherwise the local player's container takes it and the button is white.
        MediaRouteButtonContainer selectedContainer = connectedToChromecast ? localPlayerUiMediaRouteButtonContainer : chromecastPlayerUiMediaRouteButtonContainer;
        MediaRouteButtonContainer unselectedContainer = connectedToChromecast ? chromecastPlayerUiMediaRouteButtonContainer : localPlayerUiMediaRouteButtonContainer;

        int mediaRouteButtonColor = connectedToChromecast ? android.R.color.black : android.R.color.white;
        MediaRouteButtonUtils.addMediaRouteButtonToPlayerUi(mediaRouteButton, mediaRouteButtonColor, selectedContainer, unselectedContainer);

        // Exactly one of the local player view and the cast controls is visible at a time.
        youtubeView.setVisibility(connectedToChromecast ? View.GONE : View.VISIBLE);
        chromeCastControlsRoot.setVisibility(connectedToChromecast ? View.VISIBLE : View.GONE);
    }

    /**
     * A place the media route button can be added to or removed from. Its two implementations
     * below wrap the cast controls and the local player's controls.
     */
    public interface MediaRouteButtonContainer {
        void addMediaRouteButton(MediaRouteButton mediaRouteButton);

        void removeMediaRouteButton(MediaRouteButton mediaRouteButton);
    }

    private MediaRouteButtonContainer chromecastPlayerUiMediaRouteButtonContainer = new MediaRouteButtonContainer() {
        @Override
        public void addMediaRouteButton(MediaRouteButton mediaRouteButton) {
            youTubePlayersManager.getChromecastUiController().addView(mediaRouteButton);
        }

        @Override
        public void removeMediaRouteButton(MediaRouteButton mediaRouteButton) {
            youTubePlayersManager.getChromecastUiController().removeView(mediaRouteButton);
        }
    };

    // The player's own controls. android-youtube-player 11 (the served version) no longer builds them inside
    // YouTubePlayerView.getPlayerUiController() as 10.x did: they are made once, the same way, here.
    private DefaultPlayerUiController playerUiController;

    /**
     * Creates the controls on first use and installs their view as the player's custom UI. Later
     * calls return the same instance, so the button is always added to and removed from one
     * controller.
     */
    private DefaultPlayerUiController getPlayerUiController(YouTubePlayer player) {
        if (playerUiController == null) {
            playerUiController = new DefaultPlayerUiController(youtubeView, player);
            youtubeView.setCustomPlayerUi(playerUiController.getRootView());
        }
        return playerUiController;
    }

    private MediaRouteButtonContainer localPlayerUiMediaRouteButtonContainer = new MediaRouteButtonContainer() {
        @Override
        public void addMediaRouteButton(MediaRouteButton mediaRouteButton) {
            // Deferred until the player is ready, because building the controller needs the player
            // instance.
            youtubeView.getYouTubePlayerWhenReady(player -> getPlayerUiController(player).addView(mediaRouteButton));
        }

        @Override
        public void removeMediaRouteButton(MediaRouteButton mediaRouteButton) {
            youtubeView.getYouTubePlayerWhenReady(player -> getPlayerUiController(player).removeView(mediaRouteButton));
        }
    };
}
