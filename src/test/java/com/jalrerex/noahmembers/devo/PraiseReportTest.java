/*
 * Tests the praise report form. Empty text brings up an error dialog and nothing is stored. A
 * report with a picked photo or video finishes the screen and is stored by the backend with one
 * file. Stored reports are read straight from store.json in the test's temporary folder. Sending
 * goes through Screens.startUploadWatchingItsDialog, which returns any changes to the dialog's
 * text made off the UI thread, and the tests require that there be none.
 */
package com.jalrerex.noahmembers.devo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.PraiseReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.fxn.pix.Pix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Submit a praise report with a photo (tile 18): the photo goes to S3, the report to the API. */
@RunWith(RobolectricTestRunner.class)
public class PraiseReportTest extends DevoTest {

    /** The praise reports in the stand-in's store. */
    private JsonArray reports() throws Exception {
        // The file is read again on every call, so it shows the latest writes; a store with no
        // praiseReports key yet yields an empty array.
        JsonObject store = JsonParser.parseString(new String(Files.readAllBytes(new File(dir.getRoot(), "store.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        return store.has("praiseReports") ? store.getAsJsonArray("praiseReports") : new JsonArray();
    }

    @Test
    public void aReportWithoutTextIsNotSent() throws Exception {
        PraiseReport report = start(PraiseReport.class, new Intent());
        press(report.findViewById(R.id.send_feedback));
        android.app.Dialog error = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // An empty form must be refused with a dialog showing the enter-content message.
        assertTrue(error != null && error.isShowing());
        assertEquals(report.getString(R.string.enter_content_label),
                ((android.widget.TextView) error.findViewById(android.R.id.message)).getText().toString());
        // After the refusal, nothing may reach the store.
        assertEquals(0, reports().size());
    }

    @Test
    public void aReportWithAPhotoReachesTheServerWithItsUploadedPhoto() throws Exception {
        PraiseReport report = start(PraiseReport.class, new Intent());
        ((EditText) report.findViewById(R.id.feedback_content)).setText("God healed my father");

        // The photo picker hands back a picked image copied to the app's cache.
        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4, 5};
        File picked = new File(report.getCacheDir(), "healed.png");
        Files.write(picked.toPath(), photo);
        // Tapping the photo area must launch the Pix picker for a result, which is then answered
        // with the picked file's path under Pix.IMAGE_RESULTS.
        press(report.findViewById(R.id.photos_container));
        ShadowActivity.IntentForResult pix = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(Pix.class.getName(), pix.intent.getComponent().getClassName());
        shadowOf(report).receiveResult(pix.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Pix.IMAGE_RESULTS, new ArrayList<>(Arrays.asList(picked.getPath()))));

        // The photo's upload starts on a background thread once its progress dialog shows; the
        // dialog's texts must be set on the UI thread (from another, a phone throws).
        List<String> offUiThread = Screens.startUploadWatchingItsDialog(() -> press(report.findViewById(R.id.send_feedback)));
        // The store is read only after the screen is finishing, which the test takes as the end of
        // the send.
        TestBackend.waitFor(report::isFinishing);
        assertEquals(List.of(), offUiThread);

        JsonObject sent = null;
        // The report is found by its text because the store can hold others; if several match, the
        // last one is used.
        for (JsonElement e : reports()) if (e.getAsJsonObject().get("text").getAsString().equals("God healed my father")) sent = e.getAsJsonObject();
        assertTrue("report stored", sent != null);
        JsonArray files = sent.getAsJsonArray("files");
        assertEquals(1, files.size());
        String url = files.get(0).getAsJsonObject().get("url").getAsString();
        // The file URL must lie under the PraiseReport files path, and reading it back must give
        // the same bytes as the picked photo.
        assertTrue(url, url.contains("/files/PraiseReport/"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }

    @Test
    public void aReportWithAVideoReachesTheServerWithItsUploadedVideo() throws Exception {
        // Camera and storage permissions are granted first so that no permission request holds up
        // the video choice.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PraiseReport report = start(PraiseReport.class, new Intent());
        ((EditText) report.findViewById(R.id.feedback_content)).setText("God gave me a new job");

        // The gallery hands back a picked video.
        File picked = new File(report.getCacheDir(), "job.mp4");
        Files.write(picked.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        press(report.findViewById(R.id.video_container));
        // Tapping the video area opens a list dialog; choosing its first item starts the gallery
        // for a result, answered with the video file's URI as data.
        press(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0);
        ShadowActivity.IntentForResult gallery = shadowOf(report).getNextStartedActivityForResult();
        shadowOf(report).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));

        List<String> offUiThread = Screens.startUploadWatchingItsDialog(() -> press(report.findViewById(R.id.send_feedback)));
        TestBackend.waitFor(report::isFinishing);
        assertEquals(List.of(), offUiThread);
        JsonObject sent = null;
        for (JsonElement e : reports()) if (e.getAsJsonObject().get("text").getAsString().equals("God gave me a new job")) sent = e.getAsJsonObject();
        assertTrue("report stored", sent != null);
        // For the video, only the number of attached files is checked.
        assertEquals(1, sent.getAsJsonArray("files").size());
    }
}
