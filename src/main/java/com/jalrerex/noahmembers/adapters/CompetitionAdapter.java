/*
 * Lists competitions, each with a name, start and end dates and a banner image. Tapping a row
 * passes its id, picture and title to the host's openCompetition. The host context must implement
 * OnCallBack, or construction throws.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.CompetitionModel;
import com.google.gson.Gson;

import java.util.List;

public class CompetitionAdapter extends RecyclerView.Adapter<CompetitionAdapter.ViewHolder> {

    private static final String TAG = ChannelAdapter.class.getSimpleName();
    private Context context;
    Gson gson = new Gson();
    private List<CompetitionModel> competitionList;
    OnCallBack callback;

    public CompetitionAdapter(Context context, List<CompetitionModel> competitionList) {
        this.context = context;
        this.competitionList = competitionList;
        // A host without OnCallBack fails here, before any row can be tapped.
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public int getItemCount() {
        return competitionList.size();
    }

    @Override
    public void onBindViewHolder(final CompetitionAdapter.ViewHolder viewHolder, final int pos) {

        final CompetitionModel competition = competitionList.get(pos);
        viewHolder.bind(competition, pos);
        // The listener is set in each bind so it captures the competition now at this position,
        // because holders are recycled.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.openCompetition(competition.getId(),competition.getPicture(),competition.getTitle());
            }
        });
    }

    @Override
    public CompetitionAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.noahgram_competition_item_view, null);
        return new CompetitionAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView competitionName;
        public TextView startDate;
        public TextView endDate;
        public ImageView bannerImg;

        public ViewHolder(View view) {
            super(view);
            this.competitionName = view.findViewById(R.id.competition_name);
            this.startDate = view.findViewById(R.id.start_date);
            this.endDate = view.findViewById(R.id.end_date);
            this.bannerImg = view.findViewById(R.id.bannerImg);
        }

        public void bind(CompetitionModel channel, final int pos) {

            Log.d(TAG, gson.toJson(channel));
            competitionName.setText(channel.getTitle());

            // Both dates go through CommonHelper.getDateTimeNewFromGMT, and the returned strings
            // are shown as they are.
            String starTime = CommonHelper.getDateTimeNewFromGMT(channel.getStartDate());
            String endTime = CommonHelper.getDateTimeNewFromGMT(channel.getEndDate());

            startDate.setText(starTime);
            endDate.setText(endTime);


            // The daily_prayers drawable serves as placeholder while loading and as the image if
            // loading fails.
            final RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.daily_prayers);
            options.apply(RequestOptions.noTransformation());

            options.error(R.drawable.daily_prayers);

            // An empty picture string falls back to a fixed default banner address; any other
            // value is loaded as the banner.
            if (!channel.getPicture().equals("")) {
                Glide.with(context)
                        .setDefaultRequestOptions(options)
                        .load(channel.getPicture())
                        .into(bannerImg);
            } else {
                Glide.with(context)
                        .setDefaultRequestOptions(options)
                        .load("https://cdn.example/assets/dailyPrayers.jpg")
                        .into(bannerImg);
            }


        }
    }

    /**
     * Implemented by the host context; it receives the tapped competition's id, picture address
     * and title.
     */
    public interface OnCallBack {
        void openCompetition(int id, String url, String title);
    }
}
