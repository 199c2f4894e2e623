/*
 * Runs as a button callback of the week-day dialog. It closes the dialog, copies the pending day
 * names and day codes held in repeatOptions into the fragment's weekDaysValueList and
 * weekDaysList, and labels the recurrence Weekly. It then rebuilds one chip per day name, and its
 * last step sets recurrencePattern to 2.
 */
package com.jalrerex.noahmembers.ui;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalrerex.noahmembers.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;


class WeekDaysConfirmClick implements MaterialDialog.SingleButtonCallback {
    final RepeatDialog repeatDialog;

    WeekDaysConfirmClick(RepeatDialog repeatDialog) {
        this.repeatDialog = repeatDialog;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
        // Every step sits inside one try, and any exception is only printed. Because
        // recurrencePattern is set last, it stays unchanged if an earlier step throws.
        try {
            Log.d(TaskPageDetailsFrag.TAG, "onClick: show");
            repeatDialog.repeatOptions.repeatsOnFlowLayout.setVisibility(View.VISIBLE);
            repeatDialog.repeatOptions.repeatsOnLayout.setVisibility(View.VISIBLE);
            repeatDialog.repeatOptions.taskRecValue.setText("Weekly");
            Log.d(TaskPageDetailsFrag.TAG, "onClick:week:1:" + repeatDialog.repeatOptions.newWeekDaysValueList.size());
            // The chips are cleared before the copy, so the row ends up with exactly one chip per
            // copied day name.
            repeatDialog.repeatOptions.repeatsOnFlowLayout.removeAllViews();
            // clear followed by addAll keeps the fragment's list objects and replaces their
            // contents. newWeekDaysValueList and newWeekDaysList are not cleared, so they keep the
            // selection afterward.
            repeatDialog.repeatOptions.panel.frag.weekDaysValueList.clear();
            repeatDialog.repeatOptions.panel.frag.weekDaysValueList.addAll(repeatDialog.repeatOptions.newWeekDaysValueList);
            repeatDialog.repeatOptions.panel.frag.weekDaysList.clear();
            repeatDialog.repeatOptions.panel.frag.weekDaysList.addAll(repeatDialog.repeatOptions.newWeekDaysList);
            Log.d(TaskPageDetailsFrag.TAG, "onClick:week:2:" + repeatDialog.repeatOptions.newWeekDaysValueList.size() + " " + repeatDialog.repeatOptions.newWeekDaysList.size());
            // Chips are labelled from the name list only; the code list is copied but not shown.
            for (int i = 0; i < repeatDialog.repeatOptions.panel.frag.weekDaysValueList.size(); i++) {
                TextView textView = new TextView(repeatDialog.repeatOptions.panel.frag.getContext());
                RelativeLayout.LayoutParams layout_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                layout_params.setMargins((int) repeatDialog.repeatOptions.panel.frag.dpToPx(5), (int) repeatDialog.repeatOptions.panel.frag.dpToPx(5), (int) repeatDialog.repeatOptions.panel.frag.dpToPx(5), (int) repeatDialog.repeatOptions.panel.frag.dpToPx(5));
                textView.setPadding((int) repeatDialog.repeatOptions.panel.frag.dpToPx(8), (int) repeatDialog.repeatOptions.panel.frag.dpToPx(8), (int) repeatDialog.repeatOptions.panel.frag.dpToPx(8), (int) repeatDialog.repeatOptions.panel.frag.dpToPx(8));
                textView.setLayoutParams(layout_params);
                textView.setTextSize(17);
                textView.setTextColor(Color.BLACK);
                textView.setBackgroundResource(R.drawable.selected);
                textView.setText(repeatDialog.repeatOptions.panel.frag.weekDaysValueList.get(i));
                Log.d(TaskPageDetailsFrag.TAG, "onClick:week::" + repeatDialog.repeatOptions.panel.frag.weekDaysValueList.get(i));
                repeatDialog.repeatOptions.repeatsOnFlowLayout.addView(textView);
            }
            repeatDialog.repeatOptions.panel.frag.recurrencePattern = 2;
        } catch (Exception e) {e.printStackTrace();}
    }
}
