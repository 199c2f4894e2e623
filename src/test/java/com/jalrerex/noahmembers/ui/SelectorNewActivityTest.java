/*
 * Robolectric tests that open the image picker with a fake media store holding one JPEG and count
 * the tiles in its grid. open() writes the image into a per-test temporary folder, registers a
 * content provider under the "media" authority that always answers with that one row, grants the
 * storage and camera permissions, then builds the activity and polls until the grid has an
 * adapter. Both tests go through open() and differ only in the extras, so each must see exactly
 * one tile.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.libs.ImagePicker.UI.SelectorNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The image picker that NoahgramPostNew opens shows the device's images.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectorNewActivityTest {
    /**
     * A new folder for each test, removed after it, so "photo.jpg" from newFile never already
     * exists when open() runs once per test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void pickerShowsTheGalleryImages() throws Exception {
        // As NoahgramPostNew starts it for a post's photos.
        SelectorNewActivity picker = open(new Intent(RuntimeEnvironment.getApplication(), SelectorNewActivity.class)
                .putExtra("android.intent.extra.ALLOW_MULTIPLE", true).putExtra("MAX_IMAGES", 5));
        // One tile because the provider's cursor holds exactly one row, whatever the query asks.
        assertEquals(1, ((RecyclerView) picker.findViewById(R.id.grid_view)).getAdapter().getItemCount());
    }

    @Test
    public void aChosenPhotoDeletedSinceStillLetsThePickerOpen() throws Exception {
        // The post's photo chosen earlier was deleted from the phone before the picker opened again.
        String gone = new File(dir.getRoot(), "deleted.jpg").getAbsolutePath();
        // SELECTED_IMAGES is a JSON array of file paths as a string; this path lies in the
        // temporary folder, but nothing ever creates the file.
        SelectorNewActivity picker = open(new Intent(RuntimeEnvironment.getApplication(), SelectorNewActivity.class)
                .putExtra("android.intent.extra.ALLOW_MULTIPLE", true).putExtra("MAX_IMAGES", 5)
                .putExtra("SELECTED_IMAGES", "[\"" + gone + "\"]"));
        // Still one tile: the missing earlier choice neither stops the picker opening nor adds or
        // removes a row.
        assertEquals(1, ((RecyclerView) picker.findViewById(R.id.grid_view)).getAdapter().getItemCount());
    }

    /** The picker, on a phone whose media store holds one image. */
    private SelectorNewActivity open(Intent intent) throws Exception {
        // A real 8x8 JPEG rather than an empty file, so the path the cursor hands out names an
        // existing, decodable image.
        File image = dir.newFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Bound to the "media" authority that MediaStore content URIs use, so the picker's media
        // queries reach this provider instead of a real store.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                // The projection, selection, arguments and sort order are ignored: every query
                // returns the same one row with only the file path and the "Camera" album name.
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
                cursor.addRow(new Object[]{image.getAbsolutePath(), "Camera"});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return "image/jpeg";
            }

            // The write methods do nothing; the picker is only expected to read.
            @Override
            public Uri insert(Uri uri, ContentValues values) {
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
        });
        // Granted before the activity is built, so permission checks made while it starts already
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        SelectorNewActivity picker = Robolectric.buildActivity(SelectorNewActivity.class, intent).setup().get();
        // setup() has run create, start and resume, but the grid or its adapter may still be
        // unset, so this polls until both exist.
        TestBackend.waitFor(() -> picker.findViewById(R.id.grid_view) != null
                && ((RecyclerView) picker.findViewById(R.id.grid_view)).getAdapter() != null);
        return picker;
    }
}
