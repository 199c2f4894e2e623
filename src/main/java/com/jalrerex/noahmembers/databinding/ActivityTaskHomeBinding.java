/*
 * Builds typed view references for R.layout.activity_task_home. Both inflate overloads route
 * through bind. bind walks the required lookups in a fixed order and records each field name
 * before its lookup, so that a failure can report which view was absent. The four TabItem lookups
 * sit in the middle of that sequence with no check. The private constructor copies every result
 * into final fields, and getRoot returns the CoordinatorLayout that was passed to bind.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Typed references to the thirteen views of R.layout.activity_task_home under a CoordinatorLayout
 * root. An instance exists only when bind found the nine other views, so those fields are non-null;
 * the four TabItem fields may be null because TabLayout does not keep TabItem children as views.
 */
public final class ActivityTaskHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RelativeLayout labelsLayout;

  @NonNull
  public final FlowLayout labelsValue;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView removeTaskFilter;

  /**
   * Holds whatever findViewById returned, with no check, so callers must test for null before use;
   * the same holds for the three TabItem fields below.
   */
  @Nullable
  public final TabItem tabItem;

  @Nullable
  public final TabItem tabItem2;

  @Nullable
  public final TabItem tabItem3;

  @Nullable
  public final TabItem tabItemApprover;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTaskHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ViewPager container, @NonNull FloatingActionButton fab,
      @NonNull RelativeLayout labelsLayout, @NonNull FlowLayout labelsValue,
      @NonNull CoordinatorLayout mainContent, @NonNull TextView removeTaskFilter,
      @Nullable TabItem tabItem, @Nullable TabItem tabItem2, @Nullable TabItem tabItem3,
      @Nullable TabItem tabItemApprover, @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.fab = fab;
    this.labelsLayout = labelsLayout;
    this.labelsValue = labelsValue;
    this.mainContent = mainContent;
    this.removeTaskFilter = removeTaskFilter;
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabItemApprover = tabItemApprover;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; addView below does it, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskHomeBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingName;
    // Each check that fails breaks out of this labeled block to the throw at its end. missingName
    // then still holds the name assigned just before the failed lookup.
    missingId: {
      missingName = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingName = "container";
      ViewPager container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingName = "fab";
      FloatingActionButton fab = rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      missingName = "labelsLayout";
      RelativeLayout labelsLayout = rootView.findViewById(R.id.labels_layout);
      if (labelsLayout == null) {
        break missingId;
      }

      missingName = "labelsValue";
      FlowLayout labelsValue = rootView.findViewById(R.id.labels_value);
      if (labelsValue == null) {
        break missingId;
      }

      missingName = "mainContent";
      // findViewById also matches rootView itself, so if the root carries R.id.main_content,
      // mainContent and getRoot refer to the same object.
      CoordinatorLayout mainContent = rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      missingName = "removeTaskFilter";
      TextView removeTaskFilter = rootView.findViewById(R.id.remove_task_filter);
      if (removeTaskFilter == null) {
        break missingId;
      }

      // TabLayout turns its TabItem children into tabs instead of keeping them in the view tree,
      // so these lookups may return null and are not required.
      TabItem tabItem = rootView.findViewById(R.id.tabItem);
      TabItem tabItem2 = rootView.findViewById(R.id.tabItem2);
      TabItem tabItem3 = rootView.findViewById(R.id.tabItem3);
      TabItem tabItemApprover = rootView.findViewById(R.id.tabItem_approver);

      // missingName was left at "removeTaskFilter" while the TabItem lookups ran, which is
      // harmless since they cannot break. It is reset here, so a missing tabs view reports "tabs".
      missingName = "tabs";
      TabLayout tabs = rootView.findViewById(R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      missingName = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine required lookups succeed. The cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new ActivityTaskHomeBinding((CoordinatorLayout) rootView, appbar, container, fab,
          labelsLayout, labelsValue, mainContent, removeTaskFilter, tabItem, tabItem2, tabItem3,
          tabItemApprover, tabs, toolbar);
    }
    // The message carries the field name, not the resource name. For example, a missing
    // R.id.remove_task_filter gives "Missing required view with ID: removeTaskFilter".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
