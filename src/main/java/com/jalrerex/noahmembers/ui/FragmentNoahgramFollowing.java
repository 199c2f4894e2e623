/*
 * Shows the list of members one member follows, fetched page by page from the "member/following"
 * endpoint and filtered locally by name as the user types. onActivityCreated enqueues the first
 * getFollowing request and then binds the views. Each response is parsed on the OkHttp callback
 * thread into NoahGramMember objects appended to noahGramFollowerList, while offset, the adapter
 * and the host's tab count are updated on the UI thread. onLoadMoreFollowing requests further
 * pages until the loaded size reaches followingCount, and search filters what has been loaded so
 * far without sending a request. setAdapter creates NoahGramMemberAdapter on its first call and
 * updates that same adapter afterwards, and the host activity must implement
 * OnFragmentInteractionListener or attaching fails.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahGramMemberAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.NoahGramMember;
import com.jalrerex.noahmembers.models.NoahGramPost;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Lint's ValidFragment check is suppressed because of the constructor that takes memberId. The
 * system re-creates fragments through the empty constructor, so a re-created instance starts with
 * memberId 0 until its host, NoahGramMemberProfile, gives it the member id.
 */
@SuppressLint("ValidFragment")
public class FragmentNoahgramFollowing extends Fragment {

    public static final String TAG = FragmentNoahgramFollowing.class.getSimpleName();
    /**
     * Request code handed to the image picker so its result can be matched when it comes back to
     * the activity.
     */
    private static final int IMAGES_MULTI_SELECT = 10252;
    /**
     * Name of the private preferences file read for the "M_COLOR" text color of the empty message.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    BottomNavigationView navigationView;
    TextView message;
    SharedPreferences sharedPreferences;
    ProgressBar progressBar;
    ProgressBar progressBar2;
    LinearLayoutManager llm;
    NoahGramMemberAdapter adapter;
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Filtered result built by search; on blank search text it is the same object as
     * noahGramFollowerList, not a copy.
     */
    List<NoahGramMember> selectedNoahGramFollowerList;
    List<NoahGramPost> noahGramPostList = new ArrayList<>();
    int afterId = 0;
    int beforeId = 0;
    int dataCount = 0;
    Members member;
    /**
     * All members loaded so far, in the order pages arrived; its size drives offset and the
     * end-of-data check against followingCount.
     */
    List<NoahGramMember> noahGramFollowerList = new ArrayList<>();
    EditText searchText;
    /**
     * Member whose followings are requested; it is sent as "memberId" in every page request and
     * stays 0 until a constructor or the host sets it.
     */
    int memberId = 0;
    /**
     * Maximum number of images the picker lets the user choose when the add item is selected.
     */
    int remainingCount = 5;
    private RecyclerView listsView;
    private SwipeRefreshLayout swipeRefresh;
    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;
    /**
     * Total number of followings reported by the server in "count"; it stays 0 until the first
     * successful response.
     */
    int followingCount = 0;
    /**
     * Page size sent with each request and also handed to the adapter when it is created.
     */
    int limit = 20;
    /**
     * Start index of the next page; it is replaced by the list size after each successful
     * response, e.g. 0, then 20, then 40 with limit 20.
     */
    int offset = 0;

    /**
     * Used by the system when it re-creates the page, so memberId keeps its default of 0.
     */
    public FragmentNoahgramFollowing() {
        // Required empty public constructor
    }

    public FragmentNoahgramFollowing(int memberId) {
        this.memberId = memberId;
        Log.d(TAG, "FragmentNoahgramFollowing: " + memberId);
    }

    /**
     * Builds an instance whose two strings travel in the arguments bundle, so they survive
     * re-creation and are read back in onCreate.
     */
    public static FragmentNoahgramFollowing newInstance(String param1, String param2) {
        FragmentNoahgramFollowing fragment = new FragmentNoahgramFollowing();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests the next page of followed members and appends it to noahGramFollowerList. Without a
     * network connection only a toast is shown. View changes from the callbacks go through
     * runOnUiThread on the fragment's activity; a callback that arrives once the member has left
     * the screen (the fragment is detached) is dropped.
     */
    public void getFollowing() {
        try {
            if (CommonHelper.isNetworkAvailable(getContext())) {
                // The body carries memberId, limit and offset; the first call sends offset 0 and,
                // once 20 members are loaded, the next call sends offset 20.
                final JSONObject postParam = new JSONObject();
                postParam.put("memberId", memberId);
                postParam.put("limit", limit);
                postParam.put("offset", offset);
                Log.d(TAG, "getGramPosts: " + postParam.toString());
                // The request is built by dbHelper with method "GET" and enqueued, so both
                // callbacks below run on an OkHttp worker thread, not the UI thread.
                Call call = this.dbHelper.formSubmit(getContext(), "member/following", postParam, "GET");
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The activity is looked up at callback time, since the fragment may have
                        // been detached while the request was in flight.
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, activity.getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // string() reads the whole body into memory; it must happen before close,
                        // and the body cannot be read a second time.
                        String jsonData = response.body().string();
                        Log.d(TAG, "onResponse: " + jsonData);
                        response.body().close();
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }

                        try {
                            final JsonObject Jobject = (JsonObject) (new JsonParser()).parse(jsonData);

                            // String.matches needs the whole status to match, so only a status of
                            // exactly "success" takes this branch; anything else goes to the
                            // "errors" branch.
                            if (Jobject.get("status").getAsString().matches("success")) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                });

                                JsonArray dataObject = Jobject.getAsJsonArray("data");
                                // The total across all pages is read from this response before the
                                // page is parsed; onLoadMoreFollowing compares the loaded size
                                // against it.
                                followingCount = Jobject.get("count").getAsInt();
                                Log.d(TAG, "onResponse:followingCount " + followingCount);
                                dataCount = dataObject.size();
                                if (dataObject.size() > 0) {

                                    for (int i = 0; i < dataObject.size(); i++) {
                                        JsonObject myObject = dataObject.get(i).getAsJsonObject();

                                        NoahGramMember obj = new NoahGramMember();

                                        obj.setId(myObject.get("memberId").getAsInt());

                                        // The photo setter is called only when the field exists,
                                        // is not JSON null and is not an empty string; the name
                                        // fields below follow the same rule.
                                        if (myObject.has("photo") && (!myObject.get("photo").isJsonNull()) && (!myObject.get("photo").getAsString().equals("")) && myObject.get("photo").getAsString() != null) {
                                            obj.setPhoto(myObject.get("photo").getAsString());
                                        }

                                        if (myObject.has("firstName") && (!myObject.get("firstName").isJsonNull()) && (!myObject.get("firstName").getAsString().equals("")) && myObject.get("firstName").getAsString() != null) {
                                            obj.setFirstName(myObject.get("firstName").getAsString());
                                        }

                                        if (myObject.has("lastName") && (!myObject.get("lastName").isJsonNull() && (!myObject.get("lastName").getAsString().equals("")) && myObject.get("lastName").getAsString() != null)) {
                                            obj.setLastName(myObject.get("lastName").getAsString());
                                        }

                                        if (myObject.has("isFollowing") && ((!myObject.get("isFollowing").isJsonNull()))) {
                                            obj.setIsFollowing(myObject.get("isFollowing").getAsInt());
                                        }

                                        Log.d(TAG, "onResponse: OBJ " + obj.toString());

                                        // Members are appended rather than replacing the list, so
                                        // each page extends the pages before it; the list is
                                        // written here on the worker thread and read on the UI
                                        // thread.
                                        noahGramFollowerList.add(obj);

                                        Log.d(TAG, "onResponse: NOAGGRAM search " + noahGramFollowerList.size());

                                        Log.d(TAG, "onResponse: NOAGGRAM PHTO " + noahGramFollowerList.get(i).getPhoto());


                                    }
                                } else {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });
                                }

                                Log.d(TAG, "onResponse: " + dataObject.toString());


                                // All view work is posted to the UI thread; because it is posted
                                // from this worker thread, it runs after onActivityCreated has
                                // finished binding the views.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Hides the lower progress bar that onLoadMoreFollowing
                                        // shows while a further page is loading.
                                        if (progressBar2.getVisibility() == View.VISIBLE) {
                                            progressBar2.setVisibility(View.GONE);
                                        }
                                        if (noahGramFollowerList.size() == 0) {
                                            progressBar2.setVisibility(View.GONE);
                                        }

                                        // The next page starts after everything loaded so far:
                                        // with a count of 45 and limit 20, offsets go 20, then 40,
                                        // then 45 after a last page of 5.
                                        offset = noahGramFollowerList.size();
                                        // Shows the full accumulated list, not a search result.
                                        setAdapter(noahGramFollowerList);

                                        // Sends the server total to the host for its tab;
                                        // mListener is the host set in onAttach.
                                        mListener.updateTabCountFromFollowing(followingCount);

                                        // Once the loaded size equals the server total, the
                                        // adapter gets setDataFinished(false); with a count of 45
                                        // that happens after the third page.
                                        if (followingCount == noahGramFollowerList.size()) {
                                            adapter.setDataFinished(false);
                                        }
                                    }
                                });


                            } else {
                                // A non-success status is reported through
                                // CommonHelper.errorMessage with the response's "errors" string,
                                // and the list, offset and count stay unchanged.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommonHelper.errorMessage(Jobject.get("errors").getAsString());
                                    }
                                });

                            }


                        } catch (JsonSyntaxException e) {
                            // Malformed JSON is only logged; nothing is shown and progressBar2
                            // keeps whatever state it had.
                            e.printStackTrace();
                        }

                    }
                });
            } else {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Without a connection only the toast appears; offset and the list stay
                        // unchanged, so a later call asks for the same page again.
                        Toast.makeText(getContext(), getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions from building the JSON body or from the activity cast land here and are
            // only logged.
            e.printStackTrace();
        }
    }

    public void loadPosts(final int afterId, final int beforeId) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request is enqueued before the views are found; its UI work reaches the main thread
        // only after this method returns, when progressBar2, message and listsView are set.
        getFollowing();
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, getContext().MODE_PRIVATE);
        listsView = (RecyclerView) getView().findViewById(R.id.gram_list);
        llm = new LinearLayoutManager(getContext());
        listsView.setLayoutManager(llm);
        listsView.setVisibility(View.VISIBLE);
        listsView.setNestedScrollingEnabled(true);
        swipeRefresh = (SwipeRefreshLayout) getView().findViewById(R.id.swipe_refresh);
        progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
        progressBar2 = (ProgressBar) getView().findViewById(R.id.progress_bar_2);
        searchText = (EditText) getView().findViewById(R.id.search);
        searchText.setVisibility(View.VISIBLE);

        // Pull-to-refresh is hidden on this page, so reloading goes through getFollowing and
        // onLoadMoreFollowing.
        swipeRefresh.setVisibility(View.GONE);

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                String ch = charSequence.toString();
                // Every keystroke re-filters the members already loaded; typing sends no request.
                search(ch);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        navigationView = (BottomNavigationView) getView().findViewById(R.id.bottom_navigation);
        // The bottom navigation is hidden, though its tint and item listener are still set up
        // below.
        navigationView.setVisibility(View.GONE);
        navigationView.setBackgroundColor(Color.WHITE);
        message = (TextView) getView().findViewById(R.id.message);
        // M_COLOR falls back to the default_color resource; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        message.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // noahGramPostList receives no entries in this class, so the empty message shows here
        // until setAdapter gets a non-empty list.
        if (noahGramPostList.size() == 0) {
            message.setVisibility(View.VISIBLE);
            message.setText(getString(R.string.not_following_anyone_message));
        } else {
            message.setVisibility(View.GONE);
        }

        //NoahGram Menu=====
        int color = Color.GRAY;

        ColorStateList csl = ColorStateList.valueOf(color);

        navigationView.setItemIconTintList(csl);

        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

                                                               @Override
                                                               public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                                                                   Intent intent;
                                                                   switch (item.getItemId()) {

                                                                       case R.id.home:
                                                                           // Home only scrolls the list back to the top; the
                                                                           // task sent to AsyncTask has an empty body.
                                                                           listsView.scrollToPosition(0);
                                                                           AsyncTask.execute(new Runnable() {
                                                                               @Override
                                                                               public void run() {
                                                                               }
                                                                           });

                                                                           break;

                                                                       case R.id.like:
                                                                           intent = new Intent(getContext(), LikeActivity.class);
                                                                           startActivity(intent);

                                                                           break;
                                                                       case R.id.search:

                                                                           intent = new Intent(getContext(), SearchPostActivity.class);
                                                                           startActivity(intent);
                                                                           break;

                                                                       case R.id.add:
                                                                           // The picker allows up to remainingCount images and
                                                                           // opens facing the front camera. It is started from
                                                                           // the activity, so the result returns to the
                                                                           // activity under IMAGES_MULTI_SELECT.
                                                                           Options pix = Options.init();

                                                                           pix.setRequestCode(IMAGES_MULTI_SELECT); //Identifier for pix return
                                                                           pix.setCount(remainingCount); //Image count to be picked
                                                                           pix.setFrontfacing(true);
                                                                           pix.setScreenOrientation(1);


                                                                           Pix.start(FragmentNoahgramFollowing.this.getActivity(), pix);
                                                                           break;

                                                                   }
                                                                   // Returning false keeps the tapped item from being
                                                                   // shown as selected.
                                                                   return false;
                                                               }
                                                           }

        );


        FloatingActionButton fab = (FloatingActionButton) getView().findViewById(R.id.fab);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attaching fail with a
        // RuntimeException, so getFollowing can call mListener without a null check while
        // attached.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // A page the system recreates records itself in the host's field; the host gives it the
        // member id before its first load in onActivityCreated.
        if (context instanceof NoahGramMemberProfile && ((NoahGramMemberProfile) context).following == null) {
            ((NoahGramMemberProfile) context).following = this;
        }
    }

    /**
     * Forwards a URI to the host; once onDetach has cleared mListener, the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The two strings are read only when the instance came from newInstance; the memberId
     * constructor sets no arguments.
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
     * Inflates the same layout that FragmentNoahgramPeople uses, which is why both find the same
     * view ids.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_fragment_noah_gram, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Requests the next page while fewer members than followingCount are loaded. Otherwise it
     * makes the same setDataFinished(false) call as getFollowing.
     */
    public void onLoadMoreFollowing() {

        Log.d(TAG, "onLoadMoreFlaggedComment: " + followingCount);

        // With a count of 45 and 40 loaded, the lower progress bar shows and the page at offset 40
        // is requested; with 45 loaded, nothing is requested.
        if (noahGramFollowerList.size() < followingCount) {
            progressBar2.setVisibility(View.VISIBLE);
            getFollowing();
        } else {
            adapter.setDataFinished(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: FRAGGRAM ");

    }

    /**
     * Shows members whose "first middle last" name, lowercased, contains the typed text, or the
     * full list when the text is blank; for example "n l" matches "Ann Lee" because "ann lee"
     * contains it.
     */
    public void search(String text) {

            // A fresh list on each call keeps one filter's result from leaking into the next.
            selectedNoahGramFollowerList = new ArrayList();

            // Trimming is used only for the blank check; the match uses the text as typed, so "ann
            // " matches "Ann Lee" but not "Ann".
            if (!text.trim().equals("")) {
                if (noahGramFollowerList != null && noahGramFollowerList.size() > 0) {
                    for (int i = 0; i < noahGramFollowerList.size(); ++i) {

                        String fullName = noahGramFollowerList.get(i).getFirstName();

                        // The middle name is added only when it is non-null, non-blank and not the
                        // literal text "null".
                        if ((noahGramFollowerList.get(i).getMiddleName() != null) && !(noahGramFollowerList.get(i).getMiddleName().trim().equals("")) && !(noahGramFollowerList.get(i).getMiddleName().trim().equals("null"))) {
                            fullName += " " + noahGramFollowerList.get(i).getMiddleName();
                        }

                        // The last name is appended without a check, and string concatenation
                        // turns a null value into the text "null".
                        fullName += " " + noahGramFollowerList.get(i).getLastName();


                        fullName = fullName.toLowerCase(Locale.ENGLISH);

                        if (fullName.contains(text.toLowerCase())) {
                            selectedNoahGramFollowerList.add(noahGramFollowerList.get(i));
                        }

                    }

                }
            } else {

                if (noahGramFollowerList != null) {
                    // Blank text hands over the master list itself, so pages appended later also
                    // show up in it.
                    selectedNoahGramFollowerList = noahGramFollowerList;
                }
            }

            setAdapter(selectedNoahGramFollowerList);

    }

    /**
     * Shows the empty message for an empty list and hides it otherwise. The first call creates the
     * adapter with 4 and limit, and later lists go to the same adapter's update followed by a
     * redraw. The parameter hides the field of the same name.
     */
    public void setAdapter(List<NoahGramMember> noahGramFollowerList) {
        if (noahGramFollowerList.size() > 0) {
            message.setVisibility(View.GONE);
        } else {
            message.setVisibility(View.VISIBLE);
            message.setText(getString(R.string.not_following_anyone_message));
        }

        if (adapter == null) {
            adapter = new NoahGramMemberAdapter(getContext(), noahGramFollowerList, 4, limit );
            listsView.setAdapter(adapter);
            Log.d(TAG, "run: GRAM " + noahGramFollowerList.size());
        } else {
            Log.d(TAG, "run: update " + noahGramFollowerList.size());
            adapter.update(noahGramFollowerList);
            adapter.notifyDataSetChanged();
        }
    }



    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called from getFollowing on the UI thread with the server's total following count.
         */
        void updateTabCountFromFollowing(int mCount);

        void onFragmentInteraction(Uri uri);
    }
}
