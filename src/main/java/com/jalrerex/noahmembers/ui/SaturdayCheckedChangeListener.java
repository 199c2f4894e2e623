/*
 * Keeps the repeat options' two parallel week-day lists in step with the Saturday check box.
 * Whenever the box's checked state changes, code "6" and name "Saturday" are added or removed as a
 * pair, through the WeekDaysShowListener passed in.
 */
package com.jalrerex.noahmembers.ui;

import android.widget.CompoundButton;

class SaturdayCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final WeekDaysShowListener outer;

    SaturdayCheckedChangeListener(WeekDaysShowListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecked: removal happens only when both lists hold Saturday. A mismatched pair is left
        // as it is.
        if (!b) {
            if (outer.repeatDialog.repeatOptions.newWeekDaysList.contains("6") && outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Saturday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.remove("6");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.remove("Saturday");
            }
        } else {
            // Adding only when neither list holds Saturday keeps both lists free of duplicates and
            // the same length.
            if (!outer.repeatDialog.repeatOptions.newWeekDaysList.contains("6") && !outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Saturday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.add("6");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.add("Saturday");
            }
        }
    }
}
