/*
 * Handles the OkHttp reply to a staff removal request. onResponse reads, closes and logs the body,
 * then posts DriveStaffRemoveSuccess when "status" is exactly "success" and DriveStaffRemoveError
 * otherwise. onFailure posts DriveStaffRemoveFailure, and each posted runnable closes the progress
 * dialog stored here.
 */
package com.jalrerex.noahmembers.ui;

import android.util.Log;


import java.io.IOException;


import org.json.JSONObject;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import com.afollestad.materialdialogs.MaterialDialog;

class DriveStaffRemoveCallback implements Callback {

    final DriveStaffRemoveClick outer;

    final MaterialDialog addLocationDialog;

    DriveStaffRemoveCallback(DriveStaffRemoveClick driveStaffRemoveClick, MaterialDialog customDialog) {
        this.outer = driveStaffRemoveClick;
        this.addLocationDialog = customDialog;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.outer.activity.runOnUiThread(new DriveStaffRemoveFailure(this));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String responseBody = response.body().string();
            response.body().close();
            Log.d(NoahDriveDetails.TAG, responseBody);
            JSONObject jsonObj = new JSONObject(responseBody);
            // matches needs the whole string to equal "success"; any other value, such as
            // "failed", goes to the error runnable.
            if (jsonObj.getString("status").matches("success")) {
                this.outer.activity.runOnUiThread(new DriveStaffRemoveSuccess(this));
            } else {
                this.outer.activity.runOnUiThread(new DriveStaffRemoveError(this, jsonObj));
            }
        } catch (Exception e) {
            // If reading or parsing throws, for example when "status" is missing, the dialog is
            // closed and the trace printed, but no message is posted.
            this.addLocationDialog.dismiss();
            e.printStackTrace();
        }
    }
}
