/*
 * Tests the throwback flow on the NoahGram feed. In the first test, a visible throwback card is
 * found on Home's NoahGram page and pressed, which opens NoahgramThrowbackPost with the old post's
 * id. After a new HTML caption is set and shared, the backend's newest post must point at that id,
 * keep the HTML as its throwback caption and copy the old post's caption. The second test queues
 * every AsyncTask without running it, then checks that pressing the card still opens the throwback
 * screen.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Throwback: an old post shown again with a new caption reaches the feed. */
public class NoahGramThrowbackTest extends GramTestBase {

    /** Grace, whose photo post the seed dates a year back. */
    @Override
    protected String phone() {
        // Signs in as the seeded member whose dated post makes the throwback card appear.
        return "5550100002";
    }

    @Test
    public void repostAnOldPost() throws Exception {
        // Expected id of the seeded old post; it is checked both in the opening intent and in the
        // created post.
        int id = 1;
        syncMember();
        // Home's NoahGram page on a fresh store: the post of a year ago today comes back as a throwback card.
        Screens.installProviders();
        // Provider setup comes before Home starts so the feed reads from a fresh store.
        Home home = start(Home.class);
        ((TabLayout) home.findViewById(R.id.tbl_pages)).getTabAt(1).select();
        // One-element array so the waiting lambda can hand back the card it finds.
        View[] share = new View[1];
        TestBackend.waitFor(() -> {
            // The fragment and its adapter appear only after the page loads; returning false makes
            // waitFor try again.
            if (home.fragmentNoahGram == null || home.fragmentNoahGram.adapter == null) return false;
            RecyclerView list = home.fragmentNoahGram.container;
            // Scans rows in order and stops at the first row whose throwback layout is visible.
            for (int i = 0; share[0] == null && i < list.getAdapter().getItemCount(); i++) {
                View card = Screens.row(list, i).findViewById(R.id.throwback_share_layout);
                if (card != null && card.getVisibility() == View.VISIBLE) share[0] = card;
            }
            return share[0] != null;
        });
        press(share[0]);
        Intent open = next(home);
        assertEquals(NoahgramThrowbackPost.class.getName(), open.getComponent().getClassName());
        // The extra defaults to 0 when absent, so a missing id fails against 1.
        assertEquals(id, open.getIntExtra("id", 0));
        NoahgramThrowbackPost throwback = start(open);
        // One item is expected: the old post being shown again.
        TestBackend.waitFor(() -> throwback.adapter != null && throwback.adapter.getItemCount() == 1);
        // The caption is given as HTML and must come back unchanged as throwBackCaption.
        throwback.captionContent.setHtml("<b>One year ago today</b>");
        shadowOf(throwback).clickMenuItem(R.id.action_share);
        TestBackend.waitFor(throwback::isFinishing);
        // The screen must finish with exactly this result code.
        assertEquals(9989, shadowOf(throwback).getResultCode());

        // The first entry of the feed list is taken as the post just created.
        JsonObject created = TestBackend.call("GET", "member/noahGrams").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(id, created.get("throwBackPostId").getAsInt());
        assertEquals("<b>One year ago today</b>", created.get("throwBackCaption").getAsString());
        // The new post's caption must equal the old post's caption, read from member/noahGram/1.
        assertEquals(TestBackend.call("GET", "member/noahGram/1").getAsJsonObject("data").get("caption").getAsString(), created.get("caption").getAsString());
    }

    @Test
    public void aThrowbackOpensBeforeMyDetailsAreStored() throws Exception {
        // Home's sync, which stores my details, is still on its way when the feed answers.
        List<Runnable> sync = Collections.synchronizedList(new ArrayList<>());
        // Tasks are only collected and never run, so AsyncTask work started during the test never
        // completes. The list is synchronized because execute may be called from any thread.
        AsyncTask.setDefaultExecutor(sync::add);
        try {
            FragmentNoahGram feed = openFeed();
            View[] share = new View[1];
            TestBackend.waitFor(() -> {
                for (int i = 0; share[0] == null && i < feed.adapter.getItemCount(); i++) {
                    View card = Screens.row(feed.container, i).findViewById(R.id.throwback_share_layout);
                    if (card != null && card.getVisibility() == View.VISIBLE) share[0] = card;
                }
                return share[0] != null;
            });
            press(share[0]);
            // Only the target screen is checked here; the point is that pressing the card works
            // without the stored details.
            assertEquals(NoahgramThrowbackPost.class.getName(), next(feed.getActivity()).getComponent().getClassName());
        } finally {
            // Puts back the standard executor so later tests run their AsyncTasks. The queued
            // tasks are discarded.
            AsyncTask.setDefaultExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
    }
}
