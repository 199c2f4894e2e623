/*
 * Handles a tap in a recurrence list by its index: 0 daily, 1 opens a weekday picker, 2 opens a
 * day-of-month list, 3 yearly, 4 opens an hourly picker. Indices 0, 3 and 4 put a label in the
 * outer options' text view, and 0, 2, 3 and 4 store a numeric pattern on the task fragment. The
 * pickers for 1, 2 and 4 are wired to helper listener classes that are built with this handler.
 * The index runs through two switches and then an if, and each value matches at most one of them.
 * Any other value changes nothing.
 */
package com.jalrerex.noahmembers.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.jalrerex.noahmembers.R;


import java.util.ArrayList;
import java.util.List;
import com.afollestad.materialdialogs.MaterialDialog;

class RepeatDialog implements DialogInterface.OnClickListener {
    /**
     * Holds the label view, the repeats-on layout and, through panel.frag, the task fragment;
     * every branch below reads from it.
     */
    final RepeatOptions repeatOptions;

    RepeatDialog(RepeatOptions outer) {
        this.repeatOptions = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This fragment keeps the result in recurrencePattern: 1 daily, 3 for the date list, 4
        // yearly, 5 hourly; the weekday branch sets no pattern in this method.
        final TaskPageDetailsFrag taskRecurrenceFrag = repeatOptions.panel.frag;
        switch (which) {
            case 0:
                dialog.dismiss();
                repeatOptions.taskRecValue.setText("Daily");
                taskRecurrenceFrag.recurrencePattern = 1;
                repeatOptions.repeatsOnLayout.setVisibility(View.GONE);
                break;
            case 4:
                dialog.dismiss();
                Log.d(TaskPageDetailsFrag.TAG, "onClick: hourly");
                repeatOptions.taskRecValue.setText("Hourly");
                taskRecurrenceFrag.recurrencePattern = 5;

                ArrayList<String> hourlyArrayList = new ArrayList<>();
                Log.d(TaskPageDetailsFrag.TAG, "onClick: "+ hourlyArrayList.size());
                String amPm = " AM";
                // First builds "1 AM" to "11 AM", then "1 PM" to "11 PM", 22 labels; amPm switches
                // once, at the start of the second pass.
                for (int i =1; i <= 2; i++) {
                    if(i ==2)
                        amPm = " PM";
                    for (int j =1; j<=11; j++) {
                        hourlyArrayList.add(j + amPm);
                    }
                }
                for (int i =0; i < hourlyArrayList.size(); i++)
                    Log.d(TaskPageDetailsFrag.TAG, "onClick: " + hourlyArrayList.get(i));
                // 12 o'clock opens each half of the day
                hourlyArrayList.add(0, "12 AM");
                // This must come after the insert at 0, which moves "1 PM" from index 11 to 12.
                // "12 PM" then lands right after "11 AM", giving 24 labels in order from "12 AM"
                // to "11 PM".
                hourlyArrayList.add(12, "12 PM");
                Log.d(TaskPageDetailsFrag.TAG, "onClick: "+ hourlyArrayList.size());
                taskRecurrenceFrag.globalMultiPicker = GlobalMultiPicker.newInstance("hourlyRecurrence");

                Bundle bundle = new Bundle();
                // optionKey repeats the name given to newInstance, which is also the key the label
                // list is stored under.
                bundle.putString("optionKey","hourlyRecurrence");
                bundle.putInt("buttonFlag", 1);
                bundle.putStringArrayList("hourlyRecurrence", hourlyArrayList);
                // "values" carries the fragment's hoursList alongside the 24 labels.
                bundle.putStringArrayList("values", taskRecurrenceFrag.hoursList);
                taskRecurrenceFrag.globalMultiPicker.setArguments(bundle);
                taskRecurrenceFrag.globalMultiPicker.show(taskRecurrenceFrag.getActivity().getFragmentManager(), "COUNTRY_CODE_PICKER");

                // The listener is attached after show and gets this handler, not the label list.
                taskRecurrenceFrag.globalMultiPicker.setListenersetListener(new HoursPickerListener(this));
        }
        // Case 4 above is the last case of the first switch, so it needs no break; indices 0 and 4
        // never match the cases here.
        switch (which) {
            case 3:
                repeatOptions.repeatsOnLayout.setVisibility(View.GONE);
                repeatOptions.taskRecValue.setText("Yearly");
                taskRecurrenceFrag.recurrencePattern = 4;
                break;
            case 1:
                final View weekView = taskRecurrenceFrag.getLayoutInflater().inflate(R.layout.task_recurrence_week_card, null);
                final CheckBox sunday = weekView.findViewById(R.id.sunday_checkbox);
                final CheckBox monday = weekView.findViewById(R.id.monday_checkbox);
                final CheckBox tuesday = weekView.findViewById(R.id.tuesday_checkbox);
                final CheckBox wednesday = weekView.findViewById(R.id.wednesday_checkbox);
                final CheckBox thursday = weekView.findViewById(R.id.thursday_checkbox);
                final CheckBox friday = weekView.findViewById(R.id.friday_checkbox);
                final CheckBox saturday = weekView.findViewById(R.id.saturday_checkbox);

                final RelativeLayout sundayLayout = weekView.findViewById(R.id.sunday_layout);
                final RelativeLayout mondayLayout = weekView.findViewById(R.id.monday_layout);
                final RelativeLayout tuesdayLayout = weekView.findViewById(R.id.tuesday_layout);
                final RelativeLayout wednesdayLayout = weekView.findViewById(R.id.wednesday_layout);
                final RelativeLayout thursdayLayout = weekView.findViewById(R.id.thursday_layout);
                final RelativeLayout fridayLayout = weekView.findViewById(R.id.friday_layout);
                final RelativeLayout saturdayLayout = weekView.findViewById(R.id.saturday_layout);

                MaterialDialog.Builder selectWeekDay = new MaterialDialog.Builder(taskRecurrenceFrag.getContext());
                selectWeekDay.title("Select Weekdays");
                selectWeekDay.customView(weekView, true);
                selectWeekDay.positiveText("Done");
                selectWeekDay.negativeText("Cancel");
                // Back presses and outside taps don't close it, so Done and Cancel, handled by the
                // two click classes, are the way out.
                selectWeekDay.cancelable(false);
                selectWeekDay.contentColor(taskRecurrenceFrag.getResources().getColor(android.R.color.black));
                // The accent colour comes from the "M_COLOR" preference, falling back to the
                // default_color string; Color.parseColor throws IllegalArgumentException if the
                // stored text isn't a colour.
                selectWeekDay.widgetColor(Color.parseColor(taskRecurrenceFrag.sharedPreferences.getString("M_COLOR", taskRecurrenceFrag.getString(R.string.default_color))));
                selectWeekDay.onPositive(new WeekDaysConfirmClick(this));
                selectWeekDay.onNegative(new WeekDaysDismissClick(this));

                // The show listener receives every day checkbox and layout. Their order in this
                // call must match its constructor.
                selectWeekDay.showListener(new WeekDaysShowListener(this, monday, tuesday, wednesday, thursday, friday, saturday, sunday,
                        sundayLayout, mondayLayout, tuesdayLayout, wednesdayLayout, thursdayLayout, fridayLayout, saturdayLayout));
                selectWeekDay.show();

                break;
        }


        // Index 2 lists days 1 to 31, so item position p stands for day p + 1, for example
        // position 0 is "1".
        if (which == 2) {
            View view = taskRecurrenceFrag.getLayoutInflater().inflate(R.layout.task_daily_monthly_layout, null);
            // Only the month flow layout is kept from this view, stored on the fragment.
            taskRecurrenceFrag.monthsFlowLayout = view.findViewById(R.id.month_flowlayout);
            List<String> dateList = new ArrayList<String>();
            for (int i = 1; i <=31; i++)
                dateList.add(i + "");
            AlertDialog.Builder dialogDateInterval = new AlertDialog.Builder(taskRecurrenceFrag.getContext());
            String[] dateValuesArray = dateList.toArray(new String[dateList.size()]);
            dialogDateInterval.setTitle("Select Date");
            dialogDateInterval.setItems(dateValuesArray, new MonthDaySelectListener(this));
            dialogDateInterval.show();
            // show does not wait for a choice, so the pattern is 3 as soon as the list appears,
            // before any day is picked.
            taskRecurrenceFrag.recurrencePattern = 3;
        }

    }
}
