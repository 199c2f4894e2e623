package com.jalrerex.noahmembers.ui;

import android.view.View;

/**
 * Flips the Tuesday box itself and adds or removes code "2" with "Tuesday" in both shared lists.
 */
class TuesdayClickListener implements View.OnClickListener {
    final WeekDaysCheckboxListener outer;

    TuesdayClickListener(WeekDaysCheckboxListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        if (outer.tuesdayCheckBox.isChecked()) {
            outer.tuesdayCheckBox.setChecked(false);
            if (outer.outer.outer.newWeekDaysList.contains("2") && outer.outer.outer.newWeekDaysValueList.contains("Tuesday")) {
                // Both removals happen together, so the code list and the name list keep matching
                // entries.
                outer.outer.outer.newWeekDaysList.remove("2");
                outer.outer.outer.newWeekDaysValueList.remove("Tuesday");
            }
        } else {
            outer.tuesdayCheckBox.setChecked(true);
            if (!outer.outer.outer.newWeekDaysList.contains("2") && !outer.outer.outer.newWeekDaysValueList.contains("Tuesday")) {
                outer.outer.outer.newWeekDaysList.add("2");
                outer.outer.outer.newWeekDaysValueList.add("Tuesday");
            }
        }
    }
}
