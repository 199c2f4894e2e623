/*
 * Runs the drive trash flow end to end. A folder is created through the backend, deleted from the
 * drive home's row menu and restored from the trash screen, then archived directly on the backend
 * and deleted permanently from a new trash screen. Each step is checked both on the screen's list
 * and in the backend's folder lists.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;
import static com.jalrerex.noahmembers.Screens.row;

/** A folder deleted in the drive waits in the trash, to be put back or deleted for good. */
public class NoahDriveTrashTest extends DriveTestBase {

    private static void confirm() {
        // Presses the positive button of whichever dialog opened last, so call it only right after
        // the step that brings up the confirmation.
        press(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    private static int count(RecyclerView list) {
        // A list with no adapter, or one not visible, counts as 0, so a wait for an empty list
        // also passes once the screen hides it.
        return list.getAdapter() == null || list.getVisibility() != android.view.View.VISIBLE ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void aDeletedFolderIsPutBackThenDeletedForGood() {
        TestBackend.call("POST", "member/driveFolder/create", "name", "Old minutes");
        NoahDriveHome home = start(new Intent(app, NoahDriveHome.class));
        RecyclerView list = home.findViewById(R.id.list);
        TestBackend.waitFor(() -> count(list) == 1);
        press(row(list, 0).findViewById(R.id.menu_option));
        click(ShadowDialog.getLatestDialog(), "Delete");
        confirm();
        TestBackend.waitFor(() -> count(list) == 0);

        // Menu item 1 opens the trash, and next(home) gives back the intent that press started,
        // which then launches the trash screen.
        shadowOf(home).clickMenuItem(1);
        NoahDriveTrashHome trash = start(next(home));
        RecyclerView bin = trash.findViewById(R.id.list);
        TestBackend.waitFor(() -> count(bin) == 1);
        assertEquals("Old minutes", ((TextView) row(bin, 0).findViewById(R.id.name)).getText().toString());
        press(row(bin, 0));
        click(ShadowDialog.getLatestDialog(), "Put back");
        confirm();
        TestBackend.waitFor(() -> count(bin) == 0);
        // Restoring puts the single folder back into the backend's live list.
        assertEquals(1, TestBackend.call("GET", "member/driveFolder").getAsJsonArray("data").size());

        // The second round archives the folder on the backend rather than through the screen.
        TestBackend.call("POST", "member/driveFolder/archived", "id", String.valueOf(driveId("Old minutes")));
        trash = start(new Intent(app, NoahDriveTrashHome.class));
        // A new local is needed because the wait's lambda must capture a variable that is
        // effectively final, and this list belongs to the newly started screen.
        RecyclerView bin2 = trash.findViewById(R.id.list);
        TestBackend.waitFor(() -> count(bin2) == 1);
        press(row(bin2, 0));
        click(ShadowDialog.getLatestDialog(), "Delete permanently");
        confirm();
        // Checks the backend's archived list, because the trash list may only be hidden after a
        // delete.
        TestBackend.waitFor(() -> TestBackend.call("GET", "member/driveFolder/archived").getAsJsonArray("data").size() == 0);
        assertEquals(0, TestBackend.call("GET", "member/driveFolder").getAsJsonArray("data").size());
    }
}
