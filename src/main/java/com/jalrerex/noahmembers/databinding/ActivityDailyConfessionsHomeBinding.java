/*
 * Binds the daily confessions home layout and keeps its root CoordinatorLayout and toolbar in
 * final fields. A tree reaches bind either freshly inflated or supplied by the caller. bind
 * resolves the toolbar once, throws a NullPointerException naming toolbar if it is missing, and
 * casts the root, so a non-CoordinatorLayout root fails with ClassCastException.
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

public final class ActivityDailyConfessionsHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDailyConfessionsHomeBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityDailyConfessionsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a standalone tree: null parent, nothing attached, and no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyConfessionsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_daily_confessions_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyConfessionsHomeBinding bind(@NonNull View rootView) {
    Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
    // Later code can use the toolbar field without a null check only because this check throws
    // first.
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("toolbar"));
    }
    return new ActivityDailyConfessionsHomeBinding((CoordinatorLayout) rootView, toolbar);
  }
}
