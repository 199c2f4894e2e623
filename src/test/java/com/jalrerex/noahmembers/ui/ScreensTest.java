/*
 * Starts one screen per test with a member signed in against a local server on port 8765 over a
 * temporary folder, then compares what the screen shows or returns with what TestBackend reads
 * from the same server. start() sets the screen's class on a caller's intent so each test supplies
 * only extras, and served() collects one field from a list endpoint for comparison. Checks poll
 * with waitFor, since the screens fill in after they start.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.LaunchApp;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashSet;
import java.util.Set;

import stub.backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/**
 * MyInformation, DailyMannaHome, SocialDataDetails, LiveVideoHome, TVHome, MessageActivity, LocationActivity,
 * SponsorersActivity and TermsAndConditions, each started the way its caller starts it, with a signed-in member:
 * each shows what the backend stand-in serves, or hands its result back.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Server server;

    @Before
    public void signIn() {
        server = Server.start(8765, dir.getRoot().toPath());
        // Each test begins already signed in as this number on a fresh server.
        TestBackend.signIn(server, RuntimeEnvironment.getApplication(), "5550100001");
    }

    @After
    public void stop() {
        server.stop();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass replaces any component on the intent, so a blank Intent plus extras is enough.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns distinct values only: entries sharing a key value count once, which matters to the
     * size comparisons below.
     */
    private static Set<String> served(String path, String key) {
        Set<String> values = new HashSet<>();
        for (JsonElement e : TestBackend.call("GET", path).getAsJsonArray("data")) {
            values.add(e.getAsJsonObject().get(key).getAsString());
        }
        return values;
    }

    @Test
    public void myInformationShowsTheMembersDetails() {
        MyInformation screen = start(MyInformation.class, new Intent());
        String firstName = TestBackend.call("GET", "member/details").getAsJsonObject("data").get("firstName").getAsString();
        // The null check covers the view not existing yet; the wait ends once the first name
        // matches member/details.
        TestBackend.waitFor(() -> screen.findViewById(R.id.first_name_val) != null && text(screen, R.id.first_name_val).equals(firstName));
    }

    @Test
    public void dailyMannaHomeListsTheMannaServed() {
        DailyMannaHome screen = start(DailyMannaHome.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.dailyManna_list);
        // At least rather than equal, since served() counts distinct titles while the list may
        // hold repeats.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= served("dailymana", "title").size());
    }

    @Test
    public void socialDataDetailsShowsThePostOfTheFeed() {
        // The intent carries the first post from my/posts with like and comment counts zeroed; the
        // page must contain that post's content.
        JsonObject post = TestBackend.call("GET", "my/posts").getAsJsonArray("data").get(0).getAsJsonObject();
        Intent intent = new Intent().putExtra("id", post.get("id").getAsInt()).putExtra("title", post.get("title").getAsString())
                .putExtra("isLikedByMe", 0).putExtra("likesCount", 0).putExtra("commentsCount", 0);
        SocialDataDetails screen = start(SocialDataDetails.class, intent);
        WebView web = screen.findViewById(R.id.webView);
        TestBackend.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(post.get("content").getAsString()));
    }

    @Test
    public void liveVideoHomeShowsTheCurrentLiveVideo() {
        LiveVideoHome screen = start(LiveVideoHome.class, new Intent());
        String title = TestBackend.call("GET", "liveVideos").getAsJsonObject("data").get("title").getAsString();
        TestBackend.waitFor(() -> text(screen, R.id.title).equals(title));
    }

    @Test
    public void tvHomeListsTheChannels() {
        TVHome screen = start(TVHome.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.dailymanna_list);
        // Equality with distinct names means the test expects channel names to be unique.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == served("member/tvListing", "name").size());
    }

    @Test
    public void messageActivitySendsTheMessageToTheInbox() {
        MessageActivity screen = start(MessageActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.message)).setText("Please pray for my exams");
        press(screen.findViewById(R.id.send_message));
        // The screen finishing after send marks the request done, after which the inbox must hold
        // the message.
        TestBackend.waitFor(screen::isFinishing);
        assertTrue(served("member/inbox", "message").contains("Please pray for my exams"));
    }

    @Test
    public void locationActivityReturnsThePickedPlace() {
        LocationActivity screen = start(LocationActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.search_edit)).setText("Pune");
        press(screen.findViewById(R.id.search));
        ListView list = screen.findViewById(R.id.location_listview);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        press(Screens.row(list, 0));
        TestBackend.waitFor(screen::isFinishing);
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // JSONException is checked, so it is rethrown as an AssertionError to fail the test
        // without declaring it.
        try {
            JSONObject location = new JSONObject(shadow.getResultIntent().getStringExtra("location_data"));
            assertEquals("Pune Station", location.getString("name"));
            assertEquals("Pune", location.getString("city"));
            // A non-zero latitude shows the picked place carried coordinates.
            assertTrue(location.getDouble("lat") != 0);
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void sponsorersActivityShowsTheBusAndTheMembersCode() {
        SponsorersActivity screen = start(SponsorersActivity.class, new Intent().putExtra("id", 1));
        String bus = TestBackend.call("GET", "member/busServiceRoute", "busId", "1").getAsJsonObject("busInfo").get("registrationNumber").getAsString();
        TestBackend.waitFor(() -> text(screen, R.id.bus_number).equals(bus));
        // MEM_ID defaults to 0 when absent.
        int memberId = screen.getSharedPreferences("USER_PREFERENCES", 0).getInt("MEM_ID", 0);
        // BusCoordinatorStopsHome reads the member back from this code.
        assertEquals(memberId, Integer.parseInt(new StringBuilder(text(screen, R.id.otp_text)).reverse().toString()) - 100000 - 1);
    }

    @Test
    public void termsAndConditionsLoadsTheTermsPage() {
        // The screen must load the "url" extra exactly, fragment included.
        String url = RuntimeEnvironment.getApplication().getString(R.string.appWebUrl) + "#terms";
        TermsAndConditions screen = start(TermsAndConditions.class, new Intent().putExtra("url", url));
        assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
