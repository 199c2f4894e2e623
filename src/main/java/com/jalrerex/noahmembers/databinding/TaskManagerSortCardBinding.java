/*
 * Binds the task manager sort card layout, exposing its header, its name container and its two
 * sort option containers as final typed fields. inflate always inflates without attaching, adds
 * the root to the parent only when asked, and then hands the root to bind. bind looks the views up
 * in a fixed order. It either returns a fully populated instance or throws for the first view that
 * is missing, so no instance ever holds a null field.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

/**
 * A view binding for layout/task_manager_sort_card.xml
 */
public final class TaskManagerSortCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionHeader;

  @NonNull
  public final RelativeLayout actionNameContainer;

  @NonNull
  public final LinearLayout alphabeticalContainer;

  @NonNull
  public final LinearLayout dueDateContainer;

  private TaskManagerSortCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionHeader, @NonNull RelativeLayout actionNameContainer,
      @NonNull LinearLayout alphabeticalContainer, @NonNull LinearLayout dueDateContainer) {
    this.rootView = rootView;
    this.actionHeader = actionHeader;
    this.actionNameContainer = actionNameContainer;
    this.alphabeticalContainer = alphabeticalContainer;
    this.dueDateContainer = dueDateContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskManagerSortCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskManagerSortCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root itself rather than the parent,
    // which bind needs as the root for its lookups.
    View root = inflater.inflate(R.layout.task_manager_sort_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskManagerSortCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    missingId: {
      missingId = "actionHeader";
      // A view with this ID but of another class throws ClassCastException at this assignment,
      // because findViewById infers the type; only a missing view reaches the null check.
      TextView actionHeader = rootView.findViewById(R.id.action_header);
      if (actionHeader == null) {
        break missingId;
      }

      missingId = "actionNameContainer";
      RelativeLayout actionNameContainer = rootView.findViewById(R.id.action_name_container);
      if (actionNameContainer == null) {
        break missingId;
      }

      missingId = "alphabeticalContainer";
      LinearLayout alphabeticalContainer = rootView.findViewById(R.id.alphabetical_container);
      if (alphabeticalContainer == null) {
        break missingId;
      }

      missingId = "dueDateContainer";
      LinearLayout dueDateContainer = rootView.findViewById(R.id.due_date_container);
      if (dueDateContainer == null) {
        break missingId;
      }

      return new TaskManagerSortCardBinding((RelativeLayout) rootView, actionHeader,
          actionNameContainer, alphabeticalContainer, dueDateContainer);
    }
    // For example, a layout without due_date_container passes the other three lookups and then
    // yields "Missing required view with ID: dueDateContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
