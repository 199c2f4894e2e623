package com.jalrerex.noahmembers.ui;

import android.view.View;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;

import org.json.JSONException;
import org.json.JSONObject;

class QRCode_Scanner_TEST$5$3 implements Runnable {
    final QRCode_Scanner_TEST$5 parent;
    final JSONObject jsonObj;

    QRCode_Scanner_TEST$5$3(QRCode_Scanner_TEST$5 parent, JSONObject jsonObj) {
        this.parent = parent;
        this.jsonObj = jsonObj;
    }

    @Override
    public void run() {
        try {
            parent.addLocationDialog.dismiss();
            parent.scanner.errorContainer.setVisibility(View.VISIBLE);
            parent.scanner.memberInfo.setVisibility(View.GONE);
            parent.scanner.approveDeclineContainer.setVisibility(View.GONE);
            parent.scanner.rescanAgainContainer.setVisibility(View.VISIBLE);
            parent.scanner.alertLayout.setVisibility(View.GONE);
            parent.scanner.scanAgain = parent.scanner.findViewById(R.id.rescan_again);
            parent.scanner.scanAgain.setOnClickListener(new QRCode_Scanner_TEST$5$3$1(this));
            parent.scanner.barcodeResult.setText(jsonObj.getString("errors"));
            CommonHelper.showError(parent.scanner, jsonObj.getString("errors"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
