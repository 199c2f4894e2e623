/*
 * Shows task checklists as an expandable list: each CheckList is a parent row built from
 * task_checklist_card, and its CheckListItem entries are child rows built from
 * task_checklist_item_card. The hosting Context must implement OnCallback. Adding an item,
 * renaming or deleting a checklist, completing an item and editing an item are all passed to that
 * host by id, rather than changing the list here. The two reorder actions work differently: the
 * parent row's popup menu starts ChecklistItemReorderHome or CheckListReorderHome directly, with
 * the ids as intent extras.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.CheckList;
import com.jalrerex.noahmembers.models.CheckListItem;
import com.jalrerex.noahmembers.ui.CheckListReorderHome;
import com.jalrerex.noahmembers.ui.ChecklistItemReorderHome;
import com.google.gson.Gson;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;

import java.util.List;

public class TaskCheckListAdapter extends ExpandableRecyclerAdapter<CheckList, CheckListItem, CheckListViewHolder, CheckListChildViewHolder> {
    public static final String TAG = TaskCheckListAdapter.class.getSimpleName();
    List<CheckList> checkListList;
    private LayoutInflater mInflater;
    Context context;
    Gson gson = new Gson();
    OnCallback onCallback;
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";

    /**
     * The same list goes to the expandable base adapter, which builds the parent and child rows
     * from it. Throws a RuntimeException if the context does not implement OnCallback, so
     * onCallback is always set afterwards.
     */
    public TaskCheckListAdapter(final Context context, List<CheckList> checkLists) {
        super(checkLists);
        this.checkListList = checkLists;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        if (context instanceof TaskCheckListAdapter.OnCallback){
            onCallback = (TaskCheckListAdapter.OnCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @NonNull
    @Override
    public CheckListViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        Log.d(TAG, "onCreateParentViewHolder: ");
        View view = mInflater.inflate(R.layout.task_checklist_card, parentViewGroup, false);
        return new CheckListViewHolder(view);
    }

    @NonNull
    @Override
    public CheckListChildViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        Log.d(TAG, "onCreateChildViewHolder: ");
        View view = mInflater.inflate(R.layout.task_checklist_item_card, childViewGroup, false);
        return new CheckListChildViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(@NonNull final CheckListViewHolder parentViewHolder, int groupPosition, @NonNull final CheckList parent) {
        // The add-item label is coloured from the M_COLOR preference, falling back to the
        // default_color string. Color.parseColor throws IllegalArgumentException if the stored
        // text is not a colour.
        parentViewHolder.addItemTextView.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
        parentViewHolder.addItem.setColorFilter(Color.parseColor("#FF0000"));
        Log.d(TAG, "onBindParentViewHolder: "+gson.toJson(parent));
        parentViewHolder.bind(parent);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.uparrow);
        options.apply(RequestOptions.circleCropTransform());
        options.error(R.drawable.uparrow);
        // The arrow depends only on whether the checklist has items: uparrow for one or more,
        // downarrow when empty.
        if(parent.getCheckListItems().size() >0){
            Glide.with(context).setDefaultRequestOptions(options).load(R.drawable.uparrow).into(parentViewHolder.arrow);
        }else {
            Glide.with(context).setDefaultRequestOptions(options).load(R.drawable.downarrow).into(parentViewHolder.arrow);
        }

        // Sends only the checklist id; the host decides how the new item is entered.
        parentViewHolder.addItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallback.addCheckListItem(parent.getCheckListId());
            }
        });

        parentViewHolder.buttonViewOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built from checklist_menu on each tap. Each case either starts a
                // reorder screen or calls the host, then returns false.
                PopupMenu popupMenu = new PopupMenu(v.getContext(), parentViewHolder.buttonViewOption);
                popupMenu.inflate(R.menu.checklist_menu);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        Intent intent = null;
                        switch (item.getItemId()) {

                            case R.id.menu_checklist_item_reorder_list:
                                // The item-reorder screen receives the checklist, task and item
                                // ids as extras. The checklist-reorder screen below receives only
                                // the checklist and task ids.
                                intent = new Intent(context, ChecklistItemReorderHome.class);
                                intent.putExtra("checkListId", parent.getCheckListId());
                                intent.putExtra("taskId", parent.getTaskId());
                                intent.putExtra("itemId", parent.getCheckListItemId());
                                context.startActivity(intent);
                                return false;

                            case R.id.menu_checklist_reorder_list:
                                intent = new Intent(context, CheckListReorderHome.class);
                                intent.putExtra("checkListId", parent.getCheckListId());
                                intent.putExtra("taskId", parent.getTaskId());
                                context.startActivity(intent);
                                return false;

                            case R.id.menu_checklist_update:
                                onCallback.updateCheckList(parent.getCheckListId(), parent.getCheckListTitle());
                                return false;

                            case R.id.menu_checklist_delete:
                                onCallback.deleteCheckList(parent.getCheckListId());
                                return false;
                        }
                        return false;
                    }
                });
                popupMenu.show();
            }
        });

    }

    @Override
    public void onBindChildViewHolder(@NonNull final CheckListChildViewHolder childViewHolder, int groupPosition, int childPosition, @NonNull final CheckListItem child) {
        Log.d(TAG, "onBindChildViewHolder: "+gson.toJson(child));
        childViewHolder.bind(child);

        // Only a change to checked notifies the host, passing the item id; unchecking reports
        // nothing.
        childViewHolder.itemCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    onCallback.complete(child.getId());
                }
            }
        });

        // Tapping the item row passes its id and current title to the host's onUpdateItem.
        childViewHolder.checklistItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("taf", "onClick: title Click" );
                onCallback.onUpdateItem(child.getId(), child.getTitle());
            }
        });
    }

    /**
     * complete and onUpdateItem are called with the CheckListItem id (child.getId()).
     * addCheckListItem, updateCheckList and deleteCheckList get the CheckList id.
     */
    public interface OnCallback {
        void addCheckListItem(int checkListId);
        void updateCheckList(int checkListId, String checkListTitle);
        void deleteCheckList(int checkListId);
        void complete(int checkListId);
        void completedChecklistItem(int checkListId , String checkListTitle);
        void onUpdateItem(int checkListId , String checkListTitle);
    }
}
