/*
 * Plays a playlist of audio tracks in the background. The playlist is a JSON array stored under
 * "audio_tracks" in the "USER_PREFERENCES" shared preferences. onStartCommand, onBind and
 * updatePlaylistData pick a track index, drop the old player, make sure the media session and the
 * noisy receiver are set up, and call setPlayer. setPlayer builds a fresh MediaPlayer for
 * audioList[position], using a file under external storage "Noah/Audio" if one exists and
 * streaming the track's URL otherwise. The static player, position, audioList and the preferences
 * editor are shared by the playback, skip and focus methods. sharedPreferences and editor must be
 * assigned before a track is loaded. Progress goes to the session and to
 * "MUSIC_NOTIFICATION_BROADCAST" broadcasts.
 */
package com.jalrerex.noahmembers.services;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.receiver.MediaNotificationManager;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class BackgroundAudioService extends MediaBrowserServiceCompat implements MediaPlayer.OnCompletionListener, AudioManager.OnAudioFocusChangeListener {
    /**
     * Static and public, so it outlives a single service instance and other classes can reach it.
     * setPlayer replaces it for each track, and the stop paths and onDestroy set it back to null.
     */
    public static MediaPlayer mMediaPlayer;
    /**
     * Created on the first successful onPrepared; later tracks only update the notification it
     * shows.
     */
    MediaNotificationManager mMediaNotificationManager = null;
    private static final String TAG = BackgroundAudioService.class.getSimpleName() + ":ZMUSIX";
    private MediaSessionCompat mMediaSessionCompat;
    private MediaControllerCompat mMediaControllerCompat;
    Gson gson = new Gson();
    /**
     * Each entry is read for "id", "title", "description", "clickUrl" and "thumbFile.imageUrl".
     */
    JSONArray audioList = new JSONArray();
    /**
     * Index into audioList of the track currently loaded; the skip and completion logic moves it
     * with wrap-around.
     */
    int position = 0;
    String title = "";
    /**
     * Unlike title, imageUrl and description, setPlayer does not clear this. An entry without a
     * non-empty "clickUrl" keeps the previous track's url.
     */
    String url = "";
    String imageUrl = "";
    String description = "";
    private NotificationManager mNotificationManager;
    /**
     * Returned from onBind so bound clients can call getService() and then play, pause, setNext or
     * updatePlaylistData directly.
     */
    private final IBinder localBinder = new ServiceBinder();
    public static final String NEXT = "next";
    public static final String PLAY = "play";
    public static final String COMMAND_EXAMPLE = "command_example";
    /**
     * Last playing, paused or skipping state seen by the controller callback; -1 until the first
     * such update. onAudioFocusChange reads it to decide whether to resume on focus gain.
     */
    int mCurrentState = -1;
    SharedPreferences sharedPreferences;
    /**
     * Assigned in onBind and onStartCommand; setPlayer and setCurrentTrack write "current_track"
     * through it.
     */
    SharedPreferences.Editor editor;
    public static final String PREF_NAME = "USER_PREFERENCES";

    /**
     * Chooses the track index and then loads it. A non-negative "position" extra is used as-is,
     * and a missing extra reads as 0, so the first track. A negative extra looks up the stored
     * "current_track" id in the list. For example, -1 with current_track 42 and ids [7, 42, 9]
     * gives position 1. If there is no match, position keeps its previous value. A parse failure
     * is caught, and loading goes on with the previous list and index.
     */
    private void initMediaPlayer(Intent intent) {
        try {
            audioList = new JSONArray(sharedPreferences.getString("audio_tracks", ""));
            if (intent.getIntExtra("position", 0) >= 0) {
                position = intent.getIntExtra("position", 0);
                Log.d(TAG, "onCreate: if track " + position);
            } else {
                if (sharedPreferences.getInt("current_track", 0) >= 0) {
                    // The loop does not stop at a match, so with duplicate ids the last matching
                    // index wins.
                    for (int i = 0; i < audioList.length(); i++) {
                        if (sharedPreferences.getInt("current_track", 0) == audioList.getJSONObject(i).getInt("id")) {
                            Log.d(TAG, "onCreate: trace " + sharedPreferences.getInt("current_track", 0));
                            position = i;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The old player is reset and released before setPlayer assigns a new instance to the
        // static field.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
        }
        //Managers
        initMediaSession();
        initNoisyReceiver();
        //Listeners
        setPlayer();
        Log.d(TAG, "onStartCommand: " + intent.getAction());
    }

    /**
     * Pauses playback when the system reports that audio is becoming noisy. It calls the player
     * directly rather than pause(), so no broadcast is sent; only the session state changes to
     * paused.
     */
    private BroadcastReceiver mNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "BroadcastReceiver mNoisyReceiver");
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                setMediaPlaybackState(PlaybackStateCompat.STATE_PAUSED);
            }
        }
    };

    /**
     * Creates the media session on first use. It routes hardware media-button intents to
     * MediaButtonReceiver through a pending intent, and publishes the token so MediaBrowser
     * clients can connect.
     */
    private void initMediaSession() {

        Log.d(TAG, "SETTING initMediaSession");
        ComponentName mediaButtonReceiver = new ComponentName(getApplicationContext(), MediaButtonReceiver.class);
        Log.d(TAG, "initMediaSession");
        if (mMediaSessionCompat == null) {
            Log.d(TAG, "initMediaSession IS NULL");
            mMediaSessionCompat = new MediaSessionCompat(getApplicationContext(), "Tag");
            mMediaSessionCompat.setCallback(mMediaSessionCallback);
            mMediaSessionCompat.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS | MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS);

            Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            mediaButtonIntent.setClass(this, MediaButtonReceiver.class);
            PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(this, 0, mediaButtonIntent, 0);
            mMediaSessionCompat.setMediaButtonReceiver(mediaPendingIntent);
            setSessionToken(mMediaSessionCompat.getSessionToken());

            try {
                // The controller callback is registered before the cast to Activity. If that cast
                // or setMediaController throws, the catch still leaves mCurrentState tracking in
                // place.
                mMediaControllerCompat = new MediaControllerCompat(this, mMediaSessionCompat.getSessionToken());
                mMediaControllerCompat.registerCallback(mMediaControllerCompatCallback);
                MediaControllerCompat.setMediaController(((Activity) getApplicationContext()), mMediaControllerCompat);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * A key missing from extras puts a null string into that metadata field.
     */
    private void initMediaSessionMetadata(Bundle extras) {
        Log.d(TAG, "SETTING initMediaSessionMetadata");
        MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, extras.getString("IMG_URL"));
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, extras.getString("TITLE"));
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, extras.getString("DESCRIPTION"));
        mMediaSessionCompat.setMetadata(metadataBuilder.build());

    }


    private void initNoisyReceiver() {

        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(mNoisyReceiver, filter);
    }

    private void initPlayer(Intent intent) {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        initMediaPlayer(intent);
    }

    /**
     * Sets the actions offered to controllers from the state. PAUSE is offered while playing, and
     * PLAY in every other state. Next and previous are always offered. Position is reported as
     * unknown with speed 0. Each call reaches mMediaControllerCompatCallback, which may update
     * mCurrentState.
     */
    private void setMediaPlaybackState(int state) {
        Log.d(TAG, "SETTING setMediaPlaybackState");

        PlaybackStateCompat.Builder playbackstateBuilder = new PlaybackStateCompat.Builder();
        if (state == PlaybackStateCompat.STATE_PLAYING) {
            playbackstateBuilder.setActions(
                    PlaybackStateCompat.ACTION_PLAY_PAUSE |
                            PlaybackStateCompat.ACTION_PAUSE |
                            PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);


        } else {
            playbackstateBuilder.setActions(
                    PlaybackStateCompat.ACTION_PLAY_PAUSE |
                            PlaybackStateCompat.ACTION_PLAY |
                            PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);

        }
        playbackstateBuilder.setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 0);

        mMediaSessionCompat.setPlaybackState(playbackstateBuilder.build());

    }


    /**
     * Loads audioList[position] into a new MediaPlayer. It first records the track id in the
     * editor; that write is only committed later, by setCurrentTrack. Then it reads the entry's
     * fields, installs the completion and prepared handlers, and updates the metadata. Finally it
     * broadcasts the pending state and starts either local or streamed playback.
     */
    private void setPlayer() {
        Log.d(TAG, "setPlayer: position " + position);
        try {
            editor.putInt("current_track", this.audioList.getJSONObject(this.position).getInt("id"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared so a missing field does not show the previous track's value.
        this.imageUrl = "";
        this.title = "";
        this.description = "";
        try {

            JSONObject object = (JSONObject) this.audioList.get(this.position);
            if (object.has("title") && !object.isNull("title")) {
                this.title = object.getString("title");
            }
            if (object.has("description") && !object.isNull("description")) {
                // Markup is escaped, so a description "a<b" is stored as "a&lt;b".
                this.description = Html.escapeHtml(object.getString("description"));
            }
            if (object.has("clickUrl") && !object.isNull("clickUrl") && !object.getString("clickUrl").equals("")) {
                this.url = object.getString("clickUrl");
            }
            if (object.has("thumbFile") && !object.isNull("thumbFile")) {
                this.imageUrl = object.getJSONObject("thumbFile").getString("imageUrl");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setVolume(1.0f, 1.0f);
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Auto-advance wraps to the start. With 3 tracks, position 2 goes to 0. The new
                // index is committed by setCurrentTrack before setPlayer loads it.
                try {
                    if (position < audioList.length() - 1) {
                        position = position + 1;
                    } else {
                        position = 0;
                    }
                    Log.d(TAG, "onCompletion: " + position);
                    mMediaPlayer.release();
                    setCurrentTrack();
                    setPlayer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The bundle keys must match the ones initMediaSessionMetadata reads.
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        bundle.putString("IMG_URL", imageUrl);
        bundle.putString("DESCRIPTION", description);
        initMediaSessionMetadata(bundle);

        try {
            // Sent before preparation with duration 0, so receivers can show the title and image
            // while the audio loads.
            Intent intent1 = new Intent("MUSIC_NOTIFICATION_BROADCAST");
            // add data
            intent1.putExtra("STATE", "BEFORE_PLAYING");
            intent1.putExtra("AUDIO_DURATION", 0);
            intent1.putExtra("AUDIO_IMAGE", imageUrl);
            intent1.putExtra("AUDIO_TITLE", title);
            intent1.putExtra("AUDIO_DESCRIPTION", description);
            sendBroadcast(intent1);

            mMediaSessionCompat.setActive(true);
            setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING);

            // The file name is the text after the last "/". A url ending in "/tracks/song.mp3"
            // looks for song.mp3 in the Noah/Audio folder on external storage.
            String filename = url.substring(url.lastIndexOf( "/" ) + 1 );
            File audioFile = new File( Environment.getExternalStorageDirectory()+"/Noah/Audio", filename );
            if (audioFile.exists()){
                Uri localFile = Uri.parse(audioFile.getPath());
                mMediaPlayer.setDataSource(this, localFile);
                // The local file is prepared synchronously and started at once; no audio-focus
                // request is made on this branch.
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            } else {
                Uri downloadUrl = Uri.parse(url);
                mMediaPlayer.setDataSource(this, downloadUrl);
                // Streaming prepares in the background; playback only begins in onPrepared below.
                mMediaPlayer.prepareAsync();
            }
            Log.d(TAG, "onCreate: url " + url);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // If focus is denied, the player stays prepared but silent, and the session
                    // has already been marked playing.
                    if (!successfullyRetrievedAudioFocus()) {
                        Log.d(TAG, "YO! Came Here");
                        return;
                    }

                    mMediaSessionCompat.setActive(true);
                    setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING);
                    mMediaPlayer.start();


                    try {
                        setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING);
                        Log.d(TAG, "onPrepared: TEST");
                        try {
                            if (mMediaNotificationManager == null) {
                                mMediaNotificationManager = new MediaNotificationManager(BackgroundAudioService.this);
                                mMediaNotificationManager.startNotification();
                            } else {
                                mMediaNotificationManager.updateNotification();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // This rethrow lands in the surrounding try and is printed there, so
                            // it does not leave onPrepared.
                            throw new IllegalStateException("Could not create a MediaNotificationManager", e);
                        }

                        Intent intent2 = new Intent("MUSIC_NOTIFICATION_BROADCAST");

                        // add data
                        intent2.putExtra("STATE", "PLAYING");


                        Log.d(TAG, "DURATION => " + mMediaPlayer.getDuration());
                        // Duration in milliseconds, now known because the player is prepared.
                        intent2.putExtra("AUDIO_DURATION", mMediaPlayer.getDuration());
                        intent2.putExtra("AUDIO_IMAGE", imageUrl);
                        intent2.putExtra("AUDIO_TITLE", title);
                        intent2.putExtra("AUDIO_DESCRIPTION", description);

                        sendBroadcast(intent2);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (IOException e) {
            // Only IOException from setDataSource or prepare is caught here. The new player is
            // then left in the static field without a source.
            e.printStackTrace();
        }
    }

    // Requests audio focus for music playback
    private boolean successfullyRetrievedAudioFocus() {
        Log.d(TAG, "SETTING successfullyRetrievedAudioFocus");
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // The service itself is the focus listener, so later changes arrive in onAudioFocusChange.
        int result = audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }


    /**
     * Reloads preferences and loads a track for any bind whose "position" extra is non-negative or
     * absent. Clients that bind only to reach the service still trigger a track load unless they
     * pass a negative position.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        Log.d(TAG, "onCreate: shared " + sharedPreferences.getString("audio_tracks", "NO_TRACKS"));
        editor = sharedPreferences.edit();
        // A "stop_service" extra needs an existing player. After stopSelf() the binder is
        // returned without loading a track.
        if (intent.hasExtra("stop_service")) {
            Log.d(TAG, "onStartCommand: stop " + intent.getIntExtra("stop_service", 0));
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            stopSelf();
            return localBinder;

        }

        if (intent.getIntExtra("position", 0) >= 0) {
            Log.d(TAG, "onStartCommand: 3" + intent.getIntExtra("position", 0));
            initPlayer(intent);
        }
        return localBinder;
    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (mMediaPlayer != null) {
            Log.d(TAG, "OUTER onCompletion");
            mMediaPlayer.release();
        }
    }


    /**
     * Playback setup is deferred to onBind and onStartCommand, which have the intent carrying the
     * track choice.
     */
    @Override
   public void onCreate()
    {
        super.onCreate();
        Log.d(TAG, "SERVICE STARTED");
    }

    /**
     * Every start first goes to MediaButtonReceiver.handleIntent, which dispatches media-button
     * key events to the session callback.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //Handle Intent action from MediaSession.TransportControls
        boolean handleIntent = MediaButtonReceiver.handleIntent(mMediaSessionCompat, intent) != null;

        if (intent.hasExtra("stop_service")) {
            Log.d(TAG, "onStartCommand: " + intent.getIntExtra("stop_service", 0));
            // Here the player is null-checked before stopping, so a stop request works even when
            // nothing was loaded.
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            stopSelf();
            return START_NOT_STICKY;

        }
        Log.d(TAG, "onStartCommand: " + intent.getAction());
        Log.d(TAG, "onStartCommand: " + intent.getAction());
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        Log.d(TAG, "onCreate: shared " + sharedPreferences.getString("audio_tracks", "NO_TRACKS"));
        editor = sharedPreferences.edit();

        // Action strings "play", "next", "previous" and "pause" go to the matching methods, and
        // any other action string does nothing. None of these branches reloads the playlist.
        if (intent.getAction() != null) {
            if (intent.getAction().equals("play")) {
                play();
            } else if (intent.getAction().equals("next")) {
                setNext();
            } else if (intent.getAction().equals("previous")) {
                setPrevious();
            } else if (intent.getAction().equals("pause")) {
                pause();
            }

        } else {
            // Without an action, "action" = 2 means pause; every other intent loads a track.
            if (intent.hasExtra("action") && intent.getIntExtra("action", -1) == 2) {
                pause();
            } else {
                Log.d(TAG, "onStartCommand: else 1 " + intent.getIntExtra("position", 0));
                // The negative-position early return applies only when an "isPlaying" extra is
                // present. For example, isPlaying=1 with position=-1 returns without touching the
                // player. The same position without isPlaying goes to initPlayer, which finds the
                // index by the stored current_track id.
                if(intent.hasExtra("isPlaying") || intent.getIntExtra("isPlaying", 0) == 1){
                    Log.d(TAG, "onStartCommand: out " + intent.getIntExtra("position", 0));
                    if(intent.getIntExtra("position", 0) < 0){
                        return START_NOT_STICKY;
                    }
                    Log.d(TAG, "onStartCommand: in " + intent.getIntExtra("position", 0));
                }

                initPlayer(intent);
            }
        }
        return START_NOT_STICKY;
    }

    /**
     * Gives bound clients the running service instance, for direct method calls.
     */
    public class ServiceBinder extends Binder {
        public BackgroundAudioService getService() {
            return BackgroundAudioService.this;
        }
    }

    /**
     * Releases the player, focus, receiver, session and notification in that order inside one try,
     * so an exception at any step skips the steps after it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "Service Destroy");
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(this);
            unregisterReceiver(mNoisyReceiver);
            mMediaSessionCompat.release();
            if (mMediaNotificationManager != null) {
                mMediaNotificationManager.stopNotification();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        if (TextUtils.equals(clientPackageName, getPackageName())) {
            return new BrowserRoot(getString(R.string.app_name), null);
        }
        return null;
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // No browsable children are offered; playback is driven by the stored playlist.
        result.sendResult(null);
    }

    /**
     * Does nothing when no player exists. It requests no audio focus itself; the session's onPlay
     * does that before calling here.
     */
    public void play(){
        if (mMediaPlayer != null) {

            try {
                Intent intent = new Intent("MUSIC_NOTIFICATION_BROADCAST");
                // add data
                intent.putExtra("STATE", "ACTION");
                intent.putExtra("ACTION", "PLAY");
                sendBroadcast(intent);
                mMediaSessionCompat.setActive(true);
                setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING);
                mMediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Both branches send the same PAUSE broadcast with the current position in milliseconds, so
     * receivers are told even when playback was already stopped. The session state is set to
     * paused in both cases.
     */
    public void pause(){
        if (mMediaPlayer != null) {
            try {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    Intent intent = new Intent("MUSIC_NOTIFICATION_BROADCAST");
                    // add data
                    intent.putExtra("STATE", "ACTION");
                    intent.putExtra("ACTION", "PAUSE");
                    intent.putExtra("DURATION", mMediaPlayer.getCurrentPosition());
                    sendBroadcast(intent);
                } else {
                    Intent intent = new Intent("MUSIC_NOTIFICATION_BROADCAST");
                    // add data
                    intent.putExtra("STATE", "ACTION");
                    intent.putExtra("ACTION", "PAUSE");
                    intent.putExtra("DURATION", mMediaPlayer.getCurrentPosition());
                    sendBroadcast(intent);
                }
                setMediaPlaybackState(PlaybackStateCompat.STATE_PAUSED);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onAudioFocusChange(int focusChange)
    {
        Log.d(TAG, "onAudioFocusChange => " + focusChange);
        // GAIN resumes only if the last recorded session state was playing, and restores full
        // volume after ducking. LOSS pauses only a running player. LOSS_TRANSIENT always goes
        // through pause(), which tolerates a null player. CAN_DUCK drops the volume to 0.3 and
        // leaves playback running.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:{
                Log.d(TAG, "AudioManager.AUDIOFOCUS_GAIN");
                if (mMediaPlayer == null)
                    return;

                if(mCurrentState == PlaybackStateCompat.STATE_PLAYING)
                {
                    if(!mMediaPlayer.isPlaying()) mMediaPlayer.start();
                    mMediaPlayer.setVolume(1.0f, 1.0f);
                }
            }
            break;
            case AudioManager.AUDIOFOCUS_LOSS:{
                Log.d(TAG, "AudioManager.AUDIOFOCUS_LOSS");


                if (mMediaPlayer == null || !mMediaPlayer.isPlaying()) return;
                pause();
            }
            break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:{
                Log.d(TAG, "AudioManager.AUDIOFOCUS_LOSS_TRANSIENT");
                pause();
            }
            break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                Log.d(TAG, "AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                // ... pausing or losing focus for a short time should not release the
                // media player, only lower the volume. The music may duck until focus is
                // regained.

                if (mMediaPlayer == null) return;
                mMediaPlayer.setVolume(0.3f, 0.3f);
            }
            break;
        }
    }

    /**
     * Mirrors the session's state into mCurrentState. States other than the four listed, such as
     * stopped or buffering, leave the previous value.
     */
    private MediaControllerCompat.Callback mMediaControllerCompatCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);
            if (state == null) return;
            Log.d(TAG, "NEXT TO sjdhf => " + state.getState());
            switch (state.getState()) {
                case PlaybackStateCompat.STATE_PLAYING:
                case PlaybackStateCompat.STATE_SKIPPING_TO_NEXT:
                case PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS:
                case PlaybackStateCompat.STATE_PAUSED:
                    mCurrentState = state.getState();
                    break;
            }

        }
    };

    /**
     * Persists both the track id and its index. commit() writes synchronously, so the read-back
     * log already sees the new id. 132 is only a log default.
     */
    public void setCurrentTrack(){

        try {
            editor.putInt("current_track", this.audioList.getJSONObject(this.position).getInt("id"));
            editor.putInt("current_track_position", this.position);
            editor.commit();
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "setCurrentTrack: " + sharedPreferences.getInt("current_track", 132));
    }

    /**
     * Advances with wrap-around. With 4 tracks, position 3 goes to 0. Only the non-wrapping path
     * reports a skipping state. A player must exist: the index is changed before release(), so a
     * null player leaves the new index with no track loaded.
     */
    public void setNext()
    {
        try
        {
            if (position < audioList.length()-1) {
                setMediaPlaybackState(PlaybackStateCompat.STATE_SKIPPING_TO_NEXT);
                position = position + 1;
                mMediaPlayer.release();
                setPlayer();
            } else {
                position = 0;
                mMediaPlayer.release();
                setPlayer();
            }
            setCurrentTrack();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * At the first track, the current track is restarted with seekTo(0) instead of wrapping to the
     * end. Otherwise it steps back one, for example position 2 to 1, then reloads and persists the
     * index.
     */
    public void setPrevious()
    {
        try
        {
            if(position == 0 )
            {
                mMediaPlayer.seekTo(0);
                setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING);
            }
            else
            {
                if(position >= 0) {
                    position = position - 1;
                    mMediaPlayer.release();
                    setPlayer();
                    setCurrentTrack();
                } else {
                    position = audioList.length() - 1;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Receives transport controls from the notification, media buttons and controllers, and
     * forwards them to the service's play, pause and skip methods.
     */
    private MediaSessionCompat.Callback mMediaSessionCallback = new MediaSessionCompat.Callback()
    {

        @Override
        public void onPlay()
        {
            super.onPlay();
            Log.d(TAG,"PLAYING *************");
            // Focus is requested before marking the session active, so a denied request leaves the
            // player and state unchanged.
            if(!successfullyRetrievedAudioFocus())
            {
                Log.d(TAG, "YO! Came Here");
                return;
            }
            mMediaSessionCompat.setActive(true);
            setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING);
            play();
        }

        @Override
        public void onPause()
        {
            super.onPause();
            Log.d(TAG, "onPause => ");
            pause();
            setMediaPlaybackState(PlaybackStateCompat.STATE_PAUSED);
        }



        @Override
        public void onPlayFromUri(Uri uri, Bundle extras)
        {
            super.onPlayFromUri(uri, extras);
            // Only logs; the URI is not loaded.
            Log.d(TAG, "onPlayFromUri => " + uri.toString());
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras)
        {
            super.onPlayFromMediaId(mediaId, extras);
        }

        @Override
        public void onSkipToNext()
        {
            super.onSkipToNext();
            Log.d(TAG, "onSkipToNext => ");
            setNext();
        }

        @Override
        public void onSkipToPrevious()
        {
            super.onSkipToPrevious();
            Log.d(TAG, "onSkipToPrevious => ");
            // The skipping state is reported before setPrevious, which then sets playing, or lets
            // setPlayer set it.
            setMediaPlaybackState(PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS);
            setPrevious();
        }

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb)
        {
            super.onCommand(command, extras, cb);
            if(COMMAND_EXAMPLE.equalsIgnoreCase(command))
            {
            }
        }

        @Override
        public void onSeekTo(long pos)
        {
            super.onSeekTo(pos);
        }
        @Override
        public void onPrepare()
        {
            super.onPrepare();
            Log.d(TAG,"====> onPrepare");
        }
    };

    /**
     * Same track selection as initMediaPlayer, but the index comes from a Bundle, for bound
     * clients holding the ServiceBinder. It reassigns sharedPreferences but not editor;
     * setPlayer's write of current_track uses the editor set earlier by onBind or onStartCommand.
     */
    public void updatePlaylistData(Bundle bundle) {
            try {
            sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
            audioList = new JSONArray(sharedPreferences.getString("audio_tracks", ""));
            if (bundle.getInt("position", 0) >= 0) {
                position = bundle.getInt("position", 0);
                Log.d(TAG, "onCreate: if track " + position);
            } else {
                if (sharedPreferences.getInt("current_track", 0) >= 0) {
                    for (int i = 0; i < audioList.length(); i++) {
                        if (sharedPreferences.getInt("current_track", 0) == audioList.getJSONObject(i).getInt("id")) {
                            Log.d(TAG, "onCreate: trace " + sharedPreferences.getInt("current_track", 0));
                            position = i;
                        }
                    }
                }
            }
        } catch (Exception e) {
                e.printStackTrace();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
        }
        //Managers
        initMediaSession();
        initNoisyReceiver();
        //Listeners
        setPlayer();
    }
}
