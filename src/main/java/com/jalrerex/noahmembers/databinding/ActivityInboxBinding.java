/*
 * Binds the activity_inbox layout to typed fields: a FloatingActionButton, a search EditText and
 * its LinearLayout container, and a Toolbar, under a CoordinatorLayout root. The inflate methods
 * build the tree and pass it to bind. bind looks up each view in field order and throws a
 * NullPointerException naming the first one missing. Only when all four are found does it build
 * the binding, whose final fields then never change.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The constructor is private, so every instance comes from bind with all four views present.
 */
public final class ActivityInboxBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInboxBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull EditText search,
      @NonNull LinearLayout searchContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.search = search;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters because attachToRoot is false. Attaching is done by
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a failure leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingId: {
      // Each name is set before its lookup, so a break leaves the name of the failed view. The
      // order here decides which view is reported when several are missing.
      missingId = "fab";
      FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      missingId = "search";
      // If the view under R.id.search is not an EditText, the cast throws ClassCastException.
      EditText search = (EditText) rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingId = "searchContainer";
      LinearLayout searchContainer = (LinearLayout) rootView.findViewById(R.id.search_container);
      if (searchContainer == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root.
      return new ActivityInboxBinding((CoordinatorLayout) rootView, fab, search, searchContainer,
          toolbar);
    }
    // For example, a missing R.id.search_container yields "Missing required view with ID:
    // searchContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
