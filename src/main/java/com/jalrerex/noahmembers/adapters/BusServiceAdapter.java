/*
 * Shows a mixed list of bus services in a RecyclerView with sticky section headers. Entries whose
 * id is 0 are drawn as header rows, and every other entry is drawn as a service card.
 * getItemViewType picks the row kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the entry to that holder's bind. The hosting Context must implement
 * OnCallBack, which receives a card's id, status and registration number when the card is tapped.
 * getAdapterData gives the same list to the sticky-header library, and update swaps that list and
 * redraws every row.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.BusService;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BusServiceAdapter extends RecyclerView.Adapter implements StickyHeaderHandler {

    private static final String TAG = "BusServiceAdapter";
    ZDBHelper dbHelper = new ZDBHelper();
    Gson gson = new Gson();
    public Context context;
    List<BusService> busServiceList = new ArrayList<>();
    private int lastPosition = -1;
    OnCallBack callback;
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";

    /**
     * Throws a RuntimeException at construction unless the context implements OnCallBack, so a
     * plain Context cannot host this adapter. The list is stored by reference, not copied.
     * Preferences are opened from the private USER_PREFERENCES file.
     */
    public BusServiceAdapter(Context context, List<BusService> busServiceList) {
        this.context = context;
        this.busServiceList = busServiceList;
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

    }

    @Override
    public int getItemCount() {
        return busServiceList.size();
    }

    /**
     * Id 0 marks a section header (type 1), and any other id marks a service card (type 2).
     * onCreateViewHolder and onBindViewHolder both rely on these same two numbers.
     */
    @Override
    public int getItemViewType(int i) {
        BusService busService = busServiceList.get(i);
        if (busService.getId() == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bus_service_header_layout, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bus_services_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BusService busService = busServiceList.get(position);
        switch (holder.getItemViewType()) {
            case 1:
                ((HeaderViewHolder) holder).bind(busService, position);
                break;
            case 2:
                ((ViewHolder) holder).bind(busService, position);
                break;
        }
        if (position != 0) {
            int i = position % 12;
        }

        // Padding is zeroed on every bind so a recycled row carries none over from earlier use.
        holder.itemView.setPadding(0, 0, 0, 0);
        // The background is chosen by whether the model implements StickyHeader, not by view type.
        // Header models get a gray main layout and cards get a transparent background. The cast
        // requires every StickyHeader model to have id 0, so that its holder is a
        // HeaderViewHolder.
        if (busService instanceof StickyHeader) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.mainLayout.setBackgroundColor(Color.GRAY);
        } else {
            ((ViewHolder) holder).itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public List<?> getAdapterData() {
        return this.busServiceList;

    }

    /**
     * Replaces the reference instead of copying it, so later changes to the caller's list show on
     * the next bind. notifyDataSetChanged redraws all rows because no diff is computed.
     */
    public void update(List<BusService> list) {
        this.busServiceList = list;
        this.notifyDataSetChanged();
    }

    /**
     * Looks up each card view once per inflated row, so bind can refill the same views when the
     * row is recycled.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView coordinatorName,
                totalSeats, startTime, busType, coordinatorNo, name, busServiceStatus, serviceDate, eventName;
        ImageView profilePic;

        public ViewHolder(View view) {
            super(view);
            coordinatorName = view.findViewById(R.id.coordinator_name);
            totalSeats = view.findViewById(R.id.total_seats_value);
            startTime = view.findViewById(R.id.start_time);
            busType = view.findViewById(R.id.bus_type);
            coordinatorNo = view.findViewById(R.id.coordinator_no);
            profilePic = view.findViewById(R.id.picture);
            name = view.findViewById(R.id.name_value);
            busServiceStatus = view.findViewById(R.id.bus_service_status);
            serviceDate = view.findViewById(R.id.service_date);
            eventName = view.findViewById(R.id.event_name);
        }

        /**
         * Fills every card field from the model and installs a click listener that forwards this
         * service's id, status and registration number to the host.
         */
        public void bind(final BusService busService, int pos) {
            Log.d(TAG, "bind: service " + busService.getEventName() + " " + busService.getStatus());
            serviceDate.setText(CommonHelper.formatDate(busService.getEventDate()));
            // Bus type 1 reads AC, and any other value, 0 included, reads Non AC.
            if (busService.getBusType() == 1) {
                busType.setText("AC");
            } else {
                busType.setText("Non AC");
            }
            // Only status 1 shows the active label. Any other status hides the view with GONE, so
            // it takes no space in the card.
            if (busService.getStatus() == 1) {
                busServiceStatus.setVisibility(View.VISIBLE);
                busServiceStatus.setText(context.getString(R.string.active_label));
                Animation startAnimation = AnimationUtils.loadAnimation(context, R.anim.blink);
            } else {
                busServiceStatus.setVisibility(View.GONE);
            }
            // The member found by the coordinator's id is the fallback for the name here and for
            // the picture below. It may be null, which is why the name branch checks it.
            Members members = Database.getMembersDataByLiveId(busService.getBusCordinator());
            // A non-empty coordinator name on the service wins over the member's first and last
            // name, joined by a space.
            if (busService.getBusCoordinatorName() != null && !busService.getBusCoordinatorName().equals("")) {
                coordinatorName.setText(busService.getBusCoordinatorName());
            } else if (members != null) {
                coordinatorName.setText(members.getFirstName() + " " + members.getLastName());
            }
            coordinatorNo.setText(busService.getMobileNumber());
            // The start time is concatenated with an empty string so formatOnlyTime receives its
            // String form.
            String time = CommonHelper.formatOnlyTime("" + busService.getStartTime());
            Log.d(TAG, "bind: time" + time);
            startTime.setText(time);
            // A seat count of 40, for example, shows as "40 Seats".
            totalSeats.setText(busService.getTotalSeats() + " Seats");
            name.setText(busService.getName());
            eventName.setText(busService.getEventName());

            // A fresh listener per bind captures this row's model, so a recycled card opens the
            // details of the row it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.openDetails(busService.getId(), busService.getStatus(), busService.getRegistrationNumber());
                }
            });
            // Prefer the coordinator's photo, otherwise the member's picture; failures fall back to the placeholder
            String picUrl = "";
            // A null photo or a null member record throws inside this block. The catch leaves
            // picUrl empty, so the placeholder branch below runs.
            try {
                if (!busService.getCoordinatorPhoto().equals("")) {
                    picUrl = busService.getCoordinatorPhoto();
                    Log.d(TAG, "picUrl->1: " + picUrl + " ||| " + picUrl);
                } else if (!members.getPicture().equals("")) {
                    picUrl = members.getPicture();
                    Log.d(TAG, "picUrl->2: " + picUrl + " ||| " + picUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Both branches use circle-cropped options with user_loading as placeholder and
                // error image. With no URL, the placeholder drawable itself is loaded, so a
                // recycled ImageView no longer shows the previous row's picture.
                if (!picUrl.equals("")) {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.user_loading);
                    options.apply(RequestOptions.circleCropTransform());
                    options.error(R.drawable.user_loading);
                    Glide.with(context)
                            .setDefaultRequestOptions(options)
                            .load(picUrl)
                            .into(profilePic);
                } else {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.user_loading);
                    options.apply(RequestOptions.circleCropTransform());
                    options.error(R.drawable.user_loading);
                    Glide.with(context)
                            .setDefaultRequestOptions(options)
                            .load(R.drawable.user_loading)
                            .apply(RequestOptions.circleCropTransform())
                            .into(profilePic);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the blink animation on the given view. The position and lastPosition values are only
     * logged.
     */
    private void setAnimation(View viewToAnimate, int position) {
        Log.d(TAG, "pos:1:" + position);
        Log.d(TAG, "pos:2:" + lastPosition);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.blink);
        viewToAnimate.startAnimation(animation);
    }

    /**
     * Implemented by the hosting Context. It receives the tapped service's id, status and
     * registration number.
     */
    public interface OnCallBack {
        void openDetails(int id, int status, String r_number);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView date_value;
        TextView count;
        RelativeLayout mainLayout;

        public HeaderViewHolder(View view) {
            super(view);
            date_value = view.findViewById(R.id.primary_member);
            mainLayout = view.findViewById(R.id.main_layout);
            count = view.findViewById(R.id.count);
        }

        /**
         * The visible label depends only on the exact event date string. "Today" and "Future" pick
         * their own labels, and any other value, such as a yyyy-MM-dd date, shows the past label.
         * The text is always white.
         */
        public void bind(final BusService busService, int pos) {
            Log.d(TAG, "bind: OBJECT " + busService.toString());
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            // An event date that is not in yyyy-MM-dd form throws ParseException. The exception is
            // printed and date stays null, so the formatted text d stays empty.
            try {
                date = dateFormat.parse(busService.getEventDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dateFormat.applyPattern("dd");
            String d = "";
            String d1 = "";
            String d2 = "";

            // One formatter is reused by switching its pattern between dd, MMM and yyyy, and the
            // three parts are joined with spaces into "dd MMM yyyy" text.
            if (date != null) {
                d1 = dateFormat.format(date);
                dateFormat.applyPattern("MMM");
                d += d1 + " ";
                d1 = dateFormat.format(date);
                dateFormat.applyPattern("yyyy");
                d += d1 + " ";
                d1 = dateFormat.format(date);
                d += d1;
            }
            Date c = new Date();
            dateFormat.applyPattern("dd");
            d1 = dateFormat.format(c);
            dateFormat.applyPattern("MMM");
            d2 += d1 + " ";
            d1 = dateFormat.format(c);
            dateFormat.applyPattern("yyyy");
            d2 += d1 + " ";
            d1 = dateFormat.format(c);
            d2 += d1;
            Log.d(TAG, "d:::1:" + d);
            Log.d(TAG, "d:::2:" + d2);
            Calendar calendar = Calendar.getInstance();
            Date currentDate = calendar.getTime();

            // The calendar starts at the current time. Adding one day of the year gives tomorrow,
            // and Calendar rolls over month and year ends.
            calendar.add(Calendar.DAY_OF_YEAR, +1);
            Date tomorrowDate = calendar.getTime();
            dateFormat.applyPattern("dd");
            String d3 = dateFormat.format(tomorrowDate);
            String d4 = "";
            String d5 = "";
            if (tomorrowDate != null) {
                d4 = d3 + " ";
                dateFormat.applyPattern("MMM");
                d3 = dateFormat.format(tomorrowDate);
                d4 += d3 + " ";
                dateFormat.applyPattern("yyyy");
                d3 = dateFormat.format(tomorrowDate);
                d4 += d3;
            }

            // The comparison is an exact, case-sensitive equals, so "today" in lowercase falls
            // through to the past label.
            if (busService.getEventDate().equals("Today")) {
                Log.d(TAG, "d:::coming");
                date_value.setTextColor(Color.WHITE);
                date_value.setText(R.string.label_today);
            } else if (busService.getEventDate().equals("Future")) {
                date_value.setTextColor(Color.WHITE);
                date_value.setText(R.string.label_future);
            } else {
                date_value.setTextColor(Color.WHITE);
                date_value.setText(R.string.label_past);
            }
        }
    }
}
