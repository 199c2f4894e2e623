/*
 * Holds typed references to the root of the activity_noah_drive_details layout and five views in
 * it: a RelativeLayout, a floating action button and three LinearLayouts. The inflate overloads
 * inflate that layout and pass its root to bind, which finds each view by ID in a fixed order and
 * builds the instance only when all five exist. Callers reach the views through the public final
 * fields, which do not change after construction.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances come only from bind, since the constructor is private, so every field refers to a view
 * found under the same root.
 */
public final class ActivityNoahDriveDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout copyTextContainer;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout multipleCopyLayout;

  @NonNull
  public final LinearLayout multipleDeleteLayout;

  @NonNull
  public final LinearLayout multipleMoveLayout;

  private ActivityNoahDriveDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout copyTextContainer, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout multipleCopyLayout, @NonNull LinearLayout multipleDeleteLayout,
      @NonNull LinearLayout multipleMoveLayout) {
    this.rootView = rootView;
    this.copyTextContainer = copyTextContainer;
    this.fab = fab;
    this.multipleCopyLayout = multipleCopyLayout;
    this.multipleDeleteLayout = multipleDeleteLayout;
    this.multipleMoveLayout = multipleMoveLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoahDriveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoahDriveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a given parent supply layout params while the
    // attach, if requested, is done by addView; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_noah_drive_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoahDriveDetailsBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Each step sets missingId before its lookup, so a break leaves the name of the view that
    // failed, and later views are not looked up.
    missing: {
      missingId = "copyTextContainer";
      RelativeLayout copyTextContainer =
          (RelativeLayout) rootView.findViewById(R.id.copy_text_container);
      if (copyTextContainer == null) {
        break missing;
      }

      // For example, if copy_text_container is found but fab is not, missingId is fab and the
      // exception message ends with fab.
      missingId = "fab";
      FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missing;
      }

      missingId = "multipleCopyLayout";
      LinearLayout multipleCopyLayout =
          (LinearLayout) rootView.findViewById(R.id.multiple_copy_layout);
      if (multipleCopyLayout == null) {
        break missing;
      }

      missingId = "multipleDeleteLayout";
      LinearLayout multipleDeleteLayout =
          (LinearLayout) rootView.findViewById(R.id.multiple_delete_layout);
      if (multipleDeleteLayout == null) {
        break missing;
      }

      missingId = "multipleMoveLayout";
      LinearLayout multipleMoveLayout =
          (LinearLayout) rootView.findViewById(R.id.multiple_move_layout);
      if (multipleMoveLayout == null) {
        break missing;
      }

      // The cast assumes a CoordinatorLayout root, matching the type getRoot returns.
      return new ActivityNoahDriveDetailsBinding((CoordinatorLayout) rootView, copyTextContainer,
          fab, multipleCopyLayout, multipleDeleteLayout, multipleMoveLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
