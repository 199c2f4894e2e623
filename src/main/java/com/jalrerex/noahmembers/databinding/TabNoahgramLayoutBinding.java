/*
 * Wraps the root LinearLayout of the tab_noahgram_layout resource and exposes it through getRoot.
 * Both inflate overloads end in bind, which rejects a null view and casts the view to
 * LinearLayout. The binding keeps no child views, only the root.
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

public final class TabNoahgramLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TabNoahgramLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabNoahgramLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabNoahgramLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout parameters. Attaching is done
    // separately below, so a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.tab_noahgram_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabNoahgramLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new TabNoahgramLayoutBinding((LinearLayout) rootView);
  }
}
