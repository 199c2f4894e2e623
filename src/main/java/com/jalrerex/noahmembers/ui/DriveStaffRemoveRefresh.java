/*
 * Final step of a staff removal: closes the dialogView given to DriveStaffRemoveClick, then
 * performs a click on the activity's infoButton so its click handler runs again.
 */
package com.jalrerex.noahmembers.ui;

class DriveStaffRemoveRefresh implements Runnable {

    final DriveStaffRemoveSuccess runnable;

    DriveStaffRemoveRefresh(DriveStaffRemoveSuccess driveStaffRemoveSuccess) {
        this.runnable = driveStaffRemoveSuccess;
    }

    @Override
    public void run() {
        this.runnable.callback.outer.dialogView.dismiss();
        this.runnable.callback.outer.activity.infoButton.performClick();
    }
}
