/*
 * Opens the comments screen with the extras a NoahGram card's comment icon sends for the seed
 * post, and checks posting, liking, replying, reloading and GIF comments against the backend's
 * comment list for the same component and id. Text is entered by calling the rich editor's web
 * client with a callback URL, the way its page reports content. One test stops the server before
 * opening to force a failed first load, then starts it again on the same port with the same
 * folder. The static post id in FragmentNoahGram is reset after every test so no test inherits
 * another's.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import jp.wasabeef.richeditor.RichEditor;
import stub.backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/**
 * Comment on any content: a comment on a post appears under it; it can be liked and replied to; an empty one
 * is refused; a GIF search shows each GIF it finds once.
 */
public class GlobalCommentsTest extends GramTestBase {

    @After
    public void forgetPost() {
        // noahGramId is static, so without this reset its value would outlive the test that set
        // it.
        FragmentNoahGram.noahGramId = 0;
    }

    static JsonArray comments() {
        // Same component and componentId that open() passes as extras, so this reads exactly the
        // comments the screen posts.
        return TestBackend.call("GET", "comments", "component", "40", "componentId", "1").getAsJsonArray("data");
    }

    /** The comments screen as a NoahGram card's comment icon opens it for the seed post. */
    GlobalComments open() {
        return start(new Intent(app, GlobalComments.class).putExtra("memberId", 2).putExtra("component", 40).putExtra("componentId", 1)
                .putExtra("commentFlag", 0).putExtra("itemPosition", 0).putExtra("isNoahgramSelected", 1));
    }

    /** Types into the rich editor: its page reports the text back through the callback URL. */
    static void type(GlobalComments screen, String html) {
        RichEditor editor = screen.findViewById(R.id.comment_content);
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + html);
    }

    static void positive() {
        press(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    /** The texts the screen shows. */
    static List<String> shown(GlobalComments screen) {
        return Screens.visibleTexts(screen.findViewById(android.R.id.content));
    }

    @Test
    public void commentLikeAndReply() {
        GlobalComments screen = open();
        String none = screen.getString(R.string.content_dialog_on_first_comment_below);
        // Until the first comment exists the screen shows the invitation string; seeing it
        // confirms the empty first load finished.
        TestBackend.waitFor(() -> shown(screen).contains(none));
        type(screen, "Amen to that");
        press(screen.findViewById(R.id.comment_send_img));
        RecyclerView list = screen.findViewById(R.id.prayers_comment_list);
        // The list shows one row once the posted comment is loaded back.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Amen to that", comments().get(0).getAsJsonObject().get("content").getAsString());
        View row = Screens.row(list, 0);
        assertEquals("Amen to that", ((TextView) row.findViewById(R.id.Title_val)).getText().toString());
        // The invitation must be gone once a comment exists.
        assertFalse(shown(screen).toString(), shown(screen).contains(none));

        press(row.findViewById(R.id.likeVal_container));
        // Polls the backend until likedByMe becomes 1 for the comment just liked.
        TestBackend.waitFor(() -> comments().get(0).getAsJsonObject().get("likedByMe").getAsInt() == 1);

        // A blank reply is refused, and Reply can still be tapped.
        press(row.findViewById(R.id.reply_to_comment));
        // Pressing positive on the empty reply dialog must toast and still leave Reply clickable
        // for a second try.
        positive();
        assertEquals("Please enter content", ShadowToast.getTextOfLatestToast());
        assertTrue(row.findViewById(R.id.reply_to_comment).isClickable());

        press(row.findViewById(R.id.reply_to_comment));
        MaterialDialog reply = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) reply.getCustomView().findViewById(R.id.log_comment)).setText("Thank you");
        positive();
        // The reply is nested in the parent comment's replied_comment array rather than listed as
        // a comment of its own.
        TestBackend.waitFor(() -> comments().get(0).getAsJsonObject().getAsJsonArray("replied_comment").size() == 1);
        JsonObject replied = comments().get(0).getAsJsonObject().getAsJsonArray("replied_comment").get(0).getAsJsonObject();
        assertEquals("Thank you", replied.get("content").getAsString());
        screen.finish();
    }

    @Test
    public void comingBackListsTheComments() {
        TestBackend.call("POST", "comment/create", "component", "40", "componentId", "1", "content", "Praying for you");
        // setup() runs create through visible, and the controller is kept so the screen can be
        // paused, stopped and restarted below.
        ActivityController<GlobalComments> c = Robolectric.buildActivity(GlobalComments.class, new Intent(app, GlobalComments.class).putExtra("memberId", 2)
                .putExtra("component", 40).putExtra("componentId", 1).putExtra("commentFlag", 0).putExtra("itemPosition", 0).putExtra("isNoahgramSelected", 1)).setup();
        GlobalComments screen = c.get();
        RecyclerView list = screen.findViewById(R.id.prayers_comment_list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // to the GIF picker and back, while a second comment arrives
        press(screen.findViewById(R.id.action_gif));
        // The GIF button starts the picker for a result; only its class is checked here, without
        // starting it.
        assertEquals(NoahgramGifCall.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
        c.pause().stop();
        // This comment is posted while the screen is stopped, so it only shows if the screen
        // reloads when it comes back.
        TestBackend.call("POST", "comment/create", "component", "40", "componentId", "1", "content", "Amen");
        c.restart().start().resume().visible();
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Binding the second row puts its text among the visible views read next.
        Screens.row(list, 1);
        List<String> shown = shown(screen);
        assertTrue(shown.toString(), shown.contains("Amen") && shown.contains("Praying for you"));
        assertFalse(shown.contains(screen.getString(R.string.content_dialog_on_first_comment_below)));
        screen.finish();
    }

    @Test
    public void aFailedFirstLoadShowsTheErrorInsteadOfTheLoader() {
        server.stop();
        GlobalComments screen = open();
        // With the server down, the error panel must replace the loader.
        TestBackend.waitFor(() -> screen.findViewById(R.id.error_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.loading_container).getVisibility());
        // The server is started again on the same port and folder so the test ends with a running
        // server, as it began.
        server = Server.start(8765, dir.getRoot().toPath());
        screen.finish();
    }

    @Test
    public void anEmptyCommentIsRefusedAndAGifAloneIsSent() {
        GlobalComments screen = open();
        press(screen.findViewById(R.id.comment_send_img));
        // Sending with nothing typed toasts the hint and must post nothing.
        assertEquals(screen.getString(R.string.hint_enter_comment), ShadowToast.getTextOfLatestToast());
        assertEquals(0, comments().size());

        press(screen.findViewById(R.id.action_gif));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(NoahgramGifCall.class.getName(), pick.intent.getComponent().getClassName());
        // The GIF URL is built from TestBackend.API by swapping api/ for the seed file's path
        // under files/.
        String gif = TestBackend.API.replace("api/", "files/seed/gram-1.gif");
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("gifUrl", gif));
        press(screen.findViewById(R.id.comment_send_img));
        TestBackend.waitFor(() -> comments().size() == 1);
        JsonObject sent = comments().get(0).getAsJsonObject();
        // A comment with only a GIF is stored with type 3 and the GIF URL as its attachment data.
        assertEquals(3, sent.get("type").getAsInt());
        assertEquals(gif, sent.get("attachmentData").getAsString());
        screen.finish();
    }

    /** The pages of results the GIF picker has asked for after a search's first. */
    static long pagesAsked() {
        // Counts log entries under the picker's tag whose message starts with getSearchData.
        return ShadowLog.getLogsForTag("NoahgramGifCall").stream().filter(l -> l.msg.startsWith("getSearchData")).count();
    }

    @Test
    public void aGifSearchShowsEachGifOnceAndStopsAsking() {
        GlobalComments screen = open();
        press(screen.findViewById(R.id.action_gif));
        NoahgramGifCall picker = start(shadowOf(screen).getNextStartedActivityForResult().intent);
        RecyclerView grid = picker.findViewById(R.id.files_grid_view);
        TestBackend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        ((EditText) picker.findViewById(R.id.search)).setText("thank");
        press(picker.findViewById(R.id.go_button));
        TestBackend.waitFor(() -> pagesAsked() > 0);
        Screens.idleFor(1000);
        // Two idle periods of one second with an unchanged count between them show the picker
        // stopped asking for more pages.
        long asked = pagesAsked();
        Screens.idleFor(1000);
        assertEquals(asked, pagesAsked());
        // The search's single matching GIF must appear exactly once in the grid.
        assertEquals(1, grid.getAdapter().getItemCount());

        press(Screens.row(grid, 0).findViewById(R.id.file_icon));
        // Tapping the GIF returns its URL to the caller as the gifUrl extra.
        assertEquals(TestBackend.API.replace("api/", "files/seed/gif-thanks.gif"), shadowOf(picker).getResultIntent().getStringExtra("gifUrl"));
    }
}
