/*
 * Shows a NoahGram post whose first attachment has type 3 as a video played through ExoPlayer,
 * under Toro's scrolling-player protocol. bind fills the shared post views, loads a thumbnail, and
 * stores the video URI and the mute handlers. Toro then calls wantsToPlay, initialize, play, pause
 * and release, and the helper built in initialize sends player state to the event listener. That
 * listener swaps the thumbnail and loading text for the video, loops playback at the end, drives a
 * remaining-time label through a Handler and reports one view per bind. A double tap on the video
 * area counts a like locally at once, then confirms it with the server and undoes it when the
 * request cannot be made or fails.
 */
package com.jalrerex.noahmembers.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahGramAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.models.NoahGramPost;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.exoplayer.Playable.DefaultEventListener;
import im.ene.toro.exoplayer.Playable.EventListener;

import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ToroPlayer so a Toro Container can choose which visible holder plays. Every player
 * call goes through helper, which exists only between initialize and release.
 */
public class NoahGramVideoViewHolder extends NoahGramViewHolder
        implements ToroPlayer {
    public static final String TAG = "NoahGramVideoViewHolder";
    @BindView(R.id.video_player) PlayerView playerView;
    @BindView(R.id.video_player_thumb) ImageView thumbnail;
    @BindView(R.id.player_state) TextView state;
    @BindView(R.id.unmute) ImageView unMute;
    @BindView(R.id.mute) ImageView mute;
    @BindView(R.id.youtube_player_view) YouTubePlayerView youtubeView;
    @BindView(R.id.vimeo_player) VimeoPlayerView vimeoPlayerView;
    @BindView(R.id.youtube_thumb_container) FrameLayout youtubeThumbContainer;
    @BindView(R.id.carousel_view_cont) RelativeLayout videoCont;
    @BindView(R.id.video_source) ImageView videoSource;
    @BindView(R.id.player_duration_container) LinearLayout playerDurationContainer;
    @BindView(R.id.current_position) TextView currentPosition;
    @BindView(R.id.total_duration) TextView totalDuration;
    @BindView(R.id.total_views_container) LinearLayout totalViewsContainer;
    @BindView(R.id.total_views) TextView totalViews;
    /**
     * The binding looks this view up as optional, so it is null in a layout without
     * throwback_layout.
     */
    @BindView(R.id.throwback_layout)
    @Nullable
    RelativeLayout throwBackPostLayout;
    /**
     * Set by bind only for type-3 attachments. initialize refuses to build a player without it.
     */
    @Nullable private Uri mediaUri;
    /**
     * Created lazily in initialize and cleared in release. Each player call checks it for null,
     * since Toro may call play, pause or isPlaying while no player exists.
     */
    @Nullable private im.ene.toro.exoplayer.ExoPlayerViewHelper helper;
    /**
     * Copied from bind and updated by the mute buttons. play() treats 1 as muted and any other
     * value as unmuted.
     */
    int volFlag;
    /**
     * Counts every time the listener takes the READY/default branch since the last bind, not
     * distinct plays.
     */
    int playCount = 0;


    /**
     * Hides the YouTube, Vimeo, carousel and throwback views of the shared layout so only the
     * ExoPlayer view shows in this row.
     */
    NoahGramVideoViewHolder(View view) {
        super(view);
        carouselView.setVisibility(View.GONE);
        youtubeView.setVisibility(View.GONE);
        vimeoPlayerView.setVisibility(View.GONE);
        youtubeThumbContainer.setVisibility(View.GONE);
        playerView.setVisibility(View.VISIBLE);
        throwBackPostLayout.setVisibility(View.GONE);
        throwbackShareLayout.setVisibility(View.GONE);

    }

    private void markAsLike(int id, final NoahGramPost newPost) {
        // Without a connection nothing is sent, and the else branch rolls back the like that
        // onDoubleClick counted.
        NetworkConnectivity connectivity = new NetworkConnectivity(itemView.getContext());
        if (connectivity.isNetworkAvailable()) {
            Log.d(TAG, "markAsLike: 1");
            try {


                JSONObject jsonObject = new JSONObject();
                jsonObject.put("component", 40);
                jsonObject.put("componentId", id);

                // When formSubmit returns null nothing is enqueued, and the locally counted like
                // is left in place.
                okhttp3.Call call = dBHelper.formSubmit(itemView.getContext(), "noahGram/like/create", jsonObject, "POST");
                if (call != null) {
                    // enqueue runs the request off the UI thread and calls back on an OkHttp
                    // worker thread. Every view change is therefore posted with runOnUiThread,
                    // which needs the context to be an Activity.
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(okhttp3.Call call, final IOException e) {
                            ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    undoLike(newPost);
                                    Toast.makeText(itemView.getContext(), itemView.getContext().getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                        @Override
                        public void onResponse(okhttp3.Call call, Response response) {
                            try {
                                // The body is read and parsed here on the worker thread. A read or
                                // parse failure lands in the outer catch, which rolls the like
                                // back.
                                String responseText = response.body().string();
                                response.body().close();
                                Log.d(TAG, responseText);
                                final JSONObject jsonObj = new JSONObject(responseText);
                                ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            String status = jsonObj.getString("status");
                                            if (status.matches("success")) {
                                                Log.d(TAG, "run: " + jsonObj.toString());
                                                JSONObject data = jsonObj.getJSONObject("data");
                                                // Defaults to not liked, so a reply without a
                                                // likedByMe value is treated as the like not
                                                // holding.
                                                newPost.setLikeByMe(0);


                                                if (data.has("likedByMe") && !data.isNull("likedByMe")) {
                                                    newPost.setLikeByMe(data.getInt("likedByMe"));
                                                }
                                                if (data.has("likedByMe") && !data.isNull("likedByMe")) {
                                                    newPost.setLikeByMe(data.getInt("likedByMe"));
                                                }
                                                // When the server confirms, the count already raised
                                                // in onDoubleClick stays: 5 likes became 6 locally,
                                                // and 6 is shown again. Otherwise the local +1 is
                                                // taken back, 6 drops to 5 and the white heart
                                                // returns.
                                                if (newPost.getLikeByMe() == 1) {
                                                    Log.d(TAG, "run: like::v:" + newPost.getLikes());
                                                    newPost.setLikes(newPost.getLikes());
                                                    likes.setText(newPost.getLikes() + " " + itemView.getContext().getString(R.string.title_likes_activity));
                                                    heartRed.setVisibility(View.VISIBLE);
                                                    heartWhite.setVisibility(View.GONE);
                                                } else {
                                                    newPost.setLikes(newPost.getLikes() - 1);
                                                    likes.setText(newPost.getLikes() + " " + itemView.getContext().getString(R.string.title_likes_activity));
                                                    heartRed.setVisibility(View.GONE);
                                                    heartWhite.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                // On a non-success status the server's errors text
                                                // is shown, and the local like stays counted.
                                                try {
                                                    String errors = jsonObj.getString("errors");
                                                    CommonHelper.showError(itemView.getContext(), errors);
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
                                ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        undoLike(newPost);
                                    }
                                });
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
                    undoLike(newPost);
                }
            });
        }
    }

    /**
     * Takes back the like that onDoubleClick counted locally: the post is no longer liked by me,
     * loses the +1, and shows the white heart. Runs on the UI thread.
     */
    private void undoLike(NoahGramPost post) {
        post.setLikeByMe(0);
        post.setLikes(post.getLikes() - 1);
        likes.setText(post.getLikes() + " " + itemView.getContext().getString(R.string.title_likes_activity));
        heartRed.setVisibility(View.GONE);
        heartWhite.setVisibility(View.VISIBLE);
    }

    /**
     * Copied from the post in bind, along with currentContext, so the player listener reports the
     * view for the post now shown.
     */
    int currentNoahGramId = 0;
    Context currentContext;

    @Override
    public void bind(final NoahGramAdapter adapter,
                     final NoahGramPost item,
                     @NonNull List<Object> payloads,
                     int volFlag,
                     int position,
                     int totalNoahGramCount,
                     int totalAnnounceMentCount,
                     boolean isThrowBackPost) {

        // Delegates the shared post fields to the base class before adding the video parts.
        super.bind(adapter, item, payloads, volFlag, position, totalNoahGramCount, totalAnnounceMentCount, isThrowBackPost);
        this.volFlag = volFlag;
        currentNoahGramId = item.getId();
        // Resetting playCount lets the listener report a view once for each newly bound post, even
        // when the holder is reused.
        playCount = 0;
        currentContext = itemView.getContext();
        // The same drawable is the placeholder while loading and the fallback when the thumbnail
        // fails to load.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.daily_prayers);
        requestOptions.error(R.drawable.daily_prayers);
        Log.d(TAG, "bind: thumb " + item.getVideoThumbnail());
        // The thumbnail covers the player until the listener leaves the buffering state for READY.
        thumbnail.setVisibility(View.VISIBLE);
        Glide.with(itemView)
                .load(item.getVideoThumbnail())
                .apply(requestOptions)
                .fitCenter()
                .into(thumbnail);
        // Hidden by default so a reused holder does not keep the previous post's count. For
        // example, 0 views hides it, 1 shows "1 view" and 12 shows "12 views".
        totalViewsContainer.setVisibility(View.GONE);
        if (item.getViews() > 0) {
            if (item.getViews() == 1)
                totalViews.setText("1 view");
            else
                totalViews.setText(item.getViews() + " views");
            totalViewsContainer.setVisibility(View.VISIBLE);
        }
        // Reads the first attachment, so the post must carry at least one. Only type 3 sets
        // mediaUri and the mute handlers. Other types keep what an earlier bind left, and
        // initialize throws if mediaUri was never set.
        if (item.getPhotos().get(0).getAttachmentType() == 3) {
            mediaUri = Uri.parse(item.getPhotos().get(0).getPath());
            // Both icons flip right away, but the volume and the flag change only when a player
            // exists. The flag goes to the adapter through setVolFlag, and play reads the holder's
            // own copy.
            mute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        Log.d("ViewHolder", "onClick: mute");
                        mute.setVisibility(View.GONE);
                        unMute.setVisibility(View.VISIBLE);
                        if (helper != null) {
                            helper.setVolume(0f);
                            adapter.setVolFlag(1);
                            NoahGramVideoViewHolder.this.volFlag = 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            unMute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Log.d("ViewHolder", "onClick: unmute");
                        unMute.setVisibility(View.GONE);
                        mute.setVisibility(View.VISIBLE);
                        if (helper != null) {
                            helper.setVolume(1f);
                            adapter.setVolFlag(0);
                            NoahGramVideoViewHolder.this.volFlag = 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }

        // A single tap does nothing. Only a double tap inside the listener's window likes the
        // post.
        videoCont.setOnClickListener(new SimpleDoubleClickListener() {

            @Override
            public void onSingleClick(View view) {

            }

            @Override
            public void onDoubleClick(View v) {
                // The heart animation plays on every double tap, and hideLike hides it after one
                // second whether or not a like is sent.
                likeIndicator.setVisibility(View.VISIBLE);
                likeIndicator.startAnimation(animation);
                likeIndicator.postDelayed(hideLike, 1000);
                // Already-liked posts are skipped, so repeated double taps send at most one
                // request until the like is undone.
                if (item.getLikeByMe() != 1) {
                    item.setLikeByMe(1);
                    ((Activity) itemView.getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            item.setLikes(item.getLikes() + 1);
                            likes.setText(item.getLikes() + " " + itemView.getContext().getString(R.string.title_likes_activity));
                            heartRed.setVisibility(View.VISIBLE);
                            heartWhite.setVisibility(View.GONE);
                        }
                    });
                    markAsLike(item.getId(), item);
                }

            }
        });

    }


    /**
     * Tells single taps from double taps by the wall-clock time since the previous tap.
     */
    public abstract class SimpleDoubleClickListener implements View.OnClickListener {

        private static final long DOUBLE_CLICK_TIME_DELTA = 300;//milliseconds

        long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long clickTime = System.currentTimeMillis();
            // Taps at 1000 ms and 1200 ms are 200 ms apart, under 300, so the second counts as a
            // double tap. The first tap has already fired onSingleClick.
            if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                onDoubleClick(v);
                lastClickTime = 0;
            } else {
                onSingleClick(v);
            }
            // Runs after the reset above, so lastClickTime ends as this tap's time either way, and
            // a third tap within 300 ms of the second counts as another double tap.
            lastClickTime = clickTime;
        }

        public abstract void onSingleClick(View v);

        public abstract void onDoubleClick(View v);
    }


    // NoahGram holder must return true here if they want to start playing.
    @Override
    public boolean wantsToPlay() {

        // The holder plays only when ToroUtil reports at least 85% of the item visible within its
        // parent.
        return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.85;
    }

    @NonNull @Override public View getPlayerView() {
        return playerView;
    }

    @NonNull @Override public PlaybackInfo getCurrentPlaybackInfo() {
        // Without a helper, Toro gets a new default PlaybackInfo.
        return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
    }

    @Override
    public void initialize(@NonNull Container container, @NonNull PlaybackInfo playbackInfo) {
        // Precondition: bind must have set mediaUri from a type-3 attachment.
        if (mediaUri == null) throw new IllegalStateException("mediaUri is null.");
        // The helper and its listener are created once and reused until release clears them. A
        // later initialize only rebinds the existing helper to the container.
        if (helper == null) {
            helper = new im.ene.toro.exoplayer.ExoPlayerViewHelper(this, mediaUri);
            helper.addPlayerEventListener(listener);
        }
        // Bind the player to the view.
        helper.initialize(container, playbackInfo);
        Log.d(TAG, "initialize: " + getLayoutPosition());
    }

    @Override public void play() {
        Log.d(TAG, "play: ");
        if (helper != null) {
            helper.play();
            // Applied on each start, so a holder that scrolls back into view picks up the latest
            // mute choice, with the icons matched to it.
            if (volFlag == 1) {
                helper.setVolume(0f);
                mute.setVisibility(View.GONE);
                unMute.setVisibility(View.VISIBLE);
            } else {
                helper.setVolume(1f);
                mute.setVisibility(View.VISIBLE);
                unMute.setVisibility(View.GONE);
            }
        }
    }

    @Override public boolean isPlaying() {
        return helper != null && helper.isPlaying();
    }

    @Override public void pause() {
        if (helper != null) helper.pause();
    }

    // Releases the playback helper and its listener.
    @Override public void release() {
        if (helper != null) {
            helper.removePlayerEventListener(listener);
            helper.release();
            // Nulling the helper lets the next initialize build a new one and register the
            // listener again.
            helper = null;
        }
    }

    @Override public int getPlayerOrder() {
        // Toro orders the candidate players by this value.
        return getAdapterPosition();
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        super.setClickListener(listener);
        // Also set on the player view, so taps on the video reach the same listener.
        playerView.setOnClickListener(listener);
    }

    /**
     * Receives ExoPlayer state changes once initialize registers it, and drives the overlay views
     * and the progress label.
     */
    private final EventListener listener = new DefaultEventListener() {
        @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            super.onPlayerStateChanged(playWhenReady, playbackState);
            Log.d(TAG, "DURATION => onPlayerStateChanged: " + playbackState);
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    // Buffering shows the loading text, puts the thumbnail back over the video and
                    // hides the timer.
                    state.setVisibility(View.VISIBLE);
                    state.setText(itemView.getContext().getString(R.string.loading_message));
                    thumbnail.setVisibility(View.VISIBLE);
                    playerDurationContainer.setVisibility(View.GONE);
                    Log.d(TAG, "DURATION => STATE_BUFFERING");
                    break;
                case Player.STATE_ENDED:
                    // Loops the clip by seeking to the start and resuming playback.
                    thumbnail.setVisibility(View.VISIBLE);
                    playerView.getPlayer().seekTo(0);
                    playerView.getPlayer().setPlayWhenReady(true);
                    playerDurationContainer.setVisibility(View.GONE);
                    Log.d(TAG, "DURATION => STATE_ENDED");
                    break;
                case Player.STATE_IDLE:
                    // Idle changes only the text and leaves the state label's visibility as it
                    // was.
                    state.setText(itemView.getContext().getString(R.string.loading_message));
                    thumbnail.setVisibility(View.GONE);
                    playerDurationContainer.setVisibility(View.GONE);
                    Log.d(TAG, "DURATION => STATE_IDLE");
                    break;
                case Player.STATE_READY:
                // Any other state is handled like READY: the overlays hide and the progress loop
                // restarts.
                default:
                    state.setVisibility(View.GONE);
                    thumbnail.setVisibility(View.GONE);
                    playCount++;
                    Log.d(TAG, ":DURATION => " + playerView.getPlayer().getDuration());
                    Log.d(TAG, ":DURATION => Play Count => " + playCount);
                    Log.d(TAG, ":DURATION => CURRENT NOAHGRAM ID => " + currentNoahGramId);
                    // Clearing first keeps a single pending tick, even when READY arrives again.
                    handler.removeCallbacks(updateProgressAction);
                    updateProgressBar();
                    // Reports a view once per bind; later entries into READY, after buffering and
                    // after each loop restart, are not reported again.
                    if (playCount == 1) CommonHelper.updateCount(currentContext, currentNoahGramId);


                    break;
            }
        }
    };

    /**
     * Shows the time left, which is the duration minus the position after CommonHelper converts
     * each to seconds. It then schedules its own next run while the player is active.
     */
    private void updateProgressBar() {
        Player player =playerView.getPlayer();
        // With no player both values are 0 and the state counts as idle, so nothing is
        // rescheduled.
        long duration = player == null ? 0 : player.getDuration();
        long position = player == null ? 0 : player.getCurrentPosition();

        int totalDurationInSeconds = CommonHelper.getDurationInSeconds(duration) - CommonHelper.getDurationInSeconds(position);
        totalDuration.setText("" + CommonHelper.formatMinutesAndSeconds(totalDurationInSeconds));
        playerDurationContainer.setVisibility(View.VISIBLE);
        Log.d(TAG + ":DURATION", "TOTAL => " + duration / 1000);
        Log.d(TAG + ":DURATION", "CURRENT => " + position / 1000);
        long bufferedPosition = player == null ? 0 : player.getBufferedPosition();

        handler.removeCallbacks(updateProgressAction);
        int playbackState = player == null ? Player.STATE_IDLE : player.getPlaybackState();
        // An idle or ended player gets no further ticks. The listener restarts the loop on the
        // next READY.
        if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
            long delayMs;
            if (player.getPlayWhenReady() && playbackState == Player.STATE_READY) {
                // Aims the next tick just past the next whole second of playback. At 2300 ms the
                // delay is 700 ms. At 2850 ms it would be 150 ms, which is under 200, so it
                // becomes 1150 ms to avoid a near-immediate tick.
                delayMs = 1000 - (position % 1000);
                if (delayMs < 200) {
                    delayMs += 1000;
                }
            } else {
                // When paused or not yet ready, the label is checked again one second later.
                delayMs = 1000;
            }
            handler.postDelayed(updateProgressAction, delayMs);
        }

    }

    /**
     * Lets the handler run updateProgressBar again. The same instance is passed to removeCallbacks
     * so that pending ticks can be cancelled.
     */
    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            updateProgressBar();
        }
    };
    /**
     * A Handler built without a Looper argument uses the looper of the thread that constructs the
     * holder, and the progress ticks run there.
     */
    Handler handler = new Handler();
    /**
     * Instance initializers run after super(view) has set itemView, so the context is available
     * here. The animation is loaded once per holder and reused for each double tap.
     */
    final Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.heartbeat);
    /**
     * onDoubleClick posts this with a one-second delay to stop the heartbeat and hide the
     * indicator.
     */
    final Runnable hideLike = new Runnable() {
        @Override
        public void run() {
            animation.cancel();
            likeIndicator.setVisibility(View.GONE);
        }
    };

}
