/*
 * Binds the content_bus_coordinator layout, rooted in a CoordinatorLayout, to four typed children:
 * an error container with its message TextView, a RecyclerView and an AppCompat Toolbar. Either
 * inflate overload inflates the layout and calls bind. bind is also the entry point for a view
 * that is already inflated, and it returns only when every child is found.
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

public final class ContentBusCoordinatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RecyclerView list;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout's toolbar view
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private ContentBusCoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout errorContainer, @NonNull TextView errorMessage,
      @NonNull RecyclerView list, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBusCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBusCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches through addView afterwards; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_bus_coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBusCoordinatorBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingId;
    // Children are checked in field order. A layout missing both list and toolbar is reported as
    // "Missing required view with ID: list".
    missingId: {
      id = R.id.error_container;
      RelativeLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        missingId = "errorContainer";
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        missingId = "errorMessage";
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        missingId = "list";
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout.
      return new ContentBusCoordinatorBinding((CoordinatorLayout) rootView, errorContainer,
          errorMessage, list, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
