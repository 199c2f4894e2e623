/*
 * A wizard step that lets the user choose members for a post and hands the choice to the host
 * activity. Tapping the member area opens a multi-select picker at once if the member list is
 * already loaded. Otherwise it first fetches the list from "member/list" in the background, builds
 * a map from id to Employee, and opens the picker on the UI thread. The picker's listener rebuilds
 * the selected ids and names and redraws one chip per member in the FlowLayout. nextIf lets the
 * step advance only when at least one id is chosen, and sends the ids joined with "_" plus the
 * names to the host through OnCallback, which onCreateView requires the host context to implement.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.GlobalMultiListAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Employee;
import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;

import com.github.fcannizzaro.materialstepper.AbstractStep;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class NoahGramPostWizardStep1 extends AbstractStep implements GlobalMultiListAdapter.OnCallback {

    private static final String TAG = NoahGramPostWizardStep1.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Holds one chip TextView per selected member, or a single "Select Member" placeholder when
     * nothing is selected.
     */
    FlowLayout memberFlowlayout;
    LinearLayout multipleMemberContainer;
    Gson gson = new Gson();
    String colorCode = "";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    ProgressDialog progressDialog;
    ZDBHelper dbHelper = new ZDBHelper();
    GlobalMultiPicker globalMultiPicker;
    /**
     * Ids currently selected. They are given to the picker as "values" and joined for submission;
     * validate reads this list.
     */
    ArrayList<String> employeeIdList = new ArrayList<>();
    /**
     * Stays null until a fetch returns at least one member, and is set back to null when parsing
     * fails, so the next tap fetches again.
     */
    List<Employee> memberList;
    /**
     * Set from the host context in onCreateView; nextIf calls it without a null check, so it
     * relies on onCreateView having run.
     */
    public OnCallback callback;
    /**
     * Keys are the employee id as a decimal string (id 42 becomes "42"). Picker keys must use the
     * same form, or updateData skips them.
     */
    Map<String, Employee> assignedStaffMap = new HashMap<>();
    /**
     * Copy of the ids recorded by the last updateData; clearData restores employeeIdList from it.
     */
    private ArrayList<String> newEmployeeIdList = new ArrayList<>();
    /**
     * Display names in chip order. They live on the fragment, so updateFlowLayout can redraw the
     * chips after the view is recreated.
     */
    private ArrayList<String> nameList = new ArrayList<>();

    @SuppressLint("ValidFragment")
    public NoahGramPostWizardStep1() {

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Implemented by the host context. Only setMemberData is called in this step.
     */
    public interface OnCallback {
        public void setMemberData(JSONObject jsonObject);

        public void setSubTitle(String subTitle);

    }

    /**
     * Needs memberList and assignedStaffMap filled first; both callers ensure this, either
     * directly or after a successful fetch. The listener is attached right after show().
     */
    private void OpenEmployeePicker() {

        Log.d(TAG, "OpenEmployeePicker: " + employeeIdList.size());
        globalMultiPicker = GlobalMultiPicker.newInstance("employee");
        Bundle bundle = new Bundle();
        bundle.putString("optionKey", "employee");
        bundle.putInt("buttonFlag", 1);
        bundle.putSerializable("employeeList", (Serializable) memberList);
        bundle.putStringArrayList("values", employeeIdList);
        globalMultiPicker.setArguments(bundle);
        globalMultiPicker.show(getActivity().getFragmentManager(), "COUNTRY_CODE_PICKER");
        globalMultiPicker.setListenersetListener(new GlobalMultiPicker.GlobalPickerListener() {
            @Override
            public void clearData(int clear) {
                Log.d(TAG, "clearData: ");
                // restore the ids chosen in the last confirmed selection
                if (clear == 1) {
                    employeeIdList.clear();
                    employeeIdList.addAll(newEmployeeIdList);
                }
            }

            @Override
            public void dismiss() {
                globalMultiPicker.dismiss();
            }

            @Override
            public void updateData(Map<String, String> map, int clear) {
                Log.d(TAG, gson.toJson(map));
                Iterator mapIterator = map.entrySet().iterator();
                memberFlowlayout.removeAllViews();
                employeeIdList = new ArrayList<>();
                newEmployeeIdList = new ArrayList<>();
                Log.d(TAG, "updateData: " +assignedStaffMap.size());
                nameList = new ArrayList<>();
                Log.d(TAG, "mapSize::" + map.size());
                Log.d(TAG, "updateData: " +assignedStaffMap.size());
                Log.d(TAG, "updateData: clear:"+clear);
                // An empty map takes the else branch: the lists stay empty, the placeholder is
                // shown, and validate will then fail.
                if (map.size() > 0) {
                    while (mapIterator.hasNext()) {
                        Map.Entry mapElement = (Map.Entry) mapIterator.next();
                        if(assignedStaffMap.containsKey(mapElement.getKey().toString())){
                        // Each key in a map is unique and employeeIdList is new on every call, so
                        // contains is false here. The outcome therefore depends only on clear:
                        // with 0 the id goes into both lists, and otherwise the remove finds
                        // nothing. In both cases the name and the chip below are still added.
                        if (!employeeIdList.contains(mapElement.getKey().toString()) && clear == 0) {
                            employeeIdList.add(mapElement.getKey().toString());
                            newEmployeeIdList.add(mapElement.getKey().toString());
                            Log.d(TAG, "updateData:LIST " + mapElement.getKey());
                            Log.d(TAG, "updateData:LIST " + mapElement.getValue());
                        } else {
                            employeeIdList.remove(mapElement.getKey().toString());
                        }
                        Log.d(TAG, "updateData:LIST " + employeeIdList.size());

                        TextView textview = new TextView(getContext());
                        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        relParams.setMargins((int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5));
                        textview.setPadding((int) dpToPx(8), (int) dpToPx(8), (int) dpToPx(8), (int) dpToPx(8));
                        relParams.addRule(RelativeLayout.BELOW);
                        textview.setLayoutParams(relParams);
                        textview.setTextSize(17);
                        textview.setTextColor(Color.BLACK);
                        textview.setBackgroundResource(R.drawable.selected);

                        // Cannot be null: the containsKey check above guards it, and the map only
                        // holds parsed Employee objects.
                        Employee employee = assignedStaffMap.get(mapElement.getKey().toString());
                        nameList.add(employee.getFirstName()+" "+employee.getLastName());

                        Log.d(TAG, "updateData: EMPVA:" + employee);
                        textview.setText(employee.getFirstName() + " " + employee.getLastName());
                        memberFlowlayout.addView(textview);
                        }

                        // Runs for every entry, matched or not, so the caller's map is emptied as
                        // it is read.
                        mapIterator.remove();
                    }
                } else {
                    TextView textview = new TextView(getContext());
                    RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    relParams.setMargins((int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5));
                    textview.setPadding((int) dpToPx(8), (int) dpToPx(8), (int) dpToPx(8), (int) dpToPx(8));
                    relParams.addRule(RelativeLayout.BELOW);
                    textview.setLayoutParams(relParams);
                    textview.setTextSize(17);
                    textview.setTextColor(Color.BLACK);
                    textview.setBackgroundResource(R.drawable.selected);
                    textview.setText("Select Member");
                    memberFlowlayout.addView(textview);
                }
                Log.d(TAG, "updateData: listSize::" + employeeIdList.size());
                // The picker is closed at the end of every update, empty or not.
                globalMultiPicker.dismiss();
            }
        });
    }



    /**
     * Scales by screen density and returns a float that callers truncate to int. At density 2.0,
     * 5dp becomes 10px; at 1.5, 5dp gives 7.5 and is cast to 7.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    /**
     * Redraws only from nameList and never touches the ids. An empty list produces the same
     * "Select Member" placeholder that updateData uses.
     */
    private void updateFlowLayout() {
        memberFlowlayout.removeAllViews();
        Log.d(TAG, "updateFlowLayout: SIZE : "+nameList.size());
        if(nameList.size()>0){
            for (int i = 0; i < nameList.size(); i++) {
                TextView textview = new TextView(getContext());
                RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                relParams.setMargins((int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5));
                textview.setPadding((int) dpToPx(8), (int) dpToPx(8), (int) dpToPx(8), (int) dpToPx(8));
                relParams.addRule(RelativeLayout.BELOW);
                textview.setLayoutParams(relParams);
                textview.setTextSize(17);
                textview.setTextColor(Color.BLACK);
                textview.setBackgroundResource(R.drawable.selected);
                textview.setText(nameList.get(i));
                Log.d(TAG, "updateFlowLayout: "+nameList.get(i));
                memberFlowlayout.addView(textview);
            }
        }else{
            TextView textview = new TextView(getContext());
            RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            relParams.setMargins((int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5), (int) dpToPx(5));
            textview.setPadding((int) dpToPx(8), (int) dpToPx(8), (int) dpToPx(8), (int) dpToPx(8));
            relParams.addRule(RelativeLayout.BELOW);
            textview.setLayoutParams(relParams);
            textview.setTextSize(17);
            textview.setTextColor(Color.BLACK);
            textview.setBackgroundResource(R.drawable.selected);
            textview.setText("Select Member");
            memberFlowlayout.addView(textview);
        }

    }


    /**
     * True only when at least one id is selected.
     */
    private boolean validate() {

        return (employeeIdList != null && employeeIdList.size() != 0) ? true : false;

    }

    /**
     * This text fits the only case in which nextIf returns false, which is no member ids selected.
     */
    @Override
    public String error() {
        return "Please select Members";
    }




    /**
     * Shows a non-cancelable progress dialog before the request. Every callback path dismisses it,
     * whether the request fails, status is not success, parsing throws, or the data is handled. A
     * reply that comes after the step has left its screen (getActivity null) is dropped.
     */
    public void getMemberList(){
        JSONObject jsonObject = new JSONObject();
        try {

            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getString(R.string.loading_message));
            progressDialog.setCancelable(false);
            progressDialog.show();

            // A GET with an empty JSON object; the request itself is built by the helper.
            Call formSubmitCall = dbHelper.formSubmit(getContext(), "member/list", jsonObject, "GET");

            if (formSubmitCall != null) {

                formSubmitCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call formSubmitCall, IOException e) {
                        Log.d(TAG, "onFailure");
                        formSubmitCall.cancel();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call formSubmitCall, Response response) throws IOException {
                        // The body can be read only once, so it is stored as a string before it is
                        // closed. This callback also runs on a background thread, which is why UI
                        // work below is posted through runOnUiThread.
                        final String myResponse = response.body().string();
                        Log.d(TAG + "MEM12", myResponse);
                        response.body().close();
                        JSONObject jsonObj = null;
                        try {
                            jsonObj = new JSONObject(myResponse);
                            // matches is a full regex match, so status must be exactly "success";
                            // "Success" or "success " goes to the error branch.
                            if (jsonObj.getString("status").matches("success")) {
                                JSONArray jsonArray = jsonObj.getJSONArray("data");

                                // An empty data array leaves memberList as it was. On the first
                                // load it stays null, so the UI branch below only dismisses the
                                // dialog.
                                if (jsonArray.length() > 0) {
                                    memberList = new ArrayList<Employee>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // getInt and getString throw JSONException when id,
                                        // firstName or lastName are missing. One bad record sends
                                        // the whole response to the catch below and clears
                                        // memberList.
                                        if (jsonArray.getJSONObject(i) != null) {
                                            JSONObject jsonOrg = jsonArray.getJSONObject(i);
                                            Employee employee = new Employee();

                                            Log.d(TAG + "MEM", jsonOrg.getInt("id") + "");
                                            employee.setId(jsonOrg.getInt("id"));
                                            employee.setFirstName(jsonOrg.getString("firstName"));
                                            employee.setLastName(jsonOrg.getString("lastName"));

                                            // Optional fields are set only when present, not JSON
                                            // null and not empty, so the Employee keeps its
                                            // default value otherwise.
                                            if (jsonOrg.has("photoUrl") && !jsonOrg.isNull("photoUrl") && !jsonOrg.getString("photoUrl").equals("") && jsonOrg.getString("photoUrl") != null) {
                                                employee.setPicture(jsonOrg.getString("photoUrl"));
                                            }

                                            if (jsonOrg.has("mobileNumber1") && !jsonOrg.isNull("mobileNumber1") && !jsonOrg.getString("mobileNumber1").equals("") && jsonOrg.getString("mobileNumber1") != null) {
                                                employee.setMobileNumber(jsonOrg.getString("mobileNumber1"));
                                            }

                                            if (jsonOrg.has("countryCode") && !jsonOrg.isNull("countryCode") && !jsonOrg.getString("countryCode").equals("") && jsonOrg.getString("countryCode") != null) {
                                                employee.setCountryCode(jsonOrg.getString("countryCode"));
                                            }

                                            memberList.add(employee);
                                        }
                                    }

                                }

                                // The fragment may have been detached while the request ran;
                                // without this check getActivity() would throw a
                                // NullPointerException.
                                if (getActivity() == null) return;
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(memberList != null && memberList.size()>0){
                                            progressDialog.dismiss();
                                            // The map is rebuilt on the UI thread before the
                                            // picker opens, so updateData looks names up in the
                                            // fresh list.
                                            assignedStaffMap = new HashMap<>();
                                            for (int i = 0; i < memberList.size(); i++) {
                                                Employee employee = memberList.get(i);
                                                assignedStaffMap.put(employee.getId() + "", employee);
                                            }
                                            Log.d(TAG, "run:assignedStaffMap "+assignedStaffMap.size());
                                            OpenEmployeePicker();
                                        } else {
                                            progressDialog.dismiss();
                                        }

                                    }
                                });

                            }else {

                                // A final copy, so the anonymous Runnable can capture it.
                                final JSONObject finalObj = jsonObj;

                                if (getActivity() == null) return;
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            progressDialog.dismiss();
                                            // Expects "errors" as a string. If it is missing, the
                                            // JSONException is only logged, because the dialog has
                                            // already been dismissed.
                                            CommonHelper.showErrorPopup(getContext(),finalObj.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (final JSONException e) {
                            // Cleared so the next tap on the container fetches again instead of
                            // opening a picker with partial data.
                            memberList = null;
                            if (getActivity() == null) return;
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    try {
                                        progressDialog.dismiss();
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }

                                }
                            });
                            e.printStackTrace();
                        }
                    }

                });
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }




    @Override
    public String name() {
        // Title of this step.
        return "Create Post";
    }

    @Override
    public boolean nextIf() {
        if (validate()) {

            JSONObject data = new JSONObject();
            try {
                data.put("memberIds",TextUtils.join("_", employeeIdList));
                data.put("nameList",nameList);
                callback.setMemberData(data);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        } else {

            return false;
        }

    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides the soft keyboard using the window token of the view from onCreateView, which must
        // not be null here.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.noahgram_post_wizard_step1_fragment, container, false);

        multipleMemberContainer = (LinearLayout) view.findViewById(R.id.assigned_member_layout);
        memberFlowlayout = (FlowLayout) view.findViewById(R.id.assigned_staff_flowlayout);

        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();


        // Fails fast with a RuntimeException when the host context does not implement OnCallback.
        if (!(getContext() instanceof OnCallback)) {
            throw new RuntimeException(getContext().toString()
                    + " must implement OnFragmentInteractionListener");
        } else {
            callback = (OnCallback) getContext();
        }


        // nameList is created with the field, so this always runs. It restores the chips, or the
        // placeholder, whenever the view is recreated.
        if(nameList !=null){
            updateFlowLayout();
        }

        multipleMemberContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Uses the cached list if it has members. Otherwise it fetches, and a successful
                 // fetch opens the picker itself.
                 if(memberList != null && memberList.size() >0){
                    OpenEmployeePicker();
                }else{
                    getMemberList();
                }

            }
        });

        return view;
    }




    @Override
    public void onPrevious() {
        super.onPrevious();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onStepVisible() {
        super.onStepVisible();

        try {

            // Redraws only when names exist; otherwise the view keeps whatever onCreateView drew.
            // Any exception is logged and ignored.
            if (nameList != null && nameList.size()>0) {
                updateFlowLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void selectedGroup(String groupName, String groupMap, int i) {
        if(globalMultiPicker != null){
            globalMultiPicker.selectedGroup(groupName,groupMap,i);
            Log.d(TAG, "selectedGroup: "+employeeIdList.size());
        }

    }

    @Override
    public void setGroups(Map<String, String> groups) {
        if(globalMultiPicker != null){
            globalMultiPicker.setGroups(groups);
        }
    }


}
