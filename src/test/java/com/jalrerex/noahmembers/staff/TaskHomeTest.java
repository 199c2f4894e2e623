/*
 * Tests the task list tab of TaskHome: rows grouped under due-date headers, searching by title,
 * filtering by label or assignee, opening a task by tap, and selecting by long press to delete.
 * Tasks are seeded through the backend. titles() reads task rows while skipping headers, and
 * shows() reports a list caught mid-rebuild as false so waits simply retry.
 */
package com.jalrerex.noahmembers.staff;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.TaskHome;
import com.jalrerex.noahmembers.ui.TaskPageDetails;
import com.jalrerex.noahmembers.ui.TaskPageToDoFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** The task list. */
@RunWith(RobolectricTestRunner.class)
public class TaskHomeTest extends StaffTestBase {
    /**
     * Every task is assigned to staff 1. more adds key/value pairs after the defaults, so it must
     * hold an even count. Returns the id the backend gives under data.
     */
    static int task(String title, String due, String... more) {
        List<String> f = new ArrayList<>(List.of("title", title, "dueDate", due, "assignedStaff", "1"));
        f.addAll(List.of(more));
        return TestBackend.call("POST", "member/task/create", f.toArray(new String[0])).getAsJsonObject("data").get("id").getAsInt();
    }

    /** Titles of the task rows the list shows (date headers left out). */
    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            // Header rows have no task_title view, so findViewById returns null and they are
            // skipped.
            View title = row(list, i).findViewById(R.id.task_title);
            if (title != null) out.add(((android.widget.TextView) title).getText().toString());
        }
        return out;
    }

    /** Whether the list shows tasks with these titles (not while an answer rebuilds it). */
    static boolean shows(RecyclerView list, List<String> titles) {
        // A row lookup during a rebuild fails with an AssertionError. Returning false lets
        // Screens.waitFor try again.
        try {
            return list.isShown() && titles(list).equals(titles);
        } catch (AssertionError rebuilding) {
            return false;
        }
    }

    @Test
    public void searchOpenAndDeleteTasks() throws Exception {
        task("Print the bulletin", "2030-01-05 10:00:00", "labels", "1");
        int hall = task("Book the hall", "2030-01-06 10:00:00", "labels", "2");
        TaskHome home = start(TaskHome.class);
        TaskPageToDoFrag todo = tab(home, TaskPageToDoFrag.class);
        RecyclerView list = todo.getView().findViewById(R.id.list);
        // The rows run: header 05 Jan 2030 at 0, the bulletin at 1, a header at 2, the hall at 3.
        // Later steps rely on these positions.
        Screens.waitFor(() -> shows(list, List.of("Print the bulletin", "Book the hall")));
        assertEquals(List.of("Print the bulletin", "Book the hall"), titles(list));
        assertTrue(texts(list), texts(list).contains("05 Jan 2030"));

        EditText search = todo.getView().findViewById(R.id.search);
        search.setText("hall");
        // Filtering happens as the text changes, with no wait, and the hall row moves to position
        // 1 below its header.
        assertEquals(List.of("Book the hall"), titles(list));
        press(row(list, 1));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(TaskPageDetails.class.getName(), open.getComponent().getClassName());
        assertEquals(hall, open.getIntExtra("id", 0));

        search.setText("");

        // The filter sheet: a label, then a staff member, each shown in the bar that clears them.
        shadowOf(home).clickMenuItem(R.id.action_filter);
        // Picking a label narrows the list to the bulletin task and shows the label in the bar,
        // whose remove button brings both tasks back.
        CreateTaskTest.pick(home, ShadowDialog.getLatestDialog().findViewById(R.id.labels_container), "Urgent", R.id.cancel);
        Screens.waitFor(() -> shows(list, List.of("Print the bulletin")));
        assertEquals("Urgent", texts(home.findViewById(R.id.labels_value)));
        press(home.findViewById(R.id.remove_task_filter));
        Screens.waitFor(() -> shows(list, List.of("Print the bulletin", "Book the hall")));
        shadowOf(home).clickMenuItem(R.id.action_filter);
        CreateTaskTest.pick(home, ShadowDialog.getLatestDialog().findViewById(R.id.assigned_person_container), "Grace", 0);
        // Both tasks are assigned to staff 1, so filtering by another staff member leaves nothing
        // and the list is hidden.
        Screens.waitFor(() -> !list.isShown());
        press(home.findViewById(R.id.remove_task_filter));
        Screens.waitFor(() -> shows(list, List.of("Print the bulletin", "Book the hall")));

        // A long-press that deselects the only selected task ends selecting: a tap opens a task again.
        row(list, 3).performLongClick();
        row(list, 3).performLongClick();
        press(row(list, 1));
        Intent details = shadowOf(home).getNextStartedActivity();
        assertTrue("a tap after deselecting opens nothing", details != null && TaskPageDetails.class.getName().equals(details.getComponent().getClassName()));
        // It stays unselected when the search builds the list again.
        search.setText("hall");
        // A selected card carries a ColorDrawable background. After the search rebuilds the list,
        // the hall row must not carry one.
        assertTrue("the deselected task shows selected", !(row(list, 1).findViewById(R.id.card_view).getBackground() instanceof android.graphics.drawable.ColorDrawable));
        search.setText("");

        row(list, 3).performLongClick();
        shadowOf(home).clickMenuItem(R.id.action_delete);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // With the hall row selected, delete is confirmed. The list keeps only the bulletin, and
        // the backend no longer lists the hall's id.
        press(confirm.getActionButton(DialogAction.POSITIVE));
        Screens.waitFor(() -> shows(list, List.of("Print the bulletin")));
        for (JsonElement t : TestBackend.call("GET", "member/task/list").getAsJsonArray("data")) {
            assertTrue(t.getAsJsonObject().get("id").getAsInt() != hall);
        }
    }
}
