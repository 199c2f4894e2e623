/*
 * Shows a paged list of email-share records fetched from the server, loading the first page in
 * onCreate and further pages when load-more is signalled through the adapter's OnCallBack
 * interface. getData checks connectivity, sends limit and offset through ZDBHelper.formSubmit, and
 * in the OkHttp callback copies the known fields of each returned record into emailList, which
 * grows across pages. View changes made from the background callback are posted with
 * runOnUiThread, and each failure path ends with a message in the error container.
 * onLoadMoreComment moves offset forward and saves a scroll position that the next successful load
 * restores, and openEmailDetails opens the detail screen for one record id.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahDriveEmailReportAdapter;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoahDriveEmailSharedReport extends AppCompatActivity implements NoahDriveEmailReportAdapter.OnCallBack {
    private static final String TAG = NoahDriveEmailSharedReport.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * limit is the page size and offset is the first row requested. Each load-more request moves
     * offset by one page, so with limit 10 the offsets sent are 0, 10, 20 and so on.
     */
    private int limit = 10, offset = 0;
    /**
     * Holds every record loaded so far, in server order. This class only appends to it, and the
     * same list object is handed to the adapter.
     */
    private ArrayList<JSONObject> emailList = new ArrayList<>();
    private NoahDriveEmailReportAdapter mAdapter;
    /**
     * Row to scroll to after each successful load. It starts at 1, and onLoadMoreComment sets it
     * to the row after the last visible one.
     */
    private int lastVisiblePosition = 1;
    /**
     * The load-more indicator. onLoadMoreComment shows it, and it is hidden when a success
     * response arrives or an error is shown.
     */
    private ProgressBar progressBar2;
    RelativeLayout loading, errorContainer;
    TextView errorMessage;
    RecyclerView listView;
    /**
     * Kept as a field because onLoadMoreComment asks it for the last visible row.
     */
    private LinearLayoutManager llm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noah_drive_email_shared_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Email Reports");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        loading = findViewById(R.id.loading_container);
        errorMessage = findViewById(R.id.error_message);
        errorContainer = findViewById(R.id.error_container);
        progressBar2 = findViewById(R.id.progress_bar_2);
        listView = findViewById(R.id.email_list);
        llm = new LinearLayoutManager(this);
        // The theme colour comes from the M_COLOR preference and falls back to the default_color
        // resource. The status bar below uses the same value.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = getWindow();
            // The window must draw the system bar backgrounds and must not use a translucent
            // status bar for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setStatusBarColor exists only from API 21, which is why the version check is
                // here.
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Requests the first page while offset is still 0.
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * getData never resets offset or emailList. A call after onLoadMoreComment therefore fetches
     * the next page and keeps the rows already shown.
     */
    private void getData() {
        // When offline, no request is made and the connection message is shown both in the error
        // container and as a long toast.
        if (new NetworkConnectivity(this).isNetworkAvailable()) {
            JSONObject parms = new JSONObject();

            try {
                parms.put("limit", limit);
                parms.put("offset", offset);
                Log.d(TAG, "getData: PARAMS : " + gson.toJson(parms));
                // formSubmit can return null. The else branch below treats that the same as a
                // connection problem.
                Call notification = dbHelper.formSubmit(this, "member/drive/emailStatistics", parms, "GET");
                if (notification != null) {
                    // enqueue is asynchronous and OkHttp delivers these callbacks on a worker
                    // thread, so every view change inside them goes through runOnUiThread.
                    notification.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // On a transport failure the call is cancelled and the
                            // internet-connection message is shown.
                            call.cancel();
                            showLoadError(R.string.message_check_internet_connection);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The whole body is read into a string before parsing, because a
                            // response body can be read only once.
                            final String myResponse = response.body().string();
                            Log.d(TAG, "RESPONSE DATA" + myResponse);
                            response.body().close();
                            try {
                                final JSONObject jobj = new JSONObject(myResponse);
                                // matches is a full regex match, so status must be exactly
                                // "success". Any other status shows the exit-and-retry message.
                                if (jobj.getString("status").matches("success")) {
                                    // The load-more bar is hidden as soon as success is known,
                                    // before any rows are processed.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if ((progressBar2 != null) && progressBar2.getVisibility() == View.VISIBLE) {
                                                progressBar2.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                    // getJSONArray throws JSONException if data is missing or is
                                    // not an array. The catch below turns that into the
                                    // exit-and-retry message.
                                    JSONArray jarray = jobj.getJSONArray("data");
                                    if (jarray.length() > 0) {
                                        Log.d(TAG, "DATA ARRAY" + jarray.length());
                                        for (int i = 0; i < jarray.length(); i++) {
                                            // Each element must be a JSON object, because
                                            // getJSONObject throws JSONException for any other
                                            // type.
                                            if (jarray.getJSONObject(i) != null) {
                                                JSONObject emailObj = jarray.getJSONObject(i);
                                                Log.d(TAG, "onResponse: LocObj " + gson.toJson(emailObj));
                                                // Builds a fresh object holding only the listed keys
                                                // and drops everything else. String fields are kept
                                                // only when present, not null and not empty. Numeric
                                                // fields go through getInt, which throws on a
                                                // non-numeric value and sends the whole response to
                                                // the error message. For example,
                                                // {"id":"7","userId":3,"senderName":""} becomes
                                                // {"id":"7","userId":3}.
                                                JSONObject obj = new JSONObject();
                                                if (emailObj.has("id") && !emailObj.isNull("id") && !emailObj.getString("id").equals("") && emailObj.getString("id") != null) {
                                                    obj.put("id", emailObj.getString("id"));
                                                }
                                                if (emailObj.has("ministryId") && !emailObj.isNull("ministryId")) {
                                                    obj.put("ministryId", emailObj.getInt("ministryId"));
                                                }
                                                if (emailObj.has("fileId") && !emailObj.isNull("fileId")) {
                                                    obj.put("fileId", emailObj.getInt("fileId"));
                                                }
                                                if (emailObj.has("userId") && !emailObj.isNull("userId")) {
                                                    obj.put("userId", emailObj.getInt("userId"));
                                                }
                                                if (emailObj.has("isArchived") && !emailObj.isNull("isArchived")) {
                                                    obj.put("isArchived", emailObj.getInt("isArchived"));
                                                }
                                                if (emailObj.has("created_on") && !emailObj.isNull("created_on") && !emailObj.getString("created_on").equals("") && emailObj.getString("created_on") != null) {
                                                    obj.put("created_on", emailObj.getString("created_on"));
                                                }
                                                if (emailObj.has("params") && !emailObj.isNull("params") && !emailObj.getString("params").equals("") && emailObj.getString("params") != null) {
                                                    obj.put("params", emailObj.getString("params"));
                                                }
                                                if (emailObj.has("response") && !emailObj.isNull("response") && !emailObj.getString("response").equals("") && emailObj.getString("response") != null) {
                                                    obj.put("response", emailObj.getString("response"));
                                                }
                                                if (emailObj.has("senderName") && !emailObj.isNull("senderName") && !emailObj.getString("senderName").equals("") && emailObj.getString("senderName") != null) {
                                                    obj.put("senderName", emailObj.getString("senderName"));
                                                }
                                                if (emailObj.has("ISTTime") && !emailObj.isNull("ISTTime") && !emailObj.getString("ISTTime").equals("") && emailObj.getString("ISTTime") != null) {
                                                    obj.put("ISTTime", emailObj.getString("ISTTime"));
                                                }
                                                // file is copied as a nested object and emails as a
                                                // nested array. A value of any other type throws
                                                // JSONException.
                                                if (emailObj.has("file") && !emailObj.isNull("file")) {
                                                    obj.put("file", emailObj.getJSONObject("file"));
                                                }
                                                if (emailObj.has("emails") && !emailObj.isNull("emails")) {
                                                    obj.put("emails", emailObj.getJSONArray("emails"));
                                                }


                                                Log.d(TAG, "onResponse: EMAIL OBJ : " + gson.toJson(obj));
                                                // Each page's rows are appended after those of
                                                // earlier pages, in response order.
                                                emailList.add(obj);
                                            }
                                        }
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                listView.setVisibility(View.VISIBLE);
                                                loading.setVisibility(View.GONE);
                                                if (loading.getVisibility() == View.VISIBLE) {
                                                    loading.setVisibility(View.GONE);
                                                }
                                                // When the list is empty, the error container shows
                                                // "No Email shares found" instead of the list.
                                                if (emailList.size() > 0) {
                                                    errorContainer.setVisibility(View.GONE);
                                                    errorMessage.setVisibility(View.GONE);
                                                } else {
                                                    errorContainer.setVisibility(View.VISIBLE);
                                                    errorMessage.setVisibility(View.VISIBLE);
                                                    errorMessage.setText("No Email shares found");
                                                }
                                                // The first successful page creates the adapter with
                                                // the shared list and the page size and attaches the
                                                // layout manager. Later pages pass the same, now
                                                // longer list to updateList and keep the existing
                                                // adapter.
                                                if (mAdapter == null) {
                                                    mAdapter = new NoahDriveEmailReportAdapter(emailList, limit, NoahDriveEmailSharedReport.this);
                                                    listView.setVisibility(View.VISIBLE);
                                                    listView.setAdapter(mAdapter);
                                                    listView.setNestedScrollingEnabled(false);
                                                    listView.setLayoutManager(llm);
                                                } else {
                                                    Log.d(TAG, "run: Adapter  Position : " + lastVisiblePosition);
                                                    mAdapter.updateList(emailList);
                                                    listView.setVisibility(View.VISIBLE);
                                                }
                                                // Restores the position saved by onLoadMoreComment.
                                                // On the first page this is the initial value of 1.
                                                listView.scrollToPosition(lastVisiblePosition);
                                            }
                                        });
                                    } else {
                                        // An empty page shows a message only when nothing has ever
                                        // been loaded. Otherwise the earlier rows stay on screen,
                                        // and the load-more bar has already been hidden.
                                        if (emailList.size() == 0) {
                                            showLoadError(R.string.no_notification_found);
                                        }
                                    }
                                } else {
                                    showLoadError(R.string.message_exit_app_and_try_again);
                                }

                            } catch (final JSONException e) {
                                showLoadError(R.string.message_exit_app_and_try_again);
                                e.printStackTrace();
                            }

                        }
                    });

                } else {
                    // A null Call from formSubmit gives the connection message and hides the list,
                    // the loader and the load-more bar.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar2.setVisibility(View.GONE);
                            errorContainer.setVisibility(View.VISIBLE);
                            errorMessage.setText(getString(R.string.message_check_internet_connection));
                            listView.setVisibility(View.GONE);
                            loading.setVisibility(View.GONE);
                        }
                    });
                }

            } catch (Exception e) {
                // Reached when building or sending the request throws before any response arrives.
                errorContainer.setVisibility(View.VISIBLE);
                errorMessage.setText(getString(R.string.message_exit_app_and_try_again));
                progressBar2.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
                e.printStackTrace();
            }
        } else {
            loading.setVisibility(View.GONE);
            errorContainer.setVisibility(View.VISIBLE);
            errorMessage.setVisibility(View.VISIBLE);
            errorMessage.setText(getString(R.string.message_check_internet_connection));
            listView.setVisibility(View.GONE);
            Toast toast = Toast.makeText(this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Hides the list, the loader and the load-more bar and shows the given message in the error
     * container, on the UI thread.
     */
    private void showLoadError(final int messageId) {
        // Posting to the UI thread is required because OkHttp callbacks running on worker threads
        // call this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ((progressBar2 != null) && progressBar2.getVisibility() == View.VISIBLE) {
                    progressBar2.setVisibility(View.GONE);
                }
                loading.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                errorContainer.setVisibility(View.VISIBLE);
                errorMessage.setVisibility(View.VISIBLE);
                errorMessage.setText(getString(messageId));
            }
        });
    }


    @Override
    public void onLoadMoreComment() {
        // A request is sent only when every page requested so far came back full, and only then
        // does offset move forward by one page.
        if (emailList.size() >= offset + limit) {
            // Example: with offset 0 and limit 10, a first page of 10 rows passes the check (10 >=
            // 10) and offset becomes 10. If that page then returns 4 rows, the size is 14, which
            // is below 20, so later calls do nothing.
            offset += limit;
            Log.d(TAG, "onLoadMoreComment: Offset : " + offset);
            // findLastVisibleItemPosition returns -1 when no row is visible, which becomes 0 after
            // the +1. Otherwise the saved position is the first row below the visible ones.
            lastVisiblePosition = llm.findLastVisibleItemPosition();
            lastVisiblePosition += 1;
            Log.d(TAG, "onLoadMoreComment: lastVisiblePos " + lastVisiblePosition);

            // The bar is shown before the request starts. Either the success path or showLoadError
            // hides it again.
            progressBar2.setVisibility(View.VISIBLE);
            getData();
        }

    }

    @Override
    public void openEmailDetails(int id) {
        Intent in = new Intent(this, NoahDriveEmailDetails.class);
        // The record id travels as an int extra under the key "id".
        in.putExtra("id",id);
        startActivity(in);
    }
}
