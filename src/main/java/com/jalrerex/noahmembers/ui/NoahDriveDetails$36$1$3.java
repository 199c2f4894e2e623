package com.jalrerex.noahmembers.ui;

import com.jalrerex.noahmembers.helpers.CommonHelper;

import org.json.JSONException;
import org.json.JSONObject;

class NoahDriveDetails$36$1$3 implements Runnable {

    final NoahDriveDetails$36$1 callback;

    final JSONObject jsonObj;

    NoahDriveDetails$36$1$3(NoahDriveDetails$36$1 noahDriveDetails$36$1, JSONObject jSONObject) {
        this.callback = noahDriveDetails$36$1;
        this.jsonObj = jSONObject;
    }

    @Override
    public void run() {
        // The dialog is dismissed before reading "errors", so it still closes when that key is
        // absent and getString throws.
        try {
            this.callback.addLocationDialog.dismiss();
            CommonHelper.showErrorPopup(this.callback.outer.activity, this.jsonObj.getString("errors"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
