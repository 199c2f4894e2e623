/*
 * Shows the tasks that are waiting for approval in one tab page, fetched from the server each time
 * the fragment resumes. onResume reads the filters supplied by the host activity and, for super
 * admins, the stored view type, then hands them to getData. getData builds a JSON request that
 * always carries the awaiting-approval flag and sends it with OkHttp through ZDBHelper. The
 * response is parsed into TaskPage objects on the OkHttp thread, and the finished list is stored
 * on the UI thread. search then filters that list by title against the search box and rebuilds the
 * RecyclerView adapter. The view fields are looked up in onActivityCreated, so that step must run
 * before onResume or any search.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderListener;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.EventAdapter;
import com.jalrerex.noahmembers.adapters.TaskAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.TopSnappedStickyLayoutManager;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Employee;
import com.jalrerex.noahmembers.models.Label;
import com.jalrerex.noahmembers.models.TaskPage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab page whose host activity must implement OnFragmentInteractionListener; onAttach throws
 * otherwise, so the listener calls in onResume can assume a host is present.
 */
public class TaskAwaitingFrag extends Fragment { //which is a standard view fragment for tab page


    /**
     * First fully visible row, saved in onPause; search scrolls back to it after each adapter
     * rebuild so a refreshed list keeps its place. Its default of 0 means the top of the list.
     */
    int lastFirstVisiblePosition;
    /**
     * Replaced on every search call with a new TopSnappedStickyLayoutManager tied to the adapter
     * built in that same call.
     */
    StickyLayoutManager layoutManager;
    /**
     * Used by onResume only when index is not -1.
     */
    LinearLayoutManager llm ;
    /**
     * Together with top, -1 works as the "nothing to restore" marker; onResume scrolls to index
     * with offset top only when index differs from -1.
     */
    int index = -1;
    int top = -1;
    ProgressBar mainProgressBar;
    /**
     * Found in onActivityCreated; made visible when a load returns tasks and hidden when it
     * returns none.
     */
    private RecyclerView listsView;

    /**
     * Container shown in place of the list when the server returns an empty data array.
     */
    RelativeLayout noFolderValue;
    /**
     * Its text is read on every keystroke, again in onResume, and once more after each load, so
     * the typed filter survives refreshes.
     */
    EditText searchInput;
    /**
     * Hidden after every response or failure that reaches the UI thread.
     */
    ProgressBar progressBar;
    /**
     * Rebuilt from scratch on every search call, so it always matches the latest filtered list.
     */
    TaskAdapter taskAdapter;
    /**
     * Opened in onActivityCreated; onResume reads TASK_VIEW_TYPE from it, which relies on
     * onActivityCreated having run first.
     */
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;
    private String mParam2;
    //event adapter variable
    private EventAdapter adapter;

    /**
     * Host activity set in onAttach and cleared in onDetach; it supplies the filters used by each
     * refresh.
     */
    private OnFragmentInteractionListener mListener;
    boolean oldEventFlag = false;
    private static final String ARG_PARAM2 = "param2";
    /**
     * Tab position taken from the arguments bundle in onCreate; stays 0 when no arguments were
     * given.
     */
    int position = 0;
    String assignedPerson = "";
    private static final String TAG = TaskAwaitingFrag.class
            .getSimpleName();

    /**
     * Public no-argument constructor that the fragment framework uses when it re-creates the
     * fragment; any inputs travel through the arguments bundle instead.
     */
    public TaskAwaitingFrag() {

    }

    String searchInputStr = "";

    /**
     * Stores the tab position in the arguments bundle under "position", so it survives
     * re-creation; onCreate reads it back with the same key.
     */
    public static TaskAwaitingFrag newInstance(int position) {

        TaskAwaitingFrag fragment = new TaskAwaitingFrag();

        // add our input arguments to bundle
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);

        return fragment;
    }

    int sortValue = 0;

    /**
     * Forwards the uri to the host while the fragment is attached; after onDetach the listener is
     * null and the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Checks the host type at attach time, so a host missing the interface fails at once with a
     * message naming that host instead of failing later inside onResume.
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
     * Drops the host reference so the fragment does not keep pointing at an activity it has left.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;

    }

    /**
     * Reads the position only when arguments exist; a fragment built without newInstance keeps
     * position 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position");

        }
    }

    /**
     * Passes false for attachToRoot because the fragment manager adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.task_awaiting_frag, container, false);
    }

    /**
     * Every resume starts a fresh network load, so returning to this tab always refetches the
     * list.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Filters the list left from the previous load before getData clears it, so a non-empty
        // query shows matching rows straight away while the new request runs.
        String search = searchInput.getText().toString();
        Log.d(TAG, "returned search" + search);
        if (!search.isEmpty()) {

            search(search);
            if(index!=-1) {
                llm.scrollToPositionWithOffset(index, top);
            }
        }
        // Non-super-admins always send view type 0; only a super admin's stored TASK_VIEW_TYPE is
        // used. For example, a stored value of 1 makes getData add isSuperAdmin=1.
        int taskViewType = 0;
        if (CommonHelper.isSuperadmin(getContext())) {
            taskViewType = sharedPreferences.getInt("TASK_VIEW_TYPE", 0);
        }
        // The filter object may be null, and each field is parsed in its own try, so a bad staff
        // id does not stop the labels from being read. For example, selectedStaffId "12" gives 12,
        // "" leaves 0, and "abc" throws NumberFormatException, which is caught and leaves 0.
        JsonObject filters = mListener.getSelectedFilters();
        int selectedStaffId = 0;
        String labels = "";
        if (filters != null) {
            try {
                if (filters.has("selectedStaffId") && !filters.get("selectedStaffId").getAsString().equals("")) {
                    selectedStaffId = Integer.parseInt(filters.get("selectedStaffId").getAsString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ;

            try {
                if (filters.has("labels") && !filters.get("labels").getAsString().equals("")) {
                    labels =filters.get("labels").getAsString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ;
        }
        // No progress dialog and no date are passed here, so nothing is dismissed and the request
        // carries no date key.
        getData(taskViewType, selectedStaffId, labels, null,"");

    }

    /**
     * Contract with the host activity: it receives interaction uris and supplies the current
     * filters as a JsonObject whose selectedStaffId and labels values are read as strings.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
        JsonObject getSelectedFilters();
    }


    /**
     * The cast and lookup sit in a try because the layout manager or the list may not be a usable
     * LinearLayoutManager here; on failure the previous saved position is kept.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            lastFirstVisiblePosition = ((LinearLayoutManager) listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
        catch(Exception e) {e.printStackTrace();}
    }

    /**
     * Replaced on the UI thread after each successful load; search reads it to build the filtered
     * list.
     */
    List<TaskPage> taskPageList;
    /**
     * The same list instance is passed to every adapter that search builds.
     */
    List<TaskPage> selectedTaskList = new ArrayList<>();
    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();

    /**
     * Fetches the awaiting-approval tasks that match the given filters. assigned is sent as the
     * "date" key when it is not empty, and progressDialog may be null. The work finishes
     * asynchronously in the OkHttp callbacks, so the method returns before any data arrives.
     */
    public void getData(int taskViewType, int selectedStaffId, String labels, ProgressDialog progressDialog, String assigned ) {

        // Empties the current list in place before the request is sent, so the old rows are no
        // longer held once a new load starts.
        if (taskPageList != null) {
            if(taskPageList.size()>0) {
                taskPageList.clear();
            }
        }
        JSONObject dataObj = new JSONObject();
        try {

            // Sent on every request; this flag is what limits the server list to tasks awaiting
            // approval.
            dataObj.put("awaitingForapproval", 1);

            // isSuperAdmin can be set by the view type, the staff filter or the label filter, and
            // put overwrites, so the key appears once. For example, view type 0, staff id 5 and a
            // super admin give {awaitingForapproval:1, staffId:5, isSuperAdmin:1}.
            if (taskViewType == 1) {
                dataObj.put("isSuperAdmin", 1);
            }
            // A staff id of 0 or less means no staff filter, matching the default that onResume
            // uses.
            if (selectedStaffId > 0) {
                dataObj.put("staffId", selectedStaffId);

                if (CommonHelper.isSuperadmin(getContext())) {
                    dataObj.put("isSuperAdmin", 1);
                }
            }
            // The labels string is sent exactly as the host supplied it.
            if(!labels.equals("")) {
                dataObj.put("labels", labels);
                if (CommonHelper.isSuperadmin(getContext())) {
                    dataObj.put("isSuperAdmin", 1);
                }
            }

            if(!assigned.equals("")) {
                dataObj.put("date", assigned);
            }

            Log.d(TAG, "getData: dataObj:" + gson.toJson(dataObj));
            // When formSubmit returns null, no request is sent and neither callback runs.
            Call call = dbHelper.formSubmit(getContext(), "member/task/list", dataObj, "GET");
            if (call != null) {
                // OkHttp runs these callbacks on a background thread, so every view change is
                // posted through runOnUiThread. The getActivity() checks skip that work when the
                // fragment is no longer attached.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                        Log.d(TAG, "onFailure");
                        call.cancel();
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressBar != null) {
                                        if (progressBar.getVisibility() == View.VISIBLE) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    }
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                }
                            });
                        }

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once, so it is copied into a string before it
                        // is logged and parsed.
                        final String res = response.body().string();
                        Log.d(TAG + "MEM12", res);
                        response.body().close();
                        try {
                            final JSONObject obj = new JSONObject(res);
                            // matches tests the whole string against the pattern, so for this
                            // literal it accepts exactly "success".
                            if (obj.getString("status").matches("success")) {
                                JSONArray data = obj.getJSONArray("data");
                                Log.d(TAG, "onResponse: coming here");
                                // The spinner is hidden as soon as a success status arrives,
                                // before the records are parsed.
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (progressBar != null) {
                                                if (progressBar.getVisibility() == View.VISIBLE) {
                                                    progressBar.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    });
                                }

                                // An empty data array goes to the else branch, which shows the
                                // empty-state container instead of the list.
                                if (data.length() > 0) {

                                    final List<TaskPage> fetchedList = new ArrayList<>();

                                    // id is the only required field. A missing or non-numeric id
                                    // throws JSONException, which jumps to the outer handler and
                                    // drops the whole response, not just that one task.
                                    for (int i = 0; i < data.length(); i++) {
                                        if (data.getJSONObject(i) != null) {
                                            JSONObject o = data.getJSONObject(i);
                                            TaskPage page = new TaskPage();
                                            Log.d(TAG + "MEM", o.getInt("id") + "");
                                            page.setId(o.getInt("id"));
                                            // Text fields follow one pattern: a value is stored
                                            // only when the key is present, not JSON null and not
                                            // empty, so otherwise the TaskPage keeps its default
                                            // value.
                                            if (o.has("title")) {
                                                if (!o.isNull("title")) {
                                                    if (!o.getString("title").equals("")) {
                                                        if (o.getString("title") != null) {
                                                            page.setTitle(o.getString("title"));
                                                        }
                                                    }
                                                }

                                            }

                                            if (o.has("description")) {
                                                if (!o.isNull("description")) {
                                                    if (!o.getString("description").equals("")) {
                                                        if (o.getString("description") != null) {
                                                            page.setDescription(o.getString("description"));
                                                        }
                                                    }
                                                }

                                            }


                                            // The raw due date is stored first so getDueDate can
                                            // feed it to the GMT conversion, and the converted
                                            // text then replaces it.
                                            if (o.has("dueDate")) {
                                                if (!o.isNull("dueDate")) {
                                                    if (!o.getString("dueDate").equals("")) {
                                                        if (o.getString("dueDate") != null) {
                                                            page.setDueDate(o.getString("dueDate"));
                                                            page.setDueDate(CommonHelper.getDateTimeFromGMTFormatted(page.getDueDate()));
                                                        }
                                                    }
                                                }

                                            }


                                            if (o.has("labels")) {
                                                if (!o.isNull("labels")) {
                                                    if (!o.getString("labels").equals("")) {
                                                        if (o.getString("labels") != null) {
                                                            page.setLabels(o.getString("labels"));
                                                        }
                                                    }
                                                }

                                            }


                                            if (o.has("assignedStaff")) {
                                                if (!o.isNull("assignedStaff")) {
                                                    if (!o.getString("assignedStaff").equals("")) {
                                                        if (o.getString("assignedStaff") != null) {
                                                            page.setAssignedStaff(o.getString("assignedStaff"));
                                                        }
                                                    }
                                                }

                                            }



                                            // Numeric fields are set when present and not null; a
                                            // non-numeric value makes getInt throw, which aborts
                                            // parsing of the whole response.
                                            if (o.has("isApproved")) {
                                                if (!o.isNull("isApproved")) {

                                                    page.setIsApproved(o.getInt("isApproved"));

                                                }

                                            }

                                            if (o.has("approvedBy")) {
                                                if (!o.isNull("approvedBy")) {

                                                    page.setApprovedBy(o.getInt("approvedBy"));

                                                }

                                            }

                                            if (o.has("approvedOn")) {
                                                if (!o.isNull("approvedOn")) {
                                                    if (!o.getString("approvedOn").equals("")) {
                                                        if (o.getString("approvedOn") != null) {
                                                            page.setApprovedOn(o.getString("approvedOn"));
                                                        }
                                                    }
                                                }

                                            }


                                            if (o.has("reminder")) {
                                                if (!o.isNull("reminder")) {

                                                    page.setReminder(o.getInt("reminder"));

                                                }

                                            }

                                            if (o.has("isCompleted")) {
                                                if (!o.isNull("isCompleted")) {

                                                    page.setIsCompleted(o.getInt("isCompleted"));

                                                }

                                            }
                                            if (o.has("completedBy")) {
                                                if (!o.isNull("completedBy")) {

                                                    page.setCompletedBy(o.getInt("completedBy"));

                                                }

                                            }

                                            if (o.has("completedOn")) {
                                                if (!o.isNull("completedOn")) {
                                                    if (!o.getString("completedOn").equals("")) {
                                                        if (o.getString("completedOn") != null) {
                                                            page.setCompletedOn(o.getString("completedOn"));
                                                        }
                                                    }
                                                }

                                            }


                                            if (o.has("isRecurring")) {
                                                if (!o.isNull("isRecurring")) {

                                                    page.setIsRecurring(o.getInt("isRecurring"));

                                                }

                                            }
                                            if (o.has("parentTask")) {
                                                if (!o.isNull("parentTask")) {
                                                    if (!o.getString("parentTask").equals("")) {
                                                        if (o.getString("parentTask") != null) {
                                                            page.setParentTask(o.getString("parentTask"));
                                                        }
                                                    }
                                                }

                                            }


                                            if (o.has("recurrencePattern")) {
                                                if (!o.isNull("recurrencePattern")) {

                                                    page.setRecurrencePattern(o.getInt("recurrencePattern"));

                                                }

                                            }


                                            if (o.has("recurrenceFrom")) {
                                                if (!o.isNull("recurrenceFrom")) {
                                                    if (!o.getString("recurrenceFrom").equals("")) {
                                                        if (o.getString("recurrenceFrom") != null) {
                                                            page.setRecurrenceFrom(o.getString("recurrenceFrom"));
                                                        }
                                                    }
                                                }

                                            }

                                            if (o.has("recurrenceEndType")) {
                                                if (!o.isNull("recurrenceEndType")) {

                                                    page.setRecurrenceEndType(o.getInt("recurrenceEndType"));

                                                }

                                            }
                                            if (o.has("recurrenceEndValue")) {
                                                if (!o.isNull("recurrenceEndValue")) {
                                                    if (!o.getString("recurrenceEndValue").equals("")) {
                                                        if (o.getString("recurrenceEndValue") != null) {
                                                            page.setRecurrenceEndValue(o.getString("recurrenceEndValue"));
                                                        }
                                                    }
                                                }

                                            }
                                            if (o.has("recurrenceDays")) {
                                                if (!o.isNull("recurrenceDays")) {
                                                    if (!o.getString("recurrenceDays").equals("")) {
                                                        if (o.getString("recurrenceDays") != null) {
                                                            page.setRecurrenceDays(o.getString("recurrenceDays"));
                                                        }
                                                    }
                                                }

                                            }


                                            if (o.has("repeatsEvery")) {
                                                if (!o.isNull("repeatsEvery")) {

                                                    page.setRepeatsEvery(o.getInt("repeatsEvery"));

                                                }

                                            }

                                            if (o.has("recurrenceCount")) {
                                                if (!o.isNull("recurrenceCount")) {

                                                    page.setRecurrenceCount(o.getInt("recurrenceCount"));

                                                }

                                            }

                                            if (o.has("color")) {
                                                if (!o.isNull("color")) {
                                                    if (!o.getString("color").equals("")) {
                                                        if (o.getString("color") != null) {
                                                            page.setTaskColor(o.getString("color"));
                                                        }
                                                    }
                                                }

                                            }


                                            // attachmentIds is read as an object whose keys run
                                            // "1", "2", and so on. For more than one entry, the
                                            // keys 1 to length are read and counted, so
                                            // {"1":7,"2":9} gives 2. A single entry gives 1 and an
                                            // empty object gives 0. A missing key throws, and the
                                            // local catch then skips setAttachmentsCount for that
                                            // task.
                                            if (o.has("attachmentIds")) {
                                                if (!o.isNull("attachmentIds")) {
                                                    try {
                                                        JSONObject attachId = o.getJSONObject("attachmentIds");
                                                        int count = 0;

                                                        Log.d(TAG, "onResponse: for::" + o.getJSONObject("attachmentIds"));
                                                        if (attachId.length() > 1) {
                                                            for (int j = 1; j <= attachId.length(); j++) {
                                                                Log.d(TAG, "onResponse: for:1:" + attachId.getInt(String.valueOf(j)));
                                                                count +=1;
                                                                Log.d(TAG, "onResponse: for:2:" + count);
                                                            }
                                                        } else if (attachId.length() == 1) {
                                                            // a single attachment is counted without reading its id
                                                            count = 1;
                                                        }
                                                        page.setAttachmentsCount(count);
                                                        Log.d(TAG, "onResponse: task::" + page.getAttachmentsCount());
                                                    }
                                                    catch (JSONException e){
                                                        e.printStackTrace();
                                                    }

                                                }

                                            }


                                            // The counts for comments, likes and checklist items
                                            // are copied as integers when present and not null.
                                            if (o.has("commentCount")) {
                                                if (!o.isNull("commentCount")) {

                                                    page.setCommentsCount(o.getInt("commentCount"));
                                                    Log.d(TAG, "onResponse: Comment count==> "+page.getCommentsCount());
                                                }
                                            }

                                            if (o.has("likesCount")) {
                                                if (!o.isNull("likesCount")) {

                                                    page.setLikesCount(o.getInt("likesCount"));
                                                    Log.d(TAG, "onResponse: Comment count==> "+page.getCommentsCount());
                                                }
                                            }

                                            if (o.has("completedChecklist")) {
                                                if (!o.isNull("completedChecklist")) {

                                                    page.setCompletedChecklistCount(o.getInt("completedChecklist"));
                                                    Log.d(TAG, "onResponse: Comment completChecklist==> "+page.getCompletedChecklistCount());
                                                }
                                            }

                                            if (o.has("totalChecklist")) {
                                                if (!o.isNull("totalChecklist")) {

                                                    page.setTotalChecklistCount(o.getInt("totalChecklist"));
                                                    Log.d(TAG, "onResponse: Comment totalchecklist==> "+page.getTotalChecklistCount());
                                                }
                                            }

                                            if (o.has("createdBy")) {
                                                if (!o.isNull("createdBy")) {

                                                    page.setCreatedBy(o.getInt("createdBy"));

                                                }

                                            }



                                            // The labels are collected into a local list and set
                                            // only after the loop ends, so one bad entry, such as
                                            // a missing title, color or id, leaves this task with
                                            // no label list. The task itself is still added.
                                            if (o.has("labelInfo")) {
                                                Log.d(TAG, "LABEL STEP 1");
                                                try {
                                                    Log.d(TAG, "LABEL STEP 2");
                                                    JSONArray array = o.getJSONArray("labelInfo");
                                                    List<Label> labels = new ArrayList<>();
                                                    for (int j = 0; j < array.length(); j++) {
                                                        JSONObject labelObj = (JSONObject)array.get(j);
                                                        Label l = new Label();
                                                        l.setTitle(labelObj.getString("title"));
                                                        l.setColor(labelObj.getString("color"));
                                                        l.setId(labelObj.getInt("id"));
                                                        labels.add(l);
                                                    }
                                                    page.setLabelList(labels);

                                                }
                                                catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            // Each staff entry needs firstName, lastName, id and
                                            // photo, while taskColor is optional. Any failure is
                                            // caught here, so the task is kept without an
                                            // assigned-staff list.
                                            if (o.has("staffInfo")) {
                                                Log.d(TAG, "STAFF STEP 1");
                                                try {
                                                    Log.d(TAG, "STAFF STEP 2");
                                                    JSONArray array = o.getJSONArray("staffInfo");
                                                    List<Employee> employees = new ArrayList<>();
                                                    for (int j = 0; j < array.length(); j++) {
                                                        JSONObject labelObj = (JSONObject)array.get(j);
                                                        Employee l = new Employee();
                                                        l.setFirstName(labelObj.getString("firstName"));
                                                        l.setLastName(labelObj.getString("lastName"));
                                                        l.setId(labelObj.getInt("id"));
                                                        l.setPicture(labelObj.getString("photo"));
                                                        if (labelObj.has("taskColor")) {
                                                            if (!labelObj.isNull("taskColor")) {
                                                                if (!labelObj.getString("taskColor").equals("")) {
                                                                    if (labelObj.getString("taskColor") != null) {
                                                                        l.setTaskColor(labelObj.getString("taskColor"));
                                                                    }
                                                                }
                                                            }

                                                        }
                                                        employees.add(l);
                                                    }
                                                    page.setAssignedStaffList(employees);
                                                }
                                                catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }


                                            // A task is added even when its optional label, staff
                                            // or attachment parsing failed.
                                            fetchedList.add(page);


                                        }

                                    }
                                    // The list is assigned on the UI thread so that search, which
                                    // also runs there, never reads a list that is only
                                    // half-filled.
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (progressDialog != null) {
                                                    progressDialog.dismiss();
                                                }
                                                taskPageList = fetchedList;
                                                if (taskPageList != null) {
                                                    if (taskPageList.size() > 0) {

                                                        Log.d(TAG, "run: " + taskPageList.size());
                                                        // With tasks present, the list is shown and the
                                                        // empty-state container is hidden before the adapter
                                                        // is rebuilt.
                                                        listsView.setVisibility(View.VISIBLE);
                                                        noFolderValue.setVisibility(View.GONE);
                                                        // Reapplies the current search text to the new list
                                                        // so a typed filter stays in effect after the
                                                        // refresh; an empty text shows every task.
                                                        try {
                                                            String search = searchInput.getText().toString();
                                                            Log.d(TAG, "returned search" + search);
                                                            if (!search.isEmpty()) {

                                                                search(search);
                                                            } else {
                                                                search("");
                                                            }

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                } else {
                                                    listsView.setVisibility(View.GONE);
                                                    noFolderValue.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                    }


                                } else {
                                    // For an empty result, the dialog, spinner and list are all
                                    // closed and only the empty-state container stays visible.
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    if (progressDialog != null) {
                                                        progressDialog.dismiss();
                                                    }
                                                    progressBar.setVisibility(View.GONE);
                                                    listsView.setVisibility(View.GONE);
                                                    noFolderValue.setVisibility(View.VISIBLE);

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }


                                            }
                                        });
                                    }

                                }
                            } else {
                                // For a non-success status, the server's errors text is shown. If
                                // errors is missing, getString throws after the spinner is hidden,
                                // so no message appears.
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (progressDialog != null) {
                                                    progressDialog.dismiss();
                                                }
                                                progressBar.setVisibility(View.GONE);
                                                CommonHelper.showError(getContext(), obj.getString("errors"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }

                        } catch (JSONException e) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }
                                            progressBar.setVisibility(View.GONE);


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                            }
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (JSONException e) {
            // Catches failures while building or sending the request; these are only logged, and
            // nothing on screen changes.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the list from taskPageList on every call, including each keystroke. It keeps the
     * tasks whose title contains the query, ignoring case, and passes them through
     * TaskManagerGenerator.serviceList into a new adapter and layout manager.
     */
    public void search(String search) {
        List<TaskPage> filterList = new ArrayList<>();
        // A query made only of spaces counts as empty and shows the full list. For example, "  "
        // returns every task.
        if (!(search.trim() == null || search.trim().equals(""))) {

            // With no loaded tasks, filterList stays empty and the adapter is built with no rows.
            if (taskPageList != null && taskPageList.size() > 0) {
                for (int i = 0; i < taskPageList.size(); i++) {
                    // getTitle() must not return null here, yet titles are only set when the
                    // response has a non-empty one. Both the title and the query are lowercased
                    // with Locale.ENGLISH.
                    if (taskPageList.get(i).getTitle().toLowerCase(Locale.ENGLISH).contains(search.toLowerCase(Locale.ENGLISH))) {
                        // For example, the query "Rep" matches the title "Monthly report" because
                        // both sides are lowercased first.
                        filterList.add(taskPageList.get(i));
                    }
                }


            }
        } else {
            if (taskPageList != null) {
                // An empty query passes taskPageList itself rather than a filtered copy.
                filterList = taskPageList;
            }
        }



        taskAdapter = new TaskAdapter(getContext(), TaskManagerGenerator.serviceList(filterList), selectedTaskList);
        // A new layout manager is needed because it is bound to the adapter that was just created;
        // elevateHeaders raises the sticky headers above the rows.
        layoutManager = new TopSnappedStickyLayoutManager(getContext(), taskAdapter);
        layoutManager.elevateHeaders(true);

        listsView.setLayoutManager(layoutManager);
        listsView.setAdapter(taskAdapter);
        ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
        // The header callbacks are empty, so attaching or detaching a header has no further
        // effect.
        layoutManager.setStickyHeaderListener(new StickyHeaderListener() {
            @Override
            public void headerAttached(View headerView, int adapterPosition) {

            }

            @Override
            public void headerDetached(View previousHeader, int adapterPosition) {


            }

        });

    }

    /**
     * Looks up the views and opens the preferences that onResume, getData and search all use, so
     * it must run before them. It also hides the soft keyboard and wires the search box to search.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        listsView = (RecyclerView)getView().findViewById(R.id.list);
        noFolderValue = (RelativeLayout)getView().findViewById(R.id.error_container);
        progressBar = (ProgressBar)getView().findViewById(R.id.progress_bar);
        searchInput = (EditText) getView().findViewById(R.id.search);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any keyboard tied to the search box's window so it does not cover the list when
        // the tab opens.
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        int viewType;
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Log.d(TAG, charSequence.toString());
                search(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        if(CommonHelper.isSuperadmin(getContext())) {
            viewType = sharedPreferences.getInt("TASK_VIEW_TYPE", 0);
        }


    }



}
