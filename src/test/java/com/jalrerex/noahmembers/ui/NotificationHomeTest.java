/*
 * Checks the notification centre against the test backend, which is started fresh for each test on
 * a temporary folder and stopped after it. Setup signs in as one member to comment on the first
 * daily manna, then as a second member to reply to it, then signs the first member back in so one
 * reply notification waits for them. The open helper starts NotificationHome and polls until its
 * list holds the expected count, handing the list back through a one-element array. Tests tap,
 * swipe or delete rows and compare the result with the backend's stored notifications.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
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
import org.robolectric.shadows.ShadowDialog;

import stub.backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/**
 * Notification centre, opened from Home's bell: another member's reply to the member's
 * comment on a daily manna shows, opens that manna and is marked read; "Delete all" archives them.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationHomeTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Server server;
    private int mannaId;

    @Before
    public void replyToMyComment() {
        // Each test gets its own server with its data in the rule's temporary folder, so no test
        // sees another test's notifications.
        server = Server.start(8765, dir.getRoot().toPath());
        TestBackend.signIn(server, Member.app(), "5550100001");
        mannaId = TestBackend.call("GET", "dailymana").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        // The comment is posted with component 7 on the manna; its id is kept as a string to send
        // as the reply's commentId.
        String comment = TestBackend.call("POST", "comment/create", "component", "7", "componentId", "" + mannaId, "content", "Amen")
                .getAsJsonObject("data").get("id").getAsString();
        TestBackend.signIn(server, Member.app(), "5550100002");
        TestBackend.call("POST", "member/comment/reply", "commentId", comment, "content", "Praise God");
        // Signing the first member back in last means the app reads that member's notifications,
        // which hold the second member's reply.
        Member.signIn(server, "5550100001");
    }

    @After
    public void stop() {
        server.stop();
    }

    private static JsonArray stored() {
        return TestBackend.call("GET", "member/notification").getAsJsonArray("data");
    }

    /**
     * list is an out parameter: the RecyclerView goes into list[0], which both the caller and the
     * waitFor lambda can reach.
     */
    private NotificationHome open(RecyclerView[] list, int count) {
        NotificationHome home = Member.start(NotificationHome.class, new Intent(Member.app(), NotificationHome.class));
        list[0] = home.findViewById(R.id.notification_list);
        // Waits for exactly count rows, so an extra or missing notification keeps the wait from
        // passing.
        TestBackend.waitFor(() -> list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count);
        return home;
    }

    @Test
    public void aReplyOpensItsMannaAndIsMarkedRead() {
        RecyclerView[] list = new RecyclerView[1];
        NotificationHome home = open(list, 1);
        View row = Screens.row(list[0], 0);
        assertEquals("New reply", Member.text(row, R.id.notification_title));
        assertEquals("Grace Thomas replied to your comment", Member.text(row, R.id.notification_message));

        // The tap must both open the manna and mark the notification read on the backend.
        press(row);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DailyMannaHome.class.getName(), next.getComponent().getClassName());
        assertEquals(mannaId, next.getIntExtra("id", 0));
        // The first stored notification is taken as this reply, and its read_at must turn
        // non-empty once it is marked.
        TestBackend.waitFor(() -> !stored().get(0).getAsJsonObject().get("read_at").getAsString().isEmpty());
    }

    @Test
    public void deleteAllArchivesThem() {
        RecyclerView[] list = new RecyclerView[1];
        NotificationHome home = open(list, 1);
        // The delete menu item opens a MaterialDialog; its positive action confirms.
        shadowOf(home).clickMenuItem(R.id.action_delete);
        press(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // The wait ends when the empty-state container shows, which follows the list being
        // cleared.
        TestBackend.waitFor(() -> home.findViewById(R.id.error_container).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.no_notification_found), Member.text(home, R.id.error_message));
        // The backend's list is empty too, so delete all reached the server and not just the
        // screen.
        assertEquals(0, stored().size());
        // Written as not VISIBLE, so both GONE and INVISIBLE pass.
        assertFalse(list[0].getVisibility() == View.VISIBLE);
    }

    /** A receipt paid: the member gets a "Receipt" notification above the reply. */
    private int paidReceipt() {
        // The receipt is created with status 0 and then marked paid on the server, which is what
        // yields its notification.
        int receipt = TestBackend.call("POST", "receipt/create", "amount", "100", "paymentType", "1", "status", "0")
                .getAsJsonObject("data").get("id").getAsInt();
        server.markPaid(receipt);
        return receipt;
    }

    @Test
    public void aPaidReceiptOpensItsPage() {
        int receipt = paidReceipt();
        RecyclerView[] list = new RecyclerView[1];
        // Two rows now, with the receipt's notification expected first, above the reply.
        NotificationHome home = open(list, 2);
        View row = Screens.row(list[0], 0);
        assertEquals("Receipt", Member.text(row, R.id.notification_title));
        press(row);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ReceiptDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(receipt, next.getIntExtra("receiptId", 0));
        // The receipt page is loaded from the url extra and must name the receipt number and its
        // paid status.
        String page = Member.page(next.getStringExtra("url"));
        assertTrue(page, page.contains("Receipt no. " + receipt) && page.contains("Status paid"));
    }

    @Test
    public void theRowBelowASwipedOneOpensItsOwnNotification() {
        paidReceipt();
        RecyclerView[] list = new RecyclerView[1];
        NotificationHome home = open(list, 2);
        // The receipt's row is swiped away; the reply moves up into its place.
        View gone = Screens.row(list[0], 0);
        // One down time t and five moves 10 ms apart along the row's middle, from 90% to 5% of the
        // width, make a leftward swipe; on a 1000 px list, x goes 900, 730, 560, 390, 220, 50,
        // with up at t+60.
        long t = SystemClock.uptimeMillis();
        float y = gone.getTop() + gone.getHeight() / 2f, from = list[0].getWidth() * 0.9f, to = list[0].getWidth() * 0.05f;
        list[0].dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 5; i++) {
            list[0].dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, from + (to - from) * i / 5, y, 0));
        }
        list[0].dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, to, y, 0));
        // Once the adapter drops the swiped row, a 500 ms idle lets the removal settle so position
        // 0 is bound to the reply.
        TestBackend.waitFor(() -> list[0].getAdapter().getItemCount() == 1);
        Screens.idleFor(500);

        // The row now at position 0 must open the reply's manna, not the swiped receipt.
        View row = Screens.row(list[0], 0);
        assertEquals("New reply", Member.text(row, R.id.notification_title));
        press(row);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DailyMannaHome.class.getName(), next.getComponent().getClassName());
        assertEquals(mannaId, next.getIntExtra("id", 0));
    }
}
