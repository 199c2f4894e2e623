/*
 * Shows one locally stored video: onResume reloads the record from Database by the "id" extra,
 * fills the text views, starts the YouTube player and reports a view through CategorySync. Tapping
 * the like row toggles the like by posting to "like/create"; on success the new count and flag are
 * written back to the local videos table, and removing a like asks for confirmation first. Tapping
 * the comment row opens GlobalComments for this video. The isLikedByMe and likesCount fields carry
 * state between onResume, the network callback and the screen. onCreate must run first because it
 * binds the views and reads videoId and memberId, which onResume relies on.
 */
package com.jalrerex.noahmembers.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrerex.noahmembers.BackgroundCrons.CategorySync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Categories;
import com.jalrerex.noahmembers.models.Videos;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the YouTube base activity so the YouTubePlayerView in the layout can be initialized, and
 * passes itself as the listener so the ready player comes back through onInitializationSuccess.
 */
public class VideoDetails extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {

    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = VideoDetails.class.getSimpleName();
    private Categories categories;
    /**
     * Set in setData from the loaded record and passed to GlobalComments; it stays null until a
     * record with a title has been shown.
     */
    String videoTitle;
    /**
     * Assigned only in onInitializationSuccess; onConfigurationChanged reads it to switch
     * fullscreen.
     */
    private YouTubePlayer youTubePlayer;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Gson gson = new Gson();
    /**
     * The fields annotated with BindView are filled by ButterKnife.bind in onCreate, through
     * VideoDetails_ViewBinding, and can be used only after that call.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.featured)
    TextView featured;
    @BindView(R.id.youtube_view)
    YouTubePlayerView youtubePlayerView;
    @BindView(R.id.go_back)
    ImageView goBack;

    /**
     * Reloaded from Database on every onResume; if no row matches videoId it is null, and setData
     * and incrementCount are skipped.
     */
    private Videos videos;

    /**
     * Taken from the launching Intent's "id" extra, with 0 when the extra is absent; used as the
     * database key, the like target and the comments target.
     */
    private int videoId = 0;
    private String endpoint;

    ZDBHelper dbHelper = new ZDBHelper();

    private int categoryId = 0;
    /**
     * 1 means the current member has liked the video and any other value means not; seeded from
     * the record in onResume and flipped only after a successful like request.
     */
    private int isLikedByMe = 0;


    /**
     * Looked up with findViewById in onCreate instead of through ButterKnife, so setData must run
     * after onCreate.
     */
    TextView commentsCountText, likesCountText;

    LinearLayout comment, like;
    int likesCount = 0;
    /**
     * Gate for incrementCount: while true, each onResume tries to send the view stat; it becomes
     * false only when a message reaches the handler given to sendStat, after which further calls
     * return early.
     */
    boolean calledOnce = true;
    /**
     * Read from the "MEM_ID" preference, defaulting to 0; sent with the view stat and to the
     * comments screen.
     */
    int memberId = 0;

    /**
     * Returns without sending anything when there is no network or when calledOnce is already
     * false. Otherwise it runs sendStat off the UI thread and hands it a handler on the main
     * looper.
     */
    private void incrementCount(final int videoId){
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
        if (!networkConnectivity.isNetworkAvailable())
            return;
        if(!calledOnce)
            return;
        final CategorySync startSync = new CategorySync(this);
        // Bound to the main looper so handleMessage, and therefore the write to calledOnce, runs
        // on the UI thread whichever thread posts the message.
        final Handler optHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message inputMessage) {
                calledOnce = false;
            }
        };
        // sendStat does network work, so it runs through AsyncTask's background executor instead
        // of on the UI thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG+":GO","STEP 3");
                try{
                    Log.d(TAG+":GO","Background Process => afterId -> ");
                    Log.d(TAG+":GO","STEP 4");
                    startSync.sendStat(videoId, memberId, optHandler);
                }catch (Exception e){
                    Log.d(TAG+":GO","STEP E 1");
                    Log.d(TAG+":GO","ERRRRRRRRR");
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Sends the same request whether the video is being liked or unliked; the direction shown on
     * screen comes from isLikedByMe, not from the reply. Example: with likesCount 5 and
     * isLikedByMe 0, a successful reply gives 6 and 1; a second successful call gives 5 and 0.
     */
    private void markAsLike(){
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
        if (!networkConnectivity.isNetworkAvailable())
            return;
        try{
            JSONObject object = new JSONObject();
            object.put("component", 13);
            object.put("componentId", videoId);
            Log.d(TAG, gson.toJson(object));
            // When formSubmit returns null, nothing is sent and the user gets no feedback.
            Call request = dbHelper.formSubmit(this, "like/create", object, "POST");
            if(request != null){
                request.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(VideoDetails.this, getString(R.string.message_toast_no_internet_connection),
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            // The body can be read only once, so it is read into a string before
                            // being closed and parsed.
                            String res = response.body().string();
                            response.body().close();
                            Log.d(TAG, res);
                            final JSONObject  jsonObj = new JSONObject(res);
                            // Views and the like fields are changed only on the UI thread, because
                            // this callback runs on an OkHttp thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        String result = jsonObj.getString("status");
                                        // matches() needs the whole status string to equal
                                        // "success"; any other value, such as "Success", goes to
                                        // the error branch.
                                        if(result.matches("success")){
                                            if(isLikedByMe == 1){
                                                isLikedByMe = 0;
                                                // Keeps the count from going below zero: at 0 the
                                                // flag still flips to 0, but the count and its text
                                                // stay unchanged.
                                                if(likesCount > 0) {
                                                    likesCount = likesCount - 1;
                                                    likesCountText.setText("" + likesCount);
                                                }
                                            } else {
                                                isLikedByMe = 1;
                                                likesCount = likesCount + 1;
                                                likesCountText.setText("" + likesCount);
                                            }
                                            ContentValues contentValues = new ContentValues();
                                            contentValues.put("likes", likesCount);
                                            contentValues.put("likedByMe", isLikedByMe);
                                            // Written back so the next onResume, which reloads
                                            // from Database, shows the same like state. The row is
                                            // selected by putting videoId into the where string.
                                            Database.exeUpdateQuery("videos", contentValues, "id = "+videoId );
                                            invalidateOptionsMenu();
                                        }
                                        else {
                                            try {
                                                String error = jsonObj.getString("errors");
                                                CommonHelper.showError(VideoDetails.this, error);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Does nothing when the record has no title. It runs on every onResume, so the player
     * initialization and the text are redone each time the screen comes back.
     */
    private void setData() {

        if (videos.getTitle() != null) {
            Log.d(TAG, gson.toJson(videos));
            // Initialization is asynchronous; the result comes back to onInitializationSuccess or
            // onInitializationFailure on this activity.
            youtubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this);
            title.setText(videos.getTitle());
            title.setText(videos.getTitle());
            videoTitle = videos.getTitle();
            description.setText(videos.getDescription());
            // Start and end are shown from separate minute and second fields, e.g. start 1 and 30
            // gives "1 min 30 sec ".
            startTime.setText(videos.getStartMin() + " min " + videos.getStartSec() + " sec ");
            endTime.setText(videos.getEndMin() + " min " + videos.getEndSec() + " sec");
            // Only the value 1 counts as featured; 0 or any other value shows "Featured: No".
            if (videos.getFeatured() == 1) {
                featured.setText("Featured: Yes");
            } else
                featured.setText("Featured: No");

            // The comment count is written only when it is above zero, so a zero count leaves the
            // text that is already in the view; the like count is always written.
            if(videos.getComments() > 0){
                commentsCountText.setText(""+videos.getComments());
            }
            likesCountText.setText(""+videos.getLikes());

        }

    }


    /**
     * Landscape turns the player fullscreen; portrait or any other orientation turns it off.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            youTubePlayer.setFullscreen(true);
        } else {
            youTubePlayer.setFullscreen(false);
        }
    }

    /**
     * ButterKnife.bind and the findViewById calls must come before any view is used, and
     * Database.initiate must run before the database is read.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_details);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        Database.initiate(this);
        Intent intent = getIntent();
        videoId = intent.getIntExtra("id", 0);
        categoryId = intent.getIntExtra("categoryId", 32);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        comment = findViewById(R.id.comment);
        commentsCountText = findViewById(R.id.comments_count);
        like = findViewById(R.id.like);
        likesCountText = findViewById(R.id.likes_count);
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);


        // The toolbar uses the stored "M_COLOR" preference, falling back to the default_color
        // string resource when none is stored.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // Any exception while styling the status bar, including an unparseable colour string, is
        // logged and the screen keeps its default window styling.
        try {
            Window window = this.getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // setStatusBarColor exists only from API 21, so older devices keep the flags set above
            // without a custom colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTitle("");
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Sends the component code and this video's id so the comments screen loads comments for
        // this video. videoTitle is null if no record was shown.
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(VideoDetails.this, GlobalComments.class);
                intent.putExtra("title", videoTitle);
                intent.putExtra("memberId", memberId);
                intent.putExtra("component", 13);
                intent.putExtra("componentId", videoId);
                startActivity(intent);
            }
        });
        // Removing a like goes through a confirmation dialog whose positive button calls
        // markAsLike and whose negative button only dismisses it; adding a like calls markAsLike
        // at once.
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isLikedByMe == 1){

                    Log.d(TAG, "likedbymeval"+videos.getLikedByMe());
                    new MaterialDialog.Builder(VideoDetails.this)
                            .title(getString(R.string.dialog_title_unlike_video))
                            .content(getString(R.string.content_dialog_unlike_video))
                            .positiveText(getString(R.string.dialog_option_unlike))
                            .negativeText(getString(R.string.dialog_option_cancel))
                            .cancelable(true)
                            .positiveColor(getResources().getColor(android.R.color.holo_red_dark))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    markAsLike();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).build().show();
                }else{
                    markAsLike();
                }
            }
        });

    }

    /**
     * Failures are not handled: the view stays without a player and youTubePlayer is not assigned.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
    }

    /**
     * cueVideo loads the video without starting playback. When wasRestored is true the player has
     * restored its own state, so the video is not cued again.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {
        youTubePlayer = player;
        if (!wasRestored) {
            player.cueVideo(videos.getVideoId());

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button acts like back, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The record is reloaded each time the screen returns, so changes made elsewhere show up.
     * isLikedByMe and likesCount are set before setData and before any like tap can read them.
     */
    @Override
    protected void onResume(){
        super.onResume();
        Database.initiate(this);
        videos = Database.getVideoData(videoId);

        if(videos != null){
            isLikedByMe = videos.getLikedByMe();
            likesCount = videos.getLikes();
            videos.getTitle();
            setData();
            incrementCount(videos.getId());
        }
    }
}
