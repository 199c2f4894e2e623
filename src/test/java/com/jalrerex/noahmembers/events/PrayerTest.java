/*
 * Exercises the prayer-request screens against the backend: creating, updating and closing a
 * request, the prayer wall countdown, a prayer warrior's urgent and spam actions, the broadcast
 * page and the request form's limits. Requests are often created straight through TestBackend.call
 * under one member, and the test then switches to another with signIn, so the author and the
 * viewer are set up separately. myRequest and onWall read the backend's own JSON lists to check
 * what a screen action stored. A screen the test must come back to is held as an
 * ActivityController so back() can replay the return.
 */
package com.jalrerex.noahmembers.events;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.AddPrayerRequest;
import com.jalrerex.noahmembers.ui.PrayerRequest;
import com.jalrerex.noahmembers.ui.PrayerRequestDetails;
import com.jalrerex.noahmembers.ui.PrayerRequestForBroadcast;
import com.jalrerex.noahmembers.ui.PrayerWallHome;
import com.jalrerex.noahmembers.ui.PrayerWarrior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Ask for prayer and follow my request, the prayer wall, the prayer warrior, and broadcasting a request. */
@RunWith(RobolectricTestRunner.class)
public class PrayerTest extends Backed {

    /** The member's own request with this text, as the stand-in serves it (or null). */
    private static JsonObject myRequest(String content) {
        // Lists the signed-in member's own requests (myRequests 1) and returns the first whose
        // content matches exactly.
        for (JsonElement e : TestBackend.call("GET", "member/prayerRequests", "myRequests", "1").getAsJsonArray("data"))
            if (e.getAsJsonObject().get("content").getAsString().equals(content)) return e.getAsJsonObject();
        return null;
    }

    /** Back from a screen started on top: the activity restarts and resumes. */
    private static void back(ActivityController<?> c) {
        // Replays the lifecycle a screen goes through when one above it closes, so work done on
        // returning, such as reloading the list, runs.
        c.pause().stop().restart().start().resume();
    }

    @Test
    public void askForPrayerThenPostAnUpdateAndCloseIt() {
        signIn("5550100003");
        // Kept as a controller so back() can bring it forward once the form has closed.
        ActivityController<PrayerRequest> list = open(PrayerRequest.class, new Intent());
        press(list.get().findViewById(R.id.fab));
        Intent add = next();
        assertEquals(AddPrayerRequest.class.getName(), add.getComponent().getClassName());
        AddPrayerRequest form = start(AddPrayerRequest.class, add);
        String ask = "Please pray for my mother's recovery";
        ((EditText) form.findViewById(R.id.prayer_content)).setText(ask);
        // Everyone makes the request type 1, as checked below.
        press(form.findViewById(R.id.everyone));
        press(form.findViewById(R.id.send_prayer_request));
        // Sending is asynchronous; the form finishing marks that the backend call is done.
        TestBackend.waitFor(form::isFinishing);
        JsonObject mine = myRequest(ask);
        assertEquals(1, mine.get("type").getAsInt());

        back(list);
        RecyclerView requests = list.get().findViewById(R.id.prayer_request_list);
        TestBackend.waitFor(() -> shows(requests, ask));
        // The new request is expected as the first row.
        press(Screens.row(requests, 0));
        Intent details = next();
        assertEquals(PrayerRequestDetails.class.getName(), details.getComponent().getClassName());
        PrayerRequestDetails page = start(PrayerRequestDetails.class, details);
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The details URL is built from the request's id and carries a token query parameter.
        assertTrue(url, url.contains("member/prayerRequest/" + mine.get("id").getAsInt() + "?token="));

        shadowOf(page).clickMenuItem(R.id.action_post_update);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) update.findViewById(R.id.post_update_content)).setText("She is home from hospital");
        // The update is confirmed by polling the request's post list until it holds exactly one
        // post.
        press(update.getButton(DialogInterface.BUTTON_POSITIVE));
        TestBackend.waitFor(() -> TestBackend.call("GET", "member/prayerRequest/post/list", "prayerRequestId", mine.get("id").getAsString())
                .getAsJsonArray("data").size() == 1);

        press(page.findViewById(R.id.close_prayer_request));
        TestBackend.waitFor(page::isFinishing);
        // Closing sets closed to 1 on the backend and finishes the page.
        assertEquals(1, myRequest(ask).get("closed").getAsInt());
    }

    /** A request of this member, posted to everyone (type 1) or to prayer warriors only (type 0); its id. */
    private long ask(String phone, String content, int type) {
        // Signs in as the author, so a test must sign in again as the viewer afterwards.
        signIn(phone);
        TestBackend.call("POST", "member/prayerRequest/create", "content", content, "type", "" + type);
        // The id is found by content, so content must be unique among this member's requests.
        return myRequest(content).get("id").getAsLong();
    }

    /** The request as everyone's wall serves it. */
    private static JsonObject onWall(long id) {
        // Reads everyone's list (myRequests 0) and returns the entry with this id, or null.
        for (JsonElement e : TestBackend.call("GET", "member/prayerRequestForEveryOne", "myRequests", "0").getAsJsonArray("data"))
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void prayerWallCountsDownThenRecordsThePrayer() {
        // A different member writes the request, so it appears on the viewer's wall.
        long id = ask("5550100001", "Pray for the youth camp", 1);
        signIn("5550100003");
        PrayerWallHome wall = start(PrayerWallHome.class, new Intent());
        TestBackend.waitFor(() -> text(wall, R.id.content).equals("Pray for the youth camp"));
        assertEquals("Daniel", text(wall, R.id.member_name));
        View prayed = wall.findViewById(R.id.add_prayer);
        // The prayed button starts hidden and appears only after a countdown; await is given 30 as
        // its limit.
        assertTrue(prayed.getVisibility() != View.VISIBLE);
        await(() -> prayed.getVisibility() == View.VISIBLE, 30);
        press(prayed);
        TestBackend.waitFor(() -> onWall(id).get("prayerCount").getAsInt() == 1);
        // The stored seconds value is at least 10.
        assertTrue(onWall(id).get("seconds").getAsInt() >= 10);
    }

    @Test
    public void prayerWarriorMarksARequestUrgentAndReportsSpam() {
        // Type 0 sends the request to prayer warriors only; another member then acts as the
        // warrior.
        long id = ask("5550100003", "Pray for my job interview", 0);
        signIn("5550100002");
        PrayerWarrior warrior = start(PrayerWarrior.class, new Intent());
        TestBackend.waitFor(() -> text(warrior, R.id.content).equals("Pray for my job interview"));
        shadowOf(warrior).clickMenuItem(R.id.action_urgent);
        TestBackend.waitFor(() -> onWall(id).get("urgentCount").getAsInt() == 1);
        // The screen loads the request again after marking it urgent, so the test waits for its
        // text before flagging.
        TestBackend.waitFor(() -> text(warrior, R.id.content).equals("Pray for my job interview"));
        shadowOf(warrior).clickMenuItem(R.id.action_flag);
        TestBackend.waitFor(() -> onWall(id).get("reportedCount").getAsInt() == 1);
        // the request the screen fetched again is stored with its report count
        TestBackend.waitFor(() -> com.jalrerex.noahmembers.helpers.Database.getPrayerWarrior() != null
                && com.jalrerex.noahmembers.helpers.Database.getPrayerWarrior().getReportedCount() == 1);
    }

    /** My requests, synced to the phone, keep the count of spam reports another member made. */
    @Test
    public void myRequestsKeepTheirReportCount() {
        long id = ask("5550100003", "Pray for my new business", 1);
        signIn("5550100002");
        // A second member reports the request as spam straight through the backend.
        TestBackend.call("POST", "member/prayerRequest/setFlag", "requestId", "" + id, "spam", "1");
        signIn("5550100003");
        ActivityController<PrayerRequest> list = open(PrayerRequest.class, new Intent());
        RecyclerView requests = list.get().findViewById(R.id.prayer_request_list);
        TestBackend.waitFor(() -> shows(requests, "Pray for my new business"));
        // Database holds the synced requests; the first is this one, carrying the backend's report
        // count and updatedBy 0.
        com.jalrerex.noahmembers.models.PrayerRequestModel stored = com.jalrerex.noahmembers.helpers.Database.getPrayerRequests().get(0);
        assertEquals(id, stored.getId());
        assertEquals(1, stored.getReportedCount());
        assertEquals(0, stored.getUpdatedBy());
    }

    @Test
    public void broadcastRequestOpensItsPage() {
        long id = ask("5550100001", "Pray for rain in our district", 1);
        signIn("5550100003");
        // The screen takes the request id as an int extra.
        PrayerRequestForBroadcast screen = start(PrayerRequestForBroadcast.class, new Intent().putExtra("id", (int) id));
        String url = shadowOf((WebView) screen.findViewById(R.id.prayer_req_view)).getLastLoadedUrl();
        // The URL starts with the API base from resources, then the request id and a token.
        assertTrue(url, url.startsWith(app.getString(R.string.appAPIUrl) + "member/prayerRequestForBroadcast/" + id + "?token="));
        assertTrue(fetch(url).contains("Pray for rain in our district"));
    }

    @Test
    public void requestFormKeepsToTheMinistrysLimitAndRefusesABlankRequest() {
        signIn("5550100003");
        AddPrayerRequest form = start(AddPrayerRequest.class, new Intent());
        assertEquals("0/500", text(form, R.id.charCount));
        EditText content = form.findViewById(R.id.prayer_content);
        // Builds 600 'a' characters; the field keeps 500 and the counter follows.
        content.setText(new String(new char[600]).replace('\0', 'a'));
        assertEquals(500, content.getText().length());
        assertEquals("500/500", text(form, R.id.charCount));

        // Whitespace only counts as blank: a dialog appears, the form stays open and nothing is
        // stored.
        content.setText("   ");
        press(form.findViewById(R.id.send_prayer_request));
        assertTrue(dialogShows(app.getString(R.string.please_enter_prayer_content)));
        assertTrue(!form.isFinishing());
        assertEquals(0, TestBackend.call("GET", "member/prayerRequests", "myRequests", "1").getAsJsonArray("data").size());
    }

    @Test
    public void aClosedRequestOffersNoCloseButton() {
        long id = ask("5550100003", "Pray for my exams", 1);
        TestBackend.call("POST", "member/prayerRequest/close", "requestId", "" + id);
        // The extras mark the request closed, approved and type 1; with closed 1 the close button
        // is GONE, while Post update stays in the menu.
        PrayerRequestDetails page = start(PrayerRequestDetails.class, new Intent().putExtra("id", (int) id)
                .putExtra("closed", 1).putExtra("isApproved", 1).putExtra("type", 1));
        assertEquals(View.GONE, page.findViewById(R.id.close_prayer_request).getVisibility());
        assertTrue(shadowOf(page).getOptionsMenu().findItem(R.id.action_post_update).isVisible());
    }
}
