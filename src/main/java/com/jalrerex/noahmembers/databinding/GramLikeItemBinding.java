/*
 * Binds the gram_like_item layout, which exposes an image container, member image, member layout,
 * member name, a reaction image, a title text and a verified image under a RelativeLayout root.
 * inflate builds the tree, and bind checks all seven children in field order, returning a holder
 * only when every one is present and throwing otherwise. It shares four view IDs with
 * GramLikeByItemBinding, with member_reaction, title_val and verified in place of the follow
 * button, like container and verified_badge.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class GramLikeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final RelativeLayout memberLayout;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView memberReaction;

  @NonNull
  public final TextView titleVal;

  @NonNull
  public final ImageView verified;

  private GramLikeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageContainer, @NonNull ImageView memberImage,
      @NonNull RelativeLayout memberLayout, @NonNull TextView memberName,
      @NonNull ImageView memberReaction, @NonNull TextView titleVal, @NonNull ImageView verified) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.memberImage = memberImage;
    this.memberLayout = memberLayout;
    this.memberName = memberName;
    this.memberReaction = memberReaction;
    this.titleVal = titleVal;
    this.verified = verified;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GramLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GramLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout's own root for bind to search and cast.
    // Attaching is left to the addView below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.gram_like_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GramLikeItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    String missingField;
    // For example, if every view is present except title_val, the sixth check breaks with
    // missingField set to "titleVal", and verified is never looked up.
    missingId: {
      missingField = "imageContainer";
      RelativeLayout imageContainer = (RelativeLayout) rootView.findViewById(R.id.image_container);
      if (imageContainer == null) {
        break missingId;
      }

      missingField = "memberImage";
      ImageView memberImage = (ImageView) rootView.findViewById(R.id.member_image);
      if (memberImage == null) {
        break missingId;
      }

      missingField = "memberLayout";
      RelativeLayout memberLayout = (RelativeLayout) rootView.findViewById(R.id.member_layout);
      if (memberLayout == null) {
        break missingId;
      }

      missingField = "memberName";
      TextView memberName = (TextView) rootView.findViewById(R.id.member_name);
      if (memberName == null) {
        break missingId;
      }

      missingField = "memberReaction";
      ImageView memberReaction = (ImageView) rootView.findViewById(R.id.member_reaction);
      if (memberReaction == null) {
        break missingId;
      }

      missingField = "titleVal";
      TextView titleVal = (TextView) rootView.findViewById(R.id.title_val);
      if (titleVal == null) {
        break missingId;
      }

      missingField = "verified";
      // The ID here is verified, not the verified_badge used by GramLikeByItemBinding, so a layout
      // must carry the plain verified ID for this bind to succeed.
      ImageView verified = (ImageView) rootView.findViewById(R.id.verified);
      if (verified == null) {
        break missingId;
      }

      // Three ImageViews and two RelativeLayouts share types here, so argument order alone ties
      // each field to the view found under its ID.
      return new GramLikeItemBinding((RelativeLayout) rootView, imageContainer, memberImage,
          memberLayout, memberName, memberReaction, titleVal, verified);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
