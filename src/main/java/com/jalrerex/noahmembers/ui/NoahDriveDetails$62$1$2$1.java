package com.jalrerex.noahmembers.ui;

class NoahDriveDetails$62$1$2$1 implements Runnable {

    final NoahDriveDetails$62$1$2 runnable;

    NoahDriveDetails$62$1$2$1(NoahDriveDetails$62$1$2 noahDriveDetails$62$1$2) {
        this.runnable = noahDriveDetails$62$1$2;
    }

    @Override
    public void run() {
        // Closes dialogView, then re-runs the info button's click handler against the already
        // pruned staff data.
        this.runnable.callback.outer.dialogView.dismiss();
        this.runnable.callback.outer.activity.infoButton.performClick();
    }
}
