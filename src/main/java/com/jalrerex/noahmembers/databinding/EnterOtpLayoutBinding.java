/*
 * Wraps the enter_otp_layout, exposing its five child views, including two separate EditText
 * fields, under a LinearLayout root. inflate builds the tree and bind resolves each child by ID
 * before the private constructor stores them. bind throws on the first missing view, so a finished
 * instance always holds all five.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class EnterOtpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout otp;

  /**
   * otpEditText and otpEditTextPart2 are distinct views found under different IDs; nothing here
   * links their contents.
   */
  @NonNull
  public final EditText otpEditText;

  @NonNull
  public final EditText otpEditTextPart2;

  @NonNull
  public final TextView otpText;

  /**
   * Plain View type, so any view class under the separator ID passes the lookup.
   */
  @NonNull
  public final View separator;

  private EnterOtpLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout otp,
      @NonNull EditText otpEditText, @NonNull EditText otpEditTextPart2, @NonNull TextView otpText,
      @NonNull View separator) {
    this.rootView = rootView;
    this.otp = otp;
    this.otpEditText = otpEditText;
    this.otpEditTextPart2 = otpEditTextPart2;
    this.otpText = otpText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterOtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added after inflation, so parent must be non-null.
   * Inflating without attachment keeps the return value the layout's root, which bind needs.
   */
  @NonNull
  public static EnterOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enter_otp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterOtpLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    String missingId;
    // For example, if otp_edit_text_part_2 is absent, the search stops there and the message names
    // otpEditTextPart2, even when otp_text is also absent.
    missingId: {
      missingId = "otp";
      RelativeLayout otp = rootView.findViewById(R.id.otp);
      if (otp == null) {
        break missingId;
      }

      missingId = "otpEditText";
      EditText otpEditText = rootView.findViewById(R.id.otp_edit_text);
      if (otpEditText == null) {
        break missingId;
      }

      missingId = "otpEditTextPart2";
      EditText otpEditTextPart2 = rootView.findViewById(R.id.otp_edit_text_part_2);
      if (otpEditTextPart2 == null) {
        break missingId;
      }

      missingId = "otpText";
      TextView otpText = rootView.findViewById(R.id.otp_text);
      if (otpText == null) {
        break missingId;
      }

      missingId = "separator";
      View separator = rootView.findViewById(R.id.separator);
      if (separator == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; the root must be a LinearLayout for this cast.
      return new EnterOtpLayoutBinding((LinearLayout) rootView, otp, otpEditText, otpEditTextPart2,
          otpText, separator);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
