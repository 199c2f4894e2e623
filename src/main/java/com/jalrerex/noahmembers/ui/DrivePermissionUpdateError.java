/*
 * Runs on the UI thread when a permission update reply reports failure: it closes the callback's
 * progress dialog, then shows the reply's "errors" string in an error popup.
 */
package com.jalrerex.noahmembers.ui;

import com.jalrerex.noahmembers.helpers.CommonHelper;

import org.json.JSONException;
import org.json.JSONObject;

class DrivePermissionUpdateError implements Runnable {

    final DrivePermissionUpdateCallback callback;

    final JSONObject jsonObj;

    DrivePermissionUpdateError(DrivePermissionUpdateCallback drivePermissionUpdateCallback, JSONObject jsonObj) {
        this.callback = drivePermissionUpdateCallback;
        this.jsonObj = jsonObj;
    }

    @Override
    public void run() {
        try {
            // Dismissing before reading "errors" keeps the dialog from staying open when that key
            // is absent and getString throws.
            this.callback.addLocationDialog.dismiss();
            CommonHelper.showErrorPopup(this.callback.outer.activity, this.jsonObj.getString("errors"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
