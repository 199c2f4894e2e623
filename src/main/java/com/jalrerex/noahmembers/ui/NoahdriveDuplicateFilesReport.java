/*
 * Shows a report of duplicate files grouped under sticky headers. onResume calls getData, which
 * sends a GET for "member/folder/duplicateReport" through dbHelper and parses the reply on the
 * OkHttp callback thread. The result is one flat list in which each group entry (name, size,
 * extension) is followed by its duplicate file entries. Back on the UI thread that list is stored
 * in noahDrivesList and run through NoahdriveDuplicateReportGenerator.serviceList, which turns
 * group entries into header items, then bound to listsView with a new adapter and sticky layout
 * manager. onCreate and onConfigurationChanged map the stored "lang" preference to a Locale and
 * apply it to resources, and onCreate also colours the toolbar and status bar from "M_COLOR".
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderListener;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahdriveDuplicateFilesAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.TopSnappedStickyLayoutManager;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Employee;
import com.jalrerex.noahmembers.models.NoahDrive;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoahdriveDuplicateFilesReport extends AppCompatActivity implements NoahdriveDuplicateFilesAdapter.OnCallBack {
    /**
     * Also used with the suffix "MEM12" to tag the log line that holds the raw response body.
     */
    private static final String TAG = NoahdriveDuplicateFilesReport.class.getSimpleName();
    /**
     * The constant PREF_NAME.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * The Shared preferences.
     */
    SharedPreferences sharedPreferences;
    /**
     * The Editor.
     */
    SharedPreferences.Editor editor;
    /**
     * The Mylocale.
     */
    Locale mylocale;
    /**
     * The Linear layout manager.
     */
    LinearLayoutManager llm;
    /**
     * The Noah drive adapter.
     */
    NoahdriveDuplicateFilesAdapter noahDriveAdapter;
    /**
     * The Layout manager.
     */
    StickyLayoutManager layoutManager;
    /**
     * The Last first visible position.
     */
    int lastFirstVisiblePosition;

    /**
     * An instance of ZDBHelper
     */
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * An instance of Gson
     */
    Gson gson = new Gson();
    /**
     * The Error container.
     */
    RelativeLayout errorContainer, /**
     * The No folder value.
     */
    noFolderValue;
    /**
     * The Progress bar.
     */
    ProgressBar progressBar;
    /**
     * The Dialog.
     */
    private ProgressDialog imageProgressBar;
    private int index1 = -1, top1 = -1;
    /**
     * The M folder list.
     */
    List<NoahDrive> noahDrivesList;
    /**
     * The Recycle view.
     */
    private RecyclerView listsView;
    int index = -1, top = -1;
    /**
     * The Error message.
     */
    TextView errorMessage;
    /**
     * The Created by.
     */
    int createdBy = 0, /**
     * The User id.
     */
    userId = 0;

    /**
     * Gets data.
     */
    public void getData() {
        // Clears the list stored by the last successful response; the adapter holds its own list
        // built by serviceList, so the screen keeps showing the old rows until a new response
        // replaces the adapter.
        if (noahDrivesList != null && noahDrivesList.size() > 0) {
            noahDrivesList.clear();
        }
        // An empty JSON object is passed as the request data for this GET.
        JSONObject jsonObject = new JSONObject();
        try {
            //Form a call using dbHelper class
            Call call = dbHelper.formSubmit(this, "member/folder/duplicateReport", jsonObject, "GET");
            // A null call sends nothing and leaves the progress bar and the list as they are.
            if (call != null) {
                //Enqueue the call and handle the response
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(TAG, "onFailure");
                        // Cancels the failed call, then hides the progress bar through
                        // runOnUiThread, because OkHttp runs this callback off the UI thread.
                        call.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // Reading the body can throw IOException, which the JSONException
                            // handler below does not catch; it leaves onResponse without touching
                            // the progress bar.
                            String msg = response.body().string();
                            Log.d(TAG + "MEM12", msg);
                            //Close the response
                            response.body().close();
                            JSONObject jObject = new JSONObject(msg);
                            // matches treats "success" as a regex that must match the whole value,
                            // so only an exact "success" status takes this branch; any other
                            // status goes to the error branch, and a missing "status" key throws
                            // JSONException.
                            if (jObject.getString("status").matches("success")) {
                                // A missing or non-array "data" throws JSONException and goes to
                                // the handler at the end of onResponse.
                                JSONArray jsonArray = jObject.getJSONArray("data");
                                Log.d(TAG, "onResponse: coming here");
                                // The progress bar is hidden in its own posted task before parsing
                                // starts, so it is gone whether the parsing below succeeds or
                                // fails.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                // An empty data array takes the else branch, which shows the
                                // empty-state container instead of the list.
                                if (jsonArray.length() > 0) {
                                    // A new local list shadows the field; it is final so the UI
                                    // runnable can capture it, and the field is replaced only
                                    // after every entry has parsed. Example: data [{name "a.pdf",
                                    // size 2048, extension "pdf", duplicatePaths [{id 15, ...},
                                    // {id 22, ...}]}] yields [group a.pdf, file 15, file 22].
                                    final List<NoahDrive> noahDrivesList = new ArrayList<>();


                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        if (jsonArray.getJSONObject(i) != null) {
                                            JSONObject dataObject = jsonArray.getJSONObject(i);
                                            // Group entry. "name", "size" and "extension" are
                                            // required: a missing key throws JSONException and
                                            // drops the whole response. "size" is read with
                                            // getLong, as for duplicates. No id is set here;
                                            // serviceList tells group entries from files by id 0.
                                            NoahDrive noahDrive = new NoahDrive();
                                            noahDrive.setName(dataObject.getString("name"));
                                            noahDrive.setSize(dataObject.getLong("size"));
                                            noahDrive.setExtension(dataObject.getString("extension"));
                                            noahDrivesList.add(noahDrive);
                                            // A group without a duplicatePaths array, or with an
                                            // empty one, still keeps its group entry, which
                                            // becomes a header with no rows under it.
                                            if (dataObject.has("duplicatePaths") && !dataObject.isNull("duplicatePaths")) {
                                                JSONArray dupJsonArray = dataObject.getJSONArray("duplicatePaths");
                                                if (dupJsonArray.length() > 0) {
                                                    for (int j = 0; j < dupJsonArray.length(); j++) {
                                                        if (dupJsonArray.getJSONObject(j) != null) {
                                                            JSONObject dupDataObject = dupJsonArray.getJSONObject(j);
                                                            NoahDrive duplicateNoahDrive = new NoahDrive();
                                                            // id, ministryId and name are required for each
                                                            // duplicate: a missing key throws JSONException and
                                                            // discards the whole response. The id must be
                                                            // nonzero for serviceList to keep this entry as a
                                                            // file row instead of turning it into a header.
                                                            duplicateNoahDrive.setId(dupDataObject.getInt("id"));
                                                            duplicateNoahDrive.setMinistryId(dupDataObject.getInt("ministryId"));
                                                            duplicateNoahDrive.setName(dupDataObject.getString("name"));
                                                            // Every field from here on is optional: it is set
                                                            // only when the key is present and not JSON null,
                                                            // and string fields are also skipped when empty, in
                                                            // which case the setter is simply not called.
                                                            if (dupDataObject.has("size") && !dupDataObject.isNull("size")) {
                                                                duplicateNoahDrive.setSize(dupDataObject.getLong("size"));
                                                            }
                                                            if (dupDataObject.has("isFile") && !dupDataObject.isNull("isFile")) {
                                                                duplicateNoahDrive.setIsFile(dupDataObject.getInt("isFile"));
                                                            }
                                                            if (dupDataObject.has("parentId") && !dupDataObject.isNull("parentId")) {
                                                                duplicateNoahDrive.setParentId(dupDataObject.getInt("parentId"));
                                                            }

                                                            if (dupDataObject.has("url") && !dupDataObject.isNull("url") && !dupDataObject.getString("url").equals("") && dupDataObject.getString("url") != null) {
                                                                duplicateNoahDrive.setUrl(dupDataObject.getString("url"));
                                                            }
                                                            if (dupDataObject.has("thumbUrl") && !dupDataObject.isNull("thumbUrl") && !dupDataObject.getString("thumbUrl").equals("") && dupDataObject.getString("thumbUrl") != null) {
                                                                duplicateNoahDrive.setThumbUrl(dupDataObject.getString("thumbUrl"));
                                                            }
                                                            if (dupDataObject.has("extension") && !dupDataObject.isNull("extension") && !dupDataObject.getString("extension").equals("") && dupDataObject.getString("extension") != null) {
                                                                duplicateNoahDrive.setExtension(dupDataObject.getString("extension"));
                                                            }
                                                            // createdOn, updatedOn and archivedOn are kept as
                                                            // the raw strings from the JSON, with no date
                                                            // parsing.
                                                            if (dupDataObject.has("createdOn") && !dupDataObject.isNull("createdOn") && !dupDataObject.getString("createdOn").equals("") && dupDataObject.getString("createdOn") != null) {
                                                                duplicateNoahDrive.setCreatedOn(dupDataObject.getString("createdOn"));
                                                            }
                                                            if (dupDataObject.has("createdBy") && !dupDataObject.isNull("createdBy")) {
                                                                duplicateNoahDrive.setCreatedBy(dupDataObject.getInt("createdBy"));
                                                            }
                                                            if (dupDataObject.has("updatedBy") && !dupDataObject.isNull("updatedBy")) {
                                                                duplicateNoahDrive.setUpdatedBy(dupDataObject.getInt("updatedBy"));
                                                            }
                                                            if (dupDataObject.has("updatedOn") && !dupDataObject.isNull("updatedOn") && !dupDataObject.getString("updatedOn").equals("") && dupDataObject.getString("updatedOn") != null) {
                                                                duplicateNoahDrive.setUpdatedOn(dupDataObject.getString("updatedOn"));
                                                            }
                                                            if (dupDataObject.has("archivedOn") && !dupDataObject.isNull("archivedOn") && !dupDataObject.getString("archivedOn").equals("") && dupDataObject.getString("archivedOn") != null) {
                                                                duplicateNoahDrive.setArchivedOn(dupDataObject.getString("archivedOn"));
                                                            }
                                                            if (dupDataObject.has("archivedBy") && !dupDataObject.isNull("archivedBy")) {
                                                                duplicateNoahDrive.setArchivedBy(dupDataObject.getInt("archivedBy"));
                                                            }
                                                            if (dupDataObject.has("isArchived") && !dupDataObject.isNull("isArchived")) {
                                                                duplicateNoahDrive.setIsArchived(dupDataObject.getInt("isArchived"));
                                                            }
                                                            if (dupDataObject.has("attachmentSize") && !dupDataObject.isNull("attachmentSize")) {
                                                                // attachmentSize is read with getInt, whereas size
                                                                // above is read with getLong.
                                                                duplicateNoahDrive.setAttachmentSize(dupDataObject.getInt("attachmentSize"));
                                                            }
                                                            if (dupDataObject.has("totalChunks") && !dupDataObject.isNull("totalChunks")) {
                                                                duplicateNoahDrive.setTotalChunks(dupDataObject.getInt("totalChunks"));
                                                            }
                                                            if (dupDataObject.has("currentChunk") && !dupDataObject.isNull("currentChunk")) {
                                                                duplicateNoahDrive.setCurrentChunks(dupDataObject.getInt("currentChunk"));
                                                            }
                                                            if (dupDataObject.has("uploadKey") && !dupDataObject.isNull("uploadKey") && !dupDataObject.getString("uploadKey").equals("") && dupDataObject.getString("uploadKey") != null) {
                                                                duplicateNoahDrive.setUploadKey(dupDataObject.getString("uploadKey"));
                                                            }
                                                            if (dupDataObject.has("uploadId") && !dupDataObject.isNull("uploadId") && !dupDataObject.getString("uploadId").equals("") && dupDataObject.getString("uploadId") != null) {
                                                                duplicateNoahDrive.setUploadId(dupDataObject.getString("uploadId"));
                                                            }
                                                            if (dupDataObject.has("etag") && !dupDataObject.isNull("etag") && !dupDataObject.getString("etag").equals("") && dupDataObject.getString("etag") != null) {
                                                                duplicateNoahDrive.seteTag(dupDataObject.getString("etag"));
                                                            }
                                                            if (dupDataObject.has("breadCrum") && !dupDataObject.isNull("breadCrum") && !dupDataObject.getString("breadCrum").equals("") && dupDataObject.getString("breadCrum") != null) {
                                                                duplicateNoahDrive.setBreadCrum(dupDataObject.getString("breadCrum"));
                                                            }
                                                            // When createdInfo is present, its firstName and
                                                            // lastName are both required; either one missing
                                                            // throws JSONException and drops the whole response.
                                                            // The creator is stored as a one-element employee
                                                            // list.
                                                            if (dupDataObject.has("createdInfo") && !dupDataObject.isNull("createdInfo")) {
                                                                JSONObject createdInfoObject = dupDataObject.getJSONObject("createdInfo");
                                                                List<Employee> employeeList = new ArrayList<>();
                                                                Employee employee = new Employee();
                                                                employee.setFirstName(createdInfoObject.getString("firstName"));
                                                                employee.setLastName(createdInfoObject.getString("lastName"));
                                                                employeeList.add(employee);
                                                                duplicateNoahDrive.setEmployeeList(employeeList);
                                                            }
                                                            // Each duplicate is appended right after its group
                                                            // entry and the group's earlier duplicates, keeping
                                                            // the group-then-files order that serviceList and
                                                            // the sticky headers rely on.
                                                            noahDrivesList.add(duplicateNoahDrive);
                                                        }
                                                    }
                                                }

                                            }

                                        }
                                    }
                                    Log.d(TAG, "run: " + "1:" + noahDrivesList.size());
                                    // The list is built on the callback thread; only the field
                                    // update and the view changes are posted to the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The field is replaced here on the UI thread, so the
                                            // clear at the start of the next getData acts on this
                                            // list.
                                            NoahdriveDuplicateFilesReport.this.noahDrivesList = noahDrivesList;
                                            if (noahDrivesList != null && noahDrivesList.size() > 0) {
                                                Log.d(TAG, "run: " + noahDrivesList.size());
                                                listsView.setVisibility(View.VISIBLE);
                                                noFolderValue.setVisibility(View.GONE);
                                                try {
                                                    if (noahDrivesList != null) {
                                                        if (noahDrivesList.size() > 0) {
                                                            Log.d(TAG, "run: " + noahDrivesList.size());
                                                            // Each successful load builds a new adapter and a
                                                            // new layout manager over the serviceList output,
                                                            // replacing the previous ones instead of updating
                                                            // them.
                                                            noahDriveAdapter = new NoahdriveDuplicateFilesAdapter(NoahdriveDuplicateFilesReport.this,NoahdriveDuplicateReportGenerator.serviceList(noahDrivesList));
                                                            layoutManager = new TopSnappedStickyLayoutManager(NoahdriveDuplicateFilesReport.this, noahDriveAdapter);
                                                            // elevateHeaders(true) gives the stuck header
                                                            // elevation so it draws above the rows scrolling
                                                            // beneath it.
                                                            layoutManager.elevateHeaders(true);
                                                            listsView.setLayoutManager(layoutManager);
                                                            listsView.setAdapter(noahDriveAdapter);

                                                            // Both callbacks are empty, so the listener has no
                                                            // effect on what is shown.
                                                            layoutManager.setStickyHeaderListener(new StickyHeaderListener() {
                                                                @Override
                                                                public void headerAttached(View headerView, int adapterPosition) {
                                                                }

                                                                @Override
                                                                public void headerDetached(View headerView, int adapterPosition) {
                                                                }
                                                            });
                                                        }
                                                    } else {
                                                        listsView.setVisibility(View.GONE);
                                                        noFolderValue.setVisibility(View.VISIBLE);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    // Empty data array: hides the progress bar and the list and
                                    // shows the empty-state container, while the adapter is left
                                    // as it was.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                progressBar.setVisibility(View.GONE);
                                                listsView.setVisibility(View.GONE);
                                                noFolderValue.setVisibility(View.VISIBLE);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } else {
                                // Non-success status: the "errors" string is shown through
                                // CommonHelper.showError. The progress bar is hidden first, so if
                                // "errors" is missing, only the JSONException is printed and no
                                // message appears.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            progressBar.setVisibility(View.GONE);
                                            CommonHelper.showError(NoahdriveDuplicateFilesReport.this, jObject.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // A JSONException at any point discards every entry parsed so far; the
                            // adapter keeps its previous rows and only the progress bar is hidden.
                            runOnUiThread(new Runnable() {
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
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Android calls this only for configuration changes the activity declares it handles itself.
     * Portrait and landscape re-apply the stored language in the same way, and any other
     * orientation value does nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                String languageToLoad1 = null;
                // An unset "lang" gives "", which falls through to "en".
                languageToLoad1 = sharedPreferences.getString("lang", "");

                Locale myLocale = null;
                if (languageToLoad1.equals("हिंदी")) {
                    myLocale = new Locale("hi");
                } else if (languageToLoad1.equals("मराठी")) {
                    myLocale = new Locale("mr");
                } else if (languageToLoad1.contains("తెలుగు")) {
                    myLocale = new Locale("te");

                } else if (languageToLoad1.contains("മലയാളം")) {
                    myLocale = new Locale("ml");
                } else {
                    myLocale = new Locale("en");
                }

                mylocale = myLocale;
                // Locale.setDefault changes the default locale for the whole process, not only for
                // this activity.
                Locale.setDefault(mylocale);
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                // conf is the configuration currently in effect for res; its locale is changed in
                // place and then pushed back with updateConfiguration.
                Configuration conf = res.getConfiguration();
                conf.locale = myLocale;
                res.updateConfiguration(conf, dm);
                // Telugu and Malayalam update the activity resources, the others the base context
                if (languageToLoad1.contains("తెలుగు") || languageToLoad1.contains("മലയാളം")) {
                    getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(conf,
                            getBaseContext().getResources().getDisplayMetrics());
                }
                break;

            // Same steps as the portrait case, using separate local variables.
            case Configuration.ORIENTATION_LANDSCAPE:
                String languageToLoad = null;
                languageToLoad = sharedPreferences.getString("lang", "");

                Locale locale = null;
                if (languageToLoad.equals("हिंदी")) {
                    locale = new Locale("hi");
                } else if (languageToLoad.equals("मराठी")) {
                    locale = new Locale("mr");
                } else if (languageToLoad.contains("తెలుగు")) {
                    locale = new Locale("te");

                } else if (languageToLoad.contains("മലയാളം")) {
                    locale = new Locale("ml");
                } else {
                    locale = new Locale("en");
                }
                mylocale = locale;
                Locale.setDefault(mylocale);
                Resources res1 = getResources();
                DisplayMetrics dm1 = res1.getDisplayMetrics();
                Configuration conf1 = res1.getConfiguration();
                conf1.locale = mylocale;
                res1.updateConfiguration(conf1, dm1);

                // Telugu and Malayalam update the activity resources, the others the base context
                if (languageToLoad.contains("తెలుగు") || languageToLoad.contains("മലയാളം")) {
                    getResources().updateConfiguration(conf1, getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(conf1,
                            getBaseContext().getResources().getDisplayMetrics());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noahdrive_duplicate_files);

        Toolbar toolbar1 = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar1);
        // The title is a fixed English string, so the language chosen below does not change it.
        setTitle("Duplicate Files Report");

        // The same preferences file is read for "lang", "M_COLOR" and "UID".
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();


        String languageToLoad1 = null;
        languageToLoad1 = sharedPreferences.getString("lang", "");


        Locale myLocale = null;
        // Same mapping as onConfigurationChanged: hi and mr match exactly, te and ml by
        // containment, and every other stored value gives en.
        if (languageToLoad1.equals("हिंदी")) {
            myLocale = new Locale("hi");
        } else if (languageToLoad1.equals("मराठी")) {
            myLocale = new Locale("mr");
        } else if (languageToLoad1.contains("తెలుగు")) {
            myLocale = new Locale("te");
        } else if (languageToLoad1.contains("മലയാളം")) {
            myLocale = new Locale("ml");
        } else {
            myLocale = new Locale("en");
        }
        mylocale = myLocale;
        // The locale is applied after setContentView, so views already inflated from the layout
        // keep the strings of the earlier configuration; only resources read from here on, such as
        // R.string.default_color, use the new locale.
        Locale.setDefault(mylocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = mylocale;
        res.updateConfiguration(conf, dm);

        // Unlike onConfigurationChanged, this updates the base context's resources for every
        // language.
        getBaseContext().getResources().updateConfiguration(conf,
                getBaseContext().getResources().getDisplayMetrics());


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listsView = (RecyclerView) findViewById(R.id.list);
        // The error_container view serves as noFolderValue, the empty-state container that getData
        // shows when there are no rows.
        noFolderValue = (RelativeLayout) findViewById(R.id.error_container);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // M_COLOR falls back to R.string.default_color and must be a string Color.parseColor
        // accepts, such as "#3F51B5"; a bad value throws IllegalArgumentException here, outside
        // the try that guards the status bar call.
        toolbar1.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            // clear FLAG_TRANSLUCENT_STATUS flag:
            Window window = getWindow();
            // Drawing the system bar backgrounds and clearing translucency are both needed for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from API 21, so older devices keep their default
            // status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // userId is set only when the stored UID is positive; otherwise it keeps its initial 0.
        if (sharedPreferences.getInt("UID", 0) > 0) {
            userId = sharedPreferences.getInt("UID", 0);
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts as back, and the event is still passed on to super.
                onBackPressed();
                break;
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        Log.d(TAG, "lastFirstVisiblePosition1-> " + lastFirstVisiblePosition + " " + index + " " + top);
        // The report is fetched on every resume, including the first one after onCreate, so
        // returning to this screen reloads it; getData only hides progressBar and never shows it
        // again.
        getData();

    }
}
