/*
 * Dialog button handler that asks the server to remove one staff member from a folder. onClick
 * builds a JSON body and shows a non-cancelable progress dialog labelled from
 * R.string.removing_label. It enqueues a POST to member/driveFolder/staffRemove with a
 * DriveStaffRemoveCallback holding that dialog. The dialogView passed in is kept so
 * DriveStaffRemoveRefresh can close it after a successful removal.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Dialog;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;

import com.jalrerex.noahmembers.R;


import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

class DriveStaffRemoveClick implements MaterialDialog.SingleButtonCallback {

    final int folderId;

    final int connectedStaffId;

    /**
     * Separate from the progress dialog; only the success path closes it, through
     * DriveStaffRemoveRefresh.
     */
    final Dialog dialogView;

    final NoahDriveDetails activity;

    DriveStaffRemoveClick(final NoahDriveDetails activity, final int folderId, final int connectedStaffId, final Dialog dialogView) {
        this.activity = activity;
        this.folderId = folderId;
        this.connectedStaffId = connectedStaffId;
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        JSONObject params = new JSONObject();
        String removingLabel = this.activity.getString(R.string.removing_label);
        try {
            // The folder id goes under "id" and the staff id under "connectedStaff"; a failed put
            // is only printed and the request is still sent.
            params.put("id", this.folderId);
            params.put("connectedStaff", this.connectedStaffId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this.activity, R.style.AppTheme));
        builder.content(removingLabel);
        builder.progress(true, 0);
        builder.cancelable(false);
        builder.progressIndeterminateStyle(true);
        MaterialDialog customDialog = builder.show();
        try {
            this.activity.dbHelper.formSubmit(this.activity, "member/driveFolder/staffRemove", params, "POST").enqueue(new DriveStaffRemoveCallback(this, customDialog));
        } catch (JSONException e2) {
            // Dismissed here because a request that was never enqueued gets no callback.
            customDialog.dismiss();
            e2.printStackTrace();
        } catch (Exception e3) {
            customDialog.dismiss();
            e3.printStackTrace();
        }
    }
}
