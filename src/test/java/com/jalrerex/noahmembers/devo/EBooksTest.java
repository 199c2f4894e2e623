/*
 * Walks the e-books feature through its screens: books home, book details, the chapter list, a
 * chapter page and the category tab. Each screen loads its list asynchronously, so filled polls
 * until a list has rows before any tap. The tests compare what each screen shows with the records
 * the test backend serves. They also check that a like or a view made on one screen is kept by the
 * backend and shown on screens opened later.
 */
package com.jalrerex.noahmembers.devo;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.BookDetails;
import com.jalrerex.noahmembers.ui.ChapterDetails;
import com.jalrerex.noahmembers.ui.EBookChapterActivity;
import com.jalrerex.noahmembers.ui.EBooksHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Read e-books (tile 2): book, its chapters, a chapter's page; like the chapter. */
@RunWith(RobolectricTestRunner.class)
public class EBooksTest extends DevoTest {

    /**
     * Polls until the view with this id exists and its adapter has at least one row, then looks
     * the view up again and returns it; the search and podcast tests use it for their own lists
     * too.
     */
    static RecyclerView filled(android.app.Activity screen, int id) {
        TestBackend.waitFor(() -> {
            RecyclerView list = screen.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return screen.findViewById(id);
    }

    @Test
    public void aChapterOfAFreeBookOpensAndItsLikeIsKept() {
        // Picks the book served with type 1 and a chapter of that book, and keeps the chapter's
        // like count as a baseline.
        JsonObject book = served("books", "type", "1");
        JsonObject chapter = served("bookChapters", "bookId", book.get("id").getAsString(), "bookId", book.get("id").getAsString());
        String chapterId = chapter.get("id").getAsString();
        // After one like, both the page and the list must show this plus one: for example, 4 likes
        // become 5.
        int likes = chapter.get("likes").getAsInt();

        EBooksHome home = start(EBooksHome.class, new Intent());
        RecyclerView books = filled(home, R.id.book_list);
        java.util.List<String> shown = com.jalrerex.noahmembers.Screens.visibleTexts(home.getWindow().getDecorView());
        // None of these bare labels may appear anywhere in the home window; the failure message
        // lists every visible text to help find the cause.
        for (String label : new String[]{"Book", "Category", "Chapters"}) assertFalse(label + " shown: " + shown, shown.contains(label));
        tapRow(books, book.get("name").getAsString());
        BookDetails details = follow(home, BookDetails.class);
        // The details screen fills in the name after it loads, so the test waits until the name
        // matches the tapped book before pressing read.
        TestBackend.waitFor(() -> text(details, R.id.book_name).equals(book.get("name").getAsString()));
        press(details.findViewById(R.id.read_button));

        // Peeked so follow still receives it, and kept so the same chapter list can be started
        // again at the end.
        Intent list = shadowOf(details).peekNextStartedActivity();
        EBookChapterActivity chapters = follow(details, EBookChapterActivity.class);
        tapRow(filled(chapters, R.id.eBookChapterList), chapter.get("order").getAsString() + ". " + chapter.get("title").getAsString());
        ChapterDetails page = follow(chapters, ChapterDetails.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(page.getString(R.string.appAPIUrl) + "member/bookChapter/" + chapterId + "?token="));
        assertTrue(page(url).contains(chapter.get("content").getAsString()));

        press(page.findViewById(R.id.like_container));
        // The page's count is awaited first; the backend's likedByMe flag is polled separately
        // because it is set by a request that can finish later.
        TestBackend.waitFor(() -> text(page, R.id.like_count).equals(String.valueOf(likes + 1)));
        TestBackend.waitFor(() -> served("bookChapters", "id", chapterId, "bookId", book.get("id").getAsString()).get("likedByMe").getAsInt() == 1);

        // A new chapter list started from the same intent must show the raised count in the
        // chapter's row, so the like was stored and not only shown on the page.
        EBookChapterActivity again = start(EBookChapterActivity.class, list);
        android.view.View row = tapRow(filled(again, R.id.eBookChapterList), chapter.get("order").getAsString() + ". " + chapter.get("title").getAsString());
        assertEquals(String.valueOf(likes + 1), ((android.widget.TextView) row.findViewById(R.id.chapter_likes)).getText().toString());
    }

    @Test
    public void theNextChapterShowsItsViewsAsTheListOpensIt() {
        JsonObject book = served("books", "type", "1");
        String bookId = book.get("id").getAsString();
        JsonObject first = served("bookChapters", "order", "1", "bookId", bookId);
        JsonObject second = served("bookChapters", "order", "2", "bookId", bookId);

        EBooksHome home = start(EBooksHome.class, new Intent());
        tapRow(filled(home, R.id.book_list), book.get("name").getAsString());
        BookDetails details = follow(home, BookDetails.class);
        TestBackend.waitFor(() -> text(details, R.id.book_name).equals(book.get("name").getAsString()));
        press(details.findViewById(R.id.read_button));
        EBookChapterActivity chapters = follow(details, EBookChapterActivity.class);
        RecyclerView list = filled(chapters, R.id.eBookChapterList);
        // Both view counts are read before any chapter opens, as baselines for the counts the
        // chapter pages will show.
        String firstViews = ((android.widget.TextView) row(list, 0).findViewById(R.id.chapter_view_count)).getText().toString();
        String secondViews = ((android.widget.TextView) row(list, 1).findViewById(R.id.chapter_view_count)).getText().toString();
        tapRow(list, first.get("order").getAsString() + ". " + first.get("title").getAsString());
        ChapterDetails page = follow(chapters, ChapterDetails.class);

        // Next and previous count this view on top of those the list showed, as opening it from the list does.
        press(page.findViewById(R.id.nextChapter));
        ChapterDetails next = follow(page, ChapterDetails.class);
        // The chapter id travels as the int extra chapterId; if it is missing, 0 is returned and
        // the match fails.
        assertEquals(second.get("id").getAsInt(), next.getIntent().getIntExtra("chapterId", 0));
        // For example, if the list showed 7 views for the second chapter, the next-chapter page
        // must show 8.
        assertEquals(String.valueOf(Integer.parseInt(secondViews) + 1), text(next, R.id.views_count));
        press(next.findViewById(R.id.previousChapter));
        ChapterDetails previous = follow(next, ChapterDetails.class);
        assertEquals(first.get("id").getAsInt(), previous.getIntent().getIntExtra("chapterId", 0));
        assertEquals(String.valueOf(Integer.parseInt(firstViews) + 1), text(previous, R.id.views_count));
    }

    @Test
    public void aCategoryListsItsBooks() {
        EBooksHome home = start(EBooksHome.class, new Intent());
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.container)).setCurrentItem(1);
        tapRow(filled(home, R.id.ebook_category_list), "Devotional");
        com.jalrerex.noahmembers.ui.BookCategoryDetails category = follow(home, com.jalrerex.noahmembers.ui.BookCategoryDetails.class);
        RecyclerView books = filled(category, R.id.e_book_grid_list);
        assertEquals(1, books.getAdapter().getItemCount());
        // The single listed book must be the one served with category 1, which the test expects to
        // be the Devotional category.
        assertTrue(com.jalrerex.noahmembers.Screens.visibleTexts(row(books, 0)).contains(served("books", "categoryId", "1").get("name").getAsString()));
    }
}
