/*
 * Lists the user's chat messages from the local database, keeps them in step with the server, and
 * lets the user search them and delete a selection. Each resume rereads the chat table into
 * chatsHashmap and rebuilds the list through search. When a network is available it also starts a
 * background sync, whose main-thread handler rereads the table and reapplies the search when it
 * reports 200. Selection callbacks from InboxAdapter toggle ids in deleteMsgList, which drives the
 * delete menu item through show and invalidateOptionsMenu. Deleting posts the ids to the server
 * and removes the rows locally only after a success status.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.InboxAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Chat;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public class Inbox extends AppCompatActivity implements InboxAdapter.OnCallBack {
    private static final String TAG = Inbox.class.getSimpleName();
    private EditText searchInput;
    private RecyclerView listsView;
    /**
     * Ids of chats picked for deletion, in pick order. search reads it to mark picked rows, the
     * delete request joins it, and it is cleared only after a successful delete.
     */
    List<Integer> deleteMsgList;
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    Gson gson = new Gson();
    private boolean show = false;
    InboxAdapter inboxAdapter;
    /**
     * Chats keyed by id. setData replaces the whole map from Database.getChats, and search reads
     * only its values.
     */
    Map<Integer, Chat> chatsHashmap = new HashMap<>();
    String searchInputStr = "";
    /**
     * index and top are the position and pixel offset that maintainSearch scrolls to, and an index
     * of -1 means no saved position.
     */
    int index = -1;
    int top = -1;
    LinearLayoutManager llm;
    /**
     * First fully visible row, captured on pause and on each selection toggle. It is used to
     * scroll back after search has swapped in a new adapter.
     */
    int lastFirstVisiblePosition;
    /**
     * Dialog shown while the chat table is empty. The sync handler and the offline branch of
     * onResume both dismiss it.
     */
    MaterialDialog progress = null;
    ZDBHelper dbHelper = new ZDBHelper();
    RecyclerView inboxView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //set default status bar color
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Color.parseColor throws on a string it cannot parse, so both M_COLOR and the
        // default_color resource must hold a form such as #RRGGBB.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists from API 21 only, hence the version check.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // This runs before onResume, whose setData reads the chats table through Database.
        Database.initiate(this);

        setTitle(getString(R.string.title_activity_inbox));
        deleteMsgList = new ArrayList<>();
        listsView = findViewById(R.id.inbox_view);
        searchInput = (EditText) findViewById(R.id.search);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG, charSequence.toString());
                search(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);

        //floating action
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Inbox.this, MessageActivity.class);
                startActivity(intent);
            }
        });
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color)))));
        inboxView = (RecyclerView) findViewById(R.id.inbox_view);

    }

    /**
     * InboxAdapter calls this when a row's selection changes. A second call with the same id
     * deselects it, and the delete item hides once the list is empty. invalidateOptionsMenu makes
     * onCreateOptionsMenu run again with the new show value. Example: calls with ids 4, then 9,
     * then 4 leave [9] and show true.
     */
    @Override
    public void getIdForDelete(int id) {
        lastFirstVisiblePosition = ((LinearLayoutManager) listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        Log.d(TAG, "getIdForDelete: "+((LinearLayoutManager) listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        if (deleteMsgList.contains(id)) {
            // The id is turned into an index first because List<Integer>.remove(int) removes by
            // position. Passing the id straight in would remove whatever entry sits at that index.
            int position = deleteMsgList.indexOf(id);
            deleteMsgList.remove(position);
            if (deleteMsgList.size() == 0) {
                show = false;
            }
        } else {
            deleteMsgList.add(id);
            show = true;
        }
        invalidateOptionsMenu();
    }

    /**
     * setData has already rebuilt the list with an empty query, so this reapplies any text still
     * in the search field and then scrolls back to lastFirstVisiblePosition. An empty field leaves
     * the unfiltered list as it is.
     */
    public void maintainSearch() {
        String searchText = this.searchInput.getText().toString();
        Log.d(TAG, "returned search==>" + searchText);
        if (!searchText.isEmpty()) {
            searchInputStr = searchText;
            search(searchText);
            if(index != -1){
                llm.scrollToPositionWithOffset(index, top);
            }
        }
        ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.option, menu);
        // The menu is inflated afresh on every invalidate, and the delete item is switched visible
        // only while show is true.
        if (show) {
            menu.findItem(R.id.action_delete).setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_delete:
                final MaterialDialog.Builder deleteDialog = new MaterialDialog.Builder(this);
                deleteDialog.title("Delete Message");
                deleteDialog.content("Are you sure you want to delete selected Messages?");
                deleteDialog.positiveText("Delete");
                deleteDialog.negativeText("Cancel");
                deleteDialog.cancelable(true);
                deleteDialog.positiveColor(getResources().getColor(android.R.color.holo_red_dark));

                deleteDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The picked ids are sent as one underscore-joined string under the key
                        // id, so [3, 7] becomes "3_7".
                        String ids = TextUtils.join("_", deleteMsgList);
                        Log.d(TAG, "ids==>" + ids);
                        //move deleted messages to archive folder

                        JSONObject postData = new JSONObject();
                        try {
                            postData.put("id", ids);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        Log.d(TAG, "ids==>" + gson.toJson(postData));

                        // A non-cancelable spinner blocks the screen until one of the request
                        // callbacks dismisses it.
                        final MaterialDialog.Builder addLocation = new MaterialDialog.Builder(new ContextThemeWrapper(Inbox.this, R.style.AppTheme));
                        addLocation.content("Deleting message...");
                        addLocation.progress(true, 0);
                        addLocation.cancelable(false);
                        addLocation.progressIndeterminateStyle(true);
                        final MaterialDialog addLocationDialog = addLocation.show();


                        try {
                            // enqueue runs the call on OkHttp's worker thread, so every UI step in
                            // the callbacks goes through runOnUiThread.
                            okhttp3.Call post = dbHelper.formSubmit(Inbox.this, "chat/archive", postData, "POST");
                            post.enqueue(new Callback() {
                                @Override
                                public void onFailure(okhttp3.Call call, IOException e) {
                                    call.cancel();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addLocationDialog.dismiss();
                                            Toast.makeText(Inbox.this, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                                            // onResume is called directly to reread the table and
                                            // restart the sync. The selection is left as it was
                                            // after the failed request.
                                            onResume();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(okhttp3.Call call, Response response) {
                                    Log.d(TAG, "onResponse: ");
                                    try {
                                        String res = response.body().string();
                                        response.body().close();

                                        Log.d(TAG, res);
                                        final JSONObject jsonObj = new JSONObject(res);
                                        // matches is a full regular-expression match, so only the
                                        // exact text success counts. A missing status key throws
                                        // JSONException and ends in the generic catch below.
                                        if (jsonObj.getString("status").matches("success")) {
                                            // Rows are deleted on the callback thread, before the
                                            // UI update is posted, so the setData below reads a
                                            // table without them.
                                            for (int i = 0; i < deleteMsgList.size(); i++) {
                                                Database.deleteQuery("chats", "id = " + String.valueOf(deleteMsgList.get(i)));
                                            }

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The selection and show are cleared before setData
                                                    // so that search builds the adapter with no rows
                                                    // marked.
                                                    deleteMsgList = new ArrayList<>();
                                                    show = false;
                                                    setData();
                                                    Toast.makeText(Inbox.this, "Messages deleted successfully", Toast.LENGTH_SHORT).show();
                                                    addLocationDialog.dismiss();
                                                    Log.d(TAG, "run: success");
                                                    onResume();
                                                }
                                            });
                                        } else {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        addLocationDialog.dismiss();
                                                        // The server's errors value is shown as it was
                                                        // returned, after the spinner has already been
                                                        // closed.
                                                        CommonHelper.showError(Inbox.this, jsonObj.getString("errors"));
                                                        Log.d(TAG, "run: failure");
                                                        onResume();
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                        // Any read or parse failure dismisses the progress
                                        // dialog, shows a message and refreshes the list.
                                        e.printStackTrace();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                addLocationDialog.dismiss();
                                                Toast.makeText(Inbox.this, "Could not delete messages, Please try after some time", Toast.LENGTH_SHORT).show();
                                                onResume();
                                            }
                                        });
                                    }
                                    call.cancel();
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
                deleteDialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
                // No request is built until Delete is pressed, and Cancel just closes the dialog
                // with the selection kept.
                deleteDialog.build().show();
                break;
            case android.R.id.home:
                this.onBackPressed();
                break;
            default:
                break;
        }
        // show is recomputed from deleteMsgList after any menu item, including home. deleteMsgList
        // keeps its ids until a delete succeeds.
        show = !deleteMsgList.isEmpty();
        Log.d(TAG, "onOptionsItemSelected: ");
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPause(){
        super.onPause();
        // Saved here so that maintainSearch can return the list to the same row when the screen
        // resumes.
        lastFirstVisiblePosition = ((LinearLayoutManager) listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // setData runs first so the stored chats appear at once, before any network result.
        setData();
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
        if (networkConnectivity.isNetworkAvailable()) {
            final BackgroundProcessThread startSync = new BackgroundProcessThread(this);
            // The handler is bound to the main looper, so handleMessage runs on the UI thread. Any
            // message dismisses the progress dialog, but only what 200 rereads the table and
            // reapplies the search.
            Handler optHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    if (progress != null) {
                        progress.dismiss();
                    }

                    if (message.what == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setData();
                                maintainSearch();
                            }
                        });
                    }
                }
            };
            final Handler handler = optHandler;
            // AsyncTask.execute runs getInboxMessages on the shared background executor, keeping
            // it off the main thread. Any exception it throws is only logged.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG + ":GO", "STEP 3");
                    try {
                        Log.d(TAG + ":GO", "Background Process => afterId -> ");

                        Log.d(TAG + ":GO", "STEP 4");
                        startSync.getInboxMessages(handler);
                    } catch (Exception ex) {
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        ex.printStackTrace();
                    }

                }
            });
        } else {
            // Offline, the stored chats stay on screen and any open progress dialog is closed.
            Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
            if (progress != null) {
                progress.dismiss();
            }
        }
        // This runs at once, before the sync reports back, so the typed search applies to the
        // stored chats. The handler applies it again after a sync that reports 200.
        maintainSearch();
    }

    @Override
    public void openDetail(int id) {
        // Opens MessageView for the tapped chat, passing its id under the extra key id.
        Intent intent = new Intent(Inbox.this, MessageView.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Builds a new adapter on every call instead of updating the old one, with deleteArray holding
     * the chats whose ids are in deleteMsgList.
     */
    public void search(String query) {
        // deleteArray is collected from all chats before sorting and filtering, so a picked chat
        // stays in it even when the query hides that chat.
        if (chatsHashmap != null) {
            Log.d(TAG, "CAME HERE");
            Log.d(TAG, "SIZE => " + String.valueOf(chatsHashmap.size()));
            Collection<Chat> chats = chatsHashmap.values();
            List<Chat> chatList = new ArrayList<>(chats);
            List<Chat> tempArray = new ArrayList<>();
            ArrayList<Chat> deleteArray = new ArrayList<>();
            for (Chat chat : chatList) {
                if (deleteMsgList.contains(chat.getId())) {
                    deleteArray.add(chat);
                }
            }
            if (chatsHashmap.size() > 0) {
                Log.d(TAG, gson.toJson(chatList));
                // Newest chats (highest id) first
                Collections.sort(chatList,new Comparator<Chat>() {
                    @Override
                    public int compare(Chat chat1, Chat chat2) {
                        // Example: ids 2, 9 and 5 come out as 9, 5, 2. Equal ids return 0 and keep
                        // their order, because Collections.sort is stable.
                        if(chat1.getId() < chat2.getId()){
                            return 1;
                        }else if(chat1.getId() > chat2.getId()){
                            return -1;
                        }else{
                            return 0;
                        }
                    }
                });
                // A trimmed string can never equal a single space, so this check always passes and
                // the filter runs for every query. An empty query keeps every chat, because every
                // string contains the empty string.
                if (!query.trim().equals(" ")) {
                    if (chatList.size() > 0) {
                        for (int i = 0; i < chatList.size(); i++) {
                            // The match is a case-insensitive substring test on the message text
                            // only, lowercased with the English locale so results do not depend on
                            // the device language. For example, "Meet" matches "meeting at 5".
                            if (chatList.get(i).getMessage().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH))) {
                                tempArray.add(chatList.get(i));
                            }
                        }
                    }
                    chatList = tempArray;
                }
                inboxAdapter = new InboxAdapter(this, chatList, deleteArray);

            } else {
                // An empty map still yields a new adapter with no rows, so old rows do not stay on
                // screen.
                inboxAdapter = new InboxAdapter(this, tempArray, deleteArray);
            }

            listsView.setAdapter(inboxAdapter);
        }
    }

    private void setData() {
        // Replaces the map with a fresh read. When the table is empty and no progress is showing,
        // progress is built to cover the first sync.
        chatsHashmap = Database.getChats();
        // A new dialog is built only when none exists or the last one is closed, so repeated
        // refreshes of an empty table never stack dialogs.
        if (chatsHashmap.size() == 0 && (progress == null || !progress.isShowing())) {
            final MaterialDialog.Builder updateDialog = new MaterialDialog.Builder(new ContextThemeWrapper(Inbox.this, R.style.AppTheme));
            updateDialog.title(getString(R.string.updating));
            updateDialog.content(getString(R.string.update_TV_information));
            updateDialog.progress(true, 0);
            updateDialog.negativeText("cancel");
            updateDialog.cancelable(true);
            updateDialog.progressIndeterminateStyle(true);
            updateDialog.negativeColor(Color.RED);
            updateDialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Cancel only closes the dialog; the background sync goes on, and its handler
                    // dismisses progress again when it reports.
                    progress.dismiss();
                }
            });
            // This later call replaces the label set above, so the button reads Cancel.
            updateDialog.negativeText("Cancel");
            progress = updateDialog.show();
        }
        // search("") always follows, so callers get the full sorted list. maintainSearch reapplies
        // any typed filter afterwards.
        search("");
    }
}
