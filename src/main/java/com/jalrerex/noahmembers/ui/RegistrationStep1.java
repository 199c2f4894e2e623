/*
 * Collects a new member's personal details as one step of a material-stepper flow. The mobile
 * number and country code come from the host activity's intent, and the salutation and
 * marital-status choices come from GlobalPicker dialogs fed with options that getBasicData must
 * store first. Both date fields share one spinner date dialog, and setDateFlag records which field
 * opened it so that onDateSet writes back to that field. When the stepper calls nextIf, validate
 * decides whether to advance, and on success the values are packed into a JSONObject and handed to
 * the host through OnCallback.registrationDetails, while error supplies the message for the first
 * failed check.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import com.github.fcannizzaro.materialstepper.AbstractStep;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class RegistrationStep1 extends AbstractStep implements DatePickerDialog.OnDateSetListener {

    private static final String TAG =  RegistrationStep4.class.getSimpleName();
    /**
     * Name of the private SharedPreferences file opened in onCreateView.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";

    /*---- View Initialization---------*/
    private TextView maritalStatus;
    private EditText firstName;
    private EditText lastName;
    private EditText emailId;
    private Spinner gender;
    private TextView salutation;
    private EditText anniversaryDate;
    private EditText dateOfBirth;
   private TextInputLayout  firstNameContainer, lastNameContainer, anniversaryTextInputLayout;
    /*------------------------------*/


    /*---- Object Initialization-----*/
    Gson gson = new Gson();
    JsonObject basicDataObject;
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * Set by getBasicData from the "salutation" member; it must be non-null before the salutation
     * picker opens, because openSalutationSelector calls toString on it.
     */
    JsonObject salutationOption;
    /**
     * Set by getBasicData from the "maritalStatus" member and passed as text to the marital-status
     * picker, so it is needed before that picker opens.
     */
    JsonObject maritalStatusOption;
    SharedPreferences sharedPreferences;

    /*---- Variable Initialization---*/
    private OnCallback callback;
    /**
     * ID reported by the salutation picker, sent as "salutation"; it stays empty until a choice is
     * made.
     */
    String salutationId = "";
    /**
     * Value reported by the marital-status picker; it is sent as "maritalStatus" and also compared
     * with "Married" to decide whether the anniversary field is shown.
     */
    private String maritalStatusId;
    String getMaritalStatusId = "";
    /**
     * Filled from the "mobileNumber" intent extra in onCreateView and sent unchanged in the step's
     * JSON.
     */
    String allOptions; String mobileNumberval = "";
    /**
     * Filled from the "countryCode" intent extra and sent as "countryCode".
     */
    String countryCodeVal = "";
    /**
     * Tells onDateSet which field the open date dialog belongs to: 0 is date of birth and 1 is
     * anniversary date.
     */
    TextView mobileNumber; int setDateFlag = 0;

    @SuppressLint("ValidFragment")
    public RegistrationStep1() {
        super();
    }




    @Override
    public String name() {
        return "Registration";
    }

    /**
     * Advances only when validate passes. Dates are converted to timestamp strings by
     * CommonHelper.getTimestamp, and any exception in the try block is only printed, so the host
     * still receives the object with whatever keys were put before the failure.
     */
    @Override
    public boolean nextIf() {

        if (validate()) {

            JSONObject object = new JSONObject();

            try {
                String dobTimeStamp =  CommonHelper.getTimestamp(dateOfBirth.getText().toString());
                String dateOfAnniversaryTimeStamp = CommonHelper.getTimestamp(anniversaryDate.getText().toString());
                object.put("salutation", salutationId);
                object.put("maritalStatus", maritalStatusId);
                object.put("mobileNumber", mobileNumberval);
                object.put("countryCode", countryCodeVal);
                object.put("firstName", firstName.getText().toString());
                object.put("lastName", lastName.getText().toString());
                object.put("emailId", emailId.getText().toString());
                object.put("gender", gender.getSelectedItem().toString());
                object.put("dateOfbirth", dobTimeStamp);
                object.put("anniversaryDate", dateOfAnniversaryTimeStamp);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The callback runs before true is returned, so the host holds this step's data by the
            // time the stepper moves on.
            callback.registrationDetails(object);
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
     * Runs the same checks in the same order as validate, so the message matches the first check
     * that fails; it returns an empty string when every check passes. The texts "Select
     * Salutation" and "Select Marital Status" count as no choice made.
     */
    @Override
    public String error() {
        String msg = "";
        if (salutation.getText().toString().equals("Select Salutation")) {
            msg = "Please select Salutation";
        } else if (firstName.getText().toString().equals("")) {
            msg = "Please enter First Name";
        } else if (lastName.getText().toString().equals("")) {
            msg = "Please enter Last Name";
        } else if (emailId.getText().toString().equals("")) {
            msg = "Please enter Email";
        } else if (!CommonHelper.isValidEmail(emailId.getText())) {
            msg = "Please enter valid EmailId ";
        } else if (gender.getSelectedItem().toString().equals("")) {
            msg = "Please select Gender";
        } else if (dateOfBirth.getText().toString().equals("")) {
            msg = "Please select the Date of Birth";
        } else if (maritalStatus.getText().toString().equals("Select Marital Status")) {
            msg = "Please select Marital Status";
        }


        return msg;
    }


    /**
     * Hides the soft keyboard using this fragment's window token; the view must already exist,
     * which it does after onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.registration_step1, container, false);

        mobileNumber = view.findViewById(R.id.mobile_number);
        salutation = view.findViewById(R.id.selected_salutation);
        firstNameContainer = view.findViewById(R.id.empFirstNameLayout);
        lastNameContainer = view.findViewById(R.id.empLastNameLayout);

        firstName = view.findViewById(R.id.empFirstName);
        lastName = view.findViewById(R.id.empLastName);
        emailId = view.findViewById(R.id.email);
        gender = view.findViewById(R.id.gender);
        dateOfBirth = view.findViewById(R.id.date_of_birth);
        maritalStatus = view.findViewById(R.id.selected_marital_status);
        anniversaryDate = view.findViewById(R.id.date_of_anniversary);
        anniversaryTextInputLayout = view.findViewById(R.id.date_of_anniversary_container);

        // The host context must implement OnCallback, because nextIf and onStepVisible report
        // through it; otherwise view creation fails at once.
        if (!(getContext() instanceof OnCallback)) {
            throw new RuntimeException(getContext().toString() + " must implement OnFragmentInteractionListener");
        } else {
            callback = (OnCallback) getContext(); // This fragment Interface set
        }

        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);



        Intent in = getActivity().getIntent();
        mobileNumberval = in.getStringExtra("mobileNumber");
        countryCodeVal = in.getStringExtra("countryCode");

        // The label is set when either extra is non-empty; for example, code "91" and number
        // "9876543210" display as "+91 9876543210".
        if (!mobileNumberval.equals("") || !countryCodeVal.equals("")) {
            mobileNumber.setText("+"+countryCodeVal + " " + mobileNumberval);
        }

        salutation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSalutationSelector();
            }
        });

        maritalStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMaritalStatusSelector();
            }
        });

        dateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before the dialog opens so that onDateSet later fills the
                // date-of-birth field.
                setDateFlag = 0;
                // A date already in the field is parsed back with CommonHelper.getDateObject so
                // the dialog opens on it; otherwise it opens on today. Calendar.MONTH is
                // zero-based and is passed through unchanged.
                if (dateOfBirth.getText() != null && !dateOfBirth.getText().toString().trim().equals("")) {
                    Date date = CommonHelper.getDateObject(dateOfBirth.getText().toString());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    showDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), R.style.NumberPickerDateStyle, 0);

                } else {
                    Calendar cal = Calendar.getInstance();
                    showDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), R.style.NumberPickerDateStyle, 0);


                }

            }
        });

        anniversaryDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set to 1 so that the chosen date goes to the anniversary field.
                setDateFlag = 1;
                if (anniversaryDate.getText() != null && !anniversaryDate.getText().toString().trim().equals("")) {
                    Date date = CommonHelper.getDateObject(anniversaryDate.getText().toString());

                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);

                    showDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), R.style.NumberPickerDateStyle, 1);

                } else {
                    Calendar cal = Calendar.getInstance();
                    showDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), R.style.NumberPickerDateStyle, 1);

                }
            }
        });

        return view;
    }

    /**
     * Builds a spinner date dialog with this fragment as its callback and the given date
     * preselected. The field that receives the result is chosen by setDateFlag in onDateSet, not
     * by isFlag.
     */
    void showDate(int year, int monthOfYear, int dayOfMonth, int spinnerTheme, int isFlag) {
        SpinnerDatePickerDialogBuilder builder = null;
        if(isFlag == 0){
            builder = new SpinnerDatePickerDialogBuilder();
        } else{
            builder = new SpinnerDatePickerDialogBuilder();
        }
        builder
                .context(getActivity())
                .callback(this)
                .spinnerTheme(spinnerTheme)
                .defaultDate(year, monthOfYear, dayOfMonth)
                .build()
                .show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Formats the picked date with CommonHelper.formatDate, the text form that getDateObject
        // and getTimestamp read back, and writes it to the field named by setDateFlag.
        String date = CommonHelper.formatDate(year, monthOfYear, dayOfMonth);
            if (setDateFlag == 0) {
                dateOfBirth.setText(date);
            } else if(setDateFlag == 1){
                anniversaryDate.setText(date);
            }

    }



    /**
     * Opens the picker with the marital options serialised under "maritalStatusOption". The
     * listener is attached after show, and on selection it stores the name and ID and closes the
     * dialog.
     */
    private void openMaritalStatusSelector() {

        final GlobalPicker picker = GlobalPicker.newInstance("maritalStatus");

        Bundle args = new Bundle();
        args.putString("optionKey", "registerMaritalStatus");
        args.putString("maritalStatusOption", maritalStatusOption.toString());
        picker.setArguments(args);

        picker.show(getActivity().getFragmentManager(), "COUNTRY_CODE_PICKER");
        picker.setListenersetListener(new GlobalPicker.GlobalPickerListener() {
            @Override
            public void onSelectCountry(String name, String loc_id) {
                maritalStatus.setText(name);
                maritalStatusId = loc_id;
                picker.dismiss();

                // Any value other than "Married" hides the anniversary field and clears its text,
                // so a date entered earlier is not sent; for example, switching from "Married" to
                // "Single" empties anniversaryDate.
                if(!maritalStatusId.equals("Married")){
                    anniversaryTextInputLayout.setVisibility(View.GONE);
                    anniversaryDate.setVisibility(View.GONE);
                    anniversaryDate.setText("");
                } else{
                    anniversaryTextInputLayout.setVisibility(View.VISIBLE);
                    anniversaryDate.setVisibility(View.VISIBLE);

                }

            }
        });
    }


    /**
     * Same flow as the marital picker, but with the salutation options; the selection updates the
     * label and salutationId.
     */
    private void openSalutationSelector() {

        final GlobalPicker picker = GlobalPicker.newInstance("salutation");

        Bundle args = new Bundle();
        args.putString("optionKey", "registerSalutation");
        args.putString("salutationOption", salutationOption.toString());
        picker.setArguments(args);

        picker.show(getActivity().getFragmentManager(), "COUNTRY_CODE_PICKER");
        picker.setListenersetListener(new GlobalPicker.GlobalPickerListener() {
            @Override
            public void onSelectCountry(String name, String salutationIds) {
                salutation.setText(name);
                salutationId = salutationIds;
                picker.dismiss();

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

    }




    /**
     * Returns false at the first unmet requirement, in the order used by error. The anniversary
     * date is not checked, so it is optional.
     */
    private boolean validate() {
        if (salutation.getText().toString().equals("Select Salutation")) {
            return false;
        } else if (firstName.getText().toString().equals("")) {
            return false;
        } else if (lastName.getText().toString().equals("")) {
            return false;
        } else if (emailId.getText().toString().equals("")) {
            return false;
        } else if (!CommonHelper.isValidEmail(emailId.getText())) {
            return false;
        } else if (gender.getSelectedItem().toString().equals("")) {
            return false;
        } else if (dateOfBirth.getText().toString().equals("")) {
            return false;
        } else if (maritalStatus.getText().toString().equals("Select Marital Status")) {
            return false;
        }


        return true;
    }


    /**
     * Sets the host toolbar subtitle each time this step is shown; any failure is only printed.
     */
    @Override
    public void onStepVisible() {
        super.onStepVisible();
        try {
            callback.setSubTitle("Member Details");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the shared option data. If either member is missing or not an object, the exception
     * is printed and that option field keeps its earlier value, which is null on the first call;
     * salutationOption can still be set when only maritalStatus fails.
     */
    public void getBasicData(JsonObject basicData) {
        basicDataObject = basicData;
        Log.d(TAG, "getBasicData: Check=>" + basicDataObject);

        try {
            salutationOption = basicDataObject.get("salutation").getAsJsonObject();
            maritalStatusOption = basicDataObject.get("maritalStatus").getAsJsonObject();
            Log.d(TAG, "getBasicData: Salutation" + salutationOption);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Interface Method for moving next step
     */
    public interface OnCallback {
        void registrationDetails(JSONObject object);

        void setSubTitle(String toolBartitle);



    }
}
