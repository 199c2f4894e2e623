/*
 * Fills a ListView-style picker with Events, showing each event's name and either a formatted date
 * and time or a list of weekday names. The first constructor uses eventsList with userType 0 and
 * fills the weekday map. The second stores selectedGlobalEmpList together with a caller-given
 * userType. getCount and getView both pick the list by whether userType is 0. Row views are reused
 * through a Cell holder stored in each view's tag.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.Events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReferEventAdapter extends BaseAdapter {
    LayoutInflater inflater;
    List<Events> eventsList;
    /**
     * Maps day codes "1" to "7" onto "Sun" to "Sat". Only the first constructor fills this map.
     */
    Map<String,String> daysList = new HashMap<>();
    private Context context;
    private List<Events> selectedGlobalEmpList;
    /**
     * A value of 0 selects eventsList, and any other value selects selectedGlobalEmpList.
     */
    private int userType = 0;

    public ReferEventAdapter(Context Context, List<Events> eventsList) {
        this.context = Context;
        this.eventsList = eventsList;
        daysList.put("1","Sun");
        daysList.put("2","Mon");
        daysList.put("3","Tue");
        daysList.put("4","Wed");
        daysList.put("5","Thu");
        daysList.put("6","Fri");
        daysList.put("7","Sat");

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ReferEventAdapter(Context Context, ArrayList<Events> selectedGlobalEmpList, int userType) {
        this.context = Context;
        this.selectedGlobalEmpList = selectedGlobalEmpList;
        this.userType = userType;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return (userType == 0 ? eventsList : selectedGlobalEmpList).size();
    }

    /**
     * getItem always returns null and getItemId always returns 0, so callers must read events from
     * the list directly.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        Cell cell;
        // A view is inflated and its two TextViews are looked up only when there is no recycled
        // view. A recycled view returns its Cell from the tag.
        if (view == null) {
            cell = new Cell();
            view = inflater.inflate(R.layout.events_picker_item, null);
            cell.textView = (TextView) view.findViewById(R.id.row_title);
            cell.code = (TextView) view.findViewById(R.id.member_phone);


            view.setTag(cell);
        } else {
            cell = (Cell) view.getTag();
        }

        Events t = (userType == 0 ? eventsList : selectedGlobalEmpList).get(index);
        cell.textView.setText(t.getName());
        // Event type "1" is shown as its date value and start time, joined by a space and
        // formatted through formatDateTime.
        if(t.getEventType().equals("1")){
            cell.code.setText(CommonHelper.formatDateTime((t.getEventValue()+" "+t.getEventStartTime())));
        }else {
            String[] eDaysList = t.getEventValue().split("|");
            List<String> eventDaysNames = new ArrayList<>();
            for(int i = 0 ; i<eDaysList.length; i++){
                // Only entries that are keys in daysList are kept. For example, "2" becomes "Mon",
                // and empty or unknown parts are dropped.
                if(eDaysList[i]!=null && !eDaysList[i].equals("") && daysList.containsKey(eDaysList[i])){
                    eventDaysNames.add(daysList.get(eDaysList[i]));
                }
            }
            // Matched names are joined with ", ", so "Mon" and "Wed" show as "Mon, Wed". When
            // nothing matches, the second line is hidden and the method returns early.
            if(eventDaysNames.size()>0){
                String[] eventDays = new String[eventDaysNames.size()];
                eventDays = eventDaysNames.toArray(eventDays);
                cell.code.setText(TextUtils.join(", ",eventDays));
            }else {
                cell.code.setVisibility(View.GONE);
                return view;
            }
        }

        // The second line is made visible again because a recycled view may have been hidden by an
        // earlier row with no day names.
        cell.code.setVisibility(View.VISIBLE);
        return view;

    }

    /**
     * Holds the row's two TextViews so that a reused view skips the findViewById lookups.
     */
    static class Cell {
        public TextView code, textView;
    }
}
