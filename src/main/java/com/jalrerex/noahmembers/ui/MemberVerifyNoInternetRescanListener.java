/*
 * Handles a tap on the rescan button after the no-connection message by calling the scanner's
 * onBackPressed through the runnable's callback.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

class MemberVerifyNoInternetRescanListener implements View.OnClickListener {
    final MemberVerifyNoInternetRunnable parent;
    MemberVerifyNoInternetRescanListener(MemberVerifyNoInternetRunnable parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View v) {
        parent.parent.scanner.onBackPressed();
    }
}
