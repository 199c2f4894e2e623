/*
 * Drives the live video screen. onCreate wires the views and tab switching. onResume picks the
 * video: either the one passed from history, or the stored current one followed by a background
 * sync. setData then chooses between the no-video view, a countdown and the YouTube player. Tab,
 * comment and like actions all go through request, which checks connectivity, enqueues a call
 * through ZDBHelper and hands a parsed "success" answer to a Success lambda on the UI thread. The
 * liveVideos field is shared state: every request reads it and each sync replaces it.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.jalrerex.noahmembers.BackgroundCrons.LiveVideosSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.SocialCommentsAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.LiveVideos;
import com.jalrerex.noahmembers.models.SocialComment;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.iwgang.countdownview.CountdownView;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ministry's live video (component 17): the current one from LiveVideosSync, or the one of
 * the history list ("historyLiveVideo"). Shows the player, or a countdown before it starts, and
 * three tabs: details, comments (written through CommentSendListener) and the countries viewers
 * watch from. The heart likes and unlikes the video.
 */
public class LiveVideoHome extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, SocialCommentsAdapter.OnCallBack {
    static final String TAG = LiveVideoHome.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Sent as "component" next to the video's id in the comments and like requests, and stamped on
     * each parsed comment.
     */
    final int component = 17;
    SharedPreferences sharedPreferences;
    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();
    LiveVideos liveVideos;
    /**
     * This is true only when a non-null video came in the intent. It keeps onResume from replacing
     * that video with the stored one or syncing, and keeps setData from showing a countdown.
     */
    boolean fromHistory = false;

    EditText commentContent;
    ImageView commentSend;
    TextView title, description, header, likesCount;
    ImageView likeImage;
    YouTubePlayerView youtubeView;
    View noVideo, liveVideoContainer, counterLayout, youTubeLayout, descriptionContainer, liveVideoComment;
    LinearLayout peopleWatching;
    RecyclerView commentsList;
    CountdownView countDownTimer;
    TabLayout tabs;
    /**
     * Holds the id of the last video the player was initialized for. setData runs on every resume
     * and every sync, so comparing against this keeps the player from being initialized again for
     * the same id.
     */
    String cuedVideoId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_video);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.title_activity_live_video));
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // A failure while tinting the status bar is only logged, so the screen still opens.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs before onResume, which reads the stored live video through Database.
        Database.initiate(this);

        title = findViewById(R.id.title);
        description = findViewById(R.id.description);
        header = findViewById(R.id.header);
        likesCount = findViewById(R.id.likes_count);
        likeImage = findViewById(R.id.like_image);
        youtubeView = findViewById(R.id.youtube_view);
        noVideo = findViewById(R.id.no_video);
        liveVideoContainer = findViewById(R.id.live_video_container);
        counterLayout = findViewById(R.id.counterLayout);
        youTubeLayout = findViewById(R.id.youTubeLayout);
        countDownTimer = findViewById(R.id.countDownTimer);
        descriptionContainer = findViewById(R.id.description_container);
        liveVideoComment = findViewById(R.id.live_video_comment);
        peopleWatching = findViewById(R.id.people_watching);
        commentsList = findViewById(R.id.live_video_recycler_view);
        commentsList.setLayoutManager(new LinearLayoutManager(this));
        commentContent = findViewById(R.id.comment_content);
        commentSend = findViewById(R.id.comment_send_img);
        // The input method manager is fetched once here and handed to the listener together with
        // the activity.
        commentSend.setOnClickListener(new CommentSendListener(this, (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)));
        // The likes container and the heart image both toggle the like through the same like().
        findViewById(R.id.likeVal_container).setOnClickListener(v -> like());
        likeImage.setOnClickListener(v -> like());

        tabs = findViewById(R.id.live_video_tabs);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab goes through showTab again, so tapping the comments or
                // countries tab a second time fetches its data afresh.
                showTab(tab.getPosition());
            }
        });

        // getSerializableExtra may yield null. In that case fromHistory stays false and onResume
        // falls back to the stored current video.
        if (getIntent().hasExtra("historyLiveVideo")) {
            liveVideos = (LiveVideos) getIntent().getSerializableExtra("historyLiveVideo");
            fromHistory = liveVideos != null;
        }
        // At this point liveVideos may still be null, and even a history video leaves tab 0
        // request-free. This call therefore only sets visibilities.
        showTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fromHistory) {
            setData();
        } else {
            // The stored copy is shown at once, and sync replaces it only if the server answers
            // with 200.
            liveVideos = Database.getLiveVideos();
            setData();
            sync();
        }
    }

    /** Refreshes the current live video; the handler runs on the main looper. */
    private void sync() {
        // When offline, the stored video stays on screen and no sync is scheduled.
        if (!new NetworkConnectivity(this).isNetworkAvailable()) {
            return;
        }
        final LiveVideosSync startSync = new LiveVideosSync(this);
        // Bound to the main looper, so setData touches views on the UI thread. Only what == 200
        // triggers a refresh; any other code is ignored.
        final Handler liveVideoHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 200) {
                    liveVideos = Database.getLiveVideos();
                    setData();
                }
            }
        };
        // getLiveVideos runs off the UI thread on AsyncTask's shared executor. If it throws, the
        // exception is only logged and the handler never receives 200.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    startSync.getLiveVideos(liveVideoHandler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Maps a tab index to its views: 0 is the description, 1 is the comment box and list, 2 is the
     * country header and rows. Tabs 1 and 2 fetch their data each time they are shown, but only
     * once a video is loaded.
     */
    private void showTab(int position) {
        descriptionContainer.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        liveVideoComment.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        commentsList.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        peopleWatching.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        header.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        if (liveVideos != null && position == 1) {
            setCommentData(0);
        } else if (liveVideos != null && position == 2) {
            setCountry();
        }
    }

    public void setData() {
        // A record with id 0 is treated like a missing one, so a stored but empty live video shows
        // the no-video view.
        if (liveVideos == null || liveVideos.getId() == 0) {
            noVideo.setVisibility(View.VISIBLE);
            liveVideoContainer.setVisibility(View.GONE);
            return;
        }
        noVideo.setVisibility(View.GONE);
        liveVideoContainer.setVisibility(View.VISIBLE);
        title.setText(liveVideos.getTitle());
        description.setText(liveVideos.getDescription());
        likesCount.setText(String.valueOf(liveVideos.getLikes()));
        likeImage.setImageResource(liveVideos.getIsLikeByMe() == 1 ? R.drawable.vector_heart_red : R.drawable.vector_heart_white);

        // If parsing fails, startsIn stays 0, which leads to the player branch below.
        long startsIn = 0;
        // "yyyy-MM-dd HH:mm" is 16 characters long and adding ":ss" makes 19, so any length above
        // 16 picks the pattern with seconds. A null date or time gives text like "null null",
        // which fails to parse and is only logged.
        String startText = liveVideos.getStartDate() + " " + liveVideos.getStartTime();
        try {
            // The start time comes with or without seconds.
            Date start = new SimpleDateFormat(startText.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm").parse(startText);
            startsIn = start.getTime() - System.currentTimeMillis();
        } catch (Exception e) {
            Log.d(TAG, "no start time: " + startText);
        }
        // A start 90 seconds away gives startsIn = 90000 ms, so the countdown runs. A past start,
        // a failed parse or a history video all go to the player.
        if (startsIn > 0 && !fromHistory) {
            counterLayout.setVisibility(View.VISIBLE);
            youTubeLayout.setVisibility(View.GONE);
            countDownTimer.start(startsIn);
        } else {
            counterLayout.setVisibility(View.GONE);
            youTubeLayout.setVisibility(View.VISIBLE);
            // The player is initialized only for a non-empty id that differs from the one already
            // cued, so later setData calls with the same video leave playback alone.
            if (liveVideos.getVideoId() != null && !liveVideos.getVideoId().equals("") && !liveVideos.getVideoId().equals(cuedVideoId)) {
                cuedVideoId = liveVideos.getVideoId();
                youtubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
            }
        }
        // After new data arrives, an open comments tab is reloaded so it matches the current
        // video.
        if (tabs.getSelectedTabPosition() == 1) {
            setCommentData(0);
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // The video is loaded only on a fresh player; when wasRestored is true, the player keeps
        // its restored state.
        if (!wasRestored && liveVideos != null) {
            youTubePlayer.loadVideo(liveVideos.getVideoId());
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Log.d(TAG, "onInitializationFailure: " + result);
    }

    /** Sends a GET and hands a "success" answer to onSuccess on the UI thread. */
    private void request(String url, JSONObject params, String method, final Success onSuccess) {
        // When offline, or when formSubmit yields no call, the method returns silently and
        // onSuccess never runs.
        if (!new NetworkConnectivity(this).isNetworkAvailable()) {
            return;
        }
        try {
            Call call = dbHelper.formSubmit(this, url, params, method);
            if (call == null) {
                return;
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // The call is cancelled and logged, and the user sees an error dialog on the
                    // UI thread.
                    call.cancel();
                    Log.d(TAG, url + " failed: " + e.getMessage());
                    runOnUiThread(() -> CommonHelper.showError(LiveVideoHome.this, "Could not reach the server, please try again."));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read on the OkHttp thread. Parsing and onSuccess run inside
                    // runOnUiThread, so success handlers may touch views directly.
                    final String res = response.body().string();
                    response.body().close();
                    Log.d(TAG, url + " " + res);
                    runOnUiThread(() -> {
                        try {
                            JSONObject answer = new JSONObject(res);
                            // matches with the literal "success" succeeds only when the whole
                            // status equals that word. Any other status shows the server's
                            // "errors" text.
                            if (answer.getString("status").matches("success")) {
                                onSuccess.run(answer);
                            } else {
                                CommonHelper.showError(LiveVideoHome.this, answer.getString("errors"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a non-null liveVideos. For example, id 42 gives {"component":17,"componentId":42}.
     */
    private JSONObject componentParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("component", component);
            params.put("componentId", liveVideos.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /** Loads the video's comments; CommentSendListener calls it after a comment is written. */
    public void setCommentData(int afterSend) {
        // Called from showTab, setData and CommentSendListener. Each call replaces the whole list
        // with the server's current comments.
        request("comments", componentParams(), "GET", answer -> {
            JSONArray data = answer.getJSONArray("data");
            List<SocialComment> comments = new ArrayList<>();
            // "id" is read with getInt, so an item without it throws and drops the whole list. The
            // other fields use opt defaults of 0 or "".
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                SocialComment comment = new SocialComment();
                comment.setId(item.getInt("id"));
                comment.setMemberId(item.optInt("memberId"));
                comment.setComponent(component);
                comment.setComponentId(liveVideos.getId());
                comment.setContent(item.optString("content"));
                comment.setLikes(item.optInt("likes"));
                comment.setCreatedOn(item.optString("createdOn"));
                // member_info is kept as its JSON text. If it is absent or null, the field is left
                // unset.
                if (item.has("member_info") && !item.isNull("member_info")) {
                    comment.setMemberInfo(item.get("member_info").toString());
                }
                comments.add(comment);
            }
            commentsList.setAdapter(new SocialCommentsAdapter(LiveVideoHome.this, comments));
            // afterSend 1 scrolls to the first returned comment, and only when at least one came
            // back.
            if (afterSend == 1 && comments.size() > 0) {
                commentsList.scrollToPosition(0);
            }
        });
    }

    /** The countries the viewers watch from, with their numbers. */
    public void setCountry() {
        JSONObject params = new JSONObject();
        try {
            params.put("liveVideoId", liveVideos.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request("livevideostats", params, "GET", answer -> {
            JSONArray data = answer.getJSONArray("data");
            // The old rows are cleared first, so reloading the tab doesn't duplicate countries.
            peopleWatching.removeAllViews();
            int total = 0;
            for (int i = 0; i < data.length(); i++) {
                JSONObject row = data.getJSONObject(i);
                // The header total is the sum of "Count" over all rows: rows of 3 and 5 give "8
                // People are watching from...". A row without Count adds 0.
                total += row.optInt("Count");
                TextView country = new TextView(LiveVideoHome.this);
                country.setPadding(24, 16, 24, 16);
                country.setTextColor(Color.BLACK);
                country.setText(row.optString("countryCode") + "  " + row.optInt("Count"));
                peopleWatching.addView(country);
            }
            header.setText(total + " People are watching from...");
        });
    }

    /**
     * With no video, or one with id 0, tapping the heart sends nothing.
     */
    private void like() {
        if (liveVideos == null || liveVideos.getId() == 0) {
            return;
        }
        request("like/create", componentParams(), "POST", answer -> {
            // The local flag flips only after the server reports success. The server's
            // updatedCount replaces the local count when present; otherwise the old count stays.
            liveVideos.setIsLikeByMe(liveVideos.getIsLikeByMe() == 1 ? 0 : 1);
            JSONObject data = answer.optJSONObject("data");
            if (data != null && data.has("updatedCount")) {
                liveVideos.setLikes(data.getInt("updatedCount"));
            }
            likesCount.setText(String.valueOf(liveVideos.getLikes()));
            likeImage.setImageResource(liveVideos.getIsLikeByMe() == 1 ? R.drawable.vector_heart_red : R.drawable.vector_heart_white);
        });
    }

    @Override
    public void openDetail(int id, String image, int likes) {
    }

    /**
     * Receives the parsed answer of a successful request on the UI thread. It may throw
     * JSONException, which request logs.
     */
    interface Success {
        void run(JSONObject answer) throws JSONException;
    }
}
