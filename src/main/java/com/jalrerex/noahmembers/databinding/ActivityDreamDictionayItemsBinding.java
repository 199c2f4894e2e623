/*
 * Binds the activity_dream_dictionay_items layout to a holder for its CoordinatorLayout root and
 * its toolbar. The inflate overloads inflate the layout and pass the tree to bind. bind looks up
 * the toolbar id and either returns a holder with a non-null toolbar or throws
 * NullPointerException naming the missing view.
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

public final class ActivityDreamDictionayItemsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDreamDictionayItemsBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityDreamDictionayItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDreamDictionayItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes only layout params here. The attachToParent flag alone decides whether
    // the root is added, and a null parent then causes a NullPointerException.
    View root = inflater.inflate(R.layout.activity_dream_dictionay_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDreamDictionayItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingView;
    missingId: {
      missingView = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // A root of any other type than CoordinatorLayout makes this cast throw ClassCastException.
      return new ActivityDreamDictionayItemsBinding((CoordinatorLayout) rootView, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
