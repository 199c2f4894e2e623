/*
 * Exercises the task details page: its layout on opening, comments, completion held back by an
 * open checklist item, approval, attaching a file and a link, reopening and deleting. Helpers seed
 * data through backend calls and open the page with the task id as its "id" extra. Each menu
 * action is confirmed in a MaterialDialog. Every effect is checked both on screen and by reading
 * the task back from the backend.
 */
package com.jalrerex.noahmembers.staff;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.TaskPageDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Work on a task. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailsTest extends StaffTestBase {
    /** Opens the task's page as the list does, and waits for the task. */
    static TaskPageDetails open(int id) {
        // The page is started as the list starts it, with an "id" extra. The title stays empty
        // until the task has loaded, so any text in it marks the end of the load.
        TaskPageDetails page = start(TaskPageDetails.class, new Intent(RuntimeEnvironment.getApplication(), TaskPageDetails.class).putExtra("id", id));
        TextView title = page.findViewById(R.id.task_title);
        Screens.waitFor(() -> title.getText().length() > 0);
        return page;
    }

    /** Picks a menu action and confirms its dialog. */
    static void act(TaskPageDetails page, int action) {
        shadowOf(page).clickMenuItem(action);
        // Assumes the action opens a MaterialDialog as the newest dialog; pressing its positive
        // button carries the action out.
        press(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    /** Adds a checklist with these items to the task; returns the items' ids. */
    static java.util.List<Integer> checklist(int taskId, String title, String... items) {
        TestBackend.call("POST", "member/checklist/create", "taskId", "" + taskId, "title", title);
        // The new checklist is taken as the last one the list returns, so the items go to it and
        // not to an earlier checklist of the same task.
        com.google.gson.JsonArray lists = TestBackend.call("GET", "member/checklist/list", "taskId", "" + taskId).getAsJsonArray("data");
        String list = lists.get(lists.size() - 1).getAsJsonObject().get("id").getAsString();
        for (String item : items) TestBackend.call("POST", "member/checklist/item/create", "checklistId", list, "title", item);
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        // Ids are returned in the backend's list order. With a single item, as in
        // commentCompleteAndApprove, get(0) is that item.
        for (com.google.gson.JsonElement e : TestBackend.call("GET", "member/checklist/item/list", "checklistId", list).getAsJsonArray("data")) {
            ids.add(e.getAsJsonObject().get("id").getAsInt());
        }
        return ids;
    }

    /** Where the view stands on the screen. */
    static android.graphics.Rect onScreen(android.view.View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // Screen coordinates plus the view's size give its rectangle, so containment and
        // top-to-bottom order can be compared between views.
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    static JsonObject task(int id) {
        return TestBackend.call("GET", "member/task/" + id).getAsJsonObject("data");
    }

    @Test
    public void commentCompleteAndApprove() throws Exception {
        // With approvedBy 1 the approve action works for the signed-in member here. With 2, in the
        // next test, it stays hidden.
        int id = TaskHomeTest.task("Print the bulletin", "2030-01-05 10:00:00", "approvedBy", "1", "description", "Two hundred copies");
        int item = checklist(id, "Steps", "Fold").get(0);
        TaskPageDetails page = open(id);
        assertEquals("Print the bulletin", ((TextView) page.findViewById(R.id.task_title)).getText().toString());
        // The page opens with its title in sight, above the other fields.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View title = page.findViewById(R.id.task_title), scroll = page.findViewById(R.id.task_scroll_view);
        android.graphics.Rect titleRect = onScreen(title), scrollRect = new android.graphics.Rect();
        int dueDate = onScreen(page.findViewById(R.id.due_date)).top;
        assertEquals(0, scroll.getScrollY());
        // getGlobalVisibleRect fills scrollRect with the part of the scroll view on screen, and
        // returns false if none of it is visible.
        assertTrue("task_title is not shown", title.isShown() && title.getHeight() > 0 && scroll.getGlobalVisibleRect(scrollRect));
        assertTrue("task_title " + titleRect + " is outside task_scroll_view's visible part " + scrollRect, scrollRect.contains(titleRect));
        assertTrue("task_title is not above Details", titleRect.top < onScreen(page.findViewById(R.id.details_label)).top && titleRect.top < dueDate);
        assertTrue("Due date label is not above the due date", onScreen(page.findViewById(R.id.due_date_label)).top < dueDate);
        assertEquals("Two hundred copies", ((TextView) page.findViewById(R.id.description_value)).getText().toString());

        ((EditText) page.findViewById(R.id.comment_content)).setText("Done by Friday");
        press(page.findViewById(R.id.comment_send_img));
        RecyclerView comments = page.findViewById(R.id.comment_list);
        // The comment is posted and the list refreshes asynchronously, hence the wait for one row.
        Screens.waitFor(() -> count(comments) == 1);
        assertTrue(texts(row(comments, 0)).contains("Done by Friday"));

        // An open checklist item holds the task back.
        act(page, R.id.task_action_complete);
        // With the item "Fold" still open, completing shows a MaterialDialog naming it instead of
        // finishing the page. The backend still reports isCompleted 0.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Complete the checklist first: Fold"));
        assertEquals(0, task(id).get("isCompleted").getAsInt());

        // Closing the item on the backend clears the block, so the same action now completes the
        // task and finishes the page.
        TestBackend.call("POST", "member/checklist/item/complete", "id", "" + item);
        act(page, R.id.task_action_complete);
        Screens.waitFor(page::isFinishing);
        assertEquals(1, task(id).get("isCompleted").getAsInt());

        // The completed page has finished, so approving needs a freshly opened page.
        TaskPageDetails approve = open(id);
        act(approve, R.id.task_action_approve);
        Screens.waitFor(approve::isFinishing);
        assertEquals(1, task(id).get("isApproved").getAsInt());
    }

    @Test
    public void attachAFileAndALinkReopenAndDelete() throws Exception {
        int id = TaskHomeTest.task("Book the hall", "2030-01-06 10:00:00", "approvedBy", "2");
        TaskPageDetails page = open(id);
        // A file from the device's picker goes to S3, then onto the task.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File plan = new File(dir.getRoot(), "hall-plan.pdf");
        Files.write(plan.toPath(), "%PDF-1.4 hall seating plan".getBytes("UTF-8"));
        press(page.findViewById(R.id.add_attachment_image));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.add_file_layout));
        // The file option starts ACTION_GET_CONTENT for a result. Feeding back a file Uri of the
        // written plan is how the user's pick reaches the page.
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The result is delivered inside Screens.startUploadWatchingItsDialog, and the list it
        // returns must be empty by the end of the test.
        java.util.List<String> offUiThread = Screens.startUploadWatchingItsDialog(() -> shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(plan))));
        Screens.waitFor(() -> task(id).getAsJsonArray("attachmentInfo").size() == 1);
        RecyclerView attachments = page.findViewById(R.id.attachments_file_list);
        Screens.waitFor(() -> count(attachments) == 1);
        assertTrue(texts(row(attachments, 0)), texts(row(attachments, 0)).contains("hall-plan.pdf"));
        // The stored path is fetched and compared byte for byte with the written file, so the
        // upload carried the content and not only the name.
        try (InputStream in = new URL(task(id).getAsJsonArray("attachmentInfo").get(0).getAsJsonObject().get("path").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(plan.toPath()), in.readAllBytes());
        }
        assertEquals(java.util.List.of(), offUiThread);

        press(page.findViewById(R.id.add_attachment_image));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.link_layout));
        // The link dialog needs a short idle to appear before it is read as the latest dialog.
        Screens.idleFor(50);
        androidx.appcompat.app.AlertDialog link = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) link.findViewById(R.id.link_text)).setText("https://fellowship.example/hall");
        press(link.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE));
        Screens.waitFor(() -> task(id).getAsJsonArray("attachmentInfo").size() == 2);
        Screens.waitFor(() -> count(attachments) == 2);
        assertTrue(texts(row(attachments, 1)), texts(row(attachments, 1)).contains("https://fellowship.example/hall"));

        // Completed, it waits for Grace's approval: Daniel may reopen it but not approve it.
        TestBackend.call("POST", "member/task/complete", "id", "" + id);
        TaskPageDetails done = open(id);
        // The options menu exists only after the task loads, so the wait covers both the menu's
        // existence and the reopen item turning visible.
        Screens.waitFor(() -> shadowOf(done).getOptionsMenu() != null && shadowOf(done).getOptionsMenu().findItem(R.id.task_action_reopen).isVisible());
        // With approvedBy 2 the approve item stays hidden for the signed-in member, while reopen
        // is offered.
        assertTrue(!shadowOf(done).getOptionsMenu().findItem(R.id.task_action_approve).isVisible());
        act(done, R.id.task_action_reopen);
        Screens.waitFor(() -> task(id).get("isCompleted").getAsInt() == 0);

        TaskPageDetails again = open(id);
        // A fresh page loads the reopened task before it is deleted. Afterwards the page finishes
        // and no task in the backend's list carries this id.
        act(again, R.id.task_action_delete);
        Screens.waitFor(again::isFinishing);
        for (com.google.gson.JsonElement t : TestBackend.call("GET", "member/task/list").getAsJsonArray("data")) {
            assertTrue(t.getAsJsonObject().get("id").getAsInt() != id);
        }
    }
}
