/*
 * After a close, a rescan tap reaches the scanner through the close listener's parent and restarts
 * scanning.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

class CloseRescanListener implements View.OnClickListener {
    final CloseClickListener parent;

    CloseRescanListener(CloseClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.parent.callback.scanner.initiateScan();
    }
}
