/*
 * Shows a member's partnership expiry date and a donation button inside a host activity. Once the
 * activity is created, it reads the "memberId" argument, loads that member from the local Database
 * and fills the views; updateData repeats the same fill. The host must implement
 * OnFragmentInteractionListener or attaching throws, and the button color comes from the saved
 * "M_COLOR" preference.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;

public class MemberPartnershipFragment extends Fragment {
    private static final String TAG = MemberDetailsFragment.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    String allOptions;
    SharedPreferences sharedPreferences;
    /**
     * Read from the "memberId" argument. newInstance does not store that key, so it stays 0 unless
     * the caller adds it.
     */
    private int memberId = 0;

    TextView partnershipValue;
    private Members members;
    Button donationButton;
    boolean select1 = false;
    Gson gson = new Gson();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public MemberPartnershipFragment() {
        // Required empty public constructor
    }

    public static MemberPartnershipFragment newInstance(String param1, String param2) {
        MemberPartnershipFragment fragment = new MemberPartnershipFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the inflated view and sharedPreferences, which both exist once onActivityCreated has
     * run; it looks the views up again on each call.
     */
    private void setData() {
        Database.initiate(getContext());
        members = Database.getMembersData(memberId);
        partnershipValue = (TextView) getView().findViewById(R.id.partnership_valid);
        donationButton = getView().findViewById(R.id.donation_button);
        // A null or empty expiry shows the not-available string; otherwise the stored value is
        // passed to CommonHelper.formatDate.
        if (members.getPartnershipExpireOn() != null && !members.getPartnershipExpireOn().equals("")) {
            partnershipValue.setText(CommonHelper.formatDate(members.getPartnershipExpireOn()));
        } else {
            partnershipValue.setText(getString(R.string.member_info_partnership_not_available));
        }

        // The saved "M_COLOR" takes precedence over the default_color resource. Either must be a
        // string Color.parseColor accepts, such as "#3F51B5", or it throws
        // IllegalArgumentException.
        donationButton.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getContext().getString(R.string.default_color))));
        donationButton.setTextColor(Color.WHITE);

        donationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebAddDonation.class);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // This runs after onCreateView, so getView() in setData already returns the inflated
        // layout.
        super.onActivityCreated(savedInstanceState);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
        memberId = getArguments().getInt("memberId");
        Log.d(TAG, "memberId" + memberId);
        setData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener fails at once with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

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
        return inflater.inflate(R.layout.fragment_member_partnership, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that onButtonPressed does nothing after the host is detached.
        mListener = null;
    }

    /**
     * Refreshes the views from the member's current database row. It can only be used after
     * onActivityCreated has set the preferences and the view exists.
     */
    public void updateData() {
        setData();
    }

    /**
     * Must be implemented by the activity that hosts this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
