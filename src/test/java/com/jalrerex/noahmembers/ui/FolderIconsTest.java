/*
 * Drives the icon flow from the drive home's menu to the icon list and the add screen, answering
 * the camera and the cropper by hand: the test writes a PNG to the Uri the camera intent names,
 * starts the cropper on the intent it was given, and feeds its result back. Pressing Done uploads
 * the crop, and the backend's icon list must then grow by one entry whose file matches the crop
 * byte for byte. Deleting that icon must bring both the backend list and the screen list back to
 * the seeded count.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.libs.Cropper.CropImage;
import com.jalrerex.noahmembers.libs.Cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;
import static com.jalrerex.noahmembers.Screens.row;

/** A staff member adds a custom folder icon (photo taken, cropped, uploaded) and deletes it. */
public class FolderIconsTest extends DriveTestBase {

    /**
     * Depth-first search for a Button whose text matches exactly; the first one in child order
     * wins, visibility is not considered, and null means none.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return (Button) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static JsonArray icons() {
        return TestBackend.call("GET", "member/driveIcon/list").getAsJsonArray("data");
    }

    @Test
    public void anIconIsTakenCroppedUploadedAndDeleted() throws Exception {
        // The backend starts with seed icons, so counts are checked relative to this number rather
        // than to zero.
        int seeded = icons().size();
        NoahDriveHome drive = start(new Intent(app, NoahDriveHome.class));
        shadowOf(drive).clickMenuItem(5);
        FolderSettingHome home = start(next(drive));
        press(home.findViewById(R.id.fab));
        FolderSettingsAdd add = start(next(home));

        // The member lets the app use the camera and storage, and takes a photo.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        press(add.findViewById(R.id.upload_button));
        ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 120, 60));
        // The image is written to the EXTRA_OUTPUT Uri the add screen supplied, since the result
        // delivered below carries an empty intent.
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        // The cropper opens on the photo; the member crops it.
        ShadowActivity.IntentForResult cropping = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), cropping.intent.getComponent().getClassName());
        // The cropper is started with the exact intent the add screen asked for, so it sees the
        // same source Uri and options.
        CropImageActivity crop = start(cropping.intent);
        shadowOf(crop).clickMenuItem(2);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(add).receiveResult(cropping.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // The crop's output file is read from disk to compare later with the uploaded copy.
        byte[] cropped = Files.readAllBytes(new File(CropImage.getActivityResult(shadowOf(crop).getResultIntent()).getUri().getPath()).toPath());
        assertTrue(cropped.length > 2 && (cropped[0] & 0xff) == 0xff && (cropped[1] & 0xff) == 0xd8);

        // The helper returns what it records while Done is pressed and the upload runs; that list
        // must come back empty.
        List<String> offUiThread = Screens.startUploadWatchingItsDialog(() -> press(button(add.getWindow().getDecorView(), "Done")));
        TestBackend.waitFor(add::isFinishing);
        assertEquals(List.of(), offUiThread);
        JsonArray saved = icons();
        assertEquals(seeded + 1, saved.size());
        // The new icon is the last entry, at index seeded, since the list held seeded items
        // before.
        String url = saved.get(seeded).getAsJsonObject().get("fullPath").getAsString();
        assertTrue(url, url.contains("/files/folderIcon/"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(cropped, in.readAllBytes());
        }

        // Back on the icon list, the new icon shows and can be deleted.
        home = start(new Intent(app, FolderSettingHome.class));
        RecyclerView list = home.findViewById(R.id.list);
        // The fresh icon list screen fills its rows asynchronously, so the wait is needed before
        // pressing a row.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == seeded + 1);
        // Deleting asks for confirmation first; only the dialog's positive action removes the
        // icon.
        press(row(list, seeded).findViewById(R.id.delete_image));
        press(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        TestBackend.waitFor(() -> icons().size() == seeded);
        // The screen's list must shrink too, not only the backend's.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == seeded);
    }
}
