/*
 * Binds the activity_bible_study_plans layout's CoordinatorLayout root and its toolbar. inflate
 * produces and optionally attaches the view, and bind confirms the toolbar exists before
 * constructing the binding.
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

public final class ActivityBibleStudyPlansBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBibleStudyPlansBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityBibleStudyPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBibleStudyPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters while attach is forced off. The explicit addView after it
    // runs only for a true flag and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bible_study_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBibleStudyPlansBinding bind(@NonNull View rootView) {
    // The block can end early only when the toolbar is missing, which is why the failure name is
    // assigned after the block instead of inside it.
    missingId: {
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Casting the root assumes a CoordinatorLayout; any other root type fails with a
      // ClassCastException.
      return new ActivityBibleStudyPlansBinding((CoordinatorLayout) rootView, toolbar);
    }
    String missingId = "toolbar";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
