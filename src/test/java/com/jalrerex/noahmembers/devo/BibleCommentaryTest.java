/*
 * Drives the Bible commentary screens under Robolectric against the backend that DevoTest starts
 * for a signed-in plain member. Each test first reads the expected entry straight from the API
 * with served, then walks the screens as a user would. openBook waits until both the book list and
 * the first book's entries are filled, taps a book, and waits for the loader to close and the
 * chapters tab to be selected, so callers get a list that already shows that book. The tests check
 * the detail page's address and content, that a like is kept on the server and on a fresh home
 * screen, the single-entry link, and that the lists survive a recreate.
 */
package com.jalrerex.noahmembers.devo;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.BibleCommentaryDetail;
import com.jalrerex.noahmembers.ui.BibleCommentaryHome;
import com.jalrerex.noahmembers.ui.GlobalComments;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Read Bible commentary (tile 20): book, then chapter entry, then its page; like it. */
@RunWith(RobolectricTestRunner.class)
public class BibleCommentaryTest extends DevoTest {

    /** Opens the book's entries in the chapters tab and returns that list. */
    static RecyclerView openBook(BibleCommentaryHome home, String book) {
        // The books come, then the entries of the first book, which the screen loads itself.
        TestBackend.waitFor(() -> {
            // Both lists are looked up inside the poll because the screen may not have attached
            // them or their adapters yet; the null checks keep the poll from throwing before they
            // exist.
            RecyclerView books = home.findViewById(R.id.bookList), chapters = home.findViewById(R.id.chapterList);
            return books != null && books.getAdapter() != null && books.getAdapter().getItemCount() > 0
                    && chapters != null && chapters.getAdapter() != null && chapters.getAdapter().getItemCount() > 0;
        });
        // tapRow scrolls through the rows and presses the first one whose visible texts contain
        // the book name; it fails if no row shows it.
        tapRow(home.findViewById(R.id.bookList), book);
        // The user waits for the loader to go: the book's entries then show in the chapters tab.
        TabLayout tabs = home.findViewById(R.id.tabs);
        // Waiting only on the tab could return the earlier book's list while the new one still
        // loads, so the loader must also be gone; tab index 1 is the chapters tab.
        TestBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && tabs.getTabAt(1).isSelected());
        return home.findViewById(R.id.chapterList);
    }

    @Test
    public void aCommentaryOfABookOpensItsPageAndItsLikeIsKept() {
        // served returns the first item whose onlyForPartners is "0", with bookId=1 sent as a
        // query field, so the entry is one the non-partner member may open.
        JsonObject entry = served("my/bibleCommentary", "onlyForPartners", "0", "bookId", "1");
        String id = entry.get("id").getAsString();
        int likes = entry.get("likes").getAsInt();
        // The label the list is expected to show; for example, startChapter 1 and endChapter 3
        // give "Chapter 1 to 3".
        String row = "Chapter " + entry.get("startChapter").getAsInt() + " to " + entry.get("endChapter").getAsInt();

        BibleCommentaryHome home = start(BibleCommentaryHome.class, new Intent());
        assertTrue(Screens.visibleTexts(home.findViewById(R.id.tabs)).contains(home.getString(R.string.frag_title_books)));
        tapRow(openBook(home, "Genesis"), row);

        // follow fails unless home's next started Intent targets BibleCommentaryDetail, then
        // starts that screen with the Intent.
        BibleCommentaryDetail details = follow(home, BibleCommentaryDetail.class);
        String url = shadowOf((WebView) details.findViewById(R.id.webViewBibleCommentary)).getLastLoadedUrl();
        // Only the path with the entry id is fixed; the token after "?token=" is not compared.
        assertTrue(url, url.startsWith(details.getString(R.string.appWebUrl) + "api/bibleCommentary/view/" + id + "?token="));
        assertTrue(page(url).contains(entry.get("content").getAsString()));

        press(details.findViewById(R.id.like));
        // The count changes as soon as the button is pressed, before the server answers; the wait
        // below then confirms likedByMe=1 on the server.
        assertEquals(String.valueOf(likes + 1), text(details, R.id.like_count));
        TestBackend.waitFor(() -> served("my/bibleCommentary", "id", id, "bookId", "1").get("likedByMe").getAsInt() == 1);

        // Its comment button opens the entry's comments.
        press(details.findViewById(R.id.comment));
        Intent comments = shadowOf(details).getNextStartedActivity();
        assertEquals(GlobalComments.class.getName(), comments.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra fails both checks rather than passing
        // silently.
        assertEquals(34, comments.getIntExtra("component", 0));
        assertEquals(Integer.parseInt(id), comments.getIntExtra("componentId", 0));

        // A second home screen reads the list again, so a row showing likes+1 proves the like
        // outlived the detail screen.
        BibleCommentaryHome again = start(BibleCommentaryHome.class, new Intent());
        RecyclerView chapters = openBook(again, "Genesis");
        android.view.View shown = tapRow(chapters, row);
        assertEquals(String.valueOf(likes + 1), ((android.widget.TextView) shown.findViewById(R.id.likes)).getText().toString());
    }

    @Test
    public void aLinkToOneCommentaryOpensItsPageOnce() {
        JsonObject entry = served("my/bibleCommentary", "onlyForPartners", "0", "bookId", "1");
        int id = entry.get("id").getAsInt();
        // A link to one entry (Home's bible-commentary link, the weekly digest) opens the list screen for it.
        BibleCommentaryHome home = start(BibleCommentaryHome.class, new Intent().putExtra("isFrom", 1)
                .putExtra("id", id).putExtra("bibleBookId", 1).putExtra("bookName", "Genesis"));
        // With isFrom 1 and an id, the list screen forwards to the detail page and finishes;
        // waiting on isFinishing ensures the forward has happened.
        TestBackend.waitFor(home::isFinishing);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(BibleCommentaryDetail.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getIntExtra("id", 0));
        // Any second started activity would mean the page opened twice.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void turningThePhoneKeepsTheBooksAndTheirEntries() {
        org.robolectric.android.controller.ActivityController<BibleCommentaryHome> screen =
                org.robolectric.Robolectric.buildActivity(BibleCommentaryHome.class, new Intent(app, BibleCommentaryHome.class)).setup();
        try {
            EBooksTest.filled(screen.get(), R.id.bookList);
            // The user turns the phone: Android makes the screen again from its saved state.
            screen.recreate();
            // After recreate, screen.get() returns the rebuilt activity, so openBook runs against
            // the restored screen.
            assertTrue(openBook(screen.get(), "Genesis").getAdapter().getItemCount() > 0);
        } finally {
            screen.destroy();
        }
    }
}
