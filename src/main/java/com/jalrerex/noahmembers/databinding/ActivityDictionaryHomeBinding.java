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
 * Holds the nine id-bound views of activity_dictionary_home. All but the four TabItems must be
 * present in the inflated tree for an instance to exist; TabLayout turns TabItems into tabs and does
 * not keep them as views, so those fields may be null.
 */
public final class ActivityDictionaryHomeBinding implements ViewBinding {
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

  private ActivityDictionaryHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ViewPager container,
      @NonNull CoordinatorLayout mainContent, @Nullable TabItem tabItem, @Nullable TabItem tabItem2,
      @Nullable TabItem tabItem3, @Nullable TabItem tabItem4, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar) {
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
  public static ActivityDictionaryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only provides layout params. addView then
   * attaches once when requested, which needs a non-null parent.
   */
  @NonNull
  public static ActivityDictionaryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dictionary_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, so when several views are missing only the first is reported. For
   * example, with both tabs and toolbar absent, the message names "tabs".
   */
  @NonNull
  public static ActivityDictionaryHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingView;
    missingId: {
      missingView = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingView = "container";
      ViewPager container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingView = "mainContent";
      // findViewById also matches rootView itself, so this id may resolve to the root. The result
      // is typed separately from the root cast below.
      CoordinatorLayout mainContent = rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      // TabLayout turns its TabItem children into tabs instead of keeping them in the view tree,
      // so these lookups may return null and are not required.
      TabItem tabItem = rootView.findViewById(R.id.tabItem);
      TabItem tabItem2 = rootView.findViewById(R.id.tabItem2);
      TabItem tabItem3 = rootView.findViewById(R.id.tabItem3);
      TabItem tabItem4 = rootView.findViewById(R.id.tabItem4);

      missingView = "tabs";
      TabLayout tabs = rootView.findViewById(R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      missingView = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast is independent of mainContent, and a non-CoordinatorLayout root throws
      // ClassCastException here.
      return new ActivityDictionaryHomeBinding((CoordinatorLayout) rootView, appbar, container,
          mainContent, tabItem, tabItem2, tabItem3, tabItem4, tabs, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
