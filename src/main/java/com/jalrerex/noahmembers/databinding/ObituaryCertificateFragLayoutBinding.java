/*
 * Binds a view tree inflated from R.layout.obituary_certificate_frag_layout, exposing four of its
 * views as non-null fields. inflate ends in bind, which looks up daily_image, image_container,
 * image_label and selected_image in that order and throws a NullPointerException naming the first
 * field not found. ObituaryPhotoFragLayoutBinding looks up the same four id names, so bind does
 * not check which layout the root came from. It checks only that those ids resolve and that the
 * root is a LinearLayout.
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

public final class ObituaryCertificateFragLayoutBinding implements ViewBinding {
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

  private ObituaryCertificateFragLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ObituaryCertificateFragLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObituaryCertificateFragLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root while a non-null
    // parent still supplies its layout params. Attachment, if requested, follows through addView.
    View root = inflater.inflate(R.layout.obituary_certificate_frag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObituaryCertificateFragLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is absent.
    String missingId;
    // Each step records its field name before the lookup, so a break leaves missingId naming the
    // null view. For example, with image_label absent the message ends in "imageLabel".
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

      // The cast requires a LinearLayout root. Any other root type fails here with
      // ClassCastException, after all four lookups have succeeded.
      return new ObituaryCertificateFragLayoutBinding((LinearLayout) rootView, dailyImage,
          imageContainer, imageLabel, selectedImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
