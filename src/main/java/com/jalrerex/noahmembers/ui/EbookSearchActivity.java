/*
 * Runs a keyword search over e-books and shows the matching categories, books and chapters in
 * three lists. The Go button sends the typed text to the "member/bookSearch" endpoint. The
 * response's book ids, category ids and chapter objects are stored in fields, and then control
 * returns to the UI thread. There setData turns the id lists into local database queries, keeps
 * only categories whose publish window contains today, and fills the RecyclerViews. Taps in those
 * lists come back through the adapter callback interfaces and start detail activities, passing the
 * search keyword on when one was typed. onResume also calls setData, so coming back to the screen
 * redraws it from the stored results.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.BooksCategoryAdapter;
import com.jalrerex.noahmembers.adapters.BooksCategoryAdapterGrid;
import com.jalrerex.noahmembers.adapters.BooksCategoryAdapterList;
import com.jalrerex.noahmembers.adapters.EBookChapterAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.BooksCategory;
import com.jalrerex.noahmembers.models.EBookCategory;
import com.jalrerex.noahmembers.models.EBookChapter;
import com.jalrerex.noahmembers.models.EBooks;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

/**
 * Serves as the callback target for the category, list, grid and chapter adapters. Several
 * callback overloads are empty here, so only the versions that take extra arguments open new
 * screens.
 */
public class EbookSearchActivity extends AppCompatActivity implements
        BooksCategoryAdapter.OnCallBack,
        BooksCategoryAdapterList.OnCallBack,
        BooksCategoryAdapterGrid.OnCallBack,
        EBookChapterAdapter.OnCallBack {

    private static final String TAG = EbookSearchActivity.class.getSimpleName();
    /**
     * Preferences file holding the session values read here: token, member id, content language
     * and interface language name.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Separate preferences file whose IS_DEVELOPER flag, when 1, makes chapter links use the local
     * API base URL instead of the normal one.
     */
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";

    RecyclerView listView, gridView, chaptersView;
    LinearLayoutManager llm, chapterLayoutManager;

    GridLayoutManager glm;
    BooksCategoryAdapter adapter;

    TextView category, books;

    Locale mylocale;

    private int lastVisitedChapter = 0;

    BooksCategoryAdapterList adapterList;
    BooksCategoryAdapterGrid adapterGrid;
    EBookChapterAdapter chapterAdapter;
    SharedPreferences sharedPreferences;
    SharedPreferences devSharedPreferences;
    SharedPreferences.Editor editor;
    boolean isSuccess ;
    LinearLayout searchContainer;

    TextView goButton, clearSearch;
    EditText searchInput;
    /**
     * Set by getSearchData and cleared by the clear button. setData rebuilds the category and book
     * lists from the search ids only while this is true and both id lists exist.
     */
    boolean searchSelected = false;
    /**
     * Ids from the last successful search response, with zero ids skipped. setData removes
     * duplicate book ids from this list in place.
     */
    List<Integer> booksIdListFromSearch;
    List<Integer> categoryIdsFromSearch;
    List<Integer> categoryList;
    /**
     * Content language from preferences, default 1, passed to the category query in setData.
     */
    int contentLanguage = 1;
    Gson gson = new Gson();
    String searchInputStr = "";
    /**
     * Categories after the publish-window filter in setData; this is what the category list
     * adapter shows.
     */
    private List<BooksCategory> categoriesList = new ArrayList<>();
    /**
     * Raw categories returned by the database query for the search category ids, before the
     * publish-window filter.
     */
    private List<BooksCategory> categoriesListNew = new ArrayList<>();
    private List<EBooks> eBooksList = new ArrayList<>();
    /**
     * Output lists of search(), which filters the current categories and books by text.
     */
    private List<BooksCategory> selectedCategoriesList = new ArrayList<>();
    private List<EBooks> selectedEBooksList = new ArrayList<>();
    private ArrayList<EBookCategory> selectedList = new ArrayList<>();
    /**
     * Each setData call appends one EBookChapter-free entry of type 2 per loaded book, without
     * clearing the list first.
     */
    private ArrayList<EBookCategory> bookCategoryList = new ArrayList<>();
    int id = 0;
    int flag = 0;
    String language = "";
    private int memberId = 0;
    /**
     * Builds the HTTP call for the search request. Its formSubmit result is an OkHttp Call that is
     * enqueued, so its callbacks run off the main thread.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Chapters from the last search response. Null means there is nothing to show, and setData
     * hides the chapter label only in that case. The list is also handed whole to ChapterDetails.
     */
    List<EBookChapter> chapters;
    TextView chapterLabel;
    Members member;

    /**
     * Reads a text asset line by line and joins the lines with '\n'. Because readLine strips line
     * ends, a trailing newline is dropped: lines "a" and "b" give "a\nb". On an open or read
     * failure it logs and returns null; the finally block closes the reader whenever it was
     * opened.
     */
    private String loadAssetTextAsString(String name) {
        BufferedReader in = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream is = getAssets().open(name);
            in = new BufferedReader(new InputStreamReader(is));

            String str;
            // The flag keeps a separator from going in front of the first line, so n lines get
            // exactly n-1 newlines.
            boolean isFirst = true;
            while ((str = in.readLine()) != null) {
                if (isFirst)
                    isFirst = false;
                else
                    buf.append('\n');
                buf.append(str);
            }
            return buf.toString();
        } catch (IOException e) {
            Log.e("HomeActivity", "Error opening asset " + name);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e("HomeActivity", "Error closing asset " + name);
                }
            }
        }

        return null;
    }

    /**
     * Builds the chapter URL from the API base chosen by the developer flag, the chapter id and
     * the stored token, then opens ChapterDetails with the chapter's counters and the full chapter
     * list.
     */
    @Override
    public void addPdfFile(int chapterId, String chapterName, int isLikedByMe, int viewsCount, int likesCount, int bookId) {
        Intent intent;
        String url = "";
        if(devSharedPreferences.getInt("IS_DEVELOPER",0)==1)
            url = getResources().getString(R.string.appAPIUrlLocal)+"member/bookChapter/"+chapterId+"?token="+sharedPreferences.getString("TOKEN","NNNN");
        else  url = getResources().getString(R.string.appAPIUrl)+"member/bookChapter/"+chapterId+"?token="+sharedPreferences.getString("TOKEN","NNNN");
        // The keyword joins with '&' because the URL already carries '?token='. Uri.encode escapes
        // the trimmed text, e.g. "noah ark" becomes "noah%20ark". Blank input adds no keyword.
        if (!searchInput.getText().toString().trim().equals("")){
            url = url+"&keyword="+Uri.encode(searchInput.getText().toString().trim());
        }
        intent = new Intent(EbookSearchActivity.this, ChapterDetails.class);
        intent.putExtra("chapterId",chapterId);
        intent.putExtra("bookId",bookId);
        intent.putExtra("url", url);
        intent.putExtra("name", chapterName);
        intent.putExtra("id", chapterId);
        intent.putExtra("isLikedByMe", isLikedByMe);
        intent.putExtra("likesCount", likesCount);
        // The view count is passed on one higher than the adapter reported: 41 goes out as 42.
        intent.putExtra("viewsCount", viewsCount + 1);
        // The cast works because getSearchData fills this field with an ArrayList, which is
        // Serializable. The list can be null after clearing, and then null is passed.
        intent.putExtra("currentChapter", (Serializable) chapters);
        Log.d(TAG, "addPdfFile:URL " + url);
        startActivity(intent);
    }
    /**
     * Rebuilds what the lists show from the stored search state. While a search is active, it
     * queries the local database for the returned category and book ids. Otherwise it reuses
     * categoriesListNew and eBooksList as the last search left them. It then filters categories by
     * publish window, sets label visibility and installs fresh adapters.
     */
    private void setData() {
        if (searchSelected && categoryIdsFromSearch != null && booksIdListFromSearch != null) {
            Log.d(TAG, "bookIdcat:" + categoryIdsFromSearch.size());
            Log.d(TAG, "bookIdSearch:" + booksIdListFromSearch.size());
            categoriesListNew = new ArrayList<>();
            eBooksList = new ArrayList<>();
            // With no category ids, no query runs and categoriesListNew stays the empty list
            // created just above.
            if (categoryIdsFromSearch.size()>0){
                // Builds a clause such as "AND ( id = '3' OR id = '7' )" for ids [3, 7]. The last
                // id closes the parenthesis instead of adding OR.
                String tempCondition = "AND ( ";
                for (int i = 0; i < categoryIdsFromSearch.size(); i++) {
                    if (i != categoryIdsFromSearch.size() - 1)
                        tempCondition = tempCondition + "id = '" + categoryIdsFromSearch.get(i) + "' OR ";
                    else tempCondition = tempCondition + "id = '" + categoryIdsFromSearch.get(i) + "' )";
                }
                categoriesListNew = Database.getBookCategories(contentLanguage, tempCondition);
            }
            // Removes duplicate book ids but keeps the order in which they first appear, e.g. [5,
            // 2, 5] becomes [5, 2]. The field list itself is rewritten, so later calls see the
            // deduplicated ids.
            LinkedHashSet<Integer> hs = new LinkedHashSet<>();
            hs.addAll(booksIdListFromSearch);
            booksIdListFromSearch.clear();
            booksIdListFromSearch.addAll(hs);
            if (booksIdListFromSearch.size() > 0) {
                // Same clause shape as the category query, e.g. "AND ( id = '5' OR id = '2' )" for
                // the deduplicated ids.
                String tempCondition = "AND ( ";
                for (int i = 0; i < booksIdListFromSearch.size(); i++) {
                    Log.d(TAG, "bookIdSearch:" + booksIdListFromSearch.get(i));
                    if (i != booksIdListFromSearch.size() - 1)
                        tempCondition = tempCondition + "id = '" + booksIdListFromSearch.get(i) + "' OR ";
                    else tempCondition = tempCondition + "id = '" + booksIdListFromSearch.get(i) + "' )";
                }
                Log.d(TAG, "setData: Condition" + tempCondition);
                eBooksList = Database.getEBooks(tempCondition, 2);
            }
            Log.d(TAG, "bookList::" + eBooksList.size());

        }
        // The category label is set after categoriesList is rebuilt below.
        if (eBooksList.size() > 0)
            books.setVisibility(View.VISIBLE);
        else books.setVisibility(View.GONE);
        Log.d(TAG, "setData: " + categoriesList.size() + " " + eBooksList.size());
        // A new list each call, so the publish filter starts fresh rather than adding to earlier
        // results.
        categoriesList=new ArrayList<>();
        for (int i = 0; i < categoriesListNew.size(); i++) {
            // Today's date with midnight appended is parsed with the pattern d:M:yyyy h:m:s into
            // seconds since the epoch. If parsing fails, the error is printed and timeStamp stays
            // 0.
            String currentTime = new AgeCalculation().getCurrentDate()+" 00:00:00";;
            Log.d(TAG, "setData:CURRENTDATE " + currentTime);

            long timeStamp = 0;
            try {
                // SimpleDateFormat built without a locale uses the default locale, which
                // onConfigurationChanged changes through Locale.setDefault.
                SimpleDateFormat f = new SimpleDateFormat("d:M:yyyy h:m:s");
                if (!currentTime.equals(""))
                    timeStamp = f.parse(currentTime).getTime() / 1000;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String event_start = categoriesListNew.get(i).getPublishStart();
            String event_end = categoriesListNew.get(i).getPublishEnd();
            Log.d(TAG, "setData:CATEGORY4 " +event_start);
            Log.d(TAG, "setData:CATEGORY5 " +event_end);
            // Only the text before the first whitespace is kept and midnight is appended, so
            // bounds compare by whole day. An empty bound stays empty, and the checks below treat
            // a timestamp of 0 as no bound.
            String s_date = event_start.equals("") ? "" : event_start.split("\\s+")[0]+" 00:00:00";
            String e_date = event_end.equals("") ? "" : event_end.split("\\s+")[0]+" 00:00:00";
            long timeStampStart = CommonHelper.getTimestampForEvents(s_date);
            long timeStampEnd = CommonHelper.getTimestampForEvents(e_date);

            Log.d(TAG, "setData:CATEGORY1 " +timeStampStart+"-"+s_date+"-");
            Log.d(TAG, "setData:CATEGORY2 " +timeStampEnd+"-"+e_date+"-");
            // a category is shown when today lies within its publish window; a missing bound is open
            if(timeStampStart==0&&timeStampEnd==0){
                categoriesList.add(categoriesListNew.get(i));
                Log.d(TAG, "setData:CATEGORY3 " +categoriesList.size());
            }else if((timeStampStart==0||timeStampStart<=timeStamp)&&timeStampEnd>=timeStamp){
                categoriesList.add(categoriesListNew.get(i));
                Log.d(TAG, "setData:CATEGORY3 " +categoriesList.size());
            }else if((timeStampEnd==0||timeStampEnd>=timeStamp)&&timeStampStart<=timeStamp){
                categoriesList.add(categoriesListNew.get(i));
                Log.d(TAG, "setData:CATEGORY3 " +categoriesList.size());
            }
            else if(timeStampStart == timeStamp ||timeStampEnd==timeStamp){
                categoriesList.add(categoriesListNew.get(i));
                Log.d(TAG, "setData:CATEGORY3 " +categoriesList.size());
            }
        }
        if (categoriesList.size() > 0)
            category.setVisibility(View.VISIBLE);
        else category.setVisibility(View.GONE);
        // Every loaded book is appended here, so the logged count grows across repeated setData
        // calls.
        for (int i = 0; i < eBooksList.size(); i++) {
            bookCategoryList.add(new EBookCategory(2, null, eBooksList.get(i)));
        }
        gridView.setItemAnimator(new DefaultItemAnimator());
        Log.d(TAG, "Count -> " + bookCategoryList.size());
        // The grid gets all loaded books unfiltered, while the list gets only the categories that
        // passed the date filter. New adapters replace the old ones each call.
        adapterGrid = new BooksCategoryAdapterGrid(this, eBooksList);
        gridView.setAdapter(adapterGrid);
        adapterList = new BooksCategoryAdapterList(this, categoriesList);
        listView.setAdapter(adapterList);
        // Chapters are shown only when the list is non-empty. A non-null empty list leaves label
        // and adapter as they are; getSearchData hides the label in that case.
        if(chapters!=null){
            if(chapters.size()>0){
                chapterLabel.setVisibility(View.VISIBLE);
                chapterAdapter = new EBookChapterAdapter(this,chapters);
                chaptersView.setAdapter(chapterAdapter);
            }
        }else  chapterLabel.setVisibility(View.GONE);
    }

    /**
     * Reapplies the interface language stored under "lang" whenever orientation becomes landscape
     * or portrait, and both branches run the same steps. The stored value is matched against
     * language names in their own scripts: Hindi and Marathi by exact match, Telugu and Malayalam
     * by contains. Any other value falls back to English.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            String langCode = sharedPreferences.getString("lang", "");
            boolean useBaseContext = true;
            if (langCode.equals("हिंदी"))
                mylocale = new Locale("hi");
            else if (langCode.equals("मराठी"))
                mylocale = new Locale("mr");
            else if (langCode.contains("తెలుగు")) {
                mylocale = new Locale("te");
                // For Telugu and Malayalam the second update targets this activity's resources
                // again instead of the base context's.
                useBaseContext = false;
            } else if (langCode.contains("മലയാളം")) {
                mylocale = new Locale("ml");
                useBaseContext = false;
            } else mylocale = new Locale("en");
            // Locale.setDefault changes the default for the whole process, which also affects
            // later locale-sensitive formatting such as the date parsing in setData.
            Locale.setDefault(mylocale);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            // The Configuration from getResources is changed in place and then pushed back with
            // updateConfiguration, so the display metrics stay as they were.
            conf.locale = mylocale;
            res.updateConfiguration(conf, dm);

            Resources target = useBaseContext ? getBaseContext().getResources() : getResources();
            target.updateConfiguration(conf, target.getDisplayMetrics());
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            String langCode = sharedPreferences.getString("lang", "");
            boolean useBaseContext = true;
            if (langCode.equals("हिंदी"))
                mylocale = new Locale("hi");
            else if (langCode.equals("मराठी"))
                mylocale = new Locale("mr");
            else if (langCode.contains("తెలుగు")) {
                mylocale = new Locale("te");
                useBaseContext = false;
            } else if (langCode.contains("മലയാളം")) {
                mylocale = new Locale("ml");
                useBaseContext = false;
            } else mylocale = new Locale("en");
            Locale.setDefault(mylocale);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = mylocale;
            res.updateConfiguration(conf, dm);

            Resources target = useBaseContext ? getBaseContext().getResources() : getResources();
            target.updateConfiguration(conf, target.getDisplayMetrics());
        }
    }

    /**
     * Reads the optional id extra, loads preferences and the member record, and sets up three
     * vertical RecyclerViews with dividers. It also colours the bars, forces night mode and
     * attaches the Go and clear handlers. No list data is loaded here; onResume runs setData after
     * onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Without the extra, id keeps its default of 0.
        if (intent.hasExtra("id"))
            id = intent.getIntExtra("id", 0);
        setContentView(R.layout.activity_ebook_reader);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, MODE_PRIVATE);
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);


        gridView = ((RecyclerView) findViewById(R.id.e_book_grid_list));
        // A GridLayoutManager with a span count of 1 lays items out in a single column. Its
        // default orientation is vertical, and the divider reads that orientation.
        glm = new GridLayoutManager(this, 1);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(gridView.getContext(),
                glm.getOrientation());
        gridView.addItemDecoration(dividerItemDecoration);

        listView = ((RecyclerView) findViewById(R.id.e_book_list));
        llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecorationList = new DividerItemDecoration(listView.getContext(),
                llm.getOrientation());
        listView.addItemDecoration(dividerItemDecorationList);

        chaptersView = ((RecyclerView) findViewById(R.id.e_chapters_grid_list));
        chapterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecorationChapter = new DividerItemDecoration(chaptersView.getContext(),
                chapterLayoutManager.getOrientation());
        chaptersView.addItemDecoration(dividerItemDecorationChapter);

        category = ((TextView) findViewById(R.id.category_label));
        books = ((TextView) findViewById(R.id.book_label));
        goButton = ((TextView) findViewById(R.id.go_button));
        clearSearch = ((TextView) findViewById(R.id.clear_button));
        chapterLabel = ((TextView) findViewById(R.id.chapters_label));

        listView.setLayoutManager(llm);
        gridView.setLayoutManager(glm);
        chaptersView.setLayoutManager(chapterLayoutManager);
        searchContainer = ((LinearLayout) findViewById(R.id.search_container));
        searchInput = ((EditText) findViewById(R.id.search));
        searchContainer.setVisibility(View.VISIBLE);
        // Fixed size tells each RecyclerView that adapter changes do not change its own size, so
        // swapping adapters does not re-measure the view.
        listView.setHasFixedSize(true);
        gridView.setHasFixedSize(true);
        chaptersView.setHasFixedSize(true);
        setTitle(getString(R.string.title_activity_e_book_search));
        language = sharedPreferences.getString("lang", "");
        Log.d(TAG, "language==>" + language);

        toolbar.setBackgroundColor(Color.parseColor("#303030"));
        try {
            Window window = this.getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set, and translucent status cleared, for
            // setStatusBarColor to take effect. Any failure here is only printed, so the screen
            // still opens.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor("#303030"));
                window.setNavigationBarColor(Color.parseColor("#000000"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The default night mode is process-wide, so it affects every AppCompat screen of the app,
        // not only this one.
        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_YES);
        // All three callbacks are empty, so typing does nothing by itself; a search runs only when
        // Go is pressed.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSearchData();
            }
        });
        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clear button hides itself here. The success path of getSearchData shows it
                // again.
                clearSearch.setVisibility(View.GONE);
                searchSelected = false;
                searchInput.setText("");
                // This drops the chapter list and its adapter, so setData shows no chapters and
                // hides the label.
                chapters = null;
                chaptersView.setAdapter(null);
                // Because searchSelected is now false, setData skips the database queries and
                // redraws from the lists left by the last search, with no chapters.
                setData();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen. The success path of getSearchData also calls
        // onResume directly to redraw with new results.
        setData();
    }

    @Override
    public void openContentCategory(int category) {

    }

    @Override
    public void openContentCategory(int category, String name) {
        // Opens BookCategoryDetails with the chosen category id and its title.
        Intent intent = new Intent(EbookSearchActivity.this, BookCategoryDetails.class);
        intent.putExtra("id", category);
        intent.putExtra("title", name);
        Log.d(TAG, "openContentCategory:IDID" + category);
        startActivity(intent);
    }

    @Override
    public void openContentVideo(int video) {

    }

    @Override
    public void openContentVideo(int video, String title, int fileType,String minAmt,String minAmtUsd) {
        Log.d(TAG, "coming in videoHome==>");
        Log.d(TAG, "id is==>" + video);
        Log.d(TAG, "type is coming==>" + fileType);
        Log.d("TAG", "my min Donation amout == >" + minAmt);
        Log.d("TAG", "my min Donation amout USD== >" + minAmtUsd);
        // Opens BookDetails with the item's id, title, type and both minimum amounts. The USD
        // amount goes under the key "minAmtusd", so the receiver must read that exact key. The
        // trimmed search text is added only when the box is not blank.
        Intent intent = new Intent(EbookSearchActivity.this, BookDetails.class);
        intent.putExtra("id", video);
        intent.putExtra("name", title);
        intent.putExtra("type", fileType);
        intent.putExtra("minAmt",minAmt);
        intent.putExtra("minAmtusd",minAmtUsd);
        if (!searchInput.getText().toString().trim().equals("")){
            intent.putExtra("searchText",searchInput.getText().toString().trim());
        }
        startActivity(intent);
    }

    /**
     * Filters the current categories and books by case-insensitive substring match on title or
     * name, lower-cased with English rules, e.g. "ARK" matches "Noah's Ark". A blank query
     * restores the full lists, which share the same list objects. The results go into new
     * adapters.
     */
    public void search(String query) {
        selectedCategoriesList = new ArrayList<>();
        selectedEBooksList = new ArrayList<>();
        if (!query.trim().equals(""))
            if (categoriesList != null)
                if (categoriesList.size() > 0)
                    for (int i = 0; i < categoriesList.size(); i++) {
                        String name = (!categoriesList.get(i).getTitle().equals("") ? categoriesList.get(i).getTitle() : "");
                        // The blank test trims the query but the match uses it untrimmed, so "
                        // ark" matches only where a space comes before "ark".
                        if ((name.toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH)))) {
                            selectedCategoriesList.add(categoriesList.get(i));
                        }
                    }
        if (query.trim().equals("")) {
            if (categoriesList != null)
                selectedCategoriesList = categoriesList;
        }
        if (!query.trim().equals(""))
            if (eBooksList != null)
                if (eBooksList.size() > 0)
                    for (int i = 0; i < eBooksList.size(); i++) {
                        String name = (!eBooksList.get(i).getName().equals("") ? eBooksList.get(i).getName() : "");
                        if ((name.toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH)))) {
                            selectedEBooksList.add(eBooksList.get(i));
                        }
                    }
        if (query.trim().equals("")) {
            if (eBooksList != null) selectedEBooksList = eBooksList;
        }

        Log.d(TAG, "search: " + selectedList.size());
        adapterGrid = new BooksCategoryAdapterGrid(this, selectedEBooksList);
        gridView.setAdapter(adapterGrid);
        adapterList = new BooksCategoryAdapterList(this, selectedCategoriesList);
        listView.setAdapter(adapterList);
    }

    @Override
    public void setLike(int chapter) {

    }

    /**
     * Starts a search: it sets search mode, drops any earlier chapters, and, when the network is
     * available and the box is not empty, shows a progress dialog and posts {"text": ...}. The
     * empty check is not trimmed, so text of only spaces is still sent. The response arrives on a
     * background thread: the fields are filled there, and then a UI runnable calls onResume, which
     * calls setData.
     */
    public void getSearchData() {
        searchSelected = true;
        // Clearing old chapters up front means a failed or empty search does not leave earlier
        // chapters on screen.
        if (chapters!=null){
            chapters = null;
            chaptersView.setAdapter(null);
            chapterLabel.setVisibility(View.GONE);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            MaterialDialog addLocationDialog;
            if (new NetworkConnectivity(EbookSearchActivity.this).isNetworkAvailable()) {
                if (!searchInput.getText().toString().equals("")) {
                    jsonObject.put("text", searchInput.getText().toString());
                    Log.d(TAG, gson.toJson(jsonObject));
                    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(
                            new ContextThemeWrapper(EbookSearchActivity.this, R.style.AppTheme));
                    dialogBuilder.content(getString(R.string.loading_message));
                    dialogBuilder.progress(true, 0);
                    // The dialog cannot be dismissed by the user, so it stays until one of the
                    // callback paths dismisses it.
                    dialogBuilder.cancelable(false);
                    dialogBuilder.progressIndeterminateStyle(true);
                    addLocationDialog = dialogBuilder.show();

                    // A final copy is needed so the anonymous callback and its runnables can refer
                    // to the dialog.
                    MaterialDialog finalAddLocationDialog1 = addLocationDialog;
                    dbHelper.formSubmit(EbookSearchActivity.this, "member/bookSearch", jsonObject, "POST").enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finalAddLocationDialog1.dismiss();
                                    Toast.makeText(EbookSearchActivity.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                // The body can be read only once, so it is kept as a string before
                                // being closed and parsed.
                                final String data = response.body().string();
                                response.body().close();
                                Log.d(TAG, "success:data:" + data.toString());
                                final JSONObject jsonObj = new JSONObject(data);
                                // matches takes a regex, but "success" has no special characters,
                                // so only a status of exactly "success" passes.
                                if (jsonObj.getString("status").matches("success")) {
                                    // getJSONArray throws if a key is missing. That jumps to the
                                    // outer catch, which shows the retry toast.
                                    JSONArray bookList = jsonObj.getJSONArray("book");
                                    JSONArray chapterList = jsonObj.getJSONArray("bookChapter");
                                    JSONArray bookCategoryIdsList = jsonObj.getJSONArray("bookCategory");
                                    Log.d(TAG, "success:data:" + data.toString());

                                    finalAddLocationDialog1.dismiss();
                                    // The old id lists are replaced and zero ids are skipped: [4,
                                    // 0, 4] gives [4, 4], which setData later reduces to [4].
                                    booksIdListFromSearch = new ArrayList<>();
                                    categoryIdsFromSearch = new ArrayList<>();
                                    if (bookList.length() > 0) {
                                        for (int i = 0; i < bookList.length(); i++) {
                                            if (bookList.getInt(i) != 0) {
                                                Integer id = bookList.getInt(i);
                                                Log.d(TAG, "success:data:" + id);
                                                try {
                                                    booksIdListFromSearch.add(id);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    // A fresh chapter list is filled. Each entry is parsed in its
                                    // own try, so an entry missing id, title or bookId is skipped
                                    // and the rest are kept.
                                    chapters = new ArrayList<>();
                                    if (chapterList.length() > 0) {
                                        for (int i = 0; i < chapterList.length(); i++) {
                                            if (chapterList.getJSONObject(i) != null) {
                                                JSONObject jb = chapterList.getJSONObject(i);
                                                Log.d(TAG, "success:data:" + jb);
                                                try {
                                                    EBookChapter chapter = new EBookChapter();
                                                    chapter.setChapterId(jb.getInt("id"));
                                                    chapter.setChapterName(jb.getString("title"));
                                                    // Optional text and number fields are set only when
                                                    // present, not null and not an empty string.
                                                    // Otherwise the chapter keeps whatever default
                                                    // EBookChapter gives.
                                                    if (jb.has("photo")){
                                                        if(jb.has("photo") && !jb.isNull("photo") && !jb.getString("photo").equals(""))
                                                            chapter.setPhoto(jb.getString("photo"));
                                                    }
                                                    if (jb.has("youtubeThumbnail")){
                                                        if(jb.has("youtubeThumbnail")&& !jb.isNull("youtubeThumbnail") && !jb.getString("youtubeThumbnail").equals(""))
                                                            chapter.setYoutubeThumbnail(jb.getString("youtubeThumbnail"));
                                                    }
                                                    if(jb.has("mediaType")){
                                                        chapter.setMediaType(jb.getInt("mediaType"));
                                                    }
                                                    if(jb.has("mediaType") && !jb.isNull("mediaType"))
                                                        chapter.setMediaType(jb.getInt("mediaType"));
                                                    if (jb.has("order")&& !jb.isNull("order"))
                                                        chapter.setOrder(jb.getInt("order"));
                                                    if (jb.has("counter")){
                                                        if(jb.has("counter")&& !jb.isNull("counter") && !jb.getString("counter").equals(""))
                                                            chapter.setViewsCount(jb.getInt("counter"));
                                                    }
                                                    if (jb.has("likes")){
                                                        if(jb.has("likes")&&!jb.isNull("likes") && !jb.getString("likes").equals(""))
                                                            chapter.setLikesCount(jb.getInt("likes"));
                                                    }
                                                    if(jb.has("likedByMe")){
                                                        if(jb.has("likedByMe")&& !jb.isNull("likedByMe") && !jb.getString("likedByMe").equals("")){
                                                            chapter.setIsLikedByMe(jb.getInt("likedByMe"));
                                                            Log.d(TAG, "onResponse:ISLIKEBY " + chapter.getIsLikedByMe());
                                                        }
                                                    }
                                                    // bookId is required. Without it getInt throws and
                                                    // this chapter is skipped.
                                                    chapter.setBookId(jb.getInt("bookId"));
                                                    if (jb.has("bookName") && !jb.isNull("bookName") && !jb.getString("bookName").equals(""))
                                                        chapter.setBookName(jb.getString("bookName"));
                                                    chapters.add(chapter);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                    }
                                    else{
                                        // An empty chapter array hides the label here, because
                                        // setData leaves the label untouched for an empty non-null
                                        // list.
                                        runOnUiThread(() -> chapterLabel.setVisibility(View.GONE));
                                    }

                                    // Category ids are collected the same way as book ids, with
                                    // zeros skipped.
                                    if (bookCategoryIdsList.length() > 0) {
                                        for (int i = 0; i < bookCategoryIdsList.length(); i++) {
                                            if (bookCategoryIdsList.getInt(i) != 0) {
                                                Integer id = bookCategoryIdsList.getInt(i);
                                                Log.d(TAG, "success:data:" + id);
                                                try {
                                                    categoryIdsFromSearch.add(id);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    try {
                                        // View changes must run on the main thread. onResume runs
                                        // setData there, using the lists just filled on the
                                        // background thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                clearSearch.setVisibility(View.VISIBLE);
                                                onResume();
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    // Any status other than success dismisses the dialog and shows
                                    // the server's "errors" text. If that key is missing, the
                                    // JSONException is only printed and no message appears.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                finalAddLocationDialog1.dismiss();
                                                CommonHelper.showError(EbookSearchActivity.this, jsonObj.getString("errors"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                }
                            } catch (Exception e) {
                                // Any other failure, such as a malformed body or a missing array,
                                // dismisses the dialog and asks the user to restart and retry.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finalAddLocationDialog1.dismiss();
                                        Toast.makeText(EbookSearchActivity.this, getString(R.string.message_exit_app_and_try_again), Toast.LENGTH_SHORT).show();
                                    }
                                });
                                e.printStackTrace();
                            }
                        }
                    });

                } else
                    Toast.makeText(EbookSearchActivity.this, getString(R.string.message_enter_text_in_search_box), Toast.LENGTH_LONG).show();

            } else
                Toast.makeText(EbookSearchActivity.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){e.printStackTrace();}
    }

}
