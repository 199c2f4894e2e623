/*
 * Drives the poll screens through Robolectric against the test backend. One test goes from the
 * feed's add item to the new-post screen, then through its poll card to the poll screen. There it
 * types a question and two answers, submits, checks the newest post's poll_info, and finds the
 * poll among the feed rows. The other test submits a single answer and expects a toast, an open
 * screen and no new post. The type helper and the pollShown row scan hold the steps both tests
 * share.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.utils.NoahgramPollViewHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.jalrerex.noahmembers.Screens.press;

/** Create a poll post: from the post screen NoahGram's "+" opens, a question and its answers reach the feed as a poll; fewer than two answers are refused. */
public class NoahGramPollTest extends GramTestBase {

    /**
     * Sets the text directly on the EditText found by id, with no typing, so the field holds
     * exactly this string.
     */
    private static void type(NoahGramPollActivity poll, int id, String text) {
        ((EditText) poll.findViewById(id)).setText(text);
    }

    /** Whether the feed shows a poll with this question. */
    static boolean pollShown(FragmentNoahGram feed, String question) {
        RecyclerView list = feed.container;
        // Loops over the adapter's full item count and asks Screens.row for the view at each
        // index, rather than reading only the children already attached.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.getChildViewHolder(Screens.row(list, i));
            // Only a NoahgramPollViewHolder counts, and its poll_question text must equal the
            // question exactly, so another kind of post with the same words is not a match.
            if (h instanceof NoahgramPollViewHolder && ((TextView) h.itemView.findViewById(R.id.poll_question)).getText().toString().equals(question)) return true;
        }
        // Also false when the adapter has no items; the caller re-checks through waitFor until a
        // match appears.
        return false;
    }

    @Test
    public void postAPollFromTheFeed() throws Exception {
        FragmentNoahGram feed = openFeed();
        feed.navigationView.setSelectedItemId(R.id.add);
        // The add item's started intent is taken with next and launched with start, which gives
        // the new-post screen.
        NoahgramPostNew post = start(next(feed.getActivity()));
        press(post.findViewById(R.id.card_view_poll));
        NoahGramPollActivity poll = start(next(post));
        type(poll, R.id.poll_question_value, "Which hymn on Sunday?");
        // The test presses add_option_layout once before filling each answer field: once before
        // poll_ans_value_1 and again before poll_ans_value_2.
        press(poll.findViewById(R.id.add_option_layout));
        type(poll, R.id.poll_ans_value_1, "Amazing Grace");
        press(poll.findViewById(R.id.add_option_layout));
        type(poll, R.id.poll_ans_value_2, "How Great Thou Art");
        press(poll.findViewById(R.id.create_option_container));
        // The backend is read only after the poll screen has begun finishing.
        TestBackend.waitFor(poll::isFinishing);

        // Index 0 of data is read as the poll just created, so the list is expected newest first.
        JsonObject created = TestBackend.call("GET", "member/noahGrams").getAsJsonArray("data").get(0).getAsJsonObject();
        JsonObject info = created.getAsJsonObject("poll_info");
        assertEquals("Which hymn on Sunday?", info.get("question").getAsString());
        assertEquals("How Great Thou Art", info.get("answer2").getAsString());

        // Back on the feed, its Home tab loads the posts again: the new post is shown as a poll.
        feed.navigationView.setSelectedItemId(R.id.home);
        // The condition holds only when the container is visible and the poll row is present
        // together, so a hidden or stale list does not pass.
        TestBackend.waitFor(() -> feed.container.getVisibility() == View.VISIBLE && pollShown(feed, "Which hymn on Sunday?"));
    }

    @Test
    public void aPollNeedsTwoAnswers() {
        // Starts the poll screen directly, without going through the feed.
        NoahGramPollActivity poll = start(NoahGramPollActivity.class);
        type(poll, R.id.poll_question_value, "Which hymn on Sunday?");
        press(poll.findViewById(R.id.add_option_layout));
        type(poll, R.id.poll_ans_value_1, "Amazing Grace");
        press(poll.findViewById(R.id.create_option_container));
        // One answer is below the minimum of two, so submitting shows this toast instead of
        // posting.
        assertEquals("Please enter at least 2 Options.", ShadowToast.getTextOfLatestToast());
        assertFalse(poll.isFinishing());
        // The backend still lists exactly one post, so the refused poll was never sent.
        assertEquals(1, TestBackend.call("GET", "member/noahGrams").getAsJsonArray("data").size());
    }
}
