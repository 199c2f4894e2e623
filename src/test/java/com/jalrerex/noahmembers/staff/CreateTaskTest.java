/*
 * Tests the two-step task editor against the test backend. The first test fills the first step
 * through the date-time dialog and list pickers, adds a device file and a link on the second step,
 * presses Done, and checks the stored task, the attachment bytes and the names the upload watcher
 * collects; it then reopens the task by id, changes only the title, and checks that staff,
 * approver and both attachments stay. The second test clears the due date with the dialog's
 * neutral button and expects the first step to stay with a message. button finds controls by
 * label, and pick drives the pickers that share one fragment tag.
 */
package com.jalrerex.noahmembers.staff;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.helpers.DateTimePicker;
import com.jalrerex.noahmembers.ui.CreateTaskPage;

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

/** Create a task with a file and a link, and edit it. */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskTest extends StaffTestBase {
    /**
     * Depth-first search in child order; returns the first Button whose text equals the given text
     * exactly, or null when none does.
     */
    static Button button(android.view.ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof Button && ((Button) v).getText().toString().equals(text)) return (Button) v;
            if (v instanceof android.view.ViewGroup) {
                Button b = button((android.view.ViewGroup) v, text);
                if (b != null) return b;
            }
        }
        return null;
    }

    static void pick(android.app.Activity page, View opener, String row, int button) {
        press(opener);
        // All these pickers are framework dialog fragments under the same tag, so the wait looks
        // in the framework fragment manager, not the support one.
        Screens.waitFor(() -> page.getFragmentManager().findFragmentByTag("COUNTRY_CODE_PICKER") != null);
        Dialog picker = frameworkDialog(page, "COUNTRY_CODE_PICKER");
        tapRow(find(picker.getWindow().getDecorView(), ListView.class), row);
        // A button id of 0 presses nothing after the row tap; other ids close the picker with that
        // button.
        if (button != 0) press(picker.findViewById(button));
        // Gives the main looper time to apply the choice before the next picker opens.
        Screens.idleFor(50);
    }

    @Test
    public void createAndEditATask() throws Exception {
        CreateTaskPage page = start(CreateTaskPage.class);
        android.view.ViewGroup root = (android.view.ViewGroup) page.getWindow().getDecorView();
        ((EditText) page.findViewById(R.id.taskTitle)).setText("Print the bulletin");
        ((EditText) page.findViewById(R.id.description)).setText("Two hundred copies");
        press(page.findViewById(R.id.due_date));
        Screens.idleFor(50);
        DialogFragment due = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(DateTimePicker.TAG);
        // DatePicker months start at 0, so 2030, 0, 5 is the fifth of January, stored later as
        // "2030-01-05 10:00:00".
        find(due.getDialog().getWindow().getDecorView(), DatePicker.class).updateDate(2030, 0, 5);
        TimePicker time = find(due.getDialog().getWindow().getDecorView(), TimePicker.class);
        time.setHour(10);
        time.setMinute(0);
        press(((AlertDialog) due.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Screens.idleFor(50);
        pick(page, page.findViewById(R.id.assigned_staff_layout), "Grace", R.id.share);
        pick(page, page.findViewById(R.id.select_member_container), "Daniel", 0);
        // The label picker is closed with its cancel button, yet the check below still expects
        // Urgent among the labels.
        pick(page, page.findViewById(R.id.labels_parent_container), "Urgent", R.id.cancel);
        // The colour, the first the picker offers, over the one the assigned staff member brings.
        press(page.findViewById(R.id.task_color_container));
        Screens.waitFor(() -> page.getFragmentManager().findFragmentByTag("COUNTRY_CODE_PICKER") != null);
        // Row 0 is the first colour offered; the stored colour asserted later is that one.
        press(find(frameworkDialog(page, "COUNTRY_CODE_PICKER").getWindow().getDecorView(), ListView.class), 0);
        Screens.idleFor(50);
        assertEquals("Daniel Joseph", ((android.widget.TextView) page.findViewById(R.id.selected_member)).getText().toString());
        assertTrue(texts(page.findViewById(R.id.label_container)), texts(page.findViewById(R.id.label_container)).contains("Urgent"));
        // Next leaves the first step for the attachment step.
        press(button(root, "Next"));

        // A file from the device's picker, then a link.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File agenda = new File(dir.getRoot(), "agenda.pdf");
        Files.write(agenda.toPath(), "%PDF-1.4 bulletin agenda".getBytes("UTF-8"));
        press(page.findViewById(R.id.attachment_container));
        Screens.idleFor(50);
        press(ShadowDialog.getLatestDialog().findViewById(R.id.add_file_layout));
        // The file option starts an ACTION_GET_CONTENT picker for a result; the test answers it
        // with the agenda file's URI.
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(agenda)));
        press(page.findViewById(R.id.attachment_container));
        Screens.idleFor(50);
        press(ShadowDialog.getLatestDialog().findViewById(R.id.link_layout));
        Screens.idleFor(50);
        AlertDialog link = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) link.findViewById(R.id.link_text)).setText("https://fellowship.example/bulletin");
        press(link.getButton(AlertDialog.BUTTON_POSITIVE));
        // Done is pressed inside the upload watcher; the list it returns must stay empty.
        java.util.List<String> offUiThread = Screens.startUploadWatchingItsDialog(() -> press(button(root, "Done")));
        Screens.waitFor(page::isFinishing);

        // This test creates one task, so the first entry of the list is it.
        JsonObject task = TestBackend.call("GET", "member/task/list").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Print the bulletin", task.get("title").getAsString());
        assertEquals("2030-01-05 10:00:00", task.get("dueDate").getAsString());
        // Staff and labels come back as strings, the approver as an integer.
        assertEquals("2", task.get("assignedStaff").getAsString());
        assertEquals(1, task.get("approvedBy").getAsInt());
        assertEquals("1", task.get("labels").getAsString());
        assertEquals("#E53935", task.get("color").getAsString());
        int id = task.get("id").getAsInt();
        com.google.gson.JsonArray attachments = TestBackend.call("GET", "member/task/" + id).getAsJsonObject("data").getAsJsonArray("attachmentInfo");
        assertEquals("agenda.pdf", attachments.get(0).getAsJsonObject().get("name").getAsString());
        // Downloads the stored attachment and compares its bytes with the local file.
        try (InputStream in = new URL(attachments.get(0).getAsJsonObject().get("path").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(agenda.toPath()), in.readAllBytes());
        }
        // The link is the second attachment and its URL is stored as its path.
        assertEquals("https://fellowship.example/bulletin", attachments.get(1).getAsJsonObject().get("path").getAsString());
        assertEquals(java.util.List.of(), offUiThread);

        // Edit, as the task's page opens it.
        CreateTaskPage edit = start(CreateTaskPage.class, new android.content.Intent(page, CreateTaskPage.class).putExtra("id", id));
        EditText title = edit.findViewById(R.id.taskTitle);
        // The editor loads the task by id, so the title is polled before it is changed.
        Screens.waitFor(() -> title.getText().toString().equals("Print the bulletin"));
        title.setText("Print and fold the bulletin");
        press(button((android.view.ViewGroup) edit.getWindow().getDecorView(), "Next"));
        // Only the title changed, so the stored staff, approver and two attachments must stay as
        // they were.
        press(button((android.view.ViewGroup) edit.getWindow().getDecorView(), "Done"));
        Screens.waitFor(edit::isFinishing);
        task = TestBackend.call("GET", "member/task/" + id).getAsJsonObject("data");
        assertEquals("Print and fold the bulletin", task.get("title").getAsString());
        assertEquals("2", task.get("assignedStaff").getAsString());
        assertEquals(1, task.get("approvedBy").getAsInt());
        assertEquals(2, task.getAsJsonArray("attachmentInfo").size());
    }

    @Test
    public void aClearedDueDateHoldsTheFirstStep() {
        CreateTaskPage page = start(CreateTaskPage.class);
        ((EditText) page.findViewById(R.id.taskTitle)).setText("Print the bulletin");
        press(page.findViewById(R.id.due_date));
        Screens.idleFor(50);
        DialogFragment due = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(DateTimePicker.TAG);
        // The neutral button clears the due date.
        press(((AlertDialog) due.getDialog()).getButton(AlertDialog.BUTTON_NEUTRAL));
        Screens.idleFor(50);
        pick(page, page.findViewById(R.id.assigned_staff_layout), "Grace", R.id.share);
        pick(page, page.findViewById(R.id.select_member_container), "Daniel", 0);
        press(button((android.view.ViewGroup) page.getWindow().getDecorView(), "Next"));
        // Next does not move on; the page shows this message instead.
        assertTrue(texts(page), texts(page).contains("Please select Due Date"));
    }
}
