/*
 * Binds the export_donation_report_dialog layout, a LinearLayout root holding three Material
 * TextInputLayout containers and three EditText fields, to typed final fields of one object. The
 * inflate overloads create the root and always pass it to bind. bind resolves each child by ID in
 * alphabetical order of field name and either returns a complete binding or throws on the first
 * absent ID. The fields keep references to the inflated views and do not copy their contents.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ExportDonationReportDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextInputLayout from the Material components library, looked up by its own ID apart from the
   * EditText it holds.
   */
  @NonNull
  public final TextInputLayout emailContainer;

  /**
   * The EditText is bound separately from its container, so text is read from this field and
   * container-level settings from emailContainer.
   */
  @NonNull
  public final EditText exportEmail;

  @NonNull
  public final EditText fromDate;

  @NonNull
  public final TextInputLayout fromDateContainer;

  @NonNull
  public final EditText toDate;

  @NonNull
  public final TextInputLayout toDateContainer;

  private ExportDonationReportDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout emailContainer, @NonNull EditText exportEmail,
      @NonNull EditText fromDate, @NonNull TextInputLayout fromDateContainer,
      @NonNull EditText toDate, @NonNull TextInputLayout toDateContainer) {
    this.rootView = rootView;
    this.emailContainer = emailContainer;
    this.exportEmail = exportEmail;
    this.fromDate = fromDate;
    this.fromDateContainer = fromDateContainer;
    this.toDate = toDate;
    this.toDateContainer = toDateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportDonationReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which suits content that is later handed to a dialog rather than
    // added to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportDonationReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment comes after this step.
    View root = inflater.inflate(R.layout.export_donation_report_dialog, parent, false);
    // When attaching, parent must be non-null because it is the target of addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportDonationReportDialogBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so the first missing one can be reported.
    String missingId;
    // Container and field lookups interleave alphabetically: emailContainer, exportEmail,
    // fromDate, fromDateContainer, toDate, toDateContainer. A dialog missing both date fields
    // therefore reports "fromDate" first.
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

      // The cast requires the dialog layout's root to be a LinearLayout.
      return new ExportDonationReportDialogBinding((LinearLayout) rootView, emailContainer,
          exportEmail, fromDate, fromDateContainer, toDate, toDateContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
