package com.jalrerex.noahmembers.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalrerex.noahmembers.R;

/**
 * Plain fragment of layout fragment_global (Home keeps a field of this type).
 */
public class GlobalFragment extends Fragment {

    public GlobalFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_global, container, false);
    }
}
