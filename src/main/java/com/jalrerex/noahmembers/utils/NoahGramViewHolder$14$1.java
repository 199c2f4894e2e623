/*
 * Dialog button callback that only dismisses the dialog it was pressed on, leaving the post and
 * its views untouched; it keeps a reference to the enclosing callback instance.
 */
package com.jalrerex.noahmembers.utils;

import androidx.annotation.NonNull;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;


class NoahGramViewHolder$14$1 implements MaterialDialog.SingleButtonCallback {
    final /* synthetic */ NoahGramViewHolder$14 this$1;

    NoahGramViewHolder$14$1(NoahGramViewHolder$14 noahGramViewHolder$14) {
        this.this$1 = noahGramViewHolder$14;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
    }
}
