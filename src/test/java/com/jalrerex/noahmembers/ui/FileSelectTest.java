/*
 * Plays another app asking for any openable document: the test resolves the app's own picker
 * activity the way the system would, browses into a drive folder, taps files and confirms with the
 * select menu item. The result intent must carry read permission and a list of Uris under
 * "multipleUris" whose content matches the file the backend serves. One test checks that a second
 * tap on a file removes it from the selection; another signs in as a different member and expects
 * the picker to show its error panel instead of the drive.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Another app asks for a document; a staff member picks a drive file, which comes back as a readable Uri. */
public class FileSelectTest extends DriveTestBase {

    /** The activity the system starts for another app's request for any openable document. */
    private FileSelectActivity open() {
        Intent get = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        // Limiting the query to the app's own package keeps other apps' pickers out, so exactly
        // one match is expected.
        get.setPackage(app.getPackageName());
        List<ResolveInfo> pickers = app.getPackageManager().queryIntentActivities(get, 0);
        assertEquals(1, pickers.size());
        ActivityInfo picker = pickers.get(0).activityInfo;
        // An explicit component is set because the start helper loads the activity class from the
        // intent's component name.
        return start(get.setComponent(new ComponentName(picker.packageName, picker.name)));
    }

    @Test
    public void aPickedDriveFileComesBackAsAReadableUri() throws Exception {
        Screens.installProviders();
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth");
        // The upload goes into the new folder, whose id is looked up by name through the drive
        // search.
        TestBackend.call("POST", "member/driveFolder/uploadFileNew", "parentId", String.valueOf(driveId("Youth")),
                "filesStr", "[{\"name\":\"minutes.png\",\"path\":\"seed/minutes.png\",\"size\":10}]");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FileSelectActivity select = open();
        tapRow(select, "Youth");
        tapRow(select, "minutes.png");
        // The tap registers its Uri in fileUris; select is only clicked once that list holds one.
        TestBackend.waitFor(() -> select.fileUris.size() == 1);
        shadowOf(select).clickMenuItem(R.id.action_select);

        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        // Without the read grant flag the requesting app could not open the returned Uri.
        assertTrue((result.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        ArrayList<Uri> uris = result.getParcelableArrayListExtra("multipleUris");
        assertEquals(1, uris.size());
        byte[] expected;
        // The expected bytes come straight from the test server started on port 8765, the same
        // file the drive row points to.
        try (InputStream in = new URL("http://localhost:8765/files/seed/minutes.png").openStream()) {
            expected = in.readAllBytes();
        }
        // Reading through the content resolver checks that the returned Uri is served by the
        // providers installed above, byte for byte the same as the original.
        try (InputStream in = app.getContentResolver().openInputStream(uris.get(0))) {
            assertArrayEquals(expected, in.readAllBytes());
        }
    }

    @Test
    public void aFileTappedAgainIsNotReturnedWithTheNextOne() throws Exception {
        Screens.installProviders();
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth");
        TestBackend.call("POST", "member/driveFolder/uploadFileNew", "parentId", String.valueOf(driveId("Youth")),
                "filesStr", "[{\"name\":\"minutes.png\",\"path\":\"seed/minutes.png\",\"size\":10},"
                        + "{\"name\":\"agenda.png\",\"path\":\"seed/agenda.png\",\"size\":10}]");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FileSelectActivity select = open();
        tapRow(select, "Youth");
        tapRow(select, "minutes.png");
        TestBackend.waitFor(() -> select.fileUris.size() == 1);
        tapRow(select, "minutes.png");
        // A second tap on the same file empties the selection at once, with no wait needed.
        assertEquals(0, select.fileUris.size());
        tapRow(select, "agenda.png");
        // Waits until the Uri ending in agenda.png is the one selected.
        TestBackend.waitFor(() -> select.fileUris.stream().anyMatch(uri -> uri.toString().endsWith("agenda.png")));
        shadowOf(select).clickMenuItem(R.id.action_select);

        ArrayList<Uri> uris = shadowOf(select).getResultIntent().getParcelableArrayListExtra("multipleUris");
        assertEquals(1, uris.size());
        assertTrue(uris.get(0).toString().endsWith("agenda.png"));
    }

    @Test
    public void aMemberWhoIsNotStaffIsTurnedAway() {
        // Signing in again replaces the staff session set up before each test with member
        // 5550100003's.
        TestBackend.signIn(server, app, "5550100003");
        FileSelectActivity select = open();
        assertEquals(View.VISIBLE, select.findViewById(R.id.error_container).getVisibility());
        // The drive area is hidden entirely, not just left empty.
        assertEquals(View.GONE, select.findViewById(R.id.fragment_container).getVisibility());
        press(select.findViewById(R.id.close_window));
        assertTrue(select.isFinishing());
    }
}
