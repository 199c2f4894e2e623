/*
 * Binds the progress bar and the square image view of the layout_grid_imageview cell, whose root
 * must be a RelativeLayout. inflate either leaves the cell detached or adds it to the parent when
 * asked. Both paths finish in bind, which looks up the two child views and throws if either is
 * missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.libs.ImagePicker.Utils.SquareImageView;

public final class LayoutGridImageviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar gridImageProgressbar;

  @NonNull
  public final SquareImageView gridImageView;

  private LayoutGridImageviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar gridImageProgressbar, @NonNull SquareImageView gridImageView) {
    this.rootView = rootView;
    this.gridImageProgressbar = gridImageProgressbar;
    this.gridImageView = gridImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGridImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the cell is inflated without layout parameters from
    // any parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGridImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, because with true the
    // inflater would return the parent. bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.layout_grid_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGridImageviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingName;
    missingId: {
      missingName = "gridImageProgressbar";
      ProgressBar gridImageProgressbar = rootView.findViewById(R.id.gridImageProgressbar);
      if (gridImageProgressbar == null) {
        break missingId;
      }

      missingName = "gridImageView";
      SquareImageView gridImageView = rootView.findViewById(R.id.gridImageView);
      if (gridImageView == null) {
        break missingId;
      }

      return new LayoutGridImageviewBinding((RelativeLayout) rootView, gridImageProgressbar,
          gridImageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
