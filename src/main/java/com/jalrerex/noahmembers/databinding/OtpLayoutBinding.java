/*
 * Binds the otp_layout layout, a LinearLayout holding two TextViews, so callers set their text
 * through typed fields. bind checks otpHeader before otpValue and throws on the first absent one.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class OtpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otpHeader;

  @NonNull
  public final TextView otpValue;

  private OtpLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView otpHeader,
      @NonNull TextView otpValue) {
    this.rootView = rootView;
    this.otpHeader = otpHeader;
    this.otpValue = otpValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.otp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // If both views are missing, only otpHeader is reported, since the break happens before
    // otpValue is looked up.
    missingId: {
      missingId = "otpHeader";
      TextView otpHeader = (TextView) rootView.findViewById(R.id.otp_header);
      if (otpHeader == null) {
        break missingId;
      }

      missingId = "otpValue";
      TextView otpValue = (TextView) rootView.findViewById(R.id.otp_value);
      if (otpValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here, after both lookups
      // succeed.
      return new OtpLayoutBinding((LinearLayout) rootView, otpHeader, otpValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
