/*
 * Tests that images shared from another app end up in a NoahGram post. A test ContentProvider
 * serves PNG files that photo() writes under the app's files folder. share() checks that Android
 * offers NoahGramShare for the intent and then starts it. shareAndPost follows the share to the
 * post screen and posts from there. It then reads the newest post back from the backend and
 * compares each attachment's bytes with the file that was shared. One test runs this for a single
 * image and for two images, and the default locale is restored after each test.
 */
package com.jalrerex.noahmembers.ui;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share images into the app: another app's image share opens the post screen with the images, and posting them stores a post with them. */
public class NoahGramShareTest extends GramTestBase {
    /**
     * Authority registered for Gallery in the test and used as the host of every Uri photo()
     * builds; the two must match for the Uris to resolve.
     */
    private static final String GALLERY = "com.example.gallery";
    /**
     * Captured when JUnit creates the instance for a test, so restoreLocale puts back the locale
     * from before that test.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        // The screen sets the default locale from the member's language.
        Locale.setDefault(locale);
    }

    /** The sharing app's provider: its images by name, as content: Uris. */
    public static class Gallery extends ContentProvider {
        File image(Uri uri) {
            return new File(getContext().getFilesDir(), "gallery/" + uri.getLastPathSegment());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The row is filled only for DISPLAY_NAME; every other requested column stays null.
            // For example, a projection of {DISPLAY_NAME, SIZE} on …/images/hall.png gives the
            // single row {"hall.png", null}.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                if (projection[i].equals(OpenableColumns.DISPLAY_NAME)) row[i] = uri.getLastPathSegment();
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // A missing file surfaces as FileNotFoundException from open, which the reader of the
            // Uri receives.
            return ParcelFileDescriptor.open(image(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri reports PNG, which matches what photo() writes and the type the share
            // intents declare.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider is read-only: insert, delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A photo of the given width in the sharing app, and the Uri it shares it by. */
    Uri photo(String name, int width) throws Exception {
        // Each photo is a PNG 8 pixels high and the given width wide. Different widths (12, 16,
        // 20) give different bytes, so attachments stored in the wrong order fail the byte
        // comparison.
        File f = new File(app.getFilesDir(), "gallery/" + name);
        // Creates the gallery folder on the first photo; on later calls the folder already exists.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(width, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.parse("content://" + GALLERY + "/images/" + name);
    }

    /**
     * Reads the original file the same way Gallery finds it, by last path segment, so the uploaded
     * copy can be compared byte for byte.
     */
    byte[] bytes(Uri photo) throws Exception {
        return Files.readAllBytes(new File(app.getFilesDir(), "gallery/" + photo.getLastPathSegment()).toPath());
    }

    /** The NoahGram target among the app's screens Android offers for this share, started with it. */
    NoahGramShare share(Intent send) {
        // Resolving against the app's manifest proves NoahGramShare's intent filter accepts this
        // action and MIME type, not just that the class exists.
        List<ResolveInfo> targets = app.getPackageManager().queryIntentActivities(send, 0);
        assertTrue(targets.stream().anyMatch(t -> t.activityInfo.name.equals(NoahGramShare.class.getName())));
        // The copy keeps the action, type and EXTRA_STREAM extras and only adds an explicit
        // target.
        return start(new Intent(send).setClass(app, NoahGramShare.class));
    }

    /** Shares, posts from the post screen the share opens, and checks the images it shows and those the post holds at the stand-in. */
    void shareAndPost(Intent send, List<Uri> photos) throws Exception {
        NoahGramShare share = share(send);
        // The share screen hands on and finishes at once instead of staying on screen.
        assertTrue(share.isFinishing());
        // The intent the share screen started is launched as the post screen.
        NoahgramPostNew post = start(next(share));
        RecyclerView images = post.findViewById(R.id.images_grid_view);
        assertEquals(View.VISIBLE, images.getVisibility());
        // The grid shows one item per shared image.
        assertEquals(photos.size(), images.getAdapter().getItemCount());

        // This menu item starts the post. The list returned by startUploadWatchingItsDialog, which
        // picks item 0, must come back empty.
        shadowOf(post).clickMenuItem(R.id.crop_image_menu_crop);
        List<String> offUiThread = Screens.startUploadWatchingItsDialog(() -> NoahGramPostTest.pickItem(0));
        // The post screen finishing is taken as the sign that the post was made.
        TestBackend.waitFor(() -> post.isFinishing());
        assertEquals(List.of(), offUiThread);
        // The first entry of the feed list is taken as the post just made; each test's later round
        // relies on this too.
        JsonArray held = TestBackend.call("GET", "member/noahGrams").getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("attachment_info");
        assertEquals(photos.size(), held.size());
        for (int i = 0; i < photos.size(); i++) {
            // Each attachment's path is fetched as a URL. Its bytes must equal the shared file
            // exactly, so the stored image is neither re-encoded nor out of order.
            try (InputStream in = new URL(held.get(i).getAsJsonObject().get("path").getAsString()).openStream()) {
                assertArrayEquals(bytes(photos.get(i)), in.readAllBytes());
            }
        }
    }

    @Test
    public void sharedImagesArePosted() throws Exception {
        // Registers Gallery under GALLERY so the content Uris built by photo() resolve in this
        // test.
        Robolectric.setupContentProvider(Gallery.class, GALLERY);
        Uri hall = photo("hall.png", 12);
        // Single share: ACTION_SEND with one Uri in EXTRA_STREAM.
        shareAndPost(new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, hall), List.of(hall));

        // putParcelableArrayListExtra takes an ArrayList, and List.of does not return one, hence
        // the copy.
        ArrayList<Uri> two = new ArrayList<>(List.of(photo("choir.png", 16), photo("garden.png", 20)));
        // The second round makes a new post, so the feed's first entry must now be this two-image
        // post.
        shareAndPost(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png").putParcelableArrayListExtra(Intent.EXTRA_STREAM, two), two);
    }
}
