/*
 * Shows trashed (archived) drive items as a paged list and lets the user restore or permanently
 * delete one. getData sends an offset and limit request to the archived-folder endpoint, turns
 * each JSON row into a NoahDrive and appends it to noahDrivesList, which feeds one lazily created
 * NoahDriveSearchAdapter. The endless-scroll listener raises offset by limit to fetch later pages.
 * Tapping a row calls back into openFolder, whose confirm dialogs post the item id and, on
 * success, reset offset to 0 and reload from the first page. OkHttp delivers replies on background
 * threads, so every view change is posted with runOnUiThread.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahDriveSearchAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.EndlessRecyclerViewScrollListener;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.NoahDrive;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;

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

/**
 * Implements the adapter's OnCallBack so that a tap on a row reaches openFolder; getFileId and
 * openFolderAndHighlight have empty bodies here.
 */
public class NoahDriveTrashHome extends AppCompatActivity implements NoahDriveSearchAdapter.OnCallBack {

    /**
     * Base log tag; getData appends suffixes such as SCROLL and MEM12 so paging and response logs
     * can be filtered apart.
     */
    private static final String TAG = NoahDriveTrashHome.class.getSimpleName();
    /**
     * Private preferences file that this screen reads for lang, gridSelected, M_COLOR and UID.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    public int PICKFILE_REQUEST_CODE = 1;
    MenuItem viewMenu;
    int lastFirstVisiblePosition;
    private RecyclerView listsView;
    RelativeLayout noFolderValue, errorContainer;
    TextView errorMessage;

    FloatingActionButton fab;

    RelativeLayout actionsContainer;

    /**
     * Builds the OkHttp Call for each endpoint this screen uses: archived, unArchive and
     * permanentlyDelete.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    Gson gson = new Gson();

    LinearLayout searchLayout;

    /**
     * Holds the last argument given to getData; each call in this class passes 0.
     */
    int isTrash = 0;

    int totalData = 0;

    String imgUrl = "";
    ProgressBar progressBar, progress_bar_2;

    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;
    private static final int MULTIPLE_PERMISSIONS_THUMB = 10232;
    /**
     * All rows loaded so far across pages. getData replaces it with a new list when offset is 0
     * and appends to it for later pages, and the adapter is handed this same list.
     */
    List<NoahDrive> noahDrivesList;

    int index = -1;
    int top = -1;

    SharedPreferences sharedPreferences;

    SharedPreferences.Editor editor;

    ProgressDialog progressDialog;

    /**
     * Never reassigned in this class, so the adapter is built with 0 for this argument.
     */
    int createdBy = 0;

    /**
     * Set from the UID preference only when that value is positive; otherwise it stays 0.
     */
    int userId = 0;

    int thumbUploadId = 0;

    int gridSelected = 1;
    /**
     * Kept as a field because the scroll listener is bound to this instance and onPause reads its
     * first visible position.
     */
    LinearLayoutManager llm;
    GridLayoutManager glm;
    /**
     * index1 and top1 record the first visible row and its pixel offset when the activity pauses.
     */
    private int index1 = -1;
    private int top1 = -1;

    String downloadFileName = "";

    int addFromShare = 0;
    String sharedText = "";

    /**
     * Created on the first non-empty response and reused afterwards through update, so the
     * RecyclerView keeps one adapter.
     */
    NoahDriveSearchAdapter noahDriveAdapter;


    Locale mylocale;

    /**
     * Page size sent to the server and the step by which offset grows: with 20, page 3 starts at
     * offset 60.
     */
    int limit = 20;

    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Index of the first row to request. 0 means a fresh load that clears the list and uses the
     * main progress bar; any other value appends a page and uses progress_bar_2.
     */
    int offset = 0;
    private String downloadUrl = "";

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // An unset preference gives an empty string, which matches none of the names and falls
            // through to English.
            String language = sharedPreferences.getString("lang", "");
            boolean updateBaseContext = true;
            // The Hindi and Marathi names must match exactly, while the Telugu and Malayalam names
            // only need to appear somewhere in the stored value.
            if (language.equals("हिंदी")) {
                mylocale = new Locale("hi");
            } else if (language.equals("मराठी")) {
                mylocale = new Locale("mr");
            } else if (language.contains("తెలుగు")) {
                mylocale = new Locale("te");
                updateBaseContext = false;
            } else if (language.contains("മലയാളം")) {
                mylocale = new Locale("ml");
                updateBaseContext = false;
            } else {
                mylocale = new Locale("en");
            }
            // Locale.setDefault changes the default for the whole process, so date and number
            // formatting elsewhere in the app follows it too.
            Locale.setDefault(mylocale);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            // conf is the resources' own Configuration object; setting its locale and then calling
            // updateConfiguration is what makes later getString calls return text in that
            // language.
            conf.locale = mylocale;
            res.updateConfiguration(conf, dm);

            // Telugu and Malayalam update the activity's resources, the other languages the base context's
            if (updateBaseContext) {
                getBaseContext().getResources().updateConfiguration(conf,
                        getBaseContext().getResources().getDisplayMetrics());
            } else {
                getResources().updateConfiguration(conf,
                        getResources().getDisplayMetrics());
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Same mapping and updates as the landscape branch; the branches differ only in the
            // orientation they test.
            String language = sharedPreferences.getString("lang", "");
            boolean updateBaseContext = true;
            if (language.equals("हिंदी")) {
                mylocale = new Locale("hi");
            } else if (language.equals("मराठी")) {
                mylocale = new Locale("mr");
            } else if (language.contains("తెలుగు")) {
                mylocale = new Locale("te");
                updateBaseContext = false;
            } else if (language.contains("മലയാളം")) {
                mylocale = new Locale("ml");
                updateBaseContext = false;
            } else {
                mylocale = new Locale("en");
            }
            Locale.setDefault(mylocale);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = mylocale;
            res.updateConfiguration(conf, dm);

            if (updateBaseContext) {
                getBaseContext().getResources().updateConfiguration(conf,
                        getBaseContext().getResources().getDisplayMetrics());
            } else {
                getResources().updateConfiguration(conf,
                        getResources().getDisplayMetrics());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noahdrive_trash_home);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setTitle(getString(R.string.title_activity_noah_drive_home));

        sharedPreferences = getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Read once here; onConfigurationChanged reads the preference again rather than reusing
        // this value.
        String language = sharedPreferences.getString("lang", "");

        gridSelected = sharedPreferences.getInt("gridSelected", 1);

        // Replaces the title set from the string resource a few lines above, so the bar shows this
        // fixed text.
        setTitle("Trash");

        Locale myLocale = null;
        boolean updateBaseContext = true;
        if (language.equals("हिंदी")) {
            myLocale = new Locale("hi");
        } else if (language.equals("मराठी")) {
            myLocale = new Locale("mr");
        }  else if (language.contains("తెలుగు")) {
            myLocale = new Locale("te");
            updateBaseContext = false;
        } else if (language.contains("മലയാളം")) {
            myLocale = new Locale("ml");
            updateBaseContext = false;
        } else {
            myLocale = new Locale("en");
        }
        // Copied to the field so the current locale is held on the activity between configuration
        // changes.
        mylocale = myLocale;
        Locale.setDefault(mylocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration config = res.getConfiguration();
        config.locale = mylocale;
        res.updateConfiguration(config, dm);

        // Telugu and Malayalam update the activity's resources, the other languages the base context's
        if (updateBaseContext) {
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } else {
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fab = (FloatingActionButton) findViewById(R.id.fab);

        listsView = (RecyclerView) findViewById(R.id.list);

        // The same llm instance must go to both the RecyclerView and the scroll listener, so that
        // the listener's item counts match what the list shows.
        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);

        searchLayout = findViewById(R.id.search_container);

        searchLayout.setVisibility(View.GONE);

        // The helper calls onLoadMore when the user nears the end of the list. The page number
        // times limit gives the next offset: page 1 gives 20 and page 2 gives 40. Because offset
        // is then non-zero, getData appends instead of clearing.
        scrollListener = new EndlessRecyclerViewScrollListener(llm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Log.d(TAG+"SCROLL", "page => "+page+" || totalItemsCount => "+totalItemsCount);
                offset = page * limit;
                Log.d(TAG+"SCROLL", "offset => "+offset);
                getData(0);
            }
        };

        listsView.addOnScrollListener(scrollListener);

        // The error_container layout is used as the empty-trash view and is shown only when the
        // first page comes back with no rows.
        noFolderValue = (RelativeLayout) findViewById(R.id.error_container);

        // The main bar covers a first-page load; progress_bar_2, bound below, covers loads of
        // later pages.
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        progress_bar_2 = (ProgressBar) findViewById(R.id.progress_bar_2);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        actionsContainer = (RelativeLayout) findViewById(R.id.actions_container);

        actionsContainer.setVisibility(View.GONE);

        // The toolbar colour comes from the M_COLOR preference, falling back to the default_color
        // string resource, and the status bar below reuses it.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        try {
            Window window = this.getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // setStatusBarColor exists only from API 21 and takes effect only with
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set; any exception in this block, including
                // IllegalArgumentException from a colour string parseColor can't read, is caught
                // and printed.
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing UID reads as 0, so only a positive stored id replaces the default.
        if (sharedPreferences.getInt("UID",0) > 0) {
            userId = sharedPreferences.getInt("UID",0);
        }

        // Configured as indeterminate and cancelable so that Back can close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);

        // First load: offset is still 0 here, so getData clears the list and shows the main
        // progress bar.
        getData(0);
    }

    /**
     * Fetches one page of archived items starting at offset and merges it into noahDrivesList and
     * the adapter. The caller chooses fresh versus append only through offset: set it to 0 first
     * to reload from the top. Views change only inside runOnUiThread, because OkHttp runs the
     * callbacks off the main thread.
     */
    public void getData(int isTrash) {
        this.isTrash = isTrash;
        // With offset 0 any earlier rows are dropped before the request, so a reload never mixes
        // old and new pages.
        if (offset == 0) {
            if (noahDrivesList != null && noahDrivesList.size() > 0) {
                noahDrivesList.clear();
            }
            // runOnUiThread runs the block at once when the caller is already on the main thread
            // and posts it otherwise, so getData works from either thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progress_bar_2.getVisibility() == View.GONE) {
                        progress_bar_2.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // Request parameters; with defaults the first request carries offset 0 and limit 20.
        JSONObject data = new JSONObject();
        try {
            data.put("offset", offset);
            data.put("limit", limit);
            if (offset == 0) {
                // A fresh list is created for a first-page load; the adapter later receives this
                // new list through update.
                noahDrivesList = new ArrayList<>();
            }
            // When formSubmit returns null no request is enqueued and none of the callbacks below
            // run.
            Call call = dbHelper.formSubmit(this, "member/driveFolder/archived", data, "GET");
            if (null != call) {
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(TAG, "onFailure");
                        // On failure both bars are hidden and the rows already shown stay in
                        // place.
                        call.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                                    progressBar.setVisibility(View.GONE);
                                }
                                if (progress_bar_2 != null && progress_bar_2.getVisibility() == View.VISIBLE) {
                                    progress_bar_2.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // OkHttp's ResponseBody can be read only once, so the text is kept in res
                        // for logging and parsing.
                        final String res = response.body().string();
                        Log.d(TAG+"MEM12", res);
                        response.body().close();
                        try {
                            final JSONObject responseObject = new JSONObject(res);
                            // String.matches needs the whole status to match the pattern, so only
                            // the exact value "success" takes this branch; a missing status key
                            // throws JSONException and reaches the outer catch.
                            if (responseObject.getString("status").matches("success")) {
                                final JSONArray responseArray = responseObject.getJSONArray("data");
                                // The bars are hidden before parsing starts, so they disappear
                                // even if a later row fails to parse.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                        if (progress_bar_2 != null && progress_bar_2.getVisibility() == View.VISIBLE) {
                                            progress_bar_2.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                // An empty data array skips parsing and goes to the else branch,
                                // which decides whether to show the empty view.
                                if (responseArray.length() > 0) {
                                    for (int i = 0; i < responseArray.length(); i++) {
                                        if (responseArray.getJSONObject(i) != null) {

                                            JSONObject jObj = responseArray.getJSONObject(i);



                                            NoahDrive nDrive = new NoahDrive();

                                            // id, ministryId and name are read without checks. If
                                            // one is missing, getInt or getString throws
                                            // JSONException and the loop ends. Rows added before
                                            // that point stay in noahDrivesList, but the adapter
                                            // is not updated for this page.
                                            nDrive.setId(jObj.getInt("id"));

                                            nDrive.setMinistryId(jObj.getInt("ministryId"));

                                            nDrive.setName(jObj.getString("name"));

                                            // Optional fields are copied only when the key is
                                            // present and not JSON null; otherwise the NoahDrive
                                            // keeps its own default. size is read as a long, while
                                            // the count fields below are read as ints.
                                            if (jObj.has("size") && (!jObj.isNull("size"))) {
                                                nDrive.setSize(jObj.getLong("size"));
                                            }

                                            if (jObj.has("isFile") && (!jObj.isNull("isFile"))) {
                                                nDrive.setIsFile(jObj.getInt("isFile"));
                                            }

                                            if (jObj.has("parentId") && (!jObj.isNull("parentId") )) {
                                                nDrive.setParentId(jObj.getInt("parentId"));
                                            }

                                            // String fields are also skipped when empty, so an
                                            // empty url leaves the model's value unset rather than
                                            // setting "".
                                            if (jObj.has("url") && (!jObj.isNull("url") ) &&  (!jObj.getString("url").equals("")) && (jObj.getString("url") != null) ) {
                                                nDrive.setUrl(jObj.getString("url"));
                                            }

                                            if (jObj.has("fullUrl") && (!jObj.isNull("fullUrl") ) &&  (!jObj.getString("fullUrl").equals("")) && (jObj.getString("fullUrl") != null) ) {
                                                nDrive.setFullUrl(jObj.getString("fullUrl"));
                                            }

                                            if (jObj.has("thumbUrl") && (!jObj.isNull("thumbUrl") ) &&  (!jObj.getString("thumbUrl").equals("")) && (jObj.getString("thumbUrl") != null) ) {
                                                nDrive.setThumbUrl(jObj.getString("thumbUrl"));
                                            }

                                            if (jObj.has("extension") && (!jObj.isNull("extension") ) &&  (!jObj.getString("extension").equals("")) && (jObj.getString("extension") != null) ) {
                                                nDrive.setExtension(jObj.getString("extension"));
                                            }

                                            if (jObj.has("createdOn") && (!jObj.isNull("createdOn") ) &&  (!jObj.getString("createdOn").equals("")) && (jObj.getString("createdOn") != null) ) {
                                                nDrive.setCreatedOn(jObj.getString("createdOn"));
                                            }

                                            if (jObj.has("createdBy") && (!jObj.isNull("createdBy"))) {
                                                nDrive.setCreatedBy(jObj.getInt("createdBy"));
                                            }

                                            if (jObj.has("updatedBy") && (!jObj.isNull("updatedBy"))) {
                                                nDrive.setUpdatedBy(jObj.getInt("updatedBy"));
                                            }

                                            if (jObj.has("updatedOn") && (!jObj.isNull("updatedOn") ) &&  (!jObj.getString("updatedOn").equals("")) && (jObj.getString("updatedOn") != null) ) {
                                                nDrive.setUpdatedOn(jObj.getString("updatedOn"));
                                            }

                                            if (jObj.has("archivedOn") && (!jObj.isNull("archivedOn") ) &&  (!jObj.getString("archivedOn").equals("")) && (jObj.getString("archivedOn") != null) ) {
                                                nDrive.setArchivedOn(jObj.getString("archivedOn"));
                                            }

                                            if (jObj.has("archivedBy") && (!jObj.isNull("archivedBy"))) {
                                                nDrive.setArchivedBy(jObj.getInt("archivedBy"));
                                            }

                                            if (jObj.has("isArchived") && (!jObj.isNull("isArchived"))) {
                                                nDrive.setIsArchived(jObj.getInt("isArchived"));
                                            }

                                            if (jObj.has("attachmentSize") && (!jObj.isNull("attachmentSize"))) {
                                                nDrive.setAttachmentSize(jObj.getInt("attachmentSize"));
                                            }

                                            if (jObj.has("connectedStaff") && (!jObj.isNull("connectedStaff") )) {
                                            }

                                            if (jObj.has("totalChunks") && (!jObj.isNull("totalChunks"))) {
                                                nDrive.setTotalChunks(jObj.getInt("totalChunks"));
                                            }

                                            if (jObj.has("currentChunk") && (!jObj.isNull("currentChunk"))) {
                                                // The JSON key currentChunk feeds setCurrentChunks,
                                                // and etag below feeds seteTag; the key names and
                                                // the setter names differ.
                                                nDrive.setCurrentChunks(jObj.getInt("currentChunk"));
                                            }

                                            if (jObj.has("uploadKey") && (!jObj.isNull("uploadKey") ) &&  (!jObj.getString("uploadKey").equals("")) && (jObj.getString("uploadKey") != null) ) {
                                                nDrive.setUploadKey(jObj.getString("uploadKey"));
                                            }

                                            if (jObj.has("uploadId") && (!jObj.isNull("uploadId") ) &&  (!jObj.getString("uploadId").equals("")) && (jObj.getString("uploadId") != null) ) {
                                                nDrive.setUploadId(jObj.getString("uploadId"));
                                            }

                                            if (jObj.has("etag") && (!jObj.isNull("etag") ) &&  (!jObj.getString("etag").equals("")) && (jObj.getString("etag") != null) ) {
                                                nDrive.seteTag(jObj.getString("etag"));
                                            }

                                            if (jObj.has("breadCrum") && (!jObj.isNull("breadCrum") ) &&  (!jObj.getString("breadCrum").equals("")) && (jObj.getString("breadCrum") != null) ) {
                                                nDrive.setBreadCrum(jObj.getString("breadCrum"));
                                            }

                                            // Rows are appended in the order the server returns
                                            // them, after any rows from earlier pages.
                                            noahDrivesList.add(nDrive);
                                        }
                                    }

                                    // Posted after the loop has finished, so the main thread sees
                                    // the whole page at once.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The list can only be empty here if every entry
                                            // failed to parse, in which case the views are left as
                                            // they are.
                                            if (noahDrivesList != null && noahDrivesList.size() > 0) {
                                                listsView.setVisibility(View.VISIBLE);
                                                noFolderValue.setVisibility(View.GONE);
                                                try {
                                                    if (noahDriveAdapter != null) {
                                                        // The adapter is always given the whole accumulated
                                                        // list, not just the new page. With limit 20, the
                                                        // second page hands it 40 rows.
                                                        noahDriveAdapter.update(noahDrivesList);
                                                    } else {
                                                        // First non-empty load: the adapter is created and
                                                        // attached, and the list is scrolled to the position
                                                        // saved in onPause, which is 0 before any pause.
                                                        noahDriveAdapter = new NoahDriveSearchAdapter(NoahDriveTrashHome.this, noahDrivesList, createdBy, 0, 1);
                                                        listsView.setAdapter(noahDriveAdapter);
                                                        listsView.setNestedScrollingEnabled(false);
                                                        LinearLayoutManager layoutManager = ((LinearLayoutManager) listsView.getLayoutManager());
                                                        layoutManager.scrollToPosition(lastFirstVisiblePosition);

                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    // An empty page hides the main bar. It shows the empty view
                                    // only when nothing has been loaded at all, so an empty second
                                    // page leaves the first 20 rows on screen.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                progressBar.setVisibility(View.GONE);
                                                if (noahDrivesList.size() == 0) {
                                                    listsView.setVisibility(View.GONE);
                                                    noFolderValue.setVisibility(View.VISIBLE);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } else {
                                // A status other than success hides the list and both bars and
                                // shows the server's errors text.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            progressBar.setVisibility(View.GONE);
                                            progress_bar_2.setVisibility(View.GONE);
                                            listsView.setVisibility(View.GONE);
                                            // If the reply has no errors key, getString throws,
                                            // the catch below prints it, and the list stays hidden
                                            // with no message.
                                            CommonHelper.showError(NoahDriveTrashHome.this, responseObject.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // Malformed JSON only hides the progress bars; rows already shown
                            // remain.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        progressBar.setVisibility(View.GONE);
                                        progress_bar_2.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                            // Printed after the UI block is posted; the rows already in the list
                            // are left untouched.
                            e.printStackTrace();
                        }
                    }
                });
            }

        } catch (JSONException e) {
            // Catches failures while building the request body or the Call; no UI change follows,
            // so a progress bar shown above stays visible.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getFileId(int id, int type) {

    }

    @Override
    protected void onPause() {
        super.onPause();

        index1 = llm.findFirstVisibleItemPosition();
        View v1 = listsView.getChildAt(0);
        top1 = (v1 == null) ? 0 : (v1.getTop() - listsView.getPaddingTop());

        LinearLayoutManager layoutManager = ((LinearLayoutManager) listsView.getLayoutManager());
        // Returns RecyclerView.NO_POSITION (-1) when no row is fully visible, such as when one
        // tall row fills the screen.
        lastFirstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();

    }

    @Override
    protected void onResume() {
        super.onResume();

        LinearLayoutManager layoutManager = ((LinearLayoutManager) listsView.getLayoutManager());
        layoutManager.scrollToPosition(lastFirstVisiblePosition);

    }


    @Override
    public void openFolder(int id) {
        Log.d(TAG, "openFolder: "+id);
        // Inflated with a null parent because the AlertDialog supplies its own container.
        View alertLayout = LayoutInflater.from(NoahDriveTrashHome.this).inflate(R.layout.noahdrive_trash_option, null);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(NoahDriveTrashHome.this);
        // this is set the view from XML inside AlertDialog
        alertBuilder.setView(alertLayout);
        LinearLayout putBackContainer = (LinearLayout)alertLayout.findViewById(R.id.put_back_container);
        TextView putBackText = (TextView) alertLayout.findViewById(R.id.put_back_option);
        LinearLayout deleteContainer = (LinearLayout)alertLayout.findViewById(R.id.delete_container);
        TextView deleteText = (TextView) alertLayout.findViewById(R.id.delete_option);
        // Created before the listeners are attached so that every path below can dismiss this
        // options dialog once the user has chosen.
        final AlertDialog alertDialog = alertBuilder.create();
        deleteText.setText(getString(R.string.delete_permanently_label));
        putBackText.setText(getString(R.string.put_back_label));
        // Put back: after confirmation the item is sent to the unArchive endpoint, which takes it
        // out of this trash list.
        putBackContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                final com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder1 = new com.afollestad.materialdialogs.MaterialDialog.Builder(NoahDriveTrashHome.this);
                dialogBuilder1.title(getString(R.string.put_back_label));
                dialogBuilder1.content(getString(R.string.are_you_sure_want_put_it_back_message));
                dialogBuilder1.positiveText(getString(R.string.yes_label));
                dialogBuilder1.negativeText(getString(R.string.dialog_option_cancel));
                dialogBuilder1.cancelable(true);
                dialogBuilder1.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
                dialogBuilder1.onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                        JSONObject postData = new JSONObject();

                        try {
                            Log.d(TAG, "LOCATION PARAMETERS");
                            // id comes from openFolder's parameter; the inner classes capture it,
                            // so it must stay effectively final.
                            postData.put("id", id);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Log.d(TAG, gson.toJson(postData));



                        // Not cancelable, so the user can't tap again while the request runs; each
                        // response path below dismisses it.
                        final com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder( new ContextThemeWrapper(NoahDriveTrashHome.this, R.style.AppTheme));
                        dialogBuilder.content("Loading...");
                        dialogBuilder.progress(true, 0);
                        dialogBuilder.cancelable(false);
                        dialogBuilder.progressIndeterminateStyle(true);


                        final com.afollestad.materialdialogs.MaterialDialog addLocationDialog = dialogBuilder.show();

                        try {
                            // If formSubmit returns null, enqueue throws NullPointerException. The
                            // generic catch then dismisses only the loading dialog and leaves the
                            // options dialog open.
                            Call call = dbHelper.formSubmit(NoahDriveTrashHome.this, "member/driveFolder/unArchive", postData, "POST");

                            call.enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addLocationDialog.dismiss();
                                            alertDialog.dismiss();
                                            // Any transport failure, not only a lost connection,
                                            // shows the no-connection toast.
                                            Toast.makeText(NoahDriveTrashHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    try {
                                        String res = response.body().string();
                                        response.body().close();
                                        Log.d(TAG, res);

                                        final JSONObject result = new JSONObject(res);
                                        // Same exact-match rule as in getData: only the status
                                        // value "success" counts as done.
                                        if (result.getString("status").matches("success")) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    addLocationDialog.dismiss();
                                                    alertDialog.dismiss();
                                                    // Clearing the list and setting offset to 0 before
                                                    // getData makes the reload start from the first
                                                    // page, so the restored item disappears from the
                                                    // list.
                                                    if (noahDrivesList != null && noahDrivesList.size() > 0) {
                                                        noahDrivesList.clear();
                                                    }
                                                    offset = 0;
                                                    getData(0);
                                                }
                                            });
                                        } else {

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        addLocationDialog.dismiss();
                                                        alertDialog.dismiss();
                                                        CommonHelper.showError(NoahDriveTrashHome.this, result.getString("errors"));
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                        // Catches a body that can't be read or parsed, or a
                                        // missing status key; both dialogs are closed and nothing
                                        // is reloaded.
                                        addLocationDialog.dismiss();
                                        alertDialog.dismiss();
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
                // Cancel closes the confirmation and also the options dialog beneath it, returning
                // the user to the list.
                dialogBuilder1.onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        alertDialog.dismiss();
                    }
                });


                com.afollestad.materialdialogs.MaterialDialog dialog = dialogBuilder1.build();
                dialog.show();

            }
        });

        // Permanent delete follows the same flow as put back but uses the permanentlyDelete
        // endpoint and its own loading text.
        deleteContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                final com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder1 = new com.afollestad.materialdialogs.MaterialDialog.Builder(NoahDriveTrashHome.this);
                dialogBuilder1.title(getString(R.string.button_delete));
                dialogBuilder1.content(getString(R.string.are_you_sure_want_to_delete_permanently_message));
                dialogBuilder1.positiveText(getString(R.string.button_delete));
                dialogBuilder1.negativeText(getString(R.string.dialog_option_cancel));
                dialogBuilder1.cancelable(true);
                dialogBuilder1.positiveColor(getResources().getColor(android.R.color.holo_red_dark));
                dialogBuilder1.onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                        JSONObject postData = new JSONObject();

                        try {
                            Log.d(TAG, "LOCATION PARAMETERS");
                            postData.put("id", id);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Log.d(TAG, gson.toJson(postData));



                        final com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder( new ContextThemeWrapper(NoahDriveTrashHome.this, R.style.AppTheme));
                        dialogBuilder.content(getString(R.string.content_dialog_on_deleting_comment));
                        dialogBuilder.progress(true, 0);
                        dialogBuilder.cancelable(false);
                        dialogBuilder.progressIndeterminateStyle(true);


                        final com.afollestad.materialdialogs.MaterialDialog addLocationDialog = dialogBuilder.show();

                        try {
                            // Only the endpoint path differs from the put-back request; the body
                            // is the same {"id": id} object.
                            Call call = dbHelper.formSubmit(NoahDriveTrashHome.this, "member/driveFolder/permanentlyDelete", postData, "POST");

                            call.enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addLocationDialog.dismiss();
                                            alertDialog.dismiss();
                                            Toast.makeText(NoahDriveTrashHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    try {
                                        String res = response.body().string();
                                        response.body().close();
                                        Log.d(TAG, res);

                                        final JSONObject result = new JSONObject(res);
                                        // On success the dialogs close and the list reloads from
                                        // offset 0, so the deleted item is gone from the refreshed
                                        // page.
                                        if (result.getString("status").matches("success")) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    addLocationDialog.dismiss();
                                                    alertDialog.dismiss();
                                                    if (noahDrivesList != null && noahDrivesList.size() > 0) {
                                                        noahDrivesList.clear();
                                                    }
                                                    offset = 0;
                                                    getData(0);
                                                }
                                            });
                                        } else {

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        addLocationDialog.dismiss();
                                                        alertDialog.dismiss();
                                                        CommonHelper.showError(NoahDriveTrashHome.this, result.getString("errors"));
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                        // Read or parse errors close both dialogs without
                                        // reloading, so the list still shows the item.
                                        addLocationDialog.dismiss();
                                        alertDialog.dismiss();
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
                dialogBuilder1.onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        alertDialog.dismiss();
                    }
                });


                com.afollestad.materialdialogs.MaterialDialog dialog = dialogBuilder1.build();
                dialog.show();

            }
        });
        // Shown only after both listeners are attached; it stays open until a confirmation's
        // button or the request's response dismisses it.
        alertDialog.show();
    }

    @Override
    public void openFolderAndHighlight(int id, int highLightIndex) {

    }
}
