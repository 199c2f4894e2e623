package com.jalrerex.noahmembers.ui;

import android.view.View;

import com.jalrerex.noahmembers.R;

class QRCode_Scanner_TEST$5$2$3 implements View.OnClickListener {
    final QRCode_Scanner_TEST$5$2 parent;
    QRCode_Scanner_TEST$5$2$3(QRCode_Scanner_TEST$5$2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.parent.scanner.alertLayout.setVisibility(View.GONE);
        parent.parent.scanner.memberInfo.setVisibility(View.GONE);
        parent.parent.scanner.approveDeclineContainer.setVisibility(View.GONE);
        parent.parent.scanner.rescanAgainContainer.setVisibility(View.VISIBLE);
        parent.parent.scanner.scanAgain = parent.parent.scanner.findViewById(R.id.rescan_again);
        parent.parent.scanner.scanAgain.setOnClickListener(new QRCode_Scanner_TEST$5$2$3$1(this));
        parent.parent.scanner.approveEntry(parent.parent.finalMemberId, 0);
    }
}
