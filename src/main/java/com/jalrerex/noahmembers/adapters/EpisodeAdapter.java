/*
 * Shows podcast episodes as cards in a RecyclerView, with title, description, a formatted date, a
 * duration and an image on each card. The image field is parsed as JSON for its href and loaded
 * with Glide, and a placeholder drawable is used when that parse fails. Tapping a card hands the
 * current list, the tapped view and its position to the hosting context through OnCallback, which
 * that context must implement. update() replaces the list and redraws every row.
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
import com.jalrerex.noahmembers.models.Episode;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.ViewHolder> {
    private static final String TAG = EpisodeAdapter.class.getSimpleName();
    Gson gson = new Gson();
    private Context context;
    private List<Episode> podcastList;
    private final double SIZE_LIMIT = 1.024E7;
    OnCallback callback;

    public EpisodeAdapter(Context context, List<Episode> podcastList) {
        this.context = context;
        this.podcastList = podcastList;
        // Construction fails with a RuntimeException when the context does not implement
        // OnCallback, because taps are routed to it.
        if (!(context  instanceof  OnCallback)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        callback = (OnCallback)context;
    }

    @Override
    public int getItemCount() {
        return podcastList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Episode podcast = podcastList.get(position);
        holder.bind(podcast, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout_* attributes on the card's XML root are not applied
        // here.
        View v = LayoutInflater.from(context).inflate(R.layout.episode_card, null);
        return new ViewHolder((v));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView podcastTitle, podcastDescription, duration, episodeInfo;
        public ImageView playButton, episodeImage;

        public ViewHolder(View view) {
            super(view);
            podcastTitle = (TextView) view.findViewById(R.id.title_value);
            podcastDescription = (TextView) view.findViewById(R.id.description_value);
            duration = (TextView) view.findViewById(R.id.duration);
            episodeImage = (ImageView) view.findViewById(R.id.episode_image);
            episodeInfo = (TextView) view.findViewById(R.id.episode_info);
            playButton = (ImageView) view.findViewById(R.id.play_button);
        }

        public void bind(final Episode data, final int position) {
            Log.d(TAG, "bind: " + gson.toJson(data));
            podcastTitle.setText(data.getTitle());
            podcastDescription.setText(data.getDescription());
            String eInfo = CommonHelper.getDatePodcastFormat(data.getCreatedOn());
            Log.d(TAG, eInfo);
            episodeInfo.setText(eInfo);
            try {
                // The image field holds a JSON object string with an "href" member. A parse
                // failure or missing href lands in the outer catch, no load starts, and the view
                // is cleared to the placeholder image.
                JsonObject jsonObeject = gson.fromJson(data.getImage(), JsonObject.class);
                String imageUrl = jsonObeject.get("href").getAsString();
                Log.d(TAG + ":TESS", imageUrl);
                try {

                    // The same drawable serves as placeholder while loading and as the error image
                    // when a load fails. No transformation is applied to the picture.
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(R.drawable.daily_prayers);
                    requestOptions.apply(RequestOptions.noTransformation());
                    requestOptions.error(R.drawable.daily_prayers);
                    // An empty href still yields a picture: a fixed default image URL is loaded
                    // instead.
                    if (!imageUrl.equals("")) {
                        Glide.with(context)
                                .setDefaultRequestOptions(requestOptions)
                                .load(imageUrl)
                                .into(episodeImage);
                    } else {
                        Glide.with(context)
                                .setDefaultRequestOptions(requestOptions)
                                .load("https://s3.amazonaws.com/noah-live/assets/dailyPrayers.jpg")
                                .into(episodeImage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }catch(Exception e){
                e.printStackTrace();
                // Clearing cancels any pending Glide load into this reused view, so an earlier
                // row's image cannot land after the placeholder is set.
                Glide.with(context).clear(episodeImage);
                episodeImage.setImageResource(R.drawable.daily_prayers);
            }

            // The duration is expected as colon-separated parts, for example "01:02:03", which
            // becomes ["01","02","03"]. CommonHelper.getDuration turns the parts into the shown
            // text.
            String[] timeList = data.getDuration().split(":");
            Log.d(TAG, gson.toJson(timeList));
            String formatedTime = CommonHelper.getDuration(timeList);
            duration.setText(formatedTime);

            // The listener is replaced on every bind so it captures this bind's position.
            // podcastList is read when the click happens, so the callback gets whatever list
            // update() last stored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.openPodcastEpisode(podcastList, itemView, position);
                }
            });
        }
    }

    public interface OnCallback {
        void openPodcastEpisode(List<Episode> episodes, View view, int position);
    }

    public void update(List<Episode> data) {
        podcastList = data;
        notifyDataSetChanged();
    }
}
