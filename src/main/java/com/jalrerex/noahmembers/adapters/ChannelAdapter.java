/*
 * Lists TV channel entries as cards, binding each entry's name, languages, day and timing and
 * loading an image with Glide. The host Context must implement OnCallBack, and tapping a card
 * passes that entry's id to openContent. update swaps the list reference and redraws every row.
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
import com.jalrerex.noahmembers.models.TVListing;
import com.google.gson.Gson;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder> {
    private static final String TAG = "ChannelAdapter";
    private Context context;
    public static int sCorner = 15;
    public static int sMargin = 2;
    OnCallBack callback;
    private List<TVListing> channelList;
    Gson gson = new Gson();

    /**
     * Throws a RuntimeException unless the context implements OnCallBack. The list is kept by
     * reference.
     */
    public ChannelAdapter(Context context, List<TVListing> list) {
        this.context = context;
        this.channelList = list;
        if (context instanceof OnCallBack) {
            this.callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public int getItemCount() {
        return channelList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        final TVListing channel = channelList.get(i);
        viewHolder.bind(channel, i);
        // A new listener per bind captures this position's entry, so a recycled card reports the
        // id of the entry it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.openContent(channel.getId());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflating with a null parent means the layout params on the card's root in XML are not
        // applied to the row.
        View v = LayoutInflater.from(context).inflate(R.layout.channel_card, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    public void update(List<TVListing> list) {
        channelList = list;
        notifyDataSetChanged();
    }


    public interface OnCallBack {
        public void openContent(int itemId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, languages, days, timing;
        public ImageView sync, image;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.channel_name);
            languages = itemView.findViewById(R.id.languages);
            days = itemView.findViewById(R.id.days);
            timing = itemView.findViewById(R.id.timing);
            image = itemView.findViewById(R.id.image);

        }

        public void bind(final TVListing channelItem, int pos) {
            // Logs the whole entry as JSON on every bind.
            Log.d(TAG, gson.toJson(channelItem));
            name.setText(channelItem.getName());
            languages.setText(channelItem.getLanguages());
            days.setText(channelItem.getDay());
            timing.setText(channelItem.getTiming());
            String imageUrl = "";
            // Center-crop options with daily_prayers as both placeholder and error image are
            // shared by both loads below.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.daily_prayers);
            options.apply(RequestOptions.centerCropTransform());
            options.error(R.drawable.daily_prayers);
            // The default image from a fixed URL is requested first on every bind. A later request
            // into the same ImageView replaces it, because Glide cancels the earlier load for that
            // target.
            Glide.with(context)
                    .setDefaultRequestOptions(options)
                    .load("https://cdn.example/assets/dailyPrayers.jpg")
                    .into(image);
            // A null logo URL and an empty one both leave imageUrl empty, so the default image
            // stays.
            if (channelItem.getLogoImageUrl() != null
                    && !channelItem.getLogoImageUrl().equals("")) {
                imageUrl = channelItem.getLogoImageUrl();
            }
            if (!imageUrl.equals("")) {
                Glide.with(context)
                        .setDefaultRequestOptions(options)
                        .load(imageUrl)
                        .into(image);
            }
        }
    }
}
