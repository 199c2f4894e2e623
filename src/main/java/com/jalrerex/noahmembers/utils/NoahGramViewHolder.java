/*
 * Binds one NoahGram feed post into a RecyclerView row and handles the taps on it.
 * createViewHolder inflates the row and picks this class or a subtype by view type; the
 * constructor binds the views and opens the preference files; bind then fills the caption, images,
 * video or web content, throwback layout, reaction icons and follow state, and attaches the
 * listeners. Likes, reaction changes and unlikes go through markAsLike and markAsUnlike, and
 * follows through setFollowing. Each of these posts JSON through dBHelper.formSubmit, applies the
 * server reply on the UI thread and writes it back into the NoahGramPost it was given. Because
 * rows are recycled, bind resets most sections on every call, while the fields noOfReactions,
 * selectedImages, tapped and flag carry over from one bind to the next.
 */
package com.jalrerex.noahmembers.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.AppClass;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.MainFeedsListAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.NoahGramPost;
import com.jalrerex.noahmembers.models.Photo;
import com.jalrerex.noahmembers.ui.GlobalComments;
import com.jalrerex.noahmembers.ui.Heart;
import com.jalrerex.noahmembers.ui.NoahGramLikes;
import com.jalrerex.noahmembers.ui.NoahGramMemberProfile;
import com.jalrerex.noahmembers.ui.NoahGramSearch;
import com.jalrerex.noahmembers.ui.NoahgramThrowbackPost;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;
import com.synnapps.carouselview.PageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import com.github.pgreze.reactions.ReactionPopup;
import com.github.pgreze.reactions.ReactionsConfig;
import com.github.pgreze.reactions.ReactionsConfigBuilder;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;


import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

public class NoahGramViewHolder extends RecyclerView.ViewHolder {


    /**
     * Row layout id; createViewHolder names the same layout directly when it inflates the row for
     * view types 1, 2 and 4.
     */
    private static final int LAYOUT_RES = R.layout.layout_mainfeed_listitem;
    @BindView(R.id.link)
    LinearLayout link;
    @BindView(R.id.mainfeedlayout)
    RelativeLayout mainFeedLayout;
    @BindView(R.id.carousel)
    CarouselView carouselView;
    @BindView(R.id.image_double_click)
    ImageView singlePostImage;
    @BindView(R.id.commentLayout)
    RelativeLayout commentLayout;
    @BindView(R.id.imageCount)
    TextView imageCount;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.profile_pic)
    CircleImageView mprofileImage;
    @BindView(R.id.profilePicture)
    CircleImageView memberProfileImage;

    MainFeedsListAdapter.GestureListner detector;
    @BindView(R.id.comment)
    TextView comments;
    @BindView(R.id.memberName)
    TextView memberName;

    @BindView(R.id.commentMember)
    TextView commentMember;

    @BindView(R.id.likes)
    TextView likes;
    @BindView(R.id.caption)
    TextView caption;
    @BindView(R.id.created_on)
    RelativeTimeTextView createdOn;
    @BindView(R.id.postCreatedTime)
    TextView postCreatedTime;
    @BindView(R.id.profileLayout)
    RelativeLayout profileLayout;

    @BindView(R.id.relLayout2)
    RelativeLayout relLayout2;
    @BindView(R.id.heart_layout)
    RelativeLayout heartLayout;
    @BindView(R.id.heart_white)
    ImageView heartWhite;
    @BindView(R.id.heart_red)
    ImageView heartRed;
    @BindView(R.id.throwbackTimeStr)
    TextView throwbackTimeStr;
    @BindView(R.id.throwbackCaptionStr)
    TextView throwbackCaptionStr;
    private static final String TAG
            = NoahGramViewHolder.class.getSimpleName();


    @BindView(R.id.followButton)
    Button followButton;
    /**
     * Preference file opened by the constructor; bind and the follow styling read MEM_ID, OPTIONS
     * and M_COLOR from it.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    @BindView(R.id.comment_link)
    TextView commentLink;
    @BindView(R.id.youtubeView)
    com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView vimeoPlayerView;

    @BindView(R.id.youtubeThumb)
    ImageView youtubeThumb;

    @BindView(R.id.youtubeView)
    YouTubePlayerView youtubeView;

    @BindView(R.id.youtubeThumbContainer)
    FrameLayout youtubeThumbContainer;

    @BindView(R.id.videoSource)
    ImageView videoSource;

    @BindView(R.id.interactiveWebViewContainer)
    FrameLayout interactiveWebViewContainer;

    @BindView(R.id.interactiveWebview)
    WebView  interactiveWebView;

    @BindView(R.id.interactiveFalseWebView)
    RelativeLayout interactiveFalseWebView;

    /**
     * Reaction id (1 to 6) mapped to its count, filled from the post's noOfLikeReactions JSON in
     * bind, markAsLike and markAsUnlike. Entries are only put, never removed, so counts carry
     * across binds and replies on this holder. The six small icons are shown for each id whose
     * count is at least 1.
     */
    Map<Integer, Integer> noOfReactions = new HashMap<>();
    /**
     * Index mapped to the JSON text of each betaUsers entry from the OPTIONS preference. bind
     * rebuilds it only when that array has entries; with an empty array the previous map stays.
     */
    Map<Integer, String> betaUsersList = new HashMap<>();

    StringBuilder users = new StringBuilder();

    @BindView(R.id.likelayout)
    RelativeLayout mainLayout;


    @BindView(R.id.likeIndicator)
    ImageView likeIndicator;

    /**
     * Id of the signed-in member, reloaded from MEM_ID at the start of every bind, with 0 when the
     * key is missing.
     */
    private int memberId = 0;

    /**
     * Small reaction icons beside the like count, one per reaction id: 1 heart, 2 laughing, 3 hug,
     * 4 wow, 5 praise, 6 pray. They are hidden at the start of each refresh and shown only for ids
     * whose count in noOfReactions is at least 1.
     */
    @BindView(R.id.img_hrt_like)
    @Nullable
    ImageView imageHeartLike;

    @BindView(R.id.img_laughing)
    @Nullable
    ImageView imageLaughing;

    @BindView(R.id.img_hug)
    @Nullable
    ImageView imageHug;

    @BindView(R.id.img_wow)
    @Nullable
    ImageView imageWow;

    @BindView(R.id.img_praise)
    @Nullable
    ImageView imagePraiseColour;

    @BindView(R.id.img_pray)
    @Nullable
    ImageView imagePrayNoahgram;

    @BindView(R.id.comment)
    ImageView comment;

    @BindView(R.id.location_name)
    TextView locationName;

    @BindView(R.id.share_post)
    @Nullable
    ImageView sharePost;

    @BindView(R.id.verified_badge)
    @Nullable
    ImageView verifiedBadge;


    @BindView(R.id.readmore)
    @Nullable
    TextView readMore;


    @BindView(R.id.readMore)
    @Nullable
    RelativeLayout readLayout;

    @BindView(R.id.captionSeparator)
    View captionSeparator;

    /* Throwback */
    @BindView(R.id.throwbackMessage)
    TextView throwbackMessage;
    /**
     * bind shows the throwback views for throwback posts (isThowbackPost 1) and for posts that
     * refer to an earlier post (throwbackPostId not 0). It hides them otherwise, because a
     * recycled row may still show them from another post.
     */
    @BindView(R.id.timeSummaryLayout)
    LinearLayout throwbackInfo;
    @BindView(R.id.throwbackTimeLayout)
    @Nullable
    RelativeLayout throwbackTimeLayout;

    @BindView(R.id.throwbackTime)
    @Nullable
    TextView throwbackTime;
    @BindView(R.id.throwbackCaption)
    TextView throwbackCaption;
    @BindView(R.id.throwbackShareLayout)
    @Nullable
    LinearLayout throwbackShareLayout;
    @BindView(R.id.throwbackPostLayout)
    @Nullable
    RelativeLayout throwBackPostLayout;
    @BindView(R.id.throwbackLayout)
    RelativeLayout throwbackSummary;

    Gson gson = new Gson();

    String likesString;
    String mLikesString;
    /**
     * Progress dialog shown while a follow or unfollow request runs. The follow button handler
     * creates and shows it before calling setFollowing, which sets its message and dismisses it on
     * success, server error, transport failure, an unreadable reply and no network. setFollowing
     * must therefore not run before the dialog exists.
     */
    ProgressDialog dialogFollowing;
    private String allOptions;
    boolean likeByCurrentUser;
    /**
     * Photos of the bound post, shared with imageListener and the carousel page listener so that
     * both render and count the same list.
     */
    List<Photo> selectedImages = new ArrayList<Photo>();
    int viewType = 0;
    /**
     * Builds the OkHttp calls for like, unlike, follow and unfollow. When formSubmit returns null,
     * markAsLike and markAsUnlike send nothing.
     */
    ZDBHelper dBHelper = new ZDBHelper();
    SharedPreferences sharedPreferences;
    SharedPreferences devSharedPreferences;
    /**
     * Second preference file, opened by the constructor next to USER_PREFERENCES.
     */
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    Photo photo;
    /**
     * Value sent as commentFlag when the comments screen opens. Tapping the add-comment prompt
     * (memberName) sets it to 1 before opening, and nothing in this class sets it back, so later
     * opens from this holder also send 1.
     */
    int flag = 0;

    Members memberData;

    int primaryColor = 0;

    /**
     * Reaction popup, rebuilt on each heart tap and installed as the heart layout's touch
     * listener. Each choice in the popup removes it again by clearing that listener.
     */
    ReactionPopup popup = null;
    /**
     * Splits plain view clicks into single and double clicks by the time since the previous click.
     * A click within 300 ms of the previous one goes to onDoubleClick and every other click to
     * onSingleClick, so a double click fires onSingleClick for its first click and then
     * onDoubleClick. Used for the single photo and the interactive web overlay, where only the
     * double click does work.
     */
    public abstract class SimpleDoubleClickListener implements View.OnClickListener {
        private static final long DOUBLE_CLICK_TIME_DELTA = 300;//milliseconds
        long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            // Example: clicks at 1000 ms and 1200 ms give a gap of 200, under 300, so the second
            // counts as a double click. lastClickTime starts at 0, so the gap for the very first
            // click is the whole clock value and that click is single.
            long clickTime = System.currentTimeMillis();
            if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                onDoubleClick(v);
                lastClickTime = 0;
            } else {
                onSingleClick(v);
            }
            // The time of the click just handled becomes the reference for the next click, in both
            // branches.
            lastClickTime = clickTime;
        }

        public abstract void onSingleClick(View v);

        public abstract void onDoubleClick(View v);
    }

    /**
     * Same 300 ms timing as SimpleDoubleClickListener, but for CarouselView image taps, which
     * report the page position instead of a view. bind uses only onDoubleClick, to like the post.
     */
    public abstract class DoubleClickListener implements ImageClickListener {

        private static final long DOUBLE_CLICK_TIME_DELTA = 300;//milliseconds

        long lastClickTime = 0;

        @Override
        public void onClick(int position) {
            long clickTime = System.currentTimeMillis();
            if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                onDoubleClick(position);
                lastClickTime = 0;
            } else {
                onSingleClick(position);
            }
            lastClickTime = clickTime;
        }

        public abstract void onDoubleClick(int position);

        public abstract void onSingleClick(int position);
    }

    /**
     * Sends a like or reaction for post componentId and keeps the row in step. It first updates
     * the UI optimistically on the UI thread, then posts to noahGram/like/create. On success it
     * copies likedByMe, reactionId and the per-reaction counts from the reply into newPost before
     * redrawing. number is the caller's tap counter and currentUserId is the post's current
     * likeByMe value. reactionID 0 means a plain like (double tap) and 1 to 6 a chosen reaction.
     * The item view's context must be an Activity, since every UI step is cast to one.
     */
    private void markAsLike(int componentId, NoahGramPost newPost, int number, int reactionID, int currentUserId) {

        // Connectivity is checked once here. When it is missing, the offline branch at the end
        // takes back the optimistic count.
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(itemView.getContext());

        Log.d(TAG, "onClick:markAsLike: ");
        // The count rises by one only when number is 1 and the post is not yet liked. A double tap
        // passes tapped, which is 1 on the first tap and 2 on a second tap before a success resets
        // it; the reaction popup always passes 1. Example: likes 5, likeByMe 0 and number 1 show 6
        // likes at once, while an already liked post (likeByMe 1) changing its reaction keeps 5.
        if (number == 1 && currentUserId == 0) {
            ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    newPost.setLikes(newPost.getLikes() + 1);

                    likes.setText(newPost.getLikes() + " " + itemView.getContext().getString(R.string.title_likes_activity));
                }
            });
        }
        ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG + ":TESTTSET", "run: " + reactionID);

                // When reactionID is above 0, the white heart view is shown with an icon picked
                // from the reaction id already stored on newPost, which the server reply replaces
                // later. A plain like (reactionID 0) shows the red heart instead. The popup sets
                // the new drawable on the white heart before calling, so that drawable stays when
                // newPost still has reaction id 0.
                if (reactionID > 0) {
                    heartRed.setVisibility(View.GONE);
                    heartWhite.setVisibility(View.VISIBLE);
                    if (newPost.getReactionId() == 1) {
                        heartWhite.setImageResource(R.drawable.ic_heart_red);
                    } else if (newPost.getReactionId() == 2) {
                        heartWhite.setImageResource(R.drawable.laughing);
                    } else if (newPost.getReactionId() == 3) {
                        heartWhite.setImageResource(R.drawable.hug);
                    } else if (newPost.getReactionId() == 4) {
                        heartWhite.setImageResource(R.drawable.wow);
                    } else if (newPost.getReactionId() == 5) {
                        heartWhite.setImageResource(R.drawable.praise_colour);
                    } else if (newPost.getReactionId() == 6) {
                        heartWhite.setImageResource(R.drawable.pray_noahgram);
                    }
                } else {
                    heartRed.setVisibility(View.VISIBLE);
                    heartWhite.setVisibility(View.GONE);
                }

            }
        });


        // Offline, no request is made; the else branch at the end takes one like off the count and
        // shows the white heart.
        if (networkConnectivity.isNetworkAvailable()) {
            Log.d(TAG, "markAsLike: 1");
            try {
                JSONObject jsonObject = new JSONObject();

                // The body carries the fixed component value 40, the same value the likes and
                // comments screens receive, plus the post id. reactionId is added only when it is
                // non-zero, so a plain like sends no reaction.
                jsonObject.put("component", 40);
                jsonObject.put("componentId", componentId);
                if (reactionID != 0) {
                    jsonObject.put("reactionId", reactionID);
                }
                Log.d(TAG, gson.toJson(jsonObject));

                // formSubmit builds the POST call. When it returns null nothing is sent and the
                // optimistic UI change above stays as it is.
                Call call = dBHelper.formSubmit(itemView.getContext(), "noahGram/like/create", jsonObject, "POST");

                if (call != null) {
                    call.enqueue(new Callback() {

                        // OkHttp reports a transport failure here on a background thread, so the
                        // rollback runs through runOnUiThread: one like is removed, the white
                        // heart view is shown and a no-internet toast appears.
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Error
                            ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    Log.d(TAG, "run: failure:");
                                    Toast.makeText(itemView.getContext(), itemView.getContext().getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();

                                    newPost.setLikes(newPost.getLikes() - 1);
                                    likes.setText(newPost.getLikes() + " " + itemView.getContext().getString(R.string.title_likes_activity));
                                    heartRed.setVisibility(View.GONE);
                                    heartWhite.setVisibility(View.VISIBLE);

                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            JSONObject json = null;
                            try {
                                // The whole body is read and parsed off the UI thread. A body that
                                // is not JSON throws and is only logged, leaving the optimistic UI
                                // change in place.
                                String res = response.body().string();
                                response.body().close();
                                Log.d(TAG, res);
                                json = new JSONObject(res);
                                final JSONObject result = json;
                                ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // String.matches needs the whole status to match, so
                                            // only the exact value success takes this branch; any
                                            // other status goes to the error path.
                                            if (result.getString("status").matches("success")) {
                                                // A successful reply resets the double-tap counter,
                                                // so the next double tap again passes number 1 and
                                                // may add one like.
                                                tapped = 0;
                                                Log.d(TAG, "run: " + result.toString());
                                                JSONObject data = result.getJSONObject("data");

                                                // likedByMe is copied only when it is present and
                                                // non-null; otherwise newPost keeps its earlier
                                                // value, and the liked or not-liked branch below is
                                                // decided by that value.
                                                if (data.has("likedByMe") && !data.isNull("likedByMe")) {
                                                    newPost.setLikeByMe(data.getInt("likedByMe"));
                                                }

                                                // A missing or null reactionId in the reply means no
                                                // reaction and is stored as 0.
                                                if (data.has("reactionId")) {
                                                    if (!data.isNull("reactionId")) {
                                                        newPost.setReactionId(data.getInt("reactionId"));
                                                    } else {
                                                        newPost.setReactionId(0);
                                                    }
                                                } else {
                                                    newPost.setReactionId(0);
                                                }
                                                // The reaction counts arrive as an org.json object
                                                // and are re-parsed through their string form into a
                                                // Gson JsonObject, the type newPost stores.
                                                if (data.has("noOFLikeReaction") && data.getJSONObject("noOFLikeReaction") != null) {
                                                    JSONObject reactions = data.getJSONObject("noOFLikeReaction");

                                                    JsonParser parser = new JsonParser();
                                                    JsonObject o = (JsonObject) parser.parse(reactions.toString());
                                                    newPost.setNoOfLikeReactions(o);
                                                }

                                                // The stored counts are merged into the shared
                                                // noOfReactions map and the six icons are redrawn
                                                // from it. Example: counts {"1":3,"4":0} put 1→3 and
                                                // 4→0, so after the loop the heart icon is visible
                                                // and wow is hidden, plus any id whose older count
                                                // in the map was at least 1.
                                                if (newPost.getNoOfLikeReactions() != null) {
                                                    JsonObject jsonObject = gson.fromJson(newPost.getNoOfLikeReactions(), JsonObject.class);
                                                    if (jsonObject != null) {
                                                        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                                                            noOfReactions.put(Integer.valueOf(entry.getKey()), jsonObject.get(entry.getKey()).getAsInt());
                                                        }

                                                        // All six icons are hidden first so that an id whose
                                                        // count fell to 0 loses its icon.
                                                        imageHeartLike.setVisibility(View.GONE);
                                                        imageLaughing.setVisibility(View.GONE);
                                                        imageHug.setVisibility(View.GONE);
                                                        imageWow.setVisibility(View.GONE);
                                                        imagePraiseColour.setVisibility(View.GONE);
                                                        imagePrayNoahgram.setVisibility(View.GONE);
                                                        // Each map entry can show at most one icon; ids
                                                        // outside 1 to 6 and counts below 1 show nothing.
                                                        for (Map.Entry entry : noOfReactions.entrySet()) {
                                                            if (((int) entry.getKey()) == 1 && ((int) entry.getValue()) >= 1) {
                                                                imageHeartLike.setVisibility(View.VISIBLE);
                                                            } else if (((int) entry.getKey()) == 2 && ((int) entry.getValue()) >= 1) {
                                                                imageLaughing.setVisibility(View.VISIBLE);
                                                            } else if (((int) entry.getKey()) == 3 && ((int) entry.getValue()) >= 1) {
                                                                imageHug.setVisibility(View.VISIBLE);
                                                            } else if (((int) entry.getKey()) == 4 && ((int) entry.getValue()) >= 1) {
                                                                imageWow.setVisibility(View.VISIBLE);
                                                            } else if (((int) entry.getKey()) == 5 && ((int) entry.getValue()) >= 1) {
                                                                imagePraiseColour.setVisibility(View.VISIBLE);
                                                            } else if (((int) entry.getKey()) == 6 && ((int) entry.getValue()) >= 1) {
                                                                imagePrayNoahgram.setVisibility(View.VISIBLE);
                                                            }

                                                            Log.d(TAG, "bind: entry:" + entry.getKey() + " " + entry.getValue());
                                                        }
                                                    }
                                                }


                                                // Still liked: the count stays as it is, since the
                                                // optimistic step already set it. The heart shows
                                                // the server's reaction icon for a chosen reaction,
                                                // or the red heart for a plain like.
                                                if (newPost.getLikeByMe() == 1) {
                                                    Log.d(TAG, "run: like::" + newPost.getLikes());
                                                    newPost.setLikes(newPost.getLikes());
                                                    likes.setText(newPost.getLikes() + " " + itemView.getContext().getString(R.string.title_likes_activity));


                                                    Log.d(TAG, "run::::: " + newPost.getReactionId());
                                                    if (reactionID > 0) {
                                                        Log.d(TAG, "run: coming here");
                                                        heartRed.setVisibility(View.GONE);
                                                        heartWhite.setVisibility(View.VISIBLE);

                                                        if (newPost.getReactionId() == 1) {
                                                            heartWhite.setImageResource(R.drawable.ic_heart_red);
                                                        } else if (newPost.getReactionId() == 2) {
                                                            heartWhite.setImageResource(R.drawable.laughing);
                                                        } else if (newPost.getReactionId() == 3) {
                                                            heartWhite.setImageResource(R.drawable.hug);
                                                        } else if (newPost.getReactionId() == 4) {
                                                            heartWhite.setImageResource(R.drawable.wow);
                                                        } else if (newPost.getReactionId() == 5) {
                                                            heartWhite.setImageResource(R.drawable.praise_colour);
                                                        } else if (newPost.getReactionId() == 6) {
                                                            heartWhite.setImageResource(R.drawable.pray_noahgram);
                                                        }
                                                    } else {
                                                        heartRed.setVisibility(View.VISIBLE);
                                                        heartWhite.setVisibility(View.GONE);
                                                    }

                                                } else {
                                                    // The server reports the post as not liked by this
                                                    // member, so one like is taken off and the empty
                                                    // white heart is drawn.
                                                    newPost.setLikes(newPost.getLikes() - 1);
                                                    likes.setText(newPost.getLikes() + " " + itemView.getContext().getString(R.string.title_likes_activity));
                                                    heartRed.setVisibility(View.GONE);
                                                    heartWhite.setVisibility(View.VISIBLE);
                                                    heartWhite.setImageResource(R.drawable.ic_heart_white);
                                                }

                                            } else {
                                                // error
                                                Log.d(TAG, "run: error::");

                                                try {
                                                    // On a non-success status, the errors text from the
                                                    // reply is shown through CommonHelper.showError. The
                                                    // optimistic count change is not taken back here.
                                                    CommonHelper.showError(itemView.getContext(), result.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            // exception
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
        } else {
            Log.d(TAG, "markAsLike: 2");
            ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Offline: one like is subtracted from the count shown and the white heart
                    // view is restored.
                    newPost.setLikes(newPost.getLikes() - 1);
                    likes.setText(newPost.getLikes() + " " + itemView.getContext().getString(R.string.title_likes_activity));
                    heartWhite.setVisibility(View.VISIBLE);
                    heartRed.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Removes this member's like from post componentId by posting to noahGram/like/archive. Unlike
     * markAsLike, it changes nothing before the reply: the count, heart and reaction id change
     * only after a success, and a failure or missing network shows just a toast. It is reached
     * from the confirmation dialog of the reaction popup's cancel choice.
     */
    final void markAsUnlike(int componentId, NoahGramPost newPost) {
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(itemView.getContext());
        if (networkConnectivity.isNetworkAvailable()) {
            Log.d(TAG, "markAsUnLike: 1");
            try {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("component", 40);
                jsonObject.put("componentId", componentId);


                // Same body as a like, without reactionId. A null call means nothing is sent and
                // the row stays unchanged.
                Call call = dBHelper.formSubmit(itemView.getContext(), "noahGram/like/archive", jsonObject, "POST");

                if (call != null) {
                    call.enqueue(new Callback() {

                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Error
                            ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    Toast.makeText(itemView.getContext(), itemView.getContext().getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            JSONObject json = null;
                            try {
                                String res = response.body().string();
                                response.body().close();
                                Log.d(TAG, res);
                                json = new JSONObject(res);
                                final JSONObject result = json;
                                ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Only an exact success status applies the reply; any
                                            // other status shows the errors text.
                                            if (result.getString("status").matches("success")) {

                                                Log.d(TAG, "run: " + result.toString());
                                                JSONObject data = result.getJSONObject("data");
                                                if (data.has("likedByMe") && !data.isNull("likedByMe")) {
                                                    newPost.setLikeByMe(data.getInt("likedByMe"));
                                                }
                                                if (data.has("noOFLikeReaction") && data.getJSONObject("noOFLikeReaction") != null) {
                                                    JSONObject reactions = data.getJSONObject("noOFLikeReaction");

                                                    JsonParser parser = new JsonParser();
                                                    JsonObject o = (JsonObject) parser.parse(reactions.toString());
                                                    newPost.setNoOfLikeReactions(o);
                                                }

                                                // The counts are merged into noOfReactions and the
                                                // six icons are redrawn, as in markAsLike.
                                                if (newPost.getNoOfLikeReactions() != null) {
                                                    JsonObject reactionsObject = gson.fromJson(newPost.getNoOfLikeReactions(), JsonObject.class);
                                                    if (reactionsObject != null) {
                                                        for (Map.Entry<String, JsonElement> entry : reactionsObject.entrySet()) {
                                                            noOfReactions.put(Integer.valueOf(entry.getKey()), reactionsObject.get(entry.getKey()).getAsInt());
                                                        }

                                                        imageHeartLike.setVisibility(View.GONE);
                                                        imageLaughing.setVisibility(View.GONE);
                                                        imageHug.setVisibility(View.GONE);
                                                        imageWow.setVisibility(View.GONE);
                                                        imagePraiseColour.setVisibility(View.GONE);
                                                        imagePrayNoahgram.setVisibility(View.GONE);
                                                        for (Map.Entry entry : noOfReactions.entrySet()) {
                                                            if (((int) entry.getKey()) == 1 && ((int) entry.getValue()) >= 1) {
                                                                imageHeartLike.setVisibility(View.VISIBLE);
                                                            } else if (((int) entry.getKey()) == 2 && ((int) entry.getValue()) >= 1) {
                                                                imageLaughing.setVisibility(View.VISIBLE);
                                                            } else if (((int) entry.getKey()) == 3 && ((int) entry.getValue()) >= 1) {
                                                                imageHug.setVisibility(View.VISIBLE);
                                                            } else if (((int) entry.getKey()) == 4 && ((int) entry.getValue()) >= 1) {
                                                                imageWow.setVisibility(View.VISIBLE);
                                                            } else if (((int) entry.getKey()) == 5 && ((int) entry.getValue()) >= 1) {
                                                                imagePraiseColour.setVisibility(View.VISIBLE);
                                                            } else if (((int) entry.getKey()) == 6 && ((int) entry.getValue()) >= 1) {
                                                                imagePrayNoahgram.setVisibility(View.VISIBLE);
                                                            }

                                                            Log.d(TAG, "bind: entry:" + entry.getKey() + " " + entry.getValue());
                                                        }
                                                    }
                                                }

                                                // If the server still reports a like after the
                                                // archive call, the count keeps that like and the red
                                                // heart is shown. The reaction id is cleared in both
                                                // branches.
                                                if (newPost.getLikeByMe() == 1) {
                                                    newPost.setReactionId(0);
                                                    newPost.setLikes(newPost.getLikes());
                                                    likes.setText(newPost.getLikes() + " " + itemView.getContext().getString(R.string.title_likes_activity));
                                                    heartRed.setVisibility(View.VISIBLE);
                                                    heartWhite.setVisibility(View.GONE);
                                                } else {

                                                    // Not liked any more: one like is taken off the count
                                                    // and the empty white heart is shown.
                                                    newPost.setReactionId(0);
                                                    newPost.setLikes(newPost.getLikes() - 1);
                                                    likes.setText(newPost.getLikes() + " " + itemView.getContext().getString(R.string.title_likes_activity));
                                                    heartRed.setVisibility(View.GONE);
                                                    heartWhite.setVisibility(View.VISIBLE);
                                                    heartWhite.setImageResource(R.drawable.ic_heart_white);
                                                }


                                            } else {
                                                // error

                                                try {
                                                    Log.d(TAG, "run: error");
                                                    CommonHelper.showError(itemView.getContext(), result.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            // exception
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
        } else {
            // Offline: nothing is sent, so the like stays as it is and only the toast is shown, the
            // same as a failed request.
            Log.d(TAG, "markAsLike: 2");
            ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Toast.makeText(itemView.getContext(), itemView.getContext().getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Double-tap counter for this holder, passed to markAsLike as its number. Each double tap adds
     * 1 and only a successful like reply resets it to 0, so across binds of a recycled holder it
     * keeps growing until such a reply arrives.
     */
    int tapped = 0;

    /**
     * Factory for the adapter: inflates the standard post row and returns the holder for the view
     * type. Types 2 and 4 reuse the same row with the video and poll holder subclasses, and type 3
     * inflates the ads card instead. Any other type throws IllegalArgumentException, so the
     * adapter's view types must stay within 1 to 4.
     */
    public static NoahGramViewHolder createViewHolder(
            Context context, ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView adds the row itself; the parent
        // only supplies the layout parameters.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_mainfeed_listitem, parent, false);

        switch (viewType) {
            case 1:
                return new NoahGramViewHolder(view);
            case 2:
                return new NoahGramVideoViewHolder(view);

            case 3:
                View adView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ads_card, parent, false);
                return new AdsViewHolder(adView);
            case 4:
                return new NoahgramPollViewHolder(view);
            default:
                throw new IllegalArgumentException("Non supported view type: " + viewType);
        }
    }

    /**
     * Binds the annotated views and opens both preference files once per holder; bind relies on
     * sharedPreferences being ready.
     */
    NoahGramViewHolder(View view) {
        super(view);
        // ButterKnife.bind must run first, because every @BindView field stays null until it does.
        ButterKnife.bind(this, view);
        primaryColor = Color.parseColor("#3465aa");
        // sharedPreferences must be set here, because bind reads MEM_ID, OPTIONS and M_COLOR from
        // it on every call.
        sharedPreferences = view.getContext().getSharedPreferences(PREF_NAME, view.getContext().MODE_PRIVATE);
        devSharedPreferences = view.getContext().getSharedPreferences(DEV_PREF_NAME, view.getContext().MODE_PRIVATE);

        // memberData is looked up once, from the MEM_ID preference with default 0. It can be null,
        // which is why the profile image load and the throwback message later check for null.
        memberData = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));

    }
    Heart heart = new Heart(heartWhite, heartRed);

    /**
     * Hook for the adapter when the row is recycled. It does nothing, so players and web content
     * started in bind are not stopped here.
     */
    void onRecycled() {
    }

    /**
     * Shows posts for a tapped hashtag. When the application's noahGramSearch screen is set and
     * reports itself active, its data is replaced with the tag; otherwise a new NoahGramSearch
     * activity starts with the tag in SEARCH_TEXT. The application context must be an AppClass.
     */
    private void openNoahGramSearch(String tag) {
        boolean isActive = false;
        NoahGramSearch noahGramSearch = ((AppClass) itemView.getContext().getApplicationContext()).noahGramSearch;
        if (null != noahGramSearch) {
            if (noahGramSearch.isNoahGramSearchViewActive()) {
                noahGramSearch.updateData(tag);
                isActive = true;
            }
        }
        if (!isActive) {
            Intent intent = new Intent(itemView.getContext(), NoahGramSearch.class);
            intent.putExtra("SEARCH_TEXT", tag);
            itemView.getContext().startActivity(intent);
        }
    }

    /**
     * Sends follow (flag 0) or unfollow (flag 1) for the post's author. On success it flips
     * getMember().isFollowing and restyles the follow button: filled in the member colour when
     * following, white with coloured text and border otherwise. dialogFollowing must already be
     * showing; it gets a message here. The follow button handler in bind is the only caller and
     * sets the button text beforehand.
     */
    private void setFollowing(int flag, NoahGramPost noahGramPosts) {

        if (CommonHelper.isNetworkAvailable(itemView.getContext())) {
            try {
                JSONObject jsonBody = new JSONObject();

                // The body names only the author's member id; the endpoint chosen below decides
                // whether it is a follow or an unfollow.
                jsonBody.put("followingMemberId", noahGramPosts.getMember().getId());
                Call call;
                if (flag == 1) {
                    call = dBHelper.formSubmit(itemView.getContext(), "member/unfollow", jsonBody, "POST");
                    dialogFollowing.setMessage(itemView.getContext().getString(R.string.unfollowing_message));
                } else {
                    call = dBHelper.formSubmit(itemView.getContext(), "member/follow", jsonBody, "POST");
                    dialogFollowing.setMessage(itemView.getContext().getString(R.string.title_following));
                }
                // The reply arrives on an OkHttp background thread, so every view and dialog
                // change goes through runOnUiThread on the item's Activity.
                call.enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Error

                        ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialogFollowing.dismiss();
                                Toast.makeText(itemView.getContext(), itemView.getContext().getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        JSONObject json = null;
                        try {
                            String res = response.body().string();
                            response.body().close();
                            Log.d(TAG, res);
                            json = new JSONObject(res);
                            final JSONObject result = json;
                            ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Only an exact success status changes the stored follow
                                        // state. The dialog is dismissed first and then the data
                                        // object is read; a missing one throws into the catch
                                        // below and leaves the follow state unchanged.
                                        if (result.getString("status").matches("success")) {

                                            Log.d(TAG, "run: " + result.toString());
                                            dialogFollowing.dismiss();
                                            result.getJSONObject("data");

                                            // flag 1 was an unfollow request, so the member
                                            // becomes not followed; flag 0 makes the member
                                            // followed.
                                            if (flag == 1) {
                                                noahGramPosts.getMember().setIsFollowing(0);

                                            } else {

                                                noahGramPosts.getMember().setIsFollowing(1);

                                            }
                                            // The button is drawn from the new state by the same
                                            // rule bind uses on first display.
                                            if (noahGramPosts.getMember().getIsFollowing() == 1) {
                                                followButton.setText(itemView.getContext().getString(R.string.title_following));
                                                GradientDrawable drawable = (GradientDrawable) followButton.getBackground();
                                                // The member colour comes from M_COLOR, with the
                                                // default_color string as fallback. Color.parseColor
                                                // throws on a malformed value, which the surrounding
                                                // catch logs.
                                                drawable.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", itemView.getContext().getString(R.string.default_color))));
                                                drawable.setColor(Color.parseColor(sharedPreferences.getString("M_COLOR", itemView.getContext().getString(R.string.default_color))));
                                                followButton.setTextColor(Color.WHITE);
                                            } else {
                                                followButton.setText(itemView.getContext().getString(R.string.follow_label));
                                                GradientDrawable drawable = (GradientDrawable) followButton.getBackground();
                                                drawable.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", itemView.getContext().getString(R.string.default_color))));
                                                drawable.setColor(Color.WHITE);
                                                followButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", itemView.getContext().getString(R.string.default_color))));

                                            }
                                        } else {
                                            // error
                                            dialogFollowing.dismiss();
                                            try {
                                                CommonHelper.showError(itemView.getContext(), result.getString("errors"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (Exception e) {
                                        // exception
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // An answer that is not JSON (an error page) also closes the dialog.
                            e.printStackTrace();
                            ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialogFollowing.dismiss();
                                    Toast.makeText(itemView.getContext(), itemView.getContext().getString(R.string.message_exit_app_and_try_again), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // No network: nothing is sent, the progress dialog is closed and a long toast asks the
            // user to check the connection. The button keeps the text the caller set.
            dialogFollowing.dismiss();
            Toast.makeText(itemView.getContext(), itemView.getContext().getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Supplies the carousel's page images from selectedImages by position, so selectedImages must
     * be set before the carousel loads pages. Glide fits each page to the centre, with
     * daily_prayers shown while loading and on error. The image counter becomes visible as soon as
     * any page is drawn.
     */
    ImageListener imageListener = new ImageListener() {

        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            // position is the carousel page, from 0 to the page count minus 1, so it indexes
            // selectedImages directly.
            Photo img = selectedImages.get(position);
            imageCount.setVisibility(View.VISIBLE);
            Log.d(TAG + ":IMGLIS", "setImageForPosition: " + img.getPath());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            BaseRequestOptions baseRequestOptions = new RequestOptions();
            baseRequestOptions.placeholder(R.drawable.daily_prayers);
            baseRequestOptions.error(R.drawable.daily_prayers);
            Glide.with(NoahGramViewHolder.this.itemView)
                    .load(img.getPath())
                    .apply(baseRequestOptions)
                    .fitCenter()
                    .into(imageView);
        }

    };

    /**
     * Fills the row for one post and attaches its listeners. type 1 hides the follow button and
     * shows the throwback summary instead of the share area. read true keeps the caption at full
     * length, with no read-more clamp. position is passed to the comments screen. The steps run in
     * order: options, location, throwback layout, reaction icons and heart, header and caption,
     * comments, image area, heart menu, actions, follow state, and finally video, web or link
     * content, which may hide the image views set earlier.
     */
    public void bind(final NoahGramAdapter adapter, NoahGramPost noahGramPosts, List<Object> payloads, int placeHolder, final int type, int viewType, int position, boolean read) {
        Log.d(TAG, "bind:likes: " + noahGramPosts.getId() + " " + noahGramPosts.getLikes());
        Log.d(TAG, "bind: image:+" + noahGramPosts.getPhotos());
        Log.d(TAG, "bind: profile:" + noahGramPosts.getMember().getPhoto());
        this.viewType = viewType;
        allOptions = sharedPreferences.getString("OPTIONS", "");
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        // OPTIONS holds the app options as JSON. Its betaUsers array is copied into betaUsersList
        // as index mapped to JSON text, and an empty array keeps the previous map.
        JsonObject json = gson.fromJson(allOptions, JsonObject.class);
        JsonArray user = json.getAsJsonArray("betaUsers");
        if (!user.isJsonNull()) {
            if (user.size() > 0) {
                betaUsersList = new HashMap<>();
                for (int j = 0; j < user.size(); j++) {
                    Log.d(TAG + ":FEATURE", "STEP 5 || " + j + " || " + gson.toJson(user.get(j)));
                    betaUsersList.put(j, gson.toJson(user.get(j)));
                }
            }
        }


        // Hidden first so that a recycled row never keeps another post's location. It is shown
        // only for a non-empty name, and any exception while reading the name leaves it hidden.
        locationName.setVisibility(View.GONE);

        try {
            if (!noahGramPosts.getLocationName().equals("")) {
                locationName.setVisibility(View.VISIBLE);
                locationName.setText(noahGramPosts.getLocationName());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        for (Map.Entry entry : betaUsersList.entrySet()) {
            Log.d(TAG, "bind: entry beta:" + entry.getKey() + " " + (String) entry.getValue());
        }


        // Reaction counts of this post, parsed here and applied to the icons after the layout
        // section below.
        JsonObject jsonObject = gson.fromJson(noahGramPosts.getNoOfLikeReactions(), JsonObject.class);

        if (noahGramPosts.getIsAd() != 1) {

            try {
                if (noahGramPosts.getPhotos().get(0).getAttachmentType() != 3) {
                    noahGramPosts.getNoahgramPoll();
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Throwback post: the row becomes an inset grey card with padding of 40 on each side, and
        // the normal header, action bar and comment area are hidden. type 1 shows the compact
        // summary; any other type shows the share button and the throwback post layout.
        if (noahGramPosts.getIsThowbackPost() == 1) {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mainFeedLayout.setPadding(40, 40, 40, 40);
            mainFeedLayout.setLayoutParams(param);
            mainFeedLayout.setBackgroundColor(itemView.getContext().getColor(R.color.light_gray));
            relLayout2.setVisibility(View.GONE);
            commentLayout.setVisibility(View.GONE);
            throwbackInfo.setVisibility(View.VISIBLE);
            throwbackMessage.setVisibility(View.VISIBLE);
            profileLayout.setVisibility(View.GONE);
            captionSeparator.setVisibility(View.GONE);
            throwbackTimeLayout.setVisibility(View.VISIBLE);
            if (type == 1) {
                throwbackShareLayout.setVisibility(View.GONE);
                throwBackPostLayout.setVisibility(View.GONE);
                throwbackSummary.setVisibility(View.VISIBLE);
            } else {
                throwbackShareLayout.setVisibility(View.VISIBLE);
                throwBackPostLayout.setVisibility(View.VISIBLE);
                throwbackSummary.setVisibility(View.GONE);
            }
            // The greeting uses the signed-in member's first name when memberData was found, and a
            // plain We otherwise.
            throwbackMessage.setText((memberData != null ? memberData.getFirstName() + ", we" : "We") + " care about you and your NoahGram memories. " +
                    "We thought you'd like to look back on this post from past.");

            throwbackCaptionStr.setVisibility(View.GONE);

        } else {
            // Normal post: the throwback views and padding left by an earlier bind of this
            // recycled holder are reset, and the normal sections are shown again.
            mainFeedLayout.setBackgroundColor(itemView.getContext().getColor(R.color.white));
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mainFeedLayout.setPadding(0, 4, 0, 0);
            mainFeedLayout.setBackground(null);
            mainFeedLayout.setLayoutParams(param);
            throwBackPostLayout.setVisibility(View.GONE);
            relLayout2.setVisibility(View.VISIBLE);
            commentLayout.setVisibility(View.VISIBLE);
            throwbackInfo.setVisibility(View.GONE);
            throwbackMessage.setVisibility(View.GONE);
            profileLayout.setVisibility(View.VISIBLE);
            throwbackShareLayout.setVisibility(View.GONE);
            throwbackTimeLayout.setVisibility(View.GONE);
            throwbackSummary.setVisibility(View.GONE);
            captionSeparator.setVisibility(View.VISIBLE);
            throwbackSummary.setVisibility(View.GONE);
            throwbackCaptionStr.setVisibility(View.GONE);

            // A post that refers to an earlier post (throwbackPostId not 0) also shows the
            // summary, with that post's date and, when present, its caption.
            if (noahGramPosts.getThrowbackPostId() != 0) {
                // Existing Throwback Post
                throwbackSummary.setVisibility(View.VISIBLE);
                throwbackTime.setText(CommonHelper.formatDate(noahGramPosts.getThrowbackPostDate()));
                throwbackTimeLayout.setVisibility(View.VISIBLE);

                // The literal text null counts as no caption, as do null and the empty string.
                if (noahGramPosts.getThrowbackCaption() != null && !noahGramPosts.getThrowbackCaption().equals("")
                        && !noahGramPosts.getThrowbackCaption().equals("null")) {

                    throwbackCaptionStr.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        throwbackCaptionStr.setText(Html.fromHtml(noahGramPosts.getThrowbackCaption(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        throwbackCaptionStr.setText(Html.fromHtml(noahGramPosts.getThrowbackCaption()));
                    }
                }
                // Years since the original post, with 0 read as 1. Example: 3 gives 3 years ago,
                // while 0, 1 or any negative value gives 1 year ago.
                int timeDiff = (noahGramPosts.getThrowbackPostTimeDiff() != 0 ? noahGramPosts.getThrowbackPostTimeDiff() : 1);
                if (timeDiff > 1) {
                    throwbackTimeStr.setText(timeDiff + " years ago");
                } else {
                    throwbackTimeStr.setText("1 year ago");
                }
            }
        }
        // When the post has counts, they are merged into noOfReactions, all six icons are hidden,
        // and each id with a count of at least 1 gets its icon back. Without counts, the icons
        // keep what the previous bind left.
        if(jsonObject!=null) {
            Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
            imageHeartLike.setVisibility(View.GONE);
            imageLaughing.setVisibility(View.GONE);
            imageHug.setVisibility(View.GONE);
            imageWow.setVisibility(View.GONE);
            imagePraiseColour.setVisibility(View.GONE);
            imagePrayNoahgram.setVisibility(View.GONE);
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                noOfReactions.put(Integer.valueOf(entry.getKey()), jsonObject.get(entry.getKey()).getAsInt());
            }
            Log.d(TAG + ":TESTTSET", "STEP 1");
            for (Map.Entry entry : noOfReactions.entrySet()) {
                Log.d(TAG + ":TESTTSET", "STEP 2");
                if (((int) entry.getKey()) == 1 && ((int) entry.getValue()) >= 1) {
                    Log.d(TAG + ":TESTTSET", "STEP 3");
                    imageHeartLike.setVisibility(View.VISIBLE);
                } else if (((int) entry.getKey()) == 2 && ((int) entry.getValue()) >= 1) {
                    imageLaughing.setVisibility(View.VISIBLE);
                } else if (((int) entry.getKey()) == 3 && ((int) entry.getValue()) >= 1) {
                    imageHug.setVisibility(View.VISIBLE);
                } else if (((int) entry.getKey()) == 4 && ((int) entry.getValue()) >= 1) {
                    imageWow.setVisibility(View.VISIBLE);
                } else if (((int) entry.getKey()) == 5 && ((int) entry.getValue()) >= 1) {
                    imagePraiseColour.setVisibility(View.VISIBLE);
                } else if (((int) entry.getKey()) == 6 && ((int) entry.getValue()) >= 1) {
                    imagePrayNoahgram.setVisibility(View.VISIBLE);
                }
                Log.d(TAG, "bind: entry:" + entry.getKey() + " " + entry.getValue());
            }

        }
            Log.d(TAG, "bind: reactionId:" + noahGramPosts.getReactionId());
            // The red heart view shows the member's reaction: id 1 the red heart, 2 to 6 the
            // matching icon. Id 0 or any other value leaves the drawable set by an earlier bind of
            // this holder.
            if (noahGramPosts.getReactionId() == 1) {
                Log.d(TAG + ":TESTTSET", "STEP 4");
                heartRed.setImageResource(R.drawable.vector_heart_red);
            } else if (noahGramPosts.getReactionId() == 2) {
                heartRed.setImageResource(R.drawable.laughing);
            } else if (noahGramPosts.getReactionId() == 3) {
                heartRed.setImageResource(R.drawable.hug);
            } else if (noahGramPosts.getReactionId() == 4) {
                heartRed.setImageResource(R.drawable.wow);
            } else if (noahGramPosts.getReactionId() == 5) {
                heartRed.setImageResource(R.drawable.praise_colour);
            } else if (noahGramPosts.getReactionId() == 6) {
                heartRed.setImageResource(R.drawable.pray_noahgram);
            }

            // Sharing a memory is offered only for throwback posts. The post id goes to
            // NoahgramThrowbackPost, which the hosting Activity starts for a result with request
            // code 9989.
            throwbackShareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (noahGramPosts.getIsThowbackPost() == 1) {
                        Intent intent = new Intent(itemView.getContext(), NoahgramThrowbackPost.class);
                        intent.putExtra("id", noahGramPosts.getId());
                        ((Activity) itemView.getContext()).startActivityForResult(intent, 9989);
                    }
                }
            });


            // type 1 hides the follow button. For other types, the own-post check further down can
            // still hide it.
            if (type == 1) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setVisibility(View.VISIBLE);
            }
            // Avatar options: circle crop, with user_loading shown while loading and on error.
            // They are used for both the author's picture and the signed-in member's picture.
            RequestOptions requestOptions = new RequestOptions();

            requestOptions.placeholder(R.drawable.user_loading);
            requestOptions.apply(RequestOptions.circleCropTransform());
            requestOptions.error(R.drawable.user_loading);
            // The double-tap heart overlay is hidden on every bind; the double-tap handlers show
            // it for one second.
            likeIndicator.setVisibility(View.GONE);


            Log.d(TAG, "onBindViewHolder:SIZE " + noahGramPosts.getId());

                    Log.d(TAG, "onBindViewHolder: FIRSTTIME ");

                    // selectedImages now points at this post's photos, so imageListener and the
                    // page counter use them. It may be null for posts without attachments.
                    selectedImages = noahGramPosts.getPhotos();

                    final String full_name = noahGramPosts.getMember().getFirstName() + " " + noahGramPosts.getMember().getLastName();
                    // Author avatar. The signed-in member's avatar beside the comment prompt is
                    // loaded only when the constructor found memberData.
                    Glide.with(itemView).setDefaultRequestOptions(requestOptions).load(noahGramPosts.getMember().getPhoto()).into(mprofileImage);
                    if (memberData != null) {
                        Glide.with(itemView).setDefaultRequestOptions(requestOptions).load(memberData.getPicture()).into(memberProfileImage);
                    }
                    username.setText(full_name);

                    // The verified badge shows only when profileVerified is 1. Tapping it calls
                    // CommonHelper.checkVerifiedProfile.
                    if (noahGramPosts.getMember().getProfileVerified() == 1) {
                        verifiedBadge.setVisibility(View.VISIBLE);
                    } else {
                        verifiedBadge.setVisibility(View.GONE);
                    }

                    verifiedBadge.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommonHelper.checkVerifiedProfile(itemView.getContext());
                        }
                    });
                    // memberName holds the add-comment prompt, not a name; tapping it opens the
                    // comments screen with flag 1.
                    memberName.setText(itemView.getContext().getString(R.string.add_comment_message));

                    likes.setText(noahGramPosts.getLikes() + " " + itemView.getContext().getString(R.string.title_likes_activity));

                    // Max lines are reset to unlimited first, because a recycled holder may still
                    // be clamped to 2 lines from another post. The formatted caption is parsed as
                    // HTML, in compact mode on Android N and later.
                    if (!noahGramPosts.getFormattedCaption().equals("")) {
                        caption.setMaxLines(Integer.MAX_VALUE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            caption.setText(Html.fromHtml(noahGramPosts.getFormattedCaption(), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            caption.setText(Html.fromHtml(noahGramPosts.getFormattedCaption()));
                        }
                        // Throwback posts also show the caption in the throwback card, clamped to
                        // 2 lines once the text has been laid out.
                        if (noahGramPosts.getIsThowbackPost() == 1) {
                            Log.d(TAG + ":THRWBK", noahGramPosts.getFormattedCaption());
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                throwbackCaption.setText(Html.fromHtml(noahGramPosts.getFormattedCaption(), Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                throwbackCaption.setText(Html.fromHtml(noahGramPosts.getFormattedCaption()));
                            }

                            throwbackCaption.post(new Runnable() {
                                @Override
                                public void run() {
                                    throwbackCaption.setMaxLines(2);
                                }
                            });
                        }

                        caption.setVisibility(View.VISIBLE);

                        // Mentions (@word) and hashtags (#word) in the caption are coloured blue
                        // and made tappable. A mention tap is only logged; a hashtag tap opens the
                        // search for that tag.
                        new PatternEditableBuilder().
                                addPattern(Pattern.compile("\\@(\\w+)"), Color.BLUE,
                                        new PatternEditableBuilder.SpannableClickedListener() {
                                            @Override
                                            public void onSpanClicked(String text) {
                                                Log.d(TAG, "Username Clicked => " + text);
                                            }
                                        }).
                                addPattern(Pattern.compile("\\#(\\w+)"), Color.BLUE,
                                        new PatternEditableBuilder.SpannableClickedListener() {
                                            @Override
                                            public void onSpanClicked(String text) {
                                                Log.d(TAG, "Clicked hashtag => " + text);
                                                openNoahGramSearch(text);
                                            }
                                        }).
                                into(caption);
                        // The line count is known only after layout, so the check is posted to the
                        // view. Unless read is true, a caption longer than 2 lines is clamped to 2
                        // and Read more is shown. Example: a 5-line caption shows 2 lines plus
                        // Read more, while a 2-line caption shows in full with Read more hidden.
                        caption.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!read) {
                                    Log.d(TAG, "LINE COUNT => " + noahGramPosts.getId() + " => " + caption.getLineCount());
                                    if (caption.getLineCount() > 2) {
                                        Log.d(TAG, "CAPTION MORE THAN 2 LINES => " + noahGramPosts.getId());
                                        readMore.setVisibility(View.VISIBLE);
                                        caption.setMaxLines(2);
                                    } else {
                                        Log.d(TAG, "CAPTION NOT MORE THAN 2 LINES => " + noahGramPosts.getId());
                                        readMore.setVisibility(View.GONE);
                                    }
                                }

                            }
                        });
                    } else {
                        // No caption: the caption and the read-more area are hidden.
                        caption.setMaxLines(Integer.MAX_VALUE);
                        readLayout.setVisibility(View.GONE);
                        caption.setVisibility(View.GONE);
                    }

                    // Read more expands the caption to its full length and hides itself, but only
                    // when the post's plain caption is non-empty.
                    readMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.d(TAG, "READ MORE CLICKED => " + noahGramPosts.getId());
                            if (!noahGramPosts.getCaption().equals("")) {
                                readMore.setVisibility(View.GONE);
                                caption.setVisibility(View.VISIBLE);
                                caption.setMaxLines(Integer.MAX_VALUE);
                            }

                        }
                    });

                    // Preview of one comment: the commenter's first name when it is non-empty, and
                    // the comment body as HTML. Throwback posts keep the name line but hide the
                    // body. Any exception while filling the preview is logged and leaves it partly
                    // filled.
                    if (noahGramPosts.getComment() != null) {

                        try {
                            Log.d(TAG, "onBindViewHolder: comment " + noahGramPosts.getComment().toString());

                            commentMember.setVisibility(View.VISIBLE);

                            if (noahGramPosts.getIsThowbackPost() == 1)
                                comments.setVisibility(View.GONE);
                            else
                                comments.setVisibility(View.VISIBLE);

                            if (noahGramPosts.getComment().getMember() != null && !noahGramPosts.getComment().getMember().getFirstName().equals("")) {
                                commentMember.setText(noahGramPosts.getComment().getMember().getFirstName());
                            }

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                comments.setText(Html.fromHtml(noahGramPosts.getComment().getContent(), Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                comments.setText(Html.fromHtml(noahGramPosts.getComment().getContent()));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        commentMember.setVisibility(View.GONE);
                        comments.setVisibility(View.GONE);
                    }

                    Log.d(TAG, "onBindViewHolder: " + noahGramPosts.getId());
                    // Comment link text by count: 1 gives the view label, 1 and the singular
                    // label; a higher count gives the view-all label, the count and the plural
                    // label; 0 invites the first comment.
                    if (noahGramPosts.getComments() > 0) {

                        if (noahGramPosts.getComments() == 1) {
                            commentLink.setText(itemView.getContext().getString(R.string.view_label) + " " + noahGramPosts.getComments() + " " + itemView.getContext().getString(R.string.comment_label_noahgram));
                        } else {
                            commentLink.setText(itemView.getContext().getString(R.string.view_all_label) + " " + noahGramPosts.getComments() + " " + itemView.getContext().getString(R.string.comments_label));
                        }
                    } else {
                        commentLink.setText(itemView.getContext().getString(R.string.be_first_one_to_comment_message));

                    }

                    // The comment link and the comment preview both forward to the comment icon's
                    // click, so the comments screen is opened from one place.
                    commentLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            comment.performClick();
                        }
                    });


                    // Time and date of the post, joined by an HTML character entity that
                    // Html.fromHtml turns into a single separator character.
                    postCreatedTime.setText(Html.fromHtml(CommonHelper.formatTimeForNoahGram(noahGramPosts.getCreatedOn()) + " &#183; " + CommonHelper.formatDateForNoahGram(noahGramPosts.getCreatedOn())));

                    // The throwback card shows the post's own creation date.
                    throwbackTime.setText(CommonHelper.formatDate(noahGramPosts.getCreatedOn()));

                    // Shared heartbeat animation for the double-tap overlay. hideLike stops it and
                    // hides the overlay, and each double tap posts hideLike one second later.
                    final Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.heartbeat);

                    final Runnable hideLike = new Runnable() {
                        @Override
                        public void run() {
                            animation.cancel();
                            likeIndicator.setVisibility(View.GONE);
                        }
                    };

                    // The media width is the full display width. The height equals the width
                    // unless the post has a height multiplier, so images keep the post's aspect.
                    WindowManager wm = (WindowManager) itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    int width = size.x;

                    // Throwback cards lose 80 pixels, the 40 of padding set on each side above.
                    // Example: a 1080-pixel display gives 1000.
                    if(noahGramPosts.getIsThowbackPost()==1) {
                        width = width - 80;
                    }
                    int height = width;
        // Example: width 1080 with multiplier 0.75 gives height 810, while a multiplier of 0 or
        // less keeps the square 1080 by 1080.
        if(noahGramPosts.getHeightMultiplier() > 0){
            height = (int) ((double)width * noahGramPosts.getHeightMultiplier());
        }


                    RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(width, height);
        // A post without attachments (an interactive or link post) keeps its photos null and
        // shows neither the single image nor the carousel.
        if (noahGramPosts.getPhotos() == null) {
            singlePostImage.setVisibility(View.GONE);
            carouselView.setVisibility(View.GONE);
        } else if (noahGramPosts.getPhotos().size() == 1) {
            // A single attachment that is not of attachment type 3 goes to the single image view
            // at the computed size. With type 3, neither image view is changed here.
            if (noahGramPosts.getPhotos().get(0).getAttachmentType() != 3) {

                singlePostImage.setVisibility(View.VISIBLE);
                carouselView.setVisibility(View.GONE);

                RelativeLayout.LayoutParams singleImageParam = new RelativeLayout.LayoutParams(width, height);
                singlePostImage.setLayoutParams(singleImageParam);


                BaseRequestOptions baseRequestOptions1 = new RequestOptions();
                baseRequestOptions1.placeholder(R.drawable.daily_prayers);
                baseRequestOptions1.apply(RequestOptions.noTransformation());
                baseRequestOptions1.error(R.drawable.daily_prayers);
                // Loaded through the application context with no transformation, so the picture is
                // not cropped; daily_prayers is shown while loading and on error.
                Glide.with(itemView.getContext().getApplicationContext())
                        .load(noahGramPosts.getPhotos().get(0).getPath())
                        .apply(baseRequestOptions1)
                        .into(singlePostImage);
                // A double tap on the picture plays the heart overlay and likes the post unless it
                // is already liked. Single taps do nothing.
                singlePostImage.setOnClickListener(new SimpleDoubleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                    }

                    @Override
                    public void onDoubleClick(View v) {
                        likeIndicator.setVisibility(View.VISIBLE);
                        likeIndicator.startAnimation(animation);

                        likeIndicator.postDelayed(hideLike, 1000);
                        // tapped is passed as number, so only the first double tap since the last
                        // successful like reply raises the count optimistically.
                        tapped++;
                        Log.d(TAG, "onDoubleClick: " + tapped);
                        if (noahGramPosts.getLikeByMe() != 1) {
                            markAsLike(noahGramPosts.getId(), noahGramPosts, tapped, 0, noahGramPosts.getLikeByMe());
                        }
                    }
                });
            }
        } else {
            Log.d(TAG, "IAMGE MULTIPLIER => " + noahGramPosts.getId() + " || " + noahGramPosts.getHeightMultiplier());

                        carouselView.setVisibility(View.VISIBLE);
                        singlePostImage.setVisibility(View.GONE);


                        // Two or more photos, and also an empty list, use the carousel, which is
                        // 14 pixels taller than the image area. Example: a square area 1080 wide
                        // gives a carousel 1080 wide and 1094 high.
                        height = height + 14;
                        params= new RelativeLayout.LayoutParams(width, height);

                        carouselView.setLayoutParams(params);


                        // The page count comes from the photo list; the listener then loads each
                        // page from selectedImages by position.
                        carouselView.setPageCount(noahGramPosts.getPhotos().size());
                        carouselView.setImageListener(imageListener);


            // A double tap on any carousel page likes the post, just as a double tap on a single
            // image does.
            carouselView.setImageClickListener(new DoubleClickListener() {
                @Override
                public void onSingleClick(int position) {

                }

                @Override
                public void onDoubleClick(int position) {
                    likeIndicator.setVisibility(View.VISIBLE);
                    likeIndicator.startAnimation(animation);

                    likeIndicator.postDelayed(hideLike, 1000);
                    tapped++;
                    Log.d(TAG, "onDoubleClick: " + tapped);
                    if (noahGramPosts.getLikeByMe() != 1) {
                        markAsLike(noahGramPosts.getId(), noahGramPosts, tapped, 0, noahGramPosts.getLikeByMe());
                    }
                }
            });

        }

        // The counter shows the scrolled page as position plus one over the photo count. Example:
        // page 0 of 3 photos shows 1/3.
        carouselView.addOnPageChangeListener(new PageIndicator() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Log.d(TAG,"onPageScrolled: "+ i +"/"+i1);
                imageCount.setText((i+1) + "/" + selectedImages.size());
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void setViewPager(ViewPager viewPager) {

            }

            @Override
            public void setViewPager(ViewPager viewPager, int i) {

            }

            @Override
            public void setCurrentItem(int i) {
                Log.d(TAG, "setCurrentItem: "+i);
            }

            @Override
            public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {

            }

            @Override
            public void notifyDataSetChanged() {

            }
        });
        Log.d(TAG + ":TESTTSET", "LIKE => " + noahGramPosts.getLikeByMe());
        Log.d(TAG + ":TESTTSET", "REACTION => " + noahGramPosts.getReactionId());

                    // Heart state from the post: liked shows the red heart view. Not liked shows
                    // the white one and clears the reaction id stored on the post, so later checks
                    // compare against 0.
                    if (noahGramPosts.getLikeByMe() == 1) {
                        heartRed.setVisibility(View.VISIBLE);
                        heartWhite.setVisibility(View.GONE);
                    } else {
                        heartRed.setVisibility(View.GONE);
                        noahGramPosts.setReactionId(0);
                        heartWhite.setVisibility(View.VISIBLE);
                    }
                    // Tapping the heart builds the reaction popup and installs it as this view's
                    // touch listener, so the popup receives the view's touches.
                    heartLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int[] iconsList;
                            // The cancel icon is appended only for a liked post, so position 6,
                            // the unlike choice, can occur only when the post is liked.
                            if (noahGramPosts.getLikeByMe() == 1) {
                                iconsList = new int[]{R.drawable.ic_heart_red, R.drawable.laughing, R.drawable.hug, R.drawable.wow,
                                        R.drawable.praise_colour, R.drawable.pray_noahgram, R.drawable.cancel};
                            } else {
                                iconsList = new int[]{R.drawable.ic_heart_red, R.drawable.laughing, R.drawable.hug, R.drawable.wow,
                                        R.drawable.praise_colour, R.drawable.pray_noahgram};
                            }
                            ReactionsConfigBuilder popupItemBuilder = new ReactionsConfigBuilder(itemView.getContext());
                            popupItemBuilder.withReactions(iconsList);
                            ReactionsConfig items = popupItemBuilder.build();
                            // the selected icon index maps to reactionId (index + 1); index 6 is the unlike option
                            popup = new ReactionPopup(itemView.getContext(), items, position -> {

                                    Log.d(TAG, "onClick:bind:posi: " + (position));
                                    Log.d(TAG, "onClick:bind:reactionID: " + (noahGramPosts.getReactionId()));

                                    // Positions 0 to 5: the touch listener is removed and the
                                    // white heart view is shown. When the choice differs from the
                                    // stored reaction, its icon is drawn and markAsLike is called
                                    // with reaction id position + 1 and number 1. Example: with
                                    // stored reaction 3, choosing position 2 sends nothing, while
                                    // choosing position 4 sends reaction 5.
                                    if (position == 0) {
                                        view.setOnTouchListener(null);
                                        heartRed.setVisibility(View.GONE);
                                        heartWhite.setVisibility(View.VISIBLE);
                                        if (noahGramPosts.getReactionId() != (position +1)) {
                                            heartWhite.setImageResource(R.drawable.ic_heart_red);
                                            markAsLike(noahGramPosts.getId(), noahGramPosts, 1,
                                                    position + 1, noahGramPosts.getLikeByMe());
                                        }

                                    } else if (position == 1) {
                                        heartRed.setVisibility(View.GONE);
                                        heartWhite.setVisibility(View.VISIBLE);
                                        view.setOnTouchListener(null);

                                        if (noahGramPosts.getReactionId() != (position +1)) {
                                            heartWhite.setImageResource(R.drawable.laughing);
                                            markAsLike(noahGramPosts.getId(), noahGramPosts, 1,
                                                    position + 1, noahGramPosts.getLikeByMe());
                                        }

                                    } else if (position == 2) {
                                        heartRed.setVisibility(View.GONE);
                                        heartWhite.setVisibility(View.VISIBLE);
                                        view.setOnTouchListener(null);

                                        if (noahGramPosts.getReactionId() != (position +1)) {
                                            heartWhite.setImageResource(R.drawable.hug);
                                            markAsLike(noahGramPosts.getId(), noahGramPosts, 1,
                                                    position + 1, noahGramPosts.getLikeByMe());
                                        }


                                    } else if (position == 3) {
                                        heartRed.setVisibility(View.GONE);
                                        heartWhite.setVisibility(View.VISIBLE);
                                        view.setOnTouchListener(null);
                                        if (noahGramPosts.getReactionId() != (position +1)) {
                                            heartWhite.setImageResource(R.drawable.wow);
                                            markAsLike(noahGramPosts.getId(), noahGramPosts, 1,
                                                    position + 1, noahGramPosts.getLikeByMe());
                                        }
                                    } else if (position == 4) {
                                        heartRed.setVisibility(View.GONE);
                                        heartWhite.setVisibility(View.VISIBLE);
                                        view.setOnTouchListener(null);

                                        if (noahGramPosts.getReactionId() != (position +1)) {
                                            heartWhite.setImageResource(R.drawable.praise_colour);
                                            markAsLike(noahGramPosts.getId(), noahGramPosts, 1,
                                                    position + 1, noahGramPosts.getLikeByMe());
                                        }
                                    } else if (position == 5) {
                                        heartRed.setVisibility(View.GONE);
                                        heartWhite.setVisibility(View.VISIBLE);
                                        view.setOnTouchListener(null);
                                        if (noahGramPosts.getReactionId() != (position +1)) {
                                            heartWhite.setImageResource(R.drawable.pray_noahgram);
                                            markAsLike(noahGramPosts.getId(), noahGramPosts, 1,
                                                    position + 1, noahGramPosts.getLikeByMe());
                                        }
                                    } else if (position == 6) {
                                        // Cancel choice: removes the touch listener and asks for
                                        // confirmation. Only the positive button calls
                                        // markAsUnlike; the negative button does nothing.
                                        view.setOnTouchListener(null);

                                        // custom dialog
                                        final MaterialDialog.Builder dialog = new MaterialDialog.Builder(itemView.getContext());
                                        dialog.title(itemView.getContext().getString(R.string.dialog_title_unlike_post));
                                        dialog.content(itemView.getContext().getString(R.string.content_dialog_unlike_post));
                                        dialog.positiveText(itemView.getContext().getString(R.string.dialog_option_unlike));
                                        dialog.negativeText(itemView.getContext().getString(R.string.dialog_option_cancel));
                                        dialog.cancelable(true);
                                        dialog.positiveColor(itemView.getContext().getResources().getColor(android.R.color.holo_red_dark));

                                        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                // Only the positive button sends the unlike;
                                                // markAsUnlike updates the row once the server
                                                // replies.
                                                markAsUnlike(noahGramPosts.getId(), noahGramPosts);
                                            }
                                        });

                                        dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            }
                                        });

                                        MaterialDialog customDialog = dialog.build();
                                        customDialog.show();

                                    }
                                    return true;
                            });

                            view.setOnTouchListener(popup);

                        }
                    });

                    // Tapping the like count opens NoahGramLikes for this post, with the post
                    // caption as title and the same component value that likes use.
                    likes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(itemView.getContext(), NoahGramLikes.class);
                            intent.putExtra("componentId", noahGramPosts.getId());
                            intent.putExtra("component", 40);
                            intent.putExtra("title", noahGramPosts.getCaption());
                            Log.d(TAG, "onClick: ");
                            itemView.getContext().startActivity(intent);
        }
    });

    // Single entry to the comments screen: GlobalComments receives the author id, the post id,
    // commentFlag from flag, and the adapter position passed to bind.
    comment.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(itemView.getContext(), GlobalComments.class);
            intent.putExtra("memberId", noahGramPosts.getMemberId());
            intent.putExtra("component", 40);
            intent.putExtra("componentId", noahGramPosts.getId());
            // flag is 0 unless the add-comment prompt was tapped earlier on this holder, which
            // sets it to 1.
            intent.putExtra("commentFlag", flag);
            intent.putExtra("itemPosition", position);

            intent.putExtra("isNoahgramSelected", 1);
            Log.d(TAG,"onClick: COmment "+noahGramPosts.getId()+" "+flag );
            itemView.getContext().startActivity(intent);
        }
    });

    comments.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            comment.performClick();
        }
    });

    // Shares the post's share link as plain text, with the caption as subject, through the system
    // chooser.
    sharePost.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            String shareBody = noahGramPosts.getShareLink();
            String shareSubject = noahGramPosts.getCaption();
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            itemView.getContext().startActivity(Intent.createChooser(sharingIntent, "Share..."));
        }
    });
    // The add-comment prompt sets flag to 1 and then opens the comments screen through the comment
    // icon.
    memberName.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            flag = 1;
            comment.performClick();
        }
    });
    // The author header opens that member's NoahGram profile.
    profileLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(itemView.getContext(), NoahGramMemberProfile.class);
            intent.putExtra("memberId", noahGramPosts.getMember().getId());
            itemView.getContext().startActivity(intent);
        }
    });

                    // Initial follow style from the post's author: following draws a button filled
                    // in the member colour with white text, not following draws it white with
                    // coloured border and text. M_COLOR falls back to default_color.
                    if (noahGramPosts.getMember().getIsFollowing() == 1) {
                        followButton.setText(itemView.getContext().getString(R.string.title_following));
                        GradientDrawable drawable = (GradientDrawable) followButton.getBackground();
                        drawable.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", itemView.getContext().getString(R.string.default_color))));
                        drawable.setColor(Color.parseColor(sharedPreferences.getString("M_COLOR", itemView.getContext().getString(R.string.default_color))));
                        followButton.setTextColor(Color.WHITE);
                    } else {
                        followButton.setText(itemView.getContext().getString(R.string.follow_label));
                        GradientDrawable drawable = (GradientDrawable) followButton.getBackground();
                        drawable.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", itemView.getContext().getString(R.string.default_color))));
                        drawable.setColor(Color.WHITE);
                        followButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", itemView.getContext().getString(R.string.default_color))));

                    }
                    // the current member's own posts never show the follow button
                    if (noahGramPosts.getMember().getId() == sharedPreferences.getInt("MEM_ID", 0)) {
                        followButton.setVisibility(View.GONE);
                    } else {
                        if (type != 1) {
                            followButton.setVisibility(View.VISIBLE);
                        }

                    }


                    // The video, web and link views are hidden on each bind, and the branches
                    // below show the one this post needs. A post with a link but no video id and
                    // no webview type shows the link banner.
                    youtubeView.setVisibility(View.GONE);
                    vimeoPlayerView.setVisibility(View.GONE);
                    youtubeThumbContainer.setVisibility(View.GONE);
                    interactiveWebViewContainer.setVisibility(View.GONE);
                    Log.d(TAG, "bind: link " + noahGramPosts.getLink());
                    if (!noahGramPosts.getLink().equals("")) {
                        // A video id turns the row into a video post: the link banner and both
                        // image views are hidden, and the video type defaults to youtube when it
                        // is blank.
                        if (!noahGramPosts.getVideoId().equals("")) {
                            link.setVisibility(View.GONE);
                            singlePostImage.setVisibility(View.GONE);

                            carouselView.setVisibility(View.GONE);
                            final String finalVideoType = noahGramPosts.getVideoType() != null && !noahGramPosts.getVideoType().trim().equals("") ?
                                    noahGramPosts.getVideoType() : "youtube";
                            boolean isLocalVideoType = false;
                            try {
                                // A first attachment of type 1 means a thumbnail is shown first
                                // and the player starts on tap. When the photo list is null or
                                // empty, the check fails or throws, isLocalVideoType stays false,
                                // and the inline YouTube player below is used.
                                if (noahGramPosts.getPhotos() != null && noahGramPosts.getPhotos().get(0) != null && noahGramPosts.getPhotos().get(0).getAttachmentType() == 1) {
                                    isLocalVideoType = true;
                                    youtubeThumbContainer.setVisibility(View.VISIBLE);
                                    // The thumbnail height is the width times the multiplier;
                                    // example: 1080 and 0.5625 give 607 after truncation.
                                    int height1 = (int) ((double) width * noahGramPosts.getHeightMultiplier());
                                    FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams
                                            (width, height1);
                                    youtubeThumb.setLayoutParams(frameLayoutParams);
                                    BaseRequestOptions baseRequestOptions1 = new RequestOptions();
                                    baseRequestOptions1.placeholder(R.drawable.daily_prayers);
                                    baseRequestOptions1.apply(RequestOptions.noTransformation());
                                    baseRequestOptions1.error(R.drawable.daily_prayers);
                                    Glide.with(itemView.getContext().getApplicationContext())
                                            .load(noahGramPosts.getPhotos().get(0).getPath())
                                            .apply(baseRequestOptions1)
                                            .into(youtubeThumb);


                                    // The badge over the thumbnail shows the video source. A type
                                    // other than youtube or vimeo leaves the badge from the
                                    // previous bind.
                                    if (finalVideoType.equals("youtube")) {
                                        Drawable drawable122= itemView.getContext().getDrawable(R.drawable.youtube_image);
                                        videoSource.setImageDrawable(drawable122);
                                    }else if (finalVideoType.equals("vimeo")){
                                        Drawable drawable122 = itemView.getContext().getDrawable(R.drawable.vimeo_play);
                                        videoSource.setImageDrawable(drawable122);
                                    }
                                    // Tapping the thumbnail hides it and starts the matching
                                    // player. YouTube loads the id from 0 seconds and plays; Vimeo
                                    // parses the id as an integer, hides the fullscreen button and
                                    // plays when ready. Any other type only hides the thumbnail.
                                    youtubeThumbContainer.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            youtubeThumbContainer.setVisibility(View.GONE);

                                            if (finalVideoType.equals("youtube")) {
                                                youtubeView.setVisibility(View.VISIBLE);
                                                vimeoPlayerView.setVisibility(View.GONE);
                                                youtubeView.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
                                                    @Override
                                                    public void onYouTubePlayer(@NonNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer) {
                                                        Log.d(TAG + ":YOTB", "getYouTubePlayerWhenReady");
                                                        Log.d(TAG + ":YOTB", noahGramPosts.getVideoId());
                                                        youTubePlayer.loadVideo(noahGramPosts.getVideoId(), 0);
                                                        youTubePlayer.play();
                                                    }
                                                });
                                            } else if (finalVideoType.equals("vimeo")) {
                                                vimeoPlayerView.setVisibility(View.VISIBLE);
                                                youtubeView.setVisibility(View.GONE);
                                                vimeoPlayerView.initialize(Integer.parseInt(noahGramPosts.getVideoId()));
                                                vimeoPlayerView.setFullscreenVisibility(false);
                                                vimeoPlayerView.addReadyListener(new com.ct7ct7ct7.androidvimeoplayer.listeners.VimeoPlayerReadyListener() {
                                                    @Override
                                                    public void onInitFailed() {
                                                        // If the Vimeo player cannot start, the thumbnail
                                                        // comes back and both players are hidden, so it can
                                                        // be tapped again.
                                                        youtubeThumbContainer.setVisibility(View.VISIBLE);
                                                        vimeoPlayerView.setVisibility(View.GONE);
                                                        youtubeView.setVisibility(View.GONE);
                                                    }

                                                    @Override
                                                    public void onReady(String player_id, float duration) {
                                                        Log.d(TAG + ":YOTB", "addReadyListener");
                                                        Log.d(TAG + ":YOTB", noahGramPosts.getVideoId());
                                                        vimeoPlayerView.play();
                                                    }
                                                });
                                            }
                                        }
                                    });



                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Without a thumbnail, the YouTube player is shown inline, cued at 0
                            // seconds and then paused rather than played.
                            if (!isLocalVideoType) {
                                singlePostImage.setVisibility(View.GONE);
                                carouselView.setVisibility(View.GONE);
                                youtubeView.setVisibility(View.VISIBLE);
                                youtubeView.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
                                    @Override
                                    public void onYouTubePlayer(@NonNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer) {
                                        Log.d(TAG + ":YOTB", "getYouTubePlayerWhenReady");
                                        Log.d(TAG + ":YOTB", noahGramPosts.getVideoId());
                                        youTubePlayer.loadVideo(noahGramPosts.getVideoId(), 0);
                                        youTubePlayer.pause();
                                    }
                                });
                            }

                        } else if (noahGramPosts.getInteractiveType().equals("webview")){
                            // Web interactive posts: the container and both layers get the full
                            // display width and a height of 0.625 times the media width; example:
                            // 1080 gives 675. The WebView loads the post link, and double taps on
                            // interactiveFalseWebView like the post, as on an image.
                            int widthNeeded = size.x;
                            int heightNeeded = (int) ((double)width * 0.625);
                            RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(widthNeeded, heightNeeded);
                            FrameLayout.LayoutParams param2 = new FrameLayout.LayoutParams(widthNeeded,heightNeeded);

                            link.setVisibility(View.GONE);
                            singlePostImage.setVisibility(View.GONE);
                            carouselView.setVisibility(View.GONE);

                            interactiveWebViewContainer.setVisibility(View.VISIBLE);
                            interactiveWebViewContainer.setLayoutParams(param1);
                            interactiveWebView.setLayoutParams(param2);
                            interactiveFalseWebView.setLayoutParams(param2);

                            interactiveWebView.loadUrl(noahGramPosts.getLink());
                            interactiveFalseWebView.setOnClickListener(new SimpleDoubleClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                            Log.d(TAG, "TTTT: onSingleClick: " + tapped);
                        }

                                @Override
                                public void onDoubleClick(View v) {
                                    likeIndicator.setVisibility(View.VISIBLE);
                                    likeIndicator.startAnimation(animation);

                                    likeIndicator.postDelayed(hideLike, 1000);
                                    tapped++;
                                    Log.d(TAG, "TTTT: onDoubleClick: " + tapped);
                                    if (noahGramPosts.getLikeByMe() != 1) {
                                        markAsLike(noahGramPosts.getId(), noahGramPosts, tapped, 0, noahGramPosts.getLikeByMe());
                                    }
                                }
                            });
                        } else {
                            // Plain link post: the banner is shown in the member colour.
                            link.setVisibility(View.VISIBLE);

                            link.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", itemView.getContext().getString(R.string.default_color))));

                        }
                    } else {
                        link.setVisibility(View.GONE);
                    }


                    // Link taps open only URLs that URLUtil accepts; invalid ones are only logged.
                    // Links that CommonHelper.isSpotify matches go to a plain ACTION_VIEW intent,
                    // and others open in a Custom Tab with the primary-colour toolbar, a title and
                    // a share item.
                    link.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (URLUtil.isValidUrl(noahGramPosts.getLink())) {
                                    if(CommonHelper.isSpotify(noahGramPosts.getLink())){
                                        String url = noahGramPosts.getLink();
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setData(Uri.parse(url));
                                        itemView.getContext().startActivity(i);
                                    } else {
                                        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                                                .addDefaultShareMenuItem()
                                                .setToolbarColor(itemView.getContext().getResources().getColor(R.color.colorPrimary))
                                                .setShowTitle(true)
                                                .enableUrlBarHiding()
                                                .build();
                                        customTabsIntent.launchUrl(itemView.getContext(), Uri.parse(noahGramPosts.getLink()));
                                    }
                                } else {
                                    Log.d(TAG, "openArticleDetails: NOT VALID URL ..");
                                }
                            } catch (ActivityNotFoundException e) {
                                // No installed app can open the link, so a long toast says so.
                                Toast.makeText(itemView.getContext(), " You don't have any browser to open web page", Toast.LENGTH_LONG).show();

                            }

                        }
                    });

                    // Follow button: when following, a confirmation dialog must be accepted before
                    // setFollowing(1); when not following, setFollowing(0) runs at once. In both
                    // cases the button text changes and a non-cancelable progress dialog is
                    // created and shown before the request, since setFollowing sets its message
                    // and dismisses it.
                    followButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (noahGramPosts.getMember().getIsFollowing() == 1) {

                // custom dialog
                final MaterialDialog.Builder dialog = new MaterialDialog.Builder(itemView.getContext());
                dialog.title(itemView.getContext().getString(R.string.dialog_title_unfollow));
                dialog.content(itemView.getContext().getString(R.string.content_dialog_unfollow));
                dialog.positiveText(itemView.getContext().getString(R.string.dialog_option_unfollow));
                dialog.negativeText(itemView.getContext().getString(R.string.dialog_option_cancel));
                dialog.cancelable(true);
                dialog.positiveColor(itemView.getContext().getResources().getColor(android.R.color.holo_red_dark));

                dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The button reads the unfollowing message while the request runs; on
                        // success setFollowing redraws it from the new state.
                        followButton.setText(itemView.getContext().getString(R.string.unfollowing_message));
                        GradientDrawable drawable = (GradientDrawable) followButton.getBackground();

                        drawable.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", itemView.getContext().getString(R.string.default_color))));
                        drawable.setColor(Color.parseColor(sharedPreferences.getString("M_COLOR", itemView.getContext().getString(R.string.default_color))));
                        followButton.setTextColor(Color.WHITE);
                        dialogFollowing = new ProgressDialog(itemView.getContext());
                        dialogFollowing.setCancelable(false);
                        dialogFollowing.show();
                        // Unfollow request; a successful reply sets isFollowing to 0 and redraws
                        // the button white.
                        setFollowing(1, noahGramPosts);
                    }
                });
                dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });

                MaterialDialog customDialog = dialog.build();
                customDialog.show();
            } else {
                // The button switches to the following text at once, drawn white with coloured
                // border and text, before the request; a successful reply redraws it filled.
                followButton.setText(itemView.getContext().getString(R.string.title_following));
                GradientDrawable drawable = (GradientDrawable) followButton.getBackground();

                drawable.setStroke(1, Color.parseColor(sharedPreferences.getString("M_COLOR", itemView.getContext().getString(R.string.default_color))));
                drawable.setColor(Color.WHITE);
                followButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", itemView.getContext().getString(R.string.default_color))));
                dialogFollowing = new ProgressDialog(itemView.getContext());
                dialogFollowing.setCancelable(false);
                dialogFollowing.show();
                // Follow request; a successful reply sets isFollowing to 1 and redraws the button
                // filled in the member colour.
                setFollowing(0, noahGramPosts);
            }
        }
    });

}


    /**
     * Lets the adapter handle taps on the whole row; taps on inner views are handled by the
     * listeners that bind sets.
     */
    public void setClickListener(View.OnClickListener itemViewOnClickListener) {
        itemView.setOnClickListener(itemViewOnClickListener);
    }






}
