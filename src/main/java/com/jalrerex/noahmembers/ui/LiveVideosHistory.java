/*
 * Shows a searchable, paged list of past live videos fetched from the member/liveVideos endpoint,
 * and opens a detail screen for the tapped item. setData sends either a page request (limit and
 * offset) or a poll for items after the highest id seen so far. Responses are parsed on the
 * network thread into the id-keyed liveVideos map, then copied on the UI thread into
 * liveVideosList, sorted newest id first. search filters that list by title into selectedList and
 * binds a fresh adapter, which calls back into onLoadMoreVideos for paging and openDetail on a
 * tap. onResume reloads the first page and starts a 15-second polling timer, which onPause and any
 * non-empty search cancel.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.LiveVideosHistoryAdapter;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.LiveVideos;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's callbacks, so the adapter drives paging through onLoadMoreVideos and
 * navigation through openDetail.
 */
public class LiveVideosHistory extends AppCompatActivity implements LiveVideosHistoryAdapter.OnCallBack {
    private static final String TAG = LiveVideosHistory.class.getSimpleName();
    /**
     * Preferences file that supplies the "lang" locale choice and the "M_COLOR" toolbar and status
     * bar color.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private RecyclerView listsView;
    private EditText searchInput;
    RelativeLayout loadingContainer, errorContainer;
    TextView errorMessage;
    ProgressBar progressBar,progressBar_2;
    LinearLayoutManager llm;
    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();
    SharedPreferences sharedPreferences;
    /**
     * Created by the first search call, and replaced by a new instance on every later search call,
     * so other code should not hold on to it.
     */
    LiveVideosHistoryAdapter liveVideosAdapter = null;
    /**
     * totalData is the server's totalLiveVideos count and stays 0 until a response reports a
     * positive one. limit is the page size. offset is the number of items merged so far, and so
     * the start of the next page. maxLiveVideoId is the highest id parsed and is sent as afterId
     * when polling.
     */
    int totalData= 0,limit=20,offset=0,maxLiveVideoId =0;
    /**
     * A cancelled Timer cannot be scheduled again, so each stop sets this to null and onResume
     * builds a new one. Calling cancel on the null field throws, and the surrounding catch blocks
     * absorb that.
     */
    Timer  longPolling = new Timer();
    /**
     * The full list rebuilt from the map after each response. selectedList is what the current
     * query shows, and it is the same list object when the query is empty.
     */
    List<LiveVideos> liveVideosList = new ArrayList<>();
    List<LiveVideos> selectedList = new ArrayList<>();
    /**
     * Every parsed item, keyed by id, so a page or poll that returns an id again replaces the
     * earlier entry instead of adding a duplicate. It is written on the network callback thread
     * and read on the UI thread, hence the synchronized blocks.
     */
    Map<Integer, LiveVideos> liveVideos = new HashMap<>();
    Locale mylocale;
    /**
     * First visible row, recorded in onPause and scrolled back to in onResume. It is 0 before the
     * first pause.
     */
    private int lastFirstVisiblePosition;
    private int index= -1, top = -1;
    /**
     * Last text seen by the search box listener; it is only logged.
     */
    String  value = "";

    /**
     * Rebuilds selectedList from liveVideosList for the query and binds a new adapter to it. The
     * match is a case-insensitive substring match on titles, so "Sun" matches both "Sunday
     * Service" and "sunrise". A blank or whitespace-only query shows the whole list.
     */
    private void search(String search) {
        if (search != null && !search.equals(""))
        {
            Log.d(TAG, "search: else");
            try {
                progressBar_2.setVisibility(View.GONE);
                longPolling.cancel();
                longPolling = null;
            }catch (Exception e){
                e.printStackTrace();

            }
        } else {
            Log.d(TAG, "search: if=>");
        }
        selectedList = new ArrayList<>();
        if(!search.trim().equals("")) {
            if (liveVideosList != null && liveVideosList.size()>0) {
                for (int i=0; i<liveVideosList.size(); i++) {
                    // Titles and the query are both lowercased with Locale.ENGLISH, whatever
                    // default locale onConfigurationChanged sets.
                    if(liveVideosList.get(i).getTitle().toLowerCase(Locale.ENGLISH).contains(search.toLowerCase(Locale.ENGLISH))) {
                        selectedList.add(liveVideosList.get(i));
                    }
                }
            }
        } else {
            if (liveVideosList != null) {
                Log.d(TAG, "liveVideosList != null => "+liveVideosList.size());
                // Shares the list object rather than copying it. A later response replaces
                // liveVideosList with a new list, so it must then update or rebind the adapter.
                selectedList = liveVideosList;
            }
        }
        // A new adapter on each call, so whatever state the previous adapter held is dropped with
        // it.
        liveVideosAdapter = new LiveVideosHistoryAdapter(LiveVideosHistory.this, selectedList,0);
        listsView.setAdapter(liveVideosAdapter);
        // Only true on the empty-query path, because a non-empty query already hid the spinner
        // above; the new adapter then receives setDataFinished(false).
        if(progressBar_2.getVisibility()==View.VISIBLE)
        {
            progressBar_2.setVisibility(View.GONE);
            liveVideosAdapter.setDataFinished(false);
        }

    }

    /**
     * Requests live videos and merges them into the list. toggle 1 polls for items with ids above
     * maxLiveVideoId; any other value fetches limit items from offset, so limit 20 with offset 40
     * asks for the third page. The call is asynchronous: this method returns once the request is
     * queued, and its callbacks update the views later.
     */
    private void setData(int toggle) {
        JSONObject clientData = new JSONObject();
        try {
            if(toggle==1)
            {
                clientData.put("afterId",maxLiveVideoId);
            }
            else {
                clientData.put("limit",limit);
                clientData.put("offset",offset);
            }

            Log.d(TAG,gson.toJson(clientData));

            // A null call is treated as a connection problem by the else branch at the end of this
            // block.
            Call call = dbHelper.formSubmit(this,"member/liveVideos", clientData, "GET");
            if(call != null) {
                // The full-screen loader appears only while nothing is loaded. Later pages and
                // polls leave the list visible and rely on progressBar_2.
                if (liveVideosList.size() == 0) {
                    loadingContainer.setVisibility(View.VISIBLE);
                    errorContainer.setVisibility(View.GONE);
                    listsView.setVisibility(View.GONE);
                }

                call.enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed request hides the spinners and shows an error when nothing is
                        // loaded yet.
                        call.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar_2.setVisibility(View.GONE);
                                if (liveVideosList.size() == 0) {
                                    loadingContainer.setVisibility(View.GONE);
                                    errorContainer.setVisibility(View.VISIBLE);
                                    listsView.setVisibility(View.GONE);
                                    errorMessage.setText("Please check your Internet Connection and try again.");
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        String responseStr= response.body().string();
                        Log.d(TAG,responseStr);
                        response.body().close();
                        JSONObject dataObj = null;
                        try {
                            dataObj = new JSONObject(responseStr);
                            String status = dataObj.getString("status");
                            // There are no regex metacharacters, so this matches exactly
                            // "success". Any other status shows an error when nothing is loaded yet.
                            if (status.matches("success")) {
                                JSONArray jsonArray = dataObj.getJSONArray("data");
                                // An empty array is normal for a poll with nothing newer. It only
                                // produces "No History" when nothing has been loaded yet.
                                if(jsonArray.length()>0)
                                {

                                    Log.d("abc", jsonArray.length() +"");
                                    try {
                                        // A missing, null or zero total keeps the previous
                                        // totalData. A parse error here is logged and ignored.
                                        if (dataObj.has("totalLiveVideos") && !dataObj.isNull("totalLiveVideos")) {
                                            if (dataObj.getInt("totalLiveVideos") > 0) {
                                                totalData = dataObj.getInt("totalLiveVideos");
                                            }
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    synchronized (liveVideos) {
                                    for (int i=0; i<jsonArray.length(); i++) {
                                        if (jsonArray.getJSONObject(i) != null) {

                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            LiveVideos  mmannaItem = new LiveVideos();

                                            // Tracks the highest id across pages and polls, so the
                                            // next poll asks only for newer items.
                                            if (maxLiveVideoId < jsonObject.getInt("id")) {
                                                maxLiveVideoId = jsonObject.getInt("id");

                                            }

                                            // id, ministryId, videoId and title are required. A
                                            // missing one throws JSONException, which skips the UI
                                            // update for this response and shows the generic
                                            // error. Items already put into the map stay there and
                                            // appear after the next successful response.
                                            mmannaItem.setId(jsonObject.getInt("id"));

                                            mmannaItem.setMinistryId(jsonObject.getInt("ministryId"));

                                            mmannaItem.setVideoId(jsonObject.getString("videoId"));

                                            mmannaItem.setTitle(jsonObject.getString("title"));



                                            // Optional text fields are set only when present,
                                            // non-null and non-empty; otherwise the model keeps
                                            // its default value.
                                            if (jsonObject.has("description") && !jsonObject.isNull("description") && !jsonObject.getString("description").equals("") && jsonObject.getString("description") != null) {
                                                mmannaItem.setDescription(jsonObject.getString("description"));
                                            }

                                            if (jsonObject.has("thumbUrl") && !jsonObject.isNull("thumbUrl") && !jsonObject.getString("thumbUrl").equals("") && jsonObject.getString("thumbUrl") != null) {
                                                mmannaItem.setThumbUrl(jsonObject.getString("thumbUrl"));
                                            }

                                            if (jsonObject.has("startDate") && !jsonObject.isNull("startDate") && !jsonObject.getString("startDate").equals("") && jsonObject.getString("startDate") != null) {
                                                mmannaItem.setStartDate(jsonObject.getString("startDate"));
                                            }

                                            if (jsonObject.has("startTime") && !jsonObject.isNull("startTime") && !jsonObject.getString("startTime").equals("") && jsonObject.getString("startTime") != null) {
                                                mmannaItem.setStartTime(jsonObject.getString("startTime"));
                                            }

                                            if (jsonObject.has("isPublished") && !jsonObject.isNull("isPublished")) {
                                                mmannaItem.setIsPublished(jsonObject.getInt("isPublished"));
                                            }

                                            if (jsonObject.has("videoType") && !jsonObject.isNull("videoType"))
                                                mmannaItem.setVideoType(jsonObject.getInt("videoType"));

                                            if (jsonObject.has("createdOn") && !jsonObject.isNull("createdOn") && !jsonObject.getString("createdOn").equals("") && jsonObject.getString("createdOn") != null) {
                                                mmannaItem.setCreatedOn(jsonObject.getString("createdOn"));
                                            }

                                            if (jsonObject.has("type") && !jsonObject.isNull("type")) {
                                                mmannaItem.setType(jsonObject.getInt("type"));
                                            }

                                            if (jsonObject.has("minDonationAmt") && !jsonObject.isNull("minDonationAmt") && !jsonObject.getString("minDonationAmt").equals("") && jsonObject.getString("minDonationAmt") != null) {
                                                mmannaItem.setMinDonationAmt(jsonObject.getString("minDonationAmt"));
                                            }

                                            if (jsonObject.has("minDonationAmtUSD") && !jsonObject.isNull("minDonationAmtUSD") && !jsonObject.getString("minDonationAmtUSD").equals("") && jsonObject.getString("minDonationAmtUSD") != null) {
                                                mmannaItem.setMinDonationAmtUSD(jsonObject.getString("minDonationAmtUSD"));
                                            }

                                            // likes and comments are checked as strings but read
                                            // with getInt, which also accepts numeric strings such
                                            // as "7" and throws on any other text.
                                            if (jsonObject.has("likes") && !jsonObject.isNull("likes") && !jsonObject.getString("likes").equals("") && jsonObject.getString("likes") != null) {
                                                mmannaItem.setLikes(jsonObject.getInt("likes"));
                                            }

                                            if (jsonObject.has("comments") && !jsonObject.isNull("comments") && !jsonObject.getString("comments").equals("") && jsonObject.getString("comments") != null) {
                                                mmannaItem.setComments(jsonObject.getInt("comments"));
                                            }

                                            if (jsonObject.has("likedByMe") && !jsonObject.isNull("likedByMe"))
                                                mmannaItem.setIsLikeByMe(jsonObject.getInt("likedByMe"));


                                            liveVideos.put(jsonObject.getInt("id"), mmannaItem);
                                        }
                                    }
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            listsView.setVisibility(View.VISIBLE);
                                            loadingContainer.setVisibility(View.GONE);
                                            errorContainer.setVisibility(View.GONE);
                                            if(progressBar_2.getVisibility()==View.VISIBLE) {
                                                progressBar_2.setVisibility(View.GONE);
                                            }

                                            synchronized (liveVideos) {
                                            if (liveVideos.size() > 0) {
                                                // The list is rebuilt from the map only when the map
                                                // has entries. HashMap values come out in no set
                                                // order, hence the sort below.
                                                liveVideosList = new ArrayList<>(liveVideos.values());

                                            }
                                            }
                                            // offset counts every merged item, including ones that
                                            // came from polls. With 20 paged items and 1 polled
                                            // item, the next page request uses offset 21.
                                            offset = liveVideosList.size();

                                            Log.d(TAG, "run: liveVideosList.size() => "+liveVideosList.size());
                                            if (liveVideosList.size() > 0) {
                                                // Sorts newest first by id, so ids 5, 12, 9 become
                                                // 12, 9, 5.
                                                Collections.sort(liveVideosList, new Comparator<LiveVideos>() {
                                                    @Override
                                                    public int compare(LiveVideos lhs, LiveVideos rhs) {
                                                        if (lhs.getId() > rhs.getId()) {
                                                            return -1;
                                                        } else if (lhs.getId() < rhs.getId()) {
                                                            return 1;
                                                        } else {
                                                            return 0;
                                                        }
                                                    }
                                                });
                                            }
                                            if (liveVideosAdapter == null) {
                                                liveVideosAdapter = new LiveVideosHistoryAdapter(LiveVideosHistory.this, liveVideosList,limit);
                                                listsView.setAdapter(liveVideosAdapter);
                                                listsView.setNestedScrollingEnabled(false);
                                            } else if (searchInput.getText().toString().trim().equals("")) {

                                                // liveVideosList is a new list object after the
                                                // rebuild above, so the adapter must be handed it
                                                // before notifyDataSetChanged redraws the list.
                                                liveVideosAdapter.update(liveVideosList);
                                                liveVideosAdapter.notifyDataSetChanged();

                                            } else {
                                                // A typed query stays applied to the new page.
                                                search(searchInput.getText().toString());
                                            }

                                            // Every reported item is held, so the adapter receives
                                            // setDataFinished(false). While totalData is still 0,
                                            // a non-empty list never matches here.
                                            if(totalData==liveVideosList.size() ){
                                                Log.d(TAG, "YO MAN!!!!");
                                                liveVideosAdapter.setDataFinished(false);
                                            }
                                        }
                                    });
                                }
                                else {
                                    if(liveVideosList.size()==0){
                                        showLoadError("No History");
                                    }
                                }
                            } else if (liveVideosList.size() == 0) {
                                showLoadError("Something went wrong! Please exit the app and try again");
                            }
                        }
                        catch (JSONException e) {

                            // Reached for a body that is not JSON, that lacks status or data, or
                            // whose items lack a required field.
                            showLoadError("Something went wrong! Please exit the app and try again");
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                showLoadError("Please check your Internet Connection and try again.");
            }

        }
        catch (Exception e) {

            // Views are set directly here, so this path relies on setData being called on the UI
            // thread, as onResume and the polling task do.
            errorContainer.setVisibility(View.VISIBLE);
            listsView.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.GONE);
            errorMessage.setText("Something went wrong! Please exit the app and try again");
            e.printStackTrace();

        }
        // Runs only while no adapter is set, as soon as the request has been handed off, so it
        // renders liveVideosList as it stands then. It also ignores any typed query.
        if (liveVideosAdapter == null) {
            search("");
        }
        Log.d(TAG, "setData: "+value);

    }

    /** Hides the list and the loader and shows the message in the error container, on the UI thread. */
    private void showLoadError(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                errorContainer.setVisibility(View.VISIBLE);
                listsView.setVisibility(View.GONE);
                loadingContainer.setVisibility(View.GONE);
                errorMessage.setText(message);
            }
        });
    }

    /**
     * Reapplies the locale stored under "lang" when the orientation changes. The Hindi and Marathi
     * names are matched exactly and the Telugu and Malayalam names by substring, giving hi, mr, te
     * and ml; anything else, including a missing preference, gives en. Android calls this only for
     * changes the activity declares it handles. Both orientation cases do the same work, and any
     * other orientation value changes nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = newConfig.orientation;
        switch(orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                String language = sharedPreferences.getString("lang","");
                Log.d(TAG,"language+coming inLand::"+language);
                if (language.equals("हिंदी")) {
                     mylocale = new Locale("hi");
                } else if(language.equals("मराठी")){
                     mylocale = new Locale("mr");
                }
                else if(language.contains("తెలుగు")){
                     mylocale = new Locale("te");
                }
                else if(language.contains("മലയാളം")){
                    mylocale = new Locale("ml");
                } else {
                     mylocale = new Locale("en");
                }
                // Changes the default locale for the whole process.
                Locale.setDefault(mylocale);
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                conf.locale = mylocale;
                res.updateConfiguration(conf, dm);
                // Telugu and Malayalam update the activity resources, the other languages the base context's
                if (language.contains("తెలుగు") || language.contains("മലയാളം")) {
                    getResources().updateConfiguration(conf,
                            getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(conf,
                            getBaseContext().getResources().getDisplayMetrics());
                }
                break;
            // Same steps as the landscape case, with its own variable names.
            case Configuration.ORIENTATION_PORTRAIT: {
                String language1 = sharedPreferences.getString("lang","");
                Log.d(TAG,"language+coming in por::"+language1);
                if (language1.equals("हिंदी")) {
                    mylocale = new Locale("hi");
                } else if(language1.equals("मराठी")){
                    mylocale = new Locale("mr");
                }
                else if(language1.contains("తెలుగు")){
                    mylocale = new Locale("te");
                }
                else if(language1.contains("മലയാളം")){
                    mylocale = new Locale("ml");
                } else {
                    mylocale = new Locale("en");
                }
                Locale.setDefault(mylocale);
                Resources res1 = getResources();
                DisplayMetrics dm1 = res1.getDisplayMetrics();
                Configuration conf1 = res1.getConfiguration();
                conf1.locale = mylocale;
                res1.updateConfiguration(conf1, dm1);
                // Telugu and Malayalam update the activity resources, the other languages the base context's
                if (language1.contains("తెలుగు") || language1.contains("മലയാളം")) {
                    getResources().updateConfiguration(conf1,
                            getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(conf1,
                            getBaseContext().getResources().getDisplayMetrics());
                }

            }
            break;
        }

    }

    /**
     * Sets up the toolbar, colors, list and search box. No data is requested here; onResume, which
     * follows onCreate, does the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_live_videos_history);


        Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.sharedPreferences = this.getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        // M_COLOR holds a color string for Color.parseColor, falling back to the default_color
        // resource.
        toolbar.setBackgroundColor(Color.parseColor(this.sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from API 21. The try block keeps a bad color string or
            // window error from stopping setup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(this.sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        searchInput = this.findViewById(R.id.search);
        listsView = findViewById(R.id.dailymanna_list);

        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);

        listsView.setHasFixedSize(true);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes any keyboard that is open for the search box when the screen opens.
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        loadingContainer = findViewById(R.id.loading_container);
        errorContainer = findViewById(R.id.error_container);
        errorMessage = findViewById(R.id.error_message);
        progressBar = findViewById(R.id.progress_bar);
        progressBar_2 = findViewById(R.id.progress_bar_2);

       searchInput.addTextChangedListener(new TextWatcher() {
           public void afterTextChanged(Editable s) {
               Log.d(TAG, "@@@@@3");

           }

           public void beforeTextChanged(CharSequence s, int start, int count, int after) {
               Log.d(TAG, "@@@@@1");


           }

           // Filters on every keystroke. Each change binds a fresh adapter and, for a non-empty
           // query, stops polling.
           public void onTextChanged(CharSequence s, int start, int before, int count) {
               Log.d(TAG, "@@@@@2" + s.toString());

               search(s.toString());
               value =  s.toString();

           }
       });

    }



    /**
     * Called by the adapter to ask for the next page. While fewer items are held than the server
     * total, it shows the bottom spinner and requests limit items from offset; a total of 45 with
     * 40 held requests 20 from offset 40. Otherwise it tells the adapter there is no more. Before
     * any response sets totalData, it is 0, so this takes the finished branch.
     */
    @Override
    public void onLoadMoreVideos() {

        // Compares the items held in liveVideosList with the server total.
        if (liveVideosList.size() < totalData) {
            Log.d(TAG, "onLoadMoreVideos: "+llm.getChildCount()+" "+totalData);
            progressBar_2.setVisibility(View.VISIBLE);
            setData(0);
        }
        else {
            liveVideosAdapter.setDataFinished(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Stops polling while the screen is hidden and records the first visible row for onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            longPolling.cancel();
            longPolling = null;
        }catch (Exception e){
            e.printStackTrace();
        }
        lastFirstVisiblePosition = ((LinearLayoutManager)listsView.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /**
     * Resets offset and reloads the first page. The map merges that page with what is already
     * held, so items are not duplicated. It then restarts polling, reapplies the search text and
     * restores the scroll position.
     */
    protected void onResume(){
        super.onResume();
        offset=0;
        setData(0);
        try {
            longPolling.cancel();
            longPolling = null;
        }catch (Exception e){
            e.printStackTrace();

        }

        // A fresh Timer on each resume, first firing 15 seconds after resume and then every 15
        // seconds. TimerTask runs on the timer's own thread, so the task posts setData(1) to the
        // UI thread, where it reads and changes views.
        longPolling = new Timer();
        longPolling.scheduleAtFixedRate( new TimerTask()
        {
            public void run()
            {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "LONG POLLING!!!!");
                        setData(1);
                    }
                });

            }
        }, 15000, 15000);

        // Reapplies the typed query to the current list. If the box holds text, this also cancels
        // the timer just started.
        search(searchInput.getText().toString());
        if (index != - 1) {
            llm.scrollToPositionWithOffset(index, top);
        }

        ((LinearLayoutManager)listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
        Log.d("AAAA", "onResume: "+lastFirstVisiblePosition);
    }

    /**
     * Opens LiveVideoHome for a tapped item, passing its id and the model itself as extras.
     */
    @Override
    public void openDetail(LiveVideos liveVideos) {
        Intent intent = new Intent(this, LiveVideoHome.class);
        intent.putExtra("id",liveVideos.getId());
        intent.putExtra("historyLiveVideo", liveVideos);
        startActivity(intent);
    }
}
