/*
 * Binds BibleSchool study plans to RecyclerView cards that show a name, an optional description, a
 * step count, a cover image loaded with Glide and an icon for the plan's access type. The hosting
 * Context must implement OnCallBack, or the constructor throws. A tap sends the plan id, its type,
 * both donation amounts as strings and the whole plan object to openDetail. The constructor also
 * calls Database.initiate with the same context.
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
import com.jalrerex.noahmembers.models.BibleSchool;

import java.util.List;

public class BibleSchoolAdapter extends RecyclerView.Adapter<BibleSchoolAdapter.ViewHolder> {

    List<BibleSchool> bibleStudyList;
    SharedPreferences sharedPreferences;
    OnCallBack callback;
    private static final String TAG = "BibleSchoolAdapter";
    private static final String PREF_NAME = "USER_PREFERENCES";
    public Context context;


    public BibleSchoolAdapter(Context context, List<BibleSchool> bibleStudyList) {
        super();
        this.context = context;
        this.bibleStudyList = bibleStudyList;
        // Clicks are routed to the context itself, so a context without OnCallBack stops
        // construction with a RuntimeException.
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        Database.initiate(context);
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);


    }

    @Override
    public int getItemCount() {
        return bibleStudyList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final BibleSchool bibleStudyObj = bibleStudyList.get(position);
        holder.name.setText(bibleStudyObj.getName());
        // A null or empty description is hidden with INVISIBLE, which keeps its layout space; the
        // other branch sets VISIBLE again so a recycled card shows its text.
        if (bibleStudyObj.getDescription() == null || bibleStudyObj.getDescription().equals("")) {
            holder.description.setVisibility(View.INVISIBLE);
        } else {
            holder.description.setText(bibleStudyObj.getDescription());
            holder.description.setVisibility(View.VISIBLE);
        }
        // type 1: free, 2: only for partners, 3: donation
        if (bibleStudyObj.getType() == 1) {
            // Each handled type sets both icons, which resets recycled cards. A type outside 1 to
            // 3 touches neither icon, so the card keeps whatever its previous plan set.
            holder.donation_icon.setVisibility(View.GONE);
            holder.partner_icon.setVisibility(View.GONE);
        } else if (bibleStudyObj.getType() == 2) {
            holder.partner_icon.setVisibility(View.VISIBLE);
            holder.donation_icon.setVisibility(View.GONE);
        } else if (bibleStudyObj.getType() == 3) {
            holder.partner_icon.setVisibility(View.GONE);
            holder.donation_icon.setVisibility(View.VISIBLE);
        }

        // Concatenating with an empty string yields text; a bare int would be taken as a string
        // resource id.
        holder.steps.setText("" + bibleStudyObj.getStepsCount());
        RequestBuilder<Drawable> requestBuilder = null;

        // An empty URL loads the bundled placeholder instead. getImageUrl must not return null,
        // since equals is called on its result.
        if (bibleStudyObj.getImageUrl().equals("")) {
            requestBuilder = Glide.with(context)
                    .load(R.drawable.bible_placeholder);
        } else {
            requestBuilder = Glide.with(context)
                    .load(bibleStudyObj.getImageUrl());
        }
        // Glide replaces any earlier request on this ImageView, so a recycled card does not end up
        // showing the previous plan's image.
        requestBuilder
                .into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Double.toString yields plain decimal text, for example 500 becomes 500.0 and
                // 12.5 stays 12.5, with no currency formatting.
                String donationAmount = Double.toString(bibleStudyObj.getDonationAmount());
                String donationAmountUSD = Double.toString(bibleStudyObj.getDonationAmountUSD());
                callback.openDetail(bibleStudyObj.getId(), bibleStudyObj.getType(), donationAmount, donationAmountUSD, bibleStudyObj);

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bible_school_card, parent, false);
        return new ViewHolder(itemView);
    }

    public void update(List<BibleSchool> bibleStudyList) {
        this.bibleStudyList = bibleStudyList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, description, steps;
        public LinearLayout onlyPartnersContainer;
        public ImageView image, donation_icon, partner_icon;


        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.plan_image);
            name = (TextView) itemView.findViewById(R.id.name);
            description = (TextView) itemView.findViewById(R.id.description);
            steps = (TextView) itemView.findViewById(R.id.steps_count);
            onlyPartnersContainer = (LinearLayout) itemView.findViewById(R.id.only_partners_container);
            donation_icon = (ImageView) itemView.findViewById(R.id.bible_study_donation_icon);
            partner_icon = (ImageView) itemView.findViewById(R.id.bible_study_partner_icon);

        }
    }

    /**
     * Implemented by the hosting Context; it receives the plan's id and type, both donation
     * amounts as strings and the whole BibleSchool object.
     */
    public interface OnCallBack {
        void openDetail(int bibleStudyId, int bibleStudyType, String donationAmount, String donationAmountUSD, BibleSchool bibleStudy);
    }
}
