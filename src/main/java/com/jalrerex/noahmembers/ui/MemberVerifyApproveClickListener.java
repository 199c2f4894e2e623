/*
 * Handles the approve button after a valid scan. It hides the alert, the member info and the
 * approve/decline row, shows the rescan row, and binds its button to a listener that goes back.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

import com.jalrerex.noahmembers.R;

class MemberVerifyApproveClickListener implements View.OnClickListener {
    final MemberVerifyValidEntryRunnable parent;
    MemberVerifyApproveClickListener(MemberVerifyValidEntryRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.parent.scanner.alertLayout.setVisibility(View.GONE);
        parent.parent.scanner.memberInfo.setVisibility(View.GONE);
        parent.parent.scanner.approveDeclineContainer.setVisibility(View.GONE);
        parent.parent.scanner.rescanAgainContainer.setVisibility(View.VISIBLE);
        parent.parent.scanner.scanAgain = parent.parent.scanner.findViewById(R.id.rescan_again);
        parent.parent.scanner.scanAgain.setOnClickListener(new MemberVerifyApproveRescanListener(this));
        // The member id comes from the MemberVerifyCallback at the root of the parent chain, and 0
        // is passed unchanged as the second argument.
        parent.parent.scanner.approveEntry(parent.parent.approveMemberId, 0);
    }
}
