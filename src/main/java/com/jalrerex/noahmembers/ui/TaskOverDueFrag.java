/*
 * Loads the signed-in member's overdue tasks from the "member/task/list" endpoint and shows them
 * in a sticky-header RecyclerView that can be filtered by title through a search box. getData
 * builds the request body, sends it through ZDBHelper, parses each returned task into a TaskPage
 * on OkHttp's background thread, then hands the finished list to the UI thread, which stores it in
 * taskPageList and calls search. search filters taskPageList by the current search text and
 * rebuilds the adapter and layout manager from scratch on every call. onActivityCreated binds the
 * views and does an unfiltered first load; onResume reloads using the staff and label filters read
 * from the host activity, which onAttach requires to implement OnFragmentInteractionListener.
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskOverDueFrag extends Fragment {
    /**
     * Bundle keys used by newInstance to store the two string arguments; onCreate reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = TaskOverDueFrag.class.getSimpleName();
    /**
     * Written in onPause with the adapter position of the first fully visible row; any failure
     * while reading it is only logged.
     */
    int lastFirstVisiblePosition;
    /**
     * Only used in onResume, and only when index is not -1, to scroll back to a saved row.
     */
    LinearLayoutManager llm;
    /**
     * Replaced with a new TopSnappedStickyLayoutManager on every search call, so it always belongs
     * to the current taskAdapter.
     */
    StickyLayoutManager layoutManager;
    TaskAdapter taskAdapter;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private EventAdapter adapter;
    private RecyclerView listsView;
    /**
     * The same list instance is handed to every TaskAdapter that search creates, so whatever the
     * adapter keeps in it is not lost when the adapter is rebuilt.
     */
    List<TaskPage> selectedTaskList = new ArrayList<>();
    /**
     * Empty-state container, made visible in place of listsView when the server returns no tasks.
     */
    RelativeLayout noFolderValue;
    ProgressBar progressBar;
    EditText searchInput;
    String searchInputStr = "";
    Gson gson = new Gson();
    /**
     * Opened in onActivityCreated; onResume reads it, so it relies on onActivityCreated having run
     * first.
     */
    SharedPreferences sharedPreferences;
    ZDBHelper dbHelper = new ZDBHelper();
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Full, unfiltered result of the latest successful request. It is replaced only on the UI
     * thread and read by search, so filtering never sees a half-built list.
     */
    List<TaskPage> taskPageList = new ArrayList<>();



    public TaskOverDueFrag() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TaskOverDueFrag.
     */
    public static TaskOverDueFrag newInstance(String param1, String param2) {
        TaskOverDueFrag fragment = new TaskOverDueFrag();
        // The arguments go into a Bundle set on the fragment, so they are kept if the system
        // recreates it; onCreate copies them into fields.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends one overdue-task request. isSuperadmin equal to 1 adds the super-admin flag; a
     * positive type is sent as the staff id, while 0 means no staff filter; a non-empty labels
     * string is sent as a label filter, and labels must not be null since equals is called on it.
     * progressDialog may be null and, when given, is dismissed on every outcome that reaches the
     * UI thread. Example: a super admin calling getData(0, 12, "x", null) sends overDue 1, staffId
     * 12, isSuperAdmin 1 and labels "x".
     */
    public void getData(int isSuperadmin, int type, String labels, final ProgressDialog progressDialog){
        // Clear list
        if (taskPageList != null && taskPageList.size() > 0)
            taskPageList.clear();
        // The list is emptied before the request goes out, so a search that runs before the
        // response arrives has nothing to show.
        JSONObject dataObj = new JSONObject();
        try {
            // Every request from this fragment asks only for overdue tasks, whatever the other
            // filters are.
            dataObj.put("overDue", 1);
            if (isSuperadmin == 1) {
                dataObj.put("isSuperAdmin", 1);
            }
            if (type > 0) {

                dataObj.put("staffId", type);
                // as super admin
                if (CommonHelper.isSuperadmin(getContext())) {
                    dataObj.put("isSuperAdmin", 1);
                }
            }

            if (!labels.equals("")){
                dataObj.put("labels", labels);
                // as super admin
                if (CommonHelper.isSuperadmin(getContext())) {
                    dataObj.put("isSuperAdmin", 1);
                }
            }

            Log.d(TAG, "getData: dataObjOverDue:" + gson.toJson(dataObj));

            // If formSubmit returns null, no request is sent, no callback runs, and the views and
            // any progressDialog stay as they are.
            Call call = dbHelper.formSubmit(getContext(), "member/task/list", dataObj, "GET");
            if (call != null) {
                // OkHttp runs these callbacks on a background thread, so each view change below is
                // posted with runOnUiThread.
                call.enqueue(new Callback() {
                    @Override public void onFailure(Call call, final IOException e) {
                        // Error
                        Log.d(TAG, "onFailure");
                        call.cancel();
                        // Update views on UI thread
                        if (getActivity()!= null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressBar!=null && progressBar.getVisibility()== View.VISIBLE)
                                        progressBar.setVisibility(View.GONE);
                                    if (progressDialog!= null)
                                        progressDialog.dismiss();
                                }
                            });
                        }
                    }

                    @Override public void onResponse(Call call, final Response response) throws IOException {
                        // string() reads the whole body once, so the text is kept in respStr for
                        // parsing and logging.
                        final String respStr = response.body().string();
                        Log.d(TAG + "MEM12OVERDUE : ", respStr);
                        response.body().close();
                        try {
                            JSONArray dataArray;
                            final JSONObject jsonObj = new JSONObject(respStr);
                            // matches is a whole-string regex test, so only a status of exactly
                            // "success" takes the parsing path; any other value goes to the error
                            // branch, which shows the "errors" text.
                            if (jsonObj.getString("status").matches("success")) {
                                dataArray = jsonObj.getJSONArray("data");
                                Log.d(TAG, "onResponse: coming here");
                                // An empty data array skips parsing and goes to the branch that
                                // hides the list and shows the empty state.
                                if (dataArray.length() > 0) {
                                    JSONObject dataObj;
                                    // Parsed tasks go into a new local list that is assigned to
                                    // taskPageList on the UI thread.
                                    // search() reads whatever list this field holds when it runs.
                                    final List<TaskPage> parsedList = new ArrayList<>();
                                    for (int i=0; i < dataArray.length(); i++) {
                                        if (dataArray.getJSONObject(i) == null)
                                            continue;
                                        dataObj = dataArray.getJSONObject(i);
                                        TaskPage taskPage = new TaskPage();
                                        Log.d(TAG + "MEM", "" + dataObj.getInt("id"));
                                        // id is read without a presence check, so a task object
                                        // without an id throws JSONException, and the outer catch
                                        // drops the whole response.
                                        taskPage.setId(dataObj.getInt("id"));
                                        // Each string field is set only when the key exists, is
                                        // not JSON null and is not empty; otherwise the TaskPage
                                        // keeps its default value for that field.
                                        if (dataObj.has("title") && !dataObj.isNull("title") && !dataObj.getString("title").equals("") && dataObj.getString("title") != null)
                                            taskPage.setTitle(dataObj.getString("title"));
                                        if (dataObj.has("description") && !dataObj.isNull("description") && !dataObj.getString("description").equals("") && dataObj.getString("description") != null)
                                            taskPage.setDescription(dataObj.getString("description"));
                                        if (dataObj.has("dueDate") && !dataObj.isNull("dueDate") && !dataObj.getString("dueDate").equals("") && dataObj.getString("dueDate") != null) {
                                            // The raw due date is stored first and then replaced
                                            // by the output of
                                            // CommonHelper.getDateTimeFromGMTFormatted, so
                                            // getDueDate returns the converted text.
                                            taskPage.setDueDate(dataObj.getString("dueDate"));
                                            taskPage.setDueDate(CommonHelper.getDateTimeFromGMTFormatted(taskPage.getDueDate()));
                                        }
                                        if (dataObj.has("labels") && !dataObj.isNull("labels") && !dataObj.getString("labels").equals("") && dataObj.getString("labels") != null)
                                            taskPage.setLabels(dataObj.getString("labels"));
                                        if (dataObj.has("assignedStaff") && !dataObj.isNull("assignedStaff") && !dataObj.getString("assignedStaff").equals("") && dataObj.getString("assignedStaff") != null)
                                            taskPage.setAssignedStaff(dataObj.getString("assignedStaff"));
                                        // Integer fields only need to be present and non-null.
                                        // org.json's getInt also accepts numeric strings, but a
                                        // non-numeric value throws JSONException and the outer
                                        // catch abandons the whole response.
                                        if (dataObj.has("isApproved") && !dataObj.isNull("isApproved"))
                                            taskPage.setIsApproved(dataObj.getInt("isApproved"));
                                        if (dataObj.has("approvedBy") && !dataObj.isNull("approvedBy"))
                                            taskPage.setApprovedBy(dataObj.getInt("approvedBy"));
                                        if (dataObj.has("approvedOn") && !dataObj.isNull("approvedOn") && !dataObj.getString("approvedOn").equals("") && dataObj.getString("approvedOn") != null)
                                            taskPage.setApprovedOn(dataObj.getString("approvedOn"));
                                        if (dataObj.has("reminder") && !dataObj.isNull("reminder"))
                                            taskPage.setReminder(dataObj.getInt("reminder"));
                                        if (dataObj.has("isCompleted") && !dataObj.isNull("isCompleted"))
                                            taskPage.setIsCompleted(dataObj.getInt("isCompleted"));
                                        if (dataObj.has("completedBy") && !dataObj.isNull("completedBy"))
                                            taskPage.setCompletedBy(dataObj.getInt("completedBy"));
                                        if (dataObj.has("completedOn") && !dataObj.isNull("completedOn") && !dataObj.getString("completedOn").equals("") && dataObj.getString("completedOn") != null)
                                            taskPage.setCompletedOn(dataObj.getString("completedOn"));
                                        if (dataObj.has("isRecurring") && !dataObj.isNull("isRecurring"))
                                            taskPage.setIsRecurring(dataObj.getInt("isRecurring"));
                                        if (dataObj.has("parentTask") && !dataObj.isNull("parentTask") && !dataObj.getString("parentTask").equals("") && dataObj.getString("parentTask") != null)
                                            taskPage.setParentTask(dataObj.getString("parentTask"));
                                        if (dataObj.has("recurrencePattern") && !dataObj.isNull("recurrencePattern"))
                                            taskPage.setRecurrencePattern(dataObj.getInt("recurrencePattern"));
                                        if (dataObj.has("recurrenceFrom") && !dataObj.isNull("recurrenceFrom") && !dataObj.getString("recurrenceFrom").equals("") && dataObj.getString("recurrenceFrom") != null)
                                            taskPage.setRecurrenceFrom(dataObj.getString("recurrenceFrom"));
                                        if (dataObj.has("recurrenceEndType") && !dataObj.isNull("recurrenceEndType"))
                                            taskPage.setRecurrenceEndType(dataObj.getInt("recurrenceEndType"));
                                        if (dataObj.has("recurrenceEndValue") && !dataObj.isNull("recurrenceEndValue") && !dataObj.getString("recurrenceEndValue").equals("") && dataObj.getString("recurrenceEndValue") != null)
                                            taskPage.setRecurrenceEndValue(dataObj.getString("recurrenceEndValue"));
                                        if (dataObj.has("recurrenceDays") && !dataObj.isNull("recurrenceDays") && !dataObj.getString("recurrenceDays").equals("") && dataObj.getString("recurrenceDays") != null)
                                            taskPage.setRecurrenceDays(dataObj.getString("recurrenceDays"));
                                        if (dataObj.has("repeatsEvery") && !dataObj.isNull("repeatsEvery"))
                                            taskPage.setRepeatsEvery(dataObj.getInt("repeatsEvery"));
                                        if (dataObj.has("recurrenceCount") && !dataObj.isNull("recurrenceCount"))
                                            taskPage.setRecurrenceCount(dataObj.getInt("recurrenceCount"));
                                        if (dataObj.has("createdBy") && !dataObj.isNull("createdBy"))
                                            taskPage.setCreatedBy(dataObj.getInt("createdBy"));
                                        if (dataObj.has("assignedStaff") && !dataObj.isNull("assignedStaff") && !dataObj.getString("assignedStaff").equals("") && dataObj.getString("assignedStaff") != null)
                                            taskPage.setAssignedStaff(dataObj.getString("assignedStaff"));
                                        if (dataObj.has("color") && !dataObj.isNull("color") && !dataObj.getString("color").equals("") && dataObj.getString("color") != null)
                                            taskPage.setTaskColor(dataObj.getString("color"));
                                        // The attachment count is the number of keys in the
                                        // attachmentIds object. With more than one key, keys "1"
                                        // through n are read one by one: {"1":7,"2":9} gives 2,
                                        // {"5":7} gives 1 because it takes the single-key branch,
                                        // and {} gives 0.
                                        if (dataObj.has("attachmentIds") && !dataObj.isNull("attachmentIds")) {
                                            try {
                                                JSONObject childObj = dataObj.getJSONObject("attachmentIds");
                                                Log.d(TAG, "onResponse: for" + "::" + dataObj.getJSONObject("attachmentIds"));
                                                int taskCount = 0, length = 0;
                                                if (childObj.length() > 1) {
                                                    // If a key in the 1..n run is missing or not an int,
                                                    // for example {"a":1,"b":2}, getInt throws. The
                                                    // catch below then leaves the attachment count unset
                                                    // for this task, but the task itself is still kept.
                                                    for (int j = 1; j <= childObj.length(); j++) {
                                                        Log.d(TAG, "onResponse: for:" + "1:" + childObj.getInt(String.valueOf(j)));
                                                        length = length+1;
                                                        Log.d(TAG, "onResponse: for:" + "2:" + length);
                                                    }

                                                } else if (childObj.length() == 1) {
                                                    length = length+1;
                                                }

                                                taskCount = length;
                                                taskPage.setAttachmentsCount(taskCount);
                                                Log.d(TAG, "onResponse: task::" + taskPage.getAttachmentsCount());

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Comment and checklist counts are copied as given, with
                                        // no check that completed does not exceed total.
                                        if (dataObj.has("commentCount") && !dataObj.isNull("commentCount")) {
                                            taskPage.setCommentsCount(dataObj.getInt("commentCount"));
                                            Log.d(TAG, "onResponse: Comment count==> " + taskPage.getCommentsCount());
                                        }

                                        if (dataObj.has("completedChecklist") && !dataObj.isNull("completedChecklist")) {
                                            taskPage.setCompletedChecklistCount(dataObj.getInt("completedChecklist"));
                                            Log.d(TAG, "onResponse: Comment completChecklist==> " + taskPage.getCompletedChecklistCount());
                                        }

                                        if (dataObj.has("totalChecklist") && !dataObj.isNull("totalChecklist")) {
                                            taskPage.setTotalChecklistCount(dataObj.getInt("totalChecklist"));
                                            Log.d(TAG, "onResponse: Comment totalchecklist==> " + taskPage.getTotalChecklistCount());
                                        }

                                        // has is checked without isNull. A null or non-array
                                        // labelInfo, or an entry missing title, color or id,
                                        // throws inside the try. The task then gets no label list,
                                        // but parsing of the other tasks goes on.
                                        if (dataObj.has("labelInfo")) {
                                            JSONObject labelsObj;
                                            List<Label> labelList = new ArrayList<>();
                                            try {
                                                JSONArray labelArray = dataObj.getJSONArray("labelInfo");
                                                for (int j = 0; j < labelArray.length(); j++) {
                                                    labelsObj = (JSONObject) labelArray.get(j);
                                                    Label labl = new Label();
                                                    labl.setTitle(labelsObj.getString("title"));
                                                    labl.setColor(labelsObj.getString("color"));
                                                    labl.setId(labelsObj.getInt("id"));
                                                    labelList.add(labl);

                                                }
                                                taskPage.setLabelList(labelList);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // staffInfo entries must each carry firstName, lastName,
                                        // id and photo; taskColor is optional. Any failure drops
                                        // the whole staff list for this task only.
                                        if (dataObj.has("staffInfo")) {

                                            JSONObject jsonObj2;

                                            List<Employee> employeeList = new ArrayList<>();
                                            try {
                                                JSONArray mainArray = dataObj.getJSONArray("staffInfo");
                                                for (int j = 0; j < mainArray.length(); j++) {
                                                    jsonObj2 = (JSONObject)mainArray.get(j);
                                                    Employee emp = new Employee();
                                                    emp.setFirstName(jsonObj2.getString("firstName"));
                                                    emp.setLastName(jsonObj2.getString("lastName"));
                                                    emp.setId(jsonObj2.getInt("id"));
                                                    emp.setPicture(jsonObj2.getString("photo"));
                                                    if (jsonObj2.has("taskColor") && !jsonObj2.isNull("taskColor") && !jsonObj2.getString("taskColor").equals("") && jsonObj2.getString("taskColor") != null)
                                                        emp.setTaskColor(jsonObj2.getString("taskColor"));
                                                    employeeList.add(emp);

                                                }
                                                taskPage.setAssignedStaffList(employeeList);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                        parsedList.add(taskPage);
                                    }
                                    if (getActivity()!= null) {
                                        // All view changes and the swap of taskPageList happen
                                        // here on the main thread, which also keeps the list from
                                        // being read by search while the worker thread fills it.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (progressDialog!= null)
                                                    progressDialog.dismiss();
                                                taskPageList = parsedList;
                                                if (taskPageList != null) {
                                                    if (taskPageList.size() > 0){
                                                        Log.d(TAG, "run: " + taskPageList.size());

                                                        // The spinner is hidden only if it is still showing,
                                                        // so a later refresh does not change a view that is
                                                        // already gone.
                                                        if (progressBar!=null && progressBar.getVisibility()== View.VISIBLE)
                                                            progressBar.setVisibility(View.GONE);
                                                        listsView.setVisibility(View.VISIBLE);
                                                        noFolderValue.setVisibility(View.GONE);
                                                        try {
                                                            // The text already typed in the search box is
                                                            // applied again, so a refresh does not undo the
                                                            // user's filter.
                                                            String inputStr = searchInput.getText().toString();
                                                            search(inputStr);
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
                                    if (getActivity()!= null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // In the empty-result and error branches, the
                                                // progressBar call sits inside try, so a view that
                                                // has not been bound yet only logs an exception.
                                                try {
                                                    if (progressDialog!= null)
                                                        progressDialog.dismiss();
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
                            }
                            else {
                                if (getActivity()!= null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (progressDialog!= null)
                                                    progressDialog.dismiss();
                                                progressBar.setVisibility(View.GONE);
                                                // Shows the server's "errors" string; the list on
                                                // screen is left as it was. A response with no
                                                // "errors" key only logs a JSONException.
                                                CommonHelper.showError(getContext(), jsonObj.getString("errors"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                }
                            }

                        } catch (JSONException e) {
                            // Malformed JSON only hides the spinner and dialog; the list and empty
                            // state are not changed.
                            if (getActivity()!= null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            progressBar.setVisibility(View.GONE);
                                            if (progressDialog != null)
                                                progressDialog.dismiss();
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
        }
        catch (JSONException je) {
            // Reached only if building the request body fails, in which case nothing is sent.
            je.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views and preferences are bound here, after onCreateView has inflated the layout,
        // because getData's callbacks and search use these fields.
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        listsView = getView().findViewById(R.id.list);
        noFolderValue = getView().findViewById(R.id.error_container);
        progressBar = getView().findViewById(R.id.progress_bar);
        searchInput = getView().findViewById(R.id.search);
        InputMethodManager imm = (InputMethodManager)getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard so it does not open over the list when the screen first appears.
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Log.d(TAG, charSequence.toString());
                // Every keystroke runs a full search, which creates a new adapter and layout
                // manager each time.
                search(charSequence.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The super-admin view is used only when both tests pass: a super admin whose
        // TASK_VIEW_TYPE is 1 gets 1, a super admin with 0 gets 0, and a non-admin always gets 0.
        int type = CommonHelper.isSuperadmin(getContext()) && sharedPreferences.getInt("TASK_VIEW_TYPE", 0) == 1 ? 1 : 0;
        // The first load uses no staff or label filters. On first display onResume also calls
        // getData, so two requests go out and whichever answers last sets the list.
        getData(type, 0, "", null);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; otherwise attaching fails at once with a
        // RuntimeException instead of failing later in onResume.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            // Forwards the URI to the host only while attached, since onDetach sets mListener back
            // to null.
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_task_over_due, container, false);
    }



    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so the fragment no longer holds on to the activity after it
        // detaches.
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The cast and call sit inside try, so a list with no layout manager, or one that is
            // not a LinearLayoutManager, only logs an exception.
            lastFirstVisiblePosition = ((LinearLayoutManager) listsView.getLayoutManager()).
                    findFirstCompletelyVisibleItemPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Saved row index and pixel offset for onResume; -1 means there is no saved position, and
     * onResume then does not scroll.
     */
    int index = -1;
    int top = -1;
    @Override
    public void onResume() {
        super.onResume();

        // Applies any leftover search text to the list already in memory before the new request
        // returns.
        String searchInpStr = searchInput.getText().toString();
        Log.d(TAG, "returned search" + searchInpStr);
        if (!searchInpStr.isEmpty()) {
            search(searchInpStr);
            if (index != -1)
                llm.scrollToPositionWithOffset( index, top);
        }

        int type = CommonHelper.isSuperadmin(getContext()) && sharedPreferences.getInt("TASK_VIEW_TYPE", 0) == 1 ? 1 : 0;
        // mListener is set in onAttach, which runs before onResume. getSelectedFilters may return
        // null, and then no filters are used.
        JsonObject obj = mListener.getSelectedFilters();
        int staffId = 0;
        String labels = "";
        if (obj != null) {
            try {
                // selectedStaffId is read as a string and parsed: "42" gives staff 42, while an
                // empty value leaves 0 (no staff filter). Non-numeric text throws inside try and
                // also leaves 0.
                if (obj.has("selectedStaffId") && !obj.get("selectedStaffId").getAsString().equals("")) {
                    staffId = Integer.parseInt(obj.get("selectedStaffId").getAsString());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // An empty labels value is the same as no label filter, matching the empty-string
                // check in getData.
                if (obj.has("labels") && !obj.get("labels").getAsString().equals("")) {
                    labels = obj.get("labels").getAsString();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Refetches on every resume with the current filters, so changes made elsewhere in the
        // host show up when the user returns.
        getData(type, staffId, labels, null);


    }


    boolean oldEventFlag = false;
    /**
     * Filters taskPageList by a case-insensitive substring match on the title and rebuilds the
     * list UI. Locale.ENGLISH keeps lowercasing the same on every device locale. For example,
     * "REP" matches "Monthly report". Input that is empty or only spaces shows every task. The
     * chosen tasks go through TaskManagerGenerator.serviceList before reaching the adapter.
     */
    public void search(String inputStr) {
        List<TaskPage> mainList = new ArrayList<>();
        if (!inputStr.trim().equals("")) {
            if (taskPageList!= null && taskPageList.size() > 0) {
                for (int i = 0; i < taskPageList.size(); i++) {
                    // The raw input is lowercased but not trimmed for matching, so " rep" matches
                    // only titles that contain a space before "rep".
                    if (taskPageList.get(i).getTitle().toLowerCase(Locale.ENGLISH).contains
                            (inputStr.toLowerCase(Locale.ENGLISH)))
                        mainList.add(taskPageList.get(i));
                }
            }
        } else {
            if (taskPageList!= null)
                mainList = taskPageList;
        }
        // A new adapter and layout manager are created on each call, which resets the scroll
        // position; selectedTaskList is passed in again so it carries over.
        taskAdapter = new TaskAdapter(getContext(), TaskManagerGenerator.serviceList(mainList), selectedTaskList);
        layoutManager = new TopSnappedStickyLayoutManager(getContext(), taskAdapter);
        // Asks the sticky layout manager to raise its pinned headers above the rows that scroll
        // under them.
        layoutManager.elevateHeaders(true);
        listsView.setLayoutManager(layoutManager);
        listsView.setAdapter(taskAdapter);
        // The header attach and detach callbacks are registered with empty bodies, so header
        // changes trigger no extra work.
        layoutManager.setStickyHeaderListener(new StickyHeaderListener() {
            @Override
            public void headerAttached(View headerView, int adapterPosition) {

            }

            @Override
            public void headerDetached(View headerView, int adapterPosition) {
            }
        });
    }

    String assignedPerson = "";
    int sortValue = 0;
    int position=0;
    /**
     * Must be implemented by activities that contain this fragment, so the
     * fragment can report interactions and read the selected filters.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called by onButtonPressed to pass a URI to the host.
         */
        void onFragmentInteraction(Uri uri);
        /**
         * Read in onResume; the returned object may contain string members "selectedStaffId" and
         * "labels", and may be null.
         */
        JsonObject getSelectedFilters();
    }
}
