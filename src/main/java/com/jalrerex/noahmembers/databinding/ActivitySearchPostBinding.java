/*
 * Binds the activity_search_post layout, whose root is a LinearLayout, to eight typed child views:
 * app bar, bottom navigation, a connection text, a ViewPager, an inner LinearLayout, a search
 * EditText, a TabLayout and a toolbar. inflate builds the tree and passes its root to bind. bind
 * finds the children by ID in alphabetical field order and hands all of them, with the root, to
 * the private constructor. The first ID not found stops the lookups and becomes the
 * NullPointerException message, so callers get either a fully populated binding or an exception.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySearchPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final TextView connectionText;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final EditText search;

  @NonNull
  public final TabLayout tblPages;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchPostBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BottomNavigationView bottomNavigation, @NonNull TextView connectionText,
      @NonNull ViewPager container, @NonNull LinearLayout mainContent, @NonNull EditText search,
      @NonNull TabLayout tblPages, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomNavigation = bottomNavigation;
    this.connectionText = connectionText;
    this.container = container;
    this.mainContent = mainContent;
    this.search = search;
    this.tblPages = tblPages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_search_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPostBinding bind(@NonNull View rootView) {
    String missingId;
    // Each check below sets missingId before its lookup, so the break carries the name of the view
    // that failed. For example, a layout that has the five views before R.id.search but lacks
    // search throws "Missing required view with ID: search" and never looks up tblPages or
    // toolbar.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "bottomNavigation";
      BottomNavigationView bottomNavigation =
          (BottomNavigationView) rootView.findViewById(R.id.bottom_navigation);
      if (bottomNavigation == null) {
        break missingId;
      }

      missingId = "connectionText";
      TextView connectionText = (TextView) rootView.findViewById(R.id.connection_text);
      if (connectionText == null) {
        break missingId;
      }

      missingId = "container";
      ViewPager container = (ViewPager) rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "mainContent";
      // The cast assumes R.id.main_content names a LinearLayout. A view of a different type throws
      // a ClassCastException rather than the missing-view exception.
      LinearLayout mainContent = (LinearLayout) rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      missingId = "search";
      EditText search = (EditText) rootView.findViewById(R.id.search);
      if (search == null) {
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

      return new ActivitySearchPostBinding((LinearLayout) rootView, appbar, bottomNavigation,
          connectionText, container, mainContent, search, tblPages, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
