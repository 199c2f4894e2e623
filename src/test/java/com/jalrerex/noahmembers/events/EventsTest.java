/*
 * Robolectric tests for events: the list and its details, booking a paid seated pass, joining the
 * online meeting, the member's QR code and passes, and scanning passes at the door. Each test
 * signs in a seeded member, often runs homeSync first, starts screens with start or open, and
 * follows the intents they fire through next(). The helpers passes and paidPass read and write the
 * backend directly. decode reads a QR code back from an ImageView's bitmap with ZXing. scanned
 * feeds a scan result to the door scanner as the capture screen would. Payment and partnership
 * states are set through server.
 */
package com.jalrerex.noahmembers.events;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.ui.AllEventFragment;
import com.jalrerex.noahmembers.ui.EventDetails;
import com.jalrerex.noahmembers.ui.EventsHome;
import com.jalrerex.noahmembers.ui.EntryPass;
import com.jalrerex.noahmembers.ui.EventPicker;
import com.jalrerex.noahmembers.ui.QRCode_Scanner_TEST;
import com.jalrerex.noahmembers.ui.MeetingSetup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.ui.AddDonation;
import com.jalrerex.noahmembers.ui.MyPassesNew;
import com.jalrerex.noahmembers.ui.SeatSelection;
import com.jalrerex.noahmembers.ui.WebAddDonation;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Events and their details, booking passes, the online meeting, my pass, scanning passes, and wishes. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest extends Backed {

    /**
     * Native graphics mode gives text real measured widths and views real sizes and positions,
     * which the tab and label-layout checks below depend on.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void eventsListOpensTheEventsDetails() throws Exception {
        signIn("5550100003");
        homeSync();
        EventsHome home = start(EventsHome.class, new Intent());
        ((ViewPager) home.findViewById(R.id.container)).setCurrentItem(5);
        // The fragment's view exists only once the pager has created it, so the test waits before
        // looking up its list.
        TestBackend.waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AllEventFragment && f.getView() != null));
        RecyclerView list = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AllEventFragment)
                .findFirst().get().getView().findViewById(R.id.dailymanna_list);
        TestBackend.waitFor(() -> shows(list, "Annual convention"));
        // The tabs show their names, and All its count of the two seed events.
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(R.id.tab_layout);
        String[] names = {"Today", "Tomorrow", "This week", "This month", "Next month", "All"};
        // The tab name is passed as the assertion message, so a failure names the tab.
        for (int i = 0; i < names.length; i++) assertTrue(names[i], shows(tabs.getTabAt(i).getCustomView(), names[i]));
        assertTrue(shows(tabs.getTabAt(5).getCustomView(), "(2)"));
        // Each name shows whole on the phone's screen: one line, as wide as its text.
        for (int i = 0; i < names.length; i++) {
            android.widget.TextView name = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_name);
            // A name fits when it wraps to one line and its measured text width is no more than
            // the view's width.
            assertTrue(names[i], name.getLineCount() == 1 && name.getPaint().measureText(names[i]) <= name.getWidth());
        }
        // Presses every row that shows the event. Only one such row is expected, so next() sees
        // one intent.
        for (int i = 0; i < count(list); i++) if (shows(Screens.row(list, i), "Annual convention")) press(Screens.row(list, i));
        Intent open = next();
        assertEquals(EventDetails.class.getName(), open.getComponent().getClassName());
        // The details screen receives the event's id, 1, as the "id" extra.
        assertEquals(1, open.getIntExtra("id", 0));

        EventDetails details = start(EventDetails.class, open);
        assertEquals("Annual convention", text(details, R.id.name));
        // Expected values go through the same CommonHelper formatters, so the check does not
        // depend on the locale's date and time format.
        assertEquals(CommonHelper.formatDateWithDay("2030-01-10"), text(details, R.id.eventDate));
        assertEquals("1 Church Road, Pune", text(details, R.id.location));
        assertTrue(text(details, R.id.eventTime).startsWith(CommonHelper.formatOnlyTime("10:00:00")));
        // "Description" is shown on the screen just above the event's description.
        idle();
        View label = details.findViewById(R.id.description_label), about = details.findViewById(R.id.description);
        assertEquals("Description", text(details, R.id.description_label));
        assertEquals("Three days of worship and teaching.", text(details, R.id.description));
        assertTrue(label.isShown() && label.getHeight() > 0 && about.isShown() && about.getHeight() > 0);
        int[] l = new int[2], a = new int[2];
        label.getLocationOnScreen(l);
        about.getLocationOnScreen(a);
        // The label's bottom edge, its top y plus its height, may not pass the description's top.
        // For example, a label at y=400 with height 50 ends at 450, so the description must start
        // at y 450 or lower.
        assertTrue("label at y=" + l[1] + "+" + label.getHeight() + ", description at y=" + a[1], l[1] + label.getHeight() <= a[1]);
        // The address opens the maps app; the date adds the event to the calendar.
        press(details.findViewById(R.id.location_container));
        Intent map = next();
        // The query is the URL-encoded address "Main hall, 1 Church Road, Pune": %20 is a space
        // and %2C a comma.
        assertEquals("geo:0,0?q=Main%20hall%2C%201%20Church%20Road%2C%20Pune", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getPackage());
        press(details.findViewById(R.id.add_to_calendar));
        Intent calendar = next();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("Annual convention", calendar.getStringExtra(android.provider.CalendarContract.Events.TITLE));
        assertEquals("Main hall, 1 Church Road, Pune", calendar.getStringExtra(android.provider.CalendarContract.Events.EVENT_LOCATION));
    }

    /** The signed-in member's passes for this event, as the stand-in serves them. */
    private static java.util.List<JsonObject> passes(int eventId) {
        // Filters the member's family passes to those for the given event. The list is empty if
        // there are none, and it is fetched fresh on every call.
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : TestBackend.call("GET", "my/familyPasses").getAsJsonArray("data"))
            if (e.getAsJsonObject().get("eventId").getAsInt() == eventId) out.add(e.getAsJsonObject());
        return out;
    }

    @Test
    public void bookAPaidPassWithASeatWhichWorksOncePaid() throws Exception {
        signIn("5550100003");
        homeSync();
        // Keeping the controller lets the test replay the lifecycle later so the screen reloads
        // its pass state.
        org.robolectric.android.controller.ActivityController<EventDetails> c = open(EventDetails.class, new Intent().putExtra("id", 1));
        EventDetails details = c.get();
        TestBackend.waitFor(() -> details.findViewById(R.id.book_my_pass).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.view_my_pass).getVisibility());
        press(details.findViewById(R.id.book_my_pass));
        MaterialDialog who = (MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Idling lets the dialog fill its custom view with the family members before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shows(who.getCustomView(), "John Mathew"));
        ((CheckBox) who.getCustomView().findViewById(R.id.checkbox)).setChecked(true);
        press(who.getActionButton(DialogAction.POSITIVE));

        Intent seats = next();
        assertEquals(SeatSelection.class.getName(), seats.getComponent().getClassName());
        SeatSelection choose = start(SeatSelection.class, seats);
        WebView web = choose.findViewById(R.id.hall_design);
        String plan = shadowOf(web).getLastLoadedUrl();
        // The seat page URL carries the event id in its path, a token, and the number of passes, 1
        // for the one member ticked.
        assertTrue(plan, plan.contains("seatSelect/1?token=") && plan.endsWith("&noOfPasses=1"));
        // The served hall plan must offer seat A2.
        assertTrue(fetch(plan).contains("value=A2>A2"));
        // The member ticks A2 and books; the page's script answers with the seats ticked.
        press(choose.findViewById(R.id.book_ticket));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Booking runs the page's own script function through a javascript: URL.
        assertEquals("javascript:triggerBookTicket();", shadowOf(web).getLastLoadedUrl());
        // Stands in for the page's script calling the app's "Android" interface with a successful
        // choice of A2.
        callJs(web, "Android", "selectSeat", "success", "A2");
        press(((MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        TestBackend.waitFor(choose::isFinishing);

        Intent donate = next();
        assertEquals(AddDonation.class.getName(), donate.getComponent().getClassName());
        // The price reaches the donation screen as the string "500.0".
        assertEquals("500.0", donate.getStringExtra("amountInINR"));
        JsonObject pass = passes(1).get(0);
        assertEquals("A2", pass.get("seatLabel").getAsString());
        // The booked pass is stored inactive (1) until paid, and its id goes to the donation
        // screen as connectedPassIds.
        assertEquals(1, pass.get("inactive").getAsInt());
        assertEquals(pass.get("id").getAsString(), donate.getStringExtra("connectedPassIds"));

        // Unpaid: the event still offers booking, not the pass.
        c.pause().stop().restart().start().resume();
        TestBackend.waitFor(() -> !TestBackend.call("GET", "my/familyPasses").getAsJsonArray("data").isEmpty());
        // Idling 500 ms lets any reload finish, so the still-hidden "view my pass" button is not a
        // premature reading.
        Screens.idleFor(500);
        assertEquals(View.GONE, details.findViewById(R.id.view_my_pass).getVisibility());

        // The payment page declines; the payment provider's confirmation is the test's own call.
        String form = app.getString(R.string.appWebUrl) + "paymentForm/" + app.getSharedPreferences("USER_PREFERENCES", 0).getInt("MEM_ID", 0) + "/"
                + app.getSharedPreferences("USER_PREFERENCES", 0).getString("SALT", "") + "?connectedPassIds=" + donate.getStringExtra("connectedPassIds");
        assertTrue(submitPaymentForm(form, "500").contains("could not be completed"));
        // Confirming the newest receipt as paid flips the pass's inactive flag to 0.
        server.markPaid(newestReceipt().get("id").getAsLong());
        assertEquals(0, passes(1).get(0).get("inactive").getAsInt());

        c.pause().stop().restart().start().resume();
        TestBackend.waitFor(() -> details.findViewById(R.id.view_my_pass).getVisibility() == View.VISIBLE);
        press(details.findViewById(R.id.view_my_pass));
        assertEquals(MyPassesNew.class.getName(), next().getComponent().getClassName());
    }

    /** The seat page's script calls the app on the WebView's own thread, not the main one: the choice is still confirmed. */
    @Test
    public void theSeatPageAnswersFromItsOwnThreadAndTheSeatIsConfirmed() throws Exception {
        signIn("5550100003");
        // Started directly with event 1 and member 3, with no booking flow before it.
        SeatSelection choose = start(SeatSelection.class, new Intent().putExtra("eventId", 1).putExtra("memberIds", "3"));
        Thread bridge = new Thread(() -> callJs(choose.findViewById(R.id.hall_design), "Android", "selectSeat", "success", "A2"));
        bridge.start();
        // Joining waits until the bridge call has returned on its own thread before the dialog is
        // awaited.
        bridge.join();
        await(() -> dialogShows("A2"), 5);
    }

    @Test
    public void joinTheOnlineMeetingOnlyAsAPartner() {
        signIn("5550100003");
        homeSync();
        EventDetails details = start(EventDetails.class, new Intent().putExtra("id", 2));
        // Event 2 has a meeting, so its link becomes visible once the details load.
        TestBackend.waitFor(() -> details.findViewById(R.id.meeting_link).getVisibility() == View.VISIBLE);
        press(details.findViewById(R.id.meeting_link));
        Intent join = next();
        assertEquals(MeetingSetup.class.getName(), join.getComponent().getClassName());
        assertEquals(2, join.getIntExtra("EVENT_ID", 0));

        // No partnership: the meeting is refused and a donation offered.
        MeetingSetup refused = start(MeetingSetup.class, join);
        // Member 3 has no partnership yet, so a become-partner dialog is shown instead of joining.
        TestBackend.waitFor(() -> dialogShows(app.getString(R.string.content_dialog_become_partner)));
        press(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        idle();
        assertEquals(AddDonation.class.getName(), next().getComponent().getClassName());
        assertTrue(refused.isFinishing());
        // With no "MeetingService" log lines, no join was attempted.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("MeetingService").isEmpty());

        // A partner until after the event joins in the app through the Zoom SDK.
        server.setPartnership(3, "2030-12-31 00:00:00");
        MeetingSetup joined = start(MeetingSetup.class, join);
        TestBackend.waitFor(() -> !org.robolectric.shadows.ShadowLog.getLogsForTag("MeetingService").isEmpty());
        // The first log line of the join names the event's meeting number.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("MeetingService").get(0).msg.contains("meetingNo=5550001"));
        assertEquals("Please stand by, we are connecting you to the meeting.", text(joined, R.id.message));
    }

    /** A paid pass to event 1 for the signed-in member (a test's own confirmation of the payment). */
    private void paidPass() {
        // Creates a pass with seat B3 for the member id stored in USER_PREFERENCES. Its returned
        // passes value becomes the receipt's connectedPassIds.
        String passId = TestBackend.call("POST", "multiplePass/create", "eventId", "1", "memberId",
                "" + app.getSharedPreferences("USER_PREFERENCES", 0).getInt("MEM_ID", 0), "seatLabel", "B3").getAsJsonObject("data").get("passes").getAsString();
        long receipt = TestBackend.call("POST", "receipt/create", "amount", "500", "paymentType", "3", "component", "14", "componentId", "1",
                "connectedPassIds", passId, "status", "0").getAsJsonObject("data").get("id").getAsLong();
        // Marking the receipt paid confirms the payment and activates the pass.
        server.markPaid(receipt);
    }

    /** The text in the QR code this image shows. */
    private static String decode(android.widget.ImageView image) throws Exception {
        // The cast requires a BitmapDrawable, so callers wait for one first. A bitmap with no
        // readable QR code makes QRCodeReader throw.
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Copies every pixel row by row, with stride equal to the width, into one ARGB array for
        // the luminance source.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        com.google.zxing.BinaryBitmap bits = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(b.getWidth(), b.getHeight(), px)));
        return new com.google.zxing.qrcode.QRCodeReader().decode(bits).getText();
    }

    @Test
    public void myPassShowsMyQrCodeAndMyPasses() throws Exception {
        signIn("5550100003");
        paidPass();
        homeSync();
        MyPassesNew mine = start(MyPassesNew.class, new Intent());
        android.widget.ImageView qr = find(mine, R.id.barcode_image, android.widget.ImageView.class);
        TestBackend.waitFor(() -> qr.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertEquals("John Mathew", text(mine, R.id.user_name));
        // The code's text begins with the member id and his phone with +91, followed by further
        // fields.
        assertTrue(decode(qr), decode(qr).startsWith("3, +91 5550100003, "));
        com.google.android.material.tabs.TabLayout tabs = mine.findViewById(R.id.tabs);
        assertEquals(mine.getString(R.string.frag_title_qr_code), tabs.getTabAt(0).getText().toString());
        assertEquals(mine.getString(R.string.frag_title_passes), tabs.getTabAt(1).getText().toString());

        ((ViewPager) mine.findViewById(R.id.container)).setCurrentItem(1);
        RecyclerView passes = find(mine, R.id.passes_list, RecyclerView.class);
        TestBackend.waitFor(() -> shows(passes, "Annual convention"));
    }

    /** My passes from the drawer: the QR screen draws the member's pass with his phone, and offers his daughter's in its menu. */
    @Test
    public void theQrScreenOffersMyFamilyAndDrawsEachPass() throws Exception {
        signIn("5550100001");
        homeSync();
        com.jalrerex.noahmembers.ui.MyPasses passes = start(com.jalrerex.noahmembers.ui.MyPasses.class, new Intent());
        press(passes.findViewById(R.id.fab));
        Intent open = next();
        assertEquals(com.jalrerex.noahmembers.ui.QR_Code_Generator.class.getName(), open.getComponent().getClassName());
        com.jalrerex.noahmembers.ui.QR_Code_Generator qr = start(com.jalrerex.noahmembers.ui.QR_Code_Generator.class, open);
        android.widget.ImageView code = qr.findViewById(R.id.barcodeimage);
        assertTrue(decode(code), decode(code).startsWith("1, +91 5550100001, "));

        idle();
        // The menu item for the daughter has id 4, and her QR text below begins with that same 4.
        android.view.MenuItem anna = ((androidx.appcompat.widget.Toolbar) qr.findViewById(R.id.toolbar)).getMenu().findItem(4);
        assertEquals("Anna Joseph", anna.getTitle().toString());
        shadowOf(qr).clickMenuItem(4);
        assertEquals("Anna Joseph", text(qr, R.id.name_of_Scanner));
        // With no phone number for her, the text has nothing after "+91 ".
        assertTrue(decode(code), decode(code).startsWith("4, +91 , "));
    }

    /** The capture activity's answer for a scanned QR code, fed back to the screen that asked IntentIntegrator for it. */
    private static void scanned(QRCode_Scanner_TEST scanner, String contents) {
        // Requires the scanner to have started a capture for result. It checks which activity that
        // capture is, then answers it with RESULT_OK, the scanned contents and the QR_CODE format.
        Intent capture = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(com.jalrerex.noahmembers.ui.AnyOrientationCaptureActivity.class.getName(), capture.getComponent().getClassName());
        shadowOf(scanner).receiveResult(capture, android.app.Activity.RESULT_OK, new Intent()
                .putExtra(com.google.zxing.client.android.Intents.Scan.RESULT, contents)
                .putExtra(com.google.zxing.client.android.Intents.Scan.RESULT_FORMAT, "QR_CODE"));
    }

    @Test
    public void scanAPassAtTheDoorAndLetTheMemberIn() {
        signIn("5550100003");
        paidPass();
        // Member 3 now holds a paid pass, and member 1 signs in to scan at the door.
        signIn("5550100001");
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EntryPass entry = start(EntryPass.class, new Intent());
        press(entry.findViewById(R.id.event_layout));
        // The event picker is found under the tag COUNTRY_CODE_PICKER in the platform fragment
        // manager.
        TestBackend.waitFor(() -> entry.getFragmentManager().findFragmentByTag("COUNTRY_CODE_PICKER") != null);
        EventPicker picker = (EventPicker) entry.getFragmentManager().findFragmentByTag("COUNTRY_CODE_PICKER");
        idle();
        android.widget.ListView events = picker.getView().findViewById(R.id.country_code_picker_listview);
        pressRow(events, "Annual convention");
        assertEquals("Annual convention", text(entry, R.id.event_val));
        press(entry.findViewById(R.id.scan_button));
        Intent scan = next();
        assertEquals(QRCode_Scanner_TEST.class.getName(), scan.getComponent().getClassName());
        // The scanner receives the chosen event's id, 1, as "EventID".
        assertEquals(1, scan.getIntExtra("EventID", 0));

        QRCode_Scanner_TEST scanner = start(QRCode_Scanner_TEST.class, scan);
        // a member with no pass for the event is refused; the door then scans the next one
        scanned(scanner, "2, +91 5550100002, 0, device, 1");
        // Waits for the member chooser, a MaterialDialog with a custom view.
        TestBackend.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getCustomView() != null);
        idle();
        press(((MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // The refusal names member 2, Grace Thomas, and shows "Invalid pass".
        TestBackend.waitFor(() -> shows(scanner, "Invalid pass") && text(scanner, R.id.member_name).endsWith("Grace Thomas"));
        press(scanner.findViewById(R.id.rescan_again));
        scanned(scanner, "3, +91 5550100003, 0, device, 1");
        // isShowing is also required, because the first scan's dismissed chooser matches the other
        // two conditions.
        TestBackend.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getCustomView() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        idle();
        MaterialDialog who = (MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shows(who.getCustomView(), "John Mathew"));
        press(who.getActionButton(DialogAction.POSITIVE));
        // An accepted pass shows the approve/decline controls with the scanned member's name.
        TestBackend.waitFor(() -> scanner.findViewById(R.id.approve_decline_container).getVisibility() == View.VISIBLE
                && text(scanner, R.id.member_name).endsWith("John Mathew"));
        org.junit.Assert.assertFalse(shows(scanner, "Invalid pass"));
        press(scanner.findViewById(R.id.confirm));
        // Polls the attendance check for member 3 at event 1 until its answer has a result.
        TestBackend.waitFor(() -> TestBackend.call("POST", "member/attendance/verify", "memberId", "3", "eventId", "1").has("result"));
    }

    /** A member with no family, scanned after one with family, is offered alone: the last member's family is not kept. */
    @Test
    public void theNextScanDoesNotOfferTheLastMembersFamily() {
        signIn("5550100001");
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QRCode_Scanner_TEST scanner = start(QRCode_Scanner_TEST.class, new Intent().putExtra("EventID", 1));
        // Member 1's scan offers his family, including Anna Joseph.
        scanned(scanner, "1, +91 5550100001, 0, device, 1");
        TestBackend.waitFor(() -> dialogShows("Anna Joseph"));
        press(((MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        TestBackend.waitFor(() -> shows(scanner, "Invalid pass"));
        press(scanner.findViewById(R.id.rescan_again));
        scanned(scanner, "3, +91 5550100003, 0, device, 1");
        TestBackend.waitFor(() -> dialogShows("John Mathew"));
        // The second member's chooser must not list the first member's daughter.
        org.junit.Assert.assertFalse(dialogShows("Anna Joseph"));
    }
}
