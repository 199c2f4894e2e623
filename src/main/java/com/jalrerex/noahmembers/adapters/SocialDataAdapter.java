/*
 * Feeds a RecyclerView whose first row is a partnership-renewal reminder, whose second row is a
 * carousel of dashboard images with an optional filter label, and whose remaining rows are social
 * posts. The hosting Context must implement OnCallBack, which receives detail opens, image shares
 * and requests for the next page of posts. Paging works as a handshake: binding near the end of
 * the list sets isLoading and calls onLoadMorePosts, and the host then calls update with the
 * longer list to clear it, or setDataFinished(false) to stop further requests. The reminder row
 * reads expiry and dismissal state from shared preferences and writes the dismissal back to them.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.Dashboard;
import com.jalrerex.noahmembers.models.Social;
import com.jalrerex.noahmembers.ui.WebAddDonation;
import com.google.gson.Gson;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.LocalDate;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialDataAdapter extends RecyclerView.Adapter<SocialDataAdapter.ViewHolder> {
    private static final String TAG = "SocialDataAdapter";
    /**
     * Doubles as the OnCallBack host, the Glide request owner and the source of preferences and
     * string resources.
     */
    private Context context;
    private List<Social> socialList;
    /**
     * Filled while binding row 1 and then read later by the carousel image listener and both share
     * click handlers, so rebinding that row replaces the list those handlers index into.
     */
    List<Dashboard> dashboardList;

    /**
     * Raw expiry string read from preferences on every bind of row 0 and expected in yyyy-MM-dd
     * form.
     */
    String partnerShipExpiry = "";
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Scratch values for the countdown computation in bind; they keep nothing between binds that
     * is read back.
     */
    long startTime;
    long milliseconds;
    long difference;
    NumberFormat formatter;

    /**
     * True only when the stored dismissal is for today and has windowClosed set; recomputed on
     * each bind of row 0 before the reminder visibility is decided.
     */
    boolean subscriptionWindowClosedtoday = false;
    SharedPreferences.Editor editor;
    Gson gson = new Gson();
    private SharedPreferences sharedPreferences;
    OnCallBack callback;
    /**
     * Minimum list size before scrolling can request more posts; replaced by the constructor
     * argument.
     */
    int limit = 10;
    /**
     * Set when onLoadMorePosts is fired and cleared only by update, so a second request cannot
     * start while one is pending.
     */
    boolean isLoading = false;
    /**
     * Set through setDataFinished; once false, the end of the list no longer triggers
     * onLoadMorePosts.
     */
    boolean isMoreDataAvailable = true;

    /**
     * Screen width in pixels used to size post images and the carousel; 0 or below leaves params
     * unset, so those views keep their layout sizes.
     */
    int width = 0;
    /**
     * Date string of the active filter; rendered on the carousel row as "Filter: " plus its
     * formatted form, or hidden when null or empty.
     */
    String mystring = "";
    /**
     * Language key read from preferences (default 1) and passed to the dashboard lookup for the
     * carousel.
     */
    int contentLanguage = 1;
    /**
     * Implemented by the hosting Context; openDetail receives a post's id, title, liked flag and
     * like and comment counts as they were at bind time.
     */
    public interface OnCallBack {
        void openDetail(int id, String title, int isLikedByMe, int likeCt, int comCt);
        void onLoadMorePosts();
        void shareImage(String image);
    }

    /**
     * Stores the list by reference, so the caller's later changes to it show up on the next bind.
     * Throws a RuntimeException when context does not implement OnCallBack.
     */
    public SocialDataAdapter(Context context, List<Social> data, int limit, int width, String mystring) {
        Log.d(TAG, "SocialDataAdapter => "+ data.size());
        Log.d(TAG, "SocialDataAdapter: ddddddd "+mystring);
        if(mystring != null || mystring != ""){
            this.mystring = mystring;
        }
        this.context = context;
        this.socialList = data;

        this.width = width;
        try{
            Log.d(TAG, "WIDTH 1 => "+width);
            if(width != 0 && width > 0){
                // Keeps a 1.6 : 1 width-to-height ratio; a width of 1080 gives a height of 675.
                int height = (int)(width/1.6);
                Log.d(TAG, "WIDTH 2 => "+width);
                Log.d(TAG, "HEIGHT => "+height);
                params =new FrameLayout.LayoutParams(
                        width,height);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        // Prepares the Database helper before bind calls getDashboard for the carousel row.
        Database.initiate(context);
        this.limit = limit;
        if (context instanceof SocialDataAdapter.OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Read once here; a language change made later is only picked up by a new adapter.
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE",1);
        editor = sharedPreferences.edit();
    }

    @Override
    public int getItemCount() {
        // Two fixed rows, the reminder and the carousel, sit ahead of the posts, so 10 posts give
        // 12 rows and an empty list still gives 2.
        return socialList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        int ViewTYpe = 0;
        Log.d(TAG, "position::1:" + position);
        // Row 0 maps to type 0, row 1 to type 1 and every later row to type 2, which is the key
        // onCreateViewHolder uses to choose a layout.
        ViewTYpe = position == 1 ? 1 : position == 0 ? 0 : 2;
        return ViewTYpe;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.d(TAG, "position::2:" + position + " " + socialList.size() + " " + isMoreDataAvailable);
        // The load-more check runs only once at least limit posts exist. With limit 10 and 10
        // posts, binding row 8, which shows post index 6, fires onLoadMorePosts once, and
        // isLoading blocks repeats until update clears it.
        if (socialList.size() >= limit) {
            if (position == (socialList.size() - 2)) {

                if (isMoreDataAvailable && !isLoading) {
                    if (callback != null) {
                        Log.d(TAG, "position::1:" + position + " " + socialList.size() + " " + isMoreDataAvailable + " " + isLoading);
                        isLoading = true;
                        callback.onLoadMorePosts();
                    }
                }
            }
        }
        // Rows 0 and 1 get an empty Social, because bind ignores the data for those positions.
        if (position == 0) {
            Social social = new Social();
            holder.bind(social, position);
        } else if (position == 1) {
            Social social = new Social();
            holder.bind(social, position);
        } else {
            // Subtracts the two header rows to reach the post index, so row 2 shows post 0.
            Social social = socialList.get(position - 2);
            Log.d(TAG, "HERE");
            Log.d(TAG, gson.toJson(social));
            holder.bind(social, position);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured social is the one bound to this row, and the listener is
                    // replaced on each rebind, so a recycled view reports its current post.
                    callback.openDetail(social.getId(), social.getTitle(), social.getIsLikedByMe(), social.getLikes(), social.getComments());
                }
            });
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Uses the same type codes as getItemViewType. All three layouts share one ViewHolder
        // class, so views missing from a given layout are null in its fields.
        if (viewType == 0) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.remainder_message_layout, viewGroup, false);
        } else if (viewType == 1) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.carousel_view_layout, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.social_data_list, viewGroup, false);
        }


        return new ViewHolder(view);
    }

    /**
     * Passing false stops further onLoadMorePosts calls; passing true allows them again.
     */
    public void setDataFinished(boolean value){
        this.isMoreDataAvailable = value;
    }
    /**
     * Replaces the list, filter string and width, then rebuilds params with the same 1.6 ratio as
     * the constructor. Clearing isLoading here lets the next scroll to the end request another
     * page, and notifyDataSetChanged rebinds every row, header rows included.
     */
    public void update(List<Social> data, String mystring, int width) {
        this.socialList = data;
        this.mystring = mystring;
        isLoading = false;
        this.width = width;
        try{
            Log.d(TAG + "::UUUUU", "WIDTH 1 => "+this.width);
            if(this.width != 0 && this.width > 0){
                int height = (int)(this.width/1.6);
                Log.d(TAG + "::UUUUU", "WIDTH 2 => "+this.width);
                Log.d(TAG + "::UUUUU", "HEIGHT => "+height);
                params =new FrameLayout.LayoutParams(
                        this.width,height);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }
    /**
     * One LayoutParams instance, reused by the carousel and every post image; it stays null until
     * a positive width has been supplied.
     */
    FrameLayout.LayoutParams params;
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView closeSubscriptionWindow;
        TextView title;
        ImageView image;
        TextView likeVal;
        TextView commentVal;
        TextView createdOn;
        TextView view;
        CarouselView carouselView;
        TextView shareImage;
        TextView viewCount;
        FrameLayout frameLayout;
        LinearLayout remainderContainer;
        TextView subscriptionText;
        CountdownView countdownView;
        TextView monthYear;
        TextView monthYearSuffix;
        TextView filterDAta;
        LinearLayout counterLayout;
        ConstraintLayout mainRemainderLayout;
        ImageView likeImageView;

        /**
         * Looks up the views of all three layouts, so any lookup whose id is absent from the
         * inflated layout leaves that field null; each bind branch touches only the fields its own
         * layout provides.
         */
        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.Title_val);
            image = (ImageView) view.findViewById(R.id.socialImage);
            likeVal = (TextView) view.findViewById(R.id.likeVal);
            commentVal = (TextView) view.findViewById(R.id.commentVal);
            createdOn = (TextView) view.findViewById(R.id.createdVal);
            this.view = (TextView) view.findViewById(R.id.view);
            carouselView = (CarouselView) view.findViewById(R.id.carouselView);
            shareImage = (TextView) view.findViewById(R.id.share_image);
            viewCount = (TextView) view.findViewById(R.id.viewVal);
            frameLayout = (FrameLayout) view.findViewById(R.id.image_container);
            remainderContainer = (LinearLayout)view.findViewById(R.id.reminder_message_container);
            subscriptionText = (TextView)view.findViewById(R.id.reminder_message);
            countdownView = (CountdownView)view.findViewById(R.id.countDownTimer);
            monthYear = (TextView)view.findViewById(R.id.month_year);
            monthYearSuffix = (TextView)view.findViewById(R.id.month_year_suffix);
            filterDAta = view.findViewById(R.id.filter_data);
            counterLayout = view.findViewById(R.id.counterLayout);
            mainRemainderLayout = view.findViewById(R.id.main_remainder_layout);
            likeImageView = view.findViewById(R.id.likeImage);
        }

        /**
         * Branches on position rather than view type: 0 builds the reminder, 1 builds the carousel
         * and filter label, and any other position fills a post from data.
         */
        public void bind(Social data, int postion) {

            String lang = sharedPreferences.getString("lang", "");
            Boolean wallpaperToday = true;
            Boolean isHrsToDay = false;

            if (postion == 0) {
                // Hidden first, then shown only if the partnership checks below call for it.
                remainderContainer.setVisibility(View.GONE);
                try {
                    String color = "";
                    color = sharedPreferences.getString("M_COLOR",context.getString(R.string.default_color));
                    // Color.parseColor throws IllegalArgumentException on an unparsable color
                    // string; the catch leaves the background unchanged in that case.
                    mainRemainderLayout.setBackgroundColor(Color.parseColor(color));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                String subscriptionWindow = "";
                subscriptionWindow = sharedPreferences.getString("NOAH_SUBSCRIPTION_WINDOW", "");
                Log.d(TAG, "bind: subscription"+subscriptionWindow);
                if (!subscriptionWindow.equals("")) {
                    try {

                        // The stored value is a JSON object with savedDate (yyyy-MM-dd) and
                        // windowClosed, as written by the close button's listener below.
                        JSONObject objectSubscription = new JSONObject(subscriptionWindow);
                        if (objectSubscription.equals(null) || objectSubscription.equals("")) {
                        } else {
                            String savedDateString = objectSubscription.getString("savedDate");
                            subscriptionWindowClosedtoday = objectSubscription.getBoolean("windowClosed");

                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date now = new Date();
                            LocalDate info = new LocalDate(now);
                            // Joda's LocalDate drops the time of day, so now becomes local
                            // midnight today, which is the form the yyyy-MM-dd parse also yields.
                            now = info.toDate();//today date
                            Date savedDateNew = new Date();
                            try {
                                savedDateNew = dateFormat.parse(savedDateString);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // A dismissal only counts for the day it was saved: a savedDate from
                            // yesterday compares unequal to today's midnight, so the reminder can
                            // show again.
                            if (savedDateNew.compareTo(now) == 0 && subscriptionWindowClosedtoday) {
                                subscriptionWindowClosedtoday = true;
                            } else {
                                subscriptionWindowClosedtoday = false;
                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                partnerShipExpiry = sharedPreferences.getString("PartnerShipDate", "");
                // The literal text "null" counts as having no partnership, besides the empty
                // default.
                Boolean hasPartnerShip = (!partnerShipExpiry.equals("") && !partnerShipExpiry.equals("null") && !partnerShipExpiry.equals(null));
                Log.d(TAG, "PartnerShipExpiry => "+partnerShipExpiry);
                float diff = 0f;
                long timeDiffFinal = 0;
                if (hasPartnerShip) {

                    //set partnership renewal
                    //check for last 7 days to display
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date now = new Date();
                    LocalDate info = new LocalDate(now);
                    now = info.toDate();//today date
                    Date expiry = new Date();
                    try {
                        expiry = dateFormat.parse(partnerShipExpiry);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    boolean expired = false;
                    if (now.compareTo(expiry) > 0) {
                        expired = true;
                        long timeDiff = now.getTime() - expiry.getTime();
                        timeDiffFinal = timeDiff;
                        // Integer day count from the millisecond gap: expiry two days ago gives
                        // 172800000 ms, so diff is 2.
                        diff = (timeDiff / (1000 * 60 * 60 * 24));
                        expired = true;
                    } else if ((now.compareTo(expiry) < 0) || (now.compareTo(expiry) == 0)) {
                        long timeDiff = expiry.getTime() - now.getTime();
                        timeDiffFinal = timeDiff;
                        diff = (timeDiff / (1000 * 60 * 60 * 24));
                        expired = false;

                    }
                    Log.d(TAG, "PartnerShipExpiry => diff "+ diff);
                    if(!subscriptionWindowClosedtoday){
                        // Shows the reminder during the final 8 days, meaning diff 0 through 7, or
                        // at any point after expiry. An expiry 5 days ahead shows it, while 10
                        // days ahead hides it.
                        if ((diff < 8 && diff >= 0) || expired) {
                            remainderContainer.setVisibility(View.VISIBLE);
                            TextView renewNow = itemView.findViewById(R.id.renew_now_view);
                            try {
                                String color = "";
                                color = sharedPreferences.getString("M_COLOR",context.getString(R.string.default_color));
                                subscriptionText.setTextColor(Color.parseColor(color));
                                renewNow.setTextColor(Color.parseColor(color));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            Log.d(TAG, "PartnerShipExpiry => expiry => "+ expiry);
                            Log.d(TAG, "PartnerShipExpiry => today => "+ now);
                            // Splits the reminder into the expired message, counting elapsed time,
                            // and the upcoming-expiry message, counting remaining time.
                            if (now.compareTo(expiry) > 0) {
                                subscriptionText.setText(context.getString(R.string.partnership_expired_message));
                                // Measures from the last second of the expiry day rather than its
                                // midnight.
                                String dateSt = partnerShipExpiry + " 23:59:59";
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date futureDate = null;
                                try {
                                    futureDate = format.parse(dateSt);
                                    milliseconds = futureDate.getTime();
                                    // Shifts the parsed local time by the raw UTC offset of the
                                    // zone looked up by the id "IST"; the countdown then runs from
                                    // the elapsed difference between now and that instant.
                                    int offsetInMillis = TimeZone.getTimeZone("IST").getRawOffset();
                                    milliseconds += offsetInMillis;
                                    startTime = System.currentTimeMillis();
                                    timeDiffFinal = startTime - milliseconds;
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                cn.iwgang.countdownview.DynamicConfig.Builder newCustomStyle = new cn.iwgang.countdownview.DynamicConfig.Builder();

                                // getDay() is read before countdownView.start(timeDiffFinal) below. It
                                // therefore reflects whatever time the view held before this bind.
                                int days = countdownView.getDay();
                                Calendar calExpiry = new GregorianCalendar();
                                calExpiry.setTime(expiry);
                                Calendar calToday = new GregorianCalendar();
                                calToday.setTime(now);
                                int diffYear = calToday.get(Calendar.YEAR) - calExpiry.get(Calendar.YEAR);
                                // Whole calendar-month gap that ignores day of month: expiry in
                                // March and today in June of the same year gives 3, which is shown
                                // as "03 months ago".
                                int diffMonth = diffYear * 12 + calToday.get(Calendar.MONTH) - calExpiry.get(Calendar.MONTH);

                                // The month label needs days above 30 and a gap of 1 to 11 months;
                                // a gap of 12 or more falls through to the year label.
                                if(days > 30 && diffMonth < 12 && diffMonth > 0){
                                    monthYear.setText((diffMonth < 10 ? "0"+diffMonth : ""+diffMonth));
                                    monthYearSuffix.setText((diffMonth > 1) ? " months ago" : " month ago");
                                    countdownView.setVisibility(View.GONE);
                                    monthYear.setVisibility(View.VISIBLE);
                                    monthYearSuffix.setVisibility(View.VISIBLE);
                                }else if(diffMonth >= 12){
                                    // Shows the year gap with a leading zero, so a 1-year gap
                                    // reads "01 year ago".
                                    monthYear.setText((diffYear < 10 ? "0"+diffYear : ""+diffYear));
                                    monthYearSuffix.setText((diffYear > 1) ? " years ago" : " year ago");
                                    countdownView.setVisibility(View.GONE);
                                    monthYear.setVisibility(View.VISIBLE);
                                    monthYearSuffix.setVisibility(View.VISIBLE);
                                }else{
                                    countdownView.setVisibility(View.VISIBLE);
                                    monthYear.setVisibility(View.GONE);
                                    monthYearSuffix.setVisibility(View.GONE);
                                    // With exactly one day elapsed, the day unit is shown and the
                                    // hour unit hidden; otherwise both are hidden, leaving the
                                    // remaining units the view shows by default.
                                    if(diff == 1){
                                        newCustomStyle.setShowDay(wallpaperToday);
                                        newCustomStyle.setShowHour(isHrsToDay);
                                        newCustomStyle.setSuffixHour("hrs ago");
                                    }else{
                                        newCustomStyle.setSuffixHour("hrs");
                                        newCustomStyle.setSuffixDay("days ago");
                                        newCustomStyle.setShowDay(false);
                                        newCustomStyle.setShowHour(false);
                                    }
                                }
                                // The style must be applied before start so the restarted timer is
                                // drawn with these units and suffixes.
                                countdownView.dynamicShow(newCustomStyle.build());
                                countdownView.start(timeDiffFinal);
                            } else if ((now.compareTo(expiry) < 0) || (now.compareTo(expiry) == 0)) {
                                countdownView.setVisibility(View.VISIBLE);
                                monthYear.setVisibility(View.GONE);
                                monthYearSuffix.setVisibility(View.GONE);
                                subscriptionText.setText(context.getString(R.string.partnership_expiry_message));
                                String dateSt = partnerShipExpiry + " 23:59:59";
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date futureDate = null;
                                try {
                                    futureDate = format.parse(dateSt);
                                    milliseconds = futureDate.getTime();
                                    int offsetInMillis = TimeZone.getTimeZone("IST").getRawOffset();
                                    milliseconds += offsetInMillis;
                                    startTime = System.currentTimeMillis();
                                    // Remaining time until the end of the expiry day, which the
                                    // countdown ticks down in days and hours.
                                    timeDiffFinal = milliseconds - startTime;
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                cn.iwgang.countdownview.DynamicConfig.Builder newCustomStyle = new cn.iwgang.countdownview.DynamicConfig.Builder();
                                newCustomStyle.setSuffixDay("days");
                                newCustomStyle.setSuffixHour("hrs");
                                newCustomStyle.setShowDay(wallpaperToday);
                                newCustomStyle.setShowHour(wallpaperToday);
                                newCustomStyle.setTimeTextColor(Color.BLACK);
                                countdownView.dynamicShow(newCustomStyle.build());
                                countdownView.start(timeDiffFinal);
                            }

                        } else {
                            remainderContainer.setVisibility(View.GONE);

                        }
                    }else{
                        remainderContainer.setVisibility(View.GONE);

                    }
                    // The close and container listeners are attached only when a partnership date
                    // exists, after the visibility decision above.
                    closeSubscriptionWindow = itemView.findViewById(R.id.close_subscription_vie);
                    closeSubscriptionWindow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date now = new Date();
                            LocalDate info = new LocalDate(now);
                            now = info.toDate();//today date
                            // Saves today's date in the same yyyy-MM-dd form the bind check
                            // compares against, so the reminder stays hidden for the rest of
                            // today.
                            String savedTodayDate = dateFormat.format(now);
                            JSONObject objectSubscription = new JSONObject();
                            try {
                                objectSubscription.put("savedDate",savedTodayDate);
                                objectSubscription.put("windowClosed",true);
                            }catch (JSONException e) {
                                e.printStackTrace();
                            }
                            editor.putString("NOAH_SUBSCRIPTION_WINDOW", objectSubscription.toString());
                            editor.commit();
                            editor.apply();
                            remainderContainer.setVisibility(View.GONE);
                        }
                    });
                    remainderContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping anywhere else on the reminder opens the WebAddDonation
                            // screen.
                            Intent dropIntent = new Intent(context, WebAddDonation.class);
                            context.startActivity(dropIntent);
                        }
                    });
                } else {
                    remainderContainer.setVisibility(View.GONE);
                }
            } else if (postion == 1) {
                dashboardList = new ArrayList<>();
                try {
                    // Reloads the dashboard list on every bind of this row; an exception anywhere
                    // in this block skips the carousel setup but still updates the filter label
                    // below.
                    dashboardList = Database.getDashboard(contentLanguage);
                    Log.d(TAG, "bind: dashboardList:" + dashboardList.size());
                    // Sorts ascending by getOrderValue, so a lower order value comes earlier in
                    // the carousel; equal values keep their loaded order because Collections.sort
                    // is stable.
                    Collections.sort(dashboardList, new Comparator<Dashboard>() {
                        public int compare(Dashboard l, Dashboard r) {
                            if (l.getOrderValue() < r.getOrderValue())
                                return -1;
                            else if (l.getOrderValue() > r.getOrderValue())
                                return 1;
                            else
                                return 0;
                        }
                    });
                    if (dashboardList.size() != 0) {
                        try{
                            if(params != null){
                                carouselView.setLayoutParams(params);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        carouselView.setVisibility(View.VISIBLE);
                        // Set before the image listener, so the carousel knows how many pages
                        // exist before it asks imageListener for each page's image.
                        carouselView.setPageCount(dashboardList.size());
                        carouselView.setImageListener(imageListener);
                    } else {
                        carouselView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(mystring == null || mystring.equals("")){
                    filterDAta.setText("");
                    filterDAta.setVisibility(View.GONE);
                }else{
                    Log.d(TAG, "bind: MyString"+mystring);
                    filterDAta.setVisibility(View.VISIBLE);
                    // CommonHelper.formatDate turns the raw filter date into display text.
                    String formatedDate = CommonHelper.formatDate(mystring);
                    filterDAta.setText("Filter: "+formatedDate);
                }
                carouselView.setImageClickListener(new ImageClickListener() {
                    @Override
                    public void onClick(int position) {
                        try {
                            Log.d(TAG, "POSITION => " + dashboardList.get(position).getLandscapePath());
                            // The clicked page index maps straight into the sorted dashboardList,
                            // so the shared path matches the image on that page.
                            callback.shareImage(dashboardList.get(position).getLandscapePath());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                shareImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share button acts on whichever carousel page is showing when it is
                        // tapped.
                        int position = carouselView.getCurrentItem();
                        try {
                            Log.d(TAG, "POSITION => " + dashboardList.get(position).getLandscapePath());
                            callback.shareImage(dashboardList.get(position).getLandscapePath());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                try{
                    if(params != null){
                        Log.d(TAG, "bind: "+params.width);
                        // Forces the shared 1.6 : 1 size onto the post image when a width is
                        // known.
                        image.setLayoutParams(params);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                title.setText(data.getTitle());

                // Only the value 1 shows the red heart; any other value shows the white one.
                if(data.getIsLikedByMe() == 1){
                    likeImageView.setImageResource(R.drawable.vector_heart_red);
                }else{
                    likeImageView.setImageResource(R.drawable.vector_heart_white);
                }
                likeVal.setText(" "+data.getLikes()+" ");
                Log.d(TAG, "bind: NAME: "+data.getTitle());
                Log.d(TAG, "bind: Likes: "+data.getLikes());
                Log.d(TAG, "bind: Views: "+data.getCounter());
                Log.d(TAG, "bind: Comments: "+data.getComments());
                commentVal.setText(data.getComments() + "");
                createdOn.setText(data.getCreatedOn());

                String uri = "https://cdn.example/assets/dailyPrayers.jpg";
                int loader = R.drawable.daily_prayers;
                RequestOptions options = new RequestOptions();
                // The same placeholder is used while loading and, via error below, on failure, and
                // every image is center-cropped into the view.
                options.placeholder(loader).apply(RequestOptions.centerCropTransform());

                options.error(loader);
                // A fixed default image is requested first; a later into() on the same ImageView
                // replaces this request with the post's own photo or thumbnail.
                Glide.with(context).applyDefaultRequestOptions(options).load(uri).into(image);
                // Media type 1 uses the post's photo, and only when it is non-empty; every other
                // type loads the YouTube thumbnail instead.
                if (data.getMediaType() == 1) {
                    String photo_value = "";
                    if (data.getPhoto() != null && !data.getPhoto().equals(""))
                        photo_value = data.getPhoto();
                    if (!photo_value.equals("")) {
                        Log.d(TAG, "CAME HERE 2 - > " + photo_value);
                        Glide.with(context).applyDefaultRequestOptions(options).load(photo_value).into(image);
                    }
                } else {
                    Glide.with(context).applyDefaultRequestOptions(options).load(data.getYoutubeThumbnail()).into(image);
                }
                // A count of zero or below is shown as "0".
                if (data.getCounter() > 0) {
                    viewCount.setText(data.getCounter() + "");
                } else {
                    viewCount.setText("0");
                }
                // Replaces the raw createdOn text set earlier with its formatted version.
                String formatedDate = CommonHelper.formatDate(data.getCreatedOn());
                createdOn.setText(formatedDate);
            }
        }

        // Loads each carousel page image from the dashboard list
        ImageListener imageListener = new ImageListener() {
            @Override
            public void setImageForPosition(int position, ImageView imageView) {
                Dashboard dashboard;
                dashboard = dashboardList.get(position);
                Log.d(TAG, "setImageForPosition: "+dashboard.getLandscapePath());

                int loader = R.drawable.daily_prayers;
                RequestOptions options = new RequestOptions();
                options.placeholder(loader);
                // Leaves the landscape image untransformed, unlike the center-cropped post images,
                // while keeping the same placeholder and error image.
                options.apply(RequestOptions.noTransformation());
                options.error(loader);

                Glide.with(context).load(dashboard.getLandscapePath())
                        .apply(options)
                        .into(imageView);
            }
        };

    }
}
