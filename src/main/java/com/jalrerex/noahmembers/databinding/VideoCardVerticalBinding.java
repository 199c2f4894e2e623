/*
 * Binds the video_card_vertical layout: a RelativeLayout root with a title, two ImageViews, an
 * inner container, a CardView preview frame and a Fresco SimpleDraweeView for the picture. inflate
 * creates the tree and passes it to bind. bind resolves the six children in field order and stops
 * at the first missing one. An instance exists only when all six were found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrerex.noahmembers.R;

public final class VideoCardVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView onlyDonation;

  @NonNull
  public final ImageView onlyPartners;

  @NonNull
  public final RelativeLayout verticalVideoCardContainer;

  @NonNull
  public final SimpleDraweeView videoImage;

  @NonNull
  public final CardView videoPreviewContainer;

  @NonNull
  public final TextView videoTitle;

  private VideoCardVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView onlyDonation, @NonNull ImageView onlyPartners,
      @NonNull RelativeLayout verticalVideoCardContainer, @NonNull SimpleDraweeView videoImage,
      @NonNull CardView videoPreviewContainer, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.onlyDonation = onlyDonation;
    this.onlyPartners = onlyPartners;
    this.verticalVideoCardContainer = verticalVideoCardContainer;
    this.videoImage = videoImage;
    this.videoPreviewContainer = videoPreviewContainer;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCardVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens below, so the
    // returned view is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.video_card_vertical, parent, false);
    // attachToParent true with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup searches rootView and its descendants, so the view passed in must be the layout's
   * root or an equivalent tree.
   */
  @NonNull
  public static VideoCardVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "onlyDonation";
      ImageView onlyDonation = rootView.findViewById(R.id.only_donation);
      if (onlyDonation == null) {
        break missingId;
      }

      missingId = "onlyPartners";
      ImageView onlyPartners = rootView.findViewById(R.id.only_partners);
      if (onlyPartners == null) {
        break missingId;
      }

      missingId = "verticalVideoCardContainer";
      RelativeLayout verticalVideoCardContainer =
          rootView.findViewById(R.id.vertical_video_card_container);
      if (verticalVideoCardContainer == null) {
        break missingId;
      }

      missingId = "videoImage";
      // The view at video_image must be a SimpleDraweeView, or the assignment from findViewById
      // throws ClassCastException.
      SimpleDraweeView videoImage = rootView.findViewById(R.id.video_image);
      if (videoImage == null) {
        break missingId;
      }

      missingId = "videoPreviewContainer";
      CardView videoPreviewContainer = rootView.findViewById(R.id.video_preview_container);
      if (videoPreviewContainer == null) {
        break missingId;
      }

      missingId = "videoTitle";
      TextView videoTitle = rootView.findViewById(R.id.video_title);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. For example, if only_partners is absent, the
      // block exits with missingId set to onlyPartners and this line never runs.
      return new VideoCardVerticalBinding((RelativeLayout) rootView, onlyDonation, onlyPartners,
          verticalVideoCardContainer, videoImage, videoPreviewContainer, videoTitle);
    }
    // Reports the field name of the first absent view, which can differ from its resource ID, such
    // as verticalVideoCardContainer for vertical_video_card_container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
