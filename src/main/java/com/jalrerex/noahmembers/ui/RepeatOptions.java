/*
 * Keeps the views and two week-day lists it is built with so that RepeatDialog, which is given
 * this object, can reach them when an interval is chosen.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

/**
 * Click handler for the recurrence row: offers the recurrence intervals and passes the chosen
 * index to RepeatDialog.
 */
class RepeatOptions implements View.OnClickListener {
    final RecurrenceDialogHandler panel;
    final TextView taskRecValue;
    final RelativeLayout repeatsOnLayout;
    final FlowLayout repeatsOnFlowLayout;
    final List newWeekDaysValueList;
    final List newWeekDaysList;

    RepeatOptions(RecurrenceDialogHandler outer, TextView textView, RelativeLayout relativeLayout, FlowLayout flowLayout, List list, List list2) {
        this.panel = outer;
        this.taskRecValue = textView;
        this.repeatsOnLayout = relativeLayout;
        this.repeatsOnFlowLayout = flowLayout;
        this.newWeekDaysValueList = list;
        this.newWeekDaysList = list2;
    }

    @Override
    public void onClick(View view) {
        // The array order sets the index the dialog reports: 0 Daily, 1 Weekly, 2 Monthly, 3
        // Yearly, 4 Hourly, so reordering changes what each index means.
        String[] taskRecurrenceArray = new String[]{"Daily", "Weekly", "Monthly", "Yearly", "Hourly"};
        // The builder needs the fragment's context, so the fragment must be attached when the row
        // is clicked.
        AlertDialog.Builder dialogInterval = new AlertDialog.Builder(panel.frag.getContext());
        dialogInterval.setTitle("Select Recurrence Interval");
        dialogInterval.setItems(taskRecurrenceArray, new RepeatDialog(this));
        dialogInterval.show();

    }
}
