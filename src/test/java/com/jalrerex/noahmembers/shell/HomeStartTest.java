/*
 * Drives the app from its launcher entry on a fresh install, with a local server started per test
 * on port 8765. Without a stored session, the first Home finishes and records an Intent to SignIn.
 * The test then builds SignIn from that Intent, signs in by number and starts Home again from the
 * Intent that sign-in returns. It checks the pages, the drawer grid, the header and the synced
 * database. With a session stored by TestBackend.signIn, Home stays and starts nothing. The
 * web-link test resolves a browsable Intent to Home and reads the screen Home starts from it.
 * tiles is package-private so other tests in this package reuse it to read the grid.
 */
package com.jalrerex.noahmembers.shell;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.jalrerex.noahmembers.LaunchApp;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.ui.DailyMannaDetailsNew;
import com.jalrerex.noahmembers.ui.Home;
import com.jalrerex.noahmembers.ui.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opening the app: the launcher the manifest names is Home; without a stored session it
 * hands over to SignIn, whose sign-in opens Home again with its pages, drawer grid and first sync;
 * with a session it stays; a shared web link opens the screen it names.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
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
    public void withoutSessionSignInOpensTheFilledHome() throws Exception {
        // setPackage limits resolution to this app, so the launcher found must be one its own
        // manifest declares.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        assertEquals(Home.class.getName(), launcher.activityInfo.name);
        Activity first = LaunchApp.start(server, Home.class, main);
        // With no stored session, Home finishes itself right away.
        assertTrue(first.isFinishing());
        Intent toSignIn = shadowOf(app).getNextStartedActivity();
        assertEquals(SignIn.class.getName(), toSignIn.getComponent().getClassName());

        // The empty callback means no checks run on the sign-in screen while it is driven.
        Intent toHome = LaunchApp.signIn(Robolectric.buildActivity(SignIn.class, toSignIn).setup().get(), server, "5550100001", a -> { });
        assertEquals(Home.class.getName(), toHome.getComponent().getClassName());
        Home home = (Home) LaunchApp.start(server, Home.class, toHome);
        assertFalse(home.isFinishing());
        LaunchApp.waitForSync(home);

        TabLayout tabs = home.findViewById(R.id.tbl_pages);
        // There are three pages; the assertions below read one item from each: the home feed,
        // NoahGram and NoahTube.
        assertEquals(3, tabs.getTabCount());
        // visibleTexts gathers the texts shown under the pager container, so each page must
        // already have loaded its first item.
        List<String> pages = Screens.visibleTexts(home.findViewById(R.id.container));
        assertTrue("home feed: " + pages, pages.contains("A healing testimony"));
        assertTrue("NoahGram: " + pages, pages.contains("Beautiful morning at the fellowship #grace"));
        assertTrue("NoahTube: " + pages, pages.contains("Walking in faith"));

        // the grid from the OPTIONS sign-in stored: this member is staff and a bus coordinator
        List<String> tiles = tiles(home);
        assertTrue(tiles.toString(), tiles.contains("Events") && tiles.contains("Task Manager") && tiles.contains("Bus Coordinator"));
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        // The drawer header shows the signed-in member's full name.
        assertEquals("Daniel Joseph", ((TextView) header.findViewById(R.id.member_name)).getText().toString());
        // the first sync filled the local database
        assertNotNull(Database.getMembersDataByLiveId(1));
        // Member 1's dashboard holds rows, and the events table holds exactly the two events the
        // server returned.
        assertFalse(Database.getDashboard(1).isEmpty());
        assertEquals(2, Database.getEvents().size());
    }

    @Test
    public void storedSessionStaysOnHome() {
        TestBackend.signIn(server, app, "5550100003");
        Home home = Shell.home(server, new Intent(Intent.ACTION_MAIN));
        assertFalse(home.isFinishing());
        // Null means Home started no activity, so no hand-off to SignIn took place.
        assertNull(shadowOf(app).getNextStartedActivity());
        LaunchApp.waitForSync(home);
        // a plain member: no staff tiles
        List<String> tiles = tiles(home);
        assertTrue(tiles.toString(), tiles.contains("Events") && !tiles.contains("Task Manager"));
    }

    @Test
    public void sharedLinkOpensItsScreen() {
        TestBackend.signIn(server, app, "5550100003");
        // The link's path carries a language, a screen, an id and a slug. The assertions below
        // expect id 1, and the slug's hyphens turned into spaces as the title.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:8765/en/daily-manna/1/bread-of-life")).addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest's browsable filter must route this host and path to Home.
        assertEquals(Home.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Home home = Shell.home(server, link);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DailyMannaDetailsNew.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id", 0));
        assertEquals("bread of life", next.getStringExtra("title"));
        // Home only relays the link to the target screen and then finishes.
        assertTrue(home.isFinishing());

        // A link to a path Home does not map to a screen is sent out as a VIEW Intent aimed at a
        // browser package.
        Shell.home(server, new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:8765/en/about-us")));
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("com.android.chrome", next.getPackage());
    }

    /**
     * Reads the names straight from the grid adapter, not from laid-out views, so tiles count even
     * before they are drawn. The list order follows adapter positions, which are the same
     * positions Screens.press uses.
     */
    static List<String> tiles(Home home) {
        ListAdapter grid = ((GridView) home.findViewById(R.id.menu_grid_container)).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) out.add(((com.jalrerex.noahmembers.models.GridMenuItem) grid.getItem(i)).getName());
        return out;
    }
}
