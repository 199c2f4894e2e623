package com.jalrerex.noahmembers.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * NoahDrive (jobs 78, 83): the drive home, a folder, and emailing a file, signed in as the seed member
 * who owns them.
 */
@RunWith(RobolectricTestRunner.class)
public class NoahDriveTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Server server;

    @Before
    public void signIn() {
        server = Server.start(8765, dir.getRoot().toPath());
        TestBackend.signIn(server, RuntimeEnvironment.getApplication(), "5550100001");
    }

    @After
    public void stop() {
        server.stop();
    }

    private static int folderId(String name) {
        for (JsonElement e : TestBackend.call("GET", "member/driveFolder").getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject().get("id").getAsInt();
        }
        throw new AssertionError(name);
    }

    private static String rowName(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name)).getText().toString();
    }

    private NoahDriveDetails openFolder(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoahDriveDetails.class).putExtra("id", id);
        return Robolectric.buildActivity(NoahDriveDetails.class, intent).setup().get();
    }

    @Test
    public void homeShowsTheDrive() {
        TestBackend.call("POST", "member/driveFolder/create", "name", "Choir notes");
        NoahDriveHome home = Robolectric.buildActivity(NoahDriveHome.class).setup().get();
        RecyclerView list = home.findViewById(R.id.list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Choir notes", rowName(list, 0));
    }

    @Test
    public void folderShowsItsItemsAndStaff() {
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth", "connectedStaff", "2", "isPublic", "0");
        int youth = folderId("Youth");
        TestBackend.call("POST", "member/driveFolder/create", "name", "Posters", "parentId", String.valueOf(youth));
        NoahDriveDetails details = openFolder(youth);
        RecyclerView list = details.findViewById(R.id.list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Posters", rowName(list, 0));
        assertEquals("Youth", ((TextView) details.findViewById(R.id.folder_value)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.connected_staff_value)).getText().toString().startsWith("Grace"));
    }

    @Test
    public void ownerRemovesAStaffMember() {
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth", "connectedStaff", "2", "isPublic", "0");
        int youth = folderId("Youth");
        NoahDriveDetails details = openFolder(youth);
        TestBackend.waitFor(() -> details.list.contains("2"));
        details.infoButton.performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        // The confirm dialog's positive button.
        new DriveStaffRemoveClick(details, youth, 2, info).onClick(null, null);
        TestBackend.waitFor(() -> !details.list.contains("2"));
        assertEquals(0, TestBackend.call("GET", "member/driveFolder/" + youth).getAsJsonObject("data").getAsJsonArray("connectedStaff").size());
    }

    private static Button button(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return (Button) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void emailsAFileWithTheEditorsMessage() {
        TestBackend.call("POST", "member/driveFolder/uploadFileNew", "filesStr", "[{\"name\":\"notes.pdf\",\"path\":\"seed/notes.pdf\",\"size\":10}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoahDriveEmailShare.class).putExtra("selectedFile", folderId("notes.pdf"));
        NoahDriveEmailShare share = Robolectric.buildActivity(NoahDriveEmailShare.class, intent).setup().get();
        ((EditText) share.findViewById(R.id.member_email)).setText("ruth@example.com");
        button(share.getWindow().getDecorView(), "Next").performClick();
        TestBackend.waitFor(() -> share.editorImage.editor != null);
        share.editorImage.editor.setHtml("<b>Minutes</b>");
        button(share.getWindow().getDecorView(), "Done").performClick();
        TestBackend.waitFor(() -> share.isFinishing());
        JsonArray sent = TestBackend.call("GET", "member/drive/emailStatistics").getAsJsonArray("data");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).getAsJsonObject().get("params").getAsString().contains("<b>Minutes</b>"));
    }
}
