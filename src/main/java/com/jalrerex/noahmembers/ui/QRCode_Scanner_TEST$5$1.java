package com.jalrerex.noahmembers.ui;

import android.view.View;

import com.jalrerex.noahmembers.R;

class QRCode_Scanner_TEST$5$1 implements Runnable {
    final QRCode_Scanner_TEST$5 parent;
    QRCode_Scanner_TEST$5$1(QRCode_Scanner_TEST$5 parent) {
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
        parent.scanner.scanAgain = parent.scanner.findViewById(R.id.rescan_again);

        parent.scanner.scanAgain.setOnClickListener(new QRCode_Scanner_TEST$5$1$1(this));
    }
}
