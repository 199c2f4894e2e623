/*
 * Runs registration end to end against a local server on port 8765 whose storage is a temporary
 * folder. offeredRegistration() walks SignIn through language, ministry and OTP entry until its
 * Register button starts a new activity; filledIn() starts that activity, fills each step and
 * picks both photos through the chooser and cropper. The tests then press Done and check what the
 * server stored, the dialog shown, the thread the upload dialog was updated on, and the logs. A
 * fresh server and FileProvider cache for each test keep earlier runs from leaking in.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.LaunchApp;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.libs.Cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stub.backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/**
 * Registration: SignIn offers it for a number with no member; the five steps (details,
 * address, ID numbers, profile photo, ID proof) register the member, whose photos go to S3 first;
 * the new member can then sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    private static final String PHONE = "5550199999";
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Server server;

    @Before
    public void start() throws Exception {
        // The server's storage is the rule's temporary folder, which the assertions later read
        // through Member.stored.
        server = Server.start(8765, dir.getRoot().toPath());
        // FileProvider keeps the roots it first saw for the process; each test has new app dirs.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache field is static, so it is read with a null receiver; clearing it makes
        // FileProvider rebuild its roots from this test's folders.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** SignIn with a number no member has: the right OTP offers registration; its intent. */
    private Intent offeredRegistration() {
        Intent intent = new Intent(Member.app(), SignIn.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        SignIn signIn = Robolectric.buildActivity(SignIn.class, intent).setup().get();
        press(signIn.findViewById(R.id.continueButton));
        press(signIn.findViewById(R.id.english_container));
        press(signIn.findViewById(R.id.set_language_button));
        ListView ministries = signIn.findViewById(R.id.ministry_list);
        // The ministry list fills asynchronously, so its first row is pressed only once the
        // adapter holds at least one row.
        TestBackend.waitFor(() -> ministries.getAdapter() != null && ministries.getAdapter().getCount() > 0);
        press(Screens.row(ministries, 0));
        press(signIn.findViewById(R.id.nextButton));
        ((EditText) signIn.findViewById(R.id.phoneNumber)).setText(PHONE);
        press(signIn.findViewById(R.id.authenticateNumber));
        View verify = signIn.findViewById(R.id.verify_number_container);
        // The OTP exists only after the number is submitted; the verify container turning visible
        // marks that point.
        TestBackend.waitFor(() -> verify.getVisibility() == View.VISIBLE);
        String otp = server.lastOtp("+91", PHONE);
        int[] boxes = {R.id.verificationCode1, R.id.verificationCode2, R.id.verificationCode3, R.id.verificationCode4};
        // One digit per box, so the OTP must be at most four characters; a longer one would index
        // past the four box ids.
        for (int i = 0; i < otp.length(); i++) ((EditText) signIn.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        press(signIn.findViewById(R.id.verifyMobileNumber));
        // ProgressDialog is itself an AlertDialog, so the second check skips the progress shown
        // while verifying and waits for the answer that offers registration.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Button register = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Register", register.getText().toString());
        press(register);
        // A one-element array lets the lambda keep the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(signIn).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Depth-first search by exact button text; returns the first match in child order, or null
     * when no button in the tree has that text.
     */
    private static Button button(View v, String text) {
        if (v instanceof Button && ((Button) v).getText().toString().equals(text)) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    /**
     * Searches the whole window, so it finds Next whichever step is showing.
     */
    private static void next(Activity a) {
        press(button(a.getWindow().getDecorView(), "Next"));
    }

    private static void type(View step, int id, String text) {
        ((EditText) step.findViewById(id)).setText(text);
    }

    /** The member picks an image and crops it, as CropImage's chooser and cropper hand it back. */
    private void pickPhoto(RegistrationActivity reg, View upload) throws Exception {
        // The nanoTime suffix gives each call a new name, since TemporaryFolder.newFile fails on a
        // name already present.
        File image = dir.newFile("photo" + System.nanoTime() + ".jpg");
        // A blank 300 by 300 JPEG gives the chooser and cropper a real image to decode.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", image);
        press(upload);
        ShadowActivity shadow = shadowOf(reg);
        // The upload tap starts the chooser for a result; answering it with the file's URI stands
        // for the member's pick.
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // That answer makes the activity request a crop; the request's intent starts a real
        // CropImageActivity, whose own result is passed back as the crop's answer.
        ShadowActivity.IntentForResult cropRequest = shadow.getNextStartedActivityForResult();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropRequest.intent).setup().get();
        shadowOf(crop).clickMenuItem(2);
        shadow.receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /** Registration as SignIn offers it, its five steps filled and both photos picked, up to Done. */
    private RegistrationActivity filledIn() throws Exception {
        Intent intent = offeredRegistration();
        assertEquals(RegistrationActivity.class.getName(), intent.getComponent().getClassName());
        RegistrationActivity reg = Member.start(RegistrationActivity.class, intent);
        // The salutation options arrive asynchronously; picking earlier would find nothing to
        // pick.
        TestBackend.waitFor(() -> reg.registrationStep1.salutationOption != null);

        View step = reg.registrationStep1.getView();
        // The number from SignIn is shown with its country code, confirming the intent carried it.
        assertEquals("+91 " + PHONE, Member.text(step, R.id.mobile_number));
        press(step.findViewById(R.id.selected_salutation));
        Member.pick(reg, "Mr.");
        type(step, R.id.empFirstName, "Peter");
        type(step, R.id.empLastName, "Paul");
        type(step, R.id.email, "peter@example.com");
        ((Spinner) step.findViewById(R.id.gender)).setSelection(1);
        press(step.findViewById(R.id.date_of_birth));
        Screens.pickDate(1992, 4, 12);
        press(step.findViewById(R.id.selected_marital_status));
        Member.pick(reg, "Single");
        next(reg);

        step = reg.registrationStep2.getView();
        type(step, R.id.address, "5 Hill Road");
        press(step.findViewById(R.id.location_container));
        Member.pick(reg, "North, Maharashtra, India");
        type(step, R.id.pincode, "411007");
        next(reg);

        // After the address step the next view is registrationStep5's, so step field names do not
        // follow the on-screen order: details, address, ID numbers, then photos in steps 3 and 4.
        step = reg.registrationStep5.getView();
        type(step, R.id.pan_number, "ABCDE1234F");
        next(reg);

        // Granted before the photo steps, whose upload taps are expected to start the chooser.
        shadowOf(Member.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickPhoto(reg, reg.registrationStep3.getView().findViewById(R.id.upload_button));
        next(reg);
        // Stops with both photos picked and Done not yet pressed, so each test decides how Done is
        // pressed.
        pickPhoto(reg, reg.registrationStep4.getView().findViewById(R.id.upload_aadhar_button));
        return reg;
    }

    @Test
    public void aNewMemberRegistersAndCanSignIn() throws Exception {
        RegistrationActivity reg = filledIn();
        // The first upload starts on a background thread; it waits here until the upload dialog
        // shows, so that the test sees on which thread that dialog's texts are set (only the UI
        // thread may touch views: from another, a phone throws and nothing is registered).
        List<String> offUiThread = Screens.startUploadWatchingItsDialog(() -> press(button(reg.getWindow().getDecorView(), "Done")));

        // The success dialog is recognised by its header view appearing in the latest dialog.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.registration_popup_header_title) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Successful", Member.text(done.getWindow().getDecorView(), R.id.registration_popup_header_title));
        assertEquals("Thank you for registering. You can now sign in with +91 " + PHONE + ".", Member.text(done.getWindow().getDecorView(), R.id.registration_info));

        // Signing in as the new number and reading member/details shows the registration reached
        // the server.
        TestBackend.signIn(server, Member.app(), PHONE);
        JsonObject me = TestBackend.call("GET", "member/details").getAsJsonObject("data");
        assertEquals("Peter", me.get("firstName").getAsString());
        assertEquals("ABCDE1234F", me.get("panNo").getAsString());
        // The location picked in step two is expected back with id 2.
        assertEquals(2, me.getAsJsonObject("locations").get("id").getAsInt());
        // The photo already holds a URL under the server's files path, so it was uploaded before
        // the member was registered.
        assertTrue(me.get("photo").getAsString().startsWith("http://localhost:8765/files/"));
        JsonArray docs = Member.stored(dir.getRoot(), "documents");
        // The ID proof is stored as exactly one document.
        assertEquals(1, docs.size());
        assertEquals(List.of(), offUiThread);
        // No log line may contain the PAN typed in the ID-number step.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> String.valueOf(l.msg).contains("ABCDE1234F")));
    }

    /** The ID proof's upload fails: nothing is registered and the member is told; Done then registers with both photos. */
    @Test
    public void aPhotoThatFailsToUploadKeepsTheMemberUnregisteredUntilDoneSendsItWithThePhoto() throws Exception {
        RegistrationActivity reg = filledIn();
        Screens.startUploadWatchingItsDialog(() -> press(button(reg.getWindow().getDecorView(), "Done")));
        // once the stand-in has stored the profile photo, it can't store the ID proof: a file stands where the ministry's folder goes
        File folder = new File(dir.getRoot(), "files/1");
        Screens.blockUploadsAfterTheFirst(folder);
        // The failure appears as text in the latest dialog, and the members store must then not
        // hold the phone number.
        TestBackend.waitFor(() -> Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Something went wrong! Please try again"));
        assertFalse(Member.stored(dir.getRoot(), "members").toString().contains(PHONE));

        // Removing the blocking file lets the retry store the ID proof; assertTrue fails if the
        // file was not there.
        assertTrue(folder.delete());
        Screens.startUploadWatchingItsDialog(() -> press(button(reg.getWindow().getDecorView(), "Done")));
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.registration_popup_header_title) != null);
        assertEquals("Successful", Member.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.registration_popup_header_title));
        assertEquals(1, Member.stored(dir.getRoot(), "documents").size());
    }

    @Test
    public void detailsNeedASalutation() {
        // Starts registration directly with number and country code extras, skipping SignIn.
        Intent intent = new Intent(Member.app(), RegistrationActivity.class).putExtra("mobileNumber", PHONE).putExtra("countryCode", "91");
        RegistrationActivity reg = Member.start(RegistrationActivity.class, intent);
        TestBackend.waitFor(() -> reg.registrationStep1.salutationOption != null);
        View step = reg.registrationStep1.getView();
        type(step, R.id.empFirstName, "Peter");
        type(step, R.id.empLastName, "Paul");
        next(reg);
        // An empty salutation shows this message and keeps step one visible while step two stays
        // hidden.
        assertTrue(Screens.visibleTexts(reg.getWindow().getDecorView()).contains("Please select Salutation"));
        assertTrue(reg.registrationStep1.isVisible());
        assertFalse(reg.registrationStep2.isVisible());
    }
}
