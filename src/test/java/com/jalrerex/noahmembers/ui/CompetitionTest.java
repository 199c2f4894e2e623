/*
 * Posts one entry into competition 1 through the backend, then walks the screens a member uses:
 * the competitions list, the chosen competition's details with its embedded entries feed, and the
 * new-entry screen reached from the details screen's own fab. Each screen is started from the
 * intent the previous one launched, so the taps must come in this order. The test ends by asking
 * the backend for competition 1's entries and checking that the one posted through the screens is
 * listed first.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Enter a photo competition: the competitions list opens a competition's entries; its button posts a new entry into it. */
public class CompetitionTest extends GramTestBase {

    @Test
    public void openACompetitionAndEnterAPhoto() throws Exception {
        // The seeded entry gives the details feed exactly one known caption to find before
        // anything is posted from the screens.
        TestBackend.call("POST", "member/noahGram/create", "caption", "Lilies at dawn", "type", "post", "competitionId", "1",
                "filesStr", "[{\"path\":\"seed/gram-1.gif\"}]");
        CompetitionHome home = start(CompetitionHome.class);
        RecyclerView list = home.findViewById(R.id.list);
        // The list is filled after a backend reply, so its first row can only be read once an
        // adapter is set.
        TestBackend.waitFor(() -> list.getAdapter() != null);
        View row = Screens.row(list, 0);
        assertEquals("Easter photo contest", ((TextView) row.findViewById(R.id.competition_name)).getText().toString());
        press(row);

        CompetitionDetailsActivity details = start(next(home));
        FragmentNoahGram entries = (FragmentNoahGram) details.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The feed fragment loads its entries asynchronously, so rows are read only after at least
        // one item has arrived.
        TestBackend.waitFor(() -> entries.adapter != null && entries.adapter.getItemCount() > 0);
        List<String> captions = new ArrayList<>();
        RecyclerView feed = entries.container;
        // Rows lacking an image_caption view are skipped, so only entry cards add captions; the
        // one seeded entry must yield exactly one.
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            TextView caption = Screens.row(feed, i).findViewById(R.id.image_caption);
            if (caption != null) captions.add(caption.getText().toString());
        }
        assertEquals(List.of("Lilies at dawn"), captions);

        // The screen's own button, beside the entries (whose feed has a button of the same id).
        ViewGroup screen = (ViewGroup) details.findViewById(R.id.app_bar).getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == R.id.fab) press(screen.getChildAt(i));
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        NoahgramPostNew post = start(next(details));
        ((EditText) post.findViewById(R.id.caption)).setText("Easter sunrise");
        press(post.findViewById(R.id.card_view));
        NoahGramPostTest.pickItem(0);
        // The picker was started for a result, so the captured intent is the one receiveResult
        // below must answer.
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        File photo = new NoahGramPostTest().photo(post);
        // The post screen gets its chosen file as a FILES extra holding a JSON array with a single
        // file Uri string.
        shadowOf(post).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("FILES", new Gson().toJson(Collections.singletonList(Uri.fromFile(photo).toString()))));
        shadowOf(post).clickMenuItem(R.id.crop_image_menu_crop);
        NoahGramPostTest.pickItem(0);
        // The post screen finishes once the entry is sent, and only then is the backend asked for
        // it.
        TestBackend.waitFor(post::isFinishing);

        // Index 0 must be the entry just posted, ahead of the one seeded at the start.
        JsonObject entry = TestBackend.call("GET", "member/noahGrams", "competitionId", "1").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Easter sunrise", entry.get("caption").getAsString());
        details.finish();
        home.finish();
    }
}
