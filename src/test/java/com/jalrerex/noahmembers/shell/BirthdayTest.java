/*
 * Checks Home's launch greeting against a local server started for each test on port 8765, with
 * its files in a temporary folder. Each test registers a member whose birth date is derived from
 * the current clock, signs that member in, and launches Home. It then reads the latest shown
 * dialog and the text-to-speech shadow. Teardown goes through Shell.uninstall so the server and
 * app state do not carry over into the next test.
 */
package com.jalrerex.noahmembers.shell;

import android.app.Application;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.Home;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stub.backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The greeting on launch: on a member's birthday Home shows the ministry's birthday text
 * with the member's name and speaks a wish; the day after, none.
 */
@RunWith(RobolectricTestRunner.class)
public class BirthdayTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Server server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = Server.start(8765, dir.getRoot().toPath());
        app = Shell.freshInstall();
    }

    @After
    public void stop() {
        Shell.uninstall(server);
    }

    /** A member born on this day in 1990, or the day before, signed in. */
    private void signInMemberBorn(long daysAgo) {
        // daysAgo is a long, so the whole product is computed in long arithmetic and cannot
        // overflow int. For daysAgo 1 the result is this moment yesterday.
        Date born = new Date(System.currentTimeMillis() - daysAgo * 24 * 3600 * 1000);
        // The pattern keeps the digits 1990 as literal text and takes only the month and day from
        // born, so a date of 7 March becomes "1990-03-07".
        TestBackend.call("POST", "member/register", "countryCode", "+91", "mobileNumber1", "5550100077", "firstName", "Ruth",
                "lastName", "Paul", "dateOfBirth", new SimpleDateFormat("1990-MM-dd", Locale.ENGLISH).format(born), "gender", "0", "locationId", "1");
        TestBackend.signIn(server, app, "5550100077");
    }

    @Test
    public void birthdayIsGreetedAndSpoken() {
        signInMemberBorn(0);
        // Makes the shadowed engine report UK English as available. It is set before Home is
        // launched so it is already in place when Home creates its TextToSpeech.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        Shell.home(server, new Intent(Intent.ACTION_MAIN));

        MaterialDialog greeting = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(greeting.isShowing());
        assertEquals("Happy Birthday", greeting.getTitleView().getText().toString());
        assertEquals("Happy birthday, Ruth! May God bless you.", greeting.getContentView().getText().toString());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow's stored init listener is fired by hand with SUCCESS, so Home's init callback
        // runs and the text it speaks can be read back.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Hey Ruth, here's wishing you a very happy birthday!", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void otherDaysHaveNoGreeting() {
        signInMemberBorn(1);
        // The birthday text is already stored on a day that is not the birthday. That ties the
        // missing dialog below to the date, not to an absent text.
        assertFalse(Shell.prefs().getString("BIRTHDAY_ALERT", "").isEmpty());
        Home home = Shell.home(server, new Intent(Intent.ACTION_MAIN));
        assertFalse(home.isFinishing());
        // Null means no dialog of any kind was shown during this test.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
