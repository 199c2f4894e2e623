/*
 * Shows dictionary entries from the local database in a list and narrows them to titles containing
 * the text typed in a search box. onActivityCreated looks up the views, gives the list a layout
 * manager and hooks the search box so every text change calls search. Each onResume reloads the
 * full list through setData, reapplies any text still in the box, and scrolls back to the row
 * saved in onPause. search never edits a list in place; it builds a fresh result list and installs
 * a new DictionaryAdaptor for it.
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
 * Use the {@link DictionaryAlphabetical#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DictionaryAlphabetical extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = DictionaryFavourite.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    private DictionaryAdaptor dictionaryAdaptor;
    private String mParam1;
    private String mParam2;
    private DictionaryAlphabetical.OnFragmentInteractionListener mListener;

    @BindView(R.id.search)
    EditText searchInput;
    @BindView(R.id.featured_dict_list)
    RecyclerView listsView;
    LinearLayoutManager llm;
    /**
     * First fully visible row, saved in onPause; it stays 0 until the first pause, so the first
     * resume scrolls to the top.
     */
    int lastFirstVisiblePosition;
    String searchInputStr = "";
    SharedPreferences sharedPreferences;
    Members member;
    int index = -1;
    int top = -1;

    /**
     * Full set from Database.getDreamDictionary, replaced on every setData; search reads it but
     * never changes it.
     */
    private List<Dictionary> dictionaryList = new ArrayList<>();
    /**
     * Current filter result held by the adapter; for a blank query it is the same list object as
     * dictionaryList, not a copy.
     */
    private List<Dictionary> selectedList = new ArrayList<>();
    Gson gson = new Gson();

    public DictionaryAlphabetical() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static DictionaryAlphabetical newInstance(String param1, String param2) {
        // The arguments go into a Bundle set with setArguments, which the framework keeps when it
        // recreates the fragment; onCreate reads them back.
        DictionaryAlphabetical fragment = new DictionaryAlphabetical();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs before the member lookup below, which reads from Database.
        Database.initiate(getContext());
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        //Get user details
        int m = sharedPreferences.getInt("MEM_ID", 0);
        member = Database.getMembersDataByLiveId(m);

        // getView() is non-null here because onActivityCreated runs after onCreateView has
        // returned the inflated layout.
        searchInput = getView().findViewById(R.id.search);
        listsView = getView().findViewById(R.id.featured_dict_list);
        llm = new LinearLayoutManager(getContext());
        listsView.setLayoutManager(llm);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Fires on every keystroke, so each typed character rebuilds the filtered list and
                // its adapter.
                Log.d(TAG, s.toString());
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the empty constructor instead of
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
        return inflater.inflate(R.layout.fragment_dictionary_alphabetical, container, false);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Can be RecyclerView.NO_POSITION (-1) when no row is fully on screen, and that value is
        // what onResume later scrolls to.
        lastFirstVisiblePosition = ((LinearLayoutManager)listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }


    @Override
    public void onResume() {
        super.onResume();
        // setData replaces dictionaryList and shows it unfiltered, so the filter below must come
        // after it to act on the reloaded data.
        setData();
        String q = searchInput.getText().toString();
        Log.d(TAG, "returned search" + q);
        // Text left in the box survives the pause; for example "sn" re-filters the reloaded list
        // to titles containing "sn".
        if (!q.isEmpty()){
            searchInputStr = q;
            search(q);
            if (index != -1){
                llm.scrollToPositionWithOffset(index, top);
            }
        }
        ((LinearLayoutManager)listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);


    }

    /**
     * Filters dictionaryList by case-insensitive substring match on the title and shows the
     * result. A null dictionaryList leaves the current adapter untouched. A blank or
     * whitespace-only query shows every entry. Only the blank test trims the query; matching uses
     * it untrimmed, so " sn" needs a space before "sn" in a title, while "Sn" matches both "Snake"
     * and "unsnarl".
     */
    public void search(String q){
        selectedList = new ArrayList<>();
        Log.d(TAG, dictionaryList + "");
        if (dictionaryList != null){
            if (!q.trim().equals("")){
                if (dictionaryList.size() > 0) {
                    for (int i = 0; i < dictionaryList.size(); i++) {
                        // Titles and the query are both lowercased with the English locale.
                        if (dictionaryList.get(i).getTitle().toLowerCase(Locale.ENGLISH).contains(q.toLowerCase(Locale.ENGLISH))){
                            selectedList.add(dictionaryList.get(i));
                        }
                    }
                }
            }else {
                if (dictionaryList != null){
                    selectedList = dictionaryList;
                }
            }

            // A new adapter is built on every call and replaces the one set before.
            dictionaryAdaptor = new DictionaryAdaptor(getContext(), selectedList);
            listsView.setAdapter(dictionaryAdaptor);
        }
    }

    public void setData() {
        dictionaryList = Database.getDreamDictionary();
        // An empty query makes search show every loaded entry.
        search("");
    }

    /**
     * Callback through which an interaction in this fragment can be
     * communicated to the host activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
