/*
 * Builds a dialog fragment that holds a DatePicker above a TimePicker and reports the chosen
 * moment through OnDateTimeSetListener. newInstance packs the title, the start moment and the
 * minimum into the fragment arguments as milliseconds, and setOnDateTimeSetListener attaches the
 * receiver. onCreateDialog later unpacks the arguments, seeds both pickers and wires the buttons.
 * pickedDate joins the two pickers back into one Date when Set is pressed.
 */
package com.jalrerex.noahmembers.helpers;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog with a date picker and a time picker. Set hands the chosen moment to the listener,
 * Clear tells it that no date is chosen, Cancel does nothing.
 */
public class DateTimePicker extends DialogFragment {
    /**
     * Fragment tag the dialog is shown under; SimpleDateTimePicker looks it up by this tag to
     * remove a picker that is still open.
     */
    public static final String TAG = "DateTimePicker";
    private static final String ARG_TITLE = "title";
    private static final String ARG_SELECTED = "selected";
    private static final String ARG_MIN = "min";

    /** Told the picked date and time, or that the date was cleared. */
    public interface OnDateTimeSetListener {
        void DateTimeSet(Date date);

        void ClearDateTime();
    }

    private OnDateTimeSetListener listener;

    /**
     * Both dates are stored as epoch milliseconds, so neither may be null, since getTime on null
     * throws a NullPointerException.
     */
    public static DateTimePicker newInstance(String title, Date selectedDate, Date minDate) {
        DateTimePicker picker = new DateTimePicker();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putLong(ARG_SELECTED, selectedDate.getTime());
        args.putLong(ARG_MIN, minDate.getTime());
        picker.setArguments(args);
        return picker;
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener listener) {
        this.listener = listener;
    }

    /** The moment the two pickers show. */
    static Date pickedDate(DatePicker datePicker, TimePicker timePicker) {
        Calendar c = Calendar.getInstance();
        // clear wipes every field of the current time, so seconds and milliseconds end at 0
        // instead of carrying over from now; picking 14:05 gives 14:05:00.000.
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        return c.getTime();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws IllegalStateException unless the fragment was given arguments, as newInstance
        // does.
        Bundle args = requireArguments();
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(args.getLong(ARG_SELECTED));

        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(requireContext());
        datePicker.setMinDate(args.getLong(ARG_MIN));
        // Calendar and DatePicker both count months from 0, so MONTH passes through unchanged.
        datePicker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        final TimePicker timePicker = new TimePicker(requireContext());
        // HOUR_OF_DAY runs from 0 to 23, the range setHour takes, whether the picker displays 12
        // or 24 hours.
        timePicker.setHour(selected.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(selected.get(Calendar.MINUTE));
        layout.addView(datePicker);
        layout.addView(timePicker);
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(layout);

        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(ARG_TITLE))
                .setView(scroll)
                .setPositiveButton("Set", (d, w) -> {
                    // The pickers are read when Set is clicked, so the listener gets what the
                    // member last chose.
                    if (listener != null) listener.DateTimeSet(pickedDate(datePicker, timePicker));
                })
                .setNeutralButton("Clear", (d, w) -> {
                    if (listener != null) listener.ClearDateTime();
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> d.dismiss())
                .create();
    }
}
