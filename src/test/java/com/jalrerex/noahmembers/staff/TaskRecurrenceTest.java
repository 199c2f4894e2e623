/*
 * Tests the recurrence dialog on the task details page: choosing a repeat pattern, the weekdays or
 * hours it repeats on, and how it ends, plus the checks that refuse an end without a count or
 * date. Each choice goes through nested dialogs whose results are written back into the recurrence
 * dialog. Its OK button saves the rule to the task. The tests then read the page's summary and the
 * task's recurrence fields from the backend.
 */
package com.jalrerex.noahmembers.staff;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.ui.TaskPageDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Set a task to recur. */
@RunWith(RobolectricTestRunner.class)
public class TaskRecurrenceTest extends StaffTestBase {
    /** Taps the task page's recurrence row; returns the recurrence dialog. */
    static AlertDialog recurrence(TaskPageDetails page) {
        // The dialog opens only after the tap's message runs, so idling first makes it the latest
        // dialog.
        press(page.findViewById(R.id.recurrence_layout));
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the ends row, then taps the chosen option inside the same dialog.
     */
    static void end(AlertDialog dialog, int option) {
        press(dialog.findViewById(R.id.ends_layout));
        press(dialog.findViewById(option));
    }

    @Test
    public void weeklyOnTwoDaysForFiveTimes() throws Exception {
        int id = TaskHomeTest.task("Print the bulletin", "2030-01-05 10:00:00");
        TaskPageDetails page = TaskDetailsTest.open(id);
        TextView shown = page.findViewById(R.id.recurrence);
        // A new task shows "Not Set" before any recurrence is saved.
        assertEquals("Not Set", shown.getText().toString());

        AlertDialog dialog = recurrence(page);
        press(dialog.findViewById(R.id.daily_layout));
        idle();
        AlertDialog interval = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the interval list gives Weekly and opens the weekday picker. Pattern codes
        // come out as position plus one: Daily 1 by default, Weekly 2, and Hourly 5 from position
        // 4.
        press(interval.getListView(), 1);
        idle();
        MaterialDialog week = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.visibleTexts(week.getCustomView()).containsAll(java.util.Arrays.asList(
                "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")));
        press(week.findViewById(R.id.monday_layout));
        press(week.findViewById(R.id.wednesday_layout));
        press(week.getActionButton(DialogAction.POSITIVE));
        idle();
        assertEquals("Weekly", ((TextView) dialog.findViewById(R.id.daily_value)).getText().toString());
        assertEquals("Monday | Wednesday", texts(dialog.findViewById(R.id.repeats_on_value_flowlayout)));

        // Ending after a count is saved as end type 2, with the count 5 stored as the string "5".
        end(dialog, R.id.after_radio_button);
        ((EditText) dialog.findViewById(R.id.end_no_of_occurrence)).setText("5");
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        // Saving is asynchronous, so the summary text is awaited before the backend is read.
        Screens.waitFor(() -> shown.getText().toString().equals("Weekly, Repeats On Monday, Wednesday"));
        JsonObject t = TaskDetailsTest.task(id);
        assertEquals(1, t.get("isRecurring").getAsInt());
        assertEquals(2, t.get("recurrencePattern").getAsInt());
        // Monday and Wednesday are saved as 1 and 3 joined by an underscore.
        assertEquals("1_3", t.get("recurrenceDays").getAsString());
        assertEquals(2, t.get("recurrenceEndType").getAsInt());
        assertEquals("5", t.get("recurrenceEndValue").getAsString());
    }

    @Test
    public void anEndNeedsItsDateOrCount() throws Exception {
        int id = TaskHomeTest.task("Book the hall", "2030-01-06 10:00:00");
        TaskPageDetails page = TaskDetailsTest.open(id);
        AlertDialog dialog = recurrence(page);

        // Choosing to end after a count without entering one is refused with a toast.
        end(dialog, R.id.after_radio_button);
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Please enter recurrence end value", ShadowToast.getTextOfLatestToast());

        end(dialog, R.id.end_on_option);
        // The toast is reset first, so the next assertion sees a toast raised by this press and
        // not the earlier one.
        ShadowToast.reset();
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Please enter recurrence end value", ShadowToast.getTextOfLatestToast());
        // Neither refusal saved anything: the task is still not recurring.
        assertEquals(0, TaskDetailsTest.task(id).get("isRecurring").getAsInt());

        // A daily task that ends on a picked date.
        press(dialog.findViewById(R.id.end_on_option_date));
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 2);
        // The end is set two months past today on the picker, then confirmed with OK as a user
        // would.
        picker.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        press(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        // The date text the dialog shows is exactly the value the backend must store, whatever its
        // format.
        String date = ((TextView) dialog.findViewById(R.id.end_on_option_date)).getText().toString();
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.waitFor(() -> ((TextView) page.findViewById(R.id.recurrence)).getText().toString().equals("Daily"));
        JsonObject t = TaskDetailsTest.task(id);
        // No pattern was picked, so the default Daily (1) is saved, with end type 1 for ending on
        // a date.
        assertEquals(1, t.get("recurrencePattern").getAsInt());
        assertEquals(1, t.get("recurrenceEndType").getAsInt());
        assertEquals(date, t.get("recurrenceEndValue").getAsString());
    }

    @Test
    public void anEmptiedCountIsRefused() throws Exception {
        int id = TaskHomeTest.task("Sweep the porch", "2030-01-08 10:00:00");
        AlertDialog dialog = recurrence(TaskDetailsTest.open(id));
        end(dialog, R.id.after_radio_button);
        ((EditText) dialog.findViewById(R.id.end_no_of_occurrence)).setText("");
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Please enter recurrence end value", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TaskDetailsTest.task(id).get("isRecurring").getAsInt());
    }

    @Test
    public void hourlyAtPickedHours() throws Exception {
        int id = TaskHomeTest.task("Ring the bell", "2030-01-07 10:00:00");
        TaskPageDetails page = TaskDetailsTest.open(id);
        AlertDialog dialog = recurrence(page);
        press(dialog.findViewById(R.id.daily_layout));
        idle();
        press(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 4);
        // Hourly, at position 4, opens the hour list in a framework DialogFragment tagged
        // COUNTRY_CODE_PICKER. frameworkDialog idles and then fetches it by that tag.
        android.app.Dialog hours = frameworkDialog(page, "COUNTRY_CODE_PICKER");
        android.widget.ListView list = hours.findViewById(R.id.country_code_picker_listview);
        tapRow(list, "12 AM");
        tapRow(list, "9 AM");
        // The share view confirms the picked hours, which the recurrence dialog then lists as 12
        // AM and 9 AM.
        press(hours.findViewById(R.id.share));
        idle();
        assertEquals("12 AM | 9 AM", texts(dialog.findViewById(R.id.repeats_on_value_flowlayout)));
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        TextView shown = page.findViewById(R.id.recurrence);
        Screens.waitFor(() -> shown.getText().toString().equals("Hourly, Repeats At 12 AM, 9 AM"));
        JsonObject t = TaskDetailsTest.task(id);
        assertEquals(5, t.get("recurrencePattern").getAsInt());
        // Each hour as minutes from midnight less the app's fixed 330.
        assertEquals("-330_210", t.get("recurrenceDays").getAsString());
    }
}
