/*
 * Drives PasscodeHome through Settings in two rounds: a first visit sets the app password, and
 * after Member.signIn runs again the same screen is in change mode and asks for the old password.
 * open() starts each visit as Settings does, submit() fills both fields and waits for a new answer
 * dialog, and passcode() reads the saved value back. The second round needs a password already set
 * by the first.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalrerex.noahmembers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** The app password: set from Settings, then changed with the old one; short or wrong ones are refused. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeTest extends MemberTestBase {
    /**
     * Checks that the passcode row fires an intent for PasscodeHome, finishes Settings, and starts
     * the screen with that exact intent so any extras Settings adds reach it.
     */
    private PasscodeHome open() {
        Settings settings = Member.start(Settings.class);
        press(settings.findViewById(R.id.passcode));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(PasscodeHome.class.getName(), next.getComponent().getClassName());
        settings.finish();
        return Member.start(PasscodeHome.class, next);
    }

    /**
     * Only the first stored members record is read, so the tests assume the signed-in member comes
     * first.
     */
    private String passcode() {
        return Member.stored(dir.getRoot(), "members").get(0).getAsJsonObject().get("_passcode").getAsString();
    }

    /** Types into the fields, taps the button the mode shows, and returns the answer's dialog. */
    private Dialog submit(PasscodeHome screen, int button, String old, String fresh) {
        ((EditText) screen.findViewById(R.id.oldPassCode)).setText(old);
        ((EditText) screen.findViewById(R.id.newPassCode)).setText(fresh);
        // Keeps the dialog shown before the tap, so the wait can tell the new answer from an older
        // one; without it a second submit would return the first answer at once.
        Dialog before = ShadowDialog.getLatestDialog();
        press(screen.findViewById(button));
        com.jalrerex.noahmembers.Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog d) {
        return Member.text(d.findViewById(android.R.id.message), android.R.id.message);
    }

    @Test
    public void setsThePasswordThenChangesIt() {
        PasscodeHome set = open();
        assertEquals("Set your Password", Member.text(set, R.id.passCodeMessage));
        Dialog done = submit(set, R.id.setPassCode, "2468", "");
        assertEquals("Password updated Successfully, use the updated Password for login.", message(done));
        assertEquals("2468", passcode());
        // Idling the main looper after OK runs the posted click work, and the screen is then
        // finishing.
        press(((AlertDialog) done).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(set.isFinishing());

        // the next sign-in says a password is set: the screen asks for the old one and a new one
        Member.signIn(server, "5550100001");
        PasscodeHome change = open();
        // In change mode the set button is hidden, so the reset button is the one to press.
        assertEquals(android.view.View.INVISIBLE, change.findViewById(R.id.setPassCode).getVisibility());
        assertEquals("Password updated Successfully, use the updated Password for login.",
                message(submit(change, R.id.resetPassCode, "2468", "97531")));
        assertEquals("97531", passcode());
        change.finish();
    }

    @Test
    public void refusesAShortPasswordAndAWrongOldOne() {
        PasscodeHome set = open();
        ((EditText) set.findViewById(R.id.oldPassCode)).setText("123");
        press(set.findViewById(R.id.setPassCode));
        // A three-character password is refused on the field itself with no dialog, which is why
        // this tap does not go through submit.
        assertEquals("Minimum 4 characters required!", ((EditText) set.findViewById(R.id.oldPassCode)).getError().toString());
        assertFalse(Member.stored(dir.getRoot(), "members").get(0).getAsJsonObject().has("_passcode"));
        // Sets a valid password so the second sign-in finds one to change.
        submit(set, R.id.setPassCode, "2468", "");
        set.finish();

        Member.signIn(server, "5550100001");
        PasscodeHome change = open();
        // A wrong old password gets its own message and leaves the stored value unchanged.
        assertEquals("The old passcode does not match", message(submit(change, R.id.resetPassCode, "1111", "97531")));
        assertEquals("2468", passcode());
        change.finish();
    }
}
