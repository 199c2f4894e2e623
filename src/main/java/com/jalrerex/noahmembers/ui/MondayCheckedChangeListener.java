package com.jalrerex.noahmembers.ui;

import android.widget.CompoundButton;

/**
 * Keeps code "1" and name "Monday" in the shared lists in step with the Monday box state.
 */
class MondayCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final WeekDaysCheckboxListener outer;

    MondayCheckedChangeListener(WeekDaysCheckboxListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (!b) {
            if (outer.outer.outer.newWeekDaysList.contains("1") && outer.outer.outer.newWeekDaysValueList.contains("Monday")) {
                outer.outer.outer.newWeekDaysList.remove("1");
                outer.outer.outer.newWeekDaysValueList.remove("Monday");
            }
        } else {
            // The pair is added only when neither list holds it, so repeated checked events add
            // nothing more.
            if (!outer.outer.outer.newWeekDaysList.contains("1") && !outer.outer.outer.newWeekDaysValueList.contains("Monday")) {
                outer.outer.outer.newWeekDaysList.add("1");
                outer.outer.outer.newWeekDaysValueList.add("Monday");
            }
        }

    }
}
