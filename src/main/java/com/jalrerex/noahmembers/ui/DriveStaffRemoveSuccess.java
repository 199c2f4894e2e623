/*
 * After the server confirms a staff removal, closes the progress dialog, drops the member from the
 * activity's two local collections, then runs DriveStaffRemoveRefresh.
 */
package com.jalrerex.noahmembers.ui;

class DriveStaffRemoveSuccess implements Runnable {

    final DriveStaffRemoveCallback callback;

    DriveStaffRemoveSuccess(DriveStaffRemoveCallback driveStaffRemoveCallback) {
        this.callback = driveStaffRemoveCallback;
    }

    @Override
    public void run() {
        this.callback.addLocationDialog.dismiss();
        this.callback.outer.activity.connectedStaff.remove(Integer.valueOf(this.callback.outer.connectedStaffId));
        // list is given the id's string form, so staff 42 is removed as "42", while connectedStaff
        // gets the Integer 42.
        this.callback.outer.activity.list.remove(String.valueOf(this.callback.outer.connectedStaffId));
        this.callback.outer.activity.runOnUiThread(new DriveStaffRemoveRefresh(this));
    }
}
