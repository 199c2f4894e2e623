/*
 * Wraps the employee_attendance_item layout, giving callers typed final references to its
 * twenty-four child views. The work runs from inflate to bind, which looks up every child by ID,
 * and then to the private constructor, which only stores them. Every lookup must succeed, or bind
 * throws before any instance exists. Callers can therefore read any field without null checks, and
 * all fields belong to the one tree whose top is getRoot.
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

public final class EmployeeAttendanceItemBinding implements ViewBinding {
  /**
   * Top-level view of the layout, a RelativeLayout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView absentText;

  @NonNull
  public final TextView actualInText;

  @NonNull
  public final TextView actualInValue;

  @NonNull
  public final TextView actualOutText;

  @NonNull
  public final TextView actualOutValue;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView dateText;

  /**
   * Typed as plain View, so any view class under date_view satisfies the lookup; callers who need
   * more than View methods must cast it themselves.
   */
  @NonNull
  public final View dateView;

  /**
   * Also a plain View, like dateView and reasonView, so bind never rejects it for its class.
   */
  @NonNull
  public final View detailView;

  @NonNull
  public final TextView earlyText;

  @NonNull
  public final TextView expectedInText;

  @NonNull
  public final TextView expectedInValue;

  @NonNull
  public final TextView expectedOutText;

  @NonNull
  public final TextView expectedOutValue;

  @NonNull
  public final LinearLayout inLayout;

  @NonNull
  public final TextView isHalfDayText;

  @NonNull
  public final TextView lateText;

  /**
   * A RelativeLayout nested inside the root, separate from rootView even though both have the same
   * class.
   */
  @NonNull
  public final RelativeLayout layourDetail;

  @NonNull
  public final LinearLayout layoutReason;

  @NonNull
  public final LinearLayout memoLayout;

  @NonNull
  public final TextView memoText;

  @NonNull
  public final LinearLayout outLayout;

  @NonNull
  public final View reasonView;

  @NonNull
  public final TextView shiftText;

  /**
   * Takes the root followed by the children in the same alphabetical order bind finds them;
   * keeping the two orders aligned stops adjacent TextView arguments from landing in the wrong
   * fields.
   */
  private EmployeeAttendanceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView absentText, @NonNull TextView actualInText,
      @NonNull TextView actualInValue, @NonNull TextView actualOutText,
      @NonNull TextView actualOutValue, @NonNull TextView commentText, @NonNull TextView dateText,
      @NonNull View dateView, @NonNull View detailView, @NonNull TextView earlyText,
      @NonNull TextView expectedInText, @NonNull TextView expectedInValue,
      @NonNull TextView expectedOutText, @NonNull TextView expectedOutValue,
      @NonNull LinearLayout inLayout, @NonNull TextView isHalfDayText, @NonNull TextView lateText,
      @NonNull RelativeLayout layourDetail, @NonNull LinearLayout layoutReason,
      @NonNull LinearLayout memoLayout, @NonNull TextView memoText,
      @NonNull LinearLayout outLayout, @NonNull View reasonView, @NonNull TextView shiftText) {
    this.rootView = rootView;
    this.absentText = absentText;
    this.actualInText = actualInText;
    this.actualInValue = actualInValue;
    this.actualOutText = actualOutText;
    this.actualOutValue = actualOutValue;
    this.commentText = commentText;
    this.dateText = dateText;
    this.dateView = dateView;
    this.detailView = detailView;
    this.earlyText = earlyText;
    this.expectedInText = expectedInText;
    this.expectedInValue = expectedInValue;
    this.expectedOutText = expectedOutText;
    this.expectedOutValue = expectedOutValue;
    this.inLayout = inLayout;
    this.isHalfDayText = isHalfDayText;
    this.lateText = lateText;
    this.layourDetail = layourDetail;
    this.layoutReason = layoutReason;
    this.memoLayout = memoLayout;
    this.memoText = memoText;
    this.outLayout = outLayout;
    this.reasonView = reasonView;
    this.shiftText = shiftText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached item with no container layout params; the caller must add it to a parent.
   */
  @NonNull
  public static EmployeeAttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to size layout params for it and is never told to attach,
   * because it would then return parent rather than the item root. A true attachToParent adds the
   * root afterwards and needs a non-null parent.
   */
  @NonNull
  public static EmployeeAttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.employee_attendance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeAttendanceItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    String missingId;
    // Each step records the field name before looking it up, so a break carries the name of the
    // view that just failed. For example, if every view up to lateText is found but layour_detail
    // is not, the message ends with "layourDetail".
    missingId: {
      missingId = "absentText";
      // findViewById is generic, so this assignment casts; a view of another class under
      // absent_text throws ClassCastException instead of being reported as missing.
      TextView absentText = rootView.findViewById(R.id.absent_text);
      if (absentText == null) {
        break missingId;
      }

      missingId = "actualInText";
      TextView actualInText = rootView.findViewById(R.id.actual_in_text);
      if (actualInText == null) {
        break missingId;
      }

      missingId = "actualInValue";
      TextView actualInValue = rootView.findViewById(R.id.actual_in_value);
      if (actualInValue == null) {
        break missingId;
      }

      missingId = "actualOutText";
      TextView actualOutText = rootView.findViewById(R.id.actual_out_text);
      if (actualOutText == null) {
        break missingId;
      }

      missingId = "actualOutValue";
      TextView actualOutValue = rootView.findViewById(R.id.actual_out_value);
      if (actualOutValue == null) {
        break missingId;
      }

      missingId = "commentText";
      TextView commentText = rootView.findViewById(R.id.comment_text);
      if (commentText == null) {
        break missingId;
      }

      missingId = "dateText";
      TextView dateText = rootView.findViewById(R.id.date_text);
      if (dateText == null) {
        break missingId;
      }

      missingId = "dateView";
      // Because the local is a plain View, this lookup fails only when nothing in the tree has the
      // date_view ID.
      View dateView = rootView.findViewById(R.id.date_view);
      if (dateView == null) {
        break missingId;
      }

      missingId = "detailView";
      View detailView = rootView.findViewById(R.id.detail_view);
      if (detailView == null) {
        break missingId;
      }

      missingId = "earlyText";
      TextView earlyText = rootView.findViewById(R.id.early_text);
      if (earlyText == null) {
        break missingId;
      }

      missingId = "expectedInText";
      TextView expectedInText = rootView.findViewById(R.id.expected_in_text);
      if (expectedInText == null) {
        break missingId;
      }

      missingId = "expectedInValue";
      TextView expectedInValue = rootView.findViewById(R.id.expected_in_value);
      if (expectedInValue == null) {
        break missingId;
      }

      missingId = "expectedOutText";
      TextView expectedOutText = rootView.findViewById(R.id.expected_out_text);
      if (expectedOutText == null) {
        break missingId;
      }

      missingId = "expectedOutValue";
      TextView expectedOutValue = rootView.findViewById(R.id.expected_out_value);
      if (expectedOutValue == null) {
        break missingId;
      }

      missingId = "inLayout";
      LinearLayout inLayout = rootView.findViewById(R.id.in_layout);
      if (inLayout == null) {
        break missingId;
      }

      missingId = "isHalfDayText";
      TextView isHalfDayText = rootView.findViewById(R.id.is_half_day_text);
      if (isHalfDayText == null) {
        break missingId;
      }

      missingId = "lateText";
      TextView lateText = rootView.findViewById(R.id.late_text);
      if (lateText == null) {
        break missingId;
      }

      missingId = "layourDetail";
      // findViewById also checks the root itself, so this lookup succeeds if the ID sits either on
      // a descendant or on the root.
      RelativeLayout layourDetail = rootView.findViewById(R.id.layour_detail);
      if (layourDetail == null) {
        break missingId;
      }

      missingId = "layoutReason";
      LinearLayout layoutReason = rootView.findViewById(R.id.layout_reason);
      if (layoutReason == null) {
        break missingId;
      }

      missingId = "memoLayout";
      LinearLayout memoLayout = rootView.findViewById(R.id.memo_layout);
      if (memoLayout == null) {
        break missingId;
      }

      missingId = "memoText";
      TextView memoText = rootView.findViewById(R.id.memo_text);
      if (memoText == null) {
        break missingId;
      }

      missingId = "outLayout";
      LinearLayout outLayout = rootView.findViewById(R.id.out_layout);
      if (outLayout == null) {
        break missingId;
      }

      missingId = "reasonView";
      View reasonView = rootView.findViewById(R.id.reason_view);
      if (reasonView == null) {
        break missingId;
      }

      missingId = "shiftText";
      TextView shiftText = rootView.findViewById(R.id.shift_text);
      if (shiftText == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast requires the layout's
      // top-level view to be a RelativeLayout.
      return new EmployeeAttendanceItemBinding((RelativeLayout) rootView, absentText, actualInText,
          actualInValue, actualOutText, actualOutValue, commentText, dateText, dateView,
          detailView, earlyText, expectedInText, expectedInValue, expectedOutText, expectedOutValue,
          inLayout, isHalfDayText, lateText, layourDetail, layoutReason, memoLayout, memoText,
          outLayout, reasonView, shiftText);
    }
    // Runs only after a break, so missingId always holds the name assigned just before the failing
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
