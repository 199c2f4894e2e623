/*
 * Displays PrayerRequestModel items as prayer_request_postcard rows that show only the request
 * content. It takes no callback and sets no click listeners, so its rows are display-only.
 * onBindViewHolder logs each item and passes it to ViewHolder.bind, and update replaces the list
 * and redraws.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.PrayerRequestModel;
import com.google.gson.Gson;

import java.util.List;

public class PrayerRequestPostAdapter extends RecyclerView.Adapter<PrayerRequestPostAdapter.ViewHolder> {

    private List<PrayerRequestModel> prayerRequestsList;
    private Context context;

    Gson gson = new Gson();
    private static final String TAG = PrayerRequestPostAdapter.class.getSimpleName();

    /**
     * Accepts any Context with no interface check, because nothing is reported back to the host.
     */
    public PrayerRequestPostAdapter(Context context, List<PrayerRequestModel> prayerRequestsList) {

        this.context = context;
        this.prayerRequestsList = prayerRequestsList;

    }

    @Override
    public int getItemCount() {
        return prayerRequestsList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final PrayerRequestModel prayers = prayerRequestsList.get(position);
        Log.d(TAG, gson.toJson(prayers));
        holder.bind(prayers, position);


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout, since there is one view type.
        View view = LayoutInflater.from(context).inflate(R.layout.prayer_request_postcard,
                null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView prayerPostContent;

        public ViewHolder(View view) {
            super(view);
            prayerPostContent = (TextView) view.findViewById(R.id.prayer_request_post_value);
        }

        /**
         * Only the content is shown; the other fields of the model are ignored here.
         */
        public void bind(PrayerRequestModel prayers, int position) {
            Log.d(TAG, gson.toJson(prayers));
            prayerPostContent.setText(prayers.getContent());
        }
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so all visible rows rebind.
     */
    public void update(List<PrayerRequestModel> prayerRequestsList) {
        this.prayerRequestsList = prayerRequestsList;
        notifyDataSetChanged();
    }



}
