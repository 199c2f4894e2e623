/*
 * Wraps the activity_add_prayer_request layout, whose root must be a CoordinatorLayout, and
 * exposes that root and its toolbar. Both inflate overloads end in bind, which can also be called
 * on a view inflated elsewhere.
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

public final class ActivityAddPrayerRequestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAddPrayerRequestBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityAddPrayerRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPrayerRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters. Adding to it is a separate step taken only
    // when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_prayer_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPrayerRequestBinding bind(@NonNull View rootView) {
    // With one required view, the only exit from this block is a missing toolbar, so the ID name
    // is set once after it rather than tracked inside.
    missingId: {
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      return new ActivityAddPrayerRequestBinding((CoordinatorLayout) rootView, toolbar);
    }
    String missingId = "toolbar";
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
