package com.jalrerex.noahmembers.ui;

import android.view.View;

class QRCode_Scanner_TEST$5$1$1 implements View.OnClickListener {
    final QRCode_Scanner_TEST$5$1 parent;
    QRCode_Scanner_TEST$5$1$1(QRCode_Scanner_TEST$5$1 parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View v) {
        parent.parent.scanner.onBackPressed();
    }
}
