/*
 * Shows a dialog list of selectable options for a key given in its arguments, and reports the
 * tapped item to a pickerListener. onCreateView reads the arguments, sizes the window, and calls
 * getAllOptions to fill allGlobalList and selectedGlobalList. The options come either from the
 * "OPTIONS" JSON in shared preferences or, for "taskColor", from a color list passed in the
 * arguments. selectedGlobalList is the list bound to the adapter, and search refills it in place
 * from allGlobalList. Item clicks read from that same list, so a position in the list matches the
 * item shown there.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.TaskColorAdapter;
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

public class TaskColorPicker extends DialogFragment implements Comparator<GlobalItem> {
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = TaskColorPicker.class.getSimpleName();
    /**
     * The options come either from the "OPTIONS" JSON in shared preferences or, for "taskColor",
     * from a color list passed in the arguments.
     */
    static int sortOption = 0;
    SharedPreferences sharedPreferences;
    String optionsKey = "";
    Gson gson = new Gson();
    String gender = "";
    List<Employee> employeeList = new ArrayList<>();
    List<String> colorList = new ArrayList<>();
    private TaskColorAdapter adapter;
    private ListView countryListView;
    private pickerListener listener;
    private List<GlobalItem> allGlobalList;
    private List<GlobalItem> selectedGlobalList;

    /**
     * Builds the lists once per dialog instance, because a non-null allGlobalList skips the work.
     * The results are left in allGlobalList and selectedGlobalList instead of being returned.
     */
    private List<GlobalItem> getAllOptions(String key) {
        if (allGlobalList == null) {
            JsonObject optionsObject = null;
            try {
                allGlobalList = new ArrayList<>();
                String allOptions = sharedPreferences.getString("OPTIONS", "");
                Log.d(TAG, "allOptions -> " + allOptions);
                Log.d(TAG, key);
                optionsObject = gson.fromJson(allOptions, JsonObject.class);
                Log.d(TAG, "optionsObject.has(key) -> " + gson.toJson(optionsObject));
                if (optionsObject.has(key)) {
                    Log.d(TAG, "optionsObject.has(key)");
                    GlobalItem item;
                    // Under the key, the stored options form an object of id to name pairs. Each
                    // pair becomes an item with the id from the JSON key and the name from its
                    // value.
                    for (Map.Entry<String, JsonElement> objList : optionsObject.getAsJsonObject(key).entrySet()) {
                        String itemName = "";

                        try {
                            itemName = objList.getValue().getAsString();
                            switch (key) {
                                default:
                                    itemName = objList.getValue().getAsString();
                                    break;

                            }
                            String value = objList.getKey();
                            item = new GlobalItem();
                            item.setId(value);
                            item.setName(itemName);
                            allGlobalList.add(item);
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }

                    }
                    selectedGlobalList = new ArrayList<>();
                    selectedGlobalList.addAll(allGlobalList);
                } else if (key.equals("taskColor")) {
                    Log.d(TAG, "getAllOptions: " + colorList.size());
                    int i = 0;
                    for (; i < colorList.size(); i++) {
                        GlobalItem item = new GlobalItem();
                        item.setName(colorList.get(i));
                        allGlobalList.add(item);
                    }
                    // A separate copy lets search clear the shown list without losing the full
                    // list.
                    selectedGlobalList = new ArrayList<>();
                    selectedGlobalList.addAll(allGlobalList);
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "UYTRUWYETRUWYETRUWYETRUWYERTWUEYRTWUEYRTWUYERT");
                // Whatever items were added before the failure are kept as the shown list. This
                // includes an OPTIONS value that is missing or unparsable.
                selectedGlobalList = new ArrayList<>(allGlobalList);
            }

        }
        return null;
    }

    /**
     * Only optionKey is stored here. dialogTitle, gender and taskColorList are read in
     * onCreateView and stay null unless the caller adds them to the arguments.
     */
    public static TaskColorPicker newInstance(String optionKey) {
        Log.d(TAG, "newInstance");
        TaskColorPicker dialog = new TaskColorPicker();

        Bundle bundle = new Bundle();
        bundle.putString("optionKey", optionKey);

        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Clears the shown list and refills it from the full list with a case-insensitive substring
     * match. For example, "re" keeps "Red" and "Green". Since the adapter holds the same list
     * instance, notifyDataSetChanged is enough to refresh it.
     */
    @SuppressLint("DefaultLocale")
    private void search(String query) {
        selectedGlobalList.clear();
        for (GlobalItem c : allGlobalList) {
            if (c.getName().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase())) selectedGlobalList.add(c);
        }
        adapter.notifyDataSetChanged();
    }

    public interface pickerListener {
        /**
         * The three values passed are the item's name, mobNo and id, in that order.
         */
        void onSelectCountry(String name, String code, String dialCode);
    }

    public void setListenersetListener(pickerListener listener) {
        this.listener = listener;
    }

    @Override
    public int compare(GlobalItem o1, GlobalItem o2) {
        return 1;

    }

    public ListView getCountryListView() {
        return countryListView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.task_color_picker_frag, null);
        Bundle b = getArguments();
        Log.d(TAG, "onCreateView");
        sharedPreferences = getActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Log.d(TAG, "ravi" + gson.toJson(sharedPreferences.getAll()));
        if (b != null) {
            Log.d(TAG, "Coming in???");
            String dialogTitle = b.getString("dialogTitle");
            getDialog().setTitle(dialogTitle);
            optionsKey = b.getString("optionKey");
            try {
                gender = b.getString("gender");
            } catch (Exception e) {
                e.printStackTrace();
            }
            int width = getResources().getDimensionPixelSize(R.dimen.cp_dialog_width);
            int height = getResources().getDimensionPixelSize(R.dimen.cp_dialog_height);
            getDialog().getWindow().setLayout(width, height);
            // An absent color list becomes an empty list, so the taskColor fallback then yields no
            // items.
            colorList = b.getSerializable("taskColorList") != null ? (List<String>) b.getSerializable("taskColorList") : new ArrayList<String>();
        }
        Log.d(TAG, "Options Key -> " + optionsKey);
        // Has to run before the adapter is created, because the adapter is given
        // selectedGlobalList.
        getAllOptions(optionsKey);
        Log.d(TAG, "ravi7" + gson.toJson(selectedGlobalList));

        countryListView = (ListView) dialog.findViewById(R.id.country_code_picker_listview);
        adapter = new TaskColorAdapter(getActivity(), selectedGlobalList);

        countryListView.setAdapter(adapter);


        countryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (listener != null) {
                    GlobalItem selectedIndex = selectedGlobalList.get(i);
                    // Nothing is reported if no listener has been set through
                    // setListenersetListener.
                    listener.onSelectCountry(selectedIndex.getName(), selectedIndex.getMobNo(), selectedIndex.getId());
                }

            }

        });
        return dialog;
    }
}
