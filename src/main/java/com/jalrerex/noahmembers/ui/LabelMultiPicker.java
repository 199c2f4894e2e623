/*
 * Shows a dialog that lists options read from the USER_PREFERENCES store, lets the user filter
 * them by text and tick several, and hands the ticked ids to a listener when the dialog is
 * dismissed. onCreateView reads the option key from the arguments, builds the full list once in
 * getAllOptions, and gives the adapter a second, filtered list that search refills in place. The
 * adapter reports each tick back through selectedLabelGroup or setLabelGroups, which keep the
 * selectedItems map, and onDismiss sends that map to the listener. The listener must be set before
 * the cancel button is pressed or the dialog is dismissed.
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
import com.jalrerex.noahmembers.adapters.LabelMultiListAdapter;
import com.jalrerex.noahmembers.models.GlobalItem;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Dialog for picking multiple labels or options from a searchable list.
 */
public class LabelMultiPicker extends DialogFragment implements Comparator<GlobalItem>, LabelMultiListAdapter.OnCallback {

    private static final String TAG = LabelMultiPicker.class.getSimpleName();
    private LablePickerListener listener;
    private EditText searchEditText;
    private ListView countryListView;
    private LabelMultiListAdapter adapter;
    private Button cancel, selectAll;
    /**
     * The list the adapter shows; the adapter is given this object, so it must be cleared and
     * refilled, never reassigned, for later searches to appear.
     */
    private List<GlobalItem> selectedGlobalList;
    /**
     * Every option for the current key, built once; search filters from it into
     * selectedGlobalList.
     */
    private List<GlobalItem> allGlobalList;
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    /**
     * Ticked ids, stored as both key and value, so a repeated tick keeps a single entry.
     */
    Map<String, String> selectedItems = new HashMap<>();
    Gson gson = new Gson();
    String optionsKey="";
    ArrayList<String> selectedValues = new ArrayList<>();


    /**
     * Fills allGlobalList and copies it into selectedGlobalList only while allGlobalList is still
     * null, so a later call reuses the cached options; the result is left in those fields, and the
     * caller ignores the return value.
     */
    private List<GlobalItem> getAllOptions(String optionKey) {
        try {

            if (allGlobalList == null) {
                allGlobalList = new ArrayList<>();
                String allOptions = sharedPreferences.getString("OPTIONS", "");
                Log.d(TAG, "allOptions -> " + allOptions);
                Log.d(TAG, optionKey);
                // Gson returns null for an empty string, so a missing OPTIONS entry leaves
                // optionsObject null; the has call below then throws, and the outer catch leaves
                // an empty list.
                JsonObject optionsObject = gson.fromJson(allOptions, JsonObject.class);
                Log.d(TAG, "optionsObject.has(key) -> " + gson.toJson(optionsObject));
                if (optionsObject.has(optionKey)) {
                    Log.d(TAG, "optionsObject.has(key)");
                    JsonObject itemObject = optionsObject.getAsJsonObject(optionKey);
                    Iterator<Map.Entry<String, JsonElement>> countryObject = itemObject.entrySet().iterator();
                    while (countryObject.hasNext()) {
                        try {
                            Map.Entry<String, JsonElement> entry = countryObject.next();
                            // A value that cannot be read as a single string throws here; the
                            // inner catch skips just that entry and keeps the rest.
                            String value = entry.getValue().getAsString();
                            String id = entry.getKey();
                            GlobalItem globalItem = new GlobalItem();
                            globalItem.setId(id);
                            globalItem.setName(value);
                            allGlobalList.add(globalItem);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    selectedGlobalList = new ArrayList<>();
                    selectedGlobalList.addAll(allGlobalList);
                } else {
                    if(optionKey.equals("label")){
                        // Labels come from a taskLabels array of objects with id, color and title
                        // fields, not from an id-to-name object; if that key is missing this is
                        // null, and the check below throws into the outer catch.
                        JsonArray labelArray = optionsObject.getAsJsonArray("taskLabels");
                        Log.d(TAG,"userInfo111==>"+gson.toJson(labelArray));
                        if (!labelArray.isJsonNull()) {
                            Log.d(TAG + ":FEATURE", "STEP 3");
                            if (labelArray.size() > 0) {
                                Log.d(TAG + ":FEATURE", "STEP 4");
                                for (int i = 0; i < labelArray.size(); i++) {
                                    GlobalItem group = new GlobalItem();
                                    Log.d(TAG + ":FEATURE", "STEP 5" + " || " + i + " || " + gson.toJson(labelArray.get(i)));
                                    JsonObject labelObject = labelArray.get(i).getAsJsonObject();
                                    // The id is the element's JSON text, so a numeric id 7 becomes
                                    // "7", while a string id "a" keeps its quotes and becomes
                                    // "\"a\"".
                                    group.setId(labelObject.get("id") + "");
                                    group.setColor(labelObject.get("color").getAsString());
                                    group.setName(labelObject.get("title").getAsString());
                                    Log.d("LAbelMultiPicker","demo"+ labelObject.get("title"));
                                    allGlobalList.add(group);
                                }
                            }

                        }
                    }
                    selectedGlobalList = new ArrayList<>();
                    selectedGlobalList.addAll(allGlobalList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG,"UYTRUWYETRUWYETRUWYETRUWYERTWUEYRTWUEYRTWUYERT");
            // Keeps whatever was parsed before the failure, so the adapter gets a list, possibly
            // empty, rather than null.
            if (selectedGlobalList == null) {
                selectedGlobalList = new ArrayList<>(allGlobalList);
            }
        }
        return null;
    }
    /**
     * Factory method to create a new instance of LabelMultiPicker for the given options key.
     *
     * @param key options key to show
     * @return new instance of LabelMultiPicker
     */
    public static LabelMultiPicker newInstance(String key) {
        Log.d(TAG,"newInstance");
        // Only optionKey is put in the arguments; the dialogTitle and values read in onCreateView
        // must be added by the caller and are null when absent.
        LabelMultiPicker dialogFragment = new LabelMultiPicker();
        Bundle bundle = new Bundle();
        bundle.putString("optionKey", key);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * methode to search from the list of iterms
     *
     * @param text string to search
     */
    @SuppressLint("DefaultLocale")
    private void search(String text) {
        // Refills the shared list in place from allGlobalList, comparing both the name and the
        // event time without regard to case; for example, the text "re" keeps "Red" and "Green",
        // and empty text keeps every item.
        selectedGlobalList.clear();
        for (GlobalItem item : allGlobalList) {
            if (item.getName().toLowerCase(Locale.ENGLISH).contains(text.toLowerCase(Locale.ENGLISH))
                    ||item.getEventTime().toLowerCase(Locale.ENGLISH).contains(text.toLowerCase(Locale.ENGLISH))
            ) {
                selectedGlobalList.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public int compare(GlobalItem globalItem, GlobalItem t1) {
        return 1;
    }

    public ListView getCountryListView() {
        return countryListView;
    }

    public EditText getSearchEditText() {
        return searchEditText;
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedState) {

        View view= inflator.inflate(R.layout.frag_label_multi_item_picker, null);
        Bundle bundle = this.getArguments();
        Log.d(TAG,"onCreateView");
        // Preferences must be opened before getAllOptions runs, because it reads the OPTIONS entry
        // from them.
        sharedPreferences=getActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Log.d(TAG,gson.toJson(sharedPreferences.getAll()));
        if (bundle != null) {
            Log.d(TAG,"Coming in???");
            String countryDialogTitle = bundle.getString("dialogTitle");
            getDialog().setTitle(countryDialogTitle);
            optionsKey = bundle.getString("optionKey");
            // Replaces the empty default list; without a values argument, it becomes null.
            selectedValues = bundle.getStringArrayList("values");
            int dialogWith = getResources().getDimensionPixelSize(R.dimen.cp_dialog_width);
            int dialogHeight = getResources().getDimensionPixelSize(R.dimen.cp_dialog_height);
            getDialog().getWindow().setLayout(dialogWith, dialogHeight);
        }
        Log.d(TAG, "Options Key -> " + optionsKey);
        // Must run before the adapter is built, so that selectedGlobalList holds the parsed
        // options.
        getAllOptions(optionsKey);
        Log.d(TAG,"list:" + gson.toJson(selectedGlobalList));
        searchEditText = view.findViewById(R.id.country_code_picker_search);
        countryListView = view.findViewById(R.id.country_code_picker_listview);
        cancel = view.findViewById(R.id.cancel);
        selectAll = view.findViewById(R.id.select_all);
        adapter = new LabelMultiListAdapter(getActivity(), selectedGlobalList, selectedValues, 0);
        countryListView.setAdapter(adapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing is left to the listener; the dialog does not dismiss itself here.
                listener.dismiss();
            }
        });
        selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the filtered list, so the adapter receives only the rows that match the
                // current search.
                adapter.selectAll(selectedGlobalList);
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Select all is offered only while there is search text.
                if (charSequence.toString().equals("")) {
                    selectAll.setVisibility(View.GONE);
                } else {
                    selectAll.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                search(editable.toString());
            }
        });

        return view;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.d(TAG,"onDismiss: " + selectedItems.size());
        // Sends the ids gathered by selectedLabelGroup and setLabelGroups to the listener.
        listener.updateLabelData(selectedItems);
    }

    @Override
    public void selectedLabelGroup(String id, String name, int add) {
        Log.d("MULTIPLE","HERE 1");
        try {
            // A value of 1 adds the id, and any other value removes it; adding an id that is
            // already present, or removing one that is absent, changes nothing.
            if (add == 1) {
                if (!selectedItems.containsKey(id)){
                    selectedItems.put(id, id);
                }
            } else{
                selectedItems.remove(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLabelGroups(Map<String, String> labels) {
        Log.d("MULTIPLE","HERE 1");
        // Each entry's value, not its key, becomes the stored id, and each entry is removed from
        // the passed map as it is read, leaving the caller's map empty when the loop finishes.
        Iterator mapIterator = labels.entrySet().iterator();
        while (mapIterator.hasNext()) {
            Map.Entry<String, String> pair = (Map.Entry) mapIterator.next();
            String key = pair.getValue().toString();
            try {
                if (!selectedItems.containsKey(key)){
                    selectedItems.put(key, key);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mapIterator.remove();
        }
    }

    /**
     * interface to update data after selecting
     */
    public interface LablePickerListener {
        void updateLabelData(Map<String, String> labelsId);
        void dismiss();
    }

    /**
     * method to set listener which is used to return the selected labels
     *
     * @param listener callback object
     */
    public void setListenersetListener(LablePickerListener listener) {
        // Must be called before the dialog is shown, because cancel and onDismiss call the
        // listener without a null check.
        this.listener = listener;
    }
}
