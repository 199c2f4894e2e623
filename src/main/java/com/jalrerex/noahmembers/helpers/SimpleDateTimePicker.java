package com.jalrerex.noahmembers.helpers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Date;

/**
 * Shows a DateTimePicker for a listener. make takes the title, the current moment, the listener,
 * the fragment manager to show the dialog in, the date the pickers start at and the earliest
 * date that can be picked.
 */
public class SimpleDateTimePicker {
    private final FragmentManager fragmentManager;
    private final DateTimePicker picker;

    private SimpleDateTimePicker(String title, DateTimePicker.OnDateTimeSetListener listener,
                                 FragmentManager fragmentManager, Date selectedDate, Date minDate) {
        this.fragmentManager = fragmentManager;
        this.picker = DateTimePicker.newInstance(title, selectedDate, minDate);
        picker.setOnDateTimeSetListener(listener);
    }

    public static SimpleDateTimePicker make(String title, Date now, DateTimePicker.OnDateTimeSetListener listener,
                                            FragmentManager fragmentManager, Date selectedDate, Date minDate) {
        if (minDate.after(selectedDate)) minDate = selectedDate;
        return new SimpleDateTimePicker(title, listener, fragmentManager, selectedDate, minDate);
    }

    /** Removes a picker that is still showing, so only one is open. */
    public void destroy() {
        Fragment shown = fragmentManager.findFragmentByTag(DateTimePicker.TAG);
        if (shown != null) {
            fragmentManager.beginTransaction().remove(shown).commitAllowingStateLoss();
        }
    }

    public void show() {
        picker.show(fragmentManager, DateTimePicker.TAG);
    }
}
