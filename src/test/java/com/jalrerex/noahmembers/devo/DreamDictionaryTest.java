/*
 * Drives the dream dictionary through its screens against the test backend. The featured tab lists
 * a dream the backend marks featured, and tapping its row opens the details screen, whose web view
 * must load that dream's member URL and show its content. Using the favourite menu item changes
 * its title and the backend record. A fresh details screen started from the same intent must show
 * the favourite state again.
 */
package com.jalrerex.noahmembers.devo;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.DictionaryDetails;
import com.jalrerex.noahmembers.ui.DictionaryHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Look up a dream in the dream dictionary and mark it favourite (tile 14). */
@RunWith(RobolectricTestRunner.class)
public class DreamDictionaryTest extends DevoTest {

    @Test
    public void aFeaturedDreamOpensItsPageAndBecomesFavourite() {
        DictionaryHome home = start(DictionaryHome.class, new Intent());
        assertTrue(Screens.visibleTexts(home.findViewById(R.id.tabs)).contains(home.getString(R.string.frag_title_featured)));
        JsonObject dream = served("dreamdictionary", "isFeatured", "1");
        String id = dream.get("id").getAsString();
        // The featured list fills asynchronously, so a tap before its adapter has rows would find
        // nothing; the check also allows the view to be missing at first.
        TestBackend.waitFor(() -> {
            RecyclerView list = home.findViewById(R.id.featured_dict_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        tapRow(home.findViewById(R.id.featured_dict_list), dream.get("title").getAsString());
        // Peeked rather than taken, so follow can still receive the intent and it can later start
        // the details screen a second time.
        Intent open = shadowOf(home).peekNextStartedActivity();

        DictionaryDetails details = follow(home, DictionaryDetails.class);
        String url = shadowOf((WebView) details.findViewById(R.id.dictionary_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(details.getString(R.string.appAPIUrl) + "member/dreamdictionary/" + id + "?token="));
        assertTrue(page(url).contains(dream.get("content").getAsString()));

        assertEquals(details.getString(R.string.frag_title_favorite), menuTitle(details, R.id.action_fav));
        shadowOf(details).clickMenuItem(R.id.action_fav);
        // The title changes only after the backend answers, so it is polled instead of asserted
        // right after the click.
        TestBackend.waitFor(() -> details.getString(R.string.frag_title_unfavorite).contentEquals(menuTitle(details, R.id.action_fav)));
        assertEquals(1, served("dreamdictionary", "id", id).get("isFavorite").getAsInt());

        // This screen is started anew from the first intent, so its menu title must come from
        // stored state and not from the earlier screen.
        DictionaryDetails again = start(DictionaryDetails.class, open);
        assertEquals(details.getString(R.string.frag_title_unfavorite), menuTitle(again, R.id.action_fav));
    }
}
