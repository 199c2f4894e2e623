package com.jalrerex.noahmembers.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

/**
 * Click handler for the recurrence row: offers the recurrence intervals and passes the chosen
 * index to TaskPageDetailsFrag$4$4$1.
 */
class TaskPageDetailsFrag$4$4 implements View.OnClickListener {
    final TaskPageDetailsFrag$4 this$1;
    final TextView val$taskRecValue;
    final RelativeLayout val$repeatsOnLayout;
    final FlowLayout val$repeatsOnFlowLayout;
    final List val$newWeekDaysValueList;
    final List val$newWeekDaysList;

    TaskPageDetailsFrag$4$4(TaskPageDetailsFrag$4 outer, TextView textView, RelativeLayout relativeLayout, FlowLayout flowLayout, List list, List list2) {
        this.this$1 = outer;
        this.val$taskRecValue = textView;
        this.val$repeatsOnLayout = relativeLayout;
        this.val$repeatsOnFlowLayout = flowLayout;
        this.val$newWeekDaysValueList = list;
        this.val$newWeekDaysList = list2;
    }

    @Override
    public void onClick(View view) {
        // The order matters. The handler branches on the item index, 0 Daily through 4 Hourly, so
        // reordering or inserting entries changes which branch runs.
        String[] taskRecurrenceArray = new String[]{"Daily", "Weekly", "Monthly", "Yearly", "Hourly"};
        AlertDialog.Builder dialogInterval = new AlertDialog.Builder(this$1.this$0.getContext());
        dialogInterval.setTitle("Select Recurrence Interval");
        dialogInterval.setItems(taskRecurrenceArray, new TaskPageDetailsFrag$4$4$1(this));
        dialogInterval.show();

    }
}
