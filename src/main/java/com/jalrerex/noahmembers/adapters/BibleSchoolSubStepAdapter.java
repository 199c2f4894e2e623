/*
 * Shows a list of sub-steps in a RecyclerView, one row per item with its name and a marker that
 * changes when the step is complete. The hosting context must implement OnCallBack, and tapping a
 * row passes the bound item to its openDetail. Calling update replaces the whole list and rebinds
 * every row.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.BibleSchoolSubStep;

import java.util.List;

public class BibleSchoolSubStepAdapter extends RecyclerView.Adapter<BibleSchoolSubStepAdapter.ViewHolder>  {

    List<BibleSchoolSubStep> bibleStudyList;
    public Context context;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = "BibleSchoolSubStepAdapter";

    SharedPreferences sharedPreferences;
    OnCallBack callback;

    /**
     * Throws a RuntimeException unless the context implements OnCallBack, so only a host that can
     * handle row taps can build this adapter. Database.initiate is called with the same context
     * before the shared preferences are opened.
     */
    public BibleSchoolSubStepAdapter(Context context, List<BibleSchoolSubStep> bibleStudyList) {
        this.context = context;
        this.bibleStudyList = bibleStudyList;
        if (context instanceof OnCallBack) {
            callback = (OnCallBack)context;
        }
        else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

        Database.initiate(context);
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }


    @Override
    public BibleSchoolSubStepAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bible_sub_step, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.bibleStudyList.size();
    }

    @Override
    public void onBindViewHolder( BibleSchoolSubStepAdapter.ViewHolder holder, int position)
    {
        final BibleSchoolSubStep bibleStudyObj = this.bibleStudyList.get(position);

        holder.name.setText(bibleStudyObj.getName());

        // The oval drawable is the default, and only an isComplete value of exactly 1 swaps in
        // step_complete, so 0, 2 or any other value shows the oval. Both cases set the image,
        // which matters because a recycled row still holds the previous item's marker.
        Drawable drawable = context.getDrawable(R.drawable.oval);
        if(bibleStudyObj.getIsComplete() == 1){
            drawable = context.getDrawable(R.drawable.step_complete);
        }

        holder.completeMarker.setImageDrawable(drawable);

        // The listener captures the item from this bind, so a click reports the item the row
        // showed when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.openDetail(bibleStudyObj);
            }
        });
    }

    /**
     * Keeps the given list itself rather than a copy, then rebinds all rows; later edits to that
     * list appear only after another notify call.
     */
    public void update(List<BibleSchoolSubStep> eventLessonList){
        this.bibleStudyList = eventLessonList;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView completeMarker;


        public ViewHolder(View view) {
            super(view);

            name = (TextView)itemView.findViewById(R.id.name);
            completeMarker = (ImageView)itemView.findViewById(R.id.complete_marker);

        }
    }

    /**
     * Implemented by the host context; it receives the sub-step whose row was tapped.
     */
    public interface OnCallBack{

        void openDetail(BibleSchoolSubStep bibleStudyStep);
    }
}
