/*
 * Drives ObituaryAdd's stepper end to end under Robolectric as one signed-in member, then checks
 * what the backend stored and what the list and details screens show. addWithBasics fills the
 * first step and its date-time picker. shoot mimics the camera by writing a PNG to the capture uri
 * and passes the result through the cropper, and takePhoto reads back the copy the photo step
 * keeps for upload. Tests walk the remaining steps with Next taps found by their text, press Done,
 * and compare stored fields and uploaded bytes. Two tests block an upload by putting a file or
 * folder where it must be written, then remove it and press Done again.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.libs.Cropper.CropImage;
import com.jalrerex.noahmembers.libs.Cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;


import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;
import static com.jalrerex.noahmembers.Screens.row;

/** Obituaries: a member publishes one through the stepper, with its photo uploaded, and reads it with its comments. */
@RunWith(RobolectricTestRunner.class)
public class ObituaryTest extends MemberTestBase {
    @Override
    protected String phone() {
        return "5550100003";
    }

    private static void type(View step, int id, String text) {
        ((EditText) step.findViewById(id)).setText(text);
    }

    /**
     * The button is found by its text anywhere in the window, so the steps' buttons are matched by
     * their label.
     */
    private static void tap(Activity a, String text) {
        press(DriveTestBase.withText(a.getWindow().getDecorView(), text));
    }

    /** The list, its add button and the stepper's first step filled with the deceased's details. */
    private ObituaryAdd addWithBasics(String place) {
        ObituaryHome home = Member.start(ObituaryHome.class);
        press(home.findViewById(R.id.fab));
        // The add screen starts from the intent the fab produced, and the list is finished so it
        // does not stay behind.
        ObituaryAdd add = Member.start(ObituaryAdd.class, shadowOf(home).getNextStartedActivity());
        home.finish();
        View step = add.obituaryStep1.getView();
        type(step, R.id.deceased_name, "Samuel Peter");
        type(step, R.id.place_value, place);
        type(step, R.id.family_name, "Ruth (wife), Mark (son)");
        // the date and time of passing, in the picker the field opens
        press(step.findViewById(R.id.dateOfPassing));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 0 is stored as 01 in dateOfPassingAway.
        Screens.find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2026, 0, 5);
        TimePicker clock = Screens.find(picker.getWindow().getDecorView(), TimePicker.class);
        // setHour takes 24-hour time; 15:30 is what the stored date-time must show.
        clock.setHour(15);
        clock.setMinute(30);
        press(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Next checks step one before moving on; an empty place keeps the stepper on this step
        // with an alert.
        tap(add, "Next");
        return add;
    }

    /** The deceased's photo, taken and cropped on the photo step; the bytes the step keeps to upload. */
    private static byte[] takePhoto(ObituaryAdd add) throws Exception {
        // Only the cropped file's name is kept, because the upload copy has the same name in the
        // app folder.
        String cropped = shoot(add, add.obituaryPhotoFrag.getView().findViewById(R.id.image_container)).getName();
        // the photo step keeps a smaller copy of the cropped photo in the app's folder, to upload
        return Files.readAllBytes(new File(CommonHelper.getAppFolder(), cropped).toPath());
    }

    /** A photo taken with this button and cropped; the cropped file. */
    private static File shoot(ObituaryAdd add, View button) throws Exception {
        // With both permissions granted, the button goes straight to the camera instead of asking
        // for them.
        shadowOf(Member.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        press(button);
        // The camera intent is only captured; its EXTRA_OUTPUT uri is where the test writes the
        // photo, as the camera would.
        ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A 500 by 500 bitmap of one flat colour, written as PNG.
        Bitmap photo = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(90, 90, 120));
        try (OutputStream out = Member.app().getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with an empty intent, since the photo already sits at the output uri; the
        // screen then asks for the cropper, captured next.
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult cropping = shadowOf(add).getNextStartedActivityForResult();
        CropImageActivity crop = Member.start(CropImageActivity.class, cropping.intent);
        // Clicking the cropper's menu item with id 2 sets its result, which is then fed back to
        // the add screen as the answer to that crop request.
        shadowOf(crop).clickMenuItem(2);
        shadowOf(add).receiveResult(cropping.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // The cropped file's path comes from the uri in the cropper's result.
        return new File(CropImage.getActivityResult(shadowOf(crop).getResultIntent()).getUri().getPath());
    }

    @Test
    public void anObituaryIsPublishedAndRead() throws Exception {
        ObituaryAdd add = addWithBasics("Pune");
        // the funeral is streamed online
        View step = add.obituaryFuneralStep.getView();
        press(step.findViewById(R.id.radio_online));
        // the funeral two days on (its picker starts at today)
        Calendar funeral = Calendar.getInstance();
        // Two days after now keeps the funeral date in the future whenever the test runs.
        funeral.add(Calendar.DAY_OF_MONTH, 2);
        press(step.findViewById(R.id.funeral_date));
        // Calendar months are zero-based, as the date picker's are, so the month passes through
        // unchanged.
        Screens.pickDate(funeral.get(Calendar.YEAR), funeral.get(Calendar.MONTH), funeral.get(Calendar.DAY_OF_MONTH));
        press(step.findViewById(R.id.funeral_time));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        press(time.getButton(DialogInterface.BUTTON_POSITIVE));
        type(step, R.id.video_url, "https://www.youtube.com/watch?v=abc123");
        tap(add, "Next");

        byte[] photoBytes = takePhoto(add);
        tap(add, "Next");
        tap(add, "Next");   // no more photos
        tap(add, "Next");   // no certificate
        type(add.obituaryStep3.getView(), R.id.obituary_content, "A faithful servant, at rest with the Lord.");
        // Done runs inside Screens.startUploadWatchingItsDialog, and the list it returns must be
        // empty.
        List<String> offUiThread = Screens.startUploadWatchingItsDialog(() -> tap(add, "Done"));
        // The add screen finishes once the obituary has been sent.
        TestBackend.waitFor(add::isFinishing);
        assertEquals(List.of(), offUiThread);

        // Read from the backend's data in the temporary folder: exactly one obituary was stored.
        JsonArray stored = Member.stored(dir.getRoot(), "obituaries");
        assertEquals(1, stored.size());
        JsonObject o = stored.get(0).getAsJsonObject();
        assertEquals("Pune", o.get("place").getAsString());
        // startsWith lets anything follow the minutes, such as seconds.
        assertTrue(o.get("dateOfPassingAway").getAsString(), o.get("dateOfPassingAway").getAsString().startsWith("2026-01-05 15:30"));
        // Pressing radio_online is what makes funeralType 2 here.
        assertEquals(2, o.get("funeralType").getAsInt());
        assertEquals("10:30", o.get("funeralTime").getAsString());
        // The kept copy starts with 0xFF 0xD8, the JPEG start marker, though the camera wrote PNG,
        // so the step re-encoded the photo.
        assertTrue(photoBytes.length > 2 && (photoBytes[0] & 0xff) == 0xff && (photoBytes[1] & 0xff) == 0xd8);
        // The file served at photoUrl must match the kept bytes exactly.
        try (InputStream in = new URL(o.get("photoUrl").getAsString()).openStream()) {
            assertArrayEquals(photoBytes, in.readAllBytes());
        }

        // every member reads it in the list, opens it and its comments
        ObituaryHome home = Member.start(ObituaryHome.class);
        RecyclerView list = home.findViewById(R.id.list);
        // The list must hold two obituaries, the new one at position 1.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View row = row(list, 1);
        assertEquals("Samuel Peter", Member.text(row, R.id.deceased_name));
        assertEquals("from John Mathew", Member.text(row, R.id.sender_name));
        press(row);
        ObituaryDetails details = Member.start(ObituaryDetails.class, shadowOf(home).getNextStartedActivity());
        // The page text is fetched from the URL the details web view last loaded.
        String page = Member.page(shadowOf((WebView) details.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(page, page.contains("Samuel Peter") && page.contains("A faithful servant, at rest with the Lord."));
        shadowOf(details).clickMenuItem(R.id.action_messages);
        Intent comments = shadowOf(details).getNextStartedActivity();
        assertEquals(GlobalComments.class.getName(), comments.getComponent().getClassName());
        // Comments open with component 74 and the stored obituary's id.
        assertEquals(74, comments.getIntExtra("component", 0));
        assertEquals(o.get("id").getAsInt(), comments.getIntExtra("componentId", 0));
        home.finish();
        details.finish();
    }

    @Test
    public void anAfternoonFuneralTimeStaysWhenItsPickerIsOpenedAgain() {
        ObituaryAdd add = addWithBasics("Pune");
        View step = add.obituaryFuneralStep.getView();
        press(step.findViewById(R.id.radio_online));
        press(step.findViewById(R.id.funeral_time));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 15:30 in 24-hour form; reopening and confirming must still read 3:30 PM, not a morning
        // time.
        time.updateTime(15, 30);
        press(time.getButton(DialogInterface.BUTTON_POSITIVE));
        // opened again and confirmed as it stands
        press(step.findViewById(R.id.funeral_time));
        time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        press(time.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("3:30 PM", Member.text(step, R.id.funeral_time));
        add.finish();
    }

    @Test
    public void aPlaceAndAPhotoAreRequired() {
        ObituaryAdd add = addWithBasics("");
        // With an empty place, Next stays on step one with the place alert and the funeral step
        // stays hidden.
        assertTrue(Screens.visibleTexts(add.getWindow().getDecorView()).contains(add.getString(R.string.alert_enter_place)));
        assertFalse(add.obituaryFuneralStep.isVisible());

        type(add.obituaryStep1.getView(), R.id.place_value, "Pune");
        tap(add, "Next");
        tap(add, "Next");   // the funeral kept hidden
        tap(add, "Next");   // no photo taken
        // Without a photo, Next shows the photo alert and stays on the photo step.
        assertTrue(Screens.visibleTexts(add.getWindow().getDecorView()).contains(add.getString(R.string.alert_select_photo)));
        assertTrue(add.obituaryPhotoFrag.isVisible());
        add.finish();
    }

    @Test
    public void aPhotoThatFailsToUploadKeepsTheObituaryUnsentUntilDoneSendsItWithThePhoto() throws Exception {
        ObituaryAdd add = addWithBasics("Pune");
        tap(add, "Next");   // the funeral kept hidden
        byte[] photoBytes = takePhoto(add);
        tap(add, "Next");
        tap(add, "Next");   // no more photos
        tap(add, "Next");   // no certificate
        type(add.obituaryStep3.getView(), R.id.obituary_content, "A faithful servant, at rest with the Lord.");
        // the stand-in can't store the upload: a file stands where the member's obituary folder goes
        File folder = new File(dir.getRoot(), "files/obituary/" + Member.app().getSharedPreferences("USER_PREFERENCES", 0).getInt("MID", 0));
        // mkdirs makes the parent folders and createNewFile puts a plain file at the folder's
        // path, so writing the upload under it fails; both calls must succeed for the setup to
        // hold.
        assertTrue(folder.getParentFile().mkdirs() && folder.createNewFile());
        tap(add, "Done");
        Dialog upload = ShadowDialog.getLatestDialog();
        // The dialog after Done is the upload's, told apart by its uploads_indicator.
        assertTrue(upload.findViewById(R.id.uploads_indicator) != null);
        TestBackend.waitFor(() -> !upload.isShowing());
        // nothing sent: no "Adding..." after the upload, the last step stays
        assertEquals(upload, ShadowDialog.getLatestDialog());
        assertFalse(add.isFinishing());

        // With the file gone, Done must upload the photo again and send the obituary with it.
        assertTrue(folder.delete());
        tap(add, "Done");
        TestBackend.waitFor(add::isFinishing);
        JsonArray stored = Member.stored(dir.getRoot(), "obituaries");
        assertEquals(1, stored.size());
        try (InputStream in = new URL(stored.get(0).getAsJsonObject().get("photoUrl").getAsString()).openStream()) {
            assertArrayEquals(photoBytes, in.readAllBytes());
        }
    }

    @Test
    public void aFurtherPhotoThatFailsToUploadIsSentWithTheObituaryWhenDoneIsPressedAgain() throws Exception {
        ObituaryAdd add = addWithBasics("Pune");
        tap(add, "Next");   // the funeral kept hidden
        takePhoto(add);
        tap(add, "Next");
        File further = shoot(add, add.obituaryPhotosFrag.getView().findViewById(R.id.fab));
        tap(add, "Next");
        tap(add, "Next");   // no certificate
        type(add.obituaryStep3.getView(), R.id.obituary_content, "A faithful servant, at rest with the Lord.");
        // the stand-in can't store the further photo: a folder stands where it goes
        File blocker = new File(dir.getRoot(), "files/obituary/" + Member.app().getSharedPreferences("USER_PREFERENCES", 0).getInt("MID", 0) + "/" + further.getName());
        // A folder with the further photo's name makes writing that file fail, while the main
        // photo, named differently, still uploads.
        assertTrue(blocker.mkdirs());
        tap(add, "Done");
        // the photo uploads, then the further photo's upload fails: nothing sent, the last step stays
        Dialog photoUpload = ShadowDialog.getLatestDialog();
        // A different latest dialog belongs to the further photo's upload, showing that the main
        // photo's upload finished.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != photoUpload);
        Dialog furtherUpload = ShadowDialog.getLatestDialog();
        TestBackend.waitFor(() -> !furtherUpload.isShowing());
        assertEquals(furtherUpload, ShadowDialog.getLatestDialog());
        assertFalse(add.isFinishing());

        assertTrue(blocker.delete());
        tap(add, "Done");
        TestBackend.waitFor(add::isFinishing);
        JsonObject o = Member.stored(dir.getRoot(), "obituaries").get(0).getAsJsonObject();
        // photos holds exactly one entry, so the retry did not add the further photo twice.
        assertEquals(1, o.getAsJsonArray("photos").size());
        try (InputStream in = new URL(o.getAsJsonArray("photos").get(0).getAsJsonObject().get("url").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(further.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void theFormStaysWhenThePhoneTurns() {
        ObituaryHome home = Member.start(ObituaryHome.class);
        press(home.findViewById(R.id.fab));
        // Built through a controller so it can be recreated as a rotation would.
        ActivityController<ObituaryAdd> turned = Robolectric.buildActivity(ObituaryAdd.class, shadowOf(home).getNextStartedActivity()).setup();
        home.finish();
        turned.recreate();
        // After recreate, step one's name field is shown again.
        assertTrue(turned.get().findViewById(R.id.deceased_name).isShown());
        turned.get().finish();
    }
}
