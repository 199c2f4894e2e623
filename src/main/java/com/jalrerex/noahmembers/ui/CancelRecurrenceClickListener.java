/*
 * Cancel handler for the recurrence dialog: it closes the dialog it was given, then calls setData
 * on the fragment reached through the handler.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class CancelRecurrenceClickListener implements View.OnClickListener {

    final RecurrenceDialogHandler parent;
    final AlertDialog finalRecurrenceDialog;


    CancelRecurrenceClickListener(RecurrenceDialogHandler parent, AlertDialog dialog) {
        this.parent = parent;
        this.finalRecurrenceDialog = dialog;
    }

    public void onClick(View v) {
        finalRecurrenceDialog.dismiss();
        parent.frag.setData();
    }


}
