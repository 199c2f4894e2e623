package com.jalrerex.noahmembers.devo;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.models.Prayers;
import com.jalrerex.noahmembers.ui.PrayerDetails;
import com.jalrerex.noahmembers.ui.PrayersHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Read daily prayers and mark one favourite (tile 13). */
@RunWith(RobolectricTestRunner.class)
public class DailyPrayersTest extends DevoTest {

    @Test
    public void aPrayerOfTheListOpensItsPageAndBecomesFavourite() {
        PrayersHome home = start(PrayersHome.class, new Intent());
        RecyclerView list = home.findViewById(R.id.prayers_list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        JsonObject prayer = served("dailyprayers", "visibleTo", "0");
        String id = prayer.get("id").getAsString();
        tapRow(list, prayer.get("title").getAsString());
        Intent open = shadowOf(home).peekNextStartedActivity();

        PrayerDetails details = follow(home, PrayerDetails.class);
        String url = shadowOf((WebView) details.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(details.getString(R.string.appAPIUrl) + "member/dailyprayers/" + id + "?token="));
        assertTrue(page(url).contains(prayer.get("content").getAsString()));

        // The user reads the prayer first: its view count comes back and the screen re-reads the stored row.
        TestBackend.waitFor(() -> ((Prayers) field(details, "prayers")).getPrayCount() > 0);
        assertEquals(details.getString(R.string.frag_title_favorite), menuTitle(details, R.id.action_fav));
        shadowOf(details).clickMenuItem(R.id.action_fav);
        TestBackend.waitFor(() -> details.getString(R.string.frag_title_unfavorite).contentEquals(menuTitle(details, R.id.action_fav)));
        assertEquals(1, served("dailyprayers", "id", id).get("isFavorite").getAsInt());

        PrayerDetails again = start(PrayerDetails.class, open);
        assertEquals(details.getString(R.string.frag_title_unfavorite), menuTitle(again, R.id.action_fav));
    }

    /** A content language with no prayers yet: once the sync has answered, no loading dialog stays up. */
    @Test
    public void aLanguageWithoutPrayersLeavesNoLoadingDialog() {
        app.getSharedPreferences("USER_PREFERENCES", 0).edit().putInt("CONTENT_LANGUAGE", 2).commit();
        start(PrayersHome.class, new Intent());
        // The first dialog shows until the sync answers; the reload after the answer makes the second.
        TestBackend.waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
