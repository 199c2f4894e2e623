/*
 * Loads a paged feed of task activity entries from the "member/task/activity" endpoint and shows
 * them in a sticky-header RecyclerView, with each row opening its task's details.
 * onActivityCreated looks up the views and requests the first page through getData, which enqueues
 * the request and turns each returned item into a TaskPageActivity. The rows are appended to
 * taskPageActivityList on the UI thread, and then search("") rebuilds the adapter and layout
 * manager. onloadMorePosts asks for the next page with the filters getData stored, continuing from
 * offset. lastFirstVisiblePosition, saved in onPause or onloadMorePosts, is where search scrolls
 * after each rebuild.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jalrerex.noahmembers.adapters.TaskPageActivityAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.TopSnappedStickyLayoutManager;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.TaskPage;
import com.jalrerex.noahmembers.models.TaskPageActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskActivityFrag extends Fragment {
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = TaskActivityFrag.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    RelativeLayout noFolderValue;
    ProgressBar progressBar, progressBar2;
    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;
    private EventAdapter adapter;
    private RecyclerView listsView;
    String searchInputStr = "";
    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();
    List<TaskPage> taskPageList = new ArrayList<>();
    List<TaskPageActivity> taskPageActivityList = new ArrayList<>();
    /**
     * Page size sent with every request, also passed to the adapter.
     */
    int limit = 10;
    /**
     * Start index of the next page: reset to 0 when getData is called with reset 1, and set to the
     * list size after each non-empty page. With 10 rows per page, it goes 0, then 10, then 20.
     */
    int offset = 0;
    /**
     * Filter values are stored by getData so that onloadMorePosts can repeat the last request's
     * filters on the next page.
     */
    int isSuperAdmin = 0;
    int staffId = 0;
    String labelIds = "";
    int index = -1;
    int top = -1;
    boolean oldEventFlag = false;
    /**
     * Adapter position restored by search through scrollToPosition after the adapter is rebuilt.
     */
    int lastFirstVisiblePosition;
    /**
     * Assigned only in search, so onloadMorePosts depends on at least one non-empty page having
     * already been shown.
     */
    StickyLayoutManager layoutManager;
    TaskPageActivityAdapter mAdapterActivityTask;
    LinearLayoutManager llm;
    public TaskActivityFrag() {
        // Required empty public constructor
    }
    int position = 0;
    SharedPreferences sharedPreferences;

    /**
     * Puts the position into the arguments Bundle, and onCreate reads it back into the position
     * field.
     */
    public static TaskActivityFrag newInstance(int position) {
        TaskActivityFrag taskActivityFrag = new TaskActivityFrag();
        Bundle args = new Bundle();
        args.putInt("position", position);

        taskActivityFrag.setArguments(args);
        return taskActivityFrag;
    }

    /**
     * Requests one page and merges the reply into the shared list. A reset of 1 starts again from
     * offset 0, and any other value continues from the current offset. The work is asynchronous:
     * this method returns before the rows arrive, and the list, offset and views change later on
     * the UI thread.
     */
    public void getData(int isSuperAdmin, int staffId, String labelIds, int reset) {
        Log.d(TAG, "getData: " + "activity:");
        this.isSuperAdmin = isSuperAdmin;
        this.labelIds = labelIds;
        this.staffId = staffId;
        String uri = "member/task/activity";
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("limit", limit);
            // A reset empties the list, shows the main spinner and hides the list, but only when
            // rows were already loaded. For a list that is already empty, only the offset is
            // cleared.
            if (reset == 1) {
                dataObj.put("offset", 0);
                offset = 0;
                if (taskPageActivityList != null && taskPageActivityList.size() > 0) {
                    taskPageActivityList.clear();
                    progressBar = getView().findViewById(R.id.progress_bar);
                    progressBar.setVisibility(View.VISIBLE);
                    if (listsView != null)
                        listsView.setVisibility(View.GONE);
                }
            } else {
                dataObj.put("offset", offset);
            }
            // The isSuperAdmin flag is sent when the caller asks for it, or when a staff or label
            // filter is set and CommonHelper reports the user as super admin. For example, staffId
            // 5 with a super-admin user sends staffId 5 and isSuperAdmin 1.
            if (isSuperAdmin == 1) {
                dataObj.put("isSuperAdmin", 1);
            }
            if (staffId > 0) {
                dataObj.put("staffId", staffId);
                if (CommonHelper.isSuperadmin(getContext()))
                    dataObj.put("isSuperAdmin", 1);
            }
            if (!labelIds.equals("")) {
                dataObj.put("labels", labelIds);
                if (CommonHelper.isSuperadmin(getContext()))
                    dataObj.put("isSuperAdmin", 1);
            }
            Log.d(TAG, "getData: dataObj:" + gson.toJson(dataObj));
            // ZDBHelper builds the call from the JSON body and the "GET" method. When it returns
            // null, nothing is enqueued and no spinner is hidden by this method.
            Call call = dbHelper.formSubmit(getContext(), uri, dataObj, "GET");
            if (call != null) {
                Log.d(TAG, "getData: call");
                call.enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // OkHttp runs this callback off the main thread, so the spinners are
                        // hidden through runOnUiThread. The getActivity check skips this once the
                        // fragment is detached.
                        Log.d(TAG, "onFailure");
                        call.cancel();
                        if (getActivity() != null)

                            getActivity().runOnUiThread(new Runnable() {
                                @Override

                                public void run() {
                                    if (progressBar != null && progressBar.getVisibility() == View.VISIBLE)
                                        progressBar.setVisibility(View.GONE);
                                    if (progressBar2 != null && progressBar2.getVisibility() == View.VISIBLE)
                                        progressBar2.setVisibility(View.GONE);
                                }
                            });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // The body is read fully into a string before parsing, and closed
                        // afterwards.
                        final String data = response.body().string();
                        Log.d(TAG, "RESPONSE : " + data);
                        response.body().close();
                        try {
                            final JSONObject jsonObj = new JSONObject(data);
                            // String.matches needs the whole status to match the pattern, so only
                            // a status of exactly "success" takes this branch.
                            if (jsonObj.getString("status").matches("success")) {
                                JSONArray jsonArray = jsonObj.getJSONArray("data");
                                Log.d(TAG, "DataArray-->" + data.length());
                                Log.d(TAG, "onResponse: coming here");
                                // Rows are collected on the callback thread and appended to the
                                // list on the UI thread.
                                if (jsonArray.length() > 0) {
                                    final List<TaskPageActivity> pageRows = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        if (jsonArray.getJSONObject(i) != null) {
                                            JSONObject objList = jsonArray.getJSONObject(i);
                                            TaskPageActivity taskPage = new TaskPageActivity();
                                            Log.d(TAG + "MEM", objList.getInt("taskId") + "");
                                            // taskId is required. getInt throws when it is
                                            // missing, which sends the page to the JSONException
                                            // branch, and no rows from that page are added.
                                            taskPage.setTaskId(objList.getInt("taskId"));
                                            // Each optional field is copied only when it is
                                            // present, not JSON null and not empty. Otherwise it
                                            // keeps the model's default.
                                            if (objList.has("displayText") && !objList.isNull("displayText") && !objList.getString("displayText").equals("") && objList.getString("displayText") != null) {
                                                taskPage.setDisplayText(objList.getString("displayText"));
                                            }
                                            if (objList.has("photo") && !objList.isNull("photo") && !objList.getString("photo").equals("") && objList.getString("photo") != null) {
                                                taskPage.setPhoto(objList.getString("photo"));
                                            }
                                            if (objList.has("operationPerformedDate") && !objList.isNull("operationPerformedDate") && !objList.getString("operationPerformedDate").equals("") && objList.getString("operationPerformedDate") != null) {
                                                taskPage.setOperationPerformedDate(objList.getString("operationPerformedDate"));
                                                // The raw GMT timestamp is stored first and then
                                                // replaced by CommonHelper's formatted version of
                                                // it.
                                                taskPage.setOperationPerformedDate(CommonHelper.getDateTimeFromGMTFormatted(taskPage.getOperationPerformedDate()));
                                            }

                                            pageRows.add(taskPage);


                                        }
                                    }
                                    if (getActivity() == null)
                                        return;
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Appends the page, hides both spinners and moves
                                            // offset to the new list size. search("") then
                                            // rebuilds the adapter over the whole list, which is
                                            // how newly appended rows reach the screen.
                                            if (taskPageActivityList != null) {
                                                taskPageActivityList.addAll(pageRows);
                                                if (progressBar2.getVisibility() == View.VISIBLE)
                                                    progressBar2.setVisibility(View.GONE);
                                                if (progressBar != null && progressBar.getVisibility() == View.VISIBLE)
                                                    progressBar.setVisibility(View.GONE);
                                                if (taskPageActivityList.size() > 0) {
                                                    Log.d(TAG, "run: " + taskPageActivityList.size());
                                                    offset = taskPageActivityList.size();

                                                    listsView.setVisibility(View.VISIBLE);
                                                    noFolderValue.setVisibility(View.GONE);
                                                    try {
                                                        for (int i = 0; i < taskPageActivityList.size(); i++) {
                                                            Log.d(TAG, "run: LISTDATA : " + taskPageActivityList.get(i).getId() + " " + taskPageActivityList.get(i).getDisplayText());
                                                        }
                                                        search("");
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


                                } else {

                                    // An empty page hides the main spinner but leaves offset
                                    // unchanged. The empty-state view appears only when no rows
                                    // have been loaded at all, so earlier pages stay visible after
                                    // the feed runs out.
                                    if (getActivity() == null)
                                        return;
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                progressBar.setVisibility(View.GONE);

                                                if (taskPageActivityList.size() == 0) {
                                                    listsView.setVisibility(View.GONE);
                                                    noFolderValue.setVisibility(View.VISIBLE);
                                                }
                                                if (progressBar2.getVisibility() == View.VISIBLE)
                                                    progressBar2.setVisibility(View.GONE);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                }

                            } else {
                                // For a non-success status, both spinners are hidden before the
                                // error is shown.
                                if (getActivity() != null)
                                    getActivity().runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            try {
                                                progressBar.setVisibility(View.GONE);
                                                if (progressBar2 != null)
                                                    progressBar2.setVisibility(View.GONE);
                                                // Shows the response's "errors" value. If that key
                                                // is missing, getString throws and the exception is
                                                // printed instead.
                                                CommonHelper.showError(getContext(), jsonObj.getString("errors"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                            }

                        } catch (final JSONException e) {
                            if (getActivity() != null)
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            progressBar.setVisibility(View.GONE);
                                        } catch (Exception exp) {
                                            exp.printStackTrace();
                                        }
                                    }
                                });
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
        // Views are looked up here rather than in onCreateView, which only inflates the layout.
        // getData and search use these fields.
        sharedPreferences = this.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        listsView = (RecyclerView) getView().findViewById(R.id.list);
        noFolderValue = (RelativeLayout) getView().findViewById(R.id.error_container);
        progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
        progressBar2 = (ProgressBar) getView().findViewById(R.id.progress_bar_2);
        // A super admin whose stored TASK_VIEW_TYPE preference is 1 gets the super-admin feed from
        // the first request on.
        if (CommonHelper.isSuperadmin(getContext()) && sharedPreferences.getInt("TASK_VIEW_TYPE", 0) == 1) {
            isSuperAdmin = 1;
        }
        // The first load has no staff or label filter and uses reset 0, since the list is still
        // empty.
        getData(isSuperAdmin, 0, "", 0);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener. Any other host makes
        // attaching fail with a RuntimeException.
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

            position = getArguments().getInt("position");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.task_activity_frag, container, false);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener so that onButtonPressed does nothing after the fragment leaves its
        // activity.
        mListener = null;
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            Log.d(TAG, "lastFirstVisiblePosition1-> " + lastFirstVisiblePosition);
            // Records the first fully visible row so that the next rebuild in search scrolls back
            // there. If the list or its layout manager cannot be read as a LinearLayoutManager,
            // the exception is printed and the previous value is kept.
            lastFirstVisiblePosition = ((LinearLayoutManager) listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    @Override
    public void onResume() {
        super.onResume();


    }

    public void onloadMorePosts() {


        Log.d(TAG, "onloadMorePosts: offset : " + offset);
        Log.d(TAG, "onloadMorePosts: layoutchildCount: " + layoutManager.getChildCount());
        Log.d(TAG, "onloadMorePosts: LISTSIZE : " + taskPageActivityList.size());

        // More loaded rows than attached child views means the list extends past the screen, and
        // only then is a further page requested. For example, 10 rows with 6 children attached
        // gives 6 < 10, so the load goes ahead.
        if (layoutManager.getChildCount() < taskPageActivityList.size()) {
            // Saves the last fully visible row so that, after the new page triggers search, the
            // rebuilt list opens at the point the user had reached.
            lastFirstVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
            progressBar2.setVisibility(View.VISIBLE);
            getData(isSuperAdmin, staffId, labelIds, 0);
        }
    }

    /**
     * Rebuilds the whole list display on each call, with a new adapter and a new sticky layout
     * manager, over either every loaded row or the rows whose display text matches the query.
     */
    public void search(String query) {

        List<TaskPageActivity> taskPageActivitySearchList = new ArrayList<>();
        // Matching is a case-insensitive substring test on the display text, so the query "due"
        // keeps a row reading "Task Due Today".
        if (!query.trim().equals("")) {
            if (this.taskPageActivityList != null && this.taskPageActivityList.size() > 0) {
                for (int i = 0; i < taskPageActivityList.size(); i++) {
                    final String text = taskPageActivityList.get(i).getDisplayText().toLowerCase(Locale.ENGLISH);
                    if (text.contains(query.toLowerCase())) {
                        taskPageActivitySearchList.add(taskPageActivityList.get(i));
                    }
                }
            }
        } else {
            // A blank query shows the loaded list itself instead of a filtered copy.
            if (taskPageActivityList != null)
                taskPageActivitySearchList = taskPageActivityList;
        }


        // TaskManagerGenerator.serviceList1 converts the rows into the form the adapter displays,
        // and the page size goes along with them.
        mAdapterActivityTask = new TaskPageActivityAdapter(getContext(), TaskManagerGenerator.serviceList1(taskPageActivitySearchList), limit);


        layoutManager = new TopSnappedStickyLayoutManager(getContext(), mAdapterActivityTask);

        layoutManager.elevateHeaders(true);

        listsView.setLayoutManager(layoutManager);

        listsView.setAdapter(mAdapterActivityTask);

        listsView.setNestedScrollingEnabled(false);

        // Restores the position saved by onPause or onloadMorePosts. Because the layout manager is
        // new, the old scroll state would otherwise be lost.
        listsView.scrollToPosition(lastFirstVisiblePosition);
        mAdapterActivityTask.setOnActivityItemClickListener(new TaskPageActivityAdapter.onActivityItemClick() {
            @Override
            public void OnActivityClick(TaskPageActivity taskPageActivity) {
                // Opens TaskPageDetails, passing the row's task id under the "id" extra.
                Intent intent = new Intent(getActivity(), TaskPageDetails.class);
                intent.putExtra("id", taskPageActivity.getTaskId());
                startActivity(intent);
            }
        });
        Log.e("tag", "search: " + "lastFirstVisiblePosition---->" + lastFirstVisiblePosition);
        layoutManager.setStickyHeaderListener(new StickyHeaderListener() {
            @Override
            public void headerAttached(View child, int adapterPosition) {
            }

            @Override
            public void headerDetached(View child, int adapterPosition) {
            }
        });


    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
