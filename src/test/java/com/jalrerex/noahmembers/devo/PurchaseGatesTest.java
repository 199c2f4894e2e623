/*
 * Checks that each of three kinds of paid content stays closed until its donation is paid. A test
 * opens a list or details screen, taps the item and waits for the refusal dialog; refusedThenPaid
 * then takes the donation Intent from donate and checks that it targets AddDonation with the
 * expected component code and item id. It creates a receipt through the server API from those same
 * extras and marks it paid on the server. A second tap must then start the content screen, which
 * opens confirms.
 */
package com.jalrerex.noahmembers.devo;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.AddDonation;
import com.jalrerex.noahmembers.ui.BibleSchoolPlanDetails;
import com.jalrerex.noahmembers.ui.BibleSchoolPlans;
import com.jalrerex.noahmembers.ui.BibleStudyDetails;
import com.jalrerex.noahmembers.ui.BibleStudyPlans;
import com.jalrerex.noahmembers.ui.BookDetails;
import com.jalrerex.noahmembers.ui.EBookChapterActivity;
import com.jalrerex.noahmembers.ui.EBooksHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/**
 * Paid content (Bible study plans, Bible-school courses, e-books): the server refuses it until the
 * member's donation for it is paid; the prompt's Donate opens the donation screen for that item, and
 * once the test itself marks that donation paid the same tap opens the content.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseGatesTest extends DevoTest {

    /** Waits for the refusal, donates as the donation screen would for that item, and lets the provider confirm it. */
    private void refusedThenPaid(Activity screen, int component, int componentId) {
        // The refusal arrives after a network reply, so the test polls until the latest dialog is
        // an AppCompat AlertDialog that is showing.
        TestBackend.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        Intent donation = donate(screen);
        assertEquals(AddDonation.class.getName(), donation.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so a missing extra fails these checks instead of
        // passing.
        assertEquals(component, donation.getIntExtra("component", 0));
        assertEquals(componentId, donation.getIntExtra("componentId", 0));
        // The receipt copies amount, component and componentId from the donation Intent, so it is
        // for the exact item the screen asked to pay for; it is created with status 0, and only
        // markPaid below settles it.
        JsonObject receipt = TestBackend.call("POST", "receipt/create", "amount", donation.getStringExtra("amountInINR"), "paymentType", "1",
                "component", String.valueOf(donation.getIntExtra("component", 0)), "componentId", String.valueOf(donation.getIntExtra("componentId", 0)),
                "status", "0").getAsJsonObject("data");
        server.markPaid(receipt.get("id").getAsLong());
    }

    private static void opens(Activity screen, Class<? extends Activity> content) {
        // A one-slot array lets the lambda keep the Intent it finds, since a lambda cannot assign
        // a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so the one found while polling is
        // kept instead of being fetched again.
        TestBackend.waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(content.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void aPaidBibleStudyPlan() {
        JsonObject plan = served("bibleStudies", "type", "3");
        BibleStudyPlans plans = start(BibleStudyPlans.class, new Intent());
        RecyclerView list = EBooksTest.filled(plans, R.id.dailymanna_list);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() > 1);
        tapRow(list, plan.get("name").getAsString());
        // The donation Intent for a Bible study plan must carry component code 18 and the plan's
        // own id.
        refusedThenPaid(plans, 18, plan.get("id").getAsInt());
        tapRow(list, plan.get("name").getAsString());
        opens(plans, BibleStudyDetails.class);
    }

    @Test
    public void aPaidBibleSchoolPlan() {
        JsonObject plan = served("member/bibleSchool/list", "type", "3");
        BibleSchoolPlans plans = start(BibleSchoolPlans.class, new Intent());
        RecyclerView list = EBooksTest.filled(plans, R.id.dailymanna_list);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() > 1);
        tapRow(list, plan.get("name").getAsString());
        // Bible-school courses are checked the same way, with component code 107.
        refusedThenPaid(plans, 107, plan.get("id").getAsInt());
        tapRow(list, plan.get("name").getAsString());
        opens(plans, BibleSchoolPlanDetails.class);
    }

    @Test
    public void aPaidBook() {
        JsonObject book = served("books", "type", "3");
        EBooksHome home = start(EBooksHome.class, new Intent());
        tapRow(EBooksTest.filled(home, R.id.book_list), book.get("name").getAsString());
        // Tapping the book row opens its details; on that screen it is the read button that the
        // server gates.
        BookDetails details = follow(home, BookDetails.class);
        TestBackend.waitFor(() -> text(details, R.id.book_name).equals(book.get("name").getAsString()));
        press(details.findViewById(R.id.read_button));
        refusedThenPaid(details, 35, book.get("id").getAsInt());
        // The same button, pressed after payment, must now open the chapter screen instead of the
        // refusal.
        press(details.findViewById(R.id.read_button));
        opens(details, EBookChapterActivity.class);
    }
}
