/*
 * UI-thread step after a successful folder delete: closes the progress dialog, then leaves the
 * screen via onBackPressed when fromMenuOptions is 1, or calls getData for any other value.
 */
package com.jalrerex.noahmembers.ui;

class DriveFolderDeleteSuccess implements Runnable {

    final DriveFolderDeleteCallback callback;

    DriveFolderDeleteSuccess(DriveFolderDeleteCallback driveFolderDeleteCallback) {
        this.callback = driveFolderDeleteCallback;
    }

    @Override
    public void run() {
        this.callback.addLocationDialog.dismiss();
        if (this.callback.outer.fromMenuOptions == 1) {
            this.callback.outer.activity.onBackPressed();
        } else {
            this.callback.outer.activity.getData();
        }
    }
}
