/*
 * Checks that returning from the background sends the member through the device credential check
 * before Home shows again. Each test starts from a fresh install with a backend server on port
 * 8765, marks the device secure, signs a member in and sets Home up while the server is held. It
 * then drains the started-activity queue, so later assertions see only what the return starts.
 * leaveAndReturn simulates leaving with TRIM_MEMORY_UI_HIDDEN between stop and restart, then
 * answers the lock screen's credential request with the given result.
 */
package com.jalrerex.noahmembers.shell;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;

import com.jalrerex.noahmembers.AppClass;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.CheckLockCredentials;
import com.jalrerex.noahmembers.ui.Home;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app lock: back from the background, the app asks for the device's screen lock before
 * its screens show again; a confirmed lock greets the member, a cancelled one leaves the app locked.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Server server;
    private Application app;
    private ActivityController<Home> home;

    @Before
    public void start() throws Exception {
        // The server's data lives in the rule's temporary folder, so each test gets its own.
        server = Server.start(8765, dir.getRoot().toPath());
        app = Shell.freshInstall();
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        TestBackend.signIn(server, app, "5550100001");
        server.hold();
        home = Robolectric.buildActivity(Home.class, new Intent(app, Home.class)).setup();
        server.release();
        // Discards the activities started during setup.
        drain();
    }

    @After
    public void stop() {
        new AppClass().setFlag(false);
        home.pause().stop().destroy();
        Shell.uninstall(server);
    }

    /**
     * Takes started intents until none is left; the loop has an empty body.
     */
    private void drain() {
        while (shadowOf(app).getNextStartedActivity() != null) ;
    }

    /** The member leaves the app (its UI hidden) and comes back; the lock screen the app starts answers the device's lock with this result. */
    private Activity leaveAndReturn(int result) {
        home.pause().stop();
        // UI_HIDDEN between stop and restart is the signal of leaving the app.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        home.restart().start().resume();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckLockCredentials.class.getName(), next.getComponent().getClassName());
        Activity lock = Robolectric.buildActivity(CheckLockCredentials.class, next).setup().get();
        // The lock screen asks for the device credential with a start for result.
        ShadowActivity.IntentForResult ask = shadowOf(lock).getNextStartedActivityForResult();
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, ask.intent.getAction());
        assertEquals("Unlock NOAH", ask.intent.getCharSequenceExtra(KeyguardManager.EXTRA_TITLE).toString());
        // Drained again, so later reads see only what follows the result.
        drain();
        // Delivers the credential result to the lock screen, which must finish for either result.
        shadowOf(lock).receiveResult(ask.intent, result, null);
        assertTrue(lock.isFinishing());
        return lock;
    }

    @Test
    public void theScreenLockUnlocksTheApp() {
        leaveAndReturn(Activity.RESULT_OK);
        // A confirmed unlock shows a welcome toast with the member's name.
        assertEquals("Welcome Daniel Joseph", ShadowToast.getTextOfLatestToast());
        // Home shows again, without another lock
        home.pause().resume();
        // Pausing and resuming Home starts nothing, so the unlock holds until the app is hidden
        // again.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aCancelledUnlockLeavesTheAppLocked() {
        leaveAndReturn(Activity.RESULT_CANCELED);
        Intent launcher = shadowOf(app).getNextStartedActivity();
        // A cancel sends the device to its launcher through an intent in CATEGORY_HOME.
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        // whichever screen shows next asks for the lock again
        home.pause().resume();
        assertEquals(CheckLockCredentials.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAScreenLockTheAppReturnsToHome() {
        // With no secure lock, the return is not gated.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(false);
        home.pause().stop();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        home.restart().start().resume();
        // no lock screen: Home shows again
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(androidx.lifecycle.Lifecycle.State.RESUMED, home.get().getLifecycle().getCurrentState());
    }
}
