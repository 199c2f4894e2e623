/*
 * Binds the toast_custom_view layout, a RelativeLayout root with a single TextView, toastText.
 * Inflate and bind work as a pair: inflate builds the tree and bind confirms the one required
 * child is present before wrapping it.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ToastCustomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView toastText;

  private ToastCustomViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false keeps its layout params and still returns this
    // layout's root.
    View root = inflater.inflate(R.layout.toast_custom_view, parent, false);
    // An attaching caller must supply a parent, since a null one fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomViewBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.toast_text;
      TextView toastText = rootView.findViewById(id);
      if (toastText == null) {
        missingId = "toastText";
        break missingId;
      }

      // The id matches the one ToastBinding uses, but this binding needs a RelativeLayout root. A
      // LinearLayout root passed here throws a ClassCastException.
      return new ToastCustomViewBinding((RelativeLayout) rootView, toastText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
