/*
 * Shows a dialog listing staff members for multi-selection. It seeds the list with the entries
 * already chosen in the "values" argument, fetches the staff list from "member/staff/list", and
 * appends each returned member before rebuilding the list adapter. The adapter reports selection
 * changes through the OnCallback methods, which replace selectedValuesV2 with the adapter's map.
 * onDismiss hands that map to the GlobalPickerListener, and cancel and one adapter callback ask
 * the listener to dismiss, so setListenersetListener must be called before the dialog is shown.
 * Network results arrive on a background thread, and every view change is posted back to the UI
 * thread.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.MemberMultiListAdapterV2;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Employee;
import com.jalrerex.noahmembers.models.GlobalItem;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberMultiPickerV2 extends DialogFragment implements Comparator<GlobalItem>, MemberMultiListAdapterV2.OnCallback {
    private static final String TAG = MemberMultiPickerV2.class.getSimpleName();
    ZDBHelper zdbHelper = new ZDBHelper();
    Map<String, String> selectedItems = new HashMap();
    /**
     * Rows the adapter displays: the preselected items first, then each member parsed from the
     * server response.
     */
    private List<GlobalItem> allGlobalList = new ArrayList<>();
    private List<GlobalItem> selectedGlobalList = new ArrayList<>();
    String optionsKey = "";
    SharedPreferences sharedPreferences;
    List<Employee> employeeList = new ArrayList<>();
    int isFrom = 0;
    private static final String PREF_NAME = "USER_PREFERENCES";
    ArrayList<String> selectedValues = new ArrayList<>();
    /**
     * Static, so the mode written by the most recent onCreateView is shared by every instance. It
     * is 0 when the caller passes a "values" map and 1 otherwise, and it is handed to each new
     * adapter.
     */
    public static int SINGLE_SELECT = 0;
    /**
     * Current selection, passed by reference to each adapter. The adapter callbacks replace it
     * wholesale, and it is delivered to the listener on dismiss.
     */
    Map<String, GlobalItem> selectedValuesV2 = new HashMap<>();
    Gson gson = new Gson();
    String newKey = " ";
    int tagType = 0;
    int moduleId = 0;
    ProgressBar progressBar;
    LinearLayout searchContainer;
    private ListView countryListView;
    private Button cancel;
    private MemberMultiListAdapterV2 adapter;

    public MemberMultiPickerV2() {
    }

    /**
     * Rebuilds allGlobalList from the current selection, then sends an asynchronous GET. The list
     * is complete only once the callback appends the fetched members and calls setAdapter. Without
     * a network it hides the spinner and shows a toast instead of requesting.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void getAllOptions(String key, String value) {
        progressBar.setVisibility(View.VISIBLE);
        if (CommonHelper.isNetworkAvailable(getActivity())) {
            try {
                allGlobalList.clear();
                // Preselected items are added first, so they sit above the fetched members in the
                // list.
                for (Map.Entry<String, GlobalItem> entry : selectedValuesV2.entrySet()) {
                    allGlobalList.add(entry.getValue());
                }

                JSONObject jsonObject = new JSONObject();
                // The request body is an empty JSON object. enqueue returns at once, and one of
                // the two callbacks runs later on a background thread.
                zdbHelper.formSubmit(getActivity(), "member/staff/list", jsonObject, "GET").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                call.cancel();
                                ((Activity) getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        progressBar.setVisibility(View.GONE);
                                    }
                                });

                            }
                        });


                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read once, so it is kept as a string before the response
                        // is closed.
                        String data = response.body().string();
                        response.close();
                        Log.d(TAG, "onResponse: data " + data);
                        try {
                            JSONObject dataObj = new JSONObject(data);
                            // Any status other than "success" takes the branch that shows the
                            // server's "errors" text.
                            if (dataObj.getString("status").equals("success")) {
                                JSONArray memberList = dataObj.getJSONArray("data");
                                // Views may only be touched on the UI thread, so building the rows
                                // and rebuilding the adapter are posted there.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        progressBar.setVisibility(View.GONE);
                                        if (memberList.length() > 0) {
                                            for (int i = 0; i < memberList.length(); i++) {
                                                GlobalItem member = new GlobalItem();
                                                try {
                                                    // Each row comes from one object. For example,
                                                    // firstName "Ana", lastName "Ruiz", countryCode "34"
                                                    // and mobileNumber "600111222" become name "Ana
                                                    // Ruiz" and eventTime "+34 600111222"; the numeric
                                                    // id is stored as a string.
                                                    JSONObject jsonObject = (JSONObject) memberList.get(i);
                                                    member.setId(jsonObject.getInt("id") + "");
                                                    member.setName(jsonObject.getString("firstName") + " " + jsonObject.getString("lastName"));
                                                    member.setEventTime("+" + jsonObject.getString("countryCode") + " " + jsonObject.getString("mobileNumber"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                                allGlobalList.add(member);
                                            }
                                        }

                                        // A new adapter is set even for an empty array, so the
                                        // list then shows only the preselected items.
                                        setAdapter();
                                    }
                                });

                            } else {
                                ((Activity) getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.setVisibility(View.GONE);
                                        try {
                                            Toast.makeText(getContext(), dataObj.getString("errors"), Toast.LENGTH_LONG).show();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((Activity) getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getContext(), "Please check your Internet connection", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Only "optionKey" is put in the arguments. A picker built here therefore has no title and no
     * "values" map, so SINGLE_SELECT becomes 1 and the fetch starts with an empty selection.
     */
    public static MemberMultiPickerV2 newInstance(String optionKey) {
        Log.d(TAG, "newInstance");
        MemberMultiPickerV2 memberPicker = new MemberMultiPickerV2();
        Bundle bundle = new Bundle();
        bundle.putString("optionKey", optionKey);
        memberPicker.setArguments(bundle);
        return memberPicker;
    }

    @SuppressLint("DefaultLocale")
    private void search(String text) {
        Log.d(TAG, "search: text " + text);
        selectedGlobalList.clear();
        for (GlobalItem global : allGlobalList) {
            Log.d(TAG, "search: " + global.getName() + " " + text);
            if (global.getName().toLowerCase(Locale.ENGLISH).contains(text.toLowerCase(Locale.ENGLISH))) {
                selectedGlobalList.add(global);
            }
        }
        allGlobalList = selectedGlobalList;
        setAdapter();
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates a fresh adapter on every call rather than notifying the old one. It passes the
     * current list, the live selection map, the constant 1 and the current SINGLE_SELECT.
     */
    private void setAdapter() {
        adapter = new MemberMultiListAdapterV2(getActivity(), allGlobalList, selectedValuesV2, 1, SINGLE_SELECT);
        countryListView.setAdapter(adapter);
    }

    @Override
    public int compare(GlobalItem o1, GlobalItem o2) {
        return 1;
    }

    public ListView getCountryListView() {
        return countryListView;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multi_item_picker_v2, null);
        Bundle bundle = getArguments();
        Log.d(TAG, "onCreateView");

        sharedPreferences = getActivity().getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
        Log.d(TAG, gson.toJson(sharedPreferences.getAll()));

        Log.d(TAG, "Options Key -> " + optionsKey);

        Log.d(TAG, "selectedGlobalList:" + gson.toJson(selectedGlobalList));

        countryListView = (ListView) view.findViewById(R.id.country_code_picker_listview);

        cancel = (Button) view.findViewById(R.id.cancel);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        searchContainer = view.findViewById(R.id.search_container);
        if (bundle != null) {
            Log.d(TAG, "Coming in???");
            String title = bundle.getString("dialogTitle");
            getDialog().setTitle(title);
            optionsKey = bundle.getString("optionKey");
            employeeList = (List<Employee>) bundle.getSerializable("employeeList");
            // Whether the "values" key is present, not what it holds, picks the mode. If present,
            // SINGLE_SELECT is 0 and the map becomes the starting selection.
            if (bundle.containsKey("values")) {
                SINGLE_SELECT = 0;
                selectedValuesV2 = (Map<String, GlobalItem>) bundle.getSerializable("values");
            } else {
                SINGLE_SELECT = 1;
            }
            tagType = bundle.getInt("type", 0);
            int width = getResources().getDimensionPixelSize(R.dimen.cp_dialog_width);
            int height = getResources().getDimensionPixelSize(R.dimen.cp_dialog_height);
            // Sizes the dialog window in pixels from the two dimension resources.
            getDialog().getWindow().setLayout(width, height);
            // Runs after the selection is read, so getAllOptions seeds the list with it.
            getAllOptions(null, null);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing is delegated to the listener, which must be set before the user can tap
                // cancel.
                listener.dismiss();
            }
        });

        // Shows the preselected items at once while the request is still in flight; the response
        // later appends to the same list and sets a new adapter.
        if (selectedValuesV2.size() > 0) {
            allGlobalList.clear();
            for (Map.Entry<String, GlobalItem> entry : selectedValuesV2.entrySet()) {
                allGlobalList.add(entry.getValue());
            }
            setAdapter();
        }

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hands the current selection to the listener on every dismissal, cancel included; the
        // listener must be set before the dialog closes.
        super.onDismiss(dialog);
        Log.d(TAG, "onDismiss: " + selectedItems.size());
        listener.updateData(selectedValuesV2);
    }

    @Override
    public void selectedGroupMember(Map<String, GlobalItem> items, int position) {
        if (position == 2) {
            listener.dismiss();
        }
        Log.d("MULTIPLE", "HERE 1");

        try {

            selectedValuesV2 = items;

            Log.d("MULTIPLE", "HERE 1" + selectedItems.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setGroupsMember(Map<String, GlobalItem> selectedValues) {
        selectedValuesV2 = selectedValues;
    }


    /**
     * Implemented by the caller: updateData receives the selection on dismiss, and dismiss is
     * called by cancel and by the adapter's position-2 callback.
     */
    public interface GlobalPickerListener {
        public void updateData(Map<String, GlobalItem> selectedItemIds);

        public void dismiss();
    }

    private GlobalPickerListener listener;

    public void setListenersetListener(GlobalPickerListener listener) {
        this.listener = listener;
    }


}
