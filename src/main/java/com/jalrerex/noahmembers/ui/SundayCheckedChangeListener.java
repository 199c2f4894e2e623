package com.jalrerex.noahmembers.ui;

import android.util.Log;
import android.widget.CompoundButton;

/**
 * Keeps code "7" and name "Sunday" in the shared lists in step with the Sunday box state. b is the
 * new checked state.
 */
class SundayCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final WeekDaysCheckboxListener outer;

    SundayCheckedChangeListener(WeekDaysCheckboxListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (!b) {
            Log.d(TaskPageDetailsFrag.TAG, "onClick: b");
            // Both lists must contain the pair before either entry is removed, so the lists stay
            // paired.
            if (outer.outer.outer.newWeekDaysList.contains("7") && outer.outer.outer.newWeekDaysValueList.contains("Sunday")) {
                outer.outer.outer.newWeekDaysList.remove("7");
                outer.outer.outer.newWeekDaysValueList.remove("Sunday");
            }
        } else {
            Log.d(TaskPageDetailsFrag.TAG, "onClick: b else");
            if (!outer.outer.outer.newWeekDaysList.contains("7") && !outer.outer.outer.newWeekDaysValueList.contains("Sunday")) {
                outer.outer.outer.newWeekDaysList.add("7");
                outer.outer.outer.newWeekDaysValueList.add("Sunday");
            }
        }
    }
}
