/*
 * Handles a tap on approve for a validated entry: it swaps the member panel and approve/decline
 * row for the rescan row, then records the approval for the callback's memberId on the scanner
 * screen, which it reaches through the ValidEntryRunnable's callback.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;
import android.widget.Button;

import com.jalrerex.noahmembers.R;

class ApproveClickListener implements View.OnClickListener {
    final ValidEntryRunnable parent;

    ApproveClickListener(ValidEntryRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.callback.scanner.memberInfo.setVisibility(View.GONE);
        parent.callback.scanner.approveDeclineContainer.setVisibility(View.GONE);
        parent.callback.scanner.rescanAgainContainer.setVisibility(View.VISIBLE);
        parent.callback.scanner.scanAgain = (Button) parent.callback.scanner.findViewById(R.id.rescan_again);
        // The rescan button is shared, so binding here replaces whatever listener an earlier
        // result left on it.
        parent.callback.scanner.scanAgain.setOnClickListener(new ApproveRescanListener(this));
        parent.callback.scanner.approveEntry(parent.callback.memberId, 0);
    }
}
