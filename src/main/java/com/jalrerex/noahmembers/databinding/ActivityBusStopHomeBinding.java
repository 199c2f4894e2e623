/*
 * Binds the bus stop home layout to a holder rooted at a CoordinatorLayout; the layout holds a
 * dashboard RecyclerView, an error container with its message text, and a toolbar. The inflate
 * overloads hand the new tree to bind, which looks up each view. bind either returns a fully
 * populated holder or throws a NullPointerException naming the first missing view.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityBusStopHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView dashboardList;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private ActivityBusStopHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView dashboardList, @NonNull RelativeLayout errorContainer,
      @NonNull TextView errorMessage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dashboardList = dashboardList;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusStopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the root lacks container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusStopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the optional addView below does it, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_bus_stop_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusStopHomeBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    // Lookups stop at the first null, so if dashboard_list and toolbar are both absent, the
    // exception names dashboardList only.
    missingId: {
      missingId = "dashboardList";
      RecyclerView dashboardList = rootView.findViewById(R.id.dashboard_list);
      if (dashboardList == null) {
        break missingId;
      }

      missingId = "errorContainer";
      RelativeLayout errorContainer = rootView.findViewById(R.id.error_container);
      if (errorContainer == null) {
        break missingId;
      }

      missingId = "errorMessage";
      TextView errorMessage = rootView.findViewById(R.id.error_message);
      if (errorMessage == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a CoordinatorLayout.
      return new ActivityBusStopHomeBinding((CoordinatorLayout) rootView, dashboardList,
          errorContainer, errorMessage, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
