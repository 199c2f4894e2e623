/*
 * Shows one video's details screen: its title, landscape image, description, category, like and
 * comment counts, and a horizontal row of recommended videos fetched from the server. setData
 * loads the video from the local Database by id and drives the rest of the screen. It runs on
 * every onResume and whenever the recommended-videos adapter calls openVideo, so videoId and video
 * describe the item currently on screen. The play, like, comment and share handlers all read that
 * shared state. A like changes the count on screen at once and is written to the local videos
 * table only after the server reports success; playback for category type 2 needs an unexpired
 * partnership on the signed-in member, otherwise a donation prompt appears.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.BackgroundCrons.CategorySync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.VideosAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.Categories;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.Videos;
import com.google.gson.Gson;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements VideosAdapter.OnCallBack so that a tap in the recommended row reloads this same
 * screen through openVideo instead of starting a new activity.
 */
public class NoahTubeDetailsActivity extends AppCompatActivity implements VideosAdapter.OnCallBack {

    private static final String TAG = NoahTubeDetailsActivity.class.getSimpleName();
    /**
     * SharedPreferences file holding the signed-in member id under MEM_ID and the accent color
     * under M_COLOR.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Used here only to turn objects and request bodies into log text.
     */
    Gson gson = new Gson();
    /**
     * Builds the OkHttp calls for all three server requests on this screen.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    SharedPreferences sharedPreferences;
    ImageView videoImage, playVideo, likeImage;
    /**
     * videoId starts from the "id" intent extra (0 if absent) and is replaced by setData.
     * likesCount mirrors the on-screen like count so markAsLike can adjust it without reading the
     * database again.
     */
    int videoId, likesCount = 0;
    TextView categoryName, descriptionTextView, videoTitle, likesCountText, commentsCountText;
    Videos video;
    /**
     * 1 when the current member has liked the video, 0 otherwise; copied from the video in setData
     * and flipped by markAsLike.
     */
    private int isLikedByMe = 0;
    LinearLayout videoDetailsContainer, like, comment;
    VideosAdapter recommendedVideoAdapter;
    /**
     * Built only when the server response has a non-empty data array, in getRecommendedVideosData.
     */
    List<Videos> recommVideosList;
    private MultiSnapRecyclerView recommendedVideoListView;
    ScrollView scrollViewObject;
    /**
     * Gates incrementCount. It stays true until the CategorySync stat call delivers a message to
     * the main-looper handler; after that, later setData calls skip the view stat.
     */
    boolean calledOnce = true;
    int memberId = 0;
    /**
     * Layout for the video image; assigned only when the measured screen width is positive.
     */
    RelativeLayout.LayoutParams params;
    Members member;
    int width = 0;

    String title;

    private String videoSharingLink = "";
    /**
     * Copied from the category of the loaded video in setData. Type 2 needs an active partnership
     * to play, while 1 (the value before any category loads) and 3 play directly.
     */
    int type = 1; // For donation popup
    /**
     * Set to 2 or 3 by the play handler; the donation dialog opens only when it is 2 and playback
     * was refused.
     */
    int donationFlagCategory = 0; // For donation popup

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noah_tube_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Window w = getWindow();
        try {
            // setStatusBarColor exists only from Lollipop on, hence the version check; any failure
            // is logged and the bar keeps its default color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                w.setStatusBarColor(getResources().getColor(R.color.noah_videos_statusbar_color));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing extra gives 0, which setData treats as no notification to clear and no
        // recommendations to fetch.
        videoId = getIntent().getIntExtra("id", 0);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        videoTitle = findViewById(R.id.video_title);

        playVideo = findViewById(R.id.play_video);
        videoImage = findViewById(R.id.video_image);

        descriptionTextView = findViewById(R.id.description);
        videoDetailsContainer = findViewById(R.id.video_details_container);
        recommendedVideoListView = findViewById(R.id.recommanded_videos_list);
        recommendedVideoListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        memberId = sharedPreferences.getInt("MEM_ID", 0);
        // Looked up once here by the same MEM_ID and read later by the play handler for the
        // partnership expiry; that handler checks it for null.
        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));

        comment = findViewById(R.id.comment);
        commentsCountText = findViewById(R.id.comments_count);

        like = findViewById(R.id.like);
        likesCountText = findViewById(R.id.likes_count);
        likeImage = findViewById(R.id.like_img);

        // Share button; its listener is set further down and calls shareVideoLink.
        shareLayout = findViewById(R.id.share);

        categoryName = findViewById(R.id.category_name);

        // Size the video image to the screen width with a 1.6:1 aspect ratio
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        if (width != 0 && width > 0) {
            // Height is width / 1.6 truncated by the int cast, so a 1080-pixel-wide screen gives
            // 1080 / 1.6 = 675 pixels.
            int height = (int) (width / 1.6);
            try {
                params = new RelativeLayout.LayoutParams(width, height);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        videoImage.setLayoutParams(params);

        videoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image does exactly what the play button does, including the
                // partnership check.
                playVideo.performClick();
            }
        });

        playVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // video stays null until setData finds the id in the local database, so taps
                // before that do nothing.
                if (video == null) {
                    return;
                }
                boolean show = false; // For donation popup

                // For type 2, show starts false and turns true only when the member's expiry date
                // is on or after the current date. A null member, a null or empty expiry, or a
                // parse error all leave it false.
                if (type == 2) {
                    // For donation popup
                    // Only for partner category is applied
                    // The start
                    donationFlagCategory = 2;
                    Log.d(TAG, "Only for Partners");
                    Log.d(TAG, "show value==>" + true);
                    if (member != null) {
                        Log.d(TAG, "Step 1");
                        if (member.getPartnershipExpireOn() != null) {
                            Log.d(TAG, "Step 2");
                            Log.d(TAG, "show value==>" + true);
                            if (!member.getPartnershipExpireOn().equals("")) {
                                Log.d(TAG, "show value==>" + true);
                                Log.d(TAG, "Step 3");
                                String endDate = member.getPartnershipExpireOn();
                                Log.d(TAG, "End Date => " + endDate);
                                try {
                                    String currentDate = new AgeCalculation().getCurrentDate();

                                    SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yyyy");
                                    // Both dates are parsed to midnight with their own patterns
                                    // and reduced to whole seconds since the epoch. An expiry on
                                    // the same day as the current date therefore gives equal
                                    // values and still plays.
                                    long currentDateInMilliseconds = sdf.parse(currentDate).getTime() / 1000;

                                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-M-dd");
                                    long endDateInMilliseconds = sdf1.parse(endDate).getTime() / 1000;

                                    Log.d(TAG, "currentDate => " + currentDateInMilliseconds);
                                    Log.d(TAG, "endTimestamp => " + endDateInMilliseconds);

                                    if (endDateInMilliseconds >= currentDateInMilliseconds) {
                                        show = true;
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                } else if (type == 3) {
                    show = true;
                    donationFlagCategory = 3;
                } else {
                    show = true;
                }
                // -------The end

                if (show) {
                    Log.d(TAG, "VIDEO ID => " + videoId);
                    Intent intent;

                    // Source type 1 opens NewNoahTubePlayer and any other value opens
                    // NoahTubePlayer; both receive only the video id.
                    if (video.getVideoSourceType() == 1) {
                        intent = new Intent(NoahTubeDetailsActivity.this, NewNoahTubePlayer.class);
                    } else {
                        intent = new Intent(NoahTubeDetailsActivity.this, NoahTubePlayer.class);
                    }

                    intent.putExtra("id", videoId);
                    startActivity(intent);
                } else {
                    // for donation popup
                    if (type != 3) {
                        if (donationFlagCategory == 2) {
                            showDonationDialog();
                        }
                    }
                }
            }
        });

        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Comments go to the generic GlobalComments screen with component 13 and the video
                // id, the same pair that markAsLike sends to like/create.
                Intent intent = new Intent(NoahTubeDetailsActivity.this, GlobalComments.class);
                intent.putExtra("title", title);
                intent.putExtra("memberId", memberId);
                intent.putExtra("component", 13);
                intent.putExtra("componentId", videoId);
                startActivity(intent);
            }
        });

        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Unliking asks for confirmation first, while liking happens at once. Both routes
                // end in markAsLike, which flips the state, so the dialog's positive button
                // performs the unlike.
                if (isLikedByMe == 1)
                {
                    Log.d(TAG, "likedbymeval" + video.getLikedByMe());
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(NoahTubeDetailsActivity.this);
                    builder.title(getString(R.string.dialog_title_unlike_video));
                    builder.content(getString(R.string.content_dialog_unlike_video));
                    builder.positiveText(getString(R.string.dialog_option_unlike));
                    builder.negativeText(getString(R.string.dialog_option_cancel));
                    builder.cancelable(true);
                    builder.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            markAsLike();
                        }
                    });
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                    MaterialDialog confirmationDialog = builder.build();
                    confirmationDialog.show();
                }
                else
                {
                    markAsLike();
                }
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareVideoLink();
            }
        });

        // Must be assigned before onResume runs setData, which schedules a scroll on this view.
        scrollViewObject = findViewById(R.id.scrollview);


    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the counts and like state after returning from the player or
        // the comments screen. It also sends the view stat again while incrementCount still allows
        // it.
        setData(videoId);
    }

    @Override
    public void openVideo(Videos video) {
        // Switching to a recommended video reuses this activity. setData replaces videoId, so the
        // play, like, comment and share handlers then act on the new video.
        setData(video.getId());
    }

    @Override
    public void viewAll(int value, int position, String keyValue) {

    }

    @Override
    public void viewAllFeaturedVideos() {

    }

    public void setData(int id) {



        // Removes any notification stored for this video id; a failure is logged and loading
        // continues.
        if (id > 0) {
            try {
                Database.deleteNotification(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        videoId = id;
        Database.initiate(this);
        video = Database.getVideoData(videoId);
        Log.d(TAG, "updateData: obj:2:" + gson.toJson(video));

        // If the id is not in the local table, the views keep what they showed before, but the
        // scroll reset and the recommendation fetch below still run.
        if (video != null) {

            videoTitle.setText(video.getTitle());
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.daily_prayers);
            options.apply(RequestOptions.centerInsideTransform());
            options.error(R.drawable.daily_prayers);
            Glide.with(this).load(video.getLandscapeImage()).apply(options).into(videoImage);
            // Like state and count come from the local row, which markAsLike updates only after a
            // successful server call, so a reload shows the last confirmed values.
            isLikedByMe = video.getLikedByMe();
            if(isLikedByMe==1)
            {
                likeImage.setImageResource(R.drawable.vector_heart_red);
            }
            else
            {
                likeImage.setImageResource(R.drawable.vector_heart_white);
            }
            likesCount = video.getLikes();

            // A count of zero leaves the comment text view unchanged.
            if (video.getComments() > 0) {
                commentsCountText.setText("" + video.getComments());
            }

            likesCountText.setText("" + video.getLikes());
            // Sends a view stat for this video through incrementCount, subject to its calledOnce
            // gate.
            incrementCount(video.getId());
            // The description block is hidden first and shown again only for a non-empty
            // description, so switching to a video without one hides the previous text.
            videoDetailsContainer.setVisibility(View.GONE);
            if (video.getDescription() != null && !video.getDescription().equals("")) {
                descriptionTextView.setText(video.getDescription());
                videoDetailsContainer.setVisibility(View.VISIBLE);
            }

            try {
                int category = video.getCategoryId();
                Log.d(TAG, "setData: " + category);
                // type changes only when the category is found; otherwise it keeps the value from
                // the last loaded video, which starts at 1.
                if (category > 0) {

                    Categories categories = Database.getCategoryData(category);
                    if (categories != null) {
                        categoryName.setText(categories.getTitle());
                        type = categories.getType();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Delayed 600 ms so the scroll to the top happens after the new content has been laid out,
        // which matters when a video is picked from the row at the bottom.
        scrollViewObject.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollViewObject.fullScroll(ScrollView.FOCUS_UP);
            }
        }, 600);

        // No recommendations are fetched for id 0, the value used when the intent carried no id.
        if (id > 0) {
            getRecommendedVideosData();
        }

    }

    private void getRecommendedVideosData() {
        // Without a connection nothing is requested and the row keeps its current adapter.
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);

        if (networkConnectivity.isNetworkAvailable()) {
            try {
                JSONObject dataJsonObj = new JSONObject();
                dataJsonObj.put("videoId", videoId);
                Log.d(TAG, gson.toJson(dataJsonObj));

                // formSubmit builds the request carrying the current videoId; a null Call means
                // nothing is sent.
                final Call call = dbHelper.formSubmit(NoahTubeDetailsActivity.this, "video/topTenLikeVideos", dataJsonObj, "GET");
                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            NoahTubeDetailsActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(NoahTubeDetailsActivity.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                String jsonData = response.body().string();
                                response.body().close();
                                Log.d(TAG, jsonData);
                                final JSONObject jsonResponse = new JSONObject(jsonData);
                                NoahTubeDetailsActivity.this.runOnUiThread(new Runnable() {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void run() {
                                        try {
                                            // Any status other than success shows the server's
                                            // errors text instead.
                                            if (jsonResponse.getString("status").matches("success")) {
                                                JSONArray jsonArray = jsonResponse.getJSONArray("data");
                                                if (jsonArray.length() > 0) {
                                                    recommVideosList = new ArrayList<>();
                                                    String title = "", portraitImage = "", thumbnailImage = "";
                                                    int id = 0, category = 0;
                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        if (jsonArray.getJSONObject(i) != null) {
                                                            // Each item needs videoId. thumb, categoryId, title
                                                            // and portraitImage are copied only when present,
                                                            // non-null and, for strings, non-empty. A missing
                                                            // videoId throws, which the catch below logs, and no
                                                            // adapter is set.
                                                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                                                            Videos newVideo = new Videos();
                                                            id = jsonObject.getInt("videoId");
                                                            newVideo.setId(id);

                                                            if (jsonObject.has("thumb") && !jsonObject.isNull("thumb")) {
                                                                thumbnailImage = jsonObject.getString("thumb");
                                                                if (!thumbnailImage.equals("") && thumbnailImage != null) {
                                                                    newVideo.setThumb(thumbnailImage);
                                                                }
                                                            }

                                                            if (jsonObject.has("categoryId") && !jsonObject.isNull("categoryId")) {
                                                                category = jsonObject.getInt("categoryId");
                                                                newVideo.setCategoryId(category);
                                                            }

                                                            if (jsonObject.has("title") && !jsonObject.isNull("title")) {
                                                                title = jsonObject.getString("title");
                                                                if (!title.equals("") && title != null) {
                                                                    newVideo.setTitle(title);
                                                                }
                                                            }

                                                            if (jsonObject.has("portraitImage") && !jsonObject.isNull("portraitImage")) {
                                                                portraitImage = jsonObject.getString("portraitImage");
                                                                if (!portraitImage.equals("") && portraitImage != null) {
                                                                    newVideo.setPortraitImage(portraitImage);
                                                                }
                                                            }

                                                            recommVideosList.add(newVideo);
                                                        }

                                                    }

                                                }

                                                // This code already runs on the UI thread, so the
                                                // call only posts the adapter swap to run after the
                                                // current runnable.
                                                NoahTubeDetailsActivity.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        if (recommVideosList.size() > 0) {

                                                            // A new adapter with this activity as callback, an
                                                            // empty second list and the value 2 replaces the
                                                            // previous one. Nested scrolling is off so the outer
                                                            // ScrollView handles vertical drags.
                                                            recommendedVideoAdapter = new VideosAdapter(NoahTubeDetailsActivity.this, recommVideosList, new ArrayList<>(), 2);

                                                            recommendedVideoListView.setAdapter(recommendedVideoAdapter);
                                                            recommendedVideoListView.setNestedScrollingEnabled(false);
                                                        }

                                                    }
                                                });

                                            } else {
                                                try {
                                                    CommonHelper.showError(NoahTubeDetailsActivity.this, jsonResponse.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * position receives the video id from setData; the stat is sent with memberId on a background
     * thread.
     */
    private void incrementCount(int position) {
        NetworkConnectivity conn = new NetworkConnectivity(NoahTubeDetailsActivity.this);
        if (conn.isNetworkAvailable() && (calledOnce == true)) {
            final CategorySync categorySync = new CategorySync(NoahTubeDetailsActivity.this);
            // The handler lives on the main looper, so calledOnce is cleared on the UI thread
            // whenever CategorySync delivers a message to it.
            Handler optHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message inputMessage) {
                    calledOnce = false;

                }

            };
            // sendStat runs on AsyncTask's shared executor; an exception here is only logged and
            // calledOnce is left as it was.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG + ":GO", "STEP 3");
                    try {
                        Log.d(TAG + ":GO", "Background Process => afterId -> ");
                        Log.d(TAG + ":GO", "STEP 4");
                        categorySync.sendStat(position, memberId, optHandler);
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
     * Optimistic toggle: the heart and count change on screen first, then the same like/create
     * request is sent for either direction. For example, liked with 5 likes becomes unliked with
     * 4, and unliked with 5 becomes liked with 6.
     */
    private void markAsLike() {
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);

        Log.d(TAG, "markAsLike: " + isLikedByMe);

        if (isLikedByMe == 1) {
            isLikedByMe = 0;
            // The count never goes below zero; at zero an unlike only clears isLikedByMe.
            if(likesCount>0)
            {
                likesCount = likesCount - 1;
                likesCountText.setText(""+likesCount);
                likeImage.setImageResource(R.drawable.vector_heart_white);
            }
        } else {
            isLikedByMe = 1;
            likesCount = likesCount + 1;
            likesCountText.setText(""+likesCount);
            likeImage.setImageResource(R.drawable.vector_heart_red);
        }

        // Offline, the toggled state stays on screen but nothing is sent or saved, so the next
        // setData reloads the earlier values from the database.
        if (networkConnectivity.isNetworkAvailable()) {

            try {
                JSONObject dataJsonObj = new JSONObject();
                dataJsonObj.put("component", 13);
                dataJsonObj.put("componentId", videoId);

                Log.d(TAG, gson.toJson(dataJsonObj));

                final Call call = dbHelper.formSubmit(NoahTubeDetailsActivity.this, "like/create", dataJsonObj, "POST");
                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            NoahTubeDetailsActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(NoahTubeDetailsActivity.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                String jsonData = response.body().string();
                                response.body().close();
                                Log.d(TAG, jsonData);
                                final JSONObject jsonResponse = new JSONObject(jsonData);
                                NoahTubeDetailsActivity.this.runOnUiThread(new Runnable() {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void run() {
                                        try {
                                            if (jsonResponse.getString("status").matches("success")) {

                                                ContentValues values = new ContentValues();
                                                // Success stores the new likes and likedByMe in the
                                                // local videos row, which setData reads back on the
                                                // next load.
                                                values.put("likes", likesCount);
                                                values.put("likedByMe", isLikedByMe);
                                                Database.exeUpdateQuery("videos", values, "id = " + videoId);

                                            } else {
                                                try {

                                                    // A non-success status runs the same toggle again to
                                                    // undo the on-screen change, then shows the server's
                                                    // errors. For example, a like shown as 5 to 6
                                                    // returns to 5.
                                                    if (isLikedByMe == 1) {
                                                        isLikedByMe = 0;
                                                        if(likesCount>0)
                                                        {
                                                            likesCount = likesCount - 1;
                                                            likesCountText.setText(""+likesCount);
                                                            likeImage.setImageResource(R.drawable.vector_heart_white);
                                                        }
                                                    } else {
                                                        isLikedByMe = 1;
                                                        likesCount = likesCount + 1;
                                                        likesCountText.setText(""+likesCount);
                                                        likeImage.setImageResource(R.drawable.vector_heart_red);
                                                    }

                                                    CommonHelper.showError(NoahTubeDetailsActivity.this, jsonResponse.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Share button, assigned in onCreate.
     */
    LinearLayout shareLayout;

    private void shareVideoLink() {
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(NoahTubeDetailsActivity.this);
        if (networkConnectivity.isNetworkAvailable()) {
            // Shown only when online: a non-cancelable spinner covers the screen while the link is
            // fetched, and each success and error path below dismisses it.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            builder.content("Loading...");
            builder.progress(true, 0);
            builder.cancelable(false);
            builder.progressIndeterminateStyle(true);
            final MaterialDialog updateDialog = builder.show();

            try {
                JSONObject dataJsonObj = new JSONObject();
                dataJsonObj.put("videoId", videoId);
                // Reads categoryId from the loaded video. Any exception while building the
                // request, including one from a null video, lands in the outer catch, which
                // dismisses the spinner.
                dataJsonObj.put("categoryId", video.getCategoryId());

                Log.d(TAG, "PARAMS :" + gson.toJson(dataJsonObj));

                final Call call = dbHelper.formSubmit(NoahTubeDetailsActivity.this, "video/url", dataJsonObj, "GET");
                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            NoahTubeDetailsActivity.this.runOnUiThread(new Runnable() {
                                @SuppressLint("SetTextI18n")
                                @Override
                                public void run() {
                                    Toast.makeText(NoahTubeDetailsActivity.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    updateDialog.dismiss();
                                }
                            });

                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                String jsonData = response.body().string();
                                response.body().close();
                                Log.d(TAG, jsonData);
                                final JSONObject jsonResponse = new JSONObject(jsonData);
                                NoahTubeDetailsActivity.this.runOnUiThread(new Runnable() {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void run() {
                                        try {
                                            if (jsonResponse.getString("status").matches("success")) {
                                                // The data field holds the link text, which goes to
                                                // the system share chooser as plain text.
                                                videoSharingLink = jsonResponse.getString("data");

                                                NoahTubeDetailsActivity.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        updateDialog.dismiss();
                                                        Intent shareIntent = new Intent();
                                                        shareIntent.setAction(Intent.ACTION_SEND);
                                                        shareIntent.setType("text/plain");
                                                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Link");
                                                        shareIntent.putExtra(Intent.EXTRA_TEXT, videoSharingLink);
                                                        startActivity(Intent.createChooser(shareIntent, "Share Video"));
                                                    }
                                                });

                                            } else {
                                                try {
                                                    updateDialog.dismiss();
                                                    CommonHelper.showError(NoahTubeDetailsActivity.this, jsonResponse.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            updateDialog.dismiss();
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                // Body read or JSON parse errors end here and also close the
                                // spinner.
                                updateDialog.dismiss();
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // With no Call to enqueue, the spinner is closed at once.
                    updateDialog.dismiss();
                }
            } catch (Exception e) {
                updateDialog.dismiss();
                e.printStackTrace();
            }
        }

    }

    /**
     * Prompt shown when a type-2 video is refused. The header and the Donate button take the
     * M_COLOR preference, falling back to default_color.
     */
    private void showDonationDialog() {
        LayoutInflater inflater =
                (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layoutView = inflater.inflate(R.layout.donate_popup, null);
        RelativeLayout donationPopupHeader = layoutView.findViewById(R.id.donation_popup_header);
        donationPopupHeader.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        TextView txt = layoutView.findViewById(R.id.donation_info);
        sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
        txt.setText(getString(R.string.content_dialog_become_partner));
        final androidx.appcompat.app.AlertDialog upgradeDialog =
                new androidx.appcompat.app.AlertDialog.Builder(this)
                        .setView(layoutView)
                        .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Donate opens AddDonation; Later only dismisses.
                                Intent intent = new Intent(NoahTubeDetailsActivity.this, AddDonation.class);
                                startActivity(intent);
                            }
                        })
                        .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(true)
                        .create();

        // Dialog buttons exist only once the dialog is shown, so their colors are applied in the
        // show listener.
        upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                Button buttonPos = upgradeDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                buttonPos.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

                Button buttonNeg = upgradeDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                buttonNeg.setTextColor(getResources().getColor(android.R.color.black));
            }
        });
        upgradeDialog.show();
    }
}
