/*
 * Handles the decline button for a validated entry. It swaps the member panel for the rescan row
 * and then steps pos through the scanner's allFamilyId list. Unlike approve, it makes no
 * approveEntry call, so a decline records nothing and only moves the flow along.
 */
package com.jalrerex.noahmembers.ui;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.jalrerex.noahmembers.R;

class DeclineClickListener implements View.OnClickListener {
    final ValidEntryRunnable parent;

    DeclineClickListener(ValidEntryRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.callback.scanner.memberInfo.setVisibility(View.GONE);
        parent.callback.scanner.approveDeclineContainer.setVisibility(View.GONE);
        parent.callback.scanner.rescanAgainContainer.setVisibility(View.VISIBLE);
        parent.callback.scanner.scanAgain = (Button) parent.callback.scanner.findViewById(R.id.rescan_again);
        // Binding happens before the pos check, so the listener is in place whichever branch runs.
        parent.callback.scanner.scanAgain.setOnClickListener(new DeclineRescanListener(this));
        // Move on to the next family member, or scan again after the last one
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
