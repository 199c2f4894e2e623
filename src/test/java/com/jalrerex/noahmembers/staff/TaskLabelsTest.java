/*
 * Tests task label management: the labels screen opened from the task list's settings item,
 * creating a label with a colour set on RGB sliders, renaming and deleting from the edit screen,
 * and refusing a blank title. The backend starts with two labels. labels() reads them back as
 * title to colour, so each step is checked on the backend beside what the screens show.
 */
package com.jalrerex.noahmembers.staff;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.LabelsCreate;
import com.jalrerex.noahmembers.ui.LabelsHome;
import com.jalrerex.noahmembers.ui.TaskHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/** Manage task labels. */
@RunWith(RobolectricTestRunner.class)
public class TaskLabelsTest extends StaffTestBase {
    /** The labels the stand-in holds, title to colour. */
    static Map<String, String> labels() {
        // A later label with the same title replaces the earlier one in the map.
        Map<String, String> m = new HashMap<>();
        for (JsonElement e : TestBackend.call("GET", "member/taskLabel/list").getAsJsonArray("data")) {
            JsonObject l = e.getAsJsonObject();
            m.put(l.get("title").getAsString(), l.get("color").getAsString());
        }
        return m;
    }

    /** Opens the labels screen from the task list's menu and waits for its rows. */
    static LabelsHome open(TaskHome home, int rows) throws Exception {
        shadowOf(home).clickMenuItem(R.id.action_settings);
        LabelsHome labels = (LabelsHome) next(home);
        RecyclerView list = labels.findViewById(R.id.list);
        // Rows load asynchronously. Waiting on the expected count keeps later row lookups from
        // running on an empty list.
        Screens.waitFor(() -> count(list) == rows);
        return labels;
    }

    @Test
    public void createEditAndDeleteLabels() throws Exception {
        TaskHome home = start(TaskHome.class);
        // The two seeded labels, with Office at the top.
        LabelsHome labels = open(home, 2);
        RecyclerView list = labels.findViewById(R.id.list);
        assertEquals("Office", ((TextView) row(list, 0).findViewById(R.id.label_title)).getText().toString());

        // A new label, its colour picked on the sliders.
        press(labels.findViewById(R.id.fab));
        LabelsCreate create = (LabelsCreate) next(labels);
        ((EditText) create.findViewById(R.id.label_title_value)).setText("Choir");
        press(create.findViewById(R.id.label_color_container));
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        SeekBar[] rgb = new SeekBar[3];
        // The sliders are found as the siblings of the first SeekBar in the picker, and taken in
        // layout order as red, green and blue.
        android.view.ViewGroup root = (android.view.ViewGroup) find(picker.getWindow().getDecorView(), SeekBar.class).getParent();
        for (int i = 0, n = 0; i < root.getChildCount(); i++) if (root.getChildAt(i) instanceof SeekBar) rgb[n++] = (SeekBar) root.getChildAt(i);
        // Red 0x43, green 0xA0 and blue 0x47 are shown together as the hex text #43A047.
        rgb[0].setProgress(0x43);
        rgb[1].setProgress(0xA0);
        rgb[2].setProgress(0x47);
        press(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling after OK lets the chosen colour reach the create screen's text.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("#43A047", ((TextView) create.findViewById(R.id.label_color)).getText().toString());
        press(create.findViewById(R.id.submit_btn));
        Screens.waitFor(create::isFinishing);
        // The new label is saved with that hex string as its colour.
        assertEquals("#43A047", labels().get("Choir"));

        // Renaming a label that is tapped in the list.
        press(row(list, 0));
        LabelsCreate edit = (LabelsCreate) next(labels);
        EditText title = edit.findViewById(R.id.label_title_value);
        // The edit screen fills its fields after loading the label, so the title is awaited before
        // it is changed. The colour #1E88E5 passes through the rename unchanged.
        Screens.waitFor(() -> title.getText().toString().equals("Office"));
        assertEquals("#1E88E5", ((TextView) edit.findViewById(R.id.label_color)).getText().toString());
        title.setText("Office work");
        press(edit.findViewById(R.id.submit_btn));
        Screens.waitFor(edit::isFinishing);

        // Deleting one from its menu.
        press(row(list, 1));
        LabelsCreate delete = (LabelsCreate) next(labels);
        // Row 1 still opens Urgent, the other seeded label, which is then deleted through its menu
        // and a confirm.
        Screens.waitFor(() -> ((EditText) delete.findViewById(R.id.label_title_value)).getText().toString().equals("Urgent"));
        shadowOf(delete).clickMenuItem(R.id.action_delete);
        press(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        Screens.waitFor(delete::isFinishing);

        // The backend now holds the new label and the renamed one with their colours. A reopened
        // screen shows two rows, Choir then Office work.
        assertEquals(Map.of("Choir", "#43A047", "Office work", "#1E88E5"), labels());
        LabelsHome again = open(home, 2);
        RecyclerView shown = again.findViewById(R.id.list);
        assertEquals("Choir", ((TextView) row(shown, 0).findViewById(R.id.label_title)).getText().toString());
        assertEquals("Office work", ((TextView) row(shown, 1).findViewById(R.id.label_title)).getText().toString());
    }

    @Test
    public void aLabelNeedsATitle() throws Exception {
        LabelsCreate create = start(LabelsCreate.class);
        ((EditText) create.findViewById(R.id.label_title_value)).setText("   ");
        press(create.findViewById(R.id.submit_btn));
        // A title of spaces only counts as empty. After a short idle the toast is up, the screen
        // stays open and the backend still has its two labels.
        Screens.idleFor(200);
        assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertEquals(2, labels().size());
    }
}
