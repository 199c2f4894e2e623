/*
 * Exercises the NoahTube video screens against the test backend: opening a video from the home
 * list, liking it, opening its comments and playing it, plus cases where play must start nothing,
 * where the screen is rotated, or where it is destroyed with requests pending. The video helper
 * re-reads the served list on each call, so waitFor can poll a video's like state until the
 * backend has it. Playback cannot load a real YouTube page here. The play test finds the player's
 * WebView, calls the JavaScript bridge as the page would, and drains the main looper one task at a
 * time to record each javascript: URL the player loads.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** NoahTube: open a video from the home tab, like it, open its comments, play it. */
public class NoahTubeTest extends GramTestBase {

    /**
     * Each call does a fresh GET of every video, so it sees the backend's current state; an id not
     * served fails the test with that id as the message.
     */
    private static JsonObject video(int id) {
        for (JsonElement e : TestBackend.call("GET", "video").getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new AssertionError(id);
    }

    /**
     * Depth-first, children in order: the first WebView found wins, and null comes back when the
     * tree holds none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void openLikeAndPlayAVideo() {
        VideosHomeNoah videos = start(VideosHomeNoah.class);
        TestBackend.waitFor(() -> videos.noahTubeHome != null && videos.noahTubeHome.latestVideoAdapter != null
                && videos.noahTubeHome.latestVideoAdapter.getItemCount() > 0);
        // The first card of the latest videos list is tapped, and the opened id is read from the
        // resulting intent rather than assumed, so the list's order does not matter.
        press(Screens.row(videos.noahTubeHome.latestVideoListView, 0).findViewById(R.id.vertical_video_card_container));
        Intent open = next(videos);
        // 0 is the default when the extra is missing; video(0) then fails unless a video with id 0
        // is served.
        int id = open.getIntExtra("id", 0);
        JsonObject served = video(id);

        NoahTubeDetailsActivity details = start(open);
        assertEquals(served.get("title").getAsString(), details.videoTitle.getText().toString());
        ImageView heart = details.findViewById(R.id.like_img);
        NoahGramFeedTest.shows(heart);
        // The heart's colour before liking must not be white, and after the like it must differ,
        // so a colour change is what marks the like on screen.
        int unliked = NoahGramFeedTest.colour(heart);
        assertNotEquals(Color.WHITE, unliked);
        press(details.findViewById(R.id.like));
        // Polls the backend until likedByMe is 1, so the count below is read only after the like
        // was stored.
        TestBackend.waitFor(() -> video(id).get("likedByMe").getAsInt() == 1);
        // A count of 1 means the video had no likes before this test.
        assertEquals("1", details.likesCountText.getText().toString());
        assertNotEquals(unliked, NoahGramFeedTest.colour(heart));

        press(details.findViewById(R.id.comment));
        Intent comments = next(details);
        assertEquals(GlobalComments.class.getName(), comments.getComponent().getClassName());
        // The comments screen gets the fixed component value 13 and the video's id as componentId.
        assertEquals(13, comments.getIntExtra("component", 0));
        assertEquals(id, comments.getIntExtra("componentId", 0));

        press(details.findViewById(R.id.play_video));
        Intent play = next(details);
        assertEquals(NewNoahTubePlayer.class.getName(), play.getComponent().getClassName());
        NewNoahTubePlayer player = start(play);
        // The player loads its page once it hears the network is up: Android sends that sticky broadcast on registration.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The player's title carries the served video's title.
        assertEquals(served.get("title").getAsString(), player.getTitle().toString());
        // The player's page can't load here: answer for it, as the YouTube iframe API would once ready.
        WebView web = webView(player.youtubeView);
        // The bridge is added to the WebView asynchronously, so the test polls until the shadow
        // holds it under that name.
        TestBackend.waitFor(() -> shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") != null);
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        // API ready is sent before player ready, in the order the page sends them.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        List<String> asked = new ArrayList<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // After each task the last loaded URL is sampled, so every URL in the sequence is caught;
        // the same URL seen on consecutive tasks is recorded once.
        while (!looper.isIdle()) {
            looper.runOneTask();
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && (asked.isEmpty() || !asked.get(asked.size() - 1).equals(url))) asked.add(url);
        }
        // The exact sequence: load the served videoId from 0.0 seconds, then play, and nothing
        // else.
        assertEquals(Arrays.asList("javascript:loadVideo('" + served.get("videoId").getAsString() + "', 0.0)", "javascript:playVideo()"), asked);
    }

    @Test
    public void playOnAVideoNotYetSyncedOpensNoPlayer() {
        // The phone has synced no videos yet, so the served video is not in its local store.
        int id = TestBackend.call("GET", "video").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        // The details screen opens on a served id without any sync beforehand, so play finds no
        // local video.
        NoahTubeDetailsActivity details = start(new Intent(app, NoahTubeDetailsActivity.class).putExtra("id", id));
        press(details.findViewById(R.id.play_video));
        // No activity started: the play tap did nothing without a stored video.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void theVideoPageTurnedWithThePhoneStillPlaysItsVideo() {
        int id = TestBackend.call("GET", "video").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        // NoahTube opened before has stored the videos; a notification then opens one of them.
        VideosHomeNoah before = start(VideosHomeNoah.class);
        TestBackend.waitFor(() -> before.noahTubeHome != null && before.noahTubeHome.latestVideoAdapter != null
                && before.noahTubeHome.latestVideoAdapter.getItemCount() > 0);
        // Finishing the first screen leaves only the one opened with the videoId extra.
        before.finish();
        ActivityController<VideosHomeNoah> screen = Robolectric.buildActivity(VideosHomeNoah.class,
                new Intent(app, VideosHomeNoah.class).putExtra("videoId", id)).setup();
        // Polls until the play fragment has its video, so the recreate below happens with the
        // video already known.
        TestBackend.waitFor(() -> screen.get().noahTubePlayVideo != null && screen.get().noahTubePlayVideo.video != null);
        // The phone turns; the screen's sync answers after the user taps play.
        server.hold();
        // The finally releases the held server even when an assertion fails, so held answers are
        // not left pending.
        try {
            screen.recreate();
            VideosHomeNoah turned = screen.get();
            press(turned.noahTubePlayVideo.getView().findViewById(R.id.play_video));
            // The intent started must carry the same id, showing that the recreated page kept its
            // video while the sync was still held.
            assertEquals(id, shadowOf(turned).getNextStartedActivity().getIntExtra("id", 0));
        } finally {
            server.release();
        }
    }

    @Test
    public void aVideoNoLongerServedOpensNoPlayerAndShareLeavesTheScreenFree() {
        // A video notification opens NoahTube on a video that the ministry has since removed.
        VideosHomeNoah videos = start(new Intent(app, VideosHomeNoah.class).putExtra("videoId", 9999));
        androidx.viewpager.widget.ViewPager pages = videos.findViewById(R.id.container);
        // The play fragment's view must exist before its buttons are looked up, since findViewById
        // is called on that view.
        TestBackend.waitFor(() -> pages.getCurrentItem() == 5 && videos.noahTubePlayVideo != null && videos.noahTubePlayVideo.getView() != null);
        press(videos.noahTubePlayVideo.getView().findViewById(R.id.play_video));
        // With 9999 not served, play starts no activity.
        assertNull(shadowOf(videos).getNextStartedActivity());
        press(videos.noahTubePlayVideo.getView().findViewById(R.id.share));
        // After share, the latest dialog must not be showing, so no dialog is left over the
        // screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingTheVideoPageBeforeItsRequestsFailCrashesNothing() {
        // An uncaught exception in a request's callback ends the app on a phone; here it is noted.
        List<Throwable> crashes = new ArrayList<>();
        // The default handler is swapped for one that records each throwable and is restored in
        // the finally, so the collector never outlives this test.
        Thread.UncaughtExceptionHandler phone = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            int id = TestBackend.call("GET", "video").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
            VideosHomeNoah before = start(VideosHomeNoah.class);
            TestBackend.waitFor(() -> before.noahTubeHome != null && before.noahTubeHome.latestVideoAdapter != null
                    && before.noahTubeHome.latestVideoAdapter.getItemCount() > 0);
            before.finish();
            // The video page asks for its recommendations; the user likes the video and asks for its
            // link, then the screen goes before any answer comes, and the server can no longer be reached.
            server.hold();
            ActivityController<VideosHomeNoah> screen = Robolectric.buildActivity(VideosHomeNoah.class,
                    new Intent(app, VideosHomeNoah.class).putExtra("videoId", id)).setup();
            TestBackend.waitFor(() -> screen.get().noahTubePlayVideo != null && screen.get().noahTubePlayVideo.video != null);
            // Like and share are pressed while the server is held, so their requests stay
            // unanswered.
            press(screen.get().noahTubePlayVideo.getView().findViewById(R.id.like));
            press(screen.get().noahTubePlayVideo.getView().findViewById(R.id.share));
            // Pause, stop and destroy in this order, as when the user leaves, with every request
            // still pending.
            screen.pause().stop().destroy();
            // Stopping the server makes the held requests fail, so their callbacks run after the
            // screen is gone.
            server.stop();
            // Idling 500 ms gives those failure callbacks the chance to run before the handler is
            // restored.
            Screens.idleFor(500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(phone);
        }
        // An empty list means no callback threw.
        assertEquals(List.of(), crashes);
    }
}
