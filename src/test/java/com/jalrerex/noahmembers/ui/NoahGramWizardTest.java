/*
 * Drives NoahGramPostWizardHome through its four steps: picking a member, choosing a template,
 * entering text, and the preview. It then checks the post the backend created. button() searches
 * the whole window for the visible stepper button with a given label, and type() fills a step's
 * fields. A second test holds the server's answers while the member list loads and recreates the
 * activity before releasing them. A default uncaught-exception handler records any crash, so a
 * failure in a late callback fails the test.
 */
package com.jalrerex.noahmembers.ui;

import android.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.jalrerex.noahmembers.Screens.press;

/** The interactive post wizard: members, template, text, preview, then the post reaches the feed. */
public class NoahGramWizardTest extends GramTestBase {

    /** The stepper's button that reads this text. */
    static Button button(View v, String text) {
        // Depth-first search, in child order, that returns the first visible Button whose text
        // matches exactly, or null when there is none. Hidden buttons with the same label are
        // skipped.
        if (v instanceof Button && ((Button) v).getText().toString().equals(text) && v.getVisibility() == View.VISIBLE) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    /**
     * The view at id must be an EditText, or the cast fails.
     */
    static void type(View step, int id, String text) {
        ((EditText) step.findViewById(id)).setText(text);
    }

    @Test
    public void buildAnInteractivePost() {
        NoahGramPostWizardHome wizard = start(NoahGramPostWizardHome.class);
        // The decor view covers the whole window, so the stepper's buttons are found whichever
        // step is showing.
        View root = wizard.getWindow().getDecorView();

        // Step 1: the member picker lists the members; pick Grace.
        press(wizard.postStep1.getView().findViewById(R.id.assigned_member_layout));
        // One-element array so the waiting lambda can hand back the fragment.
        DialogFragment[] picker = new DialogFragment[1];
        // Waits until the dialog fragment under this tag is added and its view exists; only then
        // can its list be read.
        TestBackend.waitFor(() -> (picker[0] = (DialogFragment) wizard.getFragmentManager().findFragmentByTag("COUNTRY_CODE_PICKER")) != null
                && picker[0].getView() != null);
        ListView members = picker[0].getView().findViewById(R.id.country_code_picker_listview);
        // Every row whose name starts with the prefix is pressed; the post is later expected to
        // carry the single member id "2".
        for (int i = 0; i < members.getAdapter().getCount(); i++) {
            View row = Screens.row(members, i);
            if (((TextView) row.findViewById(R.id.listGroupName)).getText().toString().startsWith("Grace")) press(row);
        }
        // Confirms the choice and closes the picker.
        press(picker[0].getView().findViewById(R.id.share));
        press(button(root, "Next"));

        // Step 2: a template.
        RecyclerView templates = wizard.postStep2.getView().findViewById(R.id.list);
        // Exactly two templates are expected.
        TestBackend.waitFor(() -> templates.getAdapter() != null && templates.getAdapter().getItemCount() == 2);
        // The template shows once its picture has loaded.
        View template = Screens.row(templates, 1);
        TestBackend.waitFor(() -> template.getHeight() > 0);
        // Row 1 is chosen; the created post must then have templateId 2.
        press(template);
        press(button(root, "Next"));

        // Step 3: the text.
        View text = wizard.postStep3.getView();
        type(text, R.id.post_title, "Happy birthday Grace");
        type(text, R.id.post_message, "May the Lord bless you");
        type(text, R.id.post_from, "Daniel");
        type(text, R.id.post_verse, "Numbers 6:24");
        press(button(root, "Next"));

        // Step 4: the preview, then Done.
        press(button(root, "Done"));
        // The wizard finishing is taken as the sign that the post was sent.
        TestBackend.waitFor(wizard::isFinishing);

        JsonObject created = TestBackend.call("GET", "member/noahGrams").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Happy birthday Grace", created.get("interactiveTitle").getAsString());
        // memberIds comes back as a string, not a number.
        assertEquals("2", created.get("memberIds").getAsString());
        assertEquals(2, created.get("templateId").getAsInt());
    }

    @Test
    public void turningThePhoneWhileTheMembersLoadDoesNotCrash() {
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Records the crash instead of letting the default handler end the test run, so the
        // assertion below can report it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            // setup() runs the activity through create, start and resume.
            ActivityController<NoahGramPostWizardHome> wizard = Robolectric.buildActivity(NoahGramPostWizardHome.class).setup();
            // From here the server keeps its answers until release, so the member list load is
            // still pending when the activity is recreated.
            server.hold();
            press(wizard.get().postStep1.getView().findViewById(R.id.assigned_member_layout));
            // The member list is still on its way when the phone turns.
            wizard.recreate();
            // The answer arrives only after recreation, at a callback set up by the old instance.
            server.release();
            // A log line under this tag is taken as the sign that the answer was handled. The 300
            // ms idle then lets any follow-up work on the main looper run before the check.
            TestBackend.waitFor(() -> !ShadowLog.getLogsForTag("NoahGramPostWizardStep1MEM12").isEmpty());
            Screens.idleFor(300);
            assertNull(crash[0]);
            // Ends the recreated activity.
            wizard.pause().stop().destroy();
        } finally {
            // Restores the handler even if the test failed.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
