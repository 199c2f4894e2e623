/*
 * Runs a search screen: the query goes to members/globalSearch, and the JSON reply becomes
 * component headers with items plus a row of category pills. componentId and limit hold the mode
 * shared by search, onBackPressed and openSearchCategory: 0 with limit 3 lists a few hits per
 * component, and a positive id with limit 100 lists one component. openSearchItem routes an item
 * handed back by the result adapter to a detail activity by its component number. Where the item
 * requires it, access is gated by the member's partnership expiry or a verifyPurchase request, and
 * a donation dialog is offered instead. Network replies arrive off the main thread, so their view
 * changes are posted with runOnUiThread.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrerex.noahmembers.BackgroundCrons.BookCategorySync;
import com.jalrerex.noahmembers.BackgroundCrons.MembersSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.GlobalSearchAdapter;
import com.jalrerex.noahmembers.adapters.GlobalSearchCategories;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.BibleCommentary;
import com.jalrerex.noahmembers.models.EBookChapter;
import com.jalrerex.noahmembers.models.GlobalSearchHeader;
import com.jalrerex.noahmembers.models.GlobalSearchItem;
import com.jalrerex.noahmembers.models.GlobalSearchPill;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.MaterialDialog;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both adapter callback interfaces; they deliver openSearchItem and the two
 * openSearchCategory overloads, which are the only ways a result row or pill reaches this
 * activity's routing and mode-switch logic.
 */
public class GlobalSearchActivity extends AppCompatActivity implements GlobalSearchAdapter.OnCallback, GlobalSearchCategories.OnCallBack {
    /**
     * Log tag for this screen; some network and sync paths append suffixes such as ":GO" and
     * ":GET" to it so those messages can be filtered apart from the rest.
     */
    private static final String TAG = GlobalSearchActivity.class.getSimpleName();
    /**
     * Name of the main preference file. This screen reads OPTIONS, CONTENT_LANGUAGE, MEM_ID,
     * M_COLOR, TOKEN and DONATION_FLAG from it, and writes DONATION_FLAG, the one-track audio list
     * and the per-book eBook index entries back through editor.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Name of a second preference file that is read only for IS_DEVELOPER, which chooses the base
     * API URL when a component 38 item builds its chapter link.
     */
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";

    /**
     * Shared Gson instance, used to parse the OPTIONS preference in onCreate and to log search
     * items and request parameters as JSON strings.
     */
    Gson gson = new Gson();
    /**
     * Shared by checkVideoDonation and openBibleStudyDetail. Their verifyPurchase callbacks write
     * it on the main thread, and each method copies it into its local show flag after queuing the
     * request.
     */
    private boolean isSuccess;

    /**
     * Commentary entries for one Bible book. getBibleCommentaryChapterDetails fills it on the
     * OkHttp thread, openDetails scans it, and BibleCommentaryDetail receives it whole. It is
     * cleared at the start of each request, so entries from another book are not kept.
     */
    List<BibleCommentary> bibleCommentaryChapter = new ArrayList<>();
    /**
     * Nothing in this class assigns it again, so the lastVisitedChapter value written into every
     * stored eBook index is 0.
     */
    private int lastVisitedChapter = 0;

    /**
     * Copy of CONTENT_LANGUAGE taken in onCreate, defaulting to 1.
     * getBibleCommentaryChapterDetails reads the preference again instead of this field, so a
     * change stored while the screen is open still reaches that request.
     */
    int contentLanguage = 1;

    /**
     * Chapters of the book behind the last component 38 item opened. Every successful bookChapters
     * reply replaces it with a new list, and it is sent to ChapterDetails as the currentChapter
     * extra.
     */
    List<EBookChapter> chapters = new ArrayList<>();

    /**
     * sharedPreferences is the USER_PREFERENCES file and devSharedPreferences the DEV_PREFERENCES
     * file. Both are bound in onCreate, before any click, callback or resume can use them.
     */
    SharedPreferences sharedPreferences, devSharedPreferences;

    // Json Array for Holding betaNumbers
    JsonArray betaNumbers = new JsonArray();
    /**
     * Replaced in onCreate by the userInfo object inside OPTIONS. userNumber holds its number
     * field as a string, and is compared against betaNumbers when a component 7 item is opened.
     */
    JsonObject userInfo = new JsonObject();
    String userNumber = "";


    // Toolbar Elements

    TextView allSearchGroups;
    /**
     * Source of every query. search trims it, and each detail intent reads it again when an item
     * is opened. So text edited after a search changes the searchKeyword that is sent, while the
     * list still shows the older results.
     */
    EditText searchText;
    ImageView backButton;
    /**
     * Result list. On each successful reply, search installs a fresh adapter and a fresh
     * LinearLayoutManager on it, so llm is used only until the first results arrive.
     */
    private RecyclerView listsView;
    /**
     * Shows the searching GIF while a globalSearch request is pending. Every reply path and the
     * failure path hide it again.
     */
    ImageView loadingImage;
    /**
     * Status text, shown while idle and for transport failures, non-success statuses or empty
     * results. search hides it as soon as a request starts.
     */
    TextView message;


    /**
     * Single editor, created once and reused for every preference write this screen makes. The
     * writes in getChapters and getBibleCommentaryChapterDetails are posted to the main thread
     * before they touch it.
     */
    SharedPreferences.Editor editor;

    // DB Helper
    ZDBHelper dbHelper = new ZDBHelper();

    /**
     * Horizontal row of category pills. Its adapter is rebuilt from globalSearchPills after each
     * successful search, never updated in place.
     */
    RecyclerView categoriesList;
    /**
     * One pill per component that returned results. It is rebuilt only when a search runs with
     * componentId 0, so in single-component mode the row keeps the pills from the last
     * all-component search, only reordered.
     */
    List<GlobalSearchPill> globalSearchPills = new ArrayList<>();
    GlobalSearchAdapter globalSearchAdapter;
    GlobalSearchCategories globalSearchCategories;
    /**
     * initialLayout and searchContainer are always switched together, so exactly one of them
     * shows: initialLayout while idle, loading or after an empty result, and searchContainer once
     * results are bound.
     */
    RelativeLayout initialLayout;
    LinearLayout searchContainer;
    /**
     * Layout manager set on listsView in onCreate; the first successful search replaces it with a
     * new one.
     */
    LinearLayoutManager llm;
    private int index1 = -1, top1 = -1;
    /**
     * Member row cached from the local database by MEM_ID, and it may be null. Every partnership
     * check treats a null member as not a partner. The verifyPurchase paths skip the request and
     * open the content when it is null. syncMember refreshes it after a donation.
     */
    Members member;


    /**
     * Search mode: 0 asks the server for every component, and a positive value filters to that
     * component id. search, onBackPressed, both openSearchCategory overloads and the All pill
     * click read or reset it. openSearchItem declares a local variable of the same name that hides
     * it.
     */
    int componentId = 0;
    /**
     * Items requested per component: 3 in all-component mode, 100 after a pill or header opens one
     * component. Every mode switch sets it together with componentId, so the two never disagree.
     */
    int limit = 3;
    /**
     * First visible row index, captured just before a new result adapter is set and used to scroll
     * the new list back to that same index.
     */
    private int lastFirstVisiblePosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_global_search);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);


        // To Set Status Bar Color
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The one editor is created here and kept for the activity's whole life. onResume and the
        // posted network blocks write through it without creating their own.
        editor = sharedPreferences.edit();
        // The status bar styling is wrapped in a try block, so a failure on any device only prints
        // a stack trace and the screen still opens.
        try {
            Window window = this.getWindow();
            // Drawing the system bar background is required for a custom status bar colour to take
            // effect; clearing the translucent flag two lines down serves the same purpose.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The light status bar flag switches the status icons to a dark tint so they stay
            // visible against the white bar set below.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from API 21, hence the version check. Earlier versions
            // keep the default bar colour but still get the flags above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor("#FFFFFF"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The toolbar is painted the same white as the status bar, so the two read as one
        // continuous strip.
        myToolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));


        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);
        message = (TextView) findViewById(R.id.message);
        allSearchGroups = (TextView) findViewById(R.id.all_search_groups);
        searchText = (EditText) findViewById(R.id.search_text);
        backButton = (ImageView) findViewById(R.id.back_button);
        listsView = (RecyclerView) findViewById(R.id.list);
        loadingImage = (ImageView) findViewById(R.id.loading_icon);
        initialLayout = (RelativeLayout) findViewById(R.id.initial_layout);
        searchContainer = (LinearLayout) findViewById(R.id.search_container);
        categoriesList = (RecyclerView) findViewById(R.id.categories_list);

        // Start state: the idle layout and message are visible, while the result container and the
        // loading animation stay hidden until the first search finishes.
        initialLayout.setVisibility(View.VISIBLE);
        searchContainer.setVisibility(View.GONE);

        message.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.GONE);

        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);

        // OPTIONS must hold a JSON object with a languageBetaUsers array and a userInfo object
        // that has a number field. If the preference is missing or lacks these, the parse or the
        // getters below throw and onCreate fails.
        String options = sharedPreferences.getString("OPTIONS", "");
        JsonObject opt = gson.fromJson(options, JsonObject.class);
        // languageBetaUsers must be a JSON array when present as a key; a JSON null or other type
        // here makes getAsJsonArray throw.
        betaNumbers = opt.getAsJsonArray("languageBetaUsers");

        userInfo = opt.getAsJsonObject("userInfo");
        // userInfo.number must be present and not JSON null, since getAsString is called on it
        // directly.
        userNumber = userInfo.get("number").getAsString();


        // Falls back to 1 when CONTENT_LANGUAGE was never stored.
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);

        // Setup Layout Manager of The RecyclerView

        LinearLayoutManager mmm = new LinearLayoutManager(getApplicationContext());
        // The pill row scrolls sideways, unlike the vertical result list, and uses the default
        // item animator for pill changes.
        mmm.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoriesList.setLayoutManager(mmm);
        categoriesList.setItemAnimator(new DefaultItemAnimator());


        // Looks up the member by the stored MEM_ID, or 0 when unset. member may be null
        // afterwards, and every access check below tests for that before reading it.
        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));

        // The back arrow goes through onBackPressed. In single-component mode it therefore first
        // returns to the all-component results instead of closing the screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalSearchActivity.this.onBackPressed();
            }
        });

        // Focus moves to the search field and the keyboard is requested straight away, so typing
        // can start without a tap. SHOW_IMPLICIT lets the system decline the request.
        searchText.requestFocus();
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
        // Searches start only from the keyboard's search action. There is no text watcher, so
        // typing alone never sends a request.
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Queries shorter than two characters after trimming are ignored: " a " trims
                    // to one character and nothing happens, while " ab " trims to "ab" and is
                    // searched.
                    if (searchText.getText().toString().trim().length() >= 2) {
                        search(searchText.getText().toString().trim());
                        // The keyboard is hidden only when a search actually starts, so a
                        // too-short query leaves it open for more typing.
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                    }
                    // The search action is reported as handled even for an ignored query, so the
                    // IME does not fall back to its own default behaviour for that key.
                    handled = true;
                }
                return handled;
            }
        });

    }

    /**
     * Back works on two levels. In single-component mode it resets componentId to 0 and limit to 3
     * and searches the current text again. Only in all-component mode does it close the activity.
     */
    @Override
    public void onBackPressed() {
        if (componentId > 0) {
            componentId = 0;
            // The idle layout is shown while the fresh all-component request runs, so the
            // single-component results are not left on screen meanwhile.
            initialLayout.setVisibility(View.VISIBLE);
            searchContainer.setVisibility(View.GONE);
            limit = 3;
            // The query is read from the field again, so edited text yields results for the new
            // text. This call skips the two-character check that the keyboard path applies.
            search(searchText.getText().toString().trim());
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sends one globalSearch request with the query, the current limit and, in single-component
     * mode, the component id. On reply it rebuilds the headers, items and pills and binds fresh
     * adapters to both lists. Results go only into this activity's views and fields. Without a
     * network it returns at once and leaves the screen unchanged.
     */
    private void search(String queryString) {
        Log.d(TAG, "CAME HERE IN SEARCH");
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(GlobalSearchActivity.this);

        if (networkConnectivity.isNetworkAvailable()) {
            Log.d(TAG, "Connection Available");
            JSONObject params = new JSONObject();

            // Initialize The Loading Gif
            Glide.with(GlobalSearchActivity.this).asGif().load(R.drawable.searching).into(loadingImage);
            // Hide Message View
            message.setVisibility(View.GONE);
            // Show Loading Gif
            loadingImage.setVisibility(View.VISIBLE);


            try {
                // The loading GIF was started above, before the request, so the animation already
                // shows if the reply is slow. The component key is added only in single-component
                // mode, so an all-component request carries just search and limit.
                params.put("search", queryString);
                if (componentId > 0) {
                    params.put("component", componentId);
                }

                params.put("limit", limit);

                // formSubmit builds an OkHttp call for the members/globalSearch path, and enqueue
                // runs it asynchronously. Both callbacks below therefore run on a background
                // thread and post every view change to the main thread.
                dbHelper.formSubmit(this, "members/globalSearch", params, "GET").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On a transport failure the message replaces the loader and a toast
                        // repeats the text. The layout toggle is left as it was, so earlier
                        // results may stay visible.
                        GlobalSearchActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Toast.makeText(GlobalSearchActivity.this, "Could not connect, Please try after some time", Toast.LENGTH_SHORT).show();
                                message.setVisibility(View.VISIBLE);
                                loadingImage.setVisibility(View.GONE);
                                message.setText("Could not connect, Please try after some time");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            // The body can be read only once, so it is read fully into a string
                            // and closed before any parsing.
                            String responseData = response.body().string();
                            response.body().close();

                            Log.d(TAG, responseData);
                            JsonParser jsonParser = new JsonParser();
                            GlobalSearchPill searchPill = new GlobalSearchPill();
                            // The reply must be a JSON object. Any other shape fails the cast, and
                            // the catch at the end turns that into the connect error message.
                            JsonObject responseObj = (JsonObject) jsonParser.parse(responseData);
                            // The loader is hidden as soon as the reply parses, before the status
                            // is checked, so every later branch starts with it already gone.
                            GlobalSearchActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    loadingImage.setVisibility(View.GONE);
                                }
                            });

                            // matches treats its argument as a regular expression. "success" has
                            // no special characters, so this passes only for that exact status
                            // string.
                            if (responseObj.get("status").getAsString().matches("success")) {
                                // data must be an array of component objects, each with a
                                // component name and an items array. Every item needs componentId,
                                // elementId and title; all other item fields are optional.
                                JsonArray responseArray = responseObj.get("data").getAsJsonArray();
                                List<GlobalSearchHeader> searchHeader = new ArrayList<>();
                                // Pills are rebuilt only in all-component mode. A filtered reply
                                // covers one component, so keeping the old list keeps every
                                // component pill available for switching.
                                if (componentId == 0) {
                                    globalSearchPills = new ArrayList<>();
                                }
                                // j counts in step with i, and each pill is inserted at position
                                // j, so the pills keep the server's component order.
                                for (
                                        int i = 0, j = 0; i < responseArray.size(); i++) {
                                    JsonObject obj = responseArray.get(i).getAsJsonObject();
                                    GlobalSearchHeader globalSearchHeader = new GlobalSearchHeader();

                                    // The header label is the component name string from the
                                    // reply, and the pill built below uses the same string.
                                    globalSearchHeader.setComponent(obj.get("component").getAsString());
                                    List<GlobalSearchItem> searchItems = new ArrayList<>();
                                    JsonArray items = obj.get("items").getAsJsonArray();

                                    GlobalSearchPill pill = new GlobalSearchPill();
                                    pill.setName(obj.get("component").getAsString());

                                    // Each entry in items becomes a GlobalSearchItem, and the
                                    // header and pill take their numeric id from these entries.
                                    for (int k = 0; k < items.size(); k++) {

                                        GlobalSearchItem item = new GlobalSearchItem();
                                        JsonObject itemObj = items.get(k).getAsJsonObject();
                                        // componentId is written to the header and the pill once
                                        // per item, so the last item's value wins. A component
                                        // with an empty items array leaves both ids at their model
                                        // defaults.
                                        globalSearchHeader.setComponentId(itemObj.get("componentId").getAsInt());
                                        pill.setId(itemObj.get("componentId").getAsInt());
                                        item.setComponentId(itemObj.get("componentId").getAsInt());
                                        item.setElementId(itemObj.get("elementId").getAsInt());
                                        item.setTitle(itemObj.get("title").getAsString());
                                        // Optional fields are copied only when the key exists and
                                        // is not JSON null. A missing or null description, image,
                                        // visibleTo, isPaid, extras or url keeps the model's
                                        // default.
                                        if (itemObj.has("description") && !itemObj.get("description").isJsonNull()) {
                                            item.setDescription(itemObj.get("description").getAsString());
                                        }

                                        if (itemObj.has("image") && !itemObj.get("image").isJsonNull()) {
                                            item.setImage(itemObj.get("image").getAsString());
                                        }

                                        if (itemObj.has("visibleTo") && !itemObj.get("visibleTo").isJsonNull()) {
                                            item.setVisibleTo(itemObj.get("visibleTo").getAsInt());
                                        }

                                        if (itemObj.has("isPaid") && !itemObj.get("isPaid").isJsonNull()) {
                                            item.setIsPaid(itemObj.get("isPaid").getAsInt());
                                        }

                                        // extras must be a JSON object when present.
                                        // openSearchItem later reads component-specific keys from
                                        // it, such as bookId, bibleBookId, categoryId or
                                        // minDonationAmt.
                                        if (itemObj.has("extras") && !itemObj.get("extras").isJsonNull()) {
                                            item.setExtras(itemObj.get("extras").getAsJsonObject());
                                        }

                                        if (itemObj.has("url") && !itemObj.get("url").isJsonNull()) {
                                            item.setUrl(itemObj.get("url").getAsString());
                                        }

                                        searchItems.add(item);
                                    }
                                    // In filtered mode the pill built for this component is
                                    // dropped, because the pill list is not being rebuilt.
                                    if (componentId == 0) {
                                        globalSearchPills.add(j, pill);
                                    }
                                    j++;
                                    globalSearchHeader.setGlobalSearchItem(searchItems);
                                    searchHeader.add(globalSearchHeader);
                                }
                                // An empty data array falls to the no-result branch. Otherwise the
                                // pill whose id equals componentId moves to the front: with pills
                                // 7, 6, 12 and componentId 6 the loop yields 6, 7, 12, while with
                                // componentId 0 none of them match and the order stays 7, 6, 12.
                                if (searchHeader.size() > 0) {
                                    // A copy is taken first because globalSearchPills is cleared
                                    // and refilled within the same pass.
                                    List<GlobalSearchPill> temp = new ArrayList<>();
                                    temp.addAll(globalSearchPills);
                                    globalSearchPills.clear();
                                    for (int i = 0; i < temp.size(); i++) {
                                        if (temp.get(i).getId() == componentId) {
                                            globalSearchPills.add(0, temp.get(i));
                                        } else {
                                            globalSearchPills.add(temp.get(i));
                                        }
                                    }
                                    // All view work for a successful reply happens in this single
                                    // posted block: the layout toggle, the All pill styling, and
                                    // both new adapters.
                                    GlobalSearchActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            initialLayout.setVisibility(View.GONE);
                                            searchContainer.setVisibility(View.VISIBLE);
                                            // In all-component mode the All pill shows as
                                            // selected, tinted with M_COLOR or, when none is
                                            // stored, the default_color resource. That value must
                                            // be a string Color.parseColor accepts, or this block
                                            // throws.
                                            if (componentId == 0) {
                                                allSearchGroups.setTextColor(Color.parseColor("#FFFFFF"));
                                                Drawable drawable = getDrawable(R.drawable.pill);
                                                drawable.setColorFilter(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))), PorterDuff.Mode.SRC);
                                                allSearchGroups.setBackground(drawable);
                                            } else {
                                                // In single-component mode the All pill shows
                                                // unselected, with black text and a muted fill, and
                                                // a tap on it returns to all-component mode.
                                                allSearchGroups.setTextColor(Color.parseColor("#000000"));
                                                Drawable drawable = getDrawable(R.drawable.pill);
                                                drawable.setColorFilter(Color.parseColor("#10000000"), PorterDuff.Mode.SRC);
                                                allSearchGroups.setBackground(drawable);
                                                // The listener is attached only here and is never
                                                // removed. Once set, a tap on the All pill in
                                                // all-component mode also resets and reruns the
                                                // all-component search.
                                                allSearchGroups.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        componentId = 0;
                                                        initialLayout.setVisibility(View.VISIBLE);
                                                        searchContainer.setVisibility(View.GONE);
                                                        // limit returns to 3 together with componentId 0,
                                                        // the same reset that onBackPressed performs.
                                                        limit = 3;
                                                        search(searchText.getText().toString().trim());
                                                    }
                                                });
                                            }
                                            // The pill adapter is built from the reordered list
                                            // and the current componentId. A new adapter is made
                                            // for every reply rather than updating the old one.
                                            globalSearchCategories = new GlobalSearchCategories(GlobalSearchActivity.this, globalSearchPills, componentId);
                                            categoriesList.setAdapter(globalSearchCategories);

                                            // The result adapter gets componentId, limit and the
                                            // query string captured for this request, not the
                                            // field's current text, so it matches what was
                                            // actually searched.
                                            globalSearchAdapter = new GlobalSearchAdapter(GlobalSearchActivity.this, searchHeader, componentId, limit, queryString);
                                            globalSearchAdapter.expandAllParents();
                                            // The first visible row is read from the outgoing
                                            // layout manager before it is replaced. When no row is
                                            // on screen, the value is RecyclerView.NO_POSITION,
                                            // -1.
                                            lastFirstVisiblePosition = ((LinearLayoutManager) listsView.getLayoutManager()).findFirstVisibleItemPosition();
                                            listsView.setAdapter(globalSearchAdapter);
                                            // A new layout manager is installed and scrolled to
                                            // the saved index. If row 5 was first before, the new
                                            // list starts at row 5, whatever that row now holds.
                                            listsView.setLayoutManager(new LinearLayoutManager(GlobalSearchActivity.this));
                                            ((LinearLayoutManager) listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);

                                        }
                                    });
                                } else {
                                    // No component came back, so the idle layout returns with the
                                    // no-result text and the loader hidden.
                                    GlobalSearchActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            initialLayout.setVisibility(View.VISIBLE);
                                            searchContainer.setVisibility(View.GONE);
                                            message.setVisibility(View.VISIBLE);
                                            loadingImage.setVisibility(View.GONE);
                                            message.setText("Sorry, we couldn't find anything with this keyword");
                                        }
                                    });
                                }
                            } else {
                                // Any status other than success shows the same connect error as a
                                // transport failure, but without a toast.
                                GlobalSearchActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        message.setVisibility(View.VISIBLE);
                                        loadingImage.setVisibility(View.GONE);
                                        message.setText("Could not connect, Please try after some time");
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or reading fields, such as a missing
                            // required key, lands here and shows the connect error. The layout
                            // toggle keeps its previous state.
                            e.printStackTrace();
                            GlobalSearchActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    message.setVisibility(View.VISIBLE);
                                    loadingImage.setVisibility(View.GONE);
                                    message.setText("Could not connect, Please try after some time");
                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                // Errors while building the parameters or queuing the call end here and are only
                // printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens PrayerDetails for a component 6 item, or shows the partner donation dialog. Only
     * visibleTo 2 is gated: the member must exist and have a non-empty partnership expiry that
     * parses to today or a later day. Any other visibleTo opens at once.
     */
    public void openPrayerContent(int visibleTo, int elementId, String title) {

        boolean show = true;
        // show starts true, so only the visibleTo 2 branch can deny access, and each of its null,
        // empty and parse-failure cases sets show false.
        if (visibleTo == 2) {
            Log.d(TAG, "Only for Partners");
            Log.d(TAG, "show value==>" + true);
            if (member != null) {
                Log.d(TAG, "Step 1");
                if (member.getPartnershipExpireOn() != null) {
                    Log.d(TAG, "Step 2");
                    Log.d(TAG, "show value==>" + true);
                    if (!member.getPartnershipExpireOn().equals("")) {
                        Log.d(TAG, "show value==>" + true);
                        Log.d(TAG, "Step 3");
                        String endDate = member.getPartnershipExpireOn();
                        Log.d(TAG, "End Date => " + endDate);
                        try {
                            AgeCalculation ageCalculation = new AgeCalculation();
                            String currentDate = ageCalculation.getCurrentDate();
                            // The current date string from AgeCalculation is parsed with the
                            // dd:MM:yyyy pattern, and the stored expiry with yyyy-M-dd. Each
                            // source must keep its own shape, or the parse throws and access is
                            // denied.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yyyy");
                            // Both times are divided by 1000 into whole seconds. Both parsed
                            // values fall at midnight local time, so an expiry on today's date
                            // gives equal numbers and passes >=, while yesterday's is about 86400
                            // seconds smaller and fails.
                            long currentDateTime = (sdf.parse(currentDate).getTime()) / 1000;
                            SimpleDateFormat s = new SimpleDateFormat("yyyy-M-dd");
                            long endTimestamp = (s.parse(endDate).getTime()) / 1000;
                            Log.d(TAG, "currentDate => " + currentDateTime);
                            Log.d(TAG, "endTimestamp => " + endTimestamp);
                            if (endTimestamp >= currentDateTime) {
                                show = true;
                            } else {
                                show = false;
                            }
                        } catch (Exception e) {
                            // A parse failure denies access rather than opening the content.
                            show = false;
                            e.printStackTrace();
                        }
                    } else {
                        show = false;
                    }
                } else {
                    show = false;
                }
            } else {
                show = false;
            }
        }


        // show is false only after a failed visibleTo 2 check, so the else-if below is reached
        // only in that case.
        if (show) {
            // The detail screen gets the element id, isFrom 1, the title, and the field's
            // untrimmed current text as searchKeyword.
            Intent daily_confession_details = new Intent(GlobalSearchActivity.this, PrayerDetails.class);
            daily_confession_details.putExtra("id", elementId);
            daily_confession_details.putExtra("isFrom", 1);
            daily_confession_details.putExtra("title", title);
            daily_confession_details.putExtra("searchKeyword", searchText.getText().toString());
            startActivity(daily_confession_details);
        } else if (visibleTo == 2) {
            // The dialog body is the donate_popup layout, inflated without a parent, with its
            // header tinted in the theme colour.
            View updateView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.donate_popup, null);
            RelativeLayout titleBar = (RelativeLayout) updateView.findViewById(R.id.donation_popup_header);
            titleBar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            TextView info = (TextView) updateView.findViewById(R.id.donation_info);
            String minAmt = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
            info.setText(getString(R.string.content_dialog_become_partner));
            // Donate opens AddDonation with no extras and Later only dismisses. Because the dialog
            // is cancelable, Back or a touch outside also closes it.
            AlertDialog upgradeDialog = new AlertDialog.Builder(this).setView(updateView)
                    .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent addDonation = new Intent(GlobalSearchActivity.this, AddDonation.class);
                            startActivity(addDonation);
                        }
                    })
                    .setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(true)
                    .create();

            // Button colours are set in OnShowListener because AlertDialog creates its buttons
            // only when it is shown; before that, getButton returns null.
            upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button b = upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    b.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    Button b1 = upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    b1.setTextColor(getResources().getColor(android.R.color.black));
                }
            });

            upgradeDialog.show();
        }
    }

    /**
     * After a donation elsewhere sets DONATION_FLAG to 1, returning here clears the flag and
     * refreshes member. The next access check then sees a new partnership expiry without the
     * screen being reopened.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: FLAG " + sharedPreferences.getInt("DONATION_FLAG", 0));
        if (sharedPreferences.getInt("DONATION_FLAG", 0) == 1) {
            // The flag is cleared before the sync starts, so a second resume does not start
            // another sync.
            editor.putInt("DONATION_FLAG", 0);
            editor.commit();
            editor.apply();
            syncMember();
        }
    }

    /**
     * Routes an item from the result adapter by its componentId. 7, 12 and 22 run an inline
     * partner check. 6, 13 and 18 delegate to openPrayerContent, checkVideoDonation and
     * openBibleStudyDetail. 34, 38 and 35 load or sync data first. 102 starts the audio player
     * with one track. Any other component id does nothing.
     */
    @Override
    public void openSearchItem(GlobalSearchItem searchItem) {
        Log.d(TAG, gson.toJson(searchItem));
        // This local hides the componentId field, so the branches below route by the item's own
        // component, whatever search mode is active.
        int componentId = searchItem.getComponentId();
        // Component 7 gate: only visibleTo 2 is checked, and it passes only for a member whose
        // partnership expiry parses to today or a later day.
        if (componentId == 7) {
            boolean show = true;
            if (searchItem.getVisibleTo() == 2) {
                Log.d(TAG, "Only for Partners");
                if (member != null) {
                    Log.d(TAG, "Step 1");
                    if (member.getPartnershipExpireOn() != null) {
                        Log.d(TAG, "Step 2");
                        if (!member.getPartnershipExpireOn().equals("")) {
                            Log.d(TAG, "Step 3");
                            String endDate = member.getPartnershipExpireOn();
                            Log.d(TAG, "End Date => " + endDate);
                            try {
                                AgeCalculation ageCalculation = new AgeCalculation();
                                String currentDate = ageCalculation.getCurrentDate();
                                SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yyyy");
                                long currentDateTime = (sdf.parse(currentDate).getTime()) / 1000;
                                SimpleDateFormat s = new SimpleDateFormat("yyyy-M-dd");
                                long endTimestamp = (s.parse(endDate).getTime()) / 1000;
                                Log.d(TAG, "currentDate => " + currentDateTime);
                                Log.d(TAG, "endTimestamp => " + endTimestamp);
                                if (endTimestamp >= currentDateTime) {
                                    show = true;
                                } else {
                                    show = false;
                                }
                            } catch (Exception e) {
                                show = false;
                                e.printStackTrace();
                            }
                        } else {
                            show = false;
                        }
                    } else {
                        show = false;
                    }
                } else {
                    show = false;
                }
            }

            // If show is false here, visibleTo was 2, so the dialog in the else branch always
            // offers partnership.
            if (show) {

                Intent daily_manna_details_new = null;

                if (betaNumbers.contains(new JsonPrimitive(userNumber))) {
                    // To Open New Ui
                    daily_manna_details_new = new Intent(GlobalSearchActivity.this, DailyMannaDetailsNew.class);
                } else {
                    daily_manna_details_new = new Intent(GlobalSearchActivity.this, DailyMannaDetailsNew.class);

                }
                // The detail screen gets the element id, isFrom 1, the field's untrimmed text as
                // searchKeyword, and the item title.
                daily_manna_details_new.putExtra("id", searchItem.getElementId());
                daily_manna_details_new.putExtra("isFrom", 1);
                daily_manna_details_new.putExtra("searchKeyword", searchText.getText().toString());
                daily_manna_details_new.putExtra("title", searchItem.getTitle());
                startActivity(daily_manna_details_new);
            } else {
                View updateView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.donate_popup, null);
                RelativeLayout titleBar = (RelativeLayout) updateView.findViewById(R.id.donation_popup_header);
                titleBar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                TextView info = (TextView) updateView.findViewById(R.id.donation_info);
                String minAmt = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                info.setText(getString(R.string.content_dialog_become_partner));
                AlertDialog upgradeDialog = new AlertDialog.Builder(GlobalSearchActivity.this).setView(updateView)
                        .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent addDonation = new Intent(GlobalSearchActivity.this, AddDonation.class);
                                startActivity(addDonation);
                            }
                        })
                        .setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(true)
                        .create();

                upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        Button b = upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        b.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

                        Button b1 = upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                        b1.setTextColor(getResources().getColor(android.R.color.black));
                    }
                });

                upgradeDialog.show();
            }
        } else if (componentId == 6) {
            // Component 6 uses the shared prayer helper, passing the item's visibleTo, element id
            // and title.
            openPrayerContent(searchItem.getVisibleTo(), searchItem.getElementId(), searchItem.getTitle());
        } else if (componentId == 12) {
            // Component 12 repeats the partner gate used for component 7; only the target activity
            // and the trimmed keyword differ.
            boolean show = true;
            if (searchItem.getVisibleTo() == 2) {
                Log.d(TAG, "Only for Partners");
                if (member != null) {
                    Log.d(TAG, "Step 1");
                    if (member.getPartnershipExpireOn() != null) {
                        Log.d(TAG, "Step 2");
                        if (!member.getPartnershipExpireOn().equals("")) {
                            Log.d(TAG, "Step 3");
                            String endDate = member.getPartnershipExpireOn();
                            Log.d(TAG, "End Date => " + endDate);
                            try {
                                AgeCalculation ageCalculation = new AgeCalculation();
                                String currentDate = ageCalculation.getCurrentDate();
                                SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yyyy");
                                long currentDateTime = (sdf.parse(currentDate).getTime()) / 1000;
                                SimpleDateFormat s = new SimpleDateFormat("yyyy-M-dd");
                                long endTimestamp = (s.parse(endDate).getTime()) / 1000;
                                Log.d(TAG, "currentDate => " + currentDateTime);
                                Log.d(TAG, "endTimestamp => " + endTimestamp);
                                if (endTimestamp >= currentDateTime) {
                                    show = true;
                                } else {
                                    show = false;
                                }
                            } catch (Exception e) {
                                show = false;
                                e.printStackTrace();
                            }
                        } else {
                            show = false;
                        }
                    } else {
                        show = false;
                    }
                } else {
                    show = false;
                }
            }


            if (show) {
                Intent daily_confession_details = new Intent(GlobalSearchActivity.this, DailyConfessionDetails.class);
                daily_confession_details.putExtra("id", searchItem.getElementId());
                daily_confession_details.putExtra("isFrom", 1);
                // Unlike component 7, the keyword sent here is trimmed first.
                daily_confession_details.putExtra("searchKeyword", searchText.getText().toString().trim());
                daily_confession_details.putExtra("title", searchItem.getTitle());
                startActivity(daily_confession_details);
            } else {
                View updateView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.donate_popup, null);
                RelativeLayout titleBar = (RelativeLayout) updateView.findViewById(R.id.donation_popup_header);
                titleBar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                TextView info = (TextView) updateView.findViewById(R.id.donation_info);
                String minAmt = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                info.setText(getString(R.string.content_dialog_become_partner));
                AlertDialog upgradeDialog = new AlertDialog.Builder(GlobalSearchActivity.this).setView(updateView)
                        .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent addDonation = new Intent(GlobalSearchActivity.this, AddDonation.class);
                                startActivity(addDonation);
                            }
                        })
                        .setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(true)
                        .create();

                upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        Button b = upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        b.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

                        Button b1 = upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                        b1.setTextColor(getResources().getColor(android.R.color.black));
                    }
                });

                upgradeDialog.show();
            }
        } else if (componentId == 22) {

            // Component 22 follows the same partner gate and opens DictionaryDetails with the same
            // four extras.
            boolean show = true;
            if (searchItem.getVisibleTo() == 2) {
                Log.d(TAG, "Only for Partners");
                Log.d(TAG, "show value==>" + true);
                if (member != null) {
                    Log.d(TAG, "Step 1");
                    if (member.getPartnershipExpireOn() != null) {
                        Log.d(TAG, "Step 2");
                        Log.d(TAG, "show value==>" + true);
                        if (!member.getPartnershipExpireOn().equals("")) {
                            Log.d(TAG, "show value==>" + true);
                            Log.d(TAG, "Step 3");
                            String endDate = member.getPartnershipExpireOn();
                            Log.d(TAG, "End Date => " + endDate);
                            try {
                                AgeCalculation ageCalculation = new AgeCalculation();
                                String currentDate = ageCalculation.getCurrentDate();
                                SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yyyy");
                                long currentDateTime = (sdf.parse(currentDate).getTime()) / 1000;
                                SimpleDateFormat s = new SimpleDateFormat("yyyy-M-dd");
                                long endTimestamp = (s.parse(endDate).getTime()) / 1000;
                                Log.d(TAG, "currentDate => " + currentDateTime);
                                Log.d(TAG, "endTimestamp => " + endTimestamp);
                                if (endTimestamp >= currentDateTime) {
                                    show = true;
                                } else {
                                    show = false;
                                }
                            } catch (Exception e) {
                                show = false;
                                e.printStackTrace();
                            }
                        } else {
                            show = false;
                        }
                    } else {
                        show = false;
                    }
                } else {
                    show = false;
                }
            }


            if (show) {
                Intent dictionary_details = new Intent(GlobalSearchActivity.this, DictionaryDetails.class);
                dictionary_details.putExtra("id", searchItem.getElementId());
                dictionary_details.putExtra("isFrom", 1);
                dictionary_details.putExtra("searchKeyword", searchText.getText().toString().trim());
                dictionary_details.putExtra("title", searchItem.getTitle());
                startActivity(dictionary_details);
            } else {
                View updateView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.donate_popup, null);
                RelativeLayout titleBar = (RelativeLayout) updateView.findViewById(R.id.donation_popup_header);
                titleBar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                TextView info = (TextView) updateView.findViewById(R.id.donation_info);
                String minAmt = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                info.setText(getString(R.string.content_dialog_become_partner));
                AlertDialog upgradeDialog = new AlertDialog.Builder(GlobalSearchActivity.this).setView(updateView)
                        .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent addDonation = new Intent(GlobalSearchActivity.this, AddDonation.class);
                                startActivity(addDonation);
                            }
                        })
                        .setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(true)
                        .create();

                upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        Button b = upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        b.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

                        Button b1 = upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                        b1.setTextColor(getResources().getColor(android.R.color.black));
                    }
                });

                upgradeDialog.show();
            }
        } else if (componentId == 13) {
            // Component 13 goes through checkVideoDonation, which also handles the visibleTo 3
            // purchase check.
            checkVideoDonation(searchItem.getVisibleTo(), searchItem);
        } else if (componentId == 18) {
            // Component 18 goes through openBibleStudyDetail, which handles its visibleTo 1, 2 and
            // 3 cases separately.
            openBibleStudyDetail(searchItem.getVisibleTo(), searchItem);
        } else if (componentId == 34) {
            // Component 34 needs the Bible book id from extras. A JSON null bibleBookId becomes 0,
            // but the extras object and the key itself must exist, or the get call throws here.
            JsonObject obj = searchItem.getExtras();
            int bookId = 0;
            if (!obj.get("bibleBookId").isJsonNull()) {
                bookId = obj.get("bibleBookId").getAsInt();

            }

            // The commentary list for that book is fetched first, and openDetails then finds this
            // item in it by element id.
            getBibleCommentaryChapterDetails(searchItem, bookId);
        } else if (componentId == 102) {
            // Component 102 builds a one-track playlist from the item. It hands the playlist to
            // MusicPlayer both through preferences and through the intent.
            Log.d(TAG, "openSearchItem: " + gson.toJson(searchItem));

            JSONObject audioTrack = new JSONObject();

            JSONObject thumbNailImage = new JSONObject();
            JSONArray audioList = new JSONArray();

            try {


                // thumbFile is a nested object whose imageUrl is the item image. The inner try
                // writes the same value again and logs it.
                thumbNailImage.put("imageUrl", searchItem.getImage());

                try {

                    String imageUrl = searchItem.getImage();
                    Log.d(TAG + ":TESS", imageUrl);
                    thumbNailImage.put("imageUrl", imageUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The track id is fixed at 0, and clickUrl carries the item url. org.json removes
                // a key when put is given null, so a null title, description or url leaves that
                // key out.
                audioTrack.put("id", 0);
                audioTrack.put("title", searchItem.getTitle());
                audioTrack.put("description", searchItem.getDescription());
                audioTrack.put("thumbFile", thumbNailImage);
                audioTrack.put("clickUrl", searchItem.getUrl());


                audioList.put(audioTrack);


            } catch (Exception e) {
                e.printStackTrace();
            }

            // The one-element array is stored as audio_tracks, with current_track_position 0,
            // before the player starts. The same string also travels in the audioList extra.
            editor.putString("audio_tracks", String.valueOf(audioList));
            editor.putInt("current_track_position", 0);

            editor.commit();
            editor.apply();
            Intent audioPlayerIntent = new Intent(GlobalSearchActivity.this, MusicPlayer.class);
            audioPlayerIntent.putExtra("audioList", String.valueOf(audioList));
            // SINGLE_TOP reuses a MusicPlayer already at the top of the task instead of stacking a
            // second one.
            audioPlayerIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            audioPlayerIntent.putExtra("position", 0);
            audioPlayerIntent.putExtra("HEADER_IMAGE", searchItem.getImage());
            audioPlayerIntent.putExtra("TITLE_TEXT", searchItem.getTitle());
            startActivity(audioPlayerIntent);

        } else if (componentId == 38) {
            // Component 38 builds the chapter URL, reads the book's counts and donation amounts
            // from extras, and lets getChapters load the list and apply access rules. IS_DEVELOPER
            // equal to 1 selects appAPIUrlLocal; any other value, including the default 0, selects
            // appAPIUrl.
            String basePathURL = devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1 ? getResources().getString(R.string.appAPIUrlLocal) : getResources().getString(R.string.appAPIUrl);
            // The token is the stored TOKEN preference, or the fixed default given here when none
            // is stored. It is appended as a query parameter after the element id.
            String url = basePathURL + "member/bookChapter/" + searchItem.getElementId() + "?token=" + sharedPreferences.getString("TOKEN", "NNNN");
            // A non-blank query adds a keyword parameter encoded with Uri.encode, so "light and
            // salt" becomes light%20and%20salt. A blank field adds nothing.
            if (!searchText.getText().toString().trim().equals("")) {
                url += "&keyword=" + Uri.encode(searchText.getText().toString().trim());
            }

            // Every key read below must exist in extras. A JSON null value falls back to 0 or an
            // empty string, but a missing key throws and the catch below stops the item from
            // opening.
            JsonObject obj = searchItem.getExtras();
            try {
                int bookId = 0;

                if (!obj.get("bookId").isJsonNull()) {
                    bookId = obj.get("bookId").getAsInt();
                }

                int likesCount = 0;
                if (!obj.get("likesCount").isJsonNull()) {
                    likesCount = obj.get("likesCount").getAsInt();
                }


                int viewsCount = 0;
                if (!obj.get("viewsCount").isJsonNull()) {
                    viewsCount = obj.get("viewsCount").getAsInt();
                }

                int isLikedByMe = 0;
                if (!obj.get("isLikedByMe").isJsonNull()) {
                    isLikedByMe = obj.get("isLikedByMe").getAsInt();
                }

                String minDonationAmt = "";
                if (!obj.get("minDonationAmt").isJsonNull()) {
                    minDonationAmt = obj.get("minDonationAmt").getAsString();
                }

                String minDonationAmtUSD = "";
                if (!obj.get("minDonationAmtUSD").isJsonNull()) {
                    minDonationAmtUSD = obj.get("minDonationAmtUSD").getAsString();
                }
                // The counts and amounts are passed along because getChapters forwards them to
                // ChapterDetails and to the donation dialog.
                getChapters(bookId, searchItem, url, viewsCount, isLikedByMe, likesCount, minDonationAmt, minDonationAmtUSD);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (componentId == 35) {
            // Book
            if (Database.getBookData(searchItem.getElementId()) == null) {

                // Component 35 opens BookDetails directly when the book is already in the local
                // database. Otherwise it syncs books and categories first, which needs a network;
                // offline, only a toast is shown.
                if (new NetworkConnectivity(GlobalSearchActivity.this).isNetworkAvailable()) {

                    // To Sync before opening the book
                    BookCategorySync startSync = new BookCategorySync(GlobalSearchActivity.this);
                    // bookHandler to get the categories and books from the database after the being synced
                    Handler bookHandler = new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            // Only a message whose what equals 200 opens the book; any other
                            // message from the category sync is ignored.
                            if (msg.what == 200) {
                                //start the activity here
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The extras are read again at this point. minDonationAmt
                                        // falls back to minDonationAmtUSD when it is JSON null,
                                        // and both keys must exist.
                                        JsonObject obj = searchItem.getExtras();
                                        String minAmt = "";
                                        String minAmtUsd = "";

                                        if (!obj.get("minDonationAmtUSD").isJsonNull()) {
                                            minAmtUsd = obj.get("minDonationAmtUSD").getAsString();
                                        }


                                        if (!obj.get("minDonationAmt").isJsonNull()) {
                                            minAmt = obj.get("minDonationAmt").getAsString();
                                        } else {
                                            // With minDonationAmt null and minDonationAmtUSD "10",
                                            // minAmt becomes "10"; with both null it stays empty.
                                            minAmt = minAmtUsd;
                                        }

                                        Intent bookDetails = new Intent(GlobalSearchActivity.this, BookDetails.class);
                                        bookDetails.putExtra("id", searchItem.getElementId());
                                        bookDetails.putExtra("name", searchItem.getTitle());
                                        bookDetails.putExtra("type", searchItem.getVisibleTo());
                                        bookDetails.putExtra("minAmt", minAmt);
                                        // minAmtusd is sent as an empty string on both book paths.
                                        bookDetails.putExtra("minAmtusd", "");
                                        startActivity(bookDetails);


                                    }
                                });
                            }
                        }
                    };

                    // To Set the bookHandler as call back
                    Handler optHandler = new Handler(Looper.getMainLooper()) {
                        // The sync order is fixed. getBooks runs first on a background thread, and
                        // its message reaches this main-thread handler. The handler starts
                        // getBookCategory with bookHandler, whose message then opens the book.
                        @Override
                        public void handleMessage(Message msg) {
                            Log.d(TAG, "handleMessage:BOOKS");
                            startSync.getBookCategory(bookHandler);
                        }
                    };

                    // getBooks is started on AsyncTask's shared executor, so the first sync step
                    // does not block the main thread.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG + ":GO", "STEP 3");
                            try {
                                Log.d(TAG + ":GO", "Background Process => afterId -> ");
                                Log.d(TAG + ":GO", "STEP 4");
                                startSync.getBooks(optHandler);
                            } catch (Exception e) {
                                Log.d(TAG + ":GO", "STEP E 1");
                                Log.d(TAG + ":GO", "ERRRRRRRRR");
                                e.printStackTrace();
                            }

                        }
                    });
                } else {
                    // Without a network the book cannot be synced, so nothing opens.
                    Toast.makeText(GlobalSearchActivity.this, "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                }
            } else {
                // Book already stored locally: the same extras handling and intent as the
                // post-sync path, with no waiting.
                JsonObject obj = searchItem.getExtras();
                String minAmt = "";
                String minAmtUsd = "";

                if (!obj.get("minDonationAmtUSD").isJsonNull()) {
                    minAmtUsd = obj.get("minDonationAmtUSD").getAsString();
                }


                if (!obj.get("minDonationAmt").isJsonNull()) {
                    minAmt = obj.get("minDonationAmt").getAsString();
                } else {
                    minAmt = minAmtUsd;
                }

                Intent bookDetails = new Intent(GlobalSearchActivity.this, BookDetails.class);
                bookDetails.putExtra("id", searchItem.getElementId());
                bookDetails.putExtra("name", searchItem.getTitle());
                bookDetails.putExtra("type", searchItem.getVisibleTo());
                bookDetails.putExtra("minAmt", minAmt);
                bookDetails.putExtra("minAmtusd", "");
                startActivity(bookDetails);

            }
        }
    }

    /**
     * Opens VideosHomeNoah for a component 13 item, or explains why it cannot. visibleTo 2 needs
     * an unexpired partnership. visibleTo 3 opens at once when isPaid is non-zero. Otherwise, with
     * a loaded member, it asks verifyPurchase about the item's category and opens the video or a
     * donation dialog when the reply arrives. Any other visibleTo opens immediately.
     */
    private void checkVideoDonation(int visibleTo, GlobalSearchItem item) {

        boolean show = true;
        if (visibleTo == 2) {
            Log.d(TAG, "Only for Partners");
            Log.d(TAG, "show value==>" + true);
            if (member != null) {
                Log.d(TAG, "Step 1");
                if (member.getPartnershipExpireOn() != null) {
                    Log.d(TAG, "Step 2");
                    Log.d(TAG, "show value==>" + true);
                    if (!member.getPartnershipExpireOn().equals("")) {
                        Log.d(TAG, "show value==>" + true);
                        Log.d(TAG, "Step 3");
                        String endDate = member.getPartnershipExpireOn();
                        Log.d(TAG, "End Date => " + endDate);
                        try {
                            AgeCalculation ageCalculation = new AgeCalculation();
                            String currentDate = ageCalculation.getCurrentDate();
                            SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yyyy");
                            long currentDateTime = (sdf.parse(currentDate).getTime()) / 1000;
                            SimpleDateFormat s = new SimpleDateFormat("yyyy-M-dd");
                            long endTimestamp = (s.parse(endDate).getTime()) / 1000;
                            Log.d(TAG, "currentDate => " + currentDateTime);
                            Log.d(TAG, "endTimestamp => " + endTimestamp);
                            if (endTimestamp >= currentDateTime) {
                                show = true;
                            } else {
                                show = false;
                            }
                        } catch (Exception e) {
                            show = false;
                            e.printStackTrace();
                        }
                    } else {
                        show = false;
                    }
                } else {
                    show = false;
                }
            } else {
                show = false;
            }
        } else if (visibleTo == 3) {
            // A non-zero isPaid opens the video here. show is then set false so the common block
            // at the end does not open it a second time.
            if (item.getIsPaid() != 0) {
                Intent videoIntent = new Intent(GlobalSearchActivity.this, VideosHomeNoah.class);
                videoIntent.putExtra("videoId", item.getElementId());
                videoIntent.putExtra("title", item.getTitle());
                startActivity(videoIntent);
                show = false;
            } else {
                // A purchase check needs a loaded member. With member null, nothing in this branch
                // runs and show keeps its initial true.
                if (member != null) {
                    JsonObject obj = item.getExtras();
                    try {
                        String minDonationAmt = "";
                        String minDonationAmtUSD = "";
                        int categoryId = 0;
                        // Category and amounts come from extras. A key that is JSON null or an
                        // empty string keeps its default of 0 or empty, and all three keys must
                        // exist.
                        if (!obj.isJsonNull()) {
                            if (!obj.get("categoryId").isJsonNull() && !obj.get("categoryId").getAsString().equals("")) {
                                categoryId = obj.get("categoryId").getAsInt();
                            }
                            if (!obj.get("minDonationAmt").isJsonNull() && !obj.get("minDonationAmt").getAsString().equals("")) {
                                minDonationAmt = obj.get("minDonationAmt").getAsString();
                            }
                            if (!obj.get("minDonationAmtUSD").isJsonNull() && !obj.get("minDonationAmtUSD").getAsString().equals("")) {
                                minDonationAmtUSD = obj.get("minDonationAmtUSD").getAsString();
                            }
                        }
                        // The purchase is checked against component 10, with the category id from
                        // extras rather than the item's own element id.
                        JSONObject params = new JSONObject();
                        params.put("component", 10);
                        params.put("componentId", categoryId);

                        Log.d(TAG, "PARAMS");
                        Log.d(TAG, gson.toJson(params));
                        Call call = dbHelper.formSubmit(GlobalSearchActivity.this, "verifyPurchase", params, "POST");
                        // A null call skips both the progress dialog and the request.
                        if (call != null) {
                            // An indeterminate progress dialog stays up until one of the callbacks
                            // below dismisses it.
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(GlobalSearchActivity.this);
                            builder.title(getString(R.string.loading));
                            builder.content("Checking access to this Video Category");
                            builder.progress(true, 0);
                            builder.progressIndeterminateStyle(true);
                            MaterialDialog progress = builder.show();
                            // Effectively final copies, so the anonymous callback and the dialog
                            // listener inside it can capture these values.
                            String finalMinDonationAmt = minDonationAmt;
                            String finalMinDonationAmtUSD = minDonationAmtUSD;
                            int finalCategoryId = categoryId;

                            call.enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Log.d(TAG + ":GET", "ERRRRRORR");
                                    e.printStackTrace();
                                    Log.d(TAG + ":GET", call.toString());
                                    // A transport failure only dismisses the progress dialog; no
                                    // message or dialog follows.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progress.dismiss();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    String responseData = null;
                                    responseData = response.body().string();
                                    response.body().close();

                                    Log.d(TAG, responseData);
                                    try {
                                        JSONObject obj = new JSONObject(responseData);
                                        String status = obj.getString("status");
                                        // success closes the progress dialog and opens the video
                                        // with the item's element id and title.
                                        if (status.matches("success")) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    progress.dismiss();
                                                    Intent videoIntent = new Intent(GlobalSearchActivity.this, VideosHomeNoah.class);
                                                    videoIntent.putExtra("videoId", item.getElementId());
                                                    videoIntent.putExtra("title", item.getTitle());
                                                    startActivity(videoIntent);
                                                    isSuccess = false;
                                                }
                                            });

                                        } else {
                                            // Any other status opens a donation dialog titled for
                                            // videos. Its Donate button sends member id, component
                                            // 10, the category, both amounts and blockAmountUpdate
                                            // 1 to AddDonation.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    progress.dismiss();
                                                    isSuccess = false;
                                                    View updateView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.donate_popup, null);
                                                    RelativeLayout titleBar = (RelativeLayout) updateView.findViewById(R.id.donation_popup_header);
                                                    TextView title = (TextView) updateView.findViewById(R.id.donation_popup_header_title);
                                                    ImageView upgradeImage = (ImageView) updateView.findViewById(R.id.upgrade_image);
                                                    title.setText("Donate And Watch video");
                                                    titleBar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                    TextView info = (TextView) updateView.findViewById(R.id.donation_info);
                                                    String minAmt = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                                                    // The body joins message1, two spaces, the amount, "
                                                    // / USD   ", the USD amount and message2. With
                                                    // amounts "500" and "7", the middle reads "  500 /
                                                    // USD   7".
                                                    info.setText(getString(R.string.content_dialog_on_donation_message1) + "  " + finalMinDonationAmt + " / USD   " + finalMinDonationAmtUSD + getString(R.string.content_dialog_on_donation_message2));
                                                    AlertDialog upgradeDialog = new AlertDialog.Builder(GlobalSearchActivity.this).setView(updateView)
                                                            .setPositiveButton("Donate", new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int id) {
                                                                    Intent addDonation = new Intent(GlobalSearchActivity.this, AddDonation.class);
                                                                    // member is read when Donate is tapped; it was
                                                                    // non-null when the request started.
                                                                    addDonation.putExtra("memberId", member.getId());
                                                                    addDonation.putExtra("component", 10);
                                                                    addDonation.putExtra("componentId", finalCategoryId);
                                                                    addDonation.putExtra("amountInINR", finalMinDonationAmt);
                                                                    addDonation.putExtra("blockAmountUpdate", 1);
                                                                    addDonation.putExtra("amountInUSD", finalMinDonationAmtUSD);
                                                                    startActivity(addDonation);
                                                                }
                                                            })
                                                            .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int id) {
                                                                    dialog.dismiss();
                                                                }
                                                            })
                                                            .setCancelable(true)
                                                            .create();
                                                    upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                                        @Override
                                                        public void onShow(DialogInterface dialog) {
                                                            Button b = upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                                            b.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                            Button b1 = upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                                            b1.setTextColor(getResources().getColor(android.R.color.black));
                                                        }
                                                    });
                                                    upgradeDialog.show();
                                                }
                                            });
                                        }
                                    } catch (JSONException e) {
                                        // An unparsable reply only closes the progress dialog.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                isSuccess = false;
                                                progress.dismiss();
                                            }
                                        });
                                        e.printStackTrace();
                                    }
                                }
                            });
                            show = isSuccess;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        Log.d(TAG, "checkVideoDonation: show : " + show);
        // The video opens whenever show is still true. That covers a visibleTo other than 2 and 3,
        // a passed partner check, and a visibleTo 3 item with no loaded member.
        if (show) {
            Intent videoIntent = new Intent(GlobalSearchActivity.this, VideosHomeNoah.class);
            videoIntent.putExtra("videoId", item.getElementId());
            videoIntent.putExtra("title", item.getTitle());
            startActivity(videoIntent);

        } else if (visibleTo != 3) {
            // The partner dialog is skipped for visibleTo 3, whose refusal is handled by the
            // purchase callback's own dialog; it is reached only by a failed visibleTo 2 check.
            View updateView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.donate_popup, null);
            RelativeLayout titleBar = (RelativeLayout) updateView.findViewById(R.id.donation_popup_header);
            titleBar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            TextView info = (TextView) updateView.findViewById(R.id.donation_info);
            String minAmt = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
            info.setText(getString(R.string.content_dialog_become_partner));
            // The same partnership dialog used elsewhere, except the neutral button has a literal
            // Later label instead of the string resource.
            AlertDialog upgradeDialog = new AlertDialog.Builder(this)
                    .setView(updateView)
                    .setPositiveButton(getString(R.string.dialog_option_donate),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent addDonation = new Intent(GlobalSearchActivity.this, AddDonation.class);
                                    startActivity(addDonation);

                                }
                            })
                    .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(true)
                    .create();
            upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button b = upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    b.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    Button b1 = upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    b1.setTextColor(getResources().getColor(android.R.color.black));
                }
            });
            upgradeDialog.show();
        }
    }

    /**
     * Opens BibleStudyDetails for a component 18 item. visibleTo 1 opens at once, without a search
     * keyword. visibleTo 2 needs an unexpired partnership or shows the partner dialog. visibleTo 3
     * with isPaid 0 and a loaded member asks verifyPurchase, then opens the study or offers a
     * donation when the reply arrives. Other values open directly.
     */
    private void openBibleStudyDetail(int visibleTo, GlobalSearchItem item) {

        // show starts false here, unlike the other helpers, so only branches that set it true
        // reach the common open at the end.
        boolean show = false;
        // visibleTo 1 opens here and leaves show false, so the common block does not open a second
        // copy.
        if (visibleTo == 1) {
            Intent bibleStudyDetails = new Intent(GlobalSearchActivity.this, BibleStudyDetails.class);
            bibleStudyDetails.putExtra("id", item.getElementId());
            startActivity(bibleStudyDetails);

        } else if (visibleTo == 2) {
            Log.d(TAG, "Only for Partners");
            Log.d(TAG, "show value==>" + true);
            if (member != null) {
                Log.d(TAG, "Step 1");
                if (member.getPartnershipExpireOn() != null) {
                    Log.d(TAG, "Step 2");
                    Log.d(TAG, "show value==>" + true);
                    if (!member.getPartnershipExpireOn().equals("")) {
                        Log.d(TAG, "show value==>" + true);
                        Log.d(TAG, "Step 3");
                        String endDate = member.getPartnershipExpireOn();
                        Log.d(TAG, "End Date => " + endDate);
                        try {
                            AgeCalculation ageCalculation = new AgeCalculation();
                            String currentDate = ageCalculation.getCurrentDate();
                            SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yyyy");
                            long currentDateTime = (sdf.parse(currentDate).getTime()) / 1000;
                            SimpleDateFormat s = new SimpleDateFormat("yyyy-M-dd");
                            long endTimestamp = (s.parse(endDate).getTime()) / 1000;
                            Log.d(TAG, "currentDate => " + currentDateTime);
                            Log.d(TAG, "endTimestamp => " + endTimestamp);
                            if (endTimestamp >= currentDateTime) {
                                show = true;
                            } else {
                                show = false;
                            }
                        } catch (Exception e) {
                            // A parse failure leaves show false, and the common block turns that
                            // into the partner dialog.
                            e.printStackTrace();
                        }
                    } else {
                        show = false;
                    }
                } else {
                    show = false;
                }
            } else {
                show = false;
            }

        } else if (visibleTo == 3) {
            JsonObject obj = item.getExtras();
            // isPaid 0 means access must be checked; a non-zero isPaid opens straight away in the
            // else branch.
            if (item.getIsPaid() == 0) {
                Log.d(TAG, "openBibleStudyDetail: " + item.getExtras());
                String minDonationAmt = "";
                String minDonationAmtUSD = "";
                if (!obj.isJsonNull()) {
                    Log.d(TAG, "openBibleStudyDetail: " + obj);
                    // Bible study extras use donationAmount and donationAmountUSD, not the
                    // minDonationAmt keys read for videos and books. JSON null or empty values
                    // keep the empty default, but both keys must exist.
                    if (!obj.get("donationAmount").isJsonNull() && !obj.get("donationAmount").getAsString().equals("")) {
                        minDonationAmt = obj.get("donationAmount").getAsString();
                    }
                    if (!obj.get("donationAmountUSD").isJsonNull() && !obj.get("donationAmountUSD").getAsString().equals("")) {
                        minDonationAmtUSD = obj.get("donationAmountUSD").getAsString();
                    }
                }
                if (member != null) {
                    try {
                        JSONObject params = new JSONObject();
                        // Here the purchase is checked for component 18 with the item's own
                        // element id.
                        params.put("component", 18);
                        params.put("componentId", item.getElementId());

                        Log.d(TAG, "PARAMS");
                        Log.d(TAG, gson.toJson(params));
                        Call call = dbHelper.formSubmit(GlobalSearchActivity.this, "verifyPurchase", params, "POST");
                        if (call != null) {
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(GlobalSearchActivity.this);
                            builder.title(getString(R.string.loading));
                            builder.content(getString(R.string.checking_access_to_this_Bible_Study));
                            builder.progress(true, 0);
                            builder.progressIndeterminateStyle(true);
                            MaterialDialog progress = builder.show();

                            String finalMinDonationAmt = minDonationAmt;
                            String finalMinDonationAmtUSD = minDonationAmtUSD;
                            call.enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Log.d(TAG + ":GET", "ERRRRRORR");
                                    e.printStackTrace();
                                    Log.d(TAG + ":GET", call.toString());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progress.dismiss();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    String responseData = null;
                                    responseData = response.body().string();
                                    response.body().close();

                                    Log.d(TAG, responseData);
                                    try {
                                        JSONObject obj = new JSONObject(responseData);
                                        String status = obj.getString("status");
                                        // On success the progress dialog closes and the study
                                        // opens with the trimmed keyword.
                                        if (status.matches("success")) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    progress.dismiss();
                                                    isSuccess = false;
                                                    Intent bibleStudyDetails = new Intent(GlobalSearchActivity.this, BibleStudyDetails.class);
                                                    bibleStudyDetails.putExtra("id", item.getElementId());
                                                    bibleStudyDetails.putExtra("searchKeyword", searchText.getText().toString().trim());
                                                    startActivity(bibleStudyDetails);


                                                }
                                            });

                                        } else {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    progress.dismiss();
                                                    View updateView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.donate_popup, null);
                                                    RelativeLayout titleBar = (RelativeLayout) updateView.findViewById(R.id.donation_popup_header);
                                                    TextView title = (TextView) updateView.findViewById(R.id.donation_popup_header_title);
                                                    ImageView upgradeImage = (ImageView) updateView.findViewById(R.id.upgrade_image);
                                                    title.setText(getString(R.string.dialog_title_donate_bible_study));
                                                    titleBar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                    TextView info = (TextView) updateView.findViewById(R.id.donation_info);
                                                    String minAmt = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                                                    // The text joins message1, the amount, "/ $ ", the
                                                    // USD amount and message2. Amounts "500" and "7"
                                                    // give "500/ $ 7" between the two strings.
                                                    info.setText(getString(R.string.content_dialog_on_donation_message1) + finalMinDonationAmt + "/ $ " + finalMinDonationAmtUSD + getString(R.string.content_dialog_on_donation_message2));
                                                    AlertDialog upgradeDialog = new AlertDialog.Builder(GlobalSearchActivity.this).setView(updateView)
                                                            .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int id) {
                                                                    Intent addDonation = new Intent(GlobalSearchActivity.this, AddDonation.class);
                                                                    addDonation.putExtra("memberId", member.getId());
                                                                    // AddDonation receives member id, component 18, the
                                                                    // element id, both amounts and blockAmountUpdate 1.
                                                                    addDonation.putExtra("component", 18);
                                                                    addDonation.putExtra("componentId", item.getElementId());
                                                                    addDonation.putExtra("amountInINR", finalMinDonationAmt);
                                                                    addDonation.putExtra("blockAmountUpdate", 1);
                                                                    addDonation.putExtra("amountInUSD", finalMinDonationAmtUSD);
                                                                    startActivity(addDonation);
                                                                }
                                                            })
                                                            .setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int id) {
                                                                    dialog.dismiss();
                                                                }
                                                            })
                                                            .setCancelable(true)
                                                            .create();
                                                    upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                                        @Override
                                                        public void onShow(DialogInterface dialog) {
                                                            Button b = upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                                            b.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                            Button b1 = upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                                            b1.setTextColor(getResources().getColor(android.R.color.black));
                                                        }
                                                    });
                                                    upgradeDialog.show();
                                                }
                                            });

                                            isSuccess = false;
                                            Log.d("Inside failure", String.valueOf(isSuccess));
                                        }
                                    } catch (JSONException e) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                            }
                                        });
                                        e.printStackTrace();
                                    }
                                }
                            });
                            show = isSuccess;
                        } else {
                            // Without a call object the study opens without any check.
                            show = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Errors while preparing the request also fall back to opening the study.
                        show = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        show = true;
                    }
                } else {
                    // With no member loaded the purchase check is skipped and the study opens.
                    show = true;
                }
            } else {
                // A non-zero isPaid opens here; show stays false so the common block does not open
                // it again.
                Intent bibleStudyDetails = new Intent(GlobalSearchActivity.this, BibleStudyDetails.class);
                bibleStudyDetails.putExtra("id", item.getElementId());
                bibleStudyDetails.putExtra("searchKeyword", searchText.getText().toString().trim());
                startActivity(bibleStudyDetails);
            }

        } else {
            // Any visibleTo other than 1, 2 or 3 opens without checks.
            show = true;
        }
        // The common open path sends the element id and the trimmed keyword.
        if (show) {
            Intent bibleStudyDetails = new Intent(GlobalSearchActivity.this, BibleStudyDetails.class);
            bibleStudyDetails.putExtra("id", item.getElementId());
            bibleStudyDetails.putExtra("searchKeyword", searchText.getText().toString().trim());
            startActivity(bibleStudyDetails);
        } else if (visibleTo == 2) {
            // The partner dialog shows only for a visibleTo 2 refusal; visibleTo 1 and 3 leave
            // show false after doing their own opening or dialog.
            View updateView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.donate_popup, null);
            RelativeLayout titleBar = (RelativeLayout) updateView.findViewById(R.id.donation_popup_header);
            titleBar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            TextView info = (TextView) updateView.findViewById(R.id.donation_info);
            String minAmt = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
            info.setText(getString(R.string.content_dialog_become_partner));
            AlertDialog upgradeDialog = new AlertDialog.Builder(this)
                    .setView(updateView)
                    .setPositiveButton(getString(R.string.dialog_option_donate),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent addDonation = new Intent(GlobalSearchActivity.this, AddDonation.class);
                                    startActivity(addDonation);

                                }
                            })
                    .setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(true)
                    .create();
            upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button b = upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    b.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    Button b1 = upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    b1.setTextColor(getResources().getColor(android.R.color.black));
                }
            });
            upgradeDialog.show();
        }
    }

    /**
     * Switches to single-component mode for a pill reported by the pill adapter. The pill id
     * becomes componentId and limit rises to 100. The idle layout hides the old results, and the
     * field text is searched again without the two-character check.
     */
    @Override
    public void openSearchCategory(int pillId) {
        initialLayout.setVisibility(View.VISIBLE);
        searchContainer.setVisibility(View.GONE);
        componentId = pillId;
        limit = 100;
        search(searchText.getText().toString().trim());
    }

    /**
     * The same switch as the pill overload, but the id comes from a result header, whose
     * componentId is the last item's id set while parsing.
     */
    @Override
    public void openSearchCategory(GlobalSearchHeader category) {
        initialLayout.setVisibility(View.VISIBLE);
        searchContainer.setVisibility(View.GONE);
        componentId = category.getComponentId();
        limit = 100;
        search(searchText.getText().toString().trim());
    }

    /**
     * Loads every chapter of a book from bookChapters and stores a linked chapter index for it
     * under eBook plus the book id. It then applies the item's access rule and opens
     * ChapterDetails, asks verifyPurchase, or shows a dialog. Counts and amounts pass through
     * unchanged, except viewsCount, which is sent one higher.
     */
    private void getChapters(int bookId, GlobalSearchItem item, String url, int viewsCount, int isLikedByMe, int likesCount, String minDonationAmt, String minDonationAmtUSD) {
        // To Make API Call and Get Details of The Selected category
        if (CommonHelper.isNetworkAvailable(GlobalSearchActivity.this)) {
            try {
                JSONObject params = new JSONObject();
                // Only bookId is sent, so the chapter list is the same whichever chapter of the
                // book was opened.
                params.put("bookId", bookId);

                // The call runs asynchronously; both callbacks below run on an OkHttp background
                // thread.
                Call call = dbHelper.formSubmit(GlobalSearchActivity.this, "bookChapters", params, "GET");
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure shows the no-connection toast and opens nothing.
                        GlobalSearchActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(GlobalSearchActivity.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        String responseData = null;
                        try {
                            responseData = response.body().string();
                            response.body().close();

                            Log.d(TAG, responseData);
                            // The reply must be a JSON object with status, and on success it must
                            // hold a data array of chapter objects.
                            JSONObject obj = new JSONObject(responseData);
                            String status = obj.getString("status");
                            if (status.matches("success")) {
                                Log.d(TAG, "onResponse:GETTINGRESPONSE " + responseData);
                                JSONArray bookArray = obj.getJSONArray("data");
                                JSONObject mainObject = new JSONObject();
                                JSONArray chaptersArray = new JSONArray();
                                Log.d(TAG, "onResponse:DATAARRAY " + bookArray.toString());
                                // chapters is replaced with a new list for this book before
                                // parsing, so chapters from a previously opened book are dropped.
                                chapters = new ArrayList<EBookChapter>();
                                // An empty data array skips parsing and leaves mainObject empty.
                                // That empty object is still stored, and the access rule below
                                // still runs, so ChapterDetails can open with an empty chapter
                                // list.
                                if (bookArray.length() > 0) {

                                    for (int i = 0; i < bookArray.length(); i++) {
                                        if (bookArray.getJSONObject(i) != null) {
                                            JSONObject bookJObj = bookArray.getJSONObject(i);
                                            Log.d(TAG, "onResponse:DATAARRAYOBJ " + bookJObj.toString());
                                            EBookChapter categoryObj = new EBookChapter();
                                            // id and title are required. A missing one throws
                                            // JSONException, which the outer catch only prints, so
                                            // nothing opens.
                                            categoryObj.setChapterId(bookJObj.getInt("id"));
                                            categoryObj.setChapterName(bookJObj.getString("title"));

                                            // String fields are copied only when present, not null
                                            // and non-empty; numeric fields only when present and
                                            // not null.
                                            if (bookJObj.has("photo") && !bookJObj.isNull("photo") && !bookJObj.getString("photo").equals("")) {
                                                categoryObj.setPhoto(bookJObj.getString("photo"));
                                            }

                                            if (bookJObj.has("youtubeThumbnail") && !bookJObj.isNull("youtubeThumbnail") && !bookJObj.getString("youtubeThumbnail").equals("")) {
                                                categoryObj.setYoutubeThumbnail(bookJObj.getString("youtubeThumbnail"));
                                            }


                                            if (bookJObj.has("mediaType") && !bookJObj.isNull("mediaType")) {
                                                categoryObj.setMediaType(bookJObj.getInt("mediaType"));
                                            }

                                            if (bookJObj.has("order") && !bookJObj.isNull("order")) {
                                                categoryObj.setOrder(bookJObj.getInt("order"));
                                            }

                                            // counter, likes and likedByMe are also skipped when
                                            // their string form is empty, so an empty-string value
                                            // never reaches getInt.
                                            if (bookJObj.has("counter") && !bookJObj.isNull("counter") && !bookJObj.getString("counter").equals("")) {
                                                categoryObj.setViewsCount(bookJObj.getInt("counter"));
                                            }

                                            if (bookJObj.has("likes") && !bookJObj.isNull("likes") && !bookJObj.getString("likes").equals("")) {
                                                categoryObj.setLikesCount(bookJObj.getInt("likes"));
                                            }

                                            if (bookJObj.has("likedByMe") && !bookJObj.isNull("likedByMe") && !bookJObj.getString("likedByMe").equals("")) {
                                                categoryObj.setIsLikedByMe(bookJObj.getInt("likedByMe"));
                                                Log.d(TAG, "onResponse:ISLIKEBY " + categoryObj.getIsLikedByMe());
                                            }

                                            chapters.add(categoryObj);

                                            // Each index entry links to its neighbours by id. For
                                            // ids 11, 14, 20, the middle entry gets
                                            // previousChapterId 11 and nextChapterId 20; the first
                                            // gets previousChapterId 0 and the last nextChapterId
                                            // 0.
                                            JSONObject chapterObject = new JSONObject();
                                            chapterObject.put("id", categoryObj.getChapterId());
                                            chapterObject.put("name", categoryObj.getChapterName());
                                            chapterObject.put("likedByMe", categoryObj.getIsLikedByMe());
                                            // The next id is read from the raw reply array rather
                                            // than from chapters, because that chapter has not
                                            // been parsed yet at this point.
                                            if (i + 1 < bookArray.length()) {
                                                chapterObject.put("nextChapterId", (bookArray.getJSONObject(i + 1)).getInt("id"));
                                            } else {
                                                chapterObject.put("nextChapterId", 0);
                                            }
                                            if (i == 0) {
                                                chapterObject.put("previousChapterId", 0);
                                            } else {
                                                chapterObject.put("previousChapterId", (bookArray.getJSONObject(i - 1)).getInt("id"));
                                            }

                                            chaptersArray.put(i, chapterObject);

                                            Log.d(TAG, "onResponse: object " + chapterObject);
                                        }
                                    }
                                    // The stored object holds bookId, lastVisitedChapter and the
                                    // chapters array, in the same shape the commentary path
                                    // writes.
                                    mainObject.put("bookId", bookId);
                                    mainObject.put("lastVisitedChapter", lastVisitedChapter);
                                    mainObject.put("chapters", chaptersArray);

                                }


                                JSONObject sharedJSONObject = mainObject;

                                GlobalSearchActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            // The index is stored under eBook plus the book id.
                                            // getBibleCommentaryChapterDetails writes the same key
                                            // pattern, so for a shared number the later write
                                            // replaces the earlier one.
                                            editor.putString("eBook" + bookId, sharedJSONObject.toString());
                                            editor.commit();
                                            editor.apply();

                                            // The access rule runs only after the index is saved,
                                            // so even a refused chapter leaves an updated stored
                                            // index.
                                            boolean show = true;
                                            if (item.getVisibleTo() == 2) {
                                                Log.d(TAG, "Only for Partners");
                                                Log.d(TAG, "show value==>" + true);
                                                if (member != null) {
                                                    Log.d(TAG, "Step 1");
                                                    if (member.getPartnershipExpireOn() != null) {
                                                        Log.d(TAG, "Step 2");
                                                        Log.d(TAG, "show value==>" + true);
                                                        if (!member.getPartnershipExpireOn().equals("")) {
                                                            Log.d(TAG, "show value==>" + true);
                                                            Log.d(TAG, "Step 3");
                                                            String endDate = member.getPartnershipExpireOn();
                                                            Log.d(TAG, "End Date => " + endDate);
                                                            try {
                                                                AgeCalculation ageCalculation = new AgeCalculation();
                                                                String currentDate = ageCalculation.getCurrentDate();
                                                                SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yyyy");
                                                                long currentDateTime = (sdf.parse(currentDate).getTime()) / 1000;
                                                                SimpleDateFormat s = new SimpleDateFormat("yyyy-M-dd");
                                                                long endTimestamp = (s.parse(endDate).getTime()) / 1000;
                                                                Log.d(TAG, "currentDate => " + currentDateTime);
                                                                Log.d(TAG, "endTimestamp => " + endTimestamp);
                                                                if (endTimestamp >= currentDateTime) {
                                                                    show = true;
                                                                } else {
                                                                    show = false;
                                                                }
                                                            } catch (Exception e) {
                                                                show = false;
                                                                e.printStackTrace();
                                                            }
                                                        } else {
                                                            show = false;
                                                        }
                                                    } else {
                                                        show = false;
                                                    }
                                                } else {
                                                    show = false;
                                                }
                                            } else if (item.getVisibleTo() == 3) {
                                                // visibleTo 3 with isPaid 0 needs a purchase check
                                                // for the book, made only with a loaded member; a
                                                // non-zero isPaid opens at once in the else branch.
                                                if (item.getIsPaid() == 0) {
                                                    Log.d(TAG, "Only for Donation");
                                                    Log.d(TAG, "show value==>" + true);
                                                    if (member != null) {
                                                        try {
                                                            JSONObject params = new JSONObject();
                                                            // The check names component 35 and the book id, not
                                                            // the chapter's element id.
                                                            params.put("component", 35);
                                                            params.put("componentId", bookId);

                                                            Log.d(TAG, "PARAMS");
                                                            Call call = dbHelper.formSubmit(GlobalSearchActivity.this, "verifyPurchase", params, "POST");
                                                            if (call != null) {
                                                                MaterialDialog.Builder builder = new MaterialDialog.Builder(GlobalSearchActivity.this);
                                                                builder.title(getString(R.string.loading));
                                                                builder.content(getString(R.string.content_dialog_on_checking_access_to_category));
                                                                // show is cleared before the request goes out, so
                                                                // the common block below does not open the chapter
                                                                // while the check is pending; the success callback
                                                                // opens it instead.
                                                                show = false;
                                                                builder.progress(true, 0);
                                                                builder.progressIndeterminateStyle(true);
                                                                MaterialDialog progress = builder.show();


                                                                call.enqueue(new Callback() {
                                                                    @Override
                                                                    public void onFailure(Call call, IOException e) {
                                                                        Log.d(TAG + ":GET", "ERRRRRORR");
                                                                        e.printStackTrace();
                                                                        Log.d(TAG + ":GET", call.toString());
                                                                        runOnUiThread(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                progress.dismiss();
                                                                            }
                                                                        });
                                                                    }

                                                                    @Override
                                                                    public void onResponse(Call call, Response response) throws IOException {
                                                                        String responseData = null;
                                                                        responseData = response.body().string();
                                                                        response.body().close();

                                                                        Log.d(TAG, "data:: " + responseData);
                                                                        try {
                                                                            JSONObject obj = new JSONObject(responseData);
                                                                            String status = obj.getString("status");
                                                                            if (status.matches("success")) {
                                                                                runOnUiThread(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        progress.dismiss();


                                                                                        // The success intent matches the direct ones, except
                                                                                        // that searchKeyword is trimmed here.
                                                                                        Intent chapterIntent = new Intent(GlobalSearchActivity.this, ChapterDetails.class);
                                                                                        chapterIntent.putExtra("chapterId", item.getElementId());
                                                                                        chapterIntent.putExtra("bookId", bookId);
                                                                                        chapterIntent.putExtra("url", url);
                                                                                        chapterIntent.putExtra("name", item.getTitle());
                                                                                        chapterIntent.putExtra("id", item.getElementId());
                                                                                        chapterIntent.putExtra("isLikedByMe", isLikedByMe);
                                                                                        chapterIntent.putExtra("likesCount", likesCount);
                                                                                        // viewsCount is sent one higher than the value from
                                                                                        // extras, so 41 views become 42.
                                                                                        chapterIntent.putExtra("viewsCount", viewsCount + 1);
                                                                                        chapterIntent.putExtra("searchKeyword", searchText.getText().toString().trim());
                                                                                        chapterIntent.putExtra("currentChapter", (Serializable) chapters);
                                                                                        startActivity(chapterIntent);

                                                                                    }
                                                                                });

                                                                            } else {
                                                                                runOnUiThread(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        progress.dismiss();

                                                                                        View updateView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.donate_popup, null);
                                                                                        RelativeLayout titleBar = (RelativeLayout) updateView.findViewById(R.id.donation_popup_header);
                                                                                        TextView title = (TextView) updateView.findViewById(R.id.donation_popup_header_title);
                                                                                        ImageView upgradeImage = (ImageView) updateView.findViewById(R.id.upgrade_image);
                                                                                        title.setText(getString(R.string.dialog_title_donate_and_watch_video));
                                                                                        titleBar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                                                        TextView info = (TextView) updateView.findViewById(R.id.donation_info);
                                                                                        String minAmt = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                                                                                        // The amounts here are the minDonationAmt and
                                                                                        // minDonationAmtUSD values from the item's extras.
                                                                                        // They are joined as message1, a space, the amount,
                                                                                        // " / USD  ", the USD amount and message2. The
                                                                                        // neutral button below uses the cancel string rather
                                                                                        // than later.
                                                                                        info.setText(getString(R.string.content_dialog_on_donation_message1) + " " + minDonationAmt + " / USD  " + minDonationAmtUSD + getString(R.string.content_dialog_on_donation_message2));
                                                                                        AlertDialog upgradeDialog = new AlertDialog.Builder(GlobalSearchActivity.this).setView(updateView)
                                                                                                .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                                                                                                    public void onClick(DialogInterface dialog, int id) {
                                                                                                        Intent addDonation = new Intent(GlobalSearchActivity.this, AddDonation.class);
                                                                                                        addDonation.putExtra("memberId", member.getId());
                                                                                                        addDonation.putExtra("component", 35);
                                                                                                        addDonation.putExtra("componentId", bookId);
                                                                                                        addDonation.putExtra("amountInINR", minDonationAmt);
                                                                                                        addDonation.putExtra("amountInUSD", minDonationAmtUSD);
                                                                                                        addDonation.putExtra("blockAmountUpdate", 1);
                                                                                                        startActivity(addDonation);
                                                                                                    }
                                                                                                })
                                                                                                .setNeutralButton(getString(R.string.dialog_option_cancel), new DialogInterface.OnClickListener() {
                                                                                                    public void onClick(DialogInterface dialog, int id) {
                                                                                                        dialog.dismiss();
                                                                                                    }
                                                                                                })
                                                                                                .setCancelable(true)
                                                                                                .create();
                                                                                        upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                                                                            @Override
                                                                                            public void onShow(DialogInterface dialog) {
                                                                                                Button b = upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                                                                                b.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                                                                Button b1 = upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                                                                                b1.setTextColor(getResources().getColor(android.R.color.black));
                                                                                            }
                                                                                        });

                                                                                        upgradeDialog.show();
                                                                                    }
                                                                                });
                                                                            }
                                                                        } catch (JSONException e) {
                                                                            runOnUiThread(new Runnable() {
                                                                                @Override
                                                                                public void run() {

                                                                                    progress.dismiss();
                                                                                }
                                                                            });
                                                                            e.printStackTrace();
                                                                        }
                                                                    }
                                                                });
                                                            } else {
                                                                // Without a call object the chapter opens with no
                                                                // check.
                                                                show = true;
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                            // Errors while preparing the check also open the
                                                            // chapter.
                                                            show = true;
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            show = true;

                                                        }
                                                    } else {
                                                        // No member is loaded, so the check is skipped and
                                                        // the chapter opens.
                                                        show = true;
                                                    }
                                                } else {
                                                    // A non-zero isPaid opens the chapter here, and show
                                                    // is cleared to avoid a second open below.
                                                    Intent chapterIntent = new Intent(GlobalSearchActivity.this, ChapterDetails.class);
                                                    chapterIntent.putExtra("chapterId", item.getElementId());
                                                    chapterIntent.putExtra("bookId", bookId);
                                                    chapterIntent.putExtra("url", url);
                                                    chapterIntent.putExtra("name", item.getTitle());
                                                    chapterIntent.putExtra("id", item.getElementId());
                                                    chapterIntent.putExtra("isLikedByMe", isLikedByMe);
                                                    chapterIntent.putExtra("likesCount", likesCount);
                                                    chapterIntent.putExtra("viewsCount", viewsCount + 1);
                                                    chapterIntent.putExtra("searchKeyword", searchText.getText().toString());
                                                    chapterIntent.putExtra("currentChapter", (Serializable) chapters);
                                                    startActivity(chapterIntent);
                                                    show = false;
                                                }
                                            } else {
                                                // A visibleTo other than 2 and 3 opens without
                                                // checks.
                                                show = true;
                                            }
                                            // The common open path uses the untrimmed keyword,
                                            // like the direct isPaid path above.
                                            if (show) {
                                                Intent chapterIntent = new Intent(GlobalSearchActivity.this, ChapterDetails.class);
                                                chapterIntent.putExtra("chapterId", item.getElementId());
                                                chapterIntent.putExtra("bookId", bookId);
                                                chapterIntent.putExtra("url", url);
                                                chapterIntent.putExtra("name", item.getTitle());
                                                chapterIntent.putExtra("id", item.getElementId());
                                                chapterIntent.putExtra("isLikedByMe", isLikedByMe);
                                                chapterIntent.putExtra("likesCount", likesCount);
                                                chapterIntent.putExtra("viewsCount", viewsCount + 1);
                                                chapterIntent.putExtra("searchKeyword", searchText.getText().toString());
                                                chapterIntent.putExtra("currentChapter", (Serializable) chapters);
                                                startActivity(chapterIntent);
                                            } else if (item.getVisibleTo() == 2) {
                                                // Only a failed partner check reaches this dialog;
                                                // visibleTo 3 refusals use the purchase callback's
                                                // own dialog.
                                                View updateView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.donate_popup, null);
                                                RelativeLayout titleBar = (RelativeLayout) updateView.findViewById(R.id.donation_popup_header);
                                                titleBar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                TextView info = (TextView) updateView.findViewById(R.id.donation_info);
                                                String minAmt = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                                                info.setText(getString(R.string.content_dialog_become_partner));
                                                AlertDialog upgradeDialog = new AlertDialog.Builder(GlobalSearchActivity.this).setView(updateView)
                                                        .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                Intent addDonation = new Intent(GlobalSearchActivity.this, AddDonation.class);
                                                                startActivity(addDonation);
                                                            }
                                                        })
                                                        .setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                dialog.dismiss();
                                                            }
                                                        })
                                                        .setCancelable(true)
                                                        .create();

                                                upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                                    @Override
                                                    public void onShow(DialogInterface dialog) {
                                                        Button b = upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                                        b.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

                                                        Button b1 = upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                                        b1.setTextColor(getResources().getColor(android.R.color.black));
                                                    }
                                                });

                                                upgradeDialog.show();
                                            }
                                        } catch (Exception e) {
                                            // Errors inside the posted block are only printed.
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            } else {
                                // A non-success status shows the errors field as a long toast; a
                                // reply without that field throws inside the runnable and is only
                                // printed.
                                GlobalSearchActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Toast.makeText(GlobalSearchActivity.this, obj.getString("errors"), Toast.LENGTH_LONG).show();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }

                        } catch (JSONException e) {
                            // Malformed replies or missing required chapter fields end here
                            // without any message to the user.
                            e.printStackTrace();
                        }

                    }
                });
            } catch (JSONException e1) {
                e1.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Without a network nothing is requested and only this toast appears.
            Toast.makeText(GlobalSearchActivity.this, "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Finds the commentary entry whose id equals the item's element id. It then either opens
     * BibleCommentaryDetail and finishes this screen, or shows the partner dialog. Entries with
     * onlyForPartners 1 need an unexpired partnership; others open freely. If no entry matches,
     * nothing happens.
     */
    private void openDetails(List<BibleCommentary> chapters, GlobalSearchItem searchItem) {

        Log.d(TAG, "openDetails: " + searchItem);
        // show1 stays false until a match is found, and is recomputed for each matching entry.
        boolean show1 = false;
        for (int i = 0; i < chapters.size(); i++) {

            Log.d(TAG, "openDetails: " + searchItem.getElementId() + " " + chapters.get(i).getId());

            if (chapters.get(i).getId() == searchItem.getElementId()) {
                Log.d(TAG, "openDetails: id " + searchItem.getComponentId() + " " + chapters.get(i).getId());
                // A match starts as allowed; only the partner flag below can deny it.
                show1 = true;
                if (chapters.get(i).getOnlyForPartners() == 1) {
                    // Partner entries need a loaded member with a non-null, non-empty expiry; if
                    // any of the three is missing, access is denied.
                    if (member != null && member.getPartnershipExpireOn() != null && !member.getPartnershipExpireOn().equals("")) {
                        String endDate = member.getPartnershipExpireOn();
                        try {
                            AgeCalculation ageCalculation = new AgeCalculation();
                            String currentDate = ageCalculation.getCurrentDate();
                            SimpleDateFormat sdf = new SimpleDateFormat("dd:MM:yyyy");
                            long currentDateTime = (sdf.parse(currentDate).getTime()) / 1000;
                            SimpleDateFormat s = new SimpleDateFormat("yyyy-M-dd");
                            long endTimestamp = (s.parse(endDate).getTime()) / 1000;
                            if (endTimestamp >= currentDateTime) {
                                show1 = true;
                            } else {
                                show1 = false;
                            }

                        } catch (ParseException e1) {
                            // Only ParseException is caught here, and it denies access; failures
                            // of other kinds leave this method.
                            show1 = false;
                            e1.printStackTrace();
                        }
                    } else {
                        show1 = false;
                    }
                }
                if (show1) {

                    Log.d(TAG, "openDetails: sz:" + bibleCommentaryChapter.size());

                    Log.d(TAG, "onResponse: bookid 1 " + chapters.get(i).getBibleBookId());
                    // The intent carries the entry's own fields, the item title as bookName,
                    // isFrom 1, and the trimmed keyword.
                    Intent bbIntent = new Intent(GlobalSearchActivity.this, BibleCommentaryDetail.class);
                    bbIntent.putExtra("id", chapters.get(i).getId());
                    bbIntent.putExtra("bookName", searchItem.getTitle());
                    bbIntent.putExtra("start", chapters.get(i).getStartChapter());
                    bbIntent.putExtra("end", chapters.get(i).getEndChapter());
                    bbIntent.putExtra("counter", chapters.get(i).getCount());
                    bbIntent.putExtra("likes", chapters.get(i).getLikes());
                    bbIntent.putExtra("likedByMe", chapters.get(i).getIsLikedByMe());
                    bbIntent.putExtra("comments", chapters.get(i).getComments());
                    bbIntent.putExtra("title", chapters.get(i).getTitle());
                    bbIntent.putExtra("bookId", chapters.get(i).getBibleBookId());
                    bbIntent.putExtra("isFrom", 1);
                    // bibleCommentaryChapter is the same list passed in as chapters, because
                    // getBibleCommentaryChapterDetails calls this method with the field.
                    bbIntent.putExtra("currentChapter", (Serializable) bibleCommentaryChapter);
                    bbIntent.putExtra("searchKeyword", searchText.getText().toString().trim());
                    startActivity(bbIntent);
                    // finish removes the search screen, so Back from the commentary does not
                    // return to these results.
                    finish();
                } else {
                    // A denied partner entry gets the standard partnership dialog, whose Donate
                    // opens AddDonation without extras.
                    View updateView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.donate_popup, null);
                    RelativeLayout titleBar = (RelativeLayout) updateView.findViewById(R.id.donation_popup_header);
                    titleBar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    TextView info = (TextView) updateView.findViewById(R.id.donation_info);
                    String minAmt = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                    info.setText(getString(R.string.content_dialog_become_partner));
                    AlertDialog upgradeDialog = new AlertDialog.Builder(GlobalSearchActivity.this).setView(updateView)
                            .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent addDonation = new Intent(GlobalSearchActivity.this, AddDonation.class);
                                    startActivity(addDonation);
                                }
                            })
                            .setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(true)
                            .create();

                    upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            Button b = upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            b.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

                            Button b1 = upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                            b1.setTextColor(getResources().getColor(android.R.color.black));
                        }
                    });

                    upgradeDialog.show();
                }
            }
        }


    }

    /**
     * Fetches the commentary entries for one Bible book from my/bibleCommentary into
     * bibleCommentaryChapter. It stores a linked index under eBook plus the book id, then calls
     * openDetails on the main thread to open or refuse the item.
     */
    private void getBibleCommentaryChapterDetails(GlobalSearchItem item, int bookId) {
        Log.d(TAG, "1: getChapterDetails: bookId::" + bookId);
        // The list is cleared before the request is sent, and again when data arrives.
        bibleCommentaryChapter.clear();
        Log.d(TAG, "run: sz::getChapterDetails::" + bibleCommentaryChapter.size());
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(GlobalSearchActivity.this);
        JSONObject params = new JSONObject();
        if (networkConnectivity.isNetworkAvailable()) {
            try {
                params.put("bookId", bookId);
                // contentLanguage is sent only when it differs from 1, so the default language
                // uses the plain request.
                if (sharedPreferences.getInt("CONTENT_LANGUAGE", 1) != 1) {
                    params.put("contentLanguage", sharedPreferences.getInt("CONTENT_LANGUAGE", 1));
                }
                dbHelper.formSubmit(GlobalSearchActivity.this, "my/bibleCommentary", params, "GET").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        GlobalSearchActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(GlobalSearchActivity.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();

                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // The body is read before the try block, so an IOException here is thrown
                        // back to OkHttp instead of being caught below.
                        final String responseData = response.body().string();
                        response.body().close();
                        try {
                            JSONObject jsonObj = new JSONObject(responseData);
                            String status = jsonObj.getString("status");
                            if (status.matches("success")) {
                                JSONArray dataarray = jsonObj.getJSONArray("data");
                                JSONObject mainObj = new JSONObject();
                                JSONArray chapterArray = new JSONArray();

                                Log.d(TAG, "1: dataarrayofBible" + gson.toJson(responseData));

                                // An empty data array does nothing at all: no index is stored and
                                // openDetails is never called, so the item has no visible effect.
                                if (dataarray.length() > 0) {
                                    // Cleared again just before filling, so the list holds only
                                    // this reply's entries.
                                    bibleCommentaryChapter.clear();
                                    for (int i = 0; i < dataarray.length(); i++) {
                                        if (dataarray.getJSONObject(i) != null) {
                                            JSONObject bookJObj = dataarray.getJSONObject(i);
                                            BibleCommentary categoryObj = new BibleCommentary();
                                            // id and ministryId are required. A missing one
                                            // throws, and the outer catch only prints it, so
                                            // nothing opens.
                                            categoryObj.setId(bookJObj.getInt("id"));
                                            categoryObj.setMinistryId(bookJObj.getInt("ministryId"));
                                            if (bookJObj.has("bibleBookId") && !bookJObj.isNull("bibleBookId")) {
                                                categoryObj.setBibleBookId(bookJObj.getInt("bibleBookId"));
                                            }
                                            if (bookJObj.has("startChapter") && !bookJObj.isNull("startChapter")) {
                                                categoryObj.setStartChapter(bookJObj.getInt("startChapter"));
                                            }
                                            if (bookJObj.has("onlyForPartners") && !bookJObj.isNull("onlyForPartners")) {
                                                categoryObj.setOnlyForPartners(bookJObj.getInt("onlyForPartners"));
                                            }
                                            if (bookJObj.has("endChapter") && !bookJObj.isNull("endChapter")) {
                                                categoryObj.setEndChapter(bookJObj.getInt("endChapter"));
                                            }
                                            // Text fields are copied only when present, not JSON
                                            // null and non-empty; numeric fields only need to be
                                            // present and not null.
                                            if (bookJObj.has("title") && !bookJObj.isNull("title") && !bookJObj.getString("title").equals("") && bookJObj.getString("title") != null) {
                                                categoryObj.setTitle(bookJObj.getString("title"));
                                            }
                                            if (bookJObj.has("photo") && !bookJObj.isNull("photo") && !bookJObj.getString("photo").equals("") && bookJObj.getString("photo") != null) {
                                                categoryObj.setPhoto(bookJObj.getString("photo"));
                                            }
                                            if (bookJObj.has("video") && !bookJObj.isNull("video") && !bookJObj.getString("video").equals("") && bookJObj.getString("video") != null) {
                                                categoryObj.setVideo(bookJObj.getString("video"));
                                            }
                                            if (bookJObj.has("youtubeUrl") && !bookJObj.isNull("youtubeUrl") && !bookJObj.getString("youtubeUrl").equals("") && bookJObj.getString("youtubeUrl") != null) {
                                                categoryObj.setYoutubeUrl(bookJObj.getString("youtubeUrl"));
                                            }
                                            if (bookJObj.has("youtubeId") && !bookJObj.isNull("youtubeId") && !bookJObj.getString("youtubeId").equals("") && bookJObj.getString("youtubeId") != null) {
                                                categoryObj.setYoutubeId(bookJObj.getString("youtubeId"));
                                            }
                                            if (bookJObj.has("youtubeThumbnail") && !bookJObj.isNull("youtubeThumbnail") && !bookJObj.getString("youtubeThumbnail").equals("") && bookJObj.getString("youtubeThumbnail") != null) {
                                                categoryObj.setYoutubeThumbnail(bookJObj.getString("youtubeThumbnail"));
                                            }
                                            if (bookJObj.has("tags") && !bookJObj.isNull("tags") && !bookJObj.getString("tags").equals("") && bookJObj.getString("tags") != null) {
                                                categoryObj.setTags(bookJObj.getString("tags"));
                                            }

                                            if (bookJObj.has("comments") && !bookJObj.isNull("comments")) {
                                                categoryObj.setComments(bookJObj.getInt("comments"));
                                            }
                                            if (bookJObj.has("likes") && !bookJObj.isNull("likes")) {
                                                categoryObj.setLikes(bookJObj.getInt("likes"));
                                            }
                                            if (bookJObj.has("counter") && !bookJObj.isNull("counter")) {
                                                categoryObj.setCount(bookJObj.getInt("counter"));
                                            }
                                            if (bookJObj.has("likedByMe") && !bookJObj.isNull("likedByMe")) {
                                                categoryObj.setIsLikedByMe(bookJObj.getInt("likedByMe"));
                                            }
                                            if (bookJObj.has("comments") && !bookJObj.isNull("comments")) {
                                                categoryObj.setComments(bookJObj.getInt("comments"));
                                            }
                                            if (bookJObj.has("contentLanguage") && !bookJObj.isNull("contentLanguage")) {
                                                categoryObj.setContentLanguage(bookJObj.getInt("contentLanguage"));
                                            }
                                            bibleCommentaryChapter.add(categoryObj);
                                        }

                                    }
                                    GlobalSearchActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {


                                            Log.d(TAG, "run: sz::" + bibleCommentaryChapter.size());

                                        }
                                    });
                                    // Each commentary index entry carries more neighbour data than
                                    // the book index. A following entry adds startN, endN,
                                    // likesNext, onlyForPartnerNext and nextIsLikedByMe; a
                                    // preceding one adds startP, endP, onlyForPartnerPrevious,
                                    // likesPrevious and prevIsLikedByMe.
                                    for (int i = 0; i < bibleCommentaryChapter.size(); i++) {
                                        JSONObject object = new JSONObject();
                                        object.put("id", bibleCommentaryChapter.get(i).getId());
                                        object.put("name", bibleCommentaryChapter.get(i).getBookName());
                                        object.put("likedByMe", bibleCommentaryChapter.get(i).getIsLikedByMe());

                                        if (i + 1 < bibleCommentaryChapter.size()) {
                                            object.put("nextChapterId", bibleCommentaryChapter.get(i + 1).getId());
                                            object.put("startN", bibleCommentaryChapter.get(i + 1).getStartChapter());
                                            object.put("endN", bibleCommentaryChapter.get(i + 1).getEndChapter());
                                            Log.d(TAG, "onResponse: JSON " + bibleCommentaryChapter.get(i + 1).toString());
                                            object.put("likesNext", bibleCommentaryChapter.get(i + 1).getLikes());
                                            Log.d(TAG, "onResponse: likes N " + i + " " + object.getInt("likesNext"));
                                            object.put("onlyForPartnerNext", bibleCommentaryChapter.get(i + 1).getOnlyForPartners());
                                            object.put("nextIsLikedByMe", bibleCommentaryChapter.get(i + 1).getIsLikedByMe());
                                        } else {
                                            // The last entry gets only nextChapterId 0, with no
                                            // next-neighbour fields, and the first gets only
                                            // previousChapterId 0. With ids 3, 5, 9, the middle
                                            // entry links back to 3 and forward to 9, with both
                                            // detail sets.
                                            object.put("nextChapterId", 0);
                                        }
                                        if (i == 0) {
                                            object.put("previousChapterId", 0);
                                        } else {
                                            object.put("previousChapterId", bibleCommentaryChapter.get(i - 1).getId());
                                            object.put("startP", bibleCommentaryChapter.get(i - 1).getStartChapter());
                                            object.put("endP", bibleCommentaryChapter.get(i - 1).getEndChapter());
                                            object.put("onlyForPartnerPrevious", bibleCommentaryChapter.get(i - 1).getOnlyForPartners());
                                            object.put("likesPrevious", bibleCommentaryChapter.get(i - 1).getLikes());
                                            Log.d(TAG, "onResponse: likes p " + i + " " + object.getInt("likesPrevious"));
                                            Log.d(TAG, "onResponse: likes p " + i + " " + object.getInt("likesPrevious"));
                                            object.put("prevIsLikedByMe", bibleCommentaryChapter.get(i - 1).getIsLikedByMe());
                                        }
                                        Log.d(TAG, "onResponse: object " + object);

                                        chapterArray.put(i, object);
                                    }
                                    // The stored shape matches getChapters: bookId,
                                    // lastVisitedChapter and chapters.
                                    mainObj.put("bookId", bookId);
                                    mainObj.put("lastVisitedChapter", lastVisitedChapter);
                                    mainObj.put("chapters", chapterArray);
                                    Log.d(TAG, "onResponse: main obj " + mainObj);

                                    // Storing and opening run together on the main thread after
                                    // the list is complete, so openDetails scans every parsed
                                    // entry.
                                    GlobalSearchActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This is the same eBook key pattern getChapters
                                            // writes, so the later of the two writes holds the
                                            // entry for a shared number.
                                            editor.putString("eBook" + bookId, mainObj.toString());
                                            editor.commit();
                                            editor.apply();

                                            Log.d(TAG, "onResponse: bookid " + bookId);

                                            openDetails(bibleCommentaryChapter, item);

                                        }
                                    });
                                }
                            } else {
                                // A non-success status shows the reply's error field through
                                // CommonHelper.showError; a reply without it is only printed.
                                GlobalSearchActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            CommonHelper.showError(GlobalSearchActivity.this, jsonObj.getString("error"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Without a network nothing is requested and the commentary list stays empty.
            Toast.makeText(GlobalSearchActivity.this, "Please Check Your Internet Connection & Try Again ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Refreshes member from the server, then from the local database, without running the network
     * step on the main thread. MembersSync.getMember works in the background and signals
     * memHandler on the main looper, which then reloads member by MEM_ID. Without a network it
     * does nothing, and member keeps its old value.
     */
    private void syncMember() {
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(GlobalSearchActivity.this);
        if (networkConnectivity.isNetworkAvailable()) {
            MembersSync memberSync = new MembersSync(GlobalSearchActivity.this);
            Handler memHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // The handler moves to a background thread and at once posts back to the main
                    // thread, so the database lookup below runs on the main thread.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG + ":GO", "STEP 3");


                            try {
                                // Do Background task
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Replaces the cached member, so later access checks see
                                        // the expiry stored by the sync.
                                        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));
                                        Log.d(TAG, "run: MEMSYNC : " + member.getPartnershipExpireOn());
                                    }
                                });
                            } catch (Exception e) {
                                Log.d(TAG + ":GO", "STEP E 1");
                                Log.d(TAG + ":GO", "ERRRRRRRRR");
                                e.printStackTrace();
                            }

                        }
                    });
                }
            };

            // getMember starts off the main thread, and its handler message drives the reload
            // above.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Do Background task
                        Log.d(TAG + ":GO", "Background Process => afterId -> ");
                        memberSync.getMember(memHandler);

                    } catch (Exception e) {
                        Log.d(TAG + ":GO", "ERRRRRRRRR" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
