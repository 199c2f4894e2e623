/*
 * Gives field access to the views of the frag_create_task_step1 layout. These are text inputs for
 * title, description and due date wrapped in Material TextInputLayouts, FlowLayout containers for
 * labels and assigned staff, and views for choosing a member and a task color. inflate creates the
 * tree from that layout and hands it to bind, which can also be used alone on an existing tree.
 * Every view here is required: bind checks each lookup in field order and throws a
 * NullPointerException naming the first missing one, so a returned binding has no null fields.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;
import com.nex3z.flowlayout.FlowLayout;

public final class FragCreateTaskStep1Binding implements ViewBinding {
  /**
   * Root of the tree that every field was found in; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout assignedStaffFlowlayout;

  @NonNull
  public final LinearLayout assignedStaffLayout;

  @NonNull
  public final EditText description;

  /**
   * bind looks this up by R.id.descrriptionLayout, so the id in the layout must be spelled exactly
   * that way.
   */
  @NonNull
  public final TextInputLayout descrriptionLayout;

  @NonNull
  public final EditText dueDate;

  @NonNull
  public final TextInputLayout dueDateContainer;

  @NonNull
  public final FlowLayout labelContainer;

  @NonNull
  public final LinearLayout labelsParentContainer;

  @NonNull
  public final TextView selectAssignedStaffLabel;

  @NonNull
  public final RelativeLayout selectMemberContainer;

  @NonNull
  public final TextView selectMemberLabel;

  @NonNull
  public final TextView selectedColor;

  @NonNull
  public final TextView selectedMember;

  @NonNull
  public final TextView selectedMemberNumber;

  @NonNull
  public final RelativeLayout taskColorContainer;

  @NonNull
  public final TextView taskColorLabel;

  @NonNull
  public final TextInputLayout taskTilteLayout;

  @NonNull
  public final EditText taskTitle;

  /**
   * Private: instances come only from bind, after every lookup has returned a view.
   */
  private FragCreateTaskStep1Binding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout assignedStaffFlowlayout, @NonNull LinearLayout assignedStaffLayout,
      @NonNull EditText description, @NonNull TextInputLayout descrriptionLayout,
      @NonNull EditText dueDate, @NonNull TextInputLayout dueDateContainer,
      @NonNull FlowLayout labelContainer, @NonNull LinearLayout labelsParentContainer,
      @NonNull TextView selectAssignedStaffLabel, @NonNull RelativeLayout selectMemberContainer,
      @NonNull TextView selectMemberLabel, @NonNull TextView selectedColor,
      @NonNull TextView selectedMember, @NonNull TextView selectedMemberNumber,
      @NonNull RelativeLayout taskColorContainer, @NonNull TextView taskColorLabel,
      @NonNull TextInputLayout taskTilteLayout, @NonNull EditText taskTitle) {
    this.rootView = rootView;
    this.assignedStaffFlowlayout = assignedStaffFlowlayout;
    this.assignedStaffLayout = assignedStaffLayout;
    this.description = description;
    this.descrriptionLayout = descrriptionLayout;
    this.dueDate = dueDate;
    this.dueDateContainer = dueDateContainer;
    this.labelContainer = labelContainer;
    this.labelsParentContainer = labelsParentContainer;
    this.selectAssignedStaffLabel = selectAssignedStaffLabel;
    this.selectMemberContainer = selectMemberContainer;
    this.selectMemberLabel = selectMemberLabel;
    this.selectedColor = selectedColor;
    this.selectedMember = selectedMember;
    this.selectedMemberNumber = selectedMemberNumber;
    this.taskColorContainer = taskColorContainer;
    this.taskColorLabel = taskColorLabel;
    this.taskTilteLayout = taskTilteLayout;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no container layout params and is not
   * attached.
   */
  @NonNull
  public static FragCreateTaskStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so inflate returns the layout root rather than parent. addView
   * then attaches it, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragCreateTaskStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_create_task_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups start from the view passed in, which becomes the root and must be a LinearLayout.
   */
  @NonNull
  public static FragCreateTaskStep1Binding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // Each break jumps past the return to the throw. Checks run in field order, so a layout
    // missing both due_date and taskTitle fails naming dueDate.
    missingId: {
      id = R.id.assigned_staff_flowlayout;
      FlowLayout assignedStaffFlowlayout = rootView.findViewById(id);
      if (assignedStaffFlowlayout == null) {
        missingView = "assignedStaffFlowlayout";
        break missingId;
      }

      id = R.id.assigned_staff_layout;
      LinearLayout assignedStaffLayout = rootView.findViewById(id);
      if (assignedStaffLayout == null) {
        missingView = "assignedStaffLayout";
        break missingId;
      }

      id = R.id.description;
      EditText description = rootView.findViewById(id);
      if (description == null) {
        missingView = "description";
        break missingId;
      }

      id = R.id.descrriptionLayout;
      TextInputLayout descrriptionLayout = rootView.findViewById(id);
      if (descrriptionLayout == null) {
        missingView = "descrriptionLayout";
        break missingId;
      }

      id = R.id.due_date;
      EditText dueDate = rootView.findViewById(id);
      if (dueDate == null) {
        missingView = "dueDate";
        break missingId;
      }

      id = R.id.due_date_container;
      TextInputLayout dueDateContainer = rootView.findViewById(id);
      if (dueDateContainer == null) {
        missingView = "dueDateContainer";
        break missingId;
      }

      id = R.id.label_container;
      FlowLayout labelContainer = rootView.findViewById(id);
      if (labelContainer == null) {
        missingView = "labelContainer";
        break missingId;
      }

      id = R.id.labels_parent_container;
      LinearLayout labelsParentContainer = rootView.findViewById(id);
      if (labelsParentContainer == null) {
        missingView = "labelsParentContainer";
        break missingId;
      }

      id = R.id.select_assigned_staff_label;
      TextView selectAssignedStaffLabel = rootView.findViewById(id);
      if (selectAssignedStaffLabel == null) {
        missingView = "selectAssignedStaffLabel";
        break missingId;
      }

      id = R.id.select_member_container;
      RelativeLayout selectMemberContainer = rootView.findViewById(id);
      if (selectMemberContainer == null) {
        missingView = "selectMemberContainer";
        break missingId;
      }

      id = R.id.select_member_label;
      TextView selectMemberLabel = rootView.findViewById(id);
      if (selectMemberLabel == null) {
        missingView = "selectMemberLabel";
        break missingId;
      }

      id = R.id.selected_color;
      TextView selectedColor = rootView.findViewById(id);
      if (selectedColor == null) {
        missingView = "selectedColor";
        break missingId;
      }

      id = R.id.selected_member;
      TextView selectedMember = rootView.findViewById(id);
      if (selectedMember == null) {
        missingView = "selectedMember";
        break missingId;
      }

      id = R.id.selected_member_number;
      TextView selectedMemberNumber = rootView.findViewById(id);
      if (selectedMemberNumber == null) {
        missingView = "selectedMemberNumber";
        break missingId;
      }

      id = R.id.task_color_container;
      RelativeLayout taskColorContainer = rootView.findViewById(id);
      if (taskColorContainer == null) {
        missingView = "taskColorContainer";
        break missingId;
      }

      id = R.id.task_color_label;
      TextView taskColorLabel = rootView.findViewById(id);
      if (taskColorLabel == null) {
        missingView = "taskColorLabel";
        break missingId;
      }

      // Looked up as R.id.taskTilteLayout, so the layout must use that exact id.
      id = R.id.taskTilteLayout;
      TextInputLayout taskTilteLayout = rootView.findViewById(id);
      if (taskTilteLayout == null) {
        missingView = "taskTilteLayout";
        break missingId;
      }

      id = R.id.taskTitle;
      EditText taskTitle = rootView.findViewById(id);
      if (taskTitle == null) {
        missingView = "taskTitle";
        break missingId;
      }

      // Reached only when every lookup returned a view, so no argument here is null.
      return new FragCreateTaskStep1Binding((LinearLayout) rootView, assignedStaffFlowlayout,
          assignedStaffLayout, description, descrriptionLayout, dueDate, dueDateContainer,
          labelContainer, labelsParentContainer, selectAssignedStaffLabel, selectMemberContainer,
          selectMemberLabel, selectedColor, selectedMember, selectedMemberNumber,
          taskColorContainer, taskColorLabel, taskTilteLayout, taskTitle);
    }
    // Reachable only through a break, with missingView holding the field name of the first absent
    // view, for example "Missing required view with ID: selectedColor".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
