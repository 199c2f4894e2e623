package com.jalrerex.noahmembers.ui;

import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;

import com.jalrerex.noahmembers.R;

import e.a.a.b;
import e.a.a.f_2;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Confirm handler that posts {"id": id} to member/driveFolder/archived, e.g. an id of 7 sends
 * {"id":7}.
 */
class NoahDriveDetails$36 implements f_2.n_2 {

    final int id;

    final int fromMenuOptions;

    final NoahDriveDetails activity;

    NoahDriveDetails$36(final NoahDriveDetails noahDriveDetails, final int id, final int fromMenuOptions) {
        this.activity = noahDriveDetails;
        this.id = id;
        this.fromMenuOptions = fromMenuOptions;
    }

    @Override
    public void onClick(@NonNull f_2 dialog, @NonNull b which) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("id", this.id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        f_2.e_2 builder = new f_2.e_2(new ContextThemeWrapper(this.activity, R.style.AppTheme));
        builder.a("Deleting Folder...");
        builder.a(true, 0);
        builder.b(false);
        builder.d(true);
        f_2 customDialog = builder.c();
        try {
            // If formSubmit throws, the callback is never attached, so the dialog must be
            // dismissed here instead.
            this.activity.dbHelper.formSubmit(this.activity, "member/driveFolder/archived", jSONObject, "POST").a(new NoahDriveDetails$36$1(this, customDialog));
        } catch (JSONException e2) {
            customDialog.dismiss();
            e2.printStackTrace();
        } catch (IOException e3) {
            customDialog.dismiss();
            e3.printStackTrace();
        }
    }
}
