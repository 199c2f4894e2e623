/*
 * Shows a searchable dialog list of events and passes the tapped event to a registered listener.
 * onCreateView reads the arguments, then calls getMembers. getMembers loads events from Database
 * unless an event pass is selected, in which case it keeps the list passed in the arguments.
 * getList then keeps current events and sorts them newest first. The result is copied into
 * selectedGlobalList, which the adapter shares and search refills in place, so the click handler's
 * positions always match the rows shown.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.RequiresApi;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ReferEventAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Events;
import com.jalrerex.noahmembers.models.GlobalItem;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventPicker extends DialogFragment implements Comparator<GlobalItem> {

    private static final String TAG = EventPicker.class.getSimpleName();

    private EditText searchEditText;
    private ListView countryListView;
    private ReferEventAdapter adapter;

    private MemberPickerListener listener;
    /**
     * Raw events, either from the "list" argument or from Database.getEvents().
     */
    private List<Events> eventsList;
    /**
     * Events that survive the date cutoff, sorted; search always filters from this full list.
     */
    private List<Events> activeEventsList;
    /**
     * The list the adapter displays; search mutates this instance rather than replacing it.
     */
    private List<Events> selectedGlobalList;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String PREF_EVENTDATA = "USER_PREFERENCES1";
    SharedPreferences sharedPreferences;
    SharedPreferences eventListDataSH;
    SharedPreferences.Editor editor;
    ZDBHelper dbHelper = new ZDBHelper();
    boolean eventPickerFlag = false;
    boolean eventPassSelected=false;
    String optionsKey = "";
    Gson gson = new Gson();


    /**
     * Type "1" events are kept only if their start is on or after midnight three days ago. Events
     * of any other type are always kept. Requires eventsList to be set first.
     */
    private void getList() {
        activeEventsList = new ArrayList<>();
        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        // For a current day of the 5th, the cutoff day becomes the 2nd; Calendar rolls the month
        // and year back when needed.
        calendar.add(Calendar.DATE, -3);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so March reads as 2 and becomes 3 here.
        month = month + 1;
        String sMonth = String.valueOf(month);
        String sDay = String.valueOf(day);
        // Zero-pads month and day, so 3 becomes "03" and the string reads like "yyyy-03-02
        // 00:00:00".
        if (month < 10) {
            sMonth = "0" + sMonth;
        }
        if (day < 10) {
            sDay = "0" + sDay;
        }
        // If parsing the cutoff fails, it stays 0 and every type "1" event whose start parses
        // passes the check.
        long timestampTill = 0;

        try {
            timestampTill = CommonHelper.getTimestampForEvents(year + "-" + sMonth + "-" + sDay + " 00:00:00");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (eventsList.size() > 0) {
            for (int i = 0; i < eventsList.size(); i++) {
                if (!eventsList.get(i).getEventType().equals("1")) {
                    // Undated types get timestamp 1, so after the descending sort they land after
                    // any event with a larger parsed timestamp.
                    eventsList.get(i).setEvetOccuringTimestamp(1);
                    activeEventsList.add(eventsList.get(i));
                } else {
                    // If an event's date and start time fail to parse, the exception skips the
                    // add, so that event is dropped.
                    try {
                        long eventStartTimestamp = CommonHelper.getTimestampForEvents(eventsList.get(i).getEventValue() + " " + eventsList.get(i).getEventStartTime());
                        eventsList.get(i).setEvetOccuringTimestamp(eventStartTimestamp);
                        Log.d(TAG, "Event Value -> " + eventStartTimestamp);
                        Log.d(TAG, "Event Till -> " + timestampTill);
                        if (eventStartTimestamp >= timestampTill) {
                            Log.d(TAG + "YES", "Came Here => " + eventsList.get(i).getEventValue() + " " + eventsList.get(i).getEventStartTime());
                            activeEventsList.add(eventsList.get(i));
                        } else {
                            Log.d(TAG + "NO", "Came Here => " + eventsList.get(i).getEventValue() + " " + eventsList.get(i).getEventStartTime());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Sorts descending by timestamp, newest first. Collections.sort is stable, so ties
            // keep their original order.
            Collections.sort(activeEventsList, new Comparator<Events>() {
                @Override
                public int compare(Events value1, Events value2) {
                    if (value1.getEvetOccuringTimestamp() > value2.getEvetOccuringTimestamp()) {
                        return -1;
                    } else if (value1.getEvetOccuringTimestamp() < value2.getEvetOccuringTimestamp()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }

        // A separate copy lets search shrink the visible list without losing activeEventsList.
        selectedGlobalList = new ArrayList<>();
        selectedGlobalList.addAll(activeEventsList);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void getMembers() {
        try {
            // With an event pass, eventsList is whatever onCreateView took from the arguments.
            if (eventPassSelected) {
                Date date = new Date();
                SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
                String curDate = df1.format(date.getTime());
            } else {
                eventsList = Database.getEvents();
            }
            getList();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "UYTRUWYETRUWYETRUWYETRUWYERTWUEYRTWUEYRTWUYERT");
        }
    }

    /**
     * Only optionKey is stored. A caller wanting a title, a passed list or the event-pass flag
     * must add "dialogTitle", "list" or "eventPassSelected" to this bundle.
     */
    public static EventPicker newInstance(String key) {
        Log.d(TAG, "newInstance");
        EventPicker countryPicker = new EventPicker();
        Bundle bundle = new Bundle();
        bundle.putString("optionKey", key);

        countryPicker.setArguments(bundle);
        return countryPicker;
    }

    @SuppressLint("DefaultLocale")
    private void search(String text) {
        // Refills the adapter's own list, so notifyDataSetChanged is enough. Matching is a
        // case-insensitive substring test in the English locale; empty text matches every active
        // event.
        selectedGlobalList.clear();
        for (Events globalItem : activeEventsList) {
            if (globalItem.getName().toLowerCase(Locale.ENGLISH).contains(text.toLowerCase(Locale.ENGLISH))) {
                selectedGlobalList.add(globalItem);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int compare(GlobalItem v1, GlobalItem v2) {
        return 1;
    }

    public ListView getCountryListView() {
        return countryListView;
    }

    public EditText getSearchEditText() {
        return searchEditText;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, because the dialog supplies the window and its size is set
        // below.
        View view = inflater.inflate(R.layout.fragment_country_picker, null);
        Bundle args = getArguments();
        Log.d(TAG, "onCreateView");
        sharedPreferences = getActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        eventListDataSH = getActivity().getSharedPreferences(PREF_EVENTDATA, Context.MODE_PRIVATE);
        if (args != null) {
            Log.d(TAG, "Coming in???");
            String title = args.getString("dialogTitle");
            getDialog().setTitle(title);

            optionsKey = args.getString("optionKey");
            if (optionsKey.equals("eventList")) {
                Log.d(TAG, "onCreateView: COMING");
                // Only the "eventList" option takes the event list from the arguments.
                eventsList = (List<Events>) args.getSerializable("list");
                Log.d(TAG, "onCreateView: Size " + eventsList.size());
            }
            // Defaults to false when absent, which makes getMembers load from Database.
            eventPassSelected=args.getBoolean("eventPassSelected");
            int width = getResources().getDimensionPixelSize(R.dimen.cp_dialog_width);
            int height = getResources().getDimensionPixelSize(R.dimen.cp_dialog_height);
            // Sizes the dialog from dimension resources, and only when arguments exist.
            getDialog().getWindow().setLayout(width, height);
        }
        Log.d(TAG, "Options Key -> " + optionsKey);
        // Must run before the adapter is built, since it creates selectedGlobalList.
        getMembers();
        Log.d(TAG, "" + selectedGlobalList);
        searchEditText = (EditText) view.findViewById(R.id.country_code_picker_search);
        countryListView = (ListView) view.findViewById(R.id.country_code_picker_listview);

        adapter = new ReferEventAdapter(getActivity(), selectedGlobalList);
        countryListView.setAdapter(adapter);

        countryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (listener != null) {
                    // Position indexes the filtered list, so it matches the row the user tapped
                    // even after searching.
                    Events selectedCountry = selectedGlobalList.get(position);
                    listener.onSelectMember(selectedCountry);
                }
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every edit, once the text has changed.
                search(s.toString());
            }
        });

        return view;
    }

    /**
     * Until this is called, taps on the list are ignored.
     */
    public void setListenersetListener(MemberPickerListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the chosen event from the dialog's click handler.
     */
    public interface MemberPickerListener {
        public void onSelectMember(Events globalItem);
    }
}
