/*
 * Checks daily confessions. From the list, a confession opens its page by id, its favourite menu
 * item toggles, and both the server and a reopened screen keep the change. Offline, a confession
 * not yet stored locally must not leave the loading dialog up. Before the menu is used, the first
 * test waits on the screen's private calledOnce field, read by reflection, so the favourite tap is
 * not undone when the view-count answer makes the screen re-read its stored row.
 */
package com.jalrerex.noahmembers.devo;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.DailyConfessionDetails;
import com.jalrerex.noahmembers.ui.DailyConfessionsHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Read daily confessions and mark one favourite (tile 16). */
@RunWith(RobolectricTestRunner.class)
public class DailyConfessionsTest extends DevoTest {

    @Test
    public void aConfessionOfTheListOpensItsPageAndBecomesFavourite() {
        DailyConfessionsHome home = start(DailyConfessionsHome.class, new Intent());
        RecyclerView list = home.findViewById(R.id.dailyManna_list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The first confession visible to everyone (visibleTo "0") is the one tapped and checked.
        JsonObject confession = served("dailyconfession", "visibleTo", "0");
        String id = confession.get("id").getAsString();
        tapRow(list, confession.get("title").getAsString());
        // peek keeps the Intent for reopening the details at the end, while leaving it queued for
        // follow.
        Intent open = shadowOf(home).peekNextStartedActivity();

        DailyConfessionDetails details = follow(home, DailyConfessionDetails.class);
        String url = shadowOf((WebView) details.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(details.getString(R.string.appAPIUrl) + "member/dailyconfession/" + id + "?token="));
        assertTrue(page(url).contains(confession.get("content").getAsString()));

        // The user reads the confession first: its view count comes back, then the screen re-reads the stored row.
        TestBackend.waitFor(() -> !(Boolean) field(details, "calledOnce"));
        assertEquals(details.getString(R.string.frag_title_favorite), menuTitle(details, R.id.action_fav));
        shadowOf(details).clickMenuItem(R.id.action_fav);
        // contentEquals compares against the menu title as a CharSequence, which need not be a
        // String.
        TestBackend.waitFor(() -> details.getString(R.string.frag_title_unfavorite).contentEquals(menuTitle(details, R.id.action_fav)));
        assertEquals(1, served("dailyconfession", "id", id).get("isFavorite").getAsInt());

        // The reopened screen gets the same Intent and must show Unfavorite on its own, read from
        // what was stored.
        DailyConfessionDetails again = start(DailyConfessionDetails.class, open);
        assertEquals(details.getString(R.string.frag_title_unfavorite), menuTitle(again, R.id.action_fav));
    }

    @Test
    public void offlineAConfessionNotYetStoredLeavesNoLoadingDialogUp() {
        // With no active network, the app's connectivity check reports offline for the rest of
        // this test.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // As its notification opens a confession newer than any stored: the screen syncs first.
        start(DailyConfessionDetails.class, new Intent().putExtra("id", 9999));
        // The sync fails at once; its loading dialog (not cancelable) must go.
        TestBackend.waitFor(() -> !ShadowDialog.getShownDialogs().isEmpty()
                && ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
    }
}
