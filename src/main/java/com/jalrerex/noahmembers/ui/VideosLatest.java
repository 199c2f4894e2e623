/*
 * Shows a searchable list of the most recent videos. On each resume, setData loads the latest
 * videos for the stored content language and keeps only those whose show-in-external flag is 1. It
 * wraps each one as a type-2 VideoCategory and displays the full list through search("").
 * maintainSearch then reapplies any text still in the search box and scrolls back to the row that
 * was first visible at the last pause. Typing re-filters the full list by case-insensitive title
 * substring and builds a new adapter each time. onActivityCreated must have run first, so that the
 * views, layout manager and language are set.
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

public class VideosLatest extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = VideosFeatured.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    private String mParam1;
    private String mParam2;
    SharedPreferences sharedPreferences;
    @BindView(R.id.search)
    EditText searchInput;

    @BindView(R.id.dailymanna_list)
    RecyclerView listsView;
    String searchInputStr = "";
    int index = -1;
    int top = -1;
    /**
     * Index of the first visible row, captured in onPause and restored in maintainSearch; it
     * starts at 0, so the first resume shows the top of the list.
     */
    int lastFirstVisiblePosition;
    LinearLayoutManager llm;
    Members member;
    private VideoCategoryAdapter videoCategoryAdapter;
    private List<Videos> videosList = new ArrayList<>();
    private ArrayList<VideoCategory> selectedList = new ArrayList<>();
    /**
     * Full unfiltered list, rebuilt by setData; search always filters from this list, never from
     * the previous result.
     */
    private ArrayList<VideoCategory> videoCategoryList = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Defaults to 1 until onActivityCreated reads CONTENT_LANGUAGE from preferences (also
     * defaulting to 1); setData passes it to the database query.
     */
    int contentLanguage = 1;
    private OnFragmentInteractionListener mListener;

    /**
     * setData has already shown the full list, so a second filter pass runs only when the box
     * holds text. Whitespace-only text counts as non-empty here, but search treats it as blank and
     * still shows everything.
     */
    private void maintainSearch() {
        String returnedSearch = searchInput.getText().toString();
        Log.d(TAG, "returned search" + returnedSearch);
        if (!returnedSearch.isEmpty()) {
            searchInputStr = returnedSearch;
            search(returnedSearch);
            if (index != -1) {
                llm.scrollToPositionWithOffset(index, top);
            }
        }
        // The scroll runs whether or not a query was reapplied, so the saved position is applied
        // to whichever list, filtered or full, is now showing.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) listsView.getLayoutManager());
        layoutManager.scrollToPosition(lastFirstVisiblePosition);
    }

    public VideosLatest() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment VideosLatest.
     */
    public static VideosLatest newInstance(String param1, String param2) {
        VideosLatest fragment = new VideosLatest();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The database must be initiated before the member lookup on the next lines.
        Database.initiate(getContext());
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));
        // Both views are fetched directly from the inflated layout, so these fields are set even
        // without the generated binding.
        searchInput = getView().findViewById(R.id.search);
        listsView = (RecyclerView) getView().findViewById(R.id.dailymanna_list);
        // A fresh LinearLayoutManager is installed on every activity creation, which is what later
        // makes the LinearLayoutManager casts hold.
        llm = new LinearLayoutManager(getContext());
        listsView.setLayoutManager(llm);

        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);

        // onTextChanged receives the whole current text, so each keystroke filters the full list
        // again. For example, typing "b" after "a" searches for "ab".
        searchInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence query, int start, int before, int count) {
                search(query.toString());
            }

        });


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, or attaching fails with a
        // RuntimeException that names the context.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Forwards the uri only while attached; after onDetach the listener is null and the call does
     * nothing.
     */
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
        return inflater.inflate(R.layout.fragment_videos_latest, container, false);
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
        // Saved here and read back by maintainSearch on the next resume.
        lastFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // Order matters: setData reloads from the database and shows everything, then
        // maintainSearch narrows the list to the current query and restores the scroll position.
        setData();
        maintainSearch();

    }

    /**
     * Builds a new selectedList and a new adapter on every call instead of updating the existing
     * one.
     */
    public void search(final String text) {
        selectedList = new ArrayList<>();

        if (!text.trim().equals("")) {
            if (videoCategoryList != null) {
                if (videoCategoryList.size() > 0) {
                    for (int i = 0; i < videoCategoryList.size(); i++) {
                        String title = "";
                        // Type 1 takes its title from the category, type 2 from the video. Any
                        // other type keeps "" as its title, which can never contain a non-blank
                        // query.
                        if (videoCategoryList.get(i).getType() == 1) {
                            title = videoCategoryList.get(i).getCategories().getTitle();
                        } else if (videoCategoryList.get(i).getType() == 2) {
                            title = videoCategoryList.get(i).getVideos().getTitle();
                        }

                        // Both sides are lowercased with an English locale, but the query is not
                        // trimmed. So " grace" matches "amazing grace" but not "grace notes".
                        if (title.toLowerCase(Locale.ENGLISH).contains(text.toLowerCase(Locale.ENGLISH))) {
                            selectedList.add(videoCategoryList.get(i));
                        }
                    }


                }
            }

        } else {
            if (videoCategoryList != null) {
                // For a blank query, the list shown is the same object as the full list, not a
                // copy.
                selectedList = videoCategoryList;
            }
        }
        videoCategoryAdapter = new VideoCategoryAdapter(getContext(), selectedList, 1);
        listsView.setAdapter(videoCategoryAdapter);

    }

    public void setData() {
        videosList = Database.getLatestVideos(contentLanguage);

        videoCategoryList = new ArrayList<>();
        // Only entries whose show-in-external flag is 1 are listed. For example, of five latest
        // videos with two flagged 0, three rows appear.
        for (int k = 0; k < videosList.size(); k++) {
            if (videosList.get(k).getShowInExternal() == 1) {
                // type 2 marks a video entry
                videoCategoryList.add(new VideoCategory(2, null, videosList.get(k)));
            }
        }
        listsView.setItemAnimator(new DefaultItemAnimator());
        Log.d(TAG, "Count -> " + videoCategoryList.size());
        // An empty query shows the whole rebuilt list and replaces any filtered view until
        // maintainSearch runs.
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
