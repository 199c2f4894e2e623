/*
 * Exercises the new-post screen against the test backend. It covers photos picked through a list
 * dialog and the gallery picker's result, a place that is chosen and then cleared, and a shared
 * video that is trimmed and deleted or whose trim is cancelled. It also covers uploads that fail
 * and posts that are refused, both then sent again, and a link with its preview plus a cropped
 * picture. The helpers chain: pickItem presses an entry in the latest dialog, photo writes a small
 * PNG, pickPhotos returns file URIs to the picker as JSON, and postNow presses Done, waits for the
 * screen to finish and reads the newest post.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fxn.pix.Pix;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.libs.Cropper.CropImageActivity;
import com.jalrerex.noahmembers.libs.ImagePicker.UI.SelectorNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/**
 * Create a NoahGram post: a caption and a picked photo; the photo goes to S3, the post to the
 * feed. A link shows its preview, and the post keeps the link.
 */
public class NoahGramPostTest extends GramTestBase {

    /** Picks the item of the list dialog shown last. */
    static void pickItem(int position) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may be an AndroidX or a platform AlertDialog, so both casts are
        // handled; any other dialog type fails the cast.
        ListView items = d instanceof AlertDialog ? ((AlertDialog) d).getListView() : ((android.app.AlertDialog) d).getListView();
        Screens.press(items, position);
    }

    /** A small photo on the device, as the gallery picker hands it back. */
    File photo(Activity on) throws Exception {
        // The name is fixed inside the cache dir, so every call rewrites the same sunrise.png
        // file.
        File f = new File(on.getCacheDir(), "sunrise.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 12x8 ARGB bitmap saved as PNG; PNG is lossless, so the quality of 100 has no
            // effect.
            Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void postAPhotoWithACaption() throws Exception {
        // Camera and storage permissions are granted before the screen starts, so the photo card's
        // flow runs with them already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        NoahgramPostNew post = start(NoahgramPostNew.class);
        ((EditText) post.findViewById(R.id.caption)).setText("Sunrise over the hall");
        press(post.findViewById(R.id.card_view));
        // Item 0 of the dialog that the photo card opens starts the picker, as the next assertion
        // confirms.
        pickItem(0);
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(SelectorNewActivity.class.getName(), pick.intent.getComponent().getClassName());
        File photo = photo(post);
        shadowOf(post).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("FILES", new Gson().toJson(Collections.singletonList(Uri.fromFile(photo).toString()))));

        // This menu item is the screen's Done; it opens the dialog whose first item posts.
        shadowOf(post).clickMenuItem(R.id.crop_image_menu_crop);
        // The upload starts on a background thread once its dialog shows; the dialog's texts are
        // set on the UI thread.
        List<String> offUiThread = Screens.startUploadWatchingItsDialog(() -> pickItem(0));
        TestBackend.waitFor(() -> post.isFinishing());
        // An empty list means every update to the dialog's text ran on the UI thread.
        assertEquals(List.of(), offUiThread);

        JsonObject created = TestBackend.call("GET", "member/noahGrams").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Sunrise over the hall", created.get("caption").getAsString());
        String url = created.getAsJsonArray("attachment_info").get(0).getAsJsonObject().get("path").getAsString();
        // The stored path must lie under /files/Noahgram/.
        assertTrue(url, url.contains("/files/Noahgram/"));
        try (InputStream in = new URL(url).openStream()) {
            // The bytes served from the stored URL must match the local PNG byte for byte, so the
            // file is uploaded unchanged.
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aClearedPlaceIsNotPosted() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        NoahgramPostNew post = start(NoahgramPostNew.class);
        // The member picks a place, then clears it.
        press(post.findViewById(R.id.corrLocationSelector));
        ShadowActivity.IntentForResult place = shadowOf(post).getNextStartedActivityForResult();
        // The place selector starts LocationActivity for a result; its location_data is a JSON
        // string with name, address and locationId.
        assertEquals(LocationActivity.class.getName(), place.intent.getComponent().getClassName());
        shadowOf(post).receiveResult(place.intent, Activity.RESULT_OK,
                new Intent().putExtra("location_data", "{\"name\":\"Pune\",\"address\":\"1 Church Road\",\"locationId\":\"pune\"}"));
        press(post.findViewById(R.id.location_clear));

        pickPhotos(post, photo(post));
        // After clearing, locationName is posted as an empty string rather than the picked name.
        assertEquals("", postNow(post).get("locationName").getAsString());
    }

    /** Picks the given photos in the gallery picker that the photo card opens. */
    void pickPhotos(NoahgramPostNew post, File... photos) {
        press(post.findViewById(R.id.card_view));
        pickItem(0);
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        List<String> uris = new ArrayList<>();
        for (File f : photos) uris.add(Uri.fromFile(f).toString());
        shadowOf(post).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("FILES", new Gson().toJson(uris)));
    }

    /** Done, then "post now": the screen closes once the post is made; returns the newest post. */
    static JsonObject postNow(NoahgramPostNew post) {
        shadowOf(post).clickMenuItem(R.id.crop_image_menu_crop);
        // The press is wrapped in startHoldingBackground before the wait for isFinishing.
        Screens.startHoldingBackground(() -> pickItem(0));
        TestBackend.waitFor(post::isFinishing);
        // data[0] is read as the newest post.
        return TestBackend.call("GET", "member/noahGrams").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** The member's video, shared in, trimmed and processed, is deleted: the photo picked then is posted alone, as a photo. */
    @Test
    public void aDeletedVideoIsNotPosted() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File clip = dir.newFile("clip.mp4");
        // a two-second 320x240 clip, as the phone's media reader sees it; its middle frame is the thumbnail
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1000000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        // With the clip's URI under the video extra, the screen starts the trimmer on its own, and
        // the next line reads that request.
        NoahgramPostNew post = start(new Intent(app, NoahgramPostNew.class).putExtra("video", Uri.fromFile(clip)));
        ShadowActivity.IntentForResult trim = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(com.jalrerex.noahmembers.helpers.VideoTrimmerActivity.class.getName(), trim.intent.getComponent().getClassName());
        shadowOf(post).receiveResult(trim.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(clip.getPath())));
        // Waits until the delete button shows and the latest dialog has closed, before the video
        // is deleted.
        TestBackend.waitFor(() -> post.findViewById(R.id.delete_video).isShown() && !ShadowDialog.getLatestDialog().isShowing());
        press(post.findViewById(R.id.delete_video));

        File photo = photo(post);
        pickPhotos(post, photo);
        JsonObject created = postNow(post);
        // attachmentType "1", with a single attachment whose path ends with the photo's name,
        // shows that the deleted video was left out.
        assertEquals("1", created.get("attachmentType").getAsString());
        assertEquals(1, created.getAsJsonArray("attachment_info").size());
        assertTrue(created.getAsJsonArray("attachment_info").get(0).getAsJsonObject().get("path").getAsString().endsWith(photo.getName()));
    }

    /** A shared video whose trimming is cancelled leaves nothing to send: Done asks for a picture and the screen stays free. */
    @Test
    public void doneWithTheSharedVideoCancelledAsksForAPicture() throws Exception {
        File clip = dir.newFile("clip.mp4");
        NoahgramPostNew post = start(new Intent(app, NoahgramPostNew.class).putExtra("video", Uri.fromFile(clip)));
        ShadowActivity.IntentForResult trim = shadowOf(post).getNextStartedActivityForResult();
        // Trimming is cancelled with no data, and no metadata was registered for this clip.
        shadowOf(post).receiveResult(trim.intent, Activity.RESULT_CANCELED, null);
        shadowOf(post).clickMenuItem(R.id.crop_image_menu_crop);
        pickItem(0);
        // Idling the main looper runs work already posted, so the dialog and toast are settled
        // before they are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(post.getString(R.string.select_image_to_upload_message), ShadowToast.getTextOfLatestToast());
    }

    /** The second photo fails to upload: nothing is posted and the member is told; Done then posts both photos. */
    @Test
    public void aPhotoThatFailsToUploadIsNotPostedUntilDoneSendsItAgain() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        NoahgramPostNew post = start(NoahgramPostNew.class);
        ((EditText) post.findViewById(R.id.caption)).setText("Two at the hall");
        // second.png sits under the rule's folder and holds a copy of the PNG. The second
        // photo(post) call rewrites sunrise.png in place, so two distinct files are picked.
        File second = new File(dir.getRoot(), "second.png");
        Files.copy(photo(post).toPath(), second.toPath());
        pickPhotos(post, photo(post), second);
        shadowOf(post).clickMenuItem(R.id.crop_image_menu_crop);
        Screens.startHoldingBackground(() -> pickItem(0));
        // once the stand-in has stored the first photo, it can't store the second: a file stands where the posts' folder goes
        File folder = new File(dir.getRoot(), "files/Noahgram");
        Screens.blockUploadsAfterTheFirst(folder);
        // The error text is searched among the visible texts in the latest dialog's window.
        TestBackend.waitFor(() -> Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Something went wrong! Please try again"));
        // The caption is searched in the whole response text, so no post carrying it exists yet.
        assertFalse(TestBackend.call("GET", "member/noahGrams").toString().contains("Two at the hall"));

        // The blocking file must be deleted for the upload folder to be creatable again on the
        // retry.
        assertTrue(folder.delete());
        JsonObject created = postNow(post);
        assertEquals("Two at the hall", created.get("caption").getAsString());
        // Two attachments on the retried post mean both photos were sent, neither lost nor
        // repeated.
        assertEquals(2, created.getAsJsonArray("attachment_info").size());
    }

    /** The post is refused after its photo uploaded: the photo stays chosen, and Done sends the post with it once. */
    @Test
    public void aRefusedPostIsSentAgainWithItsPhotoOnce() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        NoahgramPostNew post = start(NoahgramPostNew.class);
        pickPhotos(post, photo(post));
        // The session ends meanwhile, so the stand-in refuses the post.
        TestBackend.call("POST", "member/logout");
        shadowOf(post).clickMenuItem(R.id.crop_image_menu_crop);
        Screens.startHoldingBackground(() -> pickItem(0));
        // The wait ends only when the latest toast is exactly the session-expired message.
        TestBackend.waitFor(() -> "Your session has expired. Please sign in again.".equals(ShadowToast.getTextOfLatestToast()));

        TestBackend.signIn(server, app, phone());
        // After signing in again, Done sends the post with one attachment, so the photo uploaded
        // before the refusal is not attached twice.
        assertEquals(1, postNow(post).getAsJsonArray("attachment_info").size());
    }

    @Test
    public void postALinkWithItsPreview() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String link = "http://127.0.0.1:8765/api/interactiveNoahgramView?postId=1";
        // The preview is fetched from the backend first, so the test knows the title, description
        // and link the dialog and the post should carry.
        JsonObject preview = TestBackend.call("POST", "staff/noahGram/url", "website", link).getAsJsonObject("data");
        NoahgramPostNew post = start(NoahgramPostNew.class);
        press(post.findViewById(R.id.card_view_link));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.link_text)).setText(link);
        press(dialog.findViewById(R.id.get_link));
        TextView title = dialog.findViewById(R.id.link_title);
        // The title is filled in later, so the test waits for it to become non-empty before
        // comparing.
        TestBackend.waitFor(() -> title.getText().length() > 0);
        assertEquals(preview.get("title").getAsString(), title.getText().toString());
        assertEquals(preview.get("description").getAsString(), ((TextView) dialog.findViewById(R.id.link_description)).getText().toString());

        // The preview's pictures, and the tile that adds one of the member's own: the member picks a photo and crops it.
        RecyclerView pictures = dialog.findViewById(R.id.images_grid_view);
        // The grid's last position is the add tile, and its noahgram_image_add view is pressed.
        press(Screens.row(pictures, pictures.getAdapter().getItemCount() - 1).findViewById(R.id.noahgram_image_add));
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(Pix.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(post).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Pix.IMAGE_RESULTS, new ArrayList<>(Collections.singletonList(photo(post).getPath()))));
        ShadowActivity.IntentForResult crop = shadowOf(post).getNextStartedActivityForResult();
        // The cropper is built from the requested intent and set up. After menu item 2 is clicked,
        // its result code and intent go back to the post screen unchanged.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(cropper).clickMenuItem(2);
        shadowOf(post).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        shadowOf(post).clickMenuItem(R.id.crop_image_menu_crop);
        pickItem(0);
        TestBackend.waitFor(post::isFinishing);
        JsonObject created = TestBackend.call("GET", "member/noahGrams").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(preview.get("link").getAsString(), created.get("link").getAsString());
        assertEquals(preview.get("description").getAsString(), created.get("description").getAsString());
        // The caption is expected to be the title, a newline, then the description.
        assertEquals(preview.get("title").getAsString() + "\n" + preview.get("description").getAsString(), created.get("caption").getAsString());
    }

    @Test
    public void aMembersProfileStaysOpenWhenThePhoneTurns() {
        ActivityController<NoahGramMemberProfile> turned = graceProfileTurned();
        // Her post still shows in her posts page, without the "no photos" label, and opens that post.
        GridView posts = turned.get().findViewById(R.id.files_grid_view);
        // Waits until the grid holds exactly one post before checking the label and pressing the
        // row.
        TestBackend.waitFor(() -> posts.getCount() == 1);
        assertFalse(turned.get().findViewById(R.id.no_photos).isShown());
        press(Screens.row(posts, 0));
        Intent post = next(turned.get());
        assertEquals(GramPostActivity.class.getName(), post.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing postId fails against the expected 1.
        assertEquals(1, post.getIntExtra("postId", 0));
        // The controller is taken through pause, stop and destroy to end the activity's lifecycle.
        turned.pause().stop().destroy();
    }
}
