/*
 * Binds the activity_home layout, whose root is a DrawerLayout, to two typed fields: the drawer
 * and its NavigationView. The inflate methods build the tree and pass it to bind. bind finds both
 * views, or throws a NullPointerException naming the first one missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * findViewById also matches rootView itself. If the root carries R.id.drawer_layout, this field
   * and rootView hold the same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. The attach is done
    // below by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingId: {
      // The drawer is checked before navView, so when both are missing only "drawerLayout" is
      // reported.
      missingId = "drawerLayout";
      DrawerLayout drawerLayout = (DrawerLayout) rootView.findViewById(R.id.drawer_layout);
      if (drawerLayout == null) {
        break missingId;
      }

      missingId = "navView";
      NavigationView navView = (NavigationView) rootView.findViewById(R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      // The cast requires the root to be a DrawerLayout; any other root throws ClassCastException.
      return new ActivityHomeBinding((DrawerLayout) rootView, drawerLayout, navView);
    }
    // For example, a tree without R.id.nav_view ends here with the message "Missing required view
    // with ID: navView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
