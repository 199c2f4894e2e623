package com.jalrerex.noahmembers.ui;

import android.widget.CompoundButton;

/**
 * Mirrors the Thursday box state into the shared lists as code "4" and name "Thursday".
 */
class ThursdayCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final WeekDaysCheckboxListener outer;

    ThursdayCheckedChangeListener(WeekDaysCheckboxListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (!b) {
            // Removal needs the pair in both lists and adding needs it in neither, so repeated
            // events leave no duplicates.
            if (outer.outer.outer.newWeekDaysList.contains("4") && outer.outer.outer.newWeekDaysValueList.contains("Thursday")) {
                outer.outer.outer.newWeekDaysList.remove("4");
                outer.outer.outer.newWeekDaysValueList.remove("Thursday");
            }
        } else {
            if (!outer.outer.outer.newWeekDaysList.contains("4") && !outer.outer.outer.newWeekDaysValueList.contains("Thursday")) {
                outer.outer.outer.newWeekDaysList.add("4");
                outer.outer.outer.newWeekDaysValueList.add("Thursday");
            }
        }
    }
}
