/*
 * Lists completed tasks for a date range and filters them by title as the user types.
 * onActivityCreated binds the views, fills the since and until labels with a range from fourteen
 * days back to today, wires the search and date controls and starts a load, and onResume loads
 * again, adding any staff and label filters the host activity supplies. getData sends the request
 * with completed set to 1, parses each returned object into a TaskPage on the network thread, then
 * on the UI thread swaps the result into taskPageList and calls search. search rebuilds the
 * adapter and sticky-header layout manager from the matching titles, and both date labels share
 * the picker callback onDateSet, which reads setDateFlag to know which label to write.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

/**
 * Implements OnDateSetListener so that both date pickers, built with this fragment as their
 * callback, report the chosen day to onDateSet.
 */
public class TaskCompletedFrag extends Fragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the fragment arguments in onCreate.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Host activity, set in onAttach and cleared in onDetach; onResume asks it for the current
     * staff and label filters.
     */
    private OnFragmentInteractionListener mListener;

    public TaskCompletedFrag() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TaskCompletedFrag.
     */
    public static TaskCompletedFrag newInstance(String param1, String param2) {
        // Arguments go into a Bundle through setArguments rather than into fields, so the
        // framework can restore them when it recreates the fragment with the empty constructor.
        TaskCompletedFrag fragment = new TaskCompletedFrag();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Preferences file read for the accent color M_COLOR and the view switch TASK_VIEW_TYPE.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = TaskCompletedFrag.class.getSimpleName();
    private RecyclerView listsView;
    /**
     * Passed to every TaskAdapter that search builds; this class adds nothing to it itself.
     */
    List<TaskPage> selectedTaskList = new ArrayList<>();
    private EventAdapter adapter;
    String searchInputStr = "";
    /**
     * Empty-state container, shown in place of the list when a response holds no tasks.
     */
    RelativeLayout noFolderValue;
    ProgressBar progressBar;

    EditText searchInput;
    ImageView cancelSearch;
    LinearLayout dateLayout;
    TextView fromDate,untilDate, searchButton;

    /**
     * Used here only to log the request body.
     */
    Gson gson = new Gson();
    SharedPreferences sharedPreferences;
    /**
     * Builds and sends the list request in getData; formSubmit may return null, in which case
     * nothing is sent.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Full result of the latest successful response; search filters it and never changes it.
     */
    List<TaskPage> taskPageList = new ArrayList<>();
    /**
     * Set by the search button to a blocking dialog that getData's callbacks dismiss.
     */
    private ProgressDialog progressDialog;
    ImageView searchIcon;
    TaskAdapter taskAdapter;
    RelativeLayout searchContainer;
    /**
     * Replaced by a new sticky-header manager on every search call.
     */
    StickyLayoutManager layoutManager;
    LinearLayoutManager llm;
    /**
     * index and top start at -1, and onResume only scrolls when index is not -1;
     * lastFirstVisiblePosition is written in onPause.
     */
    int index=-1, top=-1, lastFirstVisiblePosition;
    boolean oldEventFlag = false;
    /**
     * yyyy-MM-dd strings sent as startDate and endDate; they stay empty until the search button
     * parses the labels, and the cancel button empties them again.
     */
    String  sinceDateValue = "", untilDateValue = "";
    /**
     * setDateFlag is 0 while the since picker is open and 1 for the until picker, so onDateSet
     * knows which label the chosen day belongs to.
     */
    int setDateFlag = 0, position = 0;
    String assignedPerson = "";
    int sortValue = 0;

    /**
     * Opens a spinner picker preset to the given day, where month is zero-based as
     * Calendar.get(MONTH) returns it. The latest choosable day comes from untilCalender, and the
     * chosen day arrives in onDateSet.
     */
    void SinceShowDate(int year, int month, int day, int spinnerTheme, Calendar untilCalender) {
        Log.d("my Donation report",String.valueOf(year));
        SpinnerDatePickerDialogBuilder f = new SpinnerDatePickerDialogBuilder();
        f.context(getActivity());
        f.callback(this);
        f.spinnerTheme(spinnerTheme);
        f.defaultDate(year, month,day);
        // The since label's click handler passes yesterday here, so a since day of today or later
        // cannot be picked.
        f.maxDate(untilCalender.get(YEAR), untilCalender.get(MONTH), untilCalender.get(DAY_OF_MONTH));
        f.build().show();
    }

    /**
     * Same as SinceShowDate but bounded on both sides; the until label's handler passes the day
     * after the since date, or the since date itself when that day would be today, as the minimum
     * and the current time as the maximum.
     */
    void UntilShowDate(int year, int month, int day, int spinnerTheme, Calendar sinceCalender, Calendar untilCalender) {
        Log.d("my Donation report",String.valueOf(year));
        SpinnerDatePickerDialogBuilder f = new SpinnerDatePickerDialogBuilder();
        f.context(getActivity());
        f.callback(this);
        f.spinnerTheme(spinnerTheme);
        f.defaultDate(year, month, day);
        f.minDate(sinceCalender.get(YEAR), sinceCalender.get(MONTH), sinceCalender.get(DAY_OF_MONTH));
        f.maxDate(untilCalender.get(YEAR), untilCalender.get(MONTH), untilCalender.get(DAY_OF_MONTH));
        f.build().show();
    }

    /**
     * Builds the request from the current sinceDateValue and untilDateValue plus the optional
     * filters: staffInfo 1 marks super admin, a staffId above 0 adds staffId, and non-empty Labels
     * or date strings add those keys. Labels and date must not be null, since equals is called on
     * them; a null throws, and the outer catch only dismisses the dialog without sending anything.
     * The progressDialog parameter shadows the field, so the callbacks dismiss the dialog passed
     * in, which may be null.
     */
    public void getData(int staffInfo, int staffId, String Labels, ProgressDialog progressDialog, String date) {
        // The old result is emptied before the request goes out, so a search typed while the
        // request is pending finds nothing.
        if (taskPageList!=null && taskPageList.size()>0)
            taskPageList.clear();
        JSONObject dataObj=new JSONObject();
        try{
            dataObj.put("completed",1);

            // isSuperAdmin can be set here or again in the staff and label branches; a second put
            // just overwrites the same key with 1, so staffId 5 from a super admin still sends
            // isSuperAdmin 1 even when staffInfo is 0.
            if(staffInfo==1){
                dataObj.put("isSuperAdmin",1);
            }


            // Both keys are always sent, so the first load and every load after cancel send empty
            // strings for the range.
            dataObj.put("startDate",sinceDateValue);
            dataObj.put("endDate",untilDateValue);

            if(staffId >0){
                dataObj.put("staffId", staffId);
                if(CommonHelper.isSuperadmin(getContext())){
                    dataObj.put("isSuperAdmin",1);
                }
            }
            if(!Labels.equals("")){
                dataObj.put("labels", Labels);
                if(CommonHelper.isSuperadmin(getContext())){
                    dataObj.put("isSuperAdmin",1);
                }
            }
            if(!date.equals("")){
                dataObj.put("date", date);
            }
            Log.d(TAG, "getData: dataObj:" + gson.toJson(dataObj));
            // The request to the task list path uses the GET method; a null call means nothing was
            // sent, which the else branch below handles.
            Call call=dbHelper.formSubmit(getContext(),"member/task/list",dataObj,"GET");
            if(call!=null){


                // OkHttp runs these callbacks on a background thread, so every view change is
                // posted with runOnUiThread, and the getActivity check skips UI work once the
                // fragment is no longer attached.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        Log.d(TAG,"onFailure");
                        call.cancel();
                        if (getActivity()!=null) {
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {


                                    // On failure only the progress indicators are cleared;
                                    // taskPageList stays as emptied above.
                                    if (progressBar != null && progressBar.getVisibility() == View.VISIBLE)
                                        progressBar.setVisibility(View.GONE);
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }

                                }
                            });
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // The body can be read only once, so it is kept as a string and then
                        // closed before parsing.
                        final String responseStr=response.body().string();
                        Log.d(TAG+"MEM12",responseStr);
                        response.body().close();
                        try{
                            JSONObject jsonObj;
                            jsonObj= new JSONObject(responseStr);
                            // matches treats success as a regular expression over the whole
                            // string, so only a status of exactly success reaches the parsing
                            // branch; any other status shows the server's errors text.
                            if(!jsonObj.getString("status").matches("success")){
                                if(getActivity()!=null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        public void run() {

                                            try {
                                                if (progressDialog != null) {
                                                    progressDialog.dismiss();
                                                }
                                                progressBar.setVisibility(View.GONE);
                                                // If errors is missing, getString throws; the catch
                                                // logs it, and the dialog and bar have already been
                                                // hidden.
                                                CommonHelper.showError(getContext(), jsonObj.getString("errors"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                }
                            }
                            else{
                                // A missing data array throws JSONException, which lands in the
                                // outer catch that clears the progress indicators.
                                JSONArray data=jsonObj.getJSONArray("data");
                                Log.d(TAG, "onResponse: coming here");

                                // An empty array shows the empty-state container; taskPageList
                                // stays empty, so typing in the search box shows nothing.
                                if(data.length()<=0){
                                    if(getActivity()!=null) {
                                        getActivity().runOnUiThread(new Runnable() {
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
                                else {

                                   // A fresh list is filled here and replaces the old one on the
                                   // UI thread, so rows from earlier responses are never mixed in.
                                   final List<TaskPage> parsedList = new ArrayList<>();
                                    // Each element is parsed into one TaskPage in response order.
                                    for (int i = 0; i < data.length(); i++) {

                                        // getJSONObject throws rather than returning null for an
                                        // element that is not an object, so such an element ends
                                        // parsing of the whole response in the outer catch.
                                        if(data.getJSONObject(i)==null)
                                            continue;

                                        JSONObject topicObj = data.getJSONObject(i);

                                        TaskPage taskPage = new TaskPage();
                                        Log.d(TAG + "MEM", topicObj.getInt("id") + "");
                                        // id is required: a missing or non-numeric id throws and
                                        // ends parsing of the whole response, not just this task.
                                        taskPage.setId(topicObj.getInt("id"));


                                        // Each optional text field is copied only when present,
                                        // not JSON null and not empty; otherwise the TaskPage
                                        // keeps its default.
                                        if (topicObj.has("title") && !topicObj.isNull("title") && !topicObj.getString("title").equals("") && topicObj.getString("title")
                                                != null) {
                                            taskPage.setTitle(topicObj.getString("title"));
                                        }
                                        if (topicObj.has("description") && !topicObj.isNull("description") && !topicObj.getString("description").equals("") && topicObj.getString("description")
                                                != null) {
                                            taskPage.setDescription(topicObj.getString("description"));
                                        }

                                        if (topicObj.has("dueDate") && !topicObj.isNull("dueDate") && !topicObj.getString("dueDate").equals("") && topicObj.getString("dueDate")
                                                != null) {
                                            taskPage.setDueDate(topicObj.getString("dueDate"));
                                            // The raw due date is stored first and then replaced
                                            // by CommonHelper.getDateTimeFromGMTFormatted applied
                                            // to that raw value.
                                            taskPage.setDueDate(CommonHelper.getDateTimeFromGMTFormatted(taskPage.getDueDate()));
                                        }

                                        if (topicObj.has("labels") && !topicObj.isNull("labels") && !topicObj.getString("labels").equals("") && topicObj.getString("labels")
                                                != null) {
                                            taskPage.setLabels(topicObj.getString("labels"));
                                        }
                                        if (topicObj.has("assignedStaff") && !topicObj.isNull("assignedStaff") && !topicObj.getString("assignedStaff").equals("") && topicObj.getString("assignedStaff")
                                                != null) {
                                            taskPage.setAssignedStaff(topicObj.getString("assignedStaff"));
                                        }

                                        // Numeric fields need only presence and a non-null value;
                                        // getInt still throws on text that is not a number, which
                                        // ends parsing of the whole response.
                                        if (topicObj.has("isApproved") && !topicObj.isNull("isApproved")) {
                                            taskPage.setIsApproved(topicObj.getInt("isApproved"));
                                        }

                                        if (topicObj.has("approvedBy") && !topicObj.isNull("approvedBy")) {
                                            taskPage.setApprovedBy(topicObj.getInt("approvedBy"));
                                        }
                                        if (topicObj.has("approvedOn") && !topicObj.isNull("approvedOn") && !topicObj.getString("approvedOn").equals("") && topicObj.getString("approvedOn") != null) {
                                            taskPage.setApprovedOn(topicObj.getString("approvedOn"));
                                        }
                                        if (topicObj.has("reminder") && !topicObj.isNull("reminder")) {
                                            taskPage.setReminder(topicObj.getInt("reminder"));
                                        }

                                        if (topicObj.has("isCompleted") && !topicObj.isNull("isCompleted")) {
                                            taskPage.setIsCompleted(topicObj.getInt("isCompleted"));
                                        }

                                        if (topicObj.has("completedBy") && !topicObj.isNull("completedBy")) {
                                            taskPage.setCompletedBy(topicObj.getInt("completedBy"));
                                        }
                                        if (topicObj.has("completedOn") && !topicObj.isNull("completedOn") && !topicObj.getString("completedOn").equals("") && topicObj.getString("completedOn") != null) {
                                            taskPage.setCompletedOn(topicObj.getString("completedOn"));
                                        }


                                        if (topicObj.has("isRecurring") && !topicObj.isNull("isRecurring")) {
                                            taskPage.setIsRecurring(topicObj.getInt("isRecurring"));
                                        }
                                        if (topicObj.has("parentTask") && !topicObj.isNull("parentTask") && !topicObj.getString("parentTask").equals("") && topicObj.getString("parentTask")
                                                != null) {
                                            taskPage.setParentTask(topicObj.getString("parentTask"));
                                        }

                                        if (topicObj.has("recurrencePattern") && !topicObj.isNull("recurrencePattern")) {
                                            taskPage.setRecurrencePattern(topicObj.getInt("recurrencePattern"));
                                        }

                                        if (topicObj.has("recurrenceFrom") && !topicObj.isNull("recurrenceFrom") && !topicObj.getString("recurrenceFrom").equals("") && topicObj.getString("recurrenceFrom")
                                                != null) {
                                            taskPage.setRecurrenceFrom(topicObj.getString("recurrenceFrom"));
                                        }

                                        if (topicObj.has("recurrenceEndType") && !topicObj.isNull("recurrenceEndType")) {
                                            taskPage.setRecurrenceEndType(topicObj.getInt("recurrenceEndType"));
                                        }

                                        if (topicObj.has("recurrenceEndValue") && !topicObj.isNull("recurrenceEndValue") && !topicObj.getString("recurrenceEndValue").equals("") && topicObj.getString("recurrenceEndValue")
                                                != null) {
                                            taskPage.setRecurrenceEndValue(topicObj.getString("recurrenceEndValue"));
                                        }

                                        if (topicObj.has("recurrenceDays") && !topicObj.isNull("recurrenceDays") && !topicObj.getString("recurrenceDays").equals("") && topicObj.getString("recurrenceDays")
                                                != null) {
                                            taskPage.setRecurrenceDays(topicObj.getString("recurrenceDays"));
                                        }

                                        if (topicObj.has("repeatsEvery") && !topicObj.isNull("repeatsEvery")) {
                                            taskPage.setRepeatsEvery(topicObj.getInt("repeatsEvery"));
                                        }

                                        if (topicObj.has("recurrenceCount") && !topicObj.isNull("recurrenceCount")) {
                                            taskPage.setRecurrenceCount(topicObj.getInt("recurrenceCount"));
                                        }

                                        if (topicObj.has("createdBy") && !topicObj.isNull("createdBy")) {
                                            taskPage.setCreatedBy(topicObj.getInt("createdBy"));
                                        }
                                        if (topicObj.has("assignedStaff") && !topicObj.isNull("assignedStaff") && !topicObj.getString("assignedStaff").equals("") && topicObj.getString("assignedStaff")
                                                != null) {
                                            taskPage.setAssignedStaff(topicObj.getString("assignedStaff"));
                                        }
                                        // The server's color key is stored as the task color.
                                        if (topicObj.has("color") && !topicObj.isNull("color") && !topicObj.getString("color").equals("") && topicObj.getString("color") != null) {
                                            taskPage.setTaskColor(topicObj.getString("color"));
                                        }

                                        // attachmentIds is read as an object, and only its count
                                        // is kept. Both a value that is not an object and a bad
                                        // key throw inside this try, leaving the count unset
                                        // without stopping the rest of the task.
                                        if (topicObj.has("attachmentIds") && !topicObj.isNull("attachmentIds")) {
                                            try {
                                                JSONObject attachments=topicObj.getJSONObject("attachmentIds");
                                                Log.d(TAG,"onResponse: for::"+topicObj.getJSONObject("attachmentIds"));
                                                int val=0;
                                                // With more than one entry the keys must be the
                                                // strings 1 to n: for three entries the loop reads
                                                // keys 1, 2 and 3 and val ends at 3. If a key such
                                                // as 2 is missing or not an int, getInt throws and
                                                // setAttachmentsCount is never called. A single
                                                // entry counts as 1 without reading any key.
                                                if(attachments.length()>1){
                                                    val=0;
                                                    for (int j=1;j<=attachments.length();j++){
                                                        Log.d(TAG,"onResponse: for:1:"+attachments.getInt(String.valueOf(j)));
                                                        val=val+1;
                                                        Log.d(TAG,"onResponse: for:2:"+val);
                                                    }
                                                }
                                                else if(attachments.length()==1)
                                                    val=1;

                                                else{
                                                    val=0;
                                                }


                                                taskPage.setAttachmentsCount(val);
                                                Log.d(TAG,"onResponse: task::"+taskPage.getAttachmentsCount());
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Comment, like, and checklist counts are copied only when
                                        // present and not JSON null.
                                        if(topicObj.has("commentCount") && !topicObj.isNull("commentCount")){
                                            taskPage.setCommentsCount(topicObj.getInt("commentCount"));
                                            Log.d(TAG,"onResponse: Comment count==> "+taskPage.getCommentsCount());
                                        }
                                        if(topicObj.has("likesCount") && !topicObj.isNull("likesCount")){
                                            taskPage.setLikesCount(topicObj.getInt("likesCount"));
                                            Log.d(TAG,"onResponse: Comment count==> "+taskPage.getCommentsCount());
                                        }

                                        if(topicObj.has("completedChecklist") && !topicObj.isNull("completedChecklist")){
                                            taskPage.setCompletedChecklistCount(topicObj.getInt("completedChecklist"));
                                            Log.d(TAG,"onResponse: Comment completChecklist==> "+taskPage.getCompletedChecklistCount());
                                        }
                                        if(topicObj.has("totalChecklist") && !topicObj.isNull("totalChecklist")){
                                            taskPage.setTotalChecklistCount(topicObj.getInt("totalChecklist"));
                                            Log.d(TAG,"onResponse: Comment totalchecklist==> "+taskPage.getTotalChecklistCount());
                                        }

                                        // Any exception here, including a null labelInfo or a
                                        // label missing title, color or id, drops the whole label
                                        // list for this task while the other fields are kept.
                                        if (topicObj.has("labelInfo")) {
                                            try{
                                                JSONArray staffInfo1 = topicObj.getJSONArray("labelInfo");
                                                List<Label> labelList = new ArrayList<>();
                                                for (int j = 0; j < staffInfo1.length(); j++) {
                                                    JSONObject labelInfo = (JSONObject) staffInfo1.get(j);
                                                    Label label = new Label();
                                                    label.setTitle(labelInfo.getString("title"));
                                                    label.setColor(labelInfo.getString("color"));
                                                    label.setId(labelInfo.getInt("id"));
                                                    labelList.add(label);
                                                }
                                                taskPage.setLabelList(labelList);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }


                                        // Each staff entry needs firstName, lastName, id and
                                        // photo, or the whole staff list for this task is dropped;
                                        // taskColor is optional.
                                        if (topicObj.has("staffInfo")) {
                                            try {
                                                JSONArray staffInfo = topicObj.getJSONArray("staffInfo");
                                                List<Employee> employeeList = new ArrayList<>();
                                                for (int j = 0; j < staffInfo.length(); j++) {
                                                    JSONObject staff = (JSONObject) staffInfo.get(j);
                                                    Employee employee = new Employee();
                                                    employee.setFirstName(staff.getString("firstName"));
                                                    employee.setLastName(staff.getString("lastName"));
                                                    employee.setId(staff.getInt("id"));
                                                    employee.setPicture(staff.getString("photo"));
                                                    if (staff.has("taskColor") && !staff.isNull("taskColor") && !staff.getString("taskColor").equals("") && staff.getString("taskColor")
                                                            != null) {
                                                        employee.setTaskColor(staff.getString("taskColor"));
                                                    }
                                                    employeeList.add(employee);
                                                }
                                                taskPage.setAssignedStaffList(employeeList);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Only tasks whose required fields all parsed reach the
                                        // list.
                                        parsedList.add(taskPage);
                                    }

                                    if(getActivity()!=null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            public void run() {


                                                if(progressDialog!=null){
                                                    progressDialog.dismiss();
                                                }

                                                // The swap happens on the UI thread, the same thread
                                                // search reads taskPageList on.
                                                taskPageList = parsedList;
                                                if(taskPageList!=null){
                                                    if(taskPageList.size()>0){
                                                        Log.d(TAG, "run: "+taskPageList.size());
                                                        if (progressBar!=null && progressBar.getVisibility()== View.VISIBLE)
                                                            progressBar.setVisibility(View.GONE);
                                                        listsView.setVisibility(View.VISIBLE);
                                                        noFolderValue.setVisibility(View.GONE);
                                                        try {

                                                            // Applies whatever is in the search box to the new
                                                            // data, so a reload keeps the user's filter; search
                                                            // also builds the adapter, so this is where a fresh
                                                            // response reaches the list.
                                                            String search = searchInput.getText().toString();
                                                            search(search);
                                                        }catch (Exception e){
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }
                                                else{
                                                    listsView.setVisibility(View.GONE);
                                                    noFolderValue.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });

                                    }
                                }
                            }
                        }
                        catch(JSONException e){
                            if(getActivity()!=null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                                progressBar.setVisibility(View.GONE);
                                            if(progressDialog!=null){
                                                progressDialog.dismiss();
                                            }
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                        }

                                    }
                                });


                            }
                            e.printStackTrace();
                        }
                    }

                });



            }
            else if (progressDialog != null) {
                // No call was created, so only the dialog is cleared.
                progressDialog.dismiss();
            }
        }catch(JSONException e){
            // The catches cover failures while building the request, such as a null Labels or
            // date, and only dismiss the dialog.
            e.printStackTrace();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        listsView=(RecyclerView)getView().findViewById(R.id.list);
        noFolderValue=(RelativeLayout)getView().findViewById(R.id.error_container);
        progressBar=(ProgressBar)getView().findViewById(R.id.progress_bar);
        searchInput=(EditText)getView().findViewById(R.id.search);
        cancelSearch = (ImageView)getView().findViewById(R.id.cancel_search);
        dateLayout = (LinearLayout)getView().findViewById(R.id.date_container);
        fromDate = (TextView)getView().findViewById(R.id.since_date);
        untilDate = (TextView)getView().findViewById(R.id.until_date);
        searchButton = (TextView)getView().findViewById(R.id.get_search);
        searchIcon = (ImageView)getView().findViewById(R.id.search_icon);
        searchContainer = (RelativeLayout)getView().findViewById(R.id.search_container);

        // The button takes the saved accent color, or the default color resource when none is
        // saved; Color.parseColor throws on a string it cannot parse.
        searchButton.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));


        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Keeps the keyboard closed when the screen opens even though the search box can take
        // focus.
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);

        Date todate=new Date();
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(todate);
        // Adding to DAY_OF_WEEK moves the date by whole days, the same as DAY_OF_MONTH, so on the
        // 3rd of a month the since label lands in the previous month.
        calendar.add(Calendar.DAY_OF_WEEK, -14);

        int year=calendar.get(YEAR);
        int month=calendar.get(MONTH);
        int day=calendar.get(DAY_OF_MONTH);
        // Only the label is set here; sinceDateValue stays empty until the search button is
        // pressed, so the first load sends no range.
        fromDate.setText(CommonHelper.formatDate(year,month,day));


        //Until date

        Date now= new Date();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(now);
        year =calendar1.get(YEAR);
        month=calendar1.get(MONTH);
        day=calendar1.get(DAY_OF_MONTH);

        untilDate.setText(CommonHelper.formatDate(year,month,day));
        // Every keystroke filters the current taskPageList locally through search; no request is
        // sent.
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
            public void afterTextChanged(Editable s) {

            }
        });
        // Swaps the date row for the search box.
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchContainer.setVisibility(View.VISIBLE);
                dateLayout.setVisibility(View.GONE);
                if(CommonHelper.isSuperadmin(getContext()))
                {
                    sharedPreferences.getInt("TASK_VIEW_TYPE",0);
                }
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not cancelable, so it stays until a getData path dismisses it.
                progressDialog = ProgressDialog.show(getContext(), "Please wait",
                        "Loading...");
                progressDialog.setCancelable(false);

                //since date value
                try{
                    // The label is parsed with the pattern MMM dd, yyyy in the default locale; if
                    // it fails to parse, the exception is logged and sinceDateValue keeps its
                    // previous value.
                    SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy");

                    if(!fromDate.getText().toString().equals("")){

                        Date date2 = df.parse(fromDate.getText().toString());
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String dateValue = dateFormat.format (date2);
                        sinceDateValue = dateValue;
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }

                //until date value

                try{
                    // Same conversion for the until label into untilDateValue.
                    SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy");

                    if(!untilDate.getText().toString().equals("")){

                        Date date2 = df.parse(untilDate.getText().toString());
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String dateValue = dateFormat.format (date2);
                        untilDateValue = dateValue;
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }




                // The super admin view flag is 1 only for a super admin whose saved TASK_VIEW_TYPE
                // is 1; the same check is repeated wherever a load starts.
                int superadminview = 0;
                if(CommonHelper.isSuperadmin(getContext())){
                    int type = sharedPreferences.getInt("TASK_VIEW_TYPE", 0);
                    if(type == 1){
                        superadminview = 1;
                    }
                }
                // This load sends the chosen range but no staff or label filter, unlike onResume.
                getData(superadminview, 0, "", progressDialog,"");
            }
        });
        cancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel restores the date row, empties the search box, resets both labels to the
                // default range and reloads with no range.
                searchContainer.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                // Setting empty text fires onTextChanged, so search runs once with an empty string
                // on the current list before the reload arrives.
                searchInput.setText("");

                int superadminview = 0;
                if(CommonHelper.isSuperadmin(getContext())){
                    int type = sharedPreferences.getInt("TASK_VIEW_TYPE", 0);
                    if(type == 1){
                        superadminview = 1;
                    }
                }


                Date todate=new Date();
                Calendar calendar=Calendar.getInstance();
                calendar.setTime(todate);
                calendar.add(Calendar.DAY_OF_WEEK, -14);

                int year=calendar.get(YEAR);
                int month=calendar.get(MONTH);
                int day=calendar.get(DAY_OF_MONTH);
                fromDate.setText(CommonHelper.formatDate(year,month,day));


                //Until date

                Date now= new Date();
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(now);
                year =calendar1.get(YEAR);
                month=calendar1.get(MONTH);
                day=calendar1.get(DAY_OF_MONTH);

                untilDate.setText(CommonHelper.formatDate(year,month,day));
                // Clearing both values makes the next request send empty startDate and endDate
                // again.
                sinceDateValue = "";
                untilDateValue = "";
                // No dialog is passed, so this reload shows no blocking dialog.
                getData(superadminview, 0, "", null,"");
            }
        });
        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CommonHelper.getTimestamp must return a yyyy-MM-dd string, the pattern it is
                // parsed with; if parsing fails, sinceDate stays null and setTime throws.
                setDateFlag         = 0;
                Calendar calendar  = Calendar.getInstance();
                String sinceDay    = CommonHelper.getTimestamp(fromDate.getText().toString());

                SimpleDateFormat currentDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date sinceDate = null;

                try {
                    sinceDate = currentDateFormat.parse(sinceDay);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Calendar tempCalendar = Calendar.getInstance();
                tempCalendar.setTime(sinceDate);

                int year = tempCalendar.get(YEAR);
                int month = (tempCalendar.get(MONTH));
                int day = tempCalendar.get(DAY_OF_MONTH);

                Calendar d=Calendar.getInstance();
                // The cap is yesterday, one day before the current time.
                d.add(Calendar.DAY_OF_WEEK, -1);
                SinceShowDate(year,month,day,R.style.NumberPickerDateStyle,d);
            }
        });
        untilDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDateFlag              = 1;
                // Holds the current time and is passed as the until picker's maximum.
                Calendar calendar       = Calendar.getInstance();
                String sinceDay         = CommonHelper.getTimestamp(fromDate.getText().toString());

                SimpleDateFormat currentDateFormat      = new SimpleDateFormat("yyyy-MM-dd");
                Date sinceDate                          = null;

                try {
                    sinceDate = currentDateFormat.parse(sinceDay);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar c = Calendar.getInstance();
                c.setTime(sinceDate);
                // The until picker's minimum starts one day after the since date.
                c.add(Calendar.DAY_OF_WEEK, 1);
                String s = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(s);
                Date currentDate = null;
                Date newDate2 = null;
                try {
                    // Formatting and parsing with dd-MM-yyyy drops the time of day, so the
                    // comparison below is by calendar day only. For example, with the since date
                    // yesterday, since plus one is today, the two are equal, and c moves back to
                    // the since date.
                    currentDate = sdf.parse(sdf.format(new Date()));
                    newDate2 = sdf.parse(sdf.format(c.getTime()));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // the minimum date must not go past today
                if((newDate2.compareTo(currentDate))==0) {
                    Log.d(TAG,"onClick: if");
                    c.add(Calendar.DAY_OF_WEEK,-1);
                }
                else{
                    Log.d(TAG,"onClick: else");
                }

                // The until picker opens on the day already shown in the until label.
                String untilDay=CommonHelper.getTimestamp(untilDate.getText().toString());
                SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
                Date untilDate=null;
                try {
                    untilDate = dateFormat.parse(untilDay);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar c1 = Calendar.getInstance();
                c1.setTime(untilDate);
                int year=c1.get(YEAR);
                int month=  (c1.get(MONTH));
                int day= c1.get(DAY_OF_MONTH);
                UntilShowDate(year,month,day,R.style.NumberPickerDateStyle,c,calendar);


            }
        });

        // Initial load: no dialog, no filters, and the range values are still empty.
        int superadminview = 0;
        if(CommonHelper.isSuperadmin(getContext())){
            int type = sharedPreferences.getInt("TASK_VIEW_TYPE", 0);
            if(type == 1){
                superadminview = 1;
            }
        }
        getData(superadminview, 0, "", null, "");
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
        return inflater.inflate(R.layout.task_completed_frag, container, false);
    }

    /**
     * Forwards the uri to the host only while it is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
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
            LinearLayoutManager layoutManager = (LinearLayoutManager) listsView.getLayoutManager();
            lastFirstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        String search = searchInput.getText().toString();
        Log.d(TAG, "returned search"+ search);

        if(!search.isEmpty()){
            search(search);

            if(index!=-1) {
                llm.scrollToPositionWithOffset(index, top);
            }
        }

        int superadminview = 0;
        if(CommonHelper.isSuperadmin(getContext())){
            int type = sharedPreferences.getInt("TASK_VIEW_TYPE", 0);
            if(type == 1){
                superadminview = 1;
            }
        }



        // A null result means no filters and leads to a plain load.
        JsonObject filterData = mListener.getSelectedFilters();

        String Labels = "";
        int selectedStaffId = 0;

        if(filterData == null){
            getData(superadminview, 0, Labels, null,"");
        }
        else{
            try {
                // selectedStaffId arrives as text: 12 becomes 12, while an empty or non-numeric
                // value gives 0, which getData treats as no staff filter.
                if (filterData.has("selectedStaffId") && !filterData.get("selectedStaffId").getAsString().equals("")) {
                    selectedStaffId = Integer.parseInt(filterData.get("selectedStaffId").getAsString());
                } else {
                    selectedStaffId = 0;
                }
            }catch(Exception e){
                e.printStackTrace();
                selectedStaffId = 0;
            }

            try{
                // An empty or unreadable labels value leaves Labels empty, so getData adds no
                // labels key.
                if(filterData.has("labels") && !filterData.get("labels").getAsString().equals("")){
                    Labels = filterData.get("labels").getAsString();
                }
                else{
                    Labels = "";
                }
            }catch(Exception e){
                e.printStackTrace();
                Labels = "";
            }

            getData(superadminview, selectedStaffId, Labels, null, "");

        }
    }

    /**
     * Keeps tasks whose title contains the text, compared in lower case with the English locale.
     * Only the emptiness check trims, so text with a leading space such as " rep" must match with
     * that space. Blank text shows every task.
     */
    public void search(String text) {
        List<TaskPage> searchedTaskPages = new ArrayList<>();

        if (!text.trim().equals("")) {
            if (taskPageList != null && taskPageList.size() > 0) {
                for (int i = 0; i < taskPageList.size(); i++) {

                    if (taskPageList.get(i).getTitle().toLowerCase(Locale.ENGLISH).contains(text.toLowerCase(Locale.ENGLISH))) {
                        searchedTaskPages.add(taskPageList.get(i));
                    }
                }
            }
        } else {
            if (taskPageList != null) {
                // The full list is used as is.
                searchedTaskPages = taskPageList;
            }
        }
        // A new adapter and sticky-header layout manager are built on every call from the filtered
        // tasks passed through TaskManagerGenerator.serviceList.
        taskAdapter = new TaskAdapter(getContext(), TaskManagerGenerator.serviceList(searchedTaskPages),selectedTaskList);
        taskAdapter.isCompletedActivity(1);
        layoutManager = new TopSnappedStickyLayoutManager(getContext(), taskAdapter);
        layoutManager.elevateHeaders(true);
        listsView.setLayoutManager(layoutManager);
        listsView.setAdapter(taskAdapter);
        // Both header callbacks are left empty.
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
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
        JsonObject getSelectedFilters();
    }
    /**
     * Opens a picker preset to the given day with no minimum or maximum; the chosen day still goes
     * to onDateSet, so setDateFlag decides which label it fills.
     */
    void showDate(int year, int monthOfYear, int dayOfMonth, int spinnerTheme) {
        SpinnerDatePickerDialogBuilder f = new SpinnerDatePickerDialogBuilder();
        f.context(getContext());
        f.callback(this);
        f.spinnerTheme(spinnerTheme);
        f.defaultDate(year, monthOfYear,dayOfMonth);
        f.build().show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        String monthDay=CommonHelper.formatDate(year, month, day);

        if(setDateFlag==0){

            // After a new since day is chosen, the until label is reset to the next day, so
            // picking the 5th sets until to the 6th; the since picker's cap of yesterday keeps
            // that day no later than today.
            fromDate.setText(monthDay);
            String sinceDay=CommonHelper.getTimestamp(fromDate.getText().toString());
            SimpleDateFormat currentDateFormat      = new SimpleDateFormat("yyyy-MM-dd");
            Date sinceDate=null;
            try {
                sinceDate=currentDateFormat.parse(sinceDay);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Calendar c = Calendar.getInstance();
            c.setTime(sinceDate);
            c.add(Calendar.DAY_OF_WEEK, 1);
            int year1=c.get(YEAR);
            int month1=c.get(MONTH);
            int day1=c.get(DAY_OF_MONTH);
            untilDate.setText(CommonHelper.formatDate(year1, month1, day1));

        }else {
            // A chosen until day equal to the since day is moved one day later, so since the 5th
            // and until the 5th becomes until the 6th; other days are kept.
            untilDate.setText(monthDay);
            String untilDay=CommonHelper.getTimestamp(untilDate.getText().toString());
            SimpleDateFormat currentDateFormat      = new SimpleDateFormat("yyyy-MM-dd");
            Date untilDate = null;
            try {
                untilDate = currentDateFormat.parse(untilDay);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar c = Calendar.getInstance();
            c.setTime(untilDate);

            String sinceDay=CommonHelper.getTimestamp(fromDate.getText().toString());
            SimpleDateFormat currentDateFormat1      = new SimpleDateFormat("yyyy-MM-dd");
            Date sinceDate = null;
            try {
                sinceDate = currentDateFormat1.parse(sinceDay);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Both dates were parsed from yyyy-MM-dd and so fall at midnight, which makes them
            // equal only on the same calendar day.
            if(untilDate.compareTo(sinceDate)==0){
                Log.d(TAG,"onDateSet: if");
                c.add(Calendar.DAY_OF_WEEK, 1);
                int year1=c.get(YEAR);
                int month1=c.get(MONTH);
                int day1=c.get(DAY_OF_MONTH);
                this.untilDate.setText(CommonHelper.formatDate(year1, month1, day1));
            }
            else{
                Log.d(TAG,"onDateSet: else");
            }
        }
    }
}
