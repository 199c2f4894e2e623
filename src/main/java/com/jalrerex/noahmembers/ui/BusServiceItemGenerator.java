/*
 * Sorts bus services into Today, Future and Past groups by comparing each service's event date
 * with the current day. It returns one flat list in which a BusServiceHeaderItem comes before each
 * non-empty group's services, so headers and services share a single list.
 */
package com.jalrerex.noahmembers.ui;

import android.util.Log;

import com.jalrerex.noahmembers.models.BusService;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BusServiceItemGenerator {
    private static final String TAG = BusServiceItemGenerator.class.getSimpleName();
    public static List<BusService> serviceList(List<BusService> eventList, boolean showAll) {
        Gson gson = new Gson();
        // holds header items as well as services
        List eventItems = new ArrayList<>();
        List<BusService> today = new ArrayList<>();
        List<BusService> future = new ArrayList<>();
        List<BusService> past = new ArrayList<>();
        // The "yyyy-MM-dd" pattern is used both to read each service's event date and to build
        // today's date, so both sides of the comparison are whole days.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date todayDate = null;
        Calendar calendar = Calendar.getInstance();
        String c = sdf.format(calendar.getTime());
        try {
            // Formatting the current time and parsing it back drops the time of day, leaving
            // midnight of today. A service dated today then compares equal instead of earlier, and
            // lands in the today group.
            todayDate = sdf.parse(c);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "serviceList: " + c);

        for (int i = 0; i < eventList.size(); i++) {
            try {
                Date eventDate = sdf.parse(eventList.get(i).getEventDate());
                // Past services are dropped unless showAll is set. A service whose date fails to
                // parse is skipped by the catch below and appears in no group.
                if (todayDate.after(eventDate)) {
                    if(showAll)
                        past.add(eventList.get(i));
                    else
                        continue;
                }
                else if (todayDate.before(eventDate)) {
                    future.add(eventList.get(i));
                }
                else {
                    today.add(eventList.get(i));
                }
            }
            catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Groups are added in the order Today, Future, Past, and each group keeps the order of
        // eventList. An empty group gets no header.
        if (today.size() > 0) {
            eventItems.add(new BusServiceHeaderItem("Today"));
            eventItems.addAll(today);
        }
        if (future.size() > 0) {
            eventItems.add(new BusServiceHeaderItem("Future"));
            eventItems.addAll(future);
        }
        if (past.size() > 0) {
            if(showAll) {
                eventItems.add(new BusServiceHeaderItem("Past"));
                eventItems.addAll(past);
            }
        }
        return eventItems;
    }
}
