/*
 * Shows a scrolling feed of member posts. It pulls a category strip and pages of posts from the
 * server through ZDBHelper.formSubmit, turns each JSON post into a NoahGramPost, and hands the
 * result to NoahGramAdapter inside a toro Container. Network callbacks run on OkHttp's thread,
 * where they parse each page into the shared noahGramPosts map keyed by post id. They then post a
 * runnable to the UI thread that sorts the map's values newest-first by createdTimestamp, splices
 * in an ad after every adsAfterHowManyPosts posts, and rebuilds or updates the adapter. Category,
 * search and competition filters live in fields that every fetch reads, so they must be set before
 * getGramPosts runs. onPause stores the pause time in shared preferences, onResume compares it
 * with a stored interval to decide whether to reload, and two package-visible statics let a single
 * post be refetched and swapped into its list slot on resume.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.jalrerex.noahmembers.AppClass;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahGramAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramCategoryAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Ads;
import com.jalrerex.noahmembers.models.Comment;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.NoahGramCategory;
import com.jalrerex.noahmembers.models.NoahGramMember;
import com.jalrerex.noahmembers.models.NoahGramPost;
import com.jalrerex.noahmembers.models.NoahgramPoll;
import com.jalrerex.noahmembers.models.Photo;
import com.jalrerex.noahmembers.models.PollResultAnsObj;
import com.jalrerex.noahmembers.models.PollResults;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import im.ene.toro.PlayerSelector;

import im.ene.toro.widget.Container;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields below are written inside OkHttp callbacks and read inside runnables posted with
 * runOnUiThread. A value set on the network thread, such as the post map, the throwback post or
 * the ad counters, is therefore what the next UI rebuild sees. The only request tracking is the
 * callInProgress flag, and callbacks that post UI work first check getActivity(), so a response
 * that arrives after the fragment is detached does not touch views.
 */
public class FragmentNoahGram extends Fragment {
    /**
     * Argument keys written by newInstance and read back in onCreate into mParam1 and mParam2. The
     * keys that change behaviour (hideCategories, searchCaption, competitionId) are read
     * separately in onViewCreated and are not set by newInstance. A fragment built only through
     * newInstance therefore gets 0 or null for them and shows the plain feed with navigation and
     * categories.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String TAG = FragmentNoahGram.class.getSimpleName();
    private String mParam1;
    private String mParam2;
    /**
     * Host activity, cast in onAttach and cleared in onDetach; onButtonPressed and
     * setUserVisibleHint check it for null before calling through it.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Created on the first UI rebuild and again whenever page zero is loaded, otherwise updated in
     * place. getPost also notifies it after swapping one entry, so it must exist before a
     * single-post refresh lands.
     */
    NoahGramAdapter adapter;
    /**
     * Builds the HTTP calls. Every request in this class goes through formSubmit with a path, a
     * JSON object of parameters and the method GET.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Final list shown by the adapter: sorted posts with ad entries spliced in. Its indexes count
     * ads too, which matters for itemPosition when getPost writes one entry back.
     */
    List<NoahGramPost> noahGramPostList = new ArrayList<>();
    /**
     * Plain copy of the map's values, rebuilt from noahGramPosts on each UI pass and sorted
     * newest-first before ads are merged in.
     */
    List<NoahGramPost> tempNoahGramPostList = new ArrayList<>();
    /**
     * Every post loaded so far for the current filter, keyed by post id. A post returned on two
     * pages, or the throwback added both during parsing and again in the UI pass, keeps a single
     * entry. The map is replaced with an empty one when page zero arrives and grows across
     * load-more pages.
     */
    Map<Integer, NoahGramPost> noahGramPosts = new HashMap<>();
    LinearLayoutManager layoutManager, llm;
    Container container;
    /**
     * Id of the last item in the most recent non-empty page; beforeId holds the first. With a
     * one-item page the else-if in the parse loop leaves afterId unchanged and only beforeId
     * moves.
     */
    int afterId = 0;
    int beforeId = 0;
    /**
     * Page size sent as the limit parameter on every feed request.
     */
    int limit = 20;
    /**
     * Number of posts in the most recent page, written even when it is zero. loadPosts does
     * nothing while it is zero, which stops further paging once the server returns an empty page.
     */
    int dataCount = 0;
    /**
     * Ads spliced into the feed. The list is reloaded from Database.getAds() on every onResume and
     * is also passed to the adapter on each rebuild or update.
     */
    List<Ads> adsList = new ArrayList<>();
    /**
     * Last visible adapter position, recorded by loadPosts just before it fetches another page.
     */
    int lastPosition = -1;
    /**
     * Count of posts already placed during the current merge. It is reset at the start of each
     * merge and on a page-zero response, and compared with adsAfterHowManyPosts to decide where
     * ads go.
     */
    int arrayIndex = 0;
    /**
     * Index of the next ad to insert. It wraps back to 0 after the last ad and is reset only when
     * page zero arrives, so merges after load-more keep rotating from where the previous merge
     * stopped.
     */
    int adPosition = 0;
    /**
     * Posts placed between ads. It stays at 3 unless onViewCreated finds a positive
     * AD_AFTER_HOW_MANY_POSTS in shared preferences.
     */
    int adsAfterHowManyPosts = 3;
    /**
     * Caption filter, sent as search when non-empty. It is set from the searchCaption argument in
     * onViewCreated.
     */
    String searchCaptionText = "";
    Gson gson = new Gson();
    /**
     * Selected category, where 0 means no filter. When non-zero it is sent as categoryId on feed
     * requests. setCategoriesData also uses it to choose between the full strip and the collapsed
     * three-entry strip.
     */
    int categoryId = 0;
    /**
     * Raised just before a feed request is sent and lowered when that request responds or fails.
     * onResume and forceResume skip reloading while it is true, so two full reloads do not
     * overlap.
     */
    boolean callInProgress = false;
    /**
     * Competition filter taken from the competitionId argument. When non-zero, every feed request
     * carries it and the bottom navigation is hidden.
     */
    private int competitionId = 0;
    /**
     * Set to 1 when the hideCategories argument is 1. The initial load and pull-to-refresh then
     * skip fetching categories, but the Home navigation item still fetches them.
     */
    private int hideCategories = 0;

    private int mScrollState;

    boolean check_ScrollingUp = true;

    /**
     * Replaced with a fresh list on the network thread after each successful category fetch.
     * setCategoriesData and setCategory read it on the UI thread. It stays null until the first
     * fetch completes.
     */
    ArrayList<NoahGramCategory> noahGramCategoryList;
    NoahGramCategoryAdapter categoryAdapter;
    RecyclerView categoriesGridView;
    /**
     * Wrapper around the category grid. setCategoriesData switches its height between 120 dp for
     * the full strip and 66 dp for the collapsed one.
     */
    RelativeLayout categoryContainer;

    //REFRESH
    private SwipeRefreshLayout swipeRefresh;

    //GET component layout references
    ProgressBar progressBar;
    /**
     * Secondary spinner, shown by loadPosts while another page loads and hidden when a successful
     * feed response arrives.
     */
    ProgressBar progressBar2;
    /**
     * Shows "No Posts Found" only when a response has no posts and the displayed list is empty. It
     * is hidden again by any response that has posts.
     */
    TextView noPostMessage;
    /**
     * Shown instead of the post container when onResume finds no network.
     */
    TextView connectionCheck;
    /**
     * Throwback post from the latest feed response, or null when that response had none. It is
     * reset before each response is parsed and put into the post map again during the UI rebuild.
     */
    NoahGramPost throwbackPostObj;


    //NAVIGATION
    BottomNavigationView navigationView;

    private static final int IMAGES_MULTI_SELECT = 10252;
    /**
     * Name of the private shared preferences file. It holds the OPTIONS JSON, the ad frequency,
     * the refresh interval and the pause timestamp that onResume reads.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Opened in onViewCreated and again in onResume. The editor is kept alongside it so onPause
     * can write the pause time.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Members member;

    /**
     * Loads the category list and shows it through setCategoriesData. Nothing is requested when
     * the device reports no network. A network error, a non-success status or malformed JSON all
     * leave the current strip on screen. The one exception is an empty data array, which hides the
     * grid.
     */
    private void getCategories() {
        if (new NetworkConnectivity(getContext()).isNetworkAvailable()) {
            JSONObject jsonObject = new JSONObject();
            try {
                // The parameter object is empty because listing categories takes none. A null call
                // is guarded below; in that case nothing is sent and only an empty runnable is
                // posted.
                Call call = dbHelper.formSubmit(getContext(), "member/noahGram/category/list", jsonObject, "GET");
                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // A network failure only cancels the call. No message is shown and the
                            // existing strip stays.
                            call.cancel();

                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Runs on OkHttp's callback thread, so the whole body is read and
                            // parsed here and only the finished list is handed to the UI thread.
                            String myResponse = response.body().string();
                            Log.d(TAG, "RESPONSE DATA" + myResponse);
                            response.body().close();
                            JSONObject jObject = null;
                            try {
                                jObject = new JSONObject(myResponse);
                                String status = jObject.getString("status");
                                // String.matches needs the entire status to match the pattern, so
                                // for this plain literal it behaves like equals. Any other status
                                // falls through and nothing changes on screen.
                                if (status.matches("success")) {
                                    JSONArray dataObj = jObject.getJSONArray("data");
                                    // An empty array is the only case that hides the grid. A
                                    // non-empty one rebuilds the category list from scratch.
                                    if (dataObj.length() > 0) {
                                        noahGramCategoryList = new ArrayList<>();
                                        Log.d(TAG, "DATA ARRAY" + dataObj.length());
                                        for (int i = 0; i < dataObj.length(); i++) {
                                            NoahGramCategory noahGramCategory;
                                            // For an entry that is not an object, org.json throws
                                            // JSONException rather than returning null. One bad
                                            // entry therefore sends control to the catch below,
                                            // and no categories from this response are shown.
                                            if (dataObj.getJSONObject(i) != null) {
                                                JSONObject dataObject;
                                                dataObject = dataObj.getJSONObject(i);
                                                Log.d(TAG, "onResponse: LocObj " + gson.toJson(dataObject));
                                                noahGramCategory = new NoahGramCategory();
                                                // id is required. A missing id also throws
                                                // JSONException and drops the whole response.
                                                noahGramCategory.setId(dataObject.getInt("id"));
                                                // Each optional field is copied only when it is
                                                // present, not JSON null and not empty; otherwise
                                                // the model keeps its own default. The same pattern
                                                // is used for every optional string in this class.
                                                if (dataObject.has("name") && !dataObject.isNull("name") && !dataObject.getString("name").equals("") && dataObject.getString("name") != null) {
                                                    noahGramCategory.setName(dataObject.getString("name"));
                                                }
                                                if (dataObject.has("backgroundColor") && !dataObject.isNull("backgroundColor") && !dataObject.getString("backgroundColor").equals("") && dataObject.getString("backgroundColor") != null) {
                                                    noahGramCategory.setBgColor(dataObject.getString("backgroundColor"));
                                                }
                                                if (dataObject.has("backGroundImageFullUrl") && !dataObject.isNull("backGroundImageFullUrl") && !dataObject.getString("backGroundImageFullUrl").equals("") && dataObject.getString("backGroundImageFullUrl") != null) {
                                                    noahGramCategory.setBgImage(dataObject.getString("backGroundImageFullUrl"));
                                                }
                                                if (dataObject.has("iconFullUrl") && !dataObject.isNull("iconFullUrl") && !dataObject.getString("iconFullUrl").equals("") && dataObject.getString("iconFullUrl") != null) {
                                                    noahGramCategory.setIcon(dataObject.getString("iconFullUrl"));
                                                }
                                                noahGramCategoryList.add(noahGramCategory);
                                            }
                                        }
                                        // If the fragment was detached while the request ran, the
                                        // list is dropped here rather than touching views that no
                                        // longer belong to an activity.
                                        if (getActivity() == null)
                                            return;
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                //**** SetAdapter ****//
                                                Log.d(TAG + ":CAT", "FRAGMENT NOAHGRAM");
                                                Log.d(TAG + ":CAT", "SIZE => " + noahGramCategoryList.size());
                                                // Runs on the UI thread because it replaces the
                                                // grid's adapter, layout manager and layout
                                                // parameters.
                                                setCategoriesData(noahGramCategoryList);
                                            }
                                        });
                                    } else {
                                        if (getActivity() == null)
                                            return;
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // An empty category list hides only the grid.
                                                // categoryContainer keeps whatever visibility and
                                                // height it already had.
                                                categoriesGridView.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                }

                            } catch (JSONException e) {
                                // A parsing error posts an empty runnable and prints the stack
                                // trace, leaving the previous strip untouched.
                                if (getActivity() != null)
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });

                                e.printStackTrace();
                            }
                        }

                    });

                } else {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Factory that stores two string arguments under param1 and param2. See the argument keys
     * above for what it leaves unset.
     */
    public static FragmentNoahGram newInstance(String param1, String param2) {
        FragmentNoahGram fragment = new FragmentNoahGram();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chooses between two strip layouts. If categoryId matches an entry in the list, the strip
     * collapses to three entries: an All entry (id 0), a blank spacer (id -1) and the selected
     * category. Otherwise the full list is shown and categoryId is reset to 0. Example: categoryId
     * 7 with ids 3, 7 and 9 gives All, spacer, category 7. categoryId 12 with the same list gives
     * the full strip and clears the filter.
     */
    private void setCategoriesData(ArrayList<NoahGramCategory> categoryArrayList) {
        NoahGramCategory ngCategoryObj = null;
        // When ids repeat, the last matching entry wins, because the loop keeps overwriting
        // ngCategoryObj.
        if (this.categoryId != 0) {
            for (int i = 0; i < categoryArrayList.size(); i++) {
                if (categoryArrayList.get(i).getId() == this.categoryId) {
                    ngCategoryObj = categoryArrayList.get(i);
                }
            }
        }

        if (ngCategoryObj == null) {
            // Full strip height is 120 dp converted to pixels for this screen, with the width
            // matching the parent.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonHelper.convertDpToPixel(getContext(), 120));
            categoryContainer.setLayoutParams(params);
            // Clearing the id matters when the chosen category is no longer in the list.
            // setCategory calls this method before getGramPosts, so the request that follows is
            // sent without a categoryId and shows every post.
            this.categoryId = 0;
            categoriesGridView.setVisibility(View.VISIBLE);
            categoryAdapter = new NoahGramCategoryAdapter(this.getContext(), categoryArrayList);
            // Two spans laid out horizontally: items fill each column top to bottom before moving
            // right, so the strip scrolls sideways two rows deep.
            LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.HORIZONTAL, false);
            categoriesGridView.setLayoutManager(layoutManager);
            categoriesGridView.setAdapter(categoryAdapter);
            categoryContainer.setVisibility(View.VISIBLE);
            Log.d(TAG, "run: listSize::" + noahGramCategoryList.size());
        } else {
            // OPTIONS is a JSON string in shared preferences. Its allCategory keys override the
            // built-in look of the All entry.
            String optionJsonStr = sharedPreferences.getString("OPTIONS", "");
            JsonObject jAllCategoryObj = gson.fromJson(optionJsonStr, JsonObject.class);

            ArrayList<NoahGramCategory> augmentedCategoryArrayList = new ArrayList<>();
            // Defaults for the All entry are the name All, no icon or background image, and
            // background #3465aa. Each default is used whenever the matching OPTIONS key is
            // missing, null or empty.
            NoahGramCategory allCategoryObj = new NoahGramCategory();
            allCategoryObj.setId(0);
            allCategoryObj.setName("All");
            allCategoryObj.setIcon("");
            allCategoryObj.setBgColor("#3465aa");
            allCategoryObj.setBgImage("");

            if (jAllCategoryObj.has("allCategoryIcon") && !jAllCategoryObj.get("allCategoryIcon").isJsonNull() && !jAllCategoryObj.get("allCategoryIcon").getAsString().equals("")) {
                allCategoryObj.setIcon(jAllCategoryObj.get("allCategoryIcon").getAsString());
            }
            if (jAllCategoryObj.has("allCategoryName") && !jAllCategoryObj.get("allCategoryName").isJsonNull() && !jAllCategoryObj.get("allCategoryName").getAsString().equals("")) {
                allCategoryObj.setName(jAllCategoryObj.get("allCategoryName").getAsString());
            }
            if (jAllCategoryObj.has("allCategoryBgColor") && !jAllCategoryObj.get("allCategoryBgColor").isJsonNull() && !jAllCategoryObj.get("allCategoryBgColor").getAsString().equals("")) {
                allCategoryObj.setBgColor(jAllCategoryObj.get("allCategoryBgColor").getAsString());
            }
            if (jAllCategoryObj.has("allCategoryBgImage") && !jAllCategoryObj.get("allCategoryBgImage").isJsonNull() && !jAllCategoryObj.get("allCategoryBgImage").getAsString().equals("")) {
                allCategoryObj.setBgImage(jAllCategoryObj.get("allCategoryBgImage").getAsString());
            }

            augmentedCategoryArrayList.add(allCategoryObj);

            // Id -1 marks this white, empty spacer, and setCategory ignores taps on it. With two
            // horizontal spans, the All entry and the spacer fill the first column and the
            // selected category starts the second.
            NoahGramCategory emptyCategoryObj = new NoahGramCategory();
            emptyCategoryObj.setId(-1);
            emptyCategoryObj.setName("");
            emptyCategoryObj.setIcon("");
            emptyCategoryObj.setBgColor("#FFFFFF");
            emptyCategoryObj.setBgImage("");

            augmentedCategoryArrayList.add(emptyCategoryObj);

            // The selected category goes last, after the All entry and the spacer.
            augmentedCategoryArrayList.add(ngCategoryObj);

            // Collapsed strip height is 66 dp, shorter than the 120 dp used for the full strip.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonHelper.convertDpToPixel(getContext(), 66));
            categoryContainer.setLayoutParams(params);
            categoriesGridView.setVisibility(View.VISIBLE);
            categoryAdapter = new NoahGramCategoryAdapter(this.getContext(), augmentedCategoryArrayList);
            LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.HORIZONTAL, false);
            categoriesGridView.setLayoutManager(layoutManager);
            categoriesGridView.setAdapter(categoryAdapter);
            categoryContainer.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Copies the two factory arguments when arguments exist. View setup and loading wait for
     * onViewCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Only inflates the layout, without attaching it to the parent. Views are looked up later in
     * onViewCreated through getView().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fragment_noah_gram, container, false);
        return view;
    }

    /**
     * Forwards a URI to the host through the listener. It does nothing after onDetach has cleared
     * the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Drops the host reference so later calls through mListener are skipped, then calls
     * unregisterReceiver.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;

        unregisterReceiver();
    }

    /**
     * Reloads ads and decides whether the feed is stale. A reload of categories and page zero
     * happens only when three things hold: an earlier pause time exists, the elapsed time exceeds
     * the stored interval, and no feed request is running. After that, a single-post refresh
     * starts if noahGramId is set. Finally, either the post container or the connection notice is
     * shown, depending on network state.
     */
    @Override
    public void onResume() {
        super.onResume();

        AppClass appClass = (AppClass) getContext().getApplicationContext();
        // Read again on every resume, so the next merge and the next adapter rebuild or update use
        // the current ads.
        adsList = Database.getAds();

        // The refresh interval read next defaults to 300000 ms, five minutes, when
        // NOAHGRAM_INACTIVE_DURATION has not been stored.
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, getContext().MODE_PRIVATE);
        //CHECK IF REFRESH REQUIRED
        long interval = sharedPreferences.getLong("NOAHGRAM_INACTIVE_DURATION", 300000L);
        editor = sharedPreferences.edit();
        // Zero means no pause time has ever been written. onPause stores one each time this
        // fragment pauses, and it persists in preferences between sessions.
        long onPauseTime = sharedPreferences.getLong("MAIN_ACTIVITY_PAUSE_TIME", 0);


        // With no previous pause the feed is not reloaded here, because onViewCreated has already
        // started the first load.
        if (onPauseTime != 0) {
            Log.d(TAG + ":TS", "====> LAST " + onPauseTime);
            long currentTime = new Date().getTime(); // return the number of milliseconds since January 1, 1970 00:00:00 GMT
            Log.d(TAG + ":TS", "====> CURRENT " + currentTime);
            Log.d(TAG + ":TS", "====> diff " + interval);


            // Example with the default interval: paused at 1,000,000 ms and resumed at 1,400,000
            // ms gives 1,400,000 > 1,300,000, so the feed reloads. Resuming at 1,250,000 ms keeps
            // the current list.
            if (currentTime > onPauseTime + interval) {
                Log.d(TAG + ":TS", "====> RELOAD THE VIEW ");
                // Skipped while a feed request is in flight, so a resume during a load does not
                // start a second one. The category fetch is skipped along with it.
                if (!this.callInProgress) {
                    getCategories();
                    getGramPosts(0, 0);
                }

            } else {
                Log.d(TAG + ":TS", "====> NO NEED RELOAD THE VIEW ");
            }
        } else {
            Log.d(TAG + ":TS", "====> FIRST LAUNCH");
        }

        // A positive id, written to the static field while the fragment was paused, triggers a
        // refetch of that one post. The response replaces the list entry at itemPosition.
        if (noahGramId > 0) {
            getPost(noahGramId);

        }
        Log.d(TAG, "onResume: FRAGGRAM ");
        // Only toggles views. No request is retried here when the network comes back.
        if (!CommonHelper.isNetworkAvailable(getContext())) {
            this.container.setVisibility(View.GONE);
            connectionCheck.setVisibility(View.VISIBLE);
        } else {
            Log.d(TAG, "size::onRsume:" + noahGramPostList.size() + " :" + adsList.size());
            this.container.setVisibility(View.VISIBLE);
            connectionCheck.setVisibility(View.GONE);
        }


    }

    /**
     * Same reload as a stale onResume but without the time check: categories and page zero, unless
     * a feed request is already running. Unlike pull-to-refresh it does not look at
     * hideCategories. Any exception thrown while starting the requests is printed instead of
     * propagating.
     */
    public void forceResume() {
        try {
            if (!this.callInProgress) {
                getCategories();
                getGramPosts(0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the pending single-post refresh and records when the fragment paused, so the next
     * onResume can measure how long it was away.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Both fields are static, so clearing them here also clears a refresh requested through
        // any other instance of this fragment.
        noahGramId = 0;
        itemPosition = 0;
        long msTime = new Date().getTime(); // return the number of milliseconds since January 1, 1970 00:00:00 GMT
        Log.d(TAG + ":TS", "====> " + msTime);
        // Milliseconds since the epoch, the same unit that onResume compares against the interval.
        editor.putLong("MAIN_ACTIVITY_PAUSE_TIME", msTime);
        editor.commit();
        editor.apply();
    }

    /**
     * Only writes a log line.
     */
    private void unregisterReceiver() {
        Log.d(TAG, "unregisterReceiver NOAHGRAM");
    }

    /**
     * Fetches one page of posts with the current filters and merges it into the feed. postId 0
     * asks for the first page; on success it clears the map, the displayed list and the ad
     * counters before adding the new posts. A non-zero postId is sent as beforeId, and the posts
     * returned are added to what is already loaded.
     */
    public void getGramPosts(int postId, int actionType) {
        Log.d(TAG + ":NOAHGRAM", "getGramPosts");
        // runOnUiThread runs the action at once when the caller is already on the UI thread and
        // posts it otherwise, so the spinner appears on the UI thread either way.
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressBar != null)
                        progressBar.setVisibility(View.VISIBLE);
                }
            });
        try {

            // Without network no request is sent. The else branch at the end stops the refresh
            // indicator, hides the spinner and shows a toast.
            if (CommonHelper.isNetworkAvailable(getContext())) {
                Log.d(TAG + ":NOAHGRAM", "getGramPosts STEP 1");
                JSONObject jsonObject = new JSONObject();
                // postId 0 means the first page, so beforeId is left out.
                if (noahGramPostList != null) {
                    if (postId != 0) {
                        jsonObject.put("beforeId", postId);
                    }
                }
                // The flag is raised before the request is built, so onResume and forceResume see
                // it at once.
                this.callInProgress = true;

                jsonObject.put("limit", this.limit);

                // The filters are independent: search, category and competition can all be sent
                // together, each only when set.
                if (searchCaptionText != null && !searchCaptionText.equals("")) {
                    jsonObject.put("search", searchCaptionText);
                }

                if (this.categoryId != 0) {
                    jsonObject.put("categoryId", this.categoryId);
                }

                if (this.competitionId != 0) {
                    //LOAD ONLY POSTS RELATED TO COMPETITIONS
                    jsonObject.put("competitionId", this.competitionId);
                }
                // GET on member/noahGrams. How the parameters are placed in the request is decided
                // inside ZDBHelper.formSubmit.
                Call call = dbHelper.formSubmit(getContext(), "member/noahGrams", jsonObject, "GET");
                call.enqueue(new Callback() {
                    // On failure the loaded list stays as it was. The flag is cleared, a
                    // no-connection toast is shown, the container is made visible and the refresh
                    // indicator stopped, all inside one UI runnable.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callInProgress = false;
                                    Toast.makeText(getContext(), getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
                                    try {
                                        container.setVisibility(View.VISIBLE);
                                        swipeRefresh.setRefreshing(false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }

                    // Parses the page on the callback thread into the shared map, then posts one
                    // UI runnable that turns the whole map into the displayed list.
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String myResponse = response.body().string();
                        Log.d(TAG, "onResponse: " + myResponse);

                        Log.d(TAG + ":NOAHGRAM", "getGramPosts STEP 2");
                        response.body().close();
                        JsonParser parser = new JsonParser();
                        // Cleared before parsing, so the flag drops even when the body turns out
                        // not to be valid JSON.
                        callInProgress = false;
                        final JsonObject jObject;
                        String status;
                        // A body that is not a JSON object, or has no status, ends the callback
                        // here and no UI update is posted.
                        try {
                            jObject = (JsonObject) parser.parse(myResponse);
                            status = jObject.get("status").getAsString();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Same whole-string status check as for categories; anything other than
                        // success goes to the error branch at the end.
                        if (status.matches("success")) {
                            Log.d(TAG + ":NOAHGRAM", "getGramPosts STEP 3");
                            if (getActivity() != null) {
                                // Page zero starts over: the map and the displayed list are
                                // emptied and both ad counters reset, so ads restart from the
                                // first one. This runs on the callback thread before any posts of
                                // this page are added.
                                if (postId == 0) {
                                    noahGramPosts = new HashMap<>();
                                    noahGramPostList.clear();
                                    arrayIndex = 0;
                                    adPosition = 0;
                                }

                                Log.d(TAG + ":NOAHGRAM", "getGramPosts STEP 4");
                                // Both spinners are hidden as soon as a successful response
                                // arrives, before parsing finishes.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        container.setVisibility(View.VISIBLE);
                                        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                                            Log.d(TAG, "run: pb");
                                            progressBar.setVisibility(View.GONE);
                                        }
                                        if (progressBar2 != null && progressBar2.getVisibility() == View.VISIBLE) {
                                            Log.d(TAG, "run: pb2");
                                            progressBar2.setVisibility(View.GONE);
                                        }
                                    }
                                });

                            }

                            JsonArray dataObjs = jObject.getAsJsonArray("data");

                            // Cleared for every response, so the UI pass below re-adds only a
                            // throwback that came with this response. A throwback stored in the
                            // map by an earlier page stays there until page zero clears the map.
                            throwbackPostObj = null;

                            // The throwback post is parsed like a feed post, but it gets its own
                            // timestamp rule and default height and is marked as a throwback
                            // before going into the map.
                            if (jObject.has("throwBackPost") && !jObject.get("throwBackPost").isJsonNull()) {
                                JsonElement jsonElement = jObject.getAsJsonObject("throwBackPost");
                                Log.d(TAG, "onResponse: pos:" + gson.toJson(jsonElement.getAsJsonObject()));
                                if (!jsonElement.isJsonNull()) {
                                    throwbackPostObj = new NoahGramPost();
                                    JsonObject dataObject = jsonElement.getAsJsonObject();
                                    Log.d(TAG, "onResponse:noahgramThrowBackPost: " + dataObject.toString());
                                    // These three fields are required: unlike the optional fields
                                    // they are read without a presence check.
                                    throwbackPostObj.setId(dataObject.get("id").getAsInt());
                                    throwbackPostObj.setMinistryId(dataObject.get("ministryId").getAsInt());
                                    throwbackPostObj.setMemberId(dataObject.get("memberId").getAsInt());
                                    if (dataObject.has("photo") && !dataObject.get("photo").isJsonNull() && !dataObject.get("photo").getAsString().equals("") && dataObject.get("photo").getAsString() != null) {
                                        throwbackPostObj.setPhotoIds(dataObject.get("photo").getAsString());
                                    }
                                    if (dataObject.has("caption") && !dataObject.get("caption").isJsonNull() && !dataObject.get("caption").getAsString().equals("") && dataObject.get("caption").getAsString() != null) {
                                        throwbackPostObj.setCaption(dataObject.get("caption").getAsString());
                                    }

                                    if (dataObject.has("formattedCaption") && !dataObject.get("formattedCaption").isJsonNull() && !dataObject.get("formattedCaption").getAsString().equals("") && dataObject.get("formattedCaption").getAsString() != null) {
                                        throwbackPostObj.setFormattedCaption(dataObject.get("formattedCaption").getAsString());
                                    }
                                    if (dataObject.has("link") && !dataObject.get("link").isJsonNull() && !dataObject.get("link").getAsString().equals("") && dataObject.get("link").getAsString() != null) {
                                        throwbackPostObj.setLink(dataObject.get("link").getAsString());
                                        Log.d(TAG, "onResponse: link " + throwbackPostObj.getLink());
                                    }
                                    if (dataObject.has("locationData") && !dataObject.get("locationData").isJsonNull() && !dataObject.get("locationData").getAsString().equals("") && dataObject.get("locationData").getAsString() != null) {
                                        throwbackPostObj.setLocationData(dataObject.get("locationData").getAsString());
                                    }
                                    if (dataObject.has("locationName") && !dataObject.get("locationName").isJsonNull() && !dataObject.get("locationName").getAsString().equals("") && dataObject.get("locationName").getAsString() != null) {
                                        throwbackPostObj.setLocationName(dataObject.get("locationName").getAsString());
                                    }
                                    if (dataObject.has("lat") && !dataObject.get("lat").isJsonNull()) {
                                        throwbackPostObj.setLat(dataObject.get("lat").getAsDouble());
                                    }
                                    if (dataObject.has("lon") && !dataObject.get("lon").isJsonNull()) {
                                        throwbackPostObj.setLng(dataObject.get("lon").getAsDouble());
                                    }
                                    if (dataObject.has("isApproved") && !dataObject.get("isApproved").isJsonNull()) {
                                        throwbackPostObj.setIsApproved(dataObject.get("isApproved").getAsInt());
                                    }
                                    if (dataObject.has("isApprovedBy") && !dataObject.get("isApprovedBy").isJsonNull()) {
                                        throwbackPostObj.setIsApprovedBy(dataObject.get("isApprovedBy").getAsInt());
                                    }
                                    if (dataObject.has("isApprovedTime") && !dataObject.get("isApprovedTime").isJsonNull() && !dataObject.get("isApprovedTime").getAsString().equals("") && dataObject.get("isApprovedTime").getAsString() != null) {
                                        throwbackPostObj.setIsApprovedTime(dataObject.get("isApprovedTime").getAsString());
                                    }
                                    if (dataObject.has("videoImage") && !dataObject.get("videoImage").isJsonNull() && !dataObject.get("videoImage").getAsString().equals("") && dataObject.get("videoImage").getAsString() != null) {
                                        throwbackPostObj.setVideoThumbnail(dataObject.get("videoImage").getAsString());
                                        Log.d(TAG, "onResponse: thumb " + throwbackPostObj.getVideoThumbnail());
                                    }
                                    if (dataObject.has("counter") && !dataObject.get("counter").isJsonNull()) {
                                        throwbackPostObj.setCounter(dataObject.get("counter").getAsInt());
                                    }
                                    if (dataObject.has("views") && !dataObject.get("views").isJsonNull()) {
                                        throwbackPostObj.setViews(dataObject.get("views").getAsInt());
                                    }
                                    if (dataObject.has("likes") && !dataObject.get("likes").isJsonNull()) {
                                        throwbackPostObj.setLikes(dataObject.get("likes").getAsInt());
                                    }
                                    if (dataObject.has("comments") && !dataObject.get("comments").isJsonNull()) {
                                        throwbackPostObj.setComments(dataObject.get("comments").getAsInt());
                                    }
                                    // The throwback's createdOn is stored as text, but its sort
                                    // key is built from the current time instead.
                                    if (dataObject.has("createdOn") && !dataObject.get("createdOn").isJsonNull() && !dataObject.get("createdOn").getAsString().equals("") && dataObject.get("createdOn").getAsString() != null) {
                                        throwbackPostObj.setCreatedOn(dataObject.get("createdOn").getAsString());
                                        String dateStr = dataObject.get("createdOn").getAsString();

                                        //PIN CASE
                                        String curDateStr = (new SimpleDateFormat("yyyy-MM-dd H:m:s")).format(new Date());
                                        Log.d(TAG + ":PIN", curDateStr);

                                        // Formatting the current time with the pattern and parsing
                                        // it back gives that time in whole seconds.
                                        long timestamp = 0;
                                        SimpleDateFormat obj_SDF = new SimpleDateFormat("yyyy-MM-dd H:m:s");
                                        try {
                                            if (!curDateStr.equals("")) {
                                                Date obj_Date = obj_SDF.parse(curDateStr);
                                                timestamp = obj_Date.getTime() / 1000;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Adding 999999 seconds, about 11.6 days, puts the
                                        // throwback ahead of every post dated up to now in the
                                        // newest-first sort. That includes pinned posts unless
                                        // their priority exceeds 999999. Example: a current time
                                        // of 1,000,000 s gives a key of 1,999,999.
                                        long timestampPin = timestamp + 999999;
                                        throwbackPostObj.setCreatedTimestamp(timestampPin);

                                    }
                                    if (dataObject.has("updatedOn") && !dataObject.get("updatedOn").isJsonNull() && !dataObject.get("updatedOn").getAsString().equals("") && dataObject.get("updatedOn").getAsString() != null) {
                                        throwbackPostObj.setUpdatedOn(dataObject.get("updatedOn").getAsString());
                                    }
                                    if (dataObject.has("isArchived") && !dataObject.get("isArchived").isJsonNull()) {
                                        throwbackPostObj.setIsArchived(dataObject.get("isArchived").getAsInt());
                                    }
                                    if (dataObject.has("archivedBy") && !dataObject.get("archivedBy").isJsonNull() && !dataObject.get("archivedBy").getAsString().equals("") && dataObject.get("archivedBy").getAsString() != null) {
                                        throwbackPostObj.setArchivedBy(dataObject.get("archivedBy").getAsString());
                                    }
                                    if (dataObject.has("archivedOn") && !dataObject.get("archivedOn").isJsonNull() && !dataObject.get("archivedOn").getAsString().equals("") && dataObject.get("archivedOn").getAsString() != null) {
                                        throwbackPostObj.setArchivedOn(dataObject.get("archivedOn").getAsString());
                                    }

                                    // Video fields start as empty strings instead of staying
                                    // unset, and are overwritten only by non-empty values.
                                    throwbackPostObj.setVideoId("");
                                    throwbackPostObj.setVideoType("");
                                    throwbackPostObj.setInteractiveType("");
                                    if (dataObject.has("videoId") && !dataObject.get("videoId").isJsonNull() && !dataObject.get("videoId").getAsString().equals("") && dataObject.get("videoId").getAsString() != null) {
                                        throwbackPostObj.setVideoId(dataObject.get("videoId").getAsString());
                                    }
                                    if (dataObject.has("videoType") && !dataObject.get("videoType").isJsonNull() && !dataObject.get("videoType").getAsString().equals("") && dataObject.get("videoType").getAsString() != null) {
                                        throwbackPostObj.setVideoType(dataObject.get("videoType").getAsString());
                                    }
                                    if (dataObject.has("interactiveType") && !dataObject.get("interactiveType").isJsonNull() && !dataObject.get("interactiveType").getAsString().equals("") && dataObject.get("interactiveType").getAsString() != null) {
                                        throwbackPostObj.setInteractiveType(dataObject.get("interactiveType").getAsString());
                                    }


                                    // The post's author. Only fields that are present and
                                    // non-empty are copied; profileVerified is read here and in
                                    // the feed loop but not in getPost.
                                    if (dataObject.has("member_info") && dataObject.get("member_info").getAsJsonObject() != null) {
                                        JsonObject memberObject = dataObject.get("member_info").getAsJsonObject();


                                        NoahGramMember member = new NoahGramMember();
                                        member.setId(memberObject.get("id").getAsInt());
                                        if (memberObject.has("salutation") && !memberObject.get("salutation").isJsonNull()) {
                                            member.setSalutation(memberObject.get("salutation").getAsInt());
                                        }
                                        if (memberObject.has("firstName") && !memberObject.get("firstName").isJsonNull() && !memberObject.get("firstName").getAsString().equals("") && memberObject.get("firstName").getAsString() != null) {
                                            member.setFirstName(memberObject.get("firstName").getAsString());
                                        }
                                        if (memberObject.has("middleName") && !memberObject.get("middleName").isJsonNull() && !memberObject.get("middleName").getAsString().equals("") && memberObject.get("middleName").getAsString() != null) {
                                            member.setMiddleName(memberObject.get("middleName").getAsString());
                                        }
                                        if (memberObject.has("lastName") && !memberObject.get("lastName").isJsonNull() && !memberObject.get("lastName").getAsString().equals("") && memberObject.get("lastName").getAsString() != null) {
                                            member.setLastName(memberObject.get("lastName").getAsString());
                                        }
                                        if (memberObject.has("countryCode") && !memberObject.get("countryCode").isJsonNull() && !memberObject.get("countryCode").getAsString().equals("") && memberObject.get("countryCode").getAsString() != null) {
                                            member.setCountryCode(memberObject.get("countryCode").getAsString());
                                        }
                                        if (memberObject.has("mobileNumber1") && !memberObject.get("mobileNumber1").isJsonNull() && !memberObject.get("mobileNumber1").getAsString().equals("") && memberObject.get("mobileNumber1").getAsString() != null) {
                                            member.setMobileNo(memberObject.get("mobileNumber1").getAsString());
                                        }
                                        if (memberObject.has("photo") && !memberObject.get("photo").isJsonNull() && !memberObject.get("photo").getAsString().equals("") && memberObject.get("photo").getAsString() != null) {
                                            member.setPhoto(memberObject.get("photo").getAsString());
                                        }
                                        if (memberObject.has("isFollowing") && !memberObject.get("isFollowing").isJsonNull()) {
                                            member.setIsFollowing(memberObject.get("isFollowing").getAsInt());
                                        }
                                        if (memberObject.has("profileVerified") && !memberObject.get("profileVerified").isJsonNull()) {
                                            member.setProfileVerified(memberObject.get("profileVerified").getAsInt());
                                        }
                                        throwbackPostObj.setMember(member);
                                    }


                                    if (dataObject.has("likedByMe") && !dataObject.get("likedByMe").isJsonNull()) {
                                        throwbackPostObj.setLikeByMe(dataObject.get("likedByMe").getAsInt());
                                    }

                                    // The largest multiplier across the attachments becomes the
                                    // post's height multiplier. Example: attachments with 0.75 and
                                    // 1.2 give 1.2. No attachment multipliers gives 0, which the
                                    // throwback replaces with 0.6 below.
                                    double extraHeightMultiplier = 0;
                                    if (dataObject.has("attachment_info")) {
                                        Log.d(TAG + "THBK", "th onResponse: 1 ");

                                        if (!dataObject.get("attachment_info").isJsonNull()) {
                                            Log.d(TAG + "THBK", "onResponse: 2 ");
                                            JsonArray attchObjs = dataObject.get("attachment_info").getAsJsonArray();
                                            List<Photo> photoList = new ArrayList<>();
                                            if (attchObjs.size() > 0) {

                                                // Each attachment requires id, ministryId, component
                                                // and elementId; the remaining fields are optional.
                                                for (int photoTh = 0; photoTh < attchObjs.size(); photoTh++) {
                                                    JsonObject photoO = attchObjs.get(photoTh).getAsJsonObject();
                                                    Log.d(TAG + "THBK", "onResponse: photoO:" + photoO.toString());
                                                    com.jalrerex.noahmembers.models.Photo photo = new com.jalrerex.noahmembers.models.Photo();
                                                    photo.setId(photoO.get("id").getAsInt());
                                                    photo.setMinistryId(photoO.get("ministryId").getAsInt());
                                                    photo.setComponent(photoO.get("component").getAsInt());
                                                    photo.setElementId(photoO.get("elementId").getAsInt());
                                                    if (photoO.has("path") && !photoO.get("path").isJsonNull() && !photoO.get("path").getAsString().equals("") && photoO.get("path").getAsString() != null) {
                                                        photo.setPath(photoO.get("path").getAsString());
                                                    }

                                                    // attachmentType is checked as a string for
                                                    // emptiness but stored as an int.
                                                    if (photoO.has("attachmentType") && !photoO.get("attachmentType").isJsonNull() && !photoO.get("attachmentType").getAsString().equals("") && photoO.get("attachmentType").getAsString() != null) {
                                                        photo.setAttachmentType(photoO.get("attachmentType").getAsInt());
                                                    }
                                                    if (photoO.has("multiplier") && !photoO.get("multiplier").isJsonNull()) {
                                                        if (extraHeightMultiplier < photoO.get("multiplier").getAsDouble()) {
                                                            extraHeightMultiplier = photoO.get("multiplier").getAsDouble();
                                                        }
                                                    }

                                                    if (photoO.has("creator") && !photoO.get("creator").isJsonNull()) {
                                                        photo.setCreator(photoO.get("creator").getAsInt());
                                                    }
                                                    photoList.add(photo);
                                                    Log.d(TAG, "onResponse: PHOTO LIST " + photoList.size());
                                                }
                                                throwbackPostObj.setPhotos(photoList);
                                                Log.d(TAG, "onResponse: PHOTO POST " + throwbackPostObj.getPhotos().toString());
                                            }
                                        }
                                    } else {
                                        Log.d(TAG, "onResponse: else ");
                                    }


                                    if (dataObject.has("shareLink") && !dataObject.get("shareLink").isJsonNull() && !dataObject.get("shareLink").getAsString().equals("") && dataObject.get("shareLink").getAsString() != null) {
                                        throwbackPostObj.setShareLink(dataObject.get("shareLink").getAsString());
                                    }
                                    // Reaction counts are kept as the raw JSON object rather than
                                    // split into fields.
                                    if (dataObject.has("noOFLikeReaction") && dataObject.getAsJsonObject("noOFLikeReaction").getAsJsonObject() != null) {
                                        JsonObject noOfLikeReactionObj = dataObject.get("noOFLikeReaction").getAsJsonObject();
                                        throwbackPostObj.setNoOfLikeReactions(noOfLikeReactionObj);
                                    }

                                    if (dataObject.has("reactionId") && !dataObject.get("reactionId").isJsonNull()) {
                                        throwbackPostObj.setReactionId(dataObject.get("reactionId").getAsInt());
                                    }

                                    //Update polling data
                                    if (dataObject.has("isVotedForPoll") && !dataObject.get("isVotedForPoll").isJsonNull()) {
                                        throwbackPostObj.setIsVotedForPoll(dataObject.get("isVotedForPoll").getAsString());
                                    }

                                    Log.d(TAG + "THBK", "Multiplier => " + extraHeightMultiplier);
                                    // Only the throwback gets this fallback. Feed posts keep 0
                                    // when no attachment gives a multiplier.
                                    if (extraHeightMultiplier == 0.0) {
                                        extraHeightMultiplier = 0.6;
                                    }

                                    throwbackPostObj.setHeightMultiplier(extraHeightMultiplier);


                                    // 1 marks the throwback; feed posts are set to 0.
                                    throwbackPostObj.setIsThowbackPost(1);

                                    Log.d(TAG + "THBK", gson.toJson(throwbackPostObj));
                                    // Keyed by id like the feed posts. The UI pass puts the
                                    // throwback again after the feed loop, so when the same id
                                    // also appears in data, the throwback copy is the one
                                    // displayed.
                                    noahGramPosts.put(throwbackPostObj.getId(), throwbackPostObj);
                                }
                            }

                            // dataCount keeps this page's size for loadPosts. A zero skips both
                            // the parse loop and the rebuild.
                            int count = dataObjs.size();
                            dataCount = count;

                            Log.d(TAG + ":NOAHGRAM", "getGramPosts STEP 5");
                            if (count > 0) {
                                Log.d(TAG + ":NOAHGRAM", "getGramPosts STEP 6");
                                for (int i = 0; i < count; i++) {
                                    JsonObject dataObject = dataObjs.get(i).getAsJsonObject();
                                    Log.d(TAG, "onResponse: " + dataObject.toString());
                                    // The first and last ids of the page are kept. With a single
                                    // post only beforeId changes, because of the else-if.
                                    if (i == 0) {
                                        beforeId = dataObject.get("id").getAsInt();
                                    } else if (i == count - 1) {
                                        afterId = dataObject.get("id").getAsInt();
                                    }

                                    // Each entry in data becomes one NoahGramPost with
                                    // isThowbackPost 0. Missing optional fields keep the model
                                    // defaults.
                                    NoahGramPost gramObj = new NoahGramPost();
                                    gramObj.setId(dataObject.get("id").getAsInt());
                                    gramObj.setMinistryId(dataObject.get("ministryId").getAsInt());
                                    gramObj.setMemberId(dataObject.get("memberId").getAsInt());
                                    if (dataObject.has("photo") && !dataObject.get("photo").isJsonNull() && !dataObject.get("photo").getAsString().equals("") && dataObject.get("photo").getAsString() != null) {
                                        gramObj.setPhotoIds(dataObject.get("photo").getAsString());
                                    }
                                    if (dataObject.has("caption") && !dataObject.get("caption").isJsonNull() && !dataObject.get("caption").getAsString().equals("") && dataObject.get("caption").getAsString() != null) {
                                        gramObj.setCaption(dataObject.get("caption").getAsString());
                                    }
                                    if (dataObject.has("formattedCaption") && !dataObject.get("formattedCaption").isJsonNull() && !dataObject.get("formattedCaption").getAsString().equals("") && dataObject.get("formattedCaption").getAsString() != null) {
                                        gramObj.setFormattedCaption(dataObject.get("formattedCaption").getAsString());
                                    }
                                    if (dataObject.has("link") && !dataObject.get("link").isJsonNull() && !dataObject.get("link").getAsString().equals("") && dataObject.get("link").getAsString() != null) {
                                        gramObj.setLink(dataObject.get("link").getAsString());
                                        Log.d(TAG, "onResponse: link " + gramObj.getLink());
                                    }
                                    if (dataObject.has("locationData") && !dataObject.get("locationData").isJsonNull() && !dataObject.get("locationData").getAsString().equals("") && dataObject.get("locationData").getAsString() != null) {
                                        gramObj.setLocationData(dataObject.get("locationData").getAsString());
                                    }
                                    if (dataObject.has("locationName") && !dataObject.get("locationName").isJsonNull() && !dataObject.get("locationName").getAsString().equals("") && dataObject.get("locationName").getAsString() != null) {
                                        gramObj.setLocationName(dataObject.get("locationName").getAsString());
                                    }
                                    if (dataObject.has("lat") && !dataObject.get("lat").isJsonNull()) {
                                        gramObj.setLat(dataObject.get("lat").getAsDouble());
                                    }
                                    if (dataObject.has("lon") && !dataObject.get("lon").isJsonNull()) {
                                        gramObj.setLng(dataObject.get("lon").getAsDouble());
                                    }
                                    if (dataObject.has("isApproved") && !dataObject.get("isApproved").isJsonNull()) {
                                        gramObj.setIsApproved(dataObject.get("isApproved").getAsInt());
                                    }
                                    if (dataObject.has("isApprovedBy") && !dataObject.get("isApprovedBy").isJsonNull()) {
                                        gramObj.setIsApprovedBy(dataObject.get("isApprovedBy").getAsInt());
                                    }
                                    if (dataObject.has("isApprovedTime") && !dataObject.get("isApprovedTime").isJsonNull() && !dataObject.get("isApprovedTime").getAsString().equals("") && dataObject.get("isApprovedTime").getAsString() != null) {
                                        gramObj.setIsApprovedTime(dataObject.get("isApprovedTime").getAsString());
                                    }
                                    if (dataObject.has("videoImage") && !dataObject.get("videoImage").isJsonNull() && !dataObject.get("videoImage").getAsString().equals("") && dataObject.get("videoImage").getAsString() != null) {
                                        gramObj.setVideoThumbnail(dataObject.get("videoImage").getAsString());
                                        Log.d(TAG, "onResponse: thumb " + gramObj.getVideoThumbnail());
                                    }
                                    if (dataObject.has("counter") && !dataObject.get("counter").isJsonNull()) {
                                        gramObj.setCounter(dataObject.get("counter").getAsInt());
                                    }
                                    if (dataObject.has("views") && !dataObject.get("views").isJsonNull()) {
                                        gramObj.setViews(dataObject.get("views").getAsInt());
                                    }
                                    if (dataObject.has("likes") && !dataObject.get("likes").isJsonNull()) {
                                        gramObj.setLikes(dataObject.get("likes").getAsInt());
                                    }
                                    if (dataObject.has("comments") && !dataObject.get("comments").isJsonNull()) {
                                        gramObj.setComments(dataObject.get("comments").getAsInt());
                                    }
                                    // The sort key is createdOn in whole seconds, parsed with the
                                    // pattern yyyy-MM-dd H:m:s. A post without createdOn never has
                                    // setCreatedTimestamp called.
                                    if (dataObject.has("createdOn") && !dataObject.get("createdOn").isJsonNull() && !dataObject.get("createdOn").getAsString().equals("") && dataObject.get("createdOn").getAsString() != null) {
                                        gramObj.setCreatedOn(dataObject.get("createdOn").getAsString());
                                        String dateStr = dataObject.get("createdOn").getAsString();
                                        //PIN CASE
                                        if (dataObject.has("isPinned") && !dataObject.get("isPinned").isJsonNull() && (dataObject.get("isPinned").getAsInt() == 1)) {
                                            dateStr = (new SimpleDateFormat("yyyy-MM-dd H:m:s")).format(new Date());
                                            Log.d(TAG + ":PIN", dateStr);
                                        }
                                        long timestamp = 0;
                                        SimpleDateFormat obj_SDF = new SimpleDateFormat("yyyy-MM-dd H:m:s");
                                        try {
                                            // A string that fails to parse leaves the key at 0,
                                            // which puts the post at the end of the newest-first
                                            // order.
                                            if (!dateStr.equals("")) {
                                                Date obj_Date = obj_SDF.parse(dateStr);
                                                timestamp = obj_Date.getTime() / 1000;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        //PIN CASE
                                        if (dataObject.has("isPinned") && !dataObject.get("isPinned").isJsonNull() && (dataObject.get("isPinned").getAsInt() == 1)) {
                                            if (dataObject.has("priority")) {
                                                try {
                                                    int pinHour = 0;
                                                    if (!dataObject.get("priority").isJsonNull() && dataObject.get("priority").getAsInt() > 0) {
                                                        pinHour = dataObject.get("priority").getAsInt();
                                                    }


                                                    long timestampPin = timestamp + pinHour;
                                                    timestamp = timestampPin;
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                        // Set only inside the createdOn branch, after any pin
                                        // adjustment.
                                        gramObj.setCreatedTimestamp(timestamp);
                                    }
                                    if (dataObject.has("updatedOn") && !dataObject.get("updatedOn").isJsonNull() && !dataObject.get("updatedOn").getAsString().equals("") && dataObject.get("updatedOn").getAsString() != null) {
                                        gramObj.setUpdatedOn(dataObject.get("updatedOn").getAsString());
                                    }
                                    if (dataObject.has("isArchived") && !dataObject.get("isArchived").isJsonNull()) {
                                        gramObj.setIsArchived(dataObject.get("isArchived").getAsInt());
                                    }
                                    if (dataObject.has("archivedBy") && !dataObject.get("archivedBy").isJsonNull() && !dataObject.get("archivedBy").getAsString().equals("") && dataObject.get("archivedBy").getAsString() != null) {
                                        gramObj.setArchivedBy(dataObject.get("archivedBy").getAsString());
                                    }
                                    if (dataObject.has("archivedOn") && !dataObject.get("archivedOn").isJsonNull() && !dataObject.get("archivedOn").getAsString().equals("") && dataObject.get("archivedOn").getAsString() != null) {
                                        gramObj.setArchivedOn(dataObject.get("archivedOn").getAsString());
                                    }

                                    // As for the throwback, the video fields default to empty
                                    // strings.
                                    gramObj.setVideoId("");
                                    gramObj.setVideoType("");
                                    gramObj.setInteractiveType("");
                                    if (dataObject.has("videoId") && !dataObject.get("videoId").isJsonNull() && !dataObject.get("videoId").getAsString().equals("") && dataObject.get("videoId").getAsString() != null) {
                                        gramObj.setVideoId(dataObject.get("videoId").getAsString());
                                    }
                                    if (dataObject.has("videoType") && !dataObject.get("videoType").isJsonNull() && !dataObject.get("videoType").getAsString().equals("") && dataObject.get("videoType").getAsString() != null) {
                                        gramObj.setVideoType(dataObject.get("videoType").getAsString());
                                    }
                                    if (dataObject.has("interactiveType") && !dataObject.get("interactiveType").isJsonNull() && !dataObject.get("interactiveType").getAsString().equals("") && dataObject.get("interactiveType").getAsString() != null) {
                                        gramObj.setInteractiveType(dataObject.get("interactiveType").getAsString());
                                    }

                                    //POLL DATA

                                    if (dataObject.has("poll_info") && !dataObject.get("poll_info").isJsonNull()) {
                                        // A poll carries a required id, an optional question and
                                        // up to six optional answers. Answers that are absent or
                                        // empty stay unset on NoahgramPoll.
                                        JsonObject pollObject = dataObject.getAsJsonObject("poll_info");

                                        NoahgramPoll noahgramPoll = new NoahgramPoll();
                                        noahgramPoll.setId(pollObject.get("id").getAsInt());

                                        if (pollObject.has("question") && !pollObject.get("question").isJsonNull() && !pollObject.get("question").getAsString().equals("") && pollObject.get("question").getAsString() != null) {
                                            noahgramPoll.setQuestion(pollObject.get("question").getAsString());
                                        }
                                        if (pollObject.has("answer1") && !pollObject.get("answer1").isJsonNull() && !pollObject.get("answer1").getAsString().equals("") && pollObject.get("answer1").getAsString() != null) {
                                            noahgramPoll.setAns1(pollObject.get("answer1").getAsString());
                                        }
                                        if (pollObject.has("answer2") && !pollObject.get("answer2").isJsonNull() && !pollObject.get("answer2").getAsString().equals("") && pollObject.get("answer2").getAsString() != null) {
                                            noahgramPoll.setAns2(pollObject.get("answer2").getAsString());
                                        }
                                        if (pollObject.has("answer3") && !pollObject.get("answer3").isJsonNull() && !pollObject.get("answer3").getAsString().equals("") && pollObject.get("answer3").getAsString() != null) {
                                            noahgramPoll.setAns3(pollObject.get("answer3").getAsString());
                                        }
                                        if (pollObject.has("answer4") && !pollObject.get("answer4").isJsonNull() && !pollObject.get("answer4").getAsString().equals("") && pollObject.get("answer4").getAsString() != null) {
                                            noahgramPoll.setAns4(pollObject.get("answer4").getAsString());
                                        }
                                        if (pollObject.has("answer5") && !pollObject.get("answer5").isJsonNull() && !pollObject.get("answer5").getAsString().equals("") && pollObject.get("answer5").getAsString() != null) {
                                            noahgramPoll.setAns5(pollObject.get("answer5").getAsString());
                                        }
                                        if (pollObject.has("answer6") && !pollObject.get("answer6").isJsonNull() && !pollObject.get("answer6").getAsString().equals("") && pollObject.get("answer6").getAsString() != null) {
                                            noahgramPoll.setAns6(pollObject.get("answer6").getAsString());
                                        }

                                        gramObj.setNoahgramPoll(noahgramPoll);
                                    }

                                    // Author parsing is the same as for the throwback; the extra
                                    // parentheses in two conditions do not change their meaning.
                                    if (dataObject.has("member_info") && dataObject.get("member_info").getAsJsonObject() != null) {
                                        JsonObject memberObject = dataObject.get("member_info").getAsJsonObject();

                                        NoahGramMember member = new NoahGramMember();
                                        member.setId(memberObject.get("id").getAsInt());
                                        if (memberObject.has("salutation") && !memberObject.get("salutation").isJsonNull()) {
                                            member.setSalutation(memberObject.get("salutation").getAsInt());
                                        }
                                        if (memberObject.has("firstName") && !memberObject.get("firstName").isJsonNull() && !memberObject.get("firstName").getAsString().equals("") && memberObject.get("firstName").getAsString() != null) {
                                            member.setFirstName(memberObject.get("firstName").getAsString());
                                        }
                                        if (memberObject.has("middleName") && !memberObject.get("middleName").isJsonNull() && !memberObject.get("middleName").getAsString().equals("") && memberObject.get("middleName").getAsString() != null) {
                                            member.setMiddleName(memberObject.get("middleName").getAsString());
                                        }
                                        if (memberObject.has("lastName") && !memberObject.get("lastName").isJsonNull() && !memberObject.get("lastName").getAsString().equals("") && memberObject.get("lastName").getAsString() != null) {
                                            member.setLastName(memberObject.get("lastName").getAsString());
                                        }
                                        if (memberObject.has("countryCode") && !memberObject.get("countryCode").isJsonNull() && (!memberObject.get("countryCode").getAsString().equals("") && memberObject.get("countryCode").getAsString() != null)) {
                                            member.setCountryCode(memberObject.get("countryCode").getAsString());
                                        }
                                        if (memberObject.has("mobileNumber1") && !memberObject.get("mobileNumber1").isJsonNull() && (!memberObject.get("mobileNumber1").getAsString().equals("") && memberObject.get("mobileNumber1").getAsString() != null)) {
                                            member.setMobileNo(memberObject.get("mobileNumber1").getAsString());
                                        }
                                        if (memberObject.has("photo") && !memberObject.get("photo").isJsonNull() && !memberObject.get("photo").getAsString().equals("") && memberObject.get("photo").getAsString() != null) {
                                            member.setPhoto(memberObject.get("photo").getAsString());
                                        }
                                        if (memberObject.has("isFollowing") && !memberObject.get("isFollowing").isJsonNull()) {
                                            member.setIsFollowing(memberObject.get("isFollowing").getAsInt());
                                        }
                                        if (memberObject.has("profileVerified") && !memberObject.get("profileVerified").isJsonNull()) {
                                            member.setProfileVerified(memberObject.get("profileVerified").getAsInt());
                                        }


                                        gramObj.setMember(member);
                                    }

                                    // comment_info, when present and not null, holds one comment
                                    // with its own author. A missing key only logs.
                                    if (dataObject.has("comment_info")) {
                                        if (!dataObject.get("comment_info").isJsonNull() && dataObject.get("comment_info").getAsJsonObject() != null) {

                                            JsonObject commentObject = dataObject.get("comment_info").getAsJsonObject();


                                            // id, ministryId, memberId, component and componentId
                                            // are required for the comment.
                                            Comment comment = new Comment();
                                            comment.setId(commentObject.get("id").getAsInt());
                                            comment.setMinistryId(commentObject.get("ministryId").getAsInt());
                                            comment.setMemberId(commentObject.get("memberId").getAsInt());
                                            comment.setComponent(commentObject.get("component").getAsInt());
                                            comment.setComponentId(commentObject.get("componentId").getAsInt());
                                            if (commentObject.has("content") && !commentObject.get("content").isJsonNull() && !commentObject.get("content").getAsString().equals("") && commentObject.get("content").getAsString() != null) {
                                                comment.setContent(commentObject.get("content").getAsString());
                                            }
                                            if (commentObject.has("isFromMinistry") && !commentObject.get("isFromMinistry").isJsonNull()) {
                                                comment.setIsFromMinistry(commentObject.get("isFromMinistry").getAsInt());
                                            }
                                            if (commentObject.has("parentId") && !commentObject.get("parentId").isJsonNull()) {
                                                comment.setParentId(commentObject.get("parentId").getAsInt());
                                            }
                                            if (commentObject.has("likes") && !commentObject.get("likes").isJsonNull()) {
                                                comment.setLikes(commentObject.get("likes").getAsInt());
                                            }
                                            if (commentObject.has("flagged") && !commentObject.get("flagged").isJsonNull()) {
                                                comment.setFlagged(commentObject.get("flagged").getAsInt());
                                            }
                                            if (commentObject.has("notApproved") && !commentObject.get("notApproved").isJsonNull()) {
                                                comment.setNotApproved(commentObject.get("notApproved").getAsInt());
                                            }
                                            // For the comment's author, isFollowing and
                                            // profileVerified are not copied, unlike for the
                                            // post's author.
                                            if (commentObject.has("member_info") && commentObject.get("member_info").getAsJsonObject() != null) {
                                                JsonObject memberObject = commentObject.get("member_info").getAsJsonObject();
                                                NoahGramMember member = new NoahGramMember();
                                                member.setId(memberObject.get("id").getAsInt());
                                                if (memberObject.has("salutation") && !memberObject.get("salutation").isJsonNull()) {
                                                    member.setSalutation(memberObject.get("salutation").getAsInt());
                                                }
                                                if (memberObject.has("firstName") && !memberObject.get("firstName").isJsonNull() && !memberObject.get("firstName").getAsString().equals("") && memberObject.get("firstName").getAsString() != null) {
                                                    member.setFirstName(memberObject.get("firstName").getAsString());
                                                }
                                                if (memberObject.has("middleName") && !memberObject.get("middleName").isJsonNull() && !memberObject.get("middleName").getAsString().equals("") && memberObject.get("middleName").getAsString() != null) {
                                                    member.setMiddleName(memberObject.get("middleName").getAsString());
                                                }
                                                if (memberObject.has("lastName") && !memberObject.get("lastName").isJsonNull() && !memberObject.get("lastName").getAsString().equals("") && memberObject.get("lastName").getAsString() != null) {
                                                    member.setLastName(memberObject.get("lastName").getAsString());
                                                }
                                                if (memberObject.has("countryCode") && !memberObject.get("countryCode").isJsonNull() && !memberObject.get("countryCode").getAsString().equals("") && memberObject.get("countryCode").getAsString() != null) {
                                                    member.setCountryCode(memberObject.get("countryCode").getAsString());
                                                }
                                                if (memberObject.has("mobileNumber1") && !memberObject.get("mobileNumber1").isJsonNull() && !memberObject.get("mobileNumber1").getAsString().equals("") && memberObject.get("mobileNumber1").getAsString() != null) {
                                                    member.setMobileNo(memberObject.get("mobileNumber1").getAsString());
                                                }
                                                if (memberObject.has("photo") && !memberObject.get("photo").isJsonNull() && !memberObject.get("photo").getAsString().equals("") && memberObject.get("photo").getAsString() != null) {
                                                    member.setPhoto(memberObject.get("photo").getAsString());
                                                }


                                                comment.setMember(member);
                                            }
                                            Log.d(TAG, "onResponse: COMMENT " + comment.toString());
                                            gramObj.setComment(comment);
                                        }
                                    } else {
                                        Log.d(TAG, "onResponse: COMMENT Else");
                                    }

                                    if (dataObject.has("likedByMe") && !dataObject.get("likedByMe").isJsonNull()) {
                                        gramObj.setLikeByMe(dataObject.get("likedByMe").getAsInt());
                                    }
                                    // Feed posts keep 0 when no attachment has a multiplier; only
                                    // the throwback falls back to 0.6.
                                    double extraHeightMultiplier = 0;
                                    if (dataObject.has("attachment_info")) {
                                        Log.d(TAG, "onResponse: 1 ");

                                        if (!dataObject.get("attachment_info").isJsonNull()) {
                                            Log.d(TAG, "onResponse: 2 ");
                                            JsonArray attchObjs = dataObject.get("attachment_info").getAsJsonArray();
                                            List<Photo> photoList = new ArrayList<>();
                                            if (attchObjs.size() > 0) {

                                                for (int photoTh = 0; photoTh < attchObjs.size(); photoTh++) {
                                                    JsonObject photoO = attchObjs.get(photoTh).getAsJsonObject();
                                                    Log.d(TAG, "onResponse: photoO:" + photoO.toString());
                                                    com.jalrerex.noahmembers.models.Photo photo = new com.jalrerex.noahmembers.models.Photo();
                                                    photo.setId(photoO.get("id").getAsInt());
                                                    photo.setMinistryId(photoO.get("ministryId").getAsInt());
                                                    photo.setComponent(photoO.get("component").getAsInt());
                                                    photo.setElementId(photoO.get("elementId").getAsInt());
                                                    if (photoO.has("path") && !photoO.get("path").isJsonNull() && !photoO.get("path").getAsString().equals("") && photoO.get("path").getAsString() != null) {
                                                        photo.setPath(photoO.get("path").getAsString());
                                                    }

                                                    if (photoO.has("attachmentType") && !photoO.get("attachmentType").isJsonNull() && !photoO.get("attachmentType").getAsString().equals("") && photoO.get("attachmentType").getAsString() != null) {
                                                        photo.setAttachmentType(photoO.get("attachmentType").getAsInt());
                                                    }

                                                    // Keeps the larger of the running maximum and this
                                                    // attachment's multiplier.
                                                    if (photoO.has("multiplier") && !photoO.get("multiplier").isJsonNull()) {
                                                        if (extraHeightMultiplier < photoO.get("multiplier").getAsDouble()) {
                                                            extraHeightMultiplier = photoO.get("multiplier").getAsDouble();
                                                        }
                                                    }

                                                    if (photoO.has("multiplier") && !photoO.get("multiplier").isJsonNull()) {
                                                        if (extraHeightMultiplier < photoO.get("multiplier").getAsDouble()) {
                                                            extraHeightMultiplier = photoO.get("multiplier").getAsDouble();
                                                        }
                                                    }

                                                    if (photoO.has("multiplier") && !photoO.get("multiplier").isJsonNull()) {
                                                        if (extraHeightMultiplier < photoO.get("multiplier").getAsDouble()) {
                                                            extraHeightMultiplier = photoO.get("multiplier").getAsDouble();
                                                        }
                                                    }

                                                    if (photoO.has("creator") && !photoO.get("creator").isJsonNull()) {
                                                        photo.setCreator(photoO.get("creator").getAsInt());
                                                    }
                                                    photoList.add(photo);
                                                    Log.d(TAG, "onResponse: PHOTO LIST " + photoList.size());
                                                }
                                                gramObj.setPhotos(photoList);
                                                Log.d(TAG, "onResponse: PHOTO POST " + gramObj.getPhotos().toString());
                                            }
                                        }
                                    } else {
                                        Log.d(TAG, "onResponse: else ");
                                    }

                                    if (dataObject.has("shareLink") && !dataObject.get("shareLink").isJsonNull() && !dataObject.get("shareLink").getAsString().equals("") && dataObject.get("shareLink").getAsString() != null) {
                                        gramObj.setShareLink(dataObject.get("shareLink").getAsString());
                                    }
                                    if (dataObject.has("noOFLikeReaction") && dataObject.getAsJsonObject("noOFLikeReaction").getAsJsonObject() != null) {
                                        gramObj.setNoOfLikeReactions(dataObject.get("noOFLikeReaction").getAsJsonObject());
                                    }

                                    if (dataObject.has("reactionId") && !dataObject.get("reactionId").isJsonNull()) {
                                        gramObj.setReactionId(dataObject.get("reactionId").getAsInt());
                                    }

                                    if (dataObject.has("isVotedForPoll") && !dataObject.get("isVotedForPoll").isJsonNull()) {
                                        gramObj.setIsVotedForPoll(dataObject.get("isVotedForPoll").getAsString());
                                    }

                                    // Poll results become one PollResultAnsObj per entry, holding
                                    // count, pollId, totalCount, answer and percent. Here they are
                                    // attached only when the array is non-empty, whereas getPost
                                    // attaches an empty result as well.
                                    if (dataObject.has("pollResults") && !dataObject.get("pollResults").isJsonNull()) {

                                        JsonArray pollResultsObj = dataObject.get("pollResults").getAsJsonArray();
                                        List<PollResultAnsObj> pollResultAnsObjList = new ArrayList<>();
                                        PollResults pollResults = new PollResults();
                                        if (pollResultsObj.size() > 0) {

                                            for (int prs = 0; prs < pollResultsObj.size(); prs++) {
                                                JsonObject prssub = pollResultsObj.get(prs).getAsJsonObject();
                                                PollResultAnsObj pollResultAnsObj = new PollResultAnsObj();
                                                if (prssub.has("count") && !prssub.get("count").isJsonNull()) {
                                                    pollResultAnsObj.setCount(prssub.get("count").getAsInt());
                                                }
                                                if (prssub.has("pollId") && !prssub.get("pollId").isJsonNull()) {
                                                    pollResultAnsObj.setPollId(prssub.get("pollId").getAsInt());
                                                }
                                                if (prssub.has("totalCount") && !prssub.get("totalCount").isJsonNull()) {
                                                    pollResultAnsObj.setTotalCount(prssub.get("totalCount").getAsInt());
                                                }
                                                if (prssub.has("answer") && !prssub.get("answer").isJsonNull() && !prssub.get("answer").getAsString().equals("") && prssub.get("answer").getAsString() != null) {
                                                    pollResultAnsObj.setAns(prssub.get("answer").getAsString());
                                                }
                                                if (prssub.has("percent") && !prssub.get("percent").isJsonNull()) {
                                                    pollResultAnsObj.setPercentage(prssub.get("percent").getAsDouble());
                                                }

                                                pollResultAnsObjList.add(pollResultAnsObj);
                                            }



                                            pollResults.setPollResultAnsObjList(pollResultAnsObjList);
                                            gramObj.setPollResults(pollResults);
                                        }
                                    }
                                    // A post that shares an older post carries that post's id and
                                    // caption. The caption text is stored both as the plain and as
                                    // the formatted throwback caption.
                                    if (dataObject.has("throwBackPostId") && !dataObject.get("throwBackPostId").isJsonNull()) {
                                        gramObj.setThrowbackPostId(dataObject.get("throwBackPostId").getAsInt());
                                    }
                                    if (dataObject.has("throwBackCaption") && !dataObject.get("throwBackCaption").isJsonNull() && !dataObject.get("throwBackCaption").getAsString().equals("") && dataObject.get("throwBackCaption").getAsString() != null) {
                                        gramObj.setThrowbackCaption(dataObject.get("throwBackCaption").getAsString());
                                        gramObj.setFormattedThrowbackCaption(dataObject.get("throwBackCaption").getAsString());
                                    }

                                    // Errors while reading the shared post's details are printed
                                    // and skipped, so the post itself is still added. The date
                                    // comes from the shared post's isApprovedTime and the year
                                    // difference from this post's diffInYears.
                                    try {
                                        if (dataObject.has("throw_back_post_info") && !dataObject.get("throw_back_post_info").isJsonNull()) {
                                            JsonObject getthrow_back_post_info = dataObject.get("throw_back_post_info").getAsJsonObject();
                                            if (getthrow_back_post_info.has("isApprovedTime") && !getthrow_back_post_info.get("isApprovedTime").isJsonNull() && !getthrow_back_post_info.get("isApprovedTime").getAsString().equals("") && getthrow_back_post_info.get("isApprovedTime").getAsString() != null) {
                                                gramObj.setThrowbackPostDate(getthrow_back_post_info.get("isApprovedTime").getAsString());
                                            }
                                            if (dataObject.has("diffInYears") && !dataObject.get("diffInYears").isJsonNull()) {
                                                gramObj.setThrowbackPostTimeDiff(dataObject.get("diffInYears").getAsInt());
                                            }

                                        }


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Stored as found, which is 0 when no attachment had a
                                    // multiplier.
                                    gramObj.setHeightMultiplier(extraHeightMultiplier);
                                    gramObj.setIsThowbackPost(0);

                                    Log.d(TAG, "onResponse: OBJ " + gramObj.toString());
                                    // Putting by id overwrites a copy from an earlier page, so
                                    // load-more never duplicates a post in the map.
                                    noahGramPosts.put(gramObj.getId(), gramObj);

                                }
                                // The rebuild runs only when this page had posts. It turns the
                                // whole map, not just the new page, into the displayed list.
                                if (getActivity() != null) {
                                    //CONVERT MAP TO TEMP LIST
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Any exception here is printed so the rebuild
                                                // continues.
                                                swipeRefresh.setRefreshing(false);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            noPostMessage.setVisibility(View.GONE);
                                            Log.d(TAG, "run: NoahGram post Size : " + noahGramPosts.size());

                                            //CREATE LIST
                                            if (noahGramPosts.size() > 0) {
                                                // The displayed list is emptied and rebuilt from the
                                                // full map, so earlier pages are re-sorted together
                                                // with the new one.
                                                noahGramPostList.clear();

                                                // Putting the throwback again after the feed loop
                                                // makes its copy win when the same id also arrived
                                                // in data.
                                                if (throwbackPostObj != null) {
                                                    noahGramPosts.put(throwbackPostObj.getId(), throwbackPostObj);
                                                }
                                                // A new list each time, holding every value in the
                                                // map in HashMap iteration order; the sort below
                                                // gives it a defined order.
                                                tempNoahGramPostList = new ArrayList<>(noahGramPosts.values());
                                            }

                                            //MERGE ADS
                                            if (tempNoahGramPostList.size() > 0) {
                                                // Newest first by createdTimestamp, with larger keys
                                                // earlier. Collections.sort is stable, so ties keep
                                                // the map's iteration order.
                                                Collections.sort(tempNoahGramPostList, new Comparator<NoahGramPost>() {

                                                    @Override
                                                    public int compare(NoahGramPost s1, NoahGramPost s2) {

                                                        if (s1.getCreatedTimestamp() > s2.getCreatedTimestamp()) {
                                                            return -1;
                                                        } else if (s1.getCreatedTimestamp() < s2.getCreatedTimestamp()) {
                                                            return 1;
                                                        } else {
                                                            return 0;
                                                        }
                                                    }
                                                });


                                                // An ad goes in before every post whose zero-based
                                                // index is a positive multiple of
                                                // adsAfterHowManyPosts. An ad is never placed before
                                                // the first post or after the last. Example with 3
                                                // and seven posts: P1 P2 P3 Ad P4 P5 P6 Ad P7, nine
                                                // entries in all.
                                                arrayIndex = 0;
                                                for (int index = 0; index < tempNoahGramPostList.size(); index++) {
                                                    if ((arrayIndex % adsAfterHowManyPosts) == 0 && arrayIndex != 0) {
                                                        if (adsList.size() > 0 && adsList != null) {
                                                            // Ads rotate in order. With two ads the inserts use
                                                            // ad 0, ad 1, ad 0 and so on, wrapping when
                                                            // adPosition + 1 reaches the list size.
                                                            Ads ads = adsList.get(adPosition);
                                                            NoahGramPost adsInNoahGram = new NoahGramPost();
                                                            // Every inserted ad has id 999 and isAd 1. Ads go
                                                            // only into the displayed list, never into the map,
                                                            // so they never replace a post there.
                                                            adsInNoahGram.setId(999);
                                                            adsInNoahGram.setIsAd(1);
                                                            adsInNoahGram.setAdTitle(ads.getTitle());
                                                            adsInNoahGram.setAdImageUrl(ads.getPicture());
                                                            adsInNoahGram.setAdLink(ads.getLinks());
                                                            adsInNoahGram.setAdDescription(ads.getDescription());
                                                            noahGramPostList.add(adsInNoahGram);
                                                            if (adPosition + 1 >= adsList.size()) {
                                                                adPosition = 0;
                                                            } else {
                                                                adPosition = adPosition + 1;
                                                            }
                                                        }
                                                    }
                                                    arrayIndex = arrayIndex + 1;
                                                    noahGramPostList.add(tempNoahGramPostList.get(index));
                                                }
                                            }


                                            // The adapter is told whether a category filter is
                                            // active.
                                            boolean isCategoryFiltered = false;
                                            if (categoryId != 0) {
                                                isCategoryFiltered = true;
                                            }

                                            // A new adapter is built for the first load and for
                                            // every page-zero response (refresh, category change,
                                            // Home). Later pages update the existing adapter in
                                            // place.
                                            if (adapter == null || postId == 0) {
                                                //LOAD ADAPTER
                                                adapter = new NoahGramAdapter(getContext(), noahGramPostList, adsList, isCategoryFiltered);
                                                PlayerSelector playerSelector = PlayerSelector.DEFAULT;
                                                container.setAdapter(adapter);
                                                container.setLayoutManager(layoutManager);
                                                // setCacheManager takes the adapter itself, so
                                                // NoahGramAdapter must implement toro's
                                                // CacheManager.
                                                container.setCacheManager(adapter);
                                                container.setVisibility(View.VISIBLE);
                                                container.setPlayerSelector(playerSelector);

                                            } else {

                                                // Later pages pass the rebuilt list and the current
                                                // ads to update, then signal a full data change.
                                                adapter.update(noahGramPostList, adsList, isCategoryFiltered);
                                                container.setVisibility(View.VISIBLE);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    });

                                }

                            } else if (getActivity() != null) {
                                // Empty page: neither the map nor the adapter is touched here. The
                                // message appears only when the displayed list is empty, as it is
                                // after a page-zero reset, so an empty load-more page leaves the
                                // feed as it was.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (noahGramPostList.size() == 0) {
                                            swipeRefresh.setRefreshing(false);
                                            noPostMessage.setVisibility(View.VISIBLE);
                                            noPostMessage.setText("No Posts Found");
                                        }

                                    }
                                });
                            }
                            Log.d(TAG, "onResponse: " + dataObjs.toString());
                            Log.d(TAG, "IN OUT: getActivity(): " + noahGramPostList.size());

                        } else {
                            // Non-success status: the refresh indicator stops, the container
                            // reappears and the server's errors text is passed to
                            // CommonHelper.errorMessage.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            swipeRefresh.setRefreshing(false);
                                            container.setVisibility(View.VISIBLE);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        CommonHelper.errorMessage(jObject.get("errors").getAsString());
                                    }
                                });
                            }

                        }
                    }


                });
            } else {
                // No network: nothing is requested. The refresh indicator and the first spinner
                // are cleared, and a toast asks the user to check the connection.
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                swipeRefresh.setRefreshing(false);
                                container.setVisibility(View.VISIBLE);
                                if (progressBar != null) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            Toast.makeText(getContext(), getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
                        }
                    });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index in noahGramPostList, ads included, where a refetched post is written back. Static and
     * package-visible, so it is shared by every instance; it is cleared in onPause and after a
     * successful write-back.
     */
    static int itemPosition = 0;

    /**
     * When positive, the id of a post to refetch on the next onResume. It is cleared in onPause
     * and after the write-back.
     */
    static int noahGramId = 0;


    /**
     * Fetches one post by id and, on success, writes it into noahGramPostList at itemPosition and
     * refreshes the adapter. Parsing covers fewer fields than the feed: no video thumbnail, poll
     * question, pin handling, sort timestamp, throwback data or author profileVerified. Only the
     * displayed list changes. The noahGramPosts map keeps its older copy, which is what the next
     * rebuild from the map shows.
     */
    public void getPost(int postUid) {
        Log.d(TAG, "getPost: " + postUid);
        try {

            if (CommonHelper.isNetworkAvailable(getContext())) {
                JSONObject jsonObject = new JSONObject();
                // The post id is part of the path and the parameter object is empty.
                Call call = dbHelper.formSubmit(getContext(), "member/noahGram/" + postUid, jsonObject, "GET");
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Failure shows a fixed toast; noahGramId and itemPosition are left for
                        // onPause to clear.
                        if (getActivity() == null)
                            return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getContext(), "Could not connect, Please try after some time", Toast.LENGTH_LONG).show();
                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String myResponse = response.body().string();
                        Log.d(TAG, "onResponse: " + myResponse);

                        response.body().close();
                        JsonParser parser = new JsonParser();
                        final JsonObject jObject;
                        String status;
                        try {
                            jObject = (JsonObject) parser.parse(myResponse);
                            status = jObject.get("status").getAsString();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Same whole-string status check as the feed. Success hides the main
                        // spinner before parsing.
                        if (status.matches("success")) {
                            if (getActivity() != null)
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                                        Log.d(TAG, "run: pb");
                                        progressBar.setVisibility(View.GONE);
                                    }
                                    if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                                        Log.d(TAG, "run: pb2");
                                        progressBar.setVisibility(View.GONE);
                                    }
                                }
                            });
                            // data must be an object, and its id, ministryId and memberId are read
                            // without presence checks.
                            JsonObject dataObject = jObject.getAsJsonObject("data");
                            NoahGramPost gramObj = null;
                            if (!dataObject.isJsonNull()) {
                                gramObj = new NoahGramPost();
                                gramObj.setId(dataObject.get("id").getAsInt());
                                gramObj.setMinistryId(dataObject.get("ministryId").getAsInt());
                                gramObj.setMemberId(dataObject.get("memberId").getAsInt());
                                if (dataObject.has("photo") && !dataObject.get("photo").isJsonNull() && !dataObject.get("photo").getAsString().equals("") && dataObject.get("photo").getAsString() != null) {
                                    gramObj.setPhotoIds(dataObject.get("photo").getAsString());
                                }
                                if (dataObject.has("caption") && !dataObject.get("caption").isJsonNull() && !dataObject.get("caption").getAsString().equals("") && dataObject.get("caption").getAsString() != null) {
                                    gramObj.setCaption(dataObject.get("caption").getAsString());
                                }
                                if (dataObject.has("formattedCaption") && !dataObject.get("formattedCaption").isJsonNull() && !dataObject.get("formattedCaption").getAsString().equals("") && dataObject.get("formattedCaption").getAsString() != null) {
                                    gramObj.setFormattedCaption(dataObject.get("formattedCaption").getAsString());
                                }
                                if (dataObject.has("link") && !dataObject.get("link").isJsonNull() && !dataObject.get("link").getAsString().equals("") && dataObject.get("link").getAsString() != null) {
                                    gramObj.setLink(dataObject.get("link").getAsString());
                                    Log.d(TAG, "onResponse: link " + gramObj.getLink());
                                }
                                if (dataObject.has("locationData") && !dataObject.get("locationData").isJsonNull() && !dataObject.get("locationData").getAsString().equals("") && dataObject.get("locationData").getAsString() != null) {
                                    gramObj.setLocationData(dataObject.get("locationData").getAsString());
                                }
                                if (dataObject.has("locationName") && !dataObject.get("locationName").isJsonNull() && !dataObject.get("locationName").getAsString().equals("") && dataObject.get("locationName").getAsString() != null) {
                                    gramObj.setLocationName(dataObject.get("locationName").getAsString());
                                }
                                if (dataObject.has("lat") && !dataObject.get("lat").isJsonNull()) {
                                    gramObj.setLat(dataObject.get("lat").getAsDouble());
                                }
                                if (dataObject.has("lon") && !dataObject.get("lon").isJsonNull()) {
                                    gramObj.setLng(dataObject.get("lon").getAsDouble());
                                }
                                if (dataObject.has("isApproved") && !dataObject.get("isApproved").isJsonNull()) {
                                    gramObj.setIsApproved(dataObject.get("isApproved").getAsInt());
                                }
                                if (dataObject.has("isApprovedBy") && !dataObject.get("isApprovedBy").isJsonNull()) {
                                    gramObj.setIsApprovedBy(dataObject.get("isApprovedBy").getAsInt());
                                }
                                if (dataObject.has("isApprovedTime") && !dataObject.get("isApprovedTime").isJsonNull() && !dataObject.get("isApprovedTime").getAsString().equals("") && dataObject.get("isApprovedTime").getAsString() != null) {
                                    gramObj.setIsApprovedTime(dataObject.get("isApprovedTime").getAsString());
                                }
                                if (dataObject.has("counter") && !dataObject.get("counter").isJsonNull()) {
                                    gramObj.setCounter(dataObject.get("counter").getAsInt());
                                }
                                if (dataObject.has("likes") && !dataObject.get("likes").isJsonNull()) {
                                    gramObj.setLikes(dataObject.get("likes").getAsInt());
                                }
                                if (dataObject.has("comments") && !dataObject.get("comments").isJsonNull()) {
                                    gramObj.setComments(dataObject.get("comments").getAsInt());
                                }
                                if (dataObject.has("createdOn") && !dataObject.get("createdOn").isJsonNull() && !dataObject.get("createdOn").getAsString().equals("") && dataObject.get("createdOn").getAsString() != null) {
                                    gramObj.setCreatedOn(dataObject.get("createdOn").getAsString());
                                }
                                if (dataObject.has("updatedOn") && !dataObject.get("updatedOn").isJsonNull() && !dataObject.get("updatedOn").getAsString().equals("") && dataObject.get("updatedOn").getAsString() != null) {
                                    gramObj.setUpdatedOn(dataObject.get("updatedOn").getAsString());
                                }
                                if (dataObject.has("isArchived") && !dataObject.get("isArchived").isJsonNull()) {
                                    gramObj.setIsArchived(dataObject.get("isArchived").getAsInt());
                                }
                                if (dataObject.has("archivedBy") && !dataObject.get("archivedBy").isJsonNull() && !dataObject.get("archivedBy").getAsString().equals("") && dataObject.get("archivedBy").getAsString() != null) {
                                    gramObj.setArchivedBy(dataObject.get("archivedBy").getAsString());
                                }
                                if (dataObject.has("archivedOn") && !dataObject.get("archivedOn").isJsonNull() && !dataObject.get("archivedOn").getAsString().equals("") && dataObject.get("archivedOn").getAsString() != null) {
                                    gramObj.setArchivedOn(dataObject.get("archivedOn").getAsString());
                                }

                                gramObj.setVideoId("");
                                gramObj.setVideoType("");
                                gramObj.setInteractiveType("");
                                if (dataObject.has("videoId") && !dataObject.get("videoId").isJsonNull() && !dataObject.get("videoId").getAsString().equals("") && dataObject.get("videoId").getAsString() != null) {
                                    gramObj.setVideoId(dataObject.get("videoId").getAsString());
                                }
                                if (dataObject.has("videoType") && !dataObject.get("videoType").isJsonNull() && !dataObject.get("videoType").getAsString().equals("") && dataObject.get("videoType").getAsString() != null) {
                                    gramObj.setVideoType(dataObject.get("videoType").getAsString());
                                }
                                if (dataObject.has("interactiveType") && !dataObject.get("interactiveType").isJsonNull() && !dataObject.get("interactiveType").getAsString().equals("") && dataObject.get("interactiveType").getAsString() != null) {
                                    gramObj.setInteractiveType(dataObject.get("interactiveType").getAsString());
                                }

                                if (dataObject.has("isVotedForPoll") && !dataObject.get("isVotedForPoll").isJsonNull()) {
                                    gramObj.setIsVotedForPoll(dataObject.get("isVotedForPoll").getAsString());
                                }

                                if (dataObject.has("member_info") && dataObject.get("member_info").getAsJsonObject() != null) {
                                    JsonObject memberObject = dataObject.get("member_info").getAsJsonObject();
                                    NoahGramMember member = new NoahGramMember();
                                    member.setId(memberObject.get("id").getAsInt());
                                    if (memberObject.has("salutation") && !memberObject.get("salutation").isJsonNull()) {
                                        member.setSalutation(memberObject.get("salutation").getAsInt());
                                    }
                                    if (memberObject.has("firstName") && !memberObject.get("firstName").isJsonNull() && !memberObject.get("firstName").getAsString().equals("") && memberObject.get("firstName").getAsString() != null) {
                                        member.setFirstName(memberObject.get("firstName").getAsString());
                                    }
                                    if (memberObject.has("middleName") && !memberObject.get("middleName").isJsonNull() && !memberObject.get("middleName").getAsString().equals("") && memberObject.get("middleName").getAsString() != null) {
                                        member.setMiddleName(memberObject.get("middleName").getAsString());
                                    }
                                    if (memberObject.has("lastName") && !memberObject.get("lastName").isJsonNull() && !memberObject.get("lastName").getAsString().equals("") && memberObject.get("lastName").getAsString() != null) {
                                        member.setLastName(memberObject.get("lastName").getAsString());
                                    }
                                    if (memberObject.has("countryCode") && !memberObject.get("countryCode").isJsonNull() && !memberObject.get("countryCode").getAsString().equals("") && memberObject.get("countryCode").getAsString() != null) {
                                        member.setCountryCode(memberObject.get("countryCode").getAsString());
                                    }
                                    if (memberObject.has("mobileNumber1") && !memberObject.get("mobileNumber1").isJsonNull() && !memberObject.get("mobileNumber1").getAsString().equals("") && memberObject.get("mobileNumber1").getAsString() != null) {
                                        member.setMobileNo(memberObject.get("mobileNumber1").getAsString());
                                    }
                                    if (memberObject.has("photo") && !memberObject.get("photo").isJsonNull() && !memberObject.get("photo").getAsString().equals("") && memberObject.get("photo").getAsString() != null) {
                                        member.setPhoto(memberObject.get("photo").getAsString());
                                    }
                                    if (memberObject.has("isFollowing") && !memberObject.get("isFollowing").isJsonNull()) {
                                        member.setIsFollowing(memberObject.get("isFollowing").getAsInt());
                                    }


                                    gramObj.setMember(member);
                                }

                                if (dataObject.has("comment_info")) {
                                    if (!dataObject.get("comment_info").isJsonNull() && dataObject.get("comment_info").getAsJsonObject() != null) {

                                        JsonObject commentObject = dataObject.get("comment_info").getAsJsonObject();


                                        Comment comment = new Comment();
                                        comment.setId(commentObject.get("id").getAsInt());
                                        comment.setMinistryId(commentObject.get("ministryId").getAsInt());
                                        comment.setMemberId(commentObject.get("memberId").getAsInt());
                                        comment.setComponent(commentObject.get("component").getAsInt());
                                        comment.setComponentId(commentObject.get("componentId").getAsInt());
                                        if (commentObject.has("content") && !commentObject.get("content").isJsonNull() && !commentObject.get("content").getAsString().equals("") && commentObject.get("content").getAsString() != null) {
                                            comment.setContent(commentObject.get("content").getAsString());
                                        }
                                        if (commentObject.has("isFromMinistry") && !commentObject.get("isFromMinistry").isJsonNull()) {
                                            comment.setIsFromMinistry(commentObject.get("isFromMinistry").getAsInt());
                                        }
                                        if (commentObject.has("parentId") && !commentObject.get("parentId").isJsonNull()) {
                                            comment.setParentId(commentObject.get("parentId").getAsInt());
                                        }
                                        if (commentObject.has("likes") && !commentObject.get("likes").isJsonNull()) {
                                            comment.setLikes(commentObject.get("likes").getAsInt());
                                        }
                                        if (commentObject.has("flagged") && !commentObject.get("flagged").isJsonNull()) {
                                            comment.setFlagged(commentObject.get("flagged").getAsInt());
                                        }
                                        if (commentObject.has("notApproved") && !commentObject.get("notApproved").isJsonNull()) {
                                            comment.setNotApproved(commentObject.get("notApproved").getAsInt());
                                        }
                                        if (commentObject.has("member_info") && commentObject.get("member_info").getAsJsonObject() != null) {
                                            JsonObject memberObject = commentObject.get("member_info").getAsJsonObject();
                                            NoahGramMember member = new NoahGramMember();
                                            member.setId(memberObject.get("id").getAsInt());
                                            if (memberObject.has("salutation") && !memberObject.get("salutation").isJsonNull()) {
                                                member.setSalutation(memberObject.get("salutation").getAsInt());
                                            }
                                            if (memberObject.has("firstName") && !memberObject.get("firstName").isJsonNull() && !memberObject.get("firstName").getAsString().equals("") && memberObject.get("firstName").getAsString() != null) {
                                                member.setFirstName(memberObject.get("firstName").getAsString());
                                            }
                                            if (memberObject.has("middleName") && !memberObject.get("middleName").isJsonNull() && !memberObject.get("middleName").getAsString().equals("") && memberObject.get("middleName").getAsString() != null) {
                                                member.setMiddleName(memberObject.get("middleName").getAsString());
                                            }
                                            if (memberObject.has("lastName") && !memberObject.get("lastName").isJsonNull() && !memberObject.get("lastName").getAsString().equals("") && memberObject.get("lastName").getAsString() != null) {
                                                member.setLastName(memberObject.get("lastName").getAsString());
                                            }
                                            if (memberObject.has("countryCode") && !memberObject.get("countryCode").isJsonNull() && !memberObject.get("countryCode").getAsString().equals("") && memberObject.get("countryCode").getAsString() != null) {
                                                member.setCountryCode(memberObject.get("countryCode").getAsString());
                                            }
                                            if (memberObject.has("mobileNumber1") && !memberObject.get("mobileNumber1").isJsonNull() && !memberObject.get("mobileNumber1").getAsString().equals("") && memberObject.get("mobileNumber1").getAsString() != null) {
                                                member.setMobileNo(memberObject.get("mobileNumber1").getAsString());
                                            }
                                            if (memberObject.has("photo") && !memberObject.get("photo").isJsonNull() && !memberObject.get("photo").getAsString().equals("") && memberObject.get("photo").getAsString() != null) {
                                                member.setPhoto(memberObject.get("photo").getAsString());
                                            }


                                            comment.setMember(member);
                                        }
                                        Log.d(TAG, "onResponse: COMMENT " + comment.toString());
                                        gramObj.setComment(comment);
                                    }
                                } else {
                                    Log.d(TAG, "onResponse: COMMENT Else");
                                }

                                if (dataObject.has("views") && !dataObject.get("views").isJsonNull()) {
                                    gramObj.setViews(dataObject.get("views").getAsInt());
                                }

                                if (dataObject.has("likedByMe") && !dataObject.get("likedByMe").isJsonNull()) {
                                    gramObj.setLikeByMe(dataObject.get("likedByMe").getAsInt());
                                }

                                if (dataObject.has("shareLink") && !dataObject.get("shareLink").isJsonNull() && !dataObject.get("shareLink").getAsString().equals("") && dataObject.get("shareLink").getAsString() != null) {
                                    gramObj.setShareLink(dataObject.get("shareLink").getAsString());
                                }
                                if (dataObject.has("noOFLikeReaction") && dataObject.get("noOFLikeReaction").getAsJsonObject() != null) {
                                    gramObj.setNoOfLikeReactions(dataObject.get("noOFLikeReaction").getAsJsonObject());
                                }

                                if (dataObject.has("reactionId") && !dataObject.get("reactionId").isJsonNull()) {
                                    gramObj.setReactionId(dataObject.get("reactionId").getAsInt());
                                }

                                // The height multiplier is the maximum over the attachments, as in
                                // the feed. Here every attachment must also carry creator.
                                double extraHeightMultiplier = 0;
                                if (dataObject.has("attachment_info")) {
                                    Log.d(TAG, "onResponse: 1 ");

                                    if (!dataObject.get("attachment_info").isJsonNull()) {
                                        Log.d(TAG, "onResponse: 2 ");
                                        JsonArray attchObjs = dataObject.get("attachment_info").getAsJsonArray();
                                        List<Photo> photoList = new ArrayList<>();
                                        if (attchObjs.size() > 0) {

                                            for (int photoTh = 0; photoTh < attchObjs.size(); photoTh++) {
                                                JsonObject photoO = attchObjs.get(photoTh).getAsJsonObject();
                                                com.jalrerex.noahmembers.models.Photo photo = new com.jalrerex.noahmembers.models.Photo();
                                                photo.setId(photoO.get("id").getAsInt());
                                                photo.setMinistryId(photoO.get("ministryId").getAsInt());
                                                photo.setComponent(photoO.get("component").getAsInt());
                                                photo.setElementId(photoO.get("elementId").getAsInt());
                                                if (photoO.has("path") && !photoO.get("path").isJsonNull() && !photoO.get("path").getAsString().equals("") && photoO.get("path").getAsString() != null) {
                                                    photo.setPath(photoO.get("path").getAsString());
                                                }

                                                if (photoO.has("attachmentType") && !photoO.get("attachmentType").isJsonNull() && !photoO.get("attachmentType").getAsString().equals("") && photoO.get("attachmentType").getAsString() != null) {
                                                    photo.setAttachmentType(photoO.get("attachmentType").getAsInt());
                                                }

                                                if (photoO.has("multiplier") && !photoO.get("multiplier").isJsonNull()) {
                                                    if (extraHeightMultiplier < photoO.get("multiplier").getAsDouble()) {
                                                        extraHeightMultiplier = photoO.get("multiplier").getAsDouble();
                                                    }
                                                }
                                                Log.d(TAG, "onResponse: PHOTO " + photo.getPath());
                                                photo.setCreator(photoO.get("creator").getAsInt());
                                                photoList.add(photo);
                                                Log.d(TAG, "onResponse: PHOTO LIST " + photoList.size());
                                            }
                                            gramObj.setPhotos(photoList);
                                            Log.d(TAG, "onResponse: PHOTO POST " + gramObj.getPhotos().toString());
                                        }
                                    }
                                } else {
                                    Log.d(TAG, "onResponse: else ");
                                }


                                //Update polling data
                                if (dataObject.has("isVotedForPoll") && !dataObject.get("isVotedForPoll").isJsonNull()) {
                                    gramObj.setIsVotedForPoll(dataObject.get("isVotedForPoll").getAsString());
                                }

                                // Unlike the feed, results are attached even when the array is
                                // empty, which gives an empty answer list.
                                if (dataObject.has("pollResults") && !dataObject.get("pollResults").isJsonNull()) {

                                    JsonArray pollResultsObj = dataObject.get("pollResults").getAsJsonArray();
                                    List<PollResultAnsObj> pollResultAnsObjList = new ArrayList<>();
                                    PollResults pollResults = new PollResults();
                                    if (pollResultsObj.size() > 0) {

                                        for (int prs = 0; prs < pollResultsObj.size(); prs++) {
                                            JsonObject prssub = pollResultsObj.get(prs).getAsJsonObject();
                                            PollResultAnsObj pollResultAnsObj = new PollResultAnsObj();
                                            if (prssub.has("count") && !prssub.get("count").isJsonNull()) {
                                                pollResultAnsObj.setCount(prssub.get("count").getAsInt());
                                            }
                                            if (prssub.has("pollId") && !prssub.get("pollId").isJsonNull()) {
                                                pollResultAnsObj.setPollId(prssub.get("pollId").getAsInt());
                                            }
                                            if (prssub.has("totalCount") && !prssub.get("totalCount").isJsonNull()) {
                                                pollResultAnsObj.setTotalCount(prssub.get("totalCount").getAsInt());
                                            }
                                            if (prssub.has("answer") && !prssub.get("answer").isJsonNull() && !prssub.get("answer").getAsString().equals("") && prssub.get("answer").getAsString() != null) {
                                                pollResultAnsObj.setAns(prssub.get("answer").getAsString());
                                            }
                                            if (prssub.has("percent") && !prssub.get("percent").isJsonNull()) {
                                                pollResultAnsObj.setPercentage(prssub.get("percent").getAsDouble());
                                            }

                                            pollResultAnsObjList.add(pollResultAnsObj);
                                        }
                                    }

                                    pollResults.setPollResultAnsObjList(pollResultAnsObjList);
                                    gramObj.setPollResults(pollResults);
                                }

                                // No 0.6 fallback here; 0 is stored when no attachment has a
                                // multiplier.
                                gramObj.setHeightMultiplier(extraHeightMultiplier);
                                Log.d(TAG, "onResponse: OBJ " + gramObj.toString());
                            }
                            Log.d(TAG, "onResponse: " + dataObject.toString());
                            // Effectively final copy, so the UI runnable can read the parsed post.
                            NoahGramPost finalGramObj = gramObj;
                            if (getActivity() != null)
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (finalGramObj != null) {
                                        // Overwrites whatever sits at itemPosition, post or ad,
                                        // then redraws every item. The statics are cleared only
                                        // after this write.
                                        noahGramPostList.set(itemPosition, finalGramObj);
                                        adapter.notifyDataSetChanged();
                                        noahGramId = 0;
                                        itemPosition = 0;
                                    }
                                }
                            });


                        } else if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Non-success status: the server's errors text is shown
                                    // through CommonHelper.errorMessage and the list is left as it
                                    // is.
                                    CommonHelper.errorMessage(jObject.get("errors").getAsString());
                                }
                            });


                        }
                    }


                });
            } else {
                // No network: a fixed toast, and nothing is requested.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A host that does not implement OnFragmentInteractionListener makes attaching throw a
     * RuntimeException that names the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Reached through onButtonPressed with the URI passed to it.
         */
        void onFragmentInteraction(Uri uri);

        /**
         * Called each time this fragment is reported visible to the user, through
         * setUserVisibleHint.
         */
        void enableSwipe();
    }

    /**
     * Requests the page after postId, recording the last visible position and showing the
     * secondary spinner first. It does nothing while the last page was empty (dataCount 0). The
     * argument order differs: action comes first here, while getGramPosts takes the post id first.
     * Because it sets view visibility directly, it must be called on the UI thread.
     */
    public void loadPosts(int action, int postId) {
        if (dataCount > 0) {
            lastPosition = layoutManager.findLastVisibleItemPosition();
            Log.d(TAG, "loadPosts: lastPosition " + lastPosition);
            progressBar2.setVisibility(View.VISIBLE);
            getGramPosts(postId, action);
        }

    }

    /**
     * Applies a category tapped in the strip. It stores the id, hides the feed, collapses or
     * restores the strip, then reloads page zero with the new filter. The spacer entry with id -1
     * is ignored.
     */
    public void setCategory(NoahGramCategory categoryObj) {
        if (categoryObj.getId() != -1) {
            this.categoryId = categoryObj.getId();
            container.setVisibility(View.GONE);
            // Must run before getGramPosts. If the id is not in the list, setCategoriesData resets
            // categoryId to 0 and the reload shows all posts.
            setCategoriesData(noahGramCategoryList);
            getGramPosts(0, 0);
        }
    }

    /**
     * Binds views, reads preferences and arguments, and wires up navigation and pull-to-refresh.
     * It then starts the first load: categories unless hidden, then page zero.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //BUTTER KNIFE BIND YOUR ACTIVITY;
        ButterKnife.bind(getActivity());

        // Runs before the first onResume, which reads ads from Database.
        Database.initiate(getContext());

        //INITIATE SHARED PREFERENCES AND EDITOR
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, getContext().MODE_PRIVATE);
        editor = sharedPreferences.edit();
        connectionCheck = getView().findViewById(R.id.connection_text);

        llm = new LinearLayoutManager(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        // Example: AD_AFTER_HOW_MANY_POSTS stored as 5 places an ad after every fifth post. A
        // stored 0, or no value at all, keeps the default of 3.
        if (sharedPreferences.getInt("AD_AFTER_HOW_MANY_POSTS", 0) > 0) {
            adsAfterHowManyPosts = sharedPreferences.getInt("AD_AFTER_HOW_MANY_POSTS", 4);
        }
        progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
        progressBar2 = (ProgressBar) getView().findViewById(R.id.progress_bar_2);
        noPostMessage = (TextView) getView().findViewById(R.id.message);

        navigationView = (BottomNavigationView) getView().findViewById(R.id.bottom_navigation);
        categoryContainer = (RelativeLayout) getView().findViewById(R.id.category_container);

        categoriesGridView = getView().findViewById(R.id.custom_grid_view);


        // Every navigation icon gets a color filter, and the tint list is switched off so the
        // icons keep those filtered colors. Only Home uses the primary color, marking the current
        // screen.
        Menu menuThumb = navigationView.getMenu();
        navigationView.setBackgroundColor(Color.WHITE);
        navigationView.setItemIconTintList(null);
        swipeRefresh = (SwipeRefreshLayout) getView().findViewById(R.id.swipe_refresh);
        container = (Container) getView().findViewById(R.id.recycler_view);
        this.noPostMessage.setVisibility(View.GONE);

        MenuItem updatesMenuItem = menuThumb.findItem(R.id.like);
        MenuItem uploadMenuItem = menuThumb.findItem(R.id.add);
        MenuItem homeMenuItem = menuThumb.findItem(R.id.home);
        MenuItem searchMenuItem = menuThumb.findItem(R.id.search);
        MenuItem membersMenuItem = menuThumb.findItem(R.id.member);


        Drawable uploadIcon = getResources().getDrawable(R.drawable.add_grey);
        uploadIcon.setColorFilter(getResources().getColor(R.color.app_gray), PorterDuff.Mode.SRC_ATOP);
        uploadMenuItem.setIcon(uploadIcon);

        Drawable posts = getResources().getDrawable(R.drawable.home_grey);
        posts.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        homeMenuItem.setIcon(posts);

        Drawable searchIcon = getResources().getDrawable(R.drawable.magnifier_grey);
        searchIcon.setColorFilter(getResources().getColor(R.color.app_gray), PorterDuff.Mode.SRC_ATOP);
        searchMenuItem.setIcon(searchIcon);

        Drawable membersIcon = getResources().getDrawable(R.drawable.avatar_grey);
        membersIcon.setColorFilter(getResources().getColor(R.color.app_gray), PorterDuff.Mode.SRC_ATOP);
        membersMenuItem.setIcon(membersIcon);

        Drawable updateMenuIcon = getResources().getDrawable(R.drawable.heart_grey);
        updateMenuIcon.setColorFilter(getResources().getColor(R.color.app_gray), PorterDuff.Mode.SRC_ATOP);
        updatesMenuItem.setIcon(updateMenuIcon);


        // Bundle.getInt returns 0 for a missing key, which keeps categories shown. Any exception
        // here is printed and loading continues.
        try {
            if (getArguments().getInt("hideCategories") == 1) {

                this.hideCategories = 1;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A non-empty searchCaption puts the fragment in search mode and hides navigation.
        // Otherwise, a non-zero competitionId hides navigation and filters by competition. Search
        // wins when both are given, so competitionId then stays 0.
        if (getArguments().getString("searchCaption") == null || getArguments().getString("searchCaption").equals("")) {
            if (getArguments().getInt("competitionId") != 0) {
                navigationView.setVisibility(View.GONE);
                competitionId = getArguments().getInt("competitionId");
            } else {
                Log.d(TAG, "onActivityCreated: searchCaptionText:else:" + searchCaptionText);
                navigationView.setVisibility(View.VISIBLE);
            }
        } else {
            Log.d(TAG, "onActivityCreated: searchCaptionText:" + searchCaptionText);
            searchCaptionText = getArguments().getString("searchCaption");
            navigationView.setVisibility(View.GONE);
        }

        // Every branch returns false, so the bottom navigation never marks the tapped item as
        // selected. Home reloads in place and the other items open their own activities.
        navigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                        Intent intent;
                        switch (item.getItemId()) {
                            // Home clears the category filter, scrolls to the top and reloads
                            // categories and page zero, regardless of hideCategories.
                            case R.id.home:
                                Log.d(TAG + ":NOAHGRAM", "HOME CLICKED");
                                container.setVisibility(View.GONE);
                                container.scrollToPosition(0);
                                categoryId = 0;
                                getCategories();
                                getGramPosts(0, 0);
                                return false;
                            case R.id.like:
                                intent = new Intent(getContext(), LikeActivity.class);
                                startActivity(intent);
                                return false;
                            case R.id.add:
                                intent = new Intent(getContext(), NoahgramPostNew.class);
                                startActivity(intent);
                                return false;
                            case R.id.search:
                                intent = new Intent(getContext(), SearchPostActivity.class);
                                startActivity(intent);
                                return false;
                            case R.id.member:

                                intent = new Intent(getContext(), NoahGramMemberProfile.class);
                                startActivity(intent);
                                return false;
                            default:
                                return false;
                        }


                    }

                });

        FloatingActionButton fab = (FloatingActionButton) getView().findViewById(R.id.fab);

        // If a pause time from an earlier session is stored and stale, the onResume that follows
        // finds callInProgress already true and does not start a second load.
        if (this.hideCategories != 1) {
            getCategories();
        }

        getGramPosts(0, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());


        // Pull-to-refresh hides the feed and reloads page zero, plus categories unless they are
        // hidden. The indicator is stopped when the response or failure is handled.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                container.setVisibility(View.GONE);
                if (hideCategories != 1) {
                    getCategories();
                }
                getGramPosts(0, 0);
            }
        });
        swipeRefresh.setColorSchemeResources(
                R.color.colorPrimary,
                android.R.color.black
        );

    }

    int remainingCount = 5;


    /**
     * Each time the fragment is reported visible, the host is asked to enable swiping. Becoming
     * hidden does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {


            if (mListener != null) {
                mListener.enableSwipe();
            }
        }
    }
}
