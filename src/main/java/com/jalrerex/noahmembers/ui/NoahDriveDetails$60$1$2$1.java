package com.jalrerex.noahmembers.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrerex.noahmembers.R;

class NoahDriveDetails$60$1$2$1 implements Runnable {

    final NoahDriveDetails$60$1$2 runnable;

    NoahDriveDetails$60$1$2$1(NoahDriveDetails$60$1$2 noahDriveDetails$60$1$2) {
        this.runnable = noahDriveDetails$60$1$2;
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
