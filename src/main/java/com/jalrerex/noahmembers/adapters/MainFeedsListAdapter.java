/*
 * Shows a scrolling feed of member posts, one list row per post, and lets the signed-in member
 * like, unlike, comment on and open posts from each row. The host hands over a list of posts,
 * which onBindViewHolder reads to fill each recycled ViewHolder with the author, caption, comment
 * preview, like count, relative time and either a single image or a photo carousel. Binding the
 * last row asks the host, through OnCallBack, for the next page. Likes and unlikes are sent as
 * POST requests through ZDBHelper. Their replies come back on a background thread and are posted
 * to the UI thread, where they update the post model and, if the holder still shows that post, the
 * row.
 */
package com.jalrerex.noahmembers.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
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
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MainFeedsListAdapter extends RecyclerView.Adapter<MainFeedsListAdapter.ViewHolder> {

    public static final String TAG = MainFeedsListAdapter.class.getSimpleName();
    /**
     * Name of the private preferences file that the constructor reads the signed-in member id
     * from.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Holds the caller's list itself, not a copy; update() swaps in a new reference, and
     * getItemCount and onBindViewHolder both read whatever list is current.
     */
    List<NoahGramPost> noahGramPosts = new ArrayList<>();
    List<Photo> selectedImages = new ArrayList<>();
    Context context;
    private ZDBHelper dBHelper;
    OnCallBack callback;
    SharedPreferences sharedPreferences;
    /**
     * Signed-in member looked up once at construction; it can be null, in which case the small
     * avatar beside "Add a Comment" is never loaded.
     */
    Members memberData;
    int firstTime = 0;


    private ImageLoader imageLoader;

    /**
     * The context does three jobs here: it opens the preferences, it must implement OnCallBack,
     * and the network callbacks later cast it to Activity to reach the UI thread.
     */
    public MainFeedsListAdapter(Context context, List<NoahGramPost> bucketModels) {
        noahGramPosts = bucketModels;
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Falls back to id 0 when no member id has been stored, and that id is passed to the
        // database lookup unchanged.
        int member = sharedPreferences.getInt("MEM_ID", 0);
        Members memberInfoData = Database.getMembersDataByLiveId(member);
        memberData = memberInfoData;
        dBHelper = new ZDBHelper();
        // Constructing the adapter with a context that lacks OnCallBack fails at once with a
        // RuntimeException, so the host screen must implement it.
        if (context instanceof MainFeedsListAdapter.OnCallBack) {
            callback = (MainFeedsListAdapter.OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));

    }

    /**
     * Tells one tap from two using the gap between them. For example, clicks at 1000 ms and 1250
     * ms are 250 ms apart, under 300, so the second fires onDoubleClick. The first click still
     * fires onSingleClick, because the decision is made as each click arrives.
     */
    public abstract class SimpleDoubleClickListener implements View.OnClickListener {
        private static final long DOUBLE_CLICK_TIME_DELTA = 300;//milliseconds

        long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long clickTime = System.currentTimeMillis();
            if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                onDoubleClick(v);
                // Resetting to 0 means a third quick click, say at 1400 ms, counts as a new single
                // click and not a second double click.
                lastClickTime = 0;
            } else {
                onSingleClick(v);
                lastClickTime = clickTime;
            }
        }

        public abstract void onSingleClick(View v);

        public abstract void onDoubleClick(View v);
    }

    /**
     * Same timing rule as SimpleDoubleClickListener, keyed on the carousel page index. Its
     * lastClickTime belongs to one listener instance, and onBindViewHolder creates a fresh
     * instance on every bind.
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
                lastClickTime = clickTime;
            }
        }

        public abstract void onSingleClick(int position);

        public abstract void onDoubleClick(int position);
    }


    /**
     * Holders are recycled, so an async reply may arrive after this holder has been rebound to
     * another post. The check passes only when the holder still has a valid position inside the
     * list and the post at that position is this same object (compared with ==). For example, if
     * the holder now shows post 7 but the reply is for post 3, the model is updated and the row is
     * left alone.
     */
    private boolean isBoundTo(ViewHolder viewHolder, NoahGramPost post) {
        int pos = viewHolder.getAdapterPosition();
        return pos != RecyclerView.NO_POSITION && pos < noahGramPosts.size() && noahGramPosts.get(pos) == post;
    }

    /**
     * Sends a like for one post and, on a success reply, changes the post's like flag and count,
     * then redraws the heart icons and count only if isBoundTo still matches. Without a network
     * connection no request is made and the row simply shows the white heart.
     */
    private void markAsLike(final int componentId, final NoahGramPost newPost, ViewHolder viewHolder) {
        if (new NetworkConnectivity(context).isNetworkAvailable()) {
            Log.d(TAG, "markAsLike: 1");
            try {
                JSONObject jsonObject = new JSONObject();
                // The same component value 40 goes into the extras for the likes and comments
                // screens, so all of them refer to the same kind of item.
                jsonObject.put("component", 40);
                jsonObject.put("componentId", componentId);
                Call call = dBHelper.formSubmit(context, "noahGram/like/create", jsonObject, "POST");
                // When formSubmit returns null, nothing is sent and the row keeps its current
                // state.
                if (call != null) {

                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            // Something went wrong
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, context.getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();

                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                // The body is read once into a string and then closed. A body that
                                // is not JSON throws, and the outer catch only prints it.
                                String responseStr = response.body().string();
                                response.body().close();
                                Log.d(TAG, responseStr);
                                final JSONObject jsonObj = new JSONObject(responseStr);

                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // String.matches takes a regex that must match the
                                            // whole string, and this pattern has no special
                                            // characters, so the status must be exactly "success".
                                            if ((jsonObj.getString("status")).matches("success")) {
                                                Log.d(TAG, "run: " + jsonObj.toString());
                                                JSONObject jObjData = jsonObj.getJSONObject("data");
                                                // The server's likedByMe value, when present and not
                                                // null, replaces the local flag. Otherwise the flag
                                                // already held on the post is used.
                                                if (jObjData.has("likedByMe") && !jObjData.isNull("likedByMe")) {
                                                    newPost.setLikeByMe(jObjData.getInt("likedByMe"));
                                                }
                                                // The count moves one step toward the flag. For
                                                // example, 12 likes with likedByMe 1 becomes 13, and
                                                // with any other value becomes 11.
                                                if (newPost.getLikeByMe() == 1) {
                                                    newPost.setLikes(newPost.getLikes() + 1);
                                                } else {
                                                    newPost.setLikes(newPost.getLikes() - 1);
                                                }
                                                if (isBoundTo(viewHolder, newPost)) {
                                                    viewHolder.likes.setText(newPost.getLikes() + " likes");
                                                    viewHolder.heartRed.setVisibility(newPost.getLikeByMe() == 1 ? View.VISIBLE : View.GONE);
                                                    viewHolder.heartWhite.setVisibility(newPost.getLikeByMe() == 1 ? View.GONE : View.VISIBLE);
                                                }

                                            } else {
                                                // Any other status shows the reply's "errors"
                                                // string. If that key is missing, the JSONException
                                                // is only printed.
                                                try {
                                                    CommonHelper.showError(context, jsonObj.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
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
            // Offline branch: it changes only the icons, not the post model, and still posts
            // through the Activity so the views are touched on the UI thread.
            Log.d(TAG, "markAsLike: 2");
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    viewHolder.heartWhite.setVisibility(View.VISIBLE);
                    viewHolder.heartRed.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Mirrors markAsLike but posts to the archive endpoint. It is reached only after the unlike
     * dialog is confirmed in the heart click handler.
     */
    private void markAsUnlike(final int componentId, final NoahGramPost newPost, ViewHolder viewHolder) {
        if (new NetworkConnectivity(context).isNetworkAvailable()) {
            Log.d(TAG, "markAsLike: 1");
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("component", 40);
                jsonObject.put("componentId", componentId);
                Call call = dBHelper.formSubmit(context, "noahGram/like/archive", jsonObject, "POST");
                if (call != null) {

                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            // Something went wrong
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, context.getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();

                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String responseStr = response.body().string();
                                response.body().close();
                                Log.d(TAG, responseStr);
                                final JSONObject jsonObj = new JSONObject(responseStr);

                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if ((jsonObj.getString("status")).matches("success")) {
                                                Log.d(TAG, "run: " + jsonObj.toString());
                                                JSONObject jObjData = jsonObj.getJSONObject("data");
                                                if (jObjData.has("likedByMe") && !jObjData.isNull("likedByMe")) {
                                                    newPost.setLikeByMe(jObjData.getInt("likedByMe"));
                                                }
                                                // The same arithmetic as in markAsLike. For example,
                                                // a reply with likedByMe 0 on a post with 13 likes
                                                // leaves it at 12.
                                                if (newPost.getLikeByMe() == 1) {
                                                    newPost.setLikes(newPost.getLikes() + 1);
                                                } else {
                                                    newPost.setLikes(newPost.getLikes() - 1);
                                                }
                                                if (isBoundTo(viewHolder, newPost)) {
                                                    viewHolder.likes.setText(newPost.getLikes() + " likes");
                                                    viewHolder.heartRed.setVisibility(newPost.getLikeByMe() == 1 ? View.VISIBLE : View.GONE);
                                                    viewHolder.heartWhite.setVisibility(newPost.getLikeByMe() == 1 ? View.GONE : View.VISIBLE);
                                                }

                                            } else {
                                                try {
                                                    CommonHelper.showError(context, jsonObj.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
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
            // Without a connection the row shows the white heart, and the post's like flag and
            // count stay as they were.
            Log.d(TAG, "markAsLike: 2");
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    viewHolder.heartWhite.setVisibility(View.VISIBLE);
                    viewHolder.heartRed.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the current list's size, so it follows whichever list update() last set.
        return noahGramPosts.size();
    }

    /**
     * Caches one row's views. Most of them are looked up once in the constructor and reused across
     * binds, so every bind must reset any visibility or text it changes.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView username, likes, comments, caption, timeDetla, memberName, commentMember, commentLink;
        ImageView heartRed, heartWhite, comment, likeIndicator;
        CircleImageView mprofileImage, memberProfileImage;
        StringBuilder users;
        String mLikesString, likesString;
        boolean likeByCurrentUser;
        Heart heart;
        GestureListner detector;
        Photo photo;
        RelativeTimeTextView createdOn;
        RelativeLayout heartLayout, commentLayout, profileLayout;
        CarouselView carouselView;
        ImageView singlePostImage;
        /**
         * Replaced on every bind with the bound post's photo list, and imageListener reads from
         * it.
         */
        List<Photo> photos = new ArrayList<>();

        /**
         * The carousel asks this listener for each page. Because it reads the holder's photos
         * field when called, it always shows the post most recently bound to this holder.
         */
        ImageListener imageListener = new ImageListener() {
            @Override
            public void setImageForPosition(int position, ImageView imageView) {
                // The position is an index into this holder's own post photos.
                Photo photo = photos.get(position);
                Log.d(TAG + ":IMGLIS", "setImageForPosition: " + photo.getPath());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.daily_prayers);
                requestOptions.error(R.drawable.daily_prayers);

                Glide.with(context)
                        .load(photo.getPath())
                        .apply(requestOptions)
                        .fitCenter()
                        .into(imageView);
            }
        };

        /**
         * Runs only when a new row is inflated, not on each bind, so nothing here depends on a
         * post.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.username);
            heartRed = itemView.findViewById(R.id.image_heart_red);
            heartWhite = itemView.findViewById(R.id.image_heart);
            comment = itemView.findViewById(R.id.speech_bubble);
            likes = itemView.findViewById(R.id.image_likes);
            comments = itemView.findViewById(R.id.image_comments_link);
            caption = itemView.findViewById(R.id.image_caption);
            mprofileImage = itemView.findViewById(R.id.profile_photo);
            memberProfileImage = itemView.findViewById(R.id.member_profile_photo);
            heartLayout = itemView.findViewById(R.id.heartLayout);
            carouselView = itemView.findViewById(R.id.carouselView);
            singlePostImage = itemView.findViewById(R.id.single_post_image);
            createdOn = itemView.findViewById(R.id.createdVal);
            commentMember = itemView.findViewById(R.id.comment_member);
            commentLink = itemView.findViewById(R.id.comments_link);
            memberName = itemView.findViewById(R.id.member_name);
            commentLayout = itemView.findViewById(R.id.relLayout3);
            profileLayout = itemView.findViewById(R.id.relLayout1);
            likeIndicator = itemView.findViewById(R.id.like_indicator);
            users = new StringBuilder();
            // Heart is built with both heart views, white first and red second.
            heart = new Heart(heartWhite, heartRed);

        }
    }

    /**
     * Replaces the list reference and redraws every row. After this call, changes the caller makes
     * to the old list are not shown.
     */
    public void update(List<NoahGramPost> bucketModels1) {

        noahGramPosts = bucketModels1;
        notifyDataSetChanged();
        Log.d(TAG, "update: " + noahGramPosts.size());
    }

    /**
     * A gesture handler tied to one holder. A double tap shows the red heart and hides the white
     * one, and sends no request.
     */
    public class GestureListner extends GestureDetector.SimpleOnGestureListener {
        ViewHolder mViewHolder;

        public GestureListner(ViewHolder viewHolder) {
            mViewHolder = viewHolder;
        }

        /**
         * Returning true from onDown lets the detector keep tracking the gesture, which it needs
         * in order to report the double tap.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Log.d(TAG, "onDoubleTap: ");
            mViewHolder.heartRed.setVisibility(View.VISIBLE);
            mViewHolder.heartWhite.setVisibility(View.GONE);
            return true;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing attachToRoot false inflates the row with the parent's layout params and leaves
        // attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mainfeed_listitem, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {

        // Shared options for the two round avatars: the same placeholder while loading and on
        // error, with a circular crop.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.user_loading);
        requestOptions.apply(RequestOptions.circleCropTransform());
        requestOptions.error(R.drawable.user_loading);
        // A recycled holder may still show the indicator from an earlier double tap, so each bind
        // starts with it hidden.
        viewHolder.likeIndicator.setVisibility(View.GONE);

        Log.d(TAG, "onBindViewHolder:SIZE " + noahGramPosts.size() + " " + i + " " + noahGramPosts.get(i).getId());

        Log.d(TAG, "onBindViewHolder: FIRSTTIME ");


        // Reaching the last item asks the host to load the next page
        if (i == noahGramPosts.size() - 1 && noahGramPosts.size() >= 3) {
            Log.d(TAG, "onBindViewHolder:IF " + noahGramPosts.size());
            // For example, with 10 posts, binding position 9 calls onLoadMorePosts(9, id of post
            // 9). Lists shorter than 3 never ask, and scrolling the last row back into view asks
            // again.
            callback.onLoadMorePosts(i, noahGramPosts.get(i).getId());
        }
        NoahGramPost newPost = noahGramPosts.get(i);
        // This adapter-wide list holds the photos of the post bound most recently.
        selectedImages = noahGramPosts.get(i).getPhotos();
        // Set before the carousel listener is attached, so pages for this bind come from this
        // post.
        viewHolder.photos = newPost.getPhotos();
        String name = newPost.getMember().getFirstName() + " " + newPost.getMember().getLastName();
        Glide.with(context)
                .setDefaultRequestOptions(requestOptions)
                .load(newPost.getMember().getPhoto())
                .into(viewHolder.mprofileImage);

        // Skipped when no member row was found for the stored id, leaving whatever image the view
        // already had.
        if (memberData != null) {
            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                    .load(memberData.getPicture())
                    .into(viewHolder.memberProfileImage);
        }

        viewHolder.username.setText(name);
        viewHolder.memberName.setText("Add a Comment");
        viewHolder.likes.setText(newPost.getLikes() + " likes");

        // An empty caption hides the caption view, so no blank line is left in the row.
        if (!newPost.getCaption().equals("")) {
            viewHolder.caption.setVisibility(View.VISIBLE);
            viewHolder.caption.setText(newPost.getCaption());
        } else {
            viewHolder.caption.setVisibility(View.GONE);
        }

        // A post with a comment shows its author's first name and text; otherwise both views are
        // hidden so a recycled row does not keep the last post's comment.
        if (newPost.getComment() != null) {
            Log.d(TAG, "onBindViewHolder: comment " + newPost.getComment().toString());
            viewHolder.commentMember.setVisibility(View.VISIBLE);
            viewHolder.comments.setVisibility(View.VISIBLE);
            viewHolder.commentMember.setText(newPost.getComment().getMember().getFirstName());
            viewHolder.comments.setText(newPost.getComment().getContent());
        } else {

            viewHolder.commentMember.setVisibility(View.GONE);
            viewHolder.comments.setVisibility(View.GONE);
        }

        Log.d(TAG, "onBindViewHolder: " + newPost.getId());
        // Wording depends on the count: 1 gives "View 1 comment", 5 gives "View All 5 comments",
        // and 0 or less gives the invitation text.
        if (newPost.getComments() > 0) {
            if (newPost.getComments() == 1) {
                viewHolder.commentLink.setText("View " + newPost.getComments() + " comment");
            } else {
                viewHolder.commentLink.setText("View All " + newPost.getComments() + " comments");
            }
        } else {
            viewHolder.commentLink.setText("Be the first one to comment");
        }

        // The link, the comment preview and "Add a Comment" all go through the speech bubble's
        // click, so opening comments works the same way from each.
        viewHolder.commentLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                viewHolder.comment.performClick();

            }
        });

        try {
            // The created time is first turned into a local string by CommonHelper and then parsed
            // with this exact pattern. On failure the error is only printed and no reference time
            // is set in this bind.
            Date created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(CommonHelper.formatFullDateInLocal(newPost.getCreatedOn()));
            viewHolder.createdOn.setReferenceTime(created.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One animation per bind, shared by the double-click handler and hideLike, so hideLike can
        // cancel the same instance the tap started.
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.heartbeat);

        // Posted 1000 ms after a double click. It stops the heartbeat and hides the indicator.
        final Runnable hideLike = new Runnable() {
            @Override
            public void run() {
                animation.cancel();
                viewHolder.likeIndicator.setVisibility(View.GONE);
            }
        };

        // The image area takes the full screen width and starts out square.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = width;

        // Image height follows the screen width, capped at 1.2 times it
        if (newPost.getHeightMultiplier() > 0) {
            if (newPost.getHeightMultiplier() > 1.2) {
                newPost.setHeightMultiplier(1.2);
            }
            // For example, on a 1080 px wide screen a multiplier of 1.5 is first stored back on
            // the post as 1.2, giving a height of 1296. A multiplier of 0 or less keeps the height
            // at 1080.
            height = (int) (width * newPost.getHeightMultiplier());
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);


        // Exactly one photo uses the single image view, unless its attachment type is 3, which
        // shows neither view. Any other count, including zero, uses the carousel with that many pages.
        if (newPost.getPhotos().size() == 1) {
            if ((newPost.getPhotos().get(0).getAttachmentType()) != 3) {
                viewHolder.singlePostImage.setVisibility(View.VISIBLE);
                viewHolder.carouselView.setVisibility(View.GONE);

                // The computed size is applied to whichever image view is shown, so both layouts
                // take the same height.
                viewHolder.singlePostImage.setLayoutParams(params);

                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.daily_prayers);
                options.apply(RequestOptions.noTransformation());
                options.error(R.drawable.daily_prayers);
                Glide.with(context.getApplicationContext()).load(newPost.getPhotos().get(0).getPath())
                        .apply(options)
                        .into(viewHolder.singlePostImage);

                // A new listener is set on each bind, replacing the one for the previous post, so
                // the click timing always starts fresh.
                viewHolder.singlePostImage.setOnClickListener(new SimpleDoubleClickListener() {
                    @Override
                    public void onSingleClick(View v) {

                    }

                    @Override
                    public void onDoubleClick(View v) {
                        viewHolder.likeIndicator.setVisibility(View.VISIBLE);
                        viewHolder.likeIndicator.startAnimation(animation);
                        viewHolder.likeIndicator.postDelayed(hideLike, 1000);

                        // A double click only ever likes. When the post is already liked it just
                        // plays the animation, so unliking needs the heart button.
                        if (newPost.getLikeByMe() != 1) {
                            markAsLike(newPost.getId(), newPost, viewHolder);
                        }

                    }
                });
            } else {
                viewHolder.singlePostImage.setVisibility(View.GONE);
                viewHolder.carouselView.setVisibility(View.GONE);
            }
        } else {

            viewHolder.carouselView.setVisibility(View.VISIBLE);
            viewHolder.singlePostImage.setVisibility(View.GONE);
            viewHolder.carouselView.setLayoutParams(params);
            // With zero photos the carousel is shown with zero pages.
            viewHolder.carouselView.setPageCount(newPost.getPhotos().size());
            viewHolder.carouselView.setImageListener(viewHolder.imageListener);

            // Replaces any earlier image-click listener on the recycled carousel, so a double
            // click likes the post that is bound now.
            viewHolder.carouselView.setImageClickListener(new DoubleClickListener() {
                @Override
                public void onSingleClick(int position) {

                }

                @Override
                public void onDoubleClick(int position) {
                    viewHolder.likeIndicator.setVisibility(View.VISIBLE);
                    viewHolder.likeIndicator.startAnimation(animation);
                    viewHolder.likeIndicator.postDelayed(hideLike, 1000);

                    if (newPost.getLikeByMe() != 1) {
                        markAsLike(newPost.getId(), newPost, viewHolder);
                    }


                }
            });
        }


        // Toggles the like. A liked post asks for confirmation and unlikes only on the positive
        // button; an unliked post is liked at once with no dialog.
        viewHolder.heartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (newPost.getLikeByMe() == 1) {
                    Log.d(TAG, "onClick: 1");

                    new MaterialDialog.Builder(context)
                            .title(context.getString(R.string.dialog_title_unlike_post))
                            .content(context.getString(R.string.content_dialog_unlike_post))
                            .positiveText(context.getString(R.string.dialog_option_unlike))
                            .negativeText(context.getString(R.string.dialog_option_cancel))
                            .cancelable(true)
                            .positiveColor(context.getResources().getColor(android.R.color.holo_red_dark))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    markAsUnlike(newPost.getId(), newPost, viewHolder);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })

                            .build()
                            .show();


                } else {
                    Log.d(TAG, "onClick: 2");
                    markAsLike(newPost.getId(), newPost, viewHolder);
                }

            }
        });


        // Opens the likers list, passing the post id, the component value and the caption as the
        // screen's title extra.
        viewHolder.likes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, NoahGramLikes.class);
                i.putExtra("componentId", newPost.getId());
                i.putExtra("component", 40);
                i.putExtra("title", newPost.getCaption());
                Log.d(TAG, "onClick: ");
                context.startActivity(i);
            }
        });

        // Opens the comment screen for this post. Here memberId is the post's memberId field,
        // while the profile handler below uses the id of the member object.
        viewHolder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, GlobalComments.class);
                intent.putExtra("memberId", newPost.getMemberId());
                intent.putExtra("component", 40);
                intent.putExtra("componentId", newPost.getId());
                Log.d(TAG, "onClick: COmment " + i + " " + newPost.getId());
                context.startActivity(intent);


            }
        });

        viewHolder.comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.comment.performClick();
            }
        });


        viewHolder.memberName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.comment.performClick();
            }
        });

        // Opens the author's profile using the id of the member object attached to the post.
        viewHolder.profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, NoahGramMemberProfile.class);
                i.putExtra("memberId", newPost.getMember().getId());
                context.startActivity(i);
            }
        });


        // Sets the heart icons from the post's flag at the end of every bind, so a recycled row
        // never keeps the previous post's heart.
        if (newPost.getLikeByMe() == 1) {
            viewHolder.heartRed.setVisibility(View.VISIBLE);
            viewHolder.heartWhite.setVisibility(View.GONE);
        } else {
            viewHolder.heartRed.setVisibility(View.GONE);
            viewHolder.heartWhite.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The host implements this to fetch more posts. It receives the position of the last row and
     * that post's id.
     */
    public interface OnCallBack {

        public void onLoadMorePosts(int poistion, int lastid);
    }

    /**
     * A ViewPager adapter whose pages are images drawn from selectedImages.
     */
    private class MyPagerAdapter extends PagerAdapter {
        int NumberOfPages = 2;


        @Override
        public int getCount() {
            // Page count follows selectedImages, which onBindViewHolder replaces with the photos
            // of the post it bound last.
            return selectedImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * Builds a new ImageView for the page, adds it to the container at index 0 and returns the
         * view itself as the page key, which isViewFromObject then compares by identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ImageView myImage = new ImageView(context);
            myImage.setScaleType(ImageView.ScaleType.FIT_XY);

            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.image_placeholder_img);
            options.apply(RequestOptions.centerCropTransform());
            options.error(R.drawable.image_placeholder_img);

            Glide.with(context)
                    .setDefaultRequestOptions(options)
                    .load(selectedImages.get(position))
                    .apply(RequestOptions.centerCropTransform())
                    .into(myImage);


            ((ViewPager) container).addView(myImage, 0);
            return myImage;
        }
    }
}
