/*
 * Tests the live video screens against the server's current live video. Playback is checked
 * through the YouTubePlayerView log tag, since the tests have no real player. The first test then
 * posts a comment and a like on the video and checks the comment through the server's comments.
 * The second checks that the video details screen plays the live video its own sync stored.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static com.jalrerex.noahmembers.Screens.press;

/** Live video: the current live video plays; a comment and a like reach the stand-in. */
public class LiveVideoTest extends GramTestBase {

    @Test
    public void watchCommentAndLikeTheLiveVideo() {
        LiveVideoHome live = start(LiveVideoHome.class);
        // The container becomes visible only once a live video has loaded; until then the title
        // below may be empty.
        TestBackend.waitFor(() -> live.liveVideoContainer.getVisibility() == View.VISIBLE);
        assertEquals("Sunday service live", live.title.getText().toString());
        // The player logs each load under this tag, and the message names the video that was
        // loaded.
        TestBackend.waitFor(() -> ShadowLog.getLogsForTag("YouTubePlayerView").stream().anyMatch(l -> l.msg.equals("loadVideo live-sunday")));
        // The video's id is the componentId used to read its comments back from the server.
        int id = live.liveVideos.getId();

        TabLayout tabs = live.findViewById(R.id.live_video_tabs);
        // Tab 1 shows the comment box and list used below.
        tabs.getTabAt(1).select();
        live.commentContent.setText("Blessed service");
        press(live.commentSend);
        // The wait requires exactly one comment, so a duplicate post would keep it waiting.
        TestBackend.waitFor(() -> live.commentsList.getAdapter() != null && live.commentsList.getAdapter().getItemCount() == 1);
        // Reading from the server confirms that the comment was stored, not only listed on screen.
        JsonArray served = TestBackend.call("GET", "comments", "component", "17", "componentId", String.valueOf(id)).getAsJsonArray("data");
        assertEquals("Blessed service", served.get(0).getAsJsonObject().get("content").getAsString());

        press(live.likeImage);
        // The like shows when the counter reads 1, so the video began with none.
        TestBackend.waitFor(() -> live.likesCount.getText().toString().equals("1"));
    }

    @Test
    public void theVideoDetailsScreenPlaysTheStoredLiveVideo() {
        // Unlike the first test, this screen finds the live video through its own sync, not
        // through the live screen.
        start(SocialVideoDetails.class);
        // Its sync stores the current live video, which the player cues and plays.
        TestBackend.waitFor(() -> ShadowLog.getLogsForTag("YouTubePlayerView").stream().anyMatch(l -> l.msg.equals("play live-sunday")));
    }
}
