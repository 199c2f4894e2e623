/*
 * Defines a fragment that has no view of its own, because onCreateView returns null, and whose
 * lifecycle hooks only pass through to Fragment.
 */
package com.jalrerex.noahmembers.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class First9Fragment extends Fragment {


    /**
     * The framework uses this no-argument constructor to create the fragment again when it
     * restores state.
     */
    public First9Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Returning null means the fragment has no layout, so there is nothing for onViewCreated or
     * onDestroyView to set up or release.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


}
