/*
 * Binds the activity_gram_place_profile layout to typed fields, so callers can use its views
 * without looking each one up. Both inflate methods build the view tree and then pass it to bind.
 * bind looks up eight required child views by ID and returns one object that holds them together
 * with the root CoordinatorLayout. Every field is final and set once, so a holder can read appBar,
 * profilePhoto, tvPosts and the rest without null checks.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so bind is the only way to get an instance, and an instance exists
 * only after every lookup has succeeded.
 */
public final class ActivityGramPlaceProfileBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to CoordinatorLayout. It is exposed only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final CircleImageView profilePhoto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvPosts;

  /**
   * Stores the views exactly as bind found them. It checks nothing itself, so the non-null promise
   * of the fields rests on bind having tested each view.
   */
  private ActivityGramPlaceProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BottomNavigationView bottomNavigation,
      @NonNull LinearLayout linLayout, @NonNull TextView memberName,
      @NonNull CircleImageView profilePhoto, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvPosts) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomNavigation = bottomNavigation;
    this.linLayout = linLayout;
    this.memberName = memberName;
    this.profilePhoto = profilePhoto;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvPosts = tvPosts;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGramPlaceProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is built with no parent to resolve its layout
    // parameters against, and it is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGramPlaceProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // layout parameters. Any attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_gram_place_profile, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. If a required view is missing, the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGramPlaceProfileBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingId: {
      // Lookups run in field order, and each one sets the name before it searches. If several
      // views are missing, only the first is reported; for example, if app_bar is absent, the
      // result is "appBar" even if toolbar is also absent.
      missingId = "appBar";
      // findViewById searches rootView and its descendants. If a view has the ID but is of another
      // class, the cast throws ClassCastException instead of reaching the NullPointerException
      // below.
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      missingId = "bottomNavigation";
      BottomNavigationView bottomNavigation = (BottomNavigationView) rootView.findViewById(R.id.bottom_navigation);
      if (bottomNavigation == null) {
        break missingId;
      }

      missingId = "linLayout";
      LinearLayout linLayout = (LinearLayout) rootView.findViewById(R.id.linLayout);
      if (linLayout == null) {
        break missingId;
      }

      missingId = "memberName";
      TextView memberName = (TextView) rootView.findViewById(R.id.member_name);
      if (memberName == null) {
        break missingId;
      }

      missingId = "profilePhoto";
      CircleImageView profilePhoto = (CircleImageView) rootView.findViewById(R.id.profile_photo);
      if (profilePhoto == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "toolbarLayout";
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(R.id.toolbar_layout);
      if (toolbarLayout == null) {
        break missingId;
      }

      missingId = "tvPosts";
      TextView tvPosts = (TextView) rootView.findViewById(R.id.tvPosts);
      if (tvPosts == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The cast throws ClassCastException if
      // the layout's root is not a CoordinatorLayout.
      return new ActivityGramPlaceProfileBinding((CoordinatorLayout) rootView, appBar,
          bottomNavigation, linLayout, memberName, profilePhoto, toolbar, toolbarLayout, tvPosts);
    }
    // Only a break reaches this line. For example, if R.id.member_name is absent, missingId is
    // "memberName" and the message reads "Missing required view with ID: memberName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
