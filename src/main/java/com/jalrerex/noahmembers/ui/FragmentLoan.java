/*
 * Shows a loan report web page for a staff member inside a WebView. Each time the fragment
 * resumes, loadAttendance builds the report URL from a base address chosen by the IS_DEVELOPER
 * flag in the developer preferences, adds the session TOKEN from the user preferences, and loads
 * it. The preferences, the WebView and staffId are set in onActivityCreated, which the lifecycle
 * runs before onResume. The host activity must implement OnFragmentInteractionListener, or
 * attaching throws.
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
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.Database;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;

public class FragmentLoan extends Fragment {

    public static final String TAG = FragmentLoan.class.getSimpleName();
    private final static String PREF_NAME = "USER_PREFERENCES";
    private final static String DEV_PREF_NAME = "DEV_PREFERENCES";
    SharedPreferences sharedPreferences, devSharedPreferences;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    WebView myWebView;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * Read from the "id" argument; while it is 0 the report URL stays empty.
     */
    int staffId = 0;
    Gson gson = new Gson();
    /**
     * Not shown or dismissed anywhere here.
     */
    MaterialDialog progress = null;

    public FragmentLoan() {
        // Required empty public constructor
    }

    private void loadAttendance() {
        // Set on every resume, before the page loads, so the report's scripts can run.
        myWebView.getSettings().setJavaScriptEnabled(true);
        int isDev = devSharedPreferences.getInt("IS_DEVELOPER", 0);
        String url = "";
        // IS_DEVELOPER equal to 1 selects the local base URL; any other value, including the
        // default 0, selects the regular one.
        if (isDev == 1) {
            if (staffId != 0) {
                url = getString(R.string.appAPIUrlLocal) + "member/attendance/loanReport?token=" + sharedPreferences.getString("TOKEN", "");
            }
        } else {
            if (staffId != 0) {
                url = getString(R.string.appAPIUrl) + "member/attendance/loanReport?token=" + sharedPreferences.getString("TOKEN", "");
            }
        }

        // Keep the session token out of the log
        String loggedUrl = url.replaceFirst("token=.*", "token=<hidden>");
        Log.d(TAG, "url" + loggedUrl);
        Log.d(TAG, "url==>" + loggedUrl);

        myWebView.loadUrl(url);
        myWebView.setVisibility(View.VISIBLE);
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Block navigation away from the loaded report
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }


    /**
     * Stores param1 and param2 only; staffId is read from a separate "id" argument that this
     * method does not put.
     */
    public static FragmentLoan newInstance(String param1, String param2) {
        FragmentLoan fragment = new FragmentLoan();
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
        devSharedPreferences = getContext().getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);
        myWebView = (WebView) getView().findViewById(R.id.webView);
        // getInt returns 0 when "id" is absent, and getArguments must not be null here or this
        // line throws.
        staffId = getArguments().getInt("id");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // The host activity is required as the listener, so attaching to any other context
            // fails at once.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Forwards the URI to the host only while attached, since onDetach clears the listener.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fragment_loan, container, false);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAttendance();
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
