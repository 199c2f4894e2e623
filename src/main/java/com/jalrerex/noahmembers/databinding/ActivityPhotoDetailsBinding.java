/*
 * Binds the photo-details layout: a RelativeLayout root holding one TouchImageView, a view class
 * from the app's own utils package. inflate creates the tree and calls bind. bind looks the image
 * view up by ID and wraps the root and that view in a binding whose fields are final. If the view
 * is absent, bind throws a NullPointerException naming imageView.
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

public final class ActivityPhotoDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView imageView;

  private ActivityPhotoDetailsBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityPhotoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root bind expects; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_photo_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoDetailsBinding bind(@NonNull View rootView) {
    String missingId;
    // A single required child, so a null lookup always reports "imageView".
    missingId: {
      missingId = "imageView";
      // The lookup returns the type of the declared variable, so a view with this ID that is not a
      // TouchImageView fails at run time with a ClassCastException.
      TouchImageView imageView = rootView.findViewById(R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast.
      return new ActivityPhotoDetailsBinding((RelativeLayout) rootView, imageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
