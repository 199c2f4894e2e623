/*
 * Click handler that makes the end-options layout it was built with visible on every click; it
 * hides nothing and changes no recurrence state.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;
import android.widget.RelativeLayout;

class RecurrenceEndsClickListener implements View.OnClickListener {
    final RecurrenceDialogHandler panel;
    final RelativeLayout endOptionsLayout;

    RecurrenceEndsClickListener(RecurrenceDialogHandler outer, RelativeLayout relativeLayout) {
        this.panel = outer;
        this.endOptionsLayout = relativeLayout;
    }

    @Override
    public void onClick(View view) {
        endOptionsLayout.setVisibility(View.VISIBLE);
    }
}
