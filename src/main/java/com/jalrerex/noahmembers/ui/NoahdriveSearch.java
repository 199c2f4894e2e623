/*
 * Lets a member type a query, posts it to the member/driveFolder/search endpoint in pages of 25,
 * and lists the matching drive entries in a RecyclerView. Pressing search on the keyboard starts a
 * fresh query at offset 0. The endless scroll listener asks for later pages by moving offset
 * forward and calling getData again. getData sends the request through ZDBHelper, parses each
 * result row into a NoahDrive on OkHttp's worker thread, and hands the finished page to the UI
 * thread, where it is appended to noahDrivesList and pushed to the adapter. Taps in the adapter
 * come back through the OnCallBack methods, which open NoahDriveDetails or NoahDriveHome.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahDriveSearchAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.EndlessRecyclerViewScrollListener;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.FolderSettings;
import com.jalrerex.noahmembers.models.NoahDrive;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * NoahdriveSearch is activity to search the data in the Noahdrive.
 */
public class NoahdriveSearch extends AppCompatActivity implements NoahDriveSearchAdapter.OnCallBack {
    /**
     * Base log tag; the SCROLL, MEM and MEM12 suffixes added to it keep paging, row and raw-body
     * logs apart.
     */
    private static final String TAG = NoahdriveSearch.class.getSimpleName();
    /**
     * Sends the search request; getData uses only formSubmit, which hands back an OkHttp Call, and
     * getData sends nothing when that Call is null.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Read from the "id" extra in onCreate and 0 when the extra is missing.
     */
    int folderId = 0;
    String imgUrl = "";
    ArrayList<String> list = new ArrayList<String>();
    String folderName = "";
    ProgressDialog progressDialog;
    int index = -1, top = - 1;
    /**
     * Read from the "parentId" extra; openFolderAndHighlight has a parameter of the same name that
     * hides this field inside that method.
     */
    int parentId = 0;
    /**
     * Stays 0 unless SharedPreferences holds a positive UID.
     */
    int userId = 0;
    Gson gson = new Gson();
    TextView folder, share;
    /**
     * Read from the "createdBy" extra and passed to the adapter when it is first built.
     */
    int createdBy = 0;
    private RecyclerView listsView;
    LinearLayoutManager llm;
    RelativeLayout noFolderValue;
    GlobalMultiPicker globalMultiPicker;
    /**
     * Rows of the current search. A request at offset 0 replaces it with a new list object. The
     * response callbacks compare their captured reference with this field to recognise a page that
     * belongs to a search which has since been replaced.
     */
    List<NoahDrive> noahDrivesList;
    /**
     * Built the first time a page with rows arrives and reused through update() after that.
     */
    NoahDriveSearchAdapter noahDriveAdapter;
    ImageView backButton;
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * progressBar shows while a first page loads and viewMoreProgressBar while a later page loads;
     * every response path hides both.
     */
    ProgressBar progressBar, viewMoreProgressBar;
    TextView searchValue;
    /**
     * Page size sent as "limit" and also the step that turns the scroll listener's page number
     * into an offset.
     */
    int limit = 25;
    /**
     * Index of the first row to request. Zero marks a new search, so getData resets the list and
     * uses the main progress bar.
     */
    int offset = 0;
    private EndlessRecyclerViewScrollListener scrollListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noahdrive_search);

        // The same private preferences supply the status bar colour and the UID.
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // Color.parseColor throws IllegalArgumentException for a stored M_COLOR it cannot parse;
        // the catch leaves the default bar colour and lets onCreate go on.
        try {
            Window window = NoahdriveSearch.this.getWindow();
            // Android applies setStatusBarColor only while the window draws the system bar
            // backgrounds and the status bar is not translucent, so both flag changes come first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Window.setStatusBarColor exists from API 21 only.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent i = getIntent();

        listsView = (RecyclerView) findViewById(R.id.list);
        // The scroll listener gets the same layout manager so it can tell how far the list has
        // been scrolled.
        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);

        scrollListener = new EndlessRecyclerViewScrollListener(llm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Log.d(TAG + "SCROLL", "page => " + page + " || totalItemsCount => " + totalItemsCount);
                // With limit 25, page 1 gives offset 25 and page 2 gives offset 50, so each
                // load-more request picks up after the rows already shown.
                offset = page * limit;
                Log.d(TAG + "SCROLL", "offset => " + offset);
                // Because offset is now above 0, getData keeps the loaded rows and shows the
                // load-more progress bar.
                getData();
            }
        };
        listsView.addOnScrollListener(scrollListener);

        noFolderValue = (RelativeLayout) findViewById(R.id.no_folder_value_layout);
        folder = (TextView) findViewById(R.id.folder_value);
        backButton = (ImageView) findViewById(R.id.back_button);
        searchValue = (TextView) findViewById(R.id.search);
        // Missing extras fall back to 0 through getIntExtra's default.
        folderId = i.getIntExtra("id", 0);
        parentId = i.getIntExtra("parentId", 0);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        viewMoreProgressBar = (ProgressBar) findViewById(R.id.view_more_progress_bar);

        createdBy = i.getIntExtra("createdBy", 0);
        // A zero or negative stored UID leaves userId at its default of 0.
        if (sharedPreferences.getInt("UID", 0) > 0) {
            userId = sharedPreferences.getInt("UID", 0);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow does the same as the system back key.
                onBackPressed();
            }
        });

        searchValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        searchValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action is consumed. Other actions return false so the default
                // editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Whitespace-only input counts as empty. The request itself sends the
                    // untrimmed text, so " plan" is posted with its leading space.
                    if (!searchValue.getText().toString().trim().equals("")) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(NoahdriveSearch.this.INPUT_METHOD_SERVICE);
                        // toggleSoftInput flips the keyboard's state; the keyboard is open while
                        // the user types, so this call closes it before results load.
                        imm.toggleSoftInput(0, 0);
                        // Resetting offset makes getData treat this as a new search: old rows are
                        // dropped and the main progress bar shows.
                        offset = 0;
                        getData();
                    } else {
                        // A blank query sends no request and only hides the list; the no-results
                        // view keeps whatever visibility it had.
                        listsView.setVisibility(View.GONE);
                    }
                    handled = true;
                }
                return handled;
            }
        });

    }

    /**
     * Fetches one page of search results from the member/driveFolder/search api.
     */
    public void getData() {
        // A new search drops the rows of the previous one before the request is built.
        if (offset == 0) {
            if (noahDrivesList != null && noahDrivesList.size() > 0) {
                noahDrivesList.clear();
            }
            // runOnUiThread runs the Runnable at once when called from the UI thread, as it is
            // from the editor listener and the scroll listener.
            NoahdriveSearch.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            NoahdriveSearch.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (viewMoreProgressBar.getVisibility() == View.GONE) {
                        viewMoreProgressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        try {
            JSONObject jsonBody = new JSONObject();
            // For a first search of "plan" the body is {"search":"plan","limit":25,"offset":0};
            // the next page sends offset 25.
            jsonBody.put("search", searchValue.getText().toString());
            jsonBody.put("limit", limit);
            jsonBody.put("offset", offset);

            if (offset == 0) {
                // Each new search gets its own list object. The callbacks below use that object's
                // identity to tell their search apart from a later one.
                noahDrivesList = new ArrayList<>();
            }
            // Captured so the callbacks can drop a stale page. If "a" is searched and then "b"
            // before "a" answers, noahDrivesList now points at the list for "b", so the runnables
            // for "a" see a different reference and return without touching the screen.
            final List<NoahDrive> targetList = noahDrivesList;
            // The endpoint path and HTTP method go to the helper, which builds the Call for this
            // screen.
            Call call = dbHelper.formSubmit(NoahdriveSearch.this, "member/driveFolder/search", jsonBody, "POST");
            if (call != null) {
                // enqueue returns at once and OkHttp calls back on a worker thread, so every view
                // change inside the callback is posted through runOnUiThread.
                call.enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Runs when the request could not complete, such as on a network error or
                        // a cancelled call.
                        Log.d(TAG, "onFailure");
                        call.cancel();
                        NoahdriveSearch.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(progressBar != null) {
                                    if (progressBar.getVisibility() == View.VISIBLE) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                }
                                if(viewMoreProgressBar != null) {
                                    if (viewMoreProgressBar.getVisibility() == View.VISIBLE) {
                                        viewMoreProgressBar.setVisibility(View.GONE);
                                    }
                                }
                                // The member sees a fixed message, and the list keeps whatever
                                // rows it already showed.
                                CommonHelper.showErrorPopup(NoahdriveSearch.this, "Something went wrong. Please try again later.");
                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // string() reads the whole body into memory and can be called only once,
                        // so res serves both for the log and for parsing.
                        String res = response.body().string();
                        Log.d(TAG + "MEM12", res);
                        response.body().close();
                        try {
                            final JSONObject jsonObj = new JSONObject(res);

                            // matches() needs the whole string to fit the pattern, so status must
                            // be exactly "success". A missing status throws JSONException, which
                            // the outer catch handles.
                            if (jsonObj.getString("status").matches("success")) {
                                // A missing or non-array "data" also throws and goes to the outer
                                // catch.
                                JSONArray jsonArray = jsonObj.getJSONArray("data");

                                // Posted before the page runnable below, so the bars are hidden
                                // first; the UI thread runs posted Runnables in order.
                                NoahdriveSearch.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(progressBar != null) {
                                            if (progressBar.getVisibility() == View.VISIBLE) {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        }
                                        if(viewMoreProgressBar != null) {
                                            if (viewMoreProgressBar.getVisibility() == View.VISIBLE) {
                                                viewMoreProgressBar.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                });

                                // An empty data array adds nothing. Rows from earlier pages stay
                                // on screen; a search with no rows at all shows the no-results view.
                                if (jsonArray.length() > 0) {
                                    // Rows are gathered in a local list on the worker thread.
                                    // noahDrivesList itself changes only on the UI thread.
                                    final List<NoahDrive> pageRows = new ArrayList<>();

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // getJSONObject throws for an element that is not an
                                        // object. That call sits outside the per-row try, so it
                                        // abandons the whole page through the outer catch.
                                        if (jsonArray.getJSONObject(i) != null) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            NoahDrive story = new NoahDrive();
                                            // id, ministryId and name are read without checks. If
                                            // any of them is missing or of the wrong type, a
                                            // JSONException skips that row.
                                            try {
                                                Log.d(TAG + "MEM", jsonObject.getInt("id") + "");
                                                story.setId(jsonObject.getInt("id"));
                                                story.setMinistryId(jsonObject.getInt("ministryId"));
                                                story.setName(jsonObject.getString("name"));

                                                // Optional numeric fields are set only when the key
                                                // is present and not JSON null; otherwise the model
                                                // keeps its own default.
                                                if (jsonObject.has("size") && !jsonObject.isNull("size")) {
                                                    story.setSize(jsonObject.getLong("size"));
                                                }
                                                if (jsonObject.has("isFile") && !jsonObject.isNull("isFile")) {
                                                    story.setIsFile(jsonObject.getInt("isFile"));
                                                }
                                                if (jsonObject.has("parentId") && !jsonObject.isNull("parentId")) {
                                                    story.setParentId(jsonObject.getInt("parentId"));
                                                }

                                                // Optional text fields also skip empty strings, so
                                                // "" leaves the model's value unset just as an
                                                // absent key does.
                                                if (jsonObject.has("url") &&
                                                        !jsonObject.isNull("url") &&
                                                        !jsonObject.getString("url").equals("") && jsonObject.getString("url") != null) {
                                                    story.setUrl(jsonObject.getString("url"));
                                                }
                                                if (jsonObject.has("fullUrl") &&
                                                        !jsonObject.isNull("fullUrl") &&
                                                        !jsonObject.getString("fullUrl").equals("") && jsonObject.getString("fullUrl") != null) {
                                                    story.setFullUrl(jsonObject.getString("fullUrl"));
                                                }
                                                if (jsonObject.has("thumbUrl") &&
                                                        !jsonObject.isNull("thumbUrl") &&
                                                        !jsonObject.getString("thumbUrl").equals("") && jsonObject.getString("thumbUrl") != null) {
                                                    story.setThumbUrl(jsonObject.getString("thumbUrl"));
                                                }
                                                if (jsonObject.has("extension") &&
                                                        !jsonObject.isNull("extension") &&
                                                        !jsonObject.getString("extension").equals("") && jsonObject.getString("extension") != null) {
                                                    story.setExtension(jsonObject.getString("extension"));
                                                }
                                                if (jsonObject.has("createdOn") &&
                                                        !jsonObject.isNull("createdOn") &&
                                                        !jsonObject.getString("createdOn").equals("") && jsonObject.getString("createdOn") != null) {
                                                    story.setCreatedOn(jsonObject.getString("createdOn"));
                                                }
                                                if (jsonObject.has("createdBy") &&
                                                        !jsonObject.isNull("createdBy")) {
                                                    story.setCreatedBy(jsonObject.getInt("createdBy"));
                                                }
                                                if (jsonObject.has("updatedBy") &&
                                                        !jsonObject.isNull("updatedBy")) {
                                                    story.setUpdatedBy(jsonObject.getInt("updatedBy"));
                                                }
                                                if (jsonObject.has("updatedOn") &&
                                                        !jsonObject.isNull("updatedOn") &&
                                                        !jsonObject.getString("updatedOn").equals("") && jsonObject.getString("updatedOn") != null) {
                                                    story.setUpdatedOn(jsonObject.getString("updatedOn"));
                                                }
                                                if (jsonObject.has("archivedOn") &&
                                                        !jsonObject.isNull("archivedOn") &&
                                                        !jsonObject.getString("archivedOn").equals("") && jsonObject.getString("archivedOn") != null) {
                                                    story.setArchivedOn(jsonObject.getString("archivedOn"));
                                                }
                                                if (jsonObject.has("archivedBy") &&
                                                        !jsonObject.isNull("archivedBy")) {
                                                    story.setArchivedBy(jsonObject.getInt("archivedBy"));
                                                }
                                                if (jsonObject.has("isArchived") &&
                                                        !jsonObject.isNull("isArchived")) {
                                                    story.setIsArchived(jsonObject.getInt("isArchived"));
                                                }
                                                if (jsonObject.has("breadCrum") &&
                                                        !jsonObject.isNull("breadCrum") &&
                                                        !jsonObject.getString("breadCrum").equals("") && jsonObject.getString("breadCrum") != null) {
                                                    story.setBreadCrum(jsonObject.getString("breadCrum"));
                                                }
                                                // iconInfo is a nested object whose "id" is
                                                // required. If "id" is missing, the JSONException
                                                // drops the whole row, not just its icon settings.
                                                if (jsonObject.has("iconInfo") &&
                                                        !jsonObject.isNull("iconInfo")) {
                                                    JSONObject iconInfo = jsonObject.getJSONObject("iconInfo");
                                                    FolderSettings settings = new FolderSettings();
                                                    settings.setId(iconInfo.getInt("id"));
                                                    if (iconInfo.has("fullPath") &&
                                                            !iconInfo.isNull("fullPath")) {
                                                        settings.setFullPath(iconInfo.getString("fullPath"));
                                                    }
                                                    story.setFolderSettings(settings);
                                                }

                                                Log.d(TAG, "onResponse: " + story.getFolderSettings());

                                            } catch (JSONException e) {
                                                // A failed row hides only the main progress bar. The
                                                // Runnable posted earlier for this response has
                                                // already hidden both bars.
                                                NoahdriveSearch.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            progressBar.setVisibility(View.GONE);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                                e.printStackTrace();
                                                // A bad row is skipped and the rest of the page is
                                                // still parsed and shown.
                                                continue;
                                            }
                                            // Reached only when every required field of the row
                                            // parsed, because a failure jumps to continue.
                                            pageRows.add(story);
                                        }
                                    }


                                    // The parsed page is merged on the UI thread, where the
                                    // adapter and noahDrivesList are touched.
                                    NoahdriveSearch.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A page from a search that was replaced in the
                                            // meantime is discarded; the shared list is never
                                            // mixed across queries.
                                            if (targetList != noahDrivesList) {
                                                return;
                                            }
                                            // Appends after the rows of earlier pages. If all rows
                                            // of this page were skipped, nothing is added and the
                                            // checks below may leave the screen unchanged.
                                            noahDrivesList.addAll(pageRows);
                                            if (noahDrivesList != null && noahDrivesList.size() > 0) {
                                                Log.d(TAG, "run: " + noahDrivesList.size());
                                                // Any loaded row shows the list and hides the
                                                // no-results view, even when an earlier empty search
                                                // showed it.
                                                listsView.setVisibility(View.VISIBLE);
                                                noFolderValue.setVisibility(View.GONE);
                                                try {
                                                    if (noahDriveAdapter != null) {
                                                        Log.d(TAG, "runz!null: " + noahDrivesList.size());
                                                        // The adapter always receives the full accumulated
                                                        // list, not just the new page.
                                                        noahDriveAdapter.update(noahDrivesList);
                                                    } else {
                                                        Log.d(TAG, "runz null: " + noahDrivesList.size());
                                                        // First page with rows: the adapter is created on
                                                        // noahDrivesList and attached. The saved scroll
                                                        // position is restored right after.
                                                        noahDriveAdapter = new NoahDriveSearchAdapter(NoahdriveSearch.this,
                                                                noahDrivesList, createdBy, 1, 0);
                                                        listsView.setAdapter(noahDriveAdapter);
                                                        // Turning off nested scrolling keeps the
                                                        // RecyclerView from passing its scroll to an
                                                        // enclosing scrolling parent.
                                                        listsView.setNestedScrollingEnabled(false);
                                                        ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });

                                } else {
                                    // This branch runs for an empty data array. It hides whichever
                                    // progress bar is showing, and when no rows were loaded it
                                    // also shows the no-results view.
                                    NoahdriveSearch.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Same staleness check as for a page with rows: an
                                            // empty answer for an old search changes nothing.
                                            if (targetList != noahDrivesList) {
                                                return;
                                            }
                                            try {
                                                // The list is null only when no request at offset 0
                                                // has run yet, so no list was ever created.
                                                if(noahDrivesList != null) {
                                                    // Rows from earlier pages stay on screen; an empty
                                                    // later page only means the results ran out.
                                                    if (noahDrivesList.size() > 0) {

                                                    } else {
                                                        // No rows at all for this search: the list is hidden
                                                        // and the no-results view shown.
                                                        listsView.setVisibility(View.GONE);
                                                        noFolderValue.setVisibility(View.VISIBLE);
                                                        // Already on the UI thread here, so this nested
                                                        // Runnable runs immediately.
                                                        NoahdriveSearch.this.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if(progressBar != null) {
                                                                    if (progressBar.getVisibility() == View.VISIBLE) {
                                                                        progressBar.setVisibility(View.GONE);
                                                                    }
                                                                }
                                                                if(viewMoreProgressBar != null) {
                                                                    if (viewMoreProgressBar.getVisibility() == View.VISIBLE) {
                                                                        viewMoreProgressBar.setVisibility(View.GONE);
                                                                    }
                                                                }
                                                            }
                                                        });
                                                    }
                                                }  else {
                                                    // With no list, only the progress bars are hidden
                                                    // and no view's visibility changes.
                                                    NoahdriveSearch.this.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if(progressBar != null) {
                                                                if (progressBar.getVisibility() == View.VISIBLE) {
                                                                    progressBar.setVisibility(View.GONE);
                                                                }
                                                            }
                                                            if(viewMoreProgressBar != null) {
                                                                if (viewMoreProgressBar.getVisibility() == View.VISIBLE) {
                                                                    viewMoreProgressBar.setVisibility(View.GONE);
                                                                }
                                                            }
                                                        }
                                                    });
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }

                            } else {
                                // A status other than "success" hides both bars and shows the
                                // server's "errors" text.
                                NoahdriveSearch.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            progressBar.setVisibility(View.GONE);
                                            viewMoreProgressBar.setVisibility(View.GONE);
                                            // If "errors" is absent, getString throws; the
                                            // exception is only logged and the bars are already
                                            // hidden.
                                            CommonHelper.showError(NoahdriveSearch.this, jsonObj.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // This handles a body that is not valid JSON, or that lacks status or
                            // data. The progress bars are hidden and nothing else changes.
                            NoahdriveSearch.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        progressBar.setVisibility(View.GONE);
                                        viewMoreProgressBar.setVisibility(View.GONE);
                                    } catch (Exception e) {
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
            // Failures while building the body or calling formSubmit are only logged. No callback
            // runs, so the progress bar shown above stays as it was.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Default 0, so until the first pause the list is scrolled to the top. onPause saves it;
     * onResume and the first adapter attach read it.
     */
    int lastFirstVisiblePosition;

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The first fully visible row is saved. LinearLayoutManager returns
            // RecyclerView.NO_POSITION, which is -1, when no row is fully visible, for example
            // while the list is empty.
            lastFirstVisiblePosition = ((LinearLayoutManager) listsView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "lastFirstVisiblePosition1-> " + lastFirstVisiblePosition);
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, where listsView is already set, so the cast and
        // the scroll never see a missing view.
        super.onResume();
        ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
    }


    /**
     * Choosing a file id does nothing on this screen; the method is here because
     * NoahDriveSearchAdapter.OnCallBack declares it.
     */
    @Override
    public void getFileId(int id, int pos) {

    }

    @Override
    public void openFolder(int id) {
        // Opens the tapped folder's contents in NoahDriveDetails, keyed by the "id" extra.
        Intent intent = new Intent(NoahdriveSearch.this, NoahDriveDetails.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void openFolderAndHighlight(int parentId, int folderId) {
        // The parameters shadow the fields of the same names, so the values come from the
        // adapter's tapped row. A parentId of 0 means the item has no parent folder, so it is
        // shown on the home screen.
        if (parentId != 0) {
            Intent intent = new Intent(NoahdriveSearch.this, NoahDriveDetails.class);
            intent.putExtra("id", parentId);
            // The details screen opens the parent folder, and the item itself goes along as
            // "highlightId"; parentId 12 with folderId 40 opens folder 12 with item 40 passed for
            // highlighting.
            intent.putExtra("highlightId", folderId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(NoahdriveSearch.this, NoahDriveHome.class);
            // For a top-level item only the item's id is passed, since NoahDriveHome needs no
            // folder id.
            intent.putExtra("highlightId", folderId);
            startActivity(intent);
        }
    }
}
