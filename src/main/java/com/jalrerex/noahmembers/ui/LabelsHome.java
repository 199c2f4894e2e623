/*
 * Shows task labels in a scrolling list that can be filtered by typed text, and opens LabelsCreate
 * to add a label or to open a tapped one by its id. Each time the activity resumes, getData asks
 * the server for the label list on a background call, builds Label objects from the JSON, sorts
 * them by id from highest to lowest and passes them to search on the UI thread. search is the one
 * place that builds a new LabelsAdapter from the full list held in labelsList, so typing and every
 * reload both go through it. The UI language comes from the "lang" preference in onCreate and on
 * each orientation change, and the toolbar, status bar and button colors come from the "M_COLOR"
 * preference.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.LabelsAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Label;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LabelsAdapter.OnCallBack so that a tapped row reports its label id back through
 * openDetails.
 */
public class LabelsHome extends AppCompatActivity implements LabelsAdapter.OnCallBack {
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Full sorted result of the last successful load. It stays null until the first response
     * arrives, and search filters from it on every keystroke.
     */
    List<Label> labelsList;
    RelativeLayout errorContainer;
    TextView errorMessage;
    RelativeLayout noFolderValue;
    EditText searchInput;
    FloatingActionButton fab;
    private RecyclerView listsView;
    private static final String TAG = LabelsHome.class.getSimpleName();
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;
    private static final int MULTIPLE_PERMISSIONS_THUMB = 10232;
    ProgressBar progressBar;
    ProgressDialog progressDialog;
    SharedPreferences sharedPreferences;
    /**
     * Builds the okhttp calls that getData enqueues.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    SharedPreferences.Editor editor;

    Gson gson = new Gson();

    /**
     * Reused by the parsing loop; each pass assigns a new Label before filling it and adding it to
     * the list.
     */
    Label label;
    LabelsAdapter labelsAdapter;
    /**
     * Index of the first fully visible row, saved in onPause and scrolled back to by onResume and
     * by search.
     */
    int lastFirstVisiblePosition;
    /**
     * These two are only written into the onResume log line; the saved scroll state lives in
     * index1 and top1.
     */
    int index = -1, top = -1;

    String downloadFileName = "";
    LinearLayoutManager llm;
    /**
     * Locale chosen from the "lang" preference; each of the three locale blocks in this class
     * overwrites it.
     */
    Locale mylocale;

    /**
     * Reapplies the locale from the "lang" preference when the orientation becomes landscape or
     * portrait. Both branches run identical steps, and any other orientation value leaves
     * resources as they are. sharedPreferences must already have been set by onCreate, since both
     * branches read it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            String langPref = sharedPreferences.getString("lang", "");
            // Telugu and Malayalam update the activity resources, the others the base context's
            boolean useBaseResources = true;
            // The first two names must match exactly, while the Telugu and Malayalam checks use
            // contains, so a stored value that merely includes those names still matches. An empty
            // or unknown value falls through to English.
            if (langPref.equals("हिंदी")) {
                mylocale = new Locale("hi"); //No I18N
            } else if (langPref.equals("मराठी")) {
                mylocale = new Locale("mr"); //No I18N
            } else if (langPref.contains("తెలుగు")) {
                mylocale = new Locale("te"); //No I18N
                useBaseResources = false;
            } else if (langPref.contains("മലയാളം")) {
                mylocale = new Locale("ml"); //No I18N
                useBaseResources = false;
            } else {
                mylocale = new Locale("en"); //No I18N
            }
            // Locale.setDefault changes the default for the whole process, so formatting done
            // anywhere else in the app also follows this choice.
            Locale.setDefault(mylocale);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = mylocale;
            // After updateConfiguration, later string lookups through these Resources resolve for
            // mylocale.
            res.updateConfiguration(conf, dm);
            // For te and ml, target is the same Resources just updated, so the update runs a
            // second time on it; for the others it is the base context's Resources.
            Resources target = useBaseResources ? getBaseContext().getResources() : getResources();
            target.updateConfiguration(conf, target.getDisplayMetrics());
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Same steps as the landscape branch above.
            String langPref = sharedPreferences.getString("lang", "");
            // Telugu and Malayalam update the activity resources, the others the base context's
            boolean useBaseResources = true;
            if (langPref.equals("हिंदी")) {
                mylocale = new Locale("hi"); //No I18N
            } else if (langPref.equals("मराठी")) {
                mylocale = new Locale("mr"); //No I18N
            } else if (langPref.contains("తెలుగు")) {
                mylocale = new Locale("te"); //No I18N
                useBaseResources = false;
            } else if (langPref.contains("മലയാളം")) {
                mylocale = new Locale("ml"); //No I18N
                useBaseResources = false;
            } else {
                mylocale = new Locale("en"); //No I18N
            }
            Locale.setDefault(mylocale);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = mylocale;
            res.updateConfiguration(conf, dm);
            Resources target = useBaseResources ? getBaseContext().getResources() : getResources();
            target.updateConfiguration(conf, target.getDisplayMetrics());
        }
    }

    /**
     * Sets up views and listeners but loads no data; the first fetch happens in onResume, which
     * the lifecycle always runs after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must be assigned before the locale block below and before onConfigurationChanged can
        // run, since both read it.
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        String langPref = sharedPreferences.getString("lang", "");
        // Telugu and Malayalam update the activity resources, the others the base context's
        boolean useBaseResources = true;
        if (langPref.equals("हिंदी")) {
            mylocale = new Locale("hi"); //No I18N
        } else if (langPref.equals("मराठी")) {
            mylocale = new Locale("mr"); //No I18N
        } else if (langPref.contains("తెలుగు")) {
            mylocale = new Locale("te"); //No I18N
            useBaseResources = false;
        } else if (langPref.contains("മലയാളം")) {
            mylocale = new Locale("ml"); //No I18N
            useBaseResources = false;
        } else {
            mylocale = new Locale("en"); //No I18N
        }
        // Applied before setTitle, so the title string is looked up in the chosen language.
        Locale.setDefault(mylocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = mylocale;
        res.updateConfiguration(conf, dm);
        Resources target = useBaseResources ? getBaseContext().getResources() : getResources();
        target.updateConfiguration(conf, target.getDisplayMetrics());
        setTitle(getString(R.string.title_activity_task_labels));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        listsView = (RecyclerView) findViewById(R.id.list);
        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);

        searchInput = (EditText) findViewById(R.id.search);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Color.parseColor throws IllegalArgumentException for a malformed stored M_COLOR value;
        // this call sits outside the try block, so that exception would end onCreate.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = this.getWindow();
            // Drawing system bar backgrounds and clearing translucent status are both needed for
            // setStatusBarColor to take effect; the color call itself only runs on API 21 and
            // above.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Asks the input method to hide the keyboard for the search field's window.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, s.toString());
                // Every keystroke, paste or deletion reruns search on the full list, so the
                // adapter is rebuilt on each change; clearing the field shows every label again.
                search(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);

        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color)))));
        // Opens LabelsCreate without an id extra, unlike openDetails, which passes the tapped
        // label's id.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LabelsHome.this, LabelsCreate.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow acts like the back button; the call still falls through to super.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saved in onPause: index1 is the first row that is even partly visible and top1 its pixel
     * offset from the list's top padding. onResume restores both only when a search term is
     * present.
     */
    private int index1 = -1, top1 = -1;

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Kept in a try block; if the cast or call throws, the value saved by the previous
            // pause is kept.
            lastFirstVisiblePosition = ((LinearLayoutManager) listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "lastFirstVisiblePosition1-> " + lastFirstVisiblePosition);
        index1 = llm.findFirstVisibleItemPosition();
        View v1 = listsView.getChildAt(0);
        // An empty list has no child, so the offset defaults to 0; a row scrolled partly above the
        // top gives a negative offset, e.g. getTop of -40 with padding 8 gives -48.
        top1 = (v1 == null) ? 0 : (v1.getTop() - listsView.getPaddingTop());
        lastFirstVisiblePosition = ((LinearLayoutManager) listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        String returned = searchInput.getText().toString();
        Log.d(TAG, "returned search" + returned);
        if (!returned.isEmpty()) {
            search(returned);
            if (index1 != -1) {
                llm.scrollToPositionWithOffset(index1, top1);
            }
        }
        Log.d(TAG, "lastFirstVisiblePosition1-> " + lastFirstVisiblePosition + " " + index + " " + top);
        // Called on every resume, so each return to this screen shows the loading dialog and makes
        // a new request.
        getData();
        ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
    }

    /**
     * Shows a cancelable loading dialog, then either enqueues a GET to member/taskLabel/list or,
     * when offline, dismisses the dialog at once and shows a toast. The response is parsed on
     * okhttp's background thread; only the list swap and view updates are posted to the UI thread.
     * Network failure, a non-success status and parse errors each dismiss the dialog.
     */
    private void getData() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
        builder.content(getString(R.string.loading_message));
        builder.progress(true, 0);
        builder.cancelable(true);
        builder.progressIndeterminateStyle(true);
        final MaterialDialog dialog = builder.show();
        try {
            if (CommonHelper.isNetworkAvailable(this)) {


                // An empty JSONObject is passed, so this screen adds no parameters to the request.
                JSONObject jsonObject = new JSONObject();
                okhttp3.Call r = dbHelper.formSubmit(LabelsHome.this, "member/taskLabel/list", jsonObject, "GET");
                r.enqueue(new Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        LabelsHome.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, Response response) throws IOException {
                        // body().string() reads the whole body and can be consumed only once, so
                        // the text is kept in myResponse for parsing.
                        final String myResponse = response.body().string();
                        Log.d(TAG, myResponse);
                        final String serverResponse = myResponse;
                        response.body().close();
                        try {
                            final JSONObject jsonObj = new JSONObject(serverResponse);
                            // matches treats "success" as a regular expression that must match the
                            // whole status, so it acts like equals here; any other status goes to
                            // the error branch.
                            if (jsonObj.getString("status")
                                    .matches("success")) {  //No I18N


                                JSONArray jsonCollection = jsonObj.getJSONArray("data");  //No I18N
                                // An empty "data" array gives an empty list, which is still
                                // redrawn.
                                final List<Label> newList = new ArrayList<Label>();
                                if (jsonCollection.length() > 0) {
                                    for (int i = 0; i < jsonCollection.length(); i++) {
                                        // getJSONObject throws JSONException instead of returning
                                        // null when an entry is not an object, and that exception
                                        // abandons the whole parse through the catch below.
                                        if (jsonCollection.getJSONObject(i) == null) {
                                            continue;
                                        }
                                        final JSONObject jsonObject;
                                        jsonObject = jsonCollection.getJSONObject(i);

                                        label = new Label();
                                        // id is required: a missing or non-numeric id throws, the
                                        // new list is dropped and the previous list stays on
                                        // screen.
                                        label.setId(jsonObject.getInt("id"));  //No I18N

                                        // String fields are copied only when present, not JSON
                                        // null and not empty; otherwise the Label's setter is not
                                        // called for that field.
                                        if (jsonObject.has("title") && !jsonObject.isNull("title") && !jsonObject.getString("title").equals("") && jsonObject.getString("title") != null) { //No I18N
                                            label.setTitle(jsonObject.getString("title"));  //No I18N
                                        }

                                        if (jsonObject.has("color") && !jsonObject.isNull("color") && !jsonObject.getString("color").equals("") && jsonObject.getString("color") != null) { //No I18N
                                            label.setColor(jsonObject.getString("color"));  //No I18N
                                        }

                                        if (jsonObject.has("createdOn") && !jsonObject.isNull("createdOn") && !jsonObject.getString("createdOn").equals("") && jsonObject.getString("createdOn") != null) { //No I18N
                                            label.setCreatedOn(jsonObject.getString("createdOn"));  //No I18N
                                        }

                                        // Integer fields have only the presence and null checks;
                                        // getInt also accepts numeric strings such as "12", and
                                        // throws on other text, which abandons the parse.
                                        if (jsonObject.has("createdBy") && !jsonObject.isNull("createdBy")) { //No I18N
                                            label.setCreatedBy(jsonObject.getInt("createdBy"));  //No I18N
                                        }

                                        if (jsonObject.has("updatedOn") && !jsonObject.isNull("updatedOn") && !jsonObject.getString("updatedOn").equals("") && jsonObject.getString("updatedOn") != null) { //No I18N
                                            label.setUpdatedOn(jsonObject.getString("updatedOn"));  //No I18N
                                        }

                                        if (jsonObject.has("updatedBy") && !jsonObject.isNull("updatedBy")) { //No I18N
                                            label.setUpdatedBy(jsonObject.getInt("updatedBy"));  //No I18N
                                        }

                                        if (jsonObject.has("archivedOn") && !jsonObject.isNull("archivedOn") && !jsonObject.getString("archivedOn").equals("") && jsonObject.getString("archivedOn") != null) { //No I18N
                                            label.setArchivedOn(jsonObject.getString("archivedOn"));  //No I18N
                                        }

                                        if (jsonObject.has("archivedBy") && !jsonObject.isNull("archivedBy")) { //No I18N
                                            label.setArchivedBy(jsonObject.getInt("archivedBy"));  //No I18N
                                        }

                                        if (jsonObject.has("isArchived") && !jsonObject.isNull("isArchived")) { //No I18N
                                            label.setIsArchived(jsonObject.getInt("isArchived"));  //No I18N
                                        }

                                        newList.add(label);

                                    }
                                }
                                LabelsHome.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                        // The list is swapped only on the UI thread, so search
                                        // never reads a list that is still being built.
                                        labelsList = newList;
                                        if (labelsList != null && labelsList.size() > 0) {
                                            // Sorts by id in descending order, e.g. ids 3, 9, 5
                                            // become 9, 5, 3; equal ids keep their order because
                                            // Collections.sort is stable.
                                            Collections.sort(labelsList, new Comparator<Label>() {
                                                @Override
                                                public int compare(Label lhs, Label rhs) {
                                                    if (lhs.getId() < rhs.getId()) {
                                                        return 1;
                                                    } else if (lhs.getId() > rhs.getId()) {
                                                        return -1;
                                                    }
                                                    return 0;
                                                }
                                            });

                                        }
                                        // Reapplies the current search text so a reload keeps the
                                        // user's filter.
                                        search(searchInput.getText().toString());
                                    }
                                });
                            } else {
                                LabelsHome.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                        try {
                                            // Shows the server's "errors" value; if that key is
                                            // missing, getString throws and only the stack trace
                                            // is printed, with no message shown.
                                            Toast.makeText(LabelsHome.this, jsonObj.getString("errors"), Toast.LENGTH_LONG).show(); //No I18N
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (Exception exception) {
                            // Any exception while parsing, including a body that is not JSON,
                            // dismisses the dialog and leaves the previous list shown.
                            LabelsHome.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                }
                            });
                            exception.printStackTrace();
                        }
                    }
                });
            } else {
                // Offline: no request is made and the list on screen is left unchanged.
                dialog.dismiss();
                Toast.makeText(LabelsHome.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by LabelsAdapter with a label id; LabelsCreate receives it as the int extra "id".
     */
    @Override
    public void openDetails(int fileId) {
        Intent intent = new Intent(LabelsHome.this, LabelsCreate.class); //No I18N
        intent.putExtra("id", fileId);  //No I18N
        startActivity(intent);
    }

    /**
     * Builds the list to show from labelsList and sets a new adapter each time instead of updating
     * the old one. A blank or whitespace-only key shows the whole list; otherwise the title must
     * contain the key ignoring case, e.g. "urg" matches "Urgent" and "Not urgent". Before the
     * first load, labelsList is null and an empty adapter is set.
     */
    public void search(String searchKey) {
        List<Label> searchList = new ArrayList<>();
        if (!searchKey.trim().equals("")) {
            if (labelsList != null && labelsList.size() > 0) {
                for (int i = 0; i < labelsList.size(); i++) {
                    // Both sides are lowercased with Locale.ENGLISH, so the match does not depend
                    // on the default locale that the language setting changes. The key is not
                    // trimmed here, so "urg " with a trailing space only matches titles that
                    // contain that space.
                    if (labelsList.get(i).getTitle().toLowerCase(Locale.ENGLISH).contains(searchKey.toLowerCase(Locale.ENGLISH))) {
                        searchList.add(labelsList.get(i));
                    }
                }
            }
        } else {
            if (labelsList != null) {
                // The adapter is given this same list object rather than a copy.
                searchList = labelsList;
            }
        }

        labelsAdapter = new LabelsAdapter(LabelsHome.this, searchList);
        listsView.setAdapter(labelsAdapter);
        listsView.setNestedScrollingEnabled(false);

        ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
    }

}
