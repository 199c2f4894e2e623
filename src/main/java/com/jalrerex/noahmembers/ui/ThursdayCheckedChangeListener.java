/*
 * Keeps the repeat options' two parallel week-day lists in step with the Thursday check box.
 * Whenever the box's checked state changes, code "4" and name "Thursday" are added or removed as a
 * pair, through the WeekDaysShowListener passed in.
 */
package com.jalrerex.noahmembers.ui;

import android.widget.CompoundButton;

class ThursdayCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final WeekDaysShowListener outer;

    ThursdayCheckedChangeListener(WeekDaysShowListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecked: removal happens only when both lists hold Thursday. A mismatched pair is left
        // as it is.
        if (!b) {
            if (outer.repeatDialog.repeatOptions.newWeekDaysList.contains("4") && outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Thursday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.remove("4");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.remove("Thursday");
            }
        } else {
            // Adding only when neither list holds Thursday keeps both lists free of duplicates and
            // the same length.
            if (!outer.repeatDialog.repeatOptions.newWeekDaysList.contains("4") && !outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Thursday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.add("4");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.add("Thursday");
            }
        }
    }
}
