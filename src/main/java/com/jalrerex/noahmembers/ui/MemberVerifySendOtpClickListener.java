/*
 * On tap, asks the scanner to send a one-time code for the callback's member id and the scanner's
 * event id.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

class MemberVerifySendOtpClickListener implements View.OnClickListener {
    final MemberVerifyValidEntryRunnable parent;
    MemberVerifySendOtpClickListener(MemberVerifyValidEntryRunnable parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {
        parent.parent.scanner.sendOtp(parent.parent.memberId, parent.parent.scanner.eventId);
    }
}
