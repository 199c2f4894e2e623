/*
 * Shows Podcast items with a title, a description and an image loaded by Glide. The tapped podcast
 * goes to the host through OnCallBack.openPodcastDetails. The constructor requires the Context to
 * implement OnCallBack. onCreateViewHolder inflates podcast_item_view, and onBindViewHolder passes
 * each item to ViewHolder.bind, which fills the views and sets the row's click listener.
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
import com.jalrerex.noahmembers.models.Podcast;
import com.google.gson.Gson;

import java.util.List;

public class PodcastAdapter extends RecyclerView.Adapter<PodcastAdapter.ViewHolder> {

    private List<Podcast> podcastList;
    private Context context;
    OnCallBack callback;
    Gson gson = new Gson();
    /**
     * 10 * 1024 * 1000 is computed as the int 10,240,000 and then widened to double.
     */
    private final double SIZE_LIMIT = 10 * 1024 * 1000;

    private static final String TAG = PdfFileAdapter.class.getSimpleName();
    /**
     * Throws a RuntimeException when the Context does not implement OnCallBack, since every row
     * click is sent there.
     */
    public PodcastAdapter(Context context, List<Podcast> podcastList) {

        this.context = context;
        this.podcastList = podcastList;
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public int getItemCount() {
        return podcastList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final Podcast podcast = podcastList.get(position);
        holder.bind(podcast, position);


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.podcast_item_view,
                null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView podcastTitle, podcastDescription, createdDate;
        ImageView podcastImage;
        public ViewHolder(View view) {
            super(view);
            podcastTitle = (TextView) view.findViewById(R.id.title_value);
            podcastDescription = (TextView) view.findViewById(R.id.description_value);
            podcastImage = (ImageView) view.findViewById(R.id.podcast_image);

        }

        /**
         * Sets the text, image and listener on every bind, so a recycled row reflects only the
         * current podcast.
         */
        public void bind(final Podcast podcast, int position) {
            Log.d(TAG, "bind: "+gson.toJson(podcast));
            podcastTitle.setText(podcast.getTitle());
            podcastDescription.setText(podcast.getDescription());
            CommonHelper.getDateTimeNewFromGMT(podcast.getCreatedOn());

            // Options asking Glide to apply no transformation to the loaded image.
            RequestOptions options = new RequestOptions();
            options.apply(RequestOptions.noTransformation());
            // Glide is bound to the application context, so the load follows the application's
            // lifecycle rather than an activity's.
            Glide.with(context.getApplicationContext())
                    .applyDefaultRequestOptions(options)
                    .load(podcast.getImageUrl())
                        .into(podcastImage);
            // The listener captures this bind's podcast, and the next bind on the same view
            // replaces it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.openPodcastDetails(podcast);
                }
            });
        }
    }

    /**
     * Interface for callbacks to be invoked by the host activity
     */
    public interface OnCallBack {
        /**
         * Receives the whole Podcast object of the tapped row, not just an id.
         */
        void openPodcastDetails(Podcast podcast);
    }

}
