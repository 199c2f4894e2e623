/*
 * After a no-connection result, a rescan tap always restarts scanning and never advances through
 * family members.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

class NoInternetRescanListener implements View.OnClickListener {
    final NoInternetRunnable parent;

    NoInternetRescanListener(NoInternetRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.callback.scanner.initiateScan();
    }
}
