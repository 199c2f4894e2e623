/*
 * Prepares the week-day dialog each time it is shown. It makes the repeats-on section visible and
 * checks the box for every day name already in the fragment's weekDaysValueList. It also mirrors
 * those days into the pending newWeekDaysList (codes "1" to "7") and newWeekDaysValueList (names).
 * Finally it attaches a click listener to each day's row and a checked-change listener to each
 * day's box, and each of these listeners is built from this object. WeekDaysConfirmClick later
 * copies the pending lists into the fragment.
 */
package com.jalrerex.noahmembers.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

class WeekDaysShowListener implements DialogInterface.OnShowListener {
    final RepeatDialog repeatDialog;
    /**
     * The seven day boxes and seven row layouts are passed in by the caller; onShow checks the
     * boxes and attaches listeners to both the boxes and the rows.
     */
    final CheckBox mondayCheckBox;
    final CheckBox tuesdayCheckBox;
    final CheckBox wednesdayCheckBox;
    final CheckBox thursdayCheckBox;
    final CheckBox fridayCheckBox;
    final CheckBox saturdayCheckBox;
    final CheckBox sundayCheckbox;
    final RelativeLayout sundayLayout;
    final RelativeLayout mondayLayout;
    final RelativeLayout tuesdayLayout;
    final RelativeLayout wednesdayLayout;
    final RelativeLayout thursdayLayout;
    final RelativeLayout fridayLayout;
    final RelativeLayout saturdayLayout;

    WeekDaysShowListener(RepeatDialog repeatDialog, CheckBox mondayCheckBox, CheckBox tuesdayCheckBox, CheckBox wednesdayCheckBox, CheckBox thursdayCheckBox, CheckBox fridayCheckBox, CheckBox saturdayCheckBox, CheckBox sundayCheckbox, RelativeLayout sundayLayout, RelativeLayout mondayLayout, RelativeLayout tuesdayLayout, RelativeLayout wednesdayLayout, RelativeLayout thursdayLayout, RelativeLayout fridayLayout, RelativeLayout saturdayLayout) {
        this.repeatDialog = repeatDialog;
        this.mondayCheckBox = mondayCheckBox;
        this.tuesdayCheckBox = tuesdayCheckBox;
        this.wednesdayCheckBox = wednesdayCheckBox;
        this.thursdayCheckBox = thursdayCheckBox;
        this.fridayCheckBox = fridayCheckBox;
        this.saturdayCheckBox = saturdayCheckBox;
        this.sundayCheckbox = sundayCheckbox;
        this.sundayLayout = sundayLayout;
        this.mondayLayout = mondayLayout;
        this.tuesdayLayout = tuesdayLayout;
        this.wednesdayLayout = wednesdayLayout;
        this.thursdayLayout = thursdayLayout;
        this.fridayLayout = fridayLayout;
        this.saturdayLayout = saturdayLayout;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Log.d(TaskPageDetailsFrag.TAG, "onClick: 22");
        // The section is made visible as soon as the dialog opens, before any day is confirmed.
        repeatDialog.repeatOptions.repeatsOnFlowLayout.setVisibility(View.VISIBLE);
        repeatDialog.repeatOptions.repeatsOnLayout.setVisibility(View.VISIBLE);
        // A null weekDaysValueList skips the pre-checking, but listeners are still attached below.
        if (repeatDialog.repeatOptions.panel.frag.weekDaysValueList != null) {
            // Monday maps to code "1" and each following day adds one, ending with Sunday at "7".
            // Names that match none of the seven days are ignored.
            for (int i = 0; i < repeatDialog.repeatOptions.panel.frag.weekDaysValueList.size(); i++) {
                if (repeatDialog.repeatOptions.panel.frag.weekDaysValueList.get(i).equals("Monday")) {
                    // setChecked runs before this method attaches its checked-change listeners
                    // below, so these calls reach only listeners set before this call, if any. A
                    // box that is already checked does not change state.
                    mondayCheckBox.setChecked(true);
                    // The code and name are added together, and only when neither list already
                    // holds them. The pending lists are not cleared here, so a day chosen earlier
                    // survives reopening the dialog without being added twice.
                    if (!repeatDialog.repeatOptions.newWeekDaysList.contains("1") && !repeatDialog.repeatOptions.newWeekDaysValueList.contains("Monday")) {
                        repeatDialog.repeatOptions.newWeekDaysList.add("1");
                        repeatDialog.repeatOptions.newWeekDaysValueList.add("Monday");

                    }
                } else if (repeatDialog.repeatOptions.panel.frag.weekDaysValueList.get(i).equals("Tuesday")) {
                    tuesdayCheckBox.setChecked(true);
                    if (!repeatDialog.repeatOptions.newWeekDaysList.contains("2") && !repeatDialog.repeatOptions.newWeekDaysValueList.contains("Tuesday")) {
                        repeatDialog.repeatOptions.newWeekDaysList.add("2");
                        repeatDialog.repeatOptions.newWeekDaysValueList.add("Tuesday");

                    }
                } else if (repeatDialog.repeatOptions.panel.frag.weekDaysValueList.get(i).equals("Wednesday")) {
                    wednesdayCheckBox.setChecked(true);
                    if (!repeatDialog.repeatOptions.newWeekDaysList.contains("3") && !repeatDialog.repeatOptions.newWeekDaysValueList.contains("Wednesday")) {
                        repeatDialog.repeatOptions.newWeekDaysList.add("3");
                        repeatDialog.repeatOptions.newWeekDaysValueList.add("Wednesday");

                    }
                } else if (repeatDialog.repeatOptions.panel.frag.weekDaysValueList.get(i).equals("Thursday")) {
                    thursdayCheckBox.setChecked(true);
                    if (!repeatDialog.repeatOptions.newWeekDaysList.contains("4") && !repeatDialog.repeatOptions.newWeekDaysValueList.contains("Thursday")) {
                        repeatDialog.repeatOptions.newWeekDaysList.add("4");
                        repeatDialog.repeatOptions.newWeekDaysValueList.add("Thursday");

                    }
                } else if (repeatDialog.repeatOptions.panel.frag.weekDaysValueList.get(i).equals("Friday")) {
                    fridayCheckBox.setChecked(true);
                    if (!repeatDialog.repeatOptions.newWeekDaysList.contains("5") && !repeatDialog.repeatOptions.newWeekDaysValueList.contains("Friday")) {
                        repeatDialog.repeatOptions.newWeekDaysList.add("5");
                        repeatDialog.repeatOptions.newWeekDaysValueList.add("Friday");

                    }
                } else if (repeatDialog.repeatOptions.panel.frag.weekDaysValueList.get(i).equals("Saturday")) {
                    saturdayCheckBox.setChecked(true);
                    if (!repeatDialog.repeatOptions.newWeekDaysList.contains("6") && !repeatDialog.repeatOptions.newWeekDaysValueList.contains("Saturday")) {
                        repeatDialog.repeatOptions.newWeekDaysList.add("6");
                        repeatDialog.repeatOptions.newWeekDaysValueList.add("Saturday");

                    }
                } else if (repeatDialog.repeatOptions.panel.frag.weekDaysValueList.get(i).equals("Sunday")) {
                    sundayCheckbox.setChecked(true);
                    if (!repeatDialog.repeatOptions.newWeekDaysList.contains("7") && !repeatDialog.repeatOptions.newWeekDaysValueList.contains("Sunday")) {
                        repeatDialog.repeatOptions.newWeekDaysList.add("7");
                        repeatDialog.repeatOptions.newWeekDaysValueList.add("Sunday");

                    }
                }
            }
        }
        // Each row and box gets a new listener object built from this, and because a view keeps
        // one click or checked-change listener, these replace any set on an earlier show.
        sundayLayout.setOnClickListener(new SundayClickListener(this));

        sundayCheckbox.setOnCheckedChangeListener(new SundayCheckedChangeListener(this));

        mondayLayout.setOnClickListener(new MondayClickListener(this));

        mondayCheckBox.setOnCheckedChangeListener(new MondayCheckedChangeListener(this));

        tuesdayLayout.setOnClickListener(new TuesdayClickListener(this));

        tuesdayCheckBox.setOnCheckedChangeListener(new TuesdayCheckedChangeListener(this));

        wednesdayLayout.setOnClickListener(new WednesdayClickListener(this));

        wednesdayCheckBox.setOnCheckedChangeListener(new WednesdayCheckedChangeListener(this));

        thursdayLayout.setOnClickListener(new ThursdayClickListener(this));

        thursdayCheckBox.setOnCheckedChangeListener(new ThursdayCheckedChangeListener(this));

        fridayLayout.setOnClickListener(new FridayClickListener(this));

        fridayCheckBox.setOnCheckedChangeListener(new FridayCheckedChangeListener(this));

        saturdayLayout.setOnClickListener(new SaturdayClickListener(this));

        saturdayCheckBox.setOnCheckedChangeListener(new SaturdayCheckedChangeListener(this));

    }
}
