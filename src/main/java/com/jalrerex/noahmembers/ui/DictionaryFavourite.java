/*
 * Lists the favorite dream-dictionary entries for the user's content language, read from the local
 * Database. onActivityCreated opens the Database, loads the member by the stored MEM_ID, looks up
 * the views and attaches a LinearLayoutManager, and reads CONTENT_LANGUAGE (default 1). onResume
 * then calls setData, which builds a new adapter from Database.getFavoriteDictionary on each call,
 * so a favorite changed on another screen shows up when the user returns here.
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

public class DictionaryFavourite extends Fragment implements DictionaryAdaptor.OnCallBack {

    private static final String TAG = DictionaryFavourite.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String PREF_NAME = "USER_PREFERENCES";
    private String mParam1;
    private String mParam2;
    /**
     * These fields are also filled by findViewById in onActivityCreated, so the list works even
     * when no binder has run.
     */
    @BindView(R.id.search) EditText searchInput;
    @BindView(R.id.featured_dict_list) RecyclerView listsView;
    private OnFragmentInteractionListener mListener;
    private DictionaryAdaptor dictionaryAdaptor;
    private List<Dictionary> dictionaryList = new ArrayList<Dictionary>();
    Members member;
    Gson gson = new Gson();
    int index = -1;
    int top = -1;
    int lastFirstVisiblePosition;
    SharedPreferences sharedPreferences;
    /**
     * Stays 1 until onActivityCreated reads the stored CONTENT_LANGUAGE.
     */
    int contentLanguage=1;
    String searchInputStr="";
    LinearLayoutManager llm;

    public DictionaryFavourite() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DictionaryFavourite.
     */
    public static DictionaryFavourite newInstance(String param1, String param2) {
        // The two strings are stored as arguments and read back in onCreate, so they survive the
        // fragment being re-created.
        DictionaryFavourite fragment = new DictionaryFavourite();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Database is opened first, because both the member lookup and setData depend on it.
        Database.initiate(getContext());
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // MEM_ID defaults to 0 when none is stored, and that value is passed on to the live-id
        // lookup unchanged.
        int memberId = sharedPreferences.getInt("MEM_ID", 0);
        member = Database.getMembersDataByLiveId(memberId);
        // getView() is available here because onCreateView has already returned the inflated
        // layout.
        searchInput = getView().findViewById(R.id.search);
        listsView = getView().findViewById(R.id.featured_dict_list);
        llm = new LinearLayoutManager(getContext());
        listsView.setLayoutManager(llm);
        contentLanguage=sharedPreferences.getInt("CONTENT_LANGUAGE",1);
    }

    @Override
    public void openDictionaryContent(int articleId, int position) {
    }

    /**
     * Forwards to the host only while a listener is set; onDetach clears it.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_dictionary_favourite, container, false);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        setData();
    }

    /**
     * When the query returns null, the previous adapter and list stay on screen; otherwise the
     * adapter is replaced with a new one.
     */
    public void setData(){
        dictionaryList = Database.getFavoriteDictionary(contentLanguage);
        Log.d(TAG, dictionaryList+"");
        if(dictionaryList != null) {
            dictionaryAdaptor = new DictionaryAdaptor(getContext(), dictionaryList);
            listsView.setAdapter(dictionaryAdaptor);
        }
    }

    /**
     * Must be implemented by a host that wants to be told of interactions forwarded by
     * onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
