/*
 * Shows one member's stored profile as read-only text, a list of group names and a round photo.
 * When the host activity is created, it reads option label tables from the "OPTIONS" JSON in
 * USER_PREFERENCES, loads the member and all groups from Database, binds the views and calls
 * setData. setData fills the fields from the shared members object and shows "--" for values that
 * are missing, so members, the option tables and minGroupsDetails must be set before it runs. Each
 * onResume starts a background BackgroundProcessThread call whose main-thread handler reruns
 * setData when it receives message 200. updateData reloads the member from Database before
 * redrawing.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.Groups;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MemberDetailsFragment extends Fragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Preferences file that holds the "OPTIONS" JSON and the "groupName" string read in
     * onActivityCreated.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = MemberDetailsFragment.class.getSimpleName();

    /**
     * Host callback. It is set in onAttach and cleared in onDetach, so no reference to a detached
     * activity is kept.
     */
    private OnFragmentInteractionListener mListener;

    private String mParam1;
    private String mParam2;
    /**
     * Id passed to Database.getMembersData. It is read from the "memberId" argument in
     * onActivityCreated and reused by updateData.
     */
    private int memberId = 0;

    Gson gson = new Gson();

    private TextView salutation;
    private TextView firstName;
    private TextView lastName;
    private TextView primaryMobile;
    private TextView gender;
    private TextView maritalStatus;
    private TextView emailId;
    private TextView dateOfBirth;
    private TextView bloodGroup;

    private TextView secondaryPhoneNumber;
    private TextView secondaryEmailId;
    private TextView dateOfJoining;
    private TextView rfidNo;
    private TextView anniversaryDate;
    private TextView address;
    private TextView middleName;
    private TextView pincode;
    private TextView deceasedDateVal;
    private TextView communicationLanguge;

    private TextView memberType;
    private TextView alert;
    private TextView mothertongue;
    private TextView groupName;
    private TextView locationName;
    private TextView locationAddress;

    private TextView corrLocationAddress;
    private TextView corrospondingLocation;

    private TextView corrospondingPincode;

    private TextView panNumber;
    private TextView aadharNumber;
    private TextView religon;
    private TextView age;
    private TextView height;
    private TextView weight;
    private TextView complexion;
    private TextView diet;
    private TextView smoking;

    private TextView drink;
    private TextView annualIncome;
    private TextView referby;
    private TextView educationdtls;
    private TextView employedIn;

    private TextView landlineNumberValue;


    private TextView memMemberId;
    private TextView memOccupation;

    private ImageView profileImage;
    /**
     * Text that CommonHelper.getAge returned on the last setData run.
     */
    private String agevalue;
    private TextView drivingLicense;
    private TextView voterId;
    private TextView passportNumber;


    /**
     * Every group from Database, used only to build minGroupsDetails.
     */
    List<Groups> groupsList = new ArrayList<>();
    /**
     * Lookup from group id to group name, used to turn the member's group ids into visible rows.
     */
    Map<Integer, String> minGroupsDetails = new HashMap<>();
    /**
     * The member's group ids parsed from getGroupName. Each id is stored as both key and value,
     * and setData rebuilds the map on every call.
     */
    Map<Integer , Integer> selectedGroups = new HashMap<>();


    SharedPreferences sharedPreferences;

    /**
     * Member currently shown. setData reads only this field, and updateData replaces it.
     */
    private Members members;

    /**
     * The option tables below each map a stored code to its display text. setData shows the label
     * when the member's code is a key and the raw value otherwise.
     */
    JsonObject optionsObject;
    JsonObject salutationOptions;
    JsonObject occupationOptions;
    JsonObject eduDetailsOptions;
    JsonObject groupOptions;
    JsonObject heightOptions;
    JsonObject weightOptions;
    JsonObject annualIncomeOptions;
    private TextView specialGroupVal;

    /**
     * Raw "OPTIONS" string, or "" when the preference was never written.
     */
    String allOptions;


    /**
     * Group name from preferences, only written to the log.
     */
    String group;


    private LinearLayout sameAsAddressLayout;
    private TextView sameAsAddress;
    private LinearLayout corrospondingAddressLayout;
    private TextView corrospondingAddress;


    private TextView status;
    private JsonObject maritalStatusOptions;
    private JsonObject specialGroupOptions;
    /**
     * Holds one TextView per matched group and is emptied at the start of each group render.
     */
    private LinearLayout groupsContainer;


    public MemberDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MemberDetailsFragment.
     */
    public static MemberDetailsFragment newInstance(String param1, String param2) {
        // Only param1 and param2 are stored here. onActivityCreated reads the member id from a
        // separate "memberId" int argument, so a caller must put that key into the arguments
        // Bundle as well, or the id reads as 0.
        MemberDetailsFragment fragment = new MemberDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor and no
        // setArguments call.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * This runs after onCreateView has returned the inflated layout, so getView() is not null for
     * the view lookups below.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sharedPreferences = getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        allOptions = sharedPreferences.getString("OPTIONS", "");
        // Gson returns null for an empty string, so optionsObject is null when "OPTIONS" was never
        // saved.
        optionsObject = gson.fromJson(allOptions, JsonObject.class);
        Log.d("GGGGGG", "onActivityCreated: "+optionsObject);
        // Bundle.getInt returns 0 when the key is absent.
        memberId = getArguments().getInt("memberId");
        group = sharedPreferences.getString("groupName","no group");
        Log.d(TAG,"groupName==>"+group);
        Log.d(TAG,"memberId" + memberId);

        // Database is initiated with a context before it is queried.
        Database.initiate(getContext());
        members = Database.getMembersData(memberId);

        groupsList = Database.getGroups();
        Log.d(TAG,"groupList==>" + gson.toJson(groupsList));
        // Builds the id-to-name lookup. If two groups share an id, the later name overwrites the
        // earlier one.
        if(groupsList.size()>0){
            for(int i=0;i<groupsList.size();i++){
                minGroupsDetails.put(groupsList.get(i).getId() , groupsList.get(i).getName());
            }
        }


        // Binds every field to its view in fragment_member_details. setData writes to these
        // references, so they must be assigned before it runs.
        salutation = (TextView) getView().findViewById(R.id.salutation_val);
        firstName = (TextView) getView().findViewById(R.id.first_name_val);
        middleName = (TextView) getView().findViewById(R.id.middle_name_val);
        lastName = (TextView) getView().findViewById(R.id.last_name_val);
        gender = (TextView) getView().findViewById(R.id.gender_val);
        bloodGroup = (TextView) getView().findViewById(R.id.blood_group_val);
        maritalStatus = (TextView) getView().findViewById(R.id.marital_status_val);
        dateOfBirth = (TextView) getView().findViewById(R.id.date_of_birth_val);
        primaryMobile = (TextView) getView().findViewById(R.id.primary_phone_number_val);
        secondaryPhoneNumber = (TextView) getView().findViewById(R.id.sec_phone_number_val);
        specialGroupVal = (TextView) getView().findViewById(R.id.special_group_val);
        emailId = (TextView) getView().findViewById(R.id.email_id_val);
        secondaryEmailId = (TextView) getView().findViewById(R.id.secondary_email_id_val);
        dateOfJoining = (TextView) getView().findViewById(R.id.date_of_joining_val);
        rfidNo = (TextView) getView().findViewById(R.id.rfidno_val);
        anniversaryDate = (TextView) getView().findViewById(R.id.anniversary_date_val);
        deceasedDateVal = (TextView) getView().findViewById(R.id.deceased_date_val);
        address = (TextView) getView().findViewById(R.id.address_val);
        locationName = (TextView) getView().findViewById(R.id.location_val);
        locationAddress = (TextView) getView().findViewById(R.id.location_address);
        pincode = (TextView) getView().findViewById(R.id.pincode);
        memberType = (TextView) getView().findViewById(R.id.member_type);
        mothertongue = (TextView) getView().findViewById(R.id.mothertongue_val);
        alert = (TextView) getView().findViewById(R.id.alert_type);
        groupName = (TextView) getView().findViewById(R.id.groupnm_val);
        groupsContainer = (LinearLayout)getView().findViewById(R.id.groups_container);


        panNumber = (TextView) getView().findViewById(R.id.pan_number_val);
        aadharNumber = (TextView) getView().findViewById(R.id.aadhar_number_val);
        religon = (TextView) getView().findViewById(R.id.religon_val);
        age = (TextView) getView().findViewById(R.id.age_val);
        height = (TextView) getView().findViewById(R.id.height_val);
        weight = (TextView) getView().findViewById(R.id.weight_val);
        complexion = (TextView) getView().findViewById(R.id.complexion);
        diet = (TextView) getView().findViewById(R.id.diet_val);
        smoking = (TextView) getView().findViewById(R.id.smoking_val);
        drink = (TextView) getView().findViewById(R.id.drink_val);
        annualIncome = (TextView) getView().findViewById(R.id.annual_income_val);
        referby = (TextView) getView().findViewById(R.id.referby);
        educationdtls = (TextView) getView().findViewById(R.id.educationdtls);
        employedIn = (TextView) getView().findViewById(R.id.employedIn);
        landlineNumberValue = (TextView) getView().findViewById(R.id.landline_number_val);
        memOccupation = (TextView) getView().findViewById(R.id.memOccupation_val);
        memMemberId = (TextView) getView().findViewById(R.id.memId_val);
        profileImage = (ImageView) getView().findViewById(R.id.imageView);
        sameAsAddressLayout=getView().findViewById(R.id.same_as_address_layout);
        sameAsAddress = getView().findViewById(R.id.same_as_address_val);
        corrospondingAddressLayout=getView().findViewById(R.id.corrosponding_address_layout);
        corrospondingAddress = (TextView) getView().findViewById(R.id.corrosponding_address_val);

        corrLocationAddress = (TextView) getView().findViewById(R.id.corr_location_address);
        corrospondingLocation = (TextView) getView().findViewById(R.id.corrosponding_loc_val);
        corrospondingPincode = (TextView) getView().findViewById(R.id.corrosponding_pincode_val);
        communicationLanguge = (TextView) getView().findViewById(R.id.communication_language_val);
        drivingLicense = (TextView) getView().findViewById(R.id.driving_license);
        voterId = (TextView) getView().findViewById(R.id.voter_id);
        passportNumber = (TextView) getView().findViewById(R.id.passport_number);


        // The option tables come from a second parse into a local object. If "OPTIONS" did not
        // parse to an object, the first getAsJsonObject call throws and onActivityCreated ends
        // before setData. A missing key gives a null table, which makes that field's has() lookup
        // throw later.
        String allOptions = sharedPreferences.getString("OPTIONS", "");
        JsonObject optionsObject = gson.fromJson(allOptions, JsonObject.class);
        salutationOptions = optionsObject.getAsJsonObject("salutation");
        occupationOptions = optionsObject.getAsJsonObject("occupation");
        eduDetailsOptions = optionsObject.getAsJsonObject("education");
        heightOptions = optionsObject.getAsJsonObject("height");
        weightOptions = optionsObject.getAsJsonObject("weight");
        annualIncomeOptions = optionsObject.getAsJsonObject("annual_income");


        // The special-group row is always hidden here, and setData never writes to it.
        specialGroupVal.setVisibility(View.GONE);


        // Runs last because it needs the bound views, the option tables, minGroupsDetails and
        // members.
        setData();

    }


    /**
     * Writes every displayed field from members. Most text fields show "--" when the value is
     * null, blank after trimming, or the literal text "null". An exception that no inner try
     * catches lands in the outer catch and ends the method, so later fields keep their earlier
     * text. It is called again from the onResume handler and from updateData.
     */
    private void setData() {
        Log.d(TAG,"member=>"+gson.toJson(members));
        try{
          // Parses the "_"-separated group ids. For example, "3_7_x" gives {3=3, 7=7}: "x" fails
          // parseInt, its stack trace is printed and it is skipped. A null or empty name leaves
          // the map empty.
          selectedGroups = new HashMap<>();
            if(members.getGroupName()!=null && !members.getGroupName().equals("")){
                String[] tempStr = members.getGroupName().split("_");
                if(tempStr.length>0){
                    for(int i=0;i<tempStr.length;i++){
                        try{
                            selectedGroups.put(Integer.parseInt(tempStr[i]) , Integer.parseInt(tempStr[i]));
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }

                    }
                }
            }


        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // The salutation code is swapped for its label when the salutation table has it as a
            // key. Otherwise the raw code is shown. A null table throws here and ends setData
            // through the outer catch.
            String saluationValue = members.getSalutation();
            if (salutationOptions.has(saluationValue)) {
                saluationValue = salutationOptions.get(saluationValue).getAsString();
                salutation.setText(saluationValue);
            }else {
                salutation.setText(saluationValue);
            }
            firstName.setText(members.getFirstName());
            // Typical fallback: null, blank after trimming, or the string "null" shows "--", and
            // any other value is shown trimmed.
            if (members.getMiddleName() != null && !members.getMiddleName().trim().equals("")) {
                if (!members.getMiddleName().trim().equals("null")) {
                    middleName.setText(members.getMiddleName().trim());

                } else
                    middleName.setText("--");
            } else
                middleName.setText("--");

            lastName.setText(members.getLastName());
            gender.setText(members.getGender());
            bloodGroup.setText(members.getBloodGroup());
            if (members.getDateOfJoining() != null && !members.getDateOfJoining().trim().equals("")) {
                if (!members.getDateOfJoining().trim().equals("null")) {
                    // The joining date is formatted by CommonHelper.formatDate. It is written
                    // again further down with the same checks.
                    dateOfJoining.setText(CommonHelper.formatDate(members.getDateOfJoining()));
                } else
                    dateOfJoining.setText("--");
            } else
                dateOfJoining.setText("--");
            if (members.getMaritalStatus() != null && !members.getMaritalStatus().trim().equals("")) {
                if (!members.getMaritalStatus().trim().equals("null")) {
                    maritalStatus.setText(members.getMaritalStatus());
                } else
                    maritalStatus.setText("--");
            } else
                maritalStatus.setText("--");

            // The primary number is always formatted with getCountryCode and has no "--" fallback.
            primaryMobile.setText(CommonHelper.formatPhoneNumber(members.getMemberMobileNumber(), members.getCountryCode()));

            if (members.getMemberEmail() != null && !members.getMemberEmail().trim().equals("")) {
                if (!members.getMemberEmail().trim().equals("null")) {
                    emailId.setText(members.getMemberEmail().trim());
                } else
                    emailId.setText("--");
            } else
                emailId.setText("--");

            if (members.getMemSecondaryEmail() != null && !members.getMemSecondaryEmail().trim().equals("")) {
                if (!members.getMemSecondaryEmail().trim().equals("null")) {
                    secondaryEmailId.setText(members.getMemSecondaryEmail().trim());
                } else
                    secondaryEmailId.setText("--");
            } else
                secondaryEmailId.setText("--");

            // The birth date is formatted without the null/blank checks used for the other dates.
            dateOfBirth.setText(CommonHelper.formatDate(members.getDateofBirth()));
            Log.d(TAG, members.getCountryCodeMobile());
            Log.d(TAG, members.getCountryCodeLandline());
            if (members.getMemberSecondaryNumber() != null && !members.getMemberSecondaryNumber().trim().equals("")) {
                if (!members.getMemberSecondaryNumber().trim().equals("null")) {
                    // The secondary number is formatted with getCountryCodeMobile, not
                    // getCountryCode as for the primary number.
                    secondaryPhoneNumber.setText(CommonHelper.formatPhoneNumber(members.getMemberSecondaryNumber(), members.getCountryCodeMobile()));
                } else
                    secondaryPhoneNumber.setText("--");
            } else
                secondaryPhoneNumber.setText("--");
            if (members.getDateOfJoining() != null && !members.getDateOfJoining().trim().equals("")) {
                if (!members.getDateOfJoining().trim().equals("null")) {

                    dateOfJoining.setText(CommonHelper.formatDate(members.getDateOfJoining()));


                } else
                    dateOfJoining.setText("--");
            } else
                dateOfJoining.setText("--");
            if (members.getMemberRfidNo() != null && !members.getMemberRfidNo().trim().equals("")) {
                if (!members.getMemberRfidNo().trim().equals("null")) {
                    rfidNo.setText(members.getMemberRfidNo());
                } else
                    rfidNo.setText("--");
            } else
                rfidNo.setText("--");

            if (members.getAnniversaryDate() != null && !members.getAnniversaryDate().trim().equals("")) {
                if (!members.getAnniversaryDate().trim().equals("null")) {
                    anniversaryDate.setText(CommonHelper.formatDate(members.getAnniversaryDate()));
                } else
                    anniversaryDate.setText("--");
            } else
                anniversaryDate.setText("--");

            // getAddress must not be null here, because a null value throws before the checks and
            // ends setData. The address is written again later with a null test.
            if (!members.getAddress().trim().equals("")) {
                if (!members.getAddress().trim().equals("null")) {
                    address.setText(members.getAddress());
                } else
                    address.setText("--");
            } else
                address.setText("--");


            if (members.getDeceasedDate() != null && !members.getDeceasedDate().trim().equals("")) {
                if (!members.getDeceasedDate().trim().equals("null")) {
                    deceasedDateVal.setText(CommonHelper.formatDate(members.getDeceasedDate()));
                } else
                    deceasedDateVal.setText("--");
            } else
                deceasedDateVal.setText("--");

            // Occupation sits in its own try, so a missing "occupation" table or a failed lookup
            // only skips this field.
            try {
                String memberOccupation = members.getOccupation();
                if (occupationOptions.has(memberOccupation)) {
                    memberOccupation = occupationOptions.get(memberOccupation).getAsString();

                    memOccupation.setText(memberOccupation);
                }else
                    memOccupation.setText(memberOccupation);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An empty member id leaves the view unchanged. The id is written again later with the
            // full fallback.
            if (!members.getMemberId().trim().equals("")) {
                if (!members.getMemberId().trim().equals("null")) {
                    memMemberId.setText(members.getMemberId());
                } else {
                    memMemberId.setText("--");
                }
            }

            if (members.getPannumber() != null && !members.getPannumber().trim().equals("")) {
                if (!members.getPannumber().trim().equals("null")) {
                    panNumber.setText(members.getPannumber());
                } else
                    panNumber.setText("--");
            } else
                panNumber.setText("--");
            if (members.getAdharnumber() != null && !members.getAdharnumber().trim().equals("")) {
                if (!members.getAdharnumber().trim().equals("null")) {
                    aadharNumber.setText(members.getAdharnumber());
                } else
                    aadharNumber.setText("--");
            } else
                aadharNumber.setText("--");
            if (members.getPincode() != null && !members.getPincode().trim().equals("")) {
                if (!members.getPincode().trim().equals("null")) {
                    pincode.setText(members.getPincode());
                } else
                    pincode.setText("--");
            } else
                pincode.setText("--");
            if (members.getMemberType() != null && !members.getMemberType().trim().equals("")) {
                if (!members.getMemberType().trim().equals("null")) {
                    memberType.setText(members.getMemberType());
                } else
                    memberType.setText("--");
            } else
                memberType.setText("--");
            if (members.getAlert() != null && !members.getAlert().trim().equals("")) {
                if (!members.getAlert().trim().equals("null")) {
                    // The switch compares the untrimmed value. "1" becomes SMS, "2" becomes EMail
                    // and "3" becomes both. Any other text, such as " 1", leaves the alert view
                    // unchanged.
                    switch (members.getAlert()) {
                        case "1":
                            alert.setText("SMS");
                            break;
                        case "2":
                            alert.setText("EMail");
                            break;
                        case "3":
                            alert.setText("SMS & EMail");
                            break;

                    }
                } else
                    alert.setText("--");
            } else
                alert.setText("--");
            if (members.getMotherTongue() != null && !members.getMotherTongue().trim().equals("")) {
                if (!members.getMotherTongue().trim().equals("null")) {
                    mothertongue.setText(members.getMotherTongue());
                } else
                    mothertongue.setText("--");
            } else
                mothertongue.setText("--");


            if (members.getCommLang() != null && !members.getCommLang().trim().equals("")) {
                if (!members.getCommLang().trim().equals("null")) {
                    communicationLanguge.setText(members.getCommLang());
                } else
                    communicationLanguge.setText("--");
            } else
                communicationLanguge.setText("--");
            // Resets the group area so that a rerun from onResume does not stack duplicate rows.
            // The plain groupName label is shown until a row is added.
            groupName.setVisibility(View.VISIBLE);
            groupsContainer.removeAllViews();
            Log.d(TAG , "group::"+group);
            if (members.getGroupName() != null && !members.getGroupName().trim().equals("")) {

                if (!members.getGroupName().trim().equals("null")) {
                    // Ids without a name in minGroupsDetails are skipped. For example, with "3_7"
                    // and only group 3 known, one row is added and groupName is hidden. If no id
                    // matches, groupName stays visible with whatever text it already had. Rows
                    // follow HashMap iteration order, not the order in the string.
                    if(selectedGroups.size() > 0){
                        Log.d(TAG , ""+selectedGroups.size());
                        Log.d(TAG , ""+members.getGroupName());
                        for (Map.Entry<Integer,Integer> entry : selectedGroups.entrySet()) {

                            if(minGroupsDetails.containsKey(entry.getValue())){
                                TextView textView = new TextView(getContext());
                                {

                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);

                                    // setMargins takes pixels, while setTextSize(16) is in sp.
                                    layoutParams.setMargins(0,5,0,5);
                                    textView.setLayoutParams(layoutParams);
                                    textView.setTextSize(16);
                                    textView.setTextColor(Color.BLACK);
                                    textView.setText(minGroupsDetails.get(entry.getValue()));
                                    groupsContainer.addView(textView);
                                    groupName.setVisibility(View.GONE);

                                }

                            }
                        }
                    }else {
                        groupName.setText("--");
                    }
                } else
                    groupName.setText("--");
            } else
                groupName.setText("--");


            if (members.getReligion() != null && !members.getReligion().trim().equals("")) {
                if (!members.getReligion().trim().equals("null")) {
                    religon.setText(members.getReligion());
                } else
                    religon.setText("--");
            } else
                religon.setText("--");

            // Age is derived from the birth date by CommonHelper.getAge. Adding "" turns a null
            // result into the text "null".
            agevalue = CommonHelper.getAge(members.getDateofBirth());
            Log.d(TAG, "agevalue" + agevalue);
            age.setText(agevalue + "");

            // Height, weight, annual income and education each use the same table lookup inside
            // their own try, so one failure only skips that field.
            try {
                String heightValue = members.getHeight();
                if (heightOptions.has(heightValue)) {
                    heightValue = heightOptions.get(heightValue).getAsString();
                    height.setText(heightValue);
                }else {
                    height.setText(heightValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String weightValue = members.getWeight();
                if (weightOptions.has(weightValue)) {
                    weightValue = weightOptions.get(weightValue).getAsString();
                    weight.setText(weightValue);
                }else {
                    weight.setText(weightValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (members.getDiet() != null && !members.getDiet().trim().equals("")) {
                if (!members.getDiet().trim().equals("null")) {
                    diet.setText(members.getDiet());
                } else
                    diet.setText("--");
            } else
                diet.setText("--");


            if (members.getSmoking() != null && !members.getSmoking().trim().equals("")) {


                if (!members.getSmoking().trim().equals("null")) {

                    // The trimmed value "1" shows Yes and "0" shows No, so " 1 " becomes Yes. Any
                    // other value is shown as stored. Drink below follows the same mapping.
                    if (members.getSmoking().trim().equals("1"))
                        smoking.setText("Yes");
                    else if (members.getSmoking().trim().equals("0"))
                        smoking.setText("No");
                    else
                        smoking.setText(members.getSmoking());
                } else
                    smoking.setText("--");
            } else
                smoking.setText("--");

            if (members.getDrink() != null && !members.getDrink().trim().equals("")) {
                if (!members.getDrink().trim().equals("null")) {
                    if (members.getDrink().trim().equals("1"))
                        drink.setText("Yes");
                    else if (members.getDrink().trim().equals("0"))
                        drink.setText("No");
                    else
                        drink.setText(members.getDrink());
                } else
                    drink.setText("--");
            } else
                drink.setText("--");

            try {
                String annualIncomeValue = members.getAnnualIncome();
                if (annualIncomeOptions.has(annualIncomeValue)) {
                    annualIncomeValue = annualIncomeOptions.get(annualIncomeValue).getAsString();
                    annualIncome.setText(annualIncomeValue);
                }else {
                    annualIncome.setText(annualIncomeValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (members.getComplexion() != null && !members.getComplexion().trim().equals("")) {
                if (!members.getComplexion().trim().equals("null")) {
                    complexion.setText(members.getComplexion());
                } else
                    complexion.setText("--");
            } else
                complexion.setText("--");

            Log.d(TAG + "getReferby bef", members.getReferby());

            if (members.getReferby() != null && !members.getReferby().trim().equals("")) {
                Log.d(TAG + "getReferby if", members.getReferby());

                // "Select Member" is also treated as no referrer and shows "--".
                if (!members.getReferby().trim().equals("null") && !members.getReferby().trim().equals("Select Member")) {
                    Log.d(TAG + "getReferby inner if", members.getReferby());

                    referby.setText(members.getReferby());
                } else
                    referby.setText("--");
            } else
                referby.setText("--");


            try {
                String eduDetailValue = members.getEducationdtls();
                if (eduDetailsOptions.has(eduDetailValue)) {
                    eduDetailValue = eduDetailsOptions.get(eduDetailValue).getAsString();

                    educationdtls.setText(eduDetailValue);
                }else
                    educationdtls.setText(eduDetailValue);
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (members.getEmployedIn() != null && !members.getEmployedIn().trim().equals("")) {
                if (!members.getEmployedIn().trim().equals("null")) {
                    employedIn.setText(members.getEmployedIn());
                } else
                    employedIn.setText("--");
            } else
                employedIn.setText("--");

            // The photo is loaded midway through the fields. An exception from setMemberPhoto ends
            // setData through the outer catch.
            setMemberPhoto();


            if (members.getLandlineNumber() != null && !members.getLandlineNumber().trim().equals("")) {
                if (!members.getLandlineNumber().trim().equals("null")) {
                    landlineNumberValue.setText(CommonHelper.formatPhoneNumber(members.getLandlineNumber(), members.getCountryCodeLandline()));
                } else
                    landlineNumberValue.setText("--");
            } else
                landlineNumberValue.setText("--");

            if (members.getMemberId() != null && !members.getMemberId().trim().equals("")) {
                if (!members.getMemberId().trim().equals("null")) {
                    memMemberId.setText(members.getMemberId());
                } else
                    memMemberId.setText("--");
            } else
                memMemberId.setText("--");


            // A value of 1 shows the "Same As Residence" text and hides the correspondence block.
            // Any other value hides the same-as row and fills the correspondence address and
            // pincode with the usual fallback.
            if(members.getSameAddAsResidence()==1){
                sameAsAddress.setText("Same As Residence");
                corrospondingAddressLayout.setVisibility(View.GONE);
                sameAsAddress.setVisibility(View.VISIBLE);
            }else {
                sameAsAddressLayout.setVisibility(View.GONE);
                corrospondingAddressLayout.setVisibility(View.VISIBLE);

                if (members.getCorrAddress() != null && !members.getCorrAddress().trim().equals("")) {
                    if (!members.getCorrAddress().trim().equals("null")) {
                        corrospondingAddress.setText(members.getCorrAddress());
                    } else
                        corrospondingAddress.setText("--");
                } else
                    corrospondingAddress.setText("--");

                if (members.getCorrPincode() != null && !members.getCorrPincode().trim().equals("")) {
                    if (!members.getCorrPincode().trim().equals("null")) {
                        corrospondingPincode.setText(members.getCorrPincode());
                    } else
                        corrospondingPincode.setText("--");
                } else
                    corrospondingPincode.setText("--");
            }

            try {
                // The location JSON string is first read through Gson into an org.json JSONObject.
                // If that object reports entries, the name and formatted location come from it.
                // Otherwise the string is parsed again as a Gson JsonObject and its "name" is
                // read. A null string or a missing "name" is caught, and the location views keep
                // their previous text.
                JSONObject loCationInfo = gson.fromJson(members.getLocationInfo(), JSONObject.class);
                Log.d(TAG,"Location Info");
                Log.d(TAG,gson.toJson(loCationInfo));
                Log.d(TAG,""+loCationInfo.length());
                if (loCationInfo.length() > 0) {
                    locationName.setText(loCationInfo.getString("name"));
                    locationAddress.setText(CommonHelper.formatLocation(loCationInfo));
                } else {
                    JsonObject objLocCation = gson.fromJson(members.getLocationInfo(), JsonObject.class);
                    locationName.setText(objLocCation.get("name").getAsString());
                    locationAddress.setText(CommonHelper.formatLocation(objLocCation));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }



            // Writes the address again, this time checking for null before trimming.
            if (members.getAddress() != null && !members.getAddress().trim().equals("")) {
                if (!members.getAddress().trim().equals("null")) {
                    address.setText(members.getAddress());
                } else
                    address.setText("--");
            } else
                address.setText("--");


            try {
                // Same two-step parse as the residence location, applied to the correspondence
                // location, with the same catch-and-skip on failure.
                JSONObject loCationInfo = gson.fromJson(members.getCorrLocationInfo(), JSONObject.class);
                Log.d(TAG,"Corr Location Info");
                Log.d(TAG,gson.toJson(loCationInfo));
                Log.d(TAG,""+loCationInfo.length());
                if (loCationInfo.length() > 0) {
                    corrospondingLocation.setText(loCationInfo.getString("name"));
                    corrLocationAddress.setText(CommonHelper.formatLocation(loCationInfo));
                } else {
                    JsonObject objLocCation = gson.fromJson(members.getCorrLocationInfo(), JsonObject.class);
                    corrospondingLocation.setText(objLocCation.get("name").getAsString());
                    corrLocationAddress.setText(CommonHelper.formatLocation(objLocCation));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Only an empty string maps to "--" for these three fields. A null value throws,
                // and the shared catch then skips whichever of the three remain. For example, a
                // null driving licence leaves all three unset.
                if (!members.getDrivingLicenseNumber().equals("")) {
                    drivingLicense.setText(members.getDrivingLicenseNumber());
                } else {
                    drivingLicense.setText("--");
                }
                if (!members.getPassportNumber().equals("")) {
                    passportNumber.setText(members.getPassportNumber());
                } else {
                    passportNumber.setText("--");
                }
                if (!members.getVoterId().equals("")) {
                    voterId.setText(members.getVoterId());
                } else {
                    voterId.setText("--");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Forwards the uri to the host only while attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener. Otherwise attaching
        // throws a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * attachToRoot is false because the FragmentManager adds the returned view to the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_member_details, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        final BackgroundProcessThread startSync = new BackgroundProcessThread(getContext());
        // The handler is bound to the main looper, so setData touches views on the UI thread. Only
        // what == 200 triggers a redraw, and it redraws the members object already held, without
        // reading Database again as updateData does.
        final Handler memberHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                if (inputMessage.what == 200) {
                    setData();
                }
            }
        };
        // AsyncTask.execute runs the sync call off the main thread. Any exception from it is
        // logged and printed, not rethrown.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG + ":GO", "STEP 3");
                try {

                    Log.d(TAG + ":GO", "Background Process => afterId -> ");
                    Log.d(TAG + ":GO", "STEP 4");
                    // Passes the main-thread handler so the background call can post the message
                    // that triggers the redraw.
                    startSync.getMember(memberHandler, 0);

                } catch (Exception e) {
                    Log.d(TAG + ":GO", "STEP E 1");
                    Log.d(TAG + ":GO", "ERRRRRRRRR");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Picks the image to show. The remote picture is used by default, and the local image URL
     * replaces it only when that file exists on disk. When neither applies, nothing is loaded and
     * profileImage keeps its previous drawable.
     */
    public void setMemberPhoto() {
        String imageUri = "";
        if (members.getPicture() != null && !members.getPicture().equals("")) {
            imageUri = members.getPicture();

        }
        // A locally cached image takes precedence over the remote picture
        if (members.getLocalImageUrl() != null && !members.getLocalImageUrl().equals("")) {
            String filePath = members.getLocalImageUrl().replace("file://", "");
            File tempFilePath = new File(filePath);
            if (tempFilePath.exists()) {
                imageUri = members.getLocalImageUrl();
            }
        }
        if (!imageUri.equals("")) {
            // user_loading is shown both while loading and on error, and the loaded image is
            // circle-cropped.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.user_loading);
            options.apply(RequestOptions.circleCropTransform());
            options.error(R.drawable.user_loading);
            Glide.with(getContext()).setDefaultRequestOptions(options).load(imageUri).into(profileImage);
        }
    }


    /**
     * Reloads the member by memberId and redraws it. This needs onActivityCreated to have run, so
     * the views are bound and the id is set.
     */
    public void updateData() {
        members = Database.getMembersData(memberId);
        setData();
    }

    /**
     * Contract the host activity must implement. Inside this fragment it is invoked only through
     * onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }



}
