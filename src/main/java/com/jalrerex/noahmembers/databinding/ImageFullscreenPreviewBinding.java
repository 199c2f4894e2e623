/*
 * Binds the full-screen image preview layout: a RelativeLayout root holding a nested
 * RelativeLayout and an ImageView, found once and kept in final fields. Inflation passes the new
 * view to bind, which fails fast with the missing field's name if either child is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ImageFullscreenPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final ImageView imagePreview;

  private ImageFullscreenPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull ImageView imagePreview) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.imagePreview = imagePreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFullscreenPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFullscreenPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is a separate addView step, so
    // the method always returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.image_fullscreen_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFullscreenPreviewBinding bind(@NonNull View rootView) {
    // Holds the field name of the first missing view for the error message.
    String id;
    missingId: {
      id = "RelativeLayout1";
      // This lookup runs first, so when both children are missing the error names
      // "RelativeLayout1" and not "imagePreview".
      RelativeLayout RelativeLayout1 = rootView.findViewById(R.id.RelativeLayout1);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      id = "imagePreview";
      ImageView imagePreview = rootView.findViewById(R.id.image_preview);
      if (imagePreview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails with
      // ClassCastException after all children are found.
      return new ImageFullscreenPreviewBinding((RelativeLayout) rootView, RelativeLayout1,
          imagePreview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
