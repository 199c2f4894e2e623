/*
 * Toggles the Monday check box on a click and records the new state in the repeat options'
 * week-day lists, adding or removing code "1" and name "Monday" together. The branch follows the
 * box's state before the click.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

class MondayClickListener implements View.OnClickListener {
    final WeekDaysShowListener outer;

    MondayClickListener(WeekDaysShowListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        if (outer.mondayCheckBox.isChecked()) {
            outer.mondayCheckBox.setChecked(false);
            // Both entries must be present; otherwise neither list changes.
            if (outer.repeatDialog.repeatOptions.newWeekDaysList.contains("1") && outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Monday"))
            {
                outer.repeatDialog.repeatOptions.newWeekDaysList.remove("1");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.remove("Monday");
            }
        } else {
            outer.mondayCheckBox.setChecked(true);
            // If a checked-change listener on this box also runs on setChecked, this guard stops
            // Monday being added twice.
            if (!outer.repeatDialog.repeatOptions.newWeekDaysList.contains("1") && !outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Monday"))
            {
                outer.repeatDialog.repeatOptions.newWeekDaysList.add("1");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.add("Monday");
            }
        }
    }
}
