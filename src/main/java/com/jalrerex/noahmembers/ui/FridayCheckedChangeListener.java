package com.jalrerex.noahmembers.ui;

import android.widget.CompoundButton;

/**
 * Keeps code "5" and name "Friday" in the shared lists in step with the Friday box state.
 */
class FridayCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final WeekDaysCheckboxListener outer;

    FridayCheckedChangeListener(WeekDaysCheckboxListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (!b) {
            // The pair is removed only when both lists hold it, so the two lists never drift apart
            // here.
            if (outer.outer.outer.newWeekDaysList.contains("5") && outer.outer.outer.newWeekDaysValueList.contains("Friday")) {
                outer.outer.outer.newWeekDaysList.remove("5");
                outer.outer.outer.newWeekDaysValueList.remove("Friday");
            }
        } else {
            if (!outer.outer.outer.newWeekDaysList.contains("5") && !outer.outer.outer.newWeekDaysValueList.contains("Friday")) {
                outer.outer.outer.newWeekDaysList.add("5");
                outer.outer.outer.newWeekDaysValueList.add("Friday");
            }
        }

    }
}
