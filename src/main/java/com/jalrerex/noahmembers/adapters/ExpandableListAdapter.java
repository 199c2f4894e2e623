/*
 * Feeds an expandable filter list whose first group holds a single date-picker child, while the
 * later groups hold category rows taken from the header-to-children map. The hosting Context must
 * implement OnCallBack. Picking a calendar day that is not excluded calls getFilterByDate, and
 * tapping a category row calls getFilterByCategory, so the host does the actual filtering. The
 * filter date, ticked category id, minimum date and excluded days are fixed at construction and
 * only read while child views are built, so changing them means building a new adapter. isFrom
 * only decides which no-results message the calendar shows.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.DailyMannaCategories;
import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = ExpandableListAdapter.class.getSimpleName();

    private Context context;
    private CalendarView view;
    /**
     * Groups appear in this list's order. Index 0 is always treated as the calendar group,
     * whatever its title, and every later title is a key into listDataChild.
     */
    private List<String> listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<DailyMannaCategories>> listDataChild;
    SharedPreferences sharedPreferences;
    boolean isFiltered = false;
    int selectedCategoryId = 0;
    /**
     * The preselected day in yyyy-MM-dd form, or empty for no preselection. It is parsed again
     * each time the calendar child is built.
     */
    String filterddate = "";
    /**
     * The id of the category whose row shows the check mark. A row is ticked only when its id
     * equals this value exactly.
     */
    int categoryId = 0;
    Date minDate = new Date();
    /**
     * Days with no content. A tapped day found here gets a toast instead of a filter callback.
     */
    List<java.util.Calendar> excludeDates = new ArrayList<>();
    Locale myLocale;
    Gson gson = new Gson();
    OnCallBack callback;
    /**
     * A value of 1 selects the social-post message for an excluded day. Any other value, including
     * the 0 left by the first constructor, selects the daily-manna message.
     */
    private int isFrom;


    /**
     * Stores the filter state as given. Throws a RuntimeException when the context does not
     * implement OnCallBack, because both row types deliver their taps through that callback.
     */
    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<DailyMannaCategories>> listChildData, boolean isFiltered, String filterDate, int categoryId, Date minDate, List<java.util.Calendar> dates) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listChildData;
        this.isFiltered = isFiltered;
        this.filterddate = filterDate;
        this.categoryId = categoryId;
        this.minDate = minDate;
        this.excludeDates = dates;

        if (!(context instanceof OnCallBack)) {
            throw new RuntimeException(context.toString()+ " must implement OnFragmentInteractionListener");
        }
        callback = (OnCallBack) context;

        Log.d(TAG,"qqq");

    }

    /**
     * Same as the other constructor, but also records isFrom, which the calendar's no-results
     * toast reads.
     */
    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<DailyMannaCategories>> listChildData, boolean isFiltered, String filterDate, int categoryId, Date minDate, List<java.util.Calendar> dates, int isFrom) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listChildData;
        this.isFiltered = isFiltered;
        this.filterddate = filterDate;
        this.categoryId = categoryId;
        this.minDate = minDate;
        this.excludeDates = dates;
        this.isFrom = isFrom;

        if (!(context instanceof OnCallBack)) {
            throw new RuntimeException(context.toString()+ " must implement OnFragmentInteractionListener");
        }
        callback = (OnCallBack) context;

        Log.d(TAG,"qqq");

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if(groupPosition == 0){
          return this.view;
        }else{
            return this.listDataChild.get(this.listDataHeader.get(groupPosition)).get(childPosition);
        }

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int position, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        Log.d(TAG,"position::"+position);

        // The calendar row and the category rows use different layouts. Both branches replace
        // convertView with a fresh inflation, so no state from a recycled row carries over into
        // another row.
        if(position == 0){
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.calender_view, null);

                Log.d(TAG,"calender => "+this.filterddate);
            MaterialCalendarView calendarView = (MaterialCalendarView) convertView.findViewById(R.id.simpleCalendarView);
            // Limits selectable days to the range from minDate up to the current moment. commit
            // applies both bounds together.
            MaterialCalendarView.StateBuilder tileBuilder = calendarView.state().edit();
            tileBuilder.setMaximumDate(new Date());
            tileBuilder.setMinimumDate(this.minDate);
            tileBuilder.commit();

            Log.d(TAG,"minDate => "+this.minDate);
            calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                    try {
                        // The tapped day is turned into a java.util.Calendar so it can be compared
                        // against the excludeDates entries.
                        java.util.Calendar calendar = java.util.Calendar.getInstance(Locale.ENGLISH);
                        calendar.setTime(date.getDate());
                        DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);

                        ArrayList<java.util.Calendar> disabledDays = new ArrayList<>();
                        Log.d(TAG,"onDateSelected: selected Date" + sdf.format(calendar.getTime()));
                        disabledDays.add(calendar);

                        // contains relies on Calendar.equals, which compares the exact instant
                        // plus calendar settings such as time zone. An excluded entry therefore
                        // matches only when it holds the same instant and settings as this
                        // Calendar, not merely the same day.
                        if(!excludeDates.contains(calendar)){
                            // CalendarDay here follows java.util.Calendar's zero-based month, so
                            // adding 1 hands the host a 1-based month. The three values are passed
                            // in year, month, day order.
                            callback.getFilterByDate(date.getYear(),date.getMonth() + 1,date.getDay());
                            Log.d(TAG,"onDateSelected: "+calendar);
                        }else{
                            // Only an excluded day reaches this branch, and no filter callback
                            // fires for it.
                            Toast messageToast = isFrom == 1 ? Toast.makeText(context, context.getString(R.string.no_social_post_found_for_date_filter_message), Toast.LENGTH_SHORT) : Toast.makeText(context, context.getString(R.string.no_daily_manna_found_for_date_filter_message), Toast.LENGTH_SHORT);
                            messageToast.show();
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }

                }
            });

            // An empty filter date leaves the calendar with no selected day. Otherwise the stored
            // day is marked as selected. A string not in yyyy-MM-dd form, such as one using
            // slashes, raises ParseException, which is only printed.
            if(!filterddate.equals("")){
                Log.d(TAG,"2eeee"+filterddate);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    java.util.Date date = sdf.parse(filterddate);
                    calendarView.setDateSelected(date, true);
                }catch (ParseException e){
                    e.printStackTrace();
                }
            }


        }else{
            // In groups above 0, getChild returns elements of the mapped category list, which is
            // why this cast holds.
            final DailyMannaCategories categories = (DailyMannaCategories) getChild(position, childPosition );

            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.filter_list_item, null);

            TextView txtListChild = (TextView) convertView
                    .findViewById(R.id.lblListItem);

            TextView color_indicator = (TextView) convertView
                    .findViewById(R.id.color_indicator);
            TextView count_indicator = (TextView) convertView
                    .findViewById(R.id.count_indicator);

            ImageView filter_check = (ImageView) convertView
                    .findViewById(R.id.filter_check);

            txtListChild.setText(categories.getTitle());
            // A count of 0 or less leaves the indicator with whatever text the freshly inflated
            // layout defines.
            if(categories.getCount() > 0){
                count_indicator.setText(""+categories.getCount());
            }

            Log.d(TAG,"Language => "+categories.getColor());
            // White is set first, so a missing, empty or unparsable colour still leaves a defined
            // background. A value such as #3465AA then overrides it, while a value
            // Color.parseColor rejects only prints a stack trace.
            color_indicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
            try {
                if (categories.getColor() != null && !categories.getColor().equals("")) {
                    try {
                        color_indicator.setBackgroundColor(Color.parseColor(categories.getColor()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

            // The whole row is the tap target, and it hands the category object itself to the
            // host.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.getFilterByCategory(categories);
                }
            });

            // The tick stays INVISIBLE rather than GONE, so it keeps its space and ticked and
            // unticked rows line up.
            int show = categoryId == categories.getId() ? View.VISIBLE : View.INVISIBLE;

            // This logs only for the ticked row.
            if(show == View.VISIBLE){
                Log.d(TAG, "getChildView: category tick");
            }

            filter_check.setVisibility(show);

        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Group 0 always has exactly one child, the calendar. Other groups report the size of
        // their mapped list, or 0 when the title has no entry, so getChild is never asked for a
        // missing title.
        if(groupPosition == 0){
            return 1;
        }else{
            if (this.listDataChild.get(this.listDataHeader.get(groupPosition)) != null) {
                return this.listDataChild.get(this.listDataHeader.get(groupPosition)).size();
            }
            return 0;
        }


    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        // Unlike child rows, group headers reuse convertView, so the title and the bold typeface
        // must be set again on every call.
        String headerTitle = (String) getGroup(groupPosition);
        Log.d(TAG,"title:"+headerTitle);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);

        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Implemented by the hosting Context. The adapter calls it for category taps and for calendar
     * days not in the excluded list.
     */
    public interface OnCallBack {
        void  getFilterByCategory(DailyMannaCategories categories);
        void getFilterByDate(int date, int month, int year);
    }


}
