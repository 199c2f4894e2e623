/*
 * Shows the events that fall in the next calendar month as a list that can be searched by name. On
 * each resume, setData asks Database for events between the first and last day of next month. It
 * keeps type "1" events only when they start at or after today's midnight, unless oldEventFlag is
 * set, and keeps all other events. It sorts what it kept by occurrence timestamp, latest first,
 * and reports the count to the host. search then filters that list and pushes the result into a
 * single EventAdapter, which is created on the first call and updated afterwards.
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

public class NextMonthEventFragment extends Fragment {
    private static final String TAG = NextMonthEventFragment.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Adapter position of the first fully visible row, saved in onPause and scrolled back to in
     * onResume; it starts at 0 and is -1 (RecyclerView.NO_POSITION) when no row was fully visible.
     */
    int lastFirstVisiblePosition;
    String searchInputStr = "";
    int index = -1, top = -1; boolean oldEventFlag = false;
    int width = 0;

    LinearLayoutManager llm;
    Gson gson;

    private RecyclerView listsView;
    private EditText searchInput;
    SharedPreferences sharedPreferences;
    private EventAdapter adapter;

    /**
     * eventList holds the raw database result, activeEvents the filtered and sorted events, and
     * selectedList what the adapter shows; on a blank query selectedList is the same object as
     * activeEvents, not a copy.
     */
    private List<Events> selectedList= new ArrayList<>();
    private List<Events> eventList= new ArrayList<>();
    private List<Events> activeEvents= new ArrayList<>();

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public NextMonthEventFragment() {
        // Required empty public constructor
        gson = new Gson();
    }

    /**
     * The two strings travel as fragment arguments, and onCreate reads them back into mParam1 and
     * mParam2.
     */
    public static NextMonthEventFragment newInstance(String param1, String param2) {
        NextMonthEventFragment fragment = new NextMonthEventFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up here because getView() already returns the layout inflated in
        // onCreateView.
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        searchInput = (EditText) getView().findViewById(R.id.search);
        listsView = (RecyclerView) getView().findViewById(R.id.dailymanna_list);

        llm = new LinearLayoutManager(getContext());
        listsView.setLayoutManager(llm );

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // hide keyboard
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

        // Every text change reruns search over activeEvents with no delay; until setData has run
        // once, activeEvents is empty, so any non-blank query shows nothing.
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
        // setData calls mListener.setTabCount without a null check, so a host that does not
        // implement the interface fails here instead of on the first load.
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
        return inflater.inflate(R.layout.next_month_event_fragment, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        lastFirstVisiblePosition = ((LinearLayoutManager) listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        // setData rebuilds activeEvents and ends with search(""), which shows the unfiltered list;
        // any text still in the search box is then applied on top of it.
        setData();
        Log.d(TAG, "onResume");
        String text = searchInput.getText().toString();
        if(!text.isEmpty()){
            searchInputStr = text;
            search(text);

            if(index != -1){
                llm.scrollToPositionWithOffset(index, top);
            }
        }

        ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
    }

    /**
     * Matching is a case-insensitive substring test on getName. Only the blank check trims, so a
     * query with a leading space must match that space too. For example, "Ab" matches "lab" and
     * "ABBA" but not "a b".
     */
    public void search(String searchInputStr){
        selectedList = new ArrayList<>();
        if(!searchInputStr.trim().equals("")){
            if(activeEvents != null && activeEvents.size() > 0){
                for (int i = 0; i < activeEvents.size(); i++) {
                    String firstName = activeEvents.get(i).getName().toLowerCase(Locale.ENGLISH);
                    if(firstName.contains(searchInputStr.toLowerCase(Locale.ENGLISH))){
                        selectedList.add(activeEvents.get(i));
                    }
                }
            }
        }else{
            if(activeEvents != null){
                selectedList = activeEvents;
            }
        }

        // The adapter is built once with the screen width held at that moment; later calls only
        // swap its list and notify it.
        if(adapter == null) {
            adapter = new EventAdapter(getContext(), selectedList, width);
            listsView.setAdapter(adapter);
        }else{
            adapter.update(selectedList);
            listsView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    public void setData(){

        // The code moves one month ahead before setting the day, which keeps the range inside next
        // month. On the 31st, add clamps to the last day of next month, and the day is then set to
        // that month's minimum and maximum. Only the yyyy-MM-dd part reaches the query, so the
        // time of day left in cal does not matter.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 1);

        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        Date firstDayOfMonth = cal.getTime();
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date lastDayOfMonth = cal.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        eventList = Database.getNextMonthEvents(format.format(firstDayOfMonth.getTime()), format.format(lastDayOfMonth.getTime()));

        activeEvents = new ArrayList<>();

        String currentDate = new AgeCalculation().getCurrentDate();
        String date = currentDate+" 00:00:00";
        // Today's midnight in seconds. If parsing fails it stays 0, and every type "1" event with
        // a non-negative timestamp then counts as upcoming.
        long currZdTimestamp = 0;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("d:M:yyyy h:m:s");
            if(date != null && !date.equals("")){
                currZdTimestamp = formatter.parse(date).getTime()/1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long evetOccuringTimestamp = 0;
        if(eventList != null && eventList.size() > 0) {
            for (int i = 0; i < eventList.size(); i++) {
                Events events = eventList.get(i);
                // type "1" events are kept only if upcoming, unless old events are wanted too
                if(events.getEventType().equals("1")){
                    // Reset before each try so that a failed timestamp computation logs 0 rather
                    // than the previous event's value; such an event is not added to activeEvents.
                    evetOccuringTimestamp = 0;
                    try {
                        evetOccuringTimestamp = CommonHelper.getTimestampForEvents(events.getEventValue()+" "+events.getEventStartTime());
                        if(evetOccuringTimestamp >= currZdTimestamp && !oldEventFlag){
                            events.setEvetOccuringTimestamp(evetOccuringTimestamp);
                            activeEvents.add(events);
                        }else{
                            if(oldEventFlag){
                                events.setEvetOccuringTimestamp(evetOccuringTimestamp);
                                activeEvents.add(events);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.d(TAG, "Event Value => "+evetOccuringTimestamp);
                    evetOccuringTimestamp = 0;
                }else{
                    // No timestamp is set for these events here, so they sort by whatever value
                    // the Events object already holds.
                    activeEvents.add(events);
                }
            }

            if(activeEvents.size() > 0) {
                // Gives descending order: the comparator returns -1 when obj1 is later, so
                // timestamps 100, 300, 200 end up as 300, 200, 100.
                Collections.sort(activeEvents, new Comparator<Events>() {
                    public int compare(Events obj1, Events obj2) {
                        return obj1.getEvetOccuringTimestamp() > obj2.getEvetOccuringTimestamp() ? -1 : (obj1.getEvetOccuringTimestamp() < obj2.getEvetOccuringTimestamp()) ? 1 : 0;
                    }
                });
            }

        }
        // The tab count is reported on every load, zero included; 5 identifies this fragment to
        // the host.
        mListener.setTabCount(activeEvents.size(), 5);

        // Refreshes the adapter with the full activeEvents list; onResume may narrow it afterwards
        // with the current search text.
        search("");
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
        /**
         * count is the number of events kept after filtering, and fragNum tells the host which tab
         * the count belongs to.
         */
        void setTabCount(int count, int fragNum);
    }
}
