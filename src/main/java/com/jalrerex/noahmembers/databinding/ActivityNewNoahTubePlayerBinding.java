/*
 * Wraps the root of R.layout.activity_new_noah_tube_player, which has no child views bound by id,
 * so the binding holds only its CoordinatorLayout root. inflate builds the tree and passes it to
 * bind, which checks the root for null and casts it.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityNewNoahTubePlayerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityNewNoahTubePlayerBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewNoahTubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewNoahTubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is left to addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_noah_tube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewNoahTubePlayerBinding bind(@NonNull View rootView) {
    // No findViewById call runs here to fail on a null root, and casting null succeeds, so without
    // this check a null root would be stored and returned later by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CoordinatorLayout throws ClassCastException here.
    return new ActivityNewNoahTubePlayerBinding((CoordinatorLayout) rootView);
  }
}
