/*
 * Shows a paged, date-grouped feed of task activity rows loaded from the "member/task/activity"
 * endpoint. getData builds the request from the page size, offset and optional super-admin, staff
 * and label filters, and sends it through ZDBHelper.formSubmit. The OkHttp callback parses rows
 * off the UI thread, then posts them to the UI thread. There they are appended to
 * taskPageActivityList and offset moves to the list size. search then rebuilds the adapter from
 * that list, grouped under date headers by TaskManagerGenerator, and restores the saved scroll
 * position. loadMorePosts, the adapter callback, asks for the next page with the filters stored by
 * the last getData call, so onCreate must bind the views before the first request.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskManagerActivity extends AppCompatActivity implements TaskPageActivityAdapter.OnCallBack
{
    private static final String TAG = TaskActivityFrag.class.getSimpleName() ;

    private EventAdapter adapter;

    /**
     * Replaced by a new instance on every search call; it receives the header-and-row list plus
     * the page size.
     */
    TaskPageActivityAdapter mAdapterActivityTask;

    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();
    List<TaskPage> taskPageList = new ArrayList<>();
    /**
     * Shared page buffer read by search and sized into offset; it is only modified on the UI
     * thread or before the request is sent.
     */
    List<TaskPageActivity> taskPageActivityList = new ArrayList<>();
    private RecyclerView listsView;
    RelativeLayout noFolderValue;

    /**
     * Page size, sent as "limit" and also handed to the adapter.
     */
    int limit=10;
    /**
     * Start of the next page: zeroed by a reset, then set to the number of rows held after each
     * non-empty page.
     */
    int offset=0;
    /**
     * Filters remembered from the last getData call so loadMorePosts can request the next page
     * with the same ones.
     */
    int isSuperAdmin=0;
    int staffId=0;
    String labelIds="";
    int index = -1;
    int top = -1;
    boolean oldEventFlag = false;
    ProgressBar progressBar;

    /**
     * Requests one page of activity rows; reset 1 starts over from offset 0, any other value
     * continues from the current offset. A staffId of 0 or less, or an empty labelIds string,
     * means that filter is not sent.
     */
    public void getData(int isSuperAdmin,int staffId,String labelIds,int reset)
{
    Log.d(TAG, "getData: activity:");


    // Stored before the request so later pages reuse exactly these filters.
    this.isSuperAdmin=isSuperAdmin;
    this.labelIds=labelIds;
    this.staffId=staffId;

    JSONObject dataObj = new JSONObject();

    try
    {
        dataObj.put("limit",limit);
        // On reset the buffer is emptied, but the full-screen spinner is shown and the list hidden
        // only when rows were already loaded. Example: with limit 10 and offset 20, reset 0 asks
        // for rows 20 to 29, while reset 1 asks for rows 0 to 9.
        if(reset==1)
        {
            offset=0;
            dataObj.put("offset",0);
            if(taskPageActivityList!=null)
            {
                if(taskPageActivityList.size()>0)
                {
                    taskPageActivityList.clear();

                    progressBar = findViewById(R.id.progress_bar);
                    progressBar.setVisibility(View.VISIBLE);

                    if(listsView!=null)
                    {
                        listsView.setVisibility(View.GONE);
                    }
                }
            }
        }
else
        {
            dataObj.put("offset",offset);

        }


        if(isSuperAdmin==1)
    {
        dataObj.put("isSuperAdmin",1);

    }


    if(staffId>0)
    {
        dataObj.put("staffId",staffId);
        // With a staff or label filter, a super-admin user also gets isSuperAdmin=1 even when the
        // isSuperAdmin argument was 0.
        if(CommonHelper.isSuperadmin(TaskManagerActivity.this))
        {
            dataObj.put("isSuperAdmin",1);
        }
    }

    // Labels go to the server as the single string given, unchanged.
    if(labelIds.equals("")==false)
    {
        dataObj.put("labels",labelIds);
        if(CommonHelper.isSuperadmin(TaskManagerActivity.this))
        {
            dataObj.put("isSuperAdmin",1);
        }
    }

        Log.d(TAG, "getData: dataObj:"+gson.toJson(dataObj));

        // When formSubmit returns null, no request is sent and no callback runs.
        Call call = dbHelper.formSubmit(TaskManagerActivity.this, "member/task/activity",dataObj,"GET");
        if (call != null) {
            Log.d(TAG, "getData: call");
            // Both callbacks run off the UI thread, so every view change below is posted through
            // runOnUiThread.
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d(TAG, "onFailure");
                    call.cancel();


                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {


                            if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                                progressBar.setVisibility(View.GONE);
                            }
                            if (progressBar2 != null) {
                                progressBar2.setVisibility(View.GONE);
                            }

                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException  {

                    // The body can be read only once, so it is kept as a string before closing.
                    String myResponse = response.body().string();
                    Log.d(TAG, "RESPONSE : " + myResponse);
                    response.body().close();
                    try
                    {
                        JSONObject jsonObj = new JSONObject(myResponse);
                        String status = jsonObj.getString("status");

                        // A pattern made only of plain letters acts as an exact comparison, so
                        // only the status "success" takes the data path.
                        if (status.matches("success"))
                        {


                            // A missing "data" array throws JSONException, which the outer handler
                            // turns into hiding the spinners.
                            JSONArray dataArray = jsonObj.getJSONArray("data");



                            Log.d(TAG, "DataArray-->"+""+myResponse.length());


                            Log.d(TAG, "onResponse: coming here" );


                            if (dataArray.length() > 0)
                            {
                                // Rows are built in a local list so the shared buffer is touched
                                // only on the UI thread.
                                final List<TaskPageActivity> pageRows = new ArrayList<>();
                                for (int i = 0; i < dataArray.length(); i++)
                                {
                                    if (dataArray.getJSONObject(i)!=null)
                                    {
                                        JSONObject obj = dataArray.getJSONObject(i);


                                        TaskPageActivity taskPageActivity = new TaskPageActivity();
                                        Log.d(TAG + "MEM", "" + obj.getInt("taskId"));
                                        // taskId is required: getInt throws when it is absent, and
                                        // that drops the whole page through the JSONException
                                        // handler.
                                        taskPageActivity.setTaskId(obj.getInt("taskId"));




                                        // Optional fields are set only when present, non-null and
                                        // non-empty; otherwise the model keeps its default.
                                        if (obj.has("displayText") && !obj.isNull("displayText") && !obj.getString("displayText").equals("") && obj.getString("displayText") != null)
                                        {
                                            taskPageActivity.setDisplayText(obj.getString("displayText"));
                                        }


                                        if (obj.has("photo") && !obj.isNull("photo") && !obj.getString("photo").equals("") && obj.getString("photo") != null)
                                        {
                                            taskPageActivity.setPhoto(obj.getString("photo"));
                                        }


                                        if (obj.has("operationPerformedDate") && !obj.isNull("operationPerformedDate") && !obj.getString("operationPerformedDate").equals("") && obj.getString("operationPerformedDate") != null)
                                        {
                                            taskPageActivity.setOperationPerformedDate(obj.getString("operationPerformedDate"));


                                            // The raw GMT value is replaced by the formatted local
                                            // value, and that formatted string is what
                                            // serviceList1 groups on.
                                            taskPageActivity.setOperationPerformedDate(CommonHelper.getDateTimeFromGMTFormatted(taskPageActivity.getOperationPerformedDate()));
                                        }





                                        // Rows are appended after earlier pages on the UI thread,
                                        // so the list holds every row loaded since the last reset.
                                        pageRows.add(taskPageActivity);


                                    }//if condition close

                                }//for loop close


                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (taskPageActivityList != null)
                                        {
                                            taskPageActivityList.addAll(pageRows);
                                            if(progressBar2.getVisibility()== View.VISIBLE)
                                            {
                                                progressBar2.setVisibility(View.GONE);
                                            }

                                            if (progressBar != null && progressBar.getVisibility() == View.VISIBLE)
                                            {
                                                progressBar.setVisibility(View.GONE);
                                            }


                                            if (taskPageActivityList.size() > 0)
                                            {
                                                Log.d(TAG, "run: " + taskPageActivityList.size());



                                                // Offset follows the buffer size, so the next
                                                // request starts after every row held. Example: two
                                                // full pages of 10 give offset 20.
                                                offset=taskPageActivityList.size();

                                                listsView.setVisibility(View.VISIBLE);
                                                noFolderValue.setVisibility(View.GONE);

                                                try
                                                {

                                                    for (int i = 0; i < taskPageActivityList.size(); i++)
                                                    {
                                                        Log.d(TAG, "run: LISTDATA : " + taskPageActivityList.get(i).getId() + " " + taskPageActivityList.get(i).getDisplayText());
                                                    }


                                                    // An empty query shows the whole buffer, which
                                                    // rebuilds the adapter with the new rows.
                                                    search("");


                                                }
                                                catch (Exception e)
                                                {
                                                    e.printStackTrace();


                                                }

                                            }

                                        }//if condition close


                                        else {
                                            // Reached only when the buffer itself is null.
                                            listsView.setVisibility(View.GONE);
                                            noFolderValue.setVisibility(View.VISIBLE);
                                        }

                                    }
                                });

                            }//if condition

                            else {

                                // An empty page means no more rows; the empty-state view appears
                                // only when nothing has been loaded at all.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try
                                        {
                                            progressBar. setVisibility(View.GONE);
                                            if(taskPageActivityList.size()==0)
                                            {
                                                listsView.setVisibility(View.GONE);
                                                noFolderValue.setVisibility(View.VISIBLE);

                                            }
                                            if(progressBar2.getVisibility()== View.VISIBLE)
                                            {
                                                progressBar2.setVisibility(View.GONE);
                                            }
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }

                                    }
                                });

                            }

                        }

                        else {

                            // For a non-success status, the server's "errors" string is shown; if
                            // that key is missing, getString throws and the handler below catches
                            // it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try
                                    {
                                        progressBar. setVisibility(View.GONE);
                                        if (progressBar2 != null) {
                                            progressBar2.setVisibility(View.GONE);
                                        }
                                        CommonHelper.showError(TaskManagerActivity.this, jsonObj.getString("errors"));
                                    }
                                    catch (JSONException e)
                                    {
                                        e.printStackTrace();
                                    }

                                }
                            });
                        }
                    }

                    catch (JSONException e)
                    {

                        // Unparseable JSON only hides the spinners; loaded rows and offset are
                        // unchanged.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (progressBar2 != null) {
                                        progressBar2.setVisibility(View.GONE);
                                    }
                                    progressBar.setVisibility(View.GONE);
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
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
    }
    catch (Exception e) {
        e.printStackTrace();
    }


}

    /**
     * Continues paging with reset 0, so offset carries on from the rows already held and the
     * stored filters are reused.
     */
    @Override
    public void loadMorePosts()
    {
        Log.d(TAG, "onloadMorePosts: offset : "+offset);

        Log.d(TAG, "onloadMorePosts: layoutchildCount: "+layoutManager.getChildCount());
        Log.d(TAG, "onloadMorePosts: LISTSIZE : "+taskPageActivityList.size());

        // getChildCount counts the views currently attached, header rows included, so a page is
        // requested only when more rows are held than are laid out.
        if(layoutManager.getChildCount()<taskPageActivityList.size())
        {
            // search scrolls back to this position after rebuilding, so appending a page does not
            // jump the list to the top.
            lastFirstVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
            progressBar2.setVisibility(View.VISIBLE);
            getData(isSuperAdmin,staffId,labelIds,0);

        }

    }


    /**
     * Preferences file that holds TASK_VIEW_TYPE, which picks the super-admin view, and M_COLOR,
     * the theme colour.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_task_manager);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.frag_title_task_activity));


        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);


        // Views are bound before the first getData because the callbacks use them.
        listsView = findViewById(R.id.list);
        noFolderValue = findViewById(R.id.error_container);
        progressBar = findViewById(R.id.progress_bar);
        progressBar2 = findViewById(R.id.progress_bar_2);

        // The super-admin view needs both the user's role and a TASK_VIEW_TYPE preference of 1.
        if(CommonHelper.isSuperadmin(TaskManagerActivity.this)&&sharedPreferences.getInt("TASK_VIEW_TYPE",0)==1)
        {
            isSuperAdmin=1;
        }

        // The first page uses reset 0, since offset starts at 0 and the buffer is still empty.
        getData(isSuperAdmin,0,"",0);


        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The same stored colour string is applied to the status bar below.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));


        try {

            Window window = this.getWindow();

            // A custom status-bar colour needs system-bar drawing enabled and translucency
            // cleared; setStatusBarColor exists only from Lollipop on.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

            }


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    /**
     * Created by search, so it stays null until the first non-empty page has been shown.
     */
    StickyLayoutManager layoutManager ;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId () == android.R.id.home)
        {
            // The toolbar's up arrow acts as the back button.
            this.onBackPressed ();

        }

        return super.onOptionsItemSelected (item);
    }
String searchInputStr = "";


    /**
     * Set by loadMorePosts and used by search; at its default of 0 the first rebuild shows the top
     * of the list.
     */
    int lastFirstVisiblePosition;

    LinearLayoutManager llm;

    /**
     * Footer spinner, shown while a further page loads.
     */
    ProgressBar progressBar2;


    /**
     * Filters the buffer by a case-insensitive substring of displayText; a blank query keeps every
     * row. Each call rebuilds the adapter and layout manager from scratch.
     */
    public void search (String searchInputStr)
    {

        List<TaskPageActivity> searchResults = new ArrayList<>();

        if(searchInputStr.trim().equals("")==false)
        {
            if (taskPageActivityList != null && taskPageActivityList.size() > 0) {
                for (int j = 0; j < taskPageActivityList.size(); j++) {
                    // Example: the query "Done" matches the display text "Task marked done",
                    // because both sides are lowercased before the contains test.
                    if (taskPageActivityList.get(j).getDisplayText().toLowerCase(Locale.ENGLISH).contains(searchInputStr.toLowerCase()))
                        searchResults.add(taskPageActivityList.get(j));
                }
            }
        }


        else
        {
            if(taskPageActivityList==null)
            {
                searchResults = new ArrayList<>();
            }else
            {
                // A blank query uses the live buffer itself, not a copy.
                searchResults = taskPageActivityList;
            }
        }


        // serviceList1 inserts a date header before each run of same-date rows, so adapter
        // positions count headers as well as rows.
        mAdapterActivityTask = new TaskPageActivityAdapter(this, TaskManagerGenerator.serviceList1(searchResults),limit);





        // A new sticky-header layout manager is made for each new adapter, with headers drawn
        // elevated.
        layoutManager = new TopSnappedStickyLayoutManager(this, mAdapterActivityTask);
        layoutManager.elevateHeaders(true);


        listsView.setLayoutManager(layoutManager);
        listsView.setAdapter(mAdapterActivityTask);
        listsView.setNestedScrollingEnabled(false);
        listsView.scrollToPosition(lastFirstVisiblePosition);



        mAdapterActivityTask.setOnActivityItemClickListener(new TaskPageActivityAdapter.onActivityItemClick() {
            @Override
            public void OnActivityClick(TaskPageActivity dir) {



                // Tapping a row opens TaskPageDetails, with the row's taskId passed as "id".
                Intent ttintent = new Intent(TaskManagerActivity.this, TaskPageDetails.class);

                ttintent.putExtra("id",dir.getTaskId());

                startActivity(ttintent);


            }
        });

        Log.e("tag", "search: lastFirstVisiblePosition---->"+lastFirstVisiblePosition );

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
