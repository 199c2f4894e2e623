/*
 * Gives typed access to the title text and checkbox of a checklist item card rooted in a
 * LinearLayout. inflate builds the card from its layout resource and passes the root to bind, and
 * bind can also wrap a view built elsewhere. Each child is looked up once and kept in a final
 * field, so later reads do no search of the tree.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class TaskChecklistItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checklistItemTitle;

  @NonNull
  public final CheckBox itemCheckbox;

  private TaskChecklistItemCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checklistItemTitle, @NonNull CheckBox itemCheckbox) {
    this.rootView = rootView;
    this.checklistItemTitle = checklistItemTitle;
    this.itemCheckbox = itemCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskChecklistItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until someone adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskChecklistItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it. With attach
    // false, the card root itself is returned, which is what bind needs. A true attachToParent
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.task_checklist_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskChecklistItemCardBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before its lookup, for the error message.
    String missingId;
    // The first null lookup breaks out of this block to the throw below, so only the first absent
    // view in lookup order is reported.
    missingId: {
      missingId = "checklistItemTitle";
      TextView checklistItemTitle = rootView.findViewById(R.id.checklist_item_title);
      if (checklistItemTitle == null) {
        break missingId;
      }

      missingId = "itemCheckbox";
      CheckBox itemCheckbox = rootView.findViewById(R.id.item_checkbox);
      if (itemCheckbox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TaskChecklistItemCardBinding((LinearLayout) rootView, checklistItemTitle,
          itemCheckbox);
    }
    // For example, a card that has a title but no checkbox fails with the name itemCheckbox.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
