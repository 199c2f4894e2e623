/*
 * Fills the scanner screen with a member's record from a JSON object and wires the buttons that
 * act on it, in one pass that touches views and so belongs on the UI thread. It sets the entry
 * state first, then lets the keys in the object override it in order. The listeners it attaches
 * hold this runnable and reach the callback, member id and scanner through parent.
 */
package com.jalrerex.noahmembers.ui;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;

import org.json.JSONObject;

class MemberVerifyValidEntryRunnable implements Runnable {
    final MemberVerifyCallback parent;
    /**
     * The member record: memberPhoto, memberName and memberMobileNumber are read with getString,
     * so a missing key throws and ends run in the catch before the listeners are attached.
     */
    final JSONObject locObj;

    MemberVerifyValidEntryRunnable(MemberVerifyCallback parent, JSONObject locObj) {
        this.parent = parent;
        this.locObj = locObj;
    }

    @Override
    public void run() {
        try {
            // Defaults for a record with no times: entry approve/decline shown, close and send-OTP
            // hidden, and the entry, exit and end-date lines hidden until their keys are found.
            parent.scanner.approve.setText(parent.scanner.getString(R.string.approve_entry_label));
            parent.scanner.decline.setText(parent.scanner.getString(R.string.decline_entry_label));
            parent.scanner.approve.setVisibility(View.VISIBLE);
            parent.scanner.decline.setVisibility(View.VISIBLE);
            parent.scanner.close.setVisibility(View.GONE);
            parent.scanner.sendOTP.setVisibility(View.GONE);
            parent.addLocationDialog.dismiss();
            parent.scanner.errorContainer.setVisibility(View.GONE);
            parent.scanner.memberInfo.setVisibility(View.VISIBLE);
            parent.scanner.approveDeclineContainer.setVisibility(View.VISIBLE);
            parent.scanner.rescanAgainContainer.setVisibility(View.GONE);
            parent.scanner.entryTime.setVisibility(View.GONE);
            parent.scanner.exitTime.setVisibility(View.GONE);
            parent.scanner.partnershipEndDate.setVisibility(View.GONE);
            // A key counts only if present, not JSON null and not empty text;
            // "partnershipExpiryTime": "" leaves the end-date line hidden.
            if (locObj.has("partnershipExpiryTime") && !locObj.isNull("partnershipExpiryTime") && !locObj.getString("partnershipExpiryTime").equals("")) {
                parent.scanner.partnershipEndDate.setText(parent.scanner.getString(R.string.partnership_end_date_label) + ":" +
                        CommonHelper.formatDateForPartner(locObj.getString("partnershipExpiryTime")));
                parent.scanner.partnershipEndDate.setVisibility(View.VISIBLE);
            }


            // Without isAlertList the alert banner keeps its previous visibility; null or 0 hide
            // it, and any other integer shows it.
            if (locObj.has("isAlertList")) {
                if (!locObj.isNull("isAlertList")) {
                    if (locObj.getInt("isAlertList") != 0) {
                        Log.d(QRCode_Scanner_TEST.TAG, "run: coming here ");
                        parent.scanner.alertLayout.setVisibility(View.VISIBLE);
                    } else {
                        parent.scanner.alertLayout.setVisibility(View.GONE);

                    }
                } else {
                    parent.scanner.alertLayout.setVisibility(View.GONE);
                }
            }
            // An entry time switches the buttons to the exit labels, overriding the entry defaults
            // set above.
            if (locObj.has("entryTime") && !locObj.isNull("entryTime") && !locObj.getString("entryTime").equals("")) {
                parent.scanner.approve.setText(parent.scanner.getString(R.string.approve_exit_label));
                parent.scanner.decline.setText(parent.scanner.getString(R.string.decline_exit_label));
                parent.scanner.approve.setVisibility(View.VISIBLE);
                parent.scanner.decline.setVisibility(View.VISIBLE);
                parent.scanner.close.setVisibility(View.GONE);
                parent.scanner.entryTime.setText(parent.scanner.getString(R.string.entry_mode_option) +
                        ": " + CommonHelper.formatFullDateWithTimezone(locObj.getString("entryTime")));
                parent.scanner.entryTime.setVisibility(View.VISIBLE);
            }

            // This check comes after the entry time, so when both are set the exit state wins:
            // approve and decline are hidden and only close shows.
            if (locObj.has("exitTime") && !locObj.isNull("exitTime") && !locObj.getString("exitTime").equals("")) {
                parent.scanner.approve.setText(parent.scanner.getString(R.string.approve_label));
                parent.scanner.decline.setText(parent.scanner.getString(R.string.decline_label));
                parent.scanner.approve.setVisibility(View.GONE);
                parent.scanner.decline.setVisibility(View.GONE);
                parent.scanner.close.setVisibility(View.VISIBLE);
                parent.scanner.exitTime.setText(parent.scanner.getString(R.string.exit_mode_option) +
                        ": " + CommonHelper.formatFullDateWithTimezone(locObj.getString("exitTime")));
                parent.scanner.exitTime.setVisibility(View.VISIBLE);
            }

            // An empty photo value loads the user_loading drawable instead of a URL.
            if (!locObj.getString("memberPhoto").equals(""))
                Glide.with(parent.scanner).load(locObj.getString("memberPhoto")).into(parent.scanner.image);
            else
                Glide.with(parent.scanner).load(R.drawable.user_loading).into(parent.scanner.image);
            parent.scanner.name.setText(locObj.getString("memberName"));
            parent.scanner.verifiedBadge.setVisibility(View.GONE);
            // The badge shows only when profileVerified is 1; absent, null or any other number
            // leaves it hidden.
            if (locObj.has("profileVerified") && !locObj.isNull("profileVerified") && locObj.getInt("profileVerified") == 1) {
                parent.scanner.verifiedBadge.setVisibility(View.VISIBLE);
            }
            // The stored number gets a leading plus, so 4412345 shows as +4412345.
            parent.scanner.number.setText("+" + locObj.getString("memberMobileNumber"));
            parent.scanner.decline.setOnClickListener(new MemberVerifyDeclineClickListener(this));

            // In mode 0 with candyPhoneSelected, approve is swapped for send-OTP. This runs after
            // the exit-time check, so it can show send-OTP in the exit state too.
            if (parent.scanner.candyPhoneSelected && parent.scanner.mode == 0) {
                parent.scanner.approve.setVisibility(View.GONE);
                parent.scanner.sendOTP.setVisibility(View.VISIBLE);
            }

            parent.scanner.sendOTP.setOnClickListener(new MemberVerifySendOtpClickListener(this));
            parent.scanner.approve.setOnClickListener(new MemberVerifyApproveClickListener(this));

            parent.scanner.close.setOnClickListener(new MemberVerifyCloseClickListener(this));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
