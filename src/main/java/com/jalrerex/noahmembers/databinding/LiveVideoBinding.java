/*
 * Binds the live_video layout. The inflate overloads build the view tree from R.layout.live_video,
 * optionally add it to a parent, and hand its root to bind. bind looks up each child by resource
 * ID and passes the results to the private constructor. If any required lookup comes back null,
 * bind throws instead of building a binding, so a caller gets either a populated object or an
 * exception. bind can also be called on a root inflated elsewhere, as long as it came from this
 * layout and is a RelativeLayout. The root stays private and is reached only through getRoot.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.jalrerex.noahmembers.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Holds direct references to the views of the live_video layout so callers avoid repeated lookups.
 * Every public field but the three TabItems is non-null once bind returns, because bind builds an
 * instance only after those lookups succeed; TabLayout turns TabItems into tabs and does not keep
 * them as views, so their fields may be null.
 */
public final class LiveVideoBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to RelativeLayout; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView comingSoonMsg;

  /**
   * Looked up under the ID comingSoon_MsgLayout, so the field name and resource name differ. The
   * exception message in bind uses the field name, not the ID.
   */
  @NonNull
  public final RelativeLayout comingSoonMsgLayout;

  @NonNull
  public final EditText commentContent;

  @NonNull
  public final RelativeLayout commentLinearLayout;

  @NonNull
  public final ImageView commentSendImg;

  @NonNull
  public final CountdownView countDownTimer;

  @NonNull
  public final LinearLayout counterLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout descriptionContainer;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  /**
   * Bound from the ID get_details and typed as a ScrollView.
   */
  @NonNull
  public final ScrollView getDetails;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout liveVideoComment;

  @NonNull
  public final LinearLayout liveVideoContainer;

  @NonNull
  public final RecyclerView liveVideoRecyclerView;

  @NonNull
  public final TabLayout liveVideoTabs;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final TextView msg;

  @NonNull
  public final RelativeLayout msgContainer;

  @NonNull
  public final LinearLayout noVideo;

  @NonNull
  public final LinearLayout peopleWatching;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout recyclerViewLayout;

  /**
   * Typed as plain View, so any view class carrying the separator ID satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  @Nullable
  public final TabItem videoCommentTab;

  @NonNull
  public final FrameLayout videoContainer;

  @Nullable
  public final TabItem videoDetailsTab;

  @Nullable
  public final TabItem videoWatchingFromTab;

  @NonNull
  public final LinearLayout youTubeLayout;

  /**
   * bind only checks that a YouTubePlayerView exists under youtube_view; nothing here initializes
   * it.
   */
  @NonNull
  public final YouTubePlayerView youtubeView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument but
   * the TabItems. Values are stored as given; no view is copied or re-looked-up.
   */
  private LiveVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView comingSoonMsg,
      @NonNull RelativeLayout comingSoonMsgLayout, @NonNull EditText commentContent,
      @NonNull RelativeLayout commentLinearLayout, @NonNull ImageView commentSendImg,
      @NonNull CountdownView countDownTimer, @NonNull LinearLayout counterLayout,
      @NonNull TextView description, @NonNull RelativeLayout descriptionContainer,
      @NonNull RelativeLayout errorContainer, @NonNull TextView errorMessage,
      @NonNull ScrollView getDetails, @NonNull TextView header,
      @NonNull RelativeLayout liveVideoComment, @NonNull LinearLayout liveVideoContainer,
      @NonNull RecyclerView liveVideoRecyclerView, @NonNull TabLayout liveVideoTabs,
      @NonNull RelativeLayout loadingContainer, @NonNull TextView msg,
      @NonNull RelativeLayout msgContainer, @NonNull LinearLayout noVideo,
      @NonNull LinearLayout peopleWatching, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout recyclerViewLayout, @NonNull View separator, @NonNull TextView title,
      @NonNull RelativeLayout titleContainer, @Nullable TabItem videoCommentTab,
      @NonNull FrameLayout videoContainer, @Nullable TabItem videoDetailsTab,
      @Nullable TabItem videoWatchingFromTab, @NonNull LinearLayout youTubeLayout,
      @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.comingSoonMsg = comingSoonMsg;
    this.comingSoonMsgLayout = comingSoonMsgLayout;
    this.commentContent = commentContent;
    this.commentLinearLayout = commentLinearLayout;
    this.commentSendImg = commentSendImg;
    this.countDownTimer = countDownTimer;
    this.counterLayout = counterLayout;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.getDetails = getDetails;
    this.header = header;
    this.liveVideoComment = liveVideoComment;
    this.liveVideoContainer = liveVideoContainer;
    this.liveVideoRecyclerView = liveVideoRecyclerView;
    this.liveVideoTabs = liveVideoTabs;
    this.loadingContainer = loadingContainer;
    this.msg = msg;
    this.msgContainer = msgContainer;
    this.noVideo = noVideo;
    this.peopleWatching = peopleWatching;
    this.progressBar = progressBar;
    this.recyclerViewLayout = recyclerViewLayout;
    this.separator = separator;
    this.title = title;
    this.titleContainer = titleContainer;
    this.videoCommentTab = videoCommentTab;
    this.videoContainer = videoContainer;
    this.videoDetailsTab = videoDetailsTab;
    this.videoWatchingFromTab = videoWatchingFromTab;
    this.youTubeLayout = youTubeLayout;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflater generates no layout params from a
    // container. The caller must add the returned root to a container itself before it can be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because with attachToRoot true LayoutInflater.inflate returns the
    // parent rather than the layout's own root, and bind needs that root. Passing parent still
    // lets the inflater create matching layout params for the root.
    View root = inflater.inflate(R.layout.live_video, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind runs, so if bind throws, the view has already been added to
    // the parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById, in the alphabetical order of the
   * field names, and stops at the first required view that is missing. Each result is assigned to
   * a typed local, which casts it. A view found under the right ID but of another class therefore
   * throws ClassCastException rather than the NullPointerException at the end.
   */
  @NonNull
  public static LiveVideoBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name so a missing view can be reported by name.
    String missingId;
    // The labeled block lets any failed lookup jump past the return straight to the throw. The
    // block cannot finish normally, because its last statement returns.
    missingId: {
      missingId = "comingSoonMsg";
      // For example, if this lookup returns null, missingId is still comingSoonMsg. bind then
      // throws with the message Missing required view with ID: comingSoonMsg, and no later lookup
      // runs.
      TextView comingSoonMsg = rootView.findViewById(R.id.comingSoonMsg);
      if (comingSoonMsg == null) {
        break missingId;
      }

      missingId = "comingSoonMsgLayout";
      RelativeLayout comingSoonMsgLayout = rootView.findViewById(R.id.comingSoon_MsgLayout);
      if (comingSoonMsgLayout == null) {
        break missingId;
      }

      missingId = "commentContent";
      // The ID comment_content maps to the field commentContent. Some IDs use underscores and
      // others, such as countDownTimer, match the field name exactly.
      EditText commentContent = rootView.findViewById(R.id.comment_content);
      if (commentContent == null) {
        break missingId;
      }

      missingId = "commentLinearLayout";
      RelativeLayout commentLinearLayout = rootView.findViewById(R.id.comment_linearLayout);
      if (commentLinearLayout == null) {
        break missingId;
      }

      missingId = "commentSendImg";
      ImageView commentSendImg = rootView.findViewById(R.id.comment_send_img);
      if (commentSendImg == null) {
        break missingId;
      }

      missingId = "countDownTimer";
      CountdownView countDownTimer = rootView.findViewById(R.id.countDownTimer);
      if (countDownTimer == null) {
        break missingId;
      }

      missingId = "counterLayout";
      LinearLayout counterLayout = rootView.findViewById(R.id.counterLayout);
      if (counterLayout == null) {
        break missingId;
      }

      missingId = "description";
      TextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      missingId = "descriptionContainer";
      RelativeLayout descriptionContainer = rootView.findViewById(R.id.description_container);
      if (descriptionContainer == null) {
        break missingId;
      }

      missingId = "errorContainer";
      RelativeLayout errorContainer = rootView.findViewById(R.id.error_container);
      if (errorContainer == null) {
        break missingId;
      }

      missingId = "errorMessage";
      TextView errorMessage = rootView.findViewById(R.id.error_message);
      if (errorMessage == null) {
        break missingId;
      }

      missingId = "getDetails";
      ScrollView getDetails = rootView.findViewById(R.id.get_details);
      if (getDetails == null) {
        break missingId;
      }

      missingId = "header";
      TextView header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "liveVideoComment";
      RelativeLayout liveVideoComment = rootView.findViewById(R.id.live_video_comment);
      if (liveVideoComment == null) {
        break missingId;
      }

      missingId = "liveVideoContainer";
      LinearLayout liveVideoContainer = rootView.findViewById(R.id.live_video_container);
      if (liveVideoContainer == null) {
        break missingId;
      }

      missingId = "liveVideoRecyclerView";
      RecyclerView liveVideoRecyclerView = rootView.findViewById(R.id.live_video_recycler_view);
      if (liveVideoRecyclerView == null) {
        break missingId;
      }

      missingId = "liveVideoTabs";
      // Required, unlike the TabItems declared inside it, because the TabLayout itself stays in
      // the view tree after inflation.
      TabLayout liveVideoTabs = rootView.findViewById(R.id.live_video_tabs);
      if (liveVideoTabs == null) {
        break missingId;
      }

      missingId = "loadingContainer";
      RelativeLayout loadingContainer = rootView.findViewById(R.id.loading_container);
      if (loadingContainer == null) {
        break missingId;
      }

      missingId = "msg";
      TextView msg = rootView.findViewById(R.id.msg);
      if (msg == null) {
        break missingId;
      }

      missingId = "msgContainer";
      RelativeLayout msgContainer = rootView.findViewById(R.id.msg_container);
      if (msgContainer == null) {
        break missingId;
      }

      missingId = "noVideo";
      LinearLayout noVideo = rootView.findViewById(R.id.no_video);
      if (noVideo == null) {
        break missingId;
      }

      missingId = "peopleWatching";
      LinearLayout peopleWatching = rootView.findViewById(R.id.people_watching);
      if (peopleWatching == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "recyclerViewLayout";
      RelativeLayout recyclerViewLayout = rootView.findViewById(R.id.recyclerViewLayout);
      if (recyclerViewLayout == null) {
        break missingId;
      }

      missingId = "separator";
      View separator = rootView.findViewById(R.id.separator);
      if (separator == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "titleContainer";
      RelativeLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // TabLayout turns its TabItem children into tabs instead of keeping them in the view tree,
      // so the three TabItem lookups may return null and are not required.
      TabItem videoCommentTab = rootView.findViewById(R.id.video_comment_tab);

      // The optional TabItem lookup just above leaves missingId at titleContainer, which is
      // harmless because that lookup never breaks. It is set again here before the next required
      // check.
      missingId = "videoContainer";
      FrameLayout videoContainer = rootView.findViewById(R.id.video_container);
      if (videoContainer == null) {
        break missingId;
      }

      // Both remaining TabItems are passed to the constructor as found, null or not, and neither
      // updates missingId.
      TabItem videoDetailsTab = rootView.findViewById(R.id.video_details_tab);
      TabItem videoWatchingFromTab = rootView.findViewById(R.id.video_watching_from_tab);

      missingId = "youTubeLayout";
      LinearLayout youTubeLayout = rootView.findViewById(R.id.youTubeLayout);
      if (youTubeLayout == null) {
        break missingId;
      }

      missingId = "youtubeView";
      // Last required lookup. If it succeeds, control reaches the return; otherwise the throw
      // reports youtubeView.
      YouTubePlayerView youtubeView = rootView.findViewById(R.id.youtube_view);
      if (youtubeView == null) {
        break missingId;
      }

      // Reached only when every required lookup above found its view. The argument order must match
      // the constructor parameters exactly, since several share a type and a swap would still
      // compile.
      return new LiveVideoBinding((RelativeLayout) rootView, comingSoonMsg, comingSoonMsgLayout,
          commentContent, commentLinearLayout, commentSendImg, countDownTimer, counterLayout,
          description, descriptionContainer, errorContainer, errorMessage, getDetails, header,
          liveVideoComment, liveVideoContainer, liveVideoRecyclerView, liveVideoTabs,
          loadingContainer, msg, msgContainer, noVideo, peopleWatching, progressBar,
          recyclerViewLayout, separator, title, titleContainer, videoCommentTab, videoContainer,
          videoDetailsTab, videoWatchingFromTab, youTubeLayout, youtubeView);
    }
    // Reached only through a break, so missingId holds the field name of the first required view
    // not found. For example, a missing comment_content view yields Missing required view with ID:
    // commentContent, naming the field rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
