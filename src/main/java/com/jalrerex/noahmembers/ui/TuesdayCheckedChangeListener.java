package com.jalrerex.noahmembers.ui;

import android.widget.CompoundButton;

/**
 * Keeps code "2" and name "Tuesday" in the shared lists in step with the Tuesday box state.
 */
class TuesdayCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final WeekDaysCheckboxListener outer;

    TuesdayCheckedChangeListener(WeekDaysCheckboxListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (!b) {
            // Removal needs the pair in both lists, so an unchecked event for an absent day
            // changes nothing.
            if (outer.outer.outer.newWeekDaysList.contains("2") && outer.outer.outer.newWeekDaysValueList.contains("Tuesday")) {
                outer.outer.outer.newWeekDaysList.remove("2");
                outer.outer.outer.newWeekDaysValueList.remove("Tuesday");
            }
        } else {
            if (!outer.outer.outer.newWeekDaysList.contains("2") && !outer.outer.outer.newWeekDaysValueList.contains("Tuesday")) {
                outer.outer.outer.newWeekDaysList.add("2");
                outer.outer.outer.newWeekDaysValueList.add("Tuesday");
            }
        }

    }
}
