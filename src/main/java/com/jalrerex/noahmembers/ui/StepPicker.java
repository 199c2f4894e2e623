/*
 * Shows the steps of one plan as a filterable list in a dialog. onCreateView loads every step from
 * the local database into stepsList and copies them into selectedStepsList, which is the list the
 * adapter holds. Each edit of the search box calls search, which rebuilds selectedStepsList in
 * place and refreshes the adapter. A tap passes the step at the tapped position of the filtered
 * list to the listener set through setListenersetListener.
 */
package com.jalrerex.noahmembers.ui;

import android.app.DialogFragment;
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
import com.jalrerex.noahmembers.adapters.BibleStepAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.BibleStudyStep;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Dialog listing the steps of one Bible study plan (argument "planId") in their order, with a
 * search box that filters them by name.
 */
public class StepPicker extends DialogFragment {
    private static final String TAG = StepPicker.class.getSimpleName();

    private EditText searchEditText;
    private ListView stepListView;
    private BibleStepAdapter adapter;
    private MemberPickerListener listener;
    /**
     * Every step of the plan as read from the database; it is never shown directly.
     */
    private List<BibleStudyStep> stepsList = new ArrayList<>();
    /**
     * The list the adapter displays; it must be changed in place, because the adapter keeps this
     * same list object.
     */
    private List<BibleStudyStep> selectedStepsList = new ArrayList<>();

    public static StepPicker newInstance(String key) {
        StepPicker picker = new StepPicker();
        Bundle bundle = new Bundle();
        bundle.putString("optionKey", key);
        picker.setArguments(bundle);
        return picker;
    }

    private void search(String text) {
        // Cleared and refilled rather than replaced, so the adapter's reference stays valid. An
        // empty search matches every step, because any string contains "".
        selectedStepsList.clear();
        for (BibleStudyStep step : stepsList) {
            // Both sides are lower-cased with Locale.ENGLISH, so matching does not depend on the
            // device language; "gen" finds "Genesis 1".
            if (step.getName().toLowerCase(Locale.ENGLISH).contains(text.toLowerCase(Locale.ENGLISH))) {
                selectedStepsList.add(step);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog reuses the country picker layout and its view ids.
        View view = inflater.inflate(R.layout.fragment_country_picker, null);
        // Reads "planId" from the arguments; with no arguments, or without that key, the plan id
        // is 0.
        int planId = getArguments() != null ? getArguments().getInt("planId") : 0;
        Log.d(TAG, "planId " + planId);
        Database.initiate(getActivity());
        stepsList = Database.getBibleStudySteps(planId);
        selectedStepsList.addAll(stepsList);

        searchEditText = view.findViewById(R.id.country_code_picker_search);
        stepListView = view.findViewById(R.id.country_code_picker_listview);
        adapter = new BibleStepAdapter(getActivity(), selectedStepsList);
        stepListView.setAdapter(adapter);
        stepListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener a tap does nothing. position indexes the filtered list, so
                // the listener gets the step that was on screen.
                if (listener != null) {
                    listener.onSelectMember(selectedStepsList.get(position));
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
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        return view;
    }

    public void setListenersetListener(MemberPickerListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the step the user tapped.
     */
    public interface MemberPickerListener {
        void onSelectMember(BibleStudyStep step);
    }
}
