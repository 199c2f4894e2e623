/*
 * Inflates or wraps the content_otp layout and keeps typed references to its RelativeLayout root
 * and five children: a container, a label, an EditText for the entered value, that field's
 * wrapping layout and a submit button. Both inflate overloads route through bind. bind resolves
 * every child by ID before building the object, so a returned instance never holds a null view. A
 * layout missing any of the five IDs fails with an exception naming the first absent one.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentOtpBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the concrete RelativeLayout type
   * rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout newPassCodeContainer;

  @NonNull
  public final TextView otpLabel;

  @NonNull
  public final EditText otpValue;

  @NonNull
  public final RelativeLayout otpValueLayout;

  @NonNull
  public final Button submit;

  private ContentOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout newPassCodeContainer, @NonNull TextView otpLabel,
      @NonNull EditText otpValue, @NonNull RelativeLayout otpValueLayout, @NonNull Button submit) {
    this.rootView = rootView;
    this.newPassCodeContainer = newPassCodeContainer;
    this.otpLabel = otpLabel;
    this.otpValue = otpValue;
    this.otpValueLayout = otpValueLayout;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent, leaving the caller to add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build matching layout
    // params; attaching is done by hand just below. The parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.content_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOtpBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // A labeled block lets any failed lookup jump straight to the throw, carrying the name set
    // just before it. For example, if otpValue and submit are both missing, the message ends in
    // "otpValue" because that lookup runs first.
    missingId: {
      missingId = "newPassCodeContainer";
      LinearLayout newPassCodeContainer = (LinearLayout) rootView.findViewById(R.id.newPassCodeContainer);
      if (newPassCodeContainer == null) {
        break missingId;
      }

      missingId = "otpLabel";
      TextView otpLabel = (TextView) rootView.findViewById(R.id.otp_label);
      if (otpLabel == null) {
        break missingId;
      }

      missingId = "otpValue";
      EditText otpValue = (EditText) rootView.findViewById(R.id.otp_value);
      if (otpValue == null) {
        break missingId;
      }

      missingId = "otpValueLayout";
      RelativeLayout otpValueLayout = (RelativeLayout) rootView.findViewById(R.id.otp_value_layout);
      if (otpValueLayout == null) {
        break missingId;
      }

      missingId = "submit";
      Button submit = (Button) rootView.findViewById(R.id.submit);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new ContentOtpBinding((RelativeLayout) rootView, newPassCodeContainer, otpLabel,
          otpValue, otpValueLayout, submit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
