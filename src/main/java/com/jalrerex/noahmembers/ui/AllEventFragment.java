/*
 * Shows a searchable list of events in a RecyclerView. The list comes from the local Database, or,
 * for members flagged as leaders, from the server's leader/events endpoint for a chosen date
 * range. Both sources then go through the same steps. Each event of type "1" gets a timestamp from
 * its date and start time, the list is sorted newest first, the host gets the count through
 * setTabCount, and search("") hands the result to the single EventAdapter. Typing in the search
 * box only filters that sorted list by name. The from and until fields hold display dates that the
 * pickers write through onDateSet and that getSearchData converts to yyyy-MM-dd before the
 * request.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.EventAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.Events;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the callback for both spinner date pickers; onDateSet relies on setDateFlag to know
 * which of the two fields a picked date belongs to.
 */
public class AllEventFragment extends Fragment implements DatePickerDialog.OnDateSetListener {


    private static final String TAG = AllEventFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Name of the private preferences file this fragment reads MEM_ID, OPTIONS and M_COLOR from.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    String allOptions;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    String searchInputStr = "";
    private EventAdapter adapter;
    private RecyclerView listsView;
    LinearLayoutManager llm;
    Members memberData;
    TextView fromDate, untilDate, searchButton;
    /**
     * Progress dialog created by the search button. Every network path checks it for null before
     * dismissing, because onResume can start getSearchData before the button has ever been
     * pressed.
     */
    ProgressDialog dialog;
    /**
     * 0 routes the next picked date to fromDate, 1 to untilDate. Each click listener sets it just
     * before opening its picker, so onDateSet reads the value of the picker that is showing.
     */
    int setDateFlag = 0;
    private EditText searchInput;
    /**
     * Saved adapter position and pixel offset for restoring the scroll after a search. -1 means
     * nothing saved, and onResume only scrolls with them when index is not -1.
     */
    int index = -1, top = -1;
    /**
     * Written in onPause from the first fully visible row and used by onResume to scroll back to
     * the same row.
     */
    int lastFirstVisiblePosition;
    boolean oldEventFlag = false;
    RelativeLayout noDataLayout, dateLayout;
    /**
     * Last yyyy-MM-dd values sent as startDate and endDate. They are fields so that an empty or
     * unparsable date box reuses the value from the previous request instead of sending a new one.
     */
    String untilDateValue = "";
    ZDBHelper dbHelper = new ZDBHelper();
    String sinceDateValue = "";
    /**
     * Screen width in pixels, read in onResume and passed to EventAdapter only when the adapter is
     * first created; later changes do not reach an adapter that already exists.
     */
    int width = 0;
    /**
     * Raised to true for leaders, for pastors found in the stored options, and for admins or
     * superadmins.
     */
    boolean showAll = false;
    /**
     * What the adapter currently shows. For an empty query it is the same list object as
     * activeEvents, not a copy.
     */
    private List<Events> selectedList = new ArrayList<>();
    /**
     * eventList holds events as loaded from the server or the Database. activeEvents is the sorted
     * list that search filters; type "1" events whose timestamp cannot be computed are left out of
     * it.
     */
    private List<Events> eventList = new ArrayList<>(), activeEvents = new ArrayList<>();
    Gson gson = new Gson();


    public AllEventFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle instead of constructor fields, so onCreate can
     * read them again when the framework recreates the fragment through the empty constructor.
     */
    public static AllEventFragment newInstance(String param1, String param2) {
        AllEventFragment fragment = new AllEventFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds startDate and endDate from the two date boxes, sends them as a GET to leader/events,
     * and on success replaces eventList with the parsed events before calling setSearchData on the
     * UI thread. Every outcome of the request tries to dismiss the progress dialog.
     */
    private void getSearchData(){
        JSONObject dataToSend = new JSONObject();

        try {
            // The box text must match the pattern MMM dd, yyyy; for example, "Mar 05, YYYY" is
            // re-formatted into "YYYY-03-05" for the request.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
            if(!fromDate.getText().toString().equals("")){


                Date d = sdf.parse(fromDate.getText().toString());
                SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd");
                sinceDateValue = output.format(d);
            }

        } catch (Exception ex){
            // A parse failure is only logged, so sinceDateValue keeps whatever it held before, and
            // the request still goes out.
            ex.printStackTrace();
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");

            if(!untilDate.getText().toString().equals("")){
                Date d = sdf.parse(untilDate.getText().toString());
                SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd");
                untilDateValue = output.format(d);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }


        try {

            dataToSend.put("startDate",sinceDateValue);
            dataToSend.put("endDate",untilDateValue);

            // formSubmit may return null instead of a Call; that case falls through to the else
            // branch below, which only dismisses the dialog.
            Call formResponse = dbHelper.formSubmit(getContext(), "leader/events",dataToSend,"GET"  );

            if(formResponse != null){
                // OkHttp runs these callbacks on a background thread, so every view change and
                // dialog call inside onResponse is posted with runOnUiThread.
                formResponse.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        call.cancel();
                        if(dialog != null){
                            dialog.dismiss();
                        }
                    }

                    // Reads the body once as a string, then parses it as JSON. Any JSONException,
                    // such as a missing status or data key, only dismisses the dialog and leaves
                    // the list as it was.
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // An OkHttp response body can be consumed only once, so the text is kept
                        // in myResponse and the body is closed right after.
                        final String myResponse = response.body().string();
                        Log.d(TAG,myResponse);
                        response.body().close();
                        // getActivity returns null once the fragment is detached, and the response
                        // is then dropped because there is no UI thread to post to.
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        try {
                            final JSONObject jsonObj = new JSONObject(myResponse);


                            // matches tests the whole string as a regular expression, so only a
                            // status of exactly "success" goes on. Anything else shows the
                            // server's errors text and stops.
                            if(!jsonObj.getString("status").matches("success")){
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if(dialog != null){
                                            dialog.dismiss();
                                        }

                                        try {
                                            CommonHelper.showError(activity,jsonObj.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                return;
                            }


                            Database.initiate(activity);
                            JSONArray dataarray = jsonObj.getJSONArray("data");
                            Log.d(TAG,"dataarray"+ gson.toJson(myResponse));

                            // An empty data array shows the no-data layout but leaves eventList
                            // and the adapter unchanged, so the previous results stay in the list
                            // under it.
                            if(dataarray.length() > 0){
                                // The new events are collected off the main thread into a fresh
                                // list and only swapped into eventList inside the UI runnable, so
                                // search never iterates a list that is still being filled.
                                final List<Events> newEventList = new ArrayList<>();
                                for(int i=0; i<dataarray.length();i++) {
                                    if (dataarray.getJSONObject(i) != null) {
                                        JSONObject eventDataSingle = dataarray.getJSONObject(i);
                                        Events evnt = new Events();
                                        // id is required. A missing or non-numeric id makes getInt
                                        // throw, which abandons the whole response in the
                                        // JSONException handler, not just this event.
                                        evnt.setId(eventDataSingle.getInt("id"));
                                        evnt.setSync(1);
                                        // Most string fields are copied only when the key exists,
                                        // is not JSON null and is not an empty string; otherwise
                                        // the Events object keeps whatever default it was built
                                        // with.
                                        if (eventDataSingle.has("name") && !eventDataSingle.isNull("name") && !eventDataSingle.getString("name").equals("") && eventDataSingle.getString("name") != null) {
                                            evnt.setName(eventDataSingle.getString("name"));
                                        }
                                        if (eventDataSingle.has("description") && !eventDataSingle.isNull("description") && !eventDataSingle.getString("description").equals("") && eventDataSingle.getString("description") != null) {
                                            evnt.setDescription(eventDataSingle.getString("description"));

                                        }
                                        if (eventDataSingle.has("eventType") && !eventDataSingle.isNull("eventType") && !eventDataSingle.getString("eventType").equals("") && eventDataSingle.getString("eventType") != null) {
                                            evnt.setEventType(eventDataSingle.getString("eventType"));
                                        }
                                        // Unlike most string fields, eventValue is copied even
                                        // when empty. setSearchData later joins it with the start
                                        // time to compute the event timestamp.
                                        if (eventDataSingle.has("eventValue") && !eventDataSingle.isNull("eventValue")) {
                                            evnt.setEventValue(eventDataSingle.getString("eventValue"));
                                        }
                                        if (eventDataSingle.has("locationId") && !eventDataSingle.isNull("locationId") && !eventDataSingle.getString("locationId").equals("") && eventDataSingle.getString("locationId") != null) {
                                            evnt.setLocationId(eventDataSingle.getString("locationId"));
                                        }
                                        if (eventDataSingle.has("locationAddress") && !eventDataSingle.isNull("locationAddress") && !eventDataSingle.getString("locationAddress").equals("") && eventDataSingle.getString("locationAddress") != null) {
                                            evnt.setLocationAdress(eventDataSingle.getString("locationAddress"));
                                        }
                                        if (eventDataSingle.has("locationName") && !eventDataSingle.isNull("locationName") && !eventDataSingle.getString("locationName").equals("") && eventDataSingle.getString("locationName") != null) {
                                            evnt.setLocationName(eventDataSingle.getString("locationName"));
                                        }
                                        if (eventDataSingle.has("locationLat") && !eventDataSingle.isNull("locationLat") && !eventDataSingle.getString("locationLat").equals("") && eventDataSingle.getString("locationLat") != null) {
                                            evnt.setLocationLat(eventDataSingle.getString("locationLat"));
                                        }
                                        if (eventDataSingle.has("locationLon") && !eventDataSingle.isNull("locationLon") && !eventDataSingle.getString("locationLon").equals("") && eventDataSingle.getString("locationLon") != null) {
                                            evnt.setLocationLon(eventDataSingle.getString("locationLon"));
                                        }
                                        if (eventDataSingle.has("startTime") && !eventDataSingle.isNull("startTime") && !eventDataSingle.getString("startTime").equals("") && eventDataSingle.getString("startTime") != null) {
                                            evnt.setEventStartTime(eventDataSingle.getString("startTime"));
                                        }
                                        if (eventDataSingle.has("endTime") && !eventDataSingle.isNull("endTime") && !eventDataSingle.getString("endTime").equals("") && eventDataSingle.getString("endTime") != null) {
                                            evnt.setEventEndTime(eventDataSingle.getString("endTime"));
                                        }
                                        if (eventDataSingle.has("terms") && !eventDataSingle.isNull("terms") && !eventDataSingle.getString("terms").equals("") && eventDataSingle.getString("terms") != null) {
                                            evnt.setTerms(eventDataSingle.getString("terms"));
                                        }
                                        if (eventDataSingle.has("translation") && !eventDataSingle.isNull("translation") && !eventDataSingle.getString("translation").equals("") && eventDataSingle.getString("translation") != null) {
                                            evnt.setTranslation(eventDataSingle.getString("translation"));
                                        }
                                        // Integer fields need only presence and a non-null value;
                                        // org.json's getInt also accepts numeric strings such as
                                        // "3", but throws on other text and abandons the whole
                                        // response.
                                        if (eventDataSingle.has("createdBy") && !eventDataSingle.isNull("createdBy")) {
                                            evnt.setCreatedBy(eventDataSingle.getInt("createdBy"));
                                        }
                                        if (eventDataSingle.has("updatedBy") && !eventDataSingle.isNull("updatedBy")) {
                                            evnt.setUpdatedBy(eventDataSingle.getInt("updatedBy"));
                                        }
                                        if (eventDataSingle.has("created") && !eventDataSingle.isNull("created") && !eventDataSingle.getString("created").equals("") && eventDataSingle.getString("created") != null) {
                                            evnt.setCreatedAt(eventDataSingle.getString("created"));
                                        }
                                        if (eventDataSingle.has("updated") && !eventDataSingle.isNull("updated") && !eventDataSingle.getString("updated").equals("") && eventDataSingle.getString("updated") != null) {
                                            evnt.setUpdatedAt(eventDataSingle.getString("updated"));
                                        }
                                        if (eventDataSingle.has("photo") && !eventDataSingle.isNull("photo") && !eventDataSingle.getString("photo").equals("") && eventDataSingle.getString("photo") != null) {
                                            evnt.setImageUrl(eventDataSingle.getString("photo"));
                                        }
                                        // isArchived passes the same string checks as the text
                                        // fields and is then read with getInt, so a value like "1"
                                        // works but a non-numeric string ends parsing.
                                        if (eventDataSingle.has("isArchived") && !eventDataSingle.isNull("isArchived") && !eventDataSingle.getString("isArchived").equals("") && eventDataSingle.getString("isArchived") != null) {
                                            evnt.setArchived(eventDataSingle.getInt("isArchived"));
                                        }

                                        if (eventDataSingle.has("isInvisible") && !eventDataSingle.isNull("isInvisible")) {
                                            evnt.setVisibleTo(eventDataSingle.getInt("isInvisible"));
                                        }
                                        if (eventDataSingle.has("availableFor") && !eventDataSingle.isNull("availableFor")) {
                                            evnt.setAvailableFor(eventDataSingle.getInt("availableFor"));
                                        }
                                        if (eventDataSingle.has("passFeeType") && !eventDataSingle.isNull("passFeeType")) {
                                            evnt.setPassFeeType(eventDataSingle.getInt("passFeeType"));
                                        }
                                        if (eventDataSingle.has("passRequired") && !eventDataSingle.isNull("passRequired")) {
                                            evnt.setPassRequired(eventDataSingle.getInt("passRequired"));
                                        }
                                        if (eventDataSingle.has("feesForPartners") && !eventDataSingle.isNull("feesForPartners")) {
                                            // Fee values are read with getString, so a numeric
                                            // 10.5 arrives as the text "10.5"; the leading "" +
                                            // does not change the value.
                                            evnt.setFeesForPartners("" + eventDataSingle.getString("feesForPartners"));
                                        }
                                        if (eventDataSingle.has("feesForNonPartners") && !eventDataSingle.isNull("feesForNonPartners")) {
                                            evnt.setFeesForNonPartners("" + eventDataSingle.getString("feesForNonPartners"));
                                        }
                                        if (eventDataSingle.has("feesInUSDForPartners") && !eventDataSingle.isNull("feesInUSDForPartners")) {
                                            evnt.setFeesInUSDForPartners("" + eventDataSingle.getString("feesInUSDForPartners"));
                                        }
                                        if (eventDataSingle.has("feesInUSDForNonPartners") && !eventDataSingle.isNull("feesInUSDForNonPartners")) {
                                            evnt.setFeesInUSDForNonPartners("" + eventDataSingle.getString("feesInUSDForNonPartners"));
                                        }
                                        if (eventDataSingle.has("passAvailable") && !eventDataSingle.isNull("passAvailable")) {
                                            evnt.setTotalPassAvailable(eventDataSingle.getInt("passAvailable"));
                                        }

                                        if (eventDataSingle.has("eventGroupId") && !eventDataSingle.isNull("eventGroupId")) {
                                            evnt.setEventGroupId(eventDataSingle.getInt("eventGroupId"));
                                        }
                                        if (eventDataSingle.has("hallId") && !eventDataSingle.isNull("hallId")) {
                                            evnt.setHallId(eventDataSingle.getInt("hallId"));
                                        }
                                        if (eventDataSingle.has("partnershipExpiryDate") && !eventDataSingle.isNull("partnershipExpiryDate") && !eventDataSingle.getString("partnershipExpiryDate").equals("") && eventDataSingle.getString("partnershipExpiryDate") != null) {
                                            evnt.setPartnershipExpiryDate(eventDataSingle.getString("partnershipExpiryDate"));
                                        }
                                        // hall_info is kept as a JSON string. If the value is not
                                        // a JSON object, getJSONObject throws, the error is
                                        // logged, and an empty string is stored instead.
                                        if (eventDataSingle.has("hall_info") && !eventDataSingle.isNull("hall_info") && !eventDataSingle.getString("hall_info").equals("") && eventDataSingle.getString("hall_info") != null) {

                                            String result = "";
                                            try {
                                                JSONObject jsonObject = eventDataSingle.getJSONObject("hall_info");
                                                result = gson.toJson(jsonObject);

                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }

                                            evnt.setHallInfo(result);
                                        }

                                        // Same handling as hall_info: the nested event_group_info
                                        // object is serialized with Gson, or stored as an empty
                                        // string when it cannot be read as an object.
                                        if (eventDataSingle.has("event_group_info") && !eventDataSingle.isNull("event_group_info") && !eventDataSingle.getString("event_group_info").equals("") && eventDataSingle.getString("event_group_info") != null) {

                                            String result = "";
                                            try {
                                                JSONObject jsonObject = eventDataSingle.getJSONObject("event_group_info");
                                                result = gson.toJson(jsonObject);

                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }

                                            evnt.setEventGroupDetails(result);
                                        }

                                        if (eventDataSingle.has("counter") && !eventDataSingle.isNull("counter")) {
                                            evnt.setEventCount(eventDataSingle.getInt("counter"));
                                        }
                                        if (eventDataSingle.has("meetingLink") && !eventDataSingle.isNull("meetingLink")) {
                                            evnt.setMeetingLink((eventDataSingle.getString("meetingLink")));
                                        }

                                        newEventList.add(evnt);
                                        Log.d(TAG, "Data==>" + gson.toJson(evnt));

                                    }
                                }

                                // Swaps in the new list and rebuilds the sorted view on the UI
                                // thread, hiding the no-data layout since at least one event
                                // arrived.
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        if(dialog != null){
                                            dialog.dismiss();
                                        }
                                        noDataLayout.setVisibility(View.GONE);
                                        eventList = newEventList;
                                        setSearchData();
                                    }
                                });

                            } else {

                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        noDataLayout.setVisibility(View.VISIBLE);
                                        if(dialog != null){
                                            dialog.dismiss();
                                        }

                                    }
                                });
                            }
                        } catch (JSONException e) {

                            // Parse failures still post the dismissal to the UI thread, so the
                            // progress dialog does not stay on screen after a malformed reply.
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    if(dialog != null){
                                        dialog.dismiss();
                                    }
                                }
                            });

                            e.printStackTrace();
                        }
                    }
                });
            } else {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    // Reached when formSubmit gave no Call, so nothing was sent and only the
                    // dialog needs closing.
                    public void run() {
                        if(dialog != null){
                            dialog.dismiss();
                        }
                    }
                });
            }


        } catch (JSONException e) {

            ((Activity) getContext()).runOnUiThread(new Runnable() {
                public void run() {
                    if(dialog != null){
                        dialog.dismiss();
                    }
                }
            });
            e.printStackTrace();
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds activeEvents from eventList after a server fetch: type "1" events get their
     * occurrence timestamp, the list is sorted newest first, and the tab count is reported before
     * search("") refreshes the adapter.
     */
    private void setSearchData(){
        activeEvents = new ArrayList<>();
        if(eventList != null && eventList.size() > 0){


            for(int i=0; i < eventList.size(); i++){
                Events curEvent =  eventList.get(i);
                // Only events of type "1" get a timestamp computed here. Other types are added
                // unchanged and sort by whatever timestamp the model already holds.
                if(curEvent.getEventType().equals("1")){


                    try {
                        // The timestamp input is eventValue, a space, then the start time. If
                        // getTimestampForEvents throws, the event is skipped entirely and does not
                        // appear in the list.
                        long eventTimeStamp = CommonHelper.getTimestampForEvents(curEvent.getEventValue()+" "+curEvent.getEventStartTime());

                        long eventTimeStampEndTime = CommonHelper.getTimestampForEvents(curEvent.getEventValue()+" "+curEvent.getEventEndTime());
                        curEvent.setEvetOccuringTimestamp(eventTimeStamp);
                        activeEvents.add(curEvent);
                    } catch (Exception ex){
                        ex.printStackTrace();
                    }


                } else {
                    activeEvents.add(curEvent);
                }


            }

            if(activeEvents.size() > 0) {
                Collections.sort(activeEvents, new Comparator<Events>() {
                    // Descending order: for timestamps 200 and 100, compare returns -1, so the
                    // event at 200 comes first. Collections.sort is stable, so events with equal
                    // timestamps keep their eventList order.
                    @Override
                    public int compare(final Events object1, final Events object2) {
                        if(object1.getEvetOccuringTimestamp() > object2.getEvetOccuringTimestamp()){
                            return -1;
                        } else if(object1.getEvetOccuringTimestamp() < object2.getEvetOccuringTimestamp()) {
                            return 1;
                        } else {
                            return 0;
                        }

                    }
                });
            }

            // Passes the number of listed events with the fixed position argument 6. This runs
            // only when eventList is non-empty, so an empty source leaves the last reported count
            // in place.
            if (mListener != null) {
                mListener.setTabCount(activeEvents.size(), 6);
            }

        }


        Log.d(TAG, "listy:"+gson.toJson(activeEvents.size()));
        // An empty query shows every event in activeEvents. It also creates the adapter on the
        // first call.
        search("");
    }

    /**
     * Looks up views and preferences, decides from the member record, stored options and admin
     * checks whether showAll is set, and wires the search box, both date pickers and the search
     * button. It loads no data itself; onResume does that.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        searchInput = getView().findViewById(R.id.search);
        listsView = getView().findViewById(R.id.dailymanna_list);

        int memId = sharedPreferences.getInt("MEM_ID", 0);
        allOptions = sharedPreferences.getString("OPTIONS", "");
        noDataLayout = getView().findViewById(R.id.no_data_layout);
        dateLayout =  getView().findViewById(R.id.date_layout);
        fromDate = getView().findViewById(R.id.since_date);
        untilDate = getView().findViewById(R.id.until_date);
        searchButton = getView().findViewById(R.id.get_search);
        // The button color comes from the M_COLOR preference, with the default_color string
        // resource used when the preference is absent.
        searchButton.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));

        Database.initiate(getContext());
        // A member record is looked up only when MEM_ID is positive. With no record, memberData
        // stays null and onResume falls back to the Database path.
        if (memId > 0) {
            memberData = Database.getMembersDataByLiveId(memId);
            Log.d(TAG, "Member Data");
            Log.d(TAG, gson.toJson(memberData));

            // Leaders get the date range row and access to server searches; for everyone else the
            // row is hidden.
            if(memberData.getIsLeader() == 1){
                showAll = true;
                dateLayout.setVisibility(View.VISIBLE);

            } else {
                dateLayout.setVisibility(View.GONE);

            }
        }
        // OPTIONS is parsed as JSON with a userInfo object. A missing or malformed value, or an
        // employee entry that is not an object, throws and is caught, leaving showAll as set
        // above.
        try {
            JsonObject jsonObject = gson.fromJson(allOptions, JsonObject.class);
            JsonObject userInfo = jsonObject.getAsJsonObject("userInfo");

            if (userInfo.has("employee") && !userInfo.get("employee").getAsJsonObject().equals(null)) {
                JsonObject employee = userInfo.getAsJsonObject("employee");
                if (employee.has("isPastor") && employee.get("isPastor").getAsInt() == 1) {
                    showAll = true;
                }
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
        // Admins and superadmins get showAll regardless of the member record or the options.
        if (CommonHelper.isAdmin(getContext()) || CommonHelper.isSuperadmin(getContext())) {
            showAll = true;
        }

        llm = new LinearLayoutManager(getContext());
        listsView.setLayoutManager(llm);

        // Hides the soft keyboard for the search box's window; a failure here is only logged.
        final InputMethodManager input = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            input.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Filtering is done in onTextChanged; the before and after hooks only log.
        searchInput.addTextChangedListener(new TextWatcher() {


            public void afterTextChanged(Editable s) {
                Log.d(TAG, "@@@@@3");

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "@@@@@1");
            }

            // Every keystroke refilters activeEvents from scratch with the full current text, so
            // deleting characters widens the results again.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "@@@@@2" + s.toString());
                search(s.toString());

            }
        });


        Date currentTime = new Date();
        Calendar c = Calendar.getInstance();

        c.setTime(currentTime);
        // Default range is one week either side of today: if today is the 10th, the from box shows
        // the 3rd and the until box the 17th. For add, DAY_OF_WEEK moves the date by days.
        c.add(Calendar.DAY_OF_WEEK, -7);
        int yyyy = c.get(Calendar.YEAR);
        int mm = c.get(Calendar.MONTH);
        int dd = c.get(Calendar.DAY_OF_MONTH);
        fromDate.setText(CommonHelper.formatDate(yyyy, mm, dd));

        Date currentTime1 = new Date();
        Calendar c1 = Calendar.getInstance();

        c1.setTime(currentTime1);
        c1.add(Calendar.DAY_OF_WEEK, 7);
        int yyyy1 = c1.get(Calendar.YEAR);
        int mm1 = c1.get(Calendar.MONTH);
        int dd1 = c1.get(Calendar.DAY_OF_MONTH);
        untilDate.setText(CommonHelper.formatDate(yyyy1, mm1, dd1));


        // Opens the from picker at the date currently in the box, after setting setDateFlag to 0
        // so onDateSet writes back to fromDate.
        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateFlag = 0;
                Calendar c = Calendar.getInstance();
                int yyyy = c.get(Calendar.YEAR);
                int mm = c.get(Calendar.MONTH);
                int dd = c.get(Calendar.DAY_OF_MONTH);


                // The box text goes through CommonHelper.getTimestamp and the result is parsed as
                // yyyy-MM-dd, so the picker starts on the displayed date, not on today.
                String datas = CommonHelper.getTimestamp(fromDate.getText().toString());

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date dt = null;
                try {
                    dt = sdf.parse(datas);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Calendar c1 = Calendar.getInstance();

                c1.setTime(dt);
                yyyy = c1.get(Calendar.YEAR);
                mm = c1.get(Calendar.MONTH);
                dd = c1.get(Calendar.DAY_OF_MONTH);


                // This calendar, one day before today, becomes the picker's maximum date inside
                // SinceShowDate.
                Calendar maxDate = Calendar.getInstance();
                maxDate.add(Calendar.DAY_OF_WEEK, -1);

                SinceShowDate(yyyy, mm, dd, R.style.NumberPickerDateStyle, maxDate);

            }
        });


        // Opens the until picker at the date in the until box, after setting setDateFlag to 1 so
        // onDateSet writes to untilDate.
        untilDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateFlag = 1;


                // The current moment becomes the picker's upper bound below, so the until date
                // cannot be set past today.
                Calendar ccc = Calendar.getInstance();


                String datas = CommonHelper.getTimestamp(fromDate.getText().toString());


                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date dt = null;
                try {
                    dt = sdf.parse(datas);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // c1 holds the from date and is passed as the picker's lower bound. With the from
                // box at the 3rd, the until picker allows only the 3rd through today.
                Calendar c1 = Calendar.getInstance();

                c1.setTime(dt);

                SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");

                try {
                    Date date1 = sdf1.parse(sdf1.format(new Date()));
                    Date date2 = sdf1.parse(sdf1.format(c1.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                // The until box is read back the same way as the from box so the picker opens on
                // the date already chosen.
                String datas2 = CommonHelper.getTimestamp(untilDate.getText().toString());


                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                Date dt2 = null;
                try {
                    dt2 = sdf2.parse(datas2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Calendar c123 = Calendar.getInstance();

                c123.setTime(dt2);
                int yyyy = c123.get(Calendar.YEAR);
                int mm = c123.get(Calendar.MONTH);
                int dd = c123.get(Calendar.DAY_OF_MONTH);


                UntilShowDate(yyyy, mm, dd, R.style.NumberPickerDateStyle, c1, ccc);

            }
        });


        // Picking dates only changes the boxes; a new server request is sent only when this button
        // is pressed.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                JSONObject dataToSend = new JSONObject();

                // The dialog is cancelable, so the user can dismiss it while the request is still
                // running; the callbacks' later dismiss calls still run.
                dialog  = new ProgressDialog(getContext());
                dialog.setMessage("Loading...");
                dialog.setCancelable(true);
                dialog.show();
                getSearchData();
            }
        });



    }

    /**
     * Fails fast with a RuntimeException when the host does not implement
     * OnFragmentInteractionListener, because the list code reports tab counts through mListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Forwards the uri to the host only while attached; after onDetach, mListener is null and the
     * call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Reads back the two strings stored by newInstance; a fragment created without arguments keeps
     * both as null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Inflates all_event_fragment without attaching it; the view lookups happen later in
     * onActivityCreated, which needs this view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.all_event_fragment, container, false);
    }

    /**
     * Builds a spinner date picker with this fragment as callback, so the picked date arrives in
     * onDateSet. The given calendar supplies only the maximum date, and no minimum is set.
     */
    void SinceShowDate(int year, int month, int day, int dialogTheme, Calendar cc) {
        Log.d("my Donation report", String.valueOf(year));
        final SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder();
        builder.context(getContext());
        builder.callback(this);
        builder.spinnerTheme(dialogTheme);
        builder.defaultDate(year, month, day);
        builder.maxDate(cc.get(Calendar.YEAR), cc.get(Calendar.MONTH), cc.get(Calendar.DAY_OF_MONTH));
        final DatePickerDialog spinnerDatePickerDialog = builder.build();
        spinnerDatePickerDialog.show();


    }

    /**
     * Same as SinceShowDate, but bounds the picker on both ends: mindate supplies the earliest and
     * maxDate the latest day the spinners allow.
     */
    void UntilShowDate(int year, int month, int day, int dialogTheme, Calendar mindate, Calendar maxDate) {
        final SpinnerDatePickerDialogBuilder builder1 = new SpinnerDatePickerDialogBuilder();

        Log.d("my Donation report", String.valueOf(year));

        builder1.context(getContext());
        builder1.callback(this);
        builder1.spinnerTheme(dialogTheme);
        builder1.defaultDate(year, month, day);


        // Calendar.MONTH is zero-based, and the same zero-based month goes to defaultDate and
        // minDate, so all three bounds use one convention.
        builder1.minDate(mindate.get(Calendar.YEAR), mindate.get(Calendar.MONTH), mindate.get(Calendar.DAY_OF_MONTH));
        builder1.maxDate(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DAY_OF_MONTH));


        final DatePickerDialog spinnerDatePickerDialog1 = builder1.build();
        spinnerDatePickerDialog1.show();

    }

    /**
     * Formats the picked day with CommonHelper.formatDate and writes it into the field chosen by
     * setDateFlag. The text must stay readable by the MMM dd, yyyy parser in getSearchData.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


        String date = CommonHelper.formatDate(year, monthOfYear, dayOfMonth);


        if (setDateFlag == 1) {
            untilDate.setText(date);
        } else {
            fromDate.setText(date);

        }
    }

    /**
     * Clears the listener so callbacks that finish after detaching skip setTabCount and
     * onButtonPressed instead of calling a detached host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Remembers the first fully visible row so onResume can scroll back to it after the list is
     * reloaded.
     */
    @Override
    public void onPause() {
        super.onPause();
        LinearLayoutManager manager = (LinearLayoutManager) listsView.getLayoutManager();
        lastFirstVisiblePosition = manager.findFirstCompletelyVisibleItemPosition();

    }

    /**
     * Reloads the list each time the fragment resumes: leaders fetch from the server, while
     * everyone else, and the case with no member record, read the local Database.
     */
    @Override
    public void onResume() {
        super.onResume();


        try {
            // Width is measured before loading so the adapter, if created during this resume, gets
            // the current screen width.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            width = size.x;

        } catch (Exception ex){
            ex.printStackTrace();
        }


        // A server fetch finishes asynchronously, so for leaders the restored query and scroll
        // below act on the list shown before the new data arrives.
        if (memberData != null) {
            if (memberData.getIsLeader() == 1) {
                getSearchData();
                dateLayout.setVisibility(View.VISIBLE);
            } else {
                setData();
                dateLayout.setVisibility(View.GONE);
            }

        } else {
            setData();
        }
        Log.d(TAG, "onResume");
        String s = searchInput.getText().toString();
        // A non-empty search box is reapplied so the filtered list matches the text still shown
        // after returning to the fragment.
        if (!s.isEmpty()) {
            searchInputStr = s;
            search(s);
            if(index != -1) {
                llm.scrollToPositionWithOffset(index, top);
            }
        }

        // Scrolls to the row saved in onPause; the rows at that position depend on the list loaded
        // during this resume.
        LinearLayoutManager manager = (LinearLayoutManager) listsView.getLayoutManager();
        manager.scrollToPosition(lastFirstVisiblePosition);

    }

    /**
     * Builds selectedList from activeEvents and hands it to the adapter, creating the adapter on
     * the first call and updating it on later ones.
     */
    public void search(String s) {
        selectedList = new ArrayList<Events>();

        // if query empty return all items
        if ( !s.trim().equals("")) {
            // keep the events whose name contains the query
            if (activeEvents != null && activeEvents.size() > 0) {
                // Matching lowercases both sides with the English locale and tests contains. Query
                // "Pray" matches "Morning prayer", but " pray" with a leading space needs the
                // space in the name too, since only the empty check trims.
                for (int i = 0; i < activeEvents.size(); i++) {


                    if (activeEvents.get(i).getName().toLowerCase(Locale.ENGLISH).contains(s.toLowerCase(Locale.ENGLISH))) {
                        selectedList.add(activeEvents.get(i));
                    }
                }
            }
        } else {
            if (activeEvents != null) {
                // Assigns the same list object rather than a copy, so the adapter shows
                // activeEvents directly until the next rebuild replaces it.
                selectedList = activeEvents;
            }

        }
        // The first call creates the adapter with the width known at that moment. Later calls
        // reuse it through update, reattach it and then notify the RecyclerView of the change.
        if(adapter == null) {
            adapter = new EventAdapter(getContext(), selectedList, width);
            listsView.setAdapter(adapter);
        }else {
            // simply update existing one
            adapter.update(selectedList);
            listsView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Loads events from the local Database into eventList, then builds activeEvents, sorts it,
     * reports the tab count and refreshes the adapter in the same way setSearchData does for
     * server data.
     */
    public void setData() {


        // for Data base
        Log.d(TAG, "called");
        // Replaces eventList with whatever Database.getEvents returns; a null result skips the
        // loop, leaving activeEvents empty.
        eventList = Database.getEvents();
        Log.d(TAG, gson.toJson(eventList));



        activeEvents = new ArrayList<>();
        final AgeCalculation ageObj = new AgeCalculation();

        String curDate = ageObj.getCurrentDate();
        String curDateTime = curDate + " 00:00:00";
        Date date = new Date();
        long unixTime = date.getTime() / 1000L;

        long currentTimeStamp =  unixTime;



        try {
            SimpleDateFormat sdf = new SimpleDateFormat("d:M:yyyy h:m:s");
            long milisecondsDeparture = 0;
            if(!curDateTime.equals("")){
                Date d = sdf.parse(curDateTime);
                milisecondsDeparture = d.getTime();
                currentTimeStamp = milisecondsDeparture / 1000L;
            }

        } catch (Exception ex){
            ex.printStackTrace();
        }

        Log.d(TAG, "listy:"+oldEventFlag);
        if(eventList != null && eventList.size() > 0){


            for(int i=0; i < eventList.size(); i++){
                Events curEvent =  eventList.get(i);
                // Same split as in setSearchData: only type "1" events get a timestamp, and one
                // whose date or time cannot be converted is left out.
                if(curEvent.getEventType().equals("1")){


                    try {
                        long eventTimeStamp = CommonHelper.getTimestampForEvents(curEvent.getEventValue()+" "+curEvent.getEventStartTime());

                        long eventTimeStampEndTime = CommonHelper.getTimestampForEvents(curEvent.getEventValue()+" "+curEvent.getEventEndTime());
                        curEvent.setEvetOccuringTimestamp(eventTimeStamp);
                        activeEvents.add(curEvent);
                    } catch (Exception ex){
                        ex.printStackTrace();
                    }


                } else {
                    activeEvents.add(curEvent);
                }


            }

            // Newest first, by the same descending comparison as in setSearchData.
            if(activeEvents.size() > 0) {
                Collections.sort(activeEvents, new Comparator<Events>() {
                    @Override
                    public int compare(final Events object1, final Events object2) {
                        if(object1.getEvetOccuringTimestamp() > object2.getEvetOccuringTimestamp()){
                            return -1;
                        } else if(object1.getEvetOccuringTimestamp() < object2.getEvetOccuringTimestamp()) {
                            return 1;
                        } else {
                            return 0;
                        }

                    }
                });
            }

            // Reported only when the Database returned events, so an empty table does not update
            // the host's count.
            if (mListener != null) {
                mListener.setTabCount(activeEvents.size(), 6);
            }

        }


        Log.d(TAG, "listy:"+gson.toJson(activeEvents.size()));
        // Shows every loaded event, ignoring any text in the search box; onResume reapplies that
        // text afterwards.
        search("");
    }

    /**
     * Implemented by the host activity. onFragmentInteraction receives uris from onButtonPressed,
     * and setTabCount receives the event count with the fixed position 6 after each rebuild.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
        void setTabCount(int count, int pos);
    }
}
