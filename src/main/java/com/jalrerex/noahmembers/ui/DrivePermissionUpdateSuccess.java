/*
 * After a successful permission update, closes the progress dialog, writes the new permission into
 * the staff member's cached JSON in connectedStaff, and runs DrivePermissionUpdatedToast.
 */
package com.jalrerex.noahmembers.ui;

import com.google.gson.JsonObject;

class DrivePermissionUpdateSuccess implements Runnable {

    final DrivePermissionUpdateCallback callback;

    DrivePermissionUpdateSuccess(DrivePermissionUpdateCallback drivePermissionUpdateCallback) {
        this.callback = drivePermissionUpdateCallback;
    }

    @Override
    public void run() {
        this.callback.addLocationDialog.dismiss();
        JsonObject jsonObject = this.callback.outer.activity.connectedStaff.get(this.callback.outer.connectedStaffId);
        // Only an entry that already has "permission" is changed: a stored 1 becomes 2, while an
        // entry without the key stays as it is.
        if (jsonObject.has("permission")) {
            jsonObject.addProperty("permission", Integer.valueOf(this.callback.outer.permission));
            this.callback.outer.activity.connectedStaff.put(this.callback.outer.connectedStaffId, jsonObject);
        }
        // This runnable is already on the UI thread, so runOnUiThread runs the toast at once.
        this.callback.outer.activity.runOnUiThread(new DrivePermissionUpdatedToast(this));
    }
}
