package com.jalrerex.noahmembers.ui;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;

import org.json.JSONObject;

/**
 * Fills the member card from one scan result in locObj and sets up approve, decline or close.
 */
class ValidEntryRunnable implements Runnable {
    final ScanResultCallback callback;

    final JSONObject locObj;

    ValidEntryRunnable(ScanResultCallback callback, JSONObject locObj) {
        this.callback = callback;
        this.locObj = locObj;
    }

    @Override
    public void run() {
        // A missing memberName or memberMobileNumber, or a non-numeric int field, throws here. The
        // catch then skips the listener wiring at the end.
        try {
            // The views are reused across scans, so labels and visibility are reset first. Each
            // later block only overrides them.
            callback.scanner.approve.setText(callback.scanner.getString(R.string.approve_entry_label));
            callback.scanner.decline.setText(callback.scanner.getString(R.string.decline_entry_label));
            callback.scanner.approve.setVisibility(View.VISIBLE);
            callback.scanner.decline.setVisibility(View.VISIBLE);
            callback.scanner.close.setVisibility(View.GONE);
            callback.addLocationDialog.dismiss();
            callback.scanner.errorContainer.setVisibility(View.GONE);
            callback.scanner.memberInfo.setVisibility(View.VISIBLE);
            callback.scanner.approveDeclineContainer.setVisibility(View.VISIBLE);
            callback.scanner.rescanAgainContainer.setVisibility(View.GONE);
            callback.scanner.entryTime.setVisibility(View.GONE);
            callback.scanner.exitTime.setVisibility(View.GONE);
            callback.scanner.partnershipEndDate.setVisibility(View.GONE);
            // An empty expiry string counts as absent.
            if ((locObj.has("partnershipExpiryTime")) && (!locObj.isNull("partnershipExpiryTime")) && (!locObj.getString("partnershipExpiryTime").equals(""))) {
                callback.scanner.partnershipEndDate.setText((callback.scanner.getString(R.string.partnership_end_date_label))+":"+ CommonHelper.formatDateForPartner(locObj.getString("partnershipExpiryTime")));
                callback.scanner.partnershipEndDate.setVisibility(View.VISIBLE);
            }
            // An absent key leaves alertLayout as it was. A null or 0 value hides it, and any
            // other number shows it.
            if ((locObj.has("isAlertList"))) {
                if ((!locObj.isNull("isAlertList"))) {
                    if (locObj.getInt("isAlertList") != 0) {
                        Log.d(QRCode_Scanner_TEST.TAG, "run: coming here ");
                        callback.scanner.alertLayout.setVisibility(View.VISIBLE);
                    } else {
                        callback.scanner.alertLayout.setVisibility(View.GONE);
                    }
                } else {
                    callback.scanner.alertLayout.setVisibility(View.GONE);
                }
            }
            // An entry time switches the buttons to exit labels.
            if ((locObj.has("entryTime")) && (!locObj.isNull("entryTime")) && (!locObj.getString("entryTime").equals(""))) {
                callback.scanner.approve.setText(callback.scanner.getString(R.string.approve_exit_label));
                callback.scanner.decline.setText(callback.scanner.getString(R.string.decline_exit_label));
                callback.scanner.approve.setVisibility(View.VISIBLE);
                callback.scanner.decline.setVisibility(View.VISIBLE);
                callback.scanner.close.setVisibility(View.GONE);
                callback.scanner.entryTime.setText((callback.scanner.getString(R.string.entry_mode_option))+": "+CommonHelper.formatFullDateWithTimezone(locObj.getString("entryTime")));
                callback.scanner.entryTime.setVisibility(View.VISIBLE);
            }
            // This runs after the entry block, so when both times are present the exit state wins.
            // Approve and decline are hidden and only close is shown.
            if ((locObj.has("exitTime")) && (!locObj.isNull("exitTime")) && (!locObj.getString("exitTime").equals(""))) {
                callback.scanner.approve.setText(callback.scanner.getString(R.string.approve_label));
                callback.scanner.decline.setText(callback.scanner.getString(R.string.decline_label));
                callback.scanner.approve.setVisibility(View.GONE);
                callback.scanner.decline.setVisibility(View.GONE);
                callback.scanner.close.setVisibility(View.VISIBLE);
                callback.scanner.exitTime.setText((callback.scanner.getString(R.string.exit_mode_option))+": "+CommonHelper.formatFullDateWithTimezone(locObj.getString("exitTime")));
                callback.scanner.exitTime.setVisibility(View.VISIBLE);
            }
            // An absent or null photo leaves the image as it was. An empty string loads the
            // placeholder.
            if ((locObj.has("memberPhoto")) && (!locObj.isNull("memberPhoto"))) {
                if (!locObj.getString("memberPhoto").equals("")) {
                    Glide.with(callback.scanner).load(locObj.getString("memberPhoto")).into(callback.scanner.image);
                } else {
                    Glide.with(callback.scanner).load(R.drawable.user_loading).into(callback.scanner.image);
                }
            }
            callback.scanner.name.setText(locObj.getString("memberName"));
            callback.scanner.verifiedBadge.setVisibility(View.GONE);
            // Only the exact value 1 shows the badge.
            if (locObj.has("profileVerified") && !locObj.isNull("profileVerified") && locObj.getInt("profileVerified") == 1) {
                callback.scanner.verifiedBadge.setVisibility(View.VISIBLE);
            }
            // A "+" is prepended to the stored digits, so "441234" is shown as "+441234".
            callback.scanner.number.setText("+" + locObj.getString("memberMobileNumber"));
            callback.scanner.decline.setOnClickListener(new DeclineClickListener(this));
            callback.scanner.approve.setOnClickListener(new ApproveClickListener(this));
            callback.scanner.close.setOnClickListener(new CloseClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
