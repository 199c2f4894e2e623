package com.jalrerex.noahmembers.utils;

import android.view.View;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.NoahGramPost;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Click on a liked post's heart: asks to confirm the unlike. Unlike ($14$2) lowers the count,
 * shows the white heart and sends the unlike; Cancel ($14$1) only closes the dialog.
 */
class NoahGramViewHolder$14 implements View.OnClickListener {
    final NoahGramViewHolder this$0;
    final NoahGramPost post;

    NoahGramViewHolder$14(NoahGramViewHolder noahGramViewHolder, NoahGramPost noahGramPost) {
        this.this$0 = noahGramViewHolder;
        this.post = noahGramPost;
    }

    @Override
    public void onClick(View view) {
        new MaterialDialog.Builder(this$0.itemView.getContext())
                .title(this$0.itemView.getContext().getString(R.string.dialog_title_unlike_post))
                .content(this$0.itemView.getContext().getString(R.string.content_dialog_unlike_post))
                .positiveText(this$0.itemView.getContext().getString(R.string.dialog_option_unlike))
                .negativeText(this$0.itemView.getContext().getString(R.string.dialog_option_cancel))
                .onPositive(new NoahGramViewHolder$14$2(this, post))
                .onNegative(new NoahGramViewHolder$14$1(this))
                .show();
    }
}
