package com.jalrerex.noahmembers.ui;

import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;

/**
 * Maps the chosen end condition to recurrenceEndType: 0 never, 1 on a date, 2 after a number of
 * occurrences.
 */
class TaskPageDetailsFrag$4$6 implements RadioGroup.OnCheckedChangeListener {
    final TaskPageDetailsFrag$4 this$1;
    final TextView val$occurrenceLabel;
    final RelativeLayout val$endOptionsLayout;

    TaskPageDetailsFrag$4$6(TaskPageDetailsFrag$4 outer, TextView textView, RelativeLayout relativeLayout) {
        this.this$1 = outer;
        this.val$occurrenceLabel = textView;
        this.val$endOptionsLayout = relativeLayout;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The never option hides the date and count fields but leaves the end-options panel
        // visible.
        if (checkedId == R.id.end_never_option) {
            this$1.this$0.end_on_option_date.setVisibility(View.GONE);
            this$1.this$0.noOfOccurrrence.setVisibility(View.GONE);
            val$occurrenceLabel.setVisibility(View.GONE);
            this$1.this$0.recurrenceEndType = 0;
            this$1.this$0.recurrenceEndValue = "";
        }
        else if (checkedId == R.id.end_on_option) {
            Log.d(TaskPageDetailsFrag.TAG, "onCheckedChanged: 2");
            // recurrenceEndValue is not changed here, so it keeps whatever value it held before.
            this$1.this$0.recurrenceEndType = 1;
            val$endOptionsLayout.setVisibility(View.VISIBLE);
            this$1.this$0.end_on_option_date.setVisibility(View.VISIBLE);
            this$1.this$0.end_on_option_date.setText("Not Set");
            this$1.this$0.noOfOccurrrence.setVisibility(View.GONE);
            val$occurrenceLabel.setVisibility(View.GONE);
        }
        else if (checkedId == R.id.after_radio_button) {
            val$endOptionsLayout.setVisibility(View.VISIBLE);
            this$1.this$0.noOfOccurrrence.setVisibility(View.VISIBLE);
            val$occurrenceLabel.setVisibility(View.VISIBLE);

            // The count is reset before it is read back, so recurrenceEndValue starts as "0", not
            // an earlier count.
            this$1.this$0.noOfOccurrrence.setText("0");
            // INVISIBLE rather than GONE keeps the date field's space in the layout.
            this$1.this$0.end_on_option_date.setVisibility(View.INVISIBLE);
            this$1.this$0.recurrenceEndType = 2;
            Log.d(TaskPageDetailsFrag.TAG, "onCheckedChanged: value::"+this$1.this$0.noOfOccurrrence.getText().toString());
            this$1.this$0.recurrenceEndValue = this$1.this$0.noOfOccurrrence.getText().toString();
            Log.d(TaskPageDetailsFrag.TAG, "onCheckedChanged: value::"+this$1.this$0.recurrenceEndValue);
        }
    }
}
