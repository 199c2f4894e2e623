/*
 * Binds the category-details layout, rooted in a CoordinatorLayout, to a typed reference to its
 * Toolbar. Both inflate overloads funnel into bind, which finds the toolbar once and keeps it in a
 * final field.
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

public final class ActivityCategoryDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCategoryDetailsBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next lines so that bind receives the inflated root, not the
    // parent that inflate would return with true.
    View root = inflater.inflate(R.layout.activity_category_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException.
      return new ActivityCategoryDetailsBinding((CoordinatorLayout) rootView, toolbar);
    }
    // Only a null toolbar lookup leads here, giving the message "Missing required view with ID:
    // toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
