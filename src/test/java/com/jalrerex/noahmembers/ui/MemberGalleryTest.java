/*
 * Opens the member gallery as the seed member that MemberTestBase signs in. It waits for the grid
 * to hold the one synced photo, then taps that photo and checks the caption and position that the
 * slideshow fragment shows.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;
import android.widget.GridView;

import com.jalrerex.noahmembers.LaunchApp;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static com.jalrerex.noahmembers.Screens.press;

/** Member gallery, from Home's drawer: the member's photos synced, one opened full screen. */
@RunWith(RobolectricTestRunner.class)
public class MemberGalleryTest extends MemberTestBase {
    @Test
    public void syncedPhotoOpensInTheSlideshow() {
        MemberGallery gallery = Member.start(MemberGallery.class);
        GridView grid = gallery.findViewById(R.id.files_grid_view);
        // The test waits for the adapter and for exactly one item, because the empty-state check
        // below only means something once the photo has arrived.
        TestBackend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        assertEquals(View.GONE, gallery.findViewById(R.id.no_photos).getVisibility());

        press(Screens.row(grid, 0));
        // Runs the transaction that the tap queued, so newFragment is attached and has a view
        // before the next line reads it.
        gallery.getFragmentManager().executePendingTransactions();
        View slideshow = gallery.newFragment.getView();
        assertEquals("Christmas service", Member.text(slideshow, R.id.caption));
        // With a single photo, the indicator reads position 1 of 1.
        assertEquals("1 of 1", Member.text(slideshow, R.id.slider_indicator));
    }
}
