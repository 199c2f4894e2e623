/*
 * Shows a list of SocialComment rows in a RecyclerView, each with the author's name and photo,
 * HTML text or an image attachment, a like count, replies that can be expanded, and delete, report
 * and reply actions. The context passed in must be an Activity that implements OnCallBack, and the
 * adapter calls back into it to open a detail view, load the next page, and report likes, removals
 * and new replies. Each network action posts JSON through ZDBHelper.formSubmit and ends by sending
 * a Message to a main-looper Handler created in bind. The Message's what code tells that Handler
 * how to restore or update the row's views. Replies are read from the shared replies map, keyed by
 * parent comment id, and inflated into the row when the user expands them. Paging is driven by
 * isLoading and isMoreDataAvailable: bind asks for more at the last row, and update or
 * resetLoadingFlags clears the loading flag.
 */
package com.jalrerex.noahmembers.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.SocialComment;
import com.jalrerex.noahmembers.ui.ImageViewerActivity;
import com.jalrerex.noahmembers.ui.NoahGramMemberProfile;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;
import com.afollestad.materialdialogs.MaterialDialog;

public class GlobalDataAdapter extends RecyclerView.Adapter<GlobalDataAdapter.ViewHolder> {
    /**
     * Name of the private SharedPreferences file read in the constructor for the signed-in
     * member's MEM_ID and UID.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    static final String TAG = GlobalDataAdapter.class.getSimpleName();
    Context context;
    List<SocialComment> socialList;
    OnCallBack callback;
    /**
     * Replies grouped by parent comment id, then by reply id. The constructor replaces this empty
     * map with the caller's map, so reply like counts written here are also seen by whoever passed
     * it in.
     */
    Map<Integer, Map<Integer, SocialComment>> replies = new HashMap<>();
    /**
     * Used both to dump objects into the log and to turn a row's memberInfo string into a
     * JSONObject for reading the name, verification flag and photo.
     */
    Gson gson = new Gson();
    SharedPreferences sharedPreferences;
    /**
     * memberId and uid both come from preferences, defaulting to 0. A row whose createdBy equals
     * either value gets a Delete button instead of Report.
     */
    int memberId = 0;
    int uid = 0;
    /**
     * Page size. The load-more check in onBindViewHolder only runs once the list holds at least
     * this many items.
     */
    int limit = 20;
    /**
     * isLoading blocks repeat load-more calls until update or resetLoadingFlags clears it.
     * isMoreDataAvailable, set through setDataFinished, stops load-more requests altogether when
     * false.
     */
    boolean isLoading = false, isMoreDataAvailable = true;
    ZDBHelper dBHelper = new ZDBHelper();
    /**
     * Pixel width given to image attachments: screen width minus 100 dp. It is computed once in
     * the constructor, so it is not recomputed if the window size changes later.
     */
    int totalWidth = 0;

    public GlobalDataAdapter(Context context, List<SocialComment> socialList, int limit, Map<Integer, Map<Integer, SocialComment>> replies) {
        this.context = context;
        this.socialList = socialList;
        this.limit = limit;
        this.replies = replies;
        // The host must implement OnCallBack, or construction fails at once with a
        // RuntimeException. Every click and network result depends on callback being set.
        if (context instanceof OnCallBack) {
            this.callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

        // The cast to Activity means the context must be an Activity, not just any Context. For
        // example, a 1080 px wide display where convertDpToPixel turns 100 dp into 300 px gives
        // totalWidth = 780.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        totalWidth = width - CommonHelper.convertDpToPixel(context, 100);

        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Both ids are read once at construction, so a later change in preferences is not seen by
        // an existing adapter.
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        uid = sharedPreferences.getInt("UID", 0);
    }

    @Override
    public GlobalDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same social_comment_item layout. There is a single view type and
        // getItemViewType is not overridden.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.social_comment_item, parent, false);
        return new GlobalDataAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return socialList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final GlobalDataAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        final SocialComment social = socialList.get(position);

        // Load more fires only when the list has reached at least limit items, the last position
        // is being bound, more data is available, and no load is pending. For example, with limit
        // 20 and 20 items, binding position 19 calls onLoadMoreComment once and sets isLoading.
        // With only 12 items it never fires.
        if (socialList.size() >= this.limit) {
            if (position == socialList.size() - 1 && isMoreDataAvailable && !isLoading && this.callback != null) {
                // The flag is set before the callback so that a rebind of the last row during the
                // load does not trigger a second request.
                isLoading = true;
                Log.d("GlobalComments", "LOAD MORE........");
                this.callback.onLoadMoreComment();
            }
        }

        // All views, listeners and per-row Handlers are rebuilt in bind on every bind. The row
        // click is attached afterwards and captures this binding's social item.
        holder.bind(social, position);
        // When user click on item
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host receives the comment id, not the adapter position.
                callback.openDetail(social.getId());
            }
        });
    }

    /**
     * Swaps in the caller's list, clears isLoading so the next last-row bind can request another
     * page, and redraws every row.
     */
    public void update(List<SocialComment> item) {
        this.socialList = item;
        isLoading = false;
        notifyDataSetChanged();
    }

    /**
     * The argument is stored directly as isMoreDataAvailable. Passing false stops onBindViewHolder
     * from asking for more pages, and passing true allows it again.
     */
    public void setDataFinished(boolean isDataFinished) {
        isMoreDataAvailable = isDataFinished;
    }

    /**
     * Implemented by the host Activity, which is given to the constructor as context. The adapter
     * calls these methods from click listeners and from the Handlers that receive network results.
     */
    public interface OnCallBack {
        void openDetail(int socialCommentId);

        void itemRemoved(int socialCommentId);

        void itemCommentLiked(int socialCommentId, int isLikedByMe, String likesValue);

        void newReply(int position);

        void onLoadMoreComment();
    }

    /**
     * Holders are recycled between rows, so bind first resets visibility and clickability that an
     * earlier row may have changed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView report, delete, title, memberName, reply, likeVal, seeReply;
        RelativeTimeTextView createdOn;
        ImageView image, gif, memberImage, heartRed, heartWhite, likeIndicator, verified;
        LinearLayout addView, likeContainer;
        /**
         * Looks up every view once per holder. Views that are missing from the layout would give
         * null and fail later in bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.Title_val);
            memberName = (TextView) itemView.findViewById(R.id.member_name);
            image = (ImageView) itemView.findViewById(R.id.socialImage);
            memberImage = (ImageView) itemView.findViewById(R.id.member_image);
            likeContainer = (LinearLayout) itemView.findViewById(R.id.likeVal_container);
            likeVal = (TextView) itemView.findViewById(R.id.likeVal);
            reply=  (TextView) itemView.findViewById(R.id.reply_to_comment);
            createdOn = (RelativeTimeTextView) itemView.findViewById(R.id.createdVal);
            report = (TextView) itemView.findViewById(R.id.reportVal);
            delete = (TextView) itemView.findViewById(R.id.deleteVal);
            seeReply = (TextView) itemView.findViewById(R.id.seeReply);
            addView = (LinearLayout) itemView.findViewById(R.id.addView);
            heartRed = (ImageView) itemView.findViewById(R.id.image_heart_red);
            heartWhite = (ImageView) itemView.findViewById(R.id.image_heart);
            likeIndicator = (ImageView) itemView.findViewById(R.id.like_indicator);
            gif = (ImageView) itemView.findViewById(R.id.gif_image);
            verified = (ImageView) itemView.findViewById(R.id.verified);
        }

        /**
         * position is captured by the listeners and Handlers created here. Those later use it to
         * index socialList and to look up the replies map entry for this row.
         */
        public void bind(final SocialComment social, final int position)
        {
            // Hides any reply cards left open by a row this holder showed before. The like
            // indicator and the container's clickability are reset for the same reason.
            addView.setVisibility(View.GONE);
            likeIndicator.setVisibility(View.GONE);
            likeContainer.setClickable(true);
            Log.d(TAG, "bind:social.getProfileVerified(): "+social.getProfileVerified());

            // Only component 40 rows open the member profile from the name or photo. The like
            // container is shown for every row, as the layout has it.
            if (social.getComponent() == 40) {
                likeContainer.setVisibility(View.VISIBLE);
                memberName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(itemView.getContext(), NoahGramMemberProfile.class);
                        i.putExtra("memberId", social.getMemberId());
                        itemView.getContext().startActivity(i);
                    }
                });

                memberImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(itemView.getContext(), NoahGramMemberProfile.class);
                        i.putExtra("memberId", social.getMemberId());
                        itemView.getContext().startActivity(i);
                    }
                });
            } else {
                // Listeners and clickability are cleared so a recycled holder that last showed a
                // component 40 row does not keep its profile links.
                memberName.setOnClickListener(null);
                memberName.setClickable(false);
                memberImage.setOnClickListener(null);
                memberImage.setClickable(false);
            }

            // Placeholder photo until the Glide load below replaces it. It is set again before the
            // member JSON is read, which covers a missing or failing photo.
            memberImage.setImageResource(R.drawable.user_loading);
            title.setVisibility(View.VISIBLE);
            // Any exception while showing content, such as a null content string, is only printed.
            // The rest of bind still runs.
            try {
                Log.d(TAG, "bind: type:" + social.getType() + " " + gson.toJson(social));
                // Type 3 rows show getAttachmentData through Glide in the gif view, and the text
                // line only when content is non-blank. Every other type hides the gif view and
                // shows content as HTML.
                if (social.getType() == 3) {
                    title.setVisibility(View.GONE);
                    gif.setVisibility(View.VISIBLE);
                    Log.d(TAG + ":WIDTH", "TOTAL WIDTH -> " + totalWidth);
                    Log.d(TAG + ":WIDTH", "TOTAL WIDTH -> " + CommonHelper.convertPixelsToDp(context, totalWidth));

                    // lp is changed after setLayoutParams. The view keeps this same object, so the
                    // 10 dp top and bottom margins apply on its next layout pass.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(totalWidth,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    gif.setLayoutParams(lp);
                    lp.width = totalWidth;
                    lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    lp.topMargin = CommonHelper.convertDpToPixel(context, 10);
                    lp.bottomMargin = CommonHelper.convertDpToPixel(context, 10);

                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(R.drawable.gif_image);
                    requestOptions.apply(RequestOptions.fitCenterTransform());
                    requestOptions.error(R.drawable.gif_image);
                    // Loads the attachment URL, showing the gif_image drawable while loading and
                    // on error.
                    Glide.with(context)
                            .load(social.getAttachmentData())
                            .apply(requestOptions)
                            .into(gif);

                    // Opens the full-screen viewer with the attachment URL. The title extra is the
                    // content, or an empty string when content is blank, and isFile is always an
                    // empty string.
                    gif.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent i = new Intent(context, ImageViewerActivity.class);
                            i.putExtra("url", social.getAttachmentData());
                            if (!social.getContent().trim().equals("")) {
                                i.putExtra("title", social.getContent());
                            }
                            else {
                                i.putExtra("title", "");
                            }
                            i.putExtra("isFile", "");
                            context.startActivity(i);
                        }
                    });

                    if (!social.getContent().trim().equals("")) {
                        title.setVisibility(View.VISIBLE);
                        // FROM_HTML_MODE_COMPACT exists only from API 24 (N). Older devices use
                        // the one-argument fromHtml.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            title.setText(Html.fromHtml(social.getContent(), Html.FROM_HTML_MODE_COMPACT));
                        } else
                            title.setText(Html.fromHtml(social.getContent()));
                    }
                } else {
                    gif.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        title.setText(Html.fromHtml(social.getContent(), Html.FROM_HTML_MODE_COMPACT));
                    } else
                        title.setText(Html.fromHtml(social.getContent()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A count of zero or less shows as empty text rather than "0".
            if (social.getLikes() > 0) {
                likeVal.setText("" + social.getLikes());
            } else {
                likeVal.setText("");
            }

            // Loaded once per bind and shared by every tap on this row. hideLike is posted 1000 ms
            // after a like tap to stop the animation and hide the indicator again.
            final Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.heartbeat);
            final Runnable hideLike = new Runnable() {
                @Override
                public void run() {
                    animation.cancel();
                    likeIndicator.setVisibility(View.GONE);
                }
            };

            Log.d(TAG, "bind: kk::"+social.getIsLikedByMe()+" "+social.getId()+" "+social.getLikes()+" "+social.getContent()+" "+social.getMemberInfo());
            // Only a value of exactly 1 counts as liked. Any other value shows the white heart.
            if (social.getIsLikedByMe() == 1) {
                heartRed.setVisibility(View.VISIBLE);
                heartWhite.setVisibility(View.GONE);
            } else {
                heartRed.setVisibility(View.GONE);
                heartWhite.setVisibility(View.VISIBLE);
            }

            // The toggle is visible only when hasReply is positive and the replies map has a
            // non-empty entry for this id. For example, 1 entry shows "Show 1 reply" and 3 entries
            // show "Show 3 replies". A positive hasReply with no map entry keeps it hidden.
            if (social.getHasReply() > 0) {
                if (replies.containsKey(social.getId())) {
                    if (replies.get(social.getId()).size() > 0) {
                        seeReply.setVisibility(View.VISIBLE);

                        if (replies.get(social.getId()).size() == 1)
                            seeReply.setText("Show " + replies.get(social.getId()).size() + " reply");
                        else
                            seeReply.setText("Show " + replies.get(social.getId()).size() + " replies");
                    } else {
                        seeReply.setVisibility(View.GONE);
                    }
                } else {
                    seeReply.setVisibility(View.GONE);
                }
            } else {
                seeReply.setVisibility(View.GONE);
            }

            // Works as a toggle based on whether addView is visible. The button is only visible
            // when the map has an entry, so newReplies below is found for any row where the user
            // can tap it.
            seeReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addView.getVisibility() == View.VISIBLE) {
                        addView.removeAllViews();
                        addView.setVisibility(View.GONE);
                        // Rebinds the row after collapsing, which recomputes the toggle label and
                        // clears any per-reply state the expanded cards held.
                        notifyItemChanged(position);
                    } else {
                        // Cards are added in the order this inner map's entrySet returns them.
                        // removeAllViews first keeps cards from an earlier expansion from being
                        // doubled.
                        Map<Integer, SocialComment> newReplies = replies.get(social.getId());
                        addView.setVisibility(View.VISIBLE);
                        addView.removeAllViews();
                        for (final Map.Entry<Integer, SocialComment> content : newReplies.entrySet()) {
                            final SocialComment reply = content.getValue();
                            // Inflated with a null parent, so layout_ attributes on the card's
                            // root are ignored and the parent LinearLayout's defaults apply.
                            View view = LayoutInflater.from(context).inflate(R.layout.comments_reply_card, null);

                            final TextView rMemberName = (TextView) view.findViewById(R.id.member_name);
                            final TextView rTitle = (TextView) view.findViewById(R.id.Title_val);
                            final TextView rLikeVal = (TextView) view.findViewById(R.id.likeVal);
                            final ImageView rVerified = (ImageView) view.findViewById(R.id.verified);
                            final ImageView rHeartRed = (ImageView) view.findViewById(R.id.image_heart_red);
                            final ImageView rHeartWhite = (ImageView) view.findViewById(R.id.image_heart);
                            final ImageView rLikeIndicator = (ImageView) view.findViewById(R.id.like_indicator);
                            final LinearLayout rLikeValueContainer = (LinearLayout) view.findViewById(R.id.likeVal_container);
                            final ImageView rMemberImage = (ImageView) view.findViewById(R.id.member_image);
                            rMemberImage.setImageResource(R.drawable.user_loading);
                            final RelativeTimeTextView rCreatedOn = (RelativeTimeTextView) view.findViewById(R.id.createdVal);

                            if (reply.getIsLikedByMe() == 1) {
                                rHeartRed.setVisibility(View.VISIBLE);
                                rHeartWhite.setVisibility(View.GONE);
                            } else {
                                rHeartRed.setVisibility(View.GONE);
                                rHeartWhite.setVisibility(View.VISIBLE);
                            }

                            // A first value taken straight from memberInfo. It is replaced below
                            // by the parsed name when the JSON can be read.
                            rMemberName.setText(reply.getMemberInfo());
                            rTitle.setText(reply.getContent());

                            rLikeValueContainer.setVisibility(View.VISIBLE);

                            final Animation rAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.heartbeat);
                            final Runnable rHideLike = new Runnable() {
                                @Override
                                public void run() {
                                    rAnimation.cancel();
                                    rLikeIndicator.setVisibility(View.GONE);
                                }
                            };

                            if (reply.getLikes() > 0) {
                                rLikeVal.setText("" + reply.getLikes());
                            } else {
                                rLikeVal.setText("");
                            }

                            // The text is set first so the row still shows a date if the parse
                            // below fails. The parse expects formatFullDateInLocal to return
                            // "yyyy-MM-dd HH:mm:ss", and on any exception the reference time is
                            // simply not set.
                            rCreatedOn.setText(CommonHelper.formatDateTimeWithTimezone(reply.getCreatedOn()));
                            try {
                                SimpleDateFormat e = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date pastDate = e.parse(CommonHelper.formatFullDateInLocal(reply.getCreatedOn()));
                                rCreatedOn.setReferenceTime(pastDate.getTime());
                            } catch (Exception er) {
                                er.printStackTrace();
                            }

                            try {
                                final JSONObject mInfo = gson.fromJson(reply.getMemberInfo(), JSONObject.class);
                                // The reply name is the JSON "name" field with a leading space, or
                                // empty when the field is missing or null.
                                rMemberName.setText((mInfo.has("name") && !mInfo.isNull("name")) ? " " + mInfo.getString("name") : "");

                                // Only profileVerified equal to 1 shows the badge. A missing or
                                // null field counts as 0.
                                int isVerified = (mInfo.has("profileVerified") && !mInfo.isNull("profileVerified")) ? mInfo.getInt("profileVerified") : 0;
                                if (isVerified == 1)
                                    rVerified.setVisibility(View.VISIBLE);
                                else
                                    rVerified.setVisibility(View.GONE);

                                rVerified.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CommonHelper.checkVerifiedProfile(context);
                                    }
                                });

                                RequestOptions options = new RequestOptions();
                                options.placeholder(R.drawable.user_loading);
                                options.apply(RequestOptions.circleCropTransform());
                                options.error(R.drawable.user_loading);

                                // Glide runs only for a present, non-null, non-empty photo. A null
                                // photo resets the placeholder, and a missing or empty photo keeps
                                // the placeholder set above.
                                if (mInfo.has("photo")) {
                                    if (!mInfo.isNull("photo")) {
                                        if (!mInfo.getString("photo").equals("")) {
                                            Glide.with(context)
                                                    .setDefaultRequestOptions(options)
                                                    .load(mInfo.getString("photo")).apply(RequestOptions.circleCropTransform())
                                                    .into(rMemberImage);
                                        }
                                    } else {
                                        rMemberImage.setImageResource(R.drawable.user_loading);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Every path in markAsLikeForReply ends by sending a message, so this
                            // runs once per tap whatever the server said. It re-enables the
                            // container. After a network failure (what 403) it restores the count
                            // and hearts from before the tap; otherwise it copies the like count
                            // from the replies map onto the local reply, and flips the liked flag
                            // on both the reply and its map entry.
                            final Handler rLikeHandler = new Handler(Looper.getMainLooper()) {
                                @Override
                                public void handleMessage(Message msg) {
                                    rLikeValueContainer.setClickable(true);
                                    if (msg.what == 403) {
                                        // The reply's flag is not flipped until a later success,
                                        // so it still holds the value from before the tap. For
                                        // example, unliking moved 5 to 4 and the flag is still 1,
                                        // so 1 is added back to get 5. Liking moved 5 to 6 with
                                        // the flag at 0, so 1 is subtracted.
                                        reply.setLikes(reply.getLikes() + ((reply.getIsLikedByMe() == 1) ? 1 : -1));
                                        rLikeVal.setText(reply.getLikes() > 0 ? "" + reply.getLikes() : "");
                                        rHeartRed.setVisibility((reply.getIsLikedByMe() == 1) ? View.VISIBLE : View.GONE);
                                        rHeartWhite.setVisibility((reply.getIsLikedByMe() == 1) ? View.GONE : View.VISIBLE);
                                        return;
                                    }
                                    // The count comes from the map entry that markAsLikeForReply
                                    // updated with updatedCount on success. That also covers the
                                    // 400 cases where no update happened.
                                    reply.setLikes(replies.get(socialList.get(position).getId()).get(reply.getId()).getLikes());
                                    if (reply.getIsLikedByMe() == 1) {
                                        reply.setIsLikedByMe(0);
                                        rHeartRed.setVisibility(View.GONE);
                                        rHeartWhite.setVisibility(View.VISIBLE);
                                        replies.get(socialList.get(position).getId()).get(reply.getId()).setIsLikedByMe(0);
                                    } else {
                                        reply.setIsLikedByMe(1);
                                        rHeartRed.setVisibility(View.VISIBLE);
                                        rHeartWhite.setVisibility(View.GONE);
                                        replies.get(socialList.get(position).getId()).get(reply.getId()).setIsLikedByMe(1);
                                    }
                                }
                            };

                            rLikeValueContainer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Unliking asks for confirmation first. Liking takes effect at
                                    // once with the heartbeat animation. In both cases the view
                                    // and count change before the server replies.
                                    if (reply.getIsLikedByMe() == 1) {
                                        new MaterialDialog.Builder(context)
                                                .title(R.string.dialog_title_unlike_comment)
                                                .content(R.string.content_dialog_on_unlike_comment)
                                                .positiveText(R.string.dialog_option_unlike)
                                                .negativeText(R.string.dialog_option_cancel)
                                                .cancelable(true)
                                                .positiveColor(context.getResources().getColor(android.R.color.holo_red_dark))
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        // The container stays unclickable until rLikeHandler
                                                        // re-enables it, so a second tap cannot start
                                                        // another request while one is pending.
                                                        rLikeValueContainer.setClickable(false);
                                                        rHeartRed.setVisibility(View.GONE);
                                                        rHeartWhite.setVisibility(View.VISIBLE);
                                                        reply.setLikes(reply.getLikes() - 1);
                                                        if (reply.getLikes() > 0) {
                                                            rLikeVal.setText("" + reply.getLikes());
                                                        } else {
                                                            rLikeVal.setText("");
                                                        }
                                                        // The flag passed is the value from before the tap
                                                        // (1 here). markAsLikeForReply only passes it along,
                                                        // and the Handler flips the stored flag afterwards.
                                                        markAsLikeForReply(reply.getId(), rLikeVal, reply.getIsLikedByMe(), position, rLikeHandler);
                                                    }
                                                })
                                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .build().show();
                                    } else {
                                        rLikeIndicator.setVisibility(View.VISIBLE);
                                        rLikeIndicator.startAnimation(rAnimation);
                                        // The indicator hides itself after one second through
                                        // rHideLike, whatever the request's result.
                                        rLikeIndicator.postDelayed(rHideLike, 1000);

                                        rLikeValueContainer.setClickable(false);
                                        rHeartRed.setVisibility(View.VISIBLE);
                                        rHeartWhite.setVisibility(View.GONE);
                                        reply.setLikes(reply.getLikes() + 1);
                                        if (reply.getLikes() > 0) {
                                            rLikeVal.setText("" + reply.getLikes());
                                        } else {
                                            rLikeVal.setText("");
                                        }
                                        markAsLikeForReply(reply.getId(), rLikeVal, reply.getIsLikedByMe(), position, rLikeHandler);
                                    }
                                }
                            });

                            // Each reply card is appended below the parent row in the same pass.
                            addView.addView(view);
                        }
                    }
                }
            });

            Log.d(TAG, "");
            // Report starts hidden, and exactly one of Delete or Report is then shown based on
            // whether this member wrote the comment.
            report.setVisibility(View.GONE);
            if (social.getCreatedBy() == memberId || social.getCreatedBy() == uid) {
                delete.setVisibility(View.VISIBLE);
                delete.setText(R.string.button_delete);
                report.setVisibility(View.GONE);
            } else {
                delete.setVisibility(View.GONE);
                report.setVisibility(View.VISIBLE);
            }
            // Same two-step date handling as for replies: visible text first, then the reference
            // time if the parse succeeds.
            createdOn.setText(CommonHelper.formatDateTimeWithTimezone(social.getCreatedOn()));
            try {
                SimpleDateFormat e = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date pastDate = e.parse(CommonHelper.formatFullDateInLocal(social.getCreatedOn()));
                createdOn.setReferenceTime(pastDate.getTime());
            }catch(Exception er)
            {
                er.printStackTrace();
            }

            memberImage.setImageResource(R.drawable.user_loading);

            String mName = "";
            try {
                // The full name joins firstName, middleName and lastName with spaces, skipping
                // missing or null parts. For example, firstName "A", null middleName and lastName
                // "B" give "A B", while a lone lastName "B" gives " B".
                JSONObject mInfo = gson.fromJson(social.getMemberInfo(), JSONObject.class);
                mName = (mInfo.has("firstName") && !mInfo.isNull("firstName")) ? "" + mInfo.getString("firstName") : "";
                mName = (mInfo.has("middleName") && !mInfo.isNull("middleName")) ? mName + " " + mInfo.getString("middleName") : mName;
                mName = (mInfo.has("lastName") && !mInfo.isNull("lastName")) ? mName + " " + mInfo.getString("lastName") : mName;

                memberName.setText(mName);

                // As for replies, only profileVerified equal to 1 shows the badge. Tapping the
                // badge goes to CommonHelper.checkVerifiedProfile.
                int isVerified = (mInfo.has("profileVerified") && !mInfo.isNull("profileVerified")) ? mInfo.getInt("profileVerified") : 0;
                if (isVerified == 1)
                    verified.setVisibility(View.VISIBLE);
                else
                    verified.setVisibility(View.GONE);

                verified.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonHelper.checkVerifiedProfile(context);
                    }
                });

                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.user_loading);
                options.apply(RequestOptions.circleCropTransform());
                options.error(R.drawable.user_loading);

                // Same photo rule as for replies: load only a non-empty string, reset on null, and
                // otherwise keep the placeholder.
                if (mInfo.has("photo")) {
                    if (!mInfo.isNull("photo")) {
                        if (!mInfo.getString("photo").equals("")) {
                            Glide.with(context)
                                    .setDefaultRequestOptions(options)
                                    .load(mInfo.getString("photo")).apply(RequestOptions.circleCropTransform())
                                    .into(memberImage);
                        }
                    } else {
                        memberImage.setImageResource(R.drawable.user_loading);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // mName stays empty when no name parts exist or the member JSON could not be read, and
            // both cases show "Member Deleted".
            if (mName.equals("")) {
                memberName.setText("Member Deleted");
            }


            // markAsLike ends every path with what 400, so this Handler never checks what. It
            // re-enables the container and reports the row's id, its stored flag and the displayed
            // count text to the host.
            final Handler likeHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    likeContainer.setClickable(true);
                    callback.itemCommentLiked(socialList.get(position).getId(), socialList.get(position).getIsLikedByMe(), likeVal.getText().toString());
                }
            };

            likeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirmation is asked only when the stored flag and the red heart agree that
                    // the row is liked. In any other combination the tap goes down the like
                    // branch.
                    if (social.getIsLikedByMe() == 1 && heartRed.getVisibility() == View.VISIBLE) {
                        new MaterialDialog.Builder(context)
                                .title(R.string.dialog_title_unlike_comment)
                                .content(R.string.content_dialog_on_unlike_comment)
                                .positiveText(R.string.dialog_option_unlike)
                                .negativeText(R.string.dialog_option_cancel)
                                .cancelable(true)
                                .positiveColor(context.getResources().getColor(android.R.color.holo_red_dark))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Blocks further taps until likeHandler runs. The heart
                                        // and the count change before the request so the row
                                        // responds at once.
                                        likeContainer.setClickable(false);
                                        heartRed.setVisibility(View.GONE);
                                        heartWhite.setVisibility(View.VISIBLE);
                                        social.setLikes(social.getLikes() - 1);
                                        if (social.getLikes() > 0) {
                                            likeVal.setText("" + social.getLikes());
                                        } else {
                                            likeVal.setText("");
                                        }
                                        // Passes the stored flag from before the tap. markAsLike
                                        // uses it to decide which way to flip the item's flag and
                                        // hearts when the server replies.
                                        markAsLike(social.getId(), likeVal, social.getIsLikedByMe(), position, likeHandler, heartRed, heartWhite, likeContainer);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .build().show();
                    } else {
                        likeIndicator.setVisibility(View.VISIBLE);
                        likeIndicator.startAnimation(animation);
                        likeIndicator.postDelayed(hideLike, 1000);

                        likeContainer.setClickable(false);
                        heartRed.setVisibility(View.VISIBLE);
                        heartWhite.setVisibility(View.GONE);
                        // Optimistic increment. For example, a count of 4 shows "5" before the
                        // request. A network failure in markAsLike subtracts it again, and a
                        // success replaces the text with updatedCount when the server sends one.
                        social.setLikes(social.getLikes() + 1);
                        if (social.getLikes() > 0) {
                            likeVal.setText("" + social.getLikes());
                        } else {
                            likeVal.setText("");
                        }
                        markAsLike(social.getId(), likeVal, social.getIsLikedByMe(), position, likeHandler, heartRed, heartWhite, likeContainer);
                    }
                }
            });

            // Only what 200 removes the row. The host is told first, while socialList still holds
            // the item at position, then the item is removed and the whole list redrawn. Any other
            // code restores the Delete label and clickability.
            final Handler deleteHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 200) {
                        callback.itemRemoved(socialList.get(position).getId());
                        socialList.remove(position);
                        notifyDataSetChanged();
                    } else {
                        delete.setText(R.string.button_delete);
                        delete.setClickable(true);
                    }
                }
            };

            // A successful report also takes the comment out of the list, the same way as delete,
            // after restoring the Report label.
            final Handler reportHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 200) {
                        report.setText(R.string.button_report);
                        callback.itemRemoved(socialList.get(position).getId());
                        socialList.remove(position);
                        notifyDataSetChanged();
                    } else {
                        report.setText(R.string.button_report);
                        report.setClickable(true);
                    }
                }
            };

            // Both outcomes restore the Reply button. Only what 200 also tells the host a reply
            // was posted for this position.
            final Handler replyHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 200) {
                        reply.setText("Reply");
                        reply.setClickable(true);
                        callback.newReply(position);
                    } else {
                        reply.setText("Reply");
                        reply.setClickable(true);
                    }
                }
            };

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(context)
                            .title(R.string.dialog_title_delete_comment)
                            .content(R.string.content_dialog_on_delete_comment)
                            .positiveText(R.string.button_delete)
                            .negativeText(R.string.dialog_option_cancel)
                            .cancelable(true)
                            .positiveColor(context.getResources().getColor(android.R.color.holo_red_dark))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The button shows a progress label and stays disabled until
                                    // deleteHandler handles the result.
                                    delete.setText(R.string.content_dialog_on_deleting_comment);
                                    delete.setClickable(false);
                                    deleteComment(social.getId(), deleteHandler);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .build().show();
                }
            });

            report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reporting asks for confirmation, and on confirm the button is disabled while
                    // reportComment runs.
                    new MaterialDialog.Builder(context)
                            .title(R.string.content_dialog_on_reporting_comment)
                            .content(R.string.content_dialog_on_report_comment)
                            .positiveText(R.string.button_report)
                            .negativeText(R.string.dialog_option_close)
                            .cancelable(true)
                            .positiveColor(context.getResources().getColor(android.R.color.holo_red_dark))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    report.setText(R.string.content_dialog_on_reporting_comment);
                                    report.setClickable(false);
                                    reportComment(social.getId(), reportHandler);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .build().show();
                }
            });
            reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog's custom view is inflated fresh on each tap, so any text typed
                    // earlier is not kept.
                    final View view = ((Activity) context).getLayoutInflater().inflate(R.layout.reply_input, null);

                    MaterialDialog replyDialog = new MaterialDialog.Builder(context)
                            .title("Reply")
                            .customView(view, true)
                            .positiveText("Send")
                            .negativeText("Cancel")
                            .cancelable(true)
                            .positiveColor(context.getResources().getColor(android.R.color.holo_red_dark))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The button is disabled before the input is checked. The
                                    // blank-input branch below has to re-enable it, because no
                                    // request is sent to do so.
                                    reply.setText("Replying...");
                                    reply.setClickable(false);
                                    EditText replyTxt = (EditText) view.findViewById(R.id.log_comment);
                                    // Input is trimmed before both the blank check and the send,
                                    // so whitespace-only text is rejected and surrounding spaces
                                    // are never sent.
                                    if (!replyTxt.getText().toString().trim().equals("")) {
                                        replyComment(replyTxt.getText().toString().trim(), replyHandler, social.getId());
                                    } else {
                                        Toast.makeText(context, "Please enter content", Toast.LENGTH_SHORT).show();
                                        reply.setText("Reply");
                                        reply.setClickable(true);
                                    }
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .build();
                    replyDialog.show();
                    // Open the keyboard together with the dialog
                    replyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }
            });
        }
    }

    /**
     * Posts component 23 and the comment id to like/create. The request is the same for liking and
     * unliking; only isLikedByMe, the flag from before the tap, decides how the views are updated
     * afterwards. Every path, including no network and a null Call, ends with what 400 on
     * likeHandler.
     */
    private void markAsLike(final int id, final TextView likeVal, final int isLikedByMe, final int position, final Handler likeHandler, final ImageView heartRed, final ImageView heartWhite, final LinearLayout likeValueContainer) {
        if (new NetworkConnectivity(context).isNetworkAvailable()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("component", 23);
                jsonObject.put("componentId", id);
                Log.d(TAG, gson.toJson(jsonObject));
                Call call = dBHelper.formSubmit(context, "like/create", jsonObject, "POST");
                // formSubmit can return null, in which case no request is sent and only the 400
                // message goes out.
                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                public void run() {
                                    likeValueContainer.setClickable(true);
                                    heartRed.setVisibility((isLikedByMe == 1) ? View.VISIBLE : View.GONE);
                                    heartWhite.setVisibility((isLikedByMe == 1) ? View.GONE : View.VISIBLE);
                                    SocialComment item = socialList.get(position);
                                    item.setLikes(item.getLikes() + ((isLikedByMe == 1) ? 1 : -1));
                                    likeVal.setText(item.getLikes() > 0 ? "" + item.getLikes() : "");
                                    Message msg = likeHandler.obtainMessage();
                                    msg.what = 400;
                                    msg.sendToTarget();
                                    Toast.makeText(context, R.string.message_toast_no_internet_connection, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                // The body is read and parsed on the background thread. A read or
                                // JSON error jumps to the outer catch, which still sends 400, and
                                // the main-looper Handler then runs the result on the UI thread.
                                final String res = response.body().string();
                                response.body().close();
                                Log.d(TAG, "onResponse");
                                Log.d(TAG, res);
                                final JSONObject jsonObj = new JSONObject(res);
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            likeValueContainer.setClickable(true);
                                            // matches treats "success" as a regex with no special
                                            // characters, so it is true only when status is
                                            // exactly "success".
                                            if (jsonObj.getString("status").matches("success")) {
                                                JSONObject data = jsonObj.getJSONObject("data");
                                                // On success the item's stored flag is flipped from
                                                // the flag before the tap, and the hearts follow it.
                                                // The count text is replaced only when the server
                                                // sends a non-null updatedCount, and a value of zero
                                                // or less shows empty text.
                                                if (isLikedByMe == 1) {
                                                    socialList.get(position).setIsLikedByMe(0);
                                                    heartRed.setVisibility(View.GONE);
                                                    heartWhite.setVisibility(View.VISIBLE);
                                                } else {
                                                    socialList.get(position).setIsLikedByMe(1);
                                                    heartWhite.setVisibility(View.GONE);
                                                    heartRed.setVisibility(View.VISIBLE);
                                                }

                                                if (data.has("updatedCount") && !data.isNull("updatedCount")) {
                                                    if (data.getInt("updatedCount") > 0) {
                                                        likeVal.setText("" + data.getInt("updatedCount"));
                                                    } else {
                                                        likeVal.setText("");
                                                    }
                                                }
                                            } else {
                                                try {
                                                    // Restore the hearts to the state before the tap
                                                    ((Activity) context).runOnUiThread(new Runnable() {
                                                        public void run() {
                                                            heartRed.setVisibility((isLikedByMe == 1) ? View.VISIBLE : View.GONE);
                                                            heartWhite.setVisibility((isLikedByMe == 1) ? View.GONE : View.VISIBLE);
                                                        }
                                                    });
                                                    CommonHelper.showError(context, jsonObj.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            // Sent after either branch so the container is
                                            // re-enabled and the host is told about the row's
                                            // state, success or not.
                                            Message msg = likeHandler.obtainMessage();
                                            msg.what = 400;
                                            msg.sendToTarget();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Message msg = likeHandler.obtainMessage();
                                            msg.what = 400;
                                            msg.sendToTarget();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                Message msg = likeHandler.obtainMessage();
                                msg.what = 400;
                                msg.sendToTarget();
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    Message msg = likeHandler.obtainMessage();
                    msg.what = 400;
                    msg.sendToTarget();
                }
            } catch (Exception e) {
                Message msg = likeHandler.obtainMessage();
                msg.what = 400;
                msg.sendToTarget();
                e.printStackTrace();
            }
        } else {
            Message msg = likeHandler.obtainMessage();
            msg.what = 400;
            msg.sendToTarget();
        }
    }

    /**
     * This sends the same like/create request as markAsLike, for a reply id. On a success status
     * it also stores updatedCount in the replies map entry under the parent at position. A
     * network failure ends with what 403 on likeHandler, and every other outcome with what 400.
     */
    private void markAsLikeForReply(final int id, final TextView likeVal, final int isLikedByMe, final int position, final Handler likeHandler) {
        // Uses the same like/create request as markAsLike, but leaves the views and the reply's
        // flag to rLikeHandler. The only change here is the replies map entry and the count text.
        if (new NetworkConnectivity(context).isNetworkAvailable()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("component", 23);
                jsonObject.put("componentId", id);
                Log.d(TAG, gson.toJson(jsonObject));
                Call call = dBHelper.formSubmit(context, "like/create", jsonObject, "POST");
                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                // what 403 makes rLikeHandler undo the optimistic count and
                                // hearts. The 400 sent elsewhere leads it to copy the map's count
                                // and flip the flag.
                                public void run() {
                                    Message msg = likeHandler.obtainMessage();
                                    msg.what = 403;
                                    msg.sendToTarget();
                                    Toast.makeText(context, R.string.message_toast_no_internet_connection, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                final String res = response.body().string();
                                response.body().close();
                                Log.d(TAG, "onResponse");
                                Log.d(TAG, res);
                                final JSONObject jsonObj = new JSONObject(res);
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            if (jsonObj.getString("status").matches("success")) {
                                                JSONObject data = jsonObj.getJSONObject("data");
                                                // getInt runs before the has check, so a missing or
                                                // null updatedCount throws here. The catch below
                                                // then sends 400 without changing the count text.
                                                replies.get(socialList.get(position).getId()).get(id).setLikes(data.getInt("updatedCount"));
                                                if (data.has("updatedCount") && !data.isNull("updatedCount")) {
                                                    if (data.getInt("updatedCount") > 0) {
                                                        likeVal.setText("" + data.getInt("updatedCount"));
                                                    } else {
                                                        likeVal.setText("");
                                                    }
                                                }
                                            } else {
                                                try {
                                                    // On a non-success status only the server's errors
                                                    // text is shown. The 400 sent after this still makes
                                                    // rLikeHandler flip the reply's flag.
                                                    CommonHelper.showError(context, jsonObj.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            Message msg = likeHandler.obtainMessage();
                                            msg.what = 400;
                                            msg.sendToTarget();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Message msg = likeHandler.obtainMessage();
                                            msg.what = 400;
                                            msg.sendToTarget();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                Message msg = likeHandler.obtainMessage();
                                msg.what = 400;
                                msg.sendToTarget();
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    Message msg = likeHandler.obtainMessage();
                    msg.what = 400;
                    msg.sendToTarget();
                }
            } catch (Exception e) {
                Message msg = likeHandler.obtainMessage();
                msg.what = 400;
                msg.sendToTarget();
                e.printStackTrace();
            }
        } else {
            Message msg = likeHandler.obtainMessage();
            msg.what = 400;
            msg.sendToTarget();
        }
    }


    /**
     * Posts the trimmed text as content with the parent id as commentId to member/comment/reply.
     * Success sends what 200. A network failure sends 400 and every other failure sends 403, and
     * replyHandler treats all non-200 codes the same.
     */
    private void replyComment(final String message, final Handler replyHandler, final int socialId) {
        if(new NetworkConnectivity(context).isNetworkAvailable()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("commentId", socialId);
                jsonObject.put("content", message);
                Log.d(TAG, gson.toJson(jsonObject));
                Call call = dBHelper.formSubmit(context, "member/comment/reply", jsonObject, "POST");
                if (call!=null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                public void run() {
                                    Message msg = replyHandler.obtainMessage();
                                    msg.what = 400;
                                    msg.sendToTarget();
                                    // This toast text is hard-coded, unlike the string resource
                                    // the other methods use on network failure.
                                    Toast.makeText(context, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                final String res = response.body().string();
                                response.body().close();
                                Log.d(TAG, res);
                                final JSONObject jsonObj = new JSONObject(res);
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            if (jsonObj.getString("status").matches("success")) {
                                                Message msg = replyHandler.obtainMessage();
                                                msg.what = 200;
                                                msg.sendToTarget();
                                            }
                                            else {
                                                Message msg = replyHandler.obtainMessage();
                                                msg.what = 403;
                                                msg.sendToTarget();
                                                try {
                                                    CommonHelper.showError(context, jsonObj.getString("errors"));
                                                } catch(JSONException e)
                                                {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            Message msg = replyHandler.obtainMessage();
                                            msg.what = 403;
                                            msg.sendToTarget();
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                Message msg = replyHandler.obtainMessage();
                                msg.what = 403;
                                msg.sendToTarget();
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    Message msg = replyHandler.obtainMessage();
                    msg.what = 403;
                    msg.sendToTarget();
                }
            } catch (Exception e) {
                Message msg = replyHandler.obtainMessage();
                msg.what = 403;
                msg.sendToTarget();
                e.printStackTrace();

            }
        } else {
            Message msg = replyHandler.obtainMessage();
            msg.what = 403;
            msg.sendToTarget();
        }
    }

    /**
     * Posts the comment id to comment/archive. Only a status of exactly "success" sends 200, which
     * lets deleteHandler remove the row. Network failure gives 400, and other failures, including
     * no connectivity or a null Call, give 403.
     */
    private void deleteComment(final int id, final Handler deleteHandler) {
        if(new NetworkConnectivity(context).isNetworkAvailable()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", id);
                Log.d(TAG, gson.toJson(jsonObject));
                Call call = dBHelper.formSubmit(context, "comment/archive", jsonObject, "POST");
                if (call!=null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                public void run() {
                                    Message msg = deleteHandler.obtainMessage();
                                    msg.what = 400;
                                    msg.sendToTarget();
                                    Toast.makeText(context, R.string.message_toast_no_internet_connection, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                final String res = response.body().string();
                                response.body().close();
                                Log.d(TAG, res);
                                final JSONObject jsonObj = new JSONObject(res);
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            if (jsonObj.getString("status").matches("success")) {
                                                Message msg = deleteHandler.obtainMessage();
                                                msg.what = 200;
                                                msg.sendToTarget();
                                            }
                                            else {
                                                // The failure code is sent before the error dialog
                                                // is shown, so the Delete button is restored even if
                                                // reading "errors" throws.
                                                Message msg = deleteHandler.obtainMessage();
                                                msg.what = 403;
                                                msg.sendToTarget();
                                                try {
                                                    CommonHelper.showError(context, jsonObj.getString("errors"));
                                                } catch(JSONException e)
                                                {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            Message msg = deleteHandler.obtainMessage();
                                            msg.what = 403;
                                            msg.sendToTarget();
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                Message msg = deleteHandler.obtainMessage();
                                msg.what = 403;
                                msg.sendToTarget();
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    Message msg = deleteHandler.obtainMessage();
                    msg.what = 403;
                    msg.sendToTarget();
                }
            } catch (Exception e) {
                Message msg = deleteHandler.obtainMessage();
                msg.what = 403;
                msg.sendToTarget();
                e.printStackTrace();

            }
        } else {
            Message msg = deleteHandler.obtainMessage();
            msg.what = 403;
            msg.sendToTarget();
        }
    }

    /**
     * Posts the comment id to comment/flag with the same result codes as deleteComment. On 200,
     * reportHandler removes the reported row from the list.
     */
    private void reportComment(final int id, final Handler reportHandler) {
        if(new NetworkConnectivity(context).isNetworkAvailable()) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", id);
                Log.d(TAG, gson.toJson(jsonObject));
                Call call = dBHelper.formSubmit(context, "comment/flag", jsonObject, "POST");
                if (call!=null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                public void run() {
                                    Message msg = reportHandler.obtainMessage();
                                    msg.what = 400;
                                    msg.sendToTarget();
                                    Toast.makeText(context, R.string.message_toast_no_internet_connection, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                final String res = response.body().string();
                                response.body().close();
                                Log.d(TAG, res);
                                final JSONObject jsonObj = new JSONObject(res);
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            if (jsonObj.getString("status").matches("success")) {
                                                Message msg = reportHandler.obtainMessage();
                                                msg.what = 200;
                                                msg.sendToTarget();
                                            }
                                            else {
                                                // As with delete, the button is restored by the 403
                                                // message before the server's error is shown.
                                                Message msg = reportHandler.obtainMessage();
                                                msg.what = 403;
                                                msg.sendToTarget();
                                                try {
                                                    CommonHelper.showError(context, jsonObj.getString("errors"));
                                                } catch(JSONException e)
                                                {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            Message msg = reportHandler.obtainMessage();
                                            msg.what = 403;
                                            msg.sendToTarget();
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                Message msg = reportHandler.obtainMessage();
                                msg.what = 403;
                                msg.sendToTarget();
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    Message msg = reportHandler.obtainMessage();
                    msg.what = 403;
                    msg.sendToTarget();
                }
            } catch (Exception e) {
                Message msg = reportHandler.obtainMessage();
                msg.what = 403;
                msg.sendToTarget();
                e.printStackTrace();

            }
        } else {
            Message msg = reportHandler.obtainMessage();
            msg.what = 403;
            msg.sendToTarget();
        }
    }

    /**
     * Lets the host clear the pending-load flag without swapping the list, so a later bind of the
     * last row can ask for the next page again. isMoreDataAvailable is left unchanged.
     */
    public void resetLoadingFlags() {
        this.isLoading = false;
    }
}
