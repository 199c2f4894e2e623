/*
 * Binds the activity_like layout to six typed views: an app bar, a bottom navigation bar, a
 * ViewPager, an inner LinearLayout, a tab strip and a toolbar. inflate builds the tree and passes
 * its root to bind. bind finds each child by ID in a fixed order and builds the binding only when
 * all six are found. Otherwise it throws a NullPointerException naming the first view that is
 * absent. The LinearLayout root is kept private and returned through getRoot.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ViewPager container;

  /**
   * The layout root is also a LinearLayout. findViewById checks the root itself as well as its
   * descendants, so this lookup would also succeed if main_content were the root's own ID.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TabLayout tblPages;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLikeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ViewPager container,
      @NonNull LinearLayout mainContent, @NonNull TabLayout tblPages, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.mainContent = mainContent;
    this.tblPages = tblPages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached even when a parent is given, because attach is false here. It
    // is added to parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikeBinding bind(@NonNull View rootView) {
    String missingId;
    // Before each lookup, missingId is set to the field name, not the resource name. For example,
    // if appbar is found but bottom_navigation is not, the break leaves "bottomNavigation", and
    // the message reads "Missing required view with ID: bottomNavigation". Checks stop at the
    // first missing view.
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

      missingId = "container";
      ViewPager container = (ViewPager) rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "mainContent";
      LinearLayout mainContent = (LinearLayout) rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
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

      // The root is cast to LinearLayout, so bind throws ClassCastException if it is given any
      // other view type. Each child cast likewise throws if the view under that ID has a different
      // class.
      return new ActivityLikeBinding((LinearLayout) rootView, appbar, bottomNavigation, container,
          mainContent, tblPages, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
