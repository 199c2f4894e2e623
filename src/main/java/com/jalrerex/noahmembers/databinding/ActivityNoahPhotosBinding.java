/*
 * Binds R.layout.activity_noah_photos: a CoordinatorLayout root with one required toolbar. inflate
 * creates the tree and defers to bind. bind succeeds only if a toolbar with R.id.toolbar exists
 * somewhere under the root.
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

public final class ActivityNoahPhotosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind's toolbar check always runs before an instance is created.
   */
  private ActivityNoahPhotosBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoahPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoahPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind gets this layout's root; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_noah_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoahPhotosBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.toolbar;
      name = "toolbar";
      // The assignment also requires the found view to be an androidx Toolbar; any other class
      // throws ClassCastException.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires a CoordinatorLayout root.
      return new ActivityNoahPhotosBinding((CoordinatorLayout) rootView, toolbar);
    }
    // Reached only when no view with R.id.toolbar exists under rootView.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
