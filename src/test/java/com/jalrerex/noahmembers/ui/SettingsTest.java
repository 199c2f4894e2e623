/*
 * Robolectric tests of the staff-only Settings screen and of the drawer entry that opens it, run
 * on a member session that MemberTestBase provides. The first test presses the database download
 * button and compares the copy byte for byte with the app's database file, then presses the link
 * button and checks the started intent's URL. The second checks the entry is visible and opens
 * Settings for the session it starts with, then signs in as 5550100003 and expects the entry to be
 * hidden.
 */
package com.jalrerex.noahmembers.ui;

import android.os.Environment;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import com.jalrerex.noahmembers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Settings, a drawer entry for the staff only: the local database copied out, the web site opened. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MemberTestBase {
    @Test
    public void copiesTheLocalDatabaseAndOpensTheSite() throws Exception {
        Settings settings = Member.start(Settings.class);
        press(settings.findViewById(R.id.downloadDB));
        // The copy is expected under the app's external Downloads directory, keeping the
        // database's file name.
        File copy = new File(settings.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "noah_members.db");
        assertEquals("Saved to " + copy.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // Byte-for-byte equality, so a partial or re-encoded copy fails.
        assertArrayEquals(Files.readAllBytes(settings.getDatabasePath("noah_members.db").toPath()), Files.readAllBytes(copy.toPath()));

        press(settings.findViewById(R.id.open_link));
        // The link must open exactly the appWebUrl string resource as the intent's data.
        assertEquals(settings.getString(R.string.appWebUrl), shadowOf(settings).getNextStartedActivity().getData().toString());
    }

    @Test
    public void theDrawerOffersSettingsToTheStaffOnly() throws Exception {
        Home staff = Member.home();
        MenuItem settings = ((NavigationView) staff.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_settings);
        assertTrue(settings.isVisible());
        staff.onNavigationItemSelected(settings);
        assertEquals(Settings.class.getName(), shadowOf(staff).getNextStartedActivity().getComponent().getClassName());

        // Signs in again with another number on the same server; a new Home built after this reads
        // the new session.
        Member.signIn(server, "5550100003");
        Home member = Member.home();
        // This member's drawer keeps the item in its menu but hides it.
        assertFalse(((NavigationView) member.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_settings).isVisible());
    }
}
