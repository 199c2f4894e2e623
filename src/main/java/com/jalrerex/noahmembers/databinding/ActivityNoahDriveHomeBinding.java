/*
 * Holds typed references to the activity_noah_drive_home layout's root and six views: a
 * RelativeLayout, a floating action button, three LinearLayouts and a toolbar. It uses the same
 * field names and view IDs as the details layout's binding, plus the toolbar. Both inflate
 * overloads end in bind, which walks the IDs in a fixed order and either returns a complete
 * instance or throws a NullPointerException naming the first field it could not find.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Every instance comes from bind through the private constructor, so its six views are non-null
 * and were all found under one root.
 */
public final class ActivityNoahDriveHomeBinding implements ViewBinding {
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

  @NonNull
  public final Toolbar toolbar;

  private ActivityNoahDriveHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout copyTextContainer, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout multipleCopyLayout, @NonNull LinearLayout multipleDeleteLayout,
      @NonNull LinearLayout multipleMoveLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.copyTextContainer = copyTextContainer;
    this.fab = fab;
    this.multipleCopyLayout = multipleCopyLayout;
    this.multipleDeleteLayout = multipleDeleteLayout;
    this.multipleMoveLayout = multipleMoveLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoahDriveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoahDriveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater does not attach; the addView that follows
    // does it when attachToParent is true, and throws NullPointerException if parent is null then.
    View root = inflater.inflate(R.layout.activity_noah_drive_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoahDriveHomeBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Because missingId is updated just before each lookup, the first null found decides the
    // message; with only toolbar absent, the five earlier lookups succeed and the message names
    // toolbar.
    missing: {
      missingId = "copyTextContainer";
      RelativeLayout copyTextContainer =
          (RelativeLayout) rootView.findViewById(R.id.copy_text_container);
      if (copyTextContainer == null) {
        break missing;
      }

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

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missing;
      }

      // The cast to CoordinatorLayout must match the layout's root element, as getRoot returns
      // that type.
      return new ActivityNoahDriveHomeBinding((CoordinatorLayout) rootView, copyTextContainer, fab,
          multipleCopyLayout, multipleDeleteLayout, multipleMoveLayout, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
