/*
 * Binds the content_bus_stop_home_new layout to its NestedScrollView root and three required
 * children: the dashboard RecyclerView, an error container and its message text. Both inflate
 * overloads inflate detached, optionally add the root to the given parent, and hand it to bind.
 * bind resolves the children in order and builds an instance only if none is null; otherwise it
 * throws a NullPointerException naming the missing field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentBusStopHomeNewBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot and typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView dashboardList;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  private ContentBusStopHomeNewBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView dashboardList, @NonNull RelativeLayout errorContainer,
      @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.dashboardList = dashboardList;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBusStopHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBusStopHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_bus_stop_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBusStopHomeNewBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookup order fixes which name is reported: dashboardList is checked first, so a layout
    // missing every child reports dashboardList.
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

      return new ContentBusStopHomeNewBinding((NestedScrollView) rootView, dashboardList,
          errorContainer, errorMessage);
    }
    // Reached only by a break out of the labeled block; the message holds the field name, not the
    // XML ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
