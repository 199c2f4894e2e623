/*
 * Exercises the drive screens against the server: NoahDriveHome's list, NoahDriveDetails for one
 * folder and its staff permissions, creating, renaming and deleting folders, sharing a folder with
 * chosen staff through NoahDriveAdd, mailing a file through NoahDriveEmailShare, and the e-mail
 * report with its paging. Data is seeded with TestBackend.call. Results are checked both on screen
 * and by reading the server back, often after signing in as another seed member to see what that
 * member is given. Helpers find a top-level item's id by name, read a row's name, open a folder by
 * id and find a Button by its text anywhere in a view tree.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;
import static com.jalrerex.noahmembers.Screens.row;

/**
 * NoahDrive: the drive home, a folder, and emailing a file, signed in as the seed member
 * who owns them.
 */
public class NoahDriveTest extends DriveTestBase {
    /**
     * Scans the top-level list for the first item with this exact name and returns its id. Files
     * at the top level are listed there too, so the tests also use this to look up file ids. A
     * missing name fails the test with an AssertionError carrying that name.
     */
    private static int folderId(String name) {
        for (JsonElement e : TestBackend.call("GET", "member/driveFolder").getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject().get("id").getAsInt();
        }
        throw new AssertionError(name);
    }

    private static String rowName(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.name)).getText().toString();
    }

    /**
     * Builds NoahDriveDetails with the folder id as its id extra and runs it through setup, which
     * creates, starts, resumes and shows it.
     */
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
        // Creates a non-public folder with connectedStaff 2 and a Posters subfolder inside it, so
        // the folder screen has one row and one staff member.
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth", "connectedStaff", "2", "isPublic", "0");
        int youth = folderId("Youth");
        TestBackend.call("POST", "member/driveFolder/create", "name", "Posters", "parentId", String.valueOf(youth));
        NoahDriveDetails details = openFolder(youth);
        RecyclerView list = details.findViewById(R.id.list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Posters", rowName(list, 0));
        assertEquals("Youth", ((TextView) details.findViewById(R.id.folder_value)).getText().toString());
        // The staff field starts with the connected staff member's first name.
        assertTrue(((TextView) details.findViewById(R.id.connected_staff_value)).getText().toString().startsWith("Grace"));
    }

    /** The folder's owner taps a staff member in the folder info: first a new permission, then removal; each asks first. */
    @Test
    public void ownerChangesAPermissionThenRemovesAStaffMember() {
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth", "connectedStaff", "2", "isPublic", "0");
        int youth = folderId("Youth");
        NoahDriveDetails details = openFolder(youth);
        // Waits until staff id "2" is in the screen's loaded list, so the info dialog includes
        // that member.
        TestBackend.waitFor(() -> details.list.contains("2"));
        press(details.infoButton);
        Dialog info = ShadowDialog.getLatestDialog();
        // The staff row is found by its label, which is the member's name followed by the current
        // permission.
        click(info, "Grace Thomas (View only)");
        // Picks the fourth entry of the action list and then confirms it. After that, the
        // permission is expected to be 4.
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 3);
        press(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // Waits for the screen's own staff map to update before checking the server.
        TestBackend.waitFor(() -> details.connectedStaff.get(2).get("permission").getAsInt() == 4);
        JsonObject staff = TestBackend.call("GET", "member/driveFolder/" + youth).getAsJsonObject("data").getAsJsonArray("connectedStaff").get(0).getAsJsonObject();
        assertEquals(4, staff.get("permission").getAsInt());

        click(info, "Grace Thomas (View only)");
        // The fifth entry removes the member, again only after a confirmation.
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 4);
        press(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        TestBackend.waitFor(() -> !details.list.contains("2"));
        // The server keeps no connected staff for the folder.
        assertEquals(0, TestBackend.call("GET", "member/driveFolder/" + youth).getAsJsonObject("data").getAsJsonArray("connectedStaff").size());
    }

    /** The owner deletes the folder open on screen from its options: it goes to the trash and the screen closes. */
    @Test
    public void deletingTheOpenFolderMovesItToTheTrashAndLeavesIt() {
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth");
        NoahDriveDetails details = openFolder(folderId("Youth"));
        // createdBy is set once the folder's details have loaded, so the options reflect the
        // owner.
        TestBackend.waitFor(() -> details.createdBy > 0);
        press(details.findViewById(R.id.options_button));
        click(ShadowDialog.getLatestDialog(), "Delete");
        press(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        TestBackend.waitFor(details::isFinishing);
        // Deleting moves the folder to the archived list instead of removing it, so the top level
        // becomes empty and the archived list holds the folder.
        assertEquals(new ArrayList<String>(), names(TestBackend.call("GET", "member/driveFolder")));
        assertEquals(Arrays.asList("Youth"), names(TestBackend.call("GET", "member/driveFolder/archived")));
    }

    /**
     * Collects the name of each element in the response's data array, in server order.
     */
    private static List<String> names(JsonObject res) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : res.getAsJsonArray("data")) names.add(e.getAsJsonObject().get("name").getAsString());
        return names;
    }

    @Test
    public void createsAndRenamesAFolderThroughTheNameDialog() {
        NoahDriveHome home = start(new Intent(app, NoahDriveHome.class));
        RecyclerView list = home.findViewById(R.id.list);
        press(home.findViewById(R.id.fab));
        click(ShadowDialog.getLatestDialog(), "Create Folder");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // An empty name is refused on the spot.
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The check waits for the refusal toast, and the next line confirms that no folder was
        // created.
        TestBackend.waitFor(() -> "Please enter folder name".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new ArrayList<String>(), names(TestBackend.call("GET", "member/driveFolder")));
        // A new dialog is opened for the attempt with a name.
        press(home.findViewById(R.id.fab));
        click(ShadowDialog.getLatestDialog(), "Create Folder");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.folder_value)).setText("Sunday school");
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Sunday school", rowName(list, 0));

        press(row(list, 0).findViewById(R.id.menu_option));
        click(ShadowDialog.getLatestDialog(), "Rename");
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        // The rename dialog opens filled in with the folder's current name.
        assertEquals("Sunday school", ((EditText) rename.findViewById(R.id.folder_value)).getText().toString());
        ((EditText) rename.findViewById(R.id.folder_value)).setText("Sunday school 2025");
        press(rename.getButton(DialogInterface.BUTTON_POSITIVE));
        TestBackend.waitFor(() -> "Folder updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The toast and the row update are awaited separately, because the row can refresh after
        // the toast shows.
        TestBackend.waitFor(() -> rowName(list, 0).equals("Sunday school 2025"));
        assertEquals(Arrays.asList("Sunday school 2025"), names(TestBackend.call("GET", "member/driveFolder")));
    }

    /** The owner shares a folder with one staff member through NoahDriveAdd: she sees it, a plain member doesn't. */
    @Test
    public void sharesAFolderWithTheStaffChosen() {
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth");
        NoahDriveHome home = start(new Intent(app, NoahDriveHome.class));
        RecyclerView list = home.findViewById(R.id.list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        press(row(list, 0).findViewById(R.id.menu_option));
        click(ShadowDialog.getLatestDialog(), "Share");
        NoahDriveAdd add = start(next(home));
        EditText name = add.findViewById(R.id.name_value);
        TestBackend.waitFor(() -> name.getText().toString().equals("Youth"));
        // Choosing Shared brings up the staff list to pick from.
        press(((RadioButton) add.findViewById(R.id.shared)));
        RecyclerView staff = add.findViewById(R.id.list);
        // More than one card is needed before any can be ticked, so the test waits for the list to
        // fill.
        TestBackend.waitFor(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() > 1);
        for (int i = 0; i < staff.getAdapter().getItemCount(); i++) {
            View card = row(staff, i);
            // Ticks every card whose name starts with the staff member's first name.
            if (((TextView) card.findViewById(R.id.name)).getText().toString().startsWith("Grace")) press(card);
        }
        press(add.findViewById(R.id.submit));
        // The add screen finishes once the folder is saved.
        TestBackend.waitFor(add::isFinishing);

        assertEquals(Arrays.asList("Youth"), names(TestBackend.call("GET", "member/driveFolder")));
        // The chosen staff member sees the shared folder.
        TestBackend.signIn(server, app, "5550100002");
        assertEquals(Arrays.asList("Youth"), names(TestBackend.call("GET", "member/driveFolder")));
        // A plain member who was not chosen sees nothing.
        TestBackend.signIn(server, app, "5550100003");
        assertEquals(new ArrayList<String>(), names(TestBackend.call("GET", "member/driveFolder")));
    }

    /** Staff ticked, then cleared by switching to Public and back, isn't given the folder. */
    @Test
    public void staffClearedBySwitchingAccessIsNotShared() {
        // Creates a new folder from scratch, without any existing one.
        NoahDriveAdd add = start(NoahDriveAdd.class);
        ((EditText) add.findViewById(R.id.name_value)).setText("Youth");
        press(add.findViewById(R.id.shared));
        RecyclerView staff = add.findViewById(R.id.list);
        TestBackend.waitFor(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() > 1);
        for (int i = 0; i < staff.getAdapter().getItemCount(); i++) {
            View card = row(staff, i);
            if (((TextView) card.findViewById(R.id.name)).getText().toString().startsWith("Grace")) press(card);
        }
        // Keeps the adapter that holds the tick, so the rebuilt list can be told apart from it.
        RecyclerView.Adapter<?> ticked = staff.getAdapter();
        press(add.findViewById(R.id.all));
        press(add.findViewById(R.id.shared));
        // Switching to Public and back replaces the adapter, which is seen as a different
        // instance, and the tick is gone.
        TestBackend.waitFor(() -> staff.getAdapter() != ticked);
        press(add.findViewById(R.id.submit));
        TestBackend.waitFor(add::isFinishing);

        TestBackend.signIn(server, app, "5550100002");
        // The staff member who was ticked and then cleared is not given the folder.
        assertEquals(new ArrayList<String>(), names(TestBackend.call("GET", "member/driveFolder")));
    }

    /** In a folder shared with view-only permission a staff member can neither add nor change items. */
    @Test
    public void viewOnlyStaffCannotAddOrChangeItems() {
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth", "connectedStaff", "2", "isPublic", "0");
        int youth = folderId("Youth");
        TestBackend.call("POST", "member/driveFolder/create", "name", "Posters", "parentId", String.valueOf(youth));
        // The test opens the folder as the view-only staff member, not as its owner.
        TestBackend.signIn(server, app, "5550100002");
        NoahDriveDetails details = openFolder(youth);
        RecyclerView list = details.findViewById(R.id.list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The add button and each row's menu are hidden, so this member has no way to change
        // items.
        assertEquals(View.GONE, details.findViewById(R.id.fab).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.menu_option).getVisibility());
    }

    /**
     * Searches the tree depth first and returns the first Button whose text equals the argument
     * exactly, or null when none matches.
     */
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
        // The file sits at the top level, so its id can be found by folderId and passed as
        // selectedFile.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoahDriveEmailShare.class).putExtra("selectedFile", folderId("notes.pdf"));
        NoahDriveEmailShare share = Robolectric.buildActivity(NoahDriveEmailShare.class, intent).setup().get();
        ((EditText) share.findViewById(R.id.member_email)).setText("ruth@example.com, amos@example.com");
        // Next is found by its label in the window's decor view, not by an id.
        press(button(share.getWindow().getDecorView(), "Next"));
        // The editor exists only after Next, so the test waits for it before using it.
        TestBackend.waitFor(() -> share.editorImage.editor != null);
        RichEditor editor = share.editorImage.editor;
        press(share.findViewById(R.id.action_bold));
        // the room the screen gives the editor (Robolectric's WebView keeps no frame, so its getWidth/getHeight stay 0)
        assertTrue(editor.getMeasuredWidth() + "x" + editor.getMeasuredHeight(), editor.isShown() && editor.getMeasuredWidth() > 0 && editor.getMeasuredHeight() > 0);
        // typed: the editor's page reports its text back through the callback URL
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://<b>Minutes</b>");
        press(button(share.getWindow().getDecorView(), "Done"));
        TestBackend.waitFor(() -> share.isFinishing());
        JsonArray sent = TestBackend.call("GET", "member/drive/emailStatistics").getAsJsonArray("data");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).getAsJsonObject().get("params").getAsString().contains("<b>Minutes</b>"));
        // The comma-separated address field is sent as a JSON array of trimmed addresses, in the
        // order typed.
        assertEquals("[\"ruth@example.com\",\"amos@example.com\"]", sent.get(0).getAsJsonObject().get("emails").toString());
    }

    /** The drive's e-mail report lists what the member sent; a row opens its details. */
    @Test
    public void emailReportOpensTheDetailsOfASentFile() {
        TestBackend.call("POST", "member/driveFolder/create", "name", "Youth");
        TestBackend.call("POST", "member/driveFolder/uploadFileNew", "parentId", String.valueOf(folderId("Youth")),
                "filesStr", "[{\"name\":\"notes.pdf\",\"path\":\"seed/notes.pdf\",\"size\":10}]");
        // Records a sent mail directly. Its emails value is a JSON object keyed by index.
        TestBackend.call("POST", "drive/download", "driveId", String.valueOf(driveId("notes.pdf")), "emails", "{\"0\":\"ruth@example.com\",\"1\":\"amos@example.com\"}", "content", "Minutes");
        NoahDriveHome home = start(new Intent(app, NoahDriveHome.class));
        // Menu item 4 opens the e-mail report.
        shadowOf(home).clickMenuItem(4);
        NoahDriveEmailSharedReport report = start(next(home));
        RecyclerView list = report.findViewById(R.id.email_list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View sent = row(list, 0);
        assertEquals("notes.pdf", ((TextView) sent.findViewById(R.id.file_name)).getText().toString());
        // The recipients are shown joined with " , ".
        assertEquals("ruth@example.com , amos@example.com", ((TextView) sent.findViewById(R.id.recevied_email_by)).getText().toString());
        press(sent);
        NoahDriveEmailDetails details = start(next(report));
        // The details layout becomes visible only after the sent record has loaded.
        TestBackend.waitFor(() -> details.findViewById(R.id.email_detail_layout).getVisibility() == View.VISIBLE);
        assertEquals("notes.pdf", ((TextView) details.findViewById(R.id.file_name)).getText().toString());
        // The breadcrumb here uses "/" between folders, starting at My Drive.
        assertEquals("My Drive/Youth", ((TextView) details.findViewById(R.id.breadcrumb_email)).getText().toString());
        assertEquals("Daniel Joseph", ((TextView) details.findViewById(R.id.sender_name)).getText().toString());
        assertEquals("ruth@example.com , amos@example.com", ((TextView) details.findViewById(R.id.email_ids)).getText().toString());
    }

    /** Scrolled to its end, the e-mail report shows the next page. */
    @Test
    public void emailReportLoadsTheNextPage() {
        TestBackend.call("POST", "member/driveFolder/uploadFileNew", "filesStr", "[{\"name\":\"notes.pdf\",\"path\":\"seed/notes.pdf\",\"size\":10}]");
        // Eleven sends, one more than the ten rows expected on the first page, so a second page
        // exists.
        for (int i = 0; i < 11; i++) {
            TestBackend.call("POST", "drive/download", "driveId", String.valueOf(driveId("notes.pdf")), "emails", "{\"0\":\"ruth@example.com\"}", "content", "Minutes");
        }
        NoahDriveEmailSharedReport report = start(NoahDriveEmailSharedReport.class);
        RecyclerView list = report.findViewById(R.id.email_list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Scrolling to the last row of the first page loads the next page, which brings the count
        // to 11.
        list.scrollToPosition(9);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 11);
    }
}
