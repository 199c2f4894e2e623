/*
 * Binds the payment_failure_dialog layout, whose root ConstraintLayout is the only view it
 * exposes. There are no child lookups, so bind succeeds for any non-null ConstraintLayout.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class PaymentFailureDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PaymentFailureDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFailureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFailureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView below runs for attachToParent true and needs
    // a non-null parent then.
    View root = inflater.inflate(R.layout.payment_failure_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFailureDialogBinding bind(@NonNull View rootView) {
    // With no child lookup to dereference rootView, this explicit check is what turns a null root
    // into a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new PaymentFailureDialogBinding((ConstraintLayout) rootView);
  }
}
