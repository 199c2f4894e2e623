/*
 * Binds the custom_tab layout, a LinearLayout holding one TextView. Both inflate overloads end in
 * bind, which finds that TextView by ID and returns a binding, or throws a NullPointerException
 * naming it when it is absent.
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

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabName;

  private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "tabName";
      TextView tabName = rootView.findViewById(R.id.tab_name);
      if (tabName == null) {
        break missingId;
      }

      // The return sits inside the labelled block, so the throw below runs only after a break,
      // that is, only when the lookup failed.
      return new CustomTabBinding((LinearLayout) rootView, tabName);
    }
    // missingId holds the field name tabName here, not the resource name tab_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
