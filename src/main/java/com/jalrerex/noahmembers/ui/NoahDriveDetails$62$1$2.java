package com.jalrerex.noahmembers.ui;

class NoahDriveDetails$62$1$2 implements Runnable {

    final NoahDriveDetails$62$1 callback;

    NoahDriveDetails$62$1$2(NoahDriveDetails$62$1 noahDriveDetails$62$1) {
        this.callback = noahDriveDetails$62$1;
    }

    @Override
    public void run() {
        this.callback.addLocationDialog.dismiss();
        // Local state is pruned before the refresh below runs; list holds the id as a string, so
        // 12 is removed as "12".
        this.callback.outer.activity.connectedStaff.remove(Integer.valueOf(this.callback.outer.connectedStaffId));
        this.callback.outer.activity.list.remove(String.valueOf(this.callback.outer.connectedStaffId));
        this.callback.outer.activity.runOnUiThread(new NoahDriveDetails$62$1$2$1(this));
    }
}
