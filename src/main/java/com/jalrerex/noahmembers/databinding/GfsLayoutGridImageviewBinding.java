/*
 * Holds typed references to the three views of the gfs_layout_grid_imageview layout: the square
 * image, the selected marker and the selector indicator container. inflate builds the view tree
 * and hands it to bind, which looks each view up under the RelativeLayout root. bind fails on the
 * first absent view, so a holder only exists when all three were found.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.libs.ImagePicker.Utils.SquareImageView;

public final class GfsLayoutGridImageviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView gridImageView;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final LinearLayout selectorIndicator;

  private GfsLayoutGridImageviewBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareImageView gridImageView, @NonNull ImageView selected,
      @NonNull LinearLayout selectorIndicator) {
    this.rootView = rootView;
    this.gridImageView = gridImageView;
    this.selected = selected;
    this.selectorIndicator = selectorIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GfsLayoutGridImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GfsLayoutGridImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view equal to the
    // layout's own root, which bind then searches and casts to RelativeLayout.
    View root = inflater.inflate(R.layout.gfs_layout_grid_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GfsLayoutGridImageviewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    String missingField;
    // Lookups run in field order. For example, if grid_image_view exists but selected does not,
    // the break leaves missingField as "selected", and the thrown message ends with that field
    // name rather than a resource ID.
    missingId: {
      missingField = "gridImageView";
      SquareImageView gridImageView = (SquareImageView) rootView.findViewById(R.id.grid_image_view);
      if (gridImageView == null) {
        break missingId;
      }

      missingField = "selected";
      ImageView selected = (ImageView) rootView.findViewById(R.id.selected);
      if (selected == null) {
        break missingId;
      }

      missingField = "selectorIndicator";
      LinearLayout selectorIndicator = (LinearLayout) rootView.findViewById(R.id.selector_indicator);
      if (selectorIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even after all
      // three children were found.
      return new GfsLayoutGridImageviewBinding((RelativeLayout) rootView, gridImageView, selected,
          selectorIndicator);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
