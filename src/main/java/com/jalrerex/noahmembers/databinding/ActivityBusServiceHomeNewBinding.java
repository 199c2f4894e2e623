/*
 * Binds the activity_bus_service_home_new layout: an app bar, a header image, a toolbar and a
 * collapsing toolbar layout under a CoordinatorLayout root. inflate builds the tree and calls
 * bind, which looks up the four views in order. bind throws a NullPointerException naming the
 * first absent one instead of returning a partial holder.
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

public final class ActivityBusServiceHomeNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView header;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private ActivityBusServiceHomeNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView header, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.header = header;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusServiceHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusServiceHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching waits for the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bus_service_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusServiceHomeNewBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    // The header field maps to R.id.header; if that view is absent, the thrown message reads
    // "Missing required view with ID: header".
    missingId: {
      missingId = "appBar";
      AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      missingId = "header";
      ImageView header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "toolbarLayout";
      // The collapsing toolbar layout is checked last, so it is reported only when the other three
      // exist.
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new ActivityBusServiceHomeNewBinding((CoordinatorLayout) rootView, appBar, header,
          toolbar, toolbarLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
