package com.jalrerex.noahmembers.ui;

import android.view.View;

class QRCode_Scanner_TEST$5$4$1 implements View.OnClickListener {
    final QRCode_Scanner_TEST$5$4 parent;
    QRCode_Scanner_TEST$5$4$1(QRCode_Scanner_TEST$5$4 parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {
        parent.parent.scanner.onBackPressed();

    }
}
