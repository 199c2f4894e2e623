/*
 * Binds a view tree inflated from R.layout.obituary_photo_frag_layout and exposes four of its
 * views as non-null fields. Both inflate overloads end in bind, which resolves daily_image,
 * image_container, image_label and selected_image in that order. It throws a NullPointerException
 * naming the first field not found. ObituaryCertificateFragLayoutBinding looks up the same four id
 * names with the same types, so bind accepts any LinearLayout root in which they resolve.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ObituaryPhotoFragLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dailyImage;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final TextView imageLabel;

  @NonNull
  public final TextView selectedImage;

  private ObituaryPhotoFragLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dailyImage, @NonNull LinearLayout imageContainer,
      @NonNull TextView imageLabel, @NonNull TextView selectedImage) {
    this.rootView = rootView;
    this.dailyImage = dailyImage;
    this.imageContainer = imageContainer;
    this.imageLabel = imageLabel;
    this.selectedImage = selectedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObituaryPhotoFragLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObituaryPhotoFragLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent. A non-null
    // parent only supplies layout params, and addView performs any requested attach.
    View root = inflater.inflate(R.layout.obituary_photo_frag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObituaryPhotoFragLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is absent.
    String missingId;
    // Each lookup names its field in missingId first, so a break from the block carries that name
    // to the throw. For example, a missing selected_image gives a message ending in
    // "selectedImage".
    missingId: {
      missingId = "dailyImage";
      ImageView dailyImage = rootView.findViewById(R.id.daily_image);
      if (dailyImage == null) {
        break missingId;
      }

      missingId = "imageContainer";
      LinearLayout imageContainer = rootView.findViewById(R.id.image_container);
      if (imageContainer == null) {
        break missingId;
      }

      missingId = "imageLabel";
      TextView imageLabel = rootView.findViewById(R.id.image_label);
      if (imageLabel == null) {
        break missingId;
      }

      missingId = "selectedImage";
      TextView selectedImage = rootView.findViewById(R.id.selected_image);
      if (selectedImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups succeeded.
      return new ObituaryPhotoFragLayoutBinding((LinearLayout) rootView, dailyImage, imageContainer,
          imageLabel, selectedImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
