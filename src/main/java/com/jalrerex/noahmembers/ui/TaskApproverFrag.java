/*
 * Shows the tasks that the signed-in member can approve, fetched from the "member/task/list"
 * endpoint and filtered by title as the user types. The flow runs in this order: onAttach requires
 * the host to supply filters, onActivityCreated binds the views and the search box, and onResume
 * turns the stored view type and the host's filters into request parameters for getData. getData
 * parses the reply on the network thread into a fresh list, then swaps it into taskPageList on the
 * UI thread and calls search. search rebuilds the adapter and the sticky-header layout manager
 * from the matching tasks. taskPageList, selectedTaskList and the scroll position saved in onPause
 * are shared between these steps.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskApproverFrag extends Fragment {
    /**
     * Name of the private SharedPreferences file; the fragment reads only the TASK_VIEW_TYPE key
     * from it.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = TaskApproverFrag.class.getSimpleName();

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    private EventAdapter adapter;
    private RecyclerView listsView;
    /**
     * Holds the full, unfiltered result of the most recent successful load. It is replaced as a
     * whole on the UI thread, and getData's opening clear is the only in-place change. search
     * reads it but never changes it.
     */
    List<TaskPage> taskPageList;
    /**
     * The same instance is handed to every TaskAdapter that search creates, so whatever it holds
     * carries over when the adapter is rebuilt by typing or by a reload.
     */
    List<TaskPage> selectedTaskList = new ArrayList<>();
    TaskAdapter taskAdapter;
    StickyLayoutManager layoutManager;
    RelativeLayout noFolderValue;
    ProgressBar progressBar;
    EditText searchInput;
    String searchInputStr = "";
    SharedPreferences sharedPreferences;
    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * index and top are a scroll target for llm; -1 in index means no target, and onResume scrolls
     * only when index is not -1.
     */
    int index = -1;
    int top = -1;

    boolean oldEventFlag = false;
    LinearLayoutManager llm;
    /**
     * lastFirstVisiblePosition is written in onPause and used by search to restore the scroll;
     * position receives the argument from newInstance in onCreate.
     */
    int lastFirstVisiblePosition, position = 0;
    List<Integer> deleteMsgList;
    String assignedPerson = "";
    int sortValue = 0;

    public TaskApproverFrag() {
        // Required empty public constructor
    }

    /**
     * Keeps the position in the arguments bundle rather than a field, so it survives the framework
     * recreating the fragment; onCreate copies it back into the position field.
     */
    public static TaskApproverFrag newInstance(final int position) {
        TaskApproverFrag fragment = new TaskApproverFrag();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the task-list request asynchronously and returns before any data arrives; all view
     * updates happen later in the callbacks. staffId <= 0, an empty label and an empty lastDate
     * each mean that filter is left out of the request. progressDialog may be null, as it is when
     * onResume calls this method.
     */
    public void getData(int taskViewType, int staffId, String label, ProgressDialog progressDialog, final String lastDate) {

        // Empties the current list before the request goes out, so a search that runs before the
        // reply sees no tasks; the reply later replaces the list object rather than refilling it.
        if (taskPageList != null && taskPageList.size() > 0) {
            taskPageList.clear();
        }
        JSONObject dataObj = new JSONObject();
        try {
            // Always sent, whatever the filters; this is what asks the server for the approver
            // view of the tasks.
            dataObj.put("approver", 1);
            if (taskViewType == 1) {
                //adding this extra parameter to make view as superadmin
                dataObj.put("isSuperAdmin", 1);
            }
            // A staff or label filter adds isSuperAdmin only for a superadmin user. Putting the
            // key again after taskViewType already set it just overwrites it with the same 1.
            if(staffId>0){
                dataObj.put("staffId",staffId);
                if (CommonHelper.isSuperadmin(getContext())) {
                    dataObj.put("isSuperAdmin", 1);
                }
            }
            if(!label.equals("")){
                dataObj.put("labels",label);
                if (CommonHelper.isSuperadmin(getContext())) {
                    dataObj.put("isSuperAdmin", 1);
                }
            }
            if(!lastDate.equals("")){
                dataObj.put("date",lastDate);
            }
            Log.d(TAG, "getData: dataObj:" + gson.toJson(dataObj));
            // When formSubmit yields null, nothing is enqueued and neither callback below runs.
            Call okResponce = dbHelper.formSubmit(getContext(), "member/task/list", dataObj, "GET");

            if (okResponce != null) {
                okResponce.enqueue(new Callback() {

                    // OkHttp runs this on a background thread, so view changes go through
                    // runOnUiThread, and the getActivity check skips them once the fragment is
                    // detached.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(TAG, "onFailure");
                        call.cancel();
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                                        progressBar.setVisibility(View.GONE);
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
                        // ResponseBody.string() consumes the body and can be read only once, so
                        // the text is kept in responseString before any parsing.
                        String responseString = response.body().string();
                        Log.d(TAG + "MEM12", responseString);
                        response.body().close();
                        try {
                            JSONObject jsonObj = new JSONObject(responseString);
                            // matches treats "success" as a whole-string regex, which here works
                            // like equality; any other status, such as "error", takes the error
                            // branch and shows the "errors" field.
                            if (!jsonObj.getString("status")
                                    .matches("success")) {

                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (progressDialog != null) {
                                                    progressDialog.dismiss();
                                                }
                                                progressBar.setVisibility(View.GONE);
                                                // If the reply has no "errors" key, getString throws
                                                // and is caught here, so the progress UI is already
                                                // hidden but no message is shown.
                                                CommonHelper.showError(getContext(), jsonObj.getString("errors"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                                // Stops here, so an unsuccessful reply never touches the list or
                                // the views.
                                return;
                            }
                            // A missing or non-array "data" throws here, and the outer catch then
                            // only hides the progress UI.
                            JSONArray jsonArray = jsonObj.getJSONArray("data");
                            Log.d(TAG, "onResponse: coming here");
                            // The list is built off the UI thread and assigned to taskPageList
                            // only inside the runOnUiThread blocks, so the field the adapter reads
                            // is never reassigned from the network thread.
                            List<TaskPage> newTaskPageList = new ArrayList<>();
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    if (jsonArray.getJSONObject(i) == null) {
                                        continue;
                                    }
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    TaskPage page = new TaskPage();
                                    // getInt("id") below throws if the key is missing. That
                                    // aborts the whole loop into the
                                    // outer catch, so a single incomplete task means no list is
                                    // shown for this response.
                                    Log.d(TAG, "title:" + jsonObject.optString("dueDate"));
                                    page.setId(jsonObject.getInt("id"));

                                    // Each string field is copied only when the key is present,
                                    // not JSON null and not empty; otherwise the TaskPage setter
                                    // is not called for that field.
                                    if (jsonObject.has("title") && !jsonObject.isNull("title") && !jsonObject.getString("title").equals("")
                                            && jsonObject.getString("title") != null) {
                                        page.setTitle(jsonObject.getString("title"));
                                    }
                                    if (jsonObject.has("description") && !jsonObject.isNull("description") && !jsonObject.getString("description").equals("")
                                            && jsonObject.getString("description") != null) {
                                        page.setDescription(jsonObject.getString("description"));
                                    }
                                    if (jsonObject.has("dueDate") && !jsonObject.isNull("dueDate") && !jsonObject.getString("dueDate").equals("")
                                            && jsonObject.getString("dueDate") != null) {
                                        // The raw GMT value is stored first and then replaced by
                                        // CommonHelper's formatted version, so the page ends up
                                        // holding only the formatted date.
                                        page.setDueDate(jsonObject.getString("dueDate"));
                                        page.setDueDate(CommonHelper.getDateTimeFromGMTFormatted(page.getDueDate()));
                                    }
                                    if (jsonObject.has("labels") && !jsonObject.isNull("labels") && !jsonObject.getString("labels").equals("")
                                            && jsonObject.getString("labels") != null) {
                                        page.setLabels(jsonObject.getString("labels"));
                                    }
                                    if (jsonObject.has("assignedStaff") && !jsonObject.isNull("assignedStaff") && !jsonObject.getString("assignedStaff").equals("")
                                            && jsonObject.getString("assignedStaff") != null) {
                                        page.setAssignedStaff(jsonObject.getString("assignedStaff"));
                                    }
                                    // Integer fields need only presence and a non-null value. A
                                    // value that cannot be read as an int throws, which ends the
                                    // loop and reaches the outer catch, as with id.
                                    if (jsonObject.has("isApproved") && !jsonObject.isNull("isApproved")) {
                                        page.setIsApproved(jsonObject.getInt("isApproved"));
                                    }
                                    if (jsonObject.has("approvedBy") && !jsonObject.isNull("approvedBy")) {
                                        page.setApprovedBy(jsonObject.getInt("approvedBy"));
                                    }
                                    if (jsonObject.has("approvedOn") && !jsonObject.isNull("approvedOn") && !jsonObject.getString("approvedOn").equals("")
                                            && jsonObject.getString("approvedOn") != null) {
                                        page.setApprovedOn(jsonObject.getString("approvedOn"));
                                    }
                                    if (jsonObject.has("reminder") && !jsonObject.isNull("reminder")) {
                                        page.setReminder(jsonObject.getInt("reminder"));
                                    }
                                    if (jsonObject.has("isCompleted") && !jsonObject.isNull("isCompleted")) {
                                        page.setIsCompleted(jsonObject.getInt("isCompleted"));
                                    }
                                    if (jsonObject.has("completedBy") && !jsonObject.isNull("completedBy")) {
                                        page.setCompletedBy(jsonObject.getInt("completedBy"));
                                    }
                                    if (jsonObject.has("completedOn") && !jsonObject.isNull("completedOn") && !jsonObject.getString("completedOn").equals("")
                                            && jsonObject.getString("completedOn") != null) {
                                        page.setCompletedOn(jsonObject.getString("completedOn"));
                                    }
                                    if (jsonObject.has("isRecurring") && !jsonObject.isNull("isRecurring")) {
                                        page.setIsRecurring(jsonObject.getInt("isRecurring"));
                                    }
                                    if (jsonObject.has("parentTask") && !jsonObject.isNull("parentTask") && !jsonObject.getString("parentTask").equals("")
                                            && jsonObject.getString("parentTask") != null) {
                                        page.setParentTask(jsonObject.getString("parentTask"));
                                    }
                                    if (jsonObject.has("recurrencePattern") && !jsonObject.isNull("recurrencePattern")) {
                                        page.setRecurrencePattern(jsonObject.getInt("recurrencePattern"));
                                    }
                                    if (jsonObject.has("recurrenceFrom") && !jsonObject.isNull("recurrenceFrom") && !jsonObject.getString("recurrenceFrom").equals("")
                                            && jsonObject.getString("recurrenceFrom") != null) {
                                        page.setRecurrenceFrom(jsonObject.getString("recurrenceFrom"));
                                    }
                                    if (jsonObject.has("recurrenceEndType") && !jsonObject.isNull("recurrenceEndType")) {
                                        page.setRecurrenceEndType(jsonObject.getInt("recurrenceEndType"));
                                    }
                                    if (jsonObject.has("recurrenceEndValue") && !jsonObject.isNull("recurrenceEndValue") && !jsonObject.getString("recurrenceEndValue").equals("")
                                            && jsonObject.getString("recurrenceEndValue") != null) {
                                        page.setRecurrenceEndValue(jsonObject.getString("recurrenceEndValue"));
                                    }

                                    if (jsonObject.has("recurrenceDays") && !jsonObject.isNull("recurrenceDays") && !jsonObject.getString("recurrenceDays").equals("")
                                            && jsonObject.getString("recurrenceDays") != null) {
                                        page.setRecurrenceDays(jsonObject.getString("recurrenceDays"));
                                    }
                                    if (jsonObject.has("repeatsEvery") && !jsonObject.isNull("repeatsEvery")) {
                                        page.setRepeatsEvery(jsonObject.getInt("repeatsEvery"));
                                    }
                                    if (jsonObject.has("recurrenceCount") && !jsonObject.isNull("recurrenceCount")) {
                                        page.setRecurrenceCount(jsonObject.getInt("recurrenceCount"));
                                    }
                                    if (jsonObject.has("createdBy") && !jsonObject.isNull("createdBy")) {
                                        page.setCreatedBy(jsonObject.getInt("createdBy"));
                                    }

                                    // The count is the number of keys in the attachmentIds object.
                                    // For example {"1":5,"2":9} runs j=1 and j=2 and gives 2, a
                                    // single key gives 1 without being read, and {} gives 0. If
                                    // the keys are not 1..n, or the value is not an object, the
                                    // exception is caught here and no count is set.
                                    if (jsonObject.has("attachmentIds") && !jsonObject.isNull("attachmentIds")) {
                                        try {
                                            JSONObject _jsonObject = jsonObject.getJSONObject("attachmentIds");
                                            int count = 0;
                                            Log.d(TAG, "onResponse: for::" + jsonObject.getJSONObject("attachmentIds"));
                                            if (_jsonObject.length() <= 1) {
                                                if (_jsonObject.length() == 1) {
                                                    count = 1;
                                                }
                                            } else
                                                // attachment ids are keyed "1".."n"
                                                for (int j = 1; j <= _jsonObject.length(); j++) {
                                                    Log.d(TAG, "onResponse: for:1:" + _jsonObject.getInt(String.valueOf(j)));
                                                    count = count + 1;
                                                    Log.d(TAG, "onResponse: for:2:" + count);
                                                }
                                            page.setAttachmentsCount(count);
                                            Log.d(TAG, "onResponse: task::" + page.getAttachmentsCount());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Comment and checklist counts are copied as given by the
                                    // server; no count is computed here.
                                    if (jsonObject.has("commentCount") && !jsonObject.isNull("commentCount")) {
                                        page.setCommentsCount(jsonObject.getInt("commentCount"));
                                        Log.d(TAG, "onResponse: Comment count==> " + page.getCommentsCount());
                                    }
                                    if (jsonObject.has("completedChecklist") && !jsonObject.isNull("completedChecklist")) {
                                        page.setCompletedChecklistCount(jsonObject.getInt("completedChecklist"));
                                        Log.d(TAG, "onResponse: Comment completChecklist==> " + page.getCompletedChecklistCount());
                                    }
                                    if (jsonObject.has("totalChecklist") && !jsonObject.isNull("totalChecklist")) {
                                        page.setTotalChecklistCount(jsonObject.getInt("totalChecklist"));
                                        Log.d(TAG, "onResponse: Comment totalchecklist==> " + page.getTotalChecklistCount());
                                    }
                                    if (jsonObject.has("color") && !jsonObject.isNull("color") && !jsonObject.getString("color").equals("")
                                            && jsonObject.getString("color") != null) {
                                        page.setTaskColor(jsonObject.getString("color"));
                                    }
                                    // Each labelInfo entry needs title, color and id. One bad
                                    // entry throws into the catch below, so this task gets no
                                    // label list at all, while the task itself is still added.
                                    if (jsonObject.has("labelInfo")) {
                                        try {
                                            JSONArray jsonArr = jsonObject.getJSONArray("labelInfo");
                                            List<Label> labelList = new ArrayList<>();
                                            for (int k = 0; k < jsonArr.length(); k++) {
                                                JSONObject jsonObj1 = (JSONObject) jsonArr.get(k);
                                                Label label = new Label();
                                                label.setTitle(jsonObj1.getString("title"));
                                                label.setColor(jsonObj1.getString("color"));
                                                label.setId(jsonObj1.getInt("id"));
                                                labelList.add(label);
                                            }
                                            page.setLabelList(labelList);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Each staffInfo entry needs firstName, lastName, id and
                                    // photo, while taskColor is optional. Any failure drops the
                                    // whole staff list for this task only.
                                    if (jsonObject.has("staffInfo")) {
                                        try {
                                            JSONArray jsonArr = jsonObject.getJSONArray("staffInfo");
                                            List<Employee> staffList = new ArrayList<>();
                                            for (int k = 0; k < jsonArr.length(); k++) {
                                                JSONObject jsonObj1 = (JSONObject) jsonArr.get(k);
                                                Employee emp = new Employee();
                                                emp.setFirstName(jsonObj1.getString("firstName"));
                                                emp.setLastName(jsonObj1.getString("lastName"));
                                                emp.setId(jsonObj1.getInt("id"));
                                                emp.setPicture(jsonObj1.getString("photo"));
                                                if(jsonObj1.has("taskColor") && !jsonObj1.isNull("taskColor") && !jsonObj1.getString("taskColor").equals("") &&
                                                    jsonObj1.getString("taskColor")!=null){
                                                    emp.setTaskColor(jsonObj1.getString("taskColor"));
                                                }
                                                staffList.add(emp);
                                            }
                                            page.setAssignedStaffList(staffList);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // The task is added after all optional parsing, so a failed
                                    // attachment, label or staff block never removes the task
                                    // itself.
                                    newTaskPageList.add(page);
                                }
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The swap is done on the UI thread before any views
                                            // change, so the search call below filters the newly
                                            // loaded tasks.
                                            taskPageList = newTaskPageList;
                                            if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }
                                            if (taskPageList != null) {
                                                // For a non-empty result, the list is shown and the
                                                // text already in the search box is applied again,
                                                // so an active filter survives a reload; an empty
                                                // box shows everything.
                                                if (taskPageList.size() > 0) {
                                                    Log.d(TAG, "run: " + taskPageList.size());
                                                    listsView.setVisibility(View.VISIBLE);
                                                    noFolderValue.setVisibility(View.GONE);
                                                    try {
                                                        String searchText = searchInput.getText().toString();
                                                        search(searchText);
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
                                // An empty "data" array still replaces taskPageList, with an empty
                                // list, and shows error_container in place of the list.
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            taskPageList = newTaskPageList;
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
                        } catch (JSONException e) {
                            // A parse failure only hides the progress UI. The list and error views
                            // keep whatever visibility they had before.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }
                                            progressBar.setVisibility(View.GONE);
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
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
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        listsView = (RecyclerView) getView().findViewById(R.id.list);
        noFolderValue = (RelativeLayout) getView().findViewById(R.id.error_container);
        progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
        searchInput = (EditText) getView().findViewById(R.id.search);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        // Every change to the text calls search, which rebuilds the adapter and layout manager on
        // each keystroke.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, s.toString());
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        if (CommonHelper.isSuperadmin(getContext())) {
            sharedPreferences.getInt("TASK_VIEW_TYPE", 0);
        }
    }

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
     * Forwards the Uri to the host; after onDetach clears mListener, this does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_task_approver, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            lastFirstVisiblePosition = ((LinearLayoutManager) listsView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String searchText = searchInput.getText().toString();
        Log.d(TAG, "returned search" + searchText);
        Log.d(TAG, "onResume:selectedTaskList " + selectedTaskList.size());

        if (!searchText.isEmpty()) {
            search(searchText);
            if (index != -1) {
                llm.scrollToPositionWithOffset(index, top);
            }
        }
        int staffId = 0;
        String label = "";
        int taskViewType = 0;
        // Only a superadmin uses the stored view type, and any stored value other than 1 becomes
        // 0; every other user always sends 0.
        if (CommonHelper.isSuperadmin(getContext())) {
            taskViewType = sharedPreferences.getInt("TASK_VIEW_TYPE", 0);
            if (taskViewType == 1) {
                taskViewType = 1;
            } else {
                taskViewType = 0;
            }
        }
        // A null result from the host means no staff or label filter.
        JsonObject filterList = mListener.getSelectedFilters();
        if (filterList == null) {
            staffId = 0;
            label = "";
        } else {
            try {
                // selectedStaffId is read as a string. A missing key or "" gives 0, and "12" gives
                // 12. A non-numeric value throws NumberFormatException, which is caught, leaving
                // staffId at 0.
                staffId = filterList.has("selectedStaffId") &&
                        !filterList.get("selectedStaffId").getAsString().equals("") ? Integer.parseInt(filterList.get("selectedStaffId").getAsString()) : 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A label filter is taken only when the key is present and its string value is not
                // empty; otherwise label stays "".
                if (filterList.has("labels") && !filterList.get("labels").getAsString().equals("")) {
                    label = filterList.get("labels").getAsString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reloads with no progress dialog and no date filter, so only the progress bar reflects
        // loading.
        getData(taskViewType, staffId, label, null, "");
    }

    /**
     * Keeps the tasks whose title contains the text, ignoring case under Locale.ENGLISH; for
     * example "pay" matches "Repay invoice". Text that is blank after trimming shows the whole
     * list. Each call builds a new adapter and layout manager.
     */
    public void search(String text) {
        List<TaskPage> list = new ArrayList();
        // The trim applies only to the emptiness check; a non-blank query is matched untrimmed, so
        // trailing spaces must also be present in the title.
        if (!text.trim().equals("")) {
            if (taskPageList != null && taskPageList.size() > 0) {
                for (int i = 0; i < taskPageList.size(); i++) {
                    Log.d(TAG, "search: list::" + taskPageList.get(i).getTitle());
                    if (taskPageList.get(i).getTitle().toLowerCase(Locale.ENGLISH).contains(text.toLowerCase(Locale.ENGLISH))) {
                        list.add(taskPageList.get(i));
                    }
                }
            }
        } else if (taskPageList != null) {
            // Uses taskPageList itself rather than a copy, so the adapter is given the same list
            // object that getData later clears.
            list = taskPageList;
        }
        Log.d(TAG, "search: " + list.size());
        // The adapter receives the result of TaskManagerGenerator.serviceList over the filtered
        // tasks, together with the shared selectedTaskList.
        taskAdapter = new TaskAdapter(getContext(), TaskManagerGenerator.serviceList(list), selectedTaskList);
        // A fresh sticky layout manager is needed because it is constructed with the new adapter;
        // elevateHeaders raises the pinned header above the rows.
        layoutManager = new TopSnappedStickyLayoutManager(getContext(), taskAdapter);
        layoutManager.elevateHeaders(true);
        listsView.setLayoutManager(layoutManager);
        listsView.setAdapter(taskAdapter);
        ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
        // Both callbacks are empty, so attaching or detaching a header has no effect here.
        layoutManager.setStickyHeaderListener(new StickyHeaderListener() {
            @Override
            public void headerAttached(View headerView, int adapterPosition) {
            }

            @Override
            public void headerDetached(View headerView, int adapterPosition) {
            }
        });
    }

    /**
     * Implemented by the host activity to supply the selected filters and
     * receive interactions from this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * onResume reads the "selectedStaffId" and "labels" keys from this object as strings;
         * returning null means no filters.
         */
        JsonObject getSelectedFilters();
        void onFragmentInteraction(Uri uri);
    }

}
