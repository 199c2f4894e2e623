package com.jalrerex.noahmembers.ui;

import android.app.Dialog;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;

import com.jalrerex.noahmembers.R;

import e.a.a.b;
import e.a.a.f_2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Confirm handler that removes one staff member from a folder by posting {"id": folderId,
 * "connectedStaff": connectedStaffId} to member/driveFolder/staffRemove.
 */
class NoahDriveDetails$62 implements f_2.n_2 {

    final int folderId;

    final int connectedStaffId;

    final Dialog dialogView;

    final NoahDriveDetails activity;

    NoahDriveDetails$62(final NoahDriveDetails activity, final int folderId, final int connectedStaffId, final Dialog dialogView) {
        this.activity = activity;
        this.folderId = folderId;
        this.connectedStaffId = connectedStaffId;
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(@NonNull f_2 dialog, @NonNull b which) {
        JSONObject jSONObject = new JSONObject();
        // The progress label comes from the removing_label string resource.
        String string = this.activity.getString(R.string.removing_label);
        try {
            jSONObject.put("id", this.folderId);
            jSONObject.put("connectedStaff", this.connectedStaffId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        f_2.e_2 builder = new f_2.e_2(new ContextThemeWrapper(this.activity, R.style.AppTheme));
        builder.a(string);
        builder.a(true, 0);
        builder.b(false);
        builder.d(true);
        f_2 customDialog = builder.c();
        try {
            // If formSubmit throws, the callback is never attached, so the dialog is dismissed in
            // the catches below.
            this.activity.dbHelper.formSubmit(this.activity, "member/driveFolder/staffRemove", jSONObject, "POST").a(new NoahDriveDetails$62$1(this, customDialog));
        } catch (JSONException e2) {
            customDialog.dismiss();
            e2.printStackTrace();
        } catch (IOException e3) {
            customDialog.dismiss();
            e3.printStackTrace();
        }
    }
}
