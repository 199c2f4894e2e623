/*
 * Toggles the Saturday check box on a click and records the new state in the repeat options'
 * week-day lists, adding or removing code "6" and name "Saturday" together. The branch follows the
 * box's state before the click.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

class SaturdayClickListener implements View.OnClickListener {
    final WeekDaysShowListener outer;

    SaturdayClickListener(WeekDaysShowListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        if (outer.saturdayCheckBox.isChecked()) {
            outer.saturdayCheckBox.setChecked(false);
            // Both entries must be present; otherwise neither list changes.
            if (outer.repeatDialog.repeatOptions.newWeekDaysList.contains("6") && outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Saturday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.remove("6");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.remove("Saturday");
            }
        } else {
            outer.saturdayCheckBox.setChecked(true);
            // If a checked-change listener on this box also runs on setChecked, this guard stops
            // Saturday being added twice.
            if (!outer.repeatDialog.repeatOptions.newWeekDaysList.contains("6") && !outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Saturday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.add("6");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.add("Saturday");
            }
        }
    }
}
