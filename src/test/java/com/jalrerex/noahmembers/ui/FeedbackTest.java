/*
 * Opens the feedback screen, where the member's name and email are already filled, picks a
 * category and sends a text. The first test waits for the screen to finish and then reads what the
 * backend stored in its data folder; the second leaves out the category and checks that only a
 * dialog appears and nothing is stored.
 */
package com.jalrerex.noahmembers.ui;

import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static com.jalrerex.noahmembers.Screens.press;

/**
 * Feedback, from Home's drawer: the member's details come prefilled from the synced
 * member row; a category (with its disclaimer) and a text send the feedback to the ministry.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends MemberTestBase {
    @Test
    public void feedbackReachesTheMinistry() {
        Feedback feedback = Member.start(Feedback.class);
        assertEquals("Daniel Joseph", Member.text(feedback, R.id.member_name));
        assertEquals("daniel@example.com", Member.text(feedback, R.id.member_email));
        press(feedback.findViewById(R.id.category_container));
        Member.pick(feedback, "Prayer");
        // Choosing this category must also show its disclaimer text.
        assertEquals("Prayer requests are best sent from the prayer wall.", Member.text(feedback, R.id.disclaimer));
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("The app helps me pray daily");
        press(feedback.findViewById(R.id.send_feedback));

        // The screen finishes after the send, so the stored feedback is read only after this wait.
        TestBackend.waitFor(feedback::isFinishing);
        assertEquals("Feedback sent successfully", ShadowToast.getTextOfLatestToast());
        JsonArray sent = Member.stored(dir.getRoot(), "feedback");
        assertEquals(1, sent.size());
        JsonObject f = sent.get(0).getAsJsonObject();
        // The category is stored by its id, "3" for Prayer, not by its label.
        assertEquals("3", f.get("category").getAsString());
        assertEquals("The app helps me pray daily", f.get("text").getAsString());
        // The phone number sent must match the one the screen shows.
        assertEquals(Member.text(feedback, R.id.member_phone_number), f.get("phoneNumber").getAsString());
    }

    @Test
    public void withoutACategoryNothingIsSent() {
        Feedback feedback = Member.start(Feedback.class);
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("Hello");
        press(feedback.findViewById(R.id.send_feedback));
        // The refusal comes as a dialog message, not as a toast.
        assertEquals("Please select category.", Member.text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message), android.R.id.message));
        assertEquals(0, Member.stored(dir.getRoot(), "feedback").size());
    }
}
