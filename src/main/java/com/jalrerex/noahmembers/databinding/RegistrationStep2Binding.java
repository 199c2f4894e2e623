/*
 * Inflates or wraps the registration_step2 layout and keeps typed references to seven views found
 * beneath its LinearLayout root. Both inflate methods build the view tree and pass its root to
 * bind, and bind is the only caller of the private constructor. bind resolves each view by
 * resource ID in a fixed order. It either returns a binding with every field set or throws, naming
 * the first view it could not locate. The fields are final, so a binding keeps pointing at the
 * same views for its whole life.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

public final class RegistrationStep2Binding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same object bind received, after the
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final TextInputLayout empPhoneNumberLayout;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final TextView partnerTitle;

  @NonNull
  public final EditText pincode;

  @NonNull
  public final TextInputLayout pincodeConatiner;

  @NonNull
  public final TextView selectedLocation;

  private RegistrationStep2Binding(@NonNull LinearLayout rootView, @NonNull EditText address,
      @NonNull TextInputLayout empPhoneNumberLayout, @NonNull LinearLayout locationContainer,
      @NonNull TextView partnerTitle, @NonNull EditText pincode,
      @NonNull TextInputLayout pincodeConatiner, @NonNull TextView selectedLocation) {
    this.rootView = rootView;
    this.address = address;
    this.empPhoneNumberLayout = empPhoneNumberLayout;
    this.locationContainer = locationContainer;
    this.partnerTitle = partnerTitle;
    this.pincode = pincode;
    this.pincodeConatiner = pincodeConatiner;
    this.selectedLocation = selectedLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes go unused until the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater create layout params that match
    // the parent's type. It still returns the inflated root rather than the parent, and that root
    // is what bind must search.
    View root = inflater.inflate(R.layout.registration_step2, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true the parent must be
    // non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationStep2Binding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // id and missingId are set before each lookup. If address and emp_phone_number_layout are
      // found but location_container is not, the exception text ends in "locationContainer".
      id = R.id.address;
      missingId = "address";
      // findViewById searches rootView and its descendants. A view with this ID of a different
      // class makes the typed assignment throw ClassCastException before the null check runs.
      EditText address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.emp_phone_number_layout;
      missingId = "empPhoneNumberLayout";
      TextInputLayout empPhoneNumberLayout = rootView.findViewById(id);
      if (empPhoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.location_container;
      missingId = "locationContainer";
      LinearLayout locationContainer = rootView.findViewById(id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.partner_title;
      missingId = "partnerTitle";
      TextView partnerTitle = rootView.findViewById(id);
      if (partnerTitle == null) {
        break missingId;
      }

      id = R.id.pincode;
      missingId = "pincode";
      EditText pincode = rootView.findViewById(id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.pincode_conatiner;
      missingId = "pincodeConatiner";
      TextInputLayout pincodeConatiner = rootView.findViewById(id);
      if (pincodeConatiner == null) {
        break missingId;
      }

      id = R.id.selected_location;
      missingId = "selectedLocation";
      TextView selectedLocation = rootView.findViewById(id);
      if (selectedLocation == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed, so a root that is not a
      // LinearLayout fails here even when every child exists.
      return new RegistrationStep2Binding((LinearLayout) rootView, address, empPhoneNumberLayout,
          locationContainer, partnerTitle, pincode, pincodeConatiner, selectedLocation);
    }
    // Reached only through a break. The message carries the field name, for example
    // "empPhoneNumberLayout", not the resource name "emp_phone_number_layout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
