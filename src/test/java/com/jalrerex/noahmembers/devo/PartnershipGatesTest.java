/*
 * Checks that partner-only entries in several devotional lists are refused with a donation screen
 * until the member is a partner, and open their content screen afterwards. gate runs both halves
 * on fresh screens started from the same intent, with becomePartner in between, so a partnership
 * granted during the test must take effect on the next screen. partnerOnly finds an entry's title
 * among the records served with visibleTo 1. The commentary test builds its row label from the
 * entry's chapters, and the expired-partnership test expects refusal even though a partnership is
 * on record.
 */
package com.jalrerex.noahmembers.devo;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.AddDonation;
import com.jalrerex.noahmembers.ui.BibleCommentaryDetail;
import com.jalrerex.noahmembers.ui.BibleCommentaryHome;
import com.jalrerex.noahmembers.ui.DailyConfessionDetails;
import com.jalrerex.noahmembers.ui.DailyConfessionsHome;
import com.jalrerex.noahmembers.ui.DailyMannaDetailsNew;
import com.jalrerex.noahmembers.ui.DailyMannaHome;
import com.jalrerex.noahmembers.ui.DictionaryDetails;
import com.jalrerex.noahmembers.ui.DictionaryHome;
import com.jalrerex.noahmembers.ui.DreamDictionaryItems;
import com.jalrerex.noahmembers.ui.PrayerDetails;
import com.jalrerex.noahmembers.ui.PrayersHome;
import com.jalrerex.noahmembers.ui.WebAddDonation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Partner-only devotional content (daily manna, prayers, confessions, dreams, Bible commentary): refused
 * with a donation prompt while the member has no partnership, opened once the test itself gives the
 * member a partnership.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnershipGatesTest extends DevoTest {

    /**
     * Opens the screen, waits for its list, taps the partner-only row: refused, Donate leads to
     * the donation screen; as a partner the same tap opens the content screen.
     */
    private <T extends Activity> void gate(Class<T> screen, Intent intent, Function<T, RecyclerView> list, String row,
                                           Class<? extends Activity> donation, Class<? extends Activity> content) {
        T refusing = start(screen, intent);
        // The list is a function of the screen, so each call looks the view up again; all three
        // checks are needed because the view and its adapter can appear late.
        TestBackend.waitFor(() -> list.apply(refusing) != null && list.apply(refusing).getAdapter() != null && list.apply(refusing).getAdapter().getItemCount() > 0);
        tapRow(list.apply(refusing), row);
        // The refused tap must lead, through donate, to an intent for the expected donation screen
        // class.
        assertEquals(donation.getName(), donate(refusing).getComponent().getClassName());

        becomePartner();
        T opening = start(screen, intent);
        TestBackend.waitFor(() -> list.apply(opening) != null && list.apply(opening).getAdapter() != null && list.apply(opening).getAdapter().getItemCount() > 0);
        tapRow(list.apply(opening), row);
        // getNextStartedActivity takes the intent off the queue; if the tap starts nothing, it
        // returns null and the assertion fails instead of throwing.
        Intent next = shadowOf(opening).getNextStartedActivity();
        assertEquals(content.getName(), next == null ? null : next.getComponent().getClassName());
    }

    private static String partnerOnly(String path, String key) {
        // Returns the requested field, as text, of the entry served with visibleTo 1, which is the
        // entry the gate expects to be partner-only.
        return served(path, "visibleTo", "1").get(key).getAsString();
    }

    @Test
    public void partnerOnlyDailyManna() {
        gate(DailyMannaHome.class, new Intent(), a -> a.findViewById(R.id.dailyManna_list), partnerOnly("dailymana", "title"),
                AddDonation.class, DailyMannaDetailsNew.class);
    }

    @Test
    public void partnerOnlyDailyPrayer() {
        gate(PrayersHome.class, new Intent(), a -> a.findViewById(R.id.prayers_list), partnerOnly("dailyprayers", "title"),
                AddDonation.class, PrayerDetails.class);
    }

    @Test
    public void anExpiredPartnershipStaysRefused() {
        // Setting the partnership on the server is not enough on its own; syncMember brings it
        // into the app before the screen starts.
        server.setPartnership(memberId(), "2020-01-31 00:00:00");
        syncMember();
        PrayersHome home = start(PrayersHome.class, new Intent());
        RecyclerView list = home.findViewById(R.id.prayers_list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        tapRow(list, partnerOnly("dailyprayers", "title"));
        assertEquals(AddDonation.class.getName(), donate(home).getComponent().getClassName());
    }

    @Test
    public void partnerOnlyDailyConfession() {
        // The confessions screen reuses the dailyManna_list view id for its own list.
        gate(DailyConfessionsHome.class, new Intent(), a -> a.findViewById(R.id.dailyManna_list), partnerOnly("dailyconfession", "title"),
                AddDonation.class, DailyConfessionDetails.class);
    }

    @Test
    public void partnerOnlyDream() {
        JsonObject dream = served("dreamdictionary", "visibleTo", "1");
        // The dictionary (which syncs the dreams) opens a category's dreams with the category's id.
        DictionaryHome home = start(DictionaryHome.class, new Intent());
        // Waiting until the dictionary home has featured rows means the dreams are synced before
        // the category screen, started with the dream's categoryId as an int extra, reads them.
        TestBackend.waitFor(() -> home.findViewById(R.id.featured_dict_list) != null
                && ((RecyclerView) home.findViewById(R.id.featured_dict_list)).getAdapter().getItemCount() > 0);
        gate(DreamDictionaryItems.class, new Intent().putExtra("categoryId", dream.get("categoryId").getAsInt()),
                a -> a.findViewById(R.id.featured_dict_list), dream.get("title").getAsString(), AddDonation.class, DictionaryDetails.class);
    }

    @Test
    public void partnerOnlyBibleCommentary() {
        JsonObject entry = served("my/bibleCommentary", "onlyForPartners", "1");
        // The served book id chooses the book name to open: 2 maps to Exodus, and any other id
        // maps to Genesis.
        String book = entry.get("bibleBookId").getAsInt() == 2 ? "Exodus" : "Genesis";
        // Row label: startChapter 3 with endChapter 5 gives "Chapter 3 to 5", and equal chapters
        // give just "Chapter 3".
        String row = "Chapter " + entry.get("startChapter").getAsInt()
                + (entry.get("startChapter").equals(entry.get("endChapter")) ? "" : " to " + entry.get("endChapter").getAsInt());
        // Refused commentary leads to WebAddDonation rather than AddDonation; the list is reached
        // by opening the book through BibleCommentaryTest.openBook.
        gate(BibleCommentaryHome.class, new Intent(), a -> BibleCommentaryTest.openBook(a, book), row, WebAddDonation.class, BibleCommentaryDetail.class);
    }
}
