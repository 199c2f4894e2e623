/*
 * Exercises the navigation drawer of a signed-in Home against the local server. Setup launches
 * Home, waits for its first sync and opens the drawer without animation. Each test then drives one
 * drawer action and follows the Intent it fires. select triggers a menu item as a tap would. next
 * polls the shadow Application until an activity start is recorded, so the assertions run only
 * after the action has gone through. The logout test also checks the server side by reusing the
 * token from before logout.
 */
package com.jalrerex.noahmembers.shell;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.LaunchApp;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.ui.EventsHome;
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

import java.util.Arrays;

import stub.backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/**
 * Home's drawer: the grid of tiles and its search, changing the language, logging out and the
 * app's Play listing.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Server server;
    private Application app;
    private Home home;

    @Before
    public void start() throws Exception {
        server = Server.start(8765, dir.getRoot().toPath());
        app = Shell.freshInstall();
        TestBackend.signIn(server, app, "5550100001");
        home = Shell.home(server, new Intent(Intent.ACTION_MAIN));
        // The sync finishes before any test acts, so later reads of the grid, preferences and
        // database see its results.
        LaunchApp.waitForSync(home);
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
    }

    @After
    public void stop() {
        Shell.uninstall(server);
    }

    private void select(int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    /**
     * A one-element array carries the Intent out of the lambda, which may only write to
     * effectively final locals. getNextStartedActivity removes the Intent it returns, so each call
     * of next consumes one start.
     */
    private Intent next() {
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void searchFiltersTheTilesAndATileOpensItsScreen() {
        ((EditText) home.findViewById(R.id.search_bar)).setText("EVE");
        // The filter text "EVE" still matches "Events" despite the difference in case, and leaves
        // it as the only tile.
        assertEquals(Arrays.asList("Events"), HomeStartTest.tiles(home));
        GridView grid = home.findViewById(R.id.menu_grid_container);
        // After filtering, position 0 is the only remaining tile, Events.
        press(grid, 0);
        assertEquals(EventsHome.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void languageChangeIsStoredAndRestartsHome() {
        select(R.id.nav_language);
        Screens.idleFor(200);
        // The dialog's list shows Hindi at row 1, while the stored value checked below is 2, so
        // the stored code is not the row position.
        ListView languages = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.country_code_picker_listview);
        assertEquals("हिंदी", ((TextView) Screens.row(languages, 1).findViewById(R.id.row_title)).getText().toString());
        press(languages, 1);
        Intent restart = next();
        assertEquals(Home.class.getName(), restart.getComponent().getClassName());
        // The old Home finishes while the restart Intent brings up a new one.
        assertTrue(home.isFinishing());
        assertEquals(2, Shell.prefs().getInt("CONTENT_LANGUAGE", 0));
        // The choice also reaches the backend: the member's options held there carry the same
        // value, 2.
        JsonObject options = TestBackend.call("GET", "member/options");
        assertEquals(2, options.getAsJsonObject("data").get("CONTENT_LANGUAGE").getAsInt());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToSignIn() {
        // The token is read before logout because logout empties every preference.
        String token = Shell.prefs().getString("TOKEN", "");
        select(R.id.nav_logout);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        press(confirm.getActionButton(DialogAction.POSITIVE));
        Intent signIn = next();
        assertEquals(SignIn.class.getName(), signIn.getComponent().getClassName());
        // Masking keeps only the CLEAR_TASK bit, so other flags set on the Intent do not affect
        // the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, signIn.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(Shell.prefs().getAll().isEmpty());
        assertTrue(Database.getEvents().isEmpty());
        // the stand-in ended the session: the old token is refused
        assertEquals("0002", Shell.answer("GET", "member/options", token).get("code").getAsString());
    }

    @Test
    public void checkForUpdatesOpensThePlayListing() {
        select(R.id.nav_check_updates);
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market: scheme with the app's own package id points at its store listing.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }
}
