/*
 * Loads the items of one checklist from the server and shows those not completed or archived in a
 * RecyclerView with an ItemTouchHelper attached. onCreate reads the taskId and checkListId extras,
 * applies the saved language and theme colour, then calls getData. getData and updateList both
 * send a GET to the checklist item list endpoint and parse the JSON on OkHttp's callback thread
 * into the shared checkLists field. Each then posts one runnable to the UI thread that feeds the
 * adapter, which is built on the first non-empty result and reused afterwards through update plus
 * notifyDataSetChanged. updateList implements the adapter's OnCallBack interface and adds a
 * success toast.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ChecklistItemReorderAdapter;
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that also serves as the adapter's OnCallBack; the adapter receives this instance as the
 * first argument of its constructor.
 */
public class ChecklistItemReorderHome extends AppCompatActivity implements ChecklistItemReorderAdapter.OnCallBack {
    private static final String TAG = ChecklistItemReorderHome.class.getSimpleName();

    ZDBHelper dBHelper = new ZDBHelper();
    /**
     * Name of the user preferences file that holds the "lang" choice and the "M_COLOR" theme
     * colour read by this screen.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    SharedPreferences devSharedPreferences;
    /**
     * Gson here only serialises the request parameters and parsed items for log output.
     */
    Gson gson = new Gson();
    /**
     * Read from the "taskId" Intent extra in onCreate; it stays 0 when the extra is absent.
     */
    int taskId = 0;
    /**
     * Sent as the "checklistId" request parameter by both getData and updateList; it stays 0 when
     * the launching Intent lacks the extra.
     */
    int checkListId = 0;
    /**
     * Helper whose formSubmit builds the OkHttp Call for both list requests.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    CheckList checkList;
    RecyclerView recyclerView;
    /**
     * Set as the layout manager in onCreate; the response handlers cast getLayoutManager back to
     * LinearLayoutManager in order to scroll.
     */
    LinearLayoutManager llm;
    ProgressBar progressBar;
    /**
     * Text view shown in place of the list by getData when the server returns no items or every
     * item is filtered out.
     */
    TextView errorMessage;
    /**
     * Null until the first non-empty list arrives; creating it only once keeps a single
     * ItemTouchHelper attached to the RecyclerView.
     */
    ChecklistItemReorderAdapter adapter;
    /**
     * Replaced by a fresh ArrayList on every successful response, filled on the network callback
     * thread and then read by the runnable on the UI thread.
     */
    List<CheckListItem> checkLists;
    /**
     * Locale last applied; rebuilt from the "lang" preference in onCreate and on each orientation
     * change.
     */
    Locale mylocale;
    private int lastFirstVisiblePosition;
    private  int index1 = -1;
    private  int top1 = -1;

    /**
     * Reapplies the saved language when the orientation changes. Android calls this only for
     * configuration changes the activity declares it handles itself; otherwise the activity is
     * recreated and onCreate sets the locale instead. Both cases of the switch run the same steps.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                // The empty default means no saved language, which falls through to English. Hindi
                // and Marathi must match exactly, while Telugu and Malayalam match when the saved
                // text contains them; for example a saved "తెలుగు" gives Locale("te") and sets
                // updateBaseContext1 to false.
                String languLan1 = sharedPreferences.getString("lang", "");
                // Telugu and Malayalam refresh the activity's resources, the others the base context's
                boolean updateBaseContext1 = true;
                if (languLan1.equals("हिंदी")) {  //to check language in shared Preference
                    mylocale = new Locale("hi"); // for hindi language
                } else if (languLan1.contains("తెలుగు")) {
                    mylocale = new Locale("te"); // for Telugu language
                    updateBaseContext1 = false;
                } else if (languLan1.contains("മലയാളം")) {
                    mylocale = new Locale("ml"); // for Malayalam language
                    updateBaseContext1 = false;
                } else if (languLan1.equals("मराठी"))
                    mylocale = new Locale("mr"); // for Marathi language
                else
                    mylocale = new Locale("en");  // for English language
                // Sets the JVM default locale so that formatting calls using Locale.getDefault
                // follow the chosen language as well.
                Locale.setDefault(mylocale);
                // The activity's resources always get the new locale first; the ternary below then
                // decides which Resources object receives a second update.
                Configuration config = getResources().getConfiguration();
                config.locale = mylocale;
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                Resources localeResources1 = updateBaseContext1 ? getBaseContext().getResources() : getResources();
                localeResources1.updateConfiguration(config,
                        localeResources1.getDisplayMetrics());
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                // Same language mapping and update steps as the landscape case.
                String languLan = sharedPreferences.getString("lang", "");
                boolean updateBaseContext = true;
                if (languLan.equals("हिंदी")) {  //to check language in shared Preference
                    mylocale = new Locale("hi"); // for hindi language
                } else if (languLan.contains("తెలుగు")) {
                    mylocale = new Locale("te"); // for Telugu language
                    updateBaseContext = false;
                } else if (languLan.contains("മലയാളം")) {
                    mylocale = new Locale("ml"); // for Malayalam language
                    updateBaseContext = false;
                } else if (languLan.equals("मराठी"))
                    mylocale = new Locale("mr"); // for Marathi language
                else
                    mylocale = new Locale("en");  // for English language

                Locale.setDefault(mylocale);
                Configuration config1 = getResources().getConfiguration();
                config1.locale = mylocale;
                getResources().updateConfiguration(config1, getResources().getDisplayMetrics());
                Resources localeResources = updateBaseContext ? getBaseContext().getResources() : getResources();
                localeResources.updateConfiguration(config1,
                        localeResources.getDisplayMetrics());
                break;
        }
    }

    /**
     * Runs once per activity instance. Preferences must be loaded before the language and colours
     * can be read from them, and the views must be found before getData, whose callbacks touch
     * recyclerView, progressBar and errorMessage.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_reorder_layout);
        //get toolbar instance
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        //Shared Preference initialisation
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, MODE_PRIVATE);

        Intent intent = getIntent();
        // Missing extras leave both ids at 0, and the request then asks for checklist 0.
        this.taskId = intent.getIntExtra("taskId", 0);
        this.checkListId = intent.getIntExtra("checkListId", 0);

        recyclerView = (RecyclerView) findViewById(R.id.reorder_list);
        llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        errorMessage = (TextView) findViewById(R.id.error_message);

        // Unlike onConfigurationChanged, only Hindi and Marathi are matched here; any other saved
        // value, Telugu and Malayalam included, starts the activity with the English locale.
        String languLan = sharedPreferences.getString("lang", "");

        if (languLan.equals("हिंदी")) {  //to check language in shared Preference
            mylocale = new Locale("hi"); // for hindi language
        } else if (languLan.equals("मराठी"))
            mylocale = new Locale("mr"); // for Marathi language
        else
            mylocale = new Locale("en");  // for English language

        Locale.setDefault(mylocale);
        Configuration config1 = getResources().getConfiguration();
        config1.locale = mylocale;
        getResources().updateConfiguration(config1, getResources().getDisplayMetrics());
        // Here both the activity's and the base context's resources always receive the new
        // configuration.
        getBaseContext().getResources().updateConfiguration(config1,
                getBaseContext().getResources().getDisplayMetrics());

        // setSupportActionBar must run before getSupportActionBar, which returns null until a
        // toolbar is installed; the empty title leaves only the up arrow and background on the
        // bar.
        setSupportActionBar(toolbar);
        setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The saved "M_COLOR" string, or the default_color resource when none is saved, has to be
        // a colour string that Color.parseColor accepts, such as "#RRGGBB".
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR",
                getString(R.string.default_color))));
        //Status bar color change
        try {
            // Drawing the system bar background and clearing translucency are both needed for
            // setStatusBarColor to take effect; any exception in this block, including a bad
            // colour string, is only printed.
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR",
                    getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts the first fetch; the list appears only once its callback posts back to the UI
        // thread.
        getData();
    }

    /**
     * No menu is inflated, so the toolbar offers only the up arrow enabled in onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the up arrow; it acts the same as the system back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches the checklist items and shows those still open. When no network is available the
     * method returns without a request and without touching the progress bar or error text.
     * Results arrive only through the UI-thread runnables posted from the OkHttp callbacks below.
     */
    public void getData() {
        Log.d(TAG, "getData: called");
        // Null before the first successful response, hence the check.
        if (checkLists != null) {
            checkLists.clear();
        }
        final NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
        if (networkConnectivity.isNetworkAvailable()) {
            // The request parameters hold a single "checklistId" entry.
            JSONObject jsonObject = new JSONObject();
            String successText = getString(R.string.please_wait_message);
            try {
                jsonObject.put("checklistId", checkListId);
                Log.d(TAG, "onClick: params::" + gson.toJson(jsonObject));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // formSubmit gets the endpoint path, the parameters and the HTTP method; the
                // returned Call is queued rather than executed, so this method returns at once.
                Call call = dbHelper.formSubmit(ChecklistItemReorderHome.this, "member/checklist/item/list", jsonObject, "GET");
                Log.d(TAG, "getAllList" + call);
                // OkHttp calls both callback methods on a background thread, which is why every
                // view change below is wrapped in runOnUiThread.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failure: hide the spinner and show the no-connection message;
                        // the list keeps whatever it showed before.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(ChecklistItemReorderHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // The body can be read only once, so it is copied to a string before
                            // closing; JSON errors anywhere below land in the JSONException
                            // handler at the end.
                            String data = response.body().string();
                            response.body().close();
                            JSONObject jobj = new JSONObject(data);
                            // matches treats "success" as a regular expression that must cover the
                            // whole status string, so it acts as an exact comparison; a missing
                            // "status" key throws JSONException.
                            if (jobj.getString("status").matches("success")) {
                                final JSONArray array = jobj.getJSONArray("data");
                                // A new list per response keeps items from an earlier fetch from
                                // mixing in.
                                checkLists = new ArrayList<>();
                                Log.d(TAG, "onResponse: check::" + checkLists.size());
                                // The server returned no items at all: show the error text instead
                                // of the list.
                                if (array.length() <= 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            errorMessage.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    });
                                } else {
                                    // Each element becomes one CheckListItem. The UI update is
                                    // posted only once, from the iteration for the last index, so
                                    // all parsing is done before the adapter sees the list; with 3
                                    // elements it is posted when i is 2.
                                    for (int i = 0; i < array.length(); i++) {
                                        // A non-object element makes getJSONObject throw, which
                                        // ends the loop and reaches the JSONException handler
                                        // instead of the per-item catch below.
                                        JSONObject itemObject = array.getJSONObject(i);
                                        if (itemObject != null) {
                                            JSONObject dataObject = array.getJSONObject(i);
                                            Log.d(TAG, " INSIDESUCCESSE : Data Recived " + dataObject);
                                            try {
                                                CheckListItem item = new CheckListItem();
                                                // "id" is required: without it getInt throws, the
                                                // per-item catch prints the error and the item is
                                                // dropped while the loop continues. The optional
                                                // fields below are set only when present and not
                                                // JSON null, otherwise the model keeps its defaults.
                                                item.setId(dataObject.getInt("id"));
                                                if (dataObject.has("checklistId") && !dataObject.isNull("checklistId")) {
                                                    item.setChecklistId(dataObject.getInt("checklistId"));
                                                }
                                                if (dataObject.has("isCompleted") && !dataObject.isNull("isCompleted")) {
                                                    item.setIsCompleted(dataObject.getInt("isCompleted"));
                                                }
                                                if (dataObject.has("title") && !dataObject.isNull("title")) {
                                                    item.setTitle(dataObject.getString("title"));
                                                }
                                                // Date strings are also skipped when empty.
                                                if (dataObject.has("completedOn") && !dataObject.isNull("completedOn") && !dataObject.getString("completedOn").equals("") && dataObject.getString("completedOn") != null) {
                                                    item.setCompletedOn(dataObject.getString("completedOn"));
                                                }
                                                if (dataObject.has("createdBy") && !dataObject.isNull("createdBy")) {
                                                    item.setCreatedBy(dataObject.getInt("createdBy"));
                                                }
                                                if (dataObject.has("createdOn") && !dataObject.isNull("createdOn") && !dataObject.getString("createdOn").equals("") && dataObject.getString("createdOn") != null) {
                                                    item.setCreatedOn(dataObject.getString("createdOn"));
                                                }
                                                if (dataObject.has("updatedBy") && !dataObject.isNull("updatedBy")) {
                                                    item.setUpdatedBy(dataObject.getInt("updatedBy"));
                                                }
                                                if (dataObject.has("updatedOn") && !dataObject.isNull("updatedOn") && !dataObject.getString("updatedOn").equals("") && dataObject.getString("updatedOn") != null) {
                                                    item.setUpdatedOn(dataObject.getString("updatedOn"));
                                                }
                                                if (dataObject.has("isArchived") && !dataObject.isNull("isArchived")) {
                                                    item.setIsArchived(dataObject.getInt("isArchived"));
                                                }
                                                if (dataObject.has("archivedBy") && !dataObject.isNull("archivedBy")) {
                                                    item.setArchivedBy(dataObject.getInt("archivedBy"));
                                                }
                                                if (dataObject.has("archivedOn") && !dataObject.isNull("archivedOn") && !dataObject.getString("archivedOn").equals("") && dataObject.getString("archivedOn") != null) {
                                                    item.setArchivedOn(dataObject.getString("archivedOn"));
                                                    // The raw "archivedOn" value is replaced at once by
                                                    // its formatted conversion from CommonHelper.
                                                    item.setArchivedOn(CommonHelper.getDateTimeFromGMTFormatted(dataObject.getString("archivedOn")));
                                                }

                                                //checklist items in completed and archived hence do not add these records
                                                if(item.getIsCompleted() == 1 || item.getIsArchived() == 1) {

                                                } else {
                                                    // Only items with neither flag equal to 1 reach the
                                                    // list; for example five items of which two are
                                                    // completed leave three in checkLists.
                                                    checkLists.add(item);
                                                    Log.d(TAG, "onResponse: item::" + gson.toJson(item));
                                                }


                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // This check sits after the per-item catch, so a
                                            // failed last item still lets the update be posted.
                                            if (i == array.length() - 1) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Log.d(TAG, "run: outside" + checkLists.size());
                                                        // Every element can be filtered out, leaving an
                                                        // empty list; that case falls to the error-text
                                                        // branch below.
                                                        if (checkLists != null && checkLists.size() > 0) {
                                                            Log.d(TAG, "run:");
                                                            recyclerView.setVisibility(View.VISIBLE);
                                                            progressBar.setVisibility(View.GONE);
                                                            try {
                                                                // The comparator returns 0 for every pair and
                                                                // Collections.sort is stable, so the items stay in
                                                                // the order the server sent.
                                                                Collections.sort(checkLists, new Comparator<CheckListItem>() {
                                                                    @Override
                                                                    public int compare(CheckListItem o1, CheckListItem o2) {
                                                                        return 0;
                                                                    }
                                                                });

                                                                // Logs each kept item's id with its order value.
                                                                for(int j=0; j<checkLists.size(); j++) {

                                                                    Log.d(TAG, "run: check::" +checkLists.get(j).getId()+" "+checkLists.get(j).getOrder());

                                                                }
                                                                Log.d(TAG, "run: checkListSize::" + checkLists.size());
                                                                // First non-empty result: build the adapter, attach
                                                                // the touch helper to the RecyclerView, then set the
                                                                // adapter and scroll to lastFirstVisiblePosition.
                                                                // Later results reuse the adapter, so no second
                                                                // touch helper is attached.
                                                                if (adapter == null) {
                                                                    adapter = new ChecklistItemReorderAdapter(ChecklistItemReorderHome.this, checkLists);
                                                                    ItemTouchHelper.Callback callback =
                                                                            new ItemMoveCallback(adapter);
                                                                    ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
                                                                    touchHelper.attachToRecyclerView(recyclerView);
                                                                    recyclerView.setAdapter(adapter);
                                                                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
                                                                } else {
                                                                    // update hands the new list to the existing adapter,
                                                                    // and notifyDataSetChanged redraws every row.
                                                                    adapter.update(checkLists);
                                                                    adapter.notifyDataSetChanged();
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        } else {
                                                            // Logging only; the error text is shown in both the
                                                            // null and the empty case.
                                                            if (checkLists == null) {
                                                                Log.d(TAG, "run: else");
                                                            }
                                                            errorMessage.setVisibility(View.VISIBLE);
                                                            recyclerView.setVisibility(View.GONE);
                                                            progressBar.setVisibility(View.GONE);
                                                        }
                                                    }
                                                });

                                            }
                                        }
                                    }
                                }
                            } else {
                                // Any status other than exactly "success" logs the whole response
                                // and shows a generic failure toast; the progress bar is left as
                                // it is.
                                Log.d("CHECKINGTHERESPONSE", " INSIDE FAIL : " + jobj.toString());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(ChecklistItemReorderHome.this, "Failed", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a missing "status" or "data" key: hide the spinner
                            // and show the failure toast.
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                    Toast.makeText(ChecklistItemReorderHome.this, "Failed", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                // Failures while building or queueing the call are only printed; no message
                // reaches the user.
                e.printStackTrace();
            }
        }
    }

    //for check list item - Reorder
    @Override
    public void updateList() {

        // Implements the adapter's OnCallBack by fetching the same item list again, redrawing it
        // and confirming with a "Reordered successfully" toast. Each item is parsed as in getData,
        // plus "ministryId"; the list is not passed through a sort, and an empty "data" array
        // hides the list and spinner without showing the error text. The outer try catches
        // anything thrown while setting up the request.
        try {

            Log.d(TAG, "updateList: ");

            final NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
            // Without a network nothing is sent and no message is shown.
            if (networkConnectivity.isNetworkAvailable()) {
                JSONObject jsonObject = new JSONObject();
                String successText = getString(R.string.please_wait_message);
                try {
                    jsonObject.put("checklistId", checkListId);
                    Log.d(TAG, "onClick: params::" + gson.toJson(jsonObject));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Same endpoint, parameters and method as getData, so the refreshed rows
                    // follow the order the server now returns.
                    Call call = dbHelper.formSubmit(ChecklistItemReorderHome.this, "member/checklist/item/list", jsonObject, "GET");
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Network failure handling matches getData: spinner hidden,
                            // no-connection toast.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                    Toast.makeText(ChecklistItemReorderHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String data = response.body().string();
                                response.body().close();
                                JSONObject jobj = new JSONObject(data);
                                // Same exact-match check on "status" as in getData.
                                if (jobj.getString("status").matches("success")) {
                                    final JSONArray array = jobj.getJSONArray("data");
                                    // Fresh list for this response, filled by the loop below.
                                    checkLists = new ArrayList<>();
                                    if (array.length() <= 0) {

                                        // Unlike getData, the error text is not made visible here,
                                        // so an empty result leaves the screen blank.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                recyclerView.setVisibility(View.GONE);
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        });

                                    } else {
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject itemObject = array.getJSONObject(i);
                                            if (itemObject != null) {
                                                JSONObject dataObject = array.getJSONObject(i);
                                                Log.d(TAG, " INSIDESUCCESSE : Data Recived " + dataObject);
                                                try {
                                                    CheckListItem item = new CheckListItem();
                                                    item.setId(dataObject.getInt("id"));
                                                    if (dataObject.has("checklistId") && !dataObject.isNull("checklistId")) {
                                                        item.setChecklistId(dataObject.getInt("checklistId"));
                                                    }
                                                    if (dataObject.has("isCompleted") && !dataObject.isNull("isCompleted")) {
                                                        item.setIsCompleted(dataObject.getInt("isCompleted"));
                                                    }
                                                    if (dataObject.has("title") && !dataObject.isNull("title")) {
                                                        item.setTitle(dataObject.getString("title"));
                                                    }
                                                    // Only this handler reads "ministryId".
                                                    if (dataObject.has("ministryId") && !dataObject.isNull("ministryId")) {
                                                        item.setMinistryId(dataObject.getInt("ministryId"));
                                                    }
                                                    if (dataObject.has("completedOn") && !dataObject.isNull("completedOn") && !dataObject.getString("completedOn").equals("") && dataObject.getString("completedOn") != null) {
                                                        item.setCompletedOn(dataObject.getString("completedOn"));
                                                    }
                                                    if (dataObject.has("createdBy") && !dataObject.isNull("createdBy")) {
                                                        item.setCreatedBy(dataObject.getInt("createdBy"));
                                                    }
                                                    if (dataObject.has("createdOn") && !dataObject.isNull("createdOn") && !dataObject.getString("createdOn").equals("") && dataObject.getString("createdOn") != null) {
                                                        item.setCreatedOn(dataObject.getString("createdOn"));
                                                    }
                                                    if (dataObject.has("updatedBy") && !dataObject.isNull("updatedBy")) {
                                                        item.setUpdatedBy(dataObject.getInt("updatedBy"));
                                                    }
                                                    if (dataObject.has("updatedOn") && !dataObject.isNull("updatedOn") && !dataObject.getString("updatedOn").equals("") && dataObject.getString("updatedOn") != null) {
                                                        item.setUpdatedOn(dataObject.getString("updatedOn"));
                                                    }
                                                    if (dataObject.has("isArchived") && !dataObject.isNull("isArchived")) {
                                                        item.setIsArchived(dataObject.getInt("isArchived"));
                                                    }
                                                    if (dataObject.has("archivedBy") && !dataObject.isNull("archivedBy")) {
                                                        item.setArchivedBy(dataObject.getInt("archivedBy"));
                                                    }
                                                    if (dataObject.has("archivedOn") && !dataObject.isNull("archivedOn") && !dataObject.getString("archivedOn").equals("") && dataObject.getString("archivedOn") != null) {
                                                        item.setArchivedOn(dataObject.getString("archivedOn"));
                                                        // The raw value is overwritten with the formatted
                                                        // one, as in getData.
                                                        item.setArchivedOn(CommonHelper.getDateTimeFromGMTFormatted(dataObject.getString("archivedOn")));
                                                    }


                                                    //checklist items in completed and archived hence do not add these records
                                                    if (item.getIsCompleted() == 1 || item.getIsArchived() == 1) {

                                                    } else {
                                                        // Same completed and archived filter as getData.
                                                        checkLists.add(item);
                                                        Log.d(TAG, "onResponse: item::" + gson.toJson(item));
                                                    }
                                                    // Logs the running count after each element, so the
                                                    // last line shows the final size.
                                                    Log.d(TAG, "onResponse: checklistSize:" + checkLists.size());


                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // Single post from the last iteration, as in
                                                // getData.
                                                if (i == array.length() - 1) {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (checkLists != null) {
                                                                // When every item was filtered out the size is 0,
                                                                // and the runnable then changes nothing and shows no
                                                                // toast.
                                                                if (checkLists.size() > 0) {
                                                                    recyclerView.setVisibility(View.VISIBLE);
                                                                    progressBar.setVisibility(View.GONE);
                                                                    try {
                                                                        for (int j = 0; j < checkLists.size(); j++) {
                                                                            Log.d(TAG, "run: check::" + checkLists.get(j).getId() + " " + checkLists.get(j).getOrder());
                                                                        }
                                                                        Log.d(TAG, "run: checkListSize::" + checkLists.size());
                                                                        // Same one-time adapter and touch helper setup as
                                                                        // getData; once the adapter exists only update and
                                                                        // notifyDataSetChanged run.
                                                                        if (adapter == null) {
                                                                            adapter = new ChecklistItemReorderAdapter(ChecklistItemReorderHome.this, checkLists);
                                                                            ItemTouchHelper.Callback callback =
                                                                                    new ItemMoveCallback(adapter);
                                                                            ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
                                                                            touchHelper.attachToRecyclerView(recyclerView);
                                                                            recyclerView.setAdapter(adapter);
                                                                            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
                                                                        } else {
                                                                            adapter.update(checkLists);
                                                                            adapter.notifyDataSetChanged();
                                                                        }
                                                                        // Shown after every non-empty refresh, including one
                                                                        // where the adapter had to be created here.
                                                                        Toast.makeText(ChecklistItemReorderHome.this, "Reordered successfully", Toast.LENGTH_SHORT).show();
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

                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // A status other than "success" shows only the failure toast;
                                    // the spinner is untouched.
                                    Log.d("CHECKINGTHERESPONSE", " INSIDE FAIL : " + jobj.toString());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(ChecklistItemReorderHome.this, "Failed", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                // JSON errors hide the spinner and show the failure toast.
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.setVisibility(View.GONE);
                                        Toast.makeText(ChecklistItemReorderHome.this, "Failed", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    });
                } catch (Exception e) {
                    // Errors while building or queueing the call are only printed.
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            // Catches anything else thrown while preparing the request, so updateList does not
            // throw back into the adapter that called it.
            e.printStackTrace();
        }

    }
}
