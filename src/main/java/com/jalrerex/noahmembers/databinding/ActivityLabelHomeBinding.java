/*
 * Binds the activity_label_home layout to two typed fields, a FloatingActionButton and a Toolbar,
 * under a CoordinatorLayout root. The inflate methods build the tree and pass it to bind. bind
 * finds both views or throws a NullPointerException naming the first one missing, so any instance
 * holds both views.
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

/**
 * bind is the only way to get an instance, because the constructor is private.
 */
public final class ActivityLabelHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLabelHomeBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityLabelHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout parameters. If attachToParent is
    // true, addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_label_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLabelHomeBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingId: {
      // fab is checked before toolbar, so when both are missing the reported name is "fab".
      missingId = "fab";
      FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. rootView must be a CoordinatorLayout, or this
      // cast throws ClassCastException.
      return new ActivityLabelHomeBinding((CoordinatorLayout) rootView, fab, toolbar);
    }
    // For example, a tree without R.id.fab gives "Missing required view with ID: fab".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
