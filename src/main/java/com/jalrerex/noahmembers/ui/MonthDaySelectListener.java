/*
 * Handles a tap in a list dialog of month days. It closes the dialog, stores the chosen day in the
 * fragment as a 1-based number and labels the recurrence Monthly. It then replaces the repeats-on
 * row with a single chip such as "3rd of the month".
 */
package com.jalrerex.noahmembers.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;

class MonthDaySelectListener implements DialogInterface.OnClickListener {
    final RepeatDialog repeatDialog;

    MonthDaySelectListener(RepeatDialog repeatDialog) {
        this.repeatDialog = repeatDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // which is the zero-based index of the tapped item, so tapping the first item stores 1.
        repeatDialog.repeatOptions.panel.frag.recurrenceMonthValue = which + 1;
        repeatDialog.repeatOptions.repeatsOnLayout.setVisibility(View.VISIBLE);
        repeatDialog.repeatOptions.repeatsOnFlowLayout.setVisibility(View.VISIBLE);
        repeatDialog.repeatOptions.taskRecValue.setText("Monthly");
        // Old chips are removed first, so only the chip for the day just chosen is shown.
        repeatDialog.repeatOptions.repeatsOnFlowLayout.removeAllViews();
        TextView textView = new TextView(repeatDialog.repeatOptions.panel.frag.getContext());
        RelativeLayout.LayoutParams layout_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout_params.setMargins((int) repeatDialog.repeatOptions.panel.frag.dpToPx(5), (int) repeatDialog.repeatOptions.panel.frag.dpToPx(5), (int) repeatDialog.repeatOptions.panel.frag.dpToPx(5), (int) repeatDialog.repeatOptions.panel.frag.dpToPx(5));
        textView.setPadding((int) repeatDialog.repeatOptions.panel.frag.dpToPx(8), (int) repeatDialog.repeatOptions.panel.frag.dpToPx(8), (int) repeatDialog.repeatOptions.panel.frag.dpToPx(8), (int) repeatDialog.repeatOptions.panel.frag.dpToPx(8));
        textView.setLayoutParams(layout_params);
        textView.setTextSize(17);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundResource(R.drawable.selected);
        int n = which + 1;
        String ordinal = "";
        Log.d(TaskPageDetailsFrag.TAG, "setData: n:" + n);
        // The suffix follows the day number: 1, 21 and 31 give st; 2 and 22 give nd; 3 and 23 give
        // rd. Days 11 to 13 fall to the default and get th, so index 10 yields "11th".
        switch (n) {
            case 1:
            case 21:
            case 31:
                ordinal = "st";
                break;
            case 2:
            case 22:
                ordinal = "nd";
                break;
            case 3:
            case 23:
                ordinal = "rd";
                break;
            default:
                // Numbers outside 1 to 31 match no range and keep the empty suffix, so n = 32
                // would read "32 of the month".
                if ((4 <= n && n <= 20) || (24 <= n && n <= 30))
                    ordinal = "th";
                break;
        }
        String day_name = n + ordinal;
        textView.setText(day_name + " of the month");
        repeatDialog.repeatOptions.repeatsOnFlowLayout.addView(textView);
    }
}
