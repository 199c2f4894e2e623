/*
 * Keeps the repeat options' two parallel week-day lists in step with the Monday check box.
 * Whenever the box's checked state changes, code "1" and name "Monday" are added or removed as a
 * pair, through the WeekDaysShowListener passed in.
 */
package com.jalrerex.noahmembers.ui;

import android.widget.CompoundButton;

class MondayCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final WeekDaysShowListener outer;

    MondayCheckedChangeListener(WeekDaysShowListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecked: removal happens only when both lists hold Monday. A mismatched pair is left
        // as it is.
        if (!b) {
            if (outer.repeatDialog.repeatOptions.newWeekDaysList.contains("1") && outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Monday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.remove("1");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.remove("Monday");
            }
        } else {
            // Adding only when neither list holds Monday keeps both lists free of duplicates and
            // the same length.
            if (!outer.repeatDialog.repeatOptions.newWeekDaysList.contains("1") && !outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Monday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.add("1");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.add("Monday");
            }
        }

    }
}
