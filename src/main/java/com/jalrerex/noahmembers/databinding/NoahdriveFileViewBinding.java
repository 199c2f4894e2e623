/*
 * Exposes the views of the noahdrive_file_view resource: a RelativeLayout root holding header and
 * footer containers, four ImageViews and two TextViews. The inflate overloads create the tree and
 * delegate to bind. bind resolves the eight children by ID in alphabetical field order and builds
 * the instance only if every lookup succeeds, so each field is non-null. Callers set up listeners
 * and text on the fields and show the layout through getRoot.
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

public final class NoahdriveFileViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView downloadImage;

  /**
   * The two containers, footerView and headerView, are bound next to the image and text views.
   * This lets callers work on a whole bar at once, such as hiding it, without touching each child.
   */
  @NonNull
  public final RelativeLayout footerView;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView sliderIndicator;

  /**
   * The constructor only stores the references. bind has already proved each one non-null before
   * calling it.
   */
  private NoahdriveFileViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backArrow,
      @NonNull TextView caption, @NonNull ImageView deleteImage, @NonNull ImageView downloadImage,
      @NonNull RelativeLayout footerView, @NonNull RelativeLayout headerView,
      @NonNull ImageView shareImage, @NonNull TextView sliderIndicator) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.caption = caption;
    this.deleteImage = deleteImage;
    this.downloadImage = downloadImage;
    this.footerView = footerView;
    this.headerView = headerView;
    this.shareImage = shareImage;
    this.sliderIndicator = sliderIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahdriveFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout attributes have no container to produce layout
    // parameters from and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahdriveFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns this layout's root and not parent.
    // Attaching is then done explicitly, which throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.noahdrive_file_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahdriveFileViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // The checks run from backArrow through sliderIndicator, and the first absent ID ends the
    // block. For a layout without R.id.share_image or R.id.slider_indicator, the six earlier
    // lookups succeed and the message names only "shareImage".
    missingId: {
      missingId = "backArrow";
      ImageView backArrow = rootView.findViewById(R.id.back_arrow);
      if (backArrow == null) {
        break missingId;
      }

      missingId = "caption";
      TextView caption = rootView.findViewById(R.id.caption);
      if (caption == null) {
        break missingId;
      }

      missingId = "deleteImage";
      ImageView deleteImage = rootView.findViewById(R.id.delete_image);
      if (deleteImage == null) {
        break missingId;
      }

      missingId = "downloadImage";
      ImageView downloadImage = rootView.findViewById(R.id.download_image);
      if (downloadImage == null) {
        break missingId;
      }

      missingId = "footerView";
      RelativeLayout footerView = rootView.findViewById(R.id.footer_view);
      if (footerView == null) {
        break missingId;
      }

      missingId = "headerView";
      RelativeLayout headerView = rootView.findViewById(R.id.header_view);
      if (headerView == null) {
        break missingId;
      }

      missingId = "shareImage";
      ImageView shareImage = rootView.findViewById(R.id.share_image);
      if (shareImage == null) {
        break missingId;
      }

      missingId = "sliderIndicator";
      TextView sliderIndicator = rootView.findViewById(R.id.slider_indicator);
      if (sliderIndicator == null) {
        break missingId;
      }

      // All eight children have been found by this point. The remaining failure is a root that is
      // not a RelativeLayout, which causes a ClassCastException here.
      return new NoahdriveFileViewBinding((RelativeLayout) rootView, backArrow, caption,
          deleteImage, downloadImage, footerView, headerView, shareImage, sliderIndicator);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
