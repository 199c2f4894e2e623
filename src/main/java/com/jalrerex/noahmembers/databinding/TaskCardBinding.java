/*
 * Holds typed references to 22 views of the task_card layout, besides its LinearLayout root. The
 * inflate overloads build the layout and route its root into bind. bind looks up each view by ID,
 * in the same order as the constructor parameters. It either returns an instance with every field
 * filled or throws, naming the first absent view. Since every field is checked before
 * construction, code holding a TaskCardBinding can read any field without a null test. The labels
 * field is a FlowLayout from the com.nex3z flowlayout library, the only view type here not from
 * the Android framework.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.nex3z.flowlayout.FlowLayout;

public final class TaskCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. The other fields are views found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields are set only in the constructor. Each is non-null because bind checks it
   * before construction.
   */
  @NonNull
  public final LinearLayout attachmentContainer;

  @NonNull
  public final TextView attachmentsCount;

  @NonNull
  public final ImageView attachmentsIcon;

  /**
   * cardView is looked up by the card_view ID. It is the root itself only if the root carries that
   * ID, because findViewById also checks the view it is called on.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView checklistCount;

  /**
   * Declared as ImageView, so the view with ID checklist_count_label must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView checklistCountLabel;

  @NonNull
  public final LinearLayout checklistIndicatorContainer;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final ImageView commentsIcon;

  @NonNull
  public final TextView completedChecklistCount;

  @NonNull
  public final LinearLayout dueDateContainer;

  @NonNull
  public final ImageView dueDateIcon;

  /**
   * Typed as FlowLayout rather than a framework layout, so the view with ID labels must be that
   * class or extend it.
   */
  @NonNull
  public final FlowLayout labels;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final ImageView likesIcon;

  @NonNull
  public final RelativeLayout nameContainer;

  @NonNull
  public final ImageView recurringImage;

  @NonNull
  public final TextView recurringValue;

  @NonNull
  public final ImageView reminderImage;

  @NonNull
  public final TextView taskAssignedValue;

  @NonNull
  public final TextView taskDueTime;

  @NonNull
  public final TextView taskTitle;

  /**
   * The constructor is private, so instances come only from bind, which supplies non-null
   * arguments. The parameter order must match the call in bind, or fields of the same type, such
   * as the many TextViews, would be silently swapped.
   */
  private TaskCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentContainer, @NonNull TextView attachmentsCount,
      @NonNull ImageView attachmentsIcon, @NonNull LinearLayout cardView,
      @NonNull TextView checklistCount, @NonNull ImageView checklistCountLabel,
      @NonNull LinearLayout checklistIndicatorContainer, @NonNull TextView commentsCount,
      @NonNull ImageView commentsIcon, @NonNull TextView completedChecklistCount,
      @NonNull LinearLayout dueDateContainer, @NonNull ImageView dueDateIcon,
      @NonNull FlowLayout labels, @NonNull TextView likesCount, @NonNull ImageView likesIcon,
      @NonNull RelativeLayout nameContainer, @NonNull ImageView recurringImage,
      @NonNull TextView recurringValue, @NonNull ImageView reminderImage,
      @NonNull TextView taskAssignedValue, @NonNull TextView taskDueTime,
      @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.attachmentsCount = attachmentsCount;
    this.attachmentsIcon = attachmentsIcon;
    this.cardView = cardView;
    this.checklistCount = checklistCount;
    this.checklistCountLabel = checklistCountLabel;
    this.checklistIndicatorContainer = checklistIndicatorContainer;
    this.commentsCount = commentsCount;
    this.commentsIcon = commentsIcon;
    this.completedChecklistCount = completedChecklistCount;
    this.dueDateContainer = dueDateContainer;
    this.dueDateIcon = dueDateIcon;
    this.labels = labels;
    this.likesCount = likesCount;
    this.likesIcon = likesIcon;
    this.nameContainer = nameContainer;
    this.recurringImage = recurringImage;
    this.recurringValue = recurringValue;
    this.reminderImage = reminderImage;
    this.taskAssignedValue = taskAssignedValue;
    this.taskDueTime = taskDueTime;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives callers the root to add to a container, or to use as an item view.
    return rootView;
  }

  @NonNull
  public static TaskCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving the parent while passing false lets the inflater size the root against the parent
    // without adding it. The optional addView below does the attaching, and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.task_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any of the 22 IDs makes bind throw here, so inflate never returns a partial
    // binding.
    return bind(root);
  }

  @NonNull
  public static TaskCardBinding bind(@NonNull View rootView) {
    // The field name of the view being looked up is kept for the error message.
    String missingId;
    // Every lookup stores its field name in missingId and then leaves this labeled block on null,
    // jumping past the return to the throw. If only task_title is missing, the 21 earlier lookups
    // succeed, missingId ends as taskTitle, and the message reads "Missing required view with ID:
    // taskTitle".
    missingId: {
      missingId = "attachmentContainer";
      // findViewById is generic, so assigning its result to a LinearLayout inserts a cast. A view
      // of another class under this ID throws ClassCastException rather than returning null.
      LinearLayout attachmentContainer = rootView.findViewById(R.id.attachment_container);
      if (attachmentContainer == null) {
        break missingId;
      }

      missingId = "attachmentsCount";
      TextView attachmentsCount = rootView.findViewById(R.id.attachments_count);
      if (attachmentsCount == null) {
        break missingId;
      }

      missingId = "attachmentsIcon";
      ImageView attachmentsIcon = rootView.findViewById(R.id.attachments_icon);
      if (attachmentsIcon == null) {
        break missingId;
      }

      missingId = "cardView";
      LinearLayout cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      missingId = "checklistCount";
      TextView checklistCount = rootView.findViewById(R.id.checklist_count);
      if (checklistCount == null) {
        break missingId;
      }

      missingId = "checklistCountLabel";
      // The name suggests text, but the declared type is ImageView, so this lookup succeeds only
      // for an ImageView under checklist_count_label.
      ImageView checklistCountLabel = rootView.findViewById(R.id.checklist_count_label);
      if (checklistCountLabel == null) {
        break missingId;
      }

      missingId = "checklistIndicatorContainer";
      LinearLayout checklistIndicatorContainer = rootView.findViewById(R.id.checklist_indicator_container);
      if (checklistIndicatorContainer == null) {
        break missingId;
      }

      missingId = "commentsCount";
      TextView commentsCount = rootView.findViewById(R.id.comments_count);
      if (commentsCount == null) {
        break missingId;
      }

      missingId = "commentsIcon";
      ImageView commentsIcon = rootView.findViewById(R.id.comments_icon);
      if (commentsIcon == null) {
        break missingId;
      }

      missingId = "completedChecklistCount";
      TextView completedChecklistCount = rootView.findViewById(R.id.completed_checklist_count);
      if (completedChecklistCount == null) {
        break missingId;
      }

      missingId = "dueDateContainer";
      LinearLayout dueDateContainer = rootView.findViewById(R.id.due_date_container);
      if (dueDateContainer == null) {
        break missingId;
      }

      missingId = "dueDateIcon";
      ImageView dueDateIcon = rootView.findViewById(R.id.due_date_icon);
      if (dueDateIcon == null) {
        break missingId;
      }

      missingId = "labels";
      // The lookup result is cast to FlowLayout, so a different layout class with ID labels fails
      // here with ClassCastException instead of breaking out.
      FlowLayout labels = rootView.findViewById(R.id.labels);
      if (labels == null) {
        break missingId;
      }

      missingId = "likesCount";
      TextView likesCount = rootView.findViewById(R.id.likes_count);
      if (likesCount == null) {
        break missingId;
      }

      missingId = "likesIcon";
      ImageView likesIcon = rootView.findViewById(R.id.likes_icon);
      if (likesIcon == null) {
        break missingId;
      }

      missingId = "nameContainer";
      RelativeLayout nameContainer = rootView.findViewById(R.id.name_container);
      if (nameContainer == null) {
        break missingId;
      }

      missingId = "recurringImage";
      ImageView recurringImage = rootView.findViewById(R.id.recurring_image);
      if (recurringImage == null) {
        break missingId;
      }

      missingId = "recurringValue";
      TextView recurringValue = rootView.findViewById(R.id.recurring_value);
      if (recurringValue == null) {
        break missingId;
      }

      missingId = "reminderImage";
      ImageView reminderImage = rootView.findViewById(R.id.reminder_image);
      if (reminderImage == null) {
        break missingId;
      }

      missingId = "taskAssignedValue";
      TextView taskAssignedValue = rootView.findViewById(R.id.task_assigned_value);
      if (taskAssignedValue == null) {
        break missingId;
      }

      missingId = "taskDueTime";
      TextView taskDueTime = rootView.findViewById(R.id.task_due_time);
      if (taskDueTime == null) {
        break missingId;
      }

      missingId = "taskTitle";
      TextView taskTitle = rootView.findViewById(R.id.task_title);
      if (taskTitle == null) {
        break missingId;
      }

      // Reached only after all 22 lookups returned views. The LinearLayout cast means a root of
      // any other class throws ClassCastException here, even though every child was found.
      return new TaskCardBinding((LinearLayout) rootView, attachmentContainer, attachmentsCount,
          attachmentsIcon, cardView, checklistCount, checklistCountLabel,
          checklistIndicatorContainer, commentsCount, commentsIcon, completedChecklistCount,
          dueDateContainer, dueDateIcon, labels, likesCount, likesIcon, nameContainer, recurringImage,
          recurringValue, reminderImage, taskAssignedValue, taskDueTime, taskTitle);
    }
    // Only the first absent view is reported, because the block is left at the first null lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
