/*
 * Connects a NoahGramViewHolder to the views in its inflated item layout and later releases them.
 * The constructor looks up each view by resource id under the source view and stores it straight
 * into the holder's package-visible fields. unbind then nulls the same fields and the stored
 * holder reference. Calls must come in that order, construct once and then unbind once, since a
 * second unbind throws. NoahgramPollViewHolder_ViewBinding builds on this class and relies on its
 * constructor and unbind for the shared feed fields.
 */
package com.jalrerex.noahmembers.utils;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.jalrerex.noahmembers.R;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.synnapps.carouselview.CarouselView;

import de.hdodenhof.circleimageview.CircleImageView;

public class NoahGramViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; it is set in the constructor and cleared in unbind, where null marks
     * that the bindings are already released.
     */
    private NoahGramViewHolder target;

    /**
     * Binds every field in one pass and must run on the UI thread. source has to be the item's
     * root view or an ancestor that holds all the listed ids, because each lookup searches source
     * and its descendants.
     */
    @UiThread
    public NoahGramViewHolder_ViewBinding(NoahGramViewHolder target, View source) {
        this.target = target;
        // Required lookups throw an exception naming the quoted field when the id is missing or
        // the view is not of the given class, so a layout lacking any of these ids cannot be bound
        // at all.
        target.mainFeedLayout = Utils.findRequiredViewAsType(source, R.id.main_feed_layout, "field 'mainFeedLayout'", RelativeLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
        target.mprofileImage = Utils.findRequiredViewAsType(source, R.id.profile_photo, "field 'mprofileImage'", CircleImageView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.locationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationName'", TextView.class);
        target.caption = Utils.findRequiredViewAsType(source, R.id.image_caption, "field 'caption'", TextView.class);
        target.likes = Utils.findRequiredViewAsType(source, R.id.image_likes, "field 'likes'", TextView.class);
        target.comments = Utils.findRequiredViewAsType(source, R.id.image_comments_link, "field 'comments'", TextView.class);
        target.heartRed = Utils.findRequiredViewAsType(source, R.id.image_heart_red, "field 'heartRed'", ImageView.class);
        target.heartWhite = Utils.findRequiredViewAsType(source, R.id.image_heart, "field 'heartWhite'", ImageView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.speech_bubble, "field 'comment'", ImageView.class);
        // Optional lookups such as this one store null when the layout has no view with that id,
        // so code reading sharePost and the other optional fields has to allow for null.
        target.sharePost = Utils.findOptionalViewAsType(source, R.id.share_post, "field 'sharePost'", ImageView.class);
        target.postCreatedTime = Utils.findRequiredViewAsType(source, R.id.post_created_time, "field 'postCreatedTime'", TextView.class);
        target.createdOn = Utils.findRequiredViewAsType(source, R.id.createdVal, "field 'createdOn'", RelativeTimeTextView.class);
        target.commentMember = Utils.findRequiredViewAsType(source, R.id.comment_member, "field 'commentMember'", TextView.class);
        target.commentLink = Utils.findRequiredViewAsType(source, R.id.comments_link, "field 'commentLink'", TextView.class);
        target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heartLayout, "field 'heartLayout'", RelativeLayout.class);
        // carouselView and singlePostImage are both required, so each item layout has to carry the
        // multi-image view and the single-image view together.
        target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
        target.singlePostImage = Utils.findRequiredViewAsType(source, R.id.single_post_image, "field 'singlePostImage'", ImageView.class);
        target.memberProfileImage = Utils.findRequiredViewAsType(source, R.id.member_profile_photo, "field 'memberProfileImage'", CircleImageView.class);
        target.memberName = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'memberName'", TextView.class);
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.relLayout3, "field 'commentLayout'", RelativeLayout.class);
        target.profileLayout = Utils.findRequiredViewAsType(source, R.id.relLayout1, "field 'profileLayout'", RelativeLayout.class);
        target.likeIndicator = Utils.findRequiredViewAsType(source, R.id.like_indicator, "field 'likeIndicator'", ImageView.class);
        target.imageCount = Utils.findRequiredViewAsType(source, R.id.image_count, "field 'imageCount'", TextView.class);
        target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", Button.class);
        target.link = Utils.findRequiredViewAsType(source, R.id.open_link, "field 'link'", LinearLayout.class);
        target.readMore = Utils.findOptionalViewAsType(source, R.id.read_more_caption, "field 'readMore'", TextView.class);
        target.readLayout = Utils.findOptionalViewAsType(source, R.id.read_layout, "field 'readLayout'", RelativeLayout.class);
        // Both video player views, the thumbnail views and the web views are required lookups, so
        // every layout bound here carries all of these media views.
        target.youtubeView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubeView'", YouTubePlayerView.class);
        target.vimeoPlayerView = Utils.findRequiredViewAsType(source, R.id.vimeo_player, "field 'vimeoPlayerView'", VimeoPlayerView.class);
        target.youtubeThumbContainer = Utils.findRequiredViewAsType(source, R.id.youtube_thumb_container, "field 'youtubeThumbContainer'", FrameLayout.class);
        target.youtubeThumb = Utils.findRequiredViewAsType(source, R.id.youtube_thumb, "field 'youtubeThumb'", ImageView.class);
        target.videoSource = Utils.findRequiredViewAsType(source, R.id.video_source, "field 'videoSource'", ImageView.class);
        target.interactiveWebView = Utils.findRequiredViewAsType(source, R.id.interactive_web_view, "field 'interactiveWebView'", WebView.class);
        target.interactiveWebViewContainer = Utils.findRequiredViewAsType(source, R.id.interactive_web_view_container, "field 'interactiveWebViewContainer'", FrameLayout.class);
        target.interactiveFalseWebView = Utils.findRequiredViewAsType(source, R.id.interactive_false_web_view, "field 'interactiveFalseWebView'", RelativeLayout.class);
        // The six reaction images and the verified badge are all optional lookups, so a layout may
        // omit any of them and the fields stay null.
        target.imageHeartLike = Utils.findOptionalViewAsType(source, R.id.image_heart_like, "field 'imageHeartLike'", ImageView.class);
        target.imageLaughing = Utils.findOptionalViewAsType(source, R.id.image_laughing, "field 'imageLaughing'", ImageView.class);
        target.imageHug = Utils.findOptionalViewAsType(source, R.id.image_hug, "field 'imageHug'", ImageView.class);
        target.imageWow = Utils.findOptionalViewAsType(source, R.id.image_wow, "field 'imageWow'", ImageView.class);
        target.imagePraiseColour = Utils.findOptionalViewAsType(source, R.id.image_praise_colour, "field 'imagePraiseColour'", ImageView.class);
        target.imagePrayNoahgram = Utils.findOptionalViewAsType(source, R.id.image_pray_noahgram, "field 'imagePrayNoahgram'", ImageView.class);
        target.verifiedBadge = Utils.findOptionalViewAsType(source, R.id.verified_badge, "field 'verifiedBadge'", ImageView.class);
        // The throwback block mixes both kinds. The outer layout, share row and time views are
        // optional, while the message, info, caption and summary views are required, so a layout
        // can drop the former but not the latter.
        target.throwBackPostLayout = Utils.findOptionalViewAsType(source, R.id.throwback_layout, "field 'throwBackPostLayout'", RelativeLayout.class);
        target.throwbackMessage = Utils.findRequiredViewAsType(source, R.id.throwback_message, "field 'throwbackMessage'", TextView.class);
        target.relLayout2 = Utils.findRequiredViewAsType(source, R.id.relLayout2, "field 'relLayout2'", RelativeLayout.class);
        target.throwbackShareLayout = Utils.findOptionalViewAsType(source, R.id.throwback_share_layout, "field 'throwbackShareLayout'", LinearLayout.class);
        target.throwbackTimeLayout = Utils.findOptionalViewAsType(source, R.id.throwback_time_container, "field 'throwbackTimeLayout'", RelativeLayout.class);
        target.throwbackTime = Utils.findOptionalViewAsType(source, R.id.throwback_time, "field 'throwbackTime'", TextView.class);
        target.throwbackInfo = Utils.findRequiredViewAsType(source, R.id.throwback_info, "field 'throwbackInfo'", LinearLayout.class);
        target.throwbackCaption = Utils.findRequiredViewAsType(source, R.id.throwback_caption, "field 'throwbackCaption'", TextView.class);
        // This field is kept as a plain View with no class check, so any widget type can serve as
        // the separator.
        target.captionSeparator = Utils.findRequiredView(source, R.id.caption_separator, "field 'captionSeparator'");
        target.throwbackSummary = Utils.findRequiredViewAsType(source, R.id.throwback_summary, "field 'throwbackSummary'", RelativeLayout.class);
        target.throwbackTimeStr = Utils.findRequiredViewAsType(source, R.id.throwback_time_str, "field 'throwbackTimeStr'", TextView.class);
        // The lookup uses the id throwback_cation_str exactly as spelled. Renaming it in the
        // layout without changing it here makes this required lookup fail.
        target.throwbackCaptionStr = Utils.findRequiredViewAsType(source, R.id.throwback_cation_str, "field 'throwbackCaptionStr'", TextView.class);
    }

    /**
     * Releases the holder's views so the holder no longer points into the item hierarchy.
     * CallSuper obliges any overriding binder to call this as well.
     */
    @CallSuper
    public void unbind() {
        NoahGramViewHolder target = this.target;
        // A second call finds target already null and throws rather than passing silently, which
        // exposes unbind being called twice on one binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so the rest of the method writes
        // through the local copy.
        this.target = null;
        // Every field bound in the constructor is reset here, including optional ones that may
        // already be null. A field added to the constructor needs a matching line in this list.
        target.mainFeedLayout = null;
        target.mainLayout = null;
        target.mprofileImage = null;
        target.username = null;
        target.locationName = null;
        target.caption = null;
        target.likes = null;
        target.comments = null;
        target.heartRed = null;
        target.heartWhite = null;
        target.comment = null;
        target.sharePost = null;
        target.postCreatedTime = null;
        target.createdOn = null;
        target.commentMember = null;
        target.commentLink = null;
        target.heartLayout = null;
        target.carouselView = null;
        target.singlePostImage = null;
        target.memberProfileImage = null;
        target.memberName = null;
        target.commentLayout = null;
        target.profileLayout = null;
        target.likeIndicator = null;
        target.imageCount = null;
        target.followButton = null;
        target.link = null;
        target.readMore = null;
        target.readLayout = null;
        target.youtubeView = null;
        target.vimeoPlayerView = null;
        target.youtubeThumbContainer = null;
        target.youtubeThumb = null;
        target.videoSource = null;
        target.interactiveWebView = null;
        target.interactiveWebViewContainer = null;
        target.interactiveFalseWebView = null;
        target.imageHeartLike = null;
        target.imageLaughing = null;
        target.imageHug = null;
        target.imageWow = null;
        target.imagePraiseColour = null;
        target.imagePrayNoahgram = null;
        target.verifiedBadge = null;
        target.throwBackPostLayout = null;
        target.throwbackMessage = null;
        target.relLayout2 = null;
        target.throwbackShareLayout = null;
        target.throwbackTimeLayout = null;
        target.throwbackTime = null;
        target.throwbackInfo = null;
        target.throwbackCaption = null;
        target.captionSeparator = null;
        target.throwbackSummary = null;
        target.throwbackTimeStr = null;
        target.throwbackCaptionStr = null;
    }
}
