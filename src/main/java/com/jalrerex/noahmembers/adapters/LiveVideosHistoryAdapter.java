/*
 * Shows a paged history of live videos as cards with a thumbnail, title, description, formatted
 * start time and badges for published state and audience type. Binding the last row asks the
 * hosting Context, which must implement OnCallBack, for the next page. The caller hands the full
 * list back through update, which reopens paging, and calls setDataFinished(false) once nothing
 * more remains. Taps pass the whole item to openDetail.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.LiveVideos;
import com.google.gson.Gson;

import java.util.List;

public class LiveVideosHistoryAdapter extends RecyclerView.Adapter<LiveVideosHistoryAdapter.ViewHolder> {
    private static final String TAG = "LiveVideosHistoryAdapter";

    private static final String PREF_NAME = "USER_PREFERENCES";

    Gson gson = new Gson();

    OnCallBack callback;
    ZDBHelper dBHelper = new ZDBHelper();
    SharedPreferences sharedPreferences;
    private List<LiveVideos> liveVideos;

    private Context mContext;

    /**
     * Lists with fewer items than this never trigger a load-more request.
     */
    int limit = 25;

    /**
     * isLoading blocks repeated requests while a page is pending and is cleared only by update;
     * isMoreDataAvailable stops requests once set false.
     */
    boolean isLoading = false;
    boolean isMoreDataAvailable = true;

    public LiveVideosHistoryAdapter(Context context, List<LiveVideos> liveVideos, int limit) {
        this.mContext = context;
        this.liveVideos = liveVideos;
        this.limit = limit;

        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "getItemCount: " + this.liveVideos.size());

        return this.liveVideos.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final LiveVideos liveVideos = this.liveVideos.get(position);
        // With limit 25, binding position 24 of a 25-item list requests more once; a 10-item list
        // never does. After update with 50 items, binding position 49 triggers the next request.
        if (this.liveVideos.size() >= limit) {
            if(position == this.liveVideos.size()-1 && isMoreDataAvailable && !isLoading) {
                if(callback != null) {
                    isLoading = true;
                    Log.d("Live Videos History", "LOAD MORE........");
                    callback.onLoadMoreVideos();
                }
            }
        }
        holder.bind(liveVideos, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.openDetail(liveVideos);
            }
        });

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_video_card, parent, false);

        return new ViewHolder(itemView);
    }

    /**
     * Passing false stops all further load-more requests; passing true allows them again.
     */
    public void setDataFinished(boolean isDataAvailable) {
        this.isMoreDataAvailable = isDataAvailable;
    }

    /**
     * Replaces the list reference instead of appending, so the caller passes the complete list;
     * clearing isLoading lets the next last-row bind request again.
     */
    public void update(List<LiveVideos> items) {
        this.liveVideos = items;
        isLoading = false;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, description, published, dateTime;
        public ImageView thumbImage, onlyPartner, onlyDonation;
        public RelativeLayout publishedContainer;

        public ViewHolder(View view) {
            super(view);
            thumbImage = (ImageView) view.findViewById(R.id.book_image);
            title = (TextView) view.findViewById(R.id.title);
            description = (TextView) view.findViewById(R.id.description);
            published = (TextView) view.findViewById(R.id.type);
            dateTime = (TextView) view.findViewById(R.id.status);
            publishedContainer = (RelativeLayout) view.findViewById(R.id.type_container);
            onlyPartner = (ImageView) view.findViewById(R.id.only_partners);
            onlyDonation = (ImageView) view.findViewById(R.id.only_donation);
            // Each holder overwrites the adapter's mContext with its view's Context, and bind uses
            // that field for Glide.
            mContext = view.getContext();

        }

        void bind(final LiveVideos liveVideos, final int position) {
            // The youtube drawable is shown while the thumbnail loads and also when loading fails.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.youtube);
            options.apply(RequestOptions.fitCenterTransform());
            options.error(R.drawable.youtube);
            Glide.with(mContext).applyDefaultRequestOptions(options).load(liveVideos.getThumbUrl()).into(thumbImage);
            title.setText(liveVideos.getTitle());
            // Only an isPublished value of exactly 1 shows the published container; any other
            // value hides it and removes its space from the layout.
            if (liveVideos.getIsPublished() == 1) {
                publishedContainer.setVisibility(View.VISIBLE);
            } else {
                publishedContainer.setVisibility(View.GONE);
            }
            // Type 2 shows only the partner badge, type 3 only the donation badge, and any other
            // type hides both.
            if (liveVideos.getType() == 2) {
                onlyPartner.setVisibility(View.VISIBLE);
                onlyDonation.setVisibility(View.GONE);
            } else {
                if (liveVideos.getType() == 3) {
                    onlyDonation.setVisibility(View.VISIBLE);
                    onlyPartner.setVisibility(View.GONE);
                } else {
                    onlyPartner.setVisibility(View.GONE);
                    onlyDonation.setVisibility(View.GONE);
                }
            }
            description.setText(liveVideos.getDescription());
            dateTime.setText(CommonHelper.getDateTimeNewFromGMT(liveVideos.getStartTime()));
        }

    }

    public interface OnCallBack{
        void openDetail(LiveVideos sosTypes);
        void onLoadMoreVideos();
    }

}
