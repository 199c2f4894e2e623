/*
 * Lists the family relations of one member in a RecyclerView through MemberFamilyAdapter. The host
 * activity must implement OnFragmentInteractionListener, or attaching fails. onCreateView inflates
 * the list and reads the relation options from preferences. onActivityCreated initialises Database
 * and looks up the live member id. Each onResume, or updateData call from outside, rebuilds the
 * adapter from Database.getRelations. That rebuild keeps only relations that have member-B info.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.MemberFamilyAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.KidInfo;
import com.jalrerex.noahmembers.models.Kids;
import com.jalrerex.noahmembers.models.KidsConnect;
import com.jalrerex.noahmembers.models.MemberRelation;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MemberKidsFragment extends Fragment {

    private static final String TAG = MemberKidsFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String PREF_NAME = "USER_PREFERENCES";
    private Kids kids;
    private KidsConnect kidConnect;
    private Members members;
    private String mParam1;
    private String mParam2;
    private List<KidsConnect> parentList;
    private List<KidsConnect> kidsConnectList;
    private List<KidsConnect> kidDetailsList;
    private RecyclerView kidList;
    private MemberFamilyAdapter adapter;
    private OnFragmentInteractionListener mListener;
    private String allOptions;
    private List<MemberRelation> relations;
    private JsonObject relationOptions;
    /**
     * Taken from the "memberId" int argument. getInt yields 0 when the key is absent, and
     * newInstance does not put this key.
     */
    private int memberId = 0;
    private int liveMemberId = 0;
    private SharedPreferences sharedPreferences;
    Gson gson = new Gson();
    List<MemberRelation> newRelations;
    List<KidInfo> kidInfoArrayList = new ArrayList<KidInfo>();
    private boolean Selected = false;
    Members selectedMember = null;
    int selectedRelationId = 0;
    ZDBHelper dbHelper = new ZDBHelper();
    List<Integer> newRelationsIds;


    public MemberKidsFragment() {

    }

    private void initView(View v) {
        kidList = v.findViewById(R.id.kidList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        kidList.setLayoutManager(layoutManager);
    }

    /**
     * Stores param1 and param2 under ARG_PARAM1 and ARG_PARAM2. onCreate reads them back into
     * mParam1 and mParam2.
     */
    public static MemberKidsFragment newInstance(String param1, String param2) {
        MemberKidsFragment fragment = new MemberKidsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs kidList from onCreateView. It is reached only through onResume or updateData, which
     * run after the view exists.
     */
    private void setData() {
        relations = new ArrayList<>();
        members = Database.getMembersData(memberId);
        Log.d(TAG, "Member Id==>" + memberId);
        Log.d(TAG, "RELATIONS");
        relations = Database.getRelations(memberId);
        newRelations = new ArrayList<>();
        newRelationsIds = new ArrayList<Integer>();
        Log.d(TAG, "relations1" + gson.toJson(relations));

        // Example: relations whose B-info values are "a", "" and "b" give two entries in
        // newRelations and two matching ids in newRelationsIds.
        for (int i = 0; i < relations.size(); i++) {
            Log.d(TAG, "member==>" + relations.get(i).getMemberIdBInfo());
            if (!relations.get(i).getMemberIdBInfo().equals("")) {
                newRelations.add(relations.get(i));
                // The ids list is filled in step with newRelations, so position i in both lists
                // refers to the same relation.
                newRelationsIds.add(Integer.valueOf(relations.get(i).getMemberIdB()));
            }
        }
        // A new adapter is built on every call, so updateData replaces the displayed list instead
        // of appending to it.
        adapter = new MemberFamilyAdapter(getContext(), newRelations, memberId, newRelationsIds);
        kidList.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Database must be initiated with a context before the getLiveMemberId lookup below and
        // the queries in setData.
        Database.initiate(getContext());
        memberId = getArguments().getInt("memberId");
        // liveMemberId is stored here but not used by setData.
        liveMemberId = Database.getLiveMemberId(memberId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Failing at attach makes a host that does not implement the listener visible at once,
            // instead of silently dropping interactions.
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
            Log.d(TAG, "mParam1" + mParam1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            Log.d(TAG, "mParam2" + mParam2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_member_kids, container, false);
        initView(v);
        Selected = true;
        sharedPreferences = getActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        allOptions = sharedPreferences.getString("OPTIONS", "");
        // OPTIONS holds a JSON object in preferences, and only its "relations" member is kept.
        JsonObject opt = this.gson.fromJson(allOptions, JsonObject.class);
        relationOptions = opt.getAsJsonObject("relations");
        memberId = getArguments().getInt("memberId");
        Log.d(TAG, "memberId" + memberId);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The relations are reloaded on every resume, so changes made on other screens appear when
        // the user returns.
        setData();
    }

    /**
     * Public hook that lets the host activity force a reload without waiting for a resume.
     */
    public void updateData() {
        setData();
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
