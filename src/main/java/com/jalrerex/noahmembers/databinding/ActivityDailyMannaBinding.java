/*
 * Binds the daily manna layout, holding its root CoordinatorLayout and toolbar. Either inflate
 * overload builds the tree and forwards it to bind, which looks up the toolbar beneath the root.
 * If the toolbar is missing, bind throws a NullPointerException naming toolbar, so any binding it
 * returns has both fields set.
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

public final class ActivityDailyMannaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDailyMannaBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyMannaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyMannaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching is requested, addView runs on the parent after inflation and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_daily_manna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyMannaBinding bind(@NonNull View rootView) {
    Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("toolbar"));
    }
    // Casting the root restricts bind to CoordinatorLayout roots; any other type throws
    // ClassCastException.
    return new ActivityDailyMannaBinding((CoordinatorLayout) rootView, toolbar);
  }
}
