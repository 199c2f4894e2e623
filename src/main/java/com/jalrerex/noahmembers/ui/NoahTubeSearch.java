/*
 * Searches a locally stored video catalog by title as the user types, and keeps the last four
 * distinct queries in shared preferences. onCreateView loads the videos for the saved content
 * language, makes sure a history object exists, wires the text watcher and buttons, and then shows
 * the history. Each text change cancels a pending runnable and posts it again, so search runs only
 * once typing pauses. search records the query through addSearchData and hands the matches to the
 * grid adapter. History is a JSON object whose keys "0" to "3" run from newest to oldest;
 * getPreviousSearchData reads it back into four tappable labels.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.VideosAllAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.Videos;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoahTubeSearch extends Fragment {


    private static final String TAG = NoahTubeSearch.class.getSimpleName();
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    LinearLayout trendingbox, previousSearches;
    /**
     * Language code used to pick which videos Database returns; replaced in onCreateView by the
     * CONTENT_LANGUAGE preference, with 1 as its default.
     */
    int contentLanguage = 1;
    ImageView clearSearch;
    /**
     * Full catalog for the current language; every search filters this list and never changes it.
     */
    List <Videos> allVideos;

    private OnFragmentInteractionListener mListener;
    EditText searchInput;
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    RecyclerView recyclerView;
    VideosAllAdapter videosAllAdapter;
    List<Videos> videosList;
    /**
     * Current matches; the adapter is built around this list, and search hands later replacement
     * lists to the adapter through update.
     */
    private ArrayList<Videos> selectedList;
    private ArrayList<String> allPreviousStrings;
    TextView search1, search2, search3, search4, clearRecentSearch;
    TextView noDataFound;


    public NoahTubeSearch() {
        // Required empty public constructor
    }
    /**
     * The runnable is posted this many milliseconds after an edit, so it fires 500 ms after the
     * last keystroke unless another change cancels it first.
     */
    long delay = 500; // 0.5 seconds after user stops typing
    long last_text_edit = 0;
    Handler handler = new Handler();
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NoahTubeSearch.
     */
    // TODO: Rename and change types and number of parameters
    public static NoahTubeSearch newInstance(String param1, String param2) {
        NoahTubeSearch fragment = new NoahTubeSearch();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Puts searchText at key "0" and shifts up to three older entries to keys "1" to "3", so at
     * most four are kept. For example, stored {"0":"cat","1":"dog"} plus "fish" gives
     * {"0":"fish","1":"cat","2":"dog"}.
     */
    public void addSearchData(String searchText){
        Log.d(TAG,"Previous 1 shared:"+sharedPreferences.getString("noahTubeSearchData", null).toString());
        JSONObject previousSearchJsonObject = null;
        try {
            previousSearchJsonObject = new JSONObject(sharedPreferences.getString("noahTubeSearchData", null));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<String> currentAllList= new ArrayList<String>();
        try {
            // Keys are read as "0", "1", … up to the object's length, which relies on the
            // contiguous numeric keys this method writes.
            for(int i=0; i<previousSearchJsonObject.length(); i++){
                currentAllList.add(previousSearchJsonObject.get(String.valueOf(i)).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stays true only when searchText is not already stored; a repeated query leaves the
        // history and its order untouched.
        boolean isPresent = true;
        for(int i=0; i<currentAllList.size();i++){
            if(currentAllList.get(i).equals(searchText)){
                isPresent = false;
            }
        }
        if(isPresent){
            try {
                // A fresh object is built so the new query takes key "0" and older entries move
                // one key up; the fifth and older entries are dropped by the i<3 bound.
                previousSearchJsonObject = new JSONObject();
                previousSearchJsonObject.put("0",searchText);
                for(int i=0;i<currentAllList.size() && i<3;i++){
                    previousSearchJsonObject.put(String.valueOf(i+1),currentAllList.get(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            editor.putString("noahTubeSearchData",previousSearchJsonObject.toString());
            editor.commit();
            editor.apply();
        }
        Log.d(TAG,"Previous:"+previousSearchJsonObject.toString());
        Log.d(TAG,"Previous shared:"+sharedPreferences.getString("noahTubeSearchData", null).toString());
    }
    /**
     * Hides the results grid, the trending box and the empty-state text, then fills one label per
     * stored query, in order from newest to oldest.
     */
    public void getPreviousSearchData(){
        selectedList.clear();
        trendingbox.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noDataFound.setVisibility(View.GONE);
        JSONObject previousSearchJsonObject = null;
        try {
            // The empty string is the default here, but onCreateView has already stored "{}" when
            // no history existed.
            previousSearchJsonObject = new JSONObject(sharedPreferences.getString("noahTubeSearchData", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        allPreviousStrings =  new ArrayList<String>();
        try {
            for(int i=0; i<previousSearchJsonObject.length(); i++){
                allPreviousStrings.add(previousSearchJsonObject.get(String.valueOf(i)).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every label is hidden first, so entries from an earlier, longer history do not stay on
        // screen.
        search1.setVisibility(View.GONE);
        search2.setVisibility(View.GONE);
        search3.setVisibility(View.GONE);
        search4.setVisibility(View.GONE);
        previousSearches.setVisibility(View.GONE);
        for (int i=0;i<allPreviousStrings.size();i++){
            if(i==0){
                search1.setText(allPreviousStrings.get(i).toString());
                search1.setVisibility(View.VISIBLE);
            }
            if(i==1){
                search2.setText(allPreviousStrings.get(i).toString());
                search2.setVisibility(View.VISIBLE);
            }
            if(i==2){
                search3.setText(allPreviousStrings.get(i).toString());
                search3.setVisibility(View.VISIBLE);
            }
            if(i==3){
                search4.setText(allPreviousStrings.get(i).toString());
                search4.setVisibility(View.VISIBLE);
            }
            // The history box is only shown when at least one entry exists, because this line runs
            // only inside the loop.
            previousSearches.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host makes attach throw.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_noah_tube_search, container, false);
        Database.initiate(getContext());
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // A missing preference comes back as "", and in that case an empty JSON object is stored
        // so the history readers always have something to parse.
        String searchJsonString = sharedPreferences.getString("noahTubeSearchData", "");
        JSONObject temp = new JSONObject();

        if(searchJsonString.equals(null) || (searchJsonString.equals(""))){
            JSONArray searchJsonArray = new JSONArray();

            editor.putString("noahTubeSearchData",temp.toString());
            editor.commit();
            editor.apply();
        }
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE",1);
        //get views
        noDataFound = rootView.findViewById(R.id.no_data);
        search1 = rootView.findViewById(R.id.search1);
        search2 = rootView.findViewById(R.id.search2);
        search3 = rootView.findViewById(R.id.search3);
        search4 = rootView.findViewById(R.id.search4);
        clearRecentSearch = rootView.findViewById(R.id.clear_recent_search);
        previousSearches = rootView.findViewById(R.id.previous_search_box);
        searchInput = rootView.findViewById(R.id.search);
        clearSearch = rootView.findViewById(R.id.clear_search);
        selectedList = new ArrayList<>();
        allVideos = new ArrayList<Videos>();
        // Videos are loaded once when the view is created, so a later change of content language
        // only shows up after the view is created again.
        allVideos = Database.getAllVideos(contentLanguage);
        //listeners
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override

            public void afterTextChanged(Editable s) {
                // Any non-empty text schedules a search and swaps the history box for the results
                // grid; clearing the text shows the history again.
                if(s.length()>0){
                    last_text_edit = System.currentTimeMillis();
                    handler.postDelayed(input_finish_checker, delay);
                    previousSearches.setVisibility(View.GONE);
                    trendingbox.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                }else{
                    noDataFound.setVisibility(View.GONE);
                    trendingbox.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    getPreviousSearchData();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Runs before afterTextChanged on every edit, removing the pending search so only
                // the last post of a burst of keystrokes survives.
                handler.removeCallbacks(input_finish_checker);
            }
        });
        // Emptying the field also triggers afterTextChanged, which reloads the history view.
        clearSearch.setOnClickListener(v -> {
            searchInput.setText("");
            selectedList.clear();
            trendingbox.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        });
        //run videos
        trendingbox = rootView.findViewById(R.id.trending_box);
        recyclerView =  rootView.findViewById(R.id.recyclerView_searches);
        // Results are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        videosAllAdapter = new VideosAllAdapter(getContext(),this.selectedList);
        recyclerView.setAdapter(videosAllAdapter);
        //listeners
        search1.setOnClickListener(v -> {
            searchInput.setText(search1.getText().toString());
        });
        search2.setOnClickListener(v -> {
            searchInput.setText(search2.getText().toString());
        });
        search3.setOnClickListener(v -> {
            searchInput.setText(search3.getText().toString());
        });
        search4.setOnClickListener(v -> {
            searchInput.setText(search4.getText().toString());
        });
        // Hides all history labels and stores an empty JSON object, which wipes the saved queries.
        clearRecentSearch.setOnClickListener(v -> {
            search1.setVisibility(View.GONE);
            search2.setVisibility(View.GONE);
            search3.setVisibility(View.GONE);
            search4.setVisibility(View.GONE);
            previousSearches.setVisibility(View.GONE);
            JSONObject previousSearchJsonObject = null;
            try {
                previousSearchJsonObject = new JSONObject(sharedPreferences.getString("noahTubeSearchData", null));
                previousSearchJsonObject = new JSONObject();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            editor.putString("noahTubeSearchData",previousSearchJsonObject.toString());
            editor.commit();
            editor.apply();
        });
        //get previous searches
        getPreviousSearchData();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Forwards the uri to the host activity, and does nothing once the fragment is detached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        // TODO: Update argument type and name
        void onFragmentInteraction(Uri uri);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Trims the text before deciding to search, but blank queries are neither stored nor matched;
     * they leave an empty result list.
     */
    public void search(String searchTxt) {
        // History is recorded before any match is made, so a query with no results is still saved.
        if(!searchTxt.trim().equals("")) addSearchData(searchTxt);
        this.selectedList = new ArrayList<>();
        if(!searchTxt.trim().equals("")){
            if(this.allVideos !=null) {
                for (int i=0;i<this.allVideos.size();i++) {
                    // Titles and the query are both lowercased with Locale.ENGLISH, so the match
                    // is case-insensitive.
                    String title = this.allVideos.get(i).getTitle().toLowerCase(Locale.ENGLISH);
                    // Substring match, so "cat" finds "Concatenate" because titles are lowercased
                    // too.
                    if (title.contains(searchTxt.toLowerCase(Locale.ENGLISH))) {
                        this.selectedList.add(this.allVideos.get(i));
                    }
                }
            }
        }
        else{
            this.selectedList= new ArrayList<>();
        }
        // With matches, the adapter is pointed at the new list; with none, the empty-state text is
        // shown and the grid is hidden.
        if(this.selectedList.size()>0){
            noDataFound.setVisibility(View.GONE);
            this.videosAllAdapter.update(this.selectedList);
            this.videosAllAdapter.notifyDataSetChanged();
        }else{
            noDataFound.setVisibility(View.VISIBLE);
            this.selectedList.clear();
            recyclerView.setVisibility(View.GONE);
        }
    };
    /**
     * Posted from afterTextChanged and removed in onTextChanged. With delay at 500, the check
     * reduces to now > last_text_edit, so any run that is not cancelled searches with the trimmed
     * field text.
     */
    private Runnable input_finish_checker = new Runnable() {
        public void run() {
            if (System.currentTimeMillis() > (last_text_edit + delay - 500)) {
                search(searchInput.getText().toString().trim());
            }
        }
    };
}
