/*
 * Lists events from today through the last day of the current month, filtered by a search box.
 * Each onResume calls setData, which queries Database for that date range, keeps the events still
 * due, sorts them, reports their count to the host activity through setTabCount and then shows the
 * full list through search(""). The search box's watcher calls search on every edit, which narrows
 * activeEvents by name into selectedList and hands that list to one EventAdapter that is reused
 * across calls. The host activity must implement OnFragmentInteractionListener, or onAttach
 * throws.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.EventAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.Events;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ThisMonthEventFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = ThisMonthEventFragment.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    String searchInputStr = "";

    int index = -1;
    int top = -1;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private EventAdapter adapter;
    private RecyclerView listsView;
    private EditText searchInput;
    /**
     * The list currently shown by the adapter; when the search word is blank it is the
     * activeEvents object itself, not a copy.
     */
    private List<Events> selectedList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;

    boolean oldEventFlag = false;
    /**
     * Saved in onPause and restored at the end of onResume; it is 0 until the first pause.
     */
    int lastFirstVisiblePosition;

    /**
     * Screen width in pixels, passed to the EventAdapter constructor; it stays 0 if reading the
     * display size fails.
     */
    int width = 0;
    SharedPreferences sharedPreferences;
    /**
     * The raw query result, before events that have already started are dropped.
     */
    private List<Events> eventList = new ArrayList<>();
    /**
     * The filtered and sorted events that search narrows and that the tab count reports.
     */
    private List<Events> activeEvents = new ArrayList<>();
    Gson gson = new Gson();
    public ThisMonthEventFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ThisMonthEventFragment.
     */
    public static ThisMonthEventFragment newInstance(String param1, String param2) {
        ThisMonthEventFragment fragment = new ThisMonthEventFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        searchInput = getView().findViewById(R.id.search);
        listsView = getView().findViewById(R.id.dailymanna_list);

        linearLayoutManager = new LinearLayoutManager(getContext());
        listsView.setLayoutManager(linearLayoutManager);
        // Hides the soft keyboard when the view is set up; any failure is only printed.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The width is read here, before the watcher is added: restored search text fires it
        // before onResume, and the adapter keeps the width it is first built with.
        try {
            Point size = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getSize(size);
            width = size.x;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only onTextChanged filters, once per edit; the other two callbacks just log.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "@@@@@1");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "@@@@@2"+s.toString());
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "@@@@@3");
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is both the click target and the receiver of tab counts, so any other
        // host is rejected here.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.this_month_event_fragment, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // mListener stays null until the next onAttach, and setData calls it without a check, so
        // setData must run only while the fragment is attached.
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the first fully visible row, so onResume can scroll back to it after the list is
        // rebuilt.
        lastFirstVisiblePosition = ((LinearLayoutManager)listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        // setData always ends with search(""), so restored search text must be applied again
        // below.
        setData();
        Log.d(TAG, "onResume");
        String word = "";
        word = searchInput.getText().toString();
        // Search text kept across a pause would otherwise be ignored, because setData has just
        // shown the unfiltered list.
        if(!word.isEmpty()){
            searchInputStr = word;
            search(word);
            if(index != -1){
                linearLayoutManager.scrollToPositionWithOffset( index, top);
            }
        }

        ((LinearLayoutManager)listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
    }

    /**
     * Each call builds a new result list. For example, the word "bir" matches a name such as
     * "Birthday Party", because both sides are lower-cased with the English locale. A blank or
     * whitespace-only word shows every active event.
     */
    public void search(String filterWord) {
        selectedList = new ArrayList<>();
        if (!filterWord.trim().equals("")) {
            if (activeEvents != null && activeEvents.size() > 0) {
                for (int i = 0; i < activeEvents.size(); i++) {
                    if (activeEvents.get(i).getName().toLowerCase(Locale.ENGLISH).contains(filterWord.toLowerCase(Locale.ENGLISH))) {
                        selectedList.add(activeEvents.get(i));
                    }
                }
            }
        } else if (activeEvents != null) {
            selectedList = activeEvents;
        }
        // The first call builds the adapter with the stored width; later calls only swap its data
        // and reattach it.
        if (adapter == null) {
            adapter = new EventAdapter(getContext(), selectedList, width);
            listsView.setAdapter(adapter);
        } else {
            adapter.update(selectedList);
            listsView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads events between two yyyy-MM-dd strings. On day 10 of a 30-day month, start is that
     * month's day 10 and end is its day 30.
     */
    public void setData() {
        String start, end;

        Calendar calendar = Calendar.getInstance();
        // getActualMaximum gives 28 to 31 depending on the month and year, so end is always the
        // month's real last day.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        Date lastDayOfMonth = calendar.getTime();
        Date today = new Date();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        end = simpleDateFormat.format(lastDayOfMonth.getTime());
        start = simpleDateFormat.format(today.getTime());

        eventList = Database.getThisMonthEvents(start, end);
        activeEvents = new ArrayList<>();
        AgeCalculation ageCalculation = new AgeCalculation();
        // Cutoff string for midnight of the current date. After parsing it is compared with each
        // timed event's start.
        String checkTime = ageCalculation.getCurrentDate() + " 00:00:00";
        long currentTime = new Date().getTime() / 1000;
        long timestamp = 0;
        try {
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("d:M:yyyy h:m:s");

            if (!checkTime.equals("")) {
                // Converted to seconds. If parsing throws, timestamp stays 0 and every type "1"
                // event passes the cutoff.
                timestamp = simpleDateFormat1.parse(checkTime).getTime() / 1000;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (eventList != null && eventList.size() > 0) {

            for (int i = 0; i < eventList.size(); i++) {

                long occurTimestamp = 0;
                Events events = eventList.get(i);

                // Only type "1" events are checked against the cutoff and get an occurrence
                // timestamp; events of every other type are kept as they are.
                if(events.getEventType().equals("1")) {

                    long sortTimestamp = 0;

                    try {
                        // Start and end are built from the event's value plus its time. If either
                        // call throws, the add below is skipped and the event is dropped.
                        occurTimestamp = CommonHelper.getTimestampForEvents(events.getEventValue() + " " + events.getEventStartTime());
                        sortTimestamp = CommonHelper.getTimestampForEvents(events.getEventValue() + " " + events.getEventEndTime());
                        if (occurTimestamp >= timestamp) {
                            events.setEvetOccuringTimestamp(occurTimestamp);
                            activeEvents.add(events);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.d(TAG, "Event Value => " + occurTimestamp);
                }
                else{
                    activeEvents.add(events);
                }
            }

            if (activeEvents.size() > 0) {
                // Sorts in descending order by occurrence timestamp, so an event at 2000 comes
                // before one at 1000.
                Collections.sort(activeEvents, new Comparator<Events>() {
                    @Override
                    public int compare(Events o1, Events o2) {
                        if (o1.getEvetOccuringTimestamp() > o2.getEvetOccuringTimestamp()) {
                            return -1;
                        } else if (o1.getEvetOccuringTimestamp() < o2.getEvetOccuringTimestamp()) {
                            return 1;
                        }
                        return 0;
                    }
                });
            }
        }
        // The count goes to tab position 4 on every load, including zero when the query returned
        // no events.
        mListener.setTabCount(activeEvents.size(), 4);
        // Shows the full sorted list, and creates the adapter on the first load.
        search("");
    }

    /**
     * The contract the host activity must meet: it receives click URIs and the tab badge counts.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        void setTabCount(int count, int pos);
    }
}
