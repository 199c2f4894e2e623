/*
 * After a decline, a rescan tap reaches the scanner through the decline listener's parent and
 * restarts scanning.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

class DeclineRescanListener implements View.OnClickListener {
    final DeclineClickListener parent;

    DeclineRescanListener(DeclineClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.parent.callback.scanner.initiateScan();
    }
}
