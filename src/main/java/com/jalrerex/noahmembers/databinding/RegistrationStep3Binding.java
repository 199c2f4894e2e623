/*
 * Wraps the registration_step3 layout, a LinearLayout root holding an ImageView and a Button, in
 * an object with typed references to both. The inflate methods create the tree and pass its root
 * to bind. bind looks up imageView and then upload_button, and either builds the binding or
 * throws, naming the first one it could not find.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class RegistrationStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button uploadButton;

  private RegistrationStep3Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull Button uploadButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree; nothing shows on screen until the caller places getRoot() in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationStep3Binding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // Checked first, so when both views are absent the error names imageView and never reaches
      // uploadButton.
      id = R.id.imageView;
      missingId = "imageView";
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.upload_button;
      missingId = "uploadButton";
      Button uploadButton = rootView.findViewById(id);
      if (uploadButton == null) {
        break missingId;
      }

      // The only place the constructor is called; a root that is not a LinearLayout makes this
      // cast throw even though both children were found.
      return new RegistrationStep3Binding((LinearLayout) rootView, imageView, uploadButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
