/*
 * Toggles the Tuesday check box on a click and records the new state in the repeat options'
 * week-day lists, adding or removing code "2" and name "Tuesday" together. The branch follows the
 * box's state before the click.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

class TuesdayClickListener implements View.OnClickListener {
    final WeekDaysShowListener outer;

    TuesdayClickListener(WeekDaysShowListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        if (outer.tuesdayCheckBox.isChecked()) {
            outer.tuesdayCheckBox.setChecked(false);
            // Both entries must be present; otherwise neither list changes.
            if (outer.repeatDialog.repeatOptions.newWeekDaysList.contains("2") && outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Tuesday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.remove("2");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.remove("Tuesday");
            }
        } else {
            outer.tuesdayCheckBox.setChecked(true);
            // If a checked-change listener on this box also runs on setChecked, this guard stops
            // Tuesday being added twice.
            if (!outer.repeatDialog.repeatOptions.newWeekDaysList.contains("2") && !outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Tuesday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.add("2");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.add("Tuesday");
            }
        }
    }
}
