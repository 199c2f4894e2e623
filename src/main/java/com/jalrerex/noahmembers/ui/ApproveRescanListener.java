/*
 * After an approval, a rescan tap reaches the scanner through two parent links and starts a new
 * scan.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

class ApproveRescanListener implements View.OnClickListener {
    final ApproveClickListener parent;

    ApproveRescanListener(ApproveClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.parent.callback.scanner.initiateScan();
    }
}
