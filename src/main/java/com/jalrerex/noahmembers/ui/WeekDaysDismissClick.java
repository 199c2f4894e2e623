package com.jalrerex.noahmembers.ui;

import androidx.annotation.NonNull;

import e.a.a.b;
import e.a.a.f_2;

/**
 * Only closes the dialog; the pending day lists are left as they are.
 */
class WeekDaysDismissClick implements f_2.n_2 {
    final RepeatDialog repeatDialog;

    WeekDaysDismissClick(RepeatDialog repeatDialog) {
        this.repeatDialog = repeatDialog;
    }

    @Override
    public void onClick(@NonNull f_2 dialog, @NonNull b which) {
        dialog.dismiss();
    }
}
