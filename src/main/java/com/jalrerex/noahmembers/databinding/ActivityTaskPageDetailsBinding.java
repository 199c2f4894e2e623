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
 * CoordinatorLayout root. None but the two TabItems is null, because bind throws before constructing
 * if one is missing; TabLayout turns TabItems into tabs and does not keep them as views.
 */
public final class ActivityTaskPageDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @Nullable
  public final TabItem tabItem;

  @Nullable
  public final TabItem tabItem2;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTaskPageDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager container, @NonNull RelativeLayout fragmentContainer,
      @Nullable TabItem tabItem, @Nullable TabItem tabItem2, @NonNull TabLayout tabs,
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

      // TabLayout turns its TabItem children into tabs instead of keeping them in the view tree,
      // so these lookups may return null and are not required.
      TabItem tabItem = rootView.findViewById(R.id.tabItem);
      TabItem tabItem2 = rootView.findViewById(R.id.tabItem2);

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
