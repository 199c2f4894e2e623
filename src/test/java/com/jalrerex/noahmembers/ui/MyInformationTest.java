/*
 * Drives the MyInformation screen under Robolectric, against a server that is started before each
 * test on a fresh temporary folder and stopped after it. Each test signs in on its own, so one
 * test can first register a new member through the API. The open helper then selects one ViewPager
 * tab. The tests cover the details tab and an ID document upload from the documents tab, checking
 * the stored record and the uploaded bytes read back from its URL. They also cover the partnership
 * tab's end date and renewal button, and which cards on the family tab start an activity.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.nio.file.Files;

import stub.backend.Server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/**
 * My information, from Home's tile 1 or drawer: the member's details; a not yet verified
 * member uploads an ID document (to S3, then recorded with the ministry); the partnership tab and
 * its renewal.
 */
@RunWith(RobolectricTestRunner.class)
public class MyInformationTest {
    /**
     * Each test gets a fresh root folder. The server keeps its store there, and the upload test
     * also writes the picked file there and reads the stored records back from it.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Server server;

    /**
     * The server starts before any sign-in, because Member.signIn is handed this instance.
     */
    @Before
    public void startServer() {
        server = Server.start(8765, dir.getRoot().toPath());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Starts MyInformation and selects a tab by index. In these tests, 0 shows the details, 1 the
     * family, 2 the partnership and 3 the documents.
     */
    private static MyInformation open(int tab) {
        MyInformation info = Member.start(MyInformation.class, new Intent(Member.app(), MyInformation.class));
        ((ViewPager) info.findViewById(R.id.container)).setCurrentItem(tab);
        TestBackend.waitFor(() -> true);
        return info;
    }

    @Test
    public void aNewMemberUploadsAnIdDocument() throws Exception {
        // The call takes alternating name and value arguments. It registers a member who is not
        // yet verified, so the documents tab starts with the verification-start message.
        TestBackend.call("POST", "member/register", "mobileNumber1", "5550188888", "countryCode", "91", "salutation", "2", "firstName", "Ruth",
                "lastName", "Mary", "maritalStatus", "1", "locationId", "1", "gender", "0");
        Member.signIn(server, "5550188888");
        MyInformation info = open(0);
        // Waits for the details layout to be inflated before its first name is read.
        TestBackend.waitFor(() -> info.findViewById(R.id.first_name_val) != null);
        assertEquals("Ruth", Member.text(info, R.id.first_name_val));

        ((ViewPager) info.findViewById(R.id.container)).setCurrentItem(3);
        // The message view depends on the loaded member, so the test waits for the fragment, its
        // view and its members data.
        TestBackend.waitFor(() -> info.memberDocFragment != null && info.memberDocFragment.getView() != null && info.memberDocFragment.members != null);
        View docs = info.memberDocFragment.getView();
        assertEquals(info.getString(R.string.verification_start_message), Member.text(docs, R.id.message_view));
        press(docs.findViewById(R.id.fab));
        // Picking a document type from the FAB's list starts a file chooser for a result, which is
        // captured next.
        Member.pick(info, "PAN card");
        ShadowActivity shadow = shadowOf(info);
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        // Three known bytes are written so the uploaded object can be compared byte for byte at
        // the end.
        File pan = dir.newFile("pan.jpg");
        Files.write(pan.toPath(), new byte[]{1, 2, 3});
        // The chosen file starts the upload, whose first part runs on a background thread: it is
        // held until the upload dialog shows, whose texts only the UI thread may set (from another,
        // a phone throws and nothing is uploaded).
        List<String> offUiThread = Screens.startUploadWatchingItsDialog(() -> shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pan))));

        RecyclerView grid = docs.findViewById(R.id.files_grid_view);
        // One item in the grid means the upload finished and the list was reloaded.
        TestBackend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        // After the upload, the message changes from the start text to the under-process text.
        assertEquals(info.getString(R.string.verification_under_process), Member.text(docs, R.id.message_view));
        // Reads the documents that the server persisted under the temporary root, not what the
        // screen shows.
        JsonArray stored = Member.stored(dir.getRoot(), "documents");
        assertEquals(1, stored.size());
        JsonObject doc = stored.get(0).getAsJsonObject();
        assertEquals("PAN card", doc.get("attachmentTypeValue").getAsString());
        assertEquals("pan.jpg", doc.get("attachmentName").getAsString());
        // Fetches the stored photoUrl, which proves the file's content reached storage and not
        // only the record.
        try (InputStream in = new URL(doc.get("photoUrl").getAsString()).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
        // An empty list means that no dialog text was set from a thread other than the UI thread.
        assertEquals(List.of(), offUiThread);
    }

    @Test
    public void partnershipShowsItsEndAndRenews() {
        // The partnership is set before sign-in, so the tab's first load already returns it.
        server.setPartnership(1, "2030-12-31 00:00:00");
        Member.signIn(server, "5550100001");
        MyInformation info = open(2);
        // The field can exist before the data arrives, so the test waits until the year appears in
        // its text.
        TestBackend.waitFor(() -> info.findViewById(R.id.partnership_valid) != null && Member.text(info, R.id.partnership_valid).contains("2030"));
        // The server's timestamp is shown reformatted as month, day and year, with the time
        // dropped.
        assertEquals("Dec 31, 2030", Member.text(info, R.id.partnership_valid));
        press(info.findViewById(R.id.donation_button));
        // The renewal button starts WebAddDonation.
        assertEquals(WebAddDonation.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void familyListsTheMembersKid() {
        Member.signIn(server, "5550100001");
        MyInformation info = open(1);
        // The list is expected to hold three cards. Row 0 is the member's own card and row 1 is
        // the kid read below.
        TestBackend.waitFor(() -> info.findViewById(R.id.kidList) != null && ((RecyclerView) info.findViewById(R.id.kidList)).getAdapter() != null
                && ((RecyclerView) info.findViewById(R.id.kidList)).getAdapter().getItemCount() == 3);
        View kid = Screens.row((androidx.recyclerview.widget.RecyclerView) info.findViewById(R.id.kidList), 1);
        assertEquals("Anna Joseph", Member.text(kid, R.id.name));
        assertEquals("Daughter", Member.text(kid, R.id.relationship));
        // The member's own card opens no one; the kid's card opens the kid's details.
        while (shadowOf(info).getNextStartedActivity() != null) ;
        press(Screens.row((RecyclerView) info.findViewById(R.id.kidList), 0));
        assertEquals(null, shadowOf(info).getNextStartedActivity());
        press(kid);
        // The kid's card passes the kid's memberId as an extra, and 4 is the id expected here.
        assertEquals(4, shadowOf(info).getNextStartedActivity().getIntExtra("memberId", 0));
    }
}
