/*
 * Builds and sends the archive request for one drive folder when the confirm button is pressed. It
 * shows a progress dialog that can't be cancelled, then enqueues the call with a
 * DriveFolderDeleteCallback that holds this object and that dialog. The callback and its runnables
 * read activity, id and fromMenuOptions back from this object, so all three must be set before
 * onClick runs.
 */
package com.jalrerex.noahmembers.ui;

import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;

import com.jalrerex.noahmembers.R;


import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

/**
 * Confirm handler that posts {"id": id} to member/driveFolder/archived, e.g. an id of 7 sends
 * {"id":7}.
 */
class DriveFolderDeleteClick implements MaterialDialog.SingleButtonCallback {

    final int id;

    /**
     * This value is read only after the archive succeeds, where it chooses between leaving the
     * screen and reloading it.
     */
    final int fromMenuOptions;

    final NoahDriveDetails activity;

    DriveFolderDeleteClick(final NoahDriveDetails noahDriveDetails, final int id, final int fromMenuOptions) {
        this.activity = noahDriveDetails;
        this.id = id;
        this.fromMenuOptions = fromMenuOptions;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        JSONObject params = new JSONObject();
        try {
            params.put("id", this.id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Wrapping the activity with AppTheme styles the progress dialog even when the activity's
        // own theme differs.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this.activity, R.style.AppTheme));
        builder.content("Deleting Folder...");
        builder.progress(true, 0);
        builder.cancelable(false);
        builder.progressIndeterminateStyle(true);
        // show() builds and displays the dialog in one step. The same instance goes to the
        // callback so that any outcome can close it.
        MaterialDialog customDialog = builder.show();
        try {
            // If formSubmit throws, the callback is never attached, so the dialog must be
            // dismissed here instead.
            this.activity.dbHelper.formSubmit(this.activity, "member/driveFolder/archived", params, "POST").enqueue(new DriveFolderDeleteCallback(this, customDialog));
        } catch (JSONException e2) {
            customDialog.dismiss();
            e2.printStackTrace();
        } catch (Exception e3) {
            customDialog.dismiss();
            e3.printStackTrace();
        }
    }
}
