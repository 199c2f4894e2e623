/*
 * Shows a list of NoahGramMember entries received through its public setAdapter, using the same
 * layout and bottom-navigation handlers as the following page; the class sends no network request
 * of its own. onActivityCreated binds the list, message, progress bars and navigation. It also
 * hides the navigation bar and pull-to-refresh and colors the message from the "M_COLOR"
 * preference. setAdapter builds NoahGramMemberAdapter once, with the isFrom value passed on that
 * first call, and afterwards only swaps the list. The host activity must implement
 * OnFragmentInteractionListener or attaching fails.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.NoahGramMember;
import com.jalrerex.noahmembers.models.NoahGramPost;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FragmentNoahgramPeople extends Fragment {

    public static final String TAG = FragmentNoahgramPeople.class.getSimpleName();
    /**
     * Request code given to the image picker so its result can be matched when it returns to the
     * activity.
     */
    private static final int IMAGES_MULTI_SELECT = 10252;
    /**
     * Private preferences file that supplies the "M_COLOR" text color of the message.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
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
    List<NoahGramPost> noahGramPostList = new ArrayList<>();
    int afterId = 0;
    int beforeId = 0;
    int limit = 3;
    int dataCount = 0;
    Members member;
    private RecyclerView listsView;
    private SwipeRefreshLayout swipeRefresh;
    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;
    int isFrom = 0;
    /**
     * Maximum number of images the picker allows when the add item is selected.
     */
    int remainingCount = 5;

    /**
     * The only constructor; the system also uses it when it re-creates the page.
     */
    public FragmentNoahgramPeople() {
        // Required empty public constructor
    }

    /**
     * Passes the two strings through the arguments bundle, where onCreate reads them back, so they
     * survive re-creation with the fragment.
     */
    public static FragmentNoahgramPeople newInstance(String param1, String param2) {
        FragmentNoahgramPeople fragment = new FragmentNoahgramPeople();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public void loadPosts(final int afterId, final int beforeId) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Preferences are opened first because the message color below is read from them.
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, getContext().MODE_PRIVATE);
        listsView = (RecyclerView) getView().findViewById(R.id.gram_list);
        llm = new LinearLayoutManager(getContext());
        listsView.setLayoutManager(llm);
        listsView.setVisibility(View.VISIBLE);
        progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
        progressBar2 = (ProgressBar) getView().findViewById(R.id.progress_bar_2);

        navigationView = (BottomNavigationView) getView().findViewById(R.id.bottom_navigation);
        // The bottom navigation is hidden, though its tint and listener are still set up below.
        navigationView.setVisibility(View.GONE);
        navigationView.setBackgroundColor(Color.WHITE);

        message = (TextView) getView().findViewById(R.id.message);

        swipeRefresh = (SwipeRefreshLayout) getView().findViewById(R.id.swipe_refresh);

        // Pull-to-refresh is hidden, so nothing on this page reloads by swiping.
        swipeRefresh.setVisibility(View.GONE);

        // M_COLOR falls back to the default_color resource; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        message.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // noahGramPostList gets no entries in this class, so the message is visible until
        // setAdapter receives a non-empty list; unlike the following page, no text is set here, so
        // the message keeps whatever text it already has.
        if (noahGramPostList.size() == 0) {
            message.setVisibility(View.VISIBLE);
        } else {
            message.setVisibility(View.GONE);
        }

        //NoahGram Menu=====
        int color = Color.GRAY;

        // One gray tint covers every icon state, so a selected item looks the same as the others.
        ColorStateList csl = ColorStateList.valueOf(color);

        navigationView.setItemIconTintList(csl);

        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

                                                               @Override
                                                               public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                                                                   Intent intent;
                                                                   switch (item.getItemId()) {

                                                                       case R.id.home:
                                                                           // Home scrolls the list to the top; the runnable
                                                                           // given to AsyncTask has an empty body.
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
                                                                           // Allows up to remainingCount images and opens
                                                                           // facing the front camera; it is started from the
                                                                           // activity, so the result returns there under
                                                                           // IMAGES_MULTI_SELECT.
                                                                           Options pix = Options.init();

                                                                           pix.setRequestCode(IMAGES_MULTI_SELECT); //Identifier for pix return
                                                                           pix.setCount(remainingCount); //Image count to be picked
                                                                           pix.setFrontfacing(true);
                                                                           pix.setScreenOrientation(1);


                                                                           Pix.start(FragmentNoahgramPeople.this.getActivity(), pix);
                                                                           break;

                                                                   }
                                                                   // Returning false keeps the tapped item from being
                                                                   // marked selected.
                                                                   return false;
                                                               }
                                                           }

        );


        FloatingActionButton fab = (FloatingActionButton) getView().findViewById(R.id.fab);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the listener makes attaching fail with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The strings are present only when the instance came from newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Same layout as FragmentNoahgramFollowing, so both look up the same view ids.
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

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: FRAGGRAM ");

    }

    /**
     * Toggles the empty message by list size, then creates the adapter on first use or passes the
     * new list to update. isFrom reaches the adapter only at creation: after setAdapter(a, 2) and
     * then setAdapter(b, 5), the adapter was built with 2 and only its list changes. The last
     * constructor argument is 0, where the following page passes its limit.
     */
    public void setAdapter(List<NoahGramMember> noahGramFollowerList, int isFrom) {
        if (noahGramFollowerList.size() > 0) {
            message.setVisibility(View.GONE);
        } else {
            message.setVisibility(View.VISIBLE);
        }

        if (adapter == null) {
            adapter = new NoahGramMemberAdapter(getContext(), noahGramFollowerList, isFrom, 0);
            listsView.setAdapter(adapter);
            Log.d(TAG, "run: GRAM " + noahGramFollowerList.size());
            // Nested scrolling is turned off only when the adapter is first created; the following
            // page turns it on instead.
            listsView.setNestedScrollingEnabled(false);
        } else {
            Log.d(TAG, "run: update " + noahGramFollowerList.size());
            adapter.update(noahGramFollowerList);
            // listsView.getAdapter() returns the adapter set above, so this redraws the same
            // adapter whose list update just replaced.
            listsView.getAdapter().notifyDataSetChanged();
        }
    }
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
