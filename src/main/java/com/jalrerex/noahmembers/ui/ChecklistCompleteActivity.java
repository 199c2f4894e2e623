/*
 * Shows the completed items of one checklist and lets the user revert an item to not completed.
 * onCreate reads the checklist id and title from the launching Intent, colours the toolbar and
 * status bar from a saved preference, then calls getData. getData sends a GET through
 * ZDBHelper.formSubmit and parses the JSON reply into CheckListItem objects on the OkHttp callback
 * thread, then switches to the UI thread to swap between list, progress bar and empty container.
 * The adapter reaches unCompleteItem through OnCallback; that method confirms with a dialog, POSTs
 * the item id and reloads through getData on success. checkListItemList is shared state: it is
 * written on the callback thread, read on the UI thread and handed to the adapter.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.CheckListItemCompleteAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.CheckListItem;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Implements the adapter's OnCallback so a row can ask this screen to revert it. The adapter
 * receives this activity in its constructor inside getData.
 */
public class ChecklistCompleteActivity extends AppCompatActivity implements CheckListItemCompleteAdapter.OnCallback {
    /**
     * Log tag used by most log calls here; the non-success branch of getData logs under its own
     * literal tag instead.
     */
    public static final String TAG = ChecklistCompleteActivity.class.getSimpleName();

    /**
     * Empty-state container, made visible when the server answers success with an empty data
     * array.
     */
    RelativeLayout noFolderValue;
    ProgressBar progressBar;
    /**
     * Scratch reference reassigned to a new CheckListItem for each parsed row; the list keeps
     * every instance, so after a load this field points at the last row.
     */
    CheckListItem checkListItem;
    Gson gson = new Gson();
    /**
     * Produces the OkHttp Call for both the list GET and the un-complete POST; the caller must
     * enqueue it.
     */
    ZDBHelper dbHelper = new ZDBHelper();

    CheckListItemCompleteAdapter mAdapter;

    /**
     * Null until the first successful response. getData clears it and onResponse replaces it with
     * a fresh ArrayList, which is the same list passed to the adapter.
     */
    List<CheckListItem> checkListItemList;
    /**
     * Taken from the Intent extra and sent unchanged as the request filter; it is 0 when the extra
     * is absent.
     */
    int checklistId;
    String title;
    /**
     * Name of the private preferences file read for the theme colour under key M_COLOR.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    RecyclerView listView;
    LinearLayoutManager llm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list_complete);




        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        Intent intent = getIntent();
        // getIntExtra returns 0 and getStringExtra returns null when the caller omits these
        // extras, so a missing title leaves the toolbar title null.
        checklistId = intent.getIntExtra("checklistId", 0);
        title = intent.getStringExtra("title");
        Log.d(TAG, "onCreate: ChecklistId" + checklistId);

        listView = findViewById(R.id.recycler_checklist_completed);
        noFolderValue = findViewById(R.id.error_container);
        progressBar = findViewById(R.id.progress_bar);

        // The toolbar must be set as support action bar before getSupportActionBar is used below,
        // otherwise that call returns null.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // M_COLOR must hold a string Color.parseColor accepts, such as #3F51B5; when the key is
        // absent the default_color resource is parsed instead. This call sits outside the try
        // below.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // The status bar paints its own colour only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, so both flags are changed before setStatusBarColor. Any
        // exception here is only printed, so the screen still loads with the default status bar.
        try {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();

        }

        // Runs last so every view field used by the response callbacks is already assigned.
        getData();


    }


    /**
     * Loads the completed items of checklistId asynchronously. The method returns once the request
     * is queued; the callback then fills checkListItemList and updates views. It is called from
     * onCreate and again after a successful un-complete.
     */
    public void getData() {
        Log.d(TAG, "getData: Inside");


        // Clears the current list in place. The adapter holds this same list object, so after a
        // reload request the adapter sees it empty until the response replaces both list and
        // adapter.
        if (checkListItemList != null) {
            if (checkListItemList.size() > 0) {
                checkListItemList.clear();
            }
        }

        NetworkConnectivity nc = new NetworkConnectivity(this);
        // Without a network the request is skipped and only a toast is shown, so the views keep
        // their current state.
        if (nc.isNetworkAvailable()) {
            JSONObject checkListParams = new JSONObject();


            String message = getString(R.string.please_wait_message);

            try {
                // The server selects items by this key; the GET sends checklistId as the only
                // parameter.
                checkListParams.put("checklistId", checklistId);
                Log.d(TAG, "onClick: params::" + gson.toJson(checkListParams));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The path and method string are passed to formSubmit; the returned Call runs on
                // OkHttp's thread pool once enqueued.
                Call call = dbHelper.formSubmit(this, "member/checklist/item/completed/list", checkListParams, "GET");
                Log.d(TAG, "getAllList" + call);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(final Call call, final IOException e) {
                        final ChecklistCompleteActivity thisActivity = ChecklistCompleteActivity.this;
                        if (thisActivity != null) {
                            thisActivity.runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(ChecklistCompleteActivity.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onResponse(final Call call, final Response response) throws IOException {


                        try {
                            // A response body can be read only once, so the text is kept in data
                            // and the body closed right after.
                            String data = response.body().string();
                            response.body().close();
                            Log.d(TAG, "onResponse: CheckListItemData====> " + data);

                            final JSONObject jsonObj = new JSONObject(data);

                            // matches needs the whole string to fit the pattern; with no regex
                            // symbols in "success" it acts like equals, so "Success" or "success "
                            // falls to the Failed toast.
                            if (jsonObj.getString("status").matches("success")) {




                                // A missing data key or non-array value throws JSONException here,
                                // which the outer catch only prints, leaving the progress bar
                                // showing.
                                JSONArray contactList = jsonObj.getJSONArray("data");

                                // A new list object replaces the cleared one, so the adapter built
                                // in the UI block below receives this instance, not the old one.
                                checkListItemList = new ArrayList<>();
                                if (contactList.length() > 0) {
                                    for (int i = 0; i < contactList.length(); i++) {
                                        if (contactList.getJSONObject(i) != null) {
                                            JSONObject k = contactList.getJSONObject(i);
                                            Log.d(TAG, " INSIDESUCCESSE : Data Recived " + k);
                                            checkListItem = new CheckListItem();
                                            // id is read without a presence check; a row lacking
                                            // it throws JSONException and aborts the whole parse,
                                            // so no rows are shown for that response.
                                            checkListItem.setId(k.getInt("id"));

                                            // Each optional field is set only when the key exists
                                            // and is not JSON null; otherwise the model keeps its
                                            // default, which keeps the literal text null out of
                                            // string fields.
                                            if (k.has("ministryId") && !k.isNull("ministryId")) {
                                                checkListItem.setMinistryId(k.getInt("ministryId"));
                                            }
                                            if (k.has("checklistId") && !k.isNull("checklistId")) {
                                                checkListItem.setChecklistId(k.getInt("checklistId"));
                                            }
                                            if (k.has("title") && !k.isNull("title")) {
                                                checkListItem.setTitle(k.getString("title"));
                                            }
                                            if (k.has("isCompleted") && !k.isNull("isCompleted")) {
                                                checkListItem.setIsCompleted(k.getInt("isCompleted"));
                                            }

                                            if (k.has("completedBy") && !k.isNull("completedBy")) {
                                                checkListItem.setCompletedBy(k.getInt("completedBy"));
                                            }

                                            // completedOn is stored raw and then overwritten with
                                            // the formatted value from
                                            // CommonHelper.getDateTimeFromGMTFormatted, so the
                                            // model ends up holding only the display form.
                                            if (k.has("completedOn") && !k.isNull("completedOn") && !k.getString("completedOn").equals("") && k.getString("completedOn") != null) {
                                                checkListItem.setCompletedOn(k.getString("completedOn"));
                                                checkListItem.setCompletedOn(CommonHelper.getDateTimeFromGMTFormatted(checkListItem.getCompletedOn()));
                                            }

                                            // Unlike completedOn, updatedOn and archivedOn,
                                            // createdOn is stored exactly as received, without GMT
                                            // conversion.
                                            if (k.has("createdOn") && !k.isNull("createdOn") && !k.getString("createdOn").equals("") && k.getString("createdOn") != null) {
                                                checkListItem.setCreatedOn(k.getString("createdOn"));
                                            }
                                            if (k.has("createdBy") && !k.isNull("createdBy")) {
                                                checkListItem.setCreatedBy(k.getInt("createdBy"));
                                            }

                                            if (k.has("updatedOn") && !k.isNull("updatedOn") && !k.getString("updatedOn").equals("") && k.getString("updatedOn") != null) {
                                                checkListItem.setUpdatedOn(k.getString("updatedOn"));
                                                checkListItem.setUpdatedOn(CommonHelper.getDateTimeFromGMTFormatted(checkListItem.getUpdatedOn()));
                                            }
                                            if (k.has("updatedBy") && !k.isNull("updatedBy")) {
                                                checkListItem.setUpdatedBy(k.getInt("updatedBy"));
                                            }


                                            if (k.has("isArchived") && !k.isNull("isArchived")) {
                                                checkListItem.setIsArchived(k.getInt("isArchived"));
                                            }

                                            if (k.has("archivedOn") && !k.isNull("archivedOn") && !k.getString("archivedOn").equals("") && k.getString("archivedOn") != null) {
                                                checkListItem.setArchivedOn(k.getString("archivedOn"));
                                                checkListItem.setArchivedOn(CommonHelper.getDateTimeFromGMTFormatted(checkListItem.getArchivedOn()));
                                            }

                                            if (k.has("archivedBy") && !k.isNull("archivedBy")) {
                                                checkListItem.setArchivedBy(k.getInt("archivedBy"));
                                            }

                                            // Any exception while reading completorInfo is
                                            // swallowed: the row is still added below, but without
                                            // a Members object whenever the failure comes before
                                            // setMembers.
                                            try {
                                                if (k.has("completorInfo") && !k.isNull("completorInfo")) {

                                                    JSONObject completor = k.getJSONObject("completorInfo");

                                                    // Holds the details of the member who completed the
                                                    // item; each string field is skipped when absent,
                                                    // null or empty.
                                                    Members members = new Members();

                                                    if (completor.has("id") && !completor.isNull("id")) {
                                                        members.setId(completor.getInt("id"));

                                                    }
                                                    if (completor.has("ministryId") && !completor.isNull("ministryId")) {
                                                        members.setMinistryId(completor.getInt("ministryId"));

                                                    }
                                                    if (completor.has("userId") && !completor.isNull("userId")) {
                                                        members.setMinistryId(completor.getInt("userId"));

                                                    }

                                                    if (completor.has("salutation") && !completor.isNull("salutation") && !completor.getString("salutation").equals("") && completor.getString("salutation") != null) {
                                                        members.setSalutation(completor.getString("salutation"));
                                                    }




                                                    if (completor.has("firstName") && !completor.isNull("firstName") && !completor.getString("firstName").equals("") && completor.getString("firstName") != null) {
                                                        members.setFirstName(completor.getString("firstName"));
                                                    }




                                                    if (completor.has("lastName") && !completor.isNull("lastName") && !completor.getString("lastName").equals("") && completor.getString("lastName") != null) {
                                                        members.setLastName(completor.getString("lastName"));
                                                    }


                                                    if (completor.has("countryCode") && !completor.isNull("countryCode") && !completor.getString("countryCode").equals("") && completor.getString("countryCode") != null) {
                                                        members.setCountryCode(completor.getString("countryCode"));
                                                    }

                                                    if (completor.has("mobileNumber") && !completor.isNull("mobileNumber") && !completor.getString("mobileNumber").equals("") && completor.getString("mobileNumber") != null) {
                                                        members.setMemberMobileNumber(completor.getString("mobileNumber"));
                                                    }
                                                    checkListItem.setMembers(members);

                                                }
                                            } catch (Exception e) {

                                            }
                                            // Rows added in server order; the adapter shows them
                                            // in this order.
                                            checkListItemList.add(checkListItem);
                                        } }

                                    // View changes must happen on the main thread, so the result
                                    // is handed to runOnUiThread.
                                    final ChecklistCompleteActivity thisActivity = ChecklistCompleteActivity.this;
                                    if (thisActivity != null) {
                                        thisActivity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                // The list was just assigned on the callback thread,
                                                // so it is non-null here; with one or more rows the
                                                // list replaces the progress bar.
                                                if (checkListItemList != null) {
                                                    if (checkListItemList.size() > 0) {

                                                        listView.setVisibility(View.VISIBLE);
                                                        progressBar.setVisibility(View.GONE);

                                                        Log.d(TAG, "runSize: " + checkListItemList.size());


                                                        try {
                                                            // A new adapter is built on each load rather than
                                                            // updating the old one, so the adapter always wraps
                                                            // the list from the latest response.
                                                            mAdapter = new CheckListItemCompleteAdapter(ChecklistCompleteActivity.this, checkListItemList);
                                                            listView.setAdapter(mAdapter);
                                                            // A LinearLayoutManager gives a single vertical
                                                            // column; the llm field is not used for this.
                                                            listView.setLayoutManager(new LinearLayoutManager(ChecklistCompleteActivity.this));
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                } else {
                                                    // Empty-state path: progress and list hidden, error
                                                    // container shown.
                                                    progressBar.setVisibility(View.GONE);
                                                    listView.setVisibility(View.GONE);
                                                    noFolderValue.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                    }

                                } else {
                                    final ChecklistCompleteActivity thisActivity = ChecklistCompleteActivity.this;
                                    if (thisActivity != null) {
                                        thisActivity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                progressBar.setVisibility(View.GONE);
                                                noFolderValue.setVisibility(View.VISIBLE);
                                                listView.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                }

                            } else {
                                // Any status other than success only shows a toast; the progress
                                // bar and list keep their current visibility.
                                Log.d("CHECKINGTHERESPONSE", " INSIDE FAIL : " + jsonObj.toString());
                                final ChecklistCompleteActivity thisActivity = ChecklistCompleteActivity.this;
                                if (thisActivity != null) {
                                    ChecklistCompleteActivity.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            Toast.makeText(ChecklistCompleteActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Shown when NetworkConnectivity reports no network before any request is built.
            Toast.makeText(this, "Connection is not Available try again later", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Only the toolbar Up arrow is handled, and it acts like the Back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Always returns false, even after handling Up, so the event is also offered to any other
        // handler.
        return false;
    }

    /**
     * Called by the adapter with the id of the tapped completed item. It asks for confirmation
     * first; nothing is sent if the user cancels.
     */
    @Override
    public void unCompleteItem(final int itemId) {
        Log.d(TAG, "unCompleteItem: itemid" + itemId);

        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);


        dialogBuilder.title(getString(R.string.uncomplete));
        dialogBuilder.content(getString(R.string.uncompelete_message));

        dialogBuilder.positiveText(getString(R.string.uncomplete));
        dialogBuilder.negativeText(getString(R.string.dialog_option_cancel));

        // The confirmation can be dismissed by Back or an outside tap, which behaves like Cancel
        // and sends nothing.
        dialogBuilder.cancelable(true);
        // The confirm button is drawn red to mark reverting an item as a destructive choice.
        dialogBuilder.positiveColor(getResources().getColor(android.R.color.holo_red_dark));

        // On confirm, the item id is posted and a blocking progress dialog covers the screen until
        // the reply arrives.
        dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                Log.d(TAG, "complete: onCompleted");


                JSONObject params = new JSONObject();

                String message = getString(R.string.please_wait_message);

                try {
                    // The server identifies the item only by this id; the checklist id is not sent
                    // with the POST.
                    params.put("id", itemId);
                    Log.d(TAG, "onClick: checklistItem::" + gson.toJson(params));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The themed context gives the progress dialog the app's styling;
                // cancelable(false) keeps the user from dismissing it before the callback does.
                MaterialDialog.Builder locationDialog = new MaterialDialog.Builder(new ContextThemeWrapper(ChecklistCompleteActivity.this, R.style.AppTheme));
                locationDialog.content(message);
                locationDialog.progress(true, 0);
                locationDialog.cancelable(false);
                locationDialog.progressIndeterminateStyle(true);

                // the builder's c() both builds and shows the progress dialog
                final MaterialDialog addLocationDialog = locationDialog.show();

                try {
                    // Posts to the complete endpoint with only the item id; a success reply is
                    // treated as the item being reverted, and the list is reloaded.
                    Call call = dbHelper.formSubmit(ChecklistCompleteActivity.this, "member/checklist/item/complete", params, "POST");
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            final Activity thisActivity = ChecklistCompleteActivity.this;
                            if (thisActivity != null) {
                                thisActivity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        Toast.makeText(ChecklistCompleteActivity.this, thisActivity.getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                final String data = response.body().string();
                                response.body().close();
                                Log.d(TAG, "CheckList Data ===>" + data);
                                JSONObject jsonObj = new JSONObject(data);
                                // Same exact-match test as getData: only a status of exactly
                                // success counts.
                                if (jsonObj.getString("status").matches("success")) {

                                    Activity thisActivity = ChecklistCompleteActivity.this;
                                    if (thisActivity != null) {
                                        thisActivity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                addLocationDialog.dismiss();
                                                // getData clears the adapter's list at once and
                                                // fetches again, so notifyDataSetChanged briefly
                                                // shows an empty list until the new response builds
                                                // a fresh adapter.
                                                getData();
                                                mAdapter.notifyDataSetChanged();

                                                Toast.makeText(ChecklistCompleteActivity.this, "Uncompleted...", Toast.LENGTH_SHORT).show();

                                            }
                                        });
                                    }
                                } else {
                                    // Non-success replies show the server's errors string through
                                    // CommonHelper.showError; if the reply has no errors key, the
                                    // JSONException is printed and only the dialog is dismissed.
                                    final Activity thisActivity2 = ChecklistCompleteActivity.this;
                                    if (thisActivity2 != null) {
                                        thisActivity2.runOnUiThread(new Runnable() {

                                            public void run() {
                                                try {
                                                    addLocationDialog.dismiss();
                                                    CommonHelper.showError(thisActivity2, jsonObj.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }
                            } catch (Exception e) {
                                // Covers unreadable bodies and bad JSON in a success-path reply,
                                // dismissing the progress dialog so it does not stay on screen.
                                addLocationDialog.dismiss();
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (JSONException e) {
                    addLocationDialog.dismiss();
                    e.printStackTrace();
                } catch (Exception e) {
                    addLocationDialog.dismiss();
                    e.printStackTrace();
                }
            }
        });
        // Cancel only closes the confirmation; no request is sent.
        dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });

        // The confirmation dialog is built and shown here, after every option and callback has
        // been set on the builder.
        dialogBuilder.build().show();

    }
}
