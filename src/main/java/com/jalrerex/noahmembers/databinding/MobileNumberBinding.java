/*
 * Gives typed access to the country code label, the phone number field, the numberAccept container
 * and the plain view1 of the mobile_number layout, together with its RelativeLayout root. inflate
 * builds the tree and passes it to bind, which resolves the four ids in order and constructs the
 * binding only when all are present.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class MobileNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final RelativeLayout numberAccept;

  @NonNull
  public final EditText phoneNumber;

  /**
   * Declared as a plain View, so bind accepts any view class for view1 and never fails it with a
   * cast.
   */
  @NonNull
  public final View view1;

  private MobileNumberBinding(@NonNull RelativeLayout rootView, @NonNull TextView countryCode,
      @NonNull RelativeLayout numberAccept, @NonNull EditText phoneNumber, @NonNull View view1) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.numberAccept = numberAccept;
    this.phoneNumber = phoneNumber;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; when attachToParent is true the root is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingName;
    missingId: {
      id = R.id.country_code;
      missingName = "countryCode";
      TextView countryCode = rootView.findViewById(id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.numberAccept;
      missingName = "numberAccept";
      RelativeLayout numberAccept = rootView.findViewById(id);
      if (numberAccept == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      missingName = "phoneNumber";
      // The view with id phoneNumber must be an EditText; a plain TextView would throw
      // ClassCastException here even though it is found.
      EditText phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.view1;
      missingName = "view1";
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      return new MobileNumberBinding((RelativeLayout) rootView, countryCode, numberAccept,
          phoneNumber, view1);
    }
    // If country_code and view1 were both missing, the message names countryCode, the first one
    // tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
