/*
 * Receives the outcome of a member verification request and turns it into exactly one UI-thread
 * runnable. A `success` status passes the `data` object to MemberVerifyValidEntryRunnable, and any
 * other status passes the whole answer to MemberVerifyInvalidPassRunnable. An exception while
 * reading or parsing picks MemberVerifyInvalidPassNoJsonRunnable, and a transport failure picks
 * MemberVerifyNoInternetRunnable. Each runnable gets this object as its parent, which gives it the
 * scanner, the dialog and both ids.
 */
package com.jalrerex.noahmembers.ui;

import android.util.Log;


import java.io.IOException;


import org.json.JSONObject;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import com.afollestad.materialdialogs.MaterialDialog;

class MemberVerifyCallback implements Callback {


    final MaterialDialog addLocationDialog;
    final String memberId;
    final String approveMemberId;
    final QRCode_Scanner_TEST scanner;

    MemberVerifyCallback(QRCode_Scanner_TEST scanner, MaterialDialog addLocationDialog, String memberId, String approveMemberId) {
        this.scanner = scanner;
        this.addLocationDialog = addLocationDialog;
        this.memberId = memberId;
        this.approveMemberId = approveMemberId;

    }

    @Override
    public void onResponse(Call call, Response response) {

        try {

            String myResponse = response.body().string();
            response.body().close();
            Log.d(QRCode_Scanner_TEST.TAG, myResponse);
            final JSONObject jsonObj = new JSONObject(myResponse);
            call.cancel();
            // `matches` needs the whole status to match the pattern, so "success" must be the
            // entire value. A missing `data` field throws and falls into the catch below.
            if (jsonObj.getString("status").matches("success")) {
                Log.d(QRCode_Scanner_TEST.TAG, scanner.gson.toJson(jsonObj));
                final JSONObject locObj = jsonObj.getJSONObject("data");
                scanner.runOnUiThread(new MemberVerifyValidEntryRunnable(this, locObj));
            } else {
                scanner.runOnUiThread(new MemberVerifyInvalidPassRunnable(this, jsonObj));
            }
        } catch (Exception e) {

            call.cancel();
            scanner.runOnUiThread(new MemberVerifyInvalidPassNoJsonRunnable(this));
            e.printStackTrace();
        }


    }

    @Override
    public void onFailure(Call call, IOException e) {
        call.cancel();
        scanner.runOnUiThread(new MemberVerifyNoInternetRunnable(this));
        e.printStackTrace();

    }
}
