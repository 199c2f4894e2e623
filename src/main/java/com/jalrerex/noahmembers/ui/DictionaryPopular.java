/*
 * Shows the popular dream-dictionary entries for the stored content language in a RecyclerView and
 * filters them by title as the user types. onActivityCreated opens the Database, reads
 * USER_PREFERENCES, wires the views and the text watcher, and reads the content language. Each
 * onResume then reloads the list through setData, reapplies any text left in the search box and
 * restores the scroll position saved in onPause. The watcher, onResume and setData all go through
 * search, which rebuilds selectedList and installs a new DictionaryAdaptor.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.DictionaryAdaptor;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.Dictionary;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DictionaryPopular#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DictionaryPopular extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The log tag is the simple name of DictionaryFavourite, so log lines from this fragment
     * appear under that name.
     */
    private static final String TAG = DictionaryFavourite.class.getSimpleName();
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    /**
     * Annotated for ButterKnife, but onActivityCreated also looks up both views with findViewById,
     * so they are set even when no binder runs.
     */
    @BindView(R.id.search)
    EditText searchInput;

    @BindView(R.id.featured_dict_list)
    RecyclerView listsView;
    LinearLayoutManager llm;

    /**
     * searchInputStr keeps the last non-empty query seen in onResume. index and top are an adapter
     * position and a pixel offset, and -1 in index means there is no saved position to restore.
     */
    String searchInputStr = "";
    int index = -1;
    int top = -1;

    private DictionaryAdaptor dictionaryAdaptor;
    /**
     * dictionaryList holds the rows loaded by setData and selectedList holds what the adapter
     * shows. After a blank search, selectedList is the same list object as dictionaryList, not a
     * copy.
     */
    private List<Dictionary> dictionaryList = new ArrayList<Dictionary>();
    private List<Dictionary> selectedList = new ArrayList<Dictionary>();
    Gson gson = new Gson();

    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;

    /**
     * Language code passed to Database.getPopularDreamDictionary. It starts at 1 and is
     * overwritten from the CONTENT_LANGUAGE preference in onActivityCreated.
     */
    int contentLanguage =1;

    Members member;
    /**
     * First fully visible row, recorded in onPause and scrolled back to in onResume. It starts at
     * 0, so the first resume shows the top of the list.
     */
    int lastFirstVisiblePosition;

    public DictionaryPopular() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DictionaryPopular.
     */
    public static DictionaryPopular newInstance(String param1, String param2) {
        // The arguments go in a Bundle rather than in fields, so the framework can restore them
        // when it recreates the fragment through the empty constructor.
        DictionaryPopular fragment = new DictionaryPopular();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The Database helper is initiated before any query in this fragment, including the member
        // lookup just below.
        Database.initiate(getContext());
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Loads the member row for the MEM_ID preference, using 0 when no id is stored.
        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID",0));

        // This runs after onCreateView, so getView() returns the inflated layout here.
        searchInput = (EditText) getView().findViewById(R.id.search);
        listsView = (RecyclerView) getView().findViewById(R.id.featured_dict_list);
        llm = new LinearLayoutManager(getContext());
        listsView.setLayoutManager(llm);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Every keystroke re-filters the full list from scratch, so deleting characters widens
            // the results again.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, s.toString());
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Read after the views are wired but before onResume, whose setData call passes it to the
        // database query.
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE",1);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the bare constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_dictionary_popular, container, false);
    }

    /**
     * Forwards the Uri only when a listener is set. onDetach clears the listener, so no call
     * reaches a detached host.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Filters dictionaryList into a new selectedList and installs a new adapter over it. A query
     * that is blank after trimming shows the whole list. Otherwise a title matches when its
     * lowercased form contains the lowercased query, which is not trimmed: "Snake" matches "Water
     * snake", but "sea " needs a space after "sea". When dictionaryList is null, nothing is
     * replaced and the old adapter stays.
     */
    private void search(String text){
        selectedList = new ArrayList<Dictionary>();
        Log.d(TAG,dictionaryList+"");
        if(dictionaryList != null){
            if(!text.trim().equals("")){
                if (dictionaryList.size() > 0){
                    for (int i=0; i< dictionaryList.size(); i++){
                        // The title and the query are both lowercased with Locale.ENGLISH.
                        if (dictionaryList.get(i).getTitle().toLowerCase(Locale.ENGLISH).contains(text.toLowerCase(Locale.ENGLISH)))
                            selectedList.add(dictionaryList.get(i));
                    }
                }
            }
            else {
                if (dictionaryList != null)
                    selectedList = dictionaryList;
            }
            dictionaryAdaptor = new DictionaryAdaptor(getContext(), selectedList);
            listsView.setAdapter(dictionaryAdaptor);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // setData reloads the list and shows all of it, so the filter below has to be reapplied to
        // match the text still in the search box.
        setData();
        String searchInputText = searchInput.getText().toString();
        Log.d(TAG, "returned search" + searchInputText);
        if (!searchInputText.isEmpty()){
            searchInputStr = searchInputText;
            search(searchInputText);
            // Restores a saved position with its pixel offset only when index holds one.
            if (index != -1)
                llm.scrollToPositionWithOffset(index, top);
        }
        ((LinearLayoutManager)listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the first fully visible row. This is -1 (RecyclerView.NO_POSITION) when no row is
        // fully on screen.
        lastFirstVisiblePosition = ((LinearLayoutManager)listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    /**
     * Callback a host can implement to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public void setData() {
        // Replaces the list with the database rows for the current content language, then
        // search("") shows every row.
        dictionaryList = Database.getPopularDreamDictionary(contentLanguage);
        search("");
    }

    public void setSelection(){

        // Focuses the search box and asks the input method to show the keyboard; with
        // SHOW_IMPLICIT the system may decline. Any exception, such as getContext() returning null
        // while the fragment is detached, is only printed.
        try {
            searchInput.requestFocus();
            InputMethodManager imgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imgr.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
