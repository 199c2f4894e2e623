/*
 * Shows a layout with no data of its own and links to its host activity. onAttach requires the
 * host to implement OnFragmentInteractionListener, onDetach drops that link, and onButtonPressed
 * forwards a Uri to the host only between those two calls.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalrerex.noahmembers.R;

/**
 * Account tab of VideosHomeNoah. Its layout holds no views of its own.
 */
public class NoahTubeAccount extends Fragment {

    private OnFragmentInteractionListener mListener;

    public NoahTubeAccount() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_noah_tube_account, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // A host without the listener fails at attach time, not later when a Uri is forwarded.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach onButtonPressed finds null and forwards nothing.
        mListener = null;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
