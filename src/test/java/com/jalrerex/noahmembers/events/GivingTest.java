/*
 * Drives the donation screens under Robolectric against the backend set up by Backed, then checks
 * both what the screens show and what the backend stored. Each test signs a member in by phone
 * number and usually syncs the home data, so events and member details are on the phone. It then
 * starts one activity with start(). Screens that activity launches are read back as intents with
 * next() and started in turn. Receipts are created, paid or read directly through TestBackend.call
 * and server, so a test can set up backend state without walking through the UI.
 */
package com.jalrerex.noahmembers.events;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.AddDonation;
import com.jalrerex.noahmembers.ui.Donations;
import com.jalrerex.noahmembers.ui.EventPicker;
import com.jalrerex.noahmembers.ui.ReceiptDetails;
import com.jalrerex.noahmembers.ui.WebAddDonation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Give a donation, and see my donations and receipts. */
@RunWith(RobolectricTestRunner.class)
public class GivingTest extends Backed {

    /** The stepper's button with this text (Next, Done). */
    private static Button button(View v, String text) {
        // Depth-first search. A Button whose text equals the label exactly is returned; otherwise
        // each child of a ViewGroup is searched in order, so the first match in layout order wins.
        if (v instanceof Button && ((Button) v).getText().toString().equals(text)) return (Button) v;
        // The instanceof test sits in the loop condition, so a plain View ends the loop at once
        // and falls through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Button b = button(((ViewGroup) v).getChildAt(i), text);
            if (b != null) return b;
        }
        // Null when no view under v carries the label.
        return null;
    }

    @Test
    public void donateThroughThePaymentPageAndBecomeAPartnerOncePaid() {
        signIn("5550100003");
        homeSync();
        AddDonation donate = start(AddDonation.class, new Intent());
        // Online (in rupees) is the mode chosen; choosing it clears the amount, which the member then enters.
        press(donate.findViewById(R.id.online_mode));
        find(donate, R.id.donation_amount, EditText.class).setText("1000");
        // The gift is for an event, picked from the synced events.
        press(donate.findViewById(R.id.event_val));
        idle();
        // The event picker is found by the same fragment tag and list id as the country-code
        // picker; its row is then pressed by event title.
        android.widget.ListView events = ((EventPicker) donate.getFragmentManager().findFragmentByTag("COUNTRY_CODE_PICKER")).getView().findViewById(R.id.country_code_picker_listview);
        pressRow(events, "Annual convention");
        // Next moves the stepper to its summary page; idle lets the main looper run so the summary
        // fields are filled before they are read.
        press(button(donate.getWindow().getDecorView(), "Next"));
        idle();
        assertEquals("John Mathew", text(donate, R.id.member_name));
        assertEquals("Annual convention", text(donate, R.id.event_value));
        assertEquals("ONLINE", text(donate, R.id.payment_mode));
        // The entered 1000 comes back grouped by thousands with a trailing "/-", so 1000 is shown
        // as "1,000/-".
        assertEquals("1,000/-", text(donate, R.id.payment_amount));
        press(button(donate.getWindow().getDecorView(), "Done"));

        // Done hands off to the payment page and finishes the form activity.
        Intent pay = next();
        assertEquals(WebAddDonation.class.getName(), pay.getComponent().getClassName());
        assertTrue(donate.isFinishing());
        WebAddDonation page = start(WebAddDonation.class, pay);
        String form = shadowOf((WebView) page.findViewById(R.id.donations)).getLastLoadedUrl();
        // The URL carries pg, the picked event's id 1, the raw amount without grouping and the
        // signed-in member's email as query parameters, in this order.
        assertTrue(form, form.endsWith("?pg=3&eventId=1&amount=1000&email=john@example.com"));
        // Fetching the URL shows the server prefilled the form's amount field.
        assertTrue(fetch(form).contains("name=amount value=\"1000\""));
        // The page asks the app to open Checkout for the payment through its Android bridge.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.donations)).getJavascriptInterface("Android") != null);

        // The page's payment is declined; the payment provider's confirmation is the test's own call.
        assertTrue(submitPaymentForm(form, "1000").contains("could not be completed"));
        // Even though the payment was declined, a receipt for this event and amount exists;
        // markPaid then settles it.
        JsonObject receipt = newestReceipt();
        assertEquals("1000", receipt.get("amount").getAsString());
        assertEquals(1, receipt.get("eventId").getAsInt());
        // Before payment the partnership expiry is an empty string. After markPaid it begins with
        // the current year plus one.
        assertEquals("", TestBackend.call("GET", "member/details").getAsJsonObject("data").get("partnershipExpireOn").getAsString());
        server.markPaid(receipt.get("id").getAsLong());
        assertTrue(TestBackend.call("GET", "member/details").getAsJsonObject("data").get("partnershipExpireOn").getAsString()
                .startsWith("" + (Calendar.getInstance().get(Calendar.YEAR) + 1)));
    }

    @Test
    public void aDonationNeedsAnAmountAndPaytmAValidEmail() {
        signIn("5550100003");
        homeSync();
        AddDonation donate = start(AddDonation.class, new Intent());
        // Next is pressed with the amount still empty, so the form stays on its first page with
        // the amount field visible.
        Button next = button(donate.getWindow().getDecorView(), "Next");
        press(next);
        assertTrue(shows(donate, app.getString(R.string.message_donation_enter_amount)));
        assertEquals(View.VISIBLE, donate.findViewById(R.id.donation_amount).getVisibility());

        // The other payment mode shows an email field; "john@" has no domain, so validation
        // rejects it.
        press(donate.findViewById(R.id.paytm_mode));
        find(donate, R.id.donation_amount, EditText.class).setText("1000");
        find(donate, R.id.member_email, EditText.class).setText("john@");
        press(next);
        assertTrue(shows(donate, app.getString(R.string.message_donation_enter_valid_email)));
        // No intent was started: validation stops before the payment page.
        assertNull(next());
    }

    /** An amount in rupees and paise is taken as it is; only the email is asked for again. */
    @Test
    public void anAmountWithPaiseStillAsksForAValidEmail() {
        signIn("5550100003");
        homeSync();
        AddDonation donate = start(AddDonation.class, new Intent());
        press(donate.findViewById(R.id.paytm_mode));
        // 250.50 passes the amount check, so the email message is the one expected.
        find(donate, R.id.donation_amount, EditText.class).setText("250.50");
        find(donate, R.id.member_email, EditText.class).setText("john@");
        press(button(donate.getWindow().getDecorView(), "Next"));
        assertTrue(shows(donate, app.getString(R.string.message_donation_enter_valid_email)));
    }

    /** A receipt of this amount for the signed-in member, online, not yet paid. */
    private static long receipt(String amount) {
        // Returns the id from the response's data object; tests pass it to markPaid and match it
        // against the "#id" shown in rows.
        return TestBackend.call("POST", "receipt/create", "amount", amount, "paymentType", "3", "status", "0").getAsJsonObject("data").get("id").getAsLong();
    }

    @Test
    public void myPaidReceiptOpensSharesAsPdfAndMyDonationsGoByEmail() throws Exception {
        signIn("5550100003");
        // Paid before the home sync, so the synced list already holds a paid receipt.
        long paid = receipt("1000");
        server.markPaid(paid);
        homeSync();
        Donations donations = start(Donations.class, new Intent());
        RecyclerView list = donations.findViewById(R.id.donations_list);
        // The list binds asynchronously, so the test waits until exactly one row is present.
        TestBackend.waitFor(() -> count(list) == 1);
        View row = Screens.row(list, 0);
        // A row shows the receipt number after "#", the amount and the payment mode.
        assertTrue(shows(row, "#" + paid) && shows(row, "1000") && shows(row, "ONLINE"));
        // A paid receipt opens its details; the intent is kept and started only after the add
        // button is checked.
        press(row);
        Intent open = next();
        assertEquals(ReceiptDetails.class.getName(), open.getComponent().getClassName());
        // The list's add button opens the payment page itself.
        press(donations.findViewById(R.id.fab));
        assertEquals(WebAddDonation.class.getName(), next().getComponent().getClassName());

        ReceiptDetails details = start(ReceiptDetails.class, open);
        // The details WebView's URL is fetched directly to check the rendered receipt text.
        String page = fetch(shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(page, page.contains("Receipt no. " + paid) && page.contains("Status paid"));
        // Granted first, since the share path writes a PDF file to storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(details).clickMenuItem(R.id.action_share);
        // A one-element array lets the lambda keep the intent it finds while waitFor polls.
        Intent[] share = {null};
        TestBackend.waitFor(() -> (share[0] = next()) != null);
        // The started intent wraps the actual send intent under EXTRA_INTENT; that intent's
        // EXTRA_STREAM Uri points at the PDF file.
        Intent send = share[0].getParcelableExtra(Intent.EXTRA_INTENT);
        File pdf = new File(((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The file name begins with a fixed prefix and ends with "_" plus the receipt id and
        // ".pdf".
        assertTrue(pdf.getName(), pdf.getName().startsWith("ACME_DONATION_") && pdf.getName().endsWith("_" + paid + ".pdf"));
        // Read as ISO-8859-1 so each byte maps to one char; every PDF file begins with the %PDF
        // header.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));

        // The statement of the last month goes to the member's e-mail.
        shadowOf(donations).clickMenuItem(R.id.action_export_donation_report);
        idle();
        // Confirming the dialog's positive action asks the backend to mail the statement.
        press(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        TestBackend.waitFor(() -> outbox().contains("john@example.com"));
        // The mail counts one receipt, the single paid one created above.
        assertTrue(outbox(), outbox().contains("1 receipt(s)"));
    }

    /** The statement's From date goes back before its To date, and its To date comes after the From date. */
    @Test
    public void theStatementsDatesArePickedEitherSideOfEachOther() {
        signIn("5550100003");
        homeSync();
        Donations donations = start(Donations.class, new Intent());
        shadowOf(donations).clickMenuItem(R.id.action_export_donation_report);
        idle();
        View form = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        Calendar from = Calendar.getInstance(), to = Calendar.getInstance();
        // From is three months back and To is today, so each pick lies on the allowed side of the
        // other.
        from.add(Calendar.MONTH, -3);
        press(form.findViewById(R.id.from_date));
        pickDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        // Each field must show CommonHelper.formatDate of the picked day; the month is zero-based,
        // as Calendar gives it.
        assertEquals(com.jalrerex.noahmembers.helpers.CommonHelper.formatDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH)),
                ((EditText) form.findViewById(R.id.from_date)).getText().toString());
        press(form.findViewById(R.id.to_date));
        pickDate(to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH));
        assertEquals(com.jalrerex.noahmembers.helpers.CommonHelper.formatDate(to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH)),
                ((EditText) form.findViewById(R.id.to_date)).getText().toString());
    }

    /** The mails the stand-in has sent. */
    private String outbox() {
        try {
            // Reads store.json from the rule's temporary folder and returns its outbox member as
            // JSON text, or an empty string while no mail is stored.
            JsonObject store = JsonParser.parseString(new String(Files.readAllBytes(new File(dir.getRoot(), "store.json").toPath()), "UTF-8")).getAsJsonObject();
            return store.has("outbox") ? store.get("outbox").toString() : "";
        } catch (java.io.IOException e) {
            // An I/O failure fails the test, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void anUnpaidReceiptOpensNothingAndCanBeHidden() {
        signIn("5550100003");
        // Left unpaid on purpose.
        long unpaid = receipt("300");
        homeSync();
        Donations donations = start(Donations.class, new Intent());
        RecyclerView list = donations.findViewById(R.id.donations_list);
        TestBackend.waitFor(() -> count(list) == 1);
        View row = Screens.row(list, 0);
        assertTrue(shows(row, "#" + unpaid));
        press(row);
        // Pressing an unpaid row starts no screen.
        assertNull(next());

        press(row.findViewById(R.id.hide_donation));
        // Hiding asks for confirmation first.
        assertTrue(dialogShows(app.getString(R.string.content_dialog_on_hide_receipt)));
        press(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        TestBackend.waitFor(() -> count(list) == 0);
        // The backend keeps the receipt and marks it with isHiddenByMember 1.
        assertEquals(1, newestReceipt().get("isHiddenByMember").getAsInt());
        // Still hidden after the list is synced again.
        shadowOf(donations).clickMenuItem(R.id.action_refresh);
        // Refresh shows a dialog; once it closes the sync is done, and the hidden receipt must
        // still be missing from the list.
        TestBackend.waitFor(() -> !((MaterialDialog) ShadowDialog.getLatestDialog()).isShowing());
        assertEquals(0, count(list));
    }
}
