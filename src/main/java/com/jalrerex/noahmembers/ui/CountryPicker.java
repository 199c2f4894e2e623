/*
 * Shows a dialog listing countries with a search box and reports the country the user taps. On
 * view creation it decodes the countries_code resource from Base64 into a JSON array of objects
 * and builds an adapter over a list of display rows. It then runs an empty search so that every
 * country shows. Each change to the search text clears and refills two parallel lists, the
 * matching JSON objects and their "name (dial_code)" rows, so that a tapped position indexes both.
 * The tap goes to the listener set through setListenersetListener.
 */
package com.jalrerex.noahmembers.ui;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ReferLanguageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Dialog listing the countries of the countries_code resource with a search box; a tap hands the
 * country's name, ISO code and dialling code to the listener.
 */
public class CountryPicker extends DialogFragment {
    private static final String TAG = CountryPicker.class.getSimpleName();

    private EditText searchEditText;
    private ListView countryListView;
    private ReferLanguageAdapter adapter;
    private CountryPickerListener listener;
    /**
     * allCountries holds every parsed country. selectedCountries and rows are kept index-aligned
     * by search: rows feeds the adapter, and a click's position is looked up in selectedCountries.
     */
    private List<JSONObject> allCountries = new ArrayList<>();
    private List<JSONObject> selectedCountries = new ArrayList<>();
    private List<String> rows = new ArrayList<>();

    /**
     * The title goes into the fragment arguments, which Android restores when it recreates the
     * fragment; onCreateView reads it from there.
     */
    public static CountryPicker newInstance(String dialogTitle) {
        CountryPicker picker = new CountryPicker();
        Bundle bundle = new Bundle();
        bundle.putString("dialogTitle", dialogTitle);
        picker.setArguments(bundle);
        return picker;
    }

    /** Same list and format as EntryPass reads: a JSON array of {name, dial_code, code}. */
    private void getAllCountries() {
        try {
            // The resource string is Base64-decoded into UTF-8 JSON text. Any failure, such as bad
            // Base64, bad JSON or a non-object element, is caught and logged, which leaves
            // allCountries holding only the entries added before the failure, possibly none, so
            // the list shows fewer or no rows.
            String countries = new String(Base64.decode(getResources().getString(R.string.countries_code), Base64.DEFAULT), "UTF-8");
            JSONArray array = new JSONArray(countries);
            for (int i = 0; i < array.length(); i++) {
                allCountries.add(array.getJSONObject(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void search(String text) {
        selectedCountries.clear();
        rows.clear();
        for (JSONObject country : allCountries) {
            String name = country.optString("name");
            // A country matches when the query is a case-insensitive substring of its name, or a
            // substring of its dial code exactly as typed. For example, "+4" matches any dial code
            // that contains "+4", and "uni" matches a name containing "Uni" in any case. An empty
            // query matches everything.
            if (name.toLowerCase(Locale.ENGLISH).contains(text.toLowerCase(Locale.ENGLISH)) || country.optString("dial_code").contains(text)) {
                selectedCountries.add(country);
                rows.add(name + " (" + country.optString("dial_code") + ")");
            }
        }
        // search clears and refills the same rows list that was handed to the adapter, without
        // assigning a new one, and then asks the adapter to redraw.
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_picker, null);
        // The title is set only when the fragment runs as a dialog; when it is embedded,
        // getDialog() is null.
        if (getArguments() != null && getDialog() != null) {
            getDialog().setTitle(getArguments().getString("dialogTitle"));
        }
        searchEditText = view.findViewById(R.id.country_code_picker_search);
        countryListView = view.findViewById(R.id.country_code_picker_listview);
        // The order is required here: the adapter has to exist before search("") runs, because
        // search calls adapter.notifyDataSetChanged(), and search("") is what fills rows with
        // every country for the first display.
        getAllCountries();
        adapter = new ReferLanguageAdapter(getActivity(), rows);
        countryListView.setAdapter(adapter);
        search("");

        countryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes selectedCountries, which lines up with the displayed rows. With
                // no listener set, a tap does nothing. The dialog is not dismissed here.
                if (listener != null) {
                    JSONObject country = selectedCountries.get(position);
                    Log.d(TAG, "onItemClick: " + country);
                    listener.onSelectCountry(country.optString("name"), country.optString("code"), country.optString("dial_code"));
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
                // The filter runs again after every edit, so the list always matches the full
                // current text.
                search(s.toString());
            }
        });
        return view;
    }

    /**
     * The listener is a plain field, not saved in the arguments, so after the fragment is
     * recreated it is null until this is called again.
     */
    public void setListenersetListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped country's "name", "code" and "dial_code" values; optString gives "" for
     * any key the entry lacks.
     */
    public interface CountryPickerListener {
        void onSelectCountry(String name, String code, String dialCode);
    }
}
