/*
 * Shows Pass items as cards in a RecyclerView and reports the id of a tapped card to the hosting
 * Context. The constructor requires the Context to implement OnCallBack. It also opens a private
 * preference store whose M_COLOR entry tints each seat label. onCreateViewHolder inflates
 * pass_card, and onBindViewHolder hands the item to ViewHolder.bind and attaches the click
 * listener. bind fills the views from the Pass and, when the event info JSON has eventType 1, from
 * that JSON; update swaps the whole list and redraws every row.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.Pass;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONObject;

public class PassesAdapter extends RecyclerView.Adapter<PassesAdapter.ViewHolder> {
    /**
     * Opened once in the constructor; bind reads the M_COLOR colour string from it for every row
     * it draws.
     */
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";

    /**
     * Backing list held by reference, not copied; update replaces it as a whole.
     */
    private List<Pass> eventsList;
    private Context context;
    /**
     * The host Context cast to OnCallBack; every row click is reported here.
     */
    OnCallBack callback;
    Gson gson = new Gson();
    private static final String TAG = PassesAdapter.class.getSimpleName();

    /**
     * Throws a RuntimeException when the Context does not implement OnCallBack, so the adapter can
     * only be built by a host that receives row clicks; the preference store is opened only after
     * that check passes.
     */
    public PassesAdapter(Context context, List<Pass> eventsList) {

        this.context = context;
        this.eventsList = eventsList;
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        sharedPreferences =  context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return eventsList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final Pass pass = eventsList.get(position);
        holder.bind(pass, position);

        // A new listener replaces the old one on each bind, so a recycled item view always reports
        // the id of the pass last bound to it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.openEventContent(pass.getId());
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // No parent is passed, so the card is not attached here; RecyclerView attaches the
        // returned view when it lays out the row.
        View view = LayoutInflater.from(context).inflate(R.layout.pass_card,
                null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Looks up the card's views once when the holder is created. It is an inner class so that bind
     * can use the adapter's context, gson and preferences.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name, description, seatLabel, eventDate, date, month, day, expiry, passCount, passPluralStr;
        public ImageView sync, image;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.event_name);
            description = (TextView) view.findViewById(R.id.event_description);
            seatLabel = (TextView) view.findViewById(R.id.event_seat_label);
            eventDate = (TextView) view.findViewById(R.id.event_date_str);
            date = (TextView) view.findViewById(R.id.event_date);
            month = (TextView) view.findViewById(R.id.event_month);
            day = (TextView) view.findViewById(R.id.event_day);
            sync = (ImageView) view.findViewById(R.id.sync_status);
            image = (ImageView) view.findViewById(R.id.image);
            expiry = (TextView) view.findViewById(R.id.expiry);
            passCount = (TextView) view.findViewById(R.id.pass_count);
            passPluralStr = (TextView) view.findViewById(R.id.pass_plural_string);

        }

        /**
         * Sets the name, seat, count and label from the Pass first. Only when the event info
         * parses and has eventType 1 does it overwrite the name and fill the date, time, expiry
         * and image. An exception in the JSON part is logged, and fields set before it keep their
         * values.
         */
        public void bind(final Pass pass, int position) {
            Log.d(TAG, gson.toJson(pass));
            // Builds today's date plus midnight and parses it with the d:M:yyyy h:m:s pattern into
            // epoch seconds; if parsing fails the trace is printed and timestamp stays 0.
            String TIMESTAMP_FORMAT = "d:M:yyyy h:m:s";
            String eventDatetime = new AgeCalculation().getCurrentDate() + " " + "00:00:00";
            Long timestamp = 0l;
            SimpleDateFormat simpleDateFormat;
            try {
                simpleDateFormat = new SimpleDateFormat(
                        TIMESTAMP_FORMAT);
                if (!eventDatetime.equals("")) {
                    timestamp = simpleDateFormat.parse(eventDatetime).getTime() / 1000;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            name.setText(pass.getEventName());
            seatLabel.setText("Seat: "+pass.getSeatLabel());
            // M_COLOR must be a string Color.parseColor accepts, such as #RRGGBB, and the
            // default_color resource is used when the key is absent; this call sits outside the
            // try blocks, so a value it rejects throws from bind.
            seatLabel.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR",context.getString(R.string.default_color))));
            // Each card shows a fixed count of one pass.
            passCount.setText("1");
            passPluralStr.setText("Pass");
            try {
                Log.d(TAG+"TEST23",pass.getEventInfo());
                // From here on, a missing key passed to getInt or getString throws and lands in
                // the catch at the end of bind.
                JSONObject eventInfoJson = gson.fromJson(pass.getEventInfo(), JSONObject.class);
                Log.d(TAG+"TEST23",gson.toJson(eventInfoJson));
                // Only type 1 events get date, time, expiry and image; any other type shows just
                // the pass's event name and seat.
                if (eventInfoJson.getInt("eventType") == 1 ) {
                    name.setText(eventInfoJson.getString("name"));
                    // eventValue holds the event date, which the three CommonHelper calls turn
                    // into the text for the date, month and day views.
                    String classArrangeDate = eventInfoJson.getString("eventValue");
                    date.setText(CommonHelper.formatDateOnlyDate(classArrangeDate));
                    month.setText(CommonHelper.formatDateOnlyMonth(classArrangeDate));
                    day.setText(CommonHelper.formatDateOnlyDay(classArrangeDate));
                    String startTime = eventInfoJson.getString("startTime");
                    startTime = CommonHelper.formatOnlyTime(startTime);
                    String endTime = eventInfoJson.getString("endTime");
                    endTime = CommonHelper.formatOnlyTime(endTime);
                    // Each time is reformatted by CommonHelper, and the two are shown joined as
                    // "start to end".
                    description.setText(startTime+" to "+endTime);
                    CommonHelper.getTimestampForEvents(eventInfoJson.getString("eventValue")+" 00:00:00");
                    // Expiry is hidden before the check, so a recycled card from a pass with an
                    // expiry does not keep showing it. It becomes visible only when passExpiryTime
                    // exists and is non-empty.
                    expiry.setVisibility(View.GONE);
                    if (eventInfoJson.has("passExpiryTime") && !eventInfoJson.getString("passExpiryTime").equals("")) {
                        expiry.setText("Expires at: "+CommonHelper.formatDateTimeWithDayGMT(eventInfoJson.getString("passExpiryTime")));
                        expiry.setVisibility(View.VISIBLE);
                    }


                    // Joins the raw eventValue and raw startTime with a space before formatting
                    // them as one date-time.
                    String classScheduleDate = eventInfoJson.getString("eventValue")+" "+eventInfoJson.getString("startTime");
                    eventDate.setText(CommonHelper.formatDateTimeWithDay(classScheduleDate));
                    // photo stays empty unless the key exists, is not JSON null and holds a
                    // non-empty string.
                    String photo = "";
                    if (eventInfoJson.has("photo")) {
                        Log.d("TEST23","PHOTO 2 => "+photo);
                        if (!eventInfoJson.isNull("photo")) {
                            Log.d("TEST23","PHOTO 3 => "+photo);
                            if (!eventInfoJson.getString("photo").equals("")) {
                                Log.d("TEST23","PHOTO 4 => "+photo);
                                photo = eventInfoJson.getString("photo");
                                Log.d("TEST23","PHOTO 5 => "+photo);
                            }
                        }
                    }
                    Log.d("TEST23","PHOTO"+photo);
                    // An empty photo hides the image view without loading, so a recycled card does
                    // not show an earlier row's picture.
                    if (!photo.equals("")) {
                        Glide.with(context).load(photo).into(image);
                        image.setVisibility(View.VISIBLE);
                    } else {
                        image.setVisibility(View.GONE);
                    }

                }

            } catch (Exception e) {
                Log.d("TEST23","ERROR"+e.getMessage());
                e.printStackTrace();
            }


        }
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, which rebinds every visible
     * holder with no diffing.
     */
    public void update(List<Pass> eventsList) {
        this.eventsList = eventsList;
        notifyDataSetChanged();
    }

    /**
     * Interface for callbacks to be invoked by the host activity
     */
    public interface OnCallBack {
        /**
         * Receives Pass.getId of the tapped card.
         */
        void openEventContent(int eventsId);
    }

}
