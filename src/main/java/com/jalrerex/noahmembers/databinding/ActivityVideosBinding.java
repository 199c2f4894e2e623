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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the nine views of activity_videos plus its CoordinatorLayout root. A binding is built only
 * when every lookup but the four TabItems succeeds, so no other field is null; TabLayout turns
 * TabItems into tabs and does not keep them as views.
 */
public final class ActivityVideosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final CoordinatorLayout mainContent;

  @Nullable
  public final TabItem tabItem;

  @Nullable
  public final TabItem tabItem2;

  @Nullable
  public final TabItem tabItem3;

  @Nullable
  public final TabItem tabItem4;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActivityVideosBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ViewPager container, @NonNull CoordinatorLayout mainContent,
      @Nullable TabItem tabItem, @Nullable TabItem tabItem2, @Nullable TabItem tabItem3,
      @Nullable TabItem tabItem4, @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.mainContent = mainContent;
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabItem4 = tabItem4;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params, then added by hand. Attaching
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideosBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // Lookups run in this order and stop at the first miss, so with several views absent only
      // the earliest one here is named.
      id = R.id.appbar;
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.container;
      missingId = "container";
      ViewPager container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // findViewById also checks the root, so if the root itself carries main_content, mainContent
      // and getRoot() refer to the same view.
      id = R.id.main_content;
      missingId = "mainContent";
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      // TabLayout turns its TabItem children into tabs instead of keeping them in the view tree,
      // so these lookups may return null and are not required.
      TabItem tabItem = rootView.findViewById(R.id.tabItem);
      TabItem tabItem2 = rootView.findViewById(R.id.tabItem2);
      TabItem tabItem3 = rootView.findViewById(R.id.tabItem3);
      TabItem tabItem4 = rootView.findViewById(R.id.tabItem4);

      id = R.id.tabs;
      missingId = "tabs";
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A layout root other than CoordinatorLayout fails this cast with ClassCastException.
      return new ActivityVideosBinding((CoordinatorLayout) rootView, appbar, container, mainContent,
          tabItem, tabItem2, tabItem3, tabItem4, tabs, toolbar);
    }
    // Thrown rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
