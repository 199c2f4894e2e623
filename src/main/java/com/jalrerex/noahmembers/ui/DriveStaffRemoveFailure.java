package com.jalrerex.noahmembers.ui;

import android.widget.Toast;

class DriveStaffRemoveFailure implements Runnable {

    final DriveStaffRemoveCallback callback;

    DriveStaffRemoveFailure(DriveStaffRemoveCallback driveStaffRemoveCallback) {
        this.callback = driveStaffRemoveCallback;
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
