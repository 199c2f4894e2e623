/*
 * Toggles the Sunday check box on a click and records the new state in the repeat options'
 * week-day lists, adding or removing code "7" and name "Sunday" together, with a log line for each
 * branch. The branch follows the box's state before the click. The box is reached as
 * sundayCheckbox, with a lowercase b.
 */
package com.jalrerex.noahmembers.ui;

import android.util.Log;
import android.view.View;

class SundayClickListener implements View.OnClickListener {
    final WeekDaysShowListener outer;

    SundayClickListener(WeekDaysShowListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        if (outer.sundayCheckbox.isChecked()) {
            Log.d(TaskPageDetailsFrag.TAG, "onClick: sun");
            outer.sundayCheckbox.setChecked(false);
            // Both entries must be present; otherwise neither list changes.
            if (outer.repeatDialog.repeatOptions.newWeekDaysList.contains("7") && outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Sunday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.remove("7");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.remove("Sunday");
            }
        } else {
            Log.d(TaskPageDetailsFrag.TAG, "onClick: sun else");
            outer.sundayCheckbox.setChecked(true);
            // If a checked-change listener on this box also runs on setChecked, this guard stops
            // Sunday being added twice.
            if (!outer.repeatDialog.repeatOptions.newWeekDaysList.contains("7") && !outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Sunday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.add("7");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.add("Sunday");
            }
        }
    }
}
