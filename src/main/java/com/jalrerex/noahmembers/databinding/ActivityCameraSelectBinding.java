/*
 * Binds the camera-select layout, rooted in a FrameLayout, to typed references for its cropper
 * container, done button and CropperView. Both inflate overloads end in bind, which can also be
 * called directly on a tree that was inflated elsewhere. bind finds each child once and stores it
 * in a final field, so callers read the fields instead of searching the tree again.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper.CropperView;

public final class ActivityCameraSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout cropperContainer;

  @NonNull
  public final Button done;

  @NonNull
  public final CropperView galleryImageView;

  private ActivityCameraSelectBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout cropperContainer, @NonNull Button done,
      @NonNull CropperView galleryImageView) {
    this.rootView = rootView;
    this.cropperContainer = cropperContainer;
    this.done = done;
    this.galleryImageView = galleryImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, because inflate with true returns the parent
    // rather than the new view. bind needs the layout's own root, and a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_camera_select, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "cropperContainer";
      RelativeLayout cropperContainer = rootView.findViewById(R.id.cropper_container);
      if (cropperContainer == null) {
        break missingId;
      }

      missingId = "done";
      Button done = rootView.findViewById(R.id.done);
      if (done == null) {
        break missingId;
      }

      missingId = "galleryImageView";
      CropperView galleryImageView = rootView.findViewById(R.id.gallery_image_view);
      if (galleryImageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a tree with another root type throws
      // ClassCastException here.
      return new ActivityCameraSelectBinding((FrameLayout) rootView, cropperContainer, done,
          galleryImageView);
    }
    // Reached only through a break, with missingId set to the first absent field. For example, if
    // done is missing the message ends in "done" even when galleryImageView is missing too,
    // because later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
