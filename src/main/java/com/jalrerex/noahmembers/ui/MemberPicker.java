/*
 * Shows a searchable dialog of members loaded from the local Database and reports the tapped
 * member to a MemberPickerListener. memberList holds every loaded member, while selectedGlobalList
 * is the filtered list the adapter shows. Each edit of the search box refills that list in place
 * and notifies the adapter. Taps are ignored until setListenersetListener has been called.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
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
import com.jalrerex.noahmembers.adapters.ReferMemberAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.GlobalItem;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MemberPicker extends DialogFragment implements Comparator<GlobalItem> {

    private static final String TAG = GlobalPicker.class.getSimpleName();
    String optionsKey = "";
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Full source list, never filtered; search always reads from it.
     */
    private List<Members> memberList;
    /**
     * The list object the adapter holds. search clears and refills this same object, so
     * notifyDataSetChanged is enough to update the view.
     */
    private List<Members> selectedGlobalList;
    Gson gson = new Gson();
    private ListView countryListView;
    private EditText searchEditText;
    private ReferMemberAdapter adapter;

    public MemberPicker() {
    }

    /**
     * Starts with every synced member shown. If loading throws, the stack trace is printed and
     * both lists keep their previous values.
     */
    private void getMembers() {
        try {
            memberList = Database.getSyncMembers();
            selectedGlobalList = new ArrayList<>();
            selectedGlobalList.addAll(memberList);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "UYTRUWYETRUWYETRUWYETRUWYERTWUEYRTWUEYRTWUYERT");
        }
    }

    /**
     * Only "optionKey" is stored, so a picker built here gets no title and keeps the default
     * dialog size.
     */
    public static MemberPicker newInstance(String optionKey) {
        Log.d(TAG, "newInstance");
        MemberPicker memberPicker = new MemberPicker();
        Bundle bundle = new Bundle();
        bundle.putString("optionKey", optionKey);
        memberPicker.setArguments(bundle);
        return memberPicker;
    }

    @SuppressLint("DefaultLocale")
    private void search(String text) {
        selectedGlobalList.clear();
        for (Members global : memberList) {
            String memberName = global.getFirstName();
            if (global.getMiddleName() != null && !global.getMiddleName().trim().equals("") && !global.getMiddleName().trim().equals("null")) {
                memberName += " " + global.getMiddleName();
            }
            memberName += " " + global.getLastName();
            if (memberName.toLowerCase(Locale.ENGLISH).contains(text.toLowerCase(Locale.ENGLISH))
                    || global.getMemberMobileNumber().toLowerCase(Locale.ENGLISH).contains(text.toLowerCase(Locale.ENGLISH))) {
                selectedGlobalList.add(global);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int compare(GlobalItem lhs, GlobalItem rhs) {
        return 1;
    }

    public ListView getCountryListView() {
        return countryListView;
    }

    public EditText getSearchEditText() {
        return searchEditText;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_picker, null);
        Bundle bundle = getArguments();
        Log.d(TAG, "onCreateView");

        sharedPreferences = getActivity().getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);

        if (bundle != null) {
            Log.d(TAG, "Coming in???");
            String title = bundle.getString("dialogTitle");
            getDialog().setTitle(title);
            optionsKey = bundle.getString("optionKey");
            int width = getResources().getDimensionPixelSize(R.dimen.cp_dialog_width);
            int height = getResources().getDimensionPixelSize(R.dimen.cp_dialog_height);
            getDialog().getWindow().setLayout(width, height);
        }

        Log.d(TAG, "Options Key -> " + optionsKey);

        // Loads before the adapter is built, so the adapter receives the filled list.
        getMembers();
        Log.d(TAG, selectedGlobalList + "");

        searchEditText = (EditText) view.findViewById(R.id.country_code_picker_search);

        countryListView = (ListView) view.findViewById(R.id.country_code_picker_listview);

        adapter = new ReferMemberAdapter(getActivity(), selectedGlobalList);

        countryListView.setAdapter(adapter);

        countryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the filtered list, which matches the rows the user sees.
                if (listener != null) {
                    Members global = selectedGlobalList.get(position);
                    listener.onSelectMember(global);
                }
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters on every edit. Deleting characters widens the result again, because
                // search always starts from memberList.
                search(editable.toString());
            }
        });
        return view;
    }


    public interface MemberPickerListener {
        public void onSelectMember(Members global);
    }

    private MemberPickerListener listener;

    /**
     * Must be called for taps to be reported; without a listener, item clicks do nothing.
     */
    public void setListenersetListener(MemberPickerListener listener) {
        this.listener = listener;
    }


}
