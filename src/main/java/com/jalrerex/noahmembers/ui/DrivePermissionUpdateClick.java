/*
 * Dialog button handler that sends a permission change for one staff member on a folder. onClick
 * builds a JSON body and shows a non-cancelable indeterminate progress dialog. It logs the body
 * and enqueues a POST to member/driveFolder/updatePermission, passing the dialog to
 * DrivePermissionUpdateCallback so the reply handlers can close it.
 */
package com.jalrerex.noahmembers.ui;

import android.util.Log;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;

import com.jalrerex.noahmembers.R;


import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

class DrivePermissionUpdateClick implements MaterialDialog.SingleButtonCallback {

    final int folderId;

    final int connectedStaffId;

    final int permission;

    final NoahDriveDetails activity;

    DrivePermissionUpdateClick(final NoahDriveDetails noahDriveDetails, final int folderId, final int connectedStaffId, final int permission) {
        this.activity = noahDriveDetails;
        this.folderId = folderId;
        this.connectedStaffId = connectedStaffId;
        this.permission = permission;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Keys sent are folderId, staffId and permission; if a put fails the error is only printed
        // and the request still goes out with the keys added so far.
        JSONObject params = new JSONObject();
        try {
            params.put("folderId", this.folderId);
            params.put("staffId", this.connectedStaffId);
            params.put("permission", this.permission);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this.activity, R.style.AppTheme));
        builder.content("Updating permission...");
        builder.progress(true, 0);
        builder.cancelable(false);
        builder.progressIndeterminateStyle(true);
        // The dialog is shown before the request is enqueued, so it already exists when the
        // callback needs to dismiss it.
        final MaterialDialog customDialog = builder.show();
        Log.d(NoahDriveDetails.TAG, this.activity.gson.toJson(params));
        try {
            this.activity.dbHelper.formSubmit(this.activity, "member/driveFolder/updatePermission", params, "POST").enqueue(new DrivePermissionUpdateCallback(this, customDialog));
        }
        catch (JSONException ex) {
            customDialog.dismiss();
            ex.printStackTrace();
        }
        catch (Exception ex2) {
            customDialog.dismiss();
            ex2.printStackTrace();
        }
    }
}
