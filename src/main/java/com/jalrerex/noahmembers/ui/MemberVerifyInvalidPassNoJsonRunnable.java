/*
 * Runs on the UI thread when the verification response could not be read or parsed. It closes the
 * progress dialog, shows the generic `invalid_pass_message` text in the error area, and hides the
 * member info, the approve/decline row and the alert. It then shows the rescan row and binds its
 * button to MemberVerifyNoJsonRescanListener.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

import com.jalrerex.noahmembers.R;

class MemberVerifyInvalidPassNoJsonRunnable implements Runnable {
    final MemberVerifyCallback parent;
    MemberVerifyInvalidPassNoJsonRunnable(MemberVerifyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.addLocationDialog.dismiss();
        parent.scanner.barcodeResult.setText(parent.scanner.getString(R.string.invalid_pass_message));
        parent.scanner.errorContainer.setVisibility(View.VISIBLE);
        parent.scanner.memberInfo.setVisibility(View.GONE);
        parent.scanner.approveDeclineContainer.setVisibility(View.GONE);
        parent.scanner.rescanAgainContainer.setVisibility(View.VISIBLE);
        parent.scanner.alertLayout.setVisibility(View.GONE);
        parent.scanner.scanAgain = parent.scanner.findViewById(R.id.rescan_again);
        parent.scanner.scanAgain.setOnClickListener(new MemberVerifyNoJsonRescanListener(this));
    }
}
