/*
 * Shows a searchable list of the featured videos for the stored content language, keeping only
 * those flagged for external showing or as featured, and restores the scroll position after a
 * pause. onActivityCreated opens the database, reads the member id and language from shared
 * preferences, installs llm as the list's layout manager, and runs search on every text change.
 * Each onResume calls setData to reload and show the full list. It then calls maintainSearch to
 * re-apply the search box text and scroll back to the row that was first visible at onPause. One
 * adapter is created by the first search and updated in place after that.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.VideoCategoryAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.VideoCategory;
import com.jalrerex.noahmembers.models.Videos;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link VideosFeatured.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link VideosFeatured#newInstance} factory method to
 * create an instance of this fragment.
 */
public class VideosFeatured extends Fragment {
    private static final String TAG = VideosFeatured.class.getSimpleName();

    private static final String PREF_NAME = "USER_PREFERENCES";

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set in onActivityCreated as the list's layout manager, so it is the same object that
     * getLayoutManager() returns later.
     */
    LinearLayoutManager llm;

    /**
     * Saved in onPause and restored by maintainSearch; 0 before the first pause.
     */
    int lastFirstVisiblePosition;

    private List<Videos> videosList;

    /**
     * Null until the first search call; after that the same adapter is updated, not replaced.
     */
    private VideoCategoryAdapter videoCategoryAdapter;
    private ArrayList<VideoCategory> selectedList, videoCategoryList;

    private String mParam1;
    private String mParam2;

    @BindView(R.id.search)
    EditText searchInput;


    @BindView(R.id.dailymanna_list)
    RecyclerView listsView;

    private OnFragmentInteractionListener mListener;
    Gson gson;
    Members member;
    SharedPreferences sharedPreferences;

    String searchInputStr = "";

    /**
     * Runs from onResume after setData and filters by the text still in the box. The later
     * scrollToPosition replaces any offset scroll requested before it, so the saved row is where
     * the list settles.
     */
    public void maintainSearch() {
        String text = searchInput.getText().toString();
        Log.d(TAG, "returned search"+text);
        search(text);

        if (index != -1) {
            llm.scrollToPositionWithOffset(index, top);
        }
        LinearLayoutManager layoutManager = ((LinearLayoutManager) listsView.getLayoutManager());
        layoutManager.scrollToPosition(lastFirstVisiblePosition);
        Log.d("AAAA", "maintainSearch: "+lastFirstVisiblePosition);
    }

    /**
     * index and top are a position and a pixel offset for scrollToPositionWithOffset; an index of
     * -1 skips that scroll.
     */
    int index = -1;
    int top = -1;

    /**
     * Passed to Database.getFeaturedVideos; 1 until onActivityCreated reads CONTENT_LANGUAGE.
     */
    int contentLanguage;

    /**
     * Empty lists keep search and setData from meeting null; the system needs the no-argument
     * constructor to re-create the fragment.
     */
    public VideosFeatured() {
        // Required empty public constructor
        videosList = new ArrayList<Videos>();

        selectedList = new ArrayList<VideoCategory>();
        videoCategoryList = new ArrayList<VideoCategory>();

        gson = new Gson();

        contentLanguage = 1;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment VideosFeatured.
     */
    public static VideosFeatured newInstance(String param1, String param2) {
        VideosFeatured fragment = new VideosFeatured();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before any Database query, here or in setData.
        Database.initiate(getContext());

        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        int memId = sharedPreferences.getInt("MEM_ID", 0);
        member = Database.getMembersDataByLiveId(memId);

        searchInput  = getView().findViewById(R.id.search);
        listsView = getView().findViewById(R.id.dailymanna_list);

        // Held in llm so the offset scroll in maintainSearch acts on the list's own manager.
        llm = new LinearLayoutManager(getContext());
        listsView.setLayoutManager(llm);

        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);

        // Each keystroke filters the list live.
        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                search(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws unless the host implements the listener.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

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
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_videos_featured, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        LinearLayoutManager layoutManager = ((LinearLayoutManager) listsView.getLayoutManager());
        // Becomes -1 (RecyclerView.NO_POSITION) when no row is visible.
        lastFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        Log.d("AAAA", "onPause: "+lastFirstVisiblePosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // setData must come first: it rebuilds the list that maintainSearch filters.
        setData();
        maintainSearch();
    }

    public void search(String text) {
        // A new list each time, because the old one may be videoCategoryList itself.
        selectedList = new ArrayList<VideoCategory>();
        if (!text.trim().equals("")) {
            if (videoCategoryList != null && videoCategoryList.size() > 0) {
                for (int i = 0; i < videoCategoryList.size(); i++) {
                    String title = "";
                    // setData here builds only type 2 items, so the title always comes from the
                    // video.
                    if (videoCategoryList.get(i).getType() == 1) {
                        title = videoCategoryList.get(i).getCategories().getTitle();
                    } else if (videoCategoryList.get(i).getType() == 2) {
                        title = videoCategoryList.get(i).getVideos().getTitle();
                    }
                    title = title.toLowerCase(Locale.ENGLISH);
                    String searchIn = text.toLowerCase(Locale.ENGLISH);

                    if (title.contains(searchIn)) {
                        selectedList.add(videoCategoryList.get(i));
                    }
                }
            }
        } else {
            // A blank query hands the adapter videoCategoryList itself.
            if (videoCategoryList != null) {
                selectedList = videoCategoryList;
            }
        }
        // update gets the new list and notifyDataSetChanged redraws every row, so the scroll
        // requests that follow act on the current contents.
        if (videoCategoryAdapter == null) {
            videoCategoryAdapter = new VideoCategoryAdapter(getContext(), selectedList, 1);
            listsView.setAdapter(videoCategoryAdapter);
        } else {
            videoCategoryAdapter.update(selectedList);
            videoCategoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads the featured videos and wraps the ones that pass the flag test as type 2 items.
     */
    public void setData() {
        videosList = Database.getFeaturedVideos(contentLanguage);
        videoCategoryList = new ArrayList<VideoCategory>();
        for (int i = 0;i < videosList.size(); i++) {
            // Kept if either flag is 1: featured 0 with showInExternal 1 is kept, and both 0 is
            // dropped.
            if (videosList.get(i).getShowInExternal() == 1 || videosList.get(i).getFeatured() == 1) {
                videoCategoryList.add(new VideoCategory(2, null, videosList.get(i)));
            }
        }
        Log.d(TAG, "setData: afterSize => "+videoCategoryList.size());

        listsView.setItemAnimator(new DefaultItemAnimator());
        // On the first call the adapter is still null, so the list has no adapter until search("")
        // below creates one; later calls reattach the existing adapter.
        listsView.setAdapter(videoCategoryAdapter);
        Log.d(TAG, "Count -> "+videoCategoryList.size());
        // Shows the full list; maintainSearch applies the typed query afterward.
        search("");
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
