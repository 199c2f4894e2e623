/*
 * Maps the activity_share layout to a binding holding its CoordinatorLayout root and two
 * RelativeLayout children. inflate builds the tree and delegates to bind. bind finds relLayout1
 * and then relLayout2, and fails on the first one absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout relLayout1;

  @NonNull
  public final RelativeLayout relLayout2;

  private ActivityShareBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout relLayout1, @NonNull RelativeLayout relLayout2) {
    this.rootView = rootView;
    this.relLayout1 = relLayout1;
    this.relLayout2 = relLayout2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only shapes layout parameters during inflation. Attaching happens
    // through addView, which throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    // Lookups run in order and the block is left at the first failure, so if both children are
    // missing the error names only "relLayout1".
    missingId: {
      missingId = "relLayout1";
      RelativeLayout relLayout1 = rootView.findViewById(R.id.relLayout1);
      if (relLayout1 == null) {
        break missingId;
      }

      missingId = "relLayout2";
      RelativeLayout relLayout2 = rootView.findViewById(R.id.relLayout2);
      if (relLayout2 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout; any other type
      // throws ClassCastException.
      return new ActivityShareBinding((CoordinatorLayout) rootView, relLayout1, relLayout2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
