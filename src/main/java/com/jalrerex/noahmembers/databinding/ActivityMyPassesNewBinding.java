/*
 * Builds typed access to the views of R.layout.activity_my_passes_new: the app bar, tabs and
 * ViewPager, a name area with user name and number text, and a verified badge with its frame.
 * inflate builds the tree and hands it to bind. bind checks the ten required ids in field order
 * and throws on the first one missing. The two tab items are looked up without any check, and
 * their result is passed on as it is. getRoot returns the CoordinatorLayout that bind received,
 * and every field is final and set once by the private constructor.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds twelve views of R.layout.activity_my_passes_new. bind fills every field except tabItem
 * and tabItem2, which may be null, or throws, so callers need no null checks on the others.
 */
public final class ActivityMyPassesNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RelativeLayout nameLayout;

  @Nullable
  public final TabItem tabItem;

  @Nullable
  public final TabItem tabItem2;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNumber;

  @NonNull
  public final ImageView verifiedBadge;

  @NonNull
  public final FrameLayout verifiedBadgeContainer;

  /**
   * Private; the only caller is bind, and only after every required lookup has passed.
   */
  private ActivityMyPassesNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ViewPager container,
      @NonNull CoordinatorLayout mainContent, @NonNull RelativeLayout nameLayout,
      @Nullable TabItem tabItem, @Nullable TabItem tabItem2, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull TextView userName, @NonNull TextView userNumber,
      @NonNull ImageView verifiedBadge, @NonNull FrameLayout verifiedBadgeContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.mainContent = mainContent;
    this.nameLayout = nameLayout;
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.userName = userName;
    this.userNumber = userNumber;
    this.verifiedBadge = verifiedBadge;
    this.verifiedBadgeContainer = verifiedBadgeContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPassesNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPassesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The addView below does the
    // attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_passes_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPassesNewBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its field name.
    String missingId;
    // Each required lookup that fails breaks out with its own name in missingId. For example, with
    // nameLayout and userName both absent, nameLayout is reported because it is checked earlier.
    // The optional tab item lookups in the middle never break, so they do not change which name is
    // reported.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "container";
      ViewPager container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "mainContent";
      CoordinatorLayout mainContent = rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      missingId = "nameLayout";
      RelativeLayout nameLayout = rootView.findViewById(R.id.name_layout);
      if (nameLayout == null) {
        break missingId;
      }

      // TabLayout turns TabItem children into tabs rather than keeping them as child views, so
      // these lookups may return null and are not required.
      TabItem tabItem = rootView.findViewById(R.id.tabItem);
      TabItem tabItem2 = rootView.findViewById(R.id.tabItem2);

      // tabs is still required even when the two tab item lookups return null.
      missingId = "tabs";
      TabLayout tabs = rootView.findViewById(R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "userName";
      TextView userName = rootView.findViewById(R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      missingId = "userNumber";
      TextView userNumber = rootView.findViewById(R.id.user_number);
      if (userNumber == null) {
        break missingId;
      }

      missingId = "verifiedBadge";
      ImageView verifiedBadge = rootView.findViewById(R.id.verified_badge);
      if (verifiedBadge == null) {
        break missingId;
      }

      missingId = "verifiedBadgeContainer";
      FrameLayout verifiedBadgeContainer = rootView.findViewById(R.id.verified_badge_container);
      if (verifiedBadgeContainer == null) {
        break missingId;
      }

      // Reached only after all ten required lookups have succeeded. The root must be a
      // CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityMyPassesNewBinding((CoordinatorLayout) rootView, appbar, container,
          mainContent, nameLayout, tabItem, tabItem2, tabs, toolbar, userName, userNumber,
          verifiedBadge, verifiedBadgeContainer);
    }
    // Only a break reaches here, so missingId always names a required field and never tabItem or
    // tabItem2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
