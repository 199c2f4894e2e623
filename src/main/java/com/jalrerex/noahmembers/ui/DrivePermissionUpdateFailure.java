package com.jalrerex.noahmembers.ui;

import android.widget.Toast;

class DrivePermissionUpdateFailure implements Runnable {

    final DrivePermissionUpdateCallback callback;

    DrivePermissionUpdateFailure(DrivePermissionUpdateCallback drivePermissionUpdateCallback) {
        this.callback = drivePermissionUpdateCallback;
    }

    /**
     * Network failure path: close the progress dialog first, then show a short toast.
     */
    @Override
    public void run() {
        this.callback.addLocationDialog.dismiss();
        Toast.makeText(this.callback.outer.activity, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
    }
}
