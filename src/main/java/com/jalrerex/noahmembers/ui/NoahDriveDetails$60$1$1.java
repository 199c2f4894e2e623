package com.jalrerex.noahmembers.ui;

import android.widget.Toast;

class NoahDriveDetails$60$1$1 implements Runnable {

    final NoahDriveDetails$60$1 callback;

    NoahDriveDetails$60$1$1(NoahDriveDetails$60$1 noahDriveDetails$60$1) {
        this.callback = noahDriveDetails$60$1;
    }

    /**
     * Network failure path: close the progress dialog first, then show a short toast (duration 0
     * is LENGTH_SHORT).
     */
    @Override
    public void run() {
        this.callback.addLocationDialog.dismiss();
        Toast.makeText(this.callback.outer.activity, "Could not connect, Please try after some time", 0).show();
    }
}
