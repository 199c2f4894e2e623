/*
 * Shows the featured dictionary entries for the content language stored in the app's private
 * preferences. onCreate reads the two string arguments that newInstance put in the bundle, and
 * onCreateView inflates the layout. onActivityCreated then initialises the database helper, reads
 * the preferences, looks up the member and attaches a linear layout manager to the list. onResume
 * calls setData, which queries the featured entries and installs a new adapter. setData needs
 * listsView and contentLanguage from onActivityCreated, and the fragment lifecycle runs that
 * before onResume.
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

/**
 * A simple {@link Fragment} subclass showing the featured dictionary entries.
 * Use the {@link DictionaryFeatured#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DictionaryFeatured extends Fragment implements DictionaryAdaptor.OnCallBack {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = DictionaryFeatured.class.getSimpleName();
    /**
     * Filled either by the generated binding class or by the findViewById lookup in
     * onActivityCreated.
     */
    @BindView(R.id.search)
    EditText searchInput;
    String searchInputStr = "";
    int index = -1;
    int top = -1;
    Members member;
    LinearLayoutManager llm;
    @BindView(R.id.featured_dict_list)
    RecyclerView listsView;
    int lastFirstVisiblePosition;
    private List<Dictionary> dictionaryList = new ArrayList<>();

    Gson gson = new Gson();
    SharedPreferences sharedPreferences;
    private DictionaryAdaptor dictionaryAdaptor;
    /**
     * Defaults to 1 and is overwritten from the "CONTENT_LANGUAGE" preference, which also falls
     * back to 1 when the key is absent.
     */
    int contentLanguage = 1;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public DictionaryFeatured() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DictionaryFeatured.
     */
    public static DictionaryFeatured newInstance(String param1, String param2) {
        // The arguments go in a Bundle so they survive when the system recreates the fragment
        // through the empty constructor.
        DictionaryFeatured fragment = new DictionaryFeatured();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The database helper is initialised here, before any query, because setData runs later
        // from onResume and depends on it.
        Database.initiate(getContext());
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // If the "MEM_ID" key is missing, 0 is passed as the live id.
        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));
        // The views are looked up in the layout returned by onCreateView, so they exist before
        // onResume uses them.
        searchInput = getView().findViewById(R.id.search);
        listsView = getView().findViewById(R.id.featured_dict_list);
        llm = new LinearLayoutManager(getContext());
        listsView.setLayoutManager(llm);
        // This value is read only when the activity is created, so a later change to the language
        // preference takes effect only after this method runs again.
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);

    }

    /**
     * Empty, so selecting an entry does nothing in this fragment.
     */
    @Override
    public void openDictionaryContent(int position, int type) {

    }

    public void onButtonPressed(Uri uri) {
        // After onDetach the listener is null, so the uri is dropped.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment was built with the empty constructor instead of newInstance, there are
        // no arguments and both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_dictionary_featured, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no callback reaches a host that is no longer attached.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after the user returns from another screen.
        setData();
    }

    public void setData() {
        dictionaryList = Database.getFeaturedDictionary(contentLanguage);
        // On a null result the list keeps its previous adapter, if it has one.
        if (dictionaryList != null) {
            Log.d("GettingFeaturedList", "" + dictionaryList.size());
            for (int i = 0; i < dictionaryList.size(); i++) {
                Log.d(TAG, dictionaryList.get(i).getTitle() + " =>" + dictionaryList.get(i).getPublishedTimestamp());
            }
            // Each call builds a new adapter instead of updating the existing one.
            dictionaryAdaptor = new DictionaryAdaptor(getContext(), dictionaryList);
            listsView.setAdapter(dictionaryAdaptor);
        }
    }

    /**
     * Callback for interaction events coming from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
