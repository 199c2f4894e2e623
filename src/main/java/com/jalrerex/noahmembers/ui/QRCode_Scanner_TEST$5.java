package com.jalrerex.noahmembers.ui;

import android.util.Log;


import java.io.IOException;


import org.json.JSONObject;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import com.afollestad.materialdialogs.MaterialDialog;

class QRCode_Scanner_TEST$5 implements Callback {


    final MaterialDialog addLocationDialog;
    final String memberId;
    final String finalMemberId;
    final QRCode_Scanner_TEST scanner;

    QRCode_Scanner_TEST$5(QRCode_Scanner_TEST scanner1, MaterialDialog addLocationDialog, String memberId, String finalMemberId) {
        scanner = scanner1;
        this.addLocationDialog = addLocationDialog;
        this.memberId = memberId;
        this.finalMemberId = finalMemberId;

    }

    @Override
    public void onResponse(Call call, Response response) {

        try {

            String myResponse = response.body().string();
            response.body().close();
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
    public void onFailure(Call call, IOException e) {
        call.cancel();
        scanner.runOnUiThread(new QRCode_Scanner_TEST$5$1(this));
        e.printStackTrace();

    }
}
