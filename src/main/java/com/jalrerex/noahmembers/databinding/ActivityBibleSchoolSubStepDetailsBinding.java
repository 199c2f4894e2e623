/*
 * Binds the activity_bible_school_sub_step_details layout. inflate builds and optionally attaches
 * the view tree, then bind finds the toolbar under the CoordinatorLayout root and returns a
 * binding holding both, or throws when the toolbar is absent.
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

public final class ActivityBibleSchoolSubStepDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBibleSchoolSubStepDetailsBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityBibleSchoolSubStepDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBibleSchoolSubStepDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters but is not attached to yet. The addView below runs
    // only for attachToParent true and then depends on parent not being null.
    View root = inflater.inflate(R.layout.activity_bible_school_sub_step_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBibleSchoolSubStepDetailsBinding bind(@NonNull View rootView) {
    // A null toolbar breaks out to the throw below. A found toolbar returns at once, so the code
    // after the block runs only on failure.
    missingId: {
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The root is trusted to be a CoordinatorLayout by cast; a different root type raises a
      // ClassCastException.
      return new ActivityBibleSchoolSubStepDetailsBinding((CoordinatorLayout) rootView, toolbar);
    }
    String missingId = "toolbar";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
