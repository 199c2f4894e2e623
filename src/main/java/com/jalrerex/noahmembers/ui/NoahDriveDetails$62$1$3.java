package com.jalrerex.noahmembers.ui;

import com.jalrerex.noahmembers.helpers.CommonHelper;

import org.json.JSONException;
import org.json.JSONObject;

class NoahDriveDetails$62$1$3 implements Runnable {

    final NoahDriveDetails$62$1 callback;

    final JSONObject jsonObj;

    NoahDriveDetails$62$1$3(NoahDriveDetails$62$1 noahDriveDetails$62$1, JSONObject jSONObject) {
        this.callback = noahDriveDetails$62$1;
        this.jsonObj = jSONObject;
    }

    @Override
    public void run() {
        // The dialog is dismissed before reading "errors", so it still closes when that key is
        // absent and getString throws.
        try {
            this.callback.addLocationDialog.dismiss();
            CommonHelper.showError(this.callback.outer.activity, this.jsonObj.getString("errors"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
