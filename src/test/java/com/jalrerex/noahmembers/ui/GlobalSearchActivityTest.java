/*
 * Tests global search from sign-in to what a tapped result opens. Each test signs a seeded member
 * in against a fresh local server, types a query and presses the keyboard's search key. It then
 * checks the intent the screen started, or the dialog it showed instead. The partner case runs
 * twice in one test: the server grants member 3 a partnership between the runs, and signing in
 * again re-syncs the member's row. A separate test runs the highlighter off the main thread with a
 * timeout so that a hang fails the test.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/**
 * Search all content, from Home's toolbar: a found daily manna opens; a partners-only
 * prayer asks a member without a partnership to donate and opens for a partner.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchActivityTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Server server;

    @Before
    public void startServer() {
        // Each test gets a new server on a fixed port, with its data in this test's temporary
        // folder, so no stored state carries over between tests.
        server = Server.start(8765, dir.getRoot().toPath());
    }

    @After
    public void stop() {
        // Stopping it frees the fixed port for the next test's server.
        server.stop();
    }

    /** Searches as the member types and presses the keyboard's search key; taps the found title. */
    private static GlobalSearchActivity searchAndTap(String text, String title) {
        GlobalSearchActivity search = Member.start(GlobalSearchActivity.class);
        EditText box = search.findViewById(R.id.search_text);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.list);
        // The wait needs more than one item because some rows have no title view; the loop below
        // skips those rows.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Screens.row(list, i);
            // The title must match exactly; a row that only contains the query text does not
            // count.
            if (row.findViewById(R.id.search_item_title) != null && Member.text(row, R.id.search_item_title).equals(title)) {
                press(row);
                return search;
            }
        }
        // If no row matches, the test fails here rather than with a null pointer later.
        throw new AssertionError(title + " not found");
    }

    @Test
    public void aFoundMannaOpens() {
        Member.signIn(server, "5550100003");
        GlobalSearchActivity search = searchAndTap("mountains", "Faith that moves mountains");
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(DailyMannaDetailsNew.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the assertion, since the manna opened here
        // has id 1.
        assertEquals(1, next.getIntExtra("id", 0));
    }

    /** A found text with Korean letters (they decompose when accents are stripped) is shown, the search not hanging. */
    @Test
    public void aFoundTextWithKoreanLettersIsShown() throws Exception {
        // The highlighter runs inside a FutureTask on its own thread, so a hang shows up as a
        // TimeoutException from get rather than blocking the test run.
        java.util.concurrent.FutureTask<CharSequence> shown = new java.util.concurrent.FutureTask<>(() ->
                com.jalrerex.noahmembers.adapters.GlobalSearchItemViewHolder.highlightText("church", "\ud55c\uad6d\uc5b4 \uad50\ud68c church"));
        Thread search = new Thread(shown);
        // The thread is a daemon so that, if it stays stuck, it does not keep the JVM alive after
        // the test fails.
        search.setDaemon(true);
        search.start();
        // The highlighted result may carry spans, so toString compares only its characters; the
        // text must come back unchanged.
        assertEquals("\ud55c\uad6d\uc5b4 \uad50\ud68c church", shown.get(10, java.util.concurrent.TimeUnit.SECONDS).toString());
    }

    @Test
    public void aPartnersOnlyPrayerOpensForPartnersOnly() {
        Member.signIn(server, "5550100003");
        GlobalSearchActivity search = searchAndTap("family", "Prayer for the family");
        // Without a partnership, tapping the prayer starts no activity and shows a dialog instead.
        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(search.getString(R.string.content_dialog_become_partner), Member.text(ShadowDialog.getLatestDialog().findViewById(R.id.donation_info), R.id.donation_info));

        // This changes only the server's data; the app sees it after the next sign-in.
        server.setPartnership(3, "2030-12-31 00:00:00");
        // Signing in again runs the member sync once more, so the local row now carries the
        // partnership.
        Member.signIn(server, "5550100003");
        search = searchAndTap("family", "Prayer for the family");
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(PrayerDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("id", 0));
    }
}
