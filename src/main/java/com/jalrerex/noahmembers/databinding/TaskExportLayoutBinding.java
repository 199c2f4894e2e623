/*
 * Gives typed access to fifteen views of a form rooted in a LinearLayout: three TextInputLayouts
 * with three EditTexts, and several RelativeLayout and LinearLayout groups holding TextViews.
 * inflate builds the form from its layout resource and passes the root to bind. bind looks up
 * every view once, in alphabetical field-name order, and stops at the first absent one. Callers
 * then read and write the form through the final public fields.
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

public final class TaskExportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * TextInputLayout comes from the Material Components library. Its EditText is bound separately
   * through its own ID, not reached through this container.
   */
  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final EditText exportEmail;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView filterValue;

  /**
   * Bound independently of fromDateContainer. Both IDs must exist, even when this field sits
   * inside that container.
   */
  @NonNull
  public final EditText fromDate;

  @NonNull
  public final TextInputLayout fromDateContainer;

  @NonNull
  public final RelativeLayout memberContainer;

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final TextView memberValue;

  @NonNull
  public final RelativeLayout statusContainer;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusValue;

  /**
   * Like fromDate, bound by its own ID, apart from toDateContainer.
   */
  @NonNull
  public final EditText toDate;

  @NonNull
  public final TextInputLayout toDateContainer;

  /**
   * Private, so an instance exists only after bind has found all fifteen views.
   */
  private TaskExportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout emailContainer, @NonNull EditText exportEmail,
      @NonNull RelativeLayout filterLayout, @NonNull TextView filterText,
      @NonNull TextView filterValue, @NonNull EditText fromDate,
      @NonNull TextInputLayout fromDateContainer, @NonNull RelativeLayout memberContainer,
      @NonNull LinearLayout memberLayout, @NonNull TextView memberValue,
      @NonNull RelativeLayout statusContainer, @NonNull LinearLayout statusLayout,
      @NonNull TextView statusValue, @NonNull EditText toDate,
      @NonNull TextInputLayout toDateContainer) {
    this.rootView = rootView;
    this.emailContainer = emailContainer;
    this.exportEmail = exportEmail;
    this.filterLayout = filterLayout;
    this.filterText = filterText;
    this.filterValue = filterValue;
    this.fromDate = fromDate;
    this.fromDateContainer = fromDateContainer;
    this.memberContainer = memberContainer;
    this.memberLayout = memberLayout;
    this.memberValue = memberValue;
    this.statusContainer = statusContainer;
    this.statusLayout = statusLayout;
    this.statusValue = statusValue;
    this.toDate = toDate;
    this.toDateContainer = toDateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskExportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskExportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the form root, not the parent, is returned for bind. A true
    // attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.task_export_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskExportLayoutBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before its lookup, for the error message.
    String missingId;
    // Order is alphabetical, not by nesting. For example, fromDate is searched before
    // fromDateContainer, so a layout missing both reports fromDate.
    missingId: {
      missingId = "emailContainer";
      TextInputLayout emailContainer = rootView.findViewById(R.id.email_container);
      if (emailContainer == null) {
        break missingId;
      }

      missingId = "exportEmail";
      EditText exportEmail = rootView.findViewById(R.id.export_email);
      if (exportEmail == null) {
        break missingId;
      }

      missingId = "filterLayout";
      RelativeLayout filterLayout = rootView.findViewById(R.id.filter_layout);
      if (filterLayout == null) {
        break missingId;
      }

      missingId = "filterText";
      TextView filterText = rootView.findViewById(R.id.filter_text);
      if (filterText == null) {
        break missingId;
      }

      missingId = "filterValue";
      TextView filterValue = rootView.findViewById(R.id.filter_value);
      if (filterValue == null) {
        break missingId;
      }

      missingId = "fromDate";
      EditText fromDate = rootView.findViewById(R.id.from_date);
      if (fromDate == null) {
        break missingId;
      }

      missingId = "fromDateContainer";
      TextInputLayout fromDateContainer = rootView.findViewById(R.id.from_date_container);
      if (fromDateContainer == null) {
        break missingId;
      }

      missingId = "memberContainer";
      RelativeLayout memberContainer = rootView.findViewById(R.id.member_container);
      if (memberContainer == null) {
        break missingId;
      }

      missingId = "memberLayout";
      LinearLayout memberLayout = rootView.findViewById(R.id.member_layout);
      if (memberLayout == null) {
        break missingId;
      }

      missingId = "memberValue";
      TextView memberValue = rootView.findViewById(R.id.member_value);
      if (memberValue == null) {
        break missingId;
      }

      missingId = "statusContainer";
      RelativeLayout statusContainer = rootView.findViewById(R.id.status_container);
      if (statusContainer == null) {
        break missingId;
      }

      missingId = "statusLayout";
      LinearLayout statusLayout = rootView.findViewById(R.id.status_layout);
      if (statusLayout == null) {
        break missingId;
      }

      missingId = "statusValue";
      TextView statusValue = rootView.findViewById(R.id.status_value);
      if (statusValue == null) {
        break missingId;
      }

      missingId = "toDate";
      EditText toDate = rootView.findViewById(R.id.to_date);
      if (toDate == null) {
        break missingId;
      }

      missingId = "toDateContainer";
      TextInputLayout toDateContainer = rootView.findViewById(R.id.to_date_container);
      if (toDateContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TaskExportLayoutBinding((LinearLayout) rootView, emailContainer, exportEmail,
          filterLayout, filterText, filterValue, fromDate, fromDateContainer, memberContainer,
          memberLayout, memberValue, statusContainer, statusLayout, statusValue, toDate,
          toDateContainer);
    }
    // Only the first missing name is reported. A form lacking both emailContainer and toDate fails
    // with emailContainer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
