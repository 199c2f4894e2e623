/*
 * Holds typed references to the views of the task manager filter card layout, so callers can reach
 * the header, the name container and the three filter containers without doing their own lookups.
 * Both inflate overloads lead into bind. bind resolves every required view against the inflated
 * root and either builds an instance or throws, naming the first view it could not find. Once
 * built, an instance never changes: all fields are final, and getRoot returns the same
 * RelativeLayout that bind received.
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
 * A view binding for layout/task_manager_filter_card.xml
 */
public final class TaskManagerFilterCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionHeader;

  @NonNull
  public final RelativeLayout actionNameContainer;

  @NonNull
  public final LinearLayout assignedPersonContainer;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final LinearLayout labelsContainer;

  private TaskManagerFilterCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionHeader, @NonNull RelativeLayout actionNameContainer,
      @NonNull LinearLayout assignedPersonContainer, @NonNull LinearLayout dateContainer,
      @NonNull LinearLayout labelsContainer) {
    this.rootView = rootView;
    this.actionHeader = actionHeader;
    this.actionNameContainer = actionNameContainer;
    this.assignedPersonContainer = assignedPersonContainer;
    this.dateContainer = dateContainer;
    this.labelsContainer = labelsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskManagerFilterCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskManagerFilterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent, while
    // this method decides whether to attach it. If attachToParent is true and parent is null, the
    // call fails at addView.
    View root = inflater.inflate(R.layout.task_manager_filter_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskManagerFilterCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    String missingId;
    missingId: {
      missingId = "actionHeader";
      // findViewById infers its return type from the variable. A view with this ID but of another
      // class therefore throws ClassCastException here instead of taking the null branch.
      TextView actionHeader = rootView.findViewById(R.id.action_header);
      if (actionHeader == null) {
        break missingId;
      }

      missingId = "actionNameContainer";
      RelativeLayout actionNameContainer = rootView.findViewById(R.id.action_name_container);
      if (actionNameContainer == null) {
        break missingId;
      }

      missingId = "assignedPersonContainer";
      LinearLayout assignedPersonContainer = rootView.findViewById(R.id.assigned_person_container);
      if (assignedPersonContainer == null) {
        break missingId;
      }

      missingId = "dateContainer";
      LinearLayout dateContainer = rootView.findViewById(R.id.date_container);
      if (dateContainer == null) {
        break missingId;
      }

      missingId = "labelsContainer";
      LinearLayout labelsContainer = rootView.findViewById(R.id.labels_container);
      if (labelsContainer == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a RelativeLayout
      // therefore throws ClassCastException rather than the missing-view error.
      return new TaskManagerFilterCardBinding((RelativeLayout) rootView, actionHeader,
          actionNameContainer, assignedPersonContainer, dateContainer, labelsContainer);
    }
    // This line is reached only through a break. For example, if date_container is absent, the
    // first three lookups succeed, the message ends in dateContainer, and the views already found
    // are dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
