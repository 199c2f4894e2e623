/*
 * Binds the category_card layout to fifteen typed child views: images, text fields and nested
 * RelativeLayout and LinearLayout containers. inflate builds the view tree from the layout and
 * gives it to bind. bind finds each child by id in the order the fields are declared and passes
 * them all to the private constructor. If any id finds nothing, bind throws a NullPointerException
 * carrying the field name of the first one missing, so every public field of a returned binding
 * holds a view. getRoot gives back the RelativeLayout root for the caller to place on screen.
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

public final class CategoryCardBinding implements ViewBinding {
  /**
   * The root view passed to bind, kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final TextView description;

  /**
   * eventDetails, imageContainer and titleContainer share the RelativeLayout type with the root,
   * but each is a separate child located by its own id.
   */
  @NonNull
  public final RelativeLayout eventDetails;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final TextView language;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final ImageView onlyDonation;

  @NonNull
  public final ImageView onlyPartners;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView videoCommentVal;

  @NonNull
  public final TextView videosCount;

  /**
   * Private, so bind is the only caller, and the views it receives have already passed the null
   * checks.
   */
  private CategoryCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView categoryImage,
      @NonNull ImageView commentImage, @NonNull TextView description,
      @NonNull RelativeLayout eventDetails, @NonNull RelativeLayout imageContainer,
      @NonNull TextView language, @NonNull LinearLayout likeLayout, @NonNull ImageView onlyDonation,
      @NonNull ImageView onlyPartners, @NonNull TextView status, @NonNull TextView title,
      @NonNull RelativeLayout titleContainer, @NonNull TextView type,
      @NonNull TextView videoCommentVal, @NonNull TextView videosCount) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.commentImage = commentImage;
    this.description = description;
    this.eventDetails = eventDetails;
    this.imageContainer = imageContainer;
    this.language = language;
    this.likeLayout = likeLayout;
    this.onlyDonation = onlyDonation;
    this.onlyPartners = onlyPartners;
    this.status = status;
    this.title = title;
    this.titleContainer = titleContainer;
    this.type = type;
    this.videoCommentVal = videoCommentVal;
    this.videosCount = videosCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attachToParent is true, so the call returns the
    // layout root and not the parent. The attach happens on the next lines.
    View root = inflater.inflate(R.layout.category_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingId;
    // Fifteen lookups run in sequence. Any null breaks out to the throw below and skips the rest.
    missingId: {
      id = R.id.category_image;
      missingId = "categoryImage";
      ImageView categoryImage = rootView.findViewById(id);
      if (categoryImage == null) {
        break missingId;
      }

      // The resource names mix styles, as with commentImage here and category_image above, but
      // missingId always takes the Java field name.
      id = R.id.commentImage;
      missingId = "commentImage";
      ImageView commentImage = rootView.findViewById(id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.description;
      missingId = "description";
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.event_details;
      missingId = "eventDetails";
      RelativeLayout eventDetails = rootView.findViewById(id);
      if (eventDetails == null) {
        break missingId;
      }

      id = R.id.image_container;
      missingId = "imageContainer";
      RelativeLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.language;
      missingId = "language";
      TextView language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.like_layout;
      missingId = "likeLayout";
      LinearLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.only_donation;
      missingId = "onlyDonation";
      ImageView onlyDonation = rootView.findViewById(id);
      if (onlyDonation == null) {
        break missingId;
      }

      id = R.id.only_partners;
      missingId = "onlyPartners";
      ImageView onlyPartners = rootView.findViewById(id);
      if (onlyPartners == null) {
        break missingId;
      }

      id = R.id.status;
      missingId = "status";
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.type;
      missingId = "type";
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Example: with no view of id video_commentVal, the thirteen earlier lookups succeed and
      // this one returns null. missingId is then "videoCommentVal", and the message reads "Missing
      // required view with ID: videoCommentVal".
      id = R.id.video_commentVal;
      missingId = "videoCommentVal";
      TextView videoCommentVal = rootView.findViewById(id);
      if (videoCommentVal == null) {
        break missingId;
      }

      id = R.id.videos_count;
      missingId = "videosCount";
      TextView videosCount = rootView.findViewById(id);
      if (videosCount == null) {
        break missingId;
      }

      // All fifteen views are non-null here. The cast of rootView to RelativeLayout throws
      // ClassCastException if the tree's top is another class.
      return new CategoryCardBinding((RelativeLayout) rootView, categoryImage, commentImage,
          description, eventDetails, imageContainer, language, likeLayout, onlyDonation,
          onlyPartners, status, title, titleContainer, type, videoCommentVal, videosCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
