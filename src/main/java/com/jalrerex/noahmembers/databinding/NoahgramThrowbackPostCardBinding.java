/*
 * Binds the children of the noahgram_throwback_post_card layout to typed final fields, so callers
 * reach each view through one object instead of repeated findViewById calls. Control runs from
 * either inflate overload into bind, which looks up every child under the given root in a fixed
 * order and passes all of them, with the root, to the private constructor in a single call.
 * Because bind is the only path to the constructor, any instance holds a non-null view in every
 * field, all taken from the same view tree. The first absent child ends the lookups and surfaces
 * as a NullPointerException naming its field; the class keeps no other state.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.jalrerex.noahmembers.R;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.synnapps.carouselview.CarouselView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, whose one method here is getRoot; the view fields are public and final,
 * so callers read them directly but cannot point them at other views once bind has built the
 * object.
 */
public final class NoahgramThrowbackPostCardBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind fills it by casting the passed view to
   * RelativeLayout, so the layout's top-level element has to be a RelativeLayout or bind throws
   * ClassCastException after all of its lookups have already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ans1 to ans6 fields come in six numbered sets of ImageView, LinearLayout and percentage
   * TextView, alongside the numbered pollAns, percentageNLayout and progressBarN fields further
   * down; within this class the shared digit is the only thing tying a set together, and bind
   * requires every one of the six sets to be present in the layout.
   */
  @NonNull
  public final ImageView ans1Image;

  @NonNull
  public final LinearLayout ans1Layout;

  @NonNull
  public final TextView ans1Percentage;

  @NonNull
  public final ImageView ans2Image;

  @NonNull
  public final LinearLayout ans2Layout;

  @NonNull
  public final TextView ans2Percentage;

  @NonNull
  public final ImageView ans3Image;

  @NonNull
  public final LinearLayout ans3Layout;

  @NonNull
  public final TextView ans3Percentage;

  @NonNull
  public final ImageView ans4Image;

  @NonNull
  public final LinearLayout ans4Layout;

  @NonNull
  public final TextView ans4Percentage;

  @NonNull
  public final ImageView ans5Image;

  @NonNull
  public final LinearLayout ans5Layout;

  @NonNull
  public final TextView ans5Percentage;

  @NonNull
  public final ImageView ans6Image;

  @NonNull
  public final LinearLayout ans6Layout;

  @NonNull
  public final TextView ans6Percentage;

  @NonNull
  public final ImageView arrow;

  /**
   * A view class from the imported carousel library, held like any other view; bind finds it under
   * the id carouselView, one of the few camelCase ids here, so the field name and the id are
   * spelled the same.
   */
  @NonNull
  public final CarouselView carouselView;

  /**
   * Looked up by its own id, carousel_view_cont, independently of carouselView; bind does not
   * check that one contains the other, only that both exist somewhere under the root.
   */
  @NonNull
  public final RelativeLayout carouselViewCont;

  @NonNull
  public final TextView commentMember;

  @NonNull
  public final TextView commentsLink;

  /**
   * A RelativeTimeTextView from an imported library; because bind's lookup is typed, an element of
   * another class under the createdVal id fails with ClassCastException rather than with the
   * missing-view message.
   */
  @NonNull
  public final RelativeTimeTextView createdVal;

  @NonNull
  public final TextView currentPosition;

  /**
   * The only Button field; like the rest it is simply found by id, and this class attaches no
   * click handling to it or to any other view.
   */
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

  /**
   * imageHeart, imageHeartLike and imageHeartRed are three distinct ImageView lookups under three
   * ids, so all three must exist in the layout at once for bind to succeed.
   */
  @NonNull
  public final ImageView imageHeart;

  @NonNull
  public final ImageView imageHeartLike;

  @NonNull
  public final ImageView imageHeartRed;

  @NonNull
  public final ImageView imageHug;

  @NonNull
  public final ImageView imageLaughing;

  @NonNull
  public final TextView imageLikes;

  @NonNull
  public final ImageView imagePraiseColour;

  @NonNull
  public final ImageView imagePrayNoahgram;

  @NonNull
  public final ImageView imageWow;

  /**
   * Typed as a RelativeLayout, not a WebView; the WebView itself is interactiveWebView and
   * interactiveWebViewContainer is a FrameLayout, each resolved from its own id.
   */
  @NonNull
  public final RelativeLayout interactiveFalseWebView;

  /**
   * The binding holds a strong reference to this WebView, so the WebView stays reachable for as
   * long as the binding object itself is kept.
   */
  @NonNull
  public final WebView interactiveWebView;

  @NonNull
  public final FrameLayout interactiveWebViewContainer;

  @NonNull
  public final ImageView likeIndicator;

  @NonNull
  public final RelativeLayout likesCountLayout;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout memberInfoLayout;

  @NonNull
  public final TextView memberName;

  /**
   * memberProfilePhoto and profilePhoto share the CircleImageView type but come from different
   * ids, member_profile_photo and profile_photo, and are checked separately.
   */
  @NonNull
  public final CircleImageView memberProfilePhoto;

  /**
   * mute and unmute are separate ImageView fields with separate ids; bind requires both to be in
   * the layout together, regardless of which one is visible.
   */
  @NonNull
  public final ImageView mute;

  @NonNull
  public final LinearLayout openLink;

  /**
   * percentage1Layout to percentage6Layout are LinearLayouts distinct from ans1Layout to
   * ans6Layout; each is found by its own id, for example percentage3_layout for percentage3Layout.
   */
  @NonNull
  public final LinearLayout percentage1Layout;

  @NonNull
  public final LinearLayout percentage2Layout;

  @NonNull
  public final LinearLayout percentage3Layout;

  @NonNull
  public final LinearLayout percentage4Layout;

  @NonNull
  public final LinearLayout percentage5Layout;

  @NonNull
  public final LinearLayout percentage6Layout;

  @NonNull
  public final LinearLayout playerDurationContainer;

  @NonNull
  public final TextView playerState;

  /**
   * pollAns1 to pollAns6 are TextViews found under poll_ans1 to poll_ans6; like pollQuestion and
   * pollLayout they are looked up one by one, with no grouping or array in code.
   */
  @NonNull
  public final TextView pollAns1;

  @NonNull
  public final TextView pollAns2;

  @NonNull
  public final TextView pollAns3;

  @NonNull
  public final TextView pollAns4;

  @NonNull
  public final TextView pollAns5;

  @NonNull
  public final TextView pollAns6;

  @NonNull
  public final RelativeLayout pollLayout;

  @NonNull
  public final TextView pollQuestion;

  @NonNull
  public final TextView postCreatedTime;

  @NonNull
  public final CircleImageView profilePhoto;

  /**
   * progressBar1 to progressBar6 come from ids progress_bar1 to progress_bar6; the binding only
   * holds them and sets no progress, maximum or visibility.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final ProgressBar progressBar6;

  @NonNull
  public final RelativeLayout reactionLayout;

  @NonNull
  public final RelativeLayout readLayout;

  @NonNull
  public final TextView readMoreCaption;

  /**
   * relLayout1 to relLayout3 use camelCase ids that match the field names exactly, unlike the
   * snake_case ids used by most lookups in bind.
   */
  @NonNull
  public final RelativeLayout relLayout1;

  @NonNull
  public final RelativeLayout relLayout2;

  @NonNull
  public final RelativeLayout relLayout3;

  @NonNull
  public final ImageView sharePost;

  @NonNull
  public final ImageView singlePostImage;

  @NonNull
  public final ImageView speechBubble;

  @NonNull
  public final RelativeLayout throwbackLayout;

  /**
   * Typed as TextView, so the element under title_layout has to be a TextView or a subclass of it
   * for bind's lookup to succeed.
   */
  @NonNull
  public final TextView titleLayout;

  @NonNull
  public final TextView totalDuration;

  @NonNull
  public final TextView totalViews;

  @NonNull
  public final LinearLayout totalViewsContainer;

  @NonNull
  public final ImageView unmute;

  @NonNull
  public final TextView username;

  @NonNull
  public final ImageView verifiedBadge;

  /**
   * Holds the ExoPlayer PlayerView widget alone; this class creates and attaches no player to it.
   */
  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final ImageView videoPlayerThumb;

  @NonNull
  public final ImageView videoSource;

  /**
   * Held as a plain reference like the YouTube view below; this class calls no method on either
   * player view, so neither is started, configured or released here.
   */
  @NonNull
  public final VimeoPlayerView vimeoPlayer;

  /**
   * Because the lookup in bind is typed, the element under youtube_player_view must be this exact
   * view class or a subclass of it.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * youtubeThumb is an ImageView and youtubeThumbContainer a FrameLayout, both looked up
   * separately from youtubePlayerView and from each other.
   */
  @NonNull
  public final ImageView youtubeThumb;

  @NonNull
  public final FrameLayout youtubeThumbContainer;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the parameter order must match the call in bind exactly, because many neighbouring
   * parameters share a type, such as the runs of TextView and ImageView, and a swapped pair would
   * still compile while wiring the wrong views to fields.
   */
  private NoahgramThrowbackPostCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ans1Image, @NonNull LinearLayout ans1Layout,
      @NonNull TextView ans1Percentage, @NonNull ImageView ans2Image,
      @NonNull LinearLayout ans2Layout, @NonNull TextView ans2Percentage,
      @NonNull ImageView ans3Image, @NonNull LinearLayout ans3Layout,
      @NonNull TextView ans3Percentage, @NonNull ImageView ans4Image,
      @NonNull LinearLayout ans4Layout, @NonNull TextView ans4Percentage,
      @NonNull ImageView ans5Image, @NonNull LinearLayout ans5Layout,
      @NonNull TextView ans5Percentage, @NonNull ImageView ans6Image,
      @NonNull LinearLayout ans6Layout, @NonNull TextView ans6Percentage, @NonNull ImageView arrow,
      @NonNull CarouselView carouselView, @NonNull RelativeLayout carouselViewCont,
      @NonNull TextView commentMember, @NonNull TextView commentsLink,
      @NonNull RelativeTimeTextView createdVal, @NonNull TextView currentPosition,
      @NonNull Button followButton, @NonNull RelativeLayout heartLayout,
      @NonNull TextView imageCaption, @NonNull TextView imageCommentsLink,
      @NonNull TextView imageCount, @NonNull ImageView imageHeart,
      @NonNull ImageView imageHeartLike, @NonNull ImageView imageHeartRed,
      @NonNull ImageView imageHug, @NonNull ImageView imageLaughing, @NonNull TextView imageLikes,
      @NonNull ImageView imagePraiseColour, @NonNull ImageView imagePrayNoahgram,
      @NonNull ImageView imageWow, @NonNull RelativeLayout interactiveFalseWebView,
      @NonNull WebView interactiveWebView, @NonNull FrameLayout interactiveWebViewContainer,
      @NonNull ImageView likeIndicator, @NonNull RelativeLayout likesCountLayout,
      @NonNull TextView locationName, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout memberInfoLayout, @NonNull TextView memberName,
      @NonNull CircleImageView memberProfilePhoto, @NonNull ImageView mute,
      @NonNull LinearLayout openLink, @NonNull LinearLayout percentage1Layout,
      @NonNull LinearLayout percentage2Layout, @NonNull LinearLayout percentage3Layout,
      @NonNull LinearLayout percentage4Layout, @NonNull LinearLayout percentage5Layout,
      @NonNull LinearLayout percentage6Layout, @NonNull LinearLayout playerDurationContainer,
      @NonNull TextView playerState, @NonNull TextView pollAns1, @NonNull TextView pollAns2,
      @NonNull TextView pollAns3, @NonNull TextView pollAns4, @NonNull TextView pollAns5,
      @NonNull TextView pollAns6, @NonNull RelativeLayout pollLayout,
      @NonNull TextView pollQuestion, @NonNull TextView postCreatedTime,
      @NonNull CircleImageView profilePhoto, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull ProgressBar progressBar4, @NonNull ProgressBar progressBar5,
      @NonNull ProgressBar progressBar6, @NonNull RelativeLayout reactionLayout,
      @NonNull RelativeLayout readLayout, @NonNull TextView readMoreCaption,
      @NonNull RelativeLayout relLayout1, @NonNull RelativeLayout relLayout2,
      @NonNull RelativeLayout relLayout3, @NonNull ImageView sharePost,
      @NonNull ImageView singlePostImage, @NonNull ImageView speechBubble,
      @NonNull RelativeLayout throwbackLayout, @NonNull TextView titleLayout,
      @NonNull TextView totalDuration, @NonNull TextView totalViews,
      @NonNull LinearLayout totalViewsContainer, @NonNull ImageView unmute,
      @NonNull TextView username, @NonNull ImageView verifiedBadge,
      @NonNull PlayerView videoPlayer, @NonNull ImageView videoPlayerThumb,
      @NonNull ImageView videoSource, @NonNull VimeoPlayerView vimeoPlayer,
      @NonNull YouTubePlayerView youtubePlayerView, @NonNull ImageView youtubeThumb,
      @NonNull FrameLayout youtubeThumbContainer) {
    // Plain assignments with no checks of their own; the @NonNull annotations are not enforced at
    // runtime, so the non-null guarantee for every field rests entirely on the checks in bind.
    this.rootView = rootView;
    this.ans1Image = ans1Image;
    this.ans1Layout = ans1Layout;
    this.ans1Percentage = ans1Percentage;
    this.ans2Image = ans2Image;
    this.ans2Layout = ans2Layout;
    this.ans2Percentage = ans2Percentage;
    this.ans3Image = ans3Image;
    this.ans3Layout = ans3Layout;
    this.ans3Percentage = ans3Percentage;
    this.ans4Image = ans4Image;
    this.ans4Layout = ans4Layout;
    this.ans4Percentage = ans4Percentage;
    this.ans5Image = ans5Image;
    this.ans5Layout = ans5Layout;
    this.ans5Percentage = ans5Percentage;
    this.ans6Image = ans6Image;
    this.ans6Layout = ans6Layout;
    this.ans6Percentage = ans6Percentage;
    this.arrow = arrow;
    this.carouselView = carouselView;
    this.carouselViewCont = carouselViewCont;
    this.commentMember = commentMember;
    this.commentsLink = commentsLink;
    this.createdVal = createdVal;
    this.currentPosition = currentPosition;
    this.followButton = followButton;
    this.heartLayout = heartLayout;
    this.imageCaption = imageCaption;
    this.imageCommentsLink = imageCommentsLink;
    this.imageCount = imageCount;
    this.imageHeart = imageHeart;
    this.imageHeartLike = imageHeartLike;
    this.imageHeartRed = imageHeartRed;
    this.imageHug = imageHug;
    this.imageLaughing = imageLaughing;
    this.imageLikes = imageLikes;
    this.imagePraiseColour = imagePraiseColour;
    this.imagePrayNoahgram = imagePrayNoahgram;
    this.imageWow = imageWow;
    this.interactiveFalseWebView = interactiveFalseWebView;
    this.interactiveWebView = interactiveWebView;
    this.interactiveWebViewContainer = interactiveWebViewContainer;
    this.likeIndicator = likeIndicator;
    this.likesCountLayout = likesCountLayout;
    this.locationName = locationName;
    this.mainLayout = mainLayout;
    this.memberInfoLayout = memberInfoLayout;
    this.memberName = memberName;
    this.memberProfilePhoto = memberProfilePhoto;
    this.mute = mute;
    this.openLink = openLink;
    this.percentage1Layout = percentage1Layout;
    this.percentage2Layout = percentage2Layout;
    this.percentage3Layout = percentage3Layout;
    this.percentage4Layout = percentage4Layout;
    this.percentage5Layout = percentage5Layout;
    this.percentage6Layout = percentage6Layout;
    this.playerDurationContainer = playerDurationContainer;
    this.playerState = playerState;
    this.pollAns1 = pollAns1;
    this.pollAns2 = pollAns2;
    this.pollAns3 = pollAns3;
    this.pollAns4 = pollAns4;
    this.pollAns5 = pollAns5;
    this.pollAns6 = pollAns6;
    this.pollLayout = pollLayout;
    this.pollQuestion = pollQuestion;
    this.postCreatedTime = postCreatedTime;
    this.profilePhoto = profilePhoto;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.progressBar6 = progressBar6;
    this.reactionLayout = reactionLayout;
    this.readLayout = readLayout;
    this.readMoreCaption = readMoreCaption;
    this.relLayout1 = relLayout1;
    this.relLayout2 = relLayout2;
    this.relLayout3 = relLayout3;
    this.sharePost = sharePost;
    this.singlePostImage = singlePostImage;
    this.speechBubble = speechBubble;
    this.throwbackLayout = throwbackLayout;
    this.titleLayout = titleLayout;
    this.totalDuration = totalDuration;
    this.totalViews = totalViews;
    this.totalViewsContainer = totalViewsContainer;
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
   * Returns the exact RelativeLayout that bind received, which after inflate is the freshly
   * inflated card root; no lookup or cast happens here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the card's root element are not turned into
   * layout params until the view is later added to some container.
   */
  @NonNull
  public static NoahgramThrowbackPostCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the card, adds it to parent only when asked, then binds it; the result is always the
   * binding for the new card, never anything about the parent.
   */
  @NonNull
  public static NoahgramThrowbackPostCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so LayoutInflater
    // returns the card's own root rather than the parent; a non-null parent is still used to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.noahgram_throwback_post_card, parent, false);
    // Attaching by hand after inflation keeps the return value above pointing at the card; a true
    // attachToParent with a null parent makes the addView call throw NullPointerException, so a
    // parent must be supplied whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach; findViewById searches downward from root, so adding root to parent
    // first does not change which views the lookups find.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every id, not only one made by inflate; findViewById
   * checks rootView and its descendants, so when two children share an id the lookup returns
   * whichever one the tree's search reaches first.
   */
  @NonNull
  public static NoahgramThrowbackPostCardBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first so a missing view can be reported by name.
    String name;
    // Every failed check breaks out of this labeled block, skipping the constructor call and
    // landing on the throw below; control leaves the block normally only by returning, after all
    // lookups have succeeded.
    missingId: {
      name = "ans1Image";
      // findViewById is generic, so the target type comes from the local variable; a view of the
      // wrong class under this id fails with ClassCastException at the assignment, not with the
      // missing-view message.
      ImageView ans1Image = rootView.findViewById(R.id.ans1_image);
      // The checks run in field-name order and stop at the first null, so only one missing view is
      // ever reported: if both mute and username were absent, the message would name mute, and
      // username would surface only on the next run after mute was restored.
      if (ans1Image == null) {
        break missingId;
      }

      name = "ans1Layout";
      LinearLayout ans1Layout = rootView.findViewById(R.id.ans1_layout);
      if (ans1Layout == null) {
        break missingId;
      }

      name = "ans1Percentage";
      TextView ans1Percentage = rootView.findViewById(R.id.ans1_percentage);
      if (ans1Percentage == null) {
        break missingId;
      }

      name = "ans2Image";
      ImageView ans2Image = rootView.findViewById(R.id.ans2_image);
      if (ans2Image == null) {
        break missingId;
      }

      name = "ans2Layout";
      LinearLayout ans2Layout = rootView.findViewById(R.id.ans2_layout);
      if (ans2Layout == null) {
        break missingId;
      }

      name = "ans2Percentage";
      TextView ans2Percentage = rootView.findViewById(R.id.ans2_percentage);
      if (ans2Percentage == null) {
        break missingId;
      }

      name = "ans3Image";
      ImageView ans3Image = rootView.findViewById(R.id.ans3_image);
      if (ans3Image == null) {
        break missingId;
      }

      name = "ans3Layout";
      LinearLayout ans3Layout = rootView.findViewById(R.id.ans3_layout);
      if (ans3Layout == null) {
        break missingId;
      }

      name = "ans3Percentage";
      TextView ans3Percentage = rootView.findViewById(R.id.ans3_percentage);
      if (ans3Percentage == null) {
        break missingId;
      }

      name = "ans4Image";
      ImageView ans4Image = rootView.findViewById(R.id.ans4_image);
      if (ans4Image == null) {
        break missingId;
      }

      name = "ans4Layout";
      LinearLayout ans4Layout = rootView.findViewById(R.id.ans4_layout);
      if (ans4Layout == null) {
        break missingId;
      }

      name = "ans4Percentage";
      TextView ans4Percentage = rootView.findViewById(R.id.ans4_percentage);
      if (ans4Percentage == null) {
        break missingId;
      }

      name = "ans5Image";
      ImageView ans5Image = rootView.findViewById(R.id.ans5_image);
      if (ans5Image == null) {
        break missingId;
      }

      name = "ans5Layout";
      LinearLayout ans5Layout = rootView.findViewById(R.id.ans5_layout);
      if (ans5Layout == null) {
        break missingId;
      }

      name = "ans5Percentage";
      TextView ans5Percentage = rootView.findViewById(R.id.ans5_percentage);
      if (ans5Percentage == null) {
        break missingId;
      }

      name = "ans6Image";
      ImageView ans6Image = rootView.findViewById(R.id.ans6_image);
      if (ans6Image == null) {
        break missingId;
      }

      name = "ans6Layout";
      LinearLayout ans6Layout = rootView.findViewById(R.id.ans6_layout);
      if (ans6Layout == null) {
        break missingId;
      }

      name = "ans6Percentage";
      TextView ans6Percentage = rootView.findViewById(R.id.ans6_percentage);
      if (ans6Percentage == null) {
        break missingId;
      }

      name = "arrow";
      ImageView arrow = rootView.findViewById(R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      name = "carouselView";
      // The id here is camelCase, unlike the snake_case ids around it; each field name is the id
      // turned to camelCase, so ans1_image gives ans1Image and carouselView stays unchanged.
      CarouselView carouselView = rootView.findViewById(R.id.carouselView);
      if (carouselView == null) {
        break missingId;
      }

      name = "carouselViewCont";
      RelativeLayout carouselViewCont = rootView.findViewById(R.id.carousel_view_cont);
      if (carouselViewCont == null) {
        break missingId;
      }

      name = "commentMember";
      TextView commentMember = rootView.findViewById(R.id.comment_member);
      if (commentMember == null) {
        break missingId;
      }

      name = "commentsLink";
      TextView commentsLink = rootView.findViewById(R.id.comments_link);
      if (commentsLink == null) {
        break missingId;
      }

      name = "createdVal";
      // A layout that keeps the createdVal id but swaps the element to a plain TextView passes the
      // null check's lookup stage only to fail the typed assignment with ClassCastException.
      RelativeTimeTextView createdVal = rootView.findViewById(R.id.createdVal);
      if (createdVal == null) {
        break missingId;
      }

      name = "currentPosition";
      TextView currentPosition = rootView.findViewById(R.id.current_position);
      if (currentPosition == null) {
        break missingId;
      }

      name = "followButton";
      Button followButton = rootView.findViewById(R.id.follow_button);
      if (followButton == null) {
        break missingId;
      }

      name = "heartLayout";
      RelativeLayout heartLayout = rootView.findViewById(R.id.heartLayout);
      if (heartLayout == null) {
        break missingId;
      }

      name = "imageCaption";
      TextView imageCaption = rootView.findViewById(R.id.image_caption);
      if (imageCaption == null) {
        break missingId;
      }

      name = "imageCommentsLink";
      TextView imageCommentsLink = rootView.findViewById(R.id.image_comments_link);
      if (imageCommentsLink == null) {
        break missingId;
      }

      name = "imageCount";
      TextView imageCount = rootView.findViewById(R.id.image_count);
      if (imageCount == null) {
        break missingId;
      }

      name = "imageHeart";
      ImageView imageHeart = rootView.findViewById(R.id.image_heart);
      if (imageHeart == null) {
        break missingId;
      }

      name = "imageHeartLike";
      ImageView imageHeartLike = rootView.findViewById(R.id.image_heart_like);
      if (imageHeartLike == null) {
        break missingId;
      }

      name = "imageHeartRed";
      ImageView imageHeartRed = rootView.findViewById(R.id.image_heart_red);
      if (imageHeartRed == null) {
        break missingId;
      }

      name = "imageHug";
      ImageView imageHug = rootView.findViewById(R.id.image_hug);
      if (imageHug == null) {
        break missingId;
      }

      name = "imageLaughing";
      ImageView imageLaughing = rootView.findViewById(R.id.image_laughing);
      if (imageLaughing == null) {
        break missingId;
      }

      name = "imageLikes";
      TextView imageLikes = rootView.findViewById(R.id.image_likes);
      if (imageLikes == null) {
        break missingId;
      }

      name = "imagePraiseColour";
      ImageView imagePraiseColour = rootView.findViewById(R.id.image_praise_colour);
      if (imagePraiseColour == null) {
        break missingId;
      }

      name = "imagePrayNoahgram";
      ImageView imagePrayNoahgram = rootView.findViewById(R.id.image_pray_noahgram);
      if (imagePrayNoahgram == null) {
        break missingId;
      }

      name = "imageWow";
      ImageView imageWow = rootView.findViewById(R.id.image_wow);
      if (imageWow == null) {
        break missingId;
      }

      name = "interactiveFalseWebView";
      // The three interactive lookups resolve three different classes, RelativeLayout, WebView and
      // FrameLayout, so their ids cannot be interchanged in the layout without a
      // ClassCastException here.
      RelativeLayout interactiveFalseWebView = rootView.findViewById(R.id.interactive_false_web_view);
      if (interactiveFalseWebView == null) {
        break missingId;
      }

      name = "interactiveWebView";
      WebView interactiveWebView = rootView.findViewById(R.id.interactive_web_view);
      if (interactiveWebView == null) {
        break missingId;
      }

      name = "interactiveWebViewContainer";
      FrameLayout interactiveWebViewContainer = rootView.findViewById(R.id.interactive_web_view_container);
      if (interactiveWebViewContainer == null) {
        break missingId;
      }

      name = "likeIndicator";
      ImageView likeIndicator = rootView.findViewById(R.id.like_indicator);
      if (likeIndicator == null) {
        break missingId;
      }

      name = "likesCountLayout";
      RelativeLayout likesCountLayout = rootView.findViewById(R.id.likes_count_layout);
      if (likesCountLayout == null) {
        break missingId;
      }

      name = "locationName";
      TextView locationName = rootView.findViewById(R.id.location_name);
      if (locationName == null) {
        break missingId;
      }

      name = "mainLayout";
      RelativeLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      name = "memberInfoLayout";
      RelativeLayout memberInfoLayout = rootView.findViewById(R.id.member_info_layout);
      if (memberInfoLayout == null) {
        break missingId;
      }

      name = "memberName";
      TextView memberName = rootView.findViewById(R.id.member_name);
      if (memberName == null) {
        break missingId;
      }

      name = "memberProfilePhoto";
      CircleImageView memberProfilePhoto = rootView.findViewById(R.id.member_profile_photo);
      if (memberProfilePhoto == null) {
        break missingId;
      }

      name = "mute";
      ImageView mute = rootView.findViewById(R.id.mute);
      if (mute == null) {
        break missingId;
      }

      name = "openLink";
      LinearLayout openLink = rootView.findViewById(R.id.open_link);
      if (openLink == null) {
        break missingId;
      }

      name = "percentage1Layout";
      LinearLayout percentage1Layout = rootView.findViewById(R.id.percentage1_layout);
      if (percentage1Layout == null) {
        break missingId;
      }

      name = "percentage2Layout";
      LinearLayout percentage2Layout = rootView.findViewById(R.id.percentage2_layout);
      if (percentage2Layout == null) {
        break missingId;
      }

      name = "percentage3Layout";
      LinearLayout percentage3Layout = rootView.findViewById(R.id.percentage3_layout);
      if (percentage3Layout == null) {
        break missingId;
      }

      name = "percentage4Layout";
      LinearLayout percentage4Layout = rootView.findViewById(R.id.percentage4_layout);
      if (percentage4Layout == null) {
        break missingId;
      }

      name = "percentage5Layout";
      LinearLayout percentage5Layout = rootView.findViewById(R.id.percentage5_layout);
      if (percentage5Layout == null) {
        break missingId;
      }

      name = "percentage6Layout";
      LinearLayout percentage6Layout = rootView.findViewById(R.id.percentage6_layout);
      if (percentage6Layout == null) {
        break missingId;
      }

      name = "playerDurationContainer";
      LinearLayout playerDurationContainer = rootView.findViewById(R.id.player_duration_container);
      if (playerDurationContainer == null) {
        break missingId;
      }

      name = "playerState";
      TextView playerState = rootView.findViewById(R.id.player_state);
      if (playerState == null) {
        break missingId;
      }

      name = "pollAns1";
      TextView pollAns1 = rootView.findViewById(R.id.poll_ans1);
      if (pollAns1 == null) {
        break missingId;
      }

      name = "pollAns2";
      TextView pollAns2 = rootView.findViewById(R.id.poll_ans2);
      if (pollAns2 == null) {
        break missingId;
      }

      name = "pollAns3";
      TextView pollAns3 = rootView.findViewById(R.id.poll_ans3);
      if (pollAns3 == null) {
        break missingId;
      }

      name = "pollAns4";
      TextView pollAns4 = rootView.findViewById(R.id.poll_ans4);
      if (pollAns4 == null) {
        break missingId;
      }

      name = "pollAns5";
      TextView pollAns5 = rootView.findViewById(R.id.poll_ans5);
      if (pollAns5 == null) {
        break missingId;
      }

      name = "pollAns6";
      TextView pollAns6 = rootView.findViewById(R.id.poll_ans6);
      if (pollAns6 == null) {
        break missingId;
      }

      name = "pollLayout";
      RelativeLayout pollLayout = rootView.findViewById(R.id.poll_layout);
      if (pollLayout == null) {
        break missingId;
      }

      name = "pollQuestion";
      TextView pollQuestion = rootView.findViewById(R.id.poll_question);
      if (pollQuestion == null) {
        break missingId;
      }

      name = "postCreatedTime";
      TextView postCreatedTime = rootView.findViewById(R.id.post_created_time);
      if (postCreatedTime == null) {
        break missingId;
      }

      name = "profilePhoto";
      CircleImageView profilePhoto = rootView.findViewById(R.id.profile_photo);
      if (profilePhoto == null) {
        break missingId;
      }

      name = "progressBar1";
      ProgressBar progressBar1 = rootView.findViewById(R.id.progress_bar1);
      if (progressBar1 == null) {
        break missingId;
      }

      name = "progressBar2";
      ProgressBar progressBar2 = rootView.findViewById(R.id.progress_bar2);
      if (progressBar2 == null) {
        break missingId;
      }

      name = "progressBar3";
      ProgressBar progressBar3 = rootView.findViewById(R.id.progress_bar3);
      if (progressBar3 == null) {
        break missingId;
      }

      name = "progressBar4";
      ProgressBar progressBar4 = rootView.findViewById(R.id.progress_bar4);
      if (progressBar4 == null) {
        break missingId;
      }

      name = "progressBar5";
      ProgressBar progressBar5 = rootView.findViewById(R.id.progress_bar5);
      if (progressBar5 == null) {
        break missingId;
      }

      name = "progressBar6";
      ProgressBar progressBar6 = rootView.findViewById(R.id.progress_bar6);
      if (progressBar6 == null) {
        break missingId;
      }

      name = "reactionLayout";
      RelativeLayout reactionLayout = rootView.findViewById(R.id.reaction_layout);
      if (reactionLayout == null) {
        break missingId;
      }

      name = "readLayout";
      RelativeLayout readLayout = rootView.findViewById(R.id.read_layout);
      if (readLayout == null) {
        break missingId;
      }

      name = "readMoreCaption";
      TextView readMoreCaption = rootView.findViewById(R.id.read_more_caption);
      if (readMoreCaption == null) {
        break missingId;
      }

      name = "relLayout1";
      RelativeLayout relLayout1 = rootView.findViewById(R.id.relLayout1);
      if (relLayout1 == null) {
        break missingId;
      }

      name = "relLayout2";
      RelativeLayout relLayout2 = rootView.findViewById(R.id.relLayout2);
      if (relLayout2 == null) {
        break missingId;
      }

      name = "relLayout3";
      RelativeLayout relLayout3 = rootView.findViewById(R.id.relLayout3);
      if (relLayout3 == null) {
        break missingId;
      }

      name = "sharePost";
      ImageView sharePost = rootView.findViewById(R.id.share_post);
      if (sharePost == null) {
        break missingId;
      }

      name = "singlePostImage";
      ImageView singlePostImage = rootView.findViewById(R.id.single_post_image);
      if (singlePostImage == null) {
        break missingId;
      }

      name = "speechBubble";
      ImageView speechBubble = rootView.findViewById(R.id.speech_bubble);
      if (speechBubble == null) {
        break missingId;
      }

      name = "throwbackLayout";
      RelativeLayout throwbackLayout = rootView.findViewById(R.id.throwback_layout);
      if (throwbackLayout == null) {
        break missingId;
      }

      name = "titleLayout";
      TextView titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      name = "totalDuration";
      TextView totalDuration = rootView.findViewById(R.id.total_duration);
      if (totalDuration == null) {
        break missingId;
      }

      name = "totalViews";
      TextView totalViews = rootView.findViewById(R.id.total_views);
      if (totalViews == null) {
        break missingId;
      }

      name = "totalViewsContainer";
      LinearLayout totalViewsContainer = rootView.findViewById(R.id.total_views_container);
      if (totalViewsContainer == null) {
        break missingId;
      }

      name = "unmute";
      ImageView unmute = rootView.findViewById(R.id.unmute);
      if (unmute == null) {
        break missingId;
      }

      name = "username";
      TextView username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      name = "verifiedBadge";
      ImageView verifiedBadge = rootView.findViewById(R.id.verified_badge);
      if (verifiedBadge == null) {
        break missingId;
      }

      name = "videoPlayer";
      // Returns the PlayerView already created during inflation; the lookup itself builds nothing
      // and starts no playback.
      PlayerView videoPlayer = rootView.findViewById(R.id.video_player);
      if (videoPlayer == null) {
        break missingId;
      }

      name = "videoPlayerThumb";
      ImageView videoPlayerThumb = rootView.findViewById(R.id.video_player_thumb);
      if (videoPlayerThumb == null) {
        break missingId;
      }

      name = "videoSource";
      ImageView videoSource = rootView.findViewById(R.id.video_source);
      if (videoSource == null) {
        break missingId;
      }

      name = "vimeoPlayer";
      // Only fetches the view; the Vimeo player widget is returned as inflated, with nothing
      // configured on it here.
      VimeoPlayerView vimeoPlayer = rootView.findViewById(R.id.vimeo_player);
      if (vimeoPlayer == null) {
        break missingId;
      }

      name = "youtubePlayerView";
      YouTubePlayerView youtubePlayerView = rootView.findViewById(R.id.youtube_player_view);
      if (youtubePlayerView == null) {
        break missingId;
      }

      name = "youtubeThumb";
      ImageView youtubeThumb = rootView.findViewById(R.id.youtube_thumb);
      if (youtubeThumb == null) {
        break missingId;
      }

      name = "youtubeThumbContainer";
      // The last lookup; once it passes, every local is non-null and execution falls through to
      // the constructor call.
      FrameLayout youtubeThumbContainer = rootView.findViewById(R.id.youtube_thumb_container);
      if (youtubeThumbContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after every lookup has succeeded, so a root of
      // the wrong class still costs all the lookups before ClassCastException; the argument list
      // mirrors the constructor's parameters one for one and must be kept in the same order.
      return new NoahgramThrowbackPostCardBinding((RelativeLayout) rootView, ans1Image, ans1Layout,
          ans1Percentage, ans2Image, ans2Layout, ans2Percentage, ans3Image, ans3Layout,
          ans3Percentage, ans4Image, ans4Layout, ans4Percentage, ans5Image, ans5Layout,
          ans5Percentage, ans6Image, ans6Layout, ans6Percentage, arrow, carouselView,
          carouselViewCont, commentMember, commentsLink, createdVal, currentPosition, followButton,
          heartLayout, imageCaption, imageCommentsLink, imageCount, imageHeart, imageHeartLike,
          imageHeartRed, imageHug, imageLaughing, imageLikes, imagePraiseColour, imagePrayNoahgram,
          imageWow, interactiveFalseWebView, interactiveWebView, interactiveWebViewContainer,
          likeIndicator, likesCountLayout, locationName, mainLayout, memberInfoLayout, memberName,
          memberProfilePhoto, mute, openLink, percentage1Layout, percentage2Layout,
          percentage3Layout, percentage4Layout, percentage5Layout, percentage6Layout,
          playerDurationContainer, playerState, pollAns1, pollAns2, pollAns3, pollAns4, pollAns5,
          pollAns6, pollLayout, pollQuestion, postCreatedTime, profilePhoto, progressBar1,
          progressBar2, progressBar3, progressBar4, progressBar5, progressBar6, reactionLayout,
          readLayout, readMoreCaption, relLayout1, relLayout2, relLayout3, sharePost,
          singlePostImage, speechBubble, throwbackLayout, titleLayout, totalDuration, totalViews,
          totalViewsContainer, unmute, username, verifiedBadge, videoPlayer, videoPlayerThumb,
          videoSource, vimeoPlayer, youtubePlayerView, youtubeThumb, youtubeThumbContainer);
    }
    // Reached only through break missingId, with name holding the field that failed; the message
    // carries the Java field name, not the XML id, so a missing progress_bar3 ends the message
    // with progressBar3, and the unchecked exception means an incomplete layout fails at bind time
    // with no try block required of callers.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
