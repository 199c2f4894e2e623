/*
 * Lists the followers of one member in a RecyclerView, paging them from the followers endpoint and
 * filtering the loaded ones by name as the user types. onActivityCreated starts the first
 * getFollowers request and wires up the views. Each response is parsed into NoahGramMember objects
 * off the main thread and then merged into noahGramFollowerList on the main thread. There offset
 * advances to the list size, the host receives the total count through
 * OnFragmentInteractionListener, and setAdapter refreshes the list. onLoadMore asks for further
 * pages until the loaded size reaches the server's count, and search feeds a filtered view of the
 * same list to setAdapter.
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

import com.fxn.pix.Pix;
import com.fxn.pix.Options;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */

@SuppressLint("ValidFragment")
public class FragmentNoahgramFollower extends Fragment {
    public static final String TAG = FragmentNoahgramFollower.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    ZDBHelper dbHelper = new ZDBHelper();

    List<NoahGramPost> noahGramPostList = new ArrayList<>();
    int afterId = 0;
    int beforeId = 0;
    LinearLayoutManager llm;
    NoahGramMemberAdapter adapter;
    TextView message;
    EditText searchText;
    Members member;
    private RecyclerView listsView;
    /**
     * Size of the last page received; followerCount holds the server's total, which onLoadMore
     * compares with the loaded size.
     */
    int dataCount = 0;
    int followerCount = 0;
    BottomNavigationView navigationView;
    /**
     * Page size for the followers request, also passed to the adapter when it is created.
     */
    int limit = 20;
    /**
     * Number of followers already loaded, sent as the request offset. With limit 20, after pages
     * of 20 and 7 it is 27, so a third request would start at 27.
     */
    int offset = 0;
    List<NoahGramMember> noahGramFollowerList = new ArrayList<>();
    int memberId = 0;
    ProgressBar progressBar;
    ProgressBar progressBar2;
    SharedPreferences sharedPreferences;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Highest number of images the picker opened from the add navigation item may return.
     */
    int remainingCount = 5;
    /**
     * Result of the last search; for a blank keyword it is the same list object as
     * noahGramFollowerList.
     */
    List<NoahGramMember> selectedNoahGramFollowerList;

    private static final int IMAGES_MULTI_SELECT = 10252;

    /**
     * Fragments rebuilt by the system go through the empty constructor instead, which leaves
     * memberId at 0 unless it is set again.
     */
    public FragmentNoahgramFollower(int memberId) {
        this.memberId = memberId;
        Log.d(TAG, "FragmentNoahgramFollower: "+ memberId);
    }

    public void loadPosts(int afterId, int beforeId) {
    }

    /**
     * Requests one page of followers for memberId at the current offset and limit. Parsing happens
     * on the OkHttp thread; the results, the count and all view changes are applied in main-thread
     * runnables. A failure, a missing network or a non-success status only shows a message and
     * leaves offset and the list as they were, so a later call asks for the same page again.
     */
    public void getFollowers( ) {
        try {
            if (CommonHelper.isNetworkAvailable(getContext())) {
                JSONObject params = new JSONObject();
                Log.d(TAG, "getGramPosts: " + params.toString());
                params.put("memberId", memberId);

                params.put("limit", limit);
                params.put("offset", offset);

                dbHelper.formSubmit(getContext(), "member/followers", params, "GET").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The activity is captured once and checked, so a detached fragment shows
                        // no toast.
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
                    public void onResponse(Call call, Response response) throws IOException {
                        final String followerList = response.body().string();
                        Log.d(TAG, "onResponse: " + followerList);
                        response.body().close();
                        try {
                            // A parsing problem, a missing field or a non-object element throws
                            // inside this try and is printed; nothing is added to the list then.
                            JsonObject jsonObject = (JsonObject) new JsonParser().parse(followerList);
                            // matches uses "success" as a regex over the whole value, so only an
                            // exact match counts.
                            if (jsonObject.get("status").getAsString().matches("success")) {
                                ((Activity)getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                                JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                                // count is the server's total number of followers, not the page
                                // size; it drives onLoadMore and the tab count.
                                followerCount = jsonObject.get("count").getAsInt();
                                Log.d(TAG, "onResponse:followerCount "+followerCount);
                                dataCount = jsonArray.size();
                                // The page is built in a local list and merged into
                                // noahGramFollowerList only inside the UI runnable, so the shared
                                // list and offset change on the main thread, where search and the
                                // adapter read them.
                                final List<NoahGramMember> followerPage = new ArrayList<>();
                                if (jsonArray.size() > 0) {
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JsonObject jsonObject1 = jsonArray.get(i).getAsJsonObject();
                                        NoahGramMember noahGramMember = new NoahGramMember();
                                        // Each entry's id is taken from its memberId key.
                                        noahGramMember.setId(jsonObject1.get("memberId").getAsInt() );
                                        // Text fields are set only when present, non-null and
                                        // non-empty, so missing values keep NoahGramMember's
                                        // defaults.
                                        if (jsonObject1.has("photo") && !jsonObject1.get("photo").isJsonNull() && !jsonObject1.get("photo").getAsString().equals("")
                                                && jsonObject1.get("photo").getAsString() != null
                                        ) {
                                            noahGramMember.setPhoto(jsonObject1.get("photo").getAsString());
                                        }
                                        if (jsonObject1.has("firstName") && !jsonObject1.get("firstName").isJsonNull() && !jsonObject1.get("firstName").getAsString().equals("")
                                                && jsonObject1.get("firstName").getAsString() != null
                                        ) {
                                            noahGramMember.setFirstName(jsonObject1.get("firstName").getAsString());
                                        }
                                        if (jsonObject1.has("lastName") && !jsonObject1.get("lastName").isJsonNull() && !jsonObject1.get("lastName").getAsString().equals("")
                                                && jsonObject1.get("lastName").getAsString() != null
                                        ) {
                                            noahGramMember.setLastName(jsonObject1.get("lastName").getAsString());
                                        }
                                        if (jsonObject1.has("isFollowing") && !jsonObject1.get("isFollowing").isJsonNull()
                                        ) {
                                            // isFollowing is read as an int rather than a boolean.
                                            noahGramMember.setIsFollowing(jsonObject1.get("isFollowing").getAsInt());
                                        }
                                        followerPage.add(noahGramMember);
                                    }

                                } else {
                                    ((Activity)getContext()).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });
                                }
                                ((Activity)getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        noahGramFollowerList.addAll(followerPage);
                                        // Hides the loading indicator that onLoadMore shows, now
                                        // that the page has arrived.
                                        if (progressBar2.getVisibility() == View.VISIBLE) {
                                            progressBar2.setVisibility(View.GONE);
                                        }
                                        if (noahGramFollowerList.size() == 0) {
                                            progressBar2.setVisibility(View.GONE);
                                        }
                                        // offset follows the loaded size; for example, 20 loaded
                                        // plus a page of 20 gives offset 40 for the next request.
                                        offset = noahGramFollowerList.size();
                                        // mListener is null after onDetach; this try keeps an
                                        // exception there from stopping the adapter update below.
                                        try {
                                            mListener.updateTabCountFromFollower(followerCount);
                                        }catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        setAdapter(noahGramFollowerList);
                                        // Once every follower reported by count is loaded, the
                                        // adapter gets setDataFinished(false), the same call
                                        // onLoadMore makes when nothing is left.
                                        if (followerCount == noahGramFollowerList.size()) {
                                            adapter.setDataFinished(false);
                                        }
                                    }
                                });
                            } else {
                                ((Activity)getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On a non-success status the errors text from the
                                        // response is shown.
                                        CommonHelper.errorMessage(jsonObject.get("errors").getAsString());
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            } else {
                ((Activity)getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), getString(R.string.message_check_internet_connection), Toast.LENGTH_LONG).show();
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request is sent before the views are looked up. Its results are posted to the main
        // thread from the OkHttp callback, so they run after this method returns and the views
        // below are assigned.
        getFollowers();

        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, getContext().MODE_PRIVATE);
        listsView = (RecyclerView) getView().findViewById(R.id.gram_list);
        llm = new LinearLayoutManager(getContext());
        progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
        progressBar2 = (ProgressBar) getView().findViewById(R.id.progress_bar_2);
        navigationView = (BottomNavigationView) getView().findViewById(R.id.bottom_navigation);
        navigationView.setVisibility(View.GONE);
        navigationView.setBackgroundColor(Color.WHITE);
        listsView.setLayoutManager(llm);
        swipeRefresh = (SwipeRefreshLayout) getView().findViewById(R.id.swipe_refresh);
        swipeRefresh.setVisibility(View.GONE);
        listsView.setVisibility(View.VISIBLE);
        message = (TextView) getView().findViewById(R.id.message);
        // The message colour comes from the M_COLOR preference, falling back to the default_color
        // resource; parseColor expects a value such as #RRGGBB.
        message.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        searchText = (EditText) getView().findViewById(R.id.search);
        searchText.setVisibility(View.VISIBLE);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change of the text, including deleting back to empty, which
                // restores the full list.
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if(noahGramPostList.size() == 0) {
            message.setVisibility(View.VISIBLE);
            message.setText(getString(R.string.no_followers_message));
        } else {
            message.setVisibility(View.GONE);
        }
        navigationView.setItemIconTintList(ColorStateList.valueOf(Color.GRAY));

        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Intent intent;
                switch (item.getItemId()) {
                    case R.id.home:
                        // Home scrolls the list back to the first follower.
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
                        // Opens the Pix image picker from the host activity with request code
                        // IMAGES_MULTI_SELECT, at most remainingCount images and front-facing set.
                        Options options = Options.init();
                        options.setRequestCode(IMAGES_MULTI_SELECT);
                        options.setCount(remainingCount);
                        options.setFrontfacing(true);
                        options.setScreenOrientation(1);
                        Pix.start(getActivity(), options);
                        break;
                    default:
                        break;
                }
                // Returning false keeps the tapped item from being shown as selected.
                return false;
            }
        });

        FloatingActionButton fab = (FloatingActionButton) getView().findViewById(R.id.fab);


    }

    private OnFragmentInteractionListener mListener;

    public FragmentNoahgramFollower() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentNoahgramFollower.
     */
    public static FragmentNoahgramFollower newInstance(String param1, String param2) {
        // The two strings travel in the arguments bundle and are read back in onCreate, so they
        // survive recreation. memberId is not among them, so an instance made here has memberId 0
        // until the field is set.
        FragmentNoahgramFollower fragment = new FragmentNoahgramFollower();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails when the fragment attaches rather than
        // when a page loads.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // A page the system recreates records itself in the host's field; the host gives it the
        // member id before its first load in onActivityCreated.
        if (context instanceof NoahGramMemberProfile && ((NoahGramMemberProfile) context).follower == null) {
            ((NoahGramMemberProfile) context).follower = this;
        }
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only for instances made through newInstance; otherwise mParam1 and
        // mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment_noah_gram, container, false);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached host is no longer called; onButtonPressed checks for null, and
        // the page handler catches the exception.
        mListener = null;
    }

    public void onLoadMore( ) {
        Log.d("mimi", "onLoadMoreFlaggedComment: "+followerCount);
        // Requests another page only while fewer followers than followerCount are loaded.
        // Otherwise it tells the adapter that loading has finished.
        if (noahGramFollowerList.size() < followerCount) {
            // Shown here and hidden again by the page handler in getFollowers.
            progressBar2.setVisibility(View.VISIBLE);
            getFollowers();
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
     * For each loaded follower, builds a name from the first name, an optional middle name and the
     * last name, and keeps those that contain the keyword, ignoring case. The name is lowercased
     * with Locale.ENGLISH and the keyword with the default locale. For first name "Ann", no middle
     * name and last name "Lee", the name is "ann lee", so the keyword "n l" matches. A blank
     * keyword passes on the full list itself.
     */
    public void search(String keyword) {
        selectedNoahGramFollowerList = new ArrayList<>();
        if (!keyword.trim().equals("")) {
            if (noahGramFollowerList != null && noahGramFollowerList.size()  > 0) {
                for(int i = 0; i < noahGramFollowerList.size(); i++) {
                    String name = noahGramFollowerList.get(i).getFirstName();
                    // A middle name that is blank or the text "null" is left out, so no extra
                    // space or literal null enters the name.
                    if (noahGramFollowerList.get(i).getMiddleName() != null && !noahGramFollowerList.get(i).getMiddleName().trim().equals("")
                    && !noahGramFollowerList.get(i).getMiddleName().trim().equals("null")) {
                        name = name + " " + noahGramFollowerList.get(i).getMiddleName();
                    }
                    name = name + " " + noahGramFollowerList.get(i).getLastName();
                    if(name.toLowerCase(Locale.ENGLISH).contains(keyword.toLowerCase())) {
                        selectedNoahGramFollowerList.add(noahGramFollowerList.get(i));
                    }
                }
            }
        } else {
            if (noahGramFollowerList != null) {
                selectedNoahGramFollowerList = noahGramFollowerList;
            }
        }
        // The filtered list goes through the same adapter as loaded pages.
        setAdapter(selectedNoahGramFollowerList);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        /**
         * Receives the server's total follower count after each successful page.
         */
        void updateTabCountFromFollower(int count);
    }


    /**
     * The first call creates the adapter with this list, a constant 3 and limit, and attaches it;
     * later calls hand the new list to update and redraw. The empty-state message follows the size
     * of the list passed in, so a search with no hits shows it too.
     */
    public void setAdapter(List<NoahGramMember> noahGramPostList) {
        if (noahGramPostList.size() > 0) {
            message.setVisibility(View.GONE);
        } else {
            message.setVisibility(View.VISIBLE);
            message.setText(getString(R.string.no_followers_message));
        }
        if (adapter == null) {
            adapter = new NoahGramMemberAdapter(getContext(), noahGramPostList, 3, limit);
            listsView.setAdapter(adapter);
            Log.d(TAG, "run: GRAM "+noahGramPostList.size());
            listsView.setNestedScrollingEnabled(true);
        } else {
            Log.d(TAG, "run: update "+ noahGramPostList.size());
            adapter.update(noahGramPostList);
            adapter.notifyDataSetChanged();
        }

    }
}
