package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed references to the six views of R.layout.activity_task_page_details under a
 * CoordinatorLayout root. None is null, because bind throws before constructing if one is missing.
 */
public final class ActivityTaskPageDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final TabItem tabItem;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTaskPageDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager container, @NonNull RelativeLayout fragmentContainer,
      @NonNull TabItem tabItem, @NonNull TabItem tabItem2, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskPageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskPageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens separately and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_task_page_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskPageDetailsBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingName;
    // Lookups follow field order and stop at the first view not found; missingName then holds that
    // field's name for the exception.
    missingId: {
      missingName = "container";
      ViewPager container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingName = "fragmentContainer";
      RelativeLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      // tabItem and tabItem2 must be present as views in the inflated tree, or bind fails here.
      missingName = "tabItem";
      TabItem tabItem = rootView.findViewById(R.id.tabItem);
      if (tabItem == null) {
        break missingId;
      }

      missingName = "tabItem2";
      TabItem tabItem2 = rootView.findViewById(R.id.tabItem2);
      if (tabItem2 == null) {
        break missingId;
      }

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

      // The cast requires rootView to be a CoordinatorLayout.
      return new ActivityTaskPageDetailsBinding((CoordinatorLayout) rootView, container,
          fragmentContainer, tabItem, tabItem2, tabs, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
