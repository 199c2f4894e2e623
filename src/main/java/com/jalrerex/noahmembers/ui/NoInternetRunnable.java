/*
 * Shows the no-internet message on the scanner screen after dismissing the callback's
 * addLocationDialog. It hides the member and approve/decline panels, shows the rescan row and
 * binds its button to NoInternetRescanListener.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;
import android.widget.Button;

import com.jalrerex.noahmembers.R;

class NoInternetRunnable implements Runnable {
    final ScanResultCallback callback;

    NoInternetRunnable(ScanResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.addLocationDialog.dismiss();
        callback.scanner.barcodeResult.setText(callback.scanner.getString(R.string.message_toast_no_internet_connection));
        callback.scanner.errorContainer.setVisibility(View.VISIBLE);
        // Member info is hidden here, unlike the invalid-pass runnables, because no member fields
        // are filled for this result.
        callback.scanner.memberInfo.setVisibility(View.GONE);
        callback.scanner.approveDeclineContainer.setVisibility(View.GONE);
        callback.scanner.rescanAgainContainer.setVisibility(View.VISIBLE);
        callback.scanner.scanAgain = (Button) callback.scanner.findViewById(R.id.rescan_again);
        callback.scanner.alertLayout.setVisibility(View.GONE);
        callback.scanner.scanAgain.setOnClickListener(new NoInternetRescanListener(this));
    }
}
