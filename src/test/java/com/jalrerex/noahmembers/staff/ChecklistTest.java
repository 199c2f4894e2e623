/*
 * Tests a task's checklist tab against the test backend in one ordered run: two checklists and two
 * items made through the create sheet, one item ticked, the checklists reordered by a drag, and
 * the ticked item reopened from the completed screen. rows turns the on-screen list into text and
 * stored turns the backend's checklists into text, so each step checks both the UI and the saved
 * state. Each press is followed by a waitFor, because the lists change only after the backend
 * answers, and the next step reads rows by position.
 */
package com.jalrerex.noahmembers.staff;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.ui.CheckListReorderHome;
import com.jalrerex.noahmembers.ui.ChecklistItemReorderHome;
import com.jalrerex.noahmembers.ui.ChecklistCompleteActivity;
import com.jalrerex.noahmembers.ui.TaskCheckListFrag;
import com.jalrerex.noahmembers.ui.TaskPageDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.jalrerex.noahmembers.Screens.press;

/** Task checklists. */
@RunWith(RobolectricTestRunner.class)
public class ChecklistTest extends StaffTestBase {
    /** Types a title into the create/edit sheet shown last and presses its button. */
    static void sheet(String title) {
        // Takes whichever dialog opened last, so a press that opens the sheet must come just
        // before this call.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edt_checkList_title)).setText(title);
        press(sheet.findViewById(R.id.btn_create_checklist));
    }

    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) out.add(texts(row(list, i)));
        return out;
    }

    static List<String> stored(int taskId) {
        List<String> out = new ArrayList<>();
        // Example: checklist Print with Fold completed and Staple open becomes "Print [x] Fold [ ]
        // Staple"; a checklist with no items is just its title, as "Deliver".
        for (JsonElement c : TestBackend.call("GET", "member/checklist/list", "taskId", "" + taskId).getAsJsonArray("data")) {
            StringBuilder s = new StringBuilder(c.getAsJsonObject().get("title").getAsString());
            for (JsonElement i : c.getAsJsonObject().getAsJsonArray("checklistItems")) {
                // isCompleted is 1 for a completed item; any other value counts as open.
                s.append(i.getAsJsonObject().get("isCompleted").getAsInt() == 1 ? " [x] " : " [ ] ").append(i.getAsJsonObject().get("title").getAsString());
            }
            out.add(s.toString());
        }
        return out;
    }

    /** Drags row from onto row to and lets go, as the list's ItemTouchHelper reports a drag. */
    static void drag(RecyclerView list, int from, int to) throws Exception {
        // ItemTouchHelper attaches itself as an item decoration, which is how it is found here.
        ItemTouchHelper helper = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) list.getItemDecorationAt(i);
        }
        // The callback sits in a private field, read by reflection so the drag hooks can be called
        // without touch events.
        java.lang.reflect.Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) f.get(helper);
        // Called for its side effect before the view holders are looked up, since
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        row(list, 0);
        RecyclerView.ViewHolder a = list.findViewHolderForAdapterPosition(from), b = list.findViewHolderForAdapterPosition(to);
        // Same order as a real drag: pick up with the drag state, move onto the target row, then
        // release.
        callback.onSelectedChanged(a, ItemTouchHelper.ACTION_STATE_DRAG);
        callback.onMove(list, a, b);
        callback.clearView(list, a);
    }

    @Test
    public void createTickReorderAndUncomplete() throws Exception {
        int id = TaskHomeTest.task("Print the bulletin", "2030-01-05 10:00:00");
        TaskPageDetails page = TaskDetailsTest.open(id);
        ((ViewPager) page.findViewById(R.id.container)).setCurrentItem(1, false);
        TaskCheckListFrag tab = tab(page, TaskCheckListFrag.class);
        RecyclerView list = tab.getView().findViewById(R.id.list);
        press(tab.getView().findViewById(R.id.fab));
        sheet("Print");
        Screens.waitFor(() -> count(list) == 1);
        press(tab.getView().findViewById(R.id.fab));
        sheet("Deliver");
        Screens.waitFor(() -> count(list) == 2);
        // Row 0 is Print's header; each item gets its own row under its checklist, so the count
        // grows with every item.
        press(row(list, 0).findViewById(R.id.add_item_layout));
        sheet("Fold");
        Screens.waitFor(() -> count(list) == 3);
        press(row(list, 0).findViewById(R.id.add_item_layout));
        sheet("Staple");
        Screens.waitFor(() -> count(list) == 4);
        // Header rows read title, completed count, Complete, open count; Print starts at 0
        // completed and 2 open.
        assertEquals(List.of("Add item | Print | 0 | Complete | 2 | ⋮", "Fold | Checkbox", "Staple | Checkbox", "Add item | Deliver | 0 | Complete | 0 | ⋮"), rows(list));

        // Print's items to reorder, with no "No items" above them.
        press(row(list, 0).findViewById(R.id.textViewOptions));
        // Opens the item reorder screen from the row's popup menu.
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_checklist_item_reorder_list, 0);
        ChecklistItemReorderHome items = (ChecklistItemReorderHome) next(page);
        Screens.waitFor(() -> count(items.findViewById(R.id.reorder_list)) == 2);
        assertEquals("Fold | Staple", texts(items));

        // Row 1 is Fold; a ticked item leaves this list, so rows drop to 3 and Print's counts
        // become 1 and 1.
        press(row(list, 1).findViewById(R.id.item_checkbox));
        Screens.waitFor(() -> count(list) == 3);
        assertEquals(List.of("Add item | Print | 1 | Complete | 1 | ⋮", "Staple | Checkbox", "Add item | Deliver | 0 | Complete | 0 | ⋮"), rows(list));
        assertEquals(List.of("Print [x] Fold [ ] Staple", "Deliver"), stored(id));

        // Deliver first.
        press(row(list, 0).findViewById(R.id.textViewOptions));
        org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_checklist_reorder_list, 0);
        CheckListReorderHome reorder = (CheckListReorderHome) next(page);
        RecyclerView lists = reorder.findViewById(R.id.reorder_list);
        Screens.waitFor(() -> count(lists) == 2);
        // Drags Deliver from position 1 to 0; the saved order changes later, so the test polls the
        // backend.
        drag(lists, 1, 0);
        Screens.waitFor(() -> stored(id).get(0).equals("Deliver"));

        // The completed item goes back to the open ones.
        press(row(list, 0).findViewById(R.id.item_complete));
        ChecklistCompleteActivity done = (ChecklistCompleteActivity) next(page);
        RecyclerView completed = done.findViewById(R.id.recycler_checklist_completed);
        Screens.waitFor(() -> count(completed) == 1);
        assertTrue(rows(completed).get(0), rows(completed).get(0).contains("Fold"));
        press(row(completed, 0).findViewById(R.id.item_checkbox));
        // Unticking asks for confirmation; the positive button confirms it.
        press(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        Screens.waitFor(() -> count(completed) == 0);
        // Fold is open again and Deliver keeps the first place the drag gave it.
        assertEquals(List.of("Deliver", "Print [ ] Fold [ ] Staple"), stored(id));
    }
}
