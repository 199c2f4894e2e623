/*
 * Wraps the ministry tab layout in a holder that exposes no child views and keeps only its
 * LinearLayout root.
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

public final class TabMinistryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TabMinistryLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMinistryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMinistryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent, since attaching is left to the addView below.
    View root = inflater.inflate(R.layout.tab_ministry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMinistryLayoutBinding bind(@NonNull View rootView) {
    // With no lookups to fail, a null root is the only case rejected before the cast; a root that
    // is not a LinearLayout would throw ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TabMinistryLayoutBinding((LinearLayout) rootView);
  }
}
