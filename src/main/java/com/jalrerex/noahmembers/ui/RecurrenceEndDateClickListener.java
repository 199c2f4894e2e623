/*
 * Opens a date picker for choosing when a recurring task stops repeating, working on the fragment
 * held by RecurrenceDialogHandler. It first writes tomorrow into the fragment's mYear, mMonth and
 * mDay. If the task data has end type 1 and a non-empty end value, it parses that value and opens
 * the picker on it with an EndDateSetListener. Otherwise the picker opens on tomorrow with a
 * SecondEndDateSetListener. Either way, days before tomorrow cannot be picked.
 */
package com.jalrerex.noahmembers.ui;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class RecurrenceEndDateClickListener implements View.OnClickListener {
    final RecurrenceDialogHandler outer;

    RecurrenceEndDateClickListener(RecurrenceDialogHandler outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {

        Log.d(TaskPageDetailsFrag.TAG, "onClick: coming outside"+outer.frag.taskPageData.getRecurrenceEndType()+" "+ outer.frag.taskPageData.getRecurrenceEndValue());
        // Earliest selectable end date is tomorrow
        Calendar cal = Calendar.getInstance();
        // Adding one day rolls month and year over as needed, so Dec 31 becomes Jan 1 of the next
        // year.
        cal.add(Calendar.DATE, 1);
        // These fields seed the fallback picker below, so they must hold tomorrow before the
        // stored date is tried.
        outer.frag.mYear = cal.get(Calendar.YEAR);
        outer.frag.mMonth = cal.get(Calendar.MONTH);
        outer.frag.mDay = cal.get(Calendar.DAY_OF_MONTH);

        if (outer.frag.taskPageData.getRecurrenceEndType() == 1 && !outer.frag.taskPageData.getRecurrenceEndValue().equals("")) {
            Log.d(TaskPageDetailsFrag.TAG, "onClick: coming inside");
            String date = outer.frag.taskPageData.getRecurrenceEndValue();

            try {


                // The stored value must match this pattern, read in the default locale. For
                // example, "Mar 05, 2030" gives month 2, because Calendar months count from 0.
                DateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
                Date parsedDate = formatter.parse(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(parsedDate);
                outer.frag.mMonth = calendar.get(Calendar.MONTH);
                outer.frag.mYear = calendar.get(Calendar.YEAR);
                outer.frag.mDay = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(

                        outer.frag.getContext(),
                        new EndDateSetListener(this),
                        outer.frag.mYear,
                        outer.frag.mMonth,
                        outer.frag.mDay);

                // cal still holds tomorrow here; only calendar holds the stored date.
                datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());

                datePickerDialog.show();
                // Returning skips the fallback picker, so only one dialog is shown.
                return;
            } catch (Exception e) {
                // parse throws before the fields are overwritten, so after a parse failure the
                // fallback picker still opens on tomorrow.
                e.printStackTrace();
            }

        }
        // No stored date, or it could not be read: the picker opens from tomorrow.
        Log.d(TaskPageDetailsFrag.TAG, "onClick: coming else");
        DatePickerDialog datePickerDialog = new DatePickerDialog(

                outer.frag.getContext(),
                new SecondEndDateSetListener(this),
                outer.frag.mYear,
                outer.frag.mMonth,
                outer.frag.mDay);
        datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
        datePickerDialog.show();
    }
}
