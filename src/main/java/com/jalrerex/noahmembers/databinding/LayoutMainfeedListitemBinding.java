/*
 * Gives typed, non-null references to the 117 views this feed list-item layout exposes by id, so
 * callers read fields instead of calling findViewById each time. Control runs from either inflate
 * overload, which inflates the layout and passes its root to bind. Bind looks up every view once
 * and only then calls the private constructor. That constructor is reachable only from bind, so
 * any instance has already passed every null check, which is what backs the @NonNull annotations
 * on the fields. If the layout lacks any listed id, bind throws instead of returning a partly
 * filled object.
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
 * Holds strong references to the root and to every bound view, so the whole view tree stays
 * reachable for as long as an instance is. The fields are final, but the widgets they point to are
 * ordinary mutable views. The class adds no state or listeners of its own beyond these references.
 */
public final class LayoutMainfeedListitemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that was passed to bind, cast
   * to RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ans fields come in six numbered triples of image, layout and percentage text, one triple
   * for each number from 1 to 6. Each view is found by its own id lookup in bind, so nothing here
   * checks that the three views of one number sit together in the hierarchy.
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
   * Declared as plain View, so bind accepts any widget class for this id, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View captionSeparator;

  /**
   * Library view type. Its layout id is camelCase, so the field name equals the id name.
   * Snake_case ids are renamed instead, as carousel_view_cont becomes carouselViewCont.
   */
  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final RelativeLayout carouselViewCont;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final TextView commentMember;

  @NonNull
  public final TextView commentsLink;

  /**
   * A library view type rather than a plain TextView. If the layout declares this id on another
   * class, bind fails with ClassCastException at the assignment, not with the missing-view
   * message.
   */
  @NonNull
  public final RelativeTimeTextView createdVal;

  @NonNull
  public final TextView currentPosition;

  /**
   * The only Button in the binding. Every other clickable-looking field is typed as a layout, an
   * ImageView or a TextView.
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
   * Every image field from here to imageWow is an ImageView except imageLikes, which is a
   * TextView. Each is bound to its own id. Nothing in this class sets their visibility, so showing
   * or hiding them is left to code outside it.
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
   * Typed RelativeLayout, not WebView, whatever its name suggests. The WebView is
   * interactiveWebView below, and interactiveWebViewContainer is a FrameLayout.
   */
  @NonNull
  public final RelativeLayout interactiveFalseWebView;

  /**
   * Storing the WebView here keeps it and whatever it has loaded reachable for as long as the
   * binding is.
   */
  @NonNull
  public final WebView interactiveWebView;

  @NonNull
  public final FrameLayout interactiveWebViewContainer;

  @NonNull
  public final ImageView leftThrowIcon;

  @NonNull
  public final ImageView likeIndicator;

  @NonNull
  public final RelativeLayout likesCountLayout;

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
   * One of two CircleImageView fields; profilePhoto is the other. They are bound to separate ids,
   * so the layout must contain both.
   */
  @NonNull
  public final CircleImageView memberProfilePhoto;

  /**
   * mute and unmute are separate ImageViews with separate ids. Nothing in this class ties their
   * visibility or state together.
   */
  @NonNull
  public final ImageView mute;

  @NonNull
  public final LinearLayout openLink;

  /**
   * Six percentage layouts numbered 1 to 6, matching the count of the ans triples, poll answers
   * and progress bars. Adding a seventh needs a field, a constructor parameter, an assignment, a
   * lookup block in bind and an argument in its constructor call.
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
   * Six TextViews whose numbering exists only in their names. There is no array or list to index
   * them by, so code that walks them has to name each one.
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
   * Six ProgressBars with numbered names. Because they share one type, passing them to the
   * constructor in the wrong order would still compile and bind the bars to the wrong fields.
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
   * relLayout1 to relLayout3 use camelCase ids such as R.id.relLayout1, so the field and id names
   * match exactly.
   */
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
  public final ImageView sharePost;

  @NonNull
  public final ImageView singlePostImage;

  @NonNull
  public final ImageView speechBubble;

  /**
   * The throwback fields mix TextView, RelativeLayout, LinearLayout and ImageView types. Each must
   * appear in the layout with exactly the type declared here, or bind fails.
   */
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
  public final LinearLayout throwbackNotice;

  @NonNull
  public final ImageView throwbackNoticeIcon;

  @NonNull
  public final LinearLayout throwbackShareLayout;

  @NonNull
  public final RelativeLayout throwbackSummary;

  @NonNull
  public final TextView throwbackTime;

  @NonNull
  public final RelativeLayout throwbackTimeContainer;

  @NonNull
  public final TextView throwbackTimeStr;

  /**
   * Typed TextView even though its name ends in Layout, so only TextView and View methods are
   * available on it.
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
   * The ExoPlayer UI widget. Like every field here it is only looked up; no player is attached to
   * it by this class.
   */
  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final ImageView videoPlayerThumb;

  @NonNull
  public final ImageView videoSource;

  /**
   * vimeoPlayer and youtubePlayerView are library player views. This class only stores them and
   * never initializes or releases them.
   */
  @NonNull
  public final VimeoPlayerView vimeoPlayer;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @NonNull
  public final ImageView youtubeThumb;

  /**
   * Last of the 117 view fields. Fields, constructor parameters, assignments and lookups all
   * follow one order, which keeps the four lists easy to compare when editing.
   */
  @NonNull
  public final FrameLayout youtubeThumbContainer;

  /**
   * Private, so bind is the only way to get an instance. The parameters are positional and many
   * share a type, so the argument list in bind must follow this order exactly. A swap between two
   * TextViews would compile and silently bind the wrong views.
   */
  private LayoutMainfeedListitemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ans1Image, @NonNull LinearLayout ans1Layout,
      @NonNull TextView ans1Percentage, @NonNull ImageView ans2Image,
      @NonNull LinearLayout ans2Layout, @NonNull TextView ans2Percentage,
      @NonNull ImageView ans3Image, @NonNull LinearLayout ans3Layout,
      @NonNull TextView ans3Percentage, @NonNull ImageView ans4Image,
      @NonNull LinearLayout ans4Layout, @NonNull TextView ans4Percentage,
      @NonNull ImageView ans5Image, @NonNull LinearLayout ans5Layout,
      @NonNull TextView ans5Percentage, @NonNull ImageView ans6Image,
      @NonNull LinearLayout ans6Layout, @NonNull TextView ans6Percentage,
      @NonNull ImageView arrow, @NonNull View captionSeparator, @NonNull CarouselView carouselView,
      @NonNull RelativeLayout carouselViewCont, @NonNull ImageView clockIcon,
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
      @NonNull ImageView leftThrowIcon, @NonNull ImageView likeIndicator,
      @NonNull RelativeLayout likesCountLayout, @NonNull TextView locationName,
      @NonNull RelativeLayout mainFeedLayout, @NonNull RelativeLayout mainLayout,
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
      @NonNull RelativeLayout relLayout3, @NonNull ImageView rightThrowIcon,
      @NonNull ImageView shareImage, @NonNull ImageView sharePost,
      @NonNull ImageView singlePostImage, @NonNull ImageView speechBubble,
      @NonNull TextView throwbackCaption, @NonNull TextView throwbackCationStr,
      @NonNull RelativeLayout throwbackData, @NonNull LinearLayout throwbackInfo,
      @NonNull RelativeLayout throwbackLayout, @NonNull TextView throwbackMessage,
      @NonNull LinearLayout throwbackNotice, @NonNull ImageView throwbackNoticeIcon,
      @NonNull LinearLayout throwbackShareLayout, @NonNull RelativeLayout throwbackSummary,
      @NonNull TextView throwbackTime, @NonNull RelativeLayout throwbackTimeContainer,
      @NonNull TextView throwbackTimeStr, @NonNull TextView titleLayout,
      @NonNull TextView totalDuration, @NonNull TextView totalViews,
      @NonNull LinearLayout totalViewsContainer, @NonNull ImageView unmute,
      @NonNull TextView username, @NonNull ImageView verifiedBadge,
      @NonNull PlayerView videoPlayer, @NonNull ImageView videoPlayerThumb,
      @NonNull ImageView videoSource, @NonNull VimeoPlayerView vimeoPlayer,
      @NonNull YouTubePlayerView youtubePlayerView, @NonNull ImageView youtubeThumb,
      @NonNull FrameLayout youtubeThumbContainer) {
    // No null checks are made in the constructor. Bind reaches the constructor call only after
    // every lookup has returned non-null.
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
    this.captionSeparator = captionSeparator;
    this.carouselView = carouselView;
    this.carouselViewCont = carouselViewCont;
    this.clockIcon = clockIcon;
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
    this.leftThrowIcon = leftThrowIcon;
    this.likeIndicator = likeIndicator;
    this.likesCountLayout = likesCountLayout;
    this.locationName = locationName;
    this.mainFeedLayout = mainFeedLayout;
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
    this.rightThrowIcon = rightThrowIcon;
    this.shareImage = shareImage;
    this.sharePost = sharePost;
    this.singlePostImage = singlePostImage;
    this.speechBubble = speechBubble;
    this.throwbackCaption = throwbackCaption;
    this.throwbackCationStr = throwbackCationStr;
    this.throwbackData = throwbackData;
    this.throwbackInfo = throwbackInfo;
    this.throwbackLayout = throwbackLayout;
    this.throwbackMessage = throwbackMessage;
    this.throwbackNotice = throwbackNotice;
    this.throwbackNoticeIcon = throwbackNoticeIcon;
    this.throwbackShareLayout = throwbackShareLayout;
    this.throwbackSummary = throwbackSummary;
    this.throwbackTime = throwbackTime;
    this.throwbackTimeContainer = throwbackTimeContainer;
    this.throwbackTimeStr = throwbackTimeStr;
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
    // Each final field must be assigned exactly once in this constructor. Leaving out an
    // assignment after adding a field is therefore a compile error rather than a null at runtime.
    this.youtubeThumbContainer = youtubeThumbContainer;
  }

  /**
   * Overrides ViewBinding.getRoot, which returns View, with the narrower RelativeLayout type so
   * callers need no cast. For a binding from inflate, this is the inflated item view, never the
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ width, height and margin attributes on the layout's
   * root element do not become LayoutParams. The root gets parameters only when it is later added
   * to a parent.
   */
  @NonNull
  public static LayoutMainfeedListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the intended parent lets the inflater build LayoutParams for the root from its layout_
   * attributes, even when attachToParent is false. attachToParent true requires a non-null parent,
   * because addView is then called on it.
   */
  @NonNull
  public static LayoutMainfeedListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the inflated root, and bind would then search the parent and cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.layout_mainfeed_listitem, parent, false);
    // Adding the view afterwards attaches it just as attachToRoot true would, while root keeps
    // pointing at the inflated view. With attachToParent true and a null parent, the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind receives the inflated root whether or not it was attached, so the binding always
    // describes the item view itself.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided that view is a RelativeLayout whose subtree
   * holds all 117 ids with the declared types. Each lookup walks the subtree, so keeping the
   * returned instance avoids 117 searches every time the views are updated.
   */
  @NonNull
  public static LayoutMainfeedListitemBinding bind(@NonNull View rootView) {
    // On the first missing view, its field name is recorded and the labeled block is left.
    int id;
    // Set only on the break paths. Java's definite-assignment rules accept its use in the throw
    // because the block's normal exit is the return, so every path that reaches the throw has set
    // it.
    String missingName;
    // A break skips the constructor call and lands on the throw. Finishing all lookups reaches the
    // return instead, so the statement after the block runs only on failure.
    missingId: {
      // Lookups run in field order. findViewById checks the root itself first and then its
      // descendants depth-first. If an id repeats in the layout, the first match wins and the
      // later views are never bound.
      id = R.id.ans1_image;
      // findViewById is generic, so its result is cast to ImageView at this assignment. A view of
      // an unrelated class with this id throws ClassCastException here, before the null check.
      ImageView ans1Image = rootView.findViewById(id);
      if (ans1Image == null) {
        missingName = "ans1Image";
        break missingId;
      }

      id = R.id.ans1_layout;
      LinearLayout ans1Layout = rootView.findViewById(id);
      if (ans1Layout == null) {
        missingName = "ans1Layout";
        break missingId;
      }

      id = R.id.ans1_percentage;
      TextView ans1Percentage = rootView.findViewById(id);
      if (ans1Percentage == null) {
        missingName = "ans1Percentage";
        break missingId;
      }

      id = R.id.ans2_image;
      ImageView ans2Image = rootView.findViewById(id);
      if (ans2Image == null) {
        missingName = "ans2Image";
        break missingId;
      }

      id = R.id.ans2_layout;
      LinearLayout ans2Layout = rootView.findViewById(id);
      if (ans2Layout == null) {
        missingName = "ans2Layout";
        break missingId;
      }

      id = R.id.ans2_percentage;
      TextView ans2Percentage = rootView.findViewById(id);
      if (ans2Percentage == null) {
        missingName = "ans2Percentage";
        break missingId;
      }

      id = R.id.ans3_image;
      ImageView ans3Image = rootView.findViewById(id);
      if (ans3Image == null) {
        missingName = "ans3Image";
        break missingId;
      }

      id = R.id.ans3_layout;
      LinearLayout ans3Layout = rootView.findViewById(id);
      if (ans3Layout == null) {
        missingName = "ans3Layout";
        break missingId;
      }

      id = R.id.ans3_percentage;
      TextView ans3Percentage = rootView.findViewById(id);
      if (ans3Percentage == null) {
        missingName = "ans3Percentage";
        break missingId;
      }

      id = R.id.ans4_image;
      ImageView ans4Image = rootView.findViewById(id);
      if (ans4Image == null) {
        missingName = "ans4Image";
        break missingId;
      }

      id = R.id.ans4_layout;
      LinearLayout ans4Layout = rootView.findViewById(id);
      if (ans4Layout == null) {
        missingName = "ans4Layout";
        break missingId;
      }

      id = R.id.ans4_percentage;
      TextView ans4Percentage = rootView.findViewById(id);
      if (ans4Percentage == null) {
        missingName = "ans4Percentage";
        break missingId;
      }

      id = R.id.ans5_image;
      ImageView ans5Image = rootView.findViewById(id);
      if (ans5Image == null) {
        missingName = "ans5Image";
        break missingId;
      }

      id = R.id.ans5_layout;
      LinearLayout ans5Layout = rootView.findViewById(id);
      if (ans5Layout == null) {
        missingName = "ans5Layout";
        break missingId;
      }

      id = R.id.ans5_percentage;
      TextView ans5Percentage = rootView.findViewById(id);
      if (ans5Percentage == null) {
        missingName = "ans5Percentage";
        break missingId;
      }

      id = R.id.ans6_image;
      ImageView ans6Image = rootView.findViewById(id);
      if (ans6Image == null) {
        missingName = "ans6Image";
        break missingId;
      }

      id = R.id.ans6_layout;
      LinearLayout ans6Layout = rootView.findViewById(id);
      if (ans6Layout == null) {
        missingName = "ans6Layout";
        break missingId;
      }

      id = R.id.ans6_percentage;
      TextView ans6Percentage = rootView.findViewById(id);
      if (ans6Percentage == null) {
        missingName = "ans6Percentage";
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        missingName = "arrow";
        break missingId;
      }

      // Typed View, so any widget carrying caption_separator passes. Only a missing id can make
      // this step fail.
      id = R.id.caption_separator;
      View captionSeparator = rootView.findViewById(id);
      if (captionSeparator == null) {
        missingName = "captionSeparator";
        break missingId;
      }

      // camelCase id, so the field name matches the id directly. The next lookup shows the
      // snake_case rule: carousel_view_cont becomes carouselViewCont.
      id = R.id.carouselView;
      CarouselView carouselView = rootView.findViewById(id);
      if (carouselView == null) {
        missingName = "carouselView";
        break missingId;
      }

      id = R.id.carousel_view_cont;
      RelativeLayout carouselViewCont = rootView.findViewById(id);
      if (carouselViewCont == null) {
        missingName = "carouselViewCont";
        break missingId;
      }

      id = R.id.clock_icon;
      ImageView clockIcon = rootView.findViewById(id);
      if (clockIcon == null) {
        missingName = "clockIcon";
        break missingId;
      }

      id = R.id.comment_member;
      TextView commentMember = rootView.findViewById(id);
      if (commentMember == null) {
        missingName = "commentMember";
        break missingId;
      }

      id = R.id.comments_link;
      TextView commentsLink = rootView.findViewById(id);
      if (commentsLink == null) {
        missingName = "commentsLink";
        break missingId;
      }

      // Another camelCase id. Using the wrong class for it in the layout surfaces as
      // ClassCastException, not as the missing-view message.
      id = R.id.createdVal;
      RelativeTimeTextView createdVal = rootView.findViewById(id);
      if (createdVal == null) {
        missingName = "createdVal";
        break missingId;
      }

      id = R.id.current_position;
      TextView currentPosition = rootView.findViewById(id);
      if (currentPosition == null) {
        missingName = "currentPosition";
        break missingId;
      }

      id = R.id.follow_button;
      Button followButton = rootView.findViewById(id);
      if (followButton == null) {
        missingName = "followButton";
        break missingId;
      }

      id = R.id.heartLayout;
      RelativeLayout heartLayout = rootView.findViewById(id);
      if (heartLayout == null) {
        missingName = "heartLayout";
        break missingId;
      }

      id = R.id.image_caption;
      TextView imageCaption = rootView.findViewById(id);
      if (imageCaption == null) {
        missingName = "imageCaption";
        break missingId;
      }

      id = R.id.image_comments_link;
      TextView imageCommentsLink = rootView.findViewById(id);
      if (imageCommentsLink == null) {
        missingName = "imageCommentsLink";
        break missingId;
      }

      id = R.id.image_count;
      TextView imageCount = rootView.findViewById(id);
      if (imageCount == null) {
        missingName = "imageCount";
        break missingId;
      }

      id = R.id.image_heart;
      ImageView imageHeart = rootView.findViewById(id);
      if (imageHeart == null) {
        missingName = "imageHeart";
        break missingId;
      }

      id = R.id.image_heart_like;
      ImageView imageHeartLike = rootView.findViewById(id);
      if (imageHeartLike == null) {
        missingName = "imageHeartLike";
        break missingId;
      }

      id = R.id.image_heart_red;
      ImageView imageHeartRed = rootView.findViewById(id);
      if (imageHeartRed == null) {
        missingName = "imageHeartRed";
        break missingId;
      }

      id = R.id.image_hug;
      ImageView imageHug = rootView.findViewById(id);
      if (imageHug == null) {
        missingName = "imageHug";
        break missingId;
      }

      id = R.id.image_laughing;
      ImageView imageLaughing = rootView.findViewById(id);
      if (imageLaughing == null) {
        missingName = "imageLaughing";
        break missingId;
      }

      id = R.id.image_likes;
      TextView imageLikes = rootView.findViewById(id);
      if (imageLikes == null) {
        missingName = "imageLikes";
        break missingId;
      }

      id = R.id.image_praise_colour;
      ImageView imagePraiseColour = rootView.findViewById(id);
      if (imagePraiseColour == null) {
        missingName = "imagePraiseColour";
        break missingId;
      }

      id = R.id.image_pray_noahgram;
      ImageView imagePrayNoahgram = rootView.findViewById(id);
      if (imagePrayNoahgram == null) {
        missingName = "imagePrayNoahgram";
        break missingId;
      }

      id = R.id.image_wow;
      ImageView imageWow = rootView.findViewById(id);
      if (imageWow == null) {
        missingName = "imageWow";
        break missingId;
      }

      id = R.id.interactive_false_web_view;
      RelativeLayout interactiveFalseWebView = rootView.findViewById(id);
      if (interactiveFalseWebView == null) {
        missingName = "interactiveFalseWebView";
        break missingId;
      }

      // Succeeds only if the layout itself declares a WebView with this id. The WebView is created
      // during inflation, before bind runs, so bind only finds it.
      id = R.id.interactive_web_view;
      WebView interactiveWebView = rootView.findViewById(id);
      if (interactiveWebView == null) {
        missingName = "interactiveWebView";
        break missingId;
      }

      id = R.id.interactive_web_view_container;
      FrameLayout interactiveWebViewContainer = rootView.findViewById(id);
      if (interactiveWebViewContainer == null) {
        missingName = "interactiveWebViewContainer";
        break missingId;
      }

      id = R.id.left_throw_icon;
      ImageView leftThrowIcon = rootView.findViewById(id);
      if (leftThrowIcon == null) {
        missingName = "leftThrowIcon";
        break missingId;
      }

      id = R.id.like_indicator;
      ImageView likeIndicator = rootView.findViewById(id);
      if (likeIndicator == null) {
        missingName = "likeIndicator";
        break missingId;
      }

      id = R.id.likes_count_layout;
      RelativeLayout likesCountLayout = rootView.findViewById(id);
      if (likesCountLayout == null) {
        missingName = "likesCountLayout";
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        missingName = "locationName";
        break missingId;
      }

      id = R.id.main_feed_layout;
      RelativeLayout mainFeedLayout = rootView.findViewById(id);
      if (mainFeedLayout == null) {
        missingName = "mainFeedLayout";
        break missingId;
      }

      // If the root element itself carries main_layout, findViewById returns the root. In that
      // case mainLayout and getRoot() are the same object, and the same holds for
      // main_feed_layout.
      id = R.id.main_layout;
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        missingName = "mainLayout";
        break missingId;
      }

      id = R.id.member_info_layout;
      RelativeLayout memberInfoLayout = rootView.findViewById(id);
      if (memberInfoLayout == null) {
        missingName = "memberInfoLayout";
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        missingName = "memberName";
        break missingId;
      }

      id = R.id.member_profile_photo;
      CircleImageView memberProfilePhoto = rootView.findViewById(id);
      if (memberProfilePhoto == null) {
        missingName = "memberProfilePhoto";
        break missingId;
      }

      // mute is looked up before unmute. If both ids were missing, the exception would name mute,
      // because only the first failure is reported.
      id = R.id.mute;
      ImageView mute = rootView.findViewById(id);
      if (mute == null) {
        missingName = "mute";
        break missingId;
      }

      id = R.id.open_link;
      LinearLayout openLink = rootView.findViewById(id);
      if (openLink == null) {
        missingName = "openLink";
        break missingId;
      }

      // The six percentage lookups are written out one by one rather than in a loop. Each result
      // feeds a distinct, separately named constructor argument.
      id = R.id.percentage1_layout;
      LinearLayout percentage1Layout = rootView.findViewById(id);
      if (percentage1Layout == null) {
        missingName = "percentage1Layout";
        break missingId;
      }

      id = R.id.percentage2_layout;
      LinearLayout percentage2Layout = rootView.findViewById(id);
      if (percentage2Layout == null) {
        missingName = "percentage2Layout";
        break missingId;
      }

      id = R.id.percentage3_layout;
      LinearLayout percentage3Layout = rootView.findViewById(id);
      if (percentage3Layout == null) {
        missingName = "percentage3Layout";
        break missingId;
      }

      id = R.id.percentage4_layout;
      LinearLayout percentage4Layout = rootView.findViewById(id);
      if (percentage4Layout == null) {
        missingName = "percentage4Layout";
        break missingId;
      }

      id = R.id.percentage5_layout;
      LinearLayout percentage5Layout = rootView.findViewById(id);
      if (percentage5Layout == null) {
        missingName = "percentage5Layout";
        break missingId;
      }

      id = R.id.percentage6_layout;
      LinearLayout percentage6Layout = rootView.findViewById(id);
      if (percentage6Layout == null) {
        missingName = "percentage6Layout";
        break missingId;
      }

      id = R.id.player_duration_container;
      LinearLayout playerDurationContainer = rootView.findViewById(id);
      if (playerDurationContainer == null) {
        missingName = "playerDurationContainer";
        break missingId;
      }

      id = R.id.player_state;
      TextView playerState = rootView.findViewById(id);
      if (playerState == null) {
        missingName = "playerState";
        break missingId;
      }

      // Example: a layout with only five answer rows fails at poll_ans6 with the message Missing
      // required view with ID: pollAns6, even though pollAns1 to pollAns5 were found.
      id = R.id.poll_ans1;
      TextView pollAns1 = rootView.findViewById(id);
      if (pollAns1 == null) {
        missingName = "pollAns1";
        break missingId;
      }

      id = R.id.poll_ans2;
      TextView pollAns2 = rootView.findViewById(id);
      if (pollAns2 == null) {
        missingName = "pollAns2";
        break missingId;
      }

      id = R.id.poll_ans3;
      TextView pollAns3 = rootView.findViewById(id);
      if (pollAns3 == null) {
        missingName = "pollAns3";
        break missingId;
      }

      id = R.id.poll_ans4;
      TextView pollAns4 = rootView.findViewById(id);
      if (pollAns4 == null) {
        missingName = "pollAns4";
        break missingId;
      }

      id = R.id.poll_ans5;
      TextView pollAns5 = rootView.findViewById(id);
      if (pollAns5 == null) {
        missingName = "pollAns5";
        break missingId;
      }

      id = R.id.poll_ans6;
      TextView pollAns6 = rootView.findViewById(id);
      if (pollAns6 == null) {
        missingName = "pollAns6";
        break missingId;
      }

      id = R.id.poll_layout;
      RelativeLayout pollLayout = rootView.findViewById(id);
      if (pollLayout == null) {
        missingName = "pollLayout";
        break missingId;
      }

      id = R.id.poll_question;
      TextView pollQuestion = rootView.findViewById(id);
      if (pollQuestion == null) {
        missingName = "pollQuestion";
        break missingId;
      }

      id = R.id.post_created_time;
      TextView postCreatedTime = rootView.findViewById(id);
      if (postCreatedTime == null) {
        missingName = "postCreatedTime";
        break missingId;
      }

      id = R.id.profile_photo;
      CircleImageView profilePhoto = rootView.findViewById(id);
      if (profilePhoto == null) {
        missingName = "profilePhoto";
        break missingId;
      }

      // A missing progress_bar4 aborts the whole bind. None of the views found so far, including
      // bars 1 to 3, reaches the caller.
      id = R.id.progress_bar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        missingName = "progressBar1";
        break missingId;
      }

      id = R.id.progress_bar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        missingName = "progressBar2";
        break missingId;
      }

      id = R.id.progress_bar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        missingName = "progressBar3";
        break missingId;
      }

      id = R.id.progress_bar4;
      ProgressBar progressBar4 = rootView.findViewById(id);
      if (progressBar4 == null) {
        missingName = "progressBar4";
        break missingId;
      }

      id = R.id.progress_bar5;
      ProgressBar progressBar5 = rootView.findViewById(id);
      if (progressBar5 == null) {
        missingName = "progressBar5";
        break missingId;
      }

      id = R.id.progress_bar6;
      ProgressBar progressBar6 = rootView.findViewById(id);
      if (progressBar6 == null) {
        missingName = "progressBar6";
        break missingId;
      }

      id = R.id.reaction_layout;
      RelativeLayout reactionLayout = rootView.findViewById(id);
      if (reactionLayout == null) {
        missingName = "reactionLayout";
        break missingId;
      }

      id = R.id.read_layout;
      RelativeLayout readLayout = rootView.findViewById(id);
      if (readLayout == null) {
        missingName = "readLayout";
        break missingId;
      }

      id = R.id.read_more_caption;
      TextView readMoreCaption = rootView.findViewById(id);
      if (readMoreCaption == null) {
        missingName = "readMoreCaption";
        break missingId;
      }

      // camelCase id like carouselView and createdVal. The field name is the id name unchanged.
      id = R.id.relLayout1;
      RelativeLayout relLayout1 = rootView.findViewById(id);
      if (relLayout1 == null) {
        missingName = "relLayout1";
        break missingId;
      }

      id = R.id.relLayout2;
      RelativeLayout relLayout2 = rootView.findViewById(id);
      if (relLayout2 == null) {
        missingName = "relLayout2";
        break missingId;
      }

      id = R.id.relLayout3;
      RelativeLayout relLayout3 = rootView.findViewById(id);
      if (relLayout3 == null) {
        missingName = "relLayout3";
        break missingId;
      }

      id = R.id.right_throw_icon;
      ImageView rightThrowIcon = rootView.findViewById(id);
      if (rightThrowIcon == null) {
        missingName = "rightThrowIcon";
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        missingName = "shareImage";
        break missingId;
      }

      id = R.id.share_post;
      ImageView sharePost = rootView.findViewById(id);
      if (sharePost == null) {
        missingName = "sharePost";
        break missingId;
      }

      id = R.id.single_post_image;
      ImageView singlePostImage = rootView.findViewById(id);
      if (singlePostImage == null) {
        missingName = "singlePostImage";
        break missingId;
      }

      id = R.id.speech_bubble;
      ImageView speechBubble = rootView.findViewById(id);
      if (speechBubble == null) {
        missingName = "speechBubble";
        break missingId;
      }

      id = R.id.throwback_caption;
      TextView throwbackCaption = rootView.findViewById(id);
      if (throwbackCaption == null) {
        missingName = "throwbackCaption";
        break missingId;
      }

      // The lookup uses R.id.throwback_cation_str. Renaming the id in the layout removes that
      // constant, so this line stops compiling until it is changed too.
      id = R.id.throwback_cation_str;
      TextView throwbackCationStr = rootView.findViewById(id);
      if (throwbackCationStr == null) {
        missingName = "throwbackCationStr";
        break missingId;
      }

      id = R.id.throwback_data;
      RelativeLayout throwbackData = rootView.findViewById(id);
      if (throwbackData == null) {
        missingName = "throwbackData";
        break missingId;
      }

      id = R.id.throwback_info;
      LinearLayout throwbackInfo = rootView.findViewById(id);
      if (throwbackInfo == null) {
        missingName = "throwbackInfo";
        break missingId;
      }

      id = R.id.throwback_layout;
      RelativeLayout throwbackLayout = rootView.findViewById(id);
      if (throwbackLayout == null) {
        missingName = "throwbackLayout";
        break missingId;
      }

      id = R.id.throwback_message;
      TextView throwbackMessage = rootView.findViewById(id);
      if (throwbackMessage == null) {
        missingName = "throwbackMessage";
        break missingId;
      }

      id = R.id.throwback_notice;
      LinearLayout throwbackNotice = rootView.findViewById(id);
      if (throwbackNotice == null) {
        missingName = "throwbackNotice";
        break missingId;
      }

      id = R.id.throwback_notice_icon;
      ImageView throwbackNoticeIcon = rootView.findViewById(id);
      if (throwbackNoticeIcon == null) {
        missingName = "throwbackNoticeIcon";
        break missingId;
      }

      id = R.id.throwback_share_layout;
      LinearLayout throwbackShareLayout = rootView.findViewById(id);
      if (throwbackShareLayout == null) {
        missingName = "throwbackShareLayout";
        break missingId;
      }

      id = R.id.throwback_summary;
      RelativeLayout throwbackSummary = rootView.findViewById(id);
      if (throwbackSummary == null) {
        missingName = "throwbackSummary";
        break missingId;
      }

      id = R.id.throwback_time;
      TextView throwbackTime = rootView.findViewById(id);
      if (throwbackTime == null) {
        missingName = "throwbackTime";
        break missingId;
      }

      id = R.id.throwback_time_container;
      RelativeLayout throwbackTimeContainer = rootView.findViewById(id);
      if (throwbackTimeContainer == null) {
        missingName = "throwbackTimeContainer";
        break missingId;
      }

      id = R.id.throwback_time_str;
      TextView throwbackTimeStr = rootView.findViewById(id);
      if (throwbackTimeStr == null) {
        missingName = "throwbackTimeStr";
        break missingId;
      }

      id = R.id.title_layout;
      TextView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        missingName = "titleLayout";
        break missingId;
      }

      id = R.id.total_duration;
      TextView totalDuration = rootView.findViewById(id);
      if (totalDuration == null) {
        missingName = "totalDuration";
        break missingId;
      }

      id = R.id.total_views;
      TextView totalViews = rootView.findViewById(id);
      if (totalViews == null) {
        missingName = "totalViews";
        break missingId;
      }

      id = R.id.total_views_container;
      LinearLayout totalViewsContainer = rootView.findViewById(id);
      if (totalViewsContainer == null) {
        missingName = "totalViewsContainer";
        break missingId;
      }

      id = R.id.unmute;
      ImageView unmute = rootView.findViewById(id);
      if (unmute == null) {
        missingName = "unmute";
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        missingName = "username";
        break missingId;
      }

      id = R.id.verified_badge;
      ImageView verifiedBadge = rootView.findViewById(id);
      if (verifiedBadge == null) {
        missingName = "verifiedBadge";
        break missingId;
      }

      // The three player views (video_player, vimeo_player and youtube_player_view) are all
      // required. A layout that omits any one of them cannot be bound by this class.
      id = R.id.video_player;
      PlayerView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        missingName = "videoPlayer";
        break missingId;
      }

      id = R.id.video_player_thumb;
      ImageView videoPlayerThumb = rootView.findViewById(id);
      if (videoPlayerThumb == null) {
        missingName = "videoPlayerThumb";
        break missingId;
      }

      id = R.id.video_source;
      ImageView videoSource = rootView.findViewById(id);
      if (videoSource == null) {
        missingName = "videoSource";
        break missingId;
      }

      id = R.id.vimeo_player;
      VimeoPlayerView vimeoPlayer = rootView.findViewById(id);
      if (vimeoPlayer == null) {
        missingName = "vimeoPlayer";
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
      if (youtubePlayerView == null) {
        missingName = "youtubePlayerView";
        break missingId;
      }

      id = R.id.youtube_thumb;
      ImageView youtubeThumb = rootView.findViewById(id);
      if (youtubeThumb == null) {
        missingName = "youtubeThumb";
        break missingId;
      }

      // Last lookup. Getting past this check means all 117 views were found with the declared
      // types.
      id = R.id.youtube_thumb_container;
      FrameLayout youtubeThumbContainer = rootView.findViewById(id);
      if (youtubeThumbContainer == null) {
        missingName = "youtubeThumbContainer";
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup succeeds. A root of another class
      // therefore costs all 117 searches before it throws ClassCastException. The arguments follow
      // the constructor's parameter order exactly.
      return new LayoutMainfeedListitemBinding((RelativeLayout) rootView, ans1Image, ans1Layout,
          ans1Percentage, ans2Image, ans2Layout, ans2Percentage, ans3Image, ans3Layout,
          ans3Percentage, ans4Image, ans4Layout, ans4Percentage, ans5Image, ans5Layout,
          ans5Percentage, ans6Image, ans6Layout, ans6Percentage, arrow, captionSeparator,
          carouselView, carouselViewCont, clockIcon, commentMember, commentsLink, createdVal,
          currentPosition, followButton, heartLayout, imageCaption, imageCommentsLink, imageCount,
          imageHeart, imageHeartLike, imageHeartRed, imageHug, imageLaughing, imageLikes,
          imagePraiseColour, imagePrayNoahgram, imageWow, interactiveFalseWebView, interactiveWebView,
          interactiveWebViewContainer, leftThrowIcon, likeIndicator, likesCountLayout, locationName,
          mainFeedLayout, mainLayout, memberInfoLayout, memberName, memberProfilePhoto, mute,
          openLink, percentage1Layout, percentage2Layout, percentage3Layout, percentage4Layout,
          percentage5Layout, percentage6Layout, playerDurationContainer, playerState, pollAns1,
          pollAns2, pollAns3, pollAns4, pollAns5, pollAns6, pollLayout, pollQuestion,
          postCreatedTime, profilePhoto, progressBar1, progressBar2, progressBar3, progressBar4,
          progressBar5, progressBar6, reactionLayout, readLayout, readMoreCaption, relLayout1,
          relLayout2, relLayout3, rightThrowIcon, shareImage, sharePost, singlePostImage,
          speechBubble, throwbackCaption, throwbackCationStr, throwbackData, throwbackInfo,
          throwbackLayout, throwbackMessage, throwbackNotice, throwbackNoticeIcon, throwbackShareLayout,
          throwbackSummary, throwbackTime, throwbackTimeContainer, throwbackTimeStr, titleLayout,
          totalDuration, totalViews, totalViewsContainer, unmute, username, verifiedBadge,
          videoPlayer, videoPlayerThumb, videoSource, vimeoPlayer, youtubePlayerView, youtubeThumb,
          youtubeThumbContainer);
    }
    // Reached only through a break. The message names the Java field, not the XML id: a missing
    // ans1_image gives Missing required view with ID: ans1Image. Only the first missing view is
    // named, so fixing it may reveal the next one on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
