/*
 * Walks the app the way a user would, from a fresh install against a local server on port 8765,
 * and collects layout faults instead of stopping at the first one. Each step uses Screens.press.
 * check then walks the view tree from a root and records every visible clickable view that has no
 * size, or that lies off the screen outside any scrolling container. Views on pager pages that are
 * not shown are skipped. walk opens the screen a tile started, checks it and every tab of each
 * TabLayout inside it, then finishes it. At the end all faults are joined and compared with the
 * empty string, so a failure lists every fault at once.
 */
package com.jalrerex.noahmembers.shell;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalrerex.noahmembers.LaunchApp;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.ui.Home;
import com.jalrerex.noahmembers.ui.SignIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The walk from the start on the phone's screen: sign-in, Home's pages, the drawer and each tile's
 * screen with its tabs. Every step is a press that fails unless the control is shown with a size,
 * and on each screen reached every control shown has a width, a height and a place on the screen
 * (or in what scrolls or pages there).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenWalkTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyControlWithinReachOfTheStartHasASizeAndAPlaceOnTheScreen() throws Exception {
        // The finally block uninstalls the app even when a step throws. The faults are asserted
        // only after that.
        Server server = Server.start(8765, dir.getRoot().toPath());
        try {
            Application app = Shell.freshInstall();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
            LaunchApp.start(server, Home.class, new Intent(Intent.ACTION_MAIN).setClass(app, Home.class));
            // The first Home hands over to SignIn, and the Intent it recorded is used to build the
            // SignIn screen.
            SignIn signIn = Robolectric.buildActivity(SignIn.class, shadowOf(app).getNextStartedActivity()).setup().get();
            // The callback receives the sign-in activity and checks its whole window.
            Intent next = LaunchApp.signIn(signIn, server, "5550100001", a -> check("SignIn", a.getWindow().getDecorView()));
            Home home = (Home) LaunchApp.start(server, Home.class, next);
            LaunchApp.waitForSync(home);
            TabLayout pages = home.findViewById(R.id.tbl_pages);
            for (int i = 0; i < pages.getTabCount(); i++) {
                // A TabLayout keeps its tab buttons in its first child, one per tab, so child i is
                // the button for tab i.
                Screens.press(((ViewGroup) pages.getChildAt(0)).getChildAt(i));
                Screens.idleFor(500);
                check("Home page " + i, home.getWindow().getDecorView());
            }
            DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
            GridView tiles = home.findViewById(R.id.menu_grid_container);
            for (int i = 0; i < tiles.getCount(); i++) {
                // The drawer is opened again without animation before every tile, so the grid is
                // shown when the tile is pressed.
                drawer.openDrawer(GravityCompat.START, false);
                Screens.idleFor(100);
                check("drawer", home.findViewById(R.id.nav_view));
                // Keeping the dialog from before the press lets a newly shown dialog be told apart
                // from an old one still held.
                Dialog before = ShadowDialog.getLatestDialog();
                Shell.forgetLiveActivities();
                Screens.press(tiles, i);
                Screens.idleFor(300);
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Only a dialog that is new and still showing counts as the tile's own. It is
                // dismissed so it does not cover the next tile.
                if (dialog != null && dialog != before && dialog.isShowing()) {
                    check("tile " + i + "'s dialog", dialog.getWindow().getDecorView());
                    dialog.dismiss();
                }
                Intent opened = shadowOf(app).getNextStartedActivity();
                // Intents without a component, such as those aimed at outside apps, are not
                // walked.
                if (opened != null && opened.getComponent() != null) walk(server, opened);
            }
        } finally {
            Shell.uninstall(server);
        }
        assertEquals("", String.join("\n", faults));
    }

    /** A screen a tile opens, and each of its tabs. */
    private void walk(Server server, Intent intent) throws ClassNotFoundException {
        // LaunchApp.start takes a class, so the component's class name is loaded and narrowed to
        // Activity.
        Activity a = LaunchApp.start(server, Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        Screens.idleFor(1000);
        String name = a.getClass().getSimpleName();
        check(name, a.getWindow().getDecorView());
        List<TabLayout> tabLayouts = new ArrayList<>();
        find(a.getWindow().getDecorView(), tabLayouts);
        for (TabLayout tabs : tabLayouts) {
            // The loop stops early if pressing a tab leaves the TabLayout no longer shown.
            for (int i = 0; i < tabs.getTabCount() && tabs.isShown(); i++) {
                Screens.press(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
                Screens.idleFor(300);
                check(name + " tab " + i, a.getWindow().getDecorView());
            }
        }
        a.finish();
    }

    private void check(String screen, View root) {
        // Runs the pending main-looper tasks first, so layout and posted updates are finished
        // before any sizes are read.
        shadowOf(Looper.getMainLooper()).idle();
        check(screen, root, root);
    }

    private void check(String screen, View root, View v) {
        // A view that is not visible hides its whole subtree, so the walk stops there and does not
        // descend.
        if (v.getVisibility() != View.VISIBLE || inAPageNotShown(v)) return;
        // Only clickable views are checked, and the root itself is left out. For example, a button
        // measured 0x48 is recorded as "is 0x48".
        if (v.isClickable() && v != root) {
            // Uses the view's resource entry name when it has an id, and its class name otherwise.
            String what = screen + ": " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName());
            if (v.getWidth() <= 0 || v.getHeight() <= 0) faults.add(what + " is " + v.getWidth() + "x" + v.getHeight());
            else if (!scrolls(v) && !v.getGlobalVisibleRect(new Rect())) faults.add(what + " is off the screen");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(screen, root, ((ViewGroup) v).getChildAt(i));
        }
    }

    /** In something a user scrolls: a control below its fold is reached by scrolling. */
    private static boolean scrolls(View v) {
        // Climbs the parents while they are Views; the chain ends at the view root, which is not a
        // View.
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof AbsListView || p instanceof RecyclerView) return true;
        }
        return false;
    }

    /** On a page of a pager that isn't the one shown (a user swipes or presses its tab to see it). */
    private static boolean inAPageNotShown(View v) {
        // For each ancestor x whose parent is a ViewPager, x's left edge minus the pager's scroll
        // gives its on-screen offset. For example, with a width of 1080 and scrollX of 1080, a
        // page at left 0 sits at -1080. Its right edge then lands at 0, so the page counts as not
        // shown.
        for (View x = v; x.getParent() instanceof View; x = (View) x.getParent()) {
            View pager = (View) x.getParent();
            int left = x.getLeft() - pager.getScrollX();
            if (pager instanceof ViewPager && (left >= pager.getWidth() || left + x.getWidth() <= 0)) return true;
        }
        return false;
    }

    /**
     * Collects TabLayouts depth-first, including ones nested inside other TabLayouts or pages.
     */
    private static void find(View v, List<TabLayout> out) {
        if (v instanceof TabLayout) out.add((TabLayout) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
