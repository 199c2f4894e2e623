/*
 * Behaves the same as EndDateSetListener: the picked date is formatted by CommonHelper.formatDate
 * and stored both as the end_on_option_date label text and as recurrenceEndValue on
 * selector.outer.frag.
 */
package com.jalrerex.noahmembers.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jalrerex.noahmembers.helpers.CommonHelper;

class SecondEndDateSetListener implements DatePickerDialog.OnDateSetListener {

    final RecurrenceEndDateClickListener selector;

    SecondEndDateSetListener(RecurrenceEndDateClickListener selector) {
        this.selector = selector;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        final String formattedDate = CommonHelper.formatDate(year, month, dayOfMonth);
        selector.outer.frag.end_on_option_date.setText(formattedDate);
        selector.outer.frag.recurrenceEndValue = formattedDate;
    }
}
