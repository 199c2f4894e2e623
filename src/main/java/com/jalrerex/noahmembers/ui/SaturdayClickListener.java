package com.jalrerex.noahmembers.ui;

import android.view.View;

/**
 * Flips the Saturday box itself and adds or removes code "6" with "Saturday" in both shared lists.
 */
class SaturdayClickListener implements View.OnClickListener {
    final WeekDaysCheckboxListener outer;

    SaturdayClickListener(WeekDaysCheckboxListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        if (outer.saturdayCheckBox.isChecked()) {
            outer.saturdayCheckBox.setChecked(false);
            // Removing only when both lists contain the pair keeps the code and name lists the
            // same length.
            if (outer.outer.outer.newWeekDaysList.contains("6") && outer.outer.outer.newWeekDaysValueList.contains("Saturday")) {
                outer.outer.outer.newWeekDaysList.remove("6");
                outer.outer.outer.newWeekDaysValueList.remove("Saturday");
            }
        } else {
            outer.saturdayCheckBox.setChecked(true);
            if (!outer.outer.outer.newWeekDaysList.contains("6") && !outer.outer.outer.newWeekDaysValueList.contains("Saturday")) {
                outer.outer.outer.newWeekDaysList.add("6");
                outer.outer.outer.newWeekDaysValueList.add("Saturday");
            }
        }
    }
}
