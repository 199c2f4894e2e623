/*
 * Gives typed access to R.layout.activity_task_manager, which has a CoordinatorLayout root and a
 * single required Toolbar. Both inflate overloads hand the inflated root to bind. bind finds the
 * toolbar by ID and throws NullPointerException if it is absent, so every instance holds a
 * non-null toolbar.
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

public final class ActivityTaskManagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTaskManagerBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityTaskManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_task_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskManagerBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed, and the field name goes straight
    // into the message.
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("toolbar"));
    }
    // The cast throws ClassCastException if the root is not a CoordinatorLayout.
    return new ActivityTaskManagerBinding((CoordinatorLayout) rootView, toolbar);
  }
}
