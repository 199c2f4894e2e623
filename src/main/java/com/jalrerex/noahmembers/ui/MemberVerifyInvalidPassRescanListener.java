/*
 * Handles the rescan button shown after a rejected pass. It goes through the runnable and its
 * callback to the scanner and calls `onBackPressed`.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

class MemberVerifyInvalidPassRescanListener implements View.OnClickListener {

    final MemberVerifyInvalidPassRunnable parent;

    MemberVerifyInvalidPassRescanListener(MemberVerifyInvalidPassRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.parent.scanner.onBackPressed();

    }
}
