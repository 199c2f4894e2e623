/*
 * Shows a list of NoahGramMember posts in a RecyclerView. A text message appears while the list is
 * empty, and a bottom navigation bar has items that start a multi-image picker, scroll the list to
 * the top, or open the like and search screens. The layout is inflated in onCreateView and every
 * view is looked up in onActivityCreated, so setAdapter may only run after that callback has set
 * message and listsView. The host context must implement OnFragmentInteractionListener, which
 * onAttach checks, and the message color comes from the M_COLOR shared preference.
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

import com.fxn.pix.Pix;
import com.fxn.pix.Options;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahGramMemberAdapter;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.NoahGramMember;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link FragmentNoahgramPlaces.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link FragmentNoahgramPlaces#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentNoahgramPlaces extends Fragment {
    public static final String TAG = FragmentNoahgramPlaces.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Same value as the literal request code handed to the image picker in the add item below; if
     * one changes, change the other so results can still be matched.
     */
    private static final int IMAGES_MULTI_SELECT = 10252;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private String mParam1;
    private String mParam2;
    NoahGramMemberAdapter adapter;
    TextView message;
    Members member;
    ProgressBar progressBar;
    ProgressBar progressBar2;
    SharedPreferences sharedPreferences;
    private RecyclerView listsView;
    private OnFragmentInteractionListener mListener;
    private SwipeRefreshLayout swipeRefresh;
    ZDBHelper dbHelper = new ZDBHelper();
    BottomNavigationView navigationView;
    List<NoahGramMember> noahGramPostList = new ArrayList<>();
    /**
     * remainingCount caps how many images the picker lets the user choose, starting at 5. isFrom
     * is overwritten by every setAdapter call and handed to the adapter when the adapter is first
     * built.
     */
    int afterId = 0, beforeId = 0, limit = 3, dataCount = 0, isFrom = 0, remainingCount = 5;
    LinearLayoutManager llm;

    /**
     * Stores both strings in the arguments bundle, which the framework keeps across fragment
     * re-creation; onCreate copies them back into mParam1 and mParam2.
     */
    public static FragmentNoahgramPlaces newInstance(String param1, String param2) {
        FragmentNoahgramPlaces fragment = new FragmentNoahgramPlaces();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public void loadPosts(int after, int before) {

    }

    /**
     * Runs after onCreateView, so getView() returns the inflated layout here; every view field
     * later used by setAdapter and the navigation listener is assigned in this method.
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        this.listsView = (RecyclerView) getView().findViewById(R.id.gram_list);
        this.llm = new LinearLayoutManager(getContext());
        // The list stays shown while the bottom bar and
        // swipe refresh are hidden.
        this.listsView.setVisibility(View.VISIBLE);
        this.listsView.setLayoutManager(this.llm);
        progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
        this.progressBar2 = (ProgressBar) getView().findViewById(R.id.progress_bar_2);
        this.navigationView = (BottomNavigationView) getView().findViewById(R.id.bottom_navigation);
        this.navigationView.setVisibility(View.GONE);
        this.swipeRefresh = (SwipeRefreshLayout) getView().findViewById(R.id.swipe_refresh);
        this.swipeRefresh.setVisibility(View.GONE);
        this.navigationView.setBackgroundColor(Color.WHITE);
        this.navigationView.setItemIconTintList(ColorStateList.valueOf(Color.GRAY));
        this.message = (TextView) getView().findViewById(R.id.message);
        // Falls back to the default_color string resource when M_COLOR was never saved;
        // Color.parseColor throws IllegalArgumentException if the stored text is not a valid
        // color.
        this.message.setTextColor(Color.parseColor(this.sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // On a fresh fragment the post list is a new empty ArrayList, so the empty-state message
        // starts visible until setAdapter receives posts.
        if (this.noahGramPostList.size() == 0) {
            this.message.setVisibility(View.VISIBLE);
        } else {
            this.message.setVisibility(View.GONE);
        }
        this.navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Intent intent;
                switch (item.getItemId()) {
                    case R.id.add:
                        Options options = Options.init();
                        options.setRequestCode(10252);
                        // The picker allows at most remainingCount images, which is 5 with the
                        // initial field value.
                        options.setCount(FragmentNoahgramPlaces.this.remainingCount);
                        options.setFrontfacing(true);
                        options.setScreenOrientation(1);
                        // The picker is started from the host activity rather than from this
                        // fragment.
                        Pix.start(FragmentNoahgramPlaces.this.getActivity(), options);
                        break;
                    case R.id.home:
                        // Jumps straight to the first row without smooth scrolling.
                        FragmentNoahgramPlaces.this.listsView.scrollToPosition(0);
                        AsyncTask.execute(new Runnable() {
                            public void run() {
                            }
                        });
                        break;
                    case R.id.like:
                        intent = new Intent(FragmentNoahgramPlaces.this.getContext(), LikeActivity.class);
                        FragmentNoahgramPlaces.this.startActivity(intent);
                        break;
                    case R.id.search:
                        intent = new Intent(FragmentNoahgramPlaces.this.getContext(), SearchPostActivity.class);
                        FragmentNoahgramPlaces.this.startActivity(intent);
                        break;
                }
                // Returning false tells BottomNavigationView not to show the tapped item as
                // selected, so the highlight does not move for any of these actions.
                return false;
            }
        });
        FloatingActionButton fab = (FloatingActionButton) getView().findViewById(R.id.fab);
    }

    /**
     * Throws RuntimeException at attach time when the host does not implement
     * OnFragmentInteractionListener, so any other host crashes as soon as the fragment is added.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            this.mListener = (OnFragmentInteractionListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    /**
     * Does nothing after onDetach, which clears mListener.
     */
    public void onButtonPressed(Uri uri) {
        if (this.mListener != null) {
            this.mListener.onFragmentInteraction(uri);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.mParam1 = getArguments().getString(ARG_PARAM1);
            this.mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment_noah_gram, container, false);
    }

    /**
     * Dropping the listener keeps the fragment from holding a reference to the detached activity.
     */
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
    }

    public void onResume() {
        super.onResume();
        Log.d(this.TAG, "onResume: FRAGGRAM ");
    }

    /**
     * The first call builds the adapter with posts and isFrom. Later calls pass the new posts to
     * adapter.update and redraw the list, and the adapter keeps the isFrom it was built with even
     * though the field changes. The message shows only for an empty list: 0 posts shows it, 3
     * posts hide it. Requires onActivityCreated to have run, since message and listsView are set
     * there.
     */
    public void setAdapter(List<NoahGramMember> posts, int isFrom) {
        this.isFrom = isFrom;
        if (posts.size() > 0) {
            this.message.setVisibility(View.GONE);
        } else {
            this.message.setVisibility(View.VISIBLE);
        }
        if (this.adapter == null) {
            this.adapter = new NoahGramMemberAdapter(getContext(), posts, this.isFrom, 0);
            this.listsView.setAdapter(this.adapter);
            Log.d(this.TAG, "run: GRAM " + posts.size());
            // Set once when the adapter is first attached; it stays in effect for later updates.
            this.listsView.setNestedScrollingEnabled(false);
            return;
        }

        Log.d(this.TAG, "run: update " + posts.size());
        this.adapter.update(posts);
        // getAdapter() returns the adapter built on the first call, so this redraws every row with
        // the updated data.
        this.listsView.getAdapter().notifyDataSetChanged();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
