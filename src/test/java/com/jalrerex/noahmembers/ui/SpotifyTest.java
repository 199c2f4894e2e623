/*
 * A Robolectric test of the drawer tile with item id 36 on Home, signed in as 5550100003.
 * tapTile() opens the drawer, finds the tile by adapter item id and returns the intent the tap
 * starts. The test taps once with no Spotify package installed and expects the web URL, then
 * installs a package named com.spotify.music and expects the spotify: URI and a referrer naming
 * this app.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.GridView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jalrerex.noahmembers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/**
 * Listen on Spotify, the drawer's tile 36: the artist opens in the Spotify app where it
 * is installed, else on Spotify's web site.
 */
@RunWith(RobolectricTestRunner.class)
public class SpotifyTest extends MemberTestBase {
    /**
     * The phone number this test's session uses instead of the base class's.
     */
    @Override
    protected String phone() {
        return "5550100003";
    }

    /** Taps the drawer grid's tile with this id. */
    private static Intent tapTile(Home home, long id) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        GridView grid = home.gridView;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Matches the adapter's item id, not the position, so reordering the tiles does not
            // break the lookup.
            if (grid.getAdapter().getItemId(i) == id) {
                press(grid, i);
                return shadowOf(home).getNextStartedActivity();
            }
        }
        // Fails the test if no tile has this id.
        throw new AssertionError("no tile " + id);
    }

    @Test
    public void opensTheArtistInTheAppOrOnTheWeb() throws Exception {
        Home home = Member.home();
        assertEquals("https://open.spotify.com/artist/SPOTIFY_ARTIST_ID", tapTile(home, 36).getData().toString());

        PackageInfo spotify = new PackageInfo();
        spotify.packageName = "com.spotify.music";
        // Only the package name is set; its presence alone is expected to switch the tile to the
        // app URI.
        shadowOf(Member.app().getPackageManager()).installPackage(spotify);
        Intent app = tapTile(home, 36);
        assertEquals("spotify:artist:SPOTIFY_ARTIST_ID", app.getData().toString());
        assertEquals("android-app://" + Member.app().getPackageName(), app.getParcelableExtra(Intent.EXTRA_REFERRER).toString());
    }
}
