package com.jalrerex.noahmembers.ui;

import android.util.Log;

import e.a.a.f_2;

import java.io.IOException;

import m.f0;
import m.g_2;

import org.json.JSONObject;

class QRCode_Scanner_TEST$5 implements g_2 {


    final f_2 addLocationDialog;
    final String memberId;
    final String finalMemberId;
    final QRCode_Scanner_TEST scanner;

    QRCode_Scanner_TEST$5(QRCode_Scanner_TEST scanner1, f_2 addLocationDialog, String memberId, String finalMemberId) {
        scanner = scanner1;
        this.addLocationDialog = addLocationDialog;
        this.memberId = memberId;
        this.finalMemberId = finalMemberId;

    }

    @Override
    public void onResponse(m.f_2 call, f0 response) {

        try {

            String myResponse = response.a().g();
            response.a().close();
            Log.d(QRCode_Scanner_TEST.TAG, myResponse);
            final JSONObject jsonObj = new JSONObject(myResponse);
            call.cancel();
            if (jsonObj.getString("status").matches("success")) {
                Log.d(QRCode_Scanner_TEST.TAG, scanner.gson.toJson(jsonObj));
                final JSONObject locObj = jsonObj.getJSONObject("data");
                scanner.runOnUiThread(new QRCode_Scanner_TEST$5$2(this, locObj));
            } else {
                scanner.runOnUiThread(new QRCode_Scanner_TEST$5$3(this, jsonObj));
            }
        } catch (Exception e) {

            call.cancel();
            scanner.runOnUiThread(new QRCode_Scanner_TEST$5$4(this));
            e.printStackTrace();
        }


    }

    @Override
    public void onFailure(m.f_2 call, IOException e) {
        call.cancel();
        scanner.runOnUiThread(new QRCode_Scanner_TEST$5$1(this));
        e.printStackTrace();

    }
}
