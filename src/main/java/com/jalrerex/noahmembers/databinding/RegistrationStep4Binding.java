/*
 * Binds the registration_step4 layout, whose root is a ScrollView, and exposes an ImageView, a
 * FrameLayout and a Button found beneath it. inflate builds the tree from the layout resource,
 * adds it to a parent only when asked, and hands the root to bind. bind checks the three IDs in
 * order and either returns the binding or throws, naming the first absent view. getRoot returns
 * the root typed as a ScrollView, so callers need no cast.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class RegistrationStep4Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView adharImageView;

  @NonNull
  public final FrameLayout documentContainer;

  @NonNull
  public final Button uploadAadharButton;

  private RegistrationStep4Binding(@NonNull ScrollView rootView, @NonNull ImageView adharImageView,
      @NonNull FrameLayout documentContainer, @NonNull Button uploadAadharButton) {
    this.rootView = rootView;
    this.adharImageView = adharImageView;
    this.documentContainer = documentContainer;
    this.uploadAadharButton = uploadAadharButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields the ScrollView itself with params
    // suited to that parent; attaching follows only if requested.
    View root = inflater.inflate(R.layout.registration_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationStep4Binding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // Lookups run in declaration order: if adhar_image_view is missing, the other two are never
      // searched and the error names adharImageView.
      id = R.id.adhar_image_view;
      missingId = "adharImageView";
      ImageView adharImageView = rootView.findViewById(id);
      if (adharImageView == null) {
        break missingId;
      }

      id = R.id.document_container;
      missingId = "documentContainer";
      // Typed as FrameLayout; a view with this ID of another class raises ClassCastException at
      // this assignment instead of the missing-view error.
      FrameLayout documentContainer = rootView.findViewById(id);
      if (documentContainer == null) {
        break missingId;
      }

      id = R.id.upload_aadhar_button;
      missingId = "uploadAadharButton";
      Button uploadAadharButton = rootView.findViewById(id);
      if (uploadAadharButton == null) {
        break missingId;
      }

      // The root must be a ScrollView, as the one from registration_step4 is; any other root type
      // fails this cast after all three lookups succeed.
      return new RegistrationStep4Binding((ScrollView) rootView, adharImageView, documentContainer,
          uploadAadharButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
