/*
 * Binds the toast layout, a LinearLayout root holding one TextView, toastText. The inflate methods
 * create the view and call bind, which finds toastText or throws a NullPointerException naming it.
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

public final class ToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastText;

  private ToastBinding(@NonNull LinearLayout rootView, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False with a parent gives the root the parent's layout params without returning the parent
    // in its place.
    View root = inflater.inflate(R.layout.toast, parent, false);
    // Passing true with a null parent makes this call fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBinding bind(@NonNull View rootView) {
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

      // ToastCustomViewBinding looks up the same R.id.toast_text under a RelativeLayout root, so
      // binding that layout's root here fails at this LinearLayout cast.
      return new ToastBinding((LinearLayout) rootView, toastText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
