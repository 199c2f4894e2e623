/*
 * Binds the registration_step5 layout, a LinearLayout root, to an object holding five
 * TextInputLayout and five EditText views as public final references. inflate creates the view
 * tree, adds it to the given parent only on request, and hands the root to bind. bind resolves the
 * ten IDs one at a time in a fixed sequence and stops at the first that findViewById cannot
 * locate, throwing with that view's field name. Only when all ten are present does it call the
 * private constructor, so a binding never holds a null field. Each TextInputLayout and its
 * EditText are kept as separate fields; nothing here links one to the other.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

public final class RegistrationStep5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout aadharLayout;

  @NonNull
  public final EditText aadharNumber;

  @NonNull
  public final TextInputLayout drivingInput;

  @NonNull
  public final EditText drivingLicense;

  @NonNull
  public final TextInputLayout panLayout;

  @NonNull
  public final EditText panNumber;

  @NonNull
  public final TextInputLayout passportLayout;

  @NonNull
  public final EditText passportNumber;

  @NonNull
  public final EditText voterId;

  @NonNull
  public final TextInputLayout voterIdLayout;

  private RegistrationStep5Binding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout aadharLayout, @NonNull EditText aadharNumber,
      @NonNull TextInputLayout drivingInput, @NonNull EditText drivingLicense,
      @NonNull TextInputLayout panLayout, @NonNull EditText panNumber,
      @NonNull TextInputLayout passportLayout, @NonNull EditText passportNumber,
      @NonNull EditText voterId, @NonNull TextInputLayout voterIdLayout) {
    this.rootView = rootView;
    this.aadharLayout = aadharLayout;
    this.aadharNumber = aadharNumber;
    this.drivingInput = drivingInput;
    this.drivingLicense = drivingLicense;
    this.panLayout = panLayout;
    this.panNumber = panNumber;
    this.passportLayout = passportLayout;
    this.passportNumber = passportNumber;
    this.voterId = voterId;
    this.voterIdLayout = voterIdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationStep5Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout params of the parent's kind, but attach stays
    // false so the call returns the LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.registration_step5, parent, false);
    // When this is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationStep5Binding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // Checks run in the order written, so with both aadhar_layout and aadhar_number absent the
      // message names aadharLayout only.
      id = R.id.aadhar_layout;
      missingId = "aadharLayout";
      // findViewById looks at rootView and all views below it; a match of the wrong class throws
      // ClassCastException here rather than reaching the null check.
      TextInputLayout aadharLayout = rootView.findViewById(id);
      if (aadharLayout == null) {
        break missingId;
      }

      id = R.id.aadhar_number;
      missingId = "aadharNumber";
      EditText aadharNumber = rootView.findViewById(id);
      if (aadharNumber == null) {
        break missingId;
      }

      id = R.id.driving_input;
      missingId = "drivingInput";
      TextInputLayout drivingInput = rootView.findViewById(id);
      if (drivingInput == null) {
        break missingId;
      }

      id = R.id.driving_license;
      missingId = "drivingLicense";
      EditText drivingLicense = rootView.findViewById(id);
      if (drivingLicense == null) {
        break missingId;
      }

      id = R.id.pan_layout;
      missingId = "panLayout";
      TextInputLayout panLayout = rootView.findViewById(id);
      if (panLayout == null) {
        break missingId;
      }

      id = R.id.pan_number;
      missingId = "panNumber";
      EditText panNumber = rootView.findViewById(id);
      if (panNumber == null) {
        break missingId;
      }

      id = R.id.passport_layout;
      missingId = "passportLayout";
      TextInputLayout passportLayout = rootView.findViewById(id);
      if (passportLayout == null) {
        break missingId;
      }

      id = R.id.passport_number;
      missingId = "passportNumber";
      EditText passportNumber = rootView.findViewById(id);
      if (passportNumber == null) {
        break missingId;
      }

      id = R.id.voter_id;
      missingId = "voterId";
      EditText voterId = rootView.findViewById(id);
      if (voterId == null) {
        break missingId;
      }

      id = R.id.voterId_layout;
      missingId = "voterIdLayout";
      // Last of the ten lookups; passing it means every constructor argument below is non-null.
      TextInputLayout voterIdLayout = rootView.findViewById(id);
      if (voterIdLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, but only after all ten lookups have
      // succeeded.
      return new RegistrationStep5Binding((LinearLayout) rootView, aadharLayout, aadharNumber,
          drivingInput, drivingLicense, panLayout, panNumber, passportLayout, passportNumber,
          voterId, voterIdLayout);
    }
    // missingId holds the field-style name set just before the failed lookup, for example
    // "panNumber" when pan_number is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
