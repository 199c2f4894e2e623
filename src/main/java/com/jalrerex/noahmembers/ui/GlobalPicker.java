/*
 * Shows a searchable single-choice dialog of id/name items and hands the tapped item's name and id
 * to a GlobalPickerListener. onCreateView reads the arguments bundle and USER_PREFERENCES.
 * getAllOptions then fills allGlobalList from the OPTIONS JSON, from JSON strings or a location
 * list in the arguments, or from an employee list, with a fixed list for the status key.
 * selectedGlobalList is the filtered copy shown by the GlobalListAdapter; typing refilters it in
 * place, and a tap reads it by position. The tap handler only notifies the listener and does not
 * dismiss the dialog.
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
import com.jalrerex.noahmembers.adapters.GlobalListAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.Employee;
import com.jalrerex.noahmembers.models.GlobalItem;
import com.jalrerex.noahmembers.models.Location;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class GlobalPicker extends DialogFragment implements Comparator<GlobalItem> {

    String optionsKey = "";
    private static final String TAG = GlobalPicker.class.getSimpleName();

    private GlobalListAdapter adapter;
    private List<GlobalItem> allGlobalList;
    /**
     * Starts empty rather than null, so a key that matches no branch still gives the adapter a
     * list.
     */
    private List<GlobalItem> selectedGlobalList = new ArrayList<>();


    private ListView countryListView;
    private EditText searchEditText;

    /**
     * Optional: taps are ignored while no listener is set.
     */
    private GlobalPickerListener listener;

    SharedPreferences sharedPreferences;
    static int sortOption = 0;
    private static final String PREF_NAME = "USER_PREFERENCES";
    String[] maleRelation;
    String[] femaleRelation;
    Gson gson =new Gson();
    String gender="";
    List<Employee> employeeList=new ArrayList<>();
    List<Location> locationList = new ArrayList<>();
    /**
     * JSON object strings from the salutationOption and maritalStatusOption arguments, parsed only
     * when the OPTIONS preference is empty.
     */
    String regSalutation="";
    String regMaritalStatus="";

    public GlobalPicker() {

    }

    /**
     * Fills allGlobalList and selectedGlobalList as a side effect and always returns null. It runs
     * once per instance while allGlobalList stays non-null. Each branch assigns selectedGlobalList
     * itself, so a key that matches no branch leaves it empty.
     */
    private List<GlobalItem> getAllOptions(String key) {
        if (allGlobalList == null) {
            try {
                allGlobalList = new ArrayList<>();
                String optionsData = sharedPreferences.getString("OPTIONS", "");
                Log.d(TAG, "allOptions -> " + optionsData);
                Log.d(TAG, key);
                // With no OPTIONS preference, options come from the arguments: the salutation or
                // marital-status JSON string, or locationList for registerlocation. The employee
                // key is not handled on this path.
                if (optionsData.equals("")) {
                    String allOptions = "";

                    if (key.equals("registerSalutation")) {

                        allOptions = regSalutation;
                        // Same shape as an OPTIONS entry, so {"1":"Mr","2":"Ms"} gives items (1,
                        // Mr) and (2, Ms); an entry whose value isn't a string is logged and
                        // skipped.
                        JsonObject jsonObject = gson.fromJson(allOptions, JsonObject.class);
                        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                        for (Map.Entry<String, JsonElement> entry : entrySet) {
                            try {
                                String value = entry.getValue().getAsString();
                                String valueKey = entry.getKey();
                                GlobalItem globalItem = new GlobalItem();
                                globalItem.setId(valueKey);
                                globalItem.setName(value);
                                allGlobalList.add(globalItem);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        selectedGlobalList = new ArrayList<>();
                        selectedGlobalList.addAll(allGlobalList);
                    }else if (key.equals("registerMaritalStatus")) {

                        allOptions = regMaritalStatus;
                        JsonObject jsonObject = gson.fromJson(allOptions, JsonObject.class);
                        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                        for (Map.Entry<String, JsonElement> entry : entrySet) {
                            try {
                                String value = entry.getValue().getAsString();
                                String valueKey = entry.getKey();
                                GlobalItem globalItem = new GlobalItem();
                                globalItem.setId(valueKey);
                                globalItem.setName(value);
                                allGlobalList.add(globalItem);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        selectedGlobalList = new ArrayList<>();
                        selectedGlobalList.addAll(allGlobalList);
                    }else if (key.equals("registerlocation")) {

                        // Each location is labelled as name, state and country, e.g. Pune,
                        // Maharashtra, India, with its id as text.
                        for (int i = 0; i < locationList.size(); i++) {
                            GlobalItem globalItem = new GlobalItem();
                            globalItem.setId("" + locationList.get(i).getId());

                            globalItem.setName(locationList.get(i).getName()+", "+locationList.get(i).getState()+", "+locationList.get(i).getCountry());
                            allGlobalList.add(globalItem);

                        }
                        selectedGlobalList = new ArrayList<>();
                        selectedGlobalList.addAll(allGlobalList);
                    }
                } else {
                    // With OPTIONS present, a matching sub-object wins and only the employee key
                    // has a fallback. registerSalutation, registerMaritalStatus and
                    // registerlocation therefore give an empty list when OPTIONS lacks them.
                    JsonObject optionsObject = gson.fromJson(optionsData, JsonObject.class);
                    Log.d(TAG, "optionsObject.has(key) -> " + gson.toJson(optionsObject));

                    if (optionsObject.has(key)) {
                        Log.d(TAG, "optionsObject.has(key)");


                        // getAsJsonObject throws if the key holds a non-object value; the outer
                        // catch then logs it and the list stays empty.
                        JsonObject jsonObject = optionsObject.getAsJsonObject(key);
                        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                        for (Map.Entry<String, JsonElement> entry : entrySet) {
                            try {
                                String value = entry.getValue().getAsString();
                                String valueKey = entry.getKey();
                                GlobalItem globalItem = new GlobalItem();
                                globalItem.setId(valueKey);
                                globalItem.setName(value);
                                allGlobalList.add(globalItem);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        selectedGlobalList = new ArrayList<>();
                        selectedGlobalList.addAll(allGlobalList);
                    } else {

                        if (key.equals("employee")) {
                            Log.d(TAG, "getAllOptions: " + employeeList.size());
                            // Employee items use the text form of the id, first and last name
                            // separated by a space, and a phone number formatted from mobile
                            // number and country code.
                            for (int i = 0; i < employeeList.size(); i++) {
                                GlobalItem globalItem = new GlobalItem();
                                globalItem.setId("" + employeeList.get(i).getId());

                                globalItem.setName(employeeList.get(i).getFirstName() + " " + employeeList.get(i).getLastName());
                                String formattedNumber= CommonHelper.formatPhoneNumber(employeeList.get(i).getMobileNumber(),employeeList.get(i).getCountryCode());
                                globalItem.setMobNo(formattedNumber);
                                allGlobalList.add(globalItem);
                            }
                            selectedGlobalList = new ArrayList<>();
                            selectedGlobalList.addAll(allGlobalList);
                        }
                    }
                }
                if (key.equals("status")) {

                    List<GlobalItem> globalItemList = new ArrayList<>();
                    GlobalItem workitem = new GlobalItem();
                    workitem.setName("All");
                    workitem.setId("0");
                    globalItemList.add(0, workitem);

                    GlobalItem dnItem = new GlobalItem();
                    dnItem.setName("ToDo");
                    dnItem.setId("1");
                    globalItemList.add(1, dnItem);

                    GlobalItem idNumber = new GlobalItem();
                    idNumber.setName("Waiting For Approval");
                    idNumber.setId("2");
                    globalItemList.add(2, idNumber);

                    GlobalItem forsIdItem = new GlobalItem();
                    forsIdItem.setName("Completed");
                    forsIdItem.setId("3");
                    globalItemList.add(3, forsIdItem);


                    allGlobalList = new ArrayList<>();
                    allGlobalList.addAll(globalItemList);
                    selectedGlobalList = new ArrayList<>();
                    selectedGlobalList.addAll(allGlobalList);
                }
            } catch (Exception exc) {
                exc.printStackTrace();
                Log.d(TAG, "UYTRUWYETRUWYETRUWYETRUWYERTWUEYRTWUEYRTWUYERT");
            }
        }
        return null;
    }

    /**
     * Stores only optionKey; onCreateView also reads dialogTitle, gender, employeeList,
     * salutationOption, maritalStatusOption and locationList from this arguments bundle, and those
     * take effect only if added to it.
     */
    public static GlobalPicker newInstance(String optionKey) {
        Log.d(TAG, "newInstance");
        GlobalPicker countryCodePicker = new GlobalPicker();
        Bundle b = new Bundle();
        b.putString("optionKey", optionKey);

        countryCodePicker.setArguments(b);
        return countryCodePicker;
    }


    /**
     * Clears and refills the list the adapter already holds, so that instance must never be
     * replaced. Matching is a case-insensitive substring test under the English locale, so an
     * empty query lists everything and "comp" matches Completed.
     */
    @SuppressLint("DefaultLocale")
    private void search(String text) {


        selectedGlobalList.clear();
        for (GlobalItem globalItem : allGlobalList) {
            if (globalItem.getName().toLowerCase(Locale.ENGLISH).contains(text.toLowerCase(Locale.ENGLISH))) {
                selectedGlobalList.add(globalItem);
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

    /**
     * sharedPreferences and the argument fields are set before getAllOptions runs because it reads
     * them, and the adapter is created only afterwards on the filled selectedGlobalList.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_country_picker, null);

        final Bundle args = getArguments();
        Log.d(TAG, "onCreateView");
        sharedPreferences = getActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Log.d(TAG, "robin" + gson.toJson(sharedPreferences.getAll()));


        // Title, size and list sources are read only when arguments exist; without them optionsKey
        // stays empty.
        if (args != null) {
            Log.d(TAG, "Coming in???");
            String dialogTitle = args.getString("dialogTitle");
            getDialog().setTitle(dialogTitle);
            optionsKey = args.getString("optionKey");

            try{
                gender=args.getString("gender");
            }catch (Exception ex){
                ex.printStackTrace();
            }

            int width = getResources().getDimensionPixelSize(R.dimen.cp_dialog_width);
            int height = getResources().getDimensionPixelSize(R.dimen.cp_dialog_height);
            getDialog().getWindow().setLayout(width, height);
            // A missing employeeList or locationList argument sets that field to null, replacing
            // the empty default.
            employeeList=(List<Employee>) args.getSerializable("employeeList");
            regSalutation=args.getString("salutationOption");
            regMaritalStatus=args.getString("maritalStatusOption");
            locationList = (List<Location>) args.getSerializable("locationList");
        }

        Log.d(TAG, "Options Key -> " + optionsKey);
        getAllOptions(optionsKey);
        Log.d(TAG, "robin7" + gson.toJson(selectedGlobalList));
        searchEditText = (EditText) rootView.findViewById(R.id.country_code_picker_search);
        countryListView = (ListView) rootView.findViewById(R.id.country_code_picker_listview);
        adapter = new GlobalListAdapter(getActivity(), selectedGlobalList);


        countryListView.setAdapter(adapter);

        countryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    GlobalItem currentCountry = selectedGlobalList.get(position);
                    listener.onSelectCountry(currentCountry.getName(), currentCountry.getId());
                }

            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        return rootView;

    }


    /**
     * Called once per tapped row with that item's name and id.
     */
    public interface GlobalPickerListener {

        public void onSelectCountry(String name, String id);

    }

    /**
     * Without a listener the list still shows and filters, but taps do nothing.
     */
    public void setListenersetListener(GlobalPickerListener listener) {
        this.listener = listener;
    }

}
