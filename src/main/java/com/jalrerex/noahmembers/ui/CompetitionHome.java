/*
 * Shows a list of competitions fetched from the server and opens a details screen when one is
 * chosen. onCreate binds the views, colours the toolbar and status bar from a saved preference,
 * then calls getData. getData checks connectivity and enqueues a GET request through ZDBHelper.
 * The response is parsed into CompetitionModel objects on the OkHttp callback thread, and each
 * view change is posted back with runOnUiThread. openCompetition implements the adapter's
 * OnCallBack hook and starts CompetitionDetailsActivity with the chosen competition's id, banner
 * and name.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.CompetitionAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.CompetitionModel;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter is built with this activity as its argument, so this instance is the OnCallBack
 * target for the adapter it creates.
 */
public class CompetitionHome extends AppCompatActivity implements CompetitionAdapter.OnCallBack {
    private static final String TAG = CompetitionHome.class.getSimpleName();
    /**
     * Name of the private preferences file; only its M_COLOR entry is read here, for the bar
     * colours.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    private CompetitionAdapter mAdapter;
    private RecyclerView listView;
    RelativeLayout noFolderValue;
    ProgressBar progressBar;
    RelativeLayout loadingContainer;
    TextView errorMessage;
    /**
     * Builds the network calls; formSubmit may return null, which getData handles with a toast
     * instead of a request.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Rebuilt on the background callback thread for each successful non-empty response, then
     * handed to a new adapter on the UI thread.
     */
    ArrayList<CompetitionModel> competitionList;
    private Gson gson = new Gson();
    /**
     * Created in onCreate but attached to the RecyclerView only after a successful load.
     */
    private LinearLayoutManager llm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        sharedPreferences = this.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        setTitle("Competitions");
        // Non-null here because setSupportActionBar was just given the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = this.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        listView = findViewById(R.id.list);
        noFolderValue = this.findViewById(R.id.error_container);
        progressBar = findViewById(R.id.progress_bar);
        loadingContainer = findViewById(R.id.loading_container);
        errorMessage = this.findViewById(R.id.error_msg);
        llm = new LinearLayoutManager(this);
        // M_COLOR falls back to the default_color string when unset; this parse sits outside the
        // try block below, so an unparsable stored value throws from onCreate.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Window colouring failures are only printed; the toolbar colour set above stays.
        try {
            Window window = this.getWindow();
            // Drawing system bar backgrounds and clearing translucent status are both needed for
            // setStatusBarColor to have a visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called last because every callback path touches the views bound above.
        getData();
    }

    /**
     * Loads the competition list; connectivity is checked first, and each outcome (offline, null
     * call, transport failure, bad JSON, non-success status, empty data, data) ends in its own
     * view state.
     */
    private void getData() {
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
        if (networkConnectivity.isNetworkAvailable()) {
            JSONObject obj = new JSONObject();
            try {
                // An empty JSON object is passed as the body argument along with the GET method
                // and the relative endpoint path.
                Call call = dbHelper.formSubmit(this, "member/noahgramCompetition", obj, "GET");
                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            call.cancel();
                            // OkHttp callbacks run off the main thread, so view changes must be
                            // posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                    listView.setVisibility(View.GONE);
                                    noFolderValue.setVisibility(View.VISIBLE);
                                    Toast.makeText(CompetitionHome.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // string() consumes the body, so it is read once into myResponse
                            // before the body is closed.
                            final String myResponse = response.body().string();
                            Log.d(TAG, "RESPONSE DATA" + myResponse);
                            response.body().close();
                            try {
                                final JSONObject jsonObj = new JSONObject(myResponse);
                                // matches() is a whole-string regex match, so only an exact
                                // "success" passes; a missing status key throws JSONException and
                                // ends in the catch below that shows the error container.
                                if (jsonObj.getString("status").matches("success")) {
                                    JSONArray jsonArr = jsonObj.getJSONArray("data");
                                    // An empty data array takes the else branch and shows the
                                    // error container instead of an empty list.
                                    if (jsonArr.length() > 0) {
                                        competitionList = new ArrayList<>();
                                        Log.d(TAG, "DATA ARRAY" + jsonArr.length());
                                        for (int i = 0; i < jsonArr.length(); i++) {
                                            // org.json's getJSONObject throws rather than
                                            // returning null for a non-object element, so such an
                                            // entry aborts the whole parse through the
                                            // JSONException catch.
                                            if (jsonArr.getJSONObject(i) != null) {
                                                JSONObject locOBJ = jsonArr.getJSONObject(i);
                                                Log.d(TAG, "onResponse: LocObj " + gson.toJson(locOBJ));
                                                CompetitionModel obj = new CompetitionModel();
                                                // String-derived fields are set only when the key
                                                // exists, is not JSON null and is not empty; getInt
                                                // also coerces numeric strings, so "12" gives 12,
                                                // while "abc" throws and discards the whole list.
                                                if (locOBJ.has("id") && !locOBJ.isNull("id") && !locOBJ.getString("id").equals("") && locOBJ.getString("id") != null)
                                                    obj.setId(locOBJ.getInt("id"));
                                                if (locOBJ.has("name") && !locOBJ.isNull("name") && !locOBJ.getString("name").equals("") && locOBJ.getString("name") != null)
                                                    obj.setTitle(locOBJ.getString("name"));
                                                if (locOBJ.has("startDate") && !locOBJ.isNull("startDate") && !locOBJ.getString("startDate").equals("") && locOBJ.getString("startDate") != null)
                                                    obj.setStartDate(locOBJ.getString("startDate"));
                                                if (locOBJ.has("endDate") && !locOBJ.isNull("endDate") && !locOBJ.getString("endDate").equals("") && locOBJ.getString("endDate") != null)
                                                    obj.setEndDate(locOBJ.getString("endDate"));
                                                if (locOBJ.has("commentValue") && !locOBJ.isNull("commentValue") && !locOBJ.getString("commentValue").equals("") && locOBJ.getString("commentValue") != null)
                                                    obj.setCommentValue(locOBJ.getString("commentValue"));
                                                if (locOBJ.has("likeValue") && !locOBJ.isNull("likeValue") && !locOBJ.getString("likeValue").equals("") && locOBJ.getString("likeValue") != null)
                                                    obj.setLikeValue(locOBJ.getString("likeValue"));
                                                if (locOBJ.has("bannerUrl") && !locOBJ.isNull("bannerUrl") && !locOBJ.getString("bannerUrl").equals("") && locOBJ.getString("bannerUrl") != null)
                                                    obj.setPicture(locOBJ.getString("bannerUrl"));
                                                if (locOBJ.has("createdOn") && !locOBJ.isNull("createdOn") && !locOBJ.getString("createdOn").equals("") && locOBJ.getString("createdOn") != null)
                                                    obj.setCreatedOn(locOBJ.getString("createdOn"));
                                                // Integer fields are checked only for presence and
                                                // null, so an empty string here makes getInt throw
                                                // and abort the parse.
                                                if (locOBJ.has("createdBy") && !locOBJ.isNull("createdBy"))
                                                    obj.setCreatedBy(locOBJ.getInt("createdBy"));
                                                if (locOBJ.has("updatedBy") && !locOBJ.isNull("updatedBy"))
                                                    obj.setUpdatedBy(locOBJ.getInt("updatedBy"));
                                                if (locOBJ.has("updatedOn") && !locOBJ.isNull("updatedOn") && !locOBJ.getString("updatedOn").equals("") && locOBJ.getString("updatedOn") != null)
                                                    obj.setUpdatedOn(locOBJ.getString("updatedOn"));
                                                if (locOBJ.has("archivedOn") && !locOBJ.isNull("archivedOn") && !locOBJ.getString("archivedOn").equals("") && locOBJ.getString("archivedOn") != null)
                                                    obj.setArchivedOn(locOBJ.getString("archivedOn"));
                                                if (locOBJ.has("archivedBy") && !locOBJ.isNull("archivedBy"))
                                                    obj.setArchivedBy(locOBJ.getInt("archivedBy"));
                                                // Read with getInt, so a numeric value is required;
                                                // a JSON boolean would throw JSONException.
                                                if (locOBJ.has("isArchived") && !locOBJ.isNull("isArchived"))
                                                    obj.setIsArchived(locOBJ.getInt("isArchived"));
                                                Log.d(TAG, "onResponse: NOTIF OBJ " + gson.toJson(obj));
                                                competitionList.add(obj);
                                            }
                                        }
                                        // The list is fully built before this is posted, so the
                                        // adapter never sees a partly filled list.
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                listView.setVisibility(View.VISIBLE);
                                                progressBar.setVisibility(View.GONE);
                                                if (progressBar.getVisibility() == View.VISIBLE) {
                                                    progressBar.setVisibility(View.GONE);
                                                }
                                                // A new adapter is created per load rather than
                                                // updating an existing one.
                                                mAdapter = new CompetitionAdapter(CompetitionHome.this, competitionList);
                                                listView.setVisibility(View.VISIBLE);
                                                listView.setAdapter(mAdapter);
                                                // Turned off so the list does not drive nested
                                                // scrolling with a scrolling parent.
                                                listView.setNestedScrollingEnabled(false);
                                                // A RecyclerView lays out no rows until both an
                                                // adapter and a layout manager are set; here the
                                                // manager is attached after the adapter.
                                                listView.setLayoutManager(llm);
                                            }
                                        });

                                    } else {
                                        // Server reported success but sent no competitions.
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                progressBar.setVisibility(View.GONE);
                                                listView.setVisibility(View.GONE);
                                                noFolderValue.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }
                                } else {
                                    // Only the progress bar is hidden here; the list and error
                                    // container keep their visibility, and the server's "errors"
                                    // text goes to CommonHelper.errorMessage.
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            try {
                                                progressBar.setVisibility(View.GONE);
                                                CommonHelper.errorMessage(jsonObj.getString("errors"));
                                            } catch (Exception e) {
                                                // Covers a response with no "errors" key, which
                                                // getString rejects with JSONException.
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                // Malformed JSON or a failing field read lands here and shows the
                                // error container, without the connectivity toast used in
                                // onFailure.
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        progressBar.setVisibility(View.GONE);
                                        listView.setVisibility(View.GONE);
                                        noFolderValue.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // No request is made when formSubmit returns null; the views keep their
                    // current state and only a toast appears.
                    Toast.makeText(this, getString(R.string.message_exit_app_and_try_again), Toast.LENGTH_LONG).show();
                }
            } catch (Exception ex) {
                // Exceptions from building or enqueuing the call are only printed, leaving the
                // views unchanged.
                ex.printStackTrace();
            }
        } else {
            // This offline branch runs on the main thread inside onCreate, so the views are
            // updated directly without runOnUiThread.
            progressBar.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            noFolderValue.setVisibility(View.VISIBLE);
            // Only this branch sets the error text; the other error paths show the container with
            // whatever text the layout holds.
            errorMessage.setText(getString(R.string.message_check_internet_connection));
            Toast.makeText(this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, behaves like the back button.
        if (id == android.R.id.home) {
            this.onBackPressed();
        }
        // The result of super is returned even after the home item has been handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void openCompetition(int id, String banner,String competitionName) {
        Log.d(TAG, "openCompetition: Id : " + id);
        Log.d(TAG, "openCompetition: Banner : " + banner);

        // The extras are stored under the keys id, banner and competitionName.
        Intent intent = new Intent(this, CompetitionDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("banner", banner);
        intent.putExtra("competitionName",competitionName);
        this.startActivity(intent);
    }
}
