/*
 * Dialog that lists the signed-in member and then their family relations, lets the user pick one,
 * and filters the list by name as they type. onCreateView builds a JSON entry for the member
 * stored under MEM_ID and one for each relation from Database.getRelationData. It keeps an
 * unfiltered copy in selectedJSONList and shows newJSONList through ReferFamilyMemberAdapter.
 * search rebuilds newJSONList in place from that copy, and a tap hands the tapped entry to the
 * listener set by setListenersetListener, which must be set before the tap for the selection to be
 * reported.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ReferFamilyMemberAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.GlobalItem;
import com.jalrerex.noahmembers.models.MemberRelation;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberFamilyPicker extends DialogFragment implements Comparator<GlobalItem> {
    private static final String TAG = MemberFamilyPicker.class.getSimpleName();

    /**
     * Relations loaded by getMembers; selectedGlobalList is a copy of them that onCreateView turns
     * into JSON entries.
     */
    private List<MemberRelation> memberRelationList;
    private List<MemberRelation> selectedGlobalList;
    private ReferFamilyMemberAdapter adapter;

    private MemberPickerListener listener;

    private ListView categoryListView;
    private EditText searchEditText;

    private static final String PREF_NAME = "USER_PREFERENCES";
    private static int userType = 0;
    SharedPreferences sharedPreferences;

    String optionsKey = "";
    Gson gson = new Gson();
    Members member = new Members();
    /**
     * newJSONList is the list the adapter displays and the one clicks index into; selectedJSONList
     * holds every entry and is the source that search filters from.
     */
    List<JSONObject> newJSONList = new ArrayList<>();
    List<JSONObject> selectedJSONList = new ArrayList<>();
    /**
     * Reused: it first holds the member's own entry and is then reassigned to each relation's
     * object in turn.
     */
    JSONObject jsonObject = new JSONObject();


    /**
     * If loading throws, selectedGlobalList stays null and onCreateView's relation loop fails
     * inside its try, so only the member's own entry is listed.
     */
    private void getMembers() {
        try {

            memberRelationList = Database.getRelationData();
            selectedGlobalList = new ArrayList<>();
            selectedGlobalList.addAll(memberRelationList);


        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d(TAG, "UYTRUWYETRUWYETRUWYETRUWYERTWUEYRTWUEYRTWUYERT");
        }

    }


    /**
     * Stores optionKey in the arguments; onCreateView reads it back into optionsKey.
     */
    public static MemberFamilyPicker newInstance(
            String optionKey) {
        MemberFamilyPicker picker = new MemberFamilyPicker();
        Bundle bundle = new Bundle();
        bundle.putString("optionKey", optionKey);
        picker.setArguments(bundle);
        return picker;
    }

    @SuppressLint("DefaultLocale")
    private void search(
            String text) {


        // Clears and refills the adapter's own list rather than replacing it, so
        // notifyDataSetChanged shows the result and taps map to filtered positions. Matching is a
        // case-insensitive substring test on "first last": for example, "n smi" matches first name
        // "Ann" with last name "Smith". An empty text keeps every entry.
        newJSONList.clear();
        for (JSONObject jb : this.selectedJSONList) {
            String memberName = "";
            try {
                memberName = jb.getString("firstName");
                memberName = memberName + " " + jb.getString("lastName");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (memberName.toLowerCase(Locale.ENGLISH).contains(text.toLowerCase(Locale.ENGLISH))) {
                newJSONList.add(jb);
            }
        }
        this.adapter.notifyDataSetChanged();
    }


    public interface MemberPickerListener {


        void onSelectMember(
                JSONObject members);
    }

    @Override
    public int compare(
            GlobalItem o1,
            GlobalItem o2) {

        return 1;
    }

    public ListView getCountryListView() {
        return categoryListView;
    }


    public EditText getSearchEditText() {
        return searchEditText;
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_country_picker, null);

        Bundle bundle = getArguments();
        Log.d(TAG, "onCreateView");
        newJSONList = new ArrayList<>();

        sharedPreferences = getActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        if (bundle != null) {
            Log.d(TAG, "Coming in???");
            String title = bundle.getString("dialogTitle");
            getDialog().setTitle(title);

            optionsKey = bundle.getString("optionKey");

            int width = getResources().getDimensionPixelSize(R.dimen.cp_dialog_width);
            int height = getResources().getDimensionPixelSize(R.dimen.cp_dialog_height);

            // The size is set only when arguments exist, using the cp_dialog dimensions.
            getDialog().getWindow().setLayout(width, height);
        }
        Log.d(TAG, "Options Key -> " + optionsKey);

        getMembers();

        // The signed-in member is looked up by the stored MEM_ID (0 when none) and placed first,
        // as a JSON entry with the same six fields as the relations.
        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));

        Log.d(TAG, "memberId=>" + member.getLastName());
        try {
            jsonObject.put("firstName", member.getFirstName());
            jsonObject.put("lastName", member.getLastName());
            jsonObject.put("id", member.getId());
            jsonObject.put("countryCode", member.getCountryCode());
            jsonObject.put("mobileNumber1", member.getMemberMobileNumber());
            jsonObject.put("partnershipExpireOn", member.getPartnershipExpireOn());
            newJSONList.add(0, jsonObject);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }


        try {
            for (int i = 0; i < selectedGlobalList.size(); i++) {
                // Each relation's getMemberIdBInfo JSON is converted with Gson and its six fields
                // are put back under the same keys. If one read fails, the remaining fields are
                // skipped but the object is still listed.
                String memberJson = selectedGlobalList.get(i).getMemberIdBInfo();
                jsonObject = gson.fromJson(memberJson, JSONObject.class);
                try {
                    jsonObject.put("firstName", jsonObject.getString("firstName"));
                    jsonObject.put("lastName", jsonObject.getString("lastName"));
                    jsonObject.put("id", jsonObject.getInt("id"));
                    jsonObject.put("countryCode", jsonObject.getString("countryCode"));
                    jsonObject.put("mobileNumber1", jsonObject.getString("mobileNumber1"));
                    jsonObject.put("partnershipExpireOn", jsonObject.getString("partnershipExpireOn"));

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                newJSONList.add(jsonObject);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The unfiltered copy that search reads from, with the member's own entry first.
        selectedJSONList.addAll(newJSONList);
        Log.d(TAG, "" + selectedGlobalList);

        Log.d(TAG, "json==>" + gson.toJson(newJSONList));
        Log.d(TAG, "json size==>" + newJSONList.size());


        searchEditText = (EditText) view.findViewById(R.id.country_code_picker_search);
        categoryListView = (ListView) view.findViewById(R.id.country_code_picker_listview);

        adapter = new ReferFamilyMemberAdapter(getActivity(), newJSONList);
        categoryListView.setAdapter(adapter);
        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> adapterView, View view,
                    int position, long id) {

                // A tap is reported only when a listener is set, and it passes the entry at that
                // position of the currently filtered list.
                if (listener != null) {
                    JSONObject member = newJSONList.get(position);
                    listener.onSelectMember(member);
                }
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(
                    CharSequence text,
                    int start, int before,
                    int count) {

            }

            @Override
            public void beforeTextChanged(
                    CharSequence text,
                    int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(
                    Editable text) {

                // Filters again after every edit.
                search(text.toString());
            }
        });

        return view;
    }

    public void setListenersetListener(
            MemberPickerListener listener) {
        this.listener = listener;
    }
}
