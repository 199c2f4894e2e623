/*
 * Dialog button callback that undoes a like on one post. On press it lowers the post's like count
 * by one, rewrites the holder's likes label and swaps the red heart for the white one. It then
 * hands the post id and the post to the holder's markAsUnlike.
 */
package com.jalrerex.noahmembers.utils;

import android.view.View;

import androidx.annotation.NonNull;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.NoahGramPost;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;


class NoahGramViewHolder$14$2 implements MaterialDialog.SingleButtonCallback {
    final NoahGramPost post;
    final NoahGramViewHolder$14 this$1;

    NoahGramViewHolder$14$2(NoahGramViewHolder$14 noahGramViewHolder$14, NoahGramPost noahGramPost) {
        this.this$1 = noahGramViewHolder$14;
        this.post = noahGramPost;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
        // The count is changed on the post object first, so the label on the next line shows the
        // new value. For example, a post with 5 likes becomes 4 and the label reads 4, a space,
        // then the likes title string.
        this.post.setLikes(this.post.getLikes() - 1);
        this.this$1.this$0.likes.setText(this.post.getLikes() + " " + this.this$1.this$0.itemView.getContext().getString(R.string.title_likes_activity));
        this.this$1.this$0.heartRed.setVisibility(View.GONE);
        this.this$1.this$0.heartWhite.setVisibility(View.VISIBLE);
        this.this$1.this$0.heartWhite.setImageResource(R.drawable.ic_heart_white);
        this.this$1.this$0.markAsUnlike(this.post.getId(), this.post);
    }
}
