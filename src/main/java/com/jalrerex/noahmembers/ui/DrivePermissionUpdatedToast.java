package com.jalrerex.noahmembers.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrerex.noahmembers.R;

class DrivePermissionUpdatedToast implements Runnable {

    final DrivePermissionUpdateSuccess runnable;

    DrivePermissionUpdatedToast(DrivePermissionUpdateSuccess drivePermissionUpdateSuccess) {
        this.runnable = drivePermissionUpdateSuccess;
    }

    /**
     * Inflates toast_custom_view and sets its toast_text, rather than using Toast.makeText;
     * duration 0 is LENGTH_SHORT.
     */
    @Override
    public void run() {
        Toast toast = new Toast(this.runnable.callback.outer.activity);
        toast.setDuration(0);
        View inflate = ((LayoutInflater) this.runnable.callback.outer.activity.getSystemService("layout_inflater")).inflate(R.layout.toast_custom_view, null);
        toast.setView(inflate);
        ((TextView) inflate.findViewById(R.id.toast_text)).setText("Permission Updated Successfully");
        toast.show();
    }
}
