/*
 * Shows one stored chat message, picked by the integer "id" intent extra, with its sender, text,
 * date and optional YouTube video or photo, and lets the user delete it on the server. onCreate
 * binds the views, tints the toolbar and status bar from saved preferences and hides the delete
 * button. Each onResume runs setData, which reloads the message from the local Database, fills the
 * views, sends a mark-as-read request in the background, and reads the message's broadcast-info
 * JSON for media. chatId, set in onCreate, is shared by the lookup, the read request and the
 * delete request. videoId is written in setData before the player is initialized and read back in
 * onInitializationSuccess.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.util.Linkify;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.LetterTileProvider;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Chat;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageView extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    /**
     * One Gson instance serves both for logging objects and for parsing the broadcast-info string.
     */
    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Stays null when Database has no row for chatId; setData then fills nothing and the delete
     * button stays hidden.
     */
    Chat chatMessage;
    /**
     * Taken from the "id" extra in onCreate, or 0 when the extra is absent; used for the lookup,
     * the archive request body and the local delete.
     */
    int chatId = 0;
    /**
     * Empty until setData finds a non-empty "videoId"; it must be set before initialize, because
     * the player callback reads it.
     */
    String videoId = "";
    SharedPreferences sharedPreferences;
    Resources res;
    LetterTileProvider tileProvider;
    /**
     * Used as both width and height of the square letter tile.
     */
    int tileSize;

    // Declare the variables
    ImageView picture;
    TextView creatorName;
    TextView date;
    TextView message;
    ImageView goBack;
    ImageView photo;
    ImageView delete;
    YouTubePlayerView youtubePlayerView;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = MessageView.class.getSimpleName();

    /**
     * Sends nothing when isNetworkAvailable is false, and nothing here retries later. The request
     * runs on AsyncTask's shared executor, off the main thread, and any exception is only logged.
     */
    private void markAsRead(int chatId) {
        // If the device has an internet connection, then request the server the data
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
        if (networkConnectivity.isNetworkAvailable()) {
            final BackgroundProcessThread startSync = new BackgroundProcessThread(MessageView.this);
            // Bound to the main looper, so any message sent to it would be handled on the UI
            // thread; handleMessage is empty, so results are dropped.
            final Handler optHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // nothing to handle
                }
            };
            // Prepare the thread
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG + ":GO", "STEP 3");
                    try {
                        Log.d(TAG + ":GO", "Background Process => afterId -> ");
                        Log.d(TAG + ":GO", "STEP 4");
                        // Uses the parameter, which is the loaded message's own id, not the chatId
                        // field.
                        startSync.messageMarkAsRead(chatId, optHandler);
                    } catch (Exception e) {
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Called from onResume, so everything here, including the read request and listener setup,
     * repeats each time the activity returns to the foreground.
     */
    private void setData() {
        chatMessage = Database.getChatMessage(chatId);
        if (chatMessage != null) {
            // The delete button becomes visible only once a stored message is found.
            delete.setVisibility(View.VISIBLE);
            // Populate the elements in the views
            if (chatMessage.getIsFromMinistry() == 1) {
                creatorName.setText(sharedPreferences.getString("M_NAME", ""));
                // The tile is drawn from the chosen name with the same fixed "key" for every
                // message, at tileSize by tileSize pixels.
                Bitmap letterTile = tileProvider
                        .getLetterTile(sharedPreferences.getString("M_NAME", ""),
                                "key", tileSize, tileSize);
                picture.setImageDrawable(new BitmapDrawable(getResources(), letterTile));
            } else {
                creatorName.setText(sharedPreferences.getString("NAME", ""));
                Bitmap letterTile = tileProvider
                        .getLetterTile(sharedPreferences.getString("NAME", ""),
                                "key", tileSize, tileSize);
                picture.setImageDrawable(new BitmapDrawable(getResources(), letterTile));
            }
            try {
                message.setText(chatMessage.getMessage());
                // Turns web links, emails, phone numbers and map addresses in the text into
                // tappable spans; a failure is logged with the message as JSON and setData carries
                // on.
                Linkify.addLinks(message, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS | Linkify.MAP_ADDRESSES);
            } catch (Exception e) {
                Log.d(TAG, gson.toJson(chatMessage));
                e.printStackTrace();
            }
            date.setText(CommonHelper.formatDateTimeWithTimezone(chatMessage.getCreatedOn()));
            // Send request of update to server
            markAsRead(chatMessage.getId());
            // broadcast message info
            try {
                // The outer try covers fetching and logging the info; the inner one covers
                // parsing. Any failure skips both media views but still reaches the delete
                // listener below.
                String broadcastMessageInfo = chatMessage.getBroadcastInfo();
                Log.d(TAG, broadcastMessageInfo);
                try {
                    Log.d(TAG, "STEP 0");
                    // process the data to show it in the right ui
                    JsonObject thisChatInfo = gson.fromJson(broadcastMessageInfo, JsonObject.class);
                    /**
                     * Validate if exists youtube video
                     */
                    if (thisChatInfo.has("videoId")) {
                        Log.d(TAG, "STEP 1");
                        if (!thisChatInfo.get("videoId").isJsonNull()) {
                            Log.d(TAG, "STEP 2");
                            if (!thisChatInfo.get("videoId").getAsString().equals("")) {
                                Log.d(TAG, "STEP 3");
                                videoId = thisChatInfo.get("videoId").getAsString();
                                Log.d(TAG, "STEP 4");
                                // Initialization is asynchronous; its result arrives in
                                // onInitializationSuccess or onInitializationFailure through this
                                // listener.
                                youtubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this);
                                youtubePlayerView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    /**
                     * Validate if exists a photo in the message
                     */
                    if (thisChatInfo.has("photo") && !thisChatInfo.get("photo").isJsonNull() && !thisChatInfo.get("photo").getAsString().equals("")) {
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.placeholder(R.drawable.image_placeholder_img);
                        requestOptions.apply(RequestOptions.fitCenterTransform());
                        requestOptions.error(R.drawable.image_placeholder_img);
                        // load the image
                        Log.d(TAG, thisChatInfo.get("photo").getAsString());
                        // Glide fetches the image asynchronously and ties the request to this
                        // activity's lifecycle.
                        Glide.with(MessageView.this)
                                .load(thisChatInfo.get("photo").getAsString())
                                .into(photo);
                        // The view is shown at once, before the image has finished loading.
                        photo.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // end broadcast message info
            // Listen for event on click
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Build the JSON to be sent
                    JSONObject jsonToSend = new JSONObject();
                    try {
                        jsonToSend.put("id", chatId);
                    } catch (JSONException ee) {
                        ee.printStackTrace();
                    }
                    try {
                        Log.d(TAG, gson.toJson(jsonToSend));
                        // Build the loading process
                        final MaterialDialog.Builder builder = new MaterialDialog.Builder(
                                new ContextThemeWrapper(MessageView.this, R.style.AppTheme));
                        builder.content("Deleting...");
                        builder.progress(true, 0);
                        builder.cancelable(false);
                        builder.progressIndeterminateStyle(true);
                        final MaterialDialog progress = builder.show();
                        // send the post request
                        dbHelper.formSubmit(MessageView.this, "chat/archive", jsonToSend, "POST")
                                .enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                                Toast.makeText(MessageView.this,
                                                        getString(R.string.message_toast_no_internet_connection),
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) {
                                        try {
                                            // The body can be read only once, so it is kept as a
                                            // string before being closed and parsed.
                                            final String jsonReponse = response.body().string();
                                            response.body().close();
                                            Log.d(TAG, jsonReponse);
                                            final JSONObject jsonObj = new JSONObject(jsonReponse);
                                            // Validate if success
                                            if (jsonObj.getString("status").matches("success")) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        progress.dismiss();
                                                        // Delete the chat message
                                                        Database.deleteQuery("chats", "id = " + chatId);
                                                        // Close the chat
                                                        Toast.makeText(MessageView.this,
                                                                "Message deleted successfully",
                                                                Toast.LENGTH_SHORT).show();
                                                        // Closes this screen after a successful delete.
                                                        onBackPressed();
                                                    }
                                                });
                                            } // end validate if success
                                            else {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        progress.dismiss();
                                                        try {
                                                            // If "errors" is missing, the JSONException is only
                                                            // logged; the dialog has already been dismissed and
                                                            // no message is shown.
                                                            CommonHelper
                                                                    .showError(MessageView.this,
                                                                            jsonObj.getString("errors"));
                                                        } catch (JSONException e1) {
                                                            e1.printStackTrace();
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    progress.dismiss();
                                                }
                                            });
                                        }
                                    }
                                });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("INBOX COMMING", "ONCREATE");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_view);
        // Get the toolbar view
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // set the shared preference
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // get the chat id from intent
        chatId = getIntent().getIntExtra("id", 0);
        Log.d("INBOX COMMING", "ONCREATE ID : " + chatId);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // parseColor needs a form such as "#RRGGBB"; the saved "M_COLOR" wins, otherwise the
        // default_color resource is used.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences
                .getString("M_COLOR", this.getString(R.string.default_color))));
        try {
            Window window = this.getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                window.setStatusBarColor(Color.parseColor(sharedPreferences
                        .getString("M_COLOR", this.getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        res = getResources();
        tileSize = res.getDimensionPixelSize(R.dimen.letter_tile_size);
        // Set images
        float offset = CommonHelper.convertDpToPixel(this, 10);
        tileProvider = new LetterTileProvider(this, offset, true);
        // Load the views
        picture = (ImageView) findViewById(R.id.picture);
        creatorName = (TextView) findViewById(R.id.creator_name);
        date = (TextView) findViewById(R.id.date_str);
        message = (TextView) findViewById(R.id.message);
        goBack = (ImageView) findViewById(R.id.go_back);
        delete = (ImageView) findViewById(R.id.delete);
        photo = (ImageView) findViewById(R.id.photo);
        youtubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        // call to the events of click
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Hidden until setData finds the stored message.
        delete.setVisibility(View.GONE);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        Log.d(TAG, "onInitializationFailure");
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, 2).show();
        } else {
            Toast.makeText(this, errorReason.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        if (!b) {
            Log.d(TAG, "onInitializationSuccess");
            youTubePlayer.cueVideo(videoId);
            youTubePlayer.play();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setData();
    }
}
