/*
 * Keeps the repeat options' two parallel week-day lists in step with the Sunday check box, logging
 * each change. Whenever the box's checked state changes, code "7" and name "Sunday" are added or
 * removed as a pair. Sunday is coded "7", after Saturday's "6".
 */
package com.jalrerex.noahmembers.ui;

import android.util.Log;
import android.widget.CompoundButton;

class SundayCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final WeekDaysShowListener outer;

    SundayCheckedChangeListener(WeekDaysShowListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecked: removal happens only when both lists hold Sunday. A mismatched pair is left
        // as it is.
        if (!b) {
            Log.d(TaskPageDetailsFrag.TAG, "onClick: b");
            if (outer.repeatDialog.repeatOptions.newWeekDaysList.contains("7") && outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Sunday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.remove("7");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.remove("Sunday");
            }
        } else {
            Log.d(TaskPageDetailsFrag.TAG, "onClick: b else");
            // Adding only when neither list holds Sunday keeps both lists free of duplicates and
            // the same length.
            if (!outer.repeatDialog.repeatOptions.newWeekDaysList.contains("7") && !outer.repeatDialog.repeatOptions.newWeekDaysValueList.contains("Sunday")) {
                outer.repeatDialog.repeatOptions.newWeekDaysList.add("7");
                outer.repeatDialog.repeatOptions.newWeekDaysValueList.add("Sunday");
            }
        }
    }
}
