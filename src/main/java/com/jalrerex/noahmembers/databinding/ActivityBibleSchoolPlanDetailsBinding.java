/*
 * Connects the activity_bible_school_plan_details layout to a binding with a CoordinatorLayout
 * root and a toolbar. inflate produces the view and optionally attaches it, then bind checks for
 * the toolbar and constructs the instance or throws.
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

public final class ActivityBibleSchoolPlanDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBibleSchoolPlanDetailsBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityBibleSchoolPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and no attachment, so the root gets no parent layout
    // parameters until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBibleSchoolPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted for layout parameters only. The view is added in a separate step and
    // only if attachToParent is true, which needs parent set.
    View root = inflater.inflate(R.layout.activity_bible_school_plan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBibleSchoolPlanDetailsBinding bind(@NonNull View rootView) {
    // Leaving this block means the toolbar was not found. The exception after it therefore always
    // names "toolbar".
    missingId: {
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      return new ActivityBibleSchoolPlanDetailsBinding((CoordinatorLayout) rootView, toolbar);
    }
    String missingId = "toolbar";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
