/*
 * Lists OTP history entries, showing each member's name, phone number and OTP value alongside the
 * event the entry belongs to. On every bind, the event is looked up through Database.getEventData
 * using the entry's event id, and its date and its start and end times are formatted with
 * CommonHelper. The member's profile picture is loaded circle-cropped with Glide, with the
 * user_loading drawable as placeholder, error image and fallback. Exceptions thrown while binding
 * are caught and printed. update swaps in a new list and refreshes every row.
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
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.Events;
import com.jalrerex.noahmembers.models.OtpHistory;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OtpHistoryAdapter extends RecyclerView.Adapter<OtpHistoryAdapter.ViewHolder> {

    private static final String TAG = OtpHistoryAdapter.class.getSimpleName();

    private Context context;
    private List<OtpHistory> groupList;

    Gson gson = new Gson();

    /**
     * Keeps the caller's list reference; no callback is required from the Context, which is used
     * only for inflating views and for Glide.
     */
    public OtpHistoryAdapter(Context context, List<OtpHistory> objects) {
        this.context = context;
        this.groupList = objects;

    }

    @Override
    public int getItemCount() {

        return groupList.size();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {

            SimpleDateFormat currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentTime = currentDate.format(new Date(System.currentTimeMillis()));
            Log.d(TAG, "time::1:" + currentTime);

//getting the current time
            Calendar mCalendar = Calendar.getInstance();

//subtracting a day
            mCalendar.add(Calendar.HOUR_OF_DAY, -24);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String newTime = sdf.format(mCalendar.getTime());

            Log.d(TAG, "time::2:" + newTime);

            OtpHistory otpHistory = groupList.get(position);
            Log.d(TAG,gson.toJson(otpHistory));

            holder.memberName.setText(otpHistory.getMemberName());
            holder.phNo.setText(otpHistory.getPhoneNumber());

            // The event lookup runs on every bind; if it returns null, getName throws, the outer
            // catch prints it, and the event name, OTP value, date and picture for this row stay
            // unset.
            Events eventData = Database.getEventData(otpHistory.getEventId());
            Log.d(TAG,"event::"+eventData.getName());
            holder.eventName.setText(eventData.getName());

            holder.otpValue.setText(otpHistory.getOtpValue());


            String date = CommonHelper.formatDate(eventData.getEventValue());
            String startTime = CommonHelper.formatOnlyTime(eventData.getEventStartTime());
            String endTime = CommonHelper.formatOnlyTime(eventData.getEventEndTime());
            // The event line reads date, three spaces, start time, " to ", then end time, each
            // part formatted from the stored event values.
            holder.eventDateTime.setText(date+"   "+startTime +" to "+endTime);


            String picUrl = "";
            // A null profile picture throws on equals; the catch leaves picUrl empty, so the row
            // falls back to the placeholder drawable below.
            try {
                if (!otpHistory.getProfilePicture().equals("")) {
                    picUrl = otpHistory.getProfilePicture();
                    Log.d(TAG, "picUrl-> " + picUrl +" ||| "+ picUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                // Only a non-empty URL is fetched; otherwise the user_loading drawable itself is
                // loaded and circle-cropped, so the row still shows a round image.
                if (!picUrl.equals("")) {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.user_loading);
                    options.apply(RequestOptions.circleCropTransform());
                    options.error(R.drawable.user_loading);

                    Glide.with(context)
                            .setDefaultRequestOptions(options)
                            .load(picUrl)
                            .into(holder.creatorPicture);
                } else {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.user_loading);
                    options.apply(RequestOptions.circleCropTransform());
                    options.error(R.drawable.user_loading);

                    Glide.with(context)
                            .setDefaultRequestOptions(options)
                            .load(R.drawable.user_loading)
                            .apply(RequestOptions.circleCropTransform())
                            .into(holder.creatorPicture);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }




        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater mInflater = LayoutInflater.from(context);

        View v = mInflater.inflate(R.layout.otp_history_card,null);


        return new ViewHolder(v);

    }

    /**
     * Replaces the list reference and redraws all rows; the old list is no longer read.
     */
    public void update(List<OtpHistory> updateList) {
        this.groupList = updateList;
        notifyDataSetChanged();
    }


        /**
         * Static, so holders keep no reference to the adapter instance.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public TextView memberName;
            TextView eventName,otpValue,phNo,eventDateTime;
            public ImageView creatorPicture;


            public ViewHolder(View itemView) {
                super(itemView);

                memberName = itemView.findViewById(R.id.member_name);
                eventName = itemView.findViewById(R.id.event_name);
                otpValue = itemView.findViewById(R.id.otp_value);
                creatorPicture = itemView.findViewById(R.id.picture);
                phNo = itemView.findViewById(R.id.member_number);
                eventDateTime = itemView.findViewById(R.id.event_date);
            }


        }







}
