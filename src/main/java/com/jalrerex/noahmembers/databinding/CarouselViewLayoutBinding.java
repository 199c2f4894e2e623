/*
 * Binds the carousel_view_layout layout to its CarouselView, the FrameLayout frames and two
 * TextViews, filterData and shareImage. inflate creates the tree and calls bind, which checks each
 * child id in a fixed order. bind either builds the binding or throws a NullPointerException
 * naming the first field it could not find. getRoot returns the RelativeLayout root the views were
 * found under.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.synnapps.carouselview.CarouselView;

public final class CarouselViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final TextView filterData;

  @NonNull
  public final FrameLayout frames;

  @NonNull
  public final TextView shareImage;

  private CarouselViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CarouselView carouselView, @NonNull TextView filterData,
      @NonNull FrameLayout frames, @NonNull TextView shareImage) {
    this.rootView = rootView;
    this.carouselView = carouselView;
    this.filterData = filterData;
    this.frames = frames;
    this.shareImage = shareImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller must add getRoot to a container itself. With true, the
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.carousel_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingId;
    // The lookups run carouselView, filterData, frames, shareImage. If two were missing, only the
    // earlier is reported: filterData comes before frames.
    missingId: {
      id = R.id.carouselView;
      missingId = "carouselView";
      CarouselView carouselView = rootView.findViewById(id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.filter_data;
      missingId = "filterData";
      TextView filterData = rootView.findViewById(id);
      if (filterData == null) {
        break missingId;
      }

      id = R.id.frames;
      missingId = "frames";
      FrameLayout frames = rootView.findViewById(id);
      if (frames == null) {
        break missingId;
      }

      id = R.id.share_image;
      missingId = "shareImage";
      TextView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. rootView must be a RelativeLayout or the cast
      // throws.
      return new CarouselViewLayoutBinding((RelativeLayout) rootView, carouselView, filterData,
          frames, shareImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
