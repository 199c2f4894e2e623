/*
 * Turns the server's reply to a member-pass lookup, made from the QR scanner screen, into that
 * screen's state. OkHttp calls onFailure and onResponse off the main thread, so every view change
 * is posted through scanner.runOnUiThread. If the status is success, the member card is filled
 * from the reply's data object and the approve, decline, close and send-OTP buttons are wired. Any
 * other status shows a message naming inValidPassMemberName. A network failure, or any exception
 * while reading the reply, shows the no-connection message. Every outcome dismisses
 * addLocationDialog.
 */
package com.jalrerex.noahmembers.ui;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;


import java.io.IOException;


import org.json.JSONObject;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import com.afollestad.materialdialogs.MaterialDialog;

class ScanResultCallback implements Callback {

    final MaterialDialog addLocationDialog;
    /**
     * Used only in the message for a non-success status. The name shown comes from the caller, not
     * from the server reply.
     */
    final String inValidPassMemberName;
    final String mobNumber;
    final String photo;;
    final String memberId;
    final QRCode_Scanner_TEST scanner;

    /**
     * memberId is the value later passed to approveEntry and sendOtp by the buttons wired in
     * onResponse.
     */
    ScanResultCallback(QRCode_Scanner_TEST scanner, MaterialDialog addLocationDialog, String memberId, String inValidPassMemberName, String mobNumber, String photo) {
        this.scanner = scanner;
        this.addLocationDialog = addLocationDialog;
        this.memberId = memberId;
        this.inValidPassMemberName = inValidPassMemberName;
        this.mobNumber = mobNumber;
        this.photo = photo;

    }

    @Override
    public void onFailure(Call call, IOException e) {
        call.cancel();
        // The same no-connection screen is built again in onResponse's catch, so both failure
        // kinds look alike to the user.
        scanner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addLocationDialog.dismiss();
                scanner.barcodeResult.setText(scanner.getString(R.string.message_toast_no_internet_connection));
                scanner.errorContainer.setVisibility(View.VISIBLE);
                scanner.memberInfo.setVisibility(View.GONE);
                scanner.approveDeclineContainer.setVisibility(View.GONE);
                scanner.rescanAgainContainer.setVisibility(View.VISIBLE);
                scanner.alertLayout.setVisibility(View.GONE);
                // rescan_again is looked up again on each path and its listener replaced, so the
                // newest listener is the one that runs.
                scanner.scanAgain = scanner.findViewById(R.id.rescan_again);

                scanner.scanAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scanner.onBackPressed();
                    }
                });
            }
        });
        e.printStackTrace();

    }

    @Override
    public void onResponse(Call call, Response response) {

        try {

            // string() reads the whole body into memory. A null body throws here and lands in the
            // outer catch, which shows the no-connection screen.
            String myResponse = response.body().string();
            response.body().close();
            Log.d(QRCode_Scanner_TEST.TAG, myResponse);
            // Malformed JSON or a missing status key throws JSONException here or on the next
            // check, and also ends in the outer catch.
            final JSONObject jsonObj = new JSONObject(myResponse);
            call.cancel();
            // matches() is a full regex match, so only the exact text "success" takes this branch.
            // "Success" or "success " goes to the else branch.
            if (jsonObj.getString("status").matches("success")) {
                Log.d(QRCode_Scanner_TEST.TAG, "ids:inside:response:==>" + scanner.gson.toJson(jsonObj));
                // Read here, off the main thread. A missing data object throws before anything is
                // posted to the UI.
                final JSONObject locObj = jsonObj.getJSONObject("data");
                scanner.runOnUiThread(new Runnable() {
                    public void run() {
                        // Any exception in this block stops the remaining steps. Button listeners
                        // further down are attached only if every earlier field read succeeds.
                        try {
                            // These are the defaults for a first scan: entry labels on approve and
                            // decline, close and send-OTP hidden. The entryTime and exitTime
                            // checks below overwrite them.
                            scanner.approve.setText(scanner.getString(R.string.approve_entry_label));
                            scanner.decline.setText(scanner.getString(R.string.decline_entry_label));
                            scanner.approve.setVisibility(View.VISIBLE);
                            scanner.decline.setVisibility(View.VISIBLE);
                            scanner.close.setVisibility(View.GONE);
                            scanner.sendOTP.setVisibility(View.GONE);
                             addLocationDialog.dismiss();
                            scanner.errorContainer.setVisibility(View.GONE);
                            scanner.memberInfo.setVisibility(View.VISIBLE);
                            scanner.approveDeclineContainer.setVisibility(View.VISIBLE);
                            scanner.rescanAgainContainer.setVisibility(View.GONE);
                            // Both times and the partnership date start hidden, so a value from an
                            // earlier scan does not carry over. Each is shown only when this reply
                            // has it.
                            scanner.entryTime.setVisibility(View.GONE);
                            scanner.exitTime.setVisibility(View.GONE);
                            scanner.partnershipEndDate.setVisibility(View.GONE);
                            // The date is shown only when the key is present, not null and not
                            // empty. Otherwise it stays hidden from the line above.
                            if (locObj.has("partnershipExpiryTime") && !locObj.isNull("partnershipExpiryTime") && !locObj.getString("partnershipExpiryTime").equals("")) {
                                scanner.partnershipEndDate.setText(scanner.getString(R.string.partnership_end_date_label) + ":" +
                                        CommonHelper.formatDateForPartner(locObj.getString("partnershipExpiryTime")));
                                scanner.partnershipEndDate.setVisibility(View.VISIBLE);
                            }
                            // If isAlertList is absent, alertLayout keeps whatever visibility it
                            // already had. Null or 0 hides it, and any other integer shows it.
                            if (locObj.has("isAlertList")) {
                                if (!locObj.isNull("isAlertList")) {
                                    if (locObj.getInt("isAlertList") != 0) {
                                        Log.d(QRCode_Scanner_TEST.TAG, "run: coming here ");
                                        scanner.alertLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        scanner.alertLayout.setVisibility(View.GONE);

                                    }
                                } else {
                                    scanner.alertLayout.setVisibility(View.GONE);
                                }
                            }
                            // An entry time means the member is already inside, so the buttons
                            // switch to exit labels. For example, entryTime set and exitTime empty
                            // gives exit approve/decline.
                            if (locObj.has("entryTime") && !locObj.isNull("entryTime") && !locObj.getString("entryTime").equals("")) {
                                scanner.approve.setText(scanner.getString(R.string.approve_exit_label));
                                scanner.decline.setText(scanner.getString(R.string.decline_exit_label));
                                scanner.approve.setVisibility(View.VISIBLE);
                                scanner.decline.setVisibility(View.VISIBLE);
                                scanner.close.setVisibility(View.GONE);
                                scanner.entryTime.setText(scanner.getString(R.string.entry_mode_option) +
                                        ": " + CommonHelper.formatFullDateWithTimezone(locObj.getString("entryTime")));
                                scanner.entryTime.setVisibility(View.VISIBLE);
                            }
                            // This runs after the entry check and overrides it. With both times
                            // set, approve and decline are hidden and only close remains.
                            if (locObj.has("exitTime") && !locObj.isNull("exitTime") && !locObj.getString("exitTime").equals("")) {
                                scanner.approve.setText(scanner.getString(R.string.approve_label));
                                scanner.decline.setText(scanner.getString(R.string.decline_label));
                                scanner.approve.setVisibility(View.GONE);
                                scanner.decline.setVisibility(View.GONE);
                                scanner.close.setVisibility(View.VISIBLE);
                                scanner.exitTime.setText(scanner.getString(R.string.exit_mode_option) +
                                        ": " + CommonHelper.formatFullDateWithTimezone(locObj.getString("exitTime")));
                                scanner.exitTime.setVisibility(View.VISIBLE);
                            }

                            // An empty memberPhoto loads the placeholder drawable. A missing
                            // memberPhoto key throws and goes to the catch below.
                            if (!locObj.getString("memberPhoto").equals(""))
                                Glide.with(scanner).load(locObj.getString("memberPhoto")).into(scanner.image);
                            else
                                Glide.with(scanner).load(R.drawable.user_loading).into(scanner.image);
                            scanner.name.setText(locObj.getString("memberName"));
                            scanner.verifiedBadge.setVisibility(View.GONE);
                            // The badge was hidden just above and is shown only when
                            // profileVerified is exactly 1.
                            if (locObj.has("profileVerified") && !locObj.isNull("profileVerified") && locObj.getInt("profileVerified") == 1) {
                                scanner.verifiedBadge.setVisibility(View.VISIBLE);
                            }
                            // A "+" is put in front of memberMobileNumber as the server sent it.
                            scanner.number.setText("+" + locObj.getString("memberMobileNumber"));
                            // Decline swaps the member card for the rescan view, then reports
                            // through approveEntry with memberId and 0.
                            scanner.decline.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    scanner.alertLayout.setVisibility(View.GONE);
                                    scanner.memberInfo.setVisibility(View.GONE);
                                    scanner.approveDeclineContainer.setVisibility(View.GONE);
                                    scanner.rescanAgainContainer.setVisibility(View.VISIBLE);
                                    scanner.scanAgain = scanner.findViewById(R.id.rescan_again);
                                    scanner.scanAgain.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            scanner.onBackPressed();
                                        }
                                    });
                                    scanner.approveEntry(memberId, 0);

                                }
                            });
                            // This check runs after the time checks, so with candyPhoneSelected
                            // and mode 0 approve is hidden and send-OTP shown, even if the exit
                            // labels were set.
                            if (scanner.candyPhoneSelected && scanner.mode == 0) {
                                scanner.approve.setVisibility(View.GONE);
                                scanner.sendOTP.setVisibility(View.VISIBLE);
                            }
                            scanner.sendOTP.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sends an OTP for this member and the scanner's current
                                    // eventId. It does not change the view.
                                    scanner.sendOtp(memberId, scanner.eventId);
                                }
                            });
                            // Approve changes the views the same way as decline, then calls
                            // approveEntry(memberId, 0).
                            scanner.approve.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    scanner.alertLayout.setVisibility(View.GONE);
                                    scanner.memberInfo.setVisibility(View.GONE);
                                    scanner.approveDeclineContainer.setVisibility(View.GONE);
                                    scanner.rescanAgainContainer.setVisibility(View.VISIBLE);
                                    scanner.scanAgain = scanner.findViewById(R.id.rescan_again);
                                    scanner.scanAgain.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            scanner.onBackPressed();
                                        }
                                    });
                                    scanner.approveEntry(memberId, 0);
                                }
                            });
                            // Close sets up the rescan view but then calls onBackPressed at once,
                            // so the user leaves without tapping rescan.
                            scanner.close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    scanner.alertLayout.setVisibility(View.GONE);
                                    scanner.memberInfo.setVisibility(View.GONE);
                                    scanner.approveDeclineContainer.setVisibility(View.GONE);
                                    scanner.rescanAgainContainer.setVisibility(View.VISIBLE);
                                    scanner.scanAgain = scanner.findViewById(R.id.rescan_again);
                                    scanner.scanAgain.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            scanner.onBackPressed();
                                        }
                                    });
                                    scanner.onBackPressed();
                                }
                            });

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // Any status other than success lands here. The message is the prefix, then the
                // caller's member name, then the suffix, all read on the UI thread.
                scanner.runOnUiThread(new Runnable() {
                    public void run() {
                        addLocationDialog.dismiss();
                        scanner.barcodeResult.setText(scanner.getString(R.string.member_notLong_in_prefix) + inValidPassMemberName + scanner.getString(R.string.member_notLong_in_suffix));
                        scanner.errorContainer.setVisibility(View.VISIBLE);
                        scanner.memberInfo.setVisibility(View.GONE);
                        scanner.approveDeclineContainer.setVisibility(View.GONE);
                        scanner.rescanAgainContainer.setVisibility(View.VISIBLE);
                        scanner.alertLayout.setVisibility(View.GONE);
                        scanner.scanAgain = scanner.findViewById(R.id.rescan_again);
                        scanner.scanAgain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                scanner.onBackPressed();
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {

            // This catches errors from reading the body, parsing it and the status check. The user
            // sees the same no-connection message as onFailure.
            call.cancel();
            scanner.runOnUiThread(new Runnable() {
                public void run() {
                    addLocationDialog.dismiss();
                    scanner.barcodeResult.setText(scanner.getString(R.string.message_toast_no_internet_connection));
                    scanner.errorContainer.setVisibility(View.VISIBLE);
                    scanner.memberInfo.setVisibility(View.GONE);
                    scanner.approveDeclineContainer.setVisibility(View.GONE);
                    scanner.rescanAgainContainer.setVisibility(View.VISIBLE);
                    scanner.alertLayout.setVisibility(View.GONE);
                    scanner.scanAgain = scanner.findViewById(R.id.rescan_again);
                    scanner.scanAgain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            scanner.onBackPressed();
                        }
                    });
                }
            });
            e.printStackTrace();
        }


    }
}
