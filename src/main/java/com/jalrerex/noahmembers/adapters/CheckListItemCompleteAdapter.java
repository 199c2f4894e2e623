/*
 * Lists completed checklist items with completion time, title, the completing member's name and a
 * ticked box. The checkbox works one way only. Unticking it snaps it back to ticked and asks the
 * host, which must implement OnCallback, to mark that item uncompleted by id. The adapter does not
 * change its own list in that case.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.CheckListItem;

import java.util.List;

public class CheckListItemCompleteAdapter extends RecyclerView.Adapter<CheckListItemCompleteAdapter.CheckListViewHolder> {

    List<CheckListItem> checkListItems;
    Context context;
    OnCallback onCallback;

    /**
     * Throws a RuntimeException unless the context implements OnCallback. The list is kept by
     * reference.
     */
    public CheckListItemCompleteAdapter(Context context, List<CheckListItem> checkListItems) {
        this.checkListItems = checkListItems;
        this.context = context;
        if (this.context instanceof OnCallback) {
            this.onCallback = (OnCallback) this.context;
        } else {
            throw new RuntimeException(this.context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public int getItemCount() {
        return this.checkListItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CheckListViewHolder holder, int position) {
        final CheckListItem checkListItem = this.checkListItems.get(position);
        // The completion timestamp is shown through CommonHelper.formatDateTime.
        holder.completeOn.setText(CommonHelper.formatDateTime(checkListItem.getCompletedOn()));
        // The old listener is cleared before setChecked, so restoring a recycled box's state does
        // not fire the previous row's listener.
        holder.itemCheckBox.setOnCheckedChangeListener(null);
        // An isCompleted value of 1 ticks the box, and any other value leaves it unticked.
        holder.itemCheckBox.setChecked(checkListItem.getIsCompleted() == 1);
        Log.d("Adapter", "onBindViewHolder: itemID===>" + checkListItem.getId());
        holder.itemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.d("Adapter", "onBindViewHolder: itemID===>" + checkListItem.getId());
                // An untick is undone at once and reported through unCompleteItem. The re-tick
                // fires this listener again with the box checked, which reaches the else branch.
                // Setting an already-checked box to checked does not notify, so the loop stops.
                if (!compoundButton.isChecked()) {
                    compoundButton.setChecked(true);
                    onCallback.unCompleteItem(checkListItem.getId());
                } else {
                    holder.itemCheckBox.setChecked(true);
                }
            }
        });
        holder.title.setText(checkListItem.getTitle());
        // getMembers must return a member for every item, since its first and last names are read
        // without a null check.
        holder.completedBy.setText(checkListItem.getMembers().getFirstName() + " " + checkListItem.getMembers().getLastName());
    }

    @NonNull
    @Override
    public CheckListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checklist_completed_item_layout, parent, false);
        return new CheckListViewHolder(view);
    }

    class CheckListViewHolder extends RecyclerView.ViewHolder {
        TextView completedBy, completeOn, title;
        CheckBox itemCheckBox;

        public CheckListViewHolder(@NonNull View itemView) {
            super(itemView);
            completedBy = itemView.findViewById(R.id.completed_by);
            completeOn = itemView.findViewById(R.id.completedOn);
            title = itemView.findViewById(R.id.checklist_item_title);
            itemCheckBox = itemView.findViewById(R.id.item_checkbox);
        }
    }

    public interface OnCallback {
        public void unCompleteItem(int id);
    }
}
