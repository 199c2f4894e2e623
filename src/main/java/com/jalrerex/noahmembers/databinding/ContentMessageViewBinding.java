/*
 * Maps the content_message_view layout onto ten typed fields under a LinearLayout root: text
 * views, image views, their containers and a YouTubePlayerView. inflate builds the tree and always
 * binds its root. bind finds each child by id in a fixed order and returns a binding only when all
 * ten are present. Otherwise it throws a NullPointerException naming the first field whose view
 * was not found. The binding holds references only and sets no listeners or content on any view.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.youtube.player.YouTubePlayerView;

public final class ContentMessageViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView creatorName;

  @NonNull
  public final RelativeLayout creatorNameContainer;

  @NonNull
  public final TextView dateStr;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView video;

  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final FrameLayout youtubeVideoContainer;

  /**
   * This YouTubePlayerView comes from the com.google.android.youtube.player package, so the layout
   * must declare that class for the cast in bind to succeed.
   */
  @NonNull
  public final YouTubePlayerView youtubeView;

  private ContentMessageViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView creatorName, @NonNull RelativeLayout creatorNameContainer,
      @NonNull TextView dateStr, @NonNull TextView message, @NonNull ImageView photo,
      @NonNull ImageView picture, @NonNull ImageView video, @NonNull LinearLayout videoContainer,
      @NonNull FrameLayout youtubeVideoContainer, @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.creatorName = creatorName;
    this.creatorNameContainer = creatorNameContainer;
    this.dateStr = dateStr;
    this.message = message;
    this.photo = photo;
    this.picture = picture;
    this.video = video;
    this.videoContainer = videoContainer;
    this.youtubeVideoContainer = youtubeVideoContainer;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: inflate(inflater, list, true) inflates with list only for layout parameters, then
    // adds the root to list itself and binds it. inflate(inflater) passes a null parent and leaves
    // the root detached.
    View root = inflater.inflate(R.layout.content_message_view, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMessageViewBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup breaks out with it.
    String missingId;
    missingId: {
      // Ten lookups run in field order, and the first that returns null stops the rest. If both
      // photo and video were absent, the message would read "Missing required view with ID:
      // photo".
      missingId = "creatorName";
      TextView creatorName = (TextView) rootView.findViewById(R.id.creator_name);
      if (creatorName == null) {
        break missingId;
      }

      // Each cast assumes the view under that id has the named class. A mismatch throws
      // ClassCastException instead of reaching the NullPointerException below.
      missingId = "creatorNameContainer";
      RelativeLayout creatorNameContainer =
          (RelativeLayout) rootView.findViewById(R.id.creator_name_container);
      if (creatorNameContainer == null) {
        break missingId;
      }

      missingId = "dateStr";
      TextView dateStr = (TextView) rootView.findViewById(R.id.date_str);
      if (dateStr == null) {
        break missingId;
      }

      missingId = "message";
      TextView message = (TextView) rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      missingId = "photo";
      ImageView photo = (ImageView) rootView.findViewById(R.id.photo);
      if (photo == null) {
        break missingId;
      }

      missingId = "picture";
      ImageView picture = (ImageView) rootView.findViewById(R.id.picture);
      if (picture == null) {
        break missingId;
      }

      missingId = "video";
      ImageView video = (ImageView) rootView.findViewById(R.id.video);
      if (video == null) {
        break missingId;
      }

      missingId = "videoContainer";
      LinearLayout videoContainer = (LinearLayout) rootView.findViewById(R.id.video_container);
      if (videoContainer == null) {
        break missingId;
      }

      missingId = "youtubeVideoContainer";
      FrameLayout youtubeVideoContainer =
          (FrameLayout) rootView.findViewById(R.id.youtube_video_container);
      if (youtubeVideoContainer == null) {
        break missingId;
      }

      missingId = "youtubeView";
      YouTubePlayerView youtubeView = (YouTubePlayerView) rootView.findViewById(R.id.youtube_view);
      if (youtubeView == null) {
        break missingId;
      }

      // This line is reached only when all ten views were found, which is what lets every field be
      // declared @NonNull.
      return new ContentMessageViewBinding((LinearLayout) rootView, creatorName,
          creatorNameContainer, dateStr, message, photo, picture, video, videoContainer,
          youtubeVideoContainer, youtubeView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
