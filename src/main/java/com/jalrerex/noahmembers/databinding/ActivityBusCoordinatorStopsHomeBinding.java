/*
 * Binds the bus coordinator stops home layout to a holder rooted at a CoordinatorLayout, with
 * fields for a dashboard RecyclerView, three buttons, an error container with a message text, and
 * a toolbar. inflate creates the view tree and delegates to bind, which checks the seven required
 * views in a fixed order. It builds the holder only when all seven are present.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ActivityBusCoordinatorStopsHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView dashboardList;

  @NonNull
  public final Button endBusService;

  @NonNull
  public final Button enterBusServiceOtp;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Button startBusService;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which ensures every field is non-null before this
   * runs.
   */
  private ActivityBusCoordinatorStopsHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView dashboardList, @NonNull Button endBusService,
      @NonNull Button enterBusServiceOtp, @NonNull RelativeLayout errorContainer,
      @NonNull TextView errorMessage, @NonNull Button startBusService,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dashboardList = dashboardList;
    this.endBusService = endBusService;
    this.enterBusServiceOtp = enterBusServiceOtp;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.startBusService = startBusService;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusCoordinatorStopsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusCoordinatorStopsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because attaching happens through addView below after
    // inflation completes.
    View root = inflater.inflate(R.layout.activity_bus_coordinator_stops_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusCoordinatorStopsHomeBinding bind(@NonNull View rootView) {
    // Reports the field name of the first required view that is missing.
    String missingId;
    // Checks run in the order of the constructor's parameters and stop at the first null. If both
    // end_bus_service and error_message are absent, the message names only endBusService.
    missingId: {
      missingId = "dashboardList";
      RecyclerView dashboardList = rootView.findViewById(R.id.dashboard_list);
      if (dashboardList == null) {
        break missingId;
      }

      missingId = "endBusService";
      Button endBusService = rootView.findViewById(R.id.end_bus_service);
      if (endBusService == null) {
        break missingId;
      }

      missingId = "enterBusServiceOtp";
      Button enterBusServiceOtp = rootView.findViewById(R.id.enter_bus_service_otp);
      if (enterBusServiceOtp == null) {
        break missingId;
      }

      // Views found above are discarded when a later lookup fails; no partial binding is returned.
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

      missingId = "startBusService";
      Button startBusService = rootView.findViewById(R.id.start_bus_service);
      if (startBusService == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // CoordinatorLayout.
      return new ActivityBusCoordinatorStopsHomeBinding((CoordinatorLayout) rootView, dashboardList,
          endBusService, enterBusServiceOtp, errorContainer, errorMessage, startBusService, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
