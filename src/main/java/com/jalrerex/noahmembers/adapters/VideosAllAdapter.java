/*
 * Binds a list of Videos to vertical video cards in a RecyclerView. Each card shows the title and
 * an image loaded with Glide, and a tap on the card is handed to the hosting context through
 * OnCallBack. The constructor requires that context to implement OnCallBack, and the list
 * reference can later be swapped with update.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.Videos;
import com.google.gson.Gson;

import java.util.List;

public class VideosAllAdapter extends RecyclerView.Adapter<VideosAllAdapter.ViewHolder> {

    // Log Tag
    private static final String TAG = VideosAllAdapter.class.getSimpleName();
    private Context context;

    List<Videos> allVideos;
    List<Integer> ids;
    Gson gson =new Gson();

    OnCallBack callback;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private SharedPreferences sharedPreferences;


    public VideosAllAdapter(Context context, List<Videos> allVideos) {
        this.context = context;
        this.allVideos = allVideos;

        Database.initiate(context);

        // The context doubles as the click listener, so an adapter built from a context that does
        // not implement OnCallBack fails at construction with a RuntimeException rather than on
        // the first tap.
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        }
        else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        sharedPreferences =context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

    }

    // 3 methods that needs to be override
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        if(allVideos!=null)
            return allVideos.size();
        else
            return 0;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.bind(allVideos.get(position), position);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the card itself; the parent is still
        // passed so the card's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_card_vertical, parent, false);
        return new ViewHolder(view);
    }



    // View holder class
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView videoTitle;
        SimpleDraweeView videoImage;
        RelativeLayout videoContainer;

        public ViewHolder(@NonNull View view) {
            super(view);

            videoTitle = view.findViewById(R.id.video_title);
            videoImage = view.findViewById(R.id.video_image);
            videoContainer = view.findViewById(R.id.vertical_video_card_container);
        }

        public void bind(final Videos video, final int position)  {
            String image;
            // The portrait image wins unless it is null, empty or a single space; for example a
            // portrait value of " " falls back to getThumb().
            if (video.getPortraitImage() != null && !video.getPortraitImage().equals(" ") && !video.getPortraitImage().equals("")) {
                image = video.getPortraitImage();
            } else {
                image = video.getThumb();
            }
            // An empty URL skips the Glide request entirely; the youtube drawable serves as the
            // placeholder while loading and as the fallback on error.
            if (!image.equals("")) {

                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.youtube);
                requestOptions.apply(RequestOptions.fitCenterTransform());

                requestOptions.error(R.drawable.youtube);

                Glide.with(context)
                        .load(image)
                        .apply(requestOptions)
                        .into(videoImage);
            }

            videoTitle.setText(video.getTitle());
            // The listener is set on every bind, replacing the one from the card's previous item,
            // so a recycled card always reports the video it currently shows.
            videoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.openVideo(video);
                }
            });


        }

    }

    /**
     * Implemented by the host context; openVideo receives the Videos item of the tapped card.
     */
    public interface OnCallBack {
        void openVideo(Videos video);
    }

    /**
     * The old list, unless it is the same instance, is cleared before the reference is replaced. No notify call is made here, so
     * callers must signal the change themselves.
     */
    public void update(List<Videos> allVideos) {
        if(this.allVideos != null && this.allVideos != allVideos) {

            this.allVideos.clear();
        }
        this.allVideos = allVideos;
    }

}
