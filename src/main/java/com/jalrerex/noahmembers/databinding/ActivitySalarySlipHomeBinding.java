/*
 * Binds the activity_salary_slip_home layout, exposing a ViewPager, a TabLayout and a Toolbar
 * besides the CoordinatorLayout root. bind looks the three views up in a fixed order (container,
 * tblPages, toolbar) and stops at the first one that is missing. It calls the private constructor
 * only when all three are found, so every public field is set on any instance that exists.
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
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySalarySlipHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final TabLayout tblPages;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySalarySlipHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager container, @NonNull TabLayout tblPages, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.tblPages = tblPages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalarySlipHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalarySlipHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps root as the inflated layout's own top view, which bind needs. Attaching is
    // done by addView below when asked.
    View root = inflater.inflate(R.layout.activity_salary_slip_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalarySlipHomeBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "container";
      ViewPager container = (ViewPager) rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "tblPages";
      TabLayout tblPages = (TabLayout) rootView.findViewById(R.id.tbl_pages);
      if (tblPages == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySalarySlipHomeBinding((CoordinatorLayout) rootView, container, tblPages,
          toolbar);
    }
    // missingId holds the last name assigned before the break. For example, if container is
    // present but tbl_pages is not, the message ends in tblPages and the toolbar is never looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
