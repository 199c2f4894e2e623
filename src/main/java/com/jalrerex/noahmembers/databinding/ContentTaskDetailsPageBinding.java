/*
 * Binds the views of the content_task_details_page layout to typed, final fields so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree from
 * R.layout.content_task_details_page and hands its root to bind. bind looks up fifty-three views
 * by ID, one after another, and passes them all to the private constructor. If any lookup returns
 * null, bind throws before an instance exists, so a built binding never holds a null field. The
 * root must be a RelativeLayout, because bind casts it to one.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Holds only view references that are fixed at construction, all inside the tree whose root
 * getRoot returns. Nothing here updates them, so re-inflating the layout needs a new binding.
 */
public final class ContentTaskDetailsPageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout. It is the same object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is named after its layout ID in camel case (add_attachment_image
   * becomes addAttachmentImage). Each is set once, from bind's lookup of that ID.
   */
  @NonNull
  public final ImageView addAttachmentImage;

  @NonNull
  public final ImageView approverImage;

  @NonNull
  public final TextView approverLabel;

  @NonNull
  public final LinearLayout approverLayout;

  @NonNull
  public final TextView approverMobno;

  @NonNull
  public final TextView approverValue;

  @NonNull
  public final TextView assignedToLabel;

  @NonNull
  public final LinearLayout assignedToLayout;

  /**
   * FlowLayout is the com.nex3z.flowlayout widget, not a platform class. The layout must declare
   * this ID with that class, or a subclass of it, for bind's assignment to succeed.
   */
  @NonNull
  public final FlowLayout assignedToValue;

  @NonNull
  public final LinearLayout attachmentValueLayout;

  @NonNull
  public final TextView attachmentValues;

  /**
   * This is a RecyclerView, so it shows nothing until the calling code sets a layout manager and
   * an adapter. bind only finds it.
   */
  @NonNull
  public final RecyclerView attachmentsFileList;

  @NonNull
  public final TextView attachmentsLabel;

  @NonNull
  public final RelativeLayout attachmentsLayout;

  @NonNull
  public final RelativeLayout attachmentsValueContainer;

  /**
   * The only EditText among the fields, and so the single editable view this binding exposes.
   */
  @NonNull
  public final EditText commentContent;

  @NonNull
  public final RelativeLayout commentLinearLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final ImageView commentSendImg;

  @NonNull
  public final TextView commentsLabel;

  @NonNull
  public final RelativeLayout commentsLayout;

  @NonNull
  public final TextView createdByDate;

  @NonNull
  public final ImageView createdByImage;

  @NonNull
  public final TextView createdByLabel;

  @NonNull
  public final LinearLayout createdByLayout;

  @NonNull
  public final TextView createdByName;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionValue;

  @NonNull
  public final RelativeLayout detailsContainer;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final TextView dueDateLabel;

  @NonNull
  public final LinearLayout dueDateLayout;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout filesContainer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView labels;

  @NonNull
  public final LinearLayout labelsLayout;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * This field and progressBar below come from two different IDs, main_progress_bar and
   * progress_bar. They are separate views, so changing one does not affect the other.
   */
  @NonNull
  public final ProgressBar mainProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView recurrence;

  @NonNull
  public final TextView recurrenceLabel;

  @NonNull
  public final LinearLayout recurrenceLayout;

  @NonNull
  public final FlowLayout taskLabelsValue;

  @NonNull
  public final RelativeLayout taskMainContainer;

  @NonNull
  public final ScrollView taskScrollView;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final RelativeLayout taskTitleContainer;

  /**
   * Private so that bind is the only way to get an instance, which keeps every field checked
   * non-null. The parameter order must stay in step with the argument list at the end of bind.
   * Many neighbouring parameters share a type, so a swap would still compile.
   */
  private ContentTaskDetailsPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addAttachmentImage, @NonNull ImageView approverImage,
      @NonNull TextView approverLabel, @NonNull LinearLayout approverLayout,
      @NonNull TextView approverMobno, @NonNull TextView approverValue,
      @NonNull TextView assignedToLabel, @NonNull LinearLayout assignedToLayout,
      @NonNull FlowLayout assignedToValue, @NonNull LinearLayout attachmentValueLayout,
      @NonNull TextView attachmentValues, @NonNull RecyclerView attachmentsFileList,
      @NonNull TextView attachmentsLabel, @NonNull RelativeLayout attachmentsLayout,
      @NonNull RelativeLayout attachmentsValueContainer, @NonNull EditText commentContent,
      @NonNull RelativeLayout commentLinearLayout, @NonNull RecyclerView commentList,
      @NonNull ImageView commentSendImg, @NonNull TextView commentsLabel,
      @NonNull RelativeLayout commentsLayout, @NonNull TextView createdByDate,
      @NonNull ImageView createdByImage, @NonNull TextView createdByLabel,
      @NonNull LinearLayout createdByLayout, @NonNull TextView createdByName,
      @NonNull TextView descriptionLabel, @NonNull LinearLayout descriptionLayout,
      @NonNull TextView descriptionValue, @NonNull RelativeLayout detailsContainer,
      @NonNull TextView detailsLabel, @NonNull RelativeLayout detailsLayout,
      @NonNull TextView dueDate, @NonNull TextView dueDateLabel, @NonNull LinearLayout dueDateLayout,
      @NonNull RelativeLayout errorContainer, @NonNull TextView errorMessage,
      @NonNull LinearLayout filesContainer, @NonNull FrameLayout frame, @NonNull TextView labels,
      @NonNull LinearLayout labelsLayout, @NonNull RelativeLayout loadingContainer,
      @NonNull RelativeLayout mainLayout, @NonNull ProgressBar mainProgressBar,
      @NonNull ProgressBar progressBar, @NonNull TextView recurrence,
      @NonNull TextView recurrenceLabel, @NonNull LinearLayout recurrenceLayout,
      @NonNull FlowLayout taskLabelsValue, @NonNull RelativeLayout taskMainContainer,
      @NonNull ScrollView taskScrollView, @NonNull TextView taskTitle,
      @NonNull RelativeLayout taskTitleContainer) {
    // Plain field copies with no checks. All null checks happen in bind before this constructor
    // runs.
    this.rootView = rootView;
    this.addAttachmentImage = addAttachmentImage;
    this.approverImage = approverImage;
    this.approverLabel = approverLabel;
    this.approverLayout = approverLayout;
    this.approverMobno = approverMobno;
    this.approverValue = approverValue;
    this.assignedToLabel = assignedToLabel;
    this.assignedToLayout = assignedToLayout;
    this.assignedToValue = assignedToValue;
    this.attachmentValueLayout = attachmentValueLayout;
    this.attachmentValues = attachmentValues;
    this.attachmentsFileList = attachmentsFileList;
    this.attachmentsLabel = attachmentsLabel;
    this.attachmentsLayout = attachmentsLayout;
    this.attachmentsValueContainer = attachmentsValueContainer;
    this.commentContent = commentContent;
    this.commentLinearLayout = commentLinearLayout;
    this.commentList = commentList;
    this.commentSendImg = commentSendImg;
    this.commentsLabel = commentsLabel;
    this.commentsLayout = commentsLayout;
    this.createdByDate = createdByDate;
    this.createdByImage = createdByImage;
    this.createdByLabel = createdByLabel;
    this.createdByLayout = createdByLayout;
    this.createdByName = createdByName;
    this.descriptionLabel = descriptionLabel;
    this.descriptionLayout = descriptionLayout;
    this.descriptionValue = descriptionValue;
    this.detailsContainer = detailsContainer;
    this.detailsLabel = detailsLabel;
    this.detailsLayout = detailsLayout;
    this.dueDate = dueDate;
    this.dueDateLabel = dueDateLabel;
    this.dueDateLayout = dueDateLayout;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.filesContainer = filesContainer;
    this.frame = frame;
    this.labels = labels;
    this.labelsLayout = labelsLayout;
    this.loadingContainer = loadingContainer;
    this.mainLayout = mainLayout;
    this.mainProgressBar = mainProgressBar;
    this.progressBar = progressBar;
    this.recurrence = recurrence;
    this.recurrenceLabel = recurrenceLabel;
    this.recurrenceLayout = recurrenceLayout;
    this.taskLabelsValue = taskLabelsValue;
    this.taskMainContainer = taskMainContainer;
    this.taskScrollView = taskScrollView;
    this.taskTitle = taskTitle;
    this.taskTitleContainer = taskTitleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root handed to bind, already cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static ContentTaskDetailsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root.
    // Any layout parameters the layout file sets on its root element are therefore dropped until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates the same layout resource. The parent only shapes the root's layout parameters
   * and, if requested, receives the view.
   */
  @NonNull
  public static ContentTaskDetailsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root gets layout parameters suited to it, but always passes false
    // for attaching. Attaching inside inflate would make it return the parent instead of the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.content_task_details_page, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly. addView places the view after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after adding. If an ID is missing, the exception is thrown while the view
    // already sits in the parent.
    return bind(root);
  }

  /**
   * Looks up each view from rootView in field order and stops at the first one that is absent.
   * findViewById checks rootView itself and all its descendants, so the root can come from any
   * inflation, not only from this class's inflate methods.
   */
  @NonNull
  public static ContentTaskDetailsPageBinding bind(@NonNull View rootView) {
    // id and missingName are overwritten before each lookup. When a lookup fails they still
    // describe that view, so the code after the labelled block can report it.
    int id;
    String missingName;
    // The labelled block turns every failed lookup into a jump to the throw after it. Only the
    // return at its end leaves the method normally.
    missingId: {
      id = R.id.add_attachment_image;
      missingName = "addAttachmentImage";
      // findViewById is generic, so the result is cast to the declared type on assignment. A view
      // with this ID but of another class throws ClassCastException here, not the missing-view
      // exception.
      ImageView addAttachmentImage = rootView.findViewById(id);
      if (addAttachmentImage == null) {
        // Skips all remaining lookups and the return, and lands on the throw with missingName set
        // to addAttachmentImage.
        break missingId;
      }

      id = R.id.approver_image;
      missingName = "approverImage";
      ImageView approverImage = rootView.findViewById(id);
      if (approverImage == null) {
        break missingId;
      }

      id = R.id.approver_label;
      missingName = "approverLabel";
      TextView approverLabel = rootView.findViewById(id);
      if (approverLabel == null) {
        break missingId;
      }

      id = R.id.approver_layout;
      missingName = "approverLayout";
      LinearLayout approverLayout = rootView.findViewById(id);
      if (approverLayout == null) {
        break missingId;
      }

      id = R.id.approver_mobno;
      missingName = "approverMobno";
      TextView approverMobno = rootView.findViewById(id);
      if (approverMobno == null) {
        break missingId;
      }

      id = R.id.approver_value;
      missingName = "approverValue";
      TextView approverValue = rootView.findViewById(id);
      if (approverValue == null) {
        break missingId;
      }

      id = R.id.assigned_to_label;
      missingName = "assignedToLabel";
      TextView assignedToLabel = rootView.findViewById(id);
      if (assignedToLabel == null) {
        break missingId;
      }

      id = R.id.assigned_to_layout;
      missingName = "assignedToLayout";
      LinearLayout assignedToLayout = rootView.findViewById(id);
      if (assignedToLayout == null) {
        break missingId;
      }

      id = R.id.assigned_to_value;
      missingName = "assignedToValue";
      FlowLayout assignedToValue = rootView.findViewById(id);
      if (assignedToValue == null) {
        break missingId;
      }

      id = R.id.attachment_value_layout;
      missingName = "attachmentValueLayout";
      LinearLayout attachmentValueLayout = rootView.findViewById(id);
      if (attachmentValueLayout == null) {
        break missingId;
      }

      id = R.id.attachment_values;
      missingName = "attachmentValues";
      TextView attachmentValues = rootView.findViewById(id);
      if (attachmentValues == null) {
        break missingId;
      }

      id = R.id.attachments_file_list;
      missingName = "attachmentsFileList";
      RecyclerView attachmentsFileList = rootView.findViewById(id);
      if (attachmentsFileList == null) {
        break missingId;
      }

      id = R.id.attachments_label;
      missingName = "attachmentsLabel";
      TextView attachmentsLabel = rootView.findViewById(id);
      if (attachmentsLabel == null) {
        break missingId;
      }

      id = R.id.attachments_layout;
      missingName = "attachmentsLayout";
      RelativeLayout attachmentsLayout = rootView.findViewById(id);
      if (attachmentsLayout == null) {
        break missingId;
      }

      id = R.id.attachments_value_container;
      missingName = "attachmentsValueContainer";
      RelativeLayout attachmentsValueContainer = rootView.findViewById(id);
      if (attachmentsValueContainer == null) {
        break missingId;
      }

      // Looked up as an EditText. A plain TextView declared under comment_content would fail the
      // cast, because TextView is the superclass, not the subclass.
      id = R.id.comment_content;
      missingName = "commentContent";
      EditText commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      // The ID keeps its mixed case, comment_linearLayout, and resolves to a RelativeLayout. The
      // field type follows the view's class, not its name.
      id = R.id.comment_linearLayout;
      missingName = "commentLinearLayout";
      RelativeLayout commentLinearLayout = rootView.findViewById(id);
      if (commentLinearLayout == null) {
        break missingId;
      }

      id = R.id.comment_list;
      missingName = "commentList";
      RecyclerView commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.comment_send_img;
      missingName = "commentSendImg";
      ImageView commentSendImg = rootView.findViewById(id);
      if (commentSendImg == null) {
        break missingId;
      }

      id = R.id.comments_label;
      missingName = "commentsLabel";
      TextView commentsLabel = rootView.findViewById(id);
      if (commentsLabel == null) {
        break missingId;
      }

      id = R.id.comments_layout;
      missingName = "commentsLayout";
      RelativeLayout commentsLayout = rootView.findViewById(id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.created_by_date;
      missingName = "createdByDate";
      TextView createdByDate = rootView.findViewById(id);
      if (createdByDate == null) {
        break missingId;
      }

      id = R.id.created_by_image;
      missingName = "createdByImage";
      ImageView createdByImage = rootView.findViewById(id);
      if (createdByImage == null) {
        break missingId;
      }

      id = R.id.created_by_label;
      missingName = "createdByLabel";
      TextView createdByLabel = rootView.findViewById(id);
      if (createdByLabel == null) {
        break missingId;
      }

      id = R.id.created_by_layout;
      missingName = "createdByLayout";
      LinearLayout createdByLayout = rootView.findViewById(id);
      if (createdByLayout == null) {
        break missingId;
      }

      id = R.id.created_by_name;
      missingName = "createdByName";
      TextView createdByName = rootView.findViewById(id);
      if (createdByName == null) {
        break missingId;
      }

      id = R.id.description_label;
      missingName = "descriptionLabel";
      TextView descriptionLabel = rootView.findViewById(id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.description_layout;
      missingName = "descriptionLayout";
      LinearLayout descriptionLayout = rootView.findViewById(id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.description_value;
      missingName = "descriptionValue";
      TextView descriptionValue = rootView.findViewById(id);
      if (descriptionValue == null) {
        break missingId;
      }

      id = R.id.details_container;
      missingName = "detailsContainer";
      RelativeLayout detailsContainer = rootView.findViewById(id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.details_label;
      missingName = "detailsLabel";
      TextView detailsLabel = rootView.findViewById(id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = R.id.details_layout;
      missingName = "detailsLayout";
      RelativeLayout detailsLayout = rootView.findViewById(id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.due_date;
      missingName = "dueDate";
      TextView dueDate = rootView.findViewById(id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.due_date_label;
      missingName = "dueDateLabel";
      TextView dueDateLabel = rootView.findViewById(id);
      if (dueDateLabel == null) {
        break missingId;
      }

      id = R.id.due_date_layout;
      missingName = "dueDateLayout";
      LinearLayout dueDateLayout = rootView.findViewById(id);
      if (dueDateLayout == null) {
        break missingId;
      }

      id = R.id.error_container;
      missingName = "errorContainer";
      RelativeLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_message;
      missingName = "errorMessage";
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.files_container;
      missingName = "filesContainer";
      LinearLayout filesContainer = rootView.findViewById(id);
      if (filesContainer == null) {
        break missingId;
      }

      id = R.id.frame;
      missingName = "frame";
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.labels;
      missingName = "labels";
      TextView labels = rootView.findViewById(id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.labels_layout;
      missingName = "labelsLayout";
      LinearLayout labelsLayout = rootView.findViewById(id);
      if (labelsLayout == null) {
        break missingId;
      }

      id = R.id.loading_container;
      missingName = "loadingContainer";
      RelativeLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.main_layout;
      missingName = "mainLayout";
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.main_progress_bar;
      missingName = "mainProgressBar";
      ProgressBar mainProgressBar = rootView.findViewById(id);
      if (mainProgressBar == null) {
        break missingId;
      }

      // Looked up after main_progress_bar. If both were missing, the message would name only
      // mainProgressBar, the first one reached.
      id = R.id.progress_bar;
      missingName = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recurrence;
      missingName = "recurrence";
      TextView recurrence = rootView.findViewById(id);
      if (recurrence == null) {
        break missingId;
      }

      id = R.id.recurrence_label;
      missingName = "recurrenceLabel";
      TextView recurrenceLabel = rootView.findViewById(id);
      if (recurrenceLabel == null) {
        break missingId;
      }

      id = R.id.recurrence_layout;
      missingName = "recurrenceLayout";
      LinearLayout recurrenceLayout = rootView.findViewById(id);
      if (recurrenceLayout == null) {
        break missingId;
      }

      id = R.id.task_labels_value;
      missingName = "taskLabelsValue";
      FlowLayout taskLabelsValue = rootView.findViewById(id);
      if (taskLabelsValue == null) {
        break missingId;
      }

      id = R.id.task_main_container;
      missingName = "taskMainContainer";
      RelativeLayout taskMainContainer = rootView.findViewById(id);
      if (taskMainContainer == null) {
        break missingId;
      }

      // A ScrollView accepts a single direct child. bind does not check the hierarchy, only that a
      // view with this ID exists and is a ScrollView.
      id = R.id.task_scroll_view;
      missingName = "taskScrollView";
      ScrollView taskScrollView = rootView.findViewById(id);
      if (taskScrollView == null) {
        break missingId;
      }

      id = R.id.task_title;
      missingName = "taskTitle";
      TextView taskTitle = rootView.findViewById(id);
      if (taskTitle == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all fifty-three views were found.
      id = R.id.task_title_container;
      missingName = "taskTitleContainer";
      RelativeLayout taskTitleContainer = rootView.findViewById(id);
      if (taskTitleContainer == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout. Any other root type throws
      // ClassCastException, and only after every lookup has already succeeded. The arguments are
      // listed in the constructor's parameter order.
      return new ContentTaskDetailsPageBinding((RelativeLayout) rootView, addAttachmentImage,
          approverImage, approverLabel, approverLayout, approverMobno, approverValue,
          assignedToLabel, assignedToLayout, assignedToValue, attachmentValueLayout,
          attachmentValues, attachmentsFileList, attachmentsLabel, attachmentsLayout,
          attachmentsValueContainer, commentContent, commentLinearLayout, commentList,
          commentSendImg, commentsLabel, commentsLayout, createdByDate, createdByImage,
          createdByLabel, createdByLayout, createdByName, descriptionLabel, descriptionLayout,
          descriptionValue, detailsContainer, detailsLabel, detailsLayout, dueDate, dueDateLabel,
          dueDateLayout, errorContainer, errorMessage, filesContainer, frame, labels, labelsLayout,
          loadingContainer, mainLayout, mainProgressBar, progressBar, recurrence, recurrenceLabel,
          recurrenceLayout, taskLabelsValue, taskMainContainer, taskScrollView, taskTitle,
          taskTitleContainer);
    }
    // Reached only through a break. The message names the field, not the layout ID. For example,
    // if comment_list is absent, the lookups up to commentLinearLayout succeed and the message
    // ends in commentList. Views found before the failure are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
