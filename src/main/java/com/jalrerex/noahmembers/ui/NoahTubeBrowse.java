/*
 * Shows video categories in a two-column grid. onCreateView builds the grid and opens the
 * USER_PREFERENCES store; onResume, once both exist, calls getData, which reads the categories for
 * the saved CONTENT_LANGUAGE from Database and either creates the adapter or refills the existing
 * one. The host activity must implement OnFragmentInteractionListener, which onAttach checks.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.NoahTubeCategoriesAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.Categories;

import java.util.List;

/**
 * Browse tab of the video section: a grid of the video categories stored by CategorySync for the
 * saved content language. A tap is handed to the host (Home or VideosHomeNoah) through
 * NoahTubeCategoriesAdapter.OnCallBack, which opens the category's videos.
 */
public class NoahTubeBrowse extends Fragment {
    private static final String TAG = NoahTubeBrowse.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";

    private OnFragmentInteractionListener mListener;
    private RecyclerView categoriesListView;
    NoahTubeCategoriesAdapter categoriesAdapter;
    SharedPreferences sharedPreferences;

    public NoahTubeBrowse() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_noah_tube_browse, container, false);
        // sharedPreferences must be set here, before any getData call, because getData reads it
        // directly.
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        categoriesListView = rootView.findViewById(R.id.categories_recycler_view);
        // Span count 2: each row holds two categories.
        categoriesListView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * The hosts call this when the tab is shown again, so categories synced in the meantime appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A direct call can come before onCreateView has bound the grid or after the context is
        // gone; getData needs both, so it is skipped then.
        if (getContext() != null && categoriesListView != null) {
            getData();
        }
    }

    public void getData() {
        Database.initiate(getContext());
        // Language id 1 is used when no CONTENT_LANGUAGE has been saved.
        List<Categories> categories = Database.getCategories(sharedPreferences.getInt("CONTENT_LANGUAGE", 1));
        // The adapter is built only on the first call; later calls hand it the new list and notify
        // it.
        if (categoriesAdapter == null) {
            categoriesAdapter = new NoahTubeCategoriesAdapter(getContext(), categories);
            categoriesListView.setAdapter(categoriesAdapter);
        } else {
            categoriesAdapter.update(categories);
            categoriesAdapter.notifyDataSetChanged();
            // The adapter field outlives the view, so a recreated grid starts with no adapter and
            // gets the existing one set again here.
            if (categoriesListView.getAdapter() != categoriesAdapter) {
                categoriesListView.setAdapter(categoriesAdapter);
            }
        }
    }

    public void onButtonPressed(Uri uri) {
        // Outside attach and detach mListener is null, so a press is dropped.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
