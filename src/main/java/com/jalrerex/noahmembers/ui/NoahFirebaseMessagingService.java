/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, stores chat messages, threads and
 * interactive notification records through Database, pushes updates into screens held by the
 * application object when they report themselves active, and posts Android notifications that
 * reopen Home with routing extras. onMessageReceived is the entry point: it splits on whether the
 * push carries a notification payload, then on data keys such as message, thread, scanPass, open
 * and eventPass. Three posting methods build the notifications. sendNotification and
 * sendNotificationWithImage read routing state (openInbox, threadId, isFromNoahGram, eventId,
 * taskId, prayerId, attachmentType) from instance fields that onMessageReceived writes first,
 * while sendNotificationNew forwards the raw data string instead. None of those fields is cleared
 * between messages, so values from an earlier push handled by the same instance can reach a later
 * intent; onNewToken hands refreshed tokens to sendRegistrationToServer.
 */
package com.jalrerex.noahmembers.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.jalrerex.noahmembers.AppClass;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.ModuleNotications;
import com.jalrerex.noahmembers.models.ThreadMessage;
import com.jalrerex.noahmembers.models.ThreadModel;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NoahFirebaseMessagingService extends FirebaseMessagingService {

    private final static String TAG = NoahFirebaseMessagingService.class.getSimpleName();
    /**
     * Name of the private SharedPreferences file that sendRegistrationToServer reads for the
     * stored TOKEN and CONTENT_LANGUAGE values.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * One Gson instance does all parsing of data-payload JSON strings into JsonObject trees, and
     * all re-serialization for storage and logging.
     */
    Gson gson = new Gson();
    /**
     * Set from the id of the last thread payload. sendNotification routes to chat (openInbox 2)
     * only when this is nonzero, and the value stays for later messages.
     */
    int threadId = 0;
    /**
     * Receives the componentId of the matched stored record during the interactive lookup. The
     * intent extra itself is read from that record.
     */
    int componentId = 0;
    /**
     * Together with bookId, copied from an interactive notification payload when present. The
     * stored ModuleNotications record carries the same values.
     */
    int component = 0;
    int bookId = 0;
    /**
     * Set from the taskLog payload before sendNotification runs with openInbox 5, which puts it
     * into the intent as taskId.
     */
    int taskId = 0;
    /**
     * Body for sendNotification in the fallback posting path. It is filled by chat message text, a
     * gram body or an event pass body; otherwise it holds whatever an earlier message left,
     * initially empty.
     */
    String textMessage = "";
    /**
     * Holds the image downloaded in the data-only paths. The notification branch uses a local of
     * the same name instead.
     */
    Bitmap bitmap;
    /**
     * Taken from a chat message's attachmentInfo. sendNotification uses it only to label an empty
     * body: 1 gives the photo label and any other value gives the PDF label.
     */
    int attachmentType = 0;
    public GramPostActivity gramPostActivity;
    public MyPassesNew myPassesNew;
    VideosHomeNoah videosHomeNoah;
    /**
     * Numeric id parsed from the noahGramId data key. Any positive value is added to every later
     * sendNotification intent, not only to gram notifications.
     */
    int isFromNoahGram = 0;
    /**
     * Parsed from the eventId data key of an eventPass message. When it is positive,
     * sendNotification and sendNotificationWithImage add it as an extra.
     */
    int eventId = 0;
    int interactiveNotifId = 0;
    List<JsonObject> map = new ArrayList<>();
    /**
     * This field and threads are copies of screen references kept on the application object,
     * re-read from it before each use. They are null when that screen has not registered itself.
     */
    public Conversation conversation;
    public Threads threads;
    int openInbox = 0;                  //openInbox = 1 -> Inbox , openInbox = 2 -> Chat message , openInbox = 3 -> NoahGram , openInbox = 4 -> Interactive , openInbox = 5 -> Task , openInbox = 6 -> Prayer request
    /**
     * Set from the id of a prayerRequest payload before sendNotification runs with openInbox 6.
     */
    int prayerId = 0;
    /**
     * Group key that sendNotificationNew passes to setGroup, so the system can bundle those
     * notifications together.
     */
    String GROUP_KEY_NOAH = "com.jalrerex.NOAH";
    /**
     * Channel id for sendNotificationNew. It is overwritten whenever an incoming notification
     * names a channel. The other two posting methods use their own local channelId.
     */
    String channelId = "";


    /**
     * Downloads and decodes an image synchronously on the calling thread, so the caller waits for
     * the whole HTTP response. Any failure is logged and becomes a null return: a malformed URL, a
     * network error, or a stream BitmapFactory cannot decode, where the null result makes the
     * log's toString throw. sendNotificationNew treats that null as "no image".
     */
    private Bitmap getBitmapFromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            Log.d("bitmap : ", "" + myBitmap.toString());
            return myBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */

    private void sendNotification(String messageBody1, String title, int openInboxTemp, int attachmentType1) {
        String messageBody = messageBody1;
        Intent intent = new Intent(this, Home.class);
        // This local channel id shadows the field. It stays the default resource id except for
        // openInboxTemp 5 and 6, which switch it to noah_tasks.
        String channelId = getString(R.string.default_notification_channel_id);

        // These fields persist between messages, so a gram or event id from an earlier push is
        // added here even when openInboxTemp routes elsewhere.
        if (isFromNoahGram > 0) {
            intent.putExtra("noahGramId", isFromNoahGram);
            Log.d(TAG, "sendNotification: " + isFromNoahGram);
        }
        if (eventId > 0) {
            intent.putExtra("eventId", eventId);
            Log.d(TAG, "sendNotification: " + eventId);
        }

        // Routing example: openInboxTemp 2 with threadId 17 gives open=chat and threadId=17, while
        // 2 with threadId 0 matches no branch and the intent carries no open extra.
        if (openInboxTemp == 1) {
            intent.putExtra("open", "inbox");
        } else if (openInboxTemp == 3 && isFromNoahGram != 0) {
            Log.d(TAG, "sendNotification: " + openInboxTemp);
            intent.putExtra("open", "noahGram");
            intent.putExtra("noahGramId", isFromNoahGram);
        } else if (openInboxTemp == 2 && threadId != 0) {
            Log.d(TAG, "sendNotification: " + openInboxTemp);
            intent.putExtra("open", "chat");
            intent.putExtra("threadId", threadId);
        } else if (openInboxTemp == 4) {
            List<ModuleNotications> getNotifications = Database.getNotifications();
            try {
                // An empty body skips the lookup. Exceptions from the lookup are logged, and the
                // notification is still posted without the interactive extras.
                if (!messageBody.equals("")) {
                    for (int i = 0; i < getNotifications.size(); i++) {
                        if (messageBody.equals(getNotifications.get(i).getMessage())) {
                            Log.d(TAG, "sendNotification: openInbox " + getNotifications.get(i).getComponentId());
                            componentId = getNotifications.get(i).getComponentId();
                            intent.putExtra("open", "interactive");
                            intent.putExtra("componentId", getNotifications.get(i).getComponentId());
                            intent.putExtra("component", getNotifications.get(i).getCompoenent());
                            intent.putExtra("notificationId", getNotifications.get(i).getNotificationId());
                            if (getNotifications.get(i).getBookId() > 0) {
                                intent.putExtra("bookId", getNotifications.get(i).getBookId());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (openInboxTemp == 5) {
            channelId = "noah_tasks";
            intent.putExtra("open", "task");
            intent.putExtra("taskId", taskId);

        } else if (openInboxTemp == 6) {
            channelId = "noah_tasks";
            intent.putExtra("open", "prayerRequest");
            intent.putExtra("prayerId", prayerId);

        }
        // PendingIntents are matched by action, data and component but not by extras. With request
        // code 0 and no update flag, an earlier PendingIntent with stale extras would be handed
        // back. A fresh millisecond action keeps each notification's extras, and FLAG_ONE_SHOT
        // lets each PendingIntent fire only once.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        // CLEAR_TOP finishes any activities above an existing Home in the task, so Home handles
        // the tap.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Log.d(TAG, "sendNotification: P:" + pendingIntent.toString());
        BitmapDrawable d = (BitmapDrawable) getResources().getDrawable(R.drawable.notification_icon);
        Bitmap mLargeIcon = d.getBitmap();
        // Sound URI built from the package name and a fixed numeric path. It is attached only to
        // the task channel created below.
        Uri defaultSoundUri = Uri.parse("android.resource://" + getBaseContext().getPackageName() + "/2131886088");
        int color;
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        // An empty body is replaced by a label chosen from attachmentType1: 1 shows "Attachment :
        // Photo", and anything else, including 0 when no attachment was seen, shows "Attachment :
        // Pdf".
        if (messageBody.equals("")) {
            Log.d(TAG, "MessageBodyinNotificationif" + messageBody);
            if (attachmentType1 == 1) {
                messageBody = "Attachment : Photo";
            } else {
                messageBody = "Attachment : Pdf";
            }

        } else {
            Log.d(TAG, "MessageBodyinNotification" + messageBody);
        }
        // Vibration values alternate between wait and vibrate times in milliseconds: wait 500,
        // then vibrate 1000.
        final long[] pattern = new long[]{500, 1000};
        // BigTextStyle repeats the body so long text can be expanded. The maximum priority on the
        // builder matters before Android O; from O on, the channel's importance governs instead.
        bigTextStyle.bigText(messageBody);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_stat_noah_push)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setStyle(bigTextStyle)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(pendingIntent);
        // Context.getColor(int) exists from API 23, hence the version check. Older devices get no
        // explicit color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = getColor(R.color.colorPrimary);
            notificationBuilder.setColor(color);
        }
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26. Creating a channel whose id already exists leaves its sound
        // and vibration unchanged and cannot raise its importance. The settings below therefore
        // take effect only the first time an id is created on a device. Case 6 uses the same
        // noah_tasks id but takes the plain branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel;
            // Only task notifications get the custom sound and vibration pattern on their channel.
            // They also get default vibration on the builder, which applies before Android O.
            if (openInboxTemp == 5) {
                notificationBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
                channel = new NotificationChannel(channelId, "Tasks", NotificationManager.IMPORTANCE_HIGH);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(defaultSoundUri, null);
                channel.setVibrationPattern(pattern);
            } else {
                channel = new NotificationChannel(channelId, "NOAH",
                        NotificationManager.IMPORTANCE_HIGH);
            }
            notificationManager.createNotificationChannel(channel);
        }
        // time-based id so each notification is shown separately
        int m = (int) new Date().getTime();
        // The cast keeps the low 32 bits of the millisecond clock, so ids can be negative. Two
        // notifications posted in the same millisecond share an id, and the second replaces the
        // first.
        notificationManager.notify(m, notificationBuilder.build());
        Log.d(TAG, "sendNotification: id::" + m);
    }

    /**
     * Posts the notification for pushes that carry a notification payload. Unlike sendNotification
     * it reads no routing fields: the raw data string goes to Home as the notification_data extra.
     * The only routing done here is refreshing the notification list screen when the data's open
     * value is interactive.
     */
    private void sendNotificationNew(String title, String body, Bitmap image, String data) {

        Log.d(TAG + ":NEWN", "NEWWWW " + data);
        try {
            // data is either the data map's data value or the whole map as JSON. When the map was
            // empty, data stays empty; the JSONException org.json throws for text that is not an
            // object is caught below, which skips the refresh while the notification still posts.
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("open") && !jsonObject.isNull("open") && !jsonObject.getString("open").equals("")) {
                if (jsonObject.getString("open").equals("interactive")) {
                    Log.d(TAG, "sendNotificationNew: INTerACtive");

                    Log.d(TAG, " INTERACTIVE Notification ");
                    // The screen reference lives on the application object. It is refreshed only
                    // while it reports itself running; a null or stopped screen is left alone.
                    NotificationHome notificationHome = ((AppClass) getApplicationContext()).notificationHome;
                    if (notificationHome != null) {
                        if (notificationHome.isNotificationHomeRunning()) {
                            Log.d(TAG, "sendNotificationNew: Running");
                            notificationHome.updateNotification();
                        }
                    }
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        int color;

        Intent resultIntent = new Intent(this, Home.class);
        // Home receives the data string unchanged. Nothing else in this method selects a screen.
        resultIntent.putExtra("notification_data", data);
        // A unique action per call keeps this PendingIntent apart from earlier ones with request
        // code 0, so each tap delivers its own notification_data.
        resultIntent.setAction(Long.toString(System.currentTimeMillis()));
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT);
        // Same fixed numeric sound path as in sendNotification, here with the package name written
        // out. It becomes the channel sound below.
        Uri defaultSoundUri = Uri.parse("android.resource://com.jalrerex.noahmembers/2131886088");
        // Vibrate immediately for 500 ms: the first value is the wait, the second is the vibration
        // length.
        final long[] pattern = new long[]{0, 500};
        // Uses the channelId field. That is the channel named by this push or, when it named none,
        // whatever an earlier push set.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_noah_push)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setGroup(GROUP_KEY_NOAH)
                .setContentIntent(resultPendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = getColor(R.color.colorPrimary);
            notificationBuilder.setColor(color);
        }
        // A downloaded image switches to BigPictureStyle with the body as summary text. A null
        // image, from no URL or a failed download, falls back to expandable text.
        if (image != null) {
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image).setSummaryText(body));
        } else {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(body);
            notificationBuilder.setStyle(bigTextStyle);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel;
            Log.d(TAG, channelId);
            // Only the id "task" gets the Tasks channel name; every other id gets the general
            // label. As in sendNotification, these settings apply only when the id is first
            // created.
            if (channelId.equals("task")) {
                channel = new NotificationChannel(channelId, "Tasks", NotificationManager.IMPORTANCE_HIGH);
            } else {
                channel = new NotificationChannel(channelId, "Noah", NotificationManager.IMPORTANCE_HIGH);
            }
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();

            // Every channel created here gets high importance, the sound, the 0/500 pattern and
            // vibration enabled, whichever name was chosen.
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(defaultSoundUri, null);
            channel.setVibrationPattern(pattern);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }
        int m = (int) new Date().getTime();
        notificationManager.notify(m, notificationBuilder.build());
    }

    /**
     * Picture variant used by the data-only interactive path and by the fallback path when an
     * image URL is given. It routes only openInboxTemp 1 and 4, plus a positive eventId. Any other
     * value, such as 2 for chat, produces an intent with no open extra. Its channel uses default
     * importance and no custom sound. The builder's vibration matters only before Android O,
     * because channels control vibration afterwards.
     */
    private void sendNotificationWithImage(String messageBody, Bitmap image, String title, int openInboxTemp) {
        Intent intent = new Intent(this, Home.class);

        if (openInboxTemp == 1) {
            intent.putExtra("open", "inbox");
        } else if (openInboxTemp == 4) {
            // Same exact-text lookup as in sendNotification: the last stored record whose message
            // equals messageBody supplies the interactive extras.
            List<ModuleNotications> getNotifications = Database.getNotifications();
            try {
                if (!messageBody.equals("")) {
                    for (int i = 0; i < getNotifications.size(); i++) {
                        if (messageBody.equals(getNotifications.get(i).getMessage())) {
                            Log.d(TAG, "sendNotification: openInbox " + getNotifications.get(i).getComponentId());
                            componentId = getNotifications.get(i).getComponentId();
                            intent.putExtra("open", "interactive");
                            intent.putExtra("componentId", getNotifications.get(i).getComponentId());
                            intent.putExtra("component", getNotifications.get(i).getCompoenent());
                            intent.putExtra("notificationId", getNotifications.get(i).getNotificationId());
                            if (getNotifications.get(i).getBookId() > 0) {
                                intent.putExtra("bookId", getNotifications.get(i).getBookId());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (eventId > 0) {
            intent.putExtra("eventId", eventId);
            Log.d(TAG, "sendNotification: " + eventId);
        }
        intent.setAction(Long.toString(System.currentTimeMillis()));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        // The bundled icon is shown as the large icon beside the picture.
        BitmapDrawable d = (BitmapDrawable) getResources().getDrawable(R.drawable.notification_icon);
        Bitmap mLargeIcon = d.getBitmap();
        // Default channel id from resources, the same one sendNotification uses for most cases.
        // Whichever method creates this channel first fixes its importance on the device.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = Uri.parse("android.resource://" + getBaseContext().getPackageName() + "/2131886088");
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_stat_noah_push)
                        .setLargeIcon(mLargeIcon)/*Notification icon image*/
                        .setColor(Color.TRANSPARENT)
                        .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(image)/*Notification with Image*/
                                .setSummaryText(messageBody))
                        .setAutoCancel(true)
                        .setVibrate(new long[]{500, 1000})
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "NOAH",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        int m = (int) new Date().getTime();
        notificationManager.notify(m, notificationBuilder.build());
    }

    /**
     * Sends the FCM token to the server when no user token is stored yet.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        // CONTENT_LANGUAGE defaults to 1 when it has never been stored.
        SharedPreferences settings = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        int CONTENT_LANGUAGE = settings.getInt("CONTENT_LANGUAGE", 1);
        // Registration is skipped whenever a TOKEN string is stored, so a refreshed token is not
        // sent from here once one exists. An absent key reads as empty and triggers the send.
        String TOKEN = settings.getString("TOKEN", "");
        if (TOKEN.equals("")) {
            try {
                // Failures inside the helper call are logged and not retried here.
                CommonHelper.sendFCMToken(getApplicationContext(), token, CONTENT_LANGUAGE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Entry point for every push. With a notification payload, it stores any chat message or
     * thread, forwards pass scans, and posts through sendNotificationNew unless test has been
     * cleared. With only data, the open key picks interactive, task or prayer handling; each sets
     * the routing fields and then posts through sendNotification or sendNotificationWithImage.
     * Parse failures outside the try blocks, such as a chat message without id, end the call
     * before anything is posted.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // Check if message contains a notification payload.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            // data becomes the data map's data value when present; otherwise the whole map is
            // serialized as a JSON object, for example {"open":"interactive"}. An empty map leaves
            // it empty.
            String data = "";
            if (remoteMessage.getData().size() > 0) {
                Log.d(TAG, "Message data payload: " + remoteMessage.getData());
                if (remoteMessage.getData().containsKey("data")) {
                    data = remoteMessage.getData().get("data");
                } else {
                    data = gson.toJson(remoteMessage.getData());
                }
            }
            Log.d(TAG, data);
            Log.d(TAG, "Message Notification Title: " + remoteMessage.getNotification().getTitle());
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            Log.d(TAG, "Message Notification Image: " + remoteMessage.getNotification().getImageUrl());
            Log.d(TAG, "Message Notification Channel: " + remoteMessage.getNotification().getChannelId());
            String image = "";
            // A missing or blank image URL leaves image empty, and no download is attempted.
            if (remoteMessage.getNotification().getImageUrl() != null) {
                if (!remoteMessage.getNotification().getImageUrl().toString().equals("")) {
                    image = remoteMessage.getNotification().getImageUrl().toString();
                }
            }
            try {
                // The push's channel id replaces the field only when present. Otherwise the value
                // from an earlier push is kept for sendNotificationNew.
                if (remoteMessage.getNotification().getChannelId() != null) {
                    channelId = remoteMessage.getNotification().getChannelId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This local bitmap shadows the field and is the image handed to sendNotificationNew.
            // The download blocks until the image arrives or fails.
            Bitmap bitmap = null;
            if (!(image.equals("")) && image != null) {
                bitmap = getBitmapFromUrl(image);
            }
            // test decides whether a system notification is posted. It is cleared when the chat
            // message was already stored, when the message is shown live in an open conversation,
            // or for a pass scan.
            boolean test = true;

            // The message value is a JSON object. id, ministryId and threadId are read without
            // checks, so a missing one throws out of onMessageReceived before anything is stored
            // or posted.
            if (remoteMessage.getData().containsKey("message")) {
                openInbox = 2;
                Log.d(TAG, "MESSAGE");
                Log.d(TAG, remoteMessage.getData().get("message"));
                JsonObject obj = gson.fromJson(remoteMessage.getData().get("message"), JsonObject.class);
                conversation = ((AppClass) getApplicationContext()).conversation;
                ThreadMessage message = new ThreadMessage();
                message.setId(obj.get("id").getAsInt());
                message.setMinistryId(obj.get("ministryId").getAsInt());
                message.setThreadId(obj.get("threadId").getAsInt());
                // Optional fields are copied only when present and not JSON null. String fields
                // are also skipped when empty, which leaves that field unset.
                if (obj.has("appId") && !obj.get("appId").isJsonNull()) {
                    message.setAppId(obj.get("appId").getAsInt());
                }
                if (obj.has("sourceType") && !obj.get("sourceType").isJsonNull()) {
                    message.setSourceType(obj.get("sourceType").getAsInt());
                }
                if (obj.has("message") && !obj.get("message").isJsonNull() && !obj.get("message").getAsString().equals("")) {
                    message.setMessage(obj.get("message").getAsString());
                    // The text is also kept in textMessage for a later sendNotification.
                    // sendNotificationNew, used in this branch, shows the notification body
                    // instead.
                    textMessage = obj.get("message").getAsString();
                }
                if (obj.has("isFromMinistry") && !obj.get("isFromMinistry").isJsonNull()) {
                    message.setIsFromMinistry(obj.get("isFromMinistry").getAsInt());
                }
                if (obj.has("replyTo") && !obj.get("replyTo").isJsonNull()) {
                    message.setReplyTo(obj.get("replyTo").getAsInt());
                }
                if (obj.has("creator") && !obj.get("creator").isJsonNull()) {
                    message.setCreator(obj.get("creator").getAsInt());
                }
                if (obj.has("created") && !obj.get("created").isJsonNull() && !obj.get("created").getAsString().equals("")) {
                    message.setCreated(obj.get("created").getAsString());
                }
                if (obj.has("archived") && !obj.get("archived").isJsonNull()) {
                    message.setArchived(obj.get("archived").getAsInt());
                }
                if (obj.has("archivedOn") && !obj.get("archivedOn").isJsonNull() && !obj.get("archivedOn").getAsString().equals("")) {
                    message.setArchivedOn(obj.get("archivedOn").getAsString());
                }
                if (obj.has("sourceTypeText") && !obj.get("sourceTypeText").isJsonNull() && !obj.get("sourceTypeText").getAsString().equals("")) {
                    message.setSourceTypeText(obj.get("sourceTypeText").getAsString());
                }
                try {
                    // Attachments are stored only when the value is neither JSON null nor an empty
                    // string. The object passes through an org.json JSONObject, and Gson
                    // serializes that JSONObject. The stored text is therefore Gson's rendering of
                    // the JSONObject, not the original attachments text, and readers of this value
                    // receive that form.
                    if (obj.has("attachments") && !obj.get("attachments").isJsonNull() && !(obj.get("attachments").isJsonPrimitive() && obj.get("attachments").getAsString().equals(""))) {
                        try {
                            JsonObject iattachObj = obj.get("attachments").getAsJsonObject();
                            message.setAttachments(gson.toJson(new JSONObject(iattachObj.toString())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // If conversion fails, infoObj stays empty and is still stored, so creatorInfo
                    // becomes an empty string rather than staying unset.
                    if (obj.has("creatorInfo") && !obj.get("creatorInfo").isJsonNull() && !(obj.get("creatorInfo").isJsonPrimitive() && obj.get("creatorInfo").getAsString().equals(""))) {
                        String infoObj = "";
                        try {

                            JsonObject creatorObj = obj.get("creatorInfo").getAsJsonObject();
                            infoObj = gson.toJson(new JSONObject(creatorObj.toString()));
                            Log.d(TAG, "infoObj==>" + infoObj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        message.setCreatorInfo(infoObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (obj.has("broadcastId") && !obj.get("broadcastId").isJsonNull()) {
                    message.setBroadcastId(obj.get("broadcastId").getAsInt());
                }
                // attachmentInfo is stored as raw JSON text. Its attachmentType also goes into the
                // field that labels empty notification bodies. A present value that is not an
                // object is caught, and nothing is stored.
                if (obj.has("attachmentInfo")) {
                    Log.d(TAG, "onResponse:ATTACHMENT " + obj.get("attachmentInfo"));
                    if (!obj.get("attachmentInfo").isJsonNull()) {
                        try {
                            JsonObject AttachmentO = obj.get("attachmentInfo").getAsJsonObject();
                            if (AttachmentO.has("path")) {

                            }
                            if (AttachmentO.has("attachmentType")) {
                                attachmentType = AttachmentO.get("attachmentType").getAsInt();
                                Log.d(TAG, "onResponse:ATTACHMENType " + attachmentType);
                            }
                            message.setAttachment(obj.get("attachmentInfo").toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    // Any failure in these checks or in the conversion is caught, so a bad
                    // broadcastInfo never stops the message from being stored.
                    if (obj.has("broadcastInfo") && !obj.get("broadcastInfo").isJsonNull() && !obj.get("broadcastInfo").getAsString().equals("") && obj.get("broadcastInfo").getAsString() != null) {
                        String infoObj = "";
                        try {

                            JsonObject creatorObj = obj.get("broadcastInfo").getAsJsonObject();
                            infoObj = gson.toJson(creatorObj, JSONObject.class);
                            Log.d(TAG, "infoObj==>" + infoObj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        message.setBroadcastInfo(infoObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //replyInfo
                try {
                    // replyInfo must hold creatorInfo. Without it the conversion fails, infoObj
                    // stays empty, and replyInfo is stored as an empty string. On success, the
                    // nested attachmentInfo and creatorInfo objects are replaced by their JSON
                    // text as string properties before the whole reply is serialized.
                    if (obj.has("replyInfo") && !obj.get("replyInfo").isJsonNull()) {
                        String infoObj = "";
                        try {
                            JsonObject reply = obj.get("replyInfo").getAsJsonObject();
                            JsonObject creatorInfo = reply.get("creatorInfo").getAsJsonObject();
                            if (reply.has("attachmentInfo") && !reply.get("attachmentInfo").isJsonNull()) {
                                JsonObject attachObj = reply.get("attachmentInfo").getAsJsonObject();
                                reply.addProperty("attachmentInfo", gson.toJson(attachObj));
                            }
                            reply.addProperty("creatorInfo", gson.toJson(new JSONObject(creatorInfo.toString())));
                            infoObj = gson.toJson(new JSONObject(reply.toString()));
                            Log.d(TAG, "replyInfo==>" + infoObj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        message.setReplyInfo(infoObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                message.setIsInQueue(0);
                message.setFailedCount(0);
                // A positive local id means this server id is already stored. The row is updated
                // and no notification is posted, so a message with id 42 delivered twice notifies
                // only once. Otherwise the insert result becomes the local id.
                int localId = Database.getLocalMessageId(obj.get("id").getAsInt());
                if (localId > 0) {
                    message.setLocalId(localId);
                    Database.updateThreadMessage(message);
                    test = false;
                } else {
                    message.setLocalId((int) Database.addThreadMessage(message));
                }
                // An open conversation on the same thread receives the message directly, and the
                // system notification is suppressed. A conversation open on another thread does
                // not receive it, and the notification still posts.
                if (conversation != null) {
                    if (conversation.isConversationViewActive()) {
                        if (conversation.getThreadId() == obj.get("threadId").getAsInt()) {
                            conversation.addItem(message);
                            test = false;
                        }
                    }
                }
            }

            // Thread payloads update the local thread list. id, ministryId and users are required.
            // A missing connectedUserInfo array is caught by the inner try; the thread is then
            // neither saved nor shown in a refreshed list.
            if (remoteMessage.getData().containsKey("thread")) {
                Log.d(TAG, "THREAD");
                Log.d(TAG, remoteMessage.getData().get("thread"));
                Log.d(TAG, remoteMessage.getData().get("thread").toString());
                try {
                    JsonObject object = gson.fromJson(remoteMessage.getData().get("thread").toString(), JsonObject.class);
                    ThreadModel model = new ThreadModel();
                    Log.d(TAG, gson.toJson(object));
                    // threadId is assigned before the remaining reads, so it changes even when
                    // saving the thread fails.
                    threadId = object.get("id").getAsInt();
                    model.setId(object.get("id").getAsInt());
                    model.setMinistryId(object.get("ministryId").getAsInt());
                    model.setUsers(object.get("users").getAsString());
                    if (object.has("lastMessage") && !object.get("lastMessage").isJsonNull() && !object.get("lastMessage").getAsString().equals("")) {
                        model.setLastMessage(object.get("lastMessage").getAsString());
                    }
                    if (object.has("lastMessageUserId") && !object.get("lastMessageUserId").isJsonNull()) {
                        model.setLastMessageUserId(object.get("lastMessageUserId").getAsInt());
                    }
                    if (object.has("creator") && !object.get("creator").isJsonNull()) {
                        model.setCreator(object.get("creator").getAsInt());
                    }
                    if (object.has("name") && !object.get("name").isJsonNull() && !object.get("name").getAsString().equals("")) {
                        model.setName(object.get("name").getAsString());
                    }
                    if (object.has("isOpen") && !object.get("isOpen").isJsonNull()) {
                        model.setIsOpen(object.get("isOpen").getAsInt());
                    }
                    if (object.has("created") && !object.get("created").isJsonNull() && !object.get("created").getAsString().equals("")) {
                        model.setCreated(object.get("created").getAsString());
                    }
                    if (object.has("updated") && !object.get("updated").isJsonNull() && !object.get("updated").getAsString().equals("")) {
                        model.setUpdated(object.get("updated").getAsString());
                    }
                    if (object.has("archived") && !object.get("archived").isJsonNull()) {
                        model.setArchived(object.get("archived").getAsInt());
                    }
                    if (object.has("archivedOn") && !object.get("archivedOn").isJsonNull() && !object.get("archivedOn").getAsString().equals("")) {
                        model.setArchivedOn(object.get("archivedOn").getAsString());
                    }
                    try {
                        JsonArray data1 = object.get("connectedUserInfo").getAsJsonArray();
                        String datas = gson.toJson(data1, JsonArray.class);
                        Log.d(TAG, "USERS");
                        Log.d(TAG, datas);
                        model.setConnectedUsers(datas);
                        List<ThreadModel> models = new ArrayList<>();
                        models.add(model);
                        Database.addThreadsList(models);
                        // The threads screen is refreshed only while it reports itself active.
                        threads = ((AppClass) getApplicationContext()).threads;
                        if (threads != null) {
                            if (threads.isThreadsViewActive()) {
                                threads.updateData();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // noahGramId must parse as an integer. A non-numeric value throws
            // NumberFormatException out of onMessageReceived before the notification is posted.
            if (remoteMessage.getData().containsKey("noahGramId")) {
                openInbox = 3;
                gramPostActivity = ((AppClass) getApplicationContext()).gramPostActivity;
                textMessage = remoteMessage.getNotification().getBody();
                isFromNoahGram = Integer.parseInt(remoteMessage.getData().get("noahGramId"));
                Log.d(TAG, "onMessageReceived: 1 " + remoteMessage.getData().get("noahGramId"));
                Log.d(TAG, "onMessageReceived: 2 " + remoteMessage.getData());
            }

            // A pass scan is forwarded only to an active QR screen, but the system notification is
            // suppressed either way.
            if (remoteMessage.getData().containsKey("scanPass")) {
                Log.d(TAG, "onMessageReceived:1 " + remoteMessage.getData().toString());
                JsonObject object = gson.fromJson(remoteMessage.getData().get("scanPass"), JsonObject.class);
                Log.d(TAG, "onMessageReceived:1 " + object.toString());
                myPassesNew = ((AppClass) getApplicationContext()).myPassesNew;
                Log.d(TAG, "onMessageReceived:2 ");
                if (myPassesNew != null) {
                    Log.d(TAG, "onMessageReceived:3 ");
                    if (myPassesNew.isQRCodeActive()) {
                        myPassesNew.scanPass(object);
                    }
                }
                test = false;
            }
            // Posting happens here, before the eventPass block below. The eventId that block
            // stores therefore reaches only intents built by later calls on this instance.
            if (test) {
                sendNotificationNew(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), bitmap, data);
            }
            if (remoteMessage.getData().containsKey("eventPass")) {
                textMessage = remoteMessage.getNotification().getBody();
                // A missing or non-numeric eventId throws NumberFormatException out of
                // onMessageReceived, after the notification above was posted.
                eventId = Integer.parseInt(remoteMessage.getData().get("eventId"));
                Log.d(TAG, "onMessageReceived: 1 " + remoteMessage.getData().get("EventPassNotifications"));
                Log.d(TAG, "onMessageReceived: 2 " + remoteMessage.getData());
            }
        } else if (remoteMessage.getData().size() > 0) { //data
            // Data-only pushes post nothing unless the open value is interactive, task or
            // prayerRequest; the eventPass case does nothing. The open key is read without a
            // check, so every data-only push must carry it.
            Log.d(TAG, "Message data payload: " + remoteMessage.getFrom());
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            Log.d(TAG, "Message data payload: getNotification" + remoteMessage.getNotification());
            if (remoteMessage.getData().get("open").equals("interactive")) {
                Log.d(TAG, "onMessageReceived: " + remoteMessage.getData().get("open").equals("interactive"));
                // Database is initiated before the interactive record is written below.
                Database.initiate(getApplicationContext());

                if (remoteMessage.getData().containsKey("notification")) {
                    Database.initiate(getApplicationContext());
                    Log.d(TAG, "notification");
                    Log.d(TAG, remoteMessage.getData().get("notification"));
                    Log.d(TAG, remoteMessage.getData().get("notification").toString());
                    // openInbox 4 makes the posting methods look the stored record up again by its
                    // message text.
                    openInbox = 4;
                    try {
                        JsonObject object = gson.fromJson(remoteMessage.getData().get("notification").toString(), JsonObject.class);
                        Log.d(TAG, gson.toJson(object));

                        // component and bookId are copied to fields when present. The record below
                        // reads component again without a check, so a push without it is dropped
                        // by the catch.
                        if (object.has("component") && !object.get("component").isJsonNull()) {
                            component = object.get("component").getAsInt();
                        }
                        if (object.has("bookId") && !object.get("bookId").isJsonNull()) {
                            bookId = object.get("bookId").getAsInt();
                        }
                        String title1 = "";
                        String showmessage = "";
                        // The shown title and body come from the data map's title and message
                        // keys, not from the nested object. A missing key leaves an empty string,
                        // and an empty body later becomes an attachment label.
                        if (remoteMessage.getData().containsKey("title")) {
                            title1 = remoteMessage.getData().get("title");
                        }
                        if (remoteMessage.getData().containsKey("message")) {
                            showmessage = remoteMessage.getData().get("message");
                        }
                        // component, componentId, title, message and id are required. If one is
                        // missing, the call throws, the catch logs it, and nothing is stored or
                        // posted.
                        ModuleNotications notications = new ModuleNotications();
                        notications.setCompoenent(object.get("component").getAsInt());
                        notications.setComponentId(object.get("componentId").getAsInt());
                        notications.setTitle(object.get("title").getAsString());
                        // This stored text is what the posting methods compare with showmessage.
                        // The two must be equal for the interactive extras to be added to the
                        // intent.
                        notications.setMessage(object.get("message").getAsString());
                        notications.setNotificationId(object.get("id").getAsInt());

                        if (object.has("bookId") && !object.get("bookId").isJsonNull()) {
                            notications.setBookId(object.get("bookId").getAsInt());
                        }
                        Database.addNotification(notications);
                        String photoUrl = "";
                        if (object.has("photoUrl") && !object.get("photoUrl").isJsonNull()) {
                            photoUrl = object.get("photoUrl").getAsString();
                        }
                        // A non-empty photoUrl is downloaded synchronously and shown as a picture
                        // notification; otherwise a text notification is posted.
                        if (!photoUrl.equals("") && photoUrl != null) {
                            bitmap = getBitmapFromUrl(photoUrl);
                            sendNotificationWithImage(showmessage, bitmap, title1, openInbox);
                        } else {
                            sendNotification(showmessage, title1, openInbox, attachmentType);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (remoteMessage.getData().get("open").equals("task")) {
                try {
                    // taskLog must be a JSON object containing taskId. If the key is missing, the
                    // toString call throws and the catch drops the push without a notification.
                    JsonObject object = gson.fromJson(remoteMessage.getData().get("taskLog").toString(), JsonObject.class);
                    Log.d(TAG, "::TEST " + gson.toJson(object));
                    openInbox = 5;

                    taskId = object.get("taskId").getAsInt();
                    String message = "";
                    String title1 = "";
                    Log.d(TAG, "onMessageReceived: taskId:" + object.get("taskId").getAsInt());
                    // With no notificationText the body stays empty. sendNotification then shows
                    // an attachment label based on the attachmentType left from earlier chat
                    // messages.
                    if (object.has("notificationText") && !object.get("notificationText").isJsonNull() && !object.get("notificationText").getAsString().equals("")) {
                        message = object.get("notificationText").getAsString();
                    }
                    if (object.has("title") && !object.get("title").isJsonNull() && !object.get("title").getAsString().equals("")) {
                        title1 = object.get("title").getAsString();
                    }

                    sendNotification(message, title1, openInbox, attachmentType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (remoteMessage.getData().get("open").equals("prayerRequest")) {
                try {
                    // Same shape as the task case, with the prayer id taken from the object's id.
                    JsonObject object = gson.fromJson(remoteMessage.getData().get("prayerRequest").toString(), JsonObject.class);
                    Log.d(TAG, "::TEST " + gson.toJson(object));
                    openInbox = 6;

                    prayerId = object.get("id").getAsInt();
                    String message = "";
                    String title1 = "";
                    if (object.has("notificationText") && !object.get("notificationText").isJsonNull() && !object.get("notificationText").getAsString().equals("")) {
                        message = object.get("notificationText").getAsString();
                    }
                    if (object.has("title") && !object.get("title").isJsonNull() && !object.get("title").getAsString().equals("")) {
                        title1 = object.get("title").getAsString();
                    }
                    // The notification list screen is refreshed before posting, but only when it
                    // is running.
                    NotificationHome notificationHome = ((AppClass) getApplicationContext()).notificationHome;
                    if (notificationHome != null) {
                        if (notificationHome.isNotificationHomeRunning()) {
                            Log.d(TAG, "sendNotificationNew: PrayerRequest..");
                            notificationHome.updateNotification();
                        }
                    }
                    Log.d(TAG, "onMessageReceived: PrayerrId" + message + "-" + title1);
                    sendNotification(message, title1, openInbox, attachmentType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (remoteMessage.getData().get("open").equals("eventPass")) {
            }
        } else if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            Log.d(TAG, gson.toJson(remoteMessage.getNotification()));
            Log.d(TAG, "  " + remoteMessage.getData().toString());
            // The image URL here comes from the data map's image key, not from the notification
            // object.
            String imageUri = remoteMessage.getData().get("image");
            Log.d("image-url : ", "" + imageUri);
            try {
                // A missing open key makes equals throw on null. The catch logs it, and openInbox
                // keeps its earlier value.
                if (remoteMessage.getData().get("open").equals("inbox")) {
                    openInbox = 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Database is initiated here, before the chat message lookup and insert below.
            Database.initiate(getApplicationContext());
            boolean test = true;
            if (remoteMessage.getData().containsKey("message")) {
                openInbox = 2;
                Log.d(TAG, "MESSAGE");
                Log.d(TAG, remoteMessage.getData().get("message"));
                JsonObject obj = gson.fromJson(remoteMessage.getData().get("message"), JsonObject.class);
                conversation = ((AppClass) getApplicationContext()).conversation;
                ThreadMessage message = new ThreadMessage();
                message.setId(obj.get("id").getAsInt());
                message.setMinistryId(obj.get("ministryId").getAsInt());
                message.setThreadId(obj.get("threadId").getAsInt());
                if (obj.has("appId") && !obj.get("appId").isJsonNull()) {
                    message.setAppId(obj.get("appId").getAsInt());
                }
                if (obj.has("sourceType") && !obj.get("sourceType").isJsonNull()) {
                    message.setSourceType(obj.get("sourceType").getAsInt());
                }
                if (obj.has("message") && !obj.get("message").isJsonNull() && !obj.get("message").getAsString().equals("")) {
                    message.setMessage(obj.get("message").getAsString());
                    textMessage = obj.get("message").getAsString();
                }
                if (obj.has("isFromMinistry") && !obj.get("isFromMinistry").isJsonNull()) {
                    message.setIsFromMinistry(obj.get("isFromMinistry").getAsInt());
                }
                if (obj.has("replyTo") && !obj.get("replyTo").isJsonNull()) {
                    message.setReplyTo(obj.get("replyTo").getAsInt());
                }
                if (obj.has("creator") && !obj.get("creator").isJsonNull()) {
                    message.setCreator(obj.get("creator").getAsInt());
                }
                if (obj.has("created") && !obj.get("created").isJsonNull() && !obj.get("created").getAsString().equals("")) {
                    message.setCreated(obj.get("created").getAsString());
                }
                if (obj.has("archived") && !obj.get("archived").isJsonNull()) {
                    message.setArchived(obj.get("archived").getAsInt());
                }
                if (obj.has("archivedOn") && !obj.get("archivedOn").isJsonNull() && !obj.get("archivedOn").getAsString().equals("")) {
                    message.setArchivedOn(obj.get("archivedOn").getAsString());
                }
                if (obj.has("sourceTypeText") && !obj.get("sourceTypeText").isJsonNull() && !obj.get("sourceTypeText").getAsString().equals("")) {
                    message.setSourceTypeText(obj.get("sourceTypeText").getAsString());
                }
                try {
                    if (obj.has("attachments") && !obj.get("attachments").isJsonNull() && !obj.get("attachments").getAsString().equals("") && obj.get("attachments").getAsString() != null) {
                        try {
                            JsonObject iattachObj = obj.get("attachments").getAsJsonObject();
                            message.setAttachments(gson.toJson(iattachObj, JSONObject.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (obj.has("creatorInfo") && !obj.get("creatorInfo").isJsonNull() && !obj.get("creatorInfo").getAsString().equals("") && obj.get("creatorInfo").getAsString() != null) {
                        String infoObj = "";
                        try {

                            JsonObject creatorObj = obj.get("creatorInfo").getAsJsonObject();
                            infoObj = gson.toJson(creatorObj, JSONObject.class);
                            Log.d(TAG, "infoObj==>" + infoObj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        message.setCreatorInfo(infoObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (obj.has("broadcastId") && !obj.get("broadcastId").isJsonNull()) {
                    message.setBroadcastId(obj.get("broadcastId").getAsInt());
                }
                if (obj.has("attachmentInfo")) {
                    Log.d(TAG, "onResponse:ATTACHMENT " + obj.get("attachmentInfo"));
                    if (!obj.get("attachmentInfo").isJsonNull()) {
                        try {
                            JsonObject AttachmentO = obj.get("attachmentInfo").getAsJsonObject();
                            if (AttachmentO.has("path")) {

                            }
                            if (AttachmentO.has("attachmentType")) {
                                attachmentType = AttachmentO.get("attachmentType").getAsInt();
                                Log.d(TAG, "onResponse:ATTACHMENType " + attachmentType);
                            }
                            message.setAttachment(obj.get("attachmentInfo").toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    if (obj.has("broadcastInfo") && !obj.get("broadcastInfo").isJsonNull() && !obj.get("broadcastInfo").getAsString().equals("") && obj.get("broadcastInfo").getAsString() != null) {
                        String infoObj = "";
                        try {

                            JsonObject creatorObj = obj.get("broadcastInfo").getAsJsonObject();
                            infoObj = gson.toJson(creatorObj, JSONObject.class);
                            Log.d(TAG, "infoObj==>" + infoObj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        message.setBroadcastInfo(infoObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //replyInfo
                try {
                    if (obj.has("replyInfo") && !obj.get("replyInfo").isJsonNull()) {
                        String infoObj = "";
                        try {
                            JsonObject reply = obj.get("replyInfo").getAsJsonObject();
                            JsonObject creatorInfo = reply.get("creatorInfo").getAsJsonObject();
                            if (!reply.has("attachmentInfo")) {
                                JsonObject attachObj = reply.get("attachmentInfo").getAsJsonObject();
                                reply.addProperty("attachmentInfo", gson.toJson(attachObj, JSONObject.class));
                            }
                            reply.addProperty("creatorInfo", gson.toJson(creatorInfo, JSONObject.class));
                            infoObj = gson.toJson(reply, JSONObject.class);
                            Log.d(TAG, "replyInfo==>" + infoObj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        message.setReplyInfo(infoObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                message.setIsInQueue(0);
                message.setFailedCount(0);
                // As above, a stored server id means update without notifying, and a new id means
                // insert with the returned row id as local id.
                int localId = Database.getLocalMessageId(obj.get("id").getAsInt());
                if (localId > 0) {
                    message.setLocalId(localId);
                    Database.updateThreadMessage(message);
                    test = false;
                } else {
                    message.setLocalId((int) Database.addThreadMessage(message));
                }
                // Live delivery to an open conversation on the same thread also suppresses the
                // system notification here.
                if (conversation != null) {
                    if (conversation.isConversationViewActive()) {
                        if (conversation.getThreadId() == obj.get("threadId").getAsInt()) {
                            conversation.addItem(message);
                            test = false;
                        }
                    }
                }
            }

            // threadId set from this payload is what later lets sendNotification route openInbox 2
            // to the chat screen.
            if (remoteMessage.getData().containsKey("thread")) {
                Log.d(TAG, "THREAD");
                Log.d(TAG, remoteMessage.getData().get("thread"));
                Log.d(TAG, remoteMessage.getData().get("thread").toString());
                try {
                    JsonObject object = gson.fromJson(remoteMessage.getData().get("thread").toString(), JsonObject.class);
                    ThreadModel model = new ThreadModel();
                    Log.d(TAG, gson.toJson(object));
                    threadId = object.get("id").getAsInt();
                    model.setId(object.get("id").getAsInt());
                    model.setMinistryId(object.get("ministryId").getAsInt());
                    model.setUsers(object.get("users").getAsString());
                    if (object.has("lastMessage") && !object.get("lastMessage").isJsonNull() && !object.get("lastMessage").getAsString().equals("")) {
                        model.setLastMessage(object.get("lastMessage").getAsString());
                    }
                    if (object.has("lastMessageUserId") && !object.get("lastMessageUserId").isJsonNull()) {
                        model.setLastMessageUserId(object.get("lastMessageUserId").getAsInt());
                    }
                    if (object.has("creator") && !object.get("creator").isJsonNull()) {
                        model.setCreator(object.get("creator").getAsInt());
                    }
                    if (object.has("name") && !object.get("name").isJsonNull() && !object.get("name").getAsString().equals("")) {
                        model.setName(object.get("name").getAsString());
                    }
                    if (object.has("isOpen") && !object.get("isOpen").isJsonNull()) {
                        model.setIsOpen(object.get("isOpen").getAsInt());
                    }
                    if (object.has("created") && !object.get("created").isJsonNull() && !object.get("created").getAsString().equals("")) {
                        model.setCreated(object.get("created").getAsString());
                    }
                    if (object.has("updated") && !object.get("updated").isJsonNull() && !object.get("updated").getAsString().equals("")) {
                        model.setUpdated(object.get("updated").getAsString());
                    }
                    if (object.has("archived") && !object.get("archived").isJsonNull()) {
                        model.setArchived(object.get("archived").getAsInt());
                    }
                    if (object.has("archivedOn") && !object.get("archivedOn").isJsonNull() && !object.get("archivedOn").getAsString().equals("")) {
                        model.setArchivedOn(object.get("archivedOn").getAsString());
                    }
                    try {
                        JsonArray data1 = object.get("connectedUserInfo").getAsJsonArray();
                        String datas = gson.toJson(data1, JsonArray.class);
                        Log.d(TAG, "USERS");
                        Log.d(TAG, datas);
                        model.setConnectedUsers(datas);
                        List<ThreadModel> models = new ArrayList<>();
                        models.add(model);
                        Database.addThreadsList(models);
                        threads = ((AppClass) getApplicationContext()).threads;
                        if (threads != null) {
                            if (threads.isThreadsViewActive()) {
                                threads.updateData();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // openInbox 3 with the parsed id lets sendNotification route to the gram screen, and
            // the body becomes textMessage.
            if (remoteMessage.getData().containsKey("noahGramId")) {
                openInbox = 3;
                gramPostActivity = ((AppClass) getApplicationContext()).gramPostActivity;
                textMessage = remoteMessage.getNotification().getBody();
                isFromNoahGram = Integer.parseInt(remoteMessage.getData().get("noahGramId"));
                Log.d(TAG, "onMessageReceived: 1 " + remoteMessage.getData().get("noahGramId"));
                Log.d(TAG, "onMessageReceived: 2 " + remoteMessage.getData());

            }

            // As above, the scan goes only to an active QR screen, and no notification is posted.
            if (remoteMessage.getData().containsKey("scanPass")) {
                Log.d(TAG, "onMessageReceived:1 " + remoteMessage.getData().toString());
                JsonObject object = gson.fromJson(remoteMessage.getData().get("scanPass"), JsonObject.class);
                Log.d(TAG, "onMessageReceived:1 " + object.toString());
                myPassesNew = ((AppClass) getApplicationContext()).myPassesNew;
                Log.d(TAG, "onMessageReceived:2 ");
                if (myPassesNew != null) {
                    Log.d(TAG, "onMessageReceived:3 ");
                    if (myPassesNew.isQRCodeActive()) {
                        myPassesNew.scanPass(object);
                    }
                }
                test = false;
            }
            // Here the eventPass block runs before posting, so its eventId is added to this push's
            // own intent.
            if (remoteMessage.getData().containsKey("eventPass")) {
                textMessage = remoteMessage.getNotification().getBody();
                eventId = Integer.parseInt(remoteMessage.getData().get("eventId"));
                Log.d(TAG, "onMessageReceived: 1 " + remoteMessage.getData().get("EventPassNotifications"));
                Log.d(TAG, "onMessageReceived: 2 " + remoteMessage.getData());
            }
            // Posting uses the routing fields set above. In sendNotification, openInbox 1, 2 or 3,
            // together with threadId or isFromNoahGram, selects the screen.
            if (test) {
                // A non-empty image URL gives a picture notification with the notification body.
                // That path routes only openInbox 1 and 4, so chat or gram pushes with an image
                // open Home without an open extra.
                if (imageUri != null && !imageUri.equals("")) {
                    Log.d(TAG, "InaIFELSE");
                    //create notification with image
                    bitmap = getBitmapFromUrl(imageUri);
                    sendNotificationWithImage(remoteMessage.getNotification().getBody(), bitmap, remoteMessage.getNotification().getTitle(), openInbox);
                } else {
                    Log.d(TAG, "InaIf" + remoteMessage.getNotification().getBody());
                    // The text path shows textMessage, not the notification body. When no chat
                    // text, gram body or event body was stored, it holds an earlier message's text
                    // or is empty, and an empty body becomes an attachment label.
                    sendNotification(textMessage, remoteMessage.getNotification().getTitle(), openInbox, attachmentType);
                }
            }
        }
    }

    /**
     * The messaging library calls this when the app's token is created or rotated. The token goes
     * to sendRegistrationToServer, which sends it only while no TOKEN preference is stored.
     */
    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        sendRegistrationToServer(s);
    }

}
