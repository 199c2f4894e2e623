/*
 * Runs on the UI thread when the server answered with a status other than `success`. It closes the
 * dialog, switches to the error and rescan views, binds rescan to the matching listener, and shows
 * the server's `errors` text both in the result label and through `CommonHelper.showError`.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;

import org.json.JSONException;
import org.json.JSONObject;

class MemberVerifyInvalidPassRunnable implements Runnable {
    final MemberVerifyCallback parent;
    final JSONObject jsonObj;

    MemberVerifyInvalidPassRunnable(MemberVerifyCallback parent, JSONObject jsonObj) {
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
            parent.scanner.scanAgain.setOnClickListener(new MemberVerifyInvalidPassRescanListener(this));
            // `errors` is read only after the views have switched, so if it is missing the
            // JSONException skips just the text and the error popup.
            parent.scanner.barcodeResult.setText(jsonObj.getString("errors"));
            CommonHelper.showError(parent.scanner, jsonObj.getString("errors"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
