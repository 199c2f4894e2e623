/*
 * Handles the rescan button set by the close handler. It reaches the scanner through three parent
 * links and calls its `onBackPressed`.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;

class MemberVerifyCloseRescanListener implements View.OnClickListener {
    final MemberVerifyCloseClickListener parent;
    MemberVerifyCloseRescanListener(MemberVerifyCloseClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {
        parent.parent.parent.scanner.onBackPressed();

    }
}
