/*
 * Turns the activity_bible_commentry layout into one object holding its app bar, view pager, inner
 * coordinator, tab strip, toolbar and two tab entries. inflate builds the tree and hands its root
 * to bind. bind resolves each ID in turn and either returns a complete instance or throws, naming
 * the first required view it did not find. getRoot returns the outer coordinator that bind was
 * given.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the seven views of activity_bible_commentry. Every field except the two tab items is
 * non-null because bind builds no instance unless those lookups succeed; tab items become tabs and
 * are never added as views, so their fields may be null.
 */
public final class ActivityBibleCommentryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager container;

  /**
   * This is a second CoordinatorLayout found by the main_content ID inside the tree, separate from
   * rootView. bind refuses to build the binding without it.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @Nullable
  public final TabItem tabLocation;

  @Nullable
  public final TabItem tabLocationMap;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBibleCommentryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ViewPager container,
      @NonNull CoordinatorLayout mainContent, @Nullable TabItem tabLocation,
      @Nullable TabItem tabLocationMap, @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.mainContent = mainContent;
    this.tabLocation = tabLocation;
    this.tabLocationMap = tabLocationMap;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBibleCommentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBibleCommentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. Attaching is done by hand afterwards and only when
    // requested, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_bible_commentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBibleCommentryBinding bind(@NonNull View rootView) {
    String missingId;
    // Required checks run in the order appbar, container, mainContent, tabs, toolbar. A layout
    // lacking both container and toolbar throws naming only "container". The reported name is the
    // field name, so a missing main_content ID shows up as "mainContent".
    missingId: {
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        missingId = "appbar";
        break missingId;
      }
      ViewPager container = rootView.findViewById(R.id.container);
      if (container == null) {
        missingId = "container";
        break missingId;
      }
      CoordinatorLayout mainContent = rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        missingId = "mainContent";
        break missingId;
      }
      // Tab items are turned into tabs by TabLayout and not kept as views, so these may be null.
      TabItem tabLocation = rootView.findViewById(R.id.tabLocation);
      TabItem tabLocationMap = rootView.findViewById(R.id.tabLocationMap);
      // The tab items were looked up without a check, so their result never decides success; the
      // tab strip itself is required.
      TabLayout tabs = rootView.findViewById(R.id.tabs);
      if (tabs == null) {
        missingId = "tabs";
        break missingId;
      }
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      // The root is cast, not looked up. A root that is not a CoordinatorLayout fails here with a
      // ClassCastException instead of the missing-view exception.
      return new ActivityBibleCommentryBinding((CoordinatorLayout) rootView, appbar, container,
          mainContent, tabLocation, tabLocationMap, tabs, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
