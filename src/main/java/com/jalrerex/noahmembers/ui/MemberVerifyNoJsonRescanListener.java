/*
 * Handles a tap on the rescan button shown for an invalid pass by calling the scanner's
 * onBackPressed through the runnable's callback.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

class MemberVerifyNoJsonRescanListener implements View.OnClickListener {
    final MemberVerifyInvalidPassNoJsonRunnable parent;
    MemberVerifyNoJsonRescanListener(MemberVerifyInvalidPassNoJsonRunnable parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {
        parent.parent.scanner.onBackPressed();

    }
}
