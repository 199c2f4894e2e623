/*
 * Shows one searchable list that merges categories, kept only when their publish window covers
 * today, with every video the database returns, and keeps the scroll position across pause and
 * resume. onActivityCreated opens the database, reads the member id and content language from
 * shared preferences, looks up the search box and list, and runs search on every text change. Each
 * onResume calls setData to rebuild the merged list and show all of it. It then re-applies the
 * text still in the search box and scrolls back to the row that was first visible at the last
 * onPause. The shared state is videoCategoryList, the full merged list, and selectedList, the part
 * the adapter shows.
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
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.Categories;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.VideoCategory;
import com.jalrerex.noahmembers.models.Videos;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link VideosCategories.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link VideosCategories#newInstance} factory method to
 * create an instance of this fragment.
 */
public class VideosCategories extends Fragment {
    private static final String TAG = VideosCategories.class.getSimpleName();

    /**
     * Preference file that holds MEM_ID and CONTENT_LANGUAGE.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";

    /**
     * Used only by the offset scroll, which runs only when index is not -1.
     */
    LinearLayoutManager llm;

    /**
     * Adapter position of the first visible row, saved in onPause and scrolled back to on resume;
     * 0 before the first pause.
     */
    int lastFirstVisiblePosition;

    /**
     * Language id passed to Database.getCategories; 1 until onActivityCreated reads
     * CONTENT_LANGUAGE, which also defaults to 1.
     */
    int contentLanguage;

    private List<Categories> categoriesList;
    private List<Videos> videosList;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private VideoCategoryAdapter videoCategoryAdapter;
    /**
     * videoCategoryList holds every merged item. selectedList is what the adapter shows: a
     * filtered list, or the very same videoCategoryList object when the query is blank.
     */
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

    /**
     * Last search text that maintainSearch read from the box.
     */
    String searchInputStr = "";

    /**
     * Runs the same steps onResume runs after setData: filter by the box text, then restore the
     * scroll.
     */
    private void maintainSearch() {
        searchInputStr = searchInput.getText().toString();
        search(searchInputStr);

        if (index != -1) {
            llm.scrollToPositionWithOffset(index, top);
        }

        // This request comes after the offset scroll, so the saved first visible row is where the
        // list settles.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) listsView.getLayoutManager());
        layoutManager.scrollToPosition(lastFirstVisiblePosition);
    }

    /**
     * index and top are an adapter position and a pixel offset for scrollToPositionWithOffset; an
     * index of -1 means no such scroll.
     */
    int index = -1;
    int top = -1;

    /**
     * Starts with empty lists so search and setData never meet null before the database is read;
     * the system needs this no-argument constructor to re-create the fragment.
     */
    public VideosCategories() {
        // Required empty public constructor
        videosList = new ArrayList<Videos>();
        categoriesList = new ArrayList<Categories>();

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
     * @return A new instance of fragment VideosCategories.
     */
    public static VideosCategories newInstance(String param1, String param2) {
        // Stores both strings in the arguments Bundle, which onCreate reads back into mParam1 and
        // mParam2.
        VideosCategories fragment = new VideosCategories();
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
        // 0 is used when no member id has been stored.
        int memId = sharedPreferences.getInt("MEM_ID", 0);
        member = Database.getMembersDataByLiveId(memId);
        // Both views are looked up from the inflated layout here, before onResume and onPause use
        // listsView.
        searchInput  = getView().findViewById(R.id.search);
        listsView = getView().findViewById(R.id.dailymanna_list);

        // onPause and onResume cast getLayoutManager() to LinearLayoutManager, so the list must
        // keep this type.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        listsView.setLayoutManager(manager);

        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);

        // Every keystroke runs search on the full text, so the filter is live.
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
        // Throws when the host doesn't implement the listener, so mListener is set whenever the
        // fragment is attached.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Forwards to the host, and does nothing once onDetach has cleared the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was made through newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_videos_categories, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no row is
        // visible.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) listsView.getLayoutManager());
        lastFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // Reloads from the database on every resume, so rows that changed while paused appear.
        // setData shows the full list, and the next line narrows it again to the text still in the
        // box.
        setData();
        search(searchInput.getText().toString());
        if (index != -1) {
            llm.scrollToPositionWithOffset(index, top);
        }
        LinearLayoutManager layoutManager = ((LinearLayoutManager) listsView.getLayoutManager());
        layoutManager.scrollToPosition(lastFirstVisiblePosition);
        Log.d("AAAA", "onResume: "+lastFirstVisiblePosition);
    }

    /**
     * Keeps items whose title contains the query. Type 1 items use the category title, type 2 the
     * video title, and any other type an empty title that matches no non-blank query. Titles and
     * the query are both lower-cased with Locale.ENGLISH. Spaces in a non-blank
     * query count, so "ark" matches "The Ark" but " ark " does not. A blank or whitespace-only
     * query shows the whole list, shared rather than copied.
     */
    public void search(String text) {
        // A new list on each call, not a cleared one, because the old selectedList may be
        // videoCategoryList itself and clearing it would empty the master list.
        selectedList = new ArrayList<VideoCategory>();
        if (!text.trim().equals("")) {
            // A null or empty master list leaves the result empty.
            if (videoCategoryList != null && videoCategoryList.size() > 0) {
                for (int i = 0; i < videoCategoryList.size(); i++) {
                    String title = "";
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
            if (videoCategoryList != null) {
                selectedList = videoCategoryList;
            }
        }
        // A new adapter is built and attached on every call, including each keystroke.
        videoCategoryAdapter = new VideoCategoryAdapter(getContext(), selectedList, 1);
        listsView.setAdapter(videoCategoryAdapter);
    }

    /**
     * Rebuilds videoCategoryList with the categories first, as type 1 items, and then every video
     * as a type 2 item. It ends with search("") so the whole list is shown.
     */
    public void setData() {
        categoriesList = Database.getCategories(contentLanguage);
        videosList = Database.getVideos();
        videoCategoryList = new ArrayList<VideoCategory>();
        for (int i = 0; i < categoriesList.size(); i++) {

            // Today at midnight, in seconds since the epoch, parsed in the device's default time
            // zone. The date string must fit the d:M:yyyy part of the pattern; if parsing throws,
            // the error is printed and mCurrTime stays 0.
            String todayStr = new AgeCalculation().getCurrentDate();
            String mCurrentTimeStr = todayStr+" 00:00:00";
            long mCurrTime = 0;
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("d:M:yyyy h:m:s");
                if (!mCurrentTimeStr.equals("")) {
                    mCurrTime = dateFormat.parse(mCurrentTimeStr).getTime() / 1000;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String publishStartTime = categoriesList.get(i).getPublishStartTime();
            String publishEndTime = categoriesList.get(i).getPublishEndTime();

            String publishStartDateStr = "";
            String publishEndDateStr = "";

            if (!publishStartTime.equals("")) {
                // Keeps the text before the first whitespace, the date, and sets the time to
                // midnight, so publish windows are compared by whole days.
                publishStartDateStr = publishStartTime.split("\\s+")[0] + " 00:00:00";
            }
            if (!publishEndTime.equals("")) {
                publishEndDateStr = publishEndTime.split("\\s+")[0] + " 00:00:00";
            }

            // A timestamp of 0 means no bound on that side in the tests below. Both values are
            // compared directly with mCurrTime, so they must be on the same seconds scale.
            long startTimeL =  CommonHelper.getTimestampForEvents(publishStartDateStr);
            long endTimeL =  CommonHelper.getTimestampForEvents(publishEndDateStr);

            // Taking now as mCurrTime: no bounds gives shown; start yesterday with end 0 passes
            // the third test; start tomorrow with end 0 fails every test and is hidden; start 0
            // with end yesterday is hidden. A start equal to today passes the fourth test even
            // when the end is earlier.
            if (startTimeL == 0 && endTimeL == 0) {
                videoCategoryList.add(new VideoCategory(1, categoriesList.get(i), null));
            } else if ((startTimeL == 0 || startTimeL <= mCurrTime) && endTimeL >= mCurrTime) {
                videoCategoryList.add(new VideoCategory(1, categoriesList.get(i), null));
            } else if ((endTimeL == 0 || endTimeL >= mCurrTime) && startTimeL <= mCurrTime) {
                videoCategoryList.add(new VideoCategory(1, categoriesList.get(i), null));
            } else if (startTimeL == mCurrTime) {
                videoCategoryList.add(new VideoCategory(1, categoriesList.get(i), null));
            } else if (endTimeL == mCurrTime) {
                videoCategoryList.add(new VideoCategory(1, categoriesList.get(i), null));
            }
        }

        // Videos are added without any date filter and after all categories, so categories come
        // first in the list.
        for (int i = 0;i < videosList.size(); i++) {
            videoCategoryList.add(new VideoCategory(2, null, videosList.get(i)));
        }

        listsView.setItemAnimator(new DefaultItemAnimator());
        Log.d(TAG, "Count -> "+videoCategoryList.size());
        // Shows the full list; onResume then re-applies any search text.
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
