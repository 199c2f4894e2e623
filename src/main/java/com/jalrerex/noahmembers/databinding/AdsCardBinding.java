/*
 * Wraps one inflated ads_card layout tree and exposes its child views as typed, non-null public
 * fields, so callers avoid repeated lookups. Both inflate overloads inflate the layout and hand
 * the resulting root to bind, which is also usable directly on a tree that already exists. bind
 * searches the root for each required id in a fixed order, stops at the first one it cannot find
 * and throws, and builds an instance only when every lookup has succeeded. After construction the
 * object holds no mutable state; every field is final and points into the single view tree passed
 * to bind.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.jalrerex.noahmembers.R;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.synnapps.carouselview.CarouselView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the AndroidX ViewBinding contract, whose only member is getRoot. Instances come only
 * from bind, because the constructor is private, so a caller can rely on every field being a live
 * view from the same tree.
 */
public final class AdsCardBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; bind casts the view it receives to
   * RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of 71 public view fields. Each holds the view that bind found under the matching id
   * inside rootView, and each is guaranteed non-null because bind throws rather than pass a null.
   */
  @NonNull
  public final RelativeLayout adMainLayout;

  @NonNull
  public final FrameLayout addPictueLayout;

  @NonNull
  public final ImageView addPicture;

  @NonNull
  public final ImageView arrow;

  /**
   * Declared as plain View rather than a subclass, so whatever view type the layout places under
   * caption_separator satisfies the lookup.
   */
  @NonNull
  public final View captionSeparator;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as the carousel library's own view class, so the view under this id must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final RelativeLayout carouselViewCont;

  @NonNull
  public final TextView commentMember;

  @NonNull
  public final TextView commentsLink;

  /**
   * Uses a library TextView subclass rather than TextView, so callers get that class's own API on
   * this field without casting.
   */
  @NonNull
  public final RelativeTimeTextView createdVal;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final Button followButton;

  @NonNull
  public final RelativeLayout heartLayout;

  @NonNull
  public final TextView imageCaption;

  @NonNull
  public final TextView imageCommentsLink;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final ImageView imageHeart;

  @NonNull
  public final ImageView imageHeartRed;

  @NonNull
  public final TextView imageLikes;

  @NonNull
  public final RelativeLayout interactiveFalseWebView;

  @NonNull
  public final WebView interactiveWebView;

  @NonNull
  public final FrameLayout interactiveWebViewContainer;

  @NonNull
  public final ImageView leftThrowIcon;

  @NonNull
  public final ImageView likeIndicator;

  @NonNull
  public final TextView links;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final RelativeLayout mainFeedLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout memberInfoLayout;

  @NonNull
  public final TextView memberName;

  /**
   * memberProfilePhoto and profilePhoto are two separate CircleImageView fields bound from
   * different ids, member_profile_photo and profile_photo.
   */
  @NonNull
  public final CircleImageView memberProfilePhoto;

  @NonNull
  public final ImageView mute;

  @NonNull
  public final LinearLayout openLink;

  @NonNull
  public final LinearLayout playerDurationContainer;

  @NonNull
  public final TextView playerState;

  @NonNull
  public final TextView postCreatedTime;

  @NonNull
  public final CircleImageView profilePhoto;

  @NonNull
  public final RelativeLayout relLayout1;

  @NonNull
  public final RelativeLayout relLayout2;

  @NonNull
  public final RelativeLayout relLayout3;

  @NonNull
  public final ImageView rightThrowIcon;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView singlePostImage;

  @NonNull
  public final ImageView speechBubble;

  @NonNull
  public final TextView throwbackCaption;

  @NonNull
  public final TextView throwbackCationStr;

  @NonNull
  public final RelativeLayout throwbackData;

  @NonNull
  public final LinearLayout throwbackInfo;

  @NonNull
  public final RelativeLayout throwbackLayout;

  @NonNull
  public final TextView throwbackMessage;

  @NonNull
  public final LinearLayout throwbackShareLayout;

  @NonNull
  public final RelativeLayout throwbackSummary;

  @NonNull
  public final TextView throwbackTimeStr;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView totalViews;

  @NonNull
  public final LinearLayout totalViewsContainer;

  @NonNull
  public final TextView type;

  @NonNull
  public final ImageView unmute;

  @NonNull
  public final TextView username;

  @NonNull
  public final ImageView verifiedBadge;

  /**
   * videoPlayer, vimeoPlayer and youtubePlayerView are three distinct player views held side by
   * side. bind requires all three to exist in the layout, whichever one a caller actually uses.
   */
  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final ImageView videoPlayerThumb;

  @NonNull
  public final ImageView videoSource;

  @NonNull
  public final VimeoPlayerView vimeoPlayer;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @NonNull
  public final ImageView youtubeThumb;

  @NonNull
  public final FrameLayout youtubeThumbContainer;

  /**
   * Private, so bind is the only path that creates a binding. The parameter order must match the
   * argument list at the return in bind exactly; swapping two views of the same type would compile
   * but bind them to the wrong fields.
   */
  private AdsCardBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adMainLayout,
      @NonNull FrameLayout addPictueLayout, @NonNull ImageView addPicture,
      @NonNull ImageView arrow, @NonNull View captionSeparator, @NonNull CardView cardView,
      @NonNull CarouselView carouselView, @NonNull RelativeLayout carouselViewCont,
      @NonNull TextView commentMember, @NonNull TextView commentsLink,
      @NonNull RelativeTimeTextView createdVal, @NonNull TextView description,
      @NonNull TextView exoDuration, @NonNull TextView exoPosition, @NonNull Button followButton,
      @NonNull RelativeLayout heartLayout, @NonNull TextView imageCaption,
      @NonNull TextView imageCommentsLink, @NonNull TextView imageCount,
      @NonNull ImageView imageHeart, @NonNull ImageView imageHeartRed, @NonNull TextView imageLikes,
      @NonNull RelativeLayout interactiveFalseWebView, @NonNull WebView interactiveWebView,
      @NonNull FrameLayout interactiveWebViewContainer, @NonNull ImageView leftThrowIcon,
      @NonNull ImageView likeIndicator, @NonNull TextView links, @NonNull TextView locationName,
      @NonNull RelativeLayout mainFeedLayout, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout memberInfoLayout, @NonNull TextView memberName,
      @NonNull CircleImageView memberProfilePhoto, @NonNull ImageView mute,
      @NonNull LinearLayout openLink, @NonNull LinearLayout playerDurationContainer,
      @NonNull TextView playerState, @NonNull TextView postCreatedTime,
      @NonNull CircleImageView profilePhoto, @NonNull RelativeLayout relLayout1,
      @NonNull RelativeLayout relLayout2, @NonNull RelativeLayout relLayout3,
      @NonNull ImageView rightThrowIcon, @NonNull ImageView shareImage,
      @NonNull ImageView singlePostImage, @NonNull ImageView speechBubble,
      @NonNull TextView throwbackCaption, @NonNull TextView throwbackCationStr,
      @NonNull RelativeLayout throwbackData, @NonNull LinearLayout throwbackInfo,
      @NonNull RelativeLayout throwbackLayout, @NonNull TextView throwbackMessage,
      @NonNull LinearLayout throwbackShareLayout, @NonNull RelativeLayout throwbackSummary,
      @NonNull TextView throwbackTimeStr, @NonNull TextView title, @NonNull LinearLayout titleLayout,
      @NonNull TextView totalViews, @NonNull LinearLayout totalViewsContainer,
      @NonNull TextView type, @NonNull ImageView unmute, @NonNull TextView username,
      @NonNull ImageView verifiedBadge, @NonNull PlayerView videoPlayer,
      @NonNull ImageView videoPlayerThumb, @NonNull ImageView videoSource,
      @NonNull VimeoPlayerView vimeoPlayer, @NonNull YouTubePlayerView youtubePlayerView,
      @NonNull ImageView youtubeThumb, @NonNull FrameLayout youtubeThumbContainer) {
    // Plain one-to-one field stores with no checks. The non-null guarantee comes from bind, which
    // has already rejected any null before reaching this constructor.
    this.rootView = rootView;
    this.adMainLayout = adMainLayout;
    this.addPictueLayout = addPictueLayout;
    this.addPicture = addPicture;
    this.arrow = arrow;
    this.captionSeparator = captionSeparator;
    this.cardView = cardView;
    this.carouselView = carouselView;
    this.carouselViewCont = carouselViewCont;
    this.commentMember = commentMember;
    this.commentsLink = commentsLink;
    this.createdVal = createdVal;
    this.description = description;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.followButton = followButton;
    this.heartLayout = heartLayout;
    this.imageCaption = imageCaption;
    this.imageCommentsLink = imageCommentsLink;
    this.imageCount = imageCount;
    this.imageHeart = imageHeart;
    this.imageHeartRed = imageHeartRed;
    this.imageLikes = imageLikes;
    this.interactiveFalseWebView = interactiveFalseWebView;
    this.interactiveWebView = interactiveWebView;
    this.interactiveWebViewContainer = interactiveWebViewContainer;
    this.leftThrowIcon = leftThrowIcon;
    this.likeIndicator = likeIndicator;
    this.links = links;
    this.locationName = locationName;
    this.mainFeedLayout = mainFeedLayout;
    this.mainLayout = mainLayout;
    this.memberInfoLayout = memberInfoLayout;
    this.memberName = memberName;
    this.memberProfilePhoto = memberProfilePhoto;
    this.mute = mute;
    this.openLink = openLink;
    this.playerDurationContainer = playerDurationContainer;
    this.playerState = playerState;
    this.postCreatedTime = postCreatedTime;
    this.profilePhoto = profilePhoto;
    this.relLayout1 = relLayout1;
    this.relLayout2 = relLayout2;
    this.relLayout3 = relLayout3;
    this.rightThrowIcon = rightThrowIcon;
    this.shareImage = shareImage;
    this.singlePostImage = singlePostImage;
    this.speechBubble = speechBubble;
    this.throwbackCaption = throwbackCaption;
    this.throwbackCationStr = throwbackCationStr;
    this.throwbackData = throwbackData;
    this.throwbackInfo = throwbackInfo;
    this.throwbackLayout = throwbackLayout;
    this.throwbackMessage = throwbackMessage;
    this.throwbackShareLayout = throwbackShareLayout;
    this.throwbackSummary = throwbackSummary;
    this.throwbackTimeStr = throwbackTimeStr;
    this.title = title;
    this.titleLayout = titleLayout;
    this.totalViews = totalViews;
    this.totalViewsContainer = totalViewsContainer;
    this.type = type;
    this.unmute = unmute;
    this.username = username;
    this.verifiedBadge = verifiedBadge;
    this.videoPlayer = videoPlayer;
    this.videoPlayerThumb = videoPlayerThumb;
    this.videoSource = videoSource;
    this.vimeoPlayer = vimeoPlayer;
    this.youtubePlayerView = youtubePlayerView;
    this.youtubeThumb = youtubeThumb;
    this.youtubeThumbContainer = youtubeThumbContainer;
  }

  /**
   * Returns the same rootView given to bind, already narrowed to RelativeLayout. Callers use it,
   * for example, as the content view or as the item view of a list row.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached tree. It passes a null parent and false, so the root is
   * inflated without a parent's layout parameters and is not added anywhere.
   */
  @NonNull
  public static AdsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced
   * unconditionally at the addView call. When it is false, parent may be null and serves only as
   * the source of layout parameters during inflation.
   */
  @NonNull
  public static AdsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach.
    // LayoutInflater.inflate returns the parent rather than the new view when it attaches itself,
    // and bind needs the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.ads_card, parent, false);
    // Attachment is done by hand after inflation, so that the inflated root is still in hand to
    // pass on to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree goes through the same lookups as any tree a caller might bind directly, so an
    // inflated layout that lacks a required id fails here with the same exception.
    return bind(root);
  }

  /**
   * rootView may be any view whose subtree holds all 71 required ids, and it must itself be a
   * RelativeLayout or the cast at the end fails. Each lookup is a separate search of the tree, so
   * binding once and reusing the fields is cheaper than calling findViewById repeatedly.
   */
  @NonNull
  public static AdsCardBinding bind(@NonNull View rootView) {
    // Name of the field whose view was looked up last; reported if that view is missing.
    String missingName;
    // Labeled block used as a single exit for failures. Every break missingId jumps past the
    // return to the throw below, while the success path returns from inside the block and never
    // reaches the throw.
    missingId: {
      // missingName is set before each lookup rather than after, so at a break it already names
      // the view that was just found missing, not the previous one that succeeded.
      missingName = "adMainLayout";
      // findViewById checks the view itself and then its descendants, and infers the return type
      // from the variable. If the layout reused an id, the first match the search reaches is the
      // one bound.
      RelativeLayout adMainLayout = rootView.findViewById(R.id.ad_main_layout);
      if (adMainLayout == null) {
        break missingId;
      }

      missingName = "addPictueLayout";
      FrameLayout addPictueLayout = rootView.findViewById(R.id.add_pictue_layout);
      if (addPictueLayout == null) {
        break missingId;
      }

      missingName = "addPicture";
      ImageView addPicture = rootView.findViewById(R.id.add_picture);
      if (addPicture == null) {
        break missingId;
      }

      missingName = "arrow";
      ImageView arrow = rootView.findViewById(R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      missingName = "captionSeparator";
      // Because the variable is plain View, no narrowing takes place here; any view carrying this
      // id is accepted.
      View captionSeparator = rootView.findViewById(R.id.caption_separator);
      if (captionSeparator == null) {
        break missingId;
      }

      missingName = "cardView";
      // Worked example: if the tree has the first five ids but no card_view, lookup number six
      // returns null, missingName is already "cardView", and the exception message ends with
      // "cardView" rather than the id card_view.
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      missingName = "carouselView";
      // The resource id is written carouselView while the field-style name in missingName is also
      // carouselView; ids here mix naming styles, which is why the message reports the field name
      // rather than the id.
      CarouselView carouselView = rootView.findViewById(R.id.carouselView);
      if (carouselView == null) {
        break missingId;
      }

      missingName = "carouselViewCont";
      RelativeLayout carouselViewCont = rootView.findViewById(R.id.carousel_view_cont);
      if (carouselViewCont == null) {
        break missingId;
      }

      missingName = "commentMember";
      TextView commentMember = rootView.findViewById(R.id.comment_member);
      if (commentMember == null) {
        break missingId;
      }

      missingName = "commentsLink";
      TextView commentsLink = rootView.findViewById(R.id.comments_link);
      if (commentsLink == null) {
        break missingId;
      }

      missingName = "createdVal";
      // Lookup order follows the field order, alphabetical by field name, so the first missing
      // view in that order is the one reported, even if several are absent.
      RelativeTimeTextView createdVal = rootView.findViewById(R.id.createdVal);
      if (createdVal == null) {
        break missingId;
      }

      missingName = "description";
      TextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      missingName = "exoDuration";
      TextView exoDuration = rootView.findViewById(R.id.exo_duration);
      if (exoDuration == null) {
        break missingId;
      }

      missingName = "exoPosition";
      TextView exoPosition = rootView.findViewById(R.id.exo_position);
      if (exoPosition == null) {
        break missingId;
      }

      missingName = "followButton";
      Button followButton = rootView.findViewById(R.id.follow_button);
      if (followButton == null) {
        break missingId;
      }

      missingName = "heartLayout";
      RelativeLayout heartLayout = rootView.findViewById(R.id.heartLayout);
      if (heartLayout == null) {
        break missingId;
      }

      missingName = "imageCaption";
      TextView imageCaption = rootView.findViewById(R.id.image_caption);
      if (imageCaption == null) {
        break missingId;
      }

      missingName = "imageCommentsLink";
      TextView imageCommentsLink = rootView.findViewById(R.id.image_comments_link);
      if (imageCommentsLink == null) {
        break missingId;
      }

      missingName = "imageCount";
      TextView imageCount = rootView.findViewById(R.id.image_count);
      if (imageCount == null) {
        break missingId;
      }

      missingName = "imageHeart";
      ImageView imageHeart = rootView.findViewById(R.id.image_heart);
      if (imageHeart == null) {
        break missingId;
      }

      missingName = "imageHeartRed";
      ImageView imageHeartRed = rootView.findViewById(R.id.image_heart_red);
      if (imageHeartRed == null) {
        break missingId;
      }

      missingName = "imageLikes";
      TextView imageLikes = rootView.findViewById(R.id.image_likes);
      if (imageLikes == null) {
        break missingId;
      }

      missingName = "interactiveFalseWebView";
      // A null from any lookup, this one included, abandons the whole bind. No partial binding is
      // ever returned, and views already found are simply dropped with the local variables.
      RelativeLayout interactiveFalseWebView = rootView.findViewById(R.id.interactive_false_web_view);
      if (interactiveFalseWebView == null) {
        break missingId;
      }

      missingName = "interactiveWebView";
      WebView interactiveWebView = rootView.findViewById(R.id.interactive_web_view);
      if (interactiveWebView == null) {
        break missingId;
      }

      missingName = "interactiveWebViewContainer";
      FrameLayout interactiveWebViewContainer = rootView.findViewById(R.id.interactive_web_view_container);
      if (interactiveWebViewContainer == null) {
        break missingId;
      }

      missingName = "leftThrowIcon";
      ImageView leftThrowIcon = rootView.findViewById(R.id.left_throw_icon);
      if (leftThrowIcon == null) {
        break missingId;
      }

      missingName = "likeIndicator";
      ImageView likeIndicator = rootView.findViewById(R.id.like_indicator);
      if (likeIndicator == null) {
        break missingId;
      }

      missingName = "links";
      TextView links = rootView.findViewById(R.id.links);
      if (links == null) {
        break missingId;
      }

      missingName = "locationName";
      TextView locationName = rootView.findViewById(R.id.location_name);
      if (locationName == null) {
        break missingId;
      }

      missingName = "mainFeedLayout";
      RelativeLayout mainFeedLayout = rootView.findViewById(R.id.main_feed_layout);
      if (mainFeedLayout == null) {
        break missingId;
      }

      missingName = "mainLayout";
      RelativeLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      missingName = "memberInfoLayout";
      RelativeLayout memberInfoLayout = rootView.findViewById(R.id.member_info_layout);
      if (memberInfoLayout == null) {
        break missingId;
      }

      missingName = "memberName";
      TextView memberName = rootView.findViewById(R.id.member_name);
      if (memberName == null) {
        break missingId;
      }

      missingName = "memberProfilePhoto";
      CircleImageView memberProfilePhoto = rootView.findViewById(R.id.member_profile_photo);
      if (memberProfilePhoto == null) {
        break missingId;
      }

      missingName = "mute";
      ImageView mute = rootView.findViewById(R.id.mute);
      if (mute == null) {
        break missingId;
      }

      missingName = "openLink";
      LinearLayout openLink = rootView.findViewById(R.id.open_link);
      if (openLink == null) {
        break missingId;
      }

      missingName = "playerDurationContainer";
      LinearLayout playerDurationContainer = rootView.findViewById(R.id.player_duration_container);
      if (playerDurationContainer == null) {
        break missingId;
      }

      missingName = "playerState";
      TextView playerState = rootView.findViewById(R.id.player_state);
      if (playerState == null) {
        break missingId;
      }

      missingName = "postCreatedTime";
      TextView postCreatedTime = rootView.findViewById(R.id.post_created_time);
      if (postCreatedTime == null) {
        break missingId;
      }

      missingName = "profilePhoto";
      CircleImageView profilePhoto = rootView.findViewById(R.id.profile_photo);
      if (profilePhoto == null) {
        break missingId;
      }

      missingName = "relLayout1";
      // relLayout1, relLayout2 and relLayout3 are three separate required ids with identical
      // handling; each must be present for binding to continue.
      RelativeLayout relLayout1 = rootView.findViewById(R.id.relLayout1);
      if (relLayout1 == null) {
        break missingId;
      }

      missingName = "relLayout2";
      RelativeLayout relLayout2 = rootView.findViewById(R.id.relLayout2);
      if (relLayout2 == null) {
        break missingId;
      }

      missingName = "relLayout3";
      RelativeLayout relLayout3 = rootView.findViewById(R.id.relLayout3);
      if (relLayout3 == null) {
        break missingId;
      }

      missingName = "rightThrowIcon";
      ImageView rightThrowIcon = rootView.findViewById(R.id.right_throw_icon);
      if (rightThrowIcon == null) {
        break missingId;
      }

      missingName = "shareImage";
      ImageView shareImage = rootView.findViewById(R.id.share_image);
      if (shareImage == null) {
        break missingId;
      }

      missingName = "singlePostImage";
      ImageView singlePostImage = rootView.findViewById(R.id.single_post_image);
      if (singlePostImage == null) {
        break missingId;
      }

      missingName = "speechBubble";
      ImageView speechBubble = rootView.findViewById(R.id.speech_bubble);
      if (speechBubble == null) {
        break missingId;
      }

      missingName = "throwbackCaption";
      TextView throwbackCaption = rootView.findViewById(R.id.throwback_caption);
      if (throwbackCaption == null) {
        break missingId;
      }

      missingName = "throwbackCationStr";
      TextView throwbackCationStr = rootView.findViewById(R.id.throwback_cation_str);
      if (throwbackCationStr == null) {
        break missingId;
      }

      missingName = "throwbackData";
      RelativeLayout throwbackData = rootView.findViewById(R.id.throwback_data);
      if (throwbackData == null) {
        break missingId;
      }

      missingName = "throwbackInfo";
      LinearLayout throwbackInfo = rootView.findViewById(R.id.throwback_info);
      if (throwbackInfo == null) {
        break missingId;
      }

      missingName = "throwbackLayout";
      RelativeLayout throwbackLayout = rootView.findViewById(R.id.throwback_layout);
      if (throwbackLayout == null) {
        break missingId;
      }

      missingName = "throwbackMessage";
      TextView throwbackMessage = rootView.findViewById(R.id.throwback_message);
      if (throwbackMessage == null) {
        break missingId;
      }

      missingName = "throwbackShareLayout";
      LinearLayout throwbackShareLayout = rootView.findViewById(R.id.throwback_share_layout);
      if (throwbackShareLayout == null) {
        break missingId;
      }

      missingName = "throwbackSummary";
      RelativeLayout throwbackSummary = rootView.findViewById(R.id.throwback_summary);
      if (throwbackSummary == null) {
        break missingId;
      }

      missingName = "throwbackTimeStr";
      TextView throwbackTimeStr = rootView.findViewById(R.id.throwback_time_str);
      if (throwbackTimeStr == null) {
        break missingId;
      }

      missingName = "title";
      // title is a plain TextView lookup. The same id may exist elsewhere in an app, but the
      // search only covers rootView and its descendants, so a view outside this subtree is never
      // picked up.
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingName = "titleLayout";
      LinearLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      missingName = "totalViews";
      TextView totalViews = rootView.findViewById(R.id.total_views);
      if (totalViews == null) {
        break missingId;
      }

      missingName = "totalViewsContainer";
      LinearLayout totalViewsContainer = rootView.findViewById(R.id.total_views_container);
      if (totalViewsContainer == null) {
        break missingId;
      }

      missingName = "type";
      TextView type = rootView.findViewById(R.id.type);
      if (type == null) {
        break missingId;
      }

      missingName = "unmute";
      ImageView unmute = rootView.findViewById(R.id.unmute);
      if (unmute == null) {
        break missingId;
      }

      missingName = "username";
      TextView username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      missingName = "verifiedBadge";
      ImageView verifiedBadge = rootView.findViewById(R.id.verified_badge);
      if (verifiedBadge == null) {
        break missingId;
      }

      missingName = "videoPlayer";
      // The player view lookups follow the same rule as the rest: a layout variant without the
      // video_player id makes bind throw, even if a caller only needs one of the players.
      PlayerView videoPlayer = rootView.findViewById(R.id.video_player);
      if (videoPlayer == null) {
        break missingId;
      }

      missingName = "videoPlayerThumb";
      ImageView videoPlayerThumb = rootView.findViewById(R.id.video_player_thumb);
      if (videoPlayerThumb == null) {
        break missingId;
      }

      missingName = "videoSource";
      ImageView videoSource = rootView.findViewById(R.id.video_source);
      if (videoSource == null) {
        break missingId;
      }

      missingName = "vimeoPlayer";
      VimeoPlayerView vimeoPlayer = rootView.findViewById(R.id.vimeo_player);
      if (vimeoPlayer == null) {
        break missingId;
      }

      missingName = "youtubePlayerView";
      YouTubePlayerView youtubePlayerView = rootView.findViewById(R.id.youtube_player_view);
      if (youtubePlayerView == null) {
        break missingId;
      }

      missingName = "youtubeThumb";
      ImageView youtubeThumb = rootView.findViewById(R.id.youtube_thumb);
      if (youtubeThumb == null) {
        break missingId;
      }

      // Last of the 71 checks. Reaching the return below means every local variable in this block
      // refers to a non-null view from the tree.
      missingName = "youtubeThumbContainer";
      FrameLayout youtubeThumbContainer = rootView.findViewById(R.id.youtube_thumb_container);
      if (youtubeThumbContainer == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed. A root of another type
      // therefore passes every id check and then fails here with a ClassCastException instead of
      // the NullPointerException below.
      return new AdsCardBinding((RelativeLayout) rootView, adMainLayout, addPictueLayout,
          addPicture, arrow, captionSeparator, cardView, carouselView, carouselViewCont,
          commentMember, commentsLink, createdVal, description, exoDuration, exoPosition,
          followButton, heartLayout, imageCaption, imageCommentsLink, imageCount, imageHeart,
          imageHeartRed, imageLikes, interactiveFalseWebView, interactiveWebView,
          interactiveWebViewContainer, leftThrowIcon, likeIndicator, links, locationName,
          mainFeedLayout, mainLayout, memberInfoLayout, memberName, memberProfilePhoto, mute,
          openLink, playerDurationContainer, playerState, postCreatedTime, profilePhoto,
          relLayout1, relLayout2, relLayout3, rightThrowIcon, shareImage, singlePostImage,
          speechBubble, throwbackCaption, throwbackCationStr, throwbackData, throwbackInfo,
          throwbackLayout, throwbackMessage, throwbackShareLayout, throwbackSummary,
          throwbackTimeStr, title, titleLayout, totalViews, totalViewsContainer, type, unmute,
          username, verifiedBadge, videoPlayer, videoPlayerThumb, videoSource, vimeoPlayer,
          youtubePlayerView, youtubeThumb, youtubeThumbContainer);
    }
    // Reached only through a break. The message joins a fixed prefix with missingName, for example
    // a missing throwback_data yields "Missing required view with ID: throwbackData".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
