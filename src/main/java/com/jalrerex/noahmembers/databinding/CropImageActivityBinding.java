/*
 * Holds typed references to the views of the crop_image_activity layout, whose root is itself a
 * CropImageView. Either inflate overload builds the layout and hands its root to bind, which looks
 * up the one required child by ID and throws a NullPointerException naming it if it is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.libs.Cropper.CropImageView;

public final class CropImageActivityBinding implements ViewBinding {
  @NonNull
  private final CropImageView rootView;

  @NonNull
  public final CropImageView cropImageView;

  private CropImageActivityBinding(@NonNull CropImageView rootView,
      @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public CropImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's XML layout params are not applied and the view
    // stays detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is always left to the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.crop_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageActivityBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "cropImageView";
      // findViewById also matches the view it is called on, so if the root itself carries this ID,
      // both fields refer to the same object.
      CropImageView cropImageView = rootView.findViewById(R.id.cropImageView);
      if (cropImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CropImageView.
      return new CropImageActivityBinding((CropImageView) rootView, cropImageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
