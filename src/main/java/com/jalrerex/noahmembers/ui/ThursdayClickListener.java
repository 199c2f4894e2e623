/*
 * Toggles the Thursday check box on a click and records the new state in the repeat options'
 * week-day lists, adding or removing code "4" and name "Thursday" together. The branch follows the
 * box's state before the click.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

class ThursdayClickListener implements View.OnClickListener {
    final WeekDaysShowListener outer;

    ThursdayClickListener(WeekDaysShowListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        if (outer.thursdayCheckBox.isChecked()) {
            outer.thursdayCheckBox.setChecked(false);
            // Both entries must be present; otherwise neither list changes.
            if (outer.repeatDialog.repeatOptions.newWeekDaysList.contains("4") && outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Thursday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.remove("4");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.remove("Thursday");
            }
        } else {
            outer.thursdayCheckBox.setChecked(true);
            // If a checked-change listener on this box also runs on setChecked, this guard stops
            // Thursday being added twice.
            if (!outer.repeatDialog.repeatOptions.newWeekDaysList.contains("4") && !outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Thursday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.add("4");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.add("Thursday");
            }
        }

    }
}
