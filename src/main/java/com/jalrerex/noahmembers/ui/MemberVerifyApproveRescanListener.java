/*
 * Handles the rescan button set after an approval. It follows the parent chain back to the scanner
 * and calls its `onBackPressed`.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

class MemberVerifyApproveRescanListener implements View.OnClickListener {
    final MemberVerifyApproveClickListener parent;
    MemberVerifyApproveRescanListener(MemberVerifyApproveClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {

        parent.parent.parent.scanner.onBackPressed();
    }
}
