/*
 * Keeps the repeat options' two parallel week-day lists in step with the Friday check box.
 * Whenever the box's checked state changes, code "5" and name "Friday" are added or removed as a
 * pair, through the WeekDaysShowListener passed in.
 */
package com.jalrerex.noahmembers.ui;

import android.widget.CompoundButton;

class FridayCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final WeekDaysShowListener outer;

    FridayCheckedChangeListener(WeekDaysShowListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecked: removal happens only when both lists hold Friday. A mismatched pair, where
        // one list has it and the other not, is left as it is.
        if (!b) {
            if (outer.repeatDialog.repeatOptions.newWeekDaysList.contains("5") && outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Friday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.remove("5");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.remove("Friday");
            }
        } else {
            // Adding only when neither list holds Friday keeps both lists free of duplicates and
            // the same length.
            if (!outer.repeatDialog.repeatOptions.newWeekDaysList.contains("5") && !outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Friday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.add("5");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.add("Friday");
            }
        }

    }
}
