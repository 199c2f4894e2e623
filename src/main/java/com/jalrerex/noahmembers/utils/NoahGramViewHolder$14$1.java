package com.jalrerex.noahmembers.utils;

import androidx.annotation.NonNull;

import e.a.a.b;
import e.a.a.f_2;

/**
 * Listener that only closes the dialog; no post state or views change.
 */
class NoahGramViewHolder$14$1 implements f_2.n_2 {
    final /* synthetic */ NoahGramViewHolder$14 this$1;

    NoahGramViewHolder$14$1(NoahGramViewHolder$14 noahGramViewHolder$14) {
        this.this$1 = noahGramViewHolder$14;
    }

    @Override
    public void onClick(@NonNull f_2 dialog, @NonNull b which) {
        dialog.dismiss();
    }
}
