/*
 * Binds the competition-details layout, rooted in a CoordinatorLayout, to typed references for
 * five child views. These are an app bar, a collapsing toolbar layout with its toolbar, a banner
 * image and a floating action button. Callers either inflate through an overload or pass an
 * existing tree to bind. bind resolves each child once in a fixed order and stores it in a final
 * field, or throws naming the first one it cannot find.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityCompetitionDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityCompetitionDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView banner, @NonNull FloatingActionButton fab,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.fab = fab;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompetitionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetitionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflated root, not the parent, reaches bind. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_competition_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompetitionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "appBar";
      // The appBar field is looked up under app_bar. A view of another type there fails with
      // ClassCastException.
      AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      missingId = "banner";
      ImageView banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "fab";
      FloatingActionButton fab = rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "toolbarLayout";
      // Reported as "toolbarLayout" if absent, because missingId stores the field name rather than
      // the resource name toolbar_layout.
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reaching this return means all five lookups succeeded. A root that is not a
      // CoordinatorLayout throws ClassCastException in this cast.
      return new ActivityCompetitionDetailsBinding((CoordinatorLayout) rootView, appBar, banner,
          fab, toolbar, toolbarLayout);
    }
    // Only a break leads here. For example, with both banner and fab missing the message names
    // "banner", the earlier lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
