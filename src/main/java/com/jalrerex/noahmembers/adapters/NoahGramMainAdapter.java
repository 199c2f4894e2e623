/*
 * Shows a scrolling feed of posts, each with the author's avatar and name, a caption, a preview of
 * the latest comment, a like count and either one image or a swipeable carousel of images. Liking
 * and unliking send a POST through ZDBHelper on a background call. The reply is parsed off the
 * main thread, then the post model and its row are updated inside runOnUiThread. When the last row
 * is bound, the adapter asks the hosting context for more posts through OnCallBack, and the host
 * hands back the new list with update. Taps on the likes count, comments, profile header and heart
 * open other screens or change the like state.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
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
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;

import de.hdodenhof.circleimageview.CircleImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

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

/**
 * The context passed in must implement OnCallBack, or the constructor throws. It is also cast to
 * Activity in every network callback to reach runOnUiThread, so in practice it must be an Activity
 * that implements OnCallBack.
 */
public class NoahGramMainAdapter extends RecyclerView.Adapter<NoahGramMainAdapter.ViewHolder> {
    public static final String TAG = "NoahGramMainAdapter";
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Holds the posts currently shown. The constructor and update replace the reference instead of
     * copying into it, so later changes to the caller's list are seen here too.
     */
    List<NoahGramPost> noahGramPosts = new ArrayList<>();
    /**
     * Set to the photos of whichever post was bound last. MyPagerAdapter reads it, so its contents
     * depend on the most recent onBindViewHolder call and not on any particular row.
     */
    List<Photo> selectedImages = new ArrayList<>();
    int firstTime = 0;
    Context context;
    OnCallBack callback;
    /**
     * The viewer's own member record, looked up from the stored MEM_ID. It is used only for the
     * small avatar beside the comment prompt and may be null, in which case that avatar is not
     * loaded.
     */
    Members memberData;
    SharedPreferences sharedPreferences;
    ZDBHelper dBHelper;
    ImageLoader imageLoader;

    public NoahGramMainAdapter(Context context, List<NoahGramPost> noahGramPosts) {
        this.noahGramPosts = noahGramPosts;
        this.context = context;

        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // When no id has been stored yet, getInt falls back to 0, and that 0 is passed to the
        // lookup as the member id.
        int MemberID = sharedPreferences.getInt("MEM_ID", 0);
        memberData = Database.getMembersDataByLiveId(MemberID);
        dBHelper = new ZDBHelper();

        // This check fails fast at construction. Without it, the first onLoadMorePosts call during
        // binding would hit a null callback.
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }


        // Create global configuration and initialize ImageLoader with this configuration
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    /**
     * Sends a like for postId and then applies the server's likedByMe value to the post. The shown
     * count moves by one in the direction of that value. The row is touched only if the holder is
     * still showing the same post object. When offline, no request is sent and the row is reset to
     * the not-liked heart.
     */
    private void markAsLike(int postId, final NoahGramPost post, final ViewHolder holder) {
        NetworkConnectivity connection = new NetworkConnectivity(context);
        if (connection.isNetworkAvailable()) {
            Log.d(TAG, "markAsLike: 1");
            try {

                JSONObject reqBody = new JSONObject();
                // Component 40 is the same value the likes and comments screens are launched with
                // below, so all three refer to the same kind of item.
                reqBody.put("component", 40);
                reqBody.put("componentId", postId);

                // If formSubmit returns null, nothing is enqueued and the UI is left as it was
                // before the tap.
                Call call = dBHelper.formSubmit(context, "noahGram/like/create", reqBody, "POST");
                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {

                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    Toast.makeText(context, context.getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();

                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                // The body is read and parsed here on OkHttp's background thread.
                                // Only the view changes are posted to the UI thread. If reading or
                                // parsing throws, the exception is printed and no UI update
                                // happens.
                                String myResponse = response.body().string();
                                response.body().close();
                                Log.d(TAG, myResponse);

                                final JSONObject jsonObj = new JSONObject(myResponse);

                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (jsonObj.getString("status").matches("success")) {
                                                Log.d(TAG, "run: " + jsonObj.toString());
                                                final JSONObject jsonObjectData = jsonObj.getJSONObject("data");
                                                // likedByMe is applied only when the field is
                                                // present and not null. Otherwise the post keeps its
                                                // previous flag, and the count is still adjusted
                                                // from that flag below.
                                                if (jsonObjectData.has("likedByMe") && !jsonObjectData.isNull("likedByMe")) {
                                                    post.setLikeByMe(jsonObjectData.getInt("likedByMe"));

                                                }

                                                // The count changes by one based on the resulting
                                                // flag, not on what was requested. For example, with
                                                // 10 likes and likedByMe 1 the row shows "11 likes".
                                                // If the server replies 0, it shows "9 likes" and
                                                // the white heart.
                                                if (post.getLikeByMe() == 1) {
                                                    post.setLikes(post.getLikes() + 1);
                                                    // A recycled holder may by now show another post.
                                                    // isBoundTo keeps this update from writing onto that
                                                    // other row, while the model is still updated.
                                                    if (isBoundTo(holder, post)) {
                                                        holder.likes.setText(post.getLikes() + " likes");
                                                        holder.heartRed.setVisibility(View.VISIBLE);
                                                        holder.heartWhite.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    post.setLikes(post.getLikes() - 1);
                                                    if (isBoundTo(holder, post)) {
                                                        holder.likes.setText(post.getLikes() + " likes");
                                                        holder.heartRed.setVisibility(View.GONE);
                                                        holder.heartWhite.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            } else {
                                                try {
                                                    // When status is anything other than success, the
                                                    // errors string is passed to CommonHelper.showError.
                                                    // A missing errors key only prints a stack trace.
                                                    CommonHelper.showError(context, jsonObj.getString("errors"));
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
        } else {
            Log.d(TAG, "markAsLike: 2");
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Offline, the row is forced back to the white heart. This undoes any
                    // optimistic red heart shown by a gesture.
                    holder.heartWhite.setVisibility(View.VISIBLE);
                    holder.heartRed.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Same request flow as markAsLike, sent to the archive endpoint. The count is again moved by
     * one according to the returned likedByMe. For example, 10 likes and likedByMe 0 gives "9
     * likes" and the white heart. This method writes to the holder without the isBoundTo check.
     */
    private void markAsUnlike(int postId, final NoahGramPost post, final ViewHolder holder) {
        NetworkConnectivity connection = new NetworkConnectivity(context);
        if (connection.isNetworkAvailable()) {
            Log.d(TAG, "markAsLike: 1");
            try {

                JSONObject reqBody = new JSONObject();
                reqBody.put("component", 40);
                reqBody.put("componentId", postId);


                // This is reached only from the confirmation dialog in the heart click handler,
                // after the user chooses the unlike option.
                Call call = dBHelper.formSubmit(context, "noahGram/like/archive", reqBody, "POST");
                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {

                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    Toast.makeText(context, context.getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();

                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                String myResponse = response.body().string();
                                response.body().close();
                                Log.d(TAG, myResponse);

                                final JSONObject jsonObj = new JSONObject(myResponse);

                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (jsonObj.getString("status").matches("success")) {

                                                Log.d(TAG, "run: " + jsonObj.toString());
                                                final JSONObject jsonObjectData = jsonObj.getJSONObject("data");
                                                if (jsonObjectData.has("likedByMe") && !jsonObjectData.isNull("likedByMe")) {
                                                    post.setLikeByMe(jsonObjectData.getInt("likedByMe"));

                                                }

                                                if (post.getLikeByMe() == 1) {
                                                    post.setLikes(post.getLikes() + 1);
                                                    holder.likes.setText(post.getLikes() + " likes");
                                                    holder.heartRed.setVisibility(View.VISIBLE);
                                                    holder.heartWhite.setVisibility(View.GONE);
                                                } else {
                                                    post.setLikes(post.getLikes() - 1);
                                                    holder.likes.setText(post.getLikes() + " likes");
                                                    holder.heartRed.setVisibility(View.GONE);
                                                    holder.heartWhite.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                try {
                                                    CommonHelper.showError(context, jsonObj.getString("errors"));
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
        } else {

            Log.d(TAG, "markAsLike: 2");
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Offline, the red heart stays visible, because the post is still liked on the
                    // server.
                    holder.heartWhite.setVisibility(View.GONE);
                    holder.heartRed.setVisibility(View.VISIBLE);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return noahGramPosts.size();
    }

    /**
     * Returns true only while the holder sits at a valid adapter position whose entry is the very
     * same post object. The comparison uses ==, so an equal but newly created post after update
     * counts as not bound. Example: a holder recycled from position 4 to 12 fails the check for
     * the post that was at 4.
     */
    private boolean isBoundTo(ViewHolder holder, NoahGramPost post) {
        int pos = holder.getAdapterPosition();
        return pos != RecyclerView.NO_POSITION && pos < noahGramPosts.size() && noahGramPosts.get(pos) == post;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // These options give a circular crop with a loading placeholder. They are used as default
        // request options for both avatars in this row.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.user_loading);
        options.apply(RequestOptions.circleCropTransform());
        options.error(R.drawable.user_loading);

        // The like indicator is hidden on every bind, so a recycled row cannot carry over an
        // indicator still showing from a double tap on another post.
        holder.likeIndicator.setVisibility(View.GONE);
        Log.d(TAG, "onBindViewHolder:SIZE " + noahGramPosts.size() + " " + position + " " + noahGramPosts.get(position).getId());

        Log.d(TAG, "onBindViewHolder: FIRSTTIME ");
        // More posts are requested only when the last row is bound and the list holds at least 3
        // posts. With 10 posts, binding position 9 calls onLoadMorePosts(9, id of post 9). A
        // 2-post list never asks for more. Scrolling the last row back into view asks again.
        if (position == noahGramPosts.size() - 1 && noahGramPosts.size() >= 3) {

            Log.d(TAG, "onBindViewHolder:IF " + noahGramPosts.size());
            callback.onLoadMorePosts(position, noahGramPosts.get(position).getId());

        }

        final NoahGramPost post = noahGramPosts.get(position);
        // The same photo list is stored in both the adapter-wide field and the holder. The
        // holder's copy is the one the carousel's imageListener reads, which keeps each row's
        // pages tied to its own post.
        selectedImages = noahGramPosts.get(position).getPhotos();
        holder.selectedImages = post.getPhotos();

        final String userName = post.getMember().getFirstName() + " " + post.getMember().getLastName();

        Glide.with(context)
                .setDefaultRequestOptions(options)
                .load(post.getMember().getPhoto())
                .into(holder.mprofileImage);

        if (memberData != null) {
            Glide.with(context)
                    .setDefaultRequestOptions(options)
                    .load(memberData.getPicture())
                    .into(holder.memberProfileImage);

        }

        holder.username.setText(userName);

        holder.memberName.setText("Add a Comment");

        holder.likes.setText(post.getLikes() + " likes");

        // getCaption is compared with the empty string, so an empty caption hides the view
        // entirely instead of leaving a blank line.
        if (!post.getCaption().equals("")) {
            holder.caption.setVisibility(View.VISIBLE);
            holder.caption.setText(post.getCaption());
        } else {
            holder.caption.setVisibility(View.GONE);
        }

        // The latest comment preview shows the commenter's first name and the text. Both views are
        // hidden when the post carries no comment, so a recycled row does not show the previous
        // post's comment.
        if (post.getComment() != null) {
            Log.d(TAG, "onBindViewHolder: comment " + post.getComment().toString());
            holder.commentMember.setVisibility(View.VISIBLE);
            holder.comments.setVisibility(View.VISIBLE);
            holder.commentMember.setText(post.getComment().getMember().getFirstName());
            holder.comments.setText(post.getComment().getContent());
        } else {
            holder.commentMember.setVisibility(View.GONE);
            holder.comments.setVisibility(View.GONE);
        }

        Log.d(TAG, "onBindViewHolder: " + post.getId());

        if (post.getComments() > 0) {

            // Singular and plural wording: 1 gives "View 1 comment", 5 gives "View All 5
            // comments", and 0 or less gives the invitation text.
            holder.commentLink.setText(post.getComments() == 1 ? "View " + post.getComments() + " comment" : "View All " + post.getComments() + " comments");
        } else {
            holder.commentLink.setText("Be the first one to comment");
        }

        // The comment link, comment text and "Add a Comment" label all forward to the
        // speech-bubble click. That makes them open the same comments screen with the same extras.
        holder.commentLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.comment.performClick();
            }
        });

        try {
            // The helper's output is parsed back with this exact pattern, so the two must agree.
            // On any exception the stack trace is printed and the reference time is not set during
            // this bind.
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formatedDate = CommonHelper.formatFullDateInLocal(post.getCreatedOn());
            Date toDate = sdf2.parse(formatedDate);
            holder.createdOn.setReferenceTime(toDate.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One animation instance is loaded per bind and shared by both double-tap paths. hideLike
        // cancels it and hides the indicator.
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.heartbeat);

        final Runnable hideLike = new Runnable() {
            @Override
            public void run() {
                animation.cancel();
                holder.likeIndicator.setVisibility(View.GONE);
            }
        };


        // The image area is as wide as the default display. It is square unless the post supplies
        // a positive height multiplier.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = width;

        if (post.getHeightMultiplier() > 0) {
            double heightMultiplier = post.getHeightMultiplier();
            // The multiplier is capped by writing 1.2 back into the post, so the cap persists for
            // later binds. With a 1080 px wide screen, 1.5 becomes 1.2 and gives 1296 px, 0.75
            // gives 810 px, and 0 keeps 1080 px.
            if (heightMultiplier > 1.2) {
                post.setHeightMultiplier(1.2);
            }
            height = (int) (width * post.getHeightMultiplier());
        }

        final RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(width, height);


        // Exactly one photo is shown in a plain ImageView. Any other count, including zero, goes
        // to the carousel with that many pages.
        if(post.getPhotos().size() == 1){
            holder.singlePostImage.setVisibility(View.VISIBLE);
            holder.carouselView.setVisibility(View.GONE);

            holder.singlePostImage.setLayoutParams(layoutParam);
            BaseRequestOptions<RequestOptions> singleOptions = new RequestOptions();
            singleOptions.placeholder(R.drawable.daily_prayers);
            singleOptions.apply(RequestOptions.noTransformation());
            singleOptions.error(R.drawable.daily_prayers);

            // The single image is loaded with no transformation, so its aspect follows the
            // computed layout size and not a crop.
            Glide.with(context.getApplicationContext())
                    .load(post.getPhotos().get(0).getPath())
                    .apply(singleOptions)
                    .into(holder.singlePostImage);

            holder.singlePostImage.setOnClickListener(new NoahGramMainAdapter.SimpleDoubleClickListener() {
                @Override
                public void onDoubleClick(View view) {
                    holder.likeIndicator.setVisibility(View.VISIBLE);
                    holder.likeIndicator.startAnimation(animation);
                    // The heartbeat indicator is shown for one second on every double tap. A like
                    // request is sent only when the post is not already liked, so double tapping a
                    // liked post never unlikes it.
                    holder.likeIndicator.postDelayed(hideLike, 1000);

                    if (post.getLikeByMe() != 1) {
                        markAsLike(post.getId(), post, holder);
                    }
                }

                @Override
                public void onSingleClick(View view) {

                }
            });

        }else{
            holder.carouselView.setVisibility(View.VISIBLE);
            holder.singlePostImage.setVisibility(View.GONE);
            holder.carouselView.setLayoutParams(layoutParam);
            // The page count comes from the post's photos. The holder's imageListener then
            // resolves each page index against holder.selectedImages.
            holder.carouselView.setPageCount(post.getPhotos().size());
            holder.carouselView.setImageListener(holder.imageListener);
            holder.carouselView.setImageClickListener(new DoubleClickListener() {
                @Override
                public void onSingleClick(int position) {
                }

                @Override
                public void onDoubleClick(int position) {
                    holder.likeIndicator.setVisibility(View.VISIBLE);
                    holder.likeIndicator.startAnimation(animation);
                    holder.likeIndicator.postDelayed(hideLike, 1000);

                    if (post.getLikeByMe() != 1) {
                        markAsLike(post.getId(), post, holder);
                    }

                }
            });

        }


        holder.heartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A liked post asks for confirmation in a dialog before unliking. A post that is
                // not liked is liked at once with no dialog.
                if (post.getLikeByMe() == 1) {
                    Log.d(TAG, "onClick: 1");

                    MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                    builder.title(context.getString(R.string.dialog_title_unlike_post));
                    builder.content(context.getString(R.string.content_dialog_unlike_post));
                    builder.positiveText(context.getString(R.string.dialog_option_unlike));
                    builder.negativeText(context.getString(R.string.dialog_option_cancel));
                    builder.cancelable(true);
                    builder.positiveColor(context.getResources().getColor(android.R.color.holo_red_dark));
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            markAsUnlike(post.getId(), post, holder);
                        }
                    });
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            dialog.dismiss();

                        }
                    });
                    builder.build().show();
                } else {
                    Log.d(TAG, "onClick: 2");
                    markAsLike(post.getId(), post, holder);

                }
            }
        });

        holder.likes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the likes list for this post, using the same component 40 and post id as
                // the like requests, with the caption as the screen title.
                Intent intent = new Intent(context, NoahGramLikes.class);
                intent.putExtra("componentId", post.getId());
                intent.putExtra("component", 40);
                intent.putExtra("title", post.getCaption());

                Log.d(TAG, "onClick: ");
                context.startActivity(intent);


            }
        });

        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The author's member id is passed along with the component and post id, so the
                // comments screen knows both the post and its owner.
                Intent intent = new Intent(context, GlobalComments.class);
                intent.putExtra("memberId", post.getMemberId());
                intent.putExtra("component", 40);

                intent.putExtra("componentId", post.getId());
                Log.d(TAG, "onClick: COmment " + position + " " + post.getId());
                context.startActivity(intent);
            }
        });

        holder.comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.comment.performClick();

            }
        });

        holder.memberName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.comment.performClick();

            }
        });

        holder.profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's profile using the id from the embedded member object, not
                // post.getMemberId.
                Intent intent = new Intent(context, NoahGramMemberProfile.class);
                intent.putExtra("memberId", post.getMember().getId());
                context.startActivity(intent);
            }
        });


        // The hearts are set from likeByMe on every bind. 1 means liked, and any other value shows
        // the white heart.
        if (post.getLikeByMe() == 1) {
            holder.heartRed.setVisibility(View.VISIBLE);
            holder.heartWhite.setVisibility(View.GONE);
        } else {
            holder.heartRed.setVisibility(View.GONE);
            holder.heartWhite.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Tells single taps from double taps on a View by timing. A tap within 300 ms of the previous
     * one reports onDoubleClick. Otherwise it reports onSingleClick, so the first tap of a double
     * tap always fires onSingleClick too.
     */
    public abstract class SimpleDoubleClickListener implements View.OnClickListener {
        private static final long DOUBLE_CLICK_TIME_DELTA = 300;//milliseconds

        long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long clickTime = System.currentTimeMillis();
            if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                onDoubleClick(v);
                // This reset is overwritten by the next statement. A third tap within 300 ms of
                // the second therefore also reports a double click. For example, taps at 1000,
                // 1200 and 1400 ms give single, double, double.
                lastClickTime = 0;
            } else {
                onSingleClick(v);
            }
            lastClickTime = clickTime;
        }

        public abstract void onSingleClick(View v);

        public abstract void onDoubleClick(View v);
    }

    /**
     * The same timing logic for CarouselView image taps, which report a page position instead of a
     * View. The position is passed on unchanged to both callbacks.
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

        public abstract void onSingleClick(int position);

        public abstract void onDoubleClick(int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated with attachToRoot false, because RecyclerView attaches item views
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_mainfeed_listitem, viewGroup, false);

        return new ViewHolder(view);

    }

    /**
     * Replaces the list reference and redraws every row. Holders that are still bound then fail
     * isBoundTo for posts that are not the same objects in the new list.
     */
    public void update(List<NoahGramPost> list) {
        this.noahGramPosts = list;
        notifyDataSetChanged();
        Log.d(TAG, "update: " + noahGramPosts.size());
    }

    /**
     * The host receives the position of the last bound row and that post's id, which it can use as
     * a paging cursor before calling update.
     */
    public interface OnCallBack {
        // implemented by the hosting context to load more posts
        void onLoadMorePosts(int pos, int id);
    }

    /**
     * Gesture callbacks tied to one holder. A double tap turns the heart red on screen only, with
     * no server call and no change to the post model.
     */
    public class GestureListner extends GestureDetector.SimpleOnGestureListener {

        ViewHolder mViewHolder;

        public GestureListner(ViewHolder holder) {

            this.mViewHolder = holder;
        }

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

    /**
     * Caches the row's views, found once by id, plus per-row state. The most important part is the
     * list of photos the carousel draws from.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView username;
        ImageView heartRed;
        ImageView heartWhite;
        ImageView comment;
        TextView likes;
        TextView comments;
        TextView caption;
        TextView timeDetla;
        CircleImageView mprofileImage;
        CircleImageView memberProfileImage;
        StringBuilder users;
        String mLikesString;
        boolean likeByCurrentUser;
        Heart heart;
        ImageView likeIndicator;
        RelativeLayout heartLayout;
        RelativeLayout commentLayout;
        RelativeLayout profileLayout;
        CarouselView carouselView;
        RelativeTimeTextView createdOn;
        Photo photo;
        /**
         * Replaced on each bind with the bound post's photos. imageListener reads it lazily when
         * the carousel asks for a page.
         */
        List<Photo> selectedImages = new ArrayList<>();
        String likesString;
        GestureListner detector;
        TextView commentMember;
        TextView commentLink;
        TextView memberName;
        ImageView singlePostImage;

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
            // Heart receives both heart views, the white one first and the red one second.
            heart = new Heart(heartWhite, heartRed);


        }

        /**
         * The carousel calls this for each page index. Index i must be below
         * holder.selectedImages.size(), which holds as long as setPageCount used that same list's
         * size. Each page is drawn fit-center with a placeholder and error image.
         */
        ImageListener imageListener = new ImageListener() {
            @Override
            public void setImageForPosition(int i, ImageView imageView) {

                Photo uri = selectedImages.get(i);

                Log.d(TAG + ":IMGLIS", "setImageForPosition: " + uri.getPath());

                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                options.placeholder(R.drawable.daily_prayers);
                options.error(R.drawable.daily_prayers);
                Glide.with(context)
                        .load(uri.getPath())
                        .apply(options)
                        .fitCenter()
                        .into(imageView);


            }
        };


    }


    /**
     * A ViewPager adapter that draws from the adapter-wide selectedImages, so its pages follow the
     * most recently bound post.
     */
    private class MyPagerAdapter extends PagerAdapter {

        int NumberOfPages = 2;


        @Override
        public int getCount() {

            return selectedImages.size();

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough here.
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position,
                                Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Each page is a new full-bleed ImageView, center-cropped by Glide with a placeholder.
            // It is inserted at child index 0 and returned as its own key.
            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.FIT_XY);

            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.image_placeholder_img);
            options.apply(RequestOptions.centerCropTransform());
            options.error(R.drawable.image_placeholder_img);

            Glide.with(context)
                    .setDefaultRequestOptions(options)
                    .load(selectedImages.get(position))
                    .apply(RequestOptions.centerCropTransform())
                    .into(view);


            ((ViewPager) container).addView(view, 0);

            return view;
        }

    }

}
