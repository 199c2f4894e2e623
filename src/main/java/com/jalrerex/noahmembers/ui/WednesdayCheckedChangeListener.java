/*
 * Keeps the repeat options' two parallel week-day lists in step with the Wednesday check box.
 * Whenever the box's checked state changes, code "3" and name "Wednesday" are added or removed as
 * a pair, through the WeekDaysShowListener passed in.
 */
package com.jalrerex.noahmembers.ui;

import android.widget.CompoundButton;

class WednesdayCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final WeekDaysShowListener outer;

    WednesdayCheckedChangeListener(WeekDaysShowListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecked: removal happens only when both lists hold Wednesday. A mismatched pair is
        // left as it is.
        if (!b) {
            if (outer.repeatDialog.repeatOptions.newWeekDaysList.contains("3") && outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Wednesday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.remove("3");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.remove("Wednesday");
            }
        } else {
            // Adding only when neither list holds Wednesday keeps both lists free of duplicates
            // and the same length.
            if (!outer.repeatDialog.repeatOptions.newWeekDaysList.contains("3") && !outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Wednesday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.add("3");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.add("Wednesday");
            }
        }
    }
}
