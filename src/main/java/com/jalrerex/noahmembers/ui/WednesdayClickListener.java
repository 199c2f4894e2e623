/*
 * Toggles the Wednesday check box on a click and records the new state in the repeat options'
 * week-day lists, adding or removing code "3" and name "Wednesday" together. The branch follows
 * the box's state before the click.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

class WednesdayClickListener implements View.OnClickListener {
    final WeekDaysShowListener outer;

    WednesdayClickListener(WeekDaysShowListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        if (outer.wednesdayCheckBox.isChecked()) {
            outer.wednesdayCheckBox.setChecked(false);
            // Both entries must be present; otherwise neither list changes.
            if (outer.repeatDialog.repeatOptions.newWeekDaysList.contains("3") && outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Wednesday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.remove("3");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.remove("Wednesday");
            }
        } else {
            outer.wednesdayCheckBox.setChecked(true);
            // If a checked-change listener on this box also runs on setChecked, this guard stops
            // Wednesday being added twice.
            if (!outer.repeatDialog.repeatOptions.newWeekDaysList.contains("3") && !outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Wednesday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.add("3");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.add("Wednesday");
            }
        }
    }
}
