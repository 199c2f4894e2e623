/*
 * Binds the salary_slip_card layout. It either inflates the layout or takes a root that is already
 * inflated, then finds ten views by ID and keeps them in public final fields, so callers reach
 * them without repeating the lookups. Both inflate overloads end in bind. bind is the only caller
 * of the private constructor, so every field of an instance is non-null. bind casts the root to
 * RelativeLayout, and it throws rather than return a partial binding when any ID is missing.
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

public final class SalarySlipCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout; each public field below was found by ID starting from this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView isProcessedValue;

  @NonNull
  public final LinearLayout lableLayout;

  @NonNull
  public final RelativeLayout layoutReason;

  @NonNull
  public final TextView processedDate;

  @NonNull
  public final TextView processedDateLabel;

  @NonNull
  public final TextView slipId;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final LinearLayout valueLayout;

  private SalarySlipCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView endDate, @NonNull TextView isProcessedValue,
      @NonNull LinearLayout lableLayout, @NonNull RelativeLayout layoutReason,
      @NonNull TextView processedDate, @NonNull TextView processedDateLabel,
      @NonNull TextView slipId, @NonNull TextView startDate, @NonNull LinearLayout valueLayout) {
    this.rootView = rootView;
    this.amount = amount;
    this.endDate = endDate;
    this.isProcessedValue = isProcessedValue;
    this.lableLayout = lableLayout;
    this.layoutReason = layoutReason;
    this.processedDate = processedDate;
    this.processedDateLabel = processedDateLabel;
    this.slipId = slipId;
    this.startDate = startDate;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalarySlipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalarySlipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment is
    // always false here and done below, so the inflater returns the card's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.salary_slip_card, parent, false);
    if (attachToParent) {
      // The nullable parent is only dereferenced here, so passing attachToParent true with a null
      // parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalarySlipCardBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    int id;
    String missingName;
    // Labelled block: every failed lookup breaks out to the throw after it, and only a run in
    // which all ten lookups succeed reaches the return. Lookups run in field order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.amount;
      missingName = "amount";
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.end_date;
      missingName = "endDate";
      TextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.is_processed_value;
      missingName = "isProcessedValue";
      TextView isProcessedValue = rootView.findViewById(id);
      if (isProcessedValue == null) {
        break missingId;
      }

      id = R.id.lable_layout;
      missingName = "lableLayout";
      LinearLayout lableLayout = rootView.findViewById(id);
      if (lableLayout == null) {
        break missingId;
      }

      id = R.id.layout_reason;
      missingName = "layoutReason";
      RelativeLayout layoutReason = rootView.findViewById(id);
      if (layoutReason == null) {
        break missingId;
      }

      id = R.id.processed_date;
      missingName = "processedDate";
      TextView processedDate = rootView.findViewById(id);
      if (processedDate == null) {
        break missingId;
      }

      id = R.id.processed_date_label;
      missingName = "processedDateLabel";
      TextView processedDateLabel = rootView.findViewById(id);
      if (processedDateLabel == null) {
        break missingId;
      }

      id = R.id.slip_id;
      missingName = "slipId";
      TextView slipId = rootView.findViewById(id);
      if (slipId == null) {
        break missingId;
      }

      id = R.id.start_date;
      missingName = "startDate";
      TextView startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.value_layout;
      missingName = "valueLayout";
      LinearLayout valueLayout = rootView.findViewById(id);
      if (valueLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all ten views were found.
      return new SalarySlipCardBinding((RelativeLayout) rootView, amount, endDate, isProcessedValue,
          lableLayout, layoutReason, processedDate, processedDateLabel, slipId, startDate,
          valueLayout);
    }
    // The message names the field, not the resource ID. For example, if R.id.end_date is absent,
    // the amount lookup succeeds, the second lookup fails, and the message reads "Missing required
    // view with ID: endDate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
