package com.jalrerex.noahmembers.events;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.ui.AllEventFragment;
import com.jalrerex.noahmembers.ui.EventDetails;
import com.jalrerex.noahmembers.ui.EventsHome;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.ui.AddDonation;
import com.jalrerex.noahmembers.ui.MyPassesNew;
import com.jalrerex.noahmembers.ui.SeatSelection;
import com.jalrerex.noahmembers.ui.WebAddDonation;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 59 (events and details), 60 (book passes), 61 (online meeting), 62 (my pass), 63 (scan passes), 64 (wishes). */
@RunWith(RobolectricTestRunner.class)
public class EventsTest extends Backed {

    @Test
    public void eventsListOpensTheEventsDetails() throws Exception {
        signIn("5550100003");
        homeSync();
        EventsHome home = start(EventsHome.class, new Intent());
        ((ViewPager) home.findViewById(R.id.container)).setCurrentItem(5);
        TestBackend.waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AllEventFragment && f.getView() != null));
        RecyclerView list = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AllEventFragment)
                .findFirst().get().getView().findViewById(R.id.dailymanna_list);
        TestBackend.waitFor(() -> shows(list, "Annual convention"));
        for (int i = 0; i < count(list); i++) if (shows(item(list, i), "Annual convention")) item(list, i).performClick();
        Intent open = next();
        assertEquals(EventDetails.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("id", 0));

        EventDetails details = start(EventDetails.class, open);
        assertEquals("Annual convention", text(details, R.id.name));
        assertEquals(CommonHelper.formatDateWithDay("2030-01-10"), text(details, R.id.eventDate));
        assertEquals("1 Church Road, Pune", text(details, R.id.location));
        assertTrue(text(details, R.id.eventTime).startsWith(CommonHelper.formatOnlyTime("10:00:00")));
    }

    /** The signed-in member's passes for this event, as the stand-in serves them. */
    private static java.util.List<JsonObject> passes(int eventId) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : TestBackend.call("GET", "my/familyPasses").getAsJsonArray("data"))
            if (e.getAsJsonObject().get("eventId").getAsInt() == eventId) out.add(e.getAsJsonObject());
        return out;
    }

    @Test
    public void bookAPaidPassWithASeatWhichWorksOncePaid() throws Exception {
        signIn("5550100003");
        homeSync();
        org.robolectric.android.controller.ActivityController<EventDetails> c = open(EventDetails.class, new Intent().putExtra("id", 1));
        EventDetails details = c.get();
        TestBackend.waitFor(() -> details.findViewById(R.id.book_my_pass).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.view_my_pass).getVisibility());
        details.findViewById(R.id.book_my_pass).performClick();
        MaterialDialog who = (MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shows(who.getCustomView(), "John Mathew"));
        ((CheckBox) who.getCustomView().findViewById(R.id.checkbox)).setChecked(true);
        who.getActionButton(DialogAction.POSITIVE).performClick();

        Intent seats = next();
        assertEquals(SeatSelection.class.getName(), seats.getComponent().getClassName());
        SeatSelection choose = start(SeatSelection.class, seats);
        WebView web = choose.findViewById(R.id.hall_design);
        String plan = shadowOf(web).getLastLoadedUrl();
        assertTrue(plan, plan.contains("seatSelect/1?token=") && plan.endsWith("&noOfPasses=1"));
        assertTrue(fetch(plan).contains("value=A2>A2"));
        // The member ticks A2 and books; the page's script answers with the seats ticked.
        choose.findViewById(R.id.book_ticket).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("javascript:triggerBookTicket();", shadowOf(web).getLastLoadedUrl());
        callJs(web, "Android", "selectSeat", "success", "A2");
        ((MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestBackend.waitFor(choose::isFinishing);

        Intent donate = next();
        assertEquals(AddDonation.class.getName(), donate.getComponent().getClassName());
        assertEquals("500.0", donate.getStringExtra("amountInINR"));
        JsonObject pass = passes(1).get(0);
        assertEquals("A2", pass.get("seatLabel").getAsString());
        assertEquals(1, pass.get("inactive").getAsInt());
        assertEquals(pass.get("id").getAsString(), donate.getStringExtra("connectedPassIds"));

        // Unpaid: the event still offers booking, not the pass.
        c.pause().stop().restart().start().resume();
        TestBackend.waitFor(() -> !TestBackend.call("GET", "my/familyPasses").getAsJsonArray("data").isEmpty());
        Screens.idleFor(500);
        assertEquals(View.GONE, details.findViewById(R.id.view_my_pass).getVisibility());

        // The payment page declines; the payment provider's confirmation is the test's own call.
        String form = app.getString(R.string.appWebUrl) + "paymentForm/" + app.getSharedPreferences("USER_PREFERENCES", 0).getInt("MEM_ID", 0) + "/"
                + app.getSharedPreferences("USER_PREFERENCES", 0).getString("SALT", "") + "?connectedPassIds=" + donate.getStringExtra("connectedPassIds");
        assertTrue(submitPaymentForm(form, "500").contains("could not be completed"));
        server.markPaid(newestReceipt().get("id").getAsLong());
        assertEquals(0, passes(1).get(0).get("inactive").getAsInt());

        c.pause().stop().restart().start().resume();
        TestBackend.waitFor(() -> details.findViewById(R.id.view_my_pass).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.view_my_pass).performClick();
        assertEquals(MyPassesNew.class.getName(), next().getComponent().getClassName());
    }
}
