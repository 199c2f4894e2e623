/*
 * Shows a feed of posts in a RecyclerView, fetched page by page from the "my/posts" request built
 * by dbHelper and answered on an OkHttp callback. Each response is parsed into Social objects and
 * merged by id into socialPosts. The merged posts are sorted newest first and handed to a
 * SocialDataAdapter. onViewCreated binds the views and preferences that setData, setAdapter and
 * onConfigurationChanged rely on, so it must run before them. onResume, pull-to-refresh and
 * loadMorePost start fetches. totalData and maxPostId are written on the callback thread, while
 * socialList, socialPosts and offset change inside runnables posted to the UI thread.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.SocialDataAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ExpandableHeightGridView;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Dashboard;
import com.jalrerex.noahmembers.models.Social;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.synnapps.carouselview.CarouselView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link FragmentHome.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link FragmentHome#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentHome extends Fragment {
    private static final String TAG = FragmentHome.class.getSimpleName();

    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    /**
     * Preferences file read in onViewCreated; the keys used here are "M_COLOR" for the button
     * tint, "lang" for the locale and "CONTENT_LANGUAGE" for the request body.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences devSharedPreferences;

    /**
     * Null until onViewCreated runs, so setAdapter, setData and onConfigurationChanged must not be
     * called before then.
     */
    private RecyclerView listsView;
    ScrollView scrollView;
    CarouselView carouselView;

    RelativeLayout headerBackground;
    ImageView profileImageView;

    TextView versionCode;

    /**
     * Builds the HTTP call for the posts request in setData; the call may come back null, in which
     * case no request is made.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    String globalLandscapePath = "";
    KeyguardManager keyguardManager;

    AppBarLayout appBarLayout;
    View navigationDrawerLayout;

    ToggleButton toggleButton;

    TextView memberName, memberNumber;

    List<Dashboard> dashboardList = new ArrayList<>();
    Toolbar toolbar;
    Menu myMenu;
    Menu dialogMenu;
    RelativeLayout filterValuesContainerHome;
    TextView filterValuesHome;
    /**
     * Layout manager bound to listsView in onViewCreated; loadMorePost reads its attached child
     * count to decide whether another page is needed.
     */
    LinearLayoutManager llm;
    /**
     * Assigned in onViewCreated; onConfigurationChanged and setData read it without a null check.
     */
    SharedPreferences sharedPreferences;
    private ProgressDialog imageProgressBar;
    Locale mylocale;
    private String mParam1;
    private String mParam2;
    TextToSpeech tts;

    ProgressBar progressBar;
    //for_pagination
    String Language = "";
    /**
     * limit is the page size sent with offset, and offset is set to the number of distinct posts
     * held after each page. totalWidth is the display width in pixels passed to every adapter; it
     * is recomputed on each configuration change.
     */
    int limit = 10, offset = 0, totalWidth = 0;
    LinearLayoutManager linearLayoutManager;
    int currentItems, totalItems, scrolledOutItems;
    boolean isScrolling = false;
    /**
     * Count from the response's "totalPosts", replaced only by a positive value; setData compares
     * it with the list size to signal the end of data.
     */
    int totalData = 0;
    /**
     * Highest post id seen in any response, sent as "afterId" when setData is called with
     * afterIdType 1; no code here resets it, not even a refresh.
     */
    int maxPostId = 0, threadId = 0;

    /**
     * Date string given to each new adapter; setAdapter changes it only when it receives a
     * non-empty date.
     */
    String myString = null;
    Timer longPolling = new Timer();

    /**
     * List the adapter is built from; the response runnable replaces it after each page with the
     * sorted values of socialPosts.
     */
    List<Social> socialList = new ArrayList<>();
    /**
     * Posts keyed by id and accumulated across pages, so a post returned twice is held once; only
     * pull-to-refresh replaces it with an empty map.
     */
    Map<Integer, Social> socialPosts = new HashMap<>();
    TextView connectionTest;
    Gson gson = new Gson();
    private static int RESULT_CODE_FOR_ACTIVITY_SOCIAL_DETAILS = 1234;

    int gender = 1;
    boolean isKid = false;

    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;
    // VIEWS
    SocialDataAdapter socialDataAdapter;
    private SwipeRefreshLayout swipeRefresh;
    ProgressBar progressBar2;

    View dialogView;
    Dialog filterDialog;
    private OnFragmentInteractionListener mListener;
    /**
     * Static, so it is shared by every instance in the process; onPause and onResume both set it
     * to false.
     */
    private static boolean RUN_FIRST_TIME = true;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    TextToSpeech ttsAnniversary;

    String myDate = "";
    int categoryId =0;

    SharedPreferences.Editor editor;
    /**
     * The system uses this constructor when it recreates the fragment, so arguments must come
     * through newInstance to survive that.
     */
    public FragmentHome() {
        // Required empty public constructor
    }

    /**
     * A list passed here is used as the starting socialList, but a fragment recreated by the
     * system goes through the empty constructor and starts with an empty list instead.
     */
    @SuppressLint("ValidFragment")
    public FragmentHome(List<Social> socialList) {
        this.socialList = socialList;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentHome.
     */
    public static FragmentHome newInstance(String param1, String param2) {
        // Parameters are stored in the arguments bundle, which is kept across recreation, and
        // onCreate reads them back into mParam1 and mParam2.
        FragmentHome fragment = new FragmentHome();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fetches the next page by limit and offset when the layout manager has fewer attached
     * children than totalData, showing the bottom spinner until the response arrives. Otherwise it
     * passes false to the adapter's setDataFinished. The spinner is hidden later by the response
     * runnable or by stopLoadingIndicators.
     */
    public void loadMorePost() {
        if (llm.getChildCount() < totalData) {
            progressBar2.setVisibility(View.VISIBLE);
            setData(0, 0);
        } else
            socialDataAdapter.setDataFinished(false);
    }

    /**
     * Network callbacks run off the UI thread, so the refresh circle and bottom spinner are reset
     * through runOnUiThread. If the fragment is detached, getActivity returns null and nothing is
     * done.
     */
    private void stopLoadingIndicators() {
        final androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
                progressBar2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Keeps the host activity as mListener for enableSwipe and onFragmentInteraction; a host that
     * does not implement the interface makes attachment throw a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentHome.OnFragmentInteractionListener) {
            mListener = (FragmentHome.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Forwards the uri to the host only while the fragment is attached, since mListener is set in
     * onAttach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Recomputes the display width, then rebuilds or refreshes the adapter so that rows are laid
     * out for the new width. It then reapplies the app locale chosen in preferences. Rotation
     * resets the resource configuration, so the saved language would otherwise be lost. It uses
     * sharedPreferences and listsView, so onViewCreated must have run first.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged: ");
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        totalWidth = point.x;
        if (socialDataAdapter == null) {
            Log.d(TAG, "onConfigurationChanged: null " + totalWidth);
            socialDataAdapter = new SocialDataAdapter(getContext(), socialList, limit, totalWidth, myString);
            listsView.setAdapter(socialDataAdapter);
            listsView.setNestedScrollingEnabled(true);
        } else {
            Log.d(TAG, "onConfigurationChanged: not null " + totalWidth);
            socialDataAdapter.update(socialList,null,totalWidth);
            socialDataAdapter.notifyDataSetChanged();
        }
        // Portrait and landscape choose the locale the same way; any other orientation value
        // returns before the locale is changed.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                String lang = sharedPreferences.getString("lang", "");
                // Hindi and Marathi labels are matched exactly and the Telugu and Malayalam labels
                // by containment, giving hi, mr, te or ml; anything else, including the empty
                // default, falls back to en.
                if (lang.equals("हिंदी"))
                    mylocale = new Locale("hi");
                else if (lang.contains("తెలుగు"))
                    mylocale = new Locale("te");
                else if (lang.contains("മലയാളം"))
                    mylocale = new Locale("ml");
                else if (lang.equals("मराठी"))
                    mylocale = new Locale("mr");
                else
                    mylocale = new Locale("en");
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                lang = sharedPreferences.getString("lang", "");
                if (lang.equals("हिंदी"))
                    mylocale = new Locale("hi");
                else if (lang.contains("తెలుగు"))
                    mylocale = new Locale("te");
                else if (lang.contains("മലയാളം"))
                    mylocale = new Locale("ml");
                else if (lang.equals("मराठी"))
                    mylocale = new Locale("mr");
                else
                    mylocale = new Locale("en");
                break;
            default:
                return;
        }

        // Sets the JVM default locale and writes it into the Resources configuration, so strings
        // loaded afterwards come from the chosen language.
        Locale.setDefault(mylocale);
        Resources res = this.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.locale = mylocale;
        res.updateConfiguration(conf, dm);
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
    }

    /**
     * Reads the values stored by newInstance; a fragment built with a constructor has no arguments
     * and leaves both fields null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_fragment_home, container, false);
        // Inflate the layout for this fragment
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Marks that the fragment has been shown once.
     */
    @Override
    public void onPause() {
        super.onPause();
        RUN_FIRST_TIME=false;
    }

    /**
     * Reloads the first page on every return to the screen, then shows either the list or the
     * offline text. setData is called before the network check, so with no connection it only
     * rebuilds the adapter from the posts already held.
     */
    @Override
    public void onResume() {
        super.onResume();
        // With offset at zero, the response is treated as a fresh list. socialPosts is not cleared
        // here, though, so posts merged earlier stay in the result.
        offset=0;
        Log.d(TAG, "onResume");
        setData(0,0);
        listsView.setVisibility(View.VISIBLE);
        // Hiding the list here matters later: when the next response arrives, setData sees the
        // list hidden and builds a new adapter instead of updating the old one.
        if (!CommonHelper.isNetworkAvailable(getContext())) {
            Log.d(TAG,"TEST 1");
            listsView.setVisibility(View.GONE);
            progressBar2.setVisibility(View.GONE);
            connectionTest.setVisibility(View.VISIBLE);
        } else {
            Log.d(TAG,"TEST 2");
            listsView.setVisibility(View.VISIBLE);
            connectionTest.setVisibility(View.GONE);
        }
        RUN_FIRST_TIME=false;
    }

    /**
     * Binds views, preferences and listeners. It also creates the adapter, or reuses the one kept
     * from an earlier view. Everything else in the class that touches views depends on this
     * running first.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        totalWidth = point.x;
        Log.d(TAG, "onCreateView: widtg "+ totalWidth);
        // The editor is kept in a field; nothing in this class commits through it.
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        swipeRefresh = (SwipeRefreshLayout) getView().findViewById(R.id.swipe_refresh);
        listsView = (RecyclerView) getView().findViewById(R.id.prayers_list);
        connectionTest = (TextView) getView().findViewById(R.id.connection_text);
        progressBar = (ProgressBar) getView().findViewById(R.id.progressBar);
        progressBar2 = (ProgressBar) getView().findViewById(R.id.progress_bar_2);
        scrollView = (ScrollView) getView().findViewById(R.id.scroll_view);
        toggleButton = (ToggleButton) getView().findViewById(R.id.toggleButton);
        // Stored in llm so loadMorePost can read the child count later.
        llm = new LinearLayoutManager(getContext());
        listsView.setLayoutManager(llm);
        listsView.setHasFixedSize(false);
        FloatingActionButton fab = (FloatingActionButton) getView().findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MyPassesNew.class);
                startActivity(intent);
            }
        });
        // Tints the button with the colour saved under "M_COLOR", or the default colour string
        // when none is saved; Color.parseColor throws on a string it cannot parse.
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color)))));
        // The adapter field outlives the view, so when the view is recreated the old adapter is
        // updated with the current list and width rather than rebuilt, and it is set again on the
        // new RecyclerView.
        if (socialDataAdapter == null) {
            Log.d(TAG,"onActivityCreated: OKAY HERE => "+socialList.size());
            socialDataAdapter = new SocialDataAdapter(getContext(), socialList, limit, totalWidth, myString);
            listsView.setAdapter(socialDataAdapter);
            listsView.setNestedScrollingEnabled(true);
        } else {
            Log.d(TAG,"onActivityCreated: ELSE OKAY HERE => "+socialList.size());
            socialDataAdapter.update(socialList,null,totalWidth);
            socialDataAdapter.notifyDataSetChanged();
        }
        swipeRefresh
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull starts over: the id map is emptied and offset reset, and
                        // downRefresh 1 makes the response build a new adapter.
                        socialPosts = new HashMap<>();
                        offset = 0;
                        setData(0, 1);
                    }
                });
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.black);
    }

    /**
     * Lets the host supply a list to display along with a date and category. The date reaches the
     * adapter even when null. The list goes only to the adapter; socialList is not replaced, so
     * the next setData response rebuilds the display from socialList and socialPosts.
     */
    public void setAdapter(List<Social> newSocialList, String date, int categoryId) {
        this.categoryId = categoryId;
        this.myDate = date;
        // A null or empty date keeps the previous myString, so adapters built later by setData
        // still get the last non-empty date.
        if (date != null && !date.equals("")) {
            myString = date;
            Log.d(TAG, "setAdapter: MainString "+myString);
        }
        Log.d(TAG,"setAdapter => "+newSocialList.size());
        // Building a new adapter here needs listsView, so this path requires onViewCreated to have
        // run.
        if (socialDataAdapter == null) {
            Log.d(TAG,"HERE BLANK => "+newSocialList.size());
            socialDataAdapter = new SocialDataAdapter(getContext(), newSocialList, limit, totalWidth, date);
            listsView.setAdapter(socialDataAdapter);
            listsView.setNestedScrollingEnabled(true);
        } else {
            Log.d(TAG,"HERE NOT BLANK => "+newSocialList.size());
            socialDataAdapter.update(newSocialList,date,totalWidth);
            socialDataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests a page of posts and merges it into the list. afterIdType 1 asks for posts after
     * maxPostId; any other value sends limit and offset. downRefresh 1 forces a fresh list and a
     * new adapter. With no network, it only rebuilds the adapter from the posts already held.
     */
    public void setData(int afterIdType, int downRefresh) {
        Log.d(TAG, "setData-" + afterIdType);
        boolean networkConnection = new NetworkConnectivity(getContext()).isNetworkAvailable();
        if (networkConnection) {

            // Ensures an adapter exists before the request, so the response runnable and
            // loadMorePost have one to work with.
            if (socialDataAdapter == null) {
                Log.d(TAG, "This one - " + afterIdType);
                socialDataAdapter = new SocialDataAdapter(getContext(), socialList, limit, totalWidth, myString);
                listsView.setAdapter(socialDataAdapter);
                listsView.setNestedScrollingEnabled(true);
            }
            JSONObject object = new JSONObject();

            try {
                // Example: on a first load with limit 10, the body is {"limit":10,"offset":0} plus
                // contentLanguage; after 18 posts are held, offset becomes 18.
                if (afterIdType == 1) {
                    object.put("afterId", maxPostId);
                } else {
                    object.put("limit", limit);
                    object.put("offset", offset);
                }

                // A stored value of 0, which is also the default when the key is absent, is sent
                // as language 1; any other stored value is sent as is.
                if(sharedPreferences.getInt("CONTENT_LANGUAGE",0)==0){
                    object.put("contentLanguage",1);
                }else {
                    object.put("contentLanguage",sharedPreferences.getInt("CONTENT_LANGUAGE",0));
                }

                Log.d(TAG, "MY POSTS" + gson.toJson(object));
                // When formSubmit returns null, no request is made and no indicator is reset here.
                Call call = dbHelper.formSubmit(getContext(), "my/posts", object, "GET");
                if (call != null)
                    call.enqueue(new Callback() {
                        // On a network failure the call is cancelled and both loading indicators
                        // are cleared; the posts already shown stay as they are.
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            // Error
                            call.cancel();
                            stopLoadingIndicators();
                        }

                        // Runs on an OkHttp thread. It parses and builds the page there, then
                        // hands the list changes to the UI thread. A status other than success
                        // leaves everything untouched, including the spinners.
                        @Override
                        public void onResponse(Call call, final Response response) throws IOException {
                            // The body stream can be read only once, so it is turned into a string
                            // first and then closed.
                            String res = response.body().string();
                            Log.d(TAG, res);
                            response.body().close();

                            try {
                                JSONObject jsn = new JSONObject(res);
                                if (jsn.getString("status").matches("success")) {
                                    // Read when the response arrives rather than when the request
                                    // was sent: a pull-to-refresh, or an offset still at zero,
                                    // makes this page replace the list instead of extending it.
                                    final boolean freshList = downRefresh == 1 || offset == 0;

                                    JSONArray jsonArray = jsn.getJSONArray("data");
                                    // An empty page changes no data; it only stops the refresh
                                    // circle and hides the bottom spinner.
                                    if (jsonArray.length() <= 0) {
                                        if (getActivity() == null)
                                            return;
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    swipeRefresh.setRefreshing(false);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                if (progressBar2.getVisibility() == View.VISIBLE)
                                                    progressBar2.setVisibility(View.GONE);
                                            }
                                        });

                                        return;
                                    }

                                    try {
                                        // A missing, null or zero count keeps the previous
                                        // totalData, and a parse error is only logged.
                                        if (jsn.has("totalPosts") && !jsn.isNull("totalPosts") && jsn.getInt("totalPosts") > 0)
                                            totalData = jsn.getInt("totalPosts");

                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }

                                    // list holds the page in server order and pagePosts the same
                                    // posts keyed by id; both are handed to the UI runnable.
                                    List<Social> list = new ArrayList<>();
                                    Map<Integer, Social> pagePosts = new HashMap<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        Social social;
                                        if (jsonArray.getJSONObject(i) == null)
                                            continue;

                                        JSONObject postObject = jsonArray.getJSONObject(i);
                                        social = new Social();

                                        // Updated on this thread for every post, so it holds the
                                        // largest id across all pages received so far.
                                        if(maxPostId<postObject.getInt("id"))
                                            maxPostId = postObject.getInt("id");

                                        // id and ministryId are read without checks, so a post
                                        // missing either throws a JSONException. That abandons the
                                        // whole page and reaches the catch that stops the
                                        // indicators.
                                        social.setId(postObject.getInt("id"));
                                        social.setMinistryId(postObject.getInt("ministryId"));

                                        // Each text field is copied only when present, non-null
                                        // and non-empty; otherwise the Social keeps whatever its
                                        // own default is.
                                        if (postObject.has("title") && !postObject.isNull("title") && !postObject.getString("title").equals("") && postObject.getString("title") != null)
                                            social.setTitle(postObject.getString("title"));
                                        if (postObject.has("photo") && !postObject.isNull("photo") && !postObject.getString("photo").equals("") && postObject.getString("photo") != null)
                                            social.setPhoto(postObject.getString("photo"));
                                        if (postObject.has("video") && !postObject.isNull("video") && !postObject.getString("video").equals("") && postObject.getString("video") != null)
                                            social.setVideo(postObject.getString("video"));
                                        if (postObject.has("youtubeUrl") && !postObject.isNull("youtubeUrl") && !postObject.getString("youtubeUrl").equals("") && postObject.getString("youtubeUrl") != null)
                                            social.setYoutubeUrl(postObject.getString("youtubeUrl"));
                                        if (postObject.has("youtubeId") && !postObject.isNull("youtubeId") && !postObject.getString("youtubeId").equals("") && postObject.getString("youtubeId") != null)
                                            social.setYoutubeId(postObject.getString("youtubeId"));
                                        if (postObject.has("youtubeThumbnail") && !postObject.isNull("youtubeThumbnail") && !postObject.getString("youtubeThumbnail").equals("") && postObject.getString("youtubeThumbnail") != null)
                                            social.setYoutubeThumbnail(postObject.getString("youtubeThumbnail"));
                                        if (postObject.has("tags") && !postObject.isNull("tags") && !postObject.getString("tags").equals("") && postObject.getString("tags") != null)
                                            social.setTags(postObject.getString("tags"));
                                        // Numeric fields need only be present and non-null; getInt
                                        // throws on a value it cannot read as a number, which ends
                                        // parsing of the page.
                                        if (postObject.has("mediaType") && !postObject.isNull("mediaType"))
                                            social.setMediaType(postObject.getInt("mediaType"));
                                        if (postObject.has("comments") && !postObject.isNull("comments"))
                                            social.setComments(postObject.getInt("comments"));
                                        if (postObject.has("likes") && !postObject.isNull("likes"))
                                            social.setLikes(postObject.getInt("likes"));
                                        if (postObject.has("counter") && !postObject.isNull("counter"))
                                            social.setCounter(postObject.getInt("counter"));

                                        if (postObject.has("createdBy") && !postObject.isNull("createdBy"))
                                            social.setCreatedBy(postObject.getInt("createdBy"));
                                        if (postObject.has("createdOn") && !postObject.isNull("createdOn") && !postObject.getString("createdOn").equals("") && postObject.getString("createdOn") != null)
                                            social.setCreatedOn(postObject.getString("createdOn"));
                                        if (postObject.has("updatedOn") && !postObject.isNull("updatedOn") && !postObject.getString("updatedOn").equals("") && postObject.getString("updatedOn") != null)
                                            social.setUpdatedOn(postObject.getString("updatedOn"));
                                        if (postObject.has("updatedBy") && !postObject.isNull("updatedBy"))
                                            social.setUpdatedBy(postObject.getInt("updatedBy"));

                                        if (postObject.has("archivedBy") && !postObject.isNull("archivedBy"))
                                            social.setArchivedBy(postObject.getInt("archivedBy"));
                                        if (postObject.has("archivedOn") && !postObject.isNull("archivedOn") && !postObject.getString("archivedOn").equals("") && postObject.getString("archivedOn") != null)
                                            social.setArchivedOn(postObject.getString("archivedOn"));
                                        if (postObject.has("isArchived") && !postObject.isNull("isArchived"))
                                            social.setIsArchived(postObject.getInt("isArchived"));
                                        if (postObject.has("likedByMe") && !postObject.isNull("likedByMe"))
                                            social.setIsLikedByMe(postObject.getInt("likedByMe"));

                                        // publishedDate is parsed in the device's default time
                                        // zone. An empty string gives 0. A missing or unparsable
                                        // value throws, is logged here, and leaves the timestamp
                                        // unset while the post is still added.
                                        try {
                                            String newDateFormat = postObject.getString("publishedDate");
                                            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd H:m:s");
                                            long timestamp;
                                            // getTime returns milliseconds, so dividing by 1000
                                            // gives seconds; for example 1,500,000,000,123 ms
                                            // becomes 1,500,000,000.
                                            timestamp = (newDateFormat.equals("")) ? 0 : (input.parse(newDateFormat).getTime() / 1000);
                                            social.setPublishedTimestamp(timestamp);
                                            Log.d(TAG+":TODAY", "Publish Time => " + postObject.getString("publishedDate") + " || TIMESTAMP -> " + timestamp);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        list.add(social);
                                        // The page map is keyed by post id, so a repeated id
                                        // replaces the earlier entry. It is merged into
                                        // socialPosts, from which the list built at 547 is taken.
                                        pagePosts.put(postObject.getInt("id"), social);
                                    }

                                    // A fragment detached while the request ran has no activity to
                                    // post to, so the parsed page is dropped.
                                    if(getActivity()==null)
                                        return;

                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (progressBar2.getVisibility() == View.VISIBLE)
                                                progressBar2.setVisibility(View.GONE);

                                            // A fresh list discards what was shown before this
                                            // page.
                                            if (freshList)
                                                socialList = new ArrayList<>();
                                            socialList.addAll(list);
                                            // Merging by id makes a post returned again on a later
                                            // page replace its earlier copy instead of appearing
                                            // twice.
                                            socialPosts.putAll(pagePosts);

                                            // The list is then rebuilt from the merged map, so
                                            // whenever the map has entries the posts just added to
                                            // the list are superseded by the map's values.
                                            if (socialPosts.size() > 0)
                                                socialList = new ArrayList<>(socialPosts.values());

                                            // Example: two pages of 10, with 2 ids shared between
                                            // them, leave 18 posts in the map, so the next request
                                            // asks for offset 18.
                                            offset = socialList.size();
                                            // Sorts by published timestamp, newest first. Posts
                                            // with equal timestamps keep the order of the HashMap
                                            // values, which is not defined.
                                            if (socialList.size() > 0)
                                                Collections.sort(socialList, new Comparator<Social>() {
                                                    public int compare(Social a, Social b) {
                                                        if (a.getPublishedTimestamp()
                                                                > b.getPublishedTimestamp()) {
                                                            return -1;
                                                        } else if (a.getPublishedTimestamp()
                                                                < b.getPublishedTimestamp()) {
                                                            return 1;
                                                        } else
                                                            return 0;
                                                    }
                                                });

                                            // A new adapter is built when none exists or on
                                            // pull-to-refresh; otherwise the existing one is
                                            // updated.
                                            if (socialDataAdapter == null || downRefresh==1) {
                                                Log.d(TAG,"totalWidth==>"+totalWidth);
                                                Log.d(TAG,"social List2==>"+gson.toJson(socialList));

                                                socialDataAdapter = new SocialDataAdapter(getContext(), socialList, limit, totalWidth, myString);
                                                listsView.setAdapter(socialDataAdapter);
                                            } else {
                                                Log.d(TAG,"IS THIS COMING HERERERRE>>>>==>"+socialList.size());
                                                // If onResume hid the list while offline, a new
                                                // adapter is set instead of updating the old one.
                                                if (listsView.getVisibility() == View.VISIBLE) {
                                                    Log.d(TAG,"VISIBLE");
                                                    socialDataAdapter.update(socialList, null, totalWidth);
                                                    socialDataAdapter.notifyDataSetChanged();
                                                } else {
                                                    Log.d(TAG,"NOT VISIBLE");
                                                    socialDataAdapter = new SocialDataAdapter(getContext(), socialList, limit, totalWidth, myString);
                                                    listsView.setAdapter(socialDataAdapter);
                                                }
                                            }

                                            listsView.setNestedScrollingEnabled(true);
                                            // Example: with totalPosts 25 and pages of 10, 10 and
                                            // 5, the list reaches 25 after the third page and the
                                            // adapter's setDataFinished is called with false.
                                            if (totalData == socialList.size())
                                                socialDataAdapter.setDataFinished(false);

                                            // Any exception from stopping the refresh circle is
                                            // only logged, so it cannot abort the runnable.
                                            try {
                                                swipeRefresh.setRefreshing(false);
                                            } catch (Exception exp) {
                                                exp.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (JSONException e1) {
                                // Malformed JSON or a missing required field ends the page here,
                                // and the spinners are cleared so they do not stay visible.
                                e1.printStackTrace();
                                stopLoadingIndicators();
                            }
                        }
                    });
            } catch (Exception exception) {
                // Catches errors from building the body or creating the call; they are only logged
                // and the indicators are left as they are.
                exception.printStackTrace();
            }
        } else {
            // Offline: no request is sent. A new adapter is built over the posts already held and
            // the spinners are not touched.
            Log.d(TAG, "or THIS ONE -" + afterIdType);
            socialDataAdapter = new SocialDataAdapter(getContext(), socialList, limit, totalWidth, myString);
            listsView.setAdapter(socialDataAdapter);
            listsView.setNestedScrollingEnabled(true);
        }
    }

    /**
     * Each time the fragment becomes visible, the host is asked to enable swiping, provided the
     * fragment is attached.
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

    /**
     * Callbacks the host activity must provide; onAttach throws if the host does not implement
     * them.
     */
    public interface OnFragmentInteractionListener {
        void enableSwipe();
        void showFilterPopup();
        void onFragmentInteraction(Uri uri);
    }

}
