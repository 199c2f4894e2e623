/*
 * Plays a list of audio tracks, stored as a JSON array in shared preferences, through one static
 * MediaPlayer that is driven both by start commands and by bound clients. onStartCommand loads the
 * preferences and editor. It then either dispatches a play, next, previous or pause action or,
 * with no action, builds the player for the requested position through initPlayer and setPlayer.
 * setPlayer reads the entry's title, clickUrl and thumbnail, plays a downloaded copy or streams
 * the url, and on completion moves to the next index, wrapping to zero. Playback changes and track
 * details go out as broadcasts with the action "your_action_name", and the current track's id is
 * written back under "current_track".
 */
package com.jalrerex.noahmembers.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioService extends Service {

    public static final String TAG = AudioService.class.getSimpleName();
    // Binder given to clients
    private final IBinder localBinder = new MyBinder();
    /**
     * Static, so the player is reachable as AudioService.player outside the instance; each track
     * change releases it and setPlayer assigns a new one.
     */
    public static MediaPlayer player;
    /**
     * Index into audioList of the track being played; next, previous and completion move it and
     * wrap at either end.
     */
    int position = 0;
    public static final String NEXT="next";
    public static final String PLAY="play";
    public static final String PREF_NAME = "USER_PREFERENCES";
    public static final String CHANNEL_ID = "SOS";
    /**
     * Assigned only in onStartCommand, so initPlayer, setPlayer and setCurrentTrack rely on a
     * start command having run before they read these.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    NotificationManager notificationManager;
    /**
     * Parsed from the "audio_tracks" preference; each entry is read for id, title, description,
     * clickUrl and thumbFile.imageUrl.
     */
    JSONArray audioList;
    String title="",url="",imageUrl="",description="";
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        // A "stop_service" extra tears the player down and stops the service instead of starting
        // playback, the same handling as in onStartCommand.
        if(intent.hasExtra("stop_service")) {
            Log.d(TAG, "onStartCommand: stop "+intent.getIntExtra("stop_service",0));
            player.stop();
            player.reset();
            player.release();
            player = null;

            stopSelf();
            return localBinder;
        }
        // The default of 0 makes an intent without a position extra start the first track.
        if (intent.getIntExtra("position",0)>= 0) {
            Log.d(TAG, "onStartCommand: 3"+intent.getIntExtra("position",0));

            initPlayer(intent);
        }
        return localBinder;
    }

    private void initPlayer(Intent intent) {
        try {
            // If parsing throws, the error is only logged and audioList and position keep the
            // values they had before the call.
            audioList=new JSONArray(sharedPreferences.getString("audio_tracks", ""));
            if (intent.getIntExtra("position",0)>= 0) {
                position = intent.getIntExtra("position",0);
                Log.d(TAG, "onCreate: if track "+position);
            } else if (sharedPreferences.getInt("current_track", 0) >= 0) {
                for (int i = 0; i < audioList.length(); i++) {
                    if (sharedPreferences.getInt("current_track", 0) == audioList.getJSONObject(i).getInt("id")) {
                        Log.d(TAG, "onCreate: trace "+sharedPreferences.getInt("current_track", 0));
                        position = i;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The previous player is released before setPlayer replaces the static reference, so its
        // resources are freed first.
        if (player != null) {
            player.reset();
            player.release();
        }
        Log.d(TAG, "onStartCommand: " + intent.getAction());
        setPlayer();
    }

    /**
     * Builds a snapshot for a bound client: title and image come from the fields setPlayer filled,
     * description from the list entry at position, and duration from the live player; a JSON error
     * keeps only the keys added so far.
     */
    public JSONObject getData() {
        JSONObject data=new JSONObject();
        try {
            data.put("title",title);
            data.put("image",imageUrl);
            data.put("description",audioList.getJSONObject(position).getString("description"));
            data.put("duration",player.getDuration());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Toggles playback: a playing player is paused, any other state starts it, and the broadcast
     * carries an extra whose key and value are both the new mode, "pause" or "play".
     */
    public void play(){
        Intent intent=new Intent("your_action_name");
        String mode="";
        if (player.isPlaying()) {
            player.pause();
            mode="pause";
        } else {
            player.start();
            mode="play";
        }
        intent.putExtra(mode,mode);
        sendBroadcast(intent);
    }

    public class MyBinder extends Binder {
        public AudioService getService() {
            // Return this instance so clients can call public methods
            return AudioService.this;
        }
    }

    /**
     * Every path returns START_NOT_STICKY, so the system does not recreate the service after
     * killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        if(intent.hasExtra("stop_service")) {
            Log.d(TAG, "onStartCommand: "+intent.getIntExtra("stop_service",0));
            player.stop();
            player.reset();
            player.release();
            player = null;

            stopSelf();
            return START_NOT_STICKY;
        }

        Log.d("SERVICE", "onStartCommand: " + intent.getAction());

        // Preferences and editor are refreshed on every start command before any action runs,
        // because the actions below read and write them.
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        Log.d(TAG, "onCreate: shared " + sharedPreferences.getString("audio_tracks", "NO_TRACKS"));
        editor = sharedPreferences.edit();

       if (intent.getAction() != null) {
           if (intent.getAction().equals(PLAY)) {
                play();
            } else if (intent.getAction().equals(NEXT)) {
                setNext();
           } else if (intent.getAction().equals("previous")) {
               setPrevious();
           }else if (intent.getAction().equals("pause")) {
               // pause goes through play(), which toggles, so it is only called while playing.
               if (player != null && player.isPlaying()) {
                   play();
               }
           }

        } else {
            // Without an action the intent selects a track by position, as a bind does.
            Log.d(TAG, "onStartCommand: else 1 "+intent.getIntExtra("position",0));
            if (intent.getIntExtra("position",0)>= 0) {
                Log.d(TAG, "onStartCommand: 3"+intent.getIntExtra("position",0));

                initPlayer(intent);
            }
        }

        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Closing the app's task stops the service, and onDestroy then releases the player.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Rebuilds the static player for audioList[position]: stages the track id, fills title, url
     * and imageUrl from the entry, then plays a local file at once or streams the url. The id put
     * here is only staged in the editor and reaches storage with the next commit or apply on it.
     */
    public void setPlayer() {

        Log.d(TAG, "setPlayer: position "+position);
        try {
            editor.putInt("current_track", audioList.getJSONObject(position).getInt("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Cleared so a track without these keys does not show the previous track's image, title or url.
        imageUrl="";
        title="";
        url="";
        try {
            JSONObject dataObject= (JSONObject) audioList.get(position);
            if (dataObject.has("title") && !dataObject.isNull("title")) {
                title=dataObject.getString("title");
            }
            // url is reset per track, so an entry without a non-empty clickUrl has an empty url.
            if (dataObject.has("clickUrl") && !dataObject.isNull("clickUrl") && !dataObject.getString("clickUrl").equals("")) {
                url=dataObject.getString("clickUrl");
            }
            if (dataObject.has("thumbFile") && !dataObject.isNull("thumbFile")) {
                imageUrl=dataObject.getJSONObject("thumbFile").getString("imageUrl");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        player = new MediaPlayer();

        // On completion the index moves on and wraps at the end: with three tracks, position 2
        // gives 2 < 2, which is false, and so 0, while position 0 gives 1.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                position= position<(audioList.length()-1)? (position+1):0;
                Log.d(TAG, "onCompletion: "+position);
                player.release();
                // setCurrentTrack persists the new id before setPlayer builds the player for it.
                setCurrentTrack();
                setPlayer();
            }
        });

        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // Play a downloaded copy of the track if present, else stream it
            String fileName=url.substring(url.lastIndexOf("/") + 1);
            File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/zala/Audio", fileName);
            if (mediaStorageDir.exists()) {
                player.setDataSource(this, Uri.parse(mediaStorageDir.getPath()));
                // A local file is prepared synchronously and started at once; a stream is prepared
                // in the background and started by the prepared listener below.
                player.prepare();
                player.start();
            } else {

                player.setDataSource(this, Uri.parse(url));
                player.prepareAsync();
            }
            Log.d(TAG, "onCreate: url "+url);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    // Starts the static player rather than the callback's argument, then
                    // broadcasts the duration, image, title and description of the entry at
                    // position.
                    AudioService.player.start();

                    try {
                        Log.d(TAG, "onPrepared: ");
                        Intent intent = new Intent("your_action_name");
                        intent.putExtra("audio_duration", AudioService.player.getDuration());
                        intent.putExtra("audio_image", imageUrl);
                        intent.putExtra("audio_title", title);
                        intent.putExtra("audio_description", audioList.getJSONObject(position).getString("description"));
                        sendBroadcast(intent);
                     } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves to the following track, or to index 0 from the last one, releasing the old player
     * before setPlayer replaces it and then persisting the new track id.
     */
    public void setNext() {
        if (position<audioList.length()-1) {
            position++;
            player.release();
            setPlayer();
            setCurrentTrack();
        } else {
            // On the last track the index wraps and the first track is loaded.
            position=0;
            player.release();
            setPlayer();
            setCurrentTrack();
        }
    }

    /**
     * Stores the id of the entry at position under "current_track" and writes it with commit and
     * then apply; a JSON error skips both writes, and the log shows 132 when nothing is stored.
     */
    public void setCurrentTrack() {
        try {
            editor.putInt("current_track", audioList.getJSONObject(position).getInt("id")).commit();
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "setCurrentTrack: " + sharedPreferences.getInt("current_track", 132));
    }

    /**
     * Moves to the preceding track, releasing the current player first and persisting the new
     * track id after setPlayer.
     */
    public void setPrevious() {
        if (position>0) {
            position--;
            player.release();
            setPlayer();
            setCurrentTrack();
        } else {
            // On the first track the index moves to the last entry and that track is loaded.
            position=audioList.length()-1;
            player.release();
            setPlayer();
            setCurrentTrack();
        }
    }
}
