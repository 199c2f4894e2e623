package com.jalrerex.noahmembers.ui;

import android.widget.CompoundButton;

/**
 * Keeps code "3" and name "Wednesday" in the shared lists in step with the Wednesday box state.
 */
class WednesdayCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final WeekDaysCheckboxListener outer;

    WednesdayCheckedChangeListener(WeekDaysCheckboxListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (!b) {
            // Both lists must hold the pair before removal, so the code and name entries stay
            // paired.
            if (outer.outer.outer.newWeekDaysList.contains("3") && outer.outer.outer.newWeekDaysValueList.contains("Wednesday")) {
                outer.outer.outer.newWeekDaysList.remove("3");
                outer.outer.outer.newWeekDaysValueList.remove("Wednesday");
            }
        } else {
            if (!outer.outer.outer.newWeekDaysList.contains("3") && !outer.outer.outer.newWeekDaysValueList.contains("Wednesday")) {
                outer.outer.outer.newWeekDaysList.add("3");
                outer.outer.outer.newWeekDaysValueList.add("Wednesday");
            }
        }
    }
}
