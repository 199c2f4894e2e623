package com.jalrerex.noahmembers.ui;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Create a poll post (job 42): a question and its answers reach the feed as a poll; fewer than two answers are refused. */
public class NoahGramPollTest extends GramTestBase {

    private static void type(NoahGramPollActivity poll, int id, String text) {
        ((EditText) poll.findViewById(id)).setText(text);
    }

    @Test
    public void postAPoll() {
        NoahGramPollActivity poll = start(NoahGramPollActivity.class);
        type(poll, R.id.poll_question_value, "Which hymn on Sunday?");
        poll.findViewById(R.id.add_option_layout).performClick();
        type(poll, R.id.poll_ans_value_1, "Amazing Grace");
        poll.findViewById(R.id.add_option_layout).performClick();
        type(poll, R.id.poll_ans_value_2, "How Great Thou Art");
        poll.findViewById(R.id.add_option_layout).performClick();
        type(poll, R.id.poll_ans_value_3, "Be Thou My Vision");
        poll.findViewById(R.id.create_option_container).performClick();
        TestBackend.waitFor(poll::isFinishing);

        JsonObject created = TestBackend.call("GET", "member/noahGrams").getAsJsonArray("data").get(0).getAsJsonObject();
        JsonObject info = created.getAsJsonObject("poll_info");
        assertEquals("Which hymn on Sunday?", info.get("question").getAsString());
        assertEquals("Be Thou My Vision", info.get("answer3").getAsString());
    }

    @Test
    public void aPollNeedsTwoAnswers() {
        NoahGramPollActivity poll = start(NoahGramPollActivity.class);
        type(poll, R.id.poll_question_value, "Which hymn on Sunday?");
        poll.findViewById(R.id.add_option_layout).performClick();
        type(poll, R.id.poll_ans_value_1, "Amazing Grace");
        poll.findViewById(R.id.create_option_container).performClick();
        assertEquals("Please enter at least 2 Options.", ShadowToast.getTextOfLatestToast());
        assertFalse(poll.isFinishing());
        assertEquals(1, TestBackend.call("GET", "member/noahGrams").getAsJsonArray("data").size());
    }
}
