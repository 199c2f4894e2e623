/*
 * Gives typed access to the fourteen views of one social data list entry under a LinearLayout
 * root, including a card, an image frame, and the text and image views named for likes, comments
 * and views. Either inflate overload produces a fresh root that bind searches by id in a fixed
 * order. The holder is built only when every view is found; otherwise the first missing one is
 * named in a NullPointerException.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class SocialDataListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns the concrete container without a cast by the caller.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TitleVal;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final TextView commentVal;

  @NonNull
  public final TextView createdVal;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final FrameLayout imageFrameLayout;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeVal;

  @NonNull
  public final ImageView socialImage;

  /**
   * A TextView bound from the id named view. It is separate from viewImage and viewVal, which come
   * from their own ids.
   */
  @NonNull
  public final TextView view;

  @NonNull
  public final ImageView viewImage;

  @NonNull
  public final TextView viewVal;

  private SocialDataListBinding(@NonNull LinearLayout rootView, @NonNull TextView TitleVal,
      @NonNull CardView cardView, @NonNull ImageView commentImage, @NonNull TextView commentVal,
      @NonNull TextView createdVal, @NonNull LinearLayout dateLayout,
      @NonNull FrameLayout imageFrameLayout, @NonNull ImageView likeImage,
      @NonNull LinearLayout likeLayout, @NonNull TextView likeVal, @NonNull ImageView socialImage,
      @NonNull TextView view, @NonNull ImageView viewImage, @NonNull TextView viewVal) {
    this.rootView = rootView;
    this.TitleVal = TitleVal;
    this.cardView = cardView;
    this.commentImage = commentImage;
    this.commentVal = commentVal;
    this.createdVal = createdVal;
    this.dateLayout = dateLayout;
    this.imageFrameLayout = imageFrameLayout;
    this.likeImage = likeImage;
    this.likeLayout = likeLayout;
    this.likeVal = likeVal;
    this.socialImage = socialImage;
    this.view = view;
    this.viewImage = viewImage;
    this.viewVal = viewVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialDataListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout params for
    // that parent while still returning the inflated root. addView then attaches it when asked.
    View root = inflater.inflate(R.layout.social_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialDataListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run in field order, and the first null result breaks out of the labeled block. The
      // message uses the field name, so a missing card_view is reported as cardView.
      TextView TitleVal = rootView.findViewById(R.id.Title_val);
      if (TitleVal == null) {
        missingId = "TitleVal";
        break missingId;
      }

      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        missingId = "cardView";
        break missingId;
      }

      ImageView commentImage = rootView.findViewById(R.id.commentImage);
      if (commentImage == null) {
        missingId = "commentImage";
        break missingId;
      }

      TextView commentVal = rootView.findViewById(R.id.commentVal);
      if (commentVal == null) {
        missingId = "commentVal";
        break missingId;
      }

      // Here createdVal is a plain TextView, unlike the RelativeTimeTextView under the same id in
      // the comment item holder, so any TextView subclass with this id binds.
      TextView createdVal = rootView.findViewById(R.id.createdVal);
      if (createdVal == null) {
        missingId = "createdVal";
        break missingId;
      }

      LinearLayout dateLayout = rootView.findViewById(R.id.date_layout);
      if (dateLayout == null) {
        missingId = "dateLayout";
        break missingId;
      }

      FrameLayout imageFrameLayout = rootView.findViewById(R.id.imageFrameLayout);
      if (imageFrameLayout == null) {
        missingId = "imageFrameLayout";
        break missingId;
      }

      ImageView likeImage = rootView.findViewById(R.id.likeImage);
      if (likeImage == null) {
        missingId = "likeImage";
        break missingId;
      }

      LinearLayout likeLayout = rootView.findViewById(R.id.like_layout);
      if (likeLayout == null) {
        missingId = "likeLayout";
        break missingId;
      }

      TextView likeVal = rootView.findViewById(R.id.likeVal);
      if (likeVal == null) {
        missingId = "likeVal";
        break missingId;
      }

      ImageView socialImage = rootView.findViewById(R.id.socialImage);
      if (socialImage == null) {
        missingId = "socialImage";
        break missingId;
      }

      TextView view = rootView.findViewById(R.id.view);
      if (view == null) {
        missingId = "view";
        break missingId;
      }

      ImageView viewImage = rootView.findViewById(R.id.viewImage);
      if (viewImage == null) {
        missingId = "viewImage";
        break missingId;
      }

      TextView viewVal = rootView.findViewById(R.id.viewVal);
      if (viewVal == null) {
        missingId = "viewVal";
        break missingId;
      }

      // The root must itself be a LinearLayout; a root of another type throws ClassCastException
      // at this cast even when all fourteen views were found.
      return new SocialDataListBinding((LinearLayout) rootView, TitleVal, cardView, commentImage,
          commentVal, createdVal, dateLayout, imageFrameLayout, likeImage, likeLayout, likeVal,
          socialImage, view, viewImage, viewVal);
    }
    // With likeVal and viewVal both absent, only likeVal is reported, because its check runs
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
