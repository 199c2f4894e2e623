/*
 * Shows a two-tab screen of Bible commentary: tab 0 lists books fetched from the my/books
 * endpoint, and tab 1 lists the commentary entries of one chosen book, fetched from
 * my/bibleCommentary and filtered to the user's content language. onResume drives loading. It
 * restores a per-book cache from SharedPreferences, starts a one-time book sync and requests
 * chapters; the sync's answer then requests chapters again, for the first book or a notification's
 * book. Network callbacks parse on the OkHttp thread and post results through runOnUiThread, where
 * the shared lists, the cached JSON stored under eBook plus the book id, and the pager fragments
 * are updated. Partner-only entries open only while the member's partnership expiry is today or
 * later; otherwise a donation prompt appears. Started with isFrom 1 or with notification ids, the
 * screen opens the target entry itself once that book's chapters arrive.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.BibleCommentaryAdapter;
import com.jalrerex.noahmembers.adapters.BibleCommentaryChapterAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.BibleCommentary;
import com.jalrerex.noahmembers.models.BibleCommentaryBooks;
import com.jalrerex.noahmembers.models.Members;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both adapters' OnCallBack interfaces are implemented here: openDetail takes a book id and loads
 * that book's entries, while openChapterDetail takes one entry's fields and opens it after the
 * partner check.
 */
public class BibleCommentaryHome extends AppCompatActivity implements BibleCommentaryAdapter.OnCallBack, BibleCommentaryChapterAdapter.OnCallBack {

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;
    /**
     * Every preference used in this class lives in this one private file: the theme colour
     * M_COLOR, MEM_ID, CONTENT_LANGUAGE, the lang name and the per-book eBook caches.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = BibleCommentaryHome.class.getSimpleName();
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String allOptions;
    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * One loader dialog shared by onCreate and openDetail; each replaces it with a newly shown
     * dialog, and the network outcomes dismiss whichever one is current at that moment.
     */
    MaterialDialog progress = null;
    /**
     * Books shown on tab 0. syncData clears and refills this same object, the one handed to the
     * books fragment in getItem.
     */
    List<BibleCommentaryBooks> bibleCommentary = new ArrayList<>();
    /**
     * Entries of the selected book shown on tab 1. They are changed in place (clear, then addAll)
     * so the object given to the chapters fragment stays the same, and the whole list is sent to
     * BibleCommentaryDetail as currentChapter.
     */
    List<BibleCommentary> bibleCommentaryChapter = new ArrayList<>();
    private EditText searchInput;
    String searchInputStr = "";
    /**
     * Becomes 1 after the first book sync starts, so later onResume calls, for instance on
     * returning from a detail screen, don't fetch the book list again.
     */
    int isSync = 0;
    private RecyclerView listsView;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    TabLayout tabLayout;
    BooksFragment booksFragment;
    ChaptersFragement chaptersFragement;
    /**
     * Stays 0 until openDetail runs. A chapter response selects tab 1 only when this is 1, so the
     * first automatic load leaves the user on the books tab.
     */
    int first=0;
    LinearLayoutManager llm;
    /**
     * Book whose chapter list onResume requests and whose eBook cache it reads. It comes from the
     * bibleBookId extra and is then overwritten by openDetail when a book is tapped; otherwise it
     * stays 0.
     */
    int globalBookId=0;
    /**
     * Book whose chapter list was requested last. Responses for any other book are ignored.
     */
    int requestedBookId=0;
    int id = 0;
    String bookName="";
    /**
     * Read from the cached JSON in onResume and written back into each new cache by
     * getChapterDetails, so the stored value survives every refresh of that cache.
     */
    private int lastVisitedChapter = 0;
    private int lastChapterLikedByMe = 0;
    String lastChapterName="";
    Members member;
    /**
     * 1 means the screen was opened to show one entry: the book sync is skipped, and when the
     * book's chapters arrive openDetails launches the entry and finishes this activity.
     */
    int isFrom=0;
    Locale mylocale;
    /**
     * Entry id from the id extra. Together with bookIdFromNotification it marks an entry to open
     * on arrival. getData resets both to 0 after opening, so later resumes load normally.
     */
    int bibleCommentaryId=0;
    int bookIdFromNotification=0;
    /**
     * Read once in onCreate, default 1, and used to drop chapter entries of other languages.
     * Requests instead read the preference at call time and send it only when it isn't 1.
     */
    int contentLanguage=1;
    BibleCommentary commentary;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Extras for a direct open are read only when isFrom is positive. bookName is kept for
        // openDetails, which forwards it in place of the entry's own name.
        if (intent.getIntExtra("isFrom", 0) > 0) {
            isFrom = intent.getIntExtra("isFrom", 0);
            Log.d(TAG, "onCreate: bookId "+intent.getIntExtra("bibleBookId", 0));
            globalBookId = intent.getIntExtra("bibleBookId", 0);
            id = intent.getIntExtra("id", 0);
            bookName = intent.getStringExtra("bookName");
        }

        // The loader is shown before setContentView, so it is already up while the layout is built
        // and the first requests go out. Its Cancel button only closes the dialog and doesn't stop
        // any request.
        MaterialDialog.Builder  commonLoader = new MaterialDialog.Builder (new ContextThemeWrapper(BibleCommentaryHome.this, R.style.AppTheme));

        commonLoader.content(getString(R.string.content_dialog_loading_books));
        commonLoader.progress(true, 0);
        commonLoader.negativeText(getString(R.string.dialog_option_cancel));
        commonLoader.cancelable(true);
        commonLoader.canceledOnTouchOutside(true);
        commonLoader.negativeColor(Color.RED);
        commonLoader.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog customDialog, @NonNull DialogAction action) {
                progress.dismiss();
            }
        });

        progress = commonLoader.show();
        setContentView(R.layout.activity_bible_commentry);
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Database.initiate(this);
        // Create the adapter that will return a fragment for each of the two
        // primary sections of the activity.
        mSectionsPagerAdapter =new SectionsPagerAdapter(getSupportFragmentManager());
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout = findViewById(R.id.tabs);

        // These two listeners link pager and tabs both ways. Swiping moves the tab indicator, and
        // selecting a tab moves the pager, so the code that selects tab 1 or tab 0 also changes
        // the visible page.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        allOptions = sharedPreferences.getString("OPTIONS", "");
            Log.d(TAG, "onCreate:SHARED "+sharedPreferences.getString("OPTIONS",""));

        // The partner checks treat a null member, or one without an expiry date, as having no
        // partnership.
        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE",1);
        try {
            Window window = this.getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and FLAG_TRANSLUCENT_STATUS cleared
            // for setStatusBarColor to take effect. Any exception here is printed and creation
            // carries on.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
        tabLayout.setBackgroundColor(Color.WHITE);

        // Unselected tabs use grey text, and the selected tab uses the stored theme colour,
        // matching the indicator below.
        tabLayout.setTabTextColors(getResources().getColor(R.color.bg_gray), Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The id extra is read a second time here. When isFrom is also set, id and
        // bibleCommentaryId therefore hold the same value, and openDetails' test against either
        // one finds the same entry.
        bookIdFromNotification = intent.getIntExtra("bookId", 0);
        bibleCommentaryId = intent.getIntExtra("id", 0);
    }

    @Override
    public void onBackPressed() {
        // On the chapters tab, Back returns to the books tab instead of leaving. Both tabs exist
        // because the pager's page count is fixed at 2.
        if (tabLayout.getTabAt(1).isSelected())
            tabLayout.getTabAt(0).select();
        else
            super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items, so no option entries are added; the up arrow
        // is handled in onOptionsItemSelected.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Up behaves like Back, so from the chapters tab it goes to books rather than closing.
            // The call still falls through to super afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_bible_books, container, false);
            TextView textView = rootView.findViewById(R.id.section_label);
            // Reads the number stored by newInstance; the fragment manager keeps those arguments
            // when it recreates the fragment.
            textView.setText(getString(R.string.section_format, getArguments().getInt(ARG_SECTION_NUMBER)));
            return rootView;
        }
    }

    /**
     * getItem builds a new fragment whenever the pager asks for one and stores it in booksFragment
     * or chaptersFragement. The network callbacks refresh the tabs through those fields by calling
     * the fragments' onResume directly.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0){
                // Hands over the activity's own list object rather than a copy made here; later
                // loads mutate that object in place.
                booksFragment = new BooksFragment(bibleCommentary);
            return booksFragment;
        }
            else if (position == 1) {
                Log.d(TAG, "getItem: bibleCommentaryChapter:" + bibleCommentaryChapter.size());
                // Same sharing for the chapters list. setBookId and onResume are later called on
                // this instance from openDetail and the chapter response.
                chaptersFragement = new ChaptersFragement(bibleCommentaryChapter);
            return chaptersFragement;
        }
            else return PlaceholderFragment.newInstance(position + 1);
        }
        @Override
        public int getCount() {
            // Only positions 0 and 1 are ever requested, so the placeholder fallback in getItem is
            // reached only if this count grows.
            return 2;
        }
    }

    /**
     * Restores the last-visited chapter for globalBookId from its cache, starts the one-time book
     * sync, and requests chapters for either the notification's book or globalBookId.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The key joins eBook and the book id, so book 7 reads eBook7, the same key
        // getChapterDetails writes. An empty string means nothing is cached yet, and the block is
        // skipped.
        String globalBooks = sharedPreferences.getString("eBook" + globalBookId, "");
        if (!globalBooks.equals("")) {
            JSONObject obj = null;
            try {
                JSONObject jsonObject = new JSONObject(globalBooks);
                obj = jsonObject;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                lastVisitedChapter = obj.getInt("lastVisitedChapter");
                JSONArray array = (JSONArray) obj.get("chapters");

                // Scans the cached chapters for the one whose id equals lastVisitedChapter and
                // takes its name and like flag. With no match, the previous field values remain.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = new JSONObject(array.get(i).toString());
                    if (lastVisitedChapter == object.getInt("id")) {
                        lastChapterName = object.getString("name");
                        lastChapterLikedByMe = object.getInt("likedByMe");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The book sync happens at most once per instance and never for isFrom 1. When its answer
        // arrives it calls getChapterDetails itself.
        if(isFrom != 1&& isSync==0){
            Log.d(TAG, "run:here onResume:");
            syncData();
            isSync = 1;
        }
        // The notification pair takes precedence over globalBookId. The else branch runs for any
        // non-negative globalBookId, including the default 0, so a chapter request goes out on
        // every resume. If the book sync later requests another book, requestedBookId moves on and
        // a response arriving after that is dropped by the guard in getChapterDetails.
        if(bibleCommentaryId>0 && bookIdFromNotification>0) {
            Log.d(TAG, "TEST:: 3 => "+bookIdFromNotification);
            getChapterDetails(bookIdFromNotification);
        }else{
            if(globalBookId>=0){
                Log.d(TAG, "TEST:: 4 => "+globalBookId);
                Log.d(TAG, "TEST:: 5 => "+bibleCommentaryChapter.size());
                getChapterDetails(globalBookId);
            }
        }
    }

    /**
     * Clears the shown entries, records bookId as the awaited book and, when online, sends a GET
     * for its entries. The response is parsed into a new list off the UI thread, swapped into the
     * field list, turned into the eBook cache, and may open an entry. Offline, it only shows a
     * toast and closes the loader.
     */
    private void getChapterDetails(int bookId){
        Log.d(TAG, "1: getChapterDetails: bookId::"+bookId);
        bibleCommentaryChapter.clear();
        requestedBookId = bookId;
                    Log.d(TAG, "run: sz::getChapterDetails::"+bibleCommentaryChapter.size());
            NetworkConnectivity connectivity = new NetworkConnectivity(BibleCommentaryHome.this);
            JSONObject globalBookDetails = new JSONObject();

            if (connectivity.isNetworkAvailable()) {
                try {
                    globalBookDetails.put("bookId", bookId);
                    // contentLanguage is sent only when it differs from the default 1; with 1 the
                    // request carries bookId alone.
                    if (sharedPreferences.getInt("CONTENT_LANGUAGE",1) != 1) {
                        globalBookDetails.put("contentLanguage", sharedPreferences.getInt("CONTENT_LANGUAGE",1));
                    }

                    dbHelper.formSubmit(BibleCommentaryHome.this, "my/bibleCommentary", globalBookDetails, "GET").enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(BibleCommentaryHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();

                                // A transport failure only informs the user and closes the loader.
                                // The list was already cleared at the start of the call, so the
                                // tab stays empty until a later load.
                                progress.dismiss();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The body is read completely as a string before parsing. A body that
                            // isn't JSON, or that lacks status, throws JSONException; the outer
                            // catch only prints it, and the loader stays on screen.
                            String responseData = response.body().string();
                            response.body().close();
                            try {
                                final JSONObject jsonObj = new JSONObject(responseData);
                                // matches tests the whole string against the pattern, so only a
                                // status of exactly success takes this branch. Any other status
                                // shows the response's error text.
                                if (jsonObj.getString("status").matches("success")) {
                                    JSONArray dataarray = jsonObj.getJSONArray("data");
                                    JSONObject mainObject = new JSONObject();
                                    JSONArray chapters = new JSONArray();

                                    Log.d(TAG, "1: dataarrayofBible" + gson.toJson(responseData));

                                    if (dataarray.length() > 0) {
                                        // Filled here off the UI thread; copied into the shown list on the UI thread.
                                        final List<BibleCommentary> bibleCommentaryChapter = new ArrayList<>();
                                        for (int i = 0; i < dataarray.length(); i++) {
                                            if (dataarray.getJSONObject(i) != null) {
                                                JSONObject o = null;
                                                o = dataarray.getJSONObject(i);

                                                BibleCommentary bookes = new BibleCommentary();
                                                // id and ministryId are required: getInt throws
                                                // JSONException when either is missing. That aborts
                                                // the whole parse at the outer catch, discarding the
                                                // entries added so far, with no UI refresh and no
                                                // cache write.
                                                bookes.setId(o.getInt("id"));
                                                bookes.setMinistryId(o.getInt("ministryId"));

                                                // Optional fields are set only when present and
                                                // non-null. Absent ones keep whatever default a new
                                                // BibleCommentary has.
                                                if (o.has("bibleBookId") && !o.isNull("bibleBookId"))
                                                    bookes.setBibleBookId(o.getInt("bibleBookId"));

                                                if (o.has("startChapter") && !o.isNull("startChapter"))
                                                    bookes.setStartChapter(o.getInt("startChapter"));

                                                if (o.has("onlyForPartners") && !o.isNull("onlyForPartners"))
                                                    bookes.setOnlyForPartners(o.getInt("onlyForPartners"));

                                                if (o.has("endChapter") && !o.isNull("endChapter"))
                                                    bookes.setEndChapter(o.getInt("endChapter"));

                                                // String fields are also skipped when their value is
                                                // empty.
                                                if (o.has("title") && !o.isNull("title") && !o.getString("title").equals("") && o.getString("title") != null)
                                                    bookes.setTitle(o.getString("title"));

                                                if (o.has("photo") && !o.isNull("photo") && !o.getString("photo").equals("") && o.getString("photo") != null)
                                                    bookes.setPhoto(o.getString("photo"));

                                                if (o.has("video") && !o.isNull("video") && !o.getString("video").equals("") && o.getString("video") != null)
                                                    bookes.setVideo(o.getString("video"));

                                                if (o.has("youtubeUrl") && !o.isNull("youtubeUrl") && !o.getString("youtubeUrl").equals("") && o.getString("youtubeUrl") != null)
                                                    bookes.setYoutubeUrl(o.getString("youtubeUrl"));

                                                if (o.has("youtubeId") && !o.isNull("youtubeId") && !o.getString("youtubeId").equals("") && o.getString("youtubeId") != null)
                                                    bookes.setYoutubeId(o.getString("youtubeId"));

                                                if (o.has("youtubeThumbnail") && !o.isNull("youtubeThumbnail") && !o.getString("youtubeThumbnail").equals("") && o.getString("youtubeThumbnail") != null)
                                                    bookes.setYoutubeThumbnail(o.getString("youtubeThumbnail"));

                                                if (o.has("tags") && !o.isNull("tags") && !o.getString("tags").equals("") && o.getString("tags") != null)
                                                    bookes.setTags(o.getString("tags"));

                                                if (o.has("comments") && !o.isNull("comments"))
                                                    bookes.setComments(o.getInt("comments"));

                                                if (o.has("likes") && !o.isNull("likes"))
                                                    bookes.setLikes(o.getInt("likes"));

                                                if (o.has("counter") && !o.isNull("counter"))
                                                    bookes.setCount(o.getInt("counter"));

                                                if (o.has("likedByMe") && !o.isNull("likedByMe"))
                                                    bookes.setIsLikedByMe(o.getInt("likedByMe"));

                                                if (o.has("comments") && !o.isNull("comments"))
                                                    bookes.setComments(o.getInt("comments"));

                                                if (o.has("contentLanguage") && !o.isNull("contentLanguage"))
                                                    bookes.setContentLanguage(o.getInt("contentLanguage"));

                                                // Entries are kept only when their contentLanguage
                                                // equals the value read in onCreate; with
                                                // contentLanguage 2, an entry reporting 1 is
                                                // dropped. If every entry is dropped, the empty list
                                                // still goes through this normal path rather than
                                                // the empty-data branch below, so an empty cache is
                                                // written.
                                                if (contentLanguage == bookes.getContentLanguage()) {
                                                    bibleCommentaryChapter.add(bookes);
                                                }
                                            }
                                        }

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Results for a book other than the one last
                                                // requested are discarded. For example, if the user
                                                // taps book 3 and then book 4 quickly, the book-3
                                                // response returns here without touching the list or
                                                // the loader.
                                                if (bookId != requestedBookId) return;
                                                progress.dismiss();
                                                // The field list is cleared and refilled rather than
                                                // replaced, keeping the object the chapters fragment
                                                // holds. chaptersFragement.onResume is then called
                                                // directly to redraw it.
                                                BibleCommentaryHome.this.bibleCommentaryChapter.clear();
                                                BibleCommentaryHome.this.bibleCommentaryChapter.addAll(bibleCommentaryChapter);
                                                Log.d(TAG, "run: sz::"+bibleCommentaryChapter.size());
                                                chaptersFragement.onResume();
                                                if(first==1){
                                                    tabLayout.getTabAt(1).select();
                                                }
                                            }
                                        });
                                        // The cache is built from the local list on the network
                                        // thread. Each entry records its own id, name and like
                                        // flag plus its neighbours' data. With entries 10, 20 and
                                        // 30, entry 20 gets previousChapterId 10 with startP/endP
                                        // and likes from 10, and nextChapterId 30 with startN/endN
                                        // from 30. Entry 10 gets previousChapterId 0, and entry 30
                                        // gets nextChapterId 0.
                                        for (int i = 0; i < bibleCommentaryChapter.size(); i++) {
                                            JSONObject object = new JSONObject();

                                            object.put("id", bibleCommentaryChapter.get(i).getId());
                                            object.put("name", bibleCommentaryChapter.get(i).getBookName());
                                            object.put("likedByMe", bibleCommentaryChapter.get(i).getIsLikedByMe());

                                            if (i + 1 < bibleCommentaryChapter.size()) {
                                                object.put("nextChapterId", bibleCommentaryChapter.get(i + 1).getId());
                                                object.put("startN", bibleCommentaryChapter.get(i + 1).getStartChapter());
                                                object.put("endN", bibleCommentaryChapter.get(i + 1).getEndChapter());

                                                Log.d(TAG, "onResponse: JSON " +bibleCommentaryChapter.get(i + 1).toString());
                                                object.put("likesNext", bibleCommentaryChapter.get(i + 1).getLikes());
                                                Log.d(TAG, "onResponse: likes N "+i+" "+object.getInt("likesNext"));

                                                object.put("onlyForPartnerNext", bibleCommentaryChapter.get(i + 1).getOnlyForPartners());
                                                object.put("nextIsLikedByMe", bibleCommentaryChapter.get(i + 1).getIsLikedByMe());
                                            } else {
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
                                                    Log.d(TAG, "onResponse: likes p "+i+" "+object.getInt("likesPrevious"));
                                                    Log.d(TAG, "onResponse: likes p "+i+" "+object.getInt("likesPrevious"));
                                                    object.put("prevIsLikedByMe", bibleCommentaryChapter.get(i - 1).getIsLikedByMe());

                                                }
                                                Log.d(TAG, "onResponse: object " + object);

                                                chapters.put(i, object);
                                            }

                                            // mainObject holds the book id, the lastVisitedChapter
                                            // field as it stands now, and the chapter array;
                                            // onResume reads lastVisitedChapter and chapters back
                                            // from it.
                                            mainObject.put("bookId", bookId);
                                            mainObject.put("lastVisitedChapter", lastVisitedChapter);
                                            mainObject.put("chapters", chapters);

                                            Log.d(TAG, "onResponse: main obj " + mainObject);

                                        // Posted after the list-updating runnable, and
                                        // runOnUiThread keeps that order, so the field list
                                        // already holds this response's entries when openDetails
                                        // reads it, provided the requestedBookId guard let them
                                        // in.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Stored under eBook plus the book id, the same key
                                                // onResume reads back for globalBookId.
                                                editor.putString("eBook"+bookId, mainObject.toString());
                                                editor.commit();
                                                editor.apply();
                                                // A notification entry id opens through getData
                                                // unless the activity was started with isFrom 1,
                                                // which goes through openDetails instead. Both
                                                // search the local list just built.
                                                if(bibleCommentaryId>0 && isFrom!=1){
                                                    Log.d(TAG, "1: onResponse: bookid :::"+bibleCommentaryId+" "+bookIdFromNotification);
                                                    getData(bibleCommentaryChapter);
                                                }
                                                if(isFrom==1){
                                                    Log.d(TAG, "onResponse: bookid "+bookId);
                                                    openDetails(bibleCommentaryChapter);
                                                }
                                            }
                                        });
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Here the name refers to the field, because the
                                                // local list exists only in the non-empty branch. An
                                                // empty data array therefore just empties the tab
                                                // and leaves the cache and any pending entry id
                                                // untouched.
                                                if (bookId != requestedBookId) return;
                                                progress.dismiss();
                                                bibleCommentaryChapter.clear();
                                                chaptersFragement.onResume();
                                            }
                                        });
                                    }
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // showError receives the server's error text. If the
                                                // response has no error key, the JSONException is
                                                // printed and the loader stays open.
                                                CommonHelper.showError(BibleCommentaryHome.this, jsonObj.getString("error"));
                                                progress.dismiss();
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
                // Offline: nothing is sent. The list cleared above stays empty, and the loader is
                // closed if one exists.
                Toast.makeText(BibleCommentaryHome.this, "Please Check Your Internet Connection & Try Again ", Toast.LENGTH_LONG).show();
                if(progress != null)
                    progress.dismiss();
            }
    }

    /**
     * Clears the book list, fetches all books for the current content language and appends each
     * one straight into the field list from the network callback thread. Then, on the UI thread,
     * it picks a book, starts that book's chapter request, closes the loader and refreshes the
     * books tab. An empty data array does nothing further, and the loader stays up.
     */
    private void syncData() {
        NetworkConnectivity connectivity = new NetworkConnectivity(BibleCommentaryHome.this);
        JSONObject globalBookDetails = new JSONObject();
        bibleCommentary.clear();
        if (connectivity.isNetworkAvailable()) {
            try {
                if (sharedPreferences.getInt("CONTENT_LANGUAGE",1) != 1) {
                    globalBookDetails.put("contentLanguage", sharedPreferences.getInt("CONTENT_LANGUAGE",1));
                }

                dbHelper.formSubmit(BibleCommentaryHome.this, "my/books", globalBookDetails, "GET").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BibleCommentaryHome.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
                                progress.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseData = response.body().string();
                        Log.d(TAG, responseData);
                        response.body().close();
                        try {
                            final JSONObject jsonObj = new JSONObject(responseData);
                            if (jsonObj.getString("status").matches("success")) {
                                JSONArray dataarray = jsonObj.getJSONArray("data");

                                if (dataarray.length() > 0) {
                                    for (int i = 0; i < dataarray.length(); i++) {
                                        if (dataarray.getJSONObject(i) != null) {
                                            JSONObject o = null;
                                            o = dataarray.getJSONObject(i);

                                            BibleCommentaryBooks bookes = new BibleCommentaryBooks();
                                            if (o.has("bibleBookId") && !o.isNull("bibleBookId")) {
                                                bookes.setBibleBookId(o.getInt("bibleBookId"));
                                                Log.d("getBOOKIF", "xcx" + bookes.getBibleBookId());
                                            }
                                            if (o.has("bookName") && !o.isNull("bookName") && !o.getString("bookName").equals("") && o.getString("bookName") != null)
                                                bookes.setBookName(o.getString("bookName"));

                                            if (o.has("count") && !o.isNull("count"))
                                                bookes.setCount(o.getInt("count"));

                                            // Every parsed object is appended, even without a
                                            // bibleBookId or bookName, and no language filtering
                                            // happens here, unlike the chapter parse.
                                            bibleCommentary.add(bookes);
                                        }
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                              int bookId;
                                                // The notification's book takes precedence;
                                                // otherwise the first book in server order is
                                                // loaded. get(0) has an element here, because this
                                                // branch runs only for a non-empty data array and
                                                // each element is appended above.
                                                if(bibleCommentaryId>0 && bookIdFromNotification>0) {
                                                    bookId = bookIdFromNotification;
                                                }else{
                                                    Log.d(TAG, "run: sz::sync::"+bibleCommentaryChapter.size());
                                                    bookId = bibleCommentary.get(0).getBibleBookId();
                                                }
                                                getChapterDetails(bookId);

                                            // The loader closes right after the chapter request is
                                            // sent, not when that request's answer arrives.
                                            progress.dismiss();

                                            booksFragment.onResume();
                                        }
                                    });
                                }
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            CommonHelper.showError(BibleCommentaryHome.this, jsonObj.getString("error"));
                                            progress.dismiss();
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
            Toast.makeText(BibleCommentaryHome.this, "Please Check Your Internet Connection & Try Again", Toast.LENGTH_LONG).show();
            if(progress != null)
                progress.dismiss();
        }
    }

    /**
     * Opens the tapped entry in BibleCommentaryDetail, forwarding the adapter's values as extras,
     * once the partner check passes. A refused entry shows the donation prompt instead.
     */
    @Override
    public void openChapterDetail(int id, String bookName, int start, int end, int onlyForPartners, int counter, int likes, int likedByMe, int comments, String title,int bookId) {
        Log.d(TAG, "getviewcountofcommentry" + comments+" "+bookName);
        boolean is;
        // Entries with onlyForPartners other than 1 always open. Partner entries need a member
        // whose non-empty expiry date is today or later.
        if (onlyForPartners == 1){
            if(member==null || member.getPartnershipExpireOn()==null || member.getPartnershipExpireOn().equals("")) {
                is = false;
            }
            else {
                String expiryDate = member.getPartnershipExpireOn();
                try {
                    String currentDate = new AgeCalculation().getCurrentDate();
                    // The current date is parsed with dd:MM:yyyy and the expiry with yyyy-M-dd.
                    // Neither has a time part, so both become local midnight, and comparing
                    // seconds compares whole days. An expiry equal to today gives equal values and
                    // passes because of >=, while one a day earlier is smaller and fails. A string
                    // that can't be parsed with its pattern throws ParseException and counts as no
                    // access.
                    long currentTimeStamp = new SimpleDateFormat("dd:MM:yyyy").parse(currentDate).getTime() / 1000;

                    // With a single M, the month parses from either one or two digits.
                    long expireTimeStamp = new SimpleDateFormat("yyyy-M-dd").parse(expiryDate).getTime() / 1000;
                    if (expireTimeStamp >= currentTimeStamp) {
                        is = true;
                    } else {
                       is = false;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    is = false;
                }
            }
        }
        else
            is = true;
        if(is) {
            Log.d(TAG, "getItem: 2:" + bibleCommentaryChapter.size());
            Intent menuIntent = new Intent(this, BibleCommentaryDetail.class);
            menuIntent.putExtra("id", id);
            menuIntent.putExtra("bookName", bookName);
            menuIntent.putExtra("start", start);
            menuIntent.putExtra("end", end);
            menuIntent.putExtra("counter", counter);
            menuIntent.putExtra("likes", likes);
            menuIntent.putExtra("likedByMe", likedByMe);
            menuIntent.putExtra("comments", comments);
            menuIntent.putExtra("title", title);
            menuIntent.putExtra("bookId", bookId);
            // The whole field list goes along as currentChapter, so the detail screen receives
            // every entry of the current book, not only the tapped one.
            menuIntent.putExtra("currentChapter", (Serializable) bibleCommentaryChapter);
            startActivity(menuIntent);
        }else{
            // The prompt reuses donate_popup with its header tinted to the theme colour. Donate
            // opens WebAddDonation, and Later only dismisses the dialog.
            LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View mView = layoutInflaterAndroid.inflate(R.layout.donate_popup, null);
            RelativeLayout dialog_header = mView.findViewById(R.id.donation_popup_header);
            dialog_header.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            TextView info = mView.findViewById(R.id.donation_info);
            String partnershipAmount = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");

            String message = getString(R.string.content_dialog_become_partner);

            info.setText(message);
            final AlertDialog upgradeDialog = new AlertDialog.Builder(this)
                    .setView(mView)
                    .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            Intent intent = new Intent(BibleCommentaryHome.this, WebAddDonation.class);
                            startActivity(intent);
                        }
                    })
                    .setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(true)
                    .create();
            // Button colours are set in OnShowListener because AlertDialog returns its buttons
            // from getButton only once the dialog is showing.
            upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    final Button firstButton = upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    firstButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

                    final Button secondButton = upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    secondButton.setTextColor(getResources().getColor(android.R.color.black));

                }
            });
            upgradeDialog.show();
        }
    }

    /**
     * Opens the notification's entry (bibleCommentaryId) from the given list, which is the freshly
     * parsed one and shadows the field. It uses the same partner check as openChapterDetail. When
     * no id matches, nothing opens and both ids stay set.
     */
    public void getData(List<BibleCommentary> bibleCommentaryChapter) {
        Log.d(TAG, "1: getData: 1");
        for (int i = 0; i < bibleCommentaryChapter.size(); i++) {
            Log.d(TAG, "1: getData: 2"+bibleCommentaryChapter.get(i).getId()+" "+bibleCommentaryId);
            if(bibleCommentaryChapter.get(i).getId()==bibleCommentaryId){
                Log.d(TAG,"1 :getData: 3");
                boolean is;
                if (bibleCommentaryChapter.get(i).getOnlyForPartners() == 1){
                    if(member==null || member.getPartnershipExpireOn()==null || member.getPartnershipExpireOn().equals("")) {
                        is = false;
                    }
                    else {
                        String expiryDate = member.getPartnershipExpireOn();
                        try {
                            String currentDate = new AgeCalculation().getCurrentDate();
                            long currentTimeStamp = new SimpleDateFormat("dd:MM:yyyy").parse(currentDate).getTime() / 1000;

                            long expireTimeStamp = new SimpleDateFormat("yyyy-M-dd").parse(expiryDate).getTime() / 1000;
                            if (expireTimeStamp >= currentTimeStamp) {
                                is = true;
                            } else {
                                is = false;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            is = false;
                        }
                    }
                }
                else
                    is = true;
                if (is) {
                    Intent menuIntent = new Intent(this, BibleCommentaryDetail.class);
                    menuIntent.putExtra("id", bibleCommentaryId);
                    menuIntent.putExtra("bookName", bibleCommentaryChapter.get(i).getBookName());
                    menuIntent.putExtra("start", bibleCommentaryChapter.get(i).getStartChapter());
                    menuIntent.putExtra("end", bibleCommentaryChapter.get(i).getEndChapter());
                    menuIntent.putExtra("counter", bibleCommentaryChapter.get(i).getCount());
                    menuIntent.putExtra("likes", bibleCommentaryChapter.get(i).getLikes());
                    menuIntent.putExtra("likedByMe", bibleCommentaryChapter.get(i).getIsLikedByMe());
                    menuIntent.putExtra("comments", bibleCommentaryChapter.get(i).getComments());
                    menuIntent.putExtra("title", bibleCommentaryChapter.get(i).getTitle());
                    // bookId comes from the notification rather than from the entry's own
                    // bibleBookId.
                    menuIntent.putExtra("bookId", bookIdFromNotification);
                    menuIntent.putExtra("currentChapter", (Serializable) bibleCommentaryChapter);
                    startActivity(menuIntent);
                    // Both ids are reset after opening, so the next onResume, for instance on
                    // returning from the detail, loads globalBookId and getChapterDetails no
                    // longer calls getData.
                    bookIdFromNotification = 0;
                    bibleCommentaryId = 0;
                } else {
                    LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View mView = layoutInflaterAndroid.inflate(R.layout.donate_popup, null);
                    RelativeLayout dialog_header = mView.findViewById(R.id.donation_popup_header);
                    dialog_header.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    TextView info = mView.findViewById(R.id.donation_info);
                    String partnershipAmount = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");

                    String message = getString(R.string.content_dialog_become_partner);

                    info.setText(message);
                    final AlertDialog upgradeDialog = new AlertDialog.Builder(this)
                            .setView(mView)
                            .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    Intent intent = new Intent(BibleCommentaryHome.this, WebAddDonation.class);
                                    startActivity(intent);
                                    // Only Donate clears the ids. With Later or a cancel they stay
                                    // set, so the next onResume requests the notification's book
                                    // again and shows this prompt once more.
                                    bookIdFromNotification = 0;
                                    bibleCommentaryId = 0;
                                }
                            })
                            .setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(true)
                            .create();
                    upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            final Button firstButton = upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            firstButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

                            final Button secondButton = upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                            secondButton.setTextColor(getResources().getColor(android.R.color.black));

                        }
                    });
                    upgradeDialog.show();
                }
            }
        }
    }

    /**
     * Runs when the activity handles a configuration change itself instead of being recreated. In
     * either orientation it reapplies the locale chosen by the stored lang name, so the resources
     * keep the user's language.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Locale newlocale;

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                String lang = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming inLand::" + lang);
                // Hindi and Marathi must equal the stored name exactly, while Telugu and Malayalam
                // only need to appear in it. Any other value, including the empty default, gives
                // English.
                if (lang.equals("हिंदी")) {
                    newlocale = new Locale("hi");
                } else if (lang.equals("मराठी")) {
                    newlocale = new Locale("mr");
                } else if (lang.contains("తెలుగు")) {
                    newlocale = new Locale("te");
                } else if (lang.contains("മലയാളം")) {
                    newlocale = new Locale("ml");
                } else {
                    newlocale = new Locale("en");
                }
                mylocale = newlocale;
                // Locale.setDefault changes the default locale for the whole process, not only for
                // this screen.
                Locale.setDefault(mylocale);
                Resources resources =getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                android.content.res.Configuration conf = resources.getConfiguration();
                // The resources' own Configuration object is modified and pushed back with
                // updateConfiguration.
                conf.locale = mylocale;
                resources.updateConfiguration(conf, displayMetrics);
                // Telugu and Malayalam update the activity resources, the other languages the base context's
                if (lang.contains("తెలుగు") || lang.contains("മലയാളം")) {
                    getResources().updateConfiguration(conf,
                            getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(conf,
                            getBaseContext().getResources().getDisplayMetrics());
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                // Same steps as the landscape case; the two branches differ only in variable names
                // and log text.
                String lang2 = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming in por::" + lang2);
                if (lang2.equals("हिंदी")) {
                    newlocale = new Locale("hi");
                } else if (lang2.equals("मराठी")) {
                    newlocale = new Locale("mr");
                } else if (lang2.contains("తెలుగు")) {
                    newlocale = new Locale("te");
                } else if (lang2.contains("മലയാളം")) {
                    newlocale = new Locale("ml");
                } else {
                    newlocale = new Locale("en");
                }
                mylocale = newlocale;
                Locale.setDefault(mylocale);
                Resources resources1 =getResources();
                DisplayMetrics displayMetrics1 = resources1.getDisplayMetrics();
                android.content.res.Configuration conf1 = resources1.getConfiguration();
                conf1.locale = mylocale;
                resources1.updateConfiguration(conf1, displayMetrics1);
                if (lang2.contains("తెలుగు") || lang2.contains("മലയാളം")) {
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
     * Handles a tapped book: it shows a chapter loader, requests that book's entries and tells the
     * chapters fragment which book it now shows.
     */
    @Override
    public void openDetail(int bookId) {
        // first set to 1 lets this book's response switch to the chapters tab. globalBookId makes
        // later resumes reload this book and read its cache.
        first=1;
        globalBookId = bookId;
        Log.d(TAG, "run:here openDetail: ");
        MaterialDialog.Builder  commonLoader = new MaterialDialog.Builder (new ContextThemeWrapper(BibleCommentaryHome.this, R.style.AppTheme));
        commonLoader.content(getString(R.string.content_dialog_loading_chapters));
        commonLoader.progress(true, 0);
        commonLoader.negativeText(getString(R.string.dialog_option_cancel));
        commonLoader.cancelable(true);
        commonLoader.canceledOnTouchOutside(true);
        commonLoader.negativeColor(Color.RED);
        commonLoader.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog customDialog, @NonNull DialogAction action) {
                progress.dismiss();
            }
        });

        // The new loader replaces progress, so the chapter response or Cancel dismisses this one.
        progress = commonLoader.show();

        Log.d(TAG, "run: sz::openDetails::"+bibleCommentaryChapter.size());
        getChapterDetails(bookId);
        // setBookId is called right after the request is sent, before any entries have arrived;
        // the fragment is refreshed later by the response.
        chaptersFragement.setBookId(bookId);


    }

    /**
     * Used for isFrom 1. It finds the entry matching id or bibleCommentaryId in the freshly parsed
     * list, applies the partner check and opens it, then finishes this activity so Back from the
     * detail skips this screen.
     */
    private void openDetails(List<BibleCommentary> bibleCommentary) {
        for (int i = 0; i < bibleCommentary.size(); i++) {
            if(bibleCommentary.get(i).getId()==id || bibleCommentary.get(i).getId()==bibleCommentaryId){
                Log.d(TAG, "openDetails: id "+id+" "+bibleCommentary.get(i).getId());
                boolean is;
                if (bibleCommentary.get(i).getOnlyForPartners() == 1){
                    if(member==null || member.getPartnershipExpireOn()==null || member.getPartnershipExpireOn().equals("")) {
                        is = false;
                    }
                    else {
                        String expiryDate = member.getPartnershipExpireOn();
                        try {
                            String currentDate = new AgeCalculation().getCurrentDate();
                            long currentTimeStamp = new SimpleDateFormat("dd:MM:yyyy").parse(currentDate).getTime() / 1000;

                            long expireTimeStamp = new SimpleDateFormat("yyyy-M-dd").parse(expiryDate).getTime() / 1000;
                            if (expireTimeStamp >= currentTimeStamp) {
                                is = true;
                            } else {
                                is = false;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            is = false;
                        }
                    }
                }
                else
                    is = true;
                if (is) {
                    Log.d(TAG, "openDetails: sz:"+bibleCommentaryChapter.size());
                    Log.d(TAG, "onResponse: bookid 1 "+bibleCommentary.get(i).getBibleBookId());
                    Intent menuIntent = new Intent(this, BibleCommentaryDetail.class);
                    menuIntent.putExtra("id", bibleCommentary.get(i).getId());
                    // bookName comes from the launching intent, not from the entry.
                    menuIntent.putExtra("bookName", bookName);
                    menuIntent.putExtra("start", bibleCommentary.get(i).getStartChapter());
                    menuIntent.putExtra("end", bibleCommentary.get(i).getEndChapter());
                    menuIntent.putExtra("counter", bibleCommentary.get(i).getCount());
                    menuIntent.putExtra("likes", bibleCommentary.get(i).getLikes());
                    menuIntent.putExtra("likedByMe", bibleCommentary.get(i).getIsLikedByMe());
                    menuIntent.putExtra("comments", bibleCommentary.get(i).getComments());
                    menuIntent.putExtra("title", bibleCommentary.get(i).getTitle());
                    menuIntent.putExtra("bookId", bibleCommentary.get(i).getBibleBookId());
                    menuIntent.putExtra("isFrom", isFrom);
                    // currentChapter is the field list, which the guarded runnable filled before
                    // this one ran.
                    menuIntent.putExtra("currentChapter", (Serializable) bibleCommentaryChapter);
                    startActivity(menuIntent);
                    finish();
                }else{
                    LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View mView = layoutInflaterAndroid.inflate(R.layout.donate_popup, null);
                    RelativeLayout dialog_header = mView.findViewById(R.id.donation_popup_header);
                    dialog_header.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    TextView info = mView.findViewById(R.id.donation_info);
                    String partnershipAmount = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");

                    String message = getString(R.string.content_dialog_become_partner);

                    info.setText(message);
                    final AlertDialog upgradeDialog = new AlertDialog.Builder(this)
                            .setView(mView)
                            .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                                // Here Donate leaves this activity open, and Later keeps it on the
                                // loaded book without opening any entry.
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    Intent intent = new Intent(BibleCommentaryHome.this, WebAddDonation.class);
                                    startActivity(intent);
                                }
                            })
                            .setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(true)
                            .create();
                    upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            final Button firstButton = upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            firstButton.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

                            final Button secondButton = upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                            secondButton.setTextColor(getResources().getColor(android.R.color.black));

                        }
                    });
                    upgradeDialog.show();
                }
            }
        }
    }
}
