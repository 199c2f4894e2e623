/*
 * Fragment with no view of its own: onCreateView returns null, so it shows nothing on screen.
 */
package com.jalrerex.noahmembers.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class Second9Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null view, the framework never calls onViewCreated for this fragment.
        return null;

    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);




    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
