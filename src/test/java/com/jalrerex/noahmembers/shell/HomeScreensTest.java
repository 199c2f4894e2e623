package com.jalrerex.noahmembers.shell;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.jalrerex.noahmembers.LaunchApp;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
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
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import stub.backend.Server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/**
 * Every screen Home opens from its grid of tiles, its drawer menu and its toolbar: each tap's
 * Intent is started as Android starts it, and the screen reaches onResume (and its first answers)
 * without throwing.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Server server;
    private Application app;
    private ActivityController<Home> home;
    private final List<String> failures = new ArrayList<>();
    private final List<String> opened = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = Server.start(8765, dir.getRoot().toPath());
        app = Shell.freshInstall();
        // the media hosts: every audio address is a one-minute track, ready at once
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // the developer tiles too, and the location the bus tiles ask for
        app.getSharedPreferences("DEV_PREFERENCES", Context.MODE_PRIVATE).edit().putInt("IS_DEVELOPER", 1).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TestBackend.signIn(server, app, "5550100001");
        server.hold();
        home = Robolectric.buildActivity(Home.class, new Intent(app, Home.class)).setup();
        server.release();
        LaunchApp.waitForSync(home.get());
        // back on Home once the member is stored: the tiles that need the member row are there
        home.pause().resume();
        Screens.idleFor(300);
    }

    @After
    public void stop() {
        Shell.uninstall(server);
    }

    /** Starts each Intent the tap fired, as Android does, and lets the screen load. */
    private void open(String what) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                opened.add(what + " -> " + intent.getAction() + " " + intent.getDataString());
                continue;
            }
            String name = intent.getComponent().getClassName();
            opened.add(what + " -> " + name);
            try {
                Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
                server.hold();
                ActivityController<? extends Activity> c;
                try {
                    c = Robolectric.buildActivity(cls, intent).create();
                    if (!c.get().isFinishing()) c.start().postCreate(null).resume().visible();
                } finally {
                    server.release();
                }
                Screens.idleFor(300);
                // the next screen covers it: it stays stopped in the task, where its late answers may still come
                c.pause().stop();
            } catch (Throwable t) {
                StringWriter w = new StringWriter();
                t.printStackTrace(new PrintWriter(w));
                String[] lines = w.toString().split("\n");
                StringBuilder s = new StringBuilder(what + " -> " + name + ": ");
                for (int i = 0; i < lines.length; i++) {
                    if (i < 3 || lines[i].contains("jalrerex") && !lines[i].contains(getClass().getName())) s.append(lines[i]).append('\n');
                }
                failures.add(s.toString());
            }
        }
    }

    /** The drawer of Home as it is now (a screen that turns the night mode on has Home recreated), opened. */
    private Home openDrawer() {
        ((DrawerLayout) home.get().findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        return home.get();
    }

    private Menu drawerMenu() {
        return ((NavigationView) home.get().findViewById(R.id.nav_view)).getMenu();
    }

    @Test
    public void everyScreenHomeOpensResumes() {
        List<String> tiles = HomeStartTest.tiles(home.get());
        for (int i = 0; i < tiles.size(); i++) {
            press(openDrawer().findViewById(R.id.menu_grid_container), i);
            open("tile " + tiles.get(i));
        }
        for (int i = 0; i < drawerMenu().size(); i++) {
            Menu menu = drawerMenu();
            MenuItem item = menu.getItem(i);
            int id = item.getItemId();
            if (!item.isVisible() || id == R.id.nav_language || id == R.id.nav_logout) continue;
            menu.performIdentifierAction(id, 0);
            open("drawer " + item.getTitle());
        }
        press(openDrawer().findViewById(R.id.profile_image_view));
        open("drawer photo");
        for (int id : new int[]{R.id.action_global_search, R.id.action_notification}) {
            shadowOf(home.get()).clickMenuItem(id);
            open("toolbar " + home.get().getResources().getResourceEntryName(id));
        }
        // the featured item the toolbar's notice names
        press(home.get().findViewById(R.id.toolbar));
        open("toolbar notice");
        assertTrue(opened.toString(), opened.size() > 70);
        assertTrue(failures.size() + " of " + opened.size() + " screens failed:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
