/*
 * Sets the end of a recurrence from a three-way radio group, keeping two things in step: which end
 * fields the dialog shows, and the end type and end value stored on the fragment reached through
 * the handler. Type codes are 0 for no end, 1 for an end date and 2 for a number of occurrences,
 * and each branch resets the end value when it switches type.
 */
package com.jalrerex.noahmembers.ui;

import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;

class RecurrenceEndTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final RecurrenceDialogHandler panel;
    final TextView occurrenceLabel;
    final RelativeLayout endOptionsLayout;

    RecurrenceEndTypeChangeListener(RecurrenceDialogHandler outer, TextView textView, RelativeLayout relativeLayout) {
        this.panel = outer;
        this.occurrenceLabel = textView;
        this.endOptionsLayout = relativeLayout;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.end_never_option) {
            panel.frag.end_on_option_date.setVisibility(View.GONE);
            panel.frag.noOfOccurrrence.setVisibility(View.GONE);
            occurrenceLabel.setVisibility(View.GONE);
            // Type 0 has no end value, so the value is emptied; the end-options layout is left as
            // it was.
            panel.frag.recurrenceEndType = 0;
            panel.frag.recurrenceEndValue = "";
        }
        else if (checkedId == R.id.end_on_option) {
            Log.d(TaskPageDetailsFrag.TAG, "onCheckedChanged: 2");
            // recurrenceEndValue is cleared here until a date is picked.
            panel.frag.recurrenceEndType = 1;
            panel.frag.recurrenceEndValue = "";
            endOptionsLayout.setVisibility(View.VISIBLE);
            panel.frag.end_on_option_date.setVisibility(View.VISIBLE);
            // The date field shows a placeholder text until a date is chosen.
            panel.frag.end_on_option_date.setText("Not Set");
            panel.frag.noOfOccurrrence.setVisibility(View.GONE);
            occurrenceLabel.setVisibility(View.GONE);
        }
        else if (checkedId == R.id.after_radio_button) {
            endOptionsLayout.setVisibility(View.VISIBLE);
            panel.frag.noOfOccurrrence.setVisibility(View.VISIBLE);
            occurrenceLabel.setVisibility(View.VISIBLE);

            panel.frag.noOfOccurrrence.setText("0");
            // INVISIBLE keeps the date field's space in the layout, while the other branches use
            // GONE.
            panel.frag.end_on_option_date.setVisibility(View.INVISIBLE);
            panel.frag.recurrenceEndType = 2;
            Log.d(TaskPageDetailsFrag.TAG, "onCheckedChanged: value::"+panel.frag.noOfOccurrrence.getText().toString());
            // The count field was just set to "0", so type 2 starts with "0" as its end value
            // until the count is edited.
            panel.frag.recurrenceEndValue = panel.frag.noOfOccurrrence.getText().toString();
            Log.d(TaskPageDetailsFrag.TAG, "onCheckedChanged: value::"+panel.frag.recurrenceEndValue);
        }
    }
}
