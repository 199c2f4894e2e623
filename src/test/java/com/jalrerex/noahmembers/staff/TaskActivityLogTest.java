/*
 * Drives the task activity log screen against the test backend. Tasks and checklists are created
 * through backend calls, the log is opened from the task list's menu, and its rows are read back.
 * Entries come newest first under a date header. A tapped entry starts the task's details page
 * with its id, and reaching the last rows of a page loads the next one.
 */
package com.jalrerex.noahmembers.staff;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.TaskHome;
import com.jalrerex.noahmembers.ui.TaskManagerActivity;
import com.jalrerex.noahmembers.ui.TaskPageDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Read the task activity log. */
@RunWith(RobolectricTestRunner.class)
public class TaskActivityLogTest extends StaffTestBase {
    /**
     * Opening goes through TaskHome's activity menu item, then next() starts the
     * TaskManagerActivity that click launched, with the Intent the app built.
     */
    static TaskManagerActivity open() throws Exception {
        TaskHome home = start(TaskHome.class);
        shadowOf(home).clickMenuItem(R.id.action_activity);
        return (TaskManagerActivity) next(home);
    }

    @Test
    public void entriesUnderTheirDayOpenTheirTask() throws Exception {
        int bulletin = TaskHomeTest.task("Print the bulletin", "2030-01-05 10:00:00");
        int hall = TaskHomeTest.task("Book the hall", "2030-01-06 10:00:00");
        TestBackend.call("POST", "member/checklist/create", "taskId", "" + hall, "title", "Steps");

        TaskManagerActivity log = open();
        RecyclerView list = log.findViewById(R.id.list);
        // Four rows means one date header plus three entries: the two task creations and the
        // checklist. All were made today, so a single header covers them.
        Screens.waitFor(() -> count(list) == 4);
        // Newest first, under a header with today's date.
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()), texts(row(list, 0)));
        assertTrue(texts(row(list, 1)), texts(row(list, 1)).contains("Daniel Joseph added the checklist \"Steps\""));
        assertTrue(texts(row(list, 2)), texts(row(list, 2)).contains("Daniel Joseph created the task \"Book the hall\""));
        // The oldest entry, the first task created, sits last at position 3.
        View first = row(list, 3);
        assertTrue(texts(first), texts(first).contains("Daniel Joseph created the task \"Print the bulletin\""));

        press(first);
        Intent details = shadowOf(log).getNextStartedActivity();
        assertEquals(TaskPageDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(bulletin, details.getIntExtra("id", 0));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        for (int i = 1; i <= 12; i++) TaskHomeTest.task("Task " + i, "2030-01-05 10:00:00");
        TaskManagerActivity log = open();
        RecyclerView list = log.findViewById(R.id.list);
        // The first page holds 11 rows: one header and ten entries, Task 12 down to Task 3. The
        // quotes in the next check keep "Task 12" from matching "Task 2".
        Screens.waitFor(() -> count(list) == 11);
        assertTrue(texts(list), texts(list).contains("created the task \"Task 12\""));
        assertTrue(!texts(list).contains("\"Task 2\""));

        // A screen shorter than the page: scrolling down to its last rows asks for the next one.
        row(list, 10);
        // Once the next page arrives there are 13 rows, the header and all twelve entries, so Task
        // 1 lands at position 12.
        Screens.waitFor(() -> count(list) == 13);
        assertTrue(texts(row(list, 12)), texts(row(list, 12)).contains("created the task \"Task 1\""));
    }
}
