/*
 * Lists dream dictionary categories from the local database in the content language stored in
 * shared preferences. onActivityCreated reads that language and sets up the list, and every
 * onResume reloads the categories through setData and scrolls back to the row saved in onPause.
 * The host context must implement OnFragmentInteractionListener, or attaching throws. search can
 * narrow the list by title, but onResume reaches it only through setData with an empty query.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.DictionaryCategoryAdaptor;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.DictionaryCategory;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DictionaryCategoryFrag#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DictionaryCategoryFrag extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = DictionaryFavourite.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    private DictionaryCategoryAdaptor dictionaryCategoryAdaptor;
    private String mParam1;
    private String mParam2;

    private DictionaryCategoryFrag.OnFragmentInteractionListener mListener;

    RecyclerView listsView;
    LinearLayoutManager llm;
    int lastFirstVisiblePosition;
    String searchInputStr = "";
    SharedPreferences sharedPreferences;
    Members member;
    int index = -1;
    int top = -1;
    /**
     * Language code passed to the category query; 1 until onActivityCreated reads
     * CONTENT_LANGUAGE, and 1 again if that preference is unset.
     */
    int contentLanguage = 1;

    /**
     * Categories fetched for contentLanguage, replaced on each setData.
     */
    private List<DictionaryCategory> dictionaryList = new ArrayList<>();
    /**
     * Current filter result held by the adapter; for a blank query it is the same object as
     * dictionaryList.
     */
    private List<DictionaryCategory> selectedList = new ArrayList<>();
    Gson gson = new Gson();

    public DictionaryCategoryFrag() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DictionaryCategoryFrag.
     */
    public static DictionaryCategoryFrag newInstance(String param1, String param2) {
        DictionaryCategoryFrag fragment = new DictionaryCategoryFrag();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Database.initiate(getContext());
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        //Get user details
        int m = sharedPreferences.getInt("MEM_ID", 0);
        member = Database.getMembersDataByLiveId(m);

        // getView() holds the layout from onCreateView at this point.
        listsView = getView().findViewById(R.id.dictionary_categories_list);
        llm = new LinearLayoutManager(getContext());
        listsView.setLayoutManager(llm);
        // Read here, before the first onResume, so setData queries with the stored language rather
        // than the default 1.
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking at attach time makes a host without the callback fail at once rather than
        // later.
        if (context instanceof DictionaryCategoryFrag.OnFragmentInteractionListener) {
            mListener = (DictionaryCategoryFrag.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    public void onButtonPressed(Uri uri) {
        // mListener is null after onDetach, so a press after detaching does nothing.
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
        return inflater.inflate(R.layout.fragment_dictionary_category, container, false);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Can be RecyclerView.NO_POSITION (-1) when no row is fully on screen, and onResume
        // scrolls to whatever is saved here.
        lastFirstVisiblePosition = ((LinearLayoutManager)listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the current contentLanguage and shows every category.
        setData();
        // The query here is always empty, so resuming never re-filters the list.
        String q = "";
        Log.d(TAG, "returned search" + q);
        ((LinearLayoutManager)listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);


    }

    /**
     * Same filtering as the title search: a null dictionaryList leaves the adapter as it is, a
     * blank or whitespace-only query shows all categories, and otherwise it keeps those whose
     * lowercased title contains the untrimmed query, e.g. "an" keeps "Animals" and "Plants".
     */
    public void search(String q){
        selectedList = new ArrayList<>();
        Log.d(TAG, dictionaryList + "");
        if (dictionaryList != null){
            if (!q.trim().equals("")){
                if (dictionaryList.size() > 0) {
                    for (int i = 0; i < dictionaryList.size(); i++) {
                        // The title is lowercased with the English locale and the query with the
                        // device's default locale.
                        if (dictionaryList.get(i).getTitle().toLowerCase(Locale.ENGLISH).contains(q.toLowerCase())){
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
            dictionaryCategoryAdaptor = new DictionaryCategoryAdaptor(getContext(), selectedList);
            listsView.setAdapter(dictionaryCategoryAdaptor);
        }
    }


    public void setData() {
        // Uses the language value read in onActivityCreated; an empty query then shows every
        // category returned.
        dictionaryList = Database.getDreamDictionaryCategories(contentLanguage);
        search("");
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
