/*
 * Binds the QR code scanner test layout by finding its single toolbar under a CoordinatorLayout
 * root. inflate builds R.layout.activity_qrcode_scanner_test and hands the root to bind, which
 * returns an instance only if the toolbar lookup succeeds.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityQrcodeScannerTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityQrcodeScannerTestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScannerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScannerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; when attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_qrcode_scanner_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeScannerTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingField;
    missingId: {
      id = R.id.toolbar;
      missingField = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root passed to bind must be a CoordinatorLayout, or this cast throws.
      return new ActivityQrcodeScannerTestBinding((CoordinatorLayout) rootView, toolbar);
    }
    // Reached only when the toolbar lookup returns null, so the message always ends in "toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}
