package com.jalrerex.noahmembers.ui;

import android.util.Log;

import e.a.a.f_2;

import java.io.IOException;

import m.f0;
import m.g_2;

import org.json.JSONObject;

/**
 * Handles the archive request's outcome; every path, success, error status, failure or exception,
 * ends with addLocationDialog dismissed.
 */
class NoahDriveDetails$36$1 implements g_2 {

    final NoahDriveDetails$36 outer;

    final f_2 addLocationDialog;

    NoahDriveDetails$36$1(NoahDriveDetails$36 noahDriveDetails$36, f_2 customDialog) {
        this.outer = noahDriveDetails$36;
        this.addLocationDialog = customDialog;
    }

    @Override
    public void onFailure(m.f_2 call, IOException iOException) {
        this.outer.activity.runOnUiThread(new NoahDriveDetails$36$1$1(this));
    }

    @Override
    public void onResponse(m.f_2 call, f0 response) {
        try {
            // Unparsable JSON or a missing "status" key throws here and falls to the catch below.
            String string = response.a().g();
            response.a().close();
            Log.d(NoahDriveDetails.TAG, string);
            JSONObject jSONObject = new JSONObject(string);
            // matches needs the whole status to equal "success"; any other value goes to the error
            // popup.
            if (jSONObject.getString("status").matches("success")) {
                this.outer.activity.runOnUiThread(new NoahDriveDetails$36$1$2(this));
            } else {
                this.outer.activity.runOnUiThread(new NoahDriveDetails$36$1$3(this, jSONObject));
            }
        } catch (Exception e) {
            this.addLocationDialog.dismiss();
            e.printStackTrace();
        }
    }
}
