/*
 * Wraps an inflated app_bar_home layout in an object that holds typed references to its
 * CoordinatorLayout root, AppBarLayout and Toolbar. Both inflate overloads end in bind, which
 * looks up each child once so callers can read the fields directly. If a child is missing, bind
 * throws a NullPointerException instead of returning a partial binding.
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
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  private AppBarHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.app_bar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarHomeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // bind throws ClassCastException unless rootView is itself a CoordinatorLayout.
      return new AppBarHomeBinding((CoordinatorLayout) rootView, appbar, toolbar);
    }
    // Only a break reaches this line, so missingId is always set. For example, a layout without
    // R.id.toolbar gives "Missing required view with ID: toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
