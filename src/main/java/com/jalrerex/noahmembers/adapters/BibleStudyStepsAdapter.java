/*
 * Lists the steps of a bible study as cards showing a name, an optional description, the verses
 * and two markers for whether the step has a video and a photo. The host context must implement
 * OnCallBack, and tapping a card passes the step's id and its study's id to openDetail. Calling
 * update swaps in a new list and rebinds every row.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.BibleStudyStep;

import java.util.List;

public class BibleStudyStepsAdapter extends RecyclerView.Adapter<BibleStudyStepsAdapter.ViewHolder>  {

    private static final String TAG = "BibleStudyStepsAdapter";
    public Context context;
    private static final String PREF_NAME = "USER_PREFERENCES";
    List<BibleStudyStep> bibleStudyList;

    SharedPreferences sharedPreferences;

    OnCallBack callback;
    public interface OnCallBack{

        /**
         * Receives the step's id first and the id of the bible study it belongs to second.
         */
        void openDetail(int step, int plan);
    }

    /**
     * Throws a RuntimeException unless the context implements OnCallBack; the context is kept only
     * through that callback and the shared preferences opened from it.
     */
    public BibleStudyStepsAdapter(Context context, List<BibleStudyStep> bibleStudyList) {


        this.bibleStudyList = bibleStudyList;
        if (context instanceof OnCallBack) {
            callback = (OnCallBack)context;
        }
        else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }


    @Override
    public BibleStudyStepsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bible_step_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.bibleStudyList.size();
    }

    @Override
    public void onBindViewHolder( BibleStudyStepsAdapter.ViewHolder holder, int position)
    {
        final BibleStudyStep bibleStudyObj = this.bibleStudyList.get(position);

        holder.name.setText(bibleStudyObj.getName());
        // A null or empty description is collapsed with GONE, so the card closes the gap instead
        // of keeping blank space; a non-empty one is set and shown again for recycled rows.
        if (bibleStudyObj.getDescription() == null || bibleStudyObj.getDescription().equals("")) {
            holder.description.setVisibility(View.GONE);
        }
        else {

            holder.description.setText(bibleStudyObj.getDescription());
            holder.description.setVisibility(View.VISIBLE);
        }

        holder.verses.setText(bibleStudyObj.getVerses());

        // A non-empty YouTube id shows the video marker and an empty one hides it, and the photo
        // test below works the same way. Both tests call equals on the value, so a null id or
        // photo throws a NullPointerException.
        if(!bibleStudyObj.getYoutubeId().equals("")) {
            holder.video.setVisibility(View.VISIBLE);
        }
        else{
            holder.video.setVisibility(View.GONE);
        }

        if(!bibleStudyObj.getPhoto().equals("")) {
            holder.image.setVisibility(View.VISIBLE);
        }
        else{
            holder.image.setVisibility(View.GONE);
        }


        // Both ids are read from the step captured for this row when the card is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                callback.openDetail(bibleStudyObj.getId(), bibleStudyObj.getBibleStudyId());
            }
        });
    }

    public void update(List<BibleStudyStep> eventLessonList){

        this.bibleStudyList = eventLessonList;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name, description, verses;
        public ImageView image, video;

        public ViewHolder(View view) {
            super(view);

            name = (TextView)itemView.findViewById(R.id.name);
            description = (TextView)itemView.findViewById(R.id.description);
            verses = (TextView)itemView.findViewById(R.id.verses);
            image = (ImageView)itemView.findViewById(R.id.image);
            video = (ImageView)itemView.findViewById(R.id.video);

        }
    }
}
