/*
 * Robolectric tests for the inbox, the message view, the thread list and the conversation screen.
 * Each test signs in a seeded member, drives the screens with presses and long presses, and checks
 * the result both on screen and in what the test backend serves. Loading and sending are
 * asynchronous, so each check polls with TestBackend.waitFor. The helpers served and inInbox query
 * the backend afresh on every call, so repeated polling sees the newest state.
 */
package com.jalrerex.noahmembers.events;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.Conversation;
import com.jalrerex.noahmembers.ui.Inbox;
import com.jalrerex.noahmembers.ui.MessageView;
import com.jalrerex.noahmembers.ui.Threads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Chat with the ministry, and the inbox. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends Backed {

    /**
     * Fetches every message of thread 1 and returns true on the first whose text equals the given
     * one exactly. An empty data array gives false.
     */
    private static boolean served(String message) {
        for (JsonElement e : TestBackend.call("GET", "messages", "threadId", "1").getAsJsonArray("data"))
            if (e.getAsJsonObject().get("message").getAsString().equals(message)) return true;
        return false;
    }

    /**
     * Same scan over the signed-in member's inbox. It is polled or checked after a delete, so it
     * must query fresh each time.
     */
    private static boolean inInbox(String message) {
        for (JsonElement e : TestBackend.call("GET", "member/inbox").getAsJsonArray("data"))
            if (e.getAsJsonObject().get("message").getAsString().equals(message)) return true;
        return false;
    }

    @Test
    public void inboxOpensAMessageThatIsThenDeleted() {
        signIn("5550100003");
        String welcome = "Welcome to the fellowship app. Service times are on the events page.";
        Inbox inbox = start(Inbox.class, new Intent());
        RecyclerView list = inbox.findViewById(R.id.inbox_view);
        TestBackend.waitFor(() -> shows(list, welcome));
        // A message selected by a long press and let go by another opens again on a tap.
        Screens.row(list, 0).performLongClick();
        Screens.row(list, 0).performLongClick();
        press(Screens.row(list, 0));
        // next() yields the intent the tap fired, and its component class names the screen it
        // would open.
        Intent open = next();
        assertEquals(MessageView.class.getName(), open.getComponent().getClassName());

        MessageView view = start(MessageView.class, open);
        assertTrue(shows(view, welcome));
        // Opening the message marks it read on the backend. The test waits until the first inbox
        // entry reports isRead 1 before it deletes.
        TestBackend.waitFor(() -> TestBackend.call("GET", "member/inbox").getAsJsonArray("data").get(0).getAsJsonObject().get("isRead").getAsInt() == 1);
        press(view.findViewById(R.id.delete));
        // Deleting finishes the view. Only after that is the backend checked for the message's
        // absence.
        TestBackend.waitFor(view::isFinishing);
        assertTrue(!inInbox(welcome));
    }

    @Test
    public void inboxDeletesTheSelectedMessagesFromItsMenu() {
        signIn("5550100003");
        String welcome = "Welcome to the fellowship app. Service times are on the events page.";
        Inbox inbox = start(Inbox.class, new Intent());
        RecyclerView list = inbox.findViewById(R.id.inbox_view);
        TestBackend.waitFor(() -> shows(list, welcome));
        // The delete action stays hidden until a long press selects a row, so this is checked
        // first.
        assertFalse(shadowOf(inbox).getOptionsMenu().findItem(R.id.action_delete).isVisible());
        Screens.row(list, 0).performLongClick();
        TestBackend.waitFor(() -> shadowOf(inbox).getOptionsMenu().findItem(R.id.action_delete).isVisible());
        shadowOf(inbox).clickMenuItem(R.id.action_delete);
        // The menu action asks for confirmation in a MaterialDialog, and its positive button
        // confirms.
        press(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        TestBackend.waitFor(() -> count(list) == 0);
        assertFalse(inInbox(welcome));
    }

    @Test
    public void threadsCloseTheUpdatingDialogWhenTheSyncFindsNoThread() {
        signIn("5550100003");
        com.jalrerex.noahmembers.helpers.Database.close(); // this test's own local store, with no thread in it
        start(Threads.class, new Intent());
        // The empty list shows the updating dialog; the sync's answer (none for this member) closes it.
        TestBackend.waitFor(() -> ShadowDialog.getShownDialogs().size() > 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void threadsOpenTheConversationAndSendAMessageAndAFile() throws Exception {
        signIn("5550100001");
        Threads threads = start(Threads.class, new Intent());
        RecyclerView list = threads.findViewById(R.id.threads_list);
        // The seeded member 5550100001 has exactly one thread, whose row shows "Grace Thomas".
        TestBackend.waitFor(() -> count(list) == 1);
        assertTrue(shows(list, "Grace Thomas"));
        press(Screens.row(list, 0));
        Intent open = next();
        assertEquals(Conversation.class.getName(), open.getComponent().getClassName());

        Conversation chat = start(Conversation.class, open);
        RecyclerView messages = chat.findViewById(R.id.chats_container);
        TestBackend.waitFor(() -> shows(messages, "Welcome!"));
        find(chat, R.id.message, EditText.class).setText("Thank you, pastor");
        press(chat.findViewById(R.id.chat_send));
        // The message must first reach the backend's thread 1 and then appear in the on-screen
        // list.
        TestBackend.waitFor(() -> served("Thank you, pastor"));
        TestBackend.waitFor(() -> shows(messages, "Thank you, pastor"));

        // A PDF picked for the thread goes to S3, then into the thread as a message with its file.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pdf = dir.newFile("order-of-service.pdf");
        // Writes a small file beginning with a PDF header. Its bytes are compared later with what
        // the attachment URL serves.
        Files.write(pdf.toPath(), "%PDF-1.4 order of service".getBytes("UTF-8"));
        press(chat.findViewById(R.id.chat_add_file_button));
        android.widget.ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the second entry (index 1) of the file-type list, which must lead to an
        // ACTION_GET_CONTENT pick.
        Screens.press(types, 1);
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Answers the pick with RESULT_OK and the file's Uri, as a file chooser would.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // Its upload starts on a background thread once the upload dialog shows, as on a phone. Only the
        // UI thread may set that dialog's texts: from another, a phone throws as soon as a text asks for
        // a new layout (a long file name) and nothing is sent; the test notes every text set elsewhere.
        List<String> offUiThread = Screens.startUploadWatchingItsDialog(() -> press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE)));
        TestBackend.waitFor(() -> shows(messages, "order-of-service.pdf"));
        // An empty list means no dialog text was set from any thread other than the UI thread.
        assertEquals(Collections.emptyList(), offUiThread);
        // The newest message of thread 1 (index 0) carries attachmentInfo.path, a URL. Downloading
        // it must give back the local file's exact bytes.
        String url = TestBackend.call("GET", "messages", "threadId", "1").getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonObject("attachmentInfo").get("path").getAsString();
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(pdf.toPath()), in.readAllBytes());
        }
    }
}
