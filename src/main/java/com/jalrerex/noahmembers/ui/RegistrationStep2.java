/*
 * Collects the address, a location chosen from a picker, and a pincode as one step of the
 * registration stepper. getBasicData turns the "locations" array of the shared data into Location
 * objects, and that list is passed to the GlobalPicker opened from the location container. The
 * picker's selection fills the label and locationId. When nextIf is called and validate passes,
 * the three values go to the host through OnCallback.locationDetails, and error gives the message
 * for the first missing value.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Location;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.github.fcannizzaro.materialstepper.AbstractStep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class RegistrationStep2 extends AbstractStep {
    private static final String TAG =  RegistrationStep4.class.getSimpleName();
    /**
     * Shows the chosen location's name; the text "Select Location" means nothing has been picked
     * yet.
     */
    TextView selectedLocation;

    /*---- View Initialization---------*/
    EditText address;
    EditText pincode;
    LinearLayout locationContainer;
    /*------------------------------*/


    /*---- Object Initialization-----*/
    Gson gson = new Gson();
    ZDBHelper dbHelper = new ZDBHelper();
    SharedPreferences sharedPreferences;

    /*---- Variable Initialization---*/
    private OnCallback callback;
    /**
     * ID from the location picker, sent as "location"; null until a selection is made.
     */
    String locationId;
    /**
     * Built by getBasicData; it stays null until that method gets a non-empty array, and a later
     * empty array leaves the earlier list in place.
     */
    List<Location> locationList;

    @SuppressLint("ValidFragment")
    public RegistrationStep2() {
        super();
    }

    @Override
    public String name() {
        return "Registration";
    }

    /**
     * Advances only when validate passes; exceptions while filling the JSON are printed, and the
     * object is still delivered before true is returned.
     */
    @Override
    public boolean nextIf() {

        if (validate()) {

            JSONObject object = new JSONObject();

            try {
                object.put("address", address.getText().toString());
                object.put("location", locationId);
                object.put("pincode", pincode.getText().toString());

            } catch (Exception e) {
                e.printStackTrace();
            }

            callback.locationDetails(object);
            return true;


        }

        return false;
    }

    @Override
    public void onPrevious() {
        super.onPrevious();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Uses the same checks and order as validate and returns an empty string when all of them
     * pass.
     */
    @Override
    public String error() {
        String msg = "";
        if (address.getText().toString().equals("")) {
            msg = "Please enter Address ";
        } else if (selectedLocation.getText().toString().equals("Select Location")) {
            msg = "Please select Location ";
        } else if (pincode.getText().toString().equals("")) {
            msg = "Please enter Pincode ";
        }

        return msg;
    }




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides the soft keyboard when the step is attached, using this fragment's window token.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.registration_step2, container, false);
        address = view.findViewById(R.id.address);
        selectedLocation = view.findViewById(R.id.selected_location);
        pincode = view.findViewById(R.id.pincode);
        locationContainer = view.findViewById(R.id.location_container);

        // The host context must implement OnCallback, because nextIf and onStepVisible report
        // through it.
        if (!(getContext() instanceof OnCallback)) {
            throw new RuntimeException(getContext().toString() + " must implement OnFragmentInteractionListener");
        } else {
            callback = (OnCallback) getContext(); // This fragment Interface set

        }


        // The whole container opens the picker, not just the label.
        locationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLocationSelector();
            }
        });

        return view;
    }

    /**
     * Requires a non-empty address, a picked location and a non-empty pincode, in that order.
     */
    private boolean validate() {
            if (address.getText().toString().equals("")) {
            return false;
        } else if (selectedLocation.getText().toString().equals("Select Location")) {
            return false;
        } else if (pincode.getText().toString().equals("")) {
            return false;
        }

        return true;
    }

    /**
     * Passes the list under "locationList"; the Serializable cast holds for the ArrayList that
     * getBasicData builds. The listener is attached after show, and on selection it stores the
     * name and ID and closes the dialog.
     */
    private void openLocationSelector() {
        Log.d(TAG, "openLocationSelector: Location" + gson.toJson(locationList));
        final GlobalPicker picker = GlobalPicker.newInstance("location");

        Bundle args = new Bundle();
        args.putString("optionKey", "registerlocation");
        args.putSerializable("locationList", (Serializable) locationList);
        picker.setArguments(args);

        picker.show(getActivity().getFragmentManager(), "COUNTRY_CODE_PICKER");
        picker.setListenersetListener(new GlobalPicker.GlobalPickerListener() {
            @Override
            public void onSelectCountry(String name, String loc_id) {
                selectedLocation.setText(name);
                locationId = loc_id;
                picker.dismiss();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStepVisible() {
        super.onStepVisible();
        try {
            // Sets the host toolbar subtitle whenever this step is shown; any failure is only
            // printed.
            callback.setSubTitle("Address Details");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Rebuilds locationList from the "locations" array, in the array's order, and only when the
     * array has at least one element. There is no try block here, so a missing array or a missing
     * or non-numeric id or ministryId throws out of this method.
     */
    public void getBasicData(JsonObject basicData) {
        JsonArray locationsArray = basicData.get("locations").getAsJsonArray();
        if (locationsArray.size()>0){
            locationList = new ArrayList<Location>();
            for (int i=0; i< locationsArray.size();i++){
                if (locationsArray.get(i).getAsJsonObject()!=null){
                    JsonObject eachLocation = locationsArray.get(i).getAsJsonObject();
                    Location location = new Location();
                    // id and ministryId are required integers for each entry.
                    location.setId(eachLocation.get("id").getAsInt());
                    location.setMinistryId(eachLocation.get("ministryId").getAsInt());
                    // Optional text fields are copied only when present, not JSON null and
                    // non-empty; otherwise the setter is not called. name is checked the same
                    // way.
                    if (!(!eachLocation.has("locationId") || eachLocation.get("locationId").isJsonNull() || eachLocation.get("locationId").getAsString().equals("") || eachLocation.get("locationId").getAsString() == null)){
                        location.setLocationId(eachLocation.get("locationId").getAsString());
                    }
                    if (!(!eachLocation.has("name") || eachLocation.get("name").isJsonNull() || eachLocation.get("name").getAsString().equals("") || eachLocation.get("name").getAsString() == null)){
                        location.setName(eachLocation.get("name").getAsString());
                    }
                    if (!(!eachLocation.has("area") || eachLocation.get("area").isJsonNull() || eachLocation.get("area").getAsString().equals("") || eachLocation.get("area").getAsString() == null)){
                        location.setArea(eachLocation.get("area").getAsString());
                    }
                    if (!(!eachLocation.has("city") || eachLocation.get("city").isJsonNull() || eachLocation.get("city").getAsString().equals("") || eachLocation.get("city").getAsString() == null)){
                        location.setCity(eachLocation.get("city").getAsString());
                    }
                    if (!(!eachLocation.has("state") || eachLocation.get("state").isJsonNull() || eachLocation.get("state").getAsString().equals("") || eachLocation.get("state").getAsString() == null)){
                        location.setState(eachLocation.get("state").getAsString());
                    }
                    if (!(!eachLocation.has("country") || eachLocation.get("country").isJsonNull() || eachLocation.get("country").getAsString().equals("") || eachLocation.get("country").getAsString() == null)){
                        location.setCountry(eachLocation.get("country").getAsString());
                    }
                    // Each entry is added whether or not its optional fields were copied, so a
                    // Location may have only id and ministryId set.
                    locationList.add(location);
                }
            }
        }
    }


    /**
     * Interface Method for moving next step
     */
    public interface OnCallback {
        void locationDetails(JSONObject object);

        void setSubTitle(String toolBartitle);

    }
}
