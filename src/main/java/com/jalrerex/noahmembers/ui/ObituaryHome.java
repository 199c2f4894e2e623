/*
 * Shows approved obituaries as a paged list with sticky headers, loading each page from the server
 * and rebuilding the list view after every page. onCreate binds the views, tints the toolbar,
 * status bar and add button with the stored colour, then calls getData for the first page. getData
 * sends approve, limit and offset, parses each returned row into an Obituary on the network
 * callback thread and appends it to obituaryList, then switches to the main thread to hide the
 * spinners and install a new adapter and layout manager over the whole list. loadMorePosts and
 * openDetail implement the adapter's callback interface: the first moves offset on by one page and
 * calls getData again, and the second opens one entry. offset, obituaryList and
 * lastFirstVisiblePosition carry state from one page request to the next.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ObituaryAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.TopSnappedStickyLayoutManager;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Obituary;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter is built with this activity in its constructor, and the activity implements
 * ObituaryAdapter.OnCallBack, which is where paging and opening an entry are handled.
 */
public class ObituaryHome extends AppCompatActivity implements ObituaryAdapter.OnCallBack {

    private static final String TAG = ObituaryHome.class.getSimpleName();
    /**
     * Name of the preferences file opened in onCreate; its M_COLOR entry supplies the colour used
     * for the toolbar, status bar and add button.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;

    private RecyclerView listView;
    /**
     * Replaced with a new instance after every successful page rather than updated in place, so
     * any state held by the previous adapter is dropped.
     */
    private ObituaryAdapter obituaryAdapter;
    /**
     * Accumulates every parsed row across all page requests and is not cleared anywhere in this
     * class, so each rebuilt adapter sees all pages fetched so far. Rows are appended on the
     * OkHttp callback thread and read on the main thread inside runOnUiThread blocks.
     */
    private ArrayList<Obituary> obituaryList = new ArrayList<>();
    ZDBHelper dbHelper = new ZDBHelper();
    private Gson gson = new Gson();
    /**
     * progressBar covers the first page. progressBar2 is made visible by loadMorePosts, and
     * onFailure treats it being visible as the sign that a later page was being fetched.
     */
    ProgressBar progressBar, progressBar2;
    /**
     * Shown in place of the list when no rows are held, either because the first page came back
     * empty or because a non-success status arrived before any row was loaded.
     */
    RelativeLayout noFolderValue;
    /**
     * Created again with each new adapter, because the sticky layout manager takes the adapter in
     * its constructor. loadMorePosts reads its child count and visible positions.
     */
    StickyLayoutManager layoutManager;

    /**
     * Page size sent as "limit". offset is the index of the first row requested. It starts at 0
     * and grows by limit each time loadMorePosts requests a page, going back if that request fails.
     */
    int limit = 20;
    int offset = 0;
    /**
     * Adapter position saved by loadMorePosts just before a page is requested. getData installs a
     * fresh adapter, which resets scrolling, and then scrolls back here. The value comes from
     * findLastCompletelyVisibleItemPosition, not from the first visible item.
     */
    private int lastFirstVisiblePosition = 0;
    FloatingActionButton fab;

    /**
     * Requests one page at the current offset and hands the result to the list. Nothing is
     * returned: results arrive through the OkHttp callback, which runs off the main thread, so
     * every view change inside it is posted with runOnUiThread. With no network, only a toast is
     * shown and no request is made.
     */
    public void getData() {

        NetworkConnectivity connectivity = new NetworkConnectivity(this);
        if (connectivity.isNetworkAvailable()) {
            try {
                JSONObject params = new JSONObject();
                // approve is always 1, so only rows marked approved are asked for. limit and
                // offset select the page; for example, offset 40 with limit 20 asks for rows 40 to
                // 59, counting from 0.
                params.put("approve", 1);
                params.put("limit", limit);
                params.put("offset", offset);
                Log.d(TAG, "getData: Params : " + params);
                // formSubmit builds the call from the path, these params and the GET method.
                // enqueue runs it asynchronously, so getData returns before any data arrives.
                okhttp3.Call response = dbHelper.formSubmit(ObituaryHome.this, "v2/member/obituary", params, "GET");
                response.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        ObituaryHome.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The outer runnable already runs on the main thread, and
                                // runOnUiThread runs the task at once when called from there, so
                                // this spinner is hidden straight away.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                // A visible progressBar2 means this was a load-more request, so
                                // offset is stepped back one page. For example, a failed request
                                // at offset 40 leaves offset at 20, and the next loadMorePosts
                                // asks for 40 again.
                                if (progressBar2 != null && progressBar2.getVisibility() == View.VISIBLE) {
                                    progressBar2.setVisibility(View.GONE);
                                    offset -= limit;
                                }
                                Toast.makeText(ObituaryHome.this, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                        // Any exception while reading the body or parsing the top-level object
                        // falls to the outer catch at the end of this method.
                        try {
                            // The whole body is read into one string before parsing, so the same
                            // text can also be logged.
                            String resStr = response.body().string();
                            response.body().close();
                            Log.d(TAG, "data==>" + resStr);
                            JSONObject jsonObj = new JSONObject(resStr);
                            // matches tests the whole string against a regular expression.
                            // "success" holds no special characters, so this is true only when
                            // status is exactly "success".
                            if (jsonObj.getString("status").matches("success")) {
                                try {
                                    // getJSONArray throws if data is missing or not an array. That
                                    // lands in the inner catch, which hides the first-page spinner
                                    // and shows a generic error.
                                    JSONArray dataArray = jsonObj.getJSONArray("data");
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        // getJSONObject throws rather than returning null for an
                                        // entry that is not an object, so a bad entry also ends
                                        // the page in the inner catch.
                                        if (dataArray.getJSONObject(i) != null) {
                                            JSONObject object = dataArray.getJSONObject(i);
                                            Log.d(TAG, "onResponse: " + object.toString());
                                            // id is the one required field: getInt throws if it is
                                            // missing or not numeric. Every other field is
                                            // optional.
                                            Obituary obituary = new Obituary();
                                            obituary.setId(object.getInt("id"));
                                            // content starts as an empty string, so the model
                                            // holds "" rather than its own default when the key is
                                            // absent, null or empty.
                                            obituary.setContent("");
                                            // Each string field follows this pattern. It is copied
                                            // only when the key exists, is not JSON null and is
                                            // not an empty string; otherwise the setter is skipped
                                            // and the model keeps its default. getString turns
                                            // numbers into text, so numeric values pass too.
                                            if (object.has("content") && !object.isNull("content")) {
                                                if (!object.getString("content").equals("")
                                                        && object.getString("content") != null) {
                                                    obituary.setContent(object.getString("content"));
                                                }
                                            }
                                            if (object.has("deceasedName") && !object.isNull("deceasedName")) {
                                                if (!object.getString("deceasedName").equals("")
                                                        && object.getString("deceasedName") != null) {
                                                    obituary.setNameOfDeacesed(object.getString("deceasedName"));
                                                }
                                            }
                                            if (object.has("senderNumber") && !object.isNull("senderNumber")) {
                                                if (!object.getString("senderNumber").equals("")
                                                        && object.getString("senderNumber") != null) {
                                                    obituary.setMemberNo(object.getString("senderNumber"));
                                                }
                                            }
                                            if (object.has("senderName") && !object.isNull("senderName")) {
                                                if (!object.getString("senderName").equals("")
                                                        && object.getString("senderName") != null) {
                                                    obituary.setMemberName(object.getString("senderName"));
                                                }
                                            }
                                            if (object.has("place") && !object.isNull("place")) {
                                                if (!object.getString("place").equals("")
                                                        && object.getString("place") != null) {
                                                    obituary.setPlace(object.getString("place"));
                                                }
                                            }

                                            // Integer fields check only presence and JSON null.
                                            // getInt accepts numbers and numeric strings, but any
                                            // other text throws and ends the whole page in the
                                            // inner catch.
                                            if (object.has("deceasedAge") && !object.isNull("deceasedAge")) {
                                                obituary.setAge(object.getInt("deceasedAge"));
                                            }

                                            if (object.has("isApproved") && !object.isNull("isApproved")) {
                                                obituary.setIsApproved(object.getInt("isApproved"));
                                            }
                                            if (object.has("commentCount") && !object.isNull("commentCount")) {
                                                obituary.setCommentcount(object.getInt("commentCount"));
                                            }
                                            if (object.has("immediateFamilyMembers") && !object.isNull("immediateFamilyMembers")) {

                                                if (!object.getString("immediateFamilyMembers").equals("") && object.getString("immediateFamilyMembers") != null) {
                                                    obituary.setFamilyMember(object.getString("immediateFamilyMembers"));
                                                }
                                            }
                                            if (object.has("dateOfPassingAway") && !object.isNull("dateOfPassingAway")) {
                                                if (!object.getString("dateOfPassingAway").equals("") && object.getString("dateOfPassingAway") != null) {
                                                    obituary.setDateOfPassing(object.getString("dateOfPassingAway"));
                                                }
                                            }
                                            if (object.has("funeralAddress") && !object.isNull("funeralAddress")) {
                                                if (!object.getString("funeralAddress").equals("") && object.getString("funeralAddress") != null) {
                                                    obituary.setFuneralAddress(object.getString("funeralAddress"));
                                                }
                                            }
                                            if (object.has("funeralDate") && !object.isNull("funeralDate")) {
                                                if (!object.getString("funeralDate").equals("") && object.getString("funeralDate") != null) {
                                                    obituary.setFuneralDate(object.getString("funeralDate"));
                                                }
                                            }
                                            if (object.has("funeralTime") && !object.isNull("funeralTime")) {
                                                if (!object.getString("funeralTime").equals("") && object.getString("funeralTime") != null) {
                                                    obituary.setFuneralTime(object.getString("funeralTime"));
                                                }
                                            }
                                            if (object.has("funeralYoutubeLink") && !object.isNull("funeralYoutubeLink")) {
                                                if (!object.getString("funeralYoutubeLink").equals("") && object.getString("funeralYoutubeLink") != null) {
                                                    obituary.setFuneralYoutubeLink(object.getString("funeralYoutubeLink"));
                                                }
                                            }

                                            if (object.has("photoUrl") && !object.isNull("photoUrl")) {
                                                if (!object.getString("photoUrl").equals("") && object.getString("photoUrl") != null) {
                                                    obituary.setPhotoUrl(object.getString("photoUrl"));
                                                }
                                            }
                                            if (object.has("deathCertificateUrl") && !object.isNull("deathCertificateUrl")) {
                                                if (!object.getString("deathCertificateUrl").equals("") && object.getString("deathCertificateUrl") != null) {
                                                    obituary.setDateCertificateUrl(object.getString("deathCertificateUrl"));
                                                }
                                            }
                                            if (object.has("memberId") && !object.isNull("memberId")) {
                                                obituary.setMemberId(object.getInt("memberId"));
                                            }
                                            if (object.has("createdBy") && !object.isNull("createdBy")) {
                                                obituary.setCreatedBy(object.getInt("createdBy"));
                                            }
                                            if (object.has("updatedBy") && !object.isNull("updatedBy")) {
                                                obituary.setUpdatedBy(object.getInt("updatedBy"));
                                            }
                                            if (object.has("year") && !object.isNull("year")) {
                                                if (!object.getString("year").equals("") && object.getString("year") != null) {
                                                    obituary.setYear(object.getString("year"));
                                                }
                                            }
                                            if (object.has("created") && !object.isNull("created")) {
                                                if (!object.getString("created").equals("") && object.getString("created") != null) {
                                                    obituary.setCreatedAt(object.getString("created"));
                                                }
                                            }
                                            if (object.has("updated") && !object.isNull("updated")) {
                                                if (!object.getString("updated").equals("") && object.getString("updated") != null) {
                                                    obituary.setUpdatedAt(object.getString("updated"));
                                                }
                                            }
                                            // isArchived gets the string emptiness check used for
                                            // text fields but is stored with getInt. A value of 1
                                            // or "1" works, while a non-numeric string throws.
                                            if (object.has("isArchived") && !object.isNull("isArchived")) {
                                                if (!object.getString("isArchived").equals("") && object.getString("isArchived") != null) {
                                                    obituary.setArchived(object.getInt("isArchived"));
                                                }
                                            }
                                            // embed01 through embed20 each go to the matching
                                            // setEmbed setter, and absent, null or empty values
                                            // are skipped.
                                            if (object.has("embed01") && !object.isNull("embed01")) {
                                                if (!object.getString("embed01").equals("") && object.getString("embed01") != null) {
                                                    obituary.setEmbed1(object.getString("embed01"));
                                                }
                                            }
                                            if (object.has("embed02") && !object.isNull("embed02")) {
                                                if (!object.getString("embed02").equals("") && object.getString("embed02") != null) {
                                                    obituary.setEmbed2(object.getString("embed02"));
                                                }
                                            }
                                            if (object.has("embed03") && !object.isNull("embed03")) {
                                                if (!object.getString("embed03").equals("") && object.getString("embed03") != null) {
                                                    obituary.setEmbed3(object.getString("embed03"));
                                                }
                                            }
                                            if (object.has("embed04") && !object.isNull("embed04")) {
                                                if (!object.getString("embed04").equals("") && object.getString("embed04") != null) {
                                                    obituary.setEmbed4(object.getString("embed04"));
                                                }
                                            }
                                            if (object.has("embed05") && !object.isNull("embed05")) {
                                                if (!object.getString("embed05").equals("") && object.getString("embed05") != null) {
                                                    obituary.setEmbed5(object.getString("embed05"));
                                                }
                                            }
                                            if (object.has("embed06") && !object.isNull("embed06")) {
                                                if (!object.getString("embed06").equals("") && object.getString("embed06") != null) {
                                                    obituary.setEmbed6(object.getString("embed06"));
                                                }
                                            }
                                            if (object.has("embed07") && !object.isNull("embed07")) {
                                                if (!object.getString("embed07").equals("") && object.getString("embed07") != null) {
                                                    obituary.setEmbed7(object.getString("embed07"));
                                                }
                                            }
                                            if (object.has("embed08") && !object.isNull("embed08")) {
                                                if (!object.getString("embed08").equals("") && object.getString("embed08") != null) {
                                                    obituary.setEmbed8(object.getString("embed08"));
                                                }
                                            }
                                            if (object.has("embed09") && !object.isNull("embed09")) {
                                                if (!object.getString("embed09").equals("") && object.getString("embed09") != null) {
                                                    obituary.setEmbed9(object.getString("embed09"));
                                                }
                                            }
                                            if (object.has("embed10") && !object.isNull("embed10")) {
                                                if (!object.getString("embed10").equals("") && object.getString("embed10") != null) {
                                                    obituary.setEmbed10(object.getString("embed10"));
                                                }
                                            }
                                            if (object.has("embed11") && !object.isNull("embed11")) {
                                                if (!object.getString("embed11").equals("") && object.getString("embed11") != null) {
                                                    obituary.setEmbed11(object.getString("embed11"));
                                                }
                                            }
                                            if (object.has("embed12") && !object.isNull("embed12")) {
                                                if (!object.getString("embed12").equals("") && object.getString("embed12") != null) {
                                                    obituary.setEmbed12(object.getString("embed12"));
                                                }
                                            }
                                            if (object.has("embed13") && !object.isNull("embed13")) {
                                                if (!object.getString("embed13").equals("") && object.getString("embed13") != null) {
                                                    obituary.setEmbed13(object.getString("embed13"));
                                                }
                                            }
                                            if (object.has("embed14") && !object.isNull("embed14")) {
                                                if (!object.getString("embed14").equals("") && object.getString("embed14") != null) {
                                                    obituary.setEmbed14(object.getString("embed14"));
                                                }
                                            }
                                            if (object.has("embed15") && !object.isNull("embed15")) {
                                                if (!object.getString("embed15").equals("") && object.getString("embed15") != null) {
                                                    obituary.setEmbed15(object.getString("embed15"));
                                                }
                                            }
                                            if (object.has("embed16") && !object.isNull("embed16")) {
                                                if (!object.getString("embed16").equals("") && object.getString("embed16") != null) {
                                                    obituary.setEmbed16(object.getString("embed16"));
                                                }
                                            }
                                            if (object.has("embed17") && !object.isNull("embed17")) {
                                                if (!object.getString("embed17").equals("") && object.getString("embed17") != null) {
                                                    obituary.setEmbed17(object.getString("embed17"));
                                                }
                                            }
                                            if (object.has("embed18") && !object.isNull("embed18")) {
                                                if (!object.getString("embed18").equals("") && object.getString("embed18") != null) {
                                                    obituary.setEmbed18(object.getString("embed18"));
                                                }
                                            }
                                            if (object.has("embed19") && !object.isNull("embed19")) {
                                                if (!object.getString("embed19").equals("") && object.getString("embed19") != null) {
                                                    obituary.setEmbed19(object.getString("embed19"));
                                                }
                                            }
                                            if (object.has("embed20") && !object.isNull("embed20")) {
                                                if (!object.getString("embed20").equals("") && object.getString("embed20") != null) {
                                                    obituary.setEmbed20(object.getString("embed20"));
                                                }
                                            }

                                            // Each row is appended as soon as it is parsed, so
                                            // rows before a failing one stay in obituaryList even
                                            // when the page ends in the inner catch.
                                            obituaryList.add(obituary);
                                        }
                                    }
                                    // View work for this page is posted to the main thread only
                                    // after the whole array has been parsed.
                                    ObituaryHome.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (progressBar2.getVisibility() == View.VISIBLE) {
                                                progressBar2.setVisibility(View.GONE);
                                            }
                                            if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                            // obituaryList never shrinks, so it is empty here only
                                            // when no page so far has returned a row. In that case
                                            // the list is swapped for the empty container.
                                            if (obituaryList.size() > 0) {
                                                // A fresh adapter is built over the full accumulated
                                                // list each time.
                                                // ObituaryHeaderGenerator.serviceList turns
                                                // obituaryList into the items the adapter is given,
                                                // and the layout manager is rebuilt around that
                                                // adapter.
                                                obituaryAdapter = new ObituaryAdapter(ObituaryHome.this, ObituaryHeaderGenerator.serviceList(obituaryList), false);
                                                layoutManager = new TopSnappedStickyLayoutManager(ObituaryHome.this, obituaryAdapter);
                                                layoutManager.elevateHeaders(true);
                                                listView.setLayoutManager(layoutManager);
                                                listView.setAdapter(obituaryAdapter);
                                                listView.setNestedScrollingEnabled(false);
                                                // Installing a new adapter resets the scroll
                                                // position, so the view returns to the position
                                                // saved by loadMorePosts. For the first page this is
                                                // 0.
                                                listView.scrollToPosition(lastFirstVisiblePosition);
                                                // Paging stops once offset passes the number of rows
                                                // held. With limit 20: offset 0 returns 20 rows (0 >
                                                // 20 is false); offset 20 returns 5, giving 25 (20 >
                                                // 25 is false); offset 40 returns none, and 40 > 25
                                                // turns more data off.
                                                if (offset > obituaryList.size()) {
                                                    obituaryAdapter.setMoreDataAvailable(false);
                                                }
                                            } else {
                                                listView.setVisibility(View.GONE);
                                                noFolderValue.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    // the views and the message are handled on the main thread
                                    ObituaryHome.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Reached when data is missing or any row fails to
                                            // parse. The adapter is not rebuilt, so rows appended
                                            // before the failure appear only after a later
                                            // successful page.
                                            progressBar.setVisibility(View.GONE);
                                            CommonHelper.showError(ObituaryHome.this, "Something went wrong. Please try later.");
                                        }
                                    });
                                    e.printStackTrace();
                                }
                            } else {
                                // Status other than success: the server's errors text is shown,
                                // and if no rows are held yet the list is swapped for the empty
                                // container.
                                ObituaryHome.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            progressBar.setVisibility(View.GONE);
                                            if (obituaryList.size() == 0) {
                                                listView.setVisibility(View.GONE);
                                                noFolderValue.setVisibility(View.VISIBLE);
                                            }
                                            if (progressBar2.getVisibility() == View.VISIBLE) {
                                                progressBar2.setVisibility(View.GONE);
                                            }
                                            // getString throws if errors is absent. The catch
                                            // below then only logs it, after the views have
                                            // already been updated, so no message appears in that
                                            // case.
                                            CommonHelper.showError(ObituaryHome.this, jsonObj.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Covers failures before the rows are reached, such as a body that is
                            // not JSON or has no status field. Only progressBar is hidden here.
                            ObituaryHome.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    try {
                                        progressBar.setVisibility(View.GONE);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                            CommonHelper.showError(ObituaryHome.this, "Something went wrong. Please try later.");
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                // Catches a failure while building the params or the call. It is only logged, so
                // neither spinner nor offset changes here.
                e.printStackTrace();
            }
        } else {
            // No request is sent and neither callback runs, so the spinners and offset keep
            // whatever state they had when getData was entered.
            Toast.makeText(this, "Please check Internet Connection and try again.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Binds every view before getData runs, because the response callbacks use listView,
     * progressBar, progressBar2 and noFolderValue.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obituary_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.obituary_title));
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = findViewById(R.id.list);
        noFolderValue = findViewById(R.id.error_container);
        progressBar = findViewById(R.id.progress_bar);
        progressBar2 = findViewById(R.id.progress_bar_2);
        // The current year in the device's default time zone is read and written to the debug log.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        int year = calendar.get(Calendar.YEAR);
        Log.d(TAG, "onCreate: Year : " + year);
        fab = findViewById(R.id.fab);

        // M_COLOR falls back to the default_color resource. Color.parseColor accepts forms such as
        // #RRGGBB and throws IllegalArgumentException on text it cannot parse.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        try {
            Window window = getWindow();
            // draw system bar backgrounds and clear FLAG_TRANSLUCENT_STATUS
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // setStatusBarColor exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // finally change the color
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The add button is tinted with the same stored colour as the toolbar and status bar.
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color)))));
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the screen for adding an obituary. The list here is not refetched on
                // return, since onResume does nothing extra.
                Intent intent = new Intent(ObituaryHome.this, ObituaryAdd.class);
                startActivity(intent);
            }
        });
        // First page request, made with offset 0, so the restore scroll goes to position 0.
        getData();
    }


    /**
     * The Up button is treated as back. The event still reaches the superclass, whose return value
     * is passed on.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only calls super, so coming back from ObituaryAdd or ObituaryDetails keeps the list as
     * already loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Implements the adapter callback that asks for the next page. It relies on layoutManager,
     * which getData sets together with the adapter that calls back here.
     */
    @Override
    public void loadMorePosts() {
        // offset grows only when the guard below passes and a page is requested.
        Log.d(TAG, "loadMorePosts: offset : " + offset);
        Log.d(TAG, "loadMorePosts: layoutchildCount: " + layoutManager.getChildCount());
        Log.d(TAG, "loadMorePosts: LISTSIZE : " + obituaryList.size());
        // A page is requested only while the list holds more rows than the layout manager has
        // child views attached. For example, 20 rows with 8 attached views passes, and offset goes
        // from 0 to 20.
        if (layoutManager.getChildCount() < obituaryList.size()) {
            // Saved so that getData can scroll back to it after installing a new adapter.
            lastFirstVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // Showing progressBar2 also tells onFailure to undo the offset step below if the
            // request fails.
            progressBar2.setVisibility(View.VISIBLE);
            offset += limit;
            getData();
        }
    }

    /**
     * Opens ObituaryDetails for one entry. The first argument is passed unchanged as the extra id
     * and the second as the extra approve.
     */
    @Override
    public void openDetail(int notificationId, int index) {
        Intent intent = new Intent(ObituaryHome.this, ObituaryDetails.class);
        intent.putExtra("id", notificationId);
        intent.putExtra("approve", index);
        startActivity(intent);
    }
}
