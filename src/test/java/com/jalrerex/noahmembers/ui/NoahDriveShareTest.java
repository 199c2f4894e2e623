/*
 * Covers NoahDriveShare in two roles. It receives ACTION_SEND or ACTION_SEND_MULTIPLE streams from
 * another app and uploads them into a picked drive folder, and it serves as the folder picker for
 * copy and move started from the drive home or from a folder. Results are checked against the
 * server through items and direct GET calls, not only on screen. Upload tests start the add press
 * through Screens.startUploadWatchingItsDialog. Failures are made by putting a plain file where
 * the member's drive folder would be created under the temporary root. A successful save starts
 * NoahDriveDetails for the target folder, and a failed one starts nothing.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;
import static com.jalrerex.noahmembers.Screens.row;

/** Files shared from another app are saved into a drive folder; drive files are copied and moved between folders. */
public class NoahDriveShareTest extends DriveTestBase {

    /** The items of a folder at the stand-in, by name. */
    private static List<String> items(int folder) {
        // Reads the folder's attachments array from the GET response and collects each name, in
        // the order the server returns them.
        List<String> names = new ArrayList<>();
        for (JsonElement e : TestBackend.call("GET", "member/driveFolder/" + folder).getAsJsonObject("data").getAsJsonArray("attachments")) {
            names.add(e.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    @Test
    public void aSharedFileIsSavedIntoTheFolderPicked() throws Exception {
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth");
        int youth = driveId("Youth");
        byte[] bytes = "Camp packing list".getBytes(StandardCharsets.UTF_8);
        // The file goes in the app's cache directory, so the shared URI is a file URI the activity
        // can open.
        File file = new File(app.getCacheDir(), "packing.txt");
        Files.write(file.toPath(), bytes);

        // The member granted storage access earlier; another app's share sheet: the system picks the activity by the manifest's filter.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        send.setPackage(app.getPackageName());
        // Restricted to the app's own package, the query resolves through the manifest's intent
        // filters. Exactly one activity must accept a text/plain send.
        List<ResolveInfo> targets = app.getPackageManager().queryIntentActivities(send, 0);
        assertEquals(1, targets.size());
        ActivityInfo target = targets.get(0).activityInfo;
        // Starting the resolved component, not a class named by the test, proves that the manifest
        // routes shares to this screen.
        NoahDriveShare share = start(send.setComponent(new ComponentName(target.packageName, target.name)));
        tapRow(share, "Youth");
        List<String> offUiThread = Screens.startUploadWatchingItsDialog(() -> press(share.findViewById(R.id.add)));
        // The next started intent is the folder screen, opened once the save completes.
        Intent shown = next(share);
        assertEquals(List.of(), offUiThread);
        assertEquals(NoahDriveDetails.class.getName(), shown.getComponent().getClassName());
        // The id extra carries the target folder, so the member lands in the folder that was
        // picked.
        assertEquals(youth, shown.getIntExtra("id", 0));
        assertTrue(share.isFinishing());

        // The first attachment of Youth is the saved file. Its fullUrl is then read back and
        // compared byte for byte.
        JsonObject saved = TestBackend.call("GET", "member/driveFolder/" + youth).getAsJsonObject("data").getAsJsonArray("attachments").get(0).getAsJsonObject();
        assertEquals("packing.txt", saved.get("name").getAsString());
        try (InputStream in = new URL(saved.get("fullUrl").getAsString()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        // The folder opens and lists the text file.
        NoahDriveDetails folder = start(shown);
        RecyclerView list = folder.findViewById(R.id.list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("packing.txt", ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
    }

    /** An empty file shared from another app is saved too: its upload reports a total of 0 bytes. */
    @Test
    public void anEmptySharedFileIsSaved() throws Exception {
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth");
        int youth = driveId("Youth");
        File file = new File(app.getCacheDir(), "empty.txt");
        // A zero-byte file checks that an upload totalling 0 bytes still completes and is
        // recorded.
        Files.write(file.toPath(), new byte[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NoahDriveShare share = start(new Intent(app, NoahDriveShare.class).setAction(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)));
        tapRow(share, "Youth");
        Screens.startUploadWatchingItsDialog(() -> press(share.findViewById(R.id.add)));
        assertEquals(NoahDriveDetails.class.getName(), next(share).getComponent().getClassName());
        // The folder lists the empty file by name.
        assertEquals(Arrays.asList("empty.txt"), items(youth));
    }

    /** A shared file whose upload fails is not reported as saved; the add button then saves it. */
    @Test
    public void aSharedFileThatFailsToUploadIsNotSavedUntilAddedAgain() throws Exception {
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth");
        int youth = driveId("Youth");
        File file = new File(app.getCacheDir(), "packing.txt");
        Files.write(file.toPath(), "Camp packing list".getBytes(StandardCharsets.UTF_8));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NoahDriveShare share = start(new Intent(app, NoahDriveShare.class).setAction(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)));
        tapRow(share, "Youth");
        // the stand-in can't store the upload: a file stands where the member's drive folder goes
        File folder = new File(dir.getRoot(), "files/NoahDrive/" + app.getSharedPreferences("USER_PREFERENCES", 0).getInt("MID", 0));
        // Asserting both steps makes sure the blocking file exists before the add press starts the
        // upload.
        assertTrue(folder.getParentFile().mkdirs() && folder.createNewFile());
        Screens.startUploadWatchingItsDialog(() -> press(share.findViewById(R.id.add)));
        // The latest dialog right after the press is the upload dialog, and the test waits for it
        // to close.
        Dialog upload = ShadowDialog.getLatestDialog();
        TestBackend.waitFor(() -> !upload.isShowing());
        // nothing saved: no "Uploading..." after the upload, the folder is not opened
        assertEquals(upload, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(share).getNextStartedActivity());
        assertEquals(new ArrayList<String>(), items(youth));

        // With the blocker removed, pressing add again on the same screen, with the same folder
        // picked, now saves the file.
        assertTrue(folder.delete());
        Screens.startUploadWatchingItsDialog(() -> press(share.findViewById(R.id.add)));
        assertEquals(NoahDriveDetails.class.getName(), next(share).getComponent().getClassName());
        assertEquals(Arrays.asList("packing.txt"), items(youth));
    }

    /** Of two shared files, the second fails to upload: the first is saved into the folder once. */
    @Test
    public void theFileSavedBeforeAFailedOneIsSavedOnce() throws Exception {
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth");
        int youth = driveId("Youth");
        File a = new File(app.getCacheDir(), "a.txt"), b = new File(app.getCacheDir(), "b.txt");
        Files.write(a.toPath(), "first".getBytes(StandardCharsets.UTF_8));
        Files.write(b.toPath(), "second".getBytes(StandardCharsets.UTF_8));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NoahDriveShare share = start(new Intent(app, NoahDriveShare.class).setAction(Intent.ACTION_SEND_MULTIPLE).setType("text/plain")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(Uri.fromFile(a), Uri.fromFile(b)))));
        tapRow(share, "Youth");
        Screens.startUploadWatchingItsDialog(() -> press(share.findViewById(R.id.add)));
        // once the stand-in has stored the first file, it can't store the second: a file stands where the member's drive folder goes
        File folder = new File(dir.getRoot(), "files/NoahDrive/" + app.getSharedPreferences("USER_PREFERENCES", 0).getInt("MID", 0));
        // The blocker is set up after the press, so the first file can still be stored.
        Screens.blockUploadsAfterTheFirst(folder);
        // The folder still opens, because one file was saved.
        assertEquals(NoahDriveDetails.class.getName(), next(share).getComponent().getClassName());
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // Only one folder screen is started, even though the second file failed.
        assertNull(shadowOf(share).getNextStartedActivity());
        // a.txt is listed exactly once, and b.txt is absent.
        assertEquals(Arrays.asList("a.txt"), items(youth));
    }

    /**
     * Registers a 10-byte seed file in the given folder, where 0 is the top level.
     */
    private static void upload(String name, int folder) {
        TestBackend.call("POST", "member/driveFolder/uploadFileNew", "parentId", String.valueOf(folder),
                "filesStr", "[{\"name\":\"" + name + "\",\"path\":\"seed/" + name + "\",\"size\":10}]");
    }

    @Test
    public void aFileIsCopiedThenMovedFromTheDriveHome() {
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth");
        TestBackend.call("POST", "member/driveFolder/create", "name", "Archive");
        int youth = driveId("Youth"), archive = driveId("Archive");
        upload("rota.pdf", 0);
        NoahDriveHome home = start(new Intent(app, NoahDriveHome.class));
        RecyclerView list = home.findViewById(R.id.list);
        // The home list holds three rows: the two folders and the file.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Folders first, then files, by name.
        assertEquals("rota.pdf", ((TextView) row(list, 2).findViewById(R.id.name)).getText().toString());

        press(row(list, 2).findViewById(R.id.menu_option));
        // Copy in the row's menu starts NoahDriveShare as a folder picker.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "Copy");
        NoahDriveShare copy = start(next(home));
        tapRow(copy, "Youth");
        // In copy mode the add button reads Paste.
        assertEquals("Paste", ((TextView) copy.findViewById(R.id.add)).getText().toString());
        press(copy.findViewById(R.id.add));
        // The picker finishes once the paste is done, which makes it safe to read the server.
        TestBackend.waitFor(copy::isFinishing);
        // The copy now sits in Youth. The original stays at the top level until the move below.
        assertEquals(Arrays.asList("rota.pdf"), items(youth));

        press(row(list, 2).findViewById(R.id.menu_option));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "Move");
        NoahDriveShare move = start(next(home));
        tapRow(move, "Archive");
        press(move.findViewById(R.id.add));
        TestBackend.waitFor(move::isFinishing);
        assertEquals(Arrays.asList("rota.pdf"), items(archive));
        JsonArray top = TestBackend.call("GET", "member/driveFolder").getAsJsonArray("data");
        // Only the two folders remain at the top level, so the move took rota.pdf out of it.
        assertEquals(2, top.size());
    }

    /** Files chosen by long press inside a folder move together to the folder picked. */
    @Test
    public void filesChosenInAFolderMoveTogether() {
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth");
        TestBackend.call("POST", "member/driveFolder/create", "name", "Archive");
        int youth = driveId("Youth"), archive = driveId("Archive");
        upload("a.pdf", youth);
        upload("b.pdf", youth);
        NoahDriveHome home = start(new Intent(app, NoahDriveHome.class));
        RecyclerView top = home.findViewById(R.id.list);
        // The two folders are sorted by name, so row 1 is Youth, which holds both files.
        TestBackend.waitFor(() -> top.getAdapter() != null && top.getAdapter().getItemCount() == 2);
        press(row(top, 1));
        NoahDriveDetails folder = start(next(home));
        RecyclerView list = folder.findViewById(R.id.list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The copy/move bar stays hidden until a selection starts.
        assertEquals(View.GONE, folder.findViewById(R.id.copy_text_container).getVisibility());
        // A long press starts the selection with row 0. A plain press then adds row 1 instead of
        // opening it.
        longPress(row(list, 0));
        press(row(list, 1));
        assertEquals(View.VISIBLE, folder.findViewById(R.id.copy_text_container).getVisibility());
        // The move bar starts the picker, carrying both chosen files.
        press(folder.findViewById(R.id.multiple_move_layout));
        NoahDriveShare move = start(next(folder));
        tapRow(move, "Archive");
        press(move.findViewById(R.id.add));
        TestBackend.waitFor(move::isFinishing);
        assertEquals(Arrays.asList("a.pdf", "b.pdf"), items(archive));
        // Youth is left empty, so the files were moved, not copied.
        assertEquals(new ArrayList<String>(), items(youth));
    }

    /** A staff member with view-only permission in a folder can't paste a copy there. */
    @Test
    public void viewOnlyStaffCannotPasteIntoAFolder() {
        // The folder is created by the seed owner as not public, with connectedStaff 2.
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth", "connectedStaff", "2", "isPublic", "0");
        int youth = driveId("Youth");
        // Signing in as the second seed member before the upload makes this member the file's
        // owner.
        TestBackend.signIn(server, app, "5550100002");
        upload("notes.pdf", 0);
        // Starts copy mode directly, with the copy flag, the file's id and its URL as extras.
        Intent intent = new Intent(app, NoahDriveShare.class).putExtra("copy", 1).putExtra("fileId", driveId("notes.pdf"))
                .putExtra("file", "http://localhost:8765/files/seed/notes.pdf");
        NoahDriveShare copy = start(intent);
        tapRow(copy, "Youth");
        press(copy.findViewById(R.id.add));
        // The paste is refused with a toast, and Youth stays empty on the server.
        assertEquals("Can't paste file", ShadowToast.getTextOfLatestToast());
        assertEquals(new ArrayList<String>(), items(youth));
    }
}
