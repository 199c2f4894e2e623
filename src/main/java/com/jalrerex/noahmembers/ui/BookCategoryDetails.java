/*
 * Shows one book category: its sub-categories in one RecyclerView and its books in another, both
 * filtered by a text query. onCreate takes the category id and title from the launching intent and
 * builds both views. onResume reloads data through setData and then calls search, which makes
 * fresh adapters from the filtered lists. setData drops sub-categories whose publish window leaves
 * out today. The adapter callbacks open another instance of this activity for a sub-category, or
 * BookDetails for a book, and an orientation change applies the saved language to the resources
 * again.
 */
package com.jalrerex.noahmembers.ui;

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
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.BooksCategoryAdapter;
import com.jalrerex.noahmembers.adapters.BooksCategoryAdapterGrid;
import com.jalrerex.noahmembers.adapters.BooksCategoryAdapterList;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.BooksCategory;
import com.jalrerex.noahmembers.models.EBooks;
import com.jalrerex.noahmembers.models.Members;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BookCategoryDetails extends AppCompatActivity implements BooksCategoryAdapterList.OnCallBack, BooksCategoryAdapterGrid.OnCallBack {

    private static final String TAG = BookCategoryDetails.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    boolean isSuccess;
    /**
     * Sub-categories of the current category that passed the publish-date check in setData; search
     * reads it and setData replaces it on each resume.
     */
    private List<BooksCategory> categoriesList = new ArrayList<>();
    /**
     * Unfiltered result of Database.getBooksSubCategories, used only as input to the date check.
     */
    private List<BooksCategory> categoriesListNew = new ArrayList<>();
    private List<EBooks> eBooksList = new ArrayList<>();
    /**
     * Filtered lists handed to the adapters; when the query is blank they are the very same list
     * objects as categoriesList and eBooksList, not copies.
     */
    private List<BooksCategory> selectedCategoriesList = new ArrayList<>();
    private List<EBooks> selectedEBooksList = new ArrayList<>();
    RecyclerView gridView, listView;
    /**
     * Category whose children are shown; stays 0 when the intent carries no "id" extra.
     */
    int id = 0;
    EditText searchInput;
    Toolbar toolbar;
    String title = "";
    BooksCategoryAdapter adapter;
    BooksCategoryAdapterList adapterList;
    BooksCategoryAdapterGrid adapterGrid;
    LinearLayoutManager llm;
    GridLayoutManager glm;
    TextView category, books,goButton,clearSearch;
    int flag = 0;
    SharedPreferences sharedPreferences;
    private int memberId = 0;
    ZDBHelper dbHelper = new ZDBHelper();
    Members member;
    /**
     * Language code passed to the sub-category query; 1 until onCreate reads CONTENT_LANGUAGE from
     * preferences, which also falls back to 1.
     */
    int contentLanguage=1;
    Locale mylocale;



    /**
     * Loads the sub-categories and books of id, then rebuilds categoriesList with only the
     * sub-categories published today. It runs on every onResume, so data changed on another screen
     * shows when the user comes back.
     */
    private void setData() {
        Log.d(TAG, "setData:IDID" + id);
        categoriesListNew = Database.getBooksSubCategories(id, contentLanguage);
        eBooksList = Database.getBookOfCategory(id);
        Log.d(TAG, "setData: " + categoriesList.size() + " " + eBooksList.size());
        // Starting from an empty list keeps sub-categories from piling up as duplicates over
        // repeated resumes.
        categoriesList = new ArrayList<>();
        for(int i=0;i<categoriesListNew.size();i++) {

            AgeCalculation ageCal = new AgeCalculation();


            // Today at midnight, so the comparison below works in whole days.
            String cDate = ageCal.getCurrentDate()+" 00:00:00";

            Log.d(TAG, "setData:CURRENTDATE "+cDate);
            // Stays 0 if parsing fails; the exception is only printed.
            long cDateLong = 0;
            try {
                // Expects day, month and year separated by colons, then the time.
                SimpleDateFormat format = new SimpleDateFormat("d:M:yyyy h:m:s");
                if (!cDate.equals(""))
                    cDateLong = format.parse(cDate).getTime() / 1000;
            } catch (Exception e) {
                e.printStackTrace();
            }

            String startDate = categoriesListNew.get(i).getPublishStart();
            String endDate = categoriesListNew.get(i).getPublishEnd();

            Log.d(TAG, "setData:CATEGORY4 "+startDate);
            Log.d(TAG, "setData:CATEGORY5 "+endDate);

            // Keeping only the text before the first whitespace and appending midnight drops the
            // time of day. A window that ends at 18:00 today therefore still counts for today. An
            // empty string is passed on unchanged.
            if (!startDate.equals(""))
                startDate = startDate.split("\\s+")[0]+" 00:00:00";
            if (!endDate.equals(""))
                endDate = endDate.split("\\s+")[0]+" 00:00:00";

            long startDateLong = CommonHelper.getTimestampForEvents(startDate);
            long endDateLong = CommonHelper.getTimestampForEvents(endDate);

            Log.d(TAG, "setData:CATEGORY1 " + startDateLong + "-" + startDate + "-");
            Log.d(TAG, "setData:CATEGORY2 " + endDateLong + "-" + endDate + "-");

            // Keep only categories whose publish period includes today (0 means no limit)
            if((startDateLong==0 && endDateLong==0)
                    || (startDateLong==0 || startDateLong<=cDateLong) && (endDateLong>=cDateLong)
                    || (endDateLong==0 || endDateLong>=cDateLong) && (startDateLong<=cDateLong)
                    || (startDateLong==cDateLong) || (endDateLong==cDateLong)){

                // Since && binds tighter than ||, each pair in the test reads as one clause. With
                // start yesterday and end 0, the third clause keeps the category. With start
                // tomorrow and end 0, every clause fails and it is dropped, and with start 0 and
                // end yesterday it is dropped too. A bound equal to today keeps it even when the
                // other bound lies on the wrong side.
                categoriesList.add(categoriesListNew.get(i));
                Log.d(TAG, "setData:CATEGORY3 " + categoriesList.size());

            }
        }
    }

    /**
     * Both orientation branches do the same work: they read the language name saved under "lang",
     * pick a locale, and write it into the default locale and the resource configuration so
     * strings loaded later use it. Any other orientation value leaves the locale as it was.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


        switch (newConfig.orientation) {

            case Configuration.ORIENTATION_LANDSCAPE:
                String localelandplan = sharedPreferences.getString("lang","");
                Log.d(TAG, "language+" + localelandplan);
                boolean useBaseContextLand = true;
                // Hindi must match exactly, while Telugu and Malayalam only need to occur in the
                // saved name; anything else, including an empty or missing value, falls back to
                // English.
                if (localelandplan.equals("हिंदी")) {
                    mylocale = new Locale("hi");
                } else if (localelandplan.contains("తెలుగు")) {
                    mylocale = new Locale("te");
                    useBaseContextLand = false;
                } else if (localelandplan.contains("മലയാളം")) {
                    mylocale = new Locale("ml");
                    useBaseContextLand = false;
                } else {
                    mylocale = new Locale("en");
                }
                Locale.setDefault(mylocale);
                Resources res_ldplan = getResources();

                DisplayMetrics dm_ldplan = res_ldplan.getDisplayMetrics();
                android.content.res.Configuration conf_ldplan = res_ldplan.getConfiguration();
                conf_ldplan.locale = mylocale;
                res_ldplan.updateConfiguration(conf_ldplan, dm_ldplan);

                // For Hindi and English the base context's resources are updated as well; for
                // Telugu and Malayalam the activity's own resources are updated a second time.
                if (useBaseContextLand) {
                    getBaseContext().getResources().updateConfiguration(conf_ldplan, getBaseContext().getResources().getDisplayMetrics());
                } else {
                    getResources().updateConfiguration(conf_ldplan, getResources().getDisplayMetrics());
                }
                break;

            case Configuration.ORIENTATION_PORTRAIT:
                // Same steps as the landscape branch.
                String localeDefault = sharedPreferences.getString("lang","");
                Log.d(TAG, "language+" + localeDefault);
                boolean useBaseContext = true;
                if (localeDefault.equals("हिंदी")) {
                    mylocale = new Locale("hi");
                } else if (localeDefault.contains("తెలుగు")) {
                    mylocale = new Locale("te");
                    useBaseContext = false;
                } else if (localeDefault.contains("മലയാളം")) {
                    mylocale = new Locale("ml");
                    useBaseContext = false;
                } else {
                    mylocale = new Locale("en");
                }

                Locale.setDefault(mylocale);
                Resources res = getResources();

                DisplayMetrics dm = res.getDisplayMetrics();
                android.content.res.Configuration conf = res.getConfiguration();
                conf.locale = mylocale;
                res.updateConfiguration(conf, dm);

                if (useBaseContext) {
                    getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
                } else {
                    getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
                }
                break;

        }
    }


    /**
     * Builds the views once and leaves data loading to onResume, which follows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        if (i.hasExtra("id")) {
            id = i.getIntExtra("id", 0);
            title = i.getStringExtra("title");
        }
        Log.d(TAG, "onCreate:IDID" + id);
        setContentView(R.layout.activity_ebook_reader);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        gridView = (RecyclerView) findViewById(R.id.e_book_grid_list);
        // A span count of 1 lays the books out in a single column, so the divider follows this
        // layout manager's default vertical orientation.
        glm = new GridLayoutManager(this, 1);
        DividerItemDecoration dividerItemDecoration1 = new DividerItemDecoration(gridView.getContext(),
                glm.getOrientation());
        gridView.addItemDecoration(dividerItemDecoration1);
        gridView.setLayoutManager(glm);

        listView = (RecyclerView) findViewById(R.id.e_book_list);
        llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(listView.getContext(),
                llm.getOrientation());
        listView.addItemDecoration(dividerItemDecoration2);
        listView.setLayoutManager(llm);

        searchInput = findViewById(R.id.search);
        // The search box and its go and clear buttons are hidden on this screen, though the text
        // watcher below stays attached.
        searchInput.setVisibility(View.GONE);

        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);



        listView.setHasFixedSize(true);
        gridView.setHasFixedSize(true);
        category=(TextView) findViewById(R.id.category_label);
        books=(TextView) findViewById(R.id.book_label);
        goButton=(TextView) findViewById(R.id.go_button);
        clearSearch=(TextView) findViewById(R.id.clear_button);
        goButton.setVisibility(View.GONE);
        clearSearch.setVisibility(View.GONE);

        toolbar.setBackgroundColor(Color.parseColor("#303030"));
        // Any failure while styling the window is printed, and the screen carries on without the
        // colours.
        try {
            Window window = this.getWindow();

            // Drawing system bar backgrounds and clearing translucent status let setStatusBarColor
            // below take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor("#303030"));


                window.setNavigationBarColor(Color.parseColor("#000000"));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Night mode becomes the default for the whole app, not only for this activity.
        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_YES);
        // Every edit reruns search, which builds new adapters each time.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id shadows the category id field.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }
        // After handling home, the method still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setData must run before search, because search reads categoriesList and eBooksList.
        setData();
        search(searchInput.getText().toString());
    }

    /**
     * Pushes a new instance of this activity for the child category, so Back returns to the parent
     * category.
     */
    @Override
    public void openContentCategory(int id, String title) {
        Intent i = new Intent(this, BookCategoryDetails.class);
        i.putExtra("id", id);
        i.putExtra("title", title);
        startActivity(i);
    }

    @Override
    public void openContentVideo(int id, String name, int type, String minAmt, String minAmtUsd) {
        Log.d(TAG, "coming in videoHome==>");
        Log.d(TAG, "id is==>" + id);
        Log.d(TAG, "type is coming==>" + type);
        Log.d("TAG", "my min Donation amout == >" + minAmt);
        Log.d("TAG", "my min Donation amout USD== >" + minAmtUsd);
        // BookDetails gets the minimum amounts as strings under "minAmt" and "minAmtusd"; the
        // second key is lowercase and must be read exactly as written.
        Intent i = new Intent(this, BookDetails.class);
        i.putExtra("id", id);
        i.putExtra("name", name);
        i.putExtra("type", type);
        i.putExtra("minAmt", minAmt);
        i.putExtra("minAmtusd", minAmtUsd);
        startActivity(i);
    }

    /**
     * Keeps the sub-categories and books whose title or name contains the query, ignoring case,
     * and shows everything for a blank query. The query is trimmed only to test for blankness, so
     * "bible " still needs the trailing space in a title.
     */
    public void search(String searchString) {
        selectedCategoriesList = new ArrayList<>();
        selectedEBooksList = new ArrayList<>();
        if (!searchString.trim().equals("")) {
            if (categoriesList != null && categoriesList.size() > 0) {
                for (int i = 0; i < categoriesList.size(); i++) {
                    String content = "";
                    // An empty title leaves content empty, which never matches a non-blank query.
                    if (!categoriesList.get(i).getTitle().equals(""))
                        content = categoriesList.get(i).getTitle();

                    if (content.toLowerCase(Locale.ENGLISH).contains(searchString.toLowerCase())) {
                        selectedCategoriesList.add(categoriesList.get(i));
                    }
                }
            }
        } else {
            if (categoriesList != null) {
                selectedCategoriesList = categoriesList;
            }
        }

        if (!searchString.trim().equals("")) {
            if (eBooksList != null && eBooksList.size() > 0) {
                for (int i = 0; i < eBooksList.size(); i++) {
                    String content = "";
                    if (!eBooksList.get(i).getName().equals(""))
                        content = eBooksList.get(i).getName();

                    if (content.toLowerCase(Locale.ENGLISH).contains(searchString.toLowerCase())) {
                        selectedEBooksList.add(eBooksList.get(i));
                    }
                }
            }
        } else {
            if (eBooksList != null) {
                selectedEBooksList = eBooksList;
            }
        }


        // The labels follow the full lists, not the filtered ones, so a heading stays visible even
        // when the query matches none of its items.
        if (categoriesList.size() > 0)
            category.setVisibility(View.VISIBLE);
        else
            category.setVisibility(View.GONE);

        if (eBooksList.size() > 0)
            books.setVisibility(View.VISIBLE);
        else
            books.setVisibility(View.GONE);


        // Fresh adapters on each call: books go to the single-column grid and sub-categories to
        // the list.
        adapterGrid = new BooksCategoryAdapterGrid(this, selectedEBooksList);
        adapterList = new BooksCategoryAdapterList(this, selectedCategoriesList);
        gridView.setAdapter(adapterGrid);
        listView.setAdapter(adapterList);

    }
}
