/*
 * Shows a searchable list of tasks fetched from the "member/task/list" endpoint inside a hosting
 * activity. On each onResume the fragment gathers filters and passes them to getData: the
 * super-admin view type comes from shared preferences, and the staff id and labels come from the
 * host's OnFragmentInteractionListener. getData enqueues the request and parses the JSON into
 * TaskPage objects on the network callback thread. It then hands the result to the UI thread,
 * where it becomes taskPageList and is passed through search, which filters by title and rebuilds
 * the sticky-header adapter. Views bound in onActivityCreated are used by onResume, getData and
 * search.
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

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskPageToDoFrag extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Name of the private shared preferences file that holds TASK_VIEW_TYPE.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = TaskPageToDoFrag.class.getSimpleName();


    ProgressBar progressBar;
    /**
     * Used only to render values into debug log lines.
     */
    Gson gson = new Gson();
    SharedPreferences sharedPreferences;
    /**
     * Produces the OkHttp Call that getData enqueues; the one instance serves every request.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    EditText  searchInput;
    /**
     * Full, unfiltered result of the latest fetch. search reads it but never changes it. getData
     * clears it before a new request and replaces it on the UI thread when a response is parsed.
     */
    List<TaskPage> taskPageList;
   /**
    * The same list instance is handed to every TaskAdapter that search creates, so this one object
    * is shared across adapter rebuilds.
    */
   List< TaskPage> selectedTaskList= new ArrayList<>();
    String searchInputStr = "";
    /**
     * Recreated on each search call instead of being updated in place.
     */
    TaskAdapter taskAdapter;
    StickyLayoutManager layoutManager;
    /**
     * Empty-state container, shown in place of listsView when a fetch returns no tasks.
     */
    RelativeLayout noFolderValue;
    LinearLayoutManager llm;
    int index = -1, top = -1;

    boolean oldEventFlag = false;
    private RecyclerView listsView;
    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;
    private EventAdapter adapter;
    List<Integer> deleteMsgList;
    /**
     * position holds the "position" argument from newInstance. lastFirstVisiblePosition is
     * captured in onPause and used by search to restore scrolling after the adapter is rebuilt. It
     * starts at 0, so searches before the first pause scroll to the top.
     */
    int position = 0, lastFirstVisiblePosition;
    String assignedPerson = "";
    int sortValue = 0;
    public TaskPageToDoFrag() {
        // Required empty public constructor
    }

    /**
     * Stores the page index under "position" in the arguments bundle, so onCreate can read it back
     * even after the system recreates the fragment.
     */
    public static TaskPageToDoFrag newInstance(int page) {
        TaskPageToDoFrag fragment = new TaskPageToDoFrag();
        Bundle args = new Bundle();
        args.putInt("position", page);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fetches tasks matching the filters and displays them. The network work is asynchronous, so
     * this returns right after enqueueing. progressDialog may be null (onResume passes null) and
     * is dismissed on the outcome paths. An empty labels or date string means that filter is left
     * out of the request.
     */
    public void getData(int taskViewType, int selectedStaffId, String labels, ProgressDialog progressDialog, String date) {
        // Old results are dropped at once, so a search run while waiting for the response filters
        // an empty list.
        if (taskPageList != null && taskPageList.size() > 0) {
            taskPageList.clear();
        }
        // Views may only be touched on the UI thread. getActivity() returns null once the fragment
        // is detached, in which case the update is skipped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.VISIBLE);
                }
            });
        }
        JSONObject dataObj = new JSONObject();

        try {
            // isSuperAdmin is put when the view type is 1, or when a staff or label filter is set
            // and CommonHelper reports a super admin. Example: taskViewType 0, selectedStaffId 7,
            // labels "" and date "" give {"staffId":7,"isSuperAdmin":1} for a super admin and
            // {"staffId":7} for anyone else. Putting the key again just overwrites it with 1.
            if (taskViewType == 1) {
                dataObj.put("isSuperAdmin", 1);
            }
            // A selectedStaffId of 0 or below means no staff filter.
            if (selectedStaffId > 0) {
                dataObj.put("staffId", selectedStaffId);
                if (CommonHelper.isSuperadmin(getContext())) {
                    dataObj.put("isSuperAdmin", 1);
                }
            }

            // The labels string is sent exactly as received.
            if (!labels.equals("")) {
                dataObj.put("labels", labels);

                if (CommonHelper.isSuperadmin(getContext())) {
                    dataObj.put("isSuperAdmin", 1);
                }
            }
            // The date string is sent unchanged whenever it is non-empty.
            if (!date.equals("")) {
                dataObj.put("date", date);
            }


            Log.d(TAG, "getData: dataObj:" + gson.toJson(dataObj));
            // When formSubmit returns null, nothing is enqueued and neither callback runs.
            final Call call = dbHelper.formSubmit(getContext(), "member/task/list", dataObj, "GET");
            if (call != null) {
                // OkHttp runs these callbacks on a background thread. That is why every view
                // update below goes through runOnUiThread, each guarded by a getActivity() check
                // for a detached fragment.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(TAG, "onFailure");
                        // On failure only the progress indicators are cleared. taskPageList stays
                        // as getData left it, and the list keeps whatever adapter it already had.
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
                        // A response body can be read only once, so it is kept as a string for
                        // both logging and parsing. A read error here propagates as an IOException
                        // out of onResponse.
                        String rootObjStr = response.body().string();
                        Log.d(TAG + "MEM12", rootObjStr);
                        response.body().close();
                        try {
                            {

                                final JSONObject jsonObj = new JSONObject(rootObjStr);
                                // matches tests a regular expression against the whole string.
                                // "success" has no special characters, so this holds only when
                                // status is exactly "success". Any other status goes to the error
                                // branch further down, which shows the "errors" field.
                                if (jsonObj.getString("status").matches("success")) {
                                    // Getting JSON Array node
                                    final JSONArray array = jsonObj.getJSONArray("data");
                                    Log.d(TAG, "onResponse: coming here");
                                    // Filled on the callback thread and assigned to taskPageList
                                    // only inside a UI runnable. Code on the UI thread therefore
                                    // sees the new list only after parsing has finished.
                                    final List<TaskPage> newTaskPageList = new ArrayList<>();
                                    if (array.length() > 0) {
                                        for (int i = 0; i < array.length(); i++) {
                                            // If an entry is not a JSON object, getJSONObject
                                            // throws, and parsing ends through the outer catch.
                                            if (array.getJSONObject(i) != null) {
                                                JSONObject obj = array.getJSONObject(i);
                                                TaskPage object = new TaskPage();
                                                Log.d(TAG, "title:"+gson.toJson(obj.getString("title")+" "+obj.getString("dueDate")));
                                                // id is mandatory: a missing or non-numeric id
                                                // throws JSONException, which abandons the whole
                                                // response. Each optional field below is copied only
                                                // when it is present and not JSON null. String
                                                // fields must also be non-empty. Otherwise the
                                                // TaskPage keeps its default value.
                                                object.setId(obj.getInt("id"));
                                                   if (obj.has("title") && !obj.isNull("title") && !obj.getString("title").equals("") && obj.getString("title") != null) {
                                                       object.setTitle(obj.getString("title"));
                                                   }
                                                   if (obj.has("description") && !obj.isNull("description") && !obj.getString("description").equals("") && obj.getString("description") != null) {
                                                       object.setDescription(obj.getString("description"));
                                                   }
                                                   // The raw dueDate is stored first and then replaced
                                                   // by CommonHelper.getDateTimeFromGMTFormatted
                                                   // applied to it. The TaskPage ends up holding only
                                                   // the formatted value.
                                                   if (obj.has("dueDate") && !obj.isNull("dueDate") && !obj.getString("dueDate").equals("") && obj.getString("dueDate") != null) {
                                                       object.setDueDate(obj.getString("dueDate"));
                                                       object.setDueDate(CommonHelper.getDateTimeFromGMTFormatted(object.getDueDate()));
                                                   }
                                                   if (obj.has("labels") && !obj.isNull("labels") && !obj.getString("labels").equals("") && obj.getString("labels") != null) {
                                                       object.setLabels(obj.getString("labels"));
                                                   }
                                                   if (obj.has("assignedStaff") && !obj.isNull("assignedStaff") && !obj.getString("assignedStaff").equals("") && obj.getString("assignedStaff") != null) {
                                                       object.setAssignedStaff(obj.getString("assignedStaff"));
                                                   }
                                                   // Integer fields use getInt, which also accepts
                                                   // numeric strings. A value that is neither a number
                                                   // nor a numeric string throws and abandons parsing
                                                   // through the outer catch.
                                                   if (obj.has("isApproved") && !obj.isNull("isApproved")) {
                                                       object.setIsApproved(obj.getInt("isApproved"));
                                                   }
                                                   if (obj.has("approvedBy") && !obj.isNull("approvedBy")) {
                                                       object.setApprovedBy(obj.getInt("approvedBy"));
                                                   }
                                                   if (obj.has("approvedOn") && !obj.isNull("approvedOn") && !obj.getString("approvedOn").equals("") && obj.getString("approvedOn") != null) {
                                                       object.setApprovedOn(obj.getString("approvedOn"));
                                                   }
                                                   if (obj.has("reminder") && !obj.isNull("reminder")) {
                                                       object.setReminder(obj.getInt("reminder"));
                                                   }
                                                   if (obj.has("isCompleted") && !obj.isNull("isCompleted")) {
                                                       object.setIsCompleted(obj.getInt("isCompleted"));
                                                   }
                                                   if (obj.has("completedBy") && !obj.isNull("completedBy")) {
                                                       object.setCompletedBy(obj.getInt("completedBy"));
                                                   }
                                                   if (obj.has("completedOn") && !obj.isNull("completedOn") && !obj.getString("completedOn").equals("") && obj.getString("completedOn") != null) {
                                                       object.setCompletedOn(obj.getString("completedOn"));
                                                   }
                                                   if (obj.has("isRecurring") && !obj.isNull("isRecurring")) {
                                                       object.setIsRecurring(obj.getInt("isRecurring"));
                                                   }
                                                   if (obj.has("parentTask") && !obj.isNull("parentTask") && !obj.getString("parentTask").equals("") && obj.getString("parentTask") != null) {
                                                       object.setParentTask(obj.getString("parentTask"));
                                                   }
                                                   if (obj.has("recurrencePattern") && !obj.isNull("recurrencePattern")) {
                                                       object.setRecurrencePattern(obj.getInt("recurrencePattern"));
                                                   }
                                                   if (obj.has("recurrenceFrom") && !obj.isNull("recurrenceFrom") && !obj.getString("recurrenceFrom").equals("") && obj.getString("recurrenceFrom") != null) {
                                                       object.setRecurrenceFrom(obj.getString("recurrenceFrom"));
                                                   }
                                                   if (obj.has("recurrenceEndType") && !obj.isNull("recurrenceEndType")) {
                                                       object.setRecurrenceEndType(obj.getInt("recurrenceEndType"));
                                                   }
                                                   if (obj.has("recurrenceEndValue") && !obj.isNull("recurrenceEndValue") && !obj.getString("recurrenceEndValue").equals("") && obj.getString("recurrenceEndValue") != null) {
                                                       object.setRecurrenceEndValue(obj.getString("recurrenceEndValue"));
                                                   }
                                                   if (obj.has("recurrenceDays") && !obj.isNull("recurrenceDays") && !obj.getString("recurrenceDays").equals("") && obj.getString("recurrenceDays") != null) {
                                                       object.setRecurrenceDays(obj.getString("recurrenceDays"));
                                                   }
                                                   if (obj.has("repeatsEvery") && !obj.isNull("repeatsEvery")) {
                                                       object.setRepeatsEvery(obj.getInt("repeatsEvery"));
                                                   }
                                                   if (obj.has("recurrenceCount") && !obj.isNull("recurrenceCount")) {
                                                       object.setRecurrenceCount(obj.getInt("recurrenceCount"));
                                                   }
                                                   if (obj.has("createdBy") && !obj.isNull("createdBy")) {
                                                       object.setCreatedBy(obj.getInt("createdBy"));
                                                   }
                                                   // attachmentIds must be an object keyed "1", "2" and
                                                   // so on, and only the count is kept. With more than
                                                   // one entry, each key from 1 to length is read, so
                                                   // {"1":5,"2":9} gives 2. A single entry gives 1
                                                   // without being read, and an empty object gives 0. A
                                                   // missing numbered key or a non-object value throws,
                                                   // is caught here, and leaves the count unset.
                                                   if (obj.has("attachmentIds") && !obj.isNull("attachmentIds")) {
                                                       int count = 0;
                                                       try {
                                                           JSONObject attachmentsObject = obj.getJSONObject("attachmentIds");
                                                           Log.d(TAG, "onResponse: for::"+obj.getJSONObject("attachmentIds"));
                                                           if (attachmentsObject.length() > 1) {
                                                               for (int j = 1; j <= attachmentsObject.length(); j++) {
                                                                   Log.d(TAG, "onResponse: for:1:"+attachmentsObject.getInt(String.valueOf(j)));
                                                                   count++;
                                                                   Log.d(TAG, "onResponse: for:2:"+count);
                                                               }
                                                           } else if (attachmentsObject.length() == 1) {
                                                               count = 1;
                                                           }
                                                           object.setAttachmentsCount(count);
                                                           Log.d(TAG, "onResponse: task::"+object.getAttachmentsCount());
                                                       }
                                                       catch (JSONException e)
                                                       {
                                                           e.printStackTrace();
                                                       }
                                                   }
                                                   // Comment, like, and checklist counts are copied as
                                                   // plain numbers. A missing or null value leaves the
                                                   // TaskPage default.
                                                   if (obj.has("commentCount") && !obj.isNull("commentCount") ) {
                                                       object.setCommentsCount(obj.getInt("commentCount"));
                                                       Log.d(TAG, "onResponse: Comment count==> " + object.getCommentsCount());
                                                   }if (obj.has("likesCount") && !obj.isNull("likesCount") ) {
                                                       object.setLikesCount(obj.getInt("likesCount"));
                                                       Log.d(TAG, "onResponse: Comment count==> " + object.getCommentsCount());
                                                   }
                                                   if (obj.has("completedChecklist") && !obj.isNull("completedChecklist") ) {
                                                       object.setCompletedChecklistCount(obj.getInt("completedChecklist"));
                                                       Log.d(TAG, "onResponse: Comment completChecklist==> " + object.getCompletedChecklistCount());
                                                   }
                                                   if (obj.has("totalChecklist") && !obj.isNull("totalChecklist") ) {
                                                       object.setTotalChecklistCount(obj.getInt("totalChecklist"));
                                                       Log.d(TAG, "onResponse: Comment totalchecklist==> " + object.getTotalChecklistCount());
                                                   }
                                                   // The task colour string is kept only when it is
                                                   // present, non-null and non-empty.
                                                   if (obj.has("color") && !obj.isNull("color")  && !obj.getString("color").equals("") && obj.getString("color") != null) {
                                                       object.setTaskColor(obj.getString("color"));
                                                   }
                                                   // Every labelInfo entry needs a title, color and id.
                                                   // One bad entry, or a null or non-array value,
                                                   // throws before setLabelList, so the task gets no
                                                   // label list at all. The task itself is still added.
                                                   if (obj.has("labelInfo")) {
                                                       try {
                                                           JSONArray labelArr = obj.getJSONArray("labelInfo");
                                                           List<Label> labelList = new ArrayList<>();
                                                           for (int j = 0; j < labelArr.length(); j++) {
                                                               JSONObject labelObj = (JSONObject) labelArr.get(j);
                                                               Label labelObject=new Label();
                                                               labelObject.setTitle(labelObj.getString("title"));
                                                               labelObject.setColor(labelObj.getString("color"));
                                                               labelObject.setId(labelObj.getInt("id"));
                                                               labelList.add(labelObject);
                                                           }
                                                           object.setLabelList(labelList);
                                                       } catch (Exception e) {
                                                           e.printStackTrace();
                                                       }
                                                   }
                                                   // staffInfo follows the same all-or-nothing rule:
                                                   // firstName, lastName, id and photo are required for
                                                   // every entry, while taskColor is optional. Any
                                                   // failure leaves the assigned staff list unset.
                                                   if (obj.has("staffInfo")) {
                                                       try {
                                                           JSONArray labelArr = obj.getJSONArray("staffInfo");
                                                           List<Employee> employeeList = new ArrayList<>();
                                                           for (int j = 0; j < labelArr.length(); j++) {
                                                               JSONObject empObj = (JSONObject) labelArr.get(j);
                                                               Employee employee=new Employee();
                                                               employee.setFirstName(empObj.getString("firstName"));
                                                               employee.setLastName(empObj.getString("lastName"));
                                                               employee.setId(empObj.getInt("id"));
                                                               employee.setPicture(empObj.getString("photo"));
                                                               if (empObj.has("taskColor") && !empObj.isNull("taskColor")  && !empObj.getString("taskColor").equals("") && empObj.getString("taskColor") != null) {
                                                                   employee.setTaskColor(empObj.getString("taskColor"));
                                                               }
                                                               employeeList.add(employee);
                                                           }
                                                           object.setAssignedStaffList(employeeList);
                                                       } catch (Exception e) {
                                                           e.printStackTrace();
                                                       }
                                                   }

                                           // Each parsed entry becomes one TaskPage, kept in
                                           // server order.
                                           newTaskPageList.add(object);
                                            }
                                        }
                                        // This branch handles a non-empty data array. An empty
                                        // array goes to the else branch further down and shows the
                                        // empty state.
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
                                                    // The parsed list replaces the old one on the UI
                                                    // thread before it is displayed.
                                                    taskPageList = newTaskPageList;
                                                    if (taskPageList != null) {
                                                        if (taskPageList.size() > 0) {
                                                            Log.d(TAG, "run: "+ taskPageList.size());
                                                            listsView.setVisibility(View.VISIBLE);
                                                            noFolderValue.setVisibility(View.GONE);
                                                            try {
                                                                // Re-reading the search box applies any filter typed
                                                                // earlier to the fresh data, instead of showing
                                                                // every task.
                                                                String searchString = searchInput.getText().toString();
                                                                search(searchString);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                        }
                                                    } else {
                                                        //hide List
                                                        listsView.setVisibility(View.GONE);
                                                        noFolderValue.setVisibility(View.VISIBLE);
                                                    }

                                                }
                                            });
                                        }

                                    } else {
                                        //hide List
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        if (progressDialog != null) {
                                                            progressDialog.dismiss();
                                                        }
                                                        // An empty result still replaces taskPageList, so
                                                        // later searches filter nothing rather than stale
                                                        // tasks.
                                                        taskPageList = newTaskPageList;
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
                                    // Handles a non-success status: the indicators are cleared and
                                    // the "errors" field is shown through CommonHelper.showError.
                                    // If "errors" is missing, the JSONException is caught after
                                    // the indicators are already cleared.
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    if (progressDialog != null) {
                                                        progressDialog.dismiss();
                                                    }
                                                    progressBar.setVisibility(View.GONE);
                                                    CommonHelper.showError(getContext(), jsonObj.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON, or a mandatory field failing in the parse loop, ends
                            // up here. The progress indicators are cleared, but the list views
                            // stay as they were.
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
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views inside the inflated layout and hides the soft keyboard using the search
     * field's window token, so the page opens without it. It also attaches a watcher that
     * refilters on every text change.
     */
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
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, s.toString());
                // Every edit rebuilds the adapter through search. Clearing the field shows the
                // whole list again.
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (CommonHelper.isSuperadmin(getContext())) {
            sharedPreferences.getInt("TASK_VIEW_TYPE", 0);
        }
    }

    /**
     * The host activity must implement OnFragmentInteractionListener, or attaching throws.
     * mListener is therefore set from here until onDetach, which onResume relies on when it asks
     * for filters.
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
     * Forwards a Uri to the host. Once onDetach has cleared the listener, it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Reads back the page index stored by newInstance. A fragment created without arguments keeps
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
     * The layout is inflated without being attached to the container. onActivityCreated later
     * looks up list, error_container, progress_bar and search inside it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_task_page, container, false);
    }

    /**
     * Drops the host reference so the detached fragment no longer points at the activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Remembers the first fully visible row, so the next search can scroll back to it. If the list
     * or its layout manager is missing, the exception is caught and the previous value is kept.
     */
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

    /**
     * Refreshes the page every time it becomes active. Any saved filters and view type are
     * reapplied through a new fetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        String searchString = searchInput.getText().toString();
        Log.d(TAG, "returned search" + searchString);
        Log.d(TAG, "onResume:selectedTaskList "+selectedTaskList.size() );
        // A non-empty query is reapplied at once to the data already held, before the fetch below
        // replaces that data.
        if (!searchString.isEmpty()) {
            search(searchString);
            if (index != -1) {
                llm.scrollToPositionWithOffset(index, top);
            }
        }
        String labels = "";
        int selectedStaffId = 0, taskViewType = 0;
        // The stored TASK_VIEW_TYPE is consulted only for super admins. A value of 1 makes getData
        // send isSuperAdmin, and any other value leaves it out.
        if (CommonHelper.isSuperadmin(getContext())) {
            int viewType = sharedPreferences.getInt("TASK_VIEW_TYPE", 0);
            if (viewType == 1) {
                taskViewType = 1;
            }

        }
        // Filters from the host arrive as a Gson JsonObject with string values, where an empty
        // string means no filter. Example: {"selectedStaffId":"12","labels":""} gives
        // selectedStaffId 12 and no labels. A non-numeric staff id fails parseInt, is caught, and
        // leaves 0, so that filter is dropped. A null object skips both filters.
        JsonObject selectedFilters = mListener.getSelectedFilters();
        if (selectedFilters != null) {
            try {
                if (selectedFilters.has("selectedStaffId") && !selectedFilters.get("selectedStaffId").getAsString().equals("")) {
                    selectedStaffId = Integer.parseInt(selectedFilters.get("selectedStaffId").getAsString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (selectedFilters.has("labels") && !selectedFilters.get("labels").getAsString().equals("")) {
                    labels = selectedFilters.get("labels").getAsString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Passes no progress dialog and an empty date, so no date filter is sent from here.
        getData(taskViewType, selectedStaffId, labels, null, "");
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives each Uri forwarded by onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);

        /**
         * Queried on every onResume. Only the "selectedStaffId" and "labels" keys are read, both
         * as strings.
         */
        JsonObject getSelectedFilters();
    }


    /**
     * Filters taskPageList with a case-insensitive substring match on the title, lower-casing both
     * sides with Locale.ENGLISH, then rebuilds the list view. Example: the query "rep" keeps
     * "Weekly Report" and drops "Call client". A blank or whitespace-only query shows the whole
     * list, and with no data yet the adapter gets an empty list.
     */
    public void search(String query) {
        List<TaskPage> tempList = new ArrayList<>();
        if (!query.trim().equals("")) {
            if (taskPageList != null && taskPageList.size() > 0) {
                for (int i = 0; i < taskPageList.size(); i++) {
                    Log.d(TAG, "search: list::"+taskPageList.get(i).getTitle());
                    if (taskPageList.get(i).getTitle().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH))) {
                        tempList.add(taskPageList.get(i));
                    }
                }
            }
        } else {
            if (taskPageList != null) {
                // The whole list is used directly rather than copied.
                tempList = taskPageList;
            }
        }
        Log.d(TAG, "search: "+tempList.size());

        // Results pass through TaskManagerGenerator.serviceList before reaching the adapter,
        // together with the shared selectedTaskList. A new adapter and sticky layout manager are
        // made on each call, which is why scrolling is restored explicitly afterwards.
        taskAdapter = new TaskAdapter(getContext(), TaskManagerGenerator.serviceList(tempList),selectedTaskList);
        layoutManager = new TopSnappedStickyLayoutManager(getContext(), taskAdapter);
        layoutManager.elevateHeaders(true); // enable header elevation
        listsView.setLayoutManager(layoutManager);
        // Right after the new adapter is attached, the list is scrolled to the position saved in
        // onPause.
        listsView.setAdapter(taskAdapter);
        ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
        // Both sticky-header callbacks are empty, so attaching or detaching a header triggers
        // nothing here.
        layoutManager.setStickyHeaderListener(new StickyHeaderListener() {
            @Override
            public void headerAttached(View headerView, int adapterPosition) {

            }

            @Override
            public void headerDetached(View headerView, int adapterPosition) {

            }
        });

    }


}
