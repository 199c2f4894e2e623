/*
 * Fragment that shows a three-column grid of videos chosen by categoryType: -1 uses a list handed
 * in through setAllData, 1 popular, 2 latest, 3 featured, and any other value the videos of
 * categoryId. Database queries are limited to the content language stored in preferences. The
 * category values are kept both in fields and in the argument bundle, so onCreate can restore them
 * after the system rebuilds the fragment. onResume and setAllData both run the query again and
 * push the result into the adapter.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.VideosAllAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.Videos;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class VideosAll extends Fragment implements VideosAllAdapter.OnCallBack {

    private static final String TAG = VideosAll.class.getSimpleName()+":NOAHTUBE";
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_CATEGORY_ID = "categoryId";
    private static final String ARG_CATEGORY_TYPE = "categoryType";
    private static final String ARG_CATEGORY_NAME = "categoryName";


    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    

    RecyclerView recyclerView;

    TextView categoriesBar;


    VideosAllAdapter videosAllAdapter;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    MaterialDialog progress = null;
    private int memberId = 0;
    Members member;

    int categoryId = 0;
    int categoryType = 0;
    String categoryName = "";
    /**
     * Stays 1 until onCreateView reads the "CONTENT_LANGUAGE" preference, whose own default is
     * also 1.
     */
    int contentLanguage = 1;
    /**
     * Used only when categoryType is -1. It lives only in this field, not in the arguments, so it
     * is set only by setAllData.
     */
    private ArrayList<Videos> selectedList;
    List<Videos> videosList;

    public VideosAll() {
        // Required empty public constructor
    }

    /**
     * These values are also stored as arguments, so a fragment rebuilt by the system through the
     * empty constructor reads them back in onCreate.
     */
    @SuppressLint("ValidFragment")
    public VideosAll(int categoryId, int categoryType, String categoryName){
        this.categoryId = categoryId;
        this.categoryType = categoryType;
        this.categoryName = categoryName;
        Bundle args = new Bundle();
        args.putInt(ARG_CATEGORY_ID, categoryId);
        args.putInt(ARG_CATEGORY_TYPE, categoryType);
        args.putString(ARG_CATEGORY_NAME, categoryName);
        setArguments(args);
        Log.d(TAG, "VideosAll"+this.categoryId);

    }

    /**
     * Picks the source by categoryType and stores the result in videosList. Example: type 2 loads
     * the latest videos in contentLanguage; type 0 with categoryId 7 loads category 7.
     */
    private void getAllVideos(){
        if(categoryType == -1){
            videosList = selectedList;
        } else if(categoryType == 1){
            videosList = Database.getPopularVideos(contentLanguage);
        } else if(categoryType == 2){
            videosList = Database.getLatestVideos(contentLanguage);
        } else if(categoryType == 3) {
            videosList = Database.getFeaturedVideos(contentLanguage);
        }else{
            videosList = Database.getVideoOfCategory(categoryId, contentLanguage);
        }

    }

    
    /**
     * Stores only the two string parameters, so the category fields keep 0, 0 and "", and
     * getAllVideos then queries category 0.
     */
    public static VideosAll newInstance(String param1, String param2) {
        VideosAll fragment = new VideosAll();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Does nothing while mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // The current field value is used as the default, so values set by the constructor
            // remain when a key is missing.
            categoryId = getArguments().getInt(ARG_CATEGORY_ID, categoryId);
            categoryType = getArguments().getInt(ARG_CATEGORY_TYPE, categoryType);
            categoryName = getArguments().getString(ARG_CATEGORY_NAME, categoryName);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_videos_all, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        categoriesBar = (TextView) view.findViewById(R.id.categories_bar);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        

        categoriesBar.setText(categoryName);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // videosList can still be null here; onResume loads the list and passes it to the adapter.
        videosAllAdapter = new VideosAllAdapter(getContext(), videosList);
        recyclerView.setAdapter(videosAllAdapter);

        // Read before onResume runs its first query, so that query already uses the stored
        // language.
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);

        return view;
    }

    /**
     * The query runs again on every resume, so database changes appear when the user comes back to
     * this fragment.
     */
    @Override
    public void onResume(){
        super.onResume();
        Log.d(TAG + ":NOAHTUBE", "onResume: videoAll:");
        getAllVideos();
        videosAllAdapter.update(videosList);
        videosAllAdapter.notifyDataSetChanged();

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }



    @Override
    public void openVideo(Videos videos) {

    }

    /**
     * Needs the view to exist, because categoriesBar is written directly. videoList must be
     * non-null whatever the type, since its size is logged. The arguments are updated only when
     * the fragment already has a bundle.
     */
    public void setAllData(int categoryId, int type, String title, ArrayList<Videos> videoList){
        Log.d(TAG + ":NOAHTUBE", "setAllData");
        this.categoryId = categoryId;
        this.categoryType = type;
        this.categoryName = title;
        this.selectedList = videoList;
        if (getArguments() != null) {
            getArguments().putInt(ARG_CATEGORY_ID, categoryId);
            getArguments().putInt(ARG_CATEGORY_TYPE, type);
            getArguments().putString(ARG_CATEGORY_NAME, title);
        }
        categoriesBar.setText(title);
        // The adapter is refreshed here for every selection.
        Log.d(TAG + ":NOAHTUBE", "SETTING DATA");
        getAllVideos();
        Log.d(TAG + ":NOAHTUBE", "SIZE => "+videoList.size());
        // Any adapter failure is logged and the grid keeps what it showed before.
        try{
            videosAllAdapter.update(videosList);
            videosAllAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * A host that sets itself as mListener receives the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
