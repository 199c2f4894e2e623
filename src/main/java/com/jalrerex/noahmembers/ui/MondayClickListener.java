package com.jalrerex.noahmembers.ui;

import android.view.View;

/**
 * Flips the Monday box itself and adds or removes code "1" with "Monday" in both shared lists.
 */
class MondayClickListener implements View.OnClickListener {
    final WeekDaysCheckboxListener outer;

    MondayClickListener(WeekDaysCheckboxListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        if (outer.mondayCheckBox.isChecked()) {
            outer.mondayCheckBox.setChecked(false);
            if (outer.outer.outer.newWeekDaysList.contains("1") && outer.outer.outer.newWeekDaysValueList.contains("Monday"))
            {
                outer.outer.outer.newWeekDaysList.remove("1");
                outer.outer.outer.newWeekDaysValueList.remove("Monday");
            }
        } else {
            outer.mondayCheckBox.setChecked(true);
            // Adding only when neither list has the pair prevents duplicates when this runs
            // alongside the change listener.
            if (!outer.outer.outer.newWeekDaysList.contains("1") && !outer.outer.outer.newWeekDaysValueList.contains("Monday"))
            {
                outer.outer.outer.newWeekDaysList.add("1");
                outer.outer.outer.newWeekDaysValueList.add("Monday");
            }
        }
    }
}
