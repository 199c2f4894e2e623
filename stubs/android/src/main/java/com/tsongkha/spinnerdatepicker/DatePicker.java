// Stand-in for DatePicker of SpinnerDatePicker (com.tsongkha), which no registry serves.
// Day, month and year spinners (NumberPickers) kept within a minimum and a maximum date; months
// count from 0 as in Calendar.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Unlike the library's picker, which orders its spinners by the locale's date format, these are
 * always day, month, year, left to right.
 */
public class DatePicker extends LinearLayout {

    private static final String[] MONTHS = new DateFormatSymbols().getShortMonths();
    private final NumberPicker day, month, year;
    private final Calendar min, max, current;

    DatePicker(Context context, Calendar current, Calendar min, Calendar max) {
        super(context);
        this.current = (Calendar) current.clone();
        this.min = min;
        this.max = max;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        day = add(context);
        month = add(context);
        year = add(context);
        // Wrapping a spinner only changes its own field here, so December to January keeps the
        // year; the library's picker, like the platform's, carries the change into the next field.
        NumberPicker.OnValueChangeListener changed = (picker, oldValue, newValue) -> {
            int y = year.getValue(), m = month.getValue();
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(y, m, 1);
            c.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            set(c);
        };
        day.setOnValueChangedListener(changed);
        month.setOnValueChangedListener(changed);
        year.setOnValueChangedListener(changed);
        set(this.current);
    }

    private NumberPicker add(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(8, 0, 8, 0);
        addView(picker, lp);
        return picker;
    }

    /** Shows {@code date}, moved into [min, max], with each spinner's range following it. */
    private void set(Calendar date) {
        if (date.before(min)) date = (Calendar) min.clone();
        if (date.after(max)) date = (Calendar) max.clone();
        current.setTimeInMillis(date.getTimeInMillis());
        int y = current.get(Calendar.YEAR), m = current.get(Calendar.MONTH);
        year.setMinValue(min.get(Calendar.YEAR));
        year.setMaxValue(max.get(Calendar.YEAR));
        year.setValue(y);
        int firstMonth = y == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) : 0;
        int lastMonth = y == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) : 11;
        // Names are shown from the spinner's minimum, so they are set anew with each range.
        month.setDisplayedValues(null);
        month.setMinValue(0);
        month.setMaxValue(11);
        month.setMinValue(firstMonth);
        month.setMaxValue(lastMonth);
        month.setDisplayedValues(Arrays.copyOfRange(MONTHS, firstMonth, lastMonth + 1));
        month.setValue(m);
        boolean minMonth = y == min.get(Calendar.YEAR) && m == min.get(Calendar.MONTH);
        boolean maxMonth = y == max.get(Calendar.YEAR) && m == max.get(Calendar.MONTH);
        day.setMinValue(1);
        day.setMaxValue(31);
        day.setMinValue(minMonth ? min.get(Calendar.DAY_OF_MONTH) : 1);
        day.setMaxValue(maxMonth ? max.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setValue(current.get(Calendar.DAY_OF_MONTH));
    }

    int getYear() {
        return current.get(Calendar.YEAR);
    }

    int getMonth() {
        return current.get(Calendar.MONTH);
    }

    int getDayOfMonth() {
        return current.get(Calendar.DAY_OF_MONTH);
    }
}
