/*
 * Shows the success toast for a permission update on the UI thread. It reaches the activity
 * through the chain DrivePermissionUpdateSuccess, then its callback, then the click handler.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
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
     * Inflates toast_custom_view and sets its toast_text, rather than using Toast.makeText.
     */
    @Override
    public void run() {
        Toast toast = new Toast(this.runnable.callback.outer.activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The view is inflated with a null parent, so the toast alone owns it and its root gets no
        // parent layout params.
        View toastView = ((LayoutInflater) this.runnable.callback.outer.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_view, null);
        toast.setView(toastView);
        ((TextView) toastView.findViewById(R.id.toast_text)).setText("Permission Updated Successfully");
        toast.show();
    }
}
