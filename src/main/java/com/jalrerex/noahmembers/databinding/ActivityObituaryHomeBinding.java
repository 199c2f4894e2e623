/*
 * Binds the obituary-home layout: a CoordinatorLayout root with a FloatingActionButton and a
 * toolbar. The inflate overloads create the view tree and delegate to bind. bind finds both
 * children by ID, in the order fab then toolbar, and returns a binding holding final references to
 * them. If either child is absent, it throws a NullPointerException with that field's name.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityObituaryHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  private ActivityObituaryHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObituaryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObituaryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root. When attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_obituary_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObituaryHomeBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records the field name before its lookup; a null result breaks to the throw below
    // with that name. If fab is missing, toolbar is never looked up.
    missingId: {
      missingId = "fab";
      FloatingActionButton fab = rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Cast assumes a CoordinatorLayout root; another root type throws ClassCastException rather
      // than the missing-ID error.
      return new ActivityObituaryHomeBinding((CoordinatorLayout) rootView, fab, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
