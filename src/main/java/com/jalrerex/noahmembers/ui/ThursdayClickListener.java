package com.jalrerex.noahmembers.ui;

import android.view.View;

/**
 * Flips the Thursday box itself and adds or removes code "4" with "Thursday" in both shared lists.
 */
class ThursdayClickListener implements View.OnClickListener {
    final WeekDaysCheckboxListener outer;

    ThursdayClickListener(WeekDaysCheckboxListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        if (outer.thursdayCheckBox.isChecked()) {
            outer.thursdayCheckBox.setChecked(false);
            if (outer.outer.outer.newWeekDaysList.contains("4") && outer.outer.outer.newWeekDaysValueList.contains("Thursday")) {
                // remove(String) removes the element equal to "4", not the element at index 4.
                outer.outer.outer.newWeekDaysList.remove("4");
                outer.outer.outer.newWeekDaysValueList.remove("Thursday");
            }
        } else {
            outer.thursdayCheckBox.setChecked(true);
            if (!outer.outer.outer.newWeekDaysList.contains("4") && !outer.outer.outer.newWeekDaysValueList.contains("Thursday")) {
                outer.outer.outer.newWeekDaysList.add("4");
                outer.outer.outer.newWeekDaysValueList.add("Thursday");
            }
        }

    }
}
