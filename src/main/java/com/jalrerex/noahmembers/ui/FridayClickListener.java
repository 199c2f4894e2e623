/*
 * Toggles the Friday check box on a click and records the new state in the repeat options'
 * week-day lists, adding or removing code "5" and name "Friday" together. The branch follows the
 * box's state before the click.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

class FridayClickListener implements View.OnClickListener {
    final WeekDaysShowListener outer;

    FridayClickListener(WeekDaysShowListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        if (outer.fridayCheckBox.isChecked()) {
            outer.fridayCheckBox.setChecked(false);
            // Both entries must be present; otherwise neither list changes.
            if (outer.repeatDialog.repeatOptions.newWeekDaysList.contains("5") && outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Friday"))
            {
                outer.repeatDialog.repeatOptions.newWeekDaysList.remove("5");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.remove("Friday");
            }
        } else {
            outer.fridayCheckBox.setChecked(true);
            // If a checked-change listener on this box also runs on setChecked, this guard stops
            // Friday being added twice.
            if (!outer.repeatDialog.repeatOptions.newWeekDaysList.contains("5") && !outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Friday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.add("5");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.add("Friday");
            }
        }
    }
}
