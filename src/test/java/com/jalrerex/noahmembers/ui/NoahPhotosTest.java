/*
 * Tests the ministry photos screens and the drive slideshow. Each test first posts file records to
 * the drive. photos(count) waits until the NoahPhotos grid shows its four header cells plus the
 * photos padded to rows of four, which puts the first photo at position 4. The tests tag chosen
 * photos with a place, share a photo, and download from the slideshow. They also check that late
 * downloads and a delete answered after the activity is recreated cause no crash or stray screen.
 * Several tests replace AsyncTask's default executor to control when downloads run and restore it
 * in finally.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.models.GridMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;
import static com.jalrerex.noahmembers.Screens.row;

/** Ministry photos (super-admins): the drive's photos by month, a place tagged on chosen ones, a photo shared; a drive photo downloaded from the drive's slideshow. */
@RunWith(RobolectricTestRunner.class)
public class NoahPhotosTest extends MemberTestBase {
    /** NoahPhotos once its grid shows the month's header cells and this many photos (padded to rows of four). */
    private static NoahPhotos photos(int count) {
        // The expected item count is 4 header cells plus the photos rounded up to rows of four.
        // For count 2: 4 + (5 / 4) * 4 = 4 + 1 * 4 = 8; count 1 also gives 8, and count 5 gives
        // 12.
        NoahPhotos photos = Member.start(NoahPhotos.class);
        RecyclerView grid = photos.findViewById(R.id.album_recycler_view);
        TestBackend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4 + (count + 3) / 4 * 4);
        return photos;
    }

    @Test
    public void chosenPhotosAreTaggedWithAPlaceAndShared() {
        // Adds two file records to the drive, both under seed/.
        TestBackend.call("POST", "member/driveFolder/uploadFileNew", "filesStr",
                "[{\"name\":\"choir.gif\",\"path\":\"seed/member-1.gif\",\"size\":10},{\"name\":\"baptism.gif\",\"path\":\"seed/member-2.gif\",\"size\":10}]");
        NoahPhotos photos = photos(2);
        RecyclerView grid = photos.findViewById(R.id.album_recycler_view);
        // Positions 4 and 5 are the two photos just after the header cells; long-pressing selects
        // them.
        DriveTestBase.longPress(row(grid, 4));
        DriveTestBase.longPress(row(grid, 5));
        shadowOf(photos).clickMenuItem(R.id.action_send);
        // The started intent is kept and the grid closed, so the location screen can be started
        // with that intent.
        Intent next = shadowOf(photos).getNextStartedActivity();
        photos.finish();

        NoahPhotosLocation place = Member.start(NoahPhotosLocation.class, next);
        ((EditText) place.findViewById(R.id.search_edit)).setText("Pune");
        press(place.findViewById(R.id.search));
        ListView found = place.findViewById(R.id.location_listview);
        // One result is expected for the search; choosing it tags the photos with "Pune Station".
        TestBackend.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        press(Screens.row(found, 0));
        TestBackend.waitFor(place::isFinishing);
        assertEquals("Location has been added successfully.", ShadowToast.getTextOfLatestToast());
        // Every stored drive record must carry the place, the two chosen photos included.
        for (JsonElement d : Member.stored(dir.getRoot(), "drive")) {
            assertEquals("Pune Station", d.getAsJsonObject().get("locationName").getAsString());
        }

        // the photo opened shows its place; shared, it goes out as an image
        shadowOf(Member.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage permissions are granted before the grid is reopened so sharing can write the
        // photo to a file.
        photos = photos(2);
        press(row((androidx.recyclerview.widget.RecyclerView) photos.findViewById(R.id.album_recycler_view), 4));
        // The tap on position 4 opens the first photo in a viewer dialog.
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertEquals("Pune Station", Member.text(viewer.getWindow().getDecorView(), R.id.location_str));
        press(viewer.findViewById(R.id.share));
        // photos was reassigned above and so is not effectively final; the lambda needs this copy.
        NoahPhotos shown = photos;
        Intent[] chooser = new Intent[1];
        TestBackend.waitFor(() -> (chooser[0] = shadowOf(shown).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The share intent wrapped inside the chooser.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        viewer.dismiss();
        photos.finish();
    }

    @Test
    public void aShareWhoseDownloadFailedDownloadsAgainOnTheNextTap() throws Exception {
        // Unlike the seed/ paths, photos/choir.gif has no file behind it until the test writes
        // one, so the first download fails.
        TestBackend.call("POST", "member/driveFolder/uploadFileNew", "filesStr",
                "[{\"name\":\"choir.gif\",\"path\":\"photos/choir.gif\",\"size\":12}]");
        shadowOf(Member.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NoahPhotos photos = photos(1);
        press(row((RecyclerView) photos.findViewById(R.id.album_recycler_view), 4));
        Dialog viewer = ShadowDialog.getLatestDialog();
        List<Thread> downloads = Collections.synchronizedList(new ArrayList<>());
        // Each task runs on its own new thread and is recorded, so the test can wait until every
        // download has ended.
        AsyncTask.setDefaultExecutor(r -> {
            Thread t = new Thread(r);
            downloads.add(t);
            t.start();
        });
        Intent[] chooser = new Intent[1];
        // Twelve bytes, matching the size of 12 given in the upload above.
        byte[] gif = "GIF89a choir".getBytes();
        try {
            // The photo's file can't be fetched yet: the download fails and the user cancels the wait.
            press(viewer.findViewById(R.id.share));
            // Waits until a new dialog covers the viewer and every started download thread has
            // finished.
            TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != viewer && !downloads.isEmpty()
                    && downloads.stream().noneMatch(Thread::isAlive));
            // Backing out of the waiting dialog must leave no chooser started.
            ShadowDialog.getLatestDialog().onBackPressed();
            assertNull(shadowOf(photos).getNextStartedActivity());

            // Once it can, the next tap shares the whole photo.
            Path stored = dir.getRoot().toPath().resolve("files/photos/choir.gif");
            Files.createDirectories(stored.getParent());
            Files.write(stored, gif);
            press(viewer.findViewById(R.id.share));
            TestBackend.waitFor(() -> (chooser[0] = shadowOf(photos).getNextStartedActivity()) != null);
        } finally {
            // Restores the standard executor for later tests.
            AsyncTask.setDefaultExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The cached copy must hold all 12 bytes, so a leftover from the failed attempt is not
        // reused.
        assertEquals(gif.length, new File(photos.getCacheDir(), "choir.gif").length());
        viewer.dismiss();
        photos.finish();
    }

    @Test
    public void aDownloadEndingAfterTheDriveSlideshowClosedOpensNothing() throws Exception {
        NoahDriveHome drive = choirInTheDriveSlideshow();
        View slideshow = drive.slideshowDialogFragment.getView();
        // Tasks are only collected here, so the download runs only when the test starts it, after
        // the slideshow has closed.
        List<Runnable> downloads = new ArrayList<>();
        AsyncTask.setDefaultExecutor(downloads::add);
        try {
            press(slideshow.findViewById(R.id.download_image));
            // The user stops waiting and closes the slideshow; the download ends after that.
            ShadowDialog.getLatestDialog().cancel();
            press(slideshow.findViewById(R.id.back_arrow));
            // Runs the queued download on its own thread and waits for it to end.
            Thread download = new Thread(downloads.get(0));
            download.start();
            download.join();
            // Delivers whatever the download posted back to the main thread before the check.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            AsyncTask.setDefaultExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
        // With the slideshow closed, a finished download must start no screen.
        assertNull(shadowOf(drive).getNextStartedActivity());
        drive.finish();
    }

    @Test
    public void aDownloadedDrivePhotoOpensInAViewerThatMayReadIt() {
        NoahDriveHome drive = choirInTheDriveSlideshow();
        View slideshow = drive.slideshowDialogFragment.getView();
        // Downloaded, and tapped again once it is in the download folder: the viewer gets the photo both times.
        for (int tap = 0; tap < 2; tap++) {
            press(slideshow.findViewById(R.id.download_image));
            Intent[] view = new Intent[1];
            TestBackend.waitFor(() -> (view[0] = shadowOf(drive).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, view[0].getAction());
            assertEquals("content", view[0].getData().getScheme());
            // Without the read grant the viewing app could not open the content Uri.
            assertTrue((view[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }
        drive.finish();
    }

    @Test
    public void aDrivePhotoDeletedAsThePhoneTurnsCrashesNothing() {
        TestBackend.call("POST", "member/driveFolder/uploadFileNew", "filesStr",
                "[{\"name\":\"choir.gif\",\"path\":\"seed/member-1.gif\",\"size\":10}]");
        // An uncaught exception in a request's callback ends the app on a phone; here it is noted.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler phone = Thread.getDefaultUncaughtExceptionHandler();
        // A crash in a callback is collected instead of ending the run.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ActivityController<NoahDriveHome> drive = Robolectric.buildActivity(NoahDriveHome.class).setup();
            DriveTestBase.tapRow(drive.get(), "choir.gif");
            // Runs the pending fragment transaction so the slideshow's view exists before its
            // delete button is pressed.
            drive.get().getSupportFragmentManager().executePendingTransactions();
            // Answers are held so the delete is still pending when the activity is recreated.
            server.hold();
            press(drive.get().slideshowDialogFragment.getView().findViewById(R.id.delete_image));
            // Confirms the delete in the dialog.
            press(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
            // The phone turns before the answer comes.
            drive.recreate();
            server.release();
            // One archived file shows the delete reached the backend; the 500 ms idle lets
            // callbacks run on the recreated activity.
            TestBackend.waitFor(() -> TestBackend.call("GET", "member/driveFolder/archived").getAsJsonArray("data").size() == 1);
            Screens.idleFor(500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(phone);
        }
        // An empty ArrayList equals List.of(), so this passes only when nothing crashed.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void onlySuperAdminsHaveThePhotosTile() throws Exception {
        Home admin = Member.home();
        // The tile's index in the menu grid is also its position for the press below.
        int tile = tiles(admin).indexOf("Photos");
        assertTrue(tile >= 0);
        ((DrawerLayout) admin.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        press((GridView) admin.findViewById(R.id.menu_grid_container), tile);
        assertEquals(NoahPhotos.class.getName(), shadowOf(admin).getNextStartedActivity().getComponent().getClassName());
        admin.finish();

        // Signs in as a member who is not a super-admin, and that member's Home must lack the
        // tile.
        Member.signIn(server, "5550100003");
        Home member = Member.home();
        assertFalse(tiles(member).contains("Photos"));
        member.finish();
    }

    /** A drive photo, choir.gif, opened in the drive's slideshow with storage allowed. */
    private static NoahDriveHome choirInTheDriveSlideshow() {
        // Only the seed/ path is used, so the slideshow can load the photo.
        TestBackend.call("POST", "member/driveFolder/uploadFileNew", "filesStr",
                "[{\"name\":\"choir.gif\",\"path\":\"seed/member-1.gif\",\"size\":10}]");
        shadowOf(Member.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NoahDriveHome drive = Member.start(NoahDriveHome.class);
        DriveTestBase.tapRow(drive, "choir.gif");
        // Runs the pending transaction so callers can reach slideshowDialogFragment's view at
        // once.
        drive.getSupportFragmentManager().executePendingTransactions();
        return drive;
    }

    private static List<String> tiles(Home home) {
        // Collects the menu tile names in adapter order, so indexOf gives the grid position.
        ListAdapter grid = ((GridView) home.findViewById(R.id.menu_grid_container)).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) out.add(((GridMenuItem) grid.getItem(i)).getName());
        return out;
    }
}
