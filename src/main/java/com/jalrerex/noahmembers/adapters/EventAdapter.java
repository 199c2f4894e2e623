/*
 * Shows events as cards in a RecyclerView. The constructor works out one image size from the given
 * width (height is width / 1.6) and builds a table from day numbers to day names. bind() fills the
 * name, count, date or recurring-day text, times and location, then picks an image source in
 * order: an existing local file, a remote URL, then a bundled drawable. Taps report the event id
 * to the hosting context, which must implement OnCallBack. The strip color comes from the M_COLOR
 * preference, and update() swaps the list and redraws.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.jalrerex.noahmembers.models.Events;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {

    private static final String TAG = EventAdapter.class.getSimpleName();
    SharedPreferences sharedPreferences;
    private Context context;
    private List<Events> eventsList;
    Map<String, String> daysList = new HashMap<>();
    Gson gson = new Gson();
    int width = 0;
    OnCallBack callback;
    private static final String PREF_NAME = "USER_PREFERENCES";
    RelativeLayout.LayoutParams params;

    public EventAdapter(Context context, List<Events> eventsList, int width) {
        this.context = context;
        this.eventsList = eventsList;
        this.width = width;
        // A width of zero or less leaves params null, and cards keep their layout sizes. Otherwise
        // the height is truncated: width 800 gives 800x500, and 801 gives 801x500 because 500.625
        // becomes 500.
        if (width != 0) {
            if (width > 0) {
                int height = (int)(width / 1.6);
                try {
                    params = new RelativeLayout.LayoutParams(
                            width,
                            height
                    );
                }catch(Exception e){
                    e.printStackTrace();
                }

            }
        }

        // Keys are strings so they can be matched against pieces of the recurring event value, for
        // example "2" maps to "Mon".
        daysList.put("1", "Sun");
        daysList.put("2", "Mon");
        daysList.put("3", "Tue");
        daysList.put("4", "Wed");
        daysList.put("5", "Thu");
        daysList.put("6", "Fri");
        daysList.put("7", "Sat");

        // Construction fails with a RuntimeException unless the context implements OnCallBack,
        // since taps are sent there.
        if (!(context instanceof OnCallBack)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        callback = (OnCallBack) context;
        sharedPreferences = context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
    }


    //getItemCount method return arraylist size
    @Override
    public int getItemCount() {
        return eventsList.size();
    }

    //onBindViewHolder:Binding the values to view
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Events events = eventsList.get(position);

        holder.bind(events, position);

        // Set on each bind, so the listener reports the id of the record currently bound to this
        // reused row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.openEventContent(events.getId());

            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so layout_* attributes on the card's XML root are not applied.
        // The constructor's params can override the image sizes.
        final View v = LayoutInflater.from(context)
                .inflate(R.layout.event_card, null);

        return new ViewHolder((v));
    }


    //View class to hold the view
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, description, location, date, month, day, view;
        public TextView eventCount;
        public ImageView sync, image;
        public RelativeLayout imageContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.event_name);
            description = (TextView) itemView.findViewById(R.id.event_description);
            location = (TextView) itemView.findViewById(R.id.event_location);
            date = (TextView) itemView.findViewById(R.id.event_date);
            month = itemView.findViewById(R.id.event_month);
            day = itemView.findViewById(R.id.event_day);
            sync = itemView.findViewById(R.id.sync_status);
            image = itemView.findViewById(R.id.image);
            imageContainer = itemView.findViewById(R.id.image_container);
            view = itemView.findViewById(R.id.view);
            eventCount = itemView.findViewById(R.id.event_count);
        }

        public void bind(Events data, int position) {
            Log.d(TAG, "data::" + gson.toJson(data));
            name.setText(data.getName());
            description.setText(data.getDescription());
            // The stored M_COLOR value, or the default string resource, must be a string
            // Color.parseColor accepts, or the call throws.
            view.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
            // A count of zero or less clears the text.
            if (data.getEventCount() > 0) {
                eventCount.setText(data.getEventCount() + "");
            } else {
                eventCount.setText("");
            }

            String recurringDays = "";
            // Event type "1" is a single dated event. Its value is handed to CommonHelper to get
            // the day-of-month, month and weekday texts for the date badge.
            if (data.getEventType().equals("1")) {
                String date_str = data.getEventValue();
                date.setText(CommonHelper.formatDateOnlyDate(date_str));
                month.setText(CommonHelper.formatDateOnlyMonth(date_str));
                day.setText(CommonHelper.formatDateOnlyDay(date_str));
            } else {
                // recurring event: value lists day numbers
                String[] days = data.getEventValue().split("|");
                ArrayList<String> temp = new ArrayList();
                // "|" passed to split is a regex that matches the empty string, so the value
                // breaks into single characters. For example, "1|3" gives "1", "|", "3". Only
                // characters that are keys of daysList are kept, which turns this into "Every Sun,
                // Tue ".
                for (int i = 0; i < days.length; i++) {
                    if (days[i] != null && !days[i].equals("") && daysList.containsKey(days[i])) {
                        temp.add(daysList.get(days[i]));
                    }
                }
                // When no piece matches a day number, the prefix stays empty and the description
                // shows only the times.
                if (temp.size() > 0) {
                    String[] items = temp.toArray(new String[temp.size()]);
                    recurringDays = "Every " + TextUtils.join(", ", items) + " ";
                }
            }
            String start_time = CommonHelper.formatOnlyTime(data.getEventStartTime());
            String end_time = CommonHelper.formatOnlyTime(data.getEventEndTime());
            // The description ends as the day prefix followed by start and end times, for example
            // "Every Mon <start> to <end>".
            description.setText(recurringDays + start_time + " to " + end_time);


            // The sync icon is hidden on every bind.
            sync.setVisibility(View.GONE);

            // The same drawable serves as placeholder while loading and as the error image on a
            // failed load, and pictures are center-cropped.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.daily_prayers);
            requestOptions.apply(RequestOptions.centerCropTransform());
            requestOptions.error(R.drawable.daily_prayers);
            String imageUrl = "";
            if (data.getImageUrl() != null && !data.getImageUrl().equals("")) {
                imageUrl = data.getImageUrl();
            }
            location.setText(data.getLocationAdress());
            try {
                // The one params instance built in the constructor is assigned to both the
                // container and the image of every card.
                if (params != null) {
                    imageContainer.setLayoutParams(params);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (params != null) {
                    image.setLayoutParams(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean gotLocalImage = false;
            if (data.getLocalImageUrl() != null && !data.getLocalImageUrl().equals("")) {
                String localUrl = data.getLocalImageUrl().replace("file://", "");
                File imgFile = new File(localUrl);
                if (imgFile.exists()) {
                    gotLocalImage = true;
                    imageUrl = localUrl;
                }
            }
            // With neither a local file nor a URL, the default picture is loaded.
            if (!imageUrl.equals("")) {
                // A local file is loaded as a File. Otherwise the string is loaded as a remote
                // URL.
                if (gotLocalImage == true) {
                    File f = new File(imageUrl);
                    Glide.with(context)
                            .load(f)
                            .apply(requestOptions).into(image);
                } else {
                    Glide.with(context)
                            .load(imageUrl)
                            .apply(requestOptions).into(image);
                }

            } else {
                Glide.with(context)
                        .load(R.drawable.daily_prayers)
                        .apply(requestOptions).into(image);
            }
        }
    }


    /**
     * Keeps the given list by reference and rebinds every row through notifyDataSetChanged, so
     * counts and clicks read the new data.
     */
    public void update(List<Events> data) {
        eventsList = data;
        notifyDataSetChanged();

    }

    /**
     * The hosting context must implement this. The constructor casts the context to it, and each
     * tap passes the bound event's id.
     */
    public interface OnCallBack {
        void openEventContent(int eventId);
    }

}
