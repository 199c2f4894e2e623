/*
 * Wraps the fragment_qrcode layout in a holder that exposes eleven child views plus the root, so
 * callers reach its text fields, images and buttons without their own lookups. Both inflate
 * overloads funnel into bind, which resolves each ID in a fixed order and fails on the first one
 * the tree lacks. The root must be a RelativeLayout because bind casts it to that type.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actualInTimeValue;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final Button enterOtpButton;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView expDate;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout passScannerRelativeLayout;

  @NonNull
  public final Button resetOtpButton;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView version;

  private FragmentQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actualInTimeValue, @NonNull ImageView barcodeImage,
      @NonNull Button enterOtpButton, @NonNull TextView eventName, @NonNull TextView expDate,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout passScannerRelativeLayout,
      @NonNull Button resetOtpButton, @NonNull LinearLayout timeLayout,
      @NonNull ImageView userImage, @NonNull TextView version) {
    this.rootView = rootView;
    this.actualInTimeValue = actualInTimeValue;
    this.barcodeImage = barcodeImage;
    this.enterOtpButton = enterOtpButton;
    this.eventName = eventName;
    this.expDate = expDate;
    this.mainLayout = mainLayout;
    this.passScannerRelativeLayout = passScannerRelativeLayout;
    this.resetOtpButton = resetOtpButton;
    this.timeLayout = timeLayout;
    this.userImage = userImage;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form neither attaches nor uses a parent, so the root gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout parameters suited to parent and leaves attaching to
    // the addView step. With attachToParent true and parent null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeBinding bind(@NonNull View rootView) {
    // missingId is set to the field name just before each lookup, so when a break leaves the
    // labelled block it names exactly the view that was null.
    String missingId;
    missingId: {
      missingId = "actualInTimeValue";
      // Lookups search rootView and its descendants. The ID constants use snake_case while the
      // reported names are the camelCase fields: a missing R.id.barcode_image yields "Missing
      // required view with ID: barcodeImage".
      TextView actualInTimeValue = (TextView) rootView.findViewById(R.id.actual_in_time_value);
      if (actualInTimeValue == null) {
        break missingId;
      }

      missingId = "barcodeImage";
      ImageView barcodeImage = (ImageView) rootView.findViewById(R.id.barcode_image);
      if (barcodeImage == null) {
        break missingId;
      }

      missingId = "enterOtpButton";
      Button enterOtpButton = (Button) rootView.findViewById(R.id.enter_otp_button);
      if (enterOtpButton == null) {
        break missingId;
      }

      missingId = "eventName";
      TextView eventName = (TextView) rootView.findViewById(R.id.event_name);
      if (eventName == null) {
        break missingId;
      }

      missingId = "expDate";
      TextView expDate = (TextView) rootView.findViewById(R.id.exp_date);
      if (expDate == null) {
        break missingId;
      }

      missingId = "mainLayout";
      LinearLayout mainLayout = (LinearLayout) rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "passScannerRelativeLayout";
      // A view of the wrong type under a correct ID fails at this cast with ClassCastException
      // rather than taking the NullPointerException path.
      RelativeLayout passScannerRelativeLayout =
          (RelativeLayout) rootView.findViewById(R.id.pass_scanner_relative_layout);
      if (passScannerRelativeLayout == null) {
        break missingId;
      }

      missingId = "resetOtpButton";
      Button resetOtpButton = (Button) rootView.findViewById(R.id.reset_otp_button);
      if (resetOtpButton == null) {
        break missingId;
      }

      missingId = "timeLayout";
      LinearLayout timeLayout = (LinearLayout) rootView.findViewById(R.id.time_layout);
      if (timeLayout == null) {
        break missingId;
      }

      missingId = "userImage";
      ImageView userImage = (ImageView) rootView.findViewById(R.id.user_image);
      if (userImage == null) {
        break missingId;
      }

      missingId = "version";
      TextView version = (TextView) rootView.findViewById(R.id.version);
      if (version == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. A root that is not a RelativeLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new FragmentQrcodeBinding((RelativeLayout) rootView, actualInTimeValue, barcodeImage,
          enterOtpButton, eventName, expDate, mainLayout, passScannerRelativeLayout,
          resetOtpButton, timeLayout, userImage, version);
    }
    // Reachable only through a break, because a successful pass returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
