package com.jalrerex.noahmembers.ui;

class NoahDriveDetails$36$1$2 implements Runnable {

    final NoahDriveDetails$36$1 callback;

    NoahDriveDetails$36$1$2(NoahDriveDetails$36$1 noahDriveDetails$36$1) {
        this.callback = noahDriveDetails$36$1;
    }

    @Override
    public void run() {
        this.callback.addLocationDialog.dismiss();
        // A value of 1 leaves the screen through onBackPressed; any other value reloads in place
        // with getData.
        if (this.callback.outer.fromMenuOptions == 1) {
            this.callback.outer.activity.onBackPressed();
        } else {
            this.callback.outer.activity.getData();
        }
    }
}
