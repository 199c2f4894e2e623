/*
 * Tests search from NoahdriveSearch. The first test seeds a file inside the Youth folder plus a
 * Choir folder that does not match. It searches through the IME search action, checks the single
 * result's name and breadcrumb, then taps the result and checks that NoahDriveDetails opens on
 * Youth listing the file. The second test checks that a search with no matches hides the list and
 * shows the no-results view, even after an earlier search filled the list.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static com.jalrerex.noahmembers.Screens.press;
import static com.jalrerex.noahmembers.Screens.row;

/** Search the drive from its home and open what is found, in its folder. */
public class NoahDriveSearchTest extends DriveTestBase {

    @Test
    public void aFoundFileOpensInItsFolder() {
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth");
        int youth = driveId("Youth");
        TestBackend.call("POST", "member/driveFolder/uploadFileNew", "parentId", String.valueOf(youth),
                "filesStr", "[{\"name\":\"Easter poster.pdf\",\"path\":\"seed/poster.pdf\",\"size\":10}]");
        // Choir does not contain the query text, so exactly one result is expected.
        TestBackend.call("POST", "member/driveFolder/create", "name", "Choir");

        NoahDriveHome home = start(new Intent(app, NoahDriveHome.class));
        press(home.findViewById(R.id.search));
        NoahdriveSearch search = start(next(home));
        EditText query = search.findViewById(R.id.search);
        query.setText("poster");
        // The search runs on the keyboard's search action, not on each change to the text.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Easter poster.pdf", ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
        // The breadcrumb starts at My Drive and joins folder names with " > ".
        assertEquals("My Drive > Youth", ((TextView) row(list, 0).findViewById(R.id.breadcrumb_text)).getText().toString());

        press(row(list, 0));
        // The tapped result opens the folder that holds the file, not the file itself.
        Intent open = next(search);
        assertEquals(NoahDriveDetails.class.getName(), open.getComponent().getClassName());
        // Starting the captured intent shows that the folder screen loads from the extras the
        // search put into it.
        NoahDriveDetails folder = start(open);
        RecyclerView items = folder.findViewById(R.id.list);
        TestBackend.waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1);
        assertEquals("Youth", ((TextView) folder.findViewById(R.id.folder_value)).getText().toString());
        assertEquals("Easter poster.pdf", ((TextView) row(items, 0).findViewById(R.id.name)).getText().toString());
    }

    /** A second search that finds nothing shows the no-results view, not the first search's rows. */
    @Test
    public void aSearchThatFindsNothingReplacesEarlierResults() {
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth");
        NoahdriveSearch search = start(new Intent(app, NoahdriveSearch.class));
        EditText query = search.findViewById(R.id.search);
        RecyclerView list = search.findViewById(R.id.list);
        query.setText("Youth");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first search must show a row, so the second one has earlier results to replace.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        query.setText("Choir");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.waitFor(() -> search.findViewById(R.id.no_folder_value_layout).getVisibility() == View.VISIBLE);
        // The list is hidden, not just emptied, while the no-results view shows.
        assertEquals(View.GONE, list.getVisibility());
    }
}
