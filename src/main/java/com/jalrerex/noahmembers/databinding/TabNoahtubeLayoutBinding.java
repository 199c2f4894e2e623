/*
 * Wraps the root LinearLayout of the tab_noahtube_layout resource so callers can inflate it or
 * bind an existing view, then read it back through getRoot. The inflate overloads pass through
 * bind, which throws for a null view and casts to LinearLayout. No child views are looked up.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class TabNoahtubeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TabNoahtubeLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabNoahtubeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabNoahtubeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that addView below is the only place it joins the parent.
    // Calling with attachToParent true and a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.tab_noahtube_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabNoahtubeLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast ties this binding to layouts whose root is a LinearLayout, and any other root type
    // throws ClassCastException.
    return new TabNoahtubeLayoutBinding((LinearLayout) rootView);
  }
}
