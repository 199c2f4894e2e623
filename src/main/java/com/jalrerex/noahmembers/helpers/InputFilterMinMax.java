package com.jalrerex.noahmembers.helpers;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the resulting text is a whole number between min and max.
 */
public class InputFilterMinMax implements InputFilter {
    private final int min;
    private final int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        this(Integer.parseInt(min), Integer.parseInt(max));
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        try {
            int value = Integer.parseInt(result);
            if (value >= Math.min(min, max) && value <= Math.max(min, max)) {
                return null;
            }
        } catch (NumberFormatException ignored) {
            // not a number: refused below
        }
        return "";
    }
}
