/*
 * Shows today's stored events in a list that can be searched by name. Each resume calls setData,
 * which loads today's rows from Database. It keeps an event of type "1" only when its start is not
 * before the start of today and keeps every other type unchecked. It sorts the kept events by
 * occurring timestamp, latest first, and reports the count to the host activity. setData then
 * hands the full list to search(""). Typing in the search box runs search on the loaded
 * activeEvents; search builds the EventAdapter on first use and reuses it afterwards.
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TodayEventFragment extends Fragment{

    private static final String TAG = TodayEventFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Name of the private SharedPreferences file opened in onActivityCreated.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private EditText searchInput;
    private RecyclerView listsView;
    SharedPreferences sharedPreferences;
    private EventAdapter adapter;
    /**
     * Screen width in pixels, given to EventAdapter when it is first built; stays 0 if the display
     * lookup throws.
     */
    int width = 0;
    String searchInputStr = "";

    /**
     * Target position and pixel offset for scrollToPositionWithOffset in onResume; an index of -1
     * means there is no such target.
     */
    int index = -1, top = -1;
    boolean oldEventFlag = false;
    private String mParam1;
    private String mParam2;
    private TodayEventFragment.OnFragmentInteractionListener mListener;
    /**
     * Rows currently handed to the adapter: a new filtered list for a non-blank query, or the
     * activeEvents list object itself for a blank one.
     */
    private List<Events>     selectedList = new ArrayList<Events>();
    /**
     * Raw rows returned by Database for today's date, replaced on every setData call.
     */
    private List<Events>     eventList = new ArrayList<Events>();
    /**
     * Today's rows that passed the time check, sorted latest first; every search filters from this
     * list.
     */
    private List<Events>     activeEvents = new ArrayList<Events>();
    LinearLayoutManager llm;
    Gson gson = new Gson();
    public TodayEventFragment(){

    }
    /**
     * Both strings go into the arguments bundle so onCreate can read them back, also when the
     * system recreates the fragment through the empty constructor.
     */
    public static TodayEventFragment newInstance(String param1, String param2) {
        TodayEventFragment fragment = new TodayEventFragment();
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
        // getView() is non-null here because onCreateView has already returned the inflated
        // layout.
        searchInput = getView().findViewById(R.id.search);
        listsView = (RecyclerView) getView().findViewById(R.id.dailymanna_list);
        // llm is kept in a field so onResume can scroll with an offset.
        listsView.setLayoutManager(llm = new LinearLayoutManager(getContext()));
        InputMethodManager inputManager = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the search field; any failure is only logged.
        try {
            inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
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
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG, "@@@@@1");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG, "@@@@@2"+charSequence.toString());
                search(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(TAG, "@@@@@3");
            }
        });
    }

    /**
     * Forwards a Uri to the host and does nothing once onDetach has cleared the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the interface, otherwise attaching fails with a
        // RuntimeException; this is what lets setData report tab counts through mListener.
        if (context instanceof TodayEventFragment.OnFragmentInteractionListener) {
            mListener = (TodayEventFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was not built through newInstance, and then
        // both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.today_event_fragment, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no callback reaches an activity that is no longer attached.
        mListener = null;
    }

    int lastFirstVisiblePosition;
    @Override
    public void onPause() {
        super.onPause();

        // Remembers the first fully visible row so onResume can scroll back to it after the list
        // is reloaded.
        lastFirstVisiblePosition = ((LinearLayoutManager)listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        // setData reloads the events and ends with search(""), which shows all of them. A
        // non-empty search text is then applied again so the filter survives the reload. Example:
        // with "mass" typed, the adapter first gets every event and then only those whose names
        // contain "mass".
        setData();
        Log.d(TAG, "onResume");
        String searchString = searchInput.getText().toString();
        if (!searchString.isEmpty()){
            searchInputStr = searchString;
            search(searchInputStr);
            if (index != -1)
                llm.scrollToPositionWithOffset(index, top);
        }
        ((LinearLayoutManager)listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
    }

    /**
     * Matches by case-insensitive substring on the event name, lowercasing both sides with
     * Locale.ENGLISH so the result does not depend on the device locale. Example: the query "Pray"
     * matches "Evening prayer". A query of only spaces counts as blank and shows every active
     * event.
     */
    public void search(String query) {
        selectedList = new ArrayList<Events>();
        if (!query.trim().equals("")) {
            if(activeEvents != null && activeEvents.size() > 0){
                for (int i = 0; i < activeEvents.size(); i++) {
                    Events wordFromWord = activeEvents.get(i);
                    if (wordFromWord.getName().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH))) {
                        selectedList.add(activeEvents.get(i));
                    }
                }
            }
        } else {
            // For a blank query the adapter gets activeEvents itself, not a copy.
            if(activeEvents != null)
                selectedList = activeEvents;
        }
        // The first call builds the adapter with the width read in onActivityCreated. Later calls
        // pass the new list to the same adapter and refresh it.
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
     * Today's date goes to Database as yyyy-MM-dd in Locale.ENGLISH, so the digits are ASCII
     * whatever the device locale.
     */
    public void setData(){
        Date toDay = new Date();
        String date = new SimpleDateFormat("yyyy-MM-dd",
                Locale.ENGLISH).format(toDay.getTime());
        eventList = Database.getCurrentEvents(date);
        activeEvents = new ArrayList<Events>();

        // Start of today in seconds, built from AgeCalculation's date plus midnight. If parsing
        // throws it stays 0, and every type "1" event then passes the time check.
        long strCurrentDate =0;
        String currentDate = new AgeCalculation().getCurrentDate()+ " 00:00:00";
        long now = new Date().getTime()/1000;//Get current timestamp

        try {
            SimpleDateFormat f = new SimpleDateFormat("d:M:yyyy h:m:s");
            if(!currentDate.equals("")){
                Date d = f.parse(currentDate);
                strCurrentDate = d.getTime()/1000;// start date
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        if(eventList != null && eventList.size() > 0){
            for (int i = 0; i < eventList.size(); i++) {
                Events event = eventList.get(i);
                long eventStartTimestamp      = 0;
                // Only type "1" events are time-checked. Any other type is kept as loaded, and its
                // occurring timestamp is not set here.
                if (event.getEventType().equals("1")){
                    // An exception from the timestamp helper drops only this event; the exception
                    // is printed and the loop goes on.
                    try{
                        eventStartTimestamp = CommonHelper.getTimestampForEvents(event.getEventValue() + " " + event.getEventStartTime());
                        long eventEndTimestamp = CommonHelper.getTimestampForEvents(event.getEventValue() + " " + event.getEventEndTime());
                        // The start must be at or after strCurrentDate, so an event starting
                        // exactly at that value is kept.
                        if (eventStartTimestamp >= strCurrentDate  ) {
                            String eventStartTimeStr = CommonHelper.fullFormatDueDate(eventStartTimestamp);
                            String eventEndTimeStr = CommonHelper.fullFormatDueDate(eventEndTimestamp);
                            Log.d(TAG, "START Time => "+ event.getEventValue() + " " + event.getEventStartTime() + " || TIMESTAMP => "+ eventStartTimestamp+ " || AFTER CONVERSION => "+ eventStartTimeStr);
                            Log.d(TAG, "END Time => "+ event.getEventValue() + " " + event.getEventEndTime() + " || TIMESTAMP => "+ eventEndTimestamp+ " || AFTER CONVERSION => "+ eventEndTimeStr);
                            // The start timestamp is stored on the event for the sort below.
                            event.setEvetOccuringTimestamp(eventStartTimestamp);
                            activeEvents.add(event);
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    Log.d(TAG, "Event Value => "+ eventStartTimestamp);
                } else {
                    activeEvents.add(event);
                }
            }
            if (activeEvents.size()>0){
                Collections.sort(activeEvents,
                        new Comparator<Events>() {
                            @Override
                            public int compare(Events event1, Events event2) {
                                // Sorts in descending order, larger timestamp first. Example: 100,
                                // 300, 200 become 300, 200, 100. Equal timestamps keep their
                                // loaded order because Collections.sort is stable.
                                if (event1.getEvetOccuringTimestamp() > event2.getEvetOccuringTimestamp()) {
                                    return -1;
                                } else if(event1.getEvetOccuringTimestamp() < event2.getEvetOccuringTimestamp()){
                                    return 1;
                                } else {
                                    return 0;
                                }
                            }
                        }
                );
            }
        }
        // Tab index 1 identifies this list to the host. The count is sent on every load, zero
        // included. The null check covers the time after onDetach.
        if (mListener != null){
            mListener.setTabCount(activeEvents.size(),1);
        }

        // Serialises the whole active list into the debug log on every load.
        Log.d(TAG, "value:"+gson.toJson(activeEvents));
        Log.d(TAG, "value:"+gson.toJson(activeEvents.size()));
        // Resets the display to all active events; onResume applies any search text again
        // afterwards.
        search("");
    }
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
        /**
         * Called from setData with the number of active events and the list's fixed tab index.
         */
        void setTabCount(int count, int tabIndex);
    }
}
