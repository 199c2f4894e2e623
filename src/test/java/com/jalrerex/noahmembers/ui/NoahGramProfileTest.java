package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.Menu;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.libs.Cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** A member's NoahGram profile: my about-me text and a new photo reach the stand-in; another member can be followed, her posts and followers opened, also after the phone turns, her profile left while it loads. */
public class NoahGramProfileTest extends GramTestBase {

    private static JsonObject memberInfo(int id) {
        return TestBackend.call("GET", "member/noahGram/membersPost", "memberId", String.valueOf(id)).getAsJsonObject("memberInfo");
    }

    /** Hands a result for the activity's last request, as the activity that answered it would. */
    private static void answer(Activity to, int resultCode, Intent data) {
        ShadowActivity.IntentForResult asked = shadowOf(to).getNextStartedActivityForResult();
        shadowOf(to).receiveResult(asked.intent, resultCode, data);
    }

    @Test
    public void editMyAboutMeAndPhoto() throws Exception {
        syncMember();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NoahGramMemberProfile profile = start(NoahGramMemberProfile.class);
        TextView name = profile.findViewById(R.id.member_name);
        TestBackend.waitFor(() -> name.getText().toString().startsWith("Daniel"));

        press(profile.findViewById(R.id.edit_description));
        MaterialDialog about = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) about.getCustomView().findViewById(R.id.log_comment)).setText("Choir member");
        press(about.getActionButton(DialogAction.POSITIVE));
        TextView aboutMe = profile.findViewById(R.id.description);
        TestBackend.waitFor(() -> aboutMe.getText().toString().equals("Choir member"));
        assertEquals("Choir member", memberInfo(1).get("aboutMe").getAsString());

        // The gallery hands back a photo, the app's cropper crops it, the crop is uploaded.
        File photo = new File(profile.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        press(profile.findViewById(R.id.edit_image));
        answer(profile, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(profile).peekNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        CropImageActivity cropper = start(crop.intent);
        // Its Crop action sits in the action bar.
        assertNotNull(cropper.getSupportActionBar());
        Menu menu = new RoboMenu(cropper);
        cropper.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals("Crop")) shadowOf(cropper).clickMenuItem(menu.getItem(i).getItemId());
        }
        // The upload starts on a background thread once its dialog shows; the dialog's texts are
        // set on the UI thread.
        List<String> offUiThread = Screens.startUploadWatchingItsDialog(() -> answer(profile, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent()));
        TestBackend.waitFor(() -> !memberInfo(1).get("photo").getAsString().contains("/seed/"));
        assertEquals(List.of(), offUiThread);
        String url = memberInfo(1).get("photo").getAsString();
        // The profile saves the crop as a JPEG in Noah/Files and uploads that file.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Noah/Files").listFiles();
        assertEquals(1, saved.length);
        try (InputStream in = new URL(url).openStream()) {
            byte[] stored = in.readAllBytes();
            assertArrayEquals(Files.readAllBytes(saved[0].toPath()), stored);
            Bitmap uploaded = BitmapFactory.decodeByteArray(stored, 0, stored.length);
            // cropped square, as the profile asks the cropper
            assertEquals(uploaded.getWidth(), uploaded.getHeight());
        }
    }

    @Test
    public void followAnotherMember() {
        NoahGramMemberProfile profile = start(new Intent(app, NoahGramMemberProfile.class).putExtra("memberId", 2));
        TextView name = profile.findViewById(R.id.member_name);
        TestBackend.waitFor(() -> name.getText().toString().startsWith("Grace"));
        // The header sits in the white collapsing bar: its texts are dark.
        assertTrue(Color.luminance(name.getCurrentTextColor()) < 0.5f);
        // One follow button at a time: the toolbar's shows only once the header is scrolled away.
        assertFalse(profile.findViewById(R.id.follow_button_tool).isShown());
        press(profile.findViewById(R.id.follow_button));
        TestBackend.waitFor(() -> memberInfo(2).get("isFollowing").getAsInt() == 1);
        assertEquals(1, memberInfo(2).get("followers").getAsInt());

        // Her post, in her posts page, opens that post.
        GridView posts = profile.fragmentMyPosts.getView().findViewById(R.id.files_grid_view);
        TestBackend.waitFor(() -> posts.getCount() == 1);
        press(Screens.row(posts, 0));
        Intent post = next(profile);
        assertEquals(GramPostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(1, post.getIntExtra("postId", 0));

        // Her followers page now lists me; my row opens my profile.
        press(((TabLayout) profile.findViewById(R.id.tbl_pages)).getTabAt(1).view);
        RecyclerView followers = profile.follower.getView().findViewById(R.id.gram_list);
        TestBackend.waitFor(() -> followers.getAdapter() != null && followers.getAdapter().getItemCount() == 1);
        press(Screens.row(followers, 0).findViewById(R.id.like_container));
        Intent me = next(profile);
        assertEquals(NoahGramMemberProfile.class.getName(), me.getComponent().getClassName());
        assertEquals(1, me.getIntExtra("memberId", 0));
        // Its search field filters the followers by name: hers matches none.
        EditText search = profile.follower.getView().findViewById(R.id.search);
        press(search);
        search.setText("Grace");
        assertEquals(0, followers.getAdapter().getItemCount());
    }

    @Test
    public void herFollowersStayHersAndFollowWorksWhenThePhoneTurns() {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler phone = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ActivityController<NoahGramMemberProfile> turned = graceProfileTurned();
            NoahGramMemberProfile profile = turned.get();
            // I follow her; her followers page then lists me.
            press(profile.findViewById(R.id.follow_button));
            TestBackend.waitFor(() -> memberInfo(2).get("isFollowing").getAsInt() == 1);
            press(((TabLayout) profile.findViewById(R.id.tbl_pages)).getTabAt(1).view);
            RecyclerView followers = profile.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof FragmentNoahgramFollower).findFirst().get().getView().findViewById(R.id.gram_list);
            TestBackend.waitFor(() -> followers.getAdapter() != null && followers.getAdapter().getItemCount() == 1);
            assertEquals("Daniel Joseph", ((TextView) Screens.row(followers, 0).findViewById(R.id.member_name)).getText().toString());
            turned.pause().stop().destroy();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(phone);
        }
        assertEquals(List.of(), crashes);
    }

    @Test
    public void leavingHerProfileWhileHerFollowingLoadsCrashesNothing() throws Exception {
        // An uncaught exception in a request's callback ends the app on a phone; here it is noted.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler phone = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            server.hold();
            ActivityController<NoahGramMemberProfile> profile = Robolectric.buildActivity(NoahGramMemberProfile.class,
                    new Intent(app, NoahGramMemberProfile.class).putExtra("memberId", 2)).setup();
            // Her profile is answered; the screen lays out her pages, which ask for her following
            // list, only when it next runs, and that answer is held.
            server.release();
            while (ShadowLog.getLogsForTag(NoahGramMemberProfile.TAG).stream().noneMatch(l -> l.msg.startsWith("onResponse: {"))) Thread.sleep(20);
            server.hold();
            TestBackend.waitFor(() -> profile.get().following != null);
            // The member goes back before it arrives.
            profile.pause().stop().destroy();
            server.release();
            TestBackend.waitFor(() -> ShadowLog.getLogsForTag(FragmentNoahgramFollowing.TAG).stream().anyMatch(l -> l.msg.startsWith("onResponse: {")));
            Screens.idleFor(500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(phone);
        }
        assertEquals(List.of(), crashes);
    }
}
