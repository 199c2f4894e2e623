/*
 * Tests composing the member's birthday wish and sending birthday and anniversary wishes from the
 * tabs of BirthdayHome. listFor waits for a tab's fragment to have a view, picks a month's range
 * and loads the list into its WebView. The test then calls the page's Android JavaScript bridge as
 * the page would. whatsApp() waits for the view intent the app starts once the backend answers.
 * The stored wish holds a {firstname} placeholder, which is replaced by the person's first name.
 */
package com.jalrerex.noahmembers.events;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.AnniversaryFragment;
import com.jalrerex.noahmembers.ui.BirthdayFragment;
import com.jalrerex.noahmembers.ui.BirthdayHome;
import com.jalrerex.noahmembers.ui.ComposeBirthdayMsgHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Birthday and anniversary wishes sent on WhatsApp. */
@RunWith(RobolectricTestRunner.class)
public class WishesTest extends Backed {
    /**
     * Read once, so the picked dates and the expected URLs use the same year.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    /** The tab's fragment once its page has loaded; the member picks the date range and taps Go. */
    private static WebView listFor(BirthdayHome home, Class<? extends Fragment> tab, int month, int lastDay) {
        // The pager creates the tab's fragment later, so this waits until an instance exists and
        // has its view.
        TestBackend.waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> tab.isInstance(f) && f.getView() != null));
        android.view.View v = home.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get().getView();
        press(v.findViewById(R.id.since_date));
        // The month is zero-based: 5 is June and 1 is February, as the expected URLs show.
        pickDate(YEAR, month, 1);
        press(v.findViewById(R.id.until_date));
        pickDate(YEAR, month, lastDay);
        press(v.findViewById(R.id.get_birthdays));
        // The page loaded: no "No internet connection" over it.
        assertFalse(v.findViewById(R.id.no_internet_message).isShown());
        return v.findViewById(R.id.webView);
    }

    /** The WhatsApp chat the app opens once the stand-in has answered. */
    private Uri whatsApp() {
        // An array lets the lambda keep the polled intent.
        Intent[] open = {null};
        TestBackend.waitFor(() -> (open[0] = next()) != null);
        assertEquals(Intent.ACTION_VIEW, open[0].getAction());
        return open[0].getData();
    }

    @Test
    public void writeMyBirthdayWishAndSendItToABirthdayOnWhatsApp() {
        signIn("5550100003");
        homeSync();
        BirthdayHome home = start(BirthdayHome.class, new Intent());
        shadowOf(home).clickMenuItem(R.id.action_birthday_wish);
        ComposeBirthdayMsgHome compose = start(ComposeBirthdayMsgHome.class, next());
        // The editor is filled with the stored wish once the member's details are synced.
        TestBackend.waitFor(() -> ShadowLog.getLogsForTag("ComposeBirthdayMsgHome").stream().anyMatch(l -> l.msg.startsWith("setData")));
        EditText message = compose.findViewById(R.id.etMessageContent);
        message.setText("God bless you,");
        // The caret goes to the end, so the first-name chip adds the placeholder after the text;
        // the saved wish shows it after a space.
        message.requestFocus();
        message.setSelection(message.length());
        press(compose.findViewById(R.id.firstname_text));
        press(compose.findViewById(R.id.submit));
        TestBackend.waitFor(compose::isFinishing);
        assertEquals("God bless you, {firstname}", TestBackend.call("GET", "member/details").getAsJsonObject("data").get("whatsAppBirthdayWish").getAsString());

        // June's birthdays: Daniel (15 June).
        WebView list = listFor(home, BirthdayFragment.class, 5, 30);
        String url = shadowOf(list).getLastLoadedUrl();
        // Month 5 with last day 30 gives from YEAR-06-01 to YEAR-06-30 in the URL.
        assertTrue(url, url.endsWith("&from=" + YEAR + "-06-01&to=" + YEAR + "-06-30"));
        assertTrue(fetch(url).contains("Daniel Joseph"));
        // Calls the bridge as the list page would, for person id 1, not an anniversary.
        callJs(list, "Android", "getWhatsAppMessage", "{\"id\":\"1\",\"isAnniversary\":\"0\"}");
        // The placeholder is filled with the first name and the text is form-encoded: the comma
        // becomes %2C and each space becomes +.
        assertEquals("https://wa.me/915550100001?text=God+bless+you%2C+Daniel", whatsApp().toString());
    }

    @Test
    public void anAnniversaryGetsTheAnniversaryWish() {
        signIn("5550100003");
        homeSync();
        BirthdayHome home = start(BirthdayHome.class, new Intent());
        ((ViewPager) home.findViewById(R.id.container)).setCurrentItem(1);
        // February's anniversaries: Daniel (14 February).
        WebView list = listFor(home, AnniversaryFragment.class, 1, 28);
        String url = shadowOf(list).getLastLoadedUrl();
        // The anniversary list adds isAnniversary=1 after the same range parameters.
        assertTrue(url, url.endsWith("&from=" + YEAR + "-02-01&to=" + YEAR + "-02-28&isAnniversary=1"));
        assertTrue(fetch(url).contains("Daniel Joseph"));
        callJs(list, "Android", "getWhatsAppMessage", "{\"id\":\"1\",\"isAnniversary\":\"1\"}");
        // With isAnniversary 1 the message is the anniversary wish, not the birthday wish saved
        // earlier.
        assertEquals("Happy wedding anniversary, Daniel! May God bless you both.", whatsApp().getQueryParameter("text"));
    }
}
