/*
 * Drives the search and place screens against the test backend. Each search fills the box and
 * fires the keyboard's search action, then waits for exactly one result in the people or places
 * tab list. A place row opens NoahGramPlaceProfile, whose name, post count, post grid, paging and
 * add button are checked, and a hashtag opens NoahGramSearch with its matching posts. Several
 * tests recreate an activity to check that search and the place screen work after the phone turns.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.jalrerex.noahmembers.Screens.press;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search people, places and hashtags, and a place's posts: the search lists the
 * member and the place, the place opens its posts, a hashtag opens the posts that carry it.
 */
public class NoahGramSearchTest extends GramTestBase {

    private static String rowName(RecyclerView list, int position) {
        return ((TextView) Screens.row(list, position).findViewById(R.id.member_name)).getText().toString();
    }

    /** Whether the screen's window shows "No internet connection" (the member is connected). */
    private static boolean showsNoInternet(Activity screen) {
        // Matches whole texts from the window's decor view against the no-connection string
        // resource.
        return Screens.visibleTexts(screen.getWindow().getDecorView())
                .contains(screen.getString(R.string.message_toast_no_internet_connection));
    }

    /** Searches for the text as the member does (the keyboard's search key) and opens the first place found. */
    private Intent searchAndOpenPlace(String text) {
        SearchPostActivity search = start(SearchPostActivity.class);
        EditText box = search.findViewById(R.id.search);
        box.setText(text);
        // onEditorAction with IME_ACTION_SEARCH sends the search action that the keyboard's search
        // key sends; setting the text alone does not search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView places = search.places.getView().findViewById(R.id.gram_list);
        // Exactly one place must be listed before its row is read.
        TestBackend.waitFor(() -> places.getAdapter() != null && places.getAdapter().getItemCount() == 1);
        // The row's name is trimmed before the comparison.
        assertEquals("Pune", rowName(places, 0).trim());
        // The row's like_container is pressed, not the row itself, and next returns the intent
        // that press started.
        press(Screens.row(places, 0).findViewById(R.id.like_container));
        return next(search);
    }

    /** Searches for a name and waits for the one member found on the people tab. */
    private static RecyclerView searchPeople(SearchPostActivity search, String text) {
        EditText box = search.findViewById(R.id.search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView people = search.people.getView().findViewById(R.id.gram_list);
        // Waits until the adapter exists and lists exactly one member.
        TestBackend.waitFor(() -> people.getAdapter() != null && people.getAdapter().getItemCount() == 1);
        return people;
    }

    @Test
    public void searchPeopleAndPlaces() {
        SearchPostActivity search = start(SearchPostActivity.class);
        RecyclerView people = searchPeople(search, "Grace");
        assertTrue(rowName(people, 0).startsWith("Grace"));
        assertFalse(showsNoInternet(search));

        // The prefix "Pun" still finds the place, and the opened intent carries the full name as
        // searchText.
        Intent place = searchAndOpenPlace("Pun");
        assertEquals(NoahGramPlaceProfile.class.getName(), place.getComponent().getClassName());
        assertEquals("Pune", place.getStringExtra("searchText"));
    }

    @Test
    public void aRefusedFollowLeavesTheScreenFree() {
        SearchPostActivity search = start(SearchPostActivity.class);
        RecyclerView people = searchPeople(search, "Grace");
        // The session ends meanwhile, so the stand-in refuses the follow.
        TestBackend.call("POST", "member/logout");
        // The follow is pressed after the logout, so the backend refuses it.
        press(Screens.row(people, 0).findViewById(R.id.follow_button));
        TestBackend.waitFor(() -> "Your session has expired. Please sign in again.".equals(ShadowToast.getTextOfLatestToast()));
        // Every dialog shown so far is checked, and none may be a ProgressDialog still showing
        // after the refusal.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof ProgressDialog && d.isShowing());
    }

    @Test
    public void searchAfterThePhoneTurns() {
        ActivityController<SearchPostActivity> turned = Robolectric.buildActivity(SearchPostActivity.class, new Intent(app, SearchPostActivity.class)).setup();
        // recreate stands in for the phone turning, and the search then runs on the new instance
        // from turned.get().
        turned.recreate();
        searchPeople(turned.get(), "Grace");
    }

    @Test
    public void aPlaceShowsItsPosts() {
        NoahGramPlaceProfile place = start(searchAndOpenPlace("Pune"));
        TextView count = place.findViewById(R.id.tvPosts);
        TestBackend.waitFor(() -> count.getText().toString().startsWith("1 "));
        assertEquals("Pune", ((TextView) place.findViewById(R.id.member_name)).getText().toString());
        assertFalse(showsNoInternet(place));
        press(Screens.row((GridView) place.fragmentMyPosts.getView().findViewById(R.id.files_grid_view), 0));
        assertEquals(GramPostActivity.class.getName(), next(place).getComponent().getClassName());
    }

    @Test
    public void morePostsOfAPlaceComeAfterTheFirstOnes() {
        for (int i = 0; i < 32; i++) {
            // Creates 32 posts at Pune. With the post already there, that makes 33; the first page
            // shows 30 of them.
            TestBackend.call("POST", "member/noahGram/create", "caption", "Pune " + i, "type", "post", "locationData", "{\"name\":\"Pune\"}");
        }
        NoahGramPlaceProfile place = start(searchAndOpenPlace("Pune"));
        GridView grid = place.fragmentMyPosts.getView().findViewById(R.id.files_grid_view);
        TestBackend.waitFor(() -> grid.getCount() == 30);
        // The item id at position 0 is kept to check that the first page is not reordered after
        // the next page arrives.
        long newest = grid.getItemIdAtPosition(0);
        // Scrolled to the last post, the grid asks for the next ones.
        server.hold();
        // Reaching row 29, the last of the first 30, makes the grid ask for more while the server
        // is held. Releasing the server then lets that answer through.
        Screens.row(grid, 29);
        server.release();
        TestBackend.waitFor(() -> grid.getCount() != 30);
        // 33 = 30 + 3: the remaining three posts arrive after the first page, and the newest post
        // stays first.
        assertEquals(33, grid.getCount());
        assertEquals(newest, grid.getItemIdAtPosition(0));
    }

    @Test
    public void aPlacesAddOpensOnlyTheNewPost() {
        NoahGramPlaceProfile place = start(searchAndOpenPlace("Pune"));
        press(place.findViewById(R.id.bottom_navigation).findViewById(R.id.add));
        assertEquals(NoahgramPostNew.class.getName(), next(place).getComponent().getClassName());
        // After the new-post intent is taken, no other started activity is left, so the add press
        // opened only one screen.
        assertNull(shadowOf(place).getNextStartedActivity());
    }

    @Test
    public void aPlaceStaysOpenWhenThePhoneTurns() {
        // The place profile is built from the intent searchAndOpenPlace returns, and the count is
        // awaited before recreate so the turn happens on a loaded screen.
        ActivityController<NoahGramPlaceProfile> turned = Robolectric.buildActivity(NoahGramPlaceProfile.class, searchAndOpenPlace("Pune")).setup();
        TestBackend.waitFor(() -> ((TextView) turned.get().findViewById(R.id.tvPosts)).getText().toString().startsWith("1 "));
        turned.recreate();
        // The count is awaited again on the recreated instance, then the name is checked.
        TestBackend.waitFor(() -> ((TextView) turned.get().findViewById(R.id.tvPosts)).getText().toString().startsWith("1 "));
        assertEquals("Pune", ((TextView) turned.get().findViewById(R.id.member_name)).getText().toString());
    }

    @Test
    public void aHashtagShowsThePostsThatCarryIt() {
        NoahGramSearch tag = start(new Intent(app, NoahGramSearch.class).putExtra("SEARCH_TEXT", "#grace"));
        // The fragment and its adapter can still be null at first, so both are checked before the
        // count of one is read.
        TestBackend.waitFor(() -> tag.fragmentNoahGram != null && tag.fragmentNoahGram.adapter != null
                && tag.fragmentNoahGram.adapter.getItemCount() == 1);
    }
}
