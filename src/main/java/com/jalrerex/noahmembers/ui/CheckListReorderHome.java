/*
 * Shows the checklists of one task in a RecyclerView whose rows can be dragged, and fetches them
 * from the server. onCreate reads the task id from the launching intent, applies the stored
 * language to the resources, colours the toolbar and status bar, and calls getData. getData and
 * updateList both send a GET to member/checklist/list with that task id. Each parses the reply on
 * OkHttp's background thread into CheckList objects holding their open CheckListItem rows, then
 * posts back to the main thread to build or refresh one shared adapter. The first successful load
 * creates the adapter and wires drag support, later loads hand it a new list, and updateList, the
 * adapter's callback, also confirms with a toast.
 */
package com.jalrerex.noahmembers.ui;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.CheckListReorderAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.CheckList;
import com.jalrerex.noahmembers.models.CheckListItem;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's OnCallBack, and the adapter is built with this activity as its first
 * argument, so the adapter can ask for updateList; that is the only way the list rows can trigger
 * a refetch in this class.
 */
public class CheckListReorderHome extends AppCompatActivity implements CheckListReorderAdapter.OnCallBack {

    /**
     * Names of the two SharedPreferences stores opened in onCreate; the USER_PREFERENCES store
     * holds the "lang" and "M_COLOR" keys read in this class.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";

    ProgressBar progressBar;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    SharedPreferences devSharedPreferences;
    ZDBHelper dBHelper = new ZDBHelper();
    Gson gson = new Gson();
    RecyclerView recyclerView;
    LinearLayoutManager llm;
    CheckListReorderAdapter adapter;
    /**
     * A field rather than a local, so getData's parse loop reuses it as the slot for the row being
     * built; after a load it points to the last parsed checklist.
     */
    CheckList checkList;
    /**
     * Replaced with a fresh list by every successful getData reply, on the OkHttp thread, and read
     * by the UI runnable posted right after; updateList builds its own list and leaves this one as
     * it was.
     */
    List<CheckList> checkLists;
    /**
     * Task whose checklists are shown; filled from the "taskId" intent extra, 0 when that extra is
     * absent, and sent as the only request parameter.
     */
    int taskId = 0;
    private static final String TAG = CheckListReorderHome.class.getSimpleName();
    private int index1 = -1, top1 = -1;

    /**
     * Position the list scrolls to when the adapter is first attached; it starts at 0.
     */
    private int lastFirstVisiblePosition;
    /**
     * Locale picked from the "lang" preference by onCreate or onConfigurationChanged, then written
     * into the resources' Configuration.
     */
    Locale mylocale;

    // DB Helper
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Fetches the task's checklists and shows them. It returns at once; the result arrives in the
     * OkHttp callback, which parses on the network thread and posts every view change through
     * runOnUiThread, because views may only be touched on the main thread. When no network is
     * reported, nothing is sent and no views change.
     */
    public void getData() {
        Log.d(TAG, "getData: called");
            // Empties the list from an earlier load before asking again; the reply does not append
            // to this list but assigns a new one.
            if ((checkLists != null)) {
                checkLists.clear();
            }
            //for checking internet connection
            NetworkConnectivity networkConnectivity = new NetworkConnectivity(CheckListReorderHome.this);
            if (networkConnectivity.isNetworkAvailable()) {
                JSONObject params = new JSONObject();
                String loadMessage = getString(R.string.please_wait_message);
                try {
                    // The body carries just the task id, for example {"taskId":12}; with no intent
                    // extra it is {"taskId":0}.
                    params.put("taskId", taskId);
                    Log.d(TAG, "onClick: params::" + gson.toJson(params));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // formSubmit builds the call from the path, the JSON params and the HTTP
                    // method; any exception while building or enqueuing is caught at the end and
                    // only printed, leaving the screen as it was.
                    Call sDataCall = dbHelper.formSubmit(this, "member/checklist/list", params, "GET");
                    Log.d(TAG, "getAllList" + sDataCall);
                    // enqueue runs the request on OkHttp's worker thread, so both callback methods
                    // below run off the main thread and must post any view work.
                    sDataCall.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {

                            // A transport failure such as a timeout or a refused connection hides
                            // the spinner and shows the no-connection toast; the list keeps
                            // whatever it showed before.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    progressBar.setVisibility(View.GONE);
                                    Toast.makeText(CheckListReorderHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                // The whole body is read as one string before parsing; a body that
                                // is not a JSON object makes the JSONObject constructor throw,
                                // which lands in the JSONException catch below.
                                final String myResponse = response.body().string();
                                response.body().close();
                                JSONObject json = new JSONObject(myResponse);
                                // matches is a full-string regular-expression match; since
                                // "success" has no special characters it accepts exactly that
                                // word, so "Success" or "success " counts as a failure. A reply
                                // with no "status" key throws JSONException instead.
                                if (!json.getString("status").matches("success")) {
                                    Log.d("CHECKINGTHERESPONSE", " INSIDE FAIL : " + json.toString());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(CheckListReorderHome.this, "Failed", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } else if (json.getString("status").matches("success")) {
                                    // A missing "data" key or a value that is not an array throws
                                    // JSONException and abandons the whole reply.
                                    JSONArray dataArray = json.getJSONArray("data");
                                    // A new list is assigned rather than refilling the old one.
                                    checkLists = new ArrayList<>();
                                    Log.d(TAG, "onResponse: check::"  + checkLists.size());
                                    // An empty array skips parsing and, through the else at the
                                    // end of this block, hides both the list and the spinner.
                                    if (dataArray.length() > 0) {
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            // org.json's getJSONObject throws for an element that
                                            // is not an object rather than returning null, so such
                                            // an element aborts the whole reply through the
                                            // JSONException catch instead of being skipped.
                                            if (dataArray.getJSONObject(i) != null) {
                                                JSONObject jsonObject = dataArray.getJSONObject(i);
                                                Log.d(TAG, " INSIDESUCCESSE : Data Recived " + jsonObject);
                                                checkList = new CheckList();
                                                // id is the only checklist field read without a
                                                // guard; a missing or non-numeric id throws and
                                                // drops the entire response, not just this row.
                                                checkList.setCheckListId(jsonObject.getInt("id"));
                                                // Every other field is optional: has plus isNull
                                                // skips both absent keys and explicit JSON nulls,
                                                // leaving the model's default in place.
                                                if (jsonObject.has("taskId") && !jsonObject.isNull("taskId")) {
                                                    checkList.setTaskId(jsonObject.getInt("taskId"));
                                                }
                                                if (jsonObject.has("title") && !jsonObject.isNull("title")) {
                                                    checkList.setCheckListTitle(jsonObject.getString("title"));
                                                }
                                                if (jsonObject.has("ministryId") && !jsonObject.isNull("ministryId")) {
                                                    checkList.setMinistryId(jsonObject.getInt("ministryId"));
                                                }
                                                if (jsonObject.has("order") && !jsonObject.isNull("order")) {
                                                    checkList.setOrder(jsonObject.getInt("order"));
                                                }
                                                if (jsonObject.has("createdBy") && !jsonObject.isNull("createdBy")) {
                                                    checkList.setCreatedBy(jsonObject.getInt("createdBy"));
                                                }
                                                // Timestamps are stored raw first and then
                                                // overwritten with CommonHelper's formatted form of
                                                // that same raw value; an empty string is skipped so
                                                // the formatter never receives it.
                                                if (jsonObject.has("createdOn") && !jsonObject.isNull("createdOn")) {
                                                    if (!jsonObject.getString("createdOn").equals("") && jsonObject.getString("createdOn") != null) {
                                                        checkList.setCreatedOn(jsonObject.getString("createdOn"));
                                                        checkList.setCreatedOn(CommonHelper.getDateTimeFromGMTFormatted(checkList.getCreatedOn()));
                                                    }
                                                }
                                                if (jsonObject.has("updatedBy") && !jsonObject.isNull("updatedBy")) {
                                                    checkList.setUpdatedBy(jsonObject.getInt("updatedBy"));
                                                }
                                                if (jsonObject.has("updatedOn") && !jsonObject.isNull("updatedOn")) {
                                                    if (!jsonObject.getString("updatedOn").equals("") && jsonObject.getString("updatedOn") != null) {
                                                        checkList.setUpdatedOn(jsonObject.getString("updatedOn"));
                                                        checkList.setUpdatedOn(CommonHelper.getDateTimeFromGMTFormatted(checkList.getUpdatedOn()));
                                                    }
                                                }
                                                // isArchived and archivedBy are read with getInt, so
                                                // a value that is not a number throws JSONException
                                                // and drops the reply.
                                                if (jsonObject.has("isArchived") && !jsonObject.isNull("isArchived")) {
                                                    checkList.setIsArchived(jsonObject.getInt("isArchived"));
                                                }
                                                if (jsonObject.has("archivedBy") && !jsonObject.isNull("archivedBy")) {
                                                    checkList.setArchivedBy(jsonObject.getInt("archivedBy"));
                                                }
                                                if (jsonObject.has("archivedOn") && !jsonObject.isNull("archivedOn")) {
                                                    if (!jsonObject.getString("archivedOn").equals("") && jsonObject.getString("archivedOn") != null) {
                                                        checkList.setArchivedOn(jsonObject.getString("archivedOn"));
                                                        checkList.setArchivedOn(CommonHelper.getDateTimeFromGMTFormatted(checkList.getArchivedOn()));
                                                    }
                                                }

                                                // Items are parsed inside their own try, so a bad
                                                // item (a missing id, or an element that is not an
                                                // object, which the cast turns into a
                                                // ClassCastException) stops the item loop and leaves
                                                // this checklist without an item list, yet the
                                                // checklist itself is still added below.
                                                if (jsonObject.has("checklistItems") && !jsonObject.isNull("checklistItems")) {
                                                    try {
                                                        JSONArray checkListItemsJSON = jsonObject.getJSONArray("checklistItems");
                                                        List<CheckListItem> checkListItems = new ArrayList<>();
                                                        for (int j = 0; j < checkListItemsJSON.length(); j++) {
                                                            JSONObject itemObject = (JSONObject) checkListItemsJSON.get(j);
                                                            CheckListItem item = new CheckListItem();

                                                            // As with checklists, the item id is required and
                                                            // every other item field is optional.
                                                            item.setId(itemObject.getInt("id"));
                                                            if (itemObject.has("checklistId") && !itemObject.isNull("checklistId")) {
                                                                item.setChecklistId(itemObject.getInt("checklistId"));
                                                            }
                                                            if (itemObject.has("isCompleted") && !itemObject.isNull("isCompleted")) {
                                                                item.setIsCompleted(itemObject.getInt("isCompleted"));
                                                            }


                                                            if (itemObject.has("title") && !itemObject.isNull("title")) {
                                                                item.setTitle(itemObject.getString("title"));
                                                            }
                                                            if (itemObject.has("ministryId") && !itemObject.isNull("ministryId")) {
                                                                item.setMinistryId(itemObject.getInt("ministryId"));
                                                            }
                                                            // Unlike the checklist timestamps, the item's
                                                            // completedOn, createdOn and updatedOn are kept
                                                            // exactly as received; only archivedOn goes through
                                                            // the formatter.
                                                            if (itemObject.has("completedOn") && !itemObject.isNull("completedOn")) {
                                                                if (!itemObject.getString("completedOn").equals("") && itemObject.getString("completedOn") != null) {
                                                                    item.setCompletedOn(itemObject.getString("completedOn"));
                                                                }
                                                            }
                                                            if (itemObject.has("createdBy") && !itemObject.isNull("createdBy")) {
                                                                item.setCreatedBy(itemObject.getInt("createdBy"));
                                                            }
                                                            if (itemObject.has("createdOn") && !itemObject.isNull("createdOn")) {
                                                                if (!itemObject.getString("createdOn").equals("") && itemObject.getString("createdOn") != null) {
                                                                    item.setCreatedOn(itemObject.getString("createdOn"));
                                                                }
                                                            }

                                                            if (itemObject.has("updatedBy") && !itemObject.isNull("updatedBy")) {
                                                                item.setUpdatedBy(itemObject.getInt("updatedBy"));
                                                            }
                                                            if (itemObject.has("updatedOn") && !itemObject.isNull("updatedOn")) {
                                                                if (!itemObject.getString("updatedOn").equals("") && itemObject.getString("updatedOn") != null) {
                                                                    item.setUpdatedOn(itemObject.getString("updatedOn"));
                                                                }
                                                            }
                                                            if (itemObject.has("isArchived") && !itemObject.isNull("isArchived")) {
                                                                item.setIsArchived(itemObject.getInt("isArchived"));
                                                            }
                                                            if (itemObject.has("archivedBy") && !itemObject.isNull("archivedBy")) {
                                                                item.setArchivedBy(itemObject.getInt("archivedBy"));
                                                            }
                                                            if (itemObject.has("archivedOn") && !itemObject.isNull("archivedOn")) {
                                                                if (!itemObject.getString("archivedOn").equals("") && itemObject.getString("archivedOn") != null) {
                                                                    item.setArchivedOn(itemObject.getString("archivedOn"));
                                                                    // Formats the raw string read again from the JSON,
                                                                    // which gives the same result as formatting the
                                                                    // value stored on the line above.
                                                                    item.setArchivedOn(CommonHelper.getDateTimeFromGMTFormatted(itemObject.getString("archivedOn")));
                                                                }
                                                            }

                                                            // Only items that are neither completed nor archived
                                                            // are kept, so the reorder screen lists open items;
                                                            // any flag value other than 1 counts as not set. For
                                                            // example, items flagged (isCompleted 1, isArchived
                                                            // 0) and (0, 0) yield a list holding only the
                                                            // second.
                                                            if (item.getIsCompleted() != 1 && item.getIsArchived() != 1) {
                                                                checkListItems.add(item);
                                                                Log.d(TAG, "onResponse: item::" + gson.toJson(item));
                                                            }
                                                        }
                                                        checkList.setCheckListItems(checkListItems);

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }

                                                // Added after the item block whether or not the
                                                // items parsed, so each array element that gets this
                                                // far gives exactly one checklist entry.
                                                checkLists.add(checkList);
                                            }

                                        }
                                        // All view work is posted to the main thread; the runnable
                                        // reads the checkLists field, which this thread assigned
                                        // just above.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The list is non-null and non-empty here, because
                                                // the array had at least one element and each
                                                // element either added an entry or aborted the
                                                // reply.
                                                if (checkLists != null) {
                                                    if (checkLists.size() > 0){
                                                        recyclerView.setVisibility(View.VISIBLE);
                                                        progressBar.setVisibility(View.GONE);
                                                        // Any exception while sorting or binding is printed
                                                        // and swallowed, so the list and spinner states set
                                                        // just above stay as they are.
                                                        try {
                                                            // The comparator calls every pair equal, and
                                                            // Collections.sort is stable, so this keeps the
                                                            // server's order; the order field is only logged
                                                            // below.
                                                            Collections.sort(checkLists, new Comparator<CheckList>() {
                                                                @Override
                                                                public int compare(CheckList checkList, CheckList t1) {
                                                                    return 0;
                                                                }
                                                            });
                                                            // Logs each id next to its order value so the
                                                            // received sequence can be checked against the order
                                                            // field.
                                                            for (int i = 0; i < checkLists.size(); i++){
                                                                Log.d(TAG, "run: check::" + checkLists.get(i).getCheckListId() + " " + checkLists.get(i).getOrder());
                                                            }
                                                            Log.d(TAG, "run: checkListSize::" + checkLists.size());

                                                            // The adapter is built once per activity: the first
                                                            // successful load creates it, attaches drag handling
                                                            // and sets it on the RecyclerView, and every later
                                                            // load, from here or from updateList, reuses it.
                                                            if (adapter == null) {
                                                                adapter = new CheckListReorderAdapter(CheckListReorderHome.this, checkLists);

                                                                // ItemMoveCallback wraps the adapter and is given to
                                                                // ItemTouchHelper, which turns drag gestures on the
                                                                // RecyclerView into calls on that callback; the null
                                                                // test above keeps this to one helper.
                                                                ItemMoveCallback callback = new ItemMoveCallback(adapter);
                                                                ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
                                                                touchHelper.attachToRecyclerView(recyclerView);
                                                                recyclerView.setAdapter(adapter);
                                                                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
                                                            } else {
                                                                // update hands the adapter the new list, and
                                                                // notifyDataSetChanged rebinds every visible row
                                                                // because no finer-grained change notice is sent.
                                                                adapter.update(checkLists);
                                                                adapter.notifyDataSetChanged();
                                                            }

                                                        } catch (Exception e) {
                                                            e.printStackTrace();

                                                        }
                                                    }

                                                } else {
                                                    recyclerView.setVisibility(View.GONE);
                                                    progressBar.setVisibility(View.GONE);
                                                }
                                            }
                                        });
                                    } else {
                                        // Reached when "data" is an empty array: both the list and
                                        // the spinner are hidden, so the screen shows neither.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                recyclerView.setVisibility(View.GONE);
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                }
                            } catch (JSONException e) {
                                // A malformed reply is only printed; the runnable posted below
                                // does nothing, so the spinner and list stay in their current
                                // state.
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                            }
                        }
                    });

                } catch (Exception e) {
                    // Errors while building or enqueuing the call end here without any message to
                    // the user.
                    e.printStackTrace();
                }
            }



    }

    /**
     * Reapplies the stored language when the activity itself receives a configuration change. Both
     * orientation branches carry out the same steps, and any other orientation value leaves the
     * resources as they are.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Checks the orientation of the screen
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The "lang" preference holds the language's own display name: the names for hi and mr
            // must match exactly, while those for te and ml only need to appear somewhere in the
            // stored text. A missing key reads as an empty string and falls through to English.
            String languageToLoad = sharedPreferences.getString("lang", "");
            // Telugu and Malayalam refresh the activity resources a second time instead of the base context
            boolean updateBaseContext = true;
            if (languageToLoad.equals("हिंदी")) {
                Locale locale;
                locale = new Locale("hi");
                mylocale=locale;
                // Locale.setDefault changes the process-wide default, so other code that formats
                // with the default locale follows this choice too.
                Locale.setDefault(locale);

            } else if(languageToLoad.contains("తెలుగు")){
                Locale locale;
                locale = new Locale("te");
                mylocale=locale;
                Locale.setDefault(locale);
                updateBaseContext = false;
            }else if(languageToLoad.contains("മലയാളം")){
                Locale locale;
                locale = new Locale("ml");
                mylocale=locale;
                Locale.setDefault(locale);
                updateBaseContext = false;
            }else if(languageToLoad.equals("मराठी")){
                Locale locale;
                locale = new Locale("mr");
                mylocale=locale;
                Locale.setDefault(locale);
            }else {
                String languageToLoad1 = "en";
                Locale locale;
                locale=new Locale(languageToLoad1);
                mylocale=locale;
                Locale.setDefault(locale);
            }
            // The Configuration object of the activity's resources is edited in place and pushed
            // back with updateConfiguration, so later getString calls resolve from the chosen
            // locale's resources.
            Resources res = this.getResources();
            DisplayMetrics dms = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = mylocale;
            res.updateConfiguration(conf, dms);
            if (updateBaseContext) {
                getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
            } else {
                getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
            }

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Same mapping and updates as the landscape branch; any change to one branch has to be
            // repeated in the other to keep both orientations consistent.
            String languageToLoad = sharedPreferences.getString("lang", "");
            // Telugu and Malayalam refresh the activity resources a second time instead of the base context
            boolean updateBaseContext = true;
            if (languageToLoad.equals("हिंदी")) {
                Locale locale;
                locale = new Locale("hi");
                mylocale=locale;
                Locale.setDefault(locale);

            } else if(languageToLoad.contains("తెలుగు")){
                Locale locale;
                locale = new Locale("te");
                mylocale=locale;
                Locale.setDefault(locale);
                updateBaseContext = false;
            }else if(languageToLoad.contains("മലയാളം")){
                Locale locale;
                locale = new Locale("ml");
                mylocale=locale;
                Locale.setDefault(locale);
                updateBaseContext = false;
            }else if(languageToLoad.equals("मराठी")){
                Locale locale;
                locale = new Locale("mr");
                mylocale=locale;
                Locale.setDefault(locale);
            }else {
                String languageToLoad1 = "en";
                Locale locale;
                locale=new Locale(languageToLoad1);
                mylocale=locale;
                Locale.setDefault(locale);
            }
            Resources res = this.getResources();
            DisplayMetrics dms = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = mylocale;
            res.updateConfiguration(conf, dms);
            if (updateBaseContext) {
                getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
            } else {
                getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
            }

        }
    }
    /**
     * Sets up the views and preferences, then starts the first load. recyclerView and progressBar,
     * which the network callbacks use, and sharedPreferences, which onConfigurationChanged reads,
     * are all assigned before getData runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checklist_layout);

        //Toolbar implementation

        Toolbar toolbar = findViewById(R.id.toolbar);

        // Opened in private mode, so only this app can read the stored "lang" and "M_COLOR"
        // values.
        sharedPreferences = this.getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();

        devSharedPreferences = this.getSharedPreferences(DEV_PREF_NAME, MODE_PRIVATE);
        // Falls back to 0 when the launching intent has no "taskId" extra, and that 0 is sent to
        // the server as is.
        taskId = getIntent().getIntExtra("taskId", 0);
        recyclerView = findViewById(R.id.reorder_list);
        // A vertical LinearLayoutManager is set here; the first load depends on it when it casts
        // getLayoutManager() to LinearLayoutManager to scroll.
        llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        progressBar = findViewById(R.id.progress_bar);

        // At creation only the hi and mr names are recognised, so a stored te or ml choice falls
        // to English here and is applied only once onConfigurationChanged runs.
        String languageToLoad  = sharedPreferences.getString("lang","");
        if (languageToLoad.equals("हिंदी")) {
            Locale locale;
            locale = new Locale("hi");
            mylocale=locale;
            Locale.setDefault(locale);

        } else if(languageToLoad.equals("मराठी")){
            Locale locale;
            locale = new Locale("mr");
            mylocale=locale;
            Locale.setDefault(locale);
        }else {
            String languageToLoad1 = "en";
            Locale locale;
            locale=new Locale(languageToLoad1);
            mylocale=locale;
            Locale.setDefault(locale);
        }

        Resources res = this.getResources();
        DisplayMetrics dms = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = mylocale;
        res.updateConfiguration(conf, dms);
        // Here the base context's resources are always updated as well, with no te or ml special
        // case.
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());

        // setSupportActionBar must run before getSupportActionBar, which otherwise returns null;
        // setTitle("") blanks the title text while the up arrow stays.
        setSupportActionBar(toolbar);
        setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //setting color to toolbar;
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // "M_COLOR", or the default_color resource when the key is absent, must be a string
        // Color.parseColor accepts, such as "#3F51B5"; in this block a parse or window failure is
        // only printed.
        try {
            Window window = this.getWindow();
            // Drawing the system bar backgrounds and clearing translucent status are both needed
            // for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts the only automatic load; onResume does not refetch, so returning to this screen
        // keeps the list from creation or from the last updateList.
        getData();

    }


    /**
     * No menu of its own is inflated, so the toolbar shows only the up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back button.
        if(id == android.R.id.home){
            onBackPressed();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds nothing to the default behaviour; onCreate holds the only automatic load.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Called by the adapter through OnCallBack. It repeats getData's request and parsing, but
     * builds a local newList and leaves the checkLists field as it was, and on a non-empty reply
     * it shows "Reordered successfully". The request carries only the task id and no order values.
     */
    @Override
    public void updateList() {
        // The outer try catches anything from the network check and request setup, so a failure
        // here never propagates back to the adapter that called.
        try {
            Log.d(TAG, "updateList: ");
            NetworkConnectivity networkConnectivity = new NetworkConnectivity(CheckListReorderHome.this);
            // With no network nothing is sent and the screen keeps its current order.
            if (networkConnectivity.isNetworkAvailable()) {
                JSONObject params = new JSONObject();
                String loadMessage = getString(R.string.please_wait_message);
                try {
                    params.put("taskId", taskId);
                    Log.d(TAG, "onClick: params::" + gson.toJson(params));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Call sDataCall = dbHelper.formSubmit(this, "member/checklist/list", params, "GET");

                    // As in getData, both callbacks run on OkHttp's thread and post their view
                    // changes to the main thread.
                    sDataCall.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {

                            // Same failure handling as getData: the spinner is hidden and the
                            // no-connection toast appears.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    progressBar.setVisibility(View.GONE);
                                    Toast.makeText(CheckListReorderHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {

                            try {
                                // Parsing from here through the items mirrors getData step by
                                // step, including the required ids, the skipped empty timestamps
                                // and the filter on completed and archived items; a change to the
                                // reply format must be made in both places.
                                final String myResponse = response.body().string();
                                response.body().close();
                                JSONObject json = new JSONObject(myResponse);
                                if (!json.getString("status").matches("success")) {
                                    Log.d("CHECKINGTHERESPONSE", " INSIDE FAIL : " + json.toString());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(CheckListReorderHome.this, "Failed", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } else if (json.getString("status").matches("success")) {
                                    JSONArray dataArray = json.getJSONArray("data");
                                    // A local list rather than the field; the runnable below
                                    // captures it, which Java allows because it is never
                                    // reassigned.
                                    List<CheckList>  newList = new ArrayList<>();

                                    if (dataArray.length() > 0) {
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            if (dataArray.getJSONObject(i) != null) {
                                                JSONObject jsonObject = dataArray.getJSONObject(i);
                                                Log.d(TAG, " INSIDESUCCESSE : Data Recived " + jsonObject);
                                                CheckList mCheckList = new CheckList();
                                                // A missing or non-numeric id here also throws and
                                                // drops the whole refreshed reply.
                                                mCheckList.setCheckListId(jsonObject.getInt("id"));
                                                if (jsonObject.has("taskId") && !jsonObject.isNull("taskId")) {
                                                    mCheckList.setTaskId(jsonObject.getInt("taskId"));
                                                }
                                                if (jsonObject.has("title") && !jsonObject.isNull("title")) {
                                                    mCheckList.setCheckListTitle(jsonObject.getString("title"));
                                                }
                                                if (jsonObject.has("ministryId") && !jsonObject.isNull("ministryId")) {
                                                    mCheckList.setMinistryId(jsonObject.getInt("ministryId"));
                                                }
                                                if (jsonObject.has("order") && !jsonObject.isNull("order")) {
                                                    mCheckList.setOrder(jsonObject.getInt("order"));
                                                }
                                                if (jsonObject.has("createdBy") && !jsonObject.isNull("createdBy")) {
                                                    mCheckList.setCreatedBy(jsonObject.getInt("createdBy"));
                                                }
                                                if (jsonObject.has("createdOn") && !jsonObject.isNull("createdOn")) {
                                                    if (!jsonObject.getString("createdOn").equals("") && jsonObject.getString("createdOn") != null) {
                                                        mCheckList.setCreatedOn(jsonObject.getString("createdOn"));
                                                        mCheckList.setCreatedOn(CommonHelper.getDateTimeFromGMTFormatted(mCheckList.getCreatedOn()));
                                                    }
                                                }
                                                if (jsonObject.has("updatedBy") && !jsonObject.isNull("updatedBy")) {
                                                    mCheckList.setUpdatedBy(jsonObject.getInt("updatedBy"));
                                                }
                                                if (jsonObject.has("updatedOn") && !jsonObject.isNull("updatedOn")) {
                                                    if (!jsonObject.getString("updatedOn").equals("") && jsonObject.getString("updatedOn") != null) {
                                                        mCheckList.setUpdatedOn(jsonObject.getString("updatedOn"));
                                                        mCheckList.setUpdatedOn(CommonHelper.getDateTimeFromGMTFormatted(mCheckList.getUpdatedOn()));
                                                    }
                                                }
                                                if (jsonObject.has("isArchived") && !jsonObject.isNull("isArchived")) {
                                                    mCheckList.setIsArchived(jsonObject.getInt("isArchived"));
                                                }
                                                if (jsonObject.has("archivedBy") && !jsonObject.isNull("archivedBy")) {
                                                    mCheckList.setArchivedBy(jsonObject.getInt("archivedBy"));
                                                }
                                                if (jsonObject.has("archivedOn") && !jsonObject.isNull("archivedOn")) {
                                                    if (!jsonObject.getString("archivedOn").equals("") && jsonObject.getString("archivedOn") != null) {
                                                        mCheckList.setArchivedOn(jsonObject.getString("archivedOn"));
                                                        mCheckList.setArchivedOn(CommonHelper.getDateTimeFromGMTFormatted(mCheckList.getArchivedOn()));
                                                    }
                                                }

                                                // As in getData, a failing item stops the item loop
                                                // for this checklist only, and the checklist is
                                                // still added.
                                                if (jsonObject.has("checklistItems") && !jsonObject.isNull("checklistItems")) {
                                                    try {
                                                        JSONArray checkListItemsJSON = jsonObject.getJSONArray("checklistItems");
                                                        List<CheckListItem> checkListItems = new ArrayList<>();
                                                        for (int j = 0; j < checkListItemsJSON.length(); j++) {
                                                            JSONObject itemObject = (JSONObject) checkListItemsJSON.get(j);
                                                            CheckListItem item = new CheckListItem();

                                                            item.setId(itemObject.getInt("id"));
                                                            if (itemObject.has("checklistId") && !itemObject.isNull("checklistId")) {
                                                                item.setChecklistId(itemObject.getInt("checklistId"));
                                                            }
                                                            if (itemObject.has("isCompleted") && !itemObject.isNull("isCompleted")) {
                                                                item.setIsCompleted(itemObject.getInt("isCompleted"));
                                                            }


                                                            if (itemObject.has("title") && !itemObject.isNull("title")) {
                                                                item.setTitle(itemObject.getString("title"));
                                                            }
                                                            if (itemObject.has("ministryId") && !itemObject.isNull("ministryId")) {
                                                                item.setMinistryId(itemObject.getInt("ministryId"));
                                                            }
                                                            if (itemObject.has("completedOn") && !itemObject.isNull("completedOn")) {
                                                                if (!itemObject.getString("completedOn").equals("") && itemObject.getString("completedOn") != null) {
                                                                    item.setCompletedOn(itemObject.getString("completedOn"));
                                                                }
                                                            }
                                                            if (itemObject.has("createdBy") && !itemObject.isNull("createdBy")) {
                                                                item.setCreatedBy(itemObject.getInt("createdBy"));
                                                            }
                                                            if (itemObject.has("createdOn") && !itemObject.isNull("createdOn")) {
                                                                if (!itemObject.getString("createdOn").equals("") && itemObject.getString("createdOn") != null) {
                                                                    item.setCreatedOn(itemObject.getString("createdOn"));
                                                                }
                                                            }

                                                            if (itemObject.has("updatedBy") && !itemObject.isNull("updatedBy")) {
                                                                item.setUpdatedBy(itemObject.getInt("updatedBy"));
                                                            }
                                                            if (itemObject.has("updatedOn") && !itemObject.isNull("updatedOn")) {
                                                                if (!itemObject.getString("updatedOn").equals("") && itemObject.getString("updatedOn") != null) {
                                                                    item.setUpdatedOn(itemObject.getString("updatedOn"));
                                                                }
                                                            }
                                                            if (itemObject.has("isArchived") && !itemObject.isNull("isArchived")) {
                                                                item.setIsArchived(itemObject.getInt("isArchived"));
                                                            }
                                                            if (itemObject.has("archivedBy") && !itemObject.isNull("archivedBy")) {
                                                                item.setArchivedBy(itemObject.getInt("archivedBy"));
                                                            }
                                                            if (itemObject.has("archivedOn") && !itemObject.isNull("archivedOn")) {
                                                                if (!itemObject.getString("archivedOn").equals("") && itemObject.getString("archivedOn") != null) {
                                                                    item.setArchivedOn(itemObject.getString("archivedOn"));
                                                                    item.setArchivedOn(CommonHelper.getDateTimeFromGMTFormatted(itemObject.getString("archivedOn")));
                                                                }
                                                            }

                                                            // Same open-items filter as getData, so for the same
                                                            // reply the refreshed list matches the first load
                                                            // row for row.
                                                            if(item.getIsCompleted() !=  1 && item.getIsArchived() != 1) {
                                                                checkListItems.add(item);
                                                                Log.d(TAG, "onResponse: item::" + gson.toJson(item));
                                                            }
                                                        }
                                                        mCheckList.setCheckListItems(checkListItems);

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }

                                                newList.add(mCheckList);
                                            }

                                        }
                                        // newList cannot be null or empty here, for the same
                                        // reason as in getData.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (newList != null) {
                                                    if (newList.size() > 0) {
                                                        recyclerView.setVisibility(View.VISIBLE);
                                                        progressBar.setVisibility(View.GONE);
                                                        try {
                                                            Collections.sort(newList, new Comparator<CheckList>() {
                                                                @Override
                                                                public int compare(CheckList checkList, CheckList t1) {
                                                                    return 0;
                                                                }
                                                            });
                                                            for (int i = 0; i < newList.size(); i++){
                                                                Log.d(TAG, "run: check::" + newList.get(i).getCheckListId() + " " + newList.get(i).getOrder());
                                                            }
                                                            Log.d(TAG, "run: checkListSize::" + newList.size());
                                                            // The adapter normally exists already from getData;
                                                            // this creation branch runs only when no earlier
                                                            // load succeeded, and then drag handling is attached
                                                            // here.
                                                            if (adapter == null) {
                                                                adapter = new CheckListReorderAdapter(CheckListReorderHome.this, newList);

                                                                ItemMoveCallback callback = new ItemMoveCallback(adapter);
                                                                ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
                                                                touchHelper.attachToRecyclerView(recyclerView);
                                                                recyclerView.setAdapter(adapter);
                                                                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
                                                            } else {
                                                                // The adapter receives newList, while the checkLists
                                                                // field keeps the earlier load.
                                                                adapter.update(newList);
                                                                adapter.notifyDataSetChanged();
                                                            }
                                                            // Shown after every non-empty refresh whether or not
                                                            // the order changed, and skipped when binding
                                                            // throws.
                                                            Toast.makeText(CheckListReorderHome.this, "Reordered successfully", Toast.LENGTH_SHORT).show();

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            e.printStackTrace();

                                                        }
                                                    }

                                                } else {
                                                    recyclerView.setVisibility(View.GONE);
                                                    progressBar.setVisibility(View.GONE);
                                                }
                                            }
                                        });
                                    } else {
                                        // An empty "data" array hides both the list and the
                                        // spinner, just as in getData.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                recyclerView.setVisibility(View.GONE);
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                }
                            } catch (JSONException e) {
                                // A malformed refresh reply is only printed; the empty runnable
                                // leaves the list as it was.
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                            }
                        }
                    });

                } catch (Exception e) {
                    // Failures while building or enqueuing the call are printed here and do not
                    // reach the outer catch.
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Catches anything thrown outside the inner tries, such as from the
            // NetworkConnectivity check.
            e.printStackTrace();

        }

    }
}
