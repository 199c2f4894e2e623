/*
 * Builds the playback notification from the media session that the service exposes, reading the
 * session's current metadata and playback state each time it draws. The constructor needs the
 * session token to exist already, because it opens a MediaControllerCompat on it and then creates
 * the notification channel on Android O and later. startNotification posts the first notification
 * while promoting the service to the foreground, updateNotification reposts it under the same id
 * after a track or state change, and stopNotification removes it. All three go through build(), so
 * every redraw reflects whatever the controller reports at that moment.
 */
package com.jalrerex.noahmembers.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

/**
 * The media notification of the audio player: the track's title and subtitle from the session
 * metadata, with previous, play/pause and next buttons that reach the session as media buttons.
 * startNotification puts the service in the foreground with it, updateNotification redraws it
 * for the current track and state, stopNotification takes it away.
 */
public class MediaNotificationManager {
    /**
     * The same channel id is used when the channel is created and by the builder; on Android O and
     * later a notification that names a channel that does not exist is not shown.
     */
    private static final String CHANNEL_ID = "MEDIA_PLAYBACK";
    /**
     * One id is shared by startForeground, notify and cancel, so each update replaces the
     * foreground notification in place instead of adding a second one.
     */
    private static final int NOTIFICATION_ID = 412;

    private final MediaBrowserServiceCompat service;
    private final NotificationManager notificationManager;
    private final MediaControllerCompat controller;

    /**
     * The service must already have its session token set before construction; otherwise this
     * throws RemoteException and no manager exists. The controller keeps reading live metadata and
     * state from that session.
     */
    public MediaNotificationManager(MediaBrowserServiceCompat service) throws RemoteException {
        this.service = service;
        MediaSessionCompat.Token token = service.getSessionToken();
        if (token == null) throw new RemoteException("The service has no media session yet");
        controller = new MediaControllerCompat(service, token);
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a second one, so building the manager again does no harm. IMPORTANCE_LOW
        // posts without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Playback", NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * Call this once playback should keep the service alive. Later redraws should use
     * updateNotification, which reposts under the same id.
     */
    public void startNotification() {
        service.startForeground(NOTIFICATION_ID, build());
    }

    public void updateNotification() {
        notificationManager.notify(NOTIFICATION_ID, build());
    }

    /**
     * stopForeground(true) drops foreground status and removes the notification. The extra cancel
     * also clears a notification that was only posted through updateNotification, without the
     * service ever being in the foreground.
     */
    public void stopNotification() {
        service.stopForeground(true);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    private Notification build() {
        MediaMetadataCompat metadata = controller.getMetadata();
        PlaybackStateCompat state = controller.getPlaybackState();
        // A missing playback state counts as not playing, so the button then offers Play.
        boolean playing = state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING;
        // A single ACTION_PLAY_PAUSE button toggles playback, and only its icon and label follow
        // the state. Swiping the notification away sends ACTION_STOP through the delete intent.
        // Compact view indices 0, 1 and 2 are the three actions in the order they are added:
        // previous, play/pause, next.
        NotificationCompat.Builder b = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(playing ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(controller.getSessionActivity())
                .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_STOP))
                .addAction(android.R.drawable.ic_media_previous, "Previous",
                        MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS))
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play, playing ? "Pause" : "Play",
                        MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_PLAY_PAUSE))
                .addAction(android.R.drawable.ic_media_next, "Next",
                        MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_SKIP_TO_NEXT))
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(controller.getSessionToken())
                        .setShowActionsInCompactView(0, 1, 2));
        // Without metadata the notification still posts, just without a title or text line.
        if (metadata != null) {
            b.setContentTitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE))
                    .setContentText(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE));
        }
        return b.build();
    }
}
