/*
 * Shows the chapters of one book, lets the user filter them by name, and opens a chosen chapter in
 * ChapterDetails. onCreate shows a progress dialog, wires the views and reads the book and
 * optional chapter ids from the launching intent. Each onResume calls getChapters, which asks the
 * server for the chapter list in the background. On the UI thread it then stores the list, may
 * open the chapter named by the intent, and caches a JSON summary with neighbour ids in shared
 * preferences under "eBook" plus the book id. onResume reads that summary back to find the last
 * visited chapter behind the continue button, and the adapter calls back into addPdfFile and
 * setLike when a row is opened or liked.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.content.Context;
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
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.EBookChapterAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.EBookChapter;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

/**
 * Acts as the adapter's callback target: the adapter calls addPdfFile to open a chapter and
 * setLike to post a like, both running against the chapter list this activity holds.
 */
public class EBookChapterActivity extends AppCompatActivity implements EBookChapterAdapter.OnCallBack {
    /**
     * User settings store holding the login TOKEN, the chosen "lang", the theme colour "M_COLOR"
     * and the per-book "eBook" chapter caches.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Separate store read only for the IS_DEVELOPER flag, which switches chapter URLs to the local
     * API base.
     */
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    private static final String TAG = EBookChapterActivity.class.getSimpleName();
    Locale mylocale;
    LinearLayoutManager llm;
    SharedPreferences sharedPreferences;
    SharedPreferences devSharedPreferences;
    SharedPreferences.Editor editor;
    Gson gson = new Gson();
    EBookChapterAdapter adapter;
    private RecyclerView listsView;
    private LinearLayout continueButtonContainer;

    private Button continueButton;
    private TextView noChapterText;
    
    private EditText searchInput;
    private int lastFirstVisiblePosition;
    private int index1 = -1, top1 = -1;
    List<EBookChapter> chapters;
    List<EBookChapter> selectedList;
    /**
     * Sent as the "component" field of every like request, next to the id passed to setLike.
     */
    int componant = 38;
    /**
     * Built and shown in onCreate before any fetch starts, so every fetch outcome (success, server
     * error, parse error, network failure, no connection) can dismiss it.
     */
    MaterialDialog progress = null;

    /**
     * Opens ChapterDetails for a row the adapter reports. The URL is the chapter endpoint with the
     * stored token appended, on the local base when IS_DEVELOPER is 1 and the normal base
     * otherwise. viewsCount is sent one higher than the adapter's count to include this open, so 5
     * views arrive as 6.
     */
    @Override
    public void addPdfFile(int chapterId, String name, int isLikedByMe, int viewCount, int likesCount, int chapterPosition) {
        StringBuilder urlA = new StringBuilder();

        String url = getResources().getString(R.string.appAPIUrl) + "member/bookChapter/" + chapterId + "?token=" + sharedPreferences.getString("TOKEN", "NNNN");

        // A missing IS_DEVELOPER key reads as 0, so devices without the flag always use appAPIUrl.
        if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {

            // For chapter 17 this builds the base URL followed by "member/bookChapter/17?token="
            // and the stored token, or "NNNN" when no token has been saved.
            urlA.append(getResources().getString(R.string.appAPIUrlLocal) + "member/bookChapter/").append(chapterId).append("?token=").append(sharedPreferences.getString("TOKEN", "NNNN"));

        } else {
            urlA.append(getResources().getString(R.string.appAPIUrl) + "member/bookChapter/").append(chapterId).append("?token=").append(sharedPreferences.getString("TOKEN", "NNNN"));
        }
        Intent intObj = new Intent(this, ChapterDetails.class);
        intObj.putExtra("chapterId", chapterId);
        intObj.putExtra("bookId", bookId);
        intObj.putExtra("url", String.valueOf(urlA));
        intObj.putExtra("name", name);
        intObj.putExtra("id", chapterId);
        intObj.putExtra("isLikedByMe", isLikedByMe);
        intObj.putExtra("likesCount", likesCount);
        intObj.putExtra("viewsCount", viewCount + 1);
        // Passes the whole fetched list, not the search-filtered one, so ChapterDetails sees every
        // chapter. The cast works for the ArrayList built in getChapters.
        intObj.putExtra("currentChapter", (Serializable) chapters);
        EBookChapterActivity.this.startActivity(intObj);

    }


    /**
     * Android calls this only for configuration changes the activity declares it handles;
     * otherwise the activity is recreated instead. Both orientation branches map the stored
     * language name to a locale the same way: Hindi and Marathi need an exact match, Telugu and
     * Malayalam only need to appear in the string, and anything else, including a missing setting,
     * gives English. Any other orientation value changes nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        String lang;
        switch (configuration.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                lang = sharedPreferences.getString("lang", "");
                if(lang.equals("हिंदी")) {
                    mylocale = new Locale("hi");
                } else if (lang.contains("తెలుగు")) {
                    mylocale = new Locale("te");
                } else if (lang.contains("മലയാളം")) {
                    mylocale = new Locale("ml");
                } else if (lang.equals("मराठी")) {
                    mylocale = new Locale("mr");
                } else {
                    mylocale = new Locale("en");
                }
                // Locale.setDefault changes the default for the whole process, so later
                // default-locale formatting anywhere in the app follows the chosen language too.
                Locale.setDefault(mylocale);
                Resources resources = getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                android.content.res.Configuration conf = resources.getConfiguration();
                // The locale is written into the configuration object that the resources already
                // hold, and updateConfiguration makes later string lookups resolve in that
                // language.
                conf.locale = mylocale;
                resources.updateConfiguration(conf, displayMetrics);
                // Telugu and Malayalam update the activity resources, the others the base context's
                if (lang.contains("తెలుగు") || lang.contains("മലയാളം")) {
                    getResources().updateConfiguration(conf,
                            getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(conf,
                            getBaseContext().getResources().getDisplayMetrics());
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                lang = sharedPreferences.getString("lang", "");
                if(lang.equals("हिंदी")) {
                    mylocale = new Locale("hi");
                } else if (lang.contains("తెలుగు")) {
                    mylocale = new Locale("te");
                } else if (lang.contains("മലയാളം")) {
                    mylocale = new Locale("ml");
                } else if (lang.equals("मराठी")) {
                    mylocale = new Locale("mr");
                } else {
                    mylocale = new Locale("en");
                }
                Locale.setDefault(mylocale);
                Resources resources1 = getResources();
                DisplayMetrics dm = resources1.getDisplayMetrics();
                Configuration conf1 = resources1.getConfiguration();
                conf1.locale = mylocale;
                resources1.updateConfiguration(conf1, dm);
                if (lang.contains("తెలుగు") || lang.contains("മലയാളം")) {
                    getResources().updateConfiguration(conf1,
                            getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(conf1,
                            getBaseContext().getResources().getDisplayMetrics());
                }
                break;
        }
    }

    /**
     * The steps run in a fixed order: the progress dialog is shown first, then the layout and
     * preferences are set up, then the views and listeners. Preferences must exist before onResume
     * runs, because getChapters and search read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and screen recordings, and off
        // displays that are not secure.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));

        builder.title(getString(R.string.updating));
        builder.content(getString(R.string.update_TV_information));
        builder.progress(true, 0);
        builder.negativeText("Cancel");
        builder.cancelable(true);
        builder.progressIndeterminateStyle(true);
        builder.negativeColor(Color.RED);
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Cancel only closes the dialog; a request already enqueued still runs, and its
                // callbacks still update the list.
                progress.dismiss();
            }
        });
        // This later call replaces the plain "Cancel" text set above with the localized label.
        builder.negativeText(getString(R.string.dialog_option_cancel));
        // Assigned here so the fetch callbacks and the Cancel handler all dismiss the same dialog
        // instance.
        progress = builder.show();
        setContentView(R.layout.activity_ebook_chapter);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // The editor and both stores must be ready before the toolbar colour and the search
        // listener below use them.
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);
        toolbar.setBackgroundColor(Color.parseColor("#303030"));
        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor and setNavigationBarColor exist only from Lollipop on, so older
            // devices keep their default bar colours.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor("#303030"));
                window.setNavigationBarColor(Color.parseColor("#000000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sets AppCompat's default night mode for the whole app, not only for this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        Intent intObj = getIntent();
        // A missing "id" extra leaves bookId at 0, and that 0 is then sent as the requested book
        // unless a notification book id overrides it.
        bookId = intObj.getIntExtra("id", 0);
        Log.d(TAG, "onCreate: bookId::" + bookId);
        name = intObj.getStringExtra("name");
        getSupportActionBar().setTitle(name);

        searchInput = findViewById(R.id.search);

        listsView = findViewById(R.id.eBookChapterList);
        continueButtonContainer = findViewById(R.id.continue_button_container);
        continueButton = findViewById(R.id.continue_button);
        listsView = findViewById(R.id.eBookChapterList);
        noChapterText = findViewById(R.id.no_book_text);
        // Color.parseColor throws IllegalArgumentException on a malformed value, so a saved
        // M_COLOR must be a colour string such as "#RRGGBB".
        noChapterText.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        llm = new LinearLayoutManager(EBookChapterActivity.this, RecyclerView.VERTICAL, false);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(listsView.getContext(), llm.getOrientation());
        listsView.addItemDecoration(itemDecoration);
        listsView.setLayoutManager(llm);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);

        continueButtonContainer.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        continueButton.setBackgroundColor(Color.parseColor("#FF9900"));
        // onTextChanged filters the list on every change to the box, so each typed or deleted
        // character rebuilds the adapter's list.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG, "@@@@@1");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG, "@@@@@2" + charSequence.toString());
                search(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(TAG, "@@@@@3");
            }
        });

        // Both ids default to 0, which means "none". A positive chapterId makes the first
        // successful fetch open that chapter straight away through updateData. A positive
        // bookIdFromNotification replaces bookId in the chapter request.
        try {
            Intent intent = getIntent();
            try {
                chapterId = intent.getIntExtra("chapterId", 0);
                bookIdFromNotification = intent.getIntExtra("bookId", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(TAG, "onCreate: chapterId::" + chapterId);
        } catch (Exception e) {

            e.printStackTrace();
        }

        // Reopens the chapter recorded as last visited, using the id, name and like flag that
        // onResume loaded from the cached summary. Unlike addPdfFile, it sends no likes or views
        // counts and no "id" extra.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder urlStrBuilderContinue = new StringBuilder();
                String URLContinue = getResources().getString(R.string.appAPIUrl) + "member/bookChapter/" + lastVisitedChapter + "?token=" + sharedPreferences.getString("TOKEN", "NNNN");
                if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
                    urlStrBuilderContinue.append(getResources().getString(R.string.appAPIUrlLocal) + "member/bookChapter/").append(lastVisitedChapter).append("?token=").append(sharedPreferences.getString("TOKEN", "NNNN"));
                } else {
                    urlStrBuilderContinue.append(getResources().getString(R.string.appAPIUrl) + "member/bookChapter/").append(lastVisitedChapter).append("?token=").append(sharedPreferences.getString("TOKEN", "NNNN"));
                }

                Intent intObj = new Intent(EBookChapterActivity.this, ChapterDetails.class);
                intObj.putExtra("chapterId", lastVisitedChapter);
                intObj.putExtra("bookId", bookId);
                intObj.putExtra("url", urlStrBuilderContinue.toString());
                intObj.putExtra("isLikedByMe", lastChapterLikedByMe);
                intObj.putExtra("name", lastChapterName);
                intObj.putExtra("currentChapter", (Serializable) chapters);
                // the token part of the URL is left out of the log
                Log.d(TAG, "addPdfFile:" + "URL " + urlStrBuilderContinue.substring(0, urlStrBuilderContinue.indexOf("?token=")));
                EBookChapterActivity.this.startActivity(intObj);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow behaves like the back button, and the event is still passed on to
        // the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    int bookId = 0;
    String name = "";
    /**
     * Non-zero only when the launching intent carried a "bookId" extra. It is cleared to 0 after
     * updateData opens the requested chapter, so later fetches fall back to bookId.
     */
    int bookIdFromNotification = 0;
    ZDBHelper dbHelper = new ZDBHelper();

    /**
     * Holds the last non-empty search text that onResume reapplied.
     */
    String searchInputStr = "";

    /**
     * getChapters runs first, and the continue button is then set up from whatever summary is
     * already cached. If the search box still holds text, the filter is applied again to the list
     * from the previous fetch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getChapters();
        // The cache key is "eBook" plus bookId, e.g. "eBook12". getChapters is asynchronous, so
        // this read sees the copy saved by an earlier fetch, not the one just started. The save
        // uses the fetched book's id, which bookIdFromNotification may choose.
        String bookChapters = sharedPreferences.getString("eBook" + bookId, "");
        Log.d(TAG, "onResume: chapterId::" + chapterId);
        Log.d(TAG, "IN ONRESUME");
        Log.d(TAG, bookChapters);
        // An empty string means no summary has been saved for this book yet, so lastVisitedChapter
        // keeps its current value.
        if (!bookChapters.equals("")) {
            JSONObject mainObject = null;
            try {

                mainObject = new JSONObject(bookChapters);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {

                // Finds the name and like flag of the last visited chapter by matching ids: with
                // lastVisitedChapter 17 and cached ids 15, 17 and 20, the entry with id 17
                // supplies them. If no id matches, the earlier name and flag stay. A summary saved
                // from an empty fetch has no "lastVisitedChapter" key, so getInt throws
                // JSONException, which the catch below handles.
                lastVisitedChapter = mainObject.getInt("lastVisitedChapter");
                JSONArray chaptersArray = (JSONArray) mainObject.get("chapters");
                for (int i = 0; i < chaptersArray.length(); i++) {
                    // Each array element is turned back into text and parsed again to get a
                    // JSONObject for reading.
                    JSONObject tempObject = new JSONObject(chaptersArray.get(i).toString());
                    if (lastVisitedChapter == tempObject.getInt("id")) {
                        lastChapterName = tempObject.getString("name");
                        lastChapterLikedByMe = tempObject.getInt("likedByMe");
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // 0 stands for "no chapter recorded", so the continue button is hidden until a non-zero id
        // has been loaded.
        if (lastVisitedChapter == 0) {
            continueButtonContainer.setVisibility(View.GONE);
        } else {
            continueButtonContainer.setVisibility(View.VISIBLE);

        }

        String newSearch = searchInput.getText().toString();
        if (!newSearch.isEmpty()) {
            searchInputStr = newSearch;
            search(searchInputStr);
        }
    }

    /**
     * Loaded only from the cached summary in onResume. getChapters writes it back into the new
     * summary, so a recorded value carries over into each fresh fetch's cache.
     */
    private int lastVisitedChapter = 0;
    private int lastChapterLikedByMe = 0;
    String lastChapterName = "";
    private int nextChapterId = 0;

    /**
     * Without a connection, this only closes the dialog and shows a toast. Otherwise it enqueues a
     * GET for "bookChapters" with the book id and returns at once. Parsing happens in the network
     * callback. Every change to views, the chapter list and the cache is posted to the UI thread.
     */
    private void getChapters() {
        if (CommonHelper.isNetworkAvailable(this)) {
            try {
                JSONObject dataObj = new JSONObject();
                Log.d(TAG, "getChapters: bookId::" + bookId + " " + bookIdFromNotification);
                // The notification's book wins when it is set: bookId 12 with
                // bookIdFromNotification 30 requests 30, and with 0 requests 12. The variable is
                // final so the callbacks can use the same id for the cache key.
                final int requestBookId = bookIdFromNotification > 0 ? bookIdFromNotification : bookId;
                dataObj.put("bookId", requestBookId);
                // OkHttp runs these callbacks on a background thread, which is why each view
                // change below goes through runOnUiThread.
                dbHelper.formSubmit(EBookChapterActivity.this, "bookChapters", dataObj, "GET").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress.dismiss();
                                Toast.makeText(EBookChapterActivity.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();

                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // A response body can be read only once, so its text is kept in
                            // myResponse before the body is closed.
                            String myResponse = response.body().string();
                            response.body().close();
                            Log.d(TAG, myResponse);
                            final JSONObject mainObj = new JSONObject(myResponse);
                            Activity activity;
                            Runnable runnable;
                            // String.matches needs the whole status to match the pattern, so only
                            // a status of exactly "success" takes this branch.
                            if (mainObj.getString("status").matches("success")) {
                                Log.d(TAG, "onResponse:" + "GETTINGRESPONSE " + myResponse);
                                JSONArray arrData = mainObj.getJSONArray("data");
                                JSONObject tempObj = new JSONObject();
                                JSONArray arrDataChapters = new JSONArray();
                                Log.d(TAG, "onResponse:" + "DATAARRAY " + arrData.toString());
                                final List<EBookChapter> fetchedChapters = new ArrayList<>();
                                // With an empty "data" array, no chapters are built and the cache
                                // summary stays an empty JSON object.
                                if (arrData.length() > 0) {
                                    for (int i = 0; i < arrData.length(); i++) {
                                        if (arrData.getJSONObject(i) != null) {
                                            JSONObject dataObj = arrData.getJSONObject(i);
                                            Log.d(TAG, "onResponse:" + "DATAARRAYOBJ " + dataObj.toString());
                                            EBookChapter eBookChapter = new EBookChapter();
                                            eBookChapter.setChapterId(dataObj.getInt("id"));
                                            eBookChapter.setChapterName(dataObj.getString("title"));
                                            // Optional fields are copied only when present, not
                                            // null and, for text-like fields, not empty. Otherwise
                                            // the EBookChapter keeps whatever default it has.
                                            if (dataObj.has("photo") && !dataObj.isNull("photo") && !dataObj.getString("photo").equals("")) {
                                                eBookChapter.setPhoto(dataObj.getString("photo"));
                                            }
                                            if (dataObj.has("youtubeThumbnail") && !dataObj.isNull("youtubeThumbnail") && !dataObj.getString("youtubeThumbnail").equals("")) {
                                                eBookChapter.setYoutubeThumbnail(dataObj.getString("youtubeThumbnail"));
                                            }
                                            if (dataObj.has("mediaType")) {
                                                eBookChapter.setMediaType(dataObj.getInt("mediaType"));
                                            }

                                            if (dataObj.has("mediaType") && !dataObj.isNull("mediaType")) {
                                                eBookChapter.setMediaType(dataObj.getInt("mediaType"));
                                            }
                                            if (dataObj.has("order") && !dataObj.isNull("order")) {
                                                eBookChapter.setOrder(dataObj.getInt("order"));
                                            }
                                            // getString turns a numeric counter into text for the
                                            // emptiness check, and getInt also accepts a numeric
                                            // string such as "5".
                                            if (dataObj.has("counter") && !dataObj.isNull("counter") && !dataObj.getString("counter").equals("")) {
                                                eBookChapter.setViewsCount(dataObj.getInt("counter"));
                                            }
                                            if (dataObj.has("likes") && !dataObj.isNull("likes") && !dataObj.getString("likes").equals("")) {
                                                eBookChapter.setLikesCount(dataObj.getInt("likes"));
                                            }
                                            if (dataObj.has("likedByMe") && !dataObj.isNull("likedByMe") && !dataObj.getString("likedByMe").equals("")) {
                                                eBookChapter.setIsLikedByMe(dataObj.getInt("likedByMe"));
                                                Log.d(TAG, "onResponse:" + "ISLIKEBY " + eBookChapter.getIsLikedByMe());
                                            }
                                            fetchedChapters.add(eBookChapter);
                                            // Builds the cached summary entry with neighbour ids
                                            // taken from the server's array order. For ids 15, 17
                                            // and 20, the entry for 17 records 15 as previous and
                                            // 20 as next; the first entry gets previous 0 and the
                                            // last gets next 0.
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("id", eBookChapter.getChapterId());
                                            jsonObject.put("name", eBookChapter.getChapterName());
                                            jsonObject.put("likedByMe", eBookChapter.getIsLikedByMe());
                                            if (i + 1 < arrData.length()) {
                                                jsonObject.put("nextChapterId", arrData.getJSONObject(i + 1).getInt("id"));
                                            } else {
                                                jsonObject.put("nextChapterId", 0);
                                            }
                                            if (i == 0) {
                                                jsonObject.put("previousChapterId", 0);
                                            } else {
                                                jsonObject.put("previousChapterId", arrData.getJSONObject(i - 1).getInt("id"));
                                            }
                                            arrDataChapters.put(i, jsonObject);
                                            Log.d(TAG, "onResponse: object " + jsonObject);
                                        }
                                    }
                                    // The summary is stored under the id that was actually
                                    // requested, which may be the notification's book rather than
                                    // bookId.
                                    tempObj.put("bookId", requestBookId);
                                    tempObj.put("lastVisitedChapter", lastVisitedChapter);

                                    tempObj.put("chapters", arrDataChapters);

                                }
                                activity = EBookChapterActivity.this;
                                runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The shared list is replaced only on the UI thread,
                                            // so search and the click handlers never see it change
                                            // halfway through.
                                            chapters = fetchedChapters;
                                            // Opens the chapter requested by the launching intent
                                            // once the list is in hand. updateData resets
                                            // chapterId to 0 after opening it, so later resumes do
                                            // not open it again.
                                            if (chapterId > 0) {
                                                updateData();
                                            }
                                            if (chapters != null) {
                                                listsView.setVisibility(View.VISIBLE);
                                                noChapterText.setVisibility(View.GONE);
                                            } else {
                                                listsView.setVisibility(View.GONE);
                                                noChapterText.setVisibility(View.VISIBLE);
                                            }
                                            progress.dismiss();
                                            Log.d(TAG, "BOOK CHAPTERS LL FOR => " + bookId);
                                            Log.d(TAG, tempObj.toString());
                                            // Saves the summary under "eBook" plus the requested
                                            // id, for example "eBook30", which onResume reads when
                                            // that key matches its bookId. commit writes
                                            // synchronously before the list is shown.
                                            editor.putString("eBook" + requestBookId, tempObj.toString());
                                            editor.commit();
                                            editor.apply();
                                            // An empty query passes the full fetched list to the
                                            // adapter, and creates the adapter on its first use.
                                            search("");
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                };
                            } else {
                                activity = EBookChapterActivity.this;
                                runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            progress.dismiss();
                                            // The server's "errors" value is shown as it is;
                                            // getString turns a JSON array or number there into
                                            // its text.
                                            Toast.makeText(EBookChapterActivity.this, mainObj.getString("errors"), Toast.LENGTH_LONG).show();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                };
                            }
                            activity.runOnUiThread(runnable);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progress.dismiss();
                                }
                            });
                        }
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Unlike the callback failures, this message is a fixed English string rather than a
            // string resource.
            progress.dismiss();
            Toast.makeText(EBookChapterActivity.this, "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Filters chapters by case-insensitive substring. Names and the query are both lowered with
     * Locale.ENGLISH. Blank or whitespace-only text shows every chapter. A null list gives an
     * empty result.
     */
    public void search(String searchText) {
        selectedList = new ArrayList();

        if (!searchText.trim().equals("")) {
            if (chapters != null && chapters.size() > 0) {
                for (int i = 0; i < chapters.size(); i++) {
                    // For example, the query "Intro" matches a chapter named "introduction"
                    // because both sides are lowered first.
                    if (chapters.get(i).getChapterName().toLowerCase(Locale.ENGLISH).contains(searchText.toLowerCase(Locale.ENGLISH))) {
                        selectedList.add(chapters.get(i));
                    }

                }
            }

        } else {
            if (chapters != null) {
                // The adapter receives the chapters list itself, not a copy, so both refer to the
                // same list until the next fetch replaces the field.
                selectedList = chapters;
            }
        }

        Log.d(TAG, "STEP 2");
        Log.d(TAG, sharedPreferences.getString("eBook" + bookId, ""));


        // The adapter is created on the first search call, from typing, onResume or a finished
        // fetch. After that, update and notifyDataSetChanged reuse it, so the RecyclerView keeps
        // one adapter.
        if (adapter == null) {
            adapter = new EBookChapterAdapter(EBookChapterActivity.this, selectedList);
            listsView.setAdapter(adapter);
        } else {


            adapter.update(selectedList);
            adapter.notifyDataSetChanged();

        }
        Log.d(TAG, "STEP 3");
        Log.d(TAG, sharedPreferences.getString("eBook" + bookId, ""));
    }

    /**
     * The value the adapter passes as position is sent as "componentId", with "component" set to
     * componant. On a "success" status whose data has "updatedCount", that count goes to
     * adapter.setLike from the network callback. Any other status changes nothing, and a transport
     * failure shows a toast.
     */
    @Override
    public void setLike(final int position) {
        if (CommonHelper.isNetworkAvailable(this)) {
            try {
                JSONObject dataObj = new JSONObject();

                dataObj.put("componentId", position);
                dataObj.put("component", componant);

                dbHelper.formSubmit(this, "like/create", dataObj, "POST").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EBookChapterActivity.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();

                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String myResponse = response.body().string();
                            response.body().close();
                            Log.d(TAG, myResponse);
                            final JSONObject mainObj = new JSONObject(myResponse);

                            if (mainObj.getString("status").matches("success")) {
                                Log.d(TAG, "onResponse:" + "GETTINGRESPONSE " + myResponse);
                                JSONObject dataObj = mainObj.getJSONObject("data");

                                if (dataObj.has("updatedCount")) {
                                    adapter.setLike(dataObj.getInt("updatedCount"));
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            } catch (RuntimeException e) {
                e.printStackTrace();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            Toast.makeText(EBookChapterActivity.this, "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
    }

    /**
     * A positive value asks the next successful fetch to open this chapter; updateData sets it
     * back to 0 once it has done so.
     */
    int chapterId = 0;

    /**
     * Scans the fetched chapters for the requested id and opens the match in ChapterDetails with
     * its name, like flag and counts. The URL is built the same way as in addPdfFile. It relies on
     * getChapters having set chapters first. Both request ids are cleared after the launch, so the
     * next resume shows the list without opening a chapter, and the next fetch asks for bookId.
     */
    public void updateData() {
        if (chapterId > 0) {
            if (chapters.size() > 0) {
                for (int i = 0; i < chapters.size(); i++) {
                    if (chapterId == chapters.get(i).getChapterId()) {
                        StringBuilder urlA = new StringBuilder();

                        if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {

                            urlA.append(getResources().getString(R.string.appAPIUrlLocal) + "member/bookChapter/").append(chapterId).append("?token=").append(sharedPreferences.getString("TOKEN", "NNNN"));

                        } else {
                            urlA.append(getResources().getString(R.string.appAPIUrl) + "member/bookChapter/").append(chapterId).append("?token=").append(sharedPreferences.getString("TOKEN", "NNNN"));
                        }
                        Intent intObj = new Intent(this, ChapterDetails.class);
                        intObj.putExtra("chapterId", chapterId);
                        // Unlike addPdfFile, the bookId extra here prefers the notification's book
                        // id over this activity's bookId.
                        intObj.putExtra("bookId", bookIdFromNotification > 0 ? bookIdFromNotification : bookId);
                        intObj.putExtra("url", String.valueOf(urlA));
                        intObj.putExtra("name", chapters.get(i).getChapterName());
                        intObj.putExtra("id", chapterId);
                        intObj.putExtra("isLikedByMe", chapters.get(i).getIsLikedByMe());
                        intObj.putExtra("likesCount", chapters.get(i).getLikesCount());
                        // As in addPdfFile, the view count sent is one higher to include this
                        // open: a chapter with 9 views arrives as 10.
                        intObj.putExtra("viewsCount", chapters.get(i).getViewsCount() + 1);
                        intObj.putExtra("currentChapter", (Serializable) chapters);
                        // the token part of the URL is left out of the log
                        Log.d(TAG, "addPdfFile:URL " + urlA.substring(0, urlA.indexOf("?token=")));
                        EBookChapterActivity.this.startActivity(intObj);
                        // Clearing both ids here stops the next fetch, which runs on the resume
                        // after ChapterDetails closes, from opening the same chapter or requesting
                        // the notification's book again.
                        chapterId = 0;
                        bookIdFromNotification = 0;

                    }

                }
            }
        }
    }
}
