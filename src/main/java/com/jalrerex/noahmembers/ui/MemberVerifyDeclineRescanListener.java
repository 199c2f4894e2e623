/*
 * Handles the rescan button set by the decline handler. It reaches the scanner through three
 * parent links and calls its `onBackPressed`.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

class MemberVerifyDeclineRescanListener implements View.OnClickListener {
    final MemberVerifyDeclineClickListener parent;
    MemberVerifyDeclineRescanListener(MemberVerifyDeclineClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {
        parent.parent.parent.scanner.onBackPressed();
    }
}
