/*
 * UI-thread step for a staff removal reply whose status is not "success": closes the progress
 * dialog, then passes the reply's "errors" string to CommonHelper.showError.
 */
package com.jalrerex.noahmembers.ui;

import com.jalrerex.noahmembers.helpers.CommonHelper;

import org.json.JSONException;
import org.json.JSONObject;

class DriveStaffRemoveError implements Runnable {

    final DriveStaffRemoveCallback callback;

    final JSONObject jsonObj;

    DriveStaffRemoveError(DriveStaffRemoveCallback driveStaffRemoveCallback, JSONObject jsonObj) {
        this.callback = driveStaffRemoveCallback;
        this.jsonObj = jsonObj;
    }

    @Override
    public void run() {
        try {
            // Dismissal runs first, so a missing "errors" key, which throws, still leaves the
            // dialog closed.
            this.callback.addLocationDialog.dismiss();
            CommonHelper.showError(this.callback.outer.activity, this.jsonObj.getString("errors"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
