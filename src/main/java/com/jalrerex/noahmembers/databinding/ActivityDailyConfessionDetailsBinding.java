/*
 * Binds the daily confession details layout, exposing its root CoordinatorLayout and toolbar.
 * Inflation and binding are split: inflate builds the view tree and passes it to bind, and bind
 * checks that a toolbar exists under the root before building the immutable holder. Otherwise it
 * throws a NullPointerException naming toolbar.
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

public final class ActivityDailyConfessionDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDailyConfessionDetailsBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityDailyConfessionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyConfessionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflating, so parent influences only layout params unless
    // attachToParent asks for addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_daily_confession_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyConfessionDetailsBinding bind(@NonNull View rootView) {
    Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      // The message names the field rather than the resource id, so it reads "Missing required
      // view with ID: toolbar".
      throw new NullPointerException("Missing required view with ID: ".concat("toolbar"));
    }
    return new ActivityDailyConfessionDetailsBinding((CoordinatorLayout) rootView, toolbar);
  }
}
