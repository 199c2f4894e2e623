package com.jalrerex.noahmembers.ui;

import android.util.Log;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;

import com.jalrerex.noahmembers.R;

import e.a.a.b;
import e.a.a.f_2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Confirm handler that posts folderId, staffId and permission to
 * member/driveFolder/updatePermission, then updates the matching connectedStaff entry on success.
 */
class NoahDriveDetails$60 implements f_2.n_2 {

    final int folderId;

    final int connectedStaffId;

    final int permission;

    final NoahDriveDetails activity;

    NoahDriveDetails$60(final NoahDriveDetails noahDriveDetails, final int folderId, final int connectedStaffId, final int permission) {
        this.activity = noahDriveDetails;
        this.folderId = folderId;
        this.connectedStaffId = connectedStaffId;
        this.permission = permission;
    }

    @Override
    public void onClick(@NonNull f_2 dialog, @NonNull b which) {
        JSONObject object = new JSONObject();
        try {
            // The body key is "staffId" while the field is connectedStaffId; folderId 3, staff 12,
            // permission 2 gives {"folderId":3,"staffId":12,"permission":2}.
            object.put("folderId", this.folderId);
            object.put("staffId", this.connectedStaffId);
            object.put("permission", this.permission);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final f_2.e_2 builder = new f_2.e_2(new ContextThemeWrapper(this.activity, R.style.AppTheme));
        builder.a("Updating permission...");
        builder.a(true, 0);
        builder.b(false);
        builder.d(true);
        final f_2 build = builder.c();
        Log.d(NoahDriveDetails.TAG, this.activity.gson.toJson(object));
        try {
            // If formSubmit throws, the callback is never attached, so the dialog is dismissed in
            // the catches below.
            this.activity.dbHelper.formSubmit(this.activity, "member/driveFolder/updatePermission", object, "POST").a(new NoahDriveDetails$60$1(this, build));
        }
        catch (JSONException ex) {
            build.dismiss();
            ex.printStackTrace();
        }
        catch (IOException ex2) {
            build.dismiss();
            ex2.printStackTrace();
        }
    }
}
