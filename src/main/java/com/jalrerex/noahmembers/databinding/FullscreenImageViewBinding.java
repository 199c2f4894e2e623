/*
 * Wraps the inflated fullscreen_image_view layout so callers reach its TouchImageView through a
 * typed field. Both inflate overloads funnel into bind, which finds the image view by ID and
 * builds the holder around the RelativeLayout root, throwing if the view is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.utils.TouchImageView;

public final class FullscreenImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView imageView;

  private FullscreenImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout parameters for the root. Attaching
    // happens by hand below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fullscreen_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenImageViewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    String missingField;
    missingId: {
      missingField = "imageView";
      TouchImageView imageView = (TouchImageView) rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a RelativeLayout.
      return new FullscreenImageViewBinding((RelativeLayout) rootView, imageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
