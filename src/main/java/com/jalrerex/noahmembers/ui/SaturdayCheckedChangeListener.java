package com.jalrerex.noahmembers.ui;

import android.widget.CompoundButton;

/**
 * Keeps code "6" and name "Saturday" in the shared lists in step with the Saturday box state.
 */
class SaturdayCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final WeekDaysCheckboxListener outer;

    SaturdayCheckedChangeListener(WeekDaysCheckboxListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (!b) {
            if (outer.outer.outer.newWeekDaysList.contains("6") && outer.outer.outer.newWeekDaysValueList.contains("Saturday")) {
                outer.outer.outer.newWeekDaysList.remove("6");
                outer.outer.outer.newWeekDaysValueList.remove("Saturday");
            }
        } else {
            // The pair is added only when neither list holds it, so an already checked day is not
            // added twice.
            if (!outer.outer.outer.newWeekDaysList.contains("6") && !outer.outer.outer.newWeekDaysValueList.contains("Saturday")) {
                outer.outer.outer.newWeekDaysList.add("6");
                outer.outer.outer.newWeekDaysValueList.add("Saturday");
            }
        }
    }
}
