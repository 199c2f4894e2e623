/*
 * Lists a member's prayer requests with their content, creation date, a status line and a closed
 * marker. A tap sends the request's id, closed flag, approval flag and type to the host through
 * OnCallBack.openPrayerContent. The constructor requires the Context to implement that interface.
 * onBindViewHolder logs the item, calls ViewHolder.bind and sets the click listener, and update
 * replaces the list.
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
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.PrayerRequestModel;
import com.google.gson.Gson;

import java.util.List;

public class PrayerRequestAdapter extends RecyclerView.Adapter<PrayerRequestAdapter.ViewHolder> {

    private List<PrayerRequestModel> prayerRequestsList;
    private Context context;
    OnCallBack callback;
    Gson gson = new Gson();
    private static final String TAG = PrayersAdapter.class.getSimpleName();

    /**
     * Throws a RuntimeException when the Context does not implement OnCallBack, which receives
     * every row click.
     */
    public PrayerRequestAdapter(Context context, List<PrayerRequestModel> prayerRequestsList) {

        this.context = context;
        this.prayerRequestsList = prayerRequestsList;
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public int getItemCount() {
        return prayerRequestsList.size();
    }

    /**
     * Alternates 0 and 1 by position parity: position 4 gives 0 and 7 gives 1. onCreateViewHolder
     * inflates the same layout for both, so the type only splits recycled holders into two pools.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            int res = position % 2;
            return res;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final PrayerRequestModel prayers = prayerRequestsList.get(position);
        Log.d(TAG, gson.toJson(prayers));

        holder.bind(prayers, position);

        // Passes the request's state along with its id so the host can decide how to open it
        // without looking the request up again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.openPrayerContent(prayers.getId(),prayers.getClosed(),prayers.getIsApproved(),prayers.getType());
            }
        });



    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.prayer_request_item,
                null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView prayerContent, prayerDate, prayerCount, closed;


        public ViewHolder(View view) {
            super(view);
            prayerContent = (TextView) view.findViewById(R.id.prayer_request_content);
            prayerDate = (TextView) view.findViewById(R.id.prayer_request_date);
            prayerCount = (TextView) view.findViewById(R.id.prayer_count);
            closed = (TextView) view.findViewById(R.id.close_prayer_request);
        }

        /**
         * The status line depends on approval first. If isApproved is 1, a count of 0 or less
         * hides it, 1 shows "Prayed for 1 time" and 3 shows "Prayed for 3 times". An unapproved
         * request with closed 0 shows "Waiting for approval", and an unapproved closed one hides
         * the line.
         */
        public void bind(PrayerRequestModel prayers, int position) {
            Log.d(TAG, gson.toJson(prayers));
            prayerContent.setText(prayers.getContent());
            prayerDate.setText(CommonHelper.formatDate(prayers.getCreatedOn()));
            if (prayers.getIsApproved() == 1) {
                if (prayers.getPrayerCount() <=0) {
                    prayerCount.setVisibility(View.GONE);
                } else {
                    prayerCount.setVisibility(View.VISIBLE);
                    if (prayers.getPrayerCount() == 1) {
                        prayerCount.setText("Prayed for 1 time");
                    } else {
                        prayerCount.setText("Prayed for "+prayers.getPrayerCount()+" times");
                    }
                }
            } else if (prayers.getIsApproved() != 1 && prayers.getClosed() == 0){
                prayerCount.setVisibility(View.VISIBLE);
                prayerCount.setText("Waiting for approval");
            } else {
                prayerCount.setVisibility(View.GONE);
            }
            // Any closed value above 0 shows the closed marker, whatever the approval state.
            if (prayers.getClosed() > 0) {
                closed.setVisibility(View.VISIBLE);
            } else {
                closed.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void update(List<PrayerRequestModel> prayerRequestsList) {
        this.prayerRequestsList = prayerRequestsList;
        notifyDataSetChanged();
    }

    /**
     * Interface for callbacks to be invoked by the host activity
     */
    public interface OnCallBack {
        /**
         * isApproved uses 1 for approved, and closed is treated as closed when above 0, as in
         * bind.
         */
        void openPrayerContent(int prayerId, int closed, int isApproved, int prayerType);
    }

}
