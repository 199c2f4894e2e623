/*
 * Shows bible study cards in a RecyclerView with a name, an optional description, a step count, an
 * image and an icon picked by the study's type. The host context must implement OnCallBack, and
 * tapping a card sends the study's id, its type and both donation amounts, turned into strings, to
 * openDetail. Calling update replaces the list and rebinds every row.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.BibleStudy;

import java.util.List;

public class BibleStudyAdapter extends RecyclerView.Adapter<BibleStudyAdapter.ViewHolder>  {

    private static final String TAG = "BibleStudyAdapter";
    public Context context;
    private static final String PREF_NAME = "USER_PREFERENCES";
    List<BibleStudy> bibleStudyList;

    SharedPreferences sharedPreferences;

    OnCallBack callback;
    public interface OnCallBack{

        /**
         * Both amounts arrive in Double.toString form, so an amount of 25 is passed as "25.0" and
         * 0.5 as "0.5".
         */
        void openDetail(int fundId, int type, String donAmount, String donAmountUSD);
    }

    /**
     * Throws a RuntimeException unless the context implements OnCallBack; Database.initiate then
     * runs before the shared preferences are opened.
     */
    public BibleStudyAdapter(Context context, List<BibleStudy> bibleStudyList) {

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
    public BibleStudyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bible_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.bibleStudyList.size();
    }

    @Override
    public void onBindViewHolder( BibleStudyAdapter.ViewHolder holder, int position)
    {
        final BibleStudy bibleStudyObj = this.bibleStudyList.get(position);

        holder.name.setText(bibleStudyObj.getName());
        // A null or empty description hides the text with INVISIBLE, which keeps its space in the
        // layout; otherwise the text is set and shown again, undoing a hide left on a recycled
        // row.
        if (bibleStudyObj.getDescription() == null || bibleStudyObj.getDescription().equals("")) {
            holder.description.setVisibility(View.INVISIBLE);
        }
        else {

            holder.description.setText(bibleStudyObj.getDescription());
            holder.description.setVisibility(View.VISIBLE);
        }


        // Type 1 hides both icons, type 2 shows only the partner icon and type 3 only the donation
        // icon. Any other type leaves both icons as the recycled row last had them.
        if (bibleStudyObj.getType() == 1) {
            holder.donation_icon.setVisibility(View.GONE);
            holder.partner_icon.setVisibility(View.GONE);
        }
        else if(bibleStudyObj.getType() == 2){
            holder.partner_icon.setVisibility(View.VISIBLE);
            holder.donation_icon.setVisibility(View.GONE);
        }else if (bibleStudyObj.getType() == 3) {
            holder.partner_icon.setVisibility(View.GONE);
            holder.donation_icon.setVisibility(View.VISIBLE);
        }

        // Joining the count with an empty string turns it into text, so setText gets a String and
        // not an int, which TextView would read as a resource id.
        String steps = bibleStudyObj.getStepsCount()+ "";
        holder.steps.setText(steps);

        RequestBuilder<Drawable> requestBuilder;
        // An empty image URL loads the bundled bible_placeholder drawable; any other value is
        // passed to Glide as the image source.
        if (bibleStudyObj.getImageUrl().equals("")) {
            requestBuilder = Glide.with(context).load(R.drawable.bible_placeholder);
        }
        else {
            requestBuilder = Glide.with(context).load(bibleStudyObj.getImageUrl());
        }

        requestBuilder.into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The amounts are converted when the card is tapped, not when it is bound, using
                // the study object captured for this row.
                String donAmount = Double.toString(bibleStudyObj.getDonationAmount());
                String donAmountUsd = Double.toString(bibleStudyObj.getDonationAmountUSD());

                callback.openDetail(bibleStudyObj.getId(), bibleStudyObj.getType(), donAmount, donAmountUsd);
            }
        });
    }

    public void update(List<BibleStudy> eventLessonList){

        this.bibleStudyList = eventLessonList;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image,donation_icon,partner_icon;

        public TextView name, description, steps;
        public LinearLayout onlyPartnersContainer;

        public ViewHolder(View view) {
            super(view);

            image = (ImageView)itemView.findViewById(R.id.plan_image);
            name = (TextView)itemView.findViewById(R.id.name);
            description = (TextView)itemView.findViewById(R.id.description);
            steps = (TextView)itemView.findViewById(R.id.steps_count);
            onlyPartnersContainer = (LinearLayout)itemView.findViewById(R.id.only_partners_container);
            donation_icon = (ImageView)itemView.findViewById(R.id.bible_study_donation_icon);
            partner_icon = (ImageView)itemView.findViewById(R.id.bible_study_partner_icon);
        }
    }
}
