/*
 * Checks daily manna. The list's title search narrows the rows, and a manna opens its page by
 * server id. A like updates the count at once, then reaches the server and the app's local store.
 * The comment button opens the comments screen for that manna, and a reopened screen keeps the
 * count. Offline, a manna opened by server id with nothing stored must not leave the loading
 * dialog up. The list Intent is kept with peek because its localId extra is the key for the
 * local-store check.
 */
package com.jalrerex.noahmembers.devo;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.ui.DailyMannaDetailsNew;
import com.jalrerex.noahmembers.ui.DailyMannaHome;
import com.jalrerex.noahmembers.ui.GlobalComments;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Read daily manna (tile 15). */
@RunWith(RobolectricTestRunner.class)
public class DailyMannaTest extends DevoTest {

    @Test
    public void aMannaOfTheListOpensItsPageAndItsLikeIsKept() {
        DailyMannaHome home = start(DailyMannaHome.class, new Intent());
        RecyclerView list = home.findViewById(R.id.dailyManna_list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        JsonObject manna = served("dailymana", "visibleTo", "0");
        int id = manna.get("id").getAsInt();
        // The title search: the field and its Go button stand below the list.
        EditText search = home.findViewById(R.id.search);
        // The field is pressed first, as a user taps into it, before the text is set.
        press(search);
        search.setText("mountains");
        press(home.findViewById(R.id.go_button));
        // Exactly one row must remain, and the tap below needs that row to be the manna read
        // above, so the served titles must match "mountains" only for it.
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(list, manna.get("title").getAsString());
        Intent open = shadowOf(home).peekNextStartedActivity();
        // The like count is read before the press, so the expectations below are this value plus
        // one.
        int likes = manna.get("likes").getAsInt();

        DailyMannaDetailsNew details = follow(home, DailyMannaDetailsNew.class);
        String url = shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(details.getString(R.string.appAPIUrl) + "dailymana/" + id + "?token="));
        assertTrue(page(url).contains(manna.get("title").getAsString()));

        press(details.findViewById(R.id.like));
        // The count on screen changes as soon as the button is pressed; the waits below check that
        // the server and the local store catch up.
        assertEquals(String.valueOf(likes + 1), text(details, R.id.likes_count));
        TestBackend.waitFor(() -> served("dailymana", "id", String.valueOf(id)).get("likedByMe").getAsInt() == 1);
        // The server's total rises by exactly one, so the press sent a single like.
        assertEquals(likes + 1, served("dailymana", "id", String.valueOf(id)).get("likes").getAsInt());
        // The app keeps the answer in its own store.
        TestBackend.waitFor(() -> Database.getDailyMannaData(open.getIntExtra("localId", 0)).getLikedByMe() == 1);

        // Its comment button opens the manna's comments.
        press(details.findViewById(R.id.comment));
        Intent comments = shadowOf(details).getNextStartedActivity();
        assertEquals(GlobalComments.class.getName(), comments.getComponent().getClassName());
        // The comments screen gets the fixed component code 7 and the server id; a missing extra
        // would read as 0 and fail.
        assertEquals(7, comments.getIntExtra("component", 0));
        assertEquals(id, comments.getIntExtra("componentId", 0));

        DailyMannaDetailsNew again = start(DailyMannaDetailsNew.class, open);
        // The reopened screen shows likes+1 from the same Intent, without another press.
        assertEquals(String.valueOf(likes + 1), text(again, R.id.likes_count));
    }

    @Test
    public void offlineAMannaOpenedByItsServerIdLeavesNoLoadingDialogUp() {
        // The id is read from the API before the network is cleared, so only the app's own loading
        // runs offline.
        int id = served("dailymana", "visibleTo", "0").get("id").getAsInt();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // As a notification opens it: by server id, with nothing stored yet.
        start(DailyMannaDetailsNew.class, new Intent().putExtra("id", id).putExtra("isFrom", 1));
        // The poll cannot pass before a dialog has appeared, because it needs at least one shown
        // dialog and then none still showing.
        TestBackend.waitFor(() -> !ShadowDialog.getShownDialogs().isEmpty()
                && ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
    }
}
