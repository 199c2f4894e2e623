/*
 * Shows the events stored for tomorrow in a list that can be searched by name. Each resume calls
 * setData, which computes tomorrow's date and loads its rows from Database. It keeps an event of
 * type "1" only when its start is after the start of today and keeps every other type unchecked.
 * It sorts the kept events latest first, reports the count to the host as tab 2, and shows the
 * full list. Text typed in the search box narrows that list through search, which creates the
 * EventAdapter on its first call and updates it on later ones.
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

public class TomorrowEventFragment extends Fragment{

    private static final String TAG = TomorrowEventFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String PREF_NAME = "USER_PREFERENCES";
    private EditText searchInput;
    private RecyclerView listsView;
    SharedPreferences sharedPreferences;
    /**
     * Screen width in pixels for the adapter; stays 0 when the display lookup throws.
     */
    int width = 0;
    String searchInputStr = "";

    /**
     * Scroll target and offset used in onResume, where an index of -1 skips the offset scroll.
     */
    int index = -1, top = -1;
    boolean oldEventFlag = false;
    private String mParam1;
    private String mParam2;
    private TomorrowEventFragment.OnFragmentInteractionListener mListener;
    /**
     * List currently shown: a fresh filtered list, or activeEvents itself when the query is blank.
     */
    private List<Events>     selectedList = new ArrayList<Events>();
    private List<Events>     eventList = new ArrayList<Events>();
    /**
     * Tomorrow's rows that passed the time check, sorted latest first; search reads from here.
     */
    private List<Events>     activeEvents = new ArrayList<Events>();
    LinearLayoutManager llm;
    Gson gson = new Gson();
    public TomorrowEventFragment(){

    }
    /**
     * The values are kept in the arguments bundle, which survives recreation of the fragment, and
     * are read back in onCreate.
     */
    public static TomorrowEventFragment newInstance(String param1, String param2) {
        TomorrowEventFragment fragment = new TomorrowEventFragment();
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
        // The layout from onCreateView is already attached to the fragment, so getView() returns
        // it here.
        searchInput = getView().findViewById(R.id.search);
        listsView = (RecyclerView) getView().findViewById(R.id.dailymanna_list);
        // Keeping llm allows the offset scroll in onResume.
        listsView.setLayoutManager(llm = new LinearLayoutManager(getContext()));
        InputMethodManager inputManager = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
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

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attach fail at once with a
        // RuntimeException.
        if (context instanceof TomorrowEventFragment.OnFragmentInteractionListener) {
            mListener = (TomorrowEventFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.tomorrow_event_fragment, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener stops callbacks to a detached activity.
        mListener = null;
    }

    int lastFirstVisiblePosition;
    @Override
    public void onPause() {
        super.onPause();
        // Saved so onResume can return to the same row after setData rebuilds the list.
        lastFirstVisiblePosition = ((LinearLayoutManager)listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        // setData finishes by showing every event. Any text still in the search box is then used
        // to filter again, so the visible list matches the query after a reload.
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
     * Created lazily by the first search call, then kept and updated.
     */
    private EventAdapter adapter;
    /**
     * A blank or all-space query shows all active events. Otherwise a name is kept when its
     * English-locale lowercase form contains the lowercased query. Example: "feast" matches
     * "Harvest Feast".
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
            if(activeEvents != null)
                selectedList = activeEvents;
        }
        // Only the first call constructs the adapter, using the width captured in
        // onActivityCreated; afterwards the same adapter receives each new list.
        if (adapter == null) {

            adapter = new EventAdapter(getContext(), selectedList, width);
            listsView.setAdapter(adapter);
        } else {
            adapter.update(selectedList);
            listsView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    public void setData(){
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so the last day of a month yields the first
        // of the next.
        calendar.add(Calendar.DATE, 1);
        Date tomorrowDate = calendar.getTime();
        String date = new SimpleDateFormat("yyyy-MM-dd",
                Locale.ENGLISH).format(tomorrowDate.getTime());
        // The date string is formatted in Locale.ENGLISH, so the query gets ASCII digits.
        eventList = Database.getTomorrowEvents(date);
        activeEvents = new ArrayList<Events>();

        // Still the start of today, not of tomorrow, in seconds. It stays 0 if parsing fails, and
        // then all type "1" events pass.
        long strCurrentDate =0;
        String currentDate = new AgeCalculation().getCurrentDate()+ " 00:00:00";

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
                // Events of any type other than "1" skip the time check and keep whatever
                // occurring timestamp they already hold.
                if (event.getEventType().equals("1")){
                    try{
                        eventStartTimestamp = CommonHelper.getTimestampForEvents(event.getEventValue() + " " + event.getEventStartTime());

                        // The start must be strictly after strCurrentDate, so a start equal to it
                        // is dropped. A helper exception drops just this event.
                        if (eventStartTimestamp > strCurrentDate  ) {
                            // Saved so the comparator below can order by it.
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
                                // Larger timestamps come first: 50, 90, 70 sort to 90, 70, 50.
                                // Ties keep their loaded order because the sort is stable.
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
        // Tab index 2 identifies this list to the host. The count is reported on every load,
        // including zero when the database returned no events.
        mListener.setTabCount(activeEvents.size(),2);

        // Shows all active events; onResume then reapplies any search text.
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
         * Receives the active event count and this list's fixed tab index from setData.
         */
        void setTabCount(int count, int tabIndex);
    }
}
