/*
 * Holds one checklist item row for an expandable list and writes the item's title into its title
 * view.
 */
package com.jalrerex.noahmembers.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.CheckListItem;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;

public class CheckListChildViewHolder extends ChildViewHolder {

    public static final String TAG = "CheckListChildViewHolder";

    TextView checklistItem;
    CheckBox itemCheckbox;

    /**
     * Both views are looked up once per inflated row, so bind can be called again when the row is
     * recycled.
     */
    public CheckListChildViewHolder(View itemView) {
        super(itemView);
        itemCheckbox = itemView.findViewById(R.id.item_checkbox);
        checklistItem = itemView.findViewById(R.id.checklist_item_title);
    }

    public void bind(CheckListItem checkListItem) {
        checklistItem.setText(checkListItem.getTitle());
    }
}
