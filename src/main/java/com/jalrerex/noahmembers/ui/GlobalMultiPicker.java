/*
 * Shows a searchable multi-select dialog of id/name items and reports the chosen set to a
 * GlobalPickerListener. onCreateView reads the arguments bundle and the USER_PREFERENCES
 * preferences. getAllOptions then builds allGlobalList from the OPTIONS JSON, an employee list or
 * an hours list, and copies it into selectedGlobalList, the list the GlobalMultiListAdapter shows.
 * Typing refilters selectedGlobalList in place from allGlobalList. The OnCallback methods
 * selectedGroup and setGroups maintain selectedItems, which the share button passes to updateData,
 * while cancel calls clearData instead.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.GlobalMultiListAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.Employee;
import com.jalrerex.noahmembers.models.GlobalItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class GlobalMultiPicker extends DialogFragment implements Comparator<GlobalItem>, GlobalMultiListAdapter.OnCallback {
    private static final String TAG = GlobalMultiPicker.class.getSimpleName();
    /**
     * Chosen items keyed by id; the value is the item name when buttonFlag is 1, otherwise the id
     * again.
     */
    Map<String, String> selectedItems = new HashMap<>();
    ArrayList<String> hoursList = new ArrayList<>();

    private GlobalMultiListAdapter adapter;
    private Button share, cancel;
    private List<GlobalItem> allGlobalList;
    private List<GlobalItem> selectedGlobalList;
    private ListView countryListView;
    private EditText searchEditText;
    private GlobalPickerListener listener;
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";

    /**
     * Set to 0 when share is pressed and 1 when cancel is pressed, then passed on to the listener.
     */
    int clearFlag = 0;
    /**
     * From the buttonFlag argument; 1 relabels share to Add and makes selectedGroup store names
     * rather than ids.
     */
    int buttonFlag = 0;

    String optionsKey = "";
    String eBookCategory = "";
    List<Employee> employeeList = new ArrayList<>();
    ArrayList<String> selectedValues = new ArrayList<>();
    Gson gson = new Gson();

    String newKey=" ";
    int tagType=0;

    public GlobalMultiPicker() {

    }

    /**
     * Builds the lists only while allGlobalList is still null, so it runs once per instance, and
     * always returns null, so callers read the fields instead. Lookup order is a JSON object
     * stored under key inside the OPTIONS preference, else employeeList for key employee, else
     * hoursList for key hourlyRecurrence. Any other key with no OPTIONS entry yields two empty
     * lists.
     */
    private List<GlobalItem> getAllOptions(String key) {
        if (allGlobalList == null) {
            try {
                allGlobalList = new ArrayList<>();
                String optionsData = sharedPreferences.getString("OPTIONS", "");
                Log.d(TAG, "allOptions -> " + optionsData);
                Log.d(TAG, key);

                // An empty OPTIONS string parses to null, which is treated like a missing key so
                // the employee and hourlyRecurrence lists are still used.
                JsonObject optionsObject = gson.fromJson(optionsData, JsonObject.class);
                Log.d(TAG, "optionsObject.has(key) -> " + gson.toJson(optionsObject));

                // OPTIONS maps each option key to an object of id to label, so
                // {"dept":{"1":"Sales","2":"HR"}} with key dept gives items (1, Sales) and (2, HR)
                // in entry order.
                if (optionsObject != null && optionsObject.has(key)) {
                    Log.d(TAG, "optionsObject.has(key)");
                    JsonObject jsonObject = optionsObject.getAsJsonObject(key);
                    Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                    for (Map.Entry<String, JsonElement> entry : entrySet) {
                        // The per-entry catch means an entry whose value can't be read as a
                        // string, such as a nested object, is logged and skipped while the rest
                        // still load.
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

                        // Each employee becomes one item: the id as text, first and last name
                        // joined by a space, and mobNo formatted by CommonHelper.formatPhoneNumber
                        // from mobile number and country code.
                        for (int i = 0; i < employeeList.size(); i++) {
                            GlobalItem globalItem = new GlobalItem();
                            globalItem.setId("" + employeeList.get(i).getId());
                            globalItem.setName(employeeList.get(i).getFirstName() + " " + employeeList.get(i).getLastName());
                            String formattedNumber= CommonHelper.formatPhoneNumber(employeeList.get(i).getMobileNumber(),employeeList.get(i).getCountryCode());
                            globalItem.setMobNo(formattedNumber);
                            allGlobalList.add(globalItem);
                        }
                    }else if(key.equals("hourlyRecurrence")){

                        // Ids follow list positions, so labels [a, b, c] give ids 24, 1 and 2.
                        for (int i = 0; i < hoursList.size(); i++) {
                            GlobalItem globalItem = new GlobalItem();
                            // The first entry gets id 24 instead of 0
                            globalItem.setId(i==0?String.valueOf(24):String.valueOf(i));

                            globalItem.setName(hoursList.get(i));
                            Log.d(TAG, "getAllOptions: i:"+globalItem.getId());
                            allGlobalList.add(globalItem);
                        }


                    }
                }

                // Runs after every branch, so the shown list starts as a full copy; search later
                // clears and refills this same instance.
                selectedGlobalList = new ArrayList<>();
                selectedGlobalList.addAll(allGlobalList);
                Log.d(TAG, "selectedListSize::" + selectedGlobalList.size());
            } catch (Exception exc) {
                exc.printStackTrace();
                Log.d(TAG, "UYTRUWYETRUWYETRUWYETRUWYERTWUEYRTWUEYRTWUYERT");
            }
        }
        return null;
    }

    /**
     * Stores only optionKey; onCreateView also reads dialogTitle, values, buttonFlag,
     * employeeList, hourlyRecurrence and type from this same arguments bundle, and those take
     * effect only if added to it.
     */
    public static GlobalMultiPicker newInstance(String optionKey) {
        Log.d(TAG, "newInstance");
        GlobalMultiPicker countryCodePicker = new GlobalMultiPicker();
        Bundle b = new Bundle();
        b.putString("optionKey", optionKey);
        countryCodePicker.setArguments(b);
        return countryCodePicker;
    }



    /**
     * Filters in place because the adapter holds selectedGlobalList itself, and reassigning the
     * field would leave the adapter on the old list. Matching is a case-insensitive substring test
     * under the English locale, so an empty query restores every item and "hr" matches "HR".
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
     * Preferences and arguments are read before getAllOptions, which depends on sharedPreferences,
     * employeeList and hoursList, and the adapter is built only after the lists exist.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_multi_item_picker, null);

        final Bundle args = getArguments();
        Log.d(TAG, "onCreateView");
        sharedPreferences = getActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Log.d(TAG, gson.toJson(sharedPreferences.getAll()));


        if (args != null) {
            Log.d(TAG, "Coming in???");
            String dialogTitle = args.getString("dialogTitle");
            getDialog().setTitle(dialogTitle);
            optionsKey = args.getString("optionKey");
            eBookCategory = args.getString("eBookCategories");
            selectedValues = args.getStringArrayList("values");
            Log.d(TAG, "onCreateView: selectedValues::" + selectedValues.size());
            buttonFlag = args.getInt("buttonFlag");
            employeeList = (List<Employee>) args.getSerializable("employeeList");
            hoursList= args.getStringArrayList("hourlyRecurrence");
            tagType=args.getInt("type",0);

            int width = getResources().getDimensionPixelSize(R.dimen.cp_dialog_width);
            int height = getResources().getDimensionPixelSize(R.dimen.cp_dialog_height);
            getDialog().getWindow().setLayout(width, height);
        }

        Log.d(TAG, "Options Key -> " + optionsKey);
        getAllOptions(optionsKey);
        Log.d(TAG, "selectedGlobalList:" + gson.toJson(selectedGlobalList));
        searchEditText = (EditText) rootView.findViewById(R.id.country_code_picker_search);
        countryListView = (ListView) rootView.findViewById(R.id.country_code_picker_listview);
        share = (Button) rootView.findViewById(R.id.share);
        cancel = (Button) rootView.findViewById(R.id.cancel);

        Log.d(TAG, "onCreateView: sellectedValues:" + selectedValues);

        if (buttonFlag == 1) {
            share.setText("Add");
        }

        adapter = new GlobalMultiListAdapter(getActivity(), selectedGlobalList, selectedValues);


        countryListView.setAdapter(adapter);


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs before updateData on the listener, and the map handed over is this
                // fragment's own selectedItems field.
                clearFlag = 0;

                listener.dismiss();
                Log.d(TAG, "onDismiss: " + selectedItems.size());
                listener.updateData(selectedItems,clearFlag);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFlag = 1;

                listener.dismiss();
                listener.clearData(clearFlag);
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
            public void afterTextChanged(Editable text) {
                search(text.toString());
            }
        });
        return rootView;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    /**
     * Flag 1 adds id unless already present, and any other flag removes it. With buttonFlag 1,
     * selectedGroup("5", "Alpha", 1) stores 5 to Alpha, a repeat call changes nothing, and
     * selectedGroup("5", "Alpha", 0) removes it.
     */
    @Override
    public void selectedGroup(String id, String name, int flag) {
        Log.d("MULTIPLE", "HERE 1");
        Log.d(TAG, "selectedGroup: clear:" + clearFlag);
        try {
            if (flag == 1) {
                if (!selectedItems.containsKey(id)) {
                    if (buttonFlag == 1) {
                        selectedItems.put(id, name);
                    } else {
                        selectedItems.put(id, id);
                    }

                }
            } else {
                selectedItems.remove(id);
            }
            Log.d("MULTIPLE", "HERE 1" + selectedItems.size());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * updateData receives the chosen map with clearFlag 0 and clearData receives 1; dismiss is
     * called first on either button.
     */
    public interface GlobalPickerListener {

        public void updateData(Map<String, String> selectedData, int clearFlag);

        public void clearData(int flag);

        public void dismiss();

    }

    /**
     * Each value of selected becomes both key and value in selectedItems, so {"a": "7"} adds 7 to
     * 7. A key already present keeps its stored value, such as a name put there by selectedGroup.
     */
    @Override
    public void setGroups(Map<String,String> selected) {
        Log.d("MULTIPLE", "HERE 1:"+selected.size());

                    // Moves the values into selectedItems, emptying the given map
                    Iterator<Map.Entry<String, String>> iterator = selected.entrySet().iterator();
                    while (iterator.hasNext()) {

                        String key = iterator.next().getValue().toString();
                        try {
                            if (!selectedItems.containsKey(key)) {

                                selectedItems.put(key, key);

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Iterator.remove is what allows dropping entries mid-iteration without a
                        // ConcurrentModificationException.
                        iterator.remove();
                    }

    }

    /**
     * Must be set before either button is pressed, since both click handlers call the listener
     * without a null check.
     */
    public void setListenersetListener(GlobalPickerListener listener) {
        this.listener = listener;
    }

}
