/*
 * Checks e-book search, opened from the books screen's search menu item. The typed keyword is sent
 * with the go button, and two lists fill: matching books and matching chapters. The first test
 * also opens a found chapter and checks that its URL carries the keyword and that the served page
 * highlights it. The second runs two searches on one search screen, the second typed in capitals.
 */
package com.jalrerex.noahmembers.devo;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.ChapterDetails;
import com.jalrerex.noahmembers.ui.EBooksHome;
import com.jalrerex.noahmembers.ui.EbookSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Search e-books (e-books menu): the books and chapters that match, and a found chapter opens. */
@RunWith(RobolectricTestRunner.class)
public class EBookSearchTest extends DevoTest {

    @Test
    public void aSearchShowsTheMatchingBookAndChapter() {
        JsonObject chapter = served("bookChapters", "order", "1", "bookId", "1");
        EBooksHome books = start(EBooksHome.class, new Intent());
        // Waiting until the shelf has rows makes sure the books have loaded before the search
        // starts; the returned list is not used again.
        RecyclerView shelf = EBooksTest.filled(books, R.id.book_list);
        shadowOf(books).clickMenuItem(R.id.action_search);

        EbookSearchActivity search = follow(books, EbookSearchActivity.class);
        ((EditText) search.findViewById(R.id.search)).setText("morning");
        press(search.findViewById(R.id.go_button));
        RecyclerView found = search.findViewById(R.id.e_chapters_grid_list);
        // Only the chapter list is awaited, and the book list is then read at once, so both lists
        // must be filled from the same search.
        TestBackend.waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        RecyclerView foundBooks = search.findViewById(R.id.e_book_grid_list);
        assertEquals(1, foundBooks.getAdapter().getItemCount());
        assertTrue(Screens.visibleTexts(row(foundBooks, 0)).contains("Morning light"));

        // Chapter rows join the order and the title with ". ", so "1. " matches the chapter served
        // with order 1.
        tapRow(found, "1. " + chapter.get("title").getAsString());
        ChapterDetails page = follow(search, ChapterDetails.class);
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The keyword is added as its own query parameter after the token, and the served page
        // marks each match.
        assertTrue(url, url.contains("member/bookChapter/" + chapter.get("id").getAsString() + "?token=") && url.contains("&keyword=morning"));
        assertTrue(page(url).contains("<mark>morning</mark>"));
    }

    /** A second search on the same screen lists what it finds, whatever the case typed. */
    @Test
    public void aSecondSearchShowsItsBooks() {
        EBooksHome books = start(EBooksHome.class, new Intent());
        EBooksTest.filled(books, R.id.book_list);
        shadowOf(books).clickMenuItem(R.id.action_search);
        EbookSearchActivity search = follow(books, EbookSearchActivity.class);
        RecyclerView found = search.findViewById(R.id.e_chapters_grid_list);
        RecyclerView foundBooks = search.findViewById(R.id.e_book_grid_list);

        ((EditText) search.findViewById(R.id.search)).setText("quiet");
        press(search.findViewById(R.id.go_button));
        // Waiting for exactly one row, not just any rows, is what makes the check on row 0
        // meaningful.
        TestBackend.waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        assertTrue(Screens.visibleTexts(row(found, 0)).contains("2. Day 2: Quiet trust"));

        ((EditText) search.findViewById(R.id.search)).setText("LIGHT");
        press(search.findViewById(R.id.go_button));
        // "LIGHT" in capitals must still find "Morning light", so the search has to ignore case.
        TestBackend.waitFor(() -> foundBooks.getAdapter() != null && foundBooks.getAdapter().getItemCount() == 1);
        assertTrue(Screens.visibleTexts(row(foundBooks, 0)).contains("Morning light"));
    }
}
