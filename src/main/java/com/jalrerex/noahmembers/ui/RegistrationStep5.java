/*
 * Registration step that gathers five optional document numbers from text fields. Its validate
 * always returns true, so nextIf always advances. Each time, nextIf packs the current field texts
 * into a JSONObject and passes it to the host through DocumentIdDetails. The host must implement
 * OnCallback, and onCreateView enforces this.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.google.gson.Gson;

import com.github.fcannizzaro.materialstepper.AbstractStep;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class RegistrationStep5 extends AbstractStep {

    private static final String TAG = RegistrationStep4.class.getSimpleName();

    SharedPreferences sharedPreferences;
    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();

    /**
     * Bound in onCreateView; nextIf reads all five, so it depends on the view existing.
     */
    EditText  aadharNumber, panNumber, passportNumber, voterNumber, drivingLicense;

    private OnCallback callback;

    @SuppressLint("ValidFragment")
    public RegistrationStep5() {

    }

    /**
     * No field is required, so every input, empty fields included, is accepted.
     */
    private boolean validate() {
        return true;
    }

    @Override
    public String error() {
        String error = "";
        return error;
    }

    @Override
    public String name() {
        return "Registration";
    }

    @Override
    public boolean nextIf() {
        if (validate()) {

            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("aadharNumber", aadharNumber.getText().toString());
                jsonObject.put("panNumber", panNumber.getText().toString());
                jsonObject.put("passportNumber", passportNumber.getText().toString());
                // The voter field is stored under the key voterId, not voterNumber.
                jsonObject.put("voterId",  voterNumber.getText().toString());
                jsonObject.put("drivingLicense", drivingLicense.getText().toString());

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Log.d(TAG, "nextIf: DETAILS collected");

            callback.DocumentIdDetails(jsonObject);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.registration_step5, container, false);


        aadharNumber = (EditText) rootView.findViewById(R.id.aadhar_number);
        panNumber = (EditText) rootView.findViewById(R.id.pan_number);
        voterNumber = (EditText) rootView.findViewById(R.id.voter_id);
        drivingLicense = (EditText) rootView.findViewById(R.id.driving_license);
        passportNumber = (EditText) rootView.findViewById(R.id.passport_number);


        // Fails at view creation unless the host implements OnCallback, so the cast below can't
        // fail.
        if (!(getContext() instanceof OnCallback)) {
            throw new RuntimeException(getContext().toString()
                    + " must implement OnFragmentInteractionListener");
        }

        callback = (OnCallback) getContext();

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onStepVisible() {
        super.onStepVisible();

        try {
            callback.setSubTitle("Other Details");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onPrevious() {
        super.onPrevious();
    }

    /**
     * Host contract; DocumentIdDetails gets the JSON built in nextIf.
     */
    public interface OnCallback {

        void setSubTitle(String subTitle);
        void DocumentIdDetails(JSONObject jsonObject);
    }

}
