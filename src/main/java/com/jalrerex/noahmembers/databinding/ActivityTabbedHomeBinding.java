/*
 * Gives typed access to the views of R.layout.activity_tabbed_home, whose root is a LinearLayout.
 * Both inflate overloads end in bind, which looks up nine views by ID in a fixed order. bind
 * either builds an instance holding all of them or throws, so every public field of a returned
 * object is non-null. The private constructor copies the nine lookups into final fields, and
 * getRoot hands back the same root view that bind received.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.libs.NoticeView;
import com.jalrerex.noahmembers.libs.SwipelessViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTabbedHomeBinding implements ViewBinding {
  /**
   * The top view of the layout; the cast in bind means it must be a LinearLayout, or binding fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final SwipelessViewPager container;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final NoticeView noticeView;

  @NonNull
  public final TabLayout tblPages;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private ActivityTabbedHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BottomNavigationView bottomNavigation, @NonNull SwipelessViewPager container,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout mainContent,
      @NonNull NoticeView noticeView, @NonNull TabLayout tblPages, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.fab = fab;
    this.mainContent = mainContent;
    this.noticeView = noticeView;
    this.tblPages = tblPages;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabbedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabbedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is left to addView below; a
    // non-null parent still supplies layout params. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_tabbed_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabbedHomeBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingName;
    // Labeled block: each failed lookup breaks out to the throw below, with missingName already
    // set to the field name of the view that was not found.
    missingId: {
      missingName = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingName = "bottomNavigation";
      BottomNavigationView bottomNavigation = rootView.findViewById(R.id.bottom_navigation);
      if (bottomNavigation == null) {
        break missingId;
      }

      missingName = "container";
      SwipelessViewPager container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingName = "fab";
      FloatingActionButton fab = rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      missingName = "mainContent";
      LinearLayout mainContent = rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      missingName = "noticeView";
      NoticeView noticeView = rootView.findViewById(R.id.notice_view);
      if (noticeView == null) {
        break missingId;
      }

      missingName = "tblPages";
      TabLayout tblPages = rootView.findViewById(R.id.tbl_pages);
      if (tblPages == null) {
        break missingId;
      }

      missingName = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingName = "toolbarTitle";
      TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root itself is never looked up by ID, and it is cast to
      // LinearLayout, so a root of another type throws ClassCastException here.
      return new ActivityTabbedHomeBinding((LinearLayout) rootView, appbar, bottomNavigation,
          container, fab, mainContent, noticeView, tblPages, toolbar, toolbarTitle);
    }
    // Reached only through a break. The message uses the field name, not the resource ID name, so
    // a missing R.id.bottom_navigation gives "Missing required view with ID: bottomNavigation".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
