/*
 * Binds the category_card_noah_tube layout to six child views, among them a SimpleDraweeView for
 * the category image and a CardView container. inflate turns the layout into a view tree and
 * passes it to bind, which finds each child by id. bind returns a binding only when all six exist,
 * otherwise throwing a NullPointerException naming the first missing field. onlyDonation and
 * onlyPartners use the same ids as in category_card, but each binding looks them up only inside
 * its own root.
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

public final class CategoryCardNoahTubeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout categoryCardContainer;

  /**
   * Typed as SimpleDraweeView rather than ImageView, so a category_image view of another class in
   * this layout would fail the cast in bind.
   */
  @NonNull
  public final SimpleDraweeView categoryImage;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView onlyDonation;

  @NonNull
  public final ImageView onlyPartners;

  @NonNull
  public final CardView videoPreviewContainer;

  private CategoryCardNoahTubeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryCardContainer, @NonNull SimpleDraweeView categoryImage,
      @NonNull TextView categoryName, @NonNull ImageView onlyDonation,
      @NonNull ImageView onlyPartners, @NonNull CardView videoPreviewContainer) {
    this.rootView = rootView;
    this.categoryCardContainer = categoryCardContainer;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
    this.onlyDonation = onlyDonation;
    this.onlyPartners = onlyPartners;
    this.videoPreviewContainer = videoPreviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryCardNoahTubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryCardNoahTubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attaching is false. A caller asking to attach
    // must pass a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.category_card_noah_tube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryCardNoahTubeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingId;
    // The order is categoryCardContainer, categoryImage, categoryName, onlyDonation, onlyPartners,
    // videoPreviewContainer. The throw names the earliest of these that is absent.
    missingId: {
      id = R.id.category_card_container;
      missingId = "categoryCardContainer";
      RelativeLayout categoryCardContainer = rootView.findViewById(id);
      if (categoryCardContainer == null) {
        break missingId;
      }

      id = R.id.category_image;
      missingId = "categoryImage";
      SimpleDraweeView categoryImage = rootView.findViewById(id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_name;
      missingId = "categoryName";
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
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

      id = R.id.video_preview_container;
      missingId = "videoPreviewContainer";
      CardView videoPreviewContainer = rootView.findViewById(id);
      if (videoPreviewContainer == null) {
        break missingId;
      }

      // Only reached with all six views found. rootView is cast to RelativeLayout, so a root of
      // another class throws ClassCastException.
      return new CategoryCardNoahTubeBinding((RelativeLayout) rootView, categoryCardContainer,
          categoryImage, categoryName, onlyDonation, onlyPartners, videoPreviewContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
