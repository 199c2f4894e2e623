/*
 * Lists service requests stored in the local Database and filters them as the user types. Each
 * onResume reloads the list, builds a main-looper Handler and starts ServiceRequestSync. An empty
 * local list makes it fetch inside BackgroundTask behind a progress dialog; otherwise it fetches
 * quietly on AsyncTask's executor. When the sync sends a message with what 200 through the
 * handler, the list is reloaded from Database, the search text is applied again and the scroll
 * position saved in onPause is restored. search keeps the full list and a filtered list and passes
 * the filtered one to the adapter.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.BackgroundCrons.ServiceRequestSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ServiceRequestAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.ServiceRequest;
import com.google.gson.Gson;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ServiceRequests extends AppCompatActivity {


    Gson gson = new Gson();
    private static final String TAG = ServiceRequests.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String PREF_NAME_FOR_DONATION = "USER_PREFERENCES1";

    SharedPreferences sharedPreferences;

    SharedPreferences donationDoneSharedPref;
    private ServiceRequestAdapter adapter;

    /**
     * Full list as last read from Database by setData; search filters from it into
     * selectedServiceRequestList.
     */
    List<ServiceRequest> serviceRequestList = new ArrayList<>();
    private RecyclerView listsView;
    LinearLayoutManager llm;
    private EditText searchInput;
    List<ServiceRequest> selectedServiceRequestList = new ArrayList<>();
    /**
     * True between onResume and onPause.
     */
    boolean isActiveActivity;
    /**
     * index and top hold the first visible position and its pixel offset saved in onPause; both
     * stay -1 until the first pause.
     */
    private int index = -1;
    private int top = -1;
    private int lastFirstVisiblePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_requests);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_service_request));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        searchInput = (EditText) findViewById(R.id.search);
        listsView = (RecyclerView) findViewById(R.id.dailyManna_list);

        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);

        // Keeps the keyboard closed when the screen opens, even though the search field is
        // present.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

        /**
         * Listener Called when change text
         */
        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, s.toString());
                // Filters again on every keystroke, so deleting all text shows the full list.
                search(s.toString());
            }
        });

    }

    /**
     * Rebuilt in each onResume and handed to the sync, which uses it to report completion.
     */
    Handler serviceRequestHandler;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed(); // back button
        }

        return super.onOptionsItemSelected(item);
    }

    private BackgroundProcessThread startSync;
    private ServiceRequestSync startServiceRequestSync;
    private BackgroundTask backgroundTask;


    @Override
    protected void onPause() {
        super.onPause();
        isActiveActivity = false;
        // The offset is the first child's top minus the list's top padding; for example, a child
        // at 40px with 16px padding gives 24, and no child gives 0.
        index = llm.findFirstVisibleItemPosition();
        View v = listsView.getChildAt(0);
        top = (v == null) ? 0 : (v.getTop() - listsView.getPaddingTop());
        lastFirstVisiblePosition = ((LinearLayoutManager) listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    protected void onDestroy() {
        // A sync still running keeps its dialog up; it goes with the screen, and the sync's own
        // dismiss later does nothing.
        if (backgroundTask != null && backgroundTask.dialog != null)
            backgroundTask.dialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is loaded before the size check below, so the choice between the dialog-backed
        // and the quiet fetch reflects what the database holds right now.
        setData();
        isActiveActivity = true;
        startSync = new BackgroundProcessThread(ServiceRequests.this);
        startServiceRequestSync = new ServiceRequestSync(ServiceRequests.this);

        // Bound to the main looper, so handleMessage already runs on the UI thread and the
        // runOnUiThread inside it runs at once.
        serviceRequestHandler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message message) {
                // Only what == 200 reloads the list; any other message is ignored.
                if (message.what == 200) {
                    ServiceRequests.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setData();
                            String string = searchInput.getText().toString();
                            if (!string.isEmpty()) {
                                search(string);
                                // The saved offset is only restored when a search is active; the
                                // later scrollToPosition runs in both cases.
                                if (index != -1) {
                                    llm.scrollToPositionWithOffset(index, top);
                                }
                            }
                            ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
                        }
                    });
                }
            }
        };


        // With nothing stored locally, the user sees a progress dialog during the first fetch;
        // otherwise the stored list is shown at once while a refresh runs in the background.
        if (serviceRequestList.size() == 0) {
            backgroundTask = new BackgroundTask();
            backgroundTask.execute();
        } else {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {

                    Log.d(TAG + ":GO", "STEP 3");
                    try {
                        Log.d(TAG + ":GO", "Background Process => afterId -> ");
                        Log.d(TAG + ":GO", "STEP 4");
                        // Exceptions from the sync are caught and logged here, so a failed refresh
                        // leaves the stored list on screen.
                        startServiceRequestSync.getServiceRequest(serviceRequestHandler);

                    } catch (Exception e) {
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                    }
                }
            });
        }

        // Repeats the filter and scroll restore for the data just loaded, without waiting for the
        // sync to finish.
        String string = searchInput.getText().toString();
        if (!string.isEmpty()) {
            search(string);
            if (index != -1) {
                llm.scrollToPositionWithOffset(index, top);
            }
        }
        ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
    }

    /**
     * Search Mechanism
     */

    public void search(String text1) {
        // Builds one text per request from the non-empty member names joined by spaces, then
        // appends the date and type text with no separator, and keeps the requests whose text
        // contains the query. For example, names "Ann", "" and "Lee", date D and type T give "Ann
        // LeeDT".
        selectedServiceRequestList = new ArrayList<ServiceRequest>();
        if (!text1.trim().equals("")) {
            if (serviceRequestList != null) {
                Log.d(TAG, "search: here yo");
                if (serviceRequestList.size() > 0) {
                    for (int x = 0; x < serviceRequestList.size(); x++) {
                        String allString = serviceRequestList.get(x).getMemberName1();
                        if (!serviceRequestList.get(x).getMemberName2().equals("")) {
                            allString = allString + " " + serviceRequestList.get(x).getMemberName2();
                        }
                        if (!serviceRequestList.get(x).getMemberName3().equals("")) {
                            allString = allString + " " + serviceRequestList.get(x).getMemberName3();
                        }
                        allString = allString + serviceRequestList.get(x).getServiceDate();
                        allString = allString + serviceRequestList.get(x).getServiceTypeText();

                        Log.d(TAG, "search: " + allString);

                        // The request text is lowercased with the English locale, while the query
                        // uses the device's default locale.
                        if (allString.toLowerCase(Locale.ENGLISH).contains(text1.toLowerCase())) {

                            selectedServiceRequestList.add(serviceRequestList.get(x));
                            Log.d(TAG, "search: " + selectedServiceRequestList.size());


                        }
                    }
                }
            }
        } else {
            // An empty or blank query makes the filtered list the same list object as the full
            // list.
            if (serviceRequestList != null) {
                selectedServiceRequestList = serviceRequestList;
            }
        }

        // The first call builds the adapter over the full list; later calls pass the filtered list
        // to update.
        if (adapter == null) {
            Log.d(TAG, "gson => " + gson.toJson(serviceRequestList));
            adapter = new ServiceRequestAdapter(ServiceRequests.this, serviceRequestList);
            listsView.setAdapter(adapter);
        } else {
            adapter.update(selectedServiceRequestList);
            listsView.setAdapter(adapter);
        }
    }

    /**
     * Fetches service requests in the background while a progress dialog is shown
     */
    class BackgroundTask extends io.fabric.sdk.android.services.concurrency.AsyncTask<Void, Void, Void> {
        /**
         * The progress dialog is shown in onPreExecute and dismissed in onPostExecute, or in the
         * screen's onDestroy when the screen goes first.
         */
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(ServiceRequests.this);
            dialog.setMessage("Please wait...");
            // Cancel only closes the dialog; the fetch in doInBackground keeps running.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            Log.d(TAG, "onPreExecute: ");
            dialog.show();

        }

        @Override
        protected Void doInBackground(Void... voids) {


            Log.d(TAG, "doInBackground: ");

            // The sync runs on the task's worker thread, and its completion reaches the UI through
            // serviceRequestHandler rather than through onPostExecute.
            startServiceRequestSync.getServiceRequest(serviceRequestHandler);


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            Log.d(TAG, "onPostExecute: ");
            // Closes the dialog once the sync call returns; the list itself is refreshed by the
            // handler message.
            dialog.dismiss();


        }
    }

    /**
     * Function to get Data from Local Database
     */
    public void setData() {
        // Replaces the full list with the current database contents, then shows all of it; callers
        // that need the typed filter apply it again after this.
        serviceRequestList = Database.getServiceRequest();
        Log.d(TAG, "List=====" + gson.toJson(serviceRequestList));
        search("");
    }
}
