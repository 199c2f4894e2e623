/*
 * Shows the e-books stored for the user's saved content language as a vertical list. The Android
 * lifecycle sets the order: onAttach keeps the host context and listener, onCreate reads the
 * arguments, onCreateView inflates the layout, and onActivityCreated finds the RecyclerView, reads
 * CONTENT_LANGUAGE and sets up the layout. onResume then calls setData, which queries Database
 * with that language and puts in a fresh adapter. listsView and contentLanguage are set in
 * onActivityCreated, so setData depends on that step having run first.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.BooksCategoryAdapterGrid;
import com.jalrerex.noahmembers.adapters.BooksCategoryAdapterList;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.EBooks;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class EbooksBookFragment extends Fragment {
    private static final String TAG = EbooksBookFragment.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    Context context;
    RecyclerView listsView;
    LinearLayoutManager llm;
    /**
     * Defaults to 1. onActivityCreated overwrites it from preferences, and setData puts the value
     * straight into its query filter.
     */
    int contentLanguage = 1;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    SharedPreferences sharedPreferences;

    private String mParam1;
    private String mParam2;
    BooksCategoryAdapterList adapterList;
    BooksCategoryAdapterGrid adapterGrid;
    /**
     * Replaced wholesale by each setData call. It is never appended to.
     */
    private List<EBooks> eBooksList = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private OnFragmentInteractionListener mListener;

    public EbooksBookFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment EbooksBookFragment.
     */
    public static EbooksBookFragment newInstance(String param1, String param2) {
        EbooksBookFragment fragment = new EbooksBookFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The arguments Bundle is kept across fragment re-creation, and onCreate reads it back
        // under the same two keys.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "On Create Activity");
        super.onActivityCreated(savedInstanceState);
        // This runs before onResume, so the Database call in setData comes after this initiate
        // call.
        Database.initiate(getContext());
        // getView() is non-null here because onCreateView has already returned the inflated
        // layout.
        listsView = getView().findViewById(R.id.book_list);
        llm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        Activity activity = getActivity();
        // MODE_PRIVATE is a static constant of Context, reached here through an instance.
        sharedPreferences = activity.getSharedPreferences(PREF_NAME, getContext().MODE_PRIVATE);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(listsView.getContext(),
                llm.getOrientation());
        // Read once each time the view is created. Later onResume calls reuse this stored value.
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);
        //if list sets a divider line between items
        listsView.addItemDecoration(mDividerItemDecoration);
        listsView.setLayoutManager(llm);
        // Tells RecyclerView that adapter content changes do not change its own size.
        listsView.setHasFixedSize(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attaching throw, so only such
        // activities can hold this fragment.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // Assigned only here and never cleared. setData uses it both to check and to build the
        // adapter.
        this.context = context;
    }

    public void onButtonPressed(Uri uri) {
        // After onDetach the listener is null and the event is dropped.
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
        return inflater.inflate(R.layout.fragment_ebooks_book, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries on every resume, so returning to the screen shows the current database
        // contents.
        setData();
    }

    public void setData() {
        Log.d("EBooksERR", "BOOKS FRA SET DATA");
        // With the default language the filter text is "AND contentLanguage=1". The int is
        // concatenated directly into the clause.
        eBooksList = Database.getEBooks("AND contentLanguage=" + contentLanguage, 1);
        Log.d(TAG, "setTabsData: " + eBooksList.size());
        // If onAttach has not run, no adapter is set and the list keeps whatever adapter it had.
        if (context != null) {
            Log.d("EBooksERR", "BOOKS FRA CONTEXT NOT NULL");
            Log.d(TAG, "setData: EBBOKSFragment" + gson.toJson(eBooksList));
            // A new adapter replaces the old one on each call instead of updating it in place.
            adapterGrid = new BooksCategoryAdapterGrid(context, eBooksList);
            listsView.setAdapter(adapterGrid);
        } else {
            Log.d("EBooksERR", "BOOKS FRA CONTEXT NULL");
        }
    }

    /**
     * The host activity must implement this. onButtonPressed forwards a Uri to it while the
     * fragment is attached.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
