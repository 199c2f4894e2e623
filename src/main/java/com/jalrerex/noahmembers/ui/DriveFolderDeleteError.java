/*
 * Runs on the UI thread when a folder delete reply has a status other than "success": it closes
 * the progress dialog, then shows the reply's "errors" text in an error popup.
 */
package com.jalrerex.noahmembers.ui;

import com.jalrerex.noahmembers.helpers.CommonHelper;

import org.json.JSONException;
import org.json.JSONObject;

class DriveFolderDeleteError implements Runnable {

    final DriveFolderDeleteCallback callback;

    final JSONObject jsonObj;

    DriveFolderDeleteError(DriveFolderDeleteCallback driveFolderDeleteCallback, JSONObject jsonObj) {
        this.callback = driveFolderDeleteCallback;
        this.jsonObj = jsonObj;
    }

    @Override
    public void run() {
        try {
            // Dismissal comes first so the dialog still closes if "errors" is missing and
            // getString throws.
            this.callback.addLocationDialog.dismiss();
            CommonHelper.showErrorPopup(this.callback.outer.activity, this.jsonObj.getString("errors"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
