/*
 * Shows the e-book home screen: a toolbar and a two-page ViewPager with tabs, where page 0 holds
 * an EbooksBookFragment and page 1 an EbooksCategoryFragment, each tab labelled with an item
 * count. On every resume, syncData shows a progress dialog and chains the server sync: getBooks
 * runs on a background thread, its handler then starts getBookCategory, and that result handler
 * refreshes both fragments on the main thread. After that it either opens the book requested
 * through the "openBookId" extra or rebuilds the tab counts from the local Database in
 * setTabsData. Categories are counted only while today falls inside their publish window. The
 * adapter and fragment callbacks start the detail, chapter and category activities.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.BackgroundCrons.BookCategorySync;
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
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Receives click callbacks from the category, list, grid and chapter adapters and from both pager
 * fragments, and turns each one into an Intent for the matching detail screen.
 */
public class EBooksHome extends AppCompatActivity implements BooksCategoryAdapter.OnCallBack, BooksCategoryAdapterList.OnCallBack, BooksCategoryAdapterGrid.OnCallBack, EBookChapterAdapter.OnCallBack, EbooksCategoryFragment.OnFragmentInteractionListener, EbooksBookFragment.OnFragmentInteractionListener {

    private static final String TAG = EBooksHome.class.getSimpleName();
    /**
     * Holds the user preferences file; it is assigned in onCreate, and every later read (token,
     * language, content language) depends on that having run.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Content language code read from "CONTENT_LANGUAGE" in onCreate, with a default of 1;
     * setTabsData uses it to filter books and categories.
     */
    int contentLanguage = 1;
    Gson gson = new Gson();

    /**
     * Static reference to the current instance, set in onCreate and cleared in onDestroy only
     * while it still points at that instance.
     */
    static Context context;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    /**
     * Developer preferences; only its "IS_DEVELOPER" flag is read, to choose the API base URL in
     * addPdfFile.
     */
    SharedPreferences devSharedPreferences;


    String searchInputStr = "";
    private List<BooksCategory> categoriesList = new ArrayList<>();
    private List<BooksCategory> categoriesListNew = new ArrayList<>();
    private List<EBooks> eBooksList = new ArrayList<>();
    private List<BooksCategory> selectedCategoriesList = new ArrayList<>();
    private List<EBooks> selectedEBooksList = new ArrayList<>();
    private ArrayList<EBookCategory> selectedList = new ArrayList<>();
    private ArrayList<EBookCategory> bookCategoryList = new ArrayList<>();
    /**
     * These three RecyclerViews get their layout managers and dividers in onCreate; setData fills
     * them.
     */
    RecyclerView listView, gridView, chaptersView;
    EBookChapterAdapter chapterAdapter;
    /**
     * Chapter list that setData shows and that addPdfFile passes on as the "currentChapter" extra;
     * this class does not assign it itself.
     */
    List<EBookChapter> chapters;
    TextView category, books, chapterLabel;
    BooksCategoryAdapter adapter;
    BooksCategoryAdapterList adapterList;
    BooksCategoryAdapterGrid adapterGrid;
    Locale mylocale;
    /**
     * Value of the "id" launch extra, or 0 when the extra is missing.
     */
    int id = 0;
    /**
     * Single progress dialog for the sync; syncData dismisses the old one before it creates a new
     * one, so repeated resumes never stack dialogs.
     */
    ProgressDialog progress = null;
    int flag = 0;
    String language = "";
    GridLayoutManager glm;
    LinearLayoutManager llm, chapterLayoutManager;
    private int memberId = 0;
    ZDBHelper dbHelper = new ZDBHelper();
    Members member;

    private int lastVisitedChapter = 0;
    boolean searchSelected = false;
    List<Integer> booksIdListFromSearch;
    List<Integer> categoryIdsFromSearch;
    List<Integer> categoryList;
    boolean isSuccess;
    /**
     * Lists that updateTabCount reads its tab numbers from; setTabsData clears and refills them as
     * a whole each time.
     */
    List<EBooks> eBooksCountList = new ArrayList<>();
    List<BooksCategory> eBooksCategoryCountList = new ArrayList<>();

    int eBooksCount = 0;
    int categoryCount = 0;


    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * Set by SectionsPagerAdapter.getItem; it stays null until the pager creates the page, so
     * every caller checks it first.
     */
    EbooksCategoryFragment EbooksCategoryFragment;
    EbooksBookFragment ebooksBookFragment;

    private ViewPager mViewPager;
    TabLayout tabLayout;
    /**
     * Filled with 0 here, because both counts are still 0 when fields are initialised; the
     * SectionsPagerAdapter constructor and getTabView write into it afterwards.
     */
    int[] tabTitles = new int[]{
            eBooksCount,
            categoryCount
    };


    /**
     * Reads a text asset line by line and joins the lines with '\n' without a trailing newline, so
     * an asset "a\nb\n" yields "a\nb". It returns null when the asset cannot be opened or read.
     */
    private String loadAssetTextAsString(String name) {
        BufferedReader in = null;

        try {
            StringBuilder buf = new StringBuilder();
            InputStream is = getAssets().open(name);
            in = new BufferedReader(new InputStreamReader(is));

            String str;
            // readLine drops line terminators, so a separator goes before every line except the
            // first.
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
            // The finally block closes the reader on both the success and the error path; a
            // failure while closing is only logged and does not change the result.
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
     * Loads categories and books from the local Database, keeps the categories whose publish
     * window includes today, and binds the grid (books), list (categories) and chapter
     * RecyclerViews to new adapters.
     */
    private void setData() {

        Log.d(TAG, "setData: InSetdata");
        categoriesListNew = Database.getBookCategories(contentLanguage,"");
        eBooksList = Database.getEBooks("",1);

        // Label visibility is decided from categoriesList as it stands at this point, before the
        // loop below rebuilds it.
        if(categoriesList.size()>0)
            category.setVisibility(View.VISIBLE);
        else
            category.setVisibility(View.GONE);

        if(eBooksList.size()>0)
            books.setVisibility(View.VISIBLE);
        else
            books.setVisibility(View.GONE);




        Log.d(TAG, "setData: "+categoriesList.size()+" "+eBooksList.size());

        // Rebuilt from scratch, so only the categories that pass the date check below remain.
        categoriesList=new ArrayList<>();

        for(int i=0;i<categoriesListNew.size();i++){
            // Today's date is fetched and parsed again for each category, with the time forced to
            // midnight, so the comparison works by day. If parsing throws, curtimestamp stays 0.
            String currentDate = new AgeCalculation().getCurrentDate();
            currentDate = currentDate + " 00:00:00";
            Log.d(TAG, "setData:CURRENTDATE " + currentDate);
            long curtimestamp = 0;

            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d:M:yyyy h:m:s");
                if (!currentDate.equals("")) {
                    Date d = simpleDateFormat.parse(currentDate);
                    curtimestamp = d.getTime() / 1000;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String startdate = categoriesListNew.get(i).getPublishStart();
            String enddate = categoriesListNew.get(i).getPublishEnd();

            Log.d(TAG, "setData:CATEGORY4 " + startdate);
            Log.d(TAG, "setData:CATEGORY5 " + enddate);


            // Only the first whitespace-separated token of a non-empty publish date is kept and
            // midnight is appended, so "<date> 15:30:00" becomes "<date> 00:00:00" and the time of
            // day never affects the comparison.
            if (startdate.equals(""))
                startdate = "";
            else {
                String[] words = startdate.split("\\s+");
                startdate = words[0] + " 00:00:00";
            }
            if (enddate.equals(""))
                enddate = "";
            else {
                String[] words = enddate.split("\\s+");
                enddate = words[0] + " 00:00:00";
            }


            long gmtTime = CommonHelper.getTimestampForEvents(startdate);
            long gmtTime1 = CommonHelper.getTimestampForEvents(enddate);

            Log.d(TAG, "setData:CATEGORY1 " + gmtTime + "-" + startdate + "-");
            Log.d(TAG, "setData:CATEGORY2 " + gmtTime1 + "-" + enddate + "-");


            // Show when there is no publish window, or today falls within it
            if ((gmtTime == 0 && gmtTime1 == 0)
                    || ((gmtTime == 0 || gmtTime <= curtimestamp) && gmtTime1 >= curtimestamp)
                    || ((gmtTime1 == 0 || gmtTime1 >= curtimestamp) && gmtTime <= curtimestamp)
                    || gmtTime == curtimestamp || gmtTime1 == curtimestamp) {
                categoriesList.add(categoriesListNew.get(i));
                Log.d(TAG, "setData:CATEGORY3 " + categoriesList.size());
            }


        }



        // Wraps each book as an EBookCategory entry of type 2 and appends it; the list is not
        // cleared here, so entries build up over repeated calls.
        for (int i = 0; i < eBooksList.size(); i++){
            bookCategoryList.add(new EBookCategory(2, null, eBooksList.get(i)));
        }

        gridView.setItemAnimator(new DefaultItemAnimator());

        Log.d(TAG, "Count -> "+bookCategoryList.size());

            Log.d(TAG, "setData: Adapter if");
            adapterGrid = new BooksCategoryAdapterGrid(this, eBooksList);
            gridView.setAdapter(adapterGrid);

            adapterList = new BooksCategoryAdapterList(this, categoriesList);
            listView.setAdapter(adapterList);

            // When chapters is null the chapter label is hidden; a non-null list gets an adapter
            // and a visible label only when it has entries.
            if (chapters != null) {
                if (chapters.size() > 0) {
                    chapterLabel.setVisibility(View.VISIBLE);
                    chapterAdapter = new EBookChapterAdapter(this, chapters);
                    chaptersView.setAdapter(chapterAdapter);
                }
            }else{
                chapterLabel.setVisibility(View.GONE);
            }

        Log.d(TAG, "setData: EBBOKS" + gson.toJson(eBooksList));
    }


    /**
     * Starts the two-step server sync behind a progress dialog. Without a network it only
     * dismisses the dialog and shows a toast, so the tabs keep their earlier counts.
     */
    private void syncData() {
        if (progress != null)
            progress.dismiss();
        progress = new ProgressDialog(this);
        progress.setMessage("Please wait...");
        progress.show();
        Log.d(TAG, "setData: syncData");
        boolean isNetAvail = new NetworkConnectivity(this).isNetworkAvailable();

        if (isNetAvail) {
            BookCategorySync startSync = new BookCategorySync(this);

            // Last step of the chain, run on the main looper. It dismisses the dialog for any
            // message, but refreshes the fragments only when msg.what is 200.
            Handler bookHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {


                    try {
                        if (progress != null)
                            progress.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    if (msg.what == 200) {
                        // This handler already runs on the main thread, so runOnUiThread runs the
                        // block at once rather than posting it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ebooksBookFragment != null)
                                    ebooksBookFragment.setData();
                                if (EbooksCategoryFragment != null)
                                    EbooksCategoryFragment.setData();
                                // A pending openBookId is used once: it is reset to 0 before the
                                // book opens, so later resumes do not open it again. When the book
                                // is found, setTabsData is not called in this pass.
                                if (openBookId != 0) {
                                    EBooks mEBook = Database.getBookData(openBookId);
                                    openBookId = 0;
                                    if (mEBook != null) {
                                        // Only the local database copy of the book is read here.
                                        // The USD minimum is sent as an empty string, unlike
                                        // openContentVideo, which forwards the value from the
                                        // adapter.
                                        mEBook.getMinAmountUSD();
                                        String min1 = mEBook.getMinDonationAmt();

                                        Intent chapters = new Intent(EBooksHome.this, BookDetails.class);
                                        chapters.putExtra("id", mEBook.getId());
                                        chapters.putExtra("name", mEBook.getName());
                                        chapters.putExtra("type", mEBook.getType());
                                        chapters.putExtra("minAmt", min1);
                                        chapters.putExtra("minAmtusd", "");
                                        startActivity(chapters);
                                    } else {
                                        setTabsData();

                                    }


                                } else {
                                    setTabsData();
                                }
                            }
                        });

                    }
                }
            };


            // Middle step of the chain: any message from getBooks, whatever its contents, starts
            // the category fetch, and that fetch reports to bookHandler.
            Handler optHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {

                    Log.d(TAG, "handleMessage:BOOKS");

                    startSync.getBookCategory(bookHandler);

                }
            };

            // getBooks is started off the main thread. Its handler callbacks still arrive on the
            // main looper, because both handlers are bound to it.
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
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progress != null)
                                    progress.dismiss();
                            }
                        });
                    }
                }
            });

        } else {
            if (progress != null)
                progress.dismiss();

            Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void addPdfFile(int id, String name, int isLikedByMe, int viewsCount, int likesCount, int bookId) {
        String API_URL = "";

        // IS_DEVELOPER equal to 1 selects appAPIUrlLocal; any other value, including a missing key
        // (default 0), selects appAPIUrl.
        if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
            API_URL = getResources().getString(R.string.appAPIUrlLocal) + "member/bookChapter/" + id + "?token=" + sharedPreferences.getString("TOKEN", "NNNN");
        } else {
            API_URL = getResources().getString(R.string.appAPIUrl) + "member/bookChapter/" + id + "?token=" + sharedPreferences.getString("TOKEN", "NNNN");
        }

        Intent chapters = new Intent(EBooksHome.this, ChapterDetails.class);
        chapters.putExtra("chapterId", id);
        chapters.putExtra("bookId", bookId);
        chapters.putExtra("url", API_URL);
        chapters.putExtra("name", name);
        chapters.putExtra("id", id);
        chapters.putExtra("isLikedByMe", isLikedByMe);
        chapters.putExtra("likesCount", likesCount);
        // The view count is sent one higher, so the next screen already counts the current
        // opening; 7 views arrive as 8.
        chapters.putExtra("viewsCount", viewsCount + 1);
        chapters.putExtra("currentChapter", (Serializable) this.chapters);


        // The token is masked so it does not end up in the log
        Log.d(TAG, "addPdfFile:URL " + API_URL.replaceAll("token=[^&]*", "token=***"));

        startActivity(chapters);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The first two languages must match the stored value exactly, the next two only need
            // to occur in it, and any other value, an empty one included, falls back to "en".
            if (sharedPreferences.getString("lang", "").equals("हिंदी")) {
                mylocale = new Locale("hi");
                Locale.setDefault(mylocale);
                Configuration config = getResources().getConfiguration();
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                config.locale = mylocale;
                res.updateConfiguration(config, dm);
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            } else if (sharedPreferences.getString("lang", "").equals("मराठी")) {
                mylocale = new Locale("mr");
                Locale.setDefault(mylocale);
                Configuration config = getResources().getConfiguration();
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                config.locale = mylocale;
                res.updateConfiguration(config, dm);
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            } else if (sharedPreferences.getString("lang", "").contains("తెలుగు")) {
                mylocale = new Locale("te");
                Locale.setDefault(mylocale);
                Configuration config = getResources().getConfiguration();
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                config.locale = mylocale;
                res.updateConfiguration(config, dm);
                res.updateConfiguration(config, getResources().getDisplayMetrics());
            } else if (sharedPreferences.getString("lang", "").contains("മലയാളം")) {
                mylocale = new Locale("ml");
                Locale.setDefault(mylocale);
                Configuration config = getResources().getConfiguration();
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                config.locale = mylocale;
                res.updateConfiguration(config, dm);
                res.updateConfiguration(config, getResources().getDisplayMetrics());
            } else {
                mylocale = new Locale("en");
                Locale.setDefault(mylocale);
                Configuration config = getResources().getConfiguration();
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                config.locale = mylocale;
                res.updateConfiguration(config, dm);
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Same locale mapping as the landscape branch, so rotating the screen in either
            // direction keeps the chosen language.
            if (sharedPreferences.getString("lang", "").equals("हिंदी")) {
                mylocale = new Locale("hi");
                Locale.setDefault(mylocale);
                Configuration config = getResources().getConfiguration();
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                config.locale = mylocale;
                res.updateConfiguration(config, dm);
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            } else if (sharedPreferences.getString("lang", "").equals("मराठी")) {
                mylocale = new Locale("mr");
                Locale.setDefault(mylocale);
                Configuration config = getResources().getConfiguration();
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                config.locale = mylocale;
                res.updateConfiguration(config, dm);
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            } else if (sharedPreferences.getString("lang", "").contains("తెలుగు")) {
                mylocale = new Locale("te");
                Locale.setDefault(mylocale);
                Configuration config = getResources().getConfiguration();
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                config.locale = mylocale;
                res.updateConfiguration(config, dm);
                res.updateConfiguration(config, getResources().getDisplayMetrics());
            } else if (sharedPreferences.getString("lang", "").contains("മലയാളം")) {
                mylocale = new Locale("ml");
                Locale.setDefault(mylocale);
                Configuration config = getResources().getConfiguration();
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                config.locale = mylocale;
                res.updateConfiguration(config, dm);
                res.updateConfiguration(config, getResources().getDisplayMetrics());
            } else {
                mylocale = new Locale("en");
                Locale.setDefault(mylocale);
                Configuration config = getResources().getConfiguration();
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                config.locale = mylocale;
                res.updateConfiguration(config, dm);
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }
        }
    }

    /**
     * Book id from the "openBookId" extra. The first sync result with what 200 consumes it and
     * resets it to 0.
     */
    int openBookId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots of this window and hides its content on non-secure
        // displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        Intent src = getIntent();
        if (src.hasExtra("id")) {
            id = src.getIntExtra("id", 0);
        }

        if (src.hasExtra("openBookId")) {
            openBookId = src.getIntExtra("openBookId", 0);
        }

        setContentView(R.layout.ebook_home_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Preferences are loaded before anything else reads them; later steps and callbacks depend
        // on sharedPreferences, editor and devSharedPreferences being set here.
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();

        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, MODE_PRIVATE);


        memberId = sharedPreferences.getInt("MEM_ID", 0);
        // Reads the same "MEM_ID" preference as memberId, and looks up the member record by that
        // live id.
        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));

        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);


        gridView = findViewById(R.id.e_book_grid_list);
        // A GridLayoutManager with a span count of 1 lays the book grid out as a single column.
        glm = new GridLayoutManager(this, 1);
        context = this;
        DividerItemDecoration verticalDecoration = new DividerItemDecoration(gridView.getContext(), glm.getOrientation());
        gridView.addItemDecoration(verticalDecoration);

        listView = findViewById(R.id.e_book_list);
        llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration lDecoration = new DividerItemDecoration(listView.getContext(), llm.getOrientation());
        listView.addItemDecoration(lDecoration);

        chaptersView = findViewById(R.id.e_chapters_grid_list);
        chapterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration chapterDecoration = new DividerItemDecoration(chaptersView.getContext(), chapterLayoutManager.getOrientation());
        chaptersView.addItemDecoration(chapterDecoration);

        category = findViewById(R.id.category_label);
        books = findViewById(R.id.book_label);
        chapterLabel = findViewById(R.id.chapters_label);


        listView.setLayoutManager(llm);
        gridView.setLayoutManager(glm);
        chaptersView.setLayoutManager(chapterLayoutManager);


        // Create the adapter that will return a fragment for each of the two
        // primary sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), eBooksCount, categoryCount);

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        tabLayout = findViewById(R.id.tabs);

        // The two listeners keep the pager and the tabs in step in both directions without
        // setupWithViewPager, so the tabs come from the layout and keep their custom views.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));
        tabLayout.setTabTextColors(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"));

        listView.setHasFixedSize(true);
        gridView.setHasFixedSize(true);
        chaptersView.setHasFixedSize(true);

        setTitle(getString(R.string.title_activity_e_book));
        language = sharedPreferences.getString("lang", "");
        Log.d(TAG, "language==>" + language);

        toolbar.setBackgroundColor(Color.parseColor("#303030"));
        try {
            // clear FLAG_TRANSLUCENT_STATUS flag:
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor("#303030"));
                window.setNavigationBarColor(Color.parseColor("#000000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Replaces each tab's content with the custom_tab view, whose tab_name TextView
        // updateTabCount rewrites later.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(mSectionsPagerAdapter.getTabView(i));
        }

        // Sets dark night mode as the default for the whole app, not only for this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_e_books, menu);
        return true;
    }


    @Override
    protected void onDestroy() {
        if (progress != null)
            progress.dismiss();
        // Clears the static reference only if it still points at this instance, so a newer
        // instance's reference is kept.
        if (context == this)
            context = null;
        super.onDestroy();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    /**
     * Handles Up by going back and the search item by opening EbookSearchActivity; super is called
     * for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_search:
                Intent search = new Intent(this, EbookSearchActivity.class);
                startActivity(search);

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Syncs on every resume, including the return from detail screens, so the counts and
        // fragments reflect the latest server data.
        syncData();
    }

    @Override
    public void openContentCategory(int id) {

    }

    @Override
    public void openContentCategory(int id, String name) {

        Intent i = new Intent(EBooksHome.this, BookCategoryDetails.class);
        i.putExtra("id", id);
        i.putExtra("title", name);

        Log.d(TAG, "openContentCategory:IDID" + id);
        startActivity(i);
    }

    @Override
    public void openContentVideo(int id) {
    }

    @Override
    public void openContentVideo(int id, String name, int type, String minAmt, String minAmtUsd) {
        Log.d(TAG, "coming in videoHome==>");
        Log.d(TAG, "id is==>" + id);
        Log.d(TAG, "type is coming==>" + type);
        Log.d("TAG", "my min Donation amout == >" + minAmt);
        Log.d("TAG", "my min Donation amout USD== >" + minAmtUsd);

        Intent chapters = new Intent(EBooksHome.this, BookDetails.class);
        chapters.putExtra("id", id);
        chapters.putExtra("name", name);
        chapters.putExtra("type", type);
        chapters.putExtra("minAmt", minAmt);
        chapters.putExtra("minAmtusd", minAmtUsd);
        startActivity(chapters);

    }

    @Override
    public void setLike(int id) {

    }

    /**
     * Supplies the two pager pages and keeps references to the fragments it creates in the
     * activity's fields, which is how syncData and setTabsData reach them.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {


        public SectionsPagerAdapter(FragmentManager fm, int eBooksCount, int categoryCount) {
            super(fm);
            // Writes the starting counts into the activity's tabTitles array, which getTabView
            // uses for its first labels.
            tabTitles[0] = eBooksCount;
            tabTitles[1] = categoryCount;
        }

        @Override
        public Fragment getItem(int position) {


            Log.d(TAG, "Fragment LOGS");

            if (position == 0) {
                ebooksBookFragment = new EbooksBookFragment();
                return ebooksBookFragment;
            } else if (position == 1) {
                EbooksCategoryFragment = new EbooksCategoryFragment();
                return EbooksCategoryFragment;

            } else {
                // Fallback placeholder page for any other position.
                return DictionaryHome.PlaceholderFragment.newInstance(position + 1);
            }
        }

        @Override
        public int getCount() {
            // Show 2 total pages.
            return 2;
        }


        /**
         * Inflates a tab view labelled "Books (n)" or "Categories (n)" from tabTitles. After
         * labelling, it copies the activity's current eBooksCount and categoryCount back into
         * tabTitles.
         */
        public View getTabView(int position) {
            View v = LayoutInflater.from(EBooksHome.this).inflate(R.layout.custom_tab, null);
            TextView tab_name = v.findViewById(R.id.tab_name);

            if (position == 0)
                tab_name.setText(getString(R.string.frag_title_books)+" ("+tabTitles[position]+")");
            else if (position == 1)
                tab_name.setText(getString(R.string.frag_title_categories)+" "+"("+tabTitles[position]+")");

            tabTitles[0] = eBooksCount;
            tabTitles[1] = categoryCount;

            return v;
        }
    }


    /**
     * Page that shows its section number through the section_format string.
     */
    public static class PlaceholderFragment extends Fragment {

        private static final String ARG_SECTION_NUMBER = "section_number";

        public PlaceholderFragment() {
        }

        /**
         * Builds a DictionaryHome.PlaceholderFragment and stores the section number in its
         * arguments; the pager fallback passes position + 1.
         */
        public static DictionaryHome.PlaceholderFragment newInstance(int sectionNumber) {
            DictionaryHome.PlaceholderFragment fragment = new DictionaryHome.PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_dictionary_home, container, false);
            TextView textView = rootView.findViewById(R.id.section_label);
            // Reads back the section number stored by newInstance; getArguments is assumed to be
            // set, as newInstance always sets it.
            textView.setText(getString(R.string.section_format, getArguments().getInt(ARG_SECTION_NUMBER)));
            return rootView;
        }
    }


    List<EBooks> eBooksNewList = new ArrayList<>();
    List<BooksCategory> categoriesNewList = new ArrayList<>();

    /**
     * Recounts the tabs from the local Database: books in the current content language, plus the
     * categories whose publish window contains today. It then refreshes both fragments and
     * rewrites every tab label; 5 books and 3 of 4 categories in their window give "Books (5)" and
     * "Categories (3)".
     */
    public void setTabsData() {
        // The condition string selects only books whose contentLanguage equals the current
        // setting, so a language of 2 passes "AND contentLanguage=2".
        eBooksNewList = Database.getEBooks("AND contentLanguage=" + contentLanguage, 1);
        categoriesNewList = Database.getBookCategories(contentLanguage,"");
        // Replaced on each call, so only categories that pass the check below count.
        categoriesNewListUpdated = new ArrayList<>();

        Log.d(TAG, "setTabsData: CONTENT LANG : "+contentLanguage);
        Log.d(TAG, "setTabsData: DATA "+gson.toJson(eBooksNewList));


        for (int i = 0; i < categoriesNewList.size(); i++) {
            String currentDate = new AgeCalculation().getCurrentDate();
            currentDate = currentDate + " 00:00:00";
            Log.d(TAG, "setData:CURRENTDATE " + currentDate);
            long curtimestamp = 0;

            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d:M:yyyy h:m:s");
                if (!currentDate.equals("")) {
                    Date d = simpleDateFormat.parse(currentDate);
                    curtimestamp = d.getTime() / 1000;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String startdate = categoriesNewList.get(i).getPublishStart();
            String enddate = categoriesNewList.get(i).getPublishEnd();

            Log.d(TAG, "setData:CATEGORY4 " + startdate);
            Log.d(TAG, "setData:CATEGORY5 " + enddate);


            if (startdate.equals(""))
                startdate = "";
            else {
                String[] words = startdate.split("\\s+");
                startdate = words[0] + " 00:00:00";
            }
            if (enddate.equals(""))
                enddate = "";
            else {
                String[] words = enddate.split("\\s+");
                enddate = words[0] + " 00:00:00";
            }


            long gmtTime = CommonHelper.getTimestampForEvents(startdate);
            long gmtTime1 = CommonHelper.getTimestampForEvents(enddate);

            Log.d(TAG, "setData:CATEGORY1 " + gmtTime + "-" + startdate + "-");
            Log.d(TAG, "setData:CATEGORY2 " + gmtTime1 + "-" + enddate + "-");


            // Show when there is no publish window, or today falls within it
            if ((gmtTime == 0 && gmtTime1 == 0)
                    || ((gmtTime == 0 || gmtTime <= curtimestamp) && gmtTime1 >= curtimestamp)
                    || ((gmtTime1 == 0 || gmtTime1 >= curtimestamp) && gmtTime <= curtimestamp)
                    || gmtTime == curtimestamp || gmtTime1 == curtimestamp) {
                categoriesNewListUpdated.add(categoriesNewList.get(i));
                Log.d(TAG, "setData:CATEGORY3 " + categoriesNewListUpdated.size());
            }


        }

        // The count lists are cleared and refilled instead of being replaced, so anything holding
        // these list objects sees the new contents.
        eBooksCountList.clear();
        eBooksCategoryCountList.clear();
        eBooksCountList.addAll(eBooksNewList);
        eBooksCategoryCountList.addAll(categoriesNewListUpdated);

        Log.d(TAG, "setTabsData: "+categoriesNewListUpdated.size()+" "+eBooksNewList.size());

        if(ebooksBookFragment!=null)
            ebooksBookFragment.setData();

        if(EbooksCategoryFragment!=null) {
            Log.d(TAG, "setTabsData: ");
            EbooksCategoryFragment.setData();
        }
        // Runs after the fragments refresh, and uses the count lists filled just above for each
        // tab's number.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            updateTabCount(i);
        }

    }

    /**
     * Rewrites the text of the custom tab view for position 0 or 1 from the count lists; other
     * positions return unchanged. Any exception is logged rather than thrown.
     */
    public void updateTabCount(int position) {

        try{
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if(tab != null) {
                // Looks up tab_name inside the tab's view, which holds the custom_tab layout set
                // in onCreate; a missing TextView leaves the tab unchanged.
                View v = tab.view;

                TextView tab_name = v.findViewById(R.id.tab_name);

                if (tab_name != null) {
                    String tabName = "";
                    if (position == 0)
                        tabName = getString(R.string.frag_title_books)+" ("+eBooksCountList.size()+")";
                    else if (position == 1)
                        tabName = getString(R.string.frag_title_categories) + " (" + eBooksCategoryCountList.size() + ")";
                    else return;

                    tab_name.setText(tabName);
                }
            }else
                Log.d(TAG, "TAB NOT SET");
        }catch(Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Declared here but used only in setTabsData, which reassigns it on every call before filling
     * it.
     */
    private List<BooksCategory> categoriesNewListUpdated = new ArrayList<>();
}
