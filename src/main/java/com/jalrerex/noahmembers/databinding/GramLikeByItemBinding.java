/*
 * Binds the gram_like_by_item layout, which holds a follow button, two nested containers, a member
 * image and name, a member layout and a verified badge under a RelativeLayout root. inflate
 * produces the tree, and bind resolves all seven children by ID before constructing the holder, so
 * a returned instance has no null field. The image_container, member_image, member_layout and
 * member_name IDs are also looked up by GramLikeItemBinding.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class GramLikeByItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button followButton;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final RelativeLayout likeContainer;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final RelativeLayout memberLayout;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView verifiedBadge;

  private GramLikeByItemBinding(@NonNull RelativeLayout rootView, @NonNull Button followButton,
      @NonNull RelativeLayout imageContainer, @NonNull RelativeLayout likeContainer,
      @NonNull ImageView memberImage, @NonNull RelativeLayout memberLayout,
      @NonNull TextView memberName, @NonNull ImageView verifiedBadge) {
    this.rootView = rootView;
    this.followButton = followButton;
    this.imageContainer = imageContainer;
    this.likeContainer = likeContainer;
    this.memberImage = memberImage;
    this.memberLayout = memberLayout;
    this.memberName = memberName;
    this.verifiedBadge = verifiedBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GramLikeByItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GramLikeByItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as this layout's root, which bind
    // needs for its RelativeLayout cast. The following addView attaches it when asked, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.gram_like_by_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GramLikeByItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    String missingField;
    // Seven lookups run in field order, each overwriting missingField before its check. For
    // example, a layout with every view except member_layout stops at the fifth lookup, reports
    // "memberLayout", and never searches for member_name or verified_badge.
    missingId: {
      missingField = "followButton";
      // If the view with follow_button is of another type, this cast throws ClassCastException
      // rather than the NullPointerException used when a view is absent.
      Button followButton = (Button) rootView.findViewById(R.id.follow_button);
      if (followButton == null) {
        break missingId;
      }

      missingField = "imageContainer";
      RelativeLayout imageContainer = (RelativeLayout) rootView.findViewById(R.id.image_container);
      if (imageContainer == null) {
        break missingId;
      }

      missingField = "likeContainer";
      RelativeLayout likeContainer = (RelativeLayout) rootView.findViewById(R.id.like_container);
      if (likeContainer == null) {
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

      missingField = "verifiedBadge";
      ImageView verifiedBadge = (ImageView) rootView.findViewById(R.id.verified_badge);
      if (verifiedBadge == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the field order. Swapping two
      // views of the same type, such as the three RelativeLayouts, would compile but bind the
      // wrong views.
      return new GramLikeByItemBinding((RelativeLayout) rootView, followButton, imageContainer,
          likeContainer, memberImage, memberLayout, memberName, verifiedBadge);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
