/*
 * Tests service requests. The first test syncs the list, filters it by search, opens a request's
 * page, uploads a photo chosen from the gallery and passed through the cropper, checks the stored
 * bytes, deletes the photo through the page's script interface and opens the meeting screen from
 * it. The second holds AsyncTask work so the first sync's dialog is still up when the activity is
 * recreated. The third calls the script interface from a background thread, as a WebView does, and
 * checks that the meeting link and screen still appear.
 */
package com.jalrerex.noahmembers.staff;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.libs.Cropper.CropImageActivity;
import com.jalrerex.noahmembers.ui.ServiceMeetingSetup;
import com.jalrerex.noahmembers.ui.ServiceRequestDetails;
import com.jalrerex.noahmembers.ui.ServiceRequests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Service requests, their page with its media, and the meeting. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestsTest extends StaffTestBase {
    @Test
    public void openARequestUploadAPhotoDeleteItAndJoinTheMeeting() throws Exception {
        ServiceRequests list = start(ServiceRequests.class);
        RecyclerView rows = list.findViewById(R.id.dailyManna_list);
        // The first sync brings two requests.
        Screens.waitFor(() -> count(rows) == 2);
        // the list's sync asked for them with the member's token, which no log line holds
        assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> String.valueOf(l.msg).contains(token)));
        ((EditText) list.findViewById(R.id.search)).setText("john");
        // Filtering happens at once, so the count is checked without waiting.
        assertEquals(1, count(rows));
        View row = row(rows, 0);
        assertTrue(texts(row), texts(row).contains("John Mathew"));
        press(row);

        ServiceRequestDetails details = (ServiceRequestDetails) next(list);
        assertEquals(details.getString(R.string.title_activity_counselling_details), details.getTitle().toString());
        WebView web = details.findViewById(R.id.marriage_details_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page loads request 2 with the member's token in the query.
        assertEquals(TestBackend.API + "service/2?token=" + token, url);

        // Menu pin, Upload a photo: the gallery hands back a photo, the cropper crops it, Upload.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The pin menu opens a list dialog; option 0 is the photo upload.
        shadowOf(details).clickMenuItem(R.id.action_pin);
        android.widget.ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        press(options, 0);
        File photo = new File(dir.getRoot(), "room.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 400 by 400 PNG is written so the gallery result points to a decodable image.
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult gallery = shadowOf(details).getNextStartedActivityForResult();
        shadowOf(details).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // After the gallery result the page starts the cropper for a result; the test runs that
        // activity itself with the same intent and hands its result and code back to the page.
        ShadowActivity.IntentForResult cropping = shadowOf(details).getNextStartedActivityForResult();
        CropImageActivity crop = start(CropImageActivity.class, cropping.intent);
        shadowOf(crop).clickMenuItem(2);
        shadowOf(details).receiveResult(cropping.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        java.util.List<String> offUiThread = Screens.startUploadWatchingItsDialog(() -> press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE)));
        // Group 1 is the media link, group 2 its file name and group 3 the numeric id passed to
        // Android.delete.
        Pattern item = Pattern.compile("href=\"([^\"]+)\">([^<]+)</a> <button onclick=\"Android.delete\\('(\\d+)'\\)");
        // The upload finishes in the background, so the page is fetched until it lists a media
        // item.
        Screens.waitFor(() -> item.matcher(fetch(url)).find());
        Matcher media = item.matcher(fetch(url));
        assertTrue(media.find());
        try (InputStream in = new URL(media.group(1)).openStream()) {
            // The uploaded file must match, byte for byte, the file of that name in external
            // storage.
            assertArrayEquals(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), media.group(2)).toPath()), in.readAllBytes());
        }
        assertEquals(java.util.List.of(), offUiThread);

        // Deletion is done through the page's script interface, and the test waits until the page
        // no longer names the file.
        js(web, "Android", "delete", media.group(3));
        Screens.waitFor(() -> !fetch(url).contains(media.group(2)));

        js(web, "Android", "openZoomMeeting");
        ServiceMeetingSetup meeting = (ServiceMeetingSetup) next(details);
        TextView message = meeting.findViewById(R.id.message);
        Screens.waitFor(() -> message.getText().toString().startsWith("Please stand by"));
    }

    /** The phone turns while the list's first sync still shows its dialog: that dialog goes with the screen. */
    @Test
    public void theFirstSyncsDialogGoesWhenThePhoneTurns() {
        // the sync's background work waits, so its dialog is still up
        java.util.List<Runnable> held = new java.util.ArrayList<>();
        // This executor only collects the tasks, so the sync's background work never runs and its
        // dialog stays up; the default is restored right after setup so later tasks run.
        AsyncTask.setDefaultExecutor(held::add);
        ActivityController<ServiceRequests> list = Robolectric.buildActivity(ServiceRequests.class).setup();
        AsyncTask.setDefaultExecutor(AsyncTask.SERIAL_EXECUTOR);
        Dialog sync = ShadowDialog.getLatestDialog();
        assertTrue(sync.isShowing());
        // Recreating the activity must also close the dialog it showed.
        list.recreate();
        assertFalse(sync.isShowing());
    }

    @Test
    public void theMeetingOpensWhenThePageCallsFromTheWebViewsThread() throws Exception {
        // Extras id 2 and serviceType 8 open the same request the first test opens from the list.
        ServiceRequestDetails details = start(ServiceRequestDetails.class, new Intent(RuntimeEnvironment.getApplication(), ServiceRequestDetails.class).putExtra("id", 2).putExtra("serviceType", 8));
        WebView web = details.findViewById(R.id.marriage_details_view);
        // A WebView calls its page's script interface on a background thread, not the main one.
        java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> { js(web, "Android", "openZoomMeeting"); return null; }).get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, details.findViewById(R.id.meeting_link).getVisibility());
        assertTrue(next(details) instanceof ServiceMeetingSetup);
    }
}
