package com.jalrerex.noahmembers.ui;

import android.view.View;

class QRCode_Scanner_TEST$5$2$2 implements View.OnClickListener {
    final QRCode_Scanner_TEST$5$2 parent;
    QRCode_Scanner_TEST$5$2$2(QRCode_Scanner_TEST$5$2 parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {
        parent.parent.scanner.sendOtp(parent.parent.memberId, parent.parent.scanner.eventId);
    }
}
