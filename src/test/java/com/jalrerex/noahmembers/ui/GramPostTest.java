/*
 * Opens a single NoahGram post by id, the way a link or notification opens it, and drives follow,
 * unfollow and like on it. Each step waits on the server's copy of post 1 rather than only on the
 * screen, so it checks that the change was stored.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.utils.NoahGramViewHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.jalrerex.noahmembers.Screens.press;

/** Open one post, as a shared link or a notification opens it: follow its author, unfollow, like it. */
public class GramPostTest extends GramTestBase {

    /**
     * Reads post 1 as the server now returns it; an isFollowing value of 1 means the signed-in
     * member follows its author.
     */
    private static boolean following() {
        return NoahGramFeedTest.post(1).getAsJsonObject("member_info").get("isFollowing").getAsInt() == 1;
    }

    @Test
    public void followUnfollowAndLikeOnePost() throws Exception {
        // The post card reads the signed-in member from the local store, so the member must be
        // synced before the screen starts.
        syncMember();
        GramPostActivity post = start(new Intent(app, GramPostActivity.class).putExtra("postId", 1));
        // The wait requires exactly one item, because the screen was opened with a single postId.
        TestBackend.waitFor(() -> post.adapter != null && post.adapter.getItemCount() == 1);
        NoahGramViewHolder h = (NoahGramViewHolder) post.container.getChildViewHolder(Screens.row(post.container, 0));
        String caption = NoahGramFeedTest.post(1).get("caption").getAsString();
        assertTrue(((TextView) h.itemView.findViewById(R.id.image_caption)).getText().toString().contains(caption));

        press(post.followButton);
        // The wait needs both the server flag and the button label, so neither the request alone
        // nor the label alone passes.
        TestBackend.waitFor(() -> following() && post.followButton.getText().toString().equals("Following"));
        press(post.followButton);
        // Unfollowing asks for confirmation; the second press only opens the dialog, and the
        // positive button confirms it.
        press(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        TestBackend.waitFor(() -> !following());

        NoahGramFeedTest.react(h);
        TestBackend.waitFor(() -> NoahGramFeedTest.post(1).get("likedByMe").getAsInt() == 1);
        // A count of exactly 1 also shows that the post began with no likes and that the reaction
        // added one.
        assertEquals(1, NoahGramFeedTest.post(1).get("likes").getAsInt());
    }
}
