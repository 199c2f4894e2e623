/*
 * Closes the week-day dialog and does nothing else, leaving the pending lists in repeatOptions and
 * the fragment's week-day lists exactly as they were.
 */
package com.jalrerex.noahmembers.ui;

import androidx.annotation.NonNull;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;


class WeekDaysDismissClick implements MaterialDialog.SingleButtonCallback {
    final RepeatDialog repeatDialog;

    WeekDaysDismissClick(RepeatDialog repeatDialog) {
        this.repeatDialog = repeatDialog;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
    }
}
