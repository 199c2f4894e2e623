/*
 * Lists the current week's events in a RecyclerView under a search box that filters them by name.
 * On every resume, setData loads events from Database between today and this week's Saturday. It
 * keeps type "1" events starting at or after today's midnight, keeps every other type, sorts them
 * newest first, reports the count to the host and shows the full list. A TextWatcher reruns search
 * on each edit, filtering the loaded active events without reloading. The host activity must
 * implement OnFragmentInteractionListener, and onPause and onResume save and restore the list's
 * scroll position.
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

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link WeekEventFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link WeekEventFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WeekEventFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = WeekEventFragment.class.getSimpleName();

    private String mParam1;
    private String mParam2;
    private RecyclerView listsView;
    private EventAdapter adapter;
    private EditText searchInput;
    SharedPreferences sharedPreferences;
    String searchInputStr = "";
    int index = -1;
    int top = -1;
    /**
     * Starts at 0, so the first resume scrolls to the top. Set in onPause from the first fully
     * visible item.
     */
    int lastFirstVisiblePosition;
    boolean oldEventFlag = false;
    int width = 0;

    /**
     * Holds the currently shown list. When the search text is blank it is the same object as
     * activeEvents rather than a copy.
     */
    private List<Events> selectedList = new ArrayList<>();

    private List<Events> eventList = new ArrayList<>();
    /**
     * Rebuilt from scratch on every setData call. Only these events are searched.
     */
    private List<Events> activeEvents = new ArrayList<>();
    LinearLayoutManager llm;

    private OnFragmentInteractionListener mListener;
    Gson gson = new Gson();

    public WeekEventFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment WeekEventFragment.
     */
    public static WeekEventFragment newInstance(String param1, String param2) {
        WeekEventFragment fragment = new WeekEventFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Views are looked up through getView, so this depends on onCreateView having inflated the
        // layout. It also sets llm, which onResume uses for scrolling.
        super.onActivityCreated(savedInstanceState);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        searchInput = getView().findViewById(R.id.search);
        listsView = (RecyclerView) getView().findViewById(R.id.dailymanna_list);
        listsView.setLayoutManager(llm = new LinearLayoutManager(getContext()));

        // Hides the keyboard when the screen opens; a failure here is only logged.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }catch (Exception e){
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

        // Filters on every keystroke through onTextChanged; the before and after callbacks only
        // log.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG,"@@@@@1");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG,"@@@@@2"+charSequence.toString());
                search(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(TAG,"@@@@@3");
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws when the host does not implement the listener, so mListener is set from attach
        // until onDetach clears it. setData relies on that when it reports the tab count.
        if (context instanceof WeekEventFragment.OnFragmentInteractionListener) {
            mListener = (WeekEventFragment.OnFragmentInteractionListener) context;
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
        return inflater.inflate(R.layout.week_event_fragment, container, false);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved here and restored at the end of onResume after setData reloads the list.
        lastFirstVisiblePosition = ((LinearLayoutManager)listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the database on every resume. setData ends with search(""), so any text
        // still in the box is applied again just below.
        setData();
        Log.d(TAG, "onResume");
        String inputInput = searchInput.getText().toString();

        if (!inputInput.isEmpty()) {
            searchInputStr = inputInput;
            search(inputInput);
            if (index != -1) {
                llm.scrollToPositionWithOffset(index, top);
            }
        }

        ((LinearLayoutManager)listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);

    }

    /**
     * Matching is case-insensitive (both sides lower-cased with English rules) and by substring,
     * e.g. "pray" matches "Morning Prayer". Only the blank check uses the trimmed text; matching
     * uses str as typed, so " pray" matches only names containing " pray".
     */
    public void search(String str) {

        selectedList = new ArrayList<>();
        if (!str.trim().equals("")) {
            if(activeEvents!=null && activeEvents.size() > 0) {
                for (int i = 0; i < activeEvents.size(); i++) {
                    if (activeEvents.get(i).getName().toLowerCase(Locale.ENGLISH).contains(str.toLowerCase(Locale.ENGLISH)))
                        selectedList.add(activeEvents.get(i));
                }
            }
        } else {
            // With blank text, the adapter is handed activeEvents itself, not a filtered copy.
            if (activeEvents != null)
                selectedList = activeEvents;
        }

        // The adapter is built once, with the width captured earlier. Later calls only swap its
        // data through update and refresh the list.
        if(this.adapter == null) {
            this.adapter = new EventAdapter(getContext(), selectedList, width);
            listsView.setAdapter(this.adapter);
        } else {
            this.adapter.update(selectedList);
            listsView.setAdapter(this.adapter);
            adapter.notifyDataSetChanged();
        }

    }

    public void setData() {

        Calendar calendar = Calendar.getInstance();
        // getActualMaximum(DAY_OF_WEEK) is Saturday, so this moves to the Saturday of the current
        // Sunday-to-Saturday week. On a Wednesday this gives the coming
        // Saturday.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getActualMaximum(Calendar.DAY_OF_WEEK));
        Date weekendDate = calendar.getTime();
        // Today and the week's Saturday are formatted as yyyy-MM-dd strings for the Database range
        // query.
        Date currentdate = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String weekendDay = sdf.format(weekendDate.getTime());
        String currentDay = sdf.format(currentdate.getTime());

        eventList = com.jalrerex.noahmembers.helpers.Database.getWeekEvents(currentDay, weekendDay);
        activeEvents = new ArrayList<>();
        AgeCalculation ageCalculation = new AgeCalculation();
        // The "d:M:yyyy h:m:s" pattern below requires getCurrentDate to return a d:M:yyyy form. If
        // parsing fails, currentDateTimestamp stays 0, and every type "1" event then passes the
        // date check.
        String currentDate =  ageCalculation.getCurrentDate()+ " 00:00:00";
        Date todayDate = new Date();

        long currentTimeStamp = todayDate.getTime()/1000;
        long currentDateTimestamp = 0;
        try {
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("d:M:yyyy h:m:s");
            if(!currentDate.equals("")){
                Date  currentDateInFormat = simpleDateFormat.parse(currentDate);
                // Dividing by 1000 turns milliseconds into seconds since the epoch for the
                // comparison below.
                currentDateTimestamp = currentDateInFormat.getTime()/1000;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if(eventList!=null && eventList.size() > 0) {
            for(int i = 0;i<eventList.size();i++){
                Events eventObj = eventList.get(i);
                // Only type "1" events are checked by time. Their start is built from eventValue
                // plus start time and must be at or after today's midnight, so an event earlier
                // today still counts. An exception in this block leaves the event out, because it
                // is added only after the check.
                if(eventObj.getEventType().equals("1")) {
                    long eventCalculatedTimestamp = 0;
                    try {
                        eventCalculatedTimestamp = CommonHelper.getTimestampForEvents(eventObj.getEventValue() + " " + eventObj.getEventStartTime());
                        long endeventCalculatedTimestamp = CommonHelper.getTimestampForEvents(eventObj.getEventValue() + " " + eventObj.getEventEndTime());
                        if(eventCalculatedTimestamp >= currentDateTimestamp) {
                            eventObj.setEvetOccuringTimestamp(eventCalculatedTimestamp);
                            activeEvents.add(eventObj);
                        }
                    }catch (Exception exc){
                        exc.printStackTrace();
                    }
                    Log.d(TAG, "Event Value => " + eventCalculatedTimestamp);

                }else{
                    // Other event types are always kept, with whatever occurring timestamp the
                    // object already has, and are sorted by that value.
                    activeEvents.add(eventObj);
                }
            }

            if(activeEvents.size() > 0) {
                // Sorts descending, so a timestamp of 2000 comes before 1000. Collections.sort is
                // stable, so events with equal timestamps keep their database order.
                Collections.sort(activeEvents, new Comparator<Events>() {
                    @Override
                    public int compare(Events event1, Events event2) {
                        if (event1.getEvetOccuringTimestamp() > event2.getEvetOccuringTimestamp()) {
                            return -1;
                        } else if (event1.getEvetOccuringTimestamp() < event2.getEvetOccuringTimestamp()) {
                            return 1;
                        }
                        return 0;
                    }
                });
            }
        }
        // Reports the count for tab index 3.
        mListener.setTabCount(activeEvents.size(), 3);
        // Shows the full active list. On the first call this is also where the adapter is created
        // and attached.
        search("");
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called only through onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
        /**
         * setData calls this with the active event count and its tab index.
         */
        public void setTabCount(int count, int tabIndex);
    }
}
