/*
 * Shows a searchable list of Bible school plans fetched from the server, and decides for each plan
 * type whether a tap opens its details screen or a partnership or donation prompt. Each onResume
 * calls getData, which requests the list in the background and parses it into BibleSchool objects.
 * Back on the UI thread it stores the list and runs maintainSearch, so the text already in the
 * search box filters the fresh data and the saved scroll position comes back. Typing calls search
 * directly, which filters the stored list and feeds one BibleSchoolAdapter. The adapter calls back
 * openDetail, where type 2 plans check the member's partnership expiry locally and type 3 plans
 * ask the server whether a purchase exists.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.BibleSchoolAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.BibleSchool;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's OnCallBack, so a tap on a row arrives in openDetail with the plan's id,
 * type, minimum donation amounts and the plan object itself.
 */
public class BibleSchoolPlans extends AppCompatActivity implements BibleSchoolAdapter.OnCallBack {

    private static final String TAG = BibleSchoolPlans.class.getSimpleName();
    /**
     * Name of the preferences file that holds the member id, theme colour and language; onCreate
     * opens the same file by passing the name as a literal.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Name of the preferences file that onCreate opens into donationDoneSharedPref, again passed
     * there as a literal.
     */
    private static final String PREF_NAME_FOR_DONATION = "USER_PREFERENCES1";
    /**
     * Created on the first search call and reused after that through update, so the RecyclerView
     * keeps one adapter for the activity's life.
     */
    public BibleSchoolAdapter adapter;
    SharedPreferences donationDoneSharedPref;
    /**
     * The verifyPurchase callback sets this to false when the server does not report success;
     * openDetail copies it into its local result right after queuing that request.
     */
    boolean isSuccess;
    /**
     * The first fully visible row, captured in onPause; maintainSearch scrolls back to it after
     * onResume has reloaded the list.
     */
    int lastFirstVisiblePosition;
    /**
     * Member record looked up from the local database by the stored MEM_ID; when it is null,
     * openDetail refuses partner and donation plans.
     */
    Members member;
    /**
     * The locale last chosen in onConfigurationChanged, which is pushed into the default locale
     * and into the resources.
     */
    Locale mylocale;
    Gson gson;
    boolean donationDone;
    SharedPreferences sharedPreferences;
    String searchInputStr;
    /**
     * Layout manager installed on listsView in onCreate; maintainSearch scrolls through it.
     */
    LinearLayoutManager llm;
    /**
     * Rows currently shown. search replaces this on every call, and for a blank query it is the
     * same list object as bibleStudyList.
     */
    private List<BibleSchool> selectedList;
    private RecyclerView listsView;
    private EditText searchInput;
    /**
     * Full list from the last successful load; only getData replaces it, and it does so on the UI
     * thread.
     */
    private List<BibleSchool> bibleStudyList;
    /**
     * Saved row index and pixel offset for scrollToPositionWithOffset; -1 marks no saved position,
     * and maintainSearch skips that scroll while index is -1.
     */
    int index;
    int top;
    /**
     * Loading dialog shown by getData and closed by dismissProgress and by the callbacks.
     * openDetail's purchase check uses its own local dialog instead.
     */
    MaterialDialog progress;
    /**
     * Records the type of the last plan tapped in openDetail when that type was 2 or 3; other
     * types do not reset it.
     */
    int flag;
    /**
     * Read from MEM_ID in onCreate, 0 if absent, and passed to AddDonation from the donation
     * popup.
     */
    private int memberId;
    /**
     * Builds the OkHttp calls for both the list request and the purchase check; formSubmit can
     * return null, and each caller treats that as a request that could not be made.
     */
    ZDBHelper dbHelper;

    /**
     * Sets the starting state before onCreate runs: empty lists so search has something to filter
     * before any load finishes, no progress dialog yet, and the -1 markers for no saved scroll
     * position.
     */
    public BibleSchoolPlans() {
        this.selectedList = new ArrayList<BibleSchool>();
        this.bibleStudyList = new ArrayList<BibleSchool>();
        this.gson = new Gson();
        this.donationDone = false;
        this.searchInputStr = "";
        this.index = -1;
        this.top = -1;
        this.progress = null;
        this.flag = 0;
        this.memberId = 0;
        this.dbHelper = new ZDBHelper();
    }

    /**
     * Loads the plan list from member/bibleSchool/list and shows it. The call is enqueued, so
     * everything inside the callback runs on OkHttp's background thread, and every view change is
     * posted back with runOnUiThread. The paths shown that end the load, whether failure,
     * non-success status, parse error or a null call, close the loading dialog.
     */
    private void getData() {

        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
        dialogBuilder.title(this.getString(R.string.loading));
        dialogBuilder.content(this.getString(R.string.checking_access_to_this_bible_school));
        dialogBuilder.progress(true, 0);
        dialogBuilder.progressIndeterminateStyle(true);
        // A dialog still showing from an earlier load is closed first, because the field is about
        // to be overwritten and the old dialog could then no longer be reached to dismiss it.
        if (this.progress != null && this.progress.isShowing()) {
            this.progress.dismiss();
        }
        this.progress = dialogBuilder.show();
        // Without a network the request is skipped entirely, and the else branch hides the list
        // and shows a toast.
        final NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
        if (networkConnectivity.isNetworkAvailable()) {
            // The list request carries an empty JSON object; the endpoint path and the GET method
            // select what comes back.
            final JSONObject portObj = new JSONObject();
            try {
                final Call call = this.dbHelper.formSubmit(this, "member/bibleSchool/list", portObj, "GET");
                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(final Call call1, final IOException ex) {
                            // On a network or I/O failure the stored list stays as it was after
                            // the previous load, and only the dialog is closed.
                            call1.cancel();
                            dismissProgress();
                        }

                        @Override
                        public void onResponse(final Call call1, final Response response) throws IOException {
                            // A response body can be read only once, so it is read into a string
                            // here and closed before parsing.
                            final String s = response.body().string();
                            Log.d(BibleSchoolPlans.TAG, "RESPONSE DATA" + s);
                            response.body().close();
                            try {
                                final JSONObject obj = new JSONObject(s);
                                // matches treats its argument as a regular expression over the
                                // whole string, so only a status exactly equal to success passes.
                                if (obj.getString("status").matches("success")) {
                                    final JSONArray bibleSchoolArray = obj.getJSONArray("data");
                                    // An empty data array hides the list in the else branch
                                    // instead of clearing bibleStudyList, so the previous rows
                                    // stay stored but are not shown.
                                    if (bibleSchoolArray.length() > 0) {
                                        final List<BibleSchool> loadedList = new ArrayList<>();
                                        if (bibleSchoolArray.length() > 0) {
                                            for (int i = 0; i < bibleSchoolArray.length(); ++i) {
                                                if (bibleSchoolArray.getJSONObject(i) != null) {
                                                    final JSONObject bsObj = bibleSchoolArray.getJSONObject(i);
                                                    final BibleSchool biblyStudy = new BibleSchool();
                                                    // id and ministryId are required. getInt throws
                                                    // JSONException if either is missing or not numeric,
                                                    // which abandons the whole load through the catch
                                                    // below and keeps the previous list.
                                                    biblyStudy.setId(bsObj.getInt("id"));
                                                    biblyStudy.setMinistryId(bsObj.getInt("ministryId"));
                                                    // Optional text fields are set only when present,
                                                    // not JSON null and not empty, so a missing name
                                                    // leaves whatever default the model has.
                                                    if (bsObj.has("name") && !bsObj.isNull("name") && !bsObj.getString("name").equals("") && bsObj.getString("name") != null) {
                                                        biblyStudy.setName(bsObj.getString("name"));
                                                    }
                                                    if (bsObj.has("description") && !bsObj.isNull("description") && !bsObj.getString("description").equals("")) {
                                                        biblyStudy.setDescription(bsObj.getString("description"));
                                                    }
                                                    if (bsObj.has("photo") && !bsObj.isNull("photo") && !bsObj.getString("photo").equals("") && bsObj.getString("photo") != null) {
                                                        biblyStudy.setImageUrl(bsObj.getString("photo"));
                                                    }
                                                    // Optional numeric fields are set when present and
                                                    // not JSON null. getInt also accepts numbers sent as
                                                    // strings, and a non-numeric value throws and ends
                                                    // the load just like a missing id.
                                                    if (bsObj.has("type") && !bsObj.isNull("type")) {
                                                        biblyStudy.setType(bsObj.getInt("type"));
                                                    }
                                                    if (bsObj.has("donationAmount") && !bsObj.isNull("donationAmount")) {
                                                        biblyStudy.setDonationAmount(bsObj.getInt("donationAmount"));
                                                    }
                                                    if (bsObj.has("donationAmountUSD") && !bsObj.isNull("donationAmountUSD")) {
                                                        biblyStudy.setDonationAmountUSD(bsObj.getInt("donationAmountUSD"));
                                                    }
                                                    if (bsObj.has("maxStepsPerDay") && !bsObj.isNull("maxStepsPerDay")) {
                                                        biblyStudy.setMaxStepsPerDay(bsObj.getInt("maxStepsPerDay"));
                                                    }
                                                    if (bsObj.has("createdBy") && !bsObj.isNull("createdBy")) {
                                                        biblyStudy.setCreatedBy(bsObj.getInt("createdBy"));
                                                    }
                                                    if (bsObj.has("stepCount") && !bsObj.isNull("stepCount")) {
                                                        biblyStudy.setStepsCount(bsObj.getInt("stepCount"));
                                                    }
                                                    if (bsObj.has("updatedBy") && !bsObj.isNull("updatedBy")) {
                                                        biblyStudy.setUpdatedBy(bsObj.getInt("updatedBy"));
                                                    }
                                                    if (bsObj.has("updatedOn") && !bsObj.isNull("updatedOn") && !bsObj.getString("updatedOn").equals("") && bsObj.getString("updatedOn") != null) {
                                                        biblyStudy.setUpdatedAt(bsObj.getString("updatedOn"));
                                                    }
                                                    // archived is first checked as a non-empty string
                                                    // and then read as an int, so both the string "1"
                                                    // and the number 1 are accepted.
                                                    if (bsObj.has("archived") && !bsObj.isNull("archived") && !bsObj.getString("archived").equals("") && bsObj.getString("archived") != null) {
                                                        biblyStudy.setArchived(bsObj.getInt("archived"));
                                                    }
                                                    if (bsObj.has("planStartDateTime") && !bsObj.isNull("planStartDateTime") && !bsObj.getString("planStartDateTime").equals("") && bsObj.getString("planStartDateTime") != null) {
                                                        biblyStudy.setPlanStartDate(bsObj.getString("planStartDateTime"));
                                                    }
                                                    // Items are added in the order the server sent them,
                                                    // and search keeps that order when it filters.
                                                    loadedList.add(biblyStudy);
                                                    Log.d(BibleSchoolPlans.TAG, BibleSchoolPlans.this.gson.toJson(biblyStudy));
                                                }
                                            }
                                        }
                                        // The list is built completely on the background thread
                                        // and only the finished list is handed to the UI thread,
                                        // so the adapter never sees a half-filled list.
                                        BibleSchoolPlans.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    BibleSchoolPlans.this.progress.dismiss();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // Storing the new list and then calling
                                                // maintainSearch applies whatever is in the search
                                                // box to the new data, instead of showing every row
                                                // while a query is still typed.
                                                BibleSchoolPlans.this.bibleStudyList = loadedList;
                                                BibleSchoolPlans.this.listsView.setVisibility(View.VISIBLE);
                                                BibleSchoolPlans.this.maintainSearch();
                                            }
                                        });
                                    } else {
                                        BibleSchoolPlans.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    BibleSchoolPlans.this.progress.dismiss();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                BibleSchoolPlans.this.listsView.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                } else {
                                    // A status other than success leaves the stored list and its
                                    // visibility untouched and only closes the dialog.
                                    dismissProgress();
                                }
                            } catch (JSONException e2) {
                                // A malformed response or a missing required field ends up here;
                                // the previous list stays in place.
                                dismissProgress();
                                e2.printStackTrace();
                            }
                        }
                    });
                } else {
                    dismissProgress();
                }
            } catch (Exception e) {
                // Exceptions thrown while building or queuing the call land here and are only
                // logged.
                e.printStackTrace();
            }
        } else {
            // Offline path: the list is hidden, the dialog closed and the user asked to check the
            // connection.
            this.listsView.setVisibility(View.GONE);
            try {
                this.progress.dismiss();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            Toast.makeText(this, "Please check internet connection.", Toast.LENGTH_LONG).show();
        }
    }

    /** Dismisses the progress dialog on the UI thread. */
    private void dismissProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from dismiss is caught and logged, so a callback that arrives
                    // late cannot crash the activity.
                    BibleSchoolPlans.this.progress.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Filters bibleStudyList into a new selectedList and shows it. A query that is blank after
     * trimming shows the whole list. Otherwise a row is kept when its lower-cased name contains
     * the lower-cased query anywhere, so "act" keeps a plan named "Acts" but drops one named
     * "Genesis". This runs on every text change and after each load.
     */
    private void search(final String s) {
        Log.d(BibleSchoolPlans.TAG, "SEARCH => " + s);
        // A new list is needed because, after a blank query, selectedList is the same object as
        // bibleStudyList, and adding matches to it would change the stored data.
        this.selectedList = new ArrayList<>();
        if (!s.trim().equals("")) {
            Log.d(BibleSchoolPlans.TAG, "SEARCH STEP 1");
            if (this.bibleStudyList != null && this.bibleStudyList.size() > 0) {
                for (int i = 0; i < this.bibleStudyList.size(); ++i) {
                    if (this.bibleStudyList.get(i).getName().toLowerCase(Locale.ENGLISH).contains(s.toLowerCase())) {
                        this.selectedList.add(this.bibleStudyList.get(i));
                    }
                }
            }
        } else {
            Log.d(BibleSchoolPlans.TAG, "SEARCH STEP 2");
            if (this.bibleStudyList != null) {
                Log.d(BibleSchoolPlans.TAG, "SEARCH STEP 2.1");
                this.selectedList = this.bibleStudyList;
            }
        }
        // The list is made visible even when no row matches, so an empty result shows an empty
        // list rather than hiding the view.
        this.listsView.setVisibility(View.VISIBLE);
        // The first call creates and attaches the adapter; later calls swap its data and refresh
        // the rows.
        if (this.adapter == null) {
            this.adapter = new BibleSchoolAdapter(this, this.selectedList);
            this.listsView.setAdapter(this.adapter);
        } else {
            this.adapter.update(this.selectedList);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies the current search text after a load and then restores the scroll position. The
     * filter runs first so that the saved positions refer to the rows actually shown; the scroll
     * to lastFirstVisiblePosition comes after the index/top scroll.
     */
    public void maintainSearch() {
        final String toString = this.searchInput.getText().toString();
        Log.d(BibleSchoolPlans.TAG, "returned search" + toString);
        final boolean empty = toString.isEmpty();
        this.search(toString);
        if ((!empty && this.index != -1) || this.index != -1) {
            this.llm.scrollToPositionWithOffset(this.index, this.top);
        }
        ((LinearLayoutManager) this.listsView.getLayoutManager()).scrollToPosition(this.lastFirstVisiblePosition);
    }

    /**
     * Android calls this only for configuration changes the activity handles itself; it reapplies
     * the saved app language when the orientation changes. Orientation 1 (portrait) and 2
     * (landscape) run the same mapping, and any other value returns before touching the locale.
     * The saved lang value is compared against fixed Unicode strings: the first two need an exact
     * match, the last two only need to be contained, and anything else, including no saved value,
     * becomes English.
     */
    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (configuration.orientation == 1) {
            final String string = this.sharedPreferences.getString("lang", "");
            Log.d(BibleSchoolPlans.TAG, "language+coming in por::" + string);
            if (string.equals("\u0939\u093f\u0902\u0926\u0940")) {
                this.mylocale = new Locale("hi");
            } else if (string.equals("\u092e\u0930\u093e\u0920\u0940")) {
                this.mylocale = new Locale("mr");
            } else if (string.contains("\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41")) {
                this.mylocale = new Locale("te");
            } else if (string.contains("\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02")) {
                this.mylocale = new Locale("ml");
            } else {
                this.mylocale = new Locale("en");
            }
        } else {
            if (configuration.orientation != 2) {
                return;
            }
            final String string2 = this.sharedPreferences.getString("lang", "");
            Log.d(BibleSchoolPlans.TAG, "language+coming inLand::" + string2);
            if (string2.equals("\u0939\u093f\u0902\u0926\u0940")) {
                this.mylocale = new Locale("hi");
            } else if (string2.equals("\u092e\u0930\u093e\u0920\u0940")) {
                this.mylocale = new Locale("mr");
            } else if (string2.contains("\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41")) {
                this.mylocale = new Locale("te");
            } else if (string2.contains("\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02")) {
                this.mylocale = new Locale("ml");
            } else {
                this.mylocale = new Locale("en");
            }
        }
        // The chosen locale is written into the JVM default and into both the activity's and the
        // base context's resources, so strings loaded afterwards use it.
        Locale.setDefault(this.mylocale);
        final Resources resources = this.getResources();
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        final Configuration configuration2 = resources.getConfiguration();
        configuration2.locale = this.mylocale;
        resources.updateConfiguration(configuration2, displayMetrics);
        this.getBaseContext().getResources().updateConfiguration(configuration2, this.getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Sets up the toolbar, theme colours, member lookup, list and search box. It loads no data
     * itself; onResume, which always follows onCreate, calls getData.
     */
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_bible_school_plans);
        final Toolbar myToolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(myToolbar);
        this.setTitle(this.getString(R.string.title_activity_bible_school_plans));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // sharedPreferences is assigned inside this expression and is used by every later step,
        // including the colour lookups, so this line must come first.
        this.memberId = (this.sharedPreferences = this.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE)).getInt("MEM_ID", 0);
        // M_COLOR holds a colour string for Color.parseColor; when it is absent, the default_color
        // resource is used.
        myToolbar.setBackgroundColor(Color.parseColor(this.sharedPreferences.getString("M_COLOR", this.getString(R.string.default_color))));
        try {
            final Window window = this.getWindow();
            // Drawing the system bar background and clearing translucency let the status bar take
            // the theme colour; setStatusBarColor exists only from Lollipop on, hence the version
            // check.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(this.sharedPreferences.getString("M_COLOR", this.getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Opens the second preferences file by the same name as PREF_NAME_FOR_DONATION.
        this.donationDoneSharedPref = this.getSharedPreferences("USER_PREFERENCES1", Context.MODE_PRIVATE);
        // Initialised before the member lookup on the next line, which goes through the same
        // Database class.
        Database.initiate(this);
        // Looks the member up by the stored live id; the result can be null, and openDetail checks
        // for that.
        this.member = Database.getMembersDataByLiveId(this.sharedPreferences.getInt("MEM_ID", 0));
        this.searchInput = (EditText) this.findViewById(R.id.search);
        this.listsView = (RecyclerView) this.findViewById(R.id.dailymanna_list);
        // The same manager is kept in llm so that maintainSearch can scroll with an offset.
        this.llm = new LinearLayoutManager(this);
        this.listsView.setLayoutManager(this.llm);
        ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.searchInput.getWindowToken(), 0);
        // Every change to the text re-runs search on the full text, so the list follows the box
        // without a submit step; only onTextChanged does any work.
        this.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
            }

            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
                Log.d(BibleSchoolPlans.TAG, charSequence.toString());
                BibleSchoolPlans.this.search(charSequence.toString());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The toolbar's up arrow arrives as android.R.id.home and behaves like the back button.
        if (menuItem.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position is saved before the screen is left, so that maintainSearch can return to it
        // after onResume reloads the list.
        this.lastFirstVisiblePosition = ((LinearLayoutManager) this.listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the list after returning from the details or
        // donation screens, and checks the network again.
        super.onResume();
        this.getData();
    }

    /**
     * Decides what a tap on a plan does. Type 2 opens the details screen only when the member's
     * partnership expiry is today or later, type 3 asks the server through verifyPurchase, and any
     * other type opens the details at once. The local b carries the decision to the shared code at
     * the end, which opens BibleSchoolPlanDetails or, for a refused type 2 plan, shows the
     * become-partner popup.
     */
    @Override
    public void openDetail(final int id, final int type, final String MinDonationAmt, final String MinDonationAmtUSD, final BibleSchool biblechoolObj) {
        Log.d(BibleSchoolPlans.TAG, "coming in BibleSchoolPlans==>");
        Log.d(BibleSchoolPlans.TAG, "id is==>" + id);
        Log.d(BibleSchoolPlans.TAG, "type is coming==>" + type);
        boolean b = false;
        if (type == 2) {
            // Partner-only plans open only while the member's partnership has not expired
            this.flag = 2;
            Log.d(BibleSchoolPlans.TAG, "Only for Partners");
            Log.d(BibleSchoolPlans.TAG, "show value==>" + true);
            // A missing member, a null expiry or an empty expiry all leave b false, which leads to
            // the become-partner popup.
            if (this.member != null) {
                Log.d(BibleSchoolPlans.TAG, "Step 1");
                if (this.member.getPartnershipExpireOn() != null) {
                    Log.d(BibleSchoolPlans.TAG, "Step 2");
                    Log.d(BibleSchoolPlans.TAG, "show value==>" + true);
                    if (!this.member.getPartnershipExpireOn().equals("")) {
                        Log.d(BibleSchoolPlans.TAG, "show value==>" + true);
                        Log.d(BibleSchoolPlans.TAG, "Step 3");
                        final String partnershipExpireOn = this.member.getPartnershipExpireOn();
                        Log.d(BibleSchoolPlans.TAG, "End Date => " + partnershipExpireOn);
                        try {
                            // Both dates are reduced to whole seconds. Today comes from
                            // AgeCalculation in dd:MM:yyyy form and the expiry in yyyy-M-dd form;
                            // each parses to midnight of its day, so an expiry equal to today
                            // gives equal values and still allows access. An unparsable date
                            // throws, is caught, and leaves b false.
                            final long n = 1000L;
                            final String currentDate = new AgeCalculation().getCurrentDate();
                            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd:MM:yyyy");
                            final long n2 = 1000L;
                            final long n3 = simpleDateFormat.parse(currentDate).getTime() / n;
                            final long n4 = new SimpleDateFormat("yyyy-M-dd").parse(partnershipExpireOn).getTime() / n2;
                            Log.d(BibleSchoolPlans.TAG, "currentDate => " + n3);
                            Log.d(BibleSchoolPlans.TAG, "endTimestamp => " + n4);
                            if (n4 >= n3) {
                                b = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (type == 3) {
            // Donation plans ask the server whether this member has already paid for the plan
            this.flag = 3;
            Log.d(BibleSchoolPlans.TAG, "Only for Donation");
            Log.d(BibleSchoolPlans.TAG, "show value==>" + true);
            if (this.member != null) {
                try {
                    // The request names the plan through component 107 and its id; the donation
                    // screen later receives the same pair.
                    final JSONObject paramObj = new JSONObject();
                    paramObj.put("component", 107);
                    paramObj.put("componentId", id);
                    Log.d(BibleSchoolPlans.TAG, "PARAMS");
                    Log.d(BibleSchoolPlans.TAG, this.gson.toJson(paramObj));
                    final Call call = this.dbHelper.formSubmit(this, "verifyPurchase", paramObj, "POST");
                    // A null call means no request could be built. b becomes false, and because
                    // type is 3, nothing is shown.
                    if (call != null) {
                        final MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
                        dialogBuilder.title(this.getString(R.string.loading));
                        dialogBuilder.content(this.getString(R.string.checking_access_to_this_Bible_Study));
                        dialogBuilder.progress(true, 0);
                        dialogBuilder.progressIndeterminateStyle(true);
                        // This dialog is a local, separate from the progress field used by
                        // getData, so the list load and the purchase check do not dismiss each
                        // other's dialog.
                        final MaterialDialog progress = dialogBuilder.show();
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(final Call call1, final IOException ex) {
                                // On a network failure only the dialog is closed; no screen or
                                // popup opens.
                                Log.d(BibleSchoolPlans.TAG + ":GET", "ERRRRRORR");
                                ex.printStackTrace();
                                Log.d(BibleSchoolPlans.TAG + ":GET", call1.toString());
                                BibleSchoolPlans.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(final Call call1, final Response response) throws IOException {
                                final String s = response.body().string();
                                response.body().close();
                                Log.d(BibleSchoolPlans.TAG, s);
                                try {
                                    // Success means a purchase is on record, so the callback opens
                                    // the details screen itself, with the same id and start-date
                                    // extras as the direct path.
                                    if (new JSONObject(s).getString("status").matches("success")) {
                                        BibleSchoolPlans.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                                final Intent intent = new Intent(BibleSchoolPlans.this, BibleSchoolPlanDetails.class);
                                                intent.putExtra("id", id);
                                                intent.putExtra("PLAN_START_DATE", biblechoolObj.getPlanStartDate());
                                                BibleSchoolPlans.this.startActivity(intent);
                                            }
                                        });
                                    } else {
                                        // Any other status shows the donation popup with the
                                        // plan's minimum amounts in both currencies. Its Donate
                                        // button opens AddDonation prefilled for this plan with
                                        // blockAmountUpdate set to 1, and Later just closes the
                                        // popup.
                                        BibleSchoolPlans.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                                final View inflate = ((LayoutInflater) BibleSchoolPlans.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.donate_popup, null);
                                                final RelativeLayout layout = (RelativeLayout) inflate.findViewById(R.id.donation_popup_header);
                                                final TextView textView = (TextView) inflate.findViewById(R.id.donation_popup_header_title);
                                                final ImageView imageView = (ImageView) inflate.findViewById(R.id.upgrade_image);
                                                textView.setText(BibleSchoolPlans.this.getString(R.string.dialog_title_donate_bible_study));
                                                layout.setBackgroundColor(Color.parseColor(BibleSchoolPlans.this.sharedPreferences.getString("M_COLOR", BibleSchoolPlans.this.getString(R.string.default_color))));
                                                final TextView textView2 = (TextView) inflate.findViewById(R.id.donation_info);
                                                BibleSchoolPlans.this.sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                                                textView2.setText(BibleSchoolPlans.this.getString(R.string.content_dialog_on_donation_message1) + MinDonationAmt + "/ $ " + MinDonationAmtUSD + BibleSchoolPlans.this.getString(R.string.content_dialog_on_donation_message2));
                                                final AlertDialog dialog = new AlertDialog.Builder(BibleSchoolPlans.this).setView(inflate).setPositiveButton(BibleSchoolPlans.this.getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(final DialogInterface dialogInterface, final int n) {
                                                        final Intent intent = new Intent(BibleSchoolPlans.this, AddDonation.class);
                                                        intent.putExtra("memberId", BibleSchoolPlans.this.memberId);
                                                        intent.putExtra("component", 107);
                                                        intent.putExtra("componentId", id);
                                                        intent.putExtra("amountInINR", MinDonationAmt);
                                                        intent.putExtra("blockAmountUpdate", 1);
                                                        intent.putExtra("amountInUSD", MinDonationAmtUSD);
                                                        BibleSchoolPlans.this.startActivity(intent);
                                                    }
                                                }).setNeutralButton(BibleSchoolPlans.this.getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(final DialogInterface dialogInterface, final int n) {
                                                        dialogInterface.dismiss();
                                                    }
                                                }).setCancelable(true).create();
                                                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                                    @Override
                                                    public void onShow(final DialogInterface dialogInterface) {
                                                        // Button -1 is the positive and -3 the neutral
                                                        // button. Their colours can be set only once the
                                                        // dialog is showing, which is why this runs in the
                                                        // OnShowListener.
                                                        dialog.getButton(-1).setTextColor(Color.parseColor(BibleSchoolPlans.this.sharedPreferences.getString("M_COLOR", BibleSchoolPlans.this.getString(R.string.default_color))));
                                                        dialog.getButton(-3).setTextColor(BibleSchoolPlans.this.getResources().getColor(android.R.color.black));
                                                    }
                                                });
                                                dialog.show();
                                            }
                                        });
                                        // Runs on the background thread right after posting the
                                        // popup, so the popup may not be visible yet when this
                                        // field changes.
                                        BibleSchoolPlans.this.isSuccess = false;
                                        Log.d("Inside failure", String.valueOf(BibleSchoolPlans.this.isSuccess));
                                    }
                                } catch (JSONException e) {
                                    // An unreadable response closes the dialog without opening
                                    // anything.
                                    BibleSchoolPlans.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progress.dismiss();
                                        }
                                    });
                                    e.printStackTrace();
                                }
                            }
                        });
                        // b takes the current value of isSuccess right after the request is
                        // queued; the callback above handles both the details screen and the
                        // donation popup for this type.
                        b = this.isSuccess;
                    } else {
                        b = false;
                    }
                } catch (JSONException e2) {
                    b = false;
                    e2.printStackTrace();
                } catch (Exception e3) {
                    b = false;
                    e3.printStackTrace();
                }
            } else {
                b = false;
            }
        } else {
            // Plans of any other type are open to every member.
            b = true;
        }
        // Shared opening path for an allowed plan: the details screen gets the plan id and its
        // start date, which can be null when the server did not send one.
        if (b) {
            final Intent intent = new Intent(this, BibleSchoolPlanDetails.class);
            intent.putExtra("PLAN_START_DATE", biblechoolObj.getPlanStartDate());
            intent.putExtra("id", id);
            this.startActivity(intent);
        } else if (type != 3 && this.flag == 2) {
            final View inflate = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.donate_popup, null);
            final RelativeLayout layout = (RelativeLayout) inflate.findViewById(R.id.donation_popup_header);
            layout.setBackgroundColor(Color.parseColor(this.sharedPreferences.getString("M_COLOR", this.getString(R.string.default_color))));
            final TextView textView3 = (TextView) inflate.findViewById(R.id.donation_info);
            this.sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
            textView3.setText(this.getString(R.string.content_dialog_become_partner));
            final AlertDialog dialog = new AlertDialog.Builder(this).setView(inflate).setPositiveButton(this.getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int n) {
                    // Unlike the donation popup, Donate here opens AddDonation with no extras, so
                    // nothing is prefilled for a specific plan.
                    BibleSchoolPlans.this.startActivity(new Intent(BibleSchoolPlans.this, AddDonation.class));
                }
            }).setNeutralButton(this.getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int n) {
                    dialogInterface.dismiss();
                }
            }).setCancelable(true).create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(final DialogInterface dialogInterface) {
                    // Same button colouring as the donation popup: theme colour for Donate, black
                    // for Later.
                    dialog.getButton(-1).setTextColor(Color.parseColor(BibleSchoolPlans.this.sharedPreferences.getString("M_COLOR", BibleSchoolPlans.this.getString(R.string.default_color))));
                    dialog.getButton(-3).setTextColor(BibleSchoolPlans.this.getResources().getColor(android.R.color.black));
                }
            });
            dialog.show();
        }
    }
}
