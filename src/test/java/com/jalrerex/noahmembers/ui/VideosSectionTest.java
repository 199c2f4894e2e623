/*
 * Robolectric tests of the Videos screens on GramTestBase. The first test checks the four tab
 * titles, switches to the categories page, opens "Sermons", expects two videos, opens "The good
 * shepherd", waits for the player's cue log, presses like and polls the backend and the count
 * text. The second opens a video id missing from the local store and expects an empty title and no
 * player log. row() and likedByMe() are the helpers: one finds a list row by its title text, the
 * other reads a video's like flag from the backend's video list.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.jalrerex.noahmembers.Screens.press;

/** The older Videos section: a category, one of its videos, like it; the player cues it. */
public class VideosSectionTest extends GramTestBase {

    /** The row of a list whose text (a title view inside it) reads the given text, scrolled to. */
    static View row(RecyclerView list, int textId, String text) {
        // Screens.row scrolls each row into view, so rows off the screen are checked too; the
        // first match is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Screens.row(list, i);
            TextView t = row.findViewById(textId);
            if (t != null && t.getText().toString().equals(text)) return row;
        }
        // Thrown when no row carries that text.
        throw new AssertionError(text + " not in the list");
    }

    /**
     * Returns the likedByMe value (1 once liked, per the wait below) of the video with this id in
     * the server's GET video data.
     */
    private static int likedByMe(int videoId) {
        for (JsonElement e : TestBackend.call("GET", "video").getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("id").getAsInt() == videoId) return e.getAsJsonObject().get("likedByMe").getAsInt();
        }
        // Thrown with the id when the server lists no such video.
        throw new AssertionError(videoId);
    }

    @Test
    public void openACategoryAndLikeAVideo() {
        VideosHome videos = start(VideosHome.class);
        // The tabs read the pages' names.
        com.google.android.material.tabs.TabLayout tabs = videos.findViewById(R.id.tabs);
        // The tabs must read these four titles in this order; index 3 is the categories page.
        int[] names = {R.string.frag_title_featured, R.string.frag_title_latest, R.string.frag_title_popular, R.string.frag_title_categories};
        for (int i = 0; i < names.length; i++) assertEquals(videos.getString(names[i]), tabs.getTabAt(i).getText().toString());
        ((ViewPager) videos.findViewById(R.id.container)).setCurrentItem(3);
        // The categories fragment and its adapter are created later, so this polls until the
        // fragment exists and its list has rows.
        TestBackend.waitFor(() -> videos.videosCategories != null && videos.videosCategories.listsView.getAdapter() != null
                && videos.videosCategories.listsView.getAdapter().getItemCount() > 0);
        RecyclerView categories = videos.videosCategories.listsView;
        press(row(categories, R.id.title, "Sermons"));
        Intent open = next(videos);
        assertEquals(CategoryDetails.class.getName(), open.getComponent().getClassName());

        CategoryDetails category = start(open);
        RecyclerView list = category.listsView;
        // Sermons is expected to hold exactly two videos.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        press(row(list, R.id.title, "The good shepherd"));
        Intent play = next(category);

        VideoDetails details = start(play);
        assertEquals("The good shepherd", details.title.getText().toString());
        // The player logs "cueVideo <key>" under the tag YouTubePlayerView; the wait passes once
        // the key yt-shepherd is cued.
        TestBackend.waitFor(() -> ShadowLog.getLogsForTag("YouTubePlayerView").stream().anyMatch(l -> l.msg.equals("cueVideo yt-shepherd")));
        press(details.findViewById(R.id.like));
        int id = play.getIntExtra("id", 0);
        // First the server records the like, then the screen's count must read "1".
        TestBackend.waitFor(() -> likedByMe(id) == 1);
        TestBackend.waitFor(() -> details.likesCountText.getText().toString().equals("1"));
    }

    @Test
    public void aVideoNoLongerStoredOpensWithNothingCued() {
        // The video's row is gone from the phone's store (e.g. a later sync dropped it).
        VideoDetails details = start(new Intent(app, VideoDetails.class).putExtra("id", 9999));
        assertEquals("", details.title.getText().toString());
        // No log under the player's tag means nothing was cued.
        assertTrue(ShadowLog.getLogsForTag("YouTubePlayerView").isEmpty());
    }
}
