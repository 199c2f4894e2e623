/*
 * Holds typed references to the seventeen child views of the video_card layout and to its
 * RelativeLayout root. The children are images, text labels, several LinearLayout rows and the
 * thumbnail container. Callers get an instance from inflate, which builds the tree from the layout
 * resource, or from bind when the view already exists. bind checks the children in field order and
 * only reaches the private constructor once all are found, so no field of a built instance is
 * null. getRoot hands back the same root view that was bound.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class VideoCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout eventDetails;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likes;

  @NonNull
  public final ImageView likesImage;

  @NonNull
  public final LinearLayout likesLayout;

  @NonNull
  public final ImageView readImage;

  @NonNull
  public final LinearLayout readLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView uploadedOn;

  @NonNull
  public final TextView videoCommentVal;

  @NonNull
  public final RelativeLayout videoThumbContainer;

  @NonNull
  public final TextView views;

  private VideoCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookImage,
      @NonNull ImageView commentImage, @NonNull TextView description,
      @NonNull LinearLayout eventDetails, @NonNull LinearLayout likeLayout,
      @NonNull TextView likes, @NonNull ImageView likesImage, @NonNull LinearLayout likesLayout,
      @NonNull ImageView readImage, @NonNull LinearLayout readLayout, @NonNull TextView status,
      @NonNull TextView title, @NonNull TextView type, @NonNull TextView uploadedOn,
      @NonNull TextView videoCommentVal, @NonNull RelativeLayout videoThumbContainer,
      @NonNull TextView views) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.commentImage = commentImage;
    this.description = description;
    this.eventDetails = eventDetails;
    this.likeLayout = likeLayout;
    this.likes = likes;
    this.likesImage = likesImage;
    this.likesLayout = likesLayout;
    this.readImage = readImage;
    this.readLayout = readLayout;
    this.status = status;
    this.title = title;
    this.type = type;
    this.uploadedOn = uploadedOn;
    this.videoCommentVal = videoCommentVal;
    this.videoThumbContainer = videoThumbContainer;
    this.views = views;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, the type that bind cast the
   * root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without layout params from any container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. With a non-null parent the inflater still derives the
    // root's layout params from it and returns the card's own root instead of the parent, so bind
    // searches the card and not the container.
    View root = inflater.inflate(R.layout.video_card, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "bookImage";
      ImageView bookImage = rootView.findViewById(R.id.book_image);
      if (bookImage == null) {
        break missingId;
      }

      missingId = "commentImage";
      // The resource ID names mix underscore and camel-case spellings (commentImage, likesImage,
      // readImage, video_commentVal). Each lookup must therefore match the layout file exactly,
      // not the field name.
      ImageView commentImage = rootView.findViewById(R.id.commentImage);
      if (commentImage == null) {
        break missingId;
      }

      missingId = "description";
      TextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      missingId = "eventDetails";
      LinearLayout eventDetails = rootView.findViewById(R.id.event_details);
      if (eventDetails == null) {
        break missingId;
      }

      missingId = "likeLayout";
      LinearLayout likeLayout = rootView.findViewById(R.id.like_layout);
      if (likeLayout == null) {
        break missingId;
      }

      missingId = "likes";
      TextView likes = rootView.findViewById(R.id.likes);
      if (likes == null) {
        break missingId;
      }

      missingId = "likesImage";
      ImageView likesImage = rootView.findViewById(R.id.likesImage);
      if (likesImage == null) {
        break missingId;
      }

      missingId = "likesLayout";
      LinearLayout likesLayout = rootView.findViewById(R.id.likes_layout);
      if (likesLayout == null) {
        break missingId;
      }

      missingId = "readImage";
      ImageView readImage = rootView.findViewById(R.id.readImage);
      if (readImage == null) {
        break missingId;
      }

      missingId = "readLayout";
      LinearLayout readLayout = rootView.findViewById(R.id.read_layout);
      if (readLayout == null) {
        break missingId;
      }

      missingId = "status";
      TextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "type";
      TextView type = rootView.findViewById(R.id.type);
      if (type == null) {
        break missingId;
      }

      missingId = "uploadedOn";
      TextView uploadedOn = rootView.findViewById(R.id.uploaded_on);
      if (uploadedOn == null) {
        break missingId;
      }

      missingId = "videoCommentVal";
      TextView videoCommentVal = rootView.findViewById(R.id.video_commentVal);
      if (videoCommentVal == null) {
        break missingId;
      }

      missingId = "videoThumbContainer";
      RelativeLayout videoThumbContainer = rootView.findViewById(R.id.video_thumb_container);
      if (videoThumbContainer == null) {
        break missingId;
      }

      missingId = "views";
      TextView views = rootView.findViewById(R.id.views);
      if (views == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. The root cast throws
      // ClassCastException unless the layout's top element is a RelativeLayout.
      return new VideoCardBinding((RelativeLayout) rootView, bookImage, commentImage, description,
          eventDetails, likeLayout, likes, likesImage, likesLayout, readImage, readLayout, status,
          title, type, uploadedOn, videoCommentVal, videoThumbContainer, views);
    }
    // The message carries the field name, not the resource ID. For example, if likes is found but
    // likesImage is not, the text ends with likesImage and none of the later lookups run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
