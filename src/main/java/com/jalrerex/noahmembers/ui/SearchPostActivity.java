/*
 * Runs a two-tab search screen in which text from the search field is sent as two asynchronous
 * requests, one searching members by name and one searching locations, once its trimmed form has
 * three or more characters. Typing is debounced by a one-second CountDownTimer, and the keyboard's
 * search action runs the same two searches at once. Responses arrive on OkHttp callback threads,
 * are parsed with Gson into NoahGramMember rows, and reach the people or places fragment through
 * runOnUiThread. The pager adapter captures both fragments into fields. searchString, dataCount
 * and isSelected are shared state that onLoadMorePosts reads to ask for further pages with a
 * beforeId cursor. A bottom navigation bar opens other screens, and an image-picker result is
 * forwarded to the new post screen.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fxn.pix.Pix;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.MainFeedsListAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramMemberAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.NoahGramMember;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONObject;

public class SearchPostActivity extends AppCompatActivity implements FragmentNoahgramPeople.OnFragmentInteractionListener,
        FragmentNoahgramPlaces.OnFragmentInteractionListener, MainFeedsListAdapter.OnCallBack, NoahGramMemberAdapter.OnCallBack {

    /**
     * Builds the HTTP requests for both searches; formSubmit returns an OkHttp Call that each
     * search enqueues instead of running on the calling thread.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    public static final String TAG = SearchPostActivity.class.getSimpleName();

    SharedPreferences sharedPreferences;
    /**
     * Point at the pager's two fragments, set by SectionPageAdapter; the search listeners,
     * response callbacks and paging all read their progress bars, message views and setAdapter
     * through these fields.
     */
    FragmentNoahgramPeople people;
    FragmentNoahgramPlaces places;
    /**
     * Backing list handed to the people fragment, emptied when a search starts with beforeId 0 and
     * grown by later pages; the places list below holds location rows the same way.
     */
    List<NoahGramMember> noahGramPeopleList = new ArrayList<>();
    List<NoahGramMember> noahGramPlacesList = new ArrayList<>();
    Toolbar toolbar;
    private static final String PREF_NAME = "USER_PREFERENCES";
    TextView connectionTest;
    BottomNavigationView navigationView;
    TabLayout tblPages;
    EditText search;

    int totalData = 0;
    int maxPostId = 0;
    /**
     * Sent as "limit" in both request bodies, so a name search and a location search ask for pages
     * of the same size.
     */
    int limit = 3;
    int afterId = 0;
    int beforeId = 0;
    /**
     * Row count of the most recent people response. It gates paging in onLoadMorePosts.
     */
    int dataCount = 0;
    /**
     * Last text passed to either search method, kept so onLoadMorePosts can repeat that search for
     * the next page.
     */
    CharSequence searchString="";
    /**
     * Written only in SectionPageAdapter.getCount and read only by onLoadMorePosts to pick which
     * search to page.
     */
    int isSelected=0;

    /**
     * Request code that onActivityResult matches before reading picker results.
     */
    private static final int IMAGES_MULTI_SELECT = 10252;
    /**
     * Latest raw text from onTextChanged; the debounce timer reads it when it fires, so the search
     * uses whatever was typed last, not the text at the time the timer was created.
     */
    String trim = "";

    int remainingCount = 5;
    /**
     * The single pending debounce timer; both the text watcher and the keyboard search action
     * cancel it first, so one text is not searched twice.
     */
    CountDownTimer timer = null;
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Searches members by name. A beforeId of 0 starts a fresh search; a nonzero beforeId asks for
     * the page before that id. Example: a fresh search for "anna" sends searchType 1, limit 3 and
     * searchText "anna"; paging with beforeId 42 also sends beforeId 42.
     */
    private void getGramPosts(CharSequence seachString, final int beforeId) {
        this.searchString = seachString;
        // The list is emptied here, before the network check, so it is empty even when no request
        // goes out; the fragment only sees the change when a later setAdapter call hands it the
        // list.
        if (beforeId == 0) {
            noahGramPeopleList.clear();
        }
        try {

            // When no network is available nothing is sent; the else branch only shows a toast.
            if (CommonHelper.isNetworkAvailable(SearchPostActivity.this)) {

                final JSONObject obj = new JSONObject();

                if (noahGramPeopleList != null) {
                    if (beforeId != 0) {
                        // beforeId is added only for follow-up pages, so a first-page request
                        // carries no cursor.
                        obj.put("beforeId", beforeId);
                    }
                }
                // Only the name search sends searchType; the location request body has just limit,
                // searchText and an optional beforeId.
                obj.put("searchType",1);
                obj.put("limit", limit);
                obj.put("searchText", seachString);

                Log.d(TAG, "getGramPosts: " + obj.toString());


                // enqueue returns at once and the callbacks run on an OkHttp worker thread, which
                // is why every view change below is posted with runOnUiThread.
                dbHelper.formSubmit(SearchPostActivity.this, "member/noahGram/searchByName", obj, "GET").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On a network failure only a toast appears; the progress bars
                                // stay as they were and the list keeps whatever state the start of
                                // the search left it in.
                                Toast.makeText(SearchPostActivity.this, "Could not connect, Please try after some time", Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Rows are collected here and merged into the people list on the UI
                        // thread. A first page replaces the list, a later page is appended.
                        final List<NoahGramMember> pageList = new ArrayList<>();
                        // The body can be read only once, so the whole payload is kept in data for
                        // both the log line and the parse below.
                        final String data = response.body().string();
                        Log.d(TAG, "onResponse: " + data);
                        response.body().close();


                        final JsonObject jsonObject = (JsonObject) new JsonParser().parse(data);
                        String status = jsonObject.get("status").getAsString();
                        // matches treats "success" as a regex that must cover the whole string, so
                        // here it acts as an exact comparison; any other status goes to the errors
                        // branch.
                        if (status.matches("success")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Both spinners are hidden: progressBar is shown by a new
                                    // search from the listeners in onCreate, and progressBar2 is
                                    // shown by onLoadMorePosts for a further page.
                                    if (people.progressBar != null) {
                                        if (people.progressBar.getVisibility() == View.VISIBLE) {
                                            Log.d(TAG, "run: pb");
                                            people.progressBar.setVisibility(View.GONE);
                                        }
                                    }

                                    if (people.progressBar2 != null) {
                                        if (people.progressBar2.getVisibility() == View.VISIBLE) {
                                            Log.d(TAG, "run: pb2");
                                            people.progressBar2.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });

                            JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                            // Set on the worker thread from this response's row count, before
                            // parsing. Example: 3 rows leave dataCount at 3 and allow another
                            // page, while 0 rows make onLoadMorePosts stop sending requests.
                            dataCount = jsonArray.size();
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JsonObject jsonObject1 = jsonArray.get(i).getAsJsonObject();
                                    NoahGramMember main7 = new NoahGramMember();

                                    // memberId is read without a presence check; photo, firstName
                                    // and lastName are copied only when present, not JSON null and
                                    // not empty, and otherwise keep the model's defaults.
                                    main7.setId(jsonObject1.get("memberId").getAsInt());
                                    if (jsonObject1.has("photo") && !jsonObject1.get("photo").isJsonNull()) {
                                        if (!jsonObject1.get("photo").getAsString().equals("")) {
                                            if(jsonObject1.get("photo").getAsString() != null) {
                                                main7.setPhoto(jsonObject1.get("photo").getAsString());
                                            }
                                        }
                                    }
                                    if (jsonObject1.has("firstName") && !jsonObject1.get("firstName").isJsonNull()) {
                                        if (!jsonObject1.get("firstName").getAsString().equals("")) {
                                            if(jsonObject1.get("firstName").getAsString() != null) {
                                                main7.setFirstName(jsonObject1.get("firstName").getAsString());
                                            }
                                        }
                                    }
                                    if (jsonObject1.has("lastName") && !jsonObject1.get("lastName").isJsonNull()) {
                                        if (!jsonObject1.get("lastName").getAsString().equals("")) {
                                            if(jsonObject1.get("lastName").getAsString() != null) {
                                                main7.setLastName(jsonObject1.get("lastName").getAsString());
                                            }
                                        }
                                    }

                                    if (jsonObject1.has("isFollowing") && !jsonObject1.get("isFollowing").isJsonNull()) {
                                        main7.setIsFollowing(jsonObject1.get("isFollowing").getAsInt());
                                    }

                                    if (jsonObject1.has("isFollowing") && !jsonObject1.get("isFollowing").isJsonNull()) {
                                        main7.setIsFollowing(jsonObject1.get("isFollowing").getAsInt());
                                    }

                                    // profileVerified is copied as an int when present and not
                                    // null, like isFollowing above.
                                    if (jsonObject1.has("profileVerified") && !jsonObject1.get("profileVerified").isJsonNull()) {
                                        main7.setProfileVerified(jsonObject1.get("profileVerified").getAsInt());
                                    }
                                    Log.d(TAG, "onResponse: OBJ " + main7.toString());
                                    pageList.add(main7);

                                    Log.d(TAG, "onResponse: NOAGGRAM search " + pageList.size());

                                    Log.d(TAG, "onResponse: NOAGGRAM PHTO " + pageList.get(i).getPhoto().toString());

                                }
                            } else {


                                // An empty page only changes the message text; the UI update below
                                // still runs, so the fragment gets the list as it stands after
                                // that step.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        TextView message;

                                        // The empty-result message goes to the people tab,
                                        // whose search returned nothing.
                                        message = people.message;
                                        message.setText(getString(R.string.no_posts_for_keyword));
                                    }
                                });


                            }
                            Log.d(TAG, "onResponse: " + jsonArray.toString());

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // Clearing again on the UI thread makes a first-page response
                                    // replace whatever was appended after the request was sent,
                                    // rather than adding to it.
                                    if (beforeId == 0) {
                                        noahGramPeopleList.clear();
                                    }
                                    noahGramPeopleList.addAll(pageList);
                                    // The fragment always gets the whole accumulated list.
                                    // Example: a first page of 3 rows and then a second page of 3
                                    // give it 6 rows.
                                    people.setAdapter(noahGramPeopleList, 2);

                                }
                            });


                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The server's errors field is read as a single string and
                                    // passed to CommonHelper.errorMessage on the UI thread.
                                    CommonHelper.errorMessage(jsonObject.get("errors").getAsString());
                                }
                            });

                        }
                    }
                });


            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SearchPostActivity.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
                    }
                });

            }
        } catch (Exception e) {
            // Only exceptions from building and enqueuing the request are caught here; code inside
            // the callbacks runs later on another thread, outside this try block.
            e.printStackTrace();
        }
    }

    /**
     * Searches locations with the same request, spinner and error flow as getGramPosts, but sends
     * no searchType, reads each data entry as a plain string, and replaces the places list with
     * every response whatever beforeId was.
     */
    private void getGramPostsLocation(CharSequence seachString, int beforeId) {
        this.searchString = seachString;
        if (beforeId == 0) {
            noahGramPlacesList.clear();
        }
        try {

            if (CommonHelper.isNetworkAvailable(SearchPostActivity.this)) {

                final JSONObject obj = new JSONObject();

                if (noahGramPlacesList != null) {
                    if (beforeId != 0) {
                        obj.put("beforeId", beforeId);
                    }
                }
                obj.put("limit", limit);
                obj.put("searchText", seachString);

                Log.d(TAG, "getGramPosts: " + obj.toString());


                dbHelper.formSubmit(SearchPostActivity.this, "member/noahGram/searchByLocation", obj, "GET").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failed location request shows the no-internet string resource,
                                // while a failed name search shows a fixed sentence.
                                Toast.makeText(SearchPostActivity.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String data = response.body().string();
                        Log.d(TAG, "onResponse: " + data);
                        response.body().close();


                        final JsonObject jsonObject = (JsonObject) new JsonParser().parse(data);
                        String status = jsonObject.get("status").getAsString();
                        if (status.matches("success")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (places.progressBar != null) {
                                        if (places.progressBar.getVisibility() == View.VISIBLE) {
                                            Log.d(TAG, "run: pb");
                                            places.progressBar.setVisibility(View.GONE);
                                        }
                                    }

                                    if (places.progressBar2 != null) {
                                        if (places.progressBar2.getVisibility() == View.VISIBLE) {
                                            Log.d(TAG, "run: pb2");
                                            places.progressBar2.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });


                            // Rows are collected here and replace the places list on the UI
                            // thread, so only the latest response's entries are shown.
                            final List<NoahGramMember> pageList = new ArrayList<>();
                            JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {

                                    // Each location entry is a plain string shown as the first name
                                    NoahGramMember location = new NoahGramMember();
                                    // Each element of data must be a JSON string. Example: data
                                    // ["Paris","Lyon"] yields two rows with first names Paris and
                                    // Lyon and empty last names.
                                    location.setFirstName(jsonArray.get(i).getAsString());
                                    location.setLastName("");

                                    Log.d(TAG, "onResponse: OBJ " + location.toString());
                                    pageList.add(location);
                                    Log.d(TAG, "onResponse: NOAGGRAM " + pageList.size());
                                    Log.d(TAG, "onResponse: NOAGGRAM PHTO " + pageList.get(i).getPhoto().toString());

                                }
                            } else {


                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        TextView message;

                                        message = places.message;
                                        message.setText(getString(R.string.no_posts_for_keyword));
                                    }
                                });

                            }
                            Log.d(TAG, "onResponse: " + jsonArray.toString());

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // Unlike the people list, this clear does not depend on
                                    // beforeId, so a paged location request ends up showing only
                                    // its own page.
                                    noahGramPlacesList.clear();
                                    noahGramPlacesList.addAll(pageList);
                                    places.setAdapter(noahGramPlacesList, 1);

                                }
                            });


                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonHelper.errorMessage(jsonObject.get("errors").getAsString());
                                }
                            });

                        }
                    }
                });


            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SearchPostActivity.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a successful result carrying IMAGES_MULTI_SELECT is handled; any other request code or
     * a cancelled result is ignored after the super call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == IMAGES_MULTI_SELECT) {
                // The list of strings from the picker is passed unchanged as the "images" extra to
                // NoahgramPostNew.
                ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);

                Log.d(TAG, "onActivityResult: " + returnValue.size());

                Intent intent = new Intent(this, NoahgramPostNew.class);
                intent.putExtra("images", returnValue);
                startActivity(intent);

            }
        }
    }


    /**
     * Returning false from every branch tells BottomNavigationView not to mark the tapped item as
     * selected, so the search icon stays highlighted here.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            Intent intent = null;
            switch (item.getItemId()) {
                case R.id.home:

                    intent = new Intent(SearchPostActivity.this, Home.class);
                    intent.putExtra("isFrom", 1);

                    break;
                case R.id.search:

                    // The search item is this screen, so intent stays null and nothing happens.
                    break;
                case R.id.add:
                    // Opens the new post screen without leaving this one
                    intent = new Intent(SearchPostActivity.this, NoahgramPostNew.class);
                    startActivity(intent);
                    // Returns early so the finish call below is skipped and this screen stays on
                    // the back stack under the new post screen.
                    return false;
                case R.id.like:
                    intent = new Intent(SearchPostActivity.this, LikeActivity.class);
                    break;
                case R.id.member:
                    intent = new Intent(SearchPostActivity.this, NoahGramMemberProfile.class);
                    break;
            }

            // Home, likes and profile each replace this screen: finish removes it, so Back does
            // not return here.
            if (intent != null) {
                startActivity(intent);
                finish();
            }
            return false;
        }
    };

    /**
     * Sets up the toolbar, the two search triggers, the status bar colour, the pager with its tabs
     * and the bottom navigation; the listeners set here are the only places that start a
     * first-page search.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.O)
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_post);

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Likes");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        search = findViewById(R.id.search);
        // The keyboard's search action searches at once: it cancels any pending debounce timer,
        // then uses the trimmed text.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    // Needs a trimmed length of at least 3. Example: "  ab " trims to "ab" with
                    // length 2, so neither branch runs and both tabs keep their current rows and
                    // messages.
                    if (!search.getText().toString().trim().equals("") && search.getText().toString().trim().length() >= 3) {
                        getGramPosts(search.getText().toString().trim(), 0);

                        people.progressBar.setVisibility(View.VISIBLE);
                        people.message.setVisibility(View.GONE);

                        getGramPostsLocation(search.getText().toString().trim(), 0);

                        places.progressBar.setVisibility(View.VISIBLE);
                        places.message.setVisibility(View.GONE);
                    } else if (search.getText().toString().trim().length() == 0) {
                        noahGramPeopleList.clear();
                        people.setAdapter(noahGramPeopleList, 2);

                        noahGramPlacesList.clear();
                        places.setAdapter(noahGramPlacesList, 0);

                        people.message.setText(getString(R.string.please_enter_keyword));
                        places.message.setText(getString(R.string.please_enter_keyword));
                    }
                    // true tells the field the search action was handled; other editor actions
                    // return false and keep their default handling.
                    return true;
                }
                return false;
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // The text is stored untrimmed; trimming happens only in the checks when the timer
                // fires.
                trim = s.toString();

                // Cancelling on each keystroke restarts the one-second wait. Example: typing
                // "anna" quickly sends one pair of searches, one second after the last letter.
                if (timer != null) {
                    timer.cancel();
                }

                // Search only after typing has paused for a second
                timer = new CountDownTimer(1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // The length test uses the trimmed text, but both requests get trim as
                        // typed, surrounding spaces included.
                        if (!trim.trim().equals("") && trim.trim().length() >= 3) {
                            getGramPosts(trim, 0);

                            people.progressBar.setVisibility(View.VISIBLE);
                            people.message.setVisibility(View.GONE);

                            getGramPostsLocation(trim, 0);

                            places.progressBar.setVisibility(View.VISIBLE);
                            places.message.setVisibility(View.GONE);
                            
                        } else if (s.length() == 0) {
                            // Only an empty field resets the tabs on this path; whitespace-only
                            // text fails both tests here because s.length() counts the spaces.
                            noahGramPeopleList.clear();
                            people.setAdapter(noahGramPeopleList, 2);

                            noahGramPlacesList.clear();
                            places.setAdapter(noahGramPlacesList, 0);

                            people.message.setText(getString(R.string.please_enter_keyword));
                            places.message.setText(getString(R.string.please_enter_keyword));
                        }
                    }

                }.start();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Color.parseColor throws on a colour string it cannot read; the catch only logs it,
        // leaving the status bar as it was.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ViewPager mViewPager = (ViewPager) findViewById(R.id.container);
        SectionPageAdapter sectionPageAdapter = new SectionPageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(sectionPageAdapter);

        tblPages = findViewById(R.id.tbl_pages);
        // The stored colour drives both the tab indicator and the selected tab's text; unselected
        // tab text uses a fixed colour.
        tblPages.setSelectedTabIndicatorColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        tblPages.setTabTextColors(Color.parseColor("#88000000"), Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // Tab labels come from SectionPageAdapter.getPageTitle, and selecting a tab moves the
        // pager.
        tblPages.setupWithViewPager(mViewPager);


        navigationView = findViewById(R.id.bottom_navigation);
        connectionTest = findViewById(R.id.connection_text);
        navigationView.setBackgroundColor(Color.WHITE);
        // Clearing the tint list lets each icon keep its own colour filter set below: the search
        // icon gets colorPrimary and the other four get app_gray, marking this screen as the
        // current one.
        navigationView.setItemIconTintList(null);


        MenuItem menuLike = navigationView.getMenu().findItem(R.id.like);
        MenuItem menuAdd = navigationView.getMenu().findItem(R.id.add);
        MenuItem menuHome = navigationView.getMenu().findItem(R.id.home);
        MenuItem menuSearch = navigationView.getMenu().findItem(R.id.search);
        MenuItem menuMember = navigationView.getMenu().findItem(R.id.member);

        Drawable newIconAdd = getResources().getDrawable(R.drawable.add_grey);
        newIconAdd.setColorFilter(getResources().getColor(R.color.app_gray), PorterDuff.Mode.SRC_ATOP);
        menuAdd.setIcon(newIconAdd);

        Drawable newIconHome = getResources().getDrawable(R.drawable.home_grey);
        newIconHome.setColorFilter(getResources().getColor(R.color.app_gray), PorterDuff.Mode.SRC_ATOP);
        menuHome.setIcon(newIconHome);

        Drawable newIconSearch = getResources().getDrawable(R.drawable.magnifier_grey);
        newIconSearch.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        menuSearch.setIcon(newIconSearch);

        Drawable newIconMember = getResources().getDrawable(R.drawable.avatar_grey);
        newIconMember.setColorFilter(getResources().getColor(R.color.app_gray), PorterDuff.Mode.SRC_ATOP);
        menuMember.setIcon(newIconMember);

        Drawable newIconLike = getResources().getDrawable(R.drawable.heart_grey);
        newIconLike.setColorFilter(getResources().getColor(R.color.app_gray), PorterDuff.Mode.SRC_ATOP);
        menuLike.setIcon(newIconLike);

        navigationView.setOnNavigationItemSelectedListener(navListener);
    }

    /**
     * Required callback that does nothing on this screen.
     */
    @Override
    public void loadMore(int maxPostId) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar's up arrow acts like Back; the call still falls through to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * A follow action from a list row is only logged; no request is sent from this screen.
     */
    @Override
    public void onLoadFollow(int memberId, int position) {
        Log.d(TAG, "onLoadFollow: ");
    }

    /**
     * Paging re-runs the search of the tab isSelected points to, people by name or places, with the
     * last searchString, and shows that tab's footer progress bar. dataCount of 0 from the previous
     * people response stops any further request.
     */
    @Override
    public void onLoadMorePosts(final int page, int beforeId) {
        Log.d(TAG, "onLoadMorePosts: " + page + " " + beforeId);
        // The people fragment is told about the page on every call, whichever tab is selected and
        // whether or not a request follows.
        people.loadPosts(page, beforeId);

        if (dataCount > 0) {

            // Example: the last people response had 3 rows and isSelected is 1, so the people
            // footer spinner appears and getGramPosts appends the page before beforeId.
            if(isSelected==1){
                people.progressBar2.setVisibility(View.VISIBLE);
                getGramPosts(searchString, beforeId);
            } else {
                places.progressBar2.setVisibility(View.VISIBLE);
                getGramPostsLocation(searchString, beforeId);
            }

        }

    }

    /**
     * Two fixed tabs: people at position 0 and places at position 1. FragmentPagerAdapter calls
     * getItem only when the FragmentManager holds no fragment for a position. So the people and
     * places fields are assigned in instantiateItem, which also covers restored fragments, and
     * every search, paging and callback path reads them without a null check.
     */
    class SectionPageAdapter extends FragmentPagerAdapter {

        public SectionPageAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            Log.d(TAG, "getCount: ");
            // isSelected is 1 while the people tab (position 0) is selected
            if (tblPages != null) {
                isSelected = tblPages.getSelectedTabPosition() == 0 ? 1 : 0;
            }
            // The pager has exactly two pages; anything that reads isSelected sees the value set
            // in the lines above.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {

            Log.d(TAG, "getItem: ");
            switch (position) {
                case 0:
                    people = new FragmentNoahgramPeople();
                    return people;
                case 1:
                    places = new FragmentNoahgramPlaces();
                    return places;
            }
            return null;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The superclass returns the fragment already held by the FragmentManager, or one just
            // made by getItem; the cast follows the fixed tab order.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                people = (FragmentNoahgramPeople) fragment;
            } else if (position == 1) {
                places = (FragmentNoahgramPlaces) fragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            if (i == 0) {
                return getString(R.string.noahgram_people_lable);
            } else if (i == 1) {
                return getString(R.string.noahgram_place_lable);
            }
            return null;
        }
    }

}
