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
import com.jalrerex.noahmembers.adapters.ApproverListAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.Employee;
import com.jalrerex.noahmembers.models.GlobalItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Dialog listing options taken either from the stored OPTIONS JSON under a key or from a passed
 * employee list, filtered by the search text, with the chosen item reported to a listener.
 */
public class ApproverPicker extends DialogFragment implements Comparator<GlobalItem> {

    private static final String TAG = ApproverPicker.class.getSimpleName();
    //The search EditText of the picker dialog.
    private EditText searchEditText;
    //The list of all options
    private List<GlobalItem> allGlobalList;
    //Adapter for the option ListView
    private ApproverListAdapter adapter;
    //Class that handles selection from the picker dialog.
    private ApproverPickerListener listener;
    //The listview of the options.
    private ListView countryListView;
    //The default sortby method.
    static int sortOption = 0;
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * To be passed in arguments to identify exact options needed from options object
     **/

    String optionsKey = "";
    /**
     * The user preferences
     **/
    SharedPreferences sharedPreferences;
    /**
     * Gson reference
     **/
    Gson gson = new Gson();
    String[] maleRelation;
    String[] femaleRelation;
    String gender = "";

    /**
     * Filtered group list
     **/
    private List<GlobalItem> selectedGlobalList;
    List<Employee> employeeList = new ArrayList<>();

    /**
     * Fills the option lists from the stored options or from the employee list.
     */
    private List<GlobalItem> getAllOptions(String optionKey) {

        // The lists are built only once per instance; later calls leave allGlobalList and
        // selectedGlobalList as they are.
        if (allGlobalList == null) {
            try {
                allGlobalList = new ArrayList<GlobalItem>();
                // With no stored OPTIONS the string is empty and Gson yields null, so the stored
                // options branch is skipped.
                String allOptions = sharedPreferences.getString("OPTIONS", "");
                Log.d(TAG, "allOptions -> " + allOptions);
                Log.d(TAG, optionKey);
                JsonObject optionsObject = gson.fromJson(allOptions, JsonObject.class);
                Log.d(TAG, "optionsObject.has(key) -> " + gson.toJson(optionsObject));
                // Stored options take precedence: a key present in OPTIONS is read from there,
                // even "employee", and employeeList is then ignored.
                if (optionsObject != null && optionsObject.has(optionKey)) {
                    Log.d(TAG, "optionsObject.has(key)");
                    // Each entry maps id to display name, e.g. {"3":"Pastor"} gives id "3" and
                    // name "Pastor". An entry whose value is not a primitive throws in getAsString
                    // and only that entry is skipped.
                    for (Map.Entry<String, JsonElement> entry : optionsObject.getAsJsonObject(optionKey).entrySet()) {
                        try {
                            String optionName = entry.getValue().getAsString();
                            String optionId = entry.getKey();
                            GlobalItem globalItem = new GlobalItem();
                            globalItem.setId(optionId);
                            globalItem.setName(optionName);
                            allGlobalList.add(globalItem);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A separate list holding the same items: search clears and refills this one,
                    // so allGlobalList always keeps the full set.
                    selectedGlobalList = new ArrayList<GlobalItem>();
                    selectedGlobalList.addAll(allGlobalList);
                } else if (optionKey.equals("employee")) {
                    Log.d(TAG, "getAllOptions: " + employeeList.size());
                    for (int i = 0; i < employeeList.size(); i++) {
                        GlobalItem globalItem = new GlobalItem();
                        globalItem.setId(employeeList.get(i).getId() + "");
                        // Built as "first last"; a null part appears as "null" through string
                        // concatenation.
                        globalItem.setName(employeeList.get(i).getFirstName()+" "+employeeList.get(i).getLastName());
                        globalItem.setMobNo(CommonHelper.formatPhoneNumber(employeeList.get(i).getMobileNumber(), employeeList.get(i).getCountryCode()));
                        Log.d(TAG, "getAllOptionsApprove: "+gson.toJson(globalItem));
                        allGlobalList.add(globalItem);
                    }
                    selectedGlobalList = new ArrayList<GlobalItem>();
                    selectedGlobalList.addAll(allGlobalList);
                } else {
                    selectedGlobalList = new ArrayList<GlobalItem>();
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "UYTRUWYETRUWYETRUWYETRUWYERTWUEYRTWUEYRTWUYERT");
            }

        }
        return null;

    }

    /**
     * Create a new instance of ApproverPicker.
     *
     * @return A new instance of ApproverPicker
     */
    public static ApproverPicker newInstance(String key) {
        Log.d(TAG, "newInstance");
        ApproverPicker cp = new ApproverPicker();
        Bundle bundle = new Bundle();
        // Only optionKey is set here; dialogTitle, gender and employeeList must be added to the
        // arguments by the caller.
        bundle.putString("optionKey", key);
        cp.setArguments(bundle);
        return cp;

    }

    /**
     * Comparator stub; always returns 1.
     */
    @Override
    public int compare(GlobalItem lhs, GlobalItem rhs) {
        return 1;
    }

    /**
     * To search options from the list using EditText data
     *
     * @param searchString Edittext string
     */
    @SuppressLint("DefaultLocale")
    private void search(String searchString) {
        /**
         *Clear the list that holds the matching options
         */
        selectedGlobalList.clear();
        /**
         *search stored option list
         */
        for (GlobalItem country : allGlobalList) {
            // The name and the search text are both lower-cased with the English locale. An empty
            // search matches every item and restores the full list.
            if (country.getName().toLowerCase(Locale.ENGLISH)
                    .contains(searchString.toLowerCase(Locale.ENGLISH))) {
                selectedGlobalList.add(country);
            }

        }

        /**
         * Notify data set changes to listview to update.
         */
        adapter.notifyDataSetChanged();
    }

    /**
     * To return direct instance of the option listview
     *
     * @return Instance the list view
     */

    public ListView getCountryListView() {
        return countryListView;
    }

    /**
     * To return direct instance of search Edittext from the dialog
     *
     * @return Instance of the search edittext
     */
    public EditText getSearchEditText() {
        return searchEditText;
    }

    /**
     * To initiate the view of the picker dialog
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approver_picker, null);
        Bundle mArgs = getArguments();
        Log.d(TAG, "onCreateView");
        sharedPreferences = getActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Log.d(TAG, "tester" + gson.toJson(sharedPreferences.getAll().keySet()));
        if (mArgs != null) {
            Log.d(TAG, "Coming in???");
            String dialogTitle = mArgs.getString("dialogTitle");
            getDialog().setTitle(dialogTitle);
            optionsKey = mArgs.getString("optionKey");
            try {
                gender = mArgs.getString("gender");
            } catch (Exception e) {
                e.printStackTrace();
            }
            int width = getResources().getDimensionPixelSize(R.dimen.cp_dialog_width);
            int height = getResources().getDimensionPixelSize(R.dimen.cp_dialog_height);
            getDialog().getWindow().setLayout(width, height);
            // Replaces the empty default list; a missing argument makes it null.
            employeeList = (List<Employee>) mArgs.getSerializable("employeeList");

        }
        Log.d(TAG, "Options Key -> " + optionsKey);
        // Runs after the arguments are read because it depends on optionsKey and employeeList. It
        // runs before the adapter is built because it fills selectedGlobalList. The return value
        // is not used; the results are left in the fields.
        getAllOptions(optionsKey);
        Log.d(TAG, "tester7" + gson.toJson(selectedGlobalList));

        searchEditText = (EditText) view.findViewById(R.id.country_code_picker_search);
        countryListView = (ListView) view.findViewById(R.id.country_code_picker_listview);

        adapter = new ApproverListAdapter(getActivity(), selectedGlobalList);
        countryListView.setAdapter(adapter);
        countryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int i, long id) {
                /**
                 * Fire the listener when listview item is clicked
                 */
                if (listener != null) {
                    // Position i indexes the filtered list, so a click maps to the item shown
                    // after filtering.
                    GlobalItem globalItem = selectedGlobalList.get(i);
                    listener.onSelectCountry(
                            globalItem.getName(),
                            globalItem.getMobNo(),
                            globalItem.getId());
                }
            }
        });

        /**
         * Enable and handle event when Editext text changed
         */
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            public void afterTextChanged(Editable s) {
                /**
                 * Call search method for search
                 */
                search(s.toString());
            }
        });

        return view;
    }

    /**
     * To set the onClick Listener for the dialog
     *
     * @param listener Instance of the picker listener
     */
    public void setListenersetListener(ApproverPickerListener listener) {
        // With no listener set, item clicks are ignored.
        this.listener = listener;
    }

    /**
     * Interface used to pass the selected item to the caller.
     */
    public interface ApproverPickerListener {
        public void onSelectCountry(String name, String code, String countryId);

    }

}
