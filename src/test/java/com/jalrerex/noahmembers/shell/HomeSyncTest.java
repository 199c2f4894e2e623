/*
 * Checks what Home does when its sync meets a session the backend has already ended. The test
 * signs in, ends the session through a direct logout call, launches Home and waits for a dialog to
 * show. The dialog's text must match the app's own auto-logout string, and the token must already
 * be gone while the dialog is still up. Only the press on the dialog's negative button leads to
 * the SignIn start and an empty preferences store.
 */
package com.jalrerex.noahmembers.shell;

import android.app.Application;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.Home;
import com.jalrerex.noahmembers.ui.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/**
 * Home's sync after launch: a session the backend no longer knows (code 0002) is cleared,
 * the member is told so, and Home hands over to SignIn.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSyncTest {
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

    @Test
    public void expiredSessionLogsOutToSignIn() {
        TestBackend.signIn(server, app, "5550100003");
        // Logging out on the server alone leaves the app's stored token in place, but the backend
        // refuses it from now on.
        TestBackend.call("POST", "member/logout");
        Home home = Shell.home(server, new Intent(Intent.ACTION_MAIN));
        MaterialDialog[] told = new MaterialDialog[1];
        // Polls until the latest dialog is a MaterialDialog that is showing; the one-element array
        // carries it out of the lambda.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && (told[0] = (MaterialDialog) ShadowDialog.getLatestDialog()).isShowing());
        assertEquals(home.getString(R.string.auto_logout_message), told[0].getContentView().getText().toString());
        // The token is cleared before the member answers the dialog.
        assertTrue(Shell.prefs().getString("TOKEN", "").isEmpty());
        press(told[0].getActionButton(DialogAction.NEGATIVE));
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(SignIn.class.getName(), next[0].getComponent().getClassName());
        // After the hand-off every preference is gone, not only the token.
        assertTrue(Shell.prefs().getAll().isEmpty());
    }
}
