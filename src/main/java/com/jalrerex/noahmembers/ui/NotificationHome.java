/*
 * Shows the member's notifications as a paged list. Each row can be swiped away, all rows can be
 * cleared at once, and a tapped row opens the screen it points to. getData requests one page using
 * limit and offset, flattens each server record into a small JSONObject, appends the page to
 * notificationArrList and hands that list to NotificationAdapter. The adapter calls back through
 * onLoadMoreComment to fetch the next page and through openNotification when a row is tapped.
 * Swiping, bulk delete, marking as read and the new-notification banner all change offset and then
 * trim or reload the same shared list. Network replies arrive on OkHttp callback threads, and view
 * changes are posted back with runOnUiThread.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.AppClass;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NotificationAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's OnCallBack, so paging requests and row taps from NotificationAdapter come
 * back into this activity.
 */
public class NotificationHome extends AppCompatActivity implements NotificationAdapter.OnCallBack {

    private static final String TAG = NotificationHome.class.getSimpleName();
    /**
     * USER_PREFERENCES supplies the OPTIONS JSON and the M_COLOR theme color; DEV_PREFERENCES is
     * read only for the IS_DEVELOPER flag used when building receipt URLs.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    SharedPreferences sharedPreferences, devSharedPreferences;
    Gson gson = new Gson();
    RecyclerView listView;
    LinearLayoutManager llm;
    TextView errorMessage;
    RelativeLayout errorContainer, loading;
    /**
     * Builds the OkHttp Call for each endpoint used here from a relative path, a JSONObject of
     * params and an HTTP method.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    ArrayList<String> stringArrayList = new ArrayList<>();
    /**
     * The single list the adapter shows. Each successful getData appends one page to it, and every
     * full reload clears it first.
     */
    ArrayList<JSONObject> notificationArrList = new ArrayList<>();
    NotificationAdapter mAdapter;
    private ProgressBar progressBar2;
    /**
     * limit is the fixed page size. offset is the index of the first row of the most recently
     * requested page: 0 for the first page, 10 after one load-more.
     */
    private int limit = 10;
    private int offset = 0;
    /**
     * Row to scroll to after a page is merged. It is -1 after a reset, meaning no saved position.
     */
    private int lastVisiblePosition = -1;
    /**
     * Total row count reported by the server. Comparing it with notificationArrList.size() decides
     * whether more pages can be requested.
     */
    private int totalData;
    /**
     * Stays 0 when userInfo has no ministreeId. It is used only to build the receipt URL for
     * component 5.
     */
    private int ministryId;
    private String allOptions;
    FrameLayout refreshLayout;
    TextView refreshView;
    /**
     * True from onCreate or onResume until onPause, and exposed through isNotificationHomeRunning.
     */
    boolean isActiveActivity;
    /**
     * Kept so the previous helper can be detached before enableSwipeToDelete attaches a new one.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * Reports whether the activity is between onResume (or onCreate) and onPause.
     */
    public boolean isNotificationHomeRunning() {
        return isActiveActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_home);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_notifications));

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, MODE_PRIVATE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // userInfo is read from the parsed OPTIONS JSON without a presence check, so onCreate
        // expects OPTIONS to contain that object.
        allOptions = sharedPreferences.getString("OPTIONS", "");

        JsonObject sc = gson.fromJson(allOptions, JsonObject.class);

        JsonObject userInfo = sc.getAsJsonObject("userInfo");

        Log.d(TAG, "onCreate: userInfo");

        // ministreeId is optional; without it ministryId keeps its default of 0.
        if (userInfo.has("ministreeId"))
            ministryId = userInfo.get("ministreeId").getAsInt();

        // M_COLOR, falling back to the default_color resource, colors the toolbar here and the
        // status bar below, so both share one theme color.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR",
                getString(R.string.default_color))));

        // Color.parseColor throws IllegalArgumentException on an unparseable string. The catch
        // lets the screen open with the default status bar in that case.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Window.setStatusBarColor exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR",
                        getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        listView = findViewById(R.id.notification_list);
        loading = findViewById(R.id.loading_container);
        errorMessage = findViewById(R.id.error_message);
        errorContainer = findViewById(R.id.error_container);
        progressBar2 = findViewById(R.id.progress_bar_2);
        llm = new LinearLayoutManager(this);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshView = findViewById(R.id.new_notification);
        // The new-notification banner stays hidden until updateNotification shows it.
        refreshLayout.setVisibility(View.GONE);
        isActiveActivity = true;

        // Loads the first page (offset 0) and then attaches the swipe handler. Swipes act through
        // mAdapter, which getData creates on its first successful page.
        getData();

        /**
         * Delete notification once it has swiped
         * **/

        enableSwipeToDelete();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete-all item is shown only while the list holds rows. getData's UI callbacks call
        // invalidateOptionsMenu so this runs again as the list fills or empties.
        getMenuInflater().inflate(R.menu.notification_menu, menu);

        MenuItem item = menu.findItem(R.id.action_delete);
        if (notificationArrList.size() > 0) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }

        return true;
    }

    @Override
    public void onLoadMoreComment() {
        // offset moves one page forward before the size check, so it grows even when no request
        // follows. Example: offset 0 becomes 10; with 10 rows loaded and totalData 25, getData
        // then asks for rows 10 to 19.
        offset = offset + limit;
        Log.d(TAG, "onLoadMoreComment: Offset : " + offset);
        Log.d(TAG, "onLoadMoreComment: ArrSize :" + notificationArrList.size());
        if (notificationArrList.size() < totalData) {
            // The +1 targets the first new row. If row 9 is the last one visible, the list scrolls
            // to row 10 once the next page is merged.
            lastVisiblePosition = llm.findLastVisibleItemPosition() + 1;
            Log.d(TAG, "onLoadMoreComment: lastVisiblePos " + lastVisiblePosition);
            // The bottom spinner is hidden again by getData's success or error paths.
            progressBar2.setVisibility(View.VISIBLE);
            getData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // The toolbar's up arrow behaves like the back button.
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.action_delete) {
            deleteAllNotifications();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActiveActivity = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this instance in AppClass.notificationHome so code elsewhere can reach the
        // visible screen, for example to call updateNotification.
        isActiveActivity = true;
        ((AppClass) getApplicationContext()).notificationHome = this;
    }

    @Override
    protected void onDestroy() {
        // Clears the registration only if it still points to this instance, so a newer instance
        // that registered in its own onResume keeps its slot.
        if (((AppClass) getApplicationContext()).notificationHome == this) {
            ((AppClass) getApplicationContext()).notificationHome = null;
        }
        super.onDestroy();
    }

    /**
     * Asks for confirmation, then sends one POST to archive every notification. On success the
     * list is rebuilt from the first page; on failure a toast or the server's errors text is
     * shown.
     */
    private void deleteAllNotifications() {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);


        dialogBuilder.title("All Notifications");
        dialogBuilder.content(getString(R.string.content_dialog_delete_noahdrive_folder));
        dialogBuilder.positiveText(getString(R.string.delete));
        dialogBuilder.negativeText(getString(R.string.dialog_option_cancel));
        dialogBuilder.cancelable(true);
        // The positive button is colored red to mark the action as destructive.
        dialogBuilder.positiveColor(getResources().getColor(android.R.color.holo_red_dark));


        dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                // The params are empty because this endpoint needs no notification id; it covers
                // all of them.
                JSONObject params = new JSONObject();

                String content_dialog = getString(R.string.content_dialog_on_deleting_comment);

                // The progress dialog is built on a ContextThemeWrapper with AppTheme so it takes
                // the app's theme.
                MaterialDialog.Builder loadingDialogBuilder = new MaterialDialog.Builder(
                        new ContextThemeWrapper(NotificationHome.this, R.style.AppTheme));


                loadingDialogBuilder.content(content_dialog);
                loadingDialogBuilder.progress(true, 0);
                // The dialog is not cancelable, so it stays up until one of the callback paths
                // below dismisses it.
                loadingDialogBuilder.cancelable(false);
                loadingDialogBuilder.progressIndeterminateStyle(true);

                MaterialDialog addLocationDialog = loadingDialogBuilder.show();

                try {

                    Call call = dbHelper.formSubmit(NotificationHome.this, "member/notification/archive/multiple", params, "POST");

                    // Callbacks run on an OkHttp thread. Each path that touches views posts the
                    // work with runOnUiThread.
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addLocationDialog.dismiss();
                                    Toast.makeText(NotificationHome.this, getString(R.string.message_toast_no_internet_connection),
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, final Response response) {
                            try {
                                // The body can be read only once, so it is read into a string and
                                // then closed before parsing.
                                String responseData = response.body().string();
                                response.body().close();
                                Log.d(TAG, responseData);
                                Log.d(TAG, "onResponse: Data==>" + responseData);
                                final JSONObject jsonObj = new JSONObject(responseData);
                                // matches() takes a regex, but "success" has no special
                                // characters, so this acts as a whole-string equality check.
                                if (jsonObj.getString("status").matches("success")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addLocationDialog.dismiss();
                                            // Full reset before reloading: clear the rows, show
                                            // the loading container, drop the scroll target,
                                            // restart at offset 0, fetch page one and reattach a
                                            // fresh swipe helper.
                                            if (notificationArrList.size() > 0) {
                                                notificationArrList.clear();
                                            }
                                            loading.setVisibility(View.VISIBLE);
                                            lastVisiblePosition = -1;
                                            offset = 0;
                                            getData();
                                            enableSwipeToDelete();
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                addLocationDialog.dismiss();
                                                // A non-success status shows the response's errors
                                                // field through CommonHelper.showError.
                                                CommonHelper.showError(NotificationHome.this, jsonObj.getString("errors"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // A body or parse failure dismisses the progress dialog and logs
                                // the exception without a message to the user.
                                addLocationDialog.dismiss();
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (JSONException e) {
                    // These catches cover failures while building or enqueuing the call; both
                    // close the progress dialog.
                    addLocationDialog.dismiss();
                    e.printStackTrace();
                } catch (Exception e) {
                    addLocationDialog.dismiss();
                    e.printStackTrace();
                }

            }
        });


        dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });

        // Nothing is sent until the positive button is pressed; the negative button only closes
        // the dialog.
        dialogBuilder.build().show();

    }

    /**
     * Installs a swipe handler that removes the swiped row from the adapter right away and then
     * asks the server to archive it. Any helper from an earlier call is detached first, so
     * repeated calls after reloads leave one handler on the list.
     */
    private void enableSwipeToDelete() {

        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(this) {
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                // The position is read before removal, because removeItem shifts every later row
                // up by one.
                final int position = viewHolder.getAdapterPosition();
                JSONObject item = mAdapter.getData().get(position);
                mAdapter.removeItem(position);
                // One row fewer is now loaded, so offset steps back by one to keep the next page
                // aligned. Example: after one load-more offset is 10 with 20 rows; swiping one
                // leaves 19 rows and offset 9, so the next load-more asks from 19.
                offset--;
                archiveNotification(item);
            }

        };
        // Detaching with null unhooks the old helper before the new one is attached to the same
        // RecyclerView.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(listView);
    }

    /**
     * Sends a POST that archives one notification by its id. Without network nothing is sent, and
     * the row stays removed locally. On success, the empty-state message appears if no rows
     * remain; a server error shows the errors text; a network failure shows a toast.
     */
    private void archiveNotification(JSONObject item) {

        if (new NetworkConnectivity(this).isNetworkAvailable()) {
            try {

                // getString("id") throws when the row has no id; the outer catch then logs it and
                // nothing is sent.
                JSONObject params = new JSONObject();

                /*
                    `id` - string - This is the id for the notification.
                */

                params.put("id", item.getString("id"));

                Log.d(TAG, gson.toJson(params));

                Call call = dbHelper.formSubmit(this, "member/notification/archive", params, "POST");

                // A null call from formSubmit is skipped without any message.
                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(NotificationHome.this, getString(R.string.message_toast_no_internet_connection),
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                final String responseData = response.body().string();
                                response.body().close();
                                Log.d(TAG, "Archive Res" + " " + responseData);

                                final JSONObject jsonObj = new JSONObject(responseData);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (jsonObj.getString("status").matches("success")) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // After the last row is archived, the empty-state
                                                        // message replaces the list.
                                                        if (notificationArrList.size() == 0) {
                                                            errorContainer.setVisibility(View.VISIBLE);
                                                            errorMessage.setVisibility(View.VISIBLE);
                                                            errorMessage.setText(getString(R.string.no_notification_found));
                                                        }
                                                    }
                                                });
                                            } else {
                                                try {
                                                    CommonHelper.showError(NotificationHome.this, jsonObj.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests one page of limit rows starting at offset with a GET and appends the parsed rows to
     * notificationArrList. The other outcomes each set their own view state: no network, a null
     * call, an exception while building the request, a transport failure, malformed JSON, and a
     * successful but empty page.
     */
    private void getData() {
        NetworkConnectivity connectivity = new NetworkConnectivity(this);


        if (connectivity.isNetworkAvailable()) {
            JSONObject params = new JSONObject();
            try {

                /**
                 * Get All notification using limit and Offset
                 * ** */

                params.put("limit", limit);
                // Paging is controlled only by these two values; callers set offset before
                // calling.
                params.put("offset", offset);

                Log.d(TAG, "getData: PARAMS : " + gson.toJson(params));

                Call call = dbHelper.formSubmit(NotificationHome.this, "member/notification", params, "GET");

                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // A transport failure shows the check-connection message in the error
                            // container and hides both spinners.
                            call.cancel();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar2.setVisibility(View.GONE);
                                    loading.setVisibility(View.GONE);
                                    errorContainer.setVisibility(View.VISIBLE);
                                    errorMessage.setVisibility(View.VISIBLE);
                                    errorMessage.setText(getString(R.string.message_check_internet_connection));
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The body is read as a string once and closed; JSON parsing below
                            // works on that string.
                            String res = response.body().string();
                            Log.d(TAG, "RESPONSE DATA" + res);
                            response.body().close();

                            JSONObject jsonObject = null;
                            JSONArray jsonArray = null;

                            try {
                                jsonObject = new JSONObject(res);

                                // Any status other than success falls through with no change to
                                // the views.
                                if (jsonObject.getString("status").matches("success")) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Hides the bottom load-more spinner as soon as a
                                            // successful reply arrives, before the rows are
                                            // parsed.
                                            if (progressBar2 != null) {
                                                if (progressBar2.getVisibility() == View.VISIBLE) {
                                                    progressBar2.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    });
                                    // totalData is updated only when count is present, non-null
                                    // and above zero. A count of 0 leaves the previous value in
                                    // place.
                                    if (jsonObject.has("count") && !jsonObject.isNull("count")) {
                                        try {
                                            int totalCount = 0;
                                            if (jsonObject.getInt("count") > 0) {
                                                totalCount = jsonObject.getInt("count");
                                                totalData = totalCount;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // getJSONArray throws when data is missing or not an array,
                                    // which leads to the JSONException branch and its
                                    // exit-and-retry message.
                                    jsonArray = jsonObject.getJSONArray("data");

                                    if (jsonArray.length() > 0) {

                                        Log.d(TAG, "DATA ARRAY" + jsonArray.length());

                                        final ArrayList<JSONObject> pageList = new ArrayList<>();

                                        // Each record is flattened into one JSONObject. Top-level
                                        // id, read_at, type and created_at are copied first, then
                                        // selected fields of decodeNotification and decodeData,
                                        // then data.bookId. String fields are copied only when
                                        // non-empty. getInt fails on a non-numeric value, which
                                        // aborts the whole page.
                                        for (int i = 0; i < jsonArray.length(); i++) {

                                            if (jsonArray.getJSONObject(i) != null) {

                                                JSONObject localOBJ = jsonArray.getJSONObject(i);

                                                Log.d(TAG, "onResponse: LocObj" + " " + gson.toJson(localOBJ));

                                                JSONObject localDecodeObj = new JSONObject();

                                                if (localOBJ.has("id") && !localOBJ.isNull("id") && !localOBJ.getString("id").equals("") && localOBJ.getString("id") != null) {
                                                    localDecodeObj.put("id", localOBJ.getString("id"));
                                                }

                                                // read_at is copied only when set, so its absence in
                                                // the flattened row is what openNotification treats
                                                // as unread.
                                                if (localOBJ.has("read_at") && !localOBJ.isNull("read_at") && !localOBJ.getString("read_at").equals("") && localOBJ.getString("read_at") != null) {
                                                    localDecodeObj.put("read_at", localOBJ.getString("read_at"));
                                                }

                                                if (localOBJ.has("type") && !localOBJ.isNull("type") && !localOBJ.getString("type").equals("") && localOBJ.getString("type") != null) {
                                                    localDecodeObj.put("type", localOBJ.getString("type"));
                                                }

                                                if (localOBJ.has("created_at") && !localOBJ.isNull("created_at") && !localOBJ.getString("created_at").equals("") && localOBJ.getString("created_at") != null) {
                                                    Log.d(TAG, "onResponse: localDate : " + localOBJ.getString("created_at"));
                                                    localDecodeObj.put("created_at", localOBJ.getString("created_at"));
                                                }

                                                // component and componentId decide which screen
                                                // openNotification opens; photoUrl is used for
                                                // component 4.
                                                if (localOBJ.has("decodeNotification") && !localOBJ.isNull("decodeNotification")) {
                                                    JSONObject localDecodeNotObj = localOBJ.getJSONObject("decodeNotification");

                                                    if (localDecodeNotObj.has("component") && !localDecodeNotObj.isNull("component")) {
                                                        localDecodeObj.put("component", localDecodeNotObj.getInt("component"));
                                                    }

                                                    if (localDecodeNotObj.has("componentId") && !localDecodeNotObj.isNull("componentId")) {
                                                        localDecodeObj.put("componentId", localDecodeNotObj.getInt("componentId"));
                                                    }

                                                    if (localDecodeNotObj.has("createdOn") && !localDecodeNotObj.isNull("createdOn") && !localDecodeNotObj.getString("createdOn").equals("") && localDecodeNotObj.getString("createdOn") != null) {
                                                        localDecodeObj.put("createdOn", localDecodeNotObj.getString("createdOn"));
                                                    }

                                                    if (localDecodeNotObj.has("photoUrl") && !localDecodeNotObj.isNull("photoUrl") && !localDecodeNotObj.getString("photoUrl").equals("") && localDecodeNotObj.getString("photoUrl") != null) {
                                                        localDecodeObj.put("photoUrl", localDecodeNotObj.getString("photoUrl"));
                                                    }

                                                }

                                                // Display fields such as title, message and image
                                                // come from decodeData.
                                                if (localOBJ.has("decodeData") && !localOBJ.isNull("decodeData")) {

                                                    JSONObject decodeDataOBJ = localOBJ.getJSONObject("decodeData");

                                                    Log.d(TAG, "onResponse: Decode Data : " + gson.toJson(decodeDataOBJ));

                                                    if (decodeDataOBJ.has("accountId") && !decodeDataOBJ.isNull("accountId")) {
                                                        localDecodeObj.put("accountId", decodeDataOBJ.getInt("accountId"));
                                                    }

                                                    if (decodeDataOBJ.has("image") && !decodeDataOBJ.isNull("image") && !decodeDataOBJ.getString("image").equals("") && decodeDataOBJ.getString("image") != null) {
                                                        Log.d(TAG, "onResponse: " + decodeDataOBJ.getString("image"));
                                                        localDecodeObj.put("image", decodeDataOBJ.getString("image"));
                                                    }

                                                    if (decodeDataOBJ.has("moduleId") && !decodeDataOBJ.isNull("moduleId") && !decodeDataOBJ.getString("moduleId").equals("") && decodeDataOBJ.getString("moduleId") != null) {
                                                        localDecodeObj.put("moduleId", decodeDataOBJ.getString("moduleId"));
                                                    }


                                                    if (decodeDataOBJ.has("moduleItemId") && !decodeDataOBJ.isNull("moduleItemId")) {
                                                        localDecodeObj.put("moduleItemId", decodeDataOBJ.getInt("moduleItemId"));
                                                    }

                                                    if (decodeDataOBJ.has("title") && !decodeDataOBJ.isNull("title") && !decodeDataOBJ.getString("title").equals("") && decodeDataOBJ.getString("title") != null) {
                                                        localDecodeObj.put("title", decodeDataOBJ.getString("title"));
                                                    }

                                                    if (decodeDataOBJ.has("message") && !decodeDataOBJ.isNull("message") && !decodeDataOBJ.getString("message").equals("") && decodeDataOBJ.getString("message") != null) {
                                                        localDecodeObj.put("message", decodeDataOBJ.getString("message"));
                                                    }

                                                    // bookId is read from the nested data object and is
                                                    // needed for components 38 and 34.
                                                    if (decodeDataOBJ.has("data") && !decodeDataOBJ.isNull("data")) {

                                                        JSONObject dataObj = decodeDataOBJ.getJSONObject("data");

                                                        if (dataObj.has("bookId") && !dataObj.isNull("bookId")) {
                                                            localDecodeObj.put("bookId", dataObj.getInt("bookId"));
                                                        }

                                                    }

                                                }

                                                Log.d(TAG, "onResponse: NOTIF OBJ" + " " + gson.toJson(localDecodeObj));

                                                // pageList is built on the callback thread and
                                                // merged into notificationArrList inside
                                                // runOnUiThread below, so the shared list is changed
                                                // only on the UI thread.
                                                pageList.add(localDecodeObj);

                                            }


                                            Log.d(TAG, "onResponse: Notification" + " " + gson.toJson(pageList));
                                        }

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                // Rebuilds the options menu so the delete-all item's
                                                // visibility follows the list.
                                                invalidateOptionsMenu();

                                                notificationArrList.addAll(pageList);

                                                Log.d(TAG, "run: ArrayList : " + gson.toJson(notificationArrList));
                                                listView.setVisibility(View.VISIBLE);
                                                loading.setVisibility(View.GONE);

                                                if (loading.getVisibility() == View.VISIBLE) {
                                                    loading.setVisibility(View.GONE);
                                                }

                                                Log.d(TAG, "run: Size : " + notificationArrList.size());
                                                Log.d(TAG, "run: Size : " + totalData);

                                                // The empty-state message is shown or hidden from
                                                // the merged list size, not from the size of this
                                                // page.
                                                if (notificationArrList.size() > 0) {
                                                    errorContainer.setVisibility(View.GONE);
                                                    errorMessage.setVisibility(View.GONE);
                                                } else {
                                                    errorContainer.setVisibility(View.VISIBLE);
                                                    errorMessage.setVisibility(View.VISIBLE);
                                                    errorMessage.setText(getString(R.string.no_notification_found));
                                                }

                                                // The first successful page creates the adapter with
                                                // the shared list, the page size and this activity
                                                // as callback. Later pages call updateList with the
                                                // same list object.
                                                if (mAdapter == null) {
                                                    mAdapter = new NotificationAdapter(notificationArrList, limit, NotificationHome.this);
                                                    listView.setVisibility(View.VISIBLE);
                                                    listView.setAdapter(mAdapter);
                                                    listView.setNestedScrollingEnabled(false);
                                                    listView.setLayoutManager(llm);
                                                } else {

                                                    Log.d(TAG, "run: Adapter " + " Position : " + lastVisiblePosition);

                                                    mAdapter.updateList(notificationArrList);
                                                    listView.setVisibility(View.VISIBLE);
                                                }

                                                // Scrolls to the first row of the newly loaded page;
                                                // after a reset the target is -1.
                                                listView.scrollToPosition(lastVisiblePosition);

                                                // Passes false once every row the server counted is
                                                // loaded, and true while more remain. Example: 20
                                                // loaded with totalData 25 gives true; 25 of 25
                                                // gives false.
                                                if (totalData == notificationArrList.size()) {
                                                    Log.d(TAG, "YO MAN!!!!");
                                                    mAdapter.setDataFinish(false);
                                                } else {
                                                    mAdapter.setDataFinish(true);
                                                }
                                            }
                                        });
                                    } else {
                                        // An empty page while rows are already shown changes
                                        // nothing further; the spinner was already hidden above.
                                        if (notificationArrList.size() == 0) {

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    invalidateOptionsMenu();

                                                    progressBar2.setVisibility(View.GONE);
                                                    loading.setVisibility(View.GONE);
                                                    listView.setVisibility(View.GONE);
                                                    errorMessage.setVisibility(View.VISIBLE);
                                                    errorContainer.setVisibility(View.VISIBLE);
                                                    errorMessage.setText(getString(R.string.no_notification_found));
                                                }
                                            });
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // Unparseable JSON shows the exit-and-retry message and hides the
                                // list and both spinners.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar2.setVisibility(View.GONE);
                                        errorContainer.setVisibility(View.VISIBLE);
                                        errorMessage.setText(getString(R.string.message_exit_app_and_try_again));
                                        listView.setVisibility(View.GONE);
                                        loading.setVisibility(View.GONE);
                                    }
                                });

                                e.printStackTrace();
                            }
                        }

                    });
                } else {
                    // A null call from formSubmit shows the check-connection message.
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

                // Exceptions raised while building or enqueuing the request land here and show the
                // exit-and-retry message.
                errorContainer.setVisibility(View.VISIBLE);
                errorMessage.setText(getString(R.string.message_exit_app_and_try_again));

                progressBar2.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);

                e.printStackTrace();
            }
        } else {
            // With no network, no request is made; the error container and a long toast both show
            // the check-connection message.
            loading.setVisibility(View.GONE);
            errorContainer.setVisibility(View.VISIBLE);
            errorMessage.setVisibility(View.VISIBLE);
            errorMessage.setText(getString(R.string.message_check_internet_connection));
            listView.setVisibility(View.GONE);
            progressBar2.setVisibility(View.GONE);
            Toast.makeText(NotificationHome.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG)
                    .show();
        }

    }

    /**
     * Called by the adapter when a row is tapped. An unread row is marked read first, and then the
     * row's target screen is opened if it names one.
     */
    @Override
    public void openNotification(JSONObject item) {
        Log.d(TAG, "openNotification: INSIDE :" + gson.toJson(item));

        /**
         * Mark the notification as read if it has not been read yet.
         * **/

        try {

            // An absent read_at means unread. The mark-read request's success triggers a full
            // reload from the first page.
            if (!item.has("read_at")) {
                markAsReadNotification(item.getString("id"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "openNotification: ERR " + e.getMessage());
        }


        try {

            // Missing keys leave both values at 0. Navigation happens only when both are non-zero:
            // component 22 with componentId 0 opens nothing.
            int component = 0;
            int componentId = 0;


            if (item.has("component")) component = item.getInt("component");

            if (item.has("componentId")) componentId = item.getInt("componentId");

            Log.d(TAG, "openNotification: Component & ComponentId" + " " + component + " " + componentId);


            if (!(component == 0) && !(componentId == 0)) {

                openNotificationDetail(component, componentId, item);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Marks one notification read with a GET whose id is placed in the query string, so the params
     * object stays empty. On success the list is cleared, offset reset to 0, the first page
     * fetched again and the swipe helper reattached. A non-success status is only logged.
     */
    private void markAsReadNotification(String id) {

        Log.d(TAG, "markAsReadNotification: MAR : " + id);

        JSONObject params = new JSONObject();
        String url = "member/notification/read?id=" + id;
        try {

            // An exception while building or enqueuing the call is caught below and only logged.
            Call call = dbHelper.formSubmit(NotificationHome.this, url, params, "GET");

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(NotificationHome.this, getString(R.string.message_toast_no_internet_connection),
                                    Toast.LENGTH_SHORT)
                                    .show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    // The body is read once and closed before parsing; a read error escapes
                    // through the declared IOException.
                    String responseData = response.body().string();
                    response.body().close();

                    try {
                        JSONObject jsonObject = new JSONObject(responseData);
                        if (jsonObject.getString("status").matches("success")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "run: Success");
                                    offset = 0;
                                    notificationArrList.clear();
                                    getData();
                                    enableSwipeToDelete();
                                }
                            });
                        } else {
                            // A non-success status leaves the list as it is.
                            Log.d(TAG, "onResponse: ERR : ");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Maps the notification's component number to the activity it opens and passes componentId
     * under the extra name that screen reads. bookId defaults to 0. A component without a case
     * opens nothing.
     */
    private void openNotificationDetail(int component, int componentId, JSONObject item) {
        Log.d(TAG, gson.toJson(item));
        Intent intent = null;

        int bookId = 0;

        try {
            // bookId is optional here; case 38 requires it and case 34 forwards it as is.
            if (item.has("bookId")) bookId = item.getInt("bookId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Open the screen that belongs to the notification's component
        switch (component) {

            case 22:
                intent = new Intent(this, DictionaryHome.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                break;

            case 38:

                // Case 38 opens a chapter only when a positive bookId came with the notification.
                if (bookId <= 0) return;

                intent = new Intent(this, EBookChapterActivity.class);
                intent.putExtra("chapterId", componentId);
                intent.putExtra("bookId", bookId);
                startActivity(intent);
                break;

            case 34:
                intent = new Intent(this, BibleCommentaryHome.class);
                intent.putExtra("id", componentId);
                // bookId is sent even when it stayed 0.
                intent.putExtra("bookId", bookId);
                startActivity(intent);
                break;

            case 25:
                intent = new Intent(this, SocialDataDetails.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                break;

            // Case 4 ignores componentId and opens the image viewer on photoUrl, with an empty
            // title and isFile 0. It does nothing when photoUrl is missing, null or empty.
            case 4:

                try {


                    if (item.has("photoUrl") && !item.isNull("photoUrl") && !item.get("photoUrl").equals("")) {


                        Intent imageDetailsIntent = new Intent(this, ImageViewerActivity.class);
                        imageDetailsIntent.putExtra("url", item.get("photoUrl").toString());
                        imageDetailsIntent.putExtra("title", "");
                        imageDetailsIntent.putExtra("isFile", 0);
                        startActivity(imageDetailsIntent);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 6:
                intent = new Intent(this, PrayersHome.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                break;

            case 7:
                intent = new Intent(this, DailyMannaHome.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                break;

            case 18:
                intent = new Intent(this, BibleStudyPlans.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                break;

            case 12:
                intent = new Intent(this, DailyConfessionsHome.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                break;

            case 13:
                intent = new Intent(this, VideosHomeNoah.class);
                intent.putExtra("videoId", componentId);
                startActivity(intent);
                break;


            // Components 61 and 68 open the same screen with the same id extra.
            case 61:

                intent = new Intent(this, PrayerRequestForBroadcast.class);
                intent.putExtra("id", componentId);

                Log.d(TAG, "openNotification: " + componentId);

                startActivity(intent);

                break;

            case 68:

                intent = new Intent(this, PrayerRequestForBroadcast.class);
                intent.putExtra("id", componentId);

                Log.d(TAG, "openNotification: " + componentId);
                startActivity(intent);
                break;

            case 14:

                intent = new Intent(this, EventsHome.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                break;

            // Case 17 opens LiveVideoHome with no extras.
            case 17:

                intent = new Intent(this, LiveVideoHome.class);
                startActivity(intent);

                break;

            // Case 5 builds a receipt URL. The md5 input joins componentId, ministryId and a fixed
            // suffix as text, and the last five characters of the hash form the key. Example:
            // componentId 42 and ministryId 7 hash "427noah" and give a path of r/42/7/ followed
            // by those five characters.
            case 5:

                Log.d(TAG, "openNotificationDetail: ministryID : " + ministryId);

                String hashKey = CommonHelper.md5(componentId + "" + ministryId + "noah");

                String key = hashKey.substring(hashKey.length() - 5);

                String appWebUrl;

                // IS_DEVELOPER set to 1 chooses the appWebUrlLocal base; any other value,
                // including the default 0, uses appWebUrl.
                if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
                    appWebUrl = getString(R.string.appWebUrlLocal) + "r/" + componentId + "/" + ministryId + "/" + key;
                } else {
                    appWebUrl = getString(R.string.appWebUrl) + "r/" + componentId + "/" + ministryId + "/" + key;
                }

                Log.d(TAG, "openDonationDetails: URL " + appWebUrl);

                intent = new Intent(this, ReceiptDetails.class);
                intent.putExtra("receiptId", componentId);
                intent.putExtra("url", appWebUrl);
                startActivity(intent);


                break;
        }

    }


    /**
     * Can be called from any thread and posts its work to the UI thread. It shows the
     * new-notification banner, and tapping the banner hides it and reloads from the first page.
     * Each call replaces the banner's click listener with a new one.
     */
    public void updateNotification() {
        Log.d(TAG, "updateNotification: GOT New Notification ......");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setVisibility(View.VISIBLE);
                refreshLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same reset as after delete-all: clear the rows, show the loading
                        // container, drop the scroll target, restart at offset 0, fetch and
                        // reattach the swipe helper.
                        refreshLayout.setVisibility(View.GONE);
                        if (notificationArrList.size() > 0) {
                            notificationArrList.clear();
                        }
                        loading.setVisibility(View.VISIBLE);
                        lastVisiblePosition = -1;
                        offset = 0;
                        getData();
                        enableSwipeToDelete();
                    }
                });
            }
        });
    }
}
