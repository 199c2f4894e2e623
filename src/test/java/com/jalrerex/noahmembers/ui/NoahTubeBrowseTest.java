/*
 * Drives the browse tab of VideosHomeNoah under Robolectric and compares it with what the test
 * backend serves. The category titles on screen must equal those from the category endpoint, and a
 * tapped category must list exactly the served videos whose categoryId matches it. A video of a
 * category with type 2 must raise the partner prompt instead of starting a player. The helpers
 * walk a list by adapter position through Screens.row, and openCategory idles the main looper so
 * the pager's turn lands before the bar and list are read. A second test recreates the activity to
 * check that the last opened category survives.
 */
package com.jalrerex.noahmembers.ui;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/**
 * NoahTube: the browse tab of VideosHomeNoah lists the categories synced from the backend;
 * a category opens its videos, and a video of a partners-only category is refused with the partner
 * prompt.
 */
public class NoahTubeBrowseTest extends GramTestBase {

    /** The titles the cards of a list show under this id, scrolled to one by one. */
    private static Set<String> titles(RecyclerView list, int id) {
        // A set, so card order is ignored and two cards with the same text count once; the tests
        // compare it with sets built from the backend.
        Set<String> shown = new HashSet<>();
        // The count comes from the adapter, not the attached children, so rows past the visible
        // part of the list are included.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.add(((TextView) Screens.row(list, i).findViewById(id)).getText().toString());
        }
        return shown;
    }

    /** The card of the list that shows this title under this id, scrolled to. */
    private static View card(RecyclerView list, int id, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View card = Screens.row(list, i);
            // The first card whose text matches exactly, case and spacing included, is returned.
            if (((TextView) card.findViewById(id)).getText().toString().equals(title)) return card;
        }
        // With no match, the test fails and the message lists every title the list holds, to show
        // what was there instead.
        throw new AssertionError(title + " not in " + titles(list, id));
    }

    /** Taps the category, as the browse tab shows it; the pager turns to the category's videos. */
    private static RecyclerView openCategory(VideosHomeNoah videos, String title) {
        RecyclerView grid = videos.noahTubeBrowse.getView().findViewById(R.id.categories_recycler_view);
        press(card(grid, R.id.category_name, title).findViewById(R.id.category_card_container));
        // Idling runs the posted page change and category load; without it the bar could still
        // show the previously opened category's title.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(title, ((TextView) videos.videosAll.getView().findViewById(R.id.categories_bar)).getText().toString());
        // The list returned is the videos page's list, so callers read the opened category's
        // videos from it.
        return videos.videosAll.recyclerView;
    }

    /** The titles of the served videos of this category. */
    private static Set<String> served(JsonObject category) {
        Set<String> served = new HashSet<>();
        // Each call fetches every served video and keeps those whose categoryId JSON value equals
        // the category's id value.
        for (JsonElement e : TestBackend.call("GET", "video").getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("categoryId").equals(category.get("id"))) served.add(e.getAsJsonObject().get("title").getAsString());
        }
        return served;
    }

    @Test
    public void aCategoryOpensItsVideosAndAPartnersOnlyOneIsRefused() {
        syncMember();
        VideosHomeNoah videos = start(VideosHomeNoah.class);
        ((BottomNavigationView) videos.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.browse);
        TestBackend.waitFor(() -> videos.noahTubeBrowse != null && videos.noahTubeBrowse.categoriesAdapter != null
                && videos.noahTubeBrowse.categoriesAdapter.getItemCount() > 0);
        JsonObject open = null, partners = null;
        Set<String> served = new HashSet<>();
        // Every served title goes into served, while a category of type 2 becomes partners and any
        // other becomes open, the last of each kind winning.
        for (JsonElement e : TestBackend.call("GET", "category").getAsJsonArray("data")) {
            JsonObject c = e.getAsJsonObject();
            served.add(c.get("title").getAsString());
            if (c.get("type").getAsInt() == 2) partners = c;
            else open = c;
        }
        Set<String> shown = titles(videos.noahTubeBrowse.getView().findViewById(R.id.categories_recycler_view), R.id.category_name);
        // Set equality: the tab must show every served category and nothing more, in any order.
        assertEquals(served, shown);

        RecyclerView list = openCategory(videos, open.get("title").getAsString());
        assertEquals(served(open), titles(list, R.id.video_title));

        // Back leaves the videos page for the browse grid, so the second category can be tapped
        // from the grid again.
        videos.onBackPressed();
        list = openCategory(videos, partners.get("title").getAsString());
        Set<String> lessons = served(partners);
        assertEquals(lessons, titles(list, R.id.video_title));
        // HashSet order is unspecified, so which video is tapped can vary, but any video of the
        // partners-only category must be refused.
        press(card(list, R.id.video_title, lessons.iterator().next()).findViewById(R.id.vertical_video_card_container));
        // next gives the intent the tap produced, and the details screen is started from it.
        NoahTubeDetailsActivity details = start(next(videos));
        press(details.findViewById(R.id.play_video));
        // The play tap must raise a dialog; the cast means a dialog of any other type fails the
        // test here.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(details.getString(R.string.content_dialog_become_partner), ((TextView) prompt.findViewById(R.id.donation_info)).getText().toString());
        // No activity was started, so the prompt replaced the player.
        assertNull(shadowOf(details).getNextStartedActivity());
        press(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        // The positive button leads on to AddDonation.
        assertEquals(AddDonation.class.getName(), next(details).getComponent().getClassName());
    }

    @Test
    public void theLastCategoryOpenedStaysWhenThePhoneTurns() {
        syncMember();
        // Built through an ActivityController rather than start, so the same activity can later be
        // recreated as a rotation would.
        ActivityController<VideosHomeNoah> turned = Robolectric.buildActivity(VideosHomeNoah.class).setup();
        VideosHomeNoah videos = turned.get();
        ((BottomNavigationView) videos.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.browse);
        TestBackend.waitFor(() -> videos.noahTubeBrowse != null && videos.noahTubeBrowse.categoriesAdapter != null
                && videos.noahTubeBrowse.categoriesAdapter.getItemCount() > 1);
        JsonArray categories = TestBackend.call("GET", "category").getAsJsonArray("data");
        // The first category is opened and left so that the second, opened after it, is the last
        // one; the restore must show the second, not the first.
        openCategory(videos, categories.get(0).getAsJsonObject().get("title").getAsString());
        videos.onBackPressed();
        JsonObject last = categories.get(1).getAsJsonObject();
        openCategory(videos, last.get("title").getAsString());
        // recreate destroys and rebuilds the activity with its saved state; turned.get() then
        // returns the new instance, and videos refers to the old one.
        turned.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(last.get("title").getAsString(), ((TextView) turned.get().videosAll.getView().findViewById(R.id.categories_bar)).getText().toString());
        // The restored list must hold exactly the second category's served videos.
        assertEquals(served(last), titles(turned.get().videosAll.recyclerView, R.id.video_title));
    }
}
