/*
 * Holds typed references for R.layout.activity_test_folio_reader: its CoordinatorLayout root and a
 * required Toolbar. Each inflate overload inflates the layout, attaches it to a parent only when
 * asked, and delegates to bind. bind throws NullPointerException naming "toolbar" if that view is
 * absent, so a constructed instance never has a null field.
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

public final class ActivityTestFolioReaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTestFolioReaderBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityTestFolioReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the root has no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestFolioReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; addView below does, and it requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_folio_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestFolioReaderBinding bind(@NonNull View rootView) {
    // The only required lookup, so its failure is reported directly instead of through a labeled
    // block.
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("toolbar"));
    }
    // ClassCastException results here if the inflated root is not a CoordinatorLayout.
    return new ActivityTestFolioReaderBinding((CoordinatorLayout) rootView, toolbar);
  }
}
