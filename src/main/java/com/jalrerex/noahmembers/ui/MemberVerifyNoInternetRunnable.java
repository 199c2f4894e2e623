/*
 * Switches the scanner screen to the no-connection state: it closes the location dialog, shows the
 * error text and rescan container, and hides member details, approve/decline and the alert. It
 * touches views, so it has to run on the UI thread.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

import com.jalrerex.noahmembers.R;

class MemberVerifyNoInternetRunnable implements Runnable {
    final MemberVerifyCallback parent;
    MemberVerifyNoInternetRunnable(MemberVerifyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.addLocationDialog.dismiss();
        parent.scanner.barcodeResult.setText(parent.scanner.getString(R.string.message_toast_no_internet_connection));
        parent.scanner.errorContainer.setVisibility(View.VISIBLE);
        parent.scanner.memberInfo.setVisibility(View.GONE);
        parent.scanner.approveDeclineContainer.setVisibility(View.GONE);
        parent.scanner.rescanAgainContainer.setVisibility(View.VISIBLE);
        parent.scanner.alertLayout.setVisibility(View.GONE);
        // The rescan button is looked up on each run before a new listener replaces any earlier
        // one.
        parent.scanner.scanAgain = parent.scanner.findViewById(R.id.rescan_again);

        parent.scanner.scanAgain.setOnClickListener(new MemberVerifyNoInternetRescanListener(this));
    }
}
