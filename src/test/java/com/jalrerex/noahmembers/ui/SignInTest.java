/*
 * Robolectric tests that walk the sign-in screen from the welcome page to OTP entry against a
 * local backend server rooted in a temporary folder. start() runs before each test, launching
 * SignIn with the new-task and clear-task flags; stop() shuts the server down afterwards.
 * reachOtp() presses through welcome, language, the first ministry and the phone number, checking
 * each page's visible labels, and typeOtp() fills the code boxes and submits. One test reads the
 * OTP the server issued and expects the stored session and a Home launch; the other sends a
 * different code and expects an error message, no token and no next activity.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrerex.noahmembers.LaunchApp;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/**
 * Sign-in, started the way Home starts it when no TOKEN is stored: welcome, language,
 * ministry, phone number and the OTP the backend stand-in sent leave the session Home reads and
 * open Home; a wrong OTP leaves no session.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Holds the server's data, so each test starts from a fresh backend.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Server server;
    private SignIn signIn;

    @Before
    public void start() {
        // The server listens on fixed port 8765, so two of these tests cannot run at once in one
        // process.
        server = Server.start(8765, dir.getRoot().toPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignIn.class);
        // The same flags Home uses when no token is stored: SignIn becomes the only task on the
        // stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        signIn = Robolectric.buildActivity(SignIn.class, intent).setup().get();
    }

    @After
    public void stop() {
        // Frees the port for the next test's start().
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) {
        TestBackend.waitFor(condition);
    }

    /** The texts the page with this id shows (none while it is hidden). */
    private List<String> shown(int page) {
        // Empty while the page is hidden, so a containsAll check also proves the page is shown.
        return Screens.visibleTexts(signIn.findViewById(page));
    }

    /** Welcome, English, the first ministry, then the number: the OTP page shows. Each step shows its labels. */
    private void reachOtp(String number) {
        assertTrue(shown(R.id.welcome_page_container).containsAll(Arrays.asList("Welcome", "Terms and conditions")));
        press(signIn.findViewById(R.id.continueButton));
        assertTrue(shown(R.id.select_language_container).contains("Select your language"));
        press(signIn.findViewById(R.id.english_container));
        // English pressed: exactly one check mark on the language page, so no other language stays
        // ticked.
        assertEquals(1, Collections.frequency(shown(R.id.select_language_container), "\u2713"));
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.english_selected).getVisibility());
        press(signIn.findViewById(R.id.set_language_button));
        assertTrue(shown(R.id.select_ministree).contains("Select your ministry"));
        ListView ministries = signIn.findViewById(R.id.ministry_list);
        // Ministries come from the server, so the list fills later; pressing row 0 before then
        // would fail.
        waitFor(() -> ministries.getAdapter() != null && ministries.getAdapter().getCount() > 0);
        press(Screens.row(ministries, 0));
        press(signIn.findViewById(R.id.nextButton));
        assertTrue(shown(R.id.accept_number_container).containsAll(Arrays.asList("Enter your mobile number", "Change")));
        ((EditText) signIn.findViewById(R.id.phoneNumber)).setText(number);
        press(signIn.findViewById(R.id.authenticateNumber));
        View verify = signIn.findViewById(R.id.verify_number_container);
        // Waits until the server has answered the number and the verify page appears.
        waitFor(() -> verify.getVisibility() == View.VISIBLE);
        assertTrue(shown(R.id.verify_number_container).contains("Change number"));
    }

    private void typeOtp(String otp) {
        // Six boxes; the loop fills one per OTP character, so a shorter code leaves the last boxes
        // empty and one longer than six throws ArrayIndexOutOfBoundsException.
        int[] boxes = {R.id.verificationCode1, R.id.verificationCode2, R.id.verificationCode3, R.id.verificationCode4, R.id.verificationCode5, R.id.verificationCode6};
        for (int i = 0; i < otp.length(); i++) {
            ((EditText) signIn.findViewById(boxes[i])).setText(String.valueOf(otp.charAt(i)));
        }
        press(signIn.findViewById(R.id.verifyMobileNumber));
    }

    @Test
    public void phoneNumberAndOtpSignTheMemberInAndOpenHome() {
        // More ministries than the page's list shows at once: its Next button stays on the screen.
        for (int i = 2; i <= 30; i++) server.addMinistry("Ministry " + i, "#00897B");
        reachOtp("5550100001");
        // The server keys issued codes by country code and number, here "+91" and the number
        // typed.
        typeOtp(server.lastOtp("+91", "5550100001"));
        SharedPreferences prefs = signIn.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
        // The token is written after the server replies, so the test polls before reading the
        // other keys.
        waitFor(() -> !prefs.getString("TOKEN", "").isEmpty());

        assertTrue(prefs.getInt("MEM_ID", 0) > 0);
        assertTrue(prefs.getInt("MID", 0) > 0);
        assertTrue(prefs.getInt("UID", 0) > 0);
        // Stored with the country code and a space: "+91 5550100001".
        assertEquals("+91 5550100001", prefs.getString("NUMBER", ""));
        assertEquals("English", prefs.getString("lang", ""));
        assertEquals(1, prefs.getInt("CONTENT_LANGUAGE", 0));
        JsonObject options = JsonParser.parseString(prefs.getString("OPTIONS", "")).getAsJsonObject();
        assertTrue(options.getAsJsonObject("userInfo").has("employee"));
        assertTrue(prefs.getLong("NOAHGRAM_INACTIVE_DURATION", 0) > 0);
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        // SignIn finishes itself after launching Home.
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void aWrongOtpLeavesNoSession() {
        reachOtp("5550100002");
        String otp = server.lastOtp("+91", "5550100002");
        // Picks a code certain to differ from the one issued: if the server's code is "0000",
        // "1111" is sent, else "0000"; either fills only four boxes.
        typeOtp(otp.equals("0000") ? "1111" : "0000");
        TextView message = signIn.findViewById(R.id.verificationMessage);
        waitFor(() -> message.getText().toString().contains("incorrect"));

        SharedPreferences prefs = signIn.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
        assertEquals("", prefs.getString("TOKEN", ""));
        // Null means SignIn started no other activity.
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }
}
