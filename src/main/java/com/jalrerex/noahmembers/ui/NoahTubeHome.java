/*
 * Shows a video home screen from locally stored data: featured, popular and latest video rows plus
 * a category list, each backed by its own VideosAdapter and filtered by the content language saved
 * in shared preferences. onCreateView wires the views. Each onResume first calls syncData, which
 * pulls categories and then videos from the server in the background, and then getData, which
 * reads the local database and passes the lists to setData to build the adapters. A sync that
 * reports 200 calls getData again so the rows pick up fresh data. View-all and open-video requests
 * go to the hosting activity, tried first as Home and then as VideosHomeNoah.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.BackgroundCrons.CategorySync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.VideosAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Categories;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.Videos;
import com.google.gson.Gson;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements VideosAdapter.OnCallBack by sending each request on to viewAllVideos or to the host's
 * openVideo.
 */
public class NoahTubeHome extends Fragment implements VideosAdapter.OnCallBack {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";

    private OnFragmentInteractionListener mListener;
    private RecyclerView listsView;

    private RecyclerView categoryListsView;

    VideosAdapter featuredVideoAdapter;
    MultiSnapRecyclerView latestVideoListView;
    MultiSnapRecyclerView popularVideoListView;

    VideosAdapter latestVideoAdapter;
    VideosAdapter popularVideoAdapter;

    VideosAdapter videoCategoriesAdapter;

    LinearLayoutManager llm;

    LinearLayoutManager categoryllm;

    ProgressBar progressBar;

    List<Videos> popularVideosList;
    List<Videos> featuredVideosList;
    List<Videos> latestVideosList;
    List<Categories> allVideoCategories;

    SharedPreferences.Editor editor;

    /**
     * Counts syncData calls since the last reset. A sync starts only when the incremented value is
     * 1, so repeated or overlapping resumes do nothing until an offline pass or a failed video
     * sync sets it back to 0; after a successful sync it is never reset.
     */
    int counter = 0;

    ScrollView scrollv;

    boolean isSuccess;

    Gson gson = new Gson();

    ZDBHelper dbHelper = new ZDBHelper();

    ImageView latestProfilesViewAll;

    ImageView popularProfilesViewAll;
    Members member;

    public NoahTubeHome() {
        // Required empty public constructor
    }


    /**
     * Puts both strings into the argument bundle, which the fragment keeps across re-creation;
     * onCreate reads them back into mParam1 and mParam2.
     */
    public static NoahTubeHome newInstance(String param1, String param2) {
        NoahTubeHome fragment = new NoahTubeHome();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    MaterialDialog progress = null;

    private static final String TAG = NoahTubeHome.class.getSimpleName();

    /**
     * Tries the host as Home first and, if the cast or call throws, as VideosHomeNoah; when both
     * fail the exceptions are only printed and the tap does nothing. Callers in this class pass
     * list id 1 for Popular, 2 for Latest and 3 for Featured, each with category 0.
     */
    private void viewAllVideos(int listId, int categoryId, String categoryName) {
        try {
            ((Home) getContext()).viewAll(listId, categoryId, categoryName);
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                ((VideosHomeNoah) getContext()).viewAll(listId, categoryId, categoryName);
            } catch (Exception exx) {
                exx.printStackTrace();
            }
        }

    }

    private int memberId = 0;

    int donationFlagCategory = 0;
    /**
     * Language code passed to every Database query; it starts at 1 and is replaced in onCreateView
     * by the CONTENT_LANGUAGE preference, also defaulting to 1.
     */
    int contentLanguage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_noah_tube_home, container, false);

        listsView = (RecyclerView) rootView.findViewById(R.id.videos_recycler_view);

        llm = new LinearLayoutManager(getContext());

        // Preferences must be opened before contentLanguage is read below, so the first getData
        // after view creation uses the saved language.
        sharedPreferences = this.getContext().getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);

        this.editor = sharedPreferences.edit();

        listsView.setLayoutManager(llm);

        progressBar = rootView.findViewById(R.id.progress_bar);

        popularVideoListView = (MultiSnapRecyclerView) rootView.findViewById(R.id.popular_videos_list);

        latestVideoListView = (MultiSnapRecyclerView) rootView.findViewById(R.id.latest_videos_list);

        // The popular and latest rows scroll sideways, while the featured and category lists use
        // vertical managers.
        popularVideoListView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        latestVideoListView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));

        categoryListsView = (RecyclerView) rootView.findViewById(R.id.categories_recycler_view);
        categoryllm = new LinearLayoutManager(getContext());
        categoryListsView.setLayoutManager(categoryllm);

        latestProfilesViewAll = rootView.findViewById(R.id.latest_profiles_view_all);

        popularProfilesViewAll = rootView.findViewById(R.id.popular_profiles_view_all);

        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);

        popularProfilesViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewAllVideos(1, 0, "Popular");
            }
        });

        latestProfilesViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewAllVideos(2, 0, "Latest");
            }
        });

        scrollv = rootView.findViewById(R.id.videos_scroll_layout);


        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement the listener; attaching to any other context fails at once with
        // a RuntimeException naming that context.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the fragment is attached, so the context and listener checks
        // make sure swipe is disabled only once the fragment is attached and shown.
        if (isVisibleToUser && getContext() != null && mListener != null) {
            mListener.disableSwipe();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        void disableSwipe();

    }

    /**
     * Replaces all four lists from the local database for the current language and rebuilds every
     * adapter through setData, so it needs the views that onCreateView creates.
     */
    public void getData() {
        popularVideosList = Database.getPopularVideos(contentLanguage);

        featuredVideosList = Database.getFeaturedVideos(contentLanguage);

        latestVideosList = Database.getLatestVideos(contentLanguage);

        allVideoCategories = Database.getCategories(contentLanguage);

        setData();

    }

    public void setData() {
        // The last constructor argument selects the adapter's mode: 1 here, 2 for both horizontal
        // rows and 3 for the category list. This adapter is built with empty video and category
        // lists.
        featuredVideoAdapter = new VideosAdapter(getContext(), new ArrayList<Videos>(), new ArrayList<Categories>(), 1);
        listsView.setAdapter(featuredVideoAdapter);

        // Turning off nested scrolling stops each list from dispatching nested scroll events to
        // its parent, so the enclosing layout handles scrolling.
        listsView.setNestedScrollingEnabled(false);

        popularVideoAdapter = new VideosAdapter(getContext(), popularVideosList, new ArrayList<Categories>(), 2);
        popularVideoListView.setAdapter(popularVideoAdapter);
        popularVideoListView.setNestedScrollingEnabled(false);

        latestVideoAdapter = new VideosAdapter(getContext(), latestVideosList, new ArrayList<Categories>(), 2);
        latestVideoListView.setAdapter(latestVideoAdapter);
        latestVideoListView.setNestedScrollingEnabled(false);

        videoCategoriesAdapter = new VideosAdapter(getContext(), new ArrayList<Videos>(), allVideoCategories, 3);
        categoryListsView.setAdapter(videoCategoriesAdapter);
        categoryListsView.setNestedScrollingEnabled(false);

    }

    /**
     * Appends the sub-categories of categoryId to allVideoCategories, then recurses into each one.
     * Each level's children are added together before descending: if A has B and C and B has D, a
     * call for A appends B, C, then D. allVideoCategories must already be loaded by getData, and
     * the recursion stops only at categories with no sub-categories.
     */
    public void getAllCategories(int categoryId) {

        List<Categories> subCategories = Database.getSubCategories(categoryId);

        allVideoCategories.addAll(subCategories);

        for (int i = 0; i < subCategories.size(); i++) {
            getAllCategories(subCategories.get(i).getId());
        }

    }


    /**
     * Syncs categories and then videos from the server once; falls back to
     * local data when no network is available.
     */
    public void syncData() {

        // Only the first call does any work. The counter is reset in the offline branch and when
        // the video sync fails, so a later resume can try again.
        counter++;
        if (counter <= 1) {
            // Online, a spinner is shown and the category sync runs off the main thread. Offline,
            // the current lists are shown at once and the counter is cleared.
            if (new NetworkConnectivity(getContext()).isNetworkAvailable()) {
                // Both steps use this one CategorySync instance, so getVideo runs on the same
                // object that fetched the categories.
                final CategorySync startSync = new CategorySync(getContext());

                // Runs last in the chain. A 200 result hides the spinner and reloads local data;
                // any other code hides the spinner and lets a later resume retry.
                Handler videoHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {

                        // The dialog is dismissed for every result code, before the branch below.
                        if (progress != null) {
                            progress.dismiss();
                        }
                        if (msg.what == 200) {
                            // getActivity returns null once the fragment is detached; the check
                            // keeps a late sync result from touching views that are gone.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (progressBar.getVisibility() == View.VISIBLE) {
                                            progressBar.setVisibility(View.GONE);
                                        }
                                        getData();

                                    }
                                });
                            }

                        } else {
                            counter = 0;
                            if (getActivity() != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    }
                };

                // The content of the message is ignored: any delivery here starts the video sync,
                // so videos are requested only after the category step reports back. Because this
                // handler is bound to the main looper, getVideo is called on the main thread even
                // though getCategory ran in the background.
                final Handler optHandler = new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {

                        startSync.getVideo(videoHandler);


                    }
                };

                // If showing the spinner throws, the exception is only printed, so the sync still
                // starts.
                try {
                    progressBar.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // AsyncTask.execute runs the category fetch on a background thread; exceptions
                // from it are printed rather than passed on.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            startSync.getCategory(optHandler);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                });
            } else {
                if (progress != null) {
                    progress.dismiss();
                }
                counter = 0;
                // Adapters are rebuilt from the lists already held; the getData call that follows
                // in onResume then reloads them from the database.
                setData();
            }
        }

    }


    /**
     * Starts the sync before reading local data, so stored rows appear right away and are read
     * again once a sync reports 200.
     */
    @Override
    public void onResume() {
        super.onResume();
        syncData();
        getData();

    }

    @Override
    public void viewAll(int listId, int categoryId, String categoryName) {
        viewAllVideos(listId, categoryId, categoryName);
    }

    @Override
    public void viewAllFeaturedVideos() {
        viewAllVideos(3, 0, "Featured");
    }

    /**
     * Uses the same fallback as viewAllVideos: Home first, then VideosHomeNoah, with failures only
     * printed.
     */
    @Override
    public void openVideo(Videos video) {
        try {
            ((Home) getContext()).openVideo(video);
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                ((VideosHomeNoah) getContext()).openVideo(video);
            } catch (Exception exx) {
                exx.printStackTrace();
            }
        }

    }


}
