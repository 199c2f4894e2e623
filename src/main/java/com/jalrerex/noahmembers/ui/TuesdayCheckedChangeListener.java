/*
 * Keeps the repeat options' two parallel week-day lists in step with the Tuesday check box.
 * Whenever the box's checked state changes, code "2" and name "Tuesday" are added or removed as a
 * pair, through the WeekDaysShowListener passed in.
 */
package com.jalrerex.noahmembers.ui;

import android.widget.CompoundButton;

class TuesdayCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final WeekDaysShowListener outer;

    TuesdayCheckedChangeListener(WeekDaysShowListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecked: removal happens only when both lists hold Tuesday. A mismatched pair is left
        // as it is.
        if (!b) {
            if (outer.repeatDialog.repeatOptions.newWeekDaysList.contains("2") && outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Tuesday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.remove("2");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.remove("Tuesday");
            }
        } else {
            // Adding only when neither list holds Tuesday keeps both lists free of duplicates and
            // the same length.
            if (!outer.repeatDialog.repeatOptions.newWeekDaysList.contains("2") && !outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Tuesday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.add("2");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.add("Tuesday");
            }
        }

    }
}
