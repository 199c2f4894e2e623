/*
 * Binds content_video_details, a LinearLayout root holding a YouTubePlayerView, five TextViews
 * (title, description, featured and two times), an ImageView, a ScrollView and three
 * RelativeLayouts. Both inflate overloads end in bind, which resolves the eleven views one by one
 * and builds the binding only after every lookup succeeds. Instances come only from bind because
 * the constructor is private, so each public field is non-null for the life of the object. The
 * fields point at views inside the root, and the binding holds no other state.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.youtube.player.YouTubePlayerView;

public final class ContentVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentOpenImg;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout descriptionContainer;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView featured;

  @NonNull
  public final ScrollView getDetails;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final RelativeLayout videoComment;

  @NonNull
  public final YouTubePlayerView youtubeView;

  /**
   * Parameters follow the alphabetical order of the field names, which matches the order in which
   * bind looks them up. Swapping two arguments of the same type, such as the TextViews, would
   * still compile but would bind the wrong views.
   */
  private ContentVideoDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentOpenImg, @NonNull TextView description,
      @NonNull RelativeLayout descriptionContainer, @NonNull TextView endTime,
      @NonNull TextView featured, @NonNull ScrollView getDetails, @NonNull TextView startTime,
      @NonNull TextView title, @NonNull RelativeLayout titleContainer,
      @NonNull RelativeLayout videoComment, @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.commentOpenImg = commentOpenImg;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.endTime = endTime;
    this.featured = featured;
    this.getDetails = getDetails;
    this.startTime = startTime;
    this.title = title;
    this.titleContainer = titleContainer;
    this.videoComment = videoComment;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root, which bind casts to
    // LinearLayout. When attachToParent is true the root is added afterwards, so parent must be
    // non-null.
    View root = inflater.inflate(R.layout.content_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVideoDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String idName;
    // Any null lookup breaks out of this block to the throw, so the constructor runs only when all
    // eleven views exist.
    missingId: {
      id = R.id.comment_open_img;
      idName = "commentOpenImg";
      ImageView commentOpenImg = rootView.findViewById(id);
      if (commentOpenImg == null) {
        break missingId;
      }

      id = R.id.description;
      idName = "description";
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_container;
      idName = "descriptionContainer";
      RelativeLayout descriptionContainer = rootView.findViewById(id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.end_time;
      idName = "endTime";
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.featured;
      idName = "featured";
      TextView featured = rootView.findViewById(id);
      if (featured == null) {
        break missingId;
      }

      // getDetails is a ScrollView. A view with this ID of another type fails the implicit cast of
      // the findViewById result with a ClassCastException instead of reaching the null check.
      id = R.id.get_details;
      idName = "getDetails";
      ScrollView getDetails = rootView.findViewById(id);
      if (getDetails == null) {
        break missingId;
      }

      id = R.id.start_time;
      idName = "startTime";
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.title;
      idName = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      idName = "titleContainer";
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.video_comment;
      idName = "videoComment";
      RelativeLayout videoComment = rootView.findViewById(id);
      if (videoComment == null) {
        break missingId;
      }

      id = R.id.youtube_view;
      idName = "youtubeView";
      // The YouTubePlayerView is checked last, so a layout missing it still runs every earlier
      // lookup before failing.
      YouTubePlayerView youtubeView = rootView.findViewById(id);
      if (youtubeView == null) {
        break missingId;
      }

      return new ContentVideoDetailsBinding((LinearLayout) rootView, commentOpenImg, description,
          descriptionContainer, endTime, featured, getDetails, startTime, title, titleContainer,
          videoComment, youtubeView);
    }
    // The message carries the field name, not the resource name; a missing end_time, for instance,
    // reports "endTime".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
