/*
 * Binds one expandable checklist header row showing its title, item count and completed count.
 * Clicking the title area toggles expansion and swaps the arrow image. Tapping the complete label
 * opens ChecklistCompleteActivity for that checklist. bind must run for each checklist shown,
 * because it sets the labels and the checklist the complete label opens.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.CheckList;
import com.jalrerex.noahmembers.ui.ChecklistCompleteActivity;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

public class CheckListViewHolder extends ParentViewHolder {

    TextView checklistTitle;
    TextView itemsCount;
    TextView completeCount;
    TextView addItemTextView;
    ImageView arrow;
    ImageView addItem;
    TextView Completed;
    RelativeLayout checklistTitleLayout;
    RelativeLayout addItemLayout;
    TextView buttonViewOption;


    public CheckListViewHolder(View itemView) {
        super(itemView);

        checklistTitle = itemView.findViewById(R.id.checklist_title);
        checklistTitleLayout = itemView.findViewById(R.id.checklist_title_layout);
        addItemLayout = itemView.findViewById(R.id.add_item_layout);
        addItem = itemView.findViewById(R.id.add_item_image);
        addItemTextView = itemView.findViewById(R.id.add_item);
        checklistTitle = itemView.findViewById(R.id.checklist_title);
        buttonViewOption = itemView.findViewById(R.id.textViewOptions);
        checklistTitleLayout = itemView.findViewById(R.id.checklist_title_layout);
        addItemLayout = itemView.findViewById(R.id.add_item_layout);
        itemsCount = itemView.findViewById(R.id.items_count);
        Completed = itemView.findViewById(R.id.item_complete);
        arrow = itemView.findViewById(R.id.arrow);
        completeCount = itemView.findViewById(R.id.complete_count);

        // Glide options for the arrow: the up arrow as both placeholder and error image, with a
        // circle crop.
        final RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.uparrow);
        requestOptions.apply(RequestOptions.circleCropTransform());
        requestOptions.error(R.drawable.uparrow);
        checklistTitleLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The current state is read before toggling: an expanded row gets the down arrow
                // and collapses, and a collapsed row gets the up arrow and expands.
                if(isExpanded()){

                    Log.d("check", "onClick: if");
                    Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions)
                            .load(R.drawable.downarrow).into(arrow);
                    collapseView();
                }else{
                    Log.d("check", "onClick: else");
                    Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions)
                            .load(R.drawable.uparrow).into(arrow);
                    expandView();
                }



            }
        });
    }

    public void bind(final CheckList checklist) {
        checklistTitle.setText(checklist.getCheckListTitle());
        // Appending "" turns the count into text, so a numeric count is displayed rather than
        // being taken by setText as a string resource id.
        itemsCount.setText(checklist.getItemsCount() +"");
        completeCount.setText(checklist.getCompleteCount() + "");

        // The listener is reset on every bind so that it captures the checklist currently shown in
        // this recycled holder.
        Completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ChecklistCompleteActivity.class);
                // The opened activity reads the checklist through the extras "checklistId" and
                // "title".
                intent.putExtra("checklistId",checklist.getCheckListId());
                intent.putExtra("title",checklist.getCheckListTitle());
                v.getContext().startActivity(intent);
            }
        });

    }

    /**
     * Returning false stops taps on the whole row from toggling expansion; only
     * checklistTitleLayout does that.
     */
    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        return false;
    }
}
