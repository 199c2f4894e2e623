/*
 * Builds and clears one persistent Cast notification. The constructor keeps the application
 * context and, on Android 8.0 and later, creates the low-importance channel that the notification
 * is posted to, so an instance must exist before showNotification runs. showNotification always
 * posts under the same id, so a second call replaces the shown notification instead of adding
 * another one. dismissNotification cancels that same id.
 */
package com.jalrerex.noahmembers.utils;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The notification shown while a video plays on a Cast device: it opens the player screen, and
 * its buttons play/pause and stop casting (broadcasts for PlaybackControllerBroadcastReceiver).
 */
public class NotificationManager {
    /**
     * The channel id must be the same at channel creation and in the builder, because on Android
     * 8.0+ a notification posted to a channel that does not exist is not shown.
     */
    private static final String CHANNEL_ID = "CAST_PLAYBACK";
    private static final int NOTIFICATION_ID = 413;

    private final Context context;
    private final Class<?> activityClass;

    public NotificationManager(Context context, Class<?> activityClass) {
        this.context = context.getApplicationContext();
        this.activityClass = activityClass;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.NotificationManager nm = (android.app.NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Casting", android.app.NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void showNotification() {
        // Request codes 0, 1 and 2 give each PendingIntent its own slot, so the open, toggle and
        // stop intents do not replace one another.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, activityClass), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent toggle = PendingIntent.getBroadcast(context, 1, new Intent(PlaybackControllerBroadcastReceiver.TOGGLE_PLAYBACK), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent stop = PendingIntent.getBroadcast(context, 2, new Intent(PlaybackControllerBroadcastReceiver.STOP_CAST_SESSION), PendingIntent.FLAG_IMMUTABLE);
        // setOngoing(true) stops the user from swiping the notification away, so it stays until
        // dismissNotification cancels it.
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle("Casting video")
                .setContentIntent(open)
                .setOngoing(true)
                .addAction(android.R.drawable.ic_media_pause, "Play/Pause", toggle)
                .addAction(android.R.drawable.ic_menu_close_clear_cancel, "Stop casting", stop);
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, b.build());
    }

    public void dismissNotification() {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }
}
