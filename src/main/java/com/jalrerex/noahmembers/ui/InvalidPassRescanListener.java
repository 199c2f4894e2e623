/*
 * Runs when the rescan button is tapped after an invalid-pass result that carried an errors
 * message. It moves the scanner's pos to the next allFamilyId entry and shows it, or starts a new
 * scan once the last entry is reached.
 */
package com.jalrerex.noahmembers.ui;

import android.util.Log;
import android.view.View;

class InvalidPassRescanListener implements View.OnClickListener {
    final InvalidPassRunnable parent;

    InvalidPassRescanListener(InvalidPassRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // With two ids, pos 0 becomes 1 and allFamilyId.get(1) is shown, while pos 1 is last and
        // restarts. A pos at or past the size goes to the else.
        if (parent.callback.scanner.pos == (parent.callback.scanner.allFamilyId.size() - 1)) {
            Log.d(QRCode_Scanner_TEST.TAG, "possss:if::" + parent.callback.scanner.pos);
            parent.callback.scanner.initiateScan();
        } else if (parent.callback.scanner.pos < parent.callback.scanner.allFamilyId.size()) {
            Log.d(QRCode_Scanner_TEST.TAG, "possss:2::1::" + parent.callback.scanner.pos);
            parent.callback.scanner.pos++;
            Log.d(QRCode_Scanner_TEST.TAG, "possss::2::2::" + parent.callback.scanner.pos);
            parent.callback.scanner.updateView(parent.callback.scanner.allFamilyId.get(parent.callback.scanner.pos));
        } else {

            Log.d(QRCode_Scanner_TEST.TAG, "possss:else::" + parent.callback.scanner.pos);
            parent.callback.scanner.initiateScan();
        }

    }
}
