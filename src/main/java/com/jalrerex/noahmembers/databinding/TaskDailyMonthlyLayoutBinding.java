/*
 * Gives typed access to a FlowLayout and a nested RelativeLayout inside a RelativeLayout root.
 * inflate builds the views from the layout resource and passes the root to bind. bind looks both
 * views up once and fails if either is absent, so the two final fields are always set on a
 * returned instance.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.nex3z.flowlayout.FlowLayout;

public final class TaskDailyMonthlyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout monthFlowlayout;

  @NonNull
  public final RelativeLayout sundayLayout;

  private TaskDailyMonthlyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout monthFlowlayout, @NonNull RelativeLayout sundayLayout) {
    this.rootView = rootView;
    this.monthFlowlayout = monthFlowlayout;
    this.sundayLayout = sundayLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDailyMonthlyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDailyMonthlyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this root and not the parent. addView then attaches
    // it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.task_daily_monthly_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDailyMonthlyLayoutBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before its lookup, for the error message.
    String missingId;
    // monthFlowlayout is checked first, so a layout missing both views reports monthFlowlayout.
    missingId: {
      missingId = "monthFlowlayout";
      FlowLayout monthFlowlayout = rootView.findViewById(R.id.month_flowlayout);
      if (monthFlowlayout == null) {
        break missingId;
      }

      missingId = "sundayLayout";
      RelativeLayout sundayLayout = rootView.findViewById(R.id.sunday_layout);
      if (sundayLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new TaskDailyMonthlyLayoutBinding((RelativeLayout) rootView, monthFlowlayout,
          sundayLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
