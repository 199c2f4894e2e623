/*
 * Fills the scanner screen for a rejected pass whose message comes from the "errors" string of the
 * given JSON response. It dismisses the location dialog and shows the member's name, number and
 * photo. It binds the rescan button to InvalidPassRescanListener, sets that message as the result
 * text, and passes it to CommonHelper.showError.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;

import org.json.JSONException;
import org.json.JSONObject;

class InvalidPassRunnable implements Runnable {
    final ScanResultCallback callback;

    /**
     * The response read for its "errors" string, only when run executes.
     */
    final JSONObject jsonObj;


    InvalidPassRunnable(ScanResultCallback callback, JSONObject jsonObj) {
        this.callback = callback;
        this.jsonObj = jsonObj;
    }

    @Override
    public void run() {
        try {
            callback.addLocationDialog.dismiss();
            callback.scanner.errorContainer.setVisibility(View.VISIBLE);
            callback.scanner.memberInfo.setVisibility(View.VISIBLE);
            callback.scanner.partnershipEndDate.setVisibility(View.GONE);
            callback.scanner.entryTime.setVisibility(View.GONE);
            callback.scanner.exitTime.setVisibility(View.GONE);
            callback.scanner.alertLayout.setVisibility(View.GONE);
            callback.scanner.name.setText(callback.inValidPassMemberName);
            callback.scanner.number.setText(callback.mobNumber);
            // The photo is compared through toString, so an empty value falls back to the
            // user_loading drawable.
            if (!callback.photo.toString().equals("")) {
                Glide.with(callback.scanner).load(callback.photo).into(callback.scanner.image);
            } else {
                Glide.with(callback.scanner).load(callback.scanner.getDrawable(R.drawable.user_loading)).into(callback.scanner.image);
            }
            callback.scanner.approveDeclineContainer.setVisibility(View.GONE);
            callback.scanner.rescanAgainContainer.setVisibility(View.VISIBLE);
            callback.scanner.scanAgain = (Button) callback.scanner.findViewById(R.id.rescan_again);
            callback.scanner.scanAgain.setOnClickListener(new InvalidPassRescanListener(this));
            // The "errors" lookup comes after the panels and rescan listener are set. If the key
            // is missing, the JSONException leaves the screen usable for rescanning, but no
            // message text is set and no error is shown.
            callback.scanner.barcodeResult.setText(jsonObj.getString("errors"));
            CommonHelper.showError(callback.scanner, jsonObj.getString("errors"));
        } catch (JSONException e) {
            // A JSONException is only printed, and the views keep what was set before the failing
            // line.
            e.printStackTrace();
        }
    }
}
