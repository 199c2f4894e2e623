package com.jalrerex.noahmembers.ui;

import android.view.View;

/**
 * Flips the Wednesday box itself and adds or removes code "3" with "Wednesday" in both shared
 * lists.
 */
class WednesdayClickListener implements View.OnClickListener {
    final WeekDaysCheckboxListener outer;

    WednesdayClickListener(WeekDaysCheckboxListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        if (outer.wednesdayCheckBox.isChecked()) {
            outer.wednesdayCheckBox.setChecked(false);
            if (outer.outer.outer.newWeekDaysList.contains("3") && outer.outer.outer.newWeekDaysValueList.contains("Wednesday")) {
                outer.outer.outer.newWeekDaysList.remove("3");
                outer.outer.outer.newWeekDaysValueList.remove("Wednesday");
            }
        } else {
            outer.wednesdayCheckBox.setChecked(true);
            // Adding only when neither list has the pair keeps each day in the lists at most once.
            if (!outer.outer.outer.newWeekDaysList.contains("3") && !outer.outer.outer.newWeekDaysValueList.contains("Wednesday")) {
                outer.outer.outer.newWeekDaysList.add("3");
                outer.outer.outer.newWeekDaysValueList.add("Wednesday");
            }
        }
    }
}
